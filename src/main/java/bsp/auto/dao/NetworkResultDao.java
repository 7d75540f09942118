package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

/**
 * Single-record lookup of network result information. It returns one NetworkResultDto rather than
 * a SearchResult, so the Condition must identify just one network.
 */
public interface NetworkResultDao {

	/**
	 * ネットワーク情報を取得する。ネットワーク情報を取得する。
	 * 
	 * @param userInfo ユーザップクション
	 * @param condition 条件。
	 * @return ネットワーク情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public NetworkResultDto referNetworkInfo(UserInfo userInfo, Condition condition) throws ServiceException;
}
