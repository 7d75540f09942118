/*
 * Tests ScheduleDefineGenerator's HTML table output under djUnit virtual mocks. Each test builds a
 * fresh generator and loads it through defaultObj with nine visible column profiles for table
 * dsc001 and three ScheduleBaseDto rows. It then calls a private method through PA.invokeMethod or
 * a public one directly. The assertions count the calls the mock framework records instead of
 * comparing full markup, so each expected number is tied to the fixture sizes. Stubs that affect a
 * call are registered after defaultObj and before that call.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.ScheduleDefineGenerator;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

public class ScheduleDefineGeneratorTest extends DJUnitTestCase {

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
	public void defaultObj( ScheduleDefineGenerator scheduleDefineGenerator) {
		// JobAttrConverter.getAsString()の戻り値を固定する
		setReturnValueAtAllTimes("JobAttrConverter","getAsString","--");
		// RecJobConverter.getAsString()の戻り値を固定する
		setReturnValueAtAllTimes("RecJobConverter","getAsString","--");

		// Table id dsc001 is the same value each column profile below carries in its tableId.
		scheduleDefineGenerator.setTableid("dsc001");
		// テストデータ作成
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();		// データ出力用カラム
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();	// カラムプロファイル
		// Nine profiles, each visible, unlocked, width 100 and indexed 1 to 9; the header test's
		// expected counts are multiples of this nine.
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("scheduleId");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("dsc001");
		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("comment");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("dsc001");
		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("holidayId");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(true);
		uDto3.setTableId("dsc001");
		UserColumnInfoDto uDto4 = new UserColumnInfoDto();
		uDto4.setColumnName("patternShow");
		uDto4.setColumnWidth(100);
		uDto4.setIndexNo(4);
		uDto4.setColumnLock(false);
		uDto4.setVisible(true);
		uDto4.setTableId("dsc001");
		UserColumnInfoDto uDto5 = new UserColumnInfoDto();
		uDto5.setColumnName("workingdayShow");
		uDto5.setColumnWidth(100);
		uDto5.setIndexNo(5);
		uDto5.setColumnLock(false);
		uDto5.setVisible(true);
		uDto5.setTableId("dsc001");
		UserColumnInfoDto uDto6 = new UserColumnInfoDto();
		uDto6.setColumnName("processingCycleShow");
		uDto6.setColumnWidth(100);
		uDto6.setIndexNo(6);
		uDto6.setColumnLock(false);
		uDto6.setVisible(true);
		uDto6.setTableId("dsc001");
		UserColumnInfoDto uDto7 = new UserColumnInfoDto();
		uDto7.setColumnName("shiftPatternShow");
		uDto7.setColumnWidth(100);
		uDto7.setIndexNo(7);
		uDto7.setColumnLock(false);
		uDto7.setVisible(true);
		uDto7.setTableId("dsc001");
		UserColumnInfoDto uDto8 = new UserColumnInfoDto();
		uDto8.setColumnName("exectimeShow");
		uDto8.setColumnWidth(100);
		uDto8.setIndexNo(8);
		uDto8.setColumnLock(false);
		uDto8.setVisible(true);
		uDto8.setTableId("dsc001");
		UserColumnInfoDto uDto9 = new UserColumnInfoDto();
		uDto9.setColumnName("baseDay1");
		uDto9.setColumnWidth(100);
		uDto9.setIndexNo(9);
		uDto9.setColumnLock(false);
		uDto9.setVisible(true);
		uDto9.setTableId("dsc001");
		userProfileList.add(uDto1);
		userProfileList.add(uDto2);
		userProfileList.add(uDto3);
		userProfileList.add(uDto4);
		userProfileList.add(uDto5);
		userProfileList.add(uDto6);
		userProfileList.add(uDto7);
		userProfileList.add(uDto8);
		userProfileList.add(uDto9);

		// Three rows with only id, comment and holiday set; the list tests expect per-row helpers
		// to run exactly three times because of this count.
		ScheduleBaseDto dto1 = new ScheduleBaseDto();
		dto1.setScheduleId("SCH1");
		dto1.setComment("schedule1");
		dto1.setHolidayId("HOL1");
		ScheduleBaseDto dto2 = new ScheduleBaseDto();
		dto2.setScheduleId("SCH2");
		dto2.setComment("schedule2");
		dto2.setHolidayId("HOL2");
		ScheduleBaseDto dto3 = new ScheduleBaseDto();
		dto3.setScheduleId("SCH3");
		dto3.setComment("schedule3");
		dto3.setHolidayId("HOL3");

		// テストデータ設定
		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);

		// Loads rows and profiles with a default GeneratorParameter; every test calls defaultObj
		// before touching the generator.
		scheduleDefineGenerator.initialize(resultSet,userProfileList, new GeneratorParameter());
	}


	@Test
	public final void testGetHeaderColumn() {
		// A new generator per test keeps state from other tests out of the call counts.
		ScheduleDefineGenerator scheduleDefineGenerator = new ScheduleDefineGenerator();
		defaultObj(scheduleDefineGenerator);
		Object result = null;
		// Exceptions are only printed here, so a failure leaves result null and surfaces at the
		// startsWith check below.
		try {
			// テスト対象のメソッドを呼び出す。
			result = PA.invokeMethod(scheduleDefineGenerator,"getHeaderColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		// StringBufferのコンストラクターが呼ばれる
		assertCalled("StringBuffer","<init>");
		// UserColumnInfoDto.getColumnWidth()が18回呼ばれる
		int count1 = getCallCount("UserColumnInfoDto","getColumnWidth");
		// UserColumnInfoDto.getColumnDisplayName()が9回呼ばれる
		int count3 = getCallCount("UserColumnInfoDto","getColumnDisplayName");
		// Eighteen width reads for nine columns means two per column, and nine display-name reads
		// means one per column; adding a profile to the fixture changes both numbers.
		assertEquals(18,count1);
		assertEquals(9,count3);
		// StringBuffer.append()が58回呼ばれる
		int count4 = getCallCount("StringBuffer","append");
		// 58 is the total number of appends across the whole header build for this fixture, so a
		// change to the markup pieces or the column count moves it.
		assertEquals(58,count4);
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
		ScheduleDefineGenerator scheduleDefineGenerator = new ScheduleDefineGenerator();
		defaultObj(scheduleDefineGenerator);
		// The list build looks up message resources; the stub returns a fixed string so no real
		// resource lookup is needed.
		setReturnValueAtAllTimes("FacesUtils","getMessageResource","--");
		Object result = null;
		try {
			// テスト対象のメソッドを呼び出す。
			result = PA.invokeMethod(scheduleDefineGenerator,"getListColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		// コンストラクターが呼ばれるか
		// UserColumnInfoDto.getColumnName()が呼ばれるか
		assertCalled("StringBuffer","<init>");
		assertCalled("UserColumnInfoDto","getColumnName");
		assertCalled("UserColumnInfoDto","getColumnWidth");
		assertCalled("StringBuffer","append");
		// Method.invoke()の呼び出し回数
		int count1 = getCallCount("java.lang.reflect.Method","invoke");
		// 24 reflective reads over 3 rows is 8 per row, one fewer than the nine profiles; Map.get
		// is expected the same 24 times.
		assertEquals(24,count1);
		// Map.get()の呼び出し回数
		int count2 = getCallCount("java.util.Map","get");
		assertEquals(24,count2);
		// generateSelectorHtml()と generateScheduleIdHtml()がデータ数分呼ばれる
		int count3 = getCallCount("bsp.auto.com.tag.generator.impl.ScheduleDefineGenerator","generateSelectorHtml");
		// Both helpers run once for each of the three rows.
		assertEquals(3,count3);
		int count4 = getCallCount("bsp.auto.com.tag.generator.impl.ScheduleDefineGenerator","generateScheduleIdHtml");
		assertEquals(3,count4);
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
		ScheduleDefineGenerator scheduleDefineGenerator = new ScheduleDefineGenerator();
		defaultObj(scheduleDefineGenerator);
		// An exception given to addReturnValue makes the first generateSelectorHtml call throw it,
		// sending getListColumn into its error handling; the two stubs after it keep that handling
		// free of a real message source.
		addReturnValue("bsp.auto.com.tag.generator.impl.ScheduleDefineGenerator","generateSelectorHtml",new IllegalAccessException());
		addReturnValue("FacesUtils","addErrorMessage");
		addReturnValue("ErrorMessage","getErrorMessage","");
		Object result = null;
		try {
			// テスト対象のメソッドを呼び出す。
			result = PA.invokeMethod(scheduleDefineGenerator,"getListColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来るはず" + e.toString());
			e.printStackTrace();
			// Runs only if the exception escapes getListColumn; either way the error report below
			// must have been made.
			assertTrue(e instanceof IllegalAccessException);
		}
		// 例外処理に入る
		assertCalled("FacesUtils","addErrorMessage");
		assertCalled("ErrorMessage","getErrorMessage");
	}


	@Test
	public final void testGenerateSelectorHtml() {
		ScheduleDefineGenerator scheduleDefineGenerator = new ScheduleDefineGenerator();
		defaultObj(scheduleDefineGenerator);
		// インスタンス
		ScheduleBaseDto scheduleBaseDto = new ScheduleBaseDto();
		// Only the id is set; generateSelectorHtml is public, so it is called directly without PA.
		scheduleBaseDto.setScheduleId("SCH1");
		String result ="";
		try {
			// テスト対象のメソッドを呼び出す。
			result = scheduleDefineGenerator.generateSelectorHtml(scheduleBaseDto);
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		// StringBuffer.append()が5回
		int count1 = getCallCount("StringBuffer","append");
		// Five appends to render the selector for one row.
		assertEquals(5,count1);
		// StringBuffer.toString()が呼ばれる
		assertCalled("StringBuffer","toString");
	}

}
