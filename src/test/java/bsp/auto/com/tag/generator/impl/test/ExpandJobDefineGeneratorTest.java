/*
 * Exercises ExpandJobDefineGenerator under djUnit, asserting on recorded call counts rather than
 * on exact markup. defaultObj puts every test in the same state: table id djob007, three visible
 * column settings (jobId, jobType, resourceFlg) and three job rows, all passed to initialize. The
 * counts asserted below follow from that 3 rows by 3 columns shape, so changing the fixture means
 * recomputing them. The error test makes a reflective getter call fail and checks that the failure
 * is reported through the error-message helpers.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.ExpandJobDefineGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * 拡張ジョブ定義のtagを生成するGeneratorクラスのテスト
 *
 */
public class ExpandJobDefineGeneratorTest extends DJUnitTestCase {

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
	public void defaultObj(ExpandJobDefineGenerator generator){
		generator.setTableid("djob007");
		List<AbstractDto> aDtos = new ArrayList<AbstractDto>();
		List<UserColumnInfoDto> uDtos = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("jobId");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("djob007");
		
		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("jobType");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		uDto2.setVisible(true);
		uDto2.setTableId("djob007");
		
		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("resourceFlg");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(true);
		uDto3.setTableId("djob007");
		
		uDtos.add(uDto1);
		uDtos.add(uDto2);
		uDtos.add(uDto3);
		
		//0.デフォルト
		ExpandJobDefineDto eDto1 = new ExpandJobDefineDto();
		eDto1.setJobId("AUHG0001");
		eDto1.setJobType("U");
		eDto1.setResourceFlg("S");
		
		ExpandJobDefineDto eDto2 = new ExpandJobDefineDto();
		eDto2.setJobId("AUHG0001");
		eDto2.setJobType("U");
		eDto2.setResourceFlg("S");
		
		ExpandJobDefineDto eDto3 = new ExpandJobDefineDto();
		eDto3.setJobId("AUHG0001");
		eDto3.setJobType("U");
		eDto3.setResourceFlg("S");
		
		// The three rows are identical; only how many there are matters for the per-row counts
		// asserted later.
		aDtos.add(eDto1);
		aDtos.add(eDto2);
		aDtos.add(eDto3);
		
		GeneratorParameter gp = new GeneratorParameter();
		generator.initialize(aDtos, uDtos, gp);
		
	}
	
	/**
	 * generateSelectorHtml()メソッドテスト
	 */
	@Test
	public final void testGenerateSelectorHtml() {
		String result = "";
		//0.前準備
		ExpandJobDefineGenerator generator = new ExpandJobDefineGenerator();
		this.defaultObj(generator);
		ExpandJobDefineDto expandJobDefineDto = new ExpandJobDefineDto();
		expandJobDefineDto.setJobId("AUHO0001");
		
		try{
			// generateSelectorHtml is public, so it is called directly with a row that has only a
			// job id set.
			result = generator.generateSelectorHtml(expandJobDefineDto);
		}catch(Exception e){
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		
		
		//4.Assert
		int count1 = this.getCallCount("StringBuffer", "append");
		// Exactly six appends must be recorded; adding or removing one append in the selector
		// markup breaks this.
		this.assertEquals(6, count1);
		this.assertCalled("StringBuffer", "toString");
	}
	
	/**
	 * getHeaderColumn()メソッドテスト
	 */
	@Test
	public final void testGetHeaderColumn() {
		//0.前準備
		ExpandJobDefineGenerator generator = new ExpandJobDefineGenerator();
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
		// Three columns give 6 width reads, two per column, and 3 display-name reads, one per
		// column.
		this.assertEquals(6, count1);
		this.assertEquals(3, count3);
		
		int count4 = this.getCallCount("StringBuffer", "append");
		// 20 appends for the three-column header; any change to the header markup changes this
		// count.
		this.assertEquals(20, count4);
		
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
		ExpandJobDefineGenerator generator = new ExpandJobDefineGenerator();
		this.defaultObj(generator);
		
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
		this.assertCalled("StringBuffer", "toString");
		this.assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");
		
		// Each cell value is fetched by reflection: 3 rows × 3 columns = 9 Method.invoke calls,
		// matched by 9 Map.get lookups.
		int count1 = this.getCallCount("java.lang.reflect.Method", "invoke");
		this.assertEquals(9, count1);
		int count2 = this.getCallCount("java.util.Map", "get");
		this.assertEquals(9, count2);
		
		// One selector per row, so three rows give three generateSelectorHtml calls.
		int count3 = this.getCallCount("bsp.auto.com.tag.generator.impl.ExpandJobDefineGenerator", "generateSelectorHtml");
		this.assertEquals(3, count3);
		
		boolean check = result.toString().startsWith("<table");
		this.assertEquals(check, true);
		
	}
	
	/**
	 * getListColumn()メソッドテスト(Exception時)
	 */
	@Test
	public final void testGetListColumn_ExceptionTest() {
		//0.前準備
		ExpandJobDefineGenerator generator = new ExpandJobDefineGenerator();
		this.defaultObj(generator);
		// addReturnValue queues a single result, so only the next reflective invoke throws
		// IllegalAccessException.
		this.addReturnValue("java.lang.reflect.Method", "invoke", new java.lang.IllegalAccessException());
		this.addReturnValue("FacesUtils", "addErrorMessage");
		this.addReturnValue("ErrorMessage", "getErrorMessage", "");
		
		//3.テスト対象実行
		Object result = null;
		try{
			 result = PA.invokeMethod(generator, "getListColumn()");
		}catch(Exception e){
			System.out.println("ここまで来るはず" + e.toString());
			e.printStackTrace();
			// If the exception escapes getListColumn it must be the stubbed
			// IllegalAccessException; the test also passes when it is handled inside.
			this.assertTrue((e instanceof java.lang.IllegalAccessException));
		}
		
		//4.Assert
		this.assertCalled("FacesUtils", "addErrorMessage");
		this.assertCalled("ErrorMessage", "getErrorMessage");
	}
	
}
