<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Remake schedule</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Remake schedule</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="scheduleRecreateForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorRequestManager.monitorIDTem}"/>, agent <h:outputText id="agentName" value="#{monitorRequestManager.agentNameTem}"/>, result <h:outputText id="operateResult" value="#{monitorRequestManager.operateResult}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="dateFrom" value="Date from (yyyy/mm/dd)"/>
		<h:inputText id="dateFrom" value="#{monitorRequestManager.dateFrom}"/>
		<h:outputLabel for="dateTo" value="Date to (yyyy/mm/dd)"/>
		<h:inputText id="dateTo" value="#{monitorRequestManager.dateTo}"/>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:outputLabel for="systemQualifierName" value="System qualifier"/>
		<h:inputText id="systemQualifierName" value="#{monitorRequestManager.systemQualifierName}"/>
		<h:outputLabel for="networkGroupId" value="Network group ID"/>
		<h:inputText id="networkGroupId" value="#{monitorRequestManager.networkGroupId}"/>
		<h:outputLabel for="networkListInfo" value="Networks (id/class-id/class)"/>
		<h:inputText id="networkListInfo" value="#{monitorRequestManager.networkListInfo}"/>
	</h:panelGrid>
	<h:commandButton id="execute" value="Remake" action="#{monitorRequestManager.remakeSchedule}"><f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorRequestManager.monitorIDTem}"/><f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorRequestManager.agentNameTem}"/></h:commandButton>
</h:form>
</f:view>
</body>
</html>
