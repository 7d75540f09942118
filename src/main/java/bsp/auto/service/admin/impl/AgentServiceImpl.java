/*
 * Agent administration service: each public method records the calling user with setUserInfo,
 * checks a method authority taken from the operation arrays below, and then delegates to the
 * injected AgentDao, which setAgentDao must supply before any call. The reads refer, referList and
 * referAgent pass their conditions to the DAO, and the four watch operations go to the DAO with a
 * fresh JniStatus. updateAgent tags the old and new DTOs and their child lists with column and key
 * names, merges them with DtoUtils.merge using the inherited logInfoList, and hands the merged DTO
 * to the inherited update. The protected methods executeUpdate, checkExist and checkMyDate hold
 * the agent-specific update call, the existence check and the optimistic-lock date comparison.
 */
package bsp.auto.service.admin.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.dao.AgentDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.TmAutoCmdDto;
import bsp.auto.dto.TmEventAgentDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.admin.AgentService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/*******************************************************************************
 * 概要：エージェント情報サービスクラス
 * 説明 ：エージェント情報サービスクラス
 *******************************************************************************/
public class AgentServiceImpl extends AbstractService implements AgentService {

    /**
     * Authority descriptor for reads, written as target and operation separated by a comma; refer,
     * referList and referAgent check it.
     */
    private static final String[] ACCOPERATIONAGENTREFER = {
        "auto.admin.agent,SELECT"
    };
    /**
     * Authority descriptor for changes; every watch operation checks it, and updateAgent passes it
     * to the inherited update.
     */
    private static final String[] ACCOPERATIONAGENTUPDATE = {
        "auto.admin.agent,UPDATE"
    };
    
    /**
     * Same target and operation as ACCOPERATIONAGENTUPDATE with agentName as a third
     * comma-separated part; it is used only as the second authority argument of update in
     * updateAgent.
     */
    private static final String[] ACCOPERATIONAGENTSEC = {
        "auto.admin.agent,UPDATE,agentName"
    };
    
    /** AgentDao */
    private AgentDao agentDao;


    /**
     * エージェント詳細参照画面用
     * <br>    
     * @param condition AgentSearchCondition 抽出条件
     * @return AgentDto 検索結果
     */
    public AgentDto refer(UserInfo userInfo, Condition condition, Condition monitorCond)
        throws ServiceException {
        // Each public method records the caller first; the protected methods below read the
        // inherited userInfo field instead of taking a user argument.
        super.setUserInfo(userInfo);
        // refer and referAgent use checkMethodAuthorityExp, while referList uses
        // checkMethodAuthority.
        checkMethodAuthorityExp(ACCOPERATIONAGENTREFER);
        
        AgentDto agentDto = agentDao.refer(userInfo, condition, monitorCond);
        
        return agentDto;
    }

    /**
     * エージェント一覧参照画面用
     * <br>
     * @param condition AgentSearchCondition 抽出条件
     * @return SearchResult 検索結果
     */
    public SearchResult referList(UserInfo userInfo, AgentDto agentDto, Condition condition)
        throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthority(ACCOPERATIONAGENTREFER);

        // Overwrites the key DTO of the caller's Condition with agentDto, so the same Condition
        // object still carries that key after the call returns.
        condition.setKeyDto(agentDto);
        SearchResult result  = agentDao.referList(userInfo, condition);
        return result;
    }
    
    /**
     * エージェント一覧参照画面用
     * <br>
     * @param condition AgentSearchCondition 抽出条件
     * @return SearchResult 検索結果
     */
    public SearchResult referAgent(UserInfo userInfo, AgentDto agentDto, Condition condition)
        throws ServiceException {
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(ACCOPERATIONAGENTREFER);

        condition.setKeyDto(agentDto);
        SearchResult result  = agentDao.referAgent(userInfo, condition);
        return result;
    }

    /**
     * エージェント変更画面用
     * <br>
     * @param userInfo UserInfo
     * @return AgentDto 更新結果
     */
    public AgentDto updateAgent(UserInfo userInfo, AgentDto oldDto, AgentDto newDto)
        throws ServiceException {
        
        super.setUserInfo(userInfo);
        // ### 監査ログ一覧対応  -- start --
        DtoUtils util = new DtoUtils(userInfo);
        //更新項目が無い場合．履歴はとらない
        ArrayList nameList  = new ArrayList();
        // These seven names replace newDto's column name list before the merge; the three child
        // lists named here also get their own per-item tags below.
        nameList.add("changeTime");
        nameList.add("monitorPath");
        nameList.add("aeAgentName");
        nameList.add("aeAgentNameMon");
        nameList.add("monitorList");
        nameList.add("cmdList");
        nameList.add("tmEventAgentList");
        newDto.setColumnNameList(nameList);
        
        // agentNo is set as newDto's sole primary-key name before merging.
        ArrayList PkList  = new ArrayList();
        PkList.add("agentNo");    
        newDto.setPkNameList(PkList);
        
        //監視定義一欄を持っているため，その項目設定を行う
        String Tmp1 = new String("MonitorId");
        // Only the new DTO's monitors get the MonitorId tag; the command and event-agent lists
        // below are tagged in both the old and the new DTO.
        for (int i = 0; i < newDto.getMonitorList().size(); i++) {
            ((TmMonitorDto)newDto.getMonitorList().get(i)).getColumnNameList().add(Tmp1);
        }
        //コマンド一欄を持っているため，その項目設定を行う
        String Tmp2 = new String("Index");
        // Each command entry in both DTOs gets the Index tag and has makeCycleName called, so both
        // sides are prepared the same way before they are passed to merge.
        for (int i = 0; i < newDto.getCmdList().size(); i++) {
            ((TmAutoCmdDto)newDto.getCmdList().get(i)).getColumnNameList().add(Tmp2);
            ((TmAutoCmdDto)newDto.getCmdList().get(i)).makeCycleName();
        }
        //コマンド一欄を持っているため，その項目設定を行う
        for (int i = 0; i < oldDto.getCmdList().size(); i++) {
            ((TmAutoCmdDto)oldDto.getCmdList().get(i)).getColumnNameList().add(Tmp2);
            ((TmAutoCmdDto)oldDto.getCmdList().get(i)).makeCycleName();
        }
        //イベントエージェント一欄を持っているため，その項目設定を行う
        String TmpAgentList = new String("EventAgent");
        for (int i = 0; i < newDto.getTmEventAgentList().size(); i++) {
            ((TmEventAgentDto)newDto.getTmEventAgentList().get(i)).getColumnNameList().add(TmpAgentList);
        }
        //イベントエージェント一欄を持っているため，その項目設定を行う
        for (int i = 0; i < oldDto.getTmEventAgentList().size(); i++) {
            ((TmEventAgentDto)oldDto.getTmEventAgentList().get(i)).getColumnNameList().add(TmpAgentList);
        }
        
        // merge receives the tagged old and new DTOs and the inherited logInfoList; its AgentDto
        // result is then used as both key and value of update, with ACCOPERATIONAGENTUPDATE and
        // ACCOPERATIONAGENTSEC as the authority arguments.
        AgentDto agentDto = (AgentDto)util.merge(oldDto, newDto,logInfoList);
        // ### 監査ログ一覧対応 -- end --
        return (AgentDto)update(ACCOPERATIONAGENTUPDATE,ACCOPERATIONAGENTSEC, agentDto, agentDto);
       
    }

    /**
     * エージェント一覧参照画面用（監視開始）
     * <br>    
     * @param condition AgentSearchWatchStart 監視開始
     * @return AgentDto 検索結果
     */
    public AgentDto watchStart(UserInfo userInfo, AgentDto agentDto)
        throws ServiceException {
        // 接続ユーザ情報をスーパークラスに設定する
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(ACCOPERATIONAGENTUPDATE);
        String agentName = agentDto.getAgentName();
        // チェック複製中
        this.checkReplicate(agentName);
        
        // A new JniStatus is created for each call and handed to the DAO; this service does not
        // read it afterward.
        JniStatus jniStatus = new JniStatus();

        AgentDto dto  = agentDao.watchStart(userInfo, agentDto, jniStatus);
        return dto;
    }

    /**
     * エージェント一覧参照画面用（監視終了）
     * <br>    
     * @param condition AgentSearchWatchEnd 監視終了
     * @return AgentDto 検索結果
     */
    public AgentDto watchEnd(UserInfo userInfo, AgentDto agentDto)
        throws ServiceException {
        // 接続ユーザ情報をスーパークラスに設定する
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(ACCOPERATIONAGENTUPDATE);
        String agentName = agentDto.getAgentName();
        // チェック複製中
        this.checkReplicate(agentName);
        JniStatus jniStatus = new JniStatus();

        AgentDto dto  = agentDao.watchEnd(userInfo, agentDto, jniStatus);
        return dto;
    }

    /**
     * エージェント一覧参照画面用（再接続）
     * <br>    
     * @param condition AgentSearchWatchConnect 再接続
     * @return AgentDto 検索結果
     */
    public AgentDto watchConnect(UserInfo userInfo, AgentDto agentDto)
        throws ServiceException {
        // 接続ユーザ情報をスーパークラスに設定する
        super.setUserInfo(userInfo);
        checkMethodAuthorityExp(ACCOPERATIONAGENTUPDATE);
        
        // チェック複製中
        String agentName = agentDto.getAgentName();
        this.checkReplicate(agentName);
        
        JniStatus jniStatus = new JniStatus();

        AgentDto dto  = agentDao.watchConnect(userInfo, agentDto, jniStatus);
        return dto;
    }

    /**
     * エージェント一覧参照画面用（接続解除）
     * <br>
     * @param condition AgentSearchWatchDisConnect 接続解除
     * @return AgentDto 検索結果
     */
    public AgentDto watchDisConnect(UserInfo userInfo, AgentDto agentDto)
        throws ServiceException {
        
        // 接続ユーザ情報をスーパークラスに設定する
        super.setUserInfo(userInfo);
        // Unlike the other three watch operations, disconnect goes to the DAO without calling
        // checkReplicate.
        checkMethodAuthorityExp(ACCOPERATIONAGENTUPDATE);
        
        
        JniStatus jniStatus = new JniStatus();
        
        AgentDto dto  = agentDao.watchDisConnect(userInfo, agentDto, jniStatus);
        return dto;
    }
    
    
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        return 1;
    }
    
    protected AbstractDto executeRegist(AbstractDto dto) 
        throws ServiceException {
        return null;
    }
    
    /**
     * Casts both arguments to AgentDto and passes value before key to updateAgentInfo, together
     * with the inherited userInfo and a fresh JniStatus.
     */
    protected AbstractDto executeUpdate(AbstractDto key
            , AbstractDto value) throws ServiceException {
        JniStatus jniStatus = new JniStatus();
        AgentDto result = agentDao.updateAgentInfo(userInfo, (AgentDto) value
                , (AgentDto) key, jniStatus);
        return result;
    }
    
    /**
    *
    * 概要：処理対象Dto存在チェック
    *
    * @param key Dtoクラスに対応するkey
    * @param canRegist 登録時：True、更新時・参照時：False
    * @return AbstractDto AbstractDto
    * @throws ServiceException サービス例外。
    */
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist)
        throws ServiceException {
        
        // canRegist is true when registering and false when updating or referring; the key must be
        // an AgentDto because of this cast.
        AgentDto dto = (AgentDto) key;
        
        // 抽出条件生成
        Condition condition = new Condition(1, 0, new AgentDto(), dto);
        AgentDto existing;
        // A ServiceException from the lookup is treated as not found, so a failing query and a
        // missing agent take the same branch below.
        try {
            existing = agentDao.refer(userInfo, condition);
        } catch (ServiceException e) {
            existing = null;
        }
        
        // Throws when the lookup disagrees with the mode; for example, updating (canRegist false)
        // with no row gives true != false and throws, and registering (canRegist true) with an
        // existing row gives false != true and throws, while the other two combinations pass.
        if (((existing == null) != canRegist)) {
            // 画面操作系
            String[] param = {dto.getAgentName()};
            throw new ServiceException(10400004L, 1L, param, 0L, null);
        }

        // 変更競合が発生した場合、エラーを返却します。（楽観排他制御）。
        checkMyDate(dto, existing);
        // Returns the stored DTO that was read, once the update-time comparison has passed.
        return existing;
    }
    
    /**
     * 
     * 概要：自身の検証
     * 前処理にて排他制御用の日付を除く全ての条件つき一意キーを使って検索した。
     * 更新日付が変わった場合は他のクライアントによる更新が行われたのでその場合にエラーとする （楽観排他制御）。
     * 
     * @param oldDto AbstractDto oldDto
     * @param nowDto AbstractDto nowDto
     * @throws ServiceException サービス例外。
     */    
    
    protected void checkMyDate(AgentDto oldDto, AgentDto nowDto)
            throws ServiceException {
        // Passes only when both update times are non-null and equal strings; if either is null, or
        // another client saved in between so they differ, it throws with an empty parameter array.
        String oldTime = oldDto.getUpdateTime();
        String nowTime = nowDto.getUpdateTime();
        if (((oldTime != null) && (nowTime != null)) 
                && oldTime.equals(nowTime)) {
            return;
        }

        // 変更競合が発生した場合、エラーを返却します。（楽観排他制御）。
        String[] param = new String[0];
        //変更競合発生、再取得して再度操作してください
        throw new ServiceException(10400007L, 1L, param, 0L, null);
    }
    
    public AgentDao getAgentDao() {
        return agentDao;
    }

    /**
     * agentDaoを設定します。
     * 
     * @param agentDao
     *            反映させる agentDao。
     */
    public void setAgentDao(AgentDao agentDao) {
        this.agentDao = agentDao;
    }

}
