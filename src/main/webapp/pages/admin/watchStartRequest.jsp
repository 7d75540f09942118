<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Watch start request</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Watch start request</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="watchForm">
	<h:panelGrid columns="2">
		<h:outputText value="Agent (connected)"/>
		<h:selectOneMenu id="agentName" value="#{agentManager.watchAgentDto.agentName}">
			<f:selectItems value="#{agentManager.agentNameItems}"/>
		</h:selectOneMenu>
		<h:outputText value="Date (yyyyMMdd)"/><h:inputText id="ftpDate" value="#{agentManager.watchAgentDto.ftpDate}"/>
		<h:outputText value="Execute ID"/><h:inputText id="executeId" value="#{agentManager.watchAgentDto.executeId}" maxlength="1" size="1"/>
	</h:panelGrid>
	<h:commandButton id="watchStart" value="Start" action="#{agentManager.watchStart}"/>
	<h:commandButton id="watchRequestStart" value="Reload agents" action="#{agentManager.watchRequestStart}"/>
	<p><h:commandLink id="backToList" value="Agent list" action="#{agentManager.referList}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
