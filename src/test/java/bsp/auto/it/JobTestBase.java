package bsp.auto.it;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;

/**
 * Job tests drive the program started by the build (jetty:start) over HTTP, as a user does.
 */
public abstract class JobTestBase {

	/**
	 * The system property it.url points the tests at another server; otherwise the local default
	 * is used.
	 */
	protected static final String URL = System.getProperty("it.url", "http://localhost:8080/");

	/** The program's message bundle. */
	protected static final ResourceBundle MESSAGES = ResourceBundle.getBundle("messages");

	protected WebClient client;

	@Before
	public void openBrowser() {
		client = new WebClient();
		// the menu entries and the grids' links are JSF command links, which post by script
		client.getOptions().setJavaScriptEnabled(true);
		// Script errors and error statuses do not throw, so a test fails on the page it gets
		// rather than inside the browser.
		client.getOptions().setThrowExceptionOnScriptError(false);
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

	protected static <P extends Page> P click(HtmlPage page, String id) throws Exception {
		// The result is cast to whatever page type the caller assigns, so a click that yields
		// another page type fails at the caller's assignment.
		return ((HtmlElement) page.getElementById(id)).click();
	}

	protected static void set(HtmlPage page, String id, String value) {
		((HtmlInput) page.getElementById(id)).setValue(value);
	}

	protected static void assertShows(HtmlPage page, String text) {
		assertTrue(page.asNormalizedText(), page.asNormalizedText().contains(text));
	}

	/** A message of the bundle with its arguments filled in. */
	protected static String msg(String key, Object... args) {
		// MessageFormat fills {0}-style arguments and treats single quotes in the bundle text as
		// quoting.
		return MessageFormat.format(MESSAGES.getString(key), args);
	}

	/** The program's database, from the settings file the program reads. */
	protected Connection database() throws Exception {
		Properties settings = new Properties();
		// jdbc.properties is read from the test classpath; if it is missing, the stream is null
		// and load fails.
		settings.load(getClass().getResourceAsStream("/jdbc.properties"));
		return DriverManager.getConnection(settings.getProperty("jdbc.url"),
				settings.getProperty("jdbc.username"), settings.getProperty("jdbc.password"));
	}

	/** Runs statements on the program's database (a test's own rows, set up and removed). */
	protected void execute(String statements) throws Exception {
		try (Connection con = database()) {
			con.createStatement().execute(statements);
		}
	}

	/** The first column of the first row that a query of the program's database gives. */
	protected String queryValue(String sql) throws Exception {
		try (Connection con = database(); ResultSet rs = con.createStatement().executeQuery(sql)) {
			// The row check is not tested, so a query with no rows fails in getString rather than
			// returning null.
			rs.next();
			return rs.getString(1);
		}
	}
}
