<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Plugin</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Plugin</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="pluginForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputText value="Agent"/>
		<h:outputText id="agentName" value="#{pluginManager.agentName}"/>
		<h:outputLabel for="pluginId" value="Plugin ID"/>
		<h:inputText id="pluginId" value="#{pluginManager.pluginDto.pluginId}" disabled="#{pluginManager.canUpdate}"/>
		<h:outputLabel for="pluginComment" value="Name"/>
		<h:inputText id="pluginComment" value="#{pluginManager.pluginDto.pluginComment}"/>
		<h:outputLabel for="pluginExe" value="Program"/>
		<h:inputText id="pluginExe" value="#{pluginManager.pluginDto.pluginExe}"/>
		<h:outputLabel for="pluginKindStr" value="Kind (8 bits)"/>
		<h:inputText id="pluginKindStr" value="#{pluginManager.pluginDto.pluginKindStr}"/>
		<h:outputText value="Last update"/>
		<h:outputText id="lastUpdate" value="#{pluginManager.pluginDto.lastUpdateDate} #{pluginManager.pluginDto.lastUpdateTime}"/>
	</h:panelGrid>
	<h:commandButton id="apply" value="Save" action="#{pluginManager.applyAction}"/>
	<h:commandButton id="back" value="Back to list" action="#{pluginManager.referListAction}"/>
</h:form>
</f:view>
</body>
</html>
