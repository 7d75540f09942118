<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Holidays</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/schedule.js"></script></head>
<body>
<f:view>
<h1>Holidays</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<p>Agent <h:inputText id="agentName" value="#{holidayDefManager.agentName}"/>
 Calendar ID <h:inputText id="holidayIdSearch" value="#{holidayDefManager.holidayIdSid_resarch}" size="10"/>
 holidays from (MMdd) <h:inputText id="dateFrom" value="#{holidayDefManager.dateFromSid_resarch}" size="6"/>
 to <h:inputText id="dateTo" value="#{holidayDefManager.dateToSid_resarch}" size="6"/>
 <h:commandButton id="search" value="Search" action="#{holidayDefManager.referList}"/>
 <h:commandButton id="create" value="New" action="#{holidayDefManager.referCreate}"/></p>
<h:inputHidden id="sortKey" value="#{holidayDefManager.sortKey}"/><h:inputHidden id="sortType" value="#{holidayDefManager.sortType}"/>
<h:commandButton id="sort" value="Sort" style="display:none" action="#{holidayDefManager.referList}"/>
<a:gridPanel tableid="#{'ddd001'}" resultset="#{holidayDefManager.searchResult.pageList}" userprofile="#{holidayDefManager.userColumn}"/>
<script type="text/javascript">gridColumns.ddd001 = {<c:forEach var="col" items="${holidayDefManager.userColumn}">${col.indexNo}: '${col.columnName}', </c:forEach>};</script>
<a:pageBar pageId="#{'ddd001'}" dispMethod="#{holidayDefManager.referList}" totalRecord="#{holidayDefManager.searchResult.totalRecord}"
 pageCount="#{holidayDefManager.cond.pageCount}" nowPage="#{holidayDefManager.cond.page}"/>
<p>Holiday ID (MMdd) <h:inputText id="holidayIdSel" value="#{holidayDefManager.holidayIdSid1_Name}" size="6"/>
 <h:commandButton id="detail" value="Detail" action="#{holidayDefManager.refer}"/></p>
<p>Selected holiday <h:inputText id="holidayIdDel" value="#{holidayDefManager.holidayIdDel_MainName}" size="10"/>
 last update <h:inputText id="lastUpdateDateDel" value="#{holidayDefManager.lastUpdateDateDel_MainName}" size="10"/>
 <h:inputText id="lastUpdateTimeDel" value="#{holidayDefManager.lastUpdateTimeDel_MainName}" size="8"/>
 <h:commandButton id="delete" value="Delete" action="#{holidayDefManager.delete}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
