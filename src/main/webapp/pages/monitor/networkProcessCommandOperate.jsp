<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Network commands</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script></head>
<body>
<f:view>
<h1>Network commands</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="networkProcessCommandOperateForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="agentName" value="Agent"/>
		<h:inputText id="agentName" value="#{networkProcessCommandManager.agentName}"/>
		<h:outputLabel for="networkId" value="Network ID"/>
		<h:panelGroup><h:inputText id="networkId" value="#{networkProcessCommandManager.networkProcessCommandDto.networkId}"/><input type="button" id="pick" value="Choose..." onclick="return commonSelect('Window', 'releaseOperate', 'networkProcessCommandOperateForm:networkId', {agentName: field('agentName').value, scheduleDay: field('scheduleDay').value})"/></h:panelGroup>
		<h:outputLabel for="scheduleDay" value="Schedule day (yyyymmdd)"/>
		<h:inputText id="scheduleDay" value="#{networkProcessCommandManager.networkProcessCommandDto.SAcfDate}"/>
		<h:outputLabel for="time" value="Time"/>
		<h:inputText id="time" value="#{networkProcessCommandManager.networkProcessCommandDto.STime}"/>
		<h:outputLabel for="place" value="Place"/>
		<h:inputText id="place" value="#{networkProcessCommandManager.networkProcessCommandDto.SLplace}"/>
		<h:outputLabel for="message" value="Message"/>
		<h:inputText id="message" value="#{networkProcessCommandManager.networkProcessCommandDto.SMsg}"/>
	</h:panelGrid>
	<h:commandButton id="release" value="Release" action="#{networkProcessCommandManager.release}"/>
	<h:commandButton id="cancel" value="Cancel" action="#{networkProcessCommandManager.cancel}"/>
	<h:commandButton id="reset" value="Reset" action="#{networkProcessCommandManager.reset}"/>
	<h:commandButton id="systemReset" value="System reset" action="#{networkProcessCommandManager.systemReset}"/>
	<h:commandButton id="free" value="Free" action="#{networkProcessCommandManager.free}"/>
	<h:commandButton id="start" value="Start" action="#{networkProcessCommandManager.start}"/>
	<h:commandButton id="hold" value="Hold" action="#{networkProcessCommandManager.hold}"/>
	<h:commandButton id="tom" value="TOM" action="#{networkProcessCommandManager.tom}"/>
	<h:commandButton id="monitorOn" value="Monitor on" action="#{networkProcessCommandManager.monitorOn}"/>
	<h:commandButton id="monitorOff" value="Monitor off" action="#{networkProcessCommandManager.monitorOff}"/>
	<h:commandButton id="rerun" value="Rerun" action="#{networkProcessCommandManager.rerun}"/>
</h:form>
</f:view>
</body>
</html>
