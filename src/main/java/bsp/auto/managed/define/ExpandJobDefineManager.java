/*
 * Backs the list and detail screens for expert job definitions (job type "U") of the inherited
 * agentName and monitorId. It searches, groups and sorts the job list, loads one job for editing
 * (header, R3 detail settings, job steps and resources), and saves or deletes it through
 * ExpandJobDefineService. A load keeps the edited job in jobDto and a clone in oldJobDto. Saving
 * compares the delimited strings posted by the screen (resourceArr, jobStepArr) with oldJobDto to
 * tag each row as add, update or delete. referResourceName runs before that parsing because it
 * fills maxResourceNumArr, where resource names are looked up. The Condition objects built in the
 * constructor are reused, so their key DTOs keep whatever the previous action wrote.
 */
package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.AgentInfoDao;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.ExpandJobDefineService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * <p>ManagedBean固有の処理を行う</p>
 * <p>ExpandJobDefineManager</p>
 */
public class ExpandJobDefineManager extends AbstractManager {

	/** 画面遷移値 エキスパートジョブ定義一覧画面 */
	public static final String EXPAND_JOB_SEARCH = "expandjob_search";
	/** 画面遷移値 エキスパートジョブ定義画面 */
	public static final String EXPAND_JOB_DETAIL = "expandjob_detail";
	/** タブリソース情報 */
	public static final String EXPAND_JOB_RESOURCE = "expandjob_resource";
	/** コンボボックスリソース情報 */
	public static final String EXPAND_RESOURCE = "expand_resource";
	/** タブrfc通信情報 */
	public static final String EXPAND_JOB_R3DETAIL = "expandjob_r3detail";
	/** タブジョブステップ情報 */
	public static final String EXPAND_JOB_R3STEP = "expandjob_r3step";
	/** SAPR3機能の設定の取得 */
	public static final String EXPAND_JOB_SAPR3 = "expandjob_sapr3";
	/** 定義一覧ファイル名 */
	public static final String EXPAND_JOB_LIST = "expandjob_list";
	/** 画面遷移値 エキスパートジョブ定義画面 */
	public static final String EXPAND_JOB_DETAIL_MAIN = "expandjob_detailmain";
	/** ログオンエージェント情報(V/F) */
	public static final String EXPAND_JOB_BASE = "expandjob_base";

	/** 連携機能フラグ SAP機能 */
    public static final String SAP = "SAP";
	/** 連携機能フラグ JOB機能 */
    public static final String JOB = "JOB";
    /** フラグ Y */
    public static final String VALID = "Y";
    /** フラグ N */
    public static final String INVALID = "N";
    /** 表示件数のデフォルト値 */
    private static final int PAGE_COUNT = 10;
    /** カンマ区切りの文字列 */
    public static final String SPLIT_COMMA_STR = ",";
    /** セミコノロンの文字列 */
    public static final String SPLIT_SEMICON_STR = ";";
    /** 作成モード */
    public static final String MODE_CREATE = "create";
	/** 修正モード */
    public static final String MODE_UPDATE = "update";
    /** 機能種別 エキスパートジョブ(U) */
    public static final String JOB_TYPE = "U";
    /** オプションフラグ 1 */
    public static final String ONE = "1";
    /** オプションフラグ 0 */
    public static final String ZERO = "0";
    /** 操作区分 追加 */
    private static final String OPERATE_ADD = "A";
    /** 操作区分 削除 */
    private static final String OPERATE_DEL = "D";
    /** 操作区分 更新 */
    private static final String OPERATE_UPT = "U";
    /** NoEntry値の文字列 */
    public static final String CHARACTER_X = "X";

    /** エキスパートジョブ定義サービス */
	private ExpandJobDefineService jobService;
	/** ユーザ情報 */
	private UserInfo userInfo;
	/** エージェント情報Dao */
	private AgentInfoDao agentInfoDao;

	/** エキスパートジョブ情報ヘッダ情報 */
	private ExpandJobDefineDto jobDto;
	/** 初回呼び出し時のジョブデータ */
	private ExpandJobDefineDto oldJobDto;
	/** エキスパートジョブオプション一覧 */
	private MonitorOptionFlagDto jobMonitorDto;

	/** 検索結果フィールド */
	private SearchResult searchResult;
	/** 状態管理用の検索条件フィールド */
	private Condition cond;
	/** 取得条件リソース情報 */
	private Condition condResource;
	/** 取得条件エージェントオプションフラグ情報 */
	private Condition condMonitor;
	/** 取得条件r3ジョブステップ情報 */
	private Condition condJobStep;

	/** ジョブID */
	private String jobId;
	/** ジョブStep数 */
	private String jobStepDT;
	/** リリースするかどうかを表示するためフラグ */
	private String releaseType;
	/** ジョブ定義画面のリソース情報を表示するためフラグ */
	private String resourceFlg;
	/** ジョブ定義画面の機能種別を表示するためフラグ */
	private String usedFlg;
	/** ジョブ一覧画面の機能種別を表示するためフラグ */
	private String usedFunFlg;
	/** 詳細画面の機能種別を表示するためフラグ */
	private String longJobFlg;
	/** 作成モードと修正モードをコントロールするフラグ */
	private String editMode;
	/** １つ以上のリソースを名前とID配列グループ */
	private SelectItem[] resourceIdNameItems;
	/** ラジオボタンの機能種別 */
	private SelectItem[] radioItems;
	/** 追加修正削除したジョブステップ情報 */
	private String jobStepArr;
	/** 追加修正削除したリソース情報 */
	private String resourceArr;
	/** ID、名前と現在の値を含むリソース情報 */
	private String maxResourceNumArr;
	/** ジョブID */
	private String jobIdHid;
	/** SAPR3機能 */
	private String sapR3FlgHid;

	/** リソース数 */
	private int resourceNum;
	/** ジョブStep数 */
	private int jobStepNum;

	/** ジョブのリソースを使用するかどうかフラグ */
	private boolean isResourceUsed;
	/** waitForTermのチェックボックス */
	private boolean isWaitForTermUsed;
	/** printImmのチェックボックス */
	private boolean isPrintImmUsed;
	/** releaseのチェックボックス */
	private boolean isReleaseUsed;
	/** bannerPageのチェックボックス */
	private boolean isBannerPageUsed;
	/** resourceSequence用のカウンタ */
	private int count = 1;

	/** SAPR3機能の設定オプション */
	private String sapR3Fun;
	/** ソートキー */
	private String sortKey = "jobId";
	/** ソートタイプ */
	private int sortType = 0;
	/** 定義一覧画面初期フラグ、*/
    private String initFlag = "1";
    /** 最終更新日 */
    private String lastUpdDateD;
    /** 最終更新時刻 */
    private String lastUpdTimeD;
    /** コピーフラグ */
    private boolean copyFlag;

    /**
     * エキスパートジョブ定義一覧のエラーコード(10200001)
     */
    private static final long ERRORCODE = 10200001L;

    /** ユーザカスタマイズテーブルID エキスパートジョブ定義一覧画面 **/
    private String tableid = "djob007";
    /** ユーザカスタマイズサービス **/
    private UserColumnInfoService userColumnInfoService;

    /**
     * ユーザカスタマイズテーブルID エキスパートジョブ定義一覧画面
     * @return
     */
    public String getTableid() {
		// The list, detail and delete actions overwrite this with "djob007" before reading visible
		// columns, so a value passed to setTableid lasts only until the next such action.
		return tableid;
	}

	/**
     * ユーザカスタマイズテーブルIDを設定
     * @param tableid ユーザカスタマイズテーブルID
     */
    public void setTableid(String tableid){
    	this.tableid = tableid;
    }

    /**
     * ユーザカスタマイズサービスを設定
     * @param userColumnInfoService
     */
    public void setUserColumnInfoService(
    		UserColumnInfoService userColumnInfoService
    		) {
		// Injected service. referExpandJobList, referExpandJob and deleteExpandJob call it for the
		// visible column list, so it must be set before any of them runs.
		this.userColumnInfoService = userColumnInfoService;
	}

    /**
	 * コンストラクタ
	 */
	public ExpandJobDefineManager(){
		super();
		jobDto = new ExpandJobDefineDto();
		// Starts as an empty result so the list screen has something to bind before the first
		// search.
		searchResult = new SearchResult(0);
		// The list condition starts on page 1 with PAGE_COUNT (10) rows per page. The monitor,
		// resource and job-step conditions get a page count of 0; this class only uses them to
		// carry their key DTOs into service calls.
		cond = new Condition(1, PAGE_COUNT, new ExpandJobDefineDto(), new ExpandJobDefineDto());
		//エージェントオプション一覧
		condMonitor = new Condition(
				1, 0, new MonitorOptionFlagDto(), new MonitorOptionFlagDto());
		condResource = new Condition(
				 1, 0, new ResourceDto(), new ExpandJobDefineDto());
		condJobStep = new Condition(
				1, 0, new ExpandJobDTDto(), new ExpandJobDefineDto());
		// A new bean starts in create mode with copying off. referExpandJob and a successful
		// updateExpandJob switch editMode to MODE_UPDATE.
		editMode = MODE_CREATE;
		copyFlag = false;
	}

	/**
	 * [一覧画面の初期化]ボタン押下時に定義一覧情報を参照する
	 * @return 画面ID
	 */
	public String referExpandJobList(){
		// Loads the job list. It reads the SAPR3 option for the agent and monitor, fills the
		// search key from the filter fields, sorts by sortKey and sortType, and groups the rows
		// per job through convertExpandJobList. Every path, success or failure, returns
		// EXPAND_JOB_LIST so the list screen is shown again; failures only queue a faces error
		// message.
		LogWriter.methodStart();
		try{
			//初回データ取得の場合、戻りUI画面情報を保持しないため、初期化する
	    	if(ZERO.equals(initFlag)) {
	    		// When initFlag is "0", the page size comes from the user's profile and the job
	    		// ID, step, resource and function filters are cleared, so this load ignores
	    		// earlier filter input. Any other initFlag keeps the filters, and the page size is
	    		// later taken from the search result.
	    		cond.setPageCount(userInfo.getUserProfile().getDisplistNum());
	    		setJobId("");
	    		setJobStepDT("");
	    		setResourceFlg("");
	    		setUsedFunFlg("");
	    	}

			// A ServiceException from the agent number lookup, the option read or the column
			// lookup ends the action before the list search runs.
			try {
				//一覧画面のagentNoを取得
				int agentNo = agentInfoDao.referAgentNo(agentName);
				//[一覧]ボタン押下時にSAPR3機能の設定を一覧画面に設定
				MonitorOptionFlagDto key = (MonitorOptionFlagDto)condMonitor.getKeyDto();
				// The monitor key lives in the shared condMonitor, so it always carries the agent
				// name, number and monitor ID of the latest list load.
				key.setAgentName(agentName);
				key.setAgentNo(agentNo);
				key.setMonitorID(monitorId);
				jobMonitorDto = jobService.referSapR3Fun(userInfo, EXPAND_JOB_SAPR3, condMonitor);
				// sapR3Fun is the second character of the option flag: an option flag starting
				// with "01" gives "1". "1" presets the detail radio to "0" (SAP function);
				// anything else presets "1" (job name). An option flag shorter than two characters
				// throws a runtime exception, which the outer catch turns into the generic
				// message.
				setSapR3Fun(jobMonitorDto.getOptionFlag().substring(1,2));
				if(ONE.equals(getSapR3Fun())){
					setUsedFlg(ZERO);
				} else {
					setUsedFlg(ONE);
				}

				//ユーザカスタマイズから表示対象列を取得して設定する
				this.tableid = "djob007";
				// Visible columns are read on every list load, so the list reflects the latest
				// user customization.
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(
						userInfo, this.tableid));

			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
				return EXPAND_JOB_LIST;
			}

			//サービスを呼び出しキーDTOを作成
			ExpandJobDefineDto key = (ExpandJobDefineDto)cond.getKeyDto();
			// These writes go into cond's own key DTO and change cond in place. The job ID and
			// step filters become empty strings when unset, and the job type is always "U".
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);
			key.setJobId(StringUtils.nullToEmpty(getJobId()));
			key.setJobStepDT(StringUtils.nullToEmpty(getJobStepDT()));
			key.setJobType(JOB_TYPE);
			//リソースと操作 初期化
			key.setResourceFlg(null);
			// The three flag filters are reset to null first because the key survives between
			// calls; otherwise a filter chosen earlier would stay after the user cleared it.
			// Resource filter "Y" becomes "1" and "N" becomes "0". Function filter "SAP" sets the
			// SAP flag and "JOB" the job name flag, each to "1". Any other value leaves the field
			// null.
			key.setSapR3Flg(null);
			key.setJobNameFlag(null);

			//リソースが指定されている場合
			if (VALID.equals(getResourceFlg())) {
				key.setResourceFlg(ONE);
			}
			//リソースが指定されていない場合
			if (INVALID.equals(getResourceFlg())) {
				key.setResourceFlg(ZERO);
			}
			//SAP機能が指定されている場合
			if(SAP.equals(getUsedFunFlg())){
				key.setSapR3Flg(ONE);
			}
			//JOB機能が指定されている場合
			if(JOB.equals(getUsedFunFlg())){
				key.setJobNameFlag(ONE);
			}

			//ソート順を設定し、一覧を検索する
            try {
                // Only one sort field is used: cond's list is cleared and refilled from sortKey
                // and sortType. A column choice stored in those two fields therefore takes effect
                // on the next load.
                ArrayList<SortField> sortKeyList = cond.getSortKeyList();
                sortKeyList.clear();
                SortField agentSort = new SortField(sortKey, sortType);
                sortKeyList.add(agentSort);
                cond.setSortKeyList(sortKeyList);
                // The service returns one row per job and resource. convertExpandJobList folds
                // them into one entry per job and attaches cond's paging values.
                List<AbstractDto> list = jobService.referExpandJobList(
                		userInfo, EXPAND_JOB_SEARCH, cond);
                searchResult = convertExpandJobList(list, cond);
            } catch (ServiceException e) {

                // On a service failure the result becomes empty so no stale rows are shown. When
                // the error code equals ERRORCODE, the message is replaced with
                // ErrorMessage.getMessage(6L) before it is queued.
                searchResult = new SearchResult(0);
                //category: 一覧表でデータなし情報を表示する
                if (e.getErrorCode() == ERRORCODE) {
                    e = new ServiceException(
                            ErrorMessage.getMessage(6L));
                }
                FacesUtils.addErrorMessage(e.getMessage());
                return EXPAND_JOB_LIST;
            }

			//検索結果をフォーム表示用に再設定する
			cond.setPage(searchResult.getNowPage());
			if(!ZERO.equals(initFlag)) {
				cond.setPageCount(searchResult.getPageCount());
			}

			LogWriter.methodEnd();
            return EXPAND_JOB_LIST;
		}catch(Exception ex){

			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(
					ErrorMessage.getErrorMessage(10000006L, 1L));
            return EXPAND_JOB_LIST;
		}
	}

	/**
	 * ソートボタン押下時に初期リストの順番を変更する
	 * @return 画面ID
	 */
	public String referSortExpandJobList(){
		// Repeats the list search for a sort click, filling the key the same way as
		// referExpandJobList. It does not re-read the SAPR3 option or the visible columns. It
		// always copies the result's page size back into cond, whatever initFlag holds.
		LogWriter.methodStart();
		try{

			//サービスを呼び出しキーDTOを作成
			ExpandJobDefineDto key = (ExpandJobDefineDto)cond.getKeyDto();
			key.setAgentName(agentName);
			key.setMonitorId(monitorId);
			key.setJobId(StringUtils.nullToEmpty(getJobId()));
			key.setJobStepDT(StringUtils.nullToEmpty(getJobStepDT()));
			key.setJobType(JOB_TYPE);
			//リソースと操作 初期化
			key.setResourceFlg(null);
			key.setSapR3Flg(null);
			key.setJobNameFlag(null);

			//リソースが指定されている場合
			if (VALID.equals(getResourceFlg())) {
				key.setResourceFlg(ONE);
			}
			//リソースが指定されていない場合
			if (INVALID.equals(getResourceFlg())) {
				key.setResourceFlg(ZERO);
			}
			//SAP機能が指定されている場合
			if(SAP.equals(getUsedFunFlg())){
				key.setSapR3Flg(ONE);
			}
			//JOB機能が指定されている場合
			if(JOB.equals(getUsedFunFlg())){
				key.setJobNameFlag(ONE);
			}

			//ソート順を設定
			setSortField(cond);
			//一覧を検索する
			try {
				List<AbstractDto> list = jobService.referExpandJobList(
						userInfo, EXPAND_JOB_SEARCH, cond);
				searchResult = convertExpandJobList(list, cond);
			} catch (ServiceException e) {

				searchResult = new SearchResult(0);
				FacesUtils.addErrorMessage(e.getMessage());
				return EXPAND_JOB_LIST;
			}

			//検索結果をフォーム表示用に再設定する
			cond.setPage(searchResult.getNowPage());
			cond.setPageCount(searchResult.getPageCount());

			LogWriter.methodEnd();
            return EXPAND_JOB_LIST;
		}catch(Exception ex){

			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(
					ErrorMessage.getErrorMessage(10000006L, 1L));
            return EXPAND_JOB_LIST;
		}
	}

	/**
	 * リストにリソースとサブリストのリソースを集む
	 * @param result 検索結果
	 * @param cond 検索条件
	 * @return
	 */
	private SearchResult convertExpandJobList(List<AbstractDto> result, Condition cond) {
		// Folds adjacent rows with the same job ID into one DTO. Resource IDs are joined, each
		// followed by a space, and their used amounts are summed; the other fields come from the
		// group's last row. Only adjacent rows merge, so rows must arrive ordered by job ID.
		// Example: (J1,R1,2), (J1,R2,3), (J2,no resource) give J1 with "R1 R2 " and 5, and J2 with
		// "" and 0.
		ExpandJobDefineDto newDto = new ExpandJobDefineDto();
		String resId = "";
		String jobId = "";
		int amount = 0;
		int size = result.size();
		List<ExpandJobDefineDto> list = new ArrayList<ExpandJobDefineDto>();
		for (int i = 0; i < size; i++) {
			ExpandJobDefineDto dto = (ExpandJobDefineDto) result.get(i);
			//ジョブIDが同じになる集ります
			if (i != 0 && !jobId.equals(dto.getJobId())) {
				list.add(newDto);
				newDto = new ExpandJobDefineDto();
				resId = "";
				amount = 0;
			}
			//リソースIDと使用量を集ります
			if (dto.getResourceId() != null) {
				resId = resId + dto.getResourceId() + " ";
				amount += dto.getAmountUsed();
			}
			newDto.setJobId(dto.getJobId());
			newDto.setSapR3Flg(dto.getSapR3Flg());
			newDto.setJobNameFlag(dto.getJobNameFlag());
			newDto.setResourceFlg(dto.getResourceFlg());
			newDto.setLongJobName(dto.getLongJobName());
			newDto.setResourceId(resId);
			newDto.setAmountUsed(amount);
			newDto.setLastUpdDate(dto.getLastUpdDate());
			newDto.setLastUpdTime(dto.getLastUpdTime());
			jobId = dto.getJobId();
		}
		// The last open group is added after the loop. With an empty input this still adds one
		// blank DTO, so the returned list is never empty.
		list.add(newDto);
		//リストのリソースとサブリストのリソースこソート
		if (cond.getSortKeyList() != null
				&& cond.getSortKeyList().size() > 0) {
			sortExpandJobList(list, cond);
		}
		// The whole grouped list is wrapped with cond's page count and page; no paging slice is
		// taken here.
		return new SearchResult(cond.getPageCount(), cond.getPage(), list);
	}

	/**
	 * リストのリソースとサブリストのリソースソートする
	 * @param sortList ソート対象リスト
	 * @param cond 検索条件
	 */
	private void sortExpandJobList(List sortList, Condition cond) {
		// Only the first sort field counts. sortType 0 sorts ascending and any other value
		// descending. Strings compare by char value, amountUsed numerically. Equal keys and
		// unknown field names return 0, and Collections.sort is stable, so such rows keep their
		// grouped order. Example: amounts 5 and 3 with sortType 1 put 5 first.
		final String sortField = cond.getSortKeyList().get(0).getField();
		final int sortType = cond.getSortKeyList().get(0).getSortType();
		Collections.sort(sortList, new Comparator<ExpandJobDefineDto>() {
			public int compare(ExpandJobDefineDto obj1, ExpandJobDefineDto obj2) {
				int result = 0;

				if ("jobId".equals(sortField)) {
					String jobId1 = obj1.getJobId();
					String jobId2 = obj2.getJobId();
					if (jobId1.compareTo(jobId2) < 0) {
						return sortType == 0 ? -1 : 1;
					}
					if (jobId2.compareTo(jobId1) < 0) {
						return sortType == 0 ? 1 : -1;
					}
				}
				if ("sapR3Flg".equals(sortField)) {
					String sapR3Flg1 = obj1.getSapR3Flg();
					String sapR3Flg2 = obj2.getSapR3Flg();
					if (sapR3Flg1.compareTo(sapR3Flg2) < 0) {
						return sortType == 0 ? -1 : 1;
					}
					if (sapR3Flg2.compareTo(sapR3Flg1) < 0) {
						return sortType == 0 ? 1 : -1;
					}
				}
				if ("longJobName".equals(sortField)) {
					String longJobName1 = obj1.getLongJobName();
					String longJobName2 = obj2.getLongJobName();
					if (longJobName1.compareTo(longJobName2) < 0) {
						return sortType == 0 ? -1 : 1;
					}
					if (longJobName2.compareTo(longJobName1) < 0) {
						return sortType == 0 ? 1 : -1;
					}
				}
				if ("resourceId".equals(sortField)) {
					String resourceId1 = obj1.getResourceId();
					String resourceId2 = obj2.getResourceId();
					if (resourceId1.compareTo(resourceId2) < 0) {
						return sortType == 0 ? -1 : 1;
					}
					if (resourceId2.compareTo(resourceId1) < 0) {
						return sortType == 0 ? 1 : -1;
					}
				}
				if ("amountUsed".equals(sortField)) {
					int amountUsed1 = obj1.getAmountUsed();
					int amountUsed2 = obj2.getAmountUsed();
					if (amountUsed1 < amountUsed2) {
						return sortType == 0 ? -1 : 1;
					}
					if (amountUsed2 < amountUsed1) {
						return sortType == 0 ? 1 : -1;
					}
				}
				return result;
			}
		});
	}

	/**
	 * ソートフィールドを設定する(処理なし)
	 * @param cond 検索条件
	 */
	private void setSortField(Condition cond) {
	}

  /**
	 * [追加]ボタン押下時に新規作成画面を表示する
	 * @return 画面ID
	 */
	public String referExpandJobNew() throws ServiceException{
		// Opens the detail screen in create mode with a blank jobDto. Resource names are reloaded
		// first so the combo box and maxResourceNumArr match the current resources. The function
		// radio defaults to "0" when sapR3Fun is "1", and to "1" otherwise. oldJobDto is not
		// touched, since the create path of the save does not read it.
		LogWriter.methodStart();
		try{

			// 画面表示時は必ずリソース情報を再取得
			referResourceName();
			editMode = MODE_CREATE;
			jobDto = new ExpandJobDefineDto();
			//リソース使用欄をなしに設定
			setResourceUsed(false);
			//機能種別の欄のSAPR3,JOB
			if (ONE.equals(getSapR3Fun())){
				setUsedFlg(ZERO);
			} else {
				setUsedFlg(ONE);
			}

			LogWriter.methodEnd();
			return EXPAND_JOB_DETAIL_MAIN;
		} catch (ServiceException e) {
			// A ServiceException from referResourceName lands here. The detail screen still opens,
			// with an empty resource combo box and the error message.
			FacesUtils.addErrorMessage(e.getMessage());
            return "expandjob_detailmain";
		}catch(Exception ex){

			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(
					ErrorMessage.getErrorMessage(10000006L, 1L));
            return EXPAND_JOB_DETAIL_MAIN;
		}
	}

	/**
	 * [修正]ボタン押下時に修正画面を表示するためキーDTO生成を行う
	 * @return 画面ID
	 */
	public String referExpandJob() throws ServiceException{
		// Loads one job for editing. It reads the header row, then the R3 detail settings, job
		// steps and resources, each through its own service call with a key built in the shared
		// conditions. The result stays in jobDto, and a clone in oldJobDto; the save later
		// compares against that clone to tag resources and steps.
		LogWriter.methodStart();
		try{

			// 画面表示時は必ずリソース情報を再取得
			referResourceName();
			editMode = MODE_UPDATE;

			//ジョブIDを取得する
			String jobId = FacesUtils.getRequestParameter("paramJobId");
			//ダイアログからの作成の場合
			if (jobId == null) {
				// Without a paramJobId request parameter, the ID already in jobDto is used (the
				// dialog path). With one (a list row), the ID is stored in jobDto and the radio is
				// preset to "2" until the loaded flags decide.
				jobId = jobDto.getJobId();
			//一覧からの修正の場合
			} else {
				jobDto.setJobId(jobId);
				setUsedFlg("2");
			}
			//キーDTOにセットする
			ExpandJobDefineDto key1 = (ExpandJobDefineDto)cond.getKeyDto();
			key1.setAgentName(agentName);
			key1.setMonitorId(monitorId);
			key1.setJobId(jobId);
			key1.setJobType(JOB_TYPE);

			//ヘッダテーブルのデータを参照する
			@SuppressWarnings("unchecked")
			AbstractDto keyDto = cond.getKeyDto();
			@SuppressWarnings("unchecked")
			AbstractDto columnDto = cond.getColumnDto();
			// The header read uses a new Condition on page 1 that wraps cond's column and key
			// DTOs, so the list's paging values are not passed to this lookup.
			Condition condAll = new Condition(1, 0, columnDto, keyDto);
			ExpandJobDefineDto jobDetailDto = jobService.referExpandJob(
					userInfo, EXPAND_JOB_DETAIL, condAll);
			// A missing header only queues a not-found message. The method still runs the copy
			// check and returns the detail screen, with the previous jobDto and oldJobDto in
			// place.
			if (jobDetailDto == null) {
				String[] param = {jobId};
				FacesUtils.addErrorMessage(
			    		ErrorMessage.getErrorMessage(10400004L, 1L, param));
			} else {
				jobDto = jobDetailDto;
				//リソース情報を使用しているの場合
				if (ONE.equals(jobDto.getResourceFlg())) {
					setResourceUsed(true);
				//リソース情報を使用していない場合
				} else {
					setResourceUsed(false);
				}

				//機能種別設定
				if (ZERO.equals(jobDto.getSapR3Flg()) && ZERO.equals(jobDto.getJobNameFlag()) ) {
	                //標準機能
					setUsedFlg("2");
				}
				// Flag pairs map to radio values: SAP "0" with job name "0" gives "2", SAP "1"
				// with job name "0" gives "0", and SAP "0" with job name "1" gives "1". Any other
				// pair, such as both "1", leaves usedFlg at its earlier value.
				if (ONE.equals(jobDto.getSapR3Flg()) && ZERO.equals(jobDto.getJobNameFlag()) ) {
					//sap機能の場合
					setUsedFlg(ZERO);
				}
				if (ZERO.equals(jobDto.getSapR3Flg()) && ONE.equals(jobDto.getJobNameFlag()) ) {
					//jobname機能の場合
					setUsedFlg(ONE);
				}

				//キーDTOにセットする
	            ExpandJobDefineDto key =
	                    (ExpandJobDefineDto)cond.getKeyDto();
	            // The detail key is refilled with the loaded job's function and resource flags
	            // before the R3 detail lookup, which reuses cond's key DTO.
	            key.setAgentName(agentName);
	            key.setMonitorId(monitorId);
	            key.setJobId(jobDto.getJobId());
	            key.setJobType(JOB_TYPE);
	            key.setSapR3Flg(jobDto.getSapR3Flg());
	            key.setJobNameFlag(jobDto.getJobNameFlag());
	            //リソース情報も参照するの場合
	            key.setResourceFlg(jobDto.getResourceFlg());

				//キーDTOにセットする
				keyDto = cond.getKeyDto();
				columnDto = cond.getColumnDto();
	            condAll = new Condition(1, 0, columnDto, keyDto);
	            //rfc情報を参照する
	            ExpandJobDefineDto jobDto1 = jobService.referExpandJob(
	            		userInfo, EXPAND_JOB_R3DETAIL, condAll);
	            // R3 detail fields are copied one by one onto the header DTO. When no R3 detail
	            // row exists, job steps are not read either, and these fields keep whatever the
	            // header read returned.
	            if (jobDto1 != null) {
	            	jobDto.setR3JobFlag(jobDto1.getR3JobFlag());
	            	jobDto.setR3Username(jobDto1.getR3Username());
	            	jobDto.setR3Password(jobDto1.getR3Password());
	            	jobDto.setDestName(jobDto1.getDestName());
	            	jobDto.setClientId(jobDto1.getClientId());
	            	jobDto.setLanguage(jobDto1.getLanguage());
	            	jobDto.setTargetServer(jobDto1.getTargetServer());
	            	jobDto.setTargetHost(jobDto1.getTargetHost());
	            	jobDto.setTimes(jobDto1.getTimes());
	            	jobDto.setInterval(jobDto1.getInterval());
	            	jobDto.setColumnsNum(jobDto1.getColumnsNum());
	            	jobDto.setCopies(jobDto1.getCopies());
	            	jobDto.setLinesNum(jobDto1.getLinesNum());
	            	jobDto.setTraceMode(jobDto1.getTraceMode());
	            	//スクリーンに表示する文字種変換
	    			if (jobDto1.getTimes() == 0) {
	    				// Numeric R3 fields are mirrored into string screen fields, and 0 shows as
	    				// an empty box: times 0 gives "", copies 2 gives "2". updateExpandJob
	    				// reverses this by turning "" back into 0. Trace mode is always converted,
	    				// so 0 shows as "0".
	    				jobDto.setScreenTimes("");
	    			} else {
	    				jobDto.setScreenTimes(Integer.toString(jobDto1.getTimes()));
	    			}
	    			if (jobDto1.getInterval() == 0) {
	    				jobDto.setScreenInterval("");
	    			} else {
	    				jobDto.setScreenInterval(Integer.toString(jobDto1.getInterval()));
	    			}
	    			if (jobDto1.getColumnsNum() == 0) {
	    				jobDto.setScreenColumnsNum("");
	    			} else {
	    				jobDto.setScreenColumnsNum(Integer.toString(jobDto1.getColumnsNum()));
	    			}
	    			if (jobDto1.getCopies() == 0) {
	    				jobDto.setScreenCopies("");
	    			} else {
	    				jobDto.setScreenCopies(Integer.toString(jobDto1.getCopies()));
	    			}
	    			if (jobDto1.getLinesNum() == 0) {
	    				jobDto.setScreenLinesNum("");
	    			} else {
	    				jobDto.setScreenLinesNum(Integer.toString(jobDto1.getLinesNum()));
	    			}
	    			jobDto.setScreenTraceMode(
	    					Integer.toString(jobDto1.getTraceMode()));
	            	jobDto.setLogonRetryCount(jobDto1.getLogonRetryCount());
	            	jobDto.setLogonRetrySec(jobDto1.getLogonRetrySec());
	            	jobDto.setStartMode(jobDto1.getStartMode());
	            	jobDto.setAuditLevel(jobDto1.getAuditLevel());
	            	jobDto.setR3LongJobName(jobDto1.getR3LongJobName());
	            	jobDto.setWaitForTerm(jobDto1.getWaitForTerm());
	            	jobDto.setExtParm(jobDto1.getExtParm());
	            	jobDto.setDestIn(jobDto1.getDestIn());
	            	jobDto.setPrintImm(jobDto1.getPrintImm());
	            	jobDto.setRelease(jobDto1.getRelease());
	            	jobDto.setPriArcMode(jobDto1.getPriArcMode());
	            	jobDto.setShowPasswd(jobDto1.getShowPasswd());
	            	jobDto.setSapBanner(jobDto1.getSapBanner());
	            	jobDto.setBannerPage(jobDto1.getBannerPage());
	            	jobDto.setExpiration(jobDto1.getExpiration());
	            	jobDto.setPrintRecip(jobDto1.getPrintRecip());
	            	jobDto.setSapObject(jobDto1.getSapObject());
	            	jobDto.setObject(jobDto1.getObject());
	            	jobDto.setInfo(jobDto1.getInfo());
	            	jobDto.setLastUpdateDate(jobDto1.getLastUpdateDate());
	            	jobDto.setLastUpdateTime(jobDto1.getLastUpdateTime());
	            	//waitForTermチェックボックス設定
	            	if (CHARACTER_X.equals(jobDto.getWaitForTerm())) {
	            		// Stored flags use "X" for set. Any other value, including empty or null,
	            		// leaves the matching checkbox off.
	            		setWaitForTermUsed(true);
	    			} else {
	    				setWaitForTermUsed(false);
	    			}
	            	//releaseチェックボックス設定
	            	if (CHARACTER_X.equals(jobDto.getRelease())) {
	            		setReleaseUsed(true);
	    			} else {
	    				setReleaseUsed(false);
	    			}
	            	//printImmチェックボックス設定
	            	if (CHARACTER_X.equals(jobDto.getPrintImm())) {
	            		setPrintImmUsed(true);
	    			} else {
	    				setPrintImmUsed(false);
	    			}
	            	//bannerPageチェックボックス設定
	            	if (CHARACTER_X.equals(jobDto.getBannerPage())) {
	            		setBannerPageUsed(true);
	    			} else {
	    				setBannerPageUsed(false);
	    			}

	            	//キーDTOにセットする
	                ExpandJobDefineDto key3 =
	                		(ExpandJobDefineDto)condJobStep.getKeyDto();
	                // Job steps are read only for jobs with an R3 detail row. An empty or null
	                // list leaves jobDto's step list as the header read left it.
	                key3.setAgentName(agentName);
	                key3.setMonitorId(monitorId);
	                key3.setJobId(jobId);
	                key3.setSapR3Flg(jobDto.getSapR3Flg());
	                key3.setJobNameFlag(jobDto.getJobNameFlag());
	                key3.setResourceFlg(jobDto.getResourceFlg());

	                //可アクティビティのあるジョブステップを参照する
	    			ArrayList<ExpandJobDTDto> r3JobStepList =
	    					jobService.referR3JobStepList(
	    							userInfo,  EXPAND_JOB_R3STEP, condJobStep);
	    			//リストがnullまたは空でない場合
	    			if (r3JobStepList != null
	    					&& r3JobStepList.size() != 0) {
	    				jobDto.setJobStepDTList(r3JobStepList);
	    			}
	            }

	            //キーDTOにセットする
	            ExpandJobDefineDto key2 =
	                    (ExpandJobDefineDto)condResource.getKeyDto();
	            // Resources are read for every found job, whether or not it has an R3 detail row.
	            key2.setAgentName(agentName);
	            key2.setMonitorId(monitorId);
	            key2.setJobId(jobId);
	            key2.setJobType(JOB_TYPE);
	            key2.setSapR3Flg(jobDto.getSapR3Flg());
	            key2.setJobNameFlag(jobDto.getJobNameFlag());
	            key2.setResourceFlg(jobDto.getResourceFlg());

				//リソース情報を参照する
	            ArrayList<ResourceDto> resourceDtoList =
	            		jobService.referResource(
	            				userInfo, EXPAND_JOB_RESOURCE, condResource);
	            //リストがnullまたは空でない場合
	            if (resourceDtoList != null
	            		&& resourceDtoList.size() != 0) {
	            	// Each resource's release type array is shown through its first byte as a
	            	// decimal string (byte 1 gives "1"), so every array read here needs at least
	            	// one element.
	            	int size = resourceDtoList.size();
	            	for (int i = 0; i < size; i++) {
	            		resourceDtoList.get(i).setScreenReleaseType(
	            				String.valueOf(resourceDtoList.get(i).getReleaseType()[0]));
	            	}
	            	jobDto.setResourceDtoList(resourceDtoList);
	            }
	            //比較用の初期数据
	            oldJobDto = (ExpandJobDefineDto)jobDto.clone();

	            if (jobDto1 != null) {
	            	// Logon retry count and seconds become plain integers for display: "05"
	            	// becomes "5", unparsable text becomes "0", and null or blank stays as it is.
	            	String strLogonRetryCount = jobDto1.getLogonRetryCount();
	    			if (strLogonRetryCount == null || "".equals(strLogonRetryCount.trim())) {
	    			} else {
	    				int iLogonRetryCount = 0;
	    				try {
	    					iLogonRetryCount = Integer.parseInt(jobDto1.getLogonRetryCount());
	    				} catch (NumberFormatException e) {
	    					LogWriter.exception(e);
	    					iLogonRetryCount = 0;
	    				}
	    				jobDto.setLogonRetryCount(Integer.toString(iLogonRetryCount));
	    			}
	    			String strLogonRetrySec = jobDto1.getLogonRetrySec();
	    			if (strLogonRetrySec == null || "".equals(strLogonRetrySec.trim())) {
	    			} else {
	    				int iLogonRetrySec = 0;
	    				try {
	    					iLogonRetrySec = Integer.parseInt(jobDto1.getLogonRetrySec());
	    				} catch (NumberFormatException e) {
	    					LogWriter.exception(e);
	    					iLogonRetrySec = 0;
	    				}
	    				// The seconds go through Long.toString, which gives the same text as
	    				// Integer.toString for an int value.
	    				jobDto.setLogonRetrySec(Long.toString(iLogonRetrySec));
	    			}
	            }
			}
			//[コピー]ボタン押下時に、既存データを一部変更して新規にするの場合
			if (copyFlag == true) {
				// Copy mode keeps every loaded field but blanks the job ID and switches to create
				// mode, so the next save registers a new job. oldJobDto still holds the source
				// job.
				jobDto.setJobId("");
				editMode = MODE_CREATE;
			}

			LogWriter.methodEnd();

			//ユーザカスタマイズから表示対象列を取得して設定する
			this.tableid = "djob007";
			// Visible columns are read after the job has loaded. A ServiceException here still
			// sends the user to "default", although jobDto is already filled.
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(
					userInfo, this.tableid));

            return EXPAND_JOB_DETAIL_MAIN;
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
            // A ServiceException from any read, including referResourceName, sends the user to
            // "default" instead of the detail screen.
            return "default";
		}catch(Exception ex){

			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
            return "expandjob_detailmain";
		}
	}

	/**
	 * 一覧画面、詳細画面と最新リソース一覧データを取得する
	 * 保存時最新リソース一覧データを取得する
	 * @throws ServiceException
	 */
	private void referResourceName() throws ServiceException {

        // Rebuilds the resource combo box and maxResourceNumArr from the agent's current
        // resources. The combo box gets a blank first entry, so its length is resource count + 1,
        // with labels "name(id)". maxResourceNumArr holds "id,name,max;" per resource, for example
        // "R1,Disk,5;R2,Cpu,3;". The save and refresh paths split it to find names by ID.
        try {
        	//コンボボックスリソースを作成する
        	resourceIdNameItems = null;
            ExpandJobDefineDto key =
            		(ExpandJobDefineDto)condResource.getKeyDto();
            key.setAgentName(agentName);
            List<ResourceDto> resourceList = jobService.referResourceName(
            		userInfo, EXPAND_RESOURCE, condResource);
            SelectItem si = null;
            int i = 0;
            // The array is sized once for the blank entry plus one item per resource, and i fills
            // it in order.
            resourceIdNameItems = new SelectItem[resourceList.size() + 1];
            si = new SelectItem();
			si.setLabel("");
            si.setValue("");
            resourceIdNameItems[i++] = si;
            StringBuffer strBuf = new StringBuffer();
			//コンボボックスリソース情報を設定する
			for(ResourceDto resource : resourceList){
				si = new SelectItem();
				si.setLabel(resource.getResourceName() + "(" + resource.getResourceId() + ")");
	            si.setValue(resource.getResourceId());
				resourceIdNameItems[i++] = si;
				strBuf.append(resource.getResourceId()).append(
							",").append(resource.getResourceName()).append(
								",").append(resource.getMaxAmountUsed()).append(";");
			}
			maxResourceNumArr = strBuf.toString();
        } catch (ServiceException ex) {

        	// On a service failure the combo box becomes empty and a new ServiceException with
        	// code 10100004 is thrown, so callers stop. Other exceptions only queue a message and
        	// return normally; maxResourceNumArr then keeps its previous value.
        	resourceIdNameItems = new SelectItem[0];
            String[] param = {};
            throw new ServiceException(
            		10100004L, 2L, param, 0L, null);
        }catch(Exception ex){
        	LogWriter.exception(ex);
        	FacesUtils.addErrorMessage(
        			ErrorMessage.getErrorMessage(10000006L, 1L));
		}
	}

	/**
	 * 保存処理実行時最新リソース情報を再取得する
	 * 現在値元ノが変更による保存ができないのを防ぐ
	 * @param resourceList リソース一覧
	 * @return 取得に成功した場合true
	 */
	public boolean refreshMaxAmountUsed(ArrayList<ResourceDto> resourceList) {
		// Copies each resource's current maximum into the given list in place, matched by resource
		// ID. The first live entry with an equal ID supplies the value: R1 with an old maximum of
		// 5 and a live maximum of 8 ends with 8. Entries whose ID is no longer returned keep their
		// old maximum. On a failed lookup it queues a message and returns false.
		LogWriter.methodStart();
        try {
            ExpandJobDefineDto key =
            		(ExpandJobDefineDto)condResource.getKeyDto();
            key.setAgentName(agentName);
            List<ResourceDto> newResourceList = jobService.referResourceName(
            		userInfo, EXPAND_RESOURCE, condResource);
            for (ResourceDto resource : resourceList) {
            	for (ResourceDto newResource : newResourceList) {
            		if (newResource.getResourceId().equals(resource.getResourceId())) {
            			resource.setMaxAmountUsed(newResource.getMaxAmountUsed());
            			break;
            		}
            	}
            }
            LogWriter.methodEnd();
            return true;
        } catch (ServiceException e) {
        	FacesUtils.addErrorMessage(e.getMessage());
        }catch(Exception ex){
        	LogWriter.exception(ex);
        	FacesUtils.addErrorMessage(
        			ErrorMessage.getErrorMessage(10000006L, 1L));
		}
        return false;
	}

	/**
	 * リソース追加時最新リソース一覧取得のリソース情報を再取得する。
	 */
	public void refreshResourceList(){
		// Rebuilds jobDto's resource and step lists from the posted resourceArr and jobStepArr
		// without saving, so the detail screen shows the edits with current maxima. It tags rows
		// like updateExpandJob, but puts added rows before kept ones and does not renumber them. A
		// failed referResourceName only queues a message, and parsing continues with the old
		// maxResourceNumArr.
		LogWriter.methodStart();
		try {
			referResourceName();
		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}

		ArrayList<ResourceDto> resourceList = new ArrayList<ResourceDto>();
		ArrayList<ResourceDto> addResList = new ArrayList<ResourceDto>();
		ArrayList<ResourceDto> delResList = new ArrayList<ResourceDto>();
		ArrayList<ResourceDto> remainResList = new ArrayList<ResourceDto>();
		//リソースを削除すべて操作した場合
		if (resourceArr != null && resourceArr.length() != 0) {
			//行リソース
			String[] resource = resourceArr.split(";");
			int newResSize = resource.length;
			//修正モード
			if(MODE_UPDATE.equals(getEditMode())) {
				//修正モードで、初期表示されたリソースが追加された場合
				if (oldJobDto.getResourceDtoList() != null) {
					// Each loaded resource is matched by sequence against the posted rows. A match
					// becomes an update with the posted values and the old timestamps and user; no
					// match becomes a delete with the old values. In the example above, with one
					// loaded row at sequence "1", R1 becomes an update.
					int oldResSize = oldJobDto.getResourceDtoList().size();
					//最新リソースを変更判断を行う
					//修正モードで、初期表示されたリソースは
					for (int i = 0; i < oldResSize; i++) {
						ResourceDto dto = new ResourceDto();
						boolean isRemain = false;
						String sequence = oldJobDto.getResourceDtoList().get(i).getSequence();
						String resourceId = oldJobDto.getResourceDtoList().get(i).getResourceId();
						int maxAmountUsed = oldJobDto.getResourceDtoList().get(i).getMaxAmountUsed();
						int amountUsed = oldJobDto.getResourceDtoList().get(i).getAmountUsed();
						byte[] releaseType = oldJobDto.getResourceDtoList().get(i).getReleaseType();
						String resourceName = oldJobDto.getResourceDtoList().get(i).getResourceName();
						String lastUpdDate = oldJobDto.getResourceDtoList().get(i).getLastUpdDate();
						String lastUpdTime = oldJobDto.getResourceDtoList().get(i).getLastUpdTime();
						String lastUpdUid = oldJobDto.getResourceDtoList().get(i).getLastUpdUid();
						for (int j = 0; j < newResSize; j++) {
							String rowData[] = resource[j].split(",");
							if (sequence.equals(rowData[4])) {
								dto.setOperateFlag(OPERATE_UPT);
								dto.setResourceId(rowData[0]);
								dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
								//現在値を数字に変更ができず例外が発生する場合
								try {
									// An amount that does not parse becomes 0, as with "x" in the
									// example. The maximum and release type must be numeric, or
									// parseInt throws out of this method.
									dto.setAmountUsed(Integer.parseInt(rowData[2]));
								} catch (NumberFormatException e) {
									dto.setAmountUsed(0);
								}
								// Release type keeps only the low eight bits of the parsed number:
								// "1" gives byte 1.
								byte[] byteRelease = {(byte)Integer.parseInt(rowData[3])};
								dto.setReleaseType(byteRelease);
								dto.setSequence(rowData[4]);
								//リソース名を設定
								String[] resNames = maxResourceNumArr.split(";");
								for (String resName : resNames) {
									String[] rowResName = resName.split(",");
									if (rowData[0].equals(rowResName[0])) {
										dto.setResourceName(rowResName[1]);
										break;
									}
								}
								//update情報は
								dto.setLastUpdDate(lastUpdDate);
								dto.setLastUpdTime(lastUpdTime);
								dto.setLastUpdUid(lastUpdUid);
								remainResList.add(dto);
								isRemain = true;
								break;
							}
						}
						//更新の場合削除を行う
						if (!isRemain) {
							dto.setOperateFlag(OPERATE_DEL);
							dto.setResourceId(resourceId);
							dto.setMaxAmountUsed(maxAmountUsed);
							dto.setAmountUsed(amountUsed);
							dto.setReleaseType(releaseType);
							dto.setSequence(sequence);
							dto.setResourceName(resourceName);
							dto.setLastUpdDate(lastUpdDate);
							dto.setLastUpdTime(lastUpdTime);
							dto.setLastUpdUid(lastUpdUid);
							delResList.add(dto);
						}
					}

					//新規変更の場合データを保存する
					for (int j = 0; j < newResSize; j++) {
						String rowData[] = resource[j].split(",");
						ResourceDto dto = new ResourceDto();
						//変更の場合、行のID設定
						if("undefined".equals(rowData[4])) {
							// A row marked "undefined" is new. It gets the current login user, and
							// its sequence is replaced below.
							dto.setOperateFlag(OPERATE_ADD);
							dto.setResourceId(rowData[0]);
							dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
							try {
								dto.setAmountUsed(Integer.parseInt(rowData[2]));
							} catch (NumberFormatException e) {
								dto.setAmountUsed(0);
							}
							byte[] byteRelease = {(byte)Integer.parseInt(rowData[3])};
							dto.setReleaseType(byteRelease);
							dto.setSequence(rowData[4]);
							String[] resNames = maxResourceNumArr.split(";");
							for(String resName : resNames) {
								String[] rowResName = resName.split(",");
								//リソースIDと同じのリソース名を取得する
								if(rowData[0].equals(rowResName[0])) {
									dto.setResourceName(rowResName[1]);
									break;
								}
							}
							dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
							addResList.add(dto);
						}
					}
					int addResSize = addResList.size();
					//新規のデータを処理する
					count = 1;
					for (int i = 0; i < addResSize; i++) {
						// count is reset to 1 so searchSeq hands out the smallest sequences the
						// kept rows do not use. With kept sequences 1 and 3, two new rows get 2
						// and 4.
						addResList.get(i).setSequence(searchSeq(remainResList));
					}
				} else {
					//新規変更の場合データを保存する
					for (int j = 0; j < newResSize; j++) {
						String rowData[] = resource[j].split(",");
						ResourceDto dto = new ResourceDto();
						//変更の場合、行のID設定
						if("undefined".equals(rowData[4])) {
							dto.setOperateFlag(OPERATE_ADD);
							dto.setResourceId(rowData[0]);
							dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
							try {
								dto.setAmountUsed(Integer.parseInt(rowData[2]));
							} catch (NumberFormatException e) {
								dto.setAmountUsed(0);
							}
							byte[] byteRelease = {(byte)Integer.parseInt(rowData[3])};
							dto.setReleaseType(byteRelease);
							//修正モードで、初期表示されたリソースがあり、追加された場合
							dto.setSequence(Integer.toString(j+1));
							String[] resNames = maxResourceNumArr.split(";");
							for(String resName : resNames) {
								String[] rowResName = resName.split(",");
								//リソースIDと同じのリソース名を取得する
								if(rowData[0].equals(rowResName[0])) {
									dto.setResourceName(rowResName[1]);
									break;
								}
							}
							dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
							addResList.add(dto);
						}
					}
				}
			} else {
				//作成の場合データを保存する
				for (int j = 0; j < newResSize; j++) {
					String rowData[] = resource[j].split(",");
					ResourceDto dto = new ResourceDto();
					//変更の場合、行のID設定
					dto.setOperateFlag(OPERATE_ADD);
					dto.setResourceId(rowData[0]);
					dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
					try {
						dto.setAmountUsed(Integer.parseInt(rowData[2]));
					} catch (NumberFormatException e) {
						dto.setAmountUsed(0);
					}
					byte[] byteRelease = {(byte)Integer.parseInt(rowData[3])};
					dto.setReleaseType(byteRelease);
					dto.setSequence(Integer.toString(j+1));
					String[] resNames = maxResourceNumArr.split(";");
					for(String resName : resNames) {
						String[] rowResName = resName.split(",");
						//リソースIDと同じのリソース名を取得する
						if(rowData[0].equals(rowResName[0])) {
							dto.setResourceName(rowResName[1]);
							break;
						}
					}
					dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
					addResList.add(dto);
				}
				int addResSize = addResList.size();
				//新規のデータを処理する
				for (int i = 0; i < addResSize; i++) {
					// Create mode numbers the added rows 1..n in posted order.
					addResList.get(i).setSequence(Integer.toString(i+1));
				}
			}
		}
		
		//最新リソース一覧取得情報とようにデータを設定する
		resourceList.addAll(addResList);
		// Added rows come first and kept rows after. Rows tagged for deletion are not in the list
		// shown on screen.
		resourceList.addAll(remainResList);
		//最新リソースを取得する
		if (!refreshMaxAmountUsed(resourceList)) {
			// When the live maxima cannot be read, jobDto keeps its previous resource and step
			// lists, and the error message is already queued.
			return;
		}
		jobDto.setResourceDtoList(resourceList);

		ArrayList<ExpandJobDTDto> jobStepList = new ArrayList<ExpandJobDTDto>();
		ArrayList<ExpandJobDTDto> addJobStepList = new ArrayList<ExpandJobDTDto>();
		ArrayList<ExpandJobDTDto> remainJobStepList = new ArrayList<ExpandJobDTDto>();
		//ジョブステップを操作した場合
		if (jobStepArr != null && jobStepArr.length() != 0) {
			// Step rows are split like resource rows: field 0 is the step sequence, or "undefined"
			// for a new step, and field 1 is the step text.
			String[] jobStep = jobStepArr.split(";");
			//更新の場合
			if(MODE_UPDATE.equals(getEditMode())) {
				//menuから参照したジョブステップがあり、追加された場合
				if (oldJobDto.getJobStepDTList() != null) {
	    			List<Integer> list = new ArrayList<Integer>();
	    			int jobSize = oldJobDto.getJobStepDTList().size();
					//ジョブステップの行数を取得する
	    			for (int i = 0; i < jobSize; i++) {
	    				list.add(oldJobDto.getJobStepDTList().get(i).getSequence());
	    			}
	    			Collections.sort(list);
					// New steps continue after the highest loaded sequence, taken from the last
					// element of the sorted list. Loaded sequences 2 and 5 give new steps 6, 7 and
					// so on, in posted order.
					int maxSize = list.size() - 1;
					//ジョブステップの最大行数を取得する
					int maxSequence = list.get(maxSize).intValue() + 1;
					//新規変更の場合、最大シーケンスによるデータを設定する
					for (String jobStepRow : jobStep) {
						String rowData[] = jobStepRow.split(",");
						ExpandJobDTDto dto = new ExpandJobDTDto();
						//新規変更
						if("undefined".equals(rowData[0])) {
							dto.setOperateFlag(OPERATE_ADD);
							dto.setSequence(maxSequence);
							dto.setJobStepDT(rowData[1]);
							dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
							addJobStepList.add(dto);
							maxSequence = maxSequence + 1;
						//以前の変更
						} else {
							// A step that already existed keeps its posted sequence and is tagged
							// as an update.
							dto.setOperateFlag(OPERATE_UPT);
							dto.setSequence(Integer.parseInt(rowData[0]));
							dto.setJobStepDT(rowData[1]);
							remainJobStepList.add(dto);
						}
					}
				//初期表示されたなしで、新規データ追加された場合
				} else {
					int size = jobStep.length;
					for (int i = 0; i < size; i++) {
						String rowData[] = jobStep[i].split(",");
						ExpandJobDTDto dto = new ExpandJobDTDto();
						dto.setOperateFlag(OPERATE_ADD);
						dto.setSequence(i+1);
						dto.setJobStepDT(rowData[1]);
						dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
						addJobStepList.add(dto);
					}
				}
			//作成の場合新規データを設定する
			} else {
				int size = jobStep.length;
				for (int i = 0; i < size; i++) {
					String rowData[] = jobStep[i].split(",");
					ExpandJobDTDto dto = new ExpandJobDTDto();
					dto.setOperateFlag(OPERATE_ADD);
					dto.setSequence(i+1);
					dto.setJobStepDT(rowData[1]);
					dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
					addJobStepList.add(dto);
				}
			}
		}
		//追加のジョブステップと新規データ集ります
		jobStepList.addAll(addJobStepList);
		jobStepList.addAll(remainJobStepList);
		jobDto.setJobStepDTList(jobStepList);
		//ジョブステップの有無を設定する
		if(jobStepArr == null || jobStepArr.length() == 0) {
			// jobStepDT works as a yes/no marker: "1" when any step row was posted, "0" otherwise.
			jobDto.setJobStepDT(ZERO);
		} else {
			jobDto.setJobStepDT(ONE);
		}
		LogWriter.methodEnd();
	}

	/**
	 * 保存後に最新のジョブデータを再取得する
	 * @param dto ジョブデータ
	 * @return 最新のジョブデータ
	 * @throws ServiceException
	 */
	private ExpandJobDefineDto referExpandJobRefresh(ExpandJobDefineDto dto)
			throws ServiceException {

		// Re-reads a saved job the way referExpandJob does, keyed by the given DTO's job ID, and
		// returns the fresh DTO. It also resets oldJobDto to a clone, so the next save compares
		// against the stored state. Unlike referExpandJob, it reads job steps even without an R3
		// detail row. It leaves checkbox flags and logon formatting to the caller and does not
		// apply copy mode.
		referResourceName();

		//ヘッダテーブルのデータを参照する
		ExpandJobDefineDto key1 = (ExpandJobDefineDto)cond.getKeyDto();
		key1.setAgentName(agentName);
		key1.setMonitorId(monitorId);
		key1.setJobId(dto.getJobId());
		key1.setJobType(JOB_TYPE);

		//ヘッダテーブルのデータを参照する
		@SuppressWarnings("unchecked")
		AbstractDto keyDto = cond.getKeyDto();
		@SuppressWarnings("unchecked")
		AbstractDto columnDto = cond.getColumnDto();
		Condition condAll = new Condition(1, 0, columnDto, keyDto);
		// dto is replaced by the header read result. From here on, the job ID and flags come from
		// the stored row, not from the DTO that was saved.
		dto = jobService.referExpandJob(userInfo, EXPAND_JOB_DETAIL, condAll);

		//キーDTOにセットする
		ExpandJobDefineDto key2 =
				(ExpandJobDefineDto)condResource.getKeyDto();
		key2.setAgentName(agentName);
		key2.setMonitorId(monitorId);
		key2.setJobId(dto.getJobId());
		key2.setJobType(JOB_TYPE);
		key2.setSapR3Flg(dto.getSapR3Flg());
		key2.setJobNameFlag(dto.getJobNameFlag());
		key2.setResourceFlg(dto.getResourceFlg());

		//リソース情報を参照する
		ArrayList<ResourceDto> resourceDtoList =
				jobService.referResource(
						userInfo, EXPAND_JOB_RESOURCE, condResource);
		//リストがnullまたは空でない場合
		if (resourceDtoList != null
				&& resourceDtoList.size() != 0) {
			int size = resourceDtoList.size();
			for (int i = 0; i < size; i++) {
				resourceDtoList.get(i).setScreenReleaseType(
						String.valueOf(resourceDtoList.get(i).getReleaseType()[0]));
			}
			dto.setResourceDtoList(resourceDtoList);
		}

		//キーDTOにセットする
		ExpandJobDefineDto key =
				(ExpandJobDefineDto)cond.getKeyDto();
		key.setAgentName(agentName);
		key.setMonitorId(monitorId);
		key.setJobId(dto.getJobId());
		key.setJobType(JOB_TYPE);
		key.setSapR3Flg(dto.getSapR3Flg());
		key.setJobNameFlag(dto.getJobNameFlag());
		key.setResourceFlg(dto.getResourceFlg());

		//キーDTOにセットする
		@SuppressWarnings("unchecked")
		AbstractDto keyDtoR3 = cond.getKeyDto();
		@SuppressWarnings("unchecked")
		AbstractDto columnDtoR3 = cond.getColumnDto();
		Condition condAllR3 = new Condition(1, 0, columnDtoR3, keyDtoR3);
		//rfc情報を参照する
		ExpandJobDefineDto jobDto1 = jobService.referExpandJob(
				userInfo, EXPAND_JOB_R3DETAIL, condAllR3);
		// The same field copy as in referExpandJob, including the 0-to-empty screen mirrors, so
		// the redisplayed screen looks the same as after a fresh load.
		if (jobDto1 != null) {
			dto.setR3JobFlag(jobDto1.getR3JobFlag());
			dto.setR3Username(jobDto1.getR3Username());
			dto.setR3Password(jobDto1.getR3Password());
			dto.setDestName(jobDto1.getDestName());
			dto.setClientId(jobDto1.getClientId());
			dto.setLanguage(jobDto1.getLanguage());
			dto.setTargetServer(jobDto1.getTargetServer());
			dto.setTargetHost(jobDto1.getTargetHost());
			dto.setStartMode(jobDto1.getStartMode());
			dto.setAuditLevel(jobDto1.getAuditLevel());
			dto.setR3LongJobName(jobDto1.getR3LongJobName());
			dto.setWaitForTerm(jobDto1.getWaitForTerm());
			dto.setExtParm(jobDto1.getExtParm());
			dto.setTimes(jobDto1.getTimes());
			dto.setInterval(jobDto1.getInterval());
			dto.setColumnsNum(jobDto1.getColumnsNum());
			dto.setCopies(jobDto1.getCopies());
			dto.setLinesNum(jobDto1.getLinesNum());
			dto.setTraceMode(jobDto1.getTraceMode());
			//スクリーンに表示する文字種変換
			if (jobDto1.getTimes() == 0) {
				dto.setScreenTimes("");
			} else {
				dto.setScreenTimes(Integer.toString(jobDto1.getTimes()));
			}
			if (jobDto1.getInterval() == 0) {
				dto.setScreenInterval("");
			} else {
				dto.setScreenInterval(Integer.toString(jobDto1.getInterval()));
			}
			if (jobDto1.getColumnsNum() == 0) {
				dto.setScreenColumnsNum("");
			} else {
				dto.setScreenColumnsNum(Integer.toString(jobDto1.getColumnsNum()));
			}
			if (jobDto1.getCopies() == 0) {
				dto.setScreenCopies("");
			} else {
				dto.setScreenCopies(Integer.toString(jobDto1.getCopies()));
			}
			if (jobDto1.getLinesNum() == 0) {
				dto.setScreenLinesNum("");
			} else {
				dto.setScreenLinesNum(Integer.toString(jobDto1.getLinesNum()));
			}
			dto.setScreenTraceMode(
					Integer.toString(jobDto1.getTraceMode()));
			dto.setLogonRetryCount(jobDto1.getLogonRetryCount());
        	dto.setLogonRetrySec(jobDto1.getLogonRetrySec());
        	dto.setDestIn( jobDto1.getDestIn());
	    	dto.setPrintImm( jobDto1.getPrintImm());
        	dto.setRelease(jobDto1.getRelease());
        	dto.setPriArcMode(jobDto1.getPriArcMode());
        	dto.setShowPasswd(jobDto1.getShowPasswd());
        	dto.setSapBanner(jobDto1.getSapBanner());
        	dto.setBannerPage(jobDto1.getBannerPage());
        	dto.setExpiration(jobDto1.getExpiration());
        	dto.setPrintRecip(jobDto1.getPrintRecip());
        	dto.setSapObject(jobDto1.getSapObject());
        	dto.setObject(jobDto1.getObject());
        	dto.setInfo(jobDto1.getInfo());
			dto.setLastUpdateDate(jobDto1.getLastUpdateDate());
			dto.setLastUpdateTime(jobDto1.getLastUpdateTime());
        }

		//キーDTOにセットする
        ExpandJobDefineDto key3 =
        		(ExpandJobDefineDto)condJobStep.getKeyDto();
        key3.setAgentName(agentName);
        key3.setMonitorId(monitorId);
        // Step lookup key; steps are read regardless of the R3 detail result.
        key3.setJobId(dto.getJobId());
        key3.setJobType(JOB_TYPE);
        key3.setSapR3Flg(dto.getSapR3Flg());
        key3.setJobNameFlag(dto.getJobNameFlag());
        key3.setResourceFlg(dto.getResourceFlg());

        //可アクティビティのあるジョブステップを参照する
		ArrayList<ExpandJobDTDto> r3JobStepList =
				jobService.referR3JobStepList(userInfo, EXPAND_JOB_R3STEP, condJobStep);
		//リストがnullまたは空でない場合
		if (r3JobStepList != null && r3JobStepList.size() != 0) {
			dto.setJobStepDTList(r3JobStepList);
		}
		// The clone is taken after all lists are attached, so the next save tags rows against the
		// state just reloaded.
		oldJobDto = (ExpandJobDefineDto)dto.clone();
		return dto;
	}

	/**
	 * [保存]ボタン押下時に定義の新規作成または更新を実行する
	 * @return
	 */
	public String updateExpandJob() throws ServiceException{
		// Saves the detail screen. It turns checkbox, radio and screen text fields back into
		// stored values, rebuilds the resource and step lists from resourceArr and jobStepArr
		// against oldJobDto, and sets the R3 job flag. It then registers (create mode) or updates
		// (update mode) the job. After a successful save it reloads the job through
		// referExpandJobRefresh and switches to update mode. Every outcome returns "default".
		LogWriter.methodStart();
		try{
			// 画面表示時は必ずリソース情報を再取得
			referResourceName();

			//リソース情報を使用しているの場合
			if (isResourceUsed()) {
				// The resource checkbox saves "1" when on and "0" when off. Later steps read this
				// flag back to decide whether posted resource rows count.
				jobDto.setResourceFlg(ONE);
			//リソース情報を使用していない場合
			} else {
				jobDto.setResourceFlg(ZERO);
			}
			//機能種別設定
			if (ZERO.equals(getUsedFlg())) {
				//sap機能の場合
				jobDto.setSapR3Flg(ONE);
				// Radio value "0" saves the SAP flag and "1" saves the job name flag. Any other
				// value, including the standard "2" or null, saves both flags as "0".
				jobDto.setJobNameFlag(ZERO);
			} else if (ONE.equals(getUsedFlg())) {
 				//jobname機能の場合
				jobDto.setSapR3Flg(ZERO);
				jobDto.setJobNameFlag(ONE);
			} else {
 				//標準機能
				jobDto.setSapR3Flg(ZERO);
				jobDto.setJobNameFlag(ZERO);
			}

			//SAPR3機能を使うと判断、文字種変換を行う
			if (ONE.equals(getSapR3Fun())) {
				//SAPR3機能の場合数据转换
				if ("SAPR3".equals(getLongJobFlg())) {
					//スクリーンに表示する数値項目の文字種変換
					if ("".equals(jobDto.getScreenTimes())) {
						// Conversion runs only when sapR3Fun is "1" and longJobFlg is "SAPR3". An
						// empty screen field becomes 0; other text goes through Integer.valueOf.
						// Non-numeric input therefore throws, the outer catch takes it, and
						// "default" is returned with a generic message before anything is saved.
						jobDto.setTimes(0);
					} else {
						jobDto.setTimes(
					    		Integer.valueOf(jobDto.getScreenTimes()));
					}
					if ("".equals(jobDto.getScreenColumnsNum())) {
						jobDto.setColumnsNum(0);
					} else {
						jobDto.setColumnsNum(
							    Integer.valueOf(jobDto.getScreenColumnsNum()));
					}
					if ("".equals(jobDto.getScreenCopies())) {
						jobDto.setCopies(0);
					} else {
						jobDto.setCopies(
							    Integer.valueOf(jobDto.getScreenCopies()));
					}
					if ("".equals(jobDto.getScreenInterval())) {
						jobDto.setInterval(0);
					} else {
						jobDto.setInterval(
							    Integer.valueOf(jobDto.getScreenInterval()));
					}
					if ("".equals(jobDto.getScreenLinesNum())) {
						jobDto.setLinesNum(0);
					} else {
						jobDto.setLinesNum(
								Integer.valueOf(jobDto.getScreenLinesNum()));
					}
					if ("".equals(jobDto.getScreenTraceMode())) {
						jobDto.setTraceMode(0);
					} else {
						jobDto.setTraceMode(
							    Integer.valueOf(jobDto.getScreenTraceMode()));
					}
					// Retry count is zero-padded to two digits and retry seconds to ten: "3"
					// becomes "03" and "45" becomes "0000000045". Text that does not parse becomes
					// 0 and is padded the same way; null or blank is left alone.
					DecimalFormat df = new DecimalFormat("00");
			    	String strLogonRetryCount = jobDto.getLogonRetryCount();
			    	if (strLogonRetryCount == null || "".equals(strLogonRetryCount.trim())) {}
			    	else {
			    		int iLogonRetryCount = 0;
			    		try {
			    			iLogonRetryCount = Integer.parseInt(jobDto.getLogonRetryCount());
			    		} catch (NumberFormatException e) {
			    			LogWriter.exception(e);
			    			iLogonRetryCount = 0;
			    		}
			    		jobDto.setLogonRetryCount(df.format(iLogonRetryCount));
					}
			    	df.applyPattern("0000000000");
			    	String strLogonRetrySec = jobDto.getLogonRetrySec();
			    	if (strLogonRetrySec == null  || "".equals(strLogonRetrySec.trim())) {}
			    	else {
			    		int iLogonRetrySec = 0;
			    		try {
			    			iLogonRetrySec = Integer.parseInt(jobDto.getLogonRetrySec());
			    		} catch (NumberFormatException e) {
			    			LogWriter.exception(e);
			    			iLogonRetrySec = 0;
			    		}
			    		jobDto.setLogonRetrySec(df.format(iLogonRetrySec));
			    	}
			    	//WaitForTerm文字種変換
					if (isWaitForTermUsed()) {
						// Only waitForTerm and bannerPage are written from their checkboxes here;
						// the other R3 flags keep the values already in jobDto.
						jobDto.setWaitForTerm(CHARACTER_X);
					} else {
						jobDto.setWaitForTerm("");
					}
					//BannerPage文字種変換
					if (isBannerPageUsed()) {
						jobDto.setBannerPage(CHARACTER_X);
					} else {
						jobDto.setBannerPage("");
					}
				}
			} else {
				// When sapR3Fun is not "1", the logon retry fields are saved empty.
				jobDto.setLogonRetryCount("");
    			jobDto.setLogonRetrySec("");
			}

			ArrayList<ResourceDto> resourceList = new ArrayList<ResourceDto>();
			ArrayList<ResourceDto> addResList = new ArrayList<ResourceDto>();
			ArrayList<ResourceDto> delResList = new ArrayList<ResourceDto>();
			ArrayList<ResourceDto> remainResList = new ArrayList<ResourceDto>();
			//リソースを使用しない場合、リソース情報をクリアする
			if (ZERO.equals(jobDto.getResourceFlg())) {
				// With the resource checkbox off, the posted rows are dropped, so the saved
				// resource list is empty.
				resourceArr = null;
			}
			//リソースを削除すべて操作した場合
			if (resourceArr != null && resourceArr.length() != 0) {
				//行リソース
				String resource[] = resourceArr.split(SPLIT_SEMICON_STR);
				int newResSize = resource.length;
				//修正モード
				if(MODE_UPDATE.equals(getEditMode())) {
					//修正モードで、初期表示されたリソースが追加された場合
					if (oldJobDto.getResourceDtoList() != null) {
						// Tagging follows refreshResourceList, except that amounts here have no 0
						// fallback: a non-numeric amount throws into the outer catch and nothing
						// is saved.
						int oldResSize = oldJobDto.getResourceDtoList().size();
						//最新リソースを変更判断を行う
						//修正モードで、初期表示されたリソースは
						for (int i = 0; i < oldResSize; i++) {
							ResourceDto olddto = new ResourceDto();
							olddto = oldJobDto.getResourceDtoList().get(i);
							ResourceDto dto = new ResourceDto();
							boolean isRemain = false;
							String sequence = olddto.getSequence();
							String resourceId = olddto.getResourceId();
							int maxAmountUsed = olddto.getMaxAmountUsed();
							int amountUsed = olddto.getAmountUsed();
							byte[] releaseType = olddto.getReleaseType();
							String resourceName = olddto.getResourceName();
							String lastUpdDate = olddto.getLastUpdDate();
							String lastUpdTime = olddto.getLastUpdTime();
							String lastUpdUid = olddto.getLastUpdUid();
							for (int j = 0; j < newResSize; j++) {
								String rowData[] = resource[j].split(SPLIT_COMMA_STR);
								if (sequence.equals(rowData[4])) {
									dto.setOperateFlag(OPERATE_UPT);
									dto.setResourceId(rowData[0]);
									dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
									dto.setAmountUsed(Integer.parseInt(rowData[2]));
									byte[] byteRelease = {(byte)Integer.parseInt(rowData[3])};
									dto.setReleaseType(byteRelease);
									dto.setSequence(rowData[4]);
									//リソース名を設定
									String[] resNames = maxResourceNumArr.split(";");
									for (String resName : resNames) {
										String[] rowResName = resName.split(",");
										if (rowData[0].equals(rowResName[0])) {
											dto.setResourceName(rowResName[1]);
											break;
										}
									}
									//update情報は既存のデータを引き継ぐ
									dto.setLastUpdDate(lastUpdDate);
									dto.setLastUpdTime(lastUpdTime);
									dto.setLastUpdUid(lastUpdUid);
									remainResList.add(dto);
									isRemain = true;
									break;
								}
							}
							//更新の場合削除を行う
							if (!isRemain) {
								dto.setOperateFlag(OPERATE_DEL);
								dto.setResourceId(resourceId);
								dto.setMaxAmountUsed(maxAmountUsed);
								dto.setAmountUsed(amountUsed);
								dto.setReleaseType(releaseType);
								dto.setSequence(sequence);
								dto.setResourceName(resourceName);
								dto.setLastUpdDate(lastUpdDate);
								dto.setLastUpdTime(lastUpdTime);
								dto.setLastUpdUid(lastUpdUid);
								delResList.add(dto);
							}
						}

						//新規変更の場合データを保存する
						for (int j = 0; j < newResSize; j++) {
							String rowData[] = resource[j].split(SPLIT_COMMA_STR);
							ResourceDto dto = new ResourceDto();
							//変更の場合、行のID設定
							if("undefined".equals(rowData[4])) {
								dto.setOperateFlag(OPERATE_ADD);
								dto.setResourceId(rowData[0]);
								dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
								dto.setAmountUsed(Integer.parseInt(rowData[2]));
								byte[] byteRelease = {(byte)Integer.parseInt(rowData[3])};
								dto.setReleaseType(byteRelease);
								dto.setSequence(rowData[4]);
								String[] resNames = maxResourceNumArr.split(";");
								for(String resName : resNames) {
									String[] rowResName = resName.split(",");
									//リソースIDと同じのリソース名を取得する
									if(rowData[0].equals(rowResName[0])) {
										dto.setResourceName(rowResName[1]);
										break;
									}
								}
								dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
								addResList.add(dto);
							}
						}
						int addResSize = addResList.size();
						//新規のデータを処理する
						count = 1;
						for (int i = 0; i < addResSize; i++) {
							ResourceDto resDto = addResList.get(i);
							// A new row first takes a free sequence from searchSeq. It then
							// inherits the old timestamps when a loaded row had the same sequence
							// and resource ID, as when a resource is removed and re-added on the
							// same row.
							resDto.setSequence(searchSeq(remainResList));
							for (int j = 0; j < oldResSize; j++) {
								ResourceDto oldResDto = oldJobDto.getResourceDtoList().get(j);
								if (resDto.getSequence().equals(oldResDto.getSequence())
										&& resDto.getResourceId().equals(oldResDto.getResourceId())) {
									resDto.setLastUpdDate(oldResDto.getLastUpdDate());
									resDto.setLastUpdTime(oldResDto.getLastUpdTime());
								}
							}
						}
					} else {
						//リソース追加前のデータに何もなく追加のデータがあり場合
						//新規変更の場合データを保存する
						for (int j = 0; j < newResSize; j++) {
							String rowData[] = resource[j].split(SPLIT_COMMA_STR);
							ResourceDto dto = new ResourceDto();
							//変更の場合、行のID設定
							if("undefined".equals(rowData[4])) {
								// With no loaded resources, every "undefined" row is an add
								// numbered by its posted position; rows with other sequences are
								// skipped.
								dto.setOperateFlag(OPERATE_ADD);
								dto.setResourceId(rowData[0]);
								dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
								dto.setAmountUsed(Integer.parseInt(rowData[2]));
								byte[] byteRelease = {(byte)Integer.parseInt(rowData[3])};
								dto.setReleaseType(byteRelease);
								dto.setSequence(Integer.toString(j+1));
								String[] resNames = maxResourceNumArr.split(";");
								for(String resName : resNames) {
									String[] rowResName = resName.split(",");
									//リソースIDと同じのリソース名を取得する
									if(rowData[0].equals(rowResName[0])) {
										dto.setResourceName(rowResName[1]);
										break;
									}
								}
								dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
								addResList.add(dto);
							}
						}
					}
				} else {
					//作成の場合データを保存する
					for (int j = 0; j < newResSize; j++) {
						String rowData[] = resource[j].split(",");
						ResourceDto dto = new ResourceDto();
						// Create mode takes every posted row as an add and numbers them 1..n
						// below.
						dto.setOperateFlag(OPERATE_ADD);
						dto.setResourceId(rowData[0]);
						dto.setMaxAmountUsed(Integer.parseInt(rowData[1]));
						dto.setAmountUsed(Integer.parseInt(rowData[2]));
						byte[] byteRelease = {(byte)Integer.parseInt(rowData[3])};
						dto.setReleaseType(byteRelease);
						dto.setSequence(Integer.toString(j+1));
						String[] resNames = maxResourceNumArr.split(";");
						for(String resName : resNames) {
							String[] rowResName = resName.split(",");
							//リソースIDと同じのリソース名を取得する
							if(rowData[0].equals(rowResName[0])) {
								dto.setResourceName(rowResName[1]);
								break;
							}
						}
						dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
						addResList.add(dto);
					}
					int addResSize = addResList.size();
					//新規のデータを処理する
					for (int i = 0; i < addResSize; i++) {
						addResList.get(i).setSequence(Integer.toString(i+1));
					}
				}
			}

			//追加と既存リソースデータ集ります
			resourceList.addAll(addResList);
			resourceList.addAll(remainResList);
			// Added and kept rows are merged, sorted by resource ID ascending and renumbered 1..n,
			// so earlier sequence values only matter for the timestamp match above. Example: R3
			// and R1 end as R1 with "1" and R3 with "2".
			if (1 < resourceList.size()) {
				Collections.sort(resourceList, new Comparator<ResourceDto>() {
					//昇順に
					public int compare(ResourceDto o1, ResourceDto o2) {

						String resourceId1 = o1.getResourceId();
						String resourceId2 = o2.getResourceId();

						if(resourceId1.compareTo(resourceId2) < 0) {
							return -1;
						} else if(resourceId1.compareTo(resourceId2) > 0) {
							return 1;
						} else {
							return 0;
						}
					}
				});
			}
			//シーケンスを再設定する
			int resourceListSize = resourceList.size();
			for (int i = 0; i < resourceListSize; i++) {
				resourceList.get(i).setSequence(Integer.toString(i+1));
			}
			jobDto.setResourceDtoList(resourceList);

			ArrayList<ExpandJobDTDto> jobStepList = new ArrayList<ExpandJobDTDto>();
			ArrayList<ExpandJobDTDto> addJobStepList = new ArrayList<ExpandJobDTDto>();
			//SAPR3機能を使わない場合ジョブステップの配列をクリアする
			if (ZERO.equals(getSapR3Fun())) {
				// When sapR3Fun is "0", posted job steps are ignored, and the job is saved with an
				// empty step list and jobStepDT "0".
				jobStepArr = null;
			}
			//ジョブステップを操作した場合
			if (jobStepArr != null && jobStepArr.length() != 0) {
				String jobStep[] = jobStepArr.split(SPLIT_SEMICON_STR);
				//更新の場合
				if(MODE_UPDATE.equals(getEditMode())) {
					//menuから参照したジョブステップがあり、追加された場合
					if (oldJobDto.getJobStepDTList() != null) {
		    			List<Integer> list = new ArrayList<Integer>();
		    			int jobSize = oldJobDto.getJobStepDTList().size();
						//ジョブステップの行数を取得する
		    			for (int i = 0; i < jobSize; i++) {
		    				list.add(oldJobDto.getJobStepDTList().get(i).getSequence());
		    			}
		    			Collections.sort(list);
						int maxSize = list.size() - 1;
						//ジョブステップの最大行数を取得する
						int maxSequence = list.get(maxSize).intValue() + 1;
						//新規変更の場合、最大シーケンスによるデータを設定する
						for (String jobStepRow : jobStep) {
							String rowData[] = jobStepRow.split(SPLIT_COMMA_STR);
							ExpandJobDTDto dto = new ExpandJobDTDto();
							//既存のジョブステップの場合
							if(!("undefined".equals(rowData[0]))) {
								// An existing step becomes an update with its posted sequence. Its
								// timestamps come from the loaded step with the same sequence, or
								// from the job header when none matches. Updates and adds share
								// addJobStepList, so only the operate flag tells them apart.
								dto.setOperateFlag(OPERATE_UPT);
								dto.setSequence(Integer.parseInt(rowData[0]));
								dto.setJobStepDT(rowData[1]);
								dto.setLastUpdDate(oldJobDto.getLastUpdDate());
								dto.setLastUpdTime(oldJobDto.getLastUpdTime());
								for (ExpandJobDTDto oldDTDto : oldJobDto.getJobStepDTList()) {
									if (oldDTDto.getSequence() == dto.getSequence()) {
										dto.setLastUpdDate(oldDTDto.getLastUpdDate());
										dto.setLastUpdTime(oldDTDto.getLastUpdTime());
										break;
									}
								}
								addJobStepList.add(dto);
							} else {
								dto.setOperateFlag(OPERATE_ADD);
								dto.setSequence(maxSequence);
								dto.setJobStepDT(rowData[1]);
								dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
								addJobStepList.add(dto);
								maxSequence = maxSequence + 1;
							}
						}
					//初期表示されたなしで、新規データ追加された場合
					} else {
						int size = jobStep.length;
						for (int i = 0; i < size; i++) {
							String rowData[] = jobStep[i].split(",");
							ExpandJobDTDto dto = new ExpandJobDTDto();
							dto.setOperateFlag(OPERATE_ADD);
							dto.setSequence(i+1);
							dto.setJobStepDT(rowData[1]);
							dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
							addJobStepList.add(dto);
						}
					}
				//作成の場合新規データを設定する
				} else {
					int size = jobStep.length;
					for (int i = 0; i < size; i++) {
						String rowData[] = jobStep[i].split(",");
						ExpandJobDTDto dto = new ExpandJobDTDto();
						dto.setOperateFlag(OPERATE_ADD);
						dto.setSequence(i+1);
						dto.setJobStepDT(rowData[1]);
						dto.setLastUpdUid(getUserInfo().getUserDetail().getUserId());
						addJobStepList.add(dto);
					}
				}
			}
			//追加のジョブステップと新規データ集ります
			jobStepList.addAll(addJobStepList);
			// All steps are renumbered 1..n in posted order after tagging. For posted rows
			// "2,a;5,b;undefined,c", the new step first gets 6 and is then saved as 3.
			int seq = 1;
			for (ExpandJobDTDto templist : jobStepList) {
				templist.setSequence(seq++);
			}
			jobDto.setJobStepDTList(jobStepList);
			//ジョブステップの有無を設定する
			if(jobStepArr == null || jobStepArr.length() == 0) {
				jobDto.setJobStepDT(ZERO);
			} else {
				jobDto.setJobStepDT(ONE);
			}
			// The posted step string is cleared after use, so it is not parsed again by a later
			// save.
			jobStepArr = null;
			//修正モードの場合
			if (MODE_UPDATE.equals(getEditMode())) {
				//SAPR3機能返信するの場合
				if (ONE.equals(getSapR3Fun())) {
					//SAPR3機能の場合
					if ("SAPR3".equals(getLongJobFlg())) {
						// Update-mode R3 job flag: with sapR3Fun "1" and longJobFlg "SAPR3", a
						// stored 1 stays 1 and anything else becomes 0. With sapR3Fun "1" and
						// another longJobFlg, 1 becomes 2 and anything else 3. With sapR3Fun not
						// "1", it is 3. Create mode uses 0 for "SAPR3" and 3 otherwise.
						if (jobDto.getR3JobFlag() == 1) {
							jobDto.setR3JobFlag(1);
						} else {
							jobDto.setR3JobFlag(0);
						}
					} else {
						//jobname機能の場合
						if (jobDto.getR3JobFlag() == 1) {
							jobDto.setR3JobFlag(2);
						} else {
							jobDto.setR3JobFlag(3);
						}
					}
				} else {
					//SAPR3機能を使わない
					jobDto.setR3JobFlag(3);
				}
				//最新状態情報更新
				jobDto.setLastUpdateUid(getUserInfo().getUserDetail().getUserId());
				jobDto.setAgentName(agentName);
				jobDto.setMonitorId(monitorId);
				try {
					// The service receives the pre-edit clone together with the edited DTO. A
					// failure returns "default" at once, leaving jobDto with the converted values
					// and editMode unchanged.
					jobService.updateExpandJob(userInfo, oldJobDto, jobDto);
					//category: 定義を正常に更新した場合、保存成功メッセージを表示する
					String msg = ErrorMessage.getMessage(10400022L);
					FacesUtils.setRequest("RESULT_MESSAGE", msg);
				} catch (ServiceException e) {
					FacesUtils.addErrorMessage(e.getMessage());
					return "default";
				}
			//作成モードと判断、最新状態情報を設定
			} else {
				//SAPR3機能返信するの場合
				if (ONE.equals(getSapR3Fun())) {
					//SAPR3機能の場合
					if ("SAPR3".equals(getLongJobFlg())) {
						jobDto.setR3JobFlag(0);
					} else {
						//jobname機能の場合
						jobDto.setR3JobFlag(3);
					}
				} else {
					//SAPR3機能を使わない
					jobDto.setR3JobFlag(3);
				}
				//最新状態情報更新
				jobDto.setLastUpdateUid(getUserInfo().getUserDetail().getUserId());
				jobDto.setAgentName(agentName);
				jobDto.setMonitorId(monitorId);
				try {
					ExpandJobDefineDto registJobDto = null;
					// Registration passes a null DTO where an update passes oldJobDto.
					jobService.registExpandJob(
							userInfo, registJobDto, jobDto);
					//category: エキスパートジョブを正常に登録する場合、登録成功メッセージを表示する
					String msg = ErrorMessage.getMessage(10400021L);
					FacesUtils.setRequest("RESULT_MESSAGE", msg);
				} catch (ServiceException e) {
					FacesUtils.addErrorMessage(e.getMessage());
					return "default";
				}
			}

			//保存後最新データを再取得する
			jobDto = referExpandJobRefresh(jobDto);

	    	// The reloaded DTO holds the padded logon values as stored. They are turned back into
	    	// plain numbers for display ("03" becomes "3"), and null or blank becomes "".
	    	String strLogonRetryCount = jobDto.getLogonRetryCount();
			if (strLogonRetryCount == null || "".equals(strLogonRetryCount.trim())) {
				jobDto.setLogonRetryCount("");
			} else {
				int iLogonRetryCount = 0;
				try {
					iLogonRetryCount = Integer.parseInt(jobDto.getLogonRetryCount());
				} catch (NumberFormatException e) {
					LogWriter.exception(e);
					iLogonRetryCount = 0;
				}
				jobDto.setLogonRetryCount(Integer.toString(iLogonRetryCount));
			}
			String strLogonRetrySec = jobDto.getLogonRetrySec();
			if (strLogonRetrySec == null || "".equals(strLogonRetrySec.trim())) {
				jobDto.setLogonRetrySec("");
			} else {
				int iLogonRetrySec = 0;
				try {
					iLogonRetrySec = Integer.parseInt(jobDto.getLogonRetrySec());
				} catch (NumberFormatException e) {
					LogWriter.exception(e);
					iLogonRetrySec = 0;
				}
				jobDto.setLogonRetrySec(Integer.toString(iLogonRetrySec));
			}

			//リソース欄チェック
			if ("1".equals(jobDto.getResourceFlg())) {
				// Checkbox and radio state is re-derived from the reloaded job with the same rules
				// as referExpandJob. The four R3 checkboxes are refreshed only when sapR3Fun is
				// "1".
				setResourceUsed(true);
			} else {
				setResourceUsed(false);
			}
			//機能種別設定
			if (ZERO.equals(jobDto.getSapR3Flg()) && ZERO.equals(jobDto.getJobNameFlag()) ) {
                //標準機能
				setUsedFlg("2");
			}
			if (ONE.equals(jobDto.getSapR3Flg()) && ZERO.equals(jobDto.getJobNameFlag()) ) {
				//sap機能の場合
				setUsedFlg(ZERO);
			}
			if (ZERO.equals(jobDto.getSapR3Flg()) && ONE.equals(jobDto.getJobNameFlag()) ) {
				//jobname機能の場合
				setUsedFlg(ONE);
			}

			//SAPR3機能返信するの場合
			if (ONE.equals(getSapR3Fun())) {
				//waitForTermチェックボックス設定
				if (CHARACTER_X.equals(jobDto.getWaitForTerm())) {
					setWaitForTermUsed(true);
				} else {
					setWaitForTermUsed(false);
				}
				//releaseチェックボックス設定
				if (CHARACTER_X.equals(jobDto.getRelease())) {
					setReleaseUsed(true);
				} else {
					setReleaseUsed(false);
				}
				//printImmチェックボックス設定
				if (CHARACTER_X.equals(jobDto.getPrintImm())) {
					setPrintImmUsed(true);
				} else {
					setPrintImmUsed(false);
				}
				//bannerPageチェックボックス設定
				if (CHARACTER_X.equals(jobDto.getBannerPage())) {
					setBannerPageUsed(true);
				} else {
					setBannerPageUsed(false);
				}
			}
			// From here on the screen edits the stored job, so a second save updates instead of
			// registering again.
			editMode = MODE_UPDATE;
			LogWriter.methodEnd();

			return "default";

		} catch (ServiceException e) {
			LogWriter.exception(e);
			FacesUtils.addErrorMessage(e.getMessage());
            return "default";
		} catch (Exception ex) {
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(
					ErrorMessage.getErrorMessage(10000006L, 1L));
            return "default";
		}
	}

	/**
	 * シーケンスを再設定する
	 * @param list リソーステーブルデータ
	 */
	private String searchSeq(ArrayList<ResourceDto> list){
		// Returns, as text, the smallest sequence from count up to 10 that no kept row uses, and
		// moves count past it so later calls give higher values. It returns null when no slot from
		// count to 10 is free. Example: kept {1,3} and count 1: the first call gives "2" (count
		// 3), the second "4" (count 5).
		String returnValue = null;
		for(int i = count; i < 11; i++){
			if(isNotInRemain(i, list)){
				count = i+1;
				returnValue = Integer.toString(i);
				break;
			}
		}
		return returnValue;
	}

	/**
	 * シーケンスがリソーステーブル内あるの判断
	 * @param num シーケンス
	 * @param list リソーステーブルデータ
	 * @return
	 */
	private boolean isNotInRemain(int num, ArrayList<ResourceDto> list){
		// Sequences compare as strings, so "01" and "1" count as different values.
		int size = list.size();
		for(int j = 0; j < size; j++){
			if(list.get(j).getSequence().equals(Integer.toString(num))){
				return false;
			}
		}
		return true;
	}

	/**
	 * ジョブを削除する
	 * @return
	 */
	public String deleteExpandJob() throws ServiceException {
		LogWriter.methodStart();
		try{
			// Deletes the job whose ID is in jobIdHid. It reads the last update date and time
			// posted by the list toolbar form, re-reads the header row, stamps it with those
			// values and the agent, and passes it to the service. On success the list is reloaded
			// through referExpandJobList and its screen is returned; any failure returns
			// "default".
			String paraName = "";
			//最終更新日時を取得する
			paraName = "jobListToolbarForm:lastUpdDate_Main";
			String lastUpdDate = FacesUtils.getRequestParameter(paraName);
			//最終更新時刻を取得する
			paraName = "jobListToolbarForm:lastUpdTime_Main";
			String lastUpdTime = FacesUtils.getRequestParameter(paraName);

			//ヘッダテーブルのデータを最新データを参照する
			ExpandJobDefineDto key1 = (ExpandJobDefineDto)cond.getKeyDto();
			key1.setAgentName(agentName);
			key1.setMonitorId(monitorId);
			key1.setJobId(getJobIdHid());
			key1.setJobType(JOB_TYPE);

			//キーDTOにセットする
			@SuppressWarnings("unchecked")
			AbstractDto keyDto = cond.getKeyDto();
			@SuppressWarnings("unchecked")
			AbstractDto columnDto = cond.getColumnDto();
			Condition condAll = new Condition(1, 0, columnDto, keyDto);
			//タブ詳細データを取得する
			try {
				//ユーザカスタマイズから表示対象列を取得して設定する
				this.tableid = "djob007";
				super.setUserColumn(userColumnInfoService.referVisibleColumnList(
						userInfo, this.tableid));

				jobDto = jobService.referExpandJob(
						userInfo, EXPAND_JOB_DETAIL, condAll);
				if (jobDto == null) {
					String[] param = {getJobIdHid()};
					// A missing job is raised as a ServiceException so it takes the same message
					// path as a failed delete.
					throw new ServiceException(10400004L, 1L, param, 0L, null);
				}
            	ExpandJobDefineDto newJobDto = null;
            	jobDto.setAgentName(agentName);
            	jobDto.setMonitorId(monitorId);
            	// The posted timestamps replace the ones just read, so the service gets the values
            	// the list screen showed.
            	jobDto.setLastUpdDate(lastUpdDate);
            	jobDto.setLastUpdTime(lastUpdTime);
            	jobService.deleteExpandJob(userInfo, jobDto, newJobDto);
            	//削除成功、成功なメッセージを表示する
				String msg = ErrorMessage.getMessage(10400023L);
				FacesUtils.setRequest("RESULT_MESSAGE", msg);

			} catch (ServiceException e) {
				FacesUtils.addErrorMessage(e.getMessage());
	            return "default";
			}
		}catch(Exception ex){

			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
            return "default";
		}
		LogWriter.methodEnd();
		// Reached only after a successful delete; the success message is already in the request
		// when the list reloads.
		return referExpandJobList();
	}

	/**
	 * 検索結果を取得します
	 * @return
	 */
	public SearchResult getSearchResult() {
		// Holds the grouped list from the last search, or an empty result after a failed one.
		return searchResult;
	}

	/**
	 * @param searchResult セットする searchResult
	 */
	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}

	/**
	 * @return jobService を戻します。
	 */
	public ExpandJobDefineService getJobService() {
		return jobService;
	}

	/**
	 * @param jobService jobService を設定。
	 */
	public void setJobService(ExpandJobDefineService jobService) {
		this.jobService = jobService;
	}

	/**
	 * セッションのDTOを取得します
	 * @return
	 */
	public ExpandJobDefineDto getJobDto() {
		// The DTO the detail screen binds to; loads and saves replace it with a new object.
		return jobDto;
	}

	/**
	 * セッションのDTOを設定します
	 * @param jobDto
	 */
	public void setJobDto(ExpandJobDefineDto jobDto) {
		this.jobDto = jobDto;
	}

	/**
	 * @return jobMonitorDto
	 */
	public MonitorOptionFlagDto getJobMonitorDto() {
		return jobMonitorDto;
	}

	/**
	 * @param jobMonitorDto 設定 jobMonitorDto
	 */
	public void setJobMonitorDto(MonitorOptionFlagDto jobMonitorDto) {
		this.jobMonitorDto = jobMonitorDto;
	}

	/**
	 * 検索条件を取得します
	 * @return
	 */
	public Condition getCond() {
		// Shared condition; every list and detail lookup rewrites its key DTO.
		return cond;
	}

	/**
	 * 検索条件を設定します
	 * @param cond
	 */
	public void setCond(Condition cond) {
		this.cond = cond;
	}

	/**
	 * ジョブIDを取得します
	 * @return
	 */
	public String getJobId() {
		// List filter value, kept apart from jobDto's ID and from jobIdHid.
		return jobId;
	}

	/**
	 * ジョブIDを設定します
	 * @param jobId
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * ジョブ StepSをとる
	 * @return
	 */
	public String getJobStepDT() {
		// List step filter; copied into the search key as "" when null.
		return jobStepDT;
	}

	/**
	 * ジョブSTepをセットする
     * @param jobStepDT
     */
	public void setJobStepDT(String jobStepDT) {
		this.jobStepDT = jobStepDT;
	}

	/**
	 * ID取得jobIdHid
	 * @return
	 */
	public String getJobIdHid() {
		// Read by deleteExpandJob as the ID of the job to delete.
		return jobIdHid;
	}

	/**
	 * IDセットjobIdHid
	 * @param jobIdHid
	 */
	public void setJobIdHid(String jobIdHid) {
		this.jobIdHid = jobIdHid;
	}

	/**
	 * リソースフラグ取得する
	 * @return
	 */
	public String getResourceFlg() {
		// List resource filter: "Y" and "N" filter the list, any other value leaves the resource
		// flag out of the key.
		return resourceFlg;
	}

	 /**
     * リソースフラグ設定する
     * @param resourceFlg
     */
	public void setResourceFlg(String resourceFlg) {
		this.resourceFlg = resourceFlg;
	}

	/**
	 * ジョブ定義画面の機能種別を取得する
	 * @return
	 */
	public String getUsedFlg() {
		// Detail radio value: "0" SAP function, "1" job name, "2" standard.
		return usedFlg;
	}

	/**
	 * ジョブ定義画面の機能種別をセットする
	 * @param usedFlg
	 */
	public void setUsedFlg(String usedFlg) {
		this.usedFlg = usedFlg;
	}

	/**
	 * 定義一覧画面機能種別を取得する
	 * @return
	 */
	public String getUsedFunFlg() {
		// List function filter: "SAP" or "JOB"; any other value leaves both function flags out of
		// the search key.
		return usedFunFlg;
	}

	/**
	 * 定義一覧画面機能種別をセットする
	 * @param usedFunFlg
	 */
	public void setUsedFunFlg(String usedFunFlg) {
		this.usedFunFlg = usedFunFlg;
	}

	/**
	 * 詳細画面の機能種別を取得する
	 * @return
	 */
	public String getLongJobFlg() {
		// Compared with "SAPR3" in updateExpandJob to decide whether screen numbers are converted
		// and which R3 job flag is saved.
		return longJobFlg;
	}

	/**
	 * 詳細画面の機能種別をセットする
	 * @param longJobFlg
	 */
	public void setLongJobFlg(String longJobFlg) {
		this.longJobFlg = longJobFlg;
	}

	/**
	 * radioボタン機能種別を取得する
	 * @return
	 */
	public SelectItem[] getRadioItems() {
		// Builds the radio options on every call: standard "2" and job name "1", plus "0" only
		// when sapR3Fun is "1". Labels come from the message resources standardFlg, jobNameFlg and
		// sapR3Flg. On an exception the previous array is returned.
		LogWriter.methodStart();
		try{
			if(ONE.equals(getSapR3Fun())){
				radioItems = new SelectItem[3];
				radioItems[0] = new SelectItem("2", FacesUtils.getMessageResource("standardFlg"));
				radioItems[1] = new SelectItem(ONE, FacesUtils.getMessageResource("jobNameFlg"));
				radioItems[2] = new SelectItem(ZERO, FacesUtils.getMessageResource("sapR3Flg"));
			}else {
				radioItems = new SelectItem[2];
				radioItems[0] = new SelectItem("2", FacesUtils.getMessageResource("standardFlg"));
				radioItems[1] = new SelectItem(ONE, FacesUtils.getMessageResource("jobNameFlg"));
			}
		}catch(Exception ex){
			LogWriter.exception(ex);
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
        }
		LogWriter.methodEnd();
		return radioItems;
	}

	/**
	 * radioボタン機能種別を設定する
	 * @param radioItems
	 */
	public void setRadioItems(SelectItem[] radioItems) {
		this.radioItems = radioItems;
	}

	/**
	 * リソースの名前とIDの配列を取得する
	 * @return
	 */
	public SelectItem[] getResourceIdNameItems() {
		// Returns an empty array before the first resource load, so the page never gets null.
		if(resourceIdNameItems == null){
			resourceIdNameItems = new SelectItem[0];
		}
		return resourceIdNameItems;
	}

	/**
	 * リソースの名前とIDの配列を設定する
	 * @param resourceIdNameItems
	 */
	public void setResourceIdNameItems(SelectItem[] resourceIdNameItems) {
		this.resourceIdNameItems = resourceIdNameItems;
	}

	/**
	 * (ID、名前、現在の値のリソースの配列を取得する)
	 * @return
	 */
	public String getMaxResourceNumArr() {
		// Format "id,name,max;" per resource, filled by referResourceName.
		return maxResourceNumArr;
	}

	/**
	 * (ID、名前、現在の値のリソースの配列を設定する )
	 * @param maxResourceNumArr
	 */
	public void setMaxResourceNumArr(String maxResourceNumArr) {
		this.maxResourceNumArr = maxResourceNumArr;
	}

	/**
	 * 作成モードまたは修正モードをコントロールするフラグを取得する
	 * @return
	 */
	public String getEditMode() {
		// MODE_CREATE or MODE_UPDATE. A save registers a new job for any value other than
		// MODE_UPDATE.
		return editMode;
	}

	/**
	 * 作成モードまたは修正モードをコントロールするフラグを設定する
	 * @param editMode
	 */
	public void setEditMode(String editMode) {
		this.editMode = editMode;
	}

	/**
	 * リソースのあるSAPR3機能を設定するためのフラグを取得する
	 * @return
	 */
	public String getSapR3FlgHid() {
		return sapR3FlgHid;
	}

	/**
	 * リソースのあるSAPR3機能を設定するためのフラグを設定する
	 * @param sapR3FlgHid
	 */
	public void setSapR3FlgHid(String sapR3FlgHid) {
		this.sapR3FlgHid = sapR3FlgHid;
	}

	/**
	 * 追加修正削除したジョブステップ情報を取得する
	 * @return
	 */
	public String getJobStepArr() {
		// Posted step rows as "sequence,text;", with "undefined" for new steps.
		return jobStepArr;
	}

	/**
	 * 追加修正削除したジョブステップ情報を設定する
	 * @param jobStepArr
	 */
	public void setJobStepArr(String jobStepArr) {
		this.jobStepArr = jobStepArr;
	}

	/**
	 * 追加修正削除したリソース情報を取得する
	 * @return
	 */
	public String getResourceArr() {
		// Posted resource rows as "id,max,amount,release,sequence;", with sequence "undefined" for
		// new rows.
		return resourceArr;
	}

	/**
	 * 追加修正削除したリソース情報を設定する
	 * @param resourceArr
	 */
	public void setResourceArr(String resourceArr) {
		this.resourceArr = resourceArr;
	}

	/**
	 * ジョブのリソースを使用するかどうかフラグを取得する
	 * @return
	 */
	public boolean isResourceUsed() {
		// Decides the resource flag saved by updateExpandJob: true saves "1", false saves "0".
		return isResourceUsed;
	}

	/**
	 * ジョブのリソースを使用するかどうかフラグを設定する
	 * @param isResourceUsed
	 */
	public void setResourceUsed(boolean isResourceUsed) {
		this.isResourceUsed = isResourceUsed;
	}

	/**
	 * waitForTermのチェックボックス
	 * @return
	 */
	public boolean isWaitForTermUsed() {
		// updateExpandJob saves "X" when checked and "" otherwise.
		return isWaitForTermUsed;
	}

	/**
	 * waitForTermのチェックボックスを設定する
	 * @param isWaitForTermUsed
	 */
	public void setWaitForTermUsed(boolean isWaitForTermUsed) {
		this.isWaitForTermUsed = isWaitForTermUsed;
	}

	/**
	 * printImmのチェックボックス
	 * @return
	 */
	public boolean isPrintImmUsed() {
		// Set to true on load when the stored printImm value is "X".
		return isPrintImmUsed;
	}

	/**
	 * printImmのチェックボックスを設定する
	 * @param isPrintImmUsed
	 */
	public void setPrintImmUsed(boolean isPrintImmUsed) {
		this.isPrintImmUsed = isPrintImmUsed;
	}

	/**
	 * releaseのチェックボックス
	 * @return
	 */
	public boolean isReleaseUsed() {
		// Set to true on load when the stored release value is "X".
		return isReleaseUsed;
	}

	/**
	 * releaseのチェックボックスを設定する
	 * @param isReleaseUsed
	 */
	public void setReleaseUsed(boolean isReleaseUsed) {
		this.isReleaseUsed = isReleaseUsed;
	}

	 /**
     * bannerPageのチェックボックス
     * @return
     */
	public boolean isBannerPageUsed() {
		// updateExpandJob saves "X" when checked and "" otherwise.
		return isBannerPageUsed;
	}

	/**
	 * bannerPageのチェックボックスを設定する
     * @param isBannerPageUsed
     */
	public void setBannerPageUsed(boolean isBannerPageUsed) {
		this.isBannerPageUsed = isBannerPageUsed;
	}

	/**
	 * リソース数の取得
	 * @return
	 */
	public int getResourceNum() {
		return resourceNum;
	}

	/**
	 * リソース数を設定する
	 * @param resourceNum
	 */
	public void setResourceNum(int resourceNum) {
		this.resourceNum = resourceNum;
	}

	/**
	 * ジョブステップ数を取得する
	 * @return
	 */
	public int getJobStepNum() {
		return jobStepNum;
	}

	/**
	 * ジョブステップ数を設定する
	 * @param jobStepNum
	 */
	public void setJobStepNum(int jobStepNum) {
		this.jobStepNum = jobStepNum;
	}

	/**
	 * リリースするかどうかを表示するためフラグを取得する
	 * @return
	 */
	public String getReleaseType() {
		return releaseType;
	}

	/**
	 * リリースするかどうかを表示するためフラグを設定する
	 * @param releaseType
	 */
	public void setReleaseType(String releaseType) {
		this.releaseType = releaseType;
	}

	/**
	 * 更新前ジョブデータの取得
	 * @return
	 */
	public ExpandJobDefineDto getOldJobDto() {
		// Snapshot taken at load and after each save. updateExpandJob passes it to the service
		// with the edited DTO, and the tagging of resources and steps reads its lists.
		return oldJobDto;
	}

	/**
	 * 更新前ジョブデータの設定
	 * @param oldJobDto
	 */
	public void setOldJobDto(ExpandJobDefineDto oldJobDto) {
		this.oldJobDto = oldJobDto;
	}

	/**
	 * ユーザ情報を設定する
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * ユーザ情報を取得する
	 */
	public UserInfo getUserInfo() {
		// Used for every service call, for the profile's list size, and for the user ID stamped on
		// added rows.
		return userInfo;
	}

	public AgentInfoDao getAgentInfoDao() {
		return agentInfoDao;
	}

	public void setAgentInfoDao(AgentInfoDao agentInfoDao) {
		this.agentInfoDao = agentInfoDao;
	}

	/**
	 * @return sapR3Fun
	 */
	public String getSapR3Fun() {
		// Second character of the monitor option flag, set by referExpandJobList; "1" turns on the
		// R3 parts of the detail screen and of the save.
		return sapR3Fun;
	}

	/**
	 * @param sapR3Fun セットする sapR3Fun
	 */
	public void setSapR3Fun(String sapR3Fun) {
		this.sapR3Fun = sapR3Fun;
	}

	/**
	 * ソートキーを取得する
	 */
	public String getSortKey() {
		// Starts as "jobId". The comparator handles jobId, sapR3Flg, longJobName, resourceId and
		// amountUsed, and leaves any other key in grouped order.
		return sortKey;
	}

	/**
	 * ソートキーを設定する
	 */
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	/**
	 * ソートタイプを取得する
	 */
	public int getSortType() {
		// 0 (the default) sorts ascending; any other value sorts descending.
		return sortType;
	}

	/**
	 * ソートタイプを設定する
	 */
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	/**
	 * テーブル定義一覧画面初期フラグを取得する
	 */
	public String getInitFlag() {
		// Starts as "1"; "0" makes referExpandJobList clear the filters and take the page size
		// from the user profile.
		return initFlag;
	}

	/**
	 * テーブル定義一覧画面初期フラグを設定する
	 */
	public void setInitFlag(String initFlag) {
		this.initFlag = initFlag;
	}

	/**
	 * 最終更新日を取得する
	 */
	public String getLastUpdDateD() {
		return lastUpdDateD;
	}

	/**
	 * 最終更新日を設定する
	 */
	public void setLastUpdDateD(String lastUpdDateD) {
		this.lastUpdDateD = lastUpdDateD;
	}

	/**
	 * 最終更新時刻を取得する
	 */
	public String getLastUpdTimeD() {
		return lastUpdTimeD;
	}

	/**
	 * 最終更新時刻を設定する
	 */
	public void setLastUpdTimeD(String lastUpdTimeD) {
		this.lastUpdTimeD = lastUpdTimeD;
	}

	public boolean isCopyFlag() {
		// When true, referExpandJob blanks the loaded job's ID and opens it in create mode. It
		// stays set until setCopyFlag changes it, so it applies to every later load.
		return copyFlag;
	}

	public void setCopyFlag(boolean copyFlag) {
		this.copyFlag = copyFlag;
	}
}
