/*
 * Reads and updates user rows through the AbstractDao base class. Each public method builds DTOs
 * naming its condition columns, then calls refer or update with an SQL id. The base class calls
 * back toSQL and generateUpdParam with that id to get the statement and parameters.
 * referUserDetailById loads details, updateLastLoginDateTime stamps the login date and time, and
 * accountDateCheck tests the expiry date.
 */
package bsp.auto.com.authority;

import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.UserDetailDto;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * ユーザ情報へのアクセスＤＡＯ。
 */
public class UserDetailDao extends AbstractDao {

// 	[SQL]
	private static final String SQL_REFER = "SQL_REFER";
	/**
	 * This is 86,400,000; the product fits in int before it is widened to long.
	 */
	private static final long MILLISECONDS_IN_DAY = 1000 * 60 * 60 * 24;
	private static final String SQL_SET_TIME = "SQL_SET_TIME";
	
	/**
	 * ユーザ情報を、ＤＢから読み込むメソッド。
	 * @param userId 照会するユーザのユーザID
	 * @return UserDetailDto ユーザ情報
	 */
	public UserDetailDto referUserDetailById (String userId) throws ServiceException {
		UserDetailDto colDto = new UserDetailDto();
		UserDetailDto key = new UserDetailDto();
		ArrayList<String> columnNameList = new ArrayList<String>();
		columnNameList.add("userId");
		// The key's column list names the fields used as the search condition, here only userId.
		key.setColumnNameList(columnNameList);
		key.setUserId(userId);
		String[] accResources = null;
		Condition cond = new Condition(
			1,
			0,
			colDto,
			key);
		
		List<UserDetailDto> userDetailList = null;
		try {
			userDetailList = super.refer(accResources,SQL_REFER,cond).getPageList();
		} catch (SQLException e) {
			// 例外処理
			throw new ServiceException(e);
		} catch (ServiceException e) {
			// 例外処理
			LogWriter.exception(e);
			throw e;
		}

		// 該当ユーザが1件でない場合は不明ユーザを返す
		UserDetailDto detail = new UserDetailDto();
		// Zero rows or several rows both yield a placeholder with ID "(unknown)", an empty
		// password and index -1, never null.
		if (userDetailList.size() == 1) {

			detail = (UserDetailDto)userDetailList.get(0);
		} else {
			detail.setUserId("(unknown)");
			detail.setPassword("");
			detail.setUserIndex(-1);
			detail.setInvalidFlag("0");
			
		}
		return detail;
	
	}

	/** 
	 * ユーザ情報の最終ログイン日付をＤＢに書き込むメソッド。<BR>
	 * @param userId ユーザID
	 * @throws ServiceException
	 */ 
	public void updateLastLoginDateTime(String userId) throws ServiceException {
		Calendar cal = Calendar.getInstance(); 
		// 現在日時を取得
		Date date = cal.getTime(); 
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		// SS prints milliseconds with at least two digits, so the text is 8 or 9 characters long.
		// For example, 13:05:09.123 gives "130509123", cut below to "13050912", while 13:05:09.045
		// gives "13050945".
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSS");
		
		String lastLoginDate = dateFormat.format(date); 
		String lastLoginTime = timeFormat.format(date).substring(0,8); 
		try {
			
			UserDto uDto = new UserDto();
			uDto.setTableName("tm_user");
			// The column lists are cleared first so that only the columns added here are passed to
			// the update.
			uDto.getColumnNameList().clear();
			uDto.getColumnNameList().add("lastLoginDate");
			uDto.getColumnNameList().add("lastLoginTime");
			
			// 最終ログイン日付を設定
			uDto.setLastLoginDate(lastLoginDate);

			// 最終ログイン時刻を設定
			uDto.setLastLoginTime(lastLoginTime);

			UserDto keyDto = new UserDto();
			keyDto.getColumnNameList().clear();
			keyDto.getColumnNameList().add("userId");
			keyDto.setUserId(userId);

			super.update(SQL_SET_TIME,uDto,keyDto);
			
		} catch (SQLException e) {
			// 例外処理
			String[] param = {};
			// SQL failures are wrapped with a fixed message code and an empty parameter array.
			throw new ServiceException(10400010L, 2L, param, 0L, e);
		}

	}
		
	/**
	 * {@inheritDoc}
	 */
	@Override
    protected String toSQL(String sqlId, Condition cond) {
		String sql = null;
		// Any other SQL id yields null, so these ids must match the ones passed to refer and
		// update.
		if(SQL_REFER.equals(sqlId)){
			sql = super.createReferSQL(null, cond);
		}
		return sql;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String toSQL(String sqlId,AbstractDto value,AbstractDto key){
		String sql = null;
		if (SQL_SET_TIME.equals(sqlId)){
			sql = super.createUpdateSQL(value,key);
		}
		return sql;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected HashMap<String,Object> generateUpdParam(
			String sqlId,
			AbstractDto dto,
			AbstractDto keyValue)throws SQLException{
		
		// Parameters are built only for the last-login update; other ids get null.
		if (SQL_SET_TIME.equals(sqlId)){
			return super.createUpdParam(dto,keyValue);
		}
		return null;
	}
	
	/** 
	 * ユーザ情報の有効日付を判定するメソッド。<BR>
	 * @param username ユーザID
	 * @return 有効な場合 true
	 * @throws ServiceException
	 */ 
	public boolean accountDateCheck(String username)throws ServiceException{
		UserDto userDto = new UserDto();
		// A null or empty ID is treated as invalid without querying.
		if(username==null || username.equals(""))return false;
		userDto.setUserId(username);
		ArrayList<String> userDtoCols = userDto.getColumnNameList();
		userDtoCols.clear();
		userDtoCols.add("userId");
		
		//検索のDto設定
		UserDto colDto = new UserDto();
		colDto.setTableName("tm_user");
		ArrayList<String> colDtoCols = colDto.getColumnNameList();
		colDtoCols.clear();
		colDtoCols.add("userId");
		colDtoCols.add("password");
		colDtoCols.add("userexpiredate");
		// 制限なし
		String[] accResources = null;

		// 条件を設定
		Condition cond = new Condition(
				1,0,
				colDto,userDto);
		try{
			// データ取得
			SearchResult result = super.refer(accResources,SQL_REFER,cond);
			//結果を判断
			if(result.getPageList().size()==1){
				UserDto searchResult = (UserDto)result.getPageList().get(0);
				String userexpiredate = null;
			    if(searchResult!=null){
					userexpiredate = searchResult.getUserexpiredate();
			    }
				if(userexpiredate != null && !"".equals(userexpiredate.trim())){
					//有効期限までの日数が１日未満の場合は false を返す
					long days = 0;
					Date expireDay = new SimpleDateFormat("yyyyMMdd").parse(userexpiredate);
					Date today = Calendar.getInstance().getTime();
					// The expiry date parses to its own midnight, so the account stays valid only
					// until then. At 15:00 on the day before, 9 hours over 24 is 0.375, ceil gives
					// 1, and the account is valid. At 08:00 on the date itself, ceil(-0.33) is 0,
					// and it is invalid.
					days = (long)Math.ceil((expireDay.getTime()-today.getTime())/(double)MILLISECONDS_IN_DAY);
					if(days<1){
						return false;
					}
				}else{
					return true;
				}
			}else{
				return true;
			}
		}catch(SQLException e){
			//例外処理
			throw new ServiceException(e);
		}catch(ServiceException e){
			//例外処理
			throw new ServiceException(e);
		}catch(ParseException e){
			//例外処理
		    LogWriter.exception(e);
		    return true;
		}
		
		return true;
	}
	
}
