<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Network time chart</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Network time chart</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:form id="netTimeForm">
	<h:dataTable id="networks" styleClass="grid" var="n" value="#{networkResultWatchManager.searchResult.pageList}">
		<h:column><f:facet name="header"><h:outputText value="Network ID"/></f:facet><h:outputText value="#{n.networkId}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Agent"/></f:facet><h:outputText value="#{n.agentName}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Schedule day"/></f:facet><h:outputText value="#{n.scheduleDay}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Planned"/></f:facet><h:outputText value="#{n.estimatesTime} - #{n.estimateETime}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Actual"/></f:facet><h:outputText value="#{n.resultsTime} - #{n.resultETime}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Not drawn"/></f:facet><h:outputText value="#{n.networkKbn}"/></h:column>
	</h:dataTable>
	<h:commandButton id="list" value="Network results" action="#{networkResultWatchManager.referNetInfoList}">
		<f:setPropertyActionListener target="#{networkResultWatchManager.defaultDisplayMethod}" value="0"/>
	</h:commandButton>
</h:form>
</f:view>
</body>
</html>
