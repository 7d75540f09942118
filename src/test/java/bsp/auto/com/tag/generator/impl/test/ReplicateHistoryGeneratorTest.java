/*
 * Checks how the replication history generator renders header and body HTML for three history rows
 * and four visible columns, two of which hold date-time strings. defaultObj initializes each fresh
 * generator with that fixture. Each test then invokes a private method by signature string through
 * PA.invokeMethod and compares the calls made to StringBuffer, to the column getters and to
 * reflection. The list test stubs date-time conversion, and the exception test makes reflection
 * fail so that the error-message calls can be checked.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.ReplicateHistoryGenerator;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * ReplicateHistoryGeneratorテスト
 */
public class ReplicateHistoryGeneratorTest extends DJUnitTestCase {

	/**
	 * @throws Exception 例外
	 */
	@Override
	protected void setUp() throws Exception {
		// The base class must reset its recorded calls and stubbed returns here, or the counts
		// would pile up across tests.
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
     * Four visible columns and three rows, each with a status code and fourteen-digit start and
     * end strings, fix the expected counts of 8, 4, 24 and 12 below.
     */
    public void defaultObj(ReplicateHistoryGenerator replicateHistoryGenerator) {
		
		replicateHistoryGenerator.setTableid("msv005");
		
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("agentName");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("msv005");
		
		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("status");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("msv005");
		
		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("startDateTime");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(true);
		uDto3.setTableId("msv005");
		
		UserColumnInfoDto uDto4 = new UserColumnInfoDto();
		uDto4.setColumnName("endDateTime");
		uDto4.setColumnWidth(100);
		uDto4.setIndexNo(4);
		uDto4.setColumnLock(false);
		uDto4.setVisible(true);
		uDto4.setTableId("msv005");
		
		userProfileList.add(uDto1);
		userProfileList.add(uDto2);
		userProfileList.add(uDto3);
		userProfileList.add(uDto4);
		
		ReplicateHistoryDto dto1 = new ReplicateHistoryDto();
		dto1.setAgentName("ANT1");
		dto1.setStatus("0");
		dto1.setStartDateTime("20111213190000");
		dto1.setEndDateTime("20131213190000");
		
		ReplicateHistoryDto dto2 = new ReplicateHistoryDto();
		dto2.setAgentName("ANT2");
		dto2.setStatus("1");
		dto2.setStartDateTime("20121213190000");
		dto2.setEndDateTime("20141213190000");
		
		ReplicateHistoryDto dto3 = new ReplicateHistoryDto();
		dto3.setAgentName("ANT3");
		dto3.setStatus("2");
		dto3.setStartDateTime("20131213190000");
		dto3.setEndDateTime("20151213190000");
		
		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);
		
		replicateHistoryGenerator.initialize(resultSet, userProfileList,
				new GeneratorParameter());
	}
    
	@Test
    public final void testGetHeaderColumn() {
        ReplicateHistoryGenerator replicateHistoryGenerator
        		= new ReplicateHistoryGenerator();
        defaultObj(replicateHistoryGenerator);
        
        Object result = null;
        try {
        	result = PA.invokeMethod(replicateHistoryGenerator, "getHeaderColumn()");
		} catch(Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		assertCalled("StringBuffer", "<init>");
		int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
		int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
        // Four visible columns give 8 width reads, which is two per column, and 4 display-name
        // reads, which is one per column.
        assertEquals(8, count1);
        assertEquals(4, count3);
		int count4 = getCallCount("StringBuffer", "append");
        assertEquals(24, count4);
		assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("StringBuffer", "toString");
        
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
    }
    
	@Test
    public final void testGetListColumn() {
		ReplicateHistoryGenerator replicateHistoryGenerator
				= new ReplicateHistoryGenerator();
		defaultObj(replicateHistoryGenerator);
        // Every DateTimeConverter.getAsString call returns "--", so any date-time conversion
        // during rendering skips the real converter.
        setReturnValueAtAllTimes("DateTimeConverter", "getAsString", "--");
        Object result = null;
        try {
        	result = PA.invokeMethod(replicateHistoryGenerator, "getListColumn()");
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
        // Three rows by four visible columns gives 12 reflective reads, each paired with one map
        // lookup.
        assertEquals(12, count1);
        int count2 = getCallCount("java.util.Map", "get");
        assertEquals(12, count2);
        
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
        
		assertNotCalled("FacesUtils", "addErrorMessage");
		assertNotCalled("ErrorMessage", "getErrorMessage");
    }
    
	@Test
	public final void testGetListColumn_ExceptionTest() {
		ReplicateHistoryGenerator replicateHistoryGenerator
				= new ReplicateHistoryGenerator();
		defaultObj(replicateHistoryGenerator);
		
		// The stubbed Method.invoke throws the queued IllegalAccessException; the message helpers
		// are stubbed so that the reporting calls are only recorded.
		addReturnValue("java.lang.reflect.Method", "invoke",
				new IllegalAccessException());
		addReturnValue("FacesUtils", "addErrorMessage");
		addReturnValue("ErrorMessage", "getErrorMessage", "");
		Object result = null;
		try {
		    result = PA.invokeMethod(replicateHistoryGenerator, "getListColumn()");
		} catch(Exception e) {
		    // This is reached only if the exception escapes getListColumn; the assertions after
		    // the block require the error to have been reported.
		    assertTrue(e instanceof IllegalAccessException);
		}
		assertCalled("FacesUtils", "addErrorMessage");
		assertCalled("ErrorMessage", "getErrorMessage");
	}
}
