/*
 * What the grids of the admin2 views call (<a:gridPanel>, generators of smd003, mmt007, mmt010, mmt012,
 * mmt014, msv004, msv005, msv00411): a row link puts the row's key into the view's ID fields and clicks
 * the view's button for it, a check box keeps one row checked per grid and puts its key into the field
 * the view's delete reads, a column header sorts the list by that column (again: the other order), the
 * scroller moves the header along.
 */
var gridSelectFields = {
	mmt007: ['sysQlfForm:sysGrpQlfId'],
	mmt010: ['sysQlfForm:sysQlfId'],
	mmt012: ['pluginForm:pluginId'],
	mmt014: ['resourceForm:resourceId']
};

function field(id) {
	return document.getElementById(id);
}

function gridpanelScroll(tableid) {
	field(tableid + '_hscroll').scrollLeft = field(tableid + '_scroller').scrollLeft;
}

function exclusionXCheckBox(box) {
	var panel = box.parentNode;
	while (!/_panel$/.test(panel.id)) {
		panel = panel.parentNode;
	}
	var boxes = panel.getElementsByTagName('input');
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i] != box) {
			boxes[i].checked = false;
		}
	}
	var values = box.checked ? box.value.split(',') : [];
	var fields = gridSelectFields[panel.id.replace(/_panel$/, '')];
	for (var j = 0; j < fields.length; j++) {
		field(fields[j]).value = values[j] || '';
	}
}

function gridSort(form, column, button) {
	var key = field(form + ':sortKey'), type = field(form + ':sortType');
	type.value = (key.value == column && type.value == '0') ? '1' : '0';
	key.value = column;
	field(form + ':' + button).click();
}

function openDetails(monitorId, agentName) {
	field('monitorForm:monitorId').value = monitorId;
	field('monitorForm:agentName').value = agentName;
	field('monitorForm:refer').click();
}

function setPlugHidLink(pluginId) {
	field('pluginForm:pluginId').value = pluginId;
}

function pluginListLink() {
	field('pluginForm:refer').click();
}

function fn_mmt014_lnk_resourceID(resourceId) {
	field('resourceForm:resourceId').value = resourceId;
	field('resourceForm:refer').click();
}

function sysGrpListLink(sysGrpQlfId) {
	field('sysQlfForm:sysGrpQlfId').value = sysGrpQlfId;
	field('sysQlfForm:refer').click();
}

function setSysQlfId(sysQlfId) {
	field('sysQlfForm:sysQlfId').value = sysQlfId;
}

function sysListHiddenLink() {
	field('sysQlfForm:refer').click();
}

// the row's network and time go into the fields "Update execute time" sends
function mmt0041_getSelectedNetworkName(networkId, executeTime) {
	field('simulationForm:networkId').value = networkId;
	field('simulationForm:executeTime').value = executeTime;
}

function msv005_sortOnClick(column) {
	gridSort('replicateForm', column, 'list');
}

// SimulationManager keeps no sort key: its history list stays in the service's order
function msv004_sortOnClick(column) {
}
