/*
 * Tests WorkActionDefGenerator using the DJUnit virtual mock framework. It covers header and list
 * rendering for ActionInfoDto rows with actionId and comment columns. It also covers the two
 * private per-row helpers, one that renders a selector input and one that renders an action link.
 * headerColumnInit builds the column profiles, initialize loads them together with the rows, and
 * PA invokes the private methods by signature. The assertions then check recorded call counts and
 * the opening tag of the returned markup. Message lookups and error helpers are stubbed so that
 * both rendering and the failure path run without their real code.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.WorkActionDefGenerator;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

public class WorkActionDefGeneratorTest extends DJUnitTestCase {

	protected void setUp() throws Exception {
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}
	/**
	 * Splits a comma list into visible profiles that carry only a column name, kept in list order;
	 * "actionId,comment" yields two profiles. Null or empty input gives an empty list, and so does
	 * any exception, which is swallowed. Width, index and table id are left unset on each profile.
	 */
	private List<UserColumnInfoDto> headerColumnInit(String strHeaderCloumn) {
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		try {
			if (strHeaderCloumn != null && !"".equals(strHeaderCloumn) && strHeaderCloumn.length() > 0) {
				String[] strhc = strHeaderCloumn.split(",");
				if (strhc.length > 0) {
					for (int i = 0; i < strhc.length; i++) {
						UserColumnInfoDto uciDto = new UserColumnInfoDto();
						uciDto.setVisible(true);
						uciDto.setColumnName(strhc[i]);
						userProfileList.add(uciDto);
					}
					return userProfileList;
				}
			}
		} catch (Exception e) {
		}
		return userProfileList;
	}

	public final void testGetHeaderColumn() {
		WorkActionDefGenerator workActionDefGenerator = new WorkActionDefGenerator();
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		// The list returned by headerColumnInit replaces the empty one created just above.
		userProfileList = headerColumnInit("actionId,comment");
		GeneratorParameter parameter = new GeneratorParameter();
		// The result set is empty, because this test exercises only the header, which is driven by
		// the two column profiles.
		workActionDefGenerator.initialize(resultSet, userProfileList, parameter);
		// Every message-resource lookup returns an empty string for the rest of the test.
		setReturnValueAtAllTimes("FacesUtils" , "getMessageResource" , "");
		Object result= null;
		try {
			// Any exception is ignored here, so a failure shows up only when the count or result
			// checks below fail.
			result = PA.invokeMethod(workActionDefGenerator,
					"getHeaderColumn()");
		} catch (Exception e) {}
        int count1 = getCallCount("UserColumnInfoDto" , "getColumnWidth");
        int count2 = getCallCount("UserColumnInfoDto" , "getColumnName");
        int count3 = getCallCount("AbstractHtmlGenerator" , "getTableid");
        int count4 = getCallCount("StringBuffer" , "append");
        int count5 = getCallCount("UserColumnInfoDto" , "getIndexNo");
        // Two columns give 4 width reads and 2 reads each of name, table id and index. The 17
        // appends are the header's fragment count, and this generator's markup opens with the
        // upper-case "<TABLE".
        assertEquals(4, count1);
        assertEquals(2, count2);
        assertEquals(2, count3);
        assertEquals(17, count4);
        assertEquals(2, count5);
        boolean check = result.toString().startsWith("<TABLE");
		assertEquals(check, true);
		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer" , "toString");
    }

	public final void testGetListColumn() {
	    WorkActionDefGenerator workActionDefGenerator = new WorkActionDefGenerator();
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		ActionInfoDto dataDto1=new ActionInfoDto();
		dataDto1.setActionId("work1001");
		dataDto1.setComment("Comment001");
		resultSet.add(dataDto1);
		ActionInfoDto dataDto2=new ActionInfoDto();
		dataDto2.setActionId("work1002");
		dataDto2.setComment("Comment002");
		resultSet.add(dataDto2);
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		userProfileList = headerColumnInit("actionId,comment");
		GeneratorParameter parameter = new GeneratorParameter();
		// Two ActionInfoDto rows are loaded, so each per-row count below should be 2.
		workActionDefGenerator.initialize(resultSet, userProfileList, parameter);
		setReturnValueAtAllTimes("FacesUtils" , "getMessageResource" , "");
		Object result= null;
		try {
			result = PA.invokeMethod(workActionDefGenerator,
					"getListColumn()");
		} catch (Exception e) {}
		assertCalled("StringBuffer" ,"<init>");
		assertCalled("UserColumnInfoDto" , "getColumnName");
        assertCalled("UserColumnInfoDto" , "getColumnWidth");
        assertCalled("StringBuffer","toString");
        // Each row causes one reflective call, one map lookup and one pass through each helper, so
        // all four counts equal the 2 rows.
        int count1 = getCallCount("java.lang.reflect.Method" , "invoke");
        int count2 = getCallCount("java.util.Map" , "get");
        int count3 = getCallCount("WorkActionDefGenerator" , "generateActionDefIdHtml");
        int count4 = getCallCount("WorkActionDefGenerator" , "generateSelectorHtml");
        assertEquals(2, count1);
        assertEquals(2, count2);
        assertEquals(2, count3);
        assertEquals(2, count4);
		boolean check = result.toString().startsWith("<TABLE");
        assertEquals(check, true);
	}

	public final void testGetListColumnException() {
        WorkActionDefGenerator workActionDefGenerator = new WorkActionDefGenerator();
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        ActionInfoDto dataDto1=new ActionInfoDto();
        dataDto1.setActionId("work1001");
        dataDto1.setComment("Comment001");
        resultSet.add(dataDto1);
        ActionInfoDto dataDto2=new ActionInfoDto();
        dataDto2.setActionId("work1002");
        dataDto2.setComment("Comment002");
        resultSet.add(dataDto2);
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        userProfileList = headerColumnInit("actionId,comment");
        GeneratorParameter parameter = new GeneratorParameter();
        workActionDefGenerator.initialize(resultSet, userProfileList, parameter);
        // Every getColumnName call now throws NullPointerException, so rendering fails at the
        // first column-name read and must report through the stubbed error helpers.
        setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName", new NullPointerException());
        setReturnValueAtAllTimes("FacesUtils" , "addErrorMessage");
        setReturnValueAtAllTimes("ErrorMessage" , "getErrorMessage" , "");
        try {
            PA.invokeMethod(workActionDefGenerator, "getListColumn()");
        } catch (Exception e) {
            // The type is checked only if the exception reaches the test; the calls to the error
            // helpers are asserted in every case.
            assertTrue(e instanceof NullPointerException);
        }
        assertCalled("FacesUtils" , "addErrorMessage");
        assertCalled("ErrorMessage" , "getErrorMessage");
    }
	public final void testGenerateSelectorHtml() {
	    WorkActionDefGenerator workActionDefGenerator = new WorkActionDefGenerator();
	    ActionInfoDto dataDto=new ActionInfoDto();
        dataDto.setActionId("work1001");
        dataDto.setComment("Comment001");
        Object result = null;
        try {
            // No initialize call comes first; only the DTO passed in feeds the helper.
            result = PA.invokeMethod(workActionDefGenerator, "generateSelectorHtml(bsp.auto.dto.ActionInfoDto)",dataDto);
        } catch (Exception e) {}
        int count1 = getCallCount("StringBuffer" , "append");
        int count2 = getCallCount("ActionInfoDto" , "getActionId");
        int count3 = getCallCount("ActionInfoDto" , "getUpdateDate");
        int count4 = getCallCount("ActionInfoDto" , "getUpdateTime");
        // Five appends and one read each of action id, update date and update time make up the
        // selector markup, which must start with "<input". Update date and update time are never
        // set on this DTO.
        assertEquals(5, count1);
        assertEquals(1, count2);
        assertEquals(1, count3);
        assertEquals(1, count4);
        boolean check = result.toString().startsWith("<input");
		assertEquals(check, true);
		assertCalled("java.lang.StringBuffer","<init>");
		assertCalled("java.lang.StringBuffer" , "toString");
	}
	public final void test_generateActionDefIdHtml() {
	    WorkActionDefGenerator workActionDefGenerator = new WorkActionDefGenerator();
        ActionInfoDto dataDto=new ActionInfoDto();
        dataDto.setActionId("work1001");
        dataDto.setComment("Comment001");
        Object result = null;
        try {
            result = PA.invokeMethod(workActionDefGenerator, "generateActionDefIdHtml(bsp.auto.dto.ActionInfoDto)",dataDto);
        } catch (Exception e) {}
        assertCalled("StringBuffer" ,"<init>");
        assertCalled("StringBuffer" , "toString");
        // Expects exactly one read each of the action id and the work name, where the work name is
        // never set on the DTO, and link markup that starts with "<a href".
        int count1 = getCallCount("ActionInfoDto" , "getActionId");
        int count2 = getCallCount("ActionInfoDto" , "getWorkName");
        assertEquals(1, count1);
        assertEquals(1, count2);
        boolean check = result.toString().startsWith("<a href");
        assertEquals(check, true);
	}
}
