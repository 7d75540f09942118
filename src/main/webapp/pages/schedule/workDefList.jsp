<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Work definitions</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/schedule.js"></script></head>
<body>
<f:view>
<h1>Work definitions</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<h:panelGrid columns="4">
	<h:outputText value="Agent"/><h:inputText id="agentName" value="#{workDefManager.agentName}"/>
	<h:outputText value="Work name"/><h:inputText id="searchWorkName" value="#{workDefManager.searchWorkDefDto.workName}"/>
	<h:outputText value="Comment"/><h:inputText id="searchComment" value="#{workDefManager.searchWorkDefDto.comment}"/>
	<h:outputText value="Event ID"/><h:inputText id="searchEventId" value="#{workDefManager.searchWorkDefDto.eventId}"/>
	<h:outputText value="Action ID"/><h:inputText id="searchActionId" value="#{workDefManager.searchWorkDefDto.actionId}"/>
	<h:outputText value="From (HH mm)"/>
	<h:panelGroup><h:inputText id="searchFromHour" value="#{workDefManager.searchWorkDefDto.fromHour}" size="2"/><h:inputText id="searchFromMin" value="#{workDefManager.searchWorkDefDto.fromMin}" size="2"/></h:panelGroup>
	<h:outputText value="To (HH mm)"/>
	<h:panelGroup><h:inputText id="searchToHour" value="#{workDefManager.searchWorkDefDto.toHour}" size="2"/><h:inputText id="searchToMin" value="#{workDefManager.searchWorkDefDto.toMin}" size="2"/></h:panelGroup>
	<h:outputText value="Watch"/>
	<h:selectOneMenu id="searchWatchFlag" value="#{workDefManager.searchWorkDefDto.watchFlag}">
		<f:selectItem itemValue="" itemLabel=""/><f:selectItem itemValue="Y" itemLabel="yes"/><f:selectItem itemValue="N" itemLabel="no"/>
	</h:selectOneMenu>
	<h:outputText value="Do action"/>
	<h:selectOneMenu id="searchDoAction" value="#{workDefManager.searchWorkDefDto.doAction}">
		<f:selectItem itemValue="" itemLabel=""/><f:selectItem itemValue="Y" itemLabel="yes"/><f:selectItem itemValue="N" itemLabel="no"/>
	</h:selectOneMenu>
</h:panelGrid>
<p><h:commandButton id="search" value="Search" action="#{workDefManager.referWorkSearchList}"/>
 <h:commandButton id="create" value="New" action="#{workDefManager.referAgentNameList}"/></p>
<h:inputHidden id="selectedCol" value="#{workDefManager.workDefDto.selectedCol}"/><h:inputHidden id="sortType" value="#{workDefManager.workDefDto.sortType}"/>
<h:commandButton id="sort" value="Sort" style="display:none" action="#{workDefManager.referWorkSearchList}"/>
<a:gridPanel tableid="#{'dwr001'}" resultset="#{workDefManager.searchResult.pageList}" userprofile="#{workDefManager.userColumn}"/>
<script type="text/javascript">gridColumns.dwr001 = {<c:forEach var="col" items="${workDefManager.userColumn}">${col.indexNo}: '${col.columnName}', </c:forEach>};</script>
<a:pageBar pageId="#{'dwr001'}" dispMethod="#{workDefManager.referWorkSearchList}" totalRecord="#{workDefManager.searchResult.totalRecord}"
 pageCount="#{workDefManager.condition.pageCount}" nowPage="#{workDefManager.condition.page}"/>
<p>Work name <h:inputText id="workName" value="#{workDefManager.workDefDto.workName}"/>
 last update <h:inputText id="updateDate" value="#{workDefManager.workDefDto.updateDate}" size="10"/>
 <h:inputText id="updateTime" value="#{workDefManager.workDefDto.updateTime}" size="8"/>
 <h:commandButton id="detail" value="Detail" action="#{workDefManager.referWorkInfo}"/>
 <h:commandButton id="delete" value="Delete" action="#{workDefManager.deleteWorkInfo}"/></p>
<p><h:selectBooleanCheckbox id="copyFlag" value="#{workDefManager.copyFlag}"/> copy to work
 <h:inputText id="destWorkId" value="#{workDefManager.destWorkId}"/> (with Detail)</p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
