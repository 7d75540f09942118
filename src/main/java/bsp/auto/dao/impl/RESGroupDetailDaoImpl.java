/*
 * Stores and reads resource-group definitions and the resource entries of each group through the
 * shared data-access base class, using a handful of SQL IDs. Each public method first hands the
 * user info to the base class, then calls its delete, regist, refer or update routine with one of
 * those IDs. The base class calls back into the toSQL overrides and generateUpdParam to turn the
 * ID and the DTOs into SQL text and parameters. Inserting a definition numbers the new group from
 * the current maximum in tm_resgroup. Several lookups rewrite the caller's column list, chosen by
 * table name, before querying. Any SQLException reaches the caller wrapped in a ServiceException.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.RESGroupDetailDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * The toSQL overrides recognise only the SQL IDs declared below. Any other ID produces an empty
 * SQL string, and generateUpdParam produces null.
 */
public class RESGroupDetailDaoImpl extends AbstractDao implements RESGroupDetailDao {

    // SQLID定義
    private static final String SQL_REFER = "SQL_REFER";

    /**
     * Both delete methods share this ID. toSQL builds the DELETE from the DTO passed as value, so
     * that DTO decides the target table and row.
     */
    private static final String SQL_DELETE = "SQL_DELETE";

    /**
     * This is the only ID that generateUpdParam turns into a parameter map. Both update methods
     * use it.
     */
    private static final String SQL_UPDATE = "SQL_UPDATE";

    /**
     * Both insert methods share this ID. The statement comes from createRegistSQL, driven by the
     * column list set on the DTO just before the call.
     */
    private static final String SQL_INSERT = "SQL_INSERT";

    /**
     * toSQL maps this ID to a fixed MAX query and ignores the condition it is given.
     */
    private static final String SQL_MAX_GROUP_ID = "SQL_MAX_GROUP_ID";

    /*
     * (非 Javadoc)
     *
     * @see bsp.auto.dao.RESGroupDetailDao#deleteResourceGroupDefine(bsp.auto.com
     * .authority.UserInfo, bsp.auto.dto.RESGRPDetailDto)
     */
    @Override
    public int deleteResourceGroupDefine(UserInfo userInfo,
            RESGRPDetailDto resGRPDetailDto) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // The int returned is whatever the base delete returns for the statement built from
            // resGRPDetailDto.
            return super.delete(SQL_DELETE, resGRPDetailDto);
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see bsp.auto.dao.RESGroupDetailDao#deleteResGrp(bsp.auto.com.authority
     * .UserInfo, bsp.auto.dto.RESGRPDto)
     */
    @Override
    public int deleteResGrp(UserInfo userInfo, RESGRPDto resGrpDto)
            throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // This uses the same ID and builder as the definition delete. Only the DTO passed in
            // differs.
            return super.delete(SQL_DELETE, resGrpDto);
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see bsp.auto.dao.base.AbstractDao#generateUpdParam(java.lang.String,
     * bsp.auto.dto.base.AbstractDto, bsp.auto.dto.base.AbstractDto)
     */
    @Override
    protected HashMap<String, Object> generateUpdParam(String sqlid,
            AbstractDto value, AbstractDto key) throws SQLException {
        HashMap<String, Object> out = null;
        // generateUpdParam returns null for any ID other than SQL_UPDATE.
        if (SQL_UPDATE.equals(sqlid)) {
            out = super.createUpdParam(value, key);
        }
        return out;
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * bsp.auto.dao.RESGroupDetailDao#insertResourceGroupDefine(bsp.auto.com
     * .authority.UserInfo, bsp.auto.dto.RESGRPDetailDto)
     */
    @Override
    public RESGRPDetailDto insertResourceGroupDefine(UserInfo userInfo,
            RESGRPDetailDto resGRPDetailDto) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // insert対象のカラム名リストを作成
            resGRPDetailDto.getColumnNameList().clear();
            // The list lives on the caller's DTO, so the caller sees these four columns after the
            // call. Any columns it set earlier are gone.
            resGRPDetailDto.getColumnNameList().add("dispName");
            resGRPDetailDto.getColumnNameList().add("lastUpdDate");
            resGRPDetailDto.getColumnNameList().add("lastUpdTime");
            resGRPDetailDto.getColumnNameList().add("resgroupId");
            // 最大IDに1を加えて新しいIDを採番します
            resGRPDetailDto.setResgroupId(getMaxGrpID() + 1);
            // Date and time are formatted from one captured Date, so the two values always
            // describe the same instant. yyyyMMdd gives eight digits and HHmmss gives six, e.g.
            // 143005 for 14:30:05.
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            cal.setTime(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
            resGRPDetailDto.setLastUpdDate(dateFormat.format(date));
            resGRPDetailDto.setLastUpdTime(timeFormat.format(date));
            // resgroupId was set just above to the tm_resgroup maximum plus one, so a maximum of 7
            // gives 8. The returned object is cast to the detail DTO type.
            RESGRPDetailDto out = (RESGRPDetailDto) super.regist(SQL_INSERT,
                    resGRPDetailDto);
            return out;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * bsp.auto.dao.RESGroupDetailDao#insertResGrp(bsp.auto.com.authority.UserInfo
     * , bsp.auto.dto.RESGRPDto)
     */
    @Override
    public RESGRPDto insertResGrp(UserInfo userInfo, RESGRPDto resGrpDto)
            throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // insert対象のカラム名リストを作成
            resGrpDto.getColumnNameList().clear();
            // Unlike the definition insert, resGroupId is not numbered here; whatever value the
            // caller placed on the DTO is written.
            resGrpDto.getColumnNameList().add("resGroupId");
            resGrpDto.getColumnNameList().add("resourceName");
            resGrpDto.getColumnNameList().add("execMask");
            RESGRPDto out = (RESGRPDto) super.regist(SQL_INSERT, resGrpDto);
            return out;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * bsp.auto.dao.RESGroupDetailDao#referResGroupDefine(bsp.auto.com.authority
     * .UserInfo, bsp.auto.dto.search.Condition)
     */
    @Override
    public SearchResult referResGroupDefine(UserInfo userInfo, Condition condition)
            throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // The condition goes through unchanged, so the caller's own column list and keys
            // decide what is selected. The whole SearchResult is returned, not just one row.
            SearchResult result = super.refer(null, SQL_REFER, condition);
            return result;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * bsp.auto.dao.RESGroupDetailDao#referResGroupID(bsp.auto.com.authority
     * .UserInfo, bsp.auto.dto.search.Condition)
     */
    @Override
    public RESGRPDetailDto referResGroupID(UserInfo userInfo, Condition condition)
            throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // td_resgrp以外のテーブルを参照する場合
            if (!condition.getColumnDto().getTableName()
                    .equals("td_resgrp")) {
                // When the table is not td_resgrp, the caller's column list is replaced by these
                // four columns. The condition object is changed in place.
                condition.getColumnDto().getColumnNameList().clear();
                condition.getColumnDto().getColumnNameList().add("dispName");
                condition.getColumnDto().getColumnNameList().add("lastUpdDate");
                condition.getColumnDto().getColumnNameList().add("lastUpdTime");
                condition.getColumnDto().getColumnNameList().add("resgroupId");
            }
            // td_resgrpを参照する場合
            else {
                // For td_resgrp, only the group ID is selected.
                condition.getColumnDto().getColumnNameList().clear();
                condition.getColumnDto().getColumnNameList().add("resgroupId");
            }
            SearchResult result = super.refer(null, SQL_REFER, condition);
            RESGRPDetailDto detailDto = null;
            // Only the first row of the page list is returned. A null or empty list yields null,
            // so callers must handle a null result.
            if (result.getPageList() != null && result.getPageList().size() > 0) {
                detailDto = (RESGRPDetailDto) result.getPageList().get(0);
            }
            return detailDto;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * bsp.auto.dao.RESGroupDetailDao#referResGroupID1(bsp.auto.com.authority
     * .UserInfo, bsp.auto.dto.search.Condition)
     */
    @Override
    public RESGRPDetailDto referResGroupID1(UserInfo userInfo,
            Condition condition) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // Unlike referResGroupID, the caller's column list is used as given.
            SearchResult result = super.refer(null, SQL_REFER, condition);
            RESGRPDetailDto detailDto = null;
            if (result.getPageList() != null && result.getPageList().size() > 0) {
                detailDto = (RESGRPDetailDto) result.getPageList().get(0);
            }
            return detailDto;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * 指定済みのカラム名リストに更新日時とIDを追加して参照する
     */
    @Override
    public RESGRPDetailDto referResGroupID2(UserInfo userInfo,
            Condition condition) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // td_resgrp以外のテーブルを参照する場合
            if (!condition.getColumnDto().getTableName()
                    .equals("td_resgrp")) {
                // These columns are appended to the caller's list, not swapped in. Calling this
                // again with the same condition adds them a second time.
                condition.getColumnDto().getColumnNameList().add("lastUpdDate");
                condition.getColumnDto().getColumnNameList().add("lastUpdTime");
                condition.getColumnDto().getColumnNameList().add("resgroupId");
            }
            // td_resgrpを参照する場合
            else {
                // The td_resgrp branch behaves as in referResGroupID: the list is reduced to the
                // ID alone.
                condition.getColumnDto().getColumnNameList().clear();
                condition.getColumnDto().getColumnNameList().add("resgroupId");
            }
            SearchResult result = super.refer(null, SQL_REFER, condition);
            RESGRPDetailDto detailDto = null;
            if (result.getPageList() != null && result.getPageList().size() > 0) {
                detailDto = (RESGRPDetailDto) result.getPageList().get(0);
            }
            return detailDto;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * bsp.auto.dao.RESGroupDetailDao#referResGrpID(bsp.auto.com.authority.
     * UserInfo, bsp.auto.dto.search.Condition)
     */
    @Override
    public RESGRPDto referResGrpID(UserInfo userInfo, Condition condition)
            throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // Same first-row-or-null rule as the other lookups, but the row is cast to the
            // group-entry DTO.
            SearchResult result = super.refer(null, SQL_REFER, condition);
            RESGRPDto grpDto = null;
            if (result.getPageList() != null && result.getPageList().size() > 0) {
                grpDto = (RESGRPDto) result.getPageList().get(0);
            }
            return grpDto;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * resourceGroupから最大のgroupIDを取得する
     */
    private int getMaxGrpID() throws ServiceException {
        try {
            RESGRPDto deDto = new RESGRPDto();
            // The table and column set here must agree with the alias in the fixed MAX query that
            // toSQL returns for this ID.
            deDto.setTableName("tm_resgroup");
            deDto.getColumnNameList().clear();
            deDto.getColumnNameList().add("resGroupId");
            Condition cond = new Condition(1, 0, deDto, deDto);
            // No user info is set here. This method relies on the insert that calls it having
            // already called setUserInfo.
            SearchResult result = super.refer(null, SQL_MAX_GROUP_ID, cond);
            RESGRPDto grpDto = null;
            if (result.getPageList() != null && result.getPageList().size() > 0) {
                grpDto = (RESGRPDto) result.getPageList().get(0);
            }
            return grpDto.getResGroupId();
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * bsp.auto.dao.RESGroupDetailDao#updateResGroupDefine(bsp.auto.com.authority
     * .UserInfo, bsp.auto.dto.RESGRPDetailDto, bsp.auto.dto.RESGRPDetailDto)
     */
    @Override
    public RESGRPDetailDto updateResGroupDefine(UserInfo userInfo,
            RESGRPDetailDto key, RESGRPDetailDto value) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // The base update takes value before key, the reverse of this method's parameter
            // order. SQL_UPDATE also makes generateUpdParam build the parameter map.
            RESGRPDetailDto out = (RESGRPDetailDto) super.update(SQL_UPDATE, value, key);
            return out;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * bsp.auto.dao.RESGroupDetailDao#updateResGrp(bsp.auto.com.authority
     * .UserInfo, bsp.auto.dto.RESGRPDto, bsp.auto.dto.RESGRPDto)
     */
    @Override
    public RESGRPDto updateResGrp(UserInfo userInfo, RESGRPDto key,
            RESGRPDto value) throws ServiceException {
        try {
            super.setUserInfo(userInfo);
            // Same call order as updateResGroupDefine: value first, then key.
            RESGRPDto out = (RESGRPDto) super.update(SQL_UPDATE, value, key);
            return out;
        } catch (SQLException e) {
            throw new ServiceException(e);
        }
    }

    @Override
    protected String toSQL(String sqlId, Condition cond) {
        // Starting from an empty string means an unrecognised ID yields "" rather than null.
        String out = "";
        if (SQL_REFER.equals(sqlId)) {
            out = super.createReferSQL(null, cond);
        }
        if (SQL_MAX_GROUP_ID.equals(sqlId)) {
            // The alias resGroupId matches the column listed in getMaxGrpID, which lets the
            // maximum come back as that DTO field.
            out = "SELECT MAX(resgroupid) as resGroupId FROM tm_resgroup";
        }
        return out;
    }

    @Override
    protected String toSQL(String sqlId, AbstractDto value, AbstractDto key) {
        // Insert and delete build their SQL from value alone; update also needs key to form its
        // condition.
        String out = "";
        if (SQL_INSERT.equals(sqlId)) {
            out = super.createRegistSQL(value);
        }
        if (SQL_UPDATE.equals(sqlId)) {
            out = super.createUpdateSQL(value, key);
        }
        if (SQL_DELETE.equals(sqlId)) {
            out = super.createDeleteSQL(value);
        }
        return out;
    }
}
