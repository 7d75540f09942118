/*
 * Backs a common selection panel page. referCommonSelectPanel copies request parameters into the
 * key DTO held by the search condition, then picks up to three column header texts from a static
 * table keyed by the caller's infoKey. For keys that support search history, it records or
 * restores the user's search text in the UserInfo search history, and then asks
 * CommonSelectPanelService for one page of results. Every failure path assigns a SearchResult(0),
 * so the final step that copies paging values into the condition and DTO still runs. The service
 * and UserInfo come in through setters; the service is called on each request, and the history is
 * read or written only for supported keys.
 */
package bsp.auto.managed;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.CommonSelectUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.CommonSelectPanelDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.CommonSelectPanelService;
import bsp.auto.service.base.ServiceException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.transaction.CannotCreateTransactionException;

/**
 * CommonSelectPanelManagerクラス
 * <br>
 */
public class CommonSelectPanelManager extends AbstractManager {

    /**
     * After each referCommonSelectPanel call this is the same object as the condition's key DTO,
     * so it holds the request values and the total page count.
     */
    private CommonSelectPanelDto commonSelectPanelDto;

    private CommonSelectPanelService commonSelectPanelService;

    /**
     * Passed to the service on each request; its key DTO carries the request parameters, and its
     * page and page count are rewritten from each result.
     */
    private Condition cond;

    private SearchResult searchResult;

    private UserInfo userInfo;

    /**
     * Header message keys for the current infoKey, or null when the key is not in the table.
     */
    private String[] infoArray;

    /**
     * Static, so shared by all instances; it maps an infoKey to three message keys for headers 1
     * to 3, where an empty string means an empty header.
     */
    private static Map<String, String[]> map = new HashMap<String, String[]>();

    private String execHeader1;

    private String execHeader2;

    private String execHeader3;

    private String parentFormName;

    /**
     * When true, an empty search text is saved to the history instead of being replaced by the
     * stored text; it is cleared before each service call.
     */
    private boolean hasSearch = false;

    /**
     * コンストラクター
     * <br>
     */
    public CommonSelectPanelManager() {
        this.commonSelectPanelDto = new CommonSelectPanelDto();
        // The DTO created above is replaced by this condition's key DTO at the start of each
        // referCommonSelectPanel call, so request data lands in the condition.
        this.cond = new Condition(1, 10, new CommonSelectPanelDto(), new CommonSelectPanelDto());
    }

    /**
     * 参照共通選択パネル<br>
     * <br>
     *
     * @return "commonSelectPanel"
     */
    public String referCommonSelectPanel() {

        LogWriter.methodStart();

        try {
            // Because this is the condition's own key DTO, the setters below also change what the
            // service receives and what the history step reads back.
            this.commonSelectPanelDto = (CommonSelectPanelDto) getCond().getKeyDto();

            //获取画面上的参数
            String paraName = "";

            // 引数：infoKey
            paraName = "infoKey";
            String reqInfoKey = FacesUtils.getRequestParameter(paraName);

            // 引数：parentKey(参照元key)
            paraName = "comPanelForm:parentKey";
            String parentKey = FacesUtils.getRequestParameter(paraName);

            // 引数：selectedInfo(选中值)
            paraName = "comPanelForm:selectedInfo";
            String selectedInfo = FacesUtils.getRequestParameter(paraName);

            // 引数：selectKey(検索)
            paraName = "comPanelForm:selectKey";
            // The search text is upper-cased before it is stored. If the parameter is missing,
            // toUpperCase throws, and the outer catch then shows the generic error message with a
            // SearchResult(0).
            String selectKey = FacesUtils.getRequestParameter(paraName).toUpperCase();

            // 引数：agentName(手動の機能の検索条件より)
            String agentName = FacesUtils.getRequestParameter("agentName");

            // 引数：monitorId(ネットワーク監視ID)
            paraName = "monitorId";
            String monitorId = FacesUtils.getRequestParameter(paraName);

            // 引数：startsch(定期)
            paraName = "startsch";
            String startsch = FacesUtils.getRequestParameter(paraName);

            // 引数：effectDate(有効日付)
            paraName = "effectDate";
            String effectDate = FacesUtils.getRequestParameter(paraName);

            // set请求参数の情報にDto
            this.commonSelectPanelDto.setReqInfoKey(reqInfoKey);
            this.commonSelectPanelDto.setParentKey(parentKey);
            this.commonSelectPanelDto.setSelectedInfo(selectedInfo);
            this.commonSelectPanelDto.setSelectKey(selectKey);
            this.commonSelectPanelDto.setAgentName(agentName);
            this.commonSelectPanelDto.setMonitorId(monitorId);
            this.commonSelectPanelDto.setStartsch(startsch);
            this.commonSelectPanelDto.setEffectDate(effectDate);

            //infoKeyに対し、Header MessageKey情報リスト生成
            mapAdd();

            //取前画面的信息
            this.infoArray = getReqInfo(reqInfoKey);

            //設定画面の参照元Formの名前
            setParentFormName(reqInfoKey.toString());

            //初期化画面上的header
            if (this.infoArray != null) {
                // For example, infoKey networkGroupDefineDetail gives networkId, networkAlias and
                // an empty key, so headers 1 and 2 come from the message resources and header 3 is
                // an empty string. When infoArray is null, the headers keep their earlier values.
                setExecHeader1(FacesUtils.getMessageResource(this.infoArray[0]));
                // An empty key becomes an empty header directly instead of being looked up in the
                // resources.
                if ("".equals(this.infoArray[1])) {
                    setExecHeader2("");
                } else {
                    setExecHeader2(FacesUtils.getMessageResource(this.infoArray[1]));
                }
                if ("".equals(this.infoArray[2])) {
                    setExecHeader3("");
                } else {
                    setExecHeader3(FacesUtils.getMessageResource(this.infoArray[2]));
                }
            }
            try {
                if (CommonSelectUtils.isSupportedHistorySearch(reqInfoKey)) {
                    // Reads back the search text that was just set on this same key DTO.
                    String search = ((CommonSelectPanelDto)this.cond.getKeyDto()).getSelectKey();
                    // A non-empty text, or an empty one while hasSearch is true, overwrites the
                    // history entry for this infoKey. Otherwise any stored text becomes the search
                    // text; for example, an empty box with history ABC searches for ABC.
                    if ((search != null && ! search.isEmpty()) || (search != null && search.isEmpty() && this.hasSearch)) {
                        // ユーザ情報から検索履歴中の該当の検索項目を上書きする
                        this.userInfo.getSearchHistory().put(reqInfoKey, search);
                    } else {
                        // ユーザ情報から履歴検索項目を取得して表示
                        String searchHistory = (String)this.userInfo.getSearchHistory().get(reqInfoKey);
                        if (searchHistory != null) {
                            ((CommonSelectPanelDto)this.cond.getKeyDto()).setSelectKey(searchHistory);
                        }
                    }
                }
                // Reset before the service call so the flag applies to this request only.
                this.hasSearch = false;
                // 参照共通選択パネル処置
                this.searchResult = this.commonSelectPanelService.referCommonSelectPanel(this.userInfo, this.cond);
            } catch (ServiceException e) {
                // Service errors add no message here; the page just gets a SearchResult(0).
                this.searchResult = new SearchResult(0);
            } catch (CannotCreateTransactionException e) {
                // トランザクション生成失敗
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 1L));
                this.searchResult = new SearchResult(0);
            }
        } catch (Exception ex) {
            // Any other exception, including a missing infoKey or selectKey parameter, is logged
            // and reported with the generic error message.
            LogWriter.exception(ex);
            // 予期例外
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            this.searchResult = new SearchResult(0);
        }
        // Copies the paging state back so the next request starts from the page the service
        // returned. This also runs after errors, because each catch assigns searchResult.
        this.cond.setPage(this.searchResult.getNowPage());
        this.cond.setPageCount(this.searchResult.getPageCount());

        // 总页数传给Dto
        this.commonSelectPanelDto.setTotalPage(this.searchResult.getTotalPage());

        LogWriter.methodEnd();
        // The same outcome name is returned on success and on failure.
        return "commonSelectPanel";
    }

    /**
     * 共通選択パネルリスト添加<br>
     * <br>
     *
     */
    private void mapAdd() {

        // mapに添付情報(参照元の画面、headerMessage1、headerMessage2、headerMessage3)
        map.put("eachDayOfDataWaitSet", new String[]{"dataId", "dataAlias", "cooperativeEvent"});
        // These puts run on every request and write the same entries again into the shared static
        // map.
        map.put("dataWaitSet", new String[]{"dataId", "dataAlias", "cooperativeEvent"});
        map.put("precedeNetworkSet", new String[]{"networkId", "networkAlias", "masterPrecede"});
        map.put("networkGroupDefineDetail", new String[]{"networkId", "networkAlias", ""});
        map.put("systemGroupQualifierDetail", new String[]{"systemQF", "hostNameOrAplinkName", ""});
        map.put("loadBalancingInformationDetail", new String[]{"systemQF", "hostNameOrAplinkName", ""});
        map.put("eachDayOfPrecedeNetworkSet", new String[]{"networkId", "networkAlias", "masterPrecede"});
        // Here header 2 is the empty one, so only headers 1 and 3 are resolved.
        map.put("networkScheduleDetail", new String[]{"scheduleID", "", "byExcrusionFlag"});
    }

    /**
     * 共通選択パネルリスト情報取得メッセージ<br>
     * <br>
     *
     *@param parmStr
     * @return
     */
    public String[] getReqInfo(String parmStr) {
        // Returns null for any infoKey that mapAdd does not put, including null.
        return map.get(parmStr);
    }

    /**
     * @return the commonSelectPanelDto
     */
    public CommonSelectPanelDto getCommonSelectPanelDto() {
        return commonSelectPanelDto;
    }

    /**
     * @param commonSelectPanelDto the commonSelectPanelDto to set
     */
    public void setCommonSelectPanelDto(CommonSelectPanelDto commonSelectPanelDto) {
        this.commonSelectPanelDto = commonSelectPanelDto;
    }

    /**
     * @return the commonSelectPanelService
     */
    public CommonSelectPanelService getCommonSelectPanelService() {
        return commonSelectPanelService;
    }

    /**
     * @param commonSelectPanelService the commonSelectPanelService to set
     */
    public void setCommonSelectPanelService(CommonSelectPanelService commonSelectPanelService) {
        this.commonSelectPanelService = commonSelectPanelService;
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
    * @return execHeader1
     */
    public String getExecHeader1() {
        return execHeader1;
    }

    /**
     * @param execHeader1 to set
     */
    public void setExecHeader1(String execHeader1) {
        this.execHeader1 = execHeader1;
    }

    /**
     * @return execHeader2
     */
    public String getExecHeader2() {
        return execHeader2;
    }

    /**
     * @param execHeader2 to set
     */
    public void setExecHeader2(String execHeader2) {
        this.execHeader2 = execHeader2;
    }

    /**
     * @return execHeader3
     */
    public String getExecHeader3() {
        return execHeader3;
    }

    /**
     * @param execHeader3 to set
     */
    public void setExecHeader3(String execHeader3) {
        this.execHeader3 = execHeader3;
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
     * @return parentFormName
     */
    public String getParentFormName() {
        return parentFormName;
    }

    /**
     * @param parentFormName to set
     */
     public void setParentFormName(String parentFormName) {
        this.parentFormName = parentFormName;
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
