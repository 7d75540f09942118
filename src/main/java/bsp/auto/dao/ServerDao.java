package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.service.base.ServiceException;

/**
 * Data access for server management settings. refer takes a ServerManageDto as its key, while
 * referAgent takes no key and reads the agent link setting. Only update takes a JniStatus, and it
 * returns a result code.
 */
public interface ServerDao {

	/**
	 * サーバ管理詳細ダイアログ。
	 * @param userInfo ユーザーオペレーション
	 * @param serverManageDto サーバ管理情報。
	 * @return ServerManageDto
	 * @exception ServiceException サービス固有の例外。
	 */
	public ServerManageDto refer(UserInfo userInfo,ServerManageDto serverManageDto) throws ServiceException;

	/**
	 * 詳細ダイアログのOKボタン；入力したデータを更新します。
	 * @param userInfo ユーザーオペレーション
	 * @param jniStatus JNIコンテキスト。
	 * @param serverManageDto 更新対象。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public int update(UserInfo userInfo, JniStatus jniStatus, ServerManageDto serverManageDto) throws ServiceException;

	/**
	 * 詳細ダイアログを開く時、エージェント連動の設定値を参照する。
	 * @param userInfo ユーザーオペレーション
	 * @return エージェント連動の設定値。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ServerManageDto referAgent(UserInfo userInfo) throws ServiceException;

}
