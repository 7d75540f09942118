/*
 * Backs the faces screens for FTP send/receive. It lists the transfer history, builds the agent
 * drop-downs, and sends start and abort requests through FtpService. Every action works on one
 * shared ftpDto and on agentNameResult, which only referFtpManageList refills and which the
 * drop-down builders and the "all agents" start path read. userInfo, ftpService, baseUtils and
 * userColumnInfoService must be injected through their setters before any action runs, and the
 * form values must be bound before ftpStart or ftpDisconnect. Results and errors go to the
 * RESULT_MESSAGE request attribute, and each action returns a fixed outcome name.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.FtpService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

public class FtpManager extends AbstractManager {
	/**
	 * Empty initial value for the form fields. It lets the fields be used before binding, and
	 * dateConverter returns an empty date unchanged.
	 */
	private static final String BLANK_SPACE="";							// フィールド初期化　ブランク
	private static final String AGENT_TABLE="tc_agent";					// テーブル名　エージェントマスタ
	/**
	 * Sixteen spaces appended before substring(0,16), so the cut never runs past the end. For
	 * example, "AG1" becomes "AG1" followed by 13 spaces, and a name longer than 16 characters is
	 * truncated.
	 */
	private static final String SPACE16="                ";				// 文字列比較用ブランク
	/**
	 * Initial page size of cond. referFtpList replaces it only when the page count is 0 or
	 * ftpNewFlag is "0".
	 */
	private static final int ONE_PAGE = 10;								// 1ページ内行数
	private FtpService ftpService;
	
	// 作業制御情報変数
	private String selectAgentName=BLANK_SPACE;	// エージェント名
	/**
	 * After ftpStart or ftpDisconnect this holds the space-padded 16-character form of the last
	 * agent processed, not the raw selection.
	 */
	private String tcAgentName=BLANK_SPACE;		// エージェント名
	private String selExecuteId=BLANK_SPACE;	// 作業ID
	private String fromDate=BLANK_SPACE;		// 受信実行日From
	private String toDate=BLANK_SPACE;			// 受信実行日To

	// エージェント名取得用の検索条件DTOインスタンス
	private Condition condAgent = new Condition(1,0,
   		   new FtpDto(), new FtpDto());
	
    private UserInfo userInfo;
    /**
     * History search condition: page 1 with ONE_PAGE rows. referFtpList rebuilds its sort keys and
     * its column DTO on every call.
     */
    private Condition cond = new Condition(1,ONE_PAGE,
    		   new FtpDto(), new FtpDto());

    /**
     * Both results start as an empty SearchResult(0) from init, so their getters return a non-null
     * object before any search.
     */
    private SearchResult ftpListResult;
    private SearchResult agentNameResult;

    /**
     * agentNameList puts an "all" entry first with value 0 and numbers the agents from 1.
     * agentNameList1 has no "all" entry and numbers the agents from 0.
     */
    private List<SelectItem> agentNameList;
    private List<SelectItem> agentNameList1;

    /**
     * When this key is anything other than "ftpDate", referFtpList clears sortKey2, so no
     * secondary sort is applied.
     */
    private String sortKey = "ftpDate"; //ftp送受信履歴一覧のデフォルトソートキー
    private int sortType =1;			//ftp送受信履歴一覧のデフォルトソート方向
    private String sortKey2 = "";		//ftp送受信履歴一覧のソートキー
    /**
     * When the value is "0", referFtpList forces "updTime" as the secondary key and resets the
     * page size from the user profile.
     */
    private String ftpNewFlag;
    private int sortType2 =1;			//ftp送受信履歴一覧のソート方向
    /**
     * Only stored and exposed here; no method in this class reads it.
     */
    private String headerClicked = "";	//ヘッダークリックフラグ(ソートの実行を判断するのに使用)
    /**
     * One DTO shared by every action. Each action overwrites the fields it needs, so values left
     * by an earlier action (table name, dates, agent) stay in place until replaced.
     */
    private FtpDto ftpDto = new FtpDto();
    private BaseUtils baseUtils;
    private UserColumnInfoService userColumnInfoService;
	
    /**
     * Table id used to load the user's visible-column settings for the history list.
     */
    private static final String FTP_LIST_TABLEID = "msv003";
	public String viewId;
	
/**
 * UserColumnInfoServiceのセッター
 * @param userColumnInfoService UserColumnInfoService
 */
	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}
	
	public FtpManager() {
		// init runs here, so a bean that has just been built already has empty results rather than
		// nulls.
		init();
	}
	
	private void init(){
		// 送受信履歴一覧初期化
	  	ftpListResult = new SearchResult(0);
	  	// エージェント名一覧初期化
	  	agentNameResult = new SearchResult(0);
	}
	
	/****** 以下ボタンメソッド ******/
    /**
	 * 送信中止要求
	 * @return 次画面名
	 */
	public String ftpDisconnect(){
		LogWriter.methodStart();
		try{
			// プルダウンで選択されたエージェント名をセット
			tcAgentName = selectAgentName;
	    		//作業情報DTOにエージェント名のセット
	    		ftpDto.setAgentName(tcAgentName);
	    		// Pads or truncates the selection to exactly 16 characters for the TC field. The
	    		// unpadded name was set on the DTO just before this.
	    		tcAgentName=tcAgentName.concat(SPACE16).substring(0,16);
	    		//作業情報DTOにエージェント名のTCをセット
	    		ftpDto.setTcAgentName(tcAgentName);
	    		ftpDto.setViewId(this.viewId);
	    		
	    		// 送信中止
	    		ftpService.ftpDisconnect(userInfo, ftpDto);
	    		// 成功メッセージ
	    		FacesUtils.setRequest("RESULT_MESSAGE", 
				FacesUtils.getMessageResource("ERR_CD_00000005"));
		}catch(ServiceException e){
            // Service errors show their own message. Any other exception is logged and replaced by
            // the generic 10000006 message, and the same outcome is returned either way.
            FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
		}catch (Exception ex){
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
        }
		LogWriter.methodEnd();
		// Returned whether the abort succeeded or failed; the result is only visible through
		// RESULT_MESSAGE.
		return "fileSendAbortRequest";
	}
	   /**
     * 送受信実行要求
     * @return 次画面名
     */
    public String ftpStart(){
    	LogWriter.methodStart();
        try{
        	//パラメータより選択されたエージェント名セット
        	tcAgentName = selectAgentName;

        	    //「すべて」が選択されている
	            String alls = FacesUtils.getMessageResource("all").toString();

        		// Takes the bulk path only when the bound selection equals the localized "all"
        		// resource text. Any other value is treated as a single agent name.
        		if (alls.equals(tcAgentName)) {
        			// エージェント名一覧をDBから取得
        			getAgentNameList();
				    List<FtpDto> agentNameListFromDB = agentNameResult.getPageList();

				    // If getPageList returns null, this size call throws, and the outer generic
				    // catch reports error 10000006.
				    int listLength = agentNameListFromDB.size();
				    boolean failed = false;
				    for( int i=0; i<listLength;i++ ){
				    	
				    // Each agent has its own try, so a failure logs, sets the flag and moves on to
				    // the next agent instead of ending the loop.
				    try{
					    //エージェント名セッティング
					    String agentName = agentNameListFromDB.get(i).getAgentName();
					    int status = 0;
					    if (agentName != null ){
					    	// エージェント状態取得
					    	status = baseUtils.referAgentStatus(agentName);
						    // Only agents whose referAgentStatus is 1 or 3 are started. Every
						    // other status, and a null name, is skipped without any message.
						    if( status==1||status==3 ){
								//作業情報DTOにエージェント名のセット
								ftpDto.setAgentName(agentName);
	    						tcAgentName=agentName.concat(SPACE16).substring(0,16);
								//作業情報DTOにエージェント名のTCをセット
								ftpDto.setTcAgentName(tcAgentName);
	        			  		//作業情報DTOに作業ID（予約実行ID）のセット
								ftpDto.setSelExecuteId(selExecuteId);
	        			  		//受信実行日Fromをyyyy/MM/dd → yyyyMMddに変換
	        			  		String fDate = dateConverter(fromDate);
		    					ftpDto.setFromDate(fDate);
	        			  		//受信実行日Toをyyyy/MM/dd → yyyyMMddに変換
	        			  		String tDate = dateConverter(toDate);
		    					ftpDto.setToDate(tDate);
		    					ftpDto.setViewId(this.viewId);
			        			// One shared ftpDto is reused for every agent in the loop, so each
			        			// call overwrites the previous agent's fields. The success message
			        			// is set only while no start has failed, so a failure stays shown.
			        			ftpService.ftpStart(userInfo, ftpDto);
			        			
			        			// 成功メッセージ
		    		    		if (!failed) {
		    		    			FacesUtils.setRequest("RESULT_MESSAGE", 
		    						FacesUtils.getMessageResource("ERR_CD_00000075"));
		    		    		}
							}
					    }
				    	}catch(Exception e){
				    		LogWriter.exception(e);
				    		// Once set, the error message stays: later successful agents skip the
				    		// success message, so a mixed result reports the failure.
				    		failed = true;
				    		FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
				    	}
        		}			
        	}
        	else{		
        	//作業情報DTOにエージェント名のセット
    		ftpDto.setAgentName(tcAgentName);
    		// Single-agent path. Unlike the bulk path, it starts the agent without checking its
    		// status first.
    		tcAgentName=tcAgentName.concat(SPACE16).substring(0,16);
    		//作業情報DTOにエージェント名のTCをセット
    		ftpDto.setTcAgentName(tcAgentName);
      		//作業情報DTOに作業ID（予約実行ID）のセット
    		ftpDto.setSelExecuteId(selExecuteId);
      		//受信実行日Fromをyyyy/MM/dd → yyyyMMddに変換
      		String fDate = dateConverter(fromDate);
			ftpDto.setFromDate(fDate);
      		//受信実行日Toをyyyy/MM/dd → yyyyMMddに変換
      		String tDate = dateConverter(toDate);
			ftpDto.setToDate(tDate);
			ftpDto.setViewId(this.viewId);
			// A ParseException from dateConverter on this path reaches the outer generic catch.
			ftpService.ftpStart(userInfo, ftpDto);
			// 成功メッセージ
    		FacesUtils.setRequest("RESULT_MESSAGE", 
			FacesUtils.getMessageResource("ERR_CD_00000075"));
        	}
        }catch(ServiceException e){
            FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
		}catch (Exception ex){
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
        }
		LogWriter.methodEnd();
        // Outcome returned regardless of how many agents were started or failed.
        return "fileSendRequest";
    }


	
	
	/*****   以下getter,setterメソッド   *****/
	/**
	 * combo初期値セット
	 * @param selectAgentName
	 */
	public void setSelectAgentName(String selectAgentName){
    	this.selectAgentName = selectAgentName;
	}
	/**
	 * comboよりget
	 * @return 選択されたエージェント名
	 */
	public String getSelectAgentName(){
		return selectAgentName;
	}
	/**
	 * エージェント名メニュー取得
	 * @return エージェント名リスト
	 */
	public List<SelectItem> getAgentNameList(){
		LogWriter.methodStart();
        try{
	    	// エージェントマスタ取得
        	String ftpManageList = this.referFtpManageList(true); 
		    if( ftpManageList != null ){
			    //agentNameListにエージェント名をセット
			    this.agentNameList = new ArrayList<SelectItem>();
			    List<FtpDto> agentNameListFromDB = agentNameResult.getPageList();
	
			    if( agentNameListFromDB != null){
				    int listLength = agentNameListFromDB.size();
				    SelectItem item = new SelectItem();
				    
				    // An empty agent list gives a single blank item, so the menu is never empty
				    // and has no "all" entry.
				    if( listLength==0 ){
				    	item.setValue("");
				    	item.setLabel("");
				    	agentNameList.add(item);
				    	return agentNameList;
				    }
					item = new SelectItem();
					// "All" takes value 0 and each agent takes its index plus one. For example,
					// agents A and B give [all:0, A:1, B:2].
					item.setValue(0);
					//エージェントコンボボックスに「すべて」を表示
					String alls = FacesUtils.getMessageResource("all").toString();
					item.setLabel(alls);
					agentNameList.add(item);
				    for( int i=0; i<listLength;i++ ){
					    item = new SelectItem();
					    item.setValue(i+1);
					    item.setLabel((agentNameListFromDB.get(i)).getAgentName());
					    agentNameList.add(item);
				    }
			    }
		    }
        }catch (Exception ex){
            // On an exception the method returns whatever list was built so far. That may be
            // partly filled, because the field was already replaced.
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
        }
	    LogWriter.methodEnd();
		return agentNameList;
	}

/**
 * エージェントマスタ取得
 * @return 遷移先画面
 */
public String referFtpManageList(boolean checkFlag){
	LogWriter.methodStart();
	try{
	    	// TCよりエージェント名取得
		ftpDto.setTableName(AGENT_TABLE);
		condAgent.setColumnDto(ftpDto);
		// Reads the "viewIdTemp" request parameter, which is separate from the "viewId" parameter
		// used by referFtpList.
		String viewIdTemp = FacesUtils.getRequestParameter("viewIdTemp");
		agentNameResult = this.ftpService.referFtpManageList(userInfo, condAgent,viewIdTemp,checkFlag);
	}catch(ServiceException e){
		String[] param = { FacesUtils.getMessageResource("run") };
      	// Builds a reference exception with code 10200001 and the "run" resource so its message
      	// can be compared with the caught one. A match shows the ERR_CD_00000006 message as a
      	// faces error instead of RESULT_MESSAGE.
      	ServiceException e2 = new ServiceException(
      			10200001L, 1L, param, 0L, null);
 		if (e2.getMessage().equals(e.getMessage())) {
	        FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
		}else {
	        FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
	    }
     }catch (Exception ex){
         LogWriter.exception(ex);
         FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
     }
     LogWriter.methodEnd();
	// Returns the same outcome on success and failure. Callers use this method for its effect on
	// agentNameResult.
	return "fileSendHistoryList";

}

    
    /**
     * エージェント名リストセット
	 * @param agentNameList
	 */
	public void setAgentNameList(List<SelectItem> agentNameList){
    	this.agentNameList = agentNameList;
	}

	
	/**
	 * @return agentNameResult を戻します。
	 */
	public SearchResult getAgentNameResult() {
		return agentNameResult;
	}
	/**
	 * @param agentNameResult 設定する agentNameResult。
	 */
	public void setAgentNameResult(SearchResult agentNameResult) {
		this.agentNameResult = agentNameResult;
	}
	
	/* ******FTP送受信履歴一覧取得*************/
    public String referFtpList() {
    	LogWriter.methodStart();
        try {
        	// Loads the visible columns for table msv003 into the superclass before searching, so
        	// the list renders with the user's column settings.
        	super.setUserColumn(this.userColumnInfoService
            .referVisibleColumnList(this.userInfo,FTP_LIST_TABLEID));

        	// 行表示件数を更新
            int pageCount = this.userInfo.getUserProfile().getDisplistNum();
            // The profile row count applies only when cond has a page count of 0. The default cond
            // has 10, so the profile count is normally used only through the ftpNewFlag "0" path
            // or after setCond supplies a zero page count.
            if(cond.getPageCount() == 0 ){
            	cond.setPageCount(pageCount);
            }
            // ftpNewFlagが"0"の場合は更新日時での第二ソート・表示件数に切り替え
            String newFlag = this.ftpNewFlag;
            if ("0".equals(newFlag)){
		        this.sortKey2 = "updTime";
		        cond.setPageCount(pageCount);
            }
            
        // パラメータセット
            ftpDto.setTableName("tl_ftphistory");  // テーブル名セット
            cond.setColumnDto(ftpDto);
            
    	// ソートキーをセット
    	    ArrayList<SortField> sortKeyList = cond.getSortKeyList();
            // Cleared first so that repeated searches do not pile up sort keys from earlier calls.
            sortKeyList.clear();
            SortField agentSort = new SortField(this.sortKey, this.sortType);
    	    // The secondary key survives only when the primary key is "ftpDate". For example,
    	    // primary "agentName" results in a single sort key.
    	    if(!this.sortKey.equals("ftpDate")){
                this.sortKey2 ="";
            }    	    
            sortKeyList.add(agentSort);
            
            if(this.sortKey2!=null && (!this.sortKey2.equals(""))){
            // 第二キーに値がある場合はソートを実行    	    	
            	SortField ftpSort = new SortField(this.sortKey2, this.sortType2);
                sortKeyList.add(ftpSort);
            }
            
            // viewIdパラメータ取得
            String viewIdTemp = FacesUtils.getRequestParameter("viewId");
            // The request parameter replaces the stored viewId only when present. Otherwise the
            // value from the previous request is reused.
            if(viewIdTemp != null) {
                setViewId(viewIdTemp);
            }
            
        	// 送受信履歴検索ファンクション
            ftpListResult = this.ftpService.referFtpList(this.userInfo, cond,this.viewId);
          	
            // エージェントマスタ取得(ビジネス)
            this.referFtpManageList(false);
            
            // A null or empty page list adds the ERR_CD_00000006 message as a faces error.
            if(ftpListResult.getPageList() == null 
            		|| ftpListResult.getPageList().size() == 0 ){
            	FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
            }
        }catch(ServiceException e){
			String[] param = { FacesUtils.getMessageResource("run") };
			ServiceException e2 = new ServiceException(
					10200001L, 1L, param, 0L, null);
			if (e2.getMessage().equals(e.getMessage())) {
			 FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
			}else {
			 FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
			}
        }catch(Exception ex){
	    	LogWriter.exception(ex);
	    	String errorMessage = ex.getMessage();
	    	// indexOf equal to 0 means the message starts with the JDBC connection text. That case
	    	// is reported as error 10100004/2, and every other exception as 10000006/1.
	    	if(errorMessage != null && errorMessage.indexOf("Could not open JDBC Connection for transaction")==0){
	    	FacesUtils.setRequest("RESULT_MESSAGE", 
	    						ErrorMessage.getErrorMessage(10100004L, 2L));
	    	}else{
	       	FacesUtils.setRequest("RESULT_MESSAGE", 
	       							ErrorMessage.getErrorMessage(10000006L, 1L));
            }
        }
        LogWriter.methodEnd();
        return "fileSendHistoryList"; // 遷移先画面
    }
    
    
	/**
	 * 送受信履歴一覧に対するgetter/setterメソッド
	 * @param ftpService 設定する ftpService
	 */
	public void setFtpService(FtpService ftpService) {
		// Service used by every action method; it must be injected before any of them runs.
		this.ftpService = ftpService;
	}
	public FtpService getFtpService() {
		return ftpService;
	}

	/**
	 * 送受信履歴一覧表示後のconditionインスタンス取得
	 * @return cond 送受信履歴Condition
	 */
	public Condition getCond() {
		return cond;
	}
	
	/**
	 * 送受信履歴一覧のconditionインスタンスセット
	 * @param cond 設定する cond
	 */
	public void setCond(Condition cond) {
		// Replacing cond with one whose page count is 0 makes the next referFtpList take the row
		// count from the user profile.
		this.cond = cond;
	}
	
	/**
	 * エージェント名取得時の条件インスタンス取得
	 * @return condAgent エージェント名取得時のCondition
	 */
	public Condition getCondAgent() {
		return condAgent;
	}
	
	/**
	 * エージェント名取得時のconditionインスタンスセット
	 * @param condAgent 設定する condAgent
	 */
	public void setcondAgent(Condition condAgent) {
		this.condAgent = condAgent;
	}
	
	/**
	 * 送受信履歴リスト取得：getter
	 * @return ftpListResult
	 */
	public SearchResult getFtpListResult() {
		return ftpListResult;
	}
	
	/**
	 * 送受信履歴リスト取得：setter
	 * @param ftpListResult 設定する ftpListResult
	 */
	public void setFtpListResult(SearchResult ftpListResult) {
		this.ftpListResult = ftpListResult;
	}
	
	/**
	 * tcAgentNameのgetter
	 * @return tcAgentName
	 */
	public String getTcAgentName() {
		return tcAgentName;
	}
	
	/**
	 * tcAgentNameのsetter
	 * @param tcAgentName 設定するtcAgentName
	 */
	public void setTcAgentName(String tcAgentName) {
		this.tcAgentName = tcAgentName;
	}
	
	/**
	 * 作業IDのgetter
	 * @return selExecuteId
	 */
	public String getSelExecuteId() {
		return this.selExecuteId;
	}
	
	/**
	 * 作業IDのsetter
	 * @param selExecuteId 設定するselExecuteId
	 */
	public void setSelExecuteId(String selExecuteId) {
		this.selExecuteId = selExecuteId;
	}
	
	/**
	 * getterメソッド：受信実行日From
	 * @return fromDate 
	 */
	public String getFromDate() {
		return this.fromDate;
	}
	
	/**
	 * setterメソッド：受信実行日From
	 * @param fromDate 設定するfromDate
	 */
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	/**
	 * getterメソッド：受信実行日To
	 * @return toDate
	 */
	public String getToDate() {
		return this.toDate;
	}
	
/**
 * setterメソッド：受信実行日To
 * @param toDate 設定するtoDate
 */
public void setToDate(String toDate) {
		this.toDate = toDate;
	}
	
	/**
	 * 日付変換メソッド - yyyy/mm/ddをyyyymmddに変換
	 * @param date
	 * @return dateConverted
	 * @throws ParseException
	 */
	private String dateConverter(String date)throws ParseException {
		String dateConverted = "";
		/*空欄、またはすでにyyyymmddになっていたらそのまま返す*/
		if(date.length()==0 || date.matches("\\d{8}")){
			return date;
		}
		SimpleDateFormat dateFormat;
		SimpleDateFormat dateDataFormat;
		dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		dateDataFormat = new SimpleDateFormat("yyyyMMdd");
		// SimpleDateFormat is lenient by default and parses only a leading match. Out-of-range
		// fields roll over instead of failing, and text that does not start with the yyyy/MM/dd
		// pattern throws ParseException.
		dateConverted = dateDataFormat.format(dateFormat.parse(date));
		return dateConverted;
	}

	/**
	 * getterメソッド：送受信履歴のDTO
	 * @return ftpDto 送受信履歴のDTO
	 */
	public FtpDto getFtpDto() {
		return ftpDto;
	}
	
	/**
	 * setterメソッド：送受信履歴のDTO
	 * @param ftpDto 設定するftpDto
	 */
	public void setFtpDto(FtpDto ftpDto) {
		this.ftpDto = ftpDto;
	}
	
	/**
	 * ソートキー取得
	 * @return sortKey
	 */
	public String getSortKey() {
		return this.sortKey;
	}
	
	
	/**
	 * ソートキーセット
	 * @param sortKey 設定するsortKey
	 */
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
	
	/**
	 * ソートタイプの取得
	 * @return sortType
	 */
	public int getSortType() {
		return this.sortType;
	}
	
	/**
	 * ソートタイプのセット
	 * @param sortType 設定するsortType
	 */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}
	
	/**
	 * ヘッダークリック情報の取得
	 * @return headerClicked
	 */
	public String getHeaderClicked() {
		return this.headerClicked;
	}
	
	
	/**
	 * ヘッダークリック情報のセット
	 * @param headerClicked 設定するheaderClicked
	 */
	public void setHeaderClicked(String headerClicked) {
		this.headerClicked = headerClicked;
	}
	
	/**
	 * 第2ソートキーのgetter
	 * @return sortKey2
	 */
	public String getSortKey2() {
		return this.sortKey2;
	}
	
	/**
	 * 第2ソートキーのsetter
	 * @param sortKey2 セットするsortKey2
	 */
	public void setSortKey2(String sortKey2) {
		this.sortKey2 = sortKey2;
	}
	
	/**
	 * 第2ソート方向のgetter
	 * @return sortType2
	 */
	public int getSortType2() {
		return this.sortType2;
	}
	
	/**
	 * 第2ソート方向のsetter
	 * @param sortType2 セットするsortType2
	 */
	public void setSortType2(int sortType2) {
		this.sortType2 = sortType2;
	}


	/**
	 * @return baseUtils を戻します。
	 */
	public BaseUtils getBaseUtils() {
		return baseUtils;
	}

	/**
	 * @param baseUtils 設定する baseUtils。
	 */
	public void setBaseUtils(BaseUtils baseUtils) {
		// Used only by the bulk path of ftpStart to read each agent's status.
		this.baseUtils = baseUtils;
	}
	
	/**
	 * agentNameList1のgetter
	 * @return agentNameList1
	 */
	public List<SelectItem> getAgentNameList1() {
		LogWriter.methodStart();
        try {
    	    // TCよりエージェント名取得
			this.referFtpManageList(true);
   
    	    this.agentNameList1 = new ArrayList<SelectItem>();
    	    List<FtpDto> agentNameListFromDB = agentNameResult.getPageList();

    	    if( agentNameListFromDB != null){
    		    int listLength = agentNameListFromDB.size();
    		    SelectItem item = new SelectItem();
    		    
    		    if( listLength==0 ){
    		    	item.setValue("");
    		    	item.setLabel("");
    		    	agentNameList1.add(item);
    		    	return agentNameList1;
    		    }
    		    for( int i=0; i<listLength;i++ ){
    			    item = new SelectItem();
    			    // Values are zero-based with no "all" entry. For example, agents A and B give
    			    // [A:0, B:1].
    			    item.setValue(i);
    			    item.setLabel((agentNameListFromDB.get(i)).getAgentName());
    			    agentNameList1.add(item);
    		    }
    	    }
        }catch (Exception ex){
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
        }
	    LogWriter.methodEnd();
		return agentNameList1;
	}

	/**
	 * agentNameList1のsetter
	 * @param agentNameList1 セットするagentNameList1
	 */
	public void setAgentNameList1(List<SelectItem> agentNameList1) {
		this.agentNameList1 = agentNameList1;
	}

	/**
	 * userInfoのgetter
	 * @return userInfo
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * userInfoのsetter
	 * @param userInfo セットするuserInfo
	 */
	public void setUserInfo(UserInfo userInfo) {
		// Passed to every service call and read for the profile row count, so it must be set
		// before any action.
		this.userInfo = userInfo;
	}
	
	/**
	 * ftpNewFlagのgetter
	 * @return ftpNewFlag
	 */
	public String getFtpNewFlag() {
		return ftpNewFlag;
	}
	
	/**
	 * @param ftpNewFlag セットするftpNewFlag
	 */
	public void setFtpNewFlag(String ftpNewFlag) {
		this.ftpNewFlag = ftpNewFlag;
	}

	/**
	 * viewIdのgetter
	 */
	public String getViewId() {
		return viewId;
	}
	
	/**
	 * viewIdのsetter
	 */
	public void setViewId(String viewId) {
		// Set from the "viewId" request parameter in referFtpList. ftpStart and ftpDisconnect copy
		// it into the shared DTO.
		this.viewId = viewId;
	}
}
