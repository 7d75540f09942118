<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Schedule definitions</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/schedule.js"></script></head>
<body>
<f:view>
<h1>Schedule definitions</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<p>Agent <h:inputText id="agentName" value="#{scheduleDefineManager.agentName}"/>
 Schedule ID <h:inputText id="searchScheduleId" value="#{scheduleDefineManager.cond.keyDto.scheduleId}"/>
 Comment <h:inputText id="searchComment" value="#{scheduleDefineManager.cond.keyDto.comment}"/></p>
<p>Pattern (0 = any) <h:inputText id="searchPattern" value="#{scheduleDefineManager.cond.keyDto.pattern}" size="2"/>
 Basic cycle (0 = any) <h:inputText id="searchBasicCycle" value="#{scheduleDefineManager.cond.keyDto.basicCycle}" size="2"/>
 Calendar ID <h:inputText id="searchHolidayId" value="#{scheduleDefineManager.cond.keyDto.holidayId}"/>
 Network ID <h:inputText id="searchNetworkId" value="#{scheduleDefineManager.cond.keyDto.associationNetworkId}"/>
 <h:commandButton id="search" value="Search" action="#{scheduleDefineManager.referScheduleDefineList}"/>
 <h:commandButton id="create" value="New" action="#{scheduleDefineManager.referScheduleCreate}"/></p>
<h:inputHidden id="sortKey" value="#{scheduleDefineManager.sortKey}"/><h:inputHidden id="sortType" value="#{scheduleDefineManager.sortType}"/>
<h:commandButton id="sort" value="Sort" style="display:none" action="#{scheduleDefineManager.referScheduleDefineList}"/>
<a:gridPanel tableid="#{'dsc001'}" resultset="#{scheduleDefineManager.searchResult.pageList}" userprofile="#{scheduleDefineManager.userColumn}"/>
<a:pageBar pageId="#{'dsc001'}" dispMethod="#{scheduleDefineManager.referScheduleDefineList}" totalRecord="#{scheduleDefineManager.searchResult.totalRecord}"
 pageCount="#{scheduleDefineManager.cond.pageCount}" nowPage="#{scheduleDefineManager.cond.page}"/>
<p>Schedule ID <h:inputText id="scheduleIdSel" value="#{scheduleDefineManager.scheduleIdSel}"/>
 <h:selectBooleanCheckbox id="copyFlag" value="#{scheduleDefineManager.copyFlag}"/> copy
 <h:commandButton id="detail" value="Detail" action="#{scheduleDefineManager.referScheduleInfo}"/></p>
<p>Selected (ID,date,time) <h:inputText id="deleteSchedule" value="#{scheduleDefineManager.deleteSchedule}" size="40"/>
 <h:commandButton id="delete" value="Delete" action="#{scheduleDefineManager.deleteScheduleDefine}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
