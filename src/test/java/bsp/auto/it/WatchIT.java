/*
 * Checks the watch screens: network, job, work and alert results read from watch-fixture.sql rows,
 * the watch chart, and the requests these screens send. Before each test, rowsAndLogIn loads the
 * fixture and logs in as admin. After that, every helper reads and replaces the single page field,
 * so each step acts on whatever page the last click left. Some tests insert or delete rows with
 * execute before or between steps, and some read results back with queryValue.
 */
package bsp.auto.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlPage;
import org.junit.Before;
import org.junit.Test;

/**
 * Result watching: network, job, work and alert results the screens read from the database
 * (rows of watch-fixture.sql), the watch chart, and the requests that go to the server stand-in.
 */
public class WatchIT extends JobTestBase {

	/** Text of message 6, no data for the condition. */
	private static final String NO_DATA = "該当データが存在しません";

	/**
	 * The page currently shown. menu, click and link replace it, while set changes fields on it
	 * without reloading.
	 */
	private HtmlPage page;

	@Before
	public void rowsAndLogIn() throws Exception {
		// The fixture is read as UTF-8 and run in full before each test.
		// finishedWorkRunsEventDetailAndDeletion also calls this method mid-test.
		execute(new String(Files.readAllBytes(Paths.get("src/test/resources/watch-fixture.sql")),
				StandardCharsets.UTF_8));
		page = login("admin", "admin");
	}

	@Test
	public void jobResultsListDetailChartAndScript() throws Exception {
		// Loads menu.jsf directly instead of logging in again, so the session from rowsAndLogIn is
		// reused.
		menu("watchJobList");
		set("jobListForm:agentName", "AGENT01");
		set("jobListForm:networkId", "WNET01");
		set("jobListForm:scheduleDay", "20240201");
		click("jobListForm:list");
		assertTrue(text().contains("WJOB01") && text().contains("WJOB02"));
		link("WJOB02");
		assertEquals("Job detail", page.getTitleText());
		assertTrue(text().contains("wjob02.sh"));
		click("jobDetailForm:script");
		assertEquals("Job Script", page.getTitleText());
		click("jobScriptForm:detail");
		click("jobDetailForm:list");
		click("jobListForm:chart");
		// WJOB02 must appear paired with WJOB01 in the chart data.
		assertTrue(page.getElementById("jobChartForm:chartData").asNormalizedText().contains("WJOB02,WJOB01"));
	}

	@Test
	public void jobChartShowsAJobWhosePredecessorIsNotInTheNetwork() throws Exception {
		// WJOB03 names job 1 and job 9 as predecessors. Only the WJOB01 pair is expected in the
		// chart, and job 9 must not stop the chart from being drawn.
		execute("INSERT INTO tw_jobinfo (agentname, monitorid, networkid, scheduleday, jobnumber, jobname, jobstatus,"
				+ " prejobno1, prejobno2, prejobno3, prejobno4, prejobno5, prejobno6)"
				+ " VALUES ('AGENT01', 'MONITOR01', 'WNET01', '20240201', 3, 'WJOB03', 'E', 1, 9, 0, 0, 0, 0)");
		menu("watchJobList");
		set("jobListForm:agentName", "AGENT01");
		set("jobListForm:networkId", "WNET01");
		set("jobListForm:scheduleDay", "20240201");
		click("jobListForm:list");
		click("jobListForm:chart");
		assertTrue(text(), page.getElementById("jobChartForm:chartData").asNormalizedText().contains("WJOB03,WJOB01"));
	}

	@Test
	public void jobResultsWithoutKeysFindNothing() throws Exception {
		menu("watchJobList");
		// Searching with no agent, network or day must show the no-data text.
		click("jobListForm:list");
		assertTrue(text().contains(NO_DATA));
	}

	@Test
	public void networkResultsListSearchDetailAndJobs() throws Exception {
		menu("watchNetworkList");
		assertTrue(text().contains("WNET01") && text().contains("WNET02"));
		// the seed's NET01 and NET02 are listed too, with no error
		assertTrue(text().contains("daily batch") && text().contains("night batch"));
		// The messages element is rendered only when there are errors, so null means none.
		assertNull(text(), page.getElementById("messages"));
		link("NET01");
		assertEquals("Network result detail", page.getTitleText());
		menu("watchNetworkList");
		set("netListForm:networkId", "WNET02");
		click("netListForm:search");
		assertFalse(text().contains("WNET01"));
		set("netListForm:networkId", "");
		click("netListForm:search");
		link("WNET01");
		assertEquals("Network result detail", page.getTitleText());
		assertTrue(text().contains("watch net one"));
		click("netDetailForm:jobs");
		assertTrue(text().contains("WJOB01"));
	}

	@Test
	public void networkDetailForAMissingWatchConditionShowsItsMessage() throws Exception {
		menu("watchNetworkList");
		set("netListForm:watchIndex", "9");
		link("WNET01");
		assertTrue(text(), text().contains("10400004"));
	}

	@Test
	public void networkResultsSortByAHeader() throws Exception {
		menu("watchNetworkList");
		// The header is found by its onclick script for the networkId sort. After one click,
		// WNET02 comes before WNET01 in the page text.
		page = ((HtmlElement) page.getFirstByXPath("//div[contains(@onclick, 'wnt002_sortOnClick(\"networkId\")')]")).click();
		assertTrue(text(), text().indexOf("WNET02") < text().indexOf("WNET01"));
	}

	@Test
	public void networkResultsOutsideTheDaysFindNothing() throws Exception {
		menu("watchNetworkList");
		set("netListForm:from", "2024/02/02");
		click("netListForm:search");
		assertTrue(text().contains(NO_DATA));
	}

	@Test
	public void networkResultsByGroupStatusRunUserAndClass() throws Exception {
		menu("watchNetworkList");
		set("netListForm:netgrpid", "WGRP01");
		click("netListForm:search");
		assertTrue(text().contains("WNET01") && !text().contains("WNET02"));
		set("netListForm:netgrpid", "");
		set("netListForm:networkStatus", "T");
		set("netListForm:jobExecUserId", "user1");
		click("netListForm:search");
		// Status T together with run user user1 selects only WNET02. Adding class A leaves no
		// rows.
		assertTrue(text().contains("WNET02") && !text().contains("WNET01"));
		set("netListForm:klass", "A");
		click("netListForm:search");
		assertTrue(text().contains(NO_DATA));
	}

	@Test
	public void networkResultsNeedTheAgentRightAndTheNetworkRight() throws Exception {
		// rights on agent AGENT01 and on network WNET02, and network NET01 hidden
		execute("INSERT INTO td_userresource VALUES (1, 'auto.watch.network.agent.AGENT01', '111110'),"
				+ " (1, 'auto.watch.network.net.NET01', '111111'), (1, 'auto.watch.network.net.WNET02', '111110')");
		try {
			// The network list is read through a new browser and a new log-in made after the
			// rights were inserted.
			closeBrowser();
			openBrowser();
			page = login("admin", "admin");
			menu("watchNetworkList");
		} finally {
			// The rights are removed before the assertion, so a failure cannot leave them for
			// later tests.
			execute("DELETE FROM td_userresource WHERE userindex = 1 AND resourcename LIKE 'auto.watch.network.%.%'");
		}
		assertTrue(text(), text().contains("WNET02") && !text().contains("WNET01"));
	}

	@Test
	public void networkGroupsOfTheWatchConditionListTheirNetworks() throws Exception {
		menu("watchNetworkGroups");
		link("watch group(WGRP01)");
		assertTrue(text().contains("WNET01"));
		assertFalse(text().contains("WNET02"));
	}

	@Test
	public void networkResultDeletionIsSentToTheServer() throws Exception {
		menu("watchNetworkDelete");
		((HtmlSelect) page.getElementById("netDeleteForm:agentName")).setSelectedAttribute("AGENT01", true);
		click("netDeleteForm:delete");
		assertTrue(text().contains("The request has been accepted."));
	}

	@Test
	public void watchChartIsBuiltAndPaged() throws Exception {
		menu("watchChart");
		set("watchChartForm:userName", "admin");
		set("watchChartForm:date", "20240201");
		set("watchChartForm:netGroupName", "A");
		// Check status runs before Create chart, then again after the pause. The object field then
		// reports 1.
		click("watchChartForm:statusCheck");
		click("watchChartForm:createChart");
		// a second later the chart still counts as up to date with the day's networks
		Thread.sleep(1100);
		click("watchChartForm:statusCheck");
		assertEquals("1", page.getElementById("watchChartForm:object").asNormalizedText());
		set("watchChartForm:x", "1");
		set("watchChartForm:y", "1");
		click("watchChartForm:getPage");
		// Page x=1, y=1 must list WNET02 with the values 0 and 1.
		assertTrue(page.getElementById("watchChartForm:object2").asXml().contains("'WNET02',0,1"));
		set("watchChartForm:networkName", "NOPE");
		click("watchChartForm:searchId");
		assertTrue(text().contains(NO_DATA));
		click("watchChartForm:statusCheck");
		// A new status check no longer shows the no-data text from the failed name search.
		assertFalse(text(), text().contains(NO_DATA));
	}

	@Test
	public void watchChartCreatedBeforeAnyStatusIsBuilt() throws Exception {
		// the user and day have no chart status yet, as before their first Check status
		execute("DELETE FROM tw_tempstatus WHERE userid = 'admin' AND scheduledate = '20240201'");
		menu("watchChart");
		set("watchChartForm:userName", "admin");
		set("watchChartForm:date", "20240201");
		set("watchChartForm:netGroupName", "A");
		click("watchChartForm:createChart");
		click("watchChartForm:statusCheck");
		assertEquals("1", page.getElementById("watchChartForm:object").asNormalizedText());
	}

	@Test
	public void watchChartOpensAClickedNetworkButNotOneMarkedF() throws Exception {
		menu("watchChart");
		set("watchChartForm:userName", "admin");
		set("watchChartForm:date", "20240201");
		set("watchChartForm:netGroupName", "WGRP01");
		set("watchChartForm:grpAgentName", "AGENT01");
		click("watchChartForm:statusCheck");
		click("watchChartForm:createChart");
		set("watchChartForm:x", "1");
		set("watchChartForm:y", "1");
		click("watchChartForm:getPage");
		// WNET02 is in no group, so outside the chart's group WGRP01: marked F
		link("WNET02");
		// Clicking the F-marked network keeps the chart page open, while WNET01 opens its result
		// detail.
		assertEquals("Network watch chart", page.getTitleText());
		link("WNET01");
		assertEquals("Network result detail", page.getTitleText());
		assertTrue(text().contains("watch net one"));
	}

	@Test
	public void workWatchRunsQueueEventsAndActions() throws Exception {
		menu("watchWorkList");
		assertTrue(text().contains("WORK01") && text().contains("WORK02"));
		link("WORK01");
		assertTrue(text().contains("WEVT01") && text().contains("WEVT02"));
		link("WORK01");
		assertEquals("Work queue", page.getTitleText());
		// the hour and minute lists open on the queue's 08:00 - 18:00; only the start minute changes
		((HtmlSelect) page.getElementById("wev0031Form:fromTimeMinute")).setSelectedAttribute("30", true);
		set("wev0031Form:doActionIn", "Y");
		set("wev0031Form:doOnceIn", "N");
		click("wev0031Form:update");
		// The time is shown with a colon but stored as "0830" in work_queue.
		assertEquals("08:30", page.getElementById("wev0031Form:fromTime").asNormalizedText());
		assertEquals("0830", queryValue("SELECT fromtime FROM work_queue WHERE workname = 'WORK01'"));
		link("WACT02");
		assertTrue(text().contains("Mail send"));
	}

	@Test
	public void watchIsChangedAfterAWorkQueueFoundNothing() throws Exception {
		menu("watchWorkList");
		link("WORK01");
		// The queue row is deleted between opening WORK01 and clicking it again. That leaves the
		// queue screen with nothing to show before the watch flag is changed.
		execute("DELETE FROM work_queue WHERE workname = 'WORK01'");
		link("WORK01");
		menu("watchWorkList");
		set("workWatchListForm:workName", "WORK01");
		set("workWatchListForm:watchFlag", "Y");
		click("workWatchListForm:update");
		assertTrue(text(), text().contains(MESSAGES.getString("ERR_CD_10400022")));
	}

	@Test
	public void finishedWorkRunsEventDetailAndDeletion() throws Exception {
		menu("watchWorkList");
		set("workWatchListForm:workName", "WORK01");
		click("workWatchListForm:deleteFinished");
		// Deleting finished runs of WORK01 leaves no work_status rows for it. The fixture is then
		// loaded again so the finished list has runs to show.
		assertEquals("0", queryValue("SELECT count(*) FROM work_status WHERE workname = 'WORK01'"));
		rowsAndLogIn();
		menu("watchWorkList");
		link("WORK01");
		click("executeWorkListForm:finishList");
		// Run times are shown as yyyy/MM/dd HH:mm:ss.
		assertTrue(text().contains("2024/01/31 12:00:00") && text().contains("2024/01/30 12:00:00"));
		link("WORK01");
		assertEquals("Finished work run", page.getTitleText());
		click("finishWorkInfoForm:finishList");
		link("WEVT01");
		assertTrue(text().contains("/data/in.csv"));
	}

	@Test
	public void aWorksRunsCountFromItsOwnLastEnd() throws Exception {
		// WORK02 last ended just after midnight, after a run that ended late the day before
		execute("INSERT INTO work_status (createuser, workname, enddate, endtime) VALUES"
				+ " ('A-AUTO', 'WORK02', '20240201', '23000000'), ('A-AUTO', 'WORK02', '20240202', '01000000');"
				+ " INSERT INTO event_status (createuser, workname, eventid, occurdate, occurtime)"
				+ " VALUES ('A-AUTO', 'WORK02', 'WEVT01', '20240202', '12000000')");
		menu("watchWorkList");
		link("WORK01");
		// The work list must show 20240201.
		assertTrue(text(), text().contains("20240201"));
		menu("watchWorkList");
		set("workWatchListForm:workName", "WORK02");
		click("workWatchListForm:deleteFinished");
		// After deleting WORK02's finished runs, exactly one event_status row is left for it.
		assertEquals("1", queryValue("SELECT count(*) FROM event_status WHERE workname = 'WORK02'"));
	}

	@Test
	public void workWatchRefreshKeepsTheRowsPerPage() throws Exception {
		menu("watchWorkList");
		set("workWatchListForm:pageCount", "1");
		click("workWatchListForm:pageBarDispBtn");
		click("workWatchListForm:refresh");
		// The rows-per-page value of 1 survives the refresh, so WORK02 stays off the single shown
		// row.
		assertEquals("1", ((HtmlInput) page.getElementById("workWatchListForm:pageCount")).getValue());
		assertFalse(text().contains("WORK02"));
	}

	@Test
	public void newAlertsAndTheirDetail() throws Exception {
		menu("watchAlert");
		assertTrue(text().contains("WNET01") && text().contains("WNET02"));
		link("WNET02");
		assertEquals("Alert detail", page.getTitleText());
		assertTrue(text().contains("watch net two") && text().contains("0008"));
		click("alertDetailForm:alerts");
		// Going back from the detail shows an alert count of 0. Watch index 9 then gives 10400004
		// on refresh.
		assertEquals("0", page.getElementById("alertForm:alertCount").asNormalizedText());
		set("alertForm:watIndex", "9");
		click("alertForm:refresh");
		assertTrue(text().contains("10400004"));
	}

	private void menu(String id) throws Exception {
		// Always starts from the menu page of the current session, then follows the menu link with
		// the given id.
		page = client.getPage(URL + "pages/menu.jsf");
		click("menuForm:" + id);
	}

	/**
	 * The element is cast to HtmlInput, so select lists are set directly, as at the agent and
	 * minute choices.
	 */
	private void set(String id, String value) {
		((HtmlInput) page.getElementById(id)).setValue(value);
	}

	private void click(String id) throws Exception {
		((HtmlElement) page.getElementById(id)).click();
		// Reads the window's current page rather than the click's return value, so page follows
		// whatever the click left in the window.
		page = (HtmlPage) client.getCurrentWindow().getEnclosedPage();
	}

	/** Follows the first link with the text, as the grids and lists draw them. */
	private void link(String text) throws Exception {
		// Searches every anchor on the page, not one grid, and follows the first whose trimmed
		// text matches. It waits up to 1000 ms for background scripts. If nothing matches, it
		// fails with the whole page text.
		for (DomElement a : page.getElementsByTagName("a")) {
			if (a.asNormalizedText().trim().equals(text)) {
				((HtmlElement) a).click();
				client.waitForBackgroundJavaScript(1000);
				page = (HtmlPage) client.getCurrentWindow().getEnclosedPage();
				return;
			}
		}
		throw new AssertionError("no link " + text + " in " + text());
	}

	private String text() {
		return page.asNormalizedText();
	}

}
