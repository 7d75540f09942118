<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Alerts</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Alerts</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="alertForm">
	<p>Watch condition <h:inputText id="watIndex" value="#{alertResultWatchManager.watIndex}"/>
	<h:commandButton id="refresh" value="New alerts" action="#{alertResultWatchManager.referNetworkInfo}"/></p>
	<p>New alerts: <h:outputText id="alertCount" value="#{alertResultWatchManager.alertCount}"/>
	(since <h:outputText id="lastAlertDate" value="#{alertResultWatchManager.lastAlertDate}"/> <h:outputText id="lastAlertTime" value="#{alertResultWatchManager.lastAlertTime}"/>;
	kinds shown <h:outputText id="displayStatus" value="#{alertResultWatchManager.displayStatus}"/>;
	display seconds <h:outputText id="alertDisptime" value="#{alertResultWatchManager.alertDisptime}"/>)</p>
	<h:dataTable id="alerts" styleClass="grid" var="al" value="#{alertResultWatchManager.newAlerts}">
		<h:column><f:facet name="header"><h:outputText value="Network ID"/></f:facet>
			<h:commandLink id="alert" value="#{al.networkId}" action="#{alertResultWatchManager.referAlert}">
				<f:setPropertyActionListener target="#{alertResultWatchManager.refAlertCond.networkId}" value="#{al.networkId}"/>
				<f:setPropertyActionListener target="#{alertResultWatchManager.refAlertCond.schedule}" value="#{al.scheduleDay}"/>
				<f:setPropertyActionListener target="#{alertResultWatchManager.refAlertCond.agentName}" value="#{al.agentName}"/>
				<f:setPropertyActionListener target="#{alertResultWatchManager.refAlertCond.variety}" value="#{al.variety}"/>
				<f:setPropertyActionListener target="#{alertResultWatchManager.refAlertCond.endCode}" value="#{al.endCode}"/>
			</h:commandLink></h:column>
		<h:column><f:facet name="header"><h:outputText value="Agent"/></f:facet><h:outputText value="#{al.agentName}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Schedule day"/></f:facet><h:outputText value="#{al.scheduleDay}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Kind"/></f:facet><h:outputText value="#{al.variety}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="End code"/></f:facet><h:outputText value="#{al.endCode}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Status"/></f:facet><h:outputText value="#{al.networkStatus}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Sound"/></f:facet><h:outputText value="#{al.alertSound}"/></h:column>
	</h:dataTable>
</h:form>
</f:view>
</body>
</html>
