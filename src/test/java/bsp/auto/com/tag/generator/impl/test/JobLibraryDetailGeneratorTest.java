/*
 * Tests JobLibraryDetailGenerator for table mmt006. defaultObj sets three visible column settings
 * and three library definition rows, then initializes the generator. The private header and list
 * builders are called through PA and checked by DJUnit call counts and by the leading table tag.
 * The expected counts are small products of three columns and three rows, so changing the fixture
 * means recomputing them. No converter mocks are set in the fixture; the list test mocks message
 * resources itself.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.JobLibraryDetailGenerator;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * JobLibraryDetailGeneratorTest.java
 * <PRE>
 *
 * ジョブライブラリダイアログ ライブラリ定義タブ
 * </PRE>
 */
public class JobLibraryDetailGeneratorTest extends DJUnitTestCase {

    /**
     *
     * {@inheritDoc}
     *
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#setUp()
     */
    @Override
    protected void setUp() throws Exception {
        // DJUnitTestCase's setup prepares the mocks and call counters these tests assert on.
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
        // Delegates cleanup so mocks from one test do not leak into the next.
        super.tearDown();
    }

    /**
     * 各テストで使用するデフォルトのテストデータを作るメソッド
     *
     * @param jobLibraryDetailGenerator
     */
    public void defaultObj(JobLibraryDetailGenerator jobLibraryDetailGenerator) {
        // テーブルID
        jobLibraryDetailGenerator.setTableid("mmt006");

        // Rows and column settings are passed together to initialize.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        // -------------------------------------------------
        // テストデータ
        // -------------------------------------------------
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        // Three columns of width 100, all unlocked and visible, take index numbers 1 to 3.
        uDto1.setColumnName("jobLibId");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(true);
        uDto1.setTableId("mmt006");

        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("primScript");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(true);
        uDto2.setTableId("mmt006");

        UserColumnInfoDto uDto3 = new UserColumnInfoDto();
        uDto3.setColumnName("tempScript");
        uDto3.setColumnWidth(100);
        uDto3.setIndexNo(3);
        uDto3.setColumnLock(false);
        uDto3.setVisible(true);
        uDto3.setTableId("mmt006");

        // Order matches indexNo. Three entries give the header test its 6 width reads and 3
        // display-name reads.
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);
        userProfileList.add(uDto3);

        // Each row fills all three configured fields: the library ID plus the primary and
        // temporary script text.
        JobLibDefDto dto1 = new JobLibDefDto();
        dto1.setJobLibId("JL1");
        dto1.setPrimScript("//primScript1");
        dto1.setTempScript("//tempScript1");

        JobLibDefDto dto2 = new JobLibDefDto();
        dto2.setJobLibId("JL2");
        dto2.setPrimScript("//primScript2");
        dto2.setTempScript("//tempScript2");

        JobLibDefDto dto3 = new JobLibDefDto();
        dto3.setJobLibId("JL3");
        dto3.setPrimScript("//primScript3");
        dto3.setTempScript("//tempScript3");

        // Three rows times three columns give the 9 expected Method.invoke and Map.get calls in
        // the list test.
        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);

        // 初期化
        jobLibraryDetailGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());
    }

    /**
     * テーブルヘッダの取得.
     */
    @Test
    public final void testGetHeaderColumn() {
        // A fresh generator per test keeps each one independent.
        JobLibraryDetailGenerator jobLibraryDetailGenerator = new JobLibraryDetailGenerator();

        // テスト対象
        defaultObj(jobLibraryDetailGenerator);

        // テスト対象メソッドの返値
        Object result = null;
        // getHeaderColumn is private, so PA calls it by its signature string.
        try {
            // テスト対象private呼び出し
            result = PA.invokeMethod(jobLibraryDetailGenerator, "getHeaderColumn()");

        } catch (Exception e) {
            // 例外の場合、下の確認へいかない（テスト失敗）
            System.out.println("ここまで来ないはず");
            // A printed exception leaves result null, and result.toString() below then fails the
            // test.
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
        assertEquals(6, count1);
        // Three columns at two width reads each give the 6 checked above, and one display-name
        // read each gives 3. The 19 appends below also depend on this column count.
        assertEquals(3, count3);

        // appendメソッド呼び出し回数
        int count4 = getCallCount("StringBuffer", "append");

        // 検証
        assertEquals(19, count4);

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
        // Only the first characters of the markup are checked.
        assertEquals(check, true);
    }

    /**
     * テーブルリスト欄の取得.
     */
    @Test
    public final void testGetListColumn() {
        // Same fixture as the header test, plus a message-resource mock.
        JobLibraryDetailGenerator jobLibraryDetailGenerator = new JobLibraryDetailGenerator();

        // テスト対象
        defaultObj(jobLibraryDetailGenerator);

        // FacesUtilsから取得するメソッドをモック化
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");

        // テスト対象メソッドの返値
        Object result = null;
        // The private list builder is called with no arguments.
        try {
            // テスト対象private呼び出し
            result = PA.invokeMethod(jobLibraryDetailGenerator, "getListColumn()");

        } catch (Exception e) {
            // 例外の場合、下の確認へいかない（テスト失敗）
            System.out.println("ここまで来ないはず");
            // A swallowed exception leaves result null, which fails the check at the end.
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
        assertEquals(9, count1);

        // --------------------------
        // 呼び出し回数検査
        // --------------------------
        // map.get 1件×列数×行数
        int count2 = getCallCount("java.util.Map", "get");

        // 1 × 3 columns × 3 rows = 9, the same figure as the Method.invoke count above.
        assertEquals(9, count2);

        // --------------------------
        // 値検査
        // --------------------------
        // テーブルタグが含まれているか
        boolean check = result.toString().startsWith("<table");
        // The list markup also has to start with a table tag.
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
        // Same fixture; failure is injected only into reflection.
        JobLibraryDetailGenerator jobLibraryDetailGenerator = new JobLibraryDetailGenerator();

        // テスト対象
        defaultObj(jobLibraryDetailGenerator);

        // Method#invokeでのエラーを疑似的に発生させるためモック化
        addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
        //例外処理
        addReturnValue("FacesUtils", "addErrorMessage");
        // The IllegalAccessException is queued for the next Method.invoke. The error-message calls
        // are stubbed, with getErrorMessage returning an empty string.
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        // テスト対象メソッドの返値
        Object result = null;
        // The catch asserts only when an exception escapes. If the generator absorbs the
        // exception, the two assertCalled checks below decide the result.
        try {
            // テスト対象private呼び出し
            result = PA.invokeMethod(jobLibraryDetailGenerator, "getListColumn()");

        } catch (Exception e) {
            // テスト対象方を取得できる＝例外が発生できたので、テスト成功
            assertTrue(e instanceof IllegalAccessException);
        }

        // 例外処理が正しく動作しているか確認
        assertCalled("FacesUtils", "addErrorMessage");
        // Both calls have to happen, showing that the error branch ran after the injected failure.
        assertCalled("ErrorMessage", "getErrorMessage");
    }

}
