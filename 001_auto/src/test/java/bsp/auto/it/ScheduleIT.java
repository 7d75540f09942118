package bsp.auto.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

/**
 * The schedule screens: schedule definitions, holidays, calendars, network schedules, networks of
 * a day and work definitions, on the rows of seed-schedule.sql (agent AGENT01). Schedules,
 * holidays, calendars and network schedules are changed through the scheduler server, whose
 * stand-in accepts and writes nothing, so their lists stay as seeded; work definitions are
 * written to the database by the console itself.
 */
public class ScheduleIT extends JobTestBase {

	private static String value(HtmlPage page, String id) {
		return ((HtmlInput) page.getElementById(id)).getValue();
	}

	private static String result(HtmlPage page) {
		return page.getElementById("result").getTextContent().trim();
	}

	/** Opens a screen from the menu and lists the rows of AGENT01 (and MONITOR01 where asked). */
	private HtmlPage list(String menuLink, boolean monitor) throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:" + menuLink);
		set(page, "f:agentName", "AGENT01");
		if (monitor) {
			set(page, "f:monitorId", "MONITOR01");
		}
		return click(page, "f:search");
	}

	@Test
	public void scheduleListSortsByAHeaderAndOpensARowByItsLink() throws Exception {
		HtmlPage page = list("scheduleDefine", false);
		page = ((HtmlElement) page.getFirstByXPath("//div[contains(@onclick, \"dsc001_sortOnClick('scheduleId')\")]")).click();
		assertTrue(page.asNormalizedText().indexOf("SCH02") < page.asNormalizedText().indexOf("SCH01"));
		page = ((HtmlElement) page.getFirstByXPath("//a[text()='SCH01']")).click();
		assertEquals("SCH01", value(page, "f:scheduleId"));
	}

	@Test
	public void schedulesAreListedChangedCopiedAndDeleted() throws Exception {
		HtmlPage page = list("scheduleDefine", false);
		assertEquals("Schedule definitions", page.getTitleText());
		assertShows(page, "SCH01");
		assertShows(page, "SCH02");
		set(page, "f:scheduleIdSel", "SCH01");
		page = click(page, "f:detail");
		assertEquals("Daily", value(page, "f:comment"));
		set(page, "f:comment", "Daily run");
		page = click(page, "f:regist");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		page = click(page, "f:list");
		set(page, "f:scheduleIdSel", "SCH01");
		click(page, "f:copyFlag");
		page = click(page, "f:detail");
		assertShows(page, "ADD");
		assertEquals("", value(page, "f:scheduleId"));
		assertEquals("Daily", value(page, "f:comment"));
		page = click(page, "f:list");
		set(page, "f:deleteSchedule", "SCH02,20240101,090000");
		page = click(page, "f:delete");
		assertEquals(msg("ERR_CD_10400023"), result(page));
	}

	@Test
	public void holidaysSortByAHeader() throws Exception {
		HtmlPage page = list("holidayDef", false);
		page = ((HtmlElement) page.getFirstByXPath("//div[text()='Comment' and contains(@onclick, 'ddd001_sortOnClick')]")).click();
		assertTrue(page.asNormalizedText().indexOf("Children's Day") < page.asNormalizedText().indexOf("New Year"));
	}

	@Test
	public void anUnknownScheduleIsReported() throws Exception {
		HtmlPage page = list("scheduleDefine", false);
		set(page, "f:scheduleIdSel", "NOSCH");
		page = click(page, "f:detail");
		assertShows(page, msg("ERR_CD_10400004", "NOSCH"));
	}

	@Test
	public void holidaysAreListedChangedAndDeleted() throws Exception {
		HtmlPage page = list("holidayDef", false);
		assertEquals("Holidays", page.getTitleText());
		assertShows(page, "New Year");
		assertShows(page, "Children's Day");
		set(page, "f:holidayIdSel", "0101");
		page = click(page, "f:detail");
		assertEquals("New Year", value(page, "f:comment"));
		page = click(page, "f:regist");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		page = click(page, "f:list");
		assertShows(page, "Children's Day");
		set(page, "f:holidayIdDel", "0505");
		set(page, "f:lastUpdateDateDel", "20240101");
		set(page, "f:lastUpdateTimeDel", "090000");
		page = click(page, "f:delete");
		assertEquals(msg("ERR_CD_10400023"), result(page));
	}

	@Test
	public void calendarsAreListedAndChanged() throws Exception {
		HtmlPage page = list("holidayInfo", true);
		assertEquals("Calendars", page.getTitleText());
		assertShows(page, "CAL01");
		assertShows(page, "CAL02");
		set(page, "f:holidayIdSel", "CAL01");
		page = click(page, "f:detail");
		assertEquals("1000001", value(page, "f:week"));
		page = click(page, "f:regist");
		assertEquals(msg("ERR_CD_10400022"), result(page));
	}

	@Test
	public void networkSchedulesAreListedAndChanged() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		assertEquals("Network schedules", page.getTitleText());
		assertShows(page, "NET001");
		assertShows(page, "NET002");
		set(page, "networkId", "NET002");
		page = click(page, "f:edit");
		assertEquals("Network schedule", page.getTitleText());
		assertTrue(page.getElementById("f:dates").getTextContent().matches("\\[\\d{6}28.*"));
		page = click(page, "f:apply");
		assertEquals(msg("ERR_CD_10400022"), result(page));
	}

	@Test
	public void aGroupsNetworkSchedulesAndThenAllAreListed() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:networkSchedule");
		set(page, "f:agentName", "AGENT01");
		set(page, "f:monitorId", "MONITOR01");
		set(page, "f:networkGroupId", "GRP01");
		page = click(page, "f:byGroup");
		assertShows(page, "NET001");
		assertFalse(page.asNormalizedText().contains("NET002"));
		page = click(page, "f:search");
		assertShows(page, "NET002");
	}

	/** A day from now on as the list's fields take it: NET001 runs on days 1 to 28, NET002 on day 28. */
	private static String day(int months, int day, String pattern) {
		return java.time.LocalDate.now().plusMonths(months).withDayOfMonth(day).format(java.time.format.DateTimeFormatter.ofPattern(pattern));
	}

	@Test
	public void daysAreAddedAndRemovedForAPeriodOfANetwork() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		set(page, "f:batchSetNetworkId", "NET002");
		set(page, "f:batchStartSch", day(1, 14, "yyyy/MM/dd"));
		set(page, "f:batchSetEndSch", day(1, 20, "yyyy/MM/dd"));
		page = click(page, "f:addBatchSet");
		assertEquals(msg("ERR_CD_10400021"), result(page));
		page = click(page, "f:deleteBatchSet");
		assertEquals(msg("ERR_CD_10400023"), result(page));
		set(page, "f:batchSetNetworkId", "NET003");
		page = click(page, "f:addBatchSet");
		assertShows(page, msg("ERR_CD_10400004", "NET003"));
	}

	@Test
	public void networksWithNoScheduleAreListedAndThenTheOthersAgain() throws Exception {
		HtmlPage page = click(list("networkSchedule", true), "f:shift");
		assertShows(page, "NET003");
		assertFalse(page.asNormalizedText().contains("NET001"));
		page = click(page, "f:shift");
		assertShows(page, "NET001");
	}

	@Test
	public void anotherPeriodIsShown() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		set(page, "f:displayStartDate", day(1, 1, "yyyy/MM/dd"));
		set(page, "f:displayEndDate", java.time.LocalDate.now().plusMonths(2).withDayOfMonth(1).minusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")));
		page = click(page, "f:period");
		assertEquals(day(1, 1, "yyyyMMdd"), page.getElementById("f:startDate").getTextContent());
		assertTrue(((HtmlElement) page.getFirstByXPath("//table[@id='schedules']//tr[1]/td[2]")).getTextContent().startsWith("1 1 1"));
	}

	@Test
	public void listsSortByNetworkIdAfterAGroupAndAllAndInNoGroup() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		set(page, "f:networkGroupId", "GRP01");
		page = click(click(click(page, "f:byGroup"), "f:search"), "f:sortById");
		// the list opens sorted by network ID, so the first sort reverses it
		assertTrue(page.asNormalizedText().indexOf("NET002") < page.asNormalizedText().indexOf("NET001"));
		page = click(click(page, "f:noGroup"), "f:sortByComment");
		assertShows(page, "NET002");
		assertFalse(page.asNormalizedText().contains("NET001"));
	}

	@Test
	public void networksAreSearchedByCondition() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		set(page, "f:holdCode", "HC1");
		page = click(page, "f:searchByCondition");
		assertShows(page, "NET001");
		assertFalse(page.asNormalizedText().contains("NET002"));
		set(page, "f:holdCode", "");
		set(page, "f:networkComment", "nothing*");
		page = click(page, "f:searchByCondition");
		assertShows(page, msg("ERR_CD_00000006"));
	}

	@Test
	public void aDayIsSetForTheNetworksThatCanTakeIt() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		set(page, "f:targetDate", day(1, 10, "yyyyMMdd"));
		page = click(page, "f:selectAll");
		assertEquals("NET002", value(page, "f:targetNetworks"));
		assertEquals("NET001", page.getElementById("f:unTargetNetworks").getTextContent());
		set(page, "f:targetNetworks", "NET002,NOSUCH");
		page = click(page, "f:batAdjust");
		assertTrue(page.getElementById("strSuccessNets").getTextContent().startsWith("NET002\t" + day(1, 10, "yyyyMMdd")));
		assertTrue(page.getElementById("strErrNets").getTextContent().contains("NOSUCH\t"));
	}

	@Test
	public void theDetailSendsTheShownDaysAndAppliesPickedSchedules() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		set(page, "networkId", "NET002");
		page = click(page, "f:edit");
		assertEquals(page.getElementById("f:dates").getTextContent().replaceAll("[\\[\\] ]", "").replace(',', ';'), value(page, "f:calSch"));
		set(page, "f:selectedSchedules", "SCH02");
		set(page, "f:excuteID", "1");
		page = click(page, "f:recompute");
		assertEquals("SCH02", page.getElementById("f:details").getTextContent().trim());
		assertEquals("false", value(page, "f:checkExclusion"));
		page = click(page, "f:apply");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		set(page, "f:excuteID", "0");
		page = click(page, "f:recompute");
		assertEquals("[]", page.getElementById("f:dates").getTextContent());
	}

	@Test
	public void aScheduleDefinitionMarkedExclusiveOpens() throws Exception {
		try {
			database().createStatement().executeUpdate("INSERT INTO tm_schduledetail1 (networkid, sequence, schduleid, startsch, byexclusionflag) VALUES ('NET002', 1, 'SCH02', '20260101', 1)");
			HtmlPage page = list("networkSchedule", true);
			set(page, "networkId", "NET002");
			page = click(page, "f:edit");
			assertEquals("SCH02", value(page, "f:selectedSchedules"));
			assertEquals("true", value(page, "f:checkExclusion"));
		} finally {
			database().createStatement().executeUpdate("DELETE FROM tm_schduledetail1 WHERE networkid = 'NET002'");
		}
	}

	@Test
	public void networksOfADayAreListedAndAPastDayIsRefused() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:dailyNetworkSchedule");
		set(page, "f:agentName", "AGENT01");
		set(page, "f:monitorId", "MONITOR01");
		// NET001 runs on days 1 to 28 of every month from last month on, NET002 on day 28
		java.util.Calendar lastMonth = java.util.Calendar.getInstance();
		lastMonth.add(java.util.Calendar.MONTH, -1);
		set(page, "f:dnwkSchDate", new java.text.SimpleDateFormat("yyyyMM28").format(lastMonth.getTime()));
		page = click(page, "f:search");
		assertShows(page, "NET001");
		assertShows(page, "NET002");
		set(page, "f:schNetworkId", "NET001");
		set(page, "f:schDate", "20260101");
		page = click(page, "f:detail");
		assertShows(page, "JOB010");
		assertEquals("daily batch", page.getElementById("f:comment").getTextContent());
		page = click(page, "f:regist");
		assertShows(page, msg("ERR_CD_00000056"));
	}

	@Test
	public void worksAreRegisteredChangedAndDeleted() throws Exception {
		String work = "WT" + System.currentTimeMillis() % 100000;
		HtmlPage page = list("workDef", false);
		assertEquals("Work definitions", page.getTitleText());
		assertShows(page, "WDEF01");
		assertShows(page, "WDEF02");
		page = click(page, "f:create");
		set(page, "f:workName", work);
		set(page, "f:comment", "test work");
		// From is left as New proposes it
		page = click(page, "f:eventAdd");
		set(page, "f:siteName", "EVAGENT01");
		set(page, "f:eventName", "JOB01");
		page = click(page, "f:apply");
		page = click(page, "f:regist");
		assertEquals(msg("ERR_CD_10400021"), result(page));
		assertShows(page, work + "00");
		set(page, "f:comment", "test work 2");
		page = click(page, "f:regist");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		page = click(page, "f:list");
		assertShows(page, "test work 2");
		// the row's check box holds "name,update date,update time"
		String[] row = page.asXml().replaceAll("(?s).*value=\"(" + work + ",\\d+,\\d+)\".*", "$1").split(",");
		set(page, "f:workName", row[0]);
		set(page, "f:updateDate", row[1]);
		set(page, "f:updateTime", row[2]);
		page = click(page, "f:delete");
		assertEquals(msg("ERR_CD_10400023"), result(page));
		assertFalse(page.asXml().contains("value=\"" + work + ","));
	}

	@Test
	public void aWorkNameInUseIsRefused() throws Exception {
		HtmlPage page = click(list("workDef", false), "f:create");
		set(page, "f:workName", "WDEF02");
		page = click(page, "f:regist");
		assertShows(page, msg("ERR_CD_10400001", "WDEF02"));
	}
}
