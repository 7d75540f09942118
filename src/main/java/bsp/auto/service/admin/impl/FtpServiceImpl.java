/*
 * Starts and disconnects FTP for an agent and lists FTP information, checking rights before each
 * DAO call. The view ID decides which function IDs are checked. "SystemManageMain" uses the
 * auto.admin.ftp IDs, and any other value, including null, uses the auto.watch.ftp IDs. Start and
 * disconnect run the same sequence: store the user, check method authority, run the second check
 * against the DTO, run checkReplicate on the agent name, then call the DAO with a new JniStatus.
 * The delete, register, update and existence hooks do nothing and return 0 or null.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.FtpDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.FtpService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 * FTP機能のService実装クラスです。
 * 
 */
public class FtpServiceImpl extends AbstractService implements FtpService {

	/** FTP機能のDaoクラス */
	private FtpDao ftpDao;

	/**
	 * @return ftpDao
	 */
	public FtpDao getFtpDao() {
		return ftpDao;
	}

	/**
	 * @param ftpDao
	 *            セットする ftpDao
	 */
	public void setFtpDao(FtpDao ftpDao) {
		this.ftpDao = ftpDao;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.service.base.AbstractService#executeDelete(bsp.auto.dto.
	 * base.AbstractDto)
	 */
	@Override
	protected int executeDelete(AbstractDto dto) throws ServiceException {
		// No deletion path exists for FTP; the hook reports 0.
		return 0;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.service.base.AbstractService#executeRegist(bsp.auto.dto
	 * .base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
		return null;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.service.base.AbstractService#executeUpdate(bsp.auto.dto
	 * .base.AbstractDto, bsp.auto.dto.base.AbstractDto)
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
			throws ServiceException {
		return null;
	}

	/** FTP処理のアクセス可否在否チェック */
	private static final String[] FTP_OPERATION = { "auto.admin.ftp,OPERATION,agentName" };
	/** FTP処理のアクセス可否在否チェック */
	private static final String[] FTP_SELECT = { "auto.admin.ftp,SELECT" };

	/** FTP処理のアクセス可否在否チェック（監視系処理） */
	private static final String[] FTP_OPERATION_WAT = { "auto.watch.ftp,OPERATION,agentName" };
	/** FTP処理のアクセス可否在否チェック（監視系処理） */
	private static final String[] FTP_SELECT_WAT = { "auto.watch.ftp,SELECT" };


	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.service.admin.FtpService#ftpStart(bsp.auto.com.authority.UserInfo
	 * , bsp.auto.dto.FtpDto)
	 */
	public void ftpStart(UserInfo userInfo, FtpDto ftpDto)
			throws ServiceException {
		// The user is stored first, because the authority checks below run against the stored
		// user.
		super.setUserInfo(userInfo);

		// ユーザー権限情報をチェックする
		String viewId = ftpDto.getViewId();
		// compareTo returning 0 is the same as equals here. For example, "SystemManageMain"
		// selects FTP_OPERATION, while "" or null selects FTP_OPERATION_WAT.
		if (viewId != null && viewId.compareTo("SystemManageMain") == 0) {
			// 基本操作権限チェック
			checkMethodAuthority(FTP_OPERATION);
			// エージェント名による二次権限チェック
			checkSecondAuthority(FTP_OPERATION, ftpDto);
		} else {
			// 監視系のファンクションIDでチェックする
			checkMethodAuthority(FTP_OPERATION_WAT);
			// The spec string carries agentName as its third element, and the DTO is passed in for
			// this second check.
			checkSecondAuthority(FTP_OPERATION_WAT, ftpDto);
		}
	    
		// エージェントの二重化チェック
	    String agentName = ftpDto.getTcAgentName();
		// The replication check runs only after both authority checks pass and before the DAO is
		// reached.
		this.checkReplicate(agentName);
		
		JniStatus jniStatus = new JniStatus();

		// The method-parameter userInfo is passed here, and it is the same object stored above.
		ftpDao.ftpStart(userInfo, ftpDto, jniStatus);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.service.admin.FtpService#ftpDisconnect(bsp.auto.com.authority
	 * .UserInfo, bsp.auto.dto.FtpDto)
	 */
	public void ftpDisconnect(UserInfo userInfo, FtpDto ftpDto)
			throws ServiceException {
		super.setUserInfo(userInfo);

		// ユーザー権限情報をチェックする
		String viewId = ftpDto.getViewId();
		if (viewId != null && viewId.compareTo("SystemManageMain") == 0) {
			// 基本操作権限チェック
			checkMethodAuthority(FTP_OPERATION);
			// エージェント名による二次権限チェック
			checkSecondAuthority(FTP_OPERATION, ftpDto);
		} else {
			// 監視系のファンクションIDでチェックする
			checkMethodAuthority(FTP_OPERATION_WAT);
			// This is the same agent-level check as in ftpStart, using the watch-side spec.
			checkSecondAuthority(FTP_OPERATION_WAT, ftpDto);
		}
	    
		// エージェントの二重化チェック
	    String agentName = ftpDto.getTcAgentName();
		// This is the same ordering as ftpStart: the replication check comes between the authority
		// checks and the DAO call.
		this.checkReplicate(agentName);
		
		JniStatus jniStatus = new JniStatus();

		ftpDao.ftpDisconnect(userInfo, ftpDto, jniStatus);

	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.service.admin.FtpService#referFtpList(bsp.auto.com.authority
	 * .UserInfo, bsp.auto.dto.search.Condition, java.lang.String)
	 */
	public SearchResult referFtpList(UserInfo userInfo, Condition cond, String viewId)
			throws ServiceException {

		super.setUserInfo(userInfo);
		if (viewId != null && viewId.compareTo("SystemManageMain") == 0) {
			// The list uses checkMethodAuthorityExp with only the SELECT spec and runs no
			// agent-level second check.
			checkMethodAuthorityExp(FTP_SELECT);
		} else {
			checkMethodAuthorityExp(FTP_SELECT_WAT);
		}
			
		SearchResult searchResult = null;
		searchResult = ftpDao.referFtpList(userInfo, cond, viewId);		

		// A null result or a null page list is replaced by a SearchResult built with 0, so callers
		// get a non-null value.
		if (searchResult == null || searchResult.getPageList() == null) {
			searchResult = new SearchResult(0);
		}

		return searchResult;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
			throws ServiceException {
		return null;
	}
	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * bsp.auto.service.admin.FtpService#referFtpManageList(bsp.auto.com.authority
	 * .UserInfo, bsp.auto.dto.search.Condition, java.lang.String, boolean)
	 */
	public SearchResult referFtpManageList(UserInfo userInfo, Condition cond,
			String viewId, boolean check) throws ServiceException {
		
		super.setUserInfo(userInfo);
		
		// When check is false, no authority check runs at all. The same flag is also passed to the
		// DAO.
		if (check) {
			if (viewId != null	&& viewId.compareTo("SystemManageMain") == 0) {
				checkMethodAuthority(FTP_SELECT);
			} else {
				checkMethodAuthority(FTP_SELECT_WAT);
			}
		}
		SearchResult searchResult = ftpDao.referFtpManageList(
				userInfo, cond, viewId, check);

		// The DAO result is returned unchanged, with no null substitution, unlike referFtpList.
		return searchResult;
	}

}
