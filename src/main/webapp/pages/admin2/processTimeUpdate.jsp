<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://myfaces.apache.org/tomahawk" prefix="t" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Network execute times</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/admin2.js"></script></head>
<body>
<f:view>
<h1>Network execute times</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="simulationForm" enctype="multipart/form-data">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Agent <h:outputText id="agentName" value="#{simulationManager.selectAgentName}"/>,
	test schedule day <h:outputText id="scheduleDay" value="#{simulationManager.selectScheduleDay}"/></p>
	<a:gridPanel tableid="#{'msv00411'}" resultset="#{simulationManager.executeTimeList.pageList}" userprofile="#{simulationManager.userColumn}"/>
	<a:pageBar dispMethod="#{simulationManager.referExecuteTimeList}" totalRecord="#{simulationManager.executeTimeList.totalRecord}"
		pageCount="#{simulationManager.executeTimeCond.pageCount}" nowPage="#{simulationManager.executeTimeCond.page}" pageId="#{'processTimeUpdate'}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="networkId" value="Network ID"/>
		<h:inputText id="networkId" value="#{simulationManager.selectNetworkId}"/>
		<h:outputLabel for="executeTime" value="Execute time"/>
		<h:inputText id="executeTime" value="#{simulationManager.selectExecuteTime}"/>
	</h:panelGrid>
	<h:commandButton id="updateSingle" value="Update execute time" action="#{simulationManager.updateSingleExecuteTime}"/>
	<p><h:outputLabel for="csvFile" value="CSV file (network ID,name,execute time)"/>
	<t:inputFileUpload id="csvFile" value="#{simulationManager.myFile}"/>
	<h:commandButton id="upload" value="Update from CSV" action="#{simulationManager.executeTimeListUpdate}"/></p>
	<h:commandButton id="csvExport" value="Export CSV" action="#{simulationManager.csvExport}"/>
	<h:commandButton id="request" value="Back to request" action="#{simulationManager.referSimulationDemandList}"/>
</h:form>
</f:view>
</body>
</html>
