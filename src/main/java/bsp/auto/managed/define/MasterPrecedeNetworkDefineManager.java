/*
 * Backs a list screen and a detail screen for network master records, and each public action
 * returns the name of the screen to show next. refer searches and pages the list, insert,
 * referDetail and refreshDetail fill the detail screen, regist adds or updates a record, and
 * delete removes one and lists again. State carries across calls: masterPrecedeNetworkDto is the
 * record on screen, masterPrecedeNetworkDtoOld is the copy last read or saved, cond holds paging,
 * sort keys and a reusable key DTO, and addUpdateFlg makes regist choose update or insert. The
 * services and userInfo must be set before any action runs.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.MasterPrecedeNetworkDefineService;

import java.util.ArrayList;

/**
 * <PRE>
 * 前後工順ネットワーク定義マネージャ.
 * </PRE>
 */
public class MasterPrecedeNetworkDefineManager
        extends AbstractManager {
    //　　非公開共通定数
    private static final String BLANK_SPACE = "";


    /**
     * Value of addUpdateFlg that makes regist update the existing record instead of inserting one;
     * referDetail, refreshDetail and regist all switch to it.
     */
    private static final String EDIT = "EDIT";
    private static final String ADD = "ADD";

    /** 前後工順ネットワークマスタ Dto. */
    private MasterPrecedeNetworkDto masterPrecedeNetworkDto;

    /** 前後工順ネットワークマスタ Dto(OLD). */
    private MasterPrecedeNetworkDto masterPrecedeNetworkDtoOld;
    /** 前後工順ネットワークマスタ サービス. */
    private MasterPrecedeNetworkDefineService masterPrecedeNetworkDefineService;
    /** ユーザー情報 */
    private UserInfo userInfo;
    /** ADD EDIT フラグ */
    private String addUpdateFlg;
    /** 検索情報 */
    private Condition cond;
    /** 検索結果 */
    private SearchResult searchResult;
    /** ソートキー */
    private String sortKey = "networkId";
    /** ソートタイプ */
    private int sortType = 0;
    /** ヘッダークリックフラグ */
    private String headerClicked = "1";
    /** 画面初期表示設定件数 */
    private String initPageCount;

    /** ADD EDIT Mode */
    private String mode;
    /** 最終更新日付 */
    private String lastUpdDate;
    /** 最終更新時刻 */
    private String lastUpdTime;
    /** 拠点(画面用) */
    private String masterSearchAgentName;

    /**
     * Service error code that refer turns into the same "no data" message it shows for an empty
     * result.
     */
    private static final long ERRORCODE = 10200001L;
    /** 検索結果レコード数 */
    private String countOfData;
    /** Table ID　指定*/
    private String tableid = "dpr001";
    /** ユーザー列情報プロフィールサービス */
    private UserColumnInfoService userColumnInfoService;

    /**
     * コンストラクタ
     * <PRE>
     * 前後工順ネットワーク定義マネージャの初期生成を行う.
     * </PRE>
     *
     */
    public MasterPrecedeNetworkDefineManager() {
        // Both DTOs start empty rather than null, so delete can read the current record and regist
        // can clone the old copy before any record has been loaded.
        masterPrecedeNetworkDtoOld = new MasterPrecedeNetworkDto();
        masterPrecedeNetworkDto = new MasterPrecedeNetworkDto();

        // The key DTO passed here is the object referDetail, refreshDetail and regist later fill
        // in as the lookup key for the detail query.
        cond = new Condition(1, 10, new MasterPrecedeNetworkDto(), new MasterPrecedeNetworkDto());
        clear();
    }

    /**
     * クリア
     * <PRE>
     * 前後工順ネットワーク定義マネージャの状態をクリアする.
     * </PRE>
     */
    private void clear() {
        // Each action starts from an empty result, so a failed search leaves no rows from an
        // earlier call on screen.
        searchResult = new SearchResult(0);
    }

    /**
     * 前後工順ネットワーク定義　登録ボタンをクリックし、登録画面へ遷移する.
     *
     * @return 遷移先画面
     */
    public String insert() {
        LogWriter.methodStart();
        try {
            // The page supplies mode, and regist later compares the flag copied from it against
            // EDIT to decide between update and insert.
            setAddUpdateFlg(mode);
            // A fresh DTO gives the detail screen empty input fields; masterPrecedeNetworkDtoOld
            // is left as it was.
            masterPrecedeNetworkDto = new MasterPrecedeNetworkDto();
            LogWriter.methodEnd();
            return "betweenMastersPrecedeNetworkDefineDetail";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "betweenMastersPrecedeNetworkDefineDetail";
        }
    }

    /**
     * 前後工順ネットワーク定義　参照ボタンをクリックし、一覧画面へ遷移する.
     *
     * @return 遷移先画面
     */
    public String refer() {
        LogWriter.methodStart();
        try {
            clear();

            // 初期ソートキーの設定(前後工順コード)
            ArrayList<SortField> sortKeyList = cond.getSortKeyList();
            // Earlier sort keys are dropped, so the list is always sorted by exactly one key, the
            // current sortKey and sortType (by default networkId with type 0).
            sortKeyList.clear();

            SortField agentSort = new SortField(this.sortKey, this.sortType);
            sortKeyList.add(agentSort);

            // Read before the check below; when userInfo or its profile is null this throws, and
            // the outer catch shows the generic error.
            int pageCount = userInfo.getUserProfile().getDisplistNum();

            // 画面表示設定件数
            if ("0".equals(initPageCount)) {
                // The profile's row count replaces cond's page size only when the page reports
                // initPageCount as "0"; any other value keeps the current page size.
                cond.setPageCount(pageCount);
            }

            try {

                // Loads the columns this user can see for table tableid before searching, so the
                // list shows the right columns whether or not the search finds rows.
                super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));

                if ("".equals(this.agentName)) {
                    // An empty agentName is replaced by the agent chosen on the search screen, so
                    // the search below always carries an agent.
                    this.agentName = this.masterSearchAgentName;
                }
                masterPrecedeNetworkDto.setAgentName(this.agentName);

                // 検索キー情報を設定する
                String networkIdStr = masterPrecedeNetworkDto.getNetworkId();
                String amlIdStr = masterPrecedeNetworkDto.getAmlId();
                String pnetWkCommentStr = masterPrecedeNetworkDto.getPnetWkComment();

                // 検索条件の有無を判定する
                networkIdStr = networkIdStr == null ? BLANK_SPACE : networkIdStr;
                // Null fields become empty strings so the trim checks below cannot throw.
                amlIdStr = amlIdStr == null ? BLANK_SPACE : amlIdStr;
                pnetWkCommentStr = pnetWkCommentStr == null ? BLANK_SPACE : pnetWkCommentStr;
                boolean isConditional = false;
                // The search counts as filtered when any key holds a non-blank value. For example,
                // networkId "  " with the other two null gives false, while networkId " A1" gives
                // true.
                if (networkIdStr.trim().length() > 0 || amlIdStr.trim().length() > 0
                        || pnetWkCommentStr.trim().length() > 0) {
                    isConditional = true;
                }

                // The service returns the page of rows together with the current page number and
                // page size that it settled on.
                searchResult = masterPrecedeNetworkDefineService.refer(userInfo, masterPrecedeNetworkDto, cond, isConditional);

                if (searchResult.getPageList() == null || searchResult.getPageList().size() == 0) {
                    String[] param = new String[0];
                    String message = ErrorMessage.getMessage(6L, param);
                    FacesUtils.addErrorMessage(message);
                } else {
                    // The page number and page size are copied back from the result, so the next
                    // search starts from the page the service actually returned.
                    cond.setPage(searchResult.getNowPage());
                    cond.setPageCount(searchResult.getPageCount());
                    // Holds the number of rows on this page; delete reads it to tell whether it
                    // removed the last row of the page.
                    countOfData = String.valueOf(searchResult.getPageList().size());
                }

            } catch (ServiceException e) {
                ServiceException e1 = e;
                String errorMessage = e1.getMessage();
                // Messages that mention these database exception names are replaced by the generic
                // data access error 10100004, so exception text never reaches the page.
                if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || 
                    errorMessage.indexOf("SQLException") > 0) {
                    String[] param = new String[0];
                    e1 = new ServiceException(10100004L, 2L, param, 0L, null);
                }
                if (e1.getErrorCode() == ERRORCODE) {
                    e1 = new ServiceException(ErrorMessage.getMessage(6L));
                }
                // Search failures only add a message, and the method still returns the list screen
                // with an empty result.
                FacesUtils.addErrorMessage(e1.getMessage());
            }
            LogWriter.methodEnd();
            return "betweenMastersPrecedeNetworkDefineList";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return "betweenMastersPrecedeNetworkDefineList";
        }
    }


    /**
     * 前後工順ネットワーク定義 変更ボタンをクリックして、詳細画面に遷移する。
     *
     *
     * @return 詳細画面
     */
    public String referDetail() {
        LogWriter.methodStart();
        try {
            clear();
            masterPrecedeNetworkDto.setAgentName(this.agentName);
            // Loading an existing record means a later regist must update it rather than insert
            // it.
            this.addUpdateFlg = EDIT;

            String networkId = masterPrecedeNetworkDto.getNetworkId();

            // The shared key DTO in cond is filled in and sent as the lookup key; processModeFlag
            // 1 marks a lookup of an existing record, as in an update.
            MasterPrecedeNetworkDto key = (MasterPrecedeNetworkDto) cond.getKeyDto();
            key.setNetworkId(networkId);
            key.setProcessModeFlag(1);
            key.setAgentName(this.agentName);
            // 前後工順ネットワークマスタ情報の照会
            masterPrecedeNetworkDto = masterPrecedeNetworkDefineService.referDetail(userInfo, cond);

            // When no record matches, the screen shows the key values, and message 10400004 names
            // the network ID that was not found.
            if(null == masterPrecedeNetworkDto) {
                masterPrecedeNetworkDto = key;
                String[] param = new String[1];
                param[0] = networkId;
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, param));
            }else {
            // 更新前に対象のマスタ情報を保持
            masterPrecedeNetworkDtoOld = (MasterPrecedeNetworkDto) masterPrecedeNetworkDto.clone();
            }
        } catch (ServiceException e) {
            // On a service error the screen falls back to the key DTO, so it still shows the
            // network ID that was asked for.
            masterPrecedeNetworkDto = (MasterPrecedeNetworkDto) cond.getKeyDto();
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        return "betweenMastersPrecedeNetworkDefineDetail";
    }

    /**
     * 前後工順ネットワーク定義 画面._詳細画面のマスタ情報を再読み込みする.
     *
     *
     * @return 詳細画面
     */
    public String refreshDetail() {
        // Reloads the record like referDetail, but on success it leaves masterPrecedeNetworkDtoOld
        // as it was.
        LogWriter.methodStart();
        try {
            clear();
            masterPrecedeNetworkDto.setAgentName(this.agentName);
            this.addUpdateFlg = EDIT;

            String networkId = masterPrecedeNetworkDto.getNetworkId();

            MasterPrecedeNetworkDto key = (MasterPrecedeNetworkDto) cond.getKeyDto();
            key.setNetworkId(networkId);
            key.setProcessModeFlag(1);
            key.setAgentName(this.agentName);
            // 前後工順ネットワークマスタ情報の照会
            masterPrecedeNetworkDto = masterPrecedeNetworkDefineService.referDetail(userInfo, cond);

            // When the record is gone, the screen falls back to the last loaded or saved copy if
            // it has a network ID; otherwise it shows the bare key. Either way message 10400004
            // reports the missing ID.
            if (null == masterPrecedeNetworkDto) {
                if (null != masterPrecedeNetworkDtoOld && null != masterPrecedeNetworkDtoOld.getNetworkId()) {
                    masterPrecedeNetworkDto = masterPrecedeNetworkDtoOld;
                } else {
                    key.setNetworkId(networkId);
                    masterPrecedeNetworkDto = key;
                }
                String[] param = new String[1];
                param[0] = networkId;
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10400004L, 1L, param));
            }
        } catch (ServiceException e) {
            // A service error only adds a message; masterPrecedeNetworkDto keeps the values it had
            // before the lookup.
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        return "betweenMastersPrecedeNetworkDefineDetail";
    }

    /**
     * 前後工順ネットワーク定義　登録ボタンをクリックし、変更情報を登録する.
     *
     * @return 遷移先画面
     */
    public String regist() {
        LogWriter.methodStart();
        try {
            clear();
            this.masterPrecedeNetworkDto.setAgentName(this.agentName);
            // This copy is taken before anything else changes, so update receives the values as
            // they were last read or saved.
            MasterPrecedeNetworkDto dtoOld = (MasterPrecedeNetworkDto) masterPrecedeNetworkDtoOld.clone();
            // 登録項目を加える
            ArrayList<String> columnList = masterPrecedeNetworkDto.getColumnNameList();
            // The column list is rebuilt on each call so the service only writes these three
            // columns.
            columnList.clear();
            columnList.add("networkId");
            columnList.add("amlId");
            columnList.add("pnetWkComment");

            // 編集時
            if (EDIT.equals(this.addUpdateFlg)) {
                // processModeFlag 1 is sent for an update, 0 for an insert and 2 for a delete.
                masterPrecedeNetworkDto.setProcessModeFlag(1);
                masterPrecedeNetworkDefineService.update(userInfo, dtoOld, masterPrecedeNetworkDto);

                // After a successful update the saved values become the new old copy, so a second
                // save compares against what is now stored.
                masterPrecedeNetworkDtoOld = (MasterPrecedeNetworkDto) masterPrecedeNetworkDto.clone();
                String[] param = new String[0];
                // The success message goes into the request under RESULT_MESSAGE rather than into
                // the error message list.
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L,
                        param));
            // 新規時
            } else {
                String networkId = masterPrecedeNetworkDto.getNetworkId();
                masterPrecedeNetworkDto.setNetworkId(networkId);
                masterPrecedeNetworkDto.setProcessModeFlag(0);
                masterPrecedeNetworkDefineService.regist(userInfo, masterPrecedeNetworkDto);

                // Once inserted, the record is treated as existing, so pressing save again updates
                // it instead of inserting a duplicate.
                this.addUpdateFlg = EDIT;
                String[] param = new String[0];
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400021L,
                        param));
            }

            // The record is read back through cond's key DTO so the screen shows what the service
            // stored, not just what was typed.
            MasterPrecedeNetworkDto key = (MasterPrecedeNetworkDto) cond.getKeyDto();
            key.setNetworkId(masterPrecedeNetworkDto.getNetworkId());
            key.setAgentName(this.agentName);
            masterPrecedeNetworkDto = masterPrecedeNetworkDefineService.referDetail(userInfo, cond);
            setAddUpdateFlg(EDIT);
        } catch (ServiceException e) {
            ServiceException e1 = e;
            String errorMessage = e1.getMessage();
            // The same mapping as in refer hides database exception text behind message 10100004;
            // the screen keeps the values the user typed.
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || 
                errorMessage.indexOf("SQLException") > 0) {
                String[] param = new String[0];
                e1 = new ServiceException(10100004L, 2L, param, 0L, null);
            }
            FacesUtils.addErrorMessage(e1.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        return "betweenMastersPrecedeNetworkDefineDetail";
    }

    /**
     * 前後工順ネットワーク定義 _ [詳細画面]削除ボタンをクリックし、詳細情報を削除する.
     *
     * @return 遷移先画面
     */
    public String delete() {
        LogWriter.methodStart();

        try {

            // Loads the visible columns first, because this action returns to the list screen.
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));

            String networkId = masterPrecedeNetworkDto.getNetworkId();
            String amlId = masterPrecedeNetworkDto.getAmlId();

            masterPrecedeNetworkDto.setNetworkId(networkId);
            masterPrecedeNetworkDto.setAmlId(amlId);
            // lastUpdDate and lastUpdTime are the values the page bound to these fields, and they
            // are sent with the delete request.
            masterPrecedeNetworkDto.setLastUpdateDate(lastUpdDate);
            masterPrecedeNetworkDto.setLastUpdateTime(lastUpdTime);
            masterPrecedeNetworkDto.setAgentName(this.agentName);
            masterPrecedeNetworkDto.setProcessModeFlag(2);

            masterPrecedeNetworkDefineService.delete(userInfo, masterPrecedeNetworkDto);

            String[] param = new String[0];
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L,
                    param));

            // If the page held only one row, that row is now gone, so the list moves back a page.
            // For example, page 3 with countOfData "1" is searched again as page 2. countOfData
            // comes from the last refer or delete; a null or non-numeric value throws here and
            // ends in the generic error.
            if (Integer.parseInt(countOfData) == 1) {
                cond.setPage(cond.getPage() - 1);
            }
            // The list is searched again with isConditional false, using the current record as the
            // search DTO.
            searchResult = masterPrecedeNetworkDefineService.refer(userInfo, masterPrecedeNetworkDto, cond, false);

            if (searchResult.getPageList() == null || searchResult.getPageList().size() == 0) {
                // An empty list after a delete shows the same "no data" message as refer.
                String message = ErrorMessage.getMessage(6L, param);
                FacesUtils.addErrorMessage(message);
            } else {
                cond.setPage(searchResult.getNowPage());
                cond.setPageCount(searchResult.getPageCount());
                countOfData = String.valueOf(searchResult.getPageList().size());
            }
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();

        return "betweenMastersPrecedeNetworkDefineList";
    }

    /**
     * @return 「masterPrecedeNetworkDto」を戻す.
     */
    public MasterPrecedeNetworkDto getMasterPrecedeNetworkDto() {
        return masterPrecedeNetworkDto;
    }

    /**
     * @param masterPrecedeNetworkDto
     *            「masterPrecedeNetworkDto」を設定.
     */
    public void setMasterPrecedeNetworkDto(MasterPrecedeNetworkDto masterPrecedeNetworkDto) {
        // The page binds its input fields through this DTO, and every action reads and replaces
        // it.
        this.masterPrecedeNetworkDto = masterPrecedeNetworkDto;
    }

    /**
     * @return 「cond」を戻す.
     */
    public Condition getCond() {
        return cond;
    }

    /**
     * @param cond
     *            「cond」を設定.
     */
    public void setCond(Condition cond) {
        // cond carries paging, sort keys and the key DTO; replacing it also replaces the key DTO
        // that the detail lookups fill in.
        this.cond = cond;
    }

    /**
     * @return 「searchResult」を戻す.
     */
    public SearchResult getSearchResult() {
        return searchResult;
    }

    /**
     * @param searchResult
     *            「searchResult」を設定.
     */
    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * Getter.
     *
     * @return the masterPrecedeNetworkDefineService
     */
    public MasterPrecedeNetworkDefineService getMasterPrecedeNetworkDefineService() {
        return masterPrecedeNetworkDefineService;
    }

    /**
     * Setter.
     *
     * @param masterPrecedeNetworkDefineService
     *            the masterPrecedeNetworkDefineService to set
     */
    public void setMasterPrecedeNetworkDefineService(MasterPrecedeNetworkDefineService masterPrecedeNetworkDefineService) {
        // Must be set before any action runs, because refer, regist and delete call it without a
        // null check.
        this.masterPrecedeNetworkDefineService = masterPrecedeNetworkDefineService;
    }

    /**
     * Getter.
     * 
     * @return the userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Setter.
     * 
     * @param userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        // Each service call receives this user, and refer also reads its profile for the page
        // size.
        this.userInfo = userInfo;
    }

    /**
     * @return the addUpdateFlg
     */
    public String getAddUpdateFlg() {
        return addUpdateFlg;
    }

    /**
     * @param addUpdateFlg
     *            the addUpdateFlg to set
     */
    public void setAddUpdateFlg(String addUpdateFlg) {
        // regist updates only when this equals "EDIT"; any other value, null included, makes it
        // insert.
        this.addUpdateFlg = addUpdateFlg;
    }

    /**
     * Getter.
     * 
     * @return the sortKey
     */
    public String getSortKey() {
        return sortKey;
    }

    /**
     * Setter.
     * 
     * @param sortKey
     */
    public void setSortKey(String sortKey) {
        // Read only by refer, which makes it the single sort key of the search.
        this.sortKey = sortKey;
    }

    /**
     * Getter.
     * 
     * @return the sortType
     */
    public int getSortType() {
        return sortType;
    }

    /**
     * Setter.
     * 
     * @param sortType
     */
    public void setSortType(int sortType) {
        // Sent with sortKey as the SortField sort type.
        this.sortType = sortType;
    }

    /**
     * Getter.
     * 
     * @return the headerClicked
     */
    public String getHeaderClicked() {
        return headerClicked;
    }

    /**
     * Setter.
     * 
     * @param headerClicked
     */
    public void setHeaderClicked(String headerClicked) {
        this.headerClicked = headerClicked;
    }

    /**
     * 
     * <PRE>
     * 文字列変換
     * </PRE>
     * 
     * @param data
     *            対象文字列
     * @return 対象文字列
     */
    private String nullHandler(String data) {
        // Null, empty and all-blank input all give the empty string; any other input is returned
        // trimmed.
        if (data == null || data.trim().length() <= 0) {
            return BLANK_SPACE;
        }
        return data.trim();
    }

    /**
     * Getter.
     * 
     * @return the masterPrecedeNetworkDtoOld
     */
    public MasterPrecedeNetworkDto getMasterPrecedeNetworkDtoOld() {
        return masterPrecedeNetworkDtoOld;
    }

    /**
     * Setter.
     * 
     * @param masterPrecedeNetworkDtoOld
     *            the masterPrecedeNetworkDtoOld to set
     */
    public void setMasterPrecedeNetworkDtoOld(MasterPrecedeNetworkDto masterPrecedeNetworkDtoOld) {
        // Replacing this changes the old values that regist sends to update.
        this.masterPrecedeNetworkDtoOld = masterPrecedeNetworkDtoOld;
    }

    /**
     * @return the mode
     */
    public String getMode() {
        return mode;
    }

    /**
     * @param mode
     *            the mode to set
     */
    public void setMode(String mode) {
        // Read only by insert, which copies it into addUpdateFlg.
        this.mode = mode;
    }

    /**
     * @return the lastUpdDate
     */
    public String getLastUpdDate() {
        return lastUpdDate;
    }

    /**
     * @param lastUpdDate
     *            the lastUpdDate to set
     */
    public void setLastUpdDate(String lastUpdDate) {
        // Read only by delete, which sends it as the record's last update date.
        this.lastUpdDate = lastUpdDate;
    }

    /**
     * @return the lastUpdTime
     */
    public String getLastUpdTime() {
        return lastUpdTime;
    }

    /**
     * @param lastUpdTime
     *            the lastUpdTime to set
     */
    public void setLastUpdTime(String lastUpdTime) {
        // Read only by delete, which sends it as the record's last update time.
        this.lastUpdTime = lastUpdTime;
    }

    /**
     * @return the masterSearchAgentName
     */
    public String getMasterSearchAgentName() {
        return masterSearchAgentName;
    }

    /**
     * @param masterSearchAgentName
     *            the masterSearchAgentName to set
     */
    public void setMasterSearchAgentName(String masterSearchAgentName) {
        // refer uses this when agentName is empty.
        this.masterSearchAgentName = masterSearchAgentName;
    }

    /**
     * 画面初期表示設定件数
     * 
     * @return the initPageCount
     */
    public String getInitPageCount() {
        return initPageCount;
    }

    /**
     * 画面初期表示設定件数
     * 
     * @param initPageCount
     *            the initPageCount to set
     */
    public void setInitPageCount(String initPageCount) {
        // refer applies the user profile's page size only when this is "0".
        this.initPageCount = initPageCount;
    }

    /**
     * 検索結果レコードサイズ
     * 
     * @return the countOfData
     */
    public String getCountOfData() {
        return countOfData;
    }

    /**
     * 検索結果レコードサイズ
     * 
     * @param countOfData
     *            the countOfData to set
     */
    public void setCountOfData(String countOfData) {
        // delete parses this as an integer, so it must hold a number or the delete ends in the
        // generic error.
        this.countOfData = countOfData;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        // refer and delete look up visible columns by this table ID.
        this.tableid = tableid;
    }

    /**
     * Setter
     * 
     * @param userColumnInfoService
     *            セットする　userColumnInfoService
     */
    public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
        // Must be set before refer or delete, because both load visible columns through it.
        this.userColumnInfoService = userColumnInfoService;
    }


}
