/*
 * DJUnit test checking that WorkDefServiceImpl.checkExistAtCopy reaches checkExist when the DAO
 * search finds nothing. addReturnValue makes the named class and method return the given value, so
 * no database or message resources are needed.
 */
package bsp.auto.service.define.impl.test;

import bsp.auto.dto.WorkDefDto;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.define.impl.WorkDefServiceImpl;

import java.util.ArrayList;

import jp.co.dgic.testing.framework.DJUnitTestCase;

public class WorkDefServiceImplTest extends DJUnitTestCase {

    // -------------------- checkExistAtCopy Test --------------------------

    /**
     * checkExistAtCopy Normal case <br>
     * 正常ルート 検索結果が不一致の場合
     *
     */
    public void testCheckExistAtCopy() {
        addReturnValue("FacesUtils", "getMessageResource", "");
        WorkDefServiceImpl workDefServicdImpl = new WorkDefServiceImpl();
        WorkDefDto workDefDto = new WorkDefDto();

        SearchResult sr = new SearchResult();
        // An empty page list stands for a search with no match.
        sr.setPageList(new ArrayList<>());

        addReturnValue("WorkDefDao", "referWorkList", sr);

        try {
            workDefServicdImpl.checkExistAtCopy(workDefDto);
        } catch (ServiceException sve) {
            // The exception is only printed, so the result rests on the assertCalled check below.
            sve.printStackTrace();
        }

        assertCalled("WorkDefServiceImpl", "checkExist");

    }
}
