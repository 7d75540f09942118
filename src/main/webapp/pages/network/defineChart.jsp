<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Network chart</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/chart.js"></script></head>
<body>
<f:view>
<h1>Network chart</h1>
<h:messages id="messages" styleClass="error"/>
<h:form id="defChart">
<h:panelGrid columns="2">
 <h:outputText value="Agent"/><h:inputText id="agentName" value="#{defineChartManager.agentName}"/>
 <h:outputText value="Monitor"/><h:inputText id="monitorName" value="#{defineChartManager.monitorName}"/>
 <h:outputText value="Date (yyyyMMdd)"/><h:inputText id="date" value="#{defineChartManager.date}"/>
 <h:outputText value="Search (search_allNet, search_notGrp, search_byGroup)"/><h:inputText id="searchFlg" value="#{defineChartManager.searchFlg}"/>
 <h:outputText value="Group"/><h:inputText id="netGroupName" value="#{defineChartManager.netGroupName}"/>
 <h:outputText value="Latest effective date (1)"/><h:inputText id="effectiveFlag" value="#{defineChartManager.effectiveFlag}"/>
 <h:outputText value="Network ID to find"/><h:inputText id="networkName" value="#{defineChartManager.networkName}"/>
 <h:outputText value="Page x, y"/><h:panelGroup><h:inputText id="x" size="3" value="#{defineChartManager.x}"/><h:inputText id="y" size="3" value="#{defineChartManager.y}"/></h:panelGroup>
</h:panelGrid>
<p><h:commandButton id="statusCheck" value="Status" action="#{defineChartManager.statusCheck}"/>
 <h:commandButton id="createChart" value="Create chart" action="#{defineChartManager.createChart}"/>
 <h:commandButton id="page" value="Page" action="#{defineChartManager.getPage}"/>
 <h:commandButton id="searchId" value="Find network" action="#{defineChartManager.searchId}"/></p>
</h:form>
<p>Mode <h:outputText id="mode" value="#{defineChartManager.mode}"/>,
 result <h:outputText id="object" value="#{defineChartManager.object}" escape="false"/>,
 error <h:outputText id="errMessage" value="#{defineChartManager.errMessage}"/></p>
<pre><h:outputText id="object2" value="#{defineChartManager.object2}"/></pre>
<%-- register a new network, or save a chosen one again (networkDefineManager.updAndRegChart), as from the chart for the agent typed above --%>
<h:form id="chartNet" onsubmit="field('chartNet:agentName').value = field('defChart:agentName').value; field('chartNet:monitorName').value = field('defChart:monitorName').value">
<h:inputHidden id="agentName" value="#{defineChartManager.agentName}"/><h:inputHidden id="monitorName" value="#{defineChartManager.monitorName}"/>
<p>New network ID <h:inputText id="networkIdNew" value="#{networkDefineManager.networkIdNew}"/>
 <h:commandButton id="regist" value="Register" action="#{networkDefineManager.updAndRegChart}">
  <f:setPropertyActionListener target="#{networkDefineManager.editMode}" value="create"/>
  <f:setPropertyActionListener target="#{networkDefineManager.networkChartFlag}" value="1"/>
  <f:setPropertyActionListener target="#{networkDefineManager.agentName}" value="#{defineChartManager.agentName}"/>
  <f:setPropertyActionListener target="#{networkDefineManager.monitorId}" value="#{defineChartManager.monitorName}"/>
  <f:setPropertyActionListener target="#{networkDefineManager.networkIdC}" value=""/>
  <f:setPropertyActionListener target="#{networkDefineManager.preNetworkArr}" value=""/>
  <f:setPropertyActionListener target="#{networkDefineManager.resourceArr}" value=""/>
  <f:setPropertyActionListener target="#{networkDefineManager.dataWaitArr}" value=""/>
 </h:commandButton></p>
<p>Network ID <h:inputText id="networkIdC" value="#{networkDefineManager.networkIdC}"/>
 effective number <h:inputText id="effectNumberC" size="3" value="#{networkDefineManager.effectNumberC}"/>
 last update date, time <h:inputText id="lastUpdDateC" size="8" value="#{networkDefineManager.lastUpdDateC}"/><h:inputText id="lastUpdTimeC" size="8" value="#{networkDefineManager.lastUpdTimeC}"/>
 <h:commandButton id="update" value="Update" action="#{networkDefineManager.updAndRegChart}">
  <f:setPropertyActionListener target="#{networkDefineManager.editMode}" value="update"/>
  <f:setPropertyActionListener target="#{networkDefineManager.networkChartFlag}" value="1"/>
  <f:setPropertyActionListener target="#{networkDefineManager.agentName}" value="#{defineChartManager.agentName}"/>
  <f:setPropertyActionListener target="#{networkDefineManager.monitorId}" value="#{defineChartManager.monitorName}"/>
 </h:commandButton></p>
</h:form>
<%-- a network clicked in the chart (clcNet of js/chart.js) opens its definition for the chart's agent --%>
<h:form id="defChartNet">
<h:inputHidden id="networkIdC" value="#{networkDefineManager.networkIdC}"/><h:inputHidden id="effectNumberC" value="#{networkDefineManager.effectNumberC}"/>
<h:commandButton id="open" value="Open" style="display:none" action="#{networkDefineManager.referNetworkDefine}">
 <f:setPropertyActionListener target="#{networkDefineManager.agentName}" value="#{defineChartManager.agentName}"/>
 <f:setPropertyActionListener target="#{networkDefineManager.monitorId}" value="#{defineChartManager.monitorName}"/>
</h:commandButton>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
