<% response.sendRedirect(request.getContextPath() + "/pages/menu.jsf"); %>
