<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Job detail</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Job detail</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:form id="jobDetailForm">
	<h:panelGroup rendered="#{jobResultManager.jobDetailDto != null}">
	<table class="grid">
		<tr><td>Agent</td><td><h:outputText id="agentName" value="#{jobResultManager.jobDetailDto.agentName}"/></td></tr>
		<tr><td>Network ID</td><td><h:outputText id="networkId" value="#{jobResultManager.jobDetailDto.networkId}"/></td></tr>
		<tr><td>Schedule day</td><td><h:outputText id="scheduleDay" value="#{jobResultManager.jobDetailDto.scheduleDay}"/></td></tr>
		<tr><td>Job number</td><td><h:outputText id="jobNumber" value="#{jobResultManager.jobDetailDto.jobNumber}"/></td></tr>
		<tr><td>Job name</td><td><h:outputText id="jobName" value="#{jobResultManager.jobDetailDto.jobName}"/></td></tr>
		<tr><td>Status</td><td><h:outputText id="jobStatus" value="#{jobResultManager.jobDetailDto.jobStatus}"/></td></tr>
		<tr><td>Abend status</td><td><h:outputText id="jobAbendStatus" value="#{jobResultManager.jobDetailDto.jobAbendStatus}"/></td></tr>
		<tr><td>End code</td><td><h:outputText id="jobEndCode" value="#{jobResultManager.jobDetailDto.jobEndCode}"/></td></tr>
		<tr><td>Abend step</td><td><h:outputText id="abendStep" value="#{jobResultManager.jobDetailDto.abendStep}"/></td></tr>
		<tr><td>OS job name</td><td><h:outputText id="osJobName" value="#{jobResultManager.jobDetailDto.osJobName}"/></td></tr>
		<tr><td>Start date</td><td><h:outputText id="jobStartDate" value="#{jobResultManager.jobDetailDto.jobStartDate}"/></td></tr>
		<tr><td>Start time</td><td><h:outputText id="jobStartTime" value="#{jobResultManager.jobDetailDto.jobStartTime}"/></td></tr>
		<tr><td>End date</td><td><h:outputText id="jobEndDate" value="#{jobResultManager.jobDetailDto.jobEndDate}"/></td></tr>
		<tr><td>End time</td><td><h:outputText id="jobEndTime" value="#{jobResultManager.jobDetailDto.jobEndTime}"/></td></tr>
		<tr><td>Monitor ID</td><td><h:outputText id="monitorId" value="#{jobResultManager.jobDetailDto.monitorId}"/></td></tr>
		<tr><td>System qualifier</td><td><h:outputText id="execSysQpr" value="#{jobResultManager.jobDetailDto.execSysQpr}"/></td></tr>
		<tr><td>Job library</td><td><h:outputText id="jobLibrary" value="#{jobResultManager.jobDetailDto.jobLibrary}"/></td></tr>
		<tr><td>User field</td><td><h:outputText id="jobUserField" value="#{jobResultManager.jobDetailDto.jobUserField}"/></td></tr>
		<tr><td>Job code</td><td><h:outputText id="jobCodeId" value="#{jobResultManager.jobDetailDto.jobCodeId}"/></td></tr>
		<tr><td>Execution user</td><td><h:outputText id="jobExecUserId" value="#{jobResultManager.jobDetailDto.jobExecUserId}"/></td></tr>
	</table>
	</h:panelGroup>
	<h:commandButton id="script" value="Script" action="#{jobResultManager.referScript}"/>
	<h:commandButton id="log" value="Job log" action="#{jobResultManager.referJobLog}"/>
	<h:commandButton id="list" value="Job list" action="#{jobResultManager.referJobList}"/>
</h:form>
</f:view>
</body>
</html>
