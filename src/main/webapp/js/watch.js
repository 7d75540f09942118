/*
 * The grids of the watch screens (pages/watch; generators of wnt002, wnt009, wev002, wev003,
 * wev004): a row link puts the row's key into the view's fields (or the hidden request parameters
 * the manager reads) and clicks the view's button for it; a header click puts the column into the
 * sort fields and searches again (gridSort of grid.js); a row checkbox is the only one checked and
 * puts its row's values into the view's fields (exclusionXCheckBox of grid.js, then gridSelected).
 */
var gridSelectFields = {
	// executeId, agentName, monitorId, networkId, systemQualifier, scheduleDay
	wnt002: ['', 'detailagentName', '', 'detailnetworkId', '', 'detailscheduleDay'],
	// work name, watch flag (gridSelected), update date, update time
	wev002: ['workName', '', 'updateDate', 'updateTime']
};

/* wev002: the change turns the work's watch flag over */
function gridSelected(tableid, v) {
	if (tableid == 'wev002') {
		field('watchFlag').value = v[1] == 'Y' ? 'N' : (v[1] ? 'Y' : '');
	}
}

function callNetworkWatchDetail(networkId, agentName, scheduleDay) {
	return gridPost({detailnetworkId: networkId, detailagentName: agentName, detailscheduleDay: scheduleDay}, 'detail');
}

function wnt002_sortOnClick(column) {
	return gridSort(column, 'search', 'sortKey', 'sortKeyType');
}

function dnt009_openDetails(jobNumber) {
	return gridPost({jobNumber: jobNumber}, 'detail');
}

function web001_changeTitle(workName) {
	return gridPost({workNameLink: workName}, 'executeList');
}

function w0000_onWorkUpdateWin(workName) {
	return gridPost({eventQueueWorkNameLink: workName}, 'workInfo');
}

function w0000_onWorkInformationWin(workName, endDate, endTime) {
	return gridPost({workNameLink: workName, endDatelLink: endDate, endTimeLink: endTime}, 'workInfo');
}

function w0000_onWatchEventWin(eventId, occurDate, occurTime, workName) {
	return gridPost({eventIDLink: eventId, occurDatelLink: occurDate, occurTimeLink: occurTime, workIDLink: workName}, 'eventDetail');
}
