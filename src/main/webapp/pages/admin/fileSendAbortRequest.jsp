<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>File send abort request</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>File send abort request</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="ftpAbortForm">
	<input type="hidden" name="viewIdTemp" value="SystemManageMain"/>
	<h:panelGrid columns="2">
		<h:outputText value="Agent"/>
		<h:panelGroup>
			<%-- the list's values are positions; the agent name the request takes is the chosen label --%>
			<h:selectOneMenu id="agentList" onchange="document.getElementById('ftpAbortForm:selectAgentName').value=this.options[this.selectedIndex].text">
				<f:selectItems value="#{ftpManager.agentNameList1}"/>
			</h:selectOneMenu>
			<h:inputText id="selectAgentName" value="#{ftpManager.selectAgentName}"/>
		</h:panelGroup>
	</h:panelGrid>
	<h:commandButton id="ftpDisconnect" value="Abort" action="#{ftpManager.ftpDisconnect}"/>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/admin/fileSendHistoryList.jsf">File send history</a> | <a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
