/*
 * Unit tests for ScheduleDefineManager covering its copy flag and referScheduleInfo under virtual
 * mocks. setUp stubs the faces message and access-key lookups with empty text. The reference tests
 * stub displayScheduleInfo, then check the schedule id, the hidden flag and the add/update flag
 * for copy and non-copy runs, and the action tab when an error message is produced.
 */
package bsp.auto.managed.define.test;

import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.managed.define.ScheduleDefineManager;

import jp.co.dgic.testing.framework.DJUnitTestCase;

public class ScheduleDefineManagerTest extends DJUnitTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // addReturnValue covers only the first getMessageResource call, while getAccessKeyByCode
        // returns "" on every call.
        addReturnValue("FacesUtils", "getMessageResource", "");
        setReturnValueAtAllTimes("FacesUtils", "getAccessKeyByCode", "");
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    public void testConstructor() {

        ScheduleDefineManager ScheManager = new ScheduleDefineManager();

        // A newly constructed manager is expected to report the copy flag as false.
        boolean constructorTest = ScheManager.isCopyFlag();

        assertEquals(false, constructorTest);
    }

    public void testIsCopyFlag() {

        ScheduleDefineManager ScheManager = new ScheduleDefineManager();
        ScheManager.setCopyFlag(true);

        boolean gettest = ScheManager.isCopyFlag();

        assertEquals(true, gettest);
    }

    public void testSetCopyFlag() {
        ScheduleDefineManager ScheManager = new ScheduleDefineManager();
        ScheManager.setCopyFlag(true);

        boolean settest = ScheManager.isCopyFlag();

        assertEquals(true, settest);
    }

    public void testReferScheduleInfo01() {
        // displayScheduleInfo returns null once, so referScheduleInfo runs without it. With the
        // copy flag true, the dto is expected to have an empty schedule id and hidden flag 3.
        addReturnNull("ScheduleDefineManager", "displayScheduleInfo");

        ScheduleDefineManager ScheManager = new ScheduleDefineManager();

        ScheManager.setCopyFlag(true);
        ScheManager.referScheduleInfo();

        ScheduleBaseDto scheduleBaseDto = ScheManager.getScheduleBaseDto();

        String scheId = scheduleBaseDto.getScheduleId();

        int scheHidFlg = scheduleBaseDto.getScheduleHidFlag();
        assertEquals("", scheId);
        assertEquals(3, scheHidFlg);
    }

    public void testReferScheduleInfo02() {
        addReturnNull("ScheduleDefineManager", "displayScheduleInfo");

        ScheduleDefineManager ScheManager = new ScheduleDefineManager();

        // With the copy flag false, the add/update flag is expected to be "EDIT" and the hidden
        // flag 2.
        ScheManager.setCopyFlag(false);
        ScheManager.referScheduleInfo();

        String addFlag = ScheManager.getAddUpdateFlg();

        ScheduleBaseDto scheduleBaseDto = ScheManager.getScheduleBaseDto();

        int scheHidFlg = scheduleBaseDto.getScheduleHidFlag();

        assertEquals("EDIT", addFlag);
        assertEquals(2, scheHidFlg);
    }

    public void testReferScheduleInfo03() {
        ScheduleDefineManager ScheManager = new ScheduleDefineManager();
        // displayScheduleInfo is not stubbed here. Every error message lookup returns the code
        // text and addErrorMessage returns null once; the action tab is expected to be 0
        // afterwards.
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "ERR_CD_10000006");
        addReturnNull("FacesUtils", "addErrorMessage");

        ScheManager.referScheduleInfo();

        int actTab = ScheManager.getActionTab();

        assertEquals(0, actTab);
    }
}
