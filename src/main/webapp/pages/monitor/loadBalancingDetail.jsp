<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Load balancing group</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Load balancing group</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="loadBalancingDetailForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorInfoGetManager.monitorIDTemp}"/>, agent <h:outputText id="agentName" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:commandButton id="groups" value="Load balancing groups" action="#{monitorInfoGetManager.referGrpList}"/>
	<h:panelGrid columns="2">
		<h:outputText value="Group qualifier"/><h:outputText id="sysGQPr" value="#{monitorInfoGetManager.sysGQprDto.sysGQPr}"/>
		<h:outputText value="Evaluation type"/><h:outputText id="evalType" value="#{monitorInfoGetManager.sysGQprDto.evalType}"/>
		<h:outputText value="Interval"/><h:outputText id="interval" value="#{monitorInfoGetManager.sysGQprDto.inteRval}"/>
		<h:outputText value="Coefficient"/><h:outputText id="coeff" value="#{monitorInfoGetManager.sysGQprDto.coeff}"/>
	</h:panelGrid>
	<h:dataTable id="qualifiers" var="q" value="#{monitorInfoGetManager.sysQprSearchResult.pageList}">
		<h:column><f:facet name="header"><h:outputText value="System qualifier"/></f:facet><h:outputText value="#{q.sysQPr}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Kind"/></f:facet><h:outputText value="#{q.kind}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Host"/></f:facet><h:outputText value="#{q.host}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Port"/></f:facet><h:outputText value="#{q.port}"/></h:column>
	</h:dataTable>
</h:form>
</f:view>
</body>
</html>
