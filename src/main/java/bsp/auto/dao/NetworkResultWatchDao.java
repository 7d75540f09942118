package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * Data access for watching network results. archiveNetInfo and deleteNetInfo take the same
 * NetworkResultArchiveDto and a JniStatus, so a caller can back up a range and then delete that
 * same range. referNetInfo pages its results by startStep. netGrpMenuSecondCheck returns nothing:
 * it works by changing the NetGRPDDto entries passed in, setting the menu visibility for each one
 * according to the user's rights.
 */
public interface NetworkResultWatchDao {

	/**
	 * ネットワーク結果データバックアップ。
	 * 
	 * @param userInfo ユーザ情報
	 * @param dto ネットワーク結果データ。
	 * @param jniStatus JNIコンテキスト。
	 * @return 結果。
	 * @throws ServiceException サービス固有の例外。
	 */
	public int archiveNetInfo(UserInfo userInfo, NetworkResultArchiveDto dto, JniStatus jniStatus) throws ServiceException ;

	/**
	 * ネットワーク情報を取得する。
	 * 
	 * @param userInfo ユーザ情報
	 * @param condition 検索条件
	 * @param startStep 開始ステップ。
	 * @return 取得結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referNetInfo(UserInfo userInfo, Condition condition, int startStep) throws ServiceException;

	/**
	 * ネットワーク結果情報詳細を取得する。
	 * @param userInfo ユーザ情報
	 * @param condition 検索条件
	 * @return 取得結果
	 * @exception ServiceException サービス固有の例外。
	 */
	public NetworkResultDto referNetDetailInfo(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ネットワークグループ再実行のメニュー項目が権限に応じて表示可、不可の判定。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param listNetGrpDDto ネットワークグループ情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public void netGrpMenuSecondCheck(UserInfo userInfo, ArrayList<NetGRPDDto> listNetGrpDDto) throws ServiceException;

	/**
	 * ネットワーク実行結果削除。
	 * 
	 * @param userInfo ユーザ情報
	 * @param dto ネットワーク結果データ。
	 * @param jniStatus JNIコンテキスト。
	 * @return 結果。
	 * @throws ServiceException サービス固有の例外。
	 */
	public int deleteNetInfo(UserInfo userInfo, NetworkResultArchiveDto dto, JniStatus jniStatus) throws ServiceException ;

}
