<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Action definition</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Action definition of work <h:outputText id="workName" value="#{workDefManager.actionInfoDto.workName}"/></h1>
<h:messages id="messages" styleClass="error"/>
<h:form id="f">
<%-- a mail or start action opens with its agent, and a start action with its content without the leading "S",
     in the fields Apply reads (the detail keeps them apart, in siteName and actionContent) --%>
<c:if test="${workDefManager.actionInfoDto.actionType == 'MAIL' || workDefManager.actionInfoDto.actionType == 'START'}"><c:set target="${workDefManager.actionInfoDto}" property="siteName" value="${workDefManager.siteName}"/></c:if>
<c:if test="${workDefManager.actionInfoDto.actionType == 'START'}"><c:set target="${workDefManager.actionInfoDto}" property="actionContent" value="${workDefManager.actionContent}"/></c:if>
<h:panelGrid columns="2">
	<h:outputText value="Action ID"/><h:inputText id="actionId" value="#{workDefManager.actionInfoDto.actionId}"/>
	<h:outputText value="Type"/>
	<h:selectOneMenu id="actionType" value="#{workDefManager.actionInfoDto.actionType}">
		<f:selectItem itemValue="JOB" itemLabel="job"/><f:selectItem itemValue="MSG" itemLabel="message"/>
		<f:selectItem itemValue="CMD" itemLabel="command"/><f:selectItem itemValue="MAIL" itemLabel="mail"/>
		<f:selectItem itemValue="START" itemLabel="start command"/>
	</h:selectOneMenu>
	<h:outputText value="Agent"/><h:inputText id="siteName" value="#{workDefManager.actionInfoDto.siteName}"/>
	<h:outputText value="Action name"/><h:inputText id="actionName" value="#{workDefManager.actionInfoDto.actionName}"/>
	<h:outputText value="Content"/><h:inputText id="actionContent" value="#{workDefManager.actionInfoDto.actionContent}"/>
	<h:outputText value="Comment"/><h:inputText id="comment" value="#{workDefManager.actionInfoDto.comment}"/>
</h:panelGrid>
<p><h:commandButton id="apply" value="Apply" action="#{workDefManager.updateActionList}"/>
 <h:commandButton id="back" value="Back" action="#{workDefManager.actionFlip}"/></p>
</h:form>
</f:view>
</body>
</html>
