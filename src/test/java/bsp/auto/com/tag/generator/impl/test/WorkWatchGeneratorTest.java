/*
 * Tests WorkWatchGenerator's HTML-building methods under djUnit by counting and stubbing calls
 * rather than comparing full output. defaultObj gives each test the same starting state: table id
 * "wev002", five visible column profiles of width 100, and three WorkResultDto rows, all passed to
 * initialize before the method under test runs. Private methods are reached through
 * PA.invokeMethod, and getCallCount and assertCalled then check which collaborators ran and how
 * often. The expected counts follow from the five columns and three rows built in defaultObj, so
 * changing that fixture changes the numbers.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.WorkWatchGenerator;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

public class WorkWatchGeneratorTest extends DJUnitTestCase {
	@Override
	protected void setUp() throws Exception {
		// Delegates to DJUnitTestCase so that its per-test setup still runs.
		super.setUp();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	/**
	 * 前準備
	 *
	 * @param workWatchGenerator
	 */
	public void defaultObj(WorkWatchGenerator workWatchGenerator){
		//テーブルID設定
		workWatchGenerator.setTableid("wev002");
		// resultSet collects the rows and userProfileList the column layout, and both go to
		// initialize in a single call at the end.
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

		// Columns take index numbers 1 to 5 in list order and all share width 100, unlocked and
		// visible, so each column is expected in the generated header and in every row.
		UserColumnInfoDto uDto1=new UserColumnInfoDto();
		uDto1.setColumnName("workName");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("wev002");

		UserColumnInfoDto uDto2=new UserColumnInfoDto();
		uDto2.setColumnName("comment");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("wev002");

		UserColumnInfoDto uDto3=new UserColumnInfoDto();
		uDto3.setColumnName("watchFlag");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(true);
		uDto3.setTableId("wev002");

		UserColumnInfoDto uDto4=new UserColumnInfoDto();
		uDto4.setColumnName("endCnt");
		uDto4.setColumnWidth(100);
		uDto4.setIndexNo(4);
		uDto4.setColumnLock(false);
		uDto4.setVisible(true);
		uDto4.setTableId("wev002");

		UserColumnInfoDto uDto5=new UserColumnInfoDto();
		uDto5.setColumnName("eventAchievementRatio");
		uDto5.setColumnWidth(100);
		uDto5.setIndexNo(5);
		uDto5.setColumnLock(false);
		uDto5.setVisible(true);
		uDto5.setTableId("wev002");

		userProfileList.add(uDto1);
		userProfileList.add(uDto2);
		userProfileList.add(uDto3);
		userProfileList.add(uDto4);
		userProfileList.add(uDto5);

		// Each row fills every property named by a column, plus a percentage string that none of
		// the five columns names.
		WorkResultDto dto1 = new WorkResultDto();
		dto1.setWorkName("work1");
		dto1.setComment("comment1");
		dto1.setWatchFlag("Y");
		dto1.setEndCnt(1);
		dto1.setEventAchievementRatio("43");
		dto1.setEventAchievementRatioPercentage("50%");

		WorkResultDto dto2 = new WorkResultDto();
		dto2.setWorkName("work2");
		dto2.setComment("comment2");
		dto2.setWatchFlag("N");
		dto2.setEndCnt(2);
		dto2.setEventAchievementRatio("53");
		dto2.setEventAchievementRatioPercentage("30%");

		WorkResultDto dto3 = new WorkResultDto();
		dto3.setWorkName("work3");
		dto3.setComment("comment1");
		dto3.setWatchFlag("Y");
		dto3.setEndCnt(3);
		dto3.setEventAchievementRatio("73");
		dto3.setEventAchievementRatioPercentage("70%");

		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);

		// Every test calls defaultObj before the method under test, so the state handed to
		// initialize here is the state those methods run against.
		workWatchGenerator.initialize(resultSet,userProfileList,new GeneratorParameter());

	}

	/***
	 * getHeaderColumn()のテスト<BR>
	 */
	@Test
	public final void testGetHeaderColumn() {
		WorkWatchGenerator workWatchGenerator = new WorkWatchGenerator();
		// 前準備
		defaultObj(workWatchGenerator);
		// 実行
        Object result=null;
        try {
            // getHeaderColumn is reached by reflection through PA; an exception is only printed,
            // so result stays null and the startsWith check below would throw
            // NullPointerException.
            result = PA.invokeMethod(workWatchGenerator, "getHeaderColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        //StringBufferの初期化
        assertCalled("StringBuffer", "<init>");
        //getColumnWidth、getColumnDisplayNameの呼び出し回数をチェック
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
        // With the five columns from defaultObj, 10 width reads means two per column and 5
        // display-name reads means one per column.
        assertEquals(10, count1);
        assertEquals(5, count3);
        //StringBuffer#appendの呼び出し回数をチェック
        int count4 = getCallCount("StringBuffer", "append");
        // 5*3+15 = 30 appends, that is, three per column across the five columns plus 15 more;
        // changing how the header markup is appended changes this total.
        assertEquals(5*3+15, count4);
        //td要素のStyle名でif文判断を行うメソッドが実行されているかチェック
        assertCalled("UserColumnInfoDto", "getColumnName");
        //StringBuffer-->Stringへの変換処理を実行しているか
        assertCalled("StringBuffer", "toString");
        //テーブルが作成されているか
        //Object型の変数resultをString型に型変換する
        boolean check=result.toString().startsWith("<table");
        // Only the opening table tag is checked, not the rest of the markup.
        assertEquals(check, true);
	}

	 /**
     * getListColumn()のテスト<BR>
     */
    @Test
    public final void testGetListColumn() {
    	WorkWatchGenerator workWatchGenerator = new WorkWatchGenerator();
        // 前準備
        defaultObj(workWatchGenerator); // resultSetの中身を事前に設定

        // リフレクションで呼び出す引数がnullでも呼び出せるようReturnValueを設定しておく
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        // The converter classes are named in full, and they and the message resource return "--"
        // on every call, so building the rows does not rely on real converter or resource state.
        setReturnValueAtAllTimes("bsp.auto.converter.CompletionFrequenceConverter","getAsString","--");
        setReturnValueAtAllTimes("bsp.auto.converter.WorkWatchConverter","getAsString","--");

        // 実行
        Object result = null;
        try {
        	result = PA.invokeMethod(workWatchGenerator, "getListColumn()");
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}

        // テスト

        /*
         * 各メソッドが実行されているかチェック
         */
        boolean check;
        int count1;
        int count2;
        int count3;
        int count4;
        int count5;
        //StringBufferの初期化
        assertCalled("StringBuffer", "<init>");
        //テーブル要素のStyle名でif文判断を行うメソッドが実行されているかチェック
        assertCalled("UserColumnInfoDto", "getColumnName");
        //列幅の取得が実行されているかチェック
        assertCalled("UserColumnInfoDto", "getColumnWidth");
        //StringBufferにappendする処理が実行されているかチェック
        assertCalled("StringBuffer", "append");
        //StringUtilsクラスのnullToEmptyが実行されているかチェック
        assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");
        //リフレクションのメソッドが呼び出されているかチェック
        count1 = getCallCount("java.lang.reflect.Method", "invoke");
        // defaultObj builds three rows, so each expected count of 3 here and below means one call
        // per row for reflection, for map lookups and for each cell helper.
        assertEquals(3, count1);
        //Map#get()を行う処理があるかチェック
        count2 = getCallCount("java.util.Map", "get");
        assertEquals(3, count2);
        //各td要素の部分処理が行われているかチェック
        count3 = getCallCount("bsp.auto.com.tag.generator.impl.WorkWatchGenerator","generateSelectorHtml");
        assertEquals(3, count3);
        count4 = getCallCount("bsp.auto.com.tag.generator.impl.WorkWatchGenerator","generateWorkIdHtml");
        assertEquals(3, count4);
        count5 = getCallCount("bsp.auto.com.tag.generator.impl.WorkWatchGenerator","generateEventAchieventRationHtml");
        assertEquals(3, count5);
        //テーブルが作成されているか
        check=result.toString().startsWith("<table");
        assertEquals(check, true);
        // エラーが発生していないか
        assertNotCalled("FacesUtils", "addErrorMessage");
        assertNotCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * getListColumn()の例外処理テスト<BR>
     *        例) invoke()メソッドで例外発生で例外処理の確認
     */
    @Test
    public final void testGetListColumn_ExceptionTest() {
    	WorkWatchGenerator workWatchGenerator = new WorkWatchGenerator();
        // 前準備
        defaultObj(workWatchGenerator);

        // addReturnValue with an exception object makes djUnit throw IllegalAccessException from
        // Method.invoke instead of running the getter.
        addReturnValue("java.lang.reflect.Method","invoke",new IllegalAccessException());
        // The error helpers are stubbed so the error path can run without their real behaviour;
        // getErrorMessage returns an empty string.
        addReturnValue("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        // 実行
        Object result = null;
        try {
            // If the exception escapes, it must be the stubbed IllegalAccessException; if the
            // generator handles it, the catch block is skipped and only the two assertions below
            // decide the result.
            result = PA.invokeMethod(workWatchGenerator,"getListColumn()");
        }catch(Exception e) {
            assertTrue(e instanceof IllegalAccessException);
        }
        // プロジェクトのエラーチェック処理のassert
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
 }

    /**
     * generateSelectorHtml()のテスト<BR>
     */
    @Test
    public final void testGenerateSelectorHtml() {
    	WorkWatchGenerator workWatchGenerator = new WorkWatchGenerator();
        // 前準備
        defaultObj(workWatchGenerator); // resultSetの中身を事前に設定

        // オブジェクト生成
        String result = "";
        // generateSelectorHtml is public and is called directly with a fresh row that carries only
        // a work name, not one of the fixture rows.
        WorkResultDto workResultDto=new WorkResultDto();
        workResultDto.setWorkName("work1");
        // 実行
        try {
        	result = workWatchGenerator.generateSelectorHtml(workResultDto);
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        // テスト
        int count1 = getCallCount("StringBuffer","append");
        // Building the selector markup for this one row is expected to take exactly six appends.
        assertEquals(6, count1);

        // StringBuffer-->Stringへの変換処理を実行しているか
        assertCalled("StringBuffer","toString");
    }
}
