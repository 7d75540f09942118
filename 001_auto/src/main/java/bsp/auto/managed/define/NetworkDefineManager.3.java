package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.faces.model.SelectItem;

public class NetworkDefineManager extends AbstractManager {

	private String				editMode					= null;

	private String				jobEditMode					= null;

	private String 				jobRefreshFlag 				= null;

	private String				jobChartFlag				= null;	
	
	private String				networkRefreshFlag 			= null;
	
	private NetworkDefineService networkDefineService       = null;
	
	private NetworkDefineDto	networkDefineDto 			= null;
	
	private NetworkDefineDto	saveNetworkDto 				= null;
	
	private TmJobInfoDto		jobInfoDto					= null;
	
	private HashMap<Integer, Integer> jobNoEditModeMap		= null;
	
	private HashMap<Integer, Integer> newOldJobNoMap		= null;
	
	private int selJobNumber = 0;
	
	private ArrayList<TmJobInfoDto> preJobInfoList			= null;
	
	private ArrayList<TmJobInfoDto> recJobInfoList			= null;
	
	private HashMap<Integer, TmJobInfoDto> jobInfoMap		= null;

	private UserInfo userInfo								= null;	

		
	private List<SelectItem> pluginItems;
	
	private boolean isStartSet;
	
	private String				netGroupDisabled 			= "0";

	private String				networkIdC					= null;

	private String				effectNumberC				= null;

	private String				networkIdO					= null;

	private String				effectNumberO				= null;

	private String				networkIdNew				= null;

	private String				lastUpdDateC				= null;

	private String				lastUpdTimeC				= null;

	private String				jobNumber					= null;

	private UserColumnInfoService userColumnInfoService		= null;
	
	private String tableId								= null;

	public String referNetworkDefine() {

		LogWriter.methodStart();
		try {
			getResourceNmItems();
			FacesUtils.setRequest("agentName", agentName);
			FacesUtils.setRequest("effectDate", NetworkUtils
					.getCurrentDate());
			networkRefreshFlag = "0";
			netGroupDisabled = "0";
			jobRefreshFlag = "0";
			String networkId = FacesUtils.getRequestParameter("networkId");
			String effectiveNumber = FacesUtils.getRequestParameter("effectiveNumber");

			// Fallback order for the network to load is the request parameter, then the C fields,
			// then the O fields. A C value whose effective number is "0" is ignored so the O
			// fields are tried.
			if (!NetworkUtils.isNotNull(networkId)) {
				networkId = networkIdC;
				effectiveNumber = effectNumberC;
				if (NetworkUtils.isNotNull(networkId)
						&& "0".equals(effectiveNumber)) {
					networkId = null;
				}
			}

			if (!NetworkUtils.isNotNull(networkId)) {
				networkId = networkIdO;
				effectiveNumber = effectNumberO;
			}

			// This reloads the network already being edited. The refresh flag tells the page the
			// data came from a reload, not from a new selection.
			if (!NetworkUtils.isNotNull(networkId)
					&& "select" == editMode) {
				networkId = networkDefineDto.getNetworkId();
				effectiveNumber = String.valueOf(networkDefineDto
						.getEffectiveNumber());
				networkRefreshFlag = "1";
			}

			if (NetworkUtils.isNotNull(networkId)) {
				NetworkDefineDto	requestDto	= new NetworkDefineDto();
				requestDto.setAgentName(getAgentName());
				requestDto.setNetworkId(networkId);
				// The effective number must be a numeric string here, or parsing throws and the
				// outer handler reports message 10000006.
				requestDto.setEffectiveNumber(Integer
						.parseInt(effectiveNumber));
				try {
					// Set to update before the lookup. It is switched back to create if the
					// service finds nothing.
					editMode = "update";
					networkDefineDto = networkDefineService
							.referNetworkDefine(userInfo, requestDto);
					if (NetworkUtils.isNull(networkDefineDto)) {
						editMode = "create";
						networkDefineDto = new NetworkDefineDto();

						String[] param = { networkId };
						FacesUtils.addErrorMessage(ErrorMessage
								.getErrorMessage(10400004L, 1L, param));
					} else {
						FacesUtils.setRequest("effectDate", networkDefineDto
								.getEffectDate());
					}
				} catch (ServiceException e) {
					networkRefreshFlag = "0";
					FacesUtils.addErrorMessage(e.getMessage());
					// On a service failure the page keeps the previous network ID and effect date,
					// so the user can see which network failed. All other fields are dropped.
					String netId = networkDefineDto.getNetworkId();
					String effectDay = networkDefineDto.getEffectDate();
					networkDefineDto = new NetworkDefineDto();
					networkDefineDto.setNetworkId(netId);
					networkDefineDto.setEffectDate(effectDay);
				}

			} else {
				editMode = "create";
				networkDefineDto = new NetworkDefineDto();
			}

			
			// This is a snapshot of the network as loaded, kept separate from the copy the page
			// edits.
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();
			
			// These three collections are rebuilt from the loaded job list on every load, so jobs
			// from a previously shown network do not remain.
			jobInfoMap.clear();
			preJobInfoList.clear();
			recJobInfoList.clear();

			for(TmJobInfoDto jobInfo: networkDefineDto.getJobInfoList()) {
				recJobInfoList.add(jobInfo);
				// Jobs whose recovery attribute marks them as recovery jobs can be chosen only as
				// recovery targets, never as predecessors.
				if(!NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, jobInfo.getRecJobAttr())) {
					preJobInfoList.add(jobInfo);
				}
				// Every loaded job starts in edit mode 3. The second map links each current job
				// number to the number it was loaded with. At load time both numbers are the same.
				jobNoEditModeMap.put(jobInfo.getJobNumber(), 3);
				newOldJobNoMap.put(jobInfo.getJobNumber(), jobInfo.getJobNumber());
				
				jobInfoMap.put(jobInfo.getJobNumber(), jobInfo);
			}
			
			jobInfoDto = new TmJobInfoDto();
			
			isStartSet = true;
			pluginItems = null;
			
			String copyFlag = FacesUtils.getRequestParameter("copyFlag");
			if (NetworkUtils.isNull(copyFlag)){
				copyFlag = "0";
			}
			// When copying, the ID, effect date and effective number are cleared and the snapshot
			// is emptied. A later save then creates a new network instead of overwriting the
			// source.
			if (copyFlag.equals("1")){
				networkDefineDto.setNetworkId("");
				networkDefineDto.setEffectDate("");
				networkDefineDto.setEffectiveNumber(0);
				networkDefineDto.setEffectDateForUpdate(null);
				setSaveNetworkDto(new NetworkDefineDto());
				editMode = "create";
			}
			
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}

		setFrameRefresh("true");
		// Free-text fields are escaped after loading, before the page displays them.
		escapteNetworkDefineDetail(networkDefineDto);
		LogWriter.methodEnd();
		return "networkDefine_edit";
	}

	private void escapteNetworkDefineDetail(NetworkDefineDto networkDefineDto){
		networkDefineDto.setUserField(StringUtils.toEscape(networkDefineDto
				.getUserField()));
		networkDefineDto.setNetworkDetail(StringUtils
				.toEscape(networkDefineDto.getNetworkDetail()));
		// Plugin parameters are escaped only when their plugin flag is on; otherwise they are left
		// as stored.
		if (networkDefineDto.getBeforePluginFlag()) {
			networkDefineDto.setBeforePluginParam(StringUtils
					.toEscape(networkDefineDto.getBeforePluginParam()));
		}
		if (networkDefineDto.getAfterPluginFlag()) {
			networkDefineDto.setAfterPluginParam(StringUtils
					.toEscape(networkDefineDto.getAfterPluginParam()));
		}
	}

	public String updAndRegChart() {

		LogWriter.methodStart();
		try {
			if (editMode.equals("create")) {
				
				networkDefineDto = new NetworkDefineDto();
				networkDefineDto.setNetworkId(networkIdNew);
				networkDefineDto.setNetworkComment("");
				networkDefineDto.setStime(null);
				saveNetworkDto = new NetworkDefineDto();
			} else if (editMode.equals("update")) {
				
				// Reloads the network in update mode. If no ID results, the ID from the C field is
				// restored and the method returns without saving.
				referNetworkDefine();
				if (networkDefineDto.getNetworkId() == null) {
					networkDefineDto.setNetworkId(networkIdC); 
					editMode = "update";
					return "networkDefine_edit";
				}
				
				// The last-update date and time come from the C fields, not from the freshly
				// loaded data.
				networkDefineDto.setLastUpdDate(lastUpdDateC);
				networkDefineDto.setLastUpdTime(lastUpdTimeC);
			}
			
			updateNetworkDefine();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "networkDefine_edit";
	}

	public String referJobList(){
		LogWriter.methodStart();
		try {
			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(agentName);
			requestDto.setNetworkId(networkDefineDto.getNetworkId());
			requestDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());

			try {
				editMode = "update";
				networkDefineDto = networkDefineService.referNetworkDefine(userInfo, requestDto);

				if (NetworkUtils.isNull(networkDefineDto)) {
					editMode = "create";
					networkDefineDto = new NetworkDefineDto();

					String[] param = { requestDto.getNetworkId() };
					FacesUtils.addErrorMessage(ErrorMessage
							.getErrorMessage(10400004L, 1L, param));
				} else {
					FacesUtils.setRequest("effectDate", networkDefineDto
							.getEffectDate());
				}
			} catch (ServiceException e) {
				networkRefreshFlag = "0";
				FacesUtils.addErrorMessage(e.getMessage());
				networkDefineDto = new NetworkDefineDto();
			}
			// The snapshot is taken after the reload, so it matches what the service returned, or
			// an empty network on failure.
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();

			jobInfoMap.clear();
			preJobInfoList.clear();
			recJobInfoList.clear();

			for(TmJobInfoDto jobInfo: networkDefineDto.getJobInfoList()) {

				recJobInfoList.add(jobInfo);

				if(!NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, jobInfo.getRecJobAttr())) {

					preJobInfoList.add(jobInfo);
				}

				jobNoEditModeMap.put(jobInfo.getJobNumber(), 3);
				newOldJobNoMap.put(jobInfo.getJobNumber(), jobInfo.getJobNumber());
				
				jobInfoMap.put(jobInfo.getJobNumber(), jobInfo);
			}

			jobInfoDto = new TmJobInfoDto();
			
			isStartSet = true;
			pluginItems = null;
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "networktojoblist";

	}
	
	public String referNetAttribute1() {

		try {

			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(agentName);
			requestDto.setNetworkId(networkDefineDto.getNetworkId());
			requestDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());

			try {
				editMode = "update";
				networkDefineDto = networkDefineService.referNetworkDefine(userInfo, requestDto);

				if (NetworkUtils.isNull(networkDefineDto)) {
					editMode = "create";
					networkDefineDto = new NetworkDefineDto();

					String[] param = { requestDto.getNetworkId() };
					FacesUtils.addErrorMessage(ErrorMessage
							.getErrorMessage(10400004L, 1L, param));
				} else {
					FacesUtils.setRequest("effectDate", networkDefineDto
							.getEffectDate());
				}
				escapteNetworkDefineDetail(networkDefineDto);
			} catch (ServiceException e) {
				networkRefreshFlag = "0";
				FacesUtils.addErrorMessage(e.getMessage());
				networkDefineDto = new NetworkDefineDto();
			}

			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();

		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		return "networktonetattr1";
	}

	public String referResource(){
		LogWriter.methodStart();
		try {
			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(agentName);
			requestDto.setNetworkId(networkDefineDto.getNetworkId());
			requestDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());

			try {
				editMode = "update";
				networkDefineDto = networkDefineService.referNetworkDefine(userInfo,
						requestDto);

				if (NetworkUtils.isNull(networkDefineDto)) {
					editMode = "create";
					networkDefineDto = new NetworkDefineDto();

					String[] param = { requestDto.getNetworkId() };
					FacesUtils.addErrorMessage(ErrorMessage
							.getErrorMessage(10400004L, 1L, param));
				} else {
					FacesUtils.setRequest("effectDate", networkDefineDto
							.getEffectDate());
				}
			} catch (ServiceException e) {
				networkRefreshFlag = "0";
				FacesUtils.addErrorMessage(e.getMessage());
				networkDefineDto = new NetworkDefineDto();
			}

			getResourceNmItems();
			saveNetworkDto = (NetworkDefineDto) networkDefineDto.clone();

		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		
		LogWriter.methodEnd();
		return "networktoresource";
	}

	public String refreshJobList() {
		try{
			setTableId("dnt009");
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
		} catch(Exception e){
			outputMessage(10000006L);
		}
		return "networktojoblist";
	}

	public String refreshNetAttribute1() {
		return "networktonetattr1";
	}
	public String refreshResource() {
		return "networktoresource";
	}
	/**
	 * Rebuilds the network's job list, in ascending job number, from the job map. References to
	 * the selected job's old number are redirected to its new one.
	 */
	private void updateJobInfoList(int jobNumber, int selJobNumber) {
		
		ArrayList<TmJobInfoDto> jobInfoList = networkDefineDto.getJobInfoList();
		
		jobInfoList.clear();
		preJobInfoList.clear();
		recJobInfoList.clear();
		
		ArrayList<Integer> jobNoList = new ArrayList<Integer>();
		
		for (int key : jobInfoMap.keySet()) {
			jobNoList.add(key);
		}
		
		// The map's keys have no defined order. Sorting keeps the list ordered by job number, for
		// example 10, 20, 30.
		Collections.sort(jobNoList);
		
		// Rebuild the job list in job number order, pointing references to the old number at the new one
		for (int key : jobNoList) {
			
			TmJobInfoDto jobInfoDto	= jobInfoMap.get(key);
			int[] arrNumber = jobInfoDto.getArrPreJobNumber();
			int recJobNum = jobInfoDto.getRecJobNumber();
			
			// A selected number of 0 means a newly created job, which no other job can reference
			// yet, so nothing is redirected.
			if (selJobNumber != 0 && recJobNum == selJobNumber) {
				jobInfoDto.setRecJobNumber(jobNumber);
			}
			// Each job has six predecessor slots. Every slot holding the old number is rewritten.
			for (int i = 0; i < 6; i++) {
				if (selJobNumber != 0 && selJobNumber == arrNumber[i]) {
					arrNumber[i] = jobNumber;
				}
			}
			
			jobInfoList.add(jobInfoDto);
		}
	}
	
	/**
	 * Renumbers all jobs in list order in steps of 10. Predecessor and recovery references are
	 * then rewritten to follow the new numbers.
	 */
	public String reJobNumber() {
		LogWriter.methodStart();
		try {
			setTableId("dnt009");
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			ArrayList<TmJobInfoDto> jobInfoList = networkDefineDto
					.getJobInfoList();
			jobInfoMap.clear();

			int oldJobNumber;
			int newJobNumber;
			int i = 1;

			HashMap<Integer, Integer> changeMap = new HashMap<Integer, Integer>();

			// Renumber the jobs in steps of 10 and remember each changed number
			for (TmJobInfoDto jobInfo : jobInfoList) {
				oldJobNumber = jobInfo.getJobNumber();
				// The n-th job in the list gets number 10·n. For example, the third job becomes 30
				// whatever its old number was.
				newJobNumber = 10 * i++;
				if (oldJobNumber != newJobNumber) {
					changeMap.put(oldJobNumber, newJobNumber);
					jobInfo.setJobNumber(newJobNumber);
					// Edit mode 3 on a job does not survive renumbering; it is reset to 0.
					if (3 == jobInfo.getProcessModeFlag()) {
						jobInfo.setProcessModeFlag(0);
					}
					jobInfoMap.put(newJobNumber, jobInfo);
					
					// This keeps the link from the job's new number to the number it was loaded
					// with. The loaded job is then marked as changed (0), unless it is already
					// marked deleted (2).
					if (newOldJobNoMap.containsKey(oldJobNumber)) {
						
						int jobNumber = newOldJobNoMap.get(oldJobNumber);
						newOldJobNoMap.remove(oldJobNumber);
						newOldJobNoMap.put(newJobNumber, jobNumber);
						int oldProcessModeFlag = jobNoEditModeMap.get(jobNumber);
						if (2 != oldProcessModeFlag) {
							jobNoEditModeMap.put(jobNumber, 0);
						}
					}
				} else {
					// An unchanged number is still put back, because the map was cleared above.
					jobInfoMap.put(oldJobNumber, jobInfo);
				}
			}
			preJobInfoList.clear();
			recJobInfoList.clear();
			
			// Point predecessor and recovery references at the new numbers
			for (TmJobInfoDto jobInfo : jobInfoList) {
				int[] arrNumber = jobInfo.getArrPreJobNumber();
				int recJobNum = jobInfo.getRecJobNumber();
				for (i = 0; i < 6; i++) {
					// Only numbers in the change map are rewritten. Slots holding unchanged
					// numbers, or 0, keep their value.
					if (changeMap.containsKey(arrNumber[i])) {
						int recNewJobNum = changeMap.get(arrNumber[i]);
						// When a slot is rewritten and the job has a nonzero recovery number, the
						// recovery number is set to that slot's new number.
						if (recJobNum != 0) {
							jobInfo.setRecJobNumber(recNewJobNum);
						}
						arrNumber[i] = changeMap.get(arrNumber[i]);
					}
				}
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "default";
	}

	public String referJobDetailList() {
		try {
			setTableId("dnt009");
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
		} catch(Exception e){
			outputMessage(10000006L);
		}
		return "jobdetailtolist";
	}

	public String referJobInfoList() {
		jobChartFlag = "0";
		try{
			setTableId("dnt009");
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
		} catch(Exception e){
			outputMessage(10000006L);
		}
		
		return "jobInfo_list";
	}
	
	public String referJobInfoEditData() {

		return "jobInfo_Edit_refresh";
	}

	public String referNetworkInfoEditData() {

		return "networkInfo_Edit_refresh";
	}
	
	public String updateJobBranch() {

		return "jobInfo_edit";
	}
	
	public String referJobInfo() {
		LogWriter.methodStart();
		try {
			jobRefreshFlag = "0";
			String jobNumberStr = FacesUtils.getRequestParameter("jobNumber");

			int jobNumber = 0;
			if (NetworkUtils.isNull(jobNumberStr)) {
				jobNumberStr = this.jobNumber;
			}
			
			if (NetworkUtils.isNull(jobNumberStr)) {
				
				// With no number given, the job shown before a save is reloaded in select mode,
				// and the refresh flag is raised.
				if ("select" == jobEditMode) {
					jobNumber = jobInfoDto.getJobNumber();
					jobRefreshFlag = "1";
				}
	
			} else {
				jobNumber = Integer.parseInt(jobNumberStr);
			}
			
			jobInfoDto = null;
			
			// Job number 0 means a new job.
			if (jobNumber == 0) {
	
				jobEditMode = "create";
				jobInfoDto = new TmJobInfoDto();
				selJobNumber = 0;
			} else {
				jobEditMode = "update";
				TmJobInfoDto dto = jobInfoMap.get(jobNumber);
				// The edit form works on a clone, so the job in the map changes only when the edit
				// is saved.
				jobInfoDto = (TmJobInfoDto) dto.clone();
				selJobNumber = jobNumber;
			}
	
			jobInfoDto.setAgentName(getAgentName());
			jobInfoDto.setNetworkId(networkDefineDto.getNetworkId());
	
			jobInfoDto.setUserField(StringUtils.toEscape(jobInfoDto.getUserField()));
			if(jobInfoDto.getBeforePluginFlag()){
				jobInfoDto.setBeforePluginParam(StringUtils.toEscape(jobInfoDto.getBeforePluginParam()));
			}
			if(jobInfoDto.getAfterPluginFlag()){
				jobInfoDto.setAfterPluginParam(StringUtils.toEscape(jobInfoDto.getAfterPluginParam()));
			}
			preJobInfoList.clear();
			recJobInfoList.clear();

			// A copied job gets number 0 and is treated as new, so saving it never replaces the
			// source job.
			if (isJobCopyFlag()){
				selJobNumber = 0;
				jobInfoDto.setJobNumber(0);
				jobEditMode = "create";
			}
			for(TmJobInfoDto jobInfo: networkDefineDto.getJobInfoList()) {
				// The job being edited is left out of its own predecessor and recovery choices.
				if (selJobNumber != jobInfo.getJobNumber()) {
					recJobInfoList.add(jobInfo);
					if(!NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, jobInfo.getRecJobAttr())) {
						preJobInfoList.add(jobInfo);
					}
				}
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}

		LogWriter.methodEnd();
		return "jobInfo_edit";
	}

	public String updateJobInfo() {
		LogWriter.methodStart();
		try {
			TmJobInfoDto newObj = (TmJobInfoDto) jobInfoDto.clone();
			// Every saved job is stored with process mode 0.
			newObj.setProcessModeFlag(0);
			int jobNumber = newObj.getJobNumber();
			
			// For an existing job, the old number is recorded and its map entry removed. A job
			// whose number was changed is therefore stored only under its new number.
			if(selJobNumber != 0) {
				newObj.setJobNumberOld(selJobNumber);
				if(jobInfoMap.containsKey(selJobNumber)) {
					jobInfoMap.remove(selJobNumber);
					jobEditMode = "update";
					
					if (newOldJobNoMap.containsKey(jobNumber)) {
						int oldJobNo = newOldJobNoMap.get(jobNumber);
						// A job loaded unchanged (3) is marked as updated (1). Other marks are
						// kept.
						if (3 == jobNoEditModeMap.get(oldJobNo)) {
							jobNoEditModeMap.put(oldJobNo, 1);
						}
					}
				} else {
					// A new job is refused once the map already holds more than 32 jobs, and the
					// edit page is returned with message 44.
					if (32 < jobInfoMap.size()) {
						
						String args1  = FacesUtils.getMessageResource("network");
						String args2  = FacesUtils.getMessageResource("job");
						String args3  = String.valueOf(32);
						String[] args = {
								args1, args2, args3
							};
						outputMessage(44L, args);
						
						return "jobInfo_edit";
					}
					jobEditMode = "create";
				}
			} else{
				jobEditMode = "create";
			}
			
			// A job with number 0 or less is not put into the map.
			if (jobNumber > 0) {
				jobInfoMap.put(jobNumber, newObj);
			}
			// The job list is rebuilt before returning to the edit page, so references follow any
			// change of number.
			updateJobInfoList(jobNumber, selJobNumber);
			jobEditMode = "select";
			
		} catch (Exception ex) {
			
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return referJobInfo();
	}


	public String deleteJobInfo() {
		LogWriter.methodStart();
		try {
			setTableId("dnt009");
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			int jobNumber = jobInfoDto.getJobNumber();
			// A job that existed at load time is marked deleted (2) under its loaded number, so
			// the deletion can be tracked after it leaves the map.
			if (newOldJobNoMap.containsKey(jobNumber)) {
				int oldJobNo = newOldJobNoMap.get(jobNumber);
				if (2 != jobNoEditModeMap.get(oldJobNo)) {
					jobNoEditModeMap.put(oldJobNo, 2);
				}
			}
			jobInfoMap.remove(jobNumber);
			updateJobInfoList(jobNumber);
		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}
		LogWriter.methodEnd();
		return "jobInfo_list";
	}
}
