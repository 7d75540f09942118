/*
 * Checks the getters and setters of UserColumnInfoDto. Each set-only test passes if the setter
 * does not throw, and each get test sets a value and asserts that the getter returns it.
 */
package bsp.auto.dto.test;

import bsp.auto.dto.UserColumnInfoDto;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import org.junit.Test;

/**
 * UserColumnInfoDtoTestクラス
 * <br>
 */
public class UserColumnInfoDtoTest extends DJUnitTestCase {

    @Override
    protected void setUp() throws Exception {
        // No fixture of its own; the shared dto field is created fresh for each test, because
        // JUnit builds a new instance for every test method.
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

//ユーザID
    UserColumnInfoDto dto = new UserColumnInfoDto();

    @Test
    public final void testSetUserId() {
        dto.setUserId("auto");
    }

    @Test
    public final void testGetUserId() {
        dto.setUserId("auto");
        assertEquals("auto", dto.getUserId());
    }

//テーブルID
    @Test
    public final void testSetTableId() {
        dto.setTableId("table_id");
    }

    @Test
    public final void testGetTableId() {
        dto.setTableId("table_id");
        assertEquals("table_id", dto.getTableId());
    }

//カラム名
    @Test
    public final void testSetColumnName() {
        dto.setColumnName("scheduleId");
    }

    @Test
    public final void testGetColumnName() {
        dto.setColumnName("scheduleId");
        assertEquals("scheduleId", dto.getColumnName());
    }

//表示順
    @Test
    public final void testSetIndexNo() {
        dto.setIndexNo(222222);
    }

    @Test
    public final void testGetIndexNo() {
        dto.setIndexNo(222222);
        assertEquals(222222, dto.getIndexNo());
    }

//幅
    @Test
    public final void testSetColumnWidth() {
        dto.setColumnWidth(222222);
    }

    @Test
    public final void testGetColumnWidth() {
        dto.setColumnWidth(222222);
        assertEquals(222222, dto.getColumnWidth());
    }

//表示真偽
    @Test
    public final void testSetVisible() {
        dto.setVisible(false);
        dto.setVisible(true);
    }

    @Test
    public final void testGetVisible() {
        // The second call overrides the first, so the assertion expects true.
        dto.setVisible(false);
        dto.setVisible(true);
        assertEquals(true, dto.getVisible());
    }

//カラムロック
    @Test
    public final void testSetColumnLock() {
        dto.setColumnLock(false);
        dto.setColumnLock(true);
    }

    @Test
    public final void testGetColumnLock() {
        dto.setColumnLock(false);
        // As with visible, the later true value is the one the getter must return.
        dto.setColumnLock(true);
        assertEquals(true, dto.getColumnLock());
    }

//更新日付
    @Test
    public final void testSetUpdDate() {
        dto.setUpdDate("20001111");
    }

    @Test
    public final void testGetUpdDate() {
        dto.setUpdDate("20001111");
        // Date and time are kept as plain text and compared as strings.
        assertEquals("20001111", dto.getUpdDate());
    }

//更新時刻
    @Test
    public final void testSetUpdTime() {
        dto.setUpdTime("12111111");
    }

    @Test
    public final void testGetUpdTime() {
        dto.setUpdTime("12111111");
        assertEquals("12111111", dto.getUpdTime());
    }

//カラム表示名
    @Test
    public final void testSetColumnDisplayName() {
        dto.setColumnDisplayName("12111111");
    }

    @Test
    public final void testGetColumnDisplayName() {
        dto.setColumnDisplayName("12111111");
        assertEquals("12111111", dto.getColumnDisplayName());
    }

//Counter
    @Test
    public final void testSetUserColumnCount() {
        // Uses its own local DTO rather than the shared field, and checks set and get together in
        // one test.
        UserColumnInfoDto dto1 = new UserColumnInfoDto();
        dto1.setUserColumnCount(1234);
        assertEquals(1234, dto1.getUserColumnCount());
    }
}
