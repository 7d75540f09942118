/*
 * Drives the user-administration screens of the web application through HtmlUnit, logged in as
 * admin: users are registered, changed, alias-saved and deleted, resources are granted, groups are
 * joined, user and column settings are saved, and the selection pop-ups are opened and used. Each
 * test goes from page to page by clicking form element IDs with the base class's click and set,
 * and the page returned by one step is the page the next step works on. The current helper instead
 * reads the page the window shows now, for steps whose result appears in the window rather than in
 * the returned page. Tests that save users or groups delete them again at their end, always the
 * user before its group, because deleting a group that still has a member is refused. Two tests
 * also read from or write to the database directly, through queryValue and execute.
 */
package bsp.auto.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextArea;
import org.junit.Test;

/** Users, resources, resource groups, user settings, column settings and the selection pop-ups. */
public class UserIT extends JobTestBase {

	/**
	 * Gives an empty string both for an empty message area and for a page without one, so
	 * assertEquals("", messages(page)) passes in either case.
	 */
	private static String messages(HtmlPage page) {
		DomElement messages = page.getElementById("messages");
		return messages == null ? "" : messages.asNormalizedText();
	}

	/** The link of the list row whose text contains the given text. */
	private static HtmlAnchor row(HtmlPage page, String text) {
		// Matching is by substring and the first anchor in page order wins. Callers therefore pass
		// "(" + userId + ")" to hit one user's row. A missing row throws AssertionError, which
		// fails the test instead of returning null.
		for (HtmlAnchor a : page.getAnchors()) {
			if (a.asNormalizedText().contains(text)) {
				return a;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/**
	 * Every test that starts from the user list logs in again here, so it does not depend on what
	 * earlier tests left in the session.
	 */
	private HtmlPage userList() throws Exception {
		return click(login("admin", "admin"), "menuForm:userDefine");
	}

	/** Registers a user from the list and returns its detail page. */
	private static HtmlPage registerUser(HtmlPage list, String userId, String name) throws Exception {
		// The password is always "pw". The save must show no message, so a refused registration
		// fails the caller at once rather than at a later step.
		HtmlPage detail = click(list, "userListForm:newUser");
		set(detail, "userForm:userId", userId);
		set(detail, "userForm:dispName", name);
		set(detail, "userForm:password", "pw");
		HtmlPage saved = click(detail, "userForm:save");
		assertEquals("", messages(saved));
		return saved;
	}

	@Test
	public void userIsRegisteredChangedSavedAsAndDeleted() throws Exception {
		HtmlPage list = userList();
		HtmlPage saved = registerUser(list, "it_user1", "IT user");
		assertTrue(saved.getElementById("title").asNormalizedText().contains("it_user1"));

		set(saved, "userForm:dispName", "IT user changed");
		set(saved, "userForm:password", "");
		// The password field is emptied before this save, and the save must still show no message.
		HtmlPage changed = click(saved, "userForm:save");
		assertEquals("", messages(changed));
		assertEquals("IT user changed", ((HtmlInput) changed.getElementById("userForm:dispName")).getValue());

		set(changed, "userForm:aliasSaveUserId", "it_user2");
		// Both rows are expected in the list below with the changed display name, so the alias
		// save leaves it_user1 in place and adds it_user2 beside it.
		HtmlPage aliased = click(changed, "userForm:aliasSave");
		assertEquals("", messages(aliased));

		list = click(aliased, "userForm:list");
		list = click(list, "userListForm:refreshUsers");
		// Row text has the form displayName(userId), for example "IT user changed(it_user1)".
		String text = list.asNormalizedText();
		assertTrue(text.contains("IT user changed(it_user1)"));
		assertTrue(text.contains("IT user changed(it_user2)"));

		// Each delete returns the list page, and that page is used to find the next row. Both the
		// original user and its alias are removed.
		for (String userId : new String[] {"it_user1", "it_user2"}) {
			HtmlPage detail = row(list, "(" + userId + ")").click();
			list = click(detail, "userForm:delete");
			assertFalse(list.asNormalizedText().contains("(" + userId + ")"));
		}
	}

	@Test
	public void anExistingUserIdIsRefused() throws Exception {
		HtmlPage detail = click(userList(), "userListForm:newUser");
		set(detail, "userForm:userId", "admin");
		set(detail, "userForm:dispName", "another admin");
		HtmlPage refused = click(detail, "userForm:save");
		// The messages text is passed as the assertion message, so a failure shows what the page
		// actually displayed.
		assertTrue(messages(refused), messages(refused).contains("10400001"));
	}

	@Test
	public void userResourcesAreGrantedAndGroupsJoined() throws Exception {
		HtmlPage list = userList();
		// a resource group with one right
		HtmlPage group = click(list, "userListForm:newGroup");
		set(group, "groupForm:dispName", "IT group");
		((HtmlCheckBoxInput) group.getElementsByName("grp_auto.admin.ftp.operation").get(0)).setChecked(true);
		// The checked right must still be checked on the page returned by the save.
		group = click(group, "groupForm:save");
		assertEquals("", messages(group));
		assertTrue(((HtmlCheckBoxInput) group.getElementsByName("grp_auto.admin.ftp.operation").get(0)).isChecked());
		// The id generated for the group is read from the saved page and is used below to pick the
		// group for the user.
		String groupId = group.getElementById("groupForm:resgroupId").asNormalizedText();

		// a user with an own right, then member of the group
		HtmlPage user = registerUser(click(group, "groupForm:list"), "it_user3", "IT user 3");
		((HtmlTextArea) user.getElementById("userForm:userResourceInfo"))
				.setText("resources\r\nddauto.admin.agent.select\r\n1");
		// The resource text is CRLF-separated. The assertion checks the resulting row, whose
		// fields are tab-separated in the normalized text.
		user = click(user, "userForm:insertResourceDefine");
		assertEquals("", messages(user));
		assertTrue(user.getElementById("userForm:userResLstOperateD").asNormalizedText().contains("auto.admin.agent\t100000"));

		set(user, "userForm:selectGrpId", groupId);
		set(user, "userForm:hidSelectGrpName", "IT group");
		set(user, "userForm:hidSelectGrpIdUn", "");
		set(user, "userForm:hidSelectGrpNameUn", "");
		// The group is passed through the hidden fields, with the ...Un pair set empty. The group
		// must appear in selectGrpLst both after this step and after the save.
		user = click(user, "userForm:userInfoLeft");
		assertEquals("", messages(user));
		assertTrue(user.getElementById("userForm:selectGrpLst").asNormalizedText().contains("IT group"));
		user = click(user, "userForm:save");
		assertEquals("", messages(user));
		assertTrue(user.getElementById("userForm:selectGrpLst").asNormalizedText().contains("IT group"));

		// a group a user belongs to cannot be deleted
		list = click(user, "userForm:list");
		list = click(list, "userListForm:refreshGroups");
		group = row(list, "IT group").click();
		// it_user3 is still a member of the group here, so the delete must be refused with this
		// code.
		HtmlPage refused = click(group, "groupForm:delete");
		assertTrue(messages(refused).contains("10400003"));

		// Cleanup runs in this order: the user first, and only then the group, which now has no
		// member.
		list = click(refused, "userListForm:refreshUsers");
		list = click(row(list, "(it_user3)").click(), "userForm:delete");
		list = click(row(list, "IT group").click(), "groupForm:delete");
		assertEquals("", messages(list));
		// Only the groups list element is checked, not the whole page text.
		assertFalse(list.getElementById("userListForm:groups").asNormalizedText().contains("IT group"));
	}

	@Test
	public void groupChangesOfSaveResourcesAreLoggedWithTheUser() throws Exception {
		HtmlPage group = click(userList(), "userListForm:newGroup");
		set(group, "groupForm:dispName", "IT group 4");
		group = click(group, "groupForm:save");
		String groupId = group.getElementById("groupForm:resgroupId").asNormalizedText();
		HtmlPage user = registerUser(click(group, "groupForm:list"), "it_user4", "IT user 4");
		set(user, "userForm:selectGrpId", groupId);
		set(user, "userForm:hidSelectGrpName", "IT group 4");
		user = click(user, "userForm:insertResourceDefine");
		assertEquals("", messages(user));
		// Reads the newest log row whose detail contains "-> IT group 4". The trimmed keyitem1 of
		// that row must be the user who was saved with the group.
		assertEquals("it_user4", queryValue("SELECT trim(keyitem1) FROM tl_security WHERE detail LIKE '%-> IT group 4%'"
				+ " ORDER BY date DESC, time DESC"));

		// Same cleanup order as above: the user is deleted first, then the group.
		HtmlPage list = click(click(user, "userForm:delete"), "userListForm:refreshGroups");
		click(row(list, "IT group 4").click(), "groupForm:delete");
	}

	@Test
	public void aUserWithoutOwnResourcesShowsItsGroupsResources() throws Exception {
		HtmlPage group = click(userList(), "userListForm:newGroup");
		set(group, "groupForm:dispName", "IT group 5");
		((HtmlCheckBoxInput) group.getElementsByName("grp_auto.admin.ftp.operation").get(0)).setChecked(true);
		group = click(group, "groupForm:save");
		String groupId = group.getElementById("groupForm:resgroupId").asNormalizedText();
		HtmlPage user = registerUser(click(group, "groupForm:list"), "it_user5", "IT user 5");
		set(user, "userForm:selectGrpId", groupId);
		set(user, "userForm:hidSelectGrpName", "IT group 5");
		user = click(user, "userForm:insertResourceDefine");
		// no own resources stored, as for a user whose own resources were all taken away
		execute("DELETE FROM td_userresource WHERE userindex = (SELECT userindex FROM tm_user WHERE userid = 'it_user5')");
		// The right shown must come from the group, since the database holds no own rows for
		// it_user5 at this point.
		user = click(user, "userForm:readResourceDefine");
		assertEquals("", messages(user));
		assertTrue(user.getElementById("userForm:userResLstOperate").asNormalizedText().contains("auto.admin.ftp"));

		HtmlPage list = click(click(user, "userForm:delete"), "userListForm:refreshGroups");
		click(row(list, "IT group 5").click(), "groupForm:delete");
	}

	/** Back from a new group's page to the list shown before, the group count stays the list's. */
	@Test
	public void groupCountIsKeptAfterANewGroupIsOpened() throws Exception {
		HtmlPage list = userList();
		// The count shown on the list is kept for comparison.
		String count = list.getElementById("userListForm:grpCnt").asNormalizedText();
		// The new group page is opened and then dropped.
		click(list, "userListForm:newGroup");
		// This navigation starts from the earlier list page object, not from the new group's page.
		HtmlPage back = click(click(list, "userListForm:newUser"), "userForm:list");
		assertEquals(count, back.getElementById("userListForm:grpCnt").asNormalizedText());
	}

	@Test
	public void userSettingsAreSaved() throws Exception {
		HtmlPage set = click(login("admin", "admin"), "menuForm:userSet");
		// The stored list size is expected to be 20. Saving it unchanged must keep 20 and fill
		// resultMessage while the messages area stays empty.
		assertEquals("20", ((HtmlInput) set.getElementById("userSetForm:displistNum")).getValue());
		HtmlPage saved = click(set, "userSetForm:update");
		assertEquals("", messages(saved));
		assertEquals("20", ((HtmlInput) saved.getElementById("userSetForm:displistNum")).getValue());
		assertFalse(saved.getElementById("resultMessage").asNormalizedText().isEmpty());
	}

	@Test
	public void columnSettingsAreShownSavedAndReset() throws Exception {
		HtmlPage columns = click(click(login("admin", "admin"), "menuForm:userColumn"), "userColumnForm:tableId");
		set(columns, "userColumnForm:tableId", "mag001");
		columns = click(columns, "userColumnForm:refer");
		assertEquals("", messages(columns));
		// The visible column list after refer is kept and compared after the reset.
		String visible = ((HtmlInput) columns.getElementById("userColumnForm:visibleList")).getValue();
		assertFalse(visible.isEmpty());

		click(columns, "userColumnForm:update");
		// after a save the page reads what is stored, as Show does, so the next save is not refused
		click(current(), "userColumnForm:update");
		assertEquals("", messages(current()));
		assertFalse(current().getElementById("resultMessage").asNormalizedText().isEmpty());

		// The saves kept the same columns, so the reset must give back the value that was read
		// after refer.
		HtmlPage reset = click(current(), "userColumnForm:reset");
		assertEquals("", messages(reset));
		assertEquals(visible, ((HtmlInput) reset.getElementById("userColumnForm:visibleList")).getValue());

		// saving with no shown column is refused with the code's message
		set(reset, "userColumnForm:visibleList", "");
		HtmlPage refused = click(reset, "userColumnForm:update");
		// The whole page text is searched here, not only the messages element.
		assertTrue(refused.asNormalizedText().contains("The request could not be carried out"));
	}

	/** The page a window shows now (a pick-list opened by a caller lists by itself, a save reads again). */
	private HtmlPage current() {
		// The cast fails with ClassCastException if the window shows something that is not an HTML
		// page.
		return (HtmlPage) client.getCurrentWindow().getEnclosedPage();
	}

	private HtmlPage open(String pickList) throws Exception {
		// The page returned by getPage is dropped, and the window's page is read instead.
		client.getPage(URL + "pages/user/" + pickList);
		return current();
	}

	@Test
	public void selectionPopUpsListTheirCallersValuesOnOpening() throws Exception {
		// Only the login is needed here; the pop-ups are opened by URL.
		login("admin", "admin");
		HtmlPage panel = open("commonSelectPanel.jsf?infoKey=systemGroupQualifierDetail&agentName=AGENT01&monitorId=MONITOR01&selectedInfo=SQ01");
		// This caller passes selectedInfo=SQ01, so SQ01 must be left out of its list.
		assertFalse(panel.getElementById("comPanelForm:list").asNormalizedText().contains("SQ01"));
		// the next caller passes no selected IDs: the previous caller's SQ01 is neither shown nor left out
		panel = open("commonSelectPanel.jsf?infoKey=loadBalancingInformationDetail&parentKey=GRP01,AGENT01,MONITOR01");
		// The selectedInfo input must be empty, and SQ01 must be listed with host01, tab-separated
		// in the row text.
		assertEquals("", ((HtmlInput) panel.getElementById("selectedInfo")).getValue());
		assertTrue(panel.getElementById("comPanelForm:list").asNormalizedText().contains("SQ01\thost01"));
		set(panel, "selectKey", "NOPE");
		// A search key that matches nothing must empty the list without showing any message.
		panel = click(panel, "comPanelForm:search");
		assertEquals("", messages(panel));
		assertFalse(panel.getElementById("comPanelForm:list").asNormalizedText().contains("SQ0"));

		HtmlPage window = open("commonSelectWindow.jsf?infoKey=holidayIdSelect&agentName=AGENT01");
		assertEquals("", messages(window));
		assertTrue(window.getElementById("comWindowForm:list").asNormalizedText().contains("CAL01"));

		// a caller whose list is empty (no executing network) opens the window with an empty items list
		window = click(open("commonSelectWindow.jsf?infoKey=executingNetworkInformation&itemsList="), "comWindowForm:search");
		// An empty itemsList must still give a normal 200 response with no message.
		assertEquals(200, window.getWebResponse().getStatusCode());
		assertEquals("", messages(window));
	}

	/** Clicks the caller's button and picks the row in the pick-list window it opens, which lists on opening. */
	private void pick(HtmlPage caller, String button, String row) throws Exception {
		click(caller, button);
		// getAnchorByText needs an exact text match and throws when no anchor matches, so a
		// pick-list that lacks the row fails the test.
		current().getAnchorByText(row).click();
	}

	@Test
	public void selectionPopUpsHandTheChoiceBackToTheirCallers() throws Exception {
		HtmlPage page = click(login("admin", "admin"), "menuForm:networkGroupDefine");
		set(page, "grpList:agentName", "AGENT01");
		page = click(page, "grpList:search");
		set(page, "grpList:netGrpId", "GRP01");
		page = click(page, "grpList:edit");
		// After the pick, add is clicked on the page object held from before the pick, so the
		// chosen network must already be in that page.
		pick(page, "grpDetail:pick", "NET002");
		page = click(page, "grpDetail:add");
		assertTrue(page.getElementById("grpDetail:networks").asNormalizedText().contains("NET002"));

		// The menu is reached by URL, without logging in again.
		page = click(client.getPage(URL + "pages/menu.jsf"), "menuForm:scheduleDefine");
		set(page, "f:agentName", "AGENT01");
		page = click(page, "f:search");
		set(page, "f:scheduleIdSel", "SCH01");
		page = click(page, "f:detail");
		pick(page, "f:pick", "CAL02");
		// The value is read from the page object held before the pick, so the choice must land in
		// that page.
		assertEquals("CAL02", ((HtmlInput) page.getElementById("f:holidayId")).getValue());
	}
}
