/*
 * The grids of the watch screens (pages/watch; generators of wnt002, wnt009, wev002, wev003,
 * wev004): a row link puts the row's key into the view's fields (or the hidden request parameters
 * the manager reads) and clicks the view's button for it; a header click puts the column into the
 * sort fields and searches again; a row checkbox is the only one checked and puts its row's values
 * into the view's fields.
 */
function watchField(id) {
	return document.querySelector('[id$=":' + id + '"]') || document.getElementById(id);
}

function watchPost(fields, button) {
	for (var id in fields) {
		watchField(id).value = fields[id];
	}
	if (button) {
		watchField(button).click();
	}
	return false;
}

function exclusionXCheckBox(box) {
	var boxes = document.getElementsByName('select');
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i] != box) {
			boxes[i].checked = false;
		}
	}
	var v = box.checked ? box.value.split(',') : ['', '', '', '', '', ''];
	if (watchField('detailnetworkId')) {
		// wnt002: executeId, agentName, monitorId, networkId, systemQualifier, scheduleDay
		watchPost({detailnetworkId: v[3], detailagentName: v[1], detailscheduleDay: v[5]});
	} else {
		// wev002: work name, watch flag (the change turns it over), update date, update time
		watchPost({workName: v[0], watchFlag: v[1] == 'Y' ? 'N' : (v[1] ? 'Y' : ''), updateDate: v[2], updateTime: v[3]});
	}
}

function callNetworkWatchDetail(networkId, agentName, scheduleDay) {
	return watchPost({detailnetworkId: networkId, detailagentName: agentName, detailscheduleDay: scheduleDay}, 'detail');
}

/* ascending, or descending when the list is already sorted ascending by that column */
function wnt002_sortOnClick(column) {
	var asc = watchField('sortKey').value != column || watchField('sortKeyType').value != '0';
	return watchPost({sortKey: column, sortKeyType: asc ? '0' : '1'}, 'search');
}

function dnt009_openDetails(jobNumber) {
	return watchPost({jobNumber: jobNumber}, 'detail');
}

function web001_changeTitle(workName) {
	return watchPost({workNameLink: workName}, 'executeList');
}

function w0000_onWorkUpdateWin(workName) {
	return watchPost({eventQueueWorkNameLink: workName}, 'workInfo');
}

function w0000_onWorkInformationWin(workName, endDate, endTime) {
	return watchPost({workNameLink: workName, endDatelLink: endDate, endTimeLink: endTime}, 'workInfo');
}

function w0000_onWatchEventWin(eventId, occurDate, occurTime, workName) {
	return watchPost({eventIDLink: eventId, occurDatelLink: occurDate, occurTimeLink: occurTime, workIDLink: workName}, 'eventDetail');
}
