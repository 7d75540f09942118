/*
 * Tests NetworkWatchGenerator's private HTML builders against six visible columns and three
 * NetworkResultDto rows, using djUnit mocks and exact call counts. defaultObj prepares each new
 * generator: it mocks the agent name and message lookups, sets the table id, builds the profile
 * and rows, then calls initialize. Tests invoke getHeaderColumn or getListColumn through
 * PrivilegedAccessor and check that the result starts with a table tag. They also check counts of
 * column-info reads, appends, reflective calls and map lookups, and whether the error path ran.
 * The exception test forces a failed reflective read.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.NetworkWatchGenerator;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

public class NetworkWatchGeneratorTest extends DJUnitTestCase {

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
	 * These mocks hold for the whole test: every getAgentName returns AUTO01 and every
	 * getMessageResource returns "--". No agent name or label therefore depends on anything
	 * outside the test.
	 */
	public void defaultObj(NetworkWatchGenerator networkWatchGenerator) {

	    setReturnValueAtAllTimes("bsp.auto.dto.NetworkResultDto", "getAgentName", "AUTO01");
	    setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");

		// テスト対象のテーブルIDを設定
		networkWatchGenerator.setTableid("wnt002");

		List<AbstractDto> resultSet = new ArrayList<>();
		List<UserColumnInfoDto> userProfileList = new ArrayList<>();

		// 表示列の設定
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		// Six columns, each 100 wide, visible and unlocked, with indexes 1 to 6. Their names match
		// the NetworkResultDto properties filled below.
		uDto1.setColumnName("networkId");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("wnt002");

		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("scheduleDay");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("wnt002");

		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("executeId");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(true);
		uDto3.setTableId("wnt002");

		UserColumnInfoDto uDto4 = new UserColumnInfoDto();
		uDto4.setColumnName("systemQualifier");
		uDto4.setColumnWidth(100);
		uDto4.setIndexNo(4);
		uDto4.setColumnLock(false);
		uDto4.setVisible(true);
		uDto4.setTableId("wnt002");

		UserColumnInfoDto uDto5 = new UserColumnInfoDto();
		uDto5.setColumnName("networkStatus");
		uDto5.setColumnWidth(100);
		uDto5.setIndexNo(5);
		uDto5.setColumnLock(false);
		uDto5.setVisible(true);
		uDto5.setTableId("wnt002");

		UserColumnInfoDto uDto6 = new UserColumnInfoDto();
		uDto6.setColumnName("networkName");
		uDto6.setColumnWidth(100);
		uDto6.setIndexNo(6);
		uDto6.setColumnLock(false);
		uDto6.setVisible(true);
		uDto6.setTableId("wnt002");

		userProfileList.add(uDto1);
		userProfileList.add(uDto2);
		userProfileList.add(uDto3);
		userProfileList.add(uDto4);
		userProfileList.add(uDto5);
		userProfileList.add(uDto6);


		// Dummy
		NetworkResultDto dto1 = new NetworkResultDto();
		// Rows 1 and 3 have status "0" and row 2 has "1", so both status values appear in the
		// generated list.
		dto1.setNetworkId("NW1");
		dto1.setScheduleDay("20101111");
		dto1.setExecuteId("EXE1");
		dto1.setSystemQualifier("SQ1");
		dto1.setNetworkStatus("0");
		dto1.setNetworkName("network1");


		NetworkResultDto dto2 = new NetworkResultDto();
		dto2.setNetworkId("NW2");
		dto2.setScheduleDay("20111111");
		dto2.setExecuteId("EXE2");
		dto2.setSystemQualifier("SQ2");
		dto2.setNetworkStatus("1");
		dto2.setNetworkName("network2");

		NetworkResultDto dto3 = new NetworkResultDto();
		dto3.setNetworkId("NW3");
		dto3.setScheduleDay("20091111");
		dto3.setExecuteId("EXE3");
		dto3.setSystemQualifier("SQ3");
		dto3.setNetworkStatus("0");
		dto3.setNetworkName("network3");

		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);

		GeneratorParameter params = new GeneratorParameter();
		// initialize comes last so it receives the complete profile and result lists.
		networkWatchGenerator.initialize(resultSet, userProfileList, params);
	}

	/**
	 * AbstractHtmlGenerator.getHeaderColumn()(html生成)テスト
	 *
	 * 入力は抽象クラスのメソッドを操作してネットワーク監視画面のメソッドを呼び出す
	 * 正常系
	 *
	 */
	@Test
	public final void testGetHeaderColumn() {

		NetworkWatchGenerator networkWatchGenerator = new NetworkWatchGenerator();
		defaultObj(networkWatchGenerator);
		// 戻り値
		Object result = null;

		// テスト用メソッド呼び出し
		try {
			// If this call throws, result stays null and the result.toString() call below fails
			// the test.
			result = PA.invokeMethod(networkWatchGenerator, "getHeaderColumn()");

		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}

		// StringBufferで始まっているのでなにか出力しているはず
		assertCalled("StringBuffer", "<init>");
		// 列の数*2
		int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
		// 列の数だけコール
		int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
		// Six columns give 6 × 2 = 12 getColumnWidth reads and 6 × 1 = 6 getColumnDisplayName
		// reads.
		assertEquals(12, count1);
		assertEquals(6, count3);

		// appendの呼び出し回数を確認
		int count4 = getCallCount("StringBuffer", "append");
		// 64 is the exact append total for the header markup, so any change to how the header is
		// assembled shifts it.
		assertEquals(64, count4);
		// getColumnNameが呼ばれているはず
		assertCalled("UserColumnInfoDto", "getColumnName");
		// 最後にtoString()を行うはず
		assertCalled("StringBuffer", "toString");

		// メソッド結果が文字列が<table始まっていること
		boolean check = result.toString().startsWith("<table");
		assertEquals(check, true);
	}

	/**
	 * AbstractHtmlGenerator.getListColumn()(html生成)テスト
	 *
	 * 入力は抽象クラスのメソッドを操作してネットワーク監視画面のメソッドを呼び出す
	 *
	 */
	@Test
	public final void testGetListColumn() {

		NetworkWatchGenerator networkWatchGenerator = new NetworkWatchGenerator();

		defaultObj(networkWatchGenerator);

	    setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");

		// 戻り値
		Object result = null;

		// テスト用メソッド呼び出し
		try {
			result = PA.invokeMethod(networkWatchGenerator, "getListColumn()");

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
		// Method.invokeの呼び出し回数を確認
		int count1 = getCallCount("java.lang.reflect.Method", "invoke");
		// For this 6-column, 3-row data the reflective read count is exactly 15, and the Map.get
		// count below must equal it.
		assertEquals(15, count1);


		// Map.getの呼び出し回数を確認
		int count2 = getCallCount("java.util.Map", "get");
		assertEquals(15, count2);

		// 行ごとにネットワークIDのHTMLを生成しているはず
		int count4 = getCallCount("bsp.auto.com.tag.generator.impl.NetworkWatchGenerator", "generateNetworkIdHtml");
		// One network-id fragment per row gives 3 for the three rows.
		assertEquals(3, count4);

		// メソッド結果が文字列が<table始まっていること
		boolean check = result.toString().startsWith("<table");
		assertEquals(check, true);


		// エラーが表示されていないことをアサート
		assertNotCalled("FacesUtils", "addErrorMessage");
		// Valid data must not reach the error-message path.
		assertNotCalled("ErrorMessage", "getErrorMessage");
	}

	/**
	 * AbstractHtmlGenerator.getListColumn()(html生成)テスト異常系
	 *
	 * 入力は抽象クラスのメソッドを操作してネットワーク監視画面のメソッドを呼び出す
	 *
	 */
	@Test
	public final void testGetListColumn_ExceptionTest() {

		NetworkWatchGenerator networkWatchGenerator = new NetworkWatchGenerator();
		defaultObj(networkWatchGenerator);
		// The queued value makes the first Method.invoke throw IllegalAccessException. The
		// error-reporting calls are stubbed so their real bodies do not run.
		addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
		addReturnValue("FacesUtils", "addErrorMessage");
		addReturnValue("ErrorMessage", "getErrorMessage", "");

		// 戻り値
		Object result = null;

		// テスト用メソッド呼び出し
		try {
			result = PA.invokeMethod(networkWatchGenerator, "getListColumn()");
		} catch (Exception e) {
			// Any exception that reaches this catch must be the IllegalAccessException itself,
			// which is stricter than the schedule test.
			assertTrue(e instanceof IllegalAccessException);
		}

		// エラーが表示されていることをアサート
		assertCalled("FacesUtils", "addErrorMessage");
		// Both recorded calls show the failed read went through the generator's error-message
		// handling.
		assertCalled("ErrorMessage", "getErrorMessage");

	}
}
