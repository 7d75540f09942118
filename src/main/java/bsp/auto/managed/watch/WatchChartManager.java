/*
 * Drives a watch chart of job networks for one watch index, user and date. Each public action
 * calls getCondition to copy the screen fields into the shared status and search DTOs, then
 * setcondCondition to load the stored watch condition, then works through inherited routines or
 * chartService. Each action leaves its output in object, object2, x, y and errMessage and returns
 * prefix as the outcome. The protected overrides supply data and layout: referChartData fetches
 * network rows, convertResult merges them into nodes linked both ways, and setPosition orders them
 * with sortNode before setXYPosition assigns columns, rows and link text. setPageInfo splits
 * placed nodes into 10x10 pages as array text and fills pageInfoMap, which setPageHtmlTag turns
 * into HTML tables for the same 3x3 window, while errorHandler turns each action's failure into a
 * message and an error code.
 */
package bsp.auto.managed.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.NetworkChartDataDto;
import bsp.auto.dto.NetworkChartDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.NetworkWatchChartStatusDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SearchResultChart;
import bsp.auto.managed.chart.ChartManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.chart.ChartService;
import bsp.auto.service.watch.NetworkResultWatchService;
import bsp.auto.service.watch.WatchConditionDefineService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Screen inputs, query DTOs and rendered output all live in instance fields that each action
 * rewrites, so an action's results are read back through the getters before the next call changes
 * them.
 */
public class WatchChartManager extends ChartManager {
	/**
	 * The status codes are numbers because setPageHtmlTag appends them to image names after bk_c
	 * and the net type, and switches on them to pick the link class; STATUS_S and STATUS_O also
	 * hide the attribute icons and add the "F" argument to the click handlers.
	 */
	public static final int STATUS_U = 0;
	public static final int STATUS_Q = 1;
	public static final int STATUS_C = 2;
	public static final int STATUS_X = 3;
	public static final int STATUS_E = 4;
	public static final int STATUS_A = 5;
	public static final int STATUS_T = 6;
	public static final int STATUS_S = 7;
	public static final int STATUS_O = 8;
	/**
	 * One chart page holds 10 columns by 10 rows, so page n spans coordinates (n-1)*10 through
	 * n*10-1 on each axis; setPageHtmlTag writes the same size as the literal 10, so the two must
	 * change together.
	 */
	public static final int PAGE_X_COL_MAX = 10;
	public static final int PAGE_Y_ROW_MAX = 10;
    /**
     * Only METHOD_KBN_CREATE changes what setcondCondition does, by clearing the status filter;
     * the get and check values load the condition as stored.
     */
    public static final String METHOD_KBN_CREATE = "create";
    public static final String METHOD_KBN_GETPAGE = "get";
    public static final String METHOD_KBN_CHECK = "check";
	/**
	 * When the stored watch condition's user type equals USER_STATUS_U, setcondCondition replaces
	 * userName with the condition's user ID, which also changes the table name that getTableName
	 * builds afterwards.
	 */
	public static final String USER_STATUS_U = "U";
	public static final String USER_STATUS_S = "S";
	/**
	 * conFlag holds one of these values; with OFF, setPageInfo drops nodes whose exist flag is
	 * false and strips them from the predecessor lists of nodes on the same page.
	 */
	public static final String CONDITION_DISPLAY_ON = "ON";
	public static final String CONDITION_DISPLAY_OFF = "OFF";
	/**
	 * 索引　[未実行 ,終了 ,キュー解除, キュー, 実行中, 自由待ち, 異常]
	 */
	private static final String[] ARRAY_LIST = {FacesUtils.getMessageResource("schedule"),
												FacesUtils.getMessageResource("normalEnd"),
												FacesUtils.getMessageResource("queueCancel"),
												FacesUtils.getMessageResource("queuing"),
												FacesUtils.getMessageResource("executing"),
												FacesUtils.getMessageResource("freeOn"),
												FacesUtils.getMessageResource("abend")
								  				};

	/**
	 * Set to "1", "2", "3" and "4" by getMaxPositionOfWatchChart, createChart, getPage and
	 * searchId respectively, and "0" until one of them runs.
	 */
	private String mode;
    /**
     * 状態設定画面から受け取る該当画面のインデックス
     */
	private String index;
	/**
	 * その状態設定画面に該当ユーザー名
	 */
	private String userName;
	/**
	 * 監視グループ
	 */
	private String netGroupName;
	/**
	 * エージェント
	 */
	private String grpAgentName;
	/**
	 * ネットワークID
	 */
	private String networkName;
	/**
	 * 稼働予定日を開始
	 */
	private String date;
	/**
	 * 遷移画面の入り口
	 */
	private String prefix;
	/**
	 * 自動監視間隔（秒）
	 */
	private String checkPeriod;
	/**
	 * 列
	 */
	private String x;
	/**
	 * 行
	 */
	private String y;
	/**
	 * 画面に表示するHTML結果
	 */
	private String object;
	/**
	 * 画面に表示するチャート情報（JS用）
	 */
	private String object2;
	/**
	 * 開始チェックジョブネット一覧
	 */
	private String startNetList;
	/**
	 * 終了チェックジョブネット一覧
	 */
	private String endNetList;

	/**
	 * 状態設定画面から受け取る
	 */
	private WatchConditionDto watchConditionDto;
	
	/**
	 * 画面に表示するMAP
	 */
	private HashMap<String,NetworkChartDataDto> pageInfoMap;

	/**
	 * ジョブネットリスト
	 */
	private SearchResult searchResult;
	/**
	 * 検索サービス
	 */
	private NetworkResultWatchService netRltWatchService;
	/**
	 * 監視条件共通サービス
	 */
	private WatchConditionDefineService watchConditionDefineService;
	/**
	 * 検索条件
	 */
	private Condition condChart;
	/**
	 * Search key for network results: getCondition fills the date, agent and group settings,
	 * setcondCondition attaches the watch condition, and referChartDataEx and getLastDateTime1
	 * install it as condChart's key before querying.
	 */
	private NetworkResultDto networkResultCondDto;
	/**
	 * チャートサービス
	 */
	private ChartService chartService;
	/**
	 * チャート例外用オブジェクト
	 */
	private ServiceException exception;
	/**
	 * エラーメッセージ
	 */
	private String errMessage;
	/**
	 * ジョブネット種別
	 */
	private String netJobKbn;

	/**
	 * アラートチェックManager
	 */
	private AlertResultWatchManager alertResultWatchManager;
	/**
	 * 最大行数
	 */
	private int[] maxRowsOfGroup;
	/**
	 * Maps each group index, stored as an Integer, to a map of network ID to that index; sortNode
	 * seeds one group per start or isolated node and adds each later node to the first group
	 * holding one of its predecessors, and setXYPosition reads it to place start nodes. The raw
	 * types mean every read casts the value back.
	 */
	HashMap hmGrp = new HashMap();

    /**
     * Passed as the first argument of every chartService and watch-condition lookup made here.
     */
    private UserInfo userInfo;
    
    /**
     * Trimmed IDs of predecessor networks that did not appear in the search result; convertResult
     * adds them and setXYPosition marks the matching chart DTOs with exist false.
     */
    private HashMap<String,String>outCondMap;

	//ネットワークIDとネットワーク情報
    private HashMap<String,NetworkResultDto> netwkMap;
    
    /**
     * Written by checkAftList with the value recorded for a start node that shares a successor,
     * and read by adjustAftList straight after, so the two calls must stay paired.
     */
    private int pos;
    
	/**
	 * sortNode appends start nodes and each sorted layer to this field and returns it;
	 * adjustAftList replaces it with a reordered copy, so the returned list is the one to use
	 * rather than a reference taken earlier.
	 */
	private ArrayList<AbstractDto> arraySortList;
    
    /**
     * ON by default, which keeps nodes outside the condition on the page.
     */
    private String conFlag;
	
	/**
	 * コンストラクタ
	 */
	public WatchChartManager() {
		// Every String read later without a null check starts non-null here: dateConverter calls
		// matches on date, and getTableName concatenates index and userName. index still starts
		// empty, so it must be given a number before any action, since getCondition parses it.
		prefix = "x_watch";
		index = "";
		userName = "";
		netGroupName="";
		networkName = "";
		date = "";
		checkPeriod = "0";
		x = "0";
		y = "0";
		object = new String();
		object2 = new String();
		// exception starts as an empty ServiceException rather than null; errorHandler later
		// either updates it in place or replaces it.
		exception = new ServiceException();
		errMessage = new String();
		mode="0";
		pageInfoMap = new HashMap<String,NetworkChartDataDto>();
		outCondMap = new HashMap<String, String>();
		// getSearchResult returns this empty result until referChartData stores the fetched one.
		searchResult = new SearchResult(0);

		// condChart is reused by the chart queries; its key DTO is replaced with
		// networkResultCondDto just before the query in referChartDataEx and getLastDateTime1.
		condChart = new Condition(1, 0, new NetworkResultDto(),new NetworkResultDto());

		networkResultCondDto = new NetworkResultDto();
		//グループIDを検索条件に使わない
        networkResultCondDto.setIsGrpId(false);

		// netJobKbn is the type string passed to the inherited com* routines and to updateStatus.
		netJobKbn = "netwatch";
		startNetList = "";
		endNetList = "";
		netwkMap = new HashMap<String,NetworkResultDto>();
		arraySortList = new ArrayList<AbstractDto>();

		conFlag = CONDITION_DISPLAY_ON;
	}

	/**
	 * 実行
	 */
	@Override
	protected SearchResultChart referChartDataEx() throws ServiceException{
        // Installing the key DTO on every call makes the service see the conditions that
        // getCondition and setcondCondition just rebuilt for this action.
        condChart.setKeyDto(networkResultCondDto);
		return chartService.referChart(userInfo, condChart);
       
    }
    
	/**
	 * 座標情報を登録する
	 */
	@Override
	protected void registChartDataList(List<NetworkChartDto> dtlist,String kbn) throws ServiceException{
        // Passes the coordinate list and kbn through unchanged, adding this manager's userInfo.
        chartService.registChartDataList(userInfo, dtlist, kbn);
	}
 
	/**
	 * 更新情報チェック
	 * XYの最大値より座標を設定する。MODE
	 * @return
	 */
	public String statusCheck(){
		// Runs the inherited comStatusCheck with the check interval and the last update date and
		// time of the watch condition just loaded; if setcondCondition could not load a condition
		// on the first call, watchConditionDto is null and the resulting exception lands in the
		// Throwable handler below.
		LogWriter.methodStart();
		try{
			getCondition();
			setcondCondition(index,METHOD_KBN_CHECK);

			comStatusCheck(netJobKbn, checkPeriod, watchConditionDto.getLastupdatedate(), watchConditionDto.getLastupdatetime());
			// Reached only when comStatusCheck returns normally; it repeats getCondition and
			// setcondCondition, then refreshes object with the status and x and y with page
			// counts.
			getMaxPositionOfWatchChart();
			LogWriter.methodEnd();
		} catch (Throwable ex) {
			LogWriter.exception(ex);
			errorHandler(ex);
		}
		return prefix;
	}

	/**
	 * XYの最大値より座標を設定する。
	 * @return
	 */
	public String getMaxPositionOfWatchChart(){
		// Stores the watch chart status as text in object, then, for status 1, converts the
		// largest stored coordinates into page counts in x and y; other statuses leave x and y at
		// "0". Only ServiceException is caught, so a NumberFormatException from a non-numeric
		// index in getCondition leaves this method.
		LogWriter.methodStart();
		try{
			getCondition();
			mode="1";
			setcondCondition(index,METHOD_KBN_CHECK);

			NetworkWatchChartStatusDto resultDto = new NetworkWatchChartStatusDto();
			resultDto = referNetworkWatchStatus(networkWatchChartStatusDto);
			object = String.valueOf(resultDto.getStatus());

            x="0";
            y="0";

			String tableName = getTableName();
			// The key carries only the per-user table name, so referMaxX and referMaxY read the
			// table that getTableName names for this date, index and user.
			Condition cond = new Condition(1, 0, new NetworkChartDataDto(),new NetworkChartDataDto());
			NetworkChartDataDto dto = new NetworkChartDataDto();
			dto.setTableName(tableName);
			cond.setKeyDto(dto);
			
			int maxX=0;
			int maxY=0;
			int status=Integer.parseInt(object);
			// Page counts are computed only for status 1; the reset above keeps x and y at "0"
			// otherwise.
			if(status==1){
				//ＸＹ最大値
				maxX=chartService.referMaxX(userInfo, cond);
				maxY=chartService.referMaxY(userInfo, cond);

				if(maxX>=0 && maxY>=0){
					int maxXT=0;
					// Coordinates start at 0, so maxX+1 columns exist and the page count is that
					// number divided by 10, rounded up: maxX 23 gives 24 columns, 24/10 = 2 with
					// remainder 4, so 3 pages; maxX 9 gives exactly 1 page.
					if(maxX>0){
						maxXT=maxX+1;
						maxX=(int)(maxXT/PAGE_X_COL_MAX);
						if(maxXT%PAGE_X_COL_MAX >0){
							maxX = maxX + 1;
						}
					}else{
						maxX = 0;
					}

					int maxYT=0;
					if(maxY>0){
						maxYT=(int)(maxY+1);
						maxY=(int)(maxYT/PAGE_Y_ROW_MAX);
						if(maxYT%PAGE_Y_ROW_MAX >0){
							maxY = maxY + 1;
						}
					}else{
						maxY = 0;
					}

					// A maximum of 0 still means one node in column or row 0, so both counts are
					// raised to at least one page.
					if (maxX == 0) {
                        maxX = 1;
					}

					if (maxY == 0) {
                        maxY = 1;
					}
				}else{
					//画面に表示しないように最大値をセットする
					maxX=0;
					maxY=0;
				}

				x=String.valueOf(maxX);
				y=String.valueOf(maxY);
			}
			LogWriter.methodEnd();
		} catch (ServiceException ex) {
			LogWriter.exception(ex);
			errorHandler(ex);
		}
		return prefix;
	}

	/**
	 * チャートを作成する。MODE2
	 * 情報を更新する。
	 *
	 * @return
	 */
	public String createChart(){
		// Loads the condition with the create flag, so the status filter is cleared before the
		// inherited comCreateChart builds the chart, and sets object to "0" on success. On failure
		// it records the error and calls updateStatus with the current time; if that also fails,
		// the second error replaces the first and object, x and y are cleared. After a failure of
		// comCreateChart alone, object keeps whatever it held before.
		LogWriter.methodStart();
		try{
    		getCondition();
			mode="2";
			setcondCondition(index,METHOD_KBN_CREATE);
            comCreateChart(netJobKbn);
            //作成成功時は0
            object="0";
			LogWriter.methodEnd();
		} catch (Throwable ex) {
			// 開始中から失敗中へ
			LogWriter.exception(ex);
			errorHandler(ex);
			// チャート作成時の状態を「失敗中」
			try {
				// The current time goes through the inherited formatDate, the same formatter
				// getLastDateTime1 uses for its default.
				updateStatus(netJobKbn,
						1,
						"",
						formatDate(new Date()),
						networkWatchChartStatusDto,
						networkDefineChartStatusDto);
			} catch (Throwable e) {
				LogWriter.exception(e);
				errorHandler(e);
				object = "";
				x = "0";
				y = "0";
			}
		}
		return prefix;
	}

	/**
	 * ページ情報を取得する
	 *
	 * @return
	 */
	public String getPage(){
		// Loads the condition with the create flag and asks the inherited comGetPageData for the
		// page at the current x and y, set through setX and setY, from this date, index and user's
		// table; getTableName runs after setcondCondition so a user-type condition's user ID is
		// already in userName.
		LogWriter.methodStart();
		try {
			getCondition();
			mode = "3";
			setcondCondition(index,METHOD_KBN_CREATE);

			String tableName = getTableName();
            //定義チャート
            comGetPageData(netJobKbn,x,y,tableName,networkName);
			LogWriter.methodEnd();
		} catch (Throwable ex) {
			LogWriter.exception(ex);
			errorHandler(ex);
		}
		return prefix;
	}

    /**
     * ネット情報
     * @return
     */
    public String searchId(){
        // Looks up networkName in the temporary chart table through the inherited comSearchId and
        // returns its coordinates in x and y with the name in object. A result without an ID
        // clears all three and sets message ERR_CD_00000006 with error code 0.
        LogWriter.methodStart();
        try{
        	getCondition();
    		mode="4";
    		setcondCondition(index,METHOD_KBN_CREATE);

    		String tableName = getTableName();
            NetworkChartDataDto dto = comSearchId(networkName,tableName);
            x=String.valueOf(dto.getX());
            y=String.valueOf(dto.getY());
            object=networkName;
            if (dto.getId()==null || "".equals(dto.getId())) {
                object = "";
				x = "0";
				y = "0";
                errMessage = FacesUtils.getMessageResource("ERR_CD_00000006");
    			exception.setErrorCode(0L);
			}
	    	LogWriter.methodEnd();
        }catch (Throwable ex) {
        	LogWriter.exception(ex);
        	errorHandler(ex);
        	// The error code is forced to 0 after errorHandler, overriding whichever code it set,
        	// while errMessage keeps the text errorHandler chose.
        	exception.setErrorCode(0L);
        	object = "";
		}
        return prefix;
    }

	/**
	 * テーブル名取得
	 * @return
	 */
	private String getTableName(){
		// Concatenates "tmp_", the yyyyMMdd form of date, the digit 1, index and userName with no
		// separators; with index "3" and userName "abc" the name ends in "13abc" after the eight
		// date digits. A date that cannot be parsed contributes nothing.
		String tableName="";
    	StringBuffer tbName = new StringBuffer();
		tbName.append("tmp_")
			  .append(dateConverter(date))
			  .append("1")
			  .append(index)
			  .append(userName);
		tableName = tbName.toString();
		return tableName;
	}

	/**
	 * コンディションを取得する
	 */
	private void getCondition(){
		// Each action starts here, so the page shows only the message of the action just run.
		errMessage = "";
        // A null or empty network name sets the inherited displayKbn to "1"; a non-empty name
        // leaves it as it was.
        if (networkName == null || "".equals(networkName)) {
			displayKbn = "1";
		}
		// index must hold an integer; otherwise Integer.parseInt throws NumberFormatException
		// before the remaining conditions are set.
		networkWatchChartStatusDto.setWatchIndex(Integer.parseInt(index));
		networkWatchChartStatusDto.setUserId(userName);
		// The status DTO's schedule date and the search's start date get the same yyyyMMdd value.
		networkWatchChartStatusDto.setScheduleDate(dateConverter(date));
		networkResultCondDto.setDateFrom(dateConverter(date));

		//エージェント単一で検索する
		networkResultCondDto.setAgentName(agentName);

		//全エージェントの場合
		if("A".equals(netGroupName)){
			//ネットグループ指定なし
			networkResultCondDto.setIsGrpId(false);
		//ネットグループ指定の場合
		}else if("N".equals(netGroupName)){
			//ネットグループ指定あり
			networkResultCondDto.setIsGrpId(true);
		//監視グループ指定の場合
		}else{
			//グループIDを検索条件に使う
			networkResultCondDto.setNetgrpid(netGroupName);
			// Any value other than "A" or "N", null included, is taken as a group ID: it goes into
			// netgrpid, the group flag is switched off, and a non-empty grpAgentName replaces the
			// inherited agentName set above.
			networkResultCondDto.setIsGrpId(false);
			if(grpAgentName!=null && !"".equals(grpAgentName)){
				//指定したグループの中にエージェントを検索
				networkResultCondDto.setAgentName(grpAgentName);
			}
		}
	}

	/**
	 * YYYY/MM/DDをYYYYMMDDに変換
	 *
	 * @return 変換後日付
	 */
	private String dateConverter(String date){
		// Empty input gives empty output and eight digits pass through unchanged; anything else is
		// parsed as yyyy/MM/dd and reformatted. SimpleDateFormat is lenient by default, so a
		// one-digit month or day is accepted and padded and an out-of-range day rolls into the
		// next month; a parse failure is logged and "" returned. A null date throws
		// NullPointerException from matches.
		String dateConverted = "";
		if(!"".equals(date)){
			//入力情報はYYYYMMDD形式の場合
			if(date.matches("\\d{8}")){
				return date;
			}
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
			SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");

			try {
				dateConverted = dateDataFormat.format(dateFormat.parse(date));
			} catch (ParseException e) {
				LogWriter.exception(e);
			}
		}
		return dateConverted;
	}

	/**
	 * 画面から受け取る実行条件により、チャートの条件を設定する
	 *
	 */
	protected void setcondCondition(String watchIndex, String kbn){
		// アラートチェックManagerにインデックス設定
		if (alertResultWatchManager != null) {
            alertResultWatchManager.setWatIndex(watchIndex);
		}

		// Loads the stored watch condition for watchIndex and attaches it to both the status DTO
		// and the search DTO. Any exception, including NumberFormatException from a non-numeric
		// index, is logged and added as a faces error message, and watchConditionDto keeps its
		// previous value, which is null on the first call.
		try {
			//画面よりの通常情報を取得する
			WatchConditionDto inDto = new WatchConditionDto();
			inDto.setWatchIndex(Integer.parseInt(watchIndex));
			watchConditionDto = watchConditionDefineService.referWatchConditionDefine(userInfo,inDto);
			networkWatchChartStatusDto.setWatchCond(watchConditionDto);
            // The clear is made on the loaded DTO itself, so until the next reload isWatchStatus
            // finds no configured status and returns false.
            if (METHOD_KBN_CREATE.equals(kbn)) {
				// 作成時は状況種別による絞り込みを行わない
				watchConditionDto.setBusinessStatusList(null);
			}
            // Replacing userName here also changes later getTableName results within the same
            // action, and overwrites the user ID that getCondition placed on the status DTO.
            if (USER_STATUS_U.equals(watchConditionDto.getUserType())) {
            	//ユーザー指定の場合、条件のユーザーIDを使用する
                userName = watchConditionDto.getUserId();
                networkWatchChartStatusDto.setUserId(watchConditionDto.getUserId());
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ex.getMessage());
		}

		// Runs even after a failed lookup, so the search DTO then carries the previously loaded
		// condition or null.
		networkResultCondDto.setWatchConditionDto(watchConditionDto);
	}
	
	/**
	 * 画面タグ用のHtmlコードを作成
	 *
	 */
	@Override
	protected void setPageInfo(List<AbstractDto> pageListInfo, int pageX, int pageY){
		//表示範囲
		int minX = pageX - 1 > 0 ? pageX - 1: 1;
		// Renders the 3x3 window of pages around (pageX, pageY) as array text, one div per page
		// with id wchart_js_ and the page's "column,row"; the window is clamped at page 1 on the
		// low side only. Each DTO inside the window is moved out of pageListInfo into the page
		// that covers it, so the caller's list is consumed and must be modifiable, and every node
		// written is also stored in pageInfoMap under "x,y" for setPageHtmlTag.
		int minY = pageY - 1 > 0 ? pageY - 1: 1;
		int maxX = pageX + 1;
		int maxY = pageY + 1;
		
		StringBuilder builder = new StringBuilder();
		
		for(int xx = minX; xx <= maxX; xx++){
			for(int yy = minY; yy <= maxY; yy++){
				//対象ページの情報
				List<AbstractDto> tempList = new ArrayList<AbstractDto>();
				HashMap<String,String> hmOutCon = new HashMap<String, String>();
				
				//pageDtoListの中にXYを該当するリストを取得
				for(Iterator<AbstractDto> itPl = pageListInfo.iterator();itPl.hasNext();) {
					// The cast requires every element of pageListInfo to be a NetworkChartDataDto.
					NetworkChartDataDto obj = (NetworkChartDataDto) itPl.next();

					int oX = obj.getX();
					int oY = obj.getY();
					// A node belongs to page (xx, yy) when its x lies in (xx-1)*10 to xx*10-1 and
					// its y in (yy-1)*10 to yy*10-1; page (2,1) takes x 10 to 19 and y 0 to 9.
					if((xx-1) * PAGE_X_COL_MAX <= oX && xx * PAGE_X_COL_MAX - 1 >= oX
							&& (yy-1) * PAGE_Y_ROW_MAX <= oY && yy * PAGE_Y_ROW_MAX - 1 >= oY){
						tempList.add(obj);
						itPl.remove();
					}
				}
				
				//条件内表示ボタンが「OFF」場合
				if(CONDITION_DISPLAY_OFF.equals(conFlag)){
					// Removal steps i back after each delete so the next element is not skipped;
					// the dropped IDs go into hmOutCon, which therefore holds only IDs removed
					// from this page.
					int dateCnt = tempList.size();
					for (int i = 0; i < dateCnt; i++) {
						NetworkChartDataDto dto = (NetworkChartDataDto)tempList.get(i);
						if(!dto.getExist()){
							//条件外はリストから除外する
							tempList.remove(i);
							hmOutCon.put(dto.getId(),"");
							dateCnt--;
							i--;
						}
					}
				}

				//画面情報を作成
				StringBuilder chartInfo = new StringBuilder();
				// The text is a list of columns, each a list of ten row slots holding [] or a node
				// array; col starts at the page's first column and row one above its first row, so
				// the first node triggers padding from the top. The building assumes nodes arrive
				// ordered by x and then by y within a column.
				chartInfo.append("[[");
				int col = (xx-1) * PAGE_X_COL_MAX;
				int row = (yy-1) * PAGE_Y_ROW_MAX - 1;
				for(int i=0;i<tempList.size();i++){
					NetworkChartDataDto dto = (NetworkChartDataDto)tempList.get(i);
					//xが変わった場合
					int dtox = dto.getX();
					// On a new column, the current column is padded with [] to its last row (only
					// if it already holds a slot), its trailing comma is cut, and "],[" opens the
					// next; each skipped column adds another "],[" and so appears as an empty
					// array.
					if(col!= dtox){
						//最後列の行が少ない場合は

						//行が最大値以下の場合
						if(row >= (yy-1) * PAGE_Y_ROW_MAX){
							for(int j=0;j<yy*PAGE_Y_ROW_MAX - 1 - row ;j++){
								chartInfo.append("[],");
							}
							//最後の,を削除
							String temp = chartInfo.toString().substring(0,chartInfo.length() - 1);
							chartInfo = new StringBuilder(temp);
						}
						chartInfo.append("],[");
						//列が2つ以上飛んでいる場合
						if(dtox - col > 1 ){
							for(int l = 0;l < dtox - col - 1;l++){
								chartInfo.append("],[");
							}
						}
						col = dtox;
						//元の始め前
						row = (yy-1) * PAGE_Y_ROW_MAX - 1;
					}
					
					//rowが行数が2つ以上飛んでいる場合
					if(dto.getY() - row > 1){
						for(int j=row + 1;j<dto.getY();j++){
							chartInfo.append("[],");
						}
					}
					row = dto.getY();
					//ノード情報1
					chartInfo.append("['").append(dto.getId()).append("',")
							 .append(String.valueOf(dto.getX())).append(",")
							 .append(String.valueOf(dto.getY())).append(",");
						
					//ノード情報2 前続行情報
					if(dto.getPrevinfoS() != null){
						// With OFF and any node dropped on this page, the predecessor text is
						// split on "]," and rebuilt without dropped IDs: "['a',0,1],['b',0,2]"
						// splits into "['a',0,1" and "['b',0,2]", the ID is taken between the
						// first and last quote, and the third field loses its "]". If nothing is
						// left the slot becomes [].
						if(CONDITION_DISPLAY_OFF.equals(conFlag) && !hmOutCon.isEmpty()){
							//ネットワーク先行情報
							StringBuffer previnfoS = new StringBuffer();
							String[] preList = dto.getPrevinfoS().split("],");
							// The loop variable x and the local y below shadow the fields of the
							// same names, which stay untouched.
							for(int x=0;x<preList.length;x++){
								String netId = preList[x].substring(preList[x].indexOf("'") + 1,preList[x].lastIndexOf("'"));
								
								//条件外の先行はリストから削除する
								if(!hmOutCon.containsKey(netId)){
									//ネットワーク情報
									previnfoS.append("['").append(netId).append("',")
											 .append(preList[x].split(",")[1]).append(",");
	
										
										String y=preList[x].split(",")[2];
										if(y.indexOf("]")>0){
											y= y.substring(0,y.indexOf("]"));
										}
										previnfoS.append(y)
										 .append("],");
								}
							}
							if(previnfoS.length() == 0){
								chartInfo.append("[],");
							}else{
								//最後の"、"削除
								previnfoS.delete(previnfoS.length()-1, previnfoS.length());
								//ネットワーク先行情報
								chartInfo.append("[").append(previnfoS.toString()).append("],");
							}
						}else{
							//ネットワーク先行情報
							chartInfo.append("[").append(dto.getPrevinfoS()).append("],");
						}
					}else{
						chartInfo.append("[],");
					}

					//ノード情報2 後続行情報
					if(dto.getAftinfoS() != null){
						//ネットワーク後続情報
						chartInfo.append("[").append(dto.getAftinfoS()).append("],");
					}else{
						chartInfo.append("[],");
					}

					//ノード情報3 ジョブネットグループI
					if(dto.getGroupid() != null){
						chartInfo.append("'").append(dto.getGroupid()).append("',");
					}else{
						chartInfo.append(",");
					}

					//ノード情報3 ジョブネットエ―ジェント名
					if(dto.getAgentName() != null){
						chartInfo.append("'").append(dto.getAgentName()).append("',");
					}else{
						chartInfo.append(",");
					}

					//ノード情報3 ジョブネット接続先エージェント
					if(dto.getMonitorId() != null){
						chartInfo.append("'").append(dto.getMonitorId()).append("',");
					}else{
						chartInfo.append(",");
					}

					//ノード情報3 ジョブネットネット識別子
					if(dto.getSystemqualifier() != null){
						chartInfo.append("'").append(dto.getSystemqualifier()).append("',");
					}else{
						chartInfo.append(",");
					}

					//ノード情報3 ジョブネットGUID
					if(dto.getExecuteid() != null){
						chartInfo.append("'").append(dto.getExecuteid()).append("'");
					}
					chartInfo.append("],");

					//getPageInfoMapに設定
					pageInfoMap.put(String.valueOf(dto.getX()) + "," + dto.getY(), dto);
				}

				// After the last node the current column is padded to its tenth row; an empty page
				// gets ten [] slots in its first column.
				if (row < yy * PAGE_Y_ROW_MAX - 1) {
					for (int j = 0; j < yy * PAGE_Y_ROW_MAX - 1 - row; j++) {
						chartInfo.append("[],");
					}
				}

				// Columns after the last one reached are closed as empty arrays: the trailing
				// comma is cut, one "],[" is added per missing column, and a comma is appended for
				// the final cut below to remove. Nodes only in the page's first column give that
				// column followed by nine empty arrays.
				if (col < xx * PAGE_X_COL_MAX - 1) {
					int count = xx * PAGE_X_COL_MAX - 1 - col;
					String temp = chartInfo.toString().substring(0,chartInfo.length() - 1);
					chartInfo = new StringBuilder(temp);
					int j = 0;
					while(j<count) {
						chartInfo.append("],[");
						col++;
						j++;
					}
					chartInfo.append(",");
				}

				builder.append("<div id='wchart_js_");
				builder.append(String.valueOf(xx)+","+yy);
				builder.append("'>");
				// chartInfo holds at least "[[" and always ends in a comma here, which is dropped
				// before "]]" closes the text.
				if (chartInfo.length() > 0) {
					builder.append(chartInfo.substring(0,chartInfo.length() - 1));
					builder.append("]]");
				}
				builder.append("</div>");
				
			}
		}

		// object2 holds the text for all nine pages; object is left for setPageHtmlTag.
		object2 = builder.toString();
	}

	/**
	 * 画面チャート情報を取得する
	 *
	 * @param 対象XY座標
	 * @return 画面情報
	 */
	@Override
	protected void setPageHtmlTag(int x, int y){
		//画面よりの通常情報を取得する
		setcondCondition(index,METHOD_KBN_GETPAGE);
		// 監視区分が有効な場合、trueを返す。漏れなきチェック1
		boolean level1 = chartService.checkNetStatus1(userInfo, "netwatch");
		//表示際の始まり行
		int minX = x-1 > 0 ? x-1 : 1;
		int minY = y-1 > 0 ? y-1 : 1;
		int maxX = x+1;
		int maxY = y+1;

		StringBuilder builder = new StringBuilder(10000); 
		for (int pageX = minX; pageX <= maxX; pageX++) {
			for (int pageY = minY; pageY <= maxY; pageY++) {
				// ネットアイコンの表示タイプ
				String netType = "";
				String stsType = "";
				//Y軸（行）
				int yy = (pageY-1) * 10;
				//X軸（列）
				int baseX = (pageX -1) * 10;
				// yy and xx are absolute coordinates: page (2,3) covers x 10 to 19 and y 20 to 29,
				// the same span setPageInfo uses.
				int xx = baseX;
				// ページ内の終了位置
				int mx = xx + 10;
				int my = yy + 10;
				
				// 情報構築
				StringBuffer buff = new StringBuffer(1000);
				
				buff.append("<table class='x_chart page'>");
				// Rows are the outer loop and columns the inner, so each tr is one y value read
				// across ten x values.
				while(yy < my){
					buff.append("<tr>");
					xx = baseX;
					while(xx < mx){
						//HtmlのXY座標
						Object obj = pageInfoMap.get(String.valueOf(xx)+","+yy);
						// A coordinate with no node renders as an empty spacer cell.
						if(obj==null){
							buff.append("<td class='x_chart'><table class='x_chart node'><tr><td class='x_chart'>&nbsp;</td></tr></table></td>");
						}else{
							NetworkChartDataDto dto = (NetworkChartDataDto)obj;
							boolean jType = true;

							// ネット表示状態
							stsType = dto.getStatus();
							// xy座標
							String id =  String.valueOf(xx)+","+yy;

							String name = dto.getId();

							// 属性値
							String adivFlag = attributeChange(dto);

							// ネット種類
							byte[] b = dto.getType();
							// 通常ネット
							netType = "b";
							// 変動ネット
							if(b!=null){
								// netType starts as "b" and becomes "a" when the type bytes are
								// null or the eight-character string StringUtils.byteToString
								// makes of the first byte parses to 0; together with stsType it
								// selects the image, so "a" with STATUS_X gives bk_ca3.gif.
								if(Integer.parseInt(StringUtils.byteToString(b[0], 8))==0){
									netType = "a";
								}
							}else{
								netType = "a";
							}
							
							// ネット詳細表示有効チェック
							boolean level2 = chartService.checkNetStatus2(userInfo, dto, "netwatch");
							
							// ジョブネットグループIDが一致する場合、trueを返す
							boolean grpFlag = true;
							// grpFlag stays true for "A". For "N" it turns false when the node has
							// a non-blank group ID; for a group ID it turns false unless the
							// trimmed group ID equals netGroupName and, when grpAgentName is
							// non-null, the trimmed agent name equals it, so an empty grpAgentName
							// matches only nodes with a blank or null agent.
							if(!"A".equals(netGroupName)){
								// ネットグループの場合
								if("N".equals(netGroupName)){
									//ネットグループ指定あり
									if(dto.getGroupid()!=null && !"".equals(dto.getGroupid().trim())){
										grpFlag = false;
									}
								}//監視グループの場合
								else {
									if(dto.getGroupid()==null||!netGroupName.equals(dto.getGroupid().trim())||(grpAgentName!=null && !grpAgentName.equals(dto.getAgentName()==null ? "" : dto.getAgentName().trim()))){
										grpFlag = false;
									}
								}
							}

							String netStus = dto.getStatus();
							// A status letter maps to its STATUS code only when level1, level2 and
							// grpFlag hold and isWatchStatus finds the letter in the condition; S
							// maps to STATUS_U, and R, N, F and G map to STATUS_U without the
							// status check. Every other case, including any false flag, becomes
							// STATUS_O.
							if("Q".equals(netStus) && isWatchStatus(netStus) && level1 && level2 && grpFlag){
								stsType = String.valueOf(STATUS_Q);
							}else if("C".equals(netStus) && isWatchStatus(netStus) && level1 && level2 && grpFlag){
								stsType = String.valueOf(STATUS_C);
							}else if("X".equals(netStus) && isWatchStatus(netStus) && level1 && level2 && grpFlag){
								stsType = String.valueOf(STATUS_X);
							}else if("E".equals(netStus) && isWatchStatus(netStus) && level1 && level2 && grpFlag){
								stsType = String.valueOf(STATUS_E);
							}else if("A".equals(netStus) && isWatchStatus(netStus) && level1 && level2 && grpFlag){
								stsType = String.valueOf(STATUS_A);
							}else if("T".equals(netStus) && isWatchStatus(netStus) && level1 && level2 && grpFlag){
								stsType = String.valueOf(STATUS_T);
							}else if("S".equals(netStus) && isWatchStatus(netStus) && level1 && level2 && grpFlag){
								stsType = String.valueOf(STATUS_U);
							}else if(("R".equals(netStus) || "N".equals(netStus) || "F".equals(netStus) || "G".equals(netStus)) && level1 && level2 && grpFlag){
								stsType = String.valueOf(STATUS_U);
							}else{
								stsType = String.valueOf(STATUS_O);
							}
							
							//	条件外のネットの場合
							if(!dto.getExist()){

								// exist false overrides whatever the status chain chose, so nodes
								// outside the condition always show as STATUS_S.
								stsType = String.valueOf(STATUS_S);
							}

							//HTML文を作成
							buff.append("<td class='x_chart'><table class='x_chart node' id='nd_").append(id).append("'>");

							//1 属性：保留、抑止、トリガ
							buff.append("<tr>").append("<td class='x_chart bla' id='pt_").append(dto.getId()).append("'>&nbsp;</td>")
							  .append("<td class='x_chart na'>");
							// adivFlag positions 1, 0 and 2 give the at_h, at_i and at_t icons on
							// the top row, and positions 4, 3 and 5 give at_r, at_m and at_p on
							// the bottom row; icons are omitted for STATUS_S and STATUS_O.
							if("1".equals(adivFlag.substring(1,2)) && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)){
								buff.append("<img class='x_chart na'").append(" src='images/at_h.gif' title='").append(FacesUtils.getMessageResource("attr_h")).append("'/>");
							}
							buff.append("</td>")
							  .append("<td class='x_chart blax'>&nbsp;</td>")
							  .append("<td class='x_chart na'>");
							if("1".equals(adivFlag.substring(0,1)) && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)){
								buff.append("<img class='x_chart na'").append(" src='images/at_i.gif' title='").append(FacesUtils.getMessageResource("attr_i")).append("'/>");
							}
							buff.append("</td>")
							  .append("<td class='x_chart blax'>&nbsp;</td>")
							  .append("<td class='x_chart na'>");
							if("1".equals(adivFlag.substring(2,3)) && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)){
								buff.append("<img class='x_chart na'").append(" src='images/at_t.gif' title='").append(FacesUtils.getMessageResource("attr_t")).append("'/>");
							}
							buff.append("</td>")
							  .append("<td class='x_chart bla'>&nbsp;</td>")
							  .append("</tr>");

							//2 ネットアイコン
							buff.append("<tr>")
							  .append("<td colspan='7' class='x_chart nbox' onclick='return selNet(\"").append(id);
							 // 不正の場合
							  if(Integer.parseInt(stsType)==STATUS_S||Integer.parseInt(stsType)==STATUS_O){
								  buff.append("\", \"F\");'>");
							  }else{
								  buff.append("\");'>");
							  }
							  buff.append("<div class='abs' id='im_").append(id).append("'>");
								// javaフラグ true:Ｊネットではない、false：Ｊネット
							  if(jType){
								  buff.append("<img class='x_chart n' src='styles/auto/images/bk_c").append(netType + stsType).append(".gif'/>").append("</div>").append("<div class='ntx' id='tx_");
							  }else{
								  buff.append("<img class='x_chart nj' src='styles/auto/images/bk_c").append(netType + stsType).append(".gif'/>")
									  .append("<img class='x_chart ja' src='styles/auto/images/bk_cj").append(stsType).append(".gif'/>").append("</div>").append("<div class='ntxj' id='tx_");
							  }
							  buff.append(id).append("'>")
								//状態によってタグクラスは変わる
							  	.append("<a class='a");
								// Link class a2 marks the A, E and T codes, a3 marks S and O, and
								// a1 covers the rest.
								switch(Integer.parseInt(stsType)){
									case STATUS_A :
									case STATUS_E :
									case STATUS_T :{
										buff.append("2");
										break;
									}
									case STATUS_S :
									case STATUS_O :{
										buff.append("3");
										break;
									}
									default :{
										buff.append("1");
										break;
									}
								}
								buff.append("' href='' onclick='return clcNet(\"").append(id);
							  // 不正の場合
							  if(Integer.parseInt(stsType)==STATUS_S||Integer.parseInt(stsType)==STATUS_O){
								buff.append("\", \"F\");'>");
							  }else{
								buff.append("\");'>");
							  }
							  buff.append(name).append("</a></div>").append("</td>")
							  .append("</tr>");

							//3 属性：ゾンビ、実行時間、多重起動
							buff.append("<tr>")
							  .append("<td class='x_chart bla'>&nbsp;</td>")
							  .append("<td class='x_chart na'>");
							if("1".equals(adivFlag.substring(4,5)) && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)){
								buff.append("<img class='x_chart na'").append(" src='images/at_r.gif' title='").append(FacesUtils.getMessageResource("attr_r")).append("'/>");
							}
							buff.append("</td>")
							  .append("<td class='x_chart blax'>&nbsp;</td>")
							  .append("<td class='x_chart na'>");
							if("1".equals(adivFlag.substring(3,4)) && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)){
								buff.append("<img class='x_chart na'").append(" src='images/at_m.gif' title='").append(FacesUtils.getMessageResource("attr_m")).append("'/>");
							}
							buff.append("</td>")
							  .append("<td class='x_chart blax'>&nbsp;</td>")
							  .append("<td class='x_chart na'>");
							if("1".equals(adivFlag.substring(5,6)) && !String.valueOf(STATUS_S).equals(stsType) && !String.valueOf(STATUS_O).equals(stsType)){
								buff.append("<img class='x_chart na'").append(" src='images/at_p.gif' title='").append(FacesUtils.getMessageResource("attr_p")).append("'/>");
							}
							buff.append("</td>")
							  .append("<td class='x_chart bla'>&nbsp;</td>")
							  .append("</tr>");

							buff.append("</table></td>");

						}
						xx++;
					}
					buff.append("</tr>");
					yy++;
				}
				buff.append("</table>");
				
				builder.append("<div id='wchart_html_");
				builder.append(String.valueOf(pageX)+","+pageY);
				builder.append("'>");
				builder.append(buff);
				builder.append("</div>");
			}
		}

		// This overwrites the status text or other value an earlier action left in object.
		object = builder.toString();
	}

	/**
	 * 監視条件にあるステータスの場合
	 * @return
	 */
	protected boolean isWatchStatus(String status) {
		// Returns true when status equals one of the configured statuses after each label is
		// turned into a letter by its ARRAY_LIST position: 0 S, 1 E, 2 C, 3 Q, 4 X, 5 A, 6 T. A
		// label matching no entry is compared as written. A null condition or status list gives
		// false, which is the case right after a create-mode load.
		boolean result = false;
		if (watchConditionDto != null && watchConditionDto.getBusinessStatusList() != null) {
			// 一件以上登録
			//状況種別によりループする(ArrayList<String>)
			for (int i = 0; i < watchConditionDto.getBusinessStatusList().size(); i++) {
				ArrayList<String> statusList = watchConditionDto.getBusinessStatusList();
				String temp = statusList.get(i);
				//未実行
				if (ARRAY_LIST[0].equals(temp)) {
					temp = "S";
				}
				//終了
				if (ARRAY_LIST[1].equals(temp)) {
					temp = "E";
				}
				//キュー解除
				if (ARRAY_LIST[2].equals(temp)) {
					temp = "C";
				}
				// キュー
				if (ARRAY_LIST[3].equals(temp)) {
					temp = "Q";
				}
				// 実行中
				if (ARRAY_LIST[4].equals(temp)) {
					temp = "X";
				}
				// 自由待ち
				if (ARRAY_LIST[5].equals(temp)) {
					temp = "A";
				}
				// 異常
				if (ARRAY_LIST[6].equals(temp)) {
					temp = "T";
				}
				// 該当する場合,true
				if (status.equals(temp)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Stores the fetched network list in searchResult so getSearchResult exposes the same rows,
	 * using networkResultCondDto and condChart as the current action prepared them.
	 */
	@Override
	protected SearchResult referChartData() throws ServiceException {
		searchResult = netRltWatchService.referNetInfo(userInfo, networkResultCondDto, condChart,1);
		return searchResult;
	}

	/**
	 * Returns the current time formatted by formatDate unless the service reports a createdate of
	 * exactly 16 characters, which then replaces it; a null createdate or one of any other length
	 * is ignored.
	 */
	@Override
	protected String getLastDateTime1() throws ServiceException {
		Date date = new Date();
		String result = formatDate(date);
		condChart.setKeyDto(networkResultCondDto);
		NetworkChartDataDto dto = chartService.referWatchMaxUpdateTime(userInfo, condChart);
		if (dto.getCreatedate() != null && dto.getCreatedate().length() == 16) {
			result = dto.getCreatedate();
		}
		return result;
	}

	/**
	 * Merges rows sharing a network ID into one node and links nodes both ways. The first pass
	 * keeps the first row for each ID and collects each row's predecessor ID into its preNetList;
	 * the second adds each row's network to its predecessor's affNetList, creating a node with
	 * only that successor for a predecessor missing from the result and recording its ID in
	 * outCondMap. A null or empty result gives an empty list.
	 */
	@Override
    protected ArrayList<AbstractDto> convertResult(final SearchResult searchResult) {
        String networkID = "";
        String preNetworkID = "";
        NetworkResultDto preDto = new NetworkResultDto();   //先行
        NetworkResultDto aftDto = new NetworkResultDto();   //後行
        NetworkResultDto netDto = new NetworkResultDto();

        ArrayList<AbstractDto> arrayNetDto = new ArrayList<AbstractDto>();

        if(searchResult == null || searchResult.getTotalRecord() == 0) {
        	return arrayNetDto; 
		}
        for (Iterator<AbstractDto> iter = searchResult.getPageList().iterator(); iter
                .hasNext();) {
            NetworkResultDto dto = (NetworkResultDto) iter.next();
            networkID = dto.getNetworkId();

            // 既に存在するネットワークID取得
            netDto = netwkMap.get(networkID);

            preDto = null;

            //先行存在する場合
            if (dto.getPreNetworkId() != null
                    && !"".equals(dto.getPreNetworkId())) {
                preDto = new NetworkResultDto();
                preDto.setNetworkId(dto.getPreNetworkId());
            }

            // The first row seen for an ID is stored in netwkMap and the output list; a row with
            // no predecessor gets a null preNetList, so sortNode can later take it as a start or
            // isolated node.
            if (netDto == null) {
                if (preDto == null) {
                    dto.setPreNetList(null);
                } else {
                    if (dto.getPreNetList() == null) {
                        dto.setPreNetList(new ArrayList<NetworkResultDto>());
                    }
                    dto.getPreNetList().add(preDto);
                }

                netwkMap.put(networkID, dto);
                arrayNetDto.add(dto);
            } else {
                // 先行ネットワーク情報追加
                netDto.getPreNetList().add(preDto);

            }
        }

        //後行データを設定
        for (Iterator<AbstractDto> i = searchResult.getPageList().iterator(); i
                .hasNext();) {
            // Example: rows (B after A), (C after B) and (C after A) give B with predecessors [A]
            // and C with [B, A]; this pass then creates A with successors [B, C] and adds C to B's
            // successors, so the list is B, C, A.
            NetworkResultDto dto = (NetworkResultDto) i.next();

            preNetworkID = dto.getPreNetworkId();
            netDto = netwkMap.get(preNetworkID);
            // Rows without a predecessor are skipped, so only actual links create successor
            // entries.
            if (netDto == null) {
            	//先行がないデータは対象外
            	if(preNetworkID==null || "".equals(preNetworkID)){
            		continue;
            	}
                //検索結果にない先行は条件外ネットとして追加する
                NetworkResultDto addDto = new NetworkResultDto();
                addDto.setNetworkId(preNetworkID);
                addDto.setAffNetList(new ArrayList<NetworkResultDto>());

                aftDto = new NetworkResultDto();
                aftDto.setNetworkId(dto.getNetworkId());

                addDto.getAffNetList().add(aftDto);
                netwkMap.put(preNetworkID,addDto);
                arrayNetDto.add(addDto);

                outCondMap.put(preNetworkID.trim(),"");
            } else {
                aftDto = new NetworkResultDto();
                aftDto.setNetworkId(dto.getNetworkId());
                if(netDto.getAffNetList() == null){
                    netDto.setAffNetList(new ArrayList<NetworkResultDto>());
                }
                // 後行ネットワーク情報追加
                netDto.getAffNetList().add(aftDto);
            }
        }
		return arrayNetDto;
    }


	/**
	 * An empty input gives an empty list; otherwise sortNode orders the nodes and setXYPosition
	 * assigns coordinates. A null from sortNode means a round placed nothing while nodes remained,
	 * so hasLoop is set and null returned.
	 */
	@Override
    protected ArrayList<NetworkChartDataDto> setPosition(
    		final ArrayList<AbstractDto> dtoList) {
        if (dtoList.size() > 0) {

            ArrayList<AbstractDto> arraySortList = new ArrayList<AbstractDto>();
            arraySortList = sortNode(dtoList);

            if (arraySortList == null) {
                this.hasLoop = true;
                return null;
            }

            ArrayList<NetworkChartDataDto> chartList = new ArrayList<NetworkChartDataDto>();
            chartList = setXYPosition(arraySortList);
            return chartList;
        }
        return new ArrayList<NetworkChartDataDto>();
    }

    /******************************************************************
     * ネットワーク情報をソートする
     *
     * @param arrayNetNew
     *            ArrayList<NetworkResultDto>
     * @return ソート後のリスト（ループがある場合はnull）
     *******************************************************************/
    private ArrayList<AbstractDto> sortNode(final ArrayList<AbstractDto> arrayNetNew) {
        // hmOldNet records every input ID, trimmed, so isAftNode can tell an unsorted predecessor
        // still in the input from one that is absent.
        HashMap<String,String> hmOldNet = new HashMap<String,String>();
        for (int i = 0; i < arrayNetNew.size(); i++) {
            NetworkResultDto dto = (NetworkResultDto) arrayNetNew.get(i);
            //キー：ネットID
            hmOldNet.put(dto.getNetworkId().trim(),
                    String.valueOf(i));
        }
    	//ソート済みのネット
        HashMap<String,AbstractDto> sortedListHM = new HashMap<String,AbstractDto>();
        // arrayAftList holds, for each start node whose successors were recorded, a map from each
        // successor ID to that start's cnt value, so a later start node sharing a successor can be
        // repositioned by adjustAftList.
        ArrayList<HashMap<String,Integer>> arrayAftList = new ArrayList<HashMap<String,Integer>>();

        //最初：先行がなく後続がある起点
        int dateCnt = arrayNetNew.size();
        //見つけた起点のカウント
        int cnt = 0;
        // First pass: nodes with no predecessors but some successors are start nodes, moved in
        // input order to arraySortList; i steps back after each removal so no element is skipped,
        // while cnt rises every iteration and so equals the element's original position in the
        // input.
        for (int i = 0; i < dateCnt; i++) {
            NetworkResultDto dto = (NetworkResultDto) arrayNetNew.get(i);

            // 先行がない、且つ、後続がある
            if ((dto.getPreNetList() == null || dto.getPreNetList().size() == 0)
                    && (dto.getAffNetList() != null && dto.getAffNetList()
                            .size() > 0)) {
                // 優先ネット起点に設定する
                arraySortList.add(arrayNetNew.get(i));

                NetworkResultDto sortedDto = (NetworkResultDto) arrayNetNew.get(i);

                sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew.get(i));

                arrayNetNew.remove(i);
                dateCnt--;
                i--;
                //既存後続存在チェック＆調整
                boolean isExist = checkAftList(arrayAftList, sortedDto);

	        	// When a successor was already recorded for an earlier start, adjustAftList moves
	        	// this start from the end of the list to position pos and its own successors are
	        	// not recorded; otherwise they are recorded under cnt.
	        	if (isExist) {
					adjustAftList();
				} else {
					addAftList(arrayAftList, sortedDto, cnt);
				}
            }
            cnt++;
        }

        // 二番目：先行、後続ともない単独ネットの場合
        for (int i = 0; i < dateCnt; i++) {
            // Second pass: nodes with neither predecessors nor successors follow the start nodes,
            // so the group indexes below cover start and isolated nodes together.
            NetworkResultDto dto = (NetworkResultDto) arrayNetNew.get(i);

            // 後続、先行ともリストに存在しない場合
            if ((dto.getPreNetList() == null || dto.getPreNetList().size() == 0)
                    && (dto.getAffNetList() == null || dto.getAffNetList()
                            .size() == 0)) {
                // 優先ネット起点に設定する
                arraySortList.add(arrayNetNew.get(i));

                //ソートデータをセット
                NetworkResultDto sortedDto = (NetworkResultDto) arrayNetNew.get(i);
                sortedListHM.put(sortedDto.getNetworkId().trim(), arrayNetNew.get(i));

                arrayNetNew.remove(i);
                dateCnt--;
                i--;
            }
        }

        // Each start or isolated node seeds group i with a height of one row and a group map
        // holding only its own ID; tmpMaxRowsOfGroup counts, per round, how many nodes joined each
        // group.
        maxRowsOfGroup = new int[arraySortList.size()];
        int[] tmpMaxRowsOfGroup = new int[arraySortList.size()];
    	for (int i = 0;i<maxRowsOfGroup.length;i++){
    		NetworkResultDto dto = (NetworkResultDto) arraySortList.get(i);
    		maxRowsOfGroup[i] = 1;
    		tmpMaxRowsOfGroup[i] = 0;
    		HashMap hmGrpNet = new HashMap();
    		hmGrpNet.put(dto.getNetworkId().trim(), i);
        	hmGrp.put(i, hmGrpNet);
    	}

        // 起点ネット、後続ネットを分析する
        int sizeOfSort = dateCnt;
        //ソート中ソート結果でコピーしたリスト
        ArrayList<AbstractDto> sortedList = new ArrayList<AbstractDto>();
        // Each round first copies the nodes found in the previous round into arraySortList and
        // sortedListHM, so a node can only follow predecessors found in an earlier round and each
        // round yields one layer. sizeOfSort is taken before the scan, so after the last nodes are
        // found one more round runs to copy them in, and the next check ends the loop.
        while (true) {
            if (sizeOfSort <= 0) {
                break;
            }
            sizeOfSort = dateCnt;
            copySortedList(arraySortList,sortedList,sortedListHM);
            //今回前回作成したソートデータを初期化
            sortedList = new ArrayList<AbstractDto>();
            HashMap tmpHM = new HashMap();
            //後続ネットチェック（起点と階層毎）
            for (int i = 0; i < dateCnt; i++) {
                NetworkResultDto dto = (NetworkResultDto) arrayNetNew.get(i);

                if (isAftNode(dto, arraySortList, hmOldNet, sortedListHM)) {
                    // 優先ネット起点に設定する
                    sortedList.add(arrayNetNew.get(i));
                    arrayNetNew.remove(i);
                    dateCnt--;
                    i--;
                    // A placed node joins the first group that already contains one of its
                    // predecessors, and that group's count for the round goes up by one; a node
                    // with no such group joins none.
                    for(int j=0;j<hmGrp.size();j++){
                    	tmpHM = (HashMap)hmGrp.get(j);
                    	boolean isInGrp = false;
                    	String netId = "";
    					netId = dto.getNetworkId().trim();
                    	for(int k =0;k<dto.getPreNetList().size();k++){
    						NetworkResultDto tDto = (NetworkResultDto) dto.getPreNetList().get(k);
                    		if(tmpHM.containsKey(tDto.getNetworkId().trim())){
                    			isInGrp = true;
                    			break;
                    		}
                    	}
                    	//先行ネットが存在するグループに追加する
                    	if(isInGrp){
                    		tmpMaxRowsOfGroup[j] = tmpMaxRowsOfGroup[j] + 1;
                    		tmpHM.put(netId, j);
                    		hmGrp.put(j, tmpHM);
                    		break;
                    	}
                    }
                }
            }

            // A group's height is the most nodes it gained in any single round: gaining 2, then 3,
            // then 1 leaves a height of 3.
            for(int i=0;i<tmpMaxRowsOfGroup.length;i++){
            	if(tmpMaxRowsOfGroup[i] > maxRowsOfGroup[i]){
            		maxRowsOfGroup[i] = tmpMaxRowsOfGroup[i];
            	}
        		tmpMaxRowsOfGroup[i] = 0;
        	}

            //ソートが進まない場合（ループあり）
            if(dateCnt > 0 && sizeOfSort ==dateCnt){
            	return null;
            }

        }

        //末尾：起点＋トレースされたネット
        return arraySortList;
    }

    /**
     * Records every trimmed successor ID of sortedDto against i in a new map appended to
     * arrayAftList; sortedDto needs a non-null affNetList, which the start-node test ensures.
     */
    private void addAftList(ArrayList<HashMap<String,Integer>> arrayAftList,
			NetworkResultDto sortedDto,int i) {
        HashMap<String,Integer> hmSameAftPos = new HashMap<String,Integer>();
        ArrayList<NetworkResultDto> ArrayAftNetList = sortedDto.getAffNetList();
        for(int j=0;j<ArrayAftNetList.size();j++){
        	NetworkResultDto dto = ArrayAftNetList.get(j);
        	//後続ネットIDと起点位置を登録
        	hmSameAftPos.put(dto.getNetworkId().trim(), i);
        }
        arrayAftList.add(hmSameAftPos);
	}

	/**
	 * Moves the last element of arraySortList to index pos and shifts the elements from pos onward
	 * back one place: [S0, S1, S2] with pos 1 becomes [S0, S2, S1]. The field is replaced by a
	 * fresh list, so a reference taken before the call still shows the old order.
	 */
	private void adjustAftList() {
		ArrayList<AbstractDto> arraySortNewList = new ArrayList<AbstractDto>();
		for(int i=0;i< arraySortList.size();i++){
			if(i<pos){
				arraySortNewList.add(i, (NetworkResultDto)arraySortList.get(i));
			}else if(i==pos){
				arraySortNewList.add(i, (NetworkResultDto)arraySortList.get(arraySortList.size() - 1));
			}else{
				arraySortNewList.add(i, (NetworkResultDto)arraySortList.get(i - 1));
			}
		}
		arraySortList = new ArrayList<AbstractDto>();
		for(int i=0;i<arraySortNewList.size();i++){
			arraySortList.add(arraySortNewList.get(i));
		}
	}

	/**
	 * Searches the recorded maps for any successor of sortedDto and stops at the first hit,
	 * leaving that map's stored value in pos; a false result leaves pos as it was.
	 */
	private boolean checkAftList(ArrayList<HashMap<String,Integer>> arrayAftList,NetworkResultDto sortedDto) {
		boolean isExist = false;
		ArrayList<NetworkResultDto> ArrayAftNetList = sortedDto.getAffNetList();
        for(int i=0;i<ArrayAftNetList.size();i++){
        	NetworkResultDto dto = ArrayAftNetList.get(i);
        	String aftNet = dto.getNetworkId().trim();

        	for(int j = 0;j < arrayAftList.size();j++){
        		HashMap<String,Integer> hmSameAftPos = arrayAftList.get(j);
        		if(hmSameAftPos.get(aftNet)!=null){
	    		 	pos = hmSameAftPos.get(aftNet).intValue();
	        	 	isExist = true;
	        	 	break;
        		}
        	}
        	if (isExist) {
        		break;
        	}
        }
		return isExist;
	}

	/**
	 * Appends the nodes of sortedList to arraySortList and indexes them by trimmed ID in
	 * sortedListHM; it changes the collections passed in.
	 */
	protected void copySortedList(final ArrayList<AbstractDto> arraySortList, final ArrayList<AbstractDto> sortedList,
			HashMap<String,AbstractDto> sortedListHM) {
		for (int i = 0; i < sortedList.size(); i++) {
			NetworkResultDto dto = (NetworkResultDto) sortedList.get(i);
			arraySortList.add(dto);
			sortedListHM.put(dto.getNetworkId().trim(), dto);
		}
	}

	/**
	 * Tells whether dto can be placed this round. The flag is reset before each predecessor except
	 * the last, so the answer reflects the last predecessor examined; an unsorted predecessor
	 * still in the input (found in hmOldNet) breaks out with false, and one absent from the input
	 * is removed from dto's predecessor list.
	 */
	protected boolean isAftNode(final NetworkResultDto dto, final ArrayList<AbstractDto> arraySortList,
			final HashMap<String, String> hmOldNet, HashMap<String, AbstractDto> sortedListHM) {
		// 検索された先行と一致となる後続ネットワークの場合、trueを返す
		boolean isAftNet = false;
		for (int m = 0; m < dto.getPreNetList().size(); m++) {
			NetworkResultDto preListDto = (NetworkResultDto) dto.getPreNetList().get(m);
			// 起点を構築して次の後続を取得
			if (sortedListHM.get(preListDto.getNetworkId().trim()) != null) {
				// 先行になる
				isAftNet = true;
			}
			// 先行が一致ない場合
			if (!isAftNet) {
				boolean exist = false;
				String cont = hmOldNet.get(preListDto.getNetworkId()
						.trim());
				if (cont != null) {
					exist = true;
				}
				if (exist) {
					// 未ソートの先行が存在する
					break;
				} else {
					// 条件外ネット
					dto.getPreNetList().remove(m);
				}
			}
			// 最後の先行=>ネットワーク含み
			if (m < dto.getPreNetList().size() - 1) {
				isAftNet = false;
			}
		}
		return isAftNet;
	}

	/**
	 * True when dto1's trimmed ID appears among dto2's predecessors; dto2 must have a non-null
	 * preNetList.
	 */
	protected boolean isPreNetwork(NetworkResultDto dto1,NetworkResultDto dto2) {
		// 続行、先行の関係である場合、trueを返す
		boolean isPreNet = false;
		for (int m = 0; m < dto2.getPreNetList().size(); m++) {
			NetworkResultDto preListDto = (NetworkResultDto) dto2.getPreNetList().get(m);
			if (dto1.getNetworkId().trim().equals(preListDto.getNetworkId().trim())) {
				isPreNet = true;
				break;
			}
		}
		return isPreNet;
	}

	/**
	 * setXYPosition:座標を設定する。
	 *
	 * @param arraySortList
	 *            ArrayList<NetworkResultDto>
	 * @return ArrayList<NetworkChartDataDto>
	 */
	private ArrayList<NetworkChartDataDto> setXYPosition(
			final ArrayList<AbstractDto> arraySortList) {
		// Assigns a column and row to each sorted node in list order, then writes predecessor and
		// successor coordinate strings, then moves leading start nodes with one successor to the
		// column just before it. netPosInfo maps ID to "col,row" and posNetInfo maps "col,row"
		// back, for collision checks.
		ArrayList<NetworkChartDataDto> positionList = new ArrayList<NetworkChartDataDto>();
        NetworkChartDataDto chartDto = new NetworkChartDataDto();
        int pageCol = 0;//列位置
        int pageRow = 0;//行位置
        int preCheckedCols = 0;

        HashMap netPosInfo = new HashMap();//格納ネットワークIDと座標情報
        HashMap posNetInfo = new HashMap();//座標情報,格納ネットワークID

        boolean hoseiFlg = false;

        // rowsOfGroup counts nodes placed into each group's row band in the current column and is
        // reset whenever a new column starts.
        int rowsOfGroup[] = new int[maxRowsOfGroup.length];
        for(int m = 0;m<rowsOfGroup.length;m++){
        	rowsOfGroup[m] = 0;
		}

        //列のデータを設定
        for (int i = 0; i < arraySortList.size(); i++) {
            NetworkResultDto dto = (NetworkResultDto) arraySortList.get(i);
            boolean isNowCol = true; //同列判断

            // 同列判断。先行ネットがある場合、先行ネットの位置を計算
        	if(dto.getPreNetList() != null) {
	        	// A node opens a new column when a node placed since the current column began is
	        	// one of its predecessors, so a layer whose predecessors sit in the column being
	        	// filled moves one column right; nodes with no predecessors stay in column 0.
	        	for(int j = preCheckedCols; j < i; j++){
	        		if(isPreNetwork((NetworkResultDto)arraySortList.get(j), dto)){
	        			//異列判断
	     		    	isNowCol = false;
	     		    }
	        	}
        	}

            if (!isNowCol) {
                // 次の列へ
                pageRow = 0;
            	pageCol +=1;
            	preCheckedCols = i;
            	for(int m = 0;m<rowsOfGroup.length;m++){
                		rowsOfGroup[m] = 0;
        			}
            }

            int oldRow = pageRow;
            hoseiFlg = false;
            //POSITION情報
            chartDto = new NetworkChartDataDto();
            chartDto.setId(dto.getNetworkId().trim());

            //起点以外の場合
            if (pageCol != 0) {
            	// minRow starts at 50000 and drops to the smallest row among already placed
            	// predecessors; a predecessor not yet placed is reported on standard output and
            	// ignored.
            	int minRow = 50000;
                //対応する先行最小行データの取得
                for (int m = 0; m < dto.getPreNetList().size(); m++) {
                    NetworkResultDto preDto =  dto.getPreNetList().get(m);
                	String xyP = (String)netPosInfo.get(preDto.getNetworkId().trim());
                	if(xyP !=null){
                		int row = Integer.parseInt(xyP.split(",")[1]);
                		if(row<minRow){
                			minRow = row;
                		}
                	}else{
                		System.out.println("該当ネットワークの先行は存在しません。");
                	}
                }

                // When the earliest predecessor row lies below the current row, totalRows runs
                // through cumulative group heights and a minRow inside a band takes that band's
                // start plus the nodes already placed there in this column. Heights [2, 3] make
                // bands starting at rows 2 and 5; minRow 3 gives row 2 for the first such node and
                // 3 for the next. A band placement sets hoseiFlg.
                if(minRow > pageRow){
                	int totalRows = 0;
                	for(int m = 0;m<maxRowsOfGroup.length;m++){
                		//各グループの最大行数を計算
                		totalRows += maxRowsOfGroup[m];
                		if(m <= maxRowsOfGroup.length - 2){
                			if(minRow >= totalRows && minRow < totalRows + maxRowsOfGroup[m+1]){
					    		//対象位置をセット
   					    		pageRow = totalRows + rowsOfGroup[m];
   					    		rowsOfGroup[m] += 1;
   					    		hoseiFlg = true;
   					    		break;
                			}
                		}else{
                			if(minRow >= totalRows){
					    		//対象位置をセット
   					    		pageRow = totalRows + rowsOfGroup[m];
   					    		rowsOfGroup[m] += 1;
   					    		hoseiFlg = true;
   					    		break;
                			}
                		}
                	}

                	// If the band rule left the row above minRow, the node goes to minRow and
                	// moves down past cells already taken in this column.
                	if(pageRow<minRow){
                		pageRow = minRow;
                		while(posNetInfo.get(String.valueOf(pageCol) + "," + pageRow) != null){
                			pageRow++;
                		}
                	}
                }

            }else{
            	//起点の場合、後続チェックにより、グループのプラス算
            	boolean isHosei = false;
                boolean hasNet = false;
				int nowCount = 0;

            	// For a start node, earlier groups are searched for one of its successors; isHosei
            	// is set once a searched group lacks them, and also for nodes whose successor list
            	// is null. When set, the node is pushed down to at least the sum of the heights of
            	// groups 0 to i-1, so heights [3, 1] put start 1 at row 3 or lower.
            	if(dto.getAffNetList() != null){
					for(int m = 0;m<i;m++){
						HashMap hm = (HashMap) hmGrp.get(m);
						for(int n = 0;n<dto.getAffNetList().size();n++){
							NetworkResultDto aftDto =(NetworkResultDto) dto.getAffNetList().get(n);
							if(hm.get(aftDto.getNetworkId().trim())!=null){
								hasNet = true;
								break;
							}
						}
						if(hasNet){
							nowCount = m;
							break;
						}
						isHosei = true;
					}
				}else{
					//単独ネットの場合
					isHosei = true;
				}

            	if(isHosei){
	            	int tmpAllCols = 0;
	            	for(int m = 0;m < i;m++){
	            		tmpAllCols += maxRowsOfGroup[m];
	            	}

	            	if(i > 0 && tmpAllCols > pageRow){
	            		pageRow = tmpAllCols;
	            	}
	            }
            }

            //位置の重複チェック用
         	StringBuffer xyPosTemp = new StringBuffer();
			xyPosTemp.append(pageCol).append(",").append(pageRow);

            //既にある位置の場合
			if(posNetInfo.containsKey(xyPosTemp.toString())){
	    		// An occupied cell moves the node down by one row only; the cell below is not
	    		// checked again.
	    		pageRow = pageRow+1;
            }

            chartDto.setX(pageCol);
            chartDto.setY(pageRow);
            // Nodes that convertResult created for missing predecessors get exist false, which
            // setPageInfo filters on and setPageHtmlTag shows as STATUS_S.
            if (outCondMap.get(dto.getNetworkId().trim()) != null) {
                chartDto.setExist(false);
            } else {
                chartDto.setExist(true);
            }

    		StringBuffer xyPos = new StringBuffer();
    		xyPos.append(pageCol).append(",").append(pageRow);
    		netPosInfo.put(dto.getNetworkId().trim(),xyPos.toString());
    		posNetInfo.put(xyPos.toString(),dto.getNetworkId().trim());

            // 先行存在する場合、設定
            if (dto.getPreNetList()!=null && dto.getPreNetList().size()>0) {
            	// Predecessor text is a comma-joined list of ['id',col,row]; predecessors not yet
            	// placed are left out.
            	StringBuffer prevInfo = new StringBuffer();
            	for (int p = 0;p<dto.getPreNetList().size();p++) {
            		NetworkResultDto preDto = (NetworkResultDto) dto.getPreNetList().get(p);
            		//先行ネットワーク情報
            		StringBuffer netInfo = new StringBuffer();
                    String preNetId = preDto.getNetworkId().trim();
                    String preXYPos=(String)netPosInfo.get(preNetId);
                    if(preXYPos != null){
                    	netInfo.append("['").append(preNetId).append("',");
                    	String preXYPosS[] = preXYPos.split(",");
                    	String colPos = preXYPosS[0];
                    	NetworkResultDto preNetDto = netwkMap.get(preDto.getNetworkId());
                    	// A column-0 predecessor with exactly one successor is reported one column
                    	// left of this node, where the final pass below moves such start nodes,
                    	// and its row is pushed past cells already used in that column.
                    	if(preNetDto.getAffNetList().size() == 1){
                    		if(Integer.parseInt(preXYPosS[0]) == 0){
                        		colPos = String.valueOf(pageCol - 1);
                    		}
                    	}
                    	String rowPos = preXYPosS[1];
                    	//列が変わった場合、ネットワークの被存在チェック
                    	if(!colPos.equals(preXYPosS[0])){
                        	while(posNetInfo.get(colPos + "," + rowPos) != null){
                        		rowPos = String.valueOf(Integer.parseInt(rowPos) + 1);
                        	}
                    	}

                    	netInfo.append(colPos).append(",").append(rowPos).append("]");
                    	prevInfo.append(netInfo).append(",");
                    }
                }
            	String spreInfo = "";
            	if(prevInfo.length()>0){
            		spreInfo = prevInfo.toString().substring(0, prevInfo.length()-1);
            	}
            	chartDto.setPrevinfoS(spreInfo);
            }
            positionList.add(i, chartDto);
            chartDto = new NetworkChartDataDto();
            // A band placement does not advance the running row, so the next node in the column
            // starts from the same row as before.
            if(hoseiFlg){
        		pageRow = oldRow;
	        }else{
	        	pageRow = pageRow + 1;
	        }
        }

        // Successor text is built only after every node is placed, so it can point at successors
        // in later columns.
        for (int i = 0; i < arraySortList.size(); i++) {
        	NetworkResultDto dto = (NetworkResultDto) arraySortList.get(i);
            chartDto = positionList.get(i);
            // 後続存在する場合、設定
            if (dto.getAffNetList()!=null && dto.getAffNetList().size()>0) {
            	StringBuffer aftInfo = new StringBuffer();
            	for (int p = 0;p<dto.getAffNetList().size();p++) {
            		NetworkResultDto aftDto = (NetworkResultDto) dto.getAffNetList().get(p);
            		//後続ネットワーク情報
            		StringBuffer netInfo = new StringBuffer();
                    String aftNetId = aftDto.getNetworkId().trim();
	            		String aftXYPos=(String)netPosInfo.get(aftNetId);
	            		if(aftXYPos != null){
	            			netInfo.append("['").append(aftNetId).append("',");
	                    	String aftXYPosS[] = aftXYPos.split(",");
	                    	netInfo.append(aftXYPosS[0]).append(",").append(aftXYPosS[1]).append("]");
	                    	aftInfo.append(netInfo)
	                    		   .append(",");
	            		}
                }
            	String saftInfo = "";
            	if(aftInfo.length()>0){
            		saftInfo = aftInfo.toString().substring(0, aftInfo.length()-1);
            	}
            	chartDto.setAftinfoS(saftInfo);
            }
        }
        //起点の列位置を後続に合わせて調整する
        if(positionList.size() > 0){
        	// Leading column-0 nodes with successor text are processed until the first node
        	// elsewhere or without successors; one with exactly one successor moves to the column
        	// before it. For aftinfoS "['B',3,2]" the brackets are stripped to "'B',3,2", giving
        	// column 3, so the node moves to column 2 and down past occupied rows.
        	for(int i=0;i<positionList.size();i++){
        		NetworkChartDataDto dto = positionList.get(i);
        		if(dto.getX() > 0 || dto.getAftinfoS() == null || "".equals(dto.getAftinfoS())){
    				break;
    			}

	    		int minAftCol = 50000;
	    		String aftInfo = dto.getAftinfoS();
	    		aftInfo = aftInfo.replace("],[", "#");
	    		aftInfo = aftInfo.replace("[","");
	    		aftInfo = aftInfo.replace("]","");
	    		String[] posInfo = aftInfo.split("#");
	    		if(posInfo.length == 1){
	    	    	for(int j = 0; j < posInfo.length; j++){
	    	    		// This pos is a local array and leaves the field pos untouched.
	    	    		String[] pos = posInfo[j].split(",");
	    	    		int minX = Integer.parseInt(pos[1]);
	    	    		if(minX < minAftCol){
	    	    			minAftCol = minX;
	    	    		}
	    	    	}

    	    		//後続と列が離れている場合
	    	    	if(dto.getX() != minAftCol - 1){
	    	    		dto.setX(minAftCol - 1);
	    				String xyOldPos = "0," + dto.getY();
	    	    		while(posNetInfo.get(dto.getX() + "," + dto.getY()) != null){
	    	    			dto.setY(dto.getY() + 1);
	    	    		}
	    	    		String xyNewPos = dto.getX() + "," + dto.getY();

	    	    		// The occupancy map is updated so later moves see the new cell; the old
	    	    		// key is built from column 0.
	    	    		posNetInfo.remove(xyOldPos);
	    	    		posNetInfo.put(xyNewPos, dto);
	    	    	}
	    		}
			}
        }

        return positionList;
    }

	/**
	 * These overrides pass userInfo and their arguments straight to chartService and return its
	 * result unchanged.
	 */
	@Override
	protected NetworkDefineChartStatusDto referNetworkDefineStatus(
			NetworkDefineChartStatusDto dto) throws ServiceException {
		NetworkDefineChartStatusDto resultDto = new NetworkDefineChartStatusDto();
        resultDto = chartService.referNetworkDefineStatus(userInfo, dto);
		return resultDto;
	}

	@Override
	protected NetworkWatchChartStatusDto referNetworkWatchStatus(NetworkWatchChartStatusDto dto) throws ServiceException {
		NetworkWatchChartStatusDto resultDto = new NetworkWatchChartStatusDto();
        resultDto = chartService.referNetworkWatchStatus(userInfo, dto);
		return resultDto;
	}

	@Override
	protected void registNetworkDefineStatus(NetworkDefineChartStatusDto dto)throws ServiceException {
        chartService.registNetworkDefineStatus(userInfo, dto);
	}

	@Override
	protected void registNetworkWatchStatus(NetworkWatchChartStatusDto dto)throws ServiceException {
        chartService.registNetworkWatchStatus(userInfo, dto);
	}

	@Override
	protected void deleteChartData(NetworkChartDataDto keyDto)throws ServiceException {
        chartService.deleteChartData(userInfo, keyDto);
	}

	@Override
	protected void registChartData(NetworkChartDataDto dto)throws ServiceException {
        chartService.registChartData(userInfo, dto);
	}

	@Override
	protected void updateNetworkDefineStatus(NetworkDefineChartStatusDto dto,
			NetworkDefineChartStatusDto keyDto)throws ServiceException {
        chartService.updateNetworkDefineStatus(userInfo, dto, keyDto);
	}

	@Override
	protected void updateNetworkWatchStatus(NetworkWatchChartStatusDto dto,
			NetworkWatchChartStatusDto keyDto)throws ServiceException {
        chartService.updateNetworkWatchStatus(userInfo, dto, keyDto);
	}
	
	@Override
	protected String updateNetworkWatchStatusByNot2(NetworkWatchChartStatusDto dto,
			NetworkWatchChartStatusDto keyDto)throws ServiceException {
		return chartService.updateNetworkWatchStatusByNot2(userInfo, dto, keyDto);
	}
 
	@Override
	protected List<AbstractDto> referChartDataByXY(NetworkChartDataDto keyDto) throws ServiceException {
		List<AbstractDto> list = new ArrayList<AbstractDto>();
        list = chartService.referChartDataByXY(userInfo, keyDto);
		return list;
	}

	@Override
	protected List<AbstractDto> referChartDataByCOL(NetworkChartDataDto keyDto) throws ServiceException {
		List<AbstractDto> list = new ArrayList<AbstractDto>();
        list = chartService.referChartDataByCOL(userInfo, keyDto);
		return list;
	}

	@Override
	protected NetworkChartDataDto referChartDataById(NetworkChartDataDto keyDto)throws ServiceException {
		NetworkChartDataDto dto = new NetworkChartDataDto();
        dto = chartService.referChartDataById(userInfo, keyDto);
		return dto;
	}

    /**
     * 属性文字列変更
     *
     * @param dto
     * @return 変更後属性文字列
     */
    protected String attributeChange(NetworkChartDataDto dto) {
        // Builds an eight-character flag string from the first byte of the attribute,
        // wait-attribute and time-attribute arrays, each made into an eight-character string by
        // StringUtils.byteToString, and from stime; setPageHtmlTag reads characters 0 to 5, and
        // characters 5 to 7 are always 0. Attribute "10100000" with no wait or time attribute and
        // stime "0000" gives "10001000".
        String attribute = "";
        String waitAttr = "";
        String stime = "";
        String timeAttr = "";

        if (dto.getAttribute() != null) {
            attribute = StringUtils.byteToString(dto.getAttribute()[0], 8);
        }
        if (dto.getWaitattr() != null) {
            waitAttr = StringUtils.byteToString(dto.getWaitattr()[0], 8);
        }
        if (dto.getStime() != null) {
            stime = dto.getStime();
        }
        if (dto.getTimeattr() != null) {
            timeAttr = StringUtils.byteToString(dto.getTimeattr()[0], 8);
        }

        String[] attr = new String[8];

        for ( int cont = 0; cont < attr.length; cont++ ) {
            attr[cont] = "0";
        }

        // 多重保留
        if (!"".equals(attribute) && !"".equals(waitAttr)) {
            if ("1".equals(attribute.substring(0, 1))
                    && "0".equals(waitAttr.substring(0, 1))) {
                attr[0] = "1";
            } else {
                attr[0] = "0";
            }
        }

        if (!"".equals(attribute) && "".equals(waitAttr)) {
            attr[0] = attribute.substring(0, 1);
        }

        //多重抑止
        if (!"".equals(attribute) && !"".equals(waitAttr)) {
            attr[1] = "0";
            if ("1".equals(waitAttr.substring(3, 4))) {
                attr[1] = "1";
            } else if (!"1".equals(waitAttr.substring(2, 3))) {
                if ("1".equals(attribute.substring(1, 2))) {
                    attr[1] = "1";
                }
            }
        }
        if (!"".equals(attribute) && "".equals(waitAttr)) {
            attr[1] = attribute.substring(1, 2);
        }

        //多重実行抑止
        if (!"".equals(stime) && !"".equals(timeAttr)) {
            if (!"0000".equals(stime) && "0".equals(timeAttr.substring(0, 1))) {
                attr[2] = "1";
            } else {
                attr[2] = "0";
            }
        }

        if (!"".equals(stime) && "".equals(timeAttr)) {
            if ("0000".equals(stime)) {
                attr[2] = "0";
            } else {
                attr[2] = "1";
            }
        }

        // 多重実行トリガ
        if (!"".equals(attribute)) {
            // Flags 3 and 4 copy attribute characters 3 and 2, in that crossed order.
            attr[3] = attribute.substring(3, 4);
        }

        // ゾンビオプション判定
        if (!"".equals(attribute)) {
            attr[4] = attribute.substring(2, 3);
        }

        // 多重キュー実行
        attr[5] = "0";

        StringBuffer attrSB = new StringBuffer();

        for ( int cont = 0; cont < attr.length; cont++ ) {
            attrSB.append(attr[cont]);
        }

        attribute = attrSB.toString();

        return attribute;
    }
    
    /**
     * Maps a failure to errMessage and exception. A message containing
     * DataAccessResourceFailureException, SQLException or Connection refused after its first
     * character (indexOf greater than 0) gets ERR_CD_10100004, code 10100004 and site 1 on the
     * current exception object; otherwise a ServiceException supplies its own message and becomes
     * exception, and any other throwable gets ERR_CD_10000006 with code 10000006.
     */
    private void errorHandler(Throwable ex) {
		// エラー原因で、ＤＢは停止するチェック
		String errorMessage = ex.getMessage();
		if (errorMessage == null) {
			errorMessage = "";
		}
		if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
				|| errorMessage.indexOf("SQLException") > 0
				|| errorMessage.indexOf("Connection refused") > 0) {
			errMessage = FacesUtils
					.getMessageResource("ERR_CD_10100004");
			exception.setErrorCode(10100004L);
			exception.setErrorSite(1L);
		} else {
			if (ex instanceof ServiceException) {
				errMessage = ex.getMessage();
				exception = (ServiceException) ex;
			} else {
				errMessage = FacesUtils
				.getMessageResource("ERR_CD_10000006");
				exception = new ServiceException();
				exception.setErrorCode(10000006L);
				exception.setErrorSite(1L);
			}
		}
    }

    /******************************************************************
	 * setter/getter
	 *******************************************************************/

    public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getIndex() {
		return index;
	}

	/**
	 * index must parse as an integer before any action runs, since getCondition and
	 * setcondCondition parse it.
	 */
	public void setIndex(String index) {
		this.index = index;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * A user-type watch condition replaces this value during setcondCondition.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNetGroupName() {
		return netGroupName;
	}

	/**
	 * Values "A" and "N" switch the group flag in getCondition and grpFlag in setPageHtmlTag; any
	 * other value is used as a group ID in both.
	 */
	public void setNetGroupName(String netGroupName) {
		this.netGroupName = netGroupName;
	}

	public String getNetworkName() {
		return networkName;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public String getDate() {
		return date;
	}

	/**
	 * Accepts yyyy/MM/dd or eight digits; dateConverter turns either into yyyyMMdd.
	 */
	public void setDate(String date) {
		this.date = date;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getCheckPeriod() {
		return checkPeriod;
	}

	/**
	 * statusCheck passes this interval to comStatusCheck; it starts as "0".
	 */
	public void setCheckPeriod(String checkPeriod) {
		this.checkPeriod = checkPeriod;
	}

	public String getX() {
		return x;
	}

	/**
	 * getPage passes x and y to comGetPageData; the other actions overwrite them with page counts
	 * or node coordinates.
	 */
	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

	/**
	 * Holds the status text, "0" after createChart, the node name after searchId, or page HTML
	 * after setPageHtmlTag, depending on what ran last.
	 */
	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	/**
	 * The map itself is returned, so changes made through it reach the next setPageHtmlTag.
	 */
	public HashMap<String,NetworkChartDataDto> getPageInfoMap() {
		return pageInfoMap;
	}

	public void setPageInfoMap(HashMap<String,NetworkChartDataDto> pageInfoMap) {
		this.pageInfoMap = pageInfoMap;
	}


	public String getObject2() {
		return object2;
	}

	public void setObject2(String object2) {
		this.object2 = object2;
	}

	@Override
	public SearchResult getSearchResult() {
		return searchResult;
	}

	@Override
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	public Condition getCondChart() {
		return condChart;
	}

	public void setCondChart(Condition condChart) {
		this.condChart = condChart;
	}

	public WatchConditionDefineService getWatchConditionDefineService() {
		return watchConditionDefineService;
	}

	public void setWatchConditionDefineService(
			WatchConditionDefineService watchConditionDefineService) {
		this.watchConditionDefineService = watchConditionDefineService;
	}

	public NetworkResultWatchService getNetRltWatchService() {
		return netRltWatchService;
	}

	public void setNetRltWatchService(NetworkResultWatchService netRltWatchService) {
		this.netRltWatchService = netRltWatchService;
	}

	public ChartService getChartService() {
		return chartService;
	}

	public void setChartService(ChartService chartService) {
		this.chartService = chartService;
	}

	/**
	 * errorHandler may replace this object, so it is read after the action rather than kept from
	 * an earlier call.
	 */
	public ServiceException getException() {
		return exception;
	}

	public void setException(ServiceException exception) {
		this.exception = exception;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	/**
	 * When set, setcondCondition passes each watch index to it.
	 */
	public AlertResultWatchManager getAlertResultWatchManager() {
		return alertResultWatchManager;
	}

	public void setAlertResultWatchManager(
			AlertResultWatchManager alertResultWatchManager) {
		this.alertResultWatchManager = alertResultWatchManager;
	}

	public String getGrpAgentName() {
		return grpAgentName;
	}

	/**
	 * Used only when netGroupName names a group; an empty value keeps the inherited agentName in
	 * the search but still limits rendered nodes to blank or null agents.
	 */
	public void setGrpAgentName(String grpAgentName) {
		this.grpAgentName = grpAgentName;
	}

	public String getStartNetList() {
		return startNetList;
	}

	public void setStartNetList(String startNetList) {
		this.startNetList = startNetList;
	}

	public String getEndNetList() {
		return endNetList;
	}

	public void setEndNetList(String endNetList) {
		this.endNetList = endNetList;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * Every service call made here passes this value.
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getConFlag() {
		return conFlag;
	}

	/**
	 * Any value other than CONDITION_DISPLAY_OFF keeps every node on the page.
	 */
	public void setConFlag(String conFlag) {
		this.conFlag = conFlag;
	}
    
}
