/*
 * Tests the private HTML builders of WatchAAUTOMonitorIdSet2Generator, which render a two-column
 * table of ClassMultDto rows, using the DJUnit virtual mock framework. Each test builds a fresh
 * generator and loads it through defaultObj. It then calls the private method by its signature
 * string through PA. The checks cover recorded call counts on UserColumnInfoDto, StringBuffer,
 * Method and Map, plus the opening tag of the result, rather than the full markup. The exception
 * test makes the reflective getter call fail so that the error-report path runs.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.WatchAAUTOMonitorIdSet2Generator;
import bsp.auto.dto.ClassMultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

public class WatchAAUTOMonitorIdSet2GeneratorTest extends DJUnitTestCase {

    protected void setUp() throws Exception {
        super.setUp();
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * Must run before any builder is invoked, because initialize is what gives the generator its
     * rows, column profiles and parameter. The generator and both profiles share the table id
     * "mag003_1". The two visible, unlocked columns are 100 wide: className at index 1 and multi
     * at index 2. With the three rows, they form the 3 × 2 grid that every count below depends on.
     */
    public void defaultObj(WatchAAUTOMonitorIdSet2Generator watchAAUTOMonitorIdSet2Generator) {
        watchAAUTOMonitorIdSet2Generator.setTableid("mag003_1");
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        uDto1.setColumnName("className");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(true);
        uDto1.setTableId("mag003_1");
        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("multi");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(true);
        uDto2.setTableId("mag003_1");
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);
        ClassMultDto dto1 = new ClassMultDto();
        dto1.setClassName('0');
        dto1.setMulti("0");
        ClassMultDto dto2 = new ClassMultDto();
        dto2.setClassName('1');
        dto2.setMulti("1");
        ClassMultDto dto3 = new ClassMultDto();
        dto3.setClassName('3');
        dto3.setMulti("2");
        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);
        watchAAUTOMonitorIdSet2Generator.initialize(resultSet, userProfileList, new GeneratorParameter());
    }

    @Test
    public final void testGetHeaderColumn(){
        WatchAAUTOMonitorIdSet2Generator watchAAUTOMonitorIdSet2Generator = new WatchAAUTOMonitorIdSet2Generator();
        this.defaultObj( watchAAUTOMonitorIdSet2Generator);

        Object result= null;
        try {
            result = PA.invokeMethod(watchAAUTOMonitorIdSet2Generator,
                    "getHeaderColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        assertCalled("StringBuffer","<init>");
        // With two columns, 4 width reads means two per column, and 2 display-name reads means one
        // per column. Adding or removing a profile in defaultObj changes both totals.
        int count1 = getCallCount("UserColumnInfoDto" , "getColumnWidth");
        int count3 = getCallCount("UserColumnInfoDto" , "getColumnDisplayName");

        assertEquals(4, count1);
        assertEquals(2, count3);

        int count4 = getCallCount("StringBuffer","append");
        // 14 is the number of fragments the header builder writes for this two-column profile, so
        // any change to the header markup must update it.
        assertEquals(14, count4);

        assertCalled("UserColumnInfoDto","getColumnName");
        assertCalled("StringBuffer","toString");

        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
    }

    @Test
    public final void testGetListColumn(){
        WatchAAUTOMonitorIdSet2Generator watchAAUTOMonitorIdSet2Generator = new WatchAAUTOMonitorIdSet2Generator();
        this.defaultObj( watchAAUTOMonitorIdSet2Generator);

        Object result= null;
        try {
            result = PA.invokeMethod(watchAAUTOMonitorIdSet2Generator,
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

         // There is one reflective getter call and one map lookup per cell, so 3 rows × 2 columns
         // gives 6 of each.
         int count1 = getCallCount("java.lang.reflect.Method" , "invoke");
         assertEquals(6, count1);

         int count2 = getCallCount("java.util.Map","get");
         assertEquals(6, count2);

         boolean check = result.toString().startsWith("<table");
         assertEquals(check, true);

         // On a successful render, the error-report helpers must stay unused; the exception test
         // below asserts the opposite.
         assertNotCalled("FacesUtils","addErrorMessage");
         assertNotCalled("ErrorMessage","getErrorMessage");
    }

    @Test
    public final void testGetListColumn_ExceptionTest(){
        WatchAAUTOMonitorIdSet2Generator watchAAUTOMonitorIdSet2Generator = new WatchAAUTOMonitorIdSet2Generator();
        this.defaultObj( watchAAUTOMonitorIdSet2Generator);

        // Only the next Method.invoke throws IllegalAccessException instead of running the getter.
        // The two error helpers are stubbed so the failure path runs without their real code.
        addReturnValue("java.lang.reflect.Method" , "invoke" , new IllegalAccessException());
        addReturnValue("FacesUtils" , "addErrorMessage");
        addReturnValue("ErrorMessage" , "getErrorMessage" , "");

        Object result = null;
        try {
            result = PA.invokeMethod(watchAAUTOMonitorIdSet2Generator, "getListColumn()");
        } catch (Exception e) {
            assertTrue(e instanceof IllegalAccessException);
        }
        assertCalled("FacesUtils" , "addErrorMessage");
        assertCalled("ErrorMessage" , "getErrorMessage");
    }

}
