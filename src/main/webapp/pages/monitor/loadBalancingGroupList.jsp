<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Load balancing groups</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Load balancing groups</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="loadBalancingGroupForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorInfoGetManager.monitorIDTemp}"/>, agent <h:outputText id="agentName" value="#{monitorInfoGetManager.agentNameTemp}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:commandButton id="refresh" value="Refresh" action="#{monitorInfoGetManager.referGrpList}"/>
	<h:dataTable id="groups" var="grp" value="#{monitorInfoGetManager.sysGQprSearchResult.pageList}">
		<h:column><f:facet name="header"><h:outputText value="Group qualifier"/></f:facet><h:outputText value="#{grp.sysGQPr}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Evaluation type"/></f:facet><h:outputText value="#{grp.evalType}"/></h:column>
		<h:column>
			<h:commandLink id="info" value="Load balancing info" action="#{monitorInfoGetManager.referLoadBreakUpInfoList}"><f:setPropertyActionListener target="#{monitorInfoGetManager.systemGroupQualifier}" value="#{grp.sysGQPr}"/><f:setPropertyActionListener target="#{monitorInfoGetManager.tableId}" value="kmk006"/></h:commandLink>
			<h:outputText value=" "/>
			<h:commandLink id="detail" value="Qualifiers" action="#{monitorInfoGetManager.sysGrpQlfDetail}"><f:setPropertyActionListener target="#{monitorInfoGetManager.systemGroupQualifier}" value="#{grp.sysGQPr}"/></h:commandLink>
		</h:column>
	</h:dataTable>
</h:form>
</f:view>
</body>
</html>
