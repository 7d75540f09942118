/*
 * Backs the watch screens that show the detail of one event, or of one action, from an event job
 * run. referEventDetail reads the event link's request parameters into the key DTO of condEvent,
 * asks EventActionResultWatchService for the event and keeps it in eventResult. referActionDetail
 * does the same for an action, using the ID held in actionIdUpdateLink or actionIdDetailLink
 * together with condAction; it stores actionResult after convertActionType swaps the type code for
 * display text. userInfo and the service must be set through their setters first, because both
 * methods pass them straight to the service. Exceptions become faces error messages instead of
 * being thrown, and the methods still return their outcome name.
 */
package bsp.auto.managed.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.EventActionResultWatchService;

import java.util.ResourceBundle;

/**
 * ート監視画面-イベントジョブ実行状況監視のController(Manegedクラス)
 */
public class EventActionResultWatchManager extends AbstractManager {
    /** イベント詳細画面への遷移先名 */
    private static final String WATCHEVENTDETAIL = "watchEventDetail";

    /** アクション更新画面への遷移先名 */
    private static final String ACTIONDETAILUPDATE = "actionDetailUpdate";

    /** アクション詳細画面への遷移先名 */
    private static final String WATCHACTIONDETAIL = "watchActionDetail";

    /** メール送信コマンド名 */
    private static final String MAIL_NAME_WINDOWS = "aremlsend.exe";

    /**
     * Linux form of the mail command name; convertActionType tests it alongside MAIL_NAME_WINDOWS
     * as a suffix of the action name.
     */
    private static final String MAIL_NAME_LINUX = "aremlsend";

    /** 開始コマンド名 */
    private static final String START_NAME_WINDOWS = "cip.exe";

    /**
     * Linux form of the start command name; convertActionType tests it alongside
     * START_NAME_WINDOWS as a suffix of the action name.
     */
    private static final String START_NAME_LINUX = "cip";

    /** アクション種別(JOB) */
    private static final String JOB_TYPE = "JOB";

    /** アクション種別(メッセージ出力) */
    private static final String MESSAGE_TYPE = "MSG";

    /** アクション種別(コマンド実行) */
    private static final String COMMAND_TYPE = "CMD";

    /** アクション種別(メール送信) */
    private static final String MAIL_TYPE = "MAIL";

    /** アクション種別(開始コマンド実行) */
    private static final String START_COMMAND_TYPE = "START";

    /** アクション種別（JOB） */
    private static final String J_TYPE = "J";

    /** アクション種別（メッセージ出力） */
    private static final String M_TYPE = "M";

    /** アクション種別（コマンド実行） */
    private static final String C_TYPE = "C";

    /** DTO 受け皿  */
    private EventResultDto eventResult;

    /** DTO 受け皿  */
    private ActionInfoDto actionResult;

    /**
     * Loads event and action details and is null until setEventActionResultWatchService is called;
     * if it is still null, both business methods fail into their general Exception handler.
     */
    private EventActionResultWatchService eventActionResultWatchService;

    /** イベント詳細画面の検索条件 */
    private Condition condEvent
            = new Condition(1,1,new EventResultDto(),new EventResultDto());

    /** アクション詳細画面の検索条件 */
    private Condition condAction
            = new Condition(1,1,new ActionInfoDto(),new ActionInfoDto());

    /**
     * Login user that is passed unchanged to every service call in this class.
     */
    private UserInfo userInfo;

    /**パラメータ：アクションID 更新*/
    private String actionIdUpdateLink;

    /**パラメータ：アクションID 詳細*/
    private String actionIdDetailLink;


///////////////////////////////////////////////////////////////////////////////
// ビジネスメソッド
    /**
     * methodName : referEventDetail<br>
     * <br>
     * 説明 : <br>
     * イベント詳細画面へのアクションを制御します<br>
     * イベントリンクからの画面遷移時のSQL文発行を行います<br>
     *
     * @return 文字列
     */
    public String referEventDetail() {
        LogWriter.methodStart();

        try {
            // The parameter names are read exactly as written, so they must match the names the
            // linking page sends; a missing parameter gives null, and that null goes into the key
            // as is.
            String eventId = FacesUtils.getRequestParameter("eventIDLink");
            String occurDate = FacesUtils.getRequestParameter("occurDatelLink");
            String occurTime = FacesUtils.getRequestParameter("occurTimeLink");
            String workName = FacesUtils.getRequestParameter("workIDLink");

            // 検索キーを設定する
            EventResultDto key = (EventResultDto) this.condEvent.getKeyDto();
            // The key DTO inside condEvent is changed in place, so these four values stay on
            // condEvent after the call and can be read back through getCondEvent.
            key.setEventID(eventId);
            key.setOccurDate(occurDate);
            key.setOccurTime(occurTime);
            key.setWorkName(workName);
            // The service returns null when no event matches, and that case is reported just below
            // instead of being thrown.
            this.eventResult = this.eventActionResultWatchService.referEventDetailInfo(
                    this.userInfo, this.condEvent);

            // On no match, the event ID becomes the single parameter of message 10400004, which is
            // added under the RESULT_MESSAGE client ID; eventResult stays null.
            if (this.eventResult == null) {
                String[] param = {eventId};
                ServiceException message = new ServiceException(10400004L, 1, param,
                        0, null);
                FacesUtils.addErrorMessage("RESULT_MESSAGE", message.getMessage());
            }
        }catch (ServiceException e) {
            // Only code 10400013 is replaced, by message 10100004 with no parameters; any other
            // service error is shown with its own message.
            if (e.getErrorCode() == 10400013L) {
                String[] param = new String[0];
                e = new ServiceException(10100004L, 2, param, 0, null);
            }
            FacesUtils.addErrorMessage(e.getMessage());

        } catch (Exception ex) {
            LogWriter.exception(ex);
            // Only messages containing these class names get the data-access text; indexOf > 0
            // misses a name at position 0, and an exception with a null message gets the general text.
            if((String.valueOf(ex.getMessage()).indexOf("DataAccessResourceFailureException") > 0)
                || (String.valueOf(ex.getMessage()).indexOf("SQLException") > 0)) {

                String[] param = {};
                ServiceException e1 = new ServiceException(10100004L, 2, param, 0, null);
                FacesUtils.addErrorMessage(e1.getMessage());
            } else {
                // Every other exception, including one whose message mentions neither class name,
                // gets the general message 10000006.
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1));
            }
        }
        LogWriter.methodEnd();

        // The same outcome is returned on success, on no match and on error, so the detail page
        // opens in every case and shows any messages that were queued.
        return "completeInformationListToWatchEventDetail";
    }

///////////////////////////////////////////////////////////////////////////////
    /**
     * methodName : referActionDetail<br>
     * <br>
     * 説明 : <br>
     * アクション詳細画面へのアクションを制御します<br>
     * アクションリンクからの画面遷移時のSQL文発行を行います<br>
     *
     * @return 文字列
     */
    public String referActionDetail() {
        LogWriter.methodStart();

        // Stays empty when neither link ID is set, so the method then returns the empty string and
        // makes no service call.
        String returnMessage = "";

        try {
            String actionType = null;
            String actionName = null;
            String strActionType = null;
            // The update link wins: when both IDs are set, only actionIdUpdateLink is used and the
            // outcome is actionDetailUpdate.
            String actionIdUpdate = this.actionIdUpdateLink;
            String actionIdDetail = this.actionIdDetailLink;

            ActionInfoDto key = (ActionInfoDto) this.condAction.getKeyDto();
            if (actionIdUpdate != null) {
                returnMessage = "actionDetailUpdate";
                // The ID is trimmed before it becomes the key, so a padded value such as " A01 "
                // looks up A01.
                key.setActionId(actionIdUpdate.trim());
                this.actionResult = this.eventActionResultWatchService.referActionDetailInfo(
                        this.userInfo, this.condAction);
                if (this.actionResult != null) {
                    actionType = this.actionResult.getActionType();
                    actionName = this.actionResult.getActionName();
                    strActionType = convertActionType(actionType, actionName);

                    // From here on, actionResult holds the display label rather than the type
                    // code; running convertActionType on it again would match no code and give "".
                    this.actionResult.setActionType(strActionType);
                }

                if (this.actionResult == null) {
                    String[] param = {actionIdUpdate};
                    ServiceException message = new ServiceException(10400004L, 1, param,
                            0, null);
                    // The message carries the untrimmed ID as it came from the link field.
                    FacesUtils.addErrorMessage("RESULT_MESSAGE", message.getMessage());
                }
            } else if (actionIdDetail != null) {
                // This is the same lookup as in the update branch, but it leads to the read-only
                // detail outcome.
                returnMessage = "watchActionDetail";
                key.setActionId(actionIdDetail.trim());
                this.actionResult = this.eventActionResultWatchService.referActionDetailInfo(
                        this.userInfo, this.condAction);
                if (this.actionResult != null) {
                    actionType = this.actionResult.getActionType();
                    actionName = this.actionResult.getActionName();
                    strActionType = convertActionType(actionType, actionName);
                    this.actionResult.setActionType(strActionType);
                }

                if (this.actionResult == null) {
                    String[] param = {actionIdDetail};
                    ServiceException message = new ServiceException(10400004L, 1, param,
                            0, null);
                    FacesUtils.addErrorMessage("RESULT_MESSAGE", message.getMessage());
                }
            }

        }catch (ServiceException e) {
            // This handler works like the one in referEventDetail, so message codes changed there
            // should be changed here too.
            if (e.getErrorCode() == 10400013L) {
                String[] param = new String[0];
                e = new ServiceException(10100004L, 2, param, 0, null);
            }
            FacesUtils.addErrorMessage(e.getMessage());

        } catch (Exception ex) {
            LogWriter.exception(ex);
            if((String.valueOf(ex.getMessage()).indexOf("DataAccessResourceFailureException") > 0)
                || (String.valueOf(ex.getMessage()).indexOf("SQLException") > 0)) {

                String[] param = {};
                ServiceException e1 = new ServiceException(10100004L, 2, param, 0, null);
                FacesUtils.addErrorMessage(e1.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1));
            }
        }
        LogWriter.methodEnd();

        return returnMessage;
    }

    /**
     * Maps an action type code and its command name to a label taken from the auto resource
     * bundle. M gives messageOutput and C gives commandExecute. For J the name is tested by plain
     * suffix: "/usr/bin/aremlsend" or "x\aremlsend.exe" gives mailSend, "cip" or "cip.exe" gives
     * startCommandExecute, and any other name gives jobStart. Any other code returns "". A null
     * type, a null name under J, or a missing bundle or key is caught here, logged and reported as
     * message 10000006, and "" is returned.
     */
    private String convertActionType(String actionType, String actionName) {
        String actionStatus = "";
        try {
            ResourceBundle rsBundle = ResourceBundle.getBundle("auto");
            if (actionType.equals(M_TYPE)) {
                actionStatus = rsBundle.getString("messageOutput");
            } else if (actionType.equals(C_TYPE)) {
                actionStatus = rsBundle.getString("commandExecute");
            } else if (actionType.equals(J_TYPE)) {
                if (actionName.endsWith(MAIL_NAME_WINDOWS)
                    || actionName.endsWith(MAIL_NAME_LINUX)) {
                    actionStatus = rsBundle.getString("mailSend");
                } else if (actionName.endsWith(START_NAME_WINDOWS)
                                    || actionName.endsWith(START_NAME_LINUX)) {
                    actionStatus = rsBundle.getString("startCommandExecute");
                } else {
                    actionStatus = rsBundle.getString("jobStart");
                }
            }
        } catch (Exception ex){
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1));
        }
        return actionStatus;
    }


///////////////////////////////////////////////////////////////////////////////
// getters & setters

    public EventResultDto getEventResult() {
        return eventResult;
    }

    public void setEventResult(EventResultDto eventResult) {
        this.eventResult = eventResult;
    }

    public ActionInfoDto getActionResult() {
        return actionResult;
    }

    public void setActionResult(ActionInfoDto actionResult) {
        this.actionResult = actionResult;
    }

    public Condition getCondEvent() {
        return condEvent;
    }

    /**
     * A replacement Condition must return an EventResultDto from getKeyDto; otherwise the cast in
     * referEventDetail throws and ends in its general handler.
     */
    public void setCondEvent(Condition condEvent) {
        this.condEvent = condEvent;
    }

    public Condition getCondAction() {
        return condAction;
    }

    /**
     * A replacement Condition must return an ActionInfoDto from getKeyDto, for the cast in
     * referActionDetail.
     */
    public void setCondAction(Condition condAction) {
        this.condAction = condAction;
    }

    public EventActionResultWatchService getEventActionResultWatchService() {
        return eventActionResultWatchService;
    }

    public void setEventActionResultWatchService(
            EventActionResultWatchService eventActionResultWatchService) {
        this.eventActionResultWatchService = eventActionResultWatchService;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getActionIdUpdateLink() {
        return actionIdUpdateLink;
    }

    public void setActionIdUpdateLink(String actionIdUpdateLink) {
        // Set from the page before referActionDetail runs; any non-null value, even a blank one,
        // selects the update branch.
        this.actionIdUpdateLink = actionIdUpdateLink;
    }

    public String getActionIdDetailLink() {
        return actionIdDetailLink;
    }

    public void setActionIdDetailLink(String actionIdDetailLink) {
        // Used only when actionIdUpdateLink is null, and it leads to the detail outcome.
        this.actionIdDetailLink = actionIdDetailLink;
    }

}
