<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<html>
<head><title>Users and resource groups</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Users and resource groups</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="userListForm">
<h2>Users <h:outputText id="userCnt" value="#{userDefineManager.userCnt}"/></h2>
<h:dataTable id="users" styleClass="grid" value="#{userDefineManager.searchResult.pageList}" var="u">
	<h:column><f:facet name="header"><h:outputText value="User"/></f:facet>
		<h:commandLink id="detail" action="#{userDefineManager.referUserDetailInfo}" value="#{u.dispNameUserId}">
			<f:setPropertyActionListener target="#{userDefineManager.addUpdateFlg}" value="EDIT"/>
			<f:setPropertyActionListener target="#{userDefineManager.treeToUserResId}" value="#{u.userId}"/>
		</h:commandLink></h:column>
	<h:column><f:facet name="header"><h:outputText value="User ID"/></f:facet><h:outputText value="#{u.userId}"/></h:column>
	<h:column><h:commandButton id="delete" action="#{userDefineManager.deleteUserInfo}" value="Delete">
			<f:setPropertyActionListener target="#{userDefineManager.treeToUserResId}" value="#{u.userId}"/>
		</h:commandButton></h:column>
</h:dataTable>
<h:commandButton id="newUser" action="#{userDefineManager.registUserInfoReady}" value="New user"/>
<h:commandButton id="refreshUsers" action="#{userDefineManager.referUserDefineList1}" value="Refresh"/>

<h2>Resource groups <h:outputText id="grpCnt" value="#{resourceGroupDefineManager.grpCnt}"/></h2>
<h:dataTable id="groups" styleClass="grid" value="#{resourceGroupDefineManager.lstResGrpAll.pageList}" var="g">
	<h:column><f:facet name="header"><h:outputText value="ID"/></f:facet><h:outputText value="#{g.resGroupId}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Group"/></f:facet>
		<h:commandLink id="detail" action="#{resourceGroupDefineManager.readResourceGroupDefine}" value="#{g.dispName}">
			<f:setPropertyActionListener target="#{resourceGroupDefineManager.resGrpAddUpdFlg}" value="EDIT"/>
			<f:setPropertyActionListener target="#{resourceGroupDefineManager.treeToResGrpId}" value="#{g.resGroupId}"/>
		</h:commandLink></h:column>
	<h:column><h:commandButton id="delete" action="#{resourceGroupDefineManager.deleteResourceGroupDefine}" value="Delete">
			<f:setPropertyActionListener target="#{resourceGroupDefineManager.treeToResGrpId}" value="#{g.resGroupId}"/>
		</h:commandButton></h:column>
</h:dataTable>
<h:commandButton id="newGroup" action="#{resourceGroupDefineManager.readResourceGroupDefine}" value="New resource group">
	<f:setPropertyActionListener target="#{resourceGroupDefineManager.resGrpAddUpdFlg}" value="ADD"/>
</h:commandButton>
<h:commandButton id="refreshGroups" action="#{resourceGroupDefineManager.readAllResGrpList}" value="Refresh"/>
</h:form>
</f:view>
</body>
</html>
