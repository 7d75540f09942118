<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Event log</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script></head>
<body>
<f:view>
<h1>Event log</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="eventLogForm">
	<h:panelGrid columns="2">
		<h:outputText value="From (yyyy/MM/dd)"/><h:inputText id="startDate" value="#{eventLogManager.startDate}"/>
		<h:outputText value="To (yyyy/MM/dd)"/><h:inputText id="endDate" value="#{eventLogManager.endDate}"/>
		<h:outputText value="Archive"/>
		<h:selectOneRadio id="achive" value="#{eventLogManager.achive}">
			<f:selectItem itemValue="false" itemLabel="Delete"/>
			<f:selectItem itemValue="true" itemLabel="Archive"/>
		</h:selectOneRadio>
	</h:panelGrid>
	<h:commandButton id="delete" value="Delete" action="#{eventLogManager.delete}"/>
	<h:commandButton id="referList" value="Display" action="#{eventLogManager.referList}">
		<f:setPropertyActionListener target="#{eventLogManager.newFlag}" value="0"/>
	</h:commandButton>
	<h:dataTable id="logList" styleClass="grid" value="#{eventLogManager.logList.pageList}" var="row">
		<h:column>
			<f:facet name="header"><h:outputText value="#{eventLogManager.title}" style="white-space:pre"/></f:facet>
			<h:outputText value="#{row.row}" style="white-space:pre"/>
		</h:column>
	</h:dataTable>
	<a:pageBar dispMethod="#{eventLogManager.referList}" totalRecord="#{eventLogManager.result.totalRecord}"
		pageCount="#{eventLogManager.cond.pageCount}" nowPage="#{eventLogManager.cond.page}" pageId="#{'eventLogForm'}"/>
</h:form>
<%-- after a list is shown, the page bar pages within it (newFlag "0" starts a new search) --%>
<c:set target="${eventLogManager}" property="newFlag" value="1"/>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
