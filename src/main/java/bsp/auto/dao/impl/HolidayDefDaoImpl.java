/*
 * Reads and maintains holiday-definition rows of tm_holidaydef and checks them against calendar
 * rows of tm_holidayinfo. Reads go through AbstractDao.refer with a query id (selectList,
 * selectListByCondition or referHolidayDetail). toSQL builds the text for each id, and createWhere
 * is overridden alongside it. Writes open a connection from getMcsDataSource, get an AplHandler,
 * test it and pass the DTO to AutoServerAPI.updateHolidayDef, then turn its integer result into
 * ServiceException codes. dataSift is the shared matcher: it decides whether a holiday ID's month
 * and day fall on a marked day of a calendar row, and it is used both to filter list results and
 * to block deletion.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SearchUtils;
import bsp.auto.dao.HolidayDefDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class HolidayDefDaoImpl extends AbstractDao implements HolidayDefDao {
    /**
     * マスター取得用SQL:HolidayDefID
     */
    private static final String[] HOLIDAYDEFID_SELECT = {
            "auto.master.holmst,SELECT,holidayId"};
    
    /**
     * Chooses the WHERE builder in createWhere: false uses AbstractDao.createWhere, true uses
     * SearchUtils.createWhere. Only toSQL sets it, to true, when it builds a referHolidayDetail
     * query, and no code in this class sets it back, so after the first such query every later
     * createWhere call on this instance takes the SearchUtils path.
     */
    private boolean isSearch = false;

    /**
     * HolidayDefDto 参照
     * 
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return HolidayDefDto HolidayDefDto
     * @exception ServiceException 例外
     */
    @Override
    public HolidayDefDto refer(UserInfo userInfo, Condition condition)
        throws ServiceException {
        // Fetches a single holiday definition by its holidayId. The caller's Condition is modified
        // in place: its key list becomes just holidayId, its column list is replaced by the ten
        // columns below, and page and page count are set to 0 before the query runs under the
        // referHolidayDetail id.
        super.setUserInfo(userInfo);
        // キーDto
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        // Clearing first keeps key columns left by an earlier use of the same Condition out of
        // this lookup.
        keyList.clear();
        keyList.add("holidayId");
        // 取得情報Dto
        ArrayList<String> columnNameList = condition.getColumnDto()
            .getColumnNameList();
        // 取得対象のテーブル生成
        condition.getColumnDto().setTableName("tm_holidaydef");
        // 取得情報を生成
        columnNameList.clear();
        columnNameList.add("holidayId");
        columnNameList.add("sequence");
        columnNameList.add("holidayAttr");
        columnNameList.add("overlapAttr");
        columnNameList.add("comment");
        columnNameList.add("connectId");
        columnNameList.add("lockflag");
        columnNameList.add("lastUpdateDate");
        columnNameList.add("lastUpdateTime");
        columnNameList.add("lastUpdateUid");
        HolidayDefDto dto = null;
        condition.setPage(0);
        condition.setPageCount(0);
        SearchResult result;
        try {
            // Both SQLException and ServiceException from the base query are wrapped in a new
            // ServiceException with code 10100004 and the original as cause, so callers see one
            // code for any read failure.
            result = super.refer(HOLIDAYDEFID_SELECT,
                    "referHolidayDetail", condition);
        } catch (SQLException e) {
            String[] param = new String[0];
            throw new ServiceException(10100004L,
                    2L, param, 0L, e);
        } catch (ServiceException e) {
            String[] param = new String[0];
            throw new ServiceException(10100004L,
                    2L, param, 0L, e);
        }

        // Returns the first row when there are several, and null when the page list is null or
        // empty, so callers must check for null.
        if (result.getPageList() != null && result.getPageList().size() > 0) {
            dto = (HolidayDefDto) result.getPageList().get(0);
        }
        return dto;
    }

    /**
     * 休日マスター一覧取得処理
     * 
     * @param userInfo ユーザ情報
     * @param condition 検索条件
     * @return SearchResult 結果を格納したDto
     * @exception ServiceException 例外
     */
    @Override
    public SearchResult referList(UserInfo userInfo, Condition condition)
            throws ServiceException {
        // Lists holiday definitions. The search counts as conditional when holidayId is non-blank
        // and passes SearchUtils.isNotSingleAster, or when dateFrom or dateTo is non-blank;
        // otherwise the caller's Condition goes unchanged to the plain selectList query.
        super.setUserInfo(userInfo);
        boolean isConditional = false;
        HolidayDefDto keyDto = (HolidayDefDto) condition.getKeyDto();
        String agentName = keyDto.getAgentName();
        String holidayId = keyDto.getHolidayId();
        String dateFrom = keyDto.getDateFrom();
        String dateTo = keyDto.getDateTo();
        if (((holidayId != null && holidayId.trim().length() > 0
                && SearchUtils.isNotSingleAster(holidayId))
                || (dateFrom != null && dateFrom.trim().length() > 0) || (dateTo != null
                && dateTo.trim().length() > 0))) {
            isConditional = true;
        }
        // The key DTO's column list is emptied in both branches; only the conditional branch
        // refills it, with dateFrom and dateTo, matching the :dateFrom and :dateTo placeholders
        // that toSQL writes for selectListByCondition.
        keyDto.getColumnNameList().clear();
        // 取得情報Dto
        HolidayDefDto columnDto = (HolidayDefDto) condition.getColumnDto();

        // 取得対象のテーブル生成
        columnDto.setTableName("tm_holidaydef");
        // 取得情報を生成
        ArrayList<String> columnNameList = columnDto.getColumnNameList();
        // Only five columns are listed here, fewer than refer uses; the selectListByCondition text
        // built in toSQL names its own ten columns rather than reading this list.
        columnNameList.clear();
        columnNameList.add("holidayId");
        columnNameList.add("overlapAttr");
        columnNameList.add("comment");
        columnNameList.add("lastUpdateDate");
        columnNameList.add("lastUpdateTime");
        HolidayDefDto defDto = null;
        HolidayInfoDto infoDto = null;
        try {
            if (isConditional) {
                // The caller's page count and page are kept only to label the result; the query
                // itself runs on a new Condition built from the same DTOs, with the caller's sort
                // keys copied over.
                int pCount = condition.getPageCount();
                int page = condition.getPage();
                keyDto.getColumnNameList().add("dateFrom");
                keyDto.getColumnNameList().add("dateTo");
                Condition cond = new Condition(1, 0, columnDto, keyDto);
                cond.setSortKeyList(condition.getSortKeyList());
                SearchResult defResult = super.refer(
                        HOLIDAYDEFID_SELECT, "selectListByCondition", cond);
                // This test does not repeat the isNotSingleAster check, so a holidayId of a single
                // asterisk combined with a date bound still goes through referHolidayInfo and the
                // dataSift filter.
                if (holidayId != null && holidayId.trim().length() > 0) {
                    ArrayList<HolidayDefDto> holidayDefList = new ArrayList<HolidayDefDto>();
                    // 取得HolidayId一致のHolidayInfo
                    SearchResult infoResult = referHolidayInfo(holidayId,
                            agentName);
                    if (defResult.getPageList() != null
                            && defResult.getPageList().size() > 0
                            && infoResult.getPageList() != null
                            && infoResult.getPageList().size() > 0) {
                        // Keeps each definition row that dataSift matches against at least one
                        // calendar row, in first-match order. For example, with calendar rows A
                        // and B and definitions d1, d2, d3, where d2 matches A and d1 matches B,
                        // the list becomes [d2, d1]; indexOf, which relies on equals, stops d2
                        // being added twice if it also matches B.
                        for (int j = 0; j < infoResult.getPageList().size(); j++) {
                            infoDto = (HolidayInfoDto) infoResult
                                    .getPageList().get(j);
                            // 取得HolidayDef
                            int Listsize = defResult.getPageList().size();
                            for (int i = 0; i < Listsize; i++) {
                                defDto = (HolidayDefDto) defResult.getPageList()
                                        .get(i);
                                // HolidayInfo結果とHolidayDef結果で比較
                                // 未追加のHolidayDefを抽出
                                if (holidayDefList.indexOf(defDto) == -1
                                        && dataSift(defDto.getHolidayId(),
                                                infoDto)) {
                                    holidayDefList.add(defDto);
                                }
                            }
                        }
                        // The filtered list replaces the query result and carries the caller's
                        // page count and page rather than those of the internal Condition.
                        defResult = new SearchResult(pCount, page,
                                holidayDefList);
                    } else {
                        // When either list is empty, an empty HolidayDef result is returned.
                        defResult = new SearchResult(pCount, page,
                                holidayDefList);
                    }
                } else {
                    // Without a holidayId, the date-bounded rows are returned as queried,
                    // relabelled with the caller's page count and page.
                    defResult = new SearchResult(pCount, page,
                            defResult.getPageList());
                }
                return defResult;
            } else {
                // Unconditional search: the caller's Condition, with its own paging, goes straight
                // to the selectList query.
                return super.refer(HOLIDAYDEFID_SELECT,
                        "selectList", condition);
            }
        } catch (SQLException e) {
            // Read failures from either branch become code 10100004, as in refer.
            String[] param = new String[0];
            throw new ServiceException(10100004L,
                    2L, param, 0L, e);
        } catch (ServiceException e) {
            String[] param = new String[0];
            throw new ServiceException(10100004L,
                    2L, param, 0L, e);
        }
    }

    /**
     * 休日マスター新規登録処理
     * 
     * @param userInfo ユーザ情報
     * @param jniStatus 実行結果格納用
     * @param holidayDefDto HolidayDefDto
     * @return 処理結果を格納したHolidayDefDto
     * @exception ServiceException 例外
     */
    @Override
    public HolidayDefDto regist(UserInfo userInfo, JniStatus jniStatus,
            HolidayDefDto holidayDefDto) throws ServiceException {
        // Registers a holiday definition through the AutoServerAPI handler instead of SQL. The
        // current user's ID is written to both update-user fields of the DTO before sending, and
        // the same DTO object is returned.
        super.setUserInfo(userInfo);
        String userId = getUserInfo().getUserDetail().getUserId();
        holidayDefDto.setLastUpdateUid(userId);
        holidayDefDto.setLastUpdUid(userId);
        /* データベース接続 */
        Connection conn = null;
        try {
            // A connection failure is reported as 10100006 before any handler exists, so there is
            // nothing to close at this point.
            conn = getMcsDataSource().getConnection();
        } catch (SQLException e) {
            String[] param = new String[0];
            throw new ServiceException(
                    10100006L,
                    3L, param, 0L, e);
        }
        int code;
        try {
            /* APLハンドラの生成 */
            AplHandler apl = AplMcsHelper.getApl(conn);
            // testconnect runs before the write; if it throws, conn is still open and the finally
            // block closes it.
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            /* 新規登録 */
            code = AutoServerAPI.updateHolidayDef(jniStatus, holidayDefDto, apl);
            // コネクションを閉じる
            conn.close();
            conn = null;
            if (code != 0) {
                String[] param = new String[0];
                // Return codes 4, 5 and 7 map to 10100002 and 6 maps to 10100005; any other
                // non-zero code is passed, together with the handler's error detail and 10400009,
                // to AutoServerAPIUtils.convertAMCSReturnCode, whose result becomes the error
                // code.
                if (code == 5
                        || code == 4
                        || code == 7) {
                    throw new ServiceException(
                            10100002L,
                            5L, param, 0L, null);
                } else if (code == 6) {
                    throw new ServiceException(
                            10100005L,
                            5L, param, 0L, null);
                }
                throw new ServiceException(AutoServerAPIUtils
                        .convertAMCSReturnCode(jniStatus.getErrorDetail(),
                                10400009L),
                        5L, param, 0L, null);
            }
        } catch (SQLException e) {
            // An SQLException anywhere in the block is reported as 10400009, the same code regist
            // hands to convertAMCSReturnCode.
            String[] param = new String[0];
            throw new ServiceException(10400009L,
                    5L, param, 0L, e);
        } finally {
            // Closes only when an exception left the connection open; a failure to close is logged
            // rather than thrown, so it cannot replace the exception already propagating.
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        return holidayDefDto;
    }

    /**
     * 休日マスター更新処理
     * 
     * @param userInfo ユーザ情報
     * @param jniStatus 実行結果格納用
     * @param holidayDefDto HolidayDefDto
     * @return null
     * @exception ServiceException 例外
     */
    @Override
    public HolidayDefDto update(UserInfo userInfo, JniStatus jniStatus,
            HolidayDefDto holidayDefDto) throws ServiceException {
        // Same sequence as regist, with 10400010 as the code for SQL failures and for
        // convertAMCSReturnCode. On success it returns null rather than the DTO.
        super.setUserInfo(userInfo);
        String userId = getUserInfo().getUserDetail().getUserId();
        holidayDefDto.setLastUpdateUid(userId);
        holidayDefDto.setLastUpdUid(userId);
        /* データベース接続 */
        Connection conn = null;
        try {
            conn = getMcsDataSource().getConnection();
        } catch (SQLException e) {
            String[] param = new String[0];
            throw new ServiceException(
                    10100006L,
                    3L, param, 0L, e);
        }
        int code;
        try {

            /* APLハンドラの生成 */
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            /* 更新 */
            code = AutoServerAPI.updateHolidayDef(jniStatus, holidayDefDto, apl);
            // コネクションを閉じる
            conn.close();
            conn = null;
            if (code != 0) {
                String[] param = new String[0];
                if (code == 5
                        || code == 4
                        || code == 7) {
                    throw new ServiceException(
                            10100002L,
                            5L, param, 0L, null);
                } else if (code == 6) {
                    throw new ServiceException(
                            10100005L,
                            5L, param, 0L, null);
                }
                throw new ServiceException(AutoServerAPIUtils
                        .convertAMCSReturnCode(jniStatus.getErrorDetail(),
                                10400010L),
                        5L, param, 0L, null);
            }
        } catch (SQLException e) {
            String[] param = new String[0];
            throw new ServiceException(10400010L,
                    5L, param, 0L, e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        return null;
    }

    /**
     * 休日マスター削除処理
     * 
     * @param userInfo ユーザ情報
     * @param jniStatus 実行結果格納用
     * @param holidayDefDto HolidayDefDto
     * @return 件数
     * @exception ServiceException 例外
     */
    @Override
    public int delete(UserInfo userInfo, JniStatus jniStatus,
            HolidayDefDto holidayDefDto) throws ServiceException {
        // Deletes a holiday definition after checking that no calendar row for the same agent
        // marks its date. The check runs before any connection is opened; a blocked delete is
        // rejected with 10400003 and the holidayDefine1 message resource as its parameter.
        super.setUserInfo(userInfo);

        // 休日情報存在チェック
        if (referHolidayDef(holidayDefDto)) {
            String[] param = { FacesUtils
                    .getMessageResource("holidayDefine1") };
            throw new ServiceException(
                    10400003L,
                    1L, param, 0L, null);
        }
        /* データベース接続 */
        Connection conn = null;
        try {
            conn = getMcsDataSource().getConnection();
        } catch (SQLException e) {
            String[] param = new String[0];
            throw new ServiceException(
                    10100006L,
                    3L, param, 0L, e);
        }
        int code;
        try {
            /* APLハンドラの生成 */
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            /* データ削除 */
            code = AutoServerAPI.updateHolidayDef(jniStatus, holidayDefDto, apl);
            // コネクションを閉じる
            conn.close();
            conn = null;

            if (code != 0) {
                String[] param = new String[0];
                if (code == 5
                        || code == 4
                        || code == 7) {
                    throw new ServiceException(
                            10100002L,
                            5L, param, 0L, null);
                } else if (code == 6) {
                    throw new ServiceException(
                            10100005L,
                            5L, param, 0L, null);
                }
                // Codes map as in regist, with 10400011 used for the conversion and for SQL
                // failures.
                throw new ServiceException(AutoServerAPIUtils
                        .convertAMCSReturnCode(jniStatus.getErrorDetail(),
                                10400011L),
                        5L, param, 0L, null);
            }
        } catch (SQLException e) {
            String[] param = new String[0];
            throw new ServiceException(10400011L,
                    5L, param, 0L, e);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
        // Returns 0 whenever no exception was thrown; the value is not a count reported by the
        // handler.
        return 0;
    }

    /**
     * 休日マスター参照処理 該当する情報在の有無を確認します。
     * 
     * @param holidayDefDto
     * @return boolean
     */
    private boolean referHolidayDef(HolidayDefDto holidayDefDto) {

        // 取得対象のテーブル生成
        HolidayInfoDto colDto = new HolidayInfoDto();

        // 取得対象のテーブル生成
        colDto.setTableName("tm_holidayinfo");
        // 取得情報を生成
        ArrayList<String> colList = colDto.getColumnNameList();
        // Reports whether any tm_holidayinfo row for the definition's agent marks the definition's
        // date. It selects the holidayId, the start month and the twelve month columns, which are
        // the fields dataSift reads.
        colList.clear();
        colList.add("holidayId");
        colList.add("startMonth");
        colList.add("month01");
        colList.add("month02");
        colList.add("month03");
        colList.add("month04");
        colList.add("month05");
        colList.add("month06");
        colList.add("month07");
        colList.add("month08");
        colList.add("month09");
        colList.add("month10");
        colList.add("month11");
        colList.add("month12");

        // キーDto
        HolidayInfoDto keyDto = new HolidayInfoDto();

        // 対象データのキーを生成
        keyDto.setAgentName(holidayDefDto.getAgentName());

        // 検索条件を生成
        Condition condition = new Condition(1, 0, colDto, keyDto);

        // キーDto
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        // With the key list empty, no key column restricts the query; the agent name set above is
        // read by toSQL for editReplicateMasterName, and every returned row is tested with
        // dataSift.
        keyList.clear();
        boolean isRelated = false;
        SearchResult result;
        try {
            // Any exception, checked or not, is logged and treated as no match, so a failed lookup
            // lets delete go ahead.
            result = super.refer(null, "referHolidayDetail", condition);
        } catch (Exception e) {
            LogWriter.exception(e);
            return false;
        }
        if (result.getPageList() != null && result.getPageList().size() > 0) {
            int listSize = result.getPageList().size();
            // Stops at the first matching row; a null or empty page list means no match.
            for (int i = 0; i < listSize; i++) {
                if (dataSift(holidayDefDto.getHolidayId(),
                        (HolidayInfoDto) result.getPageList().get(i))) {
                    isRelated = true;
                    return isRelated;
                }
            }
        }
        return isRelated;
    }

    /**
     * 休日マスター参照処理
     * 
     * @param holidayId 休日ID
     * @param agentName エージェント名
     * @return SearchResult 結果を格納したDto
     * @exception ServiceException 例外
     */
    private SearchResult referHolidayInfo(String holidayId, String agentName)
            throws ServiceException {
        // 取得対象のテーブル生成
        HolidayInfoDto colDto = new HolidayInfoDto();

        // 取得対象のテーブル生成
        colDto.setTableName("tm_holidayinfo");
        // 取得情報を生成
        ArrayList<String> colList = colDto.getColumnNameList();
        // Fetches calendar rows keyed by holidayId for referList's filter, with the agent name
        // read later by toSQL. Because the query id is referHolidayDetail, toSQL applies
        // SearchUtils.replaceWildcard to the holidayId key.
        colList.clear();
        colList.add("holidayId");
        colList.add("startMonth");
        colList.add("month01");
        colList.add("month02");
        colList.add("month03");
        colList.add("month04");
        colList.add("month05");
        colList.add("month06");
        colList.add("month07");
        colList.add("month08");
        colList.add("month09");
        colList.add("month10");
        colList.add("month11");
        colList.add("month12");
        // キーDto
        HolidayInfoDto keyDto = new HolidayInfoDto();

        // 対象データのキーを生成
        keyDto.setHolidayId(holidayId);
        keyDto.setAgentName(agentName);
        // 検索条件を生成
        Condition condition = new Condition(1, 0, colDto, keyDto);
        // キーDto
        ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
        keyList.clear();
        // holidayId is the only key column, so the rows are chosen by the search text the caller
        // entered, not by any definition row.
        keyList.add("holidayId");
        try {
            return super.refer(null, "referHolidayDetail", condition);
        } catch (SQLException e) {
            // Read failures become 10100004, as in refer and referList.
            String[] param = new String[0];
            throw new ServiceException(10100004L,
                    2L, param, 0L, e);
        } catch (ServiceException e) {
            String[] param = new String[0];
            throw new ServiceException(10100004L,
                    2L, param, 0L, e);
        }

    }

    /**
     * 祝日情報と休日マスため減算重複チェック処理 該当する情報在の有無を確認します。
     * 
     * @param defHolidayId
     * @param infoDto
     * @return boolean
     */
    private boolean dataSift(String defHolidayId, HolidayInfoDto infoDto) {
        // Decides whether a calendar row marks the day named by a holiday ID. The first four
        // characters of defHolidayId are read as month and day, and characters 4 to 5 of
        // startMonth as the row's first month. month01 holds that start month and each following
        // array the next month, wrapping over the year end. Non-digits or strings that are too
        // short throw, and nothing here catches that.
        boolean isExit = false;
        // defHolidayId 月
        int defMm = Integer.parseInt(defHolidayId.substring(0, 2));
        // defHolidayId 日
        int defDay = Integer.parseInt(defHolidayId.substring(2, 4));

        // infoDto InfoDtoの取得の：StartMonth 月
        int infoMm = Integer.parseInt(infoDto.getStartMonth().substring(4, 6));
        // 比較
        // 発生月とdefHolidayIdの差：
        int defInfoMm = defMm - infoMm;
        // Adding 12 keeps the offset in 0..11 when the definition's month comes before the start
        // month. Worked example: ID 0305 and a startMonth ending in 10 give 3 - 10 = -7, plus 12
        // is 5, so month06 is read at index 4 for day 5.
        if (defInfoMm < 0) {
            defInfoMm = defInfoMm + 12;
        }
        byte[] infoDay;
        switch (defInfoMm) {
        case 0: {
            infoDay = infoDto.getMonth01();
            break;
        }
        case 1: {
            infoDay = infoDto.getMonth02();
            break;
        }
        case 2: {
            infoDay = infoDto.getMonth03();
            break;
        }
        case 3: {
            infoDay = infoDto.getMonth04();
            break;
        }
        case 4: {
            infoDay = infoDto.getMonth05();
            break;
        }
        case 5: {
            infoDay = infoDto.getMonth06();
            break;
        }
        case 6: {
            infoDay = infoDto.getMonth07();
            break;
        }
        case 7: {
            infoDay = infoDto.getMonth08();
            break;
        }
        case 8: {
            infoDay = infoDto.getMonth09();
            break;
        }
        case 9: {
            infoDay = infoDto.getMonth10();
            break;
        }
        case 10: {
            infoDay = infoDto.getMonth11();
            break;
        }
        case 11: {
            infoDay = infoDto.getMonth12();
            break;
        }
        // Reached only for an offset outside 0..11, for example a month value above 12; a null
        // array counts as no match.
        default: {
            infoDay = null;
            break;
        }
        }
        // A byte of 0 or 1 at day minus one counts as unmarked, and any other value counts as
        // marked. A day of 00 gives index -1, and that or a day past the array's length throws
        // ArrayIndexOutOfBoundsException.
        if (infoDay == null) {
            isExit = false;
        } else if (infoDay[defDay - 1] == 0 || infoDay[defDay - 1] == 1) {
            isExit = false;
        } else {
            isExit = true;
        }
        return isExit;
    }

    /**
     * SQL作成
     * 
     * @param sqlId
     *            SQL Id
     * @param cond
     *            検索条件
     * @return 作成したSQL
     * @exception ServiceException 例外処理
     */
    @Override
    protected String toSQL(String sqlId, Condition cond)
        throws ServiceException {
        // Builds the SQL text for the query ids used here: selectList and referHolidayDetail use
        // the base createReferSQL, and selectListByCondition is written by hand. For any id,
        // including an unknown one that leaves out empty, the result then passes through
        // editReplicateMasterName with the key DTO's agent name.
        String out = "";
        String sortStr = cond.getSortSql();
        if ("selectList".equals(sqlId)) {
            out = super.createReferSQL(null, cond);
        } else if ("selectListByCondition".equals(sqlId)) {

            HolidayDefDto keyDto = (HolidayDefDto) cond.getKeyDto();
            String dateFrom = keyDto.getDateFrom();
            String dateTo = keyDto.getDateTo();
            // fromToFlg becomes 1 only when both bounds are non-blank and dateFrom sorts after
            // dateTo as a string, which selects the wrap-around form below.
            String fromToFlg = "0";
            // From> Toの場合
            if (dateFrom != null && dateFrom.trim().length() > 0
                    && dateTo != null && dateTo.trim().length() > 0) {
                // < 比較
                if (dateFrom.compareTo(dateTo) > 0) {
                    fromToFlg = "1";
                }

            }
            StringBuffer sqlBuf = new StringBuffer();
            String sWhere = " WHERE ";
            String sAnd = "";

            // Selects the ten tm_holidaydef columns explicitly; the Condition's column list is not
            // used for this id.
            sqlBuf.append(" SELECT ").append("     T1.holidayId, ").append(
                    "     T1.sequence, ").append("     T1.holidayattr, ")
                    .append("     T1.overlapattr, ")
                    .append("     T1.comment, ").append("     T1.connectid, ")
                    .append("     T1.lockflag, ").append(
                            "     T1.lastupdatedate, ").append(
                            "     T1.lastupdatetime, ").append(
                            "     T1.lastupdateuid ").append(" FROM ").append(
                            "     tm_holidaydef T1 ");

            // Wrap-around range: it keeps IDs at or after dateFrom or at or before dateTo by
            // excluding those strictly between them. For example, dateFrom 1201 and dateTo 0131
            // give flag 1, so 0415 is excluded, while 1215, 0110 and both bounds are kept.
            if ("1".equals(fromToFlg)) {
                sqlBuf
                        .append(" WHERE T1.holidayId NOT IN ( ").append(
                                " SELECT ").append(
                                "     T2.holidayId ")
                        .append(" FROM ")
                        .append("     tm_holidaydef T2 ")
                        .append(" WHERE T2.holidayId < :dateFrom ").append(
                                "   AND T2.holidayId > :dateTo ) ");

            } else {
                // Each bound is optional; sWhere is used up by whichever predicate comes first and
                // sAnd joins the second, so one bound gives WHERE x and both give WHERE x AND y.
                if (dateFrom != null && dateFrom.trim().length() > 0) {
                    sqlBuf.append(sWhere).append(sAnd).append(
                            " T1.holidayId >= :dateFrom ");
                    sWhere = "";
                    sAnd = " AND ";
                }
                if (dateTo != null && dateTo.trim().length() > 0) {
                    sqlBuf.append(sWhere).append(sAnd).append(
                            " T1.holidayId <= :dateTo ");
                    sWhere = "";
                    sAnd = " AND ";
                }

            }

            // The sort clause comes from getSortSql on the internal Condition, to which referList
            // copied the caller's sort keys.
            sqlBuf.append(" ORDER BY ").append(sortStr);
            out = sqlBuf.toString();
        } else if ("referHolidayDetail".equals(sqlId)) {
            // This id serves refer, referHolidayDef and referHolidayInfo alike, and it is the only
            // place that sets isSearch.
            isSearch = true;
            out = super.createReferSQL(null, cond);
            // ワイルドカード処理
            ArrayList<String> keyNameList = new ArrayList<String>();
            keyNameList.add("holidayId");
            SearchUtils.replaceWildcard(cond, keyNameList);
        }
        
        // The agent name comes from the key DTO of the Condition passed in: the internal
        // Condition's key DTO for referList's conditional query, and a new HolidayInfoDto for the
        // tm_holidayinfo lookups.
        String agentName = cond.getKeyDto().getAgentName();
        out = editReplicateMasterName(out, agentName);                                        

        return out;
    }

    /**
     * SQL作成（抽象メソッド）
     */
    protected String toSQL(String sqlId, String mode, AbstractDto value,
            AbstractDto key) {
        // Implements the base overload by returning an empty string; no method in this class calls
        // it.
        return "";
    }

    /**
     * SQL作成（抽象メソッド）
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        // Implements the base overload by returning null.
        return null;
    }

    /**
     * PreparedStatementの生成
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlId,
            AbstractDto value, AbstractDto key) throws SQLException {
        // Returns null; the writes in this class go through AutoServerAPI instead of prepared
        // statements.
        return null;
    }

    /**
     * キー部分のSQL(Where句)作成
     * 
     * @param key
     *            キー項目
     * @return キー部分のSQL(Where句)
     */
    @Override
    protected String createWhere(AbstractDto key, boolean isUpdate) {
        // The base builder is used until a referHolidayDetail query has set isSearch. From then
        // on, SearchUtils.createWhere builds every WHERE clause on this instance, and isUpdate is
        // ignored.
        String where = null;
        // 一覧検索の場合
        if (isSearch) {
            where = SearchUtils.createWhere(key);
        } else {
            where = super.createWhere(key, isUpdate);
        }
        return where;
    }

}
