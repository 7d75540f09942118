/*
 * Backs a JSF screen for maintaining holiday definitions: it lists holidays by ID and date range,
 * shows one record for editing, registers or updates it, and deletes a row, all through
 * HolidayDefService. Every action shares the Condition in cond, whose key DTO is overwritten in
 * place with the holiday ID, dates and agent name before each service call, and whose page count
 * and sort list persist between list requests. holidayDefDto is the working record bound to the
 * form, and oldHolidayDefDto is a snapshot cloned after a successful read that regist hands to
 * update with the edited record. addUpdateFlg, set by referCreate or refer and forced to EDIT
 * after a successful save, picks insert or update in regist. delete always finishes by restoring
 * the hidden search values and calling referList, so a list is shown after every delete attempt.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.converter.DateMDDetailConverter;
import bsp.auto.converter.DateMDListConverter;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.HolidayDefService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Each public action logs its start, catches unexpected exceptions into the generic error message,
 * and returns a fixed outcome string equal to its own name, so navigation never depends on whether
 * the action succeeded.
 */
public class HolidayDefManager extends AbstractManager {

    // DTO
    private HolidayDefDto holidayDefDto;

    // 排他用DTO
    private HolidayDefDto oldHolidayDefDto;

    /**
     * Injected through its setter; every action except referCreate calls it, so it must be set
     * before those actions run.
     */
    private HolidayDefService holidayDefService;

    /**
     * Reused across requests: the actions write into its key DTO rather than building a new
     * Condition, so values left by one action stay in place until the next one overwrites them.
     */
    private Condition cond;

    /**
     * Rows for the list; replaced by an empty SearchResult(0) by clear and on every list failure
     * path.
     */
    private SearchResult searchResult;

    /**
     * Only the exact value EDIT makes regist update; null, ADD or anything else sends regist down
     * the insert path.
     */
    private String addUpdateFlg;

    // 登録更新フラグ用定数

    private static final String EDIT = "EDIT";

    /**
     * Set by referCreate; regist only tests for EDIT, so this value matters just by not being
     * EDIT.
     */
    private static final String ADD = "ADD";

    // ///////////////////////////////////////////////////////
    // 共通
    // ///////////////////////////////////////////////////////
    // ユーザ情報
    private UserInfo userInfo;

    // ソートキー
    private String sortKey = "holidayId";

    // ソートタイプ
    private int sortType = 0;

    // ヘッダリンククリック時のCSSスタイル制御のためのフラグ
	private String headerClicked = "1";

    // 空文字
    private static final String BLANK_SPACE = "";

    // 画面ID
    private final String tableid = "ddd001";

    // ///////////////////////////////////////////////////////
    // JSF用パラメタ
    // ///////////////////////////////////////////////////////
    // jsfパラメタ(メンテナンス一覧:削除)
    // 休日ID（削除用）
    private String holidayIdDel_MainName;

    // 最終更新日（削除用）
    private String lastUpdateDateDel_MainName;

    // 最終更新時刻（削除用）
    private String lastUpdateTimeDel_MainName;

    // jsfパラメタ(一覧再表示用)
    // 休日ID（再表示用）
    private String holidayIdHid;

    /**
     * Posted back with the list so delete can put the displayed date-from back into holidayDefDto
     * before re-listing.
     */
    private String dateFromHid;

    /**
     * Same as dateFromHid, for the date-to bound of the displayed list.
     */
    private String dateToHid;

    // jsfパラメタ(メンテナンス一覧:詳細)
    // 休日ID（詳細用）
    private String holidayIdSid1_Name;

    // 一覧表示の種別(0:デフォルト表示件数で表示)
    private String newFlagHoliday;

    /**
     * 表示件数(JSF変数)
     */
    private String count2;

    // 検索条件
    // 休日ID（検索用）
    private String holidayIdSid_resarch;

    // 日付FROM（検索用）
    private String dateFromSid_resarch;

    // 日付TO（検索用）
    private String dateToSid_resarch;

    // ユーザ設定情報サービス
    private UserColumnInfoService userColumnInfoService;

    /**
     * Starts with empty working and snapshot DTOs and an empty result list, so the page's getters
     * do not return null before the first action.
     */
    public HolidayDefManager() {

        // 登録更新時用DTO初期化

        holidayDefDto = new HolidayDefDto();
        // 排他用DTOを初期化
         oldHolidayDefDto = new HolidayDefDto();
        // Both DTO arguments are HolidayDefDto instances; the actions cast cond.getKeyDto() to
        // HolidayDefDto and rely on the key being of that type.
        cond = new Condition(1, 0, new HolidayDefDto(), new HolidayDefDto());
        // 検索結果
        clear();

    }

    /**
     * 一覧の内容をクリアする。
     */
    private void clear() {
        // SearchResult(0) is the same empty value the list error paths assign, so the page sees an
        // empty list in each of these cases.
        searchResult = new SearchResult(0);
    }

    /**
     * 選択された休日情報を削除し、一覧を再表示する。
     *
     * @return 画面遷移名
     */
    public String delete() {

    	// Looks up the posted row, deletes it with the row's last-update stamp, then always
    	// re-lists with the restored filter.
    	LogWriter.methodStart();

        // The finally block below runs on success, on service error and on unexpected error, so
        // the list is rebuilt after every delete attempt.
        try {
            // ///////////////////////////////
            // 画面から休日ID、最終更新日、最終更新時間を取得
            // ///////////////////////////////

            String holidayId = holidayIdDel_MainName; // 休日ID
            // The last-update date and time are taken as posted from the list row, not from the
            // record read below.
            String lastUpdateDate = lastUpdateDateDel_MainName; // 最終更新日
            String lastUpdateTime = lastUpdateTimeDel_MainName; // 最終更新時間

                // Null is replaced by an empty string so the converter always receives a string.
                holidayId = (holidayId == null) ? BLANK_SPACE : holidayId;

                DateMDListConverter dateMDListConverter = new DateMDListConverter();

				// The posted list value goes through DateMDListConverter.getAsObject; its toString
				// replaces holidayId and becomes the key used for the lookup, the delete and the
				// not-found message.
				Object obj = dateMDListConverter.getAsObject(null, null, holidayId);
				holidayId = obj.toString();

            // ///////////////////////////////
            // 対象休日情報を取得し削除
            // ///////////////////////////////

            // 休日IDをキーに検索条件を設定

            HolidayDefDto key = (HolidayDefDto) cond.getKeyDto();
            // This writes into the shared cond key, so the converted ID stays there after delete
            // until referList overwrites it.
            key.setHolidayId(holidayId);
            // エージェント名を指定keyDtoに設定
            cond.getKeyDto().setAgentName(this.agentName);

            // 対象休日情報を取得
            holidayDefDto = holidayDefService.refer(userInfo, cond);

            // 取得データがない場合は対象なしメッセージを表示し終了。
            if (holidayDefDto == null) {
            	// 日付を表示用に変換
                DateMDListConverter dateMDListConverter1 = new DateMDListConverter();

				 // getAsString turns the key form back into display form, which is the only
				 // parameter of the not-found message.
				 obj = dateMDListConverter1.getAsString(null, null, holidayId);
                // 休日
                String holidayDate = obj.toString();
                String[] param = {holidayDate};
                // Caught by the ServiceException handler below, so the message is shown under
                // RESULT_MESSAGE; holidayDefDto is null at that point, so the finally block
                // creates a fresh DTO before re-listing.
                throw new ServiceException(10400004L, 1L,
                        param, 0L, null);
            }

            // 画面から取得した休日ID、最終更新日、最終更新時間をDTOに設定
            holidayDefDto.setHolidayId(holidayId);
            // The same posted stamp goes into both the LastUpdate and LastUpd field pairs,
            // replacing whatever the lookup returned.
            holidayDefDto.setLastUpdateDate(lastUpdateDate);
            holidayDefDto.setLastUpdateTime(lastUpdateTime);
            holidayDefDto.setLastUpdDate(lastUpdateDate);
            holidayDefDto.setLastUpdTime(lastUpdateTime);

            // エージェント名を指定keyDtoに設定
            String agentName = cond.getKeyDto().getAgentName();
            // Reads back the agent name just written into the shared key, which is the inherited
            // agentName.
            holidayDefDto.setAgentName(agentName);

            // 休日情報を削除
            Condition cond1 = new Condition();
            // A separate Condition keyed by the record to delete, leaving the shared cond and its
            // key untouched.
            cond1.setKeyDto(holidayDefDto);
            // エージェント名を指定keyDtoに設定
            cond1.getKeyDto().setAgentName(this.agentName);
            // Receives both the new Condition and the DTO carrying the posted last-update stamp.
            holidayDefService.delete(userInfo, cond1, holidayDefDto);

            // /////////////////////////////
            // 処理完了メッセージ表示
            // /////////////////////////////

            // 表示情報の設定
            FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400023"));

        } catch (ServiceException e) {
            // エラーメッセージを表示
            FacesUtils.addErrorMessage("RESULT_MESSAGE", e
                    .getMessage());

        } catch (Exception ex) {
            // 予期せぬエラーの場合はログを出力しエラーメッセージを表示する
        	LogWriter.exception(ex);
            // Unexpected errors show the generic message without a RESULT_MESSAGE key, unlike
            // service errors above.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
        } finally {
            // 休日情報のデータがない場合は初期化する
            if (holidayDefDto == null) {
                // holidayDefDto is null when the lookup found nothing; a new DTO lets the hidden
                // values be copied in without a NullPointerException.
                holidayDefDto = new HolidayDefDto();
            }
            // referList falls back to these DTO values whenever its search fields are empty, so
            // the list reappears with the same ID and date filter that was shown before the
            // delete.
            holidayDefDto.setHolidayId(holidayIdHid);
            holidayDefDto.setDateFrom(dateFromHid);
            holidayDefDto.setDateTo(dateToHid);

            // 一覧の再表示
            referList();
        }

        // Reached on every path, since neither catch block returns.
        LogWriter.methodEnd();

        // Returned whether or not the delete succeeded; the outcome is reported only through
        // messages.
        return "delete";
    }

    /**
     * 新規登録画面を表示するための初期設定を行う。
     *
     * @return 画面遷移名
     */
    public String referCreate() {
    	// Prepares an empty form in ADD mode with today's month and day as the default holiday ID.
    	LogWriter.methodStart();
    	try

        {
        // A fresh DTO discards any record previously loaded by refer or regist.
        holidayDefDto = new HolidayDefDto();

        clear();
        // 登録か更新か判別
        addUpdateFlg = ADD;
        // 休日IDの初期値として本日の日付(MMdd)を設定
        Date date = new Date();
        // MMdd uses the default time zone; for month 3, day 5 it gives 0305, which has no slash,
        // so formatMmDd in regist leaves it unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("MMdd");
        String holidayId = sdf.format(date);
        holidayDefDto.setHolidayId(holidayId);
        LogWriter.methodEnd();

        return "referCreate";
    	} catch (Exception ex) {
            // 予期せぬエラーの場合はログを出力しエラーメッセージを表示する
        	LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "referCreate";
        }
    }

    /**
     * 一覧で選択された休日情報の詳細を取得する。
     *
     * @return 画面遷移名
     */
    public String refer() {
    	// Loads one record by the posted ID into the form and switches to EDIT mode.
    	LogWriter.methodStart();
    	try {


        // 一覧の内容をクリアする
        clear();
        // 登録か更新か判別
        addUpdateFlg = EDIT;

        // /////////////////////////////////////////
        // 画面から休日IDを取得し、Dtoに設定
        // /////////////////////////////////////////
        String holidayId = holidayIdSid1_Name; // 休日ID
        // Null becomes an empty string so the lookup key is never null.
        holidayId = (holidayId == null) ? BLANK_SPACE : holidayId;

        // Unlike delete, the posted ID is used as-is here, without passing through a converter
        // first.
        HolidayDefDto key = (HolidayDefDto) cond.getKeyDto();
        key.setHolidayId(holidayId);
        // エージェント名を指定keyDtoに設定
        String agentName = cond.getKeyDto().getAgentName();
        key.setAgentName(agentName);

        // /////////////////////////////////////////
        // メンテナンス情報（一行分）の取得
        // /////////////////////////////////////////

        // メンテナンス情報（一行分）の検索
        try {
            // エージェント名を指定keyDtoに設定
            cond.getKeyDto().setAgentName(this.agentName);
            // A null result is treated as not found; otherwise the else branch clones the record
            // into oldHolidayDefDto, the snapshot regist later passes to update together with the
            // edited DTO.
            holidayDefDto = holidayDefService.refer(userInfo, cond);
            if (holidayDefDto == null) {
                    // A fresh DTO holding the requested ID keeps that ID in the form even though
                    // no record was found.
                    holidayDefDto = new HolidayDefDto();
                    holidayDefDto.setHolidayId(holidayIdSid1_Name);        // 休日ID
                DateMDListConverter dateMDListConverter1 = new DateMDListConverter();
				// Converts the ID to display form for the not-found message parameter.
				Object obj = dateMDListConverter1.getAsString(null, null, holidayId);
                // 休日
                String holidayDate = obj.toString();
                String[] param = {holidayDate};
                // Handled by the inner catch just below, so the message is shown and the method
                // still returns refer normally.
                throw new ServiceException(10400004L, 1L,
                        param, 0L, null);
            } else {
            	// 排他用DTOに代入


                	oldHolidayDefDto = (HolidayDefDto)holidayDefDto.clone();


            }
        } catch (ServiceException e) {
            // エラーメッセージを表示
            FacesUtils.addErrorMessage("RESULT_MESSAGE", e
                    .getMessage());
        }

	    LogWriter.methodEnd();
	    // Returned on success, not-found and service error alike.
	    return "refer";
    	} catch (Exception ex) {
            // 予期せぬエラーの場合はログを出力しエラーメッセージを表示する
        	LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "refer";
    	}
    }

    /**
     * メンテナンス一覧を表示するためにメンテナンス一覧を検索する。 休日IDの検索条件を作成して休日情報の取得を行う。
     *
     * @return 画面遷移名
     */
    public String referList() {

    	// Builds the list in this order: page count, sort, search values with fallbacks, date
    	// normalization, then the query; the page count comes from the profile default when
    	// newFlagHoliday is 0, then from count2 if given, then from the profile default again if
    	// it is still 0.
    	LogWriter.methodStart();
    	try {

        /************ 表示件数のチェックを行う ****************/
        // 一覧表示の種別を取得
        String newFlag = newFlagHoliday;

    	// 0の場合はデフォルト表示件数を使用
    	if ("0".equals(newFlag)) {
    		// デフォルト表示件数を代入
    		cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
    	}

    	/************ ソート・ページャ変更処理 **********************/
    	String paraName = "";

    	// Raw values from the three search fields; null when the page did not post them.
    	String holidayIdTemp = "";
    	String dateFromTemp = "";
    	String dateToTemp = "";
    	// 作業領域
    	String holidayId = ""; // 休日ID
    	// Working values handed to the key DTO; the fallbacks and null guards below leave each one
    	// non-null.
    	String dateFrom = ""; // 有効開始日
    	String dateTo = ""; // 有効終了日


                // Both sortKey blocks write back the values the page last set, so the sort used is
                // sortKey as posted, with sortType kept at 1 and any other value turned into 0.
                if (sortKey != null) {
                    setSortKey(sortKey);


                    // A non-numeric count2 throws NumberFormatException, which the outer catch
                    // turns into the generic error while leaving the previous searchResult
                    // unchanged.
                    if (count2 != null && !"".equals(count2)) {
                        // 表示件数を数値に変換

                        int integerCount = Integer.parseInt(count2);

                        // 表示件数をセット
                        cond.setPageCount(integerCount);
                    }

                    // ページ番号の設定
                    if (cond.getPage() == 0) {
                        cond.setPage(cond.getPage());
                    }
                    // ソート処理の設定
                    if (sortType == 1) {
                        setSortType(1);
                    } else {
                        setSortType(0);
                    }

                }

                // ヘッダからのソート
                if (sortKey != null) {
                    setSortKey(sortKey);
                    // ソート処理の設定
                    if (sortType == 1) {
                        setSortType(1);
                    } else {
                        setSortType(0);
                    }
                }

                paraName = holidayIdSid_resarch;
                if (paraName == null) {
                    paraName = holidayIdSid_resarch;
                }
                holidayIdTemp = paraName;
            	paraName = dateFromSid_resarch;
                if (paraName == null) {
                    paraName = dateFromSid_resarch;
                }
                dateFromTemp = paraName;
                paraName = dateToSid_resarch;
                if (paraName == null) {
                    paraName = dateToSid_resarch;
                }
                dateToTemp = paraName;


                // A non-empty search field wins; otherwise the value in holidayDefDto is used,
                // which is how the hidden values restored by delete come into play. For example,
                // an empty holidayIdSid_resarch with a DTO ID of 0305 gives holidayId 0305.
                if(holidayIdTemp != null && !"".equals(holidayIdTemp)){
                	holidayId = holidayIdTemp;
                } else {
                	holidayId = holidayDefDto.getHolidayId();
                }

                if(dateFromTemp != null && !"".equals(dateFromTemp)){
                	dateFrom = dateFromTemp;
                } else {
                	dateFrom = holidayDefDto.getDateFrom();
                }
            	if(dateToTemp != null && !"".equals(dateToTemp)){
                	dateTo = dateToTemp;
                } else {
                	dateTo = holidayDefDto.getDateTo();
            	}

        /*** 一覧表示するためにメンテナンス情報を取得する ***/
        holidayDefDto = new HolidayDefDto();
        // holidayDefDto was replaced only after the fallbacks above had read it; these guards turn
        // any remaining null into an empty string before formatMmDd, which calls indexOf on its
        // argument.
        holidayId = (holidayId == null) ? BLANK_SPACE : holidayId;
        dateFrom = (dateFrom == null) ? BLANK_SPACE : dateFrom;
        dateTo = (dateTo == null) ? BLANK_SPACE : dateTo;

        // mm/dd形式の月日をそれぞれ2桁に揃える
        dateFrom = formatMmDd(dateFrom);
        // For example, 3/5 becomes 03/05 here before DateMDDetailConverter turns it into the key
        // form.
        dateTo = formatMmDd(dateTo);
        DateMDDetailConverter dateMDConverter = new DateMDDetailConverter();
        // The converter's result is turned into a string with toString, and that string becomes
        // the date-from value on the key.
        Object obj = dateMDConverter.getAsObject(null, null, dateFrom);
        dateFrom = obj.toString();
        // 日付形式への変換
        obj = dateMDConverter.getAsObject(null, null, dateTo);
        dateTo = obj.toString();

        // ソート順をセット
        ArrayList<SortField> sortKeyList = cond.getSortKeyList();
        // The shared sort list is cleared and rebuilt with exactly one field, so only the current
        // sortKey and sortType apply.
        sortKeyList.clear();
        SortField holidayDefSort = new SortField(sortKey, sortType);
        sortKeyList.add(holidayDefSort);

        // 検索条件作成
        // ＤＢが保持するデフォルトの件数を表示件数に設定
        int dbPageCount = userInfo.getUserProfile().getDisplistNum();
        // Uses the profile default only when no count has been set; with count2 empty and the page
        // count still 0, a profile default of 20 gives 20 rows per page.
        if (cond.getPageCount() == 0) {
            // ユーザ設定の件数を表示する
            cond.setPageCount(dbPageCount);
        }


        // The key now carries the converted ID and date range that referList sends to the service.
        HolidayDefDto key = (HolidayDefDto) cond.getKeyDto();
        key.setHolidayId(holidayId);
        key.setDateFrom(dateFrom);
        key.setDateTo(dateTo);
        // エージェント名を指定keyDtoに設定
        String agentName = cond.getKeyDto().getAgentName();
        key.setAgentName(agentName);

        // エージェント名が設定されているかをチェック
        String agentFlag = agentName;
        // An agent name already on the key is copied into the inherited agentName, which is then
        // written back into the key before the search.
        if ((agentFlag != null) && !"".equals(agentFlag)) {
            setAgentName(agentName);
        }

        // メンテナンス情報を検索
        try {
            // エージェント名を指定keyDtoに設定
            cond.getKeyDto().setAgentName(this.agentName);
            // ###ヘッダ対応処理###
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableid));
            // The visible columns for screen ID tableid are loaded through setUserColumn before
            // the list query runs.
            searchResult = holidayDefService.referList(userInfo, cond);
            // A null or empty page list shows the no-data message and leaves searchResult as the
            // service returned it.
            if ((searchResult.getPageList() == null)
                    || (searchResult.getPageList().size() == 0)) {
                FacesUtils.addErrorMessage(FacesUtils
                        .getMessageResource("ERR_CD_00000006"));
            } else {

                // 別画面のリストが返された場合
                if (searchResult.getPageList().get(0).getClass().equals(
                        HolidayInfoDto.class)) {
                	// Only the class of the first row is checked, and it must be exactly
                	// HolidayInfoDto; such a result is replaced by an empty one and reported like
                	// no data.
                	searchResult = new SearchResult(0);
                    FacesUtils.addErrorMessage(FacesUtils
                            .getMessageResource("ERR_CD_00000006"));

                }
            }
        } catch (ServiceException e) {
            // エラーメッセージを表示
            searchResult = new SearchResult(0);
            // A service error empties the list so stale rows are not shown with the error.
            FacesUtils.addErrorMessage("RESULT_MESSAGE", e
                    .getMessage());
        }

        LogWriter.methodEnd();

        return "referList";
        } catch (Exception ex) {
            // 予期せぬエラーの場合はログを出力しエラーメッセージを表示する
        	LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            // The generic catch does not reset searchResult, so the previous list stays on screen.
            return "referList";
        }
    }

    /**
     * mmもddも２桁で返す。(m/d形式で渡された場合を考慮) １桁である場合は２桁とする。
     *
     * @param str 月日文字列
     * @return mmもddも２桁形式（例： 2/5→02/05） "/"を含まない場合はそのまま。
     */
    private String formatMmDd(String str) {
        // Pads each part to two digits: 5/1 becomes 05/01, 12/25 is unchanged, and a value without
        // a slash such as 0305 is returned as is. Parts beyond the second are dropped, 1/2/3
        // giving 01/02, while 5/ yields a single part, so reading index 1 throws. A null argument
        // throws too, so callers replace null first.
        if (str.indexOf("/") != -1) {
            String holidayIdArr[] = str.split("/");
            String mm = holidayIdArr[0];
            String dd = holidayIdArr[1];

            // １桁の場合２桁にする。
            if (mm.length() == 1) {
                mm = "0" + mm;
            }
            if (dd.length() == 1) {
                dd = "0" + dd;
            }
            str = mm + "/" + dd;
        }
        return str;
    }

    /**
     * 休日情報を登録または更新し、最新の情報を取得する。
     *
     * @return 画面遷移名
     */
    public String regist() {
    	// Saves the form as an insert or update depending on addUpdateFlg, then reloads the saved
    	// record and refreshes the snapshot.
    	LogWriter.methodStart();
    	try{

        // //////////////////////////////
        // 必要項目を設定
        // //////////////////////////////

        // 一覧の内容をクリアする
        clear();
        // 画面から各項目を取得し、Dtoに設定
        // //////////////////////////////
        String holidayId = (String) holidayDefDto.getHolidayId(); // 休日ID
        // Comment and overlap attribute are read here and set back unchanged below; only the ID is
        // transformed.
        String comment = holidayDefDto.getComment(); // コメント
        String overlapAttr = holidayDefDto.getOverlapAttr(); // 重複属性

        // Null becomes an empty string so formatMmDd receives a string it can call indexOf on.
        holidayId = (holidayId == null) ? BLANK_SPACE : holidayId;

        DateMDDetailConverter dateMDDetailConverter = new DateMDDetailConverter();

        // "05/1"のような場合は"05/01"に変換。 ２桁未満である場合２桁とする。
        holidayId = formatMmDd(holidayId);
        // Typed 5/1 becomes 05/01 in the step above, then the converter's object form; its
        // toString is the ID used for the save and for reloading the record afterwards.
        Object obj = dateMDDetailConverter.getAsObject(null, null, holidayId);
        holidayId = obj.toString();

        // Written back because the conversion may have changed the ID the form held.
        holidayDefDto.setHolidayId(holidayId);
        holidayDefDto.setComment(comment);
        holidayDefDto.setOverlapAttr(overlapAttr);

        // エージェント名を指定keyDtoに設定
        cond.getKeyDto().getAgentName();
        // The saved record carries the inherited agentName.
        holidayDefDto.setAgentName(this.agentName);

        // Chosen by the branch taken, and shown only when the whole save and reload succeed.
        String messege = null;

        // 登録または更新を行う
        try {
        	// 更新するか追加するか判定
            if (EDIT.equals(addUpdateFlg)) {
            	// 画面より取得した行の最終更新日時を取得
	            String lastUpdateDate = ((HolidayDefDto) holidayDefDto)
	                    .getLastUpdateDate();
	            // These come from holidayDefDto as loaded by refer and bound to the form; they are
	            // copied into the LastUpd fields the update receives.
	            String lastUpdateTime = ((HolidayDefDto) holidayDefDto)
	            		.getLastUpdateTime();
            	// 最終更新日時のDtoへの設定
	            holidayDefDto.setLastUpdDate(lastUpdateDate);
	            // update gets the snapshot taken when the record was last read together with the
	            // edited DTO.
	            holidayDefDto.setLastUpdTime(lastUpdateTime);
	            // 更新
	            holidayDefService.update(userInfo, oldHolidayDefDto,
	            		holidayDefDto);
	            messege = FacesUtils.getMessageResource("ERR_CD_10400022");
            } else {
            	 // Insert uses its own Condition keyed by the new record, and the value regist
            	 // returns replaces holidayDefDto.
            	 Condition cond2 = new Condition();
                 cond2.setKeyDto(holidayDefDto);
                 // エージェント名を指定keyDtoに設定
                 cond2.getKeyDto().setAgentName(this.agentName);
                 // 登録

     			holidayDefDto = holidayDefService.regist(userInfo,
     					cond2, holidayDefDto);
                messege = FacesUtils.getMessageResource("ERR_CD_10400021");
            }

            // 以降は更新として扱う
            addUpdateFlg = EDIT;
            // After either branch the flag is EDIT, and the record is reloaded by the converted ID
            // and cloned into oldHolidayDefDto, so submitting the same form again updates the
            // record rather than inserting it a second time.
            HolidayDefDto key = (HolidayDefDto) cond.getKeyDto();
            key.setHolidayId(holidayId);
            // エージェント名を指定keyDtoに設定
            cond.getKeyDto().setAgentName(this.agentName);
            // 登録・更新後に最新の情報を表示するようにする
            holidayDefDto = holidayDefService.refer(userInfo, cond);

            // 排他用DTOに代入
            oldHolidayDefDto = (HolidayDefDto)holidayDefDto.clone();

        } catch (ServiceException e1) {

			 // A message containing DataAccessResourceFailureException or SQLException after its
			 // first character is replaced by a common error; indexOf(...) > 0 does not match a
			 // message that begins with either name.
			 String errorMessage = e1.getMessage();

			// DBアクセスエラーの場合は共通のエラーメッセージに置き換える
			 if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) {
			    String param[] = new String[0];
			    e1 = new ServiceException(10100004L, 2L, param, 0L, null);
            }

            // エラーメッセージを表示
            FacesUtils.addErrorMessage(e1.getMessage());
            // Returns before the flag is set to EDIT, so a retry stays in the same mode, and
            // RESULT_MESSAGE is not set.
            return "regist";
        }

        // 表示情報の設定
        FacesUtils.setRequest("RESULT_MESSAGE", messege);

        LogWriter.methodEnd();

        // Reached only when both the save and the reload succeed.
        return "regist";
    	} catch (Exception ex) {
            // 予期せぬエラーの場合はログを出力しエラーメッセージを表示する
        	LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            return "regist";
    	}
    }

    /**
     * @return Returns the HolidayDefDto.
     */
    public HolidayDefDto getHolidayDefDto() {
        return holidayDefDto;
    }

    /**
     * @param holidayDefDto
     *            The HolidayDefDto to set.
     */
    public void setHolidayDefDto(HolidayDefDto holidayDefDto) {
        this.holidayDefDto = holidayDefDto;
    }

    /**
     * @return Returns the holidayDefService.
     */
    public HolidayDefService getHolidayDefService() {
        return holidayDefService;
    }

    /**
     * @param holidayDefService
     *            The holidayDefService to set.
     */
    public void setHolidayDefService(HolidayDefService holidayDefService) {
        this.holidayDefService = holidayDefService;
    }

    /**
     * @return Returns the cond.
     */
    public Condition getCond() {
        return cond;
    }

    /**
     * @param cond
     *            The cond to set.
     */
    public void setCond(Condition cond) {
        // Replacing cond also replaces the key DTO, sort list and page settings that every action
        // writes into; the key must be a HolidayDefDto for the casts.
        this.cond = cond;
    }

    /**
     * @return Returns the searchResult.
     */
    public SearchResult getSearchResult() {
        return searchResult;
    }

    /**
     * @param searchResult
     *            The searchResult to set.
     */
    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * @return Returns the addUpdateFlg.
     */
    public String getAddUpdateFlg() {
        return addUpdateFlg;
    }

    /**
     * @param addUpdateFlg
     *            The addUpdateFlg to set.
     */
    public void setAddUpdateFlg(String addUpdateFlg) {
        // Any value other than EDIT makes the next regist insert.
        this.addUpdateFlg = addUpdateFlg;
    }

    /**
     * @return Returns the userInfo.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * @param userInfo
     *            The userInfo to set.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * @return Returns the sortKey.
     */
    public String getSortKey() {
        return sortKey;
    }

    /**
     * @param sortKey
     *            The sortKey to set.
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * @return Returns the sortType.
     */
    public int getSortType() {
        return sortType;
    }

    /**
     * @param sortType
     *            The sortType to set.
     */
    public void setSortType(int sortType) {
        // referList keeps 1 and turns any other value into 0.
        this.sortType = sortType;
    }

    /**
     * @return Returns the headerClicked.
     */
    public String getHeaderClicked() {
        return headerClicked;
    }

    /**
     * @param headerClicked
     *            The headerClicked to set.
     */
    public void setHeaderClicked(String headerClicked) {
        this.headerClicked = headerClicked;
    }

    /**
     * @return Returns the oldHolidayDefDto.
     */
    public HolidayDefDto getOldHolidayDefDto() {
        return oldHolidayDefDto;
    }

    /**
     * @param oldHolidayDefDto
     *            The oldHolidayDefDto to set.
     */
    public void setOldHolidayDefDto(HolidayDefDto oldHolidayDefDto) {
        // Replacing the snapshot changes what update receives as the record's prior state.
        this.oldHolidayDefDto = oldHolidayDefDto;
    }

    /**
     * @return Returns the holidayIdHid.
     */
    public String getHolidayIdHid() {
        return holidayIdHid;
    }

    /**
     * @param holidayIdHid
     *            The holidayIdHid to set.
     */
    public void setHolidayIdHid(String holidayIdHid) {
        // Read only by delete's finally block, which copies it into holidayDefDto before
        // re-listing.
        this.holidayIdHid = holidayIdHid;
    }

    /**
     * @return Returns the dateFromHid.
     */
    public String getDateFromHid() {
        return dateFromHid;
    }

    /**
     * @param dateFromHid
     *            The dateFromHid to set.
     */
    public void setDateFromHid(String dateFromHid) {
        this.dateFromHid = dateFromHid;
    }

    /**
     * @return Returns the dateToHid.
     */
    public String getDateToHid() {
        return dateToHid;
    }

    /**
     * @param dateToHid
     *            The dateToHid to set.
     */
    public void setDateToHid(String dateToHid) {
        this.dateToHid = dateToHid;
    }

    /**
     * @return Returns the holidayIdDel_MainName.
     */
    public String getHolidayIdDel_MainName() {
        return holidayIdDel_MainName;
    }

    /**
     * @param holidayIdDel_MainName
     *            The holidayIdDel_MainName to set.
     */
    public void setHolidayIdDel_MainName(String holidayIdDel_MainName) {
        // delete passes this value through DateMDListConverter before using it as the lookup key.
        this.holidayIdDel_MainName = holidayIdDel_MainName;
    }

    /**
     * @return Returns the lastUpdateDateDel_MainName.
     */
    public String getLastUpdateDateDel_MainName() {
        return lastUpdateDateDel_MainName;
    }

    /**
     * @param lastUpdateDateDel_MainName
     *            The lastUpdateDateDel_MainName to set.
     */
    public void setLastUpdateDateDel_MainName(
            String lastUpdateDateDel_MainName) {
        this.lastUpdateDateDel_MainName = lastUpdateDateDel_MainName;
    }

    /**
     * @return Returns the lastUpdateTimeDel_MainName.
     */
    public String getLastUpdateTimeDel_MainName() {
        return lastUpdateTimeDel_MainName;
    }

    /**
     * @param lastUpdateTimeDel_MainName
     *            The lastUpdateTimeDel_MainName to set.
     */
    public void setLastUpdateTimeDel_MainName(String lastUpdateTimeDel_MainName) {
        this.lastUpdateTimeDel_MainName = lastUpdateTimeDel_MainName;
    }

    /**
     * @return Returns the holidayIdSid1_Name.
     */
    public String getHolidayIdSid1_Name() {
        return holidayIdSid1_Name;
    }

    /**
     * @param holidayIdSid1_Name
     *            The holidayIdSid1_Name to set.
     */
    public void setHolidayIdSid1_Name(String holidayIdSid1_Name) {
        // refer uses this value as the key without conversion.
        this.holidayIdSid1_Name = holidayIdSid1_Name;
    }

    /**
     * @return Returns the newFlagHoliday.
     */
    public String getNewFlagHoliday() {
        return newFlagHoliday;
    }

    /**
     * @param newFlagHoliday
     *            The newFlagHoliday to set.
     */
    public void setNewFlagHoliday(String newFlagHoliday) {
        // Only the exact string 0 makes referList start from the profile's default count.
        this.newFlagHoliday = newFlagHoliday;
    }

    /**
     * @return Returns the count2.
     */
    public String getCount2() {
        return count2;
    }

    /**
     * @param count2
     *            The count2 to set.
     */
    public void setCount2(String count2) {
        // Must parse as an int when non-empty, or referList reports the generic error.
        this.count2 = count2;
    }

    /**
     * @return Returns the holidayIdSid_resarch.
     */
    public String getHolidayIdSid_resarch() {
        return holidayIdSid_resarch;
    }

    /**
     * @param holidayIdSid_resarch
     *            The holidayIdSid_resarch to set.
     */
    public void setHolidayIdSid_resarch(String holidayIdSid_resarch) {
        // A non-empty value overrides the holidayDefDto fallback in referList.
        this.holidayIdSid_resarch = holidayIdSid_resarch;
    }

    /**
     * @return Returns the dateFromSid_resarch.
     */
    public String getDateFromSid_resarch() {
        return dateFromSid_resarch;
    }

    /**
     * @param dateFromSid_resarch
     *            The dateFromSid_resarch to set.
     */
    public void setDateFromSid_resarch(String dateFromSid_resarch) {
        // A non-empty value overrides the DTO's date-from; it is padded and converted before use.
        this.dateFromSid_resarch = dateFromSid_resarch;
    }

    /**
     * @return Returns the dateToSid_resarch.
     */
    public String getDateToSid_resarch() {
        return dateToSid_resarch;
    }

    /**
     * @param dateToSid_resarch
     *            The dateToSid_resarch to set.
     */
    public void setDateToSid_resarch(String dateToSid_resarch) {
        // A non-empty value overrides the DTO's date-to; it is padded and converted before use.
        this.dateToSid_resarch = dateToSid_resarch;
    }

    /**
     * @return Returns the userColumnInfoService.
     */
    public UserColumnInfoService getUserColumnInfoService() {
        return userColumnInfoService;
    }

    /**
     * @param userColumnInfoService
     *            The userColumnInfoService to set.
     */
    public void setUserColumnInfoService(
            UserColumnInfoService userColumnInfoService) {
        this.userColumnInfoService = userColumnInfoService;
    }

    /**
     * @return Returns the tableid.
     */
    public String getTableid() {
        // The screen ID referList passes to referVisibleColumnList when loading the visible
        // columns.
        return tableid;
    }

}
