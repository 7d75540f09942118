/*
 * Exercises NetworkLogListGenerator's private HTML builders through PrivilegedAccessor, with
 * djUnit virtual mocks and call recording. Each test builds a fresh generator and calls initialize
 * with a result list, a two-column user profile (network and jobId, both visible) and an empty
 * GeneratorParameter. Only after that does it invoke getHeaderColumn or getListColumn by name. The
 * assertions check recorded calls rather than the returned HTML: StringBuffer creation and
 * toString on success, and the error-message calls when a column lookup throws.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.NetworkLogListGenerator;
import bsp.auto.dto.NetworkLogResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

public class NetworkLogListGeneratorTest extends DJUnitTestCase {

    @Override
    protected void setUp() throws Exception {
        // Delegating keeps djUnit's own per-test setup in place before each test runs.
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * ジェネレータ検索画面テーブルヘッダ生成 検索結果無し
     */
    public final void testGetHeaderColumn() {

        // テストデータ
        NetworkLogListGenerator networkLogListGenerator = new NetworkLogListGenerator();
        // The result list stays empty to cover the no-result case, so only the two profile columns
        // feed this test.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
        userColumnInfoDto1.setVisible(true);
        userColumnInfoDto1.setColumnName("network");

        UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
        userColumnInfoDto2.setVisible(true);
        userColumnInfoDto2.setColumnName("jobId");

        userProfileList.add(userColumnInfoDto1);
        userProfileList.add(userColumnInfoDto2);

        GeneratorParameter parameter = new GeneratorParameter();

        // initialize hands the lists and parameter to the generator, so it has to run before any
        // private builder is invoked.
        networkLogListGenerator.initialize(resultSet, userProfileList, parameter);

        // Every FacesUtils.getMessageResource call returns an empty string, so label lookups need
        // no real message resources. The mock is set before the invocation it affects.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");
        // テスト実施
        try {
            // PA calls the private, no-argument method by its signature string. Any exception is
            // ignored here, so the call-recording asserts below decide the outcome.
            PA.invokeMethod(networkLogListGenerator, "getHeaderColumn()");
        } catch (Exception e) {
        }

        // アサート処理
        assertCalled("java.lang.StringBuffer", "<init>");
        // A recorded toString shows the builder got as far as producing its string, not just
        // allocating the buffer.
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     * ジェネレータ検索画面一覧データ生成 検索結果有り
     */
    public final void testGetListColumn() {

        // テストデータ
        NetworkLogListGenerator networkLogListGenerator = new NetworkLogListGenerator();
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        // Two rows with both profile columns filled, so every visible cell has a value: 2 rows × 2
        // columns gives 4 cells.
        NetworkLogResultDto networkLogResultDto1 = new NetworkLogResultDto();
        networkLogResultDto1.setNetwork("BSPSTA1111");
        networkLogResultDto1.setJobId("JOBID1111");
        NetworkLogResultDto networkLogResultDto2 = new NetworkLogResultDto();
        networkLogResultDto2.setNetwork("BSPSTA2222");
        networkLogResultDto2.setJobId("JOBID2222");

        resultSet.add(networkLogResultDto1);
        resultSet.add(networkLogResultDto2);

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
        userColumnInfoDto1.setVisible(true);
        userColumnInfoDto1.setColumnName("network");

        UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
        userColumnInfoDto2.setVisible(true);
        userColumnInfoDto2.setColumnName("jobId");

        userProfileList.add(userColumnInfoDto1);
        userProfileList.add(userColumnInfoDto2);

        GeneratorParameter parameter = new GeneratorParameter();

        networkLogListGenerator.initialize(resultSet, userProfileList, parameter);

        // テスト実施
        try {
            // No FacesUtils mock is set in this test, so the outcome rests only on StringBuffer
            // creation and toString being recorded.
            PA.invokeMethod(networkLogListGenerator, "getListColumn()");
        } catch (Exception e) {
        }

        // アサート処理
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     * ジェネレータ検索画面一覧データ生成 例外発生
     */
    public final void testGetListColumnExcception() {

        // テストデータ
        NetworkLogListGenerator networkLogListGenerator = new NetworkLogListGenerator();
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        // The data matches the success case exactly, so the only difference is the failure
        // injected after initialize.
        NetworkLogResultDto networkLogResultDto1 = new NetworkLogResultDto();
        networkLogResultDto1.setNetwork("BSPSTA1111");
        networkLogResultDto1.setJobId("JOBID1111");
        NetworkLogResultDto networkLogResultDto2 = new NetworkLogResultDto();
        networkLogResultDto2.setNetwork("BSPSTA2222");
        networkLogResultDto2.setJobId("JOBID2222");

        resultSet.add(networkLogResultDto1);
        resultSet.add(networkLogResultDto2);

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
        userColumnInfoDto1.setVisible(true);
        userColumnInfoDto1.setColumnName("network");

        UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
        userColumnInfoDto2.setVisible(true);
        userColumnInfoDto2.setColumnName("jobId");

        userProfileList.add(userColumnInfoDto1);
        userProfileList.add(userColumnInfoDto2);

        GeneratorParameter parameter = new GeneratorParameter();

        // The failure mocks are set after this call, so only calls made during getListColumn meet
        // the throwing getColumnName.
        networkLogListGenerator.initialize(resultSet, userProfileList, parameter);

        // 例外発生
        setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName", new NullPointerException());
        // With getColumnName made to throw NullPointerException, addErrorMessage is stubbed so its
        // real body does not run, and getErrorMessage returns an empty string. This lets the
        // generator's error handling complete inside the test.
        setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");

        // テスト実施
        try {
            PA.invokeMethod(networkLogListGenerator, "getListColumn()");
        } catch (Exception e) {
        }

        // アサート処理
        // エラーコードからエラーメッセージを取得することができる。
        assertCalled("FacesUtils", "addErrorMessage");
        // Both calls must be recorded, which shows that the NullPointerException went through the
        // generator's error-message path.
        assertCalled("ErrorMessage", "getErrorMessage");
    }
}
