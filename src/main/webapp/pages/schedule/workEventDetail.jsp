<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Event definition</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Event definition of work <h:outputText id="workName" value="#{workDefManager.eventInfoDto.workName}"/></h1>
<h:messages id="messages" styleClass="error"/>
<h:form id="f">
<h:panelGrid columns="2">
	<h:outputText value="Event ID"/><h:inputText id="eventId" value="#{workDefManager.eventInfoDto.eventId}"/>
	<h:outputText value="Type"/>
	<h:selectOneMenu id="eventType" value="#{workDefManager.eventInfoDto.eventType}">
		<f:selectItem itemValue="J" itemLabel="job end"/><f:selectItem itemValue="M" itemLabel="message output"/>
		<f:selectItem itemValue="F" itemLabel="file created"/><f:selectItem itemValue="A" itemLabel="API use"/>
	</h:selectOneMenu>
	<h:outputText value="Event agent"/><h:inputText id="siteName" value="#{workDefManager.eventInfoDto.siteName}"/>
	<h:outputText value="Event name"/><h:inputText id="eventName" value="#{workDefManager.eventInfoDto.eventName}"/>
	<h:outputText value="Strings"/><h:inputText id="strings" value="#{workDefManager.eventInfoDto.strings}"/>
	<h:outputText value="Comment"/><h:inputText id="comment" value="#{workDefManager.eventInfoDto.comment}"/>
</h:panelGrid>
<p><h:commandButton id="apply" value="Apply" action="#{workDefManager.updateEventList}"/>
 <h:commandButton id="back" value="Back" action="#{workDefManager.eventFlip}"/></p>
</h:form>
</f:view>
</body>
</html>
