<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>File send history</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/pagebar.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/admin.js"></script></head>
<body>
<f:view>
<h1>File send history</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" styleClass="error" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="ftpListForm">
	<input type="hidden" name="viewId" value="SystemManageMain"/>
	<h:panelGrid columns="2">
		<h:outputText value="Sort key"/>
		<h:selectOneMenu id="sortKey" value="#{ftpManager.sortKey}">
			<f:selectItem itemValue="ftpDate" itemLabel="Date"/>
			<f:selectItem itemValue="updTime" itemLabel="Update time"/>
			<f:selectItem itemValue="agentName" itemLabel="Agent name"/>
			<f:selectItem itemValue="status" itemLabel="Status"/>
			<f:selectItem itemValue="executeId" itemLabel="Execute ID"/>
		</h:selectOneMenu>
		<h:outputText value="Order"/>
		<h:selectOneMenu id="sortType" value="#{ftpManager.sortType}">
			<f:selectItem itemValue="0" itemLabel="Ascending"/>
			<f:selectItem itemValue="1" itemLabel="Descending"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:commandButton id="referFtpList" value="Display" action="#{ftpManager.referFtpList}">
		<f:setPropertyActionListener target="#{ftpManager.ftpNewFlag}" value="0"/>
	</h:commandButton>
	<a:gridPanel tableid="#{'msv003'}" resultset="#{ftpManager.ftpListResult.pageList}" userprofile="#{ftpManager.userColumn}"/>
	<a:pageBar dispMethod="#{ftpManager.referFtpList}" totalRecord="#{ftpManager.ftpListResult.totalRecord}"
		pageCount="#{ftpManager.cond.pageCount}" nowPage="#{ftpManager.cond.page}" pageId="#{'ftpListForm'}"/>
</h:form>
<c:set target="${ftpManager}" property="ftpNewFlag" value="1"/>
<p><a href="<%= request.getContextPath() %>/pages/admin/fileSendRequest.jsf">File send request</a> | <a href="<%= request.getContextPath() %>/pages/admin/fileSendAbortRequest.jsf">File send abort request</a>
 | <a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
