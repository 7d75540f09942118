package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * AP名、バックアップ日時、パス、復元コマンドをの情報を含むクラスReplicateHistoryDtoのdaoクラス
 */
public interface ReplicateHistroyDao {

	/**
	 * 復元コマンドを作成する。
	 * @param userInfo ユーザーオペレーション
	 * @param replicateHistoryDto 復元情報
	 * @param status JNIコンテキスト
	 * @return 結果
	 * @throws ServiceException サービス固有の例外。
	 */
	public String replicate(UserInfo userInfo, ReplicateHistoryDto replicateHistoryDto, JniStatus status) throws ServiceException;

	/**
	 * 表「REPLTRCK」から復元コマンドを取得する
	 * @param userInfo
	 * @param condition
	 * @return
	 * @throws ServiceException
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * 表「SRVINFO」からエージェント名を参照する。
	 * @param userInfo ユーザーオペレーション
	 * @param condition 検索条件
	 * @return SearchResult
	 * @throws ServiceException サービス固有の例外。
	 */
	public SearchResult referAgentNameList(UserInfo userInfo, Condition condition) throws ServiceException;

}
