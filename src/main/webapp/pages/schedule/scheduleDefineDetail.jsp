<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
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
<%-- each row's base day, subcycle and weekday flags, for its link (dsc_stp_show of js/schedule.js) --%>
<script type="text/javascript">var baseDays = [<c:forEach var="d" items="${scheduleDefineManager.scheduleBaseDto.baseDayDtoList}">['${d.baseDay}', '${d.subcycle[0]}', '${d.weekFlag[0]}'], </c:forEach>];</script>
<p>Base day (DD, 99 = last day, or week 1-6 and weekday A-G = Sunday-Saturday, e.g. 2C) <h:inputText id="baseDay" value="#{scheduleDefineManager.baseDayDto.baseDay}" size="3"/>
 subcycle <h:inputText id="subcycle" value="#{scheduleDefineManager.baseDayDto.strSubcycle}" size="3"/>
 weekday flags (1 = Sunday ... 64 = Saturday, added up) <h:inputText id="weekFlag" value="#{scheduleDefineManager.baseDayDto.strWeekFlag}" size="3"/>
 <h:commandButton id="addBaseDay" value="Add" action="#{scheduleDefineManager.addBaseDay}"/></p>
<p>Base day shown <h:inputText id="deleteBaseDay" value="#{scheduleDefineManager.baseDayDto.deleteBaseDay}" size="10"/>
 <h:commandButton id="removeBaseDay" value="Delete" action="#{scheduleDefineManager.deleteBaseDay}"/></p>
<p><h:commandButton id="regist" value="Register" action="#{scheduleDefineManager.registScheduleInfo}"/>
 <h:commandButton id="list" value="List" action="#{scheduleDefineManager.referScheduleDefineList}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
