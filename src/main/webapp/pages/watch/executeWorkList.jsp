<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Waiting work runs</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/watch.js"></script></head>
<body>
<f:view>
<h1>Waiting work runs: <h:outputText id="workName" value="#{workResultWatchManager.workName}"/></h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="executeWorkListForm">
	<input type="hidden" id="eventQueueWorkNameLink" name="eventQueueWorkNameLink"/>
	<a:gridPanel tableid="#{'wev003'}" resultset="#{workResultWatchManager.executeWorkListResult.pageList}" userprofile="#{workResultWatchManager.userprofileExecute}"/>
	<a:pageBar dispMethod="#{workResultWatchManager.referExecuteWorkList1}" totalRecord="#{workResultWatchManager.executeWorkListResult.totalRecord}"
		pageCount="#{workResultWatchManager.condExecuteResult.pageCount}" nowPage="#{workResultWatchManager.condExecuteResult.page}" pageId="#{'wev003'}"/>
	<p>Sort column <h:inputText id="sortKey" value="#{workResultWatchManager.sortKey}"/> descending (0/1) <h:inputText id="sortType" size="2" value="#{workResultWatchManager.sortType}"/>
	<h:commandButton id="sort" value="Sort" action="#{workResultWatchManager.referExecuteWorkList1}"/></p>
	<h:commandButton id="workInfo" value="Work queue" action="#{workResultWatchManager.referExecuteWorkInfo}"/>
	<h:commandButton id="finishList" value="Finished runs" action="#{workResultWatchManager.referFinishWorkList}"/>
	<h:commandButton id="workList" value="Work list" action="#{workResultWatchManager.referWorkListMainSelf}"/>
</h:form>
</f:view>
</body>
</html>
