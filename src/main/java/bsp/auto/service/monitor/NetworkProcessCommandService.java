package bsp.auto.service.monitor;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetworkProcessCommandDto;
import bsp.auto.service.base.ServiceException;

/**
 * Each network operation takes the user and a command Dto and returns a result message to show;
 * failures are reported as ServiceException. The UI request keys releaseOperate, cancelOperate,
 * resetOperate, systemResetOperate, freeOperate, startOperate, holdOperate, tomOperate and
 * monitorOperate share one authority check in CommonSelectWindowServiceImpl, so adding a command
 * here with a new select-window key also means adding that key there.
 */
public interface NetworkProcessCommandService {

    /**
     * リリースを行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param processCommandDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String release(UserInfo usrInf, NetworkProcessCommandDto processCommandDto) throws ServiceException;

    /**
     * キャンセルを行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param networkDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String cancel(UserInfo usrInf, NetworkProcessCommandDto networkDto) throws ServiceException;

    /**
     * リセットを行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param networkDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String reset(UserInfo usrInf, NetworkProcessCommandDto networkDto) throws ServiceException;

    /**
     * システムリセットを行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param networkDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String systemReset(UserInfo usrInf, NetworkProcessCommandDto networkDto) throws ServiceException;

    /**
     * フリーを行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param networkDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String free(UserInfo usrInf, NetworkProcessCommandDto networkDto) throws ServiceException;

    /**
     * スタートを行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param networkDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String start(UserInfo usrInf, NetworkProcessCommandDto networkDto) throws ServiceException;

    /**
     * ホールドを行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param networkDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String hold(UserInfo usrInf, NetworkProcessCommandDto networkDto) throws ServiceException;

    /**
     * TOM設定を行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param networkDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String tom(UserInfo usrInf, NetworkProcessCommandDto networkDto) throws ServiceException;

    /**
     * モニター監視指定を行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param networkDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String monitorOn(UserInfo usrInf, NetworkProcessCommandDto networkDto) throws ServiceException;

    /**
     * モニター監視解除を行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param networkDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String monitorOff(UserInfo usrInf, NetworkProcessCommandDto networkDto) throws ServiceException;

    /**
     * 再実行を行います。
     * 
     * @param usrInf
     *            ユーザー情報
     * @param networkDto
     *            ネットワーク処理コマンドDto
     * @return 結果メッセージ
     * @throws ServiceException
     *             サービスの例外
     */
    public String rerun(UserInfo usrInf, NetworkProcessCommandDto networkDto) throws ServiceException;

}
