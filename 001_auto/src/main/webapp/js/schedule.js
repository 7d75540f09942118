/*
 * The grids of the schedule screens (pages/schedule; generators of ddn001, ddd001, dhd001,
 * dns001netlist, dsc001, dsc005 (its checkbox only), dwr001, dwr005, dwr008): a row link puts the row's key into the
 * view's ID field and clicks the view's button for it; a header click puts the column into the sort
 * fields and clicks the sort button; a row checkbox is the only one checked and puts its row's
 * values into the view's fields.
 */
function scheduleField(id) {
	return document.querySelector('[id$=":' + id + '"]') || document.getElementById(id);
}

function schedulePost(fields, button) {
	for (var id in fields) {
		scheduleField(id).value = fields[id];
	}
	if (button) {
		scheduleField(button).click();
	}
	return false;
}

/* ascending, or descending when the list is already sorted ascending by that column */
function scheduleSort(column) {
	var asc = scheduleField('sortKey').value != column || scheduleField('sortType').value != '0';
	return schedulePost({sortKey: column, sortType: asc ? '0' : '1'}, 'sort');
}

/* the view's field for each comma separated part of a grid's checkbox value ('' = not used);
   a single name takes the whole value */
var scheduleSelectFields = {
	ddd001: ['holidayIdDel', 'lastUpdateDateDel', 'lastUpdateTimeDel'],
	dhd001: ['holidayIdDel', 'lastUpdDateDel', 'lastUpdTimeDel'],
	dns001netlist: ['selectedNetworkId'],
	dsc001: 'deleteSchedule',
	dsc005: [],
	dwr001: ['workName', 'updateDate', 'updateTime'],
	dwr005: ['eventId'],
	dwr008: ['actionId']
};

function exclusionXCheckBox(box) {
	var boxes = document.getElementsByName('select');
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i] != box && boxes[i].closest('[id$="_panel"]') == box.closest('[id$="_panel"]')) {
			boxes[i].checked = false;
		}
	}
	var fields = scheduleSelectFields[box.closest('[id$="_panel"]').id.replace('_panel', '')];
	if (typeof fields == 'string') {
		scheduleField(fields).value = box.checked ? box.value : '';
		return;
	}
	var values = box.value.split(',');
	for (var i = 0; i < fields.length; i++) {
		if (fields[i]) {
			scheduleField(fields[i]).value = box.checked ? values[i] : '';
		}
	}
}

function ddn001_showDetail(networkId, effectiveNumber, effectDate, systemQualifier) {
	return schedulePost({schNetworkId: networkId, schDate: effectDate}, 'detail');
}

function ddn001_sortOnClick(column) {
	return scheduleSort(column);
}

function ddd001_showDetail(holidayId) {
	return schedulePost({holidayIdSel: holidayId}, 'detail');
}

function dhd001_showDetail(holidayId) {
	return schedulePost({holidayIdSel: holidayId}, 'detail');
}

function dns001_expandDetail(networkId) {
	return schedulePost({networkId: networkId}, 'edit');
}

/* checking a network row drops the day picked before */
function clearImgFocus(box, recordNo) {
	scheduleField('selectedColumnIndex').value = '';
}

function dsc_showDetail(scheduleId) {
	return schedulePost({scheduleIdSel: scheduleId}, 'detail');
}

function dsc001_sortOnClick(column) {
	return scheduleSort(column);
}

function openWorkDetails(workName) {
	return schedulePost({workName: workName}, 'detail');
}

function showEventInfo(eventId, workName) {
	return schedulePost({eventId: eventId}, 'eventDetail');
}

function showActionInfo(actionId, workName) {
	return schedulePost({actionId: actionId}, 'actionDetail');
}
