<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Data waits</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/network.js"></script></head>
<body>
<f:view>
<h1>Data waits</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="dwList">
<p>Agent <h:inputText id="agentName" value="#{dataWaitDefineManager.agentName}"/>
 Data wait ID <h:inputText id="dsfdsIdKey" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dsfdsId}"/>
 Comment <h:inputText id="comment" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.comment}"/>
 Network ID <h:inputText id="networkId" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.networkId}"/>
 Cancel by watch <h:selectOneMenu id="dataWaitCancel" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dataWaitCancel}">
  <f:selectItem itemValue="" itemLabel="all"/><f:selectItem itemValue="Y" itemLabel="on"/><f:selectItem itemValue="N" itemLabel="off"/></h:selectOneMenu>
 Event type (on) <h:selectOneMenu id="eventType" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventType}">
  <f:selectItem itemValue="F" itemLabel="file"/><f:selectItem itemValue="J" itemLabel="job end"/><f:selectItem itemValue="A" itemLabel="API"/><f:selectItem itemValue="M" itemLabel="message"/></h:selectOneMenu>
 Event agent (on) <h:selectOneMenu id="eventAgentName" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventAgentName}"><f:selectItems value="#{dataWaitDefineManager.selectInfo}"/></h:selectOneMenu>
 <h:commandButton id="search" value="Search" action="#{dataWaitDefineManager.searchInfo}"/></p>
<h:inputHidden id="selectedCol" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.selectedCol}"/><h:inputHidden id="sortType" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.sortType}"/>
<h:commandButton id="sort" value="Sort" style="display:none" action="#{dataWaitDefineManager.searchInfo}"/>
<a:gridPanel tableid="#{'ddt001'}" resultset="#{dataWaitDefineManager.searchResult.pageList}" userprofile="#{dataWaitDefineManager.userColumn}"/>
<a:pageBar dispMethod="#{dataWaitDefineManager.searchInfo}" totalRecord="#{dataWaitDefineManager.searchResult.totalRecord}"
 pageCount="#{dataWaitDefineManager.cond.pageCount}" nowPage="#{dataWaitDefineManager.cond.page}" pageId="#{'ddt001'}"/>
<p>Data wait ID <h:inputText id="dsfdsId" value="#{dataWaitDefineManager.dsfdsId}"/>
 <h:commandButton id="open" value="Open" action="#{dataWaitDefineManager.referByDataWaitId}">
  <f:setPropertyActionListener target="#{dataWaitDefineManager.createFlg}" value=""/>
 </h:commandButton>
 <h:commandButton id="delete" value="Delete" action="#{dataWaitDefineManager.delete}"/>
 <h:commandButton id="create" value="New" action="#{dataWaitDefineManager.referByDataWaitId}">
  <f:setPropertyActionListener target="#{dataWaitDefineManager.createFlg}" value="create"/>
 </h:commandButton></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
