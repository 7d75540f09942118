/*
 * Unit tests for EffectDateGenerator built on defaultObj. That fixture stubs JobAttrConverter and
 * RecJobConverter to return --, sets table id dnt003, and initializes the generator with one
 * visible effectDate column of width 150 and three TdEffectiveDto rows. The header, list and
 * selector tests compare djUnit call counts against exact values for this single-column setup and
 * check that rendered output starts with a table tag. The exception test queues a failure in
 * generateEffectDateHtml and expects it to be reported through the error-message methods.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.EffectDateGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.TdEffectiveDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * 有効日生成 コンポーネント 単体テストクラス
 *
 */
public class EffectDateGeneratorTest extends DJUnitTestCase {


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

	public void defaultObj(EffectDateGenerator effectDateGenerator) {

		// Both converters' getAsString return -- on every call, so rendering does not depend on
		// real conversion.
		setReturnValueAtAllTimes("JobAttrConverter","getAsString","--");
		setReturnValueAtAllTimes("RecJobConverter","getAsString","--");
		effectDateGenerator.setTableid("dnt003");
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("effectDate");
		uDto1.setColumnWidth(150);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("dnt003");

		userProfileList.add(uDto1);


		// The three rows differ only in their effect date string.
		TdEffectiveDto dto1 = new TdEffectiveDto();
		dto1.setEffectDate("20101213");
		TdEffectiveDto dto2 = new TdEffectiveDto();
		dto2.setEffectDate("20111213");
		TdEffectiveDto dto3 = new TdEffectiveDto();
		dto3.setEffectDate("20121213");


		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);

		effectDateGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());

	}

	/**
	 * Test method for {@link bsp.auto.com.tag.generator.impl.EffectDateGenerator#getHeaderColumn()}.
	 */
	@Test
	public final void testGetHeaderColumn() {
		EffectDateGenerator effectDateGenerator = new EffectDateGenerator ();
		defaultObj(effectDateGenerator);
		Object result = null;
		try {
			result = PA.invokeMethod(effectDateGenerator, "getHeaderColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}

			assertCalled("StringBuffer", "<init>");
		int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
			int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
			// One column gives two width reads and one display-name read, the same per-column
			// ratio as the four-column define generator's 8 and 4.
			assertEquals(2, count1);
			assertEquals(1, count3);

			int count4 = getCallCount("StringBuffer", "append");
			// Ten appends for a single-column header; any change to the header markup moves this
			// number.
			assertEquals(10, count4);
			assertCalled("UserColumnInfoDto", "getColumnName");
			assertCalled("StringBuffer", "toString");
			boolean check = result.toString().startsWith("<table");
			assertEquals(check, true);

	}


	/**
	 * Test method for {@link bsp.auto.com.tag.generator.impl.EffectDateGenerator#getListColumn()}.
	 */
	@Test
	public final void testGetListColumn() {
		EffectDateGenerator effectDateGenerator = new EffectDateGenerator ();
		defaultObj(effectDateGenerator);
		setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
		Object result = null;
		try {
			result = PA.invokeMethod(effectDateGenerator, "getListColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}

		assertCalled("StringBuffer", "<init>");
		assertCalled("UserColumnInfoDto", "getColumnName");
		assertCalled("UserColumnInfoDto", "getColumnWidth");
		assertCalled("StringBuffer", "append");

		int count1 = getCallCount("java.lang.reflect.Method", "invoke");
		// Zero Method.invoke and zero Map.get calls mean the list must be built without reflective
		// value lookups, unlike the define generator's 9.
		assertEquals(0, count1);
		int count2 = getCallCount("java.util.Map", "get");
		assertEquals(0, count2);

		int count3 = getCallCount("bsp.auto.com.tag.generator.impl.EffectDateGenerator", "generateSelectorHtml");
		// Each of the three rows must pass once through generateSelectorHtml and once through
		// generateEffectDateHtml.
		assertEquals(3, count3);
		int count4 = getCallCount("bsp.auto.com.tag.generator.impl.EffectDateGenerator", "generateEffectDateHtml");
		assertEquals(3, count4);
		boolean check = result.toString().startsWith("<table");

		assertEquals(check,true);

		//例外が出ないこと
		assertNotCalled("FacesUtils", "addErrorMessage");
		assertNotCalled("ErrorMessage", "getErrorMessage");

	}

	@Test
	public final void testGetListColumn_ExceptionTest() {
		EffectDateGenerator effectDateGenerator = new EffectDateGenerator ();
		defaultObj(effectDateGenerator);
		// The first generateEffectDateHtml call throws IllegalAccessException in place of
		// returning HTML.
		addReturnValue("bsp.auto.com.tag.generator.impl.EffectDateGenerator", "generateEffectDateHtml", new IllegalAccessException());
		addReturnValue("FacesUtils", "addErrorMessage");
		addReturnValue("ErrorMessage", "getErrorMessage", "");
		Object result = null;
		try {
			result = PA.invokeMethod(effectDateGenerator, "getListColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来るはず"+e.toString());
			e.printStackTrace();
			// Reached only if the exception escapes getListColumn; otherwise the error-reporting
			// assertions below decide the result.
			assertTrue(e instanceof IllegalAccessException );
		}
		//例外が出ていること
		assertCalled("FacesUtils", "addErrorMessage");
		assertCalled("ErrorMessage", "getErrorMessage");
	}


	/**
	 * Test method for {@link bsp.auto.com.tag.generator.impl.EffectDateGenerator#generateSelectorHtml}.
	 */
	@Test
	public final void testGenerateSelectorHtml() {
		EffectDateGenerator effectDateGenerator = new EffectDateGenerator ();
		defaultObj(effectDateGenerator);
		TdEffectiveDto tdEffectiveDto = new TdEffectiveDto();
		tdEffectiveDto.setEffectDate("20101213");
		String result = "";

		try {
			// A lone TdEffectiveDto with only its effect date set is passed straight to the public
			// selector builder.
			result = effectDateGenerator.generateSelectorHtml(tdEffectiveDto);
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		int count1 = getCallCount("StringBuffer", "append");

		// Eleven appends are expected here, against four for DataWaitDefineGenerator's selector.
		assertEquals(11, count1);

		assertCalled("StringBuffer", "toString");
	}

}
