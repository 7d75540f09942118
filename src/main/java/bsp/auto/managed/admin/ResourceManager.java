package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.ResourceService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.util.ArrayList;

/**
 * <p>
 * ResourceManager
 * </p>
 * <p>
 * Managed bean for the resource list and detail screens.
 * </p>
 *
 */
public class ResourceManager extends AbstractManager {

  /** first page */
  private static final int FIRST_PAGE = 1;
  
  /** error code checked after a failed lookup */
  private static final long ERROR_NO_RIGHT = 10200001L;

  /** resource Dto */
  private ResourceDto resourceDto;

  /** resource Dto before editing */
  private ResourceDto oldResourceDto;

  /**
   * hidden resource Dto
   * <p>
   * holds the key of the resource passed between the actions
   * <p>
   */
  private ResourceDto hidResourceDto;

  /** resource service */
  private ResourceService resourceService;
  
  /** user info */
  private UserInfo userInfo;

  /** search condition */
  private Condition cond;

  /** search result */
  private SearchResult searchResult;

  /** true when an existing resource is being updated */
  private boolean canUpdate;

  /** agentName */
  private String agentName;
  
  /** new flag tag */
  private String newFlag;

  /** resource search list */
  private static final String RESOURCELIST = "resourceList";

  /** resource detail */
  private static final String RESOURCEDETAIL = "resourceDetail";

  /** sort key column */
  private String sortKey = "resourceId";

  /** sort type */
  private int sortType = 0;
  
  /** user column info service */
  private UserColumnInfoService userColumnInfoService;

  public void setUserColumnInfoService(
      UserColumnInfoService userColumnInfoService) {
    this.userColumnInfoService = userColumnInfoService;
  }

  /**
   * Table id under which the visible list columns are stored per user.
   */
  private static final String RESOURCE_LIST_TABLEID = "mmt014";
  /**
   * Constructor<br>
   */
  public ResourceManager() {
    // The hidden Dto must exist before any action, because referAction and deleteAction read its
    // id directly.
    hidResourceDto = new ResourceDto();
    // The search condition starts on the first page with ten rows per page; referListAction
    // replaces the row count with the user's setting when a new search begins.
    cond = new Condition(FIRST_PAGE, 10, new ResourceDto(), new ResourceDto());
  }

  /**
   * deleteAction
   *
   */
  public String deleteAction() {
    LogWriter.methodStart();

    try {

      ResourceDto keyDto = new ResourceDto();
      keyDto.setAgentName(agentName);
      cond.setKeyDto(keyDto);

      // A separate condition is used for the single-row lookup so the list condition and its
      // paging stay untouched.
      Condition condDetail = new Condition(FIRST_PAGE,
          10, new ResourceDto(), new ResourceDto());

      // The resource to delete is the one whose key the screen passed back in the hidden Dto; it
      // is reloaded first so the delete works on stored values, not on screen input.
      String resourceId = hidResourceDto.getResourceId();
      ResourceDto key = (ResourceDto) condDetail.getKeyDto();
      key.setAgentName(cond.getKeyDto().getAgentName());
      key.setResourceId(resourceId);
      try {
        
        // Visible columns are refreshed here as well, because the action returns to the list
        // screen.
        super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(userInfo, RESOURCE_LIST_TABLEID));
        
        hidResourceDto = resourceService.referResource(userInfo, condDetail);

        // The text copy of the limit is filled from the loaded number so the Dto passed to
        // deleteResource carries both forms in step.
        hidResourceDto.setStrMaxAmountUsed(String.valueOf(hidResourceDto
            .getMaxAmountUsed()));
        hidResourceDto.setAgentName(this.agentName);
        resourceService.deleteResource(userInfo, hidResourceDto);

        // reload the list after the deletion
        searchResult = resourceService.referResourceList(userInfo, cond);
        if (searchResult.getPageList() == null
            || searchResult.getPageList().size() == 0) {
          FacesUtils.addErrorMessage(FacesUtils
              .getMessageResource("ERR_CD_00000006"));
        }

        FacesUtils.setRequest("RESULT_MESSAGE",
            FacesUtils.getMessageResource("ERR_CD_10400023"));

      } catch (ServiceException e) {

        FacesUtils.addErrorMessage("RESULT_MESSAGE",
            e.getMessage());
      }

      // keep the paging in step with the result
      cond.setPage(searchResult.getNowPage());
      cond.setPageCount(searchResult.getPageCount());
    } catch (Exception ex) {

      LogWriter.exception(ex);
      FacesUtils.addErrorMessage("RESULT_MESSAGE",
          ErrorMessage.getErrorMessage(10000006L, 1L));
    }

    LogWriter.methodEnd();

    return RESOURCELIST;

  }

  /**
   * referAction
   *
   */
  public String referAction() {
    LogWriter.methodStart();

    try {
      ResourceDto keyDto = new ResourceDto();
      keyDto.setAgentName(agentName);
      cond.setKeyDto(keyDto);

      // The key combines the agent name and the id from the hidden Dto; both go into the detail
      // condition, not into the list condition.
      Condition condDetail = new Condition(FIRST_PAGE,
          10, new ResourceDto(), new ResourceDto());

      String resourceId = hidResourceDto.getResourceId();
      ResourceDto key = (ResourceDto) condDetail.getKeyDto();
      key.setAgentName(cond.getKeyDto().getAgentName()); 
      key.setResourceId(resourceId);

      try {
        resourceDto = resourceService.referResource(userInfo, condDetail);

        // The clone keeps the values as loaded; updateResource receives it next to the edited Dto,
        // so it must be taken before any field is changed on the screen.
        oldResourceDto = (ResourceDto) resourceDto.clone(); // keep the loaded values
        oldResourceDto.setAgentName(agentName);
        resourceDto.setAgentName(agentName);

        resourceDto.setStrMaxAmountUsed(String.valueOf(resourceDto
            .getMaxAmountUsed()));

        // Set only after a successful lookup, so an apply after this updates rather than
        // registers.
        canUpdate = true;

      } catch (ServiceException e) {

        String errorMessage = e.getMessage();
        // Failures whose message names a data-access or SQL exception are shown as a single
        // generic message built from a fixed code, so the raw driver text does not reach the
        // screen.
        if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
            || errorMessage.indexOf("SQLException") > 0) {
          String[] param = new String[0];
          ServiceException se = new ServiceException(10100004L, 1L, param, 0L,
              null);
          FacesUtils.addErrorMessage(se.getMessage());
        } else {

          // When the lookup fails with this code, the bean is switched into the new-resource state
          // before the error is shown, so the detail screen opens as an empty registration form.
          if (ERROR_NO_RIGHT == e.getErrorCode()) {
            this.addAction();
          }

          FacesUtils.addErrorMessage(errorMessage);
        }
      }

    } catch (Exception ex) {
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }

    LogWriter.methodEnd();

    return RESOURCEDETAIL;

  }

  /**
   * referListAction
   *
   */
  public String referListAction() {
    LogWriter.methodStart();

    try {

      // Only a "0" flag, meaning a fresh search, resets paging to the first page and the user's
      // configured rows per page; other values keep the paging the user moved to.
      if("0".equals(newFlag)) {
        int pageCount = userInfo.getUserProfile().getDisplistNum();
        cond.setPageCount(pageCount);
        cond.setPage(FIRST_PAGE);
      }
      
      ResourceDto keyDto = new ResourceDto();
      keyDto.setAgentName(this.agentName);
      cond.setKeyDto(keyDto);
      
      // The sort list is emptied first so only one sort column is ever sent, the one chosen on the
      // screen.
      ArrayList<SortField> sortKeyList = cond.getSortKeyList();
      sortKeyList.clear();
      SortField resourceSort = new SortField(sortKey, sortType);
      sortKeyList.add(resourceSort);

      // An empty result is set before the search so the screen has a result even when the lookup
      // throws.
      searchResult = new SearchResult(0);

      try {
        
        super.setUserColumn(this.userColumnInfoService.referVisibleColumnList(userInfo, RESOURCE_LIST_TABLEID));
        
        searchResult = resourceService.referResourceList(userInfo, cond);
        
        // A null from the service is replaced by an empty result at the current paging, so the
        // checks below and the page update never meet null.
        if (searchResult == null) {
          searchResult = new SearchResult(cond.getPageCount(), cond.getPage(),
              null);
        }

        if (searchResult.getPageList() == null
            || searchResult.getPageList().size() == 0) {
          FacesUtils.addErrorMessage("RESULT_MESSAGE",
              FacesUtils.getMessageResource("ERR_CD_00000006"));
        }

        // keep the paging in step with the result
        cond.setPage(searchResult.getNowPage());
        cond.setPageCount(searchResult.getPageCount());
      } catch (ServiceException e) {

        String errorMessage = e.getMessage();
        if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
            || errorMessage.indexOf("SQLException") > 0) {
          String[] param = new String[0];
          ServiceException se = new ServiceException(10100004L, 1L, param, 0L,
              null);
          FacesUtils.addErrorMessage("RESULT_MESSAGE",
              se.getMessage());
        } else {
          // For this code the service message is replaced by a fixed message instead of showing
          // the lookup error.
          if (ERROR_NO_RIGHT == e.getErrorCode()) {
            ServiceException se = new ServiceException(ErrorMessage
                .getMessage(6L));
            errorMessage = se.getMessage();
          }
          FacesUtils.addErrorMessage("RESULT_MESSAGE",
              errorMessage);
        }

      }

    } catch (Exception ex) {
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage("RESULT_MESSAGE",
          ErrorMessage.getErrorMessage(10000006L, 1L));
    }

    LogWriter.methodEnd();

    return RESOURCELIST;

  }

  /**
   * addAction
   *
   */
  public String addAction() {
    LogWriter.methodStart();

    try {

      // Cleared so the next apply registers a new resource.
      canUpdate = false;

      resourceDto = new ResourceDto();
      resourceDto.setAgentName(this.agentName);

      oldResourceDto = (ResourceDto) resourceDto.clone();
      // The zeroed update date and time mark the snapshot as never stored, unlike a snapshot taken
      // in referAction.
      oldResourceDto.setLastUpdateDate("000000");
      oldResourceDto.setLastUpdateTime("000000");

    } catch (Exception ex) {
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
    }

    LogWriter.methodEnd();

    return RESOURCEDETAIL;
  }

  /**
   * applyAction
   *
   */
  public String applyAction() {
    LogWriter.methodStart();

    // update an existing resource
    if (canUpdate) {
      LogWriter.methodEnd();

      // canUpdate is set only by referAction after a successful lookup and cleared by addAction,
      // so it picks update or register here.
      return updateAction();
    }

    else {
      // Register the resource information.
      LogWriter.methodEnd();

      return registAction();
    }

  }

  /**
   * registAction
   *
   */
  public String registAction() {
    LogWriter.methodStart();

    try {
      
      try {
        if (resourceDto.getStrMaxAmountUsed() != null
            && !"".equals(resourceDto.getStrMaxAmountUsed())) {
            // The text field wins over the numeric one; an empty or null string leaves the
            // previous number, and a non-numeric string throws NumberFormatException, which the
            // outer catch turns into the generic error.
            resourceDto.setMaxAmountUsed(Integer.parseInt(resourceDto.getStrMaxAmountUsed()));
          }
        
        resourceService.registResource(userInfo, resourceDto);
      } catch (ServiceException e) {
        FacesUtils.addErrorMessage(e.getMessage());

        return RESOURCEDETAIL;
      }

      // The id is copied into the hidden Dto because referAction reads the key only from there.
      hidResourceDto.setResourceId(resourceDto.getResourceId());
      FacesUtils.setRequest("RESULT_MESSAGE",
          FacesUtils.getMessageResource("ERR_CD_10400021"));
    } catch (Exception ex) {
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
      LogWriter.methodEnd();
      return RESOURCEDETAIL;
    }

    LogWriter.methodEnd();

    // On success the saved resource is reloaded through referAction using its id, so the detail
    // screen shows the stored values and the next apply is an update. A ServiceException instead
    // returns to the detail screen with the entered values kept.
    return referAction();
  }

  /**
   * updateAction
   *
   */
  public String updateAction() {

    LogWriter.methodStart();

    try {

      try {
        if (resourceDto.getStrMaxAmountUsed() != null
            && !"".equals(resourceDto.getStrMaxAmountUsed())) {
            resourceDto.setMaxAmountUsed(Integer.parseInt(resourceDto.getStrMaxAmountUsed()));
          }
        
        resourceService.updateResource(userInfo, resourceDto, oldResourceDto);

        FacesUtils.setRequest("RESULT_MESSAGE",
            FacesUtils.getMessageResource("ERR_CD_10400022"));
      } catch (ServiceException e) {
        FacesUtils.addErrorMessage(e.getMessage());
        return RESOURCEDETAIL;
      }

      hidResourceDto.setResourceId(resourceDto.getResourceId());

    } catch (Exception ex) {
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
      LogWriter.methodEnd();
      return RESOURCEDETAIL;
    }
    LogWriter.methodEnd();

    // As after a registration, the stored values are reloaded so the next update compares against
    // a fresh snapshot.
    return referAction();

  }

  /**
   * returns the resource Dto
   *
   * @return resource Dto
   */
  public ResourceDto getResourceDto() {
    return resourceDto;
  }

  /**
   * sets the resource Dto
   *
   * @param resourceDto
   *            resource Dto
   */
  public void setResourceDto(ResourceDto resourceDto) {
    this.resourceDto = resourceDto;
  }

  /**
   * returns the resource service
   *
   * @return resource service
   */
  public ResourceService getResourceService() {
    return resourceService;
  }

  /**
   * sets the resource service
   *
   * @param resourceService
   *            resource service
   */
  public void setResourceService(ResourceService resourceService) {
    this.resourceService = resourceService;
  }

  /**
   * returns the user info
   * @return userInfo
   */
  public UserInfo getUserInfo() {
    return userInfo;
  }
  /**
   * sets the user info
   * @param userInfo
   */
  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  /**
   * returns the search condition
   *
   * @return search condition
   */
  public Condition getCond() {
    return cond;
  }

  /**
   * sets the search condition
   *
   * @param cond
   *            search condition
   */
  public void setCond(Condition cond) {
    this.cond = cond;
  }

  /**
   * returns the search result
   *
   * @return search result
   */
  public SearchResult getSearchResult() {
    return searchResult;
  }

  /**
   * sets the search result
   *
   * @param searchResult
   *            search result
   */
  public void setSearchResult(SearchResult searchResult) {
    this.searchResult = searchResult;
  }

  /**
   * returns hidResourceDto
   *
   * @return hidResourceDto
   */
  public ResourceDto getHidResourceDto() {
    return hidResourceDto;
  }
  /**
   * sets hidResourceDto
   *
   * @param hidResourceDto
   */
  public void setHidResourceDto(ResourceDto hidResourceDto) {
    this.hidResourceDto = hidResourceDto;
  }

  /**
   * returns agentName
   *
   * @return agentName
   */
  @Override
  public String getAgentName() {
    return agentName;
  }
  /**
   * sets agentName
   *
   * @param agentName
   *            agentName
   */
  @Override
  public void setAgentName(String agentName) {
    this.agentName = agentName;
  }

  /**
   * returns canUpdate
   *
   * @return canUpdate
   */
  public boolean getCanUpdate() {
    return canUpdate;
  }
  /**
   * sets canUpdate
   *
   * @param canUpdate
   *            canUpdate
   */
  public void setCanUpdate(boolean canUpdate) {
    this.canUpdate = canUpdate;
  }
  
  /**
   * returns the resource Dto before editing
   *
   * @return resource Dto before editing
   */
  public ResourceDto getOldResourceDto() {
    return oldResourceDto;
  }
  /**
   * sets the resource Dto before editing
   *
   * @param oldResourceDto
   *            resource Dto before editing
   */
  public void setOldResourceDto(ResourceDto oldResourceDto) {
    this.oldResourceDto = oldResourceDto;
  }

  /**
   * returns the new flag
   *
   * @return new flag
   */
  public String getNewFlag() {
    return newFlag;
  }

  /**
   * sets the new flag
   * @param newFlag new flag
   */
  public void setNewFlag(String newFlag) {
    this.newFlag = newFlag;
  }

  /**
   * returns the sort key
   * @return sort key
   */
  public String getSortKey() {
    return sortKey;
  }

  /**
   * sets the sort key
   * @param sortKey sort key
   */
  public void setSortKey(String sortKey) {
    this.sortKey = sortKey;
  }

  /**
   * returns the sort type
   * @return sort type
   */
  public int getSortType() {
    return sortType;
  }

  /**
   * sets the sort type
   * @param sortType
   */
  public void setSortType(int sortType) {
    this.sortType = sortType;
  }

  
  
}
