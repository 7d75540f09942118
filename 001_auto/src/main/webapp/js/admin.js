/*
 * What the grids of the admin views call (<a:gridPanel>, generators of mag001, mag003, mag004, msv003):
 * a row link puts the row's key into the view's ID fields and clicks the view's button for it, a check
 * box keeps one row checked per grid and puts its key into the field the grid's actions read, a column
 * header sorts the list by that column (again: the other order), the scroller moves the header along.
 */
var gridSelectFields = {
	mag001: ['agentListForm:connAgentName'],
	mag003: ['agentForm:deleteMonitoId'],
	mag004: ['agentForm:indexByCmd']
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

function agentList_openDetails(name) {
	field('agentName').value = name;
}

function agentListLink() {
	field('agentListForm:refer').click();
}

function mag001_sortOnClick(column) {
	gridSort('agentListForm', column, 'referList');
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
	gridSort('ftpListForm', column, 'referFtpList');
}
