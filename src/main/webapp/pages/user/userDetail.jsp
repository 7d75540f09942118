<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>User</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><style type="text/css">td.top { vertical-align: top; }</style></head>
<body>
<f:view>
<h1><h:outputText id="title" value="#{userDefineManager.userDto.userResourceDetailMainTitle}"/></h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="userForm">
<p><h:outputText id="userNameIdSelected" value="#{userDefineManager.userDto.userNameIdSelected}"/></p>
<h:panelGrid columns="2">
	<h:outputLabel for="userId" value="User ID"/><h:inputText id="userId" value="#{userDefineManager.userDto.userId}" readonly="#{userDefineManager.addUpdateFlg == 'EDIT'}"/>
	<h:outputLabel for="dispName" value="Display name"/><h:inputText id="dispName" value="#{userDefineManager.userDto.dispName}"/>
	<h:outputLabel for="password" value="Password (empty: unchanged)"/><h:inputSecret id="password" value="#{userDefineManager.userDto.password}"/>
	<h:outputLabel for="invalidFlag" value="Account"/>
	<h:selectOneRadio id="invalidFlag" value="#{userDefineManager.userDto.invalidFlag}">
		<f:selectItem itemValue="0" itemLabel="valid"/><f:selectItem itemValue="1" itemLabel="invalid"/>
	</h:selectOneRadio>
	<h:outputLabel for="validDaysFlg" value="Password valid for a number of days"/>
	<h:panelGroup>
		<h:selectOneRadio id="validDaysFlg" value="#{userDefineManager.userDto.validDaysFlg}">
			<f:selectItem itemValue="0" itemLabel="no limit"/><f:selectItem itemValue="1" itemLabel="limit (days):"/>
		</h:selectOneRadio>
		<h:inputText id="betweenDays" value="#{userDefineManager.userDto.betweenDays}"/>
	</h:panelGroup>
	<h:outputLabel for="userinvalidflug" value="Account valid for a number of days"/>
	<h:panelGroup>
		<h:selectOneRadio id="userinvalidflug" value="#{userDefineManager.userDto.userinvalidflug}">
			<f:selectItem itemValue="0" itemLabel="no limit"/><f:selectItem itemValue="1" itemLabel="limit (days):"/>
		</h:selectOneRadio>
		<h:inputText id="accountValidDays" value="#{userDefineManager.userDto.accountValidDays}"/>
	</h:panelGroup>
	<h:outputText value="Password expires / account expires"/>
	<h:outputText id="expire" value="#{userDefineManager.userDto.expireDate} / #{userDefineManager.userDto.userexpiredate}"/>
</h:panelGrid>
<h:commandButton id="save" action="#{userDefineManager.registUserInfo}" value="Save"/>
<h:commandButton id="delete" action="#{userDefineManager.deleteUserInfo}" value="Delete" rendered="#{userDefineManager.addUpdateFlg == 'EDIT'}">
	<f:setPropertyActionListener target="#{userDefineManager.treeToUserResId}" value="#{userDefineManager.userDto.userId}"/>
</h:commandButton>
<h:commandButton id="newUser" action="#{userDefineManager.registUserInfoReady}" value="New user"/>
<h:commandButton id="list" action="#{userDefineManager.showResourceExplorer}" value="List"/>
<p><h:outputLabel for="aliasSaveUserId" value="Save as user ID"/> <h:inputText id="aliasSaveUserId" value="#{userDefineManager.userDto.aliasSaveUserId}"/>
<h:commandButton id="aliasSave" action="#{userDefineManager.aliasSaveUserInfo}" value="Save as"/></p>

<h2>Resource groups</h2>
<h:panelGrid columns="2" columnClasses="top,top">
	<h:outputText value="Member of"/><h:outputText value="Not member of"/>
	<h:dataTable id="selectGrpLst" styleClass="grid" value="#{resourceDefineManager.selectGrpLst}" var="g">
		<h:column><h:outputText value="#{g.resgroupId}"/></h:column><h:column><h:outputText value="#{g.dispName}"/></h:column>
	</h:dataTable>
	<h:dataTable id="unSelectGrpLst" styleClass="grid" value="#{resourceDefineManager.unSelectGrpLst}" var="g">
		<h:column><h:outputText value="#{g.resgroupId}"/></h:column><h:column><h:outputText value="#{g.dispName}"/></h:column>
	</h:dataTable>
	<h:outputLabel for="selectGrpId" value="Member of: IDs / names (comma separated)"/>
	<h:outputLabel for="hidSelectGrpIdUn" value="Not member of: IDs / names (comma separated)"/>
	<h:panelGroup><h:inputText id="selectGrpId" value="#{resourceDefineManager.selectGrpId}"/><h:inputText id="hidSelectGrpName" value="#{resourceDefineManager.hidSelectGrpName}"/></h:panelGroup>
	<h:panelGroup><h:inputText id="hidSelectGrpIdUn" value="#{resourceDefineManager.hidSelectGrpIdUn}"/><h:inputText id="hidSelectGrpNameUn" value="#{resourceDefineManager.hidSelectGrpNameUn}"/></h:panelGroup>
</h:panelGrid>
<h:inputHidden id="hidSelectGrpIdBe" value="#{resourceDefineManager.hidSelectGrpIdBe}"/>
<h:commandButton id="userInfoLeft" action="#{userDefineManager.userInfoLeft}" value="Apply membership (add)"/>
<h:commandButton id="userInfoRight" action="#{userDefineManager.userInfoRight}" value="Apply membership (remove)"/>

<h2>Resources</h2>
<p>Changes, one pair of lines each after a first (title) line: <code>dd&lt;resource&gt;.&lt;select|insert|update|delete|operation|non&gt;</code>, then 1 (grant), 0 (take) or 2 (drop the resource).</p>
<h:inputTextarea id="userResourceInfo" value="#{resourceDefineManager.userResourceInfo}" rows="5" cols="60"/><br/>
<h:commandButton id="insertResourceDefine" action="#{resourceDefineManager.insertResourceDefine}" value="Save resources">
	<f:setPropertyActionListener target="#{resourceDefineManager.userID}" value="#{userDefineManager.userDto.userId}"/>
</h:commandButton>
<h:commandButton id="readResourceDefine" action="#{resourceDefineManager.readResourceDefine}" value="Reload resources"/>
<h:panelGrid columns="2" columnClasses="top,top">
	<h:outputText value="Own resources (mask: select insert update delete operation non)"/><h:outputText value="With the groups' resources"/>
	<h:dataTable id="userResLstOperateD" styleClass="grid" value="#{resourceDefineManager.userResLstOperateD}" var="r">
		<h:column><h:outputText value="#{r.resourceName}"/></h:column><h:column><h:outputText value="#{r.execMask}"/></h:column>
	</h:dataTable>
	<h:dataTable id="userResLstOperate" styleClass="grid" value="#{resourceDefineManager.userResLstOperate}" var="r">
		<h:column><h:outputText value="#{r.resourceName}"/></h:column>
	</h:dataTable>
</h:panelGrid>
</h:form>
<%-- 所属グループ/未所属グループの入力欄を一覧の内容で初期化します(元の画面ではグループ移動時にスクリプトで設定)。 --%>
<script type="text/javascript">
function setGroups(id, v) { document.getElementById('userForm:' + id).value = v; }
setGroups('selectGrpId', '<c:forEach var="g" items="${resourceDefineManager.selectGrpLst}" varStatus="s">${g.resgroupId}${s.last ? "" : ","}</c:forEach>');
setGroups('hidSelectGrpIdBe', document.getElementById('userForm:selectGrpId').value);
setGroups('hidSelectGrpName', '<c:forEach var="g" items="${resourceDefineManager.selectGrpLst}" varStatus="s"><c:out value="${g.dispName}"/>${s.last ? "" : ","}</c:forEach>');
setGroups('hidSelectGrpIdUn', '<c:forEach var="g" items="${resourceDefineManager.unSelectGrpLst}" varStatus="s">${g.resgroupId}${s.last ? "" : ","}</c:forEach>');
setGroups('hidSelectGrpNameUn', '<c:forEach var="g" items="${resourceDefineManager.unSelectGrpLst}" varStatus="s"><c:out value="${g.dispName}"/>${s.last ? "" : ","}</c:forEach>');
</script>
</f:view>
</body>
</html>
