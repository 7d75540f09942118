package bsp.auto.managed.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.define.NetworkDefineService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.faces.model.SelectItem;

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
    private int checkedNetworkID = 0;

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

    private boolean hasSearch=false;

    private UserColumnInfoService userColumnInfoService;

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
                buff.delete(buff.length()-1, buff.length());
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
                buff.delete(buff.length()-1, buff.length());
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

}
