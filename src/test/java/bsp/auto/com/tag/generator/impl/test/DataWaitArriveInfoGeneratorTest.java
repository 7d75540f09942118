/*
 * Unit tests for DataWaitArriveInfoGenerator that call its private HTML-building methods through
 * PA.invokeMethod. They use djUnit call tracking to check which methods ran, not the markup
 * produced. Each test builds its own generator and, where a method reads shared state, first
 * passes initialize a result list, a user column profile and an empty GeneratorParameter.
 * Exceptions from the reflective call are caught and ignored, so a test passes or fails only on
 * the assertCalled checks that follow.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.DataWaitArriveInfoGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.DataWaitingResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

public class DataWaitArriveInfoGeneratorTest extends DJUnitTestCase {
	/**
	 * @throws Exception
	 * @see jp.co.dgic.testing.framework.DJUnitTestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		// The djUnit base setUp must still run so its mocking and call tracking are ready before
		// each test.
		super.setUp();
	}

	/**
	 * @throws Exception
	 * @see jp.co.dgic.testing.framework.DJUnitTestCase#tearDown()
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public final void testGetHeaderColumn() {
		DataWaitArriveInfoGenerator dataWaitArriveInfoGenerator = new DataWaitArriveInfoGenerator();
		
		// 準備.
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		// The result list stays empty, so this test builds the header with no data rows and two
		// visible columns, networkId then dataId.
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("networkId");
		UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("dataId");
		userProfileList.add(userColumnInfoDto1);
		userProfileList.add(userColumnInfoDto2);
		GeneratorParameter parameter = new GeneratorParameter();

		// initialize must come before the private call, because it is how the generator receives
		// the rows, columns and parameter it renders.
		dataWaitArriveInfoGenerator.initialize(resultSet, userProfileList, parameter);

		// Every FacesUtils.getMessageResource call returns an empty string, so header labels need
		// no message resources during the test.
		setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");

		try {
			// The string names the no-argument private method PA looks up and invokes; any
			// exception it raises is caught and ignored, so the call checks below still run.
			PA.invokeMethod(dataWaitArriveInfoGenerator, "getHeaderColumn()");
		} catch (Exception e) {
		}

		// Passes only if a StringBuffer was constructed and converted to a String, the only
		// evidence checked that HTML was built.
		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}

	public final void testGetListColumn() {
		DataWaitArriveInfoGenerator dataWaitArriveInfoGenerator = new DataWaitArriveInfoGenerator();
		
		// 準備.
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		// Two rows with distinct network and data ids give getListColumn data for both configured
		// columns.
		DataWaitingResultDto dataWaitingResultDto1 = new DataWaitingResultDto();
		dataWaitingResultDto1.setNetworkId("BSPSTA1111");
		dataWaitingResultDto1.setDataId("DATA1111");
		DataWaitingResultDto dataWaitingResultDto2 = new DataWaitingResultDto();
		dataWaitingResultDto2.setNetworkId("BSPSTA2222");
		dataWaitingResultDto2.setDataId("DATA2222");
		resultSet.add(dataWaitingResultDto1);
		resultSet.add(dataWaitingResultDto2);
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("networkId");
		UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("dataId");
		userProfileList.add(userColumnInfoDto1);
		userProfileList.add(userColumnInfoDto2);
		GeneratorParameter parameter = new GeneratorParameter();

		dataWaitArriveInfoGenerator.initialize(resultSet, userProfileList, parameter);

		try {
			PA.invokeMethod(dataWaitArriveInfoGenerator, "getListColumn()");
		} catch (Exception e) {
		}

		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}

	public final void testGetListColumnExcception() {
		DataWaitArriveInfoGenerator dataWaitArriveInfoGenerator = new DataWaitArriveInfoGenerator();
		
		// 準備.
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		DataWaitingResultDto dataWaitingResultDto1 = new DataWaitingResultDto();
		dataWaitingResultDto1.setNetworkId("BSPSTA1111");
		dataWaitingResultDto1.setDataId("DATA1111");
		DataWaitingResultDto dataWaitingResultDto2 = new DataWaitingResultDto();
		dataWaitingResultDto2.setNetworkId("BSPSTA2222");
		dataWaitingResultDto2.setDataId("DATA2222");
		resultSet.add(dataWaitingResultDto1);
		resultSet.add(dataWaitingResultDto2);
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("networkId");
		UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("dataId");
		userProfileList.add(userColumnInfoDto1);
		userProfileList.add(userColumnInfoDto2);
		GeneratorParameter parameter = new GeneratorParameter();

		dataWaitArriveInfoGenerator.initialize(resultSet, userProfileList, parameter);
		// Every getColumnName call now throws NullPointerException, forcing getListColumn onto its
		// error path.
		setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName", new NullPointerException());
		// addErrorMessage is stubbed to do nothing, so the error path runs without its real
		// behaviour while its calls are still recorded.
		setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
		setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");

		try {
			PA.invokeMethod(dataWaitArriveInfoGenerator, "getListColumn()");
		} catch (Exception e) {
		}

		// The test passes only if the failure was reported through both addErrorMessage and
		// ErrorMessage.getErrorMessage.
		assertCalled("FacesUtils", "addErrorMessage");
		assertCalled("ErrorMessage", "getErrorMessage");

	}

	public final void testGenerateDataIdHtml() {
		DataWaitArriveInfoGenerator dataWaitArriveInfoGenerator = new DataWaitArriveInfoGenerator();

		// 準備.
		DataWaitingResultDto dataWaitingResultDto = new DataWaitingResultDto();
		dataWaitingResultDto.setDataId("DATA1111");

		try {
			// The signature string must give the fully qualified parameter type for PA to find the
			// one-argument method.
			PA.invokeMethod(dataWaitArriveInfoGenerator, "generateDataIdHtml(bsp.auto.dto.DataWaitingResultDto)", dataWaitingResultDto);
		} catch (Exception e) {
		}

		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}


}
