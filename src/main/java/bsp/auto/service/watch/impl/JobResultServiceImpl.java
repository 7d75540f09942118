/*
 * Serves the job-result monitoring screens. Each public method first runs the inherited per-call
 * user setup and authority check, then fits key fields of the incoming JobResultDto to fixed
 * widths, calls JobResultDao, and shapes the result for display. List and detail queries rewrite
 * raw dates, times and statuses in place through converters. Script and job-log lookups decode the
 * DAO's bytes in a charset chosen from the DTO's language code. The job-flow chart runs a
 * pipeline: predecessor names and conditions are resolved, setJobCond attaches predecessor lists,
 * sortList orders jobs after their predecessors, and convertData lays them out on a grid paged
 * every 32 rows and 32 columns, encoded as delimited strings.
 */
package bsp.auto.service.watch.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.DateConverter;
import bsp.auto.converter.DummyConverter;
import bsp.auto.converter.JobAbendStatusConverter;
import bsp.auto.converter.JobStatusConverter;
import bsp.auto.converter.LongTimeConverter;
import bsp.auto.dao.JobResultDao;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.watch.JobResultService;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Each public query calls setUserInfo and then checkMethodAuthority(null), both inherited from
 * AbstractService, before it touches the DAO; jobResultDao is the only instance field.
 */
public class JobResultServiceImpl extends AbstractService implements JobResultService {
	/** エージェント名長さ */
	private static final int AGENT_NAME_LENGTH			= 16;
	/** ジョブ名長さ */
	private static final int JOB_NAME_LENGTH			= 8;
	/** ネットワーク識別子の長さ */
	private static final int NETWORK_ID_LENGTH			= 8;
	/** 実行システムＱＰＲの長さ */
	private static final int EXECSYSQPR_LENGTH			= 8;
	/** ジョブライブラリの長さ */
	private static final int JOB_LIBRARY_LENGTH			= 1;
	/** JOB_STARTTIME長さ */
	private static final int JOB_STARTTIME_LENGTH		= 8;
	/** JOB_STARTDATE長さ */
	private static final int JOB_STARTDATE_LENGTH		= 8;
	/** 実行形態の長さ */
	private static final int SCHEDULE_DAY_LENGTH		= 8;
	/** ジョブ数の長さ */
	private static final int TOTAL_JOB_COUNT_LENGTH		= 4;
	/**ジョブフロー表示の行数最大値 */
	private static final int CHART_ROW_MAX = 32;
	/**ジョブフロー表示の列数最大値 */
	private static final int CHART_COL_MAX = 32;
	/**ステートタイプ = 未実行 */
	private static final String VALUE_NE	= "NE";
	/**ステートタイプ = カレント */
	private static final String VALUE_EX	= "EX";
	/**ステートタイプ = 実行完了 */
	private static final String VALUE_ED	= "ED";
	/**ステートタイプ = 中断 */
	private static final String VALUE_AB	= "AB";
	/** 実行結果一覧 Dao */
	private JobResultDao jobResultDao;
	
	/**
	 * Language codes that changeCharset compares against: JIS, EUC and UTF are the codes it
	 * accepts, while MS and EUC_S are the charsets it actually decodes with for the first two.
	 */
	private static final String UTF		= "UTF-8";
    private static final String JIS		= "Shift_JIS";
    private static final String EUC		= "EUC_JP";
    private static final String EUC_S		= "EUC_JP_Solaris";
    private static final String MS		= "MS932";    
	/**
	 * 実行結果一覧リストを取得します。
	 * 
	 * @param userInfo ログインユーザー情報
	 * @param jobResultDto 検索項目DTO
	 * @param condition 検索条件
	 * @return 実行結果リスト
	 * @throws ServiceException サービス例外
	 */
	@Override
	public List<JobResultDto> referJobList(UserInfo userInfo, JobResultDto jobResultDto, Condition condition)
		throws ServiceException {
		// ログインユーザー情報を設定
		setUserInfo(userInfo);
		// 操作権限チェック
		checkMethodAuthority(null);
		// 検索条件(キーDTO)を設定
		condition.setKeyDto(jobResultDto);
		// The agent name goes through StringUtils.addSpace with the 16-character AGENT_NAME_LENGTH
		// before the DAO query runs.
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto.getAgentName(), AGENT_NAME_LENGTH));
		// 一覧の取得
		List<AbstractDto> resultList = jobResultDao.referJobList(userInfo, condition);
		// 画面表示用リスト生成
		List<JobResultDto> editDtoList = new ArrayList<JobResultDto>();
		// 件数を保持
		int resultListSize = resultList.size();
		// 変換・編集定義準備
		DateConverter dateConverter = new DateConverter();
		LongTimeConverter longTimeConverter = new LongTimeConverter();
		JobStatusConverter jobStatusConverter = new JobStatusConverter();
		JobAbendStatusConverter jobAbendStatusConverter = new JobAbendStatusConverter();
		DummyConverter dummyConverter = new DummyConverter();
		// 変換・編集
		for (int i = 0; i < resultListSize; i++) {
			// Each DTO from the DAO is edited in place: raw dates, times, status, abend status and
			// code id are replaced by the converters' display strings, called with a null context
			// and component. The returned list therefore holds the same objects, now carrying
			// display values instead of raw ones.
			JobResultDto resultDto = (JobResultDto) resultList.get(i);
			resultDto.setJobStartDate(dateConverter.getAsString(null,null,resultDto.getJobStartDate()));
			resultDto.setJobEndDate(dateConverter.getAsString(null,null,resultDto.getJobEndDate()));
			resultDto.setJobStartTime(longTimeConverter.getAsString(null,null,resultDto.getJobStartTime()));
			resultDto.setJobEndTime(longTimeConverter.getAsString(null,null,resultDto.getJobEndTime()));
			resultDto.setJobStatus(jobStatusConverter.getAsString(null,null,resultDto.getJobStatus()));
			resultDto.setJobAbendStatus(jobAbendStatusConverter.getAsString(null,null,resultDto.getJobAbendStatus()));
			resultDto.setJobCodeId(dummyConverter.getAsString(null,null,resultDto.getJobCodeId()));
			// 編集済みのDTOをリストへ追加
			editDtoList.add(resultDto);
		}
		// 編集済みのリストを返却
		return editDtoList;
	}
	
	/**
	 * ジョブフロー表示用データを取得します。
	 * 
	 * @param userInfo ログインユーザー情報
	 * @param jobResultDto 検索項目DTO
	 * @param condition 検索条件
	 * @return ジョブフロー表示用データ(ジョブ座標、特殊線)
	 * @throws ServiceException サービス例外
	 */
	@Override
	public String[] referJobChart(UserInfo userInfo, JobResultDto jobResultDto, Condition condition) throws ServiceException {
		// Unlike referJobList, no converters run here, so job status stays raw and
		// convertJobStatus can map it to a letter later in convertData.
		setUserInfo(userInfo);
		// 操作権限チェック
		checkMethodAuthority(null);
		// 検索条件(キーDTO)を設定
		condition.setKeyDto(jobResultDto);
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto.getAgentName(), AGENT_NAME_LENGTH));
		List<AbstractDto> resultList = jobResultDao.referJobChart(userInfo, condition);
		// 画面表示用リスト生成
		List<JobResultDto> editDtoList = new ArrayList<JobResultDto>();

		// ジョブフローもどき表示用リスト生成
		int resultListSize = resultList.size();
		// For every job, the six predecessor numbers are resolved to names and its own jobCond is
		// looked up; all of these lookups search the full DAO list, which is the same set of
		// objects being edited.
		for(int i = 0; i < resultListSize; i++) {
			JobResultDto oldDto = (JobResultDto)resultList.get(i);
			oldDto.setPreJobName1(getPreJobName(oldDto.getPreJobNo1(), resultList));
			oldDto.setPreJobName2(getPreJobName(oldDto.getPreJobNo2(), resultList));
			oldDto.setPreJobName3(getPreJobName(oldDto.getPreJobNo3(), resultList));
			oldDto.setPreJobName4(getPreJobName(oldDto.getPreJobNo4(), resultList));
			oldDto.setPreJobName5(getPreJobName(oldDto.getPreJobNo5(), resultList));
			oldDto.setPreJobName6(getPreJobName(oldDto.getPreJobNo6(), resultList));
			oldDto.setJobCond(getJobCond(oldDto.getJobNumber(), resultList));
			// 編集済みのDTOをリストへ追加
			editDtoList.add(oldDto);
		}
		
		// 前提ジョブのリストを設定
		setJobCond(editDtoList);
		
		// sortList removes each job it places from editDtoList, so after this call editDtoList
		// holds only jobs that were never placed, and those jobs are absent from the chart data.
		List<JobResultDto> sortList = sortList(editDtoList, resultList);
		return convertData(sortList);
	}
	
	/**
	 * 前提ジョブのジョブ名を取得します。
	 * 
	 * @param preJobNo 前提ジョブNo.
	 * @param resultList ジョブ情報リスト
	 * @return 前提ジョブ名(該当なしの場合は空文字)
	 */
	private String getPreJobName(int preJobNo, List resultList) {
		// This is a linear search over the list. A slot value of 0 means the slot is empty and
		// gives "", and a number matching no job also gives "". Example: preJobNo 3 with jobs
		// numbered 1, 3 and 5 returns the name of job 3.
		int	resultListSize = resultList.size();
		if (preJobNo != 0){
			for(int i = 0; i < resultListSize; i++){
				JobResultDto preDto = (JobResultDto)resultList.get(i);
				if (preJobNo == preDto.getJobNumber()){
					return preDto.getJobName();
				}
			}
			return "";
		} else {
			return "";
		}
	}
	
	/**
	 * This finds the condition that a successor attaches to job jobNo. It scans every job's six
	 * slots in order and returns the first element of the first slot whose number equals jobNo and
	 * whose condition array is non-null with a first element other than "0". If nothing matches,
	 * it returns "".
	 */
	private String getJobCond(int jobNo, List resultList){
		int resultListSize = resultList.size();
		
		for(int i = 0; i < resultListSize; i++){
			JobResultDto preDto = (JobResultDto)resultList.get(i);
			// Only element [0] of the condition array is read, and it is compared as text, so a
			// null array or a leading '0' both skip the slot.
			if (jobNo == preDto.getPreJobNo1() && preDto.getPreJobCond1() != null && 
					!"0".equals(String.valueOf(preDto.getPreJobCond1()[0]))){
				return String.valueOf(preDto.getPreJobCond1()[0]);
			}
			if (jobNo == preDto.getPreJobNo2() && preDto.getPreJobCond2() != null && 
					!"0".equals(String.valueOf(preDto.getPreJobCond2()[0]))){
				return String.valueOf(preDto.getPreJobCond2()[0]);
			}
			if (jobNo == preDto.getPreJobNo3() && preDto.getPreJobCond3() != null && 
					!"0".equals(String.valueOf(preDto.getPreJobCond3()[0]))){
				return String.valueOf(preDto.getPreJobCond3()[0]);
			}
			if (jobNo == preDto.getPreJobNo4() && preDto.getPreJobCond4() != null && 
					!"0".equals(String.valueOf(preDto.getPreJobCond4()[0]))){
				return String.valueOf(preDto.getPreJobCond4()[0]);
			}
			if (jobNo == preDto.getPreJobNo5() && preDto.getPreJobCond5() != null && 
					!"0".equals(String.valueOf(preDto.getPreJobCond5()[0]))){
				return String.valueOf(preDto.getPreJobCond5()[0]);
			}
			if (jobNo == preDto.getPreJobNo6() && preDto.getPreJobCond6() != null && 
					!"0".equals(String.valueOf(preDto.getPreJobCond6()[0]))){
				return String.valueOf(preDto.getPreJobCond6()[0]);
			}
		}
		
		return "";
	}
	
	/**
	 * A job counts as a root when all six predecessor numbers are 0.
	 */
	private boolean isHavePre(JobResultDto oldDto){
		if (oldDto.getPreJobNo1() == 0 && oldDto.getPreJobNo2() == 0 &&
				oldDto.getPreJobNo3() == 0 && oldDto.getPreJobNo4() == 0 &&
				oldDto.getPreJobNo5() == 0 && oldDto.getPreJobNo6() == 0){
			return false;
		}
		return true;
	}
	
	/**
	 * This returns true as soon as any job in the list names oldDto's job number in any of its six
	 * predecessor slots.
	 */
	private boolean isHaveNext(JobResultDto oldDto, List resultList){
		int resultListSize = resultList.size();
		for(int i = 0; i < resultListSize; i++){
			JobResultDto preDto = (JobResultDto)resultList.get(i);
			if (oldDto.getJobNumber() == preDto.getPreJobNo1() || 
					oldDto.getJobNumber() == preDto.getPreJobNo2() ||
					oldDto.getJobNumber() == preDto.getPreJobNo3() || 
					oldDto.getJobNumber() == preDto.getPreJobNo4() ||
					oldDto.getJobNumber() == preDto.getPreJobNo5() || 
					oldDto.getJobNumber() == preDto.getPreJobNo6()){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 前提ジョブ情報を設定します。
	 * 
	 * @param editList ジョブ情報リスト
	 */
	private void setJobCond(List editList) {
		// Each slot adds the result of getSubDto. A predecessor number missing from the list
		// yields a null entry, which is removed before the list is stored.
		int editListSize = editList.size();
		// Each job gets the list DTOs of its non-zero predecessors, in slot order 1 to 6.
		for(int i = 0; i < editListSize; i++) {
			JobResultDto editDto = (JobResultDto)editList.get(i);
			List<JobResultDto> subDtoList = new ArrayList<JobResultDto>();
			if (editDto.getPreJobNo1() != 0){
				subDtoList.add(getSubDto(editDto.getPreJobNo1(), editList));
			}
			if (editDto.getPreJobNo2() != 0){
				subDtoList.add(getSubDto(editDto.getPreJobNo2(), editList));
			}
			if (editDto.getPreJobNo3() != 0){
				subDtoList.add(getSubDto(editDto.getPreJobNo3(), editList));
			}
			if (editDto.getPreJobNo4() != 0){
				subDtoList.add(getSubDto(editDto.getPreJobNo4(), editList));
			}
			if (editDto.getPreJobNo5() != 0){
				subDtoList.add(getSubDto(editDto.getPreJobNo5(), editList));
			}
			if (editDto.getPreJobNo6() != 0){
				subDtoList.add(getSubDto(editDto.getPreJobNo6(), editList));
			}
			subDtoList.removeAll(Collections.singleton(null));
			// An empty result is stored as null, not as an empty list. isPreJobInfo and
			// convertData test for null to treat a job as having no predecessors.
			if (subDtoList.size() != 0){
				editDto.setSubDtoList(subDtoList);
			}else{
				editDto.setSubDtoList(null);
			}
		}
	}
	
	/**
	 * ジョブNo.に該当するジョブ情報を取得します。
	 * 
	 * @param jobNo	ジョブNo.
	 * @param editList ジョブ情報リスト
	 * @return ジョブ情報DTO(該当なしの場合はnull)
	 */
	private JobResultDto getSubDto(int jobNo, List editList){
		// This returns the matching element of editList itself, or null if no job number matches.
		// Because of the break, the first match wins when numbers repeat, and subDto lists
		// therefore share objects with the chart list.
		JobResultDto resultDto = null;
		
		int editListSize = editList.size();
		for(int i = 0; i < editListSize; i++) {
			JobResultDto editDto = (JobResultDto)editList.get(i);
			if (jobNo == editDto.getJobNumber()){
				JobResultDto subDto = new JobResultDto();
				subDto.setAgentName(editDto.getAgentName());
				subDto.setMonitorId(editDto.getMonitorId());
				subDto.setNetworkId(editDto.getNetworkId());
				subDto.setScheduleDay(editDto.getScheduleDay());
				subDto.setJobNumber(editDto.getJobNumber());
				subDto.setJobName(editDto.getJobName());
				subDto.setJobStatus(editDto.getJobStatus());
				subDto.setJobAbendStatus(editDto.getJobAbendStatus());
				subDto.setJobEndCode(editDto.getJobEndCode());
				subDto.setJobStartDate(editDto.getJobStartDate());
				subDto.setJobStartTime(editDto.getJobStartTime());
				subDto.setJobEndDate(editDto.getJobEndDate());
				subDto.setJobEndTime(editDto.getJobEndTime());
				subDto.setJobUserField(editDto.getJobUserField());
				subDto.setJobCodeId(editDto.getJobCodeId());
				subDto.setAbendStep(editDto.getAbendStep());
				subDto.setOsJobName(editDto.getOsJobName());
				subDto.setExecSysQpr(editDto.getExecSysQpr());
				subDto.setJobLibrary(editDto.getJobLibrary());
				subDto.setTotalJobCount(editDto.getTotalJobCount());
				subDto.setPreJobCond1(editDto.getPreJobCond1());
				subDto.setPreJobNo1(editDto.getPreJobNo1());
				subDto.setPreJobName1(editDto.getPreJobName1());
				subDto.setPreJobCond2(editDto.getPreJobCond2());
				subDto.setPreJobNo2(editDto.getPreJobNo2());
				subDto.setPreJobName2(editDto.getPreJobName2());
				subDto.setPreJobCond3(editDto.getPreJobCond3());
				subDto.setPreJobNo3(editDto.getPreJobNo3());
				subDto.setPreJobName3(editDto.getPreJobName3());
				subDto.setPreJobCond4(editDto.getPreJobCond4());
				subDto.setPreJobNo4(editDto.getPreJobNo4());
				subDto.setPreJobName4(editDto.getPreJobName4());
				subDto.setPreJobCond5(editDto.getPreJobCond5());
				subDto.setPreJobNo5(editDto.getPreJobNo5());
				subDto.setPreJobName5(editDto.getPreJobName5());
				subDto.setPreJobCond6(editDto.getPreJobCond6());
				subDto.setPreJobNo6(editDto.getPreJobNo6());
				subDto.setPreJobName6(editDto.getPreJobName6());
				
				resultDto = editDto;
				break;
			}
		}
		
		return resultDto;
		
	}
	
	/**
	 * ジョブリストを「親ー子」順に並べてもう一度リストに保存しなおします。
	 * 
	 * @param arrayNetNew
	 * @return 並び替えられたリスト ArrayList<JobResultDto>
	 */
	private List<JobResultDto> sortList(List<JobResultDto> arrayNetNew, List<AbstractDto> resultList) {
		// This builds the order in passes. First come roots that have successors, then isolated
		// roots, then a breadth-wise walk that appends a job once all of its predecessors are
		// placed. A final pass reorders these non-root jobs by the position of an anchor
		// predecessor. jobNumList and preJonNumList run parallel to arraySortList.
		ArrayList<JobResultDto> arraySortList = new ArrayList<JobResultDto>();
		ArrayList<Integer> jobNumList = new ArrayList<Integer>();
		ArrayList<Integer> preJonNumList = new ArrayList<Integer>();

		// 前提ジョブがなく後続ジョブがあるジョブを優先
		for(int i = 0; i < arrayNetNew.size(); i++) {
			JobResultDto dto = arrayNetNew.get(i);
			// Roots that have successors are placed ahead of isolated roots, so the walk below
			// starts from jobs that actually lead somewhere.
			if (!isHavePre(dto) && isHaveNext(dto, resultList)){
				arraySortList.add(arrayNetNew.get(i));
				arrayNetNew.remove(i);
				// The removal shifts later elements left, so the scan restarts at index 0 once i++
				// runs.
				i = -1;
			}
		}
		// 前提ジョブも後続ジョブもないジョブ
		for(int i = 0; i < arrayNetNew.size(); i++) {
			JobResultDto dto = arrayNetNew.get(i);
			if (!isHavePre(dto) && !isHaveNext(dto, resultList)){
				arraySortList.add(arrayNetNew.get(i));
				arrayNetNew.remove(i);
				i = -1;
			}
		}

		int checkCnt = 0;
		int sizeOfSort = arraySortList.size();

		// initialize
		for(int i = 0; i < sizeOfSort; i++) {
			// Roots are recorded as 0 in both parallel lists so that index k of each list refers
			// to the same job as arraySortList index k.
			jobNumList.add(0);
			preJonNumList.add(0);
		}

		// 並び替え済みリストの件数は追加の度に取り直す
		for(int i = checkCnt; i < sizeOfSort; sizeOfSort = arraySortList.size(), i++){
			JobResultDto preDto = arraySortList.get(i);
			for(int j = 0; j < arrayNetNew.size(); j++) {
				JobResultDto dto = arrayNetNew.get(j);
				// 前提ジョブとの関係を調査
				if(isPreJobInfo(preDto, dto)) {
					// 入っていない前処理が表示されていないか調査
					boolean isSNet = false;
					int index = 0;
					int preJobNum = 0;
					// A candidate is placed only when every predecessor already sits within the
					// first sizeOfSort entries. If any one is missing, isSNet is set and the job
					// waits for a later iteration.
					for(int k = 0; k < dto.getSubDtoList().size(); k++) {
						JobResultDto subPreDto = (JobResultDto) dto.getSubDtoList().get(k);
						boolean isExist = false;
						for(int l = 0; l < sizeOfSort; l++) {
							JobResultDto nowDto = arraySortList.get(l);
							if(subPreDto.getJobNumber() == nowDto.getJobNumber() ) {
								isExist = true;
								
								// index keeps the highest position among the placed predecessors,
								// with later ties winning, so preJobNum becomes the most recently
								// placed predecessor. This is the anchor used by the reorder pass.
								if (index <= l) {
									index = l;
									preJobNum = subPreDto.getJobNumber();
								}
								
								break;
							}
						}
						
						if(!isExist) {
							isSNet = true;
							break;
						}
					}
					
					//存在しない前提ジョブがなかったら、listの構成も変えなくなったjob vector配列と並び順を保存
					if(!isSNet) {
						// The job number and its anchor predecessor are appended to the parallel
						// lists in the same order as the DTO, which keeps the three lists
						// index-aligned.
						jobNumList.add(dto.getJobNumber());
						preJonNumList.add(preJobNum);
						arraySortList.add(dto);
						arrayNetNew.remove(j);
						// The removal shifts the next candidate into index j, so j steps back to
						// examine it.
						j--;
					}
				}
			}
			checkCnt++;
		}
		
		int jn_A;
		int jn_B;
		int preJN_A;
		int preJN_B;
		int index_A;
		int index_B;
		
		// Going backward, adjacent non-root entries are swapped when the later one's anchor
		// appears earlier in jobNumList; after each swap the pass restarts from the end. Example:
		// lists [R1,R2,C3,C4,C5], jobNumList [0,0,3,4,5] and anchors [0,0,1,2,4]. At i=4,
		// indexOf(4)=3 is not less than indexOf(2)=-1, so there is no swap. At i=3 both anchors
		// give -1. At i=2 the previous anchor is 0, so the pass stops.
		for(int i = arraySortList.size()-1; i > 0; i--) {
			preJN_A = preJonNumList.get(i);
			preJN_B = preJonNumList.get(i-1);

			// An anchor of 0 marks a root, and roots form the prefix of the list, so no reordering
			// crosses into them.
			if (preJN_B == 0) {
				break;
			} else {
				// Roots are stored as 0 in jobNumList, so an anchor that is a root gives -1 here
				// and sorts ahead of anchors that are non-roots.
				index_A = jobNumList.indexOf(preJN_A);
				index_B = jobNumList.indexOf(preJN_B);
				
				if (index_A < index_B) {
					JobResultDto dto_A = arraySortList.get(i);
					JobResultDto dto_B = arraySortList.get(i-1);
					arraySortList.set(i   , dto_B);
					arraySortList.set(i-1,  dto_A);
					
					jn_A = jobNumList.get(i);
					jn_B = jobNumList.get(i-1);
					preJonNumList.set(i,   preJN_B);
					preJonNumList.set(i-1, preJN_A);
					jobNumList.set(i,   jn_B);
					jobNumList.set(i-1, jn_A);
					
					// Setting i to size makes it size-1 after i--, restarting the scan from the
					// end after each swap.
					i = arraySortList.size();
				}
			}
		}
		
		return arraySortList;
	}
	
	
	/**
	 * 2つのジョブに親ー子関係があるかどうかをチェックします。
	 * 
	 * @param dto1 親ジョブかどうかを調べるDto
	 * @param dto2 子ジョブかどうかを調べるDto
	 * @return 返送値
	 */
	protected boolean isPreJobInfo(JobResultDto dto1, JobResultDto dto2) {
        // This is true when dto1's job number appears among dto2's attached predecessor DTOs. A
        // null predecessor list gives false.
        boolean isPreNet = false; //「false」:関係なし, 「true」:親ジョブ
        
        if (dto2.getSubDtoList() != null) {
        	int subDtoCount = dto2.getSubDtoList().size();
	        for(int i = 0; i < subDtoCount; i++) {
	        	JobResultDto preListDto = (JobResultDto) dto2.getSubDtoList().get(i);
	            if(dto1.getJobNumber() == preListDto.getJobNumber() ) {
	                isPreNet = true;
	                break;
	            }
	        }
        }
        
        return isPreNet;
    }
	
	/**
	 * 変換前のデータをtimeflow表示用データに変換します。
	 * 
	 * @return 返送値= 座標である文字列の配列
	 */
	private String[] convertData(List<JobResultDto> arraySortList) {
		
		// Element [0] joins one record per job with "&" in the form
		// xy,name,parents,cond,status,row,col,jobNo. Element [1] joins connector records for
		// predecessors two or more columns back, or is null. checkCont marks the start of the
		// current column and preCheckCont the start of the previous one.
		String[] resultArray = new String[2];
		
		int pageX = 0;
		int pageY = 0;
		int pageCol = 0;
		int pageRow = 0;
		int checkCont = 0;
		int preCheckCont = 0; 
		StringBuffer specialLine = new StringBuffer();
		String[] net = new String[arraySortList.size()];
		for(int i = 0; i < arraySortList.size(); i++) {
			JobResultDto dto = arraySortList.get(i);
			StringBuffer buff = new StringBuffer();
			// After 32 jobs in one column the row resets and the page index pageX moves on.
			if(CHART_ROW_MAX <= pageRow) { 
				pageRow = 0;
				pageX++;
			}
			boolean isNowCol = true;
			// If any job already in the current column [checkCont, i) is a predecessor of this
			// one, the job opens a new column. Jobs placed before the old column start are no
			// longer checked.
			if(dto.getSubDtoList() != null) {
				for(int j = checkCont; j < i; j++) {
					if(isPreJobInfo(arraySortList.get(j), dto)) {
						isNowCol = false;
					}
				}
				if(!isNowCol) {
					pageX = 0;
					pageRow = 0;
					pageCol++;
					preCheckCont = checkCont;
					checkCont = i;
					
					// After 32 columns, the column index wraps and the vertical page index pageY
					// advances.
					if(CHART_COL_MAX <= pageCol) { 
						pageCol = 0;
						pageY++;
					}
					// 新しい列の位置
				}
			}
			// pageX and pageY are written back to back with no separator. Example: page 0,0 gives
			// "00". Readers of this field take one character for each index.
			buff.append(pageX).append(pageY).append(",").append(dto.getJobName().trim()).append(",");
			if(dto.getSubDtoList() != null) {
				// 親のリスト, 
				for(int n = preCheckCont; n < checkCont; n++) {
					if(isPreJobInfo(arraySortList.get(n), dto)) {
						// 親のみ出場
						buff = buff.append(arraySortList.get(n).getJobName().trim()).append(";");
					}
				}
				// specialLine
				for(int k = 0; k < preCheckCont; k++) {
					// Predecessors further back produce a connector record of the form x-y-row-col
					// for this job, then x-y-row-col for the predecessor, then a branch flag,
					// terminated by "#".
					if(isPreJobInfo(arraySortList.get(k), dto)) {
						specialLine.append(pageX).append("-").append(pageY).append("-").append(pageRow).append("-").append(pageCol).append(",");
						// Fields 0, 5 and 6 of the predecessor's finished record give its xy, row
						// and column. k is below preCheckCont, which is below i, so net[k] is
						// already filled.
						String[] page = net[k].split(",");
						specialLine.append(page[0].substring(0, 1)).append("-").append(page[0].substring(1, 2)).append("-").append(page[5]).append("-").append(page[6]);
						// The flag is 1 when the predecessor itself has a non-"0" condition in any
						// of its own slots.
						if (isHaveBranch(arraySortList.get(k))) {
							specialLine.append(",1");
						} else {
							specialLine.append(",0");
						}
						specialLine.append("#");
					}
				}
				
				// This replaces the last ';' with ','. The field stays empty when no parent was in
				// the previous column.
				if (buff.charAt(buff.length() - 1) == ';') {
					buff.delete(buff.length()-1, buff.length());
				}
				buff.append(",");
			}else {
				// 親なしのため, 
				buff.append("").append(",");
			}
			
			// jobCond comes from getJobCond, and status is reduced to a single letter by
			// convertJobStatus.
			buff.append(dto.getJobCond()).append(",") // 親との条件
						.append(convertJobStatus(dto.getJobStatus())).append(",") 
						.append(pageRow).append(",")  // *touch: 左横側からの位置
						.append(pageCol).append(",")  // *touch: 縦の位置
						.append(dto.getJobNumber());
			
			net[i] = buff.toString();
			
			// The row counts jobs within the current column and page. It resets when a new column
			// starts or after 32 rows.
			pageRow++; // x座標増加
		}
		
		String[] sLine = null;
		
		// The trailing "#" is dropped before the split. Re-joining with "&" makes both result
		// elements use the same record separator.
		if (specialLine.length() > 0) {
			specialLine = specialLine.delete(specialLine.length()-1, specialLine.length());
			sLine = specialLine.toString().split("#");
		}
		
		// With an empty input list, net has length 0 and resultArray[0] stays null.
		if(net != null && net.length != 0) {
			StringBuffer toFrontData = new StringBuffer();
			toFrontData = toFrontData.append(net[0]); // x, y, ジョブ名(col), 親ジョブ名, job-status(col), col位置, 横side位置
			String pRowMax = "0";
			String pColMax = "0";
			for(int i = 1; i < net.length; i++) {
				String rMax = net[i].split(",")[0].substring(0, 1);
				if (pRowMax.compareTo(rMax) < 0) {
					pRowMax = rMax;
				}
				String cMax = net[i].split(",")[0].substring(1, 2);
				if (pColMax.compareTo(cMax) < 0) {
					pColMax = cMax;
				}
				toFrontData = toFrontData.append("&").append(net[i]);
			}
			
			resultArray[0] = toFrontData.toString();
		}
		
		// resultArray[1] stays null when no job has a predecessor two or more columns back.
		if (sLine != null) {
			StringBuffer toFrontSLine = new StringBuffer();
			toFrontSLine = toFrontSLine.append(sLine[0]);
			for(int i = 1; i < sLine.length; i++) {
				toFrontSLine = toFrontSLine.append("&").append(sLine[i]);
			}
			resultArray[1] = toFrontSLine.toString();
		}
		
		return resultArray;
	}
	
	/**
	 * This is true when any of the job's six condition arrays is non-null and has a first element
	 * other than "0". Empty slots are not skipped by number, only by this condition test.
	 */
	public boolean isHaveBranch(JobResultDto dto) {
		if (dto.getPreJobCond1() != null && 
				!"0".equals(String.valueOf(dto.getPreJobCond1()[0]))){
			return true;
		}
		if (dto.getPreJobCond2() != null && 
				!"0".equals(String.valueOf(dto.getPreJobCond2()[0]))){
			return true;
		}
		if (dto.getPreJobCond3() != null && 
				!"0".equals(String.valueOf(dto.getPreJobCond3()[0]))){
			return true;
		}
		if (dto.getPreJobCond4() != null && 
				!"0".equals(String.valueOf(dto.getPreJobCond4()[0]))){
			return true;
		}
		if (dto.getPreJobCond5() != null && 
				!"0".equals(String.valueOf(dto.getPreJobCond5()[0]))){
			return true;
		}
		if (dto.getPreJobCond6() != null && 
				!"0".equals(String.valueOf(dto.getPreJobCond6()[0]))){
			return true;
		}
		
		return false;
	}
	
	/**
	 * 「ジョブステータス」を「依存なしのステータス」(Q, X, E, T)に変換します。
	 * 
	 * @param jobStatus ジョブステータス
	 * @return 返送値
	 */
	public String convertJobStatus(String jobStatus) {
		
		// This maps NE to Q, EX to X, ED to E and AB to T. Null, empty and any other value give
		// "".
		String convertString ="";
		if(jobStatus != null && !"".equals(jobStatus)) {
			
			if(VALUE_NE.equals(jobStatus)) {
				convertString = "Q";
				
			}else if(VALUE_EX.equals(jobStatus)) {
				convertString = "X";
				
			}else if(VALUE_ED.equals(jobStatus)) {
				convertString = "E";
				
			}else if(VALUE_AB.equals(jobStatus)) {
				convertString = "T";
				
			}
		}
		return convertString;
	}
	
	
	/**
	 * ジョブの情報を更新します。
	 * 
	 * @param userInfo ログインユーザー情報
	 * @param jobResultDto 検索項目Dto
	 * @throws ServiceException サービス例外
	 */
	@Override
	public void refreshJobInfo(UserInfo userInfo, JobResultDto jobResultDto) throws ServiceException {
		// ログインユーザー情報を設定
		setUserInfo(userInfo);
		// 操作権限チェック
		checkMethodAuthority(null);
		// A new JniStatus is created for each call and handed to the DAO together with the
		// adjusted DTO.
		JniStatus jniStatus = new JniStatus();
		// The four key fields go through StringUtils.addSpace at widths 16, 8, 8 and 4 before the
		// DAO call.
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto.getAgentName(), AGENT_NAME_LENGTH));
		jobResultDto.setNetworkId(StringUtils.addSpace(jobResultDto.getNetworkId(), NETWORK_ID_LENGTH));
		jobResultDto.setScheduleDay(StringUtils.addSpace(jobResultDto.getScheduleDay(), SCHEDULE_DAY_LENGTH));
		jobResultDto.setTotalJobCount(StringUtils.addSpace(jobResultDto.getTotalJobCount(), TOTAL_JOB_COUNT_LENGTH));
		jobResultDao.refreshJobInfo(userInfo, jniStatus, jobResultDto);
	}
	/**
	 * 実行結果詳細情報を取得します。
	 * 
	 * @param userInfo ログインユーザー情報
	 * @param jobResultDto 検索項目DTO
	 * @param condition 検索条件
	 * @return 実行結果詳細情報
	 * @throws ServiceException サービス例外
	 */
	@Override
	public JobResultDto referJobDetail(UserInfo userInfo, JobResultDto jobResultDto, Condition condition) throws ServiceException {
		// ログインユーザー情報を設定
		setUserInfo(userInfo);
		// 操作権限チェック
		checkMethodAuthority(null);
		// 検索条件(キーDTO)を設定
		condition.setKeyDto(jobResultDto);
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto.getAgentName(), AGENT_NAME_LENGTH));
		// 詳細項目の取得
		JobResultDto jobDetailDto = jobResultDao.referJobDetail(userInfo, condition);
		// 編集・変換
		DateConverter dateConverter = new DateConverter();
		LongTimeConverter longTimeConverter = new LongTimeConverter();
		JobStatusConverter jobStatusConverter = new JobStatusConverter();
		JobAbendStatusConverter jobAbendStatusConverter = new JobAbendStatusConverter();
		DummyConverter dummyConverter = new DummyConverter();
		jobDetailDto.setJobStartDate(dateConverter.getAsString(null,null,jobDetailDto.getJobStartDate()));
		jobDetailDto.setJobEndDate(dateConverter.getAsString(null,null,jobDetailDto.getJobEndDate()));
		jobDetailDto.setJobStartTime(longTimeConverter.getAsString(null,null,jobDetailDto.getJobStartTime()));
		jobDetailDto.setJobEndTime(longTimeConverter.getAsString(null,null,jobDetailDto.getJobEndTime()));
		jobDetailDto.setJobStatus(jobStatusConverter.getAsString(null,null,jobDetailDto.getJobStatus()));
		jobDetailDto.setJobAbendStatus(jobAbendStatusConverter.getAsString(null,null,jobDetailDto.getJobAbendStatus()));
		jobDetailDto.setJobCodeId(dummyConverter.getAsString(null,null,jobDetailDto.getJobCodeId()));
		// 該当レコードを返却
		return jobDetailDto;
	}
	/**
	 * ドラフトJCLを参照します。
	 * 
	 * @param userInfo ログインユーザー情報
	 * @param jobResultDto 実行結果一覧DTO
	 * @return ドラフトJCL
	 * @throws ServiceException サービス例外
	 */
	@Override
    public String referScript(UserInfo userInfo, JobResultDto jobResultDto) throws ServiceException{
		// ログインユーザー情報を設定
		setUserInfo(userInfo);
		// 操作権限チェック
		checkMethodAuthority(null);
		JniStatus jniStatus = new JniStatus();
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto.getAgentName(), AGENT_NAME_LENGTH));
		jobResultDto.setJobName(StringUtils.addSpace(jobResultDto.getJobName(), JOB_NAME_LENGTH));
		jobResultDto.setNetworkId(StringUtils.addSpace(jobResultDto.getNetworkId(), NETWORK_ID_LENGTH));
		jobResultDto.setExecSysQpr(StringUtils.addSpace(jobResultDto.getExecSysQpr(), EXECSYSQPR_LENGTH));
		jobResultDto.setJobLibrary(StringUtils.addSpace(jobResultDto.getJobLibrary(), JOB_LIBRARY_LENGTH));
		// The DAO returns raw bytes, which are decoded according to the DTO's language code.
		byte[] scriptInfo = jobResultDao.referScript(userInfo, jniStatus, jobResultDto);
		
		try {
			// An unsupported charset is rethrown as a ServiceException with the original exception
			// attached as its cause.
			return changeCharset(scriptInfo, jobResultDto.getLanguageCode());
		} catch (UnsupportedEncodingException e) {
			String[] param = {};
			throw new ServiceException(40300004L, 1L, param, 0L, e);
		}
    }
	
	/**
	 * ジョブログを参照します。
	 * 
	 * @param userInfo ログインユーザー情報
	 * @param jobResultDto 実行結果一覧DTO
	 * @return ジョブログ
	 * @throws ServiceException サービス例外
	 */
	@Override
    public String referJobLog(UserInfo userInfo, JobResultDto jobResultDto) throws ServiceException{
		// ログインユーザー情報を設定
		setUserInfo(userInfo);
		// 操作権限チェック
		checkMethodAuthority(null);
		JniStatus jniStatus = new JniStatus();
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto.getAgentName(), AGENT_NAME_LENGTH));
		jobResultDto.setJobName(StringUtils.addSpace(jobResultDto.getJobName(), JOB_NAME_LENGTH));
		jobResultDto.setJobStartDate(StringUtils.addSpace(jobResultDto.getJobStartDate(), JOB_STARTDATE_LENGTH));
		// A null or blank start time is left untouched. Otherwise it is trimmed, colons are
		// removed and the result is widened to 8. Example: " 12:34:56 " becomes "123456" before
		// StringUtils.addSpace.
		if (!(jobResultDto.getJobStartTime() == null ||
				"".equals(jobResultDto.getJobStartTime().trim()))){
			String startTime = jobResultDto.getJobStartTime().trim();
			jobResultDto.setJobStartTime(StringUtils.addSpace(startTime.replace(":", ""), JOB_STARTTIME_LENGTH));
		}
		jobResultDto.setNetworkId(StringUtils.addSpace(jobResultDto.getNetworkId(), NETWORK_ID_LENGTH));
		jobResultDto.setExecSysQpr(StringUtils.addSpace(jobResultDto.getExecSysQpr(), EXECSYSQPR_LENGTH));
		byte[] logInfo = jobResultDao.referJobLog(userInfo, jniStatus, jobResultDto);
		try {
			// Decoding follows the same rules as referScript. Null log bytes or an unknown
			// language code yield "".
			return changeCharset(logInfo, jobResultDto.getLanguageCode());
		} catch (UnsupportedEncodingException e) {
			String[] param = {};
			throw new ServiceException(40300004L, 1L, param, 0L, e);
		}
    }
	
	/**
	 * ジョブフローもどきのコンボ表示情報を取得します。
	 * 
	 * @param userInfo ログインユーザー情報
	 * @param jobResultDto 検索項目Dto
	 * @param condition 検索条件
	 * @return コンボ表示情報
	 * @throws ServiceException サービス例外
	 */
	@Override
	public List<SelectItem> referJobInfoComboList(UserInfo userInfo,JobResultDto jobResultDto, Condition condition) throws ServiceException {
		// ログインユーザー情報を設定
		setUserInfo(userInfo);
		// 操作権限チェック
		checkMethodAuthority(null);
		// 検索条件(キーDTO)を設定
		condition.setKeyDto(jobResultDto);
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto.getAgentName(), AGENT_NAME_LENGTH));
		// The job name serves as both the value and the label of each combo item.
		List<AbstractDto> resultList = jobResultDao.referJobInfoComboList(userInfo, condition);
		List<SelectItem> editDtoList = new ArrayList<SelectItem>();
		int resultListSize = resultList.size();
		for(int i = 0; i < resultListSize; i++) {
			JobResultDto dto = (JobResultDto) resultList.get(i);
			editDtoList.add(new SelectItem(dto.getJobName(), dto.getJobName()));
		}
		// 編集済みのリストを返却
		return editDtoList;
	}
	
	@Override
	public List<AbstractDto> referJobComboList(UserInfo userInfo,JobResultDto jobResultDto, Condition condition) throws ServiceException {
		// ログインユーザー情報を設定
		setUserInfo(userInfo);
		// 操作権限チェック
		checkMethodAuthority(null);
		// 検索条件(キーDTO)を設定
		condition.setKeyDto(jobResultDto);
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto.getAgentName(), AGENT_NAME_LENGTH));
		// This runs the same DAO query as referJobInfoComboList but returns the DTOs unchanged
		// instead of SelectItems.
		List<AbstractDto> resultList = jobResultDao.referJobInfoComboList(userInfo, condition);
		
		return resultList;
	}
	
	@Override
	public List<AbstractDto> referStartJobComboList(UserInfo userInfo,JobResultDto jobResultDto, Condition condition) throws ServiceException {
		// ログインユーザー情報を設定
		setUserInfo(userInfo);
		// 操作権限チェック
		checkMethodAuthority(null);
		// 検索条件(キーDTO)を設定
		condition.setKeyDto(jobResultDto);
		jobResultDto.setAgentName(StringUtils.addSpace(jobResultDto.getAgentName(), AGENT_NAME_LENGTH));
		// This uses the start-job variant of the DAO combo query and returns its DTOs unchanged.
		List<AbstractDto> resultList = jobResultDao.referStartJobInfoComboList(userInfo, condition);
		
		return resultList;
	}
	
	// 言語コードに応じた文字コードでバイト列を文字列に変換する
	private String changeCharset(byte[] data, String newCharset) throws UnsupportedEncodingException {
		// Null data, or a code other than the three accepted ones, returns "".
		String convertString = "";
		if (data != null) {
			// The Shift_JIS language code is decoded with MS932.
			if(JIS.equals(newCharset)) {
				convertString = new String(data, MS);
			}else if(EUC.equals(newCharset)) {
				convertString = new String(data, EUC_S);
				// After EUC decoding, every U+301C (wave dash) is replaced with U+FF5E (fullwidth
				// tilde).
				convertString = convertString.replace('\u301C', '\uFF5E');
			}else if(UTF.equals(newCharset)) {
				convertString = new String(data, UTF);
			}
		}
		return convertString;
	}
	/**
	 * 存在チェック(未使用)
	 * 
	 * @param KeyDto DTO
	 * @param isRegist 真偽
	 */
	@Override
	protected AbstractDto checkExist(AbstractDto KeyDto, boolean isRegist) throws ServiceException {
		return null;
	}
	
	/**
	 * 登録・更新に関する日付の前後チェック
	 * 
	 * @param oldDto　既存の前のデータ
	 * @param nowDto　登録するデータ
	 * @throws ServiceException サービス例外
	 */
	protected void checkMyDate(HolidayInfoDto oldDto, HolidayInfoDto nowDto, SecurityLogInfo logInfo) throws ServiceException {
	}
	/**
	 * 削除処理(未使用)
	 * 
	 * @param checkDto DTO
	 * @return int
	 */
	@Override
	protected int executeDelete(AbstractDto checkDto) throws ServiceException {
		return 0;
	}
	/**
	 * 登録処理(未使用)
	 * 
	 * @param SaveDto 生成するDTO
	 * @return DTO
	 * @throws ServiceException サービス例外
	 */
	@Override
	protected AbstractDto executeRegist(AbstractDto SaveDto) throws ServiceException {
		return null;
	}
	/**
	 * 更新処理(未使用)
	 * 
	 * @param KeyDto DTOキー
	 * @param ValueDto 生成するDTO
	 * @return DTO
	 * @throws ServiceException サービス例外
	 */
	@Override
	protected AbstractDto executeUpdate(AbstractDto KeyDto, AbstractDto ValueDto) throws ServiceException {
		return null;
	}
	/** DAO
	 * 
	 * @return DAO
	 */
	public JobResultDao getJobResultDao() {
		return jobResultDao;
	}
	/**
	 * 
	 * @param jobResultDao DAO
	 */
	public void setJobResultDao(JobResultDao jobResultDao) {
		// Every public query dereferences jobResultDao, so this setter must be called before any
		// of them.
		this.jobResultDao = jobResultDao;
	}
}
