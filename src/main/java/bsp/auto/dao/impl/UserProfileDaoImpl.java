/*
 * Reads and updates per-user settings rows and builds lists of watch conditions for a user. Each
 * public method first stores the UserInfo on the base DAO, then overwrites the key and column
 * lists of the passed Condition or DTO before calling the base refer or update. The base class
 * calls back into the two toSQL overloads with one of the SQL_* ids, and those choose or build the
 * SQL text. Watch lists can put rows whose usertype is "S" through an authority filter before they
 * are merged into the result, and database failures are rethrown as ServiceException.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.UserProfileDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * ユーザ環境定義マスタ情報を扱う為のData Access Objectです。
 * @see bsp.auto.dao.base.AbstractDao
 */
public class UserProfileDaoImpl extends AbstractDao implements UserProfileDao
{
	// 日時出力用フォーマット
	private static final String HHMMSS   = "HHmmss";
	/**
	 * Date pattern gives an eight-digit year-month-day string; HHMMSS gives a six-digit 24-hour
	 * time. Both are used only for the update timestamp.
	 */
	private static final String YYYYMMDD = "yyyyMMdd";

	// ＳＱＬ識別
	private static final String SQL_UPDATE = "SQL_UPDATE";
	/**
	 * Each SQL_* id is passed to the base refer or update, which hands it back to toSQL to pick
	 * the statement.
	 */
	private static final String SQL_REFER = "SQL_REFER";
	private static final String SQL_REFER_SELECT_GRP1 = "SQL_REFER_SELECT_GRP1";
	private static final String SQL_REFER_SELECT_GRP2 = "SQL_REFER_SELECT_GRP2";

	//権限：SELECT
	final private static String []selectWatcondSecondAuthority =
		{	"auto.admin.watcond,SELECT,dispname"
		};

	/**
	 * 更新パラメータ生成のテンプレートメソッド
	 * @param sqlId SQL識別ID
	 * @param key 更新キー
	 * @param value 更新値
	 * @return パラメータ
	 */
	protected HashMap<String, Object> generateUpdParam (String sqlId
			, AbstractDto value
			, AbstractDto key
			) throws SQLException {
	//------------------------------------------------------------------------------//
	// 更新パラメータの作成
	//------------------------------------------------------------------------------//
		return super.createUpdParam( value ,key );
	}

	/**
	 * 参照処理を行います。
	 * @param userInfo ユーザ情報
	 * @param condition 検索条件
	 * @return 参照した結果
	 */
	public UserProfileDto refer (UserInfo userInfo, Condition condition) throws ServiceException
	{
		// Unlike the other methods, a null userInfo leaves the user info already held by the base
		// DAO in place.
		if (userInfo != null) super.setUserInfo( userInfo );

		// キー項目を"userId"だけにする
		ArrayList<String> keyColumnNameList = condition.getKeyDto().getColumnNameList();
		// The caller's Condition is changed in place, so any key columns it held before are
		// discarded and stay replaced after the call.
		keyColumnNameList.clear();
		keyColumnNameList.add("userId");

		// 問合せ
		UserProfileDto userSetdto = new UserProfileDto();

		try {
			// The first argument is passed as null here and in every other base refer call in this
			// class.
			SearchResult result = super.refer(null , SQL_REFER , condition);

			if(result.getPageList() != null){
				if(result.getPageList().size() > 0){
					// Only the first row is used; with no rows or a null page list the caller gets
					// a new empty UserProfileDto, never null.
					userSetdto = (UserProfileDto) result.getPageList().get(0);
				}
			}

		} catch (SQLException e) {
			String[] param ={};
			// The SQLException is kept as the cause; the parameter array is empty.
			throw new ServiceException(10100004L, 2L, param, 0L, e);
		}

		return userSetdto;
	}

	/**
	 * 参照処理を行います。
	 * @param userInfo ユーザ情報
	 * @param condition 検索条件
	 * @return 参照した結果
	 */
	public SearchResult referList (UserInfo userInfo, Condition condition) throws ServiceException
	{
		// referList and referWatchList call setUserInfo without a null check, unlike refer.
		super.setUserInfo( userInfo );

		// キー項目設定
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		// Key columns decide which named parameters the base query binds, for example :userId and
		// :usertype in the GRP1 SQL.
		keyList.clear();
		keyList.add( "userId" );
		keyList.add( "watchindex" );

		// 参照項目設定
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add( "watchindex" );
		columnNameList.add( "usertype" );
		columnNameList.add( "dispname" );

		// 対象となるテーブルの設定
		condition.getColumnDto().setTableName( "tm_watchcondition" );

		// 戻り値用
		SearchResult result = null;


		try {

			// SQL_REFER_SELECT_GRP1 makes toSQL build the IN query from the key DTO's watchindex.
			result = super.refer( null , SQL_REFER_SELECT_GRP1, condition);

		} catch (SQLException e) {
			String[] param ={};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}

		return result;
	}

	/**
	 * 参照処理を行います。
	 * usertypeの情報の取得結果(SearchResult)を条件に、権限のチェックの有無により並び順を変えて返す。
	 * @param userInfo ユーザ情報
	 * @param condition 検索条件
	 * @param checkFlag 権限チェック要のチェック
	 * @return 参照した結果
	 */
	public SearchResult referWatchList (UserInfo userInfo, Condition condition, boolean checkFlag) throws ServiceException
	{
		super.setUserInfo( userInfo );

		// キー項目設定
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add( "userId" );
		keyList.add( "watchindex" );
		keyList.add( "usertype" );

		// 参照項目設定
		ArrayList<String> columnNameList = condition.getColumnDto().getColumnNameList();
		columnNameList.clear();
		columnNameList.add( "watchindex" );
		columnNameList.add( "usertype" );
		columnNameList.add( "dispname" );

		// 対象となるテーブルの設定
		condition.getColumnDto().setTableName( "tm_watchcondition" );

		// 戻り値用
		SearchResult result = null;

		// 権限が必要なuserTypeユーザ情報の抽出のためのリスト
		ArrayList<UserProfileDto> watCondListS = new ArrayList<UserProfileDto>();


		try {

			// 参照処理
			result = super.refer( null, SQL_REFER_SELECT_GRP2, condition);

			// SearchResultから各リストへ移し替え
			ArrayList<UserProfileDto> watCondList = new ArrayList<UserProfileDto>();
			for(int i = 0; i < result.getTotalRecord(); i++){

				UserProfileDto userProfileDto = (UserProfileDto)(result.getPageList().get(i));

				// usertypeが"S"（システム用）の情報は別リストへ振り分ける
				String userType = userProfileDto.getUsertype();
				// Only the exact value "S" goes to the separate list; null and every other
				// usertype are kept in the unfiltered list.
				if(userType != null && userType.equals("S")){
					// Rows put into watCondListS are dropped from the result unless checkFlag is
					// true.
					watCondListS.add(userProfileDto);
				}
				else{
					watCondList.add(userProfileDto);
				}
			}

			// 呼び出し元で権限チェックをするならば、SearchResultに加える為のArrayListへ変更
			if(checkFlag){
				// 権限チェックの実施
				filterResultListEx( selectWatcondSecondAuthority , watCondListS );

				// チェック後に残った分を表示用リストに付加
				for(int i = 0; i < watCondListS.size(); i++){
					watCondList.add(watCondListS.get(i));
				}
			}

			// 実際に出力するSearchResultの作成
			result = new SearchResult( condition.getPageCount() , condition.getPage() , watCondList );

		} catch (SQLException e) {
			String[] param ={};
			throw new ServiceException(10400013L, 2L, param, 0L, e);
		}

		return result;
	}

	/**
	 * ユーザ環境定義マスタ更新処理
	 * @param userInfo ユーザ情報
	 * @param dto 　更新用パラメータ
	 * @return 更新結果
	 */
	public AbstractDto update (UserInfo userInfo , UserProfileDto dto) throws ServiceException
	{
		super.setUserInfo( userInfo );
		AbstractDto result  ;

		try{
			//===================================================================
			// MMカラム選択情報を書き換え登録
			//===================================================================
			// 対象となるテーブルの設定
			dto.setTableName( "tm_userprofile" );

			// 対象となる項目の設定
			dto.getColumnNameList().clear();
			// Only the nine columns listed here are written; any other columns set on the DTO are
			// ignored by the update.
			dto.getColumnNameList().add( "displistNum" );		// 変更ﾘｽﾄ表示件数
			dto.getColumnNameList().add( "refreshIntarval" ); 	// 再表示間隔（秒）
			dto.getColumnNameList().add( "mmDipsColumns" );		// マクロメンテナンス表示ｶﾗﾑ
			dto.getColumnNameList().add( "watDispColumns" );	// ウォッチ条件表示ｶﾗﾑ
			dto.getColumnNameList().add( "updDate" );			// 更新年月日
			dto.getColumnNameList().add( "updTime" );			// 更新時分秒
			dto.getColumnNameList().add( "watchCond" );			// 前回選択ウォッチ条件
			dto.getColumnNameList().add( "mmBasePage" );		// MMリスト出力ベースページ
			dto.getColumnNameList().add( "watBasePage" );		// Watchリスト出力ベースページ

			//----------------------------------------------------
			// 更新日時の設定
			//----------------------------------------------------
			Date date = Calendar.getInstance().getTime();
			SimpleDateFormat dateFormat = new SimpleDateFormat( YYYYMMDD );
			dto.setUpdDate( dateFormat.format( date ) );
			Date time = Calendar.getInstance().getTime();
			SimpleDateFormat timeFormat = new SimpleDateFormat( HHMMSS );
			dto.setUpdTime( timeFormat.format( time ) );

			// 更新キーの設定　：　対応するユーザIDのレコードのみの更新
			UserProfileDto key = new UserProfileDto();
			key.getColumnNameList().clear();
			key.getColumnNameList().add( "userId" );	//　ユーザID(NotNull)
			// The key takes the user id from the logged-in user, not from the DTO, so only that
			// user's own settings row is updated.
			key.setUserId( userInfo.getUserDetail().getUserId() );

			// The base update asks toSQL(sqlId, value, key) for the statement and returns its
			// result as the method result.
			result = super.update( SQL_UPDATE , dto , key );
		} catch (SQLException e) {
			String[] param ={};
			throw new ServiceException(10400010L, 2L, param, 0L, e);
		}

		return result;
	}

	/**
	 * ＳＱＬを生成して返します。
	 * @param sqlId ＳＱＬ識別ＩＤ
	 * @param cond 参照条件
	 * @return 生成したＳＱＬ
	 */
	protected String toSQL (String sqlId , Condition cond)
	{
		// An unknown sqlId returns an empty string here, while the update overload returns null
		// instead.
		String out = "";
		if( SQL_REFER.equals( sqlId ) )
		{
			out = super.createReferSQL( null , cond );
		}
		else if( SQL_REFER_SELECT_GRP1.equals( sqlId ) )
		{
			// 引数の状態からウォッチ条件の値を取得
			UserProfileDto userSetDto = ((UserProfileDto)cond.getKeyDto());
			// watchindex is read as a comma-separated list of selected watch indexes.
			String watchCond = userSetDto.getWatchindex();

			// An empty string is turned into null, so toInList returns null and StringBuilder
			// writes the text "null" inside the IN brackets.
			if ("".equals(watchCond)) watchCond = null;
			watchCond = toInList(watchCond);
			StringBuilder sqlBuf = new StringBuilder();
			sqlBuf.append(" SELECT  watchindex,");
			sqlBuf.append("  usertype, ");
			sqlBuf.append("  dispname ");
			sqlBuf.append(" FROM ");
			sqlBuf.append("  tm_watchcondition");
			sqlBuf.append(" WHERE ");
			// (SELECT句)選択したウォッチのライン
			sqlBuf.append("  watchindex in (").append(watchCond).append(") AND");
			// (SELECT句)自分のウォッチ　か　共有のウォッチ
			sqlBuf.append("  (userid = :userId OR usertype = :usertype)");

			out = sqlBuf.toString();


		}
		else if( SQL_REFER_SELECT_GRP2.equals( sqlId ) )
		{
			// 引数の状態からウォッチ条件の値を取得
			UserProfileDto userSetDto = ((UserProfileDto)cond.getKeyDto());
			String watchCond = userSetDto.getWatchindex();
			StringBuilder sqlBuf = new StringBuilder();

			// A non-empty selection lists every watch of the user and every shared watch except
			// the selected ones; otherwise nothing is excluded.
			if(!("".equals(watchCond)) && watchCond != null)
			{
				watchCond = toInList(watchCond);
				sqlBuf.append(" SELECT  watchindex,");
				sqlBuf.append("  usertype,");
				sqlBuf.append("  dispname ");
				sqlBuf.append(" FROM ");
				sqlBuf.append("  tm_watchcondition");
				sqlBuf.append(" WHERE ");
				// (NOT IN句)選択したウォッチのライン以外
				sqlBuf.append("  watchindex not in (").append(watchCond).append(") AND");
				// (NOT IN句)自分のウォッチのみ
				sqlBuf.append("  userid = :userId");
				// UNION merges the user's own rows and the shared rows and drops rows that appear
				// in both.
				sqlBuf.append(" UNION");
				sqlBuf.append(" SELECT  watchindex,");
				sqlBuf.append("  usertype, ");
				sqlBuf.append("  dispname ");
				sqlBuf.append(" FROM ");
				sqlBuf.append("  tm_watchcondition");
				sqlBuf.append(" WHERE ");
				// (NOT IN句)選択したウォッチのライン以外
				sqlBuf.append("  watchindex not in (").append(watchCond).append(") AND");
				// (NOT IN句)共有のウォッチのみ
				sqlBuf.append("  usertype = :usertype");
			}
			else
			{
				sqlBuf.append(" SELECT  watchindex,");
				sqlBuf.append("  usertype, ");
				sqlBuf.append("  dispname ");
				sqlBuf.append(" FROM ");
				sqlBuf.append("  tm_watchcondition");
				sqlBuf.append(" WHERE ");
				// (SELECT句)自分のウォッチのみ
				sqlBuf.append("  userid = :userId");
				sqlBuf.append(" UNION");
				sqlBuf.append(" SELECT  watchindex,");
				sqlBuf.append("  usertype, ");
				sqlBuf.append("  dispname ");
				sqlBuf.append(" FROM ");
				sqlBuf.append("  tm_watchcondition");
				sqlBuf.append(" WHERE ");
				// (SELECT句)共有のウォッチのみ
				sqlBuf.append("  usertype = :usertype");
			}

			out = sqlBuf.toString();


		}

		return out;
	}

	/**
	 * カンマ区切りの値をIN句用の文字列リテラルの並びに変換します。
	 * @param values カンマ区切りの値
	 * @return IN句用の文字列（nullの場合はnull）
	 */
	private static String toInList(String values)
	{
		if (values == null) return null;
		StringBuilder buf = new StringBuilder();
		// The limit of -1 keeps trailing empty items, so "a," gives two values, 'a' and ''.
		for (String v : values.split(",", -1)) {
			String s = v.trim();
			if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
				// A value that is already quoted is unwrapped first, so "'b'" and "b" produce the
				// same literal and its quotes are not doubled twice.
				s = s.substring(1, s.length() - 1).replace("''", "'");
			}
			if (buf.length() > 0) buf.append(",");
			// Each value is wrapped in single quotes, and every inner quote is doubled. For
			// example, "a, O'Brien" gives 'a','O''Brien'.
			buf.append("'").append(s.replace("'", "''")).append("'");
		}
		return buf.toString();
	}

	/**
	 * ＳＱＬを生成して返します。
	 * @param sqlId ＳＱＬ識別ＩＤ
	 * @param key 更新キー
	 * @param value 更新値
	 */
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key)
	{
		if( SQL_UPDATE.equals( sqlId ) )
		{
			return super.createUpdateSQL( value ,key );
		}
		// Any id other than SQL_UPDATE gives no statement.
		return null;
	}

	/**
	 * ユーザ設定定義マスタを参照する
	 */
	public UserProfileDto referUserNameByKey(UserInfo userInfo, Condition condition) throws ServiceException {
		// This method does the same query as refer but returns null when nothing is found.
		super.setUserInfo( userInfo );

		// キー項目設定
		ArrayList<String> keyList = condition.getKeyDto().getColumnNameList();
		keyList.clear();
		keyList.add( "userId" );

		UserProfileDto userSetDto = null;

		try {

			SearchResult result = super.refer( null , SQL_REFER , condition);
			if(result.getPageList() != null){
				if(result.getPageList().size() > 0){
					userSetDto = (UserProfileDto) result.getPageList().get(0);
				}
			}
		} catch (SQLException e) {
			// Here the SQLException is wrapped without a message code, unlike the other methods.
			throw new ServiceException(e);
		}

		return userSetDto;
	}
}
