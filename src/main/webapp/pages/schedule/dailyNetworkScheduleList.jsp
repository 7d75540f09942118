<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Networks of a day</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/schedule.js"></script></head>
<body>
<f:view>
<h1>Networks of a day</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<h:panelGrid columns="4">
	<h:outputText value="Agent"/><h:inputText id="agentName" value="#{dailyNetworkScheduleManager.agentName}"/>
	<h:outputText value="Monitor"/><h:inputText id="monitorId" value="#{dailyNetworkScheduleManager.monitorId}"/>
	<h:outputText value="Day (yyyyMMdd)"/><h:inputText id="dnwkSchDate" value="#{dailyNetworkScheduleManager.dnwkSchDate}"/>
	<h:outputText value="Network ID"/><h:inputText id="networkId" value="#{dailyNetworkScheduleManager.networkId}"/>
	<h:outputText value="Group ID"/><h:inputText id="networkGroupId" value="#{dailyNetworkScheduleManager.networkGroupId}"/>
	<h:outputText value="Job ID"/><h:inputText id="jobId" value="#{dailyNetworkScheduleManager.jobId}"/>
	<h:outputText value="Hold code"/><h:inputText id="holdCode" value="#{dailyNetworkScheduleManager.holdCode}"/>
	<h:outputText value="Class"/><h:inputText id="klass" value="#{dailyNetworkScheduleManager.klass}"/>
	<h:outputText value="Priority"/><h:inputText id="priority" value="#{dailyNetworkScheduleManager.priority}"/>
	<h:outputText value="System Q/Pr"/><h:inputText id="systemQualifier" value="#{dailyNetworkScheduleManager.systemQualifier}"/>
	<h:outputText value="Resource"/><h:inputText id="resourceId" value="#{dailyNetworkScheduleManager.resourceId}"/>
	<h:outputText value="Run user"/><h:inputText id="jobExecUserId" value="#{dailyNetworkScheduleManager.jobExecUserId}"/>
	<%-- 00 00: no condition --%>
	<h:outputText value="Start time from (HH mm)"/><h:panelGroup><h:selectOneMenu id="startTime1Hour" value="#{dailyNetworkScheduleManager.startTime1Hour}"><%@ include file="/pages/hourItems.jspf" %></h:selectOneMenu><h:selectOneMenu id="startTime1Minute" value="#{dailyNetworkScheduleManager.startTime1Minute}"><%@ include file="/pages/minuteItems.jspf" %></h:selectOneMenu></h:panelGroup>
	<h:outputText value="to (HH mm)"/><h:panelGroup><h:selectOneMenu id="startTime2Hour" value="#{dailyNetworkScheduleManager.startTime2Hour}"><%@ include file="/pages/hourItems.jspf" %></h:selectOneMenu><h:selectOneMenu id="startTime2Minute" value="#{dailyNetworkScheduleManager.startTime2Minute}"><%@ include file="/pages/minuteItems.jspf" %></h:selectOneMenu></h:panelGroup>
</h:panelGrid>
<p><h:commandButton id="search" value="Search" action="#{dailyNetworkScheduleManager.referNetworkDefineList}">
	<%-- a search from this form: the conditions above are kept as the last search --%>
	<f:setPropertyActionListener target="#{dailyNetworkScheduleManager.hasSearch}" value="true"/>
	<f:setPropertyActionListener target="#{dailyNetworkScheduleManager.sortKey}" value="networkId"/>
	<%-- "0": the list takes the user's rows per page --%>
	<f:setPropertyActionListener target="#{dailyNetworkScheduleManager.mainFormnewFlag}" value="0"/>
 </h:commandButton></p>
<h:inputHidden id="sortKey" value="#{dailyNetworkScheduleManager.sortKey}"/><h:inputHidden id="sortType" value="#{dailyNetworkScheduleManager.sortType}"/>
<h:commandButton id="sort" value="Sort" style="display:none" action="#{dailyNetworkScheduleManager.referNetworkDefineList}"/>
<a:gridPanel tableid="#{'ddn001'}" resultset="#{dailyNetworkScheduleManager.searchResult.pageList}" userprofile="#{dailyNetworkScheduleManager.userColumn}"/>
<a:pageBar pageId="#{'ddn001'}" dispMethod="#{dailyNetworkScheduleManager.referNetworkDefineList}" totalRecord="#{dailyNetworkScheduleManager.searchResult.totalRecord}"
 pageCount="#{dailyNetworkScheduleManager.cond.pageCount}" nowPage="#{dailyNetworkScheduleManager.cond.page}"/>
<%-- after the list is shown, sort and the page bar keep the rows per page they show --%>
<c:set target="${dailyNetworkScheduleManager}" property="mainFormnewFlag" value=""/>
<%-- mainFormdateS (the last search's day, which the menu's refreshAll restores) would override the day typed above:
     cleared once the list is shown, so a search, sort or page from here takes the typed day --%>
<c:set target="${dailyNetworkScheduleManager}" property="mainFormdateS" value=""/>
<p>Network <h:inputText id="schNetworkId" value="#{dailyNetworkScheduleManager.ddn001ListForm1schNetworkId}"/>
 effective from (yyyyMMdd) <h:inputText id="schDate" value="#{dailyNetworkScheduleManager.ddn001ListForm1schDate}"/>
 <h:commandButton id="detail" value="Network of the day" action="#{dailyNetworkScheduleManager.referNetworkDefine}"/>
 <h:commandButton id="validationDays" value="Effective dates" action="#{dailyNetworkScheduleManager.referValidationDayList}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
