<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Work queue</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Work queue</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="wev0031Form">
	<table class="grid">
		<tr><td>Work name</td><td><h:outputText id="workName" value="#{workResultWatchManager.workResult.workName}"/></td></tr>
		<tr><td>Comment</td><td><h:outputText id="comment" value="#{workResultWatchManager.workResult.comment}"/></td></tr>
		<tr><td>Watched</td><td><h:outputText id="watchFlag" value="#{workResultWatchManager.workResult.watchFlag}"/></td></tr>
		<tr><td>Start / end time</td><td><h:outputText id="fromTime" value="#{workResultWatchManager.workResult.workQueueFromTimeHour}:#{workResultWatchManager.workResult.workQueueFromTimeMinute}"/>
			- <h:outputText id="toTime" value="#{workResultWatchManager.workResult.workQueueToTimeHour}:#{workResultWatchManager.workResult.workQueueToTimeMinute}"/></td></tr>
		<tr><td>Run actions / once</td><td><h:outputText id="doAction" value="#{workResultWatchManager.workResult.doAction}"/> / <h:outputText id="doOnce" value="#{workResultWatchManager.workResult.doOnce}"/></td></tr>
	</table>
	<h2>Change</h2>
	<table>
		<tr><td>Start time (HH mm)</td><td><h:selectOneMenu id="fromTimeHour" value="#{workResultWatchManager.wev0031FormFromTimeHour}"><%@ include file="/pages/hourItems.jspf" %></h:selectOneMenu> <h:selectOneMenu id="fromTimeMinute" value="#{workResultWatchManager.wev0031FormFromTimeMinute}"><%@ include file="/pages/minuteItems.jspf" %></h:selectOneMenu></td></tr>
		<tr><td>End time (HH mm)</td><td><h:selectOneMenu id="toTimeHour" value="#{workResultWatchManager.wev0031FormToTimeHour}"><%@ include file="/pages/hourItems.jspf" %></h:selectOneMenu> <h:selectOneMenu id="toTimeMinute" value="#{workResultWatchManager.wev0031FormToTimeMinute}"><%@ include file="/pages/minuteItems.jspf" %></h:selectOneMenu></td></tr>
		<tr><td>Run actions (Y/N)</td><td><h:inputText id="doActionIn" size="2" value="#{workResultWatchManager.wev0031FormDoAction}"/></td></tr>
		<tr><td>Once (Y/N)</td><td><h:inputText id="doOnceIn" size="2" value="#{workResultWatchManager.wev0031FormDoOnce}"/></td></tr>
	</table>
	<h:commandButton id="update" value="Update" action="#{workResultWatchManager.updateExecuteWorkInfo}"/>
	<h:commandButton id="executeList" value="Waiting runs" action="#{workResultWatchManager.referExecuteWorkList1}"/>
	<h:dataTable id="actions" styleClass="grid" var="act" value="#{workResultWatchManager.actionList}">
		<h:column><f:facet name="header"><h:outputText value="Action"/></f:facet>
			<h:commandLink id="action" value="#{act.actionId}" action="#{eventActionResultWatchManager.referActionDetail}">
				<f:setPropertyActionListener target="#{eventActionResultWatchManager.actionIdDetailLink}" value="#{act.actionId}"/>
			</h:commandLink></h:column>
	</h:dataTable>
</h:form>
</f:view>
</body>
</html>
