/*
 * Drives the monitor screens as admin through the browser, starting most tests from the detail of
 * MONMON01 that the detail helper reaches by logging in, opening the watch list from the menu and
 * clicking that monitor's link. Each test then clicks one button of the detail or a menu entry and
 * checks the title of the page that follows, the values of its fields, and a message taken from
 * the bundle or an error code in the page text. Each test logs in afresh, so no state is shared
 * between tests.
 */
package bsp.auto.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextInput;
import org.junit.Test;

/**
 * The monitor screens: the monitor watch list (database) and its detail, the lists read from the
 * server (its stand-in answers no data) and the operation requests (the stand-in accepts them).
 * The seed's monitor MONMON01 of agent AGENTMON (seed-monitor.sql) is the one operated on.
 */
public class MonitorIT extends JobTestBase {

	private static String text(HtmlPage page) {
		return page.asNormalizedText();
	}

	/**
	 * Each call makes a new log-in in this test's client, so a test calls it once and goes on from
	 * the page it returns.
	 */
	private HtmlPage detail() throws Exception {
		HtmlPage list = click(login("admin", "admin"), "menuForm:monWatch");
		return list.getAnchorByText("MONMON01").click();
	}

	@Test
	public void monitorWatchListOpensTheDetailOfAMonitor() throws Exception {
		HtmlPage list = click(login("admin", "admin"), "menuForm:monWatch");
		assertEquals("Monitor watch", list.getTitleText());
		List<HtmlAnchor> monitors = list.getByXPath("//div[@id='kmk001_tbody']//a");
		// Checks at least two links in the grid body; on failure the message is the whole page
		// text.
		assertTrue(text(list), monitors.size() >= 2);
		HtmlPage detail = list.getAnchorByText("MONMON01").click();
		assertEquals("Monitor detail", detail.getTitleText());
		assertEquals("MONMON01", detail.getElementById("monitorDetailForm:monitorId").getTextContent());
		// The agent name cell is trimmed before comparing, while the monitor ID is compared as it
		// is.
		assertEquals("AGENTMON", detail.getElementById("monitorDetailForm:agentName").getTextContent().trim());
	}

	@Test
	public void listsFromTheServerOpenEmpty() throws Exception {
		HtmlPage page = click(detail(), "monitorDetailForm:executing");
		assertEquals("Executing networks", page.getTitleText());
		assertNotNull(page.getElementById("kmk003_panel"));
		// An empty list is shown by the bundle's ERR_CD_00000006 text, looked for anywhere in the
		// page.
		assertTrue(text(page), text(page).contains(MESSAGES.getString("ERR_CD_00000006")));
	}

	/** The stand-in lists no abnormal ends, so the row link's call is made as the grid writes it. */
	@Test
	public void anAbnormalEndRowOpensItsOperationFilledIn() throws Exception {
		HtmlPage page = click(detail(), "monitorDetailForm:abend");
		// With no rows to click, the grid row's script function is called directly with a date and
		// a network ID.
		page.executeJavaScript("showComWinAbendInfo('2024/01/10','NET01')");
		// The script changes the window's page, so the page is read from the window and not from
		// the call's return.
		page = (HtmlPage) page.getEnclosingWindow().getEnclosedPage();
		assertEquals("Abnormal end operation", page.getTitleText());
		assertEquals("NET01", ((HtmlTextInput) page.getElementById("abendInformationOperateForm:networkId")).getValue());
		assertEquals("2024/01/10", ((HtmlTextInput) page.getElementById("abendInformationOperateForm:dateFrom")).getValue());
	}

	@Test
	public void monitorStopIsSentToTheServer() throws Exception {
		HtmlPage page = click(detail(), "monitorDetailForm:monitorStop");
		assertEquals("Monitor detail", page.getTitleText());
		// The accepted stop shows the bundle's ERR_CD_00000005 text, compared exactly, and the
		// detail page stays open.
		assertEquals(MESSAGES.getString("ERR_CD_00000005"), page.getElementById("resultMessage").getTextContent());
	}

	@Test
	public void networkOperationIsSentToTheServer() throws Exception {
		HtmlPage page = click(detail(), "monitorDetailForm:networkOperation");
		assertEquals("Network operation", page.getTitleText());
		((HtmlTextInput) page.getElementById("executingNetworkOperateForm:numFrom")).setValue("1");
		page = click(page, "executingNetworkOperateForm:execute");
		assertEquals("success", page.getElementById("executingNetworkOperateForm:operateResult").getTextContent());
		assertEquals(MESSAGES.getString("ERR_CD_00000005"), page.getElementById("resultMessage").getTextContent());
	}

	@Test
	public void eachNetworkCommandIsSentToTheServer() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:monNetCommand");
		assertEquals("Network commands", page.getTitleText());
		set(page, "networkProcessCommandOperateForm:agentName", "AGENT01");
		set(page, "networkProcessCommandOperateForm:networkId", "NET001");
		set(page, "networkProcessCommandOperateForm:scheduleDay", "20261228");
		// Each of the eleven commands is clicked on the page the previous click returned.
		for (String command : new String[] {"release", "cancel", "reset", "systemReset", "free", "start", "hold", "tom",
				"monitorOn", "monitorOff", "rerun"}) {
			page = click(page, "networkProcessCommandOperateForm:" + command);
			// The command name is the assertion message, so a failure tells which command it was.
			assertEquals(command, MESSAGES.getString("ERR_CD_00000005"), page.getElementById("resultMessage").getTextContent());
		}
	}

	@Test
	public void localQueueIsRefusedForAMonitorWithoutLocalMonitoring() throws Exception {
		HtmlPage page = click(detail(), "monitorDetailForm:queue");
		assertEquals("Queue", page.getTitleText());
		((HtmlCheckBoxInput) page.getElementById("fixScheduleForm:localMonitor")).setChecked(true);
		page = click(page, "fixScheduleForm:execute");
		// Checking local monitoring for this monitor must bring error code 70000004 into the page
		// text.
		assertTrue(text(page), text(page).contains("70000004"));
	}

	/** Tomahawk hands no uploaded file for a missing or empty one: the empty-file message shows. */
	@Test
	public void importWithoutAFileIsRefused() throws Exception {
		// Execute is clicked straight away, with no file chosen.
		HtmlPage page = click(click(login("admin", "admin"), "menuForm:monImport"), "importOperateForm:execute");
		assertTrue(text(page), text(page).contains("[Web] 00000052"));
	}

	@Test
	public void aCommaInASearchPatternIsRefused() throws Exception {
		HtmlPage page = click(detail(), "monitorDetailForm:waiting");
		((HtmlTextInput) page.getElementById("executeWaitingNetworkListForm:networkId")).setValue("NET,1");
		// A comma in the network ID pattern is refused with code 10000006, and the page keeps its
		// title.
		page = click(page, "executeWaitingNetworkListForm:search");
		assertEquals("Networks waiting for execution", page.getTitleText());
		assertTrue(text(page), text(page).contains("10000006"));
	}
}
