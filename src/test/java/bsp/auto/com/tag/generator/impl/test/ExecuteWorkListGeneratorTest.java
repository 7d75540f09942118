/*
 * Tests for ExecuteWorkListGenerator built on djUnit call counting and PA reflective calls to
 * private methods. defaultObj is the shared fixture. It sets table id wev003, then gives
 * initialize five visible, unlocked columns of width 100 and four EventResultDto rows. The header
 * and list tests then count calls on StringBuffer, UserColumnInfoDto, Method.invoke and Map.get,
 * and check that the output starts with a table tag. The exception test makes one reflective
 * invoke throw and expects an error report. The last two tests only run the private HTML methods
 * for a single row and assert nothing.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.ExecuteWorkListGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 *
 * @see ExecuteWorkListGenerator
 */
public class ExecuteWorkListGeneratorTest extends DJUnitTestCase {

    @Override
    protected void setUp() throws Exception {
        // The super call must stay, because the djUnit base class prepares its mock and
        // call-recording state here.
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * <br> メソッド名: defaultObj
     * <br> 説明: オブジェクト生成.
     * @param executeWorkListGenerator 初期化対象のGenerator
     */
    public void defaultObj(ExecuteWorkListGenerator executeWorkListGenerator) {
        // データテーブルのid
        executeWorkListGenerator.setTableid("wev003");

        // Dto一覧のセット
   		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

   		// Every column setting uses width 100, is visible and unlocked, and belongs to wev003,
   		// while indexNo runs from 1 to 5 in the order of the list.
   		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
   		// 設定値1.
   		UserColumnInfoDto uDto1   = new UserColumnInfoDto();
   		uDto1.setColumnName("eventQueueWorkName");
   		uDto1.setColumnWidth(100);
   		uDto1.setIndexNo(1);
   		uDto1.setColumnLock(false);
   		uDto1.setVisible(true);
   		uDto1.setTableId("wev003");

        // 設定値2.
   		UserColumnInfoDto uDto2   = new UserColumnInfoDto();
   		uDto2.setColumnName("fstOccur");
   		uDto2.setColumnWidth(100);
   		uDto2.setIndexNo(2);
   		uDto2.setColumnLock(false);
   		uDto2.setVisible(true);
   		uDto2.setTableId("wev003");

   		// 設定値3.
   		UserColumnInfoDto uDto3   = new UserColumnInfoDto();
   		uDto3.setColumnName("eventQueueEventID");
   		uDto3.setColumnWidth(100);
   		uDto3.setIndexNo(3);
   		uDto3.setColumnLock(false);
   		uDto3.setVisible(true);
   		uDto3.setTableId("wev003");

   		// 設定値4.
   		UserColumnInfoDto uDto4   = new UserColumnInfoDto();
   		uDto4.setColumnName("occurDate");
   		uDto4.setColumnWidth(100);
   		uDto4.setIndexNo(4);
   		uDto4.setColumnLock(false);
   		uDto4.setVisible(true);
   		uDto4.setTableId("wev003");

   		// 設定値5.
   		UserColumnInfoDto uDto5   = new UserColumnInfoDto();
   		uDto5.setColumnName("occurTime");
   		uDto5.setColumnWidth(100);
   		uDto5.setIndexNo(5);
   		uDto5.setColumnLock(false);
   		uDto5.setVisible(true);
   		uDto5.setTableId("wev003");


   		// The columns are added in indexNo order, so list position and index agree.
   		userProfileList.add(uDto1);
   		userProfileList.add(uDto2);
   		userProfileList.add(uDto3);
   		userProfileList.add(uDto4);
   		userProfileList.add(uDto5);


   		// The four rows have fstOccur values 0 to 3 and distinct work names and event ids. dto3
   		// and dto4 share the same date and time.
   		EventResultDto dto1 = new EventResultDto();
   		dto1.setEventQueueWorkName("EQW1");
   		dto1.setFstOccur("0");
   		dto1.setEventQueueEventID("EQE1");
   		dto1.setOccurDate("20101101");
   		dto1.setOccurTime("1900");

   		EventResultDto dto2 = new EventResultDto();
   		dto2.setEventQueueWorkName("EQW2");
   		dto2.setFstOccur("1");
   		dto2.setEventQueueEventID("EQE2");
   		dto2.setOccurDate("20101001");
   		dto2.setOccurTime("2100");

   		EventResultDto dto3 = new EventResultDto();
   		dto3.setEventQueueWorkName("EQW3");
   		dto3.setFstOccur("2");
   		dto3.setEventQueueEventID("EQE3");
   		dto3.setOccurDate("20101201");
   		dto3.setOccurTime("2000");

   		EventResultDto dto4 = new EventResultDto();
   		dto4.setEventQueueWorkName("EQW4");
   		dto4.setFstOccur("3");
   		dto4.setEventQueueEventID("EQE4");
   		dto4.setOccurDate("20101201");
   		dto4.setOccurTime("2000");

		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);
		resultSet.add(dto4);

   		// パラメータの作成
   		GeneratorParameter  generatorParameter = new GeneratorParameter();
        // Generatorの初期化
   		executeWorkListGenerator.initialize(resultSet,userProfileList,generatorParameter);
    }

    /**
     * HTML生成処理テスト.
     * <br> クラス名: ExecuteWorkListGeneratorTest
     * <br> メソッド名: testGetHeaderColumn
     * <br> 説明: テスト.
     */
    @Test
    public final void testGetHeaderColumn() {
        // Each test builds its own generator and fills it through defaultObj, so the counts below
        // always refer to five columns and four rows.
        final ExecuteWorkListGenerator executeWorkListGenerator = new ExecuteWorkListGenerator();
        this.defaultObj(executeWorkListGenerator);
        Object result = null;
        try {
            result = PA.invokeMethod(executeWorkListGenerator, "getHeaderColumn()");
        } catch (Exception e) {
            // The test keeps running after this message. result then stays null, and the
            // startsWith check below throws, which fails the test.
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
		}

        // StringBufferのインスタンス化を確認
        assertCalled("StringBuffer", "<init>");
        // UserColumnInfoDto:getColumnWidth()の回数を確認。
        final int count1 = this.getCallCount("UserColumnInfoDto", "getColumnWidth");
        final int count3 = this.getCallCount("UserColumnInfoDto", "getColumnDisplayName");
        // 回数を確認。
        assertEquals(10, count1);
        // With five columns, 10 width reads means two per column and 5 display-name reads means
        // one per column. 29 is an exact append total, so adding or removing any append on the
        // header path breaks this test.
        assertEquals(5, count3);
        // StringBufferのappend処理を確認
        final int count4 = this.getCallCount("StringBuffer", "append");
        assertEquals(29, count4);
        // String内容をassert。
        assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("StringBuffer", "toString");
        // The header output has to begin with an opening table tag.
        final boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
    }


    /**
     * 設定値を取得して、Html形式のタブ情報を作成する.
     * 	-リストから実行イベントID・実行状況種別値を取得する。
     * 		-上記リストから、列の並び順、幅を取得する。
     * 			-上記両方よりHTMLを生成する。
     *            <br> クラス名: ExecuteWorkListGeneratorTest
     *            <br> メソッド名: testGetListColumn
     *            <br> 説明: テスト.
     */
    @Test
    public final void testGetListColumn() {
        // The three mocks set below return "--" for message lookup and both converters, so cell
        // text does not depend on resources or converter logic.
        final ExecuteWorkListGenerator executeWorkListGenerator = new ExecuteWorkListGenerator();
        this.defaultObj(executeWorkListGenerator);

        // 定型文言取得をmockする
        this.setReturnValueAtAllTimes(
                        "FacesUtils",
                        "getMessageResource", "--");

        // CompletionFrequenceConverterの変換をmockする
        this.setReturnValueAtAllTimes("bsp.auto.converter.CompletionFrequenceConverter",
                "getAsString", "--");

        // WorkWatchConverterの変換をmockする
        this.setReturnValueAtAllTimes("bsp.auto.converter.WorkWatchConverter",
                "getAsString", "--");

        Object result = null;
        try {
            // Any exception is printed and result stays null, so the startsWith check further down
            // then fails.
            result = PA.invokeMethod(executeWorkListGenerator, "getListColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }

        // StringBufferのインスタンス化を確認
        assertCalled("StringBuffer", "<init>");
        assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("UserColumnInfoDto", "getColumnWidth");
        // StringBufferのappend処理を確認
        assertCalled("StringBuffer", "append");
        // StringUtilsのnullToEmpty処理を確認
        assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");

        // Methodのinvoke処理を確認
        final int count1 = this.getCallCount("java.lang.reflect.Method", "invoke");
        // GetMethodのinvokeが8回実行されていることを確認
        assertEquals(8, count1);
        // Mapのgetを確認
        final int count2 = this.getCallCount("java.util.Map", "get");
        // Mapのget処理が8回実行されていることを確認。
        assertEquals(8, count2);
        // ワークへのButton生成を4回確認　* 4
        final int count4 = this.getCallCount(
                        "bsp.auto.com.tag.generator.impl.ExecuteWorkListGenerator", "generateWorkIdHtml");
        // Four generateWorkIdHtml calls is one per row of the four in defaultObj. Both
        // Method.invoke and Map.get being counted 8 times works out to two each per row.
        assertEquals(4, count4);
        // ステータスinfoButton生成を4回確認　* 4
        final int count5 = this.getCallCount(
                "bsp.auto.com.tag.generator.impl.ExecuteWorkListGenerator", "generateStatusIconHtml");
        // generateStatusIconHtml is likewise expected once for each of the four rows.
        assertEquals(4, count5);

        final boolean check = result.toString().startsWith("<table");
        // assert。
        assertEquals(check, true);
        // On the normal path no error report may be made.
        assertNotCalled("FacesUtils", "addErrorMessage");
        assertNotCalled("ErrorMessage", "getErrorMessage");

    }

    /**
     * 設定値を取得して、Html形式のタブ情報を作成する_例外.
     * 	-リストから実行イベントID・実行状況種別値を取得する。
     * 		-上記リストから、列の並び順、幅を取得する。
     * 			-上記両方よりHTMLを生成する。
     *            <br> クラス名: ExecuteWorkListGeneratorTest
     *            <br> メソッド名: testGetListColumn_ExceptionTest
     *            <br> 説明: 例外テスト.
     */
    @Test
    public final void testGetListColumn_ExceptionTest() {
        // Uses the same fixture as testGetListColumn, but makes a reflective invoke fail.
        final ExecuteWorkListGenerator executeWorkListGenerator = new ExecuteWorkListGenerator();
        this.defaultObj(executeWorkListGenerator);

        // Methodのinvokeで例外を発生させる
        addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
        // Unlike setReturnValueAtAllTimes, addReturnValue queues a single value for the next
        // matching call. So only the first Method.invoke throws IllegalAccessException, and the
        // two error-report calls are stubbed once.
        addReturnValue("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        Object result = null;
        try {
            result = PA.invokeMethod(executeWorkListGenerator, "getListColumn()");
        } catch (Exception e) {
            // This runs only if an exception reaches the test. The asserts after the try still
            // require both error-report calls either way.
            assertTrue(e instanceof IllegalAccessException);
        }

        // The test passes only if the failed invoke causes addErrorMessage and getErrorMessage to
        // be called.
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * generateMonitorIDHtmlの呼び出しテスト.
     */
   @Test
   public final void testGenerateWorkIdHtml() {
       // The generator is not initialized; only one row is passed to generateMonitorIDHtml.
       // Exceptions are ignored and nothing is asserted.
       final ExecuteWorkListGenerator executeWorkListGenerator = new ExecuteWorkListGenerator();
       final EventResultDto eventResultDto = new EventResultDto();
       eventResultDto.setEventQueueWorkName("EQW1");
       eventResultDto.setFstOccur("fstOccur1");
       eventResultDto.setEventQueueEventID("EQE1");
       eventResultDto.setOccurDate("20101101");
       eventResultDto.setOccurTime("1900");

       try {
           PA.invokeMethod(executeWorkListGenerator,
                           "generateMonitorIDHtml(bsp.auto.dto.EventResultDto)",
                           eventResultDto);
       } catch (Exception e) {
       }

   }
   /**
    * generateStatusIconHtmlの呼び出しテスト.
    */
   @Test
   public final void testGenerateStatusIconHtml() {
       final ExecuteWorkListGenerator executeWorkListGenerator = new ExecuteWorkListGenerator();
       final EventResultDto eventResultDto = new EventResultDto();

       // 最初発生の場合.
       eventResultDto.setEventQueueWorkName("EQW1");
       // Only the fstOccur value 0 is exercised here; rows with 1 to 3 reach
       // generateStatusIconHtml only through getListColumn.
       eventResultDto.setFstOccur("0");
       eventResultDto.setEventQueueEventID("EQE1");
       eventResultDto.setOccurDate("20101101");
       eventResultDto.setOccurTime("1900");

       // Exceptions are ignored and nothing is asserted, so this test only checks that the
       // reflective call can be set up.
       try {
           PA.invokeMethod(executeWorkListGenerator,
                           "generateStatusIconHtml(bsp.auto.dto.EventResultDto)",
                           eventResultDto);
       } catch (Exception e) {
       }
   }
}
