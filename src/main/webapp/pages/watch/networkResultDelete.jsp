<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Delete network results</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Delete network results</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:form id="netDeleteForm">
	<table>
		<tr><td>Agent</td><td><h:selectOneMenu id="agentName" value="#{networkResultWatchManager.networkResultArchiveDto.agentName}">
			<f:selectItems value="#{networkResultWatchManager.agentNameList}"/></h:selectOneMenu></td></tr>
		<tr><td>Execute ID</td><td><h:inputText id="executeId" value="#{networkResultWatchManager.networkResultArchiveDto.executeId}"/></td></tr>
	</table>
	<h:commandButton id="delete" value="Delete" action="#{networkResultWatchManager.archiveDeleteNetInfo}"/>
</h:form>
</f:view>
</body>
</html>
