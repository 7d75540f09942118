/*
 * Exercises a load-balancing HTML generator under DJUnit's virtual mock, which records calls to
 * library and project classes so that each test can assert which calls were made. Every test
 * builds a fresh generator. The tests of private methods first call initialize with a result list,
 * a column profile list and an empty GeneratorParameter, then reach getHeaderColumn or
 * getListColumn through PA by a signature string. Exceptions from those reflective calls are
 * caught and ignored, so pass or fail depends only on the recorded-call assertions that follow.
 * The error-path test makes column-name reads throw and then checks that the error-reporting
 * methods were reached.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.LoadBalancingInfoGenerator;
import bsp.auto.dto.LoadBreakUpInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 * データ負荷分散情報のGeneratorTest
 */
public class LoadBalancingInfoGeneratorTest extends DJUnitTestCase{

    @Override
    protected void setUp() throws Exception {
        // Runs DJUnit's base setup, which the mock return values and call assertions in each test
        // depend on.
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        // Runs DJUnit's base teardown after each test.
        super.tearDown();
    }

    /**
     * selectorコンポーネント生成正常テスト
     */
    public final void testGenerateSelectorHtml()
    {
        // generateSelectorHtml is public, so it is called directly with one DTO that holds only a
        // qualifier and an ON flag; its return value is discarded.
        LoadBalancingInfoGenerator loadBalancingInfoGenerator = new LoadBalancingInfoGenerator();
        LoadBreakUpInfoResultDto loadBreakUpInfoResultDto = new LoadBreakUpInfoResultDto();
        loadBreakUpInfoResultDto.setSystemQualifier("SYSQLF");
        loadBreakUpInfoResultDto.setOnOff("ON");

        loadBalancingInfoGenerator.generateSelectorHtml(loadBreakUpInfoResultDto);
        // Only two things are checked: that a StringBuffer was constructed and that toString was
        // called on it during the call above.
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     * ヘッダー生成テスト
     */
    public final void testGetHeaderColumn()
    {
        LoadBalancingInfoGenerator loadBalancingInfoGenerator = new LoadBalancingInfoGenerator();
        // The result list stays empty in this test; only the column profile is filled, with two
        // visible entries.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
        userColumnInfoDto1.setVisible(true);
        userColumnInfoDto1.setColumnName("systemQualifier");
        UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
        userColumnInfoDto2.setVisible(true);
        userColumnInfoDto2.setColumnName("host");
        userProfileList.add(userColumnInfoDto1);
        userProfileList.add(userColumnInfoDto2);
        GeneratorParameter parameter = new GeneratorParameter();
        // initialize runs before the reflective call so that the generator already holds these
        // lists when getHeaderColumn executes.
        loadBalancingInfoGenerator.initialize(resultSet, userProfileList, parameter);
        // Every FacesUtils.getMessageResource call made during the run returns an empty string.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");
        try{
            // PA finds the private no-argument method by its signature text. Any exception is
            // caught and ignored, so the assertions below decide the outcome.
            PA.invokeMethod(loadBalancingInfoGenerator, "getHeaderColumn()");
        }catch(Exception e){}
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     * 明細生成テスト
     */
    public final void testGetListColumn()
    {
        //ユーザーカラム情報はvisible=trueのみ登録する
        LoadBalancingInfoGenerator loadBalancingInfoGenerator = new LoadBalancingInfoGenerator();
        // Two result rows with different ON/OFF values, paired with two visible profile entries
        // named systemQualifier and host.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        LoadBreakUpInfoResultDto loadBreakUpInfoResultDto1 = new LoadBreakUpInfoResultDto();
        loadBreakUpInfoResultDto1.setSystemQualifier("SYS01");
        loadBreakUpInfoResultDto1.setOnOff("ON");
        loadBreakUpInfoResultDto1.setHost("192.168.0.1");
        LoadBreakUpInfoResultDto loadBreakUpInfoResultDto2 = new LoadBreakUpInfoResultDto();
        loadBreakUpInfoResultDto2.setSystemQualifier("SYS02");
        loadBreakUpInfoResultDto2.setOnOff("OFF");
        loadBreakUpInfoResultDto2.setHost("192.168.0.2");
        resultSet.add(loadBreakUpInfoResultDto1);
        resultSet.add(loadBreakUpInfoResultDto2);
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
        userColumnInfoDto1.setVisible(true);
        userColumnInfoDto1.setColumnName("systemQualifier");
        UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
        userColumnInfoDto2.setVisible(true);
        userColumnInfoDto2.setColumnName("host");
        userProfileList.add(userColumnInfoDto1);
        userProfileList.add(userColumnInfoDto2);
        GeneratorParameter parameter = new GeneratorParameter();
        // initialize is called before getListColumn for the same reason as in the header test.
        loadBalancingInfoGenerator.initialize(resultSet, userProfileList, parameter);
        try{
            PA.invokeMethod(loadBalancingInfoGenerator, "getListColumn()");
        }catch(Exception e){}
        // As in the header test, the result is discarded and only the StringBuffer construction
        // and toString calls are asserted.
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     * 明細生成（エラーパス）テスト
     */
    public final void testGetListColumnExcception()
    {
        //ユーザーカラム情報はvisible=trueのみ登録する
        LoadBalancingInfoGenerator loadBalancingInfoGenerator = new LoadBalancingInfoGenerator();
        // Same two rows and two visible columns as the normal list test, so only the mocking below
        // differs between the two cases.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        LoadBreakUpInfoResultDto loadBreakUpInfoResultDto1 = new LoadBreakUpInfoResultDto();
        loadBreakUpInfoResultDto1.setSystemQualifier("SYS01");
        loadBreakUpInfoResultDto1.setOnOff("ON");
        loadBreakUpInfoResultDto1.setHost("192.168.0.1");
        LoadBreakUpInfoResultDto loadBreakUpInfoResultDto2 = new LoadBreakUpInfoResultDto();
        loadBreakUpInfoResultDto2.setSystemQualifier("SYS02");
        loadBreakUpInfoResultDto2.setOnOff("OFF");
        loadBreakUpInfoResultDto2.setHost("192.168.0.2");
        resultSet.add(loadBreakUpInfoResultDto1);
        resultSet.add(loadBreakUpInfoResultDto2);
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
        userColumnInfoDto1.setVisible(true);
        userColumnInfoDto1.setColumnName("systemQualifier");
        UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
        userColumnInfoDto2.setVisible(true);
        userColumnInfoDto2.setColumnName("host");
        userProfileList.add(userColumnInfoDto1);
        userProfileList.add(userColumnInfoDto2);
        GeneratorParameter parameter = new GeneratorParameter();
        loadBalancingInfoGenerator.initialize(resultSet, userProfileList, parameter);
        // Because the configured value is an exception, every getColumnName call throws a
        // NullPointerException, which sends getListColumn into its failure handling.
        setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName", new NullPointerException());
        // addErrorMessage is mocked with no return value, so its real body is skipped while the
        // call is still recorded for the assertion below.
        setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
        // getErrorMessage returns an empty string for every call.
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");
        try{
            PA.invokeMethod(loadBalancingInfoGenerator, "getListColumn()");
        }catch(Exception e){}
        // The test passes only if both error-reporting calls were recorded. Whether getListColumn
        // returned normally does not matter, because its exceptions are caught and ignored.
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }
}
