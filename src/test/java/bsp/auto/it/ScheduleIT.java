/*
 * Browser-level tests drive the console's schedule screens through HtmlUnit and check each screen
 * against seeded rows, using the base class's login, click, set, msg, assertShows, queryValue and
 * execute helpers. Each test logs in as admin and opens its screen from the menu. It then fills
 * form fields and clicks, and checks titles, field values, the result message or audit rows
 * counted in tl_security. Tests that need extra rows insert them with SQL and remove them in a
 * finally block, so later tests see the seeded data again whether the assertions pass or fail.
 */
package bsp.auto.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

/**
 * The schedule screens: schedule definitions, holidays, calendars, network schedules, networks of
 * a day and work definitions, on the rows of seed-schedule.sql (agent AGENT01). Schedules,
 * holidays, calendars and network schedules are changed through the scheduler server, whose
 * stand-in accepts and writes nothing, so their lists stay as seeded; work definitions are
 * written to the database by the console itself.
 */
public class ScheduleIT extends JobTestBase {

	/**
	 * Reads an input's current value; the id must name an input element, or the cast or the null
	 * lookup fails before any assertion runs.
	 */
	private static String value(HtmlPage page, String id) {
		return ((HtmlInput) page.getElementById(id)).getValue();
	}

	/**
	 * The text of the element with id result, trimmed so it can be compared directly with a
	 * message from msg.
	 */
	private static String result(HtmlPage page) {
		return page.getElementById("result").getTextContent().trim();
	}

	/** Opens a screen from the menu and lists the rows of AGENT01 (and MONITOR01 where asked). */
	private HtmlPage list(String menuLink, boolean monitor) throws Exception {
		// Every call logs in afresh, so no search state carries over from an earlier test or an
		// earlier call in the same test.
		HtmlPage page = click(login("admin", "admin"), "menuForm:" + menuLink);
		set(page, "f:agentName", "AGENT01");
		if (monitor) {
			set(page, "f:monitorId", "MONITOR01");
		}
		// The returned page is the search result, not the empty search form.
		return click(page, "f:search");
	}

	/** The 28th of next month: a day of NET001 and NET002 on which networks of a day can be changed. */
	private static String nextMonth28() {
		java.util.Calendar nextMonth = java.util.Calendar.getInstance();
		nextMonth.add(java.util.Calendar.MONTH, 1);
		// The digits 2 and 8 are not pattern letters, so they are printed as written after year
		// and month. A month that renders as yyyyMM gives yyyyMM28. Adding a month can clamp the
		// day of the Calendar, but the day is never printed.
		return new java.text.SimpleDateFormat("yyyyMM28").format(nextMonth.getTime());
	}

	/** The networks of a day screen with AGENT01, MONITOR01 and the day filled in. */
	private HtmlPage networksOfADay(String day) throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:dailyNetworkSchedule");
		set(page, "f:agentName", "AGENT01");
		set(page, "f:monitorId", "MONITOR01");
		set(page, "f:dnwkSchDate", day);
		// The search is not clicked here, so callers can change more fields, such as the start
		// hour, before searching.
		return page;
	}

	@Test
	public void scheduleListSortsByAHeaderAndOpensARowByItsLink() throws Exception {
		HtmlPage page = list("scheduleDefine", false);
		// A single click on the scheduleId header is enough to put SCH02 ahead of SCH01 in the
		// page text.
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
		// The detail of SCH01 is checked first with the seeded comment, so the later copy can be
		// compared against it.
		assertEquals("Daily", value(page, "f:comment"));
		set(page, "f:comment", "Daily run");
		page = click(page, "f:regist");
		// After the register click, the result area must hold the text of ERR_CD_10400022 as msg
		// resolves it.
		assertEquals(msg("ERR_CD_10400022"), result(page));
		page = click(page, "f:list");
		set(page, "f:scheduleIdSel", "SCH01");
		// With copyFlag ticked, detail opens a new schedule. The id is blank and the comment is
		// still the seeded one, not the changed one, because the change was never kept.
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
	public void schedulesAreSearchedByCalendarAndByComment() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:scheduleDefine");
		set(page, "f:agentName", "AGENT01");
		set(page, "f:searchHolidayId", "CAL01");
		page = click(page, "f:search");
		assertShows(page, "SCH02");
		// Searching by calendar CAL01 must return SCH02 alone, and searching by the comment Daily
		// must return SCH01 alone.
		assertFalse(page.asNormalizedText().contains("SCH01"));
		set(page, "f:searchHolidayId", "");
		set(page, "f:searchComment", "Daily");
		page = click(page, "f:search");
		assertShows(page, "SCH01");
		assertFalse(page.asNormalizedText().contains("SCH02"));
		set(page, "f:searchComment", "");
		set(page, "f:searchNetworkId", "*");
		page = click(page, "f:search");
		assertShows(page, "SCH01");
		assertShows(page, "SCH02");
	}

	@Test
	public void aStandardProcessDayIsAddedAndAnotherDeleted() throws Exception {
		// Both counts match the detail text of audit rows for SCH01: one for a change whose detail
		// has -> 25, the other for a detail that starts with 15 before ->.
		String added = "SELECT count(*) FROM tl_security WHERE keyitem1 = 'SCH01' AND detail LIKE '%-> 25%'";
		String removed = "SELECT count(*) FROM tl_security WHERE keyitem1 = 'SCH01' AND detail LIKE '15%->%'";
		// Counts are read before the test, so the checks hold whatever audit rows earlier runs
		// left behind.
		int addedBefore = Integer.parseInt(queryValue(added)), removedBefore = Integer.parseInt(queryValue(removed));
		HtmlPage page = list("scheduleDefine", false);
		set(page, "f:scheduleIdSel", "SCH01");
		page = click(page, "f:detail");
		set(page, "f:baseDay", "25");
		page = click(page, "f:addBaseDay");
		page = click(page, "f:regist");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		// Exactly one new audit row must match after adding day 25 and registering.
		assertEquals(addedBefore + 1, Integer.parseInt(queryValue(added)));
		// the stand-in keeps nothing: SCH01 opens again with its day 15 only
		page = ((HtmlElement) page.getFirstByXPath("//a[starts-with(text(), '15')]")).click();
		assertEquals("15", value(page, "f:baseDay"));
		// Removing day 15 and registering must add exactly one row to the second count.
		page = click(page, "f:removeBaseDay");
		page = click(page, "f:regist");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		assertEquals(removedBefore + 1, Integer.parseInt(queryValue(removed)));
	}

	@Test
	public void holidaysSortByAHeader() throws Exception {
		HtmlPage page = list("holidayDef", false);
		// The Comment header of the holiday list is found by its text and sort handler; after the
		// click Children's Day must come before New Year.
		page = ((HtmlElement) page.getFirstByXPath("//div[text()='Comment' and contains(@onclick, 'ddd001_sortOnClick')]")).click();
		assertTrue(page.asNormalizedText().indexOf("Children's Day") < page.asNormalizedText().indexOf("New Year"));
	}

	@Test
	public void holidaysFromALaterDayToAnEarlierOneIncludeBothDays() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:holidayDef");
		set(page, "f:agentName", "AGENT01");
		set(page, "f:dateFrom", "0505");
		set(page, "f:dateTo", "0101");
		page = click(page, "f:search");
		assertShows(page, "New Year");
		assertShows(page, "Children's Day");
	}

	@Test
	public void anUnknownScheduleIsReported() throws Exception {
		HtmlPage page = list("scheduleDefine", false);
		set(page, "f:scheduleIdSel", "NOSCH");
		page = click(page, "f:detail");
		// An id with no schedule must show ERR_CD_10400004 filled with that id.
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
		// The week field of CAL01 holds one digit for each day of the week as seeded.
		assertEquals("1000001", value(page, "f:week"));
		page = click(page, "f:regist");
		assertEquals(msg("ERR_CD_10400022"), result(page));
	}

	@Test
	public void aCalendarOpensWithItsHolidaysAndDatesAndRegistersThemUnchanged() throws Exception {
		// New Year (holiday 0101 with substitute: day code 5) on the 1 January of CAL02's months, which start this month
		java.util.Calendar now = java.util.Calendar.getInstance();
		// Calendar.MONTH counts from 0, and column month01 is the calendar's current month. In
		// March (2), (12 - 2) % 12 + 1 = 11 gives month11, which is next January. In January (0)
		// it gives month01.
		String month = String.format("month%02d", (12 - now.get(java.util.Calendar.MONTH)) % 12 + 1);
		// The next 1 January falls in this year only in January; otherwise it is in the next year.
		String year = String.valueOf(now.get(java.util.Calendar.YEAR) + (now.get(java.util.Calendar.MONTH) == 0 ? 0 : 1));
		// Byte 0 of the month's column is set to 5 here, and the finally block sets it back to 0.
		execute("UPDATE tm_holidayinfo1 SET " + month + " = set_byte(" + month + ", 0, 5) WHERE holidayid = 'CAL02'");
		try {
			HtmlPage page = list("holidayInfo", true);
			set(page, "f:holidayIdSel", "CAL02");
			page = click(page, "f:detail");
			// selectInfo pairs MMdd with a flag, the same form the next test writes for its
			// Sunday.
			assertEquals("0101,1", value(page, "f:selectInfo"));
			assertEquals(year + "0101", value(page, "f:selectCalendar"));
			String changes = "SELECT count(*) FROM tl_security WHERE keyitem1 = 'CAL02' AND itemname <> ''";
			String before = queryValue(changes);
			page = click(page, "f:regist");
			assertEquals(msg("ERR_CD_10400022"), result(page));
			// The count of CAL02 audit rows with a non-empty item name must not change, so
			// registering the calendar as opened records no changed day.
			assertEquals("no day of CAL02 changed", before, queryValue(changes));
		} finally {
			execute("UPDATE tm_holidayinfo1 SET " + month + " = set_byte(" + month + ", 0, 0) WHERE holidayid = 'CAL02'");
		}
	}

	@Test
	public void weekendsLeftOutAfterASubstitutedSundayHolidayStayWorkingDays() throws Exception {
		// Saturdays and Sundays off; the only date picked is a Sunday holiday with substitute (2nd week, in two months)
		java.util.Calendar day = java.util.Calendar.getInstance();
		day.add(java.util.Calendar.MONTH, 2);
		day.set(java.util.Calendar.DAY_OF_MONTH, 8);
		// SUNDAY is 1. If the 8th is a Wednesday (4), (1 + 7 - 4) % 7 = 3 moves it to the 11th. If
		// the 8th is a Sunday, it moves by 0. The day lands on the Sunday between the 8th and the
		// 14th.
		day.add(java.util.Calendar.DATE, (java.util.Calendar.SUNDAY + 7 - day.get(java.util.Calendar.DAY_OF_WEEK)) % 7);
		java.text.SimpleDateFormat ymd = new java.text.SimpleDateFormat("yyyyMMdd");
		String sunday = ymd.format(day.getTime());
		// The day after that Sunday is the Monday expected to follow it in the computed dates.
		day.add(java.util.Calendar.DATE, 1);
		HtmlPage page = list("holidayInfo", true);
		set(page, "f:holidayIdSel", "CAL01");
		page = click(page, "f:detail");
		set(page, "f:week", "1000001");
		set(page, "f:overLap", "1");
		set(page, "f:selectInfo", sunday.substring(4) + ",1");
		set(page, "f:selectCalendar", sunday);
		page = click(page, "f:refresh");
		// Runs of whitespace in the date list are collapsed to one space, so the list must read
		// exactly the Sunday and then that Monday.
		assertEquals(sunday + " " + ymd.format(day.getTime()), page.getElementById("f:dates").getTextContent().trim().replaceAll("\\s+", " "));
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
		// The date list must open with a bracket followed by a yyyyMMdd day whose last two digits
		// are 28.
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
		// Each use here passes day 1, 10, 14 or 20, which every month has. withDayOfMonth would
		// throw for a day the target month lacks.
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
		// The same network and period as the add are deleted straight away, so the add leaves
		// nothing behind.
		page = click(page, "f:deleteBatchSet");
		assertEquals(msg("ERR_CD_10400023"), result(page));
		set(page, "f:batchSetNetworkId", "NET003");
		page = click(page, "f:addBatchSet");
		// For NET003 the add must show ERR_CD_10400004 filled with NET003, not a success message.
		assertShows(page, msg("ERR_CD_10400004", "NET003"));
	}

	@Test
	public void daysAreAddedForANetworkWithTwoEffectiveDates() throws Exception {
		// A second effective row for NET002 is added so the add has to handle two effective dates.
		execute("INSERT INTO td_effective1 (networkid, effectivenumber, effectdate, effectflag, effectseq) VALUES ('NET002', 2, '20260102', '\\x80', 2)");
		try {
			HtmlPage page = list("networkSchedule", true);
			set(page, "f:batchSetNetworkId", "NET002");
			set(page, "f:batchStartSch", day(1, 14, "yyyy/MM/dd"));
			set(page, "f:batchSetEndSch", day(1, 20, "yyyy/MM/dd"));
			page = click(page, "f:addBatchSet");
			// The page must stay on the list screen with the add's message.
			assertEquals("Network schedules", page.getTitleText());
			assertEquals(msg("ERR_CD_10400021"), result(page));
		} finally {
			execute("DELETE FROM td_effective1 WHERE networkid = 'NET002' AND effectivenumber = 2");
		}
	}

	@Test
	public void networksWithNoScheduleAreListedAndThenTheOthersAgain() throws Exception {
		// shift switches the list to networks with no schedule; a second click must bring NET001
		// back.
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
		// The first row's second cell must begin with 1 1 1, which matches NET001 running from day
		// 1.
		assertTrue(((HtmlElement) page.getFirstByXPath("//table[@id='schedules']//tr[1]/td[2]")).getTextContent().startsWith("1 1 1"));
	}

	@Test
	public void listsSortByNetworkIdAfterAGroupAndAllAndInNoGroup() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		set(page, "f:networkGroupId", "GRP01");
		// The clicks run in order: group filter, full search, then sort by id.
		page = click(click(click(page, "f:byGroup"), "f:search"), "f:sortById");
		// the list opens sorted by network ID, so the first sort reverses it
		assertTrue(page.asNormalizedText().indexOf("NET002") < page.asNormalizedText().indexOf("NET001"));
		// GRP01 holds NET001, so the networks in no group show NET002 and not NET001.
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
		// A comment pattern that matches nothing must show ERR_CD_00000006.
		assertShows(page, msg("ERR_CD_00000006"));
	}

	@Test
	public void aSearchAfterPagingShowsItsFirstPage() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		set(page, "f:pageCount", "1");
		page = click(click(page, "f:pageBarDispBtn"), "f:pageBarNext");
		assertEquals("2", value(page, "f:nowPage"));
		page = click(page, "f:searchByCondition");
		// A new search by condition must reset the page to 1.
		assertEquals("1", value(page, "f:nowPage"));
		assertShows(page, "NET001");
	}

	@Test
	public void aDayIsSetForTheNetworksThatCanTakeIt() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		set(page, "f:targetDate", day(1, 10, "yyyyMMdd"));
		page = click(page, "f:selectAll");
		// Select all puts into the target field only the networks that can take the day; the
		// others go into the untarget list.
		assertEquals("NET002", value(page, "f:targetNetworks"));
		assertEquals("NET001", page.getElementById("f:unTargetNetworks").getTextContent());
		set(page, "f:targetNetworks", "NET002,NOSUCH");
		page = click(page, "f:batAdjust");
		// Success lines hold the network and the day separated by a tab; errors start with the
		// network and a tab.
		assertTrue(page.getElementById("strSuccessNets").getTextContent().startsWith("NET002\t" + day(1, 10, "yyyyMMdd")));
		assertTrue(page.getElementById("strErrNets").getTextContent().contains("NOSUCH\t"));
	}

	@Test
	public void theDetailSendsTheShownDaysAndAppliesPickedSchedules() throws Exception {
		HtmlPage page = list("networkSchedule", true);
		set(page, "networkId", "NET002");
		page = click(page, "f:edit");
		// The calSch value is the shown date list with brackets and spaces removed and commas
		// changed to semicolons, so [d1, d2] becomes d1;d2.
		assertEquals(page.getElementById("f:dates").getTextContent().replaceAll("[\\[\\] ]", "").replace(',', ';'), value(page, "f:calSch"));
		set(page, "f:selectedSchedules", "SCH02");
		set(page, "f:excuteID", "1");
		page = click(page, "f:recompute");
		assertEquals("SCH02", page.getElementById("f:details").getTextContent().trim());
		// SCH02 runs on the last day of every month
		assertTrue(page.getElementById("f:dates").getTextContent().contains(java.time.YearMonth.now().atEndOfMonth().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)));
		assertEquals("false", value(page, "f:checkExclusion"));
		page = click(page, "f:apply");
		assertEquals(msg("ERR_CD_10400022"), result(page));
		set(page, "f:excuteID", "0");
		page = click(page, "f:recompute");
		// With excuteID 0, recompute must give an empty list.
		assertEquals("[]", page.getElementById("f:dates").getTextContent());
	}

	@Test
	public void aScheduleDefinitionMarkedExclusiveOpens() throws Exception {
		try {
			// The insert sits inside the try, so the cleanup runs even if the insert fails. The
			// cleanup removes every NET002 row of that table.
			execute("INSERT INTO tm_schduledetail1 (networkid, sequence, schduleid, startsch, byexclusionflag) VALUES ('NET002', 1, 'SCH02', '20260101', 1)");
			HtmlPage page = list("networkSchedule", true);
			set(page, "networkId", "NET002");
			page = click(page, "f:edit");
			assertEquals("SCH02", value(page, "f:selectedSchedules"));
			// The exclusion flag stored in the row must show as the string true.
			assertEquals("true", value(page, "f:checkExclusion"));
		} finally {
			execute("DELETE FROM tm_schduledetail1 WHERE networkid = 'NET002'");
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
		// Registering the detail must show ERR_CD_00000056.
		assertShows(page, msg("ERR_CD_00000056"));
		// from the menu after the detail: the list shows its networks again and searches the day typed
		page = click(page.getAnchorByText("Menu").click(), "menuForm:dailyNetworkSchedule");
		assertShows(page, "NET002");
		String day15 = new java.text.SimpleDateFormat("yyyyMM15").format(lastMonth.getTime());
		set(page, "f:dnwkSchDate", day15);
		page = click(page, "f:search");
		// The day typed must stay in the field after the search, and it must filter: day 15 shows
		// NET001 but not NET002.
		assertEquals(day15, value(page, "f:dnwkSchDate"));
		assertShows(page, "NET001");
		assertFalse(page.asNormalizedText().contains("NET002"));
		// a header's sort after the menu also takes the day typed
		page = click(page.getAnchorByText("Menu").click(), "menuForm:dailyNetworkSchedule");
		set(page, "f:dnwkSchDate", new java.text.SimpleDateFormat("yyyyMM28").format(lastMonth.getTime()));
		// executeJavaScript does not return the new page, so the page now in the window is read to
		// see the sorted list.
		page.executeJavaScript("ddn001_sortOnClick('networkId')");
		// NET002 runs only on day 28, so seeing it proves the sort used the day typed and not the
		// day 15 searched before.
		assertShows((HtmlPage) page.getEnclosingWindow().getEnclosedPage(), "NET002");
	}

	@Test
	public void aDaysPrecedingNetworksOpenAndAnUnchangedRegisterKeepsThem() throws Exception {
		String day = nextMonth28();
		// Both statements go in one call: a day row for NET001, and a row naming NET002 as its
		// preceding network on that day.
		execute("INSERT INTO tm_dnwknet1 (dnwkschdate, dnnetworkid, dnwkattr, dnholdcode, dnnetworkclass, dnexecid, dnsysqpr, dnpriority,"
				+ " dnstime, networkcomment, dnuserfield, dnprenetcount, lastupdatedate, lastupdatetime, lastupdateuid) VALUES ('" + day
				+ "', 'NET001', '\\x00', ' ', 'A', '0', '', '5', '0900', 'daily batch', '', '1', '20260101', '090000', 'admin');"
				+ " INSERT INTO td_dnwkprenet1 VALUES ('" + day + "', 'NET001', 'NET002', '\\x00')");
		try {
			HtmlPage page = click(networksOfADay(day), "f:search");
			set(page, "f:schNetworkId", "NET001");
			set(page, "f:schDate", day);
			page = click(page, "f:detail");
			assertEquals("NET002", value(page, "preNetworks"));
			// Audit rows whose item name begins with Precede network must not grow, so an
			// unchanged register keeps NET002 as it was.
			String changes = "SELECT count(*) FROM tl_security WHERE itemname LIKE 'Precede network%'";
			String before = queryValue(changes);
			page = click(page, "f:regist");
			assertEquals(msg("ERR_CD_10400022"), result(page));
			assertEquals("NET002 stays the preceding network", before, queryValue(changes));
		} finally {
			// The preceding-network rows are deleted first, then the day row, both by the day.
			execute("DELETE FROM td_dnwkprenet1 WHERE scheduleday = '" + day + "'; DELETE FROM tm_dnwknet1 WHERE dnwkschdate = '" + day + "'");
		}
	}

	@Test
	public void networksOfADayAreListedByTheUsersRowsPerPage() throws Exception {
		HtmlPage page = click(networksOfADay(nextMonth28()), "f:search");
		// The page size field must equal the admin user's rows-per-page value in tm_userprofile.
		assertEquals(queryValue("SELECT displistnum FROM tm_userprofile WHERE userid = 'admin'"), value(page, "f:pageCount"));
	}

	@Test
	public void networksOfADayAreSearchedByStartTime() throws Exception {
		HtmlPage page = networksOfADay(nextMonth28());
		HtmlSelect hour = (HtmlSelect) page.getElementById("f:startTime1Hour");
		// Start hour 08 must find NET001 only, and hour 23 must find nothing and show
		// ERR_CD_00000006.
		hour.setSelectedAttribute(hour.getOptionByValue("08"), true);
		page = click(page, "f:search");
		assertShows(page, "NET001");
		assertFalse(page.asNormalizedText().contains("NET002"));
		hour = (HtmlSelect) page.getElementById("f:startTime1Hour");
		hour.setSelectedAttribute(hour.getOptionByValue("23"), true);
		page = click(page, "f:search");
		assertShows(page, msg("ERR_CD_00000006"));
	}

	@Test
	public void worksAreRegisteredChangedAndDeleted() throws Exception {
		// The last five digits of the clock make the name differ between runs; millis ending in
		// 34567 give WT34567.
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
		// After registering, the page shows the work name followed by 00, the same form as
		// WDEF0200 for WDEF02.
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
		// After the delete, no check box value may begin with the work name.
		assertFalse(page.asXml().contains("value=\"" + work + ","));
	}

	@Test
	public void aMailActionOpensWithItsAgentAndAppliesUnchanged() throws Exception {
		// An action row and its link to WDEF02 are inserted together; the finally block deletes
		// the link before the action.
		execute("INSERT INTO action_info (createuser, actionid, sitename, actiontype, actionname, actioncontent, comment, createdate,"
				+ " createtime, updatedate, updatetime) VALUES ('A-AUTO', 'WDEF0200', 'EVAGENT01', 'J', '/opt/aauto/event/aremlsend',"
				+ " 'hello', '', '20240101', '090000', '20240101', '090000');"
				+ " INSERT INTO rel_action_info (createuser, workname, actionid) VALUES ('A-AUTO', 'WDEF02', 'WDEF0200')");
		try {
			HtmlPage page = list("workDef", false);
			set(page, "f:workName", "WDEF02");
			page = click(page, "f:detail");
			set(page, "f:actionId", "WDEF0200");
			page = click(page, "f:actionDetail");
			// The stored action must open with option MAIL selected and its agent filled in.
			assertEquals("MAIL", ((HtmlSelect) page.getElementById("f:actionType")).getSelectedOptions().get(0).getValueAttribute());
			assertEquals("EVAGENT01", value(page, "f:siteName"));
			page = click(page, "f:apply");
			assertEquals("Work definition", page.getTitleText());
			// Applying unchanged must stay on the work definition screen and must not show
			// 10400025.
			assertFalse(page.asNormalizedText().contains("10400025"));
		} finally {
			execute("DELETE FROM rel_action_info WHERE actionid = 'WDEF0200'; DELETE FROM action_info WHERE actionid = 'WDEF0200'");
		}
	}

	@Test
	public void aWorkNameInUseIsRefused() throws Exception {
		HtmlPage page = click(list("workDef", false), "f:create");
		set(page, "f:workName", "WDEF02");
		page = click(page, "f:regist");
		// WDEF02 is seeded, so registering a new work under that name must show ERR_CD_10400001
		// filled with it.
		assertShows(page, msg("ERR_CD_10400001", "WDEF02"));
	}
}
