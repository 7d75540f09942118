/*
 * Exercises the HTML generator for the daily network schedule table through djUnit virtual mocks,
 * so the checks are mostly about which helper and library calls the generator makes and how often,
 * not about exact markup. Each test builds a fresh generator and feeds it the same data through
 * defaultObj: five visible columns, each 100 wide, for table "ddn001", and three network rows. It
 * then calls one generator method, either directly or, for a private one, through PA. Stubs must
 * be registered before the call they affect. Call counts cover every call since the test began,
 * initialization included.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.DailyNetworkScheduleGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

/**
 * DailyNetworkScheduleGeneratorTest。
 *
 */
public class DailyNetworkScheduleGeneratorTest extends DJUnitTestCase {

  /**.
   * setUpです。
   * @throws Exception 例外発生時
   */
  @Override
  protected void setUp() throws Exception {
    // Delegates to the djUnit base class so the virtual mock bookkeeping that every stub and call
    // count below relies on is prepared before the test body runs.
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
   * @param dailyNetworkScheduleGenerator ジェネレーター
   */
  public void defaultObj(DailyNetworkScheduleGenerator dailyNetworkScheduleGenerator) {

    //テーブルＩＤへ設定
    dailyNetworkScheduleGenerator.setTableid("ddn001");

    //表示値
    List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
    //ユーザープロファイル設定情報

    List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

    //networkId
    UserColumnInfoDto uDto1 = new UserColumnInfoDto();
    //カラム名
    uDto1.setColumnName("networkId");
    //カラム幅
    uDto1.setColumnWidth(100);
    //index位置
    uDto1.setIndexNo(1);
    //ロック状態
    uDto1.setColumnLock(false);
    //表示・非表示状態
    uDto1.setVisible(true);
    //テーブルID
    uDto1.setTableId("ddn001");
    //beforePlugin
    UserColumnInfoDto uDto2 = new UserColumnInfoDto();
    // The five columns get index positions 1 to 5 in the same order they are added to the list
    // below, so list order and index order agree.
    uDto2.setColumnName("beforePlugin");
    //カラム幅
    uDto2.setColumnWidth(100);
    //index位置
    uDto2.setIndexNo(2);
    //ロック状態
    uDto2.setColumnLock(false);
    //表示・非表示状態
    uDto2.setVisible(true);
    //テーブルID
    uDto2.setTableId("ddn001");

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
    uDto3.setTableId("ddn001");

    //connectId
    UserColumnInfoDto uDto4 = new UserColumnInfoDto();
    uDto4.setColumnName("connectId");
    //カラム幅
    uDto4.setColumnWidth(100);
    //index位置
    uDto4.setIndexNo(4);
    //ロック状態
    uDto4.setColumnLock(false);
    //表示・非表示状態
    uDto4.setVisible(true);
    //テーブルID
    uDto4.setTableId("ddn001");

    //attribute
    UserColumnInfoDto uDto5 = new UserColumnInfoDto();
    uDto5.setColumnName("attribute");
    //カラム幅
    uDto5.setColumnWidth(100);
    //index位置
    uDto5.setIndexNo(5);
    //ロック状態
    uDto5.setColumnLock(false);
    //表示・非表示状態
    uDto5.setVisible(true);
    //テーブルID
    uDto5.setTableId("ddn001");

    // The profile list holds five entries, and the header test's expected counts rest on that
    // five: ten width reads and five display-name reads.
    userProfileList.add(uDto1);
    userProfileList.add(uDto2);
    userProfileList.add(uDto3);
    userProfileList.add(uDto4);
    userProfileList.add(uDto5);

    //ネットワーク定義情報
    NetworkDefineDto eDto1 = new NetworkDefineDto();
    // The three rows differ in their values. The first has a networkId and empty plugin strings,
    // the second has an empty networkId with "-" plugins, and the third has both filled, so the
    // generator sees blank and filled values side by side.
    eDto1.setNetworkId("AUTO01");
    eDto1.setBeforePlugin("");
    eDto1.setAfterPlugin("");
    eDto1.setConnectId(10);
    eDto1.setAttribute("属性１");

    NetworkDefineDto eDto2 = new NetworkDefineDto();
    eDto2.setNetworkId("");
    eDto2.setBeforePlugin("-");
    eDto2.setAfterPlugin("-");
    eDto2.setConnectId(11);
    eDto2.setAttribute("属性2");

    NetworkDefineDto eDto3 = new NetworkDefineDto();
    eDto3.setNetworkId("AUTO03");
    eDto3.setBeforePlugin("-");
    eDto3.setAfterPlugin("-");
    eDto3.setConnectId(12);
    eDto3.setAttribute("属性3");

    resultSet.add(eDto1);
    resultSet.add(eDto2);
    resultSet.add(eDto3);

    // Registers canned returns for the error-message helpers before initialize runs, so any error
    // path reached from here goes to the mocks. addErrorMessage gets no value, and getErrorMessage
    // yields an empty string.
    addReturnValue("FacesUtils", "addErrorMessage");
    addReturnValue("ErrorMessage", "getErrorMessage", "");


    //ジェネレーター　初期化
    dailyNetworkScheduleGenerator.initialize(resultSet, userProfileList, new GeneratorParameter());

  }

  /**
   * testGenerateSelectorHtml。
   */
  @Test
  public final void testGenerateSelectorHtml() {

    // A new generator per test keeps the state set by initialize confined to this test.
    DailyNetworkScheduleGenerator dailyNetworkScheduleGenerator =
      new DailyNetworkScheduleGenerator();

    //defaultObjの生成
    defaultObj(dailyNetworkScheduleGenerator);

    // Only networkId is set on the DTO passed in; its other fields keep their defaults.
    NetworkDefineDto networkDefineDto = new NetworkDefineDto();
    //networkId
    networkDefineDto.setNetworkId("AUTO01");

    String result = "";

    try {

      result = dailyNetworkScheduleGenerator.generateSelectorHtml(networkDefineDto);

    } catch (Exception e) {
      //ここまで来ないはず
      System.out.println("ここまで来ないはず");
      e.printStackTrace();
    }

    //各状態をチェック。
    int count1 = getCallCount("StringBuffer", "append");
    // The expected three counts every StringBuffer.append recorded since the test began,
    // initialization included, not only those made by generateSelectorHtml.
    assertEquals(3, count1);

    assertCalled("StringBuffer", "toString");

  }

  /**
   * testGetHeaderColumn。
   */
  @Test
  public final void testGetHeaderColumn() {

    DailyNetworkScheduleGenerator dailyNetworkScheduleGenerator =
      new DailyNetworkScheduleGenerator();

    //defaultObjの生成
    defaultObj(dailyNetworkScheduleGenerator);


    Object result = null;
    try {


     // PA invokes the private no-argument method by its signature string. If the method is renamed
     // or its parameters change, result stays null and the startsWith check below throws.
     result = PA.invokeMethod(dailyNetworkScheduleGenerator, "getHeaderColumn()");

    } catch (Exception e) {

      //ここまで来ないはず
      System.out.println("ここまで来ないはず");
      e.printStackTrace();
    }

    //各状態をチェック。
    assertCalled("StringBuffer", "<init>");

    int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
    int count3 = getCallCount("UserColumnInfoDto", "getColumnDisplayName");

    // With five columns, ten width reads works out to two per column, and five display-name reads
    // to one per column. Adding or removing a column in defaultObj shifts both numbers.
    assertEquals(10, count1);
    assertEquals(5, count3);

    int count4 = getCallCount("StringBuffer", "append");
    // 29 is the total append count expected for the whole five-column header; any change to the
    // emitted header markup changes it.
    assertEquals(29, count4);

    assertCalled("UserColumnInfoDto", "getColumnName");

    assertCalled("StringBuffer", "toString");

    // The only content check: the rendered header must open with a table tag.
    boolean check = result.toString().startsWith("<table");
    assertEquals(check, true);

  }

  /**
   * testGetListColumn。
   */
  @Test
  public final void testGetListColumn() {

    DailyNetworkScheduleGenerator dailyNetworkScheduleGenerator =
      new DailyNetworkScheduleGenerator();

    //defaultObjの生成
    defaultObj(dailyNetworkScheduleGenerator);

    // Forces every attribute-flag getter to true, and both plugin getters to "1", for all calls in
    // this test. This overrides the values set in defaultObj, so every row reports the same flags
    // and plugin values.
    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getNetworkAttrH", true);

    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getNetworkAttrI", true);
    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getNetworkAttrT", true);
    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getNetworkAttrR", true);
    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getNetworkAttrM", true);

    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getBeforePlugin", "1");
    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getAfterPlugin", "1");

    Object result = null;
    try {


      result = PA.invokeMethod(dailyNetworkScheduleGenerator, "getListColumn()");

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
    // Nine reflective reads are expected for three rows and five columns.
    assertEquals(9, count1);

    int count2 = getCallCount("java.util.Map", "get");
    // The Map lookup count is expected to equal the reflective read count.
    assertEquals(9, count2);

    // The expanded job definition selector must not be reached from this list rendering; the count
    // check and assertNotCalled state the same rule twice.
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

    DailyNetworkScheduleGenerator dailyNetworkScheduleGenerator =
      new DailyNetworkScheduleGenerator();

    //defaultObjの生成
    defaultObj(dailyNetworkScheduleGenerator);

    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getNetworkAttrH", true);

    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getNetworkAttrI", true);
    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getNetworkAttrT", true);
    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getNetworkAttrR", true);
    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getNetworkAttrM", true);

    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getBeforePlugin", "1");
    setReturnValueAtAllTimes("bsp.auto.dto.NetworkDefineDto", "getAfterPlugin", "1");

    // djUnit throws a Throwable given as a return value, so every reflective read now fails with
    // IllegalAccessException.
    setReturnValueAtAllTimes("java.lang.reflect.Method", "invoke", new IllegalAccessException());

    // Registers the error helpers for all calls, so that repeated failures across rows all land on
    // the mocks.
    setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
    setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");

    Object result = null;
    try {

      result = PA.invokeMethod(dailyNetworkScheduleGenerator, "getListColumn()");

    } catch (Exception e) {

      // This check runs only if the exception escapes getListColumn; if the generator handles it
      // internally, the test rests on the error-message assertions below.
      assertTrue(e instanceof IllegalAccessException);

    }

    // Confirms the reflective failure was routed to the error-message helpers.
    assertCalled("FacesUtils", "addErrorMessage");
    assertCalled("ErrorMessage", "getErrorMessage");

  }

}
