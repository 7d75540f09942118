/*
 * Unit tests for the user column information service, run under the djUnit virtual-mock framework:
 * each test stubs the DAO and message lookups by class and method name, calls one service method,
 * then checks which stubs were called and how often. Private helpers are reached by reflection
 * through PA using signature strings. Stubs queued with addReturnValue are consumed by the next
 * matching call, while the AtAllTimes variants apply to every call within the test.
 */
package bsp.auto.service.column.impl.test;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.UserColumnInfoDao;
import bsp.auto.dao.impl.UserColumnInfoDaoImpl;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.impl.UserColumnInfoServiceImpl;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * @description ユーザカラム情報サービスクラス テストケース
 */
public class UserColumnInfoServiceImplTest extends DJUnitTestCase {

    /** テストケース事前処理 */
    @Override
    protected void setUp() throws Exception {
        // Keeps the djUnit base initialisation, which the virtual-mock stubs in each test depend
        // on.
        super.setUp();
    }

    /** テストケース事後処理 */
    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * Test method for
     *   {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#refer(
     *     bsp.auto.com.authority.UserInfo ,
     *     bsp.auto.dto.UserColumnInfoDto
     *     )}.
     */
    @Test
    public final void testRefer() {
        // Queues an empty message so that any message lookup during construction or the call does
        // not need real Faces resources.
        addReturnValue("FacesUtils", "getMessageResource", "");
    	
        // テスト対象クラス
        UserColumnInfoServiceImpl service = new UserColumnInfoServiceImpl();
        
        
        // ユーザ情報
        UserInfo userInfo = new UserInfo();
        
        // List<UserColumnInfoDto>
        // 一覧取得メソッドの戻り値をNullにはしません
        addReturnValue("UserColumnInfoDao", "refer", new ArrayList<UserColumnInfoDto>());
        // Any exception from the service fails the test, after its text and stack trace are
        // printed for diagnosis.
        try {
            service.refer(userInfo, new UserColumnInfoDto());
        }catch (Exception e) {
            System.out.println(e.toString());
        	e.printStackTrace();
        	fail("referメソッドエラー発生！！！！");
        }
        // Passes only if the service delegated to the DAO refer method at least once.
        assertCalled("UserColumnInfoDao", "refer");
    }

    /**
     * Test method for {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#reset(bsp.auto.com.authority.UserInfo, bsp.auto.dto.UserColumnInfoDto)}.
     */
    @Test
    public final void testReset() {
        addReturnValue("FacesUtils", "getMessageResource", "");
    	
        // テスト対象クラス
        UserColumnInfoServiceImpl service = new UserColumnInfoServiceImpl();
        
        
        // ユーザ情報
        UserInfo userInfo = new UserInfo();
        
        // List<UserColumnInfoDto>
        // 一覧取得メソッドの戻り値をNullにはしません
        addReturnValue("UserColumnInfoDao", "reset", new ArrayList<UserColumnInfoDto>());
        try {
            service.reset(userInfo, new UserColumnInfoDto());
        }catch (Exception e) {
            System.out.println(e.toString());
        	e.printStackTrace();
        	fail("referメソッドエラー発生！！！！");
        }
        // Checks that reset reached the DAO reset method.
        assertCalled("UserColumnInfoDao", "reset");
    }

    /**
     * Test method for {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#referVisibleColumnList(bsp.auto.com.authority.UserInfo, java.lang.String)}.
     */
    @Test
    public final void testReferVisibleColumnList() {
        addReturnValue("FacesUtils", "getMessageResource", "");
        // テスト対象クラス
        UserColumnInfoServiceImpl service = new UserColumnInfoServiceImpl();
        // ユーザカラム管理情報リスト戻り値
        List<UserColumnInfoDto> columnList = new ArrayList<UserColumnInfoDto>();
        // Builds ten DTOs as the DAO result, so the per-row call counts checked below must each
        // come to 10.
        for(int i = 0; i < 10; i++){
        	UserColumnInfoDto dto = new UserColumnInfoDto();
        	// i / 2 is integer division, so only i = 0 and i = 1 give 0; those two are visible and
        	// the other eight are not.
        	if(i / 2 == 0){
        		dto.setVisible(true);
        	} else {
        		dto.setVisible(false);
        	}
        	columnList.add(dto);
        }
        // referVisibleColumnListメソッドを書き換えます。
        addReturnValue("UserColumnInfoDao", "referVisibleColumnList", columnList);
        // Applies to every call, not just the next one, so each of the ten rows gets an empty
        // display name.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");
        // Stubs the setter on every call so its invocations are counted without running the real
        // setter.
        setReturnNullAtAllTimes("UserColumnInfoDto", "setColumnDisplayName");
        try {
        	service.referVisibleColumnList(new UserInfo(), "test_table_id");
        }catch (Exception e) {
            System.out.println(e.toString());
        	e.printStackTrace();
        	fail("referVisibleColumnListメソッドエラー発生！！！！");
        }
        // referVisibleColumnListメソッドが呼んでいるかの確認します
        assertCalled("UserColumnInfoDao", "referVisibleColumnList");
        //　戻り値のユーザカラム情報リスト中のDtoオブジェクトごとに
        //　getMessageResource・setColumnDisplayNameメソッドの呼び出し回数の確認します
        int count1 = getCallCount("FacesUtils", "getMessageResource");
        int count2 = getCallCount("UserColumnInfoDto", "setColumnDisplayName");
        // Ten rows from the DAO mean one message lookup and one display-name set per row, giving
        // 10 each.
        assertEquals(10, count1);
        assertEquals(10, count2);
    }

    /**
     * Test method for {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#update(bsp.auto.com.authority.UserInfo, java.util.List, java.util.List, java.lang.String, java.lang.String)}.
     */
    @Test
    public final void testUpdate() {
        addReturnValue("FacesUtils", "getMessageResource", "");
        // テスト対象クラス
        UserColumnInfoServiceImpl service = new UserColumnInfoServiceImpl();
        // 　更新用ユーザカラム情報リスト
        List<UserColumnInfoDto> newDtoList = new ArrayList<UserColumnInfoDto>();
        // The new list has every row visible and the old list below has every row hidden, so each
        // of the ten positions differs between them.
        for(int i = 0; i < 10; i++){
        	UserColumnInfoDto dto = new UserColumnInfoDto();
        	dto.setVisible(true);
        	newDtoList.add(dto);
        }
        // 更新前ユーザカラム情報リスト
        List<UserColumnInfoDto> oldDtoList = new ArrayList<UserColumnInfoDto>();
        for(int i = 0; i < 10; i++){
        	UserColumnInfoDto dto = new UserColumnInfoDto();
        	dto.setVisible(false);
        	oldDtoList.add(dto);
        }
        // java.util.Listのget・addメソッドを書き換えます。
        setReturnNullAtAllTimes("java.util.List", "get");
        // These List stubs are set only after both lists are filled, so the setup add calls
        // neither return null nor count toward the totals checked below.
        setReturnNullAtAllTimes("java.util.List", "add");
        addReturnValue("UserColumnInfoDao", "update", new ArrayList<UserColumnInfoDto>());
        // Update date and time strings passed through to the service unchanged.
        String updDate = "20110904";
        String updTime = "154440";
        try {
    		service.update(new UserInfo(), newDtoList, oldDtoList, updDate, updTime);
        }catch (Exception e) {
            System.out.println(e.toString());
        	e.printStackTrace();
        	fail("referVisibleColumnListメソッドエラー発生！！！！");
        }
        // updateメソッドが呼んでいるかの確認します
        assertCalled("UserColumnInfoDao", "update");
        // for文のDtoオブジェクトごとに
        //　java.util.Listのget・addメソッドの呼び出し回数の確認します
        int count1 = getCallCount("java.util.List", "get");
        int count2 = getCallCount("java.util.List", "add");
        // Ten row pairs give exactly ten get calls and ten add calls inside the service loop.
        assertEquals(10, count1);
        assertEquals(10, count2);
    }

    /**
     * Test method for {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#checkDateExist(java.lang.String, java.lang.String, bsp.auto.dto.UserColumnInfoDto)}.
     */
    @Test
    public final void testCheckDateExist() {
    	// チェック対象Dto
    	UserColumnInfoDto dto = new UserColumnInfoDto();
        // The stored date 20110905 differs from the given 20110904 while the times match, so
        // checkDateExist is expected to throw.
        dto.setUpdDate("20110905");
        dto.setUpdTime("154440");
        String updDate = "20110904";
        String updTime = "154440";
        Object[] aa = {updDate, updTime, dto};
		try {
			PA.invokeMethod(new UserColumnInfoServiceImpl(),
					"checkDateExist(java.lang.String, java.lang.String, bsp.auto.dto.UserColumnInfoDto)",
					aa);
			// Reaching this line means no exception was thrown, which fails the test.
			fail("checkDateExistメソッドで例外が発生しません！！！！");
		} catch (Exception e) {
			// Reflection wraps the thrown exception (for example in an InvocationTargetException),
			// so the cause chain is followed until a ServiceException is found or it runs out.
			Throwable cause = e;
			while (cause != null && !(cause instanceof ServiceException)) {
				cause = cause.getCause();
			}
			// If the chain ended without a ServiceException, cause is null and this assertion
			// fails.
			assertTrue(cause instanceof ServiceException);
		}
	}
    
    /**
     * Test method for {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#setUserColumnInfoDao(bsp.auto.dao.UserColumnInfoDao)}.
     */
    @Test
    public final void testSetUserColumnInfoDao() {
        addReturnValue("FacesUtils", "getMessageResource", "");
    	// テスト対象クラス
        UserColumnInfoServiceImpl service = new UserColumnInfoServiceImpl();
        // テスト対象の設定値
        UserColumnInfoDao userColumnInfoDao = new UserColumnInfoDaoImpl();
        // Setter and getter must hand back the very same instance, checked by identity rather than
        // equality.
        service.setUserColumnInfoDao(userColumnInfoDao);
        assertSame(userColumnInfoDao, service.getUserColumnInfoDao());
    }

    /**
     * Test method for {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#getUserColumnInfoDao()}.
     */
    @Test
    public final void testGetUserColumnInfoDao() {
        addReturnValue("FacesUtils", "getMessageResource", "");
    	// テスト対象クラス
        UserColumnInfoServiceImpl service = new UserColumnInfoServiceImpl();
        // テスト対象の設定値
        UserColumnInfoDao userColumnInfoDao = new UserColumnInfoDaoImpl();
        service.setUserColumnInfoDao(userColumnInfoDao);
        assertSame(userColumnInfoDao, service.getUserColumnInfoDao());
    }
    
    /**
     * Test method for {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#checkExist(bsp.auto.dto.base.AbstractDto, boolean)}.
     */
    @Test
    public final void testCheckExist() {
        // First argument is left null and the boolean flag is true; the test expects checkExist to
        // return null for these inputs.
        Object[] aa = new Object[2]; 
        aa[1] = true;
        try {
        	// An assertion failure is an Error rather than an Exception, so the empty catch
        	// absorbs only exceptions from the reflective call, not a failed assertNull.
        	assertNull(PA.invokeMethod(new UserColumnInfoServiceImpl(), "checkExist(bsp.auto.dto.base.AbstractDto, boolean)", aa));
        }catch (Exception e) {
        }
    }
    
    /**
     * Test method for {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#executeRegist(bsp.auto.dto.base.AbstractDto)}.
     */
    @Test
    public final void testExecuteRegist() {
        // A single null DTO is passed, and executeRegist is expected to return null.
        Object[] aa = new Object[1]; 
        try {
        	assertNull(PA.invokeMethod(new UserColumnInfoServiceImpl(), "executeRegist(bsp.auto.dto.base.AbstractDto)", aa));
        }catch (Exception e) {
        }
    }
    
    /**
     * Test method for {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#executeUpdate(bsp.auto.dto.base.AbstractDto,bsp.auto.dto.base.AbstractDto)}.
     */
    @Test
    public final void testExecuteUpdate() {
        // Both DTO arguments are null for the two-argument executeUpdate signature.
        Object[] aa = new Object[2]; 
        try {
        	assertNull(PA.invokeMethod(new UserColumnInfoServiceImpl(), "executeUpdate(bsp.auto.dto.base.AbstractDto,bsp.auto.dto.base.AbstractDto)", aa));
        }catch (Exception e) {
        }
    }
    
    /**
     * Test method for {@link bsp.auto.service.column.impl.UserColumnInfoServiceImpl#executeDelete(bsp.auto.dto.base.AbstractDto)}.
     */
    @Test
    public final void testExecuteDelete() {
        // With a null DTO, executeDelete is expected to return 0, compared after autoboxing
        // against the Object that the reflective call returns.
        Object[] aa = new Object[1]; 
        try {
        	assertEquals(0, PA.invokeMethod(new UserColumnInfoServiceImpl(), "executeDelete(bsp.auto.dto.base.AbstractDto)", aa));
        }catch (Exception e) {
        }
    }
}
