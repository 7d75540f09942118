/*
 * Provides the calendar master service, which reads, registers, updates and deletes calendar
 * records through HolidayInfoDao and records security log entries in the inherited logInfoList.
 * Each write method first sets the user and a process mode flag (0 for register, 1 for update, 2
 * for delete), then builds log entries, and for register and update merges the before and after
 * DTOs. It then checks the agent version (error 10300008) and runs checkReplicate before handing
 * the DTO and its access definitions to the base regist, update or delete. Updates also compare
 * the two DTOs' twelve monthly day tables to write per-day change entries. The overridden
 * executeRegist, executeUpdate, executeDelete and checkExist methods send the DTO to the DAO and
 * enforce the existence and last-update timestamp rules.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.HolidayInfoDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.HolidayInfoService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * カレンダマスタ 保存サービス.
 */
public class HolidayInfoServiceImpl extends AbstractService implements HolidayInfoService {

    /** 登録時アクセス権限情報の定義. */
    private static final String[] accRegist = {"auto.master.holmst,INSERT"};

    /** 更新時アクセス権限情報の定義. */
    private static final String[] accUpdate = {"auto.master.holmst,UPDATE"};

    /** 削除時アクセス権限情報の定義. */
    private static final String[] accDelete = {"auto.master.holmst,DELETE"};

    /** 照会.照会時アクセス権限情報の定義. */
    private static final String[] accRefer = {"auto.master.holmst,SELECT"};

    /** 二次ユーザ登録時アクセス権限情報の定義. */
    private static final String[] secondRegistUser = {"auto.master.holmst,INSERT,holidayId"};

    /** 二次ユーザ更新時アクセス権限情報の定義. */
    private static final String[] secondUpdateUser = {"auto.master.holmst,UPDATE,holidayId"};

    /** 二次ユーザ削除時アクセス権限情報の定義. */
    private static final String[] secondDeleteUser = {"auto.master.holmst,DELETE,holidayId"};

    /** カレンダマスタ情報DAO。. */
    private HolidayInfoDao holidayInfoDao;

    /**
     * カレンダマスタ情報を削除する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　カレンダマスタ情報のDAOを呼び出す。<br>
     * <br>
     *
     * @param userInfo
     *            UserInfo APサーバで認証されたユーザ情報。
     * @param holidayInfoDto
     *            HolidayInfoDto 入力用カレンダマスタ情報DtoBean。
     * @throws ServiceException
     *             例外が発生した場合。
     */
    @Override
    public void deleteHolidayInfo(UserInfo userInfo, HolidayInfoDto holidayInfoDto)
            throws ServiceException {

        // Sets the user on the base service before any other step; the DAO hooks further down read
        // the inherited userInfo field rather than taking the user as a parameter.
        super.setUserInfo(userInfo);

        SecurityLogInfo logInfo = new SecurityLogInfo();
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        // 処理モード区分をセット(削除)
        holidayInfoDto.setProcessModeFlag(2);
        // The entry is generated only after the mode flag is set, so it is built from a DTO
        // already marked as a delete (2).
        logInfo = dtoUtils.generateLogInfo(holidayInfoDto);

        // Delete appends to whatever logInfoList already holds, whereas registration and update
        // clear the list first.
        logInfoList.add(logInfo);

        // エージェントバージョンチェック
        String agentName = holidayInfoDto.getAgentName();
        // This runs before the multiple-run check and before delete, so a failed version check
        // throws 10300008 with no parameters and nothing reaches the DAO.
        if (!checkAgentVersion(agentName)) {
            String[] param = {};
            throw new ServiceException(10300008L,
                                                1L,
                                                param,
                                                0L,
                                                null);
        }

        // 多重起動チェック
        checkReplicate(agentName);

        // accDelete names the DELETE operation; secondDeleteUser adds holidayId as a third
        // comma-separated element.
        delete(accDelete, secondDeleteUser, holidayInfoDto);
    }

    /**
     * カレンダマスタ情報を照会する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　カレンダマスタ情報のDAOを呼び出す。<br>
     * <br>
     *
     * @param userInfo
     *            UserInfo APサーバで認証されたユーザ情報。
     * @param condition
     *            Condition 入力用カレンダマスタ情報DtoBeanを含む検索条件Bean。
     * @return HolidayInfoDto 出力用カレンダマスタ情報DtoBean。
     * @throws ServiceException
     *             例外が発生した場合。
     */
    @Override
    public HolidayInfoDto referHolidayInfo(UserInfo userInfo, Condition condition)
            throws ServiceException {

        super.setUserInfo(userInfo);

        // アクセス権チェック
        checkMethodAuthority(accRefer);

        // No null check is made here, unlike the two definition lookups below, so whatever the DAO
        // returns goes straight back to the caller.
        HolidayInfoDto holidayInfoDto = holidayInfoDao.referHolidayInfo(userInfo,
                                                                                            condition);

        return holidayInfoDto;
    }

    /**
     * カレンダマスタ情報リストを照会する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　カレンダマスタ情報のDAOを呼び出す。<br>
     * <br>
     *
     * @param userInfo
     *            UserInfo APサーバで認証されたユーザ情報。
     * @param holidayInfoDto
     *            HolidayInfoDto 入力用カレンダマスタ情報DtoBean。
     * @param condition
     *            Condition 検索条件Bean。
     * @param canSearch
     *            boolean サブシステムカレンダ名のないカレンダの取得有無(DB接続先モード (バッチ(=true)モード/コンソール(=false)モード))
     * @return SearchResult 出力用カレンダマスタ情報DtoBeanのリストを含む検索結果Bean。
     * @throws ServiceException
     *             例外が発生した場合。
     */
    @Override
    public SearchResult referHolidayInfoList(UserInfo userInfo, HolidayInfoDto holidayInfoDto,
                                             Condition condition, boolean canSearch)
            throws ServiceException {

        super.setUserInfo(userInfo);
        // アクセス権チェック
        checkMethodAuthority(accRefer);

        // Mutates the caller's Condition by storing the key DTO in it, so the DAO reads the key
        // from the condition, and a caller that reuses the Condition sees its key replaced.
        condition.setKeyDto(holidayInfoDto);
        // canSearch is passed through unchanged.
        SearchResult result = holidayInfoDao.referHolidayInfoList(userInfo,
                                                                                            condition,
                                                                                            canSearch);
        return result;

    }

    /**
     * カレンダ定義リストを照会する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　カレンダ定義のDAOを呼び出す。<br>
     * <br>
     *
     * @param userInfo
     *            UserInfo APサーバで認証されたユーザ情報。
     * @param conditon
     *            Condition 検索条件Bean。
     * @param agentName
     *            String エージェント名。
     * @return List 出力用カレンダ定義DtoBeanのリスト。
     * @throws ServiceException
     *             例外が発生した場合。
     */
    @Override
    public List<HolidayDefDto> referSelectedHolidayDef(UserInfo userInfo, Condition conditon,
                                                       String agentName)
            throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthority(null);

        SearchResult result = holidayInfoDao.referSelectedHolidayDef(userInfo,
                                                                                               conditon,
                                                                                               agentName);
        // Only a null result counts as an error; it throws 10400004 with the "holidayDetail"
        // message text as its single parameter. An empty result still returns its page list.
        if (result == null) {

            String holidayDetailMsg = FacesUtils.getMessageResource("holidayDetail");
            String[] param = { holidayDetailMsg };
            throw new ServiceException(10400004L,
                                                1L,
                                                param,
                                                0L,
                                                null);
        }
        // Only the page list goes back; any other fields of the SearchResult are dropped.
        return result.getPageList();
    }

    /**
     * カレンダIDを指定してカレンダ定義を照会する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　カレンダ定義のDAOを呼び出す。<br>
     * <br>
     *
     * @param userInfo
     *            UserInfo APサーバで認証されたユーザ情報。
     * @param holidayId
     *            String カレンダID。
     * @param agentName
     *            String エージェント名。
     * @return HolidayDefDto 出力用カレンダ定義DtoBean。
     * @throws ServiceException
     *             例外が発生した場合。
     */
    @Override
    public HolidayDefDto referSelectedHolidayDefByid(UserInfo userInfo, String holidayId,
                                                     String agentName)
            throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthority(null);

        HolidayDefDto dto = holidayInfoDao.referSelectedHolidayDefByid(userInfo,
                                                                                     holidayId,
                                                                                     agentName);
        // A missing definition throws 10400005 with two parameters: the requested id first, then
        // the "holidayDefine1" message text.
        if (dto == null) {

            String holidayDetailMsg = FacesUtils.getMessageResource("holidayDefine1");
            String[] param = { holidayId, holidayDetailMsg };
            throw new ServiceException(10400005L,
                                                1L,
                                                param,
                                                0L,
                                                null);
        }
        return dto;
    }

    /**
     * カレンダマスタ情報を登録する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　カレンダマスタ情報のDAOを呼び出す。<br>
     * <br>
     *
     * @param userInfo
     *            UserInfo APサーバで認証されたユーザ情報。
     * @param beforeDto
     *            HolidayInfoDto 入力前情報のDtoBean。
     * @param afterDto
     *            HolidayInfoDto 入力後情報のDtoBean。
     * @return HolidayInfoDto 入力後情報のDtoBean。
     * @throws ServiceException
     *             サービス例外。
     */
    @Override
    public HolidayInfoDto registHolidayInfo(UserInfo userInfo, HolidayInfoDto beforeDto,
                                            HolidayInfoDto afterDto)
            throws ServiceException {

        super.setUserInfo(userInfo);

        DtoUtils util = new DtoUtils(userInfo);

        SecurityLogInfo logInfo = new SecurityLogInfo();
        // 処理モード区分をセット
        afterDto.setProcessModeFlag(0);

        // The entry is built from afterDto once the mode flag is 0.
        logInfo = util.generateLogInfo(afterDto);
        // Clears entries left by earlier calls on this service, so the merge below starts from an
        // empty list.
        logInfoList.clear();

        // 差分ログの除外項目を設定する
        ArrayList<String> nameList = new ArrayList<String>();

        // 差分ログの除外項目を追加する

        nameList.add("comment");
        // Unlike the update list, this list also names month01 through month12.
        nameList.add("weekHoliday");
        nameList.add("overLap");
        nameList.add("afterMonth");
        nameList.add("beforeMonth");
        nameList.add("connectId");
        nameList.add("lastUpdateDate");
        nameList.add("lastUpdateTime");
        nameList.add("lastUpdateUid");
        nameList.add("lockFlag");
        nameList.add("month01");
        nameList.add("month02");
        nameList.add("month03");
        nameList.add("month04");
        nameList.add("month05");
        nameList.add("month06");
        nameList.add("month07");
        nameList.add("month08");
        nameList.add("month09");
        nameList.add("month10");
        nameList.add("month11");
        nameList.add("month12");
        nameList.add("sequence");
        nameList.add("startMonth");

        // 差分ログ除外項目をdtoに設定
        afterDto.setColumnNameList(nameList);

        // マージ
        HolidayInfoDto holidayInfoDto = (HolidayInfoDto) util.merge(beforeDto,
                                                                                               afterDto,
                                                                                               logInfoList);

        // エージェントバージョンチェック
        String agentName = holidayInfoDto.getAgentName();
        // The agent name comes from the merged DTO, not from afterDto directly.
        if (!checkAgentVersion(agentName)) {
            String[] param = {};
            throw new ServiceException(10300008L,
                                                1L,
                                                param,
                                                0L,
                                                null);
        }

        // 多重起動チェック
        checkReplicate(agentName);

        // Uses the INSERT definitions; the base regist result is cast back to HolidayInfoDto and
        // returned.
        HolidayInfoDto dto = (HolidayInfoDto) regist(accRegist,
                                                                                secondRegistUser,
                                                                                holidayInfoDto);
        return dto;
    }

    /**
     * カレンダマスタ情報を更新する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　カレンダマスタ情報のDAOを呼び出す。<br>
     * <br>
     *
     * @param userInfo
     *            UserInfo APサーバで認証されたユーザ情報。
     * @param beforeDto
     *            HolidayInfoDto 更新前情報のDtoBean。
     * @param afterDto
     *            HolidayInfoDto 更新後情報のDtoBean。
     * @return HolidayInfoDto 更新後情報のDtoBean。
     * @throws ServiceException
     *             サービス例外。
     */
    @Override
    public HolidayInfoDto updateHolidayInfo(UserInfo userInfo, HolidayInfoDto beforeDto,
                                            HolidayInfoDto afterDto)
            throws ServiceException {

        super.setUserInfo(userInfo);

        DtoUtils util = new DtoUtils(userInfo);

        SecurityLogInfo logInfo = new SecurityLogInfo();

        // 処理モード区分をセット
        afterDto.setProcessModeFlag(1);

        logInfo = util.generateLogInfo(afterDto);
        // Clears the list first and then adds this entry, so the update entry comes before
        // anything the merge and the day-table diff add.
        logInfoList.clear();
        logInfoList.add(logInfo);

        // 差分ログの除外項目を設定する
        ArrayList<String> nameList = new ArrayList<String>();

        // 差分ログの除外項目を追加する
        nameList.add("comment");
        nameList.add("weekHoliday");
        nameList.add("overLap");
        nameList.add("afterMonth");
        nameList.add("beforeMonth");
        nameList.add("connectId");
        nameList.add("lastUpdateDate");
        nameList.add("lastUpdateTime");
        nameList.add("lastUpdateUid");
        nameList.add("lockFlag");
        nameList.add("sequence");
        // The monthNN fields are left off this list; their day-level changes are logged separately
        // by createTableHolLog.
        nameList.add("startMonth");

        // 差分ログ除外項目をdtoに設定
        afterDto.setColumnNameList(nameList);

        // マージ
        HolidayInfoDto holidayInfoDto = (HolidayInfoDto) util.merge(beforeDto,
                                                                                               afterDto,
                                                                                               logInfoList);

        // カレンダ明細の差分ログを作成
        createTableHolLog(beforeDto, afterDto);

        // エージェントバージョンチェック
        String agentName = holidayInfoDto.getAgentName();
        // This check comes after the day-table diff, so when it fails, logInfoList already holds
        // those detail entries before 10300008 is thrown.
        if (!checkAgentVersion(agentName)) {
            String[] param = {};
            throw new ServiceException(10300008L,
                                                1L,
                                                param,
                                                0L,
                                                null);
        }

        // 多重起動チェック
        checkReplicate(agentName);

        // The merged DTO is passed as both key and value; executeUpdate then hands value before
        // key to the DAO.
        HolidayInfoDto dto = (HolidayInfoDto) update(accUpdate,
                                                                                secondUpdateUser,
                                                                                holidayInfoDto,
                                                                                holidayInfoDto);
        return dto;
    }

    /**
     * セキュリティ差分ログを作成する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　セキュリティ差分ログを作成する。<br>
     * <br>
     *
     * @param dto
     *            AbstractDto 更新後情報のDtoBean。
     * @param strMsgID
     *            String メッセージID。デフォルトプロパティ名。
     * @param strParam
     *            String[] メッセージの埋め込みパラメータ。
     * @throws ServiceException
     *             サービス例外。
     */
    public void createSecrLog(AbstractDto dto, String strMsgID, String[] strParam)
            throws ServiceException {

        // Uses the inherited userInfo field, not a parameter.
        DtoUtils dtoUtils = new DtoUtils(userInfo);
        SecurityLogInfo logInfo = dtoUtils.generateLogInfo(dto);

        // The item name is always the "holidayDefine" log text, whatever DTO is passed.
        logInfo.setItemName(DtoUtils.getLogText("holidayDefine"));

        // The message template is looked up by strMsgID under the "secr." prefix and then filled
        // with strParam, which is null for "hol.add".
        String strMsg = DtoUtils.getLogText(strMsgID, "secr."); //$NON-NLS-1$
        strMsg = StringUtils.formatMsg(strMsg, strParam);

        logInfo.setDetail(strMsg);

        // Entries are appended in call order to the shared list, so the order of createSecrLog
        // calls is the order of the log.
        logInfoList.add(logInfo);
    }

    /**
     * カレンダ明細当、カレンダ情報を作成する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　カレンダ情報を作成する。<br>
     * <br>
     *
     * @param holBefore
     *            HolidayInfoDto 入力前情報のDtoBean。
     * @param holAfter
     *            HolidayInfoDto 入力後情報のDtoBean。
     * @throws ServiceException
     *             サービス例外。
     */
    private Boolean createTableHolLog(HolidayInfoDto holBefore, HolidayInfoDto holAfter)
            throws ServiceException {

        boolean bRet = false;

        // There are three cases: both DTOs present (an edit or a shift), only the after DTO
        // present (an add), or no after DTO (nothing is logged and the result is false).
        // holBefore's start month must be non-null because equals is called on it.
        if (holBefore != null && holAfter != null) {

            // 開始月が一致 = 予定日が一致
            if (holBefore.getStartMonth().equals(holAfter.getStartMonth())) {

                // When the start months match, both DTOs' day tables cover the same months, so the
                // day-by-day comparison decides the result.
                return createEditHolLog(holBefore, holAfter);
            }

            // 開始月が異なる場合はカレンダ情報の開始月が変更された
            SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd"); //$NON-NLS-1$
            SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd"); //$NON-NLS-1$

            // Appending "01" turns a yyyyMM start month into the first day of that month, in the
            // yyyyMMdd form that dateFmt parses.
            String holDateBefore = holBefore.getStartMonth() + "01"; //$NON-NLS-1$
            String holDateAfter = holAfter.getStartMonth() + "01"; //$NON-NLS-1$

            try {
                // Both first-of-month dates are reformatted to yyyy/MM/dd, old first and new
                // second, as the two "hol.shift" parameters.
                String[] strParam = { dateSepFmt.format(dateFmt.parse(holDateBefore)),
                        dateSepFmt.format(dateFmt.parse(holDateAfter)) };

                createSecrLog(holAfter, "hol.shift", strParam); //$NON-NLS-1$
                bRet = true;

            } catch (ParseException e) {
                // A start month that cannot be parsed is only logged; no shift entry is written
                // and the method returns false.
                LogWriter.exception(e);
            }

            // beforeがnull = カレンダ情報追加
        } else if (holAfter != null) {

            // A missing before DTO means a new calendar, so one "hol.add" entry is written with no
            // parameters.
            createSecrLog(holAfter, "hol.add", null); //$NON-NLS-1$
            bRet = true;
        }

        return bRet;
    }

    /**
     * カレンダ明細当、カレンダ情報を作成する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　カレンダ情報を作成する。<br>
     * <br>
     *
     * @param holBefore
     *            HolidayInfoDto 入力前情報のDtoBean。
     * @param holAfter
     *            HolidayInfoDto 入力後情報のDtoBean。
     */
    public Boolean createEditHolLog(HolidayInfoDto holBefore, HolidayInfoDto holAfter)
            throws ServiceException {

        boolean bRet = false;
        final String MONTH_PATTERN = "00"; //$NON-NLS-1$

        // The two-digit pattern turns 1 into "01" and 12 into "12", matching the month getter
        // names.
        DecimalFormat format = new DecimalFormat(MONTH_PATTERN);

        // The getters are looked up on holBefore's runtime class and then invoked on holAfter too,
        // so both objects must expose the same getMonthNN methods.
        Class<? extends HolidayInfoDto> dtoClass = holBefore.getClass();
        byte[] tblBefer = new byte[32];
        byte[] tblAfter = new byte[32];

        try {
            for (int nMon = 0; nMon < 12; nMon++) {
                // Builds the getter names getMonth01 through getMonth12 for nMon 0 to 11.
                String methodName = "getMonth" + format.format(nMon + 1);//$NON-NLS-1$

                Method method = dtoClass.getMethod(methodName);
                // The arrays returned by the getters replace the initial 32-byte arrays; only
                // indexes 0 to 30 are read.
                tblBefer = (byte[]) method.invoke(holBefore);
                tblAfter = (byte[]) method.invoke(holAfter);

                String strTblResult = ""; //$NON-NLS-1$
                boolean bChange = false;
                // One character is produced per day until the before table marks a day that does
                // not exist, so a 30-day month yields at most 30 characters.
                for (int nDay = 0; nDay < 31; nDay++) {

                    // -1 は存在しない日
                    if (tblBefer[nDay] == -1)
                        break;

                    // A day that goes from 0 to a positive value is 'A' and a day that goes from
                    // positive to 0 is 'D'; anything else is '-'. For example, before {0,1,0,-1}
                    // and after {1,1,0} gives "A--".
                    if (tblBefer[nDay] == 0 && tblAfter[nDay] > 0) {
                        strTblResult += "A"; //$NON-NLS-1$
                        bChange = true;

                    } else if (tblBefer[nDay] > 0 && tblAfter[nDay] == 0) {
                        strTblResult += "D"; //$NON-NLS-1$
                        bChange = true;

                    } else {
                        strTblResult += "-"; //$NON-NLS-1$
                    }
                }

                // Only months that contain at least one A or D produce an entry.
                if (bChange) {
                    SimpleDateFormat dateSepFmt = new SimpleDateFormat("yyyy/MM/dd"); //$NON-NLS-1$
                    SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd"); //$NON-NLS-1$

                    // Every month's date is derived from holAfter's start month.
                    String holStartDate = holAfter.getStartMonth() + "01"; //$NON-NLS-1$
                    Calendar dateTbl = null;
                    try {
                        dateTbl = Calendar.getInstance();
                        dateTbl.setTime(dateFmt.parse(holStartDate));

                        // Adds nMon to the month field and relies on Calendar's default lenient
                        // rollover. For example, a start month of November with nMon 3 moves to
                        // February of the following year.
                        dateTbl.set(dateTbl.get(Calendar.YEAR), dateTbl.get(Calendar.MONTH) + nMon,
                                    dateTbl.get(Calendar.DATE));

                        // The parameters are the first day of the changed month in yyyy/MM/dd form
                        // and that month's A/D/- string.
                        String[] strParam = { dateSepFmt.format(dateTbl.getTime()), strTblResult };
                        createSecrLog(holAfter, "hol.edit", strParam); //$NON-NLS-1$

                    } catch (ParseException e) {
                        LogWriter.exception(e);
                        // Returning here skips the remaining months, but entries already written
                        // for earlier months stay in logInfoList.
                        return bRet;
                    }
                }
            }

            // The result becomes true only after all twelve months are processed without an
            // exception.
            bRet = true;

        }
        catch (SecurityException e) {
            // Each reflection failure is only logged and the method returns false; entries written
            // before the failure remain.
            LogWriter.exception(e);
        }

        catch (NoSuchMethodException e) {
            LogWriter.exception(e);
        }
        catch (IllegalArgumentException e) {
            LogWriter.exception(e);
        }
        catch (IllegalAccessException e) {
            LogWriter.exception(e);
        }
        catch (InvocationTargetException e) {
            LogWriter.exception(e);
        }

        // False here means the diff stopped early; true means all months were compared, even when
        // none changed.
        return bRet;
    }

    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        // DB処理

        JniStatus jniStatus = new JniStatus();
        // A new JniStatus is created for each call and is not read afterwards; the DAO's int
        // result is returned as is.
        int result = holidayInfoDao.deleteHolidayInfo(userInfo,
                                                                                (HolidayInfoDto) dto,
                                                                                jniStatus);

        return result;
    }

    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {

        JniStatus jniStatus = new JniStatus();
        // The DAO's registered DTO is returned as the result.
        HolidayInfoDto result = holidayInfoDao.registHolidayInfo(userInfo,
                                                                                           (HolidayInfoDto) dto,
                                                                                           jniStatus);
        return result;
    }

    @Override
    protected AbstractDto executeUpdate(AbstractDto key,
                                        AbstractDto value) throws ServiceException {

        JniStatus jniStatus = new JniStatus();
        // The DAO takes the new values before the key, which is the reverse of this method's
        // parameter order.
        HolidayInfoDto result = holidayInfoDao.updateHolidayInfo(userInfo,
                                                                                           (HolidayInfoDto) value,
                                                                                           (HolidayInfoDto) key,
                                                                                           jniStatus);
        return result;
    }

    @Override
    protected AbstractDto checkExist(AbstractDto key,
                                     boolean registFlg) throws ServiceException {
        // The key is cast without a type check, so it must be a HolidayInfoDto.
        HolidayInfoDto dto = (HolidayInfoDto) key;

        // The key DTO is used as the search condition for the lookup.
        Condition condition = new Condition(1,
                                                               0,
                                                               new HolidayInfoDto(),
                                                               dto);
        HolidayInfoDto existing;
        try {
            // 重複チェックの参照処理
            existing = holidayInfoDao.referHolidayInfo(userInfo, condition);
        } catch (ServiceException e) {
            // Any ServiceException from the lookup is treated the same as "not found".
            existing = null;
        }

        // 例外処理
        if ((existing == null) != registFlg) {
            // When registering, an existing record throws 10400001. When not registering (update
            // or delete), a missing record throws 10400004. In both cases the holiday id is the
            // parameter.
            if (registFlg) {
                // 既存のものあり
                long errorCode = 10400001L;
                String[] param = {dto.getHolidayId()};
                throw new ServiceException(errorCode, 1L, param, 0L, null);
            } else {
                // 既存のものなし
                long errorCode = 10400004L;
                String[] param = { dto.getHolidayId() };
                throw new ServiceException(errorCode, 1L, param, 0L, null);
            }
        }

        // On this path existing is non-null, because the not-found case has already thrown above.
        if (!registFlg) {
            // データ排他チェック（一意キーで抜けた場合は、データ排他でチェック）
            HolidayInfoDto nowDto = (HolidayInfoDto) key;

            // 最終更新日を合わせる
            existing.setLastUpdDate(existing.getLastUpdateDate());
            // Copies each DTO's last-update date and time into its LastUpd fields for both the
            // stored record and the caller's DTO before they are compared.
            existing.setLastUpdTime(existing.getLastUpdateTime());
            nowDto.setLastUpdDate(nowDto.getLastUpdateDate());
            nowDto.setLastUpdTime(nowDto.getLastUpdateTime());

            // An optimistic lock check: the stored timestamps must equal the ones the caller last
            // read.
            checkMyDate(existing, (HolidayInfoDto) key);
        }

        // On registration this is null, because finding an existing record throws.
        return existing;
    }

    /**
     * カレンダマスタ情報のデータ排他チェックを行う。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　画面から取得した前回更新日付・時刻と、最新のカレンダマスタを比較する。<br>
     * <br>
     *
     * @param oldDto
     *            HolidayInfoDto 最新のカレンダマスタ情報。
     * @param nowDto
     *            HolidayInfoDto 画面から取得したカレンダマスタ情報。
     * @throws ServiceException
     *             サービス例外。
     */
    protected void checkMyDate(HolidayInfoDto oldDto,
                               HolidayInfoDto nowDto) throws ServiceException {

        String oldDate = oldDto.getLastUpdateDate();
        String oldTime = oldDto.getLastUpdateTime();

        String nowDate = nowDto.getLastUpdateDate();
        String nowTime = nowDto.getLastUpdateTime();

        // Any missing value, or any difference in either the date or the time, throws 10400007.
        // For example, the same date with a different time still fails.
        if (oldDate == null || oldTime == null || nowDate == null || nowTime == null
                || !oldDate.equals(nowDate) || !oldTime.equals(nowTime)) {

            // データ排他エラー
            String[] param = {};
            throw new ServiceException(10400007L,
                                                1L,
                                                param,
                                                0L,
                                                null);
        }
    }

    /**
     * カレンダマスタ情報DAOを取得する。
     *
     * @return holidayInfoDao holidayInfoDao。
     */
    public HolidayInfoDao getHolidayInfoDao() {
        return holidayInfoDao;
    }

    /**
     * カレンダマスタ情報DAOを設定する。
     *
     * @param holidayInfoDao holidayInfoDao。
     */
    public void setHolidayInfoDao(HolidayInfoDao holidayInfoDao) {
        this.holidayInfoDao = holidayInfoDao;
    }

    /**
     * 稼働情報オブジェクトを検索する。
     *
     * <br><br>
     * 【メソッド概要】<br>
     * 　稼働情報の検索処理を行う。 <br>
     * <br>
     *
     * @param userInfo
     *            UserInfo APサーバで認証されたユーザ情報。
     * @param cond
     *            Condition 検索条件Bean。
     * @return MonitorOptionFlagDto 稼働情報。
     * @throws ServiceException
     *             エラーの場合は詳細を格納したServiceExceptionをthrowする。
     */
    @Override
    public MonitorOptionFlagDto referMonitorOptionFlag(UserInfo userInfo,
                                                       Condition cond) throws ServiceException {

        super.setUserInfo(userInfo);
        checkMethodAuthority(null); //アクセス権はここでは権限認可は行わない
        // The condition is passed to the DAO unchanged and its result is returned without a null
        // check.
        MonitorOptionFlagDto monitorOptionFlag = holidayInfoDao.referMonitorOptionFlag(userInfo,
                                                                                                                                        cond);
        return monitorOptionFlag;

    }

}
