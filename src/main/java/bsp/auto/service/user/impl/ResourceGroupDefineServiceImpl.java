/*
 * Maintains resource groups: a group definition (RESGRPDetailDto) and the resource rows in
 * td_resgrp that belong to it (RESGRPDto). Each public operation stores the caller's UserInfo,
 * sets the DTO's primary-key list, column list and process mode flag, and usually appends one
 * SecurityLogInfo entry to the inherited logInfoList. It then hands the DTO to the inherited
 * regist, update or delete, passing one of the permission arrays or null. The overridden
 * executeRegist, executeUpdate and executeDelete steps choose the RESGroupDetailDao call by the
 * DTO's runtime type. checkExist reads the row again and decides between duplicate, missing and
 * already-overwritten errors.
 */
package bsp.auto.service.user.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.authority.UserResourceDao;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.RESGroupDetailDao;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.ResourceGroupDefineService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * リソースグループ定義画面の業務処理クラスです。
 *
 */
public class ResourceGroupDefineServiceImpl extends AbstractService implements
		ResourceGroupDefineService {
	/** 権限管理(SELECT) */
	private static final String[] accResGrpSelect = { "auto.user.user,SELECT" };

	/** 権限管理(INSERT) */
	private static final String[] accResGrpInsert = { "auto.user.user,INSERT" };

	/** 権限管理(update) */
	private static final String[] accResGrpUpdate = { "auto.user.user,UPDATE" };

	/** 権限管理(delete) */
	private static final String[] accResGrpDelete = { "auto.user.user,DELETE" };

	/**
	 * Shared by every execute override, checkExist and the lookup methods, so it must be set
	 * before any of them runs or a NullPointerException follows.
	 */
	private RESGroupDetailDao resGroupDetailDao;
	/**
	 * Read only by resetUserResource, to reload the user's resource set.
	 */
	private UserResourceDao   userResourceDao;





	/**
	 * @return the userResourceDao
	 */
	public UserResourceDao getUserResourceDao()
	{
		return userResourceDao;
	}

	/**
	 * @param userResourceDao the userResourceDao to set
	 */
	public void setUserResourceDao(UserResourceDao userResourceDao)
	{
		this.userResourceDao = userResourceDao;
	}

	/**
	 * 該当のリソースグループ定義情報を削除します。
	 *
	 * @param userInfo
	 *            ユーザー情報
	 * @param resourceGroupDefine
	 *            リソースグループ定義
	 * @return 削除件数
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public int deleteResourceGroupDefine(UserInfo userInfo,
			RESGRPDetailDto resourceGroupDefine) throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// The key is narrowed to resgroupId alone, whatever the caller had listed, so the delete
		// is identified by group id only.
		resourceGroupDefine.getPkNameList().clear();
		resourceGroupDefine.getPkNameList().add("resgroupId");
		// Mode 2 is the value each delete path in this class sets; the insert path sets 0 and the
		// update paths set 1.
		resourceGroupDefine.setProcessModeFlag(2);

		// ログ情報作成
		logInfo = dtoUtils.generateLogInfo(resourceGroupDefine);
		logInfo.setDetail(FacesUtils.getMessageResource("delete"));

		// updateResGrp builds its bulk-delete key with table name td_resgrp, so that path is
		// logged under the resourceGroupDetail label, while a plain definition delete is logged as
		// tmResGroup.
		if ("td_resgrp".equals(resourceGroupDefine.getTableName())) {
			logInfo.setMasterName(FacesUtils
					.getMessageResource("resourceGroupDetail"));
		} else {
			logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));
		}
		// ログ情報内容設定
		logInfoList.add(logInfo);
		// Passes the DELETE permission; of executeDelete's two branches, the RESGRPDetailDto one
		// matches this DTO.
		return this.delete(accResGrpDelete, null, resourceGroupDefine);
	}

	/**
	 * リソースグループ定義のリソースを削除します。
	 *
	 * @param userInfo
	 *            ユーザー情報
	 * @param resGrpDto
	 *            削除対象のリソース
	 * @return 削除件数
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public int deleteSecondResGrp(UserInfo userInfo, RESGRPDto resGrpDto)
			throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		resGrpDto.getPkNameList().clear();
		// Resource rows are keyed by group and resource name together. RESGRPDto spells the group
		// id resGroupId, while RESGRPDetailDto uses resgroupId, and each key list follows its own
		// DTO's spelling.
		resGrpDto.getPkNameList().add("resGroupId");
		resGrpDto.getPkNameList().add("resourceName");
		resGrpDto.setProcessModeFlag(2);

		// ログ情報作成
		logInfo = dtoUtils.generateLogInfo(resGrpDto);
		logInfo.setDetail(FacesUtils.getMessageResource("delete"));
		logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));
		logInfoList.add(logInfo);
		return delete(accResGrpDelete, null, resGrpDto);
	}

	/**
	 * 実際に削除を行う操作です。<br>
	 * リソース追加とリソースグループ一覧の削除をします。
	 *
	 * @param detailDto
	 *            削除対象のDTO（検索条件用）
	 * @return 削除件数
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	protected int executeDelete(AbstractDto detailDto) throws ServiceException {
		// 準備
		int delCnt = 0;
		// Dispatches on the runtime type; a DTO of neither type deletes nothing and 0 is returned.
		if (detailDto instanceof RESGRPDetailDto) {
			delCnt = resGroupDetailDao.deleteResourceGroupDefine(userInfo,
					(RESGRPDetailDto) detailDto);
		}
		if (detailDto instanceof RESGRPDto) {
			delCnt = resGroupDetailDao.deleteResGrp(userInfo, (RESGRPDto) detailDto);
		}

		return delCnt;
	}

	/**
	 * リソースグループを登録します。 <br>
	 * リソースグループを登録します。
	 *
	 * @param detailDto
	 *            登録対象のDTO
	 * @return 登録実行結果のDTO
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto detailDto)
			throws ServiceException {
		// 準備
		AbstractDto abDto = null;
		// As in executeDelete, a DTO of neither type falls through and null is returned.
		if (detailDto instanceof RESGRPDetailDto) {
			// 画面上、選択された情報を新規登録を行います。
			abDto = resGroupDetailDao.insertResourceGroupDefine(userInfo,
					(RESGRPDetailDto) detailDto);
		}
		if (detailDto instanceof RESGRPDto) {
			abDto = resGroupDetailDao.insertResGrp(userInfo,
					(RESGRPDto) detailDto);
		}
		return abDto;
	}

	/**
	 * リソースグループを変更をします。<br>
	 * リソースグループの変更をします。
	 *
	 * @param key
	 *           キーとなる変更後DTO
	 * @param value
	 *           変更内容のDTO
	 * @return 更新実行結果のDTO
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value)
			throws ServiceException {
		AbstractDto abDto = null;
		// The branch is picked by the key's type, and value is cast to that same type, so key and
		// value must be the same DTO class or a ClassCastException is thrown. Note that the DAO
		// takes value before key.
		if (key instanceof RESGRPDetailDto) {
			abDto = resGroupDetailDao.updateResGroupDefine(userInfo,
					(RESGRPDetailDto) value, (RESGRPDetailDto) key);
		}
		if (key instanceof RESGRPDto) {
			abDto = resGroupDetailDao.updateResGrp(userInfo,
					(RESGRPDto) value, (RESGRPDto) key);
		}
		return abDto;

	}

	/**
	 * リソースグループ定義を画面上より、登録します。
	 *
	 * @param userInfo
	 *            ユーザーキー情報
	 * @param resourceGroupDefine
	 *            リソースグループ定義
	 * @return リソースグループ定義
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public RESGRPDetailDto insertResourceGroupDefine(UserInfo userInfo,
			RESGRPDetailDto resourceGroupDefine) throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// Only resgroupId identifies the new definition. The two audit columns are appended to
		// whatever columns the caller already listed rather than replacing them.
		resourceGroupDefine.getPkNameList().clear();
		resourceGroupDefine.getPkNameList().add("resgroupId");

		// 最終更新系の監査項目を追加
		resourceGroupDefine.getColumnNameList().add("lastUpdDate");
		resourceGroupDefine.getColumnNameList().add("lastUpdTime");

		resourceGroupDefine.setProcessModeFlag(0);

		// ログ情報作成
		logInfo = dtoUtils.generateLogInfo(resourceGroupDefine);
		logInfo.setDetail(FacesUtils.getMessageResource("newCreate"));
		logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));
		logInfoList.add(logInfo);

		// 登録
		return (RESGRPDetailDto) regist(accResGrpInsert, null,
				resourceGroupDefine);
	}

	/**
	 * リソースグループ定義検索処理<br>
	 * リソースグループ検索結果画面から、該当のリソースグループ情報を取得します。
	 *
	 * @param userInfo
	 *            ユーザー基本情報
	 * @param condition
	 *            検索条件
	 * @return 該当リソースグループ情報
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public SearchResult referResGroupDefine(UserInfo userInfo,
			Condition condition) throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		// Checks the SELECT permission before the query runs.
		checkMethodAuthority(accResGrpSelect);
		return resGroupDetailDao.referResGroupDefine(userInfo, condition);
	}

	/**
	 * リソース追加とリソースグループ一覧の追加をします。<br>
	 * リソースの検索結果を返します。権限チェックは行いません。
	 *
	 * @param userInfo ユーザー基本情報
	 * @param condition 検索条件
	 * @return 該当リソースグループ情報
	 * @throws ServiceException 業務処理で例外が発生した場合
	 */
	@Override
	public SearchResult referResGroupDefineInsert(UserInfo userInfo,
			Condition condition) throws ServiceException {
		// Runs the same DAO query as referResGroupDefine but neither stores the user info nor
		// checks any permission.
		return resGroupDetailDao.referResGroupDefine(userInfo, condition);
	}

	/**
	 * リソースグループ定義情報を検索します。<br>
	 * 該当リソースグループ定義情報を取得します。
	 *
	 * @param userInfo
	 *            ユーザー基本情報
	 * @param resgroupDefine
	 *            リソースグループ情報
	 * @param condition
	 *            検索条件
	 * @return 該当リソースグループ定義情報
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public RESGRPDetailDto referResGroupID(UserInfo userInfo,
			RESGRPDetailDto resgroupDefine,Condition condition) throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		checkMethodAuthority(accResGrpSelect);
		return resGroupDetailDao.referResGroupID(userInfo, condition);
	}

	/**
	 * リソースグループ定義情報を検索します。<br>
	 * 該当リソースグループ定義情報を取得します。
	 *
	 * @param userInfo
	 *            ユーザー基本情報
	 * @param resgroupDefine
	 *            リソースグループ情報
	 * @param condition
	 *            検索条件
	 * @return 該当リソースグループ定義情報
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	public RESGRPDetailDto referResGroupID1(UserInfo userInfo,
			RESGRPDetailDto resgroupDefine,Condition condition) throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		checkMethodAuthority(accResGrpSelect);
		// Same as referResGroupID except that it calls referResGroupID1, the lookup checkExist
		// also uses for definition keys.
		return resGroupDetailDao.referResGroupID1(userInfo, condition);
	}

	/**
	 * リソースグループを変更します。<br>
	 * リソースグループ定義の変更をします。
	 *
	 * @param userInfo
	 *            ユーザー基本情報
	 * @param resGRPDetailDto
	 *            更新対象のDTO
	 * @return リソースグループ定義
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public RESGRPDetailDto updateResGroupDefine(UserInfo userInfo,
			RESGRPDetailDto resGRPDetailDto) throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// Mode 1 with a resgroupId-only key makes this an update of a single definition.
		resGRPDetailDto.setProcessModeFlag(1);
		resGRPDetailDto.getPkNameList().clear();
		resGRPDetailDto.getPkNameList().add("resgroupId");

		// ログ情報作成
		logInfo = dtoUtils.generateLogInfo(resGRPDetailDto);
		logInfo.setDetail(FacesUtils.getMessageResource("edit"));
		logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));
		logInfoList.add(logInfo);

		// 値を準備
		resGRPDetailDto.getColumnNameList().clear();
		// The key's column list is reset only after generateLogInfo has run, so the log entry is
		// built while the DTO still carries the caller's columns. After the reset, resgroupId is
		// the only key column.
		resGRPDetailDto.getColumnNameList().add("resgroupId");
		// The value is a fresh DTO that lists only dispName and the two audit columns, copying
		// just the display name from the screen DTO.
		RESGRPDetailDto value = new RESGRPDetailDto();
		value.getColumnNameList().clear();
		value.getColumnNameList().add("dispName");
		value.getColumnNameList().add("lastUpdDate");
		value.getColumnNameList().add("lastUpdTime");
		value.setDispName(resGRPDetailDto.getDispName());
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		cal.setTime(date);
		// Both stamps come from the same Date, so they agree: an eight-digit yyyyMMdd date and a
		// six-digit 24-hour HHmmss time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");

		value.setLastUpdDate(dateFormat.format(date));
		value.setLastUpdTime(timeFormat.format(date));

		// The key keeps the lastUpdDate the caller loaded; checkExist branches on that field of
		// its key.
		return (RESGRPDetailDto) update(accResGrpUpdate, null, value,
				resGRPDetailDto);
	}

	/**
	 * リソースグループを変更します。<br>
	 * リソースグループ定義の変更をします。
	 *
	 * @param userInfo
	 *            ユーザー基本情報
	 * @param resGRPDetailDto
	 *            更新対象のDTO
	 * @return リソースグループ定義
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public RESGRPDetailDto updateResGroupDefineInsert(UserInfo userInfo,
			RESGRPDetailDto resGRPDetailDto) throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// Same steps as updateResGroupDefine, except that the update at the end passes null
		// instead of the UPDATE permission array.
		resGRPDetailDto.setProcessModeFlag(1);
		resGRPDetailDto.getPkNameList().clear();
		resGRPDetailDto.getPkNameList().add("resgroupId");

		// ログ情報作成
		logInfo = dtoUtils.generateLogInfo(resGRPDetailDto);
		logInfo.setDetail(FacesUtils.getMessageResource("edit"));
		logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));
		logInfoList.add(logInfo);

		// 値を準備
		resGRPDetailDto.getColumnNameList().clear();
		resGRPDetailDto.getColumnNameList().add("resgroupId");
		RESGRPDetailDto value = new RESGRPDetailDto();
		value.getColumnNameList().clear();
		value.getColumnNameList().add("dispName");
		value.getColumnNameList().add("lastUpdDate");
		value.getColumnNameList().add("lastUpdTime");
		value.setDispName(resGRPDetailDto.getDispName());
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		cal.setTime(date);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");

		value.setLastUpdDate(dateFormat.format(date));
		value.setLastUpdTime(timeFormat.format(date));

		return (RESGRPDetailDto) update(null, null, value,
				resGRPDetailDto);
	}

	/**
	 * リソースグループを変更をします。<br>
	 * リソースグループのリソース追加の変更をします。
	 *
	 * @param userInfo
	 *            ユーザー基本情報
	 * @param lstResInGrp1
	 *            更新対象のリソース一覧
	 * @return リソースグループ定義のリソース一覧
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public RESGRPDto updateResGrp(UserInfo userInfo,
			ArrayList<RESGRPDto> lstResInGrp1) throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		// Replaces one group's resource list, using the group id of the first element. An empty
		// list throws IndexOutOfBoundsException here, before anything is deleted.
		RESGRPDetailDto resGrpDto = new RESGRPDetailDto();
		resGrpDto.setResgroupId(lstResInGrp1.get(0).getResGroupId());
		resGrpDto.getPkNameList().clear();
		resGrpDto.getColumnNameList().clear();
		resGrpDto.getColumnNameList().add("resgroupId");
		// A RESGRPDetailDto pointed at td_resgrp and keyed only on resgroupId, rather than on
		// group plus resource name. executeDelete sends it to deleteResourceGroupDefine.
		resGrpDto.setTableName("td_resgrp");
		resGrpDto.getPkNameList().add("resgroupId");
		resGrpDto.setResourceName(null);
		resGrpDto.setProcessModeFlag(2);

		// The old rows are removed before the loop so that the list registered below becomes the
		// group's content. Both steps pass null permissions and add no log entry.
		delete(null, null, resGrpDto);
		RESGRPDto resGrpDto1 = new RESGRPDto();
		for (int i = 0; i < lstResInGrp1.size(); i++) {
			resGrpDto1 = lstResInGrp1.get(i);
			// Each element is pointed at td_resgrp, and group, resource name and execMask are
			// appended to its existing column list before it is registered.
			resGrpDto1.setTableName("td_resgrp");
			resGrpDto1.getColumnNameList().add(("resGroupId"));
			resGrpDto1.getColumnNameList().add(("resourceName"));
			resGrpDto1.getColumnNameList().add(("execMask"));
			regist(null, null, resGrpDto1);
		}
		// Returns the last element registered; for a one-element list, that is the element passed
		// in.
		return resGrpDto1;

	}

	/**
	 * リソースグループ定義を変更します。<br>
	 * リソース追加の変更をします。
	 *
	 * @param userInfo
	 *            ユーザー基本情報
	 * @param resGrpDto
	 *            更新対象のDTO
	 * @return リソースグループ定義
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public RESGRPDto updateResGrpInsert(UserInfo userInfo, RESGRPDto resGrpDto)
			throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		resGrpDto.setTableName("td_resgrp");
		resGrpDto.getColumnNameList().clear();
		// The key is group id plus resource name, and the value carries only execMask copied from
		// the same DTO, so this changes one resource's mask.
		resGrpDto.getColumnNameList().add(("resGroupId"));
		resGrpDto.getColumnNameList().add(("resourceName"));
		RESGRPDto value = new RESGRPDto();
		value.getColumnNameList().clear();
		value.getColumnNameList().add(("execMask"));
		value.setExecMask(resGrpDto.getExecMask());
		value.setTableName("td_resgrp");
		// Passes the INSERT permission array to update, and no log entry is added.
		return (RESGRPDto) update(accResGrpInsert, null, value, resGrpDto);
	}

	/**
	 * リソースグループ定義を変更します。<br>
	 * リソース追加の変更をします。
	 *
	 * @param userInfo
	 *            ユーザー基本情報
	 * @param valueDto
	 *            変更内容のDTO
	 * @param keyDto
	 *            更新対象のキーDTO
	 * @return リソースグループ定義
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public RESGRPDto updateSecondResGrp(UserInfo userInfo, RESGRPDto valueDto,RESGRPDto keyDto)
			throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);
		SecurityLogInfo logInfo = new SecurityLogInfo();
		DtoUtils dtoUtils = new DtoUtils(userInfo);
		// Keyed on group id plus resource name with mode 1. Unlike updateResGrpInsert, the caller
		// supplies the value DTO as it is.
		keyDto.getPkNameList().clear();
		keyDto.getPkNameList().add("resGroupId");
		keyDto.getPkNameList().add("resourceName");
		keyDto.setProcessModeFlag(1);
		// ログ情報作成
		logInfo = dtoUtils.generateLogInfo(keyDto);
		logInfo.setDetail(FacesUtils.getMessageResource("edit"));
		logInfo.setMasterName(FacesUtils.getMessageResource("tmResGroup"));
		logInfoList.add(logInfo);

		return (RESGRPDto) update(accResGrpUpdate, null,valueDto,keyDto);
	}

	/**
	 * 新しいリソースグループ定義リソースを登録します。<br>
	 * リソース追加を登録します。
	 *
	 * @param userInfo
	 *            ユーザー基本情報
	 * @param resGrpDto
	 *            追加対象のDTO
	 * @return リソースグループ定義リソース
	 * @throws ServiceException
	 *             業務処理で例外が発生した場合
	 */
	@Override
	public RESGRPDto insertSecondResGrp(UserInfo userInfo,
			RESGRPDto resGrpDto) throws ServiceException {
		// 準備
		super.setUserInfo(userInfo);

		// Registers the DTO as given: no key list, mode or log entry is set here.
		return (RESGRPDto) regist(accResGrpInsert, null, resGrpDto);
	}


	/**
	 * Reads the row a DTO refers to and applies existence rules. With hasRegisted true, a found
	 * row is a duplicate error; with it false, a missing row is an error. For a definition key
	 * carrying lastUpdDate, two lookups run and the referResGroupID2 result is preferred when both
	 * find a row. If only referResGroupID1 finds one while hasRegisted is false, the overwrite
	 * error is thrown. Returns the row found, or null when hasRegisted is true and nothing exists.
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean hasRegisted)
		throws ServiceException
	{
		AbstractDto existing = null;
		AbstractDto existing1 = null;
		if (key instanceof RESGRPDetailDto)
		{
			RESGRPDetailDto detailDto = (RESGRPDetailDto) key;
			// Resets the caller's column list in place, so after this call the key DTO lists only
			// resgroupId.
			detailDto.getColumnNameList().clear();
			detailDto.getColumnNameList().add("resgroupId");
			Condition condition = new Condition(1, 0, detailDto,
					detailDto);
			if (key.getLastUpdDate() != null) {
				existing = resGroupDetailDao.referResGroupID1(userInfo, condition);
				existing1 = resGroupDetailDao.referResGroupID2(userInfo, condition);
				// Example: hasRegisted is false, lastUpdDate is set, ID1 finds a row and ID2 finds
				// none. existing stays the ID1 row, existing1 is null, and the third check below
				// throws. If ID2 also finds a row, that row is returned instead.
				if (existing != null && existing1 != null) {
					existing = existing1;
				}
			} else {
				// Without a lastUpdDate only the ID1 lookup runs, so the overwrite check below can
				// never fire.
				existing = resGroupDetailDao.referResGroupID1(userInfo, condition);
			}
		}

		if (key instanceof RESGRPDto)
		{
//			リソースグループ
			RESGRPDto grpDto = (RESGRPDto) key;

			// Overwrites the key's table name and columns, so the lookup uses td_resgrp with group
			// id and resource name.
			grpDto.setTableName("td_resgrp");
			grpDto.getColumnNameList().clear();
			grpDto.getColumnNameList().add("resGroupId");
			grpDto.getColumnNameList().add("resourceName");
			Condition condition = new Condition(1, 0, grpDto, grpDto);
			existing = resGroupDetailDao.referResGrpID(userInfo, condition);
		}

		// The duplicate and missing checks run first, so the overwrite check only sees cases where
		// a row exists and hasRegisted is false.
		if (existing != null && hasRegisted)
		{

//			既に同コードの資源が存在しているため、登録できません。
			String [] param = {FacesUtils.getMessageResource("tmResGroup")};
			throw new ServiceException(10400001L, 1L, param, 0L, null);
		}
		if (existing == null && !hasRegisted)
		{
//			既に同コードの資源が存在しないため、更新/削除できません。
			String [] param = {FacesUtils.getMessageResource("tmResGroup")};
			throw new ServiceException(10400004L, 1L, param, 0L, null);
		}
		if (key instanceof RESGRPDetailDto && existing != null &&!hasRegisted && key.getLastUpdDate() != null && existing1 == null) {
//			選択のリソースはすでに上書きされています。
			String [] param = {FacesUtils.getMessageResource("tmResGroup")};
			throw new ServiceException(10400007L, 1L, param, 0L, null);
		}

		return existing;
	}




	/**
	 * @return the resGroupDetailDao
	 */
	public RESGroupDetailDao getResGroupDetailDao()
	{
		return resGroupDetailDao;
	}

	/**
	 * @param resGroupDetailDao the resGroupDetailDao to set
	 */
	public void setResGroupDetailDao(RESGroupDetailDao resGroupDetailDao)
	{
		this.resGroupDetailDao = resGroupDetailDao;
	}

/**
 * 当更新日時の存在チェック、及び同コードの資源リソースが存在している場合、上書きを防止するチェッククラス処理です。<br>
 * 画面上、新旧データが同じかをチェックします。
 *
 * @param oldDto
 *            前のDTO
 * @param nowDto
 *            画面上のDTO
 * @throws ServiceException
 *             画面と前のデータ違い場合
 */
protected void checkDate(RESGRPDetailDto oldDto, RESGRPDetailDto nowDto)
 		throws ServiceException {
 	// 準備
 	String[] param = { FacesUtils.getMessageResource("tmResGroup") };
 	// Returns only when all four strings are non-null and both date and time match exactly. Any
 	// null, for example a screen DTO without lastUpdTime, throws the same error as a mismatch.
 	String oldDate = oldDto.getLastUpdDate();
 	String oldTime = oldDto.getLastUpdTime();
 	String nowDate = nowDto.getLastUpdDate();
 	String nowTime = nowDto.getLastUpdTime();

 	// チェック 前データ日時＝画面キー日時
 	if (oldDate != null && oldTime != null && nowDate != null
 			&& nowTime != null) {
 		if (oldDate.equals(nowDate) && oldTime.equals(nowTime)) {
 			return;
 		} else {
 			throw new ServiceException(
 					10400007L, 1L, param, 0L, null);
 		}
 	} else {
 		throw new ServiceException(
 				10400007L, 1L, param, 0L, null);
 	}
 }


	@Override
	public void resetUserResource(UserInfo userInfo)
	throws ServiceException
	{
		//準備
		super.setUserInfo(userInfo);
		// Reloads the resource set stored on userInfo from userResourceDao, using the user index
		// from its user detail; a null user detail would throw a NullPointerException.
		this.userInfo.setUserResource(userResourceDao.referUserResource(this.userInfo.getUserDetail().getUserIndex()));
	}
}
