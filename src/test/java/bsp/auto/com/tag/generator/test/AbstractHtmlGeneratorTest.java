/*
 * Tests AbstractHtmlGenerator through a small inner subclass, AbstractHtmlGeneratorForTest, which
 * returns fixed HTML from the two methods it overrides. initialize and generateInvoker run with
 * djUnit stubs on List, Object.getClass, Map.put and UserColumnInfoDto.getColumnName, so the test
 * controls each value that the invoker-building loop reads. Results are judged by call counts,
 * such as one getVisible call and one Class.getMethod call per column. Private members are reached
 * through PA: the datalist field is set, and generateInvoker and getMethodName are invoked by
 * their signature strings. The remaining tests cover getValue, the "get" prefix from getMethodName
 * and the table id setter and getter pair.
 */
package bsp.auto.com.tag.generator.test;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

@SuppressWarnings("all")
public class AbstractHtmlGeneratorTest extends DJUnitTestCase {

    /**
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#setUp()
     */
    @Override
    protected void setUp() throws Exception {
        // Delegates to DJUnitTestCase so that its per-test setup still runs.
        super.setUp();
    }

    /**
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#tearDown()
     */
    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * initialize()のテスト<BR>
     */
    @Test
    public final void testInitialize1() {
        /*
         * インスタンスの生成。
         */
        AbstractHtmlGeneratorForTest abstractHtmlGenerator = new AbstractHtmlGeneratorForTest();
        // 引数Objectの値を設定。
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>(); // 設定値を入れるList。
        // One ScheduleBaseDto gives initialize a non-empty row list, while the column list and the
        // parameter stay empty.
        ScheduleBaseDto scheduleBaseDto = new ScheduleBaseDto();
        resultSet.add(scheduleBaseDto);
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        GeneratorParameter parameter = new GeneratorParameter();

        // メソッドの実行
        abstractHtmlGenerator.initialize(resultSet, userProfileList, parameter);

        // チェック処理
        assertCalled("HashMap", "<init>"); // HashMapのコンストラクタ呼び出し
        // Together with the HashMap check, these only prove that initialize creates its containers
        // and reaches generateInvoker, not what the containers hold.
        assertCalled("ArrayList", "<init>");
        assertCalled("AbstractHtmlGenerator", "generateInvoker");
    }


    /**
     * generateInvoker()のテスト<BR>
     */
    @Test
    public final void testGenerateInvoker() {
        /*
         * インスタンス取得。
         */
        AbstractHtmlGenerator abstractHtmlGenerator = new AbstractHtmlGeneratorForTest();


        // Three rows go into the datalist field through PA.setValue, and any exception from that
        // call is ignored by the empty catch.
        List<AbstractDto> dataList = new ArrayList<AbstractDto>();
        dataList.add(new ScheduleBaseDto());
        dataList.add(new ScheduleBaseDto());
        dataList.add(new ScheduleBaseDto());

        // datalistの初期化
        try {
            PA.setValue(abstractHtmlGenerator, "datalist", dataList);
        } catch (Exception e1) {
        }

        // List.add is stubbed to return true on every call.
        setReturnValueAtAllTimes("java.util.List", "add", true);

        //List#get()は 1回目と3回目と5回目に ScheduleBaseDtoオブジェクトを返す。
        ScheduleBaseDto scheduleBaseDto1 = new ScheduleBaseDto();
        ScheduleBaseDto scheduleBaseDto2 = new ScheduleBaseDto();
        ScheduleBaseDto scheduleBaseDto3 = new ScheduleBaseDto();
        // The stubbed List.get results are the ScheduleBaseDto instances created just above, not
        // the rows placed in datalist.
        setReturnValueAt("java.util.List", "get", 1, scheduleBaseDto1);
        setReturnValueAt("java.util.List", "get", 3, scheduleBaseDto2);
        setReturnValueAt("java.util.List", "get", 5, scheduleBaseDto3);

        // getClass()は順に scheduleBaseDto1、scheduleBaseDto2、scheduleBaseDto3 のクラスを返すようにする。
        Class<? extends AbstractDto> ret1 = scheduleBaseDto1.getClass();
        // Queued values are handed out in order, one per getClass call, so the first three
        // getClass calls each yield ScheduleBaseDto's class.
        addReturnValue("java.lang.Object", "getClass", ret1);
        Class<? extends AbstractDto> ret2 = scheduleBaseDto2.getClass();
        addReturnValue("java.lang.Object", "getClass", ret2);
        Class<? extends AbstractDto> ret3 = scheduleBaseDto3.getClass();
        addReturnValue("java.lang.Object", "getClass", ret3);

        // Map.put is replaced on every call, so nothing the generator builds lands in a real map.
        setReturnValueAtAllTimes("Map", "put", new Object());

        // getColumnName()の戻り値を呼び出し順に設定
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 0, "scheduleId");
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 1, "scheduleId");
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 2, "comment");
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 3, "comment");
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 4, "holidayId");
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 5, "holidayId");

        // 引数でuserColumnInfoDtoを準備（リスト）
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        // All three columns are visible, so each one should take the full path through the loop.
        UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
        userColumnInfoDto1.setVisible(true);
        userColumnInfoDto1.setColumnName("scheduleId");

        UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
        userColumnInfoDto2.setVisible(true);
        userColumnInfoDto1.setColumnName("comment");

        UserColumnInfoDto userColumnInfoDto3 = new UserColumnInfoDto();
        userColumnInfoDto3.setVisible(true);
        userColumnInfoDto1.setColumnName("holidayId");


        userProfileList.add(userColumnInfoDto1);
        userProfileList.add(userColumnInfoDto2);
        userProfileList.add(userColumnInfoDto3);

        // 実行
        Object result = null;
        try {
            // The signature string "generateInvoker(java.util.List)" selects the method PA calls,
            // and any exception fails the test.
            result = PA.invokeMethod(abstractHtmlGenerator, "generateInvoker(java.util.List)", userProfileList);
        } catch (Exception e) {
            /*設定値などを出力しておく*/
            System.out.println(e.toString());
            e.printStackTrace();
            fail("testGenerateInvokerメソッドエラー発生！！！！");
        }

        // テスト
        // getVisible()の呼び出し回数のチェック
       int count1 = getCallCount("UserColumnInfoDto", "getVisible");

       // getMethod()の呼び出し回数のチェック
        int count2 = getCallCount("java.lang.Class", "getMethod");

        // Three visible columns give one getVisible call and one Class.getMethod call per column.
        assertEquals(3, count1);
        assertEquals(3, count2);
    }

    /**
     * generateInvoker()の例外処理確認のテスト<BR>
     *  例) NoSuchMethodException発生
     */
    @Test
    public final void testGenerateInvokerExcception() {
        /*
         * インスタンス取得。
         */
        AbstractHtmlGenerator abstractHtmlGenerator = new AbstractHtmlGeneratorForTest();
        // The setup repeats testGenerateInvoker, so the getMethod stub below is the only
        // difference that matters.
        List<AbstractDto> dataList = new ArrayList<AbstractDto>();
        dataList.add(new ScheduleBaseDto());
        dataList.add(new ScheduleBaseDto());
        dataList.add(new ScheduleBaseDto());

        // datalistの初期化
        try {
            PA.setValue(abstractHtmlGenerator, "datalist", dataList);
        } catch (Exception e1) {
        }

        setReturnValueAtAllTimes("java.util.List", "add", true);

        //List#get()は 1回目と3回目と5回目に ScheduleBaseDtoオブジェクトを返す。
        ScheduleBaseDto scheduleBaseDto1 = new ScheduleBaseDto();
        ScheduleBaseDto scheduleBaseDto2 = new ScheduleBaseDto();
        ScheduleBaseDto scheduleBaseDto3 = new ScheduleBaseDto();
        setReturnValueAt("java.util.List", "get", 1, scheduleBaseDto1);
        setReturnValueAt("java.util.List", "get", 3, scheduleBaseDto2);
        setReturnValueAt("java.util.List", "get", 5, scheduleBaseDto3);

        // getClass()は順に scheduleBaseDto1、scheduleBaseDto2、scheduleBaseDto3 のクラスを返すようにする。
        Class<? extends AbstractDto> ret1 = scheduleBaseDto1.getClass();
        addReturnValue("java.lang.Object", "getClass", ret1);
        Class<? extends AbstractDto> ret2 = scheduleBaseDto2.getClass();
        addReturnValue("java.lang.Object", "getClass", ret2);
        Class<? extends AbstractDto> ret3 = scheduleBaseDto3.getClass();
        addReturnValue("java.lang.Object", "getClass", ret3);

        setReturnValueAtAllTimes("Map", "put", new Object());

        // getColumnName()の戻り値を呼び出し順に設定
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 0, "scheduleId");
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 1, "scheduleId");
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 2, "comment");
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 3, "comment");
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 4, "holidayId");
        setReturnValueAt("UserColumnInfoDto", "getColumnName", 5, "holidayId");

      //例外
        setReturnValueAtAllTimes("java.lang.Class", "getMethod", new NoSuchMethodException());

        // エラーメッセージ系の設定
        setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
        // getErrorMessage returns an empty string, and addErrorMessage above is stubbed on every
        // call.
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
        userColumnInfoDto1.setVisible(true);
        userColumnInfoDto1.setColumnName("scheduleId");

        UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
        userColumnInfoDto2.setVisible(true);
        userColumnInfoDto1.setColumnName("comment");

        UserColumnInfoDto userColumnInfoDto3 = new UserColumnInfoDto();
        userColumnInfoDto3.setVisible(true);
        userColumnInfoDto1.setColumnName("holidayId");


        userProfileList.add(userColumnInfoDto1);
        userProfileList.add(userColumnInfoDto2);
        userProfileList.add(userColumnInfoDto3);
        // 実行
        Object result = null;
        try {
            // If the exception escapes, it must be NoSuchMethodException; if generateInvoker
            // handles it, the error-helper assertions below are what prove the error path ran.
            result = PA.invokeMethod(abstractHtmlGenerator, "generateInvoker(java.util.List)", userProfileList);
        } catch (Exception e) {
            /*
             * 設定値などを出力しておく
             */
            System.out.println(e.toString());
            e.printStackTrace();
            // テスト結果のチェック
            assertTrue(e instanceof NoSuchMethodException);
        }
        // プロジェクトのエラーチェック処理のassert
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }
    /**
     * getValue()のテスト<BR>
     */
    @Test
    public final void testGetValue() {
        // 前処理
        AbstractHtmlGeneratorForTest abstractHtmlGenerator = new AbstractHtmlGeneratorForTest();

        // メソッド実行
        abstractHtmlGenerator.getValue();


        //　テスト　assert
        assertCalled("java.lang.StringBuffer","<init>");
        // getValue is expected to build its text in a StringBuffer and convert it with toString.
        assertCalled("java.lang.StringBuffer","toString");
    }

    /**
     * getHeaderColumn()のテスト<BR>
     */
    @Test
    public final void testGetHeaderColumn() {
        AbstractHtmlGeneratorForTest abstractHtmlGenerator = new AbstractHtmlGeneratorForTest();
        // Calls the subclass's fixed-HTML override; nothing is asserted, so the test passes unless
        // the call throws.
        abstractHtmlGenerator.getHeaderColumn();
    }

    /**
     * getListColumn()のテスト<BR>
     */
    @Test
    public final void testGetListColumn() {
        AbstractHtmlGeneratorForTest abstractHtmlGenerator = new AbstractHtmlGeneratorForTest();
        // Nothing is asserted here either, so the test passes unless the call throws.
        abstractHtmlGenerator.getHeaderColumn();
    }

    /**
     * getMethodName()のテスト<BR>
     */
    @Test
    public final void testGetMethodName() {
        // 前処理
        AbstractHtmlGenerator abstractHtmlGenerator = new AbstractHtmlGeneratorForTest();
        // The argument goes in an Object array so that PA passes it as the single String
        // parameter.
        Object[] aa = new Object[] { "scheduleId" };
        // 実行
        Object result = null;
        try {
            result = PA.invokeMethod(abstractHtmlGenerator, "getMethodName(java.lang.String)", aa);
        } catch (Exception e) {
        }
        // 確認
        assertCalled("bsp.auto.com.util.StringUtils", "firstUpperCase");
        // "scheduleId" becomes "getScheduleId", with firstUpperCase giving "ScheduleId" and "get"
        // prefixed; because the catch is empty, a failed call leaves result null and this
        // assertion fails.
        assertEquals("getScheduleId", result);
    }

    /**
     * setTableid()のテスト<BR>
     */
    @Test
    public final void testSetTableid() {
        AbstractHtmlGenerator abstractHtmlGenerator = new AbstractHtmlGeneratorForTest();
        // The string is expected to come back from getTableid unchanged.
        abstractHtmlGenerator.setTableid("1111111111111");
        assertEquals("1111111111111", abstractHtmlGenerator.getTableid());
    }

    /**
     * getTableid()のテスト<BR>
     */
    @Test
    public final void testGetTableid() {
        AbstractHtmlGenerator abstractHtmlGenerator = new AbstractHtmlGeneratorForTest();
        abstractHtmlGenerator.setTableid("2222222222222");
        assertEquals("2222222222222", abstractHtmlGenerator.getTableid());
    }

    /**
     * テスト用内部クラス
     */
    @SuppressWarnings("all")
    class AbstractHtmlGeneratorForTest extends AbstractHtmlGenerator {
        /**
         * Fixed strings replace real table generation, so the base-class tests do not depend on
         * any column layout.
         */
        @Override
        public String getHeaderColumn() {
            return "<table><tr><td>Header</td></tr></table>";
        }
        @Override
        public String getListColumn() {
            // getListColumn returns two complete single-cell tables joined into one string.
            return "<table><tr><td>List1</td></tr></table>" +
                "<table><tr><td>List2</td></tr></table>";
        }
    }
}
