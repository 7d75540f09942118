package bsp.auto.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Before;
import org.junit.Test;

/**
 * Network definition screens (networks, network groups, master precede networks, expand jobs,
 * data waits, the definition chart) over the sample definitions of agent AGENT01 (seed-network.sql).
 * The scheduler server is the native stand-in: it accepts every write and keeps nothing, so a
 * write shows the code's own success message and the lists stay as seeded.
 */
public class NetworkIT extends JobTestBase {

	private static final String AGENT = "AGENT01";

	private HtmlPage page;

	@Before
	public void logIn() throws Exception {
		page = login("admin", "admin");
	}

	private void menu(String link) throws Exception {
		page = ((HtmlElement) page.getElementById("menuForm:" + link)).click();
	}

	private void type(String id, String value) {
		((HtmlInput) page.getElementById(id)).setValue(value);
	}

	private void click(String id) throws Exception {
		page = ((HtmlElement) page.getElementById(id)).click();
	}

	private String text() {
		return page.asNormalizedText();
	}

	private void assertShows(String... words) {
		for (String word : words) {
			assertTrue(word + " in: " + text(), text().contains(word));
		}
	}

	/** The code's own success messages are put in the request as RESULT_MESSAGE. */
	private void assertResult() {
		assertTrue(text(), page.getElementById("result").asNormalizedText().length() > 0);
	}

	private void searchNetworks() throws Exception {
		menu("networkDefine");
		type("ndList:agentName", AGENT);
		((HtmlSelect) page.getElementById("ndList:effectiveFlag")).setSelectedAttribute("1", true);
		click("ndList:search");
	}

	@Test
	public void networkListOpenJobsSaveAndDelete() throws Exception {
		searchNetworks();
		assertShows("NET001", "daily batch", "NET002", "monthly close");
		type("ndList:networkIdC", "NET001");
		type("ndList:effectNumberC", "1");
		click("ndList:edit");
		assertEquals("NET001", ((HtmlInput) page.getElementById("ndEdit:networkId")).getValue());
		click("ndEdit:jobs");
		assertShows("JOB010", "JOB020");
		type("jobList:jobNumber", "20");
		click("jobList:open");
		assertEquals("JOB020", ((HtmlInput) page.getElementById("jobEdit:jobId")).getValue());
		type("jobEdit:maxRc", "8");
		click("jobEdit:apply");
		click("jobEdit:jobs");
		click("jobList:save");
		assertResult();
		click("ndEdit:list");
		type("ndList:networkIdC", "NET003");
		type("ndList:effectNumberC", "1");
		click("ndList:edit");
		click("ndEdit:delete");
		assertEquals("Network definitions", page.getTitleText());
		assertResult();
	}

	@Test
	public void networkListIsSearchedByNetworkId() throws Exception {
		menu("networkDefine");
		type("ndList:agentName", AGENT);
		type("ndList:networkId", "NET002");
		click("ndList:search");
		assertShows("monthly close");
		assertFalse(text(), text().contains("daily batch"));
	}

	@Test
	public void aNetworkCommentWithALessThanSignIsListedAsStored() throws Exception {
		execute("UPDATE tm_networkn1 SET networkcomment = 'a<b' WHERE networkid = 'NET002'");
		try {
			searchNetworks();
			assertShows("a<b");
		} finally {
			execute("UPDATE tm_networkn1 SET networkcomment = 'monthly close' WHERE networkid = 'NET002'");
		}
	}

	@Test
	public void aNewNetworkWithoutJobsIsRefused() throws Exception {
		searchNetworks();
		click("ndList:edit");
		type("ndEdit:networkId", "NET009");
		type("ndEdit:effectDate", "20260301");
		click("ndEdit:save");
		assertShows("10400019");
	}

	@Test
	public void anUnchangedEffectiveDateIsRefused() throws Exception {
		searchNetworks();
		type("ndList:networkIdC", "NET001");
		click("ndList:dates");
		assertShows("20260101");
		type("valDay:effectiveNumber", "1");
		type("valDay:oldEffectDate", "20260101");
		type("valDay:effectDate", "20260101");
		click("valDay:update");
		assertShows("00000049");
	}

	@Test
	public void networkGroupsListOpenRegisterAndDelete() throws Exception {
		menu("networkGroupDefine");
		type("grpList:agentName", AGENT);
		click("grpList:search");
		assertShows("GRP01", "daily group", "GRP02", "monthly group");
		type("grpList:netGrpId", "GRP01");
		click("grpList:edit");
		assertShows("NET001");
		click("grpDetail:regist");
		assertResult();
		click("grpDetail:list");
		type("grpList:netGrpId", "GRP02");
		type("grpList:lastUpdDate", "20260101");
		type("grpList:lastUpdTime", "090000");
		click("grpList:delete");
		assertResult();
		type("grpList:netGrpId", "NOSUCH");
		click("grpList:delete");
		assertShows("10400004");
	}

	@Test
	public void masterPrecedeNetworksListOpenAndRegister() throws Exception {
		menu("masterPrecedeNetworkDefine");
		type("mpList:agentName", AGENT);
		click("mpList:search");
		assertShows("PNET01", "AML01", "PNET02", "AML02");
		type("mpList:networkId", "PNET01");
		click("mpList:edit");
		type("mpDetail:pnetWkComment", "changed");
		click("mpDetail:regist");
		assertResult();
		click("mpDetail:delete");
		assertResult();
		type("mpList:networkId", "NOSUCH");
		click("mpList:edit");
		assertShows("10400004");
	}

	@Test
	public void expandJobsListOpenSaveAndDelete() throws Exception {
		menu("expandJobDefine");
		type("jobListToolbarForm:agentName", AGENT);
		type("jobListToolbarForm:monitorId", "MONITOR01");
		click("jobListToolbarForm:search");
		assertShows("EXJOB01", "EXJOB02");
		type("jobListToolbarForm:jobIdHid", "EXJOB02");
		click("jobListToolbarForm:open");
		assertEquals("a long job name", ((HtmlInput) page.getElementById("expandJob:longJobName")).getValue());
		click("expandJob:save");
		assertResult();
		click("expandJob:list");
		type("jobListToolbarForm:jobIdHid", "NOSUCH");
		click("jobListToolbarForm:delete");
		assertShows("10400004");
	}

	@Test
	public void expandJobsAreSearchedByJobId() throws Exception {
		menu("expandJobDefine");
		type("jobListToolbarForm:agentName", AGENT);
		type("jobListToolbarForm:monitorId", "MONITOR01");
		type("jobListToolbarForm:jobId", "EXJOB02");
		click("jobListToolbarForm:search");
		assertShows("EXJOB02");
		assertFalse(text(), text().contains("EXJOB01"));
	}

	@Test
	public void dataWaitsListOpenSaveAndDelete() throws Exception {
		menu("dataWaitDefine");
		type("dwList:agentName", AGENT);
		click("dwList:search");
		assertShows("DW0001", "daily file", "DW0002", "monthly file");
		type("dwList:dsfdsId", "DW0001");
		click("dwList:open");
		type("dwEdit:comment", "daily file 2");
		click("dwEdit:save");
		assertResult();
		click("dwEdit:list");
		type("dwList:dsfdsIdKey", "");
		type("dwList:comment", "");
		click("dwList:search");
		type("dwList:dsfdsId", "DW0002");
		click("dwList:delete");
		assertResult();
		type("dwList:dsfdsId", "NOSUCH");
		click("dwList:delete");
		assertShows("10400004");
	}

	@Test
	public void definitionChartIsBuiltAndSearched() throws Exception {
		menu("defineChart");
		type("defChart:agentName", AGENT);
		type("defChart:monitorName", "MONITOR01");
		// a day of its own, so the chart is made anew whatever an earlier run left for its day
		type("defChart:date", LocalDate.of(2027, 1, 1).plusDays(System.currentTimeMillis() / 1000 % 3000)
				.format(DateTimeFormatter.BASIC_ISO_DATE));
		type("defChart:searchFlg", "search_allNet");
		type("defChart:effectiveFlag", "0");
		click("defChart:statusCheck");
		click("defChart:createChart");
		// a second later the chart still counts as up to date with the networks
		Thread.sleep(1100);
		click("defChart:statusCheck");
		assertEquals("1", page.getElementById("object").asNormalizedText());
		click("defChart:page");
		assertTrue(page.getFirstByXPath("//a[text()='NET002']") != null);
		type("defChart:networkName", "NET002");
		click("defChart:searchId");
		assertEquals("NET002", page.getElementById("object").asNormalizedText());
	}

	@Test
	public void definitionChartCreatedBeforeAnyStatusIsBuilt() throws Exception {
		// the day has no chart status yet, as before its first Status
		execute("DELETE FROM td_tempstatus WHERE opedate = '20261212'");
		menu("defineChart");
		type("defChart:agentName", AGENT);
		type("defChart:monitorName", "MONITOR01");
		type("defChart:date", "20261212");
		type("defChart:searchFlg", "search_allNet");
		type("defChart:effectiveFlag", "0");
		click("defChart:createChart");
		click("defChart:statusCheck");
		assertEquals("1", page.getElementById("object").asNormalizedText());
		click("defChart:page");
		assertTrue(page.getFirstByXPath("//a[text()='NET003']") != null);
	}

	@Test
	public void networkListSortsByAHeaderAndOpensARowByItsLink() throws Exception {
		searchNetworks();
		page = ((HtmlElement) page.getFirstByXPath("//div[contains(@onclick, \"dnt002_sortOnClick('networkId')\")]")).click();
		assertTrue(text(), text().indexOf("NET003") < text().indexOf("NET001"));
		page = ((HtmlElement) page.getFirstByXPath("//a[text()='NET002']")).click();
		assertEquals("NET002", ((HtmlInput) page.getElementById("ndEdit:networkId")).getValue());
	}

	private int securityRows(String like) throws Exception {
		return Integer.parseInt(queryValue("SELECT count(*) FROM tl_security WHERE detail LIKE '" + like + "'"));
	}

	private void openNetwork(String networkId) throws Exception {
		searchNetworks();
		type("ndList:networkIdC", networkId);
		type("ndList:effectNumberC", "1");
		click("ndList:edit");
	}

	private String value(String id) {
		return ((HtmlInput) page.getElementById(id)).getValue();
	}

	@Test
	public void precedingNetworksAreShownKeptAndLimited() throws Exception {
		execute("INSERT INTO td_prenetwork1 VALUES ('NET002', 1, 'NET003', '\\x00'), ('NET002', 1, 'PNET01', '\\x01')");
		try {
			openNetwork("NET002");
			assertEquals("NET003,PNET01:AML01", value("preNetworks"));
			int removed = securityRows("%NET003 ->%");
			click("ndEdit:save");
			assertResult();
			assertEquals(removed, securityRows("%NET003 ->%"));
			type("preNetworks", "N1,N2,N3,N4,N5,N6,N7,N8,N9,N10,N11,N12,N13,N14,N15,N16,N17");
			click("ndEdit:save");
			assertShows("00000044");
			type("preNetworks", "N1,N2,N3,N4,N5,N6,N7,N8,N9,N10,N11,N12,N13,N14,N15,N16");
			click("ndEdit:save");
			assertResult();
		} finally {
			execute("DELETE FROM td_prenetwork1 WHERE networkid = 'NET002'");
		}
	}

	@Test
	public void aPickedMasterPrecedeNetworkIsPostedWithItsAmlId() throws Exception {
		openNetwork("NET003");
		HtmlPage edit = page;
		for (String id : new String[] {"PNET02", "NET002"}) {
			click(edit, "ndEdit:pickPre");
			((HtmlPage) client.getCurrentWindow().getEnclosedPage()).getAnchorByText(id).click();
		}
		assertEquals("PNET02:AML02,NET002", value("preNetworks"));
		click("ndEdit:save");
		assertResult();
		assertEquals("PNET02\u0001\u0001AML02\u00011\u0002NET002\u0001\u0001\u00010",
				((HtmlInput) edit.getElementById("ndEdit:preNetworkArr")).getValue());
	}

	@Test
	public void anOpenedNetworksResourcesAndDataWaitsAreInTheFieldsSaveReads() throws Exception {
		execute("INSERT INTO tm_resmanagen1 VALUES ('NET002', 1, 'R001', '1', 1, '\\x01', '20260101', '090000', 'admin');"
				+ " INSERT INTO td_dsfds1 VALUES ('DW0001', 'NET002');"
				+ " INSERT INTO tm_dsfnwk1 VALUES ('NET002', '', '0', '1', '', '20260101', '090000', 'admin')");
		try {
			openNetwork("NET002");
			assertEquals("R001,2,1,1", value("ndEdit:resourceArr"));
			assertEquals("DW0001", value("ndEdit:dataWaitArr"));
			// saved unchanged, then with R001's amount changed: one change row
			int rows = securityRows("%R001 )%");
			click("ndEdit:save");
			type("ndEdit:resourceArr", "R001,2,2,1");
			click("ndEdit:save");
			assertEquals(rows + 1, securityRows("%R001 )%"));
			click("ndEdit:list");
			type("ndList:networkIdC", "NET003");
			click("ndList:edit");
			assertEquals("", value("ndEdit:resourceArr"));
			assertEquals("", value("ndEdit:dataWaitArr"));
		} finally {
			execute("DELETE FROM tm_resmanagen1 WHERE networkid = 'NET002'; DELETE FROM td_dsfds1 WHERE networkid = 'NET002';"
					+ " DELETE FROM tm_dsfnwk1 WHERE networkid = 'NET002'");
		}
	}

	/** NET002 given a master precede network, a resource (R001, max 2, used 1, auto release) and a data wait. */
	private static final String NET002_LISTS = "INSERT INTO td_prenetwork1 VALUES ('NET002', 1, 'PNET01', '\\x01');"
			+ " INSERT INTO tm_resmanagen1 VALUES ('NET002', 1, 'R001', '1', 1, '\\x01', '20260101', '090000', 'admin');"
			+ " INSERT INTO td_dsfds1 VALUES ('DW0002', 'NET002');"
			+ " INSERT INTO tm_dsfnwk1 VALUES ('NET002', '', '0', '1', '', '20260101', '090000', 'admin')";

	private static final String NET002_LISTS_DELETE = "DELETE FROM td_prenetwork1 WHERE networkid = 'NET002';"
			+ " DELETE FROM tm_resmanagen1 WHERE networkid = 'NET002'; DELETE FROM td_dsfds1 WHERE networkid = 'NET002';"
			+ " DELETE FROM tm_dsfnwk1 WHERE networkid = 'NET002'";

	private void registerFromTheChart() throws Exception {
		int rows = changes("H2NET1");
		type("chartNet:networkIdNew", "H2NET1");
		click("chartNet:regist");
		assertEquals(msg("ERR_CD_10400021"), page.getElementById("result").asNormalizedText());
		assertEquals(rows + 1, changes("H2NET1"));
	}

	private void updateFromTheChart(String networkId) throws Exception {
		type("chartNet:networkIdC", networkId);
		type("chartNet:effectNumberC", "1");
		type("chartNet:lastUpdDateC", "20260101");
		type("chartNet:lastUpdTimeC", "09000000");
		click("chartNet:update");
		assertEquals(msg("ERR_CD_10400022"), page.getElementById("result").asNormalizedText());
	}

	@Test
	public void aNetworkIsRegisteredAndUpdatedFromTheChartView() throws Exception {
		execute(NET002_LISTS);
		try {
			searchNetworks();
			click("ndList:chart");
			registerFromTheChart();
			// a network saved again keeps its own lists, whatever network was shown before
			int rows = changes("NET002") + changes("NET003");
			click("ndEdit:list");
			click("ndList:chart");
			updateFromTheChart("NET002");
			click("ndEdit:list");
			click("ndList:chart");
			updateFromTheChart("NET003");
			assertEquals(rows, changes("NET002") + changes("NET003"));
		} finally {
			execute(NET002_LISTS_DELETE);
		}
		// from the menu's chart after a list, and in a session that has listed no networks
		page = client.getPage(URL + "pages/menu.jsf");
		searchNetworks();
		page = client.getPage(URL + "pages/menu.jsf");
		menu("defineChart");
		registerFromTheChart();
		client.close();
		openBrowser();
		logIn();
		menu("defineChart");
		type("defChart:agentName", AGENT);
		type("defChart:monitorName", "MONITOR01");
		registerFromTheChart();
	}

	@Test
	public void editsOfANetworksListsAreKeptBetweenItsTabs() throws Exception {
		execute(NET002_LISTS);
		try {
			openNetwork("NET002");
			type("preNetworks", "NET003");
			type("ndEdit:dataWaitArr", "");
			click("ndEdit:attr");
			click("ndAttr:back");
			click("ndEdit:resources");
			type("ndRes:resourceArr", "R001,2,2,1");
			click("ndRes:back");
			int rows = securityRows("%PNET01 ->%") + securityRows("%DW0002 ->%") + securityRows("%( R001 ) 1 -> 2%");
			click("ndEdit:save");
			assertResult();
			assertEquals(rows + 3, securityRows("%PNET01 ->%") + securityRows("%DW0002 ->%") + securityRows("%( R001 ) 1 -> 2%"));
		} finally {
			execute(NET002_LISTS_DELETE);
		}
	}

	@Test
	public void networkListKeepsATypedPageSize() throws Exception {
		searchNetworks();
		HtmlInput size = (HtmlInput) page.getElementById("ndList:pageCount");
		size.setValue("1");
		size.fireEvent("change");
		click("ndList:pageBarDispBtn");
		click("ndList:search");
		assertEquals("1", value("ndList:pageCount"));
		assertFalse(text(), text().contains("NET002"));
	}

	@Test
	public void networkListShowsAGroupsNetworksNoGroupsAllAndSearchesByHoldCode() throws Exception {
		searchNetworks();
		click("ndList:groups");
		assertShows("GRP01", "GRP02");
		page = ((HtmlElement) page.getFirstByXPath("//a[text()='GRP01']")).click();
		assertShows("NET001");
		assertFalse(text(), text().contains("NET002"));
		click("ndList:noGroup");
		assertShows("NET002", "NET003");
		assertFalse(text(), text().contains("NET001"));
		click("ndList:allNet");
		assertShows("NET001", "NET002", "NET003");
		type("ndList:holdCode", "HC1");
		click("ndList:search");
		assertShows("NET001");
		assertFalse(text(), text().contains("NET002"));
	}

	@Test
	public void networkAttributesListTheMonitorsSystemQualifiers() throws Exception {
		menu("networkDefine");
		type("ndList:agentName", AGENT);
		type("ndList:monitorId", "MONITOR01");
		type("ndList:networkIdC", "NET001");
		type("ndList:effectNumberC", "1");
		click("ndList:edit");
		click("ndEdit:attr");
		assertTrue(page.asXml(), page.getFirstByXPath("//select[@id='ndAttr:systemQualifier']/option[@value='SQ01']") != null);
	}

	@Test
	public void quotesInANetworksAndAJobsUserFieldAreShownAndSavedAsStored() throws Exception {
		execute("UPDATE tm_networkn1 SET userfield = 'net \"q\"' WHERE networkid = 'NET002';"
				+ " UPDATE tm_jobinfo1 SET userfield = 'say \"hi\"' WHERE networkid = 'NET002'");
		try {
			openNetwork("NET002");
			click("ndEdit:attr");
			assertEquals("net \"q\"", value("ndAttr:userField"));
			click("ndAttr:back");
			click("ndEdit:jobs");
			type("jobList:jobNumber", "10");
			click("jobList:open");
			assertEquals("say \"hi\"", value("jobEdit:userField"));
			click("jobEdit:apply");
			click("jobEdit:jobs");
			int escaped = securityRows("%&quot;%");
			click("jobList:save");
			assertResult();
			assertEquals(escaped, securityRows("%&quot;%"));
		} finally {
			execute("UPDATE tm_networkn1 SET userfield = '' WHERE networkid = 'NET002'; UPDATE tm_jobinfo1 SET userfield = '' WHERE networkid = 'NET002'");
		}
	}

	/** Rows of the security log (one per changed field) about a record. */
	private int changes(String key) throws Exception {
		return Integer.parseInt(queryValue("SELECT count(*) FROM tl_security WHERE keyitem1 = '" + key + "'"));
	}

	private void select(String id, String value) {
		((HtmlSelect) page.getElementById(id)).setSelectedAttribute(value, true);
	}

	@Test
	public void expandJobsAreListedByFunction() throws Exception {
		menu("expandJobDefine");
		type("jobListToolbarForm:agentName", AGENT);
		type("jobListToolbarForm:monitorId", "MONITOR01");
		select("jobListToolbarForm:usedFunFlg", "JOB");
		click("jobListToolbarForm:search");
		assertShows("EXJOB02");
		assertFalse(text(), text().contains("EXJOB01"));
	}

	@Test
	public void anExpandJobSavedUnchangedKeepsItsResources() throws Exception {
		String delete = "DELETE FROM tm_jobdef1 WHERE jobid = 'EXJOB03'; DELETE FROM tm_resmanagej1 WHERE jobid = 'EXJOB03';";
		execute(delete + "INSERT INTO tm_jobdef1 (jobid, jobtype, resourceflag, sapr3flag, jobnameflag, longjobname, longjobflag,"
				+ " lastupddate, lastupdtime, lastupduid) VALUES ('EXJOB03', 'U', '1', '0', '0', '', '0', '20260101', '090000', 'admin');"
				+ "INSERT INTO tm_resmanagej1 (jobid, resourceid, sequence, amountused, releasetype, lastupdatedate, lastupdatetime,"
				+ " lastupdateuid) VALUES ('EXJOB03', 'R001', '1', 1, '\\x01', '20260101', '090000', 'admin'),"
				+ " ('EXJOB03', 'R002', '2', 1, '\\x00', '20260101', '090000', 'admin')");
		try {
			int before = changes("EXJOB03");
			menu("expandJobDefine");
			type("jobListToolbarForm:agentName", AGENT);
			type("jobListToolbarForm:monitorId", "MONITOR01");
			type("jobListToolbarForm:jobIdHid", "EXJOB03");
			click("jobListToolbarForm:open");
			assertEquals("R001,2,1,1,1;R002,1,1,0,2", ((HtmlInput) page.getElementById("expandJob:resourceArr")).getValue());
			click("expandJob:save");
			assertResult();
			assertEquals(before, changes("EXJOB03"));
		} finally {
			execute(delete);
		}
	}

	private void openDataWait(String id) throws Exception {
		page = client.getPage(URL + "pages/menu.jsf");
		menu("dataWaitDefine");
		type("dwList:agentName", AGENT);
		// the list's conditions are the last opened data wait's fields
		type("dwList:dsfdsIdKey", "");
		type("dwList:comment", "");
		click("dwList:search");
		type("dwList:dsfdsId", id);
		click("dwList:open");
	}

	@Test
	public void dataWaitsSavedUnchangedKeepNoEventAgentAndTheirEvent() throws Exception {
		execute("DELETE FROM event_info WHERE eventid LIKE '$?DW0002$1$%'; DELETE FROM action_info WHERE actionid LIKE '$?DW0002$1$%';"
				+ "DELETE FROM work_info WHERE workname = '$?DW0002$1'; DELETE FROM rel_event_info WHERE workname = '$?DW0002$1';"
				+ "DELETE FROM rel_action_info WHERE workname = '$?DW0002$1';"
				+ "UPDATE tc_agent SET aeagentnamemon = 'EVMON02' WHERE agentname = 'AGENTMON'");
		int before = changes("DW0001");
		try {
			openDataWait("DW0001");
			click("dwEdit:save");
			assertResult();
			assertEquals("no event or executing agent is added", before, changes("DW0001"));
			openDataWait("DW0001");
			select("dwEdit:dsfoEventAgentName", "EVMON02");
			click("dwEdit:save");
			assertEquals(before + 1, changes("DW0001"));
			assertEquals(MESSAGES.getString("log.DSFOEVENTAGENTNAME"), queryValue("SELECT trim(itemname) FROM tl_security"
					+ " WHERE keyitem1 = 'DW0001' ORDER BY date DESC, time DESC LIMIT 1"));
		} finally {
			execute("UPDATE tc_agent SET aeagentnamemon = NULL WHERE agentname = 'AGENTMON'");
		}
		openDataWait("DW0002");
		select("dwEdit:eventAgentName", "EVAGENT01");
		type("dwEdit:eventType", "F");
		type("dwEdit:eventName", "/data/in.csv");
		type("dwEdit:dataWaitCancel", "on");
		click("dwEdit:save");
		assertResult();
		openDataWait("DW0002");
		before = changes("DW0002");
		click("dwEdit:save");
		assertResult();
		assertEquals(before, changes("DW0002"));
	}

	@Test
	public void aDataWaitsListAfterASaveIsTheLastSearchsAndSavesTheOneOpenedFromIt() throws Exception {
		openDataWait("DW0001");
		click("dwEdit:save");
		assertResult();
		click("dwEdit:list");
		assertShows("DW0001", "DW0002");
		type("dwList:dsfdsId", "DW0002");
		click("dwList:open");
		int before = changes("DW0002");
		click("dwEdit:save");
		assertEquals(msg("ERR_CD_10400022"), page.getElementById("result").asNormalizedText());
		assertEquals(before, changes("DW0002"));
	}

	@Test
	public void dataWaitsAreListedByNetworkAndCancelByWatch() throws Exception {
		execute("DELETE FROM td_dsfds1 WHERE dsfdsid = 'DW0001'; INSERT INTO td_dsfds1 VALUES ('DW0001', 'NET001');"
				+ "DELETE FROM event_info WHERE eventid = '$?DW0002$1$01'; INSERT INTO event_info (createuser, eventid, sitename,"
				+ " eventtype, eventname) VALUES ('A-AUTO', '$?DW0002$1$01', 'EVAGENT01', 'F', '/data/in.csv')");
		menu("dataWaitDefine");
		type("dwList:agentName", AGENT);
		type("dwList:networkId", "NET001");
		click("dwList:search");
		assertShows("DW0001");
		assertFalse(text(), text().contains("DW0002"));
		type("dwList:networkId", "");
		select("dwList:dataWaitCancel", "Y");
		select("dwList:eventType", "F");
		select("dwList:eventAgentName", "EVAGENT01");
		click("dwList:search");
		assertShows("DW0002");
		assertFalse(text(), text().contains("DW0001"));
		select("dwList:eventType", "J");
		click("dwList:search");
		assertFalse(text(), text().contains("DW000"));
		assertShows(msg("ERR_CD_00000006"));
	}

	@Test
	public void networkGroupsAreListedByTheirNetwork() throws Exception {
		menu("networkGroupDefine");
		type("grpList:agentName", AGENT);
		type("grpList:networkId", "NET001");
		click("grpList:search");
		assertShows("GRP01");
		assertFalse(text(), text().contains("GRP02"));
	}

	@Test
	public void aNetworkClickedInTheChartOpensItsDefinition() throws Exception {
		menu("defineChart");
		type("defChart:agentName", AGENT);
		type("defChart:monitorName", "MONITOR01");
		type("defChart:date", "20260302");
		type("defChart:searchFlg", "search_allNet");
		type("defChart:effectiveFlag", "0");
		click("defChart:statusCheck");
		click("defChart:createChart");
		// as the page does: the status once the chart is made, then its first page
		click("defChart:statusCheck");
		click("defChart:page");
		page = ((HtmlElement) page.getFirstByXPath("//a[text()='NET001']")).click();
		assertEquals("NET001", ((HtmlInput) page.getElementById("ndEdit:networkId")).getValue());
	}
}
