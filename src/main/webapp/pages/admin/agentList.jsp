<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Agents</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/>
<script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script>
<script type="text/javascript" src="<%= request.getContextPath() %>/js/admin.js"></script>
<script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script></head>
<body>
<f:view>
<h1>Agents</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="agentListForm">
	<h:panelGrid columns="2">
		<h:outputText value="Sort key"/>
		<h:selectOneMenu id="sortKey" value="#{agentManager.sortKey}">
			<f:selectItem itemValue="agentName" itemLabel="Agent name"/>
			<f:selectItem itemValue="status" itemLabel="Status"/>
			<f:selectItem itemValue="monitorIdS" itemLabel="Monitor IDs"/>
			<f:selectItem itemValue="networkQue" itemLabel="Network queue"/>
			<f:selectItem itemValue="execNetworkQue" itemLabel="Exec network queue"/>
			<f:selectItem itemValue="agentVersion" itemLabel="Agent version"/>
		</h:selectOneMenu>
		<h:outputText value="Order"/>
		<h:selectOneMenu id="sortType" value="#{agentManager.sortType}">
			<f:selectItem itemValue="0" itemLabel="Ascending"/>
			<f:selectItem itemValue="1" itemLabel="Descending"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:commandButton id="referList" value="Display" action="#{agentManager.referList}">
		<f:setPropertyActionListener target="#{agentManager.newFlag}" value="0"/>
	</h:commandButton>
	<a:gridPanel tableid="#{'mag001'}" resultset="#{agentManager.searchResult.pageList}" userprofile="#{agentManager.userColumn}"/>
	<a:pageBar dispMethod="#{agentManager.referList}" totalRecord="#{agentManager.searchResult.totalRecord}"
		pageCount="#{agentManager.cond.pageCount}" nowPage="#{agentManager.cond.page}" pageId="#{'agentListForm'}"/>
	<p>Agent name <input type="text" id="agentName" name="agentName"/>
	<h:commandButton id="refer" value="Detail" action="#{agentManager.refer}"/></p>
	<h:inputHidden id="connAgentName" value="#{agentManager.connAgentDto.agentName}"/>
	<h:commandButton id="watchRequestStart" value="Watch start request" action="#{agentManager.watchRequestStart}"/>
	<h:commandButton id="connectRequestStart" value="Connect request" action="#{agentManager.connectRequestStart}"/>
</h:form>
<c:set target="${agentManager}" property="newFlag" value="1"/>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
