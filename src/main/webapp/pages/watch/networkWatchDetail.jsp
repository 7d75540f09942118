<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Network result detail</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Network result detail</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:form id="netDetailForm">
	<table class="grid">
		<tr><td>Network ID</td><td><h:outputText id="networkId" value="#{networkResultWatchManager.networkResultDetailDto.networkId}"/></td></tr>
		<tr><td>Network name</td><td><h:outputText id="networkName" value="#{networkResultWatchManager.networkResultDetailDto.networkName}"/></td></tr>
		<tr><td>Agent</td><td><h:outputText id="agentName" value="#{networkResultWatchManager.networkResultDetailDto.agentName}"/></td></tr>
		<tr><td>Schedule day</td><td><h:outputText id="scheduleDay" value="#{networkResultWatchManager.networkResultDetailDto.scheduleDay}"/></td></tr>
		<tr><td>Status</td><td><h:outputText id="networkStatus" value="#{networkResultWatchManager.networkResultDetailDto.networkStatus}"/></td></tr>
		<tr><td>Execute ID</td><td><h:outputText id="executeId" value="#{networkResultWatchManager.networkResultDetailDto.executeId}"/></td></tr>
		<tr><td>Monitor ID</td><td><h:outputText id="monitorId" value="#{networkResultWatchManager.networkResultDetailDto.monitorId}"/></td></tr>
		<tr><td>System qualifier</td><td><h:outputText id="systemQualifier" value="#{networkResultWatchManager.networkResultDetailDto.systemQualifier}"/></td></tr>
		<tr><td>Class</td><td><h:outputText id="klass" value="#{networkResultWatchManager.networkResultDetailDto.klass}"/></td></tr>
		<tr><td>Priority</td><td><h:outputText id="priority" value="#{networkResultWatchManager.networkResultDetailDto.priority}"/></td></tr>
		<tr><td>Hold code</td><td><h:outputText id="holdCode" value="#{networkResultWatchManager.networkResultDetailDto.holdCode}"/></td></tr>
		<tr><td>Planned start</td><td><h:outputText id="estimatesDate" value="#{networkResultWatchManager.networkResultDetailDto.estimatesDate}"/></td></tr>
		<tr><td></td><td><h:outputText id="estimatesTime" value="#{networkResultWatchManager.networkResultDetailDto.estimatesTime}"/></td></tr>
		<tr><td>Planned end</td><td><h:outputText id="estimateEDate" value="#{networkResultWatchManager.networkResultDetailDto.estimateEDate}"/></td></tr>
		<tr><td></td><td><h:outputText id="estimateETime" value="#{networkResultWatchManager.networkResultDetailDto.estimateETime}"/></td></tr>
		<tr><td>Started</td><td><h:outputText id="resultsDate" value="#{networkResultWatchManager.networkResultDetailDto.resultsDate}"/></td></tr>
		<tr><td></td><td><h:outputText id="resultsTime" value="#{networkResultWatchManager.networkResultDetailDto.resultsTime}"/></td></tr>
		<tr><td>Ended</td><td><h:outputText id="resultEDate" value="#{networkResultWatchManager.networkResultDetailDto.resultEDate}"/></td></tr>
		<tr><td></td><td><h:outputText id="resultETime" value="#{networkResultWatchManager.networkResultDetailDto.resultETime}"/></td></tr>
		<tr><td>Jobs</td><td><h:outputText id="totalJobCount" value="#{networkResultWatchManager.networkResultDetailDto.totalJobCount}"/></td></tr>
		<tr><td>Job library</td><td><h:outputText id="jobLibrary" value="#{networkResultWatchManager.networkResultDetailDto.jobLibrary}"/></td></tr>
		<tr><td>Group</td><td><h:outputText id="netgrpid" value="#{networkResultWatchManager.networkResultDetailDto.netgrpid}"/></td></tr>
	</table>
	<h:commandButton id="jobs" value="Jobs of this network" action="#{jobResultManager.referJobList}">
		<f:setPropertyActionListener target="#{jobResultManager.jobResultDto.agentName}" value="#{networkResultWatchManager.networkResultDetailDto.agentName}"/>
		<f:setPropertyActionListener target="#{jobResultManager.jobResultDto.networkId}" value="#{networkResultWatchManager.networkResultDetailDto.networkId}"/>
		<f:setPropertyActionListener target="#{jobResultManager.jobResultDto.scheduleDay}" value="#{networkResultWatchManager.networkResultDetailDto.scheduleDay}"/>
	</h:commandButton>
	<h:commandButton id="list" value="Network results" action="#{networkResultWatchManager.referNetInfoList}"/>
</h:form>
</f:view>
</body>
</html>
