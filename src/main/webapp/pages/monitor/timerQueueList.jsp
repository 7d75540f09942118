<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Timer queue</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/monitor.js"></script></head>
<body>
<f:view>
<h1>Timer queue</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="timerQueueListForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorInfoGetManager.monitorIDTemp}"/>, agent <h:outputText id="agentName" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:commandButton id="refresh" value="Refresh" action="#{monitorInfoGetManager.referTimerQueueList}">
		<f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk009"/>
	</h:commandButton>
	<h:commandButton id="remakeTimeQueue" value="Remake timer queue" action="#{monitorRequestManager.remakeTimeQueue}"><f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorInfoGetManager.monitorIDTemp}"/><f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorInfoGetManager.agentNameTemp}"/></h:commandButton>
	<a:gridPanel tableid="#{'kmk009'}" resultset="#{monitorInfoGetManager.timerQueueInfoDatalist}" userprofile="#{monitorInfoGetManager.userColumn}"/>
</h:form>
</f:view>
</body>
</html>
