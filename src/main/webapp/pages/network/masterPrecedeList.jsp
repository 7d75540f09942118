<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Master precede networks</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/network.js"></script></head>
<body>
<f:view>
<h1>Master precede networks</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="mpList">
<p>Agent <h:inputText id="agentName" value="#{masterPrecedeNetworkDefineManager.agentName}"/>
 Network ID <h:inputText id="networkId" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.networkId}"/>
 AML ID <h:inputText id="amlId" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.amlId}"/>
 Comment <h:inputText id="pnetWkComment" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.pnetWkComment}"/>
 <h:commandButton id="search" value="Search" action="#{masterPrecedeNetworkDefineManager.refer}"/>
 <h:commandButton id="edit" value="Open" action="#{masterPrecedeNetworkDefineManager.referDetail}"/>
 <h:commandButton id="insert" value="New" action="#{masterPrecedeNetworkDefineManager.insert}">
  <f:setPropertyActionListener target="#{masterPrecedeNetworkDefineManager.mode}" value="ADD"/>
 </h:commandButton></p>
<h:inputHidden id="sortKey" value="#{masterPrecedeNetworkDefineManager.sortKey}"/><h:inputHidden id="sortType" value="#{masterPrecedeNetworkDefineManager.sortType}"/>
<h:commandButton id="sort" value="Sort" style="display:none" action="#{masterPrecedeNetworkDefineManager.refer}"/>
<a:gridPanel tableid="#{'dpr001'}" resultset="#{masterPrecedeNetworkDefineManager.searchResult.pageList}" userprofile="#{masterPrecedeNetworkDefineManager.userColumn}"/>
<script type="text/javascript">gridColumns.dpr001 = {<c:forEach var="col" items="${masterPrecedeNetworkDefineManager.userColumn}">${col.indexNo}: '${col.columnName}', </c:forEach>};</script>
<a:pageBar dispMethod="#{masterPrecedeNetworkDefineManager.refer}" totalRecord="#{masterPrecedeNetworkDefineManager.searchResult.totalRecord}"
 pageCount="#{masterPrecedeNetworkDefineManager.cond.pageCount}" nowPage="#{masterPrecedeNetworkDefineManager.cond.page}" pageId="#{'dpr001'}"/>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
