<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>System qualifier</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>System qualifier</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="sysQlfForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Agent <h:outputText id="agentName" value="#{systemQualifierManager.agentName}"/>,
	monitor <h:outputText id="monitorId" value="#{systemQualifierManager.monitorId}"/>,
	group <h:outputText id="sysGrpQlfId4List" value="#{systemQualifierManager.sysGrpQlfId4List}"/></p>
	<h:panelGrid columns="2">
		<h:outputLabel for="sysQPr" value="Qualifier ID"/>
		<h:inputText id="sysQPr" value="#{systemQualifierManager.sysQprDto.sysQPr}"/>
		<h:outputLabel for="kind" value="Kind"/>
		<h:selectOneMenu id="kind" value="#{systemQualifierManager.sysQprDto.kind}">
			<f:selectItems value="#{systemQualifierManager.sysQKindList}"/>
		</h:selectOneMenu>
		<h:outputLabel for="host" value="Host"/>
		<h:inputText id="host" value="#{systemQualifierManager.sysQprDto.host}"/>
		<h:outputLabel for="port" value="Port"/>
		<h:inputText id="port" value="#{systemQualifierManager.sysQprDto.port}"/>
		<h:outputLabel for="lbType" value="Load balancing type"/>
		<h:inputText id="lbType" value="#{systemQualifierManager.sysQprDto.lbType}"/>
		<h:outputLabel for="rname" value="Remote name"/>
		<h:inputText id="rname" value="#{systemQualifierManager.sysQprDto.rname}"/>
		<h:outputLabel for="rtype" value="Remote OS"/>
		<h:inputText id="rtype" value="#{systemQualifierManager.sysQprDto.rtype}"/>
		<h:outputLabel for="localMonId" value="Local monitor ID"/>
		<h:inputText id="localMonId" value="#{systemQualifierManager.sysQprDto.localMonId}"/>
	</h:panelGrid>
	<%-- 0 registers, 1 updates: the mode the last read or "New" left in the bean --%>
	<h:commandButton id="apply" value="Save" action="#{systemQualifierManager.updateSysRec}">
		<f:setPropertyActionListener target="#{systemQualifierManager.sysQprDto.processModeFlag}" value="#{systemQualifierManager.sysQlfSqlFlag}"/>
	</h:commandButton>
	<h:commandButton id="back" value="Back to list" action="#{systemQualifierManager.referSysQlfList}"/>
</h:form>
</f:view>
</body>
</html>
