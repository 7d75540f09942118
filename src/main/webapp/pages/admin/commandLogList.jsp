<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Command log</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script></head>
<body>
<f:view>
<h1>Command log</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="commandLogForm">
	<h:panelGrid columns="2">
		<h:outputText value="From (yyyy/MM/dd)"/><h:inputText id="startDate" value="#{commandLogManager.startDate}"/>
		<h:outputText value="To (yyyy/MM/dd)"/><h:inputText id="endDate" value="#{commandLogManager.endDate}"/>
		<h:outputText value="Archive"/>
		<h:selectOneRadio id="achive" value="#{commandLogManager.achive}">
			<f:selectItem itemValue="false" itemLabel="Delete"/>
			<f:selectItem itemValue="true" itemLabel="Archive"/>
		</h:selectOneRadio>
	</h:panelGrid>
	<h:commandButton id="delete" value="Delete" action="#{commandLogManager.delete}"/>
	<h:commandButton id="referList" value="Display" action="#{commandLogManager.referList}">
		<f:setPropertyActionListener target="#{commandLogManager.newFlag}" value="0"/>
	</h:commandButton>
	<h:dataTable id="logList" styleClass="grid" value="#{commandLogManager.logList.pageList}" var="row">
		<h:column>
			<f:facet name="header"><h:outputText value="#{commandLogManager.title}" style="white-space:pre"/></f:facet>
			<h:outputText value="#{row.row}" style="white-space:pre"/>
		</h:column>
	</h:dataTable>
	<a:pageBar dispMethod="#{commandLogManager.referList}" totalRecord="#{commandLogManager.result.totalRecord}"
		pageCount="#{commandLogManager.cond.pageCount}" nowPage="#{commandLogManager.cond.page}" pageId="#{'commandLogForm'}"/>
</h:form>
<%-- after a list is shown, the page bar pages within it (newFlag "0" starts a new search) --%>
<c:set target="${commandLogManager}" property="newFlag" value="1"/>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
