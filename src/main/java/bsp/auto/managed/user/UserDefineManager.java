/*
 * Backs the screens that list, show, create, update, copy and delete user resource definitions,
 * passing every read and write to UserDefineService (and ResourceDefineService for group lookups).
 * The action methods share one edited record (userDto), one search Condition (cond), the selected
 * ID (treeToUserResId) and the ADD/EDIT mode (addUpdateFlg). After saving or deleting, each action
 * asks the two injected beans, userResDefBean and userResGrpDefMBean, to reload or save their part
 * of the screen. Every action returns a navigation outcome string. Failures become FacesUtils
 * error messages instead of propagating. The services, userInfo and both beans must be set through
 * their setters before any action runs, because they are used without null checks.
 */
package bsp.auto.managed.user;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.ResourceDefineService;
import bsp.auto.service.user.UserDefineService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.faces.component.html.HtmlSelectBooleanCheckbox;

/**
 * <pre>
 * ユーザリソース定義値に関するバッキングBeanです。
 * </pre>
 *
 */
public class UserDefineManager extends AbstractManager implements Serializable {
    /** 追加モード：ADD。ユーザリソース登録時に使用します。 */
    private static final String ADD = "ADD";

    /** 編集モード：編集。ユーザリソース編集時に使用します。 */
    private static final String EDIT = "EDIT";

    /** リソースエクスプローラー. */
    private static final String RESOURCEEXPLORER = "resourceExplorer";

    /** ユーザリソース詳細（編集）画面に遷移します。 */
    private static final String USERRESOURCEDETAIL = "userResourceDetail";

    /** ユーザリソース詳細画面に遷移します。 */
    private static final String USERRESOURCEDETAILMAIN = "userResourceDetailMain";

    /** 名前をつけて保存後の遷移先です。 */
    private static final String ALIASSAVE = "aliasSave";

    /** 更新フラグ */
    private String refreshFlg;

    /** ユーザ情報 */
    private UserInfo userInfo;

    /** 画面用ユーザリソース定義Dto */
    private UserDto userDto;

    /** ユーザリソース定義サービス */
    private UserDefineService userDefineService;

    /** リソース定義サービス */
    private ResourceDefineService resourceDefineService;

    /** 検索条件 */
    private Condition cond;

    /** 検索結果 */
    private SearchResult searchResult;

    /** 画面用ユーザリソース定義Dtoリスト */
    private ArrayList<UserDto> defList;

    /** Property:dispNameSelected */
    private String dispNameSelected;

    /** Property:userIdSelected */
    private String userIdSelected;

    /** Property:userNameIdSelected */
    private String userNameIdSelected;

    /** Property:addUpdateFlg */
    private String addUpdateFlg = ADD;

    /** 検索済みか */
    boolean hasSearched;

    /** ユーザID */
    private String userId;

    /** 有効開始日-有効終了日の日数 */
    private int betweenDays;

    /** エラーメッセージ */
    private String errorMsg;

    /**
     * Detail screen title. It holds the "newCreate" message in add mode, or the "userResourceEdit"
     * message followed by name, colon and ID wrapped by "parenthesis2" in edit mode. Each change
     * is also copied onto userDto.
     */
    private String userResourceDetailMainTitle;

    /** ユーザリソース定義用バッキングBean */
    private ResourceDefineManager userResDefBean;

    /** ユーザリソースグループ定義用バッキングBean */
    private ResourceGroupDefineManager userResGrpDefMBean;

    /** ユーザリソース数 */
    private String userCnt;

    /** 名前をつけて保存ボタンの活性制御 */
    private boolean canSaveAsFlag;

    /** 初回一覧表示時の新規入力準備制御 */
    private int count = 1;

    private String userIdTemp;

    /** 画面制御インデックス */
    private int MBeanIndex;

    private static final String RESBEAN_IND = "RESBEAN_IND";

    private static final String GRPBEAN_IND = "GRPBEAN_IND";

    /** 削除ボタン制御フラグ */
    private String delFlg;

    /** 選択リソースID */
    private String treeToUserResId;

    /**
     * Component binding for a JSF checkbox, exposed through its getter and setter so a page can
     * bind to it.
     */
    private HtmlSelectBooleanCheckbox checkbox;

    /**
     * <pre>
     * コンストラクタです。
     * </pre>
     *
     */
    public UserDefineManager() {
        this.userCnt = "";
        // Built with the same arguments deleteUserInfo uses for its group search, but with UserDto
        // column and key objects. The key UserDto made here is fetched again through
        // cond.getKeyDto() by the detail, register and delete paths, so its user ID carries over
        // between calls.
        this.cond = new Condition(1, 0, new UserDto(), new UserDto());
        // Starts with an empty search result, so getSearchResult returns a non-null object before
        // the first search.
        clear();
        // The "save as" button starts enabled; detail loads in edit mode turn it off again.
        this.setCanSaveAsFlag(true);
    }

    /**
     * <pre>
     * 自身の状態をクリアします。
     * </pre>
     */
    private void clear() {
        // Replacing the result before each search means a search that throws leaves zero rows, not
        // the previous list.
        this.searchResult = new SearchResult(0);
        this.MBeanIndex = 0;
    }

    /**
     * <pre>
     * ユーザリソース一覧を参照し、画面に反映します。
     * </pre>
     *
     */
    public String referUserDefineList() {
        LogWriter.methodStart();
        try {
            // Cleared first so that, if the service throws, the list and MBeanIndex reflect an
            // empty state instead of the previous search.
            this.clear();
            UserDto userDto = new UserDto();
            // The same empty UserDto is both the column DTO of cond and the search DTO passed to
            // the service.
            cond.setColumnDto(userDto);

            try {
                // リソースツリーを作成する為に、リソースの一覧を取得する
                this.searchResult = userDefineService.referUserDefineList(
                        userInfo, userDto, cond, false);

                // 取得件数を表示
                StringBuffer bUserCnt = new StringBuffer("");
                // The count label is the row count followed by the "user" message, then wrapped by
                // the "parenthesis1" resource pattern. For example, 3 rows gives "3" plus the user
                // label inside that pattern.
                bUserCnt.append(String.valueOf(this.searchResult.getPageList()
                        .size()));
                bUserCnt.append(FacesUtils.getMessageResource("user"));
                String parenthesis = FacesUtils.getResourceInfoMessage(
                        "parenthesis1", bUserCnt.toString());
                this.setUserCnt(parenthesis);

                // An empty list returns early, skipping the group reload and the label loop below,
                // and sets MBeanIndex to 1.
                if (this.searchResult.getPageList() == null
                        || this.searchResult.getPageList().size() == 0) {
                    MBeanIndex = 1;
                    // delFlg starts null, so the first empty search shows no message. It is then
                    // forced to "0", so later empty searches show message 6. deleteUserInfo sets
                    // it to "1" just before calling this method, which suppresses the message
                    // right after a delete.
                    if ("0".equals(this.getDelFlg())) {
                        FacesUtils.addErrorMessage(ErrorMessage
                                .getMessage(6L));
                    }
                    this.setDelFlg("0");
                    LogWriter.methodEnd();
                    return RESOURCEEXPLORER;
                }

                /* ユーザリソースグループ情報を取得 */
                this.userResGrpDefMBean.readAllResGrp();
                this.userResDefBean.setTabIndex("0");

            } catch (ServiceException e) {
                // The caught exception is kept unless its text names a data-access failure or
                // SQLException. In that case it is replaced by generic ServiceException 10100004,
                // so the screen shows that message instead of the raw text.
                ServiceException e1 = e;
                String errorMessage = e1.getMessage();

                if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                        || errorMessage.indexOf("SQLException") > 0) {
                    String param[] = {};
                    e1 = new ServiceException(
                            10100004L, 2L, param, 0L,
                            null);
                }

                // 取得件数を表示
                StringBuffer bUserCnt = new StringBuffer("");
                // On a service failure, both the user count and the group count labels are reset
                // to zero before the message is chosen.
                bUserCnt.append("0");
                bUserCnt.append(FacesUtils.getMessageResource("user"));
                String parenthesis = FacesUtils.getResourceInfoMessage(
                        "parenthesis1", bUserCnt.toString());
                this.setUserCnt(parenthesis);

                // 取得件数を表示
                StringBuffer bGrpCnt = new StringBuffer("");
                bGrpCnt.append("0");
                bGrpCnt.append(FacesUtils.getMessageResource("group"));
                String parenthesisGrp = FacesUtils.getResourceInfoMessage(
                        "parenthesis1", bGrpCnt.toString());
                this.userResGrpDefMBean.setGrpCnt(parenthesisGrp);
                MBeanIndex = 1;

                if (e1.getMessage().indexOf("") > 0
                        || e1.getMessage().indexOf("10200001") > 0) {

                    // In EDIT mode the service's own message is shown. Otherwise message 6 is
                    // shown. Both paths reset the detail pane to a blank new-user form.
                    if (addUpdateFlg.equals(EDIT)) {
                        FacesUtils.addErrorMessage(e1.getMessage());
                        registUserInfoReady();
                        return RESOURCEEXPLORER;
                    }

                    FacesUtils.addErrorMessage(ErrorMessage
                            .getMessage(6L, 1L, null));
                    registUserInfoReady();
                    return RESOURCEEXPLORER;

                }

                // Any other service error only shows its message and keeps the current detail
                // form.
                FacesUtils.addErrorMessage(e1.getMessage());
                return RESOURCEEXPLORER;
            }

            // Each row gets a combined label: the display name plus the text
            // FacesUtils.getAccessKeyByName builds from the user ID, trimmed, stored as
            // dispNameUserId for the list.
            int listLength = this.searchResult.getPageList().size();
            String userResName = "";

            for (int i = 0; i < listLength; i++) {

                UserDto userTmpDto = (UserDto) this.searchResult
                        .getPageList().get(i);

                String dispNameBefore = userTmpDto.getDispName();
                String userIdAfter = userTmpDto.getUserId();
                String userIdParenthesis = FacesUtils.getAccessKeyByName("",
                        "1", userIdAfter);

                StringBuffer userResNameBuf = new StringBuffer();
                userResNameBuf.append(dispNameBefore);
                userResNameBuf.append(userIdParenthesis);
                userResName = userResNameBuf.toString().trim();
                userTmpDto.setDispNameUserId(userResName);
            }

            // count starts at 1, so only the first successful load with rows also prepares a blank
            // new-user form. Incrementing to 2 keeps later reloads from wiping what is being
            // edited; setCount can re-arm it.
            if (this.count == 1) {
                this.registUserInfoReady();
                this.count++;
            }

            // "0" marks a plain load; the save paths set "1" instead.
            setRefreshFlg("0");
        } catch (Exception ex) {
            // Unexpected exceptions show generic message 10000006 and return the explorer outcome
            // without logging the method end.
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006L, 1L));
            return RESOURCEEXPLORER;
        }
        LogWriter.methodEnd();
        return RESOURCEEXPLORER;
    }
    /**
     * Same search and labelling as referUserDefineList, with these differences. An empty list does
     * not return early. Groups and the resource tab are not reloaded. The zero counts are not set
     * on failure. Every path returns "res2".
     */
    public String referUserDefineList1() {
        LogWriter.methodStart();
        try {
            this.clear();
            UserDto userDto = new UserDto();
            cond.setColumnDto(userDto);

            try {
                // リソースツリーを作成する為に、リソースの一覧を取得する
                this.searchResult = userDefineService.referUserDefineList(
                        userInfo, userDto, cond, false);

                // 取得件数を表示
                StringBuffer bUserCnt = new StringBuffer("");
                bUserCnt.append(String.valueOf(this.searchResult.getPageList()
                        .size()));
                bUserCnt.append(FacesUtils.getMessageResource("user"));
                String parenthesis = FacesUtils.getResourceInfoMessage(
                        "parenthesis1", bUserCnt.toString());
                this.setUserCnt(parenthesis);

                // An empty list only sets MBeanIndex and the delete-message flag; execution
                // continues and the loop below sees no rows.
                if (this.searchResult.getPageList() == null
                        || this.searchResult.getPageList().size() == 0) {
                    MBeanIndex = 1;
                    if ("0".equals(this.getDelFlg())) {
                        FacesUtils.addErrorMessage(ErrorMessage
                                .getMessage(6L));
                    }
                    this.setDelFlg("0");
                }

            } catch (ServiceException e) {
                ServiceException e1 = e;
                String errorMessage = e1.getMessage();

                if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                        || errorMessage.indexOf("SQLException") > 0) {
                    String param[] = {};
                    e1 = new ServiceException(
                            10100004L, 2L, param, 0L,
                            null);
                }

                if (e1.getMessage().indexOf("") > 0
                        || e1.getMessage().indexOf("10200001") > 0) {

                    // Same message choice as referUserDefineList: the service message in EDIT
                    // mode, message 6 otherwise, each followed by a blank new-user form.
                    if (addUpdateFlg.equals(EDIT)) {
                        FacesUtils.addErrorMessage(e1.getMessage());
                        registUserInfoReady();
                    } else {
                        FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L,
                                1L, null));
                        registUserInfoReady();
                    }

                } else {

                    FacesUtils.addErrorMessage(e1.getMessage());
                }
            }
            // Guards a null page list, which the loop would otherwise dereference; a null list
            // yields zero iterations.
            int listLength = 0;
            if (this.searchResult.getPageList() != null) {
                listLength = this.searchResult.getPageList().size();
            }

            String userResName = "";

            for (int i = 0; i < listLength; i++) {

                UserDto userTmpDto = (UserDto) this.searchResult
                        .getPageList().get(i);

                String dispNameBefore = userTmpDto.getDispName();
                String userIdAfter = userTmpDto.getUserId();
                String userIdParenthesis = FacesUtils.getAccessKeyByName("",
                        "1", userIdAfter);

                StringBuffer userResNameBuf = new StringBuffer();
                userResNameBuf.append(dispNameBefore);
                userResNameBuf.append(userIdParenthesis);
                userResName = userResNameBuf.toString().trim();
                userTmpDto.setDispNameUserId(userResName);
            }

            if (this.count == 1) {
                this.registUserInfoReady();
                this.count++;
            }

            setRefreshFlg("0");
            LogWriter.methodEnd();
            return "res2";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            // Unexpected failures are grouped three ways. A null message or one containing the
            // JDBC-connection or SQLException text gives message 10100004. Anything else gives
            // 10000006.
            if (errorMessage == null) {
                String param[] = {};
                ServiceException e1 = new ServiceException(
                        10100004L, 2L, param, 0L, null);
                FacesUtils.addErrorMessage(e1.getMessage());
            } else if (errorMessage
                    .indexOf("Could not open JDBC Connection for transaction") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                String param[] = {};
                ServiceException e1 = new ServiceException(
                        10100004L, 2L, param, 0L, null);
                FacesUtils.addErrorMessage(e1.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage
                        .getErrorMessage(10000006L, 1L));
            }
            return "res2";
        }
    }

    /**
     * Refreshes three screen flags from userDto, then lets userResDefBean decide the outcome of
     * moving left.
     */
    public String userInfoLeft() {
        LogWriter.methodStart();
        try {
            userDto.getUserId();
            // canInvalidFlag is true only for invalidFlag "1". A null invalidFlag throws here and
            // lands in the catch, which returns "resourceDetail1".
            if (userDto.getInvalidFlag().equals("1")) {
                userDto.setCanInvalidFlag(true);
            } else {
                userDto.setCanInvalidFlag(false);
            }
            // The password limit checkbox is on whenever betweenDays is non-zero; the account
            // limit checkbox depends only on userexpiredate being present.
            if (userDto.getBetweenDays() == 0) {
                userDto.setCanPasswordValidTimeLimitSet(false);
            } else {
                userDto.setCanPasswordValidTimeLimitSet(true);
            }
            if (userDto.getUserexpiredate() == null) {
                userDto.setCanAccountValidTimeLimitSet(false);
            } else {
                userDto.setCanAccountValidTimeLimitSet(true);
            }
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006L, 1L));
            return "resourceDetail1";
        }
        LogWriter.methodEnd();
        // The navigation outcome comes from the other bean, not from this class.
        return this.getUserResDefBean().userInfoLeft();
    }

    /**
     * Mirror of userInfoLeft with the same three flag rules, delegating to
     * userResDefBean.userInfoRight for the outcome.
     */
    public String userInfoRight() {
        LogWriter.methodStart();
        try {
            if (userDto.getInvalidFlag().equals("1")) {
                userDto.setCanInvalidFlag(true);
            } else {
                userDto.setCanInvalidFlag(false);
            }
            if (userDto.getBetweenDays() == 0) {
                userDto.setCanPasswordValidTimeLimitSet(false);
            } else {
                userDto.setCanPasswordValidTimeLimitSet(true);
            }
            if (userDto.getUserexpiredate() == null) {
                userDto.setCanAccountValidTimeLimitSet(false);
            } else {
                userDto.setCanAccountValidTimeLimitSet(true);
            }
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006L, 1L));
            return "resourceDetail1";
        }
        LogWriter.methodEnd();
        return this.getUserResDefBean().userInfoRight();
    }

    /**
     * <pre>
     * ユーザ詳細情報を参照し、画面に反映します。
     * 選択状態のユーザ詳細情報を参照します。
     * </pre>
     *
     */
    public String referUserDetailInfo() {
    	LogWriter.methodStart();
    	try{
	        // userDto is replaced before any lookup, so if the lookup fails the screen shows an
	        // empty record, not the previous one.
	        this.userDto = new UserDto();
	        UserDto detailDto = new UserDto();
	        // The selected ID comes from treeToUserResId, which tree selection, registUserInfo and
	        // aliasSaveUserInfo set.
	        String userId = treeToUserResId;
	        // The new-user path runs when the mode is anything but EDIT or the ID is the empty
	        // string. It also forces the mode back to ADD.
	        if (!EDIT.equals(addUpdateFlg) || "".equals(userId)) {// 新規ボタン時のプロセス
	            // The resource pane is reloaded for index 0 before the blank DTO is prepared.
	            this.userResDefBean.getResDetailDto().setUserIndex(0);
	            this.userResDefBean.readResourceDefine();
	            this.userResDefBean.setTabIndex("0");
	            userDto = new UserDto();
	            // 一覧から選択されていない場合のみ、有効フラグ＝有効とする
	            userDto.setInvalidFlag("0");
	            userDto.setCanSaveAsFlag(true);
	            this.setCanSaveAsFlag(true);
	            userNameIdSelected = FacesUtils.getMessageResource("newUserResource");
	            userDto.setUserNameIdSelected(userNameIdSelected);
	            userResourceDetailMainTitle = FacesUtils.getMessageResource("newCreate");
	            userDto.setUserResourceDetailMainTitle(userResourceDetailMainTitle);
	
	            addUpdateFlg = ADD;
	        } else {// 編集ボタン時のプロセス
	            // The empty userDto becomes the column DTO, and the ID goes into the shared key
	            // DTO of cond, which the service uses to find the record.
	            cond.setColumnDto(userDto);
	            UserDto key = (UserDto) cond.getKeyDto();
	            key.setUserId(userId);
	            this.setCanSaveAsFlag(false);
	            detailDto = userDefineService.referUserDetailInfo(userInfo, cond);
	            // Not found: the title and label fields keep whatever the previous screen left in
	            // them. Error 10300005 names the ID, and the method returns before the resource
	            // pane reload at the end.
	            if (detailDto == null) {
	                userDto.setUserResourceDetailMainTitle(userResourceDetailMainTitle);
	                userDto.setUserNameIdSelected(userNameIdSelected);
	                String param[] = {userId};
	                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
	                        10300005L, 1L, param));
	                LogWriter.methodEnd();
	                return USERRESOURCEDETAIL;
	            }
	            // The screen edits a clone, not the instance the service returned.
	            this.userDto = (UserDto) detailDto.clone();
	
	            if (this.userDto.getInvalidFlag().equals("1")) {
	                this.userDto.setCanInvalidFlag(true);
	            } else {
	                this.userDto.setCanInvalidFlag(false);
	            }
	            // validDaysFlg is 0 with no password expiry date, otherwise 1, and the remaining
	            // days are computed.
	            if (this.userDto.getExpireDate() == null) {
	                this.userDto.setValidDaysFlg(0);
	                this.userDto.setCanPasswordValidTimeLimitSet(false);
	            } else {
	                this.userDto.setValidDaysFlg(1);
	                this.userDto.setCanPasswordValidTimeLimitSet(true);
	                // Today is formatted and reparsed as yyyyMMdd, so both dates are midnight.
	                // Dividing the millisecond gap by 86400000 (one day) gives whole days. An
	                // expiry 3 days ahead yields 3.
	                SimpleDateFormat smdf = new SimpleDateFormat("yyyyMMdd");
	                Calendar cal = Calendar.getInstance();
	                Date date = cal.getTime();
	                String now = smdf.format(date);
	
	                Date start = smdf.parse(now);
	                Date end = smdf.parse(this.userDto.getExpireDate());
	
	                long t = (end.getTime() - start.getTime()) / (86400000);// 間隔（日）を出す
	                // A past date shows error 20200001 but still continues. The days are clamped
	                // to 0, so a date 2 days ago gives t = -2, then the message, then betweenDays
	                // 0.
	                if (t < 0){
	                	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(20200001L, 1L));
	                }
	                // Converting through a string turns the long into an int. A value outside int
	                // range throws NumberFormatException, which the generic catch handles.
	                int betweenDays = Integer.parseInt(String.valueOf(t));
	                if(betweenDays < 0){
	                	betweenDays = 0;
	                }
	                this.userDto.setBetweenDays(betweenDays);
	            }
	            // userinvalidflug 0 means no account limit. Any other value computes the days
	            // until userexpiredate the same way, with error 20100009 and clamping to 0 for a
	            // past date.
	            if (this.userDto.getUserinvalidflug() == 0) {
	                this.userDto.setCanAccountValidTimeLimitSet(false);
	                this.userDto.setAccountValidDays(0);
	            } else {
	                SimpleDateFormat smdfac = new SimpleDateFormat("yyyyMMdd");
	                Calendar cal = Calendar.getInstance();
	                Date date = cal.getTime();
	                String now = smdfac.format(date);
	
	                Date start = smdfac.parse(now);
	                Date end = smdfac.parse(this.userDto.getUserexpiredate());
	                long time = (end.getTime() - start.getTime()) / (86400000);// 間隔（日）を出す
	                if (time < 0){
	                	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(20100009L, 1L));
	                }
	                int accountValidDays = Integer.parseInt(String.valueOf(time));
	                if(accountValidDays < 0){
	                	accountValidDays = 0;
	                }
	                this.userDto.setAccountValidDays(accountValidDays);
	                this.userDto.setCanAccountValidTimeLimitSet(true);
	            }
	
	            // The label is the display name followed by the "parenthesis1" wrapping of the ID.
	            // A null display name makes the StringBuffer constructor throw, landing in the
	            // generic catch.
	            String name = userDto.getDispName();
	            StringBuffer nameBuf = new StringBuffer(name);
	            String parenthesis = FacesUtils.getResourceInfoMessage(
	                    "parenthesis1", userDto.getUserId());
	            nameBuf.append(parenthesis);
	            this.userNameIdSelected = nameBuf.toString();
	            userDto.setUserNameIdSelected(userNameIdSelected);
	
	            if (this.userDto.getInvalidFlag() == null) {
	                this.userDto.setInvalidFlag("0");
	            }
	
	            // The edit title is the "userResourceEdit" message followed by "parenthesis2"
	            // applied to name, colon message and ID. registUserInfo and aliasSaveUserInfo
	            // build it the same way.
	            String titleBefore = FacesUtils.getMessageResource("userResourceEdit");
	            String colon = FacesUtils.getMessageResource("colon");
	            StringBuffer titleMiddleBuf = new StringBuffer(userDto.getDispName());
	            titleMiddleBuf.append(colon);
	            titleMiddleBuf.append(userDto.getUserId());
	            String titleMiddle = titleMiddleBuf.toString();
	            String titleAfter = FacesUtils.getResourceInfoMessage(
	                    "parenthesis2", titleMiddle);
	            StringBuffer titleBuf = new StringBuffer(titleBefore);
	            titleBuf.append(titleAfter);
	            userResourceDetailMainTitle = titleBuf.toString();
	            userDto.setUserResourceDetailMainTitle(userResourceDetailMainTitle);
	        }
    	}catch (ServiceException e) {
    		ServiceException e1 = e;
			String errorMessage = e1.getMessage();
			if (errorMessage.indexOf("") > 0
					|| errorMessage.indexOf("10200001") > 0) {

				FacesUtils.addErrorMessage(e1.getMessage());
				registUserInfoReady();
			}

			// Connection and SQL failures are replaced by generic message 10100004. Either way a
			// message is added and the detail outcome returned, skipping the pane reload.
			if (errorMessage.indexOf("Could not open JDBC Connection for transaction") > 0
					|| errorMessage.indexOf("SQLException") > 0) {
                String param[] = {};
                e1 = new ServiceException(
                        10100004L, 2L, param, 0L,
                        null);
			}

			FacesUtils.addErrorMessage(e1.getMessage());
			return USERRESOURCEDETAIL;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			String errorMessage = ex.getMessage();
			// A null message gives 10100004. A non-null message lacking the JDBC-connection text
			// after its first character gives 10000006. The remaining case, where the text is
			// found, gives 10100004.
			if (errorMessage == null) {
                String param[] = {};
                ServiceException e1 = new ServiceException(
                        10100004L, 2L, param, 0L, null);
                FacesUtils.addErrorMessage(e1.getMessage());
			} else if (errorMessage
					.indexOf("Could not open JDBC Connection for transaction") <= 0
					&& errorMessage != null) {
                FacesUtils.addErrorMessage(ErrorMessage
                        .getErrorMessage(10000006L, 1L));
            } else {
                String param[] = {};
                ServiceException e1 = new ServiceException(
                        10100004L, 2L, param, 0L, null);
                FacesUtils.addErrorMessage(e1.getMessage());
            }
            
            return USERRESOURCEDETAIL;
        }

    	// Runs only after the lookup block finished without an exception. The resource pane is
    	// loaded with the index of whatever userDto now holds.
    	try {
            // リソース一覧を検索し、詳細画面表示
            this.userResDefBean.getResDetailDto().setUserIndex(
                    userDto.getUserIndex());
            this.userResDefBean.readResourceDefine();
            this.userResDefBean.setTabIndex("0");
            // Marks a plain load; registUserInfo sets "1" after calling this method.
            setRefreshFlg("0");
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006L, 1L));
            return USERRESOURCEDETAIL;
        }
        LogWriter.methodEnd();
        return USERRESOURCEDETAIL;
    }

    /**
     * Resets the detail screen to a blank new-user form. The steps are: resource pane at index 0
     * and tab "0", fresh userDto with invalidFlag "0", "save as" enabled, "newUserResource" label,
     * "newCreate" title, and ADD mode. The list methods call it and ignore the returned outcome.
     */
    public String registUserInfoReady() {
        LogWriter.methodStart();
        try {
            this.userResDefBean.getResDetailDto().setUserIndex(0);
            this.userResDefBean.readResourceDefine();
            this.userResDefBean.setTabIndex("0");

            this.userDto = new UserDto();
            // 一覧から選択されていない場合のみ、有効フラグ＝有効とする
            this.userDto.setInvalidFlag("0");

            this.userDto.setCanSaveAsFlag(true);
            this.setCanSaveAsFlag(true);
            userNameIdSelected = FacesUtils
                    .getMessageResource("newUserResource");
            userDto.setUserNameIdSelected(userNameIdSelected);
            this.userResourceDetailMainTitle = FacesUtils
                    .getMessageResource("newCreate");
            this.userDto
                    .setUserResourceDetailMainTitle(userResourceDetailMainTitle);
            addUpdateFlg = ADD;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage
                    .getErrorMessage(10000006L, 1L));
            return USERRESOURCEDETAIL;
        }
        LogWriter.methodEnd();
        return USERRESOURCEDETAIL;
    }

    /**
     * <pre>
     * ユーザ情報を登録します。
     * </pre>
     *
     */
    public String registUserInfo() {
        LogWriter.methodStart();
        // Only the last-update date and time go into this key. They are captured from the screen
        // copy before any service call, so the update compares the values the screen was loaded
        // with.
        UserDto key = new UserDto();

        // 排他チェック用キー情報をセット
        key.setLastUpdDate(userDto.getLastUpdDate());
        key.setLastUpdTime(userDto.getLastUpdTime());

        // With a non-zero userinvalidflug, the account expiry becomes today plus accountValidDays,
        // formatted yyyyMMdd, and the flag is normalised to 1. Calendar is lenient by default, so
        // a day such as 28 + 10 = 38 rolls into the following month.
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DATE);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        int accountValidDays = this.userDto.getAccountValidDays();
        int userinvalidflug = this.userDto.getUserinvalidflug();

        if (userinvalidflug != 0) {
            this.userDto.setAccountValidDays(accountValidDays);
            this.userDto.setUserinvalidflug(1);
            cal.set(Calendar.DAY_OF_MONTH, day + accountValidDays);
            Date date = cal.getTime();
            this.userDto.setUserexpiredate(dateFormat.format(date));
        } else {
            // With the flag at 0, the days, flag and expiry date are all cleared, so no account
            // limit is saved.
            this.userDto.setAccountValidDays(0);
            this.userDto.setUserinvalidflug(0);
            this.userDto.setUserexpiredate(null);
        }

        UserDto OldDto = new UserDto();

        try {
            // Update path. The stored record is reread by ID into OldDto and passed with the
            // edited DTO and the timestamp key. The DTO the service returns replaces userDto.
            if (EDIT.equals(addUpdateFlg)) {
                cond.setColumnDto(userDto);
                UserDto key2 = (UserDto) cond.getKeyDto();
                key2.setUserId(userDto.getUserId());
                this.setCanSaveAsFlag(false);
                OldDto = userDefineService.referUserDetailInfo(userInfo, cond);

                userDto = userDefineService.updateUserInfo(userInfo, userDto,
                        key, OldDto);
                userDto.setCanSaveAsFlag(false);
                this.setCanSaveAsFlag(false);

                String name = userDto.getDispName();
                StringBuffer nameBuf = new StringBuffer(name);
                String parenthesis = FacesUtils.getResourceInfoMessage(
                        "parenthesis1", userDto.getUserId());
                nameBuf.append(parenthesis);
                this.userNameIdSelected = nameBuf.toString();
                this.userDto.setUserNameIdSelected(userNameIdSelected);
                String titleBefore = FacesUtils.getMessageResource("userResourceEdit");
                String colon = FacesUtils.getMessageResource("colon");
                StringBuffer titleMiddleBuf = new StringBuffer(userDto.getDispName());
                titleMiddleBuf.append(colon);
                titleMiddleBuf.append(userDto.getUserId());
                String titleMiddle = titleMiddleBuf.toString();
                String titleAfter = FacesUtils.getResourceInfoMessage(
                        "parenthesis2", titleMiddle);
                StringBuffer titleBuf = new StringBuffer(titleBefore);
                titleBuf.append(titleAfter);
                this.userResourceDetailMainTitle = titleBuf.toString();
                userDto.setUserResourceDetailMainTitle(userResourceDetailMainTitle);
                // The success text goes into the "RESULT_MESSAGE" request attribute, not the error
                // message list.
                FacesUtils.setRequest(
                        "RESULT_MESSAGE",
                        ErrorMessage
                                .getMessage(10400022L));

            } else {
                // Insert path. The returned DTO replaces userDto, the mode becomes EDIT, and
                // treeToUserResId is set to the new ID, so the reload at the end finds the new
                // record.
                userDto = userDefineService.registUserInfo(userInfo, userDto);
                addUpdateFlg = EDIT;
                String name = userDto.getDispName();
                StringBuffer nameBuf = new StringBuffer(name);
                String parenthesis = FacesUtils.getResourceInfoMessage(
                        "parenthesis1", userDto.getUserId());
                nameBuf.append(parenthesis);
                this.userNameIdSelected = nameBuf.toString();
                this.userDto.setUserNameIdSelected(userNameIdSelected);
                String titleBefore = FacesUtils.getMessageResource("userResourceEdit");
                String colon = FacesUtils.getMessageResource("colon");
                StringBuffer titleMiddleBuf = new StringBuffer(userDto.getDispName());
                titleMiddleBuf.append(colon);
                titleMiddleBuf.append(userDto.getUserId());
                String titleMiddle = titleMiddleBuf.toString();
                String titleAfter = FacesUtils.getResourceInfoMessage(
                        "parenthesis2", titleMiddle);
                StringBuffer titleBuf = new StringBuffer(titleBefore);
                titleBuf.append(titleAfter);
                this.userResourceDetailMainTitle = titleBuf.toString();
                userDto.setUserResourceDetailMainTitle(userResourceDetailMainTitle);
                this.setCanSaveAsFlag(false);
                this.setAddUpdateFlg(EDIT);

                this.setTreeToUserResId(this.getUserDto().getUserId());
                FacesUtils.setRequest(
                        "RESULT_MESSAGE",
                        ErrorMessage
                                .getMessage(10400021L));
            }

            // リソース一覧を検索し、詳細画面表示
            this.userResDefBean.getResDetailDto().setUserIndex(
                    userDto.getUserIndex());
            this.userResDefBean.insertResourceDefine();
            // Flags are recomputed for the saved record. Here the password flag follows
            // expireDate, while userInfoLeft and userInfoRight use betweenDays.
            if (userDto.getInvalidFlag().equals("1")) {
                userDto.setCanInvalidFlag(true);
            } else {
                userDto.setCanInvalidFlag(false);
            }
            if (userDto.getExpireDate() == null) {
                userDto.setCanPasswordValidTimeLimitSet(false);
            } else {
                userDto.setCanPasswordValidTimeLimitSet(true);
            }
            if (userDto.getUserexpiredate() == null) {
                userDto.setCanAccountValidTimeLimitSet(false);
            } else {
                userDto.setCanAccountValidTimeLimitSet(true);
            }

        } catch (ServiceException e) {
            ServiceException e1 = e;
            String errorMessage = e1.getMessage();

            // A failed save shows its message and returns without reloading. The mode is
            // unchanged, so a failed insert stays in ADD mode.
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                String param[] = {};
                e1 = new ServiceException(
                        10100004L, 2L, param, 0L,
                        null);
            }
            FacesUtils.addErrorMessage(e1.getMessage());

            return USERRESOURCEDETAILMAIN;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            // Same three-way message choice as the list method: 10100004 for a null message or
            // connection/SQL text, and 10000006 otherwise.
            if (errorMessage == null) {
                String param[] = {};
                ServiceException e1 = new ServiceException(
                        10100004L, 2L, param, 0L, null);
                FacesUtils.addErrorMessage(e1.getMessage());
            } else if (errorMessage
                    .indexOf("Could not open JDBC Connection for transaction") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                String param[] = {};
                ServiceException e1 = new ServiceException(
                        10100004L, 2L, param, 0L, null);
                FacesUtils.addErrorMessage(e1.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage
                        .getErrorMessage(10000006L, 1L));
            }
            return USERRESOURCEDETAILMAIN;
        }

        // 登録後の内容で詳細情報を再読込する
        this.referUserDetailInfo();

        this.userResDefBean.setTabIndex("0");
        // "1" tells the page that data changed, unlike the "0" set by plain loads.
        setRefreshFlg("1");
        LogWriter.methodEnd();
        return USERRESOURCEDETAILMAIN;
    }

    /**
     * Saves the edited record as a new user under aliasSaveUserId, always through registUserInfo,
     * whatever addUpdateFlg holds. The mode flag is not changed here.
     */
    public String aliasSaveUserInfo() {
        LogWriter.methodStart();
    	try{
	        Calendar cal = Calendar.getInstance();
	        int day = cal.get(Calendar.DATE);
	        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	        int accountValidDays = this.userDto.getAccountValidDays();
	        int userinvalidflug = this.userDto.getUserinvalidflug();
	
	        // Same account expiry derivation as registUserInfo: today plus accountValidDays when
	        // the flag is non-zero, otherwise cleared.
	        if (userinvalidflug != 0) {
	            this.userDto.setAccountValidDays(accountValidDays);
	            this.userDto.setUserinvalidflug(1);
	            cal.set(Calendar.DAY_OF_MONTH, day + accountValidDays);
	            Date date = cal.getTime();
	            this.userDto.setUserexpiredate(dateFormat.format(date));
	        } else {
	            this.userDto.setAccountValidDays(0);
	            this.userDto.setUserinvalidflug(0);
	            this.userDto.setUserexpiredate(null);
	        }
	
	        // The ID is replaced before the label and title are built, so both show the alias ID
	        // even if the save then fails.
	        this.userDto.setUserId(this.userDto.getAliasSaveUserId());
	        String name = userDto.getDispName();
	        StringBuffer nameBuf = new StringBuffer(name);
	        String parenthesis = FacesUtils.getResourceInfoMessage(
	                "parenthesis1", userDto.getUserId());
	        nameBuf.append(parenthesis);
	        this.userNameIdSelected = nameBuf.toString();
	        this.userDto.setUserNameIdSelected(userNameIdSelected);
	        String titleBefore = FacesUtils.getMessageResource("userResourceEdit");
	        String colon = FacesUtils.getMessageResource("colon");
	        StringBuffer titleMiddleBuf = new StringBuffer(userDto.getDispName());
	        titleMiddleBuf.append(colon);
	        titleMiddleBuf.append(userDto.getUserId());
	        String titleMiddle = titleMiddleBuf.toString();
	        String titleAfter = FacesUtils.getResourceInfoMessage(
	                "parenthesis2", titleMiddle);
	        StringBuffer titleBuf = new StringBuffer(titleBefore);
	        titleBuf.append(titleAfter);
	        this.userResourceDetailMainTitle = titleBuf.toString();
	        userDto.setUserResourceDetailMainTitle(userResourceDetailMainTitle);
	
			// リソースDBに登録
	        try{
	            userDto = userDefineService.registUserInfo(userInfo, userDto);
	            
				// リソースを登録後、リソースエリアに変更内容のツリーを表示
				// リソース一覧を検索し、詳細画面表示
				this.userResDefBean.getResDetailDto().setUserIndex(userDto.getUserIndex());
				this.userResDefBean.insertResourceDefine();
	            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400021L));
			}catch(ServiceException e){
                ServiceException e1 = e;
                String errorMessage = e1.getMessage();

                if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                        || errorMessage.indexOf("SQLException") > 0) {
                    String param[] = {};
                    e1 = new ServiceException(
                            10100004L, 2L, param, 0L,
                            null);
                }


				// On a service failure, the form resets to a blank new user and the ID is blanked.
				// The next step then sets treeToUserResId to "", which sends later detail loads
				// down the new-user path.
				FacesUtils.addErrorMessage(e1.getMessage());
                this.registUserInfoReady();
                this.userDto.setUserId(""); 
			}
	        // Runs after both success and service failure. The method still returns ALIASSAVE
	        // after a service failure; only other exceptions return the detail outcome.
	        this.setTreeToUserResId(this.getUserDto().getUserId());
	        this.userResDefBean.readResourceDefine();
	        this.userResDefBean.setTabIndex("0");
	        setRefreshFlg("1");
		} catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            if (errorMessage == null) {
                String param[] = {};
                ServiceException e1 = new ServiceException(
                        10100004L, 2L, param, 0L, null);
                FacesUtils.addErrorMessage(e1.getMessage());
            } else if (errorMessage
                    .indexOf("Could not open JDBC Connection for transaction") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                String param[] = {};
                ServiceException e1 = new ServiceException(
                        10100004L, 2L, param, 0L, null);
                FacesUtils.addErrorMessage(e1.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage
                        .getErrorMessage(10000006L, 1L));
            }
            return USERRESOURCEDETAILMAIN;
        }

        LogWriter.methodEnd();
        return ALIASSAVE;
    }

    /**
     * <pre>
     * 選択状態のユーザ情報を削除します。
     * </pre>
     *
     */
    public String deleteUserInfo() {
        LogWriter.methodStart();
        // The group bean's index is reset before anything else, even when the delete later fails.
        this.userResGrpDefMBean.setMBeanIndex(0);
        try {


            // These locals hide the userDto field, so the record on the detail screen is not
            // changed by the delete.
            UserDto userDto = new UserDto();
            userDto = new UserDto();
            UserDto detailDto = new UserDto();

            String userId = treeToUserResId;

            // An empty ID skips the lookup, leaving both local DTOs empty. The delete is then
            // called with an empty DTO.
            if (!"".equals(userId)) {
                cond.setColumnDto(userDto);
                UserDto key = (UserDto) cond.getKeyDto();
                key.setUserId(userId);
                this.setCanSaveAsFlag(false);
                detailDto = userDefineService.referUserDetailInfo(userInfo, cond);
                // When the record is not found, the shared key DTO itself, holding only the ID, is
                // what gets deleted.
                if (detailDto != null) {
                    userDto = (UserDto) detailDto.clone();
                } else {
                    userDto = key;
                }
            }

        	userDefineService.deleteUserInfo(userInfo, userDto);
            
			// After the delete, the list is searched again and its current page and page count are
			// copied into cond, so the reload below starts from the page the service reports.
			searchResult = userDefineService.referUserDefineList(userInfo, userDto, cond, false);

            cond.setPage(searchResult.getNowPage());
            cond.setPageCount(searchResult.getPageCount());
            // "1" stops referUserDefineList from showing the empty-list message if the last user
            // was just deleted. That call also reloads the groups and replaces searchResult.
            this.setDelFlg("1");
            this
            .referUserDefineList();
			// A separate local Condition, hiding the field, selects userIndex, resgroupId and
			// dispName of the groups keyed by the deleted user's index, sorted by resgroupId.
			Condition cond = new Condition();
			cond = new Condition(1, 0,
					new RESGRPDetailDto(), new RESGRPDetailDto());
			SortField sortField = new SortField();
			ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
			RESGRPDetailDto resGrpDetailDto = new RESGRPDetailDto();
			resGrpDetailDto.getColumnNameList().clear();
			resGrpDetailDto.getColumnNameList().add("userIndex");
			resGrpDetailDto.getColumnNameList().add("resgroupId");
			resGrpDetailDto.getColumnNameList().add("dispName");
			cond.setColumnDto(resGrpDetailDto);

			sortKeyList.clear();
			sortField = new SortField();
			sortField.setField("resgroupId");
			sortKeyList.add(sortField);
			cond.setSortKeyList(sortKeyList);
			RESGRPDetailDto keyResGrpDto = new RESGRPDetailDto();
			keyResGrpDto.getColumnNameList().clear();
			keyResGrpDto.getColumnNameList().add("userIndex");
			// The index comes from detailDto, read before the delete.
			keyResGrpDto.setUserIndex(detailDto.getUserIndex());
			cond.setKeyDto(keyResGrpDto);

			SearchResult rstSelectResGrp = resourceDefineService
					.referSelectResGrpID(userInfo, cond);
			// The number of matching groups is passed with the index so the resource bean can
			// remove the user's group definitions.
			int cntSekResGrp = rstSelectResGrp.getPageList().size();
        	this.userResDefBean.deleteResourceGroupDefine(detailDto.getUserIndex(),cntSekResGrp);
        	this.userResDefBean.setTabIndex("0");
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));
            
        } catch (ServiceException e) {
            ServiceException e1 = e;
            String errorMessage = e1.getMessage();
            if (errorMessage
                    .indexOf("Could not open JDBC Connection for transaction") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                String param[] = {};
                e1 = new ServiceException(
                        10100004L, 2L, param, 0L,
                        null);
            }

            // Service failures set MBeanIndex to 1 and return "res2"; the list is not reloaded.
            MBeanIndex = 1;
            FacesUtils.addErrorMessage(e1.getMessage());
            return "res2";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            ServiceException e1 = null;
            String errorMessage = ex.getMessage();
            // Unlike the other actions, a null message here reports 10000006, not 10100004.
            if (errorMessage == null) {
                String param[] = {};
                e1 = new ServiceException(
                        10000006L, 1L, param, 0L,
                        null);
                FacesUtils.addErrorMessage(e1.getMessage());
            } else if (errorMessage
                    .indexOf("Could not open JDBC Connection for transaction") > 0
                    || errorMessage.indexOf("SQLException") > 0) {
                String param[] = {};
                e1 = new ServiceException(
                        10100004L, 2L, param, 0L,
                        null);
                FacesUtils.addErrorMessage(e1.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage
                        .getErrorMessage(10000006L, 1L));
            }
            return "res2";

        }
        LogWriter.methodEnd();
        return "res2";
    }

    public String showResourceExplorer() {
        // Navigates to the explorer without touching any state.
        return RESOURCEEXPLORER;
    }

    /**
     * <pre>
     * {@link #dispNameSelected}のgetterです。
     * </pre>
     *
     * @return dispNameSelected
     */

    public String getDispNameSelected() {
        return dispNameSelected;
    }

    /**
     * <pre>
     * {@link #dispNameSelected}のsetterです。
     * </pre>
     *
     * @param dispNameSelected
     *            dispNameSelected
     */

    public void setDispNameSelected(String dispNameSelected) {
        this.dispNameSelected = dispNameSelected;
    }

    /**
     * <pre>
     * {@link #userInfo}のgetterです。
     * </pre>
     *
     * @return userInfo
     */

    public UserInfo getUserInfo() {
        // Passed as the first argument to every service call in this class.
        return userInfo;
    }

    /**
     * <pre>
     * {@link #userInfo}のsetterです。
     * </pre>
     *
     * @param userInfo
     *            userInfo
     */

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * <pre>
     * {@link #userDefineService}のgetterです。
     * </pre>
     *
     * @return userDefineService
     */

    public UserDefineService getUserDefineService() {
        return userDefineService;
    }

    /**
     * <pre>
     * {@link #userDefineService}のsetterです。
     * </pre>
     *
     * @param userDefineService
     *            userDefineService
     */

    public void setUserDefineService(UserDefineService userDefineService) {
        // Must be injected before any action method, which calls it without a null check.
        this.userDefineService = userDefineService;
    }

    /**
     * <pre>
     * {@link #addUpdateFlg}のgetterです。
     * </pre>
     *
     * @return addUpdateFlg
     */

    public String getAddUpdateFlg() {
        return addUpdateFlg;
    }

    /**
     * <pre>
     * {@link #addUpdateFlg}のsetterです。
     * </pre>
     *
     * @param addUpdateFlg
     *            addUpdateFlg
     */

    public void setAddUpdateFlg(String addUpdateFlg) {
        // Only EDIT is treated specially. Any other value makes referUserDetailInfo and
        // registUserInfo take the new-user path.
        this.addUpdateFlg = addUpdateFlg;
    }

    /**
     * <pre>
     * {@link #userNameIdSelected}のgetterです。
     * </pre>
     *
     * @return userNameIdSelected
     */

    public String getUserNameIdSelected() {
        return userNameIdSelected;
    }

    /**
     * <pre>
     * {@link #userNameIdSelected}のsetterです。
     * </pre>
     *
     * @param userNameIdSelected
     *            userNameIdSelected
     */

    public void setUserNameIdSelected(String userNameIdSelected) {
        this.userNameIdSelected = userNameIdSelected;
    }

    /**
     * <pre>
     * {@link #userDto}のgetterです。
     * </pre>
     *
     * @return userDto
     */

    public UserDto getUserDto() {
        return userDto;
    }

    /**
     * <pre>
     * {@link #userDto}のsetterです。
     * </pre>
     *
     * @param userDto
     *            userDto
     */

    public void setUserDto(UserDto userDto) {
        // Replacing it changes what registUserInfo and aliasSaveUserInfo save, and what the flag
        // methods read.
        this.userDto = userDto;
    }

    /**
     * <pre>
     * {@link #userId}のgetterです。
     * </pre>
     *
     * @return userId
     */

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // referUserDetailInfo and deleteUserInfo use a local variable of the same name taken from
        // treeToUserResId, not this field.
        this.userId = userId;
    }

    public int getBetweenDays() {
        return betweenDays;
    }

    public void setBetweenDays(int betweenDays) {
        this.betweenDays = betweenDays;
    }

    public String getUserIdSelected() {
        return userIdSelected;
    }

    public void setUserIdSelected(String userIdSelected) {
        this.userIdSelected = userIdSelected;
    }

    public ArrayList<UserDto> getDefList() {
        return defList;
    }

    public void setDefList(ArrayList<UserDto> defList) {
        this.defList = defList;
    }

    /**
     * <pre>
     * {@link #cond}のgetterです。
     * </pre>
     *
     * @return cond
     */

    public Condition getCond() {
        return cond;
    }

    /**
     * <pre>
     * {@link #cond}のsetterです。
     * </pre>
     *
     * @param cond
     *            cond
     */

    public void setCond(Condition cond) {
        // The detail, register and delete paths cast its key DTO to UserDto, so a Condition set
        // here must carry a UserDto key.
        this.cond = cond;
    }

    /**
     * <pre>
     * {@link #searchResult}のgetterです。
     * </pre>
     *
     * @return searchResult
     */

    public SearchResult getSearchResult() {
        // After a list load, each row is a UserDto whose dispNameUserId holds the combined name
        // and ID label.
        return searchResult;
    }

    /**
     * <pre>
     * {@link #searchResult}のsetterです。
     * </pre>
     *
     * @param searchResult
     *            searchResult
     */

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public String getRefreshFlg() {
        // "0" after list and detail loads, "1" after registUserInfo and aliasSaveUserInfo.
        return refreshFlg;
    }

    public void setRefreshFlg(String refreshFlg) {
        this.refreshFlg = refreshFlg;
    }

    public String getUserResourceDetailMainTitle() {
        return userResourceDetailMainTitle;
    }

    public void setUserResourceDetailMainTitle(
            String userResourceDetailMainTitle) {
        this.userResourceDetailMainTitle = userResourceDetailMainTitle;
    }

    public ResourceDefineManager getUserResDefBean() {
        return userResDefBean;
    }

    public void setUserResDefBean(ResourceDefineManager userResDefBean) {
        // Used directly by most actions to reload, save or delete resource definitions, so it must
        // be injected first.
        this.userResDefBean = userResDefBean;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getUserCnt() {
        return userCnt;
    }

    public void setUserCnt(String userCnt) {
        // Overwritten by each list load with the wrapped row count, or a zero count when the
        // search fails.
        this.userCnt = userCnt;
    }

    public ResourceGroupDefineManager getUserResGrpDefMBean() {
        return userResGrpDefMBean;
    }

    public void setUserResGrpDefMBean(
            ResourceGroupDefineManager userResGrpDefMBean) {
        // Used by referUserDefineList to reload groups and set the group count, and by
        // deleteUserInfo to reset its index.
        this.userResGrpDefMBean = userResGrpDefMBean;
    }

    public boolean isCanSaveAsFlag() {
        return canSaveAsFlag;
    }

    public void setCanSaveAsFlag(boolean canSaveAsFlag) {
        this.canSaveAsFlag = canSaveAsFlag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Setting it back to 1 makes the next successful list load reset the detail pane to a
        // blank new-user form again.
        this.count = count;
    }

    public String getUserIdTemp() {
        return userIdTemp;
    }

    public void setUserIdTemp(String userIdTemp) {
        this.userIdTemp = userIdTemp;
    }

    public int getMBeanIndex() {
        return MBeanIndex;
    }

    public void setMBeanIndex(int beanIndex) {
        // The list methods set it to 1 when no rows are shown or a search fails, and clear()
        // resets it to 0.
        MBeanIndex = beanIndex;
    }

    public String getTreeToUserResId() {
        return treeToUserResId;
    }

    public void setTreeToUserResId(String treeToUserResId) {
        // The empty string means no selection. referUserDetailInfo then opens a new-user form, and
        // deleteUserInfo skips the lookup.
        this.treeToUserResId = treeToUserResId;
    }

    public String getDelFlg() {
        return delFlg;
    }

    public void setDelFlg(String delFlg) {
        // "1" is set by deleteUserInfo and "0" by the list methods after an empty result.
        this.delFlg = delFlg;
    }

    /**
     * <pre>
     * {@link #resourceDefineService}のgetterです。
     * </pre>
     *
     * @return resourceDefineService
     */

    public ResourceDefineService getResourceDefineService() {
        return resourceDefineService;
    }

    /**
     * <pre>
     * {@link #resourceDefineService}のsetterです。
     * </pre>
     *
     * @param resourceDefineService
     *            resourceDefineService
     */

    public void setResourceDefineService(
            ResourceDefineService resourceDefineService) {
        // Read only by deleteUserInfo, for the group lookup after a delete.
        this.resourceDefineService = resourceDefineService;
    }

    public HtmlSelectBooleanCheckbox getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(HtmlSelectBooleanCheckbox checkbox) {
        this.checkbox = checkbox;
    }

}
