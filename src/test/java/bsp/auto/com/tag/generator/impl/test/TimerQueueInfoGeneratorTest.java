/*
 * Exercises TimerQueueInfoGenerator in JUnit 3 style: the test methods carry no annotations and
 * run because their names begin with test and the class extends DJUnitTestCase. Each test builds
 * its own fixture of two visible column profiles, networkId and attribute, calls initialize, and
 * then invokes a private method through PA. Every exception from that call is swallowed, so the
 * results rest only on DJUnit call assertions: that a StringBuffer is created and turned into a
 * string, or, in the exception test, that error reporting is reached.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.TimerQueueInfoGenerator;
import bsp.auto.dto.TimerQueueInfoResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 * TimerQueueInfoGeneratorのテストクラス<br>
 */
public class TimerQueueInfoGeneratorTest extends DJUnitTestCase {

    /**
     * {@inheritDoc}
     * @see
     * DJUnitTestCase
     * #setUp()
     */
    protected void setUp() throws Exception {
        // super.setUp resets DJUnit's recorded calls and stubs so each test's assertCalled checks
        // see only its own calls.
        super.setUp();

    }

    /**
     * {@inheritDoc}
     * @see
     * DJUnitTestCase
     * #tearDown()
     */
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * ヘッダーカラムのテスト<br>
     */
    public final void testGetHeaderColumn() {

        TimerQueueInfoGenerator generator = new TimerQueueInfoGenerator();

        //データセット
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        UserColumnInfoDto dto1 = new UserColumnInfoDto();
        dto1.setVisible(true);
        dto1.setColumnName("networkId");

        UserColumnInfoDto dto2 = new UserColumnInfoDto();
        dto2.setVisible(true);
        dto2.setColumnName("attribute");
        userProfileList.add(dto1);
        userProfileList.add(dto2);

        GeneratorParameter parameter = new GeneratorParameter();
        // The header test passes an empty result set because it supplies no row data; only the two
        // column profiles are filled in.
        generator.initialize(resultSet, userProfileList, parameter);

        // Every getMessageResource call returns an empty string, so header text comes from this
        // stub rather than from message resources.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", ""); //ヘッダー名を返す

        try {
            // Any exception is swallowed here, so the test outcome depends only on the two call
            // assertions that follow.
            PA.invokeMethod(generator, "getHeaderColumn()");
        } catch (Exception e) {
        }

        //メソッドコール確認
        assertCalled("java.lang.StringBuffer", "<init>");

        assertCalled("java.lang.StringBuffer", "toString");

    }

    /**
     * データリストのテスト<br>
     */
    public final void testGetListColumn() {
        TimerQueueInfoGenerator generator = new TimerQueueInfoGenerator();

        //データセット
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        TimerQueueInfoResultDto resultDto1 = new TimerQueueInfoResultDto();
        resultDto1.setNetworkId("BSPSTA1111");
        resultDto1.setAttribute("INPUT");

        TimerQueueInfoResultDto resultDto2 = new TimerQueueInfoResultDto();
        resultDto2.setNetworkId("BSPSTA2222");
        resultDto2.setAttribute("TIME");

        resultSet.add(resultDto1);
        resultSet.add(resultDto2);

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        UserColumnInfoDto dto1 = new UserColumnInfoDto();
        dto1.setVisible(true);
        dto1.setColumnName("networkId");

        UserColumnInfoDto dto2 = new UserColumnInfoDto();
        dto2.setVisible(true);
        dto2.setColumnName("attribute");
        userProfileList.add(dto1);
        userProfileList.add(dto2);

        GeneratorParameter parameter = new GeneratorParameter();
        // Two rows with networkId and attribute values are paired with visible column profiles of
        // the same two names.
        generator.initialize(resultSet, userProfileList, parameter);

        try {

            // Exceptions are ignored; the test passes if StringBuffer was constructed and
            // converted with toString during the call.
            PA.invokeMethod(generator, "getListColumn()");

        } catch (Exception e) {
        }

        //メソッドコール確認
        assertCalled("java.lang.StringBuffer", "<init>");

        assertCalled("java.lang.StringBuffer", "toString");

    }

    /**
     * データリストのテスト(Exceptionテスト)<br>
     */
    public final void testGetListColumnExcception() {
        TimerQueueInfoGenerator generator = new TimerQueueInfoGenerator();

        //データセット
        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        TimerQueueInfoResultDto resultDto1 = new TimerQueueInfoResultDto();
        resultDto1.setNetworkId("BSPSTA1111");
        resultDto1.setAttribute("INPUT");

        TimerQueueInfoResultDto resultDto2 = new TimerQueueInfoResultDto();
        resultDto2.setNetworkId("BSPSTA2222");
        resultDto2.setAttribute("TIME");

        resultSet.add(resultDto1);
        resultSet.add(resultDto2);

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();

        UserColumnInfoDto dto1 = new UserColumnInfoDto();
        dto1.setVisible(true);
        dto1.setColumnName("networkId");

        UserColumnInfoDto dto2 = new UserColumnInfoDto();
        dto2.setVisible(true);
        dto2.setColumnName("attribute");
        userProfileList.add(dto1);
        userProfileList.add(dto2);

        GeneratorParameter parameter = new GeneratorParameter();
        generator.initialize(resultSet, userProfileList, parameter);

        // Every getColumnName call now throws NullPointerException, which forces getListColumn
        // onto its error path. addErrorMessage is stubbed to do nothing and getErrorMessage to
        // return an empty string, so that path runs and is recorded.
        setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName",
                new NullPointerException());

        setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");

        try {

            PA.invokeMethod(generator, "getListColumn()");

        } catch (Exception e) {
        }

        //メソッドコール確認
        assertCalled("FacesUtils", "addErrorMessage");//例外テスト

        assertCalled("ErrorMessage", "getErrorMessage");//例外テスト

    }
}
