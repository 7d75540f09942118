/*
 * Reads a user's login record (ID, password and expiry date), updates password-related columns,
 * and lists pairs of agent name and monitor ID. The table name and the user ID and password column
 * names are kept in fields that have setters. toSQL builds the SELECT and UPDATE text from these
 * fields, so changing them affects both statements. passwordChangeDate holds a column name and is
 * empty by default; update and toSQL both test it, which keeps the column list and the SET clause
 * in step.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.UserDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/*******************************************************************************
 * ユーザDAOクラス
 ******************************************************************************/
public class UserDaoImpl  extends AbstractDao implements UserDao {

    // SQLID
    private final static String SQL_REFER = "SQL_REFER";
    private final static String SQL_CHANGE_PWD = "SQL_CHANGE_PWD";
    private final static String SQL_REFER_MONITOR = "SQL_REFER_MONITOR";

    /** ユーザテーブル名 */
    private String tableName = "tm_user";

    /** ユーザID */
    private String username = "userId";

    /** パスワード */
    private String password = "password";

    /** パスワード変更日時 */
    private String passwordChangeDate = "";

    /**
     * エージェント名、モニターID参照の実行条件
     */
    private final static String[] AGENTNAMEMONITORID_REFER = {
        "auto.master.master,SELECT,monitorID"};

    /**
     * Looks up one user by the user ID in userDto. The base user info is set only when userInfo is
     * non-null. Exactly one row must match: zero or more than one row throws ServiceException
     * 20100004 with level 1. A failed query, caught as any Exception, throws 10400013 with the
     * cause attached.
     */
    @Override
    public UserDto refer(UserInfo userInfo, UserDto userDto) 
    		throws ServiceException
	{
    	if( userInfo != null ){
    		//ユーザ情報の設定
    	    super.setUserInfo(userInfo);
    	}
    	
    	
    	// 抽出項目を設定
        ArrayList<String> userDtoCols = (ArrayList<String>)userDto.getColumnNameList();
    	// userDto serves as the key, and its column list is cut down to userId so that only that
    	// value is bound to :userId. This changes the caller's DTO.
    	userDtoCols.clear();
    	userDtoCols.add("userId");

        // 抽出条件を設定
        UserDto colDto = new UserDto();
        colDto.setTableName("tm_user");
        
        ArrayList<String> colDtoCols = (ArrayList<String>) colDto.getColumnNameList();
        colDtoCols.clear();
        colDtoCols.add("userId");
        // The three names match the aliases userId, password and userexpiredate in the SQL_REFER
        // select list.
        colDtoCols.add("password");

        // ユーザ有効期限
        colDtoCols.add("userexpiredate");
        
        // 情報取得なので、アクセス資格名はnull
        
        String[] accResources = (String[])null;
        Condition cond = new Condition(1, 0, colDto, userDto);

        SearchResult result;

        try
        {
         result  = super.refer(accResources, SQL_REFER, cond);

        } catch ( Exception e)
        {
			// 参照に失敗した場合
			String[] param = {};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
        }

        //ユーザー情報が1件見つからなかった場合
        if( result.getPageList().size() != 1 )
        {
        	String[] param = {};
        	throw new ServiceException(20100004L, 1L, param, 0L, null);
        }

        //ユーザー情報を取得して戻す
        return (UserDto)result.getPageList().get(0);
    }

    @Override
    public SearchResult referList(UserInfo userInfo, Condition condition)
    {
        super.setUserInfo(userInfo);
        return null;
    }

    /**
     * 指定された値でデータを更新する。
     */
    @Override
    public UserDto update(UserInfo userInfo, UserDto userDto)  
    		throws ServiceException
    {
    	// Uses only password, passChgDate, expireDate and userId from userDto, and finds the row
    	// by the user ID, which toSQL binds as :userIdKey. With the default empty
    	// passwordChangeDate, only password and expireDate are written.
    	if( userInfo != null ){
    		//ユーザ情報の設定
            super.setUserInfo(userInfo);
    	}
        
        
        try
        {
        // 設定値の設定
        UserDto value = new UserDto();
        value.setTableName("tm_user");
        value.getColumnNameList().add("password");
        // This test must match the one in toSQL; otherwise the column list and the :passChgDate
        // placeholder no longer agree.
        if ((passwordChangeDate != null) && (!"".equals(passwordChangeDate))) {
            value.getColumnNameList().add("passChgDate");
        }
        value.getColumnNameList().add("expireDate");

        value.setPassword(userDto.getPassword());
        value.setPassChgDate(userDto.getPassChgDate());
        value.setExpireDate(userDto.getExpireDate());

        UserDto key = new UserDto();
        key.getColumnNameList().add("userId");
        key.setUserId(userDto.getUserId());

        UserDto result = (UserDto)super.update(SQL_CHANGE_PWD, value, key);
        return result;
	
        } catch(SQLException e){
        // 更新に失敗した場合
        String[] param = {};
        throw new ServiceException(10400010L, 2L, param, 0L, e);
        }
    }

    /**
     * Replaces the caller's Condition key with a DTO whose optionFlag is "1", and resets the
     * column list to monitorID and agentName. The Condition's other settings are left as they
     * were. AGENTNAMEMONITORID_REFER is passed as the access-resource list.
     */
    @Override
    public SearchResult referMonitor(UserInfo userInfo, Condition condition)  
    		throws ServiceException
   {
    	super.setUserInfo(userInfo);

        SearchResult result = null;

        TmMonitorDto tmMonitorDto = new TmMonitorDto();
        // With SUBSTRING(optionflag, 1, 1) <> :optionFlag, monitors whose flag string starts with
        // '1' are excluded.
        tmMonitorDto.setOptionFlag("1");
        condition.setKeyDto(tmMonitorDto);

        ArrayList<String> columnNameList = (ArrayList<String>)condition.getColumnDto().getColumnNameList();
        columnNameList.clear();
        columnNameList.add("monitorID");
        columnNameList.add("agentName");

        try
        {
            result = super.refer(AGENTNAMEMONITORID_REFER, SQL_REFER_MONITOR, condition);
        } catch (SQLException e)
        {
            String[] param = {};
            String errorMessage = e.getMessage();

            // The test is > 0 rather than >= 0, so a match counts only when the text starts after
            // the first character of the message. Messages that match get 10100004; all others get
            // 10400013.
            if ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
            || (errorMessage.indexOf("SQLException") > 0)){
                throw new ServiceException(10100004L, 2L, param, 0L, e);
            } else {
                throw new ServiceException(10400013L, 2L, param, 0L, e);
            }
        }
        return result;
    }

    /**
     * With the default fields, SQL_REFER becomes "SELECT userId AS userId, password AS password,
     * userexpiredate FROM tm_user WHERE userId = :userId". Any unknown ID gives null.
     */
    @Override
    protected String toSQL(String sqlId, Condition cond)
    {
        // 参照SQLの場合
        if(SQL_REFER.equals(sqlId)) {

            // 検索項目とFROM句を設定
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT ");
            sql.append(username);
            sql.append(" AS userId, ");
            sql.append(password);
            sql.append(" AS password, ");

            // ユーザ有効期限
            sql.append("userexpiredate FROM ");
            sql.append(tableName);

            // WHERE句を設定
            sql.append(" WHERE ");
            sql.append(username);
            sql.append(" = :userId");

            return sql.toString();
        }else if (SQL_REFER_MONITOR.equals(sqlId)){

            StringBuffer sqlBuf = new StringBuffer();
            // DISTINCT removes repeated agent/monitor pairs produced by the join.
            sqlBuf.append(" SELECT distinct");
            sqlBuf.append("     TC.agentname, ");
            sqlBuf.append("     TM.monitorid ");
            sqlBuf.append(" FROM ");
            sqlBuf.append("     tc_agent TC ,");
            sqlBuf.append("     tm_monitor TM ");
            sqlBuf.append(" WHERE ");
            sqlBuf.append("     TM.agentno = TC.agentno");
            sqlBuf.append(" AND SUBSTRING(TM.optionflag, 1, 1) <> :optionFlag");
            sqlBuf.append(" ORDER BY TM.monitorid, TC.agentname");

            return sqlBuf.toString();
        }
        // その他のSQLはココに追加

        // SQLが見つからない場合
        return null;
    }

    /**
     * With the defaults, this gives "UPDATE tm_user SET password = :password, expireDate =
     * :expireDate WHERE userId = :userIdKey". If passwordChangeDate names a column, ", <that
     * column> = :passChgDate" is inserted after the password assignment.
     */
    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {

        // パスワード変更SQLの場合
        if(SQL_CHANGE_PWD.equals(sqlId)) {

            // 更新項目を設定
            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE ");
            sql.append(tableName);
            sql.append(" SET ");
            sql.append(password);
            sql.append(" = :password");

            if ((passwordChangeDate != null) && (!"".equals(passwordChangeDate))) {
                sql.append(", ");
                sql.append(passwordChangeDate);
                sql.append(" = :passChgDate");
            }

            sql.append(", ");
            sql.append("expireDate");
            sql.append(" = :expireDate");

            // WHERE句を設定
            sql.append(" WHERE ");
            sql.append(username);
            sql.append(" = :userIdKey");

            return sql.toString();
        }
        // その他のSQLはココに追加

        // SQLが見つからない場合
        return null;
    }

    @Override
    protected HashMap<String, Object> generateUpdParam(
            String sqlId, AbstractDto value, AbstractDto key)
            throws SQLException
    {
        // The update parameters come from createUpdParam for every SQL ID.
        return super.createUpdParam(value, key);
    }

    // ========================================================================
    // アクセサ/ミューテータ
    // ========================================================================
    /**
     * @return tableName
     */
    public String getTableName() {
        return tableName;
    }
    /**
     * @param tableName セットする tableName
     */
    public void setTableName(String tableName) {
        // The table-name field is used only in the SQL text from toSQL; the DTOs in refer and
        // update still carry "tm_user" as their table name.
        this.tableName = tableName;
    }
    /**
     * @return username
     */
    public String getUsername() {
        return username;
    }
    /**
     * @param username セットする username
     */
    public void setUsername(String username) {
        this.username = username;
    }
    /**
     * @return password
     */
    public String getPassword() {
        return password;
    }
    /**
     * @param password セットする password
     */
    public void setPassword(String password) {
        this.password = password;
    }
    /**
     * @return passwordChangeDate
     */
    public String getPasswordChangeDate() {
        return passwordChangeDate;
    }
    /**
     * @param passwordChangeDate セットする passwordChangeDate
     */
    public void setPasswordChangeDate(String passwordChangeDate) {
        // A non-empty column name here turns on the passChgDate update in both update and toSQL;
        // null or an empty string turns it off.
        this.passwordChangeDate = passwordChangeDate;
    }
}
