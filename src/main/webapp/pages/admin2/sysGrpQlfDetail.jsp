<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>System qualifier group</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script></head>
<body>
<f:view>
<h1>System qualifier group</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="sysQlfForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Agent <h:outputText id="agentName" value="#{systemQualifierManager.agentName}"/>,
	monitor <h:outputText id="monitorId" value="#{systemQualifierManager.monitorId}"/></p>
	<h:panelGrid columns="2">
		<h:outputLabel for="sysGQPr" value="Group ID"/>
		<h:inputText id="sysGQPr" value="#{systemQualifierManager.sysGQprDto.sysGQPr}"/>
		<h:outputLabel for="evalType" value="Evaluation type"/>
		<h:inputText id="evalType" value="#{systemQualifierManager.sysGQprDto.evalType}"/>
		<h:outputLabel for="coeff" value="Coefficient"/>
		<h:inputText id="coeff" value="#{systemQualifierManager.sysGQprDto.coeff}"/>
		<h:outputLabel for="inteRval" value="Interval"/>
		<h:inputText id="inteRval" value="#{systemQualifierManager.sysGQprDto.inteRval}"/>
		<h:outputLabel for="sysQPrList" value="Member qualifiers (comma separated)"/>
		<h:panelGroup><h:inputText id="sysQPrList" value="#{systemQualifierManager.sysGQprDto.sysQPrList}"/><h:commandButton id="pick" value="Choose..." onclick="return commonSelect('Panel', 'systemGroupQualifierDetail', 'sysQlfForm:sysQPrList,', {agentName: '#{systemQualifierManager.agentName}', monitorId: '#{systemQualifierManager.monitorId}', selectedInfo: field('sysQlfForm:sysQPrList').value})"/></h:panelGroup>
	</h:panelGrid>
	<h:dataTable id="members" value="#{systemQualifierManager.sysQprSearchResult.pageList}" var="q" border="1">
		<h:column><f:facet name="header"><h:outputText value="Qualifier"/></f:facet><h:outputText value="#{q.sysQPr}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Kind"/></f:facet><h:outputText value="#{q.kind}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Host"/></f:facet><h:outputText value="#{q.host}"/></h:column>
	</h:dataTable>
	<%-- 0 registers, 1 updates: the mode the last read or "New group" left in the bean --%>
	<h:commandButton id="apply" value="Save" action="#{systemQualifierManager.updateSysGrpRec}">
		<f:setPropertyActionListener target="#{systemQualifierManager.sysGQprDto.processModeFlag}" value="#{systemQualifierManager.sysGrpSqlFlag}"/>
	</h:commandButton>
	<h:commandButton id="back" value="Back to groups" action="#{systemQualifierManager.referSysGrpQlfList}"/>
</h:form>
</f:view>
</body>
</html>
