/*
 * Screen bean that sends network process commands from the monitor screen. Each action method
 * copies the current agent name onto the bound command Dto, passes the caller's user info and that
 * Dto to the matching service method, and returns the service's navigation outcome. One shared
 * handler turns any exception from the service into an error message on the page and navigates
 * back to the same view. The Dto is a field the page binds through its getter and setter, and
 * initialize replaces it with a fresh one, which clears earlier input.
 */
package bsp.auto.managed.monitor;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.NetworkProcessCommandDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.monitor.NetworkProcessCommandService;

/**
 * 監視パースペクティブ → ネットワーク処理コマンド Managerクラス
 * (release, cancel, reset, system reset, free, start, hold, TOM, monitor on/off, rerun).
 * Each command action returns the service's result unchanged ("0" after success, "default"
 * otherwise); a refused or failed command shows its message and stays on the screen.
 */
public class NetworkProcessCommandManager extends AbstractManager {

    //戻り先ビューID：ネットワーク処理コマンド
    private static final String FWD_NETWORKPROCESSCOMMAND = "networkProcessCommandOperate";

    //ユーザ情報。
    private UserInfo userInfo;

    //「ネットワーク処理コマンド」サービス。
    private NetworkProcessCommandService networkProcessCommandService;

    //ネットワーク処理コマンドDto
    private NetworkProcessCommandDto networkProcessCommandDto = new NetworkProcessCommandDto();

    /**
     * 画面初期化処理
     *
     * @return 遷移先ビューID
     */
    public String initialize() {
        // A new Dto is used rather than clearing fields one by one, so no value from an earlier
        // command carries over to the reopened screen.
        networkProcessCommandDto = new NetworkProcessCommandDto();
        return FWD_NETWORKPROCESSCOMMAND;
    }

    /**
     * Every command action has this shape. The service gets the Dto from command(), so the agent
     * name is refreshed at the moment of the click, and both ServiceException and any other
     * exception fall through to failed().
     */
    public String release() {
        try {
            return networkProcessCommandService.release(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    public String cancel() {
        try {
            return networkProcessCommandService.cancel(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    public String reset() {
        try {
            return networkProcessCommandService.reset(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    public String systemReset() {
        try {
            return networkProcessCommandService.systemReset(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    public String free() {
        try {
            return networkProcessCommandService.free(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    public String start() {
        try {
            return networkProcessCommandService.start(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    public String hold() {
        try {
            return networkProcessCommandService.hold(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    public String tom() {
        try {
            return networkProcessCommandService.tom(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    public String monitorOn() {
        try {
            return networkProcessCommandService.monitorOn(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    public String monitorOff() {
        try {
            return networkProcessCommandService.monitorOff(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    public String rerun() {
        try {
            return networkProcessCommandService.rerun(userInfo, command());
        } catch (Exception e) {
            return failed(e);
        }
    }

    /** The Dto of the screen with the agent name set, as the service's second authority check reads it. */
    private NetworkProcessCommandDto command() {
        // Overwrites whatever agent name the Dto held on each call and returns the same Dto
        // object, so the page keeps seeing the values that were sent.
        networkProcessCommandDto.setAgentName(getAgentName());
        return networkProcessCommandDto;
    }

    /** A ServiceException's message, or the unexpected-error message; the screen stays. */
    private String failed(Exception e) {
        // The message of a ServiceException is shown as is, and nothing is logged for it here.
        if (e instanceof ServiceException) {
            FacesUtils.addErrorMessage(e.getMessage());
        } else {
            // Any other exception is written to the log, and the user sees only the generic
            // message looked up by codes 10000006 and 1.
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006l, 1l));
        }
        // Both branches return this view ID, so the operator stays on the command screen with the
        // Dto as it was sent.
        return FWD_NETWORKPROCESSCOMMAND;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public NetworkProcessCommandService getNetworkProcessCommandService() {
        return networkProcessCommandService;
    }

    public void setNetworkProcessCommandService(NetworkProcessCommandService networkProcessCommandService) {
        this.networkProcessCommandService = networkProcessCommandService;
    }

    public NetworkProcessCommandDto getNetworkProcessCommandDto() {
        return networkProcessCommandDto;
    }

    public void setNetworkProcessCommandDto(NetworkProcessCommandDto networkProcessCommandDto) {
        this.networkProcessCommandDto = networkProcessCommandDto;
    }
}
