/*
 * Reads and updates the settings of one monitor kept by the automation server, and lists the agent
 * and monitor pairs that can be chosen. referList runs a DISTINCT join through the base class's
 * refer, which calls back into toSQL for the SQL text. referMonitorInfo stamps the caller's user
 * ID and the current date and time onto the DTO, seeds a parameter list, passes the DTO to
 * AutoServerAPI.referMonitorInfo, decodes the returned byte content into a string, and then calls
 * AutoServerAPI.changeCharSet on a second connection. updateMonitorInfo encodes the parameter list
 * into bytes in the content's charset and sends it through one native call. Any nonzero native
 * return code becomes a ServiceException through the same fixed mapping in each call.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AutoServerAPIUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.MonitorDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AplMcsHelper;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.ParameterInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * ECM監視情報のDAOクラス<br>
 */
public class MonitorDaoImpl extends AbstractDao implements MonitorDao {

	/**
	 * Pattern for the six-digit last-update time (hour, minute, second); HH makes the hour
	 * 24-hour.
	 */
	private static final String HHMMSS = "HHmmss";
	/**
	 * Pattern for the eight-digit last-update date.
	 */
	private static final String YYYYMMDD = "yyyyMMdd";
	/**
	 * SQL id passed to refer and matched again in toSQL to pick the agent and monitor list query.
	 */
	private static final String SQL_REFER_LIST = "SQL_REFER_LIST";

    /**
     * Single comma-separated entry handed to the base class's refer together with SQL_REFER_LIST;
     * its fields are read there, not in this class.
     */
    private final static String[] AGENTNAMEMONITORID_REFER= {
        "auto.admin.monitor.monitorid,SELECT,monitorID",
    };
    //UTF-8
    private final static String UTF = "UTF-8";

    //JIS
    private final static String JIS = "Shift_JIS";

    //EUC
    private final static String EUC = "EUC_JP";

    //SOLARIS
    private final static String EUC_S = "EUC_JP_Solaris";

    //MS
    private final static String MS = "MS932";

    /**
     * AUTOSYSCONFENTRYの最大値
     */
    private final static int MAX_SYSCONFENTRY_NUM = 178;

    /**
     * ECM監視情報対象項目を返す<br>
     * 		<pre>
     *      ・検索可能な場合、AGENTNAME及びMONITORIDの一覧を取得する
     *      ・検索不可の場合、nullを返す
     *      </pre>
     * @param userInfo       ログインユーザ情報
     * @param condition      検索コンディション
     * @param canSearch      検索可否
     * @return SearchResult  検索結果
     * @throws ServiceException ArgException
     */
    @Override
    public SearchResult referList(UserInfo userInfo, Condition condition,boolean canSearch) throws ServiceException {
        // UserInfoを保持
        super.setUserInfo(userInfo);

        // Stays null when canSearch is false, so the caller gets null rather than an empty result.
        SearchResult result = null;
        if (canSearch) {
            // 指定されたAGENTNAME及びMONITORIDのList取得
            ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
            // The caller's column list is cleared and refilled in place, so the Condition passed
            // in is changed and any columns it named before are dropped.
            columnNameList.clear();
            columnNameList.add("monitorID");
            columnNameList.add("agentName");
            try {
                // refer gets its SQL from toSQL with SQL_REFER_LIST, which orders rows by
                // cond.getSortSql().
                result = super.refer(AGENTNAMEMONITORID_REFER, SQL_REFER_LIST, condition);
            } catch (SQLException e) {
                // Every SQLException from the list query becomes the same ServiceException with no
                // message parameters, keeping the cause.
                String[] param = {};
                // DB障害時例外をスローする
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            }
        }

        return result;
    }


    /**
     * ECM監視情報対象項目選択時処理を行う<br>
     *		 <pre>
     *		 ・選択したECM項目のコンテントの取得
     *		 ・取得に失敗した場合、業務エラーとして例外をスローする
     *		 ・取得に成功した場合、その内容を返す
     *		 </pre>
     * @param userInfo  ログインユーザ情報
     * @param monitorDto ECM監視情報DTO
     * @param status    JNIステータス
     * @return MonitorDto ECM項目の設定内容
     * @throws ServiceException ArgException
     */
    @Override
    public MonitorDto referMonitorInfo(UserInfo userInfo, MonitorDto monitorDto, JniStatus status) throws ServiceException {
        //UserInfoを保持
        super.setUserInfo(userInfo);

        //最新最終更新者・更新日時を格納
        monitorDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
        // One Date is formatted twice so that the date and time stamps come from the same instant;
        // SimpleDateFormat uses the default time zone.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat formatDate = new SimpleDateFormat(YYYYMMDD);
        SimpleDateFormat formatTime = new SimpleDateFormat(HHMMSS);
        monitorDto.setLastUpdDate(formatDate.format(date));
        monitorDto.setLastUpdTime(formatTime.format(date));

        //旧ECMパラメータの生成
        ArrayList<ParameterInfoDto> paralist = new ArrayList<ParameterInfoDto>();
        // The first parameter is always the fixed AUTO_VER entry with value v3 in section ARMT.
        ParameterInfoDto para = new ParameterInfoDto();
        //ARMT部配下 v3固定
        para.setEntryName("AUTO_VER");
        para.setValue("v3");
        para.setSectionName("ARMT");
        paralist.add(para);

        //AUTOSYSCONFENTRYの数を取得
        int sysCount = AutoServerAPI.getAutosysconfEntry();

        // Starting at 1 keeps the list at sysCount entries in total: with a count of 178 this adds
        // 177 blank entries after the fixed one. A count of 1 or less leaves only the fixed entry.
        for (int i = 1; i < sysCount; i++) {
            ParameterInfoDto paraDto = new ParameterInfoDto();
            // Blank entries hold empty strings, not null; the encoding branch of changeCharSet
            // skips empty names, values and sections.
            paraDto.setEntryName("");
            paraDto.setValue("");
            paraDto.setSectionName("");
            paralist.add(paraDto);
        }
        //パラメータリストセット
        monitorDto.setParameterInfoList(paralist);

        //コネクション取得
        Connection conn = null;
        try {
            try {
                // A failure to get a connection maps to 10100006, apart from the 10400004 thrown
                // for SQL errors later in the block.
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                // DB障害時例外をスローする
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            //AutoServerAPI呼出し前準備
            AplHandler apl = AplMcsHelper.getApl(conn);
            // testconnect is run on each new connection with the same handler, status and
            // connection that the native call then uses.
            AutoServerAPIUtils.testconnect(apl, status, conn);

            //ECM監視情報対象項目選択時処理
            int code = AutoServerAPI.referMonitorInfo(status, monitorDto, apl);

            //コネクション解放
            conn.close();
            // Closing and nulling here means the finally block closes the connection only when an
            // exception left it open; the second native call opens a new one.
            conn = null;

            // AutoServerAPIから返ってきたerrcodeから例外を生成します。
            if (code != 0) {
                String[] param = {};
                // Return code mapping: 5 gives 10100002 with second argument 5, 4 or 7 give
                // 10100002 with 3, 6 gives 10100005 with 3, and any other nonzero code gives
                // 10400004 with the monitor ID as message parameter.
                if (code == 5) {
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                } else if ( code == 4 || code == 7 ) {
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else if ( code == 6 ) {
                    throw new ServiceException(10100005L, 3L, param, 0L, null);
                } else {
                    param = new String[] { monitorDto.getMonitorID() };
                    throw new ServiceException(10400004L, 2L, param, 0L, null);
                }
            }

            //文字セット変換
            String target = UTF;
            // An empty source selects the decoding branch of changeCharSet: BContent becomes
            // Content using the DTO's content type, and UTF-8 is used only when that type is
            // neither Shift_JIS nor EUC_JP.
            monitorDto = changeCharSet(monitorDto,"",target);

            try {
                // The second native call needs its own connection because the first one was closed
                // above.
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                // DB障害時例外をスローする
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            //AutoServerAPI呼出し前準備
            apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, status, conn);

            //文字セット変更
            code = AutoServerAPI.changeCharSet(status, monitorDto, apl);

            //コネクション解放
            conn.close();
            conn = null;

            // AutoServerAPIから返ってきたerrcodeから例外を生成します。
            if (code != 0) {
                String[] param = {};
                // Same code mapping as after the first native call.
                if (code == 5) {
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                } else if ( code == 4 || code == 7 ) {
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else if ( code == 6 ) {
                    throw new ServiceException(10100005L, 3L, param, 0L, null);
                } else {
                    param = new String[] { monitorDto.getMonitorID() };
                    throw new ServiceException(10400004L, 2L, param, 0L, null);
                }
            }
        } catch( SQLException e ) {
            // An SQLException thrown inside the block, such as from close, is reported as 10400004
            // with the monitor ID.
            String[] param = {monitorDto.getMonitorID()};
            throw new ServiceException( 10400004L, 2L, param, 0L, e );
        } catch( UnsupportedEncodingException e ) {
            String[] param = {};
            // Raised through changeCharSet when a charset name is not supported by the JVM.
            throw new ServiceException( 23L, 1L, param, 0L, e );
        } finally {
            try{
                if (conn  != null) {
                    // Errors while closing are logged, not thrown, so they never replace an
                    // exception already leaving the method.
                    conn.close();
                    conn = null;
                }
            }catch ( Exception ex ) {
                LogWriter.exception(ex);
            }
        }
        // The same object that was passed in, now filled by the native calls and with Content
        // decoded.
        return monitorDto;
    }


    /**
     *
     *  ECM監視情報登録処理を行う<br>
     *        <pre>
     *		  　 ・ECM監視情報更新処理
     *        </pre>
     * @param userInfo  ログインユーザ情報
     * @param value     ECM監視情報DTO
     * @param status    JNIステータス
     * @return  MonitorDto   常にnull
     * @throws ServiceException ArgException
    */
    @Override
    public MonitorDto updateMonitorInfo(UserInfo userInfo, MonitorDto value, JniStatus status) throws ServiceException {

        //UserInfoを保持
        super.setUserInfo(userInfo);

        //最新最終更新者・更新日時を格納
        value.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
        // The user ID and stamps are set before encoding and the native call, so they travel with
        // the update.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat formatDate = new SimpleDateFormat(YYYYMMDD);
        SimpleDateFormat formatTime = new SimpleDateFormat(HHMMSS);
        value.setLastUpdDate(formatDate.format(date));
        value.setLastUpdTime(formatTime.format(date));

        //コネクション取得
        Connection conn = null;
        try {

            //文字セット変換
            String sourceCode = UTF;
            // A non-empty source and empty target select the encoding branch of changeCharSet; the
            // source string itself is not read there, and the charset comes from the DTO's content
            // type. Encoding runs before a connection is opened, so an unsupported charset fails
            // without touching the database.
            value = changeCharSet(value, sourceCode,"");

            try {
                conn = getMcsDataSource().getConnection();
            } catch (SQLException e) {
                String[] param = {};
                // DB障害時例外をスローする
                throw new ServiceException(10100006L, 3L, param, 0L, e);
            }

            //AutoServerAPI呼出し前準備
            AplHandler apl = AplMcsHelper.getApl(conn);
            AutoServerAPIUtils.testconnect(apl, status, conn);

            //ECM監視情報登録処理
            int code = AutoServerAPI.updateMonitorInfo(status,value,apl);

            //コネクション解放
            conn.close();
            conn = null;

            // AutoServerAPIから返ってきたerrcodeから例外を生成します。
            if (code != 0) {
                String[] param = {};
                if (code == 5) {
                    // Same mapping as in referMonitorInfo, except that the fallback is 10400010
                    // with no message parameters.
                    throw new ServiceException(10100002L, 5L, param, 0L, null);
                } else if ( code == 4 || code == 7 ) {
                    throw new ServiceException(10100002L, 3L, param, 0L, null);
                } else if ( code == 6 ) {
                    throw new ServiceException(10100005L, 3L, param, 0L, null);
                } else {
                    throw new ServiceException(10400010L, 2L, param, 0L, null);
                }
            }
        } catch (SQLException e) {
            String[] param = {};
            // SQL errors here are reported as 10400010, the same code as the native fallback.
            throw new ServiceException(10400010L, 2L,  param, 0L, e );
        }catch( UnsupportedEncodingException e ) {
            String[] param = {};
            throw new ServiceException( 23L, 1L, param, 0L, e );
        } finally {
            try{
                if (conn  != null) {
                    conn.close();
                    conn = null;
                }
            }catch ( Exception ex ) {
                LogWriter.exception(ex);
            }
        }
        // Always null; success is shown only by the absence of an exception.
        return null;
    }

    /**
     * 文字セット変換をする
     * @param monitorDto ECM監視情報Dto
     * @param sourceCode 変換元の文字種
     * @param target 変換先の文字種
     * @return monitorDto ECM監視情報Dto
     * @throws UnsupportedEncodingException 非サポートされている文字エンコーディング処理例外
     */
    protected MonitorDto changeCharSet(MonitorDto monitorDto,String sourceCode, String target) throws UnsupportedEncodingException {
        // A null DTO is returned as is. An empty sourceCode decodes, otherwise an empty target
        // encodes; when both are non-empty the DTO comes back unchanged.
        if ( monitorDto != null ) {
            if( "".equals(sourceCode) ) {
                sourceCode = monitorDto.getContentType();
                byte[] BContent = monitorDto.getBContent();
                if( BContent != null ) {
                    String tmp = "";
                    if( JIS.equals(sourceCode) ) { //SJISの場合
                        // Shift_JIS content is decoded with MS932.
                        tmp= new String(BContent, MS);
                    } else if( EUC.equals(sourceCode) ) { //EUCの場合
                        // EUC_JP content is decoded with EUC_JP_Solaris and then U+301C is swapped
                        // for U+FF5E; the encoding branch does the reverse swap before encoding.
                        tmp= new String(BContent, EUC_S);
                        tmp = tmp.replace('\u301c', '\uff5e');
                    } else if( UTF.equals(target) ) { //UTF8の場合
                        // Reached only for other content types; if target is not UTF-8 either, tmp
                        // stays empty and Content is set to an empty string.
                        tmp = new String(BContent, UTF);
                    }
                    monitorDto.setContent(tmp);
                }
            } else if( "".equals(target) ) {
                target = monitorDto.getContentType();
                // The parameter list must be non-null here; each non-empty field gets a byte form,
                // and null or empty fields leave their byte fields untouched.
                ArrayList<ParameterInfoDto> list = monitorDto.getParameterInfoList();
                for (int i = 0; i< list.size(); i++) {
                    ParameterInfoDto dto = list.get(i);
                    String value = dto.getValue();
                    String entry = dto.getEntryName();
                    String section = dto.getSectionName();
                    if( entry != null && !"".equals(entry)) {
                        // Entry and section names are turned into bytes with the platform default
                        // charset, decoded as the target charset and re-encoded with the default
                        // charset, unlike values, which are encoded into the target charset.
                        byte[] dtobs1 = entry.getBytes();
                        dto.setBEntryName(new String(dtobs1, target).getBytes());
                    }
                    if( value != null && !"".equals(value)) {
                        if ( JIS.equals(target) ) { //SJISの場合
                            // Shift_JIS values are encoded with MS932; a content type other than
                            // Shift_JIS, EUC_JP or UTF-8 leaves BValue unset.
                            dto.setBValue(value.getBytes(MS));
                        } else if ( EUC.equals(target) ) { //EUCの場合
                            value = value.replace('\uff5e', '\u301c');
                            String tempString = value;
                            int location = 0;
                            int number = 0;
                            // tempString walks what is left of the value after each U+2116, and
                            // location holds the byte offset of the next one in BContent. Each
                            // occurrence is treated as three encoded bytes: two fixed bytes are
                            // written there and the third is set to 0 so it can be dropped below.
                            byte[] BContent = value.getBytes(EUC_S);
                            // "\u2116" の位置のバイト列を書き換え、余分な1バイトを0で印付けする
                            while((tempString != null) && (tempString.length() > 0)) {
                                if ((tempString.indexOf("\u2116") >= 0 ) && (tempString.indexOf("\u2116") <= value.length() )) {
                                    // Example: for the value "A", U+2116, "B", the encoded length
                                    // of "A" is added to location, the three bytes from there are
                                    // rewritten, location moves past them, and tempString becomes
                                    // "B", which holds no U+2116 and ends the loop.
                                    location += tempString.substring(0, tempString.indexOf("\u2116")).getBytes(EUC_S).length;
                                    BContent[location] = (byte) 0xAD;
                                    BContent[location+1] = (byte) 0xE2;
                                    BContent[location + 2] = (byte)0;
                                    location += 3;
                                    tempString = tempString.substring(tempString.indexOf("\u2116")+1, tempString.length());
                                    //削除対象カウンタ用インクリメント
                                    number++;
                                }
                                else
                                {
                                    tempString = null;
                                }
                            }
                            if (number > 0 ){
                                // number counts the marked bytes, so the copy is that much
                                // shorter: a 10-byte encoding with two occurrences gives an 8-byte
                                // array.
                                byte[] BCont = new byte[BContent.length-number];
                                int inl = 0;
                                int ink = 0;
                                while((inl < BCont.length) && (ink < BContent.length) ){
                                    // Every zero byte is skipped, not only the marked ones, and
                                    // copying stops once BCont is full.
                                    if(BContent[ink] == 0) { //文字列終端(ヌルコード)だったら飛ばす。
                                        ink++;
                                        continue;
                                    }
                                    BCont[inl] = BContent[ink];
                                    inl++;
                                    ink++;
                                }
                                dto.setBValue(BCont);
                            } else {
                                dto.setBValue(BContent);
                            }
                        } else if ( UTF.equals(target) ) { //UTF8の場合
                            // UTF-8 values are encoded directly, with no character swaps.
                            dto.setBValue(value.getBytes(UTF));
                        }
                    }
                    if( section != null && !"".equals(section)) {
                        byte[] dtobs3 = section.getBytes();
                        dto.setBSectionName(new String(dtobs3, target).getBytes());
                    }
                }
            }
        }
        return monitorDto;
    }


	/**
	 * SQL文を組み立てる。
	 * @param sqlid SQLを識別する為のIDが渡ってくる。
	 * @param cond Conditionパラメータが渡ってくる。
	 * @return out SQL文を返す。
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {
		String out = "";

		// Only SQL_REFER_LIST has a query; any other id returns an empty string.
		if( SQL_REFER_LIST.equals(sqlid) ) {
			// 並び順を指定
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append(" SELECT distinct");
		    sqlBuf.append("     TC.agentname, ");
		    sqlBuf.append("     TM.monitorid AS monitorID");
		    sqlBuf.append(" FROM ");
		    sqlBuf.append("     tc_agent TC ,");
		    sqlBuf.append("     tm_monitor TM ");
		    sqlBuf.append(" WHERE ");
		    sqlBuf.append("     TM.agentno = TC.agentno");
		    sqlBuf.append(" ORDER BY ");
		    // The sort clause comes from the Condition and is appended as is, so an empty one
		    // leaves the SQL ending in ORDER BY.
		    sqlBuf.append(cond.getSortSql());
			out = sqlBuf.toString();
		}
		return out;
	}

    protected String toSQL(String sqlId, String comType, AbstractDto value,
            AbstractDto key) {
        return "";
    }

    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        return null;
    }

    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid,
            AbstractDto value, AbstractDto key) throws SQLException {
        return null;
    }
}
