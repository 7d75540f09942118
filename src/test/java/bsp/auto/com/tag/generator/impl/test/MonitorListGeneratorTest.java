/*
 * Checks a monitor-list HTML generator under DJUnit. Each test builds the generator through
 * defaultObj, then calls its header builder, list builder or monitor-ID builder and asserts
 * recorded call counts; the header and normal list tests also assert that the returned markup
 * starts with "<table". defaultObj sets the table id, two visible column profiles of width 100 and
 * three MonitorListDto rows, and it runs before any builder so that initialize has supplied the
 * lists. The error-path test makes one reflective Method.invoke throw and checks that error
 * reporting was reached.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.MonitorListGenerator;
import bsp.auto.dto.MonitorListDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * モニタリスト定義のGeneratorTest
 */
public class MonitorListGeneratorTest extends DJUnitTestCase{

    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * MonitorListGenerator初期化
     * 
     * @param monitorListGenerator monitorListGenerator
     */
    public void defaultObj(MonitorListGenerator monitorListGenerator)
    {
        // The table id is set before initialize, and it matches the tableId carried by both column
        // profiles.
        monitorListGenerator.setTableid("smd003");

        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        //           ①generateMonitorIDHtml
        //            ②generateAgentNameHtml

        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        // Both columns are unlocked, visible and 100 wide, with index numbers 1 and 2 in list
        // order.
        uDto1.setColumnName("monitorID");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(true);
        uDto1.setTableId("smd003");

        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("agentName");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(true);
        uDto2.setTableId("smd003");

        userProfileList.add(uDto1);
        userProfileList.add(uDto2);

        // Three rows, so the per-row counts in the list test come out as 3.
        MonitorListDto dto1 = new MonitorListDto();
        dto1.setMonitorID("MNT1");
        dto1.setAgentName("ANT1");
        MonitorListDto dto2 = new MonitorListDto();
        dto2.setMonitorID("MNT2");
        dto2.setAgentName("ANT2");
        MonitorListDto dto3 = new MonitorListDto();
        dto3.setMonitorID("MNT3");
        dto3.setAgentName("ANT3");

        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);

        //--必須
        monitorListGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());

    }
    /**
     * ヘッダー生成
     *
     */
    @Test
    public final void testGetHeaderColumn()
    {
        MonitorListGenerator monitorListGenerator = new MonitorListGenerator();
        defaultObj(monitorListGenerator);
        Object result = null;
        try{
            // If this call throws, result stays null, and the later result.toString() then fails
            // with a NullPointerException.
            result = PA.invokeMethod(monitorListGenerator, "getHeaderColumn()");
        }catch(Exception e){
            System.out.println("ここまで来ないはず");
            e.printStackTrace();

        }
        assertCalled("StringBuffer", "<init>");
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");

        // Two columns give 4 width reads (two per column), 2 display-name reads (one per column)
        // and 14 appends in total.
        assertEquals(4, count1);
        assertEquals(2, count3);

        int count4 = getCallCount("StringBuffer", "append");
        assertEquals(14, count4);

        assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("StringBuffer", "toString");

        boolean check=result.toString().startsWith("<table");
        assertEquals(check, true);
    }

    /**
     * DtoListのリスト行生成(正常パス)
     */
    @Test
    public final void testGetListColumn()
    {
        MonitorListGenerator monitorListGenerator = new MonitorListGenerator();
        defaultObj(monitorListGenerator);
        // getMessageResource returns "--" for every call in this test.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource","--");

        Object result = null;

        try{
            result = PA.invokeMethod(monitorListGenerator, "getListColumn()");
        }catch(Exception e){
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        assertCalled("StringBuffer", "<init>");
        assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("UserColumnInfoDto", "getColumnWidth");
        assertCalled("StringBuffer", "append");
        assertCalled("bsp.auto.com.util.StringUtils","nullToEmpty");

        int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        // With three rows, 3 Method.invoke calls, 3 Map.get calls and 3 generateMonitorIDHtml
        // calls come to one of each per row.
        assertEquals(3, count1);

        int count2 = getCallCount("java.util.Map", "get");
        assertEquals(3, count2);

        int count4 = getCallCount("bsp.auto.com.tag.generator.impl.MonitorListGenerator", "generateMonitorIDHtml");
        assertEquals(3, count4);

        boolean check=result.toString().startsWith("<table");
        assertEquals(check, true);

        // The normal path must not reach error reporting.
        assertNotCalled("FacesUtils", "addErrorMessage");
        assertNotCalled("ErrorMessage", "getErrorMessage");

    }
    /**
     * DtoListのリスト行生成（エラーパス）
     */
    @Test
    public final void testGetListColumn_ExceptionTest()
    {
        MonitorListGenerator monitorListGenerator = new MonitorListGenerator();
        defaultObj(monitorListGenerator);
        // addReturnValue queues the IllegalAccessException for the next Method.invoke only, so
        // unlike setReturnValueAtAllTimes it affects a single call.
        addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());

        addReturnValue("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        Object result = null;

        try{
            result = PA.invokeMethod(monitorListGenerator, "getListColumn()");
        }catch(Exception e){
            // Any exception that escapes getListColumn must be the IllegalAccessException itself.
            assertTrue(e instanceof IllegalAccessException);
        }

        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");

    }

    /**
     * モニターID生成
     */
    @Test
    public final void testGenerateMonitorIDHtml()
    {
        MonitorListGenerator monitorListGenerator = new MonitorListGenerator();
        defaultObj(monitorListGenerator);
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource","--");

        MonitorListDto monitorListDto = new MonitorListDto();
        monitorListDto.setMonitorID("MNT1");
        String result = "";
        try{
            // generateMonitorIDHtml is public and is called directly. For a DTO that carries only
            // a monitor ID, the test expects 6 appends and a call to NetworkUtils.isNotNull.
            result = monitorListGenerator.generateMonitorIDHtml(monitorListDto);
        }catch(Exception e){
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        int count1 = getCallCount("StringBuffer", "append");
        assertEquals(6, count1);

        assertCalled("StringBuffer", "toString");
        assertCalled("NetworkUtils","isNotNull");


    }
}
