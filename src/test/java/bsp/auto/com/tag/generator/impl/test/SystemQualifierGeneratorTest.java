/*
 * Exercises SystemQualifierGenerator with DJUnit call recording, following the same pattern as the
 * group-qualifier tests but with a wider fixture. defaultObj loads seven column profiles, five of
 * them visible, and three SysQprDto rows; each test then calls a header, list or per-row HTML
 * method, private ones through PA. The expected counts of width reads, display-name lookups,
 * appends, reflective invokes and map lookups are all derived from that fixture. The exception
 * test makes Method.invoke throw and checks that FacesUtils and ErrorMessage are reached.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.SystemQualifierGenerator;
import bsp.auto.dto.SysQprDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * SystemQualifierGeneratorのJUnitテストクラス.
 *
 */
public class SystemQualifierGeneratorTest extends DJUnitTestCase {

    /**
     * super.setUp resets DJUnit's recorded calls and stubs before each test; without it, counts
     * would carry over between tests.
     */
    protected void setUp() throws Exception {
        super.setUp();
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * Sets table id mmt010, adds seven column profiles with index numbers 1 to 7, and adds three
     * SysQprDto rows, then calls initialize. sysQPrD and port are hidden, which leaves sysQPr,
     * kind, host, rname and rtype visible; each count below depends on exactly these five.
     */
    public void defaultObj(SystemQualifierGenerator systemQualifierGenerator) {

        systemQualifierGenerator.setTableid("mmt010");
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        uDto1.setColumnName("sysQPr");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(true);
        uDto1.setTableId("mmt010");

        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("sysQPrD");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(false);
        uDto2.setTableId("mmt010");

        UserColumnInfoDto uDto3 = new UserColumnInfoDto();
        uDto3.setColumnName("kind");
        uDto3.setColumnWidth(100);
        uDto3.setIndexNo(3);
        uDto3.setColumnLock(false);
        uDto3.setVisible(true);
        uDto3.setTableId("mmt010");

        UserColumnInfoDto uDto4 = new UserColumnInfoDto();
        uDto4.setColumnName("host");
        uDto4.setColumnWidth(100);
        uDto4.setIndexNo(4);
        uDto4.setColumnLock(false);
        uDto4.setVisible(true);
        uDto4.setTableId("mmt010");
        UserColumnInfoDto uDto5 = new UserColumnInfoDto();
        uDto5.setColumnName("port");
        uDto5.setColumnWidth(100);
        uDto5.setIndexNo(5);
        uDto5.setColumnLock(false);
        uDto5.setVisible(false);
        uDto5.setTableId("mmt010");
        UserColumnInfoDto uDto6 = new UserColumnInfoDto();
        uDto6.setColumnName("rname");
        uDto6.setColumnWidth(100);
        uDto6.setIndexNo(6);
        uDto6.setColumnLock(false);
        uDto6.setVisible(true);
        uDto6.setTableId("mmt010");
        UserColumnInfoDto uDto7 = new UserColumnInfoDto();
        uDto7.setColumnName("rtype");
        uDto7.setColumnWidth(100);
        uDto7.setIndexNo(7);
        uDto7.setColumnLock(false);
        uDto7.setVisible(true);
        uDto7.setTableId("mmt010");
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);
        userProfileList.add(uDto3);
        userProfileList.add(uDto4);
        userProfileList.add(uDto5);
        userProfileList.add(uDto6);
        userProfileList.add(uDto7);

        // The three rows differ in every field, including integer ports of 1500, 15005 and 7500,
        // so each rendered cell comes from distinct data.
        SysQprDto dto1 = new SysQprDto();
        dto1.setSysQPr("SQ1");
        dto1.setSysQPrD("SQ1");
        dto1.setKind("KIND1");
        dto1.setHost("host1");
        dto1.setPort(1500);
        dto1.setRname("RNAME1");
        dto1.setRtype("RTYPE1");

        SysQprDto dto2 = new SysQprDto();
        dto2.setSysQPr("SQ2");
        dto2.setSysQPrD("SQ2");
        dto2.setKind("KIND2");
        dto2.setHost("host2");
        dto2.setPort(15005);
        dto2.setRname("RNAME2");
        dto2.setRtype("RTYPE2");

        SysQprDto dto3 = new SysQprDto();
        dto3.setSysQPr("SQ3");
        dto3.setSysQPrD("SQ3");
        dto3.setKind("KIND3");
        dto3.setHost("host3");
        dto3.setPort(7500);
        dto3.setRname("RNAME3");
        dto3.setRtype("RTYPE3");

        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);

        // Must run before any generator method is called; every test calls defaultObj first.
        systemQualifierGenerator.initialize(resultSet, userProfileList,
                new GeneratorParameter());
    }

    @Test
    public final void testGetHeaderColumn() {
        SystemQualifierGenerator systemQualifierGenerator = new SystemQualifierGenerator();
        defaultObj(systemQualifierGenerator);

        /** 正常系 **/
        Object result = null;
        try {
            // getHeaderColumn() is called through PA by signature. If it throws, result stays null
            // and the startsWith check fails with a NullPointerException.
            result = PA.invokeMethod(systemQualifierGenerator, "getHeaderColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        assertCalled("StringBuffer", "<init>");

        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
        // Five visible columns: ten width reads is two per visible column and five display-name
        // lookups is one each. Hiding or showing a column in defaultObj changes both expectations.
        assertEquals(10, count1);
        assertEquals(5, count3);

        int count4 = getCallCount("StringBuffer", "append");
        // Every append recorded in this test counts toward the expected 30, so any change to the
        // header markup's appends changes this number.
        assertEquals(30, count4);
        assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("StringBuffer", "toString");
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
    }

    @Test
    public final void testGetListColumn() {

        SystemQualifierGenerator systemQualifierGenerator = new SystemQualifierGenerator();
        defaultObj(systemQualifierGenerator);

        /** 正常系 **/
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        Object result = null;
        try {
            // getMessageResource is stubbed above to return "--" on every call during this list
            // build.
            result = PA.invokeMethod(systemQualifierGenerator, "getListColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        assertCalled("StringBuffer", "<init>");
        assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("UserColumnInfoDto", "getColumnWidth");
        assertCalled("StringBuffer", "append");
        assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");

        // Twelve reflective invoke calls match three rows times the four visible columns other
        // than sysQPr (kind, host, rname, rtype); the Map.get count below follows the same
        // arithmetic.
        assertEquals(12, count1);
        int count2 = getCallCount("java.util.Map", "get");

        assertEquals(12, count2);
        int count3 = getCallCount("bsp.auto.com.tag.generator.impl.SystemQualifierGenerator",
                "generateSelectorHtml");
        // Both per-row helpers are expected once for each of the three rows.
        assertEquals(3, count3);
        int count4 = getCallCount("bsp.auto.com.tag.generator.impl.SystemQualifierGenerator",
                "generateSysQlfNameHtml");

        assertEquals(3, count4);
        // The list markup must open with a table element; the two assertNotCalled checks then
        // confirm that the normal path reports no error.
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);

        assertNotCalled("FacesUtils", "addErrorMessage");
        assertNotCalled("ErrorMessage", "getErrorMessage");
    }

    @Test
    public final void testGetListColumn_ExceptionTest() {
        SystemQualifierGenerator systemQualifierGenerator = new SystemQualifierGenerator();
        defaultObj(systemQualifierGenerator);
        /** 異常系（例外） **/
        // Exceptionを発行させる
        addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
        // With invoke stubbed to throw IllegalAccessException, these stubs make addErrorMessage do
        // nothing and make getErrorMessage return an empty string, so the reporting path can
        // complete and be recorded.
        addReturnValue("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        Object result = null;
        try {
            result = PA.invokeMethod(systemQualifierGenerator, "getListColumn()");
        } catch (Exception e) {
            // Checked only if the exception escapes getListColumn; the assertCalled lines below
            // check the error reporting regardless.
            assertTrue(e instanceof IllegalAccessException);
        }

        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    @Test
    public final void testGenerateSelectorHtml() {
        SystemQualifierGenerator systemQualifierGenerator = new SystemQualifierGenerator();
        defaultObj(systemQualifierGenerator);
        /** 正常系 **/
        SysQprDto sysQprDto = new SysQprDto();
        sysQprDto.setSysQPr("SQ1");
        String result = "";
        try {
            // The row needs only sysQPr for the selector cell; three appends and a toString are
            // expected.
            result = systemQualifierGenerator.generateSelectorHtml(sysQprDto);
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        int count1 = getCallCount("StringBuffer", "append");
        assertEquals(3, count1);
        assertCalled("StringBuffer", "toString");
    }

    @Test
    public final void testGenerateSysQlfNameHtml() {
        SystemQualifierGenerator systemQualifierGenerator = new SystemQualifierGenerator();
        defaultObj(systemQualifierGenerator);
        /** 正常系 **/
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        SysQprDto sysQprDto = new SysQprDto();
        sysQprDto.setSysQPr("SQ1");
        String result = "";
        try {
            // Five appends and one NetworkUtils.isNotNull call are expected while building the
            // name cell for a row with only sysQPr set.
            result = systemQualifierGenerator.generateSysQlfNameHtml(sysQprDto);
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        int count1 = getCallCount("StringBuffer", "append");
        assertEquals(5, count1);

        assertCalled("StringBuffer", "toString");
        assertCalled("NetworkUtils", "isNotNull");
    }

}
