<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Alert detail</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Alert detail</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="alertDetailForm">
	<table class="grid">
		<tr><td>Network ID</td><td><h:outputText id="networkId" value="#{alertResultWatchManager.refAlertResult.networkId}"/></td></tr>
		<tr><td>Network name</td><td><h:outputText id="networkName" value="#{alertResultWatchManager.refAlertResult.networkName}"/></td></tr>
		<tr><td>Agent</td><td><h:outputText id="agentName" value="#{alertResultWatchManager.refAlertResult.agentName}"/></td></tr>
		<tr><td>Schedule day</td><td><h:outputText id="scheduleDay" value="#{alertResultWatchManager.refAlertResult.scheduleDay}"/></td></tr>
		<tr><td>Kind</td><td><h:outputText id="variety" value="#{alertResultWatchManager.refAlertResult.variety}"/></td></tr>
		<tr><td>End code</td><td><h:outputText id="endCode" value="#{alertResultWatchManager.refAlertResult.endCode}"/></td></tr>
		<tr><td>Status</td><td><h:outputText id="networkStatus" value="#{alertResultWatchManager.refAlertResult.networkStatus}"/></td></tr>
		<tr><td>Execute ID</td><td><h:outputText id="executeId" value="#{alertResultWatchManager.refAlertResult.executeId}"/></td></tr>
		<tr><td>Monitor ID</td><td><h:outputText id="monitorId" value="#{alertResultWatchManager.refAlertResult.monitorId}"/></td></tr>
		<tr><td>System qualifier</td><td><h:outputText id="systemQualifier" value="#{alertResultWatchManager.refAlertResult.systemQualifier}"/></td></tr>
		<tr><td>Started</td><td><h:outputText id="resultsTime" value="#{alertResultWatchManager.refAlertResult.resultsTime}"/></td></tr>
		<tr><td>Ended</td><td><h:outputText id="resultETime" value="#{alertResultWatchManager.refAlertResult.resultETime}"/></td></tr>
		<tr><td>Sound</td><td><h:outputText id="alertSound" value="#{alertResultWatchManager.refAlertResult.alertSound}"/></td></tr>
	</table>
	<h:commandButton id="alerts" value="New alerts" action="#{alertResultWatchManager.referNetworkInfo}"/>
</h:form>
</f:view>
</body>
</html>
