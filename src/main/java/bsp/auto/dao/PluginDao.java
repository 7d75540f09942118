package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Data access for plugins. The register, update and delete methods take a JniStatus. referPluginNJ
 * returns an int rather than a list: it reports how network and job rows use the plugin, for
 * example as a check before a delete.
 */
public interface PluginDao {

	/**
	 * プラグイン登録画面：指定されたプラグインを削除します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param dto 削除対象。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public int deletePlugin(UserInfo userInfo, PluginDto dto, JniStatus status) throws ServiceException;

	/**
	 * プラグイン編集画面、プラグインの編集時：プラグイン情報を取得します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param condition 条件。
	 * @return プラグイン情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public PluginDto referPlugin(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * プラグイン登録画面：条件に応じてプラグインの情報を取得します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param condition 条件。
	 * @return プラグイン情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referPluginList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * プラグイン登録画面：条件に応じてネットワーク、ジョブのプラグイン情報を取得します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param dto プラグイン情報。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public int referPluginNJ(UserInfo userInfo, PluginDto dto) throws ServiceException;

	/**
	 * プラグイン登録画面：指定されたプラグイン情報を登録します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param dto 登録情報。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public PluginDto registPlugin(UserInfo userInfo, PluginDto dto, JniStatus status) throws ServiceException;

	/**
	 * プラグイン編集画面：指定されたプラグインを編集します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param plugin 編集対象。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public PluginDto updatePlugin(UserInfo userInfo, PluginDto plugin, JniStatus status) throws ServiceException;
}
