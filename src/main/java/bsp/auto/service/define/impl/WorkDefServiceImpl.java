package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.dao.WorkDefDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.WorkDefService;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

/**
 * WorkDefServiceImpl
 *
 */
public class WorkDefServiceImpl extends AbstractService implements WorkDefService {

    /** 作業定義DAOインターフェース */
    private WorkDefDao workDefDao;

    private static final String[] WORKDEF_INSERT =
            new String[] {"auto.master.event,INSERT"};
    private static final String[] WORKDEF_SELECT =
            new String[] {"auto.master.event,SELECT"};
    private static final String[] WORKDEF_UPDATE =
            new String[] {"auto.master.event,UPDATE"};
    private static final String[] WORKDEF_DELETE =
            new String[] {"auto.master.event,DELETE"};
    private static final String[] SECOND_WORKDEF_INSERT =
            new String[] {"auto.master.event,INSERT,workName"};
    private static final String[] SECOND_WORKDEF_UPDATE =
            new String[] {"auto.master.event,UPDATE,workName"};
    private static final String[] SECOND_WORKDEF_DELETE =
            new String[] {"auto.master.event,DELETE,workName"};
    private static final String[] SECOND_WORKDEF_SELECT =
            new String[] {"auto.master.event,SELECT,workName"};
    
    /**
     * 作業定義更新日付チェック。<br/>
     *
     * @param newResult 更新対象の更新モデル
     * @param oldDto 更新対象のoldモデル
     * @throws ServiceException 同じでなければ排他エラー
     */
    protected void checkExistDate(SearchResult newResult, WorkDefDto oldDto) throws ServiceException {

        String oldDate = oldDto.getUpdateDate();
        String oldTime = oldDto.getUpdateTime();
        // This assumes the result holds at least one row; checkExist only calls it after
        // confirming that the list is not empty.
        WorkDefDto nowDto = (WorkDefDto)newResult.getPageList().get(0);
        String nowDate = nowDto.getUpdateDate();
        String nowTime = nowDto.getUpdateTime();

        if (oldDate == null || oldTime == null || nowDate == null ||nowTime == null ||
            !(oldDate.equals(nowDate) && oldTime.equals(nowTime))) {

            String[] param = new String[]{};
            throw new ServiceException(10400007L, 1, param, 0, null);
        }
    }


    /**
     * 対象データの存在チェックを行います。
     *
     * @param key キー
     * @param canRegist 登録可否
     * @return チェック対象を返す
     * @throws ServiceException 検索例外/登録時に既に存在/更新時に存在しない
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {
        WorkDefDto dto = (WorkDefDto) key;

        Condition condition = new Condition(1, 0,
                                                new WorkDefDto(), dto);

        SearchResult existing = null;

        // The "CHECK" flag asks the DAO for an existence lookup, as documented on referWorkList.
        existing = workDefDao.referWorkList(userInfo, condition, "CHECK");

        // Zero rows during an update is an error; rows present during a registration is an error.
        // Every other combination passes.
        if (existing.getPageList().size() == 0 && !canRegist) {

            // 更新 かつ なしの時に異常とする
            String[] param = new String[]{dto.getWorkName()};
            throw new ServiceException(10400004L, 1, param, 0, null);

        } else if (canRegist && existing.getPageList().size() != 0) {

            // 登録 かつ ありの時に異常とする
            String[] param = new String[]{dto.getWorkName()};
            throw new ServiceException(10400001L, 1, param, 0, null);
        }

        // 登録でないときは、更新日付のチェックを行う
        if (!canRegist) {
            checkExistDate(existing, (WorkDefDto)key);
        }

        // The key is returned, not the row found by the lookup.
        return key;
    }


    /**
     * 作業定義情報を削除します。
     * 
     * @param userInfo ユーザ情報
     * @param workDto 削除対象の作業定義
     * @throws ServiceException 重複チェックでエラー
     */
    @Override
    public void deleteWorkDefInfo(UserInfo userInfo, WorkDefDto workDto) throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        DtoUtils dtoUtils = new DtoUtils(getUserInfo());

        // 　ログ情報登録
        WorkDefDto inDto = (WorkDefDto)dtoUtils.merge(workDto, null, logInfoList);

        delete(WORKDEF_DELETE, SECOND_WORKDEF_DELETE, inDto);

    }

    /**
     * 作業定義情報削除処理<br/>
     * WorkDefDaoを呼び出し、作業定義削除処理を実行します。
     *
     * @param dto 削除対象のDTO
     * @return 削除結果
     * @throws ServiceException クエリを投げている
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        int result = 0;
        JniStatus jniStatus = new JniStatus();
        
        // The DAO result is passed back without any check, unlike the schedule delete.
        result = workDefDao.deleteWorkInfo(userInfo, jniStatus, (WorkDefDto)dto);
        
        return result;
    }

    /**
     * 作業定義情報登録処理<br/>
     * WorkDefDaoを呼び出し、作業定義登録処理を実行します。
     *
     * @param dto 登録対象のDTO
     * @return トランザクション対象DTO
     * @throws ServiceException クエリを投げている
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {

        JniStatus jniStatus = new JniStatus();
        workDefDao.registWorkInfo(userInfo, jniStatus, (WorkDefDto)dto);

        return dto;
    }


    /**
     * 作業定義情報更新処理<br/>
     * WorkDefDaoを呼び出し、作業定義更新処理を実行します。
     *
     * @param key キー
     * @param value 値
     * @return トランザクション対象DTO
     * @throws ServiceException クエリを投げている
     */
    @Override
    protected AbstractDto executeUpdate(AbstractDto key, AbstractDto value) throws ServiceException {

        JniStatus jniStatus = new JniStatus();
        workDefDao.updateWorkInfo(userInfo, jniStatus, (WorkDefDto)value);

        return value;
    }

    /**
     * エージェント情報を取得します。
     *
     * @param userInfo
     *            ユーザ情報
     * @param agentDto
     *            ActionInfoDto
     * @return 検索結果
     */
    @Override
    public WorkDefDto.AgentInfoDto referAgent(UserInfo userInfo, ActionInfoDto agentDto) throws ServiceException {

        super.setUserInfo(userInfo);

        return workDefDao.referAgent(userInfo, agentDto);
    }

    /**
     * 作業定義情報を取得します。（DAO呼び出し）
     *
     * @param userInfo
     *            ユーザ情報
     * @param workDefDto
     *            WorkDefDto
     * @return 検索結果
     */
    @Override
    public WorkDefDto referWorkInfo(UserInfo userInfo, WorkDefDto workDefDto) throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        // 権限チェック(処理権限，オペレーション権限)
        checkMethodAuthority(WORKDEF_SELECT);
        checkSecondAuthority(SECOND_WORKDEF_SELECT, workDefDto);

        return workDefDao.referWorkInfo(userInfo, workDefDto);
    }


    /**
     * 作業定義一覧を取得します。（DAO呼び出し）
     *
     * @param userInfo
     *            ユーザ情報
     * @param condition
     *            検索条件
     * @param searchFlg
     *            検索フラグ("CHECK": 作業定義の存在チェック)
     * @return 対象の作業定義一覧
     */
    @Override
    public SearchResult referWorkList(UserInfo userInfo, Condition condition, String searchFlg) throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        // 権限チェック(処理権限，オペレーション権限)
        checkMethodAuthority(WORKDEF_SELECT);

        // The returned user ID is discarded.
        getUserInfo().getUserDetail().getUserId();

        // 取得情報のSearchResultを取得
        SearchResult result = workDefDao.referWorkList(userInfo, condition,
                searchFlg);

        return result;
    }


    /**
     * （作業定義の登録）.<br/>
     * 作業定義情報を追加します。
     *
     * @param userInfo ユーザ情報
     * @param workDefDto 変更後DTO
     * @return WorkDefDto WorkDtoを返す
     * @throws ServiceException
     */
    @Override
    public WorkDefDto registWorkInfo(final UserInfo userInfo, final WorkDefDto workDefDto)
            throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        DtoUtils dtoUtils = new DtoUtils(getUserInfo());

        // 　ログ情報登録
        WorkDefDto inDto = (WorkDefDto)dtoUtils.merge(null, workDefDto, logInfoList);

        // Authority checks run inside regist, through the function IDs passed here, not before it.
        regist(WORKDEF_INSERT, SECOND_WORKDEF_INSERT, inDto);

        return workDefDto;
    }


    /**
     * 監視対象作業の追加<br/>
     * WorkDefDaoを呼び出し、監視対象作業の追加処理を実行します。<br/>
     * 
     * @param userInfo
     * @param workName
     * @throws ServiceException
     */
    @Override
    public void addWatchWork(UserInfo userInfo, String workName) throws ServiceException {

        super.setUserInfo(userInfo);

        JniStatus jniStatus = new JniStatus();

        workDefDao.addWatchWork(userInfo, jniStatus, workName);
    }



    /**
     * 監視対象作業の削除<br/>
     * WorkDefDaoを呼び出し、監視対象作業の削除処理を実行します。<br/>
     * 
     * @param userInfo
     * @param workName
     * @throws ServiceException
     */
    @Override
    public void delWatchWork(UserInfo userInfo, String workName) throws ServiceException {

        super.setUserInfo(userInfo);

        JniStatus jniStatus = new JniStatus();

        workDefDao.delWatchWork(userInfo, jniStatus, workName);
    }


    /**
     * 作業定義情報を更新します。(DAO呼び出し）
     *
     * @param userInfo ユーザ情報
     * @param workDefDto 変更後の作業定義
     * @param oldWorkDefDto 変更前の作業定義
     * @return WorkDefDto WorkDtoを返す
     * @throws ServiceException
     */
    @Override
    public WorkDefDto updateWorkInfo(final UserInfo userInfo, final WorkDefDto workDefDto,
                                            final WorkDefDto oldWorkDefDto)
            throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        // 処理結果初期化
        JniStatus jniStatus = new JniStatus();

        // DtoUtilsの生成
        DtoUtils dtoUtils = new DtoUtils(getUserInfo());

        // 時刻情報をセット
        String fromTime = new StringBuilder(String.valueOf(workDefDto.getFromHour()))
                .append(workDefDto.getFromMin()).toString();
        // The hour and minute are joined as given: two digits each from the view's lists.
        String toTime = new StringBuilder(String.valueOf(workDefDto.getToHour())).append(
                workDefDto.getToMin()).toString();
        workDefDto.setFromTime(fromTime);
        workDefDto.setToTime(toTime);

        // 　ログ情報登録
        WorkDefDto inDto = (WorkDefDto)dtoUtils.merge(oldWorkDefDto, workDefDto, logInfoList);

        // The merged DTO is passed as both value and key.
        update(WORKDEF_UPDATE, SECOND_WORKDEF_UPDATE, inDto, inDto);

        // The caller's DTO is returned, not the merged one, with its from and to times already
        // overwritten.
        return workDefDto;

    }
    

    /**
     * サブミットエージェント一覧を取得します。
     *
     * @param userInfo ユーザ情報
     * @param agentName エージェント名
     * @return エージェント名一覧
     * @throws ServiceException
     */
    @Override
    public ArrayList<SelectItem> referAgentNameList(UserInfo userInfo,
            String agentName) throws ServiceException {

        super.setUserInfo(userInfo);

        return workDefDao.referAgentNameList(userInfo, agentName);
    }



    /**
     * @return workDefDao
     */
    public WorkDefDao getWorkDefDao() {
        return workDefDao;
    }


   /**
    * @param workDefDao to set
    */
    public void setWorkDefDao(WorkDefDao workDefDao) {
        this.workDefDao = workDefDao;
    }


    /**
     * AEエージェント一覧を取得します。
     *
     * @param userInfo ユーザ情報
     * @param agentNo エージェントNo
     * @return エージェント名一覧
     * @throws ServiceException
     */
    @Override
    public ArrayList<SelectItem> referAeagentNameList(UserInfo userInfo,
            int agentNo) throws ServiceException {
        super.setUserInfo(userInfo);
        return workDefDao.referAeagentNameList(userInfo, agentNo);
    }
    

    /**
     * 起動コマンドイベント用のエージェント一覧を取得します。
     *
     * @param userInfo
     *            ユーザ情報
     * @param agentNo
     *            エージェントNo
     * @return エージェント名一覧
     * @throws ServiceException
     */
    @Override
    public ArrayList<SelectItem> referStartCmdEventAgentList(UserInfo userInfo, int agentNo)
    throws ServiceException {

        super.setUserInfo(userInfo);

        // エージェント名一覧取得
        return workDefDao.referStartCmdEventAgentList(userInfo, agentNo);
    }


    /**
     * 作業定義存在チェック用メソッド(コピー時用)
     *
     * @param workDefDto 検索条件
     * @throws ServiceException
     */
    @Override
    public void checkExistAtCopy(WorkDefDto workDefDto) throws ServiceException {
        // Only the "already exists" case can fail here, because canRegist is true and no date
        // check is made. No user info is set, so the last value stored in userInfo is used.
        checkExist(workDefDto, true);
    }
}
