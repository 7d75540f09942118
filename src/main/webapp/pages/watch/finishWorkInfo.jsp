<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Finished work run</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Finished work run</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="finishWorkInfoForm">
	<table class="grid">
		<tr><td>Work name</td><td><h:outputText id="workName" value="#{workResultWatchManager.workResult.workStatusWorkName}"/></td></tr>
		<tr><td>Comment</td><td><h:outputText id="comment" value="#{workResultWatchManager.workResult.workStatusComment}"/></td></tr>
		<tr><td>Start / end time</td><td><h:outputText id="fromTime" value="#{workResultWatchManager.workResult.workStatusFromTime}"/> - <h:outputText id="toTime" value="#{workResultWatchManager.workResult.workStatusToTime}"/></td></tr>
		<tr><td>Run actions / once</td><td><h:outputText id="doAction" value="#{workResultWatchManager.workResult.workStatusDoAction}"/> / <h:outputText id="doOnce" value="#{workResultWatchManager.workResult.workStatusDoOnce}"/></td></tr>
		<tr><td>Ended</td><td><h:outputText id="endDate" value="#{workResultWatchManager.workResult.endDate}"/> <h:outputText id="endTime" value="#{workResultWatchManager.workResult.endTime}"/></td></tr>
	</table>
	<h:dataTable id="actions" styleClass="grid" var="act" value="#{workResultWatchManager.actionList}">
		<h:column><f:facet name="header"><h:outputText value="Action"/></f:facet>
			<h:commandLink id="action" value="#{act.actionId}" action="#{eventActionResultWatchManager.referActionDetail}">
				<f:setPropertyActionListener target="#{eventActionResultWatchManager.actionIdDetailLink}" value="#{act.actionId}"/>
			</h:commandLink></h:column>
	</h:dataTable>
	<h:commandButton id="finishList" value="Finished runs" action="#{workResultWatchManager.referFinishWorkList}"/>
</h:form>
</f:view>
</body>
</html>
