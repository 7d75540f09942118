/*
 * Tests the HTML generator for the job list of a daily network schedule (table "ddn005") through
 * djUnit virtual mocks, judging it by call counts and the opening tag, not by exact output. There
 * are two sets of setup data. defaultObj supplies four visible columns and three job rows, while
 * defaultObj2 supplies one column and one row holding only a job ID, which keeps counts small when
 * single calls are stubbed by index. Each test builds a fresh generator, loads one set of data,
 * registers any stubs, and then calls one method, directly or, if private, through PA. Counts
 * include all calls since the test started.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.DailyNetworkScheduleJobGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * DailyNetworkScheduleJobGeneratorTest。
 *
 */
public class DailyNetworkScheduleJobGeneratorTest extends DJUnitTestCase {

  /**.
   * setUpです。
   * @throws Exception 例外発生時
   */
  @Override
  protected void setUp() throws Exception {
    // Delegates to the djUnit base class so the virtual mock records that the stubs and counts
    // below depend on are prepared for this test.
    super.setUp();

  }

  /**.
   * tearDownです。
   * @throws Exception 例外発生時
   */
  @Override
  protected void tearDown() throws Exception {
    // Delegates teardown to the djUnit base class, pairing the setup above.
    super.tearDown();
  }

  /**
   * defaultObj。
   * デフォルトオブジェクトの生成を行う。
   * @param dailyNetworkScheduleJobGenerator ジェネレーター
   */
  public void defaultObj(DailyNetworkScheduleJobGenerator dailyNetworkScheduleJobGenerator) {

    //テーブルＩＤへ設定
    dailyNetworkScheduleJobGenerator.setTableid("ddn005");

    //表示値
    List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
    //ユーザープロファイル設定情報

    List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

    //jobId
    UserColumnInfoDto uDto1 = new UserColumnInfoDto();
    //カラム名
    uDto1.setColumnName("jobId");
    //カラム幅
    uDto1.setColumnWidth(100);
    //index位置
    uDto1.setIndexNo(1);
    //ロック状態
    uDto1.setColumnLock(false);
    //表示・非表示状態
    uDto1.setVisible(true);
    //テーブルID
    uDto1.setTableId("ddn005");
    //jobNumber
    UserColumnInfoDto uDto2 = new UserColumnInfoDto();
    // Columns take index positions 1 to 4 in the same order they are added to the profile list.
    uDto2.setColumnName("jobNumber");
    //カラム幅
    uDto2.setColumnWidth(100);
    //index位置
    uDto2.setIndexNo(2);
    //ロック状態
    uDto2.setColumnLock(false);
    //表示・非表示状態
    uDto2.setVisible(true);
    //テーブルID
    uDto2.setTableId("ddn005");

    //afterPlugin
    UserColumnInfoDto uDto3 = new UserColumnInfoDto();
    uDto3.setColumnName("afterPlugin");
    //カラム幅
    uDto3.setColumnWidth(100);
    //index位置
    uDto3.setIndexNo(3);
    //ロック状態
    uDto3.setColumnLock(false);
    //表示・非表示状態
    uDto3.setVisible(true);
    //テーブルID
    uDto3.setTableId("ddn005");

    //networkId
    UserColumnInfoDto uDto4 = new UserColumnInfoDto();
    uDto4.setColumnName("networkId");
    //カラム幅
    uDto4.setColumnWidth(100);
    //index位置
    uDto4.setIndexNo(4);
    //ロック状態
    uDto4.setColumnLock(false);
    //表示・非表示状態
    uDto4.setVisible(true);
    //テーブルID
    uDto4.setTableId("ddn005");

    // These four profile entries drive the header counts: eight width reads and four display-name
    // reads.
    userProfileList.add(uDto1);
    userProfileList.add(uDto2);
    userProfileList.add(uDto3);
    userProfileList.add(uDto4);

    //ジョブ情報
    TmJobInfoDto eDto1 = new TmJobInfoDto();
    // All three rows share the job ID and an empty afterPlugin. They differ in job number (10, 20,
    // 30), and the second row has an empty networkId, so blank and filled network IDs appear
    // together.
    eDto1.setJobId("AUHG0001");
    eDto1.setJobNumber(10);
    eDto1.setAfterPlugin("");

    //ネットワークID
    eDto1.setNetworkId("ATUI0101");

    TmJobInfoDto eDto2 = new TmJobInfoDto();
    eDto2.setJobId("AUHG0001");
    eDto2.setJobNumber(20);
    eDto2.setAfterPlugin("");

    //ネットワークID
    eDto2.setNetworkId("");

    TmJobInfoDto eDto3 = new TmJobInfoDto();
    eDto3.setJobId("AUHG0001");
    eDto3.setJobNumber(30);
    eDto3.setAfterPlugin("");

    //ネットワークID
    eDto3.setNetworkId("ATUI0103");

    // Rows are passed to initialize in this order.
    resultSet.add(eDto1);
    resultSet.add(eDto2);
    resultSet.add(eDto3);

    //ジェネレーター　初期化
    dailyNetworkScheduleJobGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());

  }

  /**
   * defaultObj2。
   * デフォルトオブジェクトの生成を行う。
   * @param dailyNetworkScheduleJobGenerator ジェネレーター
   */
  public void defaultObj2(DailyNetworkScheduleJobGenerator dailyNetworkScheduleJobGenerator) {

    //テーブルＩＤへ設定
    dailyNetworkScheduleJobGenerator.setTableid("ddn005");

    //表示値
    List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
    //ユーザープロファイル設定情報

    List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

    //jobId
    UserColumnInfoDto uDto1 = new UserColumnInfoDto();
    //カラム名
    uDto1.setColumnName("jobId");
    //カラム幅
    uDto1.setColumnWidth(100);
    //index位置
    uDto1.setIndexNo(1);
    //ロック状態
    uDto1.setColumnLock(false);
    //表示・非表示状態
    uDto1.setVisible(true);
    //テーブルID
    uDto1.setTableId("ddn005");

    // The single column is named "jobId" here. The case tests replace that name through
    // getColumnName stubs chosen by call index.
    userProfileList.add(uDto1);

    //ジョブ情報
    TmJobInfoDto eDto1 = new TmJobInfoDto();
    // Only jobId is set on this row; job number, plugin and network fields keep their defaults.
    eDto1.setJobId("AUHG0001");

    resultSet.add(eDto1);

    //ジェネレーター　初期化
    dailyNetworkScheduleJobGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());

  }

  /**
   * testGenerateSelectorHtml。
   */
  @Test
  public final void testGenerateSelectorHtml() {

    // A new generator per test keeps the state set by initialize confined to this test.
    DailyNetworkScheduleJobGenerator dailyNetworkScheduleJobGenerator =
      new DailyNetworkScheduleJobGenerator();

    //defaultObjの生成
    defaultObj(dailyNetworkScheduleJobGenerator);

    // The ID passed here differs from the ID on every row in defaultObj. The test checks only call
    // counts, not whether the value matches a row.
    TmJobInfoDto tmJobInfoDto = new TmJobInfoDto();
    //jobId
    tmJobInfoDto.setJobId("AUHO0001");

    String result = "";

    try {

      result = dailyNetworkScheduleJobGenerator.generateSelectorHtml(tmJobInfoDto);

    } catch (Exception e) {
      //ここまで来ないはず
      System.out.println("ここまで来ないはず");
      e.printStackTrace();
    }

    //各状態をチェック。
    int count1 = getCallCount("StringBuffer", "append");
    // The three appends are counted from the start of the test, initialization included.
    assertEquals(3, count1);

    assertCalled("StringBuffer", "toString");

  }

  /**
   * testGetHeaderColumn。
   */
  @Test
  public final void testGetHeaderColumn() {

    DailyNetworkScheduleJobGenerator dailyNetworkScheduleJobGenerator =
      new DailyNetworkScheduleJobGenerator();

    //defaultObjの生成
    defaultObj(dailyNetworkScheduleJobGenerator);

    Object result = null;
    try {

     // Calls the private no-argument method through PA. If its signature changes, result stays
     // null and the startsWith check below throws.
     result = PA.invokeMethod(dailyNetworkScheduleJobGenerator, "getHeaderColumn()");

    } catch (Exception e) {

      //ここまで来ないはず
      System.out.println("ここまで来ないはず");
      e.printStackTrace();
    }

    //各状態をチェック。
    assertCalled("StringBuffer", "<init>");

    int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
    int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");

    // Eight width reads and four display-name reads are two and one for each of the four columns.
    assertEquals(8, count1);
    assertEquals(4, count3);

    int count4 = getCallCount("StringBuffer", "append");
    // 47 appends are expected for the whole four-column header; any change to the emitted header
    // markup changes this number.
    assertEquals(47, count4);

    assertCalled("UserColumnInfoDto", "getColumnName");

    assertCalled("StringBuffer", "toString");

    // The only content check: the header output must open with a table tag.
    boolean check = result.toString().startsWith("<table");
    assertEquals(check, true);

  }

  /**
   * testGetListColumn。
   */
  @Test
  public final void testGetListColumn_case0() {

    DailyNetworkScheduleJobGenerator dailyNetworkScheduleJobGenerator =
      new DailyNetworkScheduleJobGenerator();

    //defaultObjの生成
    defaultObj(dailyNetworkScheduleJobGenerator);

    Object result = null;
    try {


      result = PA.invokeMethod(dailyNetworkScheduleJobGenerator, "getListColumn()");

    } catch (Exception e) {

      //ここまで来ないはず
      System.out.println("ここまで来ないはず");
      e.printStackTrace();
    }

    //各状態をチェック。
    assertCalled("StringBuffer", "<init>");

    assertCalled("UserColumnInfoDto", "getColumnName");
    assertCalled("UserColumnInfoDto", "getColumnWidth");

    assertCalled("StringBuffer", "append");

    assertCalled("StringBuffer", "toString");

    assertCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");

    int count1 = getCallCount("java.lang.reflect.Method", "invoke");
    // Twelve reflective reads matches four columns times three rows.
    assertEquals(12, count1);

    int count2 = getCallCount("java.util.Map", "get");
    // The Map lookup count is expected to equal the reflective read count.
    assertEquals(12, count2);

    // The expanded job definition selector must not be reached from this list rendering; both
    // checks below state that rule.
    int count3 = getCallCount("bsp.auto.com.tag.generator.impl.ExpandJobDefineGenerator",
      "generateSelectorHtml");
    assertEquals(0, count3);
    assertNotCalled("bsp.auto.com.tag.generator.impl.ExpandJobDefineGenerator",
      "generateSelectorHtml");

    boolean check = result.toString().startsWith("<table");
    assertEquals(check, true);

  }

  /**
   * testGetListColumn。
   */
  @Test
  public final void testGetListColumn_case1() {

    DailyNetworkScheduleJobGenerator dailyNetworkScheduleJobGenerator =
      new DailyNetworkScheduleJobGenerator();

    //defaultObjの生成
    defaultObj2(dailyNetworkScheduleJobGenerator);

    // setReturnValueAt with index 0 changes only the first getColumnName call in this test, which
    // now returns "jobAttr". It also makes the first JobAttrValueConverter.getAsString call return
    // an empty string.
    setReturnValueAt("UserColumnInfoDto", "getColumnName", 0, "jobAttr");
    setReturnValueAt("bsp.auto.converter.JobAttrValueConverter", "getAsString", 0, "");

    // Every reflective read below returns this two-element byte array instead of a real field
    // value.
    byte[] s = new byte[2];

    setReturnValueAtAllTimes("java.lang.reflect.Method", "invoke", s);

    Object result = null;
    try {


      result = PA.invokeMethod(dailyNetworkScheduleJobGenerator, "getListColumn()");

    } catch (Exception e) {

      //ここまで来ないはず
      System.out.println("ここまで来ないはず");
      e.printStackTrace();
    }

    //各状態をチェック。
    assertCalled("StringBuffer", "<init>");

    assertCalled("UserColumnInfoDto", "getColumnName");
    assertCalled("UserColumnInfoDto", "getColumnWidth");

    assertCalled("StringBuffer", "append");

    assertCalled("StringBuffer", "toString");

    // In this case StringUtils.nullToEmpty must not be called.
    assertNotCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");

    int count1 = getCallCount("java.lang.reflect.Method", "invoke");
    // With one column and one row, exactly one reflective read is expected.
    assertEquals(1, count1);

    int count2 = getCallCount("java.util.Map", "get");
    // Exactly one Map lookup is expected, the same as the reflective read count.
    assertEquals(1, count2);

    int count3 = getCallCount("bsp.auto.com.tag.generator.impl.ExpandJobDefineGenerator",
      "generateSelectorHtml");
    assertEquals(0, count3);
    assertNotCalled("bsp.auto.com.tag.generator.impl.ExpandJobDefineGenerator",
      "generateSelectorHtml");

    // As in the other list tests, the output must still open with a table tag.
    boolean check = result.toString().startsWith("<table");
    assertEquals(check, true);

  }

  /**
   * testGetListColumn。
   */
  @Test
  public final void testGetListColumn_case2() {

    DailyNetworkScheduleJobGenerator dailyNetworkScheduleJobGenerator =
      new DailyNetworkScheduleJobGenerator();

    //defaultObjの生成
    defaultObj2(dailyNetworkScheduleJobGenerator);

    // Index 1 targets the second getColumnName call and leaves the first untouched; that second
    // call returns "recJobAttr". The first RecoveryShowConverter.getAsString call returns an empty
    // string.
    setReturnValueAt("UserColumnInfoDto", "getColumnName", 1, "recJobAttr");
    setReturnValueAt("bsp.auto.converter.RecoveryShowConverter", "getAsString", 0, "");

    byte[] s = new byte[2];

    setReturnValueAtAllTimes("java.lang.reflect.Method", "invoke", s);

    Object result = null;
    try {


      result = PA.invokeMethod(dailyNetworkScheduleJobGenerator, "getListColumn()");

    } catch (Exception e) {

      //ここまで来ないはず
      System.out.println("ここまで来ないはず");
      e.printStackTrace();
    }

    //各状態をチェック。
    assertCalled("StringBuffer", "<init>");

    assertCalled("UserColumnInfoDto", "getColumnName");
    assertCalled("UserColumnInfoDto", "getColumnWidth");

    assertCalled("StringBuffer", "append");

    assertCalled("StringBuffer", "toString");

    // The expectations match case 1: no nullToEmpty, one reflective read and one Map lookup.
    assertNotCalled("bsp.auto.com.util.StringUtils", "nullToEmpty");

    int count1 = getCallCount("java.lang.reflect.Method", "invoke");
    assertEquals(1, count1);

    int count2 = getCallCount("java.util.Map", "get");
    assertEquals(1, count2);

    int count3 = getCallCount("bsp.auto.com.tag.generator.impl.ExpandJobDefineGenerator",
      "generateSelectorHtml");
    assertEquals(0, count3);
    assertNotCalled("bsp.auto.com.tag.generator.impl.ExpandJobDefineGenerator",
      "generateSelectorHtml");

    boolean check = result.toString().startsWith("<table");
    assertEquals(check, true);

  }

  /**
   * testGetListColumn。
   * Exceptionテスト
   */
  @Test
  public final void testGetListColumn_ExceptionTest() {

    DailyNetworkScheduleJobGenerator dailyNetworkScheduleJobGenerator =
      new DailyNetworkScheduleJobGenerator();

    //defaultObjの生成
    defaultObj(dailyNetworkScheduleJobGenerator);

    // djUnit throws a Throwable supplied as a return value, so each reflective read fails with
    // IllegalAccessException.
    setReturnValueAtAllTimes("java.lang.reflect.Method", "invoke", new IllegalAccessException());

    // The error helpers are stubbed here because this test's defaultObj, unlike the network
    // generator test's, registers no error-message stubs.
    setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
    setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");

    Object result = null;
    try {

      result = PA.invokeMethod(dailyNetworkScheduleJobGenerator, "getListColumn()");

    } catch (Exception e) {

      // Runs only if the exception escapes getListColumn; otherwise the assertions below carry the
      // test.
      assertTrue(e instanceof IllegalAccessException);

    }

    // Confirms the reflective failure was reported through the error-message helpers.
    assertCalled("FacesUtils", "addErrorMessage");
    assertCalled("ErrorMessage", "getErrorMessage");

  }

}
