<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Security log</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script></head>
<body>
<f:view>
<h1>Security log</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="securityLogForm">
	<h:panelGrid columns="2">
		<h:outputText value="From (yyyy/MM/dd)"/><h:inputText id="startDate" value="#{securityLogManager.startDate}"/>
		<h:outputText value="To (yyyy/MM/dd)"/><h:inputText id="endDate" value="#{securityLogManager.endDate}"/>
		<h:outputText value="Type"/><h:inputText id="logType" value="#{securityLogManager.logType}"/>
		<h:outputText value="User ID"/><h:inputText id="logUserID" value="#{securityLogManager.logUserID}"/>
		<h:outputText value="Agent name"/><h:inputText id="logAgentName" value="#{securityLogManager.logAgentName}"/>
		<h:outputText value="Master name"/><h:inputText id="logMasterName" value="#{securityLogManager.logMasterName}"/>
		<h:outputText value="Archive"/>
		<h:selectOneRadio id="achive" value="#{securityLogManager.achive}">
			<f:selectItem itemValue="false" itemLabel="Delete"/>
			<f:selectItem itemValue="true" itemLabel="Archive"/>
		</h:selectOneRadio>
	</h:panelGrid>
	<h:commandButton id="delete" value="Delete" action="#{securityLogManager.delete}"/>
	<h:commandButton id="referList" value="Search" action="#{securityLogManager.referList}">
		<f:setPropertyActionListener target="#{securityLogManager.newFlag}" value="2"/>
	</h:commandButton>
	<h:dataTable id="logList" styleClass="grid" value="#{securityLogManager.logList.pageList}" var="row">
		<h:column>
			<f:facet name="header"><h:outputText value="#{securityLogManager.title}" style="white-space:pre"/></f:facet>
			<h:outputText value="#{row.row}" style="white-space:pre"/>
		</h:column>
	</h:dataTable>
	<a:pageBar dispMethod="#{securityLogManager.referList}" totalRecord="#{securityLogManager.totalRecord}"
		pageCount="#{securityLogManager.cond.pageCount}" nowPage="#{securityLogManager.cond.page}" pageId="#{'securityLogForm'}"/>
</h:form>
<%-- after a list is shown, the page bar pages within it (newFlag "0" starts a new search) --%>
<c:set target="${securityLogManager}" property="newFlag" value="1"/>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
