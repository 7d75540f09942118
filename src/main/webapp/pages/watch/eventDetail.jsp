<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Event detail</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Event detail</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:form id="eventDetailForm">
	<table class="grid">
		<tr><td>Event ID</td><td><h:outputText id="eventID" value="#{eventActionResultWatchManager.eventResult.eventID}"/></td></tr>
		<tr><td>Comment</td><td><h:outputText id="comment" value="#{eventActionResultWatchManager.eventResult.comment}"/></td></tr>
		<tr><td>Type</td><td><h:outputText id="eventType" value="#{eventActionResultWatchManager.eventResult.eventType}"/></td></tr>
		<tr><td>Site</td><td><h:outputText id="siteName" value="#{eventActionResultWatchManager.eventResult.siteName}"/></td></tr>
		<tr><td>Event name</td><td><h:outputText id="eventName" value="#{eventActionResultWatchManager.eventResult.eventName}"/></td></tr>
		<tr><td>Strings</td><td><h:outputText id="strings" value="#{eventActionResultWatchManager.eventResult.strings}"/></td></tr>
		<tr><td>Occurred</td><td><h:outputText id="occurDate" value="#{eventActionResultWatchManager.eventResult.occurDate}"/> <h:outputText id="occurTime" value="#{eventActionResultWatchManager.eventResult.occurTime}"/></td></tr>
		<tr><td>Response</td><td><h:outputText id="response" value="#{eventActionResultWatchManager.eventResult.response}"/></td></tr>
	</table>
	<h:commandButton id="finishList" value="Finished runs" action="#{workResultWatchManager.referFinishWorkList}"/>
</h:form>
</f:view>
</body>
</html>
