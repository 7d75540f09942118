/*
 * Checks the program's log-in guard through the browser the base class opens per test: a request
 * for the menu without a session lands on the log-in form, a wrong password is refused and adds
 * one security-log row, an expired trial refuses admin, and admin reaches the menu and logs out.
 */
package bsp.auto.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

/** Log-in, the menu and log-out. */
public class LoginIT extends JobTestBase {

	@Test
	public void screensNeedLogIn() throws Exception {
		HtmlPage page = client.getPage(URL + "pages/menu.jsf");
		assertNotNull(page.getElementByName("j_username"));
	}

	@Test
	public void wrongPasswordIsRefusedAndWrittenToTheSecurityLog() throws Exception {
		// Counting before and after makes the check a difference of one, whatever rows earlier
		// runs left in the log.
		int before = securityLogRows();
		HtmlPage page = login("admin", "wrong");
		assertNotNull(page.getElementById("loginError"));
		assertEquals(before + 1, securityLogRows());
	}

	@Test
	public void anExpiredTrialRefusesLogIn() throws Exception {
		try (Connection con = database()) {
			// Moving every install date back 61 days expires the trial; the finally block adds the
			// 61 days back even when the assertion fails, or every later log-in would be refused.
			con.createStatement().executeUpdate("UPDATE tc_freeactivation SET installdate = installdate - 61");
			try {
				HtmlPage page = login("admin", "admin");
				assertTrue(page.getElementById("loginError").asNormalizedText().contains("Not licensed"));
			} finally {
				con.createStatement().executeUpdate("UPDATE tc_freeactivation SET installdate = installdate + 61");
			}
		}
	}

	private int securityLogRows() throws Exception {
		return Integer.parseInt(queryValue("SELECT count(*) FROM tl_security"));
	}

	@Test
	public void adminLogsInSeesTheMenuAndLogsOut() throws Exception {
		HtmlPage menu = login("admin", "admin");
		assertEquals("Menu", menu.getTitleText());
		assertTrue(menu.asNormalizedText().contains("admin"));
		HtmlPage after = ((HtmlAnchor) menu.getElementById("logout")).click();
		assertNotNull(after.getElementByName("j_username"));
		// Asking for the menu again after log-out must show the log-in form, which proves the
		// session ended and not just that the page changed.
		HtmlPage again = client.getPage(URL + "pages/menu.jsf");
		assertNotNull(again.getElementByName("j_username"));
	}
}
