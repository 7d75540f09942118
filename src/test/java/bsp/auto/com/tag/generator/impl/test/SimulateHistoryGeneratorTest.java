/*
 * Tests SimulateHistoryGenerator's header and list HTML for table msv004 under djUnit mocks.
 * defaultObj builds six visible column profiles and three SimulateDemandDto rows. Stubs for the
 * status, date, time, date-time and execute-id converters are set in testGetListColumn itself
 * rather than in defaultObj, so the header test runs without them. The expected counts follow from
 * six columns and three rows. The exception test injects its failure at the reflective read rather
 * than at a helper method.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.SimulateHistoryGenerator;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

public class SimulateHistoryGeneratorTest extends DJUnitTestCase {

	/**
	 * setUp
	 */
	@Override
	protected void setUp() throws Exception {
		// Delegates to DJUnitTestCase so the mock framework is prepared before any stub or call
		// count in the test.
		super.setUp();
	}

	/**
	 * tearDown
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * テスト対象クラスのインスタンス初期化を行う。
	 *
	 */
	public void defaultObj( SimulateHistoryGenerator simulateHistoryGenerator ) {

		// Table id msv004 matches the tableId each column profile below carries.
		simulateHistoryGenerator.setTableid("msv004");
		// テストデータ作成
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();		// データ出力用カラム
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();	// カラムプロファイル
		// Six profiles, each visible, unlocked, width 100 and indexed 1 to 6; the header counts
		// below are multiples of six.
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("agentName");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("msv004");
		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("status");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("msv004");
		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("estimateDate");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(true);
		uDto3.setTableId("msv004");
		UserColumnInfoDto uDto4 = new UserColumnInfoDto();
		uDto4.setColumnName("estimateTime");
		uDto4.setColumnWidth(100);
		uDto4.setIndexNo(4);
		uDto4.setColumnLock(false);
		uDto4.setVisible(true);
		uDto4.setTableId("msv004");
		UserColumnInfoDto uDto5 = new UserColumnInfoDto();
		uDto5.setColumnName("statusUpdDateTime");
		uDto5.setColumnWidth(100);
		uDto5.setIndexNo(5);
		uDto5.setColumnLock(false);
		uDto5.setVisible(true);
		uDto5.setTableId("msv004");
		UserColumnInfoDto uDto6 = new UserColumnInfoDto();
		uDto6.setColumnName("executeId");
		uDto6.setColumnWidth(100);
		uDto6.setIndexNo(6);
		uDto6.setColumnLock(false);
		uDto6.setVisible(true);
		uDto6.setTableId("msv004");
		userProfileList.add(uDto1);
		userProfileList.add(uDto2);
		userProfileList.add(uDto3);
		userProfileList.add(uDto4);
		userProfileList.add(uDto5);
		userProfileList.add(uDto6);

		// Every field that a profile names is filled on each of the three rows, so each cell has a
		// value to read.
		SimulateDemandDto dto1 = new SimulateDemandDto();
		dto1.setAgentName("ANT1");
		dto1.setStatus("0");
		dto1.setEstimateDate("20101213");
		dto1.setEstimateTime("19000000");
		dto1.setStatusUpdDateTime("20111213190000");
		dto1.setExecuteId("0");
		SimulateDemandDto dto2 = new SimulateDemandDto();
		dto2.setAgentName("ANT2");
		dto2.setStatus("1");
		dto2.setEstimateDate("20101214");
		dto2.setEstimateTime("18000000");
		dto2.setStatusUpdDateTime("20121213190000");
		dto2.setExecuteId("1");
		SimulateDemandDto dto3 = new SimulateDemandDto();
		dto3.setAgentName("ANT3");
		dto3.setStatus("0");
		dto3.setEstimateDate("20111213");
		dto3.setEstimateTime("21000000");
		dto3.setStatusUpdDateTime("20131213190000");
		dto3.setExecuteId("3");

		// テストデータ設定
		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);

		// Loads rows and profiles with a default GeneratorParameter; every test calls defaultObj
		// before using the generator.
		simulateHistoryGenerator.initialize(resultSet,userProfileList, new GeneratorParameter());
	}


	@Test
	public final void testGetHeaderColumn() {
		SimulateHistoryGenerator simulateHistoryGenerator = new SimulateHistoryGenerator();
		defaultObj(simulateHistoryGenerator);
		// Exceptions are only printed here, so a failure leaves result null and surfaces at the
		// startsWith check.
		Object result = null;
		try {
			// テスト対象のメソッドを呼び出す。
			result = PA.invokeMethod(simulateHistoryGenerator,"getHeaderColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		// StringBufferのコンストラクターが呼ばれる
		assertCalled("StringBuffer","<init>");
		// UserColumnInfoDto.getColumnWidth()が12回呼ばれる
		int count1 = getCallCount("UserColumnInfoDto","getColumnWidth");
		// UserColumnInfoDto.getColumnDisplayName()が6回呼ばれる
		int count3 = getCallCount("UserColumnInfoDto","getColumnDisplayName");
		// Twelve width reads and six display-name reads for six columns: two and one per column,
		// the same ratio as the nine-column schedule fixture.
		assertEquals(12,count1);
		assertEquals(6,count3);
		// StringBuffer.append()が34回呼ばれる
		int count4 = getCallCount("StringBuffer","append");
		// 34 is the total number of appends for this header; it moves with the column count or any
		// change to the markup pieces.
		assertEquals(34,count4);
		// UserColumnInfoDto.getColumnName()が呼ばれる
		assertCalled("UserColumnInfoDto","getColumnName");
		// StringBuffer.toString()が呼ばれる
		assertCalled("StringBuffer","toString");
		// 返値の先頭がtableの開始タグであることを確認する
		boolean check = result.toString().startsWith("<table");
		assertEquals(check,true);
	}

	@Test
	public final void testGetListColumn() {
		SimulateHistoryGenerator simulateHistoryGenerator = new SimulateHistoryGenerator();
		defaultObj(simulateHistoryGenerator);
		// コンバーター等の戻り値を固定する
		setReturnValueAtAllTimes("SimulationStatusConverter","getAsString","--");
		setReturnValueAtAllTimes("FacesUtils","getMessageResource"," ");
		setReturnValueAtAllTimes("DateConverter","getAsString","--");
		setReturnValueAtAllTimes("TimeConverter","getAsString","--");
		setReturnValueAtAllTimes("DateTimeConverter","getAsString","--");
		setReturnValueAtAllTimes("ExecuteIdConverter","getAsString","--");

		Object result = null;
		try {
			// テスト対象のメソッドを呼び出す。
			result = PA.invokeMethod(simulateHistoryGenerator,"getListColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		// コンストラクターが呼ばれる
		// UserColumnInfoDto.getColumnName()が呼ばれるか
		// StringUtils.nullToEmpty()が呼ばれるか
		assertCalled("StringBuffer","<init>");
		assertCalled("UserColumnInfoDto","getColumnName");
		assertCalled("UserColumnInfoDto","getColumnWidth");
		assertCalled("StringBuffer","append");
		// The list build is expected to pass values through StringUtils.nullToEmpty.
		assertCalled("bsp.auto.com.util.StringUtils","nullToEmpty");
		// Method.invoke()の呼び出し回数
		int count1 = getCallCount("java.lang.reflect.Method","invoke");
		// 18 reflective reads equals 3 rows times 6 columns, so every profiled column of every row
		// is read this way; Map.get is expected the same 18 times.
		assertEquals(18,count1);
		// Map.get()の呼び出し回数
		int count2 = getCallCount("java.util.Map","get");
		assertEquals(18,count2);
		// 返値の先頭がtableの開始タグであることを確認する
		boolean check = result.toString().startsWith("<table");
		assertEquals(check,true);
		// 例外処理に入らない
		assertNotCalled("FacesUtils","addErrorMessage");
		assertNotCalled("ErrorMessage","getErrorMessage");
	}


	/**
	 * 例外
	 */
	@Test
	public final void testGetListColumn_ExceptionTest() {
		SimulateHistoryGenerator simulateHistoryGenerator = new SimulateHistoryGenerator();
		defaultObj(simulateHistoryGenerator);

		// The first Method.invoke is made to throw, so the first cell read fails inside
		// getListColumn; the two stubs after it keep the error handling free of a real message
		// source.
		addReturnValue("java.lang.reflect.Method","invoke",new IllegalAccessException());
		addReturnValue("FacesUtils","addErrorMessage");
		addReturnValue("ErrorMessage","getErrorMessage","");
		Object result = null;
		try {
			// テスト対象のメソッドを呼び出す。
			result = PA.invokeMethod(simulateHistoryGenerator,"getListColumn()");
		} catch (Exception e) {
			// Runs only if the exception escapes; either way the error report below must have been
			// made.
			assertTrue(e instanceof IllegalAccessException);
		}
		// 例外処理に入る
		assertCalled("FacesUtils","addErrorMessage");
		assertCalled("ErrorMessage","getErrorMessage");
	}

}
