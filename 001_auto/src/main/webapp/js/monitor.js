/*
 * What the grids of the monitor views call (<a:gridPanel>, generators of kmk001 ... kmk013): the monitor
 * ID link opens the monitor's detail, the other row links open the view's operation screen with the
 * row's values filled in (kept in sessionStorage over the page change, put into the fields of the same
 * names when the operation screen loads), a check box keeps one row checked and puts its values into the
 * view's fields, the scroller moves the header along.
 */
function field(id) {
	return document.getElementById(id);
}

function gridpanelScroll(tableid) {
	field(tableid + '_hscroll').scrollLeft = field(tableid + '_scroller').scrollLeft;
}

function openDetails(monitorId, agentName, status) {
	field('monitorWatchForm:monitorHID').value = monitorId;
	field('monitorWatchForm:agentHID').value = agentName;
	field('monitorWatchForm:detail').click();
}

// values: field id (without form) -> value; the list view's "operation" link opens the operation screen
function openOperation(form, values) {
	sessionStorage.setItem('monitorOperation', JSON.stringify(values));
	field(form + ':operation').click();
}

window.addEventListener('load', function () {
	var values = JSON.parse(sessionStorage.getItem('monitorOperation'));
	sessionStorage.removeItem('monitorOperation');
	var form = document.forms[0];
	for (var name in values) {
		if (form && field(form.id + ':' + name)) {
			field(form.id + ':' + name).value = values[name];
		}
	}
});

function showComWin(npNum, jpNum) {
	openOperation('executingNetworkListForm', {numFrom: npNum, numTo: npNum});
}

function showComWinResGetInfo(resourceId, networkId, jobNum, jobId) {
	openOperation('resourceGetInfoListForm',
		{resourceId: resourceId, networkId: networkId, jobNumber: jobNum, jobId: jobId});
}

function showComWinAbendInfo(date, networkId) {
	openOperation('abnormalEndInfoListForm', {dateFrom: date, networkId: networkId});
}

function showComWinDataWaitArriveInfo(dataId) {
	openOperation('dataWaitArriveInfoListForm', {dataId: dataId});
}

function showComWinNetCheckF(networkId, queuingDate) {
	openOperation('networkCheckFileListForm', {networkId: networkId, dateFrom: queuingDate});
}

// one box checked at a time; its comma separated values go into the fields named
function checkOne(box, form, names) {
	var boxes = document.getElementsByName(box.name);
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i] != box) {
			boxes[i].checked = false;
		}
	}
	var values = box.checked ? box.value.split(',') : [];
	for (var j = 0; j < names.length; j++) {
		field(form + ':' + names[j]).value = values[j] || '';
	}
}

function executeWaitNetCheckBoxSel(box) {
	checkOne(box, 'executeWaitingNetworkListForm', ['scheduleDate', 'executeId', 'networkId']);
}

function loadBalancingInfoCheckBoxSel(box) {
	checkOne(box, 'loadBreakUpInfoListForm', ['systemQualifier', 'onOff']);
}
