/*
 * Unit tests for ResourceTakeInfoGenerator using djUnit's call recording. Each test builds its own
 * ResourceGetInfoResultDto rows and column settings, calls initialize, then reaches the private
 * header, list and resource-id builders through PA.invokeMethod by signature string. Every such
 * invocation swallows exceptions. Those tests therefore pass or fail only on which methods were
 * recorded as called, chiefly StringBuffer construction and toString. The exception test makes
 * every getColumnName call throw to drive the error-reporting path. The last four tests check that
 * the param and network setters hand back their values through the getters.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.ResourceTakeInfoGenerator;
import bsp.auto.dto.ResourceGetInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

public class ResourceTakeInfoGeneratorTest extends DJUnitTestCase {

	/*
	 * @see TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}

	/*
	 * @see TestCase#tearDown()
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * ヘッダ部分のHTML生成のテスト
	 * 0:PA.invokeMethod(executingNetInfoGenerator, "getHeaderColumn()");
	 * 1:resultSetは空
	 */
	public final void testGetHeaderColumn() {
		// The result set is left empty, so this covers the header with no rows.
		ResourceTakeInfoGenerator executingNetInfoGenerator = new ResourceTakeInfoGenerator();

		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		// Only visibility and column name are set; width and index keep their defaults.
		UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("resourceId");
		UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("resourceName");
		userProfileList.add(userColumnInfoDto1);
		userProfileList.add(userColumnInfoDto2);

		GeneratorParameter parameter = new GeneratorParameter();

		executingNetInfoGenerator.initialize(resultSet, userProfileList,parameter);
	    // Text lookups return an empty string on every call.
	    setReturnValueAtAllTimes("FacesUtils","getMessageResource", "");
		try {
			// Any exception is swallowed, so the assertions below check only that a StringBuffer
			// was created and converted to a string.
			PA.invokeMethod(executingNetInfoGenerator, "getHeaderColumn()");
		} catch (Exception e) {
	    }

		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}


	/**
	 * 一覧部分のHTML生成のテスト
	 * 0:PA.invokeMethod(executingNetInfoGenerator, "getListColumn()");
	 * 1:resultSetの長さが2
	 */
	public final void testGetListColumn() {

		ResourceTakeInfoGenerator executingNetInfoGenerator = new ResourceTakeInfoGenerator();

		// Two rows with id and name, one value for each of the two visible columns.
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		ResourceGetInfoResultDto resourceGetInfoResultDto1 = new ResourceGetInfoResultDto();
		resourceGetInfoResultDto1.setResourceId("RESID1");
		resourceGetInfoResultDto1.setResourceName("RESNAME1");
		ResourceGetInfoResultDto resourceGetInfoResultDto2 = new ResourceGetInfoResultDto();
		resourceGetInfoResultDto2.setResourceId("RESID2");
		resourceGetInfoResultDto2.setResourceName("RESNAME2");
		resultSet.add(resourceGetInfoResultDto1);
		resultSet.add(resourceGetInfoResultDto2);

		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("resourceId");
		UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("resourceName");
		userProfileList.add(userColumnInfoDto1);
		userProfileList.add(userColumnInfoDto2);

		GeneratorParameter parameter = new GeneratorParameter();

		executingNetInfoGenerator.initialize(resultSet, userProfileList,parameter);

		// Unlike the header test, getMessageResource is not stubbed here.
		try {
			PA.invokeMethod(executingNetInfoGenerator, "getListColumn()");
		} catch (Exception e) {
	    }

		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}


	/**
	 * 一覧部分のHTML生成の例外パターン
	 * 0:PA.invokeMethod(executingNetInfoGenerator, "getListColumn()");
	 * 1:resultSetの長さが2、getColumnNameでNullPointerExceptionが発生する
	 */
	public final void testGetListColumnExcception() {

		ResourceTakeInfoGenerator executingNetInfoGenerator = new ResourceTakeInfoGenerator();

		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		ResourceGetInfoResultDto resourceGetInfoResultDto1 = new ResourceGetInfoResultDto();
		resourceGetInfoResultDto1.setResourceId("RESID1");
		resourceGetInfoResultDto1.setResourceName("RESNAME1");
		ResourceGetInfoResultDto resourceGetInfoResultDto2 = new ResourceGetInfoResultDto();
		resourceGetInfoResultDto2.setResourceId("RESID2");
		resourceGetInfoResultDto2.setResourceName("RESNAME2");
		resultSet.add(resourceGetInfoResultDto1);
		resultSet.add(resourceGetInfoResultDto2);

		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("resourceId");
		UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("resourceName");
		userProfileList.add(userColumnInfoDto1);
		userProfileList.add(userColumnInfoDto2);

		GeneratorParameter parameter = new GeneratorParameter();

		executingNetInfoGenerator.initialize(resultSet, userProfileList,parameter);

		// From here on, every getColumnName call throws NullPointerException, addErrorMessage does
		// nothing and getErrorMessage returns an empty string. The stubs are set after initialize,
		// so only calls made afterwards are affected.
		setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto","getColumnName",new NullPointerException());
		setReturnValueAtAllTimes("FacesUtils","addErrorMessage");
		setReturnValueAtAllTimes("ErrorMessage","getErrorMessage","");

		try {
			PA.invokeMethod(executingNetInfoGenerator, "getListColumn()");
		} catch (Exception e) {
	    }

		// Passes only if the thrown NullPointerException led the generator to both error helpers.
		assertCalled("FacesUtils","addErrorMessage");
		assertCalled("ErrorMessage","getErrorMessage");
	}


	/**
	 * 表中のresourceIdの詳細部分を表す
	 * 条件：
	 * ResourceDto内に、
	 * ResourceId:"RESID"
	 * NetworkID:"NETID"
	 * JobNumber:"JOBNUM"
	 * JobId:"JOBID"
	 */
	public final void testGenerateResourceIDHtml() {
			// The generator is not initialized here, and the builder runs on a single row holding
			// resource id, network id, job number and job id.
			ResourceTakeInfoGenerator resourceTakeInfoGenerator = new ResourceTakeInfoGenerator();

			ResourceGetInfoResultDto resourceGetInfoResultDto = new ResourceGetInfoResultDto();
			resourceGetInfoResultDto.setResourceId("RESID");
			resourceGetInfoResultDto.setNetworkId("NETID");
			resourceGetInfoResultDto.setJobNum("JOBNUM");
			resourceGetInfoResultDto.setJobId("JOBID");
		    //PrivateMethodの呼び出し
			try {
		        // The parameter type in the signature string must name the class fully for PA to
		        // find the private method.
		        PA.invokeMethod(resourceTakeInfoGenerator,
		                        "generateResourceIDHtml(bsp.auto.dto.ResourceGetInfoResultDto)",
		                        resourceGetInfoResultDto);
			} catch (Exception e) {
		    }
			assertCalled("java.lang.StringBuffer", "<init>");
			assertCalled("java.lang.StringBuffer", "toString");
		}

	/**
	 * ネットワークを設定してgetValueを呼び出す
	 */
	public final void testGetValue() {
		ResourceTakeInfoGenerator resourceTakeInfoGenerator = new ResourceTakeInfoGenerator();
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		GeneratorParameter parameter = new GeneratorParameter();

		// Rows and columns are empty, and getValue runs only after setNetwork has stored a network
		// name.
		resourceTakeInfoGenerator.initialize(resultSet, userProfileList, parameter);
		resourceTakeInfoGenerator.setNetwork("TEST01");
		// The return value is not checked; only the StringBuffer calls are.
		resourceTakeInfoGenerator.getValue();
		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");

	}

	/**
	 * Paramのセット
	 * getParamを呼び出す
	 * 返り値はセットしたParam
	 */
	public final void testGetParam() {
		ResourceTakeInfoGenerator resourceTakeInfoGenerator = new ResourceTakeInfoGenerator();
		StringBuffer buf = new StringBuffer();
		buf.append("BSPSTA01");
		resourceTakeInfoGenerator.setParam(buf);
		// StringBuffer does not override equals, so assertEquals compares identity. This checks
		// that getParam returns the very object given to setParam.
		assertEquals(buf, resourceTakeInfoGenerator.getParam());
	}

	/**
	 * setParamを呼び出す
	 * getParamの返り値はセットしたParam
	 */
	public final void testSetParam() {
		ResourceTakeInfoGenerator resourceTakeInfoGenerator = new ResourceTakeInfoGenerator();
		StringBuffer buf = new StringBuffer();
		buf.append("BSPSTA02");
		resourceTakeInfoGenerator.setParam(buf);
		// Same identity check as testGetParam, with different contents.
		assertEquals(buf, resourceTakeInfoGenerator.getParam());
	}

	/**
	 * Networkのセット
	 * getNetworkを呼び出す
	 * 返り値はセットしたNetwork
	 */
	public final void testGetNetwork() {
		ResourceTakeInfoGenerator resourceTakeInfoGenerator = new ResourceTakeInfoGenerator();
		resourceTakeInfoGenerator.setNetwork("BSPSTA11111");
		// Strings compare by content, so this checks the stored value, not identity.
		assertEquals("BSPSTA11111", resourceTakeInfoGenerator.getNetwork());
	}

	/**
	 * setNetworkを呼び出す
	 * getNetworkの返り値はセットしたNetwork
	 */
	public final void testSetNetwork() {
		ResourceTakeInfoGenerator resourceTakeInfoGenerator = new ResourceTakeInfoGenerator();
		resourceTakeInfoGenerator.setNetwork("BSPSTA22222");
		assertEquals("BSPSTA22222", resourceTakeInfoGenerator.getNetwork());
	}
}
