<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<html>
<head><title>Network attributes</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Network attributes: <h:outputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/></h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<%-- the free-text fields that opening escaped (" as &quot;) as stored, so Save sends them unchanged --%>
<c:set var="nd" value="${networkDefineManager.networkDefineDto}"/>
<c:set var="quot">&quot;</c:set><c:forEach var="f" items="userField,networkDetail,beforePluginParam,afterPluginParam"><c:if test="${fn:contains(nd[f], quot)}"><c:set target="${nd}" property="${f}" value="${fn:replace(nd[f], quot, '\"')}"/></c:if></c:forEach>
<h:form id="ndAttr">
<h:panelGrid columns="2">
 <h:outputText value="Group"/><h:panelGroup><h:outputText id="groupId" value="#{networkDefineManager.networkDefineDto.groupId}"/> (group fixed: <h:outputText id="netGroupDisabled" value="#{networkDefineManager.netGroupDisabled}"/>)</h:panelGroup>
 <h:outputText value="Hold (H)"/><h:selectBooleanCheckbox id="attrH" value="#{networkDefineManager.networkDefineDto.networkAttrH}"/>
 <h:outputText value="Interrupt (I)"/><h:selectBooleanCheckbox id="attrI" value="#{networkDefineManager.networkDefineDto.networkAttrI}"/>
 <h:outputText value="Manual (M)"/><h:selectBooleanCheckbox id="attrM" value="#{networkDefineManager.networkDefineDto.networkAttrM}"/>
 <h:outputText value="Rerun (R)"/><h:selectBooleanCheckbox id="attrR" value="#{networkDefineManager.networkDefineDto.networkAttrR}"/>
 <h:outputText value="Hold code"/><h:inputText id="holdCode" value="#{networkDefineManager.networkDefineDto.holdCode}"/>
 <h:outputText value="Class"/><h:inputText id="klass" value="#{networkDefineManager.networkDefineDto.klass}"/>
 <h:outputText value="System qualifier"/><h:selectOneMenu id="systemQualifier" value="#{networkDefineManager.networkDefineDto.systemQualifier}"><f:selectItems value="#{networkDefineManager.sysQprItems}"/></h:selectOneMenu>
 <h:outputText value="User field"/><h:inputText id="userField" value="#{networkDefineManager.networkDefineDto.userField}"/>
 <h:outputText value="Detail"/><h:inputText id="networkDetail" value="#{networkDefineManager.networkDefineDto.networkDetail}"/>
</h:panelGrid>
<p><h:commandButton id="save" value="Save" action="#{networkDefineManager.updateNetworkDefine}"/>
 <h:commandButton id="refresh" value="Refresh" action="#{networkDefineManager.refreshNetAttribute1}"/>
 <h:commandButton id="back" value="Network" action="networkDefine_edit"/></p>
</h:form>
</f:view>
</body>
</html>
