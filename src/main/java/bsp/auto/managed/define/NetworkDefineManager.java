package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineChartStatusDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmParameterDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

/**
 * [ネットワーク系定義] 画面-マネージャクラス。
 * Manager for network definitions. Compares saved and edited jobs to build
 * plugin and parameter lists, and prepares the pre-network and resource
 * lists of a network definition.
 */
public class NetworkDefineManager extends AbstractManager {

    /** Data matrix initial data count */
    private static final int CHART_ROW_MAX = 32;

    /** Column-direction initial Data count */
    private static final int CHART_COL_MAX = 32;

    /** Error flag */
    public static final String DEFAULT_ERROR = "error";

    /** Network definition list */
    public static final String NETWORK_DEFINE_LIST    = "networkDefine_list";

    /** Network definition list flowchart */
    public static final String NETWORK_DEFINE_CHART   = "networkDefine_chart";

    /** Job list flowchart */
    public static final String JOB_CHART              = "job_chart";

    /** Network definition management edit screen */
    public static final String NETWORK_DEFINE_EDIT    = "networkDefine_edit";

    /** Effective/Expiry Date of the Network definition management screen (inquires) */
    public static final String VALIDATION_DAY_LIST    = "validationDay_list";

    /** Job information list */
    public static final String NETWORK_JOBINFO_LIST   = "jobInfo_list";

    /** Job information edit screen */
    public static final String NETWORK_JOBINFO_EDIT   = "jobInfo_edit";
    /** Network properties 1 */
    public static final String NETWORK_ATTRIBUTE_1    = "network_attribute1";
    /** Job information edit screen frame update*/
    public static final String NETWORK_JOBINFO_EDIT_REFRESH    = "jobInfo_Edit_refresh";
    /** 更新画面标志 */
    public static final String NETWORK_NETWORKINFO_EDIT_REFRESH    = "networkInfo_Edit_refresh";

    /** Effective date addition move type */
    public static final int EFFECT_REGIST = 0;

    /** Effective date update move type */
    public static final int EFFECT_UPDATE = 1;

    /** Effective Date Delete type */
    public static final int EFFECT_DELETE = 2;

    /** Expiration date update move type */
    public static final int EXPIRY_UPDATE = 3;

    /** Expiration date deletion move type */
    public static final int EXPIRY_DELETE = 4;

    /** network edit screen action type*/
    public static final int NETWORK_UPDATE = 5;


    /** Sort Key */
    private String sortKey;

    /** sort type */
    private int sortType;

    /** Page Row Max */
    private String pageRowMax;

    /** Page Col Max */
    private String  pageColMax;

    /** Before Flowchart Data */
    private String preNetworkArr;

    /** After Flowchart Data */
    private String dataWaitArr;

    /** reSource line Data */
    private String resourceArr;

    /** edit mode */
    private String editMode;
    private String jobEditMode;

    /** JobEdit Refresh  standard */
    private String jobRefreshFlag;
    /** JobChart  standard */
    private String jobChartFlag;
    /** 子画面刷新Flg*/
    private String frameRefresh;

    /** Joball delete  Refresh standard */
    private String networkRefreshFlag;
    /** NetworkChart  standard */
    /** "0": network list view, "1": network chart view */
    private String networkChartFlag;

    /** list OR NetworkChart(画面状态)*/
    private String netWorkListChartFlg;

    /** Network definition Service */
    private NetworkDefineService networkDefineService;

    /** Network definition DTO To Edit */
    private NetworkDefineDto networkDefineDto;

    /** Network definition DTO To Search */
    private NetworkDefineDto networkSearchDto;
    /** Network definition DTO To Save  */
    private NetworkDefineDto saveNetworkDto;
    /** Validity Date Expiry Date  */
    private TdEffectiveDto effectDto;
    /** エキスパイア適用期間情報Dto */
    private TdEffectiveDto expiryDto;

    /** Job Definition DTO To Edit */
    private TmJobInfoDto jobInfoDto;

    /** jobNoOnEditMode HashMap **/
    private HashMap<Integer, Integer> jobNoEditModeMap;
    /** newOldJobNoMap  HashMap **/
    private HashMap<Integer, Integer> newOldJobNoMap;
    /** Selected Job  Number **/
    private int selJobNumber;

    /** Prede job information list */
    private ArrayList<TmJobInfoDto> preJobInfoList;

    /** handle job information list */
    private ArrayList<TmJobInfoDto> recJobInfoList;

    /** HashMap of job information */
    private HashMap<Integer,TmJobInfoDto> jobInfoMap;

    /** search result */
    private SearchResult searchResult;

    /** effect date List*/
    private ArrayList<TdEffectiveDto> valDayList;

    /** network search condition*/
    private Condition cond;

    /** user information*/
    private UserInfo userInfo;

    /** initPageCount */
    private int initPageCount;
    /** plugInSID combobox list */
    private List<SelectItem> pluginItems;
    /** group ID combobox list */
    private List<SelectItem> groupIdItems;
    /** beofre job combobox list */
    private List<SelectItem> preJobItems;
    /** handling job combobox list */
    private List<SelectItem> recJobItems;
    /** queue combobox list */
    private List<SelectItem> sysQprItems;

    /** group ID Condition List Info*/
    private ArrayList<NetGRPDDto> netwkGrpList;

    /** resources combobox list */
    private List<SelectItem> resourceItems;
    /** group ID */
    private String groupId;
    /** max resource Number */
    /**
     * <p>
     * "resourceId,maxAmountUsed;" pairs of the resources
     * </p>
     */
    private String maxResourceNumArr;
    /** Flg to show  start/end job*/
    private boolean isStartSet;


    /** header list */
    private List<String> headerListDT;
    /** body list */
    private List<List<String>> networkListDT;
    /** displate Number*/
    private int displayNum;
    /** network_id display Flg */
    private String netIdDisplay="0";
    /** Job Prperty Index */
    private int attrIndex;
    /** network_group condition disabled Flg */
    private String netGroupDisabled="0";
    /** defineChartManager */
    private DefineChartManager defineChartManager;
    /** ischecked */
    private int isPreNetwork;
    /**  network delete logic */
    private int isDelete;
    /**  connected network logic */
    private int isExistedNetwork=0;
    /**  checked network ID */
    private int checkedNetworkID = 0; //0: "create" did not check or not new network 1: for new network, "create" had checked

    private String newFlag;

    private String pageCntRefresh;
    /**
     *Database network_id
     */
    private String networkIdC;
    /**
     *Database effect_number
     */
    private String effectNumberC;
    /**
     *Database network_id
     */
    private String networkIdO;
    /**
     *Database effect_number
     */
    private String effectNumberO;
    /**
     * database network_id(after update)
     */
    private String networkIdNew;
    /**
     *Database last_upd_date
     */
    private String lastUpdDateC;
    /**
     *Database last_upd_time
     */
    private String lastUpdTimeC;
    /**
     *Database job_number
     */
    private String jobNumber;
    private boolean jobCopyFlag;

    /** false : start with searchHistory */
    private boolean hasSearch=false;

    /** ユーザーカラム情報サービス */
    private UserColumnInfoService userColumnInfoService;

    /** 表ID */
    private String tableId;

    private static final String DNT002_TABLEID = "dnt002";
    private static final String DNT003_TABLEID = "dnt003";
    private static final String DNT009_TABLEID = "dnt009";

    /**
     * Starts in create mode with an empty, zero-count result. Any agentName or monitorId request
     * parameter is carried over into the inherited fields.
     */
    public NetworkDefineManager() {
        super();
        this.searchResult =new SearchResult(0);
        this.editMode = "create";
        this.jobEditMode="create";
        this.networkDefineDto = new NetworkDefineDto();
        this.networkSearchDto = new NetworkDefineDto();
        this.networkSearchDto.setPriority("");
        this.networkSearchDto.setKlass("0");
        this.effectDto = new TdEffectiveDto();
        this.expiryDto = new TdEffectiveDto();
        this.valDayList = new ArrayList<TdEffectiveDto>();
        this.jobInfoDto = new TmJobInfoDto();
        this.jobNoEditModeMap = new HashMap<Integer, Integer>();
        this.newOldJobNoMap = new HashMap<Integer, Integer>();
        this.jobInfoMap = new HashMap<Integer,TmJobInfoDto>();
        this.preJobInfoList = new ArrayList<TmJobInfoDto>();
        this.recJobInfoList = new ArrayList<TmJobInfoDto>();
        this.cond = new Condition(0, 10, new NetworkDefineDto(), new NetworkDefineDto());
        this.jobChartFlag = "0";
        this.networkChartFlag = "0";

        // リクエストパラメータがあれば引き継ぐ。
        String agentName = FacesUtils.getRequestParameter("agentName");
        if (agentName != null) {
            this.agentName = agentName;
        }
        String monitorId = FacesUtils.getRequestParameter("monitorId");
        if (monitorId != null) {
            this.monitorId = monitorId;
        }
        this.jobCopyFlag =false;
        sortKey = "networkId";
    }

    /** dto1がdto2の前行ジョブかを判定する */
    protected boolean isPreJobInfo(TmJobInfoDto dto1,TmJobInfoDto dto2) {

        boolean isPreNet=false;
        if(dto2.getPreJobList()==null)
        {
            return isPreNet;
        }

        for(Object preListObj : dto2.getPreJobList())
        {
            TmJobInfoDto preListDto = (TmJobInfoDto) preListObj;
            if(preListDto!=null&&dto1.getJobNumber()==preListDto.getJobNumber())
            {
                isPreNet=true;
                break;
            }
        }

        return isPreNet;
    }

    /** ソート処理(矢印付けなど) */
    private String[] convertData(List<TmJobInfoDto> arraySortList){
        boolean isNowCol = true;
        // return value array
        String[] resultArray = new String[2];
        // page coordinate
        int pageX = 0;     // row direction coordinate
        int pageY = 0;     // column direction coordinate
        int pageCol = 0;   // column direction data
        int pageRow = 0;   // row direction data

        int checkCont = 0;
        int preCheckCont=0;
        // special line data
        StringBuffer specialLine = new StringBuffer();

        // data string of each job
        String[] net = new String[arraySortList.size()];


        // build the data string for each job
        for (int i = 0; i < arraySortList.size(); i++) {
            TmJobInfoDto dto = arraySortList.get(i);

            StringBuffer buff = new StringBuffer();

            // Page rollover is hard-coded at 32 rows here; CHART_ROW_MAX holds the same value but
            // is not read, so change both together.
            if(32<=pageRow)
            {
                pageRow=0;
                pageX++;
            }
            isNowCol = true;

            if(dto.getPreJobList()!=null)
            {
                // Only jobs from checkCont up to i (the current column) are checked. When any of
                // them is a preceding job of dto, dto starts a new column, so a job never shares a
                // column with its predecessor.
                for(int j=checkCont;j<i;j++)
                {
                    if(isPreJobInfo(arraySortList.get(j),dto))
                    {
                        // a preceding job is in the current column, so move to the next column
                        isNowCol = false;
                    }
                }
                if(!isNowCol)
                {
                    pageX =0;
                    pageRow=0;
                    pageCol++;
                    // The column just closed becomes the "previous column" range [preCheckCont,
                    // checkCont). Preceding jobs in that range are drawn as direct arrows, and
                    // ones before it become special lines.
                    preCheckCont=checkCont;
                    checkCont=i;
                    if (32<=pageCol) {
                        pageCol = 0;
                        pageY++;
                    }
                }
            }

            // The page prefix is pageX and pageY written back to back with no separator. For
            // example pageX 1 and pageY 0 give "10", and the readers below split it by character
            // position.
            buff.append(pageX).append(pageY).append(",");
            buff.append(dto.getJobId().trim()).append(",");

            if(dto.getPreJobList()!=null)
            {
                for(int n=preCheckCont;n<checkCont;n++)
                {
                    if(isPreJobInfo(arraySortList.get(n),dto))
                    {
                        buff.append(arraySortList.get(n).getJobId().trim()).append(";");
                    }
                }
                // Preceding jobs in earlier columns are drawn as special lines
                for(int k=0;k<preCheckCont;k++)
                {
                    if(isPreJobInfo(arraySortList.get(k),dto))
                    {
                        specialLine.append(pageX).append("-").append(pageY).append("-").append(pageRow).append("-")
                        .append(pageCol).append(",");
                        // Fields 5 and 6 of an earlier job's record are its row and column, so
                        // this line's record order must stay: page, jobId, preJobIds, condition
                        // text, empty, row, col, jobNumber, cond, preJobNumbers, recJobAttrFlag,
                        // branches.
                        String[] page = net[k].split(",");
                        specialLine.append(page[0].substring(0,1));
                        specialLine.append("-");
                        specialLine.append(page[0].substring(1,2));
                        specialLine.append("-");
                        specialLine.append(page[5]);
                        specialLine.append("-");
                        specialLine.append(page[6]);
                        // Each special line is
                        // "x-y-row-col,srcPage-srcPage-srcRow-srcCol,branchFlag", and "#"
                        // separates the entries. This later becomes the "&"-joined second result
                        // element.
                        if(isHaveBranch(arraySortList.get(k)))
                        {
                            specialLine.append(",1");
                        }
                        else
                        {
                            specialLine.append(",0");
                        }

                        specialLine.append("#");
                    }
                }
                // Delete the last ";"
                if (buff.charAt(buff.length() - 1) == ';') {
                    buff.delete(buff.length()-1, buff.length());
                }
                buff.append(",");
            }
            else
            {
                buff.append("").append(",");
            }

            StringBuffer buffBranch= new StringBuffer();
            if(dto.getJobCond() != null) {
                Method method = null;
                for (TmJobInfoDto jobInfoDto : arraySortList) {
                    // The six slots of getArrPreJobNumber match getJobCond1..6, so the condition
                    // text is fetched reflectively by slot number. Only the first slot that points
                    // at dto is used, because of the break.
                    for(int j=1;j<=6;j++)
                    {
                        if (jobInfoDto.getArrPreJobNumber()[j-1] == dto.getJobNumber()){
                            String getMethodName = new StringBuilder("getJobCond").append(j).append("Show").toString();
                            String getMethodNameC = new StringBuilder("getJobCond").append(j).toString();
                            try {
                                method = TmJobInfoDto.class.getMethod(getMethodName);
                                String jobCond = (String)method.invoke(jobInfoDto);
                                method = TmJobInfoDto.class.getMethod(getMethodNameC);
                                byte[] jobCondB = (byte[])method.invoke(jobInfoDto);

                                if(!"".equals(jobCond) ) {
                                    buff.append(FacesUtils.getMessageResource("jobCond"));
                                    buff.append(jobCond);
                                    buff.append(" ");
                                    buff.append(FacesUtils.getMessageResource("aftJob"));
                                    buff.append(jobInfoDto.getJobId());
                                    buff.append("\\n");
                                    buffBranch.append(';');
                                    buffBranch.append(jobInfoDto.getJobId()).append(",");
                                    buffBranch.append(NetworkUtils.jobBranchToString(jobCondB)).append(",");
                                    // This pads the branch entry with "," up to six condition
                                    // bytes. It assumes jobCondB has at most six elements.
                                    for(int k=jobCondB.length;k<6;k++)
                                    {
                                        buffBranch.append(",");
                                    }
                                }
                                // This break leaves the slot loop after the first matching slot,
                                // even when its condition text is empty.
                                break;
                            } catch (SecurityException e) {
                                LogWriter.exception(e);
                            } catch (IllegalArgumentException e) {
                                LogWriter.exception(e);
                            } catch (NoSuchMethodException e) {
                                LogWriter.exception(e);
                            } catch (IllegalAccessException e) {
                                LogWriter.exception(e);
                            } catch (InvocationTargetException e) {
                                LogWriter.exception(e);
                            }
                        }
                    }
                }
                buff.append(",");
            } else {
                buff.append("").append(",");
            }

            buff.append("");
            buff.append(",");

            // row direction
            buff.append(pageRow);
            buff.append(",");
            // column direction
            buff.append(pageCol);
            buff.append(",");

            // job number
            buff.append(dto.getJobNumber());
            buff.append(",");
            // job condition
            if(dto.getJobCond() != null) {
                buff.append(NetworkUtils.jobBranchToString(dto.getJobCond())).append(",");
            } else {
                buff.append("").append(",");
            }

            // before job Number
            if(dto.getPreJobList()!=null)
            {
                for(int n=preCheckCont;n<checkCont;n++)
                {
                    if(isPreJobInfo(arraySortList.get(n),dto))
                    {
                        buff.append(arraySortList.get(n).getJobNumber()).append(";");
                    }
                }
                // Delete last ";"
                if (buff.charAt(buff.length() - 1) == ';') {
                    buff.delete(buff.length()-1, buff.length());
                }
                buff.append(",");
            }else{
                buff.append("").append(",");
            }
            // Receive job properties
            buff.append(dto.getRecJobAttrFlag()).append(",");
            // JobCond Branch
            buff.append(buffBranch);

            // buff to string array
            net[i] = buff.toString();

            pageRow++;
        }

        // split the special lines
        String[] sLine = null;
        int slLength = specialLine.length();
        if(slLength>0)
        {
            // This drops the trailing "#" so split produces no empty last entry.
            specialLine = specialLine.delete(slLength-1, slLength);
            sLine = specialLine.toString().split("#");
        }

        // For an empty input list both result elements stay null and pageRowMax/pageColMax are
        // left unchanged.
        if(net != null && net.length != 0) {
            StringBuffer toFrontData = new StringBuffer();
            toFrontData = toFrontData.append(net[0]);

            // set the max of page
            String pRowMax = "0";
            String pColMax = "0";
            for(int i = 1; i < net.length; i++) {
                // Page indices are compared as single characters, so this only holds while pageX
                // and pageY stay in 0..9; a tenth page would make the "XY" prefix three characters
                // and shift every substring(0,1)/(1,2) read.
                String rMax = net[i].split(",")[0].substring(0, 1);
                if(pRowMax.compareTo(rMax) < 0) {
                    pRowMax = rMax;
                }
                String cMax = net[i].split(",")[0].substring(1, 2);
                if(pColMax.compareTo(cMax) < 0) {
                    pColMax = cMax;
                }
                toFrontData = toFrontData.append("&").append(net[i]);
            }
            // pRowMax is a String, so this concatenates: "0" + 1 gives "01", not 1. Readers of
            // pageRowMax and pageColMax get the highest digit followed by "1".
            pageRowMax = pRowMax + 1+"";
            pageColMax = pColMax + 1+"";

            // network data of division by &
            resultArray[0] = toFrontData.toString();
        }


        // set special lines
        if(sLine != null) {
            StringBuffer toFrontSLine = new StringBuffer();
            toFrontSLine.append(sLine[0]);
            for(int i = 1; i < sLine.length; i++) {
                toFrontSLine.append("&").append(sLine[i]);
            }
            resultArray[1] = toFrontSLine.toString();
        }

        return resultArray;
    }

    /**
     * True when the own condition or any of the six preceding-job conditions has a first byte
     * other than 0. A non-null but empty array would throw here.
     */
    public boolean isHaveBranch(TmJobInfoDto dto)
    {

        if(dto.getJobCond() != null&&!"0".equals(String.valueOf(dto.getJobCond()[0])))
        {
            return true;
        }
        else if(dto.getJobCond1() != null&&!"0".equals(String.valueOf(dto.getJobCond1()[0])))
        {
            return true;
        }
        else if(dto.getJobCond2() != null&&!"0".equals(String.valueOf(dto.getJobCond2()[0])))
        {
            return true;
        }else
        {
            if(dto.getJobCond3() != null&&!"0".equals(String.valueOf(dto.getJobCond3()[0])))
            {
                return true;
            }
            else if(dto.getJobCond4() != null&&!"0".equals(String.valueOf(dto.getJobCond4()[0])))
            {
                return true;
            }
            else if(dto.getJobCond5() != null&&!"0".equals(String.valueOf(dto.getJobCond5()[0])))
            {
                return true;
            }
            else if(dto.getJobCond6() != null&&!"0".equals(String.valueOf(dto.getJobCond6()[0])))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Arrange the top rows
     *
     * @param arrayNetNew
     *  Source list
     * @return <br>
     *  job Linked list of top rows
     */
    private ArrayList<TmJobInfoDto> sortList(ArrayList<TmJobInfoDto> arrayNetNew,List<TmJobInfoDto> resultList) {
        LogWriter.methodStart();

        ArrayList<TmJobInfoDto> arraySortList = new ArrayList<TmJobInfoDto>();
        ArrayList<Integer> jobNumList = new ArrayList<Integer>();
        ArrayList<Integer> preJonNumList = new ArrayList<Integer>();

        // Rearrange the start jobs
        for (int i = 0; i < arrayNetNew.size(); i++) {
            TmJobInfoDto dto = arrayNetNew.get(i);

            // The job does not have prede job and has behind job;
            if((!isHavePre(dto))&&isHaveNext(dto,resultList))
            {
                arraySortList.add(arrayNetNew.get(i));
                arrayNetNew.remove(i);
                i = -1;
            }
        }

        for (int i = 0; i < arrayNetNew.size(); i++) {
            TmJobInfoDto dto = arrayNetNew.get(i);

            // The job does not have prede job and behind job;
            if((!isHavePre(dto))&&(!isHaveNext(dto,resultList)))
            {
                arraySortList.add(arrayNetNew.get(i));
                arrayNetNew.remove(i);
                i = -1;
            }
        }

        // Append jobs whose preceding jobs are all already sorted
        int checkCnt = 0;
        int sizeOfSort = arraySortList.size();
        // The placeholder zeros keep jobNumList and preJonNumList index-aligned with arraySortList
        // for the start jobs. A 0 in preJonNumList marks a start job.
        for(int i = 0; i < sizeOfSort; i++) {
            jobNumList.add(0);
            preJonNumList.add(0);
        }

        // sizeOfSort is refreshed on each pass, so jobs appended during this loop are also used as
        // predecessors, giving breadth-first placement. checkCnt is only increased here and is
        // never read again.
        for(int i = checkCnt; i < sizeOfSort; sizeOfSort = arraySortList.size(), i++) {
            TmJobInfoDto preDto = arraySortList.get(i);

            for(int j = 0; j < arrayNetNew.size(); j++)
            {
                TmJobInfoDto dto = arrayNetNew.get(j);
                if(isPreJobInfo(preDto, dto)) {
                    boolean isSNet = false;
                    int index = 0;
                    int preJobNum = 0;
                    for(int k = 0; k < dto.getPreJobList().size(); k++) {
                        TmJobInfoDto subPreDto = (TmJobInfoDto) dto.getPreJobList().get(k);
                        boolean isExist = false;
                        for(int l = 0; l < sizeOfSort; l++) {
                            if(subPreDto.getJobNumber() == arraySortList.get(l).getJobNumber()) {
                                isExist = true;

                                // Take the biggest index of know index
                                if(index <= l) {
                                    index = l;
                                    preJobNum = subPreDto.getJobNumber();
                                }
                                break;
                            }
                        }

                        if(!isExist) {
                            isSNet = true;
                            // not need to calculate ,if have one is false
                            break;
                        }
                    }

                    if(!isSNet) {
                        jobNumList.add(dto.getJobNumber());
                        preJonNumList.add(preJobNum);
                        arraySortList.add(dto);
                        arrayNetNew.remove(j);
                        j--;
                    }
                }
            }
            checkCnt++;
        }

        // Rearrange the index of job
        for(int i = arraySortList.size() - 1; i > 0; i--) {
            int preJN_A = preJonNumList.get(i);
            int preJN_B = preJonNumList.get(i - 1);

            if(preJN_B == 0) {
                break;
            }

            int index_A = jobNumList.indexOf(preJN_A);
            int index_B = jobNumList.indexOf(preJN_B);
            if(index_A < index_B) {
                TmJobInfoDto dto_A = arraySortList.get(i);
                TmJobInfoDto dto_B = arraySortList.get(i - 1);
                arraySortList.set(i, dto_B);
                arraySortList.set(i - 1, dto_A);

                int jn_A = jobNumList.get(i);
                int jn_B = jobNumList.get(i - 1);

                preJonNumList.set(i, preJN_B);
                preJonNumList.set(i - 1, preJN_A);

                jobNumList.set(i, jn_B);
                jobNumList.set(i - 1, jn_A);

                i = arraySortList.size();
            }
        }

        LogWriter.methodEnd();
        return arraySortList;
    }

    /**
     * jobNoよりTmJobInfoDtoを取得する。
     *
     * @param jobNo
     *  job number to compare
     * @param editList
     *  get list of TmJobInfoDto
     * @return
     *  TmJobInfoDto that corresponding to job number
     */
    private TmJobInfoDto getSubDto(int jobNo,ArrayList<TmJobInfoDto> editList) {
        TmJobInfoDto subDto = null;
        for(TmJobInfoDto editDto : editList) {
            if(jobNo != editDto.getJobNumber()) {
                continue;
            }
            subDto = new TmJobInfoDto();
            subDto.setJobNumber(editDto.getJobNumber());
            subDto.setJobId(editDto.getJobId());
            subDto.setJobCond(editDto.getJobCond());
            subDto.setPreJobId1(editDto.getPreJobId1());
            subDto.setJobCond1(editDto.getJobCond1());
            subDto.setPreJobId2(editDto.getPreJobId2());
            subDto.setJobCond2(editDto.getJobCond2());
            subDto.setPreJobId3(editDto.getPreJobId3());
            subDto.setJobCond3(editDto.getJobCond3());
            subDto.setPreJobId4(editDto.getPreJobId4());
            subDto.setJobCond4(editDto.getJobCond4());
            subDto.setPreJobId5(editDto.getPreJobId5());
            subDto.setJobCond5(editDto.getJobCond5());
            subDto.setPreJobId6(editDto.getPreJobId6());
            subDto.setJobCond6(editDto.getJobCond6());
            break;
        }
        return subDto;
    }

    /**
     * Sets TmJobInfoDto.preJobList from the preceding job numbers.
     *
     * @param editList
     *  job Edit Info list
     */
    private void setJobCond(ArrayList<TmJobInfoDto> editList) {
        for(TmJobInfoDto editDto : editList) {
            ArrayList<TmJobInfoDto> subDtoList = new ArrayList<TmJobInfoDto>();
            for(int preJobNumber : editDto.getArrPreJobNumber()) {
                if(preJobNumber == 0) {
                    continue;
                }
                subDtoList.add(getSubDto(preJobNumber, editList));
            }
            if(subDtoList.isEmpty()) {
                editDto.setPreJobList(null);
            } else {
                editDto.setPreJobList(subDtoList);
            }
        }
    }

    /**
     * Get the job condition set for jobNo as a preceding job
     *
     * @param jobNo job number to compare
     * @param jobList get list of TmJobInfoDto
     * @return preJob byte
     */
    private byte[] getJobCond(int jobNo, ArrayList<TmJobInfoDto> jobList) {
        int resultListSize = jobList.size();
        for(int i = 0; i < resultListSize; i++) {
            TmJobInfoDto preDto = jobList.get(i);
            if(jobNo == preDto.getPreJobNumber1() && preDto.getJobCond1() != null && !"0".equals(String.valueOf(preDto.getJobCond1()[0]))) {
                return preDto.getJobCond1();
            }
            if(jobNo == preDto.getPreJobNumber2() && preDto.getJobCond2() != null && !"0".equals(String.valueOf(preDto.getJobCond2()[0]))) {
                return preDto.getJobCond2();
            }
            if(jobNo == preDto.getPreJobNumber3() && preDto.getJobCond3() != null && !"0".equals(String.valueOf(preDto.getJobCond3()[0]))) {
                return preDto.getJobCond3();
            }
            if(jobNo == preDto.getPreJobNumber4() && preDto.getJobCond4() != null && !"0".equals(String.valueOf(preDto.getJobCond4()[0]))) {
                return preDto.getJobCond4();
            }
            if(jobNo == preDto.getPreJobNumber5() && preDto.getJobCond5() != null && !"0".equals(String.valueOf(preDto.getJobCond5()[0]))) {
                return preDto.getJobCond5();
            }
            if(jobNo == preDto.getPreJobNumber6() && preDto.getJobCond6() != null && !"0".equals(String.valueOf(preDto.getJobCond6()[0]))) {
                return preDto.getJobCond6();
            }
        }

        return null;
    }

    /**
     * ジョブの前行ジョブが存在するか
     *
     * @param oldDto
     *  dto of network
     * @return
     *  true:exist false:not exist
     */
    private boolean isHavePre(TmJobInfoDto oldDto) {
        boolean isHave = true;
        if (oldDto.getPreJobNumber1() == 0 && oldDto.getPreJobNumber2() == 0
                && oldDto.getPreJobNumber3() == 0 && oldDto.getPreJobNumber4() == 0
                && oldDto.getPreJobNumber5() == 0  && oldDto.getPreJobNumber6() == 0) {
            isHave = false;
        }

        return isHave;
    }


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
		fillResourceArr();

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
		// the chart is the listed agent's
		defineChartManager.setAgentName(getAgentName());
		defineChartManager.setMonitorName(getMonitorId());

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
		fillListFields();
		// Free-text fields are escaped after loading, before the page displays them.
		escapteNetworkDefineDetail(networkDefineDto);
		LogWriter.methodEnd();
		return "networkDefine_edit";
	}


	/**
	 * Fills the preceding networks, resources and data waits fields from the loaded network, in
	 * the formats a save parses. The pages keep what is typed into them until the next load.
	 */
	private void fillListFields() {
		StringBuffer pre = new StringBuffer();
		for (TdPreNetworkDto p : networkDefineDto.getPreNkList()) {
			pre.append('\u0002').append(StringUtils.nullToEmpty(p.getPreNetworkId())).append('\u0001')
					.append(StringUtils.nullToEmpty(p.getPnetwkComment())).append('\u0001')
					.append(StringUtils.nullToEmpty(p.getAmlid())).append('\u0001')
					.append(NetworkUtils.isEqual(NetworkUtils.PRENET_FLG_OUTER, p.getPreNetFlag()) ? 1 : 0);
		}
		preNetworkArr = pre.length() == 0 ? "" : pre.substring(1);
		StringBuffer dw = new StringBuffer();
		for (DataWaitDefineDto d : networkDefineDto.getDataWaitList()) {
			dw.append(',').append(StringUtils.nullToEmpty(d.getDsfdsId()));
		}
		dataWaitArr = dw.length() == 0 ? "" : dw.substring(1);
		fillResourceArr();
	}


	/** Fills the resources field ("id,max,used,release;...") from the network's resources. */
	private void fillResourceArr() {
		StringBuffer res = new StringBuffer();
		for (TmResManageNDto r : networkDefineDto.getRmNetList()) {
			res.append(';').append(StringUtils.nullToEmpty(r.getResourceId())).append(',').append(r.getMaxAmountUsed())
					.append(',').append(r.getAmountUsed()).append(',').append(StringUtils.nullToEmpty(r.getReleaseTypeShow()));
		}
		resourceArr = res.length() == 0 ? "" : res.substring(1);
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
				// A recovery number is rewritten only when the recovery job itself was renumbered.
				if (changeMap.containsKey(recJobNum)) {
					jobInfo.setRecJobNumber(changeMap.get(recJobNum));
				}
				for (i = 0; i < 6; i++) {
					// Only numbers in the change map are rewritten. Slots holding unchanged
					// numbers, or 0, keep their value.
					if (changeMap.containsKey(arrNumber[i])) {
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
			
			// A new job (none selected, or one not in the map) is refused once the map already
			// holds more than 32 jobs, and the edit page is returned with message 44.
			if ((selJobNumber == 0 || !jobInfoMap.containsKey(selJobNumber)) && 32 < jobInfoMap.size()) {
				
				String args1  = FacesUtils.getMessageResource("network");
				String args2  = FacesUtils.getMessageResource("job");
				String args3  = String.valueOf(32);
				String[] args = {
						args1, args2, args3
					};
				outputMessage(44L, args);
				
				return "jobInfo_edit";
			}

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
 //0: "create" did not check or not new network 1: for new network, "create" had checked

    /**
     * Update JobInfoList.
     *
     * @param jobNumber
     *            jobNumber
     */
    private void updateJobInfoList(int jobNumber) {

        ArrayList<TmJobInfoDto> jobInfoList = this.networkDefineDto
                .getJobInfoList();
        // The three lists are cleared before refilling, so each one reflects only the current map
        // contents. The predecessor and successor lists are left empty here.
        jobInfoList.clear();
        this.preJobInfoList.clear();
        this.recJobInfoList.clear();

        ArrayList<Integer> jobNoList = new ArrayList<Integer>();

        for (int key : this.jobInfoMap.keySet()) {

            jobNoList.add(key);

        }

        // Jobs are rebuilt in ascending job-number order, because the map's key order is not
        // sorted.
        Collections.sort(jobNoList);

        for (int key : jobNoList) {

            TmJobInfoDto jobInfoDto = this.jobInfoMap.get(key);

            int[] arrNumber = jobInfoDto.getArrPreJobNumber();
            int recJobNum = jobInfoDto.getRecJobNumber();

            // Clearing the successor link to the removed job keeps the remaining jobs from
            // referencing a number that is no longer in the map.
            if (recJobNum == jobNumber) {

                jobInfoDto.setRecJobNumber(0);

            }

            // Each job holds exactly six predecessor slots, and a zero in a slot means it is
            // empty. Any slot that points at the removed job is cleared, so arrays shorter than
            // six would throw here.
            for (int i = 0; i < 6; i++) {

                if (jobNumber == arrNumber[i]) {

                    arrNumber[i] = 0;

                }
            }

            jobInfoList.add(jobInfoDto);

        }


    }


    /**
     * Create NetworkDefineDto from SessionBean.
     *
     * @return NetworkDefineDto
     */
    private NetworkDefineDto createSearchConditoinDto() {

        // Search Condition
        NetworkDefineDto networkDefineDto = this.networkSearchDto;

        return networkDefineDto;
    }





    /**
     * Output message.
     *
     * @param errorCode
     *            ErrorCode
     * @param args
     *            assignments
     */
    private void outputMessage(long errorCode, Object... args) {

        FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                errorCode, 1L, args));

    }


    /**
     * Set the NetworkGroup refer method. <br>
     *
     * @return OutPut screen name (List screen). <br>
     */
    public String setNetworkGroup() {

        String networkId = this.networkDefineDto.getNetworkId();

        // Set agentName to request object
        FacesUtils.setRequest("agentName", this.agentName);

        // Set effectDate to request object
        if (NetworkUtils.isNotNull(this.networkDefineDto
                .getEffectDate())) {
            FacesUtils.setRequest("effectDate",
                    this.networkDefineDto.getEffectDate());
        } else {
            FacesUtils.setRequest("effectDate",
                    NetworkUtils.getCurrentDate());
        }

        try {
            // This works on a copy, so the page DTO changes only through the group id set below.
            NetworkDefineDto editDto = (NetworkDefineDto) this.networkDefineDto
                    .clone();
            editDto.setAgentName(getAgentName());
            editDto.setProcessModeFlag(0);

            // keep the effect date before edit.
            String oldEffectDate = editDto.getEffectDateForUpdate();

            // set new effect dateDto
            if (NetworkUtils.isNull(editDto.getEffectDate())) {
                editDto.setEffectDate(NetworkUtils.getCurrentDate());
            }

            // when edit the current effect record
            if (editDto.getEffectDate().equals(oldEffectDate)) {
                editDto.setProcessModeFlag(1);
            } else {
                // when insert a new effect record
                editDto.setEffectiveNumber(0);
            }

            // Set ResourceManageNetInfo
            this.setResManageNetList(editDto);

            // Set PrecedeNetworkInfo
            this.setPreNetworkList(editDto);

            // Set DataWaitInfo
            this.setDataWaitList(editDto);

            // refer the network group id
            String netGrpId = this.networkDefineService
                    .referNetworkGroupId(this.userInfo, networkId,
                            editDto);

            // A null group id enables group selection (flag "0"). A found id disables it (flag
            // "1") and is copied into the page DTO.
            if (netGrpId == null) {
                netGroupDisabled = "0";
            } else {
                netGroupDisabled = "1";
                this.networkDefineDto.setGroupId(netGrpId);
            }

        } catch (ServiceException e) {

            FacesUtils.addErrorMessage(e.getMessage());

        } catch (Exception ex) {

            LogWriter.exception(ex);
            outputMessage(10000006L);

        }

        return "network_attribute1";
    }


    /**
     * NetworkDefine register check. <br>
     *
     * @param checkDto
     *          NetworkDefineDto
     * @param checkMode
     *          checkMode
     *
     * @return true : execution <br>
     *         false : not execution
     *
     * @throws ServiceException
     *             if there is unexpected error.
     */
    private boolean networkEditCheck(final NetworkDefineDto checkDto,
            final int checkMode) throws ServiceException {

        boolean checkResult = false;

        String editDay = checkDto.getEffectDate();
        String networkId = checkDto.getNetworkId();
        int effectiveNumber = checkDto.getEffectiveNumber();


        NetworkDefineDto referDto = new NetworkDefineDto();
        referDto.setNetworkId(networkId);

        ArrayList<String> dayList = new ArrayList<String>();
        ArrayList<Integer> numberList = new ArrayList<Integer>();
        String expiryDay = "";
        // A value of -1 means the DTO's effective number matched no row that is in effect. Modes
        // 1, 2 and 5 reject that case.
        int updIndex = -1;
        String updEffectDay = "";

        int i = 0;
        ArrayList<TdEffectiveDto> dtoList = this.networkDefineService.referEffectDateList(this.userInfo, checkDto);

        // Rows whose flag equals EFFECT_FLG are collected in the order the service returns them.
        // The rest of the check treats that order as ascending date, taking the last one as the
        // maximum date and the neighbours at updIndex±1 as the earlier and later dates. Any other
        // row is treated as the expiry row; if several exist, the last one wins, for both its date
        // and its effective number.
        for (TdEffectiveDto dto : dtoList) {

            int dbNumber = dto.getEffectiveNumber();
            numberList.add(dbNumber);

            if (NetworkUtils.isEqual(NetworkUtils.EFFECT_FLG, dto.getEffectFlag())) {

                dayList.add(dto.getEffectDate());

                // updIndex is a position within dayList, not within dtoList, which is why i only
                // advances for rows that are in effect.
                if (checkDto.getEffectiveNumber() == dbNumber) {

                    updIndex = i;
                    updEffectDay = dto.getEffectDate();
                }

                i++;
            } else {

                expiryDay = dto.getEffectDate();
                effectiveNumber = dbNumber;
            }
        }

        String maxEffectDay = "";
        int dayCount = dayList.size();

        if (dayCount > 0) {
            maxEffectDay = dayList.get(dayCount - 1);
        }

        int totalEntry = dtoList.size();

        if (0 == checkMode) { // Regist

            if (dayCount > 0) {

                if (dayList.contains(editDay)) {
                    String[] args = NetworkUtils.generateMessageArguments(
                            "effectDate", editDay, true);
                    outputMessage(10400001L, args);
                    return checkResult;
                }
                checkDto.setGroupId("");

            } else {
                checkDto.setEffectDateForUpdate("");
            }



            // At most five dates may be in effect at once, so registering a sixth is refused.
            if (5 <= dayCount) {
                String args1 = FacesUtils
                        .getMessageResource("network");
                String args2 = FacesUtils
                        .getMessageResource("effectDate");
                String args3 = "" + 5;

                String[] args = { args1, args2, args3 };
                outputMessage(44L, args);

                return checkResult;
            }

            // when editDay is small than the effect date in DB
            // EffectDay SETTING ERROR
            if (editDay.compareTo(maxEffectDay) < 0) {
                outputMessage(10400017L);
                return checkResult;
            }

            // EffectDay SETTING ERROR
            if (NetworkUtils.isNotNull(expiryDay)
                    && expiryDay.compareTo(editDay) < 0) {
                outputMessage(10400015L);
                return checkResult;
            }

            // Should set job to the network.
            if (checkDto.getJobInfoList().isEmpty()) {

                // If the flag is not "0", a placeholder job numbered 10 is inserted so the network
                // is never stored without jobs. When the flag is "0", an empty job list is an
                // error instead.
                if ("0".equals(this.networkChartFlag)) {

                    outputMessage(10400019L);
                    return checkResult;

                } else {

                    // add a temporary job so that the network is not empty
                    TmJobInfoDto tempJob = new TmJobInfoDto();
                    tempJob.setJobNumber(10);
                    tempJob.setJobId("TEMPJOB");
                    tempJob.setJobAttr(NetworkUtils.JOB_ATTR_NTJDMYA);

                    checkDto.getJobInfoList().add(tempJob);

                }

            }

            // Effective numbers are reused from the lowest gap starting at 1, whether the stored
            // row is in effect or expired. For example, stored numbers {1,2,4} give 3, {2,3} give
            // 1, and {1,2,3} give 4; an empty list gives 1.
            Collections.sort(numberList); // find the first unused No.
            int index = 1;

            for (int number : numberList) {

                if (number != index) {
                    break;
                }
                index++;

            }

            checkDto.setEffectiveNumber(index);
            totalEntry = totalEntry + 1;
            checkResult = true;

        } else if (1 == checkMode) { // edit Period of Validity

            // if the edit day was not found in the DB
            if (-1 == updIndex) {
                String[] args = NetworkUtils.generateMessageArguments(
                        "effectDate", editDay, false);
                outputMessage(10400004L, args);
                return checkResult;
            }

                // a prior date has been registered in the DB
                // EffectDay SETTING ERROR
            if (updIndex > 0 && editDay.compareTo(dayList.get(updIndex - 1)) <= 0) {


                outputMessage(10400018L);
                return checkResult;
            }

                // a post date has been registered in the DB
                // EffectDay SETTING ERROR
            if (updIndex < dayCount - 1
                    && dayList.get(updIndex + 1).compareTo(editDay) <= 0) {


                outputMessage(10400018L);
                return checkResult;
            }

            // EffectDay SETTING ERROR
            if (NetworkUtils.isNotNull(expiryDay) && expiryDay.compareTo(editDay) < 0) {


                outputMessage(10400016L);
                return checkResult;
            }

            checkResult = true;

        } else if (2 == checkMode) { // delete PeriodOfValidity

            // if the edit day was not found in the DB or the updEffectDay is not same with editDay
            if (-1 == updIndex || !editDay.equals(updEffectDay)) {

                String[] args = NetworkUtils.generateMessageArguments("effectDate", editDay, false);

                outputMessage(10400004L, args);

                return checkResult;
            }

            // has been registered in a plural of PeriodOfValidity
            totalEntry = totalEntry - 1;

            if (1 == dayCount) {
                // When only one PeriodOfValidity and it is decreased to the zero.
                totalEntry = 0;
            }

            checkResult = true;

        } else if (3 == checkMode) { // set new effect date

            // Confirmation of inexistence
            if (totalEntry == 0) {


                String[] args = NetworkUtils.generateMessageArguments("network", networkId, false);

                outputMessage(10400004L, args);

                return checkResult;
            }

            // previous effective date ERROR
            if (editDay.compareTo(maxEffectDay) < 0) {
                outputMessage(10400020L);

                return checkResult;
            }

            // have not registered currently
            if (!NetworkUtils.isNotNull(expiryDay)) {
                checkDto.setProcessModeFlag(0);
                totalEntry = totalEntry + 1;
                Collections.sort(numberList); // find the first unused No.
                int index = 1;

                for (int number : numberList) {

                    if (number != index) {
                        break;
                    }
                    index++;

                }

                checkDto.setEffectiveNumber(index);

                // have been registered currently
            } else {
                checkDto.setEffectDateForUpdate(expiryDay);
                checkDto.setProcessModeFlag(1);
                checkDto.setEffectiveNumber(effectiveNumber);
            }

            checkResult = true;

        } else if (4 == checkMode) { // set expiry date

            //dose not exist
            if (NetworkUtils.isNull(expiryDay)) {
                String[] args = NetworkUtils.generateMessageArguments(
                        "expiryDate", editDay, false);

                outputMessage(10400004L, args);

                return checkResult;
            }

            checkDto.setEffectiveNumber(effectiveNumber);
            // Setting the expiry date removes one row from the count.
            totalEntry = totalEntry - 1;
            checkResult = true;

         } else if (5 == checkMode) {       //edit the current effect record

            // if the edit day was not found in the DB or the updEffectDay is not same with editDay
            if (-1 == updIndex || !editDay.equals(updEffectDay)) {
                String[] args = NetworkUtils.generateMessageArguments("effectDate", editDay, false);

                outputMessage(10400004L, args);

                return checkResult;
            }

            if (checkDto.getJobInfoList().isEmpty()) {
                outputMessage(10400019L);
                return checkResult;
            }

            checkResult = true;

        }

        // This is reached only when the check passes or when checkMode is outside 0 to 5. Every
        // failing branch returns earlier, leaving the count untouched.
        checkDto.setTotentry(totalEntry);

        return checkResult;
    }


    /**
     * Related Check. <br>
     *
     * @return true : execution <br>
     *         false : not execution
     *
     * @throws ServiceException
     *             if there is unexpected error.
     */
    private boolean relatedCheck(final NetworkDefineDto relatedCheckDto)
            throws ServiceException {

        // The resource and data-wait lists are rebuilt from the page strings before the service
        // checks read them. The checks run in order and stop at the first failure.
        setResourceData(relatedCheckDto);
        setDataWaitData(relatedCheckDto);

        if (!this.networkDefineService.referPluginCheck(this.userInfo, relatedCheckDto)) {


            return false;
        }

        if (!this.networkDefineService
                .referResourceCheck(this.userInfo, relatedCheckDto)) {

            return false;
        }

        if(!this.networkDefineService.referDataWaitCheck(this.userInfo, relatedCheckDto)) {


            return false;
        }

        String networkId = relatedCheckDto.getNetworkId();
        if ( !this.networkDefineService.referNetGroupCheck(this.userInfo, networkId, relatedCheckDto)) {

            return false;
        }



        return true;
    }


    /**
     * Set dataWaitList info. <br>
     *
     * @param relatedCheckDto
     *          NetworkDefineDto
     *
     * @return true : execution <br>
     *         false : not execution
     *
     */
    private boolean setDataWaitData(final NetworkDefineDto relatedCheckDto) {

        ArrayList<DataWaitDefineDto> dataList = relatedCheckDto
                .getDataWaitList();
        dataList.clear();

        if (NetworkUtils.isNotNull(this.dataWaitArr)) {

            DataWaitDefineDto dwDto = null;
            String[] arrDataId = this.dataWaitArr.split(",");

            for (String dataId : arrDataId) {

                // The first empty token ends parsing, and every id already added is kept. The
                // method always returns true.
                if (NetworkUtils.isNull(dataId)) {

                    return true;
                }

                dwDto = new DataWaitDefineDto();
                dwDto.setDsfdsId(dataId);

                dataList.add(dwDto);

            }

            return true;

        }

        return true;

    }


    /**
     * Set resourceNet info. <br>
     *
     * @param relatedCheckDto
     *          NetworkDefineDto
     *
     * @return true : execution <br>
     *         false : not execution
     *
     */
    private boolean setResourceData(final NetworkDefineDto relatedCheckDto) {

        ArrayList<TmResManageNDto> resNetList = relatedCheckDto.getRmNetList();
        resNetList.clear();

        if (NetworkUtils.isNotNull(this.resourceArr)) {

            // Each entry is read from its end as resourceId, max amount, amount used, release
            // type. Any fields before the last four are ignored. For example, "R1,10,3,1" gives
            // resource R1, max 10, used 3, automatic release. Only "1" means automatic; any other
            // value means manual.
            String[] arrOuter = this.resourceArr.split(";");
            TmResManageNDto rmDto = null;

            for (String inner : arrOuter) {

                String[] arrInner = inner.split(",");

                int idx = arrInner.length;

                // The first entry with fewer than four fields stops parsing, and the entries
                // already added are kept. A field that is not a number throws
                // NumberFormatException out of this method.
                if (idx < 4) {
                    return true;
                }

                byte[] releaseType = null;

                idx--;

                if ("1".equals(arrInner[idx])) {

                    releaseType = NetworkUtils.RELEASE_TYPE_AUTO;

                } else {

                    releaseType = NetworkUtils.RELEASE_TYPE_MANUAL;
                }

                idx--;

                int amountUsed = Integer.parseInt(arrInner[idx]);

                idx--;

                int maxAmountUsed = Integer.parseInt(arrInner[idx]);

                idx--;

                String resourceId = arrInner[idx];

                rmDto = new TmResManageNDto();
                rmDto.setReleaseType(releaseType);
                rmDto.setAmountUsed(amountUsed);
                rmDto.setMaxAmountUsed(maxAmountUsed);
                rmDto.setResourceId(resourceId);

                resNetList.add(rmDto);
            }

            return true;

        }

        return true;

    }


    /**
     * Update NetworkDefine refer method. <br>
     *
     * @return OutPut screen name (List screen). <br>
     */
    public String updateNetworkDefine() {


        LogWriter.methodStart();

        // backup edit Mode
        String editModeBackup = this.editMode;

        // Set agentName to request object
        FacesUtils.setRequest("agentName", this.agentName);

        // Set effectDate to request object
        if (NetworkUtils.isNotNull(this.networkDefineDto
                .getEffectDate())) {
            FacesUtils.setRequest("effectDate",
                    this.networkDefineDto.getEffectDate());
        } else {
            FacesUtils.setRequest("effectDate",
                    NetworkUtils.getCurrentDate());
        }

        try {

            NetworkDefineDto relatedCheckDto = (NetworkDefineDto) this.networkDefineDto
                    .clone();

            relatedCheckDto.setAgentName(getAgentName());

            boolean isRelatedCheck = false;

            if (!relatedCheck(relatedCheckDto)) {

                isRelatedCheck = true;

            }

            if (isRelatedCheck) {

                outputMessage(10400007L);
                this.setFrameRefresh(String.valueOf(false));

                getResourceNmItems();
                getNetworkGroupId();

                LogWriter.methodEnd();
                return "joblisttonetwork";

            }

            getResourceNmItems();

            int checkMode = 0;
            NetworkDefineDto editDto = (NetworkDefineDto) this.networkDefineDto
                    .clone();
            editDto.setAgentName(getAgentName());
            editDto.setGroupId(this.networkDefineDto.getGroupId());
            editDto.setProcessModeFlag(0);

            // keep the effect date before edit.
            String oldEffectDate = editDto.getEffectDateForUpdate();

            // set new effect date dto
            if (NetworkUtils.isNull(editDto.getEffectDate())) {
                editDto.setEffectDate(NetworkUtils.getCurrentDate());

                // The effect date is not allowed to be null.
                this.networkDefineDto.setEffectDate(NetworkUtils.getCurrentDate());
            }

            // Matching the date that was loaded means the current record is being edited (mode 5,
            // update). Any other date means a new record is registered (mode 0), and its effective
            // number is reassigned by the check.
            if (editDto.getEffectDate().equals(oldEffectDate)) {

                checkMode = 5;
                editDto.setProcessModeFlag(1);

            } else {

                editDto.setEffectiveNumber(0);

            }

            editDto.setKlass(this.networkDefineDto.getKlass());
            editDto.setSystemQualifier(this.networkDefineDto.getSystemQualifier());

            // Check
            if (!networkEditCheck(editDto, checkMode)) {

                // Set ResourceManageNetInfo
                this.setResManageNetList(editDto);

                // Set PrecedeNetworkInfo
                this.setPreNetworkList(editDto);

                // Set DataWaitInfo
                this.setDataWaitList(editDto);

                this.editMode = editModeBackup;
                setFrameRefresh(String.valueOf(false));
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";
            }

            if (checkMode == 0) {

                this.editMode = "create";
                editDto.setLastUpdDate("");
                editDto.setLastUpdTime("");
                editDto.setLastUpdUid(getUserId());

            } else {

                this.editMode = "update";
                editDto.setLastUpdUid(getUserId());

            }


            boolean checkResult = setResManageNetList(editDto);

            if (!checkResult) {

                this.editMode = editModeBackup;
                setFrameRefresh(String.valueOf(false));
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";

            }

            checkResult = setPreNetworkList(editDto);

            if (!checkResult) {

                this.editMode = editModeBackup;
                setFrameRefresh(String.valueOf(false));
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";

            }

            checkResult = setDataWaitList(editDto);

            if (!checkResult) {

                this.editMode = editModeBackup;
                setFrameRefresh(String.valueOf(false));
                getNetworkGroupId();
                LogWriter.methodEnd();
                return "joblisttonetwork";

            }

            setPluginNetList(editDto);

            setJobInfoList(editDto);


            if ("create".equals(this.editMode)) {

                // The existence check runs only once per new network. After it finds a duplicate,
                // checkedNetworkID stays 1, so the next submit skips the check and goes ahead.
                if("create".equals(editModeBackup) && this.checkedNetworkID == 0) {
                    // check whether the network id already exists
                    this.checkIsExistedNetwork();

                    // this ID was already exist
                    if(1 == this.getIsExistedNetwork()) {
                        this.checkedNetworkID = 1;
                        this.editMode = editModeBackup;

                        setFrameRefresh(String.valueOf(false));
                        getNetworkGroupId();
                        LogWriter.methodEnd();
                        return "joblisttonetwork";
                    }
                }

                // The network group is written only when no effective date existed before, meaning
                // a brand-new network.
                if (NetworkUtils.isNull(editDto.getEffectDateForUpdate())) {

                    checkResult = setNetGroupList(editDto);

                    if (!checkResult) {

                        this.editMode = editModeBackup;
                        setFrameRefresh(String.valueOf(false));
                        getNetworkGroupId();
                        LogWriter.methodEnd();
                        return "joblisttonetwork";
                    }
                }

                // set Effective Date list
                editDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
                checkResult = setEffectDateList(editDto);

                if (!checkResult) {

                    this.editMode = editModeBackup;
                    setFrameRefresh(String.valueOf(false));
                    getNetworkGroupId();
                    LogWriter.methodEnd();
                    return "joblisttonetwork";
                }

                // set group id
                editDto.setGroupId(this.networkDefineDto.getGroupId());

                // Mode 0 is the only mode that reaches this point, because mode 5 switches
                // editMode to "update". So this condition always holds when it is evaluated.
                if (checkMode == 0) {
                    this.networkDefineService.registSecondCheck(this.userInfo,
                            editDto);
                }

                this.networkDefineService.updateNetworkDefine(this.userInfo,
                        editDto, null);
                this.networkDefineDto.setEffectiveNumber(editDto.getEffectiveNumber());

                FacesUtils.setRequest("RESULT_MESSAGE",
                        ErrorMessage.getMessage(10400021L));

            } else {

                // clone a copy for UpdTable
                NetworkDefineDto updDtoForLog = (NetworkDefineDto) editDto.clone();

                if (editDto.getDataWaitList().isEmpty()) {

                    updDtoForLog.setDataWaitList(this.saveNetworkDto.getDataWaitList());

                }

                if (editDto.getJobInfoList().isEmpty()) {

                    updDtoForLog.setJobInfoList(this.saveNetworkDto.getJobInfoList());

                }

                // keep updDtoForLog info when add job from network diagram
                this.networkDefineService.updateNetworkDefine(this.userInfo, editDto, updDtoForLog);

                FacesUtils.setRequest("RESULT_MESSAGE",
                        ErrorMessage.getMessage(10400022L));

            }

        } catch (ServiceException e) {


            this.setFrameRefresh(String.valueOf(false));
            getNetworkGroupId();

            // Error 10200001 shows the service's own message only from the network chart.
            // Elsewhere, error 10200002 is shown instead.
            if (10200001L == e.getErrorCode()) {

                // when the first network diagrams or the next screen
                if (this.networkChartFlag.equals("1")) {

                    FacesUtils.addErrorMessage(e.getMessage());

                } else {

                    FacesUtils.addErrorMessage(
                            ErrorMessage.getErrorMessage(10200002L, 1L));
                }

            } else {
                FacesUtils.addErrorMessage(e.getMessage());
            }

            this.editMode = editModeBackup;

            return "joblisttonetwork";

        } catch (Exception ex) {

            // After an unexpected exception, editMode is not restored, unlike the other failure
            // paths.
            LogWriter.exception(ex);

            outputMessage(10000006L);
            return "joblisttonetwork";

        }

        // set edit mode for refer logic
        this.editMode = "select";

        referNetworkDefine();

        this.setFrameRefresh(String.valueOf(true));
        LogWriter.methodEnd();
        return "joblisttonetwork";
    }


    /**
     * Refer NetworkGroup method. <br>
     * Sets the group id of the network and whether the group is disabled.
     */
    private void getNetworkGroupId() {

        String networkId = this.networkDefineDto.getNetworkId();

        // Set agentName to request object
        FacesUtils.setRequest("agentName", this.agentName);

        // Set effectDate to request object
        if (NetworkUtils.isNotNull(this.networkDefineDto
                .getEffectDate())) {
            FacesUtils.setRequest("effectDate",
                    this.networkDefineDto.getEffectDate());
        } else {
            FacesUtils.setRequest("effectDate",
                    NetworkUtils.getCurrentDate());
        }

        try {
            NetworkDefineDto editDto = (NetworkDefineDto) this.networkDefineDto
                    .clone();
            editDto.setAgentName(getAgentName());

            // refer the network group id
            String netGrpId = this.networkDefineService
                    .referNetworkGroupId(this.userInfo, networkId,
                            editDto);

            if (netGrpId == null) {
                netGroupDisabled = "0";
            } else {
                netGroupDisabled = "1";
                this.networkDefineDto.setGroupId(netGrpId);
            }
        } catch (ServiceException e) {

            FacesUtils.addErrorMessage(e.getMessage());

        } catch (Exception ex) {

            LogWriter.exception(ex);
            outputMessage(10000006L);

        }
    }


    /**
     * 生効日リストにアサインする処理
     *
     * @param editDto 入力パラメータ
     * @return true：正常；false：異常
     * @throws ServiceException
     */
    private boolean setEffectDateList(NetworkDefineDto editDto)
            throws ServiceException {

        /* ネットワークID取得 */
        String networkId = editDto.getNetworkId();
        int effectiveNumber = editDto.getEffectiveNumber();
        int processModeFlag = editDto.getProcessModeFlag();
        int totalEntry = editDto.getTotentry();

        /* 生効日一覧DTOリスト(TD_EFFECTIVE)クリア */
        ArrayList<TdEffectiveDto> effectList
                = editDto.getEffectDateList();
        // The list is cleared in place before anything is added, so entries from an earlier call
        // never remain.
        effectList.clear();

        // registDto stays null outside register mode. Only the register path further down reads
        // it.
        TdEffectiveDto registDto = null;
        /* 登録する場合(0) */
        if (processModeFlag == 0) {
            /* 【登録】用の生効日一覧DTO(TD_EFFECTIVE) */
            registDto = new TdEffectiveDto();

            registDto.setNetworkId(networkId);
            registDto.setEffectiveNumber(effectiveNumber);
            // The sequence is given the same value as the effective number.
            registDto.setEffectSeq(effectiveNumber);
            registDto.setEffectDate(editDto.getEffectDate());
            registDto.setEffectFlag(editDto.getEffectFlag());
            registDto.setLastUpdUid(editDto.getLastUpdUid());

            /* 登録の場合かつ初めて一件を登録の場合 */
            if (1 == totalEntry) {
                // With a total entry count of 1 this is the first effective date, so the entry
                // keeps mode 0 and no lookup of existing dates is made.
                registDto.setProcessModeFlag(processModeFlag);
                effectList.add(registDto);
                return true;
            }

            /* 預設モード */
            registDto.setProcessModeFlag(1);
        }

        /* 生効日リストを参照サービスを呼び出して、結果を取得 */
        ArrayList<TdEffectiveDto> existList = networkDefineService.referNetworkCInfo(
                userInfo, networkId, editDto);

        /* 生効日リストが空の場合 */
        if (existList.isEmpty()) {
            String[] args = NetworkUtils.generateMessageArguments("network", networkId, false);
            // An empty lookup result is reported with message 10400004, and false stops the
            // caller's processing.
            outputMessage(10400004L, args);
            return false;
        }

        /* 更新する場合(1) */
        if (1 == processModeFlag) {
            /* 生効日一覧DTOリスト(TD_EFFECTIVE)ループ */
            for (TdEffectiveDto networkcDto: existList) {
                /* 明細項目 */
                networkcDto.setProcessModeFlag(processModeFlag);

                /* UI入力部分の生効日だけ、TD_EFFECTIVEから取得されたDTOにセットする */
                /* その以外は、全部既存のDBの設定です */
                if (effectiveNumber == networkcDto.getEffectiveNumber()) {
                    // Only the entry whose effective number matches the input gets the date from
                    // the screen. All other entries keep their stored values.
                    networkcDto.setEffectDate(editDto.getEffectDate());
                }
            }

            /* 生効日一覧DTOリスト(TD_EFFECTIVE)をセットする */
            editDto.setEffectDateList(existList);
            return true;
        }

        /* 削除する場合(2)、且つ、一番目の場合 */
        if (2 == processModeFlag) {
            // A delete with a total entry count of zero keeps a single entry flagged as delete
            // (2). Any other count falls through to the loop below, which marks every remaining
            // entry as update (1) and then drops the chosen one.
            if (totalEntry == 0) {
                /* 生効日一覧DTOリスト(TD_EFFECTIVE)ループ、但し一件きり */
                for (TdEffectiveDto networkcDto: existList) {
                    /* 明細項目 */
                    networkcDto.setProcessModeFlag(processModeFlag);
                    /* 生効日一覧DTOリスト(TD_EFFECTIVE) */
                    existList.clear();
                    // Only the first fetched entry survives: the list is emptied and that one
                    // entry is put back. The immediate return means the loop body runs at most
                    // once, so clearing the list under the iterator is never followed by another
                    // step.
                    existList.add(networkcDto);
                    /* 生効日一覧DTOリスト(TD_EFFECTIVE)をセットする */
                    editDto.setEffectDateList(existList);
                    return true;
                }
            }
        }

        /* 生効日一覧にある全件の場合、処理モードに、 */
        /* プルダウンに選択した内容を、全件しかける */
        /* 生効日一覧DTOリスト(TD_EFFECTIVE)ループ */
        for (TdEffectiveDto networkcDto: existList) {
            /* 明細項目 */
            networkcDto.setProcessModeFlag(1);
            // Every existing entry is marked as update (1) so that the whole list is written back
            // with the new last-updating user.
            networkcDto.setLastUpdUid(editDto.getLastUpdUid());
        }

        /* 削除する場合(2) */
        if (2 == processModeFlag) {
            /* 生効日一覧DTOリスト(TD_EFFECTIVE)ループ */
            for (TdEffectiveDto networkcDto: existList) {
                /* 生効番号が同じに、 */
                if (effectiveNumber == networkcDto.getEffectiveNumber()) {
                    /* このレコードを、リストから削除 */
                    existList.remove(networkcDto);
                     /* 生効日一覧DTOリスト(TD_EFFECTIVE)をセットする */
                    editDto.setEffectDateList(existList);
                    // Removing while iterating is tolerated only because the method returns right
                    // after the removal, before the iterator advances again. Only the first entry
                    // with a matching effective number is dropped.
                    return true;
                }
            }
            return true;
        }

        /* 今回登録の生効日を期日ソートする */
        int insertIndex = 0;
        // registDto is only created in register mode (0). Update (1) and delete (2) both return
        // earlier, so this line is reached only when registering into a list that already has
        // entries.
        String insertDate = registDto.getEffectDate();
        /* 生効日一覧DTOリスト(TD_EFFECTIVE)ループ */
        for (TdEffectiveDto networkcDto: existList) {
            /* 今回の生効日が、リストにある生効日より先の場合、 */
            if (insertDate.compareTo(networkcDto.getEffectDate()) < 0) {
                /* リストに、入れるべきインデックスにセットする */
                existList.add(insertIndex, registDto);
                /* 生効日一覧DTOリスト(TD_EFFECTIVE)をセットする */
                editDto.setEffectDateList(existList);
                // The first existing date that sorts after the new date sets the insert position,
                // so the list stays in ascending order as long as it was ascending on entry. Dates
                // are compared as strings, so they must share one fixed-width format. For example,
                // with existing dates "20240101" and "20240301", a new "20240201" goes in at index
                // 1.
                return true;
            }

            insertIndex ++;
        }

        /* 最後に、セットする */
        existList.add(insertIndex, registDto);
         /* 生効日一覧DTOリスト(TD_EFFECTIVE)をセットする */
        editDto.setEffectDateList(existList);
        return true;
    }


    /**
     * ネットワークグループ一覧リストにアサインする処理
     *
     * @param editDto 入力パラメータ
     * @return true：正常；false：異常
     * @throws ServiceException
     */
    private boolean setNetGroupList(NetworkDefineDto editDto)
            throws ServiceException {

        /* ネットワークグループID */
        String netwkGroupId = editDto.getGroupId();

        /* ネットワークID取得 */
        String networkId = editDto.getNetworkId();


        /* ネットワークグループIDが入力されている場合のみ */
        if (NetworkUtils.isNotNull(netwkGroupId)) {


            int processModeFlag = editDto.getProcessModeFlag();

            /* ネットワークグループ一覧を参照サービスを呼び出して、結果を取得 */
            ArrayList<NetGRPDDto> netGroupList = networkDefineService.referNetworkGroup(
                    userInfo, netwkGroupId, editDto);

            /* ネットワークグループに含ネットワークの数 */
            int netGrpIncludeNetCount = netGroupList.size();

            NetGRPDDto netGrpDto = null;
            List<String> networkIdList = null;
            ArrayList<String> oldIdList = null;
            ArrayList<String> newIdList = null;



            // A group ID with no rows is reported as not found, using the same message as an empty
            // effective-date list.
            if (netGrpIncludeNetCount == 0) {
                String[] args = NetworkUtils.generateMessageArguments(
                        "networkGroup", netwkGroupId, false);
                outputMessage(10400004L, args);
                return false;
            }


            networkIdList = new ArrayList<String>();
            oldIdList = new ArrayList<String>();
            newIdList = new ArrayList<String>();

            // oldIdList records the membership before this change. newIdList and networkIdList
            // then receive the added or removed network, so the two lists can be compared
            // downstream.
            for (NetGRPDDto groupDto: netGroupList) {
                if (NetworkUtils.isNotNull(groupDto.getNetworkId())) {
                    oldIdList.add(groupDto.getNetworkId());
                    newIdList.add(groupDto.getNetworkId());
                    networkIdList.add(groupDto.getNetworkId());
                }
            }

            //登録
            if (processModeFlag == 0) {
                // Register adds the network without checking for an existing membership, so a
                // network that is already a member would appear twice.
                newIdList.add(networkId);
                networkIdList.add(networkId);
            }

            //登録以外の場合、
            else {
                // Update and delete require the network to already belong to the group. Otherwise
                // message 10400005 is output and processing stops.
                if (!(networkIdList.contains(networkId))) {
                    String[] args1 = NetworkUtils.generateMessageArguments(
                            "networkGroup", netwkGroupId, false);

                    String[] args2 = NetworkUtils.generateMessageArguments(
                            "network", networkId, false);

                    // The message takes the first argument of each generated pair: the group
                    // first, then the network.
                    String[] args = {args1[0], args2[0]};

                    outputMessage(10400005L, args);

                    return false;
                }

                // remove(Object) drops only the first occurrence of the ID.
                newIdList.remove(networkId);
                networkIdList.remove(networkId);
            }

            for (int i = 0; i < netGroupList.size(); i++) {
                String networkIdtmp = netGroupList.get(i).getNetworkId();
                // The null check is needed because group rows may have no network ID. Those rows
                // are also skipped when the ID lists are built above.
                if (networkIdtmp != null && networkIdtmp.equals(networkId)) {
                    netGrpDto = netGroupList.get(i);
                    break;
                }
            }

            if (netGrpDto == null) {
                // When the input network is not yet a member of the group, which is the usual
                // register case, the first group row carries the group-level data.
                netGrpDto = netGroupList.get(0);
            }
            /* 明細項目 */
            netGrpDto.setAgentName(editDto.getAgentName());

            /* ネットワークグループに含のネットワークリストをクリアする */
            netGrpDto.getNetworkIdList().clear();

            /* 一覧リストをクリアする（一件しかないため） */
            editDto.getNetGrpList().clear();

            if (processModeFlag == 0) {
                /* 入力したネットワークを含む全部のネットワークID */
                for (String netwkId: networkIdList) {
                    /* ネットワークは、ネットワークグループに含ネットワークリストにセット */
                    NetworkDefineDto networkDto = new NetworkDefineDto();
                    networkDto.setNetworkId(netwkId);

                    netGrpDto.getNetworkIdList().add(networkDto);
                }

                netGrpDto.setOldIdList(oldIdList);
                netGrpDto.setNewIdList(newIdList);
                netGrpDto.setProcessModeFlag(processModeFlag);
                netGrpDto.setNetworkId(networkId);
                netGrpDto.setLastUpdUid(editDto.getLastUpdUid());
                // Both the LastUpdUid and the LastUpdateUid fields are set from the input. The
                // other branch sets only LastUpdateUid, and takes it from getUserId().
                netGrpDto.setLastUpdateUid(editDto.getLastUpdUid());

                /* TM_NETGRP_Dto */
                editDto.getNetGrpList().add(netGrpDto);
            }
            else {

                /* 入力したネットワークを除く全部のネットワークID */
                for (String netwkId: networkIdList) {
                    NetworkDefineDto networkDto = new NetworkDefineDto();
                    networkDto.setNetworkId(netwkId);

                    netGrpDto.getNetworkIdList().add(networkDto);
                }

                netGrpDto.setOldIdList(oldIdList);
                netGrpDto.setNewIdList(newIdList);
                netGrpDto.setProcessModeFlag(processModeFlag);
                netGrpDto.setNetworkId(networkId);
                netGrpDto.setLastUpdateUid(getUserId());

                /* TM_NETGRP_Dto */
                editDto.getNetGrpList().add(netGrpDto);
            }
        }
        return true;
    }


    /**
     * ジョブ一覧リストにアサインする処理
     *
     * @param editDto 入力パラメータ
     * @throws ServiceException
     */
    private void setJobInfoList(NetworkDefineDto editDto)
            throws ServiceException {

        /* ネットワークID取得 */
        String networkId = editDto.getNetworkId();
        int effectiveNumber = editDto.getEffectiveNumber();

        /* ジョブ一覧DTOリスト(TM_JOB_INFO)取得 */
        ArrayList<TmJobInfoDto> jobInfoList = editDto.getJobInfoList();
        int processModeFlag = editDto.getProcessModeFlag();

        /* ジョブ一覧は削除の場合 */
        if (processModeFlag == 2) {
            /* ジョブ一覧DTOリスト(TM_JOB_INFO)ループ */
            for (TmJobInfoDto deleteJobDto: jobInfoList) {
                /* ネットワークIDをセットする（明細項目） */
                deleteJobDto.setNetworkId(networkId);
                deleteJobDto.setEffectiveNumber(effectiveNumber);
                deleteJobDto.setProcessModeFlag(processModeFlag);
                deleteJobDto.setAgentName(editDto.getAgentName());
                // On delete, passing null as the new job asks the helpers to treat all plugins and
                // parameters as removed.
                setPluginJobList(deleteJobDto, null);
                setParameterList(deleteJobDto, null);
            }
        }

        /* ジョブ一覧は登録・更新の場合 */
        else {
            /* ジョブ一覧DTOリスト(TM_JOB_INFO)取得 */
            editDto.setJobTotal(String.valueOf(jobInfoList.size()));

            ArrayList<TmJobInfoDto> deleteJobDto = new ArrayList<TmJobInfoDto>();
            ArrayList<TmJobInfoDto> registJobDto = new ArrayList<TmJobInfoDto>();
            ArrayList<TmJobInfoDto> updateJobDto = new ArrayList<TmJobInfoDto>();

            if ((1 == processModeFlag)) {
                /* ジョブ一覧DTOリスト(TM_JOB_INFO)ループ */
                for (TmJobInfoDto newJobInfo: editDto.getJobInfoList()) {
                    int newJobNumber = newJobInfo.getJobNumber();

                    /* 元のTM_JOB_INFOループ */
                    for (TmJobInfoDto oldJobInfo: saveNetworkDto
                            .getJobInfoList()) {
                        int oldJobNumber = oldJobInfo.getJobNumber();

                        // Job numbers pair the new jobs with the saved jobs. A new job with no
                        // saved match is not added here but is picked up by the register pass
                        // below.
                        if (oldJobNumber == newJobNumber) {
                            newJobInfo.setProcessModeFlag(processModeFlag);
                            oldJobInfo.setAgentName(editDto.getAgentName());
                            newJobInfo.setAgentName(editDto.getAgentName());
                            oldJobInfo.setEffectiveNumber(effectiveNumber);
                            newJobInfo.setEffectiveNumber(effectiveNumber);
                            oldJobInfo.setLastUpdUid(getUserId());
                            newJobInfo.setLastUpdUid(getUserId());
                            // The stored update date and time are carried over to the new job, so
                            // the update can be matched against the saved row.
                            newJobInfo.setLastUpdDate(oldJobInfo
                                    .getLastUpdDate());
                            newJobInfo.setLastUpdTime(oldJobInfo
                                    .getLastUpdTime());
                            setPluginJobList(oldJobInfo, newJobInfo);
                            setParameterList(oldJobInfo, newJobInfo);
                            updateJobDto.add(newJobInfo);
                        }
                    }
                }

                for (TmJobInfoDto newJobInfo: editDto.getJobInfoList()) {
                    int newJobNumber = newJobInfo.getJobNumber();
                    boolean isRegist = true;
                    /* 元のTM_JOB_INFOループ */
                    for (TmJobInfoDto oldJobInfo: saveNetworkDto
                            .getJobInfoList()) {
                        int oldJobNumber = oldJobInfo.getJobNumber();
                        if (oldJobNumber == newJobNumber) {
                            isRegist = false;
                            break;
                        }
                    }

                    if (isRegist) {
                        newJobInfo.setProcessModeFlag(0);
                        // A newly registered job has no previous update date or time, so both are
                        // reset to empty strings.
                        newJobInfo.setLastUpdDate("");
                        newJobInfo.setLastUpdTime("");
                        newJobInfo.setLastUpdUid(getUserId());
                        newJobInfo.setEffectiveNumber(effectiveNumber);
                        newJobInfo.setAgentName(editDto.getAgentName());
                        registJobDto.add(newJobInfo);
                    }
                }

                // Saved jobs whose number is missing from the input are marked for deletion (2).
                for (TmJobInfoDto oldJobInfo: saveNetworkDto.getJobInfoList()) {
                    int oldJobNumber = oldJobInfo.getJobNumber();
                    boolean isDelete = true;

                    /* ジョブ一覧DTOリスト(TM_JOB_INFO)ループ */
                    for (TmJobInfoDto newJobInfo: editDto.getJobInfoList()) {
                        int newJobNumber = newJobInfo.getJobNumber();
                        if (oldJobNumber == newJobNumber) {
                            isDelete = false;
                            break;
                        }
                    }

                    if (isDelete) {
                        oldJobInfo.setProcessModeFlag(2);
                        oldJobInfo.setLastUpdUid(getUserId());
                        oldJobInfo.setEffectiveNumber(effectiveNumber);
                        oldJobInfo.setAgentName(editDto.getAgentName());
                        deleteJobDto.add(oldJobInfo);
                    }
                }

                // The list is rebuilt in the order delete, update, register, so deletions come
                // before any insert that reuses a job number. The mode checks in these loops
                // always pass, because each source list holds only jobs given that mode above.
                jobInfoList.clear();
                for (TmJobInfoDto deleteDto: deleteJobDto) {
                    processModeFlag = deleteDto.getProcessModeFlag();
                    if (2 == processModeFlag) {
                        setPluginJobList(deleteDto, null);
                        setParameterList(deleteDto, null);
                        jobInfoList.add(deleteDto);
                    }
                }

                for (TmJobInfoDto updateDto: updateJobDto) {
                    processModeFlag = updateDto.getProcessModeFlag();
                    /* ジョブ一覧は更新の場合 */
                    if (1 == processModeFlag) {
                        jobInfoList.add(updateDto);
                    }
                }

                for (TmJobInfoDto registDto: registJobDto) {
                    processModeFlag = registDto.getProcessModeFlag();
                    /* ジョブ一覧は登録の場合 */
                    if (processModeFlag == 0) {
                        setPluginJobList(null, registDto);
                        setParameterList(null, registDto);
                        jobInfoList.add(registDto);
                    }
                }
            } else {
                /* ジョブ一覧DTOリスト(TM_JOB_INFO)ループ */
                for (TmJobInfoDto registDto: jobInfoList) {
                    /* ネットワークIDをセットする（明細項目） */
                    registDto.setNetworkId(networkId);
                    registDto.setEffectiveNumber(effectiveNumber);
                    registDto.setProcessModeFlag(processModeFlag);
                    registDto.setLastUpdUid(getUserId());
                    registDto.setAgentName(editDto.getAgentName());
                    setPluginJobList(null, registDto);
                    setParameterList(null, registDto);
                }
            }
        }
    }


    /**
     * ネットワークプラグインリストにアサインする処理
     *
     * @param editDto 入力パラメータ
     * @throws ServiceException
     */
    private void setPluginNetList(NetworkDefineDto editDto)
            throws ServiceException {

        /* ネットワークプラグインリストを参照サービスを呼び出して、結果を取得 */
        ArrayList<TmPluginNJDto> dbPluginList = networkDefineService.referNetPlugin(
                userInfo, editDto);

        /* ネットワークID取得 */
        String networkId = editDto.getNetworkId();
        int effectiveNumber = editDto.getEffectiveNumber();
        /* DB上にネットワーク前部プラグインがあるかを示すフラグ(0：ない；1：ある) */
        String saveBefore = "0";
        /* DB上にネットワーク前部プラグイン登録されたプラグインID */
        String saveBeforeId = null;
        /* DB上にネットワーク前部プラグインパラメータ */
        String saveBeforeParam = null;
        /* DB上にネットワーク後部プラグインがあるかを示すフラグ(0：ない；1：ある) */
        String saveAfter = "0";
        /* DB上にネットワーク後部プラグイン登録されたプラグインID */
        String saveAfterId = null;
        /* DB上にネットワーク後部プラグインパラメータ */
        String saveAfterParam = null;

        /* 画面上に入力されたネットワーク前部プラグインがあるかを示すフラグ(0：ない；1：ある) */
        String editBefore = "0";
        /* 画面上に入力されたネットワーク前部プラグインID */
        String editBeforeId = null;
        /* 画面上に入力されたネットワーク前部プラグインのプラグイン引数 */
        String editBeforeParam = null;
        /* 画面上に入力されたネットワーク後部プラグインがあるかを示すフラグ(0：ない；1：ある) */
        String editAfter = "0";
        /* 画面上に入力されたネットワーク後部プラグインID */
        String editAfterId = null;
        /* 画面上に入力されたネットワーク後部プラグインのプラグイン引数 */
        String editAfterParam = null;

        int processModeFlag = editDto.getProcessModeFlag();

        if (2 == processModeFlag) {
            // On delete, the screen values are treated as the stored state and nothing is edited.
            // Every existing front and back plugin therefore falls into the removal branches
            // below.
            saveBefore = editDto.getBeforePlugin();
            saveBeforeId = editDto.getBeforePluginId();
            saveBeforeParam = editDto.getBeforePluginParam();

            saveAfter = editDto.getAfterPlugin();
            saveAfterId = editDto.getAfterPluginId();
            saveAfterParam = editDto.getAfterPluginParam();
        } else {
            if (1 == processModeFlag) {
                // Only update compares against the saved network. On register, both save flags
                // stay "0", so any plugin entered on the screen is added as new.
                saveBefore = saveNetworkDto.getBeforePlugin();
                saveBeforeId = saveNetworkDto.getBeforePluginId();
                saveBeforeParam = saveNetworkDto.getBeforePluginParam();

                saveAfter = saveNetworkDto.getAfterPlugin();
                saveAfterId = saveNetworkDto.getAfterPluginId();
                saveAfterParam = saveNetworkDto.getAfterPluginParam();
            }

            editBefore = editDto.getBeforePlugin();
            editBeforeId = editDto.getBeforePluginId();
            editBeforeParam = editDto.getBeforePluginParam();

            editAfter = editDto.getAfterPlugin();
            editAfterId = editDto.getAfterPluginId();
            editAfterParam = editDto.getAfterPluginParam();
        }

        /* ネットワークプラグインDTO Listクリア */
        ArrayList<TmPluginNJDto> pluginList = editDto.getPluginList();
        // The plugin list is cleared first and then holds only the changes. A plugin that did not
        // change adds no entry.
        pluginList.clear();

        /* 元々、ネットワークを【前部】プラグインあるの場合 */
        if ("1".equals(saveBefore)) {
            /* 画面上に入ってきたのも「前部」にプラグインあるのは場合 */
            if ("1".equals(editBefore)) {
                /* 入ってきたプラグインID、パラメータは元々のプラグインID、パラメータと違ったの場合、更新が必要である */
                if (!(editBeforeId.equals(saveBeforeId)) || !(editBeforeParam
                        .equals(saveBeforeParam))) {
                    for (TmPluginNJDto dbPlugin: dbPluginList) {

                        /* プラグイン種類が【フロント部型】ネットワークプラグインを抽出する */
                        if (NetworkUtils.isEqual(
                                NetworkUtils.PLUGIN_EXEC_FROND, dbPlugin
                                        .getBackAndFrond())) {
                            dbPlugin.setProcessModeFlag(1);
                            /* プラグインIDを置き換え */
                            dbPlugin.setPluginId(editBeforeId);
                            /* パラメータを置き換え */
                            dbPlugin.setPluginParam(editBeforeParam);
                            dbPlugin.setLastUpdUid(editDto.getLastUpdUid());

                            pluginList.add(dbPlugin);
                            // Only the first database plugin of the front type is changed, so at
                            // most one front record is expected.
                            break;
                        }
                    }
                }
            }
            /* 画面上に入ってきたのは「前部」にプラグインなしの場合、 */
            else {
                /* 元々あるのプラグインレコードを削除する */
                for (TmPluginNJDto dbPlugin: dbPluginList) {

                    /* プラグイン種類が【フロント部型】ネットワークプラグインを抽出する */
                    if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND,
                            dbPlugin.getBackAndFrond())) {
                        dbPlugin.setProcessModeFlag(2);

                        pluginList.add(dbPlugin);
                        break;
                    }
                }
            }
        }
        /* 元々ネットワークに【前部】プラグインないの場合 */
        else {
            /* 画面上に【前部】プラグイン入ってきたのの場合、 */
            if ("1".equals(editBefore)) {
                /* 新たにプラグインレコードを1件登録 */
                TmPluginNJDto plugin = new TmPluginNJDto();
                plugin.setNetworkId(networkId);
                plugin.setEffectiveNumber(effectiveNumber);
                /* レコード識別子 */
                plugin.setRecordId(NetworkUtils.RECORD_FOR_NET);
                /* プラグイン種類 */
                plugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_FROND);
                /* プラグインID */
                plugin.setPluginId(editBeforeId);
                /* プラグイン引数 */
                plugin.setPluginParam(editBeforeParam);
                plugin.setProcessModeFlag(0);
                plugin.setLastUpdUid(editDto.getLastUpdUid());

                pluginList.add(plugin);
            }
        }


        /* 元々、ネットワークを【後部】プラグインあるの場合 */
        if ("1".equals(saveAfter)) {
            /* 画面上に入ってきたのも「後部」にプラグインあるのは場合 */
            if ("1".equals(editAfter)) {
                /* 入ってきたプラグインID、パラメータは元々のプラグインID、パラメータと違ったの場合、更新が必要である */
                if (!(editAfterId.equals(saveAfterId)) || !(editAfterParam
                        .equals(saveAfterParam))) {
                    for (TmPluginNJDto dbPlugin: dbPluginList) {
                        /* プラグイン種類が【バック部型】ネットワークプラグインを抽出する */
                        if (NetworkUtils.isEqual(
                                NetworkUtils.PLUGIN_EXEC_BACK, dbPlugin
                                        .getBackAndFrond())) {
                            dbPlugin.setProcessModeFlag(1);
                            /* プラグインIDを置き換え */
                            dbPlugin.setPluginId(editAfterId);
                            /* パラメータを置き換え */
                            dbPlugin.setPluginParam(editAfterParam);
                            dbPlugin.setLastUpdUid(editDto.getLastUpdUid());

                            pluginList.add(dbPlugin);
                            break;
                        }
                    }
                }
            }
            /* 画面上に入ってきたのは「後部」にプラグインなしの場合、 */
            else {
                /* 元々あるのプラグインレコードを削除する */
                for (TmPluginNJDto dbPlugin: dbPluginList) {

                    /* プラグイン種類が【バック部型】ネットワークプラグインを抽出する */
                    if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK,
                            dbPlugin.getBackAndFrond())) {
                        dbPlugin.setProcessModeFlag(2);

                        pluginList.add(dbPlugin);
                        break;
                    }
                }
            }
        }
        /* 元々ネットワークに【後部】プラグインないの場合 */
        else {
            /* 画面上に【後部】プラグイン入ってきたのの場合、 */
            if ("1".equals(editAfter)) {
                /* 新たにプラグインレコードを1件登録 */
                TmPluginNJDto plugin = new TmPluginNJDto();
                plugin.setNetworkId(networkId);
                plugin.setEffectiveNumber(effectiveNumber);
                /* レコード識別子 */
                plugin.setRecordId(NetworkUtils.RECORD_FOR_NET);
                /* プラグイン種類 */
                plugin.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_BACK);
                /* プラグインID */
                plugin.setPluginId(editAfterId);
                /* プラグイン引数 */
                plugin.setPluginParam(editAfterParam);
                plugin.setProcessModeFlag(0);
                plugin.setLastUpdUid(editDto.getLastUpdUid());

                pluginList.add(plugin);
            }
        }
    }


    /**
     * 前後接続プラグインリスト編集
     * @param saveJob 編集前ジョブ
     * @param newJob 編集後ジョブ
     * @throw ServiceException 業務例外が発生した場合
     */
    private void setPluginJobList(TmJobInfoDto saveJob, TmJobInfoDto newJob) throws ServiceException {
        // ★★ 編集前 情報集計 ★★
        ArrayList<TmPluginNJDto> dbPluginList = null;
        String pluginBeforeHeadFlgSaveJob = "0";
        String pluginAfterTailFlgSaveJob = "0";
        String pluginBeforeHeadKeySaveJob = null;
        String pluginAfterTailKeySaveJob = null;
        String beforePluginParamSaveJob = null;
        String afterPluginParamSaveJob = null;

        if (NetworkUtils.isNotNull(saveJob)) {
            // 編集前のプラグイン起動フラグ
            pluginBeforeHeadFlgSaveJob = saveJob.getBeforePlugin();
            pluginBeforeHeadKeySaveJob = saveJob.getBeforePluginId();
            beforePluginParamSaveJob = saveJob.getBeforePluginParam();
            pluginAfterTailFlgSaveJob  = saveJob.getAfterPlugin();
            pluginAfterTailKeySaveJob = saveJob.getAfterPluginId();
            afterPluginParamSaveJob = saveJob.getAfterPluginParam();

            // プラグインリストを取得。
            dbPluginList = networkDefineService.referJobPlugin(this.userInfo, saveJob);
        }

        // ★★ 編集後 情報集計 ★★
        String pluginBeforeHeadFlgAnnJob = "0";
        String pluginAfterTailFlgAnnJob = "0";
        String pluginBeforeHeadKeyAnnJob = null;
        String pluginAfterTailKeyAnnJob = null;
        String beforePluginParamAnnJob = null;
        String afterPluginParamAnnJob = null;

        if (NetworkUtils.isNotNull(newJob)) {
            // 編集後のプラグイン起動フラグ
            pluginBeforeHeadFlgAnnJob = newJob.getBeforePlugin();
            pluginBeforeHeadKeyAnnJob = newJob.getBeforePluginId();
            beforePluginParamAnnJob = newJob.getBeforePluginParam();

            pluginAfterTailFlgAnnJob  = newJob.getAfterPlugin();
            pluginAfterTailKeyAnnJob = newJob.getAfterPluginId();
            afterPluginParamAnnJob = newJob.getAfterPluginParam();
        }

        ArrayList<TmPluginNJDto> pluginAnnJobList = null; // プラグインListを再生成。

        if (NetworkUtils.isNotNull(newJob)) {
            pluginAnnJobList = newJob.getPluginList();
            pluginAnnJobList.clear();
        } else {
            pluginAnnJobList = saveJob.getPluginList();
            pluginAnnJobList.clear();
        }

        // ★★ 前接続プラグイン起動のチェック ★★
        if ("1".equals(pluginBeforeHeadFlgSaveJob)) {
            if (!"1".equals(pluginBeforeHeadFlgAnnJob)) {
                //プラグイン管理テーブルから情報取得
                for (TmPluginNJDto dbPlugin : dbPluginList) {
                    if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, dbPlugin.getBackAndFrond())) {
                        dbPlugin.setProcessModeFlag(2);
                        pluginAnnJobList.add(dbPlugin);
                        break;
                    }
                }

            } else {
                if (!pluginBeforeHeadKeyAnnJob.equals(pluginBeforeHeadKeySaveJob)
                        || !beforePluginParamAnnJob.equals(beforePluginParamSaveJob)) {
                    //プラグイン管理テーブルから情報取得
                    for (TmPluginNJDto dbPlugin : dbPluginList) {
                        if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_FROND, dbPlugin.getBackAndFrond())) {
                            dbPlugin.setProcessModeFlag(1);
                            dbPlugin.setPluginId(pluginBeforeHeadKeyAnnJob);
                            dbPlugin.setPluginParam(beforePluginParamAnnJob);
                            dbPlugin.setLastUpdUid(newJob.getLastUpdUid());
                            pluginAnnJobList.add(dbPlugin);
                            break;
                        }
                    }
                }
              }

        } else if ("1".equals(pluginBeforeHeadFlgAnnJob)) {
            // プラグイン管理用オブジェクト(新規登録)
            TmPluginNJDto pluginMgiNew = new TmPluginNJDto();
            pluginMgiNew.setNetworkId(newJob.getNetworkId());
            pluginMgiNew.setEffectiveNumber(newJob.getEffectiveNumber());
            pluginMgiNew.setRecordId(NetworkUtils.RECORD_FOR_JOB);
            pluginMgiNew.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_FROND);
            pluginMgiNew.setJobNumber(newJob.getJobNumber());
            pluginMgiNew.setPluginId(pluginBeforeHeadKeyAnnJob);
            pluginMgiNew.setPluginParam(beforePluginParamAnnJob);
            pluginMgiNew.setProcessModeFlag(0);
            pluginMgiNew.setLastUpdUid(newJob.getLastUpdUid());
            pluginAnnJobList.add(pluginMgiNew);
        }

        // ★★ 後接続プラグイン起動のチェック ★★
        if ("1".equals(pluginAfterTailFlgSaveJob)) {
            if (!"1".equals(pluginAfterTailFlgAnnJob)) {
                //プラグイン管理テーブルから情報取得
                for (TmPluginNJDto dbPlugin : dbPluginList) {
                    if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, dbPlugin.getBackAndFrond())) {
                        dbPlugin.setProcessModeFlag(2);
                        pluginAnnJobList.add(dbPlugin);
                        break;
                    }
                }

            } else {
                if (!pluginAfterTailKeyAnnJob.equals(pluginAfterTailKeySaveJob)
                        || !afterPluginParamAnnJob.equals(afterPluginParamSaveJob)) {
                    //プラグイン管理テーブルから情報取得
                    for (TmPluginNJDto dbPlugin : dbPluginList) {
                        if (NetworkUtils.isEqual(NetworkUtils.PLUGIN_EXEC_BACK, dbPlugin.getBackAndFrond())) {
                            dbPlugin.setProcessModeFlag(1);
                            dbPlugin.setPluginId(pluginAfterTailKeyAnnJob);
                            dbPlugin.setPluginParam(afterPluginParamAnnJob);
                            dbPlugin.setLastUpdUid(newJob.getLastUpdUid());
                            pluginAnnJobList.add(dbPlugin);
                            break;
                        }
                    }
                }
              }
        } else if ("1".equals(pluginAfterTailFlgAnnJob)) {
            // プラグイン管理用オブジェクト(新規登録)
            TmPluginNJDto pluginMgiNew = new TmPluginNJDto();
            pluginMgiNew.setNetworkId(newJob.getNetworkId());
            pluginMgiNew.setEffectiveNumber(newJob.getEffectiveNumber());
            pluginMgiNew.setRecordId(NetworkUtils.RECORD_FOR_JOB);
            pluginMgiNew.setBackAndFrond(NetworkUtils.PLUGIN_EXEC_BACK);
            pluginMgiNew.setJobNumber(newJob.getJobNumber());
            pluginMgiNew.setPluginId(pluginAfterTailKeyAnnJob);
            pluginMgiNew.setPluginParam(afterPluginParamAnnJob);
            pluginMgiNew.setProcessModeFlag(0);
            pluginMgiNew.setLastUpdUid(newJob.getLastUpdUid());

            pluginAnnJobList.add(pluginMgiNew);
        }
    }


    /**
     * ジョブパラメータディフェレンス編集
     * @param bJob 編集前ジョブ
     * @param aJob 編集後ジョブ
     * @throw ServiceException 業務例外が発生した場合
     */
    private void setParameterList(TmJobInfoDto bJob, TmJobInfoDto aJob) throws ServiceException {
        // ★★ 編集前 情報集計 ★★
        ArrayList<TmParameterDto> dbParamList = null;
        String normalParaFlgSaveJob = "0";
        String rerunParaFlgSaveJob = "0";
        String normalParaFlgAnnJob = "0";
        String rerunParaFlgAnnJob = "0";
        int normalParaJobNoSaveJob = 0;
        String normalParaJobIdSaveJob = null;
        String normalParaContentSaveJob = null;
        String rerunParaContentSaveJob = null;

        if (NetworkUtils.isNotNull(bJob)) {
            // 編集前のパラメータ起動フラグ
            normalParaJobNoSaveJob = bJob.getJobNumber();
            normalParaJobIdSaveJob = bJob.getJobId();
            normalParaFlgSaveJob = bJob.getParmNormal();
            normalParaContentSaveJob = bJob.getNormalExecParam();
            rerunParaFlgSaveJob = bJob.getParmRerun();
            rerunParaContentSaveJob = bJob.getRerunExecParam();

            // パラメータリストを取得。
            dbParamList = networkDefineService.referJobParameter(this.userInfo, bJob);
        }

        int normalParaJobNoAnnJob = 0;
        String normalParaJobIdAnnJob = null;
        String normalParaContentAnnJob = null;
        String rerunParaContentAnnJob = null;

        if (NetworkUtils.isNotNull(aJob)) {
            normalParaJobNoAnnJob = aJob.getJobNumber();
            normalParaJobIdAnnJob = aJob.getJobId();
            normalParaFlgAnnJob = aJob.getParmNormal();
            normalParaContentAnnJob = aJob.getNormalExecParam();
            rerunParaFlgAnnJob = aJob.getParmRerun();
            rerunParaContentAnnJob = aJob.getRerunExecParam();
        }

        int normalParaLength = NetworkUtils.getByteLengthOfString(normalParaContentAnnJob);
        int rerunParaLength = NetworkUtils.getByteLengthOfString(rerunParaContentAnnJob);

        ArrayList<TmParameterDto> paramAnnJobList = null; // ← パラメータListを再生成
        if (NetworkUtils.isNotNull(aJob)) {
            paramAnnJobList = aJob.getParameterList();
            paramAnnJobList.clear();
        } else {
            paramAnnJobList = bJob.getParameterList();
            paramAnnJobList.clear();
        }

        // ★★ 通常パラメータのチェック ★★
        if ("1".equals(normalParaFlgSaveJob)) {
            if (!"1".equals(normalParaFlgAnnJob)) {
                // 既存パラメータから該当情報取得
                for (TmParameterDto dbParam : dbParamList) {
                    if (NetworkUtils.isEqual(NetworkUtils.PARAM_NORMAL_FLG, dbParam.getNormalRerun())) {
                        dbParam.setProcessModeFlag(2);
                        paramAnnJobList.add(dbParam);
                        break;
                    }
                }
            } else {
                if (!normalParaContentAnnJob.equals(normalParaContentSaveJob)
                        || normalParaJobNoAnnJob != normalParaJobNoSaveJob
                        || !normalParaJobIdAnnJob.equals(normalParaJobIdSaveJob)) {
                    // 既存パラメータから該当情報取得
                    for (TmParameterDto dbParam : dbParamList) {
                        if (NetworkUtils.isEqual(NetworkUtils.PARAM_NORMAL_FLG, dbParam.getNormalRerun())) {
                            dbParam.setProcessModeFlag(2);
                            paramAnnJobList.add(dbParam);
                            break;
                        }
                    }

                    //paramListを追加
                    TmParameterDto namali = new TmParameterDto();
                    namali.setNetworkId(aJob.getNetworkId());
                    namali.setEffectiveNumber(aJob.getEffectiveNumber());
                    namali.setJobNo(aJob.getJobNumber());
                    namali.setJobId(aJob.getJobId());
                    namali.setJobInfo("U");
                    namali.setNormalRerun(NetworkUtils.PARAM_NORMAL_FLG);
                    namali.setSequence(normalParaLength);
                    namali.setParameter(normalParaContentAnnJob);
                    namali.setProcessModeFlag(0);
                    namali.setLastUpdUid(aJob.getLastUpdUid());
                    paramAnnJobList.add(namali);
                }
              }
        } else if ("1".equals(normalParaFlgAnnJob)) {
            //paramListを追加
            TmParameterDto namali = new TmParameterDto();
            namali.setNetworkId(aJob.getNetworkId());
            namali.setEffectiveNumber(aJob.getEffectiveNumber());
            namali.setJobNo(aJob.getJobNumber());
            namali.setJobId(aJob.getJobId());
            namali.setJobInfo("U");
            namali.setNormalRerun(NetworkUtils.PARAM_NORMAL_FLG);
            namali.setSequence(normalParaLength);
            namali.setParameter(normalParaContentAnnJob);
            namali.setProcessModeFlag(0);
            namali.setLastUpdUid(aJob.getLastUpdUid());
            paramAnnJobList.add(namali);
        }

        // ★★ 再実行パラメータのチェック ★★
        if ("1".equals(rerunParaFlgSaveJob)) {
            if (!"1".equals(rerunParaFlgAnnJob)) {
                // 既存パラメータから該当情報取得
                for (TmParameterDto dbParam : dbParamList) {
                    if (NetworkUtils.isEqual(NetworkUtils.PARAM_RERUN_FLG, dbParam.getNormalRerun())) {
                        dbParam.setProcessModeFlag(2);
                        paramAnnJobList.add(dbParam);
                        break;
                    }
                }

            } else {
                if (!rerunParaContentAnnJob.equals(rerunParaContentSaveJob)
                        || normalParaJobNoAnnJob != normalParaJobNoSaveJob
                        || !normalParaJobIdAnnJob.equals(normalParaJobIdSaveJob)) {
                    // 既存パラメータから該当情報取得
                    for (TmParameterDto dbParam : dbParamList) {
                        if (NetworkUtils.isEqual(NetworkUtils.PARAM_RERUN_FLG, dbParam.getNormalRerun())) {
                            dbParam.setProcessModeFlag(2);
                            paramAnnJobList.add(dbParam);
                            break;
                        }
                    }

                    //paramListを追加
                    TmParameterDto namali = new TmParameterDto();
                    namali.setNetworkId(aJob.getNetworkId());
                    namali.setEffectiveNumber(aJob.getEffectiveNumber());
                    namali.setJobNo(aJob.getJobNumber());
                    namali.setJobId(aJob.getJobId());
                    namali.setJobInfo("U");
                    namali.setNormalRerun(NetworkUtils.PARAM_RERUN_FLG);
                    namali.setSequence(rerunParaLength);
                    namali.setParameter(rerunParaContentAnnJob);
                    namali.setProcessModeFlag(0);
                    namali.setLastUpdUid(aJob.getLastUpdUid());
                    paramAnnJobList.add(namali);
                }
              }
        } else if ("1".equals(rerunParaFlgAnnJob)) {
            //paramListを追加
            TmParameterDto namali = new TmParameterDto();
            namali.setNetworkId(aJob.getNetworkId());
            namali.setEffectiveNumber(aJob.getEffectiveNumber());
            namali.setJobNo(aJob.getJobNumber());
            namali.setJobId(aJob.getJobId());
            namali.setJobInfo("U");
            namali.setNormalRerun(NetworkUtils.PARAM_RERUN_FLG);
            namali.setSequence(rerunParaLength);
            namali.setParameter(rerunParaContentAnnJob);
            namali.setProcessModeFlag(0);
            namali.setLastUpdUid(aJob.getLastUpdUid());
            paramAnnJobList.add(namali);
        }
    }


    /**
     * 先行ネットワークリスト編集
     * @param saveDto 処理対象
     * @return 返却値(正常:true / 異常:false)
     */
    private boolean setPreNetworkList(NetworkDefineDto saveDto) {
        // データ編集
        if (2 == saveDto.getProcessModeFlag()) {
            // 削除
            ArrayList<TdPreNetworkDto> preNkList = saveDto.getPreNkList();

            for (TdPreNetworkDto preNetwkDto : preNkList) {
                preNetwkDto.setAgentName(saveDto.getAgentName());
                preNetwkDto.setProcessModeFlag(2);
            }
        } else {
            ArrayList<TdPreNetworkDto> preNetwkList = networkDefineDto.getPreNkList();
            preNetwkList.clear();
            ArrayList<TdPreNetworkDto> preNkList = saveDto.getPreNkList();
            preNkList.clear();

            TdPreNetworkDto preNkDto = null;

            // 先行ネットワークリスト編集(各要素の末尾4項目を使用)
            if (NetworkUtils.isNotNull(this.preNetworkArr)) {
                String[] arrOuter = this.preNetworkArr.split("\u0002");
                for (String arrOne : arrOuter) {
                    String[] arrInner = arrOne.split("\u0001");
                    if (arrInner.length < 4) {
                        break;
                    }

                    preNkDto = new TdPreNetworkDto();
                    if ("1".equals(arrInner[arrInner.length - 1])) {
                        preNkDto.setPreNetFlag(NetworkUtils.PRENET_FLG_OUTER);
                    } else {
                        preNkDto.setPreNetFlag(NetworkUtils.PRENET_FLG_INNER);
                    }
                    preNkDto.setAmlid(arrInner[arrInner.length - 2]);
                    preNkDto.setPnetwkComment(arrInner[arrInner.length - 3]);
                    preNkDto.setPreNetworkId(arrInner[arrInner.length - 4]);
                    preNkDto.setProcessModeFlag(0);
                    preNkDto.setAgentName(saveDto.getAgentName());
                    preNkDto.setNetworkId(saveDto.getNetworkId());
                    preNkDto.setEffectiveNumber(saveDto.getEffectiveNumber());
                    preNkList.add(preNkDto);
                    preNetwkList.add(preNkDto);
                }
            }

            // 最大登録可能数チェック
            int preNetworkMaxRegistNum = preNkList.size();
            if (16 < preNetworkMaxRegistNum) {
                // エラーの場合
                outputMessage(
                    44L,
                    FacesUtils.getMessageResource("network"),
                    FacesUtils.getMessageResource("precedeNetwork"),
                    String.valueOf(16));
                return false;
            } else {
                // 先行ネットワーク件数設定
                saveDto.setPreNetworkNum(String.valueOf(preNetworkMaxRegistNum));
            }
        }
        return true;
    }


    /**
     * リソース解放対象ネットワークリスト編集
     * @param saveDto 処理対象
     * @return 返却値(正常:true / 異常:false)
     */
    private boolean setResManageNetList(NetworkDefineDto saveDto) {
        int processModeFlag = saveDto.getProcessModeFlag();
        if (2 == processModeFlag) {
            // データ削除
            ArrayList<TmResManageNDto> rmNetList = saveDto.getRmNetList();
            for (TmResManageNDto resourseDto : rmNetList) {
                resourseDto.setAgentName(saveDto.getAgentName());
                resourseDto.setProcessModeFlag(processModeFlag);
            }
            return true;
        }
        // 既存明細設定
        HashMap<String, TmResManageNDto> dataMap = new HashMap<String, TmResManageNDto>();
        TmResManageNDto deleteRMDto = null;
        ArrayList<TmResManageNDto> rmNetList = saveDto.getRmNetList();
        rmNetList.clear();
        if (1 == processModeFlag) {
            // データ更新(削除)
            ArrayList<TmResManageNDto> saveRMNetList = this.saveNetworkDto.getRmNetList();
            for (TmResManageNDto saveRMNdto : saveRMNetList) {
                deleteRMDto = saveRMNdto;
                deleteRMDto.setAgentName(saveDto.getAgentName());
                deleteRMDto.setProcessModeFlag(2);
                dataMap.put(deleteRMDto.getResourceId(), deleteRMDto);
                rmNetList.add(deleteRMDto);
            }
        }
        // リソース解放対象ネットワークリスト編集(各要素の末尾4項目を使用)
        ArrayList<TmResManageNDto> resNetList = networkDefineDto.getRmNetList();
        TmResManageNDto rmDto = null;
        resNetList.clear();
        if (NetworkUtils.isNotNull(this.resourceArr)) {
            String[] arrOuter = this.resourceArr.split(";");
            for (String arrOne : arrOuter) {
                String[] arrInner = arrOne.split(",");
                if (arrInner.length < 4) {
                    break;
                }
                byte[] releaseType = null;
                if ("1".equals(arrInner[arrInner.length - 1])) {
                    releaseType = NetworkUtils.RELEASE_TYPE_AUTO;
                } else {
                    releaseType = NetworkUtils.RELEASE_TYPE_MANUAL;
                }
                int amountUsed = Integer.parseInt(arrInner[arrInner.length - 2]);
                int maxAmountUsed = Integer.parseInt(arrInner[arrInner.length - 3]);
                String resourceId = arrInner[arrInner.length - 4];
                rmDto = new TmResManageNDto();
                rmDto.setReleaseType(releaseType);
                rmDto.setAmountUsed(amountUsed);
                rmDto.setMaxAmountUsed(maxAmountUsed);
                rmDto.setResourceId(resourceId);
                rmDto.setProcessModeFlag(0);
                rmDto.setAgentName(saveDto.getAgentName());
                rmDto.setNetworkId(saveDto.getNetworkId());
                rmDto.setEffectiveNumber(saveDto.getEffectiveNumber());
                rmDto.setLastUpdUid(this.getUserId());
                // データマージ
                if (dataMap.containsKey(resourceId)) {
                    rmDto.setLastUpdDate(saveDto.getLastUpdDate());
                    rmDto.setLastUpdTime(saveDto.getLastUpdTime());
                    rmDto.setResourceName(dataMap.get(resourceId).getResourceName());
                }
                resNetList.add(rmDto);
            }
        }

        // 最大登録可能数チェック
        int resourceMaxRegistNum = resNetList.size();
        if (10 < resourceMaxRegistNum) {
            // エラーの場合
            outputMessage(
                44L,
                FacesUtils.getMessageResource("network"),
                FacesUtils.getMessageResource("resource"),
                String.valueOf(10));
            return false;
        }

        // 受信結果と更新データのマージ
        if (1 < resNetList.size()) {
            Collections.sort(resNetList, new Comparator<TmResManageNDto>() {
                public int compare(TmResManageNDto o1, TmResManageNDto o2) {
                    String resourceId1 = o1.getResourceId();
                    String resourceId2 = o2.getResourceId();
                    if (resourceId1.compareTo(resourceId2) < 0) {
                        return -1;
                    } else if (resourceId1.compareTo(resourceId2) > 0) {
                        return 1;
                    }
                    return 0;
                }
            }
            );
        }
        rmNetList.addAll(resNetList);

        int seq = 1;
        for (TmResManageNDto resource: rmNetList) {
            if (NetworkUtils.isNull(resource.getSequence())) {
                resource.setSequence(String.valueOf(seq++));
            }
        }
        return true;
    }


    /**
     * データ系の待ちデータリスト設定します。<br>
     * 
     * @param editDto ネットワーク系定義 Dto
     * @return 設定成功の場合true、<br>
     *         設定失敗の場合、false
     * @throws ServiceException サービス例外
     */
    private boolean setDataWaitList(NetworkDefineDto editDto) throws ServiceException {
        /** 処理モードフラグ */
        int processModeFlag = editDto.getProcessModeFlag();
        /** 処理モードフラグ(最終判定用) */
        int chkProModeFlag = editDto.getProcessModeFlag();
        /** データ定義情報Map */
        HashMap<String, DataWaitDefineDto> dataMap = new HashMap<String, DataWaitDefineDto>();
        /** 待ちデータリスト */
        ArrayList<DataWaitDefineDto> allList = new ArrayList<DataWaitDefineDto>();
        /*
         * 削除の場合
         */
        if (2 == processModeFlag) {
            // On delete, every wait data entry in the edited definition is marked for deletion and
            // indexed by its ID, so the lookup loop below can find its stored record.
            for (DataWaitDefineDto deleteDto : editDto.getDataWaitList()) {
                deleteDto.setProcessModeFlag(2);
                deleteDto.setAgentName(editDto.getAgentName());

                allList.add(deleteDto);
                dataMap.put(deleteDto.getDsfdsId(), deleteDto);
            }
        } else {
            // For register and update, every currently saved wait data entry starts out marked for
            // deletion (2). Entries that are checked again on screen are switched to update (1)
            // further down, so only unchecked entries stay deleted.
            for (DataWaitDefineDto saveDto : saveNetworkDto.getDataWaitList()) {
                saveDto.setProcessModeFlag(2);
                saveDto.setAgentName(editDto.getAgentName());

                allList.add(saveDto);
                dataMap.put(saveDto.getDsfdsId(), saveDto);
            }
        }

        /** 待ちデータ定義情報Listの登録数 */
        int dataWaitRegistCount;

        /*
         * 登録，更新の場合
         */
        if (processModeFlag == 0
                || 1 == processModeFlag) {
            /** データリスト */
            ArrayList<DataWaitDefineDto> dataList = networkDefineDto
                    .getDataWaitList();
            // This list belongs to the screen DTO and is rebuilt from the checkbox string, so it
            // holds only the wait data selected now.
            dataList.clear();

            /** 待ちデータフィールドの検査 */
            if (NetworkUtils.isNotNull(dataWaitArr)) {
                DataWaitDefineDto dwDto = null;
                // The checkbox value is a comma separated list of IDs. For "A,B,,C" only A and B
                // are handled, because the loop stops at the first ID that NetworkUtils.isNull
                // reports.
                String[] arrDataId = dataWaitArr.split(",");
                for (String dataId : arrDataId) {
                    /*
                     * 空のIDに達した場合、以降は処理しない
                     */
                    if (NetworkUtils.isNull(dataId)) {
                        break;
                    }

                    // An ID that is already saved reuses that DTO and is flipped to update. An
                    // unknown ID becomes a new registration (0) and is added to the full list.
                    if (dataMap.containsKey(dataId)) {
                        dwDto = dataMap.get(dataId);
                        dwDto
                                .setProcessModeFlag(1);
                    } else {
                        dwDto = new DataWaitDefineDto();
                        dwDto.setDsfdsId(dataId);
                        dwDto.setNetworkId(editDto.getNetworkId());
                        dwDto.setLastUpdUid(getUserId());
                        dwDto
                                .setProcessModeFlag(0);
                        dwDto.setAgentName(editDto.getAgentName());

                        allList.add(dwDto);
                    }

                    dataList.add(dwDto);
                }

                // A network may wait on at most 5 data entries. Six checked IDs produce message 44
                // with the limit 5 and abort before anything is saved.
                if (5 < dataList.size()) {

                    // 待ちデータの登録上限数を越える
                    Object[] args = new String[3];
                    args[0] = FacesUtils.getMessageResource("network");
                    args[1] = FacesUtils.getMessageResource("dataWait");
                    args[2] = String
                            .valueOf(5);

                    outputMessage(44L, args);
                    return false;
                }
            }

            // The number of selected entries after the rebuild is later stored as dsfcc on updated
            // and registered entries. For example, three checked IDs give "3".
            dataWaitRegistCount = dataList.size();

        } else {
            /** 削除の場合、登録数は0 */
            dataWaitRegistCount = 0;
        }

        // From here on the edited DTO carries the full list: deletions, updates and new
        // registrations together.
        editDto.setDataWaitList(allList);

        /** データ系の待ち定義情報Map */
        HashMap<String, DataWaitDefineDto> dRecordMap = null;

        /*
         * データ系の待ちデータ設値
         */
        if (!allList.isEmpty()) {
            // Stored wait data records are looked up by ID so that counts, comments, lock flags
            // and timestamps can be copied from the stored state.
            dRecordMap = new HashMap<String, DataWaitDefineDto>();

            /** データ系の待ち定義情報DTOリスト取得 */
            ArrayList<DataWaitDefineDto> dRecrodList = networkDefineService
                    .referDataWait(
                            userInfo, editDto);
           
            for (DataWaitDefineDto dRecordDto : dRecrodList) {
                dRecordMap.put(dRecordDto.getDsfdsId(), dRecordDto);
            }

            // If none of the entries has a stored record, only a "target does not exist" message
            // is written and processing continues.
            if (dRecordMap.isEmpty()) {
                /*
                 * 対象が存在しない旨を出力
                 */
                String[] args = new String[1];
                args[0] = FacesUtils.getResourceInfoMessage(
                        "parenthesis2",
                        FacesUtils.getMessageResource("dataWait"));
                outputMessage(10400004L, args);
            }
        }
        String updateDataId = null;
        for (DataWaitDefineDto dataWait : allList) {
            processModeFlag = dataWait.getProcessModeFlag();
            if (2 == processModeFlag) {

                DataWaitDefineDto dwDto = dRecordMap.get(dataWait
                        .getDsfdsId());

                // Removing this network from a wait data entry lowers its stored network count by
                // one. For example, a stored "3" is saved as "2".
                int networkCount = Integer.parseInt(dwDto.getNetworkCount());
                networkCount--;
                dataWait.setNetworkCount(String.valueOf(networkCount));
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait
                        .setDsfProcessModeFlag(2);
                dataWait.setAgentName(editDto.getAgentName());
            } else if (1 == processModeFlag) {

                DataWaitDefineDto dwDto = dRecordMap.get(dataWait
                        .getDsfdsId());
                // An entry that is kept leaves its network count unchanged and copies the stored
                // values, including the last update date and time.
                dataWait.setNetworkCount(dwDto.getNetworkCount());
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait
                        .setDsfProcessModeFlag(1);
                dataWait.setDsfcc(String.valueOf(dataWaitRegistCount));
                dataWait.setAgentName(editDto.getAgentName());

                // Only the first kept entry is remembered. It is later moved to the head of the
                // list.
                if (NetworkUtils.isNull(updateDataId)) {
                    updateDataId = dataWait.getDsfdsId();
                }

            } else {

                DataWaitDefineDto dwDto = dRecordMap.get(dataWait
                        .getDsfdsId());

                int networkCount = Integer.parseInt(dwDto.getNetworkCount());

                // A wait data entry may be shared by at most 13 networks. A stored count of 12
                // becomes 13 and is accepted, while a stored count of 13 is rejected with message
                // 44.
                if (13 <= networkCount) {

                    Object[] args = new String[3];
                    args[0] = FacesUtils.getMessageResource("dataWait");
                    args[1] = FacesUtils.getMessageResource("network");
                    args[2] = String
                            .valueOf(13);

                    outputMessage(44, args);
                    
                    return false;
                }
                networkCount++;
                dataWait.setNetworkCount(String.valueOf(networkCount));
                dataWait.setComment(dwDto.getComment());
                dataWait.setConnectId(dwDto.getConnectId());
                dataWait.setLockFlag(dwDto.getLockFlag());
                dataWait.setLastUpdateDate(dwDto.getLastUpdateDate());
                dataWait.setLastUpdateTime(dwDto.getLastUpdateTime());
                dataWait.setLastUpdateUid(getUserId());
                dataWait
                        .setDsfProcessModeFlag(0);
                dataWait.setDsfcc(String.valueOf(dataWaitRegistCount));
                dataWait.setAgentName(editDto.getAgentName());
            }
        }

        for (DataWaitDefineDto editDataWaitDefineDto : editDto
                .getDataWaitList()) {
            // Loads the IDs of the networks that currently use this wait data, then adjusts that
            // list to match this change.
            networkDefineService.referDataWaitDefineNetworkList(userInfo,
                    editDataWaitDefineDto);
            int editProcessModeFlag = editDataWaitDefineDto
                    .getProcessModeFlag();

            // On deletion this network's ID is dropped from the user list. On registration it is
            // appended. Updates leave the list as loaded.
            if (2 == editProcessModeFlag) {
                editDataWaitDefineDto.getNetworkIdList().remove(
                        editDataWaitDefineDto.getNetworkId());
            }

            if (editProcessModeFlag == 0) {
                editDataWaitDefineDto.getNetworkIdList().add(
                        editDataWaitDefineDto.getNetworkId());
            }
        }

        // When at least one entry is kept, that entry is placed first and the method returns here.
        // The first-entry adjustment below is then skipped.
        if (NetworkUtils.isNotNull(updateDataId)) {
            // 更新対象の待ちデータをリストの先頭へ移動
            for (DataWaitDefineDto dataWait : allList) {
                if (updateDataId.equals(dataWait.getDsfdsId())) {
                    allList.remove(dataWait);
                    allList.add(0, dataWait);
                    break;
                }
            }
            return true;
        }

        // This is reached only when no entry is kept. For an update, the first entry's mode is
        // chosen by comparing the saved list with the checkbox input: saved entries with no input
        // mean delete, no saved entries with input mean register, and otherwise it is an update
        // with the current count.
        if (chkProModeFlag == 1) {
            if (saveNetworkDto.getDataWaitList() != null
                    && saveNetworkDto.getDataWaitList().size() > 0
                    && NetworkUtils.isNull(dataWaitArr)) {
                allList.get(0).setProcessModeFlag(
                        2);
            } else if ((saveNetworkDto.getDataWaitList() == null || saveNetworkDto
                            .getDataWaitList().size() == 0)
                    && NetworkUtils.isNotNull(dataWaitArr)) {
                allList.get(0).setProcessModeFlag(
                        0);
            } else {
                if (allList != null && allList.size() > 0) {
                    allList.get(0).setProcessModeFlag(
                            1);
                    allList.get(0).setDsfcc(
                            String.valueOf(dataWaitRegistCount));
                }
            }
        }
        return true;
    }


    /**
     * dto1がdto2の先行ネットワークかチェックします。<br>
     * 
     * @param dto1 ネットワーク定義Dto1
     * @param dto2 ネットワーク定義Dto2
     * @return 先行ネットワークの場合、true<br>
     *         先行ネットワーク以外の場合、false
     */
    protected boolean isPreNetwork(NetworkDefineDto dto1,
            NetworkDefineDto dto2) {
        boolean isPreNet = false;

        // Returns true as soon as dto1's network ID appears among dto2's preceding networks. An
        // empty preceding list gives false.
        for (TdPreNetworkDto preListDto : dto2.getPreNkList()) {
            if (dto1.getNetworkId().equals(preListDto.getNetworkId())) {
                isPreNet = true;
                break;
            }
        }
        return isPreNet;
    }


    /**
     * ネットワーク定義のデータ削除を設定します。
     * 
     * @param deleteDto ネットワーク定義
     * @throws ServiceException サービス例外
     */
    private void configNetworkDelete(NetworkDefineDto deleteDto)
            throws ServiceException {
        // The delete mode is set before the related lists are filled, so each setter sees the
        // definition as a deletion.
        deleteDto.setProcessModeFlag(2);

        setPluginNetList(deleteDto);
        setJobInfoList(deleteDto);
        setPreNetworkList(deleteDto);
        setResManageNetList(deleteDto);
    }


    /**
     * 適用期間を削除します。
     * 
     * @return 遷移先
     */
    public String deleteEffectDate() {
        LogWriter.methodStart();
        /* 有効無効削除情報 */
        NetworkDefineDto deleteDto = new NetworkDefineDto();
        deleteDto.setAgentName(this.getAgentName());
        deleteDto.setNetworkId(effectDto.getNetworkId());
        deleteDto.setEffectiveNumber(effectDto.getEffectiveNumber());
        deleteDto.setEffectDate(effectDto.getEffectDate());
        deleteDto.setLastUpdDate(effectDto.getLastUpdDate());
        deleteDto.setLastUpdTime(effectDto.getLastUpdTime());
        deleteDto.setProcessModeFlag(2);

        try {
            // ユーザカラム表示制御情報の取得
            // 表IDを指定
            this.setTableId("dnt003");

            // ユーザカラムの取得
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(
                    userInfo, tableId));

            /*
             * 有効無効適用区分の存在チェック
             */
            if (!networkEditCheck(deleteDto, 2)) {
                return "validationDay_list";
            }

            /* 既存ネットワーク定義情報 */
            NetworkDefineDto referDto = networkDefineService.referNetworkDefine(userInfo, deleteDto);

            /*
             * 既存ネットワーク定義情報の存在チェック
             */
            if (!NetworkUtils.isNotNull(referDto)) {
                // 対象が存在しない旨を出力
                String[] args = NetworkUtils.generateMessageArguments(
                        "effectDate", deleteDto.getEffectDate(), false);

                outputMessage(10400004, args);
                return "validationDay_list";
            }

            /* ネットワーク定義排他チェック */
            networkDefineService.networkDateCheck(userInfo, referDto,
                    deleteDto);
            // Fields that the screen does not carry are copied from the stored definition, because
            // the delete request needs them.
            deleteDto.setLastUpdUid(referDto.getLastUpdUid());
            deleteDto.setGroupId(referDto.getGroupId());
            deleteDto.setKlass(referDto.getKlass());
            deleteDto.setSystemQualifier(referDto.getSystemQualifier());
            deleteDto.setDataWaitList(referDto.getDataWaitList());

            /*
             *  適用期間リストの設定とチェック
             */
            boolean checkResult = setEffectDateList(deleteDto);
            if (!checkResult) {
                return "validationDay_list";
            }

            /*
             *  ネットグループ定義、待ちデータの情報設定
             */
            if (deleteDto.getTotentry() == 0) {
                setNetGroupList(deleteDto);
                setDataWaitList(deleteDto);
            }

            /*
             * クエリー領域設値
             */
            configNetworkDelete(referDto);
            deleteDto.getNetworkList().add(referDto);

            networkDefineService.deleteNetworkDefine(userInfo, deleteDto);

            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getMessage(10400023L));
            
            // [定義]画面のネットワーク定義ステータスを更新
            NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
            keyDto.setAgentName(this.getAgentName());
            keyDto.setMonitorId(this.getMonitorId());
            // After a deletion, the definition chart status for this agent and monitor is
            // refreshed.
            defineChartManager.updateDelStatus(keyDto);

        } catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            return "validationDay_list";
        } catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006);
            return "validationDay_list";
        }
        LogWriter.methodEnd();
        return referEffectDateList();
    }


    /**
     * 適用期間を変更します。
     * 
     * @return 遷移先
     */
    public String updateEffectDate() {
        LogWriter.methodStart();

        try {
            // ユーザカラム表示制御情報の取得
            // 表IDを指定
            this.setTableId("dnt003");

            // ユーザカラムの取得
            super.setUserColumn(userColumnInfoService.referVisibleColumnList(
                    userInfo, tableId));

            /** ネットワークID */
            String networkId = effectDto.getNetworkId();
            /** 適用期間No */
            int effectiveNumber = effectDto.getEffectiveNumber();
            /** 既存適用期間 */
            String oldEffectDate = effectDto.getOldEffectDate();
            /** 適用期間 */
            String effectDate = effectDto.getEffectDate();

            // An unchanged date is rejected with message 49 and nothing is written.
            if (effectDate.equals(oldEffectDate)) {
                // 適用期間が変更されていません。
                String[] args = { FacesUtils
                        .getMessageResource("effectDate") };
                outputMessage(49, args);
                LogWriter.methodEnd();
                return "validationDay_list";
            }

            /* 適用期間更新情報 */
            NetworkDefineDto updateDto = new NetworkDefineDto();
            updateDto.setAgentName(this.getAgentName());
            updateDto.setNetworkId(networkId);
            updateDto.setEffectiveNumber(effectiveNumber);
            updateDto.setEffectDate(effectDate);

            /*
             * 適用期間定義情報の存在チェック
             */
            if (!networkEditCheck(updateDto, 1)) {
                LogWriter.methodEnd();
                return "validationDay_list";
            }

            // The total entry count is set by networkEditCheck on the temporary DTO. It is saved
            // here because updateDto is replaced by the stored definition on the next line, and it
            // is restored further down.
            int totalEntry = updateDto.getTotentry();

            /* 既存有効無効定義情報 */
            updateDto = networkDefineService.referNetworkDefine(userInfo, updateDto);

            /*
             * 既存有効無効定義情報の存在チェック
             */
            if (!NetworkUtils.isNotNull(updateDto)) {
                // 対象が存在しない旨を出力
                String[] args = NetworkUtils.generateMessageArguments(
                        "effectDate", effectDate, false);
                outputMessage(10400004, args);
                LogWriter.methodEnd();
                return "validationDay_list";
            }

            /* ネットワーク定義排他チェック用の更新日時 */
            NetworkDefineDto oldDto = new NetworkDefineDto();
            oldDto.setLastUpdDate(updateDto.getLastUpdDate());
            oldDto.setLastUpdTime(updateDto.getLastUpdTime());

            /*
             * クエリー領域設値
             */
            updateDto.getJobInfoList().clear();
            updateDto.getRmNetList().clear();
            updateDto.getDataWaitList().clear();
            updateDto.setAgentName(this.getAgentName());
            updateDto.setEffectDate(effectDate);
            updateDto.setEffectFlag(NetworkUtils.EFFECT_FLG);
            updateDto.setProcessModeFlag(1);
            updateDto.setLastUpdDate(effectDto.getLastUpdDate());
            updateDto.setLastUpdTime(effectDto.getLastUpdTime());
            updateDto.setLastUpdUid(getUserId());
            updateDto.setTotentry(totalEntry);

            /* ネットワーク定義排他チェック */
            networkDefineService.networkDateCheck(userInfo, oldDto,
                    updateDto);

            /*
             *  適用期間リストの設定とチェック
             */
            boolean checkResult = setEffectDateList(updateDto);
            if (!checkResult) {
                LogWriter.methodEnd();
                return "validationDay_list";
            }

            networkDefineService.updateEffectDate(userInfo, updateDto);

            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getMessage(10400022L));
        }
        catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            return "validationDay_list";
        }
        catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006);
            return "validationDay_list";
        }

        LogWriter.methodEnd();
        return referEffectDateList();
    }


    /**
     * エキスパイア適用期間情報を更新します。<br>
     * 
     * @return 遷移先
     */
    public String updateExpiryDate() {
        LogWriter.methodStart();
        try {
            /** ネットワークID */
            String networkId = networkDefineDto.getNetworkId();

            /* 変更前エキスパイア適用期間チェック */
            String oldExpiryDate = networkDefineDto.getExpiryDate();
            String expiryDate = expiryDto.getEffectDate();

            /*
             * 変更前エキスパイア適用期間
             */
            if (expiryDate.equals(oldExpiryDate)) {

                String[] args = { FacesUtils
                        .getMessageResource("expiryDate") };
                outputMessage(49, args);
                LogWriter.methodEnd();
                return referNetworkDefineList();
            }

            /* エキスパイア適用期間更新情報 */
            NetworkDefineDto updateDto = new NetworkDefineDto();
            updateDto.setAgentName(this.getAgentName());
            updateDto.setNetworkId(networkId);
            updateDto.setEffectDate(expiryDate);

            if (!networkEditCheck(updateDto, 3)) {
                LogWriter.methodEnd();
                return referNetworkDefineList();
            }

            updateDto.setEffectFlag(NetworkUtils.EXPIRY_FLG);
            updateDto.setLastUpdUid(getUserId());
            // The mode that networkEditCheck set is read before the service call. Mode 0 reports a
            // new registration (message 21) and any other mode reports a change (message 22).
            int processModeFlag = updateDto.getProcessModeFlag();

            /*
             *  適用期間リストの設定とチェック
             */
            boolean checkResult = setEffectDateList(updateDto);
            if (!checkResult) {
                LogWriter.methodEnd();
                return referNetworkDefineList();
            }

            networkDefineService.updateExpiryDate(userInfo, updateDto);
            if (processModeFlag == 0) {
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getMessage(10400021L));
            } else {
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                        .getMessage(10400022L));
            }
            
            // [定義]画面のネットワーク定義ステータスを更新
            NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
            keyDto.setAgentName(this.getAgentName());
            keyDto.setMonitorId(this.getMonitorId());
            defineChartManager.updateDelStatus(keyDto);
        }
        catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            return referNetworkDefineList();
        }
        catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006);
            // Unlike the other exits, an unexpected error returns the list outcome directly
            // without reloading the list.
            return "networkDefine_list";
        }
        LogWriter.methodEnd();
        return referNetworkDefineList();
    }


    /**
     * エキスパイア適用期間情報を削除します。<br>
     * 
     * @return 遷移先
     */
    public String deleteExpiryDate() {
        LogWriter.methodStart();
        try {
            /** ネットワークID */
            String networkId = networkDefineDto.getNetworkId();
            String expiryDate = networkDefineDto.getExpiryDate();

            /* エキスパイア適用期間削除情報 */
            NetworkDefineDto deleteDto = new NetworkDefineDto();
            deleteDto.setAgentName(this.getAgentName());
            deleteDto.setNetworkId(networkId);
            deleteDto.setEffectDate(expiryDate);
            // Mode 2 is used while the existence check and the period list check run.
            deleteDto.setProcessModeFlag(2);

            if (!networkEditCheck(deleteDto, 4)) {
                LogWriter.methodEnd();
                return referNetworkDefineList();
            }

            deleteDto.setEffectFlag(NetworkUtils.EXPIRY_FLG);
            deleteDto.setLastUpdUid(getUserId());
            /*
             *  適用期間リストの設定とチェック
             */
            boolean checkResult = setEffectDateList(deleteDto);
            if (!checkResult) {
                LogWriter.methodEnd();
                return referNetworkDefineList();
            }
            
            // The service receives mode 3 for the expiry deletion itself, which differs from the
            // mode 2 used by the checks above.
            deleteDto.setProcessModeFlag(3);
            networkDefineService.deleteExpiryDate(userInfo, deleteDto);

            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
                    .getMessage(10400023L));
            
            // [定義]画面のネットワーク定義ステータスを更新
            NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
            keyDto.setAgentName(this.getAgentName());
            keyDto.setMonitorId(this.getMonitorId());
            defineChartManager.updateDelStatus(keyDto);
        }
        catch (ServiceException e) {
            FacesUtils.addErrorMessage(e.getMessage());
            return referNetworkDefineList();
        }
        catch (Exception ex) {
            LogWriter.exception(ex);
            outputMessage(10000006);
            return referNetworkDefineList();
        }
        LogWriter.methodEnd();
        return referNetworkDefineList();
    }


	/*
	 * ネットワーク削除処理
	 *
	 * 参照ネットワーク登録確認
	 * ネットワーク定義参照閑数の呼出し
	 * 依存関係のチェック
	 * リソースのチェック
	 * 属性テーブル削除ステータス登録
	 * ネットワーク削除閑数の呼び出し
	 * リターン
	 *
	 */
	public String deleteNetworkDefine(){

		LogWriter.methodStart();

		try {

			// 02.参照ネットワークのネットワーク情報の登録確認
			NetworkDefineDto deleteDto = new NetworkDefineDto();
			deleteDto.setAgentName(getAgentName());
			deleteDto.setNetworkId(networkDefineDto.getNetworkId());
			// Process mode 2 is passed to the service along with the DTO for the checks and the
			// delete below.
			deleteDto.setProcessModeFlag(2);

			// The reference-network check runs before anything is read or changed; when it fails,
			// message 50200007 is shown with the network ID and the list is reloaded without
			// deleting.
			boolean checkOK = networkDefineService.referNetworkSch(userInfo, deleteDto.getNetworkId(), deleteDto);

			if (!checkOK) {

				String[] args = { deleteDto.getNetworkId() };
				outputMessage(50200007L, args);

				LogWriter.methodEnd();
				return referNetworkDefineList();
			}

			// 03.ネットワーク定義参照閑数の呼出し
			NetworkDefineDto referDto = networkDefineService.referNetworkDefine(userInfo, deleteDto);

			// A null reference result means the network could not be read, so message 10400004 is
			// shown and nothing is deleted.
			if (!NetworkUtils.isNotNull(referDto)) {

				// 以下の登録が取れませんでした。（ネットワークＩＤ＜NNNNNNNNNNNNNNNNNNNN＞）
				String[] args = NetworkUtils.generateMessageArguments("network", deleteDto.getNetworkId(), false);
				outputMessage(10400004L, args);

				LogWriter.methodEnd();
				return referNetworkDefineList();
			}

			// 05.依存関係・リソースのチェック
			deleteDto.setTotentry(0);
			// Stays true until the first list entry has copied its header values into the delete
			// DTO.
			boolean isNotSet = true;

			for (NetworkDefineDto dto : referDto.getNetworkList()) {

				if (isNotSet) {
					deleteDto.setEffectiveNumber(dto.getEffectiveNumber());
					deleteDto.setGroupId(dto.getGroupId());
					deleteDto.setKlass(dto.getKlass());
					// Only the first entry of the referred network list fills the delete DTO's
					// effective number, group, class, qualifier and data-wait list; later entries
					// are still passed to configNetworkDelete but never overwrite these fields.
					deleteDto.setSystemQualifier(dto.getSystemQualifier());

					deleteDto.setDataWaitList(dto.getDataWaitList());

					isNotSet = false;
				}

				// 依存関係・リソースのチェック
				configNetworkDelete(dto);
			}

			// The delete DTO carries the full list from the reference call, so every
			// effective-date entry found there is handed to the delete service, not only the one
			// shown on screen.
			deleteDto.setNetworkList(referDto.getNetworkList());

			// 06.ステータステーブルの適用日リストを取得
			boolean checkResult = setEffectDateList(deleteDto);
			// Unlike the later failure paths, this return and the next one skip
			// LogWriter.methodEnd() and return the list outcome directly instead of reloading it
			// through referNetworkDefineList().
			if (!checkResult)
				return "networkDefine_list";

			// 07.ネットワークグループリストを取得
			checkResult = setNetGroupList(deleteDto);
			if (!checkResult)
				return "networkDefine_list";

			// 08.データ待ち情報リストを取得
			checkResult = setDataWaitList(deleteDto);

			if(!checkResult){
				LogWriter.methodEnd();
				return "networkDefine_list";
			}

			int sizeNet = deleteDto.getNetworkList().size();
			for (int i = 0; i < sizeNet; i++) {
				// Only the entry whose effect date equals the screen's date gets the screen's
				// last-update date and time; the other entries keep what the reference call
				// returned. If no entry matches, the delete DTO's effect date is never set.
				// getEffectDate() on a list entry must not be null here, or the loop throws and
				// the generic error path runs.
				if(deleteDto.getNetworkList().get(i).getEffectDate().equals(networkDefineDto.getEffectDate())){
					deleteDto.setEffectDate(networkDefineDto.getEffectDate());
					deleteDto.getNetworkList().get(i).setLastUpdDate(networkDefineDto.getLastUpdDate());
					deleteDto.getNetworkList().get(i).setLastUpdTime(networkDefineDto.getLastUpdTime());
				}
			}

			// The delete runs only after the effect-date, group and data-wait lists have all
			// loaded; if any of them fails, the method returns before this call.
			networkDefineService.deleteNetworkDefine(userInfo, deleteDto);

			// The success message is set before the chart status update, so it stays in the
			// request even if that update throws and the generic error message is added as well.
			FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));

			// Update the delete status of the define chart
			NetworkDefineChartStatusDto keyDto = new NetworkDefineChartStatusDto();
			// The chart delete status is keyed by agent name and monitor ID only, not by the
			// deleted network ID.
			keyDto.setAgentName(getAgentName());
			keyDto.setMonitorId(getMonitorId());
			defineChartManager.updateDelStatus(keyDto);

		} catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
			return referNetworkDefineList();

		} catch (Exception ex) {
			LogWriter.exception(ex);

			// アプリケーション内部エラーが発生しました。ログを参照してください。（msg=ErrorMessage）
			outputMessage(10000006L);
			return referNetworkDefineList();
		}

		LogWriter.methodEnd();
		return referNetworkDefineList();
	}


	/**
	 * ジョブチャート表示のアクション
	 *
	 */
	public String referJobListChart() {

		LogWriter.methodStart();

		try {

			ArrayList<TmJobInfoDto> jobDtoList = networkDefineDto.getJobInfoList();
			// An empty job list leaves jobChartData and jobSpecialLine unset in the request, but
			// the job_chart outcome is still returned.
			if (!jobDtoList.isEmpty()) {
				ArrayList<TmJobInfoDto> editDtoList = new ArrayList<TmJobInfoDto>();

				// Each job's six predecessor numbers are turned into names by looking them up in
				// the same list. The DTOs are changed in place, so networkDefineDto's job list
				// carries the new names and conditions afterwards.
				for (TmJobInfoDto oldDto : jobDtoList) {
					oldDto.setPreJobId1(getPreJobName(oldDto.getPreJobNumber1(), jobDtoList));
					oldDto.setPreJobId2(getPreJobName(oldDto.getPreJobNumber2(), jobDtoList));
					oldDto.setPreJobId3(getPreJobName(oldDto.getPreJobNumber3(), jobDtoList));
					oldDto.setPreJobId4(getPreJobName(oldDto.getPreJobNumber4(), jobDtoList));
					oldDto.setPreJobId5(getPreJobName(oldDto.getPreJobNumber5(), jobDtoList));
					oldDto.setPreJobId6(getPreJobName(oldDto.getPreJobNumber6(), jobDtoList));
					oldDto.setJobCond(getJobCond(oldDto.getJobNumber(), jobDtoList));
					editDtoList.add(oldDto);
				}

				setJobCond(editDtoList);
				// sortList gets both the edited list and the source list; here both hold the same
				// DTO objects.
				ArrayList<TmJobInfoDto> sortList = sortList(editDtoList, jobDtoList);

				// convertData returns at least two strings: index 0 is the chart data and index 1
				// is the special-line data.
				String[] jobCharArray = convertData(sortList);
				FacesUtils.setRequest("jobChartData", jobCharArray[0]);
				FacesUtils.setRequest("jobSpecialLine", jobCharArray[1]);
			}

		} catch (Exception ex) {
			LogWriter.exception(ex);
			outputMessage(10000006L);
		}

		LogWriter.methodEnd();

		return "job_chart";
	}


	// Getter and Setter
	public NetworkDefineService getNetworkDefineService() {
		return networkDefineService;
	}


	public void setNetworkDefineService(NetworkDefineService networkDefineService) {
		this.networkDefineService = networkDefineService;
	}


	public NetworkDefineDto getNetworkDefineDto() {
		return networkDefineDto;
	}


	public void setNetworkDefineDto(NetworkDefineDto networkDefineDto) {
		this.networkDefineDto = networkDefineDto;
	}


	public NetworkDefineDto getNetworkSearchDto() {
		return networkSearchDto;
	}


	public void setNetworkSearchDto(NetworkDefineDto networkSearchDto) {
		this.networkSearchDto = networkSearchDto;
	}


	public TdEffectiveDto getEffectDto() {
		return effectDto;
	}


	public void setEffectDto(TdEffectiveDto effectDto) {
		this.effectDto = effectDto;
	}


	public TdEffectiveDto getExpiryDto() {
		return expiryDto;
	}


	public void setExpiryDto(TdEffectiveDto expiryDto) {
		this.expiryDto = expiryDto;
	}


	public TmJobInfoDto getJobInfoDto() {
		return jobInfoDto;
	}


	public void setJobInfoDto(TmJobInfoDto jobInfoDto) {
		this.jobInfoDto = jobInfoDto;
	}


	public int getSelJobNumber() {
		return selJobNumber;
	}


	public void setSelJobNumber(int selJobNumber) {
		this.selJobNumber = selJobNumber;
	}


	public ArrayList<TmJobInfoDto> getPreJobInfoList() {
		return preJobInfoList;
	}


	public void setPreJobInfoList(ArrayList<TmJobInfoDto> preJobInfoList) {
		this.preJobInfoList = preJobInfoList;
	}


	public ArrayList<TmJobInfoDto> getRecJobInfoList() {
		return recJobInfoList;
	}


	public void setRecJobInfoList(ArrayList<TmJobInfoDto> recJobInfoList) {
		this.recJobInfoList = recJobInfoList;
	}


	public HashMap<Integer, TmJobInfoDto> getJobInfoMap() {
		return jobInfoMap;
	}


	public void setJobInfoMap(HashMap<Integer, TmJobInfoDto> jobInfoMap) {
		this.jobInfoMap = jobInfoMap;
	}


	public SearchResult getSearchResult() {
		return searchResult;
	}


	public void setSearchResult(SearchResult searchResult) {
		this.searchResult = searchResult;
	}


	public Condition getCond() {
		return cond;
	}


	public void setCond(Condition cond) {
		this.cond = cond;
	}


	public ArrayList<TdEffectiveDto> getValDayList() {
		return valDayList;
	}


	public void setValDayList(ArrayList<TdEffectiveDto> valDayList) {
		this.valDayList = valDayList;
	}


	public String getEditMode() {
		return editMode;
	}


	public void setEditMode(String editMode) {
		this.editMode = editMode;
	}


	public String getJobEditMode() {
		return jobEditMode;
	}


	public void setJobEditMode(String jobEditMode) {
		this.jobEditMode = jobEditMode;
	}


	public String getJobRefreshFlag() {
		return jobRefreshFlag;
	}


	public void setJobRefreshFlag(String jobRefreshFlag) {
		this.jobRefreshFlag = jobRefreshFlag;
	}


	public String getFrameRefresh() {
		return frameRefresh;
	}


	public void setFrameRefresh(String frameRefresh) {
		this.frameRefresh = frameRefresh;
	}


	public String getJobChartFlag() {
		return jobChartFlag;
	}


	public void setJobChartFlag(String jobChartFlag) {
		this.jobChartFlag = jobChartFlag;
	}


	public String getNetworkRefreshFlag() {
		return networkRefreshFlag;
	}


	public void setNetworkRefreshFlag(String networkRefreshFlag) {
		this.networkRefreshFlag = networkRefreshFlag;
	}


	public String getNetworkChartFlag() {
		return networkChartFlag;
	}


	public void setNetworkChartFlag(String networkChartFlag) {
		this.networkChartFlag = networkChartFlag;
	}


	public String getNetWorkListChartFlg() {
		return netWorkListChartFlg;
	}


	public void setNetWorkListChartFlg(String netWorkListChartFlg) {
		this.netWorkListChartFlg = netWorkListChartFlg;
	}


	public String getPreNetworkArr() {
		return preNetworkArr;
	}


	public void setPreNetworkArr(String preNetworkArr) {
		this.preNetworkArr = preNetworkArr;
	}


	public String getDataWaitArr() {
		return dataWaitArr;
	}


	public void setDataWaitArr(String dataWaitArr) {
		this.dataWaitArr = dataWaitArr;
	}


	public String getResourceArr() {
		return resourceArr;
	}


	public void setResourceArr(String resourceArr) {
		this.resourceArr = resourceArr;
	}


	public String getPageRowMax() {
		return pageRowMax;
	}


	public void setPageRowMax(String pageRowMax) {
		this.pageRowMax = pageRowMax;
	}


	public String getPageColMax() {
		return pageColMax;
	}


	public void setPageColMax(String pageColMax) {
		this.pageColMax = pageColMax;
	}


	@Override
	public String getAgentName() {
		return agentName;
	}


	@Override
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}


	@Override
	public String getMonitorId() {
		return monitorId;
	}


	@Override
	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}


	public String getUserId() {
		// Throws NullPointerException if userInfo has not been set.
		return this.userInfo.getUserDetail().getUserId();
	}


	public UserInfo getUserInfo() {
		return userInfo;
	}


	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}


	public List<List<String>> getNetworkListDT() {
		return networkListDT;
	}


	public void setNetworkListDT(List<List<String>> networkListDT) {
		this.networkListDT = networkListDT;
	}


	public String getHeader01() {
		// The header list is built from the user's profile column setting on the first call and
		// then kept. getHeader02 to getHeader14 read it without building it, so getHeader01 must
		// be evaluated first.
		if(NetworkUtils.isNullOrEmpty(headerListDT)){
			String displayItems = userInfo.getUserProfile().getMmDipsColumns();
			headerListDT = NetworkUtils.generateHeaderList(displayItems);
		}

		// Each header getter reads a fixed index from 0 to 13, so the built list needs at least 14
		// entries or the getter throws IndexOutOfBoundsException.
		return headerListDT.get(0);
	}


	public String getHeader02() {
		return headerListDT.get(1);
	}


	public String getHeader03() {
		return headerListDT.get(2);
	}


	public String getHeader04() {
		return headerListDT.get(3);
	}


	public String getHeader05() {
		return headerListDT.get(4);
	}


	public String getHeader06() {
		return headerListDT.get(5);
	}


	public String getHeader07() {
		return headerListDT.get(6);
	}


	public String getHeader08() {
		return headerListDT.get(7);
	}


	public String getHeader09() {
		return headerListDT.get(8);
	}


	public String getHeader10() {
		return headerListDT.get(9);
	}


	public String getHeader11() {
		return headerListDT.get(10);
	}


	public String getHeader12() {
		return headerListDT.get(11);
	}


	public String getHeader13() {
		return headerListDT.get(12);
	}


	public String getHeader14() {
		return headerListDT.get(13);
	}


	public int getDisplayNum() {
		return displayNum;
	}


	public void setDisplayNum(int displayNum) {
		this.displayNum = displayNum;
	}


	public int getAttrIndex() {
		return attrIndex;
	}


	public void setAttrIndex(int attrIndex) {
		this.attrIndex = attrIndex;
	}


	public String getNetIdDisplay() {
		return netIdDisplay;
	}


	public void setNetIdDisplay(String netIdDisplay) {
		this.netIdDisplay = netIdDisplay;
	}


	public String getSortKey() {
		return sortKey;
	}


	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}


	public int getSortType() {
		return sortType;
	}


	public void setSortType(int sortType) {
		this.sortType = sortType;
	}


	public String getNetGroupDisabled() {
		return netGroupDisabled;
	}


	public void setNetGroupDisabled(String netGroupDisabled) {
		this.netGroupDisabled = netGroupDisabled;
	}


	public HashMap<Integer, Integer> getJobNoEditModeMap() {
		return jobNoEditModeMap;
	}


	public void setJobNoEditModeMap(HashMap<Integer, Integer> jobNoEditModeMap) {
		this.jobNoEditModeMap = jobNoEditModeMap;
	}


	public HashMap<Integer, Integer> getNewOldJobNoMap() {
		return newOldJobNoMap;
	}


	public void setNewOldJobNoMap(HashMap<Integer, Integer> newOldJobNoMap) {
		this.newOldJobNoMap = newOldJobNoMap;
	}


	public NetworkDefineDto getSaveNetworkDto() {
		return saveNetworkDto;
	}


	public void setSaveNetworkDto(NetworkDefineDto saveNetworkDto) {
		this.saveNetworkDto = saveNetworkDto;
	}


	public boolean getStartSet() {
		return isStartSet;
	}


	public void setStartSet(boolean isStartSet) {
		this.isStartSet = isStartSet;
	}


	public int getInitPageCount() {
		return initPageCount;
	}


	public void setInitPageCount(int initPageCount) {
		this.initPageCount = initPageCount;
	}


	public ArrayList<NetGRPDDto> getNetwkGrpList() {
		return netwkGrpList;
	}


	public void setNetwkGrpList(ArrayList<NetGRPDDto> netwkGrpList) {
		this.netwkGrpList = netwkGrpList;
	}


	public String getGroupId() {
		return groupId;
	}


	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}


	public DefineChartManager getDefineChartManager() {
		return defineChartManager;
	}


	public void setDefineChartManager(DefineChartManager defineChartManager) {
		this.defineChartManager = defineChartManager;
	}


	public int getIsDelete() {
		return isDelete;
	}


	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}


	public int getIsPreNetwork() {
		return isPreNetwork;
	}


	public void setIsPreNetwork(int checkResult) {
		this.isPreNetwork = checkResult;
	}


	public void checkIsPreNetwork(){

		try{
			//カラム情報の設定
			setTableId("dnt002");
			super.setUserColumn(userColumnInfoService.referVisibleColumnList(userInfo, tableId));
			NetworkDefineDto networkDto = new NetworkDefineDto();

			networkDto.setAgentName(getAgentName());
			// A missing service is reported as ServiceException 10000006. This is caught just
			// below, so the page shows the message instead of the exception escaping.
			if (this.networkDefineService == null) {
				// DatabaseAccess:DAO生成失敗.
				String[] errParam = {};
				throw new ServiceException(10000006L, 1L, errParam, 0L, null);
			}

			networkDto.setNetworkId(networkDefineDto.getNetworkId());

			boolean isPrenetwork = networkDefineService.isPreNetwork(userInfo, networkDto);

		    // The delete flag is set to 1 after the pre-network check succeeds, whether or not the
		    // network is a pre-network.
		    setIsDelete(1);

		    if(isPrenetwork){
		    	setIsPreNetwork(1);
		    }else{
		    	setIsPreNetwork(0);
		    }

		    // The list is reloaded so the page shows the current data along with the flags; the
		    // outcome string it returns is not used.
		    referNetworkDefineList();

		}catch (ServiceException e) {
			FacesUtils.addErrorMessage(e.getMessage());
		}
	}


	//jobネットワークがDBに登録されているかをチェックする
	public void checkIsExistedNetwork() throws ServiceException{

		NetworkDefineDto networkDto = new NetworkDefineDto();

		networkDto.setAgentName(getAgentName());
		if (this.networkDefineService == null) {
			// DatabaseAccess:DAO生成失敗.
			String[] errParam = {};
			throw new ServiceException(10000006L, 1L, errParam, 0L, null);
		}
		networkDto.setNetworkId(networkDefineDto.getNetworkId());
		boolean isExtedNetwork = networkDefineService.isExistedNetwork(userInfo, networkDto);

	    // The flag becomes 1 when the service reports the network as stored and 0 otherwise; it
	    // keeps its initial value of 0 until this method runs.
	    if(isExtedNetwork){
	    	setIsExistedNetwork(1);
	    }else{
	    	setIsExistedNetwork(0);
	    }

	}


	public String getNewFlag() {
		return newFlag;
	}


	public void setNewFlag(String newFlag) {
		this.newFlag = newFlag;
	}


	public String getPageCntRefresh() {
		return pageCntRefresh;
	}


	public void setPageCntRefresh(String pageCntRefresh) {
		this.pageCntRefresh = pageCntRefresh;
	}


	public String getNetworkIdC() {
		return networkIdC;
	}


	public void setNetworkIdC(String networkIdC) {
		this.networkIdC = networkIdC;
	}


	public String getEffectNumberC() {
		return effectNumberC;
	}


	public void setEffectNumberC(String effectNumberC) {
		this.effectNumberC = effectNumberC;
	}


	public String getNetworkIdO() {
		return networkIdO;
	}


	public void setNetworkIdO(String networkIdO) {
		this.networkIdO = networkIdO;
	}


	public String getEffectNumberO() {
		return effectNumberO;
	}


	public void setEffectNumberO(String effectNumberO) {
		this.effectNumberO = effectNumberO;
	}


	public String getNetworkIdNew() {
		return networkIdNew;
	}


	public void setNetworkIdNew(String networkIdNew) {
		this.networkIdNew = networkIdNew;
	}


	public String getLastUpdDateC() {
		return lastUpdDateC;
	}


	public void setLastUpdDateC(String lastUpdDateC) {
		this.lastUpdDateC = lastUpdDateC;
	}


	public String getLastUpdTimeC() {
		return lastUpdTimeC;
	}


	public void setLastUpdTimeC(String lastUpdTimeC) {
		this.lastUpdTimeC = lastUpdTimeC;
	}


	/**
	 * @return jobNumber
	 */
	public String getJobNumber() {
		return jobNumber;
	}


	/**
	 * @param jobNumber セットする jobNumber
	 */
	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}


	public int getIsExistedNetwork() {
		return isExistedNetwork;
	}


	public void setIsExistedNetwork(int checkResult) {
		this.isExistedNetwork = checkResult;
	}


	public int getCheckedNetworkID() {
		return checkedNetworkID;
	}


	public void setCheckedNetworkID(int checkedNetworkID) {
		this.checkedNetworkID = checkedNetworkID;
	}


	public boolean isJobCopyFlag() {
		return jobCopyFlag;
	}


	public void setJobCopyFlag(boolean jobCopyFlag) {
		this.jobCopyFlag = jobCopyFlag;
	}


	public boolean isHasSearch() {
		return hasSearch;
	}


	public void setHasSearch(boolean hasSearch) {
		this.hasSearch = hasSearch;
	}


	public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
		this.userColumnInfoService = userColumnInfoService;
	}


	public String getTableId() {
		return tableId;
	}


	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

}
