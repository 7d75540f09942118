<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Column settings</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Column settings</h1>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="resultMessage" value="#{empty requestScope.RESULT_MESSAGE ? param.savedMessage : requestScope.RESULT_MESSAGE}"/>
<h:form id="userColumnForm">
<h:outputLabel for="tableId" value="Table ID"/> <h:inputText id="tableId" value="#{userColumnInfoManager.tableId}"/>
<h:commandButton id="refer" action="#{userColumnInfoManager.refer}" value="Show"/>
<h:panelGrid columns="2">
	<h:outputText value="Shown columns"/><h:outputText value="Hidden columns"/>
	<h:dataTable id="visibleColumnList" styleClass="grid" value="#{userColumnInfoManager.visibleColumnList}" var="col">
		<h:column><f:facet name="header"><h:outputText value="No."/></f:facet><h:outputText value="#{col.indexNo}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Column"/></f:facet><h:outputText value="#{col.columnName}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Name"/></f:facet><h:outputText value="#{col.columnDisplayName}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Width"/></f:facet><h:outputText value="#{col.columnWidth}"/></h:column>
	</h:dataTable>
	<h:dataTable id="inVisibleColumnList" styleClass="grid" value="#{userColumnInfoManager.inVisibleColumnList}" var="col">
		<h:column><f:facet name="header"><h:outputText value="No."/></f:facet><h:outputText value="#{col.indexNo}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Column"/></f:facet><h:outputText value="#{col.columnName}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Name"/></f:facet><h:outputText value="#{col.columnDisplayName}"/></h:column>
		<h:column><f:facet name="header"><h:outputText value="Width"/></f:facet><h:outputText value="#{col.columnWidth}"/></h:column>
	</h:dataTable>
	<h:outputLabel for="visibleList" value="Shown: columns / widths in order (comma separated)"/>
	<h:outputLabel for="inVisibleList" value="Hidden: columns / widths (comma separated)"/>
	<h:panelGroup><h:inputText id="visibleList" value="#{userColumnInfoManager.visibleList}"/><h:inputText id="visibleListWidth" value="#{userColumnInfoManager.visibleListWidth}"/></h:panelGroup>
	<h:panelGroup><h:inputText id="inVisibleList" value="#{userColumnInfoManager.inVisibleList}"/><h:inputText id="inVisibleListWidth" value="#{userColumnInfoManager.inVisibleListWidth}"/></h:panelGroup>
</h:panelGrid>
<h:commandButton id="update" action="#{userColumnInfoManager.update}" value="Save"/>
<h:commandButton id="reset" action="#{userColumnInfoManager.reset}" value="Reset to defaults"/>
<input type="hidden" name="savedMessage" value="<c:out value='${requestScope.RESULT_MESSAGE}'/>"/>
</h:form>
<%-- 表示列/非表示列の入力欄を一覧の内容で初期化します(元の画面では列の移動時にスクリプトで設定)。 --%>
<script type="text/javascript">
function setColumns(id, v) { document.getElementById('userColumnForm:' + id).value = v; }
setColumns('visibleList', '<c:forEach var="col" items="${userColumnInfoManager.visibleColumnList}" varStatus="s"><c:out value="${col.columnName}"/>${s.last ? "" : ","}</c:forEach>');
setColumns('visibleListWidth', '<c:forEach var="col" items="${userColumnInfoManager.visibleColumnList}" varStatus="s">${col.columnWidth}${s.last ? "" : ","}</c:forEach>');
setColumns('inVisibleList', '<c:forEach var="col" items="${userColumnInfoManager.inVisibleColumnList}" varStatus="s"><c:out value="${col.columnName}"/>${s.last ? "" : ","}</c:forEach>');
setColumns('inVisibleListWidth', '<c:forEach var="col" items="${userColumnInfoManager.inVisibleColumnList}" varStatus="s">${col.columnWidth}${s.last ? "" : ","}</c:forEach>');
</script>
<%-- 保存の後は「Show」と同じく保存した内容 (と更新日時) を読み直します (保存のメッセージは savedMessage で引き継ぎます)。
     保存に失敗してエラー画面が先に出力された時 (文書の題名が Error) は読み直しません。 --%>
<c:if test="${not empty requestScope.RESULT_MESSAGE}"><script type="text/javascript">
if (document.title == 'Column settings') { document.getElementById('userColumnForm:refer').click(); }
</script></c:if>
</f:view>
</body>
</html>
