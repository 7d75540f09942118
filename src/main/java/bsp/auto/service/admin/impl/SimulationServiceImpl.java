/*
 * Service layer for simulation administration. Each service method stores the login user with
 * setUserInfo, checks one of four permission arrays with checkMethodAuthority, then delegates to
 * SimulationDao. The two execute-time updates first look up the target network through checkExist,
 * which uses a Condition built from the new and old DTOs. When nothing matches they return
 * "noExist" without calling the DAO; otherwise they return "success". The four list lookups and
 * checkExist replace a null result or a null page list with an empty SearchResult. The inherited
 * register, update, delete and DTO-based existence hooks are overridden with constant returns.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.SimulationDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.SimulationService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

/**
 * Holds the DAO injected through setSimulationDao; every service method dereferences it without a
 * null check, so it must be set before any call.
 */
public class SimulationServiceImpl extends AbstractService implements SimulationService {

    // ロジック層
    private SimulationDao simulationDao;

    // 操作に係る権限
    private static final String[] accOperationUser = {"auto.admin.simulation,OPERATION"};
    // シミュレーションの図の見る権限の場合
    private static final String[] accReferSimulate = {"auto.admin.simulation,SELECT"};
    // ネットワークの図を見るする権限の場合
    private static final String[] accReferNet = {"auto.master.network.net,SELECT"};
    // ネットワークの変更するする権限の場合
    private static final String[] accUpdateUser = {"auto.master.network.net,UPDATE"};


    /**
     * @return the simulationDao
     */
    public SimulationDao getSimulationDao() {
        return simulationDao;
    }

    /**
     * @param simulationDao the simulationDao to set
     */
    public void setSimulationDao(SimulationDao simulationDao) {
        this.simulationDao = simulationDao;
    }


    /**
     * 実行時間更新
     *
     * @param userInfo ログインユーザ情報
     * @param networkValueDto 新ネットワークDTO
     * @param networkKeyDto 古いネットワークDTO
     * @return success：成功、noExist：データなし
     * @throws ServiceException
     *
     */
    @Override
    public String updateExecuteTime(
        UserInfo userInfo,
        NetworkResultDto networkValueDto,
        NetworkResultDto networkKeyDto)
        throws ServiceException {

        // ログイン情報の設定
        super.setUserInfo(userInfo);
        // 権限チェック
        checkMethodAuthority(accUpdateUser);

        // ネットワークの存在チャック
        // 比較条件
        Condition cond = new Condition(1, 0,
            networkValueDto, networkKeyDto);

        // nowData cannot be null here, because checkExist already replaces a null DAO result with
        // SearchResult(0).
        SearchResult nowData = checkExist(userInfo, cond, false);
        // A null page list and an empty one both mean the network row is missing: zero matching
        // rows gives size 0, and the method returns before any DAO update.
        if ((nowData.getPageList() == null) 
            || (nowData.getPageList().size() == 0)) {
            return "noExist";
        }

        // 更新データとロジック呼び出し
        simulationDao.updateExecuteTime(
            userInfo,
            networkValueDto,
            networkKeyDto);

        // Reached only when the DAO update returns normally; an exception it throws propagates to
        // the caller instead.
        return "success";
    }


    /**
     * 実行時間更新
     *
     * @param userInfo ログインユーザ情報
     * @param networkValueDto 新ネットワークDTO
     * @param networkKeyDto 古いネットワークDTO
     * @return success：成功、noExist：データなし
     * @throws ServiceException
     *
     */
    @Override
    public String updateSingleExecuteTime(
        UserInfo userInfo,
        NetworkResultDto networkValueDto,
        NetworkResultDto networkKeyDto)
        throws ServiceException {

        // ログイン情報の設定
        super.setUserInfo(userInfo);
        // 権限チェック
        checkMethodAuthority(accUpdateUser);

        // ネットワークの存在チャック
        // 比較条件
        Condition cond = new Condition(1, 0,
            networkValueDto, networkKeyDto);

        // Same existence lookup as updateExecuteTime; only the DAO method called afterwards
        // differs.
        SearchResult nowData = checkExist(userInfo, cond, false);
        if ((nowData.getPageList() == null) 
            || (nowData.getPageList().size() == 0)) {
            // As above, a missing network stops the method before simulationDao is asked to update
            // anything.
            return "noExist";
        }

        // 更新データとロジック呼び出し
        simulationDao.updateSingleExecuteTime(
            userInfo,
            networkValueDto,
            networkKeyDto);

        return "success";
    }


    /**
     * シミュレーションのリクエスト
     *
     * @param userInfo ログインユーザ情報
     * @param simulateDemandDto リクエスト情報
     * @return success：成功、executing：実行中
     * @throws ServiceException
     *
     */
    @Override
    public String simulationStart(
        UserInfo userInfo,
        SimulateDemandDto simulateDemandDto)
        throws ServiceException {

        // ログイン情報の設定
        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(accOperationUser);

        // JniStatus構造体
        JniStatus jniStatus = new JniStatus();

        // エージェントのチェック
        checkReplicate(simulateDemandDto.getAgentName());

        //　リクエストの発信
        String status = simulationDao.simulationStart(
            userInfo, 
            simulateDemandDto,
            jniStatus);

        // リクエスト状態がexecutingでリターンする
        if ("executing".equals(status)) {
            // Only the exact status "executing" is passed back. The literal is the receiver of
            // equals, so a null status is safe and falls through to "success".
            return "executing";
        }

        // Any other DAO status, including null, is reported to the caller as "success".
        return "success";
    }


    /**
     * The three inherited execute hooks return 0 or null without touching the DAO; simulation data
     * changes go through the dedicated methods in this class.
     */
    @Override
    protected int executeDelete(AbstractDto abstractDto) {
        return 0;
    }

    @Override
    protected AbstractDto executeRegist(AbstractDto abstractDto) {
        return null;
    }

    @Override
    protected AbstractDto executeUpdate(
        AbstractDto value, AbstractDto key) {
        return null;
    }


    /**
     * シミュレーションの履歴リストデータ参照
     *
     * @param userInfo ログインユーザ情報
     * @param cond シミュレーションの履歴の取得条件
     * @return 結果リスト
     * @throws ServiceException 
     *
     */
    @Override
    public SearchResult referSimulationHistoryList(      
        UserInfo userInfo,
        Condition cond)
        throws ServiceException {

        // ログイン情報の設定
        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(accReferSimulate);

        // データの参照
        SearchResult result = null;
        // cond is handed to the DAO unchanged, so paging and filtering are whatever the caller put
        // into it.
        result
            = simulationDao.referSimulationHistoryList(
                userInfo, cond);

        // データが存在しない場合
        if (result == null || result.getPageList() == null) {
            // Callers always receive a non-null SearchResult. A non-null but empty page list from
            // the DAO is returned as it is.
            result = new SearchResult(0);
        }

        return result;
    }


    /**
     * シミュレーションリクエストリストリストデータ参照
     *
     * @param userInfo ログインユーザ情報
     * @param cond シミュレーションリクエストの取得条件
     * @return 結果リスト
     * @throws ServiceException 
     *
     */
    @Override
    public SearchResult referSimulationDemandList(
        UserInfo userInfo,
        Condition cond)
        throws ServiceException {

        // ログイン情報の設定
        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(accReferSimulate);

        // データの参照
        SearchResult result = null;
        // Uses the same simulation SELECT permission as the history list; only the DAO query
        // differs.
        result 
            = simulationDao.referSimulationDemandList(
                userInfo, cond);

        // データが存在しない場合
        if (result == null || result.getPageList() == null) {
            result = new SearchResult(0);
        }

        return result;
    }


    /**
     * シミュレーションの元ネットワーク図リストデータ参照
     *
     * @param userInfo ログインユーザ情報
     * @param cond 取得条件
     * @return 結果リスト
     * @throws ServiceException 
     *
     */
    @Override
    public SearchResult referExecuteTimeList(
        UserInfo userInfo,
        Condition cond)
        throws ServiceException {

        // ログイン情報の設定
        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(accReferNet);

        // データの参照
        SearchResult result = null;
        // This lookup is guarded by the network SELECT permission, not the simulation one.
        result = simulationDao.referExecuteTimeList(
            userInfo, cond);

        // データが存在しない場合
        if (result == null || result.getPageList() == null) {
            result = new SearchResult(0);
        }

        return result;
    }


    /**
     * シミュレーションの元ネットワーク図リストデータ参照
     *
     * @param userInfo ログインユーザ情報
     * @param cond 取得条件
     * @return 結果リスト
     * @throws ServiceException 
     *
     */
    @Override
    public SearchResult referSingleExecuteTimeList(
        UserInfo userInfo,
        Condition cond)
        throws ServiceException {

        // ログイン情報の設定
        super.setUserInfo(userInfo);

        // 権限チェック
        checkMethodAuthority(accReferNet);

        // データの参照
        SearchResult result = null;
        // Same flow and null handling as referExecuteTimeList, but reads through
        // referSingleExecuteTimeList.
        result = simulationDao.referSingleExecuteTimeList(
            userInfo, cond);

        // データが存在しない場合
        if (result == null || result.getPageList() == null) {
            result = new SearchResult(0);
        }

        return result;
    }


    /**
     * データ存在チェック
     *
     * @param userInfo ユーザー情報
     * @param cond 条件
     * @param canRegist 登録するかどうかフラグ
     * @return 存在するデータ
     * @throws ServiceException
     */
    protected SearchResult checkExist(
        UserInfo userInfo,
        Condition cond,
        boolean canRegist)
        throws ServiceException {

        // ログイン情報の設定
        super.setUserInfo(userInfo);

        // データの参照
        SearchResult result = null;
        // Sets the login user again before the lookup, so a subclass calling this method directly
        // still has the user in place.
        result
            = simulationDao.referCheckData(
                userInfo, cond);

        // データが存在しない場合
        if (result == null || result.getPageList() == null) {
            // The update methods rely on this substitution so that they can call getPageList on
            // the result without checking it for null.
            result = new SearchResult(0);
        }

        return result;
    }


    /**
     * The inherited DTO-based existence hook returns null; the update methods use the
     * Condition-based overload above instead.
     */
    @Override
    protected AbstractDto checkExist(
        AbstractDto abstractDto,
        boolean canRegist)
        throws ServiceException {
        return null;
    }

}
