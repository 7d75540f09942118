<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://myfaces.apache.org/tomahawk" prefix="t" %>
<html>
<head><title>Define info import</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Define info import</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="importOperateForm" enctype="multipart/form-data">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="agentNameI" value="Agent"/>
		<h:inputText id="agentNameI" value="#{monitorRequestManager.importOperationFormAgentNameI}"/>
		<h:outputLabel for="file" value="CSV file"/>
		<t:inputFileUpload id="file" value="#{monitorRequestManager.myFile}" storage="memory"/>
		<h:selectBooleanCheckbox id="rewriteProtect" value="#{monitorRequestManager.importOperationFormDut001ChkRewriteProtect}"/><h:outputLabel for="rewriteProtect" value="Delete existing schedules"/>
		<h:selectBooleanCheckbox id="noSchedule" value="#{monitorRequestManager.importOperationFormDut001ChkNoSchedule}"/><h:outputLabel for="noSchedule" value="Create schedules after loading"/>
	</h:panelGrid>
	<h:commandButton id="execute" value="Import" action="#{monitorRequestManager.importDefineInfo}"/>
</h:form>
</f:view>
</body>
</html>
