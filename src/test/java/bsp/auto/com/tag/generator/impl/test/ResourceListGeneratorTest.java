/*
 * Unit tests for ResourceListGenerator. Each test first fills a generator through defaultObj with
 * a fixed table id, four column settings and three resource rows. It then calls the header, list
 * and per-row HTML builders and checks the output and the call counts that djUnit records. Private
 * builders are reached by name through PA.invokeMethod. Each expected count matches the data
 * defaultObj builds, so changing that fixture changes the numbers asserted below.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.ResourceListGenerator;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * DJUnitTestCase records calls and serves mocked return values during each test. setUp and
 * tearDown only call the superclass versions.
 */
public class ResourceListGeneratorTest  extends DJUnitTestCase {

	/*
	 * @see TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}

	/*
	 * @see TestCase#tearDown()
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * デフォルトのインスタンスを生成して設定する
	 */
	public void defaultObj(ResourceListGenerator resourceListGenerator) {
		// Table id matches the tableId set on every column setting below.
		resourceListGenerator.setTableid("mmt014");
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

		// Four columns with indexes 1 to 4, of which only resourceId and resourceName are visible.
		// That split gives the 4 width reads and 2 display-name reads expected in
		// testGetHeaderColumn.
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("resourceId");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("mmt014");
		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("lastUpdateDate");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(false);
		uDto2.setTableId("mmt014");
		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("lastUpdateTime");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(false);
		uDto3.setTableId("mmt014");
		UserColumnInfoDto uDto4 = new UserColumnInfoDto();
		uDto4.setColumnName("resourceName");
		uDto4.setColumnWidth(100);
		uDto4.setIndexNo(4);
		uDto4.setColumnLock(false);
		uDto4.setVisible(true);
		uDto4.setTableId("mmt014");
		userProfileList.add(uDto1);
		userProfileList.add(uDto2);
		userProfileList.add(uDto3);
		userProfileList.add(uDto4);

		// Three rows, matching the count of 3 asserted in testGetListColumn for
		// generateSelectorHtml, generateResourceIDHtml, Method.invoke and Map.get.
		ResourceDto dto1 = new ResourceDto();
		dto1.setResourceId("RSC1");
		dto1.setLastUpdateDate("20101213");
		dto1.setLastUpdateTime("190000");
		dto1.setResourceName("resource1");
		ResourceDto dto2 = new ResourceDto();
		dto2.setResourceId("RSC2");
		dto2.setLastUpdateDate("20111213");
		dto2.setLastUpdateTime("190000");
		dto2.setResourceName("resource2");
		ResourceDto dto3 = new ResourceDto();
		dto3.setResourceId("RSC3");
		dto3.setLastUpdateDate("20091213");
		dto3.setLastUpdateTime("210000");
		dto3.setResourceName("resource3");
		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);
		// The rows, the column settings and a default GeneratorParameter are handed over here.
		// Every test calls this before invoking a builder.
		resourceListGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());
	}

	/**
	 * ヘッダ部分のHTML生成のテスト
	 * 0:PA.invokeMethod(resourceListGenerator, "getHeaderColumn()")
	 * 1:userProfileの長さが4、うち表示対象が2。UserColumnInfoDto.getColumnWidthの呼び出し回数は4、getColumnDisplayNameは2。
	 * 2:StringBuffer.appendの呼び出し回数は15。
	 * 3:結果は"<table"で始まる。
	 */
	@Test
	public final void testGetHeaderColumn() {
		ResourceListGenerator resourceListGenerator = new ResourceListGenerator();
		defaultObj(resourceListGenerator);

		Object result = null;
		try {
			// If an exception is thrown it is only printed and result stays null, so the failure
			// surfaces later as a NullPointerException at the startsWith check.
			result = PA.invokeMethod(resourceListGenerator, "getHeaderColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}

		assertCalled("StringBuffer", "<init>");

		int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
		int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
	     assertEquals(4, count1);
	     assertEquals(2, count3);


		// The expected 15 belongs to this fixture with its two visible columns; a change to the
		// header markup or the visible columns changes it.
		int count4 = getCallCount("StringBuffer", "append");
		assertEquals(15, count4);

		assertCalled("UserColumnInfoDto", "getColumnName");
		assertCalled("StringBuffer", "toString");
		boolean check = result.toString().startsWith("<table");
		assertEquals(check,true);
	}

	/**
	 * 一覧部分のHTML生成のテスト
	 * 0:PA.invokeMethod(resourceListGenerator, "getListColumn()")
	 * 1:Methodオブジェクトのinvokeは3回。
	 * 2:Mapのgetは3回。
	 * 3:generateSelectorHtmlの呼び出し回数は3回。
	 * 4:generateResourceIDHtmlの呼び出し回数は3回。
	 */
	@Test
	public final void testGetListColumn() {
		ResourceListGenerator resourceListGenerator = new ResourceListGenerator();
		defaultObj(resourceListGenerator);
		// Every getMessageResource call returns "--", so no real message lookup runs.
		setReturnValueAtAllTimes("FacesUtils","getMessageResource", "--");
		Object result = null;
		try {
			result = PA.invokeMethod(resourceListGenerator, "getListColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}

		assertCalled("StringBuffer", "<init>");
		assertCalled("UserColumnInfoDto", "getColumnName");
		assertCalled("UserColumnInfoDto", "getColumnWidth");
		assertCalled("StringBuffer", "append");
		assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");
		// Both counts of 3 match the three rows in the fixture.
		int count1 = getCallCount("java.lang.reflect.Method", "invoke");
		assertEquals(3, count1);
		int count2 = getCallCount("java.util.Map", "get");
		assertEquals(3, count2);

		int count3 = getCallCount("bsp.auto.com.tag.generator.impl.ResourceListGenerator", "generateSelectorHtml");
		assertEquals(3, count3);
		int count4 = getCallCount("bsp.auto.com.tag.generator.impl.ResourceListGenerator", "generateResourceIDHtml");
		assertEquals(3, count4);

		boolean check = result.toString().startsWith("<table");
		assertEquals(check,true);
	    // With no failure mocked, the error-reporting helpers must not be reached.
	    assertNotCalled("FacesUtils","addErrorMessage");
	    assertNotCalled("ErrorMessage","getErrorMessage");

	}


	/**
	 *
	 * @method testGetListColumn_ExceptionTest
	 * @description 例外パターン
	 */
	@Test
	public final void testGetListColumn_ExceptionTest() {

		ResourceListGenerator resourceListGenerator = new ResourceListGenerator();
		defaultObj(resourceListGenerator);

	    // addReturnValue applies to one call, unlike setReturnValueAtAllTimes. So only the first
	    // reflective invoke throws IllegalAccessException.
	    addReturnValue("java.lang.reflect.Method","invoke",new IllegalAccessException());
	    // addErrorMessage is mocked to do nothing and getErrorMessage to return an empty string,
	    // so the error path can run inside the test.
	    addReturnValue("FacesUtils","addErrorMessage");
	    addReturnValue("ErrorMessage","getErrorMessage","");
	    Object result = null;
		try {
			// The catch checks the type only if the exception escapes. The assertions after it
			// pass only if both error helpers were reached.
			result = PA.invokeMethod(resourceListGenerator, "getListColumn()");
		} catch (Exception e) {
			assertTrue(e instanceof IllegalAccessException);
		}
	    assertCalled("FacesUtils","addErrorMessage");
	    assertCalled("ErrorMessage","getErrorMessage");
	}

	/**
	* 詳細の生成
	* 1:StringBuffer.appendの呼び出し回数は5。
	*/
	@Test
	public final void testGenerateSelectorHtml() {
		ResourceListGenerator resourceListGenerator = new ResourceListGenerator();
		defaultObj(resourceListGenerator);
		// A row holding only a resource id is enough here; 5 appends are expected for it.
		ResourceDto resourceDto = new ResourceDto();
		resourceDto.setResourceId("RSC1");
		String result = "";
		try {
			result = resourceListGenerator.generateSelectorHtml(resourceDto);
		} catch (Exception e) {
	        System.out.println("ここまで来ないはず");
			e.printStackTrace();
	    }
		int count1 = getCallCount("StringBuffer", "append");
	     assertEquals(5, count1);
	     assertCalled("StringBuffer", "toString");
	}

	/**
	 * 表中のresourceIdの詳細部分を表す
	 * 1:StringBuffer.appendの呼び出し回数は5。
	 * 2:StringBuffer.toStringが呼ばれる。
	 * 3:NetworkUtils.isNotNullが呼ばれる。
	 */
	@Test
	public final void testGenerateResourceIDHtml() {
		ResourceListGenerator resourceListGenerator = new ResourceListGenerator();
		defaultObj(resourceListGenerator);
		// Same message stub as in testGetListColumn.
		setReturnValueAtAllTimes("FacesUtils","getMessageResource", "--");
		ResourceDto resourceDto = new ResourceDto();
		resourceDto.setResourceId("RSC1");
		String result = "";
		try {
			result = resourceListGenerator.generateResourceIDHtml(resourceDto);
		} catch (Exception e) {
	        System.out.println("ここまで来ないはず");
			e.printStackTrace();
	    }
		int count1 = getCallCount("StringBuffer", "append");
	     assertEquals(5, count1);
	     assertCalled("StringBuffer", "toString");
	     // NetworkUtils.isNotNull must be consulted while the id markup is built.
	     assertCalled("NetworkUtils", "isNotNull");
	}
}
