/*
 * Backs the user settings screens: it loads the logged-in user's profile through UserSetService,
 * fills two choice lists, fetches two paged watch-target lists and saves edits back. firstRefer
 * resets the profile and search condition, then runs refer, setCheckList and, when the loaded
 * profile is complete, referList followed by referWatchList; update saves and then always
 * refreshes both lists. The profile, the shared Condition cond and the two SearchResult fields are
 * instance state that these actions read and overwrite in turn, so the key values and paging in
 * cond reflect the most recent fetch. The refresh interval is kept in seconds on screen and in
 * milliseconds for the service and the session profile. Each action turns failures into faces
 * error messages instead of throwing, and returns a navigation outcome string.
 */
package bsp.auto.managed.system;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.system.UserSetService;

import javax.faces.model.SelectItem;

/**
 * ユーザー設定マネージャークラス
 *
 */
public class UserSetManager extends AbstractManager {

    /** ユーザー設定遷移先 */
    private static final String USERSET_DETAIL   = "userSetDetail";

    /** ユーザー設定ページ 監視対象リスト画面1 */
    private static final String USERSET_WATCHLIST1 = "userSetWatchList1";

    /** ユーザー設定ページ 監視対象リスト画面2 */
    private static final String USERSET_WATCHLIST2 = "userSetWatchList2";

    /** ユーザー定義編集画面 */
    private static final String USER_UPDATE = "userUpdate";

    /** ユーザー定義編集 表示内容定義画面 */
    private static final String USER_DEFINEDISLIST = "defineDisList";

    /** ユーザー定義編集 非表示内容定義画面 */
    private static final String USER_DEFINEUNDISLIST = "defineUnDisList";

    /** システム定義. "U" */
    private static final String USERTYPE_U = "U";
    /** システム定義. "ユーザー" */
    private static final String USERTYPE_USER = FacesUtils.getMessageResource("user1");
    /** システム定義. "S" */
    private static final String USERTYPE_S = "S";
    /** システム定義. "システム" */
    private static final String USERTYPE_SYS = FacesUtils.getMessageResource("system");

    /** ユーザー定義情報Dtoクラス */
    private UserProfileDto userProfileDto = new UserProfileDto();
    /** ユーザー定義情報サービスクラス */
    private UserSetService userSetService;

    /** ユーザー情報クラス */
    private UserInfo userInfo;

    /** 監視対象DTO */
    private SearchResult searchResult;

    /**
     * Paged result of referWatchList, kept apart from searchResult so both lists can be shown
     * together; reset to an empty SearchResult(0) at the start of each fetch.
     */
    private SearchResult searchResult2;

    /** 検索条件DTO */
    private Condition cond;

    /** ユーザー設定 参照/登録Mainテーブル初期値設定 */
    private SelectItem[] mmBasePageItems = new SelectItem[1];
    /**
     * Choice list for the WatBasePage setting; starts as one blank entry and is replaced by a
     * two-entry array in setCheckList.
     */
    private SelectItem[] watBasePageItems = new SelectItem[1];

    /** 監視対象DTOカウント */
    private static final int WATCH_DTO_COUNT = 39;

    /**
     * コンストラクタ
     */
    public UserSetManager()
    {
        // Seed both choice lists with a single blank entry and give the same arrays to the profile
        // DTO, so the profile carries non-null choice lists before setCheckList runs.
        mmBasePageItems[0] = new SelectItem("", "");
        watBasePageItems[0] = new SelectItem("", "");
        userProfileDto.setMmBasePageItems(mmBasePageItems);
        userProfileDto.setWatBasePageItems(watBasePageItems);
        // The key DTO inside cond is what refer, referList and referWatchList fill with search
        // keys; firstRefer rebuilds cond in the same way.
        cond = new Condition(1, 0, new UserProfileDto(), new UserProfileDto());
        // Empty results, so the getters return a result object even before any fetch has run.
        searchResult = new SearchResult(0);
        searchResult2 = new SearchResult(0);
    }

  //**********************************************************************
    /**
     * 初期表示押下処理（ユーザー定義参照）
     * @return 遷移先
     */
    public String firstRefer()
    {
        // Entry action for the detail page: loads the profile, builds the choice lists and, if the
        // profile is complete, refreshes both watch lists. Always returns USERSET_DETAIL.
        LogWriter.methodStart();

        try {

            // Start from a blank profile and condition, so values from an earlier use of this
            // manager are not carried into the lookup; refer then replaces userProfileDto with the
            // service result.
            userProfileDto = new UserProfileDto();
            cond = new Condition(1, 0, new UserProfileDto(), new UserProfileDto());

            //テーブル設定
            refer();

            //詳細情報表示チェックリスト設定
            setCheckList();

            //一覧情報再表示
            setListReDisplay1();

            // Reached even when refer failed, because refer catches its own errors and only adds a
            // message; setCheckList and the list check then work on whatever profile the field
            // holds.
            LogWriter.methodEnd();
            return USERSET_DETAIL;

        } catch (Exception ex) {

            // refer and the list fetches trap their own errors, so failures caught here come from
            // steps they do not wrap, such as setCheckList; the generic message is shown and the
            // detail page stays.
            LogWriter.exception(ex);

            // 汎用エラーメッセージ表示
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));

            return USERSET_DETAIL;
        }
    }

    //**********************************************************************
    /**
     * ユーザー定義参照押下処理
     * @return 遷移先
     */
    public String refer()
    {
        // Looks up the current user's profile by putting the user ID into cond's key DTO and
        // calling the service; on success the returned DTO becomes userProfileDto with its
        // interval converted to seconds. Returns USERSET_DETAIL whether it succeeds or fails.
        LogWriter.methodStart();

        try {

            //ユーザーIDを設定する。
            String userId = userInfo.getUserDetail().getUserId();

            //検索条件設定
            UserProfileDto key = (UserProfileDto) cond.getKeyDto();
            key.setUserId(userId);

            //Serviceを呼び出す
            try {
                userProfileDto = userSetService.refer(userInfo, cond);

                //リフレッシュ間隔を秒に変換する。
                userProfileDto.setRefreshIntarval(userProfileDto.getRefreshIntarval() / 1000);

                setUserProfileDto(userProfileDto);

            } catch (ServiceException e) {

                ServiceException e1 = (ServiceException) e;

                //汎用エラーメッセージ表示
                // DB接続エラー発生時
                // DataAccessResourceFailureExceptionが発生した場合
                String errorMessage = e1.getMessage();
                // A message with DataAccessResourceFailureException or SQLException at an index
                // above zero is replaced by a fixed ServiceException built from code 10100004, the
                // DB connection error message; any other service message is shown as is. A null
                // message throws here, and that exception goes to the outer catch.
                if ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                        || (errorMessage.indexOf("SQLException") > 0)) {

                    String[] param = new String[0];
                    e1 = new ServiceException(10100004L, 2L, param, 0L, null);
                }

                //エラーメッセージを表示する。
                FacesUtils.addErrorMessage(e1.getMessage());

                return USERSET_DETAIL;
            }

            LogWriter.methodEnd();

            return USERSET_DETAIL;

        } catch (Exception ex) {

            // Outer handler for anything else, such as a null userInfo or user detail: same DB
            // message test as above, but guarded so a null message falls back to the generic
            // message.
            LogWriter.exception(ex);

            //汎用エラーメッセージ表示
            // DB接続エラー発生時
            // DataAccessResourceFailureExceptionが発生した場合
            String errorMessage = ex.getMessage();
            if (errorMessage != null
                    && ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                    || (errorMessage.indexOf("SQLException") > 0))) {

                String[] param = new String[0];
                ServiceException e = new ServiceException(10100004L, 2L, param, 0L, null);

                //エラーメッセージを表示する。
                FacesUtils.addErrorMessage(e.getMessage());

            } else {
                // 汎用エラーメッセージ表示
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }

            return USERSET_DETAIL;
        }
    }

    //**********************************************************************
    /**
     * ユーザー設定参照：画面表示サービス押下処理
     * @return 遷移先
     */
    @SuppressWarnings("unchecked")
    public String referList()
    {
        // Fetches the first watch-target list: cond's key gets the user ID, the profile's watch
        // condition as watchindex and usertype S, and the service fills searchResult. Rows are
        // labelled and cond's paging is taken from the result. Returns USERSET_WATCHLIST1 after a
        // fetch or service error, and USERSET_DETAIL when any other exception is caught.
        LogWriter.methodStart();

        try {

            //searchResultを初期化する
            searchResult = new SearchResult(0);

            //検索条件設定
            String userId = userInfo.getUserDetail().getUserId();
            String watchCond = userProfileDto.getWatchCond();

            UserProfileDto key = (UserProfileDto) cond.getKeyDto();
            key.setUserId(userId);
            key.setWatchindex(watchCond);
            // usertype is fixed to S on the key whatever the profile holds; referWatchList sets
            // the same three keys on the same key DTO.
            key.setUsertype(USERTYPE_S);

            try {
                searchResult = userSetService.referList(userInfo, cond);
            } catch (ServiceException se) {

                ServiceException e = se;

                //汎用エラーメッセージ表示
                // DB接続エラー発生時
                // DataAccessResourceFailureExceptionが発生した場合
                String errorMessage = e.getMessage();
                if ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                        || (errorMessage.indexOf("SQLException") > 0)) {

                    String[] param = new String[0];
                    e = new ServiceException(10100004L, 2L, param, 0L, null);

                }

                // Error code 10200001 is passed over silently: the list page opens with the empty
                // result and no message. Any other code, including a replaced DB error, is shown.
                if (e.getErrorCode() != 10200001L)
                    FacesUtils.addErrorMessage(e.getMessage());

                return USERSET_WATCHLIST1;
            }

            //取得した監視対象一覧に合わせて表示ユーザー名を表示用画面の物に変更する
            if ( searchResult.getPageList() != null ) {

                // Appends the localized user or system label to each row's display name by
                // usertype; rows of other types keep their name. Example: a row with usertype U
                // and dispname X becomes X followed by the user label. A null usertype throws and
                // ends in the outer catch.
                for (int i = 0; i < searchResult.getPageList().size(); i++) {

                    UserProfileDto userDto = new UserProfileDto();
                    userDto = (UserProfileDto) searchResult.getPageList().get(i);

                    String uType = userDto.getUsertype();

                    if ( uType.equals(USERTYPE_U) ) {

                        userDto.setDispname(userDto.getDispname() + USERTYPE_USER);
                    }
                    if ( uType.equals(USERTYPE_S) ) {

                        userDto.setDispname(userDto.getDispname() + USERTYPE_SYS);
                    }

                    searchResult.getPageList().set(i, userDto);
                }
            }
            // cond takes its current page and page count from this result; in both refresh helpers
            // referWatchList runs right after and overwrites them, so after both calls cond holds
            // the second list's paging.
            cond.setPage(searchResult.getNowPage());
            cond.setPageCount(searchResult.getPageCount());

            LogWriter.methodEnd();

            return USERSET_WATCHLIST1;

        } catch (Exception ex) {

            LogWriter.exception(ex);

            //汎用エラーメッセージ表示
            // DB接続エラー発生時
            // DataAccessResourceFailureExceptionが発生した場合
            String errorMessage = ex.getMessage();
            if (errorMessage != null
                    && ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                    || (errorMessage.indexOf("SQLException") > 0))) {

                String[] param = new String[0];
                ServiceException e = new ServiceException(10100004L, 2L, param, 0L, null);

                //エラーメッセージを表示する。
                FacesUtils.addErrorMessage(e.getMessage());

            } else {
                // 汎用エラーメッセージ表示
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }

            // Unlike the service-error path, an unexpected failure sends the user back to the
            // detail page.
            return USERSET_DETAIL;
        }
    }

    //**********************************************************************
    /**
     * ユーザー設定参照：画面表示サービス押下処理
     * @return 遷移先
     */
    @SuppressWarnings("unchecked")
    public String referWatchList() {

        // Same flow and same key values as referList, but the service's referWatchList fills
        // searchResult2 and the outcome is USERSET_WATCHLIST2, or USERSET_DETAIL when an
        // unexpected exception is caught.
        LogWriter.methodStart();

        try {

            //searchResultを初期化する
            searchResult2 = new SearchResult(0);

            //検索条件設定
            String userId = userInfo.getUserDetail().getUserId();
            String watchCond = userProfileDto.getWatchCond();

            UserProfileDto key = (UserProfileDto) cond.getKeyDto();
            key.setUserId(userId);
            key.setWatchindex(watchCond);
            key.setUsertype(USERTYPE_S);

            try {
                searchResult2 = userSetService.referWatchList(userInfo, cond);
            } catch (ServiceException se) {

                ServiceException e = se;

                //汎用エラーメッセージ表示
                // DB接続エラー発生時
                // DataAccessResourceFailureExceptionが発生した場合
                String errorMessage = e.getMessage();
                if ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                        || (errorMessage.indexOf("SQLException") > 0)) {

                    String[] param = new String[0];
                    e = new ServiceException(10100004L, 2L, param, 0L, null);

                }

                // Same silent pass for error code 10200001 as in referList.
                if (e.getErrorCode() != 10200001L)
                    FacesUtils.addErrorMessage(e.getMessage());

                return USERSET_WATCHLIST2;
            }

            //取得した監視対象一覧に合わせて表示ユーザー名を表示用画面の物に変更する
            if ( searchResult2.getPageList() != null ) {

                for (int i = 0; i < searchResult2.getPageList().size(); i++) {

                    UserProfileDto userDto = new UserProfileDto();
                    userDto = (UserProfileDto) searchResult2.getPageList().get(i);

                    String uType = userDto.getUsertype();

                    if ( uType.equals(USERTYPE_U) ) {

                        userDto.setDispname(userDto.getDispname() + USERTYPE_USER);
                    }
                    if ( uType.equals(USERTYPE_S) ) {

                        userDto.setDispname(userDto.getDispname() + USERTYPE_SYS);
                    }

                    searchResult2.getPageList().set(i, userDto);
                }
            }
            // Overwrites the paging that referList put into the shared cond.
            cond.setPage(searchResult2.getNowPage());
            cond.setPageCount(searchResult2.getPageCount());

            LogWriter.methodEnd();

            return USERSET_WATCHLIST2;

        } catch (Exception ex) {

            LogWriter.exception(ex);

            //汎用エラーメッセージ表示
            // DB接続エラー発生時
            // DataAccessResourceFailureExceptionが発生した場合
            String errorMessage = ex.getMessage();
            if (errorMessage != null
                    && ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                    || (errorMessage.indexOf("SQLException") > 0))) {

                String[] param = new String[0];
                ServiceException e = new ServiceException(10100004L, 2L, param, 0L, null);

                //エラーメッセージを表示する。
                FacesUtils.addErrorMessage(e.getMessage());

            } else {
                //汎用エラーメッセージ表示
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }

            return USERSET_DETAIL;
        }
    }


    //**********************************************************************
    /**
     * 登録押下処理（ユーザー定義更新）
     * @return 遷移先
     */
    public String update()
    {
        // Saves the edited profile: trims the hidden watch field into watchCond, sends a clone
        // with the interval in milliseconds and the hidden base-page choices copied in, then
        // rebuilds the choice lists, refreshes both watch lists from the saved profile's watch
        // condition and stores a millisecond copy as the session profile. Returns USER_UPDATE
        // after a save or service error and USERSET_DETAIL when another exception is caught.
        LogWriter.methodStart();

        try {

            //ユーザーIDを設定する。
            String userId = userInfo.getUserDetail().getUserId();

            //末尾の1文字を除去する。
            String userLoginWatch = userProfileDto.getUserHidLoginWatch();
            // Drops the last character of the hidden field, e.g. "abc" becomes "ab"; an empty
            // string is kept, and a one-character value becomes empty. A null value is not matched
            // by this check, reaches substring and throws into the outer catch.
            if (!"".equals(userLoginWatch)) {
                userLoginWatch = userLoginWatch.substring(0, userLoginWatch.length() - 1) ;
            }

            // Set on the live userProfileDto before the save, so these values stay on it even when
            // the service call fails.
            userProfileDto.setUserId(userId);
            userProfileDto.setWatchCond(userLoginWatch);

            //Serviceを呼び出す
            try {

                //登録用にリフレッシュ間隔をミリ秒換算する為Dtoクローン
                UserProfileDto updateDto = (UserProfileDto) userProfileDto.clone();

                updateDto.setRefreshIntarval(userProfileDto.getRefreshIntarval() * 1000);

                // The values from the hidden fields are what gets saved as MmBasePage and
                // WatBasePage.
                updateDto.setMmBasePage(userProfileDto.getUserHidMmbasepage());
                updateDto.setWatBasePage(userProfileDto.getUserHidWatbasepage());

                // On success the service's DTO replaces the edited one, and its interval is
                // brought back to seconds, e.g. 30000 to 30.
                userProfileDto = userSetService.update(userInfo, updateDto);

                //リフレッシュ間隔を秒単位に修正
                userProfileDto.setRefreshIntarval(userProfileDto.getRefreshIntarval() / 1000);

                //詳細情報表示チェックリスト設定
                setCheckList();

                //一覧情報再表示
                setListReDisplay2();

                //セッションのユーザー定義情報を変更する。
                UserProfileDto sessionDto = (UserProfileDto) userProfileDto.clone();
                //リフレッシュ間隔をミリ秒で登録
                sessionDto.setRefreshIntarval(sessionDto.getRefreshIntarval() * 1000);

                // The session profile holds milliseconds, the same unit the service returns, so
                // the second clone is converted back before it is stored while the screen DTO
                // stays in seconds.
                userInfo.setUserProfile(sessionDto);

                //処理結果のメッセージを表示する。
                FacesUtils.setRequest(
                        "RESULT_MESSAGE",
                        ErrorMessage.getMessage(10400022L));

            } catch (ServiceException e) {

                ServiceException e1 = (ServiceException) e;

                //汎用エラーメッセージ表示
                // DB接続エラー発生時
                // DataAccessResourceFailureExceptionが発生した場合
                String errorMessage = e1.getMessage();
                // Same DB message test as in refer; on a service error the outcome is still
                // USER_UPDATE.
                if ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                        || (errorMessage.indexOf("SQLException") > 0)) {
                    String[] param = new String[0];
                    e1 = new ServiceException(10100004L, 2L, param, 0L, null);
                }

                //エラーメッセージを表示する。
                FacesUtils.addErrorMessage(e1.getMessage());

                // The screen DTO still holds the user's edits, with watchCond trimmed, since only
                // the clone was sent.
                return USER_UPDATE;
            }

            LogWriter.methodEnd();

            return USER_UPDATE;

        } catch (Exception ex) {

            // Unexpected failures, including a null hidden watch field or userInfo, leave the edit
            // page for the detail page.
            LogWriter.exception(ex);

            //汎用エラーメッセージ表示
            // DB接続エラー発生時
            // DataAccessResourceFailureExceptionが発生した場合
            String errorMessage = ex.getMessage();
            if (errorMessage != null
                    && ((errorMessage.indexOf("DataAccessResourceFailureException") > 0)
                    || (errorMessage.indexOf("SQLException") > 0))) {

                String[] param = new String[0];
                ServiceException e = new ServiceException(10100004L, 2L, param, 0L, null);

                //エラーメッセージを表示する。
                FacesUtils.addErrorMessage(e.getMessage());

            } else {
                // 汎用エラーメッセージ表示
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }

            return USERSET_DETAIL;
        }
    }

    //**********************************************************************
    /**
     * 詳細情報画面表示設定 リスト設定
     */
    private void setCheckList()
    {
        // Replaces both choice arrays with new ones sized for their fixed entries, 11 and 2, fills
        // them, then sets them on the profile DTO. It runs after userProfileDto has been replaced,
        // because the lists go onto whatever DTO the field holds at that moment.
        mmBasePageItems = new SelectItem[11];
        watBasePageItems = new SelectItem[2];

        // The fill helpers write into the fields by index, so the arrays must be allocated first
        // and sized to match their entry counts.
        setMmBPItems();
        setWatBPItems();

        userProfileDto.setMmBasePageItems(mmBasePageItems);
        userProfileDto.setWatBasePageItems(watBasePageItems);
    }

    //**********************************************************************
    /**
     * 再表示（OK）押下処理
     */
    private void setListReDisplay1()
    {
        // Refreshes both watch lists only when the loaded profile has all these fields set and a
        // nonzero DisplistNum; otherwise searchResult and searchResult2 keep whatever they held
        // before.
        if (userProfileDto.getMmDipsColumns() != null
                && userProfileDto.getWatDispColumns() != null
                && userProfileDto.getWatchCond() != null
                && userProfileDto.getUpdDate() != null
                && userProfileDto.getUpdTime() != null
                && userProfileDto.getDisplistNum() != 0
                && userProfileDto.getUserId() != null) {

            //監視対象一覧再表示
            referList();

            //監視対象一覧（未選択）再表示
            referWatchList();
        }
    }

    //**********************************************************************
    /**
     * 再表示押下処理（更新後）
     */
    private void setListReDisplay2()
    {
        //監視対象一覧再表示
        referList();

        //監視対象一覧（未選択）再表示
        referWatchList();
    }

    //**********************************************************************
    /**
     * ユーザー設定 参照/登録Mainテーブル初期値表示 設定
     * @return SelectItem[]
     */
    private SelectItem[] setMmBPItems()
    {
        // Each entry uses the same resource text as both value and label, so the value stored as
        // MmBasePage is that text itself. Indexes 0 to 10 fill the 11 slots allocated in
        // setCheckList.
        mmBasePageItems[0] = new SelectItem( FacesUtils.getMessageResource("networkDefine"),
                                             FacesUtils.getMessageResource("networkDefine") );
        mmBasePageItems[1] = new SelectItem( FacesUtils.getMessageResource("networkGroupDefine"),
                                             FacesUtils.getMessageResource("networkGroupDefine") );
        mmBasePageItems[2] = new SelectItem( FacesUtils.getMessageResource("masterPrecedeNetworkDefine"),
                                             FacesUtils.getMessageResource("masterPrecedeNetworkDefine") );
        mmBasePageItems[3] = new SelectItem( FacesUtils.getMessageResource("dataWaitDefine"),
                                             FacesUtils.getMessageResource("dataWaitDefine") );
        mmBasePageItems[4] = new SelectItem( FacesUtils.getMessageResource("scheduleDefine"),
                                             FacesUtils.getMessageResource("scheduleDefine") );
        mmBasePageItems[5] = new SelectItem( FacesUtils.getMessageResource("holidayDefine"),
                                             FacesUtils.getMessageResource("holidayDefine") );
        mmBasePageItems[6] = new SelectItem( FacesUtils.getMessageResource("holidayDefine1"),
                                             FacesUtils.getMessageResource("holidayDefine1") );
        mmBasePageItems[7] = new SelectItem( FacesUtils.getMessageResource("networkSchedule"),
                                             FacesUtils.getMessageResource("networkSchedule") );
        mmBasePageItems[8] = new SelectItem( FacesUtils.getMessageResource("eachDayOfNetworkSchedule"),
                                             FacesUtils.getMessageResource("eachDayOfNetworkSchedule") );
        mmBasePageItems[9] = new SelectItem( FacesUtils.getMessageResource("workDefine"),
                                             FacesUtils.getMessageResource("workDefine") );
        mmBasePageItems[10] = new SelectItem( FacesUtils.getMessageResource("extendJobDefine"),
                                             FacesUtils.getMessageResource("extendJobDefine") );

        return mmBasePageItems;
    }

    //**********************************************************************
    /**
     * ユーザー設定 参照/登録 監視初期値表示 設定
     * @return SelectItem[]
     */
    private SelectItem[] setWatBPItems()
    {
        // Two entries, matching the array of size 2 made in setCheckList; value and label are
        // again the same resource text.
        watBasePageItems[0] = new SelectItem( FacesUtils.getMessageResource("network") ,
                                            FacesUtils.getMessageResource("network") );
        watBasePageItems[1] = new SelectItem( FacesUtils.getMessageResource("workEvent") ,
                                            FacesUtils.getMessageResource("workEvent") );

        return watBasePageItems;
    }


    //**********************************************************************
    //Getter/Setter

    /**
     * @return userProfileDto
     */
    public UserProfileDto getUserProfileDto() {
        return userProfileDto;
    }

    /**
     * @param userProfileDto セットする userProfileDto
     */
    public void setUserProfileDto(UserProfileDto userProfileDto) {
        // refer passes its result through this setter, so anything added here also runs after each
        // profile load.
        this.userProfileDto = userProfileDto;
    }

    /**
     * @return userSetService
     */
    public UserSetService getUserSetService() {
        return userSetService;
    }

    /**
     * @param userSetService セットする userSetService
     */
    public void setUserSetService(UserSetService userSetService) {
        this.userSetService = userSetService;
    }

    /**
     * @return userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * @param userInfo セットする userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        // Must be set before any action runs; each action reads the user ID from it first, and a
        // missing value ends in the generic error message.
        this.userInfo = userInfo;
    }

    /**
     * @return searchResult
     */
    public SearchResult getSearchResult() {
        // Empty until referList succeeds; a failed fetch leaves the empty result created at the
        // start of that fetch.
        return searchResult;
    }

    /**
     * @param searchResult セットする searchResult
     */
    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * @return searchResult2
     */
    public SearchResult getSearchResult2() {
        // Follows the same rule as searchResult, driven by referWatchList.
        return searchResult2;
    }

    /**
     * @param searchResult2 セットする searchResult2
     */
    public void setSearchResult2(SearchResult searchResult2) {
        this.searchResult2 = searchResult2;
    }

    /**
     * @return cond
     */
    public Condition getCond() {
        return cond;
    }

    /**
     * @param cond セットする cond
     */
    public void setCond(Condition cond) {
        // Replacing cond also replaces the key DTO and paging used by the next fetch; firstRefer
        // builds a new one regardless.
        this.cond = cond;
    }

    /**
     * @return mmBasePageItems
     */
    public SelectItem[] getMmBasePageItems() {
        return mmBasePageItems;
    }

    /**
     * @param mmBasePageItems セットする mmBasePageItems
     */
    public void setMmBasePageItems(SelectItem[] mmBasePageItems) {
        // Sets only the manager's array; the profile DTO keeps the array setCheckList last gave
        // it, and the next setCheckList replaces this one.
        this.mmBasePageItems = mmBasePageItems;
    }

    /**
     * @return watBasePageItems
     */
    public SelectItem[] getWatBasePageItems() {
        return watBasePageItems;
    }

    /**
     * @param watBasePageItems セットする watBasePageItems
     */
    public void setWatBasePageItems(SelectItem[] watBasePageItems) {
        // Same as setMmBasePageItems: the profile DTO's array is not changed here.
        this.watBasePageItems = watBasePageItems;
    }

}
