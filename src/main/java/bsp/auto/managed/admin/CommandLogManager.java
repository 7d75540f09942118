/*
 * Backs the command log screen in the same pattern as the alert log manager. referList fetches a
 * page of entries from CommandLogService under cond, rewrites each entry's type, execute date and
 * time into display form, joins the fields into one row string and then builds a header whose
 * width follows the first row. delete fills commandLogDto with the converted period and archive
 * type, asks the service to delete and reloads through referList, so the message it sets afterward
 * is the one shown. Outcomes reach the page through the RESULT_MESSAGE request attribute and faces
 * error messages.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.converter.SendTypeConverter;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.CommandLogService;
import bsp.auto.service.base.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Managed bean for listing and deleting command log entries.
 */
public class CommandLogManager extends AbstractManager {
    
    /**
     * Delete criteria: the same instance is reused across calls, and delete overwrites its from
     * time, to time and sub-type each time.
     */
    private CommandLogDto commandLogDto = new CommandLogDto();
    
    private CommandLogService commandLogService;
    
    /**
     * Paging condition created in the constructor at page FIRST_PAGE with ONE_PAGE rows; referList
     * resets the size and page when newFlag is "0", and setCond can replace it.
     */
    private Condition cond;

    private SearchResult logList;
    
    /**
     * Reference to the entry being formatted in referList's loop; after a load it points at the
     * last entry of the page.
     */
    private CommandLogDto dto = new CommandLogDto();
    
    /**
     * Raw page from the service. It starts as an empty SearchResult(0) and keeps its previous
     * value when a reload throws before replacing it, which is the value delete then inspects.
     */
    private SearchResult result;
    
    private String title;
    
    private UserInfo userInfo;

    /**
     * "0" resets paging to the first page with the user's list size.
     */
    private String newFlag;

    /**
     * Period bounds as entered, in yyyy/MM/dd or yyyyMMdd form; delete converts them with
     * dateConverter.
     */
    private String startDate;
    
    private String endDate;
    
    /**
     * Archive selection, passed to the service unchanged as the request sub-type.
     */
    private String achive;

    private static final int ONE_PAGE = 10;

    private static final int FIRST_PAGE = 1;
    
    private static final String COLON = ":";
    
    public CommandLogManager() {
        super();
        cond = new Condition(FIRST_PAGE, ONE_PAGE, new CommandLogDto(), new CommandLogDto());
        result = new SearchResult(0);
    }
    
    /**
     * Deletes the command log entries in the selected period and reloads the list.
     * @return forward
     */
    public String delete(){
        
        
        LogWriter.methodStart();
        try {
            FacesUtils.setRequest("RESULT_MESSAGE", null);
            
            String fromTime = getStartDate();
            String toTime = getEndDate();
            String archivedType = getAchive();
            
            // These raw values are replaced two lines below by their converted forms; only the
            // sub-type is kept as given.
            commandLogDto.setSFromTime(fromTime);
            commandLogDto.setSToTime(toTime);
            commandLogDto.setLReqSubType(archivedType);
            
            // Example: "2020/03/05" is sent as "20200305". Unparseable input throws
            // IllegalArgumentException, which skips the service call and is reported through the
            // outer catch as the generic error.
            commandLogDto.setSFromTime(dateConverter(fromTime));
            commandLogDto.setSToTime(dateConverter(toTime));
            
            try{
                commandLogService.delete(userInfo, commandLogDto);
                
                // Reloading clears RESULT_MESSAGE and may set the no-data text, so the success
                // message below has to follow this call.
                referList();
                
                // An empty page after deletion also adds a faces error message, which is separate
                // from the request attribute.
                if(result.getPageList()==null || result.getPageList().size()==0){
                    
                    FacesUtils.addErrorMessage(FacesUtils.getMessageResource("ERR_CD_00000006"));
                    
                }
                FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_10400023"));
                
            } catch (ServiceException e) {
                
                // The list is reloaded even when deletion failed, so the screen shows the current
                // rows.
                referList();
                
                // message of the "no data" service error, used for comparison
                String[] param = {FacesUtils.getMessageResource("run")};
                ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);
                
                // For the no-data service error no faces message is added; any other service error
                // adds one when the reloaded page is empty. RESULT_MESSAGE always ends up holding
                // the service error's own text.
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

        return "commandLogList";
    }

    /**
     * Loads the command log list and builds one display row per entry.
     * @return forward
     */
    public String referList(){
        LogWriter.methodStart();
        
        try {
            
            // The profile is read on every call, even when newFlag is not "0" and the value goes
            // unused, so a null userInfo ends every load in the generic error.
            int pageCount = userInfo.getUserProfile().getDisplistNum();
            
            FacesUtils.setRequest("RESULT_MESSAGE", null);
            
            ArrayList<AbstractDto> rowList = new ArrayList<>();
            
            // A new search takes its page size from the user's profile and restarts at page 1;
            // otherwise cond keeps the page chosen on the screen.
            if ("0".equals(newFlag)) {
                cond.setPageCount(pageCount);
                cond.setPage(FIRST_PAGE);
            }
            try{
                // If this throws ServiceException, result keeps its previous value and neither
                // logList nor title is rebuilt.
                result = commandLogService.referList(userInfo, cond);
                
                // A single converter instance is used for every entry on the page.
                SendTypeConverter converter = new SendTypeConverter();
                if (result.getPageList() != null) {
                	int iSize = result.getPageList().size();
                    for(int i = 0; i < iSize; i++) {
                        dto = (CommandLogDto)result.getPageList().get(i);
                        
                        // The stored type value is replaced in place by the text SendTypeConverter
                        // produces for it, with no faces context or component passed.
                        dto.setType(converter.getAsString(null, null, dto.getType()));
                        
                        // dateConverter2 has no blank check, so a blank or unparseable date is
                        // logged and becomes an empty string, and the row then starts with a
                        // single space.
                        dto.setExecuteDate(dateConverter2(dto.getExecuteDate()));
                        dto.setExecuteTime(timeConverter(dto.getExecuteTime()));
                        
                        StringBuffer dataBuffer = new StringBuffer();
                        dataBuffer.append(dto.getExecuteDate()).append(" ");
                        
                        String eTime = dto.getExecuteTime();
                        // timeConverter returns "HH:mm:ss" or ten spaces, so the cut always leaves
                        // eight characters.
                        eTime = eTime.substring(0, 8);
                        dataBuffer.append(eTime).append("    ");
                        
                        // Unlike the alert rows, agent name and monitor id are separated here by
                        // one space.
                        dataBuffer.append(dto.getAgentName()).append(" ").append(dto.getMonitorId()).append("      ");
                        dataBuffer.append(dto.getUserId()).append("  ");
                        dataBuffer.append(dto.getType()).append("        ");
                        String status = dto.getStatus();
                        status = status.trim();
                        dataBuffer.append(status).append("          ");
                        dataBuffer.append(dto.getCommand());
                        dto.setRow(dataBuffer.toString());
                        rowList.add(dto);
                    }
                }
                if(result.getPageList()==null || result.getPageList().size()==0){
                    FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000006"));
                }
                
                // Built before makeTitle is called, because makeTitle sizes the header from the
                // first formatted row.
                SearchResult rowResult = new SearchResult(cond.getPageCount(), cond.getPage(), rowList);
                
                logList = rowResult;
                
                makeTitle(rowResult);
                
            } catch (ServiceException e) {
                
                // message of the "no data" service error, used for comparison
                String[] param = {FacesUtils.getMessageResource("run")};
                ServiceException e2 = new ServiceException(10200001L, 1L, param, 0L, null);
                // The no-data service error is shown with the ERR_CD_00000006 resource text; any
                // other service error shows its own message.
                if (e2.getMessage().equals(e.getMessage())) {
                    FacesUtils.setRequest("RESULT_MESSAGE",FacesUtils.getMessageResource("ERR_CD_00000006"));  
                }
                else{
                    FacesUtils.setRequest("RESULT_MESSAGE",e.getMessage()); 
                }
                    
                
            }
        } catch (Exception ex) {
            // Covers exceptions other than ServiceException, such as a time string shorter than
            // six characters; logList and title keep their earlier values.
            LogWriter.exception(ex);
            FacesUtils.setRequest("RESULT_MESSAGE",ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        
        LogWriter.methodEnd();

        return "commandLogList";
    }

    public Condition getCond() {
        return cond;
    }

    public SearchResult getResult() {
        return result;
    }

    public void setResult(SearchResult result) {
        this.result = result;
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
    
    public CommandLogDto getCommandLogDto() {
        return commandLogDto;
    }

    public void setCommandLogDto(CommandLogDto commandLogDto) {
        this.commandLogDto = commandLogDto;
    }
    
    public CommandLogService getCommandLogService() {
        return commandLogService;
    }

    public void setCommandLogService(CommandLogService commandLogService) {
        this.commandLogService = commandLogService;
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
    
    public String getNewFlag() {
        return newFlag;
    }
    
    public void setNewFlag(String newFlag) {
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

    public void setAchive(String achive) {
        this.achive = achive;
    }

    public String getAchive() {
        return achive;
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
                
        if (date.matches("\\d{8}")) {
            return date;
        }
        
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
        
        try {
            // "2020/03/05" becomes "20200305". If parsing fails, an IllegalArgumentException is
            // thrown to the caller.
            dateConverted = dateDataFormat.format(dateFormat.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return dateConverted;
    }

    
    /**
     * Converts yyyyMMdd to yyyy/MM/dd.
     * 
     * @param date date as yyyyMMdd
     * @return date as yyyy/MM/dd
     */
    private String dateConverter2(String date) {
        String dateConverted = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
        
        try {
            // Example: "20200305" becomes "2020/03/05". Lenient parsing also accepts out-of-range
            // parts, so "20200335" is shown as "2020/04/04".
            dateConverted = dateFormat.format(dateDataFormat.parse(date));
        } catch (ParseException e) {
            LogWriter.exception(e);
        }
        return dateConverted;
    }
    
    /**
     * Lays out localized labels in the column order of the rows, each followed by fixed spaces,
     * then pads the result by byte count to the width of the first row.
     */
    private void makeTitle(SearchResult logList) {
        StringBuffer titleBuffer = new StringBuffer();
        
        titleBuffer.append("    ");
        
        String[] date = {FacesUtils.getMessageResource("DateTime")};
        titleBuffer.append(date[0]).append("                ");
        
        String[] agentName = {FacesUtils.getMessageResource("agentName")};
        titleBuffer.append(agentName[0]).append("       ");
        
        String[] monitorId = {FacesUtils.getMessageResource("monitorId")};
        titleBuffer.append(monitorId[0]).append("    ");
        
        String[] userId = {FacesUtils.getMessageResource("userId")};
        titleBuffer.append(userId[0]).append("           ");
        
        String[] sendType = {FacesUtils.getMessageResource("sendType")};
        titleBuffer.append(sendType[0]).append("        ");
        
        String[] status = {FacesUtils.getMessageResource("status")};
        titleBuffer.append(status[0]).append("        ");
        
        String[] commandLine = {FacesUtils.getMessageResource("commandLine")};
        titleBuffer.append(commandLine[0]);
        
        // pad the title to the byte length of the first row
        if (logList.getPageList() != null && logList.getPageList().size() != 0) {
            CommandLogDto commandLogDto = (CommandLogDto)logList.getPageList().get(0);
            // Appends row bytes minus title bytes plus one spaces: a 80-byte title and a 95-byte
            // row give 16 spaces, leaving the title one byte longer than the row. Byte lengths use
            // the platform default charset, so multi-byte labels count for more than one, and a
            // title already longer than the row is left as is.
            for (int i = titleBuffer.toString().getBytes().length; i <= commandLogDto.getRow().getBytes().length; i++) {
                titleBuffer.append(" ");
            }
        }
        
        title = titleBuffer.toString();
    }
    
    /**
     * Formats "HHmmss..." as "HH:mm:ss"; null or blank input becomes ten spaces.
     */
    private String timeConverter(String time) {
        
        String timeConverted = "";
        
        // Null or blank input gives ten spaces, of which referList keeps the first eight.
        if(time==null||"".equals(time.trim())) {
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
    
}
