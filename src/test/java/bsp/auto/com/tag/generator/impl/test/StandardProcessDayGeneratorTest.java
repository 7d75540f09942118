/*
 * Tests StandardProcessDayGenerator's header, list and selector HTML for table dsc005 under djUnit
 * mocks. The fixture has a single visible column profile and three BaseDayDto rows. With one
 * column the counts are small: two width reads and one display-name read in the header. The list
 * build makes no reflective reads at all, while the selector and day helpers each run once per
 * row. The exception test makes the first selector call throw to drive getListColumn's error
 * report.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.StandardProcessDayGenerator;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

public class StandardProcessDayGeneratorTest extends DJUnitTestCase {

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
	public void defaultObj( StandardProcessDayGenerator standardProcessDayGenerator ) {

		// Table id dsc005 matches the tableId of the single profile below.
		standardProcessDayGenerator.setTableid("dsc005");
		// テストデータ作成
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();		// データ出力用カラム
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();	// カラムプロファイル
		// Only baseDayShow is profiled, and it is also the only field set on the rows.
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("baseDayShow");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("dsc005");
		userProfileList.add(uDto1);

		// Three rows, so the per-row helpers are expected three times in the list test.
		BaseDayDto dto1 = new BaseDayDto();
		dto1.setBaseDayShow("MON");
		BaseDayDto dto2 = new BaseDayDto();
		dto2.setBaseDayShow("TUE");
		BaseDayDto dto3 = new BaseDayDto();
		dto3.setBaseDayShow("FRI");

		// テストデータ設定
		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);

		// Loads rows and profile with a default GeneratorParameter; every test calls defaultObj
		// first.
		standardProcessDayGenerator.initialize(resultSet,userProfileList, new GeneratorParameter());
	}


	@Test
	public final void testGetHeaderColumn() {
		StandardProcessDayGenerator standardProcessDayGenerator = new StandardProcessDayGenerator();
		defaultObj(standardProcessDayGenerator);
		Object result = null;
		try {
			// テスト対象のメソッドを呼び出す。
			result = PA.invokeMethod(standardProcessDayGenerator,"getHeaderColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		// StringBufferのコンストラクターが呼ばれる
		assertCalled("StringBuffer","<init>");
		// UserColumnInfoDto.getColumnWidth()が2回呼ばれる
		int count1 = getCallCount("UserColumnInfoDto","getColumnWidth");
		// UserColumnInfoDto.getColumnDisplayName()が1回呼ばれる
		int count3 = getCallCount("UserColumnInfoDto","getColumnDisplayName");
		// One column gives two width reads and one display-name read, the same per-column ratio as
		// the larger fixtures.
		assertEquals(2,count1);
		assertEquals(1,count3);
		// StringBuffer.append()が10回呼ばれる
		int count4 = getCallCount("StringBuffer","append");
		// Ten appends for a one-column header.
		assertEquals(10,count4);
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
		StandardProcessDayGenerator standardProcessDayGenerator = new StandardProcessDayGenerator();
		defaultObj(standardProcessDayGenerator);
		// The list build looks up message resources; the stub returns a fixed string.
		setReturnValueAtAllTimes("FacesUtils","getMessageResource","--");
		Object result = null;
		try {
			// テスト対象のメソッドを呼び出す。
			result = PA.invokeMethod(standardProcessDayGenerator,"getListColumn()");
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
		// Method.invoke()の呼び出し回数(この場合0回)
		int count1 = getCallCount("java.lang.reflect.Method","invoke");
		// For this fixture the list build is expected to make no reflective read and no map
		// lookup, while the two helpers below run once per row.
		assertEquals(0,count1);
		// Map.get()の呼び出し回数(この場合0回)
		int count2 = getCallCount("java.util.Map","get");
		assertEquals(0,count2);
		// generateSelectorHtml()と generateStandardProcessDayHtml()の呼び出し
		int count3 = getCallCount("bsp.auto.com.tag.generator.impl.StandardProcessDayGenerator","generateSelectorHtml");
		assertEquals(3,count3);
		int count4 = getCallCount("bsp.auto.com.tag.generator.impl.StandardProcessDayGenerator","generateStandardProcessDayHtml");
		// Each helper runs three times, once per row.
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
		StandardProcessDayGenerator standardProcessDayGenerator = new StandardProcessDayGenerator();
		defaultObj(standardProcessDayGenerator);
		// The first generateSelectorHtml call throws IllegalAccessException, which sends
		// getListColumn into its error handling; the two stubs after it keep that handling free of
		// a real message source.
		addReturnValue("bsp.auto.com.tag.generator.impl.StandardProcessDayGenerator","generateSelectorHtml",new IllegalAccessException());
		addReturnValue("FacesUtils","addErrorMessage");
		addReturnValue("ErrorMessage","getErrorMessage","");
		Object result = null;
		try {
			// テスト対象のメソッドを呼び出す。
			result = PA.invokeMethod(standardProcessDayGenerator,"getListColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来るはず" + e.toString());
			e.printStackTrace();
			// Runs only if the exception escapes; either way the error report below must have been
			// made.
			assertTrue(e instanceof IllegalAccessException);
		}
		// 例外処理に入る
		assertCalled("FacesUtils","addErrorMessage");
		assertCalled("ErrorMessage","getErrorMessage");
	}


	@Test
	public final void testGenerateSelectorHtml() {
		StandardProcessDayGenerator standardProcessDayGenerator = new StandardProcessDayGenerator();
		defaultObj(standardProcessDayGenerator);
		// インスタンス
		BaseDayDto baseDayDto = new BaseDayDto();
		// Fixture row for a direct call; generateSelectorHtml is public, so no PA is needed.
		baseDayDto.setBaseDayShow("MON");
		String result ="";
		try {
			// テスト対象のメソッドを呼び出す。
			result = standardProcessDayGenerator.generateSelectorHtml(baseDayDto);
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		// StringBuffer.append()が3回
		int count1 = getCallCount("StringBuffer","append");
		// Three appends for one selector here, against five in the schedule generator's selector.
		assertEquals(3,count1);
		// StringBuffer.toString()が呼ばれる
		assertCalled("StringBuffer","toString");
	}

}
