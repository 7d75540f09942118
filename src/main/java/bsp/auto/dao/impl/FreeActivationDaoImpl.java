/*
 * Reads the free activation record from tc_freeactivation into a FreeActivationDto and stamps its
 * last send date with the database's current date. refer builds its SELECT with the two-argument
 * toSQL and maps the single row by hand. updateLastsenddate builds its UPDATE with the
 * three-argument toSQL and runs it with no bind values.
 */
package bsp.auto.dao.impl;

import bsp.auto.dao.FreeActivationDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.FreeActivationDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

public class FreeActivationDaoImpl extends AbstractDao implements
		FreeActivationDao {
	
	private String SQL_REFER = "SQL_REFER";
	
	private String SQL_UPDATE_LASTSENDDATE = "SQL_UPDATE_LASTSENDDATE";

	/**
	 *　ＤＢからフリーアクティベーション情報を取得します。
	 * @return FreeActivationDto
	 */
	public FreeActivationDto refer(){
		
		// Maps only the keystring, installdate and lastsenddate columns that the SQL_REFER query
		// selects.
		ParameterizedRowMapper<AbstractDto> mapper = new ParameterizedRowMapper<AbstractDto>(){
			public FreeActivationDto mapRow(ResultSet rs, int rowNum) throws SQLException{
				FreeActivationDto dto = new FreeActivationDto();
				dto.setKeystring(rs.getString("keystring"));
				dto.setInstalldate(rs.getDate("installdate"));
				dto.setLastsenddate(rs.getDate("lastsenddate"));

				return dto;
			}
		};
		
		// Spring's queryForObject expects exactly one row and throws when the table holds none or
		// several.
		return (FreeActivationDto)
			template.queryForObject(toSQL(SQL_REFER, null),
					 mapper, new Object[0]);
	}
	
	/**
	 *　最終送信日を現在日付に更新します。
	 */
	public void updateLastsenddate() throws ServiceException{
		
		String sql = toSQL(SQL_UPDATE_LASTSENDDATE,null,null);
		// The map stays empty because the UPDATE uses no bind variables.
		Map<String, Object> param = new HashMap<String, Object>();

		// The UPDATE has no WHERE clause, so every row of tc_freeactivation gets the current date.
		template.update(sql, param);
	}

	@Override
	protected String toSQL(String sqlId, Condition cond) {
		if(SQL_REFER.equals(sqlId)){
			StringBuilder builder = new StringBuilder();
			builder.append("SELECT ");
			builder.append("  keystring, ");
			builder.append("  installdate, ");
			builder.append("  lastsenddate ");
			builder.append("FROM ");
			builder.append("  tc_freeactivation ");

			return builder.toString();
		}else{
			// Any id other than SQL_REFER yields null.
			return null;
		}
	}

	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		if(SQL_UPDATE_LASTSENDDATE.equals(sqlId)){
			StringBuilder builder = new StringBuilder();
			builder.append("UPDATE ");
			builder.append("  tc_freeactivation ");
			builder.append("SET ");
			// The date comes from the database through SELECT CURRENT_DATE, not from the
			// application clock.
			builder.append("  lastsenddate = (SELECT CURRENT_DATE) ");

			return builder.toString();
		}else{
			return null;
		}
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId,
			AbstractDto value, AbstractDto key) throws SQLException {
		
		// Parameter building is left to the base class's createUpdParam.
		return super.createUpdParam(value, key);
	}

}
