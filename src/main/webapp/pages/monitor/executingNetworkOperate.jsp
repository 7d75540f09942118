<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Network operation</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/monitor.js"></script></head>
<body>
<f:view>
<h1>Network operation</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="executingNetworkOperateForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorRequestManager.monitorIDTem}"/>, agent <h:outputText id="agentName" value="#{monitorRequestManager.agentNameTem}"/>, result <h:outputText id="operateResult" value="#{monitorRequestManager.operateResult}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="selectType" value="Operation"/>
		<h:selectOneMenu id="selectType" value="#{monitorRequestManager.selectType}">
			<f:selectItem itemValue="NPH" itemLabel="Hold network auto execution"/>
			<f:selectItem itemValue="NPR" itemLabel="Release network hold"/>
			<f:selectItem itemValue="NPU" itemLabel="Network class"/>
			<f:selectItem itemValue="JPH" itemLabel="Hold job auto execution"/>
			<f:selectItem itemValue="JPR" itemLabel="Release job hold"/>
			<f:selectItem itemValue="JPU" itemLabel="Job class"/>
			<f:selectItem itemValue="STOP" itemLabel="Stop network"/>
			<f:selectItem itemValue="GO" itemLabel="Run network"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:outputLabel for="numFrom" value="Number from"/>
		<h:inputText id="numFrom" value="#{monitorRequestManager.numFrom}"/>
		<h:outputLabel for="numTo" value="Number to"/>
		<h:inputText id="numTo" value="#{monitorRequestManager.numTo}"/>
		<h:outputLabel for="executeClass" value="Execute class"/>
		<h:inputText id="executeClass" value="#{monitorRequestManager.executeClass}"/>
		<h:outputLabel for="networkId" value="Network ID"/>
		<h:panelGroup><h:inputText id="networkId" value="#{monitorRequestManager.networkId}"/><input type="button" id="pick" value="Choose..." onclick="return commonSelect('Window', 'executingNetworkInformation', 'executingNetworkOperateForm:networkId', {itemsList: '<c:forEach var="r" items="${monitorInfoGetManager.executingNetInfoDatalist}" varStatus="s">${s.first ? '' : ','}${r.networkId}</c:forEach>'})"/></h:panelGroup>
	</h:panelGrid>
	<h:commandButton id="execute" value="Execute" action="#{monitorRequestManager.executeNetworkOperation}"><f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorRequestManager.monitorIDTem}"/><f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorRequestManager.agentNameTem}"/></h:commandButton>
</h:form>
</f:view>
</body>
</html>
