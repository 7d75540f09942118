/*
 * Runs the schedule definitions: each public method first stores the caller's user info, and most
 * then run authority checks before calling the schedule DAO. The register, update and delete entry
 * points set a processModeFlag, build security-log entries in the shared logInfoList (through a
 * DtoUtils merge, or directly for delete), and pass the result to the base class's regist, update
 * or delete. The overridden executeRegist, executeUpdate and executeDelete each reject an agent
 * whose version check fails, call checkReplicate, and then call the DAO with a fresh JniStatus.
 * checkExist and checkDate compare stored and supplied records, and their last-update date and
 * time, to detect duplicates, missing rows and concurrent changes. The user info and logInfoList
 * live on the instance, so each call must set the user info before anything else.
 */
package bsp.auto.service.define.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.DtoUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.dao.ScheduleDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.ScheduleDefineService;

/**
* スケジュール定義サービス(クラス)
*
*/
public class ScheduleDefineServiceImpl extends AbstractService implements ScheduleDefineService {

    /** スケジュール定義画面 機能ID(検索)  */
    private static final String[] SCHEDULEDEF_SELECT = new String[]{"auto.master.schdule,SELECT"};
    /** スケジュール定義画面 機能ID(登録)  */
    private static final String[] SCHEDULEDEF_INSERT = new String[]{"auto.master.schdule,INSERT"};
    /** スケジュール定義画面 機能ID(更新)  */
    private static final String[] SCHEDULEDEF_UPDATE = new String[]{"auto.master.schdule,UPDATE"};
    /** スケジュール定義画面 機能ID(削除)  */
    private static final String[] SCHEDULEDEF_DELETE = new String[]{"auto.master.schdule,DELETE"};
    /** スケジュール定義画面 機能ID(登録)(スケジュールID)  */
    private static final String[] SCHEDULEDEFID_INSERT = new String[]{"auto.master.schdule,INSERT,scheduleId"};
    /** スケジュール定義画面 機能ID(更新)(スケジュールID)  */
    private static final String[] SCHEDULEDEFID_UPDATE = new String[]{"auto.master.schdule,UPDATE,scheduleId"};
    /** スケジュール定義画面 機能ID(削除)(スケジュールID)  */
    private static final String[] SCHEDULEDEFID_DELETE = new String[]{"auto.master.schdule,DELETE,scheduleId"};

    /** スケジュール定義DAO */
    private ScheduleDao scheduleDao;


    /**
     * スケジュール登録一覧に表示するスケジュールの件数を取得します。
     *
     * @param userInfo ユーザ情報
     * @param sbaseDto スケジュールベースDto
     * @return SearchResult 取得結果
     * @throws ServiceException
     */
    @Override
    public SearchResult getScheduleNum(UserInfo userInfo, ScheduleBaseDto sbaseDto) throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        // 取得情報のSearchResultを取得
        SearchResult result = scheduleDao.getScheduleNum(userInfo, sbaseDto);

        return result;
    }


    /**
     * スケジュール定義一覧からスケジュール定義一覧(編集用)参照へ遷移する場合に、スケジュールDtoを取得します。
     *
     * @param userInfo ユーザ情報
     * @param condition 条件
     * @return ScheduleBaseDto
     * @throws ServiceException
     */
    @Override
    public ScheduleBaseDto refer(UserInfo userInfo, Condition condition)
            throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        ScheduleBaseDto scheduleBaseDto = scheduleDao.refer(userInfo, condition);

        return scheduleBaseDto;
    }


    /**
     * スケジュール定義一覧を参照します。
     *
     * @param userInfo ユーザ情報
     * @param scheduleBaseDto スケジュールベースDto
     * @param condition 条件
     * @param canSearch 検索可フラグ
     * @return SearchResult
     * @throws ServiceException
     */
    @Override
    public SearchResult referScheduleDefineList(UserInfo userInfo,
                                                           ScheduleBaseDto scheduleBaseDto, Condition condition,
                                                           boolean canSearch) throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        // 権限チェック(処理権限、オペレーション権限、ユニット権限)
        checkMethodAuthority(SCHEDULEDEF_SELECT);

        // This writes scheduleBaseDto into the caller's Condition as its key DTO, so the caller's
        // object is changed as well as used for the search.
        condition.setKeyDto(scheduleBaseDto);
        SearchResult searchResult = scheduleDao.referScheduleDefineList(
                userInfo, condition, canSearch);

        return searchResult;
    }


    /**
     * スケジュール定義一覧から標準稼動日一覧(編集用)参照へ遷移する場合に、基本稼動日Dtoを取得します。
     *
     * @param userInfo ユーザ情報
     * @param baseDayDto 定期稼動日Dto
     * @param conSearchResult 条件
     * @return SearchResult
     * @throws ServiceException
     */
    @Override
    public SearchResult referStandardProcessDayList(UserInfo userInfo,
                                                               BaseDayDto baseDayDto, Condition conSearchResult)
            throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        // 権限チェック(処理権限，オペレーション権限，ユニット権限)
        checkMethodAuthority(null);

        // 基本情報格納
        conSearchResult.setKeyDto(baseDayDto);
        // 基本稼働日一覧(編集用)参照
        SearchResult searchResult = scheduleDao
                .referStandardProcessDayList(userInfo, conSearchResult);

        return searchResult;
    }


    /**
     * 休日情報を取得します。（DAOメソッド）
     *
     * @param userInfo 　ユーザ情報
     * @param holidayInfoDto 　検索条件
     * @return SearchResult
     * @throws ServiceException
     */
    @Override
	public SearchResult getHolidayList(UserInfo userInfo,HolidayInfoDto holidayInfoDto) throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);
        SearchResult searchResult = scheduleDao.getHolidayList(userInfo, holidayInfoDto);

        return searchResult;
	}


    /**
     * スケジュール登録エージェント一覧を参照します。
     *
     * @param userInfo ユーザ情報
     * @param scheduleId スケジュールID
     * @param agentName エージェント名称
     * @param canSearch 検索可能フラグ
     * @return SearchResult
     * @throws ServiceException
     */
    @Override
    public SearchResult referScheduleInfo(UserInfo userInfo, String scheduleId,
                                                     String agentName, int canSearch) throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        // 権限チェック(処理権限、オペレーション権限、ユニット権限)
        checkMethodAuthority(SCHEDULEDEF_SELECT);

        SearchResult searchResult = scheduleDao.referScheduleInfo(userInfo,
                scheduleId, agentName, canSearch);

        return searchResult;

    }


    /**
     * スケジュール登録画面からスケジュール定義情報を登録します。
     *
     * @param userInfo ユーザ情報
     * @param oldDto  更新前DTO
     * @param newDto  変更後DTO
     * @return ScheduleBaseDto
     * @throws ServiceException
     */
    @Override
    public ScheduleBaseDto registScheduleInfo(UserInfo userInfo,
                                                         ScheduleBaseDto oldDto, ScheduleBaseDto newDto)
            throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        // A register sets the flag to 0, an update sets it to 1, and base-day rows flagged 2 are
        // dropped in updateScheduleDefineInfo.
        newDto.setProcessModeFlag(0);
        DtoUtils util = new DtoUtils(userInfo);
        // Merging with no authority check yet done still fills logInfoList with the change entries
        // that the base class's regist receives.
        ScheduleBaseDto scheduleBaseDto = (ScheduleBaseDto) util.merge(oldDto, newDto, logInfoList);

        // 権限チェック(処理権限、オペレーション権限、ユニット権限)
        checkMethodAuthority(SCHEDULEDEF_INSERT);
        checkSecondAuthority(SCHEDULEDEFID_INSERT, newDto);

        // Null is passed for both authority arrays, because the method and second authority checks
        // ran just above.
        return (ScheduleBaseDto) regist(null, null, scheduleBaseDto);
    }



    /**
     * スケジュール定義情報登録処理
     * @param dto
     * @return トランザクション対象DTO
     */
    @Override
    protected AbstractDto executeRegist(AbstractDto dto) throws ServiceException {
        // The agent version is checked before checkReplicate, so an unsupported agent fails with
        // code 10300008 and the replicate check never runs.
        String agentName = dto.getAgentName();
        //エージェントバージョンの確認
        if(!checkAgentVersion(agentName)){ 
            //処理対象のエージェントが未対応のバージョンの場合はエラーとし、登録を行わない。 
            String[] param = new String [] {};
            throw new ServiceException(10300008L, 1, param, 0, null);
        }
        checkReplicate(agentName);
        // A new JniStatus is made for each DAO call, and it is not read again in this method.
        JniStatus jniStatus = new JniStatus();
        ScheduleBaseDto result = scheduleDao.registScheduleInfo(userInfo,
                (ScheduleBaseDto) dto, jniStatus);
        return result;
    }



    /**
     * スケジュール定義情報更新処理
     * @param value
     * @param key
     * @return トランザクション対象DTO
     */
    @Override
	protected AbstractDto executeUpdate(AbstractDto value,
			AbstractDto key) throws ServiceException {

		ScheduleBaseDto scheduleBaseDto = null;

		// Every ServiceException raised inside this block, by the version check, checkReplicate or
		// the DAO, passes through the catch below.
		try {

            String agentName = value.getAgentName();
            //エージェントバージョンの確認
            if(!checkAgentVersion(agentName)){ 
                //処理対象のエージェントが未対応のバージョンの場合はエラーとし、更新を行わない。 
                String[] param = new String [] {};
                throw new ServiceException(10300008L, 1, param, 0, null);
            }
            checkReplicate(agentName);
			JniStatus jniStatus = new JniStatus();
			scheduleBaseDto = scheduleDao.updateScheduleDefineInfo(userInfo, (ScheduleBaseDto) value,
					(ScheduleBaseDto) key, jniStatus);
			return scheduleBaseDto;
		} catch (ServiceException e) {
			// On failure, the change entries collected during the merge are replaced by one entry
			// built from key, with a blank item name and the exception message as its detail; the
			// exception is then rethrown unchanged.
			DtoUtils util = new DtoUtils(userInfo);
			SecurityLogInfo logInfo = util.generateLogInfo(key);
			logInfo.setItemName("");
			logInfo.setDetail(e.getMessage());
			logInfoList.clear();
			logInfoList.add(logInfo);
			throw e;
		}

	}



    /**
     * スケジュール定義情報削除処理
     * @param dto
     * @return 削除結果
     */
    @Override
    protected int executeDelete(AbstractDto dto) throws ServiceException {
        int result = 0;
        String agentName = dto.getAgentName();
        //エージェントバージョンの確認
        if(!checkAgentVersion(agentName)){ 
            //処理対象のエージェントが未対応のバージョンの場合はエラーとし、削除を行わない。 
            String[] param = new String [] {};
            throw new ServiceException(10300008L, 1, param, 0, null);
        }
        checkReplicate(agentName);
        JniStatus jniStatus = new JniStatus();
        result = scheduleDao.deleteScheduleDefine(userInfo, (ScheduleBaseDto) dto, jniStatus);
        // A DAO result of 1 becomes a ServiceException with code 50200001, and any other value is
        // returned to the caller.
        if(result == 1){
            String[] param = new String [] {};
            throw new ServiceException(50200001L, 1, param, 0, null);
        }
        return result;
    }



    /**
     * スケジュール定義情報削除処理
     * @param userInfo ユーザ情報
     * @param newDto 削除対象DTO
     * @return 削除結果
     */
    @Override
    public int deleteScheduleDefine(UserInfo userInfo, ScheduleBaseDto newDto) throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        // The log list is emptied and holds one entry for newDto before the authority checks run,
        // replacing entries left on this instance by an earlier call.
        DtoUtils dtoUtils = new DtoUtils(userInfo);

        //ログ情報生成処理
        SecurityLogInfo logInfo = dtoUtils.generateLogInfo(newDto);

        //ログ情報の設定
        logInfoList.clear();
        logInfoList.add(logInfo);

        // 権限チェック(処理権限、オペレーション権限、ユニット権限)
        checkMethodAuthority(SCHEDULEDEF_DELETE);
        checkSecondAuthority(SCHEDULEDEFID_DELETE, newDto);

        // Null authority arrays are passed because both checks already ran on newDto.
        return delete(null, null, newDto);
    }



    /**
     * スケジュール定義情報を更新します。
     *
     * @param userInfo ユーザ情報
     * @param oldDto 更新前DTO
     * @param newDto 変更後DTO
     * @return ScheduleBaseDto
     * @throws ServiceException
     */
    @Override
    public ScheduleBaseDto updateScheduleDefineInfo(UserInfo userInfo,
                                                               ScheduleBaseDto oldDto, ScheduleBaseDto newDto)
            throws ServiceException {

        // ユーザー情報の設定
        super.setUserInfo(userInfo);

        newDto.setProcessModeFlag(1);

        DtoUtils util = new DtoUtils(userInfo);

        // ログ情報の初期化
        logInfoList.clear();

        // 実行時刻を退避
        String TmpExecNew = newDto.getExectime1();
        // The original exectime1 values are saved here so both DTOs can be restored after the
        // merge.
        String TmpExecOld = oldDto.getExectime1();
        
        // A null time becomes an empty buffer, but the insert below runs only for non-null values,
        // so a null exectime1 stays null.
        StringBuffer NewExecBuf = new StringBuffer( TmpExecNew == null ? "" : TmpExecNew );
        StringBuffer OldExecBuf = new StringBuffer( TmpExecOld == null ? "" : TmpExecOld );
        
        // 実行時刻の2文字目の後に区切り文字を挿入
        if (newDto.getExectime1() != null) {
            // A non-null exectime1 must have at least two characters, or insert throws
            // StringIndexOutOfBoundsException; for example, "1230" becomes "12-30".
            NewExecBuf.insert(2, "-");
            newDto.setExectime1(NewExecBuf.toString());
        }
        if (oldDto.getExectime1() != null) {
            OldExecBuf.insert(2, "-");
            oldDto.setExectime1(OldExecBuf.toString());
        }


        // マージ中のみ主キー名リストに付与する項目名
        String tmpStr = new String("baseDayShow");


        // 更新前情報に対しての処理
        for (int nIdx = 0; nIdx < oldDto.getBaseDayDtoList().size(); nIdx++) {

            //変更前DtoListからdtoを切り出し
            BaseDayDto tmpDto = (BaseDayDto)oldDto.getBaseDayDtoList().get(nIdx);

            // baseDayShowを主キー名リストに追加
            tmpDto.getPkNameList().add(tmpStr);

        }


        // 更新後情報に対しての処理
        for (int nIdx = 0; nIdx < newDto.getBaseDayDtoList().size(); nIdx++) {

            //変更後DtoListからdtoを切り出し
            BaseDayDto tmpDto = (BaseDayDto)newDto.getBaseDayDtoList().get(nIdx);

            // baseDayShowを主キー名リストに追加
            tmpDto.getPkNameList().add(tmpStr);

        }

        // The merge runs while "baseDayShow" is in the pkNameList of every BaseDayDto on both
        // sides, and the new ScheduleBaseDto it returns is the one later passed to update.
        ScheduleBaseDto scheduleBaseDto = (ScheduleBaseDto) util.merge(oldDto, newDto,
                logInfoList);



        // 削除フラグを持つデータを変更後DtoListから消す
        int nIdx = 0;
        // The index moves forward only when a row is kept, because remove shifts the later rows
        // left; for flags [2, 2, 0] the first two rows go and the third is kept at index 0.
        while(nIdx < newDto.getBaseDayDtoList().size()) {

            //変更後DtoListからdtoを切り出し
            BaseDayDto tmpDto = (BaseDayDto)newDto.getBaseDayDtoList().get(nIdx);

            // 処理方法フラグの判断
            // 削除の設定がされている場合、
            if (tmpDto.getProcessModeFlag() == 2) {

                // Dtoの削除
                newDto.getBaseDayDtoList().remove(nIdx);

            } else {

                // baseDayShowを変更後DTOから削除
                nIdx++;
                // Only kept rows lose the temporary key name here, since removed rows have already
                // left the list.
                tmpDto.getPkNameList().remove(tmpStr);

            }
        }


        // baseDayShowを変更前DTOから削除
        for (nIdx = 0; nIdx < oldDto.getBaseDayDtoList().size(); nIdx++) {

            //変更前DtoListからdtoを切り出し
            BaseDayDto tmpDto = (BaseDayDto)oldDto.getBaseDayDtoList().get(nIdx);

            // getPkNameListをBaseDay毎に消去
            tmpDto.getPkNameList().remove(tmpStr);
        }


        // The saved values are put back, so the hyphenated times exist only during the merge and
        // the caller's DTOs keep their original exectime1.
        newDto.setExectime1( TmpExecNew );
        oldDto.setExectime1( TmpExecOld );

        // 権限チェック(処理権限、オペレーション権限、ユニット権限)
        checkMethodAuthority(SCHEDULEDEF_UPDATE);
        // The second authority check receives newDto after its base-day list has been pruned and
        // its time restored.
        checkSecondAuthority(SCHEDULEDEFID_UPDATE, newDto);

        // 同じスケジュールが存在するかのチェック
        Condition condition = new Condition(
                1, 0,
                new ScheduleBaseDto(), newDto);
        // The stored schedule is read again by newDto's key, to find a record removed by another
        // user since the screen loaded it.
        ScheduleBaseDto smdNow = scheduleDao.refer(userInfo, condition);
        // スケジュール定義が存在しない時
        if (smdNow == null) {
            // 既排他で取得していた情報が他から削除されている場合は排他エラーとする
            String[] param = new String[] { FacesUtils.getMessageResource("scheduleDefine") };

            // The message parameter is the resource text for "scheduleDefine", not the schedule ID
            // that checkExist uses.
            throw new ServiceException(10400004L, 1, param, 0, null);
        }

        // スケジュールの最終更新日と最終更新時刻が合致しているかの判定
        checkDate(oldDto, smdNow);
        // The same merged DTO is passed as both value and key.
        return (ScheduleBaseDto) update(null, null, scheduleBaseDto, scheduleBaseDto);

    }



    /**
     * 対象データの存在チェックを行います。
     * @param key
     * @param canRegist
     * @return 既存のスケジュール定義
     * @throws ServiceException
     */
    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean canRegist) throws ServiceException {

        ScheduleBaseDto dto = null;
        dto = (ScheduleBaseDto) key;

        // The supplied DTO serves as the search key, and an empty ScheduleBaseDto is the other DTO
        // argument.
        Condition condition = new Condition(1, 0,
                                        new ScheduleBaseDto(), dto);

        ScheduleBaseDto existing = null;

        // 登録 かつ あり、または更新 かつ なしの時に異常とする
        String[] param = new String[] {dto.getScheduleId() };
        boolean notExists;

        // A DAO failure during the lookup is wrapped as code 10100004, with the schedule ID as its
        // parameter and the original exception as the cause.
        try {
            existing = scheduleDao.refer(userInfo, condition);
            notExists = (existing == null);
        } catch (ServiceException e) {
            throw new ServiceException(
                    10100004L, 1, param, 0, e);
        }

        // A register fails when the row exists (notExists false, canRegist true: code 10400001),
        // and an update fails when it does not (true against false: code 10400004); equal values
        // pass.
        if (notExists != canRegist) {
            // 登録 かつ ありの時
            if (canRegist) {
                throw new ServiceException(
                        10400001L, 1, param, 0,
                        null);
            } else {
                // 更新 かつ なしの時
                throw new ServiceException(
                        10400004L,
                        1, param, 0, null);
            }
        }

        // 登録でないときは、更新日付のチェックを行う
        if (!canRegist) {
            // For an update, the stored record's last-update stamp must match the one on key.
            checkDate(existing, key);
        }

        // A successful register returns null here, because no existing record was found.
        return existing;
    }



    /**
     * 更新日付チェック。<br/>
     *
     * @param oldDto 更新対象のoldモデル
     * @param nowDto 更新対象のnowモデル
     * @throws ServiceException 同じでなければ排他エラー
     */
     @Override
     protected void checkDate(AbstractDto oldDto, AbstractDto nowDto) throws ServiceException {

        ScheduleBaseDto smdOld = (ScheduleBaseDto) oldDto;
        ScheduleBaseDto smdNow = (ScheduleBaseDto) nowDto;

        String oldDate = smdOld.getLastUpdDate();
        String oldTime = smdOld.getLastUpdTime();
        String nowDate = smdNow.getLastUpdDate();
        String nowTime = smdNow.getLastUpdTime();

        // A null in any of the four fields throws code 10400007, even when both sides are null;
        // matching dates with different times also throw.
        if (oldDate == null || oldTime == null || nowDate == null || nowTime == null ||
            !(oldDate.equals(nowDate) && oldTime.equals(nowTime))) {

            String[] param = new String[] {};
            throw new ServiceException(10400007L,
                                    1, param, 0, null);
        }

    }

     
   /**
    * スケジュール定義DAOを取得する
    * 
    * @return スケジュール定義DAO
    */
     public ScheduleDao getScheduleDao() {
         return scheduleDao;
     }


     /**
      * スケジュール定義DAOを設定する
      * 
      * @param scheduleDao スケジュール定義DAO
      * */
     public void setScheduleDao(ScheduleDao scheduleDao) {
         // Every method except this setter and its getter dereferences scheduleDao, so it must be
         // set before any other call.
         this.scheduleDao = scheduleDao;
     }


     /**
      * 稼働日互換を取得する
      *
      * @param userInfo ユーザ情報
      * @param sqlid SqlID
      * @param cond 検索条件
      * @return 稼働日互換フラグ
      */
     @Override
     public MonitorOptionFlagDto referCompatWorkingdayFlg(UserInfo userInfo, String sqlid, Condition cond) throws ServiceException {
         super.setUserInfo(userInfo);
         // 権限チェック(処理権限、オペレーション権限、ユニット権限)
         checkMethodAuthority(null);
         // The DAO result is returned as it is, with no mapping in this layer.
         return scheduleDao.referCompatWorkingdayFlg(userInfo, sqlid, cond);
     }


}
