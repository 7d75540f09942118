package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * Data access for system qualifier definitions. The request, register, update and delete methods
 * all take a JniStatus and return an int result. refer and referMntOptFlag return AbstractDto, so
 * callers must cast to the concrete type they expect. isExistent should be called before regist
 * when registering a qualifier.
 */
public interface SystemQualifierDao {
	/**
	 * 修飾子定義管理画面、修飾子定義リストの一覧更新ボタンを押下時、処理を要求する。
	 * @param userInfo ユーザップクション
	 * @param dto 修飾子定義
	 * @return　結果
	 * @exception ServiceException サービス固有の例外。
	 */
	public int sysQlfRequest(UserInfo userInfo, SystemQualifierDto dto, JniStatus status) throws ServiceException;

	/**
	 * 修飾子定義管理画面、修飾子定義リストの一覧更新ボタンを押下時、表からリスト一覧を参照する
	 * @param userInfo ユーザップクション
	 * @param condition 条件。
	 * @param qualiId 修飾子ID
	 * @return　修飾子リスト
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referList(UserInfo userInfo, Condition condition, String qualiId) throws ServiceException;

	/**
	 * 修飾子定義登録画面、関連する修飾子情報を参照する.
	 * @param userInfo ユーザップクション
	 * @param condition 条件。
	 * @param qualifierID 修飾子ID
	 * @return 修飾子情報
	 * @exception ServiceException サービス固有の例外。
	 */
	public AbstractDto refer(UserInfo userInfo, Condition condition, String qualifierID) throws ServiceException;

	/**
	 * 修飾子定義管理画面、ネットワークスケジュール(左)画面、ジョブ詳細画面、カレンダ詳細画面、修飾子定義登録画面、修飾子定義編集画面、S-ファイルタブ画面から呼び出し
	 * 修飾子定義を削除するため、ラムから修飾子定義を削除
	 * @param userInfo ユーザップクション
	 * @param dto 修飾子定義
	 * @return 結果
	 * @exception ServiceException サービス固有の例外。
	 */
	public int delete(UserInfo userInfo, SystemQualifierDto dto, JniStatus status) throws ServiceException;
	
	/**
	 * 修飾子定義管理画面からその修飾子定義登録
	 * @param userInfo ユーザップクション
	 * @param dto 修飾子定義
	 * @return　結果
	 * @exception ServiceException サービス固有の例外。
	 */
	public int regist(UserInfo userInfo, SystemQualifierDto dto, JniStatus status) throws ServiceException;
	
	/**
	 * 修飾子定義管理画面、修飾子定義編集時するアトリビュート登録
	 * @param userInfo ユーザップクション
	 * @param dto 修飾子定義
	 * @return　結果
	 * @exception ServiceException サービス固有の例外。
	 */
	public int update(UserInfo userInfo, SystemQualifierDto dto, JniStatus status) throws ServiceException;
	
	/**
	 * 修飾子定義登録画面の時、その修飾子定義が存在あるかどうを確認
	 * @param userInfo ユーザップクション
	 * @param dto 修飾子定義
	 * @return boolean：真->在、偽->不存在
	 * @exception ServiceException サービス固有の例外。
	 */
	public boolean isExistent(UserInfo userInfo, SystemQualifierDto dto) throws ServiceException;
	
	/**
	 * ｢WorkingDay互換動作を行う」取得。
	 * @param userInfo ユーザーオペレーション
	 * @param condition 条件。
	 * @return 互換動作情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public AbstractDto referMntOptFlag(UserInfo userInfo, Condition condition) throws ServiceException;
}
