/*
 * Tests NetworkScheduleGenerator's private HTML builders against three network rows and two
 * visible columns, using djUnit mocks and exact call counts. Each test first calls defaultObj on a
 * new generator: it sets the table id, builds the column profile and rows, mocks a NetworkUtils
 * lookup and then calls initialize. The test then invokes getValue, getHeaderColumn or
 * getListColumn through PrivilegedAccessor. It checks the returned string's prefix, the recorded
 * call counts, and whether the FacesUtils and ErrorMessage error path ran. The exception test
 * makes a reflective read fail to force that path.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.NetworkScheduleGenerator;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

public class NetworkScheduleGeneratorTest extends DJUnitTestCase {

	/**
	 * @throws java.lang.Exception
	 */
	@Override
	protected void setUp() throws Exception {
		// Delegating keeps djUnit's own per-test setup in place before each test.
		super.setUp();

	}

	/**
	 * @throws java.lang.Exception
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Shared fixture for every test. The generator and both column entries get the same table id,
	 * and getValue later reads it back through getTableid.
	 */
	public void defaultObj(NetworkScheduleGenerator networkScheduleGenerator) {
		// テスト対象のテーブルIDを設定
		networkScheduleGenerator.setTableid("dns001netlist");

		List<AbstractDto> resultSet = new ArrayList<>();
		List<UserColumnInfoDto> userProfileList = new ArrayList<>();

		// 表示列の設定
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		// The column names match the NetworkDefineDto properties set below. Both columns are 100
		// wide, visible and unlocked, with index 1 then 2.
		uDto1.setColumnName("networkId");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("dns001netlist");

		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("networkComment");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("dns001netlist");


		userProfileList.add(uDto1);
		userProfileList.add(uDto2);


		// Dummy
	    setReturnValueAtAllTimes("NetworkUtils", "BYTE_ARRAY_DEFAULT", "--");
	    // Three rows with id and comment filled; the list counts asserted later scale with these 3
	    // rows and the 2 columns. The NetworkUtils mock above returns "--" whenever it is called.
	    NetworkDefineDto networkDefineDto = new NetworkDefineDto();
	    networkDefineDto.setNetworkId("NW1");
	    networkDefineDto.setNetworkComment("Network1");

	    NetworkDefineDto networkDefineDto2 = new NetworkDefineDto();
	    networkDefineDto2.setNetworkId("NW2");
	    networkDefineDto2.setNetworkComment("Network2");

	    NetworkDefineDto networkDefineDto3 = new NetworkDefineDto();
	    networkDefineDto3.setNetworkId("NW3");
	    networkDefineDto3.setNetworkComment("Network3");

	    resultSet.add(networkDefineDto);
	    resultSet.add(networkDefineDto2);
	    resultSet.add(networkDefineDto3);

		GeneratorParameter params = new GeneratorParameter();
		// initialize runs last, so it receives the complete profile and result lists along with an
		// empty parameter.
		networkScheduleGenerator.initialize(resultSet, userProfileList, params);
	}

	/**
	 * AbstractHtmlGenerator.getValue()(Html生成)テスト
	 *
	 * 入力は抽象クラスのメソッドを操作してネットワークスケジュール画面のメソッドを呼び出す
	 *
	 */
	@Test
	public final void testGetValue() {
		NetworkScheduleGenerator networkScheduleGenerator = new NetworkScheduleGenerator();
		defaultObj(networkScheduleGenerator);
	    // Set after defaultObj, so every message lookup made while getValue builds its output
	    // returns "--".
	    setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");

		// 戻り値
		Object result = null;

		// テスト用メソッド呼び出し
		try {
			// If this call throws, result stays null and the result.toString() call below fails
			// the test.
			result = PA.invokeMethod(networkScheduleGenerator, "getValue()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}

		// StringBufferが生成されているはず
		assertCalled("StringBuffer", "<init>");
		// setTableid()で設定したテーブルIDが取得されているはず
		assertCalled("AbstractHtmlGenerator", "getTableid");
		// appendがgetValue()の中で呼ばれているはず
		assertCalled("StringBuffer", "append");

		// 設定されているappend数は数えられるはず
		int count1 = getCallCount("StringBuffer", "append");
		// The exact total of 68 appends pins the whole generated markup, so adding or removing any
		// append on getValue's path changes this number.
		assertEquals(68, count1);

		// メソッド結果が文字列が<div始まっていること
		boolean check = result.toString().startsWith("<div");
		assertEquals(check, true);

		// Valid data must not reach the error-message path.
		assertNotCalled("FacesUtils", "addErrorMessage");
		assertNotCalled("ErrorMessage", "getErrorMessage");

	}

	/**
	 * AbstractHtmlGenerator.getHeaderColumn()(html生成)テスト
	 *
	 * 入力は抽象クラスのメソッドを操作してネットワークスケジュール画面のメソッドを呼び出す
	 *
	 */
	@Test
	public final void testGetHeaderColumn() {
		NetworkScheduleGenerator networkScheduleGenerator = new NetworkScheduleGenerator();
		defaultObj(networkScheduleGenerator);
		// 戻り値
		Object result = null;

		// テスト用メソッド呼び出し
		try {
			// Unlike the other tests here, no message-resource mock is set before this call.
			result = PA.invokeMethod(networkScheduleGenerator, "getHeaderColumn()");

		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		// Only an empty string passes, so this generator must produce no header markup for this
		// data.
		boolean check = result.toString().equals("");
		assertEquals(check, true);

	}

	/**
	 * AbstractHtmlGenerator.getListColumn()(html生成)テスト
	 *
	 * 入力は抽象クラスのメソッドを操作してネットワークスケジュール画面のメソッドを呼び出す
	 *
	 */
	@Test
	public final void testGetListColumn() {

		NetworkScheduleGenerator networkScheduleGenerator = new NetworkScheduleGenerator();

		defaultObj(networkScheduleGenerator);

	    setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");

		// 戻り値
		Object result = null;

		// テスト用メソッド呼び出し
		try {
			result = PA.invokeMethod(networkScheduleGenerator, "getListColumn()");

		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		// StringBufferで始まっているのでなにか出力しているはず
		assertCalled("StringBuffer", "<init>");
		// getColumnNameが呼ばれているはず
		assertCalled("UserColumnInfoDto", "getColumnName");
		// getColumnWidthが呼ばれているはず
		assertCalled("UserColumnInfoDto", "getColumnWidth");

		// appendが呼ばれているはず
		assertCalled("StringBuffer", "append");

		// nullを空文字に変換しているはず
		assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");
		// 列の数*行数だけ呼ばれているはず
		int count1 = getCallCount("java.lang.reflect.Method", "invoke");
		// The count is 2 columns × 3 rows = 6, one Method.invoke per cell.
		assertEquals(6, count1);

		// 列の数*行数だけ呼ばれているはず
		int count2 = getCallCount("java.util.Map", "get");
		// Likewise 2 × 3 = 6 Map.get lookups.
		assertEquals(6, count2);

		// 行ごとにセレクタのHTMLを生成しているはず
		int count3 = getCallCount("bsp.auto.com.tag.generator.impl.NetworkScheduleGenerator", "generateSelectorHtml");
		// One selector per row gives 3 for the three NetworkDefineDto entries, independent of how
		// many columns there are.
		assertEquals(3, count3);

		// メソッド結果が文字列が<table始まっていること
		boolean check = result.toString().startsWith("<table");
		assertEquals(check, true);


		// エラーが表示されていないことをアサート
		assertNotCalled("FacesUtils", "addErrorMessage");
		assertNotCalled("ErrorMessage", "getErrorMessage");
	}

	/**
	 * AbstractHtmlGenerator.getListColumn()(html生成)テスト異常系
	 *
	 * 入力は抽象クラスのメソッドを操作してネットワークスケジュール画面のメソッドを呼び出す
	 *
	 */
	@Test
	public final void testGetListColumn_ExceptionTest() {

		NetworkScheduleGenerator networkScheduleGenerator = new NetworkScheduleGenerator();
		defaultObj(networkScheduleGenerator);
		// addReturnValue queues a single result, so the first Method.invoke throws
		// IllegalAccessException. addErrorMessage is stubbed and getErrorMessage returns an empty
		// string.
		addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
		addReturnValue("FacesUtils", "addErrorMessage");
		addReturnValue("ErrorMessage", "getErrorMessage", "");

		// 戻り値
		Object result = null;

		// テスト用メソッド呼び出し
		try {
			// result is not checked in this test; only the error-message calls below decide it.
			result = PA.invokeMethod(networkScheduleGenerator, "getListColumn()");
		} catch (Exception e) {
			// 発生する例外がリフレクションによる例外だけとは限らない
			assertTrue(e instanceof Exception);
		}

		// エラーが表示されていることをアサート
		assertCalled("FacesUtils", "addErrorMessage");
		// Both calls must be recorded, which shows the IllegalAccessException reached the
		// generator's error-message handling.
		assertCalled("ErrorMessage", "getErrorMessage");

	}
}
