/*
 * Tests NetworkDefineGenerator with djUnit virtual mocks, which stub calls and count every call a
 * test makes. defaultObj prepares a generator for each test. It stubs getAllNetworkAttr and
 * FacesUtils.getMessageResource for all calls, sets table id dnt002, builds fourteen visible
 * column entries and three NetworkDefineDto rows, and then calls initialize. Each test creates a
 * fresh generator, runs defaultObj and calls one method, reaching non-public methods through
 * PA.invokeMethod by name. It then checks that the output starts with "<table" and asserts exact
 * call counts, so changing the columns or rows means changing the expected numbers. The exception
 * test also registers, before the call, a mock that makes Method.invoke throw.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.NetworkDefineGenerator;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 *
 * ネットワーク定義マスタHTMLタグジェネレータのテストクラス.<br>
 *
 */
public class NetworkDefineGeneratorTest extends DJUnitTestCase {

    /*
     * (非 Javadoc)
     *
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#setUp()
     */
    @Override
    protected void setUp() throws Exception {
        // Calling the superclass keeps DJUnitTestCase's own per-test setup in place, and the call
        // counts and stubs used by every test come from that framework.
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
     * @param networkDefineGenerator ネットワーク定義マスタHTMLタグジェネレータ
     */
    public void defaultObj(NetworkDefineGenerator networkDefineGenerator) {
        // getAllNetworkAttr関数で設定した戻り値を全てのDTOに適用
        setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto",
                "getAllNetworkAttr", "11011000");

        // getMessageResource関数で設定した戻り値を全ての処理に対して適用
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");

        // setTableidの値を設定
        networkDefineGenerator.setTableid("dnt002");

        // resultSet holds the data rows and userProfileList the column settings; both must be
        // complete before initialize is called at the end of this method.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        // ネットワーク定義パラメータリスト(isVisible=true)
        UserColumnInfoDto uDto1 = new UserColumnInfoDto();
        // Each of the fourteen entries below shares width 100, no lock, visible and table id
        // dnt002, differing only in name and indexNo 1 to 14; testGetHeaderColumn's expected 28
        // width reads and 14 display-name reads equal two and one per entry.
        uDto1.setColumnName("networkId");
        uDto1.setColumnWidth(100);
        uDto1.setIndexNo(1);
        uDto1.setColumnLock(false);
        uDto1.setVisible(true);
        uDto1.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)
        UserColumnInfoDto uDto2 = new UserColumnInfoDto();
        uDto2.setColumnName("networkComment");
        uDto2.setColumnWidth(100);
        uDto2.setIndexNo(2);
        uDto2.setColumnLock(false);
        uDto2.setVisible(true);
        uDto2.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)
        UserColumnInfoDto uDto3 = new UserColumnInfoDto();
        uDto3.setColumnName("groupName");
        uDto3.setColumnWidth(100);
        uDto3.setIndexNo(3);
        uDto3.setColumnLock(false);
        uDto3.setVisible(true);
        uDto3.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)
        UserColumnInfoDto uDto4 = new UserColumnInfoDto();
        uDto4.setColumnName("systemQualifier");
        uDto4.setColumnWidth(100);
        uDto4.setIndexNo(4);
        uDto4.setColumnLock(false);
        uDto4.setVisible(true);
        uDto4.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)case0
        UserColumnInfoDto uDto5 = new UserColumnInfoDto();
        // The rows built below never set this attribute, and the DTO getter of the same name is
        // stubbed above to one fixed string for every row.
        uDto5.setColumnName("allNetworkAttr");
        uDto5.setColumnWidth(100);
        uDto5.setIndexNo(5);
        uDto5.setColumnLock(false);
        uDto5.setVisible(true);
        uDto5.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)case1
        UserColumnInfoDto uDto6 = new UserColumnInfoDto();
        uDto6.setColumnName("effectDate");
        uDto6.setColumnWidth(100);
        uDto6.setIndexNo(6);
        uDto6.setColumnLock(false);
        uDto6.setVisible(true);
        uDto6.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)case2
        UserColumnInfoDto uDto7 = new UserColumnInfoDto();
        uDto7.setColumnName("expiryDate");
        uDto7.setColumnWidth(100);
        uDto7.setIndexNo(7);
        uDto7.setColumnLock(false);
        uDto7.setVisible(true);
        uDto7.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)case3
        UserColumnInfoDto uDto8 = new UserColumnInfoDto();
        uDto8.setColumnName("holdCode");
        uDto8.setColumnWidth(100);
        uDto8.setIndexNo(8);
        uDto8.setColumnLock(false);
        uDto8.setVisible(true);
        uDto8.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)case5
        UserColumnInfoDto uDto9 = new UserColumnInfoDto();
        uDto9.setColumnName("resourceIds");
        uDto9.setColumnWidth(100);
        uDto9.setIndexNo(9);
        uDto9.setColumnLock(false);
        uDto9.setVisible(true);
        uDto9.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)case6(5)
        UserColumnInfoDto uDto10 = new UserColumnInfoDto();
        uDto10.setColumnName("priority");
        uDto10.setColumnWidth(100);
        uDto10.setIndexNo(10);
        uDto10.setColumnLock(false);
        uDto10.setVisible(true);
        uDto10.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)case7(6)
        UserColumnInfoDto uDto11 = new UserColumnInfoDto();
        uDto11.setColumnName("preNetworkIds");
        uDto11.setColumnWidth(100);
        uDto11.setIndexNo(11);
        uDto11.setColumnLock(false);
        uDto11.setVisible(true);
        uDto11.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)case8(7)
        UserColumnInfoDto uDto12 = new UserColumnInfoDto();
        uDto12.setColumnName("userField");
        uDto12.setColumnWidth(100);
        uDto12.setIndexNo(12);
        uDto12.setColumnLock(false);
        uDto12.setVisible(true);
        uDto12.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)case9(8)
        UserColumnInfoDto uDto13 = new UserColumnInfoDto();
        uDto13.setColumnName("networkDetail");
        uDto13.setColumnWidth(100);
        uDto13.setIndexNo(13);
        uDto13.setColumnLock(false);
        uDto13.setVisible(true);
        uDto13.setTableId("dnt002");

        // ネットワーク定義パラメータリスト(isVisible=true)default
        UserColumnInfoDto uDto14 = new UserColumnInfoDto();
        // stime is the last of the fourteen entries; adding or removing one changes the exact
        // counts asserted in testGetHeaderColumn and testGetListColumn.
        uDto14.setColumnName("stime");
        uDto14.setColumnWidth(100);
        uDto14.setIndexNo(14);
        uDto14.setColumnLock(false);
        uDto14.setVisible(true);
        uDto14.setTableId("dnt002");

        // Entries are added in indexNo order, so list position and indexNo agree.
        userProfileList.add(uDto1);
        userProfileList.add(uDto2);
        userProfileList.add(uDto3);
        userProfileList.add(uDto4);
        userProfileList.add(uDto5);
        userProfileList.add(uDto6);
        userProfileList.add(uDto7);
        userProfileList.add(uDto8);
        userProfileList.add(uDto9);
        userProfileList.add(uDto10);
        userProfileList.add(uDto11);
        userProfileList.add(uDto12);
        userProfileList.add(uDto13);
        userProfileList.add(uDto14);

        // Only id, comment and group name are set on each row; every other field keeps whatever
        // NetworkDefineDto gives by default.
        NetworkDefineDto dto1 = new NetworkDefineDto();
        dto1.setNetworkId("NW1");
        dto1.setNetworkComment("Network1");
        dto1.setGroupName("GROUP1");

        NetworkDefineDto dto2 = new NetworkDefineDto();
        dto2.setNetworkId("NW2");
        dto2.setNetworkComment("Network2");
        dto2.setGroupName("GROUP2");

        NetworkDefineDto dto3 = new NetworkDefineDto();
        dto3.setNetworkId("NW3");
        dto3.setNetworkComment("Network3");
        dto3.setGroupName("GROUP3");

        resultSet.add(dto1);
        resultSet.add(dto2);
        resultSet.add(dto3);
        // Runs last, after the table id, the stubs and both lists are in place; the three rows
        // passed here match the three generateSelectorHtml calls expected in testGetListColumn.
        networkDefineGenerator.initialize(resultSet, userProfileList,
                new GeneratorParameter());
    }

    /**
     * getHeaderColumn()メソッドの単体テスト.<br>
     *
     */
    @Test
    public final void testGetHeaderColumn() {
        // ネットワーク定義マスタHTMLタグジェネレータ
        NetworkDefineGenerator networkDefineGenerator = new NetworkDefineGenerator();
        // デフォルトオブジェクトを設定
        defaultObj(networkDefineGenerator);
        // 戻り値
        Object result = null;
        try {
            // PA.invokeMethod calls the method named in the string by reflection, so a non-public
            // method can be tested; the name carries its empty parameter list.
            result = PA
                    .invokeMethod(networkDefineGenerator, "getHeaderColumn()");
        } catch (Exception e) {
            // If this is reached, result stays null and the later result.toString() throws a
            // NullPointerException, so the test still fails.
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
        assertEquals(28, count1);
        // 期待結果と比較
        assertEquals(14, count3);
        // StringBufferに対して行なったappend関数呼び出し回数のチェック
        int count4 = getCallCount("StringBuffer", "append");
        // 期待結果と比較
        assertEquals(89, count4);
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
        // ネットワーク定義マスタHTMLタグジェネレータ
        NetworkDefineGenerator networkDefineGenerator = new NetworkDefineGenerator();
        // デフォルトオブジェクトを設定
        defaultObj(networkDefineGenerator);
        // getMessageResource関数で設定した戻り値を全ての処理に対して適用
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        // 戻り値
        Object result = null;
        // After this call the test expects 36 Method.invoke and 36 Map.get calls over the three
        // rows and fourteen columns, and one generateSelectorHtml call per row; changing either
        // list changes these values.
        try {
            result = PA.invokeMethod(networkDefineGenerator, "getListColumn()");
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
        assertEquals(36, count1);
        // Map#get()が呼ばれた回数のチェック
        int count2 = getCallCount("java.util.Map", "get");
        // 期待結果と比較
        assertEquals(36, count2);
        // generateSelectorHtml()が呼ばれた回数のチェック
        int count3 = getCallCount(
                "bsp.auto.com.tag.generator.impl.NetworkDefineGenerator",
                "generateSelectorHtml");
        // Three matches the three DTOs added to resultSet in defaultObj.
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
     * getListColumn()メソッドのエラーパターン単体テスト.<br>
     *
     */
    @Test
    public final void testGetListColumn_ExceptionTest() {
        // ネットワーク定義マスタHTMLタグジェネレータ
        NetworkDefineGenerator networkDefineGenerator = new NetworkDefineGenerator();
        // デフォルトオブジェクトを設定
        defaultObj(networkDefineGenerator);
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
            result = PA.invokeMethod(networkDefineGenerator, "getListColumn()");
        } catch (Exception e) {
            // Runs only if the exception escapes getListColumn; if it is handled inside, nothing
            // is asserted here and the assertCalled checks below decide the test.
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
        // ネットワーク定義マスタHTMLタグジェネレータ
        NetworkDefineGenerator networkDefineGenerator = new NetworkDefineGenerator();
        // デフォルトオブジェクトを設定
        defaultObj(networkDefineGenerator);
        // ネットワーク定義マスタDTO
        NetworkDefineDto networkDefineDto = new NetworkDefineDto();
        // Only the id is set, so every other field reaches generateSelectorHtml unset.
        networkDefineDto.setNetworkId("NW1");
        // 戻り値
        String result = "";
        // generateSelectorHtml can be called directly, without PA; the test does not check the
        // returned string, only 8 StringBuffer.append calls and a toString call.
        try {
            result = networkDefineGenerator
                    .generateSelectorHtml(networkDefineDto);
        } catch (Exception e) {
            System.out.println("ここまで来ないはず");
            e.printStackTrace();
        }
        // StringBufferに対して行なったappend関数呼び出し回数のチェック
        int count1 = getCallCount("StringBuffer", "append");
        // 期待結果と比較
        assertEquals(8, count1);
        // 対象メソッドが呼ばれているかのチェック
        assertCalled("StringBuffer", "toString");
    }
}
