<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Network schedules</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/schedule.js"></script></head>
<body>
<f:view>
<h1>Network schedules</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<p>Agent <h:inputText id="agentName" value="#{networkScheduleManager.agentName}"/>
 Monitor <h:inputText id="monitorId" value="#{networkScheduleManager.monitorId}"/>
 From (yyyy/MM/dd) <h:inputText id="displayStartDate" value="#{networkScheduleManager.displayStartDate}" size="10"/>
 To <h:inputText id="displayEndDate" value="#{networkScheduleManager.displayEndDate}" size="10"/>
 <h:commandButton id="period" value="Show the period" action="#{networkScheduleManager.makeScheduleDateTitle}"/>
 <h:commandButton id="search" value="All networks" action="#{networkScheduleManager.referAllSchedule}">
	<%-- 1: all networks (without it the last kind of search is run again) --%>
	<f:setPropertyActionListener target="#{networkScheduleManager.scheduleSearchFlag}" value="1"/>
	<%-- the kind of list that sorts and referShift read: ++++++++ all networks, -------- no group --%>
	<f:setPropertyActionListener target="#{networkScheduleManager.groupIdHid}" value="++++++++"/>
 </h:commandButton>
 <h:commandButton id="noGroup" value="Networks in no group" action="#{networkScheduleManager.referScheduleNoGroup}">
	<f:setPropertyActionListener target="#{networkScheduleManager.groupIdHid}" value="--------"/>
 </h:commandButton>
 <h:commandButton id="shift" value="Networks with no schedule / back" action="#{networkScheduleManager.referShift}"/></p>
<p>Network ID <h:inputText id="searchNetworkId" value="#{networkScheduleManager.searchNetworkId}" size="10"/>
 comment <h:inputText id="networkComment" value="#{networkScheduleManager.networkComment}" size="10"/>
 class <h:inputText id="klass" value="#{networkScheduleManager.klass}" size="3"/>
 resource <h:inputText id="resourceId" value="#{networkScheduleManager.resourceId}" size="10"/>
 group <h:inputText id="groupId" value="#{networkScheduleManager.groupId}" size="10"/>
 system qualifier <h:inputText id="systemQualifier" value="#{networkScheduleManager.systemQualifier}" size="10"/>
 hold code <h:inputText id="holdCode" value="#{networkScheduleManager.holdCode}" size="5"/>
 priority <h:inputText id="priority" value="#{networkScheduleManager.priority}" size="2"/>
 job user <h:inputText id="jobExecUserId" value="#{networkScheduleManager.jobExecUserId}" size="10"/></p>
<p>Schedule ID <h:inputText id="schduleID" value="#{networkScheduleManager.schduleID}" size="10"/>
 <h:commandButton id="pick" value="Choose..." onclick="return commonSelect('Panel', 'networkScheduleDetail', 'f:schduleID', {agentName: field('f:agentName').value})"/>
 execute ID <h:inputText id="executeID" value="#{networkScheduleManager.executeID}" size="3"/>
 regular (Y/N) <h:inputText id="isRegular" value="#{networkScheduleManager.isRegular}" size="2"/>
 start from (HH mm) <h:inputText id="startFromHour" value="#{networkScheduleManager.startFromHour}" size="2"/><h:inputText id="startFromMinute" value="#{networkScheduleManager.startFromMinute}" size="2"/>
 to <h:inputText id="startToHour" value="#{networkScheduleManager.startToHour}" size="2"/><h:inputText id="startToMinute" value="#{networkScheduleManager.startToMinute}" size="2"/>
 <h:commandButton id="searchByCondition" value="Search" action="#{networkScheduleManager.referInfoList}"/></p>
<p>Group <h:inputText id="networkGroupId" value="#{networkScheduleManager.networkGroupId}"/>
 (groups: <c:forEach var="g" items="${networkScheduleManager.networkGroupList}">${g.netwkGrpId} </c:forEach>)
 <h:commandButton id="byGroup" value="Networks of the group" action="#{networkScheduleManager.referScheduleByGroup}">
	<f:setPropertyActionListener target="#{networkScheduleManager.groupIdHid}" value="#{networkScheduleManager.networkGroupId}"/>
 </h:commandButton></p>
<p>Sort by <h:commandLink id="sortById" value="network ID" action="#{networkScheduleManager.sortByNetID}"/>
 | <h:commandLink id="sortByComment" value="comment" action="#{networkScheduleManager.sortByNetComment}"/> (again: reversed)</p>
<a:gridPanel tableid="#{'dns001netlist'}" resultset="#{networkScheduleManager.networkNameList}" userprofile="#{networkScheduleManager.userColumn}"/>
<a:pageBar pageId="#{'dns001netlist'}" dispMethod="#{networkScheduleManager.refreshPageBar}" totalRecord="#{networkScheduleManager.searchResult.totalRecord}"
 pageCount="#{networkScheduleManager.cond.pageCount}" nowPage="#{networkScheduleManager.cond.page}"/>
<p>Days from <h:outputText id="startDate" value="#{networkScheduleManager.startDate}"/> (0 = none, 1 = scheduled, other codes as stored):</p>
<table class="grid" id="schedules">
<c:forEach var="s" items="${networkScheduleManager.scheduleList}" varStatus="st">
<tr><td>${networkScheduleManager.networkNameList[st.index].networkId}</td><td><c:forEach var="d" items="${s.monthSchedule}">${d} </c:forEach></td></tr>
</c:forEach>
</table>
<p>Network <input type="text" name="networkId" id="networkId"/>
 <h:commandButton id="edit" value="Schedule of the network" action="#{networkScheduleManager.editOneSchedule}"/></p>
<p>Network <h:inputText id="selectedNetworkId" value="#{networkScheduleManager.selectedNetworkId}"/>
 day (0..31 from the first day shown) <h:inputText id="selectedColumnIndex" value="#{networkScheduleManager.selectedColumnIndex}" size="3"/>
 <h:commandButton id="addDay" value="Add the day" action="#{networkScheduleManager.addOneScheduleDay}"/>
 <h:commandButton id="deleteDay" value="Remove the day" action="#{networkScheduleManager.deleteOneScheduleDay}"/>
 <h:commandButton id="deleteSchedule" value="Delete the schedule" action="#{networkScheduleManager.deleteOneSchedule}"/></p>
<p>Batch set: network <h:inputText id="batchSetNetworkId" value="#{networkScheduleManager.batchSetNetworkId}" size="10"/>
 from <h:inputText id="batchStartSch" value="#{networkScheduleManager.batchStartSch}" size="10"/>
 to <h:inputText id="batchSetEndSch" value="#{networkScheduleManager.batchSetEndSch}" size="10"/> (yyyy/MM/dd)
 <h:selectBooleanCheckbox id="batchSetFlag" value="#{networkScheduleManager.batchSetFlag}"/> as the network's schedule definitions give
 <h:commandButton id="addBatchSet" value="Add the days" action="#{networkScheduleManager.addBatchSet}"/>
 <h:commandButton id="deleteBatchSet" value="Remove the days" action="#{networkScheduleManager.deleteBatchSet}"/></p>
<p>Day (yyyyMMdd) <h:inputText id="targetDate" value="#{networkScheduleManager.targetDate}" size="8"/>
 <h:selectOneMenu id="modifyMode" value="#{networkScheduleManager.modifyMode}">
	<f:selectItem itemValue="1" itemLabel="set"/><f:selectItem itemValue="0" itemLabel="clear"/>
 </h:selectOneMenu>
 for networks (id,id,...) <h:inputText id="targetNetworks" value="#{networkScheduleManager.targetNetworks}"/>
 <h:commandButton id="selectAll" value="Select all listed" action="#{networkScheduleManager.confirmAllPageNet}"/>
 <h:commandButton id="batAdjust" value="Apply to the networks" action="#{networkScheduleManager.batAdjust}">
	<%-- 1 and 0: the day for the networks of the field (not the page's JSON) --%>
	<f:setPropertyActionListener target="#{networkScheduleManager.operateMode}" value="1"/>
	<f:setPropertyActionListener target="#{networkScheduleManager.selectAllPageNetFlg}" value="0"/>
 </h:commandButton>
 cannot take it: <h:outputText id="unTargetNetworks" value="#{networkScheduleManager.unTargetNetworks}"/></p>
<pre id="strErrNets" class="error"><h:outputText value="#{networkScheduleManager.strErrNets}"/></pre>
<pre id="strSuccessNets"><h:outputText value="#{networkScheduleManager.strSuccessNets}"/></pre>
<script type="text/javascript">showBatAdjustText('strErrNets'); showBatAdjustText('strSuccessNets');</script>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
