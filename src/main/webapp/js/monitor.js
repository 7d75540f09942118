/*
 * What the grids of the monitor views call (<a:gridPanel>, generators of kmk001 ... kmk013): the monitor
 * ID link opens the monitor's detail, the other row links open the view's operation screen with the
 * row's values filled in (kept in sessionStorage over the page change, put into the fields of the same
 * names when the operation screen loads), a check box puts its values into the view's fields
 * (exclusionXCheckBox of grid.js, with these fields).
 */
var gridSelectFields = {
	kmk004: ['executeWaitingNetworkListForm:scheduleDate', 'executeWaitingNetworkListForm:executeId',
		'executeWaitingNetworkListForm:networkId'],
	kmk006: ['loadBreakUpInfoListForm:systemQualifier', 'loadBreakUpInfoListForm:onOff']
};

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

function executeWaitNetCheckBoxSel(box) {
	exclusionXCheckBox(box);
}

function loadBalancingInfoCheckBoxSel(box) {
	exclusionXCheckBox(box);
}
