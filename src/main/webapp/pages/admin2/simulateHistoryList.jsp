<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Simulation history</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/admin2.js"></script></head>
<body>
<f:view>
<h1>Simulation history</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="simulationForm">
	<h:messages id="messages" styleClass="error"/>
	<h:commandButton id="list" value="Reload" action="#{simulationManager.referSimulationHistoryList}"/>
	<h:commandButton id="request" value="Simulation request" action="#{simulationManager.referSimulationDemandList}"/>
	<a:gridPanel tableid="#{'msv004'}" resultset="#{simulationManager.simulateListResult.pageList}" userprofile="#{simulationManager.userColumn}"/>
	<a:pageBar dispMethod="#{simulationManager.referSimulationHistoryList}" totalRecord="#{simulationManager.simulateListResult.totalRecord}"
		pageCount="#{simulationManager.historyCond.pageCount}" nowPage="#{simulationManager.historyCond.page}" pageId="#{'simulateHistoryList'}"/>
</h:form>
</f:view>
</body>
</html>
