<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Replicate request</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Replicate request</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="replicateForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:outputLabel for="agentName" value="Agent"/>
	<h:selectOneMenu id="agentName" value="#{replicateHistoryManager.selectAgentName}">
		<f:selectItems value="#{replicateHistoryManager.agentNameList}"/>
	</h:selectOneMenu>
	<h:commandButton id="replicate" value="Replicate" action="#{replicateHistoryManager.replicate}"/>
	<h:commandButton id="history" value="History" action="#{replicateHistoryManager.referList}"/>
</h:form>
</f:view>
</body>
</html>
