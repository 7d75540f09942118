<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Network group</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script></head>
<body>
<f:view>
<h1>Network group (<h:outputText id="addUpdateFlg" value="#{networkGroupDefineManager.addUpdateFlg}"/>)</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="grpDetail">
<h:panelGrid columns="2">
 <h:outputText value="Group ID"/><h:inputText id="netwkGrpId" value="#{networkGroupDefineManager.netGRPDDtoNew.netwkGrpId}"/>
 <h:outputText value="Name"/><h:inputText id="netGrpName" value="#{networkGroupDefineManager.netGRPDDtoNew.netGrpName}"/>
</h:panelGrid>
<h:dataTable id="networks" styleClass="grid" value="#{networkGroupDefineManager.networkList}" var="n">
 <h:column><f:facet name="header"><h:outputText value="Network ID"/></f:facet><h:outputText value="#{n.networkId}"/></h:column>
 <h:column><f:facet name="header"><h:outputText value="Comment"/></f:facet><h:outputText value="#{n.networkComment}"/></h:column>
</h:dataTable>
<p>Network ID <h:inputText id="selectedNetwork" value="#{networkGroupDefineManager.selectedNetwork}"/>
 <h:commandButton id="pick" value="Choose..." onclick="return commonSelect('Panel', 'networkGroupDefineDetail', 'grpDetail:selectedNetwork', {agentName: '#{networkGroupDefineManager.agentName}', parentKey: '#{networkGroupDefineManager.netGRPDDtoNew.netwkGrpId}', selectedInfo: [].map.call(field('grpDetail:networks').tBodies[0].rows, function (r) { return r.cells[0].textContent; }).join()})"/>
 <h:commandButton id="add" value="Add" action="#{networkGroupDefineManager.changePage}">
  <f:setPropertyActionListener target="#{networkGroupDefineManager.procSeg}" value="UtoS"/>
 </h:commandButton>
 <h:commandButton id="remove" value="Remove" action="#{networkGroupDefineManager.changePage}">
  <f:setPropertyActionListener target="#{networkGroupDefineManager.procSeg}" value="StoU"/>
 </h:commandButton></p>
<p><h:commandButton id="regist" value="Register" action="#{networkGroupDefineManager.registNetworkGroupDefine}"/>
 <h:commandButton id="list" value="List" action="#{networkGroupDefineManager.referNetworkGroupDefineList}"/></p>
</h:form>
</f:view>
</body>
</html>
