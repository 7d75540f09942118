<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Expand jobs</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/network.js"></script></head>
<body>
<f:view>
<h1>Expand jobs</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="jobListToolbarForm">
<p>Agent <h:inputText id="agentName" value="#{expandJobDefineManager.agentName}"/>
 Monitor <h:inputText id="monitorId" value="#{expandJobDefineManager.monitorId}"/>
 Job ID <h:inputText id="jobId" value="#{expandJobDefineManager.jobId}"/>
 Job step <h:inputText id="jobStepDT" value="#{expandJobDefineManager.jobStepDT}"/>
 Resources <h:selectOneMenu id="resourceFlg" value="#{expandJobDefineManager.resourceFlg}">
  <f:selectItem itemValue="" itemLabel="all"/><f:selectItem itemValue="Y" itemLabel="with"/><f:selectItem itemValue="N" itemLabel="without"/></h:selectOneMenu>
 Function <h:selectOneMenu id="usedFunFlg" value="#{expandJobDefineManager.usedFunFlg}">
  <f:selectItem itemValue="" itemLabel="all"/><f:selectItem itemValue="SAP" itemLabel="SAP"/><f:selectItem itemValue="JOB" itemLabel="job name"/></h:selectOneMenu>
 <h:commandButton id="search" value="Search" action="#{expandJobDefineManager.referExpandJobList}"/></p>
<h:inputHidden id="sortKey" value="#{expandJobDefineManager.sortKey}"/><h:inputHidden id="sortType" value="#{expandJobDefineManager.sortType}"/>
<h:commandButton id="sort" value="Sort" style="display:none" action="#{expandJobDefineManager.referExpandJobList}"/>
<a:gridPanel tableid="#{'djob007'}" resultset="#{expandJobDefineManager.searchResult.pageList}" userprofile="#{expandJobDefineManager.userColumn}"/>
<a:pageBar dispMethod="#{expandJobDefineManager.referExpandJobList}" totalRecord="#{expandJobDefineManager.searchResult.totalRecord}"
 pageCount="#{expandJobDefineManager.cond.pageCount}" nowPage="#{expandJobDefineManager.cond.page}" pageId="#{'djob007'}"/>
<p>Job ID <h:inputText id="jobIdHid" value="#{expandJobDefineManager.jobIdHid}"/>
 Last update date, time <h:inputText id="lastUpdDate_Main" value="#{expandJobDefineManager.lastUpdDateD}"/><h:inputText id="lastUpdTime_Main" value="#{expandJobDefineManager.lastUpdTimeD}"/>
 <h:commandButton id="open" value="Open" action="#{expandJobDefineManager.referExpandJob}">
  <f:setPropertyActionListener target="#{expandJobDefineManager.jobDto.jobId}" value="#{expandJobDefineManager.jobIdHid}"/>
 </h:commandButton>
 <h:commandButton id="delete" value="Delete" action="#{expandJobDefineManager.deleteExpandJob}"/>
 <h:commandButton id="create" value="New" action="#{expandJobDefineManager.referExpandJobNew}"/></p>
</h:form>
<%-- after the list is shown, Search, sort and the page bar keep the search fields (initFlag "0" from the menu clears them) --%>
<c:set target="${expandJobDefineManager}" property="initFlag" value="1"/>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
