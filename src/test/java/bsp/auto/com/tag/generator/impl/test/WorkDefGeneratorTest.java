/*
 * Unit tests for WorkDefGenerator, which turns WorkDefDto records into HTML table markup, run
 * under djUnit so that calls into other classes can be stubbed and counted. The table tests pass a
 * result list and a column list from headerColumnInit through initialize. They then call the
 * private getHeaderColumn or getListColumn by signature string through PA.invokeMethod. The cell
 * tests skip initialize and call one per-record helper directly with a single WorkDefDto. Checks
 * are the number of times given methods ran during the test and the opening tag of the returned
 * string.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.WorkDefGenerator;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 *
 * WorkDefGeneratorTest テストクラス
 */
public class WorkDefGeneratorTest extends DJUnitTestCase {

    @Override
    protected void setUp() throws Exception {

        // Only delegates to the djUnit base class, whose own setUp and tearDown handle its stubs
        // and call records around each test.
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {

        super.tearDown();
    }

    /** ヘッダパラメータ
    0:workName,1:comment,2:watchFlag,3:doAction,4:fromTime,5:toTime,6:doOnce
     */
    private List<UserColumnInfoDto> headerColumnInit(String strHeaderCloumn) {

        // Turns a comma-separated list of property names into visible UserColumnInfoDto columns,
        // one per name and in the given order; the seven-name string used below gives seven
        // columns, indexed 0 to 6 as the javadoc lists them.
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        try {
            // A null or empty string skips the loop and returns the empty list, so a generator
            // initialized with it gets no columns.
            if (strHeaderCloumn != null && !"".equals(strHeaderCloumn) && strHeaderCloumn.length() > 0) {

                // String.split drops trailing empty strings, so "a,b," gives two columns, while an
                // empty name between commas, as in "a,,b", still makes a third, empty-named
                // column.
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
        // Any exception in the loop is swallowed, and the columns added before it are returned.
        return userProfileList;
    }

    /**
     *
     * ヘッダーカラム生成 テスト getHeaderColumn
     */
    public final void testGetHeaderColumn() {

        // 画面表示内容作成。
        WorkDefGenerator workDefGenerator = new WorkDefGenerator();
        // An empty result list is enough here, because this test only checks header output.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        userProfileList = headerColumnInit("workName,comment,watchFlag,doAction,fromTime,toTime,doOnce");
        GeneratorParameter parameter = new GeneratorParameter();
        // The generator is initialized before rendering so that getHeaderColumn has the seven
        // columns to read.
        workDefGenerator.initialize(resultSet, userProfileList, parameter);

        // テスト実施
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");

        // getMessageResource is stubbed just above to return an empty string on every call, so
        // header labels render as empty text rather than needing a real resource lookup.
        Object result = null;
        try {
            // Any failure in the call is swallowed and leaves result null, so the startsWith check
            // further down throws and the test errors there.
            result = PA.invokeMethod(workDefGenerator, "getHeaderColumn()");
        } catch (Exception e) {
        }

        // 期待値の設定
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count2 = getCallCount("UserColumnInfoDto", "getColumnName");
        int count3 = getCallCount("AbstractHtmlGenerator", "getTableid");
        int count4 = getCallCount("StringBuffer", "append");
        int count5 = getCallCount("UserColumnInfoDto", "getIndexNo");

        // Expected counts are per column: with seven columns getColumnWidth is read twice each
        // (14), while getColumnName, getTableid and getIndexNo are called once each (7).
        assertEquals(14, count1);
        assertEquals(7, count2);
        assertEquals(7, count3);
        // The append total, 47 here and 17 for the two-column header in the event test, fits five
        // fixed appends plus six per column. Adding one append to each header cell would therefore
        // raise this count by seven.
        assertEquals(47, count4);
        assertEquals(7, count5);

        // 正しくヘッダーカラムが返却されたかを確認
        boolean check = result.toString().startsWith("<TABLE");
        // The header must open with an upper-case TABLE tag; startsWith is case sensitive.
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
        WorkDefGenerator workDefGenerator = new WorkDefGenerator();

        // Two records are rendered, the first with every flag Y and the second with every flag N,
        // and the expected counts below scale with this record count.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        WorkDefDto dataDto = new WorkDefDto();
        dataDto.setWorkName("work1");
        dataDto.setComment("comment1");
        dataDto.setWatchFlag("Y");
        dataDto.setDoAction("Y");
        dataDto.setFromTime("1111");
        dataDto.setToTime("1111");
        dataDto.setDoOnce("Y");
        resultSet.add(dataDto);

        WorkDefDto dataDto1 = new WorkDefDto();
        dataDto1.setWorkName("work2");
        dataDto1.setComment("comment2");
        dataDto1.setWatchFlag("N");
        dataDto1.setDoAction("N");
        dataDto1.setFromTime("2222");
        dataDto1.setToTime("2222");
        dataDto1.setDoOnce("N");
        resultSet.add(dataDto1);

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        // Same seven columns as the header test, so each record gets a cell for every property set
        // above.
        userProfileList = headerColumnInit("workName,comment,watchFlag,doAction,fromTime,toTime,doOnce");
        GeneratorParameter parameter = new GeneratorParameter();
        workDefGenerator.initialize(resultSet, userProfileList, parameter);

        // テスト実施
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");

        Object result = null;
        try {
            result = PA.invokeMethod(workDefGenerator, "getListColumn()");
        } catch (Exception e) {
        }

        // メソッドが呼ばれた事を確認

        assertCalled("StringBuffer", "<init>");
        assertCalled("UserColumnInfoDto", "getColumnName");
        assertCalled("UserColumnInfoDto", "getColumnWidth");
        assertCalled("StringBuffer", "toString");

        // 期待値設定
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        // Method.invoke and Map.get are each expected twice, matching the two records.
        int count2 = getCallCount("java.util.Map", "get");

        int count3 = getCallCount("WorkDefGenerator", "generateSelectorHtml");
        int count4 = getCallCount("WorkDefGenerator", "generateWorkDefIdHtml");
        int count5 = getCallCount("WorkDefGenerator", "generate_validFlagCpnverter_Html");
        int count6 = getCallCount("WorkDefGenerator", "generate_timeHMConverter_Html");
        int count7 = getCallCount("WorkDefGenerator", "generate_doOnceConverter_Html");

        // Per-record helpers for two records: one selector cell and one id cell each (2). Flag
        // conversion runs for watchFlag and doAction (4), time conversion for fromTime and toTime
        // (4), and one doOnce cell each (2).
        assertEquals(2, count1);
        assertEquals(2, count2);
        assertEquals(2, count3);
        assertEquals(2, count4);
        assertEquals(4, count5);
        assertEquals(4, count6);
        assertEquals(2, count7);

        // 正しく一覧が返却されたかを確認
        boolean check = result.toString().startsWith("<TABLE");
        // Like the header, the list output must open with an upper-case TABLE tag.
        assertEquals(check, true);
    }

    /**
     * 一覧表示異常時のテスト getListColumn() Exception
     */
    public final void testGetListColumnException() {
        // 画面表示内容作成。
        WorkDefGenerator workDefGenerator = new WorkDefGenerator();

        // Same two records as testGetListColumn; only the stubs differ.
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        WorkDefDto dataDto = new WorkDefDto();
        dataDto.setWorkName("work1");
        dataDto.setComment("comment1");
        dataDto.setWatchFlag("Y");
        dataDto.setDoAction("Y");
        dataDto.setFromTime("1111");
        dataDto.setToTime("1111");
        dataDto.setDoOnce("Y");
        resultSet.add(dataDto);

        WorkDefDto dataDto1 = new WorkDefDto();
        dataDto1.setWorkName("work2");
        dataDto1.setComment("comment2");
        dataDto1.setWatchFlag("N");
        dataDto1.setDoAction("N");
        dataDto1.setFromTime("2222");
        dataDto1.setToTime("2222");
        dataDto1.setDoOnce("N");
        resultSet.add(dataDto1);

        // Setup and call share one try, so an exception escaping from initialize also reaches the
        // instanceof check.
        try {
            List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

            userProfileList = headerColumnInit("workName,comment,watchFlag,doAction,fromTime,toTime,doOnce");
            GeneratorParameter parameter = new GeneratorParameter();
            workDefGenerator.initialize(resultSet, userProfileList, parameter);

            // テスト実施
            // 異常処理を想定
            setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName", new NullPointerException());
            setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
            setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");
            PA.invokeMethod(workDefGenerator, "getListColumn()");
        } catch (Exception e) {
            // Reached only if an exception escapes the call; when getListColumn handles the
            // failure itself, only the assertCalled checks below decide the outcome.
            assertTrue(e instanceof NullPointerException);
        }

        // The forced failure must be reported through FacesUtils.addErrorMessage with a text from
        // ErrorMessage.getErrorMessage.
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");

    }

    /**
     *
     * generateSelectorHtml メソッドテスト
     */
    public final void testGenerateSelectorHtml() {
        // 画面表示内容作成。
        WorkDefGenerator workDefGenerator = new WorkDefGenerator();
        // No initialize call is needed because the helper takes its record as an argument; only
        // the work name is set.
        WorkDefDto workDefDto = new WorkDefDto();
        workDefDto.setWorkName("work2");

        Object result = null;
        try {
            result = PA.invokeMethod(workDefGenerator, "generateSelectorHtml(bsp.auto.dto.WorkDefDto)", workDefDto);
        } catch (Exception e) {
        }

        // 期待値設定
        int count1 = getCallCount("StringBuffer", "append");

        int count2 = getCallCount("WorkDefDto", "getWorkName");
        int count3 = getCallCount("WorkDefDto", "getUpdateDate");
        int count4 = getCallCount("WorkDefDto", "getUpdateTime");

        // One selector input takes five appends and reads the work name, update date and update
        // time once each; the date and time are read even though this test never sets them.
        assertEquals(5, count1);
        assertEquals(1, count2);
        assertEquals(1, count3);
        assertEquals(1, count4);

        // 正しくHTMLが返却されたかを確認
        boolean check = result.toString().startsWith("<input");
        // Unlike the table methods, this cell output starts with a lower-case input tag.
        assertEquals(check, true);

        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     *
     * generateWorkDefIdHtml メソッドテスト
     */
    public final void testGenerateWorkDefIdHtml() {
        // 画面表示内容作成。
        WorkDefGenerator workDefGenerator = new WorkDefGenerator();

        WorkDefDto workDefDto = new WorkDefDto();
        workDefDto.setWorkName("work2");

        Object result = null;
        try {
            result = PA.invokeMethod(workDefGenerator, "generateWorkDefIdHtml(bsp.auto.dto.WorkDefDto)", workDefDto);
        } catch (Exception e) {
        }

        assertCalled("StringBuffer", "<init>");
        assertCalled("StringBuffer", "toString");

        // 期待値設定
        int count1 = getCallCount("WorkDefDto", "getWorkName");
        // The id link reads the work name exactly once.
        assertEquals(1, count1);

        // 正しくHTMLが返却されたかを確認
        boolean check = result.toString().startsWith("<a href");
        // The id cell must open with an anchor tag carrying an href.
        assertEquals(check, true);
    }

    /**
     *
     * generate_validFlagCpnverter_Html メソッドテスト watchFlag
     */
    public final void test_generate_validFlagCpnverter_Html1() {
        // 画面表示内容作成。
        WorkDefGenerator workDefGenerator = new WorkDefGenerator();

        WorkDefDto workDefDto = new WorkDefDto();
        workDefDto.setWorkName("work2");
        workDefDto.setWatchFlag("Y");
        workDefDto.setDoAction("Y");

        // PA takes the arguments as an Object array in signature order; the String argument picks
        // which flag property the cell shows.
        Object obj_watchFlag[] = { workDefDto, "watchFlag" };

        try {
            PA.invokeMethod(workDefGenerator,
                    "generate_validFlagCpnverter_Html(bsp.auto.dto.WorkDefDto,java.lang.String)", obj_watchFlag);
        } catch (Exception e) {
        }

        assertCalled("StringBuffer", "<init>");
        assertCalled("StringBuffer", "toString");

        // 期待値設定
        int count1 = getCallCount("WorkDefDto", "getWatchFlag");
        int count2 = getCallCount("ValidFlagCpnverter", "getAsString");

        // With "watchFlag" as the argument, the helper must read getWatchFlag once and convert the
        // value with one ValidFlagCpnverter.getAsString call.
        assertEquals(1, count1);
        assertEquals(1, count2);
    }

    /**
    *
    * generate_validFlagCpnverter_Html メソッドテスト doAction
    */
    public final void test_generate_validFlagCpnverter_Html2() {
        // 画面表示内容作成。
        WorkDefGenerator workDefGenerator = new WorkDefGenerator();

        WorkDefDto workDefDto = new WorkDefDto();
        workDefDto.setWorkName("work2");
        workDefDto.setWatchFlag("Y");
        workDefDto.setDoAction("Y");

        // Same record and method, but "doAction" must switch the read to getDoAction.
        Object obj_doAction[] = { workDefDto, "doAction" };

        try {
            PA.invokeMethod(workDefGenerator,
                    "generate_validFlagCpnverter_Html(bsp.auto.dto.WorkDefDto,java.lang.String)", obj_doAction);
        } catch (Exception e) {
        }

        assertCalled("StringBuffer", "<init>");
        assertCalled("StringBuffer", "toString");
        // 期待値設定
        int count1 = getCallCount("WorkDefDto", "getDoAction");
        int count2 = getCallCount("ValidFlagCpnverter", "getAsString");

        assertEquals(1, count1);
        assertEquals(1, count2);
    }

    /**
    *
    * generate_timeHMConverter_Html メソッドテスト fromTime
    */
    public final void test_generate_timeHMConverter_Html1() {
        // 画面表示内容作成。
        WorkDefGenerator workDefGenerator = new WorkDefGenerator();

        WorkDefDto workDefDto = new WorkDefDto();
        workDefDto.setFromTime("1111");
        workDefDto.setToTime("2222");

        // fromTime and toTime hold different values, and only the getter matching the argument is
        // counted.
        Object obj_fromTime[] = { workDefDto, "fromTime" };

        try {
            PA.invokeMethod(workDefGenerator, "generate_timeHMConverter_Html(bsp.auto.dto.WorkDefDto,java.lang.String)",
                    obj_fromTime);
        } catch (Exception e) {
        }

        assertCalled("StringBuffer", "<init>");
        assertCalled("StringBuffer", "toString");

        // 期待値設定
        int count1 = getCallCount("WorkDefDto", "getFromTime");
        int count2 = getCallCount("TimeHMConverter", "getAsString");

        // One getFromTime read and one TimeHMConverter conversion for the single cell.
        assertEquals(1, count1);
        assertEquals(1, count2);
    }

    /**
    *
    * generate_timeHMConverter_Html メソッドテスト toTime
    */
    public final void test_generate_timeHMConverter_Html2() {
        // 画面表示内容作成。
        WorkDefGenerator workDefGenerator = new WorkDefGenerator();

        WorkDefDto workDefDto = new WorkDefDto();
        workDefDto.setFromTime("1111");
        workDefDto.setToTime("2222");

        Object obj_toTime[] = { workDefDto, "toTime" };

        try {
            PA.invokeMethod(workDefGenerator, "generate_timeHMConverter_Html(bsp.auto.dto.WorkDefDto,java.lang.String)",
                    obj_toTime);
        } catch (Exception e) {
        }

        assertCalled("StringBuffer", "<init>");
        assertCalled("StringBuffer", "toString");
        // 期待値設定
        int count1 = getCallCount("WorkDefDto", "getToTime");
        int count2 = getCallCount("TimeHMConverter", "getAsString");

        // With "toTime" the read switches to getToTime, still with one conversion.
        assertEquals(1, count1);
        assertEquals(1, count2);
    }

    /**
    *
    * generate_doOnceConverter_Html メソッドテスト doOnce
    */
    public final void test_generate_doOnceConverter_Html() {
        // 画面表示内容作成。
        WorkDefGenerator workDefGenerator = new WorkDefGenerator();

        WorkDefDto workDefDto = new WorkDefDto();
        workDefDto.setDoOnce("Y");

        // Only doOnce is set on this record, and the String argument names that property.
        Object obj_doOnce[] = { workDefDto, "doOnce" };

        try {
            PA.invokeMethod(workDefGenerator, "generate_doOnceConverter_Html(bsp.auto.dto.WorkDefDto,java.lang.String)",
                    obj_doOnce);
        } catch (Exception e) {
        }

        assertCalled("StringBuffer", "<init>");
        assertCalled("StringBuffer", "toString");
        // 期待値設定
        int count1 = getCallCount("WorkDefDto", "getDoOnce");
        int count2 = getCallCount("DoOnceConverter", "getAsString");

        // getDoOnce is expected three times within one cell against a single DoOnceConverter
        // conversion. Adding or removing a read of the field in that helper changes this count.
        assertEquals(3, count1);
        assertEquals(1, count2);

    }
}
