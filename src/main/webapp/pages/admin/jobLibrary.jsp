<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Job library</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/>
<script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script>
<script type="text/javascript" src="<%= request.getContextPath() %>/js/admin.js"></script>
<script type="text/javascript">
// the grid's script boxes (JobLibraryDetailGenerator) carry no form names: copy them into the fields update() reads
function copyScripts() {
	for (var i = 0; i < 10; i++) {
		var p = document.getElementById('primScript_' + i), t = document.getElementById('tempScript_' + i);
		if (p) document.getElementById('jobLibForm:hid:' + i + ':hidPrimScript').value = p.value;
		if (t) document.getElementById('jobLibForm:hid:' + i + ':hidTempScript').value = t.value;
	}
}
</script>
</head>
<body>
<f:view>
<h1>Job library</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="jobLibForm">
	<h:panelGrid columns="2">
		<h:outputText value="Agent name"/><h:inputText id="agentName" value="#{jobLibraryManager.agentName}"/>
		<h:outputText value="Monitor ID"/><h:inputText id="monitorId" value="#{jobLibraryManager.monitorId}"/>
	</h:panelGrid>
	<h:commandButton id="referList" value="Display" action="#{jobLibraryManager.referList}"/>
	<a:gridPanel tableid="#{'mmt006'}" resultset="#{jobLibraryManager.searchResult.pageList}" userprofile="#{jobLibraryManager.userColumn}"/>
	<h:dataTable id="hid" value="#{jobLibraryManager.searchResult.pageList}" var="lib" style="display:none">
		<h:column>
			<h:inputHidden id="hidPrimScript" value="#{jobLibraryManager.hidPrimScript[lib.jobLibId]}"/>
			<h:inputHidden id="hidTempScript" value="#{jobLibraryManager.hidTempScript[lib.jobLibId]}"/>
		</h:column>
	</h:dataTable>
	<h:commandButton id="update" value="Update" action="#{jobLibraryManager.update}" onclick="copyScripts()"/>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
