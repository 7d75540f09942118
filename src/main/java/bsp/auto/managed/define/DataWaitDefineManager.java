/*
 * Backs the data-wait definition search, edit and delete screens. Each action method returns one
 * of three screen names and works on shared state: the form DTO in dataWaitDefineExpDto, the
 * paging Condition in cond, the last search keys in searchDto and the pre-edit snapshot in
 * coneDto. initMain fills the dropdowns, searchInfo runs a paged query, and referByDataWaitId
 * loads one definition, or a blank one in create mode, and snapshots it. updateAndRegist inserts
 * or updates from the form and then re-searches and reloads. Both delete and updateAndRegist take
 * the old record from the current result page through getOldDto, so the row must be on the page
 * last searched.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.DataWaitDefineService;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * データ待ち定義Managerクラスです。
 */
public class DataWaitDefineManager  extends AbstractManager {

    /**
     * データ待ち定義編集画面名です。
     */
    private static final String EDIT = "DataEdit";

    /**
     * データ待ち定義画面名です。
     */
    private static final String RESULT = "DataResult";

    /**
     * データ待ち定義検索画面名です。
     */
    private static final String SEARCH = "DataSearch";

    /**
     * ジョブ終了時です。
     */
    private static final String JOB_END = "J";

    /**
     * 部品利用時です。
     */
    private static final String API_USE = "A";

    /**
     * メッセージ出力時です。
     */
    private static final String MSG_OUTPUT = "M";

    /**
     * ファイル生成時です。
     */
    private static final String FILE_CREATE = "F";

    /**
     * 登録処理時です。
     */
    private static final String INSRET_COMMAND = "F";

    /**
     * 空文字です。
     */
    private static final String BLANK_SPACE = "";

    /**
     * ソートキーです。
     */
    private static final String DEFAULT_SORTKEY = "dsfdsId";

    /**
     * データ待ち定義DTOです。
     */
    private DataWaitDefineExpDto dataWaitDefineExpDto;

    /**
     * データ待ち定義サービス
     */
    private DataWaitDefineService dataWaitDefineService;

    /**
     * 検索画面表示情報
     */
    private SearchResult searchResult = new SearchResult(0);

    /**
     * データ待ち定義データ項目プルダウンです。
     */
    private java.util.List<SelectItem> selectInfo = null;

    /**
     * データ待ち定義処理項目プルダウンです。
     */
    private List<SelectItem> selectActionInfo = new ArrayList<SelectItem>();

    /**
     * 検索詳細条件
     */
    private Condition cond = null;

    /**
     * ユーザ情報です。
     */
    private UserInfo userInfo;

    /**
     * 1ページの表示件数です。
     */
    private static int PAGE_COUNT = 10;

    /**
     * 編集前のデータ待ち定義情報のクローンです。
     */
    private DataWaitDefineDto coneDto;

    /**
     * ソート事項項目名です。
     */
    private String headerClicked;

    /**
     * 前回ソート事項のDTOよう。
     */
    private DataWaitDefineDto searchDto;

    /**
     * Resolves agentName to the agent number that ends each work name built here ("$?" + id + "$"
     * + number); it is set through setBaseUtils and must be set before updateAndRegist or delete
     * run.
     */
    private BaseUtils baseUtils;
    /**
     * Windows用のdsfo実行ファイル名です。
     */
    private static final String ACTION_NAME_LAST_WINDOWS = "dsfo.exe";
    /**
     * Linux用のdsfo実行ファイル名です。
     */
    private static final String ACTION_NAME_LAST_LINUX = "dsfo";
    
    /**
     * データ待ちIDです。
     */
    private String dsfdsId;

    /**
     * Only the exact value "create" changes behaviour: referByDataWaitId then opens a blank entry
     * form instead of loading dsfdsId; this class never resets it.
     */
    private String createFlg;

    /**
     * 検索時に置き換えるエラーコードです。
     */
    private static final long ERRORCODE = 10200001L;

    /**
     * ユーザカラム情報サービスです。
     */
    private UserColumnInfoService userColumnInfoService;

    /**
     * テーブルIDです。
     */
    private String tableId;

    /**
     * ddt001テーブルIDです。
     */
    private static final String DDT001_TABLEID = "ddt001";

    /**
     * コンストラクタ
     */
    public DataWaitDefineManager() {
        cond = null;
        // Starts with an empty form DTO whose sort type is "0", and the Condition is keyed on that
        // same DTO object, so edits to the form DTO are seen by the condition until searchInfo
        // swaps in searchDto.
        dataWaitDefineExpDto = new DataWaitDefineExpDto();
        DataWaitDefineDto dto = new DataWaitDefineDto();
        dto.setSortType("0");
        dataWaitDefineExpDto.setDataWaitDefineDto(dto);
        // agentName is not declared in this class, so its value here comes from AbstractManager at
        // construction time.
        dataWaitDefineExpDto.getDataWaitDefineDto().setAgentName(agentName);
        cond = new Condition(1, PAGE_COUNT, null,
                dataWaitDefineExpDto.getDataWaitDefineDto());
        // searchInfo falls back to this column when the form gives no selected column, so the
        // default order is by dsfdsId.
        headerClicked = DEFAULT_SORTKEY;
    }

    /**
     * 検索結果とプルダウン情報を初期化する。
     */
    private void clear() {
        // Replaces the lists instead of clearing them, so lists already handed to the page are not
        // changed; searchInfo refills only selectInfo afterwards, leaving selectActionInfo empty.
        searchResult = new SearchResult(0);
        selectInfo = new ArrayList<SelectItem>();
        selectActionInfo = new ArrayList<SelectItem>();
    }

    /**
     * 編集画面では、登録ボタンを押し、更新、登録処理を行う。
     *
     * @return 更新、登録処理を行う画面名を返す。
     * @throws Exception
     */
    public String updateAndRegist() throws Exception {
        LogWriter.methodStart();

        try {

            // Looked up first because both the insert and the update branch end the work name with
            // this number.
            int agentNo = baseUtils.referAgentNo(agentName);
            // getPageInfo normalizes the form DTO in place and returns that same object, so
            // valueDto and dataWaitDefineExpDto are one instance and every change below also
            // changes what the page shows.
            DataWaitDefineExpDto valueDto = getPageInfo();
            // Read after getPageInfo; create mode stores INSRET_COMMAND ("F"), which equals
            // FILE_CREATE and selects the insert branch, while a loaded record carries "T" and
            // takes the update branch.
            String updateOrInsert = dataWaitDefineExpDto.getDataWaitDefineDto()
                                                        .getCreateOrUpdate();
            valueDto.getDataWaitDefineDto().setAgentName(agentName);

            String dsfdsId = valueDto.getDataWaitDefineDto().getDsfdsId();
            // Key object holding only the id and the agent, passed to the service's update as the
            // row to replace.
            DataWaitDefineExpDto keyDto = new DataWaitDefineExpDto();
            keyDto.setDataWaitDefineDto(new DataWaitDefineDto());
            keyDto.getDataWaitDefineDto().setDsfdsId(dsfdsId);
            keyDto.getDataWaitDefineDto().setAgentName(agentName);

            String siteName = valueDto.getDataWaitDefineDto().getEventAgentName();
            String type = valueDto.getDataWaitDefineDto().getEventType();
            String workInComment = null;
            // Builds "<event agent>:<event label>", for example agent "SRV1" with type "J" gives
            // "SRV1:" plus the jobEvent message text; an unknown type makes getEventType return
            // null, giving "SRV1:null", and a null agent leaves the comment null.
            if (siteName != null) {
                workInComment = siteName.toString().trim()
                        + ":" + getEventType(type);
            }

            // DSFO実行
            String actAgent = valueDto.getDataWaitDefineDto()
                                      .getDsfoEventAgentName()
                                      .trim();
            // 実行するエージェント名の情報を取得する
            AgentDto agentDto = dataWaitDefineService.referMonitorPath(userInfo,
                    actAgent);

            // The monitor action is filled in only when the cancel box is "on" (getPageInfo maps
            // "true" to "on") and the execute agent has a non-empty monitor path; otherwise the
            // action fields keep their form values.
            if ("on".equals(valueDto.getDataWaitDefineDto().getDataWaitCancel())
                    && agentDto != null && !agentDto.getMonitorPath().isEmpty()) {

                valueDto.getDataWaitDefineDto().setWatchFlag("Y");
                String monitorPath = agentDto.getMonitorPath().trim();
                String actionName = "";

                // A trimmed path starting with "/" is treated as Unix-style and anything else as
                // Windows-style; for example "/opt/tool" gives "/opt/tool/dsfo" and "C:\tool\"
                // gives "C:\tool\dsfo.exe", with a separator added only when the path lacks a
                // trailing one.
                if (monitorPath.startsWith("/")) {

                    if ('/' == monitorPath.charAt(monitorPath.length() - 1)) {
                        actionName = monitorPath + ACTION_NAME_LAST_LINUX;
                    } else {
                        actionName = monitorPath + "/" + ACTION_NAME_LAST_LINUX;
                    }

                } else {
                    if ('\\' == monitorPath.charAt(monitorPath.length() - 1)) {
                        actionName = monitorPath + ACTION_NAME_LAST_WINDOWS;
                    } else {
                        actionName = monitorPath + "\\" + ACTION_NAME_LAST_WINDOWS;
                    }
                }

                valueDto.getDataWaitDefineDto().setActionName(actionName);
                // The action runs the file with "-n " and the id, for example "-n D01", in a
                // window from 0000 to 2359, which covers the whole day; doAction is "Y" and doOnce
                // is "N".
                valueDto.getDataWaitDefineDto().setActionConten("-n " + dsfdsId);
                valueDto.getDataWaitDefineDto().setFromTime("0000");
                valueDto.getDataWaitDefineDto().setToTime("2359");
                valueDto.getDataWaitDefineDto().setDoAction("Y");
                valueDto.getDataWaitDefineDto().setDoOnce("N");
                valueDto.getDataWaitDefineDto().setWorkInComment(workInComment);
                valueDto.getDataWaitDefineDto().setSiteName(siteName);

            }

            // The last-update user is always the logged-in user, whichever branch follows.
            valueDto.getDataWaitDefineDto().setLastUpdUid(
                    userInfo.getUserDetail().getUserId());

            // ネットワークID一覧を取得する
            DataWaitDefineDto dataWaitDto = valueDto.getDataWaitDefineDto();
            // Fetched after the action fields are set, because the service receives the whole DTO
            // as its query input.
            ArrayList<String> networkIdList = dataWaitDefineService.referDataWaitDefineNetworkList(
                    userInfo, dataWaitDto);
            valueDto.getDataWaitDefineDto().setNetworkIdList(networkIdList);
            // Overwrites the site name set inside the monitor block, so the stored site name is
            // the execute agent, not the event agent.
            valueDto.getDataWaitDefineDto().setSiteName(actAgent);

            if (FILE_CREATE.equals(updateOrInsert)) {
                // A new record starts with lock flag "0" as bytes and network count "0".
                valueDto.getDataWaitDefineDto()
                        .setLockFlag(StringUtils.stringToByte("0"));
                valueDto.getDataWaitDefineDto().setNetworkCount(
                        "0");
                // 登録処理
                String workName = "$?"
                        + valueDto.getDataWaitDefineDto().getDsfdsId() + "$"
                        + agentNo;
                // For example id "D01" and agent number 3 give "$?D01$3"; the same name is passed
                // to addWatchWork so the two match.
                valueDto.getDataWaitDefineDto().setWorkName(workName);
                // The definition is registered before its watch work, and the watch work is added
                // only when the cancel box is on.
                dataWaitDefineService.regist(userInfo, valueDto);
                if ("on".equals(valueDto.getDataWaitDefineDto().getDataWaitCancel())) {
                    // 監視ワークを登録する
                    dataWaitDefineService.addWatchWork(userInfo, workName);
                }
                String[] param = {};
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(
                        10400021L, param));
                // Switching to "T" makes a second submit of the same form take the update branch
                // instead of inserting again.
                this.dataWaitDefineExpDto.getDataWaitDefineDto()
                                         .setCreateOrUpdate("T");
            } else {
                // checkExist returns the stored row; a non-null event type there means a watch
                // work already exists, which sets conectFlag so that work is deleted before it is
                // re-added.
                DataWaitDefineExpDto checkDto = dataWaitDefineService.checkExist(
                        userInfo, valueDto);
                if (checkDto.getDataWaitDefineDto().getEventType() != null) {
                    valueDto.getDataWaitDefineDto().setConectFlag(true);
                } else {
                    valueDto.getDataWaitDefineDto().setConectFlag(false);
                }
                // connectId and networkCount are taken from the stored table row, not from the
                // form, so an update keeps them.
                DataWaitDefineDto dsfdsTable = dataWaitDefineService.referDsfdsTable(
                        userInfo, agentName, dsfdsId);
                valueDto.getDataWaitDefineDto()
                        .setConnectId(dsfdsTable.getConnectId());
                valueDto.getDataWaitDefineDto().setNetworkCount(
                        dsfdsTable.getNetworkCount());
                // 処理項目の更新の場合、イベントIDは変更不可
                String eventId = checkDto.getDataWaitDefineDto().getEventId();
                // The event id comes from the stored row, and the action id is set to the same
                // value.
                valueDto.getDataWaitDefineDto().setEventId(eventId);
                valueDto.getDataWaitDefineDto().setActionId(eventId);
                valueDto.getDataWaitDefineDto().setWorkName("$?"
                        + dsfdsId.trim() + "$" + agentNo);
                // For 更新排他チェック
                String time = checkDto.getDataWaitDefineDto().getLastUpdTime();
                String date = checkDto.getDataWaitDefineDto().getLastUpdDate();
                // The date and time copied here come from the stored row, not from the form, so
                // the service compares against what is stored now.
                valueDto.getDataWaitDefineDto().setLastUpdDate(date);
                valueDto.getDataWaitDefineDto().setLastUpdTime(time);
                // The old record comes from the current search page through getOldDto; if the id
                // is not on that page, null is passed as the old record.
                dataWaitDefineService.update(userInfo, valueDto, keyDto,
                        this.getOldDto(dsfdsId));
                String workName = valueDto.getDataWaitDefineDto().getWorkName();
                // The watch work is deleted and then re-added only when the box is on, so
                // unchecking the box on update removes the work.
                if (valueDto.getDataWaitDefineDto().isConectFlag()) {
                    dataWaitDefineService.delWatchWork(userInfo, workName);
                }
                if ("on".equals(valueDto.getDataWaitDefineDto().getDataWaitCancel())) {
                    // 監視ワークを登録する
                    dataWaitDefineService.addWatchWork(userInfo, workName);
                }
                String[] param = {};
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(
                        10400022L, param));
            }
            // Page count 0 is passed for this one search, then the normal page size is restored
            // for later paging. This search is keyed by the saved data wait, and the last Search's
            // keys are kept for the edit page's List.
            this.cond = new Condition(1, 0, null,
                    dataWaitDefineExpDto.getDataWaitDefineDto());
            // searchInfo clones the form DTO into searchDto whenever the form has an id, as it
            // does here, so the previous keys are held locally and restored afterwards.
            DataWaitDefineDto lastSearchDto = this.searchDto;
            searchInfo();
            this.searchDto = lastSearchDto;
            // Rebuilt after the search because searchInfo copies the page and page count from the
            // result into cond.
            this.cond = new Condition(1, PAGE_COUNT, null,
                    dataWaitDefineExpDto.getDataWaitDefineDto());
            // Reloads the saved record, which also refreshes coneDto, so a following update
            // compares against what was just saved.
            referForUpd(dsfdsId);

        } catch (ServiceException e) {
            // On either kind of error the method still falls through to the normalization below
            // and returns EDIT, so the form is redisplayed with the user's input.
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1));
        }
        String flg = this.dataWaitDefineExpDto.getDataWaitDefineDto()
                                              .getDataWaitCancel();
        // getPageInfo stored "on" or "" and referForUpd stores "true" or "false"; both forms are
        // mapped to "true" or "false" for redisplay.
        if ("on".equals(flg) || "true".equals(flg)) {
            this.dataWaitDefineExpDto.getDataWaitDefineDto()
                                     .setDataWaitCancel("true");
        } else {
            this.dataWaitDefineExpDto.getDataWaitDefineDto()
                                     .setDataWaitCancel("false");
        }
        String Strings = dataWaitDefineExpDto.getDataWaitDefineDto()
                                             .getStrings();
        String type = dataWaitDefineExpDto.getDataWaitDefineDto().getEventType();
        // Splits the stored "start/length/text" value back into its fields, for example
        // "ERR/9/disk full" gives start "ERR" and text "disk full". Java's split drops trailing
        // empty parts, so "ERR/0/" gives two parts, start "ERR" and empty text. A text that itself
        // contains "/" gives more than three parts and is left unsplit.
        if (Strings != null && MSG_OUTPUT.equals(type)) {
            String[] name = Strings.split("/");
            if (name.length == 1) {
                dataWaitDefineExpDto.getDataWaitDefineDto().setStrings("");
            }
            if (name.length == 2) {
                dataWaitDefineExpDto.getDataWaitDefineDto().setStart(name[0]);
                dataWaitDefineExpDto.getDataWaitDefineDto().setStrings("");
            }
            if (name.length == 3) {
                dataWaitDefineExpDto.getDataWaitDefineDto().setStart(name[0]);
                dataWaitDefineExpDto.getDataWaitDefineDto().setStrings(name[2]);
            }
        }
        LogWriter.methodEnd();
        return EDIT;
    }

    /**
     *
     * 削除のイベント
     *
     * @return 削除処理を行う画面名を返す。
     * @throws Exception
     */
    public String delete() throws Exception {
        LogWriter.methodStart();
        try {
            // カラムIDを取得する
            setTableId(DDT001_TABLEID);
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo,
                    tableId));

            int agentNo = baseUtils.referAgentNo(agentName);
            // Comes from the current search page; if the id is not there, the same not-found error
            // is raised as when checkExist finds no row.
            DataWaitDefineExpDto oldDto = this.getOldDto(dsfdsId);
            DataWaitDefineExpDto dto = new DataWaitDefineExpDto();
            // 検索係件を保存する
            DataWaitDefineDto searchDto = (DataWaitDefineDto) this.dataWaitDefineExpDto.getDataWaitDefineDto()
                                                                                       .clone();
            if (oldDto == null) {
                String[] param = { dsfdsId };
                throw new ServiceException(10400004L, 1,
                        param, 0, null);
            }
            oldDto.getDataWaitDefineDto().setAgentName(agentName);
            // checkExist returns null when the stored row no longer exists, which is reported with
            // the id as a parameter.
            dto = dataWaitDefineService.checkExist(userInfo, oldDto);
            if (dto == null) {
                String[] param = { dsfdsId };
                throw new ServiceException(10400004L, 1,
                        param, 0, null);
            }

            // The form DTO is replaced with the stored table row so the delete uses stored values;
            // the search keys were cloned just above and are put back before re-searching.
            dataWaitDefineExpDto.setDataWaitDefineDto(dataWaitDefineService.referDsfdsTable(
                    userInfo, agentName, dsfdsId));
            dataWaitDefineExpDto.getDataWaitDefineDto().setAgentName(agentName);
            dataWaitDefineExpDto.getDataWaitDefineDto().setWorkName("$?"
                    + dsfdsId.trim() + "$" + agentNo);
            // For 更新排他チェック
            String time = dto.getDataWaitDefineDto().getLastUpdTime();
            String date = dto.getDataWaitDefineDto().getLastUpdDate();

            dataWaitDefineExpDto.getDataWaitDefineDto().setLastUpdDate(date);
            dataWaitDefineExpDto.getDataWaitDefineDto().setLastUpdTime(time);
            String eventId = dto.getDataWaitDefineDto().getEventId();
            dataWaitDefineExpDto.getDataWaitDefineDto().setEventId(eventId);
            dataWaitDefineExpDto.getDataWaitDefineDto().setActionId(eventId);

            // 削除処理を行う
            dataWaitDefineService.delete(userInfo, dataWaitDefineExpDto,
                    oldDto);
            // The watch work is removed only when the stored row has an event id, with the same
            // "$?id$agentNo" name used when it was added.
            if (dataWaitDefineExpDto.getDataWaitDefineDto().getEventId() != null) {
                String workName = dataWaitDefineExpDto.getDataWaitDefineDto().getWorkName();
                dataWaitDefineService.delWatchWork(userInfo, workName);
            }
            // メッセージを表示する
            String[] param = {};
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(
                    10400023L, param));
            // 前回の検索係件を復元
            dataWaitDefineExpDto.setDataWaitDefineDto(searchDto);
            LogWriter.methodEnd();
            // Re-runs the search with the restored keys, so the result page no longer lists the
            // deleted row, and returns that method's screen name.
            return this.searchInfo();

        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            // On failure the result screen is shown again without re-searching, and the form DTO
            // may still hold the stored row instead of the search keys.
            return RESULT;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1));
            return RESULT;
        }
    }

    /**
     *
     * データ待ちIDで関連情報を取得するイベント
     *
     * @return データ待ち定義編集画面を表示する。
     * @throws Exception
     */
    public String referByDataWaitId() throws Exception {
        LogWriter.methodStart();
        try {
            // Both dropdowns are filled before the mode check, so create mode and edit mode show
            // the same choices.
            selectInfo = this.referSelectInfo();
            selectActionInfo = this.referDsfoEventAgentList();
            if (createFlg != null && createFlg.equals("create")) {
                // 作成でエントリー画面を開くのフラグ
                // 画面情表示情報を定義
                dataWaitDefineExpDto = new DataWaitDefineExpDto();
                dataWaitDefineExpDto.setDataWaitDefineDto(new DataWaitDefineDto());
                dataWaitDefineExpDto.getDataWaitDefineDto().setCreateOrUpdate(INSRET_COMMAND);

                // The default execute agent is the monitoring agent name of the current agent, set
                // only when the service returns one.
                AgentDto agentDto = dataWaitDefineService.referEventAgent(userInfo,
                        "", agentName.trim());
                if (agentDto != null && agentDto.getAeAgentNameMon() != null) {
                    dataWaitDefineExpDto.getDataWaitDefineDto()
                                        .setDsfoEventAgentName(agentDto.getAeAgentNameMon()
                                                                       .trim());
                }
                return EDIT;
            }
            // 再検索情報を格納
            dataWaitDefineExpDto.getDataWaitDefineDto().setAgentName(agentName);
            dataWaitDefineExpDto.getDataWaitDefineDto()
                                .setCreateOrUpdate("T");
            dataWaitDefineExpDto.getDataWaitDefineDto().setDsfdsId(dsfdsId.trim());

            List<DataWaitDefineExpDto> list = dataWaitDefineService.referByDataWaitId(
                    userInfo, dataWaitDefineExpDto);
            // 0ではない場合
            if (list.size() > 0) {
                DataWaitDefineDto dto = list.get(0).getDataWaitDefineDto();
                dataWaitDefineExpDto.getDataWaitDefineDto()
                                    .setEventAgentName(dto.getEventAgentName());
                dataWaitDefineExpDto.getDataWaitDefineDto().setDsfoEventAgentName(dto.getDsfoEventAgentName());

                // The cancel box shows as checked when the stored row has a non-empty event type,
                // since only then was a monitor action saved.
                if (dto.getEventType() != null && !"".equals(dto.getEventType())) {
                    dto.setDataWaitCancel("true");
                } else {
                    dto.setDataWaitCancel("false");
                }

                // The id is trimmed without a null check, so each returned row must carry an id;
                // the other text fields are trimmed only when present.
                dto.setDsfdsId((dto.getDsfdsId()).trim());
                if (dto.getComment() != null) {
                    dto.setComment((dto.getComment()).trim());
                }
                if (dto.getEventId() != null) {
                    dto.setEventId((dto.getEventId()).trim());
                }
                if (dto.getEventName() != null) {
                    dto.setEventName((dto.getEventName()).trim());
                }
                if (dto.getStrings() != null) {
                    dto.setStrings((dto.getStrings()).trim());
                }
                // Holds the trimmed but unsplit value so coneDto keeps the stored
                // "start/length/text" form.
                String Strings = dto.getStrings();
                String type = dto.getEventType();
                if (Strings != null && MSG_OUTPUT.equals(type)) {
                    String[] name = Strings.split("/");
                    if (name.length == 1) {
                        dto.setStrings("");
                    }
                    if (name.length == 2) {
                        dto.setStart(name[0]);
                        dto.setStrings("");
                    }
                    if (name.length == 3) {
                        dto.setStart(name[0]);
                        dto.setStrings(name[2]);
                    }
                }
                // 画面情表示情報を定義
                dataWaitDefineExpDto.setDataWaitDefineDto(dto);
                dataWaitDefineExpDto.getDataWaitDefineDto()
                                    .setAgentName(agentName);
                dataWaitDefineExpDto.getDataWaitDefineDto()
                                    .setCreateOrUpdate("T");
                // The snapshot is taken before escaping and with the unsplit text, so getOldDto
                // later hands the service the stored values, not the display ones.
                coneDto = (DataWaitDefineDto) dto.clone();
                // DTO情報をクローン
                coneDto.setStrings(Strings);
                // Escaping applies only to the displayed DTO and only when both event type and
                // name are present; coneDto keeps the raw values.
                if (coneDto.getEventType() != null
                    && coneDto.getEventName() != null) {
                    dataWaitDefineExpDto.getDataWaitDefineDto()
                                        .setEventName(StringUtils.toEscape(dataWaitDefineExpDto.getDataWaitDefineDto()
                                                                                               .getEventName()));
                    dataWaitDefineExpDto.getDataWaitDefineDto()
                                        .setStrings(StringUtils.toEscape(dataWaitDefineExpDto.getDataWaitDefineDto()
                                                                                             .getStrings()));
                }
            }
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            // indexOf(...) > 0 matches only when the exception name appears after the first
            // character of the message; such messages get the data-access message and all others
            // get the generic one.
            if (errorMessage != null
                    && (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0)) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10100004L, 2));
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10000006L, 1));
            }
        }
        LogWriter.methodEnd();
        return EDIT;
    }

    /**
     * 初期化画面のイベント。
     *
     * @return 検索画面を表示する。
     */
    public String initMain() {
        LogWriter.methodStart();

        try {
            // Only the dropdowns are loaded; no search runs, and the search screen is returned
            // even after an error.
            selectInfo = this.referSelectInfo();
            selectActionInfo = this.referDsfoEventAgentList();
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            if (errorMessage != null
                    && (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0)) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10100004L, 2));
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10000006L, 1));
            }
        }
        LogWriter.methodEnd();
        return SEARCH;
    }

    /**
     * データ待ち定義情報を検索する。
     *
     * @return 検索画面で表示する画面情表示情報を反映する。
     * @throws Exception
     */
    public String searchInfo() throws Exception {
        LogWriter.methodStart();
        try {
            // カラムIDを取得する
            setTableId(DDT001_TABLEID);
            // Column settings are loaded for every search, so column changes show without a new
            // session.
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo,
                    tableId));

            // The page size comes from the user's profile. PAGE_COUNT is static, so a change is
            // seen by every instance of this class and by later Conditions built from it; for
            // example, a profile value of 20 makes both PAGE_COUNT and cond use 20.
            int pageCount = userInfo.getUserProfile().getDisplistNum();
            if (pageCount != PAGE_COUNT) {
                PAGE_COUNT = pageCount;
                cond.setPageCount(PAGE_COUNT);
            }



            // セッションの情を無くす
            clear();
            selectInfo = this.referSelectInfo();
            this.dataWaitDefineExpDto.getDataWaitDefineDto().setAgentName(
                    agentName);
            String dsfdsId = dataWaitDefineExpDto.getDataWaitDefineDto().getDsfdsId();
            String sortType = dataWaitDefineExpDto.getDataWaitDefineDto().getSortType();
            String selectedCol = dataWaitDefineExpDto.getDataWaitDefineDto()
                                                     .getSelectedCol();
            // 検索係件を保存する
            if (dsfdsId == null) {
                cond.setKeyDto(this.searchDto);
            } else {
                this.searchDto = (DataWaitDefineDto) this.dataWaitDefineExpDto.getDataWaitDefineDto()
                                                                              .clone();
                cond.setKeyDto(this.searchDto);
            }

            // sortDto is the searchDto object itself, so the sort type and column set here are
            // also kept for later searches that reuse it.
            DataWaitDefineDto sortDto = (DataWaitDefineDto) cond.getKeyDto();
            setHeaderClicked(headerClicked);
            if (sortType != null && !"".equals(sortType)) {
                sortDto.setSortType(sortType);
            }
            // An empty selected column falls back to headerClicked, which defaults to "dsfdsId".
            if (selectedCol != null && !"".equals(selectedCol)) {
                sortDto.setSelectedCol(selectedCol);
            } else {
                sortDto.setSelectedCol(headerClicked);
            }
            searchResult = this.dataWaitDefineService.referByCondition(
                    userInfo, cond);
            if (searchResult != null) {
                // An empty page only adds a message; cond still takes the page and page count from
                // the result.
                if (searchResult.getPageList() == null || searchResult.getPageList().isEmpty()) {
                    FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
                }
                // Copying the page back keeps cond on the page the service actually returned for
                // the next paging request.
                this.cond.setPage(searchResult.getNowPage());
                this.cond.setPageCount(searchResult.getPageCount());
            }
            dataWaitDefineExpDto.getDataWaitDefineDto().setSortType(sortType);
        } catch (ServiceException e) {
            ServiceException e1 = e;
            // Only the error code held in ERRORCODE is replaced with message 6; any other service
            // error shows its own message.
            if (e1.getErrorCode() == ERRORCODE) {
                long errorCode = 6;
                e1 = new ServiceException(ErrorMessage.getMessage(errorCode));
            }
            FacesUtils.addErrorMessage(e1.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            if (errorMessage != null
                    && (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0)) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10100004L, 2));
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                        10000006L, 1));
            }
        }
        LogWriter.methodEnd();
        return RESULT;
    }

    /**
     * データ待ちIDで関連情報を取得する。
     *
     * @param dataId
     *            データ待ちID
     * @throws Exception
     */
    public void referForUpd(String dataId) throws Exception {
        LogWriter.methodStart();
        try {
            // Same load as referByDataWaitId without create mode and without splitting the text
            // field; updateAndRegist does that split after this returns.
            selectInfo = this.referSelectInfo();
            selectActionInfo = this.referDsfoEventAgentList();
            // 再検索情報を格納
            dataWaitDefineExpDto.getDataWaitDefineDto().setAgentName(agentName);
            // The id is used as given, without trimming.
            dataWaitDefineExpDto.getDataWaitDefineDto().setDsfdsId(dataId);
            List<DataWaitDefineExpDto> list = this.dataWaitDefineService.referByDataWaitId(
                    userInfo, dataWaitDefineExpDto);

            // 0ではない場合
            if (list.size() > 0) {

                DataWaitDefineDto dto = list.get(0).getDataWaitDefineDto();
                if (dto.getEventType() != null && !"".equals(dto.getEventType())) {
                    dto.setDataWaitCancel("true");
                } else {
                    dto.setDataWaitCancel("false");
                }

                dto.setDsfdsId(dto.getDsfdsId().trim());
                if (dto.getComment() != null) {
                    dto.setComment((dto.getComment()).trim());
                }
                if (dto.getEventId() != null) {
                    dto.setEventId((dto.getEventId()).trim());
                }
                if (dto.getEventName() != null) {
                    dto.setEventName((dto.getEventName()).trim());
                }
                if (dto.getStrings() != null) {
                    dto.setStrings((dto.getStrings()).trim());
                }
                String Strings = dto.getStrings();
                // 画面情表示情報を定義
                dataWaitDefineExpDto.setDataWaitDefineDto(dto);
                dataWaitDefineExpDto.getDataWaitDefineDto()
                                    .setCreateOrUpdate("T");
                dataWaitDefineExpDto.getDataWaitDefineDto()
                                    .setAgentName(agentName);
                // Refreshes the pre-edit snapshot so the next update's old record matches the row
                // just loaded.
                coneDto = (DataWaitDefineDto) dto.clone();
                // DTO情報をクローン
                coneDto.setStrings(Strings);
                // Escaping again touches only the displayed DTO, never coneDto.
                if (coneDto.getEventType() != null
                        && coneDto.getEventName() != null) {
                    dataWaitDefineExpDto.getDataWaitDefineDto()
                                        .setEventName(StringUtils.toEscape(dataWaitDefineExpDto.getDataWaitDefineDto()
                                                                                               .getEventName()));
                    dataWaitDefineExpDto.getDataWaitDefineDto()
                                        .setStrings(StringUtils.toEscape(dataWaitDefineExpDto.getDataWaitDefineDto()
                                                                                             .getStrings()));
                }
            }
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1));
        }
        LogWriter.methodEnd();
    }

    /**
     * 検索画面で反映する情報。
     *
     * @param dsfdsId
     *            データ待ちID
     * @return データ待ち定義情報です。
     * @throws Exception
     */
    private DataWaitDefineExpDto getOldDto(String dsfdsId) throws Exception {
        DataWaitDefineExpDto oldDto = null;
        // Scans only the rows of the current result page and compares trimmed ids; if several rows
        // match, the last one is cloned, so later changes do not touch the displayed row.
        if (searchResult != null) {
            if (searchResult.getPageList() != null) {
                java.util.List<DataWaitDefineExpDto> list = searchResult.getPageList();
                for (int i = 0; i < list.size(); i++) {
                    if (dsfdsId.trim().equals(list.get(i)
                                                  .getDataWaitDefineDto()
                                                  .getDsfdsId()
                                                  .trim())) {
                        oldDto = (DataWaitDefineExpDto) list.get(i).clone();
                    }
                }
            }
        }
        if (oldDto == null) {
            return oldDto;
        }
        // The result list holds the event type as a localized label, so it is mapped back to its
        // code letter through the same message keys; a label that matches none of the four keys is
        // left as it is.
        String type = oldDto.getDataWaitDefineDto().getEventType();
        if (type != null) {
            if (type.equals(FacesUtils.getMessageResource("fileCreate"))) {
                oldDto.getDataWaitDefineDto().setEventType("F");
            } else if (type.equals(FacesUtils.getMessageResource("jobEnd"))) {
                oldDto.getDataWaitDefineDto().setEventType("J");
            } else if (type.equals(FacesUtils.getMessageResource("apiUse"))) {
                oldDto.getDataWaitDefineDto().setEventType("A");
            } else if (type.equals(FacesUtils.getMessageResource("msgOutput"))) {
                oldDto.getDataWaitDefineDto().setEventType("M");
            }
        }
        // Fields from the pre-edit snapshot override the list row, so the old record reflects what
        // the edit page loaded. The snapshot's "true" becomes "on" to match getPageInfo's on/""
        // form, and its cancel value must be non-null.
        if (coneDto != null) {
            DataWaitDefineDto dto1 = oldDto.getDataWaitDefineDto();
            dto1.setComment(coneDto.getComment());
            dto1.setAgentName(coneDto.getAgentName());
            dto1.setStrings(coneDto.getStrings());
            dto1.setEventName(coneDto.getEventName());
            dto1.setEventType(coneDto.getEventType());
            dto1.setLastUpdDate(coneDto.getLastUpdDate());
            dto1.setLastUpdTime(coneDto.getLastUpdTime());
            dto1.setLastUpdUid(coneDto.getLastUpdUid());
            dto1.setDsfoEventAgentName(coneDto.getDsfoEventAgentName());
            if (coneDto.getDataWaitCancel().equals("true")) {
                oldDto.getDataWaitDefineDto().setDataWaitCancel("on");
            }
        }
        return oldDto;
    }

    /**
     * 画面情報を取得する。
     *
     * @return 画面情報です。
     * @throws Exception
     */
    private DataWaitDefineExpDto getPageInfo() throws Exception {
        String eventType = dataWaitDefineExpDto.getDataWaitDefineDto()
                                               .getEventType();
        String dataWaitCancel = dataWaitDefineExpDto.getDataWaitDefineDto()
                                                    .getDataWaitCancel();
        String start = null;
        String strings = null;
        // For message output, a blank start and blank text give an empty text. Otherwise the value
        // is "start/<byte length of the untrimmed text>/trimmed text", for example "ERR" and "disk
        // full" give "ERR/9/disk full". Length uses the platform default charset and is counted
        // before trimming, so " ab " gives length 4 with text "ab".
        if (MSG_OUTPUT.equals(eventType)) {
            start = dataWaitDefineExpDto.getDataWaitDefineDto().getStart();
            strings = dataWaitDefineExpDto.getDataWaitDefineDto().getStrings();
            if (BLANK_SPACE.equals(start) && BLANK_SPACE.equals(strings)) {
                strings = strings.trim();
            } else {
                strings = start.trim() + "/" + strings.getBytes().length + "/"
                        + strings.trim();
            }
        } else if (API_USE.equals(eventType)) {
            // API-use text is kept as entered; every other event type stores null text and null
            // start.
            strings = dataWaitDefineExpDto.getDataWaitDefineDto().getStrings();
        }
        // The checkbox may arrive as "on" from the page or as "true" from a loaded record; both
        // become "on", and anything else becomes "".
        if ("on".equals(dataWaitCancel) || "true".equals(dataWaitCancel)) {
            dataWaitDefineExpDto.getDataWaitDefineDto().setDataWaitCancel("on");
        } else {
            dataWaitDefineExpDto.getDataWaitDefineDto().setDataWaitCancel("");
        }
        // Writes the results into the form DTO itself and returns it, which is why callers'
        // changes to the result also change the page state.
        dataWaitDefineExpDto.getDataWaitDefineDto().setStrings(strings);
        dataWaitDefineExpDto.getDataWaitDefineDto().setStart(start);
        return dataWaitDefineExpDto;
    }

    /**
     * エージェント情報。
     *
     * @return 反映するページ情報
     * @throws ServiceException
     */
    private List<SelectItem> referSelectInfo() throws ServiceException {
        java.util.List<DataWaitDefineExpDto> list = null;
        // Each event agent name is trimmed and used as both value and label of the dropdown item.
        list = this.dataWaitDefineService.referAgentName(userInfo, agentName);
        java.util.List<SelectItem> selectInfo = new ArrayList<SelectItem>();
        for (int i = 0; i < list.size(); i++) {
            DataWaitDefineDto dto = list.get(i).getDataWaitDefineDto();
            selectInfo.add(new SelectItem(dto.getEventAgentName().trim(), dto.getEventAgentName()
                                                                             .trim()));
        }
        return selectInfo;
    }

    /**
     * 実行エージェント情報。
     *
     * @return 反映するページ情報
     * @throws ServiceException
     */
    private List<SelectItem> referDsfoEventAgentList() throws ServiceException {
        List<DataWaitDefineExpDto> list = null;
        list = dataWaitDefineService.referDsfoEventAgentList(userInfo);
        List<SelectItem> selectInfo = new ArrayList<SelectItem>();

        for (DataWaitDefineExpDto expDto : list) {
            String dsfoEventAgentName = expDto
                                              .getDataWaitDefineDto()
                                              .getDsfoEventAgentName();
            // Rows without an execute agent name are skipped rather than added as empty items.
            if (dsfoEventAgentName != null) {
                selectInfo.add(new SelectItem(dsfoEventAgentName.trim(), dsfoEventAgentName.trim()));
            }
        }
        return selectInfo;
    }

    /**
     * データ項目プルダウンを取得する。
     *
     * @return データ項目プルダウン
     */
    public List<SelectItem> getSelectInfo() {
        LogWriter.methodStart();
        // Creates an empty list on first access so the page never receives null.
        if (selectInfo == null) {
            this.selectInfo = new ArrayList<SelectItem>();
        }
        LogWriter.methodEnd();
        return selectInfo;
    }

    /**
     * @param selectInfo
     *            データ項目プルダウン
     */
    public void setSelectInfo(List<SelectItem> selectInfo) {
        this.selectInfo = selectInfo;
    }

    /**
     * イベントタイプからイベント名を取得する。
     *
     * @param eventType
     *            イベントタイプ
     * @return イベント名
     */
    private String getEventType(String eventType) {
        // Maps a code letter to its localized label; null or any other code returns null.
        String eventName = null;
        if (FILE_CREATE.equals(eventType)) {
            eventName = FacesUtils.getMessageResource("fileEvent");
        } else if (JOB_END.equals(eventType)) {
            eventName = FacesUtils.getMessageResource("jobEvent");
        } else if (API_USE.equals(eventType)) {
            eventName = FacesUtils.getMessageResource("applicationEvent");
        } else if (MSG_OUTPUT.equals(eventType)) {
            eventName = FacesUtils.getMessageResource("messageEvent");
        }
        return eventName;
    }

    public SearchResult getSearchResult() throws Exception {
        return searchResult;
    }

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public DataWaitDefineExpDto getDataWaitDefineExpDto() {
        return dataWaitDefineExpDto;
    }

    public void setDataWaitDefineExpDto(
            DataWaitDefineExpDto dataWaitDefineExpDto) {
        this.dataWaitDefineExpDto = dataWaitDefineExpDto;
    }

    public DataWaitDefineService getDataWaitDefineService() {
        return dataWaitDefineService;
    }

    public void setDataWaitDefineService(
            DataWaitDefineService dataWaitDefineService) {
        this.dataWaitDefineService = dataWaitDefineService;
    }

    public Condition getCond() {
        return cond;
    }

    public void setCond(Condition cond) {
        this.cond = cond;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public BaseUtils getBaseUtils() {
        return baseUtils;
    }

    public void setBaseUtils(BaseUtils baseUtils) {
        this.baseUtils = baseUtils;
    }

    public String getHeaderClicked() {
        return headerClicked;
    }

    public void setHeaderClicked(String headerClicked) {
        this.headerClicked = headerClicked;
    }

    public DataWaitDefineDto getSearchDto() {
        return searchDto;
    }

    public void setSearchDto(DataWaitDefineDto searchDto) {
        this.searchDto = searchDto;
    }

    public DataWaitDefineDto getConeDto() {
        return coneDto;
    }

    public void setConeDto(DataWaitDefineDto coneDto) {
        this.coneDto = coneDto;
    }

    public String getDsfdsId() {
        return dsfdsId;
    }

    /**
     * Set from the page before delete or referByDataWaitId, which both act on this id.
     */
    public void setDsfdsId(String dsfdsId) {
        this.dsfdsId = dsfdsId;
    }

    public String getCreateFlg() {
        return createFlg;
    }

    public void setCreateFlg(String createFlg) {
        this.createFlg = createFlg;
    }

    /**
     * 処理項目プルダウンを取得する。
     */
    public List<SelectItem> getSelectActionInfo() {
        // Like getSelectInfo, this never returns null.
        if (selectActionInfo == null) {
            this.selectActionInfo = new ArrayList<SelectItem>();
        }
        return selectActionInfo;
    }

    public void setSelectActionInfo(List<SelectItem> selectActionInfo) {
        this.selectActionInfo = selectActionInfo;
    }

   /**
    * ユーザカラム情報サービスを設定する。
    *
    * @param userColumnInfoService
    *       カラム情報サービス
    */
    public void setUserColumnInfoService(
            UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }

    public String getTableId() {
        return tableId;
    }

    /**
     * searchInfo and delete both set "ddt001" here before loading the visible columns.
     */
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

}
