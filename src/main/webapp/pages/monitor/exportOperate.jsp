<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Define info export</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Define info export</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="exportOperateForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="agentNameE" value="Agent"/>
		<h:inputText id="agentNameE" value="#{monitorRequestManager.exportOperationFormAgentNameE}"/>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:selectBooleanCheckbox id="eNetworkDefine" value="#{monitorRequestManager.exportOperationFormNetworkDefine}"/><h:outputLabel for="eNetworkDefine" value="Master network"/>
		<h:selectBooleanCheckbox id="eExtendJobDefine" value="#{monitorRequestManager.exportOperationFormExtendJobDefine}"/><h:outputLabel for="eExtendJobDefine" value="Extended job"/>
		<h:selectBooleanCheckbox id="eNetworkGroupDefine" value="#{monitorRequestManager.exportOperationFormNetworkGroupDefine}"/><h:outputLabel for="eNetworkGroupDefine" value="Network group"/>
		<h:selectBooleanCheckbox id="eMasterPrecedeNetworkDefine" value="#{monitorRequestManager.exportOperationFormMasterPrecedeNetworkDefine}"/><h:outputLabel for="eMasterPrecedeNetworkDefine" value="Master precede network"/>
		<h:selectBooleanCheckbox id="eDataWaitDefine" value="#{monitorRequestManager.exportOperationFormDataWaitDefine}"/><h:outputLabel for="eDataWaitDefine" value="Data wait"/>
		<h:selectBooleanCheckbox id="eHolidayDefine" value="#{monitorRequestManager.exportOperationFormHolidayDefine}"/><h:outputLabel for="eHolidayDefine" value="Holiday calendar"/>
		<h:selectBooleanCheckbox id="ePluginDefine" value="#{monitorRequestManager.exportOperationFormPluginDefine}"/><h:outputLabel for="ePluginDefine" value="Plugin"/>
		<h:selectBooleanCheckbox id="eScheduleDefine" value="#{monitorRequestManager.exportOperationFormScheduleDefine}"/><h:outputLabel for="eScheduleDefine" value="Schedule"/>
		<h:selectBooleanCheckbox id="eResourceDefine" value="#{monitorRequestManager.exportOperationFormResourceDefine}"/><h:outputLabel for="eResourceDefine" value="Resource"/>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:outputLabel for="networkGroupIdE" value="Network group ID (master network)"/>
		<h:inputText id="networkGroupIdE" value="#{monitorRequestManager.exportOperationFormNetworkGroupId}"/>
		<h:outputLabel for="selectDate" value="Date (master network)"/>
		<h:inputText id="selectDate" value="#{monitorRequestManager.defineInfoProcessDto.selectDate}"/>
	</h:panelGrid>
	<h:commandButton id="execute" value="Export" action="#{monitorRequestManager.exportDefineInfo}"></h:commandButton>
</h:form>
</f:view>
</body>
</html>
