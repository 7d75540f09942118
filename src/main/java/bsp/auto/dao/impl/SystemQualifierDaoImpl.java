/*
 * Reads and changes system qualifiers and group qualifiers. Reads go through SQL from AbstractDao:
 * two list flags run hand-written queries with named parameters through executeRefer, and the
 * other flags set a table, column list and key list on the Condition and call super.refer.
 * Request, register, update and delete do not use SQL; each borrows a connection from the MCS data
 * source, wraps it in an AplHandler, makes one AutoServerAPI call, and turns any nonzero status
 * into a ServiceException. Every public method first calls setUserInfo on the inherited state.
 * isExistent builds a one-row Condition and answers through refer. The column and key lists are
 * changed in place on the caller's Condition, so a caller sees them rewritten after any read.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.SystemQualifierDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.SysGqprDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class SystemQualifierDaoImpl extends AbstractDao implements SystemQualifierDao {

    /**
     * Flag for the referList branch that lists every qualifier in TM_SYSQPR. It is also passed as
     * the sqlid to super.refer by the relation-list branch.
     */
    private static final String SYSTEMQLF_LIST_ALL = "0LAll";

    // 查找未注册的限定词
    private static final String SYSTEMQLF_LIST_UNREGIST = "0LUnReg";

    /**
     * Flag for the referList branch that runs the hand-written inner join of tm_sysqpr and
     * td_sysqpr for one group.
     */
    private static final String SYSTEMQLF_LIST = "0L";

    /**
     * Flag for the referList branch that lists group qualifiers from TM_SYSGQPR through generated
     * SQL.
     */
    private static final String SYSTEMGRPQLF_LIST = "1L";

    /**
     * Flag for the referList branch that looks up rows of TD_SYSQPR by agentNo, monitorId and
     * sysQPr.
     */
    private static final String RELATION_LIST = "RL";

    /**
     * Flag for refer that loads one system qualifier in detail.
     */
    private static final String SYSTEMQLF_DETAIL = "0D";

    /**
     * Flag for refer that loads one group qualifier with its evaluation settings.
     */
    private static final String SYSTEMGRPQLF_DETAIL = "1D";

    private static final String MONITORID = "monitorId";

    /**
     * Name of the bind parameter :sysGqpr in the hand-written join. SYSGQPR_2 is the column name
     * used in the generated TM_SYSGQPR queries.
     */
    private static final String SYSGQPR_1 = "sysGqpr";

    private static final String AGENTNO = "agentNo";

    private static final String SYSQPR = "sysQPr";

    private static final String KIND = "kind";

    private static final String HOST = "host";

    private static final String PORT = "port";

    private static final String LBTYPE = "lbType";

    private static final String RNAME = "rname";

    private static final String RTYPE = "rtype";

    private static final String SYSGQPR_2 = "sysGQPr";

    /**
     * Table names handed to setTableName. The generated SQL reads them from the column DTO, not
     * from the sqlid.
     */
    private static final String TM_SYSGQPR = "TM_SYSGQPR";

    private static final String EVALTYPE = "evalType";

    private static final String TM_SYSQPR = "TM_SYSQPR";

    private static final String COEFF = "coeff";

    private static final String INTERVAL = "inteRval";

    private static final String DEFEVALTYPE = "defEvalType";

    private static final String DEFINTERVAL = "defInterval";

    private static final String EVALITEM01 = "evalItem01";

    private static final String EVALITEM02 = "evalItem02";

    private static final String EVALITEM03 = "evalItem03";

    private static final String EVALITEM04 = "evalItem04";

    private static final String EVALITEM05 = "evalItem05";

    private static final String EVALITEM06 = "evalItem06";

    private static final String EVALITEM07 = "evalItem07";

    private static final String EVALITEM08 = "evalItem08";

    private static final String EVALITEM09 = "evalItem09";

    private static final String EVALITEM10 = "evalItem10";

    private static final String TM_MONITOR = "tm_monitor";

    private static final String OPTIONFLAG = "optionFlag";

    private static final String TD_SYSQPR = "TD_SYSQPR";

    /**
     * {@inheritDoc}
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid, AbstractDto value, AbstractDto key) throws SQLException {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int sysQlfRequest(UserInfo userInfo, SystemQualifierDto systemQualifierDto, JniStatus jniStatus) throws ServiceException {
        // Declared outside the try so the finally block can still close the connection if an
        // exception is thrown after it is opened.
        Connection conn = null;
        try {
            super.setUserInfo(userInfo);// 设定用户信息
            try {
                // A failure to borrow a connection gets its own error, 10100006 at level 3, and no
                // native call is made.
                conn = this.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            // The handler is built on the borrowed connection. testconnect is given the handler,
            // the status object and the connection before the request is sent.
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            // The native call reports its outcome as an int status; 0 is the only value this
            // method returns normally.
            int code = AutoServerAPI.sysQlfRequest(jniStatus, systemQualifierDto, apl);
            // The connection is closed as soon as the native call returns and then set to null, so
            // the finally block does not close it a second time. If the call throws instead, the
            // finally block closes it.
            conn.close();
            conn = null;
            // Status mapping: 5 gives 10100002 at level 5; 4 and 7 both give 10100002 at level 3;
            // 6 gives 10100005. Any other nonzero value gives 10400013. For example, status 7
            // produces exactly the same exception as status 4.
            if (code != 0) {
                String[] param = {};
                if (code == 5) {
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                } else if (code == 4 || code == 7) {
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else if (code == 6) {
                    throw new ServiceException(10100005L, 3L, param, 0L, null);
                } else {
                    throw new ServiceException(10400013L, 3L, param, 0L, null);
                }
            }
            return code;
        } catch (SQLException e) {
            // A SQLException raised after the connection is obtained is reported as 10100002 at
            // level 3, the same as statuses 4 and 7.
            String[] param = {};
            throw new ServiceException(10100002L, 3L, param, 0L, e);
        } finally {
            // A failure to close here is only logged, so it cannot replace the exception already
            // on its way out.
            try {
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SearchResult referList(UserInfo userInfo, Condition condition, String sqlCrtlFlag) throws ServiceException {

        // Stays null when sqlCrtlFlag matches none of the five branches, so an unknown flag
        // returns null instead of throwing.
        SearchResult retResult = null;
        try {
            super.setUserInfo(userInfo);// 设定用户信息

            if (SYSTEMQLF_LIST.equals(sqlCrtlFlag)) {
                // 条件设定
                SysQprDto sysQprDto = (SysQprDto) condition.getKeyDto();

                // The key DTO must be a SysQprDto or the cast above fails. The value bound to
                // :sysGqpr comes from its sysQPr field and is matched against TD.SYSGQPR in the
                // query.
                HashMap<String, Object> param = new HashMap<String, Object>();
                param.put(MONITORID, sysQprDto.getMonitorId());
                param.put(SYSGQPR_1, sysQprDto.getSysQPr());
                param.put(AGENTNO, sysQprDto.getAgentNo());

                // 查询的列名
                ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
                columnNameList.clear();
                columnNameList.add(SYSQPR);
                columnNameList.add(KIND);
                columnNameList.add(HOST);
                columnNameList.add(PORT);
                columnNameList.add(RNAME);
                columnNameList.add(RTYPE);
                condition.getColumnDto().setColumnNameList(columnNameList);
                // Sql语句
                StringBuffer sqlBuf = new StringBuffer();
                // The inner join keeps only the TM rows for this monitorId and agentNo that have a
                // TD row with the same sysQPr, monitorId and agentNo under the requested group.
                // Results are ordered by sysQPr.
                sqlBuf.append(" SELECT ");
                sqlBuf.append("     TM.sysQPr,");
                sqlBuf.append("     TM.kind,");
                sqlBuf.append("     TM.host,");
                sqlBuf.append("     TM.port,");
                sqlBuf.append("     TM.rName,");
                sqlBuf.append("     TM.rType");
                sqlBuf.append(" FROM ");
                sqlBuf.append("     tm_sysqpr TM,");
                sqlBuf.append("     td_sysqpr TD ");
                sqlBuf.append(" WHERE");
                sqlBuf.append("     TM.MONITORID = :monitorId");
                sqlBuf.append(" AND ");
                sqlBuf.append("     TM.agentNo = :agentNo");
                sqlBuf.append(" AND ");
                sqlBuf.append("     TM.SYSQPR = TD.SYSQPR");
                sqlBuf.append(" AND ");
                sqlBuf.append("     TD.MONITORID = TM.MONITORID");
                sqlBuf.append(" AND ");
                sqlBuf.append("     TD.agentNo = TM.agentNo");
                sqlBuf.append(" AND ");
                sqlBuf.append("     TD.SYSGQPR = :sysGqpr");
                sqlBuf.append(" ORDER BY TM.sysQPr ASC");

                String sql = sqlBuf.toString();
                // Paging is copied from the Condition onto the column DTO before executeRefer. The
                // SearchResult is built from the same pageCount and page plus the returned rows.
                condition.getColumnDto().setPage(condition.getPage());
                condition.getColumnDto().setPageCount(condition.getPageCount());
                return new SearchResult(condition.getPageCount(), condition.getPage(), super.executeRefer(sql, param, condition.getColumnDto()));
            } else if (SYSTEMGRPQLF_LIST.equals(sqlCrtlFlag)) {
                // Generated-SQL branch: the table is TM_SYSGQPR, the selected columns are sysGQPr
                // and evalType, and the key columns are agentNo and monitorId, whose values come
                // from the key DTO.
                ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
                ArrayList<String> keyColumnNameList = condition.getKeyDto().getColumnNameList();
                condition.getColumnDto().setTableName(TM_SYSGQPR);
                columnNameList.clear();
                columnNameList.add(SYSGQPR_2);
                columnNameList.add(EVALTYPE);
                condition.getColumnDto().setColumnNameList(columnNameList);

                keyColumnNameList.clear();
                keyColumnNameList.add(AGENTNO);
                keyColumnNameList.add(MONITORID);
                condition.getKeyDto().setColumnNameList(keyColumnNameList);

                retResult = super.refer(null, SYSTEMGRPQLF_LIST, condition);
                return retResult;
            }
            // 查找全部限定词，指定了monitorId时按agentNo、monitorId检索
            else if (SYSTEMQLF_LIST_ALL.equals(sqlCrtlFlag)) {
                ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
                ArrayList<String> keyColumnNameList = condition.getKeyDto().getColumnNameList();
                // Selects the same six columns as the group join above, but from TM_SYSQPR alone,
                // with no TD join.
                condition.getColumnDto().setTableName(TM_SYSQPR);
                columnNameList.clear();
                columnNameList.add(SYSQPR);
                columnNameList.add(KIND);
                columnNameList.add(HOST);
                columnNameList.add(PORT);
                columnNameList.add(RNAME);
                columnNameList.add(RTYPE);
                condition.getColumnDto().setColumnNameList(columnNameList);

                keyColumnNameList.clear();
                SysQprDto keyDto = (SysQprDto) condition.getKeyDto();
                // Key columns are added only when monitorId is neither null nor empty. When
                // monitorId is "", the key list is left empty even if agentNo is set, so agentNo
                // is not used as a key either.
                if (keyDto.getMonitorId() != null && !"".equals(keyDto.getMonitorId())) {
                    keyColumnNameList.add(AGENTNO);
                    keyColumnNameList.add(MONITORID);
                }
                condition.getKeyDto().setColumnNameList(keyColumnNameList);
                retResult = super.refer(null, SYSTEMQLF_LIST_ALL, condition);
                return retResult;
            }
            // 查找未注册的限定词：取出tm_sysqpr中指定agentNo、monitorId下的限定词，
            // 在td_sysqpr中没有记录的视为未注册的限定词
            else if (SYSTEMQLF_LIST_UNREGIST.equals(sqlCrtlFlag)) {
                // 条件设定
                SysQprDto sysQprDto = (SysQprDto) condition.getKeyDto();

                // Only agentNo and monitorId are bound here; the unregistered test itself is in
                // the join condition, not in a parameter.
                HashMap<String, Object> param = new HashMap<String, Object>();
                param.put(AGENTNO, sysQprDto.getAgentNo());
                param.put(MONITORID, sysQprDto.getMonitorId());

                // 查询的列名
                ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
                condition.getColumnDto().setTableName(TM_SYSQPR);
                columnNameList.clear();
                // monitorId comes first in this list because it is also the first SELECT column.
                columnNameList.add(MONITORID);
                columnNameList.add(SYSQPR);
                columnNameList.add(KIND);
                columnNameList.add(HOST);
                columnNameList.add(PORT);
                columnNameList.add(RNAME);
                columnNameList.add(RTYPE);

                condition.getColumnDto().setColumnNameList(columnNameList);
                // Sql语句
                StringBuffer sqlBuf = new StringBuffer();
                sqlBuf.append(" SELECT ");
                sqlBuf.append("     TM.monitorId,");
                sqlBuf.append("     TM.sysQPr,");
                sqlBuf.append("     TM.kind,");
                sqlBuf.append("     TM.host,");
                sqlBuf.append("     TM.port,");
                sqlBuf.append("     TM.rname,");
                sqlBuf.append("     TM.rtype,");
                sqlBuf.append("     TD.sysQPr");
                sqlBuf.append(" FROM ");
                sqlBuf.append("     TM_SYSQPR TM");
                sqlBuf.append(" LEFT JOIN");
                sqlBuf.append("     TD_SYSQPR TD ");
                sqlBuf.append(" ON               ");
                sqlBuf.append("     TM.sysQPr = TD.sysQPr ");
                sqlBuf.append(" AND TM.agentNo = TD.agentNo ");
                sqlBuf.append(" AND TM.monitorId = TD.monitorId ");
                sqlBuf.append(" WHERE");
                sqlBuf.append("     TM.agentNo = :agentNo");
                sqlBuf.append(" AND ");
                sqlBuf.append("     TM.monitorId = :monitorId");
                sqlBuf.append(" AND ");
                // The LEFT JOIN keeps every TM row and fills the TD columns with NULL where no TD
                // row matches on sysQPr, agentNo and monitorId, so this test keeps only qualifiers
                // that have no TD row. A TD row under another agentNo or monitorId does not
                // count as registered.
                sqlBuf.append("     TD.sysQPr IS NULL");
                sqlBuf.append(" ORDER BY TM.sysQPr ASC");

                String sql = sqlBuf.toString();
                // Paging is handled the same way as in the hand-written group join.
                condition.getColumnDto().setPage(condition.getPage());
                condition.getColumnDto().setPageCount(condition.getPageCount());
                return new SearchResult(condition.getPageCount(), condition.getPage(), super.executeRefer(sql, param, condition.getColumnDto()));
            }
            else if (RELATION_LIST.equals(sqlCrtlFlag)) {
                ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
                ArrayList<String> keyColumnNameList = condition.getKeyDto().getColumnNameList();
                // Relation lookup against TD_SYSQPR: the key is agentNo, monitorId and sysQPr, so
                // the result shows whether this exact qualifier has a TD row.
                condition.getColumnDto().setTableName(TD_SYSQPR);
                columnNameList.clear();
                columnNameList.add(SYSQPR);
                condition.getColumnDto().setColumnNameList(columnNameList);

                keyColumnNameList.clear();
                SysQprDto keyDto = (SysQprDto) condition.getKeyDto();
                keyColumnNameList.add(AGENTNO);
                keyColumnNameList.add(MONITORID);
                keyColumnNameList.add(SYSQPR);
                condition.getKeyDto().setColumnNameList(keyColumnNameList);

                // Unlike the other branches, this one does not return here; its result reaches the
                // caller through the shared return at the end.
                retResult = super.refer(null, SYSTEMQLF_LIST_ALL, condition);
            }

        } catch (SQLException e) {
            String[] param = {};
            // A SQLException from any branch is reported as 10400013 at level 2.
            throw new ServiceException(10400013L, 2L, param, 0, e);
        }
        return retResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractDto refer(UserInfo userInfo, Condition condition, String sqlCrtlFlag) throws ServiceException {

        // Only flags 0D and 1D are handled. In both, the key columns make up the full key, so at
        // most the first row matters.
        SearchResult sResult = null;
        try {
            super.setUserInfo(userInfo);// 设定用户信息

            // System qualifier detail: nine columns from TM_SYSQPR, including lbType, which the
            // list queries do not select. The key is agentNo, monitorId and sysQPr.
            if (SYSTEMQLF_DETAIL.equals(sqlCrtlFlag)) {
                ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
                ArrayList<String> keyColumnNameList = condition.getKeyDto().getColumnNameList();
                condition.getColumnDto().setTableName(TM_SYSQPR);
                columnNameList.clear();
                columnNameList.add(AGENTNO);
                columnNameList.add(MONITORID);
                columnNameList.add(SYSQPR);
                columnNameList.add(KIND);
                columnNameList.add(HOST);
                columnNameList.add(PORT);
                columnNameList.add(LBTYPE);
                columnNameList.add(RNAME);
                columnNameList.add(RTYPE);
                condition.getColumnDto().setColumnNameList(columnNameList);

                keyColumnNameList.clear();
                keyColumnNameList.add(AGENTNO);
                keyColumnNameList.add(MONITORID);
                keyColumnNameList.add(SYSQPR);
                condition.getKeyDto().setColumnNameList(keyColumnNameList);

                sResult = super.refer(null, SYSTEMQLF_DETAIL, condition);

            } else if (SYSTEMGRPQLF_DETAIL.equals(sqlCrtlFlag)) {
                ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
                ArrayList<String> keyColumnNameList = condition.getKeyDto().getColumnNameList();
                condition.getColumnDto().setTableName(TM_SYSGQPR);

                columnNameList.clear();
                columnNameList.add(AGENTNO);
                columnNameList.add(MONITORID);
                columnNameList.add(SYSGQPR_2);
                columnNameList.add(EVALTYPE);
                columnNameList.add(COEFF);
                columnNameList.add(INTERVAL);
                columnNameList.add(DEFEVALTYPE);
                columnNameList.add(DEFINTERVAL);
                columnNameList.add(EVALITEM01);
                columnNameList.add(EVALITEM02);
                columnNameList.add(EVALITEM03);
                columnNameList.add(EVALITEM04);
                columnNameList.add(EVALITEM05);
                columnNameList.add(EVALITEM06);
                columnNameList.add(EVALITEM07);
                columnNameList.add(EVALITEM08);
                columnNameList.add(EVALITEM09);
                columnNameList.add(EVALITEM10);
                condition.getColumnDto().setColumnNameList(columnNameList);

                keyColumnNameList.clear();
                keyColumnNameList.add(AGENTNO);
                keyColumnNameList.add(MONITORID);
                keyColumnNameList.add(SYSGQPR_2);
                condition.getKeyDto().setColumnNameList(keyColumnNameList);
                sResult = super.refer(null, SYSTEMGRPQLF_DETAIL, condition);
            }

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400013L, 2L, param, 0, e);
        }
        // An empty page yields null and any other result yields its first row. isExistent relies
        // on this null to report that a qualifier is absent.
        if (sResult.getPageList().size() == 0) {
            return null;
        } else {
            return (AbstractDto) sResult.getPageList().get(0);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int update(UserInfo userInfo, SystemQualifierDto systemQualifierDto, JniStatus jniStatus) throws ServiceException {

        // Same sequence as sysQlfRequest: borrow a connection, build the handler, call
        // testconnect, make the native call, close early. Statuses 4 to 7 map the same way. Other
        // nonzero statuses and any SQLException use 10400010; a SQLException is reported at level
        // 2.
        Connection conn = null;
        try {

            super.setUserInfo(userInfo);// 设定用户信息
            try {
                conn = this.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            int code = AutoServerAPI.updateSystemQualifier(jniStatus, systemQualifierDto, apl);
            conn.close();
            conn = null;
            if (code != 0) {
                String[] param = {};
                if (code == 5) {
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                } else if (code == 4 || code == 7) {
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else if (code == 6) {
                    throw new ServiceException(10100005L, 3L, param, 0L, null);
                } else {
                    throw new ServiceException(10400010L, 3L, param, 0L, null);
                }
            }
            return code;
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400010L, 2L, param, 0, e);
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
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int delete(UserInfo userInfo, SystemQualifierDto systemQualifierDto, JniStatus jniStatus) throws ServiceException {
        // Same sequence as sysQlfRequest, but the fallback for unmapped statuses and the code for
        // a SQLException is 10400011. As in update, a SQLException is reported at level 2, not
        // level 3.
        Connection conn = null;
        try {
            super.setUserInfo(userInfo);// 设定用户信息
            try {
                conn = this.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            int code = AutoServerAPI.deleteSystemQualifier(jniStatus, systemQualifierDto, apl);
            conn.close();
            conn = null;
            if (code != 0) {
                String[] param = {};
                if (code == 5) {
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                } else if (code == 4 || code == 7) {
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else if (code == 6) {
                    throw new ServiceException(10100005L, 3L, param, 0L, null);
                } else {
                    throw new ServiceException(10400011L, 3L, param, 0L, null);
                }
            }
            return code;
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400011L, 2L, param, 0, e);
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
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int regist(UserInfo userInfo, SystemQualifierDto systemQualifierDto, JniStatus jniStatus) throws ServiceException {
        // Same sequence as sysQlfRequest, but the fallback and SQLException code is 10400009, with
        // a SQLException at level 2.
        Connection conn = null;
        try {
            super.setUserInfo(userInfo);// 设定用户信息
            try {
                conn = this.getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);

            int code = AutoServerAPI.registSystemQualifier(jniStatus, systemQualifierDto, apl);
            conn.close();
            conn = null;
            if (code != 0) {
                String[] param = {};
                if (code == 5) {
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                } else if (code == 4 || code == 7) {
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else if (code == 6) {
                    throw new ServiceException(10100005L, 3L, param, 0L, null);
                } else {
                    throw new ServiceException(10400009L, 3L, param, 0L, null);
                }
            }
            return code;
        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400009L, 2L, param, 0, e);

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
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isExistent(UserInfo userInfo, SystemQualifierDto key) throws ServiceException {

        super.setUserInfo(userInfo);// 设定用户信息
        AbstractDto existDto = null;
        Condition condition;
        // A flag of 0 checks a system qualifier; any other value checks a group qualifier.
        if (key.getSqlCrtlFlag() == 0) {
            // 系统限定词
            SysQprDto existCheckDto = new SysQprDto();
            existCheckDto.setAgentNo(key.getSysQprDto().getAgentNo());
            existCheckDto.setMonitorId(key.getSysQprDto().getMonitorId());
            existCheckDto.setSysQPr(key.getSysQprDto().getSysQPr());

            // A fresh empty DTO of the same type is passed alongside the filled one. refer clears
            // and refills both column lists, so the new DTOs need nothing but the key values.
            condition = new Condition(1, 0, new SysQprDto(), existCheckDto);
            existDto = this.refer(userInfo, condition, SYSTEMQLF_DETAIL);
        } else {
            // 组综合限定词
            SysGqprDto existCheckDto = new SysGqprDto();
            // agentNo is read from the key's SysQprDto even in this branch, while monitorId and
            // the group name come from its SysGqprDto, so both DTOs must be set on the key.
            existCheckDto.setAgentNo(key.getSysQprDto().getAgentNo());
            existCheckDto.setMonitorId(key.getSysGqprDto().getMonitorId());
            existCheckDto.setSysGQPr(key.getSysGqprDto().getSysGQPr());

            condition = new Condition(1, 0, new SysGqprDto(), existCheckDto);
            existDto = this.refer(userInfo, condition, SYSTEMGRPQLF_DETAIL);
        }
        boolean isExistent;
        // True exactly when refer found at least one row for the key.
        if (existDto == null) {
            isExistent = false;
        } else {
            isExistent = true;
        }
        return isExistent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toSQL(String sqlid, Condition cond) throws ServiceException {
        // The sqlid is ignored. The SQL is built from the Condition's table, column list and key
        // list alone, through createReferSQL with a null first argument.
        String sql = super.createReferSQL(null, cond);
        return sql;
    }

    protected String toSQL(String sqlid, String mode, AbstractDto value, AbstractDto key) {
        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        return null;
    }

    /**
     * Reads the optionFlag column of tm_monitor for one agentNo and monitorId. It passes "" as the
     * sqlid, which the Condition-based toSQL ignores.
     */
    @Override
    public AbstractDto referMntOptFlag(UserInfo userInfo, Condition condition) throws ServiceException {
        SearchResult sResult = null;
        try {
            super.setUserInfo(userInfo);// 设定用户信息
            ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
            ArrayList<String> keyColumnNameList = condition.getKeyDto().getColumnNameList();
            condition.getColumnDto().setTableName(TM_MONITOR);

            columnNameList.clear();
            columnNameList.add(OPTIONFLAG);
            condition.getColumnDto().setColumnNameList(columnNameList);

            keyColumnNameList.clear();
            keyColumnNameList.add(AGENTNO);
            keyColumnNameList.add(MONITORID);
            condition.getKeyDto().setColumnNameList(keyColumnNameList);
            sResult = super.refer(null, "", condition);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(10400013L, 2L, param, 0, e);
        }
        // Like refer, this returns the first row or null when nothing matches. A SQLException is
        // reported as 10400013 at level 2.
        if (sResult.getPageList().size() == 0) {
            return null;
        } else {
            return (AbstractDto) sResult.getPageList().get(0);
        }
    }
}
