/*
 * Tests UserDefineDaoImpl's register and delete paths and its private toSQL method, using djUnit's
 * virtual mocks. addReturnValue and addReturnNull set what a named class's method returns, and
 * assertCalled checks that the method was reached. Each test builds a new DAO with a default
 * UserInfo and UserDto. The success tests expect the AbstractDao call to complete without an
 * exception. The exception tests give a SQLException as the regist or delete outcome and expect a
 * ServiceException.
 */
package bsp.auto.dao.impl.test;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.impl.UserDefineDaoImpl;
import bsp.auto.dto.UserDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import junit.extensions.PA;

import org.junit.Test;

public class UserDefineDaoImplTest extends DJUnitTestCase {

    /**
     * The register and delete keys passed to toSQL; testToSQL2 expects the delete key to lead to
     * createDeleteSQL.
     */
    private final static String SQL_USER_COLUMN_REGIST = "SQL_USER_COLUMN_REGIST";

    private final static String SQL_USER_COLUMN_DELETE = "SQL_USER_COLUMN_DELETE";

    /*
     * @see TestCase#setUp()
     */

    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    /*
     * @see TestCase#tearDown()
     */

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    @Test
    public final void testRegistUserColumnInfo() {
        // Makes any message lookup during construction or the call return "" instead of reading
        // real resources.
        addReturnValue("FacesUtils", "getMessageResource", "");

        UserDefineDaoImpl dao = new UserDefineDaoImpl();

        UserInfo userInfo = new UserInfo();

        UserDto userDto = new UserDto();

        // With regist returning null, no database is needed; the assertCalled at the end checks
        // that the DAO delegated to it.
        addReturnNull("AbstractDao", "regist");

        try {
            dao.registUserColumnInfo(userInfo, userDto);
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            fail("Dao registUserColumnInfoメソッドエラー発生！！！！");
        }

        assertCalled("AbstractDao", "regist");
    }

    @Test
    public final void testRegistUserColumnInfoException() {
        addReturnValue("FacesUtils", "getMessageResource", "");

        UserDefineDaoImpl dao = new UserDefineDaoImpl();

        UserInfo userInfo = new UserInfo();

        UserDto userDto = new UserDto();

        // This stub and the getErrorMessage stub let error-message building finish while the
        // SQLException is turned into a ServiceException.
        addReturnValue("FacesUtils", "getResourceBundle", new Object());

        addReturnValue("ErrorMessage", "getErrorMessage", "");

        addReturnValue("AbstractDao", "regist", new SQLException());

        // If nothing is thrown, the instanceof check is skipped, and only the assertCalled on
        // ServiceException's constructor checks this path.
        try {
            dao.registUserColumnInfo(userInfo, userDto);
        } catch (Exception e) {

            assertTrue(e instanceof ServiceException);

        }
        assertCalled("ServiceException", "<init>");
    }

    @Test
    public final void testDeleteUserColumnInfo() {
        addReturnValue("FacesUtils", "getMessageResource", "");

        UserDefineDaoImpl dao = new UserDefineDaoImpl();

        UserInfo userInfo = new UserInfo();

        UserDto userDto = new UserDto();

        // Sets a table name before the delete call; the register tests leave the DTO's default.
        userDto.setTableName("tm_usercolumninfo");

        addReturnNull("AbstractDao", "delete");

        try {
            dao.deleteUserColumnInfo(userInfo, userDto);
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            fail("Dao deleteUserColumnInfoメソッドエラー発生！！！！");
        }

        assertCalled("AbstractDao", "delete");

    }

    public final void testDeleteUserColumnInfoException() {
        addReturnValue("FacesUtils", "getMessageResource", "");

        UserDefineDaoImpl dao = new UserDefineDaoImpl();

        UserInfo userInfo = new UserInfo();

        UserDto userDto = new UserDto();
        userDto.setTableName("tm_usercolumninfo");

        addReturnValue("FacesUtils", "getResourceBundle", new Object());

        addReturnValue("ErrorMessage", "getErrorMessage", "");

        addReturnValue("AbstractDao", "delete", new SQLException());
        try {
            dao.deleteUserColumnInfo(userInfo, userDto);
        } catch (Exception e) {

            assertTrue(e instanceof ServiceException);

        }
        assertCalled("ServiceException", "<init>");
    }

    @Test
    public final void testToSQL1() {

        AbstractDto dto1 = new UserDto();

        AbstractDto dto2 = new UserDto();

        // The argument order, a key and then two AbstractDto values, must match the signature
        // string given to invokeMethod.
        Object[] aa = new Object[]{
                SQL_USER_COLUMN_REGIST, dto1, dto2
        };
        Object sql = "";

        try {
            // PA.invokeMethod calls the private toSQL by its full signature string; the parameter
            // types must match exactly or the call fails.
            sql = PA
                    .invokeMethod(
                            new UserDefineDaoImpl(),
                            "toSQL(java.lang.String,bsp.auto.dto.base.AbstractDto,bsp.auto.dto.base.AbstractDto)",
                            aa);
        } catch (Exception e) {

            fail("Dao testToSQL１メソッドエラー発生！！！！");
        }

        // Only checks that a StringBuffer was built and turned into a string; the returned SQL
        // text is not asserted.
        assertCalled("StringBuffer", "<init>");
        assertCalled("StringBuffer", "toString");
    }

    @Test
    public final void testToSQL2() {

        AbstractDto dto1 = new UserDto();

        AbstractDto dto2 = new UserDto();

        Object[] aa = new Object[]{
                SQL_USER_COLUMN_DELETE, dto1, dto2
        };

        try {
            // Stubs createDeleteSQL to return "" so the delete path in toSQL generates no real
            // SQL.
            addReturnValue("AbstractDao", "createDeleteSQL", "");

            PA
                    .invokeMethod(
                            new UserDefineDaoImpl(),
                            "toSQL(java.lang.String,bsp.auto.dto.base.AbstractDto,bsp.auto.dto.base.AbstractDto)",
                            aa);
        } catch (Exception e) {

            fail("Dao testToSQL2メソッドエラー発生！！！！");
        }

        assertCalled("AbstractDao", "createDeleteSQL");

    }

}
