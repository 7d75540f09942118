<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>System qualifiers</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/admin2.js"></script></head>
<body>
<f:view>
<h1>System qualifiers</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="sysQlfForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Agent <h:outputText id="agentName" value="#{systemQualifierManager.agentName}"/>,
	monitor <h:outputText id="monitorId" value="#{systemQualifierManager.monitorId}"/>,
	qualifiers of <h:outputText id="sysGrpQlfId4List" value="#{systemQualifierManager.sysGrpQlfId4List}"/></p>
	<a:gridPanel tableid="#{'mmt010'}" resultset="#{systemQualifierManager.sysQprSearchResultPg.pageList}" userprofile="#{systemQualifierManager.userColumn}"/>
	<a:pageBar dispMethod="#{systemQualifierManager.referSysQlfList}" totalRecord="#{systemQualifierManager.sysQprSearchResultPg.totalRecord}"
		pageCount="#{systemQualifierManager.condSysQlf.pageCount}" nowPage="#{systemQualifierManager.condSysQlf.page}" pageId="#{'sysQlfList'}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="sysQlfId" value="Qualifier ID"/>
		<h:inputText id="sysQlfId" value="#{systemQualifierManager.sysQlfId}"/>
	</h:panelGrid>
	<h:commandButton id="refer" value="Open" action="#{systemQualifierManager.sysQlfDetail}"/>
	<h:commandButton id="add" value="New" action="#{systemQualifierManager.newSysQlf}"/>
	<h:commandButton id="delete" value="Delete" action="#{systemQualifierManager.deleteSysQlfRec}"/>
	<h:commandButton id="groups" value="Groups" action="#{systemQualifierManager.referSysGrpQlfList}"/>
</h:form>
</f:view>
</body>
</html>
