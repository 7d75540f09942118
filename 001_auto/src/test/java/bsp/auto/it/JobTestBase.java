package bsp.auto.it;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;

/**
 * Job tests drive the program started by the build (jetty:start) over HTTP, as a user does.
 */
public abstract class JobTestBase {

	protected static final String URL = System.getProperty("it.url", "http://localhost:8080/");

	protected WebClient client;

	@Before
	public void openBrowser() {
		client = new WebClient();
		client.getOptions().setJavaScriptEnabled(false);
		client.getOptions().setThrowExceptionOnFailingStatusCode(false);
	}

	@After
	public void closeBrowser() {
		client.close();
	}

	/** Logs in from the log-in page and returns the page that follows. */
	protected HtmlPage login(String user, String password) throws Exception {
		HtmlPage page = client.getPage(URL + "login.jsp");
		HtmlForm form = page.getForms().get(0);
		form.getInputByName("j_username").setValue(user);
		form.getInputByName("j_password").setValue(password);
		return form.getInputByValue("Log in").click();
	}
}
