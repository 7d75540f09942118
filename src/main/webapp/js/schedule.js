/*
 * The grids of the schedule screens (pages/schedule; generators of ddn001, ddd001, dhd001,
 * dns001netlist, dsc001, dsc005 (its day link: dsc_stp_show below), dwr001, dwr005, dwr008): a row link puts the row's key into the
 * view's ID field and clicks the view's button for it; a header click puts the column into the sort
 * fields and clicks the sort button (gridSort of grid.js; ddd001, dhd001 and dwr001 pass the column's index
 * number, gridColumns of grid.js names it); a row checkbox is the only one checked
 * in its grid and puts its row's values into the view's fields (exclusionXCheckBox of grid.js).
 */

/* the view's field for each comma separated part of a grid's checkbox value ('' = not used);
   a single name takes the whole value */
var gridSelectFields = {
	ddd001: ['holidayIdDel', 'lastUpdateDateDel', 'lastUpdateTimeDel'],
	dhd001: ['holidayIdDel', 'lastUpdDateDel', 'lastUpdTimeDel'],
	dns001netlist: ['selectedNetworkId'],
	dsc001: 'deleteSchedule',
	dsc005: 'deleteBaseDay',
	dwr001: ['workName', 'updateDate', 'updateTime'],
	dwr005: ['eventId'],
	dwr008: ['actionId']
};

function ddn001_showDetail(networkId, effectiveNumber, effectDate, systemQualifier) {
	return gridPost({schNetworkId: networkId, schDate: effectDate}, 'detail');
}

function ddn001_sortOnClick(column) {
	return gridSort(column, 'sort');
}

function ddd001_sortOnClick(index) {
	return gridSort(gridColumns.ddd001[index], 'sort');
}

function ddd001_showDetail(holidayId) {
	return gridPost({holidayIdSel: holidayId}, 'detail');
}

function dhd001_showDetail(holidayId) {
	return gridPost({holidayIdSel: holidayId}, 'detail');
}

function dhd001_sortOnClick(index) {
	return gridSort(gridColumns.dhd001[index], 'sort');
}

function dns001_expandDetail(networkId) {
	return gridPost({networkId: networkId}, 'edit');
}

/* checking a network row drops the day picked before */
function clearImgFocus(box, recordNo) {
	field('selectedColumnIndex').value = '';
}

/* batAdjust writes its result lines with the escapes \n and \t (for page script): shown as breaks and tabs */
function showBatAdjustText(id) {
	var text = document.getElementById(id);
	text.textContent = text.textContent.replace(/\\n/g, '\n').replace(/\\t/g, '\t');
}

/* network schedule detail: one exclusion flag (true/false) for each schedule ID, in order;
   an ID picked from the list (which hands back the ID only) or typed without one gets false */
function alignExclusionFlags() {
	var flags = field('checkExclusion').value.split(',');
	field('checkExclusion').value = field('selectedSchedules').value.split(',').filter(function (id) {
		return id;
	}).map(function (id, i) {
		return flags[i] == 'true';
	}).join();
	return true;
}

function dsc_showDetail(scheduleId) {
	return gridPost({scheduleIdSel: scheduleId}, 'detail');
}

function dsc001_sortOnClick(column) {
	return gridSort(column, 'sort');
}

function openWorkDetails(workName) {
	return gridPost({workName: workName}, 'detail');
}

function dwr001_sortOnClick(index) {
	return gridSort(gridColumns.dwr001[index], 'sort', 'selectedCol');
}

function showEventInfo(eventId, workName) {
	return gridPost({eventId: eventId}, 'eventDetail');
}

function showActionInfo(actionId, workName) {
	return gridPost({actionId: actionId}, 'actionDetail');
}

/* Schedule definition: a standard process day's link ("show row N for editing") puts that row's
   base day, subcycle and weekday flags (baseDays, filled by the view) into the base-day fields, and
   its shown day into the field Delete reads, as the row's check box does */
function dsc_stp_show(baseDayShow, row) {
	var day = baseDays[row];
	return gridPost({baseDay: day[0], subcycle: day[1], weekFlag: day[2], deleteBaseDay: baseDayShow});
}

/* Networks of a day: Register posts the preceding networks field (IDs, comma separated; "*" after
   an ID: wait for output) as preNetworkArr: ID, comment, wait flag (" " = none) and the day's
   network ID joined by \u0001, one network after another joined by \u0002 */
function dailyPreNetworks(networkId) {
	field('preNetworkArr').value = field('preNetworks').value.split(',').map(function (id) {
		return id.trim();
	}).filter(Boolean).map(function (id) {
		return [id.replace(/\*$/, ''), '', /\*$/.test(id) ? '1' : ' ', networkId].join('\u0001');
	}).join('\u0002');
}
