/*
 * Tests for ExecuteWaitNetInfoGenerator that rely on djUnit call tracking rather than on the HTML
 * produced. Each test builds a new generator and, except the selector test, passes a row list,
 * column settings and a parameter object through initialize. It then calls a private method
 * through PA by its signature string. Exceptions from that call are swallowed, so a test passes or
 * fails only on which library methods were recorded as called. Mocks set with
 * setReturnValueAtAllTimes replace the named method's result for every later call in the same
 * test.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.ExecuteWaitNetInfoGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.NetworkWaitingExecutionInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 * ネットワーク待ち情報(ネットワーク一覧テーブル)用Generatorのテストクラス.
 */
public class ExecuteWaitNetInfoGeneratorTest extends DJUnitTestCase {

	@Override
	protected void setUp() throws Exception {
		// The super call must stay, because the djUnit base class prepares its mock and
		// call-recording state here.
		super.setUp();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * HTMLを生成するメソッドのテスト.
	 */
	public final void testGenerateSelectorHtml() {
		// generateSelectorHtml is public and takes one row directly, so this test skips initialize
		// and discards the returned value.
		final ExecuteWaitNetInfoGenerator executeWaitNetInfoGenerator = new ExecuteWaitNetInfoGenerator();

		NetworkWaitingExecutionInfoResultDto networkWaitingExecutionInfoResultDto
			= new NetworkWaitingExecutionInfoResultDto();
		networkWaitingExecutionInfoResultDto.setData("2011/05/20");
		networkWaitingExecutionInfoResultDto.setExecuteClass("A");
		networkWaitingExecutionInfoResultDto.setNetworkId("BSPSTA");

		executeWaitNetInfoGenerator.generateSelectorHtml(networkWaitingExecutionInfoResultDto);

		// These checks pass on any StringBuffer construction and toString recorded during the
		// test, not only ones made inside the generator.
		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}

	/**
	 * ヘッダーを生成するメソッドのテスト.
	 */
	public final void testGetHeaderColumn() {
		final ExecuteWaitNetInfoGenerator executeWaitNetInfoGenerator = new ExecuteWaitNetInfoGenerator();

		// The row list stays empty, so header generation is driven only by the two visible column
		// settings, date and executeClass.
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto userColumnInfoDto1  = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("date");
		UserColumnInfoDto userColumnInfoDto2  = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("executeClass");
		userProfileList.add(userColumnInfoDto1);
		userProfileList.add(userColumnInfoDto2);

		GeneratorParameter  generatorParameter = new GeneratorParameter();
		// initialize receives the rows, column settings and parameter before the private method is
		// invoked.
		executeWaitNetInfoGenerator.initialize(resultSet, userProfileList, generatorParameter);

		// 定型文言取得をmockする
		this.setReturnValueAtAllTimes("FacesUtils", "getMessageResource" , "");

		try {
			// The empty parentheses in the signature string select the no-argument
			// getHeaderColumn. A failure inside is caught and ignored, so it only shows up if the
			// StringBuffer calls below were never made.
			PA.invokeMethod(executeWaitNetInfoGenerator, "getHeaderColumn()");
		} catch (Exception e) {
		}

		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}

	/**
	 * リストを生成するメソッドのテスト.
	 */
	public final void testGetListColumn() {
		final ExecuteWaitNetInfoGenerator executeWaitNetInfoGenerator = new ExecuteWaitNetInfoGenerator();

		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

		NetworkWaitingExecutionInfoResultDto networkWaitingExecutionInfoResultDto1
			= new NetworkWaitingExecutionInfoResultDto();
		// The two rows differ only in network id, BSPSTA and BSPEND, so the list body is built
		// from two rows with the same date and class.
		networkWaitingExecutionInfoResultDto1.setData("2011/05/20");
		networkWaitingExecutionInfoResultDto1.setExecuteClass("A");
		networkWaitingExecutionInfoResultDto1.setNetworkId("BSPSTA");

		NetworkWaitingExecutionInfoResultDto networkWaitingExecutionInfoResultDto2
			= new NetworkWaitingExecutionInfoResultDto();
		networkWaitingExecutionInfoResultDto2.setData("2011/05/20");
		networkWaitingExecutionInfoResultDto2.setExecuteClass("A");
		networkWaitingExecutionInfoResultDto2.setNetworkId("BSPEND");

		resultSet.add(networkWaitingExecutionInfoResultDto1);
		resultSet.add(networkWaitingExecutionInfoResultDto2);

		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto userColumnInfoDto1  = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("date");
		UserColumnInfoDto userColumnInfoDto2  = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("executeClass");
		userProfileList.add(userColumnInfoDto1);
		userProfileList.add(userColumnInfoDto2);

		GeneratorParameter generatorParameter = new GeneratorParameter();
		executeWaitNetInfoGenerator.initialize(resultSet, userProfileList, generatorParameter);

		try {
			// As in the header test, any exception is ignored and only the recorded StringBuffer
			// calls decide the result.
			PA.invokeMethod(executeWaitNetInfoGenerator, "getListColumn()");
		} catch (Exception e) {
		}

		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}

	/**
	 * リストを生成するメソッドのテスト(例外時).
	 */
    public final void testGetListColumnExcception() {
        // Uses the same two rows and column settings as testGetListColumn, so the only difference
        // is the mocked failure below.
        final ExecuteWaitNetInfoGenerator executeWaitNetInfoGenerator = new ExecuteWaitNetInfoGenerator();

        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        NetworkWaitingExecutionInfoResultDto networkWaitingExecutionInfoResultDto1
            = new NetworkWaitingExecutionInfoResultDto();
        networkWaitingExecutionInfoResultDto1.setData("2011/05/20");
        networkWaitingExecutionInfoResultDto1.setExecuteClass("A");
        networkWaitingExecutionInfoResultDto1.setNetworkId("BSPSTA");

        NetworkWaitingExecutionInfoResultDto networkWaitingExecutionInfoResultDto2
            = new NetworkWaitingExecutionInfoResultDto();
        networkWaitingExecutionInfoResultDto2.setData("2011/05/20");
        networkWaitingExecutionInfoResultDto2.setExecuteClass("A");
        networkWaitingExecutionInfoResultDto2.setNetworkId("BSPEND");

        resultSet.add(networkWaitingExecutionInfoResultDto1);
        resultSet.add(networkWaitingExecutionInfoResultDto2);

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto userColumnInfoDto1  = new UserColumnInfoDto();
        userColumnInfoDto1.setVisible(true);
        userColumnInfoDto1.setColumnName("date");
        UserColumnInfoDto userColumnInfoDto2  = new UserColumnInfoDto();
        userColumnInfoDto2.setVisible(true);
        userColumnInfoDto2.setColumnName("executeClass");
        userProfileList.add(userColumnInfoDto1);
        userProfileList.add(userColumnInfoDto2);

        GeneratorParameter generatorParameter = new GeneratorParameter();
        // initialize runs before the mocks are installed, so only calls made afterwards, during
        // getListColumn, see the NullPointerException set as getColumnName's result.
        executeWaitNetInfoGenerator.initialize(resultSet, userProfileList, generatorParameter);

        // 例外をmockする
        this.setReturnValueAtAllTimes(
                "bsp.auto.dto.UserColumnInfoDto", "getColumnName" ,new NullPointerException());
        // Registering addErrorMessage with no value stubs out that call, and getErrorMessage
        // returns an empty string, so the error-report path can run in a plain test.
        this.setReturnValueAtAllTimes(
                "FacesUtils", "addErrorMessage");
        this.setReturnValueAtAllTimes(
                "ErrorMessage", "getErrorMessage", "");

        try {
            PA.invokeMethod(executeWaitNetInfoGenerator, "getListColumn()");
        } catch (Exception e) {
        }

        // The test passes only if the NullPointerException from getColumnName leads to both
        // error-report calls being made.
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");

    }
}
