/*
 * What the grids of every area call (<a:gridPanel>, AbstractHtmlGenerator and the generators): the
 * scroller moves the header along, a check box keeps one row checked per grid and puts its values
 * into the view's fields, a column header sorts the list by that column (again: the other order).
 * Included before the area's script (admin.js, admin2.js, monitor.js, network.js, schedule.js,
 * watch.js), which holds the area's row links and its gridSelectFields. Also the pick-lists that
 * callers open (commonSelect).
 */

/* a view's element: a JSF id without its form ("sortKey"), or a whole id */
function field(id) {
	return document.querySelector('[id$=":' + id + '"]') || document.getElementById(id);
}

/* puts the values (field id -> value) into the view's fields and clicks the button, if one is named */
function gridPost(fields, button) {
	for (var id in fields) {
		field(id).value = fields[id];
	}
	if (button) {
		field(button).click();
	}
	return false;
}

function gridpanelScroll(tableid) {
	field(tableid + '_hscroll').scrollLeft = field(tableid + '_scroller').scrollLeft;
}

/* ascending, or descending when the list is already sorted ascending by that column */
function gridSort(column, button, keyId, typeId) {
	keyId = keyId || 'sortKey';
	typeId = typeId || 'sortType';
	var fields = {};
	fields[typeId] = (field(keyId).value == column && field(typeId).value == '0') ? '1' : '0';
	fields[keyId] = column;
	return gridPost(fields, button);
}

/* tableid -> index number -> column, for the grids whose headers pass an index (filled by their views) */
var gridColumns = {};

/*
 * One box checked per grid; the comma separated parts of its value go into the fields the area's
 * gridSelectFields names for the grid ('' = not used; a plain string: the whole value into that
 * field), emptied when the box is unchecked; then the area's gridSelected(tableid, values), if any.
 */
function exclusionXCheckBox(box) {
	var panel = box.closest('[id$="_panel"]'), tableid = panel.id.replace(/_panel$/, '');
	var boxes = panel.querySelectorAll('input[name="' + box.name + '"]');
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i] != box) {
			boxes[i].checked = false;
		}
	}
	var fields = gridSelectFields[tableid] || [];
	var values = !box.checked ? [] : (typeof fields == 'string' ? [box.value] : box.value.split(','));
	fields = [].concat(fields);
	for (var j = 0; j < fields.length; j++) {
		if (fields[j]) {
			field(fields[j]).value = values[j] || '';
		}
	}
	if (window.gridSelected) {
		gridSelected(tableid, values);
	}
}

/*
 * The pick-lists of pages/user (commonSelectPanel.jsp, commonSelectWindow.jsp). A caller's button:
 * commonSelect('Panel' or 'Window', infoKey, to, params) opens the pick-list in a window with the
 * caller's infoKey and the parameters its manager reads (params: name -> value; the pick-list runs
 * its refer action with them once on opening) and keeps the field
 * of the caller's form that the chosen ID goes to (to: its whole id; ending in ',': the ID is added
 * to the comma separated list in that field). A row's link in the pick-list: commonSelect(link)
 * puts the link's ID into that field of the opener and closes the pick-list; the preceding networks'
 * pick-list (precedeNetworkSet) hands back a master precede network as ID:AML ID (its third column).
 */
function commonSelect(view, infoKey, to, params) {
	if (typeof view != 'string') {
		to = opener.commonSelectTo;
		var target = opener.field(to.replace(/,$/, '')), value = view.textContent.trim();
		var aml = field('infoKey').value == 'precedeNetworkSet' && view.closest('tr').cells[2].textContent.trim();
		value += aml ? ':' + aml : '';
		target.value = (/,$/.test(to) && target.value) ? target.value + ',' + value : value;
		close();
		return false;
	}
	window.commonSelectTo = to;
	var url = document.querySelector('script[src$="/js/grid.js"]').src.replace(/js\/grid\.js$/,
		'pages/user/commonSelect' + view + '.jsf?infoKey=' + encodeURIComponent(infoKey));
	for (var name in params) {
		url += '&' + name + '=' + encodeURIComponent(params[name] || '');
	}
	open(url, 'commonSelect' + view, 'width=640,height=480,scrollbars=yes,resizable=yes');
	return false;
}
