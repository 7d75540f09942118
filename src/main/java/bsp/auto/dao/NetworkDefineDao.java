package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * Data access for network definitions. Every method takes the caller's UserInfo first and reports
 * failures only as ServiceException. Only the register, update and delete methods take a
 * JniStatus, which marks them as the calls that go through the JNI layer; the refer and check
 * methods do not take one.
 */
public interface NetworkDefineDao {
	// MenuID:000 TOP画面
	public ArrayList<NetGRPDDto> referNetGrpList(UserInfo userInfo, Condition condition) throws ServiceException;
	/**
	 * Returns SysQpr rows for the given network definition, for the top screen. Like
	 * referNetGrpList, it is the one method in this interface with no javadoc, so its behaviour on
	 * an empty result is set only by the implementation.
	 */
	public ArrayList<SysQprDto> referSysQprList(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク登録画面：条件に応じてプラグイン一覧を取得します。。
	 * 
	 * @param userInfo ユーザップクション
	 * @param condition 条件。
	 * @return プラグイン情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ArrayList<TmPluginNJDto> referPluginList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ネットワーク登録画面：条件に応じてリソースグループ一覧を取得します。。
	 * 
	 * @param userInfo ユーザップクション
	 * @param condition 条件。
	 * @return リソース情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ArrayList<ResourceDto> referResourceList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ネットワーク編集画面：条件に応じて有効日一覧を取得します。。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkGroupId ネットワークグループID。
	 * @param networkDefineDto ネットワーク情報。
	 * @return 有効日一覧。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ArrayList<TdEffectiveDto> referNetworkCInfo(UserInfo userInfo, String networkGroupId, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク再実行画面：ネットワークグループ一覧を取得します。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkGroupId ネットワークグループID。
	 * @param networkDefineDto ネットワーク情報。
	 * @return ネットワークグループ一覧。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ArrayList<NetGRPDDto> referNetworkGroup(UserInfo userInfo, String networkGroupId, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク編集画面：条件に応じてネットワーク情報を取得します。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkGroupId ネットワークグループID。
	 * @param networkDefineDto ネットワーク情報。
	 * @return ネットワークグループID。
	 * @exception ServiceException サービス固有の例外。
	 */
	public String referNetworkGroupId(UserInfo userInfo, String networkGroupId, NetworkDefineDto networkDefineDto) throws ServiceException;
	
	/**
	 * ネットワーク編集画面：ネットワークにスケジュールしていする確認をいたします。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkGroupId ネットワークグループID。
	 * @param networkDefineDto ネットワーク情報。
	 * @return "スケジュールを設定している" = true;　"スケジュールを設定していない" = false;
	 * @exception ServiceException サービス固有の例外。
	 */
	public boolean referNetworkSch(UserInfo userInfo, String networkGroupId, NetworkDefineDto networkDefineDto) throws ServiceException;
	
	/**
	 * ネットワーク編集画面：ネットワークにてデータ待ちの存在確認をいたします。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkDefineDto ネットワーク情報。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public boolean referDataWaitCheck(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク編集画面：ネットワークにてリソースグループの存在確認をいたします。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkDefineDto ネットワーク情報。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public boolean referResourceCheck(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク編集画面：ネットワークにてプラグインの存在確認をいたします。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkDefineDto ネットワーク情報。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public boolean referPluginCheck(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク編集画面：ネットワークグループの存在確認をいたします。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkGroupId ネットワークグループID。
	 * @param networkDefineDto ネットワーク情報。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public boolean referNetGroupCheck(UserInfo userInfo, String networkGroupId, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク定義画面：条件に応じてネットワーク情報を取得します。。
	 * 
	 * @param userInfo ユーザップクション
	 * @param condition 条件。
	 * @return ネットワーク情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referNetworkDefineList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ネットワーク定義画面：条件に応じてネットワーク定義情報の総数をカウントします。。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkDefineDto ネットワーク情報。
	 * @return ネットワーク定義情報件数。
	 * @exception ServiceException サービス固有の例外。
	 */
	public int referNetworkDefineCount(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク定義画面：条件に応じてネットワーク関係情報を取得します。。
	 * 
	 * @param userInfo ユーザップクション
	 * @param condition 条件。
	 * @return ネットワーク情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public SearchResult referNetworkDefineChart(UserInfo userInfo, Condition condition) throws ServiceException;
	
	/**
	 * データ待ち定義画面：条件に応じてネットワーク情報を取得します。。
	 * 
	 * @param userInfo ユーザップクション
	 * @param dataWaitDefineDto データ待ち定義情報。
	 * @return ネットワーク情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ArrayList<String> referDataWaitDefineNetworkList(UserInfo userInfo, DataWaitDefineDto dataWaitDefineDto) throws ServiceException;

	/**
	 * ネットワーク登録、編集、ネットワーク複写画面：条件に応じて有効日を取得します。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkDefineDto ネットワーク情報。
	 * @return 有効日リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ArrayList<TdEffectiveDto> referEffectDateList(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク編集、ネットワーク複写画面：条件に応じてネットワーク情報を取得します。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkDefineDto ネットワーク情報。
	 * @return ネットワーク情報。
	 * @exception ServiceException サービス固有の例外。
	 */
	public NetworkDefineDto referNetworkDefine(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク編集画面：条件に応じてデータ待ちステップ情報を取得します。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkDefineDto ネットワーク情報。
	 * @return データ待ちステップ情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ArrayList<DataWaitDefineDto> referDataWait(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク編集画面：条件に応じてネットワークのプラグイン情報を取得します。
	 * 
	 * @param userInfo ユーザップクション
	 * @param networkDefineDto ネットワーク情報。
	 * @return ネットワークのプラグイン情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ArrayList<TmPluginNJDto> referNetPlugin(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * ネットワーク編集画面：条件に応じてジョブのプラグイン情報を取得します。
	 * 
	 * @param userInfo ユーザップクション
	 * @param TmJobInfoDto ジョブ情報。
	 * @return ジョブのプラグイン情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ArrayList<TmPluginNJDto> referJobPlugin(UserInfo userInfo, TmJobInfoDto TmJobInfoDto) throws ServiceException;

	/**
	 * ネットワーク編集画面：条件に応じてジョブパラメータ情報を取得します。
	 * 
	 * @param userInfo ユーザップクション
	 * @param TmJobInfoDto ジョブ情報。
	 * @return ジョブパラメータ情報リスト。
	 * @exception ServiceException サービス固有の例外。
	 */
	public ArrayList<TmParameterDto> referJobParameter(UserInfo userInfo, TmJobInfoDto TmJobInfoDto) throws ServiceException;

	
	/**
	 * ネットワーク登録画面：指定されたネットワーク情報を登録します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param dto 登録情報。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public NetworkDefineDto registNetworkDefine(UserInfo userInfo,NetworkDefineDto dto, JniStatus status) throws ServiceException;

	/**
	 * ネットワーク編集画面：指定されたネットワークを編集します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param dto 編集対象。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public NetworkDefineDto updateNetworkDefine(UserInfo userInfo,NetworkDefineDto dto, JniStatus status) throws ServiceException;

	/**
	 * ネットワーク編集画面：指定されたネットワークを削除します。
	 * 
	 * @param userInfo ユーザ情報。
	 * @param dto 削除対象。
	 * @return 結果。
	 * @exception ServiceException サービス固有の例外。
	 */
	public int deleteNetworkDefine(UserInfo userInfo, NetworkDefineDto dto, JniStatus status) throws ServiceException;
	/**
	 * ネットワークが存在の確認を行う。
	 * @param userInfo ユーザ情報。
	 * @param networkDefineDto　ネットワーク情報
	 * @return true: ネットワークが存在 false:ネットワークが存在しない。
	 * @throws ServiceException
	 */
	public boolean isExistedNetwork(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	/**
	 * 先行ネットワークの存在確認を行う。
	 * @param userInfo ユーザ情報。
	 * @param networkDefineDto ネットワーク情報
	 * @return true: 先行ネットワークが存在 false:先行ネットワークが存在しない。
	 * @throws ServiceException
	 */
	public boolean isPreNetwork(UserInfo userInfo, NetworkDefineDto networkDefineDto) throws ServiceException;

	
}
