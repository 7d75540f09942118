/*
 * Drives HolidayDefGenerator's private HTML-building methods through PrivilegedAccessor (PA) under
 * djUnit's virtual mocks. The tests check how many times collaborators were called, not the exact
 * markup. The list and header tests first build column settings with headerColumnInit, then pass
 * them to initialize with a result list and a default GeneratorParameter, and only then invoke the
 * private method. FacesUtils.getMessageResource is stubbed to return an empty string. djUnit
 * records calls for the whole test method, so calls made during setup count toward the assertions
 * too.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.HolidayDefGenerator;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 * Extends DJUnitTestCase so calls can be stubbed and counted by class and method name; setUp and
 * tearDown only delegate, keeping the framework's per-test preparation and cleanup.
 */
public  class  HolidayDefGeneratorTest extends DJUnitTestCase {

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
        // Turns a comma-separated list of names into visible UserColumnInfoDto entries in the same
        // order; for example "holidayId,comment" gives two entries, holidayId then comment. A null
        // or empty string yields an empty list, and an exception while building is swallowed, so
        // the caller gets whatever was added so far.
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        try{
            if (strHeaderCloumn != null
                    && !"".equals(strHeaderCloumn)
                    && strHeaderCloumn.length() > 0) {
                // String.split drops trailing empty pieces, so "a,b," gives two columns, while
                // ",a" keeps an empty first column name.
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
     * Header rendering for the two columns holidayId and comment, with no data rows.
     */
    public final void testGetHeaderColumn() {
        HolidayDefGenerator holidayDefGenerator = new HolidayDefGenerator();
        // resultSet
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        userProfileList = headerColumnInit("holidayId,comment");
        GeneratorParameter parameter = new GeneratorParameter();
        holidayDefGenerator.initialize(resultSet, userProfileList, parameter);
        // Every getMessageResource call returns "", so captions come out empty and no real message
        // lookup runs.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource",
                "");
        try {
            // PA finds the private no-argument method by its signature string. Any exception is
            // swallowed, so the call-count assertions below decide the outcome.
            PA.invokeMethod(holidayDefGenerator, "getHeaderColumn()");
        } catch (Exception e) {
        }
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count2 = getCallCount("UserColumnInfoDto", "getColumnName");
        int count3 = getCallCount("AbstractHtmlGenerator", "getTableid");
        // getColumnName and getTableid are each expected as many times as there are configured
        // columns (two), and getColumnWidth four times.
        assertEquals(4, count1);
        assertEquals(2, count2);
        assertEquals(2, count3);
        assertCalled("java.lang.StringBuffer", "toString");
        int count = getCallCount("StringBuffer", "append");
        // Exactly 17 appends are required, so any change to the header markup's structure changes
        // this number.
        assertEquals(17, count);
    }

    public final void testGetListColumn() {
        HolidayDefGenerator holidayDefGenerator = new HolidayDefGenerator();
        // resultSet
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        // Two rows form the result set, so the per-row expectations below come in multiples of
        // two.
        HolidayDefDto holidayDefDto1 = new  HolidayDefDto();
        holidayDefDto1.setHolidayId("1123");
        holidayDefDto1.setComment("comment111");
        HolidayDefDto holidayDefDto2 = new  HolidayDefDto();
        holidayDefDto2.setHolidayId("holidayId222");
        holidayDefDto2.setComment("comment222");
        resultSet.add(holidayDefDto1);
        resultSet.add(holidayDefDto2);
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        userProfileList = headerColumnInit("holidayId,comment");
        GeneratorParameter parameter = new GeneratorParameter();
        holidayDefGenerator.initialize(resultSet, userProfileList, parameter);
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource",
                "");
        try {
            PA.invokeMethod(holidayDefGenerator, "getListColumn()");
        } catch (Exception e) {
        }
        assertCalled("java.lang.StringBuffer", "toString");
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        int count2 = getCallCount("java.util.Map", "get");
        int count3 = getCallCount("HolidayDefGenerator",
                "generateHolidayDefIdHtml");
        int count4 = getCallCount("HolidayDefDto",
                "getHolidayId");
        // invoke, Map.get and generateHolidayDefIdHtml are each expected once per row (two), and
        // getHolidayId four times, twice per row.
        assertEquals(2, count1);
        assertEquals(2, count2);
        assertEquals(2, count3);
        assertEquals(4, count4);
    }

    public final void testGetListColumnException() {
        HolidayDefGenerator holidayDefGenerator = new HolidayDefGenerator();
        // resultSet
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        HolidayDefDto HolidayDefDto1 = new  HolidayDefDto();
        HolidayDefDto1.setHolidayId("holidayId111");
        HolidayDefDto1.setComment("comment111");
        HolidayDefDto HolidayDefDto2 = new  HolidayDefDto();
        HolidayDefDto2.setHolidayId("holidayId222");
        HolidayDefDto2.setComment("comment222");
        resultSet.add(HolidayDefDto1);
        resultSet.add(HolidayDefDto2);
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        userProfileList = headerColumnInit("holidayId,comment");
        GeneratorParameter parameter = new GeneratorParameter();
        holidayDefGenerator.initialize(resultSet, userProfileList, parameter);
        // Every getColumnName call now throws NullPointerException, so getListColumn fails while
        // reading column names. The test then requires that the failure was reported through
        // FacesUtils.addErrorMessage with text from ErrorMessage.getErrorMessage.
        setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName",
                new NullPointerException());
        // addErrorMessage is stubbed with no value, so the real reporting code is not run while
        // its call is still recorded.
        setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");
        try {
            PA.invokeMethod(holidayDefGenerator, "getListColumn()");
        } catch (Exception e) {
        }
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    public final void testGenerateSelectorHtml() {
        HolidayDefGenerator holidayDefGenerator = new HolidayDefGenerator();
        HolidayDefDto holidayDefDto = new HolidayDefDto();
        holidayDefDto.setHolidayId("DATA1111");
        holidayDefDto.setOverlapAttr("1");
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource",
        "");

        Object result = null;
        try {
                    result =
                    PA.invokeMethod(holidayDefGenerator,
                                    "generateSelectorHtml(bsp.auto.dto.HolidayDefDto)",
                                    holidayDefDto);
                } catch (Exception e) {
                }
    }

    /**
     * Builds the id cell for one DTO whose holiday id and overlap attribute are set, without
     * calling initialize.
     */
    public final void testHolidayDefIdHtml() {
        HolidayDefGenerator holidayDefGenerator = new HolidayDefGenerator();
        HolidayDefDto holidayDefDto = new HolidayDefDto();
        holidayDefDto.setHolidayId("DATA1111");
        holidayDefDto.setOverlapAttr("1");
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource",
        "");

        Object result = null;
        try {
            result =
            PA.invokeMethod(holidayDefGenerator,
            "generateHolidayDefIdHtml(bsp.auto.dto.HolidayDefDto)",
            holidayDefDto);
        } catch (Exception e) {
        }
        assertCalled("java.lang.StringBuffer", "toString");
        int count = getCallCount("StringBuffer", "append");
        // The cell takes six appends and reads each of the two getters once.
        assertEquals(6, count);
        int count1 = getCallCount("HolidayDefDto", "getHolidayId");
        int count2 = getCallCount("HolidayDefDto", "getOverlapAttr");
        assertEquals(1, count1);
        assertEquals(1, count2);
        // If the invocation threw, result is still null and this line throws NullPointerException,
        // which fails the test.
        boolean check = result.toString().startsWith("<TD class=");
        assertEquals(check, true);
    }

    /**
     * Passes the string "0325" straight to getConverterValue on an uninitialized generator. It
     * expects one DateMDListConverter.getAsString call and four appends.
     */
    public final void testGetConverterValue() {
        HolidayDefGenerator holidayDefGeneratorConverterValue = new HolidayDefGenerator();
        String strHolidayId = "0325";
        try {
            PA.invokeMethod(holidayDefGeneratorConverterValue, "getConverterValue(java.lang.String)",
                    strHolidayId);
        } catch (Exception e) {
        }
        assertCalled("java.lang.StringBuffer", "toString");
        int count = getCallCount("StringBuffer", "append");
        assertEquals(4, count);
        int count1 = getCallCount("DateMDListConverter", "getAsString");
        assertEquals(1, count1);

    }
}
