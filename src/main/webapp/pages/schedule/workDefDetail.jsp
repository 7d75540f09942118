<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Work definition</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/schedule.js"></script></head>
<body>
<f:view>
<h1>Work definition (<h:outputText id="mode" value="#{workDefManager.workDefDto.modeFlg}"/>)</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<h:panelGrid columns="2">
	<h:outputText value="Agent"/><h:outputText id="agentName" value="#{workDefManager.agentName}"/>
	<h:outputText value="Work name"/><h:inputText id="workName" value="#{workDefManager.workDefDto.workName}"/>
	<h:outputText value="Comment"/><h:inputText id="comment" value="#{workDefManager.workDefDto.comment}"/>
	<h:outputText value="From (HH mm)"/>
	<h:panelGroup><h:selectOneMenu id="fromHour" value="#{workDefManager.workDefDto.fromHour}"><%@ include file="/pages/hourItems.jspf" %></h:selectOneMenu><h:selectOneMenu id="fromMin" value="#{workDefManager.workDefDto.fromMin}"><%@ include file="/pages/minuteItems.jspf" %></h:selectOneMenu></h:panelGroup>
	<h:outputText value="To (HH mm)"/>
	<h:panelGroup><h:selectOneMenu id="toHour" value="#{workDefManager.workDefDto.toHour}"><%@ include file="/pages/hourItems.jspf" %></h:selectOneMenu><h:selectOneMenu id="toMin" value="#{workDefManager.workDefDto.toMin}"><%@ include file="/pages/minuteItems.jspf" %></h:selectOneMenu></h:panelGroup>
	<h:outputText value="Watch"/>
	<h:selectOneMenu id="watchFlag" value="#{workDefManager.workDefDto.watchFlag}"><f:selectItem itemValue="Y" itemLabel="yes"/><f:selectItem itemValue="N" itemLabel="no"/></h:selectOneMenu>
	<h:outputText value="Do action"/>
	<h:selectOneMenu id="doAction" value="#{workDefManager.workDefDto.doAction}"><f:selectItem itemValue="Y" itemLabel="yes"/><f:selectItem itemValue="N" itemLabel="no"/></h:selectOneMenu>
	<h:outputText value="Only once"/>
	<h:selectOneMenu id="doOnce" value="#{workDefManager.workDefDto.doOnce}"><f:selectItem itemValue="N" itemLabel="no"/><f:selectItem itemValue="Y" itemLabel="yes"/></h:selectOneMenu>
</h:panelGrid>
<p><h:commandButton id="regist" value="Register" action="#{workDefManager.registWorkInfo}"/>
 <h:commandButton id="list" value="List" action="#{workDefManager.referWorkSearchList}"/></p>
<h3>Events</h3>
<a:gridPanel tableid="#{'dwr005'}" resultset="#{workDefManager.eventDefListDatalist}" userprofile="#{workDefManager.userprofile_event}"/>
<p>Event ID <h:inputText id="eventId" value="#{workDefManager.eventInfoDto.eventId}"/>
 <h:commandButton id="eventDetail" value="Edit event" action="#{workDefManager.referEventDetail}"/>
 <h:commandButton id="eventDelete" value="Remove event" action="#{workDefManager.deleteEventInfo}"/>
 <h:commandButton id="eventAdd" value="Add event" action="#{workDefManager.referEventInfo}"/></p>
<h3>Actions</h3>
<a:gridPanel tableid="#{'dwr008'}" resultset="#{workDefManager.actionDefListDatalist}" userprofile="#{workDefManager.userprofile_action}"/>
<p>Action ID <h:inputText id="actionId" value="#{workDefManager.actionInfoDto.actionId}"/>
 <h:commandButton id="actionDetail" value="Edit action" action="#{workDefManager.referActionDetail}"/>
 <h:commandButton id="actionDelete" value="Remove action" action="#{workDefManager.deleteActionInfo}"/>
 <h:commandButton id="actionAdd" value="Add action" action="#{workDefManager.referActionInfo}"/></p>
<p>Events and actions added, changed or removed here are stored with Register.</p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
