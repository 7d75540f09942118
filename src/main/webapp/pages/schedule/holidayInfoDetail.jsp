<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Calendar</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Calendar (<h:outputText id="mode" value="#{holidayInfoManager.addUpdateFlg}"/>)</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<h:panelGrid columns="2">
	<h:outputText value="Agent"/><h:outputText id="agentName" value="#{holidayInfoManager.agentName}"/>
	<h:outputText value="Calendar ID"/><h:inputText id="holidayId" value="#{holidayInfoManager.holidayInfoDto.holidayId}"/>
	<h:outputText value="Comment"/><h:inputText id="comment" value="#{holidayInfoManager.holidayInfoDto.comment}"/>
	<h:outputText value="Weekly holidays stored"/>
	<h:outputText id="weekStored" value="#{holidayInfoManager.holidayInfoDto.weekHolyDayList[0]}#{holidayInfoManager.holidayInfoDto.weekHolyDayList[1]}#{holidayInfoManager.holidayInfoDto.weekHolyDayList[2]}#{holidayInfoManager.holidayInfoDto.weekHolyDayList[3]}#{holidayInfoManager.holidayInfoDto.weekHolyDayList[4]}#{holidayInfoManager.holidayInfoDto.weekHolyDayList[5]}#{holidayInfoManager.holidayInfoDto.weekHolyDayList[6]}"/>
	<%-- an opened calendar's weekly holidays, holidays used (its holidays found in its days: id,overlap;...) and
	     holiday dates (yyyyMMdd;...) go into the fields Register and Show calendar read --%>
	<c:if test="${empty holidayInfoManager.holidayInfoDto.week}"><c:set target="${holidayInfoManager.holidayInfoDto}" property="week" value="${holidayInfoManager.holidayInfoDto.weekHolyDayList[0]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[1]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[2]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[3]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[4]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[5]}${holidayInfoManager.holidayInfoDto.weekHolyDayList[6]}"/>
		<c:set target="${holidayInfoManager}" property="holidayDetailMainSelectInfo"><c:forEach var="h" items="${holidayInfoManager.selList}" varStatus="s">${s.first ? '' : ';'}${h.holidayId},${h.overlapAttr}</c:forEach></c:set>
		<c:set target="${holidayInfoManager}" property="holidayDetailMainSelectCalendar"><c:forEach var="d" items="${holidayInfoManager.dateListOutput}" varStatus="s">${s.first ? '' : ';'}${d}</c:forEach></c:set></c:if>
	<h:outputText value="Weekly holidays (7 flags Sat..Sun, e.g. 1000001)"/><h:inputText id="week" value="#{holidayInfoManager.holidayInfoDto.week}"/>
	<h:outputText value="Move holidays falling on a holiday (0/1)"/><h:inputText id="overLap" value="#{holidayInfoManager.holidayInfoDto.overLap}"/>
	<h:outputText value="Holidays used (MMdd,1;MMdd,1...)"/><h:inputText id="selectInfo" value="#{holidayInfoManager.holidayDetailMainSelectInfo}" size="60"/>
	<h:outputText value="Fixed dates (yyyyMMdd;...)"/><h:inputText id="selectCalendar" value="#{holidayInfoManager.holidayDetailMainSelectCalendar}" size="60"/>
</h:panelGrid>
<p><h:commandButton id="regist" value="Register" action="#{holidayInfoManager.registHolidayInfo}"/>
 <h:commandButton id="refresh" value="Show calendar" action="#{holidayInfoManager.refreshCalendarByfresh}"/>
 <h:commandButton id="list" value="List" action="#{holidayInfoManager.referHolidayInfoList}">
	<f:setPropertyActionListener target="#{holidayInfoManager.holidaySearchFormInitPageCount}" value="new"/>
 </h:commandButton></p>
<h3>Holidays of this calendar (<h:outputText id="dateListSize" value="#{holidayInfoManager.dateListSize}"/>)</h3>
<h:dataTable id="dates" value="#{holidayInfoManager.dateListOutput}" var="d" styleClass="grid"><h:column><h:outputText value="#{d}"/></h:column></h:dataTable>
<h3>Holidays chosen / available</h3>
<h:dataTable id="selList" value="#{holidayInfoManager.selList}" var="h" styleClass="grid">
	<h:column><h:outputText value="#{h.holidayId}"/></h:column><h:column><h:outputText value="#{h.comment}"/></h:column>
</h:dataTable>
<h:dataTable id="defList" value="#{holidayInfoManager.defList}" var="h" styleClass="grid">
	<h:column><h:outputText value="#{h.holidayId}"/></h:column><h:column><h:outputText value="#{h.comment}"/></h:column>
</h:dataTable>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
