package bsp.auto.com.util;

import bsp.auto.dao.impl.ServerDaoImpl;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.service.base.ServiceException;

import javax.sql.DataSource;

public class BaseUtils {

    /** データソース */
    private DataSource dataSource;
	/**
	 * This is a second data source, held only for getters and setters in this class.
	 */
	private DataSource mcsDataSource;
    /** セキュリティログDAO */
    private SecurityLogDao securityLogDao;
    /** エージェント情報DAO */
    private AgentInfoDao agentInfoDao;
    /** サーバマネージャDTO */
    private ServerManageDto serverManageDto = null;

    /**
     * セキュリティログ出力
     *
     * @param logInfo 業務機能によって異なるログ
     */
    public void outputSecurityLog(SecurityLogInfo logInfo) {
        // Every exception, including a failure to load server settings, is logged and swallowed,
        // so the caller's processing continues.
        try {
        	// サーバ管理設定取得
            ServerManageDto dto = this.requireServerManageDto();

            // セキュリティログ出力のチェック
            String secLog = dto.getSecLog();
            // Only "1" enables output. A null or any other value skips logging.
            if ("1".equals(secLog)) {
                // セキュリティログへ出力
                this.securityLogDao.output(logInfo);
            }
        } catch (Exception e) {
            // 失敗してもメインのトランザクションに影響を与えない
            LogWriter.error("FAILED TO OUTPUT SECURITY LOG: " + e.getMessage());
            LogWriter.exception(e);
        }
    }

    /**
     * サーバ管理設定取得
     * @return サーバ管理設定
     * @throws ServiceException 例外エラー
     */
    private ServerManageDto requireServerManageDto()
        throws ServiceException {
        // The settings are loaded once and cached, so later database changes are not seen until
        // setServerManageDto replaces them. If refer returns null, the load is retried on the next
        // call.
        if (this.serverManageDto == null) {
            ServerDaoImpl serverDao = new ServerDaoImpl();
            // dataSource must be set before the first security log call.
            serverDao.setDataSource(this.dataSource);
            // primary keyは未指定
            this.serverManageDto = serverDao.refer(null, null);
        }
        return this.serverManageDto;
    }

    /**
     * エージェントバージョン参照
     *
     * @param agentName エージェント名
     * @return エージェントのバージョン文字列
     *         (値がnullの場合は、空文字)
     * @throws ServiceException 例外エラー
     */
    public String referAgentVersion(String agentName) throws ServiceException {
    	// agentInfoDao must be injected before any of these delegating calls.
    	return this.agentInfoDao.referAgentVersion(agentName);
    }

    /**
     * エージェント番号参照
     * @param agentName エージェント名
     * @return エージェントのエージェント番号
     * @throws ServiceException 例外エラー
     */
    public int referAgentNo(String agentName) throws ServiceException {
        return this.agentInfoDao.referAgentNo(agentName);
    }

    /**
     * エージェントステータス参照
     * @param agentName エージェント名
     *
     * @return エージェントのステータス値
     * @throws ServiceException 例外エラー
     */
    public int referAgentStatus(String agentName) throws ServiceException {
        return this.agentInfoDao.referAgentStatus(agentName);
    }



    /**
     * セキュリティログDAO取得
     * @return セキュリティログDAO
     */
    public SecurityLogDao getSecurityLogDao() {
        return this.securityLogDao;
    }
    /**
     * セキュリティログDAO設定
     * @param value セキュリティログDAO
     */
    public void setSecurityLogDao(SecurityLogDao value) {
        this.securityLogDao = value;
    }

    /**
     * エージェント情報DAO取得
     * @return エージェント情報DAO
     */
    public AgentInfoDao getAgentInfoDao() {
        return this.agentInfoDao;
    }
    /**
     * エージェント情報DAO設定
     * @param value エージェント情報DAO
     */
    public void setAgentInfoDao(AgentInfoDao value) {
        this.agentInfoDao = value;
    }

    /**
     * データソース取得
     * @return データソース
     */
    public DataSource getDataSource() {
        return this.dataSource;
    }
    /**
     * データソース設定
     * @param value データソース
     */
    public void setDataSource(DataSource value) {
        this.dataSource = value;
    }


    /**
	 * @return mcsDataSource
	 */
	public DataSource getMcsDataSource() {
		return mcsDataSource;
	}

	/**
	 * @param mcsDataSource セットする mcsDataSource
	 */
	public void setMcsDataSource(DataSource mcsDataSource) {
		this.mcsDataSource = mcsDataSource;
	}



    /**
     * サーバ管理設定取得
     * @return サーバ管理設定
     */
    public ServerManageDto getServerManageDto() {
        return this.serverManageDto;
    }
    /**
     * サーバ管理設定設定
     * @param value サーバ管理設定
     */
    public void setServerManageDto(ServerManageDto value) {
        this.serverManageDto = value;
    }

}
