<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>System qualifier groups</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/admin2.js"></script></head>
<body>
<f:view>
<h1>System qualifier groups</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="sysQlfForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="agentName" value="Agent"/>
		<h:inputText id="agentName" value="#{systemQualifierManager.agentName}"/>
		<h:outputLabel for="monitorId" value="Monitor ID"/>
		<h:inputText id="monitorId" value="#{systemQualifierManager.monitorId}"/>
	</h:panelGrid>
	<h:commandButton id="list" value="List groups" action="#{systemQualifierManager.referSysGrpQlfList}">
		<f:setPropertyActionListener target="#{systemQualifierManager.newFlag}" value="0"/>
	</h:commandButton>
	<h:commandButton id="add" value="New group" action="#{systemQualifierManager.newCreateSysGrpQlf}"/>
	<a:gridPanel tableid="#{'mmt007'}" resultset="#{systemQualifierManager.sysGQprSearchResultPg.pageList}" userprofile="#{systemQualifierManager.userColumn}"/>
	<a:pageBar dispMethod="#{systemQualifierManager.referSysGrpQlfList}" totalRecord="#{systemQualifierManager.sysGQprSearchResultPg.totalRecord}"
		pageCount="#{systemQualifierManager.condSysGrpQlf.pageCount}" nowPage="#{systemQualifierManager.condSysGrpQlf.page}" pageId="#{'sysGrpQlfList'}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="sysGrpQlfId" value="Group ID"/>
		<h:inputText id="sysGrpQlfId" value="#{systemQualifierManager.sysGrpQlfId4Detail}"/>
	</h:panelGrid>
	<h:commandButton id="refer" value="Open group" action="#{systemQualifierManager.sysGrpQlfDetail}"/>
	<h:commandButton id="delete" value="Delete group" action="#{systemQualifierManager.deleteSysGrpRec}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="sysGrpQlfId4List" value="Qualifiers of (group ID, allSysQlf or unRegSysQlf)"/>
		<h:inputText id="sysGrpQlfId4List" value="#{systemQualifierManager.sysGrpQlfId4List}"/>
	</h:panelGrid>
	<h:commandButton id="qualifiers" value="List qualifiers" action="#{systemQualifierManager.referSysQlfList}"/>
</h:form>
</f:view>
<%-- paging keeps the page: only the menu and the List button start a new search --%>
<c:set target="${systemQualifierManager}" property="newFlag" value="1"/>
</body>
</html>
