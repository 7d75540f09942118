/*
 * Tests the generator that renders network-check file rows and column settings as list markup,
 * using djUnit virtual mocks and PA reflection. Rendering tests first call initialize with rows,
 * column settings and an empty GeneratorParameter. They then invoke a private method and swallow
 * any exception. Each such test is judged only by assertCalled on StringBuffer or on the error
 * helpers. The later tests call getValue directly after setNetwork. They also check that the param
 * and network setters hand back what was stored.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.NetworkCheckFileListGenerator;
import bsp.auto.dto.NetworkCheckFileInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 * <pre>
 * 通信確認実績ファイル一覧ページテストクラス。
 * </pre>
 */
public class NetworkCheckFileListGeneratorTest extends DJUnitTestCase {

    /**
     * 前処理。
     * 
     * @throws Exception 例外
     */
    @Override
    protected void setUp() throws Exception {
        // Calling the djUnit superclass lets it prepare its virtual-mock bookkeeping before the
        // test body records calls.
        super.setUp();
    }

    /**
     * 後処理。
     * 
     * @throws Exception 例外
     */
    @Override
    protected void tearDown() throws Exception {
        // Hands control back to djUnit so its own cleanup runs after each test.
        super.tearDown();
    }

    /**
     * NetworkCheckFileListGeneratorのgetHeaderColumnメソッドテスト。
     */
    public final void testGetHeaderColumn() {

        /* オブジェクト作成 */
        NetworkCheckFileListGenerator networkCheckFileListGenerator = new NetworkCheckFileListGenerator();

        /* resultSet作成 */
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        /* userProfileSetting作成 */
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        // Two visible column settings whose names match NetworkCheckFileInfoResultDto properties;
        // their list order is the order the generator receives.
        UserColumnInfoDto columnInfoDto = new UserColumnInfoDto();
        UserColumnInfoDto columnInfoDto2 = new UserColumnInfoDto();
        columnInfoDto.setVisible(true);
        columnInfoDto.setColumnName("networkId");
        columnInfoDto2.setVisible(true);
        columnInfoDto2.setColumnName("queuingDate");
        userProfileList.add(columnInfoDto);
        userProfileList.add(columnInfoDto2);

        /* parameter作成 */
        GeneratorParameter parameter = new GeneratorParameter();

        /* initialize実施 */
        networkCheckFileListGenerator.initialize(resultSet , userProfileList , parameter);

        /* スタブ設定 */
        this.setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");

        // No rows are needed for the header, and message lookups are stubbed to return an empty
        // string on every call.
        try {
            // The no-argument signature string makes PA call the private getHeaderColumn method.
            PA.invokeMethod(networkCheckFileListGenerator , "getHeaderColumn()");
        } catch (Exception e) {
        }
        // This only proves that a StringBuffer was built and converted during the call, not its
        // contents.
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     * NetworkCheckFileListGeneratorのgetListColumnメソッド 通常パターンテスト。
     */
    public final void testGetListColumn() {

        /* オブジェクト作成 */
        NetworkCheckFileListGenerator networkCheckFileListGenerator = new NetworkCheckFileListGenerator();

        /* resultSet作成 */
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        // Two rows with distinct queuing values and network IDs, so the list renders more than one
        // row.
        NetworkCheckFileInfoResultDto networkCheckFileInfoResultDto1 = new NetworkCheckFileInfoResultDto();
        networkCheckFileInfoResultDto1.setQueuingDate("11/05/23");
        networkCheckFileInfoResultDto1.setNetworkId("BSPSTA1");
        NetworkCheckFileInfoResultDto networkCheckFileInfoResultDto2 = new NetworkCheckFileInfoResultDto();
        networkCheckFileInfoResultDto2.setQueuingDate("11/05/24");
        networkCheckFileInfoResultDto2.setNetworkId("BSPSTA2");
        resultSet.add(networkCheckFileInfoResultDto1);
        resultSet.add(networkCheckFileInfoResultDto2);

        /* userProfileSetting作成 */
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto columnInfoDto = new UserColumnInfoDto();
        UserColumnInfoDto columnInfoDto2 = new UserColumnInfoDto();
        columnInfoDto.setVisible(true);
        columnInfoDto.setColumnName("networkId");
        columnInfoDto2.setVisible(true);
        columnInfoDto2.setColumnName("queuingDate");
        userProfileList.add(columnInfoDto);
        userProfileList.add(columnInfoDto2);

        /* parameter作成 */
        GeneratorParameter parameter = new GeneratorParameter();

        /* initialize実施 */
        networkCheckFileListGenerator.initialize(resultSet , userProfileList , parameter);

        // Exceptions are swallowed, so only the StringBuffer assertions below decide the result.
        try {
            PA.invokeMethod(networkCheckFileListGenerator , "getListColumn()");
        } catch (Exception e) {
        }
        // This passes if any StringBuffer is created and converted during the test, not only one
        // holding row markup.
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     * NetworkCheckFileListGeneratorのgetListColumnメソッド 例外テスト。
     */
    public final void testGetListColumnExcception() {

        /* オブジェクト作成 */
        NetworkCheckFileListGenerator networkCheckFileListGenerator = new NetworkCheckFileListGenerator();

        /* resultSet作成 */
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        // Same rows and columns as the normal case; only the stubs below differ.
        NetworkCheckFileInfoResultDto networkCheckFileInfoResultDto1 = new NetworkCheckFileInfoResultDto();
        networkCheckFileInfoResultDto1.setQueuingDate("11/05/23");
        networkCheckFileInfoResultDto1.setNetworkId("BSPSTA1");
        NetworkCheckFileInfoResultDto networkCheckFileInfoResultDto2 = new NetworkCheckFileInfoResultDto();
        networkCheckFileInfoResultDto2.setQueuingDate("11/05/24");
        networkCheckFileInfoResultDto2.setNetworkId("BSPSTA2");
        resultSet.add(networkCheckFileInfoResultDto1);
        resultSet.add(networkCheckFileInfoResultDto2);

        /* userProfileSetting作成 */
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto columnInfoDto = new UserColumnInfoDto();
        UserColumnInfoDto columnInfoDto2 = new UserColumnInfoDto();
        columnInfoDto.setVisible(true);
        columnInfoDto.setColumnName("networkId");
        columnInfoDto2.setVisible(true);
        columnInfoDto2.setColumnName("queuingDate");
        userProfileList.add(columnInfoDto);
        userProfileList.add(columnInfoDto2);

        /* parameter作成 */
        GeneratorParameter parameter = new GeneratorParameter();

        /* initialize実施 */
        networkCheckFileListGenerator.initialize(resultSet , userProfileList , parameter);

        /* スタブ設定 */
        this.setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto" , "getColumnName", new NullPointerException());
        // getColumnName is stubbed above to throw a NullPointerException on every call;
        // addErrorMessage is stubbed with no value so its real body does not run.
        this.setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
        // The error text lookup returns an empty string, so no message catalogue is needed.
        this.setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");

        try {
            PA.invokeMethod(networkCheckFileListGenerator , "getListColumn()");
        } catch (Exception e) {
        }
        // Both helpers must have been called, which shows that the failing column lookup reached
        // the generator's error-reporting path.
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * NetworkCheckFileListGeneratorのgenerateNetworkIDHtmlメソッドテスト。
     */
    public final void testGenerateNetworkIDHtml() {

        /* テストオブジェクト作成 */
        NetworkCheckFileListGenerator networkCheckFileListGenerator = new NetworkCheckFileListGenerator();

        /* テストデータ作成 */
        NetworkCheckFileInfoResultDto networkCheckFileInfoResultDto = new NetworkCheckFileInfoResultDto();
        // A single row is enough, since the method renders one DTO without initialize being called
        // first.
        networkCheckFileInfoResultDto.setQueuingDate("11/05/24");
        networkCheckFileInfoResultDto.setNetworkId("BSPSTA");

        /* テストメソッド実行 */
        try {
            // The parameter type must be fully qualified in the signature string for PA to find
            // the private method.
            PA.invokeMethod(networkCheckFileListGenerator , "generateNetworkIDHtml(bsp.auto.dto.NetworkCheckFileInfoResultDto)" , networkCheckFileInfoResultDto);
        } catch (Exception e) {
        }
        // Only the use of StringBuffer is checked, not the produced markup.
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     * NetworkCheckFileListGeneratorのgetValueメソッド。
     * 
     */
    public final void testGetValue() {

        /* テストオブジェクト作成 */
        NetworkCheckFileListGenerator networkCheckFileListGenerator = new NetworkCheckFileListGenerator();

        /* resultSet作成 */
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        /* userProfileSetting作成 */
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        /* parameter作成 */
        GeneratorParameter parameter = new GeneratorParameter();

        /* initialize実施 */
        networkCheckFileListGenerator.initialize(resultSet , userProfileList , parameter);

        /* networkCheckFileListGeneratorにプロパティを設定 */
        networkCheckFileListGenerator.setNetwork("TEST01");

        // getValue is public and is called without try/catch, so unlike the reflective tests any
        // exception here fails the test.
        networkCheckFileListGenerator.getValue();

        // This shows that getValue builds its result with a StringBuffer; the network set above is
        // its only prepared field besides initialize.
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");

    }

    /**
     * NetworkCheckFileListGeneratorのgetParamメソッド。
     * 
     */
    public final void testGetParam() {

        /* テストオブジェクト作成 */
        NetworkCheckFileListGenerator networkCheckFileListGenerator = new NetworkCheckFileListGenerator();

        /* bufParamにデータを設定 */
        StringBuffer buf = new StringBuffer();
        // The content is arbitrary; the assertion below does not compare text.
        buf.append("BSPSTA01");

        /* bufParamにセットする */
        networkCheckFileListGenerator.setParam(buf);
        // StringBuffer does not override equals, so assertEquals compares identity: it passes only
        // if getParam returns the same instance given to setParam, not a copy with equal text.
        assertEquals(buf, networkCheckFileListGenerator.getParam());
    }

    /**
     * NetworkCheckFileListGeneratorのsetParamメソッド。
     * 
     */
    public final void testSetParam() {

        /* テストオブジェクト作成 */
        NetworkCheckFileListGenerator networkCheckFileListGenerator = new NetworkCheckFileListGenerator();

        /* bufParamにデータを設定 */
        StringBuffer buf = new StringBuffer();
        // Differs from testGetParam only in the buffer's content.
        buf.append("BSPSTA02");

        /* bufParamにセットする */
        networkCheckFileListGenerator.setParam(buf);
        // As in testGetParam, this passes only when the stored instance itself comes back.
        assertEquals(buf, networkCheckFileListGenerator.getParam());

    }

    /**
     * NetworkCheckFileListGeneratorのgetNetworkメソッド。
     * 
     */
    public final void testGetNetwork() {

        /* テストオブジェクト作成 */
        NetworkCheckFileListGenerator networkCheckFileListGenerator = new NetworkCheckFileListGenerator();

        /* networkにセットする */
        networkCheckFileListGenerator.setNetwork("BSPSTA11111");
        // String equals compares characters, so a returned copy with the same text would also
        // pass.
        assertEquals("BSPSTA11111", networkCheckFileListGenerator.getNetwork());
    }

    /**
     * NetworkCheckFileListGeneratorのsetNetworkメソッド。
     * 
     */
    public final void testSetNetwork() {

        /* テストオブジェクト作成 */
        NetworkCheckFileListGenerator networkCheckFileListGenerator = new NetworkCheckFileListGenerator();

        /* networkにセットする */
        networkCheckFileListGenerator.setNetwork("BSPSTA22222");
        // Same round trip as testGetNetwork with a different value; it checks that the setter
        // stores the value the getter returns.
        assertEquals("BSPSTA22222", networkCheckFileListGenerator.getNetwork());

    }

}
