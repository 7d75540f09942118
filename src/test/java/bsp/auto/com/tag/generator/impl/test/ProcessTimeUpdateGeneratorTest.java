/*
 * Checks how the process time update generator renders header and body HTML for three network
 * rows, each with three visible columns, using recorded call counts. Each test initializes a fresh
 * generator through defaultObj and then invokes a private method by signature string through
 * PA.invokeMethod. It compares the calls made to StringBuffer, to the column profile getters and
 * to reflection against that fixture. One test stubs Method.invoke to throw so that the
 * error-message calls can be checked.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.ProcessTimeUpdateGenerator;
import bsp.auto.dto.NetworkExecuteTimeInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * ProcessTimeUpdateGeneratorテスト
 */
public class ProcessTimeUpdateGeneratorTest extends DJUnitTestCase {

	/**
	 * @throws Exception 例外
	 */
	@Override
	protected void setUp() throws Exception {
		// Calling the base setUp and tearDown keeps recorded counts and stubbed returns from
		// carrying over between tests.
		super.setUp();
	}

	/**
	 * @throws Exception 例外
	 */
    @Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}
    
    /**
     * All three columns are visible and all three rows are filled, and the 9-call figures in
     * testGetListColumn depend on both facts.
     */
    public void defaultObj(ProcessTimeUpdateGenerator processTimeUpdateGenerator) {
		
		processTimeUpdateGenerator.setTableid("msv00411");
		
		
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("networkId");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("msv00411");
		
		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("networkName");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("msv00411");
		
		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("executeTime");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(true);
		uDto3.setTableId("msv00411");
		
		userProfileList.add(uDto1);
		userProfileList.add(uDto2);
		userProfileList.add(uDto3);
		
		NetworkExecuteTimeInfoDto dto1 = new NetworkExecuteTimeInfoDto();
		dto1.setNetworkId("net1");
		dto1.setNetworkName("network1");
		dto1.setExecuteTime("190000");
		
		NetworkExecuteTimeInfoDto dto2 = new NetworkExecuteTimeInfoDto();
		dto2.setNetworkId("net2");
		dto2.setNetworkName("network2");
		dto2.setExecuteTime("200000");
		
		NetworkExecuteTimeInfoDto dto3 = new NetworkExecuteTimeInfoDto();
		dto3.setNetworkId("net3");
		dto3.setNetworkName("network3");
		dto3.setExecuteTime("210000");
		
		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);
		
		processTimeUpdateGenerator.initialize(resultSet, userProfileList,
				new GeneratorParameter());
	}
    
	@Test
    public final void testGetHeaderColumn() {
        ProcessTimeUpdateGenerator processTimeUpdateGenerator
        		= new ProcessTimeUpdateGenerator();
        defaultObj(processTimeUpdateGenerator);
        
        Object result = null;
        try {
        	// A failure is only printed here; result then stays null, and the startsWith check
        	// below fails the test.
        	result = PA.invokeMethod(
        			processTimeUpdateGenerator, "getHeaderColumn()");
		} catch(Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		assertCalled("StringBuffer", "<init>");
		int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
		int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
        // With three visible columns, 6 width reads is two per column and 3 display-name reads is
        // one per column; adding or hiding a column changes all three expected figures.
        assertEquals(6, count1);
        assertEquals(3, count3);
		int count4 = getCallCount("StringBuffer", "append");
        assertEquals(19, count4);
		assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("StringBuffer", "toString");
        
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
    }
    
	@Test
    public final void testGetListColumn() {
		ProcessTimeUpdateGenerator processTimeUpdateGenerator
				= new ProcessTimeUpdateGenerator();
		defaultObj(processTimeUpdateGenerator);
		
        Object result = null;
        try {
        	result = PA.invokeMethod(
        			processTimeUpdateGenerator, "getListColumn()");
		} catch(Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		assertCalled("StringBuffer", "<init>");
		assertCalled("UserColumnInfoDto", "getColumnName");
		assertCalled("UserColumnInfoDto", "getColumnWidth");
		assertCalled("StringBuffer", "append");
		assertCalled("bsp.auto.com.util.StringUtils",
					"nullToEmpty");
		int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        // Three rows by three visible columns gives 9 reflective property reads, each paired with
        // one map lookup.
        assertEquals(9, count1);
        int count2 = getCallCount("java.util.Map", "get");
        assertEquals(9, count2);
        
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
		assertNotCalled("FacesUtils", "addErrorMessage");
		assertNotCalled("ErrorMessage", "getErrorMessage");
    }
    
	@Test
	public final void testGetListColumn_ExceptionTest() {
		ProcessTimeUpdateGenerator processTimeUpdateGenerator
				= new ProcessTimeUpdateGenerator();
		defaultObj(processTimeUpdateGenerator);
		
		// The queued return value is an exception, so the stubbed Method.invoke throws it; the
		// error-message helpers are stubbed to do nothing or to return an empty string.
		addReturnValue("java.lang.reflect.Method", "invoke",
				new IllegalAccessException());
		addReturnValue("FacesUtils", "addErrorMessage");
		addReturnValue("ErrorMessage", "getErrorMessage", "");
		Object result = null;
		try {
		    result = PA.invokeMethod(
		    		processTimeUpdateGenerator, "getListColumn()");
		} catch(Exception e) {
		    // This runs only if the exception escapes; the two assertions after the block are what
		    // require the error to be reported.
		    assertTrue(e instanceof IllegalAccessException);
		}
		assertCalled("FacesUtils", "addErrorMessage");
		assertCalled("ErrorMessage", "getErrorMessage");
	}
}
