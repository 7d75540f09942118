<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Work watch</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/watch.js"></script></head>
<body>
<f:view>
<h1>Work watch</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="workWatchListForm">
	<input type="hidden" id="workNameLink" name="workNameLink"/>
	<a:gridPanel tableid="#{'wev002'}" resultset="#{workResultWatchManager.workListResult.pageList}" userprofile="#{workResultWatchManager.userColumn}"/>
	<a:pageBar dispMethod="#{workResultWatchManager.referWorkList}" totalRecord="#{workResultWatchManager.workListResult.totalRecord}"
		pageCount="#{workResultWatchManager.condWorkResult.pageCount}" nowPage="#{workResultWatchManager.condWorkResult.page}" pageId="#{'wev002'}"/>
	<table>
		<tr><td>Work name</td><td><h:inputText id="workName" value="#{workResultWatchManager.workWatchListFormWorkName}"/></td></tr>
		<tr><td>Watch (Y = watch, N = stop watching)</td><td><h:inputText id="watchFlag" value="#{workResultWatchManager.workWatchListFormWatchFlag}"/></td></tr>
		<tr><td>Updated (date / time)</td><td><h:inputText id="updateDate" value="#{workResultWatchManager.workWatchListFormUpdateDate}"/> <h:inputText id="updateTime" value="#{workResultWatchManager.workWatchListFormUpdateTime}"/></td></tr>
	</table>
	<h:commandButton id="update" value="Change watch" action="#{workResultWatchManager.updateWorkList}"/>
	<h:commandButton id="deleteFinished" value="Delete finished runs" action="#{workResultWatchManager.deleteFinishWorkList}"/>
	<h:commandButton id="refresh" value="Refresh" action="#{workResultWatchManager.referWorkListMainSelf}">
		<f:setPropertyActionListener target="#{workResultWatchManager.workWatchMainFlag}" value="#{workResultWatchManager.condWorkResult.pageCount}"/>
	</h:commandButton>
	<h:commandButton id="executeList" value="Waiting runs" action="#{workResultWatchManager.referWorkListDetail}"/>
	<h:commandButton id="finishList" value="Finished runs" action="#{workResultWatchManager.referFinishWorkList}"/>
</h:form>
</f:view>
</body>
</html>
