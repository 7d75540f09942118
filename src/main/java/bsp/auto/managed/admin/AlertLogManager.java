/*
 * Backs the alert log screen. referList asks AlertLogService for one page of entries under the
 * shared paging condition cond, rewrites each entry's date and time fields into display form,
 * joins the fields into one fixed-width row string per entry and builds a matching column header
 * in title. delete copies the chosen period and archive type into alertLogDto, converts the dates
 * to yyyyMMdd, calls the service and then reloads the list through referList. Both methods report
 * to the page through the RESULT_MESSAGE request attribute and return the same forward, using
 * alertLogService and userInfo as set through their setters.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.AlertLogService;
import bsp.auto.service.base.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Managed bean for listing and deleting alert log entries.
 */
public class AlertLogManager extends AbstractManager {

    /**
     * Delete criteria: the same instance is reused across calls, and delete overwrites its from
     * time, to time and sub-type on each call.
     */
    private AlertLogDto alertLogDto = new AlertLogDto();
    
    private AlertLogService alertLogService;

    /**
     * Paging condition shared by referList and the page; it starts at page 1 with 10 rows, and
     * referList overwrites the page size and page when newFlag is "0".
     */
    private Condition cond = new Condition(1, 10, new AlertLogDto(), new AlertLogDto());
    
    /**
     * Display rows built by referList; its page size and page come from cond rather than from the
     * service result.
     */
    private SearchResult logList;

    /**
     * Raw page returned by the service. It starts as an empty SearchResult(0), so delete can
     * inspect it after a reload that failed before replacing it, in which case it still holds the
     * previous page.
     */
    private SearchResult result;

    /**
     * Reference to the entry being formatted in referList's loop; after a load it points at the
     * last entry of the page.
     */
    private AlertLogDto dto = new AlertLogDto();
    
    /**
     * Header line built by makeTitle, laid out to sit above the row strings.
     */
    private String title;
    
    private UserInfo userInfo;

    /**
     * Period bounds as entered, in yyyy/MM/dd or yyyyMMdd form; delete converts both with
     * dateConverter before calling the service.
     */
    private String startDate;
    
    private String endDate;
    
    /**
     * Archive selection, passed to the service unchanged as the request sub-type.
     */
    private String achive;
    
    /**
     * "0" resets paging to the first page with the user's list size.
     */
    private String newFlag;
   
    private static final int ONE_PAGE = 10;

    private static final int FIRST_PAGE = 1;
    
    private static final String COLON = ":";
    
    public AlertLogManager() {
        super();
        result = new SearchResult(0);
    }
    
    /**
     * Deletes the alert log entries in the selected period and reloads the list.
     * @return forward
     */
    public String delete(){
        LogWriter.methodStart();
        
        try {
            // Cleared first so that a message from an earlier request does not survive this one.
            FacesUtils.setRequest("RESULT_MESSAGE", null);
            
            String fromTime = getStartDate();
            String toTime = getEndDate();
            String archivedType = getAchive();
            
            // These raw values are replaced two lines below by their converted forms; only the
            // sub-type is kept as given.
            alertLogDto.setSFromTime(fromTime);
            alertLogDto.setSToTime(toTime);
            alertLogDto.setLReqSubType(archivedType);
            
            // Example: "2020/03/05" is sent as "20200305", and blank input is sent as an empty
            // string. A value that is neither blank, eight digits nor parseable yyyy/MM/dd throws
            // IllegalArgumentException, which skips the service call and lands in the outer catch.
            alertLogDto.setSFromTime(dateConverter(fromTime));
            alertLogDto.setSToTime(dateConverter(toTime));
            
            try{
                alertLogService.delete(userInfo, alertLogDto);
                
                // Reloading clears RESULT_MESSAGE and may set the no-data text, so the success
                // message has to be set after this call to be the one shown.
                referList();
                
                // An empty page after deletion also adds a faces error message, which is separate
                // from the request attribute.
                if(result.getPageList()==null || result.getPageList().size()==0){
                    FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
                }
                
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400023"));
               
                
            } catch (ServiceException e) {
                
                // The list is reloaded even when deletion failed, so the screen still shows the
                // current rows.
                referList();
                
                // message of the "no data" service error, used for comparison
                String[] param = {FacesUtils.getMessageResource("run")};
                ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);
                
                // For the no-data service error no faces message is added; any other service error
                // adds one when the reloaded page is empty. Either way RESULT_MESSAGE ends up
                // holding the service error's own text.
                if (!e2.getMessage().equals(e.getMessage())) {
                    if ((result.getPageList()==null || result.getPageList().size()==0)) {
                        FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
                    }
                }
                FacesUtils.setRequest("RESULT_MESSAGE",e.getMessage());
            }
        } catch (Exception ex) {
            // Any other exception, including a failed date conversion, is logged and replaced by
            // the generic message from ErrorMessage.
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE",ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        
        LogWriter.methodEnd(); 
        return "alertLogList";
    }

    /**
     * Loads the alert log list and builds one display row per entry.
     * @return forward
     */
    public String referList(){
        
        LogWriter.methodStart();
        
        try {
            
            // Cleared first so that a load that finds rows shows no leftover message.
            FacesUtils.setRequest("RESULT_MESSAGE", null);
            
            ArrayList<AbstractDto> rowList = new ArrayList<>();
            
            // A new search takes its page size from the user's profile and restarts at page 1;
            // otherwise cond keeps the page chosen on the screen.
            if ("0".equals(newFlag)) {
                cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
                cond.setPage(FIRST_PAGE);
            }
            try{
                // If this throws ServiceException, result keeps its previous value and logList is
                // not rebuilt.
                result = this.alertLogService.referList(userInfo, cond);
                
                if (result.getPageList() != null) {
                    int iSize = result.getPageList().size();
                    for(int i = 0; i < iSize; i++) {
                        // Each entry is reformatted in place, so the objects inside result are the
                        // same objects placed in rowList.
                        dto = (AlertLogDto)this.result.getPageList().get(i);
                        // Example: alertDate "20200305" becomes "2020/03/05" and alertTime
                        // "123456" becomes "12:34:56".
                        dto.setAlertDate(dateConverter1(dto.getAlertDate()));
                        dto.setSchedule(dateConverter1(dto.getSchedule()));
                        dto.setAlertTime(timeConverter(dto.getAlertTime()));
                        
                        StringBuffer dataBuffer = new StringBuffer();
                        dataBuffer.append(dto.getAlertDate()).append(" ");
                        String eTime = dto.getAlertTime();
                        // timeConverter returns either "HH:mm:ss" or ten spaces, so cutting to
                        // eight characters keeps the time column eight wide in both cases.
                        eTime = eTime.substring(0, 8);
                        dataBuffer.append(eTime).append("    ");
                        
                        // Agent name and monitor id are joined with no space between them; the
                        // spaces after each field line the row up under the labels makeTitle lays
                        // out.
                        dataBuffer.append(dto.getAgentName()).append(dto.getMonitorId()).append("      ");
                        dataBuffer.append(dto.getSchedule()).append("          ");
                        dataBuffer.append(dto.getNetworkId()).append("        ");
                        dataBuffer.append(dto.getVariety()).append("   ");
                        dto.getStatus().getBytes();
                        dataBuffer.append(dto.getStatus().trim()).append("   ");
                        dataBuffer.append(dto.getEndCode());
                        
                        dto.setRow(dataBuffer.toString());
                        rowList.add(dto);
                    }
                }
                
                // The wrapper reuses cond's page size and page so that the pager matches the
                // request that was made.
                logList = new SearchResult(cond.getPageCount(), cond.getPage(), rowList);
                
                // An empty page is signalled only through the request attribute here, while delete
                // also adds a faces error message.
                if(result.getPageList()==null || result.getPageList().size()==0){
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000006"));
                }
                
                // The header is rebuilt only after a successful load; on a service error title
                // keeps its earlier text.
                makeTitle();
                
            } catch (ServiceException e) {
                
                // message of the "no data" service error, used for comparison
                String[] param = {FacesUtils.getMessageResource("run")};
                ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);
                
                // The no-data service error is shown with the ERR_CD_00000006 resource text
                // instead of its own message; other service errors show their own text.
                if (e2.getMessage().equals(e.getMessage())) {
                    FacesUtils.setRequest("RESULT_MESSAGE",FacesUtils.getMessageResource("ERR_CD_00000006"));
                }else{
                    FacesUtils.setRequest("RESULT_MESSAGE",e.getMessage());
                }
            }
        } catch (Exception ex) {
            // Covers exceptions other than ServiceException, such as a time string shorter than
            // six characters; in that case logList and title keep their earlier values.
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE",ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        
        LogWriter.methodEnd();
        return "alertLogList";
    }

    public Condition getCond() {
        return cond;
    }

    
    public void setCond(Condition cond) {
        this.cond = cond;
    }

    public SearchResult getLogList() {
        return logList;
    }

    
    public void setLogList(SearchResult logList) {
        this.logList = logList;
    }
    
    public AlertLogDto getAlertLogDto() {
        return alertLogDto;
    }

    public void setAlertLogDto(AlertLogDto alertLogDto) {
        this.alertLogDto = alertLogDto;
    }

    public AlertLogService getAlertLogService() {
        return alertLogService;
    }

    public void setAlertLogService(AlertLogService alertLogService) {
        this.alertLogService = alertLogService;
    }
    
    public SearchResult getResult() {
        return result;
    }
    
    public void setResult(SearchResult result) {
        this.result = result;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setUserInfo(UserInfo str) {
        this.userInfo = str;
    }
    
    public UserInfo getUserInfo() {
        return this.userInfo;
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
    
    public void setAchive(String achive) {
        this.achive = achive;
    }
    
    public String getAchive() {
        return achive;
    }

    public String getNewFlag() {
        return newFlag;
    }

    
    public void setNewFlag(String newFlag) {
        this.newFlag = newFlag;
    }
    
    /**
     * Lays out localized labels in the same column order referList uses for rows, each followed by
     * a fixed run of spaces. The header starts with four spaces and is not padded to the length of
     * the rows.
     */
    private void makeTitle() {
        StringBuffer titleBuffer = new StringBuffer();
        
        titleBuffer.append("    ");
        String[] date = {FacesUtils.getMessageResource("DateTime")};
        titleBuffer.append(date[0]).append("                ");
        
        String[] agentName = {FacesUtils.getMessageResource("agentName")};
        titleBuffer.append(agentName[0]).append("      ");
        
        String[] monitorId = {FacesUtils.getMessageResource("monitorId")};
        titleBuffer.append(monitorId[0]).append("    ");
        String[] scheduleDate = {FacesUtils.getMessageResource("scheduleDate")};
        titleBuffer.append(scheduleDate[0]).append("      ");
        
        String[] networkName = {FacesUtils.getMessageResource("networkName")};
        titleBuffer.append(networkName[0]).append("    ");
        
        String[] sendType = {FacesUtils.getMessageResource("sendType")};
        titleBuffer.append(sendType[0]).append("           ");
        
        String[] status = {FacesUtils.getMessageResource("status")};
        titleBuffer.append(status[0]).append("               ");
        
        String[] endCode = {FacesUtils.getMessageResource("endCode")};
        titleBuffer.append(endCode[0]).append("        ");
        
        title = titleBuffer.toString();
    }
    
    /**
     * Formats "HHmmss..." as "HH:mm:ss"; blank input becomes ten spaces.
     */
    private String timeConverter(String time) {
        String timeConverted = "";
        
        // A blank time gives ten spaces, of which referList keeps the first eight.
        if("".equals(time.trim())) {
            timeConverted = "          ";
            return timeConverted;
        }
        
        // Only the first six characters are used, so "123456789" becomes "12:34:56"; a non-blank
        // input shorter than six characters throws StringIndexOutOfBoundsException.
        time = time.substring(0, 6);
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(time.substring(0, 2)).append(COLON).append(time.substring(2, 4)).append(COLON).append(time.substring(4, 6));
        timeConverted = strBuf.toString();
        
        return timeConverted;
    }
    
    
    /**
     * Converts yyyyMMdd to yyyy/MM/dd; blank input becomes ten spaces.
     * 
     * @param date date as yyyyMMdd
     * @return date as yyyy/MM/dd
     */
    private String dateConverter1(String date) {
        String dateConverted = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
        
        // A blank date gives ten spaces, the width of a yyyy/MM/dd value, so the column keeps its
        // width.
        if("".equals(date.trim())) {
            dateConverted = "          ";
            return dateConverted;
        }
        
        try {
            // Parsing is lenient by default, so "20200335" is read as April 4 and shown as
            // "2020/04/04". Text that cannot be parsed is logged and the method returns an empty
            // string.
            dateConverted = dateFormat.format(dateDataFormat.parse(date));
            
        } catch (ParseException e) {
            LogWriter.exception(e);
        }
        return dateConverted;
    }
    
    
    /**
     * Converts yyyy/MM/dd to yyyyMMdd; input already in yyyyMMdd is returned unchanged.
     * 
     * @param date date as yyyy/MM/dd or yyyyMMdd
     * @return date as yyyyMMdd, or an empty string
     */
    private String dateConverter(String date) {
        String dateConverted = "";
        if (date == null || "".equals(date.trim())) {
            return dateConverted;
        }
                
        // Eight digits pass through unchecked, so "20201399" reaches the service as given.
        if (date.matches("\\d{8}")) {
            return date;
        }
        
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
        
        // parse reads from the start of the text and ignores anything trailing, so "2020/03/05
        // 10:00" becomes "20200305".
        try {
            // If "yyyy/MM/dd" cannot be parsed, an IllegalArgumentException is thrown to the caller.
            dateConverted = dateDataFormat.format(dateFormat.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return dateConverted;
    }
}
