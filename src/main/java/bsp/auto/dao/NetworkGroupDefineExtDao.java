package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Companion to NetworkGroupDefineDao for the left-hand pane of the group edit screen. The two
 * methods take the same Condition and split the groups into those matching the prefix
 * (referSelectedNetworkGroupDefine) and all the others (referNETGRPG). Keep both in step if the
 * prefix rule changes.
 */
public interface NetworkGroupDefineExtDao {

	/**
	 * ネットワークグループ定義編集:プレフィックスが需要するネットワークグループを取得する(左側画面)。
	 * @param userInfo
	 * @param condition
	 * @throws ServiceException
	 */
	public SearchResult referSelectedNetworkGroupDefine(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ネットワークグループ定義編集:プレフィックスが需要する以外のネットワークグループを取得する(左側画面)。
	 * @param userInfo
	 * @param condition
	 * @throws ServiceException
	 */
	public SearchResult referNETGRPG(UserInfo userInfo, Condition condition) throws ServiceException;
}
