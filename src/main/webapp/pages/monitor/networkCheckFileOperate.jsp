<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Network check file operation</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/monitor.js"></script></head>
<body>
<f:view>
<h1>Network check file operation</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="networkCheckFileOperateForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorRequestManager.monitorIDTem}"/>, agent <h:outputText id="agentName" value="#{monitorRequestManager.agentNameTem}"/>, result <h:outputText id="operateResult" value="#{monitorRequestManager.operateResult}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="mode" value="Mode"/>
		<h:selectOneMenu id="mode" value="#{monitorRequestManager.kmk0121CmbMode}">
			<f:selectItem itemValue="ON" itemLabel="Free ON"/>
			<f:selectItem itemValue="OFF" itemLabel="Free OFF"/>
			<f:selectItem itemValue="DEL" itemLabel="Delete"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:outputLabel for="networkId" value="Network ID"/>
		<h:panelGroup><h:inputText id="networkId" value="#{monitorRequestManager.networkId}"/><input type="button" id="pick" value="Choose..." onclick="return commonSelect('Window', 'networkCheckFileList', 'networkCheckFileOperateForm:networkId', {itemsList: '<c:forEach var="r" items="${monitorInfoGetManager.networkCheckFileListDatalist}" varStatus="s">${s.first ? '' : ','}${r.networkId}</c:forEach>'})"/></h:panelGroup>
		<h:outputLabel for="dateFrom" value="Date (yyyy/mm/dd)"/>
		<h:inputText id="dateFrom" value="#{monitorRequestManager.dateFrom}"/>
	</h:panelGrid>
	<h:commandButton id="execute" value="Execute" action="#{monitorRequestManager.executeNetworkCheckFileInfo}"><f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorRequestManager.monitorIDTem}"/><f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorRequestManager.agentNameTem}"/></h:commandButton>
</h:form>
</f:view>
</body>
</html>
