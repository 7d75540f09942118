<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Network schedule</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/schedule.js"></script></head>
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
<%-- the fields open with what is shown (the network's schedule definitions and days), in the formats
     modifiedScheduleID and detailApply parse, so Apply with nothing changed sends what is stored --%>
<c:set var="ids" value=""/><c:set var="flags" value=""/>
<c:forEach var="d" items="${networkScheduleManager.scheduleDetailList}"><c:if test="${not empty d.schduleID}">
<c:set var="ids" value="${ids}${empty ids ? '' : ','}${d.schduleID}"/><c:set var="flags" value="${flags}${empty flags ? '' : ','}${d.exclusionFlag}"/></c:if></c:forEach>
<c:set target="${networkScheduleManager}" property="selectedSchedules" value="${ids}"/>
<c:set target="${networkScheduleManager}" property="checkExclusion" value="${flags}"/>
<c:set var="days" value=""/><c:forEach var="d" items="${networkScheduleManager.dateListOutput}"><c:set var="days" value="${days}${empty days ? '' : ';'}${d}"/></c:forEach>
<c:set target="${networkScheduleManager}" property="calSch" value="${days}"/>
<c:set var="days" value=""/><c:forEach var="d" items="${networkScheduleManager.dailyListOutput}"><c:set var="days" value="${days}${empty days ? '' : ';'}${d}"/></c:forEach>
<c:set target="${networkScheduleManager}" property="calDaily" value="${days}"/>
<h:panelGrid columns="2">
	<h:outputText value="Execute ID (0 = none)"/><h:inputText id="excuteID" value="#{networkScheduleManager.excuteID}" size="3"/>
	<h:outputText value="Schedule IDs (id,id,...)"/><h:panelGroup><h:inputText id="selectedSchedules" value="#{networkScheduleManager.selectedSchedules}" size="40"/><h:commandButton id="pick" value="Choose..." onclick="return commonSelect('Panel', 'networkScheduleDetail', 'f:selectedSchedules,', {agentName: '#{networkScheduleManager.agentName}', selectedInfo: field('f:selectedSchedules').value})"/></h:panelGroup>
	<h:outputText value="Exclusion flags (true/false for each ID)"/><h:panelGroup><h:inputText id="checkExclusion" value="#{networkScheduleManager.checkExclusion}" size="40"/>
	<h:commandButton id="recompute" value="Days of these schedules" action="#{networkScheduleManager.modifiedScheduleID}" onclick="return alignExclusionFlags()"/></h:panelGroup>
	<h:outputText value="Schedule days (yyyyMMdd;...)"/><h:inputText id="calSch" value="#{networkScheduleManager.calSch}" size="80"/>
	<h:outputText value="Daily days (yyyyMMdd;...)"/><h:inputText id="calDaily" value="#{networkScheduleManager.calDaily}" size="80"/>
</h:panelGrid>
<p>Scheduled now: <h:outputText id="dates" value="#{networkScheduleManager.dateListOutput}"/></p>
<p>Daily now: <h:outputText id="dailies" value="#{networkScheduleManager.dailyListOutput}"/></p>
<p><h:commandButton id="apply" value="Apply" action="#{networkScheduleManager.detailApply}" onclick="return alignExclusionFlags()"/>
 <h:commandButton id="refresh" value="Reload" action="#{networkScheduleManager.refreshDetail}"/>
 <h:commandButton id="list" value="List" action="#{networkScheduleManager.referAllSchedule}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
