<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Open resource</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/monitor.js"></script></head>
<body>
<f:view>
<h1>Open resource</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="resourceFreeOperateForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorRequestManager.monitorIDTem}"/>, agent <h:outputText id="agentName" value="#{monitorRequestManager.agentNameTem}"/>, result <h:outputText id="operateResult" value="#{monitorRequestManager.operateResult}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="selectType" value="Kind"/>
		<h:selectOneMenu id="selectType" value="#{monitorRequestManager.selectType}">
			<f:selectItem itemValue="MANUAL" itemLabel="Manual wait"/>
			<f:selectItem itemValue="FORCE" itemLabel="Force wait"/>
			<f:selectItem itemValue="CANCEL" itemLabel="Cancel"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:outputLabel for="resourceId" value="Resource ID"/>
		<h:inputText id="resourceId" value="#{monitorRequestManager.resourceId}"/>
		<h:outputLabel for="networkId" value="Network ID"/>
		<h:panelGroup><h:inputText id="networkId" value="#{monitorRequestManager.networkId}"/><input type="button" id="pick" value="Choose..." onclick="return commonSelect('Window', 'resourceTakeInformation', 'resourceFreeOperateForm:networkId', {itemsList: '<c:forEach var="r" items="${monitorInfoGetManager.resourceTakeInfoDatalist}" varStatus="s">${s.first ? '' : ','}${r.networkId}</c:forEach>'})"/></h:panelGroup>
		<h:outputLabel for="jobNumber" value="Job number"/>
		<h:inputText id="jobNumber" value="#{monitorRequestManager.jobNumber}"/>
		<h:outputLabel for="jobId" value="Job ID"/>
		<h:inputText id="jobId" value="#{monitorRequestManager.jobId}"/>
		<h:outputLabel for="dateFrom" value="Date (yyyy/mm/dd)"/>
		<h:inputText id="dateFrom" value="#{monitorRequestManager.dateFrom}"/>
	</h:panelGrid>
	<h:commandButton id="execute" value="Execute" action="#{monitorRequestManager.openResource}"><f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorRequestManager.monitorIDTem}"/><f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorRequestManager.agentNameTem}"/></h:commandButton>
</h:form>
</f:view>
</body>
</html>
