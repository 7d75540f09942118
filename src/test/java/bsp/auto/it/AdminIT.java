/*
 * Drives the administration screens through HtmlUnit, checking page titles, grid links, result
 * messages and database rows. Every screen is reached through menu(), which logs in as admin again
 * and follows a menu link, so no test depends on a session left by another. Some tests count
 * tl_security rows with queryValue before and after an action, which ties the action to the row
 * the server wrote. One test adds a temporary user and switches the shared client to a second
 * browser before switching back.
 */
package bsp.auto.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

/** The administration screens: agents, the four logs, file send and the job library (seeded agent AGENT01). */
public class AdminIT extends JobTestBase {

	/**
	 * Tests match this text with contains, because message() may have error text joined to it.
	 */
	private static final String ACCEPTED = "The request has been accepted.";

	/** ERR_CD_10400023, the deleted message the log screens show */
	private static final String DELETED = "\u524a\u9664\u3057\u307e\u3057\u305f";

	/**
	 * Logs in afresh on each call, then clicks the anchor whose id is "menuForm:" plus linkId. If
	 * the link is absent, getElementById returns null and click fails with a NullPointerException.
	 */
	private HtmlPage menu(String linkId) throws Exception {
		return ((HtmlAnchor) login("admin", "admin").getElementById("menuForm:" + linkId)).click();
	}

	/** the result message and the error messages (the latter rendered only when there are any) */
	private static String message(HtmlPage page) {
		String result = page.getElementById("resultMessage").getTextContent();
		// The messages element is null when no error is shown. Its text is joined with no
		// separator, so callers look for parts with contains rather than equals.
		return page.getElementById("messages") == null ? result : result + page.getElementById("messages").getTextContent();
	}

	/**
	 * Looks only at anchors inside the div whose id is the grid id plus "_tbody", for example
	 * "mag001_tbody". It compares trimmed text exactly and returns the first match. Returning null
	 * lets tests assert that a row is gone.
	 */
	private static HtmlAnchor link(HtmlPage page, String grid, String text) {
		for (Object a : page.getByXPath("//div[@id='" + grid + "_tbody']//a")) {
			if (((HtmlAnchor) a).getTextContent().trim().equals(text)) {
				return (HtmlAnchor) a;
			}
		}
		return null;
	}

	@Test
	public void agentListOpensTheDetailOfAnAgent() throws Exception {
		HtmlPage list = menu("adminAgentList");
		assertEquals("Agents", list.getTitleText());
		// mag001 is the agent grid on the list page. mag003 is the monitor grid on the detail
		// page.
		HtmlPage detail = link(list, "mag001", "AGENT01").click();
		assertEquals("Agent detail", detail.getTitleText());
		assertEquals("AGENT01", detail.getElementById("agentForm:agentName").getTextContent().trim());
		assertNotNull("its monitors are listed", link(detail, "mag003", "MONITOR01"));
	}

	@Test
	public void aColumnHeaderSortsTheAgentsTheOtherWayOnTheSecondClick() throws Exception {
		HtmlPage list = menu("adminAgentList");
		// Each click on the header cell of column mag001_t-4 returns a new page, and the next
		// lookup reads that page. The first click puts AGENTMON first, and the second reverses the
		// order so AGENT01 is first.
		list = ((HtmlElement) list.getFirstByXPath("//div[@id='mag001_t-4']//div[@class='x-grid3-hd-inner']")).click();
		assertEquals("AGENTMON", ((HtmlAnchor) list.getFirstByXPath("//div[@id='mag001_tbody']//a")).getTextContent().trim());
		list = ((HtmlElement) list.getFirstByXPath("//div[@id='mag001_t-4']//div[@class='x-grid3-hd-inner']")).click();
		assertEquals("AGENT01", ((HtmlAnchor) list.getFirstByXPath("//div[@id='mag001_tbody']//a")).getTextContent().trim());
	}

	@Test
	public void monitorIdsAreAddedAndRemovedInTheDetail() throws Exception {
		HtmlPage detail = link(menu("adminAgentList"), "mag001", "AGENT01").click();
		set(detail, "agentForm:monitorId", "MONX");
		set(detail, "mag003_txt_multiplicity_0", "2");
		set(detail, "mag003_txt_multiplicity_35", "1");
		detail = click(detail, "agentForm:updateMonitorId");
		assertNotNull(link(detail, "mag003", "MONX"));
		// The expected digits start with the 2 typed into multiplicity field 0 and end with the 1
		// typed into field 35, with zeros for every field between.
		assertTrue(detail.asNormalizedText().contains("020000000000000000000000000000000000000000000000000000000000000000000001"));
		set(detail, "agentForm:deleteMonitoId", "MONX");
		// The id typed into the delete text field picks which monitor the deleteMonitorId button
		// removes.
		detail = click(detail, "agentForm:deleteMonitorId");
		// Only MONX goes away, and the seeded MONITOR01 stays.
		assertEquals(null, link(detail, "mag003", "MONX"));
		assertNotNull(link(detail, "mag003", "MONITOR01"));
	}

	@Test
	public void updateAgentSendsTheTypedChangeTime() throws Exception {
		// Selects Agent rows whose detail ends in "-> 1205", the hour 12 and minute 05 typed
		// below.
		String sql = "SELECT count(*) FROM tl_security WHERE trim(mastername) = 'Agent' AND trim(detail) LIKE '%-> 1205'";
		HtmlPage detail = link(menu("adminAgentList"), "mag001", "AGENT01").click();
		// The count is taken before the update, so exactly one new matching row proves the change
		// time was sent.
		int before = Integer.parseInt(queryValue(sql));
		set(detail, "agentForm:changeTimeH", "12");
		set(detail, "agentForm:changeTimeM", "05");
		click(detail, "agentForm:update");
		assertEquals("the change time is in the security log", before + 1, Integer.parseInt(queryValue(sql)));
	}

	@Test
	public void updateAgentUnchangedSendsTheStoredEventAgentsAndChangeTime() throws Exception {
		// Counts every Agent row, so an update with nothing changed must leave the total as it
		// was.
		String sql = "SELECT count(*) FROM tl_security WHERE trim(mastername) = 'Agent'";
		HtmlPage detail = link(menu("adminAgentList"), "mag001", "AGENT01").click();
		// The stored event agent list is shown in the field before anything is typed.
		assertEquals("EVAGENT01", ((HtmlInput) detail.getElementById("agentForm:eventNames")).getValue());
		String before = queryValue(sql);
		click(detail, "agentForm:update");
		assertEquals("no field-change row", before, queryValue(sql));
	}

	@Test
	public void anAgentWithoutEventAgentsShowsNoneOfAnotherAgents() throws Exception {
		HtmlPage detail = link(menu("adminAgentList"), "mag001", "AGENTMON").click();
		// AGENTMON has none of its own, and the field must not carry AGENT01's EVAGENT01.
		assertEquals("", ((HtmlInput) detail.getElementById("agentForm:eventNames")).getValue());
	}

	@Test
	public void anEventAgentAddedWithoutAPathCanBeChosenLater() throws Exception {
		HtmlPage detail = link(menu("adminAgentList"), "mag001", "AGENT01").click();
		set(detail, "agentForm:eventNames", "EVAGENT01,EVX,EVY");
		// The first create registers EVX and EVY with no path. The second create gives EVX a path
		// and must not raise 10000006.
		detail = click(detail, "agentForm:monitorIdCreate");
		set(detail, "agentForm:eventAgent", "EVX");
		set(detail, "agentForm:eventPath", "/ev/x");
		detail = click(detail, "agentForm:monitorIdCreate");
		assertFalse(message(detail), message(detail).contains("10000006"));
		set(detail, "agentForm:eventAgent", "EVY");
		detail = click(detail, "agentForm:update");
		// Choosing EVY, which still has no path, and updating must show exactly the
		// ERR_CD_10400022 text, compared after trimming.
		assertEquals(msg("ERR_CD_10400022"), message(detail).trim());
	}

	@Test
	public void watchAndConnectRequestsAreAccepted() throws Exception {
		HtmlPage page = menu("adminWatchStartRequest");
		assertEquals("Watch start request", page.getTitleText());
		set(page, "watchForm:ftpDate", "20240301");
		page = click(page, "watchForm:watchStart");
		assertTrue(message(page), message(page).contains(ACCEPTED));
		page = menu("adminConnectRequest");
		assertEquals("Connect request", page.getTitleText());
		page = click(page, "connectForm:connectStart");
		assertTrue(message(page), message(page).contains(ACCEPTED));
	}

	@Test
	public void logListsOpenAndDeleteIsSentToTheServer() throws Exception {
		for (String log : new String[] {"Alert", "Command", "Event", "Security"}) {
			HtmlPage page = menu("admin" + log + "Log");
			assertEquals(log + " log", page.getTitleText());
			// Builds the form prefix from the lowered log name, for example "Security" gives
			// "securityLogForm:".
			String form = log.toLowerCase() + "LogForm:";
			set(page, form + "startDate", "2000/01/01");
			set(page, form + "endDate", "2000/01/31");
			page = click(page, form + "delete");
			assertEquals(log + " log", page.getTitleText());
			// The deletion is checked only by the message shown, with the page still on the same
			// log.
			assertTrue(message(page), message(page).contains(DELETED));
		}
	}

	@Test
	public void aDeletionDateInAnotherFormatDeletesNothing() throws Exception {
		for (String log : new String[] {"Alert", "Command", "Event", "Security"}) {
			HtmlPage page = menu("admin" + log + "Log");
			String form = log.toLowerCase() + "LogForm:";
			set(page, form + "startDate", "2000-01-01");
			set(page, form + "endDate", "2000/01/31");
			page = click(page, form + "delete");
			assertFalse(message(page), message(page).contains(DELETED));
		}
	}

	/** the security log searched by user ID */
	private HtmlPage securityLog(String user) throws Exception {
		// menu logs admin in first, so admin's own log-in is in the log before this search runs.
		HtmlPage page = menu("adminSecurityLog");
		set(page, "securityLogForm:logUserID", user);
		return click(page, "securityLogForm:referList");
	}

	@Test
	public void aWrongPasswordShowsInTheSecurityLog() throws Exception {
		// Gives a user id that is new on each run: "bad" plus the current millis modulo 1000000,
		// for example millis ending 123456 give "bad123456".
		String user = "bad" + System.currentTimeMillis() % 1000000;
		login(user, "wrong");
		HtmlPage page = securityLog(user);
		String rows = page.getElementById("securityLogForm:logList").getTextContent();
		assertTrue(rows, rows.contains(user) && rows.contains("Log-in failed"));
	}

	@Test
	public void aLogInReadsAuthenticationInTheSecurityLog() throws Exception {
		String rows = securityLog("admin").getElementById("securityLogForm:logList").getTextContent();
		// A success row must show "Authentication", and no row may read "Authentication failed".
		assertTrue(rows, rows.contains("Log-in succeeded") && rows.contains("Authentication") && !rows.contains("Authentication failed"));
	}

	@Test
	public void anotherUsersSearchLeavesTheSecurityLogPageBarAlone() throws Exception {
		String user = "one" + System.currentTimeMillis() % 1000000;
		login(user, "wrong");
		// The first browser searches only this new user, so its result holds one record.
		HtmlPage page = securityLog(user);
		// a second user (admin has one session at a time) searches everything in a browser of its own
		try (Connection con = database()) {
			// Inserts user itsec with index 99, copies admin's rows-per-page setting and grants
			// the security log resource, so the second browser can open that log.
			con.createStatement().execute("INSERT INTO tm_user (userindex, userid, dispname, password, invalidflag, userinvalidflug)"
					+ " VALUES (99, 'itsec', 'itsec', 'itsec', '0', 0);"
					+ " INSERT INTO tm_userprofile SELECT 'itsec', displistnum FROM tm_userprofile WHERE userid = 'admin';"
					+ " INSERT INTO td_userresource VALUES (99, 'auto.admin.log.sec', '111110')");
			// The client field is kept here because openBrowser is followed by restoring it, which
			// sends later clicks to the first browser again.
			WebClient mine = client;
			openBrowser();
			click(click(login("itsec", "itsec"), "menuForm:adminSecurityLog"), "securityLogForm:referList");
			closeBrowser();
			client = mine;
			// The page bar display redraws the first browser's search, which must still hold its
			// own single record.
			page = click(page, "securityLogForm:pageBarDispBtn");
		} finally {
			// Removes the itsec rows even if a browser step failed, before the assertion below
			// runs.
			try (Connection con = database()) {
				con.createStatement().execute("DELETE FROM td_userresource WHERE userindex = 99;"
						+ " DELETE FROM tm_userprofile WHERE userid = 'itsec'; DELETE FROM tm_user WHERE userid = 'itsec'");
			}
		}
		assertEquals("1", page.getElementById("securityLogForm:totalRecordTemp").getTextContent().trim());
	}

	@Test
	public void thePageBarPagesThroughTheSecurityLog() throws Exception {
		// The failed log-in adds a row, so with one row per page a second page exists.
		login("nobody", "wrong");
		HtmlPage page = click(menu("adminSecurityLog"), "securityLogForm:referList");
		set(page, "securityLogForm:pageCount", "1");
		page = click(page, "securityLogForm:pageBarDispBtn");
		page = click(page, "securityLogForm:pageBarNext");
		// Next moves to page 2, and Start goes back to page 1.
		assertEquals("2", ((HtmlInput) page.getElementById("securityLogForm:nowPage")).getValue());
		page = click(page, "securityLogForm:pageBarStart");
		assertEquals("1", ((HtmlInput) page.getElementById("securityLogForm:nowPage")).getValue());
	}

	@Test
	public void fileSendHistoryAndRequests() throws Exception {
		HtmlPage page = menu("adminFtpList");
		assertEquals("File send history", page.getTitleText());
		assertNotNull(page.getElementById("msv003_panel"));
		page = page.getAnchorByText("File send request").click();
		set(page, "ftpStartForm:fromDate", "2024/03/01");
		set(page, "ftpStartForm:toDate", "2024/03/02");
		// no agent given: the code's own message, nothing is sent
		page = click(page, "ftpStartForm:ftpStart");
		// The message for a missing agent is 10100004. Once AGENT01 is chosen, the same request is
		// accepted.
		assertTrue(message(page), message(page).contains("10100004"));
		set(page, "ftpStartForm:selectAgentName", "AGENT01");
		page = click(page, "ftpStartForm:ftpStart");
		assertTrue(message(page), message(page).contains(ACCEPTED));
		page = page.getAnchorByText("File send history").click();
		page = page.getAnchorByText("File send abort request").click();
		set(page, "ftpAbortForm:selectAgentName", "AGENT01");
		page = click(page, "ftpAbortForm:ftpDisconnect");
		// The abort request must not show message 10000006.
		assertFalse(message(page), message(page).contains("10000006"));
	}

	@Test
	public void aFileSendRequestWithBlankDatesIsSent() throws Exception {
		HtmlPage page = menu("adminFtpList").getAnchorByText("File send request").click();
		set(page, "ftpStartForm:selectAgentName", "AGENT01");
		// Blank dates are allowed, and the request is still accepted.
		page = click(page, "ftpStartForm:ftpStart");
		assertTrue(message(page), message(page).contains(ACCEPTED));
	}

	@Test
	public void jobLibraryScriptIsUpdatedAndShownAgain() throws Exception {
		HtmlPage page = menu("adminJobLibrary");
		// no agent given: the code's own message
		page = click(page, "jobLibForm:referList");
		// Referring without an agent shows 10100004, the same code the file send screen uses.
		assertTrue(message(page), message(page).contains("10100004"));
		set(page, "jobLibForm:agentName", "AGENT01");
		set(page, "jobLibForm:monitorId", "MONITOR01");
		page = click(page, "jobLibForm:referList");
		// The millis make the path new on each run, so a stale value cannot pass the reload check.
		String path = "/opt/job/prim" + System.currentTimeMillis() + ".sh";
		set(page, "primScript_3", path);
		page = click(page, "jobLibForm:update");
		page = click(page, "jobLibForm:referList");
		// Referring again after the update reads the script back from storage, not from the typed
		// field.
		assertEquals(path, ((HtmlInput) page.getElementById("primScript_3")).getValue());
	}

	@Test
	public void aSecondSaveLogsTheFirstSavedScriptAsThePreviousValue() throws Exception {
		HtmlPage page = menu("adminJobLibrary");
		set(page, "jobLibForm:agentName", "AGENT01");
		set(page, "jobLibForm:monitorId", "MONITOR01");
		page = click(page, "jobLibForm:referList");
		String path = "/opt/job/p" + System.currentTimeMillis();
		set(page, "primScript_4", path + "a");
		page = click(page, "jobLibForm:update");
		set(page, "primScript_4", path + "b");
		click(page, "jobLibForm:update");
		// The second save logs the first saved value as the old value, "…a -> …b". The unique path
		// means exactly one row can match.
		assertEquals("1", queryValue("SELECT count(*) FROM tl_security WHERE detail LIKE '%" + path + "a -> " + path + "b%'"));
	}
}
