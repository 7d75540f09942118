package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.HolidayUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DailyNetworkScheduleDto;
import bsp.auto.dto.DailyPreNetWorkDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.DailyNetworkScheduleService;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.faces.model.SelectItem;

/**
 * 日別ネットワーク定義画面のManagedBean。 <br>
 *
 */
public class DailyNetworkScheduleManager extends AbstractManager implements Serializable {

    /** 日別ネットワーク一覧画面 */
    public static final String NETWORK_DEFINE_LIST = "dnetworkDefine_list";

    /** 有効日参照一覧画面 */
    public static final String VALIDATION_DAY_LIST = "dvalidationDay_list";

    /** ネットワークグループ参照一覧画面 */
    public static final String NETWORK_GROUP_LIST = "netWorkGroup_list";

    /** 検索条件(ネットワークグループ) */
    public static final String SEARCH_BYGOURP = "search_byGroup";

    /** 日別ネットワーク編集画面 */
    public static final String NETWORK_DEFINE_EDIT = "dnetworkDefine";

    /** 日別ネットワーク更新画面 */
    public static final String NETWORK_DEFINE_UPDATE = "dnetworkUpdate";

    /** DB検索時のページ数 */
    private static final int PAGE_COUNT = 10;

    /** 区切り文字「,」の画面受け渡し用変数 */
    public static final String SPLIT_COMMA_STR = "\u0001";

    /** 区切り文字「;」の画面受け渡し用変数 */
    public static final String SPLIT_SEMICON_STR = "\u0002";

    private static final int ONE = 1;

    private static final int TWO = 2;

    private static final int ZERO = 0;

    private static final int FOUR = 4;

    /** スケジュール対象ネットワークID */
    private String networkId;

    // 先行ネットワーク
    private String preNetworkArr;

    /** 保留コード */
    private String holdCode;

    /** 開始年月日時分・日付 */
    private String dnwkSchDate;

    /** システムQ/Pr */
    private String systemQualifier;

    /** クラス */
    private String klass;

    /** 優先度 */
    private String priority;

    /** 開始時分１（時） */
    private String startTime1Hour;

    /** 開始時分１（分） */
    private String startTime1Minute;

    /** 開始時分２（時） */
    private String startTime2Hour;

    /** 開始時分２（分） */
    private String startTime2Minute;

    /** ジョブID */
    private String jobId;

    /** ネットワークグループID */
    private String networkGroupId;

    /** 起動可能端末 */
    private String resourceId;

    /** 画面遷移種別 更新・登録・参照・削除 */
    private String editMode;

    /** 日別実績ネットワークスケジュールサービス */
    private DailyNetworkScheduleService dailyNetworkScheduleService;

    /** ネットワーク定義DTO */
    private NetworkDefineDto networkDefineDto;

    /** 検索結果 */
    private SearchResult searchResult;

    /** 有効日一覧 */
    private ArrayList<TdEffectiveDto> valDayList;

    /** システムQPR */
    private SelectItem[] sysQprItems;

    /** 検索条件 */
    private Condition cond;

    /** ユーザ情報 */
    private UserInfo userInfo;

    /** 月例モニタ開始日 */
    private String mainFormdateS;

    /** 事前ネットワークスケジュール一覧検索条件 日付 */
    private String ddn002MenuFormdate;

    /** 事前ネットワークスケジュール一覧検索条件 ネットワークID or グループID(前方一致) */
    private String ddn002MenuFormschNeworkId;

    /** メインメニュー画面→日別ネットワークスケジュール一覧画面 */
    private String mainFormnewFlag;

    /** 事前ネットワークスケジュール→日別ネットワークスケジュール一覧 */
    private String ddn002MenuFormschFlag;

    /** 事前ネットワークスケジュール→日別ネットワークスケジュール一覧 ネットワークグループID */
    private String ddn002MenuFormgroupidHID;

    /** 事前ネットワークスケジュール→日別ネットワークスケジュール一覧 ネットワークID */
    private String ddn001ListForm1schNetworkId;

    /** 事前ネットワークスケジュール→日別ネットワークスケジュール一覧 日付 */
    private String ddn001ListForm1schDate;

    /** 実行ユーザID */
    private String jobExecUserId;

    /** 検索FLG（再描画なしの場合も初期化するための対応） */
    private boolean hasSearch = false;

    /** 月例モニター開始スケジュールFLG */
    private boolean beforeMonthSchedule;

    /** 月例モニター開始スケジュール 検索条件 */
    private Condition condMonitor;

    /** 月例開始オプションFlgマスタ */
    private MonitorOptionFlagDto monitorOptionFlagDto;
    
    /** BaseUtilsサービス */
    private BaseUtils baseUtils;

    /** 月例モニター開始日スケジュールオプション */
    private static final int BEFORE_MONTH_SCH_START = FOUR;

    /** 待ち合わせ状態画面へ戻るときの自画面ソートキー */
    private String sortKey = "networkId";

    /** 待ち合わせ状態画面へ戻るときの自画面ソートタイプ */
    private int sortType = ZERO;

    /** ネットワークグループ一覧 */
    private ArrayList<NetGRPDDto> netGrpList;

    /** 一覧選択時のID */
    private String headerClicked;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** 日別ネットワーク定義のテーブルID */
    private String tableid = "ddn001";

    /** ユーザ表示列サービス */
    private UserColumnInfoService userColumnInfoService;

    /**
     * @return tableid
     */
    public String getTableid() {
        return tableid;
    }

    /**
     * @param tableid 設定する tableid
     */
    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    /**
     * Setter: Column Information Service.
     * 
     * @param userColumnInfoService Column Information Service
     */
    public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }

    /**
     * コンストラクタ。 <br>
     *
     */
    public DailyNetworkScheduleManager() {

        networkDefineDto = new NetworkDefineDto();
        cond = new Condition(ONE, PAGE_COUNT, new NetworkDefineDto(), new NetworkDefineDto());
        condMonitor = new Condition(ONE, ZERO, new MonitorOptionFlagDto(), new MonitorOptionFlagDto());
    }

    /**
     * 日別ネットワーク一覧参照処理。<br>
     *
     * @return 日別ネットワーク定義画面
     */
    public String referNetworkDefineList() {
        LogWriter.methodStart();

        String date1 = mainFormdateS;
        String date2 = dnwkSchDate;
        String date = ddn002MenuFormdate;
        String schNetworkId = ddn002MenuFormschNeworkId;

        // 事前ネットワークスケジュール一覧画面からの遷移の場合
        if (null != date && date.length() > 0) {
            String Count = Integer.toString(cond.getPageCount());
            cond.setPageCount(Integer.parseInt(Count));
            setDnwkSchDate(date);
        }
        if (null != date2 && date2.length() > 0) {
            setDnwkSchDate(date2);
        }
        // メインメニュー画面からの遷移の場合
        if (null != date1 && date1.length() > 0) {

            setDnwkSchDate(date1);
            setDnwkSchDate(date1);
        }

        // 上のテキストボックスを設定しRequestDTOを設定する
        // モニター：プルダウンから
        // 各種テキストボックス：全画面で入力された条件から
        NetworkDefineDto searchDto = createSearchNetworkDefineDto();
        if (!"".equals(nullHandler(this.agentName))) {
            setAgentName(agentName);
        }
        searchDto.setAgentName(agentName);
        if (hasSearch) {
            userInfo.getSearchHistoryDefineList().put("eachDayOfNetworkDefine", searchDto);
        } else {

            // 保存されている前回の入力値を復帰させる
            NetworkDefineDto tempNetworkdefineDto =
                    (NetworkDefineDto) userInfo.getSearchHistoryDefineList().get("eachDayOfNetworkDefine");
            if (tempNetworkdefineDto != null) {
                searchDto = tempNetworkdefineDto;
                searchDto.setAgentName(agentName);
            }
        }
        searchDto.setDnwkSchDate(this.dnwkSchDate);
        // 今後、条件復帰の際にPageCountが必要なので
        searchDto.setPageCount(cond.getPageCount());
        // 最終的に入力値のsearchDtoを保存する。
        userInfo.getSearchHistoryDefineList().put("eachDayOfNetworkDefine", searchDto);
        hasSearch = false;

        cond.setKeyDto(searchDto);
        if (0 == cond.getPage()) {
            cond.setPage(ONE);
        }

        try {
            // ユーザの表示列を取得する。
            tableid = "ddn001";
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));

            // 月例モニター開始日をチェックする。
            // 月例モニター ID → 月例モニター AGT_ID
            int agentNo = baseUtils.referAgentNo(agentName);
            MonitorOptionFlagDto key = (MonitorOptionFlagDto) condMonitor.getKeyDto();
            key.setAgentName(agentName);
            key.setAgentNo(agentNo);
            key.setMonitorID(monitorId);
            // 月例モニター開始日をチェックする。
            monitorOptionFlagDto = dailyNetworkScheduleService.referMonitorOptionFlag(userInfo, condMonitor);
            setBeforeMonthSchedule(monitorOptionFlagDto.selectOptionFlag(BEFORE_MONTH_SCH_START));

            // 一覧を取得する。
            searchResult = dailyNetworkScheduleService.referNetworkDefineList(userInfo, cond);
            if (null == searchResult || null == searchResult.getPageList() || searchResult.getPageList().isEmpty()) {
                searchResult = new SearchResult(0);
                FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L, 1L, null));
            }

        } catch (ServiceException e) {
            // 当該ユーザ、モニタの表示列設定がないとき
            if (e.getMessage().indexOf("") <= 0 && (e.getMessage().indexOf("10200001")) <= 0) {
                FacesUtils.addErrorMessage(e.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L, 1L, null));
            }

        }

        LogWriter.methodEnd();
        return NETWORK_DEFINE_LIST;
    }

    /**
     * 有効日参照処理。<br>
     *
     * @return 有効日参照画面
     */
    public String referValidationDayList() {
        LogWriter.methodStart();
        // リクエストDTOを作成する
        NetworkDefineDto requestDto = createNetworkDefineDto();
        requestDto.setAgentName(agentName);
        Condition cond = new Condition();
        cond.setKeyDto(requestDto);

        try {
            // 有効日一覧を取得する
            valDayList = dailyNetworkScheduleService.referValidationDayList(userInfo, requestDto, cond);
        } catch (ServiceException e) {
            // 有効日一覧の取得又は更新にてerrorが存在の場合
            FacesUtils.addErrorMessage(e.getMessage());
        }

        LogWriter.methodEnd();
        return VALIDATION_DAY_LIST;
    }

    /**
     * ネットワークグループ一覧読込処理。<br>
     *
     * @return ネットワークグループ一覧
     */
    public ArrayList<NetGRPDDto> readtNetworkGroupList() {
        LogWriter.methodStart();
        // リクエストDTOを作成する
        NetworkDefineDto searchDto = new NetworkDefineDto();
        searchDto.setAgentName(agentName);
        Condition cond = new Condition();
        cond.setKeyDto(searchDto);
        try {
            // ネットワークグループ一覧を取得する
            if ("".equals(nullHandler(this.agentName))) {
                netGrpList = new ArrayList<NetGRPDDto>();
            } else {
                netGrpList = dailyNetworkScheduleService.referNetworkGroupList(userInfo, cond);
            }

        } catch (ServiceException e) {
            // ネットワークグループ一覧の更新取得にてerrorが存在の場合
            FacesUtils.addErrorMessage(e.getMessage());
        }
        LogWriter.methodEnd();
        return netGrpList;
    }

    /**
     * ネットワーク詳細参照処理。<br>
     *
     * @return 日別ネットワーク詳細参照画面
     */
    public String referNetworkDefine() {
        LogWriter.methodStart();

        if (agentName == null || agentName.equals("")) {
            agentName = FacesUtils.getRequestParameter("agentName");
        }
        if (dnwkSchDate == null || dnwkSchDate.equals("")) {
            dnwkSchDate = FacesUtils.getRequestParameter("dnwkSchDate");
        }
        if (monitorId == null || monitorId.equals("")) {
            monitorId = FacesUtils.getRequestParameter("monitorId");
        }
        // リクエストDTOを作成する
        NetworkDefineDto requestDto = createNetworkDefineDto();
        requestDto.setAgentName(agentName);
        Condition cond = new Condition();
        cond.setKeyDto(requestDto);

        FacesUtils.setRequest("agentName", agentName);
        FacesUtils.setRequest("schDay", requestDto.getDnwkSchDate());
        try {
            // システムQPRを検索する
            readSysQprItems();
            // ユーザの表示列を取得する。
            tableid = "ddn005";
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));

            // ネットワーク定義詳細を取得する
            networkDefineDto = dailyNetworkScheduleService.referNetworkDefine(userInfo, requestDto, cond);
        } catch (ServiceException e1) {
            // 一覧の取得にてerrorが存在の場合
            ServiceException e = e1;
            if (e1.getMessage().indexOf("DataAccessResourceFailureException") > 0
                    || e1.getMessage().indexOf("SQLException") > 0) {
                String[] param = new String[0];
                e = new ServiceException(10100004L, 2L, param, 0L, null);
            }
            FacesUtils.addErrorMessage(e.getMessage());

            networkDefineDto = new NetworkDefineDto();

            NetworkScheduleDto netschDto = new NetworkScheduleDto();
            networkDefineDto.setNetworkId(requestDto.getNetworkId());

            DailyNetworkScheduleDto dnsDto = new DailyNetworkScheduleDto();
            networkDefineDto.setDainskDto(dnsDto);
            networkDefineDto.setNetschDto(netschDto);
            // 検索条件を保持する
            networkDefineDto.getDainskDto().setDnwkSchDate(requestDto.getDnwkSchDate());
            networkDefineDto.setEffectiveNumber1(requestDto.getEffectiveNumber1());
        }
        // 一覧の参照でエスクープ処理を追加する。
        networkDefineDto.getDainskDto().setDnUserField(
                StringUtils.toEscape(networkDefineDto.getDainskDto().getDnUserField()));
        // Before起動オプション.プラグイン起動フラグ＝1である場合
        if (networkDefineDto.getBeforePluginFlag()) {
            networkDefineDto.setBeforePluginParam(StringUtils.toEscape(networkDefineDto.getBeforePluginParam()));
        }
        // After起動オプション.プラグイン起動フラグ＝1
        if (networkDefineDto.getAfterPluginFlag()) {
            networkDefineDto.setAfterPluginParam(StringUtils.toEscape(networkDefineDto.getAfterPluginParam()));
        }

        LogWriter.methodEnd();
        return NETWORK_DEFINE_EDIT;
    }

    /**
     * 日別ネットワーク定義更新処理。<br>
     *
     * @return 日別ネットワーク定義更新画面
     */
    public String registNetworkDefine() {
        LogWriter.methodStart();

        // 待ち合わせソートキー設定
        sortKey = "jobNumber";
        sortType = ZERO;
        try {
            // システムQPRを検索する
            readSysQprItems();
            // Dtoを更新する
            ArrayList<DailyPreNetWorkDto> preNkList = new ArrayList<DailyPreNetWorkDto>();
            DailyPreNetWorkDto dnsDto = null;
            String[] arrInner = null;
            String[] arrOuter;
            int len = 0;
            int order = 0;
            FacesUtils.setRequest("agentName", agentName);
            FacesUtils.setRequest("schDay", networkDefineDto.getDainskDto().getDnwkSchDate());

            if (null != preNetworkArr && preNetworkArr.length() > 0) {
                arrOuter = preNetworkArr.split(SPLIT_SEMICON_STR);
                ++order;
                for (String inner : arrOuter) {
                    arrInner = inner.split(SPLIT_COMMA_STR);
                    len = arrInner.length;
                    if (len < FOUR) {
                        break;
                    }
                    dnsDto = new DailyPreNetWorkDto();
                    // ネットワークIDの設定
                    dnsDto.setDnnetworkid(arrInner[--len]);
                    // 出力待ちの設定
                    if (" ".equals(arrInner[--len])) {
                        byte[] dnwkAttr = new byte[ONE];
                        dnsDto.setDnpreFlag(dnwkAttr);

                    } else {
                        byte[] dnwkAttr = {1};
                        dnsDto.setDnpreFlag(dnwkAttr);
                    }
                    // ネットワークGR
                    dnsDto.setNetWorkComment(arrInner[--len]);
                    // 前提条件ネットワークIDの設定
                    dnsDto.setPrenetworkid(arrInner[--len]);
                    preNkList.add(dnsDto);
                }

            }
            networkDefineDto.getDainskDto().setDnPreNetCount(String.valueOf(preNkList.size()));
            networkDefineDto.getDainskDto().setDnpreNkList(preNkList);
            networkDefineDto.setAgentName(agentName);
            if (networkDefineDto.getDainskDto().getDnHoldCode() == null
                    || "".equals(networkDefineDto.getDainskDto().getDnHoldCode().trim())) {
                // 保留コード属性
                networkDefineDto.getDainskDto().setNetworkAttrH("0");
            } else {
                // 保留コード属性
                networkDefineDto.getDainskDto().setNetworkAttrH("1");
            }
            if (networkDefineDto.getDainskDto().getDnHoldCode() == null
                    || ONE != networkDefineDto.getDainskDto().getDnHoldCode().length()) {
                networkDefineDto.getDainskDto().setDnHoldCode(" ");
            }
            Condition cond = new Condition();
            cond.setKeyDto(networkDefineDto);
            // スケジュール日付をチェックする
            if (beforeMonthSchedule) {
                HolidayUtils.checkBeforeMonthStart(networkDefineDto.getDainskDto().getDnwkSchDate());
            } else {
                checkYesterday(networkDefineDto.getDainskDto().getDnwkSchDate());
            }
            NetworkDefineDto oldnetworkDefineDto = new NetworkDefineDto();
            NetworkDefineDto TmpnetworkDefineDto = (NetworkDefineDto) networkDefineDto.clone();

            oldnetworkDefineDto = dailyNetworkScheduleService.referNetworkDefine(userInfo, networkDefineDto, cond);
            ArrayList<String> TmpcolumnNameList = new ArrayList<String>();
            TmpcolumnNameList.add("DnHoldCode");
            TmpcolumnNameList.add("DnNetWorkClass");
            TmpcolumnNameList.add("DnExecid");
            TmpcolumnNameList.add("DnSysqpr");
            TmpcolumnNameList.add("DnUserField");
            TmpcolumnNameList.add("StartTimeInterval");
            TmpcolumnNameList.add("ResourceFlag");
            networkDefineDto.getDainskDto().setColumnNameList(TmpcolumnNameList);
            // サービスメソッドの呼び出し
            dailyNetworkScheduleService.registNetworkDefine(userInfo,
                    networkDefineDto,
                    oldnetworkDefineDto,
                    cond);
            networkDefineDto = TmpnetworkDefineDto;
            if (ONE == networkDefineDto.getDainskDto().getProcessModeFlag()) {
                FacesUtils.setRequest("RESULT_MESSAGE",
                        ErrorMessage.getMessage(10400022L, 1L, null));
            }
            if (ZERO == networkDefineDto.getDainskDto().getProcessModeFlag()) {
                FacesUtils.setRequest("RESULT_MESSAGE",
                        ErrorMessage.getMessage(10400021L, 1L, null));
            }
            networkDefineDto = dailyNetworkScheduleService.referNetworkDefine(userInfo, networkDefineDto, cond);
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            FacesUtils.setRequest("RESULT_MESSAGE", null);
        }
        // 一覧の参照でエスクープ処理を追加する。
        networkDefineDto.getDainskDto().setDnUserField(
                StringUtils.toEscape(networkDefineDto.getDainskDto().getDnUserField()));
        // Before起動オプション.プラグイン起動フラグ＝1である場合
        if (networkDefineDto.getBeforePluginFlag()) {
            networkDefineDto.setBeforePluginParam(StringUtils.toEscape(networkDefineDto.getBeforePluginParam()));

        }
        // After起動オプション.プラグイン起動フラグ＝1
        if (networkDefineDto.getAfterPluginFlag()) {
            networkDefineDto.setAfterPluginParam(StringUtils.toEscape(networkDefineDto.getAfterPluginParam()));
        }

        LogWriter.methodEnd();
        return NETWORK_DEFINE_UPDATE;
    }

    /**
     * @param date 対象日
     * @return 対象日
     * @throws ServiceException サービス例外
     */
    private int checkYesterday(String date) throws ServiceException {

        // 当日の1日前の日付を取得
        int yesterday = HolidayUtils.addDay(Integer.parseInt(getToday()), -ONE);
        int numDate = Integer.parseInt(date);
        if (numDate < yesterday) {
            String[] para = new String[0];
            ServiceException se = new ServiceException(56L, 1L, para, 0L, null);
            throw se;
        }

        return numDate;
    }

    /**
     * 当日のシステム日付を取得<br>
     *
     * @return 今日
     */
    private String getToday() {
        // 1桁のときは２桁表示にする
        String MONTH_PATTERN = "00";
        DecimalFormat format = new DecimalFormat(MONTH_PATTERN);
        Calendar nowCal = Calendar.getInstance();
        String today =
                new StringBuilder(String.valueOf(String.valueOf(nowCal.get(Calendar.YEAR)))).append(
                        format.format(nowCal.get(Calendar.MONTH) + 1)).append(
                        format.format(nowCal.get(Calendar.DATE))).toString();
        return today;
    }

    /**
     * 対象年月更新処理。<br>
     *
     * @return Main画面を表示
     */
    public String refreshAll() {
        LogWriter.methodStart();

        String date1 = mainFormdateS;
        String date2 = dnwkSchDate;
        String date = ddn002MenuFormdate;

        // 事前ネットワークスケジュール一覧画面からの遷移の場合
        if (null != date && date.length() > 0) {
            String Count = Integer.toString(cond.getPageCount());
            cond.setPageCount(Integer.parseInt(Count));
            setDnwkSchDate(date);
        }
        if (null != date2 && date2.length() > 0) {
            setDnwkSchDate(date2);
        }
        // メインメニュー画面からの遷移の場合
        if (null != date1 && date1.length() > 0) {

            setDnwkSchDate(date1);
            setDnwkSchDate(date1);
        }
        setMonitorId(nullHandler(this.monitorId));
        setAgentName(nullHandler(this.agentName));
        // グループIDを取得
        readtNetworkGroupList();

        try {
            // 一覧は詳細画面(ddn005)の表示列でなく一覧(ddn001)の表示列で表示する
            tableid = "ddn001";
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));
            readSysQprItems();
        } catch (ServiceException ex) {
            FacesUtils.addErrorMessage(ex.getMessage());
        }

        NetworkDefineDto tempNetworkdefineDto =
                (NetworkDefineDto) userInfo.getSearchHistoryDefineList().get("eachDayOfNetworkDefine");

        // 保存されている前回の入力値を復帰させる
        if (tempNetworkdefineDto != null) {
            networkId = tempNetworkdefineDto.getNetworkId();
            holdCode = tempNetworkdefineDto.getHoldCode();
            systemQualifier = tempNetworkdefineDto.getSystemQualifier();
            priority = tempNetworkdefineDto.getPriority();
            klass = tempNetworkdefineDto.getKlass();
            jobId = tempNetworkdefineDto.getJobId();
            resourceId = tempNetworkdefineDto.getResourceId();
            networkGroupId = tempNetworkdefineDto.getGroupId();
            startTime1Hour = tempNetworkdefineDto.getStartTime1Hour();
            startTime1Minute = tempNetworkdefineDto.getStartTime1Minute();
            startTime2Hour = tempNetworkdefineDto.getStartTime2Hour();
            startTime2Minute = tempNetworkdefineDto.getStartTime2Minute();
            mainFormdateS = tempNetworkdefineDto.getDnwkSchDate();
            ddn002MenuFormgroupidHID = tempNetworkdefineDto.getGroupIdHid();

        }
        LogWriter.methodEnd();
        return "menu";

    }

    /**
     * 対象年月更新処理。<br>
     *
     * @return Main画面を表示
     */
    public String refreshMain() {
        LogWriter.methodStart();

        FacesUtils.setRequest("agentName", agentName);
        FacesUtils.setRequest("schDay", networkDefineDto.getDainskDto().getDnwkSchDate());

        // 検索条件DTOの作成
        NetworkDefineDto requestDto = createNetworkDefineDto1();
        requestDto.setAgentName(agentName);
        Condition cond = new Condition();
        cond.setKeyDto(requestDto);
        ArrayList<SortField> sortKeyList = cond.getSortKeyList();
        sortKeyList.clear();
        SortField agentSort = new SortField(sortKey, sortType);
        sortKeyList.add(agentSort);
        try {
            // システムQPRを検索する
            readSysQprItems();

            // ネットワーク定義詳細を取得する
            networkDefineDto = dailyNetworkScheduleService.referNetworkDefine(userInfo, requestDto, cond);
            // ユーザの表示列を取得する。
            tableid = "ddn005";
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));
        } catch (ServiceException e1) {

            // 一覧の取得にてerrorが存在の場合
            ServiceException e = e1;
            if (e1.getMessage().indexOf("DataAccessResourceFailureException") > 0
                    || e1.getMessage().indexOf("SQLException") > 0) {
                String[] param = new String[0];
                e = new ServiceException(10100004L, 2L, param, 0L, null);
            }

            FacesUtils.addErrorMessage(e.getMessage());

            networkDefineDto = new NetworkDefineDto();
            NetworkScheduleDto netschDto = new NetworkScheduleDto();
            networkDefineDto.setNetworkId(requestDto.getNetworkId());
            DailyNetworkScheduleDto dnsDto = new DailyNetworkScheduleDto();
            networkDefineDto.setDainskDto(dnsDto);
            networkDefineDto.setNetschDto(netschDto);

            // 検索条件を保持する
            networkDefineDto.getDainskDto().setDnwkSchDate(requestDto.getDnwkSchDate());
            networkDefineDto.setEffectiveNumber1(requestDto.getEffectiveNumber1());

        }
        // 一覧の参照でエスクープ処理を追加する。
        networkDefineDto.getDainskDto().setDnUserField(
                StringUtils.toEscape(networkDefineDto.getDainskDto().getDnUserField()));
        // Before起動オプション.プラグイン起動フラグ＝1である場合
        if (networkDefineDto.getBeforePluginFlag()) {
            networkDefineDto.setBeforePluginParam(StringUtils.toEscape(networkDefineDto.getBeforePluginParam()));

        }
        // After起動オプション.プラグイン起動フラグ＝1
        if (networkDefineDto.getAfterPluginFlag()) {
            networkDefineDto.setAfterPluginParam(StringUtils.toEscape(networkDefineDto.getAfterPluginParam()));
        }

        LogWriter.methodEnd();
        return "main";
    }

    /**
     * NetworkDefineDto作成処理(検索ボタン)。<br>
     *
     * @return NetworkDefineDto
     */
    private NetworkDefineDto createSearchNetworkDefineDto() {
        NetworkDefineDto searchDto = new NetworkDefineDto();

        // 検索フラグ
        String searchFlg = FacesUtils.getRequestParameter("SEARCH_FLG");
        if (null != searchFlg) {
            this.setEditMode(searchFlg);
        } else {

            searchFlg = editMode;
        }
        ArrayList<SortField> sortKeyList = cond.getSortKeyList();
        sortKeyList.clear();
        SortField agentSort = new SortField(sortKey, sortType);
        sortKeyList.add(agentSort);
        String newFlag = nullHandler(this.mainFormnewFlag);
        String newFlag1 = nullHandler(this.ddn002MenuFormschFlag);
        // 保存されている前回の入力値を取得する
        NetworkDefineDto tempNetworkdefineDto =
                (NetworkDefineDto) userInfo.getSearchHistoryDefineList().get("eachDayOfNetworkDefine");
        if (null != tempNetworkdefineDto) {
            searchDto.setSearchFlg(tempNetworkdefineDto.getSearchFlg());
        }
        if ("0".equals(newFlag)) {
            if (tempNetworkdefineDto != null) {
                cond.setPageCount(tempNetworkdefineDto.getPageCount());
            } else {
                cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
            }
        }
        // 事前一覧からの遷移の場合
        if ("123".equals(newFlag1)) {
            if (tempNetworkdefineDto != null) {
                cond.setPageCount(tempNetworkdefineDto.getPageCount());
            } else {
                cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
            }
        }
        String effectDate = this.dnwkSchDate;
        searchDto.setDnwkSchDate(effectDate);

        if (!"search_byGroup".equals(searchFlg) && !"search_byDate".equals(searchFlg)) {
            // **************検索条件：各種リスト検索**********************
            // **************検索条件：各種リスト検索**********************

            // 保存されている前回の入力値を復帰させる
            if (tempNetworkdefineDto != null) {
                searchDto = tempNetworkdefineDto;
            } else {
                // 初回はnullなので、初期値を設定する
                searchDto.setGroupId("");
                searchDto.setGroupIdHid("");
            }

            // **************入力されたテキストの保存**********************
            // **************入力されたテキストの保存**********************
            // グループID
            searchDto.setGroupId(nullHandler(this.networkGroupId));
            // ネットワークID
            searchDto.setNetworkId(nullHandler(this.networkId));
            // 保留コード
            searchDto.setHoldCode(nullHandler(this.holdCode));
            searchDto.setSystemQualifier(nullHandler(this.systemQualifier).replace("\\", "\\\\"));

            // クラス
            if ("0".equals(nullHandler(this.klass))) {
                searchDto.setKlass("");
            } else {
                searchDto.setKlass(nullHandler(this.klass));
            }
            // 開始時分
            if (2 <= nullHandler(this.startTime1Hour).length() && 2 <= nullHandler(this.startTime1Minute).length()) {
                searchDto.setStartTime1Hour(this.startTime1Hour);
                searchDto.setStartTime1Minute(this.startTime1Minute);
            }
            if (null == this.startTime1Hour) {
                searchDto.setStartTime1Hour("00");
                searchDto.setStartTime1Minute("00");
                searchDto.setStartTime2Hour("00");
                searchDto.setStartTime2Minute("00");
            }
            if (2 <= nullHandler(this.startTime2Hour).length() && 2 <= nullHandler(this.startTime2Minute).length()) {
                searchDto.setStartTime2Hour(this.startTime2Hour);
                searchDto.setStartTime2Minute(this.startTime2Minute);
            }
            if ("00".equals(nullHandler(this.startTime1Hour)) && "00".equals(nullHandler(this.startTime1Minute))) {
                searchDto.setStartTime1Hour("00");
                searchDto.setStartTime1Minute("00");
            }
            if ("00".equals(nullHandler(this.startTime2Hour)) && "00".equals(nullHandler(this.startTime2Minute))) {
                searchDto.setStartTime2Hour("00");
                searchDto.setStartTime2Minute("00");
            }
            // 優先度
            searchDto.setPriority(nullHandler(this.priority));
            // ジョブID
            searchDto.setJobId(nullHandler(this.jobId));

            // 起動可能端末
            searchDto.setResourceId(nullHandler(this.resourceId));
            // 実行ユーザID
            searchDto.setJobExecUserId(nullHandler(jobExecUserId));
        } else if ("search_byDate".equals(searchFlg)) {
            // **************検索条件：グループとネットワーク日付の検索**********************
            // **************検索条件：グループとネットワーク日付の検索**********************
            String netGrpId = ddn002MenuFormgroupidHID;
            setNetworkGroupId(nullHandler(netGrpId));
            // クラス
            searchDto.setKlass("");
            searchDto.setNetworkId(nullHandler(this.networkId));
            // 保留コード
            searchDto.setHoldCode("");
            // 事前一覧からの遷移の場合
            if (nullHandler(this.ddn002MenuFormschFlag).length() < ONE) {
                searchDto.setNetworkId("");
            }
            searchDto.setSystemQualifier(""); // システムQ/Pr
            searchDto.setStartTime1Hour("00"); // 開始時分
            searchDto.setStartTime1Minute("00");
            searchDto.setStartTime2Hour("00");
            searchDto.setStartTime2Minute("00");
            searchDto.setPriority(""); // 優先度
            searchDto.setJobId(""); // ジョブID
            searchDto.setResourceId(""); // 起動可能端末
            searchDto.setJobExecUserId("");
            if ("null".equals(netGrpId)) {
                setNetworkGroupId("null");

                // ネットワークグループ
                searchDto.setGroupId(null);
                searchDto.setGroupIdHid(null);
            } else {
                searchDto.setGroupId(nullHandler(this.getNetworkGroupId()));
                searchDto.setGroupIdHid(nullHandler(netGrpId));
            }
        } else {
            // **************検索条件：ネットワークグループの検索**********************
            // **************検索条件：ネットワークグループの検索**********************

            // 保存されている前回の入力値を復帰させる
            if (tempNetworkdefineDto != null) {
                searchDto = tempNetworkdefineDto;
            } else {
                // 初回はnullなので、初期値を設定する
                // クラス
                searchDto.setKlass("");
                searchDto.setNetworkId("");
                // 保留コード
                searchDto.setHoldCode("");
                searchDto.setSystemQualifier(""); // システムQ/Pr
                searchDto.setStartTime1Hour("00"); // 開始時分
                searchDto.setStartTime1Minute("00");
                searchDto.setStartTime2Hour("00");
                searchDto.setStartTime2Minute("00");
                searchDto.setPriority(""); // 優先度
                searchDto.setJobId(""); // ジョブID
                searchDto.setResourceId(""); // 起動可能端末
                searchDto.setJobExecUserId("");
            }
            searchDto.setSearchFlg(SEARCH_BYGOURP); // 一覧グループ検索

            // リクエストからグループIDを取得する
            String netGrpId = FacesUtils.getRequestParameter("networkGroupId");
            if (netGrpId == null) {
                netGrpId = nullHandler(this.networkGroupId);
            }
            if ("null".equals(netGrpId)) {
                setNetworkGroupId("null");
                searchDto.setGroupIdHid(null);

            } else {
                setNetworkGroupId(nullHandler(netGrpId));
                searchDto.setGroupIdHid(nullHandler(netGrpId));
            }

            // 最終的に入力値のsearchDtoを保存する。
            userInfo.getSearchHistoryDefineList().put("eachDayOfNetworkDefine", searchDto);

        }
        return searchDto;
    }

    /**
     * 日別ネットワーク定義更新の文字をNULL排除する関数 <br>
     *
     * @param data 入力されたテキストの設置
     * @return String 直しされたテキスト
     */
    private String nullHandler(String data) {
        if (data != null && data.trim().length() > 0) {
            return data.trim();
        }
        return "";
    }

    /**
     * NetworkDefineDto作成処理。（有効日一覧又は日別ネットワーク定義更新押す時の生成）<br>
     *
     * @return NetworkDefineDto
     */
    private NetworkDefineDto createNetworkDefineDto() {
        NetworkDefineDto requestDto = new NetworkDefineDto();

        // リクエストパラメータの取得
        String networkId = FacesUtils.getRequestParameter("netWorkId");
        String effectNumber = FacesUtils.getRequestParameter("effectNumber");
        String effectDate = FacesUtils.getRequestParameter("effectDate");
        String systemQualifier = FacesUtils.getRequestParameter("systemQualifier");
        // 事前ネットワークスケジュール一覧画面から遷移時はテキストボックスから読み込む
        if (!"".equals(nullHandler(ddn001ListForm1schNetworkId))) {
            networkId = ddn001ListForm1schNetworkId;
            effectDate = ddn001ListForm1schDate;
        }
        if (networkId != null && networkId.length() > 0) {
            requestDto.setNetworkId(networkId);
        }
        if (effectNumber != null && effectNumber.length() > 0) {
            requestDto.setEffectiveNumber1(effectNumber);
        }
        if (dnwkSchDate != null && dnwkSchDate.length() > 0) {
            requestDto.setDnwkSchDate(dnwkSchDate);
        }
        if (effectDate != null && effectDate.length() > 0) {
            requestDto.setEffectDate(effectDate);
        }
        if (systemQualifier != null && systemQualifier.length() > 0) {
            requestDto.setSystemQualifier(systemQualifier);
        }
        return requestDto;
    }

    /**
     * NetworkDefineDto作成処理。（詳細画面、更新画面からの遷移）<br>
     *
     * @return NetworkDefineDto
     */
    private NetworkDefineDto createNetworkDefineDto1() {
        NetworkDefineDto requestDto = new NetworkDefineDto();

        // 現在の定義DTOから取得
        String networkId = networkDefineDto.getNetworkId();
        String effectNumber = networkDefineDto.getEffectiveNumber1();
        String effectDate = networkDefineDto.getEffectDate();
        String dnDate = networkDefineDto.getDainskDto().getDnwkSchDate();

        if (networkId != null && networkId.length() > 0) {
            requestDto.setNetworkId(networkId);
        }
        if (effectNumber != null && effectNumber.length() > 0) {
            requestDto.setEffectiveNumber1(effectNumber);
        }
        if (dnDate != null && dnDate.length() > 0) {
            requestDto.setDnwkSchDate(dnDate);
        }
        if (effectDate != null && effectDate.length() > 0) {
            requestDto.setEffectDate(effectDate);
        }

        return requestDto;
    }

    /**
     * @return searchResult
     */
    public SearchResult getSearchResult() {
        if (null == searchResult) {
            searchResult = new SearchResult(0);
        }
        return searchResult;
    }

    /**
     * @param searchResult 設定する searchResult
     */
    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * Getter: 検索条件。
     * 
     * @return 検索条件
     */
    public Condition getCond() {
        return cond;
    }

    /**
     * Setter: 検索条件。
     * 
     * @param cond セットする 検索条件
     */
    public void setCond(Condition cond) {
        this.cond = cond;
    }

    /**
     * システムQPR一覧を取得処理。<br>
     *
     * @return システムQPR一覧SelectItems形式
     * @throws ServiceException エラー発生時
     */
    private SelectItem[] readSysQprItems() throws ServiceException {
        try {
            networkDefineDto.setMonitorId(this.monitorId);

            // エージェンマスタ名ねがNULと判定
            if (!"".equals(nullHandler(this.agentName))) {
                networkDefineDto.setAgentName(agentName);
                Condition cond = new Condition();
                cond.setKeyDto(networkDefineDto);

                // システムQ/Pr一覧を取得する
                ArrayList<SysQprDto> sysQprList =
                        dailyNetworkScheduleService.referSysQprList(userInfo, networkDefineDto, cond);
                sysQprItems = new SelectItem[sysQprList.size() + 1];
                SelectItem si = null;
                int order = 0;

                // システムQ/Pr未選択用
                si = new SelectItem();
                si.setLabel("");
                si.setValue("");
                sysQprItems[order++] = si;

                for (SysQprDto sysQpr : sysQprList) {
                    si = new SelectItem();
                    si.setLabel(sysQpr.getSysQPr());
                    si.setValue(sysQpr.getSysQPr());
                    sysQprItems[order++] = si;

                }
            } else {
                sysQprItems = new SelectItem[ZERO];
            }

        } catch (ServiceException e) {

            sysQprItems = new SelectItem[ZERO];
            String[] param = new String[0];
            throw new ServiceException(10100004L, 2L, param, 0L, null);
        }

        return sysQprItems;

    }

    /**
     * @return editMode
     */
    public String getEditMode() {
        return editMode;
    }

    /**
     * @param editMode 設定する editMode
     */
    public void setEditMode(String editMode) {
        this.editMode = editMode;
    }

    /**
     * @return networkId を取得します。
     */
    public String getNetworkId() {
        return networkId;
    }

    /**
     * @param networkId 設定する networkId
     */
    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    /**
     * @return holdCode を取得します。
     */
    public String getHoldCode() {
        return holdCode;
    }

    /**
     * @param holdCode 設定する holdCode
     */
    public void setHoldCode(String holdCode) {
        this.holdCode = holdCode;
    }

    /**
     * @return dnwkSchDate を取得します。
     */
    public String getDnwkSchDate() {
        return dnwkSchDate;
    }

    /**
     * @param dnwkSchDate 設定する dnwkSchDate
     */
    public void setDnwkSchDate(String dnwkSchDate) {
        this.dnwkSchDate = dnwkSchDate;
    }

    /**
     * @return systemQualifier を取得します。
     */
    public String getSystemQualifier() {
        return systemQualifier;
    }

    /**
     * @param systemQualifier 設定する systemQualifier
     */
    public void setSystemQualifier(String systemQualifier) {
        this.systemQualifier = systemQualifier;
    }

    /**
     * @return klass を取得します。
     */
    public String getKlass() {
        return klass;
    }

    /**
     * @param klass 設定する klass
     */
    public void setKlass(String klass) {
        this.klass = klass;
    }

    /**
     * @return priority を取得します。
     */
    public String getPriority() {
        return priority;
    }

    /**
     * @param priority 設定する priority
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * @return jobId を取得します。
     */
    public String getJobId() {
        return jobId;
    }

    /**
     * @param jobId 設定する jobId
     */
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * @return networkGroupId を取得します。
     */
    public String getNetworkGroupId() {
        return networkGroupId;
    }

    /**
     * @param networkGroupId 設定する networkGroupId
     */
    public void setNetworkGroupId(String networkGroupId) {
        this.networkGroupId = networkGroupId;
    }

    /**
     * @return resourceId を取得します。
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * @param resourceId 設定する resourceId
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * @return dailyNetworkScheduleService を取得します。
     */
    public DailyNetworkScheduleService getDailyNetworkScheduleService() {
        return dailyNetworkScheduleService;
    }

    /**
     * @param dailyNetworkScheduleService 設定する dailyNetworkScheduleService
     */
    public void setDailyNetworkScheduleService(DailyNetworkScheduleService dailyNetworkScheduleService) {
        this.dailyNetworkScheduleService = dailyNetworkScheduleService;
    }

    /**
     * @return startTime1Hour を取得します。
     */
    public String getStartTime1Hour() {
        return startTime1Hour;
    }

    /**
     * @param startTime1Hour 設定する startTime1Hour
     */
    public void setStartTime1Hour(String startTime1Hour) {
        this.startTime1Hour = startTime1Hour;
    }

    /**
     * @return startTime1Minute を取得します。
     */
    public String getStartTime1Minute() {
        return startTime1Minute;
    }

    /**
     * @param startTime1Minute 設定する startTime1Minute
     */
    public void setStartTime1Minute(String startTime1Minute) {
        this.startTime1Minute = startTime1Minute;
    }

    /**
     * @return valDayList を取得します。
     */
    public ArrayList<TdEffectiveDto> getValDayList() {
        return valDayList;
    }

    /**
     * @param valDayList 設定する valDayList
     */
    public void setValDayList(ArrayList<TdEffectiveDto> valDayList) {
        this.valDayList = valDayList;
    }

    /**
     * @return networkDefineDto を取得します。
     */
    public NetworkDefineDto getNetworkDefineDto() {
        return networkDefineDto;
    }

    /**
     * @param networkDefineDto 設定する networkDefineDto
     */
    public void setNetworkDefineDto(NetworkDefineDto networkDefineDto) {
        this.networkDefineDto = networkDefineDto;
    }

    /**
     * @return preNetworkArr を取得します。
     */
    public String getPreNetworkArr() {
        return preNetworkArr;
    }

    /**
     * @param preNetworkArr 設定する preNetworkArr
     */
    public void setPreNetworkArr(String preNetworkArr) {
        this.preNetworkArr = preNetworkArr;
    }

    /**
     * @return startTime2Minute を取得します。
     */
    public String getStartTime2Minute() {
        return startTime2Minute;
    }

    /**
     * @param startTime2Minute 設定する startTime2Minute
     */
    public void setStartTime2Minute(String startTime2Minute) {
        this.startTime2Minute = startTime2Minute;
    }

    /**
     * @return startTime2Hour を取得します。
     */
    public String getStartTime2Hour() {
        return startTime2Hour;
    }

    /**
     * @param startTime2Hour 設定する startTime2Hour
     */
    public void setStartTime2Hour(String startTime2Hour) {
        this.startTime2Hour = startTime2Hour;
    }

    /**
     * @return sortKey
     */
    public String getSortKey() {
        return sortKey;
    }

    /**
     * @param sortKey 設定する sortKey
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * @return sortType
     */
    public int getSortType() {
        return sortType;
    }

    /**
     * @param sortType 設定する sortType
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * @return headerClicked
     */
    public String getHeaderClicked() {
        return headerClicked;
    }

    /**
     * @param headerClicked 設定する headerClicked
     */
    public void setHeaderClicked(String headerClicked) {
        this.headerClicked = headerClicked;
    }

    /**
     * Setter: System Qualifier Items.
     * 
     * @param sysQprItems セットする System Qualifier Items
     */
    public void setSysQprItems(SelectItem[] sysQprItems) {
        this.sysQprItems = sysQprItems;
    }

    /**
     * Getter: System Qualifier Items.
     * 
     * @return System Qualifier Items
     */
    public SelectItem[] getSysQprItems() {
        if (null == sysQprItems) {
            sysQprItems = new SelectItem[ZERO];
        }
        return sysQprItems;
    }

    /**
     * @return netGrpList
     */
    public ArrayList<NetGRPDDto> getNetGrpList() {
        if (null == netGrpList) {
            netGrpList = new ArrayList<NetGRPDDto>();
        }
        return netGrpList;
    }

    /**
     * @param netGrpList セットする netGrpList
     */
    public void setNetGrpList(ArrayList<NetGRPDDto> netGrpList) {
        this.netGrpList = netGrpList;
    }

    /**
     * @return mainFormdateS
     */
    public String getMainFormdateS() {
        return mainFormdateS;
    }

    /**
     * @param mainFormdateS セットする mainFormdateS
     */
    public void setMainFormdateS(String mainFormdateS) {
        this.mainFormdateS = mainFormdateS;
    }

    /**
     * @return ddn002MenuFormdate を取得します。
     */
    public String getDdn002MenuFormdate() {
        return ddn002MenuFormdate;
    }

    /**
     * @param ddn002MenuFormdate 設定する ddn002MenuFormdate
     */
    public void setDdn002MenuFormdate(String ddn002MenuFormdate) {
        this.ddn002MenuFormdate = ddn002MenuFormdate;
    }

    /**
     * @return ddn002MenuFormschNeworkId を取得します。
     */
    public String getDdn002MenuFormschNeworkId() {
        return ddn002MenuFormschNeworkId;
    }

    /**
     * @param ddn002MenuFormschNeworkId 設定する ddn002MenuFormschNeworkId
     */
    public void setDdn002MenuFormschNeworkId(String ddn002MenuFormschNeworkId) {
        this.ddn002MenuFormschNeworkId = ddn002MenuFormschNeworkId;
    }

    /**
     * @return mainFormnewFlag を取得します。
     */
    public String getMainFormnewFlag() {
        return mainFormnewFlag;
    }

    /**
     * @param mainFormnewFlag 設定する mainFormnewFlag
     */
    public void setMainFormnewFlag(String mainFormnewFlag) {
        this.mainFormnewFlag = mainFormnewFlag;
    }

    /**
     * @return ddn002MenuFormschFlag を取得します。
     */
    public String getDdn002MenuFormschFlag() {
        return ddn002MenuFormschFlag;
    }

    /**
     * @param ddn002MenuFormschFlag 設定する ddn002MenuFormschFlag
     */
    public void setDdn002MenuFormschFlag(String ddn002MenuFormschFlag) {
        this.ddn002MenuFormschFlag = ddn002MenuFormschFlag;
    }

    /**
     * @return ddn002MenuFormgroupidHID を取得します。
     */
    public String getDdn002MenuFormgroupidHID() {
        return ddn002MenuFormgroupidHID;
    }

    /**
     * @param ddn002MenuFormgroupidHID 設定する ddn002MenuFormgroupidHID
     */
    public void setDdn002MenuFormgroupidHID(String ddn002MenuFormgroupidHID) {
        this.ddn002MenuFormgroupidHID = ddn002MenuFormgroupidHID;
    }

    /**
     * @return ddn001ListForm1schNetworkId を取得します。
     */
    public String getDdn001ListForm1schNetworkId() {
        return ddn001ListForm1schNetworkId;
    }

    /**
     * @param ddn001ListForm1schNetworkId 設定する ddn001ListForm1schNetworkId
     */
    public void setDdn001ListForm1schNetworkId(String ddn001ListForm1schNetworkId) {
        this.ddn001ListForm1schNetworkId = ddn001ListForm1schNetworkId;
    }

    /**
     * @return ddn001ListForm1schDate を取得します。
     */
    public String getDdn001ListForm1schDate() {
        return ddn001ListForm1schDate;
    }

    /**
     * @param ddn001ListForm1schDate 設定する ddn001ListForm1schDate
     */
    public void setDdn001ListForm1schDate(String ddn001ListForm1schDate) {
        this.ddn001ListForm1schDate = ddn001ListForm1schDate;
    }

    /**
     * @return jobExecUserId
     */
    public String getJobExecUserId() {
        return jobExecUserId;
    }

    /**
     * @param jobExecUserId セットする jobExecUserId
     */
    public void setJobExecUserId(String jobExecUserId) {
        this.jobExecUserId = jobExecUserId;
    }

    /**
     * @return hasSearch
     */
    public boolean isHasSearch() {
        return hasSearch;
    }

    /**
     * @param hasSearch セットする hasSearch
     */
    public void setHasSearch(boolean hasSearch) {
        this.hasSearch = hasSearch;
    }

    /**
     * @return beforeMonthSchedule
     */
    public boolean isBeforeMonthSchedule() {
        return beforeMonthSchedule;
    }

    /**
     * @param beforeMonthSchedule セットする beforeMonthSchedule
     */
    public void setBeforeMonthSchedule(boolean beforeMonthSchedule) {
        this.beforeMonthSchedule = beforeMonthSchedule;
    }

    /**
     * @return baseUtils
     */
    public BaseUtils getBaseUtils() {
        return this.baseUtils;
    }

    /**
     * @param baseUtils セットする baseUtils
     */
    public void setBaseUtils(BaseUtils baseUtils) {
        this.baseUtils = baseUtils;
    }
}
