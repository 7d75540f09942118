/*
 * Serves the shared selection panel. It stores the caller's user info, runs the permission checks
 * that the requested panel kind needs, and then passes the whole condition to
 * CommonSelectPanelDao. The panel kind is the reqInfoKey of the condition's key DTO, which must be
 * a CommonSelectPanelDto or the cast fails. Only two kinds add checks, and every other key goes
 * straight to the DAO. The AbstractService entity hooks return null or 0.
 */
package bsp.auto.service.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.CommonSelectPanelDao;
import bsp.auto.dto.CommonSelectPanelDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.CommonSelectPanelService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

public class CommonSelectPanelServiceImpl extends AbstractService implements CommonSelectPanelService {

    /**
     * Each entry is a comma-separated name and operation, here SELECT, and each array is handed
     * whole to an inherited authority check.
     */
    private static final String[] SYSQUALIFIER_SELECT = { "auto.admin.monitor.sysq,SELECT" };

    private static final String[] DAILYNETREFER = { "auto.master.netdaily.net,SELECT" };

    private static final String[] DAILYSYSQREFER = { "auto.master.netdaily.sysq,SELECT" };

    private CommonSelectPanelDao commonSelectPanelDao;

    /**
     * 共通選択パネルを参照します。
     * 
     * @param userInfo ユーザー情報
     * @param cond     条件情報
     * @return 検索結果
     * @throws ServiceException サービスの例外
     * 
     */
    public SearchResult referCommonSelectPanel(UserInfo userInfo, Condition cond)
            throws ServiceException {

        // Set on the inherited service state before any check or DAO call runs.
        super.setUserInfo(userInfo);

        CommonSelectPanelDto KeyDto = (CommonSelectPanelDto) cond.getKeyDto();
        // The comparisons below start from the literal, so a null key matches neither branch and
        // skips every check.
        String reqInfoKey = KeyDto.getReqInfoKey();

        // システム世代選択詳細の場合
        if ("systemGroupQualifierDetail".equals(reqInfoKey)) {
            // This branch uses checkMethodAuthority, while the next one calls the Exp variant once
            // for each of its two permissions before the DAO is reached.
            checkMethodAuthority(SYSQUALIFIER_SELECT);
        } else if ("eachDayOfPrecedeNetworkSet".equals(reqInfoKey)) {
            // 日別ネットワーク設定の場合、ネットワークと世代の SELECT 権限が必要
            checkMethodAuthorityExp(DAILYNETREFER);
            checkMethodAuthorityExp(DAILYSYSQREFER);
        }

        // The DAO gets the caller's condition unchanged, so paging and filters come straight from
        // the request.
        return commonSelectPanelDao.referCommonSelectPanel(userInfo, cond);
    }

    /**
     * チェックExist
     * 
     * @param key       エンティティ固有キー
     * @param canRegist 登録可能か、false は参照専用
     * @return エンティティ
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
            throws ServiceException {

        return null;
    }

    /**
     * エンティティ削除
     * 
     * @param dto エンティティ
     * @return 結果数
     */
    @Override
    protected int executeDelete(AbstractDto dto)
            throws ServiceException {

        return 0;
    }

    /**
     * エンティティ登録
     * 
     * @param dto エンティティ
     * @return 作成したエンティティ
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto)
            throws ServiceException {

        return null;
    }

    /**
     * エンティティ更新
     * 
     * @param value チェックExist 結果のエンティティ
     * @param key   エンティティ
     * @return 更新されたエンティティ
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
            throws ServiceException {

        return null;
    }

    public CommonSelectPanelDao getCommonSelectPanelDao() {
        return commonSelectPanelDao;
    }

    public void setCommonSelectPanelDao(CommonSelectPanelDao commonSelectPanelDao) {
        this.commonSelectPanelDao = commonSelectPanelDao;
    }

}
