/*
 * Tests the generator that renders monitor rows and a user's column settings as list markup, using
 * djUnit virtual mocks. Most tests build a fresh generator and call initialize with result rows,
 * column settings and an empty GeneratorParameter. They then reach a private rendering method
 * through PA reflection. Exceptions from that call are caught and ignored, so each test passes or
 * fails only on its assertCalled checks. Those checks cover StringBuffer construction and
 * toString, or the error-reporting helpers. Stubs set with setReturnValueAtAllTimes apply to every
 * call of the named method for the rest of that test.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.MonitorWatchListGenerator;
import bsp.auto.dto.MonitorWatchDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 * <pre>
 * 監視対象一覧ページテストクラス。
 * </pre>
 */
public class MonitorWatchListGeneratorTest extends DJUnitTestCase {

    /**
     * 前処理。
     * 
     * @throws Exception 例外
     */
    @Override
    protected void setUp() throws Exception {
        // Calling the djUnit superclass lets it prepare its virtual-mock bookkeeping before the
        // test body records calls.
        super.setUp();
    }

    /**
     * 後処理。
     * 
     * @throws Exception 例外
     */
    @Override
    protected void tearDown() throws Exception {
        // Hands control back to djUnit so its own cleanup runs after each test.
        super.tearDown();
    }

    /**
     * MonitorWatchListGeneratorのgetHeaderColumnメソッドテスト。
     */
    public final void testGetHeaderColumn() {

        /* オブジェクト作成 */
        MonitorWatchListGenerator monitorWatchListGenerator = new MonitorWatchListGenerator();

        /* resultSet作成 */
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        /* userProfileSetting作成 */
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        // Three column settings, all visible, whose names match MonitorWatchDto properties; the
        // list order is the order the generator receives them in.
        UserColumnInfoDto userColumnInfoDtoMonitorID = new UserColumnInfoDto();
        userColumnInfoDtoMonitorID.setVisible(true);
        userColumnInfoDtoMonitorID.setColumnName("monitorID");
        UserColumnInfoDto userColumnInfoDtoAgentName = new UserColumnInfoDto();
        userColumnInfoDtoAgentName.setVisible(true);
        userColumnInfoDtoAgentName.setColumnName("agentName");
        UserColumnInfoDto userColumnInfoDtoStatus = new UserColumnInfoDto();
        userColumnInfoDtoStatus.setVisible(true);
        userColumnInfoDtoStatus.setColumnName("status");
        userProfileList.add(userColumnInfoDtoMonitorID);
        userProfileList.add(userColumnInfoDtoAgentName);
        userProfileList.add(userColumnInfoDtoStatus);

        /* parameter作成 */
        GeneratorParameter parameter = new GeneratorParameter();

        /* initialize実施 */
        monitorWatchListGenerator.initialize(resultSet , userProfileList , parameter);

        /* スタブ設定 */
        this.setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");

        // The result list is empty because header rendering needs no rows, and the
        // message-resource lookup is stubbed to return an empty string on every call, so header
        // labels need no real resources.
        try {
            // PA.invokeMethod picks the method by its signature string, so "getHeaderColumn()"
            // selects the no-argument private method.
            PA.invokeMethod(monitorWatchListGenerator , "getHeaderColumn()");
        } catch (Exception e) {
        }
        // These checks only prove that a StringBuffer was created and turned into a String during
        // the call, not what markup it held.
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     * MonitorWatchListGeneratorのgetListColumnメソッド 通常パターンテスト。
     */
    public final void testGetListColumn() {

        /* オブジェクト作成 */
        MonitorWatchListGenerator monitorWatchListGenerator = new MonitorWatchListGenerator();

        /* resultSet作成 */
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        // Two rows with different IDs, agent names and statuses, so the list has more than one row
        // to render.
        MonitorWatchDto monitorWatchDto = new MonitorWatchDto();
        monitorWatchDto.setMonitorID("AUTO01");
        monitorWatchDto.setAgentName("AUTO01");
        monitorWatchDto.setStatus("接続");
        MonitorWatchDto monitorWatchDto2 = new MonitorWatchDto();
        monitorWatchDto2.setMonitorID("AUTO02");
        monitorWatchDto2.setAgentName("AUTO02");
        monitorWatchDto2.setStatus("切断");
        resultSet.add(monitorWatchDto);
        resultSet.add(monitorWatchDto2);

        /* userProfileSetting作成 */
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        // Same three visible columns as the header test, so every row is asked for all three
        // fields.
        UserColumnInfoDto userColumnInfoDtoMonitorID = new UserColumnInfoDto();
        userColumnInfoDtoMonitorID.setVisible(true);
        userColumnInfoDtoMonitorID.setColumnName("monitorID");
        UserColumnInfoDto userColumnInfoDtoAgentName = new UserColumnInfoDto();
        userColumnInfoDtoAgentName.setVisible(true);
        userColumnInfoDtoAgentName.setColumnName("agentName");
        UserColumnInfoDto userColumnInfoDtoStatus = new UserColumnInfoDto();
        userColumnInfoDtoStatus.setVisible(true);
        userColumnInfoDtoStatus.setColumnName("status");
        userProfileList.add(userColumnInfoDtoMonitorID);
        userProfileList.add(userColumnInfoDtoAgentName);
        userProfileList.add(userColumnInfoDtoStatus);

        /* parameter作成 */
        GeneratorParameter parameter = new GeneratorParameter();

        /* initialize実施 */
        monitorWatchListGenerator.initialize(resultSet , userProfileList , parameter);

        // No stubs are set here; any exception from the call is swallowed, leaving only the
        // StringBuffer assertions to decide the result.
        try {
            PA.invokeMethod(monitorWatchListGenerator , "getListColumn()");
        } catch (Exception e) {
        }
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

    /**
     * MonitorWatchListGeneratorのgetListColumnメソッド 例外テスト。
     */
    public final void testGetListColumnExcception() {

        /* オブジェクト作成 */
        MonitorWatchListGenerator monitorWatchListGenerator = new MonitorWatchListGenerator();

        /* resultSet作成 */
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        // Same rows and columns as the normal case; only the stubs below differ.
        MonitorWatchDto monitorWatchDto = new MonitorWatchDto();
        monitorWatchDto.setMonitorID("AUTO01");
        monitorWatchDto.setAgentName("AUTO01");
        monitorWatchDto.setStatus("接続");
        MonitorWatchDto monitorWatchDto2 = new MonitorWatchDto();
        monitorWatchDto2.setMonitorID("AUTO02");
        monitorWatchDto2.setAgentName("AUTO02");
        monitorWatchDto2.setStatus("切断");
        resultSet.add(monitorWatchDto);
        resultSet.add(monitorWatchDto2);

        /* userProfileSetting作成 */
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        UserColumnInfoDto userColumnInfoDtoMonitorID = new UserColumnInfoDto();
        userColumnInfoDtoMonitorID.setVisible(true);
        userColumnInfoDtoMonitorID.setColumnName("monitorID");
        UserColumnInfoDto userColumnInfoDtoAgentName = new UserColumnInfoDto();
        userColumnInfoDtoAgentName.setVisible(true);
        userColumnInfoDtoAgentName.setColumnName("agentName");
        UserColumnInfoDto userColumnInfoDtoStatus = new UserColumnInfoDto();
        userColumnInfoDtoStatus.setVisible(true);
        userColumnInfoDtoStatus.setColumnName("status");
        userProfileList.add(userColumnInfoDtoMonitorID);
        userProfileList.add(userColumnInfoDtoAgentName);
        userProfileList.add(userColumnInfoDtoStatus);

        /* parameter作成 */
        GeneratorParameter parameter = new GeneratorParameter();

        /* initialize実施 */
        monitorWatchListGenerator.initialize(resultSet , userProfileList , parameter);

        /* スタブ設定 */
        this.setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto" , "getColumnName", new NullPointerException());
        // getColumnName is stubbed above to throw a NullPointerException on every call, because
        // djUnit throws a Throwable given as the return value; addErrorMessage is stubbed with no
        // value so its real body does not run.
        this.setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
        // The error text lookup returns an empty string, so no message catalogue is needed.
        this.setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");

        try {
            PA.invokeMethod(monitorWatchListGenerator , "getListColumn()");
        } catch (Exception e) {
        }
        // Passing here shows that the failed column lookup reached the generator's error-reporting
        // path, which calls both helpers.
        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");
    }

    /**
     * MonitorWatchListGeneratorのgenerateMonitorIDHtmlメソッドテスト。
     * 
     */
    public final void testGenerateMonitorIDHtml() {

        // テストオブジェクト作成
        MonitorWatchListGenerator monitorWatchListGenerator = new MonitorWatchListGenerator();

        // テストデータ作成
        MonitorWatchDto monitorWatchDto = new MonitorWatchDto();
        // No initialize call precedes this, so the method runs with only the DTO passed to it.
        monitorWatchDto.setMonitorID("AUTO01");
        monitorWatchDto.setAgentName("AUTO01");
        monitorWatchDto.setStatus("接続");

        try {
            // The signature string must give the fully qualified parameter type for PA to find the
            // private method.
            PA.invokeMethod(monitorWatchListGenerator , "generateMonitorIDHtml(bsp.auto.dto.MonitorWatchDto)" , monitorWatchDto);
        } catch (Exception e) {
        }
        assertCalled("java.lang.StringBuffer", "<init>");
        assertCalled("java.lang.StringBuffer", "toString");
    }

}
