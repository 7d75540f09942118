package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkGroupDefineService;

import java.util.ArrayList;

public class NetworkGroupDefineManager extends AbstractManager
{
    /** 登録/更新フラグ(新規登録) */
    private static final String CREAT = "CREAT";
    /** 登録/更新フラグ(詳細/更新) */
    private static final String EDIT = "EDIT";

    private String initPageCount;

    /** 1ページあたりの表示件数 */
    private static final int PAGE_COUNT = 10;

    private static final String	BLANK_SPACE = "";

    /** ソートキーの初期値 **/
    private static final String SORT_KEY = "netwkGrpId";

    /** NW比較定義一覧の画面のパス */
    private static final String NETWORKGROUPDEFINESEARCH_LIST = "networkGroupDefineSearch_List";

    /** NW比較定義の画面パス */
    private static final String NETWORKGROUPDEFINELIST_DETAIL = "networkGroupDefineList_Detail";

    /** 同一画面の遷移先 */
    public static final String DEFAULT = "default";

    /** テーブル名(表 TM_NETGRPD) */
    public static final String NETGRP_TABLE = "tm_netgrpd";

    /** 選択解除(一覧から取り除く)の判定用 */
    public static final String STOU = "StoU";

    /** 選択(一覧へ追加する)の判定用 */
    public static final String UTOS = "UtoS";

    /** 前へボタン押下判定フラグ用 */
    public static final String	PRE_PAGE = "prePage";

    /** 次へボタン押下判定フラグ用 */
    public static final String	NEXT_PAGE = "nextPage";

    /** ユーザ情報 */
    private UserInfo userInfo;

    /** 登録/更新フラグ */
    private String addUpdateFlg;

    /** nw比較 定義編集DTO */
    private NetGRPDDto netGRPDDto;

    /** nw比較 定義編集DTO(旧) */
    private NetGRPDDto netGRPDDtoOld;

    /** nw比較 定義編集DTO(新) */
    private NetGRPDDto netGRPDDtoNew;

    /** nw比較 定義編集DTO(削除用) */
    private NetGRPDDto netGRPDDtoDel;

    /** ソートキー */
    private String	sortKey;

    /** ソートタイプ */
    private int	sortType;

    /** ヘッダーソート用フラグ */
    private String headerClicked;

    /** ネットワーク比較ID */
    private String netGrpId;

    /** NWグループ定義サービス */
    private NetworkGroupDefineService networkGroupDefineService;

    /**  選択されたnw情報の記録用（netwk_Id,nwDefine.networkComent） */
    private String selectedNetwork;

    /** nw情報一覧の記録用 */
    private ArrayList<NetworkDefineDto> networkList;

    /**  nw情報一覧の記録用(nwdefine.networkIds の形に変換した） */
    private String networkId;

    /**  ページの前へ,次へボタン押下、選択/選択解除の判定用 */
    private String procSeg;

    /** 表示するPageの記録用 */
    private int pageNum;

    private int pageNumCom;

    /** 総ページ数の記録用 */
    private int pageCount;

    /** Condition nw情報用 */
    private Condition	condNetwork;

    /** Condition nw比較情報用 */
    private Condition condNetGRP;
    /** Condition nw比較ALL情報用 */
    private Condition	condGRPAll;

    /** ネットワークグループ一覧の検索結果クラス */
    private SearchResult searchResult;

    /** nw情報一覧の検索結果クラス */
    private SearchResult searchResultNetwk;

    private String networkGroupSearchAgentName;

    private UserColumnInfoService userColumnInfoService;
    public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
    	this.userColumnInfoService = userColumnInfoService;
    }
    /** 画面ID */
    private final String TABLEID = "dgr001";
    public String getTABLEID() {
    	return TABLEID;
    }

    /** Constructor */
    public NetworkGroupDefineManager()
    {
        searchResult = new SearchResult(0);

        netGRPDDto = new NetGRPDDto();

        netGRPDDtoOld = new NetGRPDDto();

        netGRPDDtoNew = new NetGRPDDto();

        netGRPDDtoDel = new NetGRPDDto();

        sortKey = SORT_KEY;

        sortType = 0;

        headerClicked = "";

        selectedNetwork = "";

        netGrpId = "";

        pageNum = 0;

        networkList = new ArrayList<NetworkDefineDto>();

        condNetwork =	new Condition( 1, 0,
				new NetworkDefineDto(), new NetGRPDDto());

        condNetGRP = new Condition( 1, PAGE_COUNT, new NetGRPDDto(), new NetGRPDDto());

        condGRPAll = new Condition( 1, 0, new NetGRPDDto(), new NetGRPDDto());
    }

    /**
     * ネットワークグループメンテナンスの一覧を検索する<br>
     *
     * @param なし
     * @return ネットワークグループメンテナンス一覧画面の遷移先
     */
    public String referNetworkGroupDefineList() {

		LogWriter.methodStart();
		try {
	        // 表示カラムを設定する
	        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, TABLEID));
	        searchResult = new SearchResult(0);

	        netGRPDDto.setAgentName(getAgentName());

	        // 検索処理を行う
	        condNetGRP.setKeyDto(netGRPDDto);
	        ArrayList<SortField> sortKeyList = condNetGRP.getSortKeyList();
	        sortKeyList.clear();
	        SortField netGrpIdSort = new SortField(sortKey, sortType);
	        sortKeyList.add(netGrpIdSort);

			int pageCount = userInfo.getUserProfile().getDisplistNum(); // １ページあたりの表示レコード数
			// 一覧画面の表示件数を設定する
			if ("0".equals(initPageCount)) {
				this.condNetGRP.setPageCount(pageCount);
			}

			searchResult = networkGroupDefineService.referNetworkGroupDefineList(userInfo, condNetGRP);
	        if (searchResult.getPageList() == null || searchResult.getPageList().size() == 0) {
	            // 対象データなしのメッセージを表示する
	            String[] param = {};
	            String message = ErrorMessage.getMessage(6L, param);
	            FacesUtils.addErrorMessage(message);
	        } else {
	            // ページ情報を保持する
	            condNetGRP.setPage(searchResult.getNowPage());
	            condNetGRP.setPageCount(searchResult.getPageCount());
	        }
	    } catch (ServiceException e1) {
	        String errorMessage = e1.getMessage();
	        if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
	                || errorMessage.indexOf("SQLException") > 0) {
	        	String[] param = {};
	        	e1 = new ServiceException(10100004L, 2L, param, 0L, null);
	        }
	        String[] param = {FacesUtils.getMessageResource("execute")};
			ServiceException e2 = new ServiceException(10200001L,
					1L, param, 0L, null);
	        if (e2.getMessage().equals(e1.getMessage())) {
				// 対象データが存在しません。
	        	e1 = new ServiceException(ErrorMessage.getMessage(6L));
	        }
	        FacesUtils.addErrorMessage(e1.getMessage());
	        return NETWORKGROUPDEFINESEARCH_LIST;
	    } catch (Exception e) {
	    	LogWriter.exception(e);
			FacesUtils.addErrorMessage(ErrorMessage
					.getErrorMessage(10000006L, 1L));
			return NETWORKGROUPDEFINESEARCH_LIST;
		}
		LogWriter.methodEnd();
		return NETWORKGROUPDEFINESEARCH_LIST;
	}

    /**
     * ネットワーク比較定義画面へ遷移する<br>
     * 前の画面で選択した情報を引継ぎする<br>
     *　
     * @param なし
     * @return nw比較定義画面の遷移先
     */
    public String referSelectedNetworkGroupDefine()
    {
		LogWriter.methodStart();
		try {
			agentName = getAgentName();
			FacesUtils.setRequest("agentName", agentName);

			// 編集する場合
			if(EDIT.equals(addUpdateFlg)){
				searchResultNetwk = new SearchResult(0);

				// 検索処理を行う
				NetGRPDDto grpDto = getNetGrpInfo(netGrpId);
				netGRPDDtoNew.setNetwkGrpId(netGrpId);
				String grpName = grpDto.getNetGrpName();
		        if (grpName == null) {
					// 該当データが存在しません。
					String[] param = { netGrpId };
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
							10400004L, 1L,
							param));
					LogWriter.methodEnd();
					return NETWORKGROUPDEFINELIST_DETAIL;
		        }
		        netGRPDDtoNew = (NetGRPDDto) grpDto.clone();
	            netGRPDDtoNew.setAgentName(getAgentName());

		        NetGRPDDto key = (NetGRPDDto)condNetwork.getKeyDto();
		        key.setNetwkGrpId(netGrpId);
		        key.setAgentName(getAgentName());

		        SearchResult srNetwork = networkGroupDefineService.referSelectedNetworkGroupDefine(userInfo, condNetwork);
		        ArrayList<NetworkDefineDto> nwDbList = (ArrayList<NetworkDefineDto>) srNetwork.getPageList();
		        searchResultNetwk = new SearchResult(PAGE_COUNT, 1, nwDbList);
		        pageCount = searchResultNetwk.getTotalPage();
		        if(pageCount == 0) {
		            pageNum = 0;
		        } else {
		            pageNum = 1;
		        }

		        // 変数 networkList（nw情報一覧）の初期化
		        networkList = new ArrayList<NetworkDefineDto>();
		        for(int i=0; i<srNetwork.getTotalRecord(); i++){
		        	NetworkDefineDto nwd = nwDbList.get(i);

		        	nwd.setTableName(NETGRP_TABLE);
		        	nwd.setAgentName(getAgentName());
		        	nwd.setProcessModeFlag(0);
		        	nwd.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
					ArrayList<String> pkList = nwd.getPkNameList();
					pkList.clear();
					pkList.add("networkId");

		        	ArrayList<String> columnList = nwd.getColumnNameList();
					columnList.clear();
					columnList.add("networkId");

		        	networkList.add(nwd);
		        }

		        String comma = "" ;
                StringBuffer strBuff = new StringBuffer();
		        for (int i=0;i<networkList.size();i++) {
		        	NetworkDefineDto dto = (NetworkDefineDto)networkList.get(i);
                    strBuff.append(comma).append(dto.getNetworkId());
					comma = ",";
		        }
		        // nw情報一覧の記録用(nwdefine.networkIds の形に変換した）
                this.networkId = strBuff.toString();
                netGRPDDtoNew.setNetworkIdList(networkList);
                netGRPDDtoNew.setTableName(NETGRP_TABLE);
       	       	ArrayList<String> pkList = netGRPDDtoNew.getPkNameList();
       	     	pkList.clear();
       	     	pkList.add("netwkGrpId");

           	     	ArrayList<String> columnList = netGRPDDtoNew.getColumnNameList();
           	     columnList.clear();
           	     columnList.add("netwkGrpId");
           	     columnList.add("netGrpName");
           	     columnList.add("networkIdList");

		        NetGRPDDto dto = new NetGRPDDto();
		        dto.setNetwkGrpId(netGrpId);
		        dto.setAgentName(getAgentName());
		        Condition cond = new Condition( 1, 0, new NetGRPDDto(), dto);
		        SearchResult srGrpg = networkGroupDefineService.referNETGRPG(userInfo, cond);
		        if (srGrpg.getTotalRecord() > 0){
		        	NetGRPDDto grpgDto = (NetGRPDDto) srGrpg.getPageList().get(0);
		        	netGRPDDtoNew.setLastUpdateDate(grpgDto.getLastUpdDate());
		        	netGRPDDtoNew.setLastUpdateTime(grpgDto.getLastUpdTime());
		        	netGRPDDtoNew.setLastUpdateUid(grpgDto.getLastUpdUid());
		        }else{
					// 該当データが存在しません。
					String[] param = { netGrpId };
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
							10400004L, 1L,
							param));
					LogWriter.methodEnd();
					return NETWORKGROUPDEFINELIST_DETAIL;
		        }

                netGRPDDtoOld = (NetGRPDDto)netGRPDDtoNew.clone();

			} else {
				// 新規登録の場合
				netGRPDDtoNew = new NetGRPDDto();

				searchResultNetwk = new SearchResult(0);

				networkList = new ArrayList<NetworkDefineDto>();
				networkId = "";

				pageNum = 0;

				pageCount = 0;


			}
		} catch (ServiceException e1) {
	        String errorMessage = e1.getMessage();
	        if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
	                || errorMessage.indexOf("SQLException") > 0) {
	        	String[] param = {};
	        	e1 = new ServiceException(10100004L, 2L, param, 0L, null);
	        }
	        String[] param = {FacesUtils.getMessageResource("execute")};
			ServiceException e2 = new ServiceException(10200001L,
					1L, param, 0L, null);
	        if (e2.getMessage().equals(e1.getMessage())) {
				addUpdateFlg = CREAT;
	        }
	        FacesUtils.addErrorMessage(e1.getMessage());
	        return NETWORKGROUPDEFINELIST_DETAIL;
	    } catch (Exception e) {
	    	LogWriter.exception(e);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return NETWORKGROUPDEFINELIST_DETAIL;
		}
		LogWriter.methodEnd();
		return NETWORKGROUPDEFINELIST_DETAIL;
    }

    /**
     * ネットワークグループ一覧を取得する。(ドロップダウンリスト用) <br>
     * ・全選択一覧
     *
     */
    public SearchResult referNetworkGroupList()
    {
		LogWriter.methodStart();
		try {

			NetGRPDDto dto = (NetGRPDDto) condGRPAll.getKeyDto();
			dto.setAgentName(agentName);

			SearchResult searchResult = networkGroupDefineService
					.referNetworkGroupDefineList(userInfo, condGRPAll);

			// プルダウンリスト内のDTOをカスタマイズする
			ArrayList<NetGRPDDto> netwkGrpList = new ArrayList<NetGRPDDto>();
			for(int i = 0;i<searchResult.getTotalRecord();i++){
				// ネットワーク比較情報を取り出す
				NetGRPDDto netGrpDto = (NetGRPDDto) searchResult.getPageList().get(i);
				// ディスプレイ用DTOを設定する
				// ネットワーク比較ID
				String netGrpId = netGrpDto.getNetwkGrpId();
				// ネットワーク比較名称
				String netGrpName = netGrpDto.getNetGrpName();
				// ネットワーク比較IDと名称をDTOにセットする
				StringBuffer netIdName = new StringBuffer();
				netIdName = netIdName.append(netGrpName).append("(").append(netGrpId).append(")");
				// ネットワーク比較名称(ネットワーク比較ID)
				String netGrpIdName = netIdName.toString();
				netGrpDto.setNetwkGrpIdName(netGrpIdName);
				//ネットワーク比較DTOのリストに追加する
				netwkGrpList.add(netGrpDto);
			}

			LogWriter.methodEnd();
			return new SearchResult(0, condGRPAll.getPage(), netwkGrpList);
	    } catch (ServiceException e) {
	        String errorMessage = e.getMessage();
	        if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
	                || errorMessage.indexOf("SQLException") > 0) {
	        	String[] param = {};
	        	e = new ServiceException(10100004L, 2L, param, 0L, null);
	        }
	        return null;
	    } catch (Exception e) {
	    	LogWriter.exception(e);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return null;
		}
    }

    /**
     * ネットワークグループの登録・更新処理<br>
     * 登録後、登録した内容を詳細画面に表示する<br>
     *
     * @param なし
     * @return 詳細画面の遷移先
     */
    public String registNetworkGroupDefine() {

		LogWriter.methodStart();
		try {
	        // 表示カラムを設定する
	        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, TABLEID));
			FacesUtils.setRequest("agentName", agentName);

			if (EDIT.equals(addUpdateFlg)) {
				// 変更の場合
				String netGrpId = netGRPDDtoNew.getNetwkGrpId();
				NetGRPDDto grpDto = getNetGrpInfo(netGrpId);
				String grpName = grpDto.getNetGrpName();
				if (grpName == null) {
					// 該当データが存在しません。
					String[] param = { netGrpId };
					FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
							10400004L, 1L,
							param));
					LogWriter.methodEnd();
					return DEFAULT;
				}
			}

			// 選択されたネットワーク情報が存在するか確認チェック
			boolean exist = referSelectedNetworkIDs();
			// 選択されたネットワークIDが存在しない場合
			if (exist == false) {
				// ネットワーク比較定義に表示するネットワーク情報一覧の初期化
				if (EDIT.equals(addUpdateFlg)) {
					referSelectedNetworkGroupDefine();
				} else {
					searchResultNetwk = new SearchResult();

					networkList = new ArrayList<NetworkDefineDto>();
					networkId = "";

					pageNum = 0;

					pageCount = 0;
				}

				// 選択されたネットワークIDがネットワーク定義一覧に存在しません。
				String[] param = { FacesUtils.getMessageResource("selectedNetworkId"),
						FacesUtils.getMessageResource("networkDefineList") };
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10400005L, 1L,
						param));
				LogWriter.methodEnd();
				return DEFAULT;
			}

				// ネットワーク比較定義に登録する
				// ネットワーク情報一覧を変数netGRPDDtoNewにセットする
				netGRPDDtoNew.setAgentName(getAgentName());
				netGRPDDtoNew.setNetworkIdList(networkList);
				netGRPDDtoNew.setTableName(NETGRP_TABLE);
        	    ArrayList<String> pkList = netGRPDDtoNew.getPkNameList();
        	    pkList.clear();
        	    pkList.add("netwkGrpId");

            	ArrayList<String> columnList = netGRPDDtoNew.getColumnNameList();
                columnList.clear();
                columnList.add("netwkGrpId");
                columnList.add("netGrpName");
                columnList.add("networkIdList");

                NetGRPDDto dtoOld = (NetGRPDDto)netGRPDDtoOld.clone();
                NetGRPDDto dtoNew = (NetGRPDDto)netGRPDDtoNew.clone();
                dtoNew.getOldIdList().clear();
                dtoNew.getNewIdList().clear();
                if (dtoOld.getNetworkIdList() != null && dtoOld.getNetworkIdList().size() > 0){
			        for (NetworkDefineDto dto : dtoOld.getNetworkIdList()){
			        	dtoNew.getOldIdList().add(dto.getNetworkId());
			        }
                }
                if (dtoNew.getNetworkIdList() != null && dtoNew.getNetworkIdList().size() > 0){
			        for (NetworkDefineDto dto : dtoNew.getNetworkIdList()){
			        	dtoNew.getNewIdList().add(dto.getNetworkId());
			        }
                }

				if (EDIT.equals(addUpdateFlg)) {
					networkGroupDefineService.updateNetworkGroupDefine(userInfo, dtoOld, dtoNew);
			        String[] param = {};
			        FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L, param));
				} else {
					networkGroupDefineService.registNetworkGroupDefine(userInfo, null, dtoNew);
					String[] param = {};
					FacesUtils.setRequest("RESULT_MESSAGE",
							ErrorMessage.getMessage(10400021L,
									param));
				}
				// 登録した時にフラグ切り替え
				addUpdateFlg = EDIT;
				// ネットワークグループIDの記録用
				this.netGrpId = netGRPDDtoNew.getNetwkGrpId();
				referSelectedNetworkGroupDefine();
				pageCount = searchResultNetwk.getTotalPage();
				if(pageCount == 0) {
		            pageNum = 0;
		        } else {
		            pageNum = 1;
		        }

			LogWriter.methodEnd();
			return DEFAULT;
	    } catch (ServiceException e1) {
	        String errorMessage = e1.getMessage();
	        if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
	                || errorMessage.indexOf("SQLException") > 0) {
	        	String[] param = {};
	        	e1 = new ServiceException(10100004L, 2L, param, 0L, null);
	        }
	        FacesUtils.addErrorMessage(e1.getMessage());
	        return DEFAULT;
	    } catch (Exception e) {
	    	LogWriter.exception(e);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return DEFAULT;
		}
    }

    /**
     * nw比較・ネットワークグループ一覧の「削除」ボタン処理<br>
     * 選択した比較・ネットワークグループを削除し、一覧を再検索する<br>
     *
     * @param なし
     * @return 比較・ネットワークグループの一覧画面の遷移先
     */
    public String deleteNetworkGroupDefine() {
		LogWriter.methodStart();
		try {
			// 表示カラムを設定する
	        super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, TABLEID));
			netGRPDDtoDel.setAgentName(getAgentName());
			netGRPDDtoDel.setTableName(NETGRP_TABLE);

			String netGrpId = netGRPDDtoDel.getNetwkGrpId();
			NetGRPDDto grpDto = getNetGrpInfo(netGrpId);
			String grpName = grpDto.getNetGrpName();
			if (grpName == null) {
				// 該当データが存在しません。
				String[] param = { netGrpId };
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10400004L, 1L,
						param));
				LogWriter.methodEnd();
				return DEFAULT;
			}
			netGRPDDtoDel.setNetGrpName(grpName);
			netGRPDDtoDel.setSysQpr("");
			netGRPDDtoDel.setNetworkClass(grpDto.getNetworkClass());
			netGRPDDtoDel.setLastUpdUid(grpDto.getLastUpdUid());

			ArrayList<String> pkList = netGRPDDtoDel.getPkNameList();
			pkList.clear();
			pkList.add("netwkGrpId");

			ArrayList<String> columnList = netGRPDDtoDel.getColumnNameList();
			columnList.clear();
			columnList.add("netwkGrpId");

			NetGRPDDto dto = new NetGRPDDto();
			dto.setNetwkGrpId(netGrpId);
			dto.setAgentName(getAgentName());
			Condition cond = new Condition(1,
					0, new NetGRPDDto(), dto);
			SearchResult srGrpg = networkGroupDefineService.referNETGRPG(
					userInfo, cond);
			if (srGrpg.getTotalRecord() > 0) {
				NetGRPDDto grpgDto = (NetGRPDDto) srGrpg.getPageList().get(0);
				netGRPDDtoDel.setLastUpdateDate(grpgDto.getLastUpdDate());
				netGRPDDtoDel.setLastUpdateTime(grpgDto.getLastUpdTime());
				netGRPDDtoDel.setLastUpdateUid(grpgDto.getLastUpdUid());

			} else {
				// 該当データが存在しません。
				String[] param = { netGrpId };
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
						10400004L, 1L,
						param));
				LogWriter.methodEnd();
				return NETWORKGROUPDEFINESEARCH_LIST;
			}

			networkGroupDefineService.deleteNetworkGroupDefine(userInfo, netGRPDDtoDel);
	        String[] param = {};
	        FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L, param));
			
	        LogWriter.methodEnd();

			return referNetworkGroupDefineList();
	    } catch (ServiceException e1) {
	        String errorMessage = e1.getMessage();
	        if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
	                || errorMessage.indexOf("SQLException") > 0) {
	        	String[] param = {};
	        	e1 = new ServiceException(10100004L, 2L, param, 0L, null);
	        }
	        FacesUtils.addErrorMessage(e1.getMessage());
	        return NETWORKGROUPDEFINESEARCH_LIST;
	    } catch (Exception e) {
	    	LogWriter.exception(e);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return NETWORKGROUPDEFINESEARCH_LIST;
		}
    }

    /**
     * nw比較定義登録・更新画面のネットワーク選択、ページ切替処理を行う<br>
     * 選択または選択解除したネットワーク情報をネットワーク情報一覧に反映する<br>
     *
     * @param なし
     * @return nw比較定義登録・更新画面の遷移先
     */
    public String changePage()
    {
		LogWriter.methodStart();
		try {
	        agentName = getAgentName();
			FacesUtils.setRequest("agentName", agentName);

			if(procSeg.equals(UTOS)){
		        // 選択されたネットワーク情報をnetworkListに追加する
				String selectedNetwork;

				// 選択されたネットワーク数
				// ネットワーク情報の各項目
				String[] netwkArr = {};
		        String[] netwk = {};

		        // 選択されたネットワーク情報が存在する時に、
		        if (this.selectedNetwork != null && this.selectedNetwork.getBytes().length >0){

			        selectedNetwork = this.selectedNetwork;
		        	// 選択されたネットワーク数
					netwkArr = selectedNetwork.split("\u0002");
					// ネットワーク数ループ
					for(String s : netwkArr){
						// ネットワーク情報の各項目
						netwk = new String[]{};
						netwk = s.split("\u0001");

						NetworkDefineDto networkDto = new NetworkDefineDto();
						networkDto.setNetworkId(netwk[0]);
						if (netwk.length == 1) {
							networkDto.setNetworkComment(BLANK_SPACE);
						} else {
							networkDto.setNetworkComment(netwk[1]);
						}
						networkDto.setAgentName(getAgentName());
						networkDto.setTableName(NETGRP_TABLE);
						networkDto.setProcessModeFlag(0);
						networkDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());

						ArrayList<String> pkList = networkDto.getPkNameList();
						pkList.clear();
						pkList.add("networkId");

						ArrayList<String> columnList = networkDto.getColumnNameList();
						columnList.clear();
						columnList.add("networkId");

						// ネットワークIDの昇順に従ってnetworkListに追加する
						// ネットワーク情報一覧が空の場合
						if (networkList.size() == 0) {
							networkList.add(networkDto);
						}
						// ネットワーク情報一覧に1つ項目しか含まれない
						else if (networkList.size() == 1) {
							// 現在持っていたネットワーク項目
							NetworkDefineDto dto = (NetworkDefineDto) networkList
									.get(0);
							// 現在持っていたネットワークID
							String networkId = dto.getNetworkId();
							// 新しく選んだネットワーク項目とネットワーク一覧に含まれるネットワーク項目を比較
							// ネットワークIDの比較、以前のものより大きい場合--> 後ろに追加する
							if (netwk[0].compareTo(networkId) > 0) {
								networkList.add(networkDto);
							}
							// ネットワークIDの比較、以前のものより小さい場合--> 前に追加する
							else {
								networkList.add(0,networkDto);
							}
						}
						// ネットワーク情報一覧に2つ以上の項目が含まれる
						else {
							for (int i = 0; i < (networkList.size() - 1); i++) {
								NetworkDefineDto beforeDto = (NetworkDefineDto) networkList
										.get(i);
								NetworkDefineDto afterDto = (NetworkDefineDto) networkList
										.get(i + 1);
								String beforeId = beforeDto.getNetworkId();
								String afterId = afterDto.getNetworkId();
								// 新しく選んだ項目<前の項目、後の項目-->
								if (netwk[0].compareTo(beforeId) < 0
										&& netwk[0].compareTo(afterId) < 0) {
									// 前に追加する
									networkList.add(0, networkDto);
									break;
								}
								// 新しく選んだ項目>前の項目、but < 後の項目-->
								// 2つの項目の間に追加する
								else if (netwk[0].compareTo(beforeId) > 0
										&& netwk[0].compareTo(afterId) < 0) {
									networkList.add(i + 1, networkDto);
									break;
								}
								// 新しく選んだ項目>前の項目、後の項目、--> 最後の項目に追加
								else if (netwk[0].compareTo(beforeId) > 0
										&& netwk[0].compareTo(afterId) > 0) {
									if (i == (networkList.size() - 2)) {
										networkList.add(networkDto);
										break;
									}
								}
							}
						}
					}
				}
			} else if(procSeg.equals(STOU)) {
				// 選択されたネットワーク情報を取り除く
				String selectedNetwork;

				// 選択されたネットワーク数
				// ネットワーク情報の各項目
				String[] netwkArr = {};
				String[] netwk = {};
				NetworkDefineDto networkDto;
				String networkId;

				// 選択されたネットワーク情報項目が存在する場合に、
				if (this.selectedNetwork != null && this.selectedNetwork.getBytes().length > 0) {

					selectedNetwork = this.selectedNetwork;
					// 選択されたネットワーク数
					netwkArr = selectedNetwork.split("\u0002");
					// 選択解除するネットワーク情報に対するループ
			       for (String s : netwkArr) {
						// ネットワーク情報
						netwk = new String[] {};
						netwk = s.split("\u0001");

						// 変数 networkListから対象のネットワーク項目を検出し取り除く
						for (int i = 0; i < networkList.size(); i++) {
							// 対象ネットワーク項目を検索
							networkDto = (NetworkDefineDto) networkList.get(i);
							networkId = networkDto.getNetworkId();
							// ネットワークIDを比較
							if (networkId.equals(netwk[0])) {
								networkList.remove(networkDto);
								break;
							}
						}
					}
				}
			} else if(procSeg.equals(PRE_PAGE)){
				pageNum--;
			}else if(procSeg.equals(NEXT_PAGE)){
				pageNum++;
			}

			// ページ数の決定
			if(networkList.size()%PAGE_COUNT==0){
				pageCount = networkList.size()/PAGE_COUNT;
			}else{
				pageCount = networkList.size()/PAGE_COUNT +1;
			}

			if (pageNum > pageCount) {
				pageNum = pageCount;
			} else if (pageNum <= 0) {
				pageNum = 1;
			}

			// ネットワーク情報一覧の検索結果クラス
	        String comma = "" ;
            StringBuffer strBuff = new StringBuffer();
	        for (int i=0;i<networkList.size();i++) {
	        	NetworkDefineDto dto = (NetworkDefineDto)networkList.get(i);
                strBuff.append(comma).append(dto.getNetworkId());
				comma = ",";
	        }
	        // nw情報一覧の記録用(nwdefine.networkIds の形に変換した）

            this.networkId = strBuff.toString();
            this.searchResultNetwk = new SearchResult(PAGE_COUNT, pageNum,
                networkList);

			LogWriter.methodEnd();
			return DEFAULT;


		} catch (Exception e) {
			LogWriter.exception(e);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			return DEFAULT;
		}

    }

    /**
     * ネットワークグループ情報を取得する
     */
    private NetGRPDDto getNetGrpInfo(String netGrpId)throws ServiceException{
        NetGRPDDto dto = new NetGRPDDto();
        NetGRPDDto grpDto = new NetGRPDDto();
        grpDto.setNetwkGrpId(netGrpId);
        grpDto.setAgentName(getAgentName());
        Condition con =
        	new Condition(1, 0, new NetGRPDDto(), grpDto);
        SearchResult srGrp = networkGroupDefineService.referNetworkGroupDefineList(userInfo, con);
        for(int i=0;i<srGrp.getTotalRecord();i++){
        	NetGRPDDto netGrpDto = (NetGRPDDto) srGrp.getPageList().get(i);
        	if(netGrpDto.getNetwkGrpId().equals(netGrpId)){
        		dto = netGrpDto;
        		break;
        	}
        }
        return dto;
    }
    /**
     * 選択されたネットワーク情報が存在するか確認チェック<br>
     * networkListに対して、NetworkDefineテーブルに存在するかの確認チェックを行う。<br>
     */
    private boolean referSelectedNetworkIDs() throws ServiceException
    {
		boolean exist = true;

		agentName = getAgentName();

		// 画面でnw情報一覧にネットワーク情報が存在する場合のみ、確認処理を行う。
		if (networkList.size() > 0) {
			// 条件をセットする
			((NetGRPDDto)condNetwork.getKeyDto()).setAgentName(agentName);
			((NetworkDefineDto) condNetwork.getColumnDto())
					.setNetworkId(networkId);
			((NetGRPDDto)condNetwork.getKeyDto()).setNetwkGrpId(netGrpId);

			SearchResult rsNetwork = networkGroupDefineService
					.referSelectedNetworkIDsExist(userInfo, condNetwork);

			NetworkDefineDto networkDefineDto = null;

			if (rsNetwork.getTotalRecord() == 0 ) {
				exist = false;
			}else {
				for (int i = 0; i < networkList.size(); i++) {
					NetworkDefineDto dto2 = (NetworkDefineDto) networkList.get(i);
					String netwkId = dto2.getNetworkId();
					for(int j=0;j<rsNetwork.getTotalRecord();j++){
						networkDefineDto = (NetworkDefineDto) rsNetwork.getPageList().get(j);
						if (netwkId.equals(networkDefineDto.getNetworkId())) {
							exist = true;
							break;
						} else {
							exist = false;
						}
					}
					if (exist == false) {
						return exist;
					}
				}
			}

		}

		return exist;
	}

    /** ネットワークグループDefineServiceのgetter */
 	public NetworkGroupDefineService getNetworkGroupDefineService() {

 		return networkGroupDefineService;
 	}
 	/** ネットワークグループDefineServiceのsetter */
 	public void setNetworkGroupDefineService(
 			NetworkGroupDefineService networkGroupDefineService) {

 		this.networkGroupDefineService = networkGroupDefineService;
 	}

    /** 選択されたnw情報	*/
    public String getSelectedNetwork()
    {

        return selectedNetwork;
    }

    /** 選択されたnw情報 */
    public void setSelectedNetwork(String selectedNetwork)
    {
        this.selectedNetwork = selectedNetwork;
    }

    /** nw情報一覧 */
    public ArrayList<NetworkDefineDto> getNetworkList()
    {
        return networkList;
    }

    /** nw情報一覧 */
    public void setNetworkList(ArrayList<NetworkDefineDto> networkList)
    {
        this.networkList = networkList;
    }

    /** nwID	*/
    public String getNetworkId()
    {
        return networkId;
    }

    /** nwID */
    public void setNetworkId(String networkId)
    {
        this.networkId = networkId;
    }

    /** ページの前へ,次へボタン押下の判定用Getter */
    public String getProcSeg()
    {
        return procSeg;
    }

    /** ページの前へ,次へボタン押下の判定用Setter */
    public void setProcSeg(String procSeg)
    {
        this.procSeg = procSeg;
    }

    /** 表示するPageGetter */
    public int getPageNum()
    {
        return pageNum;
    }
    /** 表示するPage Setter */
    public void setPageNum(int pageNum)
    {
        this.pageNum = pageNum;
    }

    /** 総Page Getter */
    public int getPageCount()
    {
        return pageCount;
    }
    /** 総Page Setter */
    public void setPageCount(int pageCount)
    {
        this.pageCount = pageCount;
    }

    /** ユーザ情報 */
    public UserInfo getUserInfo()
    {
        return userInfo;
    }
    /** ユーザ情報 */
    public void setUserInfo(UserInfo userInfo)
    {
        this.userInfo = userInfo;
    }

    /**  ネットワーク比較テーブルGetter */
    public NetGRPDDto getNetGRPDDto()
    {
        return netGRPDDto;
    }
    /**  ネットワーク比較テーブルSetter */
    public void setNetGRPDDto(NetGRPDDto netGRPDDto)
    {
        this.netGRPDDto = netGRPDDto;
    }

    /** 編集モードで、前のデーターベースの保存用DTO Getter*/
    public NetGRPDDto getNetGRPDDtoOld()
    {
        return netGRPDDtoOld;
    }

    /** 編集モードで、前のデーターベースの保存用DTO Setter*/
    public void setNetGRPDDtoOld(NetGRPDDto netGRPDDtoOld)
    {
        this.netGRPDDtoOld = netGRPDDtoOld;
    }

    /** 編集モードで、新しいデーターベースの保存用DTO Getter */
    public NetGRPDDto getNetGRPDDtoNew()
    {
        return netGRPDDtoNew;
    }
    /** 編集モードで、新しいデーターベースの保存用DTO Setter */
    public void setNetGRPDDtoNew(NetGRPDDto netGRPDDtoNew)
    {
        this.netGRPDDtoNew = netGRPDDtoNew;
    }

    /** 削除用ネットワーク比較DTO Getter */
    public NetGRPDDto getNetGRPDDtoDel()
    {
        return netGRPDDtoDel;
    }

    /** 削除用ネットワーク比較DTO Setter */
    public void setNetGRPDDtoDel(NetGRPDDto netGRPDDtoDel)
    {
        this.netGRPDDtoDel = netGRPDDtoDel;
    }


    /** ソートキー */
    public String getSortKey()
    {
    	return sortKey;
    	}
    /** ソートキー */
    public void setSortKey(String sortKey)
    {
    	this.sortKey = sortKey;
    	}

    /** ソートタイプ */
    public int getSortType()
    {
    	return sortType;
    	}
    /** ソートタイプ */
    public void setSortType(int sortType)
    {
    	this.sortType = sortType;
    	}

    /** ネットワーク比較ID */
    public String getNetGrpId()
    {
        return netGrpId;
    }
    /** ネットワーク比較ID */
    public void setNetGrpId(String netGrpId)
    {
        this.netGrpId = netGrpId;
    }

    /** ヘッダーソート用フラグ */
    public String getHeaderClicked()
    {
        return headerClicked;
    }
    /** ヘッダーソート用フラグ */
    public void setHeaderClicked(String headerClicked)
    {
        this.headerClicked = headerClicked;
    }

    /** 登録・更新判定用 */
    public String getAddUpdateFlg()
    {
        return addUpdateFlg;
    }
    /** 登録・更新判定Setter */
    public void setAddUpdateFlg(String addUpdateFlg)
    {
        this.addUpdateFlg = addUpdateFlg;
    }

    /** エージェント名 */
	@Override
	public String getAgentName() {
		if ("".equals(agentName)){
			agentName = StringUtils.nullToEmpty(networkGroupSearchAgentName);
		}
		return agentName;
	}
	/** エージェント名 */
	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	/** Condition nw用  */
	public Condition getCondNetwork() {
		return condNetwork;
	}
	/** Condition nw用  */
	public void setCondNetwork(Condition condNetwork) {
		this.condNetwork = condNetwork;
	}
    /** Condition nw比較用  */
	public Condition getCondNetGRP() {
		return condNetGRP;
	}
	/** Condition nw比較用  */
	public void setCondNetGRP(Condition condNetGRP) {
		this.condNetGRP = condNetGRP;
	}

	/** Condition nw比較全テーブル用 */
	public Condition getCondGRPAll() {
		return condGRPAll;
	}
	/** Condition nw比較全テーブル用 */
	public void setCondGRPAll(Condition condGRPAll) {
		this.condGRPAll = condGRPAll;
	}
  /** 検索結果クラス */
	public SearchResult getSearchResult() {
		return searchResult;
	}
	/** 検索結果クラス */
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}
	/** ネットワーク定義一覧の検索結果クラス */
	public SearchResult getSearchResultNetwk() {
		return searchResultNetwk;
	}
	/** ネットワーク定義一覧の検索結果クラス */
	public void setSearchResultNetwk(SearchResult searchResultNetwk) {
		this.searchResultNetwk = searchResultNetwk;
	}
	/** 一覧画面の最大表示件数のGetter */
	public String getInitPageCount() {
		return initPageCount;
	}
	/** 一覧画面の最大表示件数のSetter */
	public void setInitPageCount(String initPageCount) {
		this.initPageCount = initPageCount;
	}
	private String nullHandler(String data) {
		if (data == null || data.trim().length() <= 0) {
			return "0";
		}
		return data.trim();
	}
	public int getPageNumCom()
	{
		return pageNumCom;
	}
	public void setPageNumCom(int pageNumCom)
	{
		this.pageNumCom = pageNumCom;
	}
	public String getNetworkGroupSearchAgentName() {
		return networkGroupSearchAgentName;
	}
	public void setNetworkGroupSearchAgentName(String networkGroupSearchAgentName) {
		this.networkGroupSearchAgentName = networkGroupSearchAgentName;
	}
}
