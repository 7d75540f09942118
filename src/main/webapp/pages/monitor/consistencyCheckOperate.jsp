<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Define info check</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Define info check</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="consistencyCheckOperateForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="agentNameC" value="Agent"/>
		<h:inputText id="agentNameC" value="#{monitorRequestManager.consistencyCheckFormAgentNameC}"/>
	</h:panelGrid>
	<h:panelGrid columns="2">
		<h:selectBooleanCheckbox id="cNetworkDefine" value="#{monitorRequestManager.consistencyCheckFormNetworkDefine}"/><h:outputLabel for="cNetworkDefine" value="Master network"/>
		<h:selectBooleanCheckbox id="cExtendJobDefine" value="#{monitorRequestManager.consistencyCheckFormExtendJobDefine}"/><h:outputLabel for="cExtendJobDefine" value="Extended job"/>
		<h:selectBooleanCheckbox id="cNetworkGroupDefine" value="#{monitorRequestManager.consistencyCheckFormNetworkGroupDefine}"/><h:outputLabel for="cNetworkGroupDefine" value="Network group"/>
		<h:selectBooleanCheckbox id="cMasterPrecedeNetworkDefine" value="#{monitorRequestManager.consistencyCheckFormMasterPrecedeNetworkDefine}"/><h:outputLabel for="cMasterPrecedeNetworkDefine" value="Master precede network"/>
		<h:selectBooleanCheckbox id="cDataWaitDefine" value="#{monitorRequestManager.consistencyCheckFormDataWaitDefine}"/><h:outputLabel for="cDataWaitDefine" value="Data wait"/>
		<h:selectBooleanCheckbox id="cHolidayDefine" value="#{monitorRequestManager.consistencyCheckFormHolidayDefine}"/><h:outputLabel for="cHolidayDefine" value="Holiday calendar"/>
		<h:selectBooleanCheckbox id="cPluginDefine" value="#{monitorRequestManager.consistencyCheckFormPluginDefine}"/><h:outputLabel for="cPluginDefine" value="Plugin"/>
		<h:selectBooleanCheckbox id="cScheduleDefine" value="#{monitorRequestManager.consistencyCheckFormScheduleDefine}"/><h:outputLabel for="cScheduleDefine" value="Schedule"/>
		<h:selectBooleanCheckbox id="cResourceDefine" value="#{monitorRequestManager.consistencyCheckFormResourceDefine}"/><h:outputLabel for="cResourceDefine" value="Resource"/>
	</h:panelGrid>
	<h:commandButton id="execute" value="Check" action="#{monitorRequestManager.checkDefineInfo}"></h:commandButton>
</h:form>
</f:view>
</body>
</html>
