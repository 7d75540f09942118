/*
 * Unit tests for WorkEventDefGenerator, which renders EventInfoDto records with eventId and
 * comment columns as HTML table markup, under djUnit stubbing and call counting. The table tests
 * pass a result list and columns from headerColumnInit through initialize, then call the private
 * getHeaderColumn or getListColumn by signature through PA. The cell tests call one per-record
 * helper directly with a single EventInfoDto. Checks are method call counts and the opening tag of
 * the returned HTML.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.WorkEventDefGenerator;
import bsp.auto.dto.EventInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 *
 * テストクラス
 */
public class WorkEventDefGeneratorTest extends DJUnitTestCase {


    @Override
    protected void setUp() throws Exception {

        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {

        super.tearDown();
    }

    /**
     * ヘッダパラメータ
     * 0:eventId,1:comment
     */
    private List<UserColumnInfoDto> headerColumnInit(String strHeaderCloumn) {

        // Builds one visible column per comma-separated name. Null or empty input gives an empty
        // list, and if anything throws, the columns built so far are returned.
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        try {
            if (strHeaderCloumn != null && !"".equals(strHeaderCloumn) && strHeaderCloumn.length() > 0) {

                String[] strhc = strHeaderCloumn.split(",");

                if (strhc.length > 0) {
                    for (int i = 0; i < strhc.length; i++) {
                        UserColumnInfoDto uciDto = new UserColumnInfoDto();
                        uciDto.setVisible(true);
                        uciDto.setColumnName(strhc[i]);
                        userProfileList.add(uciDto);
                    }
                    return userProfileList;
                }
            }
        } catch (Exception e) {
            // do nothing
        }
        return userProfileList;
    }

    /**
     *
     * ヘッダーカラム生成 テスト getHeaderColumn
     */
    public final void testGetHeaderColumn() {
        // 画面表示内容作成。
        WorkEventDefGenerator workEventDefGenerator = new WorkEventDefGenerator();

        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        // Two columns, eventId and comment, and no records, since only the header is rendered.
        userProfileList = headerColumnInit("eventId,comment");
        GeneratorParameter parameter = new GeneratorParameter();
        workEventDefGenerator.initialize(resultSet, userProfileList, parameter);

        //テスト実施
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");

        // getMessageResource is stubbed just above to return an empty string, so header labels
        // need no resource lookup.
        Object result = null;
        try {
            result = PA.invokeMethod(workEventDefGenerator, "getHeaderColumn()");
        } catch (Exception e) {
        }

        //期待値の設定
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count2 = getCallCount("UserColumnInfoDto", "getColumnName");
        int count3 = getCallCount("AbstractHtmlGenerator", "getTableid");
        int count4 = getCallCount("StringBuffer", "append");
        int count5 = getCallCount("UserColumnInfoDto", "getIndexNo");

        // Two columns give getColumnWidth twice each (4), and getColumnName, getTableid and
        // getIndexNo once each (2). The 17 appends are five fixed ones plus six per column.
        assertEquals(4, count1);
        assertEquals(2, count2);
        assertEquals(2, count3);
        assertEquals(17, count4);
        assertEquals(2, count5);

        // 正しくヘッダーカラムが返却されたかを確認
        boolean check = result.toString().startsWith("<TABLE");
        // A failed invocation leaves result null and makes this line throw, so the header must
        // both render and open with TABLE.
        assertEquals(check, true);

        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }


    /**
     *
     * 各セルの値生成 テスト getListColumn
     */
    public final void testGetListColumn() {
        // 画面表示内容作成。
        WorkEventDefGenerator workEventDefGenerator = new WorkEventDefGenerator();

        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        // ２レコード
        EventInfoDto dataDto = new EventInfoDto();
        // Two records with distinct ids and comments; the per-record counts below are therefore
        // two.
        dataDto.setEventId("work1001");
        dataDto.setComment("Comment001");
        resultSet.add(dataDto);

        EventInfoDto dataDto2 = new EventInfoDto();
        dataDto2.setEventId("work1002");
        dataDto2.setComment("Comment002");
        resultSet.add(dataDto2);

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        userProfileList = headerColumnInit("eventId,comment");
        GeneratorParameter parameter = new GeneratorParameter();
        workEventDefGenerator.initialize(resultSet, userProfileList, parameter);

        //テスト実施
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");

        Object result = null;
        try {
            result = PA.invokeMethod(workEventDefGenerator, "getListColumn()");
        } catch (Exception e) {
        }

        //メソッドが呼ばれた事を確認

        assertCalled("StringBuffer", "<init>");
        assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("UserColumnInfoDto", "getColumnWidth");
        assertCalled("StringBuffer", "toString");

        // 期待値設定
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        int count2 = getCallCount("java.util.Map", "get");

        int count3 = getCallCount("WorkEventDefGenerator", "generateEventDefIdHtml");
        int count4 = getCallCount("WorkEventDefGenerator", "generateSelectorHtml");

        // All four counts are expected to equal the record count of two.
        assertEquals(2, count1);
        assertEquals(2, count2);
        assertEquals(2, count3);
        assertEquals(2, count4);

        // 正しく一覧が返却されたかを確認
        boolean check = result.toString().startsWith("<TABLE");
        // The list must open with an upper-case TABLE tag.
        assertEquals(check, true);
    }

    /**
     * 一覧表示異常時のテスト getListColumn() Exception
     */
    public final void testGetListColumnException() {
        // 画面表示内容作成。
        WorkEventDefGenerator workEventDefGenerator = new WorkEventDefGenerator();

        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        // ２レコード
        EventInfoDto dataDto = new EventInfoDto();
        dataDto.setEventId("work1001");
        dataDto.setComment("Comment001");
        resultSet.add(dataDto);

        EventInfoDto dataDto2 = new EventInfoDto();
        dataDto2.setEventId("work1002");
        dataDto2.setComment("Comment002");
        resultSet.add(dataDto2);

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        userProfileList = headerColumnInit("eventId,comment");
        GeneratorParameter parameter = new GeneratorParameter();
        // Same records and columns as testGetListColumn; only the stubs below differ.
        workEventDefGenerator.initialize(resultSet, userProfileList, parameter);

        //テスト実施
        //異常処理を想定
        setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName", new NullPointerException());
        setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");
        // The stubs sit outside the try here, so only the invocation is guarded. getColumnName is
        // made to throw NullPointerException on every call.
        try {
            PA.invokeMethod(workEventDefGenerator, "getListColumn()");
        } catch (Exception e) {
            // Reached only when an exception escapes getListColumn instead of being handled inside
            // it.
            assertTrue(e instanceof NullPointerException);
        }

        // Even with the forced failure, getListColumn must report it through
        // FacesUtils.addErrorMessage using an ErrorMessage.getErrorMessage text.
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }


    /**
     *
     * generateSelectorHtml メソッドテスト
     */
    public final void testGenerateSelectorHtml() {
        // 画面表示内容作成。
        WorkEventDefGenerator workEventDefGenerator = new WorkEventDefGenerator();

        // The comment is set, but the selector is only checked for reads of the event id, update
        // date and update time.
        EventInfoDto dataDto = new EventInfoDto();
        dataDto.setEventId("work1001");
        dataDto.setComment("Comment001");

        Object result = null;
        try {
            result = PA.invokeMethod(workEventDefGenerator, "generateSelectorHtml(bsp.auto.dto.EventInfoDto)", dataDto);
        } catch (Exception e) {
        }

        // 期待値設定
        int count1 = getCallCount("StringBuffer", "append");

        int count2 = getCallCount("EventInfoDto", "getEventId");
        int count3 = getCallCount("EventInfoDto", "getUpdateDate");
        int count4 = getCallCount("EventInfoDto", "getUpdateTime");

        // Five appends and one read of each of those three getters make one selector input.
        assertEquals(5, count1);
        assertEquals(1, count2);
        assertEquals(1, count3);
        assertEquals(1, count4);

        // 正しくHTMLが返却されたかを確認
        boolean check = result.toString().startsWith("<input");
        // The selector cell opens with a lower-case input tag.
        assertEquals(check, true);

        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     *
     * generateEventDefIdHtml メソッドテスト
     */
    public final void test_generateEventDefIdHtml() {
        // 画面表示内容作成。
        WorkEventDefGenerator workEventDefGenerator = new WorkEventDefGenerator();

        EventInfoDto dataDto = new EventInfoDto();
        dataDto.setEventId("work1001");
        dataDto.setComment("Comment001");

        Object result = null;
        try {
            result = PA.invokeMethod(workEventDefGenerator, "generateEventDefIdHtml(bsp.auto.dto.EventInfoDto)", dataDto);
        } catch (Exception e) {
        }

        assertCalled("StringBuffer", "<init>");
        assertCalled("StringBuffer", "toString");

        // 期待値設定
        int count1 = getCallCount("EventInfoDto", "getEventId");
        int count2 = getCallCount("EventInfoDto", "getWorkName");
        // The id link reads the event id once and the work name once, even though this test never
        // sets the work name.
        assertEquals(1, count1);
        assertEquals(1, count2);

        // 正しくHTMLが返却されたかを確認
        boolean check = result.toString().startsWith("<a href");
        // The id cell must open with an anchor tag carrying an href.
        assertEquals(check, true);
    }
}
