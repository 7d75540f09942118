<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Replicate history</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/admin2.js"></script></head>
<body>
<f:view>
<h1>Replicate history</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="replicateForm">
	<h:messages id="messages" styleClass="error"/>
	<h:commandButton id="list" value="Reload" action="#{replicateHistoryManager.referList}"/>
	<h:inputHidden id="sortKey" value="#{replicateHistoryManager.sortKey}"/>
	<h:inputHidden id="sortType" value="#{replicateHistoryManager.sortType}"/>
	<h:commandButton id="request" value="Replicate request" action="#{replicateHistoryManager.referAgentNameList}"/>
	<a:gridPanel tableid="#{'msv005'}" resultset="#{replicateHistoryManager.replicateListResult.pageList}" userprofile="#{replicateHistoryManager.userColumn}"/>
	<a:pageBar dispMethod="#{replicateHistoryManager.referList}" totalRecord="#{replicateHistoryManager.replicateListResult.totalRecord}"
		pageCount="#{replicateHistoryManager.historyCond.pageCount}" nowPage="#{replicateHistoryManager.historyCond.page}" pageId="#{'replicateHistoryList'}"/>
</h:form>
</f:view>
</body>
</html>
