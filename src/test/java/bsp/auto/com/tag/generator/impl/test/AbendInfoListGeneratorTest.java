/*
 * Exercises AbendInfoListGenerator under djUnit's virtual mocks. Most tests build a generator,
 * feed it a result list, visible column settings and an empty GeneratorParameter through
 * initialize, then call a private rendering method by its signature string through PA. Exceptions
 * from those calls are swallowed, so each outcome is judged only by the calls djUnit recorded: a
 * StringBuffer being created and turned into a string, or the error reporting being reached. The
 * accessor tests check that the param and network values come back from their getters unchanged.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.AbendInfoListGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.AbnormalEndResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 * AbendInfoListGenerator のテストクラスです。
 *
 */
public class AbendInfoListGeneratorTest extends DJUnitTestCase {


	@Override
	protected void setUp() throws Exception {
		// The superclass setUp and tearDown are kept so that djUnit's per-test mock handling runs
		// around each test, and recorded calls and stubs from one test stay out of the next.
		super.setUp();
	}


	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}


	public final void testGetHeaderColumn() {
		AbendInfoListGenerator generator = new AbendInfoListGenerator();
		List<AbstractDto> list = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userColumnInfoList = new ArrayList<UserColumnInfoDto>();
		
		// Both column settings are visible, so the header has two columns to render: date and
		// returnCode.
		UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("date");
		UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("returnCode");
		userColumnInfoList.add(userColumnInfoDto1);
		userColumnInfoList.add(userColumnInfoDto2);
		
		GeneratorParameter parameter = new GeneratorParameter();
		generator.initialize(list, userColumnInfoList, parameter);
		// Every getMessageResource call returns an empty string, so header labels need no real
		// message resources. The stub is set after initialize and before the rendering call.
		setReturnValueAtAllTimes("FacesUtils","getMessageResource","");

		// Any exception, including a failed reflective lookup, is swallowed here. The test then
		// passes or fails only on whether StringBuffer was constructed and toString was called
		// during the run.
		try {
			PA.invokeMethod(generator, "getHeaderColumn()");
		} catch (Exception e) {
		}
		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}


	public final void testGetListColumn() {
		AbendInfoListGenerator generator = new AbendInfoListGenerator();
		
		List<AbstractDto> list = new ArrayList<AbstractDto>();
		
		// Two rows with different date and return code values give the list renderer more than one
		// row to walk.
		AbnormalEndResultDto resultDto1 = new AbnormalEndResultDto();
		resultDto1.setDate("11/05/23");
		resultDto1.setReturnCode("00");
		
		AbnormalEndResultDto resultDto2 = new AbnormalEndResultDto();
		resultDto2.setDate("11/05/24");
		resultDto2.setReturnCode("12");
		list.add(resultDto1);
		list.add(resultDto2);
		
		List<UserColumnInfoDto> userColumnInfoList = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("date");
		UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("returnCode");
		userColumnInfoList.add(userColumnInfoDto1);
		userColumnInfoList.add(userColumnInfoDto2);
		
		GeneratorParameter parameter = new GeneratorParameter();
		generator.initialize(list, userColumnInfoList, parameter);

		try {
			PA.invokeMethod(generator, "getListColumn()");
		} catch (Exception e) {
		}
		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}


	public final void testGetListColumnExcception() {
		AbendInfoListGenerator generator = new AbendInfoListGenerator();
		
		List<AbstractDto> list = new ArrayList<AbstractDto>();
		
		AbnormalEndResultDto resultDto1 = new AbnormalEndResultDto();
		resultDto1.setDate("11/05/23");
		resultDto1.setReturnCode("00");
		
		AbnormalEndResultDto resultDto2 = new AbnormalEndResultDto();
		resultDto2.setDate("11/05/24");
		resultDto2.setReturnCode("12");
		list.add(resultDto1);
		list.add(resultDto2);
		
		List<UserColumnInfoDto> userColumnInfoList = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto userColumnInfoDto1 = new UserColumnInfoDto();
		userColumnInfoDto1.setVisible(true);
		userColumnInfoDto1.setColumnName("date");
		UserColumnInfoDto userColumnInfoDto2 = new UserColumnInfoDto();
		userColumnInfoDto2.setVisible(true);
		userColumnInfoDto2.setColumnName("returnCode");
		userColumnInfoList.add(userColumnInfoDto1);
		userColumnInfoList.add(userColumnInfoDto2);
		
		GeneratorParameter parameter = new GeneratorParameter();
		generator.initialize(list, userColumnInfoList, parameter);
		
		// Every getColumnName call now throws NullPointerException, which drives getListColumn
		// into its error handling. addErrorMessage is stubbed to do nothing and getErrorMessage to
		// return an empty string, so that handling completes without running their real code.
		setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName", new NullPointerException());
		setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
		setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");
		try {
			PA.invokeMethod(generator, "getListColumn()");
		} catch (Exception e) {
		}
		// Both reporting calls must have happened, which shows that the thrown exception reached
		// the error path.
		assertCalled("FacesUtils", "addErrorMessage");
		assertCalled("ErrorMessage", "getErrorMessage");
	}


	public final void testGenerateScheduleDateHtml() {
		AbendInfoListGenerator generator = new AbendInfoListGenerator();
		
		AbnormalEndResultDto resultDto = new AbnormalEndResultDto();
		resultDto.setDate("11/05/23");
		resultDto.setNetworkId("BSPSTA");
		// The generator is not initialized here. Only the DTO's date and network id are set, and
		// the private method receives the DTO directly.
		try {
			PA.invokeMethod(generator, "generateScheduleDateHtml(bsp.auto.dto.AbnormalEndResultDto)", resultDto);
		} catch (Exception e) {
		}
		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}


	public final void testGetValue() {
		AbendInfoListGenerator generator = new AbendInfoListGenerator();
		List<AbstractDto> list = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userColumnInfoList = new ArrayList<UserColumnInfoDto>();
		GeneratorParameter parameter = new GeneratorParameter();
		generator.initialize(list, userColumnInfoList, parameter);
		// getValue is public, so it is called directly with empty row and column lists and a
		// network value set beforehand.
		generator.setNetwork("TEST01");
		generator.getValue();
		assertCalled("java.lang.StringBuffer", "<init>");
		assertCalled("java.lang.StringBuffer", "toString");
	}


	public final void testGetParam() {
		AbendInfoListGenerator generator = new AbendInfoListGenerator();
		StringBuffer  buf = new StringBuffer();
		buf.append("BSPSTA01");
		generator.setParam(buf);
		// StringBuffer does not override equals, so this passes only when getParam returns the
		// very instance given to setParam.
		assertEquals(buf,  generator.getParam());
	}


	public final void testSetParam() {
		AbendInfoListGenerator generator = new AbendInfoListGenerator();
		StringBuffer  buf = new StringBuffer();
		buf.append("BSPSTA02");
		generator.setParam(buf);
		assertEquals(buf,  generator.getParam());
	}


	public final void testGetNetwork() {
		AbendInfoListGenerator generator = new AbendInfoListGenerator();
		generator.setNetwork("BSPSTA11111");
		assertEquals("BSPSTA11111",  generator.getNetwork());
	}


	public final void testSetNetwork() {
		AbendInfoListGenerator generator = new AbendInfoListGenerator();
		generator.setNetwork("BSPSTA22222");
		assertEquals("BSPSTA22222",  generator.getNetwork());
	}
}
