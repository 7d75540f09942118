/*
 * Tests NetworkUtils.generateNetworkIdHtml by filling a NetworkDefineDto and comparing the
 * produced HTML with an exact expected string. It then checks that a null DTO gives an empty
 * string. DJUnit stubs out message-resource lookups so that the expected output does not depend on
 * resource files.
 */
package bsp.auto.com.util.test;

import bsp.auto.com.util.NetworkUtils;
import bsp.auto.dto.NetworkDefineDto;

import jp.co.dgic.testing.framework.DJUnitTestCase;

/**
 * NetworkUtils Class Test
 * 
 */
public class NetworkUtilsTest extends DJUnitTestCase {

    public NetworkUtilsTest(String name){
        super(name);
    }

    /**
     * setUp Process, run before test.
     * 
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();

    }

    /**
     * tearDown Process, run after test
     * 
     */
    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * UnJunit Test Case：ネットワークIDリンクHTML
     */
    public void testGenerateNetworkIdHtml() {

        // Every getMessageResource call returns "" for the whole test. That is why the expected
        // image src and title are empty.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");

        NetworkDefineDto dto = new NetworkDefineDto();
        dto.setNetworkId("networkId");
        dto.setEffectDate("20101010");
        dto.setEffectiveNumber(0);
        // The expected HTML shows this expiry date as "2011/10/10". The other dates and times
        // appear exactly as set.
        dto.setExpiryDate("20111010");
        dto.setLastUpdDate("20101001");
        dto.setLastUpdTime("00000000");
        String retStr = NetworkUtils.generateNetworkIdHtml(dto);
        assertEquals(retStr,"<table><tr><td class=\"leftStyle\">"
                + "<a href=\"#\" class=\"redlink\" onclick= \"callNDDetail('networkId' , '20101010', '0');return false;\">networkId</a>"
                + " <input TYPE=\"hidden\" id=\"expiryDate\" value=\"2011/10/10\" converter=\"dateConverter\"/>"
                + "<input TYPE=\"hidden\" id=\"lastUpdDate\" value=\"20101001\"/>"
                + "<input TYPE=\"hidden\" id=\"lastUpdTime\" value=\"00000000\"/>"
                + "<input TYPE=\"hidden\"  id=\"effectDate\" value=\"20101010\"/>"
                + "<input TYPE=\"hidden\"  id=\"effectiveNumber\" value=\"0\"/></td>"
                + "<td class=\"rightStyle\"><a href=\"#\" onclick= \"callD_I_Switch('networkId' );return false;\">"
                + "<img src='' title=''/></a> </td></tr></table>");

        dto = null;
        // A null DTO must produce an empty string rather than throw.
        retStr = NetworkUtils.generateNetworkIdHtml(dto);
        assertEquals(retStr, "");
    }

}
