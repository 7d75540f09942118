/*
 * The grids of the network screens (pages/network; generators of dnt002, dnt003, dnt009, ddt001,
 * djob007, dgr001, dpr001): a row link puts the row's key into the view's ID fields and clicks the
 * view's button for it; a header click puts the column into the sort fields and clicks the sort
 * button; a row checkbox is the only one checked and puts its row's values into the view's fields.
 */
function networkField(id) {
	return document.querySelector('[id$=":' + id + '"]') || document.getElementById(id);
}

function networkPost(fields, button) {
	for (var id in fields) {
		networkField(id).value = fields[id];
	}
	if (button) {
		networkField(button).click();
	}
	return false;
}

/* ascending, or descending when the list is already sorted ascending by that column */
function networkSort(column, keyId, typeId) {
	var fields = {};
	fields[typeId] = (networkField(keyId).value == column && networkField(typeId).value == '0') ? '1' : '0';
	fields[keyId] = column;
	return networkPost(fields, 'sort');
}

/* the view's field for each comma separated part of a grid's checkbox value ('' = not used) */
var networkSelectFields = {
	dnt002: ['networkIdC', '', 'effectNumberC'],
	dnt003: ['', 'effectiveNumber', 'lastUpdDate', 'lastUpdTime'],
	dnt009: ['jobNumber'],
	ddt001: ['dsfdsId'],
	djob007: ['jobIdHid', '', 'lastUpdDate_Main', 'lastUpdTime_Main'],
	dgr001: ['netGrpId', 'lastUpdDate', 'lastUpdTime'],
	dpr001: ['networkId']
};

function exclusionXCheckBox(box) {
	var boxes = document.getElementsByName('select');
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i] != box) {
			boxes[i].checked = false;
		}
	}
	var fields = networkSelectFields[box.closest('[id$="_panel"]').id.replace('_panel', '')];
	var values = box.value.split(',');
	for (var i = 0; i < fields.length; i++) {
		if (fields[i]) {
			networkField(fields[i]).value = box.checked ? values[i] : '';
		}
	}
}

function callNDDetail(networkId, effectDate, effectiveNumber) {
	return networkPost({networkIdC: networkId, effectNumberC: effectiveNumber}, 'edit');
}

function dnt002_sortOnClick(column) {
	return networkSort(column, 'sortKey', 'sortType');
}

function dnt003_valDayListForm_valDayList(listId, networkId, effectiveNumber, effectDate, lastUpdDate, lastUpdTime) {
	return networkPost({effectiveNumber: effectiveNumber, oldEffectDate: effectDate, effectDate: effectDate,
		lastUpdDate: lastUpdDate, lastUpdTime: lastUpdTime});
}

function jobListRedLinkClick(jobNumber) {
	return networkPost({jobNumber: jobNumber}, 'open');
}

function ddt000_showDetail(dsfdsId) {
	return networkPost({dsfdsId: dsfdsId}, 'open');
}

function ddt001_sortOnClick(column) {
	return networkSort(column, 'selectedCol', 'sortType');
}

function djob001_updateDetailMain(jobId) {
	return networkPost({jobIdHid: jobId}, 'open');
}

function djob007_sortOnClick(column) {
	return networkSort(column, 'sortKey', 'sortType');
}

/* dgr000_openDetails picks the group, dgr001_showDetail (called after it) opens it */
function dgr000_openDetails(grpId) {
	return networkPost({netGrpId: grpId});
}

function dgr001_showDetail(grpId) {
	return networkPost({}, 'edit');
}

function dgr001_headerClick(column) {
	return networkSort(column, 'sortKey', 'sortType');
}

function dpr000_openDetails(isEdit, mode, networkId) {
	return networkPost({networkId: networkId}, 'edit');
}
