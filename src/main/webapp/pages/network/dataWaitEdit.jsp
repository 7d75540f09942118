<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Data wait</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Data wait (<h:outputText id="createOrUpdate" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.createOrUpdate}"/>)</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="dwEdit">
<h:panelGrid columns="2">
 <h:outputText value="Data wait ID"/><h:inputText id="dsfdsId" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dsfdsId}"/>
 <h:outputText value="Comment"/><h:inputText id="comment" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.comment}"/>
 <h:outputText value="Event agent"/><h:selectOneMenu id="eventAgentName" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventAgentName}"><f:selectItem itemValue="" itemLabel=""/><f:selectItems value="#{dataWaitDefineManager.selectInfo}"/></h:selectOneMenu>
 <h:outputText value="Event type (F file, J job end, A API, M message)"/><h:inputText id="eventType" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventType}"/>
 <h:outputText value="Event name"/><h:inputText id="eventName" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.eventName}"/>
 <h:outputText value="Start (M)"/><h:inputText id="start" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.start}"/>
 <h:outputText value="Strings (A, M)"/><h:inputText id="strings" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.strings}"/>
 <h:outputText value="Cancel by watch (on)"/><h:inputText id="dataWaitCancel" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dataWaitCancel}"/>
 <h:outputText value="Executing agent"/><h:selectOneMenu id="dsfoEventAgentName" value="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto.dsfoEventAgentName}"><f:selectItem itemValue="" itemLabel=""/><f:selectItems value="#{dataWaitDefineManager.selectActionInfo}"/></h:selectOneMenu>
</h:panelGrid>
<p><h:commandButton id="save" value="Save" action="#{dataWaitDefineManager.updateAndRegist}"/>
 <h:commandButton id="list" value="List" action="#{dataWaitDefineManager.searchInfo}">
  <f:setPropertyActionListener target="#{dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto}"
   value="#{empty dataWaitDefineManager.searchDto ? dataWaitDefineManager.dataWaitDefineExpDto.dataWaitDefineDto : dataWaitDefineManager.searchDto}"/>
 </h:commandButton></p>
</h:form>
</f:view>
</body>
</html>
