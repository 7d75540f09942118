/*
 * Service layer for system profile records, which come in two forms chosen by the DTO's
 * sqlCrtlFlag. A value of 0 selects the single-profile SysQpr DTO stored in TM_SYSQPR; any other
 * value selects the group SysGqpr DTO stored in TM_SYSGQPR. referList and refer check the SELECT
 * permission, while sysQlfRequest and referMntOptFlag only set the user before delegating to
 * SystemQualifierDao. Register, update and delete share one sequence: agent version check,
 * clearing logInfoList, tagging the chosen DTO with key columns and table name, building security
 * log entries, permission check, existence check, and finally the DAO write. A ServiceException
 * raised inside that sequence is written to the security log and rethrown; a completed write logs
 * LOG_SUCCESS.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.SystemQualifierDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SysGqprDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.SystemQualifierService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * The inherited logInfoList is scratch state shared by update, regist and delete: each clears it
 * first and fills it before calling outputSecurityLog.
 */
public class SystemQualifierServiceImpl extends AbstractService
    implements SystemQualifierService {

    // システムプロファイル取得権限
    private static final String[] SYSQUALIFIER_SELECT = new String[] {
        "auto.admin.monitor.sysq,SELECT" };
    // システムプロファイル登録権限
    private static final String[] SYSQUALIFIER_INSERT = new String[] {
        "auto.admin.monitor.sysq,INSERT" };
    // システムプロファイル更新権限
    private static final String[] SYSQUALIFIER_UPDATE = new String[] {
        "auto.admin.monitor.sysq,UPDATE" };
    // システムプロファイル削除権限
    private static final String[] SYSQUALIFIER_DELETE = new String[] {
        "auto.admin.monitor.sysq,DELETE" };

    /**
     * Key column names appended to the DTO's pkNameList: monitorId, plus sysQPr for single
     * profiles or sysGQPr for groups.
     */
    private static final String MONITORID = "monitorId";
    private static final String SYSQPR = "sysQPr";
    private static final String SYSGQPR = "sysGQPr";

    /**
     * Table names set on the DTO; sqlCrtlFlag 0 selects TM_SYSQPR, and any other value selects
     * TM_SYSGQPR.
     */
    private static final String TM_SYSGQPR = "TM_SYSGQPR";
    private static final String TM_SYSQPR = "TM_SYSQPR";

    private SystemQualifierDao systemQualifierDao;

    /**
     * システムプロファイルDAOを取得する<BR>
     *
     * @return systemQualifierDao システムプロファイルDAO
     */
    public SystemQualifierDao getSystemQualifierDao() {
        return systemQualifierDao;
    }

    /**
     * システムプロファイルDAOを設定する<BR>
     *
     * @param systemQualifierDao システムプロファイルDAO
     */
    public void setSystemQualifierDao(SystemQualifierDao systemQualifierDao) {
        this.systemQualifierDao = systemQualifierDao;
    }


    @Override
    public int sysQlfRequest(
        UserInfo userInfo,
        SystemQualifierDto systemQualifierDto)
        throws ServiceException {

        JniStatus jniStatus = new JniStatus();

        super.setUserInfo(userInfo);

        // Only the login user is set before delegating. The DAO's return code is returned
        // unchanged, and no security log entry is written.
        int retCode =
            systemQualifierDao.sysQlfRequest(userInfo,
                                             systemQualifierDto,
                                             jniStatus);

        return retCode;
    }


    @Override
    public SearchResult referList(
        UserInfo userInfo,
        Condition condition,
        String sqlCrtlFlag)
        throws ServiceException {

        super.setUserInfo(userInfo);

        checkMethodAuthority(SYSQUALIFIER_SELECT);

        // The DAO result is returned as it is, with no substitution when it is null.
        SearchResult result =
            systemQualifierDao.referList(userInfo, condition, sqlCrtlFlag);

        return result;
    }


    @Override
    public AbstractDto refer(
        UserInfo userInfo,
        Condition condition,
        String sqlCrtlFlag)
        throws ServiceException {

        super.setUserInfo(userInfo);

        checkMethodAuthority(SYSQUALIFIER_SELECT);

        AbstractDto result =
            systemQualifierDao.refer(userInfo, condition, sqlCrtlFlag);

        return result;
    }


    @Override
    public int update(
        UserInfo userInfo,
        SystemQualifierDto systemQualifierDto,
        SystemQualifierDto OldsystemQualifierDto)
        throws ServiceException {

        JniStatus jniStatus = new JniStatus();
        super.setUserInfo(userInfo);

        ArrayList<String> nameList = new ArrayList<String>();

        // This check runs before the try block, so an agent version failure is thrown without any
        // security log entry.
        if (! checkAgentVersion(systemQualifierDto.getAgentName())) {
            String[] param = new String[0];
            throw new ServiceException(10300008L, 5L, param, 0L, null);
        }

        int retCode;
        try {
            // Clears entries left from an earlier call on this instance before new ones are added.
            logInfoList.clear();

            // ログ用に新旧<A>値を比較する
            DtoUtils dtoUtils = new DtoUtils(userInfo);
            String sysId;
            // sqlCrtlFlag 0 takes the single-profile branch; any other value takes the group
            // branch.
            if (systemQualifierDto.getSqlCrtlFlag() == 0) {

                // Tags the new DTO with its key columns and table before it is handed to DtoUtils
                // and the DAO.
                systemQualifierDto.getSysQprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysQprDto().getPkNameList().add(SYSQPR);
                systemQualifierDto.getSysQprDto().setTableName(TM_SYSQPR);

                // The columns added here join whatever getColumnNameList returned. The combined
                // list is stored back with setColumnNameList before merge compares the old and new
                // values.
                nameList = systemQualifierDto.getSysQprDto().getColumnNameList();
                nameList.add(SYSQPR);
                nameList.add("kind");

                // The extra columns depend on kind: "S" adds lbType, host and port; "R" adds host
                // and port; any other kind adds rname and rtype. For example, kind "R" compares
                // sysQPr, kind, host and port on top of the existing columns.
                if (systemQualifierDto.getSysQprDto().getKind().equals("S")) {
                    nameList.add("lbType");
                    nameList.add("host");
                    nameList.add("port");
                } else if (systemQualifierDto.getSysQprDto().getKind().equals("R")) {
                    nameList.add("host");
                    nameList.add("port");
                } else {
                    nameList.add("rname");
                    nameList.add("rtype");
                }

                systemQualifierDto.getSysQprDto().setColumnNameList(nameList);
                // Compares the old and new DTOs and appends one entry per changed value to
                // logInfoList.
                dtoUtils.merge(
                    OldsystemQualifierDto.getSysQprDto(),
                    systemQualifierDto.getSysQprDto(),
                    logInfoList);
                // sysId is kept only as the message parameter for the not-found error.
                sysId = systemQualifierDto.getSysQprDto().getSysQPr();
            } else {

                systemQualifierDto.getSysGqprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysGqprDto().getPkNameList().add(SYSGQPR);
                systemQualifierDto.getSysGqprDto().setTableName(TM_SYSGQPR);

                nameList = systemQualifierDto.getSysGqprDto().getColumnNameList();
                nameList.add(SYSGQPR);
                nameList.add("inteRval");
                nameList.add("evalType");

                systemQualifierDto.getSysGqprDto().setColumnNameList(nameList);
                // The comma-separated member list is diffed by createGrpSQLog before merge handles
                // the named columns, so its entries come first in logInfoList.
                createGrpSQLog(dtoUtils,
                    OldsystemQualifierDto.getSysGqprDto(),
                    systemQualifierDto.getSysGqprDto());
                dtoUtils.merge(
                    OldsystemQualifierDto.getSysGqprDto(),
                    systemQualifierDto.getSysGqprDto(),
                    logInfoList);
                sysId = systemQualifierDto.getSysGqprDto().getSysGQPr();
            }

            // 権限チェック
            checkMethodAuthority(SYSQUALIFIER_UPDATE);

            // 更新データが存在しない場合、例外を投げる
            if (!systemQualifierDao.isExistent(userInfo, systemQualifierDto)) {
                // The permission check just above runs after the log entries are built, so a
                // ServiceException it throws is logged together with them.
                String[] param = new String[] {sysId};
                throw new ServiceException(10400004L, 1L, param, 0L, null);
            }

            // The DAO's return code becomes the method's result, but only after the success log
            // has been written.
            retCode =
                systemQualifierDao.update(userInfo, systemQualifierDto, jniStatus);
          } catch (ServiceException e) {

            // 更新失败する场合
            outputSecurityLog(e);
            // The exception is rethrown unchanged after logging, so callers still see the original
            // error code.
            throw e;
          }

        outputSecurityLog(LOG_SUCCESS);

        return retCode;
    }

    /**
     * Logs membership changes in the group's comma-separated sysQPrList instead of a single
     * before/after string. Each old entry is matched against at most one unused new entry, and
     * matched pairs are blanked. Leftover old entries are logged as "X -> " and leftover new ones
     * as " -> X". Example: old "A,B,C" against new "B,D" gives "A -> ", "C -> " and " -> D".
     */
    void createGrpSQLog(DtoUtils dtoUtils, SysGqprDto oldGrpSQDto, SysGqprDto newGrpSQDto) throws ServiceException {

        // One template entry for the item sysQPrList; each change entry is a clone of it carrying
        // its own detail.
        SecurityLogInfo logInfo = dtoUtils.generateLogInfo(newGrpSQDto);
        logInfo.setItemName(DtoUtils.getLogText("sysQPrList"));

        String[] listOldSQ = oldGrpSQDto.getSysQPrList().split(",");
        String[] listNewSQ = newGrpSQDto.getSysQPrList().split(",");

        for (String strOldSQ : listOldSQ) {
            for (int nIdx = 0; nIdx < listNewSQ.length; nIdx++) {
                // The break stops one old value from consuming two new ones: old "A,A" against new
                // "A" matches once, and the second A is logged as removed.
                if (strOldSQ.equals(listNewSQ[nIdx])) {
                    // Equal with same value, mark both as unchanged
                    strOldSQ = "";
                    // Blanking the new slot marks it as consumed, so the second loop skips it.
                    listNewSQ[nIdx] = "";
                    break;
                }
            }
            // Empty tokens are never logged, so an empty list (split returns one empty string)
            // produces no entries.
            if (!strOldSQ.isEmpty()) {
                // Deleted
                SecurityLogInfo logDel = (SecurityLogInfo)logInfo.clone();
                logDel.setDetail(strOldSQ + " -> ");
                logInfoList.add(logDel);
            }
        }

        // New entries still non-blank had no matching old entry and are logged as additions.
        for (String strNewSQ : listNewSQ) {
            if (!strNewSQ.isEmpty()) {
                // New one
                SecurityLogInfo logDel = (SecurityLogInfo)logInfo.clone();
                logDel.setDetail(" -> " + strNewSQ);
                logInfoList.add(logDel);
            }
        }
    }

    /**
     * Same sequence as update, except that it logs the whole new DTO through generateLogInfo and
     * fails when the row already exists.
     */
    @Override
    public int regist(
        UserInfo userInfo,
        SystemQualifierDto systemQualifierDto)
        throws ServiceException {

        SecurityLogInfo logInfo = null;
        JniStatus jniStatus = new JniStatus();

        super.setUserInfo(userInfo);

        // As in update, this failure is thrown before the try block and so skips the security log.
        if (! checkAgentVersion(systemQualifierDto.getAgentName())) {
            String[] param = new String[0];
            throw new ServiceException(10300008L, 5L, param, 0L, null);
        }

        int retCode;
        try {
            logInfoList.clear();

            // ログ情報を生成する
            DtoUtils dtoUtils = new DtoUtils(userInfo);
            String sysId;

            if (systemQualifierDto.getSqlCrtlFlag() == 0) {
                systemQualifierDto.getSysQprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysQprDto().getPkNameList().add(SYSQPR);
                systemQualifierDto.getSysQprDto().setTableName(TM_SYSQPR);
                // A single entry describing the new DTO takes the place of the field-by-field diff
                // used in update.
                logInfo =
                    dtoUtils.generateLogInfo(systemQualifierDto.getSysQprDto());

                sysId = systemQualifierDto.getSysQprDto().getSysQPr();
            } else {
                systemQualifierDto.getSysGqprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysGqprDto().getPkNameList().add(SYSGQPR);
                systemQualifierDto.getSysGqprDto().setTableName(TM_SYSGQPR);
                logInfo =
                    dtoUtils.generateLogInfo(systemQualifierDto.getSysGqprDto());

                sysId = systemQualifierDto.getSysGqprDto().getSysGQPr();
            }

            logInfoList.add(logInfo);

            // 権限チェック
            checkMethodAuthority(SYSQUALIFIER_INSERT);

            // 登録データを存在した場合、例外を投げる
            if (systemQualifierDao.isExistent(userInfo, systemQualifierDto)) {
                // Registration is refused when isExistent reports that the row already exists;
                // sysId is the only message parameter.
                String[] param = new String[] {sysId};
                throw new ServiceException(10400001L, 5L, param, 0L, null);
            }

            retCode =
                systemQualifierDao.regist(userInfo, systemQualifierDto, jniStatus);
        } catch (ServiceException e) {

            // 新规登录失败する场合
            outputSecurityLog(e);
            throw e;
        }

        outputSecurityLog(LOG_SUCCESS);

        return retCode;
    }


    /**
     * Mirrors regist: one generateLogInfo entry for the DTO, then the DELETE permission check, and
     * the row must already exist.
     */
    @Override
    public int delete(
        UserInfo userInfo,
        SystemQualifierDto systemQualifierDto)
        throws ServiceException {

        SecurityLogInfo logInfo = null;
        JniStatus jniStatus = new JniStatus();

        super.setUserInfo(userInfo);
        if (! checkAgentVersion(systemQualifierDto.getAgentName())) {
            String[] param = new String[0];
            throw new ServiceException(10300008L, 5L, param, 0L, null);
        }


        int retCode;
        try {
            logInfoList.clear();

            // ログ情報を生成する
            DtoUtils dtoUtils = new DtoUtils(userInfo);
            String sysId;

            if (systemQualifierDto.getSqlCrtlFlag() == 0) {
                systemQualifierDto.getSysQprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysQprDto().getPkNameList().add(SYSQPR);
                systemQualifierDto.getSysQprDto().setTableName(TM_SYSQPR);
                logInfo =
                    dtoUtils.generateLogInfo(systemQualifierDto.getSysQprDto());
                sysId = systemQualifierDto.getSysQprDto().getSysQPr();
            } else {
                systemQualifierDto.getSysGqprDto().getPkNameList().add(MONITORID);
                systemQualifierDto.getSysGqprDto().getPkNameList().add(SYSGQPR);
                systemQualifierDto.getSysGqprDto().setTableName(TM_SYSGQPR);
                logInfo =
                    dtoUtils.generateLogInfo(systemQualifierDto.getSysGqprDto());
                sysId = systemQualifierDto.getSysGqprDto().getSysGQPr();
            }

            logInfoList.add(logInfo);

            checkMethodAuthority(SYSQUALIFIER_DELETE);

            // 登録データを存在しない場合、例外を投げる
            if (!systemQualifierDao.isExistent(userInfo, systemQualifierDto)) {
                // A missing row raises the same error code and parameter layout as the not-found
                // case in update.
                String[] param = new String[] {sysId};
                throw new ServiceException(10400004L, 1L, param, 0L, null);
            }

            retCode =
                systemQualifierDao.delete(userInfo, systemQualifierDto, jniStatus);
        } catch (ServiceException e) {

            // 削除失敗する場合
            outputSecurityLog(e);
            throw e;
        }

        outputSecurityLog(LOG_SUCCESS);

        return retCode;

    }


    /**
     * Sets only the login user, with no permission check, and returns the DAO result unchanged.
     */
    @Override
    public AbstractDto referMntOptFlag(UserInfo userInfo, Condition condition)
        throws ServiceException {

        super.setUserInfo(userInfo);

        AbstractDto result = systemQualifierDao.referMntOptFlag(userInfo, condition);

        return result;
    }


    /**
     * The three methods spelled with excute return 0 or null without touching the DAO.
     */
    protected int excuteDelete(AbstractDto abstractDto)
        throws ServiceException {
        return 0;
    }

    protected AbstractDto excuteRegist(AbstractDto abstractDto)
        throws ServiceException {
        return null;
    }

    protected AbstractDto excuteUpdate(AbstractDto key, AbstractDto value)
        throws ServiceException {
        return null;
    }


    /**
     * The inherited hooks return constant values; writes go through regist, update and delete,
     * which call the DAO directly.
     */
    @Override
    protected AbstractDto checkExist(
        AbstractDto abstractDto,
        boolean canRegist)
        throws ServiceException {
        return null;
    }


    @Override
    protected int executeDelete(AbstractDto abstractDto)
        throws ServiceException {
        return 0;
    }


    @Override
    protected AbstractDto executeRegist(AbstractDto abstractDto)
        throws ServiceException {
        return null;
    }

    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
        throws ServiceException {
        return null;
    }

}
