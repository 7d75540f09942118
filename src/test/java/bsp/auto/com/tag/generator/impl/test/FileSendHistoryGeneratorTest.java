/*
 * Exercises FileSendHistoryGenerator, the FTP send history table builder, under djUnit by checking
 * recorded calls and counts. defaultObj gives each test table id msv003, five visible column
 * settings and three FtpDto rows, and passes them to initialize before any builder runs. The list
 * test replaces the four value converters with a fixed "--", so cell rendering does not depend on
 * how they parse the status, date and id strings. The error test makes a reflective getter call
 * fail and checks that the generator reports it.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.FileSendHistoryGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * FTP送信履歴のtagを生成するGeneratorクラスのテスト
 *
 */
public class FileSendHistoryGeneratorTest extends DJUnitTestCase {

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
	
	//テスト用デフォルトオブジェクト
	public void defaultObj(FileSendHistoryGenerator generator){
		generator.setTableid("msv003");
		List<AbstractDto> aDtos = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> uDtos = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("agentName");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("msv003");
		
		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("status");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("msv003");
		
		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("ftpDate");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(true);
		uDto3.setTableId("msv003");
		
		UserColumnInfoDto uDto4 = new UserColumnInfoDto();
		uDto4.setColumnName("updTime");
		uDto4.setColumnWidth(100);
		uDto4.setIndexNo(4);
		uDto4.setColumnLock(false);
		uDto4.setVisible(true);
		uDto4.setTableId("msv003");
		
		UserColumnInfoDto uDto5 = new UserColumnInfoDto();
		uDto5.setColumnName("executeId");
		uDto5.setColumnWidth(100);
		uDto5.setIndexNo(5);
		uDto5.setColumnLock(false);
		uDto5.setVisible(true);
		uDto5.setTableId("msv003");		
		
		uDtos.add(uDto1);
		uDtos.add(uDto2);
		uDtos.add(uDto3);
		uDtos.add(uDto4);
		uDtos.add(uDto5);
		
		//0.デフォルト
		FtpDto dto1 = new FtpDto();
		dto1.setAgentName("ANT1");
		dto1.setStatus("0");
		dto1.setFtpDate("2010121420111214");
		dto1.setUpdTime("1800000019000000");
		dto1.setExecuteId("0");
		
		FtpDto dto2 = new FtpDto();
		dto2.setAgentName("ANT2");
		dto2.setStatus("0");
		dto2.setFtpDate("2010121420111214");
		dto2.setUpdTime("1800000019000000");
		dto2.setExecuteId("0");
		
		FtpDto dto3 = new FtpDto();
		dto3.setAgentName("ANT3");
		dto3.setStatus("0");
		dto3.setFtpDate("2010121420111214");
		dto3.setUpdTime("1800000019000000");
		dto3.setExecuteId("0");
		
		aDtos.add(dto1);
		aDtos.add(dto2);
		aDtos.add(dto3);
		
		GeneratorParameter gp = new GeneratorParameter();
		generator.initialize(aDtos, uDtos, gp);
		
	}
	
	/**
	 * getHeaderColumn()メソッドテスト
	 */
	@Test
	public final void testGetHeaderColumn() {
		//0.前準備
		FileSendHistoryGenerator generator = new FileSendHistoryGenerator();
		// Each test builds its own generator, so recorded counts are not shared between tests.
		this.defaultObj(generator);

		//3.テスト対象実行
		Object result = null;
		try{
			 result = PA.invokeMethod(generator, "getHeaderColumn()");
		}catch(Exception e){
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		
		//4.Assert
		this.assertCalled("StringBuffer", "<init>");
		
		int count1 = this.getCallCount("UserColumnInfoDto", "getColumnWidth");
		int count3 = this.getCallCount("UserColumnInfoDto", "getColumnDisplayName");
		// Five columns give 10 width reads, two per column, and 5 display-name reads, one per
		// column.
		this.assertEquals(10, count1);
		this.assertEquals(5, count3);
		
		int count4 = this.getCallCount("StringBuffer", "append");
		// 29 appends for the five-column header, against 20 for three columns in the
		// job-definition test; any markup change shifts this number.
		this.assertEquals(29, count4);
		
		this.assertCalled("UserColumnInfoDto", "getColumnName");
		this.assertCalled("StringBuffer", "toString");
		
		// The header markup must open with a table element.
		boolean check = result.toString().startsWith("<table");
		this.assertEquals(check, true);
	}
	
	/**
	 * getListColumn()メソッドテスト
	 */
	@Test
	public final void testGetListColumn() {
		//0.前準備
		FileSendHistoryGenerator generator = new FileSendHistoryGenerator();
		this.defaultObj(generator);
		
		// Every getAsString call on these converters returns "--", so the list builder never
		// depends on their real formatting.
		this.setReturnValueAtAllTimes("FtpStatusConverter", "getAsString", "--");
		this.setReturnValueAtAllTimes("FtpDateConverter", "getAsString", "--");
		this.setReturnValueAtAllTimes("DateTimeConverter", "getAsString", "--");
		this.setReturnValueAtAllTimes("FtpExecuteIdConverter", "getAsString", "--");
		
		//3.テスト対象実行
		Object result = null;
		try{
			 result = PA.invokeMethod(generator, "getListColumn()");
		}catch(Exception e){
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		
		//4.Assert
		this.assertCalled("StringBuffer", "<init>");
		this.assertCalled("UserColumnInfoDto", "getColumnName");
		this.assertCalled("UserColumnInfoDto", "getColumnWidth");
		this.assertCalled("StringBuffer", "append");
		this.assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");
		
		// Each cell is read by reflection: 3 rows × 5 columns = 15 Method.invoke calls and 15
		// Map.get lookups.
		int count1 = this.getCallCount("java.lang.reflect.Method", "invoke");
		this.assertEquals(15, count1);
		int count2 = this.getCallCount("java.util.Map", "get");
		this.assertEquals(15, count2);
		
		boolean check = result.toString().startsWith("<table");
		this.assertEquals(check, true);
		// On the normal path nothing may be reported as an error.
		this.assertNotCalled("FacesUtils", "addErrorMessage");
		this.assertNotCalled("ErrorMessage", "getErrorMessage");
	}
	
	/**
	 * getListColumn()メソッドテスト(Exception時)
	 */
	@Test
	public final void testGetListColumn_ExceptionTest() {
		//0.前準備
		FileSendHistoryGenerator generator = new FileSendHistoryGenerator();
		this.defaultObj(generator);
		// Queues a single IllegalAccessException for the next reflective invoke, so the first cell
		// read fails.
		this.addReturnValue("java.lang.reflect.Method", "invoke", new java.lang.IllegalAccessException());
		this.addReturnValue("FacesUtils", "addErrorMessage");
		this.addReturnValue("ErrorMessage", "getErrorMessage", "");
		
		//3.テスト対象実行
		Object result = null;
		try{
			 result = PA.invokeMethod(generator, "getListColumn()");
		}catch(Exception e){
			// An escaping exception must be the stubbed one; the report checks below apply either
			// way.
			this.assertTrue((e instanceof java.lang.IllegalAccessException));
		}
		
		//4.Assert
		this.assertCalled("FacesUtils", "addErrorMessage");
		this.assertCalled("ErrorMessage", "getErrorMessage");
	}
	
}
