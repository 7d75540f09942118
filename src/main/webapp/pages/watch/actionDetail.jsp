<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Action detail</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Action detail</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:form id="actionDetailForm">
	<table class="grid">
		<tr><td>Action ID</td><td><h:outputText id="actionId" value="#{eventActionResultWatchManager.actionResult.actionId}"/></td></tr>
		<tr><td>Comment</td><td><h:outputText id="comment" value="#{eventActionResultWatchManager.actionResult.comment}"/></td></tr>
		<tr><td>Type</td><td><h:outputText id="actionType" value="#{eventActionResultWatchManager.actionResult.actionType}"/></td></tr>
		<tr><td>Site</td><td><h:outputText id="siteName" value="#{eventActionResultWatchManager.actionResult.siteName}"/></td></tr>
		<tr><td>Action name</td><td><h:outputText id="actionName" value="#{eventActionResultWatchManager.actionResult.actionName}"/></td></tr>
		<tr><td>Content</td><td><h:outputText id="actionContent" value="#{eventActionResultWatchManager.actionResult.actionContent}"/></td></tr>
	</table>
</h:form>
</f:view>
</body>
</html>
