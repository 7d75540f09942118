<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<html>
<head><title>Resource group</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Resource group <h:outputText id="title" value="#{resourceGroupDefineManager.pagetitle}"/></h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="groupForm">
<h:panelGrid columns="2">
	<h:outputText value="Group ID"/><h:outputText id="resgroupId" value="#{resourceGroupDefineManager.resGRPDetailDto.resgroupId}"/>
	<h:outputLabel for="dispName" value="Name"/><h:inputText id="dispName" value="#{resourceGroupDefineManager.resGRPDetailDto.dispName}"/>
</h:panelGrid>
<%-- ss<リソース>: 画面に表示したリソース、grp_<リソース>[.<操作>]: チェックしたリソース・操作 --%>
<table class="grid">
<tr><th>Resource</th><th>Granted</th></tr>
<c:forEach var="r" items="${resourceGroupDefineManager.lstResInGrpNoMask}">
<c:set var="n" value="${r.resourceName}"/><c:set var="m" value="${r.execMask}"/>
<c:choose>
<c:when test="${fn:endsWith(n, '.select')}"><c:set var="on" value="${fn:substring(m, 0, 1) == '1'}"/></c:when>
<c:when test="${fn:endsWith(n, '.insert')}"><c:set var="on" value="${fn:substring(m, 1, 2) == '1'}"/></c:when>
<c:when test="${fn:endsWith(n, '.update')}"><c:set var="on" value="${fn:substring(m, 2, 3) == '1'}"/></c:when>
<c:when test="${fn:endsWith(n, '.delete')}"><c:set var="on" value="${fn:substring(m, 3, 4) == '1'}"/></c:when>
<c:when test="${fn:endsWith(n, '.operation')}"><c:set var="on" value="${fn:substring(m, 4, 5) == '1'}"/></c:when>
<c:when test="${fn:endsWith(n, '.non')}"><c:set var="on" value="${fn:substring(m, 5, 6) == '1'}"/></c:when>
<c:otherwise><c:set var="on" value="${fn:contains(m, '1')}"/></c:otherwise>
</c:choose>
<tr><td><c:out value="${n}"/><input type="hidden" name="ss<c:out value='${n}'/>" value="1"/></td>
<td><input type="checkbox" name="grp_<c:out value='${n}'/>" value="1" <c:if test="${on}">checked="checked"</c:if>/></td></tr>
</c:forEach>
</table>
<h:commandButton id="save" action="#{resourceGroupDefineManager.insertResourceGroupDefine}" value="Save"/>
<h:commandButton id="aliasSave" action="#{resourceGroupDefineManager.insertResourceGroupDefine}" value="Save as new group" rendered="#{resourceGroupDefineManager.addUpdateFlgSelected == 'EDIT'}">
	<f:setPropertyActionListener target="#{resourceGroupDefineManager.addUpdateFlgSelected}" value="ALIAS_ADD"/>
</h:commandButton>
<h:commandButton id="delete" action="#{resourceGroupDefineManager.deleteResourceGroupDefine}" value="Delete" rendered="#{resourceGroupDefineManager.addUpdateFlgSelected == 'EDIT'}">
	<f:setPropertyActionListener target="#{resourceGroupDefineManager.treeToResGrpId}" value="#{resourceGroupDefineManager.resGRPDetailDto.resgroupId}"/>
</h:commandButton>
<h:commandButton id="list" action="#{resourceGroupDefineManager.readAllResGrpList}" value="List"/>
</h:form>
</f:view>
</body>
</html>
