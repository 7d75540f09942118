<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Job Script</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Job Script</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:form id="jobScriptForm">
	<p>Job <h:outputText value="#{jobResultManager.jobResultDto.jobName}"/> (<h:outputText value="#{jobResultManager.jobResultDto.jobNumber}"/>)</p>
	<pre><h:outputText id="script" value="#{jobResultManager.script}"/></pre>
	<h:commandButton id="detail" value="Job detail" action="#{jobResultManager.referJobDetail}"/>
</h:form>
</f:view>
</body>
</html>
