<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Network resources</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Network resources: <h:outputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/></h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="ndRes">
<h:dataTable id="rmNet" styleClass="grid" value="#{networkDefineManager.networkDefineDto.rmNetList}" var="r">
 <h:column><f:facet name="header"><h:outputText value="Resource"/></f:facet><h:outputText value="#{r.resourceId}"/></h:column>
 <h:column><f:facet name="header"><h:outputText value="Max"/></f:facet><h:outputText value="#{r.maxAmountUsed}"/></h:column>
 <h:column><f:facet name="header"><h:outputText value="Used"/></f:facet><h:outputText value="#{r.amountUsed}"/></h:column>
</h:dataTable>
<p>Known resources: <h:selectOneMenu id="resources"><f:selectItems value="#{networkDefineManager.resourceItems}"/></h:selectOneMenu>
 (id,max: <h:outputText id="maxResourceNumArr" value="#{networkDefineManager.maxResourceNumArr}"/>)</p>
<p>Resources (id,max,used,release;...) <h:inputText id="resourceArr" size="60" value="#{networkDefineManager.resourceArr}"/></p>
<p><h:commandButton id="refresh" value="Refresh maximum" action="#{networkDefineManager.referResourceArrRefresh}"/>
 <h:commandButton id="save" value="Save" action="#{networkDefineManager.updateNetworkDefine}"/>
 <h:commandButton id="back" value="Network" action="networkDefine_edit"/></p>
</h:form>
</f:view>
</body>
</html>
