<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Job chart</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Job chart of network <h:outputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/></h1>
<h:messages id="messages" styleClass="error"/>
<p>Chart data</p><pre><h:outputText id="jobChartData" value="#{requestScope.jobChartData}"/></pre>
<p>Special lines</p><pre><h:outputText id="jobSpecialLine" value="#{requestScope.jobSpecialLine}"/></pre>
<h:form id="jobChart"><h:commandButton id="back" value="Network" action="networkDefine_edit"/></h:form>
</f:view>
</body>
</html>
