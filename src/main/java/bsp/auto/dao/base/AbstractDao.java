/*
 * Base class for Spring SimpleJdbcTemplate data-access objects that builds INSERT, UPDATE, DELETE
 * and SELECT text from a DTO's table name and column list, using named parameters, and then runs
 * it. Subclasses choose the statement for each sqlId through toSQL and build update bindings
 * through generateUpdParam; regist, update, delete and refer call those, then executeUpdate or
 * executeRefer, and wrap Spring's DataAccessException in SQLException. Query rows are copied onto
 * new DTO instances through setters named after the columns, with page slicing done inside the row
 * mapper. When access resources are given, refer runs an unpaged query and drops each row that
 * fails a per-row authority check against the current user's resource authority. setDataSource
 * must be called before any statement runs, and editReplicateMasterName adds an agent number to
 * listed table names.
 */
package bsp.auto.dao.base;

import bsp.auto.com.authority.AuthorityController;
import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.ParameterizedRowMapper;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

public abstract class AbstractDao {

	// 置換処理対象テーブル名
	protected static final Set < String > replicateMasterName = new HashSet < String > ();
	/**
	 * Suffix for update key bind names: createUpdParam binds key columns as name + "Key" and
	 * createUpdateSQL writes ":nameKey", so one column can appear in SET and WHERE with different
	 * values.
	 */
	protected static final String KEY = "Key";
	/**
	 * Prefix joined to a column name to find the DTO setter when mapping result rows.
	 */
	protected static final String SET = "set";
	protected static final String GET = "get";
	/**
	 * Compared against Class.getName() of a setter's first parameter type; Java reports primitives
	 * as "long", "int" and so on, and byte[] as "[B".
	 */
	protected static final String LONG = "long";
	protected static final String INT = "int";
	protected static final String STRING = "java.lang.String";
	protected static final String DATE = "java.sql.Date";
	protected static final String BYTES = "[B";
	protected static final String BOOLEAN = "boolean";
	protected static final String SHORT = "short";

	// テーブル名を追加
	static {
		replicateMasterName.add("td_baseday");
		replicateMasterName.add("td_dnwkprenet");
		replicateMasterName.add("td_dsfds");
		replicateMasterName.add("td_dsfdsnet");
		replicateMasterName.add("td_effective");
		replicateMasterName.add("td_netgroupg");
		replicateMasterName.add("td_prenetwork");
		replicateMasterName.add("tm_dnwknet");
		replicateMasterName.add("tm_dsfds");
		replicateMasterName.add("tm_dsfnwk");
		replicateMasterName.add("tm_holidaydef");
		replicateMasterName.add("tm_holidayinfo");
		replicateMasterName.add("tm_jobdef");
		replicateMasterName.add("tm_jobinfo");
		replicateMasterName.add("tm_netgrpd");
		replicateMasterName.add("tm_netgrpg");
		replicateMasterName.add("tm_netgrpn");
		replicateMasterName.add("tm_networkc");
		replicateMasterName.add("tm_networkn");
		replicateMasterName.add("tm_parameter");
		replicateMasterName.add("tm_plugind");
		replicateMasterName.add("tm_pluginnj");
		replicateMasterName.add("tm_pntwklib");
		replicateMasterName.add("tm_r3jobdef");
		replicateMasterName.add("tm_r3jobstep");
		replicateMasterName.add("tm_remotejob");
		replicateMasterName.add("tm_resmanaged");
		replicateMasterName.add("tm_resmanagej");
		replicateMasterName.add("tm_resmanagen");
		replicateMasterName.add("tm_schdule");
		replicateMasterName.add("tm_schdulebase");
		replicateMasterName.add("tm_schduledetail");
	}

	/**
	 * Null until setDataSource runs; every execute method dereferences it.
	 */
	protected SimpleJdbcTemplate template;
	protected UserInfo userInfo;
	protected DataSource mcsDataSource;
	protected DataSource mcsEventDataSource;
	protected BaseUtils baseUtils;

	protected DataSource ds;

	/**
	 * Builds the template and keeps the raw source together, so both always point to the same
	 * DataSource.
	 */
	public void setDataSource(DataSource dataSource) {
		this.template = new SimpleJdbcTemplate(dataSource);
		this.ds = dataSource;
	}

	public SimpleJdbcTemplate getTemplate() {
		return template;
	}

	/**
	 * DataSourceを取得します。
	 * @return ベースDataSource
	 */
	public DataSource getMcsDataSource() {
		return mcsDataSource;
	}

	/**
	 * DataSourceを設定します。
	 * @param mcsDataSource 設定するベースDataSource
	 */
	public void setMcsDataSource(DataSource mcsDataSource) {
		this.mcsDataSource = mcsDataSource;
	}

	/**
	 * DataSourceを取得します。（イベント履歴用）
	 * @return イベント履歴用DataSource
	 */
	public DataSource getMcsEventDataSource() {
		return mcsEventDataSource;
	}

	/**
	 * DataSourceを設定します。（イベント履歴用）
	 * @param mcsEventDataSource 設定するイベント履歴用DataSource
	 */
	public void setMcsEventDataSource(DataSource mcsEventDataSource) {
		this.mcsEventDataSource = mcsEventDataSource;
	}

	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	public void setBaseUtils(BaseUtils baseUtils) {
		this.baseUtils = baseUtils;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * INSERT処理を実行します
	 * @param sqlId SQL ID。発行するSQLを特定するキーとなる文字列です
	 * @param insertValue 追加処理するタプルの値を格納するDTOを設定します
	 */
	protected AbstractDto regist(String sqlId, AbstractDto insertValue)
			throws SQLException, ServiceException {
		// The subclass picks the INSERT text by sqlId; with a null key DTO it is expected to
		// return createRegistSQL-style text whose ":column" names match the DTO's bean properties.
		String sql = this.toSQL(sqlId, insertValue, null);
		try {
			// The bean overload binds each named parameter from the DTO property of the same name.
			this.executeUpdate(sql.toString(), insertValue);
		} catch(DataAccessException e) {
			throw new SQLException(e);
		}
		// Returns the same DTO that was passed in, not a row count.
		return insertValue;
	}

	/**
	 * UPDATE処理を実行します
	 * @param sqlId SQL ID。発行するSQLを特定するキーとなる文字列です
	 * @param updateValue 更新処理するタプルの値を格納するDTOを設定します
	 * @param updateKey 更新処理するキーのみを格納したDTOを設定します
	 */
	protected AbstractDto update(String sqlId, AbstractDto updateValue, AbstractDto updateKey)
			throws SQLException, ServiceException {
		String sql = this.toSQL(sqlId, updateValue, updateKey);
		// The update path binds from an explicit map because value and key columns need distinct
		// names (see KEY), which a single bean source cannot supply.
		HashMap < String, Object > param = this.generateUpdParam(sqlId, updateValue, updateKey);
		try{
			this.executeUpdate(sql.toString(), param);
		} catch(DataAccessException e) {
			throw new SQLException(e);
		}
		// Returns the value DTO even when no row matched; callers that need the count use
		// updateByNot2.
		return updateValue;
	}

	/**
	 * UPDATE処理を実行します(キーに”ステータス2は含まない”を指定して更新)
	 * @param sqlId SQL ID。発行するSQLを特定するキーとなる文字列です
	 * @param updateValue 更新処理するタプルの値を格納するDTOを設定します
	 * @param updateKey 更新処理するキーのみを格納したDTOを設定します
	 */
	protected int updateByNot2(String sqlId, AbstractDto updateValue, AbstractDto updateKey)
			throws SQLException, ServiceException {
		// Same flow as update, except the number of affected rows is returned, so a caller can
		// tell when the status <> '2' condition excluded every row.
		String sql = this.toSQL(sqlId, updateValue, updateKey);
		HashMap < String, Object > param = this.generateUpdParam(sqlId, updateValue, updateKey);
		int updCnt = 0;
		try{
			updCnt = this.executeUpdate(sql.toString(), param);
		} catch(DataAccessException e) {
			throw new SQLException(e);
		}
		return updCnt;
	}

	/**
	 * DELETE処理を実行します
	 * @param sqlId SQL ID。発行するSQLを特定するキーとなる文字列です
	 * @param deleteKey 削除するキーのみを格納したDTOを設定します
	 */
	protected int delete(String sqlId, AbstractDto deleteKey)
			throws SQLException, ServiceException {
		String sql = this.toSQL(sqlId, deleteKey, null);
		try {
			// Returns the affected row count; bind names come straight from the key DTO's
			// properties.
			return this.executeUpdate(sql.toString(), deleteKey);
		} catch(DataAccessException e) {
			throw new SQLException(e);
		}
	}

	/**
	 * SELECT処理を実行します
	 * @param sqlId SQL ID。発行するSQLを特定するキーとなる文字列です
	 * @param cond 検索条件を格納したDTOを設定します
	 */
	protected SearchResult refer(String[] accResources, String sqlId, Condition cond)
			throws ServiceException, SQLException {

		// Paging values in cond are applied later by the row mapper, not in the SQL text.
		String sql = this.toSQL(sqlId, cond);
		List<AbstractDto> resultList;
		try {
			// Without resources the mapper pages the rows directly using cond.
			if (accResources == null || accResources.length == 0) {
				resultList = this.executeRefer(sql, cond);
			} else {
				// With resources, filtering must see every candidate row, so the query runs with a
				// new Condition built from the same column DTO, key DTO and sort keys, passing 1
				// and 0 as its first two arguments instead of cond's values.
				Condition condAll = new Condition(1, 0, cond.getColumnDto(), cond.getKeyDto());

				// ソートキー設定
				condAll.setSortKeyList(cond.getSortKeyList());

				resultList = this.executeRefer(sql, condAll);
			}
		} catch(DataAccessException e) {
			throw new SQLException(e);
		}
		// The SearchResult still carries cond's page and page count; the list is the filtered one
		// when resources were given.
		return new SearchResult(cond.getPageCount(), cond.getPage(), filterResultListEx(accResources, resultList));
	}

	/**
	 * SELECT処理を実行します(権限フィルタリングしません)
	 * @param sqlId SQL ID。発行するSQLを特定するキーとなる文字列です
	 * @param cond 検索条件を格納したDTOを設定します
	 */
	protected SearchResult refer(String[] accResources, String sqlId, Condition cond, boolean chartFlag)
			throws ServiceException, SQLException {

		// Same as refer but returns the query result as mapped, with no authority filtering.
		String sql = this.toSQL(sqlId, cond);
		List<AbstractDto> resultList;
		try {
			resultList = this.executeRefer(sql, cond);
		} catch(DataAccessException e) {
			throw new SQLException(e);
		}
		return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
	}

	/**
	 * アクセス権検証のための情報を初期化します
	 * @param accResources アクセス権の配列
	 * @param dto SQLの参照結果で取得したデータ
	 * @return 初期化後のフィルター情報
	 */
	private Map<String, Object> initFilterEx(String[] accResources, AbstractDto dto) {

		// アクセス権の配列を作る
		int resLen = accResources.length;
		String resMap[][] = new String[resLen][3];
		for ( int i = 0; i < resLen; i++) {
			String[] resource = accResources[i].split(",");
			resource[2] =
				GET + StringUtils.firstUpperCase(resource[2]);
			// The split array replaces the preallocated row, so each row has as many entries as
			// the string had parts.
			resMap[i] = resource;
		}

		// アクセス権を比較するメソッドの配列を作る
		HashMap<String,Method> metMap = new HashMap<String,Method>();
		// Records every public method of the DTO class whose name begins with a resource's getter
		// name, keyed by the method's own name; hasAuthorityEx later looks it up by the exact
		// getter name.
		for (Method element : dto.getClass().getMethods()) {
			for (String[] res : resMap) {
				if (element.getName().indexOf(res[2]) == 0) {
					metMap.put(element.getName(), element);
				}
			}
		}

		// The map is later given an "auth" entry by the caller before hasAuthorityEx reads it.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("resource", resMap);
		map.put("method", metMap);
		return map;
	}

	/**
	 * アクセス権を検証します
	 * @param checkMap チェックに必要な情報
	 * @param dto SQLの参照結果で取得したデータ
	 * @return 結果（true:全て権限あり、false:一つでも権限なし）
	 */
	private boolean hasAuthorityEx(Map<String, Object> checkMap, AbstractDto dto) {

		// Unchecked casts: the map must hold "resource", "method" and "auth" entries as built by
		// initFilterEx plus the caller's put.
		String[][] resourceMap = (String[][]) checkMap.get("resource");
		HashMap<String, Method> methodMap = (HashMap<String, Method>)checkMap.get("method");
		HashMap<String, boolean[]> authMap = (HashMap<String, boolean[]>)checkMap.get("auth");

		// 全て権限あり
		boolean has = true;
		int hasOK = 0;
		int status = 0;

		try {
			for (String[] res : resourceMap) {
				// If no method with exactly this name was found, get is null and the call below
				// throws; the catch then denies the row.
				Method get = methodMap.get(res[2]);
				String value = (String)get.invoke(dto);
				status = AuthorityController.isAuthorizedSecond(
						authMap, res[0], res[1], value);

				// Status 0 passes, 2 marks an explicit grant, and 3 marks a pass that is only kept
				// if no resource gave a 2; any other status denies at once and ends the loop.
				switch (status) {
					case 0:
						break;
					case 2:
						hasOK = 2;
						break;
					case 3:
						if (hasOK != 2) {
							hasOK = 3;
						}
						break;
					default:
						has = false;
				}

				if (!has) {
					break;
				}
			}

			// 対象のリソース全て"未定義"でチェックをパスした場合、権限なしとする
			if (hasOK == 3) {
				has = false;
			}

			return has;
		} catch (Exception e) {
			// Any reflection or authority-check failure counts as no permission for this row.
			return false;
		}
	}

	/**
	 * SQLの結果にセカンダリの権限フィルタリングをかけて取得します。
	 * @param accResources アクセス権の配列
	 * @param resultList SQLの参照結果
	 * @return フィルタリング後の参照結果
	 */
	protected List filterResultListEx(String[] accResources, List resultList) {
		// Null or empty resources and an empty list all return the list unchanged.
		if (accResources == null) {
			return resultList;
		}
		if (accResources.length == 0) {
			return resultList;
		}
		if (resultList.size() == 0) {
			return resultList;
		}

		// The getter table is built once from the first row's class, so every element is assumed
		// to be of that same class.
		AbstractDto dt = (AbstractDto)resultList.get(0);

		Map<String, Object> checkMap = initFilterEx(accResources, dt);

		Iterator<AbstractDto> iter = resultList.iterator();
		// The user info must be set whenever filtering actually runs; the same authority map is
		// reused for every row.
		checkMap.put("auth", getUserInfo().getResourceAuthority());
		while (iter.hasNext()) {
			AbstractDto dto = iter.next();
			if (!hasAuthorityEx(checkMap, dto)) {
				// Rows are removed in place, so the list passed in is the one returned and it must
				// support Iterator.remove.
				iter.remove();
			}
		}

		return resultList;
	}

	/**
	 * アクセス権を検証します
	 * @param accResources アクセス権の配列
	 * @param dto SQLの参照結果で取得したデータ
	 * @return 結果（true:全て権限あり、false:一つでも権限なし）
	 */
	protected boolean hasSecondAuthorityEx(String[] accResources, AbstractDto dto) {
		// Single-DTO form of the filter; unlike filterResultListEx it assumes accResources is
		// non-null.
		Map<String, Object> checkMap = initFilterEx(accResources, dto);
		checkMap.put("auth", getUserInfo().getResourceAuthority());
		return hasAuthorityEx(checkMap, dto);
	}

	/**
	 * SELECT処理を実行します(空白削除しない)
	 * @param sqlId SQL ID。発行するSQLを特定するキーとなる文字列です
	 * @param cond 検索条件を格納したDTOを設定します
	 */
	protected SearchResult referUnTrim(String[] accResources, String sqlId, Condition cond)
			throws ServiceException, SQLException {

		// Same flow as refer, except rows go through executeReferUnTrim, so string columns keep
		// their padding.
		String sql = this.toSQL(sqlId, cond);
		List<AbstractDto> resultList;
		try {
			if (accResources == null || accResources.length == 0) {
				resultList = this.executeReferUnTrim(sql, cond);
			} else {
				Condition condAll = new Condition(1, 0, cond.getColumnDto(), cond.getKeyDto());

				// ソートキー設定
				condAll.setSortKeyList(cond.getSortKeyList());

				resultList = this.executeReferUnTrim(sql, condAll);
			}
		} catch(DataAccessException e) {
			throw new SQLException(e);
		}
		return new SearchResult(cond.getPageCount(), cond.getPage(), filterResultListEx(accResources, resultList));
	}

	//---------------------------------------------------------------------------------------------
	// 以下は各DAOが個別に保持する
	//---------------------------------------------------------------------------------------------

	/**
	 * 渡されたパラメータからDB操作用のSQLを生成します。
	 * DaoのmapperChainを使ってDBの種類ごとにSQLを生成する際に使用してください
	 * @param sqlId 生成するSQLのId
	 * @return sql 生成したSQL文
	 * @throws ServiceException mapperでSQLを生成できなければ例外が発生します
	 */
	protected abstract String toSQL(String sqlId, Condition cond)
			throws ServiceException;

	/**
	 * 渡されたパラメータからDB操作用のSQLを生成します。
	 * DaoのmapperChainを使ってDBの種類ごとにSQLを生成する際に使用してください
	 * @param sqlId 生成するSQLのId
	 * @return sql 生成したSQL文
	 * @throws ServiceException mapperでSQLを生成できなければ例外が発生します
	 */
	protected abstract String toSQL(String sqlId, AbstractDto updateValue, AbstractDto updateKey)
			throws ServiceException;

	/**
	 * テーブル名とテーブルカラム名をもってINSERTのSQL文を生成します
	 * @param insertValue
	 */
	protected String createRegistSQL(AbstractDto insertValue) {
		// Example: table t with columns [a, b] gives "INSERT INTO t (a,b) values(:a,:b)". The last
		// column is written outside the loops to avoid a trailing comma, so the column list must
		// not be empty.
		String tableName = insertValue.getTableName();
		ArrayList<String> columnName = insertValue.getColumnNameList();

		StringBuffer sql = new StringBuffer();

		// SQL文の構築
		sql.append("INSERT INTO ");
		sql.append(tableName);
		sql.append(" (");
		for (int i = 0 ; i < columnName.size() - 1 ; i++) {
			sql.append(columnName.get(i));
			sql.append(",");
		}
		sql.append(columnName.get(columnName.size() - 1));

		sql.append(") values(");

		for (int i = 0 ; i < columnName.size() - 1 ; i++) {
			sql.append(":");
			sql.append(columnName.get(i));
			sql.append(",");
		}
		sql.append(":");
		sql.append(columnName.get(columnName.size() - 1));

		sql.append(")");

		return sql.toString();
	}

	/**
	 * テーブル名とテーブルカラム名とテーブルキー名をもってUPDATEのSQL文を生成します
	 * @param updateValue
	 * @param updateKey
	 */
	protected String createUpdateSQL(AbstractDto updateValue, AbstractDto updateKey) {
		// Example: table t, columns [name], keys [id] gives "UPDATE t SET name = :name WHERE id =
		// :idKey", matching the bind names from createUpdParam.
		String tableName = updateValue.getTableName();
		ArrayList<String> columnName = updateValue.getColumnNameList();
		ArrayList<String> keyName = updateKey.getColumnNameList();

		StringBuffer sql = new StringBuffer();

		// SQL文の構築
		sql.append("UPDATE ");
		sql.append(tableName);
		sql.append(" SET ");

		for (int i = 0 ; i < columnName.size() - 1 ; i++) {
			sql.append(columnName.get(i));
			sql.append(" = :");
			sql.append(columnName.get(i));
			sql.append(",");
		}
		sql.append(columnName.get(columnName.size() - 1));
		sql.append(" = :");
		sql.append(columnName.get(columnName.size() - 1));

		// The size check is true for every list, so a WHERE clause is always added and the last
		// key name is read after the loop.
		if (keyName.size() >= 0) {
			sql.append(" WHERE ");

			for (int i = 0 ; i < keyName.size() - 1 ; i++) {
				sql.append(keyName.get(i));
				sql.append(" = :");
				sql.append(keyName.get(i));
				sql.append(KEY);
				sql.append(" AND ");
			}
			sql.append(keyName.get(keyName.size() - 1));
			sql.append(" = :");
			sql.append(keyName.get(keyName.size() - 1));
			sql.append(KEY);
		}

		return sql.toString();

	}

	protected String createUpdateSQLByNOT2(AbstractDto updateValue, AbstractDto updateKey) {
		// 更新条件にステータス'2'は含まない
		return this.createUpdateSQL(updateValue, updateKey) + " AND status <> '2'";
	}

	/**
	 * 削除SQL文を生成します
	 * @param deleteKey
	 */
	protected String createDeleteSQL(AbstractDto deleteKey) {
		String tableName = deleteKey.getTableName();

		StringBuffer sql = new StringBuffer();

		sql.append("DELETE FROM ");
		sql.append(tableName);
		// Key placeholders are plain ":column" names, so executeUpdate binds them from the same
		// key DTO's properties.
		String whereStr = this.createWhere(deleteKey, false);
		// WHERE is added only when createWhere produced non-blank text, which happens only when
		// the key DTO lists at least one column.
		if (!("".equals(whereStr.trim()))) {
			sql.append(" WHERE ");
			sql.append(whereStr);
		}


		return sql.toString();
	}

	/**
	 * テーブル名とテーブルカラム名とテーブルキー名をもってSELECTのSQL文を生成します
	 * @param accResources アクセス権の配列
	 * @param cond
	 */
	protected String createReferSQL(String[] accResources, Condition cond) {
		// Example: columns [a, b] on table t, key [id], sort "a" gives "SELECT a,b FROM t WHERE id
		// = :id ORDER BY a" when no filter applies.
		return this.createReferSQL(accResources, cond.getColumnDto(),
				cond.getKeyDto(), cond.getSortSql());
	}

	/**
	 * テーブル名とテーブルカラム名とテーブルキー名をもってSELECTのSQL文を生成します
	 * @param accResources アクセス権の配列
	 * @param columnValue
	 * @param keyValue
	 * @param sortStr
	 */
	protected String createReferSQL(String[] accResources, AbstractDto columnValue, AbstractDto keyValue, String sortStr) {
		String tableName = columnValue.getTableName();
		ArrayList<String> columnName = columnValue.getColumnNameList();

		StringBuffer sql = new StringBuffer();

		sql.append("SELECT ");

		for (int i = 0 ; i < columnName.size() - 1 ; i++) {
			sql.append(columnName.get(i));
			sql.append(",");
		}
		sql.append(columnName.get(columnName.size() - 1));
		sql.append(" FROM ");
		sql.append(tableName);

		String whereStr = this.createWhere(keyValue, false);
		// This class returns "" here, so the filter only takes effect in subclasses that override
		// createFilterSQL.
		String fliterStr = this.createFilterSQL(accResources, "");

		// Key conditions and filter are joined with AND when both exist; with only a filter, the
		// filter becomes the whole condition.
		if (!"".equals(whereStr.trim()) && !"".equals(fliterStr.trim())) {
			whereStr = whereStr + " AND " + fliterStr;
		} else if (!"".equals(fliterStr.trim())) {
			whereStr = fliterStr;
		}

		if (!("".equals(whereStr.trim()))) {
			sql.append(" WHERE ");
			sql.append(whereStr);
		}


		// A null or blank sort string leaves out ORDER BY.
		if (sortStr != null) {
			if (!("".equals(sortStr.trim()))) {
				sql.append(" ORDER BY ");
				sql.append(sortStr);
			}
		}

		return sql.toString();
	}

	/**
	 * 条件分を生成します
	 * @param key 条件となるキーを持つＤＴＯ
	 * @param isUpdate 更新処理の条件分作成の場合にtrue
	 * @return 条件分のSQL文
	 */
	protected String createWhere(AbstractDto key, boolean isUpdate) {
		StringBuffer whereBuff = new StringBuffer();
		ArrayList<String> keyNames = key.getColumnNameList();
		// The size check is always true; an empty key list simply gives an empty string.
		if (keyNames.size() >= 0) {
			for (int i = 0 ; i < keyNames.size() ; i++) {
				// AND is only added once the buffer already holds a condition, so the first key
				// has no leading AND.
				if (!("".equals(whereBuff.toString().trim()))) {
					whereBuff.append(" AND ");
				}
				whereBuff.append(keyNames.get(i));
				whereBuff.append(" = :");
				// With isUpdate the marker goes before the column name (id = :Keyid); with false
				// the placeholder is the bare column name.
				if (isUpdate) {
					whereBuff.append(KEY);
				}
				whereBuff.append(keyNames.get(i));
			}
		}

		return whereBuff.toString();
	}

	/**
	 * 二次アクセス権フィルターを付加するための条件分を生成します
	 * @param secondResources アクセス権の配列
	 * @param tablePrefix テーブル別名 ない場合は空文字を指定
	 */
	public String createFilterSQL(String[] secondResources, String tablePrefix) {
		// Empty string means no filter; createReferSQL treats blank text as absent.
		return "";
	};

	/**
	 * 変更用Dtoからバインドパラメータを格納するmapを生成します。
	 * @param updateValue 変更用Dto
	 * @param updateKey 変更用キーDto
	 * @return バインドパラメータ用mapオブジェクト
	 * @throws SQLException
	 */
	protected abstract HashMap<String, Object> generateUpdParam(
			String sqlId, AbstractDto updateValue, AbstractDto updateKey) throws SQLException;

	/**
	 * 変更用Dtoからバインドパラメータを格納するmapを生成します。
	 * @param updateValue 変更用Dto
	 * @param updateKey 変更用キーDto
	 * @return バインドパラメータ用mapオブジェクト
	 * @throws SQLException
	 */
	protected HashMap<String, Object> createUpdParam(AbstractDto updateValue, AbstractDto updateKey) throws SQLException {
		HashMap < String, Object > param = new HashMap < String, Object > ();
		ArrayList<String> columnName = updateValue.getColumnNameList();
		ArrayList<String> keyName = updateKey.getColumnNameList();
		try {
			for (int i = 0; i < columnName.size(); i++) {
				String fldName = columnName.get(i);
				// The getter name is "get" plus the firstUpperCase form of the column name, so the
				// DTO must expose a public no-argument getter for each listed column.
				String getMtdName = GET + StringUtils.firstUpperCase(fldName);
				Method getMethod = updateValue.getClass().getMethod(getMtdName);
				param.put(fldName, getMethod.invoke(updateValue));
			}
			for (int i = 0; i < keyName.size(); i++) {
				String fldName = keyName.get(i);
				String getMtdName = GET + StringUtils.firstUpperCase(fldName);
				Method getMethod = updateKey.getClass().getMethod(getMtdName);
				// Key values go under name + "Key" so they do not overwrite SET values for the
				// same column.
				param.put(fldName + KEY, getMethod.invoke(updateKey));
			}
		} catch (SecurityException e) {
			LogWriter.exception(e);
			throw new SQLException(e);
		} catch (NoSuchMethodException e) {
			LogWriter.exception(e);
			throw new SQLException(e);
		} catch (IllegalAccessException e) {
			LogWriter.exception(e);
			throw new SQLException(e);
		} catch (InvocationTargetException e) {
			LogWriter.exception(e);
			throw new SQLException(e);
		}
		return param;
	}

	/**
	 * INSERT、UPDATE、DELETE処理を行います。引数毎にオーバーロードします。
	 * @param sql 処理を行うSQL文
	 * @param param 生成したバインドパラメータ
	 * @throws DataAccessException execute時に発生した例外をラップしてスローします
	 */
	protected int executeUpdate(String sql, HashMap < String, Object > param) {
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		return template.update(sql, param);
	}

	/**
	 * Used by regist and delete; each ":name" placeholder resolves to the bean property of the
	 * same name.
	 */
	protected int executeUpdate(String sql, AbstractDto param) {
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		return template.update(sql, new BeanPropertySqlParameterSource(param));
	}

	/**
	 * SELECT処理を実行します。
	 * @param sql 実行するSQL文
	 * @param param 生成したバインドパラメータ
	 * @param columnValue カラム名を格納したＤＴＯ
	 * @return 検索結果リスト
	 * @throws DataAccessException execute時に発生した例外をラップしてスローします
	 */
	protected List<AbstractDto> executeRefer(String sql, Map < String, Object > param, final AbstractDto columnValue) {
		// Spring calls mapRow once per result row; each call creates a fresh DTO through the
		// column DTO class's no-argument constructor.
		ParameterizedRowMapper<AbstractDto> mapper = new ParameterizedRowMapper<AbstractDto>() {
			public AbstractDto mapRow(ResultSet rs, int rowNum) throws SQLException {
				Object dto = null;
				try {
					dto = columnValue.getClass().newInstance();
					int page = columnValue.getPage();
					int pageCount = columnValue.getPageCount();
					// Page is 1-based and rowNum 0-based. Example: page 2 and pageCount 10 fill
					// rows 10 to 19; other rows come back as unfilled new instances that stay in
					// the list. A page or pageCount of 0 fills every row.
					if (page != 0) {
						if (pageCount != 0) {
							if (rowNum < ( page - 1 ) * pageCount ||
								rowNum >= page * pageCount ) {
								return (AbstractDto)dto;
							}
						}
					}
					ArrayList<String> colName = columnValue.getColumnNameList();
					Map colNameMap = new HashMap();
					String fldName;
					for (int i = 0 ; i < colName.size() ; i++) {
						// Maps each expected setter name to its column, so only setters for listed
						// columns are called.
						colNameMap.put(SET + StringUtils.firstUpperCase(colName.get(i)), colName.get(i));
					}
					// セットする
					for (Method setMethod : dto.getClass().getMethods() ) {
						// Matching is by name alone; the first parameter's type name then picks
						// the ResultSet getter, and a setter whose type is not listed is skipped.
						if ( (fldName = (String)colNameMap.get(setMethod.getName())) != null) {
							Class[] paramType = setMethod.getParameterTypes() ;
							String type = paramType[0].getName();
							if (LONG.equals(type)) {
								setMethod.invoke(dto, rs.getLong(fldName));
							} else if (INT.equals(type)) {
								setMethod.invoke(dto, rs.getInt(fldName));
							} else if (STRING.equals(type)) {
								// Non-null strings are trimmed and SQL NULL stays null; the
								// numeric and boolean getters return 0 or false for SQL NULL, per
								// JDBC.
								setMethod.invoke(dto, (rs.getString(fldName) == null)
										? rs.getString(fldName)
										: rs.getString(fldName).trim() );
							} else if (DATE.equals(type)) {
								setMethod.invoke(dto, rs.getDate(fldName));
							} else if (BYTES.equals(type)) {
								setMethod.invoke(dto, (Object)rs.getBytes(fldName));
							} else if (BOOLEAN.equals(type)) {
								setMethod.invoke(dto, rs.getBoolean(fldName));
							} else if (SHORT.equals(type)) {
								setMethod.invoke(dto, rs.getShort(fldName));
							}
						}
					}
				} catch (InstantiationException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				} catch (IllegalAccessException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				} catch (SecurityException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				} catch (InvocationTargetException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				}
				return (AbstractDto)dto;
			}
		};
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		// Bind values come from the map passed in, not from a DTO.
		return template.query(sql, mapper, param);
	}

	/**
	 * Same mapping and paging as the map overload, but the DTO class, column list and page values
	 * come from cond.
	 */
	protected List<AbstractDto> executeRefer(String sql, final Condition cond) {
		ParameterizedRowMapper<AbstractDto> mapper = new ParameterizedRowMapper<AbstractDto>() {
			public AbstractDto mapRow(ResultSet rs, int rowNum) throws SQLException {
				Object dto = null;
				try {
					dto = cond.getColumnDto().getClass().newInstance();
					int page = cond.getPage();
					int pageCount = cond.getPageCount();
					if (page != 0) {
						if (pageCount != 0) {
							if (rowNum < ( page - 1 ) * pageCount ||
								rowNum >= page * pageCount ) {
								return (AbstractDto)dto;
							}
						}
					}
					ArrayList<String> colName = cond.getColumnDto().getColumnNameList();
					Map colNameMap = new HashMap();
					String fldName;
					for (int i = 0 ; i < colName.size() ; i++) {
						colNameMap.put(SET + StringUtils.firstUpperCase(colName.get(i)), colName.get(i));
					}
					// セットする
					for (Method setMethod : dto.getClass().getMethods() ) {
						if ( (fldName = (String)colNameMap.get(setMethod.getName())) != null) {
							Class[] paramType = setMethod.getParameterTypes() ;
							String type = paramType[0].getName();
							if (LONG.equals(type)) {
								setMethod.invoke(dto, rs.getLong(fldName));
							} else if (INT.equals(type)) {
								setMethod.invoke(dto, rs.getInt(fldName));
							} else if (STRING.equals(type)) {
								setMethod.invoke(dto, (rs.getString(fldName) == null)
										? rs.getString(fldName)
										: rs.getString(fldName).trim() );
							} else if (DATE.equals(type)) {
								setMethod.invoke(dto, rs.getDate(fldName));
							} else if (BYTES.equals(type)) {
								setMethod.invoke(dto, (Object)rs.getBytes(fldName));
							} else if (BOOLEAN.equals(type)) {
								setMethod.invoke(dto, rs.getBoolean(fldName));
							} else if (SHORT.equals(type)) {
								setMethod.invoke(dto, rs.getShort(fldName));
							}
						}
					}
				} catch (InstantiationException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				} catch (IllegalAccessException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				} catch (SecurityException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				} catch (InvocationTargetException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				}
				return (AbstractDto)dto;
			}
		};
		// Named placeholders such as ":id" produced by createWhere resolve against the key DTO's
		// bean properties.
		SqlParameterSource bindParam = new BeanPropertySqlParameterSource(cond.getKeyDto());
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		return template.query(sql, mapper, bindParam);
	}

	/**
	 * SELECT処理を実行します。(空白削除しない)
	 * @param sql 実行するSQL文
	 * @param cond 検索条件を格納したDTO
	 * @return 検索結果リスト
	 * @throws DataAccessException execute時に発生した例外をラップしてスローします
	 */
	@SuppressWarnings("unchecked")
	protected List<AbstractDto> executeReferUnTrim(String sql, final Condition cond) {
		// Identical to executeRefer(String, Condition) except that string columns are passed to
		// the setter exactly as read, padding included.
		ParameterizedRowMapper<AbstractDto> mapper = new ParameterizedRowMapper<AbstractDto>() {
			public AbstractDto mapRow(ResultSet rs, int rowNum) throws SQLException {
				Object dto = null;
				try {
					dto = cond.getColumnDto().getClass().newInstance();
					int page = cond.getPage();
					int pageCount = cond.getPageCount();
					if (page != 0) {
						if (pageCount != 0) {
							if (rowNum < ( page - 1 ) * pageCount ||
								rowNum >= page * pageCount ) {
								return (AbstractDto)dto;
							}
						}
					}
					ArrayList<String> colName = cond.getColumnDto().getColumnNameList();
					Map colNameMap = new HashMap();
					String fldName;
					for (int i = 0 ; i < colName.size() ; i++) {
						colNameMap.put(SET + StringUtils.firstUpperCase(colName.get(i)), colName.get(i));
					}
					// セットする
					for (Method setMethod : dto.getClass().getMethods() ) {
						if ( (fldName = (String)colNameMap.get(setMethod.getName())) != null) {
							Class[] paramType = setMethod.getParameterTypes() ;
							String type = paramType[0].getName();
							if (LONG.equals(type)) {
								setMethod.invoke(dto, rs.getLong(fldName));
							} else if (INT.equals(type)) {
								setMethod.invoke(dto, rs.getInt(fldName));
							} else if (STRING.equals(type)) {
								setMethod.invoke(dto, rs.getString(fldName));
							} else if (DATE.equals(type)) {
								setMethod.invoke(dto, rs.getDate(fldName));
							} else if (BYTES.equals(type)) {
								setMethod.invoke(dto, (Object)rs.getBytes(fldName));
							} else if (BOOLEAN.equals(type)) {
								setMethod.invoke(dto, rs.getBoolean(fldName));
							} else if (SHORT.equals(type)) {
								setMethod.invoke(dto, rs.getShort(fldName));
							}
						}
					}
				} catch (InstantiationException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				} catch (IllegalAccessException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				} catch (SecurityException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				} catch (InvocationTargetException e) {
					LogWriter.exception(e);
					throw new SQLException(e);
				}
				return (AbstractDto)dto;
			}
		};
		SqlParameterSource bindParam = new BeanPropertySqlParameterSource(cond.getKeyDto());
		LogWriter.debug("EXECUTING SQL: ");
		LogWriter.debug(sql);
		return template.query(sql, mapper, bindParam);
	}

	/**
	 * 各データを設定したDTOを指定し、バインドパラメータを格納した
	 * SqlParameterSourceオブジェクトを取得します。
	 * バインドパラメータはDTOのフィールド名で名前付けされます。
	 * @param bean PreparedStatementに設定する値を保持するDTO
	 * @return 生成したオブジェクト
	 */
	protected SqlParameterSource getSqlParameterSource(Object bean){
		// Binding is by bean property name, so SQL placeholders must use the DTO's property names.
		SqlParameterSource params = new BeanPropertySqlParameterSource(bean);
		return params;
	}

	/**
	 * 主キーを元に単一問い合わせを行うSQLを生成します。
	 * SQLはBeanPropertySqlParameterSourceを利用する前提で生成されます。
	 * @param dto PreparedStatementに設定する値を保持するDTO
	 * @return 生成したSQL文
	 */
	protected String createReferSQLByPk(AbstractDto dto){
		// Example: table t with primary keys [id, seq] gives "SELECT * FROM t WHERE id = :id AND
		// seq = :seq"; an empty key list gives no WHERE clause.
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT * FROM ");
		sql.append(dto.getTableName());

		ArrayList < String > pkNames = dto.getPkNameList();
		if (pkNames.size() >= 0) {
			for (int i = 0 ; i < pkNames.size() ; i++) {
				// The first key opens WHERE and each later key is joined with AND.
				if ( i==0 ) {
					sql.append(" WHERE ");
				} else {
					sql.append(" AND ");
				}
				sql.append(pkNames.get(i));
				sql.append(" = :");
				sql.append(pkNames.get(i));
			}
		}
		return sql.toString();
	}




	/**
	 * 渡されたSQL文内の対象テーブル名を局アクセス用のテーブル名に変換します。
	 * @param sql SQL文
	 * @param agentName エージェント名
	 * @return 局アクセス用のテーブルに編集したSQL文
	 */
	protected String editReplicateMasterName(String sql, String agentName) throws ServiceException {
		// baseUtils must be set; the agent number becomes the suffix on each listed table name.
		int agentNo = baseUtils.referAgentNo(agentName);
		String tableName;

		// テーブル名を抜き出す
		Pattern pattern = Pattern.compile("\\bt[a-z]_[a-z0-9]+\\b", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(sql);
		// The matcher keeps scanning the original text while sql is replaced, so each original
		// occurrence triggers a replaceAll on the current text.
		while (matcher.find()) {
			tableName = matcher.group().toLowerCase();
			// 変換対象テーブルの場合
			if (replicateMasterName.contains(tableName)) {
				// The name holds only letters, digits and underscores, so it is safe as a regex as
				// written. The trailing word boundary stops a second match of the same name from
				// touching an already suffixed one. Example: agent number 3 turns "FROM TM_JOBDEF"
				// into "FROM tm_jobdef3".
				pattern = Pattern.compile("\\b" + tableName + "\\b", Pattern.CASE_INSENSITIVE);
				sql = pattern.matcher(sql).replaceAll(tableName + agentNo);
			}
		}

		return sql;
	}

}
