<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Network results</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/watch.js"></script></head>
<body>
<f:view>
<h1>Network results</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="netListForm">
	<table>
		<tr><td>Schedule day from / to</td><td><h:inputText id="from" value="#{networkResultWatchManager.from}"/> - <h:inputText id="to" value="#{networkResultWatchManager.to}"/></td></tr>
		<tr><td>Watch condition</td><td><h:inputText id="watchIndex" value="#{networkResultWatchManager.watchIndex}"/></td></tr>
		<tr><td>Display</td><td><h:selectOneMenu id="defaultDisplayMethod" value="#{networkResultWatchManager.defaultDisplayMethod}">
			<f:selectItem itemValue="0" itemLabel="List"/><f:selectItem itemValue="1" itemLabel="Chart"/><f:selectItem itemValue="2" itemLabel="Time chart"/>
		</h:selectOneMenu></td></tr>
		<tr><td>Networks</td><td><h:selectOneMenu id="flag" value="#{networkResultWatchManager.flag}">
			<f:selectItem itemValue="allNetwork" itemLabel="All"/><f:selectItem itemValue="notRegisteredGroup" itemLabel="Without group"/><f:selectItem itemValue="netGrpId" itemLabel="Group"/>
		</h:selectOneMenu> <h:inputText id="groupIdByLink" value="#{networkResultWatchManager.networkResultCondDto.groupIdByLink}"/></td></tr>
		<tr><td>Network ID</td><td><h:inputText id="networkId" value="#{networkResultWatchManager.networkResultCondDto.networkId}"/></td></tr>
		<tr><td>Network name</td><td><h:inputText id="networkName" value="#{networkResultWatchManager.networkResultCondDto.networkName}"/></td></tr>
		<tr><td>Class (0 = any)</td><td><h:inputText id="klass" value="#{networkResultWatchManager.networkResultCondDto.klass}"/></td></tr>
		<tr><td>Network group ID</td><td><h:inputText id="netgrpid" value="#{networkResultWatchManager.networkResultCondDto.netgrpid}"/></td></tr>
		<tr><td>Status</td><td><h:inputText id="networkStatus" value="#{networkResultWatchManager.networkResultCondDto.networkStatus}"/></td></tr>
		<tr><td>Job execution user</td><td><h:inputText id="jobExecUserId" value="#{networkResultWatchManager.networkResultCondDto.jobExecUserId}"/></td></tr>
		<tr><td>System qualifier</td><td><h:inputText id="systemQualifier" value="#{networkResultWatchManager.networkResultCondDto.systemQualifier}"/></td></tr>
		<tr><td>Agent</td><td><h:inputText id="agentName" value="#{networkResultWatchManager.networkResultCondDto.agentName}"/></td></tr>
		<tr><td>Hold code</td><td><h:inputText id="holdCode" value="#{networkResultWatchManager.networkResultCondDto.holdCode}"/></td></tr>
		<tr><td>Priority</td><td><h:inputText id="priority" value="#{networkResultWatchManager.networkResultCondDto.priority}"/></td></tr>
		<tr><td>Start time from (HH mm) / to (HH mm)</td><td>
			<h:inputText id="startTime1" size="2" value="#{networkResultWatchManager.networkResultCondDto.startTime1}"/><h:inputText id="startTime2" size="2" value="#{networkResultWatchManager.networkResultCondDto.startTime2}"/> -
			<h:inputText id="startTime3" size="2" value="#{networkResultWatchManager.networkResultCondDto.startTime3}"/><h:inputText id="startTime4" size="2" value="#{networkResultWatchManager.networkResultCondDto.startTime4}"/></td></tr>
		<tr><td>Sort column / descending (0/1)</td><td><h:inputText id="sortKey" value="#{networkResultWatchManager.sortKey}"/> <h:inputText id="sortKeyType" size="2" value="#{networkResultWatchManager.sortKeyType}"/></td></tr>
	</table>
	<h:commandButton id="search" value="Search" action="#{networkResultWatchManager.referNetInfoList}">
		<f:setPropertyActionListener target="#{networkResultWatchManager.commitKbnF}" value="search"/>
	</h:commandButton>
	<h:inputHidden id="detailnetworkId" value="#{networkResultWatchManager.detailnetworkId}"/>
	<h:inputHidden id="detailagentName" value="#{networkResultWatchManager.detailagentName}"/>
	<h:inputHidden id="detailscheduleDay" value="#{networkResultWatchManager.detailscheduleDay}"/>
	<h:commandButton id="detail" value="Detail" action="#{networkResultWatchManager.referNetInfo}" style="display:none"/>
	<a:gridPanel tableid="#{'wnt002'}" resultset="#{networkResultWatchManager.searchResult.pageList}" userprofile="#{networkResultWatchManager.userColumn}"/>
	<a:pageBar dispMethod="#{networkResultWatchManager.referNetInfoList}" totalRecord="#{networkResultWatchManager.searchResult.totalRecord}"
		pageCount="#{networkResultWatchManager.condList.pageCount}" nowPage="#{networkResultWatchManager.condList.page}" pageId="#{'wnt002'}"/>
</h:form>
</f:view>
</body>
</html>
