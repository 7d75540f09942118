/*
 * Drives the network-definition chart screen. statusCheck, createChart, getPage and searchId each
 * copy the posted screen fields into the status and search DTOs through getCondition, set mode,
 * call the inherited ChartManager routine and return prefix; a catch block sends any Throwable to
 * errorHandler, which fills errMessage and exception for the view. The protected overrides give
 * the base class its searches and status writes through chartService or networkDefineService, plus
 * the layout stages. convertResult folds search rows into one DTO per network with predecessor and
 * successor lists. setPosition orders those DTOs into generations and assigns grid columns and
 * rows. setPageInfo and setPageHtmlTag turn one page of positioned nodes into array text in
 * object2 and an HTML table in object; netwkMap, outCondMap, hmGrp, maxRowsOfGroup, pos and
 * arraySortList carry data from one stage to the next inside one instance.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.managed.chart.ChartManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.chart.ChartService;
import bsp.auto.service.define.NetworkDefineService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Lays network-definition nodes out on a grid cut into pages of PAGE_X_COL_MAX columns by
 * PAGE_Y_ROW_MAX rows. X and Y on NetworkChartDataDto are absolute grid positions, and page
 * numbers start at 1, so page p covers indexes (p-1)*10 to p*10-1 in its direction.
 */
public class DefineChartManager extends ChartManager {

	/* ネットワーク最大列数 */
	public static final int PAGE_X_COL_MAX = 10;

	/* ネットワーク最大行数 */
	public static final int PAGE_Y_ROW_MAX = 10;

	/* ALL */
	public static final String GROUP_ALL = "ALLNETWORKGROUP";

	/* 未分類 */
	public static final String GROUP_NOT = "NONETWORKGROUP";

	/* モード */
	private String mode;

	/* ユニットコード */
	private String agentName;

	/* ジョブコード */
	private String monitorName;

	/* ボタンフラグ */
	private String searchFlg;

	/* ネットワークグループ */
	private String netGroupName;

	/* ネットワークID */
	private String networkName;

	/* 日付 */
	private String date;

	/* 接頭辞 */
	private String prefix;

	/* チェック間隔 */
	private String checkPeriod;

	/* X座標 */
	private String x;

	/* Y座標 */
	private String y;

	/* 戻り値文字列1 */
	private String object;

	/* 戻り値文字列2 */
	private String object2;

	/* ネットワークpageinfo */
	private HashMap<String, NetworkChartDataDto> pageInfoMap;

	/** 検索結果プロパティ */
	private SearchResult searchResult;

	/* サービスネットワーク */
	private NetworkDefineService networkDefineService;

	/* ネットワーク検索条件プロパティ*/
	private Condition condChart;

	/** ネットワーク検索条件プロパティ */
	private NetworkDefineDto networkDefineCondDto;

	/* サービスチャート */
	private ChartService chartService;

	/* サービス例外 */
	private ServiceException exception;

	/* エラーメッセージ */
	private String errMessage;

	/* ネット世代情報 */
	private String netJobKbn;

	/* ネットワークIDSET */
	private HashSet<String> nodeSet;

	/* ネットワーク定義前後関係マップ */
	private HashMap<String, NetworkDefineDto> expPreNetMap;

	/* グループ毎の最大行数 */
	private int[] maxRowsOfGroup;

	/**
	 * Group table built by sortNode. The key is an Integer group index equal to the position of a
	 * column-0 node in the sorted list, and the value is a raw HashMap from trimmed network id to
	 * that same index, which grows as later generations join the group. setXYPosition reads it to
	 * see which group already holds a node's successor. Entries are put by index and not cleared
	 * here, so a later call overwrites only the indexes it reuses.
	 */
	HashMap hmGrp = new HashMap();

    /** ユーザー情報 */
    private UserInfo userInfo;

    /** 前後道路アウト情報 */
	private HashMap<String, String> outCondMap;

    /** 前後道路情報 */
	private HashMap<String, NetworkDefineDto> netwkMap;

    /** 配置位置変更情報 */
	private int pos;

    /** 仮配置一覧 */
	private ArrayList<AbstractDto> arraySortList;

    /**
     * コンストラクタ。<br>
     */
	public DefineChartManager() {

		// prefix is the string every action returns. x and y "0" mean no pages, mode "0" is the
		// value before any action sets it, and netJobKbn "net" is the kind passed to the inherited
		// status and creation routines.
		prefix = "x_define";
		agentName = "";
		monitorName = "";
		netGroupName = "";
		networkName = "";
		date = "";
		checkPeriod = "0";
		x = "0";
		y = "0";
		object = new String();
		object2 = new String();
		exception = new ServiceException();
		errMessage = new String();
		mode = "0";
		pageInfoMap = new HashMap<String, NetworkChartDataDto>();
	    outCondMap = new HashMap<String,String>();
		searchResult = new SearchResult(0);
		// condChart keeps this key DTO only until the first search, because referChartData and
		// referChartDataEx both replace it with networkDefineCondDto.
		condChart = new Condition(1, 0, new NetworkDefineDto(), new NetworkDefineDto());
		networkDefineCondDto = new NetworkDefineDto();
		netJobKbn = "net";
		nodeSet = new HashSet<String>();
		expPreNetMap = new HashMap<String, NetworkDefineDto>();
	    // convertResult fills netwkMap (network id to its merged definition) and outCondMap
	    // (trimmed ids of predecessors absent from the search result), and setXYPosition reads
	    // both later, so positioning depends on convertResult having run first on the same
	    // instance.
	    netwkMap = new HashMap<String,NetworkDefineDto>();

		// sortNode appends its sorted order to this field and adjustAftList rebuilds it, so this
		// is the list that setXYPosition finally walks.
		arraySortList = new ArrayList<AbstractDto>();
	}

    /**
     * 単位別チャートデータ参照
     *
     * @return チャートデータ
     * @throws ServiceException サービス例外
     */
	@Override
	protected SearchResultChart referChartDataEx() throws ServiceException {

		/* 有効化フラグ*/
		networkDefineCondDto.setEffectiveFlag(this.getEffectiveFlag());

		// The key DTO carries the effective flag plus the agent name and effect date that
		// getCondition copied from the screen, so the chart query follows the current form values.
		this.condChart.setKeyDto(this.networkDefineCondDto);

		SearchResultChart searchResultChart = chartService.referChart(
				userInfo, this.condChart);

		return searchResultChart;
	}

    /**
     * チャートデータ登録更新
     *
     * @param chartDataList チャートデータリスト
     * @param targetDate ターゲット
     * @throws ServiceException サービス例外
     */
	@Override
	protected void registChartDataList(List<NetworkChartDto> chartDataList,
			String targetDate) throws ServiceException {

		// Pure delegation; userInfo goes with every service call made in this class.
		chartService.registChartDataList(userInfo, chartDataList, targetDate);
	}

    /**
     * ステータスを確認し、ページ数(X,Y)を設定する。<br>
     */
	public String statusCheck() {
		// Any Throwable, including an IllegalArgumentException from getTableName or a
		// NumberFormatException from parsing the status, ends in errorHandler, and the method
		// still returns prefix.
		try {
			LogWriter.methodStart();
			// 画面情報の取得
			this.getCondition();
			// 処理モードの設定
			mode = "1";

			// Runs the inherited status check for the "net" kind with the screen's checkPeriod
			// before the stored status is read back below.
			this.comStatusCheck(netJobKbn, checkPeriod, "", "");

			// ステータス情報の取得
			NetworkDefineChartStatusDto resultDto = new NetworkDefineChartStatusDto();

			// DBのステータス情報を参照する
			resultDto = this
					.referNetworkDefineStatus(networkDefineChartStatusDto);

			// object passes the raw status number to the view, and the code below parses the same
			// text again to decide whether page counts can be computed.
			object = String.valueOf(resultDto.getStatus());

			// x and y are reset first so that any status other than 1 leaves the view with "0"
			// pages in both directions.
			x = "0";
			y = "0";
            int status = Integer.parseInt(object);

            // 世代情報の登録完了
            if (status == 1) {

                String tableName = this.getTableName();

                // The key DTO carries only the table name, and both maximum queries below use this
                // same condition.
                Condition cond = new Condition(1,0,new NetworkChartDataDto(),new NetworkChartDataDto());

                NetworkChartDataDto dto = new NetworkChartDataDto();
                dto.setTableName( tableName );
                cond.setKeyDto(dto);

                // テーブル情報から最大列数と行数を取得
            	int maxX = chartService.referMaxX(userInfo, cond);
            	// The +1 applied below treats these results as zero-based highest indexes, so they
            	// become counts before being divided into pages.
            	int maxY = chartService.referMaxY(userInfo, cond);

            	// A negative result from either query sets both values to 0, and this branch skips
            	// the later floor of 1, so x and y then report "0".
            	if(maxX<0 || maxY<0){

            		maxX = 0;
            		maxY = 0;
            	}else{
            		// Ceiling division into pages of ten. maxX 23 gives 24 columns, and 24/10 = 2
            		// with remainder 4, so 3 pages. maxX 9 gives 10 columns, exactly 1 page with
            		// no remainder.
            		int maxXT = 0;
            		if(maxX>0){
            			maxXT = maxX + 1;
            			maxX = maxXT/PAGE_X_COL_MAX;
            			if(maxXT%PAGE_X_COL_MAX>0){
            				maxX = maxX + 1;
            			}
            		}else{
            			// A highest index of 0 is set to 0 here and lifted to 1 below, so a single
            			// occupied column still yields one page.
            			maxX = 0;
            		}

            		// Same page arithmetic for rows using PAGE_Y_ROW_MAX: maxY 10 gives 11 rows
            		// and therefore 2 pages.
            		int maxYT = 0;
            		if(maxY>0){
            			maxYT = maxY + 1;
            			maxY = maxYT/PAGE_Y_ROW_MAX;
            			if(maxYT%PAGE_Y_ROW_MAX>0){
            				maxY = maxY + 1;
            			}
            		}else{
            			maxY = 0;
            		}

            		// When both queries returned 0 or more, at least one page is reported in each
            		// direction.
            		if(maxX == 0){
            			maxX = 1;
            		}

            		if(maxY == 0){
            			maxY = 1;
            		}
            	}

				// Unlike searchId, which stores grid coordinates in these fields, statusCheck
				// leaves page counts in x and y.
				x = String.valueOf( maxX );
				y = String.valueOf( maxY );
            }

			LogWriter.methodEnd();
		} catch (Throwable ex) {
			errorHandler(ex);
		}

		// The same prefix string is returned on success and failure; callers tell them apart
		// through errMessage, exception and object.
		return prefix;
	}

	/**
	 * ネットワーク情報を作成する。<br>
	 *
	 */
	public String createChart() {
		try {
			LogWriter.methodStart();
			// 画面情報の取得
			this.getCondition();
			// 処理モードの設定
			mode = "2";

			// Builds the chart for the "net" kind through the inherited routine. object "0" below
			// is written only when that routine returns normally.
			this.comCreateChart(netJobKbn);

			object = "0";
			return prefix;

		} catch (Throwable ex) {
			// The error is recorded first, so errMessage and exception describe the build failure
			// even if the status write below succeeds.
			errorHandler(ex);

			try {

				// Writes status 1 with the current time from the inherited formatDate, which is
				// the status value for which statusCheck goes on to compute page counts, passing
				// both inherited status DTOs.
				this.updateStatus(this.netJobKbn,
						1, "", formatDate(new Date()),
						networkWatchChartStatusDto, networkDefineChartStatusDto);
			} catch (Throwable e) {
				// If the status write also fails, object is cleared and x and y reset, so the view
				// shows no result and no pages.
				errorHandler(e);
				object = "";
				x = "0";
				y = "0";
			}
		}

		// Reached only after a failure, because the success path returns inside the try block.
		LogWriter.methodEnd();
		return prefix;
	}

	/**
	 * ページ切り替え時にネットワーク情報を作成<br>
	 *
	 */
	public String getPage() {
		try {
			LogWriter.methodStart();
			this.getCondition();

			// 処理モードの設定
			mode = "3";
			// x and y as posted by the screen are passed to comGetPageData along with the same
			// table name that statusCheck measured.
			String tableName = getTableName();

	    	this.comGetPageData(netJobKbn,x, y, tableName,"");
	    	return prefix;

		} catch (Throwable ex) {
			errorHandler(ex);
		}

		LogWriter.methodEnd();
		return prefix;
	}

	/**
	 * 　ネットワークID検索
	 */
	public String searchId() {
		try {

			LogWriter.methodStart();

			this.getCondition();

			// 処理モードの設定
			mode = "4";
			// comSearchId receives the searched networkName and the chart table; the test below
			// treats a null or empty id on the returned DTO as no match.
			String tableName = getTableName();

			// 検索条件
			NetworkChartDataDto dto = this.comSearchId(networkName,tableName);

			// 該当のネットワークのXY座標
			x = String.valueOf(dto.getX());
			// For a hit, x and y hold the node's grid coordinates and object holds the searched
			// name.
			y = String.valueOf(dto.getY());
			object = networkName;

			// No match resets the outputs and sets message ERR_CD_00000006 with error code 0 on
			// the current exception object.
			if (dto.getId() == null || "".equals(dto.getId())) {
				object = "";
				x = "0";
				y = "0";
				errMessage = FacesUtils
						.getMessageResource("ERR_CD_00000006");
				exception.setErrorCode(Long.valueOf(0));
			}

			LogWriter.methodEnd();
		} catch (Throwable ex) {
			errorHandler(ex);
			// errorHandler may have replaced exception with a new or caught ServiceException; the
			// code 0 is then set on that replacement, overriding the code errorHandler chose.
			exception.setErrorCode(Long.valueOf(0));
			object = "";
		}

		return prefix;
	}

    /**
     * ステータスを初期化する
     *
     * @param keyDto ネットワークチャートステータスのキー
     * @throws ServiceException サービス例外
     */
    public void updateDelStatus(NetworkDefineChartStatusDto keyDto) throws ServiceException {

        LogWriter.methodStart();

        // Status 0 with X and Y at 0 is the reset state written to the status row that keyDto
        // selects.
        NetworkDefineChartStatusDto valueDto = new NetworkDefineChartStatusDto();
        valueDto.setStatus(0);
        valueDto.setX(0);
        valueDto.setY(0);

        Date date = new Date();
        // In SimpleDateFormat, "mm" is minutes and the trailing "ms" prints minute then second
        // again, so the formatted text is 18 characters: yyyyMMddHHmmss followed by minute and
        // second digits.
        SimpleDateFormat sdate = new SimpleDateFormat("yyyyMMddHHmmssms");
        String dateTime = sdate.format(date);

        // Keeping 16 characters leaves yyyyMMddHHmmss plus the two minute digits, the same length
        // that getLastDateTime1 accepts from the database.
        if (dateTime.length() > 16) {
            dateTime = dateTime.substring(0, 16);
        }
        valueDto.setLastDateTime(dateTime);
        valueDto.setUpdateDateTime(dateTime);
        // Both timestamps get the same value before the update is sent through chartService with
        // userInfo.
        this.updateNetworkDefineStatus(valueDto, keyDto);

        LogWriter.methodEnd();
    }

	/*------------------------------------------------*
	 * プライベートメソッド
	 *------------------------------------------------*/


	/**
	 * テーブル名を作成する。<br>
	 */
	private String getTableName() {

		String tableName = "";

		StringBuffer tbName = new StringBuffer();
		// Effective flag "1" uses the fixed segment "99999999" in place of the screen date, so the
		// name then depends only on agent and monitor codes.
		if ("1".equals(this.getEffectiveFlag())) {
			tbName.append("tmp_").append("99999999").append("0").append(
					agentName).append(monitorName);
		} else {
			// Other cases strip slashes from date, so "yyyy/MM/dd" becomes "yyyyMMdd". With
			// agentName "A1" and monitorName "M2" the result is "tmp_yyyyMMdd0A1M2".
			tbName.append("tmp_").append(date.replace("/", "")).append("0")
					.append(agentName).append(monitorName);
		}
		tableName = tbName.toString();

		// Every character must be a letter, digit or underscore by Character's Unicode rules.
		// Anything else, such as a space or hyphen in the agent or monitor code, throws
		// IllegalArgumentException, which each action's catch passes to errorHandler.
		for (int i = 0; i < tableName.length(); i++) {
			char c = tableName.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_') {
				throw new IllegalArgumentException("invalid table name: " + tableName);
			}
		}

		return tableName;
	}

	/**
	 * 画面条件を取得する。<br>
	 */
	private void getCondition() {

		// searchFlg sets the group filter that setPageHtmlTag applies. "search_notGrp" selects
		// nodes with no group, and "search_allGrp", or "search_allNet" with a blank or "++++++++"
		// group, selects all. Any other flag keeps netGroupName as posted.
		if ("search_notGrp".equals(searchFlg)) {

			netGroupName = GROUP_NOT;

		} else if ("search_allGrp".equals(searchFlg)
				|| ("search_allNet".equals(searchFlg) && (""
						.equals(netGroupName) || "++++++++"
						.equals(netGroupName)))) {

			netGroupName = GROUP_ALL;

		}

		// networkDefineChartStatusDto is inherited from ChartManager. Filling it here makes the
		// status calls in statusCheck and createChart address the row for this agent, monitor and
		// date.
		networkDefineChartStatusDto.setAgentName(agentName);
		networkDefineChartStatusDto.setMonitorId(monitorName);
		networkDefineChartStatusDto.setOpeDate(date);

		// The definition search is narrowed by the same date and agent name.
		networkDefineCondDto.setEffectDate(date);
		networkDefineCondDto.setAgentName(agentName);
	}

	/**
	 * pageinfoデータを取得する。<br>
	 *
	 * @param pageListInfo
	 *            ページリスト
	 * @param pageX
	 *            pageX
	 * @param pageY
	 *            pageY
	 */
	@Override
	protected void setPageInfo(List<AbstractDto> pageListInfo, int pageX, int pageY) {

		// Builds object2 as an array literal of page columns; each filled column holds
		// PAGE_Y_ROW_MAX row slots that are either "[]" or a node array, and an empty column is a
		// bare "[]". The input must be ordered by X and then by Y, because columns are closed and
		// gaps padded as X changes.
		StringBuffer chartInfo = new StringBuffer();


		chartInfo.append("[[");

		// col starts at the page's first column and row one above its first row, so for page (2,1)
		// col is 10 and row is -1.
		int col = (pageX - 1) * PAGE_X_COL_MAX;
		int row = ((pageY - 1) * PAGE_Y_ROW_MAX) - 1;
		for (int i = 0; i < pageListInfo.size(); i++) {

			NetworkChartDataDto dto = (NetworkChartDataDto) pageListInfo.get(i);

			int dtox = dto.getX();
			if (col != dtox) {
				// Only a column that received a node is padded. Its remaining rows up to the
				// page's last row get "[]," and the trailing comma is dropped before the column
				// closes.
				if (row >= ((pageY - 1) * PAGE_Y_ROW_MAX)) {


					// With pageY 1 and row 3 the bound is 9 - 3, so six "[]," entries cover rows 4
					// to 9.
					for (int j = 0; j < ((pageY * PAGE_Y_ROW_MAX) - 1) - row; j++) {
						chartInfo.append("[],");
					}
					String temp = chartInfo.toString().substring(0,
							chartInfo.length() - 1);
					chartInfo = new StringBuffer(temp);
				}
				// Closes the current column and opens the next one. A node at X col+3 adds two
				// more "],[" so the two columns in between appear as empty arrays.
				chartInfo.append("],[");
				if (dtox - col > 1) {
					for (int l = 0; l < dtox - col - 1; l++) {
						chartInfo.append("],[");
					}
				}

				// A new column resets row to one above the page's first row, so gap padding in
				// that column starts from its top.
				col = dtox;
				row = ((pageY - 1) * PAGE_Y_ROW_MAX) - 1;
			}

			// Empty rows above the node become "[]," slots: with row -1 and Y 2, rows 0 and 1 are
			// filled.
			if (dto.getY() - row > 1) {
				for (int j = row + 1; j < dto.getY(); j++) {
					chartInfo.append("[],");
				}
			}


			// row now marks the last filled slot, which the next node's gap padding and the
			// closing padding both count from.
			row = dto.getY();
			chartInfo.append("[");

			// Each node cell lists, in order: quoted id, X, Y, predecessor text, successor text,
			// group id, three empty quoted slots, execute id, effective number, last update date
			// and last update time. The two link texts fall back to "[]" when null, while other
			// null fields leave an empty slot between commas.
			chartInfo.append("'").append(dto.getId()).append("'").append(",")
					.append(String.valueOf(dto.getX())).append(",")
					.append(String.valueOf(dto.getY())).append(",");

			if (dto.getPrevinfoS() != null) {
				chartInfo.append("[").append(dto.getPrevinfoS()).append("]").append(",");
			} else {
				chartInfo.append("[]").append(",");
			}

			if (dto.getAftinfoS() != null) {
				chartInfo.append("[").append(dto.getAftinfoS()).append("]").append(",");
			} else {
				chartInfo.append("[]").append(",");
			}

			if (dto.getGroupid() != null) {
				chartInfo.append("'").append(dto.getGroupid()).append("'")
						.append(",");
			} else {
				chartInfo.append("").append(",");
			}

			chartInfo.append("'").append("'").append(",");
			chartInfo.append("'").append("'").append(",");
			chartInfo.append("'").append("'").append(",");

			if (dto.getExecuteid() != null) {
				chartInfo.append("'").append(dto.getExecuteid()).append("'").append(",");
			} else {
				chartInfo.append("").append(",");
			}

			// An effective number of 0 is written as an empty slot rather than '0'.
			if (dto.getEffectivenumber() != 0) {
				chartInfo.append("'").append(dto.getEffectivenumber()).append("'").append(",");
			} else {
				chartInfo.append("").append(",");
			}

			if (dto.getLastUpdDate() != null) {
				chartInfo.append("'").append(dto.getLastUpdDate()).append("'")
						.append(",");
			} else {
				chartInfo.append("").append(",");
			}

			if (dto.getLastUpdTime() != null) {
				chartInfo.append("'").append(dto.getLastUpdTime()).append("'");
			}

			chartInfo.append("]").append(",");

			// The key "X,Y" lets setPageHtmlTag find the node for each cell. Entries are only
			// added here, so nodes from pages built earlier stay in the map.
			pageInfoMap.put(
					new StringBuilder().append(dto.getX()).append(",").append(
							dto.getY()).toString(), dto);

		}

		// Pads the last filled column down to the page's last row; with pageY 1 and row 0, nine
		// "[]," entries are added.
		if (row < ((pageY * PAGE_Y_ROW_MAX) - 1)) {
			for (int j = 0; j < ((pageY * PAGE_Y_ROW_MAX) - 1) - row; j++) {
				chartInfo.append("[],");
			}
		}

		// Remaining columns up to the page's last column are opened as empty arrays: with pageX 1
		// and col 4, five "],[" add columns 5 to 9. The comma is removed before and added back
		// after, so the final trim below works the same in both branches.
		if (col < ((pageX * PAGE_X_COL_MAX) - 1)) {
			String temp = chartInfo.toString().substring(0,
					chartInfo.length() - 1);
			chartInfo = new StringBuffer(temp);
			for (; col < ((pageX * PAGE_X_COL_MAX) - 1); col++) {
				chartInfo.append("],[");
			}



			chartInfo.append(",");
		}


		// Removes the last comma and closes the outer arrays, so a page with nodes only in column
		// 0 ends with ten row slots for that column followed by nine empty column arrays.
		if (chartInfo.length() > 0) {
			object2 = chartInfo.toString().substring(0, chartInfo.length() - 1);
			object2 = object2 + "]]";
		} else {
			object2 = "";
		}

	}

	/**
	 * チャートHTML文字列を取得する。<br>
	 *
	 * @param x
	 *            X
	 * @param y
	 *            y
	 */
	@Override
	protected void setPageHtmlTag(int x, int y) {

		// yy and baseX are the page's first row and column, and mx and my lie one past its last;
		// page (1,2) spans columns 0 to 9 and rows 10 to 19.
		int yy = (y - 1) * PAGE_Y_ROW_MAX;
		int baseX = (x - 1) * PAGE_X_COL_MAX;
		int xx = baseX;
		int mx = xx + PAGE_X_COL_MAX;
		int my = yy + PAGE_Y_ROW_MAX;

		StringBuffer buff = new StringBuffer(1000);

		// level1 is asked once per page and level2 once per node, and a node is drawn active only
		// when both hold.
		boolean level1 = chartService.checkNetStatus1(userInfo,"net");

		buff.append("<table class='x_chart page'>");
		for (; yy < my; yy++) {
			buff.append("<tr>");
			for (xx = baseX; xx < mx; xx++) {
				Object obj = pageInfoMap.get(new StringBuilder().append(xx).append(
						",").append(yy).toString());
				// An empty grid cell still gets a one-cell nested table, so every table row keeps
				// ten cells.
				if (obj == null) { // nullの場合
					buff
							.append(
									"<td class='x_chart'><table class='x_chart node'>")
							.append(
									"<tr><td class='x_chart'>&nbsp;</td></tr>")
							.append("</table></td>");

				} else {

					NetworkChartDataDto dto = (NetworkChartDataDto) obj;

					boolean level2 = chartService.checkNetStatus2(userInfo,dto , "net");

					// Group filter set by getCondition. GROUP_ALL keeps every node active, and
					// GROUP_NOT deactivates nodes whose trimmed group id is non-blank. A named
					// group deactivates nodes with a different group id, while a node with a null
					// group id stays active under a named group.
					boolean grpFlag = true;
					if (!GROUP_ALL.equals(netGroupName)) {
						if (GROUP_NOT.equals(netGroupName)) {
							if (dto.getGroupid() != null && !"".equals(dto.getGroupid().trim())) {
								grpFlag = false;
							}
						} else if (dto.getGroupid() != null && !netGroupName.equals(dto.getGroupid().trim())) {
							grpFlag = false;
						}
					}

					// type picks the bk_ca image and atype the link class. Both default to 8 and
					// 3, and become 1 and 1 for an active node with a non-zero effective number. A
					// placeholder marked exist false gets type 7 even if it was type 1, while
					// atype keeps its value.
					int type = 8;
					int atype = 3;
					int effectiveNum = dto.getEffectivenumber();

					if (level1 && level2 && grpFlag && effectiveNum != 0) {
						type = 1;
						atype = 1;
					}
					if (!dto.getExist()) {
						type = 7;
					}

					boolean jType = true;

					String id = new StringBuilder().append(xx).append(",")
							.append(yy).toString();
					String name = dto.getId();
					// adivFlag is the eight-character '0'/'1' string from attributeChange.
					// Positions 0 to 5 select the icons below, and only a type 1 node shows them.
					String adivFlag = attributeChange(dto);

					buff.append(
							"<td class='x_chart'><table class='x_chart node' id='nd_")
							.append(id).append("'>");

					buff.append("<tr>").append(

					"<td class='x_chart bla' id='pt_").append(dto.getId())
							.append("'>").append("&nbsp;").append("</td>")

							.append("<td class='x_chart na'>");
					// The first icon row places position 1 (at_h), then 0 (at_i), then 2 (at_t)
					// between spacer cells, giving seven cells that the colspan='7' row below
					// spans.
					if ("1".equals(adivFlag.substring(1, 2)) && type == 1) {
						buff
									.append(
											"<img class='x_chart na' src='images/at_h.gif' title='")
							.append(
											FacesUtils
													.getMessageResource("attr_h"))
									.append("'/>");
					}

					buff.append("</td>").append(

					"<td class='x_chart blax'>").append("&nbsp;").append(
							"</td>")
							.append(
									"<td class='x_chart na'>");

					if ("1".equals(adivFlag.substring(0, 1)) && type == 1) {
						buff
								.append(
										"<img class='x_chart na' src='images/at_i.gif' title='")
								.append(
											FacesUtils
													.getMessageResource("attr_i"))
									.append("'/>");
					}

					buff.append("</td>").append(

					"<td class='x_chart blax'>").append("&nbsp;").append(
							"</td>").append(
							"<td class='x_chart na'>");

					if ("1".equals(adivFlag.substring(2, 3)) && type == 1) {
						buff
									.append(
											"<img class='x_chart na' src='images/at_t.gif' title='")
							.append(
											FacesUtils
													.getMessageResource("attr_t"))
									.append("'/>");
					}

					buff.append("</td>").append(

					"<td class='x_chart bla'>").append("&nbsp;").append(
							"</td>").append("</tr>");

					buff.append("<tr>").append(

					"<td colspan='7' class='x_chart nbox' onclick='return selNet(\"")
							.append(id);
					// Types 7 and 8 pass a second argument "F" to selNet here and to clcNet below,
					// while active nodes pass only the cell id.
					if (type == 8 || type == 7) {
						buff.append("\", \"F\");'>");
					} else {
						buff.append("\");'>");
					}
					// Element ids nd_, im_, tx_ and type_ all use the "X,Y" cell key, while pt_
					// uses the network id.
					buff.append("<div class='abs' id='im_").append(id).append(
							"'>");

					if (jType) {
						buff
								.append(
										"<img class='x_chart n' src='styles/auto/images/bk_ca")
								.append(type).append(".gif'/>").append(
										"</div>").append(
										"<div class='ntx' id='tx_");
					} else {
						buff
								.append(
										"<img class='x_chart nj' src='styles/auto/images/bk_ca")
								.append(type).append(".gif'/>")
								.append(
													"<img class='x_chart ja' src='styles/auto/images/bk_cj")
								.append(type).append(".gif'/>")
								.append("</div>")
								.append("<div class='ntxj' id='tx_");
					}
					// The link class is "a" followed by atype, so active nodes get a1 and the
					// others a3.
					buff
									.append(id)
									.append(
											"'><a class='a")
									.append(atype)
									.append(
											"' href='' onclick='return clcNet(\"")
									.append(id);
					if (type == 8 || type == 7) {
						buff.append("\", \"F\");'>");
					} else {
						buff.append("\");'>");
					}
					buff.append(name).append("</a>").append("</div>").append(
							"</td>");
					buff.append("</tr>");

					buff.append("<tr>")
							.append("<td class='x_chart bla'>").append("&nbsp;")
							.append("</td>")
							.append("<td class='x_chart na'>");


					// The third row places position 4 (at_r), then 3 (at_m), then 5 (at_p).
					if ("1".equals(adivFlag.substring(4, 5)) && type == 1) {
						buff
								.append(
										"<img class='x_chart na' src='images/at_r.gif' title='")
								.append(
										FacesUtils
												.getMessageResource("attr_r"))
								.append("'/>");

					}

					buff.append("</td>").append(

					"<td class='x_chart blax'>").append("&nbsp;").append(
							"</td>").append("<td class='x_chart na'>");

					if ("1".equals(adivFlag.substring(3, 4)) && type == 1) {
						buff
								.append(
										"<img class='x_chart na' src='images/at_m.gif' title='")
								.append(
										FacesUtils
												.getMessageResource("attr_m"))
								.append("'/>");
					}

					buff.append("</td>").append(

					"<td class='x_chart blax'>").append("&nbsp;").append(
							"</td>");
					buff.append("<td class='x_chart na'>");

					if ("1".equals(adivFlag.substring(5, 6)) && type == 1) {
						buff
								.append(
										"<img class='x_chart na' src='images/at_p.gif' title='")
								.append(
										FacesUtils
												.getMessageResource("attr_p"))
								.append("'/>");
					}

					buff.append("</td>").append("<td class='x_chart bla'>")
							.append("&nbsp;").append("</td>").append("</tr>");

					// A hidden-input tag per node carries its type under the id type_ plus the
					// cell key.
					buff.append("</table>").append(
							"<h:inputHidden id='type_").append(id).append("' value='")
							.append(type).append("'/> ").append(
							"</td>");

				}
			}
			buff.append("</tr>");
		}
		buff.append("</table>");

	    // object now holds the whole 10 by 10 table for this page.
	    object = buff.toString();

	}

	/**
	 * チャートデータを取得する。<br>
	 *
	 */
	@Override
	protected SearchResult referChartData() throws ServiceException {

		// 検索をおこなう
		condChart.setKeyDto(networkDefineCondDto);
		// The result is kept in searchResult as well as returned, so getSearchResult reports the
		// last definition search.
		searchResult = networkDefineService.referNetworkDefineChart(userInfo,
				this.condChart);

		return searchResult;
	}

	/**
	 * 最大更新時間を取得する。<br>
	 *
	 * @return String 最大更新時間
	 */
	@Override
	protected String getLastDateTime1() throws ServiceException {

		Date date = new Date();
		// Falls back to the current time formatted by the inherited formatDate when no usable
		// stored value is found.
		String result = formatDate(date);

		NetworkChartDataDto keyDto = new NetworkChartDataDto();
		keyDto.setAgentName(this.agentName);
		NetworkChartDataDto dto = chartService.referDefineMaxUpdateTime(userInfo,keyDto);

		// Only a stored value of exactly 16 characters, the length updateDelStatus produces,
		// replaces the fallback.
		if (dto.getLastupdatedate() != null && (dto.getLastupdatedate()).length() == 16) {
			result = dto.getLastupdatedate();
		}

		return result;
	}

    /**
     * 検索結果データを加工処理。<br>
     * 同じネットワークIDの行を一つにまとめ、前後ネットワーク一覧を作成する。<br>
     *
     * @param searchResult 検索結果
     * @return ArrayList<AbstractDto> ネットワーク定義一覧
     */
	@Override
	protected ArrayList<AbstractDto> convertResult(SearchResult searchResult) {

		// Each row carries one network id and at most one predecessor id. The first pass merges
		// rows with the same id into one DTO, and the second pass builds successor lists from the
		// same rows. Example: rows (B, pre A) and (C, pre A) with no row for A give B and C from
		// the first pass, then a placeholder A whose successor list is [B, C].
		String networkID = "";
		String preNetworkID = "";

		NetworkDefineDto tempDto = null;
		TdPreNetworkDto preDto = new TdPreNetworkDto();
		TdPreNetworkDto aftDto = new TdPreNetworkDto();

		ArrayList<AbstractDto> arrayNetDto = new ArrayList<AbstractDto>();


		// A null or empty result returns an empty list without touching netwkMap or outCondMap.
		if (searchResult == null || searchResult.getTotalRecord() == 0) {
			return arrayNetDto;
		}


		for (Object obj : searchResult.getPageList()) {
			NetworkDefineDto dto = (NetworkDefineDto) obj;

			networkID = dto.getNetworkId();
			// netwkMap is looked up by the untrimmed id here, while later steps compare trimmed
			// ids.
			tempDto = netwkMap.get(networkID);
			preDto = null;

			if (dto.getPreNetworkId() != null && !"".equals(dto.getPreNetworkId())) {
				preDto = new TdPreNetworkDto();
				preDto.setNetworkId(dto.getPreNetworkId());
			}

			// The first row for an id becomes the merged DTO. Its predecessor list gets this row's
			// predecessor, or is set to null when the row has none, and the DTO is registered in
			// netwkMap and the returned list.
			if (tempDto == null){
				if(preDto == null){
					dto.setPreNkList(null);
				}else{
					dto.getPreNkList().add(preDto);
				}
				netwkMap.put(networkID, dto);
				arrayNetDto.add(dto);
			} else {

				// Later rows for the same id add their predecessor entry to the first row's list
				// and are not added to the result themselves.
				tempDto.getPreNkList().add(preDto);
	            }
		}

		for (Object obj : searchResult.getPageList()) {

			NetworkDefineDto dto = (NetworkDefineDto) obj;

			preNetworkID = dto.getPreNetworkId();
			// The second pass looks up each row's predecessor so this row's network can be
			// attached as its successor.
			tempDto = netwkMap.get(preNetworkID);

			// Rows with a null or empty predecessor are skipped. A predecessor missing from the
			// search becomes a placeholder DTO holding only an id and a successor list, and
			// outCondMap records its trimmed id so setXYPosition marks it exist false and
			// setPageHtmlTag draws it as type 7.
			if (tempDto == null){
				if(preNetworkID == null || "".equals(preNetworkID)){
					continue;
				}

				NetworkDefineDto addDto = new NetworkDefineDto();
				addDto.setNetworkId(preNetworkID);
				addDto.setAffNetList(new ArrayList<TdPreNetworkDto>());

				aftDto = new TdPreNetworkDto();
				aftDto.setNetworkId(dto.getNetworkId());

				addDto.getAffNetList().add(aftDto);

				// Registering the placeholder in netwkMap sends a second row that names the same
				// missing predecessor into the else branch, which appends to the placeholder's
				// successor list.
				netwkMap.put(preNetworkID, addDto);
				arrayNetDto.add(addDto);
				outCondMap.put(preNetworkID.trim(), "");
			} else {

				// A known network gets a successor list created on first use, then one entry for
				// each row that names it as predecessor.
				aftDto = new TdPreNetworkDto();
				aftDto.setNetworkId(dto.getNetworkId());
				if ( tempDto.getAffNetList() == null ){
					tempDto.setAffNetList(new ArrayList<TdPreNetworkDto>());
	            }

				tempDto.getAffNetList().add(aftDto);

	        }
		}

		return arrayNetDto;
	}

    /**
     * ネットワーク定義ソートと座標セット。<br>
     *
     * @param dtoList ネットワーク定義一覧
     * @return ArrayList<NetworkChartDataDto> チャート情報一覧
     */
	@Override
	protected ArrayList<NetworkChartDataDto> setPosition(ArrayList<AbstractDto> dtoList) {

	    // sortNode consumes dtoList, removing each entry as it is placed, and its result feeds
	    // setXYPosition; an empty input skips both.
	    if (dtoList.size() > 0) {

            // ネットワークグルーピングと前後関係ソート
	        ArrayList<AbstractDto> arraySortList = new ArrayList<AbstractDto>();
	        // The list created on the line above is replaced by the arraySortList field that
	        // sortNode returns.
	        arraySortList = sortNode(dtoList);

            // X,Y座標セット
	        ArrayList<NetworkChartDataDto> chartList = new ArrayList<NetworkChartDataDto>();
	        chartList = setXYPosition(arraySortList);

	        return chartList;
	    }

	    // An empty input returns a new empty list and leaves the group fields untouched.
	    return new ArrayList<NetworkChartDataDto>();
	}

    /**
     * ネットワークグルーピングと前後関係ソート。<br>
     *
     * @param arrayNetNew ネットワーク定義一覧
     * @return ArrayList<AbstractDto> ソート済みネットワーク定義一覧
     */
    private ArrayList<AbstractDto> sortNode(ArrayList<AbstractDto> arrayNetNew) {

        // Sorting runs in three phases: roots that have successors, then isolated nodes, then
        // generations of nodes whose predecessors are all placed. Every node placed in the first
        // two phases starts one group for row banding.
        HashMap<String, AbstractDto> sortedListHM = new HashMap<String, AbstractDto>();
        ArrayList<HashMap<String, Integer>> arrayAftList = new ArrayList<HashMap<String, Integer>>();

        // dateCnt tracks how many entries remain in arrayNetNew. Each removal decrements it, and
        // i-- makes the loop revisit the index that the next entry slid into.
        int dateCnt = arrayNetNew.size();
        int cnt = 0;

        // 前ノードが存在しないの後ノードが存在するノードを最優的ソートして後ノードを重複排除する。
        for (int i = 0; i < dateCnt; i++) {

            // Phase 1 takes nodes with no predecessor and at least one successor, in input order.
            NetworkDefineDto dto = (NetworkDefineDto) arrayNetNew.get(i);

            // 前ノードが存在しないの後ノードが存在するノードをソート。
            if ((dto.getPreNkList() == null || dto.getPreNkList().size() == 0)
                    && dto.getAffNetList() != null
                    && dto.getAffNetList().size() > 0) {

                // ソートリスト
                arraySortList.add(arrayNetNew.get(i));

                NetworkDefineDto sortedDto = (NetworkDefineDto) arrayNetNew.get(i);
                sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew.get(i));

                arrayNetNew.remove(i);
                dateCnt--;
                i--;

                // 後ノードの重複を除去。<br>
                // 排除する場合、ポジション調整になる。
                boolean isExist = checkAftList(arrayAftList, sortedDto);

                // If a successor of this root was already recorded for an earlier root,
                // adjustAftList moves this root from the end of arraySortList to index pos, the
                // counter stored with that earlier root. Otherwise this root's successors are
                // recorded against the current counter.
                if (isExist) {
                    adjustAftList();

                } else {

                    // 後ノードリスト(HASHMAP)出列追加
                    addAftList(arrayAftList, sortedDto, cnt);
                }
            }
            // cnt grows once for every entry examined, including passes that revisit an index
            // after a removal, so it equals the entry's index in the original input.
            cnt++;
        }

        // 前ノード、後ノードが存在しないノードをソート。
        for (int i = 0; i < dateCnt; i++) {

            NetworkDefineDto dto = (NetworkDefineDto) arrayNetNew.get(i);

            // Phase 2 appends nodes that have neither predecessors nor successors.
            if ((dto.getPreNkList() == null || dto.getPreNkList().size() == 0)
                    && (dto.getAffNetList() == null || dto
                            .getAffNetList().size() == 0)) {

                arraySortList.add(arrayNetNew.get(i));
                NetworkDefineDto sortedDto = (NetworkDefineDto) arrayNetNew.get(i);
                sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew.get(i));

                arrayNetNew.remove(i);
                dateCnt--;
                i--;

            }
        }

        // グループ毎のMAX行数を調べる。
        maxRowsOfGroup = new int[arraySortList.size()];
        int[] tmpMaxRowsOfGroup = new int[arraySortList.size()];
        for (int i = 0; i < maxRowsOfGroup.length; i++) {

            NetworkDefineDto dto = (NetworkDefineDto) arraySortList.get(i);

            // Each node placed so far starts its own group: maxRowsOfGroup[i] starts at 1 and
            // hmGrp maps index i to a map holding that node's trimmed id. With sorted [R, S],
            // group 0 is {R:0} and group 1 is {S:1}.
            maxRowsOfGroup[i] = 1;
            tmpMaxRowsOfGroup[i] = 0;

            // ネットワーク定義名(キー) / グループNo (バリュー)
            HashMap hmGrpNet = new HashMap();
            hmGrpNet.put(dto.getNetworkId().trim(), Integer.valueOf(i));
            // グループNo (キー) / ネットワーク定義名(キー) / グループNo (バリュー)
            hmGrp.put(Integer.valueOf(i), hmGrpNet);

        }

        // 前ノードのみが存在する後ノードを最後にソート。
        int sizeOfSort = dateCnt;
        // Phase 3 repeats passes. Each pass tests the remaining nodes against a snapshot of what
        // was sorted before the pass began, so a node added in a pass cannot unlock another node
        // in the same pass, and each pass adds one generation.
        while (sizeOfSort > 0) {

            // The loop ends after a pass that starts with nothing left, so after the last
            // productive pass one more empty pass runs.
            sizeOfSort = dateCnt;
            ArrayList<AbstractDto> sortedList = new ArrayList<AbstractDto>();
            sortedListHM = new HashMap<String, AbstractDto>();
            // Rebuilds sortedListHM from arraySortList with trimmed ids as the snapshot for this
            // pass.
            copySortedList(sortedList, this.arraySortList, sortedListHM);

            HashMap tmpHM = new HashMap();
            for (int i = 0; i < dateCnt; i++) {
                NetworkDefineDto dto = (NetworkDefineDto) arrayNetNew.get(i);

               // isAftNode is true only when every predecessor of the node is already in the
               // snapshot.
               if (isAftNode(dto, sortedListHM)) {

                   arraySortList.add(arrayNetNew.get(i));

                   arrayNetNew.remove(i);
                   dateCnt--;
                   i--;

                   boolean isInGrp = false;
                   // The node joins the first group, by index, whose map contains any of its
                   // predecessors, and its id is added to that map so its own successors can join
                   // the same group in later generations. A node with no predecessor in any group
                   // is counted in no group.
                   for (int j = 0; j < hmGrp.size(); j++) {

                       tmpHM = (HashMap) hmGrp.get(Integer.valueOf(j));
                       // ネットワーク定義名(キー) / グループNo (バリュー)
                       isInGrp = false;
                       String netId = "";

                       netId = dto.getNetworkId().trim();

                       // このグループに関連するネットワークがあるか?
                       for (int k = 0; k < dto.getPreNkList().size(); k++) {
                           TdPreNetworkDto tDto = (TdPreNetworkDto) dto
                                   .getPreNkList().get(k);

                           // Predecessor ids are trimmed to match the trimmed keys stored in the
                           // group maps.
                           if (tmpHM.containsKey(tDto.getNetworkId().trim())) {
                               isInGrp = true;
                               break;
                           }
                       }

                       if (isInGrp) {

                           tmpMaxRowsOfGroup[j]++;
                           tmpHM.put(netId, Integer.valueOf(j));
                           hmGrp.put(Integer.valueOf(j), tmpHM);

                           break;
                       }
                   }
              }
           }
            // 最大行数を設定
            for (int i = 0; i < tmpMaxRowsOfGroup.length; i++) {

                // A group's height is the largest number of its nodes placed in any single
                // generation. A root R followed by B and C in one pass and D in the next gives
                // counts 2 then 1, so maxRowsOfGroup stays 2.
                if (tmpMaxRowsOfGroup[i] > maxRowsOfGroup[i]) {
                    maxRowsOfGroup[i] = tmpMaxRowsOfGroup[i];
                }

                tmpMaxRowsOfGroup[i] = 0;
            }

            // 矛盾ネットワーク(これ以上ソートできないノード)の対応
            if (dateCnt > 0 && sizeOfSort == dateCnt) {

                // ソートリスト
                for (int i = 0; i < dateCnt; i++) {

                    // When a pass placed nothing but nodes remain, for example a cycle or a
                    // predecessor that never got sorted, all remaining nodes are appended in their
                    // current order, and the following pass finds nothing left.
                    arraySortList.add(arrayNetNew.get(i));
                    NetworkDefineDto sortedDto = (NetworkDefineDto) arrayNetNew
                            .get(i);

                    // ルートサマリにソートリストを追加
                    sortedListHM
                            .put(sortedDto.getNetworkId().trim(), arrayNetNew
                                    .get(i));
                    // この時点で処理していないエントリを削除
                    arrayNetNew.remove(i);
                    dateCnt--;

                    // 次ノードを処理対象とする
                    i--;
                }
            }
        }

        // Returns the field itself, the same list object that adjustAftList rebuilt and
        // setXYPosition will walk.
        return this.arraySortList;
    }

    /**
     * 後ノードリスト(HASHMAP)設定し。<br>
     *
     * @param arrayAftList 後ノードリスト
     * @param sortedDto ネットワーク定義
     * @param i ポジション
     */
    private void addAftList(ArrayList<HashMap<String, Integer>> arrayAftList, NetworkDefineDto sortedDto, int i) {
        // 後ノードリスト
        HashMap<String, Integer> hmSameAftPos = new HashMap<String, Integer>();
        // Records each trimmed successor id of the root with counter i, as one map per root
        // appended to arrayAftList.
        ArrayList<TdPreNetworkDto> ArrayAftNetList = sortedDto.getAffNetList();
        TdPreNetworkDto dto;

        for (int j = 0; j < ArrayAftNetList.size(); j++) {

            dto = (TdPreNetworkDto) ArrayAftNetList.get(j);
            hmSameAftPos.put(dto.getNetworkId().trim(), Integer.valueOf(i));
        }
        arrayAftList.add(hmSameAftPos);
    }

    /**
     * 後ノードリストの位置調整。<br>
     *
     */
    private void adjustAftList() {

        // Moves the last element of arraySortList to index pos and shifts the entries from pos
        // onward down by one, so [A, B, C, D] with pos 1 becomes [A, D, B, C]. When pos is not
        // below the list size, every entry falls in the first branch and the list is rebuilt
        // unchanged.
        ArrayList<AbstractDto> arraySortNewList = new ArrayList<AbstractDto>();

        for (int i = 0; i < arraySortList.size(); i++) {

            if (i < pos) {
                arraySortNewList.add(i, (NetworkDefineDto) arraySortList.get(i));

            } else if (i == pos) {
                arraySortNewList.add(i, (NetworkDefineDto) arraySortList
                        .get(arraySortList.size() - 1));
            } else {
                arraySortNewList.add(i, (NetworkDefineDto) arraySortList
                        .get(i - 1));
            }
        }

        // （重複）後ノードを退避。<br>
        arraySortList = new ArrayList<AbstractDto>();

        // ソートリストを再作成
        for (int i = 0; i < arraySortNewList.size(); i++) {

            // The field is replaced by a new list holding the reordered entries.
            arraySortList.add(arraySortNewList.get(i));
        }
    }

    /**
     * 後ノードの重複を除去。<br>
     * 排除する場合、位置変更用のポジション(pos)をセットする。
     *
     * @param arrayAftList 後ノードリスト
     * @param sortedDto ネットワーク定義
     * @return true:重複あり false:重複なし
     */
    private boolean checkAftList(ArrayList<HashMap<String, Integer>> arrayAftList, NetworkDefineDto sortedDto) {

        // Checks the root's successors in order against every earlier root's map. On the first hit
        // pos takes that map's stored counter and the method returns true at once, leaving later
        // successors unchecked.
        boolean isExist = false;
        ArrayList<TdPreNetworkDto> ArrayAftNetList = sortedDto.getAffNetList();
        TdPreNetworkDto dto;

        for (int i = 0; i < ArrayAftNetList.size(); i++) {

            dto = (TdPreNetworkDto) ArrayAftNetList.get(i);

            String aftNet = dto.getNetworkId().trim();

            for (int j = 0; j < arrayAftList.size(); j++) {

                HashMap<String, Integer> hmSameAftPos = (HashMap<String, Integer>) arrayAftList.get(j);

                if (hmSameAftPos.get(aftNet) != null) {
                    pos = ((Integer) hmSameAftPos.get(aftNet)).intValue();
                    isExist = true;
                    break;
                }
            }

            if (isExist) {
                return isExist;
            }
        }
        return isExist;
    }

    /**
     * ソート済みリストからコピー作成する.<br>
     *
     * @param sortedList ソートリスト
     * @param arraySortList ソートリスト
     * @param sortedListHM ソートマップ
     */
	protected void copySortedList(ArrayList<AbstractDto> sortedList, ArrayList<AbstractDto> arraySortList, HashMap<String, AbstractDto> sortedListHM) {

        // Copies entries in order into sortedList and keys sortedListHM by trimmed network id;
        // neither target is cleared here.
        for (int i = 0; i < arraySortList.size(); i++) {
            NetworkDefineDto dto = (NetworkDefineDto) arraySortList.get(i);
                sortedList.add(dto);
                sortedListHM.put(dto.getNetworkId().trim(), dto);
        }
	}

    /**
     *　前ノードが全て処理済みかの調べられる.<br>
     *
     * @param netDto 該当ノード
     * @param sortedListHM ソートマップ
     * @return true：ソート対象　false:未対象
     */
	protected boolean isAftNode(NetworkDefineDto netDto, HashMap<String, AbstractDto> sortedListHM) {

      // Returns true only when every predecessor id is found. A miss breaks out with false, and
      // the flag is reset before each non-final entry, so only a run of hits that ends on the last
      // entry leaves it true. An empty predecessor list returns false.
      boolean isAftNet = false;

      for (int m = 0; m < netDto.getPreNkList().size(); m++) { // 前ノードが処理済みになるか？
          TdPreNetworkDto preListDto = (TdPreNetworkDto) netDto.getPreNkList()
                  .get(m);

          if (sortedListHM.get(preListDto.getNetworkId().trim()) != null) {
              isAftNet = true;
          }

          if (!isAftNet) {
              break;
          }
          if(m < netDto.getPreNkList().size() - 1) {
              isAftNet = false;
          }
      }

      return isAftNet;
	}

    /**
     * チャートの前後関係を調べる.<br>
     *
     * @param preDto 入力ネットワーク定義
     * @param netDto ルートネットワーク定義
     * @return true:入力ネットワーク定義がルートネットワーク定義の前方にある。 false:入力ネットワーク定義がルートネットワーク定義の前方にはない。
     */
	protected boolean isPreNetwork(NetworkDefineDto preDto, NetworkDefineDto netDto) {

      // Compares trimmed ids, returning true when preDto is one of netDto's predecessors.
      boolean isPreNet = false;
      for (int m = 0; m < netDto.getPreNkList().size(); m++) {

          TdPreNetworkDto preListDto = (TdPreNetworkDto) netDto.getPreNkList()
                  .get(m);

          if (preDto.getNetworkId().trim().equals(
                  preListDto.getNetworkId().trim())) {
              isPreNet = true;
              break;
          }
      }

      return isPreNet;
	}

    /**
     * X,Y座標セット。<br>
     *
     * @param arraySortList ネットワーク定義
     * @return チャート情報
     */
	private ArrayList<NetworkChartDataDto> setXYPosition(ArrayList<AbstractDto> arraySortList) {

        // Makes one pass to place each node on a column and row, then fills predecessor text, then
        // successor text. A last step moves column-0 nodes that have a single successor next to
        // it. positionList index i always matches arraySortList index i.
        ArrayList<NetworkChartDataDto> positionList = new ArrayList<NetworkChartDataDto>();

        NetworkChartDataDto chartDto = new NetworkChartDataDto();

        NetworkDefineDto dto;

        // X1
        int pageCol = 0;
        // Y1
        int pageRow = 0;

        // preCheckedCols marks where the current column began in the sorted list. A node moves to
        // the next column when any node from that point up to itself is one of its predecessors,
        // so no column holds a node together with its predecessor. Sorted [R, B, C, D], with B and
        // C after R and D after B, puts R in column 0, B and C in column 1 and D in column 2.
        int preCheckedCols = 0;

        // ネットワーク定義名(キー) / XY座標(バリュー)
        HashMap netPosInfo = new HashMap();
        // XY座標(キー) / ネットワーク定義名(バリュー)
        HashMap posNetInfo = new HashMap();

	    // Predecessors not yet placed when a node is positioned are remembered here under the
	    // node's id and appended to its predecessor text after all nodes are placed.
	    HashMap<String, List<String>> preNetInfo = new HashMap<String, List<String>>();

        // グループのPosition
        int[] rowsOfGroup = new int[maxRowsOfGroup.length];
        for (int m = 0; m < rowsOfGroup.length; m++) {
            rowsOfGroup[m] = 0;
        }

        for (int i = 0; i < arraySortList.size(); i++) {

            dto = (NetworkDefineDto)arraySortList.get(i);
            boolean isNowCol = true;

            if (dto.getPreNkList() != null) {

                for (int j = preCheckedCols; j < i; j++) {

                    if (isPreNetwork((NetworkDefineDto)arraySortList.get(j), dto)) {
                        isNowCol = false;
                    }
                }

                if (!isNowCol) {
                    pageRow = 0;
                    pageCol++;
                    preCheckedCols = i;
                    for ( int m = 0; m < rowsOfGroup.length; m++ ) {
                        rowsOfGroup[m] = 0;
                    }
                }
            }

            // oldRow keeps the sequential cursor, so a node moved down into a group band by the
            // adjustment below does not move the row where the next node starts.
            int oldRow = pageRow;

            boolean hoseiFlg = false;

            chartDto = new NetworkChartDataDto();

            chartDto.setId(dto.getNetworkId().trim());

            // Outside column 0 the node aims for the highest row among its placed predecessors. A
            // predecessor that is not yet placed resets minRow to the current row.
            if (pageCol != 0) {

                // 前ネットワークの配置行一覧
                int minRow = 50000;

                for (int m = 0; m < dto.getPreNkList().size(); m++) {
                    TdPreNetworkDto preDto = (TdPreNetworkDto) dto.getPreNkList().get(m);
                    String xyP = (String) netPosInfo.get(preDto.getNetworkId().trim());

                    if ( xyP != null ) {

                        int row = Integer.parseInt(xyP.split(",")[1]);
                        if (row < minRow) {
                            minRow = row;
                        }

                    } else {
                        minRow = pageRow;
                    }
                }

                // 同じ列には最小値を優先的に配置。
                if (minRow > pageRow) {

                    // ネットワーク定義の配置行
                    int totalRows = 0;

                    // Rows are split into consecutive bands whose heights come from
                    // maxRowsOfGroup. When minRow falls in the band starting at totalRows, the
                    // node takes the next free row of that band from rowsOfGroup[m]. Example:
                    // heights [2, 3, 1] and minRow 3 at m 0 give totalRows 2 and a band [2, 5), so
                    // pageRow becomes 2 and rowsOfGroup[0] becomes 1.
                    for (int m = 0; m < maxRowsOfGroup.length; m++) {

                        totalRows += maxRowsOfGroup[m];

                        if (m < maxRowsOfGroup.length - 1) {

                            //前世代に該当の場合
                            if (minRow >= totalRows && minRow < totalRows + maxRowsOfGroup[m + 1]) {

                                // グループ本位行から空の一行を探す
                                pageRow = totalRows + rowsOfGroup[m];
                                rowsOfGroup[m]++;

                                hoseiFlg = true;
                                break;
                            }
                        // 最後世代に該当の場合
                        } else if (minRow >= totalRows) {

                            // グループ本位行から空の一行を探す
                            pageRow = totalRows + rowsOfGroup[m];

                            rowsOfGroup[m]++;
                            hoseiFlg = true;
                            break;
                        }
                    }

                    // 世代単位にExceptionが発生(一つのグループができなく、二つのグループになる場合)
                    if ( pageRow < minRow ) {

                        // If the band row is still above minRow, the node drops to minRow and
                        // further down past cells already taken in this column; in the example
                        // above, pageRow 2 becomes 3.
                        pageRow = minRow;
                        while ( posNetInfo.get(new StringBuilder().append(
                                pageCol).append(",").append(pageRow).toString()) != null) {
                            pageRow++;
                        }
                    }
                }

            // 先頭列のノード
            } else {
                // Column 0 holds the roots and isolated nodes, one per group. isHosei is set after
                // each earlier group that misses, so it stays false only when group 0 already
                // holds one of the node's successors, and the node then keeps the sequential row.
                boolean isHosei = false;
                boolean hasNet = false;
                int nowCount = 0;

                if (dto.getAffNetList() != null) {

                    for (int m = 0; m < i; m++) {

                        HashMap hm = (HashMap)hmGrp.get(Integer.valueOf(m));

                        for (int n = 0; n < dto.getAffNetList().size(); n++) {
                            TdPreNetworkDto aftDto = (TdPreNetworkDto) dto.getAffNetList().get(n);
                            if (hm.get(aftDto.getNetworkId().trim()) != null) {

                                hasNet = true;
                                break;
                            }
                        }
                        if (hasNet) {
                            nowCount = m;
                            break;
                        }
                        isHosei = true;
                    }

                } else {
                    isHosei = true;
                }

                if (isHosei) {

                    int tmpAllCols = 0;

                    // The band start for node i is the total height of groups 0 to i-1: heights
                    // [2, 3, 1] put nodes 0, 1 and 2 at rows 0, 2 and 5.
                    for (int m = 0; m < Integer.valueOf(i).intValue(); m++) {
                        tmpAllCols += maxRowsOfGroup[m];
                    }

                    // This adjustment only moves pageRow down, never up.
                    if (i > 0 && tmpAllCols > pageRow) {
                        pageRow = tmpAllCols;
                    }
                }
            }

            // 座標設定
            StringBuffer xyPosTemp = new StringBuffer();
            xyPosTemp.append(pageCol).append(",").append(pageRow);

            // An occupied exact cell moves the node down a single row.
            if (posNetInfo.containsKey(xyPosTemp.toString())) {
                pageRow++;
            }

            chartDto.setX(pageCol);
            chartDto.setY(pageRow);

            // Placeholder predecessors created by convertResult are flagged exist false and are
            // drawn later as type 7.
            if (outCondMap.get(dto.getNetworkId().trim()) != null) {
    	        chartDto.setExist(false);
    	    } else {
    	        chartDto.setExist(true);
    	    }

            // ネットワーク定義座標MAP
            StringBuffer xyPos = new StringBuffer();
            xyPos.append(pageCol).append(",").append(pageRow);

            // netPosInfo maps trimmed id to "col,row" text and posNetInfo maps the same text back,
            // so later steps can test whether a cell is taken.
            netPosInfo.put(dto.getNetworkId().trim(), xyPos.toString());
            posNetInfo.put(xyPos.toString(), dto.getNetworkId().trim());

            // 前ネットワーク定義
            if (dto.getPreNkList() != null && dto.getPreNkList().size() > 0) {

                // Predecessor text is a comma-joined list of ['id',col,row] entries, for example
                // "['A',0,0],['B',1,2]".
                StringBuffer prevInfo = new StringBuffer();
                StringBuffer netInfo;

                for (int p = 0; p < dto.getPreNkList().size(); p++) {

                    TdPreNetworkDto preDto = (TdPreNetworkDto) dto.getPreNkList().get(p);
                    netInfo = new StringBuffer();

                    String preNetId = preDto.getNetworkId().trim();
                    String preXYPos = (String)netPosInfo.get(preNetId);

                    if (preXYPos != null) {
                        netInfo.append("['").append(preNetId).append("'");
                        netInfo.append(",");

                        String[] preXYPosS = preXYPos.split(",");
                        String colPos = preXYPosS[0];

                        NetworkDefineDto preNetDto = (NetworkDefineDto)netwkMap.get(preDto.getNetworkId());

                        // A column-0 predecessor with exactly one successor is reported one column
                        // to the left of this node, the column the final loop assigns when it
                        // moves such a node.
                        if (preNetDto.getAffNetList().size() == 1
                                && Integer.parseInt(preXYPosS[0]) == 0) {
                            colPos = String.valueOf(pageCol-1);
                        }


                        String rowPos = preXYPosS[1];
                        if (!colPos.equals(preXYPosS[0])) {
                            // When the column was changed, the row steps down past cells that
                            // posNetInfo shows as taken in that column at this moment.
                            while ( posNetInfo.get(
                                    new StringBuilder().append(colPos).append(",").append(rowPos).toString()) != null) {
                                rowPos = String.valueOf(Integer.parseInt(rowPos) + 1);
                            }
                        }

                        netInfo.append(colPos).append(",").append(rowPos);
                        netInfo.append("]");
                        prevInfo.append(netInfo).append(",");

	                } else {

	                    // The node's own trimmed id keys the list of its predecessors that are not
	                    // yet placed.
	                    String netwkId = dto.getNetworkId().trim();
	                    if (preNetInfo.containsKey(netwkId)) {
	                        preNetInfo.get(netwkId).add(preNetId);
	                    } else {
	                        List<String> preIdList = new ArrayList<String>();
	                        preIdList.add(preNetId);
	                        preNetInfo.put(netwkId, preIdList);
	                    }
	                }
                }
                // The trailing comma is removed; a node whose predecessors are all unplaced gets
                // empty text, which the later loop appends to.
                String spreInfo = "";
                if (prevInfo.length() > 0) {
                    spreInfo = prevInfo.toString().substring(0, prevInfo.length() - 1);
                }
                chartDto.setPrevinfoS(spreInfo);
            }

            // リストに追加
            positionList.add(i, chartDto);

            chartDto = new NetworkChartDataDto();

            // After a band adjustment the cursor returns to oldRow; otherwise the next node starts
            // one row lower.
            if(hoseiFlg){
            	pageRow = oldRow;
            }else{
                pageRow++;
            }
        }

        // 配置時にまだ座標がなかった前ネットワークの座標を追加
        for (int i = 0; i < positionList.size(); i++) {

            NetworkChartDataDto posDto = positionList.get(i);
            List<String> preNetIdList = preNetInfo.get(posDto.getId());

            if (preNetIdList != null) {
	            for (int j = 0; j < preNetIdList.size(); j++) {

	                String preNetId = preNetIdList.get(j);

	                String preInfo = posDto.getPrevinfoS();
	                StringBuffer netInfo = new StringBuffer();

	                String preXYPos = (String)netPosInfo.get(preNetId);

	                // A leading comma is added only when text already exists, so the list stays
	                // comma-separated.
	                if (preInfo.length() > 0) {
	                    netInfo.append(",");
	                }
	                netInfo.append("['").append(preNetId).append("'");
	                netInfo.append(",");

	                String[] preXYPosS = preXYPos.split(",");

	                netInfo.append(preXYPosS[0]).append(",").append(preXYPosS[1]);
	                netInfo.append("]");

	                preInfo += netInfo.toString();
	                posDto.setPrevinfoS(preInfo);
	            }
            }
        }

        // 後ネットワークの設定
        for (int i = 0; i < arraySortList.size(); i++) {

            // Successor text is built after all placements, so every successor with a recorded
            // position is included.
            dto = (NetworkDefineDto)arraySortList.get(i);
            chartDto = positionList.get(i);

            // 後ネットワーク定義
            if (dto.getAffNetList() != null && dto.getAffNetList().size() > 0) {

                StringBuffer aftInfo = new StringBuffer();
                StringBuffer netInfo;

                for (int p = 0; p < dto.getAffNetList().size(); p++) {

                    TdPreNetworkDto aftDto = (TdPreNetworkDto) dto.getAffNetList().get(p);
                    netInfo = new StringBuffer();

                    String aftNetId = aftDto.getNetworkId().trim();
                    String aftXYPos = (String)netPosInfo.get(aftNetId);

                    if (aftXYPos != null) {
                        netInfo.append("['").append(aftNetId).append("'");
                        netInfo.append(",");
                        String[] aftXYPosS = aftXYPos.split(",");
                        netInfo.append(aftXYPosS[0]).append(",").append(aftXYPosS[1]);
                        netInfo.append("]");
                        aftInfo.append(netInfo).append(",");
                    }
                }
                String saftInfo = "";
                if (aftInfo.length() > 0) {
                    saftInfo = aftInfo.toString().substring(0, aftInfo.length() - 1);
                }

                chartDto.setAftinfoS(saftInfo);
            }
        }

        // 先頭列で後ネットワークが一つだけのノードを、その後ネットワークの左隣の列に移動
        if (positionList.size() > 0 ){

            // Column-0 nodes come first in the list because pageCol only increases. The loop stops
            // at the first node outside column 0 or without successor text, and skips nodes with
            // more than one successor.
            for (int i = 0; i < positionList.size(); i++) {

                chartDto = positionList.get(i);
                if (chartDto.getX() > 0) {
                    // 補正対象ではない。
                    break;
                }

                if (chartDto.getAftinfoS() == null || "".equals(chartDto.getAftinfoS())) {
                    // 後ネットワークなし
                    break;
                }

                String aftInfo = chartDto.getAftinfoS();
                int minAftCol = 50000;

                // A single entry such as "['C',3,1]" becomes "'C',3,1"; several successors would
                // leave a "#" separator, which the length test below catches.
                aftInfo = aftInfo.replace("],[","#");
                aftInfo = aftInfo.replace("[","");
                aftInfo = aftInfo.replace("]","");

                String[] posInfo = aftInfo.split("#");
                if (posInfo.length != 1) {

                    // 後ネットワークが複数ある。
                    continue;

                }

                for (int j = 0; j < posInfo.length; j++) {

                    // pos[1] is the successor's column and pos[0] its quoted id.
                    String[] pos = posInfo[j].split(",");
                    int minX = Integer.parseInt(pos[1]);
                    if (minX < minAftCol) {
                        minAftCol = minX;
                    }
                }

                // The node moves to the column just left of its successor, then down past cells
                // taken in posNetInfo. Its old "0,row" key is removed, and the new key maps to the
                // chart DTO rather than to an id string.
                if (chartDto.getX() != (minAftCol - 1)) {

                    // 左側の行に移動
                    chartDto.setX(minAftCol - 1);

                    String xyOldPos = "0," + chartDto.getY();

                    // 対象位置にまだ登録されていない場合
                    while (posNetInfo.get(chartDto.getX() + "," + chartDto.getY()) != null) {
                        chartDto.setY(chartDto.getY() + 1);
                    }

                    String xyNewPos = chartDto.getX() + "," + chartDto.getY();

                    posNetInfo.remove(xyOldPos);
                    posNetInfo.put(xyNewPos, chartDto);
                }
            }
        }

        return positionList;
	}

    /**
     * チャート条件に応じて単位ネットワーク情報を取得する。<br>
     * @param dto NetworkDefineChartStatusDto
     * @return NetworkDefineChartStatusDto
     */
	@Override
	protected NetworkDefineChartStatusDto referNetworkDefineStatus(NetworkDefineChartStatusDto dto) throws ServiceException {

		// The empty DTO created first is replaced by the service result.
		NetworkDefineChartStatusDto resultDto = new NetworkDefineChartStatusDto();
		resultDto = chartService.referNetworkDefineStatus(userInfo,dto);
		return resultDto;
	}

    /**
     * チャート条件に応じて単位ネットワークの監視のレーストデータを取得する。<br>
     * @param dto NetworkWatchChartStatusDto
     * @return NetworkWatchChartStatusDto
     */
	@Override
	protected NetworkWatchChartStatusDto referNetworkWatchStatus(NetworkWatchChartStatusDto dto) throws ServiceException {

		NetworkWatchChartStatusDto resultDto = new NetworkWatchChartStatusDto();
		resultDto = chartService.referNetworkWatchStatus(userInfo,dto);
		return resultDto;
	}

    /**
     * チャート定義ステータスデータが登録する。<br>
     * @param dto NetworkDefineChartStatusDto.
     */
	@Override
	protected void registNetworkDefineStatus(NetworkDefineChartStatusDto dto) throws ServiceException {

		// This override and the status, data and delete overrides around it only forward to
		// chartService with userInfo.
		chartService.registNetworkDefineStatus(userInfo,dto);
	}

    /**
     * チャート監視ステータスデータが登録する。<br>
     * @param dto NetworkWatchChartStatusDto
     */
	@Override
	protected void registNetworkWatchStatus(NetworkWatchChartStatusDto dto) throws ServiceException {

		chartService.registNetworkWatchStatus(userInfo,dto);
	}

    /**
     * チャートデータが削除する。<br>
     * @param keyDto NetworkChartDataDto
     */
	@Override
	protected void deleteChartData(NetworkChartDataDto keyDto) throws ServiceException {

		chartService.deleteChartData(userInfo,keyDto);
	}

    /**
     * ネットワーク定義ステータス情報が更新する。<br>
     * @param dto dto
     * @param keyDto キー
     */
	@Override
	protected void updateNetworkDefineStatus(NetworkDefineChartStatusDto dto, NetworkDefineChartStatusDto keyDto) throws ServiceException {

		chartService.updateNetworkDefineStatus(userInfo,dto,keyDto);
	}

    /**
     * ネットワーク監視状況が更新する。<br>
     * @param dto dto
     * @param keyDto キー
     */
	@Override
	protected void updateNetworkWatchStatus(NetworkWatchChartStatusDto dto, NetworkWatchChartStatusDto keyDto) throws ServiceException {

		chartService.updateNetworkWatchStatus(userInfo,dto,keyDto);
	}

    /**
     * 何もせず null を返す。<br>
     */
	@Override
 	protected String  updateNetworkWatchStatusByNot2(NetworkWatchChartStatusDto networkWatchChartStatusDto, NetworkWatchChartStatusDto keyDto) throws ServiceException {
		return null;
	}

	   /**
     * 単位名とX座標からチャートデータ(XY)を参照する。<br>
     * @param keyDto NetworkChartDataDto
     * @return チャートデータ一覧
     */
	@Override
	protected List<AbstractDto> referChartDataByXY(NetworkChartDataDto keyDto) throws ServiceException {

        List<AbstractDto> list = new ArrayList<AbstractDto>();
		list = chartService.referChartDataByXY(userInfo,keyDto);
        return list;
	}

    /**
     * チャートデータ(COL)を参照する。常に空の一覧を返す。<br>
     * @param keyDto NetworkChartDataDto
     * @return チャートデータ一覧
     */
	@Override
	protected List<AbstractDto> referChartDataByCOL(NetworkChartDataDto keyDto) throws ServiceException {

        List<AbstractDto> list = new ArrayList<AbstractDto>();
        return list;
	}

    /**
     * 単位と一意のIDからチャートデータを参照する。<br>
     * @param keyDto NetworkChartDataDto
     * @return チャートデータ
     */
	@Override
	protected NetworkChartDataDto referChartDataById(NetworkChartDataDto keyDto) throws ServiceException {

        NetworkChartDataDto dto = new NetworkChartDataDto();

		dto = chartService.referChartDataById(userInfo,keyDto);
	    return dto;
	}

    /**
     * チャートデータが取り込む。<br>
     * @param dto NetworkChartDataDto
     */
	@Override
	protected void registChartData(NetworkChartDataDto dto) throws ServiceException {

		chartService.registChartData(userInfo,dto);
	}

	   /**
     * 監視ステータスフラグを取得する<br>
     * @param dto チャートデータ
     * @return 監視ステータスフラグ
     */
	protected String attributeChange(NetworkChartDataDto dto){

        // Returns eight '0'/'1' characters. Bits 0x80, 0x40, 0x20 and 0x10 of the first attribute
        // byte set positions 0, 1, 4 and 3, a start time other than blank or "0000" sets position
        // 2, and positions 5 to 7 stay '0' here. Example: byte 0xA0 with stime "0000" gives
        // "10001000".
        String attribute = "";
        String stime = "";
        byte[] networkAttr = dto.getAttribute();

        String[] attr = new String[8];
        // 初期化
        for (int cont = 0; cont < attr.length; cont++) {
	        attr[cont] = "0";
	    }
        // 属性バイトの判定
        if (NetworkUtils.isNotNull(networkAttr) && networkAttr.length > 0) {

	        // Only the first byte is read; when the null-and-length check fails, all bit positions
	        // stay '0'.
	        byte b = networkAttr[0];

	        if ((b & 0x80) == 0x80) {
	            attr[0] = "1";
	        }
	        if ((b & 0x40) == 0x40) {
	            attr[1] = "1";
	        }
	        if ((b & 0x20) == 0x20) {
	            attr[4] = "1";
	        }
	        if ((b & 0x10) == 0x10) {
	            attr[3] = "1";
	        }
	    }

        // A null start time counts as blank.
        if (dto.getStime() != null) {
            stime = dto.getStime();
        }
        // 起動時間指定
        if (!"".equals(stime) && !"0000".equals(stime)) {
            attr[2] = "1";
	    }

        // Positions are joined in index order into the string that setPageHtmlTag reads one
        // character at a time.
        StringBuffer attrSB = new StringBuffer();
        for (int cont = 0; cont < attr.length; cont++) {

            attrSB.append(attr[cont]);
        }
        attribute = attrSB.toString();

        return attribute;
	}

	/**
	 * 発生した例外情報を設定するメソッド。<br>
	 * 
	 * @param ex
	 *            発生した例外クラス
	 */
	private void errorHandler(Throwable ex) {
		// Three outcomes. A message containing DataAccessResourceFailureException or SQLException
		// after its first character gives ERR_CD_10100004, with code 10100004 and site 1 set on
		// the current exception object. A ServiceException becomes the exception field with its
		// own message. Anything else gets ERR_CD_10000006 on a new ServiceException with code
		// 10000006 and site 1.
		LogWriter.exception(ex);
		// A null message is treated as empty, so the indexOf checks cannot throw.
		String errorMessage = ex.getMessage() == null ? "" : ex.getMessage();
		if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
				|| errorMessage.indexOf("SQLException") > 0) {
			errMessage = FacesUtils.getMessageResource("ERR_CD_10100004");
			exception.setErrorCode(10100004L);
			exception.setErrorSite(1L);
		} else if (ex instanceof ServiceException) {
			errMessage = ex.getMessage();
			exception = (ServiceException) ex;
		} else {
			errMessage = FacesUtils.getMessageResource("ERR_CD_10000006");
			exception = new ServiceException();
			exception.setErrorCode(10000006L);
			exception.setErrorSite(1L);
		}
	}

    /**
     * モードを取得する。<br>
     *@return
     */
	public String getMode() {
		// mode records the last action run: "1" statusCheck, "2" createChart, "3" getPage, "4"
		// searchId.
		return mode;
	}

    /**
     * モードを設定する。<br>
     *@param
     */
	public void setMode(String mode) {
		this.mode = mode;
	}

    /**
     * ユニットコードを取得する。<br>
     *@return
     */
	@Override
	public String getAgentName() {
		return agentName;
	}

    /**
     * ユニットコードを設定する。<br>
     *@param agentName ユニットコード。
     */
	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

    /**
     * ジョブコードを取得する。<br>
     *@return
     */
	public String getMonitorName() {
		return monitorName;
	}

    /**
     * ジョブコードを設定する。<br>
     *@param monitorName ジョブコード。
     */
	public void setMonitorName(String monitorName) {
		this.monitorName = monitorName;
	}

    /**
     * ボッタンフラグを取得する。<br>
     *@return
     */
	public String getSearchFlg() {
		return searchFlg;
	}

    /**
     * ボッタンフラグを設定する。<br>
     *@param searchFlg ボッタンフラグ。
     */
	public void setSearchFlg(String searchFlg) {
		this.searchFlg = searchFlg;
	}

    /**
     * ネットワークグループ名を取得する。<br>
     *@return
     */
	public String getNetGroupName() {
		return netGroupName;
	}

    /**
     * ネットワークグループ名を設定する。<br>
     *@param netGroupName ネットワークグループ名。
     */
	public void setNetGroupName(String netGroupName) {
		this.netGroupName = netGroupName;
	}

    /**
     * ネットワーク名を取得する。<br>
     *@return
     */
	public String getNetworkName() {
		return networkName;
	}

    /**
     * ネットワーク名を設定する。<br>
     *@param networkName ネットワーク名。
     */
	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

    /**
     * 日付を取得する。<br>
     *@return
     */
	public String getDate() {
		return date;
	}

    /**
     * 日付を設定する。<br>
     *@param date 日付。
     */
	public void setDate(String date) {
		this.date = date;
	}

    /**
     * プレフィックス情報を取得する。<br>
     *@return
     */
	public String getPrefix() {
		return prefix;
	}

    /**
     * プレフィックス情報を設定する。<br>
     *@param prefix プレフィックス情報。
     */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

    /**
     * チェック間隔を取得する。<br>
     *@return
     */
	public String getCheckPeriod() {
		return checkPeriod;
	}

    /**
     * チェック間隔を設定する。<br>
     *@param checkPeriod チェック間隔。
     */
	public void setCheckPeriod(String checkPeriod) {
		this.checkPeriod = checkPeriod;
	}

    /**
     * X座標を取得する。<br>
     *@return
     */
	public String getX() {
		// x holds a page count after statusCheck and a grid column after searchId, and its posted
		// value is what getPage passes on.
		return x;
	}

    /**
     * X座標を設定する。<br>
     *@param x x座標。
     */
	public void setX(String x) {
		this.x = x;
	}

    /**
     * Y座標を取得する。<br>
     *@return
     */
	public String getY() {
		// y follows the same pattern as x: a page count after statusCheck, a grid row after
		// searchId, and the posted value passed on by getPage.
		return y;
	}

    /**
     * Y座標を設定する。<br>
     *@param y y座標。
     */
	public void setY(String y) {
		this.y = y;
	}

    /**
     * 戻り値1を取得する。<br>
     *@return
     */
	public String getObject() {
		// object holds the status number after statusCheck, "0" after a successful createChart,
		// the searched name after searchId, or the page's HTML table after setPageHtmlTag.
		return object;
	}

    /**
     * 戻り値1を設定する。<br>
     *@param object 戻り値1。
     */
	public void setObject(String object) {
		this.object = object;
	}

    /**
     * Chart の PageInfoMap を取得する。
     * @return HashMap<String, NetworkChartDataDto> pageInfoMap
     */
	public HashMap<String, NetworkChartDataDto> getPageInfoMap() {
		// Keys are "X,Y" grid positions filled by setPageInfo and read by setPageHtmlTag.
		return pageInfoMap;
	}

    /**
     * NetworkChartDataDto pageInfoMap
     *
     * @param pageInfoMap HashMap<String, NetworkChartDataDto>
     */
	public void setPageInfoMap(HashMap<String, NetworkChartDataDto> pageInfoMap) {
		this.pageInfoMap = pageInfoMap;
	}

    /**
     * 戻り値2を取得する。<br>
     *@return
     */
	public String getObject2() {
		// object2 holds the array text of the last page built by setPageInfo.
		return object2;
	}

    /**
     * 戻り値2を設定する。<br>
     *@param object2 戻り値2。
     */
	public void setObject2(String object2) {
		this.object2 = object2;
	}

	/**
	 * SearchResultを取得する。<br>
	 *@return SearchResult
	 */
	@Override
	public SearchResult getSearchResult() {
		return searchResult;
	}

    /**
     * SearchResult searchResult
     *
     * @param searchResult SearchResult
     */
	@Override
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

    /**
     * condChartを取得する。<br>
     *@return Condition
     */
	public Condition getCondChart() {
		return condChart;
	}

    /**
     * condChartを設定する。<br>
     *
     * @param cond Condition
     */
	public void setCondChart(Condition cond) {
		// The key DTO is replaced by networkDefineCondDto before each search, so only the other
		// settings of the supplied Condition take effect.
		this.condChart = cond;
	}

    /**
     * networkDefineServiceを取得する。<br>
     *
     * @return networkDefineService NetworkDefineService
     */
	public NetworkDefineService getNetworkDefineService() {
		return networkDefineService;
	}

    /**
     * NetworkDefineService networkDefineService
     *
     * @param networkDefineService NetworkDefineService
     */
	public void setNetworkDefineService(NetworkDefineService networkDefineService) {
		this.networkDefineService = networkDefineService;
	}

    /**
     * ネットワーク定義検索条件を取得する。<br>
     *@return NetworkDefineDto
     */
	public NetworkDefineDto getNetworkDefineCondDto() {
		return networkDefineCondDto;
	}

    /**
     * ネットワーク定義検索条件を設定する。<br>
     *@param networkDefineCondDto NetworkDefineDtoクラスのインスタンス。
     */
	public void setNetworkDefineCondDto(NetworkDefineDto networkDefineCondDto) {
		this.networkDefineCondDto = networkDefineCondDto;
	}

    /**
     * ChartServiceを取得する。<br>
     *@return ChartService
     */
	public ChartService getChartService() {
		return chartService;
	}

    /**
     * ChartService chartService
     *@param chartService ChartService
     */
	public void setChartService(ChartService chartService) {
		this.chartService = chartService;
	}

    /**
     * 例外情報を取得する。<br>
     *@return エラーコード
     */
	public ServiceException getException() {
		return exception;
	}

    /**
     * 例外情報を設定する。<br>
     *@param exception エラーコード。
     */
	public void setException(ServiceException exception) {
		this.exception = exception;
	}

    /**
     * エラーメッセージを取得する。<br>
     *@return エラーメッセージ
     */
	public String getErrMessage() {
		return errMessage;
	}

    /**
     * エラーメッセージを設定する。<br>
     *@param errMessage エラーメッセージ。
     */
	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

    /**
     * 入力ネットワークIDセット取得する。<br>
     *@return nodeSet
     */
	public HashSet<String> getNodeSet() {
		return nodeSet;
	}

    /**
     * 入力ネットワークIDセット設定する。<br>
     *@param nodeSet 入力ネットワークID。
     */
	public void setNodeSet(HashSet<String> nodeSet) {
		this.nodeSet = nodeSet;
	}

    /**
     * ネットワーク定義前後関係マップ取得する。<br>
     *@return expPreNetMap
     */
	public HashMap<String, NetworkDefineDto> getExpPreNetMap() {
		return expPreNetMap;
	}

    /**
     * ネットワーク定義前後関係マップ設定する。<br>
     *@param expPreNetMap ネットワーク定義前後関係マップ。
     */
	public void setExpPreNetMap(HashMap<String, NetworkDefineDto> expPreNetMap) {
		this.expPreNetMap = expPreNetMap;
	}

    /**
     * UserInfoを取得する。<br>
     *@return
     */
	public UserInfo getUserInfo() {
		return userInfo;
	}

    /**
     * UserInfoを設定する。<br>
     *@param userInfo ユーザ情報。
     */
	public void setUserInfo(UserInfo userInfo) {
		// userInfo accompanies every chartService and networkDefineService call made in this
		// class.
		this.userInfo = userInfo;
	}
}
