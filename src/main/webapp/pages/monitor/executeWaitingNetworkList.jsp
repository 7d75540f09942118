<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Networks waiting for execution</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/monitor.js"></script></head>
<body>
<f:view>
<h1>Networks waiting for execution</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="executeWaitingNetworkListForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorInfoGetManager.monitorIDTemp}"/>, agent <h:outputText id="agentName" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="scheduleDate" value="Execution date (yyyy/mm/dd)"/>
		<h:inputText id="scheduleDate" value="#{monitorInfoGetManager.scheduleDate}"/>
		<h:outputLabel for="executeId" value="Execute class (* and ? allowed)"/>
		<h:inputText id="executeId" value="#{monitorInfoGetManager.executeId}"/>
		<h:outputLabel for="networkId" value="Network ID (* and ? allowed)"/>
		<h:inputText id="networkId" value="#{monitorInfoGetManager.networkId}"/>
	</h:panelGrid>
	<h:commandButton id="search" value="Search" action="#{monitorInfoGetManager.referExecuteWaitingNetworkList}">
		<f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk004"/>
	</h:commandButton>
	<a:gridPanel tableid="#{'kmk004'}" resultset="#{monitorInfoGetManager.executeWaitNetInfoDatalist}" userprofile="#{monitorInfoGetManager.userColumn}"/>
</h:form>
</f:view>
</body>
</html>
