/*
 * The grids of the network screens (pages/network; generators of dnt002, dnt003, dnt009, ddt001,
 * djob007, dgr001, dpr001): a row link puts the row's key into the view's ID fields and clicks the
 * view's button for it; a header click puts the column into the sort fields and clicks the sort
 * button (gridSort of grid.js; dpr001 passes the column's index number, gridColumns of grid.js names
 * it); a row checkbox is the only one checked and puts its row's values
 * into the view's fields (exclusionXCheckBox of grid.js).
 */

/* the view's field for each comma separated part of a grid's checkbox value ('' = not used) */
var gridSelectFields = {
	dnt002: ['networkIdC', '', 'effectNumberC'],
	dnt003: ['', 'effectiveNumber', 'lastUpdDate', 'lastUpdTime'],
	dnt009: ['jobNumber'],
	ddt001: ['dsfdsId'],
	djob007: ['jobIdHid', '', 'lastUpdDate_Main', 'lastUpdTime_Main'],
	dgr001: ['netGrpId', 'lastUpdDate', 'lastUpdTime'],
	dpr001: ['networkId']
};

function callNDDetail(networkId, effectDate, effectiveNumber) {
	return gridPost({networkIdC: networkId, effectNumberC: effectiveNumber}, 'edit');
}

function dnt002_sortOnClick(column) {
	return gridSort(column, 'sort');
}

function dnt003_valDayListForm_valDayList(listId, networkId, effectiveNumber, effectDate, lastUpdDate, lastUpdTime) {
	return gridPost({effectiveNumber: effectiveNumber, oldEffectDate: effectDate, effectDate: effectDate,
		lastUpdDate: lastUpdDate, lastUpdTime: lastUpdTime});
}

function jobListRedLinkClick(jobNumber) {
	return gridPost({jobNumber: jobNumber}, 'open');
}

function ddt000_showDetail(dsfdsId) {
	return gridPost({dsfdsId: dsfdsId}, 'open');
}

function ddt001_sortOnClick(column) {
	return gridSort(column, 'sort', 'selectedCol');
}

function djob001_updateDetailMain(jobId) {
	return gridPost({jobIdHid: jobId}, 'open');
}

function djob007_sortOnClick(column) {
	return gridSort(column, 'sort');
}

/* dgr000_openDetails picks the group, dgr001_showDetail (called after it) opens it */
function dgr000_openDetails(grpId) {
	return gridPost({netGrpId: grpId});
}

function dgr001_showDetail(grpId) {
	return gridPost({}, 'edit');
}

function dgr001_headerClick(column) {
	return gridSort(column, 'sort');
}

function dpr000_openDetails(isEdit, mode, networkId) {
	return gridPost({networkId: networkId}, 'edit');
}

function dpr001_sortOnClick(index) {
	return gridSort(gridColumns.dpr001[index], 'sort');
}

/*
 * The preceding networks of pages/network/networkDefineEdit.jsp: preNetworkArr (for each network its
 * ID, comment, AML ID and "1" for a master precede network, parted by \u0001, the networks by \u0002)
 * is shown as "ID" or "ID:AML ID", comma separated, and what is typed there is posted back in it.
 */
function preNetworksShow(sentId, shownId) {
	var shown = [];
	field(sentId).value.split('\u0002').forEach(function (one) {
		var p = one.split('\u0001');
		if (p.length >= 4) {
			shown.push(p[p.length - 4] + (p[p.length - 1] == '1' ? ':' + p[p.length - 2] : ''));
		}
	});
	field(shownId).value = shown.join(',');
}

/* a network that was there keeps its comment */
function preNetworksPost(shownId, sentId, arrId) {
	var comments = {}, posted = [];
	field(sentId).value.split('\u0002').forEach(function (one) {
		var p = one.split('\u0001');
		comments[p[p.length - 4]] = p[p.length - 3];
	});
	field(shownId).value.split(',').forEach(function (one) {
		var p = one.trim().split(':');
		if (p[0]) {
			posted.push([p[0], comments[p[0]] || '', p[1] || '', p.length > 1 ? '1' : '0'].join('\u0001'));
		}
	});
	field(arrId).value = posted.join('\u0002');
}
