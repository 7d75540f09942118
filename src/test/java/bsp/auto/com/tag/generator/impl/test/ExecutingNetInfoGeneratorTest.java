/*
 * Exercises ExecutingNetInfoGenerator under djUnit, which records the calls made while a test runs
 * and lets a test replace a method's result or make it throw. Each rendering test builds a
 * generator and feeds it rows and visible column settings through initialize. It then calls a
 * non-public builder through PA.invokeMethod and checks which calls were recorded, rather than
 * comparing the produced markup. The error test makes a getter throw and checks that the failure
 * is reported through the error-message helpers. The remaining tests round-trip the param and
 * network properties.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.ExecutingNetInfoGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.NetworkExecutingInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 * ネットワーク実行情報一覧のtagを生成するGeneratorクラスのテスト
 *
 */
public class ExecutingNetInfoGeneratorTest extends DJUnitTestCase {

	/**
	 * 初期化
	 */
	protected void setUp() throws Exception {
		super.setUp();
	}

	/**
	 * 破棄
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * getHeaderColumn()メソッドテスト
	 */
	public final void testGetHeaderColumn() {
		// The row list stays empty, so only the path that reads the two visible column settings is
		// driven.
		ExecutingNetInfoGenerator generator = new ExecutingNetInfoGenerator();
		List<AbstractDto> list = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userColumnInfoDto = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto ucd1 = new UserColumnInfoDto();
		ucd1.setVisible(true);
		ucd1.setColumnName("npNum");

		UserColumnInfoDto ucd2 = new UserColumnInfoDto();
		ucd2.setVisible(true);
		ucd2.setColumnName("jpNum");

		userColumnInfoDto.add(ucd1);
		userColumnInfoDto.add(ucd2);

		GeneratorParameter parameter = new GeneratorParameter();
		// initialize must run before the builder is invoked, since it hands over the rows, column
		// settings and parameter that the builder reads.
		generator.initialize(list, userColumnInfoDto, parameter);
		// Replaces the message-resource lookup for every call, so header labels come from this
		// stub rather than from a real resource bundle.
		this.setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");

		try {
			// PA.invokeMethod reaches the non-public method by reflection; the signature string
			// must match the declared name and parameter list exactly.
			PA.invokeMethod(generator, "getHeaderColumn()");
		} catch (Exception e) {
		}

		// チェック
		this.assertCalled("java.lang.StringBuffer", "<init>");
		// Only checks that a StringBuffer was created and turned into a string; the header markup
		// itself is not compared.
		this.assertCalled("java.lang.StringBuffer", "toString");
	}

	/**
	 * getListColumn()メソッドテスト
	 */
	public final void testGetListColumn() {
		ExecutingNetInfoGenerator excutingNetInfoGenerator = new ExecutingNetInfoGenerator();
		List<AbstractDto> list = new ArrayList<AbstractDto>();
		NetworkExecutingInfoResultDto networkExecutingInfoResultDto1 = new NetworkExecutingInfoResultDto();
		networkExecutingInfoResultDto1.setNpNum("1");
		networkExecutingInfoResultDto1.setJpNum("1");

		NetworkExecutingInfoResultDto networkExecutingInfoResultDto2 = new NetworkExecutingInfoResultDto();
		networkExecutingInfoResultDto2.setNpNum("2");
		networkExecutingInfoResultDto2.setJpNum("2");

		// Two rows with two visible columns give the list builder a 2 × 2 grid of cells to render.
		list.add(networkExecutingInfoResultDto1);
		list.add(networkExecutingInfoResultDto2);
		List<UserColumnInfoDto> userColumnInfoDto = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto ucd1 = new UserColumnInfoDto();
		ucd1.setVisible(true);
		ucd1.setColumnName("npNum");

		UserColumnInfoDto ucd2 = new UserColumnInfoDto();
		ucd2.setVisible(true);
		ucd2.setColumnName("jpNum");

		userColumnInfoDto.add(ucd1);
		userColumnInfoDto.add(ucd2);

		GeneratorParameter parameter = new GeneratorParameter();
		excutingNetInfoGenerator.initialize(list, userColumnInfoDto, parameter);

		try {
			// Same builder as the header test's counterpart, now with two rows and two columns to
			// render.
			PA.invokeMethod(excutingNetInfoGenerator, "getListColumn()");
		} catch (Exception e) {
		}

		// チェック
		this.assertCalled("java.lang.StringBuffer", "<init>");
		this.assertCalled("java.lang.StringBuffer", "toString");
	}
	
	/**
	 * getListColumn()メソッドテスト(Exception時のテスト)
	 */
	public final void testGetListColumnExcception() {
		ExecutingNetInfoGenerator excutingNetInfoGenerator = new ExecutingNetInfoGenerator();
		List<AbstractDto> list = new ArrayList<AbstractDto>();
		NetworkExecutingInfoResultDto networkExecutingInfoResultDto1 = new NetworkExecutingInfoResultDto();
		networkExecutingInfoResultDto1.setNpNum("1");
		networkExecutingInfoResultDto1.setJpNum("1");

		NetworkExecutingInfoResultDto networkExecutingInfoResultDto2 = new NetworkExecutingInfoResultDto();
		networkExecutingInfoResultDto2.setNpNum("2");
		networkExecutingInfoResultDto2.setJpNum("2");

		list.add(networkExecutingInfoResultDto1);
		list.add(networkExecutingInfoResultDto2);
		List<UserColumnInfoDto> userColumnInfoDto = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto ucd1 = new UserColumnInfoDto();
		ucd1.setVisible(true);
		ucd1.setColumnName("npNum");

		UserColumnInfoDto ucd2 = new UserColumnInfoDto();
		ucd2.setVisible(true);
		ucd2.setColumnName("jpNum");

		userColumnInfoDto.add(ucd1);
		userColumnInfoDto.add(ucd2);

		GeneratorParameter parameter = new GeneratorParameter();
		excutingNetInfoGenerator.initialize(list, userColumnInfoDto, parameter);

		// A Throwable given as the stubbed return value makes every getColumnName call throw it,
		// forcing getListColumn onto its error path.
		this.setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName", new NullPointerException());
		// Stubbing the void addErrorMessage keeps the real helper from running while the call is
		// still recorded for the check below.
		this.setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
		this.setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");
		
		try {
			PA.invokeMethod(excutingNetInfoGenerator, "getListColumn()");
		} catch (Exception e) {
		}

		// チェック
		this.assertCalled("FacesUtils", "addErrorMessage");
		// Passing requires getListColumn to report the failure through both helpers, not only to
		// let the exception escape.
		this.assertCalled("ErrorMessage", "getErrorMessage");
	}
	
	/**
	 * generateNpPartitionNumberHtml()メソッドテスト
	 */
	public final void testGenerateNpPartitionNumberHtml() {
		// 1.前準備
		ExecutingNetInfoGenerator excutingNetInfoGenerator = new ExecutingNetInfoGenerator();
		// The generator is never initialized here, so generateNpPartitionNumberHtml is driven with
		// nothing but the single row passed in.
		NetworkExecutingInfoResultDto networkExecutingInfoResultDto1 = new NetworkExecutingInfoResultDto();
		networkExecutingInfoResultDto1.setNpNum("1");
		networkExecutingInfoResultDto1.setJpNum("1");

		try {
			// The parameter type must be written fully qualified in the signature string for PA to
			// resolve the method.
			PA.invokeMethod(excutingNetInfoGenerator, "generateNpPartitionNumberHtml(bsp.auto.dto.NetworkExecutingInfoResultDto)", networkExecutingInfoResultDto1);
		} catch (Exception e) {
		}

		// チェック
		this.assertCalled("java.lang.StringBuffer", "<init>");
		this.assertCalled("java.lang.StringBuffer", "toString");
	}
	
	/**
	 * getValue()メソッドテスト
	 */
	public final void testGetValue() {
		ExecutingNetInfoGenerator excutingNetInfoGenerator = new ExecutingNetInfoGenerator();
		List<AbstractDto> list = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userColumnInfoDto = new ArrayList<UserColumnInfoDto>();
		GeneratorParameter parameter = new GeneratorParameter();
		excutingNetInfoGenerator.initialize(list, userColumnInfoDto, parameter);
		// Only a network name is set; rows and column settings are empty lists.
		excutingNetInfoGenerator.setNetwork("TEST01");

		excutingNetInfoGenerator.getValue();

		// チェック
		this.assertCalled("java.lang.StringBuffer", "<init>");
		this.assertCalled("java.lang.StringBuffer", "toString");

	}

	
	/**
	 * getParam()
	 */
	public final void testGetParam() {
		ExecutingNetInfoGenerator excutingNetInfoGenerator = new ExecutingNetInfoGenerator();
		StringBuffer buf = new StringBuffer();
		buf.append("BSPSTA01");
		excutingNetInfoGenerator.setParam(buf);
		// StringBuffer does not override equals, so this passes only when getParam returns the
		// very instance given to setParam.
		assertEquals(buf, excutingNetInfoGenerator.getParam());
	}
	
	/**
	 * setParam()
	 */
	public final void testSetParam() {
		ExecutingNetInfoGenerator excutingNetInfoGenerator = new ExecutingNetInfoGenerator();
		StringBuffer buf = new StringBuffer();
		buf.append("BSPSTA02");
		excutingNetInfoGenerator.setParam(buf);
		assertEquals(buf, excutingNetInfoGenerator.getParam());
	}
	
	/**
	 * getNetwork()
	 */
	public final void testGetNetwork() {
		ExecutingNetInfoGenerator excutingNetInfoGenerator = new ExecutingNetInfoGenerator();
		excutingNetInfoGenerator.setNetwork("BSPSTA11111");
		// A plain round trip: the value passed to setNetwork must come back unchanged.
		assertEquals("BSPSTA11111", excutingNetInfoGenerator.getNetwork());
	}
	
	/**
	 * setNetwork()
	 */
	public final void testSetNetwork() {
		ExecutingNetInfoGenerator excutingNetInfoGenerator = new ExecutingNetInfoGenerator();
		excutingNetInfoGenerator.setNetwork("BSPSTA22222");
		assertEquals("BSPSTA22222", excutingNetInfoGenerator.getNetwork());
	}
}
