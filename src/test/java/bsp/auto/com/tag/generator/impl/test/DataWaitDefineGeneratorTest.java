/*
 * Unit tests for DataWaitDefineGenerator. defaultObj fills a generator with table id ddt001, four
 * visible columns and three DataWaitDefineExpDto rows, each wrapping a DataWaitDefineDto. Tests
 * then call the header, list and selector builders and use djUnit call counts to pin down how
 * often column and buffer methods run. They also check that the output begins with a table tag.
 * The counts are exact, so changing the number of columns or rows in defaultObj changes the
 * expected values in every test that uses it.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.DataWaitDefineGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitDefineExpDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * 待ち合わせ定義登録 コンポーネント 単体テストクラス
 * 
 */
public class DataWaitDefineGeneratorTest extends DJUnitTestCase {

	/**
	 * @throws Exception 例外
	 * @see jp.co.dgic.testing.framework.DJUnitTestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();

	}

	/**
	 * @throws Exception 例外
	 * @see jp.co.dgic.testing.framework.DJUnitTestCase#tearDown()
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}


	/**
	 * Shared fixture: the table id is set before initialize, every column carries the same table
	 * id, and the columns are numbered 1 to 4 by indexNo.
	 */
	public void defaultObj( DataWaitDefineGenerator dataWaitDefineGenerator) {
		dataWaitDefineGenerator.setTableid("ddt001");
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("dsfdsId");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("ddt001");
		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("comment");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("ddt001");
		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("eventType");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(true);
		uDto3.setTableId("ddt001");
		UserColumnInfoDto uDto4 = new UserColumnInfoDto();
		uDto4.setColumnName("eventAgentName");
		uDto4.setColumnWidth(160);
		uDto4.setIndexNo(4);
		uDto4.setColumnLock(false);
		uDto4.setVisible(true);
		uDto4.setTableId("ddt001");
		userProfileList.add(uDto1);
		userProfileList.add(uDto2);
		userProfileList.add(uDto3);
		userProfileList.add(uDto4);
		// Each row is a DataWaitDefineExpDto whose values are held only in the inner
		// DataWaitDefineDto set on it.
		DataWaitDefineDto sdto1 = new DataWaitDefineDto();
		DataWaitDefineExpDto dto1 = new DataWaitDefineExpDto();
		sdto1.setDsfdsId("DSFD1");
		sdto1.setComment("datawait1");
		sdto1.setEventType("EVE1");
		sdto1.setEventAgentName("AUTO01");
		dto1.setDataWaitDefineDto(sdto1);
		DataWaitDefineDto sdto2 = new DataWaitDefineDto();
		DataWaitDefineExpDto dto2 = new DataWaitDefineExpDto();
		sdto2.setDsfdsId("DSFD2");
		sdto2.setComment("datawait2");
		sdto2.setEventType("EVE2");
		sdto2.setEventAgentName("AUTO02");
		dto2.setDataWaitDefineDto(sdto2);
		DataWaitDefineDto sdto3 = new DataWaitDefineDto();
		DataWaitDefineExpDto dto3 = new DataWaitDefineExpDto();
		sdto3.setDsfdsId("DSFD3");
		sdto3.setComment("datawait3");
		sdto3.setEventType("EVE3");
		sdto3.setEventAgentName("AUTO03");
		dto3.setDataWaitDefineDto(sdto3);

		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);

		dataWaitDefineGenerator.initialize(resultSet,userProfileList,new GeneratorParameter());

	}

	@Test
	public final void testGetHeaderColumn() {
		DataWaitDefineGenerator dataWaitDefineGenerator = new DataWaitDefineGenerator();
		defaultObj(dataWaitDefineGenerator);

		Object result = null;

		// result stays null if the call fails, and the startsWith check below would then throw
		// NullPointerException and fail the test.
		try {
			result = PA.invokeMethod(dataWaitDefineGenerator, "getHeaderColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();

		}
		assertCalled("StringBuffer", "<init>");
		int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
		int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
		// Eight width reads for four columns is two per column, and four display-name reads is one
		// per column; a fifth column in defaultObj would raise these to 10 and 5.
		assertEquals(8, count1);
		assertEquals(4, count3);

		int count4 = getCallCount("StringBuffer", "append");
		// The exact append count ties the test to the header's current markup, so adding or
		// removing any fragment changes 29.
		assertEquals(29, count4);
		assertCalled("UserColumnInfoDto", "getColumnName");
		assertCalled("StringBuffer", "toString");

		boolean check = result.toString().startsWith("<table");

		assertEquals(check,true);

	}

	@Test
	public final void testGetListColumn() {
		DataWaitDefineGenerator dataWaitDefineGenerator = new DataWaitDefineGenerator();
		defaultObj(dataWaitDefineGenerator);
		// Message lookups during list rendering return the placeholder --.
		setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
		Object result = null;
		try {
			result = PA.invokeMethod(dataWaitDefineGenerator, "getListColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}

		assertCalled("StringBuffer", "<init>");
		assertCalled("UserColumnInfoDto", "getColumnName");
		assertCalled("UserColumnInfoDto", "getColumnWidth");
		assertCalled("StringBuffer", "append");
		int count1 = getCallCount("java.lang.reflect.Method", "invoke");
		// Nine reflective Method.invoke calls and nine Map.get calls are expected across the three
		// rows, and each of the two per-row helpers below must run once per row, giving 3.
		assertEquals(9, count1);
		int count2 = getCallCount("java.util.Map", "get");
		assertEquals(9, count2);
		int count3 = getCallCount("bsp.auto.com.tag.generator.impl.DataWaitDefineGenerator", "generateSelectorHtml");
		assertEquals(3, count3);
		int count4 = getCallCount("bsp.auto.com.tag.generator.impl.DataWaitDefineGenerator", "generateDataWaitDefineIdHtml");
		assertEquals(3, count4);
		boolean check = result.toString().startsWith("<table");
		assertEquals(check,true);

		//例外が出ないこと
		assertNotCalled("FacesUtils", "addErrorMessage");
		// Neither error-reporting method may run on the normal path.
		assertNotCalled("ErrorMessage", "getErrorMessage");


	}

	@Test
	public final void testGetListColumn_ExceptionTest(){

		DataWaitDefineGenerator  dataWaitDefineGenerator = new DataWaitDefineGenerator();
		defaultObj(dataWaitDefineGenerator);
		// addReturnValue queues one outcome: the first generateSelectorHtml call throws
		// IllegalAccessException instead of building HTML.
		addReturnValue("bsp.auto.com.tag.generator.impl.DataWaitDefineGenerator", "generateSelectorHtml", new IllegalAccessException());
		addReturnValue("FacesUtils", "addErrorMessage");
		addReturnValue("ErrorMessage", "getErrorMessage", "");
		Object result = null;
		try {
			result = PA.invokeMethod(dataWaitDefineGenerator, "getListColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来るはず"+e.toString());
			e.printStackTrace();
			// This check runs only if the exception escapes getListColumn; if it is handled
			// inside, the test relies on the error-reporting assertions below.
			assertTrue(e instanceof IllegalAccessException);
		}
		//例外が出ていること
		assertCalled("FacesUtils", "addErrorMessage");
		assertCalled("ErrorMessage", "getErrorMessage");
	}

	@Test
	public final void testGenerateSelectorHtml() {
		DataWaitDefineGenerator dataWaitDefineGenerator = new DataWaitDefineGenerator ();
		defaultObj(dataWaitDefineGenerator);
		DataWaitDefineDto dataWaitDefineDto = new DataWaitDefineDto();
		DataWaitDefineExpDto dataWaitDefineExpDto = new DataWaitDefineExpDto();
		dataWaitDefineDto.setDsfdsId("DSFD1");
		dataWaitDefineExpDto.setDataWaitDefineDto(dataWaitDefineDto);
		String result = "" ;

		try {
			// generateSelectorHtml is public, so it is called directly, and the row needs only a
			// dsfdsId.
			result = dataWaitDefineGenerator.generateSelectorHtml(dataWaitDefineExpDto);
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		int count1 = getCallCount("StringBuffer", "append");
		// Four appends are expected for one row's selector markup.
		assertEquals(4, count1);

		assertCalled("StringBuffer", "toString");

	}

}
