<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Calendars</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/schedule.js"></script></head>
<body>
<f:view>
<h1>Calendars</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<p>Agent <h:inputText id="agentName" value="#{holidayInfoManager.agentName}"/>
 Monitor <h:inputText id="monitorId" value="#{holidayInfoManager.monitorId}"/>
 Calendar ID <h:inputText id="searchHolidayId" value="#{holidayInfoManager.dhd005TxtHolidayId}"/>
 Comment <h:inputText id="searchComment" value="#{holidayInfoManager.dhd005TxtComment}"/>
 <h:commandButton id="search" value="Search" action="#{holidayInfoManager.referHolidayInfoList}">
	<%-- "new": the list takes the user's page size again --%>
	<f:setPropertyActionListener target="#{holidayInfoManager.holidaySearchFormInitPageCount}" value="new"/>
 </h:commandButton>
 <h:commandButton id="create" value="New" action="#{holidayInfoManager.referSelectHolidayInfo}"/></p>
<h:inputHidden id="sortKey" value="#{holidayInfoManager.sortKey}"/><h:inputHidden id="sortType" value="#{holidayInfoManager.sortType}"/>
<h:commandButton id="sort" value="Sort" style="display:none" action="#{holidayInfoManager.referHolidayInfoList}"/>
<a:gridPanel tableid="#{'dhd001'}" resultset="#{holidayInfoManager.searchResult.pageList}" userprofile="#{holidayInfoManager.userColumn}"/>
<script type="text/javascript">gridColumns.dhd001 = {<c:forEach var="col" items="${holidayInfoManager.userColumn}">${col.indexNo}: '${col.columnName}', </c:forEach>};</script>
<a:pageBar pageId="#{'dhd001'}" dispMethod="#{holidayInfoManager.referHolidayInfoList}" totalRecord="#{holidayInfoManager.searchResult.totalRecord}"
 pageCount="#{holidayInfoManager.cond.pageCount}" nowPage="#{holidayInfoManager.cond.page}"/>
<p>Calendar ID <h:inputText id="holidayIdSel" value="#{holidayInfoManager.holidayListGridFormHolydayIdHid}"/>
 <h:commandButton id="detail" value="Detail" action="#{holidayInfoManager.referHolidayInfo}"/></p>
<p>Selected calendar <h:inputText id="holidayIdDel" value="#{holidayInfoManager.createFormHolydayId}"/>
 last update <h:inputText id="lastUpdDateDel" value="#{holidayInfoManager.createFormLastUpdDate}" size="10"/>
 <h:inputText id="lastUpdTimeDel" value="#{holidayInfoManager.createFormLastUpdTime}" size="8"/>
 <h:commandButton id="delete" value="Delete" action="#{holidayInfoManager.deleteHolidayInfo}"/></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
