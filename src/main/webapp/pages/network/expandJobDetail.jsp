<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Expand job</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Expand job (<h:outputText id="editMode" value="#{expandJobDefineManager.editMode}"/>)</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<%-- the job's resources go into the field Save reads, so a Save with nothing changed keeps them --%>
<c:set var="resourceArr" value=""/><c:forEach items="${expandJobDefineManager.jobDto.resourceDtoList}" var="r" varStatus="s"><c:set var="resourceArr"
 value="${resourceArr}${s.first ? '' : ';'}${r.resourceId},${r.maxAmountUsed},${r.amountUsed},${r.screenReleaseType},${r.sequence}"/></c:forEach>
<c:set target="${expandJobDefineManager}" property="resourceArr" value="${resourceArr}"/>
<h:form id="expandJob">
<h:panelGrid columns="2">
 <h:outputText value="Job ID"/><h:inputText id="jobId" value="#{expandJobDefineManager.jobDto.jobId}"/>
 <h:outputText value="Long job name"/><h:inputText id="longJobName" value="#{expandJobDefineManager.jobDto.longJobName}"/>
 <h:outputText value="Function (0 SAP, 1 job name, 2 standard)"/><h:inputText id="usedFlg" value="#{expandJobDefineManager.usedFlg}"/>
 <h:outputText value="Uses resources"/><h:selectBooleanCheckbox id="resourceUsed" value="#{expandJobDefineManager.resourceUsed}"/>
 <h:outputText value="Resources (id,max,used,release,seq|undefined;...)"/><h:inputText id="resourceArr" size="60" value="#{expandJobDefineManager.resourceArr}"/>
 <h:outputText value="Known resources (id,name,max;...)"/><h:outputText id="maxResourceNumArr" value="#{expandJobDefineManager.maxResourceNumArr}"/>
</h:panelGrid>
<h:dataTable id="resources" styleClass="grid" value="#{expandJobDefineManager.jobDto.resourceDtoList}" var="r">
 <h:column><f:facet name="header"><h:outputText value="Resource"/></f:facet><h:outputText value="#{r.resourceId}"/></h:column>
 <h:column><f:facet name="header"><h:outputText value="Used"/></f:facet><h:outputText value="#{r.amountUsed}"/></h:column>
 <h:column><f:facet name="header"><h:outputText value="Sequence"/></f:facet><h:outputText value="#{r.sequence}"/></h:column>
</h:dataTable>
<p><h:commandButton id="save" value="Save" action="#{expandJobDefineManager.updateExpandJob}"/>
 <h:commandButton id="list" value="List" action="#{expandJobDefineManager.referExpandJobList}"/></p>
</h:form>
</f:view>
</body>
</html>
