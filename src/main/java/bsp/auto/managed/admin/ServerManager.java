/*
 * Backs the automation-management settings screen. Settings are loaded through ServerService into
 * serverManageDto and converted to display form. On update, the edited form is converted back and
 * saved together with a copy of what was loaded. Each of six auto-delete schedules is kept on the
 * DTO as separate cycle, exp, time, delete-date and type fields, and shown as a readable text from
 * infoConstruct plus a comma-joined string that update splits again with infoDestruct. Eight
 * event-log flags are "0"/"1" on the service side and "false"/"true" on the page. Errors from
 * referAgent and targetMain are parked in errMsg and shown only by the next referMain.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.ServerService;
import bsp.auto.service.base.ServiceException;

/**
 * 自动化管理画面Manager类
 * 
 */
public class ServerManager extends AbstractManager {
	
	/**
	 * Form-bound settings. They are replaced by referMain, referAgent and targetMain, and edited
	 * in place by update and infoTransform.
	 */
	private ServerManageDto serverManageDto;
	/**
	 * Copy of the settings as returned by refer in referMain. It is passed to ServerService.update
	 * as the before-state alongside the edited serverManageDto.
	 */
	private ServerManageDto serverManageDtoOld;
	private ServerService serverService;
	/**
	 * Set to 0 after a successful refer in referMain. Set to 1 there on a pending error, on a
	 * service error or on a database-type failure. The page reads it through getInitFlg.
	 */
	private int initFlg = 0;
	private Condition cond = new Condition(1
			, 10
			, new ServerManageDto(), new ServerManageDto());
	
	/**key名称*/
	private static final String FILE_NAME = "serverName";
	/**DB编码名称*/
	private static final String SERVER_NAME = "SERVER_NAME";
	/**エラーMessage*/
	private String errMsg = "";
	/**権限フラグ*/
	private String rightFlg = "1";
	/** ユーザー情報。 */
    private UserInfo userInfo;
    
	/**
	 * 自動化管理参照
	 * @return 次画面パス
	 */
	public String referMain() {
		// Either shows an error parked in errMsg without querying, or loads the settings, copies
		// them and converts them for display.
		LogWriter.methodStart();
		try {
			// 自動化管理権限を持っていない場合、アラームを表示する
			errMsg = getErrMsg();

			// getErrMsg returns this same field, so this branch runs only when an earlier action
			// left text in errMsg. The text is queued once and cleared so it is not shown again,
			// and the service is not called.
			if (errMsg != null && !"".equals(errMsg)) {
				serverManageDto = new ServerManageDto();
				FacesUtils.addErrorMessage(errMsg); //アラームを表示する
				errMsg = "";
				// Marks this load as failed, like the other error paths below.
				initFlg = 1;
				this.rightFlg = getRightFlg();
				return "systemManageMain";
			}

			serverManageDto = new ServerManageDto();
			errMsg = "";
			// refer receives a blank DTO, and its return value replaces serverManageDto.
			try {
				// 自動化管理設定情報參照
				serverManageDto = this.serverService.refer(this.userInfo, serverManageDto);
				// After a successful refer the flag goes back to 0. The clone below is taken
				// before infoTransform rewrites the flags and schedule strings of serverManageDto
				// in place.
				initFlg = 0;
			}
			catch (ServiceException e) {
				// Service error code 10200001 sets rightFlg to "0"; other codes leave it as it is.
				// In both cases the message is queued and the method returns before the copy and
				// the conversion.
				if(e.getErrorCode() == 10200001L) {
					rightFlg = "0";
				}
				FacesUtils.addErrorMessage(e.getMessage());
				initFlg = 1;
				return "systemManageMain";
			}
			
			// 保存DB情報
			serverManageDtoOld = (ServerManageDto)serverManageDto.clone();
			
			// 変更画面情報設定
			infoTransform();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			String errorMessage = ex.getMessage();
			// The exception message is scanned for these class names. A match queues the database
			// error and sets initFlg to 1. Any other failure queues the generic system error and
			// leaves initFlg unchanged.
			if (errorMessage != null
					&& (errorMessage.indexOf("DataAccessResourceFailureException") > 0
					|| errorMessage.indexOf("SQLException") > 0)) {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
				initFlg = 1;
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}
			return "systemManageMain";
		}
		LogWriter.methodEnd();
		return "systemManageMain";
	}
	
	/**
	 * Agent名称取得
	 * @return Agent名称取得
	 */
	public String referAgent() {
		// Loads agent data into a fresh DTO and adds the server name looked up by the
		// FILE_NAME/SERVER_NAME key pair. Unlike referMain it queues no messages, leaving errors
		// in errMsg, and it neither copies nor converts the DTO.
		LogWriter.methodStart();
		try {
			// 自動化管理権限を持っていない場合、アラームを表示する
			errMsg = getErrMsg();

			// The pending error stays in errMsg, so the next referMain still shows it.
			if (errMsg != null && !"".equals(errMsg)) {
				serverManageDto = new ServerManageDto();
				return "systemManageMain";
			}

			serverManageDto = new ServerManageDto();
			errMsg = "";
			try {
				// 自動化管理設定情報參照
				serverManageDto = this.serverService.referAgent(this.userInfo);
				serverManageDto.setAsvServerName(FacesUtils.getNameByKey(FILE_NAME,SERVER_NAME)); 
			}
			catch (ServiceException e) {
				// Same rightFlg rule as referMain, but the service message is stored in errMsg
				// rather than queued.
				if(e.getErrorCode() == 10200001L) {
					rightFlg = "0";
				}
				errMsg = e.getMessage();
				return "systemManageMain";
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			String errorMessage = ex.getMessage();
			if (errorMessage != null
					&& (errorMessage.indexOf("DataAccessResourceFailureException") > 0
					|| errorMessage.indexOf("SQLException") > 0)) {
				// The ServiceException is built only for its message text and is never thrown. It
				// uses the same code pair that referMain passes to ErrorMessage for this case.
				ServiceException se = new ServiceException(10100004L,2L,new String[] {},0L,null);
				errMsg = se.getMessage(); //データベースの関連エラーを表示する
			} else {
				ServiceException se = new ServiceException(10000006L,1L,new String[] {},0L,null);
				errMsg = se.getMessage(); //SystemError、システム管理者に連絡しろ
			}
			return "systemManageMain";
		}
		LogWriter.methodEnd();
		return "systemManageMain";
	}
	
	/**
	 * 設定情報更新
	 * @return 次画面パス
	 */
	public String update() {
		// Turns the page form back into service form, saves it with the copy from the last
		// referMain, and on success reloads. Every path returns an empty outcome rather than
		// systemManageMain.
		LogWriter.methodStart();
		try {
			errMsg= "";
			String[] sInfo;
			
			/*****************************各画面の自動削除関連の設定情報を取得_START*********************************/
			// やり直し情報構築
			sInfo = infoDestruct(serverManageDto.getInitInfo());
			// infoDestruct gives null for a blank string, which clears this schedule. Otherwise
			// the parts are cycle, exp, hour, minute, delete date and type. For example
			// "1,3,02,30,7,A" gives cycle "1", exp 3, time "0230" (hour and minute joined again),
			// delete date 7 and type "A". A non-numeric exp or delete date, or fewer than six
			// parts, throws into the outer catch.
			if(sInfo == null) {
				serverManageDto.setInitCycle("");
				serverManageDto.setInitExp(0);
				serverManageDto.setInitTime("");
				serverManageDto.setInitDelDate(0);
				serverManageDto.setInitType("");
			}
			else {
				serverManageDto.setInitCycle(sInfo[0]);
				serverManageDto.setInitExp(Integer.valueOf(sInfo[1]));
				serverManageDto.setInitTime(sInfo[2].concat(sInfo[3]));
				serverManageDto.setInitDelDate(Integer.valueOf(sInfo[4]));
				serverManageDto.setInitType(sInfo[5]);
			}
			
			// やり直し情報(モニタ)構築
			sInfo = infoDestruct(serverManageDto.getEvtMonitorInitInfo());
			// Same decoding for the monitor schedule. The next four blocks repeat it for the
			// batch, security, alert and event log schedules.
			if(sInfo == null) {
				serverManageDto.setEvtMonitorInitCycle("");
				serverManageDto.setEvtMonitorInitExp(0);
				serverManageDto.setEvtMonitorInitTime("");
				serverManageDto.setEvtMonitorInitDelDate(0);
				serverManageDto.setEvtMonitorInitType("");
			}
			else{
				serverManageDto.setEvtMonitorInitCycle(sInfo[0]);
				serverManageDto.setEvtMonitorInitExp(Integer.valueOf(sInfo[1]));
				serverManageDto.setEvtMonitorInitTime(sInfo[2].concat(sInfo[3]));
				serverManageDto.setEvtMonitorInitDelDate(Integer.valueOf(sInfo[4]));
				serverManageDto.setEvtMonitorInitType(sInfo[5]);
			}
			//バッチログ（モニタ）の自動削除設定
			sInfo = infoDestruct(serverManageDto.getCmdLogInitInfo());
			if(sInfo == null) {
				serverManageDto.setCmdLogInitCycle("");
				serverManageDto.setCmdLogInitExp(0);
				serverManageDto.setCmdLogInitTime("");
				serverManageDto.setCmdLogInitDelDate(0);
				serverManageDto.setCmdLogInitType("");
			}
			else{
				serverManageDto.setCmdLogInitCycle(sInfo[0]);
				serverManageDto.setCmdLogInitExp(Integer.valueOf(sInfo[1]));
				serverManageDto.setCmdLogInitTime(sInfo[2].concat(sInfo[3]));
				serverManageDto.setCmdLogInitDelDate(Integer.valueOf(sInfo[4]));
				serverManageDto.setCmdLogInitType(sInfo[5]);
			}
			//セキュリティーログ（モニタ）の自動削除設定
			sInfo = infoDestruct(serverManageDto.getSecLogInitInfo());
			if(sInfo == null) {
				serverManageDto.setSecLogInitCycle("");
				serverManageDto.setSecLogInitExp(0);
				serverManageDto.setSecLogInitTime("");
				serverManageDto.setSecLogInitDelDate(0);
				serverManageDto.setSecLogInitType("");
			}
			else{
				serverManageDto.setSecLogInitCycle(sInfo[0]);
				serverManageDto.setSecLogInitExp(Integer.valueOf(sInfo[1]));
				serverManageDto.setSecLogInitTime(sInfo[2].concat(sInfo[3]));
				serverManageDto.setSecLogInitDelDate(Integer.valueOf(sInfo[4]));
				serverManageDto.setSecLogInitType(sInfo[5]);
			}
			//アラートログ（モニタ）の自動削除設定
			sInfo = infoDestruct(serverManageDto.getAlertLogInitInfo());
			if(sInfo == null) {
				serverManageDto.setAlertLogInitCycle("");
				serverManageDto.setAlertLogInitExp(0);
				serverManageDto.setAlertLogInitTime("");
				serverManageDto.setAlertLogInitDelDate(0);
				serverManageDto.setAlertLogInitType("");
			}
			else{
				serverManageDto.setAlertLogInitCycle(sInfo[0]);
				serverManageDto.setAlertLogInitExp(Integer.valueOf(sInfo[1]));
				serverManageDto.setAlertLogInitTime(sInfo[2].concat(sInfo[3]));
				serverManageDto.setAlertLogInitDelDate(Integer.valueOf(sInfo[4]));
				serverManageDto.setAlertLogInitType(sInfo[5]);
			}
			
			//イベントログ（モニタ）の自動削除設定
			sInfo = infoDestruct(serverManageDto.getEvtLogInitInfo());
			if(sInfo == null) {
				serverManageDto.setEvtLogInitCycle("");
				serverManageDto.setEvtLogInitExp(0);
				serverManageDto.setEvtLogInitTime("");
				serverManageDto.setEvtLogInitDelDate(0);
				serverManageDto.setEvtLogInitType("");
			}
			else{
				serverManageDto.setEvtLogInitCycle(sInfo[0]);
				serverManageDto.setEvtLogInitExp(Integer.valueOf(sInfo[1]));
				serverManageDto.setEvtLogInitTime(sInfo[2].concat(sInfo[3]));
				serverManageDto.setEvtLogInitDelDate(Integer.valueOf(sInfo[4]));
				serverManageDto.setEvtLogInitType(sInfo[5]);
			}
			
			/*****************************各画面の自動削除関連の設定情報を取得_END*********************************/
			
			// ログの対象設定
			serverManageDto.setEvtLogAgentSess(strToBool(serverManageDto.getEvtLogAgentSess()));
			// strToBool maps only the exact text "false" to "0"; "true", null or any other text
			// becomes "1". This and the neighbouring lines bring all eight event-log flags back to
			// service form.
			serverManageDto.setEvtLogSrvStart(strToBool(serverManageDto.getEvtLogSrvStart()));
			serverManageDto.setEvtLogFtpReq(strToBool(serverManageDto.getEvtLogFtpReq()));  
			serverManageDto.setEvtLogInitLog(strToBool(serverManageDto.getEvtLogInitLog()));
			serverManageDto.setEvtLogSimReq(strToBool(serverManageDto.getEvtLogSimReq()));
			serverManageDto.setEvtLogInitNetWatch(strToBool(serverManageDto.getEvtLogInitNetWatch()));
			serverManageDto.setEvtLogInitWatch(strToBool(serverManageDto.getEvtLogInitWatch()));
			serverManageDto.setEvtLogRepReq(strToBool(serverManageDto.getEvtLogRepReq()));
			
			// The agent name is set just before saving. The service gets both the copy taken by
			// the last referMain and the converted form.
			try {
				// 設定情報Agent名称設定
				serverManageDto.setAgentName(getAgentName());

				// 設定情報更新処理
				this.serverService.update(this.userInfo, serverManageDtoOld, serverManageDto);
				// The success text goes into the request attribute RESULT_MESSAGE, not the message
				// queue. referMain then reloads the settings and takes a new copy; its outcome is
				// ignored.
				FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L));
			} catch (ServiceException e) {
				// エラーメッセージを表示する
				FacesUtils.addErrorMessage(e.getMessage());
				// After a failed save the DTO is still in service form. infoTransform turns the
				// flags back into "false"/"true" and rebuilds the encoded schedule strings, so the
				// page redraws with the error.
				infoTransform();
				return "";
			}
			
			// 自動化管理参照
			referMain();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			String errorMessage = ex.getMessage();
			if (errorMessage != null
					&& (errorMessage.indexOf("DataAccessResourceFailureException") > 0
					|| errorMessage.indexOf("SQLException") > 0)) {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10100004L, 2L));
			} else {
				FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
			}
			// Same reconversion as the service-error path. A parse failure in the decoding above
			// also lands here, with serverManageDto only partly converted.
			infoTransform();
			return "";
		}
		LogWriter.methodEnd();
		return "";
	}
	
	/**
	 * 戻る
	 * @return 次画面パス
	 */
	public String targetMain() {
		// Resets the form to a blank DTO that carries only the server name, and clears errMsg. A
		// failure is logged and parked in errMsg as the generic system error for referMain to
		// show.
		LogWriter.methodStart();
		try {
			errMsg = "";
			serverManageDto = new ServerManageDto();
			serverManageDto.setAsvServerName(FacesUtils.getNameByKey(FILE_NAME,SERVER_NAME));
		} catch (Exception ex) {
			LogWriter.exception(ex);
			ServiceException se = new ServiceException(10000006L,1L,new String[] {},0L,null);
			errMsg = se.getMessage(); //SystemError、システム管理者に連絡しろ
			return "systemManageMain";
		}
		LogWriter.methodEnd();		
		return "systemManageMain";
	}
	
	/**
	 * 格式化時間表示情報(当有單位情報或週情報時)
	 * @param sCycle 周期
	 * @param sExp 日付
	 * @param sTime 時間
	 * @param iDelDate 削除期限
	 * @return 時間情報
	 */
	private String infoConstruct(String sCycle, int sExp, String sTime
			, int iDelDate) {
		// Builds the readable schedule text from resource-bundle pieces separated by commas. Cycle
		// "0" is daily, "1" is weekly with exp 1 to 7 picking mon to sun, and "2" is monthly with
		// exp as the day number. Any other cycle returns only the delete and no texts, with no
		// time.
		StringBuffer sbInfoShow = new StringBuffer();
		
		if("0".equals(sCycle)) { // 日報時
			sbInfoShow.append(FacesUtils.getMessageResource("daily"));
			sbInfoShow.append(",");
		}
		else if("1".equals(sCycle)) { // 週報時
			sbInfoShow.append(FacesUtils.getMessageResource("weekly"));
			sbInfoShow.append(",");
			// An exp outside 1 to 7 adds no day name but still adds dayOfTheWeek.
			if(1 == sExp){
				sbInfoShow.append(FacesUtils.getMessageResource("mon"));
			}else if(2 == sExp){
				sbInfoShow.append(FacesUtils.getMessageResource("tue"));
			}else if(3 == sExp){
				sbInfoShow.append(FacesUtils.getMessageResource("wed"));
			}else if(4 == sExp){
				sbInfoShow.append(FacesUtils.getMessageResource("thu"));
			}else if(5 == sExp){
				sbInfoShow.append(FacesUtils.getMessageResource("fri"));
			}else if(6 == sExp){
				sbInfoShow.append(FacesUtils.getMessageResource("sat"));
			}else if(7 == sExp){
				sbInfoShow.append(FacesUtils.getMessageResource("sun"));
			}
			sbInfoShow.append(FacesUtils.getMessageResource("dayOfTheWeek"));
			sbInfoShow.append(",");
		}
		else if("2".equals(sCycle)) { // 月報時
			sbInfoShow.append(FacesUtils.getMessageResource("monthly"));
			sbInfoShow.append(",");
			sbInfoShow.append(sExp); // 第○天
			sbInfoShow.append(FacesUtils.getMessageResource("day"));
			sbInfoShow.append(",");
		}
		else {																	  //自動処理無しの時
			sbInfoShow.append(FacesUtils.getMessageResource("delete"));	
			sbInfoShow.append(FacesUtils.getMessageResource("no"));	
			return sbInfoShow.toString();
		}
		
		// sTime must be HHmm with at least two characters; a null or shorter value throws.
		// Example: cycle "1", exp 3, time "0230", delete date 7 gives weekly, then wed and
		// dayOfTheWeek, then "02", colon, "30", then "7" and deleteFrom, with commas between the
		// groups.
		sbInfoShow.append(sTime.substring(0,2));
		sbInfoShow.append(FacesUtils.getMessageResource("colon"));
		sbInfoShow.append(sTime.substring(2));
		sbInfoShow.append(",");
		sbInfoShow.append(String.valueOf(iDelDate));	//削除期限を表示 
		sbInfoShow.append(FacesUtils.getMessageResource("deleteFrom"));
		return sbInfoShow.toString();
	}
	
	/**
	 * 分解時間情報
	 * @param sInfo 情報
	 * @return sInfoArr 時間配列
	 */
	private String[] infoDestruct(String sInfo) {
		// Null and empty both return null, which update treats as a cleared schedule. String.split
		// drops trailing empty fields, so a string ending in a comma gives fewer elements than
		// fields written.
		if (sInfo == null || "".equals(sInfo)) {
			return null;
		}

		String[] arrInfo = sInfo.split(","); // カンマで分割
		return arrInfo;
	}
	
	/**
	 * 時間情報変換
	 */
	private void infoTransform() {
		// Converts the service-form DTO to page form in place. For each of the six schedules it
		// fills the InfoTrans display text and the comma-joined InitInfo string that update later
		// splits. It then turns the eight event-log flags into "false"/"true".
		StringBuffer sbInfoShow = new StringBuffer();

		// やり直し画面時間を合併する
		if (serverManageDto.getInitCycle() == null
				|| " ".equals(serverManageDto.getInitCycle())
				|| "".equals(serverManageDto.getInitCycle())) {
			// A null, empty or single-space cycle clears both the text and the encoded string, so
			// update will see an empty string and clear the schedule.
			serverManageDto.setInitInfoTrans("");
			serverManageDto.setInitInfo("");
		} else {
			serverManageDto.setInitInfoTrans(infoConstruct(
					serverManageDto.getInitCycle(),
					serverManageDto.getInitExp(),
					serverManageDto.getInitTime(),
					serverManageDto.getInitDelDate()));
			// The encoded string splits the time into hour and minute, the inverse of the concat
			// in update. For example cycle "2", exp 15, time "0930", delete date 30 and type "X"
			// give "2,15,09,30,30,X".
			sbInfoShow.append(serverManageDto.getInitCycle());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getInitExp());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getInitTime().substring(0, 2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getInitTime().substring(2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getInitDelDate());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getInitType());
			serverManageDto.setInitInfo(sbInfoShow.toString());
		}
		
 
		// やり直し画面(モニタ)時間を合併する
		if(serverManageDto.getEvtMonitorInitCycle() == null 
				|| " ".equals(serverManageDto.getEvtMonitorInitCycle())
				|| "".equals(serverManageDto.getEvtMonitorInitCycle())){
			serverManageDto.setEvtMonitorInitInfoTrans("");
			serverManageDto.setEvtMonitorInitInfo("");
		}else{
			// Each later schedule gets a fresh buffer so the encoded strings do not run together;
			// the first schedule used the buffer created at the top.
			sbInfoShow = new StringBuffer();
			serverManageDto.setEvtMonitorInitInfoTrans(infoConstruct(
					serverManageDto.getEvtMonitorInitCycle(),
					serverManageDto.getEvtMonitorInitExp(),
					serverManageDto.getEvtMonitorInitTime(),
					serverManageDto.getEvtMonitorInitDelDate()
					));
			sbInfoShow.append(serverManageDto.getEvtMonitorInitCycle());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getEvtMonitorInitExp());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getEvtMonitorInitTime().substring(0, 2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getEvtMonitorInitTime().substring(2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getEvtMonitorInitDelDate());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getEvtMonitorInitType());
			serverManageDto.setEvtMonitorInitInfo(sbInfoShow.toString());
		}
		
		// バッチログ（モニタ）画面時間を合併する
		if(serverManageDto.getCmdLogInitCycle() == null 
				|| " ".equals(serverManageDto.getCmdLogInitCycle())
				|| "".equals(serverManageDto.getCmdLogInitCycle())){
			serverManageDto.setCmdLogInitInfoTrans("");
			serverManageDto.setCmdLogInitInfo("");
		}else{
			sbInfoShow = new StringBuffer();
			serverManageDto.setCmdLogInitInfoTrans(infoConstruct(
					serverManageDto.getCmdLogInitCycle(),
					serverManageDto.getCmdLogInitExp(),
					serverManageDto.getCmdLogInitTime(),
					serverManageDto.getCmdLogInitDelDate()
					));
			sbInfoShow.append(serverManageDto.getCmdLogInitCycle());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getCmdLogInitExp());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getCmdLogInitTime().substring(0, 2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getCmdLogInitTime().substring(2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getCmdLogInitDelDate());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getCmdLogInitType());
			serverManageDto.setCmdLogInitInfo(sbInfoShow.toString());
		}

		// セキュリティーログ（モニタ）画面時間を合併する
		if(serverManageDto.getSecLogInitCycle() == null 
				|| " ".equals(serverManageDto.getSecLogInitCycle())
				|| "".equals(serverManageDto.getSecLogInitCycle())){
			serverManageDto.setSecLogInitInfoTrans("");
			serverManageDto.setSecLogInitInfo("");
		}else{
			sbInfoShow = new StringBuffer();
			serverManageDto.setSecLogInitInfoTrans(infoConstruct(
					serverManageDto.getSecLogInitCycle(),
					serverManageDto.getSecLogInitExp(),
					serverManageDto.getSecLogInitTime(),
					serverManageDto.getSecLogInitDelDate()
					));
			sbInfoShow.append(serverManageDto.getSecLogInitCycle());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getSecLogInitExp());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getSecLogInitTime().substring(0, 2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getSecLogInitTime().substring(2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getSecLogInitDelDate());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getSecLogInitType());
			serverManageDto.setSecLogInitInfo(sbInfoShow.toString());
		}
		
		// アラートログ（モニタ）画面時間を合併する
		if(serverManageDto.getAlertLogInitCycle() == null 
				|| " ".equals(serverManageDto.getAlertLogInitCycle())
				|| "".equals(serverManageDto.getAlertLogInitCycle())){
			serverManageDto.setAlertLogInitInfoTrans("");
			serverManageDto.setAlertLogInitInfo("");
		}else{
			sbInfoShow = new StringBuffer();
			serverManageDto.setAlertLogInitInfoTrans(infoConstruct(
					serverManageDto.getAlertLogInitCycle(),
					serverManageDto.getAlertLogInitExp(),
					serverManageDto.getAlertLogInitTime(),
					serverManageDto.getAlertLogInitDelDate()
					));
			sbInfoShow.append(serverManageDto.getAlertLogInitCycle());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getAlertLogInitExp());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getAlertLogInitTime().substring(0, 2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getAlertLogInitTime().substring(2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getAlertLogInitDelDate());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getAlertLogInitType());
			serverManageDto.setAlertLogInitInfo(sbInfoShow.toString());
		}

		// イベントログ画面時間(モニタ)を合併する
		if(serverManageDto.getEvtLogInitCycle() == null 
				|| " ".equals(serverManageDto.getEvtLogInitCycle())
				|| "".equals(serverManageDto.getEvtLogInitCycle())){
			serverManageDto.setEvtLogInitInfoTrans("");
			serverManageDto.setEvtLogInitInfo("");
		}else{
			sbInfoShow = new StringBuffer();
			serverManageDto.setEvtLogInitInfoTrans(infoConstruct(
					serverManageDto.getEvtLogInitCycle(),
					serverManageDto.getEvtLogInitExp(),
					serverManageDto.getEvtLogInitTime(),
					serverManageDto.getEvtLogInitDelDate()
					));
			sbInfoShow.append(serverManageDto.getEvtLogInitCycle());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getEvtLogInitExp());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getEvtLogInitTime().substring(0, 2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getEvtLogInitTime().substring(2));
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getEvtLogInitDelDate());
			sbInfoShow.append(",");
			sbInfoShow.append(serverManageDto.getEvtLogInitType());
			serverManageDto.setEvtLogInitInfo(sbInfoShow.toString());
		}
		
		// 文字列→Boolean変換
		serverManageDto.setEvtLogAgentSess(boolToStr(serverManageDto.getEvtLogAgentSess()));
		// boolToStr maps "0" to "false" and everything else to "true". This and the neighbouring
		// lines convert all eight flags, so the page sees "false"/"true" whatever form the service
		// returned.
		serverManageDto.setEvtLogSrvStart(boolToStr(serverManageDto.getEvtLogSrvStart()));
		serverManageDto.setEvtLogFtpReq(boolToStr(serverManageDto.getEvtLogFtpReq()));
		serverManageDto.setEvtLogInitLog(boolToStr(serverManageDto.getEvtLogInitLog()));
		serverManageDto.setEvtLogSimReq(boolToStr(serverManageDto.getEvtLogSimReq()));
		serverManageDto.setEvtLogInitNetWatch(boolToStr(serverManageDto.getEvtLogInitNetWatch()));
		serverManageDto.setEvtLogInitWatch(boolToStr(serverManageDto.getEvtLogInitWatch()));
		serverManageDto.setEvtLogRepReq(boolToStr(serverManageDto.getEvtLogRepReq()));
	
		
	}
	
	/**
	 * 文字列→Boolean変換
	 * @return result 置換情報
	 * @param sValue Boolean情報
	 */
	private String boolToStr(String sValue) {
		// Only "0", after surrounding spaces are trimmed, gives "false"; "1", null or any other
		// text gives "true".
		if(null!=sValue&&sValue.trim().equals("0")){
			return "false";
		}
		return "true";
	}
	
	/**
	 * 文字列→Boolean変換(当數據庫更新時)
	 * @param sValue Boolean情報
	 * @return result 置換情報
	 */
	private String strToBool(String sValue) {
		String result;
		// Exact, case-sensitive match on "false"; null and any other text give "1".
		if("false".equals(sValue)) {
			result = "0"; //false
		}
		else {
			result = "1"; //true
		}
		return result;
	}
	
	/**
	 * serviceを取得する。
	 */
	public ServerService getServerService() {
		return serverService;
	}

	/**
	 * serviceを設定する。
	 * @param serverService -- ServerService
	 */
	public void setServerService(ServerService serverService) {
		this.serverService = serverService;
	}

	/**
	 * condを取得する。
	 */
	public Condition getCond() {
		return cond;
	}

	/**
	 * condを設定する。
	 * @param cond -- Condition
	 */
	public void setCond(Condition cond) {
		this.cond = cond;
	}

	/**
	 * 自動化管理Dtoを取得する。
	 */
	public ServerManageDto getServerManageDto() {
		return serverManageDto;
	}

	/**
	 * 自動化管理Dtoを設定する。
	 * @param serverManageDto -- ServerManageDto
	 */
	public void setServerManageDto(ServerManageDto serverManageDto) {
		this.serverManageDto = serverManageDto;
	}
	
	/**
	 * 自動化管理Dto_OLDを取得する。
	 */
	public ServerManageDto getServerManageDtoOld() {
		// This is the copy update passes as the before-state. Replacing it through the setter
		// changes what the next save sends.
		return serverManageDtoOld;
	}

	/**
	 * 自動化管理Dto_OLDを設定する。
	 * @param serverManageDtoOld -- ServerManageDto
	 */
	public void setServerManageDtoOld(ServerManageDto serverManageDtoOld) {
		this.serverManageDtoOld = serverManageDtoOld;
	}

	/**
	 * 設定情報初期化フラグを取得する。
	 */
	public int getInitFlg() {
		return initFlg;
	}

	/**
	 * 設定情報初期化フラグを設定する。
	 * @param initFlg -- int
	 */
	public void setInitFlg(int initFlg) {
		this.initFlg = initFlg;
	}

	/**
	 * errMsgを取得する。
	 */
	public String getErrMsg() {
		// errMsg is the parking slot read by referMain. referAgent and targetMain store error text
		// here, and referMain queues and clears it.
		return errMsg;
	}

	/**
	 * errMsgを設定する。
	 * @param errMsg -- String
	 */
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	/**
	 * rightFlgを取得する。
	 */
	public String getRightFlg() {
		// rightFlg starts at "1" and becomes "0" only after service error code 10200001 in
		// referMain or referAgent. Only the setter below changes it back.
		return rightFlg;
	}

	/**
	 * rightFlgを設定する。
	 * @param rightFlg -- String
	 */
	public void setRightFlg(String rightFlg) {
		this.rightFlg = rightFlg;
	}

    /**
     * userInfoを取得する。
     * @return userInfo -- UserInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * userInfoを設定する。
     * @param userInfo -- UserInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
