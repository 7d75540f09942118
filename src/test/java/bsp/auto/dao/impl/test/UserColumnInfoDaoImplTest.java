/*
 * Exercises UserColumnInfoDaoImpl in isolation: djUnit virtual mocks stand in for the AbstractDao
 * database calls, the FacesUtils and ErrorMessage lookups, and some JDK calls, so no connection or
 * JSF context is needed. Each public DAO method (refer, referExist, reset, update,
 * referVisibleColumnList) gets a normal case and a case where the mocked base call yields a
 * SQLException, which the tests expect to come out as a ServiceException. The private toSQL and
 * generateUpdParam methods are reached through PA by exact signature text and are checked only by
 * which helper they call. Values queued with addReturnValue are used up in call order, so the
 * order of those lines matters.
 */
package bsp.auto.dao.impl.test;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.impl.UserColumnInfoDaoImpl;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * クラス UserColumnInfoDaoImpl 試験クラス。
 */
public class UserColumnInfoDaoImplTest extends DJUnitTestCase {
	Date time = Calendar.getInstance().getTime();
    SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");

    /** 現在のユーザごと参照カラム情報リスト */
    private static final String SQL_REFER = "SQL_REFER";

    /** 参照カラム情報リスト(マスタ属性)*/
    private static final String SQL_REFER_MASTER = "SQL_REFER_MASTER";

    /** ユーザーごと一覧カラム情報更新可 */
    private static final String SQL_UPDATE = "SQL_UPDATE";

    /** 参照カラム表示情報リスト */
    private static final String SQL_REFER_VISIBLE_LIST = "SQL_REFER_VISIBLE_LIST";

    /** 参照カラム表示情報リスト(マスタ属性) */
    private static final String SQL_REFER_VISIBLE_MASTER_LIST = "SQL_REFER_VISIBLE_MASTER_LIST";

    /** 参照カラム情報数取得 */
    private static final String SQL_REFER_COUNT = "SQL_REFER_COUNT";

    /** ユーザーごと一覧カラム情報登録 */
    private static final String SQL_INSERT = "SQL_INSERT";


	/**
	 * The base setUp must run first because DJUnitTestCase prepares the mock-return and
	 * call-tracking state that every test here reads through addReturnValue, assertCalled and
	 * getCallCount.
	 */
	protected void setUp() throws Exception {
		super.setUp();
	}

	/**
	 * The base tearDown must also run, so that stubs and call counts from one test do not leak
	 * into the next.
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
     * メソッド refer　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testRefer_case1() {
		// Queued before the DAO is created, so the first FacesUtils.getMessageResource call the
		// DAO makes returns an empty string instead of reading real message resources.
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        //内部処理結果
        SearchResult result = new SearchResult();
        // Three placeholder rows; the values do not matter, only that the result is not empty.
        List pageList = new ArrayList();
        pageList.add(" ");
        pageList.add(" ");
        pageList.add(" ");
        // Only the next List.size call is forced to 3, so the DAO sees a three-row result even if
        // other list calls are mocked.
        addReturnValue("java.util.List", "size", 3);
        result.setPageList(pageList);


        // The base refer returns this prepared result instead of querying; the first getPageList
        // call is then queued to return a fresh empty list.
        addReturnValue("bsp.auto.dao.base.AbstractDao", "refer", result);
        addReturnValue("bsp.auto.dto.search.SearchResult", "getPageList",new ArrayList());

        // A normal refer must not throw; any exception is printed and turns into a test failure.
        try {
            //テスト対象処理の実行
            dao.refer(userInfo, userColumnInfoDto);
        } catch (Exception e) {
            System.out.println(e.toString());
            //例外が発生した場合Failの扱いとする
            e.printStackTrace();
            fail("Dao referメソッドエラー発生！！！！");
        }

        //確認
        assertCalled("bsp.auto.dao.base.AbstractDao", "refer");
        // With the size forced to 3, the test expects the DAO to keep the first result and never
        // fall back to reset.
        assertNotCalled("bsp.auto.dao.impl.UserColumnInfoDaoImpl", "reset");
    }

	/**
     * メソッド refer　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testRefer_case2() {
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        //内部処理結果
        SearchResult result = new SearchResult();
        // Empty page list, the contrast to the three-row case above.
        List pageList = new ArrayList();
        result.setPageList(pageList);
        addReturnValue("bsp.auto.dao.base.AbstractDao", "refer", result);
        addReturnValue("bsp.auto.dto.search.SearchResult", "getPageList",new ArrayList());
        // reset is stubbed as well, so the fallback does not run its own queries; it just returns
        // an empty list.
        addReturnValue("bsp.auto.dao.impl.UserColumnInfoDaoImpl", "reset",new ArrayList());

        try {
            //テスト対象処理の実行
            dao.refer(userInfo, userColumnInfoDto);
        } catch (Exception e) {
            System.out.println(e.toString());
            //例外が発生した場合Failの扱いとする
            e.printStackTrace();
            fail("Dao referメソッドエラー発生！！！！");
        }

        //確認
        assertCalled("bsp.auto.dao.base.AbstractDao", "refer");
        // An empty first result must make the DAO call reset.
        assertCalled("bsp.auto.dao.impl.UserColumnInfoDaoImpl", "reset");
    }

	/**
     * メソッド refer　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testReferException1() {
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        result.setPageList(pageList);
        // Fixed for every call, so the error-message path the DAO takes on failure has stubs
        // however often it runs.
        setReturnValueAtAllTimes("FacesUtils",
        "getResourceBundle", new Object());
        setReturnValueAtAllTimes("ErrorMessage",
        "getErrorMessage", "");
        //exception発生時
        String[] watchInfomationName = {"watchInfomation"};
        // A second getMessageResource value is queued: the first call still gets the empty string
        // queued above, and the second gets this one-element array.
        addReturnValue("FacesUtils", "getMessageResource",
        		watchInfomationName);
		// getMessage is queued to return the text "SQLException" for its next call.
		addReturnValue("FacesUtils", "getMessage",
				"SQLException");
		int chk = 1;
		// Only the next String.indexOf call is forced to return 1.
		addReturnValue("java.lang.String", "indexOf",
				chk);

        // djUnit throws a Throwable that is queued as a return value, so the base refer fails with
        // SQLException instead of returning a result.
        addReturnValue("AbstractDao",
                "refer", new java.sql.SQLException());

        // If nothing escapes, the test goes on to the call assertions; if something does, it must
        // be a ServiceException and nothing else.
        try {
            //テスト対象処理の実行
            dao.refer(userInfo, userColumnInfoDto);
        } catch (Exception e) {
            assertTrue(e instanceof ServiceException);
        }

        //確認
        assertCalled("ErrorMessage", "getErrorMessage");
        // "<init>" checks that a ServiceException constructor ran, which shows the SQLException
        // was wrapped rather than passed through.
        assertCalled("ServiceException", "<init>");
    }

	/**
     * メソッド referExist　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testReferExist_case() {
		// Same setup as the refer normal case, but the prepared three-row result goes to the base
		// referExist.
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        pageList.add(" ");
        pageList.add(" ");
        pageList.add(" ");
        addReturnValue("java.util.List", "size", 3);
        result.setPageList(pageList);

        // The base referExist returns the prepared result in place of a database check.
        addReturnValue("bsp.auto.dao.base.AbstractDao", "referExist", result);
        addReturnValue("bsp.auto.dto.search.SearchResult", "getPageList",new ArrayList());

        try {
            //テスト対象処理の実行
            dao.referExist(userInfo, userColumnInfoDto);
        } catch (Exception e) {
            System.out.println(e.toString());
            //例外が発生した場合Failの扱いとする
            e.printStackTrace();
            // Any exception from referExist on this path fails the test.
            fail("Dao referExistメソッドエラー発生！！！！");
        }

        //確認
        assertCalled("bsp.auto.dao.base.AbstractDao", "referExist");
    }

	/**
     * メソッド referExist　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testReferExistException1() {
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        result.setPageList(pageList);
        // Error-message stubs for the failure path, the same as in the refer failure case.
        setReturnValueAtAllTimes("FacesUtils",
        "getResourceBundle", new Object());
        setReturnValueAtAllTimes("ErrorMessage",
        "getErrorMessage", "");
        //exception発生時
        String[] watchInfomationName = {"watchInfomation"};
        addReturnValue("FacesUtils", "getMessageResource",
        		watchInfomationName);
		addReturnValue("FacesUtils", "getMessage",
				"SQLException");
		int chk = 1;
		addReturnValue("java.lang.String", "indexOf",
				chk);

        // referExist on the base throws SQLException, which the DAO is expected to wrap.
        addReturnValue("AbstractDao",
                "referExist", new java.sql.SQLException());

        try {
            //テスト対象処理の実行
            dao.referExist(userInfo, userColumnInfoDto);
        } catch (Exception e) {
            assertTrue(e instanceof ServiceException);
        }

        //確認
        assertCalled("ErrorMessage", "getErrorMessage");
        // The wrap is confirmed by a ServiceException constructor call.
        assertCalled("ServiceException", "<init>");
    }

	/**
     * メソッド reset　試験パターン。
     */
    @Test
    public final void testReset() {
		// reset is called directly here, not through refer, to check that it reads data on its
		// own.
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        result.setPageList(pageList);
        // reset is expected to read through the base refer, stubbed here to an empty result.
        addReturnValue("AbstractDao", "refer", result);

        try {
            //テスト対象処理の実行
            dao.reset(userInfo, userColumnInfoDto);
        } catch (Exception e) {
            System.out.println(e.toString());
            //例外が発生した場合Failの扱いとする
            e.printStackTrace();
            fail("Dao resetメソッドエラー発生！！！！");
        }

        //確認
        assertCalled("AbstractDao", "refer");
    }

	/**
     * メソッド reset　試験パターン。
     */
    @Test
    public final void testResetException1() {
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        result.setPageList(pageList);
        setReturnValueAtAllTimes("FacesUtils",
        "getResourceBundle", new Object());
        setReturnValueAtAllTimes("ErrorMessage",
        "getErrorMessage", "");
        //exception発生時
        String[] watchInfomationName = {"watchInfomation"};
        addReturnValue("FacesUtils", "getMessageResource",
        		watchInfomationName);
		addReturnValue("FacesUtils", "getMessage",
				"SQLException");
		int chk = 1;
		addReturnValue("java.lang.String", "indexOf",
				chk);

        // The base refer throws, so reset is expected to turn the SQLException into a
        // ServiceException.
        addReturnValue("AbstractDao",
                "refer", new java.sql.SQLException());

        try {
            //テスト対象処理の実行
            dao.reset(userInfo, userColumnInfoDto);
        } catch (Exception e) {
            assertTrue(e instanceof ServiceException);
        }

        //確認
        assertCalled("ErrorMessage", "getErrorMessage");
        // As with refer, the error message must be fetched and a ServiceException built.
        assertCalled("ServiceException", "<init>");
    }

	/**
     * メソッド update　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testUpdate_case1() {
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        // Ten input rows, with column names "0column" to "9column", widths 0 to 90 in steps of 10,
        // and index numbers 1 to 10.
        List<UserColumnInfoDto> newDto = new ArrayList();
        UserColumnInfoDto dto;
        for (int i = 0 ; i < 10 ; i++) {
            dto = new UserColumnInfoDto();
            dto.setUserId("auto");
            dto.setTableId("test_table_id");
            dto.setColumnName(i + "column");
            dto.setColumnWidth(i * 10);
            dto.setIndexNo(i + 1);
            newDto.add(dto);
        }

        //existing rows: update is executed for each input
        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        pageList.add(new UserColumnInfoDto());
        pageList.add(new UserColumnInfoDto());
        pageList.add(new UserColumnInfoDto());
        result.setPageList(pageList);
        // Stubbed for every call, not just once, because the DAO handles ten rows and may call
        // each of these many times.
        setReturnValueAtAllTimes("SearchResult","getPageList",pageList);
        setReturnValueAtAllTimes("bsp.auto.dao.base.AbstractDao", "refer", result);
        // A count of 1 means each row already exists for the user, which steers the DAO to update
        // rather than regist.
        setReturnValueAtAllTimes("UserColumnInfoDto", "getUserColumnCount", 1);
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();
        // update returns a dummy DTO, and List.add always reports success.
        setReturnValueAtAllTimes("AbstractDao", "update", userColumnInfoDto);
        setReturnValueAtAllTimes("List", "add", true);

        // updateFlag true goes with the existing-row path checked here.
        boolean updateFlag = true;

        try {
            //テスト対象処理の実行
            dao.update(userInfo, newDto, updateFlag);
        } catch (Exception e) {
            System.out.println(e.toString());
            //例外が発生した場合Failの扱いとする
            e.printStackTrace();
            fail("Dao updateメソッドエラー発生！！！！");
        }

        //確認
        assertCalled("AbstractDao", "update");
        assertCalled("List", "add");
        int cnt1 = getCallCount("AbstractDao", "update");
        int cnt2 = getCallCount("List", "add");
        // One base update and one list add per input row: 10 rows, so 10 of each.
        assertEquals(10, cnt1);
        assertEquals(10, cnt2);
    }

	/**
     * メソッド update　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testUpdate_case2() {
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        List<UserColumnInfoDto> newDto = new ArrayList();
        UserColumnInfoDto dto;
        for (int i = 0 ; i < 10 ; i++) {
            dto = new UserColumnInfoDto();
            dto.setUserId("auto");
            dto.setTableId("test_table_id");
            dto.setColumnName(i + "column");
            dto.setColumnWidth(i * 10);
            dto.setIndexNo(i + 1);
            newDto.add(dto);
        }

        //no existing rows: regist is executed for each input
        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        pageList.add(new UserColumnInfoDto());
        pageList.add(new UserColumnInfoDto());
        pageList.add(new UserColumnInfoDto());
        result.setPageList(pageList);
        setReturnValueAtAllTimes("SearchResult","getPageList",pageList);
        setReturnValueAtAllTimes("bsp.auto.dao.base.AbstractDao", "refer", result);
        // A count of 0 means no stored row, so each input is expected to go to regist instead.
        setReturnValueAtAllTimes("UserColumnInfoDto", "getUserColumnCount", 0);
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();
        setReturnValueAtAllTimes("AbstractDao", "regist", userColumnInfoDto);
        setReturnValueAtAllTimes("List", "add", true);

        // updateFlag false, paired with the zero count above.
        boolean updateFlag = false;

        try {
            //テスト対象処理の実行
            dao.update(userInfo, newDto, updateFlag);
        } catch (Exception e) {
            System.out.println(e.toString());
            //例外が発生した場合Failの扱いとする
            e.printStackTrace();
            fail("Dao updateメソッドエラー発生！！！！");
        }

        //確認
        assertCalled("AbstractDao", "regist");
        assertCalled("List", "add");
        int cnt1 = getCallCount("AbstractDao", "regist");
        int cnt2 = getCallCount("List", "add");
        // Ten rows give ten regist calls and ten adds; update is not counted here.
        assertEquals(10, cnt1);
        assertEquals(10, cnt2);
    }

	/**
     * メソッド update　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testUpdateException1() {
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        List<UserColumnInfoDto> newDto = new ArrayList();
        UserColumnInfoDto dto;
        for (int i = 0 ; i < 10 ; i++) {
            dto = new UserColumnInfoDto();
            dto.setUserId("auto");
            dto.setTableId("test_table_id");
            dto.setColumnName(i + "column");
            dto.setColumnWidth(i * 10);
            dto.setIndexNo(i + 1);
            newDto.add(dto);
        }

        boolean updateFlag = true;

        //existing rows: update is executed and fails
        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        pageList.add(new UserColumnInfoDto());
        pageList.add(new UserColumnInfoDto());
        pageList.add(new UserColumnInfoDto());
        result.setPageList(pageList);
        setReturnValueAtAllTimes("SearchResult","getPageList",pageList);
        setReturnValueAtAllTimes("bsp.auto.dao.base.AbstractDao", "refer", result);
        // Existing rows again, so the update branch is taken and hits the failing stub below.
        setReturnValueAtAllTimes("UserColumnInfoDto", "getUserColumnCount", 1);
        setReturnValueAtAllTimes("FacesUtils",
        "getResourceBundle", new Object());
        setReturnValueAtAllTimes("ErrorMessage",
        "getErrorMessage", "");
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();
        // Every base update throws SQLException, so the first row already fails.
        setReturnValueAtAllTimes("AbstractDao", "update", new java.sql.SQLException());
        setReturnValueAtAllTimes("List", "add", true);

        try {
            //テスト対象処理の実行
            dao.update(userInfo, newDto, updateFlag);
        } catch (Exception e) {
            // The failure must surface only as a ServiceException; the count of updates tried is
            // not checked.
            assertTrue(e instanceof ServiceException);
        }

        //確認
        assertCalled("ServiceException", "<init>");
    }

	/**
     * メソッド referVisibleColumnList　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testReferVisibleColumnList_case1() {
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        pageList.add(" ");
        pageList.add(" ");
        pageList.add(" ");
        // As in the refer case, a non-empty first result with size forced to 3.
        addReturnValue("java.util.List", "size", 3);
        result.setPageList(pageList);

        // Only one refer result is queued, which is enough when the DAO stops after the first
        // read.
        addReturnValue("bsp.auto.dao.base.AbstractDao", "refer", result);
        addReturnValue("bsp.auto.dto.search.SearchResult", "getPageList",new ArrayList());

        try {
            //テスト対象処理の実行
            dao.referVisibleColumnList(userInfo, "test_table_id");
        } catch (Exception e) {
            System.out.println(e.toString());
            //例外が発生した場合Failの扱いとする
            e.printStackTrace();
            fail("Dao referメソッドエラー発生！！！！");
        }

        //確認
        int cnt1 = getCallCount("AbstractDao", "refer");
        // A non-empty first result must lead to exactly one base refer call.
        assertEquals(1, cnt1);
    }

	/**
     * メソッド referVisibleColumnList　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testReferVisibleColumnList_case2() {
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        result.setPageList(pageList);

        // Two results are queued in order: the empty one for the first refer, then a fresh
        // SearchResult for a second read.
        addReturnValue("bsp.auto.dao.base.AbstractDao", "refer", result);
        addReturnValue("bsp.auto.dao.base.AbstractDao", "refer", new SearchResult());

        try {
            //テスト対象処理の実行
            dao.referVisibleColumnList(userInfo, "test_table_id");
        } catch (Exception e) {
            System.out.println(e.toString());
            //例外が発生した場合Failの扱いとする
            e.printStackTrace();
            fail("Dao referメソッドエラー発生！！！！");
        }

        //確認
        int cnt1 = getCallCount("AbstractDao", "refer");
        // The test expects an empty first result to cause exactly one more refer call, two in all.
        assertEquals(2, cnt1);
    }

	/**
     * メソッド referVisibleColumnList　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testReferVisibleColumnListException() {
		addReturnValue("FacesUtils", "getMessageResource", "");

        //テストクラスインスタンス
        UserColumnInfoDaoImpl dao = new UserColumnInfoDaoImpl();

        //入力値
        UserInfo userInfo = new UserInfo();
        UserColumnInfoDto userColumnInfoDto = new UserColumnInfoDto();

        //内部処理結果
        SearchResult result = new SearchResult();
        List pageList = new ArrayList();
        result.setPageList(pageList);
        setReturnValueAtAllTimes("FacesUtils",
        "getResourceBundle", new Object());
        setReturnValueAtAllTimes("ErrorMessage",
        "getErrorMessage", "");
        //exception発生時
        String[] watchInfomationName = {"watchInfomation"};
        addReturnValue("FacesUtils", "getMessageResource",
        		watchInfomationName);
		addReturnValue("FacesUtils", "getMessage",
				"SQLException");
		int chk = 1;
		addReturnValue("java.lang.String", "indexOf",
				chk);

        // The first base refer throws, so no second read is expected; the error must surface as a
        // ServiceException.
        addReturnValue("AbstractDao",
                "refer", new java.sql.SQLException());

        try {
            //テスト対象処理の実行
            dao.referVisibleColumnList(userInfo, "test_table_id");
        } catch (Exception e) {
            assertTrue(e instanceof ServiceException);
        }

        //確認
        assertCalled("ErrorMessage", "getErrorMessage");
        assertCalled("ServiceException", "<init>");
    }

    //DAOのprivateメソッドテスト

	/**
     * メソッド toSQL　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testToSQL1() {
        //受け渡し用
        AbstractDto dto1 = new UserColumnInfoDto();
        AbstractDto dto2 = new UserColumnInfoDto();
        // The arguments follow the private signature: the SQL key first, then two DTOs.
        Object[] aa = new Object[] { SQL_UPDATE, dto1, dto2};

        try {
            // createUpdateSQL is stubbed to return an empty string, so only the routing is
            // exercised, not the SQL text.
            addReturnValue("AbstractDao","createUpdateSQL","");
            // PA finds the private method by this exact signature text; if the text and the
            // declared parameters differ, invokeMethod throws and the test fails.
            PA.invokeMethod(new UserColumnInfoDaoImpl (),
"toSQL(java.lang.String,bsp.auto.dto.base.AbstractDto,bsp.auto.dto.base.AbstractDto)", aa);
        } catch(Exception e) {
            fail("Dao testToSQLメソッドエラー発生！！！！");
        }

        // The SQL_UPDATE key must be routed to createUpdateSQL.
        assertCalled("AbstractDao","createUpdateSQL");
    }

	/**
     * メソッド toSQL　試験パターン。
     */
	@SuppressWarnings("unchecked")
	@Test
    public final void testToSQL2() {
        //受け渡し用
        AbstractDto dto1 = new UserColumnInfoDto();
        AbstractDto dto2 = new UserColumnInfoDto();
        // "1234SQL" matches none of the key constants declared above.
        Object[] aa = new Object[] {"1234SQL", dto1, dto2 };

        try {
            addReturnValue("AbstractDao","createUpdateSQL","");
            Object result = PA.invokeMethod(new UserColumnInfoDaoImpl (),
"toSQL(java.lang.String,bsp.auto.dto.base.AbstractDto,bsp.auto.dto.base.AbstractDto)", aa);
            // An unrecognised key must give null, not an exception and not SQL text.
            assertEquals(null ,result);
        } catch(Exception e) {
            fail("Dao testToSQL2メソッドエラー発生！！！！");
        }
    }

	/**
     * メソッド toSQL　試験パターン。
     */
	@SuppressWarnings("unchecked")
    @Test
    public final void testToSQL3() {
        //受け渡し用
        AbstractDto dto1 = new UserColumnInfoDto();
        AbstractDto dto2 = new UserColumnInfoDto();
        Object[] aa = new Object[] {SQL_INSERT, dto1, dto2 };

        try {
            // Only createRegistSQL is stubbed, because the insert key is expected to go there and
            // not to createUpdateSQL.
            addReturnValue("AbstractDao","createRegistSQL","");

            PA.invokeMethod(new UserColumnInfoDaoImpl (),
"toSQL(java.lang.String,bsp.auto.dto.base.AbstractDto,bsp.auto.dto.base.AbstractDto)", aa);
        } catch(Exception e) {
            fail("Dao testToSQLメソッドエラー発生！！！！");
        }

        // The SQL_INSERT key must be routed to createRegistSQL.
        assertCalled("AbstractDao","createRegistSQL");
    }

	/**
     * メソッド toSQL　試験パターン。
     */
	@SuppressWarnings("unchecked")
    @Test
    public final void testToSQL_1(){

        Condition cond = new Condition();
        UserColumnInfoDto dto = new UserColumnInfoDto();
        dto.setUserId("auto");
        dto.setTableId("test_table_id");
        cond.setColumnDto(dto);
        // This overload takes a Condition whose column DTO carries the user and table ids, paired
        // with the visible-list key.
        Object[] aa = new Object[] {SQL_REFER_VISIBLE_LIST, cond };

        try {
			// The signature text has a space after the comma, unlike the DTO overload used above.
			PA.invokeMethod(new UserColumnInfoDaoImpl(),
					"toSQL(java.lang.String, bsp.auto.dto.search.Condition)", aa);
        }catch(Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            fail("Dao testToSQL_1メソッドエラー発生！！！！");
        }

        // Only checks that the SQL was built in a StringBuffer and turned into a String; the SQL
        // text itself is not compared.
        assertCalled("StringBuffer","toString");
    }

	/**
     * メソッド toSQL　試験パターン。
     */
	@SuppressWarnings("unchecked")
    @Test
    public final void testToSQL_2() {

        Condition cond = new Condition();
        UserColumnInfoDto dto = new UserColumnInfoDto();
        dto.setUserId("auto");
        dto.setTableId("test_table_id");
        cond.setColumnDto(dto);
        // Same Condition setup, but with the per-user refer key.
        Object[] aa = new Object[] {SQL_REFER, cond };

        try {
			PA.invokeMethod(new UserColumnInfoDaoImpl(),
					"toSQL(java.lang.String, bsp.auto.dto.search.Condition)", aa);
        }catch(Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            fail("Dao testToSQL_2メソッドエラー発生！！！！");
        }

        // As before, only the StringBuffer.toString call is checked, not the text.
        assertCalled("StringBuffer","toString");
    }

	/**
     * メソッド toSQL　試験パターン。
     */
	@SuppressWarnings("unchecked")
    @Test
    public final void testToSQL_3() {

        Condition cond = new Condition();
        UserColumnInfoDto dto = new UserColumnInfoDto();
        dto.setUserId("auto");
        dto.setTableId("test_table_id");
        cond.setColumnDto(dto);
        // Same Condition setup, now with the master-attribute refer key.
        Object[] aa = new Object[] {SQL_REFER_MASTER, cond };

        try {
			PA.invokeMethod(new UserColumnInfoDaoImpl(),
					"toSQL(java.lang.String, bsp.auto.dto.search.Condition)", aa);
        }catch(Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            fail("Dao testToSQL_3メソッドエラー発生！！！！");
        }

        assertCalled("StringBuffer","toString");
    }

	/**
     * メソッド toSQL　試験パターン。
     */
	@SuppressWarnings("unchecked")
    @Test
    public final void testToSQL_4() {

        Condition cond = new Condition();
        UserColumnInfoDto dto = new UserColumnInfoDto();
        dto.setUserId("auto");
        dto.setTableId("test_table_id");
        cond.setColumnDto(dto);
        // Visible-list key for the master-attribute variant.
        Object[] aa = new Object[] {
                SQL_REFER_VISIBLE_MASTER_LIST, cond };

        try {
			PA.invokeMethod(new UserColumnInfoDaoImpl(),
					"toSQL(java.lang.String, bsp.auto.dto.search.Condition)", aa);
        }catch(Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            fail("Dao testToSQL_3メソッドエラー発生！！！！");
        }

        assertCalled("StringBuffer","toString");
    }

	/**
     * メソッド toSQL　試験パターン。
     */
	@SuppressWarnings("unchecked")
    @Test
    public final void testToSQL_5() {

        Condition cond = new Condition();
        UserColumnInfoDto dto = new UserColumnInfoDto();
        dto.setUserId("auto");
        dto.setTableId("test_table_id");
        cond.setColumnDto(dto);
        // The count key goes through the same Condition overload.
        Object[] aa = new Object[] {
                SQL_REFER_COUNT, cond };

        try {
			PA.invokeMethod(new UserColumnInfoDaoImpl(),
					"toSQL(java.lang.String, bsp.auto.dto.search.Condition)", aa);
        }catch(Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            fail("Dao testToSQL_3メソッドエラー発生！！！！");
        }

        // Like the other Condition keys, this passes once the SQL string has been built.
        assertCalled("StringBuffer","toString");
    }

	/**
     * メソッド generateUpdParam　試験パターン。
     */
	@SuppressWarnings("unchecked")
    @Test
    public final void testGenerateUpdParam() {

        //受け渡し用
        AbstractDto dto1 = new UserColumnInfoDto();
        AbstractDto dto2 = new UserColumnInfoDto();
        // generateUpdParam takes the same shape as the DTO toSQL overload: a key and two DTOs; the
        // master refer key is used here.
        Object[] aa = new Object[] {SQL_REFER_MASTER, dto1, dto2 };

        try {
        	// createUpdParam is stubbed to return an empty HashMap, so no real parameter map is
        	// built.
        	addReturnValue("AbstractDao","createUpdParam",new HashMap());
			PA.invokeMethod(new UserColumnInfoDaoImpl(), "generateUpdParam("
							+ "java.lang.String,bsp.auto.dto.base.AbstractDto,"
							+ "bsp.auto.dto.base.AbstractDto)", aa);
		} catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
			fail("Dao testGenerateUpdParamメソッドエラー発生！！！！");
        }

		// The only check is that generateUpdParam hands its work to createUpdParam; the map it
		// returns is not inspected.
		assertCalled("AbstractDao", "createUpdParam");
    }
}
