<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Network schedule</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Schedule of network <h:outputText id="networkId" value="#{networkScheduleManager.lastUpdSchedule.networkID}"/></h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<p>Effective <h:outputText id="effectStartDate" value="#{networkScheduleManager.effectStartDate}"/> - <h:outputText id="effectEndDate" value="#{networkScheduleManager.effectEndDate}"/></p>
<h3>Schedule definitions used</h3>
<h:dataTable id="details" value="#{networkScheduleManager.scheduleDetailList}" var="d" styleClass="grid">
	<h:column><h:outputText value="#{d.schduleID}"/></h:column>
</h:dataTable>
<h:panelGrid columns="2">
	<h:outputText value="Schedule days (yyyyMMdd;...)"/><h:inputText id="calSch" value="#{networkScheduleManager.calSch}" size="80"/>
	<h:outputText value="Daily days (yyyyMMdd;...)"/><h:inputText id="calDaily" value="#{networkScheduleManager.calDaily}" size="80"/>
</h:panelGrid>
<p>Scheduled now: <h:outputText id="dates" value="#{networkScheduleManager.dateListOutput}"/></p>
<p>Daily now: <h:outputText id="dailies" value="#{networkScheduleManager.dailyListOutput}"/></p>
<p><h:commandButton id="apply" value="Apply" action="#{networkScheduleManager.detailApply}"/>
 <h:commandButton id="refresh" value="Reload" action="#{networkScheduleManager.refreshDetail}"/>
 <h:commandButton id="list" value="List" action="#{networkScheduleManager.referAllSchedule}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
