<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Abnormal end operation</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/monitor.js"></script></head>
<body>
<f:view>
<h1>Abnormal end operation</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="abendInformationOperateForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorRequestManager.monitorIDTem}"/>, agent <h:outputText id="agentName" value="#{monitorRequestManager.agentNameTem}"/>, result <h:outputText id="operateResult" value="#{monitorRequestManager.operateResult}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="networkId" value="Network ID"/>
		<h:panelGroup><h:inputText id="networkId" value="#{monitorRequestManager.networkId}"/><input type="button" id="pick" value="Choose..." onclick="return commonSelect('Window', 'abendInformationList', 'abendInformationOperateForm:networkId', {itemsList: '<c:forEach var="r" items="${monitorInfoGetManager.abendInfoListDatalist}" varStatus="s">${s.first ? '' : ','}${r.networkId}</c:forEach>'})"/></h:panelGroup>
		<h:outputLabel for="dateFrom" value="Date (yyyy/mm/dd)"/>
		<h:inputText id="dateFrom" value="#{monitorRequestManager.dateFrom}"/>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:selectBooleanCheckbox id="free" value="#{monitorRequestManager.hasCheckedFreeOn}"/><h:outputLabel for="free" value="Free"/>
	</h:panelGrid>
	<h:commandButton id="execute" value="Execute" action="#{monitorRequestManager.abnormalEnd}"><f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorRequestManager.monitorIDTem}"/><f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorRequestManager.agentNameTem}"/></h:commandButton>
</h:form>
</f:view>
</body>
</html>
