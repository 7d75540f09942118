/*
 * JSF backing bean for two screens: a processing-history list and a replication request form. Each
 * action returns its screen's outcome string on every path. referList fills historyCond with the
 * user's page size, one sort field and the shared repHisDto, then asks ReplicateHistoryService for
 * the rows. listSort then joins each agent's start record with the record that follows it and
 * sorts the rows in memory, before they are wrapped again for paging. referAgentNameList loads
 * agent names into agentNameResult; getAgentNameList builds combo-box items from whatever that
 * result holds, so names appear only after it has run. replicate pads the chosen name to 16
 * characters, stores it in repHisDto and asks the service to start replication, reporting the
 * outcome through a request attribute.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.SimulationDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.ReplicateHistoryService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Extends AbstractManager, which supplies the setUserColumn call used by referList.
 */
public class ReplicateHistoryManager extends AbstractManager {

	/**
	 * Empty text used as value and label of the single placeholder combo-box item, and to clear
	 * the re-search flag.
	 */
	private static final String BLANK_SPACE = "";
	/**
	 * Sixteen spaces; replicate appends them and cuts to 16 characters, so every agent name it
	 * sends has a fixed width.
	 */
	private static final String SPACE16 = "                ";
	/**
	 * Returned by referList on success and on failure alike.
	 */
	private static final String HIS_FORWARD = "replicateHistoryList"; // '処理経過履歴一覧'画面へ遷移
	private static final String RES_FORWARD = "replicateRequest"; // '複写依頼'画面へ遷移
    /**
     * Zero is passed as page count to both conditions and to the SearchResult constructors;
     * referList replaces a zero page count with the user's display size.
     */
    private static final int ONE_PAGE = 0;//１ページ（一括表示の場合）

	/**
	 * 処理経過履歴Service
	 */
	private ReplicateHistoryService repHisService;

	/**
	 * 処理経過履歴Dto
	 */
	private ReplicateHistoryDto repHisDto = new ReplicateHistoryDto();

	/**
	 * 処理経過履歴検索条件
	 */
	private Condition cond = new Condition(1,
											ONE_PAGE,
											new ReplicateHistoryDto(),
											new ReplicateHistoryDto());
	
	/** 処理経過履歴検索条件（DTO） ※ページング、ソート対応 */
	private Condition historyCond = new Condition(1,ONE_PAGE,new SimulationDto(),new SimulationDto());

	/**
	 * 処理経過履歴一覧結果
	 */
	private SearchResult replicateListResult;

	/**
	 * AgentName一覧結果
	 */
	private SearchResult agentNameResult;

	
	/** AgentNameリスト */
	private List<SelectItem> agentNameList ;
	
	/** コンボボックス選択AgentName */
	private String selectAgentName = "";

	/**
	 * ソートキー
	 */
	private String sortKey = "endDateTime";
	
	/**
	 * ソートタイプ（降順）
	 */
	private int sortType = 1;
	
	/**
	 * ソートキー2
	 */
	private String sortKey2 = "startDateTime";

	/**
	 * 一覧画面のソートヘッダCLICK判断するフラグ
	 */
	private String headerClicked = "";
	
	/** 再検索の場合「1」を設定。それ以外「""」を設定 */
	private String headerClickedInit = "";	

	/**
	 * Current user, passed to every service call and the source of the default list size in
	 * referList.
	 */
	private UserInfo userInfo;

	/**
	 * Supplies the visible columns of table msv005 before each history search.
	 */
	private UserColumnInfoService userColumnInfoService;
	// 処理経過履歴一覧の表示列を取得するテーブルID
	private static final String REPLICATE_LIST_TABLEID = "msv005";
	
	/**
	 * @param userColumnInfoService The userColumnInfoService to set.
	 */
	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}
	/**===========================================================================
	 * getter, setter
	 ===========================================================================*/

	public ReplicateHistoryService getRepHisService() {
		return repHisService;
	}

	public void setRepHisService(ReplicateHistoryService repHisService) {
		this.repHisService = repHisService;
	}

	public ReplicateHistoryDto getRepHisDto() {
		return repHisDto;
	}

	public void setRepHisDto(ReplicateHistoryDto repHisDto) {
		this.repHisDto = repHisDto;
	}

	public Condition getCond() {
		return cond;
	}

	public void setCond(Condition cond) {
		this.cond = cond;
	}

	/**=====================================================================
	 * 処理経緯履歴検索条件(DTO)を取得します。
	 * @return 処理経緯履歴検索条件(DTO)
	 =====================================================================*/
	public Condition getHistoryCond() {
		return historyCond;
	}
	
	/**=====================================================================
	 * 処理経緯履歴検索条件(DTO)を設定します。
	 * @param  historyCond 処理経緯履歴検索条件(DTO)
	 =====================================================================*/
	public void setHistoryCond(Condition historyCond) {
		this.historyCond = historyCond;
	}
	
	/**=====================================================================
	 * @return Returns the replicateListResult.
	 =====================================================================*/
	public SearchResult getReplicateListResult() {
		return replicateListResult;
	}
	/**=====================================================================
	 * @param searchResult The replicateListResult to set.
	 =====================================================================*/
	public void setReplicateListResult(SearchResult searchResult) {
		this.replicateListResult = searchResult;
	}

	/**=====================================================================
	 * AgentName一覧結果を取得します。
	 * @return AgentName一覧結果
	 =====================================================================*/
	public SearchResult getAgentNameResult() {
		return agentNameResult;
	}
	/**=====================================================================
	 * AgentName一覧結果を設定します。
	 * @param  agentNameResult AgentName一覧結果
	 =====================================================================*/
	public void setAgentNameResult(SearchResult agentNameResult) {
		this.agentNameResult = agentNameResult;
	}

	/**=====================================================================
	 * AgentNameリストを取得します。
	 * @return AgentNameリスト
	 =====================================================================*/
	public List<SelectItem> getAgentNameList() {
		// Rebuilt from agentNameResult on every call. When the result's page list is null, the
		// previous agentNameList is returned unchanged; when it is empty, a single blank item is
		// returned; otherwise there is one item per row, in result order.
		LogWriter.methodStart();
        try {
        	List<ReplicateHistoryDto> agentNameListFromDB = agentNameResult.getPageList();
    		if (agentNameListFromDB != null) {
    			int listLength = agentNameListFromDB.size();
    			agentNameList = new ArrayList<SelectItem>();
    			// This first instance is used only as the blank placeholder; the loop creates a
    			// fresh item per row.
    			SelectItem item = new SelectItem();
    			if(listLength == 0){
    				item.setValue(BLANK_SPACE);
    				item.setLabel(BLANK_SPACE);
    				agentNameList.add(item);
            		return agentNameList;
    			}
    			for (int i=0 ; i<listLength ; i++) {
    				item = new SelectItem();
    				// The item value is the agent name, which replicate() sends as selectAgentName.
    				item.setValue(agentNameListFromDB.get(i).getAgentName());
    				item.setLabel(agentNameListFromDB.get(i).getAgentName());
    				agentNameList.add(item);
    			}
    		}
        	LogWriter.methodEnd();
    		return agentNameList;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            // The failure is classified by message text: a message containing
            // DataAccessResourceFailureException or SQLException after its first character gives
            // error 10100004, anything else 10000006. The combo box then gets an empty list; the
            // three actions below use the same pattern.
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) 
            {
            	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004,2));
            }
            else
            {
            	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006,1));
            }
            return new ArrayList<SelectItem>();
        }
	}

	/**=====================================================================
	 * AgentNameリストを設定します。
	 ======================================================================*/
	public void setAgentNameList(List<SelectItem> agentNameList) {
		this.agentNameList = agentNameList;
	}
	/**=====================================================================
	 * 選択されたAgentNameを取得します。
	 * @return 選択されたAgentName
	 =====================================================================*/
	public String getSelectAgentName() {
		return selectAgentName;
	}
	/**=====================================================================
	 * 選択されたAgentNameを設定します。
	 * @param selectAgentName 選択されたAgentName
	 =====================================================================*/
	public void setSelectAgentName(String selectAgentName) {
		this.selectAgentName = selectAgentName;
	}
	/**=====================================================================
	 * ソートキーを取得します。
	 * @return ソートキー
	 =====================================================================*/
	public String getSortKey() {
		return sortKey;
	}
	
	/**=====================================================================
	 * ソートキーを設定します。
	 * @param sortKey ソートキー
	 =====================================================================*/
	public void setSortKey(String sortKey) {
		this.sortKey  = sortKey;
	}
	
	/**=====================================================================
	 * ソートタイプを取得します。
	 * @return ソートタイプ
	 =====================================================================*/
	public int getSortType() {
		return sortType;
	}	

	
	/**=====================================================================
	 * ソートタイプを設定します。
	 * @param sortType ソートタイプ
	 =====================================================================*/
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public String getHeaderClicked() {
		return headerClicked;
	}
	/**=====================================================================
	 * @param headerClicked 処理経緯履歴一覧ヘドCLICK選択
	 =======================================================================*/
	public void setHeaderClicked(String headerClicked) {
		this.headerClicked = headerClicked;
	}
	
	/**=====================================================================
	 * 
	 * @return 処理経緯履歴一覧再検索フラグ初期化
	 =======================================================================*/
	public String getHeaderClickedInit() {
		return headerClickedInit;
	}
	
	/**=====================================================================
	 * 
	 * @param headerClickedInit 再検索フラグ初期化
	 =======================================================================*/
	public void setHeaderClickedInit(String headerClickedInit) {
		this.headerClickedInit = headerClickedInit;
	}
	
	/**=====================================================================
	 * @return Returns the userInfo.
	 =====================================================================*/
	public UserInfo getUserInfo() {
		return userInfo;
	}
	/**=====================================================================
	 * @param userInfo The userInfo to set.
	 =====================================================================*/
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	/**
	 * Creates the manager with empty result lists.
	 */
	public ReplicateHistoryManager() {
		super();
		// init runs here so the getters return empty results rather than null before the first
		// search.
		init();
	}

	/**
	 * テーブルデータをクリアする
	 */
	private void init() {
		replicateListResult = new SearchResult(ONE_PAGE);
		agentNameResult = new SearchResult(ONE_PAGE);
		agentNameList = new ArrayList<SelectItem>(ONE_PAGE);
	}

	/**=====================================================================
	 * 
	 * 概要：'処理経過履歴一覧'画面へ遷移します。<br>
	 * @return String 遷移先画面名
	 =====================================================================*/	
	public String referList() {
		LogWriter.methodStart();
        try {
        	//条件のページ数が0の場合、ユーザプロファイルから取得したリスト表示件数を設定する。
            int pCount = historyCond.getPageCount();
            if(pCount==0)
            {
	            // Only a zero page count is replaced, so a size already in the condition is kept
	            // across searches; a profile display number of 20 gives 20 rows per page.
	            historyCond.setPageCount(userInfo.getUserProfile().getDisplistNum());
            }

            //条件にRepHisDtoをセットする
            historyCond.setColumnDto(repHisDto);

        	//ページ数を退避する
        	int pageCountFr = historyCond.getPageCount();
    		// Clears the condition's sort fields and adds one built from sortKey and sortType.
    		// sortKeyList was read before the clear, so this relies on the getter returning the
    		// condition's own list.
    		ArrayList<SortField> sortKeyList = historyCond.getSortKeyList();
        	historyCond.getSortKeyList().clear();
    		SortField replicateSort = new SortField(sortKey,sortType);
    		sortKeyList.add(replicateSort);
        	try {
	        	// Visible columns for table msv005 are loaded before the query, so the screen
	        	// knows which columns to render.
	        	setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo,REPLICATE_LIST_TABLEID));
	            // 処理経過履歴一覧情報取得サービスメソッドをcallする service.referList()
	        	replicateListResult = repHisService.referList(userInfo, historyCond);
	        	// listSort rewrites replicateListResult in place, so it must follow the service
	        	// call and come before the result is wrapped again below.
	        	listSort();
	        	// Puts back the page count saved before the service call.
	        	historyCond.setPageCount(pageCountFr);
	        	// 再検索の場合は１ページ目から表示
	        	if("1".equals(headerClickedInit)){
	        		// The screen sets headerClickedInit to "1" on a re-search; the page returns to
	        		// 1 and the flag is cleared, so later paging keeps its page.
	        		historyCond.setPage(1);
	        		headerClickedInit = BLANK_SPACE;
	        	}	
				// 一覧画面のデータをセットする
	        	replicateListResult = new SearchResult(historyCond.getPageCount(),historyCond.getPage(),
	        			replicateListResult.getPageList());
           	} catch(ServiceException e) {
           		// A ServiceException whose message equals the 10200001 message built with the
           		// "run" resource is dropped silently; any other service message is shown. When the
           		// service call fails, replicateListResult keeps its earlier content.
           		String[] param ={FacesUtils.getMessageResource("run")};
           		ServiceException e2 = new ServiceException(10200001,  1, param, 0, null);
        	    if (!e2.getMessage().equals(e.getMessage()))
        	    {
        	    	FacesUtils.addErrorMessage(e.getMessage());
        	    }
            }

            // Runs after success and after a handled ServiceException, so a null or empty list
            // shows message 6 in both cases.
            if ((replicateListResult.getPageList() == null) ||(replicateListResult.getPageList().size() == 0)) {
           		FacesUtils.addErrorMessage(ErrorMessage.getMessage(6));
            }
            LogWriter.methodEnd();
        	return HIS_FORWARD;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) 
            {
            	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004,2));
            }
            else
            {
            	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006,1));
            }
        	return HIS_FORWARD;
        }
	}


	/**
	 * 処理経過履歴の開始レコードと後続レコードをエージェントごとに1行へまとめ、
	 * ソートキー・ソートタイプに従って並べ替える。
	 */
	private void listSort(){
	
		// Only when cond (the agent-list condition, not historyCond) holds exactly two sort fields
		// with a non-null second field that is not the "" literal by reference, that field is
		// appended after a comma. For example, endDateTime becomes endDateTime,startDateTime. The
		// sortKey field itself changes, so the suffix stays for later calls; the comparator splits
		// on the comma.
		if (2 == cond.getSortKeyList().size() && (null != ((SortField) cond.getSortKeyList().get(1)).getField() ) && ( "" != ((SortField) cond.getSortKeyList().get(1)).getField())) {
			String sortKey2 = ((SortField) cond.getSortKeyList().get(1)).getField();
			sortKey = sortKey.concat(",");
			sortKey = sortKey.concat(sortKey2);
		}		
		List<ReplicateHistoryDto> replicateList = new ArrayList<ReplicateHistoryDto>();
		List<ReplicateHistoryDto> reptList = replicateListResult.getPageList();
		replicateList.addAll(reptList);
		// Rows are copied first and the result's list is then cleared; reptList refers to that
		// cleared list and is refilled below, so the result shows the merged rows without
		// reassignment. This relies on getPageList returning the same list both times.
		replicateListResult.getPageList().clear();
		// nullに初期化
		ReplicateHistoryDto newDto=null;

		//レプリケートをリクエストしてた名称Startの時、スタート文字列保存
		String sStart=FacesUtils.getMessageResource("replicateStart");

		// Worked example for one agent with records Start 10:00, Done 10:05, Error 10:07. Start
		// opens a row with end " ". Done sets that row's status to Done and its end to 10:05.
		// Error finds a completed row, flushes it, and starts a second row with start " ", status
		// Error and end 10:07. The final flush adds that second row.
		for (ReplicateHistoryDto reptDto : replicateList) {
			
		// Every input record gets the sort settings before any clone is taken from it, because the
		// comparator reads them from each row.
		reptDto.setSortKey(sortKey);
		reptDto.setSortType(sortType);
	
			// エージェントが変わった場合、まとめたレコードを追加する
			if (newDto != null &&  !reptDto.getAgentName().equals(newDto.getAgentName()))
			{
                // An agent change closes the pending row, so merging happens only between
                // neighbouring records of the same agent.
                reptList.add(newDto);
    			newDto = null;
			}
			   // A start record (status equal to the replicateStart resource text) always opens a
			   // new row and flushes any pending one; its end time is a single space until a
			   // following record fills it.
			   if(sStart.equals(reptDto.getStatus()))
			   {
				   if (newDto != null){
					   reptList.add(newDto);
				   }

				   newDto=(ReplicateHistoryDto)reptDto.clone();
			     
			       newDto.setAgentName(reptDto.getAgentName());  
				  //newDtoにエージェント名を設定 	    
				   	    
				  	newDto.setStatus(reptDto.getStatus());
				  //newDtoに処理経過履歴一テープレコード「処理状態」を設定 	    
					  	
				  	newDto.setStartDateTime(reptDto.getStartDateTime());
				  //newDtoに処理経過履歴一テープレコード「開始時間」を設定 	    
					   	
				    newDto.setEndDateTime(" ");
					 
			   }else{
					   // With nothing pending, a non-start record becomes a row of its own whose
					   // end time equals its start time. If the pending row has already been
					   // completed, it is flushed and this record starts a row with a blank start
					   // time. In every case the row then takes this record's status, and this
					   // record's start time as its end time.
					   if(newDto == null){
						   newDto=(ReplicateHistoryDto)reptDto.clone(); 
					   }else if(!sStart.equals(newDto.getStatus())){
						   reptList.add(newDto);
						   newDto = (ReplicateHistoryDto)reptDto.clone();
						   newDto.setStartDateTime(" ");
					   }
			           newDto.setAgentName(reptDto.getAgentName());  
					  //newDtoにエージェント名を設定 	    
					   	    
					  newDto.setStatus(reptDto.getStatus());
					  //newDtoに処理経過履歴一テープレコード「処理状態」を設定 	    
	
					  newDto.setEndDateTime(reptDto.getStartDateTime());	
			           
			   }
		   
			
		}
		// Flushes the last row, which no later record closed.
		if (newDto != null) {
			reptList.add(newDto);
			   
		}
       // Key and direction are read from the first row of each pair: type 0 ascends, any other
       // value descends. Times are compared as text, so a single-space placeholder compares lower
       // than a value that begins with a visible character. Open rows therefore come first when
       // ascending and last when descending.
       Collections.sort(reptList, new Comparator<Object>() {
            @Override
			public int compare(Object sourceObj, Object targetObj) {
      
            	ReplicateHistoryDto source = (ReplicateHistoryDto) sourceObj;
                ReplicateHistoryDto target = (ReplicateHistoryDto) targetObj;
                // Only the first key picks the field; status, startDateTime and endDateTime are
                // recognised, and any other key sorts by agent name.
                String[] arrSortKey = source.getSortKey().split(",");
                if ("status".equals(arrSortKey[0]))
                {
                	String sourceStatus = source.getStatus();
                	String targetStatus = target.getStatus();
                	if (source.getSortType() == 0) {
                         return sourceStatus.compareTo(targetStatus);
                     }else{
                     	return targetStatus.compareTo(sourceStatus);
                     }
                }
                else if ("startDateTime".equals(arrSortKey[0]))
                {
                	String sourceStart = source.getStartDateTime();
                	String targetStart = target.getStartDateTime();
                	if (source.getSortType() == 0) {
                         return sourceStart.compareTo(targetStart);
                     }else{
                     	return targetStart.compareTo(sourceStart);
                     }
                } else if("endDateTime".equals(arrSortKey[0]))
                {
                	String sourceEnd = source.getEndDateTime();
                	String targetEnd = target.getEndDateTime();
                	if (source.getSortType() == 0) {
                         return sourceEnd.compareTo(targetEnd);
                     }else{
                    	// Only the descending end-time case uses the second key. With sortKey
                    	// endDateTime,startDateTime and sortType 1, two open rows, both ending "
                    	// ", are ordered by start time with the greater text first.
                    	if (targetEnd.compareTo(sourceEnd) ==0 && arrSortKey.length==2)
                    	{
                    		if ("startDateTime".equals(arrSortKey[1]))
                    		{
                    			String sourceStart = source.getStartDateTime();
                            	String targetStart = target.getStartDateTime();
                            	return targetStart.compareTo(sourceStart);
                    		}
                    	}
                     	return targetEnd.compareTo(sourceEnd);
                     }
                }
                else
                {
                	// Fallback for any key other than the three above, which includes "agentName".
                	String sourceAgentName = source.getAgentName();
                	String targetAgentName = target.getAgentName();
                	if (source.getSortType() == 0) {
                         return sourceAgentName.compareTo(targetAgentName);
                     }else{
                     	return targetAgentName.compareTo(sourceAgentName);
                     }
                }
            }
		});

	}
	
	/**=====================================================================
	 * 概要：'複写依頼' 画面へ遷移します。<br>
	 * 
	 * @return String 遷移先画面名
	 =====================================================================*/
	public String referAgentNameList() {
		// Loads the agent list for the request screen with page count 0. When a handled
		// ServiceException occurs, agentNameResult keeps its previous content, so getAgentNameList
		// shows the earlier names.
		LogWriter.methodStart();
		try {
        	//条件のPageCountに0を設定する。
            cond.setPageCount(0);

            //条件にRepHisDtoをセットする
            cond.setColumnDto(repHisDto);
        	try {
	           // AgentName一覧を取得するサービスメソッドをcallする
        		agentNameResult = repHisService.referAgentNameList(userInfo, cond);
        	} catch(ServiceException e) {
        		String[] param ={FacesUtils.getMessageResource("run")};
           		ServiceException e2 = new ServiceException(10200001,  1, param, 0, null);
        	    // Same suppression rule as in referList: only the "run" 10200001 message is
        	    // hidden.
        	    if (!e2.getMessage().equals(e.getMessage()))
        	    {
        	    	FacesUtils.addErrorMessage(e.getMessage());
        	    }
            }

        	LogWriter.methodEnd();
        	return RES_FORWARD;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) 
            {
            	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004,2));
            }
            else
            {
            	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006,1));
            }
        	return RES_FORWARD;
        }
	}

	/**=====================================================================
	 * エージェント で指定した型の実行のレプリケートを行う。<br>
	 * @return String 遷移先画面名
	 =====================================================================*/
	public String replicate() {
		LogWriter.methodStart();
		try {
        	String agentName = selectAgentName;
			// "AG1" becomes AG1 followed by 13 spaces; a name longer than 16 characters is cut to
			// its first 16.
			agentName = agentName.concat(SPACE16).substring(0, 16);
        	// repHisDto is the same object that referList and referAgentNameList put into their
        	// conditions, so the padded name stays in it for later searches.
        	repHisDto.setAgentName(agentName);
        	try {
	           	// エージェント で指定した型の実行のレプリケートをリクエストするサービスをcallする service.replicate(userInfo,repHisDto)
        		repHisService.replicate(userInfo, repHisDto);
        		// Success is reported through the RESULT_MESSAGE request attribute rather than as
        		// a faces error message.
        		FacesUtils.setRequest("RESULT_MESSAGE", 
        				FacesUtils.getMessageResource("ERR_CD_00000075"));
        	} catch(ServiceException e) {
        		// The service's own message is reported the same way, and the method returns early
        		// without logging methodEnd.
        		FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
        		return RES_FORWARD;
        	}
        	
        	LogWriter.methodEnd();
        	return RES_FORWARD;
        	
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();
            // Unexpected failures go through the same message classification as the other actions;
            // the request screen is still returned.
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) 
            {
            	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004,2));
            }
            else
            {
            	FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006,1));
            }
        	return RES_FORWARD;
        }
	}
	/**
	 * Bean accessors for sortKey2; listSort takes its second key from cond's sort list, not from
	 * this field.
	 */
	public String getSortKey2() {
		return sortKey2;
	}
	public void setSortKey2(String sortKey2) {
		this.sortKey2 = sortKey2;
	}
}
