/*
 * Browser-level tests for the admin2 screens. Each test logs in as admin and drives the JSF forms
 * by element ID through helpers inherited from JobTestBase. Outcomes are checked by page title,
 * visible text and field values, and by comparing the result message with msg for a message key.
 * Tests that need extra rows insert them with execute and remove them in a finally block, so later
 * tests see the data unchanged. Where a test asserts that nothing was written, it reads the
 * database back with queryValue.
 */
package bsp.auto.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.htmlunit.Page;
import org.htmlunit.html.HtmlFileInput;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

/**
 * The admin2 screens: plugins, resources, monitor settings, server settings, replication,
 * simulation and system qualifiers. Lists read the rows of seed-admin2.sql; register, change and
 * delete go to the scheduler server, whose stand-in accepts them and writes nothing, so the lists
 * stay as seeded. The network execute times are written to the database by the console itself.
 */
public class Admin2IT extends JobTestBase {

	/**
	 * The text is trimmed so assertEquals compares only the message, not whitespace from the
	 * surrounding page markup.
	 */
	private static String result(HtmlPage page) {
		return page.getElementById("resultMessage").getTextContent().trim();
	}

	/**
	 * Form IDs are JSF client IDs, so form "pluginForm" gives fields such as
	 * "pluginForm:agentName" and the button "pluginForm:list". The list is always read for the
	 * given agent.
	 */
	private HtmlPage list(String menuLink, String form, String agent) throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:" + menuLink);
		set(page, form + ":agentName", agent);
		return click(page, form + ":list");
	}

	@Test
	public void pluginsAreListedOpenedAndSavedThroughTheServer() throws Exception {
		HtmlPage page = list("a2Plugin", "pluginForm", "AGENT01");
		assertEquals("Plugins", page.getTitleText());
		assertShows(page, "P001");
		assertShows(page, "P002");
		set(page, "pluginForm:pluginId", "P001");
		page = click(page, "pluginForm:refer");
		assertEquals("Plugin", page.getTitleText());
		assertEquals("mail plugin", ((HtmlInput) page.getElementById("pluginForm:pluginComment")).getValue());
		assertEquals("00000001", ((HtmlInput) page.getElementById("pluginForm:pluginKindStr")).getValue());
		set(page, "pluginForm:pluginComment", "mail plugin 2");
		page = click(page, "pluginForm:apply");
		// An accepted change is reported with the ERR_CD_10400022 message, which is checked
		// exactly and not just for presence.
		assertEquals(msg("ERR_CD_10400022"), result(page));
	}

	@Test
	public void aPluginLinkOfTheGridOpensThePlugin() throws Exception {
		HtmlPage page = list("a2Plugin", "pluginForm", "AGENT01");
		// The ID link in the grid opens the same detail screen as the refer button.
		page = page.getAnchorByText("P002").click();
		assertEquals("Plugin", page.getTitleText());
		assertEquals("ftp plugin", ((HtmlInput) page.getElementById("pluginForm:pluginComment")).getValue());
	}

	@Test
	public void pluginIdInUseOrTakenIsRefused() throws Exception {
		HtmlPage page = list("a2Plugin", "pluginForm", "AGENT01");
		set(page, "pluginForm:pluginId", "P002");
		// Deleting P002 is refused with ERR_CD_10400003, and adding P001, which already exists, is
		// refused with ERR_CD_10400001 naming that ID.
		page = click(page, "pluginForm:delete");
		assertShows(page, msg("ERR_CD_10400003"));
		page = click(page, "pluginForm:add");
		set(page, "pluginForm:pluginId", "P001");
		set(page, "pluginForm:pluginKindStr", "00000001");
		page = click(page, "pluginForm:apply");
		assertShows(page, msg("ERR_CD_10400001", "P001"));
	}

	@Test
	public void resourcesAreListedSavedAndDeletedThroughTheServer() throws Exception {
		HtmlPage page = list("a2Resource", "resourceForm", "AGENT01");
		assertShows(page, "tape drive");
		assertShows(page, "printer");
		set(page, "resourceForm:resourceId", "R001");
		page = click(page, "resourceForm:refer");
		// R001 reads back a maximum of 2, which is changed to 3 before apply.
		assertEquals("2", ((HtmlInput) page.getElementById("resourceForm:strMaxAmountUsed")).getValue());
		set(page, "resourceForm:strMaxAmountUsed", "3");
		page = click(page, "resourceForm:apply");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		page = click(page, "resourceForm:back");
		set(page, "resourceForm:resourceId", "R001");
		// Deleting R001 succeeds with ERR_CD_10400023, while deleting R002 is refused with
		// ERR_CD_10400003.
		page = click(page, "resourceForm:delete");
		assertEquals(msg("ERR_CD_10400023"), result(page));
		set(page, "resourceForm:resourceId", "R002");
		page = click(page, "resourceForm:delete");
		assertShows(page, msg("ERR_CD_10400003"));
	}

	@Test
	public void aNonNumericMaximumKeepsTheNewResourceOnTheForm() throws Exception {
		HtmlPage page = list("a2Resource", "resourceForm", "AGENT01");
		set(page, "resourceForm:resourceId", "R001");
		page = click(page, "resourceForm:add");
		set(page, "resourceForm:resourceId", "R009");
		set(page, "resourceForm:strMaxAmountUsed", "x");
		// Apply with a non-numeric maximum must leave the add form on screen with the typed ID
		// still in place.
		page = click(page, "resourceForm:apply");
		assertEquals("R009", ((HtmlInput) page.getElementById("resourceForm:resourceId")).getValue());
	}

	@Test
	public void monitorSettingsAreReadAndUpdatedThroughTheServer() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:a2Monitor");
		assertShows(page, "MONITOR01");
		set(page, "monitorForm:agentName", "AGENT01");
		set(page, "monitorForm:monitorId", "MONITOR01");
		page = click(page, "monitorForm:refer");
		assertEquals("Monitor settings", page.getTitleText());
		assertShows(page, "ARMT");
		// The update is sent with the values as they were read, unchanged.
		page = click(page, "monitorForm:update");
		assertEquals(msg("ERR_CD_10400022"), result(page));
	}

	@Test
	public void serverSettingsAreUpdatedAndAStaleFormIsRefused() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:a2Server");
		assertEquals("Server settings", page.getTitleText());
		set(page, "serverForm:initInfo", "0,0,01,30,7,1");
		page = click(page, "serverForm:update");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		// After referAgent reloads the server name, a second update from this form is refused with
		// ERR_CD_10400007.
		page = click(page, "serverForm:referAgent");
		assertEquals("AutoServer", page.getElementById("serverForm:asvServerName").getTextContent());
		page = click(page, "serverForm:update");
		assertShows(page, msg("ERR_CD_10400007"));
	}

	@Test
	public void serverSettingsUpdatedUnchangedWriteNoChangeRow() throws Exception {
		// Counts security-log rows for this screen whose detail holds "->", which marks a changed
		// value. The count must be the same before and after, because no field was edited.
		String sql = "SELECT count(*) FROM tl_security WHERE trim(mastername) = 'Server settings' AND detail LIKE '%->%'";
		String before = queryValue(sql);
		HtmlPage page = click(click(login("admin", "admin"), "menuForm:a2Server"), "serverForm:update");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		assertEquals(before, queryValue(sql));
	}

	@Test
	public void aMistypedAutoDeletionValueIsRefusedWithTheFormatMessage() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:a2Server");
		set(page, "serverForm:initInfo", "0,x");
		page = click(page, "serverForm:update");
		assertEquals("Server settings", page.getTitleText());
		assertShows(page, msg("ERR_CD_00000016"));
	}

	@Test
	public void replicationHistoryIsListedAndARequestIsSent() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:a2Replicate");
		assertEquals("Replicate history", page.getTitleText());
		assertShows(page, "2024/01/02 09:15:00");
		assertShows(page, "2024/01/03 08:00:00");
		page = click(page, "replicateForm:request");
		HtmlSelect agents = (HtmlSelect) page.getElementById("replicateForm:agentName");
		// The agent is chosen by its option value in the select, and the replicate request must
		// then end with ERR_CD_00000075.
		agents.setSelectedAttribute(agents.getOptionByValue("AGENT01"), true);
		page = click(page, "replicateForm:replicate");
		assertEquals(msg("ERR_CD_00000075"), result(page));
	}

	@Test
	public void twoEndRowsInARowKeepTheSecondEndTime() throws Exception {
		// Two end events for one agent, an hour apart. The history must show the later end time,
		// not the first. The finally removes the rows by the agent prefix of their detail.
		execute("INSERT INTO tl_event VALUES ('20240201', '100000', 'End  Data replicate', 'AGENTRH         replicate ended'),"
				+ " ('20240201', '110000', 'End  Data replicate', 'AGENTRH         replicate ended')");
		try {
			assertShows(click(login("admin", "admin"), "menuForm:a2Replicate"), "2024/02/01 11:00:00");
		} finally {
			execute("DELETE FROM tl_event WHERE eventdetail LIKE 'AGENTRH%'");
		}
	}

	@Test
	public void simulationIsRequestedAndExecuteTimesAreUpdatedAndExported() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:a2Simulation");
		assertShows(page, "SIM01");
		assertShows(page, "SIM02");
		page = click(page, "simulationForm:request");
		HtmlSelect agents = (HtmlSelect) page.getElementById("simulationForm:agentName");
		agents.setSelectedAttribute(agents.getOptionByValue("AGENT01"), true);
		set(page, "simulationForm:scheduleDay", "2024/01/10");
		set(page, "simulationForm:executeId", "SIM03");
		set(page, "simulationForm:estimateDate", "2024/01/09");
		set(page, "simulationForm:estimateTime", "1200");
		page = click(page, "simulationForm:start");
		assertEquals(msg("ERR_CD_00000005"), result(page));
		page = click(page, "simulationForm:executeTimes");
		assertShows(page, "night batch");
		set(page, "simulationForm:networkId", "NET01");
		set(page, "simulationForm:executeTime", "930");
		page = click(page, "simulationForm:updateSingle");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		assertShows(page, "0930");
		Page csv = click(page, "simulationForm:csvExport");
		// The export response is read as text, and the line for NET01 must carry its name and the
		// padded time.
		assertTrue(csv.getWebResponse().getContentAsString().contains("NET01,daily batch,0930"));
	}

	@Test
	public void aCsvLineWithoutExecuteTimeIsRefused() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:a2Simulation");
		page = click(page, "simulationForm:request");
		HtmlSelect agents = (HtmlSelect) page.getElementById("simulationForm:agentName");
		agents.setSelectedAttribute(agents.getOptionByValue("AGENT01"), true);
		set(page, "simulationForm:scheduleDay", "2024/01/10");
		page = click(page, "simulationForm:executeTimes");
		File file = File.createTempFile("times", ".csv");
		// The CSV line has only a network ID and a name, with no execute time. The upload result
		// must contain code 00000011, and the assertion message shows the actual result when it
		// does not.
		Files.write(file.toPath(), "NET02,night batch\n".getBytes());
		((HtmlFileInput) page.getElementById("simulationForm:csvFile")).setValue(file.getPath());
		page = click(page, "simulationForm:upload");
		assertTrue(result(page), result(page).contains("00000011"));
		file.delete();
	}

	@Test
	public void systemQualifierGroupsAndQualifiersAreSavedAndDeletedThroughTheServer() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:a2SysQlf");
		set(page, "sysQlfForm:agentName", "AGENT01");
		set(page, "sysQlfForm:monitorId", "MONITOR01");
		page = click(page, "sysQlfForm:list");
		assertShows(page, "GRP01");
		assertShows(page, "GRP02");
		set(page, "sysQlfForm:sysGrpQlfId", "GRP01");
		page = click(page, "sysQlfForm:refer");
		assertShows(page, "host01");
		// the group's members are in the field the save sends
		assertEquals("SQ01", ((HtmlInput) page.getElementById("sysQlfForm:sysQPrList")).getValue());
		page = click(page, "sysQlfForm:apply");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		page = click(page, "sysQlfForm:back");
		set(page, "sysQlfForm:sysGrpQlfId4List", "allSysQlf");
		// allSysQlf switches the qualifier list to every qualifier. SQ01, which the refer showed
		// as a member of GRP01, is refused deletion with ERR_CD_10400003, while SQ02 is deleted
		// with ERR_CD_10400023.
		page = click(page, "sysQlfForm:qualifiers");
		assertShows(page, "SQ02");
		set(page, "sysQlfForm:sysQlfId", "SQ01");
		page = click(page, "sysQlfForm:delete");
		assertShows(page, msg("ERR_CD_10400003"));
		set(page, "sysQlfForm:sysQlfId", "SQ02");
		page = click(page, "sysQlfForm:delete");
		assertEquals(msg("ERR_CD_10400023"), result(page));
	}

	@Test
	public void aQualifierGroupedOnlyUnderAnotherMonitorIsListedAsUnregistered() throws Exception {
		// Puts SQ02 in a group under MONITOR02 only. The unregistered list for MONITOR01 must
		// still show it, since grouping under another monitor does not count. The finally removes
		// every MONITOR02 row.
		execute("INSERT INTO td_sysqpr (agentno, monitorid, sysgqpr, sysqpr) VALUES (1, 'MONITOR02', 'GRP09', 'SQ02')");
		try {
			HtmlPage page = click(login("admin", "admin"), "menuForm:a2SysQlf");
			set(page, "sysQlfForm:agentName", "AGENT01");
			set(page, "sysQlfForm:monitorId", "MONITOR01");
			page = click(page, "sysQlfForm:list");
			set(page, "sysQlfForm:sysGrpQlfId4List", "unRegSysQlf");
			page = click(page, "sysQlfForm:qualifiers");
			assertShows(page, "SQ02");
		} finally {
			execute("DELETE FROM td_sysqpr WHERE monitorid = 'MONITOR02'");
		}
	}
}
