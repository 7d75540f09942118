<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Master precede network</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Master precede network (<h:outputText id="addUpdateFlg" value="#{masterPrecedeNetworkDefineManager.addUpdateFlg}"/>)</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="mpDetail">
<h:panelGrid columns="2">
 <h:outputText value="Network ID"/><h:inputText id="networkId" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.networkId}"/>
 <h:outputText value="AML ID"/><h:inputText id="amlId" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.amlId}"/>
 <h:outputText value="Comment"/><h:inputText id="pnetWkComment" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.pnetWkComment}"/>
 <h:outputText value="Last update"/><h:panelGroup><h:outputText id="lastUpdateDate" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.lastUpdateDate}"/> <h:outputText id="lastUpdateTime" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.lastUpdateTime}"/></h:panelGroup>
</h:panelGrid>
<p><h:commandButton id="regist" value="Register" action="#{masterPrecedeNetworkDefineManager.regist}"/>
 <h:commandButton id="refresh" value="Reload" action="#{masterPrecedeNetworkDefineManager.refreshDetail}"/>
 <h:commandButton id="delete" value="Delete" action="#{masterPrecedeNetworkDefineManager.delete}">
  <f:setPropertyActionListener target="#{masterPrecedeNetworkDefineManager.lastUpdDate}" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.lastUpdateDate}"/>
  <f:setPropertyActionListener target="#{masterPrecedeNetworkDefineManager.lastUpdTime}" value="#{masterPrecedeNetworkDefineManager.masterPrecedeNetworkDto.lastUpdateTime}"/>
 </h:commandButton>
 <h:commandButton id="list" value="List" action="#{masterPrecedeNetworkDefineManager.refer}"/></p>
</h:form>
</f:view>
</body>
</html>
