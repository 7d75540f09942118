/*
 * Drives the schedule definition screens: searching the list, showing one schedule for edit or
 * copy, registering or updating it, deleting one, and adding or removing base days on the schedule
 * being edited. State carries between actions in fields. cond and searchResult hold the list,
 * scheduleBaseDto holds the edited schedule and oldScheduleBaseDto is a clone taken at load;
 * addUpdateFlg with copyFlag chooses insert or update. The page must set scheduleIdSel and
 * copyFlag before referScheduleInfo, and deleteSchedule before deleteScheduleDefine. Each action
 * returns a navigation name and turns errors into faces messages instead of throwing.
 */
package bsp.auto.managed.define;

import java.util.Iterator;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.converter.BaseDayConverter;
import bsp.auto.converter.ExectimeConverter;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.ScheduleDefineService;

/**
 * [スケジュール定義] 画面-マネージャクラス。
 * スケジュール一覧(dsc001)、スケジュール詳細と標準処理基準日一覧(dsc005)を扱う。
 */
public class ScheduleDefineManager extends AbstractManager {

    /** 登録/更新フラグ(新規登録) */
    private static final String ADD = "ADD";

    /** 登録/更新フラグ(詳細/更新) */
    private static final String EDIT = "EDIT";

    /** スケジュール一覧画面の遷移先 */
    private static final String SCHEDULEDEFINE_LIST = "scheduleDefineList";

    /** スケジュール詳細画面の遷移先 */
    private static final String SCHEDULEDEFINE_DETAIL = "scheduleDefineDetail";

    /** スケジュール一覧の表ID */
    private static final String TABLEID_LIST = "dsc001";

    /** 標準処理基準日一覧の表ID */
    private static final String TABLEID_BASEDAY = "dsc005";

    /** ユーザ情報 */
    private UserInfo userInfo;

    /** スケジュール定義サービス */
    private ScheduleDefineService scheduleDefineService;

    /** ユーザ設定情報サービス */
    private UserColumnInfoService userColumnInfoService;

    /** 編集中のスケジュール */
    private ScheduleBaseDto scheduleBaseDto;

    /** 排他用DTO(読込時のスケジュール) */
    private ScheduleBaseDto oldScheduleBaseDto;

    /** 一覧の検索条件 */
    private Condition cond;

    /** 一覧の検索結果 */
    private SearchResult searchResult;

    /** 登録/更新フラグ */
    private String addUpdateFlg;

    /** コピーフラグ */
    private boolean copyFlag;

    /** 詳細画面のタブ */
    private int actionTab;

    /** ソートキー */
    private String sortKey = "scheduleId";

    /** ソートタイプ */
    private int sortType = 0;

    /** 一覧で選択されたスケジュールID(詳細用) */
    private String scheduleIdSel;

    /** 一覧で選択されたスケジュール(削除用、「スケジュールID,最終更新日,最終更新時刻」) */
    private String deleteSchedule;

    /** 標準処理基準日の入力欄(基準日、年内頻度 strSubcycle、運用日種別 strWeekFlag、削除する基準日の表示値 deleteBaseDay) */
    private BaseDayDto baseDayDto = new BaseDayDto();

    /**
     * cond starts at page 1 with page size 0, so the first list search takes the size from the
     * user profile. Its key DTO must be a ScheduleBaseDto because referScheduleDefineList casts
     * it. The subcycle and week flag start at "0", so addBaseDay can parse them even if the user
     * leaves them untouched.
     */
    public ScheduleDefineManager() {
        scheduleBaseDto = new ScheduleBaseDto();
        oldScheduleBaseDto = new ScheduleBaseDto();
        cond = new Condition(1, 0, new ScheduleBaseDto(), new ScheduleBaseDto());
        searchResult = new SearchResult(0);
        addUpdateFlg = ADD;
        copyFlag = false;
        baseDayDto.setStrSubcycle("0");
        baseDayDto.setStrWeekFlag("0");
    }

    /**
     * スケジュール一覧を検索する。
     *
     * @return 画面遷移名
     */
    public String referScheduleDefineList() {
        LogWriter.methodStart();
        try {
            // If loading the dsc001 columns throws, the search is skipped and the ServiceException
            // branch leaves an empty result.
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, TABLEID_LIST));
            // Reset before searching so that, when the generic Exception branch fires, the screen
            // shows an empty list instead of the previous page.
            searchResult = new SearchResult(0);
            // 表示件数が未設定の場合はユーザ設定の件数
            if (cond.getPageCount() == 0) {
                // Set only while the size is 0, so a size chosen later through cond is kept across
                // searches.
                cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
            }
            // Rebuilt on every search from sortKey and sortType, so exactly one sort key is used;
            // by default that is scheduleId ascending.
            cond.getSortKeyList().clear();
            cond.getSortKeyList().add(new SortField(sortKey, sortType));
            ScheduleBaseDto key = (ScheduleBaseDto) cond.getKeyDto();
            // The inherited agentName is copied into the key on each search.
            key.setAgentName(this.agentName);

            searchResult = scheduleDefineService.referScheduleDefineList(userInfo, key, cond, true);
            if (searchResult.getPageList() == null || searchResult.getPageList().size() == 0) {
                // 対象データなし
                FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
            } else {
                for (Object dto : searchResult.getPageList()) {
                    // Fills the display strings of each row on the current page.
                    setShowItems((ScheduleBaseDto) dto);
                }
            }
        } catch (ServiceException e) {
            searchResult = new SearchResult(0);
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        return SCHEDULEDEFINE_LIST;
    }

    /**
     * 新規登録画面を表示する。
     *
     * @return 画面遷移名
     */
    public String referScheduleCreate() {
        // A failure loading the columns only adds a message; the empty DTOs below are still set
        // and the detail screen still opens.
        try {
            // 新規のスケジュールの標準処理基準日も標準処理基準日一覧(dsc005)の列で表示する
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, TABLEID_BASEDAY));
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        }
        // Fresh DTOs drop anything left over from a previous edit; the old DTO stays empty because
        // the insert path does not use it.
        scheduleBaseDto = new ScheduleBaseDto();
        oldScheduleBaseDto = new ScheduleBaseDto();
        addUpdateFlg = ADD;
        copyFlag = false;
        return SCHEDULEDEFINE_DETAIL;
    }

    /**
     * 一覧で選択されたスケジュールを表示する。コピーの場合は新規登録として表示する。
     *
     * @return 画面遷移名
     */
    public String referScheduleInfo() {
        LogWriter.methodStart();
        // displayScheduleInfo only adds a message on failure, so the flags below are then applied
        // to whichever DTO scheduleBaseDto still holds.
        displayScheduleInfo();
        // A copy keeps the loaded values but is marked ADD, so registScheduleInfo inserts it and
        // never uses the snapshot.
        if (copyFlag) {
            // コピー：スケジュールIDを空にして新規登録とする
            scheduleBaseDto.setScheduleId("");
            scheduleBaseDto.setScheduleHidFlag(3);
            addUpdateFlg = ADD;
        } else {
            scheduleBaseDto.setScheduleHidFlag(2);
            addUpdateFlg = EDIT;
        }
        LogWriter.methodEnd();
        return SCHEDULEDEFINE_DETAIL;
    }

    /**
     * 選択されたスケジュールとその標準処理基準日を取得する。
     */
    private void displayScheduleInfo() {
        try {
            // The detail screen lists base days, so it uses the dsc005 columns.
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, TABLEID_BASEDAY));
            ScheduleBaseDto key = new ScheduleBaseDto();
            key.setScheduleId(scheduleIdSel);
            key.setAgentName(this.agentName);
            // Page size 0 asks for all rows; the key selects the schedule by ID and agent.
            ScheduleBaseDto dto = scheduleDefineService.refer(userInfo,
                    new Condition(1, 0, new ScheduleBaseDto(), key));
            if (dto == null) {
                // 対象が存在しない
                String[] param = { scheduleIdSel };
                // Thrown inside the try, so it becomes an error message and leaves scheduleBaseDto
                // and the snapshot unchanged.
                throw new ServiceException(10400004L, 1L, param, 0L, null);
            }
            BaseDayDto dayKey = new BaseDayDto();
            dayKey.setScheduleId(scheduleIdSel);
            dayKey.setAgentName(this.agentName);
            SearchResult days = scheduleDefineService.referStandardProcessDayList(userInfo, dayKey,
                    new Condition(1, 0, new BaseDayDto(), dayKey));
            for (Object day : days.getPageList()) {
                BaseDayDto baseDayDto = (BaseDayDto) day;
                // baseDayShow holds the converted display text. deleteBaseDay later matches
                // entries by this text, which is why addBaseDay builds it the same way.
                baseDayDto.setBaseDayShow(new BaseDayConverter().getAsString(null, null, baseDayDto.getBaseDay()));
                dto.getBaseDayDtoList().add(baseDayDto);
            }
            dto.setAgentName(this.agentName);
            scheduleBaseDto = dto;
            // 排他用DTOに代入
            oldScheduleBaseDto = (ScheduleBaseDto) dto.clone();
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
    }

    /**
     * スケジュールを登録(新規・コピー)または更新し、最新の情報を表示する。
     *
     * @return 画面遷移名
     */
    public String registScheduleInfo() {
        LogWriter.methodStart();
        try {
            scheduleBaseDto.setAgentName(this.agentName);
            String message;
            if (EDIT.equals(addUpdateFlg)) {
                // The update passes the snapshot taken at load together with the edited DTO.
                scheduleDefineService.updateScheduleDefineInfo(userInfo, oldScheduleBaseDto, scheduleBaseDto);
                message = ErrorMessage.getMessage(10400022L);
            } else {
                // The insert passes a fresh empty DTO in place of a snapshot.
                scheduleDefineService.registScheduleInfo(userInfo, new ScheduleBaseDto(), scheduleBaseDto);
                message = ErrorMessage.getMessage(10400021L);
            }
            // 以降は更新として扱う
            scheduleIdSel = scheduleBaseDto.getScheduleId();
            copyFlag = false;
            referScheduleInfo();
            // The success message goes into the request after the reload.
            FacesUtils.setRequest("RESULT_MESSAGE", message);
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        return SCHEDULEDEFINE_DETAIL;
    }

    /**
     * 入力欄の標準処理基準日を標準処理基準日一覧に追加する(登録で送られる)。
     *
     * @return 画面遷移名
     */
    public String addBaseDay() {
        try {
            BaseDayDto day = new BaseDayDto();
            // Takes the current schedule's ID, which for a copy is the blank set in
            // referScheduleInfo.
            day.setScheduleId(scheduleBaseDto.getScheduleId());
            day.setBaseDay(baseDayDto.getBaseDay().trim());
            // Each input is trimmed and parsed into a one-element byte array, so " 3 " gives {3}.
            // Null, non-numeric or out-of-range input (outside -128 to 127) throws into the catch
            // and nothing is added. Nothing checks the list for duplicates.
            day.setSubcycle(new byte[] { Byte.parseByte(baseDayDto.getStrSubcycle().trim()) });
            day.setWeekFlag(new byte[] { Byte.parseByte(baseDayDto.getStrWeekFlag().trim()) });
            day.setBaseDayShow(new BaseDayConverter().getAsString(null, null, day.getBaseDay()));
            scheduleBaseDto.getBaseDayDtoList().add(day);
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        return SCHEDULEDEFINE_DETAIL;
    }

    /**
     * 表示値が deleteBaseDay の標準処理基準日を標準処理基準日一覧から外す(登録で削除される)。
     *
     * @return 画面遷移名
     */
    public String deleteBaseDay() {
        for (Iterator<BaseDayDto> days = scheduleBaseDto.getBaseDayDtoList().iterator(); days.hasNext();) {
            // Every entry whose display text equals deleteBaseDay is removed, so duplicates all
            // go; removing through the iterator avoids ConcurrentModificationException.
            if (days.next().getBaseDayShow().equals(baseDayDto.getDeleteBaseDay())) {
                days.remove();
            }
        }
        return SCHEDULEDEFINE_DETAIL;
    }

    /**
     * 一覧で選択されたスケジュールを削除し、一覧を再表示する。
     *
     * @return 画面遷移名
     */
    public String deleteScheduleDefine() {
        LogWriter.methodStart();
        try {
            // 値は「スケジュールID,最終更新日,最終更新時刻」
            String[] values = deleteSchedule.split(",", -1);
            ScheduleBaseDto dto = new ScheduleBaseDto();
            dto.setScheduleId(values[0]);
            dto.setLastUpdDate(values[1]);
            dto.setLastUpdTime(values[2]);
            dto.setAgentName(this.agentName);
            scheduleDefineService.deleteScheduleDefine(userInfo, dto);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));
        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        // The list is searched again whether or not the delete succeeded, and that search's
        // navigation name is returned. It may also add the no-data message if the list is now
        // empty.
        return referScheduleDefineList();
    }

    /**
     * 一覧表示用の項目(dsc001)を設定する。
     */
    private void setShowItems(ScheduleBaseDto dto) {
        // Pattern, cycle and shift pattern are shown as the String.valueOf of their values.
        dto.setPatternShow(String.valueOf(dto.getPattern()));
        dto.setProcessingCycleShow(String.valueOf(dto.getBasicCycle()));
        dto.setShiftPatternShow(String.valueOf(dto.getShiftPattern()));
        // Working day and execution time are converted only when NetworkUtils.isNotNull holds;
        // otherwise their display fields keep whatever the row already had.
        if (NetworkUtils.isNotNull(dto.getWorkingday())) {
            dto.setWorkingdayShow(new BaseDayConverter().getAsString(null, null, dto.getWorkingday()));
        }
        if (NetworkUtils.isNotNull(dto.getExectime1())) {
            // The execution-time text depends on the basic cycle as well as on exectime1.
            dto.setExectimeShow(new ExectimeConverter().getAsString(null, null, dto.getBasicCycle(), dto.getExectime1()));
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setScheduleDefineService(ScheduleDefineService scheduleDefineService) {
        this.scheduleDefineService = scheduleDefineService;
    }

    public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }

    public ScheduleBaseDto getScheduleBaseDto() {
        return scheduleBaseDto;
    }

    public void setScheduleBaseDto(ScheduleBaseDto scheduleBaseDto) {
        this.scheduleBaseDto = scheduleBaseDto;
    }

    /**
     * There is no setter; the page binds into this same Condition, which referScheduleDefineList
     * reuses.
     */
    public Condition getCond() {
        return cond;
    }

    public SearchResult getSearchResult() {
        return searchResult;
    }

    public String getAddUpdateFlg() {
        return addUpdateFlg;
    }

    public boolean isCopyFlag() {
        return copyFlag;
    }

    public void setCopyFlag(boolean copyFlag) {
        this.copyFlag = copyFlag;
    }

    public int getActionTab() {
        return actionTab;
    }

    public void setActionTab(int actionTab) {
        this.actionTab = actionTab;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getScheduleIdSel() {
        return scheduleIdSel;
    }

    /**
     * Read by displayScheduleInfo, so it must be set before referScheduleInfo runs.
     */
    public void setScheduleIdSel(String scheduleIdSel) {
        this.scheduleIdSel = scheduleIdSel;
    }

    public String getDeleteSchedule() {
        return deleteSchedule;
    }

    public void setDeleteSchedule(String deleteSchedule) {
        this.deleteSchedule = deleteSchedule;
    }

    /**
     * Returns the shared input DTO itself; the page writes the base-day inputs into its fields.
     */
    public BaseDayDto getBaseDayDto() {
        return baseDayDto;
    }
}
