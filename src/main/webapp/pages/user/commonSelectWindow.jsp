<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Selection</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script></head>
<body>
<f:view>
<h1>Selection</h1>
<h:messages id="messages" styleClass="error"/>
<%-- 呼出し元の画面は infoKey と agentName, scheduleDay, itemsList を渡してこの画面を開きます (js/grid.js の commonSelect)。検索はそれらを <infoKey>_agentName, _scheduleDay, _itemsCount, _itemsList として送ります。 --%>
<c:set var="dto" value="${commonSelectWindowManager.commonSelectWindowDto}"/>
<%-- 呼出し元から開かれた時 (GET) は要求の値、このフォームの送信後は参照アクションが受け取った値を表示します。 --%>
<c:set var="v" value="${empty param.comWindowForm ? param : dto}"/>
<c:set var="key" value="${empty param.comWindowForm ? param.infoKey : dto.reqInfoKey}"/>
<h:form id="comWindowForm">
<table>
<tr><td>Selection for (infoKey)</td><td><input type="text" id="infoKey" name="infoKey" value="<c:out value='${key}'/>"/></td></tr>
<tr><td>Agent / schedule day</td><td>
	<input type="text" id="agentName" name="<c:out value='${key}'/>_agentName" value="<c:out value='${v.agentName}'/>"/>
	<input type="text" id="scheduleDay" name="<c:out value='${key}'/>_scheduleDay" value="<c:out value='${v.scheduleDay}'/>"/></td></tr>
<tr><td>Rows / items (executing, resource take, abend, check file lists)</td><td>
	<input type="text" id="itemsCount" name="<c:out value='${key}'/>_itemsCount" value="<c:out value='${empty param.itemsCount ? commonSelectWindowManager.cond.pageCount : param.itemsCount}'/>"/>
	<input type="text" id="itemsList" name="<c:out value='${key}'/>_itemsList" value="<c:out value='${v.itemsList}'/>"/></td></tr>
<tr><td>Search</td><td><input type="text" id="selectKey" name="comWindowForm:selectKey" value="<c:out value='${v.selectKey}'/>"/>
	<h:commandButton id="search" action="#{commonSelectWindowManager.referCommonSelectWindow}" value="Search">
		<f:setPropertyActionListener target="#{commonSelectWindowManager.hasSearch}" value="#{true}"/>
	</h:commandButton>
	<h:commandButton id="refer" action="#{commonSelectWindowManager.referCommonSelectWindow}" style="display:none"/></td></tr>
</table>
<c:if test="${not empty param.comWindowForm}">
<h:dataTable id="list" styleClass="grid" value="#{commonSelectWindowManager.searchResult.pageList}" var="r">
	<h:column><f:facet name="header"><h:outputText value="#{commonSelectWindowManager.execHeader}"/></f:facet><h:outputLink id="pick" value="#" onclick="return commonSelect(this)"><h:outputText value="#{r.execColumn1}"/></h:outputLink></h:column>
</h:dataTable>
</c:if>
<c:if test="${not empty param.comWindowForm && commonSelectWindowManager.searchResult != null}">
<a:pageBar dispMethod="#{commonSelectWindowManager.referCommonSelectWindow}" totalRecord="#{commonSelectWindowManager.searchResult.totalRecord}"
	pageCount="#{commonSelectWindowManager.cond.pageCount}" nowPage="#{commonSelectWindowManager.cond.page}" pageId="#{'comWindowForm'}"/>
</c:if>
</h:form>
<%-- 呼出し元から開かれた時は、その値で一覧を参照します (検索フラグなし)。 --%>
<c:if test="${empty param.comWindowForm && not empty param.infoKey}"><script type="text/javascript">field('refer').click();</script></c:if>
</f:view>
</body>
</html>
