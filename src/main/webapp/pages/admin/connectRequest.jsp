<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Connect request</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Connect request</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="connectForm">
	<h:panelGrid columns="2">
		<h:outputText value="Agent"/>
		<h:selectOneMenu id="agentName" value="#{agentManager.connAgentDto.agentName}">
			<f:selectItems value="#{agentManager.allAgentNameItems}"/>
		</h:selectOneMenu>
		<h:outputText value="End watch / disconnect"/>
		<h:selectOneMenu id="watchExecute" value="#{agentManager.watchExecute}">
			<f:selectItem itemValue="END" itemLabel="End watch"/>
			<f:selectItem itemValue="DIS" itemLabel="Disconnect"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:commandButton id="connectStart" value="Connect" action="#{agentManager.connectStart}"/>
	<h:commandButton id="watchChange" value="End / disconnect" action="#{agentManager.watchChange}"/>
	<p><h:commandLink id="backToList" value="Agent list" action="#{agentManager.referList}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
