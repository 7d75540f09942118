/*
 * What the grids of the admin2 views call (<a:gridPanel>, generators of smd003, mmt007, mmt010, mmt012,
 * mmt014, msv004, msv005, msv00411): a row link puts the row's key into the view's ID fields and clicks
 * the view's button for it; a header sorts by its column (gridSort of grid.js); a check box puts its
 * key into the field the view's delete reads (exclusionXCheckBox of grid.js, with these fields).
 */
var gridSelectFields = {
	mmt007: ['sysQlfForm:sysGrpQlfId'],
	mmt010: ['sysQlfForm:sysQlfId'],
	mmt012: ['pluginForm:pluginId'],
	mmt014: ['resourceForm:resourceId']
};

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
	gridSort(column, 'list');
}

// SimulationManager keeps no sort key: its history list stays in the service's order
function msv004_sortOnClick(column) {
}
