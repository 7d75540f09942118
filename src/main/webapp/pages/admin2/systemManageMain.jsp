<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://myfaces.apache.org/tomahawk" prefix="t" %>
<html>
<head><title>Server settings</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Server settings</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="serverForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<h:outputText id="errMsg" value="#{serverManager.errMsg}" styleClass="error"/>
	<h:panelGrid columns="3">
		<h:outputText value="Server"/>
		<h:outputText id="asvServerName" value="#{serverManager.serverManageDto.asvServerName}"/>
		<h:outputText value=""/>
		<h:outputText value="Agents"/>
		<h:outputText id="agentCount" value="#{serverManager.serverManageDto.agentCount}"/>
		<h:outputText value=""/>
		<%-- update parses these six parts; a value of another form is refused here with the format message --%>
		<h:outputText value="Auto deletion (cycle,day,hh,mm,keep days,type)"/>
		<h:outputText value=""/>
		<h:outputText value=""/>
		<h:outputLabel for="initInfo" value="Re-run information"/>
		<h:inputText id="initInfo" value="#{serverManager.serverManageDto.initInfo}" validatorMessage="#{msg.ERR_CD_00000016}"><t:validateRegExpr pattern="\d+,\d+,\d\d,\d*,\d+,[^,]+"/></h:inputText>
		<h:outputText id="initInfoTrans" value="#{serverManager.serverManageDto.initInfoTrans}"/>
		<h:outputLabel for="evtMonitorInitInfo" value="Monitor log"/>
		<h:inputText id="evtMonitorInitInfo" value="#{serverManager.serverManageDto.evtMonitorInitInfo}" validatorMessage="#{msg.ERR_CD_00000016}"><t:validateRegExpr pattern="\d+,\d+,\d\d,\d*,\d+,[^,]+"/></h:inputText>
		<h:outputText id="evtMonitorInitInfoTrans" value="#{serverManager.serverManageDto.evtMonitorInitInfoTrans}"/>
		<h:outputLabel for="cmdLogInitInfo" value="Command log"/>
		<h:inputText id="cmdLogInitInfo" value="#{serverManager.serverManageDto.cmdLogInitInfo}" validatorMessage="#{msg.ERR_CD_00000016}"><t:validateRegExpr pattern="\d+,\d+,\d\d,\d*,\d+,[^,]+"/></h:inputText>
		<h:outputText id="cmdLogInitInfoTrans" value="#{serverManager.serverManageDto.cmdLogInitInfoTrans}"/>
		<h:outputLabel for="secLogInitInfo" value="Security log"/>
		<h:inputText id="secLogInitInfo" value="#{serverManager.serverManageDto.secLogInitInfo}" validatorMessage="#{msg.ERR_CD_00000016}"><t:validateRegExpr pattern="\d+,\d+,\d\d,\d*,\d+,[^,]+"/></h:inputText>
		<h:outputText id="secLogInitInfoTrans" value="#{serverManager.serverManageDto.secLogInitInfoTrans}"/>
		<h:outputLabel for="alertLogInitInfo" value="Alert log"/>
		<h:inputText id="alertLogInitInfo" value="#{serverManager.serverManageDto.alertLogInitInfo}" validatorMessage="#{msg.ERR_CD_00000016}"><t:validateRegExpr pattern="\d+,\d+,\d\d,\d*,\d+,[^,]+"/></h:inputText>
		<h:outputText id="alertLogInitInfoTrans" value="#{serverManager.serverManageDto.alertLogInitInfoTrans}"/>
		<h:outputLabel for="evtLogInitInfo" value="Event log"/>
		<h:inputText id="evtLogInitInfo" value="#{serverManager.serverManageDto.evtLogInitInfo}" validatorMessage="#{msg.ERR_CD_00000016}"><t:validateRegExpr pattern="\d+,\d+,\d\d,\d*,\d+,[^,]+"/></h:inputText>
		<h:outputText id="evtLogInitInfoTrans" value="#{serverManager.serverManageDto.evtLogInitInfoTrans}"/>
		<h:outputLabel for="arcPath" value="Archive path"/>
		<h:inputText id="arcPath" value="#{serverManager.serverManageDto.arcPath}"/>
		<h:outputText value=""/>
		<h:outputLabel for="evtMonitorArcPath" value="Monitor log archive path"/>
		<h:inputText id="evtMonitorArcPath" value="#{serverManager.serverManageDto.evtMonitorArcPath}"/>
		<h:outputText value=""/>
		<h:outputLabel for="cmdLogArcPath" value="Command log archive path"/>
		<h:inputText id="cmdLogArcPath" value="#{serverManager.serverManageDto.cmdLogArcPath}"/>
		<h:outputText value=""/>
		<h:outputLabel for="secLogArcPath" value="Security log archive path"/>
		<h:inputText id="secLogArcPath" value="#{serverManager.serverManageDto.secLogArcPath}"/>
		<h:outputText value=""/>
		<h:outputLabel for="alertLogArcPath" value="Alert log archive path"/>
		<h:inputText id="alertLogArcPath" value="#{serverManager.serverManageDto.alertLogArcPath}"/>
		<h:outputText value=""/>
		<h:outputLabel for="evtLogArcPath" value="Event log archive path"/>
		<h:inputText id="evtLogArcPath" value="#{serverManager.serverManageDto.evtLogArcPath}"/>
		<h:outputText value=""/>
		<h:outputLabel for="secLog" value="Security log level"/>
		<h:inputText id="secLog" value="#{serverManager.serverManageDto.secLog}"/>
		<h:outputText value=""/>
		<h:outputLabel for="alertLog" value="Alert log"/>
		<h:inputText id="alertLog" value="#{serverManager.serverManageDto.alertLog}"/>
		<h:outputText value=""/>
		<h:outputLabel for="alertSound" value="Alert sound"/>
		<h:inputText id="alertSound" value="#{serverManager.serverManageDto.alertSound}"/>
		<h:outputText value=""/>
		<h:outputLabel for="evtLogSrvStart" value="Log service start/stop"/>
		<h:selectBooleanCheckbox id="evtLogSrvStart" value="#{serverManager.serverManageDto.evtLogSrvStart}"/>
		<h:outputText value=""/>
		<h:outputLabel for="evtLogAgentSess" value="Log agent sessions"/>
		<h:selectBooleanCheckbox id="evtLogAgentSess" value="#{serverManager.serverManageDto.evtLogAgentSess}"/>
		<h:outputText value=""/>
		<h:outputLabel for="evtLogFtpReq" value="Log file send requests"/>
		<h:selectBooleanCheckbox id="evtLogFtpReq" value="#{serverManager.serverManageDto.evtLogFtpReq}"/>
		<h:outputText value=""/>
		<h:outputLabel for="evtLogInitLog" value="Log log deletion"/>
		<h:selectBooleanCheckbox id="evtLogInitLog" value="#{serverManager.serverManageDto.evtLogInitLog}"/>
		<h:outputText value=""/>
		<h:outputLabel for="evtLogSimReq" value="Log simulation requests"/>
		<h:selectBooleanCheckbox id="evtLogSimReq" value="#{serverManager.serverManageDto.evtLogSimReq}"/>
		<h:outputText value=""/>
		<h:outputLabel for="evtLogInitNetWatch" value="Log network result deletion"/>
		<h:selectBooleanCheckbox id="evtLogInitNetWatch" value="#{serverManager.serverManageDto.evtLogInitNetWatch}"/>
		<h:outputText value=""/>
		<h:outputLabel for="evtLogInitWatch" value="Log monitor log deletion"/>
		<h:selectBooleanCheckbox id="evtLogInitWatch" value="#{serverManager.serverManageDto.evtLogInitWatch}"/>
		<h:outputText value=""/>
		<h:outputLabel for="evtLogRepReq" value="Log replicate requests"/>
		<h:selectBooleanCheckbox id="evtLogRepReq" value="#{serverManager.serverManageDto.evtLogRepReq}"/>
		<h:outputText value=""/>
	</h:panelGrid>
	<h:commandButton id="update" value="Update" action="#{serverManager.update}"/>
	<h:commandButton id="refer" value="Reload" action="#{serverManager.referMain}"/>
	<h:commandButton id="referAgent" value="Agent count" action="#{serverManager.referAgent}"/>
	<h:commandButton id="targetMain" value="Server name" action="#{serverManager.targetMain}"/>
</h:form>
</f:view>
</body>
</html>
