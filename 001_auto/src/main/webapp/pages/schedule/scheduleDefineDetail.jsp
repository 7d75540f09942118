<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Schedule definition</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/schedule.js"></script></head>
<body>
<f:view>
<h1>Schedule definition (<h:outputText id="mode" value="#{scheduleDefineManager.addUpdateFlg}"/>)</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<h:panelGrid columns="2">
	<h:outputText value="Agent"/><h:outputText id="agentName" value="#{scheduleDefineManager.agentName}"/>
	<h:outputText value="Schedule ID"/><h:inputText id="scheduleId" value="#{scheduleDefineManager.scheduleBaseDto.scheduleId}"/>
	<h:outputText value="Comment"/><h:inputText id="comment" value="#{scheduleDefineManager.scheduleBaseDto.comment}"/>
	<h:outputText value="Calendar ID"/><h:panelGroup><h:inputText id="holidayId" value="#{scheduleDefineManager.scheduleBaseDto.holidayId}"/><h:commandButton id="pick" value="Choose..." onclick="return commonSelect('Window', 'holidayIdSelect', 'f:holidayId', {agentName: '#{scheduleDefineManager.agentName}'})"/></h:panelGroup>
	<h:outputText value="Pattern"/><h:inputText id="pattern" value="#{scheduleDefineManager.scheduleBaseDto.pattern}"/>
	<h:outputText value="Basic cycle"/><h:inputText id="basicCycle" value="#{scheduleDefineManager.scheduleBaseDto.basicCycle}"/>
	<h:outputText value="Interval"/><h:inputText id="interval" value="#{scheduleDefineManager.scheduleBaseDto.interval}"/>
	<h:outputText value="Shift pattern"/><h:inputText id="shiftPattern" value="#{scheduleDefineManager.scheduleBaseDto.shiftPattern}"/>
	<h:outputText value="Exec time 1 (HHmm)"/><h:inputText id="exectime1" value="#{scheduleDefineManager.scheduleBaseDto.exectime1}"/>
	<h:outputText value="Exec time 2 (HHmm)"/><h:inputText id="exectime2" value="#{scheduleDefineManager.scheduleBaseDto.exectime2}"/>
	<h:outputText value="Working day"/><h:inputText id="workingday" value="#{scheduleDefineManager.scheduleBaseDto.workingday}"/>
</h:panelGrid>
<h3>Standard process days</h3>
<a:gridPanel tableid="#{'dsc005'}" resultset="#{scheduleDefineManager.scheduleBaseDto.baseDayDtoList}" userprofile="#{scheduleDefineManager.userColumn}"/>
<p><h:commandButton id="regist" value="Register" action="#{scheduleDefineManager.registScheduleInfo}"/>
 <h:commandButton id="list" value="List" action="#{scheduleDefineManager.referScheduleDefineList}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
