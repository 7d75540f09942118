<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Queue</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Queue</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="fixScheduleForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<input type="hidden" name="fromViewIdFlg" value="monitor"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="monitorIDTem" value="Monitor ID"/>
		<h:inputText id="monitorIDTem" value="#{monitorRequestManager.monitorIDTem}"/>
		<h:outputLabel for="agentNameTem" value="Agent"/>
		<h:inputText id="agentNameTem" value="#{monitorRequestManager.agentNameTem}"/>
		<h:outputLabel for="dateFrom" value="Date (yyyy/mm/dd)"/>
		<h:inputText id="dateFrom" value="#{monitorRequestManager.dateFrom}"/>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:outputLabel for="systemQualifierName" value="System qualifier"/>
		<h:inputText id="systemQualifierName" value="#{monitorRequestManager.systemQualifierName}"/>
		<h:outputLabel for="networkGroupId" value="Network group ID"/>
		<h:inputText id="networkGroupId" value="#{monitorRequestManager.networkGroupId}"/>
		<h:outputLabel for="networkListInfo" value="Networks (id/class-id/class)"/>
		<h:inputText id="networkListInfo" value="#{monitorRequestManager.networkListInfo}"/>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:selectBooleanCheckbox id="localMonitor" value="#{monitorRequestManager.isLocalMonitor}"/><h:outputLabel for="localMonitor" value="Local monitor"/>
	</h:panelGrid>
	<h:commandButton id="execute" value="Queue" action="#{monitorRequestManager.queue}"></h:commandButton>
	<h:dataTable id="monitors" var="m" value="#{monitorRequestManager.monitorList}">
		<h:column><f:facet name="header"><h:outputText value="Monitor ID"/></f:facet><h:outputText value="#{m.monitorID}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Agent"/></f:facet><h:outputText value="#{m.agentName}"/></h:column>
	</h:dataTable>
</h:form>
</f:view>
</body>
</html>
