/*
 * Exercises SystemGroupQualifierGenerator through DJUnit's virtual mock objects. Each test builds
 * a fresh generator, loads it with the fixed fixture from defaultObj, and then calls the header
 * method, the list method or a per-row HTML method; private methods are reached through PA by
 * signature string. Most checks count recorded calls to StringBuffer, UserColumnInfoDto,
 * Method.invoke and Map.get, so every expected number is tied to the fixture's three rows and two
 * visible columns. Stubs for FacesUtils and ErrorMessage fix message lookups, and the exception
 * test forces reflection to fail so that the error-reporting path runs.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.SystemGroupQualifierGenerator;
import bsp.auto.dto.SysGqprDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

public class SystemGroupQualifierGeneratorTest extends DJUnitTestCase {

    /**
     * super.setUp must run first so that DJUnit starts each test with no recorded calls and no
     * stubbed return values; every call count below depends on that reset.
     */
    protected void setUp() throws Exception {
        super.setUp();
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * Sets table id mmt007, builds three column profiles in index order and three SysGqprDto rows,
     * then calls initialize; every test calls this before touching the generator. Only sysGQPr and
     * evalType are visible and sysGQPrD is hidden, so the count assertions assume two visible
     * columns and three rows.
     */
    public void defaultObj(SystemGroupQualifierGenerator systemGroupQualifierGenerator) {

        systemGroupQualifierGenerator.setTableid("mmt007");
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        uDto1.setColumnName("sysGQPr");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(true);
        uDto1.setTableId("mmt007");
        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("sysGQPrD");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(false);
        uDto2.setTableId("mmt007");
        UserColumnInfoDto uDto3 = new UserColumnInfoDto();
        uDto3.setColumnName("evalType");
        uDto3.setColumnWidth(100);
        uDto3.setIndexNo(3);
        uDto3.setColumnLock(false);
        uDto3.setVisible(true);
        uDto3.setTableId("mmt007");
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);
        userProfileList.add(uDto3);
        SysGqprDto dto1 = new SysGqprDto();
        dto1.setSysGQPr("SGQ1");
        dto1.setSysGQPrD("SGQ1");
        dto1.setEvalType("EVAL1");
        SysGqprDto dto2 = new SysGqprDto();
        dto2.setSysGQPr("SGQ2");
        dto2.setSysGQPrD("SGQ2");
        dto2.setEvalType("EVAL2");
        SysGqprDto dto3 = new SysGqprDto();
        dto3.setSysGQPr("SGQ3");
        dto3.setSysGQPrD("SGQ3");
        dto3.setEvalType("EVAL3");
        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);

        // A default GeneratorParameter is passed, and no test here reads or changes it.
        systemGroupQualifierGenerator.initialize(resultSet, userProfileList,
            new GeneratorParameter());
    }

    @Test
    public final void testGetHeaderColumn() {
        SystemGroupQualifierGenerator systemGroupQualifierGenerator = new SystemGroupQualifierGenerator();
        defaultObj(systemGroupQualifierGenerator);

        Object result = null;
        try {
            // getHeaderColumn() is called through PA by its signature string. If it throws, result
            // stays null and the startsWith check below ends in a NullPointerException rather than
            // an assertion failure.
            result = PA.invokeMethod(systemGroupQualifierGenerator, "getHeaderColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        assertCalled("StringBuffer", "<init>");
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
        // With two visible columns, the expected four width reads are twice that number and the
        // two display-name lookups equal it; showing sysGQPrD in defaultObj would change both
        // values.
        assertEquals(4, count1);
        assertEquals(2, count3);

        int count4 = getCallCount("StringBuffer", "append");
        // This counts every StringBuffer.append recorded during the test, so adding or removing an
        // append anywhere on this path shifts the expected 15.
        assertEquals(15, count4);
        assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("StringBuffer", "toString");
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
    }

    @Test
    public final void testGetListColumn() {
        SystemGroupQualifierGenerator systemGroupQualifierGenerator = new SystemGroupQualifierGenerator();
        defaultObj(systemGroupQualifierGenerator);

        /**正常系**/
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        Object result = null;
        try {
            // getMessageResource is stubbed above to return "--" on every call, so the list does
            // not depend on real message resources.
            result = PA.invokeMethod(systemGroupQualifierGenerator, "getListColumn()");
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

        // The expected three reflective invoke calls and three Map.get calls match three fixture
        // rows times the one visible column other than sysGQPr.
        assertEquals(3, count1);
        int count2 = getCallCount("java.util.Map", "get");
        assertEquals(3, count2);

        int count3 = getCallCount("bsp.auto.com.tag.generator.impl.SystemGroupQualifierGenerator",
            "generateSelectorHtml");
        // Each per-row helper is expected once per fixture row, so three rows give three calls
        // each.
        assertEquals(3, count3);
        int count4 = getCallCount("bsp.auto.com.tag.generator.impl.SystemGroupQualifierGenerator",
            "generateSysGrpQlfNameHtml");
        assertEquals(3, count4);

        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);

        // On the normal path, neither of the error-reporting calls that the exception test forces
        // may be recorded.
        assertNotCalled("FacesUtils", "addErrorMessage");
        assertNotCalled("ErrorMessage", "getErrorMessage");
    }

    @Test
    public final void testGetListColumn_ExceptionTest() {
        SystemGroupQualifierGenerator systemGroupQualifierGenerator = new SystemGroupQualifierGenerator();
        defaultObj(systemGroupQualifierGenerator);

        /**異常系（例外）**/
        // Exceptionを発行させる
        addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
        // The invoke stub just above makes the next reflective call throw IllegalAccessException;
        // these stubs make addErrorMessage do nothing and make getErrorMessage return an empty
        // string, so the error path can run and be recorded.
        addReturnValue("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        Object result = null;
        try {
            result = PA.invokeMethod(systemGroupQualifierGenerator, "getListColumn()");
        } catch (Exception e) {
            // This type check runs only if the exception leaves getListColumn; the assertCalled
            // checks below hold either way.
            assertTrue(e instanceof IllegalAccessException);
        }

        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    @Test
    public final void testGenerateSelectorHtml() {
        SystemGroupQualifierGenerator systemGroupQualifierGenerator = new SystemGroupQualifierGenerator();
        defaultObj(systemGroupQualifierGenerator);
        /**正常系**/
        SysGqprDto sysGqprDto = new SysGqprDto();
        sysGqprDto.setSysGQPr("SGQ1");
        String result = "";
        try {
            // A row with only sysGQPr set is enough for the selector cell, for which three appends
            // and a toString are expected.
            result = systemGroupQualifierGenerator.generateSelectorHtml(sysGqprDto);
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        int count1 = getCallCount("StringBuffer", "append");
        assertEquals(3, count1);

        assertCalled("StringBuffer", "toString");
    }

    @Test
    public final void testGenerateSysGrpQlfNameHtml() {
        SystemGroupQualifierGenerator systemGroupQualifierGenerator = new SystemGroupQualifierGenerator();
        defaultObj(systemGroupQualifierGenerator);
        /**正常系**/
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        SysGqprDto sysGqprDto = new SysGqprDto();
        sysGqprDto.setSysGQPr("SGQ1");
        String result = "";
        try {
            // Five appends and a call to NetworkUtils.isNotNull are expected while building this
            // cell, with getMessageResource stubbed to "--" just above.
            result = systemGroupQualifierGenerator.generateSysGrpQlfNameHtml(sysGqprDto);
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
