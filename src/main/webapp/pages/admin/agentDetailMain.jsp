<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Agent detail</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/>
<script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script>
<script type="text/javascript" src="<%= request.getContextPath() %>/js/admin.js"></script>
<script type="text/javascript">
// the class grid's boxes (WatchAAUTOMonitorIdSet2Generator) carry no form names: join them into the field updateMonitorId reads
function joinClassMutils() {
	var v = [];
	for (var i = 0; i < 36; i++) v.push(document.getElementById('mag003_txt_multiplicity_' + i).value);
	document.getElementById('agentForm:classMutils').value = v.join(',');
}
// Update sends agentDto.changeTime, which only updateCmd builds from the HH and MM boxes: join them into it
// when they were changed (an empty stored time opens as 00 00 and is sent as stored)
function joinChangeTime() {
	var h = document.getElementById('agentForm:changeTimeH'), m = document.getElementById('agentForm:changeTimeM');
	if (h.value != h.defaultValue || m.value != m.defaultValue) {
		document.getElementById('agentForm:changeTime').value = h.value + m.value;
	}
}
</script>
</head>
<body>
<f:view>
<h1>Agent detail</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="agentForm">
	<h:panelGrid columns="2">
		<h:outputText value="Agent name"/><h:outputText id="agentName" value="#{agentManager.agentDto.agentName}"/>
		<h:outputText value="Change time (HH MM)"/>
		<h:panelGroup>
			<h:inputText id="changeTimeH" value="#{agentManager.agentDto.changeTimeH}" size="2" maxlength="2"/>
			<h:inputText id="changeTimeM" value="#{agentManager.agentDto.changeTimeM}" size="2" maxlength="2"/>
		</h:panelGroup>
		<h:outputText value="Monitor path"/><h:inputText id="monitorPath" value="#{agentManager.agentDto.monitorPath}"/>
		<h:outputText value="Event agents (comma separated)"/><h:inputText id="eventNames" value="#{agentManager.eventNames}"/>
		<h:outputText value="Event agent"/><h:inputText id="eventAgent" value="#{agentManager.eventAgentDto.eventAgent}"/>
		<h:outputText value="Event path"/><h:inputText id="eventPath" value="#{agentManager.eventAgentDto.eventPath}"/>
		<h:outputText value="Event agent (monitor)"/><h:inputText id="eventAgentMon" value="#{agentManager.eventAgentDto.eventAgentMon}"/>
	</h:panelGrid>
	<h:inputHidden id="changeTime" value="#{agentManager.agentDto.changeTime}"/>
	<%-- refer leaves the event agents and the event path unset: they open with the stored event agents and
	     the path of the agent's own event agent, which Update reads --%>
	<c:if test="${agentManager.eventNames == null}">
	<input type="hidden" id="storedEventNames" value="<c:forEach var="e" items="${agentManager.eventAgentList}" varStatus="s">${s.first ? '' : ','}<c:out value="${fn:trim(e.eventAgent)}"/></c:forEach>"/>
	<input type="hidden" id="storedEventPath" value="<c:forEach var="e" items="${agentManager.eventAgentList}"><c:if test="${fn:trim(e.eventAgent) == fn:trim(agentManager.eventAgentDto.eventAgent)}"><c:out value="${e.eventPath}"/></c:if></c:forEach>"/>
	<script type="text/javascript">
	document.getElementById('agentForm:eventNames').value = document.getElementById('storedEventNames').value;
	document.getElementById('agentForm:eventPath').value = document.getElementById('storedEventPath').value;
	</script>
	</c:if>
	<h:commandButton id="update" value="Update agent" action="#{agentManager.update}" onclick="joinChangeTime()"/>

	<h2>Monitor IDs</h2>
	<a:gridPanel tableid="#{'mag003'}" resultset="#{agentManager.monList}" userprofile="#{agentManager.userColumn_mon}"/>
	<h:panelGrid columns="2">
		<h:outputText value="Sort key"/>
		<h:selectOneMenu id="sortKeyMonitor" value="#{agentManager.sortKeyMonitor}">
			<f:selectItem itemValue="monitorId" itemLabel="Monitor ID"/>
			<f:selectItem itemValue="setedMultiplicity" itemLabel="Multiplicity"/>
		</h:selectOneMenu>
		<h:outputText value="Order"/>
		<h:selectOneMenu id="sortTypeMonitor" value="#{agentManager.sortTypeMonitor}">
			<f:selectItem itemValue="0" itemLabel="Ascending"/>
			<f:selectItem itemValue="1" itemLabel="Descending"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:commandButton id="sortMonitorList" value="Sort" action="#{agentManager.sortMonitorList}"/>
	<h:panelGrid columns="2">
		<h:outputText value="Selected monitor ID"/><h:inputText id="deleteMonitoId" value="#{agentManager.deleteMonitoId}"/>
		<h:outputText value="Agent no."/><h:inputText id="agentNoByRefer" value="#{agentManager.agentNoByRefer}"/>
		<h:outputText value="Multiplicity (hex)"/><h:inputText id="multiplicityByRefer" value="#{agentManager.multiplicityByRefer}" size="80"/>
	</h:panelGrid>
	<h:commandButton id="referMonitor" value="Show monitor" action="#{agentManager.referMonitor}"/>
	<h:commandButton id="deleteMonitorId" value="Delete monitor" action="#{agentManager.deleteMonitorId}"/>
	<h3>Monitor <h:outputText id="titleMonitorId" value="#{agentManager.titleMonitorId}"/> (<h:outputText value="#{agentManager.monAddUpdateFlag}"/>)</h3>
	<h:panelGrid columns="2">
		<h:outputText value="Monitor ID"/><h:inputText id="monitorId" value="#{agentManager.monitorDto.monitorId}"/>
		<h:outputText value="Set / remaining"/>
		<h:panelGroup><h:outputText value="#{agentManager.monitorDto.setedMultiplicity}"/> / <h:outputText value="#{agentManager.monitorDto.remainingMulti}"/></h:panelGroup>
	</h:panelGrid>
	<a:gridPanel tableid="#{'mag003_1'}" resultset="#{agentManager.classList}" userprofile="#{agentManager.userColumn_monDet}"/>
	<h:inputHidden id="classMutils" value="#{agentManager.classMutils}"/>
	<h:commandButton id="monitorIdCreate" value="New monitor" action="#{agentManager.monitorIdCreate}"/>
	<h:commandButton id="updateMonitorId" value="Set monitor" action="#{agentManager.updateMonitorId}" onclick="joinClassMutils()"/>

	<h2>Auto commands</h2>
	<a:gridPanel tableid="#{'mag004'}" resultset="#{agentManager.cmdList}" userprofile="#{agentManager.userColumn_cmd}"/>
	<h:panelGrid columns="2">
		<h:outputText value="Selected index"/><h:inputText id="indexByCmd" value="#{agentManager.indexByCmd}"/>
		<h:outputText value="Agent no."/><h:inputText id="agentNoByCmd" value="#{agentManager.agentNoByCmd}"/>
	</h:panelGrid>
	<h:commandButton id="referCmd" value="Show command" action="#{agentManager.referCmd}"/>
	<h:commandButton id="deleteCmd" value="Delete command" action="#{agentManager.deleteCmd}"/>
	<h3>Command <h:outputText id="titleCmd" value="#{agentManager.titleCmd}"/> (<h:outputText value="#{agentManager.cmdAddUpdateFlag}"/>)</h3>
	<h:panelGrid columns="2">
		<h:outputText value="Type"/>
		<h:selectOneMenu id="cmdType" value="#{agentManager.tmAutoCmdDto.type}">
			<f:selectItem itemValue="CONN" itemLabel="Connect"/>
			<f:selectItem itemValue="DISC" itemLabel="Disconnect"/>
			<f:selectItem itemValue="FTPS" itemLabel="Watch start"/>
		</h:selectOneMenu>
		<h:outputText value="Cycle"/>
		<h:selectOneMenu id="cycle" value="#{agentManager.tmAutoCmdDto.cycle}">
			<f:selectItem itemValue="0" itemLabel="Daily"/>
			<f:selectItem itemValue="1" itemLabel="Weekly"/>
			<f:selectItem itemValue="2" itemLabel="Monthly"/>
		</h:selectOneMenu>
		<h:outputText value="Execute time (HH MM)"/>
		<h:panelGroup>
			<h:inputText id="executeTimeH" value="#{agentManager.tmAutoCmdDto.executeTimeH}" size="2" maxlength="2"/>
			<h:inputText id="executeTimeM" value="#{agentManager.tmAutoCmdDto.executeTimeM}" size="2" maxlength="2"/>
		</h:panelGroup>
		<h:outputText value="Weekdays (weekly)"/><h:inputText id="expansion1" value="#{agentManager.tmAutoCmdDto.expansion1}"/>
		<h:outputText value="Day (monthly)"/><h:inputText id="expansion3" value="#{agentManager.tmAutoCmdDto.expansion3}"/>
		<h:outputText value="Expansion 2 (watch start)"/><h:inputText id="expansion2" value="#{agentManager.tmAutoCmdDto.expansion2}"/>
	</h:panelGrid>
	<h:commandButton id="tmAutoCmdCreate" value="New command" action="#{agentManager.tmAutoCmdCreate}"/>
	<h:commandButton id="updateCmd" value="Set command" action="#{agentManager.updateCmd}"/>
	<p><h:commandLink id="backToList" value="Agent list" action="#{agentManager.referList}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
