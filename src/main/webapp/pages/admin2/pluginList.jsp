<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Plugins</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/admin2.js"></script></head>
<body>
<f:view>
<h1>Plugins</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="pluginForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="agentName" value="Agent"/>
		<h:inputText id="agentName" value="#{pluginManager.agentName}"/>
		<h:outputLabel for="pluginId" value="Plugin ID"/>
		<h:inputText id="pluginId" value="#{pluginManager.hidPluginDto.pluginId}"/>
	</h:panelGrid>
	<h:commandButton id="list" value="List" action="#{pluginManager.referListAction}">
		<f:setPropertyActionListener target="#{pluginManager.newFlag}" value="0"/>
	</h:commandButton>
	<h:commandButton id="refer" value="Open" action="#{pluginManager.referAction}"/>
	<h:commandButton id="add" value="New" action="#{pluginManager.addAction}"/>
	<h:commandButton id="delete" value="Delete" action="#{pluginManager.deleteAction}"/>
	<a:gridPanel tableid="#{'mmt012'}" resultset="#{pluginManager.searchResult.pageList}" userprofile="#{pluginManager.userColumn}"/>
	<a:pageBar dispMethod="#{pluginManager.referListAction}" totalRecord="#{pluginManager.searchResult.totalRecord}"
		pageCount="#{pluginManager.cond.pageCount}" nowPage="#{pluginManager.cond.page}" pageId="#{'pluginList'}"/>
</h:form>
</f:view>
<%-- paging keeps the page: only the menu and the List button start a new search --%>
<c:set target="${pluginManager}" property="newFlag" value="1"/>
</body>
</html>
