/*
 * Unit tests for UserColumnInfoManager run under djUnit's virtual mock framework, which intercepts
 * calls by class and method name instead of injecting mock objects. The property tests set a value
 * and read it back, checking identity for objects and lists and equality for strings. The refer,
 * reset and update tests stub the service call either to return data or to throw ServiceException
 * or NullPointerException. They then check the outcome string, which error-message helpers ran,
 * and, for the refer and reset failure tests, that the manager's lists stay empty. Values queued
 * with addReturnValue answer one matching call, while the AtAllTimes variants answer every call,
 * so stubs must be registered before the call under test.
 */
package bsp.auto.managed.column.test;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.managed.column.UserColumnInfoManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.column.impl.UserColumnInfoServiceImpl;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import org.junit.Test;

/**
 * Extends DJUnitTestCase so the mock helpers used below (addReturnValue, setReturnValueAtAllTimes,
 * getCallCount, assertCalled, assertNotCalled) are inherited methods; the three constants are the
 * outcome strings that refer, update and reset are expected to return.
 */
public class UserColumnInfoManagerTest0531 extends DJUnitTestCase {

    /**
     * ユーザ列情報新規画面へ遷移
     */
    private static final String USER_COLUMN = "userColumnInit";
    
    /** 
     * ユーザ列情報編集画面へ遷移
     */
    private static final String USER_COLUMN_UPDATE = "userColumnUpdate";
    
    /** ユーザ列情報既定値編集画面へ遷移 */
    private static final String USER_COLUMN_DEFAULT = "userColumnDefault";


    /*
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#setUp()
     */
    @Override
    protected void setUp() throws Exception {
        // Delegates to DJUnitTestCase so the framework's own per-test preparation still runs;
        // dropping this call would skip it.
        super.setUp();
    }

    /*
     * @see jp.co.dgic.testing.framework.DJUnitTestCase#tearDown()
     */
    @Override
    protected void tearDown() throws Exception {
        // Delegates to DJUnitTestCase so the framework's per-test cleanup still runs after each
        // test.
        super.tearDown();
    }

    @Test
    public final void testGetUserColumnInfoService(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        
        // Queues an empty string as the answer to one FacesUtils.getMessageResource call, so code
        // reached from here gets that value instead of a real message resource.
        addReturnValue("FacesUtils", "getMessageResource", "");
        
        UserColumnInfoService userColumnInfoService = new UserColumnInfoServiceImpl();
        ucm.setUserColumnInfoService(userColumnInfoService);
        // assertSame rather than assertEquals: the getter must hand back the very service instance
        // that was set, not an equal one.
        assertSame(userColumnInfoService,ucm.getUserColumnInfoService());
        
    }

    @Test
    public final void testSetUserColumnInfoService(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        
        addReturnValue("FacesUtils", "getMessageResource", "");
        
        UserColumnInfoService userColumnInfoService = new UserColumnInfoServiceImpl();
        ucm.setUserColumnInfoService(userColumnInfoService);
        assertSame(userColumnInfoService,ucm.getUserColumnInfoService());
    }

    @Test
    public final void testGetTableId(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        // The table id is an opaque string here; only round-trip equality is checked.
        ucm.setTableId("0jiwejfo34i");
        assertEquals("0jiwejfo34i",ucm.getTableId());
    }

    @Test
    public final void testSetUserInfo(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        // Exercises the table-id setter and getter with a plain numeric-looking string.
        ucm.setTableId("1234");
        assertEquals("1234",ucm.getTableId());
    }

    @Test
    public final void testGetUserInfo(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        UserInfo userInfo = new UserInfo();
        ucm.setUserInfo(userInfo);
        // Identity check: the manager must keep the UserInfo reference it was given.
        assertSame(userInfo,ucm.getUserInfo());
    }


    @Test
    public final void testGetVisibleList(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        // The trailing comma is kept in the expected value, so the setter must store the string as
        // given, without splitting or trimming it.
        ucm.setVisibleList("1,2,3,4,5,");
        assertEquals("1,2,3,4,5,",ucm.getVisibleList());
    }

    @Test
    public final void testSetVisibleList(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        ucm.setVisibleList("a,b,c,d,e");
        assertEquals("a,b,c,d,e",ucm.getVisibleList());
    }

    @Test
    public final void testGetVisibleListWidth(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        // Widths are stored as one comma-separated string, not parsed into numbers by the
        // accessor.
        ucm.setVisibleListWidth("10,20,30,40,50");
        assertEquals("10,20,30,40,50", ucm.getVisibleListWidth());
    }

    @Test
    public final void testSetVisibleListWidth(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        ucm.setVisibleListWidth("10,20,30,40,50");
        assertEquals("10,20,30,40,50", ucm.getVisibleListWidth());
    }

    @Test
    public final void testGetInVisibleList(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        ucm.setInVisibleList("1,2,3,4,");
        assertEquals("1,2,3,4,",ucm.getInVisibleList());
    }

    @Test
    public final void testSetInVisibleList(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        ucm.setInVisibleList("d,f,g,h,");
        assertEquals("d,f,g,h,",ucm.getInVisibleList());
    }

    @Test
    public final void testGetInVisibleListWidth(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        // Non-numeric width entries are accepted, which shows the accessor does no validation of
        // the width string.
        ucm.setInVisibleListWidth("sa,df,df,df,");
        assertEquals("sa,df,df,df,",ucm.getInVisibleListWidth());
    }

    @Test
    public final void testSetInVisibleListWidth(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        ucm.setInVisibleListWidth("w4,4r,4r,2,e,");
        assertEquals("w4,4r,4r,2,e,",ucm.getInVisibleListWidth());
    }

    @Test
    public final void testSetTableId(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        ucm.setTableId("table_id");
        assertEquals("table_id", ucm.getTableId());
    }

    @Test
    public final void testGetVisibleColumns(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        // Column names go through unchanged, including the trailing comma.
        ucm.setVisibleColumns("dsf,sdafdf,fdfdf,fdf,");
        assertEquals("dsf,sdafdf,fdfdf,fdf,", ucm.getVisibleColumns());
    }

    @Test
    public final void testSetVisibleColumns(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        ucm.setVisibleColumns("dsf,sdafdf,fdfdf,fdf,");
        assertEquals("dsf,sdafdf,fdfdf,fdf,", ucm.getVisibleColumns());
    }

    @Test
    public final void testGetInVisibleColumns(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        ucm.setInVisibleColumns("dddddsf,dddsdafdf,dddfdfdf,ddddfdf,");
        assertEquals("dddddsf,dddsdafdf,dddfdfdf,ddddfdf,", ucm.getInVisibleColumns());
    }

    @Test
    public final void testSetInVisibleColumns(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        ucm.setInVisibleColumns("dddddsf,dddsdafdf,dddfdfdf,ddddfdf,");
        assertEquals("dddddsf,dddsdafdf,dddfdfdf,ddddfdf,", ucm.getInVisibleColumns());
    }

    @Test
    public final void testGetColumnList(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        List<UserColumnInfoDto> columnList = new ArrayList<UserColumnInfoDto>();
        // Identity check: the manager must keep the caller's list object, so later changes to it
        // are visible through the getter.
        ucm.setColumnList(columnList);
        assertSame(columnList, ucm.getColumnList());
    }

    @Test
    public final void testSetColumnList(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        
        List<UserColumnInfoDto> list = new ArrayList<UserColumnInfoDto>();
        ucm.setColumnList(list);
        assertSame(list,ucm.getColumnList());
    }

    @Test
    public final void testGetVisibleColumnList(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        
        List<UserColumnInfoDto> list = new ArrayList<UserColumnInfoDto>();
        // The visible-column list must be the same object that was set.
        ucm.setVisibleColumnList(list);
        assertSame(list,ucm.getVisibleColumnList());
    }

    @Test
    public final void testSetVisibleColumnList(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        
        List<UserColumnInfoDto> list = new ArrayList<UserColumnInfoDto>();
        ucm.setVisibleColumnList(list);
        assertSame(list,ucm.getVisibleColumnList());
    }

    @Test
    public final void testGetInVisibleColumnList(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        
        List<UserColumnInfoDto> list = new ArrayList<UserColumnInfoDto>();
        // The invisible-column list must be the same object that was set.
        ucm.setInVisibleColumnList(list);
        assertSame(list,ucm.getInVisibleColumnList());
    }

    @Test
    public final void testSetInVisibleColumnList(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        
        List<UserColumnInfoDto> list = new ArrayList<UserColumnInfoDto>();
        ucm.setInVisibleColumnList(list);
        assertSame(list,ucm.getInVisibleColumnList());
    }

    @Test
    public final void testRefer1(){
        

        UserColumnInfoManager ucm = new UserColumnInfoManager();

        // Fresh empty lists are installed before refer so the manager has non-null lists to work
        // on.
        ucm.setColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setInVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setUserInfo(new UserInfo());
        ucm.setTableId("test_table_id");

        List<UserColumnInfoDto> columnList = new ArrayList<UserColumnInfoDto>();
        int i=0;
        while(i<10){
        	UserColumnInfoDto dto = new UserColumnInfoDto();
        	// Under integer division i/2 is 0 only for i of 0 and 1, so of the ten DTOs the first
        	// two are marked visible and the other eight invisible.
        	if(i/2==0){
        		dto.setVisible(true);
        	}else{
        		dto.setVisible(false);
        	}
        	columnList.add(dto);
        	i++;
        }
        // モック書き換え1
        addReturnValue("UserColumnInfoService", "refer", columnList);

        // Unlike a queued value, this stub answers every getMessageResource call during refer,
        // however many there are.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");
        //テスト
        try{
            
            // The refer call consumes the column list queued for UserColumnInfoService.refer; any
            // exception escaping it fails the test.
            ucm.refer();
        }catch(Exception e){
            fail("referメソッドエラー発生！！！！");
        }
        //アサーション
        int count1=getCallCount("java.util.List","add");
        int count2=getCallCount("UserColumnInfoDto","getVisible");
        // Both counts are expected to equal the ten DTOs in the stubbed result, so each DTO must
        // pass through one List.add and one getVisible call as counted by the framework.
        assertEquals(10,count1);
        assertEquals(10,count2);
    }

    @Test
    public final void testRefer_Exception1(){
        
        UserColumnInfoManager ucm = new UserColumnInfoManager();

        ucm.setColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setInVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setUserInfo(new UserInfo());
        ucm.setTableId("test_table_id");

        List<UserColumnInfoDto> columnList = new ArrayList<UserColumnInfoDto>();
        int i=0;
        while(i<10){
        	UserColumnInfoDto dto = new UserColumnInfoDto();
        	if(i/2==0){
        		dto.setVisible(true);
        	}else{
        		dto.setVisible(false);
        	}
        	columnList.add(dto);
        	i++;
        }
   
        // モック書き換え1
        addReturnNull("FacesUtils", "addErrorMessage");
        // Queued here although the assertions require that getErrorMessage is not reached on the
        // ServiceException path.
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        //UserColumnInfoServiceモックのrefer戻り値にServiceExceptionをセット
        addReturnValue("UserColumnInfoService", "refer", new ServiceException());

        //アサーション
        
        String result="";        
        // The result only changes if refer returns normally, so the assertion below requires refer
        // to handle the ServiceException itself and still return its outcome.
        try{
            result = ucm.refer();
        }catch(Throwable e){
            // Reached only if the exception escapes refer; result then stays empty and the outcome
            // assertion fails.
            assertTrue(e instanceof ServiceException);
        }
        // refer is expected to return the new-screen outcome even when the service fails.
        assertEquals(USER_COLUMN, result);
        
        assertCalled("FacesUtils", "addErrorMessage");
        // On a ServiceException an error message is added, but the ErrorMessage lookup is not
        // used.
        assertNotCalled("ErrorMessage", "getErrorMessage");

    }

    @Test
    public final void testRefer_Exception2(){
        
        UserColumnInfoManager ucm = new UserColumnInfoManager();

        ucm.setColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setInVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setUserInfo(new UserInfo());
        ucm.setTableId("test_table_id");

        List<UserColumnInfoDto> columnList = new ArrayList<UserColumnInfoDto>();
        int i=0;
        while(i<10){
        	UserColumnInfoDto dto = new UserColumnInfoDto();
        	if(i/2==0){
        		dto.setVisible(true);
        	}else{
        		dto.setVisible(false);
        	}
        	columnList.add(dto);
        	i++;
        }
   
        // モック書き換え1
        addReturnNull("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        //UserColumnInfoServiceモックのrefer戻り値にNullPointerExceptionをセット
        addReturnValue("UserColumnInfoService", "refer", new NullPointerException());

        //アサーション
        
        String result="";
        
        try{
            // A queued Throwable is thrown by the intercepted service call instead of being
            // returned, here a NullPointerException.
            result = ucm.refer();
        }catch(Throwable e){
            assertTrue(e instanceof NullPointerException);
        }
        // The outcome must still be the new-screen string, so the NullPointerException must also
        // be handled inside refer.
        assertEquals(USER_COLUMN, result);
        
        assertCalled("FacesUtils", "addErrorMessage");
        // Unlike the ServiceException case, this path is expected to go through
        // ErrorMessage.getErrorMessage as well as addErrorMessage.
        assertCalled("ErrorMessage", "getErrorMessage");

        // After the failed service call all three lists must still be empty, meaning nothing was
        // added before or after the failure.
        assertEquals(0, ucm.getColumnList().size());
        assertEquals(0, ucm.getVisibleColumnList().size());
        assertEquals(0, ucm.getInVisibleColumnList().size());

    }

    @Test
    public final void testReset1(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();

        ucm.setColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setInVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setUserInfo(new UserInfo());
        ucm.setTableId("test_table_id");

        List<UserColumnInfoDto> columnList = new ArrayList<UserColumnInfoDto>();
        int i=0;
        while(i<10){
        	UserColumnInfoDto dto = new UserColumnInfoDto();
        	if(i/2==0){
        		dto.setVisible(true);
        	}else{
        		dto.setVisible(false);
        	}
        	columnList.add(dto);
        	i++;
        }
        // モック書き換え1
        addReturnValue("UserColumnInfoService", "reset", columnList);

        // Every getMessageResource call during reset answers with an empty string.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");
        //テスト
        try{
            
            // reset consumes the ten DTOs queued for UserColumnInfoService.reset; any exception
            // fails the test.
            ucm.reset();
        }catch(Exception e){
            fail("resetメソッドエラー発生！！！！");
        }
        //アサーション
        int count1=getCallCount("java.util.List","add");
        int count2=getCallCount("UserColumnInfoDto","getVisible");
        // Ten List.add calls and ten getVisible calls are expected, one of each per DTO as counted
        // by the framework.
        assertEquals(10,count1);
        assertEquals(10,count2);
    }

    @Test
    public final void testReset_Exception1(){
        UserColumnInfoManager ucm = new UserColumnInfoManager();

        ucm.setColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setInVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setUserInfo(new UserInfo());
        ucm.setTableId("test_table_id");

        List<UserColumnInfoDto> columnList = new ArrayList<UserColumnInfoDto>();
        int i=0;
        while(i<10){
        	UserColumnInfoDto dto = new UserColumnInfoDto();
        	if(i/2==0){
        		dto.setVisible(true);
        	}else{
        		dto.setVisible(false);
        	}
        	columnList.add(dto);
        	i++;
        }
   
        // モック書き換え1
        addReturnNull("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        //UserColumnInfoServiceモックのreset戻り値にServiceExceptionをセット
        addReturnValue("UserColumnInfoService", "reset", new ServiceException());

        //アサーション
        
        String result="";        
        try{
            // The ServiceException queued for the reset service call must be handled inside reset
            // for result to be assigned.
            result = ucm.reset();
        }catch(Throwable e){
            assertTrue(e instanceof ServiceException);
        }
        // reset is expected to return the default-settings outcome rather than the new-screen
        // outcome used by refer.
        assertEquals(USER_COLUMN_DEFAULT, result);
        
        assertCalled("FacesUtils", "addErrorMessage");
        // Same split as for refer: a ServiceException adds an error message without the
        // ErrorMessage lookup.
        assertNotCalled("ErrorMessage", "getErrorMessage");

    }

    @Test
    public final void testReset_Exception2(){
        
        UserColumnInfoManager ucm = new UserColumnInfoManager();

        ucm.setColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setInVisibleColumnList(new ArrayList<UserColumnInfoDto>());
        ucm.setUserInfo(new UserInfo());
        ucm.setTableId("test_table_id");

        List<UserColumnInfoDto> columnList = new ArrayList<UserColumnInfoDto>();
        int i=0;
        while(i<10){
        	UserColumnInfoDto dto = new UserColumnInfoDto();
        	if(i/2==0){
        		dto.setVisible(true);
        	}else{
        		dto.setVisible(false);
        	}
        	columnList.add(dto);
        	i++;
        }
   
        // モック書き換え1
        addReturnNull("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        //UserColumnInfoServiceモックのreset戻り値にNullPointerExceptionをセット
        addReturnValue("UserColumnInfoService", "reset", new NullPointerException());

        //アサーション
        
        String result="";
        
        try{
            result = ucm.reset();
        }catch(Throwable e){
            assertTrue(e instanceof NullPointerException);
        }
        // The default-settings outcome is still expected after a NullPointerException from the
        // service.
        assertEquals(USER_COLUMN_DEFAULT, result);
        
        assertCalled("FacesUtils", "addErrorMessage");
        // The non-service exception path is expected to use the ErrorMessage lookup.
        assertCalled("ErrorMessage", "getErrorMessage");

        // The lists must remain empty after the failed reset.
        assertEquals(0, ucm.getColumnList().size());
        assertEquals(0, ucm.getVisibleColumnList().size());
        assertEquals(0, ucm.getInVisibleColumnList().size());

    }

    @Test
    public final void testUpdate1(){
        
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        
        ucm.setUserInfo(new UserInfo());
        ucm.setTableId("test_table_id");
        
        // Each of the four strings has six comma-separated entries, so the visible and invisible
        // sides each describe six columns with six widths.
        String visibleList = "a,b,c,d,e,e1";
        String visibleListWidth = "100,200,300,400,500,600";
        String inVisibleList = "f,g,h,i,j,j1";
        String inVisibleListWidth = "100,200,300,400,500,600";
        
        ucm.setVisibleList(visibleList);
        ucm.setVisibleListWidth(visibleListWidth);
        ucm.setInVisibleList(inVisibleList);
        ucm.setInVisibleListWidth(inVisibleListWidth);

        // These AtAllTimes stubs replace every call to the DTO setters, so the calls are still
        // counted while their bodies are skipped.
        setReturnNullAtAllTimes("UserColumnInfoDto", "setUserId");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setTableId");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setColumnName");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setIndexNo");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setColumnWidth");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setVisible");

        // Every SimpleDateFormat.format call answers with the same fixed string, so date
        // formatting inside update does not depend on the clock.
        setReturnValueAtAllTimes("SimpleDateFormat", "format", "11111111");
        setReturnNullAtAllTimes("List", "add");
        // An empty list serves as the value update receives from the service call.
        List result = new ArrayList(1);      
        
        // Queued for exactly one UserColumnInfoService.update call.
        addReturnValue("UserColumnInfoService", "update", result);
        //テスト
        try{
            ucm.update();
        }catch(Exception e){
            System.out.println(e.toString());
            e.printStackTrace();
            
            fail("updateメソッドエラー発生！！！！");
        }
        int cnt1 = getCallCount("UserColumnInfoDto", "setIndexNo");
        int cnt2 = getCallCount("UserColumnInfoDto", "setColumnName");
        int cnt3 = getCallCount("UserColumnInfoDto", "setColumnWidth");
        
        // Twelve is six visible plus six invisible columns, so update must build one DTO per entry
        // and set its index, name and width once each.
        assertEquals(12,cnt1);
        assertEquals(12,cnt2);
        assertEquals(12,cnt3);
        
    }

    @Test
    public final void testUpdate_Exception1(){
        
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        
        ucm.setUserInfo(new UserInfo());
        ucm.setTableId("test_table_id");
        
        String visibleList = "a,b,c,d,e,e1";
        String visibleListWidth = "100,200,300,400,500,600";
        String inVisibleList = "f,g,h,i,j,j1";
        String inVisibleListWidth = "100,200,300,400,500,600";
        
        ucm.setVisibleList(visibleList);
        ucm.setVisibleListWidth(visibleListWidth);
        ucm.setInVisibleList(inVisibleList);
        ucm.setInVisibleListWidth(inVisibleListWidth);
        
        setReturnNullAtAllTimes("UserColumnInfoDto", "setUserId");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setTableId");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setColumnName");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setIndexNo");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setColumnWidth");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setVisible");

        setReturnValueAtAllTimes("SimpleDateFormat", "format", "11111111");
        setReturnNullAtAllTimes("List", "add");
   
        // モック書き換え1
        addReturnNull("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        //UserColumnInfoServiceモックのupdate戻り値にServiceExceptionをセット
        addReturnValue("UserColumnInfoService", "update", new ServiceException());

        //アサーション
        
        String result="";
        
        try{
            // result is assigned only if update returns normally after the ServiceException thrown
            // by the stubbed service call.
            result = ucm.update();
        }catch(Throwable e){
            assertTrue(e instanceof ServiceException);
        }
        // update is expected to return the edit-screen outcome after a service failure.
        assertEquals(USER_COLUMN_UPDATE, result);
        
        assertCalled("FacesUtils", "addErrorMessage");
        // As with refer and reset, a ServiceException adds an error message without the
        // ErrorMessage lookup.
        assertNotCalled("ErrorMessage", "getErrorMessage");
    }

    @Test
    public final void testUpdate_Exception2(){
        
        UserColumnInfoManager ucm = new UserColumnInfoManager();
        
        ucm.setUserInfo(new UserInfo());
        ucm.setTableId("test_table_id");
        
        String visibleList = "a,b,c,d,e,e1";
        String visibleListWidth = "100,200,300,400,500,600";
        String inVisibleList = "f,g,h,i,j,j1";
        String inVisibleListWidth = "100,200,300,400,500,600";
        
        ucm.setVisibleList(visibleList);
        ucm.setVisibleListWidth(visibleListWidth);
        ucm.setInVisibleList(inVisibleList);
        ucm.setInVisibleListWidth(inVisibleListWidth);
        
        setReturnNullAtAllTimes("UserColumnInfoDto", "setUserId");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setTableId");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setColumnName");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setIndexNo");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setColumnWidth");
        setReturnNullAtAllTimes("UserColumnInfoDto", "setVisible");

        setReturnValueAtAllTimes("SimpleDateFormat", "format", "11111111");
        setReturnNullAtAllTimes("List", "add");
   
        // モック書き換え1
        addReturnNull("FacesUtils", "addErrorMessage");
        addReturnValue("ErrorMessage", "getErrorMessage", "");

        //UserColumnInfoServiceモックのupdate戻り値にNullPointerExceptionをセット
        addReturnValue("UserColumnInfoService", "update", new NullPointerException());

        //アサーション
        
        String result="";
        
        try{
            result = ucm.update();
        }catch(Throwable e){
            assertTrue(e instanceof NullPointerException);
        }
        // The edit-screen outcome is still expected after a NullPointerException from the service.
        assertEquals(USER_COLUMN_UPDATE, result);
        
        assertCalled("FacesUtils", "addErrorMessage");
        // This path is expected to call both addErrorMessage and ErrorMessage.getErrorMessage.
        assertCalled("ErrorMessage", "getErrorMessage");
    }
}
