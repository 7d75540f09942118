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
<%-- 呼出し元の画面は infoKey, parentKey, selectedInfo (と agentName, monitorId, startsch, effectDate) を渡してこの画面を開きます。 --%>
<c:set var="dto" value="${commonSelectPanelManager.commonSelectPanelDto}"/>
<%-- 呼出し元から開かれた時 (GET) は要求の値、このフォームの送信後は参照アクションが受け取った値を表示します。 --%>
<c:set var="v" value="${empty param.comPanelForm ? param : dto}"/>
<h:form id="comPanelForm">
<table>
<tr><td>Selection for (infoKey)</td><td><input type="text" id="infoKey" name="infoKey" value="<c:out value='${empty param.comPanelForm ? param.infoKey : dto.reqInfoKey}'/>"/></td></tr>
<tr><td>Parent key</td><td><input type="text" id="parentKey" name="comPanelForm:parentKey" value="<c:out value='${v.parentKey}'/>"/></td></tr>
<tr><td>Already selected (comma separated)</td><td><input type="text" id="selectedInfo" name="comPanelForm:selectedInfo" value="<c:out value='${v.selectedInfo}'/>"/></td></tr>
<tr><td>Agent / monitor ID / start / effective date</td><td>
	<input type="text" id="agentName" name="agentName" value="<c:out value='${v.agentName}'/>"/>
	<input type="text" id="monitorId" name="monitorId" value="<c:out value='${v.monitorId}'/>"/>
	<input type="text" id="startsch" name="startsch" value="<c:out value='${v.startsch}'/>"/>
	<input type="text" id="effectDate" name="effectDate" value="<c:out value='${v.effectDate}'/>"/></td></tr>
<tr><td>Search</td><td><input type="text" id="selectKey" name="comPanelForm:selectKey" value="<c:out value='${v.selectKey}'/>"/>
	<h:commandButton id="search" action="#{commonSelectPanelManager.referCommonSelectPanel}" value="Search">
		<f:setPropertyActionListener target="#{commonSelectPanelManager.hasSearch}" value="#{true}"/>
	</h:commandButton>
	<h:commandButton id="refer" action="#{commonSelectPanelManager.referCommonSelectPanel}" style="display:none"/></td></tr>
</table>
<c:if test="${not empty param.comPanelForm}">
<h:dataTable id="list" styleClass="grid" value="#{commonSelectPanelManager.searchResult.pageList}" var="r">
	<h:column><f:facet name="header"><h:outputText value="#{commonSelectPanelManager.execHeader1}"/></f:facet><h:outputLink id="pick" value="#" onclick="return commonSelect(this)"><h:outputText value="#{r.execColumn1}"/></h:outputLink></h:column>
	<h:column><f:facet name="header"><h:outputText value="#{commonSelectPanelManager.execHeader2}"/></f:facet><h:outputText value="#{r.execColumn2}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="#{commonSelectPanelManager.execHeader3}"/></f:facet><h:outputText value="#{r.execColumn3}"/></h:column>
</h:dataTable>
</c:if>
<c:if test="${not empty param.comPanelForm && commonSelectPanelManager.searchResult != null}">
<a:pageBar dispMethod="#{commonSelectPanelManager.referCommonSelectPanel}" totalRecord="#{commonSelectPanelManager.searchResult.totalRecord}"
	pageCount="#{commonSelectPanelManager.cond.pageCount}" nowPage="#{commonSelectPanelManager.cond.page}" pageId="#{'comPanelForm'}"/>
</c:if>
</h:form>
<%-- 呼出し元から開かれた時は、その値で一覧を参照します (検索フラグなし)。 --%>
<c:if test="${empty param.comPanelForm && not empty param.infoKey}"><script type="text/javascript">field('refer').click();</script></c:if>
</f:view>
</body>
</html>
