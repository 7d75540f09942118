/*
 * Tests NetworkGroupDefineGenerator with djUnit virtual mocks, in the same pattern as the network
 * definition tests but with two columns. defaultObj sets table id dgr001, adds two visible column
 * entries and three NetGRPDDto rows, and calls initialize. defaultObj2 passes a null result set
 * and an empty column list instead. Each test builds a fresh generator, runs one of these, calls
 * one generator method (non-public ones through PA.invokeMethod) and asserts the output prefix and
 * exact call counts. With a null result set, the list test expects no StringBuffer, reflection or
 * selector work at all.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.NetworkGroupDefineGenerator;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 *
 * ネットワークグループ単位定義マスタHTMLタグジェネレータのテストクラス.<br>
 *
 */
public class NetworkGroupDefineGeneratorTest extends DJUnitTestCase {

    /*
     * (非 Javadoc)
     *
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#setUp()
     */
    @Override
    protected void setUp() throws Exception {
        // Keeps DJUnitTestCase's own per-test setup, which supplies the stubbing and call counting
        // used below.
        super.setUp();
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#tearDown()
     */
    @Override
    protected void tearDown() throws Exception {
        // Delegates to DJUnitTestCase so its per-test teardown still runs after each test.
        super.tearDown();
    }

    /**
     * デフォルトオブジェクトを設定する.
     *
     * @param networkGroupDefineGenerator ネットワークグループ単位定義マスタHTMLタグジェネレータ
     */
    public void defaultObj(NetworkGroupDefineGenerator networkGroupDefineGenerator) {

        // setTableidの値を設定
        networkGroupDefineGenerator.setTableid("dgr001");

        // The two entries below, both width 100, give testGetHeaderColumn its expected 4 width
        // reads and 2 display-name reads, two and one per entry.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        // ネットワークグループ単位定義パラメータリスト(isVisible=true)
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        uDto1.setColumnName("netwkGrpId");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(true);
        uDto1.setTableId("dgr001");

        // ネットワークグループ単位定義パラメータリスト(isVisible=true)
        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("netGrpName");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(true);
        uDto2.setTableId("dgr001");

        // Added in indexNo order 1 then 2, so list position and indexNo agree.
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);

        // Three rows with id and name set; three rows times two visible columns equals the 6
        // Method.invoke and 6 Map.get calls expected in testGetListColumn.
        NetGRPDDto dto1 = new NetGRPDDto();
        dto1.setNetwkGrpId("NWG1");
        dto1.setNetGrpName("NetWG1");

        NetGRPDDto dto2 = new NetGRPDDto();
        dto2.setNetwkGrpId("NWG2");
        dto2.setNetGrpName("NetWG2");

        NetGRPDDto dto3 = new NetGRPDDto();
        dto3.setNetwkGrpId("NWG3");
        dto3.setNetGrpName("NetWG3");

        // Rows must be in resultSet before initialize receives it below.
        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);
        // initialize runs after the table id and both lists are complete.
        networkGroupDefineGenerator.initialize(resultSet, userProfileList,
                new GeneratorParameter());
    }

    /**
     * 結果セットがNULLのデフォルトオブジェクトを設定する.
     *
     * @param networkGroupDefineGenerator ネットワークグループ単位定義マスタHTMLタグジェネレータ
     */
    public void defaultObj2(
            NetworkGroupDefineGenerator networkGroupDefineGenerator) {

        // setTableidの値を設定
        networkGroupDefineGenerator.setTableid("dgr001");

        // Same table id as defaultObj, but the column list stays empty and the rows are replaced
        // by null, the case testGetListColumn2 checks.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        // ネットワークグループ単位定義パラメータ(リストには追加しない)
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        // With resultSet null, the DTOs built below are never handed to the generator.
        resultSet = null;

        NetGRPDDto dto1 = new NetGRPDDto();
        dto1.setNetwkGrpId("NWG1");
        dto1.setNetGrpName("NetWG1");

        NetGRPDDto dto2 = new NetGRPDDto();
        dto2.setNetwkGrpId("NWG2");
        dto2.setNetGrpName("NetWG2");

        NetGRPDDto dto3 = new NetGRPDDto();
        dto3.setNetwkGrpId("NWG3");
        dto3.setNetGrpName("NetWG3");

        // initialize gets null rows and an empty column list, and testGetListColumn2 expects
        // getListColumn to then build no StringBuffer and make no reflective calls.
        networkGroupDefineGenerator.initialize(resultSet, userProfileList,
                new GeneratorParameter());
    }

    /**
     * getHeaderColumn()メソッドの単体テスト.<br>
     *
     */
    @Test
    public final void testGetHeaderColumn() {
        // ネットワークグループ単位定義マスタHTMLタグジェネレータ
        NetworkGroupDefineGenerator networkGroupDefineGenerator = new NetworkGroupDefineGenerator();
        // デフォルトオブジェクトを設定
        defaultObj(networkGroupDefineGenerator);
        // 戻り値
        Object result = null;
        // PA.invokeMethod reaches the method by name through reflection; if it throws, result
        // stays null and result.toString() below fails.
        try {
            result = PA.invokeMethod(networkGroupDefineGenerator,
                    "getHeaderColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        // 対象メソッドが呼ばれているかのチェック
        assertCalled("StringBuffer", "<init>");
        // UserColumnInfoDtoに対して行なったgetColumnWidth関数呼び出し回数のチェック
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        // UserColumnInfoDtoに対して行なったgetColumnDisplayName関数呼び出し回数のチェック
        int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
        // 期待結果と比較
        assertEquals(4, count1);
        // 期待結果と比較
        assertEquals(2, count3);
        // StringBufferに対して行なったappend関数呼び出し回数のチェック
        int count4 = getCallCount("StringBuffer", "append");
        // 期待結果と比較
        assertEquals(15, count4);
        // 対象メソッドが呼ばれているかのチェック
        assertCalled("UserColumnInfoDto", "getColumnName");
        // 対象メソッドが呼ばれているかのチェック
        assertCalled("StringBuffer", "toString");
        // 戻り値の先頭が「<table」で始まっているかの確認
        boolean check = result.toString().startsWith("<table");
        // 期待する結果と比較
        assertEquals(check, true);
    }

    /**
     * getListColumn()メソッドの単体テスト.<br>
     *
     */
    @Test
    public final void testGetListColumn() {
        // ネットワークグループ単位定義マスタHTMLタグジェネレータ
        NetworkGroupDefineGenerator networkGroupDefineGenerator = new NetworkGroupDefineGenerator();
        // デフォルトオブジェクトを設定
        defaultObj(networkGroupDefineGenerator);
        // getMessageResource関数で設定した戻り値を全ての処理に対して適用
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");

        // 戻り値
        Object result = null;
        // getMessageResource is stubbed just before this call, because this class's defaultObj
        // does not stub it.
        try {
            result = PA.invokeMethod(networkGroupDefineGenerator,
                    "getListColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        // 対象メソッドが呼ばれているかのチェック
        assertCalled("StringBuffer", "<init>");
        // 対象メソッドが呼ばれているかのチェック
        assertCalled("UserColumnInfoDto", "getColumnName");
        // 対象メソッドが呼ばれているかのチェック
        assertCalled("UserColumnInfoDto", "getColumnWidth");
        // 対象メソッドが呼ばれているかのチェック
        assertCalled("StringBuffer", "append");
        // 対象メソッドが呼ばれているかのチェック
        assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");
        // Method#invoke()が呼ばれた回数のチェック
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        // 期待結果と比較
        assertEquals(6, count1);
        // Map#get()が呼ばれた回数のチェック
        int count2 = getCallCount("java.util.Map", "get");
        // 期待結果と比較
        assertEquals(6, count2);
        // generateSelectorHtml()が呼ばれた回数のチェック
        int count3 = getCallCount(
                "bsp.auto.com.tag.generator.impl.NetworkGroupDefineGenerator",
                "generateSelectorHtml");
        // Three matches the three NetGRPDDto rows in resultSet.
        assertEquals(3, count3);
        // 戻り値の先頭が「<table」で始まっているかの確認
        boolean check = result.toString().startsWith("<table");
        // 期待する結果と比較
        assertEquals(check, true);
        // 対象メソッドが呼ばれていないかのチェック
        assertNotCalled("FacesUtils", "addErrorMessage");
        // 対象メソッドが呼ばれていないかのチェック
        assertNotCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * getListColumn()メソッドの単体テスト（結果セットがNULLの場合の処理を確認）。
     *
     */
    @Test
    public final void testGetListColumn2() {
        // ネットワークグループ単位定義マスタHTMLタグジェネレータ
        NetworkGroupDefineGenerator networkGroupDefineGenerator = new NetworkGroupDefineGenerator();
        // デフォルトオブジェクトを設定
        defaultObj2(networkGroupDefineGenerator);
        // getMessageResource関数で設定した戻り値を全ての処理に対して適用
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");

        // 戻り値
        Object result = null;
        // result must still come back non-null with null rows, because result.toString() is called
        // below; the test expects a value that does not start with "<table".
        try {
            result = PA.invokeMethod(networkGroupDefineGenerator,
                    "getListColumn()");
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        // 対象メソッドが呼ばれていないかのチェック
        assertNotCalled("StringBuffer", "<init>");
        // 対象メソッドが呼ばれていないかのチェック
        assertNotCalled("UserColumnInfoDto", "getColumnName");
        // 対象メソッドが呼ばれていないかのチェック
        assertNotCalled("UserColumnInfoDto", "getColumnWidth");
        // 対象メソッドが呼ばれていないかのチェック
        assertNotCalled("StringBuffer", "append");
        // 対象メソッドが呼ばれていないかのチェック
        assertNotCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");
        // Method#invoke()が呼ばれた回数のチェック
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        // 期待結果と比較
        assertEquals(0, count1);
        // Map#get()が呼ばれた回数のチェック
        int count2 = getCallCount("java.util.Map", "get");
        // 期待結果と比較
        assertEquals(0, count2);
        // generateSelectorHtml()が呼ばれた回数のチェック
        int count3 = getCallCount(
                "bsp.auto.com.tag.generator.impl.NetworkGroupDefineGenerator",
                "generateSelectorHtml");
        // Zero selector calls, together with zero Method.invoke and Map.get calls, show that no
        // row was processed.
        assertEquals(0, count3);
        // 戻り値の先頭が「<table」で始まっていないことの確認
        boolean check = result.toString().startsWith("<table");
        // 期待する結果と比較
        assertEquals(check, false);
        // 対象メソッドが呼ばれていないかのチェック
        assertNotCalled("FacesUtils", "addErrorMessage");
        // 対象メソッドが呼ばれていないかのチェック
        assertNotCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * getListColumn()メソッドのエラーパターン単体テスト.<br>
     *
     */
    @Test
    public final void testGetListColumn_ExceptionTest() {
        // ネットワークグループ単位定義マスタHTMLタグジェネレータ
        NetworkGroupDefineGenerator networkGroupDefineGenerator = new NetworkGroupDefineGenerator();
        // デフォルトオブジェクトを設定
        defaultObj(networkGroupDefineGenerator);
        // invoke()の実行時にExceptionが発生するように設定
        addReturnValue("java.lang.reflect.Method", "invoke",
                new IllegalAccessException());
        // addErrorMessage()の戻り値を設定
        addReturnValue("FacesUtils", "addErrorMessage");
        // getErrorMessage()の戻り値を設定
        addReturnValue("ErrorMessage", "getErrorMessage", "");
        // 戻り値
        Object result = null;
        // Method.invoke was registered above to throw an IllegalAccessException, so the error path
        // must reach FacesUtils.addErrorMessage and ErrorMessage.getErrorMessage, both stubbed so
        // their real code does not run.
        try {
            result = PA.invokeMethod(networkGroupDefineGenerator,
                    "getListColumn()");
        } catch (Exception e) {
            // Runs only if the exception escapes getListColumn; otherwise the assertCalled checks
            // below decide the test.
            assertTrue(e instanceof IllegalAccessException);
        }
        // 想定外の例外処理を行うための処理が呼ばれているかのチェック
        assertCalled("FacesUtils", "addErrorMessage");
        // 想定外の例外処理を行うための処理が呼ばれているかのチェック
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * generateSelectorHtml()メソッドの単体テスト.<br>
     *
     */
    @Test
    public final void testGenerateSelectorHtml() {
        // ネットワークグループ単位定義マスタHTMLタグジェネレータ
        NetworkGroupDefineGenerator networkGroupDefineGenerator = new NetworkGroupDefineGenerator();
        // デフォルトオブジェクトを設定
        defaultObj(networkGroupDefineGenerator);
        // ネットワークグループ単位定義マスタDTO
        NetGRPDDto netGRPDDto = new NetGRPDDto();
        // Only the group id is set, so netGrpName reaches generateSelectorHtml unset.
        netGRPDDto.setNetwkGrpId("NWG1");
        // 戻り値
        String result = "";
        // Called directly without PA; the returned string is not checked, only 5
        // StringBuffer.append calls and a toString call.
        try {
            result = networkGroupDefineGenerator
                    .generateSelectorHtml(netGRPDDto);
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        // StringBufferに対して行なったappend関数呼び出し回数のチェック
        int count1 = getCallCount("StringBuffer", "append");
        // 期待結果と比較
        assertEquals(5, count1);
        // 対象メソッドが呼ばれているかのチェック
        assertCalled("StringBuffer", "toString");
    }
}
