/*
 * Unit tests for NetworkDefineManager.referNetworkDefine, using virtual mocks for the faces
 * utilities and error messages, plus a stub network service injected through
 * setNetworkDefineService. setUp makes every message resource and request parameter lookup return
 * empty text, every getResourceNmItems call return an empty list, and setRequest do nothing.
 * Individual tests then reset getRequestParameter to Case1 or Case2, which answer by parameter
 * name: Case1 supplies a network id with copy flag "2", and Case2 supplies a null network id with
 * copy flag "1". Tests seed the manager's copy and original fields and run the reference. They
 * then check the edit mode, the displayed dto, the refresh flag, the pre-job info list, or that
 * outputMessage was called.
 */
package bsp.auto.managed.define.test;

import bsp.auto.com.util.test.ErrorMessageStub;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.managed.define.NetworkDefineManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.impl.test.NetworkDefineServiceImplStub;

import java.util.ArrayList;

import jp.co.dgic.testing.common.virtualmock.IReturnValueProvider;
import jp.co.dgic.testing.framework.DJUnitTestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NetworkDefineManagerTest extends DJUnitTestCase {

    /**
     * This is the JUnit 3 style constructor that hands the test method name to the base case.
     */
    public NetworkDefineManagerTest(String name) {
        super(name);
    }

    @Override
    @Before
    public void setUp() throws Exception {
        // The base setup runs first, then the defaults all tests share. Tests below set
        // getRequestParameter again with a provider for their own case.
        super.setUp();

        //FacesUtils.GetMessageResource共通 
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");
        //FacesUtils.GetRequestParameter共通  
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", "");
        //getResurceNmItemsの利用は本テストの範囲外のため対処の方法のみ指定（共通）
        setReturnValueAtAllTimes("NetworkDefineManager", "getResourceNmItems", new ArrayList());
        //FacesUtils.setRequest（共通）
        setReturnNullAtAllTimes("FacesUtils", "setRequest");
    }

    @Override
    @After
    public void tearDown() throws Exception {
        super.tearDown();
    }

    @Test
    public void testReferNetworkDefine() {

    }

    /**
    *<pre>
    *
    *  Test method for NetworkDefineManager#referNetworkDefine. Nomal testing
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testCase1() {
        //テスト対象クラスをnewします。
        NetworkDefineManager TestCase1 = new NetworkDefineManager();

        //リクエストパラメータの戻り値を設定します。
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new Case1());

        //スタブのサービスをセットします。
        try {
            // setNetworkDefineService declares ServiceException, so a failure during injection
            // prints the trace and fails the test before the call under test runs.
            TestCase1.setNetworkDefineService(new NetworkDefineServiceImplStub());
        } catch (ServiceException e) {
            e.printStackTrace();
            fail();
        }

        //テスト実行
        TestCase1.referNetworkDefine();

        // With Case1, the network id parameter is "networkId" and the copy flag is "2". The
        // manager is expected to enter update mode and carry that id and effective number 0 into
        // its dto.
        assertEquals(TestCase1.getEditMode(), "update");
        assertEquals(TestCase1.getNetworkDefineDto().getNetworkId(), "networkId");
        assertEquals(TestCase1.getNetworkDefineDto().getEffectiveNumber(), 0);

    }

    /**
    *<pre>
    *
    *  Test method for NetworkDefineManager#referNetworkDefine. NullPo testing
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testCase2_1() {
        //テスト対象クラスをnewします。
        NetworkDefineManager TestCase2_1 = new NetworkDefineManager();

        //リクエストパラメータの戻り値を設定します。
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new Case2());

        //dtoCopyの例外値を設定します。
        TestCase2_1.setNetworkIdC(null);
        // The copy and original ids are null with effective number "0". Together with Case2's null
        // network id and copy flag "1", this is expected to yield create mode with the dto's id
        // and effect date blanked to "".
        TestCase2_1.setEffectNumberC("0");

        //dtoOriginalの例外値を設定します。
        TestCase2_1.setNetworkIdO(null);
        TestCase2_1.setEffectNumberO("0");

        //スタブのサービスをセットします。
        try {
            TestCase2_1.setNetworkDefineService(new NetworkDefineServiceImplStub());
        } catch (ServiceException e) {
            e.printStackTrace();
            fail();
        }

        //テスト実行
        TestCase2_1.referNetworkDefine();

        assertEquals(TestCase2_1.getEditMode(), "create");
        assertEquals(TestCase2_1.getNetworkDefineDto().getNetworkId(), "");
        assertEquals(TestCase2_1.getNetworkDefineDto().getEffectDate(), "");
        assertEquals(TestCase2_1.getNetworkDefineDto().getEffectiveNumber(), 0);

    }

    /**
    *<pre>
    *
    *  Test method for NetworkDefineManager#referNetworkDefine.
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testCase2_2() throws ServiceException {
        //テスト対象クラスをnewします。
        NetworkDefineManager TestCase2_2 = new NetworkDefineManager();

        //エラーメッセージをモック化します。
        String[] param = { "networkId" }; //ERR_CD_10400004
        // The stub message for code 10400004 with parameter "networkId" becomes the result of
        // every getErrorMessage call, and addErrorMessage is mocked to return null.
        String testErrMsg = ErrorMessageStub.getErrorMessage(10400004L, 1L, param);

        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", testErrMsg);
        setReturnNullAtAllTimes("FacesUtils", "addErrorMessage");

        //リクエストパラメータの戻り値を設定します。
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new Case2());

        //dtoCopyの例外値を設定します。
        TestCase2_2.setNetworkIdC("networkIdC");
        TestCase2_2.setEffectNumberC("1");

        //操作モードを変えてみます。
        TestCase2_2.setEditMode("select");

        //スタブのサービスをセットします。
        try {
            // The stub here is constructed with 2, unlike the no-argument stub used in the null-id
            // cases.
            TestCase2_2.setNetworkDefineService(new NetworkDefineServiceImplStub(2));
        } catch (ServiceException e) {
            e.printStackTrace();
            fail();
        }

        //テスト実行
        TestCase2_2.referNetworkDefine();

        // Even though the mode starts as "select", the manager is expected to end in create mode
        // and keep a non-null dto.
        assertEquals(TestCase2_2.getEditMode(), "create");
        assertNotNull(TestCase2_2.getNetworkDefineDto());
    }

    /**
    *<pre>
    *
    *  Test method for NetworkDefineManager#referNetworkDefine. NullPo testing
    *
    *  
    *
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testCase2_3() {
        //テスト対象クラスをnewします。
        NetworkDefineManager TestCase2_3 = new NetworkDefineManager();

        //リクエストパラメータの戻り値を設定します。
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new Case2());

        //dtoCopyの例外値を設定します。×
        TestCase2_3.setNetworkIdC(null);
        TestCase2_3.setEffectNumberC(null);

        //dtoOriginalの例外値を設定します。×
        TestCase2_3.setNetworkIdO(null);
        TestCase2_3.setEffectNumberO("0");

        //操作モードを変えてみます。
        TestCase2_3.setEditMode("select");

        // The manager's own dto is preloaded with a null id and a zero effective number. The later
        // checks that id and effect date come out as "" therefore cover the null handling of the
        // displayed dto.
        TestCase2_3.getNetworkDefineDto().setNetworkId(null);
        TestCase2_3.getNetworkDefineDto().setEffectiveNumber(0);

        //スタブのサービスをセットします。
        try {
            TestCase2_3.setNetworkDefineService(new NetworkDefineServiceImplStub());
        } catch (ServiceException e) {
            e.printStackTrace();
            fail();
        }

        //テスト実行
        TestCase2_3.referNetworkDefine();

        assertEquals(TestCase2_3.getEditMode(), "create");
        assertEquals(TestCase2_3.getNetworkDefineDto().getNetworkId(), "");
        assertEquals(TestCase2_3.getNetworkDefineDto().getEffectDate(), "");
        assertEquals(TestCase2_3.getNetworkDefineDto().getEffectiveNumber(), 0);
        assertNotNull(TestCase2_3.getNetworkDefineDto());
        // Refresh flag "1" is expected on this path, whereas testCase3, run with stub 1, expects
        // "0".
        assertEquals(TestCase2_3.getNetworkRefreshFlag(), "1");
    }

    /**
    *<pre>
    *
    *  Test method for NetworkDefineManager#referNetworkDefine. Nomal testing 
    *
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testCase2_4() {
        //テスト対象クラスをnewします。
        NetworkDefineManager TestCase2_4 = new NetworkDefineManager();

        //リクエストパラメータの戻り値を設定します。
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new Case2());

        //dtoCopyの例外値を設定します。
        TestCase2_4.setNetworkIdC("networkIdC");
        TestCase2_4.setEffectNumberC("0");

        //dtoOriginalの例外値を設定します。
        TestCase2_4.setNetworkIdO("networkIdO");
        // Both ids are non-null, and Case2 gives copy flag "1".
        TestCase2_4.setEffectNumberO("0");

        //スタブのサービスをセットします。
        try {
            TestCase2_4.setNetworkDefineService(new NetworkDefineServiceImplStub());
        } catch (ServiceException e) {
            e.printStackTrace();
            fail();
        }

        //テスト実行
        TestCase2_4.referNetworkDefine();

        // The pre-job info list from the stub is expected to reach the manager with exactly one
        // entry, whose job id is "normalJob".
        assertEquals(TestCase2_4.getPreJobInfoList().size(), 1);
        assertEquals(((TmJobInfoDto) TestCase2_4.getPreJobInfoList().get(0)).getJobId(), "normalJob");
        assertEquals(TestCase2_4.getEditMode(), "create");
    }

    /**
    *<pre>
    *
    *  Test method for NetworkDefineManager#referNetworkDefine.
    *  エラー時の表示内容を確認します。
    *
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testCase3() {
        //テスト対象クラスをnewします。
        NetworkDefineManager testCase3 = new NetworkDefineManager();

        //エラーメッセージをモック化します。
        String[] param = { "networkId" }; //ERR_CD_10400004
        String testErrMsg = ErrorMessageStub.getErrorMessage(10400004L, 1L, param);

        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", testErrMsg);
        setReturnNullAtAllTimes("FacesUtils", "addErrorMessage");

        //リクエストパラメータの戻り値を設定します。
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new Case1());

        //コントロールdto
        testCase3.getNetworkDefineDto().setNetworkId("networkIdDef");
        // The dto is preset with known values. After the call with stub 1, they must be unchanged
        // and the refresh flag must be "0".
        testCase3.getNetworkDefineDto().setEffectDate("20100101");

        //スタブのサービスをセットします。
        try {
            testCase3.setNetworkDefineService(new NetworkDefineServiceImplStub(1));
        } catch (ServiceException e) {
            e.printStackTrace();
            fail();
        }

        //テスト実行
        testCase3.referNetworkDefine();

        assertEquals(testCase3.getNetworkRefreshFlag(), "0");
        assertEquals(testCase3.getNetworkDefineDto().getNetworkId(), "networkIdDef");
        assertEquals(testCase3.getNetworkDefineDto().getEffectDate(), "20100101");

    }

    /**
    *<pre>
    *
    *  Test method for NetworkDefineManager#referNetworkDefine.
    *  outputMessageが呼ばれることを確認します。
    *
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testCase4() {
        //テスト対象クラスをnewします。
        NetworkDefineManager testCase4 = new NetworkDefineManager();

        //getResourceNmItemsとoutputMessageをモック化します。
        setReturnValueAtAllTimes("NetworkDefineManager", "getResourceNmItems", "");
        // getResourceNmItems now returns "" instead of the setUp list, and outputMessage is
        // stubbed to null so that only its invocation is checked.
        setReturnNullAtAllTimes("NetworkDefineManager", "outputMessage");

        //リクエストパラメータの戻り値を設定します。
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new Case2());

        //dtoCopyの例外値を設定します。
        testCase4.setNetworkIdC("networkIdC");
        testCase4.setEffectNumberC("0");

        //dtoOriginalの例外値を設定します。
        testCase4.setNetworkIdO("networkIdO");
        testCase4.setEffectNumberO("0");

        //スタブのサービスをセットします。
        try {
            testCase4.setNetworkDefineService(new NetworkDefineServiceImplStub());
        } catch (ServiceException e) {
            e.printStackTrace();
            fail();
        }

        //テスト実行
        testCase4.referNetworkDefine();

        // The test passes only if outputMessage was reached during referNetworkDefine with both
        // ids set and copy flag "1".
        assertCalled("NetworkDefineManager", "outputMessage");
    }

    public void testGetJobCopyFlag() {

        NetworkDefineManager Test = new NetworkDefineManager();

        boolean result = true;

        // Round trip with true through setJobCopyFlag and isJobCopyFlag.
        Test.setJobCopyFlag(result);

        assertTrue(Test.isJobCopyFlag());

    }

    public void testSetJobCopyFlag() {

        NetworkDefineManager Test = new NetworkDefineManager();

        boolean result = false;

        // Same round trip with false, so both values of the job copy flag are covered.
        Test.setJobCopyFlag(result);

        assertFalse(Test.isJobCopyFlag());

    }

    /**
     * Answers getRequestParameter by the requested name in args[0]. "networkId" gives "networkId",
     * "effectiveNumber" gives "0" and "copyFlag" gives "2"; any other name gives empty text.
     */
    private class Case1 implements IReturnValueProvider {
        public Object createReturnValue(Object[] args) throws Throwable {
            // args[0] is cast to String, so a call whose first argument is not a String would
            // throw ClassCastException from the provider.
            String message = (String)args[0];
            if (message.equals("networkId")) {
                return "networkId";
            } else if (message.equals("effectiveNumber")) {
                return "0";
            } else if (message.equals("copyFlag")) {
                return "2";
            } else {
                return "";
            }
        }
    }

    /**
     * Follows the same scheme as Case1, except that "networkId" gives null and "copyFlag" gives
     * "1".
     */
    private class Case2 implements IReturnValueProvider {
        public Object createReturnValue(Object[] args) throws Throwable {
            String message = (String)args[0];
            if (message.equals("networkId")) {
                // A null network id drives the manager into the handling the create-mode tests
                // check.
                return null;
            } else if (message.equals("effectiveNumber")) {
                return "0";
            } else if (message.equals("copyFlag")) {
                return "1";
            } else {
                return "";
            }
        }
    }
}
