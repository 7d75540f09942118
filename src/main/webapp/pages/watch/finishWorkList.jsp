<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Finished work runs</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/watch.js"></script></head>
<body>
<f:view>
<h1>Finished work runs: <h:outputText id="workName" value="#{workResultWatchManager.workName}"/></h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="finishWorkListForm">
	<input type="hidden" id="workNameLink" name="workNameLink"/>
	<input type="hidden" id="endDatelLink" name="endDatelLink"/>
	<input type="hidden" id="endTimeLink" name="endTimeLink"/>
	<input type="hidden" id="eventIDLink" name="eventIDLink"/>
	<input type="hidden" id="occurDatelLink" name="occurDatelLink"/>
	<input type="hidden" id="occurTimeLink" name="occurTimeLink"/>
	<input type="hidden" id="workIDLink" name="workIDLink"/>
	<a:gridPanel tableid="#{'wev004'}" resultset="#{workResultWatchManager.finishWorkListResult.pageList}" userprofile="#{workResultWatchManager.userprofileComplete}"/>
	<a:pageBar dispMethod="#{workResultWatchManager.referFinishWorkList}" totalRecord="#{workResultWatchManager.finishWorkListResult.totalRecord}"
		pageCount="#{workResultWatchManager.condFinishResult.pageCount}" nowPage="#{workResultWatchManager.condFinishResult.page}" pageId="#{'wev004'}"/>
	<h:commandButton id="workInfo" value="Run detail" action="#{workResultWatchManager.referFinishWorkInfo}"/>
	<h:commandButton id="eventDetail" value="Event detail" action="#{eventActionResultWatchManager.referEventDetail}"/>
	<h:commandButton id="workList" value="Work list" action="#{workResultWatchManager.referWorkListMainSelf}"/>
</h:form>
</f:view>
</body>
</html>
