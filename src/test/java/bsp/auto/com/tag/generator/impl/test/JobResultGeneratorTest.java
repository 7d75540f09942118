/*
 * Tests JobResultGenerator for table wnt009. defaultObj mocks the agent name and message resources
 * and registers five visible columns, the first of them locked. It adds three job result rows,
 * then initializes the generator. The private header and list builders are called through PA. The
 * assertions check DJUnit call counts, which follow from five columns and three rows, and that the
 * output opens with a table tag. The exception test makes reflection fail once and expects the
 * error message calls.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.JobResultGenerator;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * JobResultGeneratorTest.java
 * <PRE>
 *
 * ジョブリザルトダイアログ
 * </PRE>
 */
public class JobResultGeneratorTest extends DJUnitTestCase {

    /**
     *
     * {@inheritDoc}
     *
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#setUp()
     */
    @Override
    protected void setUp() throws Exception {
        // DJUnitTestCase's setup readies the mocks and call counters that every test here relies
        // on.
        super.setUp();
    }

    /**
     *
     * {@inheritDoc}
     *
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#tearDown()
     */
    @Override
    protected void tearDown() throws Exception {
        // Delegates cleanup so mocks registered in one test do not reach the next.
        super.tearDown();
    }

    /**
     * 各テストで使用するデフォルトのテストデータを作るメソッド
     *
     * @param jobResultGenerator
     */
    public void defaultObj(JobResultGenerator jobResultGenerator) {
        // NetworkResultDto.getAgentName and FacesUtils.getMessageResource return fixed strings on
        // every call, so rendering in every test here avoids their real lookups.
        setReturnValueAtAllTimes("bsp.auto.dto.NetworkResultDto", "getAgentName", "AUTO01");
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        // テーブルID
        jobResultGenerator.setTableid("wnt009");

        // Rows and column settings, both handed to initialize.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        // -------------------------------------------------
        // テストデータ
        // -------------------------------------------------
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        // jobName is the only column with columnLock true; the other four are unlocked. All five
        // are visible, have width 100 and take index numbers 1 to 5.
        uDto1.setColumnName("jobName");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(true);
        uDto1.setVisible(true);
        uDto1.setTableId("wnt009");

        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("jobUserField");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(true);
        uDto2.setTableId("wnt009");

        UserColumnInfoDto uDto3 = new UserColumnInfoDto();
        uDto3.setColumnName("jobNumber");
        uDto3.setColumnWidth(100);
        uDto3.setIndexNo(3);
        uDto3.setColumnLock(false);
        uDto3.setVisible(true);
        uDto3.setTableId("wnt009");

        UserColumnInfoDto uDto4 = new UserColumnInfoDto();
        uDto4.setColumnName("jobCodeId");
        uDto4.setColumnWidth(100);
        uDto4.setIndexNo(4);
        uDto4.setColumnLock(false);
        uDto4.setVisible(true);
        uDto4.setTableId("wnt009");

        UserColumnInfoDto uDto5 = new UserColumnInfoDto();
        uDto5.setColumnName("jobStatus");
        uDto5.setColumnWidth(100);
        uDto5.setIndexNo(5);
        uDto5.setColumnLock(false);
        uDto5.setVisible(true);
        uDto5.setTableId("wnt009");

        // Order follows indexNo. Five entries give 10 width reads and 5 display-name reads in the
        // header test.
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);
        userProfileList.add(uDto3);
        userProfileList.add(uDto4);
        userProfileList.add(uDto5);

        // Each row sets all five displayed fields plus an execute ID. Job numbers run from 0 to 2
        // and statuses from A to C, one per row.
        JobResultDto dto1 = new JobResultDto();
        dto1.setJobName("job1");
        dto1.setJobUserField("JUF1");
        dto1.setExecuteId("EXE1");
        dto1.setJobNumber(0);
        dto1.setJobCodeId("JOB1");
        dto1.setJobStatus("A");

        JobResultDto dto2 = new JobResultDto();
        dto2.setJobName("job2");
        dto2.setJobUserField("JUF2");
        dto2.setExecuteId("EXE2");
        dto2.setJobNumber(1);
        dto2.setJobCodeId("JOB2");
        dto2.setJobStatus("B");

        JobResultDto dto3 = new JobResultDto();
        dto3.setJobName("job3");
        dto3.setJobUserField("JUF3");
        dto3.setExecuteId("EXE3");
        dto3.setJobNumber(2);
        dto3.setJobCodeId("JOB3");
        dto3.setJobStatus("C");

        // Three rows give the three expected generateJobNameHtml calls in the list test.
        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);

        // 初期化
        jobResultGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());
    }

    /**
     * テーブルヘッダの取得.
     */
    @Test
    public final void testGetHeaderColumn() {
        // A fresh generator per test keeps each one independent.
        JobResultGenerator jobResultGenerator = new JobResultGenerator();

        // テスト対象
        defaultObj(jobResultGenerator);

        // テスト対象メソッドの返値
        Object result = null;
        // The private header builder is reached by its signature string.
        try {
            // テスト対象private呼び出し
            result = PA.invokeMethod(jobResultGenerator, "getHeaderColumn()");

        } catch (Exception e) {
            // 例外の場合、下の確認へいかない（テスト失敗）
            System.out.println("ここまで来ないはず");
            // A printed exception leaves result null, so result.toString() below fails the test.
            e.printStackTrace();
        }

        // --------------------------
        // 呼び出し有無検査
        // --------------------------
        // StringBuffer生成
        assertCalled("StringBuffer", "<init>");

        // --------------------------
        // 呼び出し回数検査
        // --------------------------
        // 列幅取得
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        // 列ラベル名(表示名)取得
        int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");

        // 検証
        // 列ごとに getColumnWidth 2回、getColumnDisplayName 1回呼ばれる想定
        assertEquals(10, count1);
        // Five columns at two width reads each give the 10 checked above, and one display-name
        // read each gives 5. The 29 appends below also follow the column count.
        assertEquals(5, count3);

        // appendメソッド呼び出し回数
        int count4 = getCallCount("StringBuffer", "append");

        // 検証
        assertEquals(29, count4);

        // --------------------------
        // 呼び出し有無検査
        // --------------------------
        // 列名取得できているか
        assertCalled("UserColumnInfoDto", "getColumnName");
        // StringBuffer型で文字列結合を行っているか
        assertCalled("StringBuffer", "toString");

        // --------------------------
        // 値検査
        // --------------------------
        // テーブルタグが含まれているか
        boolean check = result.toString().startsWith("<table");
        // Only the start of the markup is checked.
        assertEquals(check, true);
    }

    /**
     * テーブルリスト欄の取得.
     */
    @Test
    public final void testGetListColumn() {
        // Same fixture. defaultObj already mocks getMessageResource, and the call below sets the
        // same "--" value again.
        JobResultGenerator jobResultGenerator = new JobResultGenerator();

        // テスト対象
        defaultObj(jobResultGenerator);

        // FacesUtilsから取得するメソッドをモック化
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");

        // テスト対象メソッドの返値
        Object result = null;
        // The private list builder is called with no arguments.
        try {
            // テスト対象private呼び出し
            result = PA.invokeMethod(jobResultGenerator, "getListColumn()");

        } catch (Exception e) {
            // 例外の場合、下の確認へいかない（テスト失敗）
            System.out.println("ここまで来ないはず");
            // A swallowed exception leaves result null, which fails the final check.
            e.printStackTrace();
        }

        // --------------------------
        // 呼び出し有無検査
        // --------------------------
        // StringBuffer生成
        assertCalled("StringBuffer", "<init>");
        // 列名取得できているか
        assertCalled("UserColumnInfoDto", "getColumnName");
        // 列幅取得できているか
        assertCalled("UserColumnInfoDto", "getColumnWidth");
        // appendが呼ばれたか
        assertCalled("StringBuffer", "append");
        // StringUtils#nullToEmptyが呼ばれたか
        assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");

        // --------------------------
        // 呼び出し回数検査
        // --------------------------
        // methodbean.invoke
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");

        // 検証
        assertEquals(12, count1);

        // --------------------------
        // 呼び出し回数検査
        // --------------------------
        // map.get
        int count2 = getCallCount("java.util.Map", "get");

        // 12 Map.get calls, like the 12 Method.invoke calls above, come to four per row over three
        // rows, although five columns are configured.
        assertEquals(12, count2);

        // --------------------------
        // 呼び出し回数検査
        // --------------------------
        // ジョブ名メソッドの呼び出し回数
        int count4 = getCallCount("bsp.auto.com.tag.generator.impl.JobResultGenerator", "generateJobNameHtml");

        // 検証
        assertEquals(3, count4);

        // --------------------------
        // 値検査
        // --------------------------
        // テーブルタグが含まれているか
        boolean check = result.toString().startsWith("<table");
        // The list markup has to begin with a table tag.
        assertEquals(check, true);

        // --------------------------
        // 呼び出し有無検査
        // --------------------------
        // 例外処理が呼ばれていないか
        assertNotCalled("FacesUtils", "addErrorMessage");
        // No error handling may run on the normal path.
        assertNotCalled("ErrorMessage", "getErrorMessage");

    }

    /**
     * テーブルリスト欄の取得時エラーの確認.
     */
    @Test
    public final void testGetListColumn_ExceptionTest() {
        // Same fixture; only reflection is made to fail.
        JobResultGenerator jobResultGenerator = new JobResultGenerator();

        // テスト対象
        defaultObj(jobResultGenerator);

        // Method#invokeでのエラーを疑似的に発生させるためモック化
        addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
        //例外処理
        addReturnValue("FacesUtils", "addErrorMessage");
        // Queues an IllegalAccessException for the next Method.invoke and stubs both error-message
        // calls, with getErrorMessage returning an empty string.
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        // テスト対象メソッドの返値
        Object result = null;
        // The instanceof check runs only if the exception escapes getListColumn. Otherwise the two
        // assertCalled checks below decide the result.
        try {
            // テスト対象private呼び出し
            result = PA.invokeMethod(jobResultGenerator, "getListColumn()");

        } catch (Exception e) {
            // テスト対象方を取得できる＝例外が発生できたので、テスト成功
            assertTrue(e instanceof IllegalAccessException);
        }

        // 例外処理が正しく動作しているか確認
        assertCalled("FacesUtils", "addErrorMessage");
        // Both calls show that the error branch ran after the injected reflection failure.
        assertCalled("ErrorMessage", "getErrorMessage");
    }
}
