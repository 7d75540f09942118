/*
 * Reads and writes each user's grid layout settings (column order, width, visibility and lock) for
 * one table, keyed by user ID and table ID, and falls back to a default layout from
 * TM_COLUMNMASTER when the user has none stored. Each public method sets the user info on the base
 * DAO, fills a column-name list and a key DTO, wraps them in a Condition, and calls the inherited
 * refer, update or regist with one of the SQL ID constants. The two toSQL overloads build the
 * statement text for those same IDs. Every SQLException caught here becomes a ServiceException
 * with code 10100004.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.UserColumnInfoDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.UserColumnInfoDto;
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
import java.util.List;

/*******************************************************************************
 * ユーザプロファイルDAOクラス
 ******************************************************************************/
public class UserColumnInfoDaoImpl extends AbstractDao implements UserColumnInfoDao {

	// SQLID
	private final static String SQL_REFER        = "SQL_REFER";         //画面レイアウト参照SQL
	/**
	 * The two master IDs read TM_COLUMNMASTER, which the SELECTs filter by table ID alone; all
	 * other IDs work on TM_USERCOLUMNINFO for one user.
	 */
	private final static String SQL_REFER_MASTER = "SQL_REFER_MASTER";  //デフォルト画面レイアウト参照SQL
	private final static String SQL_UPDATE       = "SQL_UPDATE";        //画面レイアウト更新SQL
	private final static String SQL_REFER_VISIBLE_LIST = "SQL_REFER_VISIBLE_LIST";  //表示項目参照SQL
	private final static String SQL_REFER_VISIBLE_MASTER_LIST = "SQL_REFER_VISIBLE_MASTER_LIST";  //マスタ表示項目参照SQL
	private final static String SQL_REFER_COUNT  = "SQL_REFER_COUNT";  //対象ユーザのユーザプロファイルデータの個数取得SQL
	/**
	 * SQL_UPDATE and SQL_INSERT are not written out in toSQL; it passes them to the base class's
	 * createUpdateSQL and createRegistSQL with the DTOs built in update.
	 */
	private final static String SQL_INSERT       = "SQL_INSERT";		//ユーザプロファイルデータ登録

	/**
	 * Returns the user's saved layout for one table, sorted by indexNo. If the query gives a null
	 * result, a null page list or no rows, it returns reset(...) instead, so the caller gets
	 * either the user's own rows or the master defaults. The caller's DTO is changed, because its
	 * column-name list is replaced.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<UserColumnInfoDto> refer(UserInfo userInfo, UserColumnInfoDto userColumnInfoDto)
			throws ServiceException {

		// ユーザ情報の設定
		super.setUserInfo(userInfo);

		// 抽出項目の設定
		ArrayList<String> columnNameList = new ArrayList<String>();
		// These nine names match, in order, the nine columns SQL_REFER selects.
		columnNameList.add("userId");        // ユーザID
		columnNameList.add("tableId");       // テーブルID
		columnNameList.add("columnName");    // カラム名(物理名)
		columnNameList.add("indexNo");       // インデックスno
		columnNameList.add("columnWidth");   // カラム幅
		columnNameList.add("visible");       // 表示フラグ
		columnNameList.add("columnLock");    // カラム固定
		columnNameList.add("updDate");       // 更新日
		columnNameList.add("updTime");       // 更新時刻

		userColumnInfoDto.setColumnNameList(columnNameList);

		// 検索キーの設定
		UserColumnInfoDto keyDto = new UserColumnInfoDto();
		// Only user ID and table ID go into the key, matching the :userId and :tableId
		// placeholders of SQL_REFER.
		keyDto.setUserId(userColumnInfoDto.getUserId());
		keyDto.setTableId(userColumnInfoDto.getTableId());

		// Conditionの生成
		Condition condition = new Condition(1, 0, userColumnInfoDto, keyDto);

		// 検索
		SearchResult result;
		try {
			result = super.refer(null, SQL_REFER, condition);

			//取得した画面レイアウトが無い場合は、デフォルトの画面レイアウトを取得
			if (result == null || result.getPageList() == null || result.getPageList().size() <= 0) {
					// reset sets a six-name column list on the same DTO, so after a fallback the
					// caller's DTO holds that list and not the nine-name one set above.
					return reset(userInfo, userColumnInfoDto);
			}
		} catch (SQLException e) {
			// 参照に失敗した場合
			String[] param = {};
			// The cause argument is null, so the SQLException itself is not passed on.
			throw new ServiceException(10100004L, 2L, param, 0L, null);
		}
		// At this point the page list is non-empty, because every empty or null case has already
		// returned through reset.
		return (List<UserColumnInfoDto>)result.getPageList();
	}

	/**
	 * Runs the same SQL_REFER query as refer but has no fallback. An empty or null page list is
	 * returned as it is, which shows that the user has no stored layout for the table.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<UserColumnInfoDto> referExist(UserInfo userInfo, UserColumnInfoDto userColumnInfoDto)
			throws ServiceException {
		// ユーザ情報の設定
		super.setUserInfo(userInfo);

		// 抽出項目の設定
		ArrayList<String> columnNameList = new ArrayList<String>();
		columnNameList.add("userId");        // ユーザID
		columnNameList.add("tableId");       // テーブルID
		columnNameList.add("columnName");    // カラム名(物理名)
		columnNameList.add("indexNo");       // インデックスno
		columnNameList.add("columnWidth");   // カラム幅
		columnNameList.add("visible");       // 表示フラグ
		columnNameList.add("columnLock");    // カラム固定
		columnNameList.add("updDate");       // 更新日
		columnNameList.add("updTime");       // 更新時刻
		userColumnInfoDto.setColumnNameList(columnNameList);

		// 検索キーの設定
		UserColumnInfoDto keyDto = new UserColumnInfoDto();
		keyDto.setUserId(userColumnInfoDto.getUserId());
		keyDto.setTableId(userColumnInfoDto.getTableId());

		// Conditionの生成
		Condition condition = new Condition(1, 0, userColumnInfoDto, keyDto);

		// 検索
		SearchResult result;
		try {
			result = super.refer(null, SQL_REFER, condition);
		} catch (SQLException e) {
			// 参照に失敗した場合
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, null);
		}
		return (List<UserColumnInfoDto>)result.getPageList();
	}

	/**
	 * Reads the default layout for the table from TM_COLUMNMASTER and ignores any rows the user
	 * has saved. The key carries the user ID, but SQL_REFER_MASTER binds only :tableId, and the
	 * rows come back without userId, updDate or updTime because those columns are not selected.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<UserColumnInfoDto> reset(UserInfo userInfo, UserColumnInfoDto userColumnInfoDto)
			throws ServiceException {

			// ユーザ情報の設定
			super.setUserInfo(userInfo);

			// 抽出項目の設定
			UserColumnInfoDto dto = new UserColumnInfoDto();
			// The six names match the select list of SQL_REFER_MASTER.
			ArrayList<String> columnNameList = new ArrayList<String>();
			columnNameList.add("tableId");       // テーブルID
			columnNameList.add("columnName");    // カラム名(物理名)
			columnNameList.add("indexNo");       // インデックスno
			columnNameList.add("columnWidth");   // カラム幅
			columnNameList.add("visible");       // 表示フラグ
			columnNameList.add("columnLock");    // カラム固定
			userColumnInfoDto.setColumnNameList(columnNameList);

			// 検索キーの設定
			UserColumnInfoDto keyDto = new UserColumnInfoDto();
			keyDto.setUserId(userColumnInfoDto.getUserId());
			keyDto.setTableId(userColumnInfoDto.getTableId());

			// Conditionの生成
			Condition condition = new Condition(1, 0, userColumnInfoDto, keyDto);

			// 検索
			SearchResult result;
			try {
				result = super.refer(null, SQL_REFER_MASTER, condition);
			} catch (SQLException e) {
				// 参照に失敗した場合
				String[] param = {};
				throw new ServiceException(10100004L, 2L, param, 0L, null);
			}

			return (List<UserColumnInfoDto>)result.getPageList();
		}

	/**
	 * Writes one TM_USERCOLUMNINFO row for the logged-in user for each DTO in the list. When
	 * updateFlag is true, it updates indexNo, columnWidth, visible and the timestamp of the row
	 * keyed by user, table and column. When it is false, it inserts the full row. The one flag
	 * decides the action for every entry. A null or empty list returns an empty list without any
	 * database call. The user ID always comes from userInfo and replaces any ID in the DTOs.
	 */
	@Override
	public List<UserColumnInfoDto> update(UserInfo userInfo, List<UserColumnInfoDto> newDto, boolean updateFlag)
			throws ServiceException {
		List<UserColumnInfoDto> result = new ArrayList<UserColumnInfoDto>();

		// ユーザ情報の設定
		super.setUserInfo(userInfo);

		try {
			if((newDto != null) && (newDto.size() > 0)) {
				int newDtoLen = newDto.size();

				// 更新日の取得(yyyyMMdd)
				Date date = Calendar.getInstance().getTime();
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
				String updDate = dateFormat.format(date);

				// 更新時刻(HHmmss)
				Date time = Calendar.getInstance().getTime();
				SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
				String updTime = timeFormat.format(time);

				for(int i = 0; i < newDtoLen; i++) {
					// 更新対象の値を生成
					UserColumnInfoDto updateDto = newDto.get(i);

					// 抽出項目の設定
					ArrayList<String> columnNameList = new ArrayList<String>();
					columnNameList.add("userColumnCount");
					updateDto.setColumnNameList(columnNameList);

					// 参照するキー項目の指定
					UserColumnInfoDto keyCountDto = new UserColumnInfoDto();
					keyCountDto.setUserId(userInfo.getUserDetail().getUserId());
					keyCountDto.setTableId(updateDto.getTableId());
					keyCountDto.setColumnName(updateDto.getColumnName());

					// 件数参照用のConditionを生成(未使用)
					Condition conditionCount = new Condition
					(1, 0, updateDto , keyCountDto);

					if (updateFlag) {
						//処理対象ユーザの個別情報が存在する場合

						// 更新対象のテーブル名を設定
						updateDto.setTableName("tm_UserColumnInfo");

						// 更新対象カラムを初期化
						updateDto.getColumnNameList().clear();

						// 更新対象カラムの設定
						updateDto.getColumnNameList().add("indexNo");     //インデックスno
						updateDto.getColumnNameList().add("columnWidth"); //カラムの幅
						updateDto.getColumnNameList().add("visible");     //表示フラグ
						updateDto.getColumnNameList().add("updDate");     //更新日
						updateDto.getColumnNameList().add("updTime");     //更新時刻

						// 更新対象項目
						updateDto.setUserId(userInfo.getUserDetail().getUserId());     //ユーザID

						// 更新用DTOのキーを設定
						UserColumnInfoDto key = new UserColumnInfoDto();
						// User, table and column name together select a single row. The key's
						// values come from userInfo and the DTO, not from the caller's key fields.
						key.getColumnNameList().clear();
						key.getColumnNameList().add("userId");                      //ユーザId
						key.getColumnNameList().add("tableId");                     //テーブルId
						key.getColumnNameList().add("columnName");                  //カラムName
						key.setUserId(userInfo.getUserDetail().getUserId());
						key.setTableId(updateDto.getTableId());
						key.setColumnName(updateDto.getColumnName());

						// 更新日時を設定
						updateDto.setUpdDate(updDate);
						updateDto.setUpdTime(updTime);

						//画面レイアウトを更新
						result.add((UserColumnInfoDto) super.update(SQL_UPDATE, updateDto, key));
					} else {
						//処理対象ユーザの個別情報が存在しない場合

						// インサート対象のテーブル名を設定
						updateDto.setTableName("tm_UserColumnInfo");

						// 更新対象カラムを初期化
						updateDto.getColumnNameList().clear();

						// The insert writes all nine columns, including the columnLock value the
						// caller set on the DTO.
						updateDto.getColumnNameList().add("userId");                //ユーザID
						updateDto.getColumnNameList().add("tableId");               //テーブルID
						updateDto.getColumnNameList().add("columnName");            //カラム名(物理名)
						updateDto.getColumnNameList().add("indexNo");               //インデックスno
						updateDto.getColumnNameList().add("columnWidth");           //カラム幅
						updateDto.getColumnNameList().add("visible");               //表示フラグ
						updateDto.getColumnNameList().add("columnLock");            //カラム固定
						updateDto.getColumnNameList().add("updDate");               //更新日
						updateDto.getColumnNameList().add("updTime");               //更新時刻

						// 更新日時を設定
						updateDto.setUpdDate(updDate);
						updateDto.setUpdTime(updTime);

						// ユーザIDを設定
						updateDto.setUserId(userInfo.getUserDetail().getUserId());

						//画面レイアウトを登録
						result.add((UserColumnInfoDto) super.regist(SQL_INSERT, updateDto));
					}
				}
			}
			return result;
		} catch (SQLException e) {
			// 画面レイアウト更新に失敗した場合
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, null);
		}
	}

	/**
	 * Only the update and insert IDs produce SQL here; any other ID gives null.
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		String sql = null;

		// 画面レイアウト更新
		if(SQL_UPDATE.equals(sqlId)) {
			sql = super.createUpdateSQL(value, key);
		}
		//ユーザプロファイルデータ登録
		else if(SQL_INSERT.equals(sqlId)){
			sql = super.createRegistSQL(value);
		}
		return sql;
	}

	/**
	 * Builds the SELECT text for the read IDs. An ID that matches none of them gives an empty
	 * string, not null.
	 */
	@Override
	protected String toSQL(String sqlid, Condition cond) {
		StringBuffer sqlBuf = new StringBuffer();

		UserColumnInfoDto dto = (UserColumnInfoDto)cond.getColumnDto();

		if (SQL_REFER.equals(sqlid))
		{
			//画面レイアウト参照
			sqlBuf.append(" SELECT  ");
			sqlBuf.append(" \tUSERID, ");        // ユーザID
			sqlBuf.append(" \tTABLEID,  ");      // テーブルID
			sqlBuf.append(" \tCOLUMNNAME, ");    // カラム名(物理名)
			sqlBuf.append(" \tINDEXNO, ");       // インデックスno
			sqlBuf.append(" \tCOLUMNWIDTH,  ");  // カラム幅
			sqlBuf.append(" \tVISIBLE, ");       // 表示フラグ
			sqlBuf.append(" \tCOLUMNLOCK,  ");   // カラム固定
			sqlBuf.append(" \tUPDDATE, ");       // 更新日
			sqlBuf.append(" \tUPDTIME  ");  	   // 更新時刻
			sqlBuf.append(" FROM TM_USERCOLUMNINFO ");
			sqlBuf.append(" WHERE USERID = :userId ");
			sqlBuf.append(" AND TABLEID = :tableId ");

			// The ORDER BY gives the list in display order by indexNo, ascending.
			sqlBuf.append(" ORDER BY INDEXNO ASC ");
		}
		else if (SQL_REFER_MASTER.equals(sqlid))
		{
			//デフォルト画面レイアウト参照
			sqlBuf.append(" SELECT  ");
			sqlBuf.append(" \tTABLEID,  ");      // テーブルID
			sqlBuf.append(" \tCOLUMNNAME, ");    // カラム名(物理名)
			sqlBuf.append(" \tINDEXNO, ");       // インデックスno
			sqlBuf.append(" \tCOLUMNWIDTH,  ");  // カラム幅
			sqlBuf.append(" \tVISIBLE, ");       // 表示フラグ
			sqlBuf.append(" \tCOLUMNLOCK  ");   // カラム固定
			// There is no USERID condition, so the :userId value the key DTO carries is not used
			// by this statement.
			sqlBuf.append(" FROM TM_COLUMNMASTER ");
			sqlBuf.append(" WHERE TABLEID = :tableId ");
			sqlBuf.append(" ORDER BY INDEXNO ASC ");
		}
		else if (SQL_REFER_VISIBLE_LIST.equals(sqlid))
		{
			//表示項目参照
			sqlBuf.append(" SELECT  ");
			sqlBuf.append(" \tUSERID, ");        // ユーザID
			sqlBuf.append(" \tTABLEID,  ");      // テーブルID
			sqlBuf.append(" \tCOLUMNNAME, ");    // カラム名(物理名)
			sqlBuf.append(" \tINDEXNO, ");       // インデックスno
			sqlBuf.append(" \tCOLUMNWIDTH,  ");  // カラム幅
			sqlBuf.append(" \tVISIBLE, ");       // 表示フラグ
			sqlBuf.append(" \tCOLUMNLOCK,  ");   // カラム固定
			sqlBuf.append(" \tUPDDATE, ");       // 更新日
			sqlBuf.append(" \tUPDTIME  ");  	   // 更新時刻
			sqlBuf.append(" FROM TM_USERCOLUMNINFO ");
			sqlBuf.append(" WHERE USERID = :userId ");
			sqlBuf.append(" AND TABLEID = :tableId ");
			// Only visible columns are kept; hidden ones are left out of the list.
			sqlBuf.append(" AND VISIBLE = TRUE ");
			sqlBuf.append(" ORDER BY INDEXNO ASC ");
		}
		else if (SQL_REFER_VISIBLE_MASTER_LIST.equals(sqlid))
		{
			//マスタ表示項目参照
			sqlBuf.append(" SELECT  ");
			sqlBuf.append(" \tTABLEID,  ");      // テーブルID
			sqlBuf.append(" \tCOLUMNNAME, ");    // カラム名(物理名)
			sqlBuf.append(" \tINDEXNO, ");       // インデックスno
			sqlBuf.append(" \tCOLUMNWIDTH,  ");  // カラム幅
			sqlBuf.append(" \tVISIBLE, ");       // 表示フラグ
			sqlBuf.append(" \tCOLUMNLOCK  ");   // カラム固定
			sqlBuf.append(" FROM TM_COLUMNMASTER ");
			sqlBuf.append(" WHERE TABLEID = :tableId ");
			sqlBuf.append(" AND VISIBLE = TRUE ");
			sqlBuf.append(" ORDER BY INDEXNO ASC ");
		}
		else if (SQL_REFER_COUNT.equals(sqlid))
		{
			//ユーザプロファイルデータ件数参照
			sqlBuf.append(" SELECT COUNT(COLUMNNAME) AS userColumnCount ");
			sqlBuf.append(" FROM TM_USERCOLUMNINFO ");
			sqlBuf.append(" WHERE USERID = :userId ");
			sqlBuf.append(" AND TABLEID = :tableId ");
			sqlBuf.append(" AND COLUMNNAME = :columnName ");
		}
		// その他のSQLはココに追加

		return sqlBuf.toString();
	}

	/**
	 * Returns only the visible columns of the user's layout for one table. The user ID is taken
	 * from userInfo, not from a DTO. If no visible rows come back, it reads the master's visible
	 * columns instead. For example, a user who has saved rows but hid every column gets the
	 * master's visible columns, not an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<UserColumnInfoDto> referVisibleColumnList(UserInfo userInfo, String tableId)
			throws ServiceException {
		// ユーザ情報の設定
		super.setUserInfo(userInfo);

		// 抽出項目の設定
		ArrayList<String> columnNameList = new ArrayList<String>();
		columnNameList.add("userId");        // ユーザID
		columnNameList.add("tableId");        // テーブルID
		columnNameList.add("columnName");    // カラム名(物理名)
		columnNameList.add("indexNo");       // インデックスno
		columnNameList.add("columnWidth");   // カラム幅
		columnNameList.add("visible");       // 表示フラグ
		columnNameList.add("columnLock");    // カラム固定
		columnNameList.add("updDate");       // 更新日
		columnNameList.add("updTime");       // 更新時刻

		UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();
		userColumnInfoDto.setTableId(tableId);
		userColumnInfoDto.setUserId(userInfo.getUserDetail().getUserId());
		userColumnInfoDto.setColumnNameList(columnNameList);

		// 検索キーの設定
		UserColumnInfoDto keyDto = new UserColumnInfoDto();
		keyDto.setUserId(userColumnInfoDto.getUserId());
		keyDto.setTableId(userColumnInfoDto.getTableId());

		// Conditionの生成
		Condition condition = new Condition(1, 0, userColumnInfoDto, keyDto);

		// 検索
		SearchResult result;
		try {
			result = super.refer(null, SQL_REFER_VISIBLE_LIST, condition);

			// 取得した画面レイアウトが無い場合は、デフォルトの画面レイアウトを取得
			if (result == null || result.getPageList() == null || result.getPageList().size() <= 0) {

				// 抽出項目の設定
				ArrayList<String> columnNameMasterList = new ArrayList<String>();
				// Six names, matching the select list of SQL_REFER_VISIBLE_MASTER_LIST.
				columnNameMasterList.add("tableId");        // テーブルID
				columnNameMasterList.add("columnName");    // カラム名(物理名)
				columnNameMasterList.add("indexNo");       // インデックスno
				columnNameMasterList.add("columnWidth");   // カラム幅
				columnNameMasterList.add("visible");       // 表示フラグ
				columnNameMasterList.add("columnLock");    // カラム固定

				UserColumnInfoDto userColumnInfoMasterDto = new UserColumnInfoDto();
				userColumnInfoMasterDto.setTableId(tableId);
				userColumnInfoMasterDto.setColumnNameList(columnNameMasterList);

				// 検索キーの設定
				UserColumnInfoDto keyDtoMaster = new UserColumnInfoDto();
				keyDtoMaster.setUserId(userColumnInfoDto.getUserId());
				keyDtoMaster.setTableId(userColumnInfoDto.getTableId());

				// Conditionの生成
				Condition conditionMaster = new Condition(1, 0,
						userColumnInfoMasterDto, keyDtoMaster);

				// The fallback query runs in the same try block, so a failure here maps to the
				// same ServiceException. If the master also has no visible columns, the result is
				// empty.
				result = super.refer(null, SQL_REFER_VISIBLE_MASTER_LIST, conditionMaster);
			}

		} catch (SQLException e) {
			// 参照に失敗した場合
			String[] param = {};
			throw new ServiceException(10100004L, 2L, param, 0L, null);
		}

		return (List<UserColumnInfoDto>)result.getPageList();
	}

	/**
	 * Every SQL ID gets its update parameters from createUpdParam with the value and key DTOs
	 * unchanged.
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId, AbstractDto value,
			AbstractDto key) throws SQLException {
		return super.createUpdParam(value, key);
	}
}
