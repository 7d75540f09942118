/*
 * Exercises HolidayInfoGenerator's private HTML-building methods via PrivilegedAccessor under
 * djUnit's call recording, asserting collaborator call counts and a few output prefixes. The
 * header and list tests use three columns, holidayId, comment and weekHoliday, built by
 * headerColumnInit and passed to initialize before the private method is invoked. The per-DTO
 * tests (selector, id cell, week holidays) call their methods on a fresh, uninitialized generator
 * with a single DTO. Message lookups are stubbed to return "", and exceptions from invocation are
 * swallowed so the recorded counts decide each result.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.HolidayInfoGenerator;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 * DJUnitTestCase supplies stubbing, call counting and assertCalled by class and method name; setUp
 * and tearDown must keep their super calls.
 */
public  class  HolidayInfoGeneratorTest extends DJUnitTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * 用户画面初始化列显示
     */
    private List<UserColumnInfoDto> headerColumnInit(String strHeaderCloumn){
        // Same parsing as the definition test's helper: "holidayId,comment,weekHoliday" yields
        // three visible columns in that order. Null or empty input gives an empty list.
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        try{
            if (strHeaderCloumn != null
                    && !"".equals(strHeaderCloumn)
                    && strHeaderCloumn.length() > 0) {
                String[] strhc = strHeaderCloumn.split(",");
                if (strhc.length > 0) {
                    for (int i = 0; i < strhc.length; i++) {
                        UserColumnInfoDto uciDto = new UserColumnInfoDto();
                        uciDto.setVisible(true);//显示
                        uciDto.setColumnName(strhc[i]);
                        userProfileList.add(uciDto);
                    }
                    return userProfileList;
                }
            }
        }catch(Exception e){

        }
        return userProfileList;
    }

    /**
     * Header rendering for three columns and an empty result set.
     */
    public final void testGetHeaderColumn() {
        HolidayInfoGenerator holidayInfoGenerator = new HolidayInfoGenerator();
        // resultSet
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        userProfileList = headerColumnInit("holidayId,comment,weekHoliday");
        GeneratorParameter parameter = new GeneratorParameter();
        holidayInfoGenerator.initialize(resultSet, userProfileList, parameter);
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource",
                "");
        try {
            PA.invokeMethod(holidayInfoGenerator, "getHeaderColumn()");
        } catch (Exception e) {
        }
        assertCalled("java.lang.StringBuffer", "toString");
        int count = getCallCount("StringBuffer", "append");
        // 23 appends are expected; compared with the two-column definition header's 17, the extra
        // weekHoliday column accounts for six more.
        assertEquals(23, count);

        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count2 = getCallCount("UserColumnInfoDto", "getColumnName");
        int count3 = getCallCount("AbstractHtmlGenerator", "getTableid");
        // getColumnName and getTableid are expected three times, once for each configured column,
        // and getColumnWidth six times, two more than in the two-column case.
        assertEquals(6, count1);
        assertEquals(3, count2);
        assertEquals(3, count3);
    }

    public final void testGetListColumn() {
        HolidayInfoGenerator holidayInfoGenerator = new HolidayInfoGenerator();
        // resultSet
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        HolidayInfoDto holidayInfoDto1 = new  HolidayInfoDto();
        holidayInfoDto1.setHolidayId("holidayId111");
        holidayInfoDto1.setComment("comment111");
        // Each row gets its own byte array for setWeekHoliday, so the two DTOs share no array.
        byte[] holyDayList1={0,1};
        holidayInfoDto1.setWeekHoliday(holyDayList1);

        HolidayInfoDto holidayInfoDto2 = new  HolidayInfoDto();
        holidayInfoDto2.setHolidayId("holidayId222");
        holidayInfoDto2.setComment("comment222");
        byte[] holyDayList2={0,1};
        holidayInfoDto2.setWeekHoliday(holyDayList2);

        resultSet.add(holidayInfoDto1);
        resultSet.add(holidayInfoDto2);
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        userProfileList = headerColumnInit("holidayId,comment,weekHoliday");
        GeneratorParameter parameter = new GeneratorParameter();
        holidayInfoGenerator.initialize(resultSet, userProfileList, parameter);
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource",
                "");
        try {
            PA.invokeMethod(holidayInfoGenerator, "getListColumn()");
        } catch (Exception e) {
        }
        assertCalled("java.lang.StringBuffer", "toString");
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        int count2 = getCallCount("java.util.Map", "get");
        int count3 = getCallCount("HolidayInfoGenerator",
                "generateHolidayInfoIdHtml");
        int count4 = getCallCount("HolidayInfoDto",
                "getHolidayId");
        // invoke, Map.get and generateHolidayInfoIdHtml are expected once per row (two);
        // getHolidayId six times, three per row.
        assertEquals(2, count1);
        assertEquals(2, count2);
        assertEquals(2, count3);
        assertEquals(6, count4);
    }

    public final void testGetListColumnException() {
        HolidayInfoGenerator holidayInfoGenerator = new HolidayInfoGenerator();
        // resultSet
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();


        HolidayInfoDto holidayInfoDto1 = new HolidayInfoDto();
        holidayInfoDto1.setHolidayId("holidayId111");
        holidayInfoDto1.setComment("comment111");
        byte[] holyDayList1={0,1};
        holidayInfoDto1.setWeekHoliday(holyDayList1);

        HolidayInfoDto holidayInfoDto2 = new  HolidayInfoDto();
        holidayInfoDto2.setHolidayId("holidayId222");
        holidayInfoDto2.setComment("comment222");
        byte[] holyDayList2={0,1};
        holidayInfoDto2.setWeekHoliday(holyDayList2);

        resultSet.add(holidayInfoDto1);
        resultSet.add(holidayInfoDto2);
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        userProfileList = headerColumnInit("holidayId,comment,weekHoliday");
        GeneratorParameter parameter = new GeneratorParameter();
        holidayInfoGenerator.initialize(resultSet, userProfileList, parameter);
        // Making getColumnName throw NullPointerException forces getListColumn into its failure
        // path.
        setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName",
                new NullPointerException());
        setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");
        try {
            PA.invokeMethod(holidayInfoGenerator, "getListColumn()");
        } catch (Exception e) {
        }
        // Beyond requiring the error report, the test fixes output on the failure path: a toString
        // call and exactly 12 appends, so changes there break this count.
        assertCalled("java.lang.StringBuffer", "toString");
        int count = getCallCount("StringBuffer", "append");
        assertEquals(12, count);
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * Builds the selection checkbox for one DTO without initialize.
     */
    public final void testGenerateSelectorHtml() {
        HolidayInfoGenerator holidayInfoGenerator = new HolidayInfoGenerator();
        HolidayInfoDto holidayInfoDto = new HolidayInfoDto();
        holidayInfoDto.setHolidayId("DATA1111");
        // The overlap value is set but not counted here; it matters only to the id-cell test
        // below.
        holidayInfoDto.setOverLap("1");
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource",
        "");

        Object result = null;
        try {
            result =
            PA.invokeMethod(holidayInfoGenerator,
                            "generateSelectorHtml(bsp.auto.dto.HolidayInfoDto)",
                            holidayInfoDto);
        } catch (Exception e) {
        }
        assertCalled("java.lang.StringBuffer", "toString");
        int count = getCallCount("StringBuffer", "append");
        // Five appends are expected; the holiday id and the last update date and time are each
        // read once.
        assertEquals(5, count);
        int count1 = getCallCount("HolidayInfoDto", "getHolidayId");
        int count2 = getCallCount("HolidayInfoDto", "getLastUpdateDate");
        int count3 = getCallCount("HolidayInfoDto", "getLastUpdateTime");

        assertEquals(1, count1);
        assertEquals(1, count2);
        assertEquals(1, count3);

        // If the call threw, result is null and this check throws; otherwise the markup must open
        // with a checkbox input named select.
        boolean check = result.toString().startsWith("<input name='select' type='checkbox'");
        assertEquals(check, true);
    }

    /**
     * Same DTO setup as the selector test, but for the id cell.
     */
    public final void testHolidayInfoIdHtml() {
        HolidayInfoGenerator holidayInfoGenerator = new HolidayInfoGenerator();
        HolidayInfoDto holidayInfoDto = new HolidayInfoDto();
        holidayInfoDto.setHolidayId("DATA1111");
        holidayInfoDto.setOverLap("1");
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource",
        "");

        Object result = null;
        try {
            result =
            PA.invokeMethod(holidayInfoGenerator,
            "generateHolidayInfoIdHtml(bsp.auto.dto.HolidayInfoDto)",
                            holidayInfoDto);
        } catch (Exception e) {
        }
        assertCalled("java.lang.StringBuffer", "toString");
        int count = getCallCount("StringBuffer", "append");
        assertEquals(6, count);
        int count1 = getCallCount("HolidayInfoDto", "getHolidayId");
        int count2 = getCallCount("HolidayInfoDto", "getOverLap");
        // Unlike the definition generator's id cell, this one reads getHolidayId twice and
        // getOverLap once, still in six appends.
        assertEquals(2, count1);
        assertEquals(1, count2);
        boolean check = result.toString().startsWith("<TD class=");
        assertEquals(check, true);
    }

    /**
     * Renders week-holiday markup from the DTO's String array, here eight entries all "1".
     */
    public final void testWeekHolidayHtml() {
        HolidayInfoGenerator  holidayInfoGenerator = new HolidayInfoGenerator();
        HolidayInfoDto holidayInfoDto = new HolidayInfoDto();
        holidayInfoDto.setHolidayId("DATA1111");
        String[] weekHDL={"1","1","1","1","1","1","1","1"};
        holidayInfoDto.setWeekHolyDayList(weekHDL);
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource","");

        try {
            PA.invokeMethod(holidayInfoGenerator,
            "generateWeekHolidayHtml(bsp.auto.dto.HolidayInfoDto)",
                            holidayInfoDto);
        } catch (Exception e) {
        }
            // Counts are read after the call.
            int count1 = getCallCount("FacesUtils","getMessageResource");
            int count2 = getCallCount("HolidayInfoDto","getWeekHolyDayList");
        // getMessageResource is expected 14 times, while the array getter is expected only once.
        assertEquals(14, count1);
        assertEquals(1, count2);


        assertCalled("java.lang.StringBuffer", "toString");
        int count = getCallCount("StringBuffer", "append");
        // Exactly 21 appends are required, along with a toString call.
        assertEquals(21, count);
    }

}
