/*
 * Starts replication runs and lists replication history and agent names through the
 * replicate-history DAO. Each public method stores the user info, checks rights and then makes one
 * DAO call; replicate also checks the agent version between those steps. The overridden register,
 * update, delete and existence hooks do not touch the DAO and return 0 or null.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.ReplicateHistroyDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.ReplicateHistoryService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

public class ReplicateHistoryServiceImpl
    extends AbstractService
    implements ReplicateHistoryService {

    /** 複製履歴 リポジトリ参照 */
    private ReplicateHistroyDao repHisDao;
    /** 成功 */
    private static final String SUCCESS = "success";

    /** 複製 実行権限 */
    private static final String[] ACC_OPERATION_USER = {"auto.admin.replicate,OPERATION"};

    /** 複製 参照権限 */
    private static final String[] ACC_REFER_USER = {"auto.admin.replicate,SELECT"};

    /** ACCO エージェント情報管理*/
    private static final String[] ACCO_AGENT_REFER = {"auto.admin.agent,SELECT"};

    /**
     * @return the repHisDao
     */
    public ReplicateHistroyDao getRepHisDao() {
        return repHisDao;
    }

    /**
     * @param repHisDao the repHisDao to set
     */
    public void setRepHisDao(ReplicateHistroyDao repHisDao) {
        this.repHisDao = repHisDao;
    }

    @Override
    public String replicate(UserInfo userInfo, ReplicateHistoryDto repHisDto)
        throws ServiceException {

        super.setUserInfo(userInfo);

        // ------------------------------
        // 認証チェック
        // ------------------------------
        checkMethodAuthority(ACC_OPERATION_USER);

        // ------------------------------
        // Agentのバージョン確認
        // ------------------------------
        if (!checkAgentVersion(repHisDto.getAgentName())) {
            // The version check runs after the rights check, so a user without the right gets the
            // rights error even for an unsupported agent.
            String[] param = {};
            throw new ServiceException(
                    10300008L,
                    1L,
                    param, 0L, null);
        }

        // ------------------------------
        // 複製実行
        // ------------------------------
        JniStatus status = new JniStatus();

        // The DAO fills a new status object that is not read here; SUCCESS is returned whenever
        // this call completes without throwing.
        repHisDao.replicate(userInfo, repHisDto, status);

        return SUCCESS;

    }

    @Override
    protected int executeDelete(AbstractDto dto) {
        // Stub hook: returns 0 without any DAO access.
        return 0;
    }

    @Override
    protected AbstractDto executeRegist(AbstractDto dto) {
        return null;
    }

    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key) {
        return null;
    }

    @Override
    public SearchResult referList(UserInfo userInfo, Condition cond)
        throws ServiceException {

        super.setUserInfo(userInfo);

        // ------------------------------
        // 認証チェック
        // ------------------------------
        checkMethodAuthorityExp(ACC_REFER_USER);
        // Both the replicate-select right and the agent-select right are checked, in that order,
        // through checkMethodAuthorityExp rather than checkMethodAuthority.
        checkMethodAuthorityExp(ACCO_AGENT_REFER);

        SearchResult result = repHisDao.referList(
                userInfo, cond);

        // A null result or a null page list is replaced by an empty SearchResult(0), so this
        // method never returns null.
        if (result == null || result.getPageList() == null) {
            result = new SearchResult(0);
        }

        return result;
    }

    @Override
    public SearchResult referAgentNameList(
            UserInfo userInfo, Condition cond)
            throws ServiceException {
        super.setUserInfo(userInfo);

        // ------------------------------
        // 認証チェック
        // ------------------------------
        checkMethodAuthorityExp(ACCO_AGENT_REFER);

        SearchResult result = null;

        // エージェント名一覧を取得する
        result = repHisDao.referAgentNameList(userInfo, cond);

        // A null page list is replaced with an empty SearchResult(0).
        if (result.getPageList() == null) {
            result = new SearchResult(0);
        }

        return result;

    }

    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
            throws ServiceException {
        // Stub hook: returns null without any lookup.
        return null;
    }

}
