/*
 * Keeps user records in tm_user, tm_userprofile and tm_usercolumninfo in step by driving the base
 * DAO's refer, regist, update and delete calls. Those calls come back into the toSQL overloads to
 * get the statement for each SQL_ID constant. Each public method first stores the caller's
 * UserInfo on the base class. It then overwrites the dto's table name and column list, which
 * decide what the generated SQL reads, writes or matches on. Registration takes the next userIndex
 * from a MAX query and writes the profile and column rows before the user row; deletion removes
 * those two before the user row.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.UserDefineDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/*******************************************************************************
 * 概要説明：ユーザー情報マスタ更新処理(DAO)<br>
 * 詳細説明：ユーザー情報マスタの更新を行う.<br>
 *
 */

public class UserDefineDaoImpl extends AbstractDao implements UserDefineDao 
{

	/**SQL_ID：登録<br>**/
	private static final String SQL_REGIST = "SQL_REGIST";
	/**SQL_ID：更新<br>**/
	private static final String SQL_UPDATE = "SQL_UPDATE";
	/**SQL_ID：削除<br>**/
	private static final String SQL_DELETE = "SQL_DELETE";
	/**SQL_ID：検索<br>**/
	private static final String SQL_REFER = "SQL_REFER";
	/**SQL_ID：ユーザ情報登録<br>**/
	private static final String SQL_USER_COLUMN_REGIST = "SQL_USER_COLUMN_REGIST";
	/**SQL_ID：ユーザ情報削除<br>**/
	private static final String SQL_USER_COLUMN_DELETE = "SQL_USER_COLUMN_DELETE";
	/**SQL_ID：userindex取得<br>**/
	private static final String SQL_MAX_USERINDEX = "SQL_MAX_USERINDEX";
	
	/*******************************************************************************
	 * 概要説明：SQL文取得(検索)<br>
	 * 詳細説明：SQL文をSQL_IDごとに取得する.<br>
	 *
	 * @param sqlid クラス内部でのアクセスと一致を図るためのID
	 * @param cond 抽出条件格納クラス
	 * @return 指定されたSQL文字列
	 */

	@Override
	protected String toSQL( String sqlid, Condition cond ) 
	{
		//返却値
		String out = "";
		// Search statements come from the base class builder, which works from the Condition's key
		// and column lists; any unmatched id leaves the empty string.
		if ( SQL_REFER.equals( sqlid ) ) 
		{
			out = super.createReferSQL( null, cond );
		}
		// Used only by getMaxGrpID; the alias userIndex mirrors the single column name that method
		// lists.
		if(SQL_MAX_USERINDEX.equals( sqlid )) 
		{
			out = "SELECT MAX(userindex) as userIndex FROM tm_user";
		}
		return out;
	}

	/*******************************************************************************
	 * 概要説明：ユーザ情報一覧を取得する<br>
	 * 詳細説明：情報ユーザ情報一覧を取得する<br>
	 *
	 * @param userInfo ユーザ情報
	 * @param condition 検索条件
	 * @throws ServiceException サービス例外
	 * @return ユーザ情報一覧
	 */

	@Override
	public SearchResult referUserDefineList( UserInfo userInfo,	Condition condition,boolean hasSearched) throws ServiceException 
	{

		// The base class keeps this UserInfo, so it is set before the refer call.
		super.setUserInfo(userInfo);
		SortField sortField = new SortField();
		SortField sortField1 = new SortField();
		ArrayList<SortField> sortKeyList = new ArrayList<SortField>();

		// 表示順を設定する
		sortKeyList.clear();
		sortField = new SortField();
		sortField1 = new SortField();
		sortField.setField("dispname");
		sortField1.setField("userid");
		sortKeyList.add(sortField);
		sortKeyList.add(sortField1);
		// Rows come back ordered by dispname, with userid breaking ties between equal display
		// names.
		condition.setSortKeyList(sortKeyList);
		//キー情報クリア
		condition.getKeyDto().getColumnNameList().clear();
		// The key list is left empty, so no key columns are supplied to the generated search SQL.
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		keyList.clear();
		//取得データ設定
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		// Only these three columns are requested, replacing whatever the caller's Condition held.
		columnNameList.add("dispName");
		columnNameList.add("userId");
		columnNameList.add("password");

		//ユーザー情報一覧を取得する
		try {
			return super.refer(null, SQL_REFER, condition);
		} 
		catch (SQLException e) 
		{
			// Any SQL failure is reported as code 10400013.
			throw new ServiceException( 10400013L, 2L, null, 0, e );			
		}	
	}
	
	/*******************************************************************************
	 * 概要説明：ユーザ情報を取得する<br>
	 * 詳細説明：ユーザ情報を取得する<br>
	 *
	 * @param userInfo ユーザ情報
	 * @param condition 検索条件
	 * @throws ServiceException サービス例外
	 * @return 結果
	 */

	@Override
	public UserDto referUserDetailInfo( UserInfo userInfo,
										Condition condition)
										throws ServiceException 
	{

		super.setUserInfo(userInfo);
		UserDto retDto = null;

		// Table, key and column lists are overwritten on the caller's Condition, so that object is
		// changed by this call.
		condition.getColumnDto().setTableName("tm_user");
		//キー情報クリア
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		keyList.clear();
		// userId is the only key, so the lookup is by user id.
		keyList.add("userId");

		//取得データ設定
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("userIndex");
		columnNameList.add("userId");
		columnNameList.add("dispName");
		columnNameList.add("password");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("invalidFlag");
		columnNameList.add("expireDate");
		columnNameList.add("userinvalidflug");
		columnNameList.add("userexpiredate");

		//自身情報を取得する
		try 
		{
			SearchResult searchResult = super.refer(null, SQL_REFER, condition);
			// Only the first row is returned; when the page list is null or empty the method
			// returns null.
			if( searchResult.getPageList() != null && searchResult.getPageList().size() != 0){
				retDto = new UserDto();
				retDto = (UserDto)searchResult.getPageList().get(0);
			}
			return retDto;
		} 
		catch (SQLException e) 
		{
			throw new ServiceException( 10400013L, 2L, null, 0, e );			
		}
	}
	
	
	/**
	 * 概要説明：ユーザＩＤ取得<br>
	 * 詳細説明：ユーザＩＤ取得<br>
	 *
	 * @param userInfo
	 * @throws ServiceException サービス例外
	 * @return UserDto
	 */
	@Override
	public UserDto referUserId(UserInfo userInfo, Condition condition ) throws ServiceException 
	{
		super.setUserInfo(userInfo);
		UserDto userIdDto = null;
		condition.getColumnDto().setTableName("tm_user");
		//キー情報クリア
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		keyList.clear();
		// Same lookup by userId as referUserDetailInfo, but only the id and the last update date
		// and time are read.
		keyList.add("userId");

		//取得データ設定
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add("userId");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");

		SearchResult result = null;

		//ユーザＩＤ情報を取得する
		try 
		{
			result = super.refer( null, SQL_REFER, condition );

			// Returns null when no row matches the userId.
			if( result.getPageList() != null && result.getPageList().size() != 0){
				userIdDto = new UserDto();
				userIdDto = (UserDto)result.getPageList().get(0);
			}
			return userIdDto;
		} 
		catch (SQLException e) 
		{
			throw new ServiceException( 10400013L, 2L, null, 0, e );			
		}
	}

	/*******************************************************************************
	 * 概要説明：ユーザ情報を登録する<br>
	 * 詳細説明：ユーザ情報の登録を行う。<br>
	 *
	 * @param userInfo ユーザ情報
	 * @param registDto ユーザ情報
	 * @throws ServiceException サービス例外
	 * @return 結果
	 */

	@Override
	public UserDto registUserInfo(  UserInfo userInfo, UserDto registDto )
									throws ServiceException 
	{
		super.setUserInfo(userInfo);
		// 使用テーブルを設定する。
		registDto.setTableName("tm_user");
		//登録フィールド設定
		ArrayList<String> columnNameList = registDto.getColumnNameList();
		// The insert covers these twelve columns; userIndex, lastUpdUid, the update date and time,
		// passChgDate and possibly expireDate are filled below, and the rest must already be on
		// registDto.
		columnNameList.clear();
		columnNameList.add("userId");
		columnNameList.add("password");
		columnNameList.add("dispName");
		columnNameList.add("invalidFlag");
		columnNameList.add("expireDate");
		columnNameList.add("lastUpdUid");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("userIndex");
		columnNameList.add("passChgDate");
		columnNameList.add("userinvalidflug");
		columnNameList.add("userexpiredate");


		// registDto ...ユーザインデックスを設定する
		registDto.setUserIndex(getMaxGrpID() + 1);
		// registDto ...更新者ＩＤを設定する
		registDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		// 更新ＴＳを取得し、各内容を設定する。
		Calendar cal = Calendar.getInstance();
		// One instant supplies the update date, update time and password change date, so all three
		// agree; a time of 14:05:09 formats as 140509.
		Date width = cal.getTime();
		cal.setTime(width);
		//各内容を設定する。	
		SimpleDateFormat year = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat time = new SimpleDateFormat("HHmmss");
		// registDto ...更新日付を設定する 
		registDto.setLastUpdDate(year.format(width));
		// registDto ...更新時間を設定する 
		registDto.setLastUpdTime(time.format(width));
		
		// registDto ...パスワード変更日付を設定する 
		registDto.setPassChgDate(year.format(width));
		
		// cal.get(Calendar.DATE) is the day of the month.
		int grp_id = cal.get(Calendar.DATE);
		
		// When validDaysFlg is 1, expireDate becomes today plus betweenDays; Calendar is lenient
		// by default, so the 25th plus 10 gives day 35, which in a 30-day month becomes the 5th of
		// the next month. Otherwise the caller's expireDate is kept.
		if( registDto.getValidDaysFlg() == 1 ){
			cal.set(Calendar.DATE, grp_id + registDto.getBetweenDays() );
			width = cal.getTime();
			registDto.setExpireDate( year.format(width) );
		}

		// Order matters: profile and column rows are written before the user row, and the column
		// insert names :userId, :lastUpdDate and :lastUpdTime, which are set on registDto above.
		try
		{
			//ユーザープロファイル登録
			registUserProfile(userInfo, registDto);
			// ユーザカラム情報登録
			registUserColumnInfo(userInfo, registDto);
			// 最後にユーザテーブルに登録する
			registDto = (UserDto)super.regist( SQL_REGIST, registDto );

			return registDto;
		}
		//SQL例外出現場合 
		catch ( SQLException e ) 
		{
			// Only the final user insert can raise SQLException here, reported as 10400009; the
			// two helpers convert their own failures.
			String[] param = {};
			throw new ServiceException
			( 10400009L, 2L, param, 0, e );
		}
	}
	
	//ユーザープロファイルを登録
	public void registUserProfile(  UserInfo userInfo, UserDto registDto )
									throws ServiceException 
	{
		// Builds a fresh profile row for the new user with fixed default settings; only userId
		// comes from registDto.
		UserProfileDto columnDto = new UserProfileDto();
		super.setUserInfo( userInfo );
		columnDto.setTableName( "tm_userprofile" );
		columnDto.getColumnNameList().clear();
		columnDto.getColumnNameList().add( "userId" );
		columnDto.getColumnNameList().add( "displistNum" );
		columnDto.getColumnNameList().add( "refreshIntarval" );
		columnDto.getColumnNameList().add( "mmDipsColumns" );
		columnDto.getColumnNameList().add( "watDispColumns" );
		columnDto.getColumnNameList().add( "updDate" );
		columnDto.getColumnNameList().add( "updTime" );
		columnDto.getColumnNameList().add( "watchCond" );
		columnDto.getColumnNameList().add( "mmBasePage" );
		columnDto.getColumnNameList().add( "watBasePage" );

		// 更新ＴＳを取得し、各内容を設定する。
		Calendar cal = Calendar.getInstance();
		Date width = cal.getTime();
		cal.setTime( width );
		//各内容を設定する。	
		SimpleDateFormat year = new SimpleDateFormat( "yyyyMMdd" );
		SimpleDateFormat time = new SimpleDateFormat( "HHmmss" );

		columnDto.setUserId(registDto.getUserId());
		// Fixed defaults given to every new profile.
		columnDto.setDisplistNum(20);
		columnDto.setRefreshIntarval(60000);
		// Each default column list is stored as one comma-separated string of names.
		columnDto.setMmDipsColumns("networkAlias,networkGroupName,systemQualifier,attribute,effectDate,expiryDate,holdCode," 
									+ "resource,priority,precedeNetworkId,userInfo,documentInfo,executeTime,jobExecUserId");
		columnDto.setWatDispColumns("scheduleDate,estimateSTime,resultSTime,planExecuteTime,networkStatus,attribute,executeId," 
									+ "class,totalJobCount,preNetworkCount,monitorName,systemAndQualifier,agentName,"
									+ "effectDate,networkType,jobExecUserId,maxExecTime,responseToMaxTime");

		columnDto.setUpdDate( year.format( width ) );
		columnDto.setUpdTime( time.format( width ) );
		columnDto.setWatchCond("");
		try 
		{
			// Reuses SQL_REGIST, so toSQL builds a generic insert from this dto's table and column
			// list.
			super.regist( SQL_REGIST, columnDto );
		} 
		catch ( SQLException e ) 
		{
			String[] param = {};
			throw new ServiceException( 10400009L, 2L, param, 0, e );
		}
	}
	
	
	/*******************************************************************************
	 * 概要説明：ユーザ情報を更新する<br>
	 * 詳細説明：ユーザ情報の更新を行う。<br>
	 *
	 * @param userInfo ユーザ情報
	 * @param updateDto ユーザ情報 
	 * @param orgDto 前回ユーザ情報 
	 * @throws ServiceException サービス例外
	 * @return 結果
	 */

	@Override
	public UserDto updateUserInfo(  UserInfo userInfo, UserDto updateDto,
									UserDto orgDto) throws ServiceException 
	{
		super.setUserInfo(userInfo);
		UserDto retDto = null;

		// 使用テーブルを設定する。
		updateDto.setTableName("tm_user");
		//更新するフィールドを設定する。
		ArrayList<String> columnNameList = updateDto.getColumnNameList();
		// Only these columns are updated; password and passChgDate are added below when a new
		// password is given, and userId and userIndex are never written.
		columnNameList.clear();
		columnNameList.add("dispName");
		columnNameList.add("invalidFlag");
		columnNameList.add("expireDate");
		columnNameList.add("lastUpdUid");
		columnNameList.add("lastUpdDate");
		columnNameList.add("lastUpdTime");
		columnNameList.add("userinvalidflug");
		columnNameList.add("userexpiredate");

		// updateDto ...更新者ＩＤを設定する
		updateDto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
		
		// 更新ＴＳを取得し、各値を設定する。
		Calendar cal = Calendar.getInstance();
		// Same timestamp and expiry arithmetic as registUserInfo.
		Date width = cal.getTime();
		cal.setTime(width);
		
		//各内容を設定する。
		SimpleDateFormat year = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat time = new SimpleDateFormat("HHmmss");
		// updateDto ...日付を設定する。
		updateDto.setLastUpdDate(year.format(width));
		// updateDto ...時間を設定する。
		updateDto.setLastUpdTime(time.format(width));
		int grp_id = cal.get(Calendar.DATE);
		
		// Unlike registration, a flag other than 1 clears expireDate to null instead of keeping
		// the caller's value.
		if( updateDto.getValidDaysFlg() == 1 ){
			cal.set(Calendar.DATE, grp_id + updateDto.getBetweenDays() );
			width = cal.getTime();
			updateDto.setExpireDate( year.format(width) );
		}else{
			updateDto.setExpireDate( null );
		}
		// An empty password means unchanged, so the password columns stay out of the update;
		// getPassword must not return null, since equals is called on it.
		if ( ! updateDto.getPassword().equals("")  ){
			columnNameList.add("password");
			columnNameList.add("passChgDate");
			// passChgDate is stamped with the current date in yyyyMMdd form.
			Calendar passCal = Calendar.getInstance();
			Date passWidth = passCal.getTime();
			passCal.setTime(passWidth);
			//各内容を設定する。
			SimpleDateFormat passYear = new SimpleDateFormat("yyyyMMdd");
			// updateDto ...パスワード変更日付を設定する。
			updateDto.setPassChgDate(passYear.format(passWidth));
		}
		// orgDto ...キーＩＤを設定する。
		orgDto.setUserIndex( updateDto.getUserIndex() );
		// orgDto ...キーＩＤを設定する。
		orgDto.setUserId(updateDto.getUserId());
		//使用フィールド指定
		columnNameList = orgDto.getColumnNameList();
		// orgDto supplies the row key: its column list holds only userId, copied from updateDto
		// above, so the update is matched by user id.
		columnNameList.clear();
		columnNameList.add("userId");

		// SQL_UPDATE maps to createUpdateSQL in toSQL, and generateUpdParam builds the parameters
		// from updateDto and orgDto.
		try 
		{
			//ユーザ情報更新
			retDto = (UserDto) super.update(SQL_UPDATE, updateDto, orgDto);
		}		
		//SQL例外出現場合 
		catch ( SQLException e ) 
		{
			// Update failures map to code 10400010.
			String[] param = {};
			throw new ServiceException(10400010L, 2L, param, 0, e);
		}
		return retDto;
	}
	
	/*******************************************************************************
	 * 概要説明：ユーザ情報を削除する<br>
	 * 詳細説明：ユーザ情報の削除を行う。<br>
	 *
	 * @param userInfo ユーザ情報
	 * @param deleteDto ユーザ情報
	 * @throws ServiceException サービス例外
	 * @return 結果
	 */

	@Override
	public int deleteUserInfo( UserInfo userInfo, UserDto deleteDto ) throws ServiceException 
	{
		 // 使用テーブルを設定する。
		deleteDto.setTableName( "tm_user" );
		super.setUserInfo( userInfo );
		int ret = 0;

		//キーとするフィールドを設定する
		ArrayList<String> columnNameList = deleteDto.getColumnNameList();
		// The same deleteDto is reused for all three deletes, each keyed on userId.
		columnNameList.clear();
		columnNameList.add( "userId" );

		try 
		{
			// ユーザＩＤからプロファイル情報を削除する。
			deleteUserProfile( userInfo, deleteDto );
			// ユーザＩＤからカラム情報を削除する。
			deleteUserColumnInfo( userInfo, deleteDto );
			//ユーザTBL削除する。
			deleteDto.setTableName( "tm_user" );
			// The helpers switched deleteDto's table name to tm_userprofile and then
			// tm_usercolumninfo, so it must be reset to tm_user here or this delete would hit the
			// column table again.
			ret = super.delete( SQL_DELETE, deleteDto );
			// Returns super.delete's result for the user table only, not for the profile or column
			// deletes.
			return ret;
		} 
		//SQL例外出現場合 
		catch ( SQLException e ) 
		{
			String[] param = {};
			throw new ServiceException
			( 10400011L, 2L, param, 0, e );
		}
	}

	/**
	 * Rewrites deleteDto's table name to tm_userprofile and leaves it that way, which
	 * deleteUserInfo undoes.
	 */
	public int deleteUserProfile( UserInfo userInfo, UserDto deleteDto ) throws ServiceException 
	{
		 // 使用テーブルを設定する。
		deleteDto.setTableName( "tm_userprofile" );
		super.setUserInfo( userInfo );
		int ret = 0;

		//キーとするフィールドを設定する
		ArrayList<String> columnNameList = deleteDto.getColumnNameList();
		columnNameList.clear();
		columnNameList.add( "userId" );

		try 
		{
			//プロファイル削除
			ret = super.delete( SQL_DELETE, deleteDto );
			return ret;
		} 
		catch ( SQLException e ) 
		{
			String[] param = {};
			throw new ServiceException( 10400011L, 2L, param, 0, e );
		}
	}
	
	/**
	 * Returns the highest userIndex in tm_user; registUserInfo adds 1 to get the new user's index.
	 */
	private int getMaxGrpID() throws ServiceException
	{
		try
		{
			UserDto userDefineSearchDto = new UserDto();
			userDefineSearchDto.setTableName("tm_user");
			userDefineSearchDto.getColumnNameList().clear();
			userDefineSearchDto.getColumnNameList().add("userIndex");
			Condition cond = new Condition(1,0,userDefineSearchDto,userDefineSearchDto  );
			
			SearchResult result = null;
			
			// SQL_MAX_USERINDEX makes the Condition overload of toSQL return the fixed MAX query.
			result = super.refer(null, SQL_MAX_USERINDEX, cond);
			
			UserDto dto = null;
			
			if(result.getPageList() != null && result.getPageList().size() > 0)
			{
				dto = (UserDto) result.getPageList().get(0);
			}
			return dto.getUserIndex();
		}
		catch(SQLException se)
		{
			// SQL failures are wrapped without a message code, unlike the other methods.
			throw new ServiceException(se);
		}
	}
	
	/**
	 * Update parameters come from the base helper for every sqlId.
	 */
	@Override
	protected HashMap<String,Object> generateUpdParam( String sqlId, AbstractDto dto, AbstractDto orgDto ) throws SQLException 
	{
		return super.createUpdParam( dto, orgDto );
	}

	/**
	 * Returns an empty string for every input.
	 */
	protected String toSQL( String sqlid, String mode, AbstractDto dto, AbstractDto orgDto ) 
	{
		return "";
	}
	
	/**
	 * Dispatches on sqlId for regist, update and delete calls; an unmatched id returns null.
	 */
	@Override
	protected String toSQL( String sqlId, AbstractDto registDto, AbstractDto orgDto ) 
	{
		// 登録 SQL文
		if ( SQL_REGIST.equals( sqlId ) ) 
		{
			return super.createRegistSQL( registDto );
		}
		// 更新
		if ( SQL_UPDATE.equals( sqlId ) ) 
		{
			return super.createUpdateSQL( registDto, orgDto );
		}
		// 削除
		if ( SQL_DELETE.equals( sqlId ) ) 
		{
			return super.createDeleteSQL( registDto );
		}
		// カラムマスタからユーザ未登録のカラム情報を登録する
		if(SQL_USER_COLUMN_REGIST.equals(sqlId) )
		{
			// Copies each column master entry the user does not yet have into TM_USERCOLUMNINFO
			// under the user's id and update stamp, so running it again inserts nothing for
			// columns already present.
			StringBuffer sql = new StringBuffer();
			sql.append("\tINSERT INTO TM_USERCOLUMNINFO\t\t\t\t");
			sql.append("\t( USERID, TABLEID, COLUMNNAME, INDEXNO,  COLUMNWIDTH, VISIBLE, COLUMNLOCK, UPDDATE, UPDTIME )                        ");
			sql.append("\t(\t\t\t\t\t\t\t\t\t\t\t");
			sql.append("\t\tSELECT\t\t\t\t\t\t\t\t\t");
			sql.append("\t\t\t:userId AS USERID, TABLEID, COLUMNNAME, INDEXNO, COLUMNWIDTH\t");
			sql.append("\t\t\t, VISIBLE, COLUMNLOCK, :lastUpdDate, :lastUpdTime                      ");
			sql.append("\t\tFROM TM_COLUMNMASTER                    ");
			sql.append("\t\tWHERE (TABLEID, COLUMNNAME) NOT IN      ");
			sql.append("\t\t(\t\t\t\t\t\t\t\t\t\t");
			sql.append("\t\t\tSELECT\t\t\t\t\t\t\t\t");
			sql.append("\t\t\t\tTABLEID, COLUMNNAME\t\t\t\t");
			sql.append("\t\t\tFROM TM_USERCOLUMNINFO\t\t\t\t");
			sql.append("\t\t\tWHERE USERID = :userId\t\t\t\t");
			// The > ' ' tests also drop NULL keys from the subquery; a NULL there would make NOT
			// IN unknown for every row, so nothing would be inserted.
			sql.append("\t\t\tAND TABLEID > ' '\t\t\t\t\t");
			sql.append("\t\t\tAND COLUMNNAME > ' '\t\t\t\t");
			sql.append("\t\t)\t\t\t\t\t\t\t\t\t\t");
			sql.append("\t)\t\t\t\t\t\t\t\t\t\t\t");
			return sql.toString();
		}
		if(SQL_USER_COLUMN_DELETE.equals(sqlId))
		{
			// Generic delete on the dto's table, which deleteUserColumnInfo sets to
			// tm_usercolumninfo.
			return super.createDeleteSQL(registDto);
		}
		return null;
	}
	
	/**
	 * Runs the column copy insert for userDto's userId, so userDto must already carry lastUpdDate
	 * and lastUpdTime.
	 */
	public void registUserColumnInfo(UserInfo userInfo, UserDto userDto) throws ServiceException
	{
		try
		{
			super.regist(SQL_USER_COLUMN_REGIST, userDto);
		}	
		catch(Exception e)
		{
			String[] param = {};
			// Any exception, not only SQLException, becomes code 10400012, with no cause attached.
			throw new ServiceException(10400012L,2L,param,0,null);
		}
	}

	public void deleteUserColumnInfo(UserInfo userInfo, UserDto userDto) throws ServiceException
	{
		try
		{
			// Points the dto at tm_usercolumninfo so the generic delete matches on its column
			// list, userId when called from deleteUserInfo.
			userDto.setTableName("tm_usercolumninfo");
			super.delete(SQL_USER_COLUMN_DELETE, userDto);
		}	
		catch(Exception e)
		{
			String[] param = {};
			// Failures map to 10400013, the same code the search methods use.
			throw new ServiceException(10400013L,2L,param,0,null);
		}
	}
}
