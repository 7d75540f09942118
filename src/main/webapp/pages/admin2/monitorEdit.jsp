<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Monitor settings</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Monitor settings</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:form id="monitorForm">
	<p id="resultMessage"><h:outputText value="#{requestScope.RESULT_MESSAGE}"/></p>
	<h:messages id="messages" styleClass="error"/>
	<p>Agent <h:outputText id="agentName" value="#{monitorManager.monitorDto.agentName}"/>,
	monitor <h:outputText id="monitorId" value="#{monitorManager.monitorDto.monitorID}"/></p>
	<h:dataTable id="tree1" value="#{monitorManager.paraListTree1}" var="p" rendered="#{not empty monitorManager.paraListTree1}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree2" value="#{monitorManager.paraListTree2}" var="p" rendered="#{not empty monitorManager.paraListTree2}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree3" value="#{monitorManager.paraListTree3}" var="p" rendered="#{not empty monitorManager.paraListTree3}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree4" value="#{monitorManager.paraListTree4}" var="p" rendered="#{not empty monitorManager.paraListTree4}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree5" value="#{monitorManager.paraListTree5}" var="p" rendered="#{not empty monitorManager.paraListTree5}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree6" value="#{monitorManager.paraListTree6}" var="p" rendered="#{not empty monitorManager.paraListTree6}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree7" value="#{monitorManager.paraListTree7}" var="p" rendered="#{not empty monitorManager.paraListTree7}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree8" value="#{monitorManager.paraListTree8}" var="p" rendered="#{not empty monitorManager.paraListTree8}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree9" value="#{monitorManager.paraListTree9}" var="p" rendered="#{not empty monitorManager.paraListTree9}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree10" value="#{monitorManager.paraListTree10}" var="p" rendered="#{not empty monitorManager.paraListTree10}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree11" value="#{monitorManager.paraListTree11}" var="p" rendered="#{not empty monitorManager.paraListTree11}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree12" value="#{monitorManager.paraListTree12}" var="p" rendered="#{not empty monitorManager.paraListTree12}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree13" value="#{monitorManager.paraListTree13}" var="p" rendered="#{not empty monitorManager.paraListTree13}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree14" value="#{monitorManager.paraListTree14}" var="p" rendered="#{not empty monitorManager.paraListTree14}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree15" value="#{monitorManager.paraListTree15}" var="p" rendered="#{not empty monitorManager.paraListTree15}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree16" value="#{monitorManager.paraListTree16}" var="p" rendered="#{not empty monitorManager.paraListTree16}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree17" value="#{monitorManager.paraListTree17}" var="p" rendered="#{not empty monitorManager.paraListTree17}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree18" value="#{monitorManager.paraListTree18}" var="p" rendered="#{not empty monitorManager.paraListTree18}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree19" value="#{monitorManager.paraListTree19}" var="p" rendered="#{not empty monitorManager.paraListTree19}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree20" value="#{monitorManager.paraListTree20}" var="p" rendered="#{not empty monitorManager.paraListTree20}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree21" value="#{monitorManager.paraListTree21}" var="p" rendered="#{not empty monitorManager.paraListTree21}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree22" value="#{monitorManager.paraListTree22}" var="p" rendered="#{not empty monitorManager.paraListTree22}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree23" value="#{monitorManager.paraListTree23}" var="p" rendered="#{not empty monitorManager.paraListTree23}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree24" value="#{monitorManager.paraListTree24}" var="p" rendered="#{not empty monitorManager.paraListTree24}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree25" value="#{monitorManager.paraListTree25}" var="p" rendered="#{not empty monitorManager.paraListTree25}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree26" value="#{monitorManager.paraListTree26}" var="p" rendered="#{not empty monitorManager.paraListTree26}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree27" value="#{monitorManager.paraListTree27}" var="p" rendered="#{not empty monitorManager.paraListTree27}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree28" value="#{monitorManager.paraListTree28}" var="p" rendered="#{not empty monitorManager.paraListTree28}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree29" value="#{monitorManager.paraListTree29}" var="p" rendered="#{not empty monitorManager.paraListTree29}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree30" value="#{monitorManager.paraListTree30}" var="p" rendered="#{not empty monitorManager.paraListTree30}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree31" value="#{monitorManager.paraListTree31}" var="p" rendered="#{not empty monitorManager.paraListTree31}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:dataTable id="tree32" value="#{monitorManager.paraListTree32}" var="p" rendered="#{not empty monitorManager.paraListTree32}" border="1">
		<h:column><h:outputText value="#{p.sectionName}"/></h:column>
		<h:column><h:outputText value="#{p.itemName}" title="#{p.entryName}"/></h:column>
		<h:column><h:inputText id="value" value="#{p.value}"/></h:column>
	</h:dataTable>
	<h:commandButton id="update" value="Update" action="#{monitorManager.updateMonitorInfo}"/>
	<h:commandButton id="redisplay" value="Reload" action="#{monitorManager.redisplay}"/>
	<h:commandButton id="back" value="Back to list" action="#{monitorManager.referList}"/>
</h:form>
</f:view>
</body>
</html>
