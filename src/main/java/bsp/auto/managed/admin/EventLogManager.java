/*
 * Backs the event log screen with two actions that share state: delete() removes log records in a
 * date range and archive type, then calls referList() to redisplay the list. referList() fetches
 * one page through eventLogService using cond, turns each record into a single fixed-layout text
 * line, stores the lines in logList and builds a matching column heading in title. Both actions
 * report to the page through the "RESULT_MESSAGE" request attribute and return the "eventLogList"
 * outcome. userInfo and eventLogService must be set before either action runs.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.EventLogDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.EventLogService;
import bsp.auto.service.base.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

   
    public class EventLogManager extends AbstractManager {
        
        
        /**
         * Holds the deletion criteria that delete() fills from startDate, endDate and achive
         * before passing it to the service.
         */
        private EventLogDto eventLogDto = new EventLogDto();
        
        private EventLogService eventLogService;
        
        /**
         * Paging condition for referList(); it starts at page 1 with 10 rows per page and is reset
         * to page 1 with the profile's page size whenever newFlag is "0".
         */
        private Condition cond;
        
        /**
         * Formatted rows shown on the page, while result keeps the raw service result that
         * delete() checks for emptiness after refreshing.
         */
        private SearchResult logList;
        
        /**
         * Reused for each record in the referList() loop, so after a search it refers to the last
         * row processed.
         */
        private EventLogDto dto=new EventLogDto();
        
        private SearchResult result;
        
        private String title;
        
        private UserInfo userInfo;
        
        private String newFlag;
        
        private String startDate;
        
        private String endDate;
        
        private String achive;
        
        private static final int ONE_PAGE = 10;
        
        private static final int FIRST_PAGE = 1;
        
        private static final String COLON = ":";
        
        public EventLogManager() {
            cond = new Condition(FIRST_PAGE, ONE_PAGE, new EventLogDto(),
                    new EventLogDto());
            // Starts as an empty result so that the emptiness checks in delete() have an object to
            // test even if no search has yet succeeded.
            result = new SearchResult(0);
           
            
        }
        

        public String delete() {
            LogWriter.methodStart();
            try {
                // Clears any earlier message so that an outcome from a previous request is not
                // shown again.
                FacesUtils.setRequest("RESULT_MESSAGE", null);
     
                String fromTime = getStartDate();
                String toTime = getEndDate();
                String archivedType = getAchive();
                
                eventLogDto.setSFromTime(fromTime);
                eventLogDto.setSToTime(toTime);
                eventLogDto.setLReqSubType(archivedType);

                // Replaces the raw dates set just above with their eight-digit yyyyMMdd form; an
                // unparsable date throws IllegalArgumentException, which the outer catch reports
                // as the generic error, and the service delete is never called.
                this.eventLogDto.setSFromTime(dateConverter(fromTime));
                this.eventLogDto.setSToTime(dateConverter(toTime));

                try {
                    eventLogService.delete(userInfo, eventLogDto);

                    // referList() replaces result and may set its own "no data" message, which the
                    // deletion message set below then overwrites.
                    referList();

                    // When nothing remains to display, a faces error message is added on top of
                    // the request message.
                    if ((result.getPageList() == null) || (result.getPageList().size() == 0)){
                        FacesUtils.addErrorMessage(FacesUtils.getMessageResource(
                        "ERR_CD_00000006"));
                    }
                   
                    FacesUtils.setRequest("RESULT_MESSAGE",FacesUtils.getMessageResource(
                        "ERR_CD_10400023"));
                        
                } catch (ServiceException e) {
                    // The list is still refreshed after a failed delete so that the page shows the
                    // current records.
                    referList();
                    
                    String[] param = { FacesUtils.getMessageResource(
                            "run") };
                
                    // Built only to compare its message text with the caught one; when they match,
                    // the empty-list error is suppressed and only the service's message is shown.
                    ServiceException e2 = new ServiceException(
                            10200001L, 1L, param, 0L, null);
                    
                    if (! e2.getMessage().equals(e.getMessage()) && (
                            (result.getPageList() == null) ||
                            (result.getPageList().size() == 0)))
                    {    

                        FacesUtils.addErrorMessage(FacesUtils.getMessageResource(
                        "ERR_CD_00000006"));
                    }
                    FacesUtils.setRequest("RESULT_MESSAGE",e.getMessage());
                    
                }
            } catch (Exception ex) {
                // Any other failure, including a date conversion error, is logged and reported
                // with the generic message 10000006.
                LogWriter.exception(ex);
                FacesUtils.setRequest("RESULT_MESSAGE",ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            }

            LogWriter.methodEnd();

            return "eventLogList";
        }


       public String referList() {
           LogWriter.methodStart();

           try {
                // The page size comes from the user's profile; a missing userInfo or profile
                // throws here and ends in the generic error.
                int pageCount = userInfo.getUserProfile().
                            getDisplistNum();
                FacesUtils.setRequest("RESULT_MESSAGE", null);
                ArrayList<AbstractDto> rowList = new ArrayList<AbstractDto>();
                  // Only a new search ("0") resets to page 1; otherwise the page and page count
                  // already held in cond are used unchanged.
                  if ("0".equals(newFlag)) {
                      cond.setPageCount(pageCount);
                      cond.setPage(1);
                  }
                
                    try {
                        result = eventLogService.referList(userInfo, cond);
                        
                        
                        if (result.getPageList() != null){
                            int iSize = result.getPageList().size();
                            
                            for (int i = 0; i < iSize; ++i) {
                                dto = (EventLogDto)result.getPageList().get(i);
                                // Stored dates arrive as yyyyMMdd and are shown as yyyy/MM/dd; an
                                // unparsable date becomes an empty string because dateConverter1
                                // logs and swallows the error.
                                if (dto.getUpDate().length() != 0){
                                    dto.setUpDate(dateConverter1(dto.getUpDate()));
                                }
                                
                                dto.setUpDateTime(timeConverter(dto.getUpDateTime()));
                                StringBuffer dataBuffer = new StringBuffer();
                                dataBuffer.append(dto.getUpDate()).append(" ");
                                String eTime = dto.getUpDateTime();
                                // timeConverter returns "hh:mm:ss" (8 characters) or ten spaces
                                // for a blank time, so the first 8 characters are always either
                                // the formatted time or 8 spaces.
                                eTime = eTime.substring(0, 8);
                                dataBuffer.append(eTime).append("    ");
                                
                                // Each row is laid out as date, one space, time, four spaces, the
                                // shortened event name and then the event detail.
                                String eventN = stringFix(dto.getEventName(), 64);
                                
                                dataBuffer.append(eventN).append(dto.getEventDetail());
                                
                                dto.setRow(dataBuffer.toString());
                                
                                rowList.add(dto);
                            }
                        }
                        // Page and page count are taken from cond, not from the service result.
                        SearchResult rowResult = new SearchResult(cond.getPageCount(), cond.getPage(), rowList);

                        if ((result.getPageList() == null) ||
                                (result.getPageList().size() == 0)){
                            // An empty page is reported through the request message, not as a
                            // faces error as in delete().
                            FacesUtils.setRequest("RESULT_MESSAGE",FacesUtils.getMessageResource(
                            "ERR_CD_00000006"));
                        }
                        logList = rowResult;
                        makeTitle(logList);
                        
                    } catch (ServiceException e) {
                        String[] param = { FacesUtils.getMessageResource(
                                "run") };
                    
                        ServiceException e2 = new ServiceException(
                                10200001L, 1L, param, 0L, null);
                        
                        // A service failure whose message matches the 10200001 message is shown as
                        // the "no data" message; any other service message is shown as is, and
                        // logList keeps its previous rows.
                        if (e2.getMessage().equals(e.getMessage())) {
                            FacesUtils.setRequest("RESULT_MESSAGE",FacesUtils.getMessageResource(
                                "ERR_CD_00000006"));
                        } else {
                            FacesUtils.setRequest("RESULT_MESSAGE",e.getMessage());
                        }
                   }
                
            } catch (Exception ex) {
                LogWriter.exception(ex);
                FacesUtils.setRequest("RESULT_MESSAGE",ErrorMessage.getErrorMessage(
                    10000006L, 1L));
            }

            LogWriter.methodEnd();

            return "eventLogList";
        }
        
        public Condition getCond() {
            return cond;
        }
        
        public void setCond(Condition cond){
            this.cond = cond;
        }
    
        public SearchResult getLogList() {
            return logList;
        }
        
         public void setLogList(SearchResult logList) {
            this.logList = logList;
        }
        
        public EventLogDto getEventLogDto(){
            return eventLogDto;
        }
        
        public void setEventLogDto(EventLogDto eventLogDto) {
            this.eventLogDto = eventLogDto;
        }
        
        public EventLogService getEventLogService() {
            return eventLogService;
        }
        
        public void setEventLogService(EventLogService eventLogService) {
            this.eventLogService = eventLogService;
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
        
        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
        
        public UserInfo getUserInfo() {
            return userInfo;
        }
        
        public String getNewFlag() {
            return newFlag;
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
        
        public void setNewFlag(String newFlag){
            this.newFlag = newFlag;
        }
        
         /**
          * Converts an input date from yyyy/MM/dd to yyyyMMdd. A null or blank input returns an
          * empty string, and eight digits pass through unchanged so already converted values are
          * not parsed again.
          */
         private String dateConverter(String date) {
            String dateConverted = "";
            
            if (date != null && !"".equals(date.trim())) {
                if (date.matches("\\d{8}")) {
                    return date;
                }
                SimpleDateFormat dateFormat =
                    new SimpleDateFormat("yyyy/MM/dd");

                SimpleDateFormat dateDataFormat =
                    new SimpleDateFormat("yyyyMMdd");
                try {
                     dateConverted = dateDataFormat.format(dateFormat.
                                parse(date));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            return dateConverted;
        }
         
         /**
          * Converts yyyyMMdd to yyyy/MM/dd for display; on a parse failure the exception is logged
          * and an empty string is returned.
          */
         private String dateConverter1(String date) {
            String dateConverted = "";
            
                SimpleDateFormat dateFormat =
                    new SimpleDateFormat("yyyy/MM/dd");

                SimpleDateFormat dateDataFormat =
                    new SimpleDateFormat("yyyyMMdd");
                try {
                     dateConverted = dateFormat.format(dateDataFormat.
                                parse(date));
                } catch (ParseException e) {
                    LogWriter.exception(e);
                }
            
            return dateConverted;
        }
        
         
         /**
          * Keeps at most num minus the string's byte length (default charset) characters. With num
          * 64, a 5-byte name stays whole (min(5, 59) = 5), a 40-byte ASCII name keeps its first 24
          * characters, and a name of 64 bytes or more becomes empty.
          */
         private String stringFix(String string, int num) {
            byte []stringNo = string.getBytes();
            
            string = string.substring(0, Math.max(0, Math.min(string.length(), num - stringNo.length)));
            
            return string;
         }
        
        /**
         * Builds the heading from three localized labels separated by fixed runs of spaces,
         * roughly aligned with the row layout built in referList().
         */
        private void makeTitle(SearchResult logList) {
            StringBuffer titleBuffer = new StringBuffer();
            titleBuffer.append("    ");
                
            String [] date = {FacesUtils.getMessageResource(
                    "DateTime")};
            
            titleBuffer.append(date[0]).append("                ");
            
            String [] agentName = {FacesUtils.getMessageResource(
                    "eventType")};
            
            titleBuffer.append(agentName[0]).append("                      ");
            
            String [] monitorId = {FacesUtils.getMessageResource(
                    "eventContent")};
            
            titleBuffer.append(monitorId[0]);
            
            // pad the title to the byte width of the first row
            if (logList.getPageList() != null &&
                    logList.getPageList().size() != 0) {
                EventLogDto eventLogDto = (EventLogDto) logList.
                    getPageList().get(0);
                // The loop bound is fixed at the row's byte length and is inclusive. For a 50-byte
                // title and a 60-byte first row, i runs from 50 to 60, appending 11 spaces for a
                // 61-byte title. A title already longer than the row gets no padding.
                for (int i = titleBuffer.toString().getBytes().length; i
                        <= eventLogDto.getRow().getBytes().length; ++i
                        ) {
                    titleBuffer.append(" ");
                }
            }
            
          title = titleBuffer.toString();  
        }
        
        /**
         * Formats a time by taking its first six characters and inserting colons after each pair,
         * so "093015" and "09301500" both become "09:30:15". A blank input gives ten spaces. A
         * non-blank input shorter than six characters throws StringIndexOutOfBoundsException,
         * which referList() catches as a generic error.
         */
        private String timeConverter(String time) {
            String timeConverted = "";
          
            if (!"".equals(time.trim())) {
                time = time.substring(0, 6);
                StringBuffer strBuf = new StringBuffer();
                strBuf.append(time.substring(0, 2)).append(COLON).
                       append(time.substring(2, 4)).append(COLON).
                       append(time.substring(4, 6));
                
                timeConverted = strBuf.toString();
                return timeConverted;
            }
            timeConverted = "          ";
            return timeConverted;
        }
    }
