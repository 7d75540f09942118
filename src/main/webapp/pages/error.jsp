<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Error</title></head>
<body>
<h1>Error</h1>
<p>The request could not be carried out. The server log holds the details.</p>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</body>
</html>
