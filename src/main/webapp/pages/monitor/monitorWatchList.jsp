<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Monitor watch</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/monitor.js"></script>
</head>
<body>
<f:view>
<h1>Monitor watch</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="monitorWatchForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="sortKey" value="Sort by"/>
		<h:selectOneMenu id="sortKey" value="#{monitorInfoGetManager.sortKey}">
			<f:selectItem itemValue="1" itemLabel="Monitor ID"/><f:selectItem itemValue="2" itemLabel="Agent"/><f:selectItem itemValue="3" itemLabel="Status"/>
		</h:selectOneMenu>
		<h:outputLabel for="sortType" value="Order"/>
		<h:selectOneMenu id="sortType" value="#{monitorInfoGetManager.sortType}">
			<f:selectItem itemValue="0" itemLabel="Ascending"/><f:selectItem itemValue="1" itemLabel="Descending"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:commandButton id="list" value="List" action="#{monitorInfoGetManager.referMonitorList}">
		<f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk001"/>
	</h:commandButton>
	<a:gridPanel tableid="#{'kmk001'}" resultset="#{monitorInfoGetManager.searchResult.pageList}" userprofile="#{monitorInfoGetManager.userColumn}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="monitorHID" value="Monitor ID"/>
		<h:inputText id="monitorHID" value="#{monitorInfoGetManager.kmk001MonitorHID}"/>
		<h:outputLabel for="agentHID" value="Agent"/>
		<h:inputText id="agentHID" value="#{monitorInfoGetManager.kmk001AgentHID}"/>
	</h:panelGrid>
	<h:commandButton id="detail" value="Open" action="#{monitorInfoGetManager.referMonitorDetail}"/>
</h:form>
</f:view>
</body>
</html>
