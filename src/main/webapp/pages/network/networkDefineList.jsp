<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Network definitions</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/network.js"></script></head>
<body>
<f:view>
<h1>Network definitions</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="ndList">
<p>Agent <h:inputText id="agentName" value="#{networkDefineManager.agentName}"/>
 Monitor <h:inputText id="monitorId" value="#{networkDefineManager.monitorId}"/>
 Network ID <h:inputText id="networkId" value="#{networkDefineManager.networkSearchDto.networkId}"/>
 Comment <h:inputText id="networkComment" value="#{networkDefineManager.networkSearchDto.networkComment}"/>
 Job ID <h:inputText id="jobId" value="#{networkDefineManager.networkSearchDto.jobId}"/>
 Group <h:inputText id="groupId" value="#{networkDefineManager.networkSearchDto.groupId}"/>
 Hold code <h:inputText id="holdCode" value="#{networkDefineManager.networkSearchDto.holdCode}"/>
 System qualifier <h:inputText id="systemQualifier" value="#{networkDefineManager.networkSearchDto.systemQualifier}"/>
 Class <h:inputText id="klass" size="2" value="#{networkDefineManager.networkSearchDto.klass}"/>
 Priority <h:inputText id="priority" size="2" value="#{networkDefineManager.networkSearchDto.priority}"/>
 Resource ID <h:inputText id="resourceId" value="#{networkDefineManager.networkSearchDto.resourceId}"/>
 Job execution user <h:inputText id="jobExecUserId" value="#{networkDefineManager.networkSearchDto.jobExecUserId}"/>
 Start time from <h:inputText id="startTime1Hour" size="2" value="#{networkDefineManager.networkSearchDto.startTime1Hour}"/><h:inputText id="startTime1Minute" size="2" value="#{networkDefineManager.networkSearchDto.startTime1Minute}"/>
 to <h:inputText id="startTime2Hour" size="2" value="#{networkDefineManager.networkSearchDto.startTime2Hour}"/><h:inputText id="startTime2Minute" size="2" value="#{networkDefineManager.networkSearchDto.startTime2Minute}"/>
 Effective on (yyyyMMdd) <h:inputText id="effectDate" value="#{networkDefineManager.networkSearchDto.effectDate}"/>
 <h:selectOneMenu id="effectiveFlag" value="#{networkDefineManager.networkSearchDto.effectiveFlag}">
  <f:selectItem itemValue="0" itemLabel="on that date"/><f:selectItem itemValue="1" itemLabel="latest effective date"/></h:selectOneMenu>
 <h:commandButton id="search" value="Search" action="#{networkDefineManager.referNetworkDefineList}">
  <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="search_condition"/>
  <f:setPropertyActionListener target="#{networkDefineManager.hasSearch}" value="true"/>
 </h:commandButton>
 <h:commandButton id="chart" value="Chart view" action="#{networkDefineManager.referNetworkDefineListChart}"/></p>
<%-- the agent's network groups; all networks ("++++++++"), networks in no group ("--------") or one group's --%>
<p><h:commandButton id="groups" value="Groups" action="#{networkDefineManager.getNetworkGrpList}"/>
 <h:commandLink id="allNet" value="All networks" action="#{networkDefineManager.referNetworkDefineList}">
  <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="search_allNet"/>
  <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.groupIdHid}" value="++++++++"/>
  <f:setPropertyActionListener target="#{networkDefineManager.hasSearch}" value="true"/>
 </h:commandLink>
 | <h:commandLink id="noGroup" value="Networks in no group" action="#{networkDefineManager.referNetworkDefineList}">
  <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="search_allNet"/>
  <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.groupIdHid}" value="--------"/>
  <f:setPropertyActionListener target="#{networkDefineManager.hasSearch}" value="true"/>
 </h:commandLink></p>
<h:dataTable id="grpList" styleClass="grid" value="#{networkDefineManager.netwkGrpList}" var="g" rendered="#{networkDefineManager.netwkGrpList != null}">
 <h:column><h:commandLink id="group" value="#{g.netwkGrpId}" action="#{networkDefineManager.referNetworkDefineList}">
  <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.searchFlg}" value="search_allNet"/>
  <f:setPropertyActionListener target="#{networkDefineManager.networkSearchDto.groupIdHid}" value="#{g.netwkGrpId}"/>
  <f:setPropertyActionListener target="#{networkDefineManager.hasSearch}" value="true"/>
 </h:commandLink></h:column>
 <h:column><h:outputText value="#{g.netGrpName}"/></h:column>
</h:dataTable>
<h:inputHidden id="sortKey" value="#{networkDefineManager.sortKey}"/><h:inputHidden id="sortType" value="#{networkDefineManager.sortType}"/>
<h:commandButton id="sort" value="Sort" style="display:none" action="#{networkDefineManager.referNetworkDefineList}"/>
<a:gridPanel tableid="#{'dnt002'}" resultset="#{networkDefineManager.searchResult.pageList}" userprofile="#{networkDefineManager.userColumn}"/>
<%-- "1" (pageOnChange of pagebar.js) when the page size is changed, so the list keeps it --%>
<h:inputHidden id="pageCntRefresh" value="#{networkDefineManager.pageCntRefresh}"/>
<a:pageBar dispMethod="#{networkDefineManager.referNetworkDefineList}" totalRecord="#{networkDefineManager.searchResult.totalRecord}"
 pageCount="#{networkDefineManager.cond.pageCount}" nowPage="#{networkDefineManager.cond.page}" pageId="#{'dnt002'}"/>
<p>Network ID <h:inputText id="networkIdC" value="#{networkDefineManager.networkIdC}"/>
 Effective number <h:inputText id="effectNumberC" value="#{networkDefineManager.effectNumberC}"/>
 <h:commandButton id="edit" value="Open (empty ID: new)" action="#{networkDefineManager.referNetworkDefine}"/>
 <h:commandButton id="dates" value="Effective dates" action="#{networkDefineManager.referEffectDateList}">
  <f:setPropertyActionListener target="#{networkDefineManager.effectDto.networkId}" value="#{networkDefineManager.networkIdC}"/>
 </h:commandButton></p>
<p>Expiry date: network <h:inputText id="expiryNetworkId" value="#{networkDefineManager.networkDefineDto.networkId}"/>
 current <h:inputText id="expiryDate" value="#{networkDefineManager.networkDefineDto.expiryDate}"/>
 new <h:inputText id="newExpiryDate" value="#{networkDefineManager.expiryDto.effectDate}"/>
 <h:commandButton id="updateExpiry" value="Set expiry date" action="#{networkDefineManager.updateExpiryDate}"/>
 <h:commandButton id="deleteExpiry" value="Delete expiry date" action="#{networkDefineManager.deleteExpiryDate}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
