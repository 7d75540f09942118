/*
 * What the grids of the admin views call (<a:gridPanel>, generators of mag001, mag003, mag004, msv003):
 * a row link puts the row's key into the view's ID fields and clicks the view's button for it; a
 * header sorts by its column (gridSort of grid.js); a check box puts its key into the field the
 * grid's actions read (exclusionXCheckBox of grid.js, with these fields).
 */
var gridSelectFields = {
	mag001: ['agentListForm:connAgentName'],
	mag003: ['agentForm:deleteMonitoId'],
	mag004: ['agentForm:indexByCmd']
};

function agentList_openDetails(name) {
	field('agentName').value = name;
}

function agentListLink() {
	field('agentListForm:refer').click();
}

function mag001_sortOnClick(column) {
	gridSort(column, 'referList');
}

function watchParmRefer(monitorId, agentNo, multiplicity) {
	field('agentForm:deleteMonitoId').value = monitorId;
	field('agentForm:agentNoByRefer').value = agentNo;
	field('agentForm:multiplicityByRefer').value = multiplicity;
}

function referMonitorIdBtnClick() {
	field('agentForm:referMonitor').click();
}

function cmdParmRefer(index, agentNo, type) {
	field('agentForm:indexByCmd').value = index;
	field('agentForm:agentNoByCmd').value = agentNo;
}

function referCmdBtnClick() {
	field('agentForm:referCmd').click();
}

function msv003_sortOnClick(column) {
	gridSort(column, 'referFtpList');
}
