<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Effective dates</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/network.js"></script></head>
<body>
<f:view>
<h1>Effective dates of network <h:outputText id="networkId" value="#{networkDefineManager.effectDto.networkId}"/></h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="valDay">
<a:gridPanel tableid="#{'dnt003'}" resultset="#{networkDefineManager.valDayList}" userprofile="#{networkDefineManager.userColumn}"/>
<h:dataTable id="days" styleClass="grid" value="#{networkDefineManager.valDayList}" var="d">
 <h:column><f:facet name="header"><h:outputText value="Number"/></f:facet><h:outputText value="#{d.effectiveNumber}"/></h:column>
 <h:column><f:facet name="header"><h:outputText value="Date"/></f:facet><h:outputText value="#{d.effectDate}"/></h:column>
 <h:column><f:facet name="header"><h:outputText value="Updated"/></f:facet><h:outputText value="#{d.lastUpdDate} #{d.lastUpdTime}"/></h:column>
</h:dataTable>
<h:panelGrid columns="2">
 <h:outputText value="Effective number"/><h:inputText id="effectiveNumber" value="#{networkDefineManager.effectDto.effectiveNumber}"/>
 <h:outputText value="Current date"/><h:inputText id="oldEffectDate" value="#{networkDefineManager.effectDto.oldEffectDate}"/>
 <h:outputText value="New date / date to delete"/><h:inputText id="effectDate" value="#{networkDefineManager.effectDto.effectDate}"/>
 <h:outputText value="Last update date, time"/><h:panelGroup><h:inputText id="lastUpdDate" value="#{networkDefineManager.effectDto.lastUpdDate}"/><h:inputText id="lastUpdTime" value="#{networkDefineManager.effectDto.lastUpdTime}"/></h:panelGroup>
</h:panelGrid>
<p><h:commandButton id="update" value="Change date" action="#{networkDefineManager.updateEffectDate}"/>
 <h:commandButton id="delete" value="Delete date" action="#{networkDefineManager.deleteEffectDate}"/>
 <h:commandButton id="list" value="Network list" action="#{networkDefineManager.referNetworkDefineList}"/></p>
</h:form>
</f:view>
</body>
</html>
