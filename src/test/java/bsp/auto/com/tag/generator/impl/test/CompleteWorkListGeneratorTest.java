/*
 * Unit tests for CompleteWorkListGenerator that check its header and row HTML builders through
 * djUnit call counts and mocked returns. defaultObj sets table id wev004, six column profiles and
 * four event result records, then calls initialize; the header and list tests build on it. The
 * list test mocks the message lookup and two converters so row cells get a fixed "--", and it
 * expects no reflective Method.invoke or Map.get call at all. The last two tests each run one row
 * builder on an uninitialized generator and check nothing.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.CompleteWorkListGenerator;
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
 * CompleteWorkListGeneratorクラスのjUnitです。
 * 各メソッドで必要な値をこのクラスのdefaultObjで設定すると、各テストメソッドでそれを使用できます。
 *
 */
public class CompleteWorkListGeneratorTest extends DJUnitTestCase {

    /*
     * (非 Javadoc)
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#setUp()
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    /*
     * (非 Javadoc)
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#tearDown()
     */
    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * 各フィールドに初期値を設定する。
     * テスト用データ作成共通メソッドです。
     *
     * @param completeWorkListGenerator {@link CompleteWorkListGenerator}
     */
    public void defaultObj(CompleteWorkListGenerator completeWorkListGenerator) {
        // Table id wev004 matches the tableId set on every column profile below.
        completeWorkListGenerator.setTableid("wev004");
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        // Six column profiles of width 100. workName, endTime, eventID and occurTime are visible
        // and endDate and occurDate are not, giving four visible columns to match the header
        // counts.
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        uDto1.setColumnName("workName");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(true);
        uDto1.setTableId("wev004");
        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("endDate");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(false);
        uDto2.setTableId("wev004");
        UserColumnInfoDto uDto3 = new UserColumnInfoDto();
        uDto3.setColumnName("endTime");
        uDto3.setColumnWidth(100);
        uDto3.setIndexNo(3);
        uDto3.setColumnLock(false);
        uDto3.setVisible(true);
        uDto3.setTableId("wev004");
        UserColumnInfoDto uDto4 = new UserColumnInfoDto();
        uDto4.setColumnName("eventID");
        uDto4.setColumnWidth(100);
        uDto4.setIndexNo(4);
        uDto4.setColumnLock(false);
        uDto4.setVisible(true);
        uDto4.setTableId("wev004");
        UserColumnInfoDto uDto5 = new UserColumnInfoDto();
        uDto5.setColumnName("occurDate");
        uDto5.setColumnWidth(100);
        uDto5.setIndexNo(5);
        uDto5.setColumnLock(false);
        uDto5.setVisible(false);
        uDto5.setTableId("wev004");
        UserColumnInfoDto uDto6 = new UserColumnInfoDto();
        uDto6.setColumnName("occurTime");
        uDto6.setColumnWidth(100);
        uDto6.setIndexNo(5);
        uDto6.setColumnLock(false);
        uDto6.setVisible(true);
        uDto6.setTableId("wev004");
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);
        userProfileList.add(uDto3);
        userProfileList.add(uDto4);
        userProfileList.add(uDto5);
        userProfileList.add(uDto6);
        // Four records with distinct work names, dates and times. endStatus runs 0 to 3 across
        // them and occurStatus alternates 0 and 1, so each row has its own status pair.
        EventResultDto dto1 = new EventResultDto();
        dto1.setWorkName("work1");
        dto1.setEndDate("20091001");
        dto1.setEndTime("1200");
        dto1.setEventID("EVE1");
        dto1.setOccurDate("20101101");
        dto1.setOccurTime("1900");
        dto1.setEndStatus("0");
        dto1.setOccurStatus("0");
        EventResultDto dto2 = new EventResultDto();
        dto2.setWorkName("work2");
        dto2.setEndDate("20081001");
        dto2.setEndTime("1300");
        dto2.setEventID("EVE2");
        dto2.setOccurDate("20131101");
        dto2.setOccurTime("1500");
        dto2.setEndStatus("1");
        dto2.setOccurStatus("1");
        EventResultDto dto3 = new EventResultDto();
        dto3.setWorkName("work3");
        dto3.setEndDate("20090501");
        dto3.setEndTime("1210");
        dto3.setEventID("EVE3");
        dto3.setOccurDate("20161101");
        dto3.setOccurTime("1400");
        dto3.setEndStatus("2");
        dto3.setOccurStatus("0");
        EventResultDto dto4 = new EventResultDto();
        dto4.setWorkName("work4");
        dto4.setEndDate("20091011");
        dto4.setEndTime("0900");
        dto4.setEventID("EVE4");
        dto4.setOccurDate("20111101");
        dto4.setOccurTime("1800");
        dto4.setEndStatus("3");
        dto4.setOccurStatus("1");
        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);
        resultSet.add(dto4);
        // initialize runs only after the table id and both lists are filled.
        completeWorkListGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());
    }

    /**
     * getHeaderColumn()のテスト
     */
    @Test
    public final void testGetHeaderColumn() {
        CompleteWorkListGenerator completeWorkListGenerator = new CompleteWorkListGenerator();
        defaultObj(completeWorkListGenerator);
        // Stays null if the call throws, in which case the startsWith check below ends in a
        // NullPointerException.
        Object result = null;
        // テスト対象処理実行
        try {
            result = PA.invokeMethod(completeWorkListGenerator, "getHeaderColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        // StringBuffer生成されている
        assertCalled("StringBuffer", "<init>");
        // getColumnWidth()が列数文呼ばれている
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
        // 4 display-name reads equals the four visible columns in defaultObj, and 8 width reads is
        // two per visible column.
        assertEquals(8, count1);
        assertEquals(4, count3);
        // appendが24回呼ばれている
        int count4 = getCallCount("StringBuffer", "append");
        // Counts every append recorded in the test, so one more or one fewer append anywhere in it
        // breaks this exact total of 24.
        assertEquals(24, count4);
        assertCalled("UserColumnInfoDto", "getColumnName");
        // toString()が呼ばれている
        assertCalled("StringBuffer", "toString");
        // 最終的な形のチェック
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
    }

    /**
     * analyze()のgetListColumn()のテスト(正常系)
     */
    @Test
    public final void testGetListColumn() {
        CompleteWorkListGenerator completeWorkListGenerator = new CompleteWorkListGenerator();
        // テストデータの生成(イベント解析結果Dto 4件)
        defaultObj(completeWorkListGenerator);
        // Message lookups and both converters' getAsString return "--" on every call, so cell text
        // is fixed and no real conversion runs.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        setReturnValueAtAllTimes("bsp.auto.converter.CompletionFrequenceConverter", "getAsString", "--");
        setReturnValueAtAllTimes("bsp.auto.converter.WorkWatchConverter", "getAsString", "--");
        Object result = null;
        // テスト対象処理実行
        try {
            result = PA.invokeMethod(completeWorkListGenerator, "getListColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        // StringBuffer生成されている
        assertCalled("StringBuffer", "<init>");
        // getColumnName()が呼ばれている
        assertCalled("UserColumnInfoDto", "getColumnName");
        // getColumnWidth()が呼ばれている
        assertCalled("UserColumnInfoDto", "getColumnWidth");
        // appendが呼ばれている
        assertCalled("StringBuffer", "append");
        // Method#invoke()が呼ばれていない
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        // Rows are expected to be built with no reflective Method.invoke and, checked next, no
        // Map.get call, so a single such call fails the test.
        assertEquals(0, count1);
        // Map#getが呼ばれていない
        int count2 = getCallCount("java.util.Map", "get");
        assertEquals(0, count2);
        // generateWorkInfomationHtmlが呼ばれている(レコード数)
        int count4 = getCallCount("bsp.auto.com.tag.generator.impl.CompleteWorkListGenerator",
                "generateWorkInfomationHtml");
        // Each row builder runs once per record, four times for the four records, as the next
        // check also requires of generateWatchEventHtml.
        assertEquals(4, count4);
        // generateWatchEventHtmlが呼ばれている(レコード数)
        int count5 = getCallCount("bsp.auto.com.tag.generator.impl.CompleteWorkListGenerator", "generateWatchEventHtml");
        assertEquals(4, count5);
        // 最終的な形のチェック
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
        // ここまで来る間にエラーが発生していないはず
        assertNotCalled("FacesUtils", "addErrorMessage");
        assertNotCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * analyze()のgetListColumn()のテスト(例外発生)
     */
    @Test
    public final void testGetListColumn_ExceptionTest() {
        CompleteWorkListGenerator completeWorkListGenerator = new CompleteWorkListGenerator();
        defaultObj(completeWorkListGenerator);
        // エラーが発生
        addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
        addReturnValue("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");
        Object result = null;
        try {
            // テスト対象処理実行
            result = PA.invokeMethod(completeWorkListGenerator, "getListColumn()");
        } catch (Exception e) {
            // Reached only if the exception escapes, and then it must be the stubbed
            // IllegalAccessException.
            assertTrue(e instanceof IllegalAccessException);
        }
        // メッセージ出力のためのメソッドが呼ばれている
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * generateWorkInfomationHtml()の実行テスト(結果の検証なし)
     */
    @Test
    public final void testGenerateWorkInfomationHtml() {
        // This generator does not go through defaultObj, so neither setTableid nor initialize runs
        // before the builder.
        CompleteWorkListGenerator completeWorkListGenerator = new CompleteWorkListGenerator();
        EventResultDto eventResultDto = new EventResultDto();
        eventResultDto.setWorkName("work1");
        eventResultDto.setEndDate("20091001");
        eventResultDto.setEndTime("1200");
        eventResultDto.setEventID("EVE1");
        eventResultDto.setOccurDate("20101101");
        eventResultDto.setOccurTime("1900");
        eventResultDto.setEndStatus("0");
        eventResultDto.setOccurStatus("0");
        try {
            // Any Exception is swallowed, so this test fails only if an Error such as an
            // AssertionError escapes.
            PA.invokeMethod(completeWorkListGenerator, "generateWorkInfomationHtml(bsp.auto.dto.EventResultDto)", eventResultDto);
        } catch (Exception e) {
        }
    }

    /**
     * generateWatchEventHtml()の実行テスト(結果の検証なし)
     */
    @Test
    public final void testGenerateWatchEventHtml() {
        // The same record as the previous test, run through generateWatchEventHtml on an
        // uninitialized generator.
        CompleteWorkListGenerator completeWorkListGenerator = new CompleteWorkListGenerator();
        EventResultDto eventResultDto = new EventResultDto();
        eventResultDto.setWorkName("work1");
        eventResultDto.setEndDate("20091001");
        eventResultDto.setEndTime("1200");
        eventResultDto.setEventID("EVE1");
        eventResultDto.setOccurDate("20101101");
        eventResultDto.setOccurTime("1900");
        eventResultDto.setEndStatus("0");
        eventResultDto.setOccurStatus("0");
        try {
            // Exceptions are swallowed here too, and the returned HTML is never checked.
            PA.invokeMethod(completeWorkListGenerator, "generateWatchEventHtml(bsp.auto.dto.EventResultDto)", eventResultDto);
        } catch (Exception e) {
        }
    }

}
