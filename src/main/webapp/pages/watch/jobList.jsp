<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Job results</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/watch.js"></script></head>
<body>
<f:view>
<h1>Job results</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="jobListForm">
	<table>
		<tr><td>Agent</td><td><h:inputText id="agentName" value="#{jobResultManager.jobResultDto.agentName}"/></td></tr>
		<tr><td>Network ID</td><td><h:inputText id="networkId" value="#{jobResultManager.jobResultDto.networkId}"/></td></tr>
		<tr><td>Schedule day (yyyyMMdd)</td><td><h:inputText id="scheduleDay" value="#{jobResultManager.jobResultDto.scheduleDay}"/></td></tr>
	</table>
	<h:inputHidden id="hidInitFlag" value="#{jobResultManager.hidInitFlag}"/>
	<h:inputHidden id="jobNumber" value="#{jobResultManager.jobResultDto.jobNumber}"/>
	<h:commandButton id="list" value="Show" action="#{jobResultManager.referJobList}"/>
	<h:commandButton id="refresh" value="Refresh from server" action="#{jobResultManager.referJobListRefresh}"/>
	<h:commandButton id="chart" value="Job chart" action="#{jobResultManager.referJobChat}"/>
	<h:commandButton id="detail" value="Job detail" action="#{jobResultManager.referJobDetail}"/>
	<a:gridPanel tableid="#{'wnt009'}" resultset="#{jobResultManager.jobList}" userprofile="#{jobResultManager.userColumn}"/>
</h:form>
</f:view>
</body>
</html>
