/*
 * Unit tests for CommandAutoExecuteSetGenerator that run its HTML builders against a fixed table
 * model and use djUnit call counts and mocked returns to check which collaborators they touch and
 * how often. Each test builds a fresh generator and fills it with defaultObj, which sets table id
 * mag004, six column profiles and three command records, then calls initialize. PA.invokeMethod
 * reaches the non-public builders by signature string. Message lookups are mocked before the call
 * under test so they return a fixed "--", and call counts are read afterwards.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.CommandAutoExecuteSetGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.TmAutoCmdDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * CommandAutoExecuteSetGeneratorクラスのjUnitです。
 * 各メソッドで必要な値をこのクラスのdefaultObjで設定すると、各テストメソッドでそれを使用できます。
 *
 */
public class CommandAutoExecuteSetGeneratorTest extends DJUnitTestCase {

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
     * @param commandAutoExecuteSetGenerator {@link CommandAutoExecuteSetGenerator}
     */
    public void defaultObj(CommandAutoExecuteSetGenerator commandAutoExecuteSetGenerator) {
        // Sets the table id before initialize; every column profile below carries the same id,
        // mag004.
        commandAutoExecuteSetGenerator.setTableid("mag004");
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        // Six column profiles with width 100 and index 1 to 6. Only type, expansion1, executeTime
        // and expansion2 are visible, so the fixture has four visible columns, the figure the
        // header counts line up with.
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        uDto1.setColumnName("index");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(false);
        uDto1.setTableId("mag004");
        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("type");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(true);
        uDto2.setTableId("mag004");
        UserColumnInfoDto uDto3 = new UserColumnInfoDto();
        uDto3.setColumnName("cycle");
        uDto3.setColumnWidth(100);
        uDto3.setIndexNo(3);
        uDto3.setColumnLock(false);
        uDto3.setVisible(false);
        uDto3.setTableId("mag004");
        UserColumnInfoDto uDto4 = new UserColumnInfoDto();
        uDto4.setColumnName("expansion1");
        uDto4.setColumnWidth(100);
        uDto4.setIndexNo(4);
        uDto4.setColumnLock(false);
        uDto4.setVisible(true);
        uDto4.setTableId("mag004");
        UserColumnInfoDto uDto5 = new UserColumnInfoDto();
        uDto5.setColumnName("executeTime");
        uDto5.setColumnWidth(100);
        uDto5.setIndexNo(5);
        uDto5.setColumnLock(false);
        uDto5.setVisible(true);
        uDto5.setTableId("mag004");
        UserColumnInfoDto uDto6 = new UserColumnInfoDto();
        uDto6.setColumnName("expansion2");
        uDto6.setColumnWidth(100);
        uDto6.setIndexNo(6);
        uDto6.setColumnLock(false);
        uDto6.setVisible(true);
        uDto6.setTableId("mag004");
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);
        userProfileList.add(uDto3);
        userProfileList.add(uDto4);
        userProfileList.add(uDto5);
        userProfileList.add(uDto6);
        // Three command records of type CONN, with cycle running 0, 1, 2 and the other fields
        // differing per record, so each row carries its own values.
        TmAutoCmdDto dto1 = new TmAutoCmdDto();
        dto1.setIndex(0);
        dto1.setType("CONN");
        dto1.setCycle(0);
        dto1.setExpansion1(3);
        dto1.setExecuteTime("1900");
        dto1.setExpansion2("0");
        TmAutoCmdDto dto2 = new TmAutoCmdDto();
        dto2.setIndex(1);
        dto2.setType("CONN");
        dto2.setCycle(1);
        dto2.setExpansion1(5);
        dto2.setExecuteTime("2000");
        dto2.setExpansion2("4");
        TmAutoCmdDto dto3 = new TmAutoCmdDto();
        dto3.setIndex(2);
        dto3.setType("CONN");
        dto3.setCycle(2);
        dto3.setExpansion1(0);
        dto3.setExecuteTime("2100");
        dto3.setExpansion2("7");
        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);
        // initialize is called last, after the table id and both lists are complete, and every
        // test calls defaultObj before invoking a builder.
        commandAutoExecuteSetGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());
    }

    /**
     * getHeaderColumn()のテスト
     */
    @Test
    public final void testGetHeaderColumn() {
        CommandAutoExecuteSetGenerator commandAutoExecuteSetGenerator = new CommandAutoExecuteSetGenerator();
        defaultObj(commandAutoExecuteSetGenerator);
        // Stays null if the call throws, and the startsWith check at the end would then end in a
        // NullPointerException rather than an assertion message.
        Object result = null;
        // テスト対象処理実行
        try {
            // The string "getHeaderColumn()" is the signature PA uses to find the method
            // reflectively, which lets a non-public method be called.
            result = PA.invokeMethod(commandAutoExecuteSetGenerator, "getHeaderColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        // StringBuffer生成されている
        assertCalled("StringBuffer", "<init>");
        // getColumnWidth()が列数文呼ばれている
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
        // The expected 4 display-name reads equals the four visible columns in defaultObj, and 8
        // width reads is two per visible column.
        assertEquals(8, count1);
        assertEquals(4, count3);
        // appendが24回呼ばれている
        int count4 = getCallCount("StringBuffer", "append");
        // Counts every StringBuffer.append recorded in the test, so one extra or one missing
        // append changes this exact total of 24.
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
        CommandAutoExecuteSetGenerator commandAutoExecuteSetGenerator = new CommandAutoExecuteSetGenerator();
        // テストデータの生成(コマンドDto 3件)
        defaultObj(commandAutoExecuteSetGenerator);
        // Every getMessageResource call returns "--", so message lookups made while building rows
        // give a fixed string.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        Object result = null;
        // テスト対象処理実行
        try {
            result = PA.invokeMethod(commandAutoExecuteSetGenerator, "getListColumn()");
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
        // nullToEmptyが呼ばれている
        assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");
        // Method#invoke()が9回呼ばれている
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        // 9 invokes, and the 9 Map.get calls checked next, are three per record for the three
        // records in defaultObj.
        assertEquals(9, count1);
        // Map#getが9回呼ばれている
        int count2 = getCallCount("java.util.Map", "get");
        assertEquals(9, count2);
        // generateCommandTypeHtmlが呼ばれている(レコード数)
        int count4 = getCallCount("bsp.auto.com.tag.generator.impl.CommandAutoExecuteSetGenerator",
                "generateCommandTypeHtml");
        // One generateCommandTypeHtml call per record, three in all.
        assertEquals(3, count4);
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
        CommandAutoExecuteSetGenerator commandAutoExecuteSetGenerator = new CommandAutoExecuteSetGenerator();
        defaultObj(commandAutoExecuteSetGenerator);
        // エラーが発生
        addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
        addReturnValue("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");
        Object result = null;
        try {
            // テスト対象処理実行
            result = PA.invokeMethod(commandAutoExecuteSetGenerator, "getListColumn()");
        } catch (Exception e) {
            // Runs only if the exception escapes getListColumn. If the generator handles it, the
            // catch is skipped and the test rests on the message-call assertions alone.
            assertTrue(e instanceof IllegalAccessException);
        }
        // メッセージ出力のためのメソッドが呼ばれている
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * generateCommandTypeHtml()のテスト
     */
    @Test
    public final void testGenerateCommandTypeHtml() {
        CommandAutoExecuteSetGenerator commandAutoExecuteSetGenerator = new CommandAutoExecuteSetGenerator();
        defaultObj(commandAutoExecuteSetGenerator);
        // テストデータの生成(各コマンドDto)
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        // A bare record with only type set to "0". defaultObj still ran first, so the generator is
        // initialized.
        TmAutoCmdDto tmAutoCmdDto = new TmAutoCmdDto();
        tmAutoCmdDto.setType("0");
        String result = "";
        // テスト対象処理実行
        try {
            // Called directly rather than through PA, which needs generateCommandTypeHtml to be
            // public because this test sits in a different package.
            result = commandAutoExecuteSetGenerator.generateCommandTypeHtml(tmAutoCmdDto);
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        // appendが7回呼ばれている
        int count1 = getCallCount("StringBuffer", "append");
        // Seven appends pin the markup built for this single record.
        assertEquals(7, count1);
        // toString()が呼ばれている
        assertCalled("StringBuffer", "toString");
        // isNotNull()が呼ばれている
        assertCalled("NetworkUtils", "isNotNull");
    }

}
