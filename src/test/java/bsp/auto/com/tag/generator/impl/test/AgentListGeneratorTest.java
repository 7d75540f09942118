/*
 * Exercises AgentListGenerator's header, list and cell rendering under djUnit. Before rendering,
 * each test calls defaultObj, which builds a shared fixture of five visible column settings for
 * table mag001 and three agent rows. Private methods are reached through PA by signature, and the
 * public cell helpers are called directly. Most checks count calls that djUnit recorded, such as
 * StringBuffer appends, column getters, reflective invokes and map lookups. Those expected numbers
 * are therefore tied to the fixture's sizes, and header and list output must also begin with
 * "<table".
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.AgentListGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * AgentListGeneratorTest.
 *
 */
public class AgentListGeneratorTest extends DJUnitTestCase {

	/**
	 * コンストラクタです。
	 */
	public AgentListGeneratorTest() {}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	/**
	 * デフォルトオブジェクトを作成します。
	 * @param obj AgentListGenerator
	 */
	public void defaultObj(AgentListGenerator obj){
		obj.setTableid("mag001");
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		
		// There are five column settings, all visible, unlocked and 100 wide. The header and list
		// call counts asserted below assume exactly these five.
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("agentName");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("mag001");
		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("status");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("mag001");
		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("monitorIdS");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(true);
		uDto3.setTableId("mag001");
		UserColumnInfoDto uDto4 = new UserColumnInfoDto();
		uDto4.setColumnName("networkQue");
		uDto4.setColumnWidth(100);
		uDto4.setIndexNo(4);
		uDto4.setColumnLock(false);
		uDto4.setVisible(true);
		uDto4.setTableId("mag001");
		UserColumnInfoDto uDto5 = new UserColumnInfoDto();
		uDto5.setColumnName("execNetworkQue");
		uDto5.setColumnWidth(100);
		uDto5.setIndexNo(4);
		uDto5.setColumnLock(false);
		uDto5.setVisible(true);
		uDto5.setTableId("mag001");
		userProfileList.add(uDto1);
		userProfileList.add(uDto2);
		userProfileList.add(uDto3);
		userProfileList.add(uDto4);
		userProfileList.add(uDto5);

		// There are three agent rows. The per-row counts in testGetListColumn, three calls each
		// for the two cell helpers, assume exactly three.
		AgentDto dto1 = new AgentDto();
		dto1.setAgentName("ANT1");
		dto1.setStatus(0);
		dto1.setMonitorIdS("MNT1");
		dto1.setNetworkQue("0");
		dto1.setExecNetworkQue("0");
		AgentDto dto2 = new AgentDto();
		dto2.setAgentName("ANT2");
		dto2.setStatus(1);
		dto2.setMonitorIdS("MNT2");
		dto2.setNetworkQue("1");
		dto2.setExecNetworkQue("1");
		AgentDto dto3 = new AgentDto();
		dto3.setAgentName("ANT3");
		dto3.setStatus(0);
		dto3.setMonitorIdS("MNT3");
		dto3.setNetworkQue("2");
		dto3.setExecNetworkQue("2");
		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);
		
		// Every rendering test calls defaultObj before rendering, so the generator holds these
		// rows and column settings with an empty GeneratorParameter.
		obj.initialize(resultSet, userProfileList, new GeneratorParameter());
		
		
	}
	
	@Test
	/**
	 * <p>testGetHeaderColumn.</p>
	 *   ヘッダーの設定を行うテスト
	 *
	 */
	public final void testGetHeaderColumn() {
		
		AgentListGenerator obj = new AgentListGenerator();
		defaultObj(obj);

		// If the invocation throws, result stays null, and the later result.toString() then fails
		// the test with a NullPointerException. The catch block only logs.
		Object result = null;
		try {
			result = PA.invokeMethod(obj, "getHeaderColumn()");
		
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			//不正な呼び出しの場合
		    e.printStackTrace();
		}
		
		assertCalled("StringBuffer", "<init>");
		int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
		int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
		
		// Ten getColumnWidth calls are two for each of the five columns, and five
		// getColumnDisplayName calls are one per column. With a sixth column, the expected counts
		// would become 12 and 6.
		assertEquals(10,count1);
		assertEquals(5,count3);
		
		int count4 = getCallCount("StringBuffer", "append");
		
		// The exact append total is fixed by the header markup and the five columns, so any change
		// to the emitted HTML requires this number to be updated.
		assertEquals(30,count4);
		assertCalled("UserColumnInfoDto", "getColumnName");
		
		assertCalled("StringBuffer", "toString");
		
		//TODO:レスポンスの検証を行う
		boolean check = result.toString().startsWith("<table");
		assertEquals(check,true);
		

	}

	@Test
	/**
	 * <p>testGetListColumn.</p>
	 * 　一覧部の生成テスト
	 *
	 */
	public final void testGetListColumn() {

		AgentListGenerator obj = new AgentListGenerator();
		defaultObj(obj);
		// Converter and message lookups return "--" on every call, so cell text does not depend on
		// their real behaviour.
		setReturnValueAtAllTimes("DateTimeConverter","getAsString","--");
		setReturnValueAtAllTimes("FacesUtils","getMessageResource","--");
		Object result = null;
		try {
			result = PA.invokeMethod(obj, "getListColumn()");
		
		} catch (Exception e) {
			System.out.println("ここまで来ないはず");
			//不正な呼び出しの場合
		    e.printStackTrace();
		}
		
		assertCalled("StringBuffer", "<init>");
		assertCalled("UserColumnInfoDto", "getColumnName");
		assertCalled("UserColumnInfoDto", "getColumnWidth");
		assertCalled("StringBuffer", "append");
		
		assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");
		int count1 = getCallCount("java.lang.reflect.Method", "invoke");
		
		// The expected 12 matches three rows times four columns, one fewer than the five visible
		// columns. Map.get is expected the same 12 times.
		assertEquals(12,count1);
		
		int count2 = getCallCount("java.util.Map", "get");
		
		assertEquals(12,count2);
		
		int count3 = getCallCount("bsp.auto.com.tag.generator.impl.AgentListGenerator", "generateSelectorHtml");
		
		// Both cell helpers are expected once per row, three times each.
		assertEquals(3,count3);
		
		int count4 = getCallCount("bsp.auto.com.tag.generator.impl.AgentListGenerator", "generateAgentNameHtml");
		
		assertEquals(3,count4);
		
		
		
		//TODO:レスポンスの検証を行う
		boolean check = result.toString().startsWith("<table");
		assertEquals(check,true);
		// On the normal path, neither reporting call may occur.
		assertNotCalled("FacesUtils", "addErrorMessage");
		assertNotCalled("ErrorMessage", "getErrorMessage");

	}

	@Test
	/**
	 * <p>testGetListColumn_ExceptionTest.</p>
	 * 　一覧部の生成時の例外テスト
	 *
	 */
	public final void testGetListColumn_ExceptionTest() {

		AgentListGenerator obj = new AgentListGenerator();
		defaultObj(obj);
		// addReturnValue queues a value for a single call, so only the first Method.invoke throws
		// IllegalAccessException. The two reporting methods are stubbed so the error handling runs
		// without their real code.
		addReturnValue("java.lang.reflect.Method", "invoke", new IllegalAccessException());
		addReturnValue("FacesUtils", "addErrorMessage");
		addReturnValue("ErrorMessage", "getErrorMessage","");
		
		Object result = null;
		try {
			result = PA.invokeMethod(obj, "getListColumn()");
		
		} catch (Exception e) {
			//不正な呼び出しの場合
			assertTrue(e instanceof IllegalAccessException);
		}
		
		// If the exception escapes, the catch checks only its type. These two assertions are what
		// require the error to have been reported.
		assertCalled("FacesUtils", "addErrorMessage");
		assertCalled("ErrorMessage", "getErrorMessage");

	}

	@Test
	/**
	 * <p>testGenerateSelectorHtml.</p>
	 * 　文字列が正しくできていること（総当たり）
	 *
	 */
	public final void testGenerateSelectorHtml() {

		AgentListGenerator obj = new AgentListGenerator();
		defaultObj(obj);
		
		// This DTO is separate from the fixture rows and has only the agent name set.
		AgentDto agentDto = new AgentDto();
		agentDto.setAgentName("ANT1");
		
		String result = "";
		try{
			result = obj.generateSelectorHtml(agentDto);
		}catch(Exception e){

			System.out.println("ここまで来ないはず");
			//不正な呼び出しの場合
		    e.printStackTrace();
		}
		
		//TODO:レスポンスの検証を行う
		int count1 = getCallCount("StringBuffer", "append");
		// This selector cell is expected to use exactly four appends, so any change to its markup
		// changes the count.
		assertEquals(4,count1);
		
		assertCalled("StringBuffer", "toString");
		

	}

	@Test
	/**
	 * <p>testGenerateAgentNameHtml.</p>
	 * 　文字列が正しくできていること（総当たり）
	 *
	 */
	public final void testGenerateAgentNameHtml() {

		AgentListGenerator obj = new AgentListGenerator();
		defaultObj(obj);
		
		AgentDto agentDto = new AgentDto();
		agentDto.setAgentName("ANT1");
		
		String result = "";
		try{
			result = obj.generateAgentNameHtml(agentDto);
		}catch(Exception e){

			System.out.println("ここまで来ないはず");
			//不正な呼び出しの場合
		    e.printStackTrace();
		}
		// The agent name cell is expected to use five appends and to consult
		// NetworkUtils.isNotNull at least once.
		int count1 = getCallCount("StringBuffer", "append");
		assertEquals(5,count1);
		
		//TODO:レスポンスの検証を行う
		assertCalled("StringBuffer", "toString");
		assertCalled("NetworkUtils", "isNotNull");
		

	}


}
