<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>User settings</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>User settings <h:outputText id="userId" value="#{userSetManager.userProfileDto.userId}"/></h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="userSetForm">
<h:panelGrid columns="2">
	<h:outputLabel for="displistNum" value="Rows per list"/><h:inputText id="displistNum" value="#{userSetManager.userProfileDto.displistNum}"/>
	<h:outputLabel for="refreshIntarval" value="Refresh interval (s)"/><h:inputText id="refreshIntarval" value="#{userSetManager.userProfileDto.refreshIntarval}"/>
	<h:outputLabel for="mmBasePage" value="Definition start page"/>
	<h:selectOneMenu id="mmBasePage" value="#{userSetManager.userProfileDto.userHidMmbasepage}">
		<f:selectItems value="#{userSetManager.userProfileDto.mmBasePageItems}"/>
	</h:selectOneMenu>
	<h:outputLabel for="watBasePage" value="Watch start page"/>
	<h:selectOneMenu id="watBasePage" value="#{userSetManager.userProfileDto.userHidWatbasepage}">
		<f:selectItems value="#{userSetManager.userProfileDto.watBasePageItems}"/>
	</h:selectOneMenu>
	<h:outputLabel for="loginWatch" value="Watch condition at log-in (index followed by a comma)"/>
	<h:inputText id="loginWatch" value="#{userSetManager.userProfileDto.userHidLoginWatch}"/>
</h:panelGrid>
<h:commandButton id="update" action="#{userSetManager.update}" value="Save"/>
<h:commandButton id="refer" action="#{userSetManager.firstRefer}" value="Reload"/>
<h2>Watch condition at log-in</h2>
<h:commandButton id="referList" action="#{userSetManager.referList}" value="Show"/>
<h:dataTable id="watchList1" styleClass="grid" value="#{userSetManager.searchResult.pageList}" var="w">
	<h:column><f:facet name="header"><h:outputText value="Index"/></f:facet><h:outputText value="#{w.watchindex}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Name"/></f:facet><h:outputText value="#{w.dispname}"/></h:column>
</h:dataTable>
<h2>Watch conditions</h2>
<h:commandButton id="referWatchList" action="#{userSetManager.referWatchList}" value="Show"/>
<h:dataTable id="watchList2" styleClass="grid" value="#{userSetManager.searchResult2.pageList}" var="w">
	<h:column><f:facet name="header"><h:outputText value="Index"/></f:facet><h:outputText value="#{w.watchindex}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Name"/></f:facet><h:outputText value="#{w.dispname}"/></h:column>
</h:dataTable>
</h:form>
<%-- 保存用の隠し項目を現在の設定値で初期化します(元の画面ではスクリプトで設定)。 --%>
<script type="text/javascript">
document.getElementById('userSetForm:mmBasePage').value = '<c:out value="${userSetManager.userProfileDto.mmBasePage}"/>';
document.getElementById('userSetForm:watBasePage').value = '<c:out value="${userSetManager.userProfileDto.watBasePage}"/>';
document.getElementById('userSetForm:loginWatch').value = '<c:out value="${userSetManager.userProfileDto.watchCond}"/>,';
</script>
</f:view>
</body>
</html>
