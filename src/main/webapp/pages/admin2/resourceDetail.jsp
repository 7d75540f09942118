<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Resource</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Resource</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="resourceForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputText value="Agent"/>
		<h:outputText id="agentName" value="#{resourceManager.agentName}"/>
		<h:outputLabel for="resourceId" value="Resource ID"/>
		<h:inputText id="resourceId" value="#{resourceManager.resourceDto.resourceId}" disabled="#{resourceManager.canUpdate}"/>
		<h:outputLabel for="resourceName" value="Name"/>
		<h:inputText id="resourceName" value="#{resourceManager.resourceDto.resourceName}"/>
		<h:outputLabel for="strMaxAmountUsed" value="Maximum amount"/>
		<h:inputText id="strMaxAmountUsed" value="#{resourceManager.resourceDto.strMaxAmountUsed}"/>
		<h:outputText value="Last update"/>
		<h:outputText id="lastUpdate" value="#{resourceManager.resourceDto.lastUpdateDate} #{resourceManager.resourceDto.lastUpdateTime}"/>
	</h:panelGrid>
	<h:commandButton id="apply" value="Save" action="#{resourceManager.applyAction}"/>
	<h:commandButton id="back" value="Back to list" action="#{resourceManager.referListAction}"/>
</h:form>
</f:view>
</body>
</html>
