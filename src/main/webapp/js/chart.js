/*
 * The network charts (pages/network/defineChart.jsp, pages/watch/networkWatchChart.jsp): the boxes
 * and names that DefineChartManager and WatchChartManager draw call selNet('x,y'[, 'F']) and
 * clcNet('x,y'[, 'F']), "x,y" being the box's grid position; 'F' marks a network that cannot be
 * opened. The chart data (object2: the define chart's array, or the watch chart's wchart_js_ page
 * blocks) holds for each position [id, x, y, preceding, following, group, ...]: on the define chart
 * then '', '', '', execute ID, effective number, last update date, time; on the watch chart agent,
 * monitor, system qualifier, execute ID. Included after grid.js (gridPost).
 */

var chartSelected;

/* marks the box as the selected one */
function selNet(id, flag) {
	if (chartSelected) {
		chartSelected.style.outline = '';
	}
	chartSelected = document.getElementById('nd_' + id);
	if (chartSelected) {
		chartSelected.style.outline = '2px solid #36c';
	}
	return false;
}

/* the chart data's entry for the grid position "x,y" */
function chartEntry(id) {
	var xy = id.split(','), blocks = document.querySelectorAll('[id^="wchart_js_"]');
	if (!blocks.length) {
		blocks = [field('object2')];
	}
	for (var i = 0; i < blocks.length; i++) {
		var columns = Function('return ' + blocks[i].textContent)() || [];
		for (var c = 0; c < columns.length; c++) {
			for (var r = 0; r < columns[c].length; r++) {
				var e = columns[c][r];
				if (e && e[1] == xy[0] && e[2] == xy[1]) {
					return e;
				}
			}
		}
	}
}

/*
 * opens the network: on the define chart its definition (network ID, effective number), on the
 * watch chart its result detail (network ID, agent; the day is the chart's)
 */
function clcNet(id, flag) {
	var e = flag == 'F' ? null : chartEntry(id);
	if (!e) {
		return false;
	}
	if (document.getElementById('defChartNet:open')) {
		return gridPost({'defChartNet:networkIdC': e[0], 'defChartNet:effectNumberC': e[10]}, 'defChartNet:open');
	}
	return gridPost({'watchChartForm:detailnetworkId': e[0], 'watchChartForm:detailagentName': e[6]},
		'watchChartForm:detail');
}
