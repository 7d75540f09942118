<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Load balancing info</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/monitor.js"></script></head>
<body>
<f:view>
<h1>Load balancing info</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="loadBreakUpInfoListForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorInfoGetManager.monitorIDTemp}"/>, agent <h:outputText id="agentName" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<p>Group qualifier <h:outputText id="systemGroupQualifier" value="#{monitorInfoGetManager.systemGroupQualifier}"/></p>
	<h:commandButton id="groups" value="Load balancing groups" action="#{monitorInfoGetManager.referGrpList}"/>
	<h:commandButton id="refresh" value="Refresh" action="#{monitorInfoGetManager.referLoadBreakUpInfoList}">
		<f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk006"/>
	</h:commandButton>
	<a:gridPanel tableid="#{'kmk006'}" resultset="#{monitorInfoGetManager.loadBalancingInfoDatalist}" userprofile="#{monitorInfoGetManager.userColumn}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="systemQualifier" value="System qualifier"/>
		<h:panelGroup><h:inputText id="systemQualifier" value="#{monitorInfoGetManager.systemQualifier}"/><h:commandButton id="pick" value="Choose..." onclick="return commonSelect('Panel', 'loadBalancingInformationDetail', 'loadBreakUpInfoListForm:systemQualifier', {parentKey: '#{monitorInfoGetManager.systemGroupQualifier},#{monitorInfoGetManager.agentNameTemp},#{monitorInfoGetManager.monitorIDTemp}'})"/></h:panelGroup>
		<h:outputLabel for="onOff" value="Current state (ON/OFF)"/>
		<h:inputText id="onOff" value="#{monitorInfoGetManager.onOff}"/>
	</h:panelGrid>
	<h:commandButton id="switch" value="Switch ON/OFF" action="#{monitorInfoGetManager.updateLoadBreakupInformationAction}">
		<f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk006"/>
	</h:commandButton>
</h:form>
</f:view>
</body>
</html>
