/*
 * Tests CommonSelectPanelManager.referCommonSelectPanel with djUnit virtual mocks in place of a
 * live request and service. setUp stubs the message lookups and makes UserInfo.getSearchHistory
 * return hasHistory. Each case installs a GetRequestParameterProvider that answers request
 * parameters by name, calls the manager, and then inspects the Condition recorded at argument
 * index 1 of the service call to check the selectKey in its CommonSelectPanelDto. The last three
 * cases cover a thrown ServiceException, a thrown Exception, and plain accessor calls.
 */
package bsp.auto.managed.test;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.CommonSelectPanelDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.managed.CommonSelectPanelManager;
import bsp.auto.service.CommonSelectPanelService;
import bsp.auto.service.base.ServiceException;

import java.util.Hashtable;

import jp.co.dgic.testing.common.virtualmock.IReturnValueProvider;
import jp.co.dgic.testing.framework.DJUnitTestCase;

/**
 * 共通選択パネルManager用のテスト
 */
public class CommonSelectPanelManagerTest extends DJUnitTestCase {
   
    /**
     * The same table is returned for every getSearchHistory call. Only the name-taking constructor
     * adds the "eachDayOfDataWaitSet" entry that testCase1 relies on, so the no-argument
     * constructor leaves the table empty.
     */
    Hashtable<String, String> hasHistory = new Hashtable<String, String>();
    
    public CommonSelectPanelManagerTest() {}
    public CommonSelectPanelManagerTest(String name){
       super(name);
       hasHistory.put("eachDayOfDataWaitSet", "AA");
    }

    protected void setUp() throws Exception {
        super.setUp();

        // AtAllTimes stubs answer every call for the whole test, whereas addReturnValue queues a
        // value for a single call.
        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");
        setReturnNullAtAllTimes("FacesUtils", "addErrorMessage");
        // エラーメッセージ取得
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");
        
        // The manager reads this table as the user's search history, which is where the "AA"
        // expected in testCase1 comes from.
        setReturnValueAtAllTimes("UserInfo", "getSearchHistory", hasHistory);
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }
    
    /**
     * getRequestParameterを引数によって、戻り値を出力.<br>
     */
    private class GetRequestParameterProvider implements IReturnValueProvider {

        /**
         * infoKey is returned for the infoKey parameter and selects the panel type under test.
         */
        String infoKey;
        /**
         * Chooses whether comPanelForm:selectKey comes back as "ZZZ" or as an empty string.
         */
        boolean hasSelectKey;

        public GetRequestParameterProvider(String infoKey,boolean hasSelectKey){
            this.infoKey = infoKey;
            this.hasSelectKey = hasSelectKey;
        }

        /**
         * 引数によって、データが戻り値となります.
         * 
         * @param args 引数
         * @return オブジェクト
         * @throws Throwable エラー
         */
        public Object createReturnValue(Object[] args) throws Throwable {
            // args[0] is the parameter name passed to getRequestParameter. Several names simply
            // echo themselves, and any name not listed yields null.
            String message = (String) args[0];
            if (message.equals("infoKey")) {
                return infoKey;
            } else if (message.equals("comPanelForm:parentKey")) {
                return "comPanelForm:parentKey";
            } else if (message.equals("comPanelForm:selectedInfo")) { 
                return "comPanelForm:selectedInfo";   
            } else if (message.equals("comPanelForm:selectKey")) { 
                if (hasSelectKey) {
                    return "ZZZ";
                } else {
                    return "";
                }
            } else if (message.equals("monitorId")) { 
                return "monitorId";
            } else if (message.equals("startsch")) { 
                return "startsch";
            } else if (message.equals("effectDate")) { 
                return "effectDate";
            }
            return null;
        }
    }
    
    /**
     * 共通選択パネルのサービスメソッド参照リターン値を設定する<br>
     */
    protected void setServiceMethodReturnValue() {
        // Queues one SearchResult for the manager's single service call to return normally.
        addReturnValue("CommonSelectPanelService", "referCommonSelectPanel",
                       new SearchResult(1));
    }
    
    /**
     * 選択パネル処理(日単位系)
     */
    public void testCase1() {
        CommonSelectPanelManager mng = new CommonSelectPanelManager();
        setServiceMethodReturnValue();
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new GetRequestParameterProvider("eachDayOfDataWaitSet",false));
        mng.setUserInfo(new UserInfo());

        mng.referCommonSelectPanel();

        assertCalled("CommonSelectPanelService", "referCommonSelectPanel");
        // Argument index 1 of the recorded service call is the Condition; its key DTO holds the
        // select key the manager built from the request and history.
        String search = ((CommonSelectPanelDto)((Condition)getArgument("CommonSelectPanelService","referCommonSelectPanel", 1)).getKeyDto()).getSelectKey();
        // With no select key in the request, the eachDayOfDataWaitSet panel is expected to take
        // "AA" from the search history.
        assertEquals(search, "AA");
    }
    
    /**
     * 選択パネル処理(ネットワークグループ以外)
     */
    public void testCase2() {
        CommonSelectPanelManager mng = new CommonSelectPanelManager();
        setServiceMethodReturnValue();
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new GetRequestParameterProvider("networkGroupDefineDetail",false));
        mng.setUserInfo(new UserInfo());

        mng.referCommonSelectPanel();

        assertCalled("CommonSelectPanelService", "referCommonSelectPanel");
        String search = ((CommonSelectPanelDto)((Condition)getArgument("CommonSelectPanelService","referCommonSelectPanel", 1)).getKeyDto()).getSelectKey();
        // The empty request value is expected to pass through, and the history table has no entry
        // for this panel.
        assertEquals(search, "");
    }
    
    /**
     * 選択パネル処理(ネットワークグループ)
     */
    public void testCase3() {
        CommonSelectPanelManager mng = new CommonSelectPanelManager();
        setServiceMethodReturnValue();
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new GetRequestParameterProvider("networkGroupDefineDetail",true));
        mng.setUserInfo(new UserInfo());

        mng.referCommonSelectPanel();

        assertCalled("CommonSelectPanelService", "referCommonSelectPanel");
        String search = ((CommonSelectPanelDto)((Condition)getArgument("CommonSelectPanelService","referCommonSelectPanel", 1)).getKeyDto()).getSelectKey();
        // A non-empty select key from the request is expected unchanged.
        assertEquals(search, "ZZZ");
    }
    
    /**
     * 選択パネル処理(日単位系・データ待ち以外)
     */
    public void testCase4() {
        CommonSelectPanelManager mng = new CommonSelectPanelManager();
        setServiceMethodReturnValue();
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new GetRequestParameterProvider("eachDayOfDataWaitSet",true));
        mng.setUserInfo(new UserInfo());

        mng.referCommonSelectPanel();

        assertCalled("CommonSelectPanelService", "referCommonSelectPanel");
        String search = ((CommonSelectPanelDto)((Condition)getArgument("CommonSelectPanelService","referCommonSelectPanel", 1)).getKeyDto()).getSelectKey();
        // Even for eachDayOfDataWaitSet, the request's select key is expected to win over the "AA"
        // history entry.
        assertEquals(search, "ZZZ");
    }
    
    /**
     * 選択パネル処理(システムグループ以外)
     */
    public void testCase5() {
        CommonSelectPanelManager mng = new CommonSelectPanelManager();
        setServiceMethodReturnValue();
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new GetRequestParameterProvider("systemGroupQualifierDetail",false));
        mng.setUserInfo(new UserInfo());

        mng.referCommonSelectPanel();

        assertCalled("CommonSelectPanelService", "referCommonSelectPanel");
        String search = ((CommonSelectPanelDto)((Condition)getArgument("CommonSelectPanelService","referCommonSelectPanel", 1)).getKeyDto()).getSelectKey();
        // As in testCase2, the empty request value is expected, since the history has no entry for
        // this panel.
        assertEquals(search, "");
    }
    
    /**
     * 選択パネル処理(システムグループ)
     */
    public void testCase6() {
        CommonSelectPanelManager mng = new CommonSelectPanelManager();
        setServiceMethodReturnValue();
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new GetRequestParameterProvider("systemGroupQualifierDetail",true));
        mng.setUserInfo(new UserInfo());

        mng.referCommonSelectPanel();

        assertCalled("CommonSelectPanelService", "referCommonSelectPanel");
        String search = ((CommonSelectPanelDto)((Condition)getArgument("CommonSelectPanelService","referCommonSelectPanel", 1)).getKeyDto()).getSelectKey();
        // The non-empty request key is expected unchanged for this panel too.
        assertEquals(search, "ZZZ");
    }

    /**
     * 選択パネル処理(ServiceException)
     */
    public void testCase7() {
        CommonSelectPanelManager mng = new CommonSelectPanelManager();
        String[] arrays = new String[]{"","",""};
        // The manager's own getReqInfo is stubbed with three empty strings, so its result comes
        // from the mock instead of the request.
        addReturnValue("CommonSelectPanelManager","getReqInfo",arrays);
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new GetRequestParameterProvider("systemGroupQualifierDetail",true));
        // djUnit throws a Throwable that is queued as a return value, so the service call fails
        // with ServiceException.
        addReturnValue("CommonSelectPanelService", "referCommonSelectPanel",
               new ServiceException());
        mng.setUserInfo(new UserInfo());

        mng.referCommonSelectPanel();

        // After the service failure, the manager's search result is expected to report zero pages.
        assertEquals(mng.getSearchResult().getPageCount(), 0);
    }
    
    /**
     * 選択パネル処理(Exception)
     */
    public void testCase8() {
        CommonSelectPanelManager mng = new CommonSelectPanelManager();
        String[] arrays = new String[]{"","",""};
        addReturnValue("CommonSelectPanelManager","getReqInfo",arrays);
        setReturnValueAtAllTimes("FacesUtils", "getRequestParameter", new GetRequestParameterProvider("systemGroupQualifierDetail",true));
        // Queuing a plain Exception exercises the manager's generic failure path instead of the
        // ServiceException one.
        addReturnValue("CommonSelectPanelService", "referCommonSelectPanel",
               new Exception());
        mng.setUserInfo(new UserInfo());

        mng.referCommonSelectPanel();

        assertEquals(mng.getSearchResult().getPageCount(), 0);
        // The generic failure is expected to be reported through FacesUtils.addErrorMessage, which
        // setUp stubs to return null.
        assertCalled("FacesUtils","addErrorMessage");
    }
 
    /**
     * <<getter, setterの確認>>
     */
    public void testCase9(){
        // Calls accessors only and makes no assertions; passing null to setCond and
        // setSearchResult checks only that they accept null without throwing.
        CommonSelectPanelManager mng = new CommonSelectPanelManager();
        
        CommonSelectPanelDto dto = mng.getCommonSelectPanelDto();
        mng.setCommonSelectPanelDto(dto);
        
        CommonSelectPanelService service = mng.getCommonSelectPanelService();
        mng.setCommonSelectPanelService(service);
        
        mng.setCond(null);
        
        mng.setSearchResult(null);
        
        mng.getExecHeader1();
        mng.getExecHeader2();
        mng.getExecHeader3();
        
        mng.getUserInfo();
        mng.getParentFormName();
    }
}
