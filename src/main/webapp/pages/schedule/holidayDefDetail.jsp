<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Holiday</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Holiday (<h:outputText id="mode" value="#{holidayDefManager.addUpdateFlg}"/>)</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<h:panelGrid columns="2">
	<h:outputText value="Agent"/><h:outputText id="agentName" value="#{holidayDefManager.agentName}"/>
	<h:outputText value="Holiday (MMdd or MM/dd)"/><h:inputText id="holidayId" value="#{holidayDefManager.holidayDefDto.holidayId}"/>
	<h:outputText value="Comment"/><h:inputText id="comment" value="#{holidayDefManager.holidayDefDto.comment}"/>
	<h:outputText value="Move to next working day"/>
	<h:selectOneMenu id="overlapAttr" value="#{holidayDefManager.holidayDefDto.overlapAttr}">
		<f:selectItem itemValue="0" itemLabel="no"/><f:selectItem itemValue="1" itemLabel="yes"/>
	</h:selectOneMenu>
</h:panelGrid>
<p><h:commandButton id="regist" value="Register" action="#{holidayDefManager.regist}"/>
 <h:commandButton id="create" value="New" action="#{holidayDefManager.referCreate}"/>
 <h:commandButton id="list" value="List" action="#{holidayDefManager.referList}">
	<%-- an empty search falls back to the id held in holidayDefDto: list all instead of this holiday's id --%>
	<f:setPropertyActionListener target="#{holidayDefManager.holidayDefDto.holidayId}" value=""/>
 </h:commandButton></p>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
