<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Request sent</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<p><a href="<%= request.getContextPath() %>/pages/admin/connectRequest.jsf">Connect request</a>
 | <a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
