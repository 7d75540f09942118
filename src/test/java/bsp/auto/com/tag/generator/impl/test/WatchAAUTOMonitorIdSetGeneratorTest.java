/*
 * Tests the HTML builders of WatchAAUTOMonitorIdSetGenerator, which render TmMonitorDto rows in
 * monitorId and multiplicity columns, using the DJUnit virtual mock framework. The header and list
 * builders are private and are reached through PA by signature string. generateSelectorHtml and
 * generateMonitorIDHtml are public and are called directly. Each test loads a fresh generator
 * through defaultObj, then asserts on the call counts recorded for StringBuffer,
 * UserColumnInfoDto, Method, Map and the generator's own helpers. The exception test forces the
 * reflective getter to fail and expects the error-report helpers to be called.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.WatchAAUTOMonitorIdSetGenerator;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

public class WatchAAUTOMonitorIdSetGeneratorTest extends DJUnitTestCase {

    protected void setUp() throws Exception {
        super.setUp();
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * Gives the generator the table id "mag003" and two matching profiles, monitorId at index 1
     * and multiplicity at index 2, each 100 wide, plus a result set of three elements. initialize
     * is what hands these to the generator, so every test calls this before any builder.
     */
    public void defaultObj(WatchAAUTOMonitorIdSetGenerator watchAAUTOMonitorIdSetGenerator) {
        watchAAUTOMonitorIdSetGenerator.setTableid("mag003");
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        uDto1.setColumnName("monitorId");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(true);
        uDto1.setTableId("mag003");
        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("multiplicity");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(true);
        uDto2.setTableId("mag003");
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);
        TmMonitorDto dto1 = new TmMonitorDto();
        dto1.setMonitorId("MNT1");
        dto1.setMultiplicity("");
        TmMonitorDto dto2 = new TmMonitorDto();
        dto1.setMonitorId("MNT2");
        dto1.setMultiplicity("00000000100000000020000000000000000");
        TmMonitorDto dto3 = new TmMonitorDto();
        dto1.setMonitorId("MNT3");
        dto1.setMultiplicity("00010000100000000020000000000000100");
        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);
        watchAAUTOMonitorIdSetGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());
    }

    @Test
    public final void testGetHeaderColumn(){
        WatchAAUTOMonitorIdSetGenerator watchAAUTOMonitorIdSetGenerator = new WatchAAUTOMonitorIdSetGenerator();
        this.defaultObj( watchAAUTOMonitorIdSetGenerator);

        Object result= null;
        try {
            result = PA.invokeMethod(watchAAUTOMonitorIdSetGenerator,
                    "getHeaderColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        assertCalled("StringBuffer","<init>");
        int count1 = getCallCount("UserColumnInfoDto" , "getColumnWidth");
        int count3 = getCallCount("UserColumnInfoDto" , "getColumnDisplayName");

        // Two columns give 4 width reads and 2 display-name reads, that is two and one per column.
        assertEquals(4, count1);
        assertEquals(2, count3);

        int count4 = getCallCount("StringBuffer","append");
        // 15 is the number of fragments this two-column header writes, one more than the Set2
        // header with the same column count; changing the markup means changing this number.
        assertEquals(15, count4);

        assertCalled("UserColumnInfoDto","getColumnName");
        assertCalled("StringBuffer","toString");

        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
    }

    @Test
    public final void testGetListColumn(){
        WatchAAUTOMonitorIdSetGenerator watchAAUTOMonitorIdSetGenerator = new WatchAAUTOMonitorIdSetGenerator();
        this.defaultObj( watchAAUTOMonitorIdSetGenerator);
        // Every message-resource lookup returns "--" for the whole test, so the real lookup never
        // runs while rows render.
        setReturnValueAtAllTimes("FacesUtils" , "getMessageResource" , "--");
        Object result= null;
        try {
            result = PA.invokeMethod(watchAAUTOMonitorIdSetGenerator,
                    "getListColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        assertCalled("StringBuffer","<init>");
        assertCalled("UserColumnInfoDto" , "getColumnName");
        assertCalled("UserColumnInfoDto" , "getColumnWidth");
        assertCalled("StringBuffer","append");
        assertCalled("bsp.auto.com.util.StringUtils","nullToEmpty");

         int count1 = getCallCount("java.lang.reflect.Method" , "invoke");
         // The three rows give 3 reflective calls and 3 map lookups, one per row rather than one
         // per cell as in the Set2 test. Each row also passes once through generateSelectorHtml
         // and once through generateMonitorIDHtml.
         assertEquals(3, count1);

         int count2 = getCallCount("java.util.Map","get");
         assertEquals(3, count2);

         int count3 = getCallCount("bsp.auto.com.tag.generator.impl.WatchAAUTOMonitorIdSetGenerator","generateSelectorHtml");
         assertEquals(3, count3);

         int count4 = getCallCount("bsp.auto.com.tag.generator.impl.WatchAAUTOMonitorIdSetGenerator","generateMonitorIDHtml");
         assertEquals(3, count4);

         boolean check = result.toString().startsWith("<table");
         assertEquals(check, true);

         // A normal render must not reach the error-report helpers.
         assertNotCalled("FacesUtils","addErrorMessage");
         assertNotCalled("ErrorMessage","getErrorMessage");
    }

    @Test
    public final void testGetListColumn_ExceptionTest(){
        WatchAAUTOMonitorIdSetGenerator watchAAUTOMonitorIdSetGenerator = new WatchAAUTOMonitorIdSetGenerator();
        this.defaultObj( watchAAUTOMonitorIdSetGenerator);

        // Only the next Method.invoke throws IllegalAccessException. The stubs keep both error
        // helpers from running their real code while the failure path is taken.
        addReturnValue("java.lang.reflect.Method" , "invoke" , new IllegalAccessException());
        addReturnValue("FacesUtils" , "addErrorMessage");
        addReturnValue("ErrorMessage" , "getErrorMessage" , "");

        Object result = null;
        try {
            result = PA.invokeMethod(watchAAUTOMonitorIdSetGenerator, "getListColumn()");
        } catch (Exception e) {
            // This check applies only when the exception reaches the test. The assertions below
            // require the error to have been reported in either case.
            assertTrue(e instanceof IllegalAccessException);
        }
        assertCalled("FacesUtils" , "addErrorMessage");
        assertCalled("ErrorMessage" , "getErrorMessage");
    }

    @Test
    public final void testGenerateSelectorHtml(){
        WatchAAUTOMonitorIdSetGenerator watchAAUTOMonitorIdSetGenerator = new WatchAAUTOMonitorIdSetGenerator();
        this.defaultObj( watchAAUTOMonitorIdSetGenerator);

        // The helper is public, so it is called directly on a DTO that has only a monitor id set.
        TmMonitorDto tmMonitorDto = new TmMonitorDto();
        tmMonitorDto.setMonitorId("MNT1");
        String result= "";
        try {
            result = watchAAUTOMonitorIdSetGenerator.generateSelectorHtml(tmMonitorDto);
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        int count1 = getCallCount("StringBuffer" , "append");
        // Three appends make up one selector cell.
        assertEquals(3, count1);
         assertCalled("StringBuffer","toString");
    }

    @Test
    public final void testGenerateMonitorIDHtml(){
        WatchAAUTOMonitorIdSetGenerator watchAAUTOMonitorIdSetGenerator = new WatchAAUTOMonitorIdSetGenerator();
        this.defaultObj( watchAAUTOMonitorIdSetGenerator);

        TmMonitorDto tmMonitorDto = new TmMonitorDto();
        tmMonitorDto.setMonitorId("MNT1");
        String result= "";
        try {
            result = watchAAUTOMonitorIdSetGenerator.generateMonitorIDHtml(tmMonitorDto);
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        int count1 = getCallCount("StringBuffer" , "append");
        // Seven appends make up one monitor-id cell, and the helper must check its value through
        // NetworkUtils.isNotNull.
        assertEquals(7, count1);
        assertCalled("StringBuffer" , "toString");
        assertCalled("NetworkUtils" , "isNotNull");
    }

}
