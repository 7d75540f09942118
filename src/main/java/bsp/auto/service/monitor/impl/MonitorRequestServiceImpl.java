/*
 * Sends user requests to the automation engine through the AutoServerAPI calls and turns their
 * integer results into ServiceExceptions. The request types are monitor actions chosen by a deal
 * flag, queueing, manual and remade schedules, and import, export or check of definition info. All
 * five request methods follow one sequence. They store the user info, run permission checks,
 * confirm agent version compatibility, open a connection from mcsDataSource, get an AplHandler
 * from it, test the connection, make at most one engine call, close the connection, and map a
 * nonzero result to an exception. checkAuthority and checkSfinQue build permission strings as
 * prefix, action, a comma and OPERATION or DELETE, then repeat each check with ",monitorId"
 * appended and the DTO passed. mcsDataSource must be injected through setMcsDataSource before any
 * request runs.
 */
package bsp.auto.service.monitor.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.DefineInfoProcessDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorRequestScheduleJniDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.monitor.MonitorRequestService;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.sql.DataSource;

/**
 * 監視リクエスト用サービスの実装クラス.
 *
 */
public class MonitorRequestServiceImpl extends AbstractService 
    implements MonitorRequestService
{
    /** 時刻のフォーマット */
    private static final String HHMMSS = "HHmmss";

    /** 日付のフォーマット */
    private static final String YYYYMMDD = "yyyyMMdd";    
    
    /** 区分「開始」を表す */
    private static final String DEAL_KBN_START = "start";
    
    /** 区分「完了」を表す */
    private static final String DEAL_KBN_END   = "end";
    
    /** 区分「通常日割保留」を表す */
    private static final String DEAL_KBN_NPHOLD   = "nphold";
    
    /** 区分「通常日割解除」を表す */
    private static final String DEAL_KBN_NPRELEASE   = "nprelease";
    
    /** 区分「通常日割クラス変更」を表す */
    private static final String DEAL_KBN_NPCLS   = "npcls";
    
    /** 区分「実行日割保留」を表す */
    private static final String DEAL_KBN_JPHOLD   = "jphold";
    
    /** 区分「実行日割解除」を表す */
    private static final String DEAL_KBN_JPRELEASE   = "jprelease";
    
    /** 区分「実行日割クラス変更」を表す */
    private static final String DEAL_KBN_JPCLS   = "jpcls";
    
    /** 区分「稼働日変更」を表す */
    private static final String DEAL_KBN_CHANGE   = "change";
    
    /** 区分「負荷分散情報変更」を表す */
    private static final String DEAL_KBN_LB   = "lb";
    
    /** 区分「リソースOPEN」を表す */
    private static final String DEAL_KBN_OPENRESOURCE   = "openResource";
    
    /** 区分「ネットワークチェックファイル制御」を表す */
    private static final String DEAL_KBN_NTWKCHK   = "ntwkchk";
    
    /** 区分「ネットワーク一時停止」を表す */
    private static final String DEAL_KBN_STOP   = "stop";
    
    /** 区分「ネットワーク再実行」を表す */
    private static final String DEAL_KBN_GO   = "go";
    
    /** 区分「異常終了」を表す */
    private static final String DEAL_KBN_TOM   = "tom";
    
    /** 区分「日時待ち」を表す */
    private static final String DEAL_KBN_DATA   = "data";
    
    /** 区分「一括日時待ち削除」を表す */
    private static final String DEAL_KBN_DATADELALL   = "datadelall";
    
    /** 区分「タイマーキュー再作成」を表す */
    private static final String DEAL_KBN_TIMERQUEUE   = "timequeue";
    
    /** 区分「ネットワーク強制終了」を表す */
    private static final String DEAL_KBN_SFIN   = "sfin";
    
    /** 区分「キューイング」を表す */
    private static final String DEAL_KBN_QUEING   = "queing";
    
    /** 区分「手動スケジュール作成」を表す */
    private static final String DEAL_KBN_MKSCH   = "mksch";
    
    /** 区分「ネットワークスケジュール再作成」を表す */
    private static final String DEAL_KBN_REMKSCH   = "remksch";
    
    /** 追加処理 */
    private static final String DEAL_KBN_INSERT   = "INSERT";
    
    /** 削除処理 */
    private static final String DEAL_KBN_DELETE   = "DELETE";
    
    /** 実行処理 */
    private static final String DEAL_KBN_OPERATION   = "OPERATION";
    
    /** 権限種別「監視ID」を表す */
    private static final String MONITORID = "monitorId";

    /** 権限種別「カンマ」を表す */
    private static final String COMMA ="," ;
    
    /** 権限種別「監視」のパス */
    private static final String PACKAGEPATH = "auto.monitor.";
    
    /**
     * Prefix for the queue permissions when queue is called with the view flag "master", giving
     * for example "auto.master.netsch.sfin,OPERATION".
     */
    private static final String PACKAGEPATH_MST = "auto.master.netsch.";
    
    /**
     * Prefix for the queue permissions for any other view flag, null included, giving for example
     * "auto.watch.queing,OPERATION".
     */
    private static final String PACKAGEPATH_WATCH = "auto.watch.";
    
//  ユーザのリロード
    private static final String USER_RELOAD = "userReload";

//  定義情報取込
    private static final String[] importAuthority = {"auto.master.import,OPERATION"};

//  定義情報エクスポート
    private static final String[] exportAuthority = {"auto.master.export,OPERATION"};
    
//  定義情報チェック
    private static final String[] checkDefineInfoAuthority = {"auto.master.network.lcheck,OPERATION"};
    
    /** 自動監視データソース */
    private DataSource mcsDataSource;
    
    /**
     * 監視リクエストのサービス処理を実行します。
     * 
     * @param userInfo ログインユーザ情報
     * @param jniDto ジョブネット管理において、ジョブネットの開始要求をエンジンに送信するためのＤＴＯ
     * 
     */
    @Override
    public void monitorRequest(UserInfo userInfo, MonitorRequestJniDto jniDto)
            throws ServiceException {

        // The user is set first, because the user ID below is read back through getUserInfo() and
        // the permission checks run on this service after it.
        super.setUserInfo(userInfo);

        // 権限チェック
        String dealFlag = jniDto.getDealFlag();
        // If checkAuthority throws, nothing after it runs: jniDto gets no user ID or timestamps
        // and no connection is opened. The flags "openResource", "timequeue" and "userReload" have
        // no case in checkAuthority, so they only reach checkMethodAuthority(null).
        checkAuthority(dealFlag, jniDto);

        // ユーザー情報の設定します。
        String userId = getUserInfo().getUserDetail().getUserId();
        // The logged-in user's ID is copied into the DTO so the engine call carries it.
        jniDto.setUserId(userId);

        // One Date instance feeds both formatters, so the date and time fields always come from
        // the same instant; a request at 14:05:09 gets the time "140509" and a date in yyyyMMdd
        // form. Both formatters are created per call, so no SimpleDateFormat is shared between
        // requests.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat(YYYYMMDD);
        SimpleDateFormat timeFormat = new SimpleDateFormat(HHMMSS);
        
        jniDto.setAcfDate(dateFormat.format(date));
        jniDto.setAcfTime(timeFormat.format(date));
        
        //エンジンとエージェントのバージョン互換性の確認
        if(!this.checkAgentVersion(jniDto.getAgentName()))
        {
            // A failed version check stops the request before any connection is taken, so nothing
            // needs closing here.
            throw new ServiceException(10300008L, 1L, new String[0], 0L, null);
        }
        
        /** 自動監視データソースに対するコネクションオブジェクト */
        Connection conn = null;
        // ret is set to 0 at the top of the try, so a deal flag that matches no branch below makes
        // no engine call and the method returns normally after closing the connection.
        int ret;
        
        try {
            // JNI実行結果
            ret = 0;
            // A fresh status object per request; the same instance goes to testconnect and to
            // whichever AutoServerAPI call the flag selects.
            JniStatus jniStatus = new JniStatus();
            
            // If getConnection throws SQLException, conn is still null, the catch wraps the error
            // and the finally block has nothing to close. A null mcsDataSource would throw
            // NullPointerException here instead, which the catch does not wrap.
            conn = mcsDataSource.getConnection();
            
            // The handler is obtained from this connection and used only while conn is open inside
            // this try.
            AplHandler apl = AplMcsHelper.getApl(conn);
            
            // Connection test, then the dispatch: at most one branch runs per flag, and each
            // passes the same status, DTO and handler and stores the engine's result in ret.
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            
            // 実行処理の分岐
            if (DEAL_KBN_START.equals(dealFlag))
            {
                ret = AutoServerAPI.monitorStart(jniStatus,jniDto,apl);
            } 
            else if(DEAL_KBN_END.equals(dealFlag))
            {
                ret = AutoServerAPI.monitorStop(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_NPHOLD.equals(dealFlag))
            {
                ret = AutoServerAPI.holdNpDivision(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_NPRELEASE.equals(dealFlag))
            {
                ret = AutoServerAPI.releaseNpDivision(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_NPCLS.equals(dealFlag))
            {
                ret = AutoServerAPI.updateClassNpDivision(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_JPHOLD.equals(dealFlag))
            {
                ret = AutoServerAPI.holdJpDivision(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_JPRELEASE.equals(dealFlag))
            {
                ret = AutoServerAPI.releaseJpDivision(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_JPCLS.equals(dealFlag))
            {
                ret = AutoServerAPI.updateClassJpDivision(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_CHANGE.equals(dealFlag))
            {
                ret = AutoServerAPI.updateOperationDate(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_LB.equals(dealFlag))
            {
                ret = AutoServerAPI.updateLoadBreakupInformationAction(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_OPENRESOURCE.equals(dealFlag))
            {
                ret = AutoServerAPI.openResource(jniStatus,jniDto,apl);
            }
            else if((DEAL_KBN_NTWKCHK + DEAL_KBN_OPERATION).equals(dealFlag))
            {
                // The network check file flags are the action name joined to a suffix with no
                // separator: "ntwkchkOPERATION" registers the info and "ntwkchkDELETE" deletes it.
                ret = AutoServerAPI.registerNetworkCheckFileInfo(jniStatus,jniDto,apl);
            }
            else if((DEAL_KBN_NTWKCHK + DEAL_KBN_DELETE).equals(dealFlag))
            {
                ret = AutoServerAPI.deleteNetworkCheckFileInfo(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_STOP.equals(dealFlag))
            {
                ret = AutoServerAPI.networkStop(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_GO.equals(dealFlag))
            {
                ret = AutoServerAPI.networkGo(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_TOM.equals(dealFlag))
            {
                ret = AutoServerAPI.abnormalEnd(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_DATA.equals(dealFlag))
            {
                ret = AutoServerAPI.dateWait(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_DATADELALL.equals(dealFlag))
            {
                ret = AutoServerAPI.dateWaitDeleteAll(jniStatus,jniDto,apl);
            }
            else if(DEAL_KBN_TIMERQUEUE.equals(dealFlag))
            {
                ret = AutoServerAPI.remakeTimeQueue(jniStatus,jniDto,apl);
            }
//          ユーザのリロード
            else if(USER_RELOAD.equals(dealFlag))
            {
                ret = AutoServerAPI.updateUserInformationAction(
                                                    jniStatus,
                                                    jniDto,
                                                    apl);
            }
            
            // The connection is closed and nulled before ret is examined. The ServiceExceptions
            // below then leave nothing open, and the finally block does not close the connection a
            // second time.
            conn.close();
            conn = null;
            
            // The specific codes 5, 4 or 7, and 6 are tested before the generic nonzero case; if
            // ret != 0 were tested first, all of them would become 10300007. For example, ret 7
            // gives 10100002 with 3, and ret 2 falls through to 10300007 with 3.
            if(ret == 5)
            {
                throw new ServiceException(10100002L, 5L, new String[0], 0L, null);
            }
            if(ret ==4 || ret == 7)
            {
                throw new ServiceException(10100002L, 3L, new String[0], 0L, null);
            }
            if(ret == 6)
            {
                throw new ServiceException(10100005L, 5L, new String[0], 0L, null);
            }
            if(ret != 0)
            {
                throw new ServiceException(10300007L, 3L, new String[0], 0L, null);
            }
        } catch (SQLException e) {
            // Only SQLException is wrapped here; the ServiceExceptions thrown inside the try, and
            // any runtime exception, pass through unchanged after the finally block.
            throw new ServiceException(10100002L, 3L, new String[0], 0L, e);
        } finally {
            // The connection is still open here only when an exception left the try before the
            // explicit close. A failure while closing is logged and not thrown, so the exception
            // already propagating is not replaced.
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
     * 待ち行列リクエストのサービス処理を実行します。
     * 
     * @param userInfo ログインユーザ情報
     * @param jniDto ジョブネット管理において、ジョブネットの開始要求をエンジンに送信するためのＤＴＯ
     * @param fromViewIdFlg 呼び出し元画面の識別フラグ
     * 
     */
    @Override
    public void queue(UserInfo userInfo, MonitorRequestScheduleJniDto jniDto, String fromViewIdFlg)
            throws ServiceException {

        super.setUserInfo(userInfo);
        
        // 権限チェック
        if(fromViewIdFlg != null && fromViewIdFlg.equals("monitor"))
        {
            // fromViewIdFlg selects the permission prefix. "monitor" uses auto.monitor., "master"
            // uses auto.master.netsch., and anything else, null included, uses auto.watch.. The
            // null tests keep a null flag from reaching equals.
            checkSfinQue(PACKAGEPATH,jniDto);
        }
        else if(fromViewIdFlg != null && fromViewIdFlg.equals("master"))
        {
            checkSfinQue(PACKAGEPATH_MST,jniDto);
        }
        else
        {
            checkSfinQue(PACKAGEPATH_WATCH,jniDto);
        }
        
        //エンジンとエージェントのバージョン互換性の確認
        if(!this.checkAgentVersion(jniDto.getAgentName()))
        {
            // Unlike monitorRequest, no user ID or date and time are written into this DTO; it
            // goes to the engine as the caller filled it.
            throw new ServiceException(10300008L, 1L, new String[0], 0L, null);
        }
        
        /** 自動監視データソースに対するコネクションオブジェクト */
        Connection conn = null;
        int ret;
        
        try {
            // JNI実行結果
            JniStatus jniStatus = new JniStatus();
            
            conn = mcsDataSource.getConnection();
            
            AplHandler apl = AplMcsHelper.getApl(conn);
            
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            
            // A single engine call with no flag dispatch; ret is always assigned here before it is
            // read.
            ret = AutoServerAPI.queue(jniStatus, jniDto, apl);
            
            conn.close();
            conn= null;
            
                    
            if(ret == 5)
            {
                throw new ServiceException(10100002L, 5L, new String[0], 0L, null);
            }
            if(ret ==4 || ret == 7)
            {
                throw new ServiceException(10100002L, 3L, new String[0], 0L, null);
            }
            if(ret == 6)
            {
                throw new ServiceException(10100005L, 5L, new String[0], 0L, null);
            }
            if(ret != 0)
            {
                // The mapping matches the other request methods except for the generic nonzero
                // case, which uses 10300011 here instead of 10300007.
                throw new ServiceException(10300011L, 3L, new String[0], 0L, null);
            }
        } catch (SQLException e) {
            throw new ServiceException(10100002L, 3L, new String[0], 0L, e);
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
     * 手動スケジュール作成リクエストのサービス処理を実行します。
     * 
     * @param userInfo ログインユーザ情報
     * @param jniDto ジョブネット管理において、ジョブネットの開始要求をエンジンに送信するためのＤＴＯ
     * 
     */
    @Override
    public void createSchedule(UserInfo userInfo, MonitorRequestScheduleJniDto jniDto)
            throws ServiceException {

        super.setUserInfo(userInfo);

        // 権限チェック
        String dealFlag = DEAL_KBN_MKSCH;
        // The fixed flag "mksch" makes checkAuthority require "auto.monitor.mksch,OPERATION", then
        // "auto.monitor.mksch,OPERATION,monitorId" against this DTO.
        checkAuthority(dealFlag, jniDto);

        //エンジンとエージェントのバージョン互換性の確認
        if(!this.checkAgentVersion(jniDto.getAgentName()))
        {
            throw new ServiceException(10300008L, 1L, new String[0], 0L, null);
        }
        
        /** 自動監視データソースに対するコネクションオブジェクト */
        Connection conn = null;
        int ret;
        
        try {
            // JNI実行結果
            JniStatus jniStatus = new JniStatus();
            
            conn = mcsDataSource.getConnection();
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            
            ret = AutoServerAPI.createSchedule(jniStatus, jniDto,apl);
            
            // Closing, result mapping and cleanup follow the same order and codes as
            // monitorRequest.
            conn.close();
            conn = null;
            
            if(ret == 5)
            {
                throw new ServiceException(10100002L, 5L, new String[0], 0L, null);
            }
            if(ret ==4 || ret == 7)
            {
                throw new ServiceException(10100002L, 3L, new String[0], 0L, null);
            }
            if(ret == 6)
            {
                throw new ServiceException(10100005L, 5L, new String[0], 0L, null);
            }
            if(ret != 0)
            {
                throw new ServiceException(10300007L, 3L, new String[0], 0L, null);
            }
        } catch (SQLException e) {
            throw new ServiceException(10100002L, 3L, new String[0], 0L, e);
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
    
    /* (非 Javadoc)
    * @see bsp.auto.service.monitor.MonitorRequestService#remakeSchedule(bsp.auto.com.authority.UserInfo, bsp.auto.dto.MonitorRequestScheduleJniDto)
    */
    @Override
    public void remakeSchedule(UserInfo userInfo, MonitorRequestScheduleJniDto jniDto)
            throws ServiceException {
    
        super.setUserInfo(userInfo);
    
        // 権限チェック
        String dealFlag = DEAL_KBN_REMKSCH;
        // The fixed flag "remksch" gives "auto.monitor.remksch,OPERATION" and its ",monitorId"
        // form; no user ID or timestamp is set on the DTO afterwards.
        checkAuthority(dealFlag, jniDto);
    
        //エンジンとエージェントのバージョン互換性の確認
        if(!this.checkAgentVersion(jniDto.getAgentName()))
        {
            throw new ServiceException(10300008L, 1L, new String[0], 0L, null);
        }
        
        /** 自動監視データソースに対するコネクションオブジェクト */
        Connection conn = null;
        int ret;
        
        try {
            // JNI実行結果
            JniStatus jniStatus = new JniStatus();
            
            conn = mcsDataSource.getConnection();
            
            AplHandler apl = AplMcsHelper.getApl(conn);
            
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            
            ret = AutoServerAPI.remakeSchedule(jniStatus, jniDto,apl);
            
            conn.close();
            conn = null;
            
            if(ret == 5)
            {
                throw new ServiceException(10100002L, 5L, new String[0], 0L, null);
            }
            if(ret ==4 || ret == 7)
            {
                throw new ServiceException(10100002L, 3L, new String[0], 0L, null);
            }
            if(ret == 6)
            {
                throw new ServiceException(10100005L, 5L, new String[0], 0L, null);
            }
            if(ret != 0)
            {
                throw new ServiceException(10300007L, 3L, new String[0], 0L, null);
            }
        } catch (SQLException e) {
            throw new ServiceException(10100002L, 3L, new String[0], 0L, e);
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
     * 定義情報のインポート、エクスポート、チェック要求のサービス処理を実行します。
     * 
     * @param userInfo ログインユーザ情報
     * @param defineInfoProcessDto 定義情報のインポート、エクスポート、チェック要求のためのＤＴＯ
     * 
     */
    @Override
    public void defInfoProcess(UserInfo userInfo, DefineInfoProcessDto defineInfoProcessDto)
        throws ServiceException {

        super.setUserInfo(userInfo);
        // Flag 1 checks the import permission, 2 the export permission and 3 the definition check
        // permission. Any other value runs no permission check here and goes straight on to the
        // version check and the engine call.
        if (defineInfoProcessDto.getDefInfoFlag() == 1)
        {
            //権限チェック 定義情報インポート
            checkMethodAuthority(importAuthority);
        }
        else if (defineInfoProcessDto.getDefInfoFlag() == 2)
        {
            //権限チェック 定義情報エクスポート   
            checkMethodAuthority(exportAuthority);
        }
        else if (defineInfoProcessDto.getDefInfoFlag() == 3)
        {
            //権限チェック 定義情報チェック  
            checkMethodAuthority(checkDefineInfoAuthority);
        }

        //エンジンとエージェントのバージョン互換性の確認
        if(!this.checkAgentVersion(defineInfoProcessDto.getAgentName()))
        {
            throw new ServiceException(10300008L, 1L, new String[0], 0L, null);
        }
        
        /** 自動監視データソースに対するコネクションオブジェクト */
        Connection conn = null;
        int ret;
        
        try {
            // JNI実行結果
            JniStatus jniStatus = new JniStatus();
            
            conn = mcsDataSource.getConnection();
            
            AplHandler apl = AplMcsHelper.getApl(conn);
            
            AutoServerAPIUtils.testconnect(apl, jniStatus, conn);
            
            // The whole DTO, flag included, is passed on; this method branches on the flag only
            // for the permission check above.
            ret = AutoServerAPI.defInfoProcess(jniStatus, defineInfoProcessDto, apl);
            
            conn.close();
            conn= null;
            
                    
            if(ret == 5)
            {
                throw new ServiceException(10100002L, 5L, new String[0], 0L, null);
            }
            if(ret ==4 || ret == 7)
            {
                throw new ServiceException(10100002L, 3L, new String[0], 0L, null);
            }
            if(ret == 6)
            {
                throw new ServiceException(10100005L, 5L, new String[0], 0L, null);
            }
            if(ret != 0)
            {
                throw new ServiceException(10300007L, 3L, new String[0], 0L, null);
            }
        } catch (SQLException e) {
            throw new ServiceException(10100002L, 3L, new String[0], 0L, e);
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
     * 権限チェックを行う.<br>
     * 
     * @param dealFlag 区分フラグ
     * @param dto ジョブネット権限チェックに使用するＤＴＯオブジェクト。
     */
    public void checkAuthority(String dealFlag, AbstractDto dto)
        throws ServiceException
    {
        /** 区分フラグに対する権限種別*/
        String authority = null;
    
        // Maps dealFlag to one permission string. Some flags share a string: "nprelease" uses
        // "auto.monitor.nphold,OPERATION", "jprelease" uses the jphold string, and "datadelall"
        // uses the data string. A null flag matches no case, because every comparison calls equals
        // on a constant.
        if(DEAL_KBN_START.equals(dealFlag))
        {
            authority = PACKAGEPATH + "start" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if(DEAL_KBN_END.equals(dealFlag))
        {
            authority = PACKAGEPATH + "end" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_NPHOLD).equals(dealFlag)
                || (DEAL_KBN_NPRELEASE).equals(dealFlag))
        {
            authority = PACKAGEPATH + "nphold" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        
        else if((DEAL_KBN_NPCLS).equals(dealFlag))
        {
            authority = PACKAGEPATH + "npcls" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        
        else if((DEAL_KBN_JPHOLD).equals(dealFlag)
                || (DEAL_KBN_JPRELEASE).equals(dealFlag))
        {
            authority = PACKAGEPATH + "jphold" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_JPCLS).equals(dealFlag))
        {
            authority = PACKAGEPATH + "jpcls" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_CHANGE).equals(dealFlag))
        {
            authority = PACKAGEPATH + "change" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_LB).equals(dealFlag))
        {
            authority = PACKAGEPATH + "lb" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_NTWKCHK + DEAL_KBN_OPERATION).equals(dealFlag))
        {
            authority = PACKAGEPATH + "ntwkchk" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_NTWKCHK + DEAL_KBN_DELETE).equals(dealFlag))
        {
            // The network check delete flag is the only case ending in DELETE instead of
            // OPERATION: "ntwkchkDELETE" gives "auto.monitor.ntwkchk,DELETE".
            authority = PACKAGEPATH + "ntwkchk" + COMMA
            + DEAL_KBN_DELETE ;
        }
        else if((DEAL_KBN_STOP).equals(dealFlag))
        {
            authority = PACKAGEPATH + "stop" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_GO).equals(dealFlag))
        {
            authority = PACKAGEPATH + "go" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_TOM).equals(dealFlag))
        {
            authority = PACKAGEPATH + "tom" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_DATA).equals(dealFlag) 
        || (DEAL_KBN_DATADELALL).equals(dealFlag))
        {
            authority = PACKAGEPATH + "data" + COMMA
            + DEAL_KBN_OPERATION ;
        }else if((DEAL_KBN_QUEING).equals(dealFlag))
        {
            authority = PACKAGEPATH + "queing" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_MKSCH).equals(dealFlag))
        {
            authority = PACKAGEPATH + "mksch" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        else if((DEAL_KBN_REMKSCH).equals(dealFlag))
        {
            authority = PACKAGEPATH + "remksch" + COMMA
            + DEAL_KBN_OPERATION ;
        }
        //権限種別がnullの場合
        if (authority == null)
        {
            //checkMethodAuthority→共通のチェック
            checkMethodAuthority(null);
        } 
        else
        {
            //権限種別がnullでない場合
            //checkMethodAuthority→共通のチェック
            checkMethodAuthority(new String[]{authority});

            //ユニットをチェック
            String secondAuthority = authority + COMMA+ MONITORID;
            // For a matched flag, the method-level check runs first, then the unit check with the
            // DTO, for example "auto.monitor.stop,OPERATION" and then
            // "auto.monitor.stop,OPERATION,monitorId". If the first check throws, the second is
            // not reached. An unmatched flag only reaches checkMethodAuthority(null) and has no
            // unit check.
            checkSecondAuthority(new String[]{secondAuthority},dto);
        }
    }

    /**
     * 未使用。常に0を返す。
     * 
     * @param hasChecked 権限チェックのフラグ
     * @param dto 対象ＤＴＯ
     * 
     */
    protected int checkExistDate(boolean hasChecked, AbstractDto dto)
    {
        return 0;
        
    }

    /**
     * 未使用。常に0を返す。
     * 
     * @param dto 対象ＤＴＯ
     * 
     */
    protected int delete(AbstractDto dto)
    {
        return 0;
    }

    /**
     * 未使用。常にnullを返す。
     * 
     * @param key 確認対象データを識別するキー情報をもつＤＴＯ
     * @param hasRegisted 登録済みフラグ
     * 
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean hasRegisted)
        throws ServiceException
    {
        return null;
    }

    /**
     * 未使用。常に0を返す。
     * 
     * @param dto 削除対象データを持つＤＴＯ
     * 
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException
    {
        return 0;
    }

    /**
     * 未使用。常にnullを返す。
     * 
     * @param dto 登録対象データを持つＤＴＯ
     * 
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto)
        throws ServiceException
    {
        return null;
    }

    /**
     * 未使用。常にnullを返す。
     * 
     * @param value 更新対象データを持つＤＴＯ
     * @param key 更新対象データを識別するキー情報をもつＤＴＯ
     * 
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
        throws ServiceException
    {
        return null;
    }

    /**
     * 未使用。常に0を返す。
     * 
     * @param dto 対象ＤＴＯ
     * 
     */
    protected int regist(AbstractDto dto)
    {
        return 0;
    }

    /**
     * 未使用。常に0を返す。
     * 
     * @param key 更新対象データを識別するキー情報をもつＤＴＯ
     * @param value 更新対象データを持つＤＴＯ
     * 
     */
    protected int update(AbstractDto key, AbstractDto value)
    {
        return 0;
    }

    /**
     * @return mcsDataSourceを戻します。
     */
    public DataSource getMcsDataSource()
    {
        return mcsDataSource;
    }

    /**
     * @param mcsDataSource 設定する自動監視データソース
     */
    public void setMcsDataSource(DataSource mcsDataSource)
    {
        // Must be set before any request method runs, since every request method calls
        // getConnection on this field inside its try block.
        this.mcsDataSource = mcsDataSource;
    }
    
    /**
     * 権限チェックを行う.<br>
     * 
     * @param pakagePath パッケージのパス
     * @param dto jobNetInfoの値
     */
    private void checkSfinQue(String pakagePath,AbstractDto dto)
        throws ServiceException 
    {
        /** 区分フラグに対する権限種別*/
        String authority_sfin = null;
        // Both the sfin and the queing permissions are checked, each first at method level and
        // then per unit with the DTO, in that order. If any check throws, the later ones are not
        // reached. With prefix "auto.monitor." the four strings are "auto.monitor.sfin,OPERATION",
        // the same with ",monitorId", then the two queing forms.
        String authority_que = null;
        
        //権限種別がnullの場合
        if (pakagePath == null)
        {
            //checkMethodAuthority→共通のチェック
            checkMethodAuthority(null);
        } 
        else
        {
            //権限種別がnullでない場合
            // sfinのチェック
            authority_sfin = pakagePath + DEAL_KBN_SFIN + COMMA
                    + DEAL_KBN_OPERATION;
            // QUEINGのチェック
            authority_que = pakagePath + DEAL_KBN_QUEING + COMMA
                + DEAL_KBN_OPERATION;
            
            //checkMethodAuthority→共通のチェック
            checkMethodAuthority(new String[]{authority_sfin});
    
            //ユニットをチェック
            String secondAuthority_sfin = authority_sfin + COMMA
                    + MONITORID;
            
            checkSecondAuthority(new String[]{secondAuthority_sfin},dto);
            
            //checkMethodAuthority→共通のチェック
            checkMethodAuthority(new String[]{authority_que});
    
            //ユニットをチェック
            String secondAuthority_que = authority_que + COMMA
                    + MONITORID;
            
            checkSecondAuthority(new String[]{secondAuthority_que},dto);
            
        }

    }
}
