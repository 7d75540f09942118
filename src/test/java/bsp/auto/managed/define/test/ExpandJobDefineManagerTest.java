/*
 * Unit tests for ExpandJobDefineManager that run its referExpandJob method under the virtual mocks
 * of DJUnitTestCase. The mocks intercept calls by class and method name and return queued values,
 * so the service, request and message code is not reached. Each test builds a fresh manager and
 * primes the service lookups, the resource-name lookup and the request parameter. It then runs
 * referExpandJob and checks either the resulting edit mode or that an error message was added. All
 * mock setup comes before the call under test, because the manager consumes the queued values as
 * it makes its calls.
 */
package bsp.auto.managed.define.test;

import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.managed.define.ExpandJobDefineManager;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

import jp.co.dgic.testing.framework.DJUnitTestCase;

public class ExpandJobDefineManagerTest extends DJUnitTestCase {

    @Override
    protected void setUp() throws Exception {
        // The base setUp has to run so DJUnitTestCase can prepare its mock state; this override
        // adds nothing of its own.
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
    *<pre>
    *
    *  テスト用の値をセットしたExpandJobDefineDtoを生成
    *  @param    i 数値項目にセットする値
    *  @param    value 文字列項目にセットする値
    *  @return    ExpandJobDefineDto dto
    *
    *</pre>
    */
    protected ExpandJobDefineDto setTekito(int i, String value) {

        // Every numeric field gets i and every flag-like string field gets value, while the
        // connection strings are fixed to "1", so a caller varies only two inputs. For example,
        // setTekito(0, "X") gives zero counts and "X" for the wait, release, print, banner and
        // logon retry fields.
        ExpandJobDefineDto dto2 = new ExpandJobDefineDto();

        dto2.setTimes(i);
        dto2.setInterval(i);
        dto2.setColumnsNum(i);
        dto2.setCopies(i);
        dto2.setLinesNum(i);
        dto2.setWaitForTerm(value);
        dto2.setRelease(value);
        dto2.setPrintImm(value);
        dto2.setBannerPage(value);

        dto2.setR3JobFlag(i);
        dto2.setTraceMode(i);
        dto2.setR3Username("1");
        dto2.setR3Password("1");
        dto2.setDestName("1");
        dto2.setClientId("1");
        dto2.setLanguage("1");
        dto2.setTargetServer("1");
        dto2.setTargetHost("1");
        dto2.setLogonRetryCount(value);
        dto2.setLogonRetrySec(value);

        return dto2;
    }

    /**
    *<pre>
    *
    *  Test method for ExpandJobDefineManager#referExpandJob() 
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testReferExpandJob01() {

        ExpandJobDefineManager mng = new ExpandJobDefineManager();

        //ExpandJobDefineDtoを生成しKEYにセット
        ExpandJobDefineDto dto = new ExpandJobDefineDto();

        // Resource flag on, with the SAP R3 and job-name flags off, is the input combination for
        // this case. The same dto instance serves as the job dto, the key dto and the first
        // service result.
        dto.setResourceFlg("1");
        dto.setSapR3Flg("0");
        dto.setJobNameFlag("0");
        mng.setJobDto(dto);

        //KEY情報のセット
        Condition cond = new Condition();
        cond.setKeyDto(dto);

        //モック設定
        addReturnNull("ExpandJobDefineManager", "referResourceName");

        // The first getRequestParameter call returns null, so on its first read the manager sees
        // no request parameter.
        addReturnNull("FacesUtils", "getRequestParameter");

        // setReturnValueAt counts calls from zero. The first service referExpandJob call yields
        // dto itself, and the second yields the dto filled by setTekito(0, "X").
        setReturnValueAt("ExpandJobDefineService", "referExpandJob", 0, dto);

        setReturnValueAt("ExpandJobDefineService", "referExpandJob", 1, setTekito(0, "X"));

        // Only the fifth getKeyDto call (index 4) is replaced with dto; the other calls are not
        // given a value here.
        setReturnValueAt("ExpandJobDefineDto", "getKeyDto", 4, dto);

        // The service returns this one-element list once, so the manager receives exactly one
        // empty step entry.
        ArrayList<ExpandJobDTDto> r3JobStepList = new ArrayList<ExpandJobDTDto>();

        ExpandJobDTDto dtDto = new ExpandJobDTDto();
        r3JobStepList.add(dtDto);

        addReturnValue("ExpandJobDefineService", "referR3JobStepList", r3JobStepList);

        ArrayList<ResourceDto> resourceDtoList = new ArrayList<ResourceDto>();
        ResourceDto resDto = new ResourceDto();
        // A single resource with its release type array set is returned once by referResource.
        byte[] releaseType = { 0, 1 };
        resDto.setReleaseType(releaseType);
        resourceDtoList.add(resDto);

        addReturnValue("ExpandJobDefineService", "referResource", resourceDtoList);

        //コピーフラグをTrueに設定する
        mng.setCopyFlag(true);

        // Any ServiceException escaping referExpandJob fails the test. With the copy flag true,
        // the manager is expected to end in "create" mode.
        try {
            //テスト実行
            mng.referExpandJob();
        } catch (ServiceException e) {
            fail("単体テストNG");
        }

        //コピーフラグによる処理が正常に終了したことを確かめる
        assertEquals(mng.getEditMode(), "create");
    }

    /**
    *<pre>
    *
    *  Test method for ExpandJobDefineManager#referExpandJob() 
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */ 
    public void testReferExpandJob02() {

        // Job-name flag on, resource and SAP R3 flags off, and copy flag false; this case expects
        // "update" mode.
        ExpandJobDefineManager mng = new ExpandJobDefineManager();
        ExpandJobDefineDto dto = new ExpandJobDefineDto();

        dto.setSapR3Flg("0");
        dto.setResourceFlg("0");
        dto.setJobNameFlag("1");

        // Index 0 of the service lookup returns dto itself, and index 1 is given further down.
        // Registering the value before setJobDto is fine, because nothing is consumed until
        // referExpandJob runs.
        setReturnValueAt("ExpandJobDefineService", "referExpandJob", 0, dto);

        mng.setJobDto(dto);

        //KEY情報のセット
        Condition cond = new Condition();
        cond.setKeyDto(dto);

        //モック設定
        addReturnNull("ExpandJobDefineManager", "referResourceName");

        // Here the first request parameter read returns "A" instead of null.
        addReturnValue("FacesUtils", "getRequestParameter", "A");

        // setTekito(1, "") fills the numeric fields with 1 and the flag strings with empty text.
        setReturnValueAt("ExpandJobDefineService", "referExpandJob", 1, setTekito(1, ""));

        setReturnValueAt("ExpandJobDefineDto", "getKeyDto", 4, dto);

        ArrayList<ExpandJobDTDto> r3JobStepList = new ArrayList<ExpandJobDTDto>();

        ExpandJobDTDto dtDto = new ExpandJobDTDto();
        r3JobStepList.add(dtDto);

        addReturnValue("ExpandJobDefineService", "referR3JobStepList", r3JobStepList);

        ArrayList<ResourceDto> resourceDtoList = new ArrayList<ResourceDto>();
        ResourceDto resDto = new ResourceDto();
        byte[] releaseType = { 0, 1 };
        resDto.setReleaseType(releaseType);
        resourceDtoList.add(resDto);

        addReturnValue("ExpandJobDefineService", "referResource", resourceDtoList);

        //コピーフラグをFalseに設定する
        mng.setCopyFlag(false);

        try {
            //テスト実行
            mng.referExpandJob();
        } catch (ServiceException e) {
            fail("単体テストNG");
        }

        //通常モードの処理が完了しているか確認
        assertEquals(mng.getEditMode(), "update");
    }

    /**
    *<pre>
    *
    *  Test method for ExpandJobDefineManager#referExpandJob() 
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testReferExpandJob03() {

        // No job dto is set here. The service lookup returns null once, and the test expects the
        // manager to report this through an error message and not through an exception.
        ExpandJobDefineManager mng = new ExpandJobDefineManager();
        ExpandJobDefineDto dto = new ExpandJobDefineDto();

        addReturnValue("FacesUtils", "getRequestParameter", "A");

        addReturnNull("ExpandJobDefineService", "referExpandJob");

        addReturnNull("ExpandJobDefineManager", "referResourceName");

        // Every getErrorMessage call returns empty text, so no message resources are needed.
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");

        // addErrorMessage is intercepted on every call so that the assertion below can check it.
        setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");

        try {

            //テスト実行
            mng.referExpandJob();
        } catch (ServiceException e) {
            //例外処理が正常に行われたか否かの確認
            fail("単体テストNG");
        }

        // The test passes only if addErrorMessage was called at least once during referExpandJob.
        assertCalled("FacesUtils", "addErrorMessage");
    }

    /**
    *<pre>
    *
    *  Test method for ExpandJobDefineManager#referExpandJob() 
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testReferExpandJob04() {

        ExpandJobDefineManager mng = new ExpandJobDefineManager();
        ExpandJobDefineDto dto = new ExpandJobDefineDto();

        // SAP R3 flag on with the other two flags off, so this case reaches a different branch of
        // input than the first two tests.
        dto.setSapR3Flg("1");
        dto.setResourceFlg("0");
        dto.setJobNameFlag("0");

        setReturnValueAt("ExpandJobDefineService", "referExpandJob", 0, dto);

        mng.setJobDto(dto);

        //KEY情報のセット
        Condition cond = new Condition();
        cond.setKeyDto(dto);

        //モック設定
        addReturnNull("ExpandJobDefineManager", "referResourceName");

        addReturnValue("FacesUtils", "getRequestParameter", "A");

        setReturnValueAt("ExpandJobDefineService", "referExpandJob", 1, setTekito(1, ""));

        // The third getKeyDto call (index 2) is given an Exception object, which the virtual mock
        // throws instead of returning. The test expects the manager to catch it and add an error
        // message, not let a ServiceException out.
        setReturnValueAt("ExpandJobDefineDto", "getKeyDto", 2, new Exception());

        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");

        setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");

        try {

            //テスト実行
            mng.referExpandJob();
        } catch (ServiceException e) {
            //例外処理が正常に行われたか否かの確認
            fail("単体テストNG");
        }

        assertCalled("FacesUtils", "addErrorMessage");
    }

    /**
    *<pre>
    *
    *  Test method for ExpandJobDefineManager#
    * getCopyFlag ; Nomal testing
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testGetCopyFlag() {

        // This is a round trip: the value passed to setCopyFlag must come back from isCopyFlag.
        ExpandJobDefineManager Test = new ExpandJobDefineManager();

        boolean result = true;

        Test.setCopyFlag(result);

        assertTrue(Test.isCopyFlag());

    }

    /**
    *<pre>
    *
    *  Test method for ExpandJobDefineManager#
    * setCopyFlag ; Nomal testing
    *  @param    なし
    *  @return    なし
    *
    *</pre>
    */
    public void testSetCopyFlag() {

        // Same round trip through setCopyFlag and isCopyFlag, again with true.
        ExpandJobDefineManager Test = new ExpandJobDefineManager();

        boolean result = true;

        Test.setCopyFlag(result);

        assertTrue(Test.isCopyFlag());

    }
}
