<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Simulation request</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Simulation request</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="simulationForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="agentName" value="Agent"/>
		<h:selectOneMenu id="agentName" value="#{simulationManager.selectAgentName}">
			<f:selectItems value="#{simulationManager.agentNameList}"/>
		</h:selectOneMenu>
		<h:outputLabel for="scheduleDay" value="Test schedule day (yyyy/MM/dd)"/>
		<h:inputText id="scheduleDay" value="#{simulationManager.selectScheduleDay}"/>
		<h:outputLabel for="executeId" value="Simulation ID"/>
		<h:inputText id="executeId" value="#{simulationManager.selectExecuteId}"/>
		<h:outputLabel for="estimateDate" value="Simulation date (yyyy/MM/dd)"/>
		<h:inputText id="estimateDate" value="#{simulationManager.selectEstimateDate}"/>
		<h:outputLabel for="estimateTime" value="Simulation time (HHmm)"/>
		<h:inputText id="estimateTime" value="#{simulationManager.selectEstimateTime}"/>
	</h:panelGrid>
	<h:commandButton id="start" value="Start simulation" action="#{simulationManager.simulationStart}"/>
	<h:commandButton id="executeTimes" value="Network execute times" action="#{simulationManager.referExecuteTimeList}"/>
	<h:commandButton id="history" value="History" action="#{simulationManager.referSimulationHistoryList}"/>
</h:form>
</f:view>
</body>
</html>
