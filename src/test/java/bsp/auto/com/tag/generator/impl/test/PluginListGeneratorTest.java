/*
 * Checks how the plugin list generator builds its header and body HTML, using the call counts
 * recorded by the djUnit test base class. Each test builds a fresh generator and passes it to
 * defaultObj, which initializes it with four column profiles (two of them visible) and three
 * plugin rows. The tests then call private methods through PA.invokeMethod, which finds each
 * method by a signature string. Stubbed returns replace message lookups and, in one test, make
 * reflective reads fail, so every asserted count and error call depends on exactly this fixture.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.PluginListGenerator;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * PluginListGeneratorテスト
 */
public class PluginListGeneratorTest extends DJUnitTestCase {

	/**
	 * @throws Exception 例外
	 */
	@Override
	protected void setUp() throws Exception {
		// The base class's setUp and tearDown must run so that recorded calls and stubbed returns
		// start fresh for each test; every count asserted below assumes this.
		super.setUp();
	}

	/**
	 * @throws Exception 例外
	 */
    @Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}
    
    /**
     * Sets the table id and passes three PluginDto rows and four column profiles to initialize;
     * changing a visibility flag or the row count changes the expected counts in every test.
     */
    public void defaultObj(PluginListGenerator pluginListGenerator) {
		
		pluginListGenerator.setTableid("mmt012");
		
		List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
		
		List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
		
		UserColumnInfoDto uDto1 = new UserColumnInfoDto();
		uDto1.setColumnName("pluginId");
		uDto1.setColumnWidth(100);
		uDto1.setIndexNo(1);
		uDto1.setColumnLock(false);
		uDto1.setVisible(true);
		uDto1.setTableId("mmt012");
		
		UserColumnInfoDto uDto2 = new UserColumnInfoDto();
		uDto2.setColumnName("lastUpdateDate");
		uDto2.setColumnWidth(100);
		uDto2.setIndexNo(2);
		uDto2.setColumnLock(false);
		// lastUpdateDate and lastUpdateTime are hidden, which leaves pluginId and pluginComment as
		// the two visible columns.
		uDto2.setVisible(false);
		uDto2.setTableId("mmt012");
		
		UserColumnInfoDto uDto3 = new UserColumnInfoDto();
		uDto3.setColumnName("lastUpdateTime");
		uDto3.setColumnWidth(100);
		uDto3.setIndexNo(3);
		uDto3.setColumnLock(false);
		uDto3.setVisible(false);
		uDto3.setTableId("mmt012");
		
		UserColumnInfoDto uDto4 = new UserColumnInfoDto();
		uDto4.setColumnName("pluginComment");
		uDto4.setColumnWidth(100);
		uDto4.setIndexNo(4);
		uDto4.setColumnLock(false);
		uDto4.setVisible(true);
		uDto4.setTableId("mmt012");
		
		userProfileList.add(uDto1);
		userProfileList.add(uDto2);
		userProfileList.add(uDto3);
		userProfileList.add(uDto4);
		
		PluginDto dto1 = new PluginDto();
		dto1.setPluginId("PLG1");
		dto1.setLastUpdateDate("20101213");
		dto1.setLastUpdateTime("190000");
		dto1.setPluginComment("plugin1");
		
		PluginDto dto2 = new PluginDto();
		dto2.setPluginId("PLG2");
		dto2.setLastUpdateDate("20111213");
		dto2.setLastUpdateTime("190000");
		dto2.setPluginComment("plugin2");
		
		PluginDto dto3 = new PluginDto();
		dto3.setPluginId("PLG3");
		dto3.setLastUpdateDate("20091213");
		dto3.setLastUpdateTime("210000");
		dto3.setPluginComment("plugin3");
		
		resultSet.add(dto1);
		resultSet.add(dto2);
		resultSet.add(dto3);
    	
    	pluginListGenerator.initialize(resultSet, userProfileList,
    			new GeneratorParameter());
    }
    
	@Test
    public final void testGetHeaderColumn() {
        PluginListGenerator pluginListGenerator = new PluginListGenerator();
        defaultObj(pluginListGenerator);

        Object result = null;
        try {
        	// The signature string selects the no-argument private method; an exception is only
        	// printed here, so result stays null and the startsWith check below then fails the
        	// test.
        	result = PA.invokeMethod(pluginListGenerator, "getHeaderColumn()");
		} catch(Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		assertCalled("StringBuffer", "<init>");
		int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
		int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");
        // These figures match the fixture's two visible columns: 4 width reads is two per visible
        // column, and 2 display-name reads is one per visible column.
        assertEquals(4, count1);
        assertEquals(2, count3);
		int count4 = getCallCount("StringBuffer", "append");
        assertEquals(15, count4);
		assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("StringBuffer", "toString");
        
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
    }
    
	@Test
    public final void testGetListColumn() {
        PluginListGenerator pluginListGenerator = new PluginListGenerator();
        defaultObj(pluginListGenerator);
        // Every message-resource lookup returns "--" instead of running the real method.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
        Object result = null;
        try {
        	result = PA.invokeMethod(pluginListGenerator, "getListColumn()");
		} catch(Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
		assertCalled("StringBuffer", "<init>");
		assertCalled("UserColumnInfoDto", "getColumnName");
		assertCalled("UserColumnInfoDto", "getColumnWidth");
		assertCalled("StringBuffer", "append");
		assertCalled("bsp.auto.com.util.StringUtils",
					"nullToEmpty");
		// Three rows are rendered, so 3 reflective reads, 3 map lookups and 3 calls to each of the
		// two HTML helpers work out to one per row.
		int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        assertEquals(3, count1);
        int count2 = getCallCount("java.util.Map", "get");
        assertEquals(3, count2);
        int count3 = getCallCount("bsp.auto.com.tag.generator.impl.PluginListGenerator",
        		"generateSelectorHtml");
        assertEquals(3, count3);
        int count4 = getCallCount("bsp.auto.com.tag.generator.impl.PluginListGenerator",
        "generatePluginIDHtml");
        assertEquals(3, count4);
        boolean check = result.toString().startsWith("<table");
        assertEquals(check, true);
		// With no reflective failure, the error-reporting path must not run at all.
		assertNotCalled("FacesUtils", "addErrorMessage");
		assertNotCalled("ErrorMessage", "getErrorMessage");
    }
    
	@Test
    public final void testGetListColumn_ExceptionTest() {
        PluginListGenerator pluginListGenerator = new PluginListGenerator();
        defaultObj(pluginListGenerator);
        
        // The recorded return value is an exception, so the stubbed Method.invoke throws it
        // instead of reading the property; the message helpers are stubbed to do nothing or to
        // return an empty string.
        addReturnValue("java.lang.reflect.Method", "invoke",
        new IllegalAccessException());
        addReturnValue("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");
        Object result = null;
        try {
            result = PA.invokeMethod(pluginListGenerator, "getListColumn()");
        } catch(Exception e) {
            // This check runs only if the exception escapes getListColumn; the two assertions
            // after the block require the error message to be built and reported in either case.
            assertTrue(e instanceof IllegalAccessException);
        }
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }
	
	@Test
	public final void testGenerateSelectorHtml() {
		PluginListGenerator pluginListGenerator = new PluginListGenerator();
        defaultObj(pluginListGenerator);
		
		PluginDto pluginDto = new PluginDto();
		pluginDto.setPluginId("PLG1");
		String result = "";
        try {
        	result = pluginListGenerator.generateSelectorHtml(pluginDto);
		} catch(Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
        
        // Rendering the selector markup for one row takes 5 appends; the count starts from zero
        // because each test begins with fresh recording.
        int count1 = getCallCount("StringBuffer", "append");
        assertEquals(5, count1);
        assertCalled("StringBuffer", "toString");
	}
	
	@Test
	public final void testGeneratePluginIDHtml() {
		
		PluginListGenerator pluginListGenerator = new PluginListGenerator();
        defaultObj(pluginListGenerator);
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "--");
		
		PluginDto pluginDto = new PluginDto();
		pluginDto.setPluginId("PLG1");
		String result = "";
        try {
        	result = pluginListGenerator.generatePluginIDHtml(pluginDto);
		} catch(Exception e) {
			System.out.println("ここまで来ないはず");
			e.printStackTrace();
		}
        
        int count1 = getCallCount("StringBuffer", "append");
        assertEquals(5, count1);
        assertCalled("StringBuffer", "toString");
        
        // The plugin id output must pass through the null check in NetworkUtils.
        assertCalled("NetworkUtils", "isNotNull");
	}
	
}
