/*
 * Drives an HTML generator for master precede-network definitions through DJUnit. Most tests
 * invoke private builder methods with PA and then assert exact counts of StringBuffer.append
 * calls, DTO getter calls, reflection calls and map lookups. Column profiles come from
 * headerColumnInit, which turns a comma-separated field list into visible UserColumnInfoDto
 * entries in input order. The list tests each feed two MasterPrecedeNetworkDto rows, so per-row
 * counts appear doubled, while the header test uses three columns and no rows. Exceptions from the
 * reflective calls are caught and ignored, so the counted calls are what the tests check, and
 * changing the generator's markup or field access will shift those numbers.
 */
package bsp.auto.com.tag.generator.impl.test;

import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.MasterPrecedeNetworkDefineGenerator;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.ArrayList;
import java.util.List;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

/**
 * マスタ前提リンク定義のHTML生成動作テスト
 */
public class MasterPrecedeNetworkDefineGeneratorTest extends DJUnitTestCase{

    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * headerColumnをパラメーターでセットする
     *
     * @param strHeaderCloumn ヘッダーカラム文字列（カンマ区切り）
     * @return List<UserColumnInfoDto> ユーザーカラム情報リスト
     */
    private List<UserColumnInfoDto> headerColumnInit(String strHeaderCloumn)
    {
        // Returns an empty list for null or empty input. Otherwise it returns one visible entry
        // per comma-separated token, in input order and without trimming, so "a, b" yields a
        // second column named " b".
        List<UserColumnInfoDto> userProfileList=new ArrayList<UserColumnInfoDto>();
        try{
            if(strHeaderCloumn!=null && !"".equals(strHeaderCloumn) && strHeaderCloumn.length()>0)
            {
                // split drops trailing empty strings, so "a,b," gives two entries, while ",a"
                // still gives an empty first column name.
                String[] strhc=strHeaderCloumn.split(",");
                // Input made only of commas splits into an empty array and produces an empty list;
                // any other non-empty input gives at least one entry.
                if(strhc.length>0)
                {
                    for(int i=0;i<strhc.length;i++)
                    {
                        UserColumnInfoDto uciDto=new UserColumnInfoDto();
                        uciDto.setVisible(true);
                        uciDto.setColumnName(strhc[i]);
                        userProfileList.add(uciDto);
                    }
                }else{
                    return userProfileList;
                }
            }else{
                return userProfileList;
            }
        }catch(Exception e)
        {
        }
        return userProfileList;
    }

    /**
     * headerColumn指定動作テスト
     */
    public final void testGetHeaderColumn()
    {
        MasterPrecedeNetworkDefineGenerator masterPrecedeNetworkDefineGenerator =
            new MasterPrecedeNetworkDefineGenerator();

        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();
        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        // Yields three visible columns: networkId, amlId and pnetWkComment.
        userProfileList=this.headerColumnInit("networkId,amlId,pnetWkComment");

        GeneratorParameter parameter = new GeneratorParameter();
        // An empty result set is passed, so only the three header columns feed getHeaderColumn.
        masterPrecedeNetworkDefineGenerator.initialize(resultSet, userProfileList, parameter);

        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");
        try{
        PA.invokeMethod(masterPrecedeNetworkDefineGenerator, "getHeaderColumn()");}catch(Exception e){}
        assertCalled("java.lang.StringBuffer", "toString");

        int count = getCallCount("StringBuffer", "append");
        // The 23 appends and the per-column counts below are tied to the generator's current
        // header markup. With three columns, 6 width reads come to two per column, and 3 name
        // reads and 3 getTableid reads come to one per column.
        assertEquals(23,count);
        int count1 = getCallCount("UserColumnInfoDto", "getColumnWidth");
        int count2 = getCallCount("UserColumnInfoDto", "getColumnName");
        int count3 = getCallCount("AbstractHtmlGenerator", "getTableid");

        assertEquals(6, count1);
        assertEquals(3, count2);
        assertEquals(3, count3);
    }


    /**
     * DtoListのリスト行生成
     */
    public final void testGetListColumn()
    {
        MasterPrecedeNetworkDefineGenerator masterPrecedeNetworkDefineGenerator =
            new MasterPrecedeNetworkDefineGenerator();

        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        // Two rows with distinct ids give each per-row count below a factor of two.
        MasterPrecedeNetworkDto dataDto1 = new MasterPrecedeNetworkDto();
        dataDto1.setNetworkId("nw001");
        dataDto1.setAmlId("amlId001");
        dataDto1.setPnetWkComment("pwkc");
        resultSet.add(dataDto1);

        MasterPrecedeNetworkDto dataDto2 = new MasterPrecedeNetworkDto();
        dataDto2.setNetworkId("nw002");
        dataDto2.setAmlId("amlId002");
        dataDto2.setPnetWkComment("pwkc");
        resultSet.add(dataDto2);

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        userProfileList=this.headerColumnInit("networkId,amlId,pnetWkComment");

        GeneratorParameter parameter = new GeneratorParameter();
        masterPrecedeNetworkDefineGenerator.initialize(resultSet, userProfileList, parameter);

        setReturnValueAtAllTimes("FacesUtils", "getMessageResource", "");
        try{
            PA.invokeMethod(masterPrecedeNetworkDefineGenerator, "getListColumn()");
        }catch(Exception e){}
        assertCalled("java.lang.StringBuffer", "toString");

        // With two rows, 4 Method.invoke calls and 4 Map.get calls come to two per row, 2
        // generateNetworkIdHtml calls come to one per row, and 6 getNetworkId reads come to three
        // per row.
        int count1 = getCallCount("java.lang.reflect.Method", "invoke");
        int count2 = getCallCount("java.util.Map", "get");
        int count3 = getCallCount("MasterPrecedeNetworkDefineGenerator", "generateNetworkIdHtml");
        int count4 = getCallCount("MasterPrecedeNetworkDto", "getNetworkId");

        assertEquals(4, count1);
        assertEquals(4, count2);
        assertEquals(2, count3);
        assertEquals(6, count4);

    }

    /**
     * DtoListのリスト行生成（エラーパス）
     */
    public final void testGetListColumnException()
    {
        MasterPrecedeNetworkDefineGenerator masterPrecedeNetworkDefineGenerator =
            new MasterPrecedeNetworkDefineGenerator();

        List<AbstractDto> resultSet = new ArrayList<AbstractDto>();

        MasterPrecedeNetworkDto dataDto1 = new MasterPrecedeNetworkDto();
        dataDto1.setNetworkId("nw001");
        dataDto1.setAmlId("amlId001");
        dataDto1.setPnetWkComment("pwkc");
        resultSet.add(dataDto1);

        MasterPrecedeNetworkDto dataDto2 = new MasterPrecedeNetworkDto();
        dataDto2.setNetworkId("nw002");
        dataDto2.setAmlId("amlId002");
        dataDto1.setPnetWkComment("pwkc");
        resultSet.add(dataDto2);

        List<UserColumnInfoDto> userProfileList = new ArrayList<UserColumnInfoDto>();
        userProfileList=this.headerColumnInit("networkId,amlId,pnetWkComment");

        GeneratorParameter parameter = new GeneratorParameter();
        masterPrecedeNetworkDefineGenerator.initialize(resultSet, userProfileList, parameter);

        // Every column-name read throws a NullPointerException, so the list build runs into its
        // failure handling.
        setReturnValueAtAllTimes("bsp.auto.dto.UserColumnInfoDto", "getColumnName", new NullPointerException());
        // addErrorMessage is recorded but its real body is skipped, and getErrorMessage returns an
        // empty string.
        setReturnValueAtAllTimes("FacesUtils", "addErrorMessage");
        setReturnValueAtAllTimes("ErrorMessage", "getErrorMessage", "");
        try{
            PA.invokeMethod(masterPrecedeNetworkDefineGenerator, "getListColumn()");
        }catch(Exception e){}
        assertCalled("java.lang.StringBuffer", "toString");

        int count = getCallCount("StringBuffer", "append");
        // 13 appends is the count recorded on this failing path; together with the two
        // assertCalled checks below, it shows that output was still buffered and that the error
        // was reported.
        assertEquals(13,count);

        assertCalled("FacesUtils", "addErrorMessage");
        assertCalled("ErrorMessage", "getErrorMessage");

    }

    /**
     * DTOよりselectorコンポーネント生成（リフレクションで呼び出し)
     */
    public final void testGenerateSelectorHtml()
    {
        MasterPrecedeNetworkDefineGenerator masterPrecedeNetworkDefineGenerator =
            new MasterPrecedeNetworkDefineGenerator();

        MasterPrecedeNetworkDto dataDto = new MasterPrecedeNetworkDto();
        dataDto.setNetworkId("nw001");
        dataDto.setAmlId("amlId001");
        dataDto.setPnetWkComment("pwkc");
        try{
            // PA needs the fully qualified parameter type in the signature to find this
            // one-argument method. The counts below expect six appends and exactly one read each
            // of getNetworkId, getAmlId, getLastUpdateDate and getLastUpdateTime.
            PA.invokeMethod(masterPrecedeNetworkDefineGenerator,"generateSelectorHtml(bsp.auto.dto.MasterPrecedeNetworkDto)", dataDto);}catch(Exception e){}
        assertCalled("java.lang.StringBuffer", "toString");

        int count = getCallCount("StringBuffer", "append");
        assertEquals(6,count);

        int count1 = getCallCount("MasterPrecedeNetworkDto", "getNetworkId");
        int count2 = getCallCount("MasterPrecedeNetworkDto", "getAmlId");
        int count3 = getCallCount("MasterPrecedeNetworkDto", "getLastUpdateDate");
        int count4 = getCallCount("MasterPrecedeNetworkDto", "getLastUpdateTime");

        assertEquals(1, count1);
        assertEquals(1, count2);
        assertEquals(1, count3);
        assertEquals(1, count4);
    }

    /**
     * DTOよりネットワークIDのHTML生成（リフレクションで呼び出し)
     */
    public final void test_generateNetworkIdHtml()
    {
        MasterPrecedeNetworkDefineGenerator masterPrecedeNetworkDefineGenerator =
            new MasterPrecedeNetworkDefineGenerator();

        MasterPrecedeNetworkDto dataDto = new MasterPrecedeNetworkDto();
        dataDto.setNetworkId("nw001");
        dataDto.setAmlId("amlId001");
        dataDto.setPnetWkComment("pwkc");
        try{
            // For a single DTO, one append and two getNetworkId reads are expected per call.
            PA.invokeMethod(masterPrecedeNetworkDefineGenerator,"generateNetworkIdHtml(bsp.auto.dto.MasterPrecedeNetworkDto)", dataDto);}catch(Exception e){}
        assertCalled("java.lang.StringBuffer", "toString");

        int count1 = getCallCount("StringBuffer", "append");
        assertEquals(1, count1);

        int count2 = getCallCount("MasterPrecedeNetworkDto", "getNetworkId");
        assertEquals(2, count2);

    }

}
