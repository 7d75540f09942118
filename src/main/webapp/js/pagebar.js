/*
 * The page bar's buttons (bsp.auto.com.tag.PageBar): first, previous, next and last put the page
 * to show into the bar's page field and let the link post; a disabled button does nothing.
 */
function nameSplit(name) {
	return (name && name.lastIndexOf(':') >= 0) ? name.substring(0, name.lastIndexOf(':') + 1) : '';
}

function pageBarField(name, id) {
	var prefix = nameSplit(name);
	return (prefix && document.getElementById(prefix + id)) || document.querySelector('[id$=":' + id + '"]');
}

function pageBarGo(name, enabled, page) {
	if (!enabled) {
		return false;
	}
	pageBarField(name, 'nowPage').value = page;
	return true;
}

function startOnclick(name, enabled) {
	return pageBarGo(name, enabled, 1);
}

function preOnclick(name, enabled) {
	return pageBarGo(name, enabled, parseInt(pageBarField(name, 'nowPage').value, 10) - 1);
}

function nextOnclick(name, enabled) {
	return pageBarGo(name, enabled, parseInt(pageBarField(name, 'nowPage').value, 10) + 1);
}

function endOnclick(name, enabled) {
	return pageBarGo(name, enabled, pageBarField(name, 'totalPageHidden').value);
}

function dispOnClcik(prefix) {
	return true;
}

/* a changed page size: the view's pageCntRefresh field, if it has one, tells its list to keep it */
function pageOnChange(name) {
	var refresh = pageBarField(name, 'pageCntRefresh');
	if (refresh) {
		refresh.value = '1';
	}
}
