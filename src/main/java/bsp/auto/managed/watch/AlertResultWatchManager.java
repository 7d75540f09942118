/*
 * Backs an alert pop-up. referNetworkInfo polls the alert service with a key DTO that holds the
 * previous poll's date and time plus a watch index. It then drops alerts whose category the user's
 * watch condition switches off, and exposes the rest with their count. referAlert fetches the
 * detail of one alert. Both actions report failures by putting a message into the request under
 * RESULT_MESSAGE, and both still return their fixed outcome string. The actions share cond:
 * referAlert swaps its key DTO for refAlertCond, and lastAlertDate and lastAlertTime carry state
 * from one poll to the next.
 */
package bsp.auto.managed.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.AlertResultWatchService;
import bsp.auto.service.watch.WatchConditionDefineService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * アラート結果監視用のManager.
 */
public class AlertResultWatchManager extends AbstractManager {

    /** ネットワーク用 */
    private NetworkResultDto networkResultDto;

    /** サービスクラス */
    private AlertResultWatchService alertResultWatchService;

    /** 条件 */
    private Condition cond = new Condition(1, 0,
                                           new AlertLogDto(),
                                           new AlertLogDto());

    /** アラート件数 */
    private int alertCount = 0;

    /** ユーサー情報 */
    private UserInfo userInfo;

    /** アラート情報 */
    private ArrayList<NetworkResultDto> newAlerts;

    /**アラート設定項目(アラートを受け取る項目) */
    private String displayStatus = null;

    /** アラート表示時間(秒) */
    private String alertDisptime = null;

    /** 最終アラート日付 */
    private String lastAlertDate = "";

    /** 前回取得データの在る最終時間 */
    private String lastAlertTime = "";
    
    /**ウォッチ条件サービス*/
    private WatchConditionDefineService watchConditionDefineService;
    
    /**ウォッチ条件:使う条件*/
    private String watIndex;
    
    /**アラート情報*/
    private AlertLogDto refAlertCond = new AlertLogDto();
    
    /**アラート明細情報*/
    private NetworkResultDto refAlertResult = new NetworkResultDto();

    /**
     * ネットワークグループの集計情報を参照します
     * @return popAlert
     */
    public String referNetworkInfo() {
        LogWriter.methodStart();
        try {
            // Cleared first, so an early return on failure leaves an empty list and a zero count
            // instead of the previous poll's alerts.
            newAlerts = new ArrayList<NetworkResultDto>();
            alertCount = 0;
            /** アラートを参照用Dto*/
            AlertLogDto altDto = (AlertLogDto)this.cond.getKeyDto();
            /** 前回表示された日付*/
            lastAlertDate = getLastAlertDate();
            /** 前回表示された日付の中の時間*/
            lastAlertTime = getLastAlertTime();
            // The key sent to the service carries the date and time stored by the previous call,
            // or whatever a setter last stored; both fields start as empty strings.
            altDto.setAlertDate(lastAlertDate);
            altDto.setAlertTime(lastAlertTime);
            /** ウォッチ条件*/
            watIndex = getWatIndex();
            // A missing watch index falls back to "0". A non-numeric one makes parseInt throw
            // NumberFormatException, which the outer catch turns into the generic error message.
            if (watIndex == null) {
                watIndex = "0";
            }
            altDto.setWatchIndex(Integer.parseInt(watIndex));
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            // HH, mm and ss give six digits, and SS renders milliseconds with at least two digits,
            // so the string is 8 or 9 characters long. substring(0, 8) keeps 8: for example,
            // 14:05:09.123 gives "140509123", which is cut to "14050912".
            SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSS");
            // Captured before any service call, so the stored timestamp is the start of this poll,
            // not its end.
            String lastDate = dateFormat.format(date);
            String lastTime = timeFormat.format(date).substring(0, 8);
            
            WatchConditionDto watchConditionDto = null;
            try {
                WatchConditionDto inDto = new WatchConditionDto();
                inDto.setWatchIndex(Integer.parseInt(watIndex));
                // Loaded before the alert query, so a failure here returns without querying
                // alerts. A null result is not checked here; it fails at the alertDisptime
                // assignment and lands in the outer catch.
                watchConditionDto = watchConditionDefineService.referWatchCondition(this.userInfo, inDto);   
            } catch (ServiceException ex) {
                FacesUtils.setRequest("RESULT_MESSAGE", ex.getMessage());
                // Even on failure, the stored date and time move to this call's start, so the next
                // poll's key uses them.
                this.lastAlertDate= lastDate;
                this.lastAlertTime = lastTime;
                return "popAlert";
            }
            
            try {
                // The service receives the whole Condition, whose key DTO was filled above with
                // date, time and watch index.
                newAlerts = this.alertResultWatchService.referNetworkInfo(this.userInfo,
                                                                          this.cond);
                this.lastAlertDate= lastDate;
                this.lastAlertTime = lastTime;
            } catch (ServiceException se) {
                this.lastAlertDate= lastDate;
                this.lastAlertTime = lastTime;
                FacesUtils.setRequest("RESULT_MESSAGE", se.getMessage());
                return "popAlert";
            }
            /** override user setting display time */
            alertDisptime = String.valueOf(watchConditionDto.getAlertDispTime());
            // Joins the four per-category switches in the order abend, start delay, end delay,
            // time exceeded. This order must match disStatusWord below. For example, the values 1,
            // 0, 1, 1 give "1,0,1,1".
            StringBuffer status = new StringBuffer();
            status.append(watchConditionDto.getAbNormalEnd());
            status.append(",");
            status.append(watchConditionDto.getStartDelay());
            status.append(",");
            status.append(watchConditionDto.getEndDelay());
            status.append(",");
            status.append(watchConditionDto.getTimeExceed());
            displayStatus = status.toString();
            if (displayStatus == null) {
                displayStatus = "0,0,0";
            }
            // Seven characters fit exactly four single-character values with three commas. Any
            // other length, such as one produced by a two-digit value, replaces the switches with
            // "0,0,0".
            if (displayStatus.length() != 7) {
                displayStatus = "0,0,0";
            }
            /** 表示状態をチェック */
            String[] disStatus = displayStatus.split(",");
            /** 異常検出パターンの各項目を読む*/
            String[] disStatusWord = new String[] {
                    FacesUtils.getMessageResource("abend"),
                    FacesUtils.getMessageResource("networkStartDelay"),
                    FacesUtils.getMessageResource("networkEndDelay"),
                    FacesUtils.getMessageResource("timeExceed") };
            // For each switch equal to "0", alerts whose variety equals that category's localized
            // message text are removed; any other switch value keeps them. With "1,0,1,1", only
            // alerts whose variety is the networkStartDelay text are dropped.
            for (int i = 0; i < disStatus.length; i++) {
                if ("0".equals(disStatus[i])) {
                    int j = 0;
                    while (j < this.newAlerts.size()) {
                        // The match is on exact text, so filtering applies only when the variety
                        // returned by the service equals the message resource text for the current
                        // locale.
                        if (disStatusWord[i].equals(this.newAlerts.get(j).getVariety())) {
                            // After remove(j), the next element shifts into index j, so continue
                            // re-tests the same index. Incrementing here would skip the element
                            // that moved up.
                            this.newAlerts.remove(j);
                            continue;
                        }
                        j++;
                    }
                }
            }
            // The count reflects the filtered list, not the raw service result.
            this.alertCount = this.newAlerts.size();
            LogWriter.methodEnd();
            return "popAlert";
        } catch (Exception ex) {
            // Any unexpected failure, including a parse error or a null watch condition, still
            // advances the stored date and time and returns the pop-up outcome.
            LogWriter.exception(ex);
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSS");
            String lastDate = dateFormat.format(date);
            String lastTime = timeFormat.format(date).substring(0, 8);
            this.lastAlertDate = lastDate;
            this.lastAlertTime = lastTime;
            String errorMessage = ex.getMessage();
            // A null message becomes an empty string so that the indexOf checks below can run.
            if (errorMessage == null) {
                errorMessage = "";
            }
            // The exception text is searched for the two class names. A hit at an index above 0
            // selects the data access message; anything else selects the generic message.
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                || errorMessage.indexOf("SQLException") > 0) {
                FacesUtils.setRequest("RESULT_MESSAGE",
                                      ErrorMessage.getErrorMessage(10100004L, 2L));
            } else {
                FacesUtils.setRequest("RESULT_MESSAGE",
                                      ErrorMessage.getErrorMessage(10000006L, 1L));
            }
            return "popAlert";
        }
    }

    /**
     * アラート詳細情報参照します
     * @return refAlert
     */
    public String referAlert() {
        LogWriter.methodStart();
        // refAlertCond, which the view fills, becomes cond's key DTO and stays there. The next
        // referNetworkInfo casts this same object and overwrites its date, time and watch index.
        this.cond.setKeyDto(this.refAlertCond);
        NetworkResultDto alert = new NetworkResultDto();
        try {
            alert = this.alertResultWatchService.referAlertInfo(this.userInfo,
                                                                this.cond);
            // A null detail is handled like a service error: both show the same message and leave
            // refAlertResult holding the previous detail.
            if (alert == null){
                throw new ServiceException();
            }
            this.refAlertResult = alert;
        } catch(ServiceException e){
            FacesUtils.setRequest("RESULT_MESSAGE",
                                  ErrorMessage.getErrorMessage(6L, 2L));
        } catch (Exception e){
            LogWriter.exception(e);
            FacesUtils.setRequest("RESULT_MESSAGE",
                                  ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        LogWriter.methodEnd();
        return "refAlert";
    }
    
    public AlertResultWatchManager() {
        super();
    }

    /**
     * networkResultDto
     * @return the networkResultDto
     */
    public NetworkResultDto getNetworkResultDto() {
        return networkResultDto;
    }

    /**
     * @param networkResultDto the networkResultDto to set
     */
    public void setNetworkResultDto(NetworkResultDto networkResultDto) {
        this.networkResultDto = networkResultDto;
    }

    /**
     * @return the alertResultWatchService
     */
    public AlertResultWatchService getAlertResultWatchService() {
        return alertResultWatchService;
    }

    /**
     * @param alertResultWatchService the alertResultWatchService to set
     */
    public void setAlertResultWatchService(AlertResultWatchService alertResultWatchService) {
        this.alertResultWatchService = alertResultWatchService;
    }

    /**
     * @return the cond
     */
    public Condition getCond() {
        return cond;
    }

    /**
     * @param cond the cond to set
     */
    public void setCond(Condition cond) {
        // The key DTO of a replacement must be an AlertLogDto, because referNetworkInfo casts it;
        // any other type ends in that method's outer catch with the generic message.
        this.cond = cond;
    }

    /**
     * @return the newAlerts
     */
    public ArrayList<NetworkResultDto> getNewAlerts() {
        return newAlerts;
    }

    /**
     * @param newAlerts the newAlerts to set
     */
    public void setNewAlerts(ArrayList<NetworkResultDto> newAlerts) {
        this.newAlerts = newAlerts;
    }

    /**
     * @return the userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * @param userInfo the userInfo to set
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * @return the displayStatus
     */
    public String getDisplayStatus() {
        return displayStatus;
    }

    /**
     * @param displayStatus the displayStatus to set
     */
    public void setDisplayStatus(String displayStatus) {
        // Overwritten by each referNetworkInfo call that gets past both service calls.
        this.displayStatus = displayStatus;
    }

    /**
     * @return the alertCount
     */
    public int getAlertCount() {
        return alertCount;
    }

    /**
     * @param alertCount the alertCount to set
     */
    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    /**
     * @return the lastAlertDate
     */
    public String getLastAlertDate() {
        return lastAlertDate;
    }

    /**
     * @param lastAlertDate the lastAlertDate to set
     */
    public void setLastAlertDate(String lastAlertDate) {
        // Read by the next referNetworkInfo as the alert-date key, before that call replaces it
        // with its own start date.
        this.lastAlertDate = lastAlertDate;
    }     

    /**
     * @param lastAlertTime the lastAlertTime to set
     */
    public void setLastAlertTime(String lastAlertTime) {
        // Read by the next referNetworkInfo as the alert-time key, before that call replaces it
        // with its own 8-character start time.
        this.lastAlertTime = lastAlertTime;
    }
    
    /**
     * @return the lastAlertTime
     */
    public String getLastAlertTime() {
        return lastAlertTime;
    }
    
    /**
     * @return the alertDisptime
     */
    public String getAlertDisptime() {
        return alertDisptime;
    }

    /**
     * @param alertDisptime the alertDisptime to set
     */
    public void setAlertDisptime(String alertDisptime) {
        // Overwritten by each referNetworkInfo call that gets past both service calls.
        this.alertDisptime = alertDisptime;
    }
    
    /**
     * @return the watchConditionDefineService
     */
    public WatchConditionDefineService getWatchConditionDefineService() {
        return watchConditionDefineService;
    }

    /**
     * @param watchConditionDefineService the watchConditionDefineService to set
     */
    public void setWatchConditionDefineService(WatchConditionDefineService watchConditionDefineService) {
        this.watchConditionDefineService = watchConditionDefineService;
    }
        
    /**
     * @return the watIndex
     */
    public String getWatIndex() {
        return watIndex;
    }

    /**
     * @param watIndex the watIndex to set
     */
    public void setWatIndex(String watIndex) {
        // Parsed with Integer.parseInt by referNetworkInfo; null is treated as "0".
        this.watIndex = watIndex;
    }

    /**
     * @return the refAlertCond
     */
    public AlertLogDto getRefAlertCond() {
        return refAlertCond;
    }
    
    /**
     * @param refAlertCond the refAlertCond to set
     */
    public void setRefAlertCond(AlertLogDto refAlertCond) {
        this.refAlertCond = refAlertCond;
    }

    /**
     * @return the refAlertResult
     */
    public NetworkResultDto getRefAlertResult() {
        return refAlertResult;
    }

    /**
     * @param refAlertResult the refAlertResult to set
     */
    public void setRefAlertResult(NetworkResultDto refAlertResult) {
        this.refAlertResult = refAlertResult;
    }
}
