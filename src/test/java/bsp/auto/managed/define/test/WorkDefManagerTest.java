/*
 * Exercises WorkDefManager under djUnit's virtual mocks, which replace calls on WorkDefService,
 * WorkDefDto, ErrorMessage and FacesUtils by class and method name, so no real service or data
 * access runs. The first tests check the defaults and the accessors for the copy flag and
 * destination id. The rest drive referWorkInfo along its copy and non-copy paths. A copy whose
 * existence check passes renames the definition and its event and action entries to the
 * destination id and sets mode CREATE. Non-copy mode keeps entry ids and sets EDIT, and a failed
 * check leaves the old name with mode EDIT.
 */
package bsp.auto.managed.define.test;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.EventInfoDto;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.managed.define.WorkDefManager;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import org.springframework.dao.DataAccessResourceFailureException;

public class WorkDefManagerTest extends DJUnitTestCase{

	/**
	 * Both overrides only delegate, so DJUnitTestCase still runs its own per-test setup and
	 * teardown around every test; dropping the super calls would skip that work.
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * A fresh manager must report an empty destination id rather than null, because
	 * assertEquals("", null) fails.
	 */
	public void testConstructor(){
		WorkDefManager WorkManager = new WorkDefManager();
		boolean constructorTest = WorkManager.isCopyFlag();
		String destWork = WorkManager.getDestWorkId();
		assertEquals(false,constructorTest);
		assertEquals("",destWork);
	}

	/**
	 * Each getter can only be observed through its setter, so the get and set tests in each pair
	 * run the same steps.
	 */
	public void testIsCopyFlag(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(true);
		boolean gettest = WorkManager.isCopyFlag();
		assertEquals(true,gettest);
	}

	public void testSetCopyFlag(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(true);
		boolean settest = WorkManager.isCopyFlag();
		assertEquals(true,settest);
	}


	public void testGetDestWorkId(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setDestWorkId("testDest");
		String gettest = WorkManager.getDestWorkId();
		assertEquals("testDest",gettest);
	}

	public void testSetDestWorkId(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setDestWorkId("testDest");
		String settest = WorkManager.getDestWorkId();
		assertEquals("testDest",settest);
	}

	/**
	 * Copy path with a passing existence check: assertCalled proves the check runs when the copy
	 * flag is true, and the name BeforeWork must be replaced by DestWork on the definition, event
	 * and action DTOs alike.
	 */
	public void testReferWorkInfo01(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(true);
		WorkManager.getWorkDefDto().setWorkName("BeforeWork");
		WorkManager.setDestWorkId("DestWork");

		// The null result stands for a check that raises nothing, which lets the copy go ahead as
		// the assertions below expect.
		addReturnNull("WorkDefService", "checkExistAtCopy");

		WorkDefDto wodefDto = new WorkDefDto();
		// Each queued reply answers one call; the empty DTO carries no event or action entries, so
		// this test checks only the top-level renaming and mode.
		addReturnValue("WorkDefService", "referWorkInfo", wodefDto);
		addReturnValue("WorkDefService", "referAgentNameList", new ArrayList());

		UserInfo useInfo = new UserInfo();
		UserProfileDto useProfDto = new UserProfileDto();

		WorkManager.setUserInfo(useInfo);
		useInfo.setUserProfile(useProfDto);
		useInfo.getUserProfile().setDisplistNum(1);
		// Unlike the single queued replies above, these answers hold for every call, on every
		// WorkDefDto instance, for the whole test.
		setReturnValueAtAllTimes("WorkDefDto", "getFromTime", "0000");
		setReturnValueAtAllTimes("WorkDefDto", "getToTime", "2359");

		WorkManager.referWorkInfo();

		assertCalled("WorkDefService","checkExistAtCopy");
		assertEquals("DestWork",WorkManager.getWorkDefDto().getWorkName());
		assertEquals("DestWork",WorkManager.getEventInfoDto().getWorkName());
		assertEquals("DestWork",WorkManager.getActionInfoDto().getWorkName());
		assertEquals("CREATE",WorkManager.getWorkDefDto().getModeFlg());
	}

	/**
	 * Same setup as the first copy test but with the flag off; the existence check must not run at
	 * all, and the mode must be EDIT.
	 */
	public void testReferWorkInfo02(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(false);
		WorkManager.getWorkDefDto().setWorkName("BeforeWork");
		WorkManager.setDestWorkId("DestWork");

		addReturnNull("WorkDefService", "checkExistAtCopy");

		WorkDefDto wodefDto = new WorkDefDto();
		addReturnValue("WorkDefService", "referWorkInfo", wodefDto);
		addReturnValue("WorkDefService", "referAgentNameList", new ArrayList());

		UserInfo useInfo = new UserInfo();
		UserProfileDto useProfDto = new UserProfileDto();

		WorkManager.setUserInfo(useInfo);
		useInfo.setUserProfile(useProfDto);
		useInfo.getUserProfile().setDisplistNum(1);
		setReturnValueAtAllTimes("WorkDefDto", "getFromTime", "0000");
		setReturnValueAtAllTimes("WorkDefDto", "getToTime", "2359");

		WorkManager.referWorkInfo();

		assertNotCalled("WorkDefService","checkExistAtCopy");
		assertEquals("EDIT",WorkManager.getWorkDefDto().getModeFlg());
	}


	/**
	 * Eleven events cover both one- and two-digit indices. Expected ids are DestWork followed by
	 * the index padded to two digits: index 0 gives DestWork00, 9 gives DestWork09, and 10 gives
	 * DestWork10 with no padding added. The assertions read wodefDto, the object the stub handed
	 * back, so they pass only if the manager rewrites those same entries in place.
	 */
	public void testReferWorkInfo03(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(true);
		WorkManager.getWorkDefDto().setWorkName("BeforeWork");
		WorkManager.setDestWorkId("DestWork");

		addReturnNull("WorkDefService", "checkExistAtCopy");

		WorkDefDto wodefDto = new WorkDefDto();
		wodefDto.setEventInfoList(new ArrayList<EventInfoDto>());
		// Original ids run TESTEV0 to TESTEV10 and names TESTWK0 to TESTWK10, so any renaming is
		// easy to spot.
		for(int i = 0; i < 11; i++){
			EventInfoDto evt = new EventInfoDto();
			evt.setAgentName("TESTAG" + i);
			evt.setEventId("TESTEV" + i);
			evt.setWorkName("TESTWK" + i);
			wodefDto.getEventInfoList().add(evt);
		}

		addReturnValue("WorkDefService", "referWorkInfo", wodefDto);
		addReturnValue("WorkDefService", "referAgentNameList", new ArrayList());

		UserInfo useInfo = new UserInfo();
		UserProfileDto useProfDto = new UserProfileDto();

		WorkManager.setUserInfo(useInfo);
		useInfo.setUserProfile(useProfDto);
		useInfo.getUserProfile().setDisplistNum(1);
		setReturnValueAtAllTimes("WorkDefDto", "getFromTime", "0000");
		setReturnValueAtAllTimes("WorkDefDto", "getToTime", "2359");

		WorkManager.referWorkInfo();

		assertEquals("DestWork00",((EventInfoDto)wodefDto.getEventInfoList().get(0)).getEventId());
		assertEquals("DestWork09",((EventInfoDto)wodefDto.getEventInfoList().get(9)).getEventId());
		assertEquals("DestWork10",((EventInfoDto)wodefDto.getEventInfoList().get(10)).getEventId());
		assertEquals("DestWork",((EventInfoDto)wodefDto.getEventInfoList().get(0)).getWorkName());
		assertEquals("DestWork",((EventInfoDto)wodefDto.getEventInfoList().get(9)).getWorkName());
		assertEquals("DestWork",((EventInfoDto)wodefDto.getEventInfoList().get(10)).getWorkName());
	}

	/**
	 * Non-copy counterpart of the event test: every entry must keep its original TESTEV id and
	 * TESTWK name.
	 */
	public void testReferWorkInfo04(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(false);
		WorkManager.getWorkDefDto().setWorkName("BeforeWork");
		WorkManager.setDestWorkId("DestWork");

		addReturnNull("WorkDefService", "checkExistAtCopy");

		WorkDefDto wodefDto = new WorkDefDto();
		wodefDto.setEventInfoList(new ArrayList<EventInfoDto>());
		for(int i = 0; i < 11; i++){
			EventInfoDto evt = new EventInfoDto();
			evt.setAgentName("TESTAG" + i);
			evt.setEventId("TESTEV" + i);
			evt.setWorkName("TESTWK" + i);
			wodefDto.getEventInfoList().add(evt);
		}

		addReturnValue("WorkDefService", "referWorkInfo", wodefDto);
		addReturnValue("WorkDefService", "referAgentNameList", new ArrayList());

		UserInfo useInfo = new UserInfo();
		UserProfileDto useProfDto = new UserProfileDto();

		WorkManager.setUserInfo(useInfo);
		useInfo.setUserProfile(useProfDto);
		useInfo.getUserProfile().setDisplistNum(1);
		setReturnValueAtAllTimes("WorkDefDto", "getFromTime", "0000");
		setReturnValueAtAllTimes("WorkDefDto", "getToTime", "2359");

		WorkManager.referWorkInfo();

		assertEquals("TESTEV0",((EventInfoDto)wodefDto.getEventInfoList().get(0)).getEventId());
		assertEquals("TESTEV9",((EventInfoDto)wodefDto.getEventInfoList().get(9)).getEventId());
		assertEquals("TESTEV10",((EventInfoDto)wodefDto.getEventInfoList().get(10)).getEventId());
		assertEquals("TESTWK0",((EventInfoDto)wodefDto.getEventInfoList().get(0)).getWorkName());
		assertEquals("TESTWK9",((EventInfoDto)wodefDto.getEventInfoList().get(9)).getWorkName());
		assertEquals("TESTWK10",((EventInfoDto)wodefDto.getEventInfoList().get(10)).getWorkName());
	}

	/**
	 * Action entries must follow the same scheme as events in copy mode: ids become DestWork plus
	 * the two-digit index, and every work name becomes DestWork.
	 */
	public void testReferWorkInfo05(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(true);
		WorkManager.getWorkDefDto().setWorkName("BeforeWork");
		WorkManager.setDestWorkId("DestWork");

		addReturnNull("WorkDefService", "checkExistAtCopy");

		WorkDefDto wodefDto = new WorkDefDto();
		wodefDto.setActionInfoList(new ArrayList<ActionInfoDto>());
		for(int i = 0; i < 11; i++){
			ActionInfoDto act = new ActionInfoDto();
			act.setAgentName("TESTAG" + i);
			act.setActionId("TESTAC" + i);
			act.setWorkName("TESTWK" + i);
			wodefDto.getActionInfoList().add(act);
		}

		addReturnValue("WorkDefService", "referWorkInfo", wodefDto);
		addReturnValue("WorkDefService", "referAgentNameList", new ArrayList());

		UserInfo useInfo = new UserInfo();
		UserProfileDto useProfDto = new UserProfileDto();

		WorkManager.setUserInfo(useInfo);
		useInfo.setUserProfile(useProfDto);
		useInfo.getUserProfile().setDisplistNum(1);
		setReturnValueAtAllTimes("WorkDefDto", "getFromTime", "0000");
		setReturnValueAtAllTimes("WorkDefDto", "getToTime", "2359");

		WorkManager.referWorkInfo();

		assertEquals("DestWork00",((ActionInfoDto)wodefDto.getActionInfoList().get(0)).getActionId());
		assertEquals("DestWork09",((ActionInfoDto)wodefDto.getActionInfoList().get(9)).getActionId());
		assertEquals("DestWork10",((ActionInfoDto)wodefDto.getActionInfoList().get(10)).getActionId());
		assertEquals("DestWork",((ActionInfoDto)wodefDto.getActionInfoList().get(0)).getWorkName());
		assertEquals("DestWork",((ActionInfoDto)wodefDto.getActionInfoList().get(9)).getWorkName());
		assertEquals("DestWork",((ActionInfoDto)wodefDto.getActionInfoList().get(10)).getWorkName());
	}

	/**
	 * Non-copy counterpart for actions: ids stay TESTAC0 to TESTAC10, and names stay as set.
	 */
	public void testReferWorkInfo06(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(false);
		WorkManager.getWorkDefDto().setWorkName("BeforeWork");
		WorkManager.setDestWorkId("DestWork");

		addReturnNull("WorkDefService", "checkExistAtCopy");

		WorkDefDto wodefDto = new WorkDefDto();
		wodefDto.setActionInfoList(new ArrayList<ActionInfoDto>());
		for(int i = 0; i < 11; i++){
			ActionInfoDto act = new ActionInfoDto();
			act.setAgentName("TESTAG" + i);
			act.setActionId("TESTAC" + i);
			act.setWorkName("TESTWK" + i);
			wodefDto.getActionInfoList().add(act);
		}

		addReturnValue("WorkDefService", "referWorkInfo", wodefDto);
		addReturnValue("WorkDefService", "referAgentNameList", new ArrayList());

		UserInfo useInfo = new UserInfo();
		UserProfileDto useProfDto = new UserProfileDto();

		WorkManager.setUserInfo(useInfo);
		useInfo.setUserProfile(useProfDto);
		useInfo.getUserProfile().setDisplistNum(1);
		setReturnValueAtAllTimes("WorkDefDto", "getFromTime", "0000");
		setReturnValueAtAllTimes("WorkDefDto", "getToTime", "2359");

		WorkManager.referWorkInfo();

		assertEquals("TESTAC0",((ActionInfoDto)wodefDto.getActionInfoList().get(0)).getActionId());
		assertEquals("TESTAC9",((ActionInfoDto)wodefDto.getActionInfoList().get(9)).getActionId());
		assertEquals("TESTAC10",((ActionInfoDto)wodefDto.getActionInfoList().get(10)).getActionId());
		assertEquals("TESTWK0",((ActionInfoDto)wodefDto.getActionInfoList().get(0)).getWorkName());
		assertEquals("TESTWK9",((ActionInfoDto)wodefDto.getActionInfoList().get(9)).getWorkName());
		assertEquals("TESTWK10",((ActionInfoDto)wodefDto.getActionInfoList().get(10)).getWorkName());
	}

	/**
	 * djUnit throws a Throwable that is queued as a return value, so here checkExistAtCopy fails
	 * with a ServiceException. No referWorkInfo or agent-list reply is queued, unlike in the
	 * success tests.
	 */
	public void testReferWorkInfo07(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(true);
		WorkManager.getWorkDefDto().setWorkName("BeforeWork");
		WorkManager.setDestWorkId("DestWork");

		addReturnValue("WorkDefService", "checkExistAtCopy", new ServiceException("MESSAGE011"));
		// The error report is stubbed so that the failure path does not reach the real FacesUtils.
		addReturnNull("FacesUtils", "addErrorMessage");

		WorkManager.referWorkInfo();

		// Even though the copy flag is set, the old name survives and the mode stays EDIT, so a
		// failed check leaves the definition unconverted.
		assertEquals("BeforeWork", WorkManager.getWorkDefDto().getWorkName());
		assertEquals("EDIT",WorkManager.getWorkDefDto().getModeFlg());
	}

	/**
	 * Same failure path, driven by a Spring data-access exception instead of a ServiceException.
	 * The message lookup is stubbed as well, so this branch also avoids real ErrorMessage code.
	 */
	public void testReferWorkInfo08(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(true);
		WorkManager.getWorkDefDto().setWorkName("BeforeWork");
		WorkManager.setDestWorkId("DestWork");

		addReturnValue("WorkDefService", "checkExistAtCopy", new DataAccessResourceFailureException("TEST_DataAccessResourceFailureException"));
		addReturnValue("ErrorMessage", "getErrorMessage", "");
		addReturnNull("FacesUtils", "addErrorMessage");

		WorkManager.referWorkInfo();

		assertEquals("BeforeWork", WorkManager.getWorkDefDto().getWorkName());
		assertEquals("EDIT",WorkManager.getWorkDefDto().getModeFlg());
	}

	/**
	 * Repeats the data-access failure case with different exception text; the outcome is
	 * unchanged, so the message text does not affect the result.
	 */
	public void testReferWorkInfo09(){
		WorkDefManager WorkManager = new WorkDefManager();
		WorkManager.setCopyFlag(true);
		WorkManager.getWorkDefDto().setWorkName("BeforeWork");
		WorkManager.setDestWorkId("DestWork");

		addReturnValue("WorkDefService", "checkExistAtCopy", new DataAccessResourceFailureException("TEST"));
		addReturnValue("ErrorMessage", "getErrorMessage", "");

		addReturnNull("FacesUtils", "addErrorMessage");

		WorkManager.referWorkInfo();

		assertEquals("BeforeWork", WorkManager.getWorkDefDto().getWorkName());
		assertEquals("EDIT",WorkManager.getWorkDefDto().getModeFlg());
	}
}
