<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Data wait arrival operation</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/monitor.js"></script></head>
<body>
<f:view>
<h1>Data wait arrival operation</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="dataWaitArriveInformationOperateForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Monitor <h:outputText id="monitorId" value="#{monitorRequestManager.monitorIDTem}"/>, agent <h:outputText id="agentName" value="#{monitorRequestManager.agentNameTem}"/>, result <h:outputText id="operateResult" value="#{monitorRequestManager.operateResult}"/></p>
	<h:commandButton id="back" value="Monitor detail" action="#{monitorInfoGetManager.referMonitorDetail}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="selectType" value="Operation"/>
		<h:selectOneMenu id="selectType" value="#{monitorRequestManager.selectType}">
			<f:selectItem itemValue="ARRIVE" itemLabel="Set arrival"/>
			<f:selectItem itemValue="CANCEL" itemLabel="Cancel arrival"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:outputLabel for="selectRadio" value="Cancel"/>
		<h:selectOneRadio id="selectRadio" value="#{monitorRequestManager.selectRadio}">
			<f:selectItem itemValue="0" itemLabel="All"/>
			<f:selectItem itemValue="1" itemLabel="Data ID"/>
		</h:selectOneRadio>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:outputLabel for="dataId" value="Data ID"/>
		<h:inputText id="dataId" value="#{monitorRequestManager.dataId}"/>
	</h:panelGrid>
	<h:commandButton id="execute" value="Execute" action="#{monitorRequestManager.dateWait}"><f:setPropertyActionListener target="#{monitorRequestManager.monitorID}" value="#{monitorRequestManager.monitorIDTem}"/><f:setPropertyActionListener target="#{monitorRequestManager.agentName}" value="#{monitorRequestManager.agentNameTem}"/></h:commandButton>
</h:form>
</f:view>
</body>
</html>
