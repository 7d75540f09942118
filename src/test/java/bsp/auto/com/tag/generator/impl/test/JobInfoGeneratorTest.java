/*
 * Drives JobInfoGenerator under DJUnit's virtual mocks through its header and list builders and
 * its per-row selector helper. It then checks how often collaborators were called and that the
 * HTML starts with a table tag. Every test builds a fresh generator and calls defaultObj first.
 * defaultObj sets table dnt009, seven visible column settings and three job rows, then initializes
 * the generator with them. The call counts asserted later are tied to those seven columns and
 * three rows. The private builders are reached through PA.invokeMethod by their signature string.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.JobInfoGenerator;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * JobInfoGeneratorTest.java
 * <PRE>
 *
 * ジョブ情報タブ
 * </PRE>
 */
public class JobInfoGeneratorTest extends DJUnitTestCase {

    /**
     *
     * {@inheritDoc}
     *
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#setUp()
     */
    @Override
    protected void setUp() throws Exception {
        // DJUnitTestCase's own setup has to run so the virtual mocks and call counters used by
        // every test here are ready.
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
        // Hands cleanup to DJUnitTestCase so mock return values registered in one test do not
        // carry into the next.
        super.tearDown();
    }

    /**
     * 各テストで使用するデフォルトのテストデータを作るメソッド
     *
     * @param jobInfoGenerator
     */
    public void defaultObj(JobInfoGenerator jobInfoGenerator) {
        // Both converters return "--" on every call, so rendering gets a fixed string instead of
        // running real conversion.
        setReturnValueAtAllTimes("JobAttrConverter", "getAsString", "--");
        setReturnValueAtAllTimes("RecJobConverter", "getAsString", "--");
        // テーブルID
        jobInfoGenerator.setTableid("dnt009");

        // resultSet holds the table rows and userProfileList the per-column display settings;
        // initialize receives both together.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        // -------------------------------------------------
        // テストデータ
        // -------------------------------------------------
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        // Column names, widths and index numbers feed the header and list builders. All seven
        // columns share width 100, are unlocked and visible, and take index numbers 1 through 7.
        uDto1.setColumnName("jobNumber");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(true);
        uDto1.setTableId("dnt009");

        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("jobAttr");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(true);
        uDto2.setTableId("dnt009");

        UserColumnInfoDto uDto3 = new UserColumnInfoDto();
        uDto3.setColumnName("recJobAttr");
        uDto3.setColumnWidth(100);
        uDto3.setIndexNo(3);
        uDto3.setColumnLock(false);
        uDto3.setVisible(true);
        uDto3.setTableId("dnt009");

        UserColumnInfoDto uDto4 = new UserColumnInfoDto();
        uDto4.setColumnName("jobId");
        uDto4.setColumnWidth(100);
        uDto4.setIndexNo(4);
        uDto4.setColumnLock(false);
        uDto4.setVisible(true);
        uDto4.setTableId("dnt009");

        UserColumnInfoDto uDto5 = new UserColumnInfoDto();
        uDto5.setColumnName("preJobNumbers");
        uDto5.setColumnWidth(100);
        uDto5.setIndexNo(5);
        uDto5.setColumnLock(false);
        uDto5.setVisible(true);
        uDto5.setTableId("dnt009");

        UserColumnInfoDto uDto6 = new UserColumnInfoDto();
        uDto6.setColumnName("maxRc");
        uDto6.setColumnWidth(100);
        uDto6.setIndexNo(6);
        uDto6.setColumnLock(false);
        uDto6.setVisible(true);
        uDto6.setTableId("dnt009");

        UserColumnInfoDto uDto7 = new UserColumnInfoDto();
        uDto7.setColumnName("userField");
        uDto7.setColumnWidth(100);
        uDto7.setIndexNo(7);
        uDto7.setColumnLock(false);
        uDto7.setVisible(true);
        uDto7.setTableId("dnt009");

        // List order matches indexNo 1 to 7. The header test depends on exactly seven entries, so
        // adding or removing one here changes its expected 14 width reads, 7 display-name reads
        // and 40 appends.
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);
        userProfileList.add(uDto3);
        userProfileList.add(uDto4);
        userProfileList.add(uDto5);
        userProfileList.add(uDto6);
        userProfileList.add(uDto7);

        // Only jobNumber and jobId are set on each row; every other field keeps its default value.
        TmJobInfoDto dto1 = new TmJobInfoDto();
        dto1.setJobNumber(1);
        dto1.setJobId("JOB1");

        TmJobInfoDto dto2 = new TmJobInfoDto();
        dto2.setJobNumber(2);
        dto2.setJobId("JOB2");

        TmJobInfoDto dto3 = new TmJobInfoDto();
        dto3.setJobNumber(3);
        dto3.setJobId("JOB3");

        // With three rows, the list test expects generateSelectorHtml and generateJobIdHtml three
        // times each, once per row.
        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);

        // 初期化
        jobInfoGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());
    }

    /**
     * テーブルヘッダの取得.
     */
    @Test
    public final void testGetHeaderColumn() {
        // A new generator per test keeps state set by another test out of this one.
        JobInfoGenerator jobInfoGenerator = new JobInfoGenerator();

        // テスト対象
        defaultObj(jobInfoGenerator);

        // テスト対象メソッドの返値
        Object result = null;
        // PA.invokeMethod reaches the private method by its signature string, here with no
        // arguments.
        try {
            // テスト対象private呼び出し
            result = PA.invokeMethod(jobInfoGenerator, "getHeaderColumn()");

        } catch (Exception e) {
            // 例外の場合、下の確認へいかない（テスト失敗）
            System.out.println("ここまで来ないはず");
            // The exception is only printed, but result then stays null and result.toString()
            // below throws, so the test still fails.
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
        assertEquals(14, count1);
        // Seven columns at two width reads each give the 14 checked above, and one display-name
        // read each gives 7. The 40 appends expected below also depend on this column count.
        assertEquals(7, count3);

        // appendメソッド呼び出し回数
        int count4 = getCallCount("StringBuffer", "append");

        // 検証
        assertEquals(40, count4);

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
        // Only the opening of the markup is checked, not its full content.
        assertEquals(check, true);
    }

    /**
     * テーブルリスト欄の取得.
     */
    @Test
    public final void testGetListColumn() {
        // Same fixture as the header test, but getListColumn also reads message resources, which
        // are mocked just below to return "--".
        JobInfoGenerator jobInfoGenerator = new JobInfoGenerator();

        // テスト対象
        defaultObj(jobInfoGenerator);

        // FacesUtilsから取得するメソッドをモック化
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");

        // テスト対象メソッドの返値
        Object result = null;
        // getListColumn is private as well and takes no arguments.
        try {
            // テスト対象private呼び出し
            result = PA.invokeMethod(jobInfoGenerator, "getListColumn()");

        } catch (Exception e) {
            // 例外の場合、下の確認へいかない（テスト失敗）
            System.out.println("ここまで来ないはず");
            // As above, a swallowed exception leaves result null, and the final startsWith check
            // then fails the test.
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

        // Method.invoke and Map.get are each expected 12 times over three rows, which is four per
        // row, although seven columns are configured. The selector and job ID counts below are
        // three, one per row.
        assertEquals(12, count2);

        // --------------------------
        // 呼び出し回数検査
        // --------------------------
        // 選択欄メソッドの呼び出し回数
        int count3 = getCallCount("bsp.auto.com.tag.generator.impl.JobInfoGenerator", "generateSelectorHtml");

        // 検証
        assertEquals(3, count3);

        // ジョブIDメソッドの呼び出し回数
        int count4 = getCallCount("bsp.auto.com.tag.generator.impl.JobInfoGenerator", "generateJobIdHtml");

        // 検証
        assertEquals(3, count4);

        // --------------------------
        // 値検査
        // --------------------------
        // テーブルタグが含まれているか
        boolean check = result.toString().startsWith("<table");
        // The list markup has to begin with a table tag, the same as the header.
        assertEquals(check, true);

        // --------------------------
        // 呼び出し有無検査
        // --------------------------
        // 例外処理が呼ばれていないか
        assertNotCalled("FacesUtils", "addErrorMessage");
        // Neither error call may run on the normal path; these are the calls the exception test
        // expects instead.
        assertNotCalled("ErrorMessage", "getErrorMessage");

    }

    /**
     * テーブルリスト欄の取得時エラーの確認.
     */
    @Test
    public final void testGetListColumn_ExceptionTest() {
        // Same fixture; only the reflective call is made to fail.
        JobInfoGenerator jobInfoGenerator = new JobInfoGenerator();

        // テスト対象
        defaultObj(jobInfoGenerator);

        // Method#invokeでのエラーを疑似的に発生させるためモック化
        addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
        //例外処理
        addReturnValue("FacesUtils", "addErrorMessage");
        // addReturnValue queues values for the next call. Method.invoke gets an
        // IllegalAccessException, addErrorMessage gets a stub, and getErrorMessage returns an
        // empty string.
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        // テスト対象メソッドの返値
        Object result = null;
        // The instanceof check in the catch runs only if an exception escapes getListColumn. When
        // the generator handles the exception itself, the two assertCalled checks below decide the
        // result.
        try {
            // テスト対象private呼び出し
            result = PA.invokeMethod(jobInfoGenerator, "getListColumn()");

        } catch (Exception e) {
            // テスト対象方を取得できる＝例外が発生できたので、テスト成功
            assertTrue(e instanceof IllegalAccessException);
        }

        // 例外処理が正しく動作しているか確認
        assertCalled("FacesUtils", "addErrorMessage");
        // Both the message lookup and its registration have to be called, which shows that the
        // error branch ran after the injected failure.
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * リストのジョブIDクリック時generateのテスト.
     */
    @Test
    public final void testGenerateSelectorHtml() {
        // Calls the public generateSelectorHtml directly, after defaultObj so the generator is
        // initialized.
        JobInfoGenerator jobInfoGenerator = new JobInfoGenerator();

        // テスト対象
        defaultObj(jobInfoGenerator);

        // This standalone row has only jobNumber 1 set and is not one of the fixture rows.
        TmJobInfoDto tmJobInfoDto = new TmJobInfoDto();
        tmJobInfoDto.setJobNumber(1);

        // テスト対象メソッドの返値
        String result = "";
        // An exception is printed only; result then keeps its empty-string start value instead of
        // being null.
        try {
            // テスト対象呼び出し
            result = jobInfoGenerator.generateSelectorHtml(tmJobInfoDto);

        } catch (Exception e) {
            // 例外の場合、下の確認へいかない（テスト失敗）
            System.out.println("ここまで来ないはず");
            // Six appends are expected for one row's selector markup. The counter covers the whole
            // test, so an append made during initialize would be counted too.
            e.printStackTrace();
        }

        // appendメソッド呼び出し回数
        int count1 = getCallCount("StringBuffer", "append");

        // 検証
        assertEquals(6, count1);

        // --------------------------
        // 呼び出し有無検査
        // --------------------------
        // StringBuffer全体を文字列として結合処理が実行されたかを確認
        assertCalled("StringBuffer", "toString");

    }

}
