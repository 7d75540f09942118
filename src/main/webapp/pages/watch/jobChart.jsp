<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Job chart</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Job chart</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:form id="jobChartForm">
	<p>Network <h:outputText id="networkId" value="#{jobResultManager.jobResultDto.networkId}"/>
	(<h:outputText value="#{jobResultManager.jobResultDto.agentName}"/>, <h:outputText value="#{jobResultManager.jobResultDto.scheduleDay}"/>)</p>
	<p>Chart data: <h:outputText id="chartData" value="#{requestScope.chartData}"/></p>
	<p>Special lines: <h:outputText id="specialLine" value="#{requestScope.specialLine}"/></p>
	<h:commandButton id="refresh" value="Refresh" action="#{jobResultManager.referJobChatRefresh}"/>
	<h:commandButton id="list" value="Job list" action="#{jobResultManager.referJobList}"/>
</h:form>
</f:view>
</body>
</html>
