<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Data wait arrivals</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/monitor.js"></script></head>
<body>
<f:view>
<h1>Data wait arrivals</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="dataWaitArriveInfoListForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorInfoGetManager.monitorIDTemp}"/>, agent <h:outputText id="agentName" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:commandButton id="refresh" value="Refresh" action="#{monitorInfoGetManager.referDataWaitArriveInfoList}">
		<f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk008"/>
	</h:commandButton>
	<h:commandLink id="operation" value="Data wait arrival operation" action="#{monitorRequestManager.initializeDateWait}"><f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormMonitorIDTempRequest}" value="#{monitorInfoGetManager.monitorIDTemp}"/><f:setPropertyActionListener target="#{monitorRequestManager.monitorWatchFormAgentNameTempRequest}" value="#{monitorInfoGetManager.agentNameTemp}"/></h:commandLink>
	<a:gridPanel tableid="#{'kmk008'}" resultset="#{monitorInfoGetManager.dataWaitArriveInfoDatalist}" userprofile="#{monitorInfoGetManager.userColumn}"/>
</h:form>
</f:view>
</body>
</html>
