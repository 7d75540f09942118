<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="org.acegisecurity.AuthenticationException, org.acegisecurity.ui.AbstractProcessingFilter" %>
<html>
<head><title>Log in</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<h1>Log in</h1>
<% if (request.getParameter("error") != null) {
	AuthenticationException e = (AuthenticationException) session.getAttribute(AbstractProcessingFilter.ACEGI_SECURITY_LAST_EXCEPTION_KEY); %>
<p id="loginError" class="error">Log-in failed<%= e == null ? "" : ": " + org.apache.commons.lang.StringEscapeUtils.escapeHtml(e.getMessage()) %></p>
<% } %>
<form method="post" action="<%= request.getContextPath() %>/j_acegi_security_check">
	<table>
		<tr><td>User ID</td><td><input type="text" name="j_username"/></td></tr>
		<tr><td>Password</td><td><input type="password" name="j_password"/></td></tr>
	</table>
	<input type="submit" id="login" value="Log in"/>
</form>
</body>
</html>
