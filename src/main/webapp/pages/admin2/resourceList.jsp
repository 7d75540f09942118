<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Resources</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/admin2.js"></script></head>
<body>
<f:view>
<h1>Resources</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="resourceForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="agentName" value="Agent"/>
		<h:inputText id="agentName" value="#{resourceManager.agentName}"/>
		<h:outputLabel for="resourceId" value="Resource ID"/>
		<h:inputText id="resourceId" value="#{resourceManager.hidResourceDto.resourceId}"/>
	</h:panelGrid>
	<h:commandButton id="list" value="List" action="#{resourceManager.referListAction}">
		<f:setPropertyActionListener target="#{resourceManager.newFlag}" value="0"/>
	</h:commandButton>
	<h:commandButton id="refer" value="Open" action="#{resourceManager.referAction}"/>
	<h:commandButton id="add" value="New" action="#{resourceManager.addAction}"/>
	<h:commandButton id="delete" value="Delete" action="#{resourceManager.deleteAction}"/>
	<a:gridPanel tableid="#{'mmt014'}" resultset="#{resourceManager.searchResult.pageList}" userprofile="#{resourceManager.userColumn}"/>
	<a:pageBar dispMethod="#{resourceManager.referListAction}" totalRecord="#{resourceManager.searchResult.totalRecord}"
		pageCount="#{resourceManager.cond.pageCount}" nowPage="#{resourceManager.cond.page}" pageId="#{'resourceList'}"/>
</h:form>
</f:view>
<%-- paging keeps the page: only the menu and the List button start a new search --%>
<c:set target="${resourceManager}" property="newFlag" value="1"/>
</body>
</html>
