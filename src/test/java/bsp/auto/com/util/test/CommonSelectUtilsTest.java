/*
 * Checks which screen names CommonSelectUtils.isSupportedHistorySearch accepts. Each case makes
 * one call and asserts the boolean. An unknown name and null both give false, and seven named
 * screens give true.
 */
package bsp.auto.com.util.test;

import bsp.auto.com.util.CommonSelectUtils;

import jp.co.dgic.testing.framework.DJUnitTestCase;

public class CommonSelectUtilsTest extends DJUnitTestCase {

	public CommonSelectUtilsTest(String name) {
		super(name);
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
		
	}

	
	public void testCase0() {
		// Creating an instance here covers the constructor. The call under test is static.
		new CommonSelectUtils();
		final boolean ret = CommonSelectUtils.isSupportedHistorySearch("AA");
		assertEquals(ret, false);
	}
	
	public void testCase1() {
		// Null input must give false rather than throw.
		final boolean ret = CommonSelectUtils.isSupportedHistorySearch(null);
		assertEquals(ret, false);
	}
	
	public void testCase2() {
		// The remaining cases each name one screen that must report support for history search.
		final boolean ret = CommonSelectUtils.isSupportedHistorySearch("networkGroupDefineDetail");
		assertEquals(ret, true);
	}
	
	public void testCase3() {
		final boolean ret = CommonSelectUtils.isSupportedHistorySearch("precedeNetworkSet");
		assertEquals(ret, true);
	}
	
	public void testCase4() {
		final boolean ret = CommonSelectUtils.isSupportedHistorySearch("dataWaitSet");
		assertEquals(ret, true);
	}
	
	public void testCase5() {
        final boolean ret = CommonSelectUtils.isSupportedHistorySearch("eachDayOfPrecedeNetworkSet");
        assertEquals(ret, true);
    }
	
	public void testCase6() {
        final boolean ret = CommonSelectUtils.isSupportedHistorySearch("eachDayOfDataWaitSet");
        assertEquals(ret, true);
    }
	
	public void testCase7() {
        final boolean ret = CommonSelectUtils.isSupportedHistorySearch("networkScheduleDetail");
        assertEquals(ret, true);
    }
	
	public void testCase8() {
        final boolean ret = CommonSelectUtils.isSupportedHistorySearch("holidayIdSelect");
        assertEquals(ret, true);
    }
	
}
