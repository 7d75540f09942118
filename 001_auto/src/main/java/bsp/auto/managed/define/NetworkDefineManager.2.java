package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

public class NetworkDefineManager extends AbstractManager {
	/** the key for the sort */
	private String sortKey;
	/** the sort type for the sort */
	private int sortType;

	/** "0": network list view, "1": network chart view */
	private String networkChartFlag;

	private NetworkDefineService networkDefineService;
	/** networkDefineDto */
    private NetworkDefineDto networkDefineDto;
    private NetworkDefineDto networkSearchDto;
    /** tdEffectiveDto */
    private TdEffectiveDto effectDto;
    /** preJobInfoList */
    private ArrayList<TmJobInfoDto> preJobInfoList;
    /** recJobInfoList */
    private ArrayList<TmJobInfoDto> recJobInfoList;
    /** searchResult */
    private SearchResult searchResult;
    private ArrayList<TdEffectiveDto> valDayList;

    private Condition cond;
    private UserInfo userInfo;
    /** plugin list */
	private List<SelectItem> pluginItems;

	/** group id list */
	private List<SelectItem> groupIdItems;

	/** pre job select item list */
	private List<SelectItem> preJobItems;
	/** rec job select item list */
	private List<SelectItem> recJobItems;

	/** sysQpr list */
	private List<SelectItem> sysQprItems;
    /** network group list */
    private ArrayList<NetGRPDDto> netwkGrpList;
    /** resource list */
    private List<SelectItem> resourceItems;
	private String groupId;

    /**
     * <p>
     * "resourceId,maxAmountUsed;" pairs of the resources
     * </p>
     */
    private String maxResourceNumArr;
	private String newFlag;
	private String pageCntRefresh;
    /** false : start with searchHistory */
    private boolean hasSearch = false;
    private UserColumnInfoService userColumnInfoService;
    private String tableId;

    // true when a job in the list has oldDto as one of its preceding jobs
    private boolean isHaveNext(TmJobInfoDto oldDto, List resultList) {

		int resultListSize = resultList.size();
		TmJobInfoDto preDto = null;
		for (int i = 0; i < resultListSize; i++) {
			preDto = (TmJobInfoDto) resultList.get(i);
			// Job numbers are compared as primitives against all six preceding-job slots. A match
			// in any slot counts as a successor.
			if (oldDto.getJobNumber() == preDto.getPreJobNumber1()
					|| oldDto.getJobNumber() == preDto.getPreJobNumber2()
					|| oldDto.getJobNumber() == preDto.getPreJobNumber3()
					|| oldDto.getJobNumber() == preDto.getPreJobNumber4()
					|| oldDto.getJobNumber() == preDto.getPreJobNumber5()
					|| oldDto.getJobNumber() == preDto.getPreJobNumber6()) {
				return true;
			}
		}
		return false;
	}

    /**
     * <p>
     * get preJobName
     * </p>
     *
     * @param preJobNo
     *            :preJobNo
     * @param jobList
     *            :job ArrayList
     * @return String : preJobName or ""
     */
    private String getPreJobName(int preJobNo, ArrayList<TmJobInfoDto> jobList) {

        // 0 means no preceding job, so it gives "" without scanning the list. An unknown number
        // also gives "".
        if (preJobNo != 0) {
            TmJobInfoDto preDto;
            for (Iterator iterator = jobList.iterator(); iterator.hasNext();) {
                preDto = (TmJobInfoDto) iterator.next();
                if (preJobNo == preDto.getJobNumber()) {
                    return preDto.getJobId();
                }
            }
        }
        return "";
    }

    /**
	 *
	 * <p>
	 * convert SearchResult to a list of networks, each holding its
	 * preceding networks
     *
     * @param result
	 *            SearchResult
	 * @return resultList : ArrayList
	 */
    protected ArrayList<NetworkDefineDto> convertResult(SearchResult result) {

		// Starts as "" so the first row always takes the else branch and creates the first network
		// entry.
		String networkID = "";
		TdPreNetworkDto preDto = new TdPreNetworkDto();
		NetworkDefineDto netDto = new NetworkDefineDto();
        ArrayList<TdPreNetworkDto> arrayPreDto = new ArrayList<TdPreNetworkDto>();
        ArrayList<NetworkDefineDto> arrayNetDto = new ArrayList<NetworkDefineDto>();

		for (int i = 0; i < result.getPageList().size(); i++) {
			NetworkDefineDto networkDefineDto = (NetworkDefineDto) result
					.getPageList().get(i);

            // Compares the trimmed ID, because networkID is stored trimmed. An untrimmed
            // comparison would split one network into several entries.
            if (networkID.equals(networkDefineDto.getNetworkId().trim())) {
                if (NetworkUtils.isNotNull(networkDefineDto.getPreNetworkId())) {
                    preDto.setNetworkId(networkDefineDto.getPreNetworkId()
							.trim());
					arrayPreDto.add(preDto);
                    preDto = new TdPreNetworkDto();
                }
            } else {
                // Rows arrive grouped by network ID, one row per preceding network. On a new ID,
                // the preceding list gathered so far belongs to the last network added, so it is
                // attached before a fresh list is started.
                if (i > 0) {
                    if (arrayPreDto.size() > 0) {
						arrayNetDto.get(arrayNetDto.size() - 1).setPreNkList(
								arrayPreDto);
					}
                    arrayPreDto = new ArrayList<TdPreNetworkDto>();
				}
				networkID = networkDefineDto.getNetworkId().trim();
				netDto.setNetworkId(networkID);

                if (NetworkUtils.isNotNull(networkDefineDto
						.getNetworkComment())) {
					netDto.setNetworkComment(networkDefineDto
							.getNetworkComment().trim());
				}
                if (NetworkUtils.isNotNull(networkDefineDto.getNetworkAttr())) {
					netDto.setNetworkAttr(networkDefineDto.getNetworkAttr());
				}
                netDto.setStime(networkDefineDto.getStime());
				netDto.setResource(networkDefineDto.getResource());
				netDto.setBeforePlugin(networkDefineDto.getBeforePlugin());
				netDto.setAfterPlugin(networkDefineDto.getAfterPlugin());
				netDto.setEffectiveNumber(networkDefineDto.getEffectiveNumber());
                arrayNetDto.add(netDto);
                netDto = new NetworkDefineDto();

				if (NetworkUtils.isNotNull(networkDefineDto.getPreNetworkId())) {
					preDto.setNetworkId(networkDefineDto.getPreNetworkId()
							.trim());
					arrayPreDto.add(preDto);
                    preDto = new TdPreNetworkDto();
                    // A network whose only row is the last row of the page gets its list here. The
                    // check after the loop attaches the same list again, which is harmless.
                    if (i == (result.getPageList().size() - 1)) {
                        if (arrayPreDto.size() > 0) {
							arrayNetDto.get(arrayNetDto.size() - 1)
									.setPreNkList(arrayPreDto);
						}
					}
				}
			}
		}

        // attach the preceding networks collected for the last network
        if (arrayPreDto.size() > 0 && arrayNetDto.size() > 0) {
            arrayNetDto.get(arrayNetDto.size() - 1).setPreNkList(arrayPreDto);
        }

        return arrayNetDto;
    }

    /**
     * <p>
     * search network group list
     * </p>
     *
     * @return String
     */
    public String getNetworkGrpList() {

        LogWriter.methodStart();
        try {

			cond.getKeyDto().setAgentName(agentName);
			/** get network group list */
			netwkGrpList = networkDefineService.referNetGrpList(userInfo, cond);

            NetworkDefineDto tempNetworkSearchDto = (NetworkDefineDto) userInfo.getSearchHistoryDefineList()
                    .get("networkDefine");

            if (tempNetworkSearchDto != null) {
                networkSearchDto = tempNetworkSearchDto;
                // Restores the chart view the user had when the search history was saved.
                if (networkSearchDto.isChart()) {
                    setNetWorkListChartFlg("isChart");
                }
            }
        } catch (Exception ex) {
            LogWriter.exception(ex);
            // On failure the page gets an empty group list instead of null.
            netwkGrpList = new ArrayList<NetGRPDDto>();
		}

        LogWriter.methodEnd();
        return "networkDefine_menu";
	}

    /**
     * <p>
     * fill the network group ID list
     * </p>
     *
     * @return the groupIdItems
     */
    public List<SelectItem> getNetwkGrpIdItems() {

		Condition condNetwork = new Condition(1, 10, new NetworkDefineDto(),
				new NetworkDefineDto());

		condNetwork.getKeyDto().setAgentName(getAgentName());

		groupIdItems = new ArrayList<SelectItem>();
		// With no agent name the list stays empty, without even the default item.
		if (NetworkUtils.isNull(getAgentName())) {
			return groupIdItems;
		}
		try {
			groupIdItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);

			for (NetGRPDDto netGrpDto : networkDefineService
					.referNetGrpList(userInfo, condNetwork)) {
				String groupId = netGrpDto.getNetwkGrpId();
				groupIdItems.add(new SelectItem(groupId, groupId));
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
		}

		return groupIdItems;
	}

    /**
     * <p>
     * setting the group ID list
     * </p>
     *
     * @param groupIdItems
     *            the groupIdItems to set
     */
    public void setNetwkGrpIdItems(List<SelectItem> groupIdItems) {
		this.groupIdItems = groupIdItems;
	}

	/**
	 * <p>
	 * get sysQpr list
     *
     * @return List
	 */
	public List<SelectItem> getSysQprItems() {

		sysQprItems = new ArrayList<SelectItem>();

		try {
			sysQprItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
			networkDefineDto.setAgentName(getAgentName());
			networkDefineDto.setMonitorId(getMonitorId());
			// The default item is added before the agent check, so with no agent the list holds
			// only that item. The agent and monitor are written into the shared networkDefineDto
			// as a side effect.
			if (NetworkUtils.isNull(getAgentName())) {
				return sysQprItems;
			}

			for (SysQprDto sysQpr : networkDefineService.referSysQprList(
					userInfo, networkDefineDto)) {
				String sysQPr = sysQpr.getSysQPr().trim();
				sysQprItems.add(new SelectItem(sysQPr, sysQPr));
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}

		return sysQprItems;
	}

	/**
	 * <p>
	 * set sysQpr list
	 * </p>
	 *
	 * @param sysQprItems
	 *            the sysQprItems to set
	 */
	public void setSysQprItems(List<SelectItem> sysQprItems) {
		this.sysQprItems = sysQprItems;
	}

	/**
	 * <p>
	 * fill the plugin id list
	 * </p>
	 *
	 * @return the pluginItems
	 */
	public List<SelectItem> getPluginItems() {
        Condition condPlugin = new Condition(1, 10, new NetworkDefineDto(), new NetworkDefineDto());

		condPlugin.getKeyDto().setAgentName(getAgentName());
		pluginItems = new ArrayList<SelectItem>();

		// With no agent the list stays empty. Otherwise the default item comes first.
		if (NetworkUtils.isNull(getAgentName())) {
			return pluginItems;
		}

		pluginItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
		try {
			for (TmPluginNJDto plugin : networkDefineService.referPluginList(
					userInfo, condPlugin)) {
				String pluginId = plugin.getPluginId();
				pluginItems.add(new SelectItem(pluginId, pluginId));
			}

		} catch (ServiceException e) {
			// no error message; the items built so far are returned
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}

		return pluginItems;
	}

	/**
	 * <p>
	 * setting the plug-in ID list
	 * </p>
	 *
	 * @param pluginItems
	 *            the pluginItems to set
	 */
	public void setPluginItems(List<SelectItem> pluginItems) {
		this.pluginItems = pluginItems;
	}

	/**
	 * <p>
	 * pre job select item list
	 * </p>
	 *
	 * @param preJobItems
	 *            the preJobItems to set
	 */
	public void setPreJobInfoItems(List<SelectItem> preJobItems) {
		this.preJobItems = preJobItems;
	}

	/**
	 * <p>
	 * pre jobInfo list
	 * </p>
	 *
	 * @return the preJob list
	 */
	public List<SelectItem> getPreJobInfoItems() {

		preJobItems = new ArrayList<SelectItem>();
		try {
			preJobItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
			SelectItem si;
			// A null preJobInfoList throws inside the try, so only the default item is returned.
			for (TmJobInfoDto preJobInfo : preJobInfoList) {
				si = new SelectItem();
				si.setLabel(NetworkUtils.generateItemLabel(
						preJobInfo.getJobNumberShow(), preJobInfo.getJobId()));
				si.setValue(preJobInfo.getJobNumber());
				preJobItems.add(si);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			return preJobItems;
		}
		return preJobItems;
	}

	/**
	 * <p>
	 * rec jobInfo list
	 * </p>
	 *
	 * @return the recJob list
	 */
	public List<SelectItem> getRecJobInfoItems() {

		recJobItems = new ArrayList<SelectItem>();

		recJobItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);
		try {
			SelectItem si;
			// A null recJobInfoList throws inside the try, so only the default item is returned.
			for (TmJobInfoDto recJobInfo : recJobInfoList) {
				si = new SelectItem();
				si.setLabel(NetworkUtils.generateItemLabel(
						recJobInfo.getJobNumberShow(), recJobInfo.getJobId()));
				si.setValue(recJobInfo.getJobNumber());
				recJobItems.add(si);
			}
		} catch (Exception ex) {
			LogWriter.exception(ex);
			return recJobItems;
		}
		return recJobItems;
	}

	/**
	 * <p>
	 * rec jobInfo list
	 * </p>
	 *
	 * @param recJobItems
	 *            the recJobItems to set
	 */
	public void setRecJobInfoItems(List<SelectItem> recJobItems) {
		this.recJobItems = recJobItems;
	}

    /**
     * <p>
     * Refresh the maximum number of used resources
     * </p>
     */
    private void refreshMaxAmountUsed() {

        // maxResourceNumArr holds "resourceId,maxAmountUsed;" pairs, for example "R1,3;R2,5;".
        // Each pair overwrites maxAmountUsed on every entry in the network's resource list whose
        // resourceId matches. A pair without a comma or with a non-numeric count throws, because
        // nothing here catches it.
        ArrayList<TmResManageNDto> resNetList = networkDefineDto.getRmNetList();

        int size = resNetList.size();
        if (NetworkUtils.isNotNull(maxResourceNumArr)) {
            String[] arrOuter = maxResourceNumArr.split(";");
            for (String inner : arrOuter) {
                String[] arrInner = inner.split(",");
                int maxAmountUsed = Integer.parseInt(arrInner[1]);
                String resourceId = arrInner[0];

                for (int i = 0; i < size; i++) {
                    if (resNetList.get(i).getResourceId().equals(resourceId)) {
                        resNetList.get(i).setMaxAmountUsed(maxAmountUsed);
					}
				}
			}
		}
	}

    /**
     * <p>
     * return to network to resource arrangement design screen
     * </p>
     *
     * @return String
     */
    public String referResourceArrRefresh() {

		FacesUtils.setRequest("agentName", agentName);
		// The effective date falls back to today's date when none is set.
		if (NetworkUtils.isNotNull(networkDefineDto.getEffectDate())) {
			FacesUtils.setRequest("effectDate", networkDefineDto.getEffectDate());
		} else {
			FacesUtils.setRequest("effectDate", NetworkUtils.getCurrentDate());
		}

		// Must run before refreshMaxAmountUsed. It rebuilds maxResourceNumArr from the resource
		// list, and the refresh reads that string.
		getResourceNmItems();

		setResourceData(networkDefineDto);

		refreshMaxAmountUsed();

		return "networktoresource";
	}

	/**
	 * <p>
	 * resource list setting
	 * </p>
	 *
	 * @param resourceItems
	 *            the resourceItems to set
	 */
	public void setResourceItems(List<SelectItem> resourceItems) {
		this.resourceItems = resourceItems;
	}

	/**
	 * <p>
	 * resource list
	 * </p>
	 *
	 * @return the resourceItems
	 */
	public List<SelectItem> getResourceItems() {

		// Created lazily so the view never gets null before getResourceNmItems has run.
		if (resourceItems == null) {
			resourceItems = new ArrayList<SelectItem>();
		}
		return resourceItems;
	}

    /**
     * <p>
     * get Resource Name
     * </p>
     *
     * @return List
     */
    private List<SelectItem> getResourceNmItems() {

		resourceItems = new ArrayList<SelectItem>();

		Condition condResource = new Condition(1, 10, new NetworkDefineDto(),
				new NetworkDefineDto());

		condResource.getKeyDto().setAgentName(getAgentName());

		try {
			resourceItems.add(NetworkUtils.SELECT_ITEM_DEFAULT);

            // Builds the same "resourceId,maxAmountUsed;" format that refreshMaxAmountUsed splits
            // on ";" and ",". If the service fails before the loop, maxResourceNumArr keeps its
            // previous value.
            StringBuffer strBuf = new StringBuffer();
			for (ResourceDto resource : networkDefineService
					.referResourceList(userInfo, condResource)) {
				SelectItem si = new SelectItem();
                si.setLabel(NetworkUtils.generateItemLabel(
						resource.getResourceName(), resource.getResourceId()));
				si.setValue(resource.getResourceId());

				resourceItems.add(si);
                strBuf.append(resource.getResourceId()).append(",").append(resource.getMaxAmountUsed()).append(";");
            }

			maxResourceNumArr = strBuf.toString();

		} catch (ServiceException e) {
			// no error message; the items built so far are returned
		} catch (Exception ex) {
			LogWriter.exception(ex);
		}

		return resourceItems;
	}

	/**
	 * @return the maxResourceNumArr
	 */
	public String getMaxResourceNumArr() {
		return maxResourceNumArr;
	}

	/**
	 * @param maxResourceNumArr
	 *            the maxResourceNumArr to set
	 */
	public void setMaxResourceNumArr(String maxResourceNumArr) {
		this.maxResourceNumArr = maxResourceNumArr;
	}

	/**
	 * <p>
	 * set the sort key and sort type on the condition
	 * </p>
	 *
	 */
	private void setSortField(Condition cond) {
        // Clears earlier sort keys so that only the current key and type apply.
        cond.initSortKey();
		cond.addSortKey(sortKey, sortType);
	}

	/**
	 * <p>
	 * Simplify network list display
	 * </p>
	 *
	 * @param result
	 *            SearchResult
	 * @return SearchResult
	 */
	private SearchResult handleNetworkList(SearchResult result, Condition cond) {

		// Several rows can share one network ID, one row per preceding network or resource. They
		// are merged into the first DTO seen for that ID, with duplicate preceding and resource
		// IDs dropped. Entries keep the order in which each ID first appears.
		List pageList = result.getPageList();
		if (NetworkUtils.isNullOrEmpty(pageList)) {
			return result;
		}

		Map<String, NetworkDefineDto> netIdMap = new HashMap<String, NetworkDefineDto>();
		List<NetworkDefineDto> resultList = new ArrayList<NetworkDefineDto>();

		for (Iterator it = pageList.iterator(); it.hasNext();) {
			NetworkDefineDto dto = (NetworkDefineDto) it.next();
			String networkId = dto.getNetworkId();
			String preNetworkId = dto.getPreNetworkId();
			String resourceId = dto.getResourceId();

			if (netIdMap.containsKey(networkId)) {
				NetworkDefineDto existDto = netIdMap.get(networkId);
				List<String> preNetworkIdList = existDto.getPreNetworkIdList();
				List<String> resourceIdList = existDto.getResourceIdList();
				if (NetworkUtils.isNotNull(preNetworkId)
						&& !preNetworkIdList.contains(preNetworkId)) {
					preNetworkIdList.add(preNetworkId);
				}
				if (NetworkUtils.isNotNull(resourceId)
						&& !resourceIdList.contains(resourceId)) {
					resourceIdList.add(resourceId);
				}
			} else {
				netIdMap.put(networkId, dto);
				if (NetworkUtils.isNotNull(preNetworkId)) {
					dto.getPreNetworkIdList().add(preNetworkId);
				}
				if (NetworkUtils.isNotNull(resourceId)) {
					dto.getResourceIdList().add(resourceId);
				}
				resultList.add(dto);
			}
		}
		// The page count and page come from cond. The caller restores the real page count before
		// calling this.
		return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
	}

    /**
     * network list description design screen display list (return: string)
     *
     * @return String
     */
    public String referNetworkDefineList() {

		LogWriter.methodStart();
		int tempPageCount = 0;
		try {
            setTableId("dnt002");
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			// chart viewer init to network
			networkChartFlag = "0";
            NetworkDefineDto searchDto = createSearchConditoinDto();
            searchDto.setAgentName(getAgentName());
            searchDto.setMonitorId(getMonitorId());
            if (searchDto.getSystemQualifier() != null) {
                // Backslashes in the system qualifier are doubled before the search. This is
                // presumably because the service treats them as escape characters.
                searchDto.setSystemQualifier(searchDto.getSystemQualifier().replace("\\", "\\\\"));
            }

            // The page size defaults to the user's profile setting. A stored search history
            // overrides it.
            int pageCount = userInfo.getUserProfile().getDisplistNum();
            // setting the search List page Count
            NetworkDefineDto tempNetworkSearchDto = (NetworkDefineDto) userInfo.getSearchHistoryDefineList().get(
                    "networkDefine");
            if (tempNetworkSearchDto != null) {
                pageCount = tempNetworkSearchDto.getPageCount();
            }

            // The page size is reset only on a new entry ("0") when it is not a page-size refresh
            // ("1"). Otherwise it keeps the size the user chose.
            if ("0".equals(newFlag) && !"1".equals(pageCntRefresh)) {
                cond.setPageCount(pageCount);
            }

            searchDto.setChart(false);
            // The real page size is saved, and the service is queried with 0. Rows can be merged
            // per network afterwards, so a fixed page size would cut a network's rows apart. Every
            // error path puts the saved value back.
            tempPageCount = cond.getPageCount();
			cond.setPageCount(0);
            // A new search replaces the history. Otherwise the stored history is reused, with only
            // the effective date, group, effective flag, agent and monitor taken from the current
            // input.
            if (hasSearch) {
				// store for search history
				searchDto.setPageCount(tempPageCount);
                userInfo.getSearchHistoryDefineList().put("networkDefine", searchDto);

			} else {
                tempNetworkSearchDto = (NetworkDefineDto) userInfo.getSearchHistoryDefineList().get("networkDefine");

                if (tempNetworkSearchDto != null) {
                    tempNetworkSearchDto.setEffectDate(searchDto.getEffectDate());
					tempNetworkSearchDto.setGroupIdHid(searchDto.getGroupIdHid());
					tempNetworkSearchDto.setEffectiveFlag(searchDto.getEffectiveFlag());
					tempNetworkSearchDto.setChart(false);
					tempNetworkSearchDto.setAgentName(getAgentName());
					tempNetworkSearchDto.setMonitorId(getMonitorId());
					searchDto = tempNetworkSearchDto;
				}

				// store for search history
				searchDto.setPageCount(tempPageCount);
				userInfo.getSearchHistoryDefineList().put("networkDefine", searchDto);
			}

			// Reset so the next call reuses history unless a new search sets it again.
			hasSearch = false;
            // set the search condition

            cond.setKeyDto(searchDto);
            setSortField(cond);

            // get the network list by searching
            searchResult = networkDefineService.referNetworkDefineList(userInfo, cond);

            cond.setPageCount(tempPageCount);
            searchResult = handleNetworkList(searchResult, cond);

            List pageList = searchResult.getPageList();

            if (NetworkUtils.isNullOrEmpty(pageList)) {
                // no network data matches the condition
                FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
            } else {
                String sortSql = cond.getSortSql();
                if (NetworkUtils.isNotNull(sortSql)) {
                    // The service sort cannot order by the merged resource or preceding-network
                    // lists, so those two keys are sorted again in memory after merging.
                    if (-1 < sortSql.indexOf("resource")) {
                        NetworkUtils.sortNetworkList(pageList, 1, sortType);
                    } else if (-1 < sortSql.indexOf("precedeNetworkId")) {
                        NetworkUtils.sortNetworkList(pageList, 0, sortType);
                    }
                }
            }
            // If the user last viewed the chart, the list data is still loaded and then the chart
            // view is shown.
            if (NetworkUtils.isNotNull(getNetWorkListChartFlg())
                    && getNetWorkListChartFlg().equals("isChart")) {
                return referNetworkDefineListChart();
			}

		} catch (ServiceException e) {
			cond.setPageCount(tempPageCount);
			searchResult = new SearchResult(0);
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			cond.setPageCount(tempPageCount);
			outputMessage(10000006L);
			return "networkDefine_list";
		}

		LogWriter.methodEnd();
		return "networkDefine_list";
	}

	/**
	 *
	 * <p>
	 * switch the network list to the chart view
	 * </p>
	 *
	 * @return String
	 */
    public String referNetworkDefineListChart() {
		LogWriter.methodStart();
		// chart viewer to network
		networkChartFlag = "1";

        NetworkDefineDto tempNetworkSearchDto = (NetworkDefineDto) userInfo.getSearchHistoryDefineList()
                .get("networkDefine");
        if (tempNetworkSearchDto != null) {
            tempNetworkSearchDto.setChart(true);
            tempNetworkSearchDto.setAgentName(getAgentName());
            tempNetworkSearchDto.setMonitorId(getMonitorId());
            userInfo.getSearchHistoryDefineList().put("networkDefine", tempNetworkSearchDto);
        }

        LogWriter.methodEnd();
		return "networkDefine_chart";
	}

	/**
	 * effect Date List Refer (return: page)
	 *
	 * @return String
	 */
	public String referEffectDateList() {
		LogWriter.methodStart();
		try {
            setTableId("dnt003");
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			// The request parameter overrides the network ID already held in effectDto. Without
			// it, the previous ID is used.
			String networkId = FacesUtils.getRequestParameter("networkId");
			if (NetworkUtils.isNotNull(networkId)) {
				effectDto.setNetworkId(networkId);
			}

			NetworkDefineDto requestDto = new NetworkDefineDto();
			requestDto.setAgentName(getAgentName());
			requestDto.setNetworkId(effectDto.getNetworkId());
			// only effective dates
			requestDto.setEffectFlag(NetworkUtils.EFFECT_FLG);

			valDayList = networkDefineService.referEffectDateList(userInfo,
					requestDto);

			if (valDayList.isEmpty()) {
				// no data matches the condition
				outputMessage(6L);
			}

		} catch (ServiceException e) {
			// On failure the list from an earlier call is cleared. If the first call fails before
			// valDayList is assigned, valDayList is null here.
			valDayList.clear();
			FacesUtils.addErrorMessage(e.getMessage());
		} catch (Exception ex) {
			LogWriter.exception(ex);
			valDayList.clear();
			outputMessage(10000006L);
		}

		LogWriter.methodEnd();
		return "validationDay_list";
	}

}
