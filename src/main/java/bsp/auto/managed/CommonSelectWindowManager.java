/*
 * Backs a common selection window. referCommonSelectWindow reads the caller's infoKey, along with
 * parameters whose names are prefixed with that key, and stores them in the condition's key DTO.
 * It then sets one header text from a static table, applies the search-history rules, and fetches
 * a page through CommonSelectWindowService. For four list screens it also passes the caller's item
 * count and item list before the search. Errors leave a SearchResult(0), after which the paging
 * state is copied back into the condition and DTO just as on success.
 */
package bsp.auto.managed;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.CommonSelectUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.CommonSelectWindowDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.CommonSelectWindowService;
import bsp.auto.service.base.ServiceException;

import java.util.HashMap;
import java.util.Map;

/**
 * CommonSelectWindowManagerクラス
 * <br>
 */
public class CommonSelectWindowManager extends AbstractManager {

    /**
     * After each call this is the condition's key DTO; it also receives the total page count.
     */
    private CommonSelectWindowDto commonSelectWindowDto;

    private CommonSelectWindowService commonSelectWindowService;

    private Condition cond;

    private SearchResult searchResult;

    private UserInfo userInfo;

    private String[] infoArray;

    /**
     * Static and shared by all instances; each infoKey maps to exactly one header message key.
     */
    private static Map<String, String[]> map = new HashMap<String, String[]>();

    /**
     * Keeps its earlier value when infoKey is not in the table.
     */
    private String execHeader;

    // 呼出し元の一覧が空の場合も検索できるよう、空の一覧で始める
    private String itemsList = "";

    /**
     * When true, an empty search text is saved to the history instead of being replaced from it;
     * it is reset before each service call.
     */
    private boolean hasSearch = false;

    /**
     * コンストラクター
     * <br>
     */
    public CommonSelectWindowManager() {
        this.commonSelectWindowDto = new CommonSelectWindowDto();
        // The DTO created above is replaced by the condition's key DTO at the start of each call.
        this.cond = new Condition(1, 10, new CommonSelectWindowDto(), new CommonSelectWindowDto());
    }

    /**
     * 参照共通選択ウィンドウ
     * <br>
     *
     * @return "commonSelectWindow"
     */
    public String referCommonSelectWindow() {

        LogWriter.methodStart();

        try {
            // The setters below act on the condition's key DTO, which both the service and the
            // history step read.
            this.commonSelectWindowDto = (CommonSelectWindowDto) getCond().getKeyDto();

            //获取画面上的参数
            String paraName = "";

            // 引数：infoKey
            paraName = "infoKey";
            String reqInfoKey = FacesUtils.getRequestParameter(paraName);

            // 引数：selectKey(検索)
            paraName = "comWindowForm:selectKey";
            String selectKey = FacesUtils.getRequestParameter(paraName);
            if (selectKey == null) {
                selectKey = "";
            }

            // 引数：agentName(手動の機能の検索条件より)
            paraName = reqInfoKey + "_agentName";
            // Parameter names are built from the infoKey, for example
            // executingNetworkInformation_agentName.
            String agentName = FacesUtils.getRequestParameter(paraName);

            // 引数：scheduleDay
            paraName = reqInfoKey + "_scheduleDay";
            String scheduleDay = FacesUtils.getRequestParameter(paraName);
            //如果是startOperate的场合，scheduleDay置空
            if ("startOperate".equals(reqInfoKey)) {
                // For startOperate the schedule day is always sent as empty, whatever the request
                // held.
                scheduleDay = "";
            }

            // 引数：itemsCount(子用画面のcounter)
            paraName = reqInfoKey + "_itemsCount";
            String itemsCount = FacesUtils.getRequestParameter(paraName);

            // 引数：itemsList(子用画面のitemsList)
            paraName = reqInfoKey + "_itemsList";
            String reqItemList = FacesUtils.getRequestParameter(paraName);
            // Only a non-empty item list replaces the stored one. Otherwise the value from an
            // earlier request, or the initial empty string, is kept.
            if (reqItemList != null && !"".equals(reqItemList)) {
                this.itemsList = reqItemList;
            }

            // For these four keys the caller's item count goes into the condition before the
            // search. Integer.valueOf throws on a missing or non-numeric count, and the outer
            // catch reports that as the generic error. After the search, the page count is
            // overwritten from the result.
            if ("executingNetworkInformation".equals(reqInfoKey) || "resourceTakeInformation".equals(reqInfoKey)
                        || "abendInformationList".equals(reqInfoKey) || "networkCheckFileList".equals(reqInfoKey)) {
                // 対象画面の場合、件数とitemsListを設定
                this.getCond().setPageCount(Integer.valueOf(itemsCount));
                this.commonSelectWindowDto.setItemsList(this.itemsList);
            }

            //set請求的パラメータ情報
            this.commonSelectWindowDto.setReqInfoKey(reqInfoKey);
            this.commonSelectWindowDto.setSelectKey(selectKey);
            this.commonSelectWindowDto.setAgentName(agentName);
            this.commonSelectWindowDto.setScheduleDay(scheduleDay);

            //infoKeyに対し、Header MessageKey情報リスト生成
            mapAdd();

            //取前画面的信息
            this.infoArray = getReqInfo(reqInfoKey);

            //初期化画面上的header
            if (this.infoArray != null) {
                // Only the first message key is used; every entry in the table has exactly one.
                setExecHeader(FacesUtils.getMessageResource(this.infoArray[0]));
            }
            try {
                if (CommonSelectUtils.isSupportedHistorySearch(reqInfoKey)) {
                    String search = ((CommonSelectWindowDto)this.cond.getKeyDto()).getSelectKey();
                    // A non-empty text, or an empty text while hasSearch is true, overwrites the
                    // history for this infoKey. Otherwise any stored text becomes the search text.
                    if ((search != null && ! search.isEmpty()) || (search != null && search.isEmpty() && this.hasSearch)) {
                        // ユーザ情報から検索履歴中の該当の検索項目を上書きする
                        this.userInfo.getSearchHistory().put(reqInfoKey, search);
                    } else {
                        // ユーザ情報から履歴検索項目を取得して表示
                        String searchHistory = (String)this.userInfo.getSearchHistory().get(reqInfoKey);
                        if (searchHistory != null) {
                            ((CommonSelectWindowDto)this.cond.getKeyDto()).setSelectKey(searchHistory);
                        }
                    }
                }
                this.hasSearch = false;
                this.searchResult = this.commonSelectWindowService.referCommonSelectWindow(this.userInfo, this.cond);
            } catch (ServiceException e) {
                // エラーコード10200001の場合、エラーメッセージを出力しない
                if (e.getErrorCode() != 10200001L) {
                    // Other service errors are shown under the id RESULT_MESSAGE with the
                    // exception's message.
                    FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
                }
                this.searchResult = new SearchResult(0);
            }
        } catch (Exception ex) {
            // Any other exception is logged and reported with the generic error message. No
            // transaction failure is caught separately here.
            LogWriter.exception(ex);
            //予期例外
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            this.searchResult = new SearchResult(0);
        }
        // Runs on every path. The page count set earlier for the list screens is replaced here by
        // the result's page count.
        this.cond.setPage(this.searchResult.getNowPage());
        this.cond.setPageCount(this.searchResult.getPageCount());

        // 総ページ数をDtoにセット
        this.commonSelectWindowDto.setTotalPage(this.searchResult.getTotalPage());

        LogWriter.methodEnd();
        return "commonSelectWindow";
    }


    /**
     * 子リスト情報取得メッセージ<br>
     * <br>
     *
     *@param parmStr
     * @return
     */
    public String[] getReqInfo(String parmStr) {
        // Returns null for an unknown or null infoKey.
        return map.get(parmStr);
    }



    /**
     * Writes the same fourteen entries on each request. Every header key is networkId except the
     * one for holidayIdSelect.
     */
    private void mapAdd() {

        // mapに添付情報(参照元の画面、headerMessage)
        map.put("holidayIdSelect", new String[]{"holidayID"});
        map.put("executingNetworkInformation", new String[]{"networkId"});
        map.put("resourceTakeInformation", new String[]{"networkId"});
        map.put("abendInformationList", new String[]{"networkId"});
        map.put("networkCheckFileList", new String[]{"networkId"});
        map.put("releaseOperate", new String[]{"networkId"});
        map.put("cancelOperate", new String[]{"networkId"});
        map.put("resetOperate", new String[]{"networkId"});
        map.put("systemResetOperate", new String[]{"networkId"});
        map.put("freeOperate", new String[]{"networkId"});
        map.put("startOperate", new String[]{"networkId"});
        map.put("holdOperate", new String[]{"networkId"});
        map.put("tomOperate", new String[]{"networkId"});
        map.put("monitorOperate", new String[]{"networkId"});
    }

    /**
     * @return the commonSelectWindowDto
     */
    public CommonSelectWindowDto getCommonSelectWindowDto() {
        return commonSelectWindowDto;
    }

    /**
     * @param commonSelectWindowDto the commonSelectWindowDto to set
     */
    public void setCommonSelectWindowDto(CommonSelectWindowDto commonSelectWindowDto) {
        this.commonSelectWindowDto = commonSelectWindowDto;
    }

    /**
     * @return the commonSelectWindowService
     */
    public CommonSelectWindowService getCommonSelectWindowService() {
        return commonSelectWindowService;
    }

    /**
     * @param commonSelectWindowService the commonSelectWindowService to set
     */
    public void setCommonSelectWindowService(CommonSelectWindowService commonSelectWindowService) {
        this.commonSelectWindowService = commonSelectWindowService;
    }

    /**
     * @return the cond
     */
    public Condition getCond() {
        return this.cond;
    }

    /**
     * @param cond the cond to set
     */
    public void setCond(Condition cond) {
        this.cond = cond;
    }

    /**
     * @return the searchResult
     */
    public SearchResult getSearchResult() {
        return this.searchResult;
    }

    /**
     * @param searchResult the searchResult to set
     */
    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    /**
    * @return execHeader
     */
    public String getExecHeader() {
        return execHeader;
    }

    /**
     * @param execHeader to set
     */
    public void setExecHeader(String execHeader) {
        this.execHeader = execHeader;
    }

    /**
    * @return itemsList
     */
    public String getItemsList() {
        return itemsList;
    }

    /**
     * @param itemsList to set
     */
    public void setItemsList(String itemsList) {
        this.itemsList = itemsList;
    }

    /**
     * @return userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * @param userInfo to set
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * @return hasSearch
     */
    public boolean isHasSearch() {
        return hasSearch;
    }

    /**
     * @param hasSearch to set
     */
    public void setHasSearch(boolean hasSearch) {
        this.hasSearch = hasSearch;
    }
}
