<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Network watch chart</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/chart.js"></script></head>
<body>
<f:view>
<h1>Network watch chart</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="errMessage" styleClass="error" value="#{watchChartManager.errMessage}"/>
<h:form id="watchChartForm">
	<table>
		<tr><td>Watch condition</td><td><h:inputText id="index" value="#{watchChartManager.index}"/></td></tr>
		<tr><td>User</td><td><h:inputText id="userName" value="#{watchChartManager.userName}"/></td></tr>
		<tr><td>Schedule day (yyyyMMdd)</td><td><h:inputText id="date" value="#{watchChartManager.date}"/></td></tr>
		<tr><td>Group (A = all, N = without group, else group ID)</td><td><h:inputText id="netGroupName" value="#{watchChartManager.netGroupName}"/> <h:inputText id="grpAgentName" value="#{watchChartManager.grpAgentName}"/></td></tr>
		<tr><td>Network ID</td><td><h:inputText id="networkName" value="#{watchChartManager.networkName}"/></td></tr>
		<tr><td>Check period (minutes)</td><td><h:inputText id="checkPeriod" value="#{watchChartManager.checkPeriod}"/></td></tr>
		<tr><td>Page x / y</td><td><h:inputText id="x" size="3" value="#{watchChartManager.x}"/> <h:inputText id="y" size="3" value="#{watchChartManager.y}"/></td></tr>
		<tr><td>Networks outside the condition</td><td><h:selectOneMenu id="conFlag" value="#{watchChartManager.conFlag}">
			<f:selectItem itemValue="ON" itemLabel="shown"/><f:selectItem itemValue="OFF" itemLabel="hidden"/></h:selectOneMenu></td></tr>
	</table>
	<h:commandButton id="statusCheck" value="Check status" action="#{watchChartManager.statusCheck}"/>
	<h:commandButton id="createChart" value="Create chart" action="#{watchChartManager.createChart}"/>
	<h:commandButton id="getPage" value="Show page" action="#{watchChartManager.getPage}"/>
	<h:commandButton id="searchId" value="Find network" action="#{watchChartManager.searchId}"/>
	<%-- a network clicked in the chart (clcNet of js/chart.js) opens its result detail of the chart's day, as the
	     result list's row link does; a chart opened from the menu gives the detail its watch condition, no days and no times --%>
	<h:inputHidden id="detailnetworkId" value="#{networkResultWatchManager.detailnetworkId}"/>
	<h:inputHidden id="detailagentName" value="#{networkResultWatchManager.detailagentName}"/>
	<h:commandButton id="detail" value="Detail" action="#{networkResultWatchManager.referNetInfo}" style="display:none">
		<f:setPropertyActionListener target="#{networkResultWatchManager.detailscheduleDay}" value="#{watchChartManager.date}"/>
		<f:setPropertyActionListener target="#{networkResultWatchManager.watchIndex}" value="#{watchChartManager.index}"/>
		<f:setPropertyActionListener target="#{networkResultWatchManager.from}" value="#{empty networkResultWatchManager.from ? '' : networkResultWatchManager.from}"/>
		<f:setPropertyActionListener target="#{networkResultWatchManager.to}" value="#{empty networkResultWatchManager.to ? '' : networkResultWatchManager.to}"/>
		<f:setPropertyActionListener target="#{networkResultWatchManager.networkResultCondDto.startTime1}" value="#{empty networkResultWatchManager.networkResultCondDto.startTime1 ? '00' : networkResultWatchManager.networkResultCondDto.startTime1}"/>
		<f:setPropertyActionListener target="#{networkResultWatchManager.networkResultCondDto.startTime2}" value="#{empty networkResultWatchManager.networkResultCondDto.startTime2 ? '00' : networkResultWatchManager.networkResultCondDto.startTime2}"/>
		<f:setPropertyActionListener target="#{networkResultWatchManager.networkResultCondDto.startTime3}" value="#{empty networkResultWatchManager.networkResultCondDto.startTime3 ? '00' : networkResultWatchManager.networkResultCondDto.startTime3}"/>
		<f:setPropertyActionListener target="#{networkResultWatchManager.networkResultCondDto.startTime4}" value="#{empty networkResultWatchManager.networkResultCondDto.startTime4 ? '00' : networkResultWatchManager.networkResultCondDto.startTime4}"/>
	</h:commandButton>
	<table class="grid">
		<tr><td>Mode</td><td><h:outputText id="mode" value="#{watchChartManager.mode}"/></td></tr>
		<tr><td>Result</td><td><h:outputText id="object" value="#{watchChartManager.object}" escape="false"/></td></tr>
		<tr><td>x / y</td><td><h:outputText id="resultX" value="#{watchChartManager.x}"/> / <h:outputText id="resultY" value="#{watchChartManager.y}"/></td></tr>
		<tr><td>Chart</td><td><h:outputText id="object2" value="#{watchChartManager.object2}" escape="false"/></td></tr>
	</table>
</h:form>
</f:view>
</body>
</html>
