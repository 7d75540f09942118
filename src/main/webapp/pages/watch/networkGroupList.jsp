<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Network groups</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Network groups of the watch condition</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:form id="netGroupForm">
	<h:dataTable id="groups" styleClass="grid" var="g" value="#{networkResultWatchManager.searchResultForGrp}">
		<h:column><f:facet name="header"><h:outputText value="Agent"/></f:facet><h:outputText value="#{g.agentName}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Group"/></f:facet>
			<h:commandLink id="group" value="#{g.netwkGrpIdName}" action="#{networkResultWatchManager.referNetInfoList}">
				<f:param name="networkGroupId" value="#{g.netwkGrpId}"/>
				<f:param name="agentName" value="#{g.agentName}"/>
				<f:setPropertyActionListener target="#{networkResultWatchManager.commitKbnF}" value="menu"/>
				<f:setPropertyActionListener target="#{networkResultWatchManager.flag}" value="netGrpId"/>
				<f:setPropertyActionListener target="#{networkResultWatchManager.from}" value=""/>
				<f:setPropertyActionListener target="#{networkResultWatchManager.to}" value=""/>
				<f:setPropertyActionListener target="#{networkResultWatchManager.refreshFlag}" value="1"/>
			</h:commandLink></h:column>
	</h:dataTable>
</h:form>
</f:view>
</body>
</html>
