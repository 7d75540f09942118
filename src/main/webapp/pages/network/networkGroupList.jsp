<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Network groups</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/network.js"></script></head>
<body>
<f:view>
<h1>Network groups</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="grpList">
<p>Agent <h:inputText id="agentName" value="#{networkGroupDefineManager.agentName}"/>
 Group ID <h:inputText id="netwkGrpId" value="#{networkGroupDefineManager.netGRPDDto.netwkGrpId}"/>
 Name <h:inputText id="netGrpName" value="#{networkGroupDefineManager.netGRPDDto.netGrpName}"/>
 Holding network ID <h:inputText id="networkId" value="#{networkGroupDefineManager.netGRPDDto.networkId}"/>
 <h:commandButton id="search" value="Search" action="#{networkGroupDefineManager.referNetworkGroupDefineList}"/></p>
<h:inputHidden id="sortKey" value="#{networkGroupDefineManager.sortKey}"/><h:inputHidden id="sortType" value="#{networkGroupDefineManager.sortType}"/>
<h:commandButton id="sort" value="Sort" style="display:none" action="#{networkGroupDefineManager.referNetworkGroupDefineList}"/>
<a:gridPanel tableid="#{'dgr001'}" resultset="#{networkGroupDefineManager.searchResult.pageList}" userprofile="#{networkGroupDefineManager.userColumn}"/>
<a:pageBar dispMethod="#{networkGroupDefineManager.referNetworkGroupDefineList}" totalRecord="#{networkGroupDefineManager.searchResult.totalRecord}"
 pageCount="#{networkGroupDefineManager.condNetGRP.pageCount}" nowPage="#{networkGroupDefineManager.condNetGRP.page}" pageId="#{'dgr001'}"/>
<h:dataTable id="lastUpd" styleClass="grid" value="#{networkGroupDefineManager.searchResult.pageList}" var="g">
 <h:column><f:facet name="header"><h:outputText value="Group ID"/></f:facet><h:outputText value="#{g.netwkGrpId}"/></h:column>
 <h:column><f:facet name="header"><h:outputText value="Last update date, time"/></f:facet><h:outputText value="#{g.lastUpdDate} #{g.lastUpdTime}"/></h:column>
</h:dataTable>
<p>Group ID <h:inputText id="netGrpId" value="#{networkGroupDefineManager.netGrpId}"/>
 <h:commandButton id="edit" value="Open" action="#{networkGroupDefineManager.referSelectedNetworkGroupDefine}">
  <f:setPropertyActionListener target="#{networkGroupDefineManager.addUpdateFlg}" value="EDIT"/>
 </h:commandButton>
 Last update date, time (delete) <h:inputText id="lastUpdDate" value="#{networkGroupDefineManager.netGRPDDtoDel.lastUpdDate}"/><h:inputText id="lastUpdTime" value="#{networkGroupDefineManager.netGRPDDtoDel.lastUpdTime}"/>
 <h:commandButton id="delete" value="Delete" action="#{networkGroupDefineManager.deleteNetworkGroupDefine}">
  <f:setPropertyActionListener target="#{networkGroupDefineManager.netGRPDDtoDel.netwkGrpId}" value="#{networkGroupDefineManager.netGrpId}"/>
 </h:commandButton>
 <h:commandButton id="create" value="New" action="#{networkGroupDefineManager.referSelectedNetworkGroupDefine}">
  <f:setPropertyActionListener target="#{networkGroupDefineManager.addUpdateFlg}" value="CREAT"/>
 </h:commandButton></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
