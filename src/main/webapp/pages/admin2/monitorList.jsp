<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Monitors</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/admin2.js"></script></head>
<body>
<f:view>
<h1>Monitors</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="monitorForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="agentName" value="Agent"/>
		<h:inputText id="agentName" value="#{monitorManager.agentName}"/>
		<h:outputLabel for="monitorId" value="Monitor ID"/>
		<h:inputText id="monitorId" value="#{monitorManager.monitorId}"/>
	</h:panelGrid>
	<h:commandButton id="list" value="List" action="#{monitorManager.referList}">
		<f:setPropertyActionListener target="#{monitorManager.newFlag}" value="0"/>
	</h:commandButton>
	<h:commandButton id="refer" value="Open" action="#{monitorManager.referMonitorInfo}"/>
	<a:gridPanel tableid="#{'smd003'}" resultset="#{monitorManager.searchResult.pageList}" userprofile="#{monitorManager.userColumn}"/>
	<a:pageBar dispMethod="#{monitorManager.referList}" totalRecord="#{monitorManager.searchResult.totalRecord}"
		pageCount="#{monitorManager.cond.pageCount}" nowPage="#{monitorManager.cond.page}" pageId="#{'monitorList'}"/>
</h:form>
</f:view>
<%-- paging keeps the page: only the menu and the List button start a new search --%>
<c:set target="${monitorManager}" property="newFlag" value="1"/>
</body>
</html>
