<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Menu</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Menu</h1>
<p>User: <h:outputText value="#{userInfo.username}"/>
 | <a id="logout" href="<%= request.getContextPath() %>/j_acegi_logout">Log out</a></p>
<h:messages styleClass="error"/>
<h:form id="menuForm">
<%@ include file="admin/menu.jspf" %>
<%@ include file="admin2/menu.jspf" %>
<%@ include file="network/menu.jspf" %>
<%@ include file="schedule/menu.jspf" %>
<%@ include file="monitor/menu.jspf" %>
<%@ include file="watch/menu.jspf" %>
<%@ include file="user/menu.jspf" %>
</h:form>
</f:view>
</body>
</html>
