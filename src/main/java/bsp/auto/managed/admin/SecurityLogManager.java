/*
 * Backs a log listing screen. referList reads the search fields, converts the dates to yyyyMMdd,
 * and queries SecurityLogService through a paged Condition. It turns each returned row into one
 * fixed-width text line stored on the row, then builds a matching header in title. delete sends a
 * date range and archive type to the service, then reruns referList so the list reflects what is
 * left. Column widths come from the longest value on the current page (spaceTrim reads result), so
 * result must be refreshed before rows and title are formatted. Outcomes reach the page through
 * the RESULT_MESSAGE request attribute and Faces error messages.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.converter.OperatTypeConverter;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.SecurityLogService;
import bsp.auto.service.base.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 運用ログを参照
 */
public class SecurityLogManager extends AbstractManager {
	/**
	 * Initial page size only; referList replaces it with the user profile's list count whenever
	 * newFlag is "0" or "2".
	 */
	private static final int ONE_PAGE = 10;

	private static final int FIRST_PAGE = 1;	

	private static final String COLON = ":";

	/**
	 * Carries the delete criteria; spaceTrim also assigns each scanned row to this field.
	 */
	private SecurityLogDto securityLogDto = new SecurityLogDto();
	
	/**
	 * One key DTO reused for every search and handed to cond as its key.
	 */
	private SecurityLogDto secLogSearchDto;

	/**
	 * Updated only on a new search (newFlag "0" or "2"), so paging keeps the count from the first
	 * search.
	 */
	private int totalRecord;

	/**
	 * ログ用Service
	 */
	private SecurityLogService securityLogService;

	/**
	 * Holds page, page size and key DTO across requests, so paging position survives between calls
	 * to referList.
	 */
	@SuppressWarnings("unchecked")
	private Condition cond;

	/**
	 * Formatted rows for display, rebuilt from result on each successful search.
	 */
	private SearchResult logList;
	/**
	 * Scratch reference for the row loop in referList.
	 */
	private SecurityLogDto dto= new SecurityLogDto();
	/**
	 * SearchResultを保持
	 */
	private SearchResult result;

	/**タイトルを表示*/
	private String title;

	/**画面で入力した値を保持するセッションVo*/
	private UserInfo userInfo;

	/** 画面のnewFlag */
	private String newFlag;
	
	private String startDate;
	
	private String endDate;

	private String logType;
	
	private String logMasterName;
	
	private String logUserID;
	
	private String logAgentName;
	
	/**
	 * Passed to the service as LReqSubType when deleting.
	 */
	private String achive;


	/** "securityLogList"文字列 */
	public static final String SECURITY_LIST = "securityLogList";

	/**
	 * コンストラクタ
	 */
	@SuppressWarnings("unchecked")
	public SecurityLogManager() {
		// Starts at page 1 with 10 rows and empty key DTOs.
		cond = new Condition(FIRST_PAGE, ONE_PAGE,
				new SecurityLogDto(), new SecurityLogDto());
		// Gives getResult a non-null value before the first search.
		result = new SearchResult(0);
		secLogSearchDto = new SecurityLogDto();
	}

	
	/**
	 * 削除
	 * @return 遷移先
	 */
	@SuppressWarnings("unchecked")
	public String delete() {
		
		LogWriter.methodStart();
		
		try{
			// Clears any earlier message so only this run's outcome is shown.
			FacesUtils.setRequest("RESULT_MESSAGE", null);
			String fromTime = getStartDate();
			String toTime = getEndDate();
			String archivedType = getAchive();

			securityLogDto.setSFromTime(fromTime);
			securityLogDto.setSToTime(toTime);
			securityLogDto.setLReqSubType(archivedType);
			//YYYYMMDDの形に変換
			securityLogDto.setSFromTime(dateConverter(fromTime));
			securityLogDto.setSToTime(dateConverter(toTime));
			try {
				securityLogService.delete(userInfo, securityLogDto);
				
				//検索
				referList();
				
				// The refreshed list is empty, so the no-data message is added alongside the
				// completion message set next.
				if(result.getPageList() == null || result.getPageList().size() ==0){
					FacesUtils.addErrorMessage(FacesUtils
							.getMessageResource("ERR_CD_00000006"));
				}
				// Overwrites whatever message referList placed in RESULT_MESSAGE during the
				// refresh.
				FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils
						.getMessageResource("ERR_CD_10400023"));
			}catch(ServiceException e){
				//検索
				referList();
				
				String[] param = {FacesUtils.getMessageResource("run")};
				// Built only to compare message text: when the delete fails with error 10200001,
				// the no-data message is not added.
				ServiceException e2 = new ServiceException(10200001L,(long) param.length,param,0L,null);
				//検索結果0件(ERR_CD_00006)
				if(!e2.getMessage().equals(e.getMessage()) && 
						(result.getPageList() == null || result.getPageList().size() ==0)){
					FacesUtils.addErrorMessage(FacesUtils
							.getMessageResource("ERR_CD_00000006"));
				}
				
				// The service's own message replaces the one referList may have set.
				FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
			}
		} catch (Exception e) {
			// 異常
			LogWriter.exception(e);
			// Any other failure is logged and shown as error 10000006.
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		
		LogWriter.methodEnd();
		return SECURITY_LIST;
	}

	/**
	 * Dtoの値を一覧で表示する
	 * @return 遷移先
	 */
	@SuppressWarnings("unchecked")
	public String referList() {
		LogWriter.methodStart();
		try {
			//初期化の場合
			if(("0").equals(newFlag)) {
				setStartDate("");
				setEndDate("");
				setLogType("");
				setLogAgentName("");
				setLogMasterName("");
				setLogUserID("");
			}
			
			String fromDate = getStartDate();
			String toDate = getEndDate();
			String logType = getLogType();
			String agentName = getLogAgentName();
			String userId = getLogUserID();
			String masterName = getLogMasterName();
			
			secLogSearchDto.setSFromTime(fromDate);
			secLogSearchDto.setSToTime(toDate);
			secLogSearchDto.setAgentName(agentName);
			//yyyyMMdd形に変換
			secLogSearchDto.setSFromTime(dateConverter(fromDate));
			secLogSearchDto.setSToTime(dateConverter(toDate));
			secLogSearchDto.setType(logType);
			secLogSearchDto.setUserId(userId);
			secLogSearchDto.setMasterName(masterName);
			
			// Needs userInfo and its profile; a null here falls to the outer catch.
			int pageCount = userInfo.getUserProfile().getDisplistNum();
			
			// エラーメッセージ初期化
			FacesUtils.setRequest("RESULT_MESSAGE", null);
			
			// DTOを取得
			SecurityLogDto dtoSearch= secLogSearchDto;
			cond.setKeyDto(dtoSearch);
			
			// A new search restarts at page 1 with the user's page size; other calls keep the page
			// already in cond.
			if (("0").equals(newFlag) || ("2").equals(newFlag)) {
				cond.setPageCount(pageCount);
				cond.setPage(FIRST_PAGE);
			
			}
			//設置結果的DTO
			ArrayList<AbstractDto> rowList = new ArrayList<AbstractDto>();
			
			try{
				// result must be set before the row loop, because stringFix2 and makeTitle read it
				// through spaceTrim.
				result = securityLogService.referList(userInfo, cond);
				if (("0").equals(newFlag) || ("2").equals(newFlag)) {
					setTotalRecord(result.getTotalRecord());	
				}
				OperatTypeConverter operatTypeConverter = new OperatTypeConverter();
				if (result.getPageList() != null) {
					int pageSize = result.getPageList().size();
					
					StringBuffer dataBuffer = null;
					for (int i = 0; i < pageSize; i++) {
						dataBuffer = new StringBuffer();
						// Each row returned by the service must be a SecurityLogDto.
						dto = (SecurityLogDto) result.getPageList().get(i);
						//nullの場合
						if(dto.getDate() == null){
							// Ten spaces match the width of yyyy/MM/dd.
							dataBuffer.append("          ");
						}else{
							dataBuffer.append(dateConverter2(dto.getDate()));
						}
						dataBuffer.append(" ");
						//時間を表示
						if(dto.getTime() == null){
							dataBuffer.append("        ");
						}else{
							// timeConverter gives "10:10:40" for "101040"; substring keeps 8
							// characters.
							dataBuffer.append(timeConverter(dto.getTime()).substring(0,8));
						}
						dataBuffer.append("    ");
						//nullの場合
						if(dto.getUserId() == null){
							dataBuffer.append("                ");
						}else{
							// stringFix does not pad: a 20-character single-byte ID is cut to 20
							// characters, at most 32 minus 20 bytes, giving 12.
							dataBuffer.append(stringFix(dto.getUserId(),32));
						}	
						dataBuffer.append("    ");
						//nullの場合
						if(dto.getAgentName() == null){							
							dataBuffer.append("                ");
						}else{
							dataBuffer.append(stringFix(dto.getAgentName(),32));
						}
						dataBuffer.append("    ");
						// Replaces the type code on the row with its display text, so after this
						// the DTO no longer holds the code.
						dto.setType(operatTypeConverter.getAsString(null,null,dto.getType()));
						if(dto.getType() == null){
							dto.setType("                    ");
						}
						// 種別を20バイト幅に揃える
						int TypeLength = 20 - dto.getType().getBytes().length;
						String Indent = new String();
						for(int BufCnt = 0;BufCnt < TypeLength;BufCnt++){
							Indent = Indent + " ";
						}
						// The numbers passed to stringFix2 are the column codes spaceTrim uses: 5
						// master name, 4 item name, 0 detail, 1 to 3 key items.
						dataBuffer.append(dto.getType()).
						append(Indent).append("   ").
						append(stringFix2(dto.getMasterName(),5)).append("    ").
						append(stringFix2(dto.getItemName(),4)).append("    ").
						append(stringFix2(dto.getDetail(),0)).append("    ").
						append(stringFix2(dto.getKeyItem1(),1)).append("    ").
						append(stringFix2(dto.getKeyItem2(),2)).append("    ").
						append(stringFix2(dto.getKeyItem3(),3));						
						//ROW設置
						dto.setRow(dataBuffer.toString());
						rowList.add(dto);
						dataBuffer = null;
					}
				}
				//検索結果0件(ERR_CD_00006)
				if(result.getPageList() == null || result.getPageList().size() ==0){
					// Sets RESULT_MESSAGE to the no-data message when the page list is null or
					// empty.
					FacesUtils.setRequest("RESULT_MESSAGE",
							FacesUtils.getMessageResource("ERR_CD_00000006"));
				}
				// Wraps the formatted rows with cond's page count and page.
				SearchResult rowResult = new SearchResult(cond.getPageCount(),
						cond.getPage(), rowList);
				logList = rowResult;
				// Must run after the rows exist, since the title is padded to the first row's byte
				// length.
				makeTitle(logList);
            }catch(ServiceException e){
				String[] param = {FacesUtils.getMessageResource("run")};
				ServiceException e2 = new ServiceException(10200001L,(long) param.length,param,0L,null);
				//検索結果0件(ERR_CD_00006)
				if(e2.getMessage().equals(e.getMessage())){
					FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils
							.getMessageResource("ERR_CD_00000006"));
				}else{
				    FacesUtils.setRequest("RESULT_MESSAGE", e.getMessage());
				}
            }      
		} catch (Exception e) {
			// 異常
			LogWriter.exception(e);
			// Unexpected failures are logged and shown as error 10000006.
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getErrorMessage(10000006L, 1L));
		}
		LogWriter.methodEnd();
		return SECURITY_LIST;
	}
	
	/**
	 * @return condを戻す。
	 */
	
	public Condition getCond() {
		return cond;
	}

	/**
	 * @return result を戻す。
	 */
	public SearchResult getResult() {
		return result;
	}
	/**
	 * @param result 設定する result。
	 */
	public void setResult(SearchResult result) {
		this.result = result;
	}
	/**
	 * @param cond 設定する cond。
	 */
	
	public void setCond(Condition cond) {
		this.cond = cond;
	}
	
	public SearchResult getLogList() {
		return logList;
	}
	public void setLogList(SearchResult logList) {
		this.logList = logList;
	}
	/**
	 * @return securityLogDto を戻す。
	 */
	public SecurityLogDto getSecurityLogDto() {
		return securityLogDto;
	}
	/**
	 * @param securityLogDto 設定する securityLogDto。
	 */
	public void setSecurityLogDto(SecurityLogDto securityLogDto) {
		this.securityLogDto = securityLogDto;
	}
	/**
	 * @return securityLogService を戻す。
	 */
	public SecurityLogService getSecurityLogService() {
		return securityLogService;
	}
	
	
	/**
	 * @return title を戻す。
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title 設定する title。
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	/**
	 * @param userInfo 設定する userInfo。
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	/**
	 * @return userInfo を戻す。
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}
	
	/**
	 * @param securityLogService 設定する securityLogService。
	 */
	public void setSecurityLogService(SecurityLogService securityLogService) {
		this.securityLogService = securityLogService;
	}
	
	/**
	 * @return newFlag を戻す。
	 */
	public String getNewFlag() {
		return newFlag;
	}
	/**
	 * @param newFlag 設定する newFlag。
	 */
	public void setNewFlag(String newFlag) {
		// referList treats "0" as first display (fields cleared, paging reset) and "2" as a new
		// search (paging reset only).
		this.newFlag = newFlag;
	}
	
	public String getStartDate() {
		return startDate;
	}
	
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	public String getEndDate() {
		return endDate;
	}
	
	public void setAchive(String achive){
		this.achive = achive;
	}
	
	public String getAchive(){
		return achive;
	}

	public void setLogType(String logType){
		this.logType = logType;
	}
	
	public String getLogType(){
		return logType;
	}
	
	public void setLogMasterName(String logMasterName){
		this.logMasterName = logMasterName;
	}
	
	public String getLogMasterName(){
		return logMasterName;
	}
	
	public void setLogUserID(String logUserID){
		this.logUserID = logUserID;
	}
	
	public String getLogUserID(){
		return logUserID;
	}
	
	public void setLogAgentName(String logAgentName){
		this.logAgentName = logAgentName;
	} 
	
	public String getLogAgentName(){
		return logAgentName;
	}

	public SecurityLogDto getSecLogSearchDto() {
		return secLogSearchDto;
	}

	public void setSecLogSearchDto(SecurityLogDto secLogSearchDto) {
		this.secLogSearchDto = secLogSearchDto;
	}
	
	public int getTotalRecord() {
		return totalRecord;
	}
	
	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}
	
	// ---- Private Method ------------------------------------------------------

	/**
	* 時間文字列の形式を変換する<BR>
	* "2006/01/01"の文字列を"20060101"の文字列に変換する 
	* @param String date
	* @return String dateConverted
	*/
	private String dateConverter(String date) {
		String dateConverted = "";
		// A null or blank date yields "", which is passed on as an empty bound.
		if(date == null || "".equals(date.trim())){
			return dateConverted;
		}
		//「2005/07/05」から「20050705」に
		if(date.matches( "\\d{8}" )){
			return date;
		}
		// SimpleDateFormat is lenient by default, so "2006/13/01" parses and rolls over to
		// "20070101".
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
		try{
			dateConverted = dateDataFormat.format(dateFormat.parse(date));
		}catch(ParseException e){
			// Wrapped as unchecked so callers' outer catch reports it.
			throw new IllegalArgumentException(e);
		}
		return dateConverted;
	}
	
	/**
	* 時間文字列の形式を変換する<BR>
	* "20060101"の文字列を"2006/01/01"の文字列に変換する 
	* @param String date
	* @return String dateConverted
	*/
	private String dateConverter2(String date) {
		String dateConverted = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
		// date must be non-null (the caller checks); a blank value yields ten spaces, and
		// "20060101" becomes "2006/01/01".
		if(!"".equals(date.trim())) {
			try {
				dateConverted = dateFormat.format(dateDataFormat.parse(date));
			} catch(ParseException e) {
				// On a parse failure the error is logged and "" is returned, so the date column
				// shrinks for that row.
				LogWriter.exception(e);
			}
		}else{
			dateConverted = "          ";
		}
		return dateConverted;
	}

	/**
	* TITLEを作成する
	* @param SearchResult logList
	*/
	private void makeTitle(SearchResult logList) {
		// Header labels come from message resources, with fixed spacing for the first four
		// columns.
		StringBuffer titleBuffer = new StringBuffer("    ");
		String[] date = {FacesUtils.getMessageResource("DateTime")};
		titleBuffer.append(date[0]).append("                ");
		String[] userId = {FacesUtils.getMessageResource("userId")};
		titleBuffer.append(userId[0]).append("             ");
		String[] agentName = {FacesUtils.getMessageResource("agentName")};
		titleBuffer.append(agentName[0]).append("          ");
		String[] type = {FacesUtils.getMessageResource("type")};
		titleBuffer.append(type[0]).append("                   ");
		// Pads after the label by the longest value minus 8 bytes, the same 8-byte minimum
		// stringFix2 applies to this column; a 12-byte longest master name gives 4 spaces.
		int width = spaceTrim(5);
        String[] masterName = {FacesUtils.getMessageResource("masterName")};
        titleBuffer.append(masterName[0]);
        if(width > 8) {
            for(int i = 0; i < width - 8; i++) {
                titleBuffer.append(" ");
            }
        }
		titleBuffer.append(" ");
		// Item name uses a 6-byte minimum, matching stringFix2 case 4.
		width = spaceTrim(4);
        String[] name = {FacesUtils.getMessageResource("name")};
        titleBuffer.append(name[0]);
        if(width > 6) {
            for(int i = 0; i < width - 6; i++) {
                titleBuffer.append(" ");
            }
        }
        titleBuffer.append("      ");
		// Detail uses an 8-byte minimum, matching stringFix2 case 0.
		width = spaceTrim(0);
        String[] updateContent = {FacesUtils.getMessageResource("updateContent")};
        titleBuffer.append(updateContent[0]);
        if(width > 8) {
            for(int i = 0; i < width - 8; i++) {
                titleBuffer.append(" ");
            }
        }
        titleBuffer.append("     ");
		// Each key item uses a 9-byte minimum, matching stringFix2 cases 1 to 3.
		width = spaceTrim(1);
		String[] keyItem1 = {FacesUtils.getMessageResource("keyItem1")};
		titleBuffer.append(keyItem1[0]);
		if(width > 9) {
			for(int i = 0; i < width - 9; i++) {
				titleBuffer.append(" ");
			}
		}
        titleBuffer.append("   ");
		width = spaceTrim(2);
		String[] keyItem2 = {FacesUtils.getMessageResource("keyItem2")};
		titleBuffer.append(keyItem2[0]);
		if(width > 9) {
			for(int i = 0; i < width - 9; i++) {
				titleBuffer.append(" ");
			}
		}
        titleBuffer.append("   ");
		width = spaceTrim(3);
		String[] keyItem3 = {FacesUtils.getMessageResource("keyItem3")};
		titleBuffer.append(keyItem3[0]);
		if(width > 9) {
			for(int i = 0; i < width - 9; i++) {
				titleBuffer.append(" ");
			}
		}
		// 先頭行の長さまでタイトルを空白で埋める
		if(logList.getPageList() != null && logList.getPageList().size() !=0){
			SecurityLogDto securityLogDto = (SecurityLogDto) logList.getPageList().get(0);
			// Pads through the first row's byte length inclusive: a 100-byte title and a 120-byte
			// row add 21 spaces, giving 121 bytes.
			for(int i = titleBuffer.toString().getBytes().length;i <= securityLogDto.getRow().getBytes().length;i++){
				titleBuffer.append(" ");
			}
		}
		title = titleBuffer.toString();
	}
	
	/**
	 * Keeps at most num minus the value's byte length characters and never pads; for a value of
	 * num bytes or more it returns "".
	 */
	private String stringFix(String string, int num){
		byte[] StringNo = string.getBytes();
		string=string.substring(0, Math.max(0, Math.min(string.length(), num-StringNo.length)));
		return string;
	}
	
	/**
	* 指定項目の最大バイト長を取得する
	* @param int sort 項目種別
	* @return int 最大バイト長
	*/
	private int spaceTrim(int sort){
		// Returns the longest trimmed byte length of one column across the current result page, or
		// 0 for an empty or null page or an unknown code.
		int MaxLength = 0;
		byte[] StringNo = null;
		if (result.getPageList() != null) {
			int pageSize = result.getPageList().size();
			for (int i = 0; i < pageSize; i++) {
				// Each scanned row is assigned to the securityLogDto field.
				securityLogDto = (SecurityLogDto) result.getPageList().get(i);
				String Detail = "";
				switch(sort){
					case 0 :
						if (securityLogDto.getDetail() != null) {
							Detail = securityLogDto.getDetail();
							Detail = Detail.trim();
							// Detail width counts one trailing space, so a 7-byte detail measures
							// 8.
							Detail = Detail + " ";
							StringNo = Detail.getBytes();
						} 
						break;
					case 1 :
						if (securityLogDto.getKeyItem1() != null) {
							Detail = securityLogDto.getKeyItem1();
							Detail = Detail.trim();
							StringNo = Detail.getBytes();
						}
						break;
					case 2 :
						if (securityLogDto.getKeyItem2() != null) {
							Detail = securityLogDto.getKeyItem2();
							Detail = Detail.trim();
							StringNo = Detail.getBytes();
						}
						break;
					case 3 :
						if (securityLogDto.getKeyItem3() != null) {
							Detail = securityLogDto.getKeyItem3();
							Detail = Detail.trim();
							StringNo = Detail.getBytes();
						}
						break;
					case 4 :
						if (securityLogDto.getItemName() != null) {
							Detail = securityLogDto.getItemName();
							Detail = Detail.trim();
							StringNo = Detail.getBytes();
						}
						break;
					case 5 :
						if (securityLogDto.getMasterName() != null) {
							Detail = securityLogDto.getMasterName();
							Detail = Detail.trim();
							StringNo = Detail.getBytes();
						} 
						break;
					default :
						break;
				}
				int length = 0;
				// A null value leaves StringNo holding the previous row's bytes, which cannot
				// raise the maximum.
				if (StringNo != null) {
					length = StringNo.length;
				}
				if (length > MaxLength) {
					MaxLength = length;
				}
			}
			return MaxLength;
        }						
		return MaxLength; 		
	}
		
	/**
	* 項目値を列幅に合わせて空白で埋める
	* @param String string 項目値
	* @param int sort 項目種別
	* @return String 整形後の文字列
	*/
	private String stringFix2(String string, int sort) {
		StringBuffer spaceBuffer = new StringBuffer();
		// width is the longest value of this column on the current page, from spaceTrim.
		int width = spaceTrim(sort);
		int stringLength = 0;
		if (string == null) {
			// A null value becomes width spaces; with width 10 that already exceeds every minimum
			// below, so no more padding follows.
			for (int j = 0; j < width; j++) {
				spaceBuffer.append(" ");
			}
		} else {
            // Cuts to width characters, then to 2*width minus the byte length; for width 10 and
            // "abc" this keeps "abc".
            string = string.substring(0, Math.min(width, string.length()));
			byte[] StringNo = string.getBytes();
		string=string.substring(0, Math.max(0, Math.min(string.length(), 2*width-StringNo.length)));
			spaceBuffer.append(string);
		}
		string = spaceBuffer.toString();
		byte[] StringNo = string.getBytes();
		stringLength = StringNo.length;
		switch (sort) {
			case 0:
				// Pads only up to the column's fixed minimum, not to width: "abc" under column
				// code 1 gets 6 spaces to reach 9 bytes.
				if (stringLength < 8) {
					for (int j = 0; j < 8 - stringLength; j++) {
						spaceBuffer.append(" ");
					}
				}
				break;
			case 1:
				if (stringLength < 9) {
					for (int j = 0; j < 9 - stringLength; j++) {
						spaceBuffer.append(" ");
					}
				}
				break;	
			case 2:
				if (stringLength < 9) {
					for (int j = 0; j < 9 - stringLength; j++) {
						spaceBuffer.append(" ");
					}
				}
				break;	
			case 3:
				if (stringLength < 9) {
					for (int j = 0; j < 9 - stringLength; j++) {
						spaceBuffer.append(" ");
					}
				}
				break;
			case 4:
				if (stringLength < 6) {
					for (int j = 0; j < 6 - stringLength; j++) {
						spaceBuffer.append(" ");
					}
				}
				break;
			case 5:
				if (stringLength < 8) {
					for (int j = 0; j < 8 - stringLength; j++) {
						spaceBuffer.append(" ");
					}
				}
				break;
			default:
				break;
		}
		string = spaceBuffer.toString();
		return string;
	}
	/**
	* 時間文字列の形式を変換する<BR>
	* "101040"の文字列を"10:10:40"の文字列に変換する 
	* @param String time
	* @return String timeConverted
	*/
	private String timeConverter(String time) {
		String timeConverted = "";
		// A non-blank time must have at least 6 characters, or substring throws into referList's
		// outer catch.
		if(!"".equals(time.trim())) {
			time = time.substring(0, 6);
			//StringBufferの初期化
			StringBuffer strBuf = new StringBuffer();
			//「18:10:40」の形式に
			strBuf.append(time.substring(0, 2)).append(COLON).append(time.substring(2, 4)).append(COLON).append(time.substring(4, 6));
			timeConverted = strBuf.toString();
		} else {
			// Ten spaces for a blank time; the caller keeps the first 8.
			timeConverted = "          ";
		}		
		return timeConverted;
	}
}
