package bsp.auto.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
	public void wrongPasswordIsRefused() throws Exception {
		HtmlPage page = login("admin", "wrong");
		assertNotNull(page.getElementById("loginError"));
	}

	@Test
	public void adminLogsInSeesTheMenuAndLogsOut() throws Exception {
		HtmlPage menu = login("admin", "admin");
		assertEquals("Menu", menu.getTitleText());
		assertTrue(menu.asNormalizedText().contains("admin"));
		HtmlPage after = ((HtmlAnchor) menu.getElementById("logout")).click();
		assertNotNull(after.getElementByName("j_username"));
		HtmlPage again = client.getPage(URL + "pages/menu.jsf");
		assertNotNull(again.getElementByName("j_username"));
	}
}
