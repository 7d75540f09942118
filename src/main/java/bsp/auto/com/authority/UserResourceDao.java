/*
 * Reads one user's resource permissions from two sources: rows granted directly to the user, and
 * rows granted to the resource groups the user belongs to. It merges them into one list keyed by
 * resource name. Each permission is an execMask string of flag digits, and where both sources name
 * the same resource the first six digits are ORed so the broader grant wins. Query failures are
 * logged and treated as no rows. Only the Condition-based toSQL builds SQL here.
 */
package bsp.auto.com.authority;

import bsp.auto.com.util.LogWriter;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.UserResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * ユーザリソースTabelをアクセスするのDao<br/>
 * 
 */
public class UserResourceDao extends AbstractDao {

	/** 参照用のSQL */
	private static final String SQL_REFER = "SQL_REFER";

	/** 参照用のSQL */
	private static final String SQL_GRP_REFER = "SQL_GRP_REFER";

	/**
	 * ユーザリソースTable情報の参照メソッド。<br/>
	 * 
	 * @param userIndex ユーザIndex
	 * @return ユーザリソース情報一覧
	 */
	public List<UserResourceDto> referUserResource(int userIndex) {
		UserResourceDto col = new UserResourceDto();
		UserResourceDto key = new UserResourceDto();
		key.setUserIndex(userIndex);
		Condition cond = new Condition(1,
				0, col, key);
		List<UserResourceDto> userRes = new ArrayList<UserResourceDto>();
		List<UserResourceDto> grpRes = new ArrayList<UserResourceDto>();
		// ユーザリソースの取出し
		try {
			// If the first query throws, both lists stay empty; if the second throws, the direct
			// rows are kept and returned unmerged.
			userRes = super.refer(null, SQL_REFER, cond).getPageList();
			grpRes = super.refer(null, SQL_GRP_REFER, cond).getPageList();
		} catch (Exception e) {
			LogWriter.exception(e);
		}

		// 重複の場合、execMaskのマーヂ
		return mergerExecMask(userRes, grpRes);
	}

	/**
	 * 抽象クラスのメソッドをオーバーライド。<br/>
	 */
	@Override
	protected String toSQL(String sqlId, Condition cond) {
		StringBuffer sqlBuf = new StringBuffer();
		if (SQL_REFER.equals(sqlId)) {
			sqlBuf.append("SELECT userIndex, ");
			sqlBuf.append("resourceName, ");
			sqlBuf.append("execMask ");
			sqlBuf.append("FROM td_userresource ");
			sqlBuf.append("WHERE userIndex = :userIndex");
		} else if (SQL_GRP_REFER.equals(sqlId)) {
			// The group query echoes the bound user index as userIndex, so group rows carry the
			// requesting user's index just like the direct rows.
			sqlBuf.append("SELECT :userIndex AS userIndex, ");
			sqlBuf.append("resourceName, ");
			sqlBuf.append("execMask ");
			sqlBuf.append("FROM td_resgrp ");
			sqlBuf.append("WHERE resGroupId IN ");
			sqlBuf.append("( SELECT resGroupId FROM td_userresgroup ");
			sqlBuf.append("WHERE userIndex = :userIndex )");
		}
		return sqlBuf.toString();
	}

	/**
	 * 抽象クラスのメソッドをオーバーライド。<br/>
	 */
	@Override
	protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
		return null;
	}

	/**
	 * 抽象クラスのメソッドをオーバーライド。<br/>
	 */
	@Override
	protected HashMap<String, Object> generateUpdParam(String sqlId,
			AbstractDto value, AbstractDto key) throws SQLException {
		return null;
	}

	/**
	 * 直接にユーザに付与した権限またはユーザの組み込んだグループに付与した権限、最も高い権限を適用してもらいます。<br/>
	 * ユーザに権限を付与しないがグループに付与したら、グループに付与したことが有効になります。<br/>
	 * 
	 * @param userList ユーザに直接付与された権限
	 * @param grpList ユーザがグループに適用された権限
	 * @return ユーザに適用したリソース権限
	 */
	private List<UserResourceDto> mergerExecMask(List<UserResourceDto> userList,
			List<UserResourceDto> grpList) {

		// With no group rows, the direct list is returned as is rather than copied.
		if (grpList == null || grpList.size() == 0)
			return userList;

		List<UserResourceDto> newList = new ArrayList<UserResourceDto>();

		HashMap<String, UserResourceDto> newMap = new HashMap<String, UserResourceDto>();
		// Direct rows enter the result first and are indexed by resource name for the lookups
		// below; if two direct rows share a name, both stay in the list but the map keeps the
		// later one.
		for (Iterator<UserResourceDto> iter = userList.iterator(); iter
				.hasNext();) {
			UserResourceDto resDto = iter.next();
			newMap.put(resDto.getResourceName(), resDto);
			newList.add(resDto);
		}

		String resName;
		String execMask;
		int userIndex = 0;
		int[] iOldResMask = new int[6];
		int[] iNewResMask = new int[6];
		for (int i = 0; i < grpList.size(); i++) {
			UserResourceDto grpResDto = grpList.get(i);
			userIndex = grpResDto.getUserIndex();
			// Group resource names are trimmed before the lookup and before being stored in a new
			// row.
			resName = grpResDto.getResourceName().trim();
			execMask = grpResDto.getExecMask();

			if (newMap.containsKey(resName)) {
				char[] cNewResMask = execMask.toCharArray();

				UserResourceDto resDto = newMap.get(resName);
				char[] cOldResMask = resDto.getExecMask().toCharArray();
				StringBuffer sbExecMask = new StringBuffer();
				// 各桁の権限フラグを論理和でマージ
				for (int k = 0; k < 6; k++) {
					iOldResMask[k] = cOldResMask[k] - '0';
					iNewResMask[k] = cNewResMask[k] - '0';
					iNewResMask[k] |= iOldResMask[k];
					sbExecMask.append(iNewResMask[k]);
				}
				execMask = sbExecMask.toString();

				// The merged mask is written into the direct row's own Dto, which is already in
				// newList, so no new entry is added.
				resDto.setExecMask(execMask);
			} else {
				// A resource granted only through a group becomes a new row and is also put in the
				// map, so a later group row with the same name is ORed into it.
				UserResourceDto resDto = new UserResourceDto();
				resDto.setUserIndex(userIndex);
				resDto.setResourceName(resName);
				resDto.setExecMask(execMask);
				newMap.put(resName, resDto);
				newList.add(resDto);
			}
		}
		return newList;
	}

}
