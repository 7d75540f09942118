/*
 * Sends operator commands to a server through AutoServerAPI, with each command guarded by
 * method-level and per-target authority checks. Each public command takes the same path. It stores
 * the caller on the base service and runs its authority checks against the DTO. It then borrows a
 * connection from mcsDataSource, builds an AplHandler and a fresh JniStatus from it, and tests the
 * link. Finally it issues one native call, closes the connection and hands the integer result to
 * jniResultDisposal. The only instance state is the injected data source and whatever user info
 * the latest call stored on the base class. Failures and non-zero results surface as
 * ServiceException, while success puts a message in the request and returns "0".
 */
package bsp.auto.service.monitor.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetworkProcessCommandDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.monitor.NetworkProcessCommandService;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * Extends AbstractService only for its user and authority checks; the generic register, update,
 * delete and exist hooks at the bottom are filled with no-op bodies.
 */
public class NetworkProcessCommandServiceImpl extends AbstractService implements NetworkProcessCommandService {

    /**
     * Each command-specific array holds one "key,OPERATION" string and is passed on its own to
     * checkMethodAuthorityExp before the shared AUTHORITY_CMDOPERATION check.
     */
    private static final String[] AUTHORITY_RELEASE = new String[] { "auto.watch.cmd.release,OPERATION" };
    private static final String[] AUTHORITY_CANCEL = new String[] { "auto.watch.cmd.cancel,OPERATION" };
    private static final String[] AUTHORITY_RESET = new String[] { "auto.watch.cmd.reset,OPERATION" };
    private static final String[] AUTHORITY_SYSTEMRESET = new String[] { "auto.watch.cmd.sysreset,OPERATION" };
    private static final String[] AUTHORITY_FREE = new String[] { "auto.watch.cmd.free,OPERATION" };
    private static final String[] AUTHORITY_START = new String[] { "auto.watch.cmd.start,OPERATION" };
    private static final String[] AUTHORITY_HOLD = new String[] { "auto.watch.cmd.hold,OPERATION" };
    private static final String[] AUTHORITY_TOM = new String[] { "auto.watch.cmd.tom,OPERATION" };
    /**
     * Shared by monitorOn, monitorOff and rerun, so one grant covers all three methods.
     */
    private static final String[] AUTHORITY_MONITOR = new String[] { "auto.watch.cmd.mon,OPERATION" };
    /**
     * Checked as a whole by every command right after its own authority, with both entries in one
     * call.
     */
    private static final String[] AUTHORITY_CMDOPERATION = new String[] {
        "auto.watch.cmd.net,OPERATION", "auto.watch.cmd.agent,OPERATION"
    };
    /**
     * Each entry repeats the matching AUTHORITY_CMDOPERATION key with a third comma-separated
     * part. The commands pass them one at a time, index 0 and then index 1, each time together
     * with the DTO, so both per-target checks run in separate calls.
     */
    private static final String[] SECONDAUTHORITY_CMDOPERATION = new String[] {
        "auto.watch.cmd.net,OPERATION,networkId", "auto.watch.cmd.agent,OPERATION,agentName"
	};
    
    private static final int ERROR1 = 0x5;
    private static final int ERROR2 = 0x4;
    private static final int ERROR3 = 0x7;
    private static final int ERROR4 = 0x3;
    
    /**
     * Used only when an SQLException escapes after a connection was obtained, paired with 2L. A
     * failure of getConnection itself uses 10100006L with 3L instead, so the two cases can be told
     * apart by code.
     */
    private static final long EXCEPTION_CODE = 10300007L;
    
    /**
     * Source of the connection every command borrows and gives back before returning; it must be
     * set through setMcsDataSource before any command runs.
     */
    private DataSource mcsDataSource;

    /**
     * Releases through AutoServerAPI.release; the other commands below repeat this exact sequence
     * and differ only in the authority array and the API call.
     */
    @Override
    public String release(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        // The caller is stored first and all checks run before any connection is requested, so a
        // check that throws leaves nothing to close.
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(AUTHORITY_RELEASE);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
        // The per-target checks are done separately rather than as one two-element array, so each
        // runs as its own check against the DTO.
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);

        // Starts as null so the finally block can tell whether a connection is still open.
        Connection connection = null;
        try {
            try {
                // If mcsDataSource is null this throws NullPointerException, which neither catch
                // block handles.
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                // This ServiceException is not an SQLException, so the outer catch lets it pass;
                // finally then finds connection null and does nothing.
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            // The handler and status are built per call from this connection and are not kept, so
            // calls share no native state through this class.
            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            // The link is tested before the command; any SQLException from here onward goes to the
            // outer catch and becomes EXCEPTION_CODE.
            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            int rv = AutoServerAPI.release(jniStatus, dto, apl);

            // The connection is closed and nulled before the result is interpreted.
            // jniResultDisposal may throw, and the connection is already released by then, so
            // finally does not close it a second time.
            connection.close();
            connection = null;

            // A zero result returns "0", and codes 3, 4, 5 and 7 throw; any other value returns
            // "default".
            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            // Runs only a cleanup close; its failure is logged rather than thrown, so it never
            // replaces the exception or return value already in flight.
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Follows the release sequence under AUTHORITY_CANCEL and sends AutoServerAPI.cancel.
     */
    @Override
    public String cancel(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(AUTHORITY_CANCEL);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);

        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);

        
        Connection connection = null;
        try {
            try {
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            int rv = AutoServerAPI.cancel(jniStatus, dto, apl);

            // Released before result handling so a thrown result code does not keep the connection
            // open.
            connection.close();
            connection = null;

            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Follows the release sequence under AUTHORITY_RESET and sends AutoServerAPI.reset.
     */
    @Override
    public String reset(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(AUTHORITY_RESET);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);

        
        Connection connection = null;
        try {
            try {
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            int rv = AutoServerAPI.reset(jniStatus, dto, apl);

            connection.close();
            connection = null;

            // Non-zero codes become exceptions here, after the connection has been returned.
            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Follows the release sequence under AUTHORITY_SYSTEMRESET and sends
     * AutoServerAPI.systemReset.
     */
    @Override
    public String systemReset(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(AUTHORITY_SYSTEMRESET);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);

        Connection connection = null;
        try {
            try {
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                // Connection acquisition failure is reported with 10100006L and 3L, the same as in
                // every other command.
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            int rv = AutoServerAPI.systemReset(jniStatus, dto, apl);

            connection.close();
            connection = null;

            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Follows the release sequence under AUTHORITY_FREE and sends AutoServerAPI.free.
     */
    @Override
    public String free(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(AUTHORITY_FREE);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);

        
        Connection connection = null;
        try {
            try {
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            int rv = AutoServerAPI.free(jniStatus, dto, apl);

            connection.close();
            connection = null;

            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            // If the explicit close earlier succeeded, connection is null here and this block does
            // nothing.
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Follows the release sequence under AUTHORITY_START and sends AutoServerAPI.start.
     */
    @Override
    public String start(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(AUTHORITY_START);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);
        
        Connection connection = null;
        try {
            try {
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            // The DTO is handed unchanged to the API; this class reads none of its fields itself.
            int rv = AutoServerAPI.start(jniStatus, dto, apl);

            connection.close();
            connection = null;

            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Follows the release sequence under AUTHORITY_HOLD and sends AutoServerAPI.hold.
     */
    @Override
    public String hold(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(AUTHORITY_HOLD);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);

        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);

        
        Connection connection = null;
        try {
            try {
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            // The link is tested on the same handler and status that the command uses next.
            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            int rv = AutoServerAPI.hold(jniStatus, dto, apl);

            connection.close();
            connection = null;

            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Follows the release sequence under AUTHORITY_TOM and sends AutoServerAPI.tom.
     */
    @Override
    public String tom(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(AUTHORITY_TOM);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);
        
        
        Connection connection = null;
        try {
            try {
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            int rv = AutoServerAPI.tom(jniStatus, dto, apl);

            connection.close();
            connection = null;

            // The result string comes only from jniResultDisposal, so callers see "0" or "default"
            // unless an exception is thrown.
            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Follows the release sequence under AUTHORITY_MONITOR and sends AutoServerAPI.monitorOn.
     */
    @Override
    public String monitorOn(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(AUTHORITY_MONITOR);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
        
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);
        
        Connection connection = null;
        try {
            try {
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            int rv = AutoServerAPI.monitorOn(jniStatus, dto, apl);

            connection.close();
            connection = null;

            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Uses the same AUTHORITY_MONITOR grant as monitorOn and sends AutoServerAPI.monitorOff.
     */
    @Override
    public String monitorOff(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(AUTHORITY_MONITOR);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);

        
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);
        
        Connection connection = null;
        try {
            try {
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            int rv = AutoServerAPI.monitorOff(jniStatus, dto, apl);

            connection.close();
            connection = null;

            // The same result mapping applies as for every other command.
            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Runs an extra checkMethodAuthority(null) before the AUTHORITY_MONITOR and shared checks,
     * then issues AutoServerAPI.monitorOff with the DTO.
     */
    @Override
    public String rerun(UserInfo userInfo, NetworkProcessCommandDto dto) throws ServiceException {
        super.setUserInfo(userInfo);
        // This check with a null argument runs before the explicit authority arrays, so it is the
        // first one that can reject the caller.
        checkMethodAuthority(null);
        checkMethodAuthorityExp(AUTHORITY_MONITOR);
        checkMethodAuthorityExp(AUTHORITY_CMDOPERATION);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[0] }, dto);
        checkSecondAuthority(new String[] { SECONDAUTHORITY_CMDOPERATION[1] }, dto);

        
        Connection connection = null;
        try {
            try {
                connection = mcsDataSource.getConnection();
            } catch (SQLException e) {
                String[] param = {};
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            AplHandler apl = AplMcsHelper.getApl(connection);
            JniStatus jniStatus = new JniStatus();

            AutoServerAPIUtils.testconnect(apl, jniStatus, connection);

            // The native call here is the same one monitorOff makes, so its result codes map
            // identically.
            int rv = AutoServerAPI.monitorOff(jniStatus, dto, apl);

            connection.close();
            connection = null;

            return jniResultDisposal(rv);

        } catch (SQLException e) {
            String[] param = {};
            throw new ServiceException(EXCEPTION_CODE, 2L, param, 0L, e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            } catch (Exception e) {
                LogWriter.exception(e);
            }
        }
    }

    /**
     * Maps a native return code to either a success string or a ServiceException. For example, rv
     * 0 stores the ERR_CD_00000005 message resource under RESULT_MESSAGE in the request and
     * returns "0". An rv of 3 throws 10000006L with 3L. Both 4 and 7 throw 10100002L with 3L,
     * while 5 throws the same code with 5L. Any other value, such as 1 or -1, sets no message and
     * returns "default".
     */
    private String jniResultDisposal(int rv) throws ServiceException {
        // One empty array serves as the message parameters for whichever exception is thrown.
        String[] param = {};
        // Every case either returns or throws, so no case falls through into the next.
        switch (rv) {
            case 0:
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils
                    .getMessageResource("ERR_CD_00000005"));
                return "0";
            case 3:
                throw new ServiceException(10000006L, 3L, param, 0L, null);
            case 4:
                throw new ServiceException(10100002L, 3L, param, 0L, null);
            case 5:
                throw new ServiceException(10100002L, 5L, param, 0L, null);
            case 7:
                throw new ServiceException(10100002L, 3L, param, 0L, null);
        }
        // Reached only for codes with no case, and the caller gets this string back with no
        // request message set.
        return "default";
    }

    /**
     * Returns null without any lookup; no command in this class calls it.
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean regist) throws ServiceException {
        return null;
    }

    /**
     * Returns null and registers nothing; the commands do not go through the base register path.
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        return null;
    }

    /**
     * Returns null and updates nothing.
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto conditionDto) throws ServiceException {
        return null;
    }

    /**
     * Returns 0 and deletes nothing.
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        return 0;
    }
    
    public DataSource getMcsDataSource() {
        return mcsDataSource;
    }

    /**
     * Replaces the source for all later commands; connections already borrowed are unaffected
     * because each method holds its own local reference.
     */
    public void setMcsDataSource(DataSource mcsDataSource) {
        this.mcsDataSource = mcsDataSource;
    }

}
