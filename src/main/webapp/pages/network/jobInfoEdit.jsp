<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<html>
<head><title>Job</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/></head>
<body>
<f:view>
<h1>Job (<h:outputText id="jobEditMode" value="#{networkDefineManager.jobEditMode}"/>) of network <h:outputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/></h1>
<h:messages id="messages" styleClass="error"/>
<%-- the free-text fields that opening escaped (" as &quot;) as stored, so Apply keeps them unchanged --%>
<c:set var="job" value="${networkDefineManager.jobInfoDto}"/>
<c:set var="quot">&quot;</c:set><c:forEach var="f" items="userField,beforePluginParam,afterPluginParam"><c:if test="${fn:contains(job[f], quot)}"><c:set target="${job}" property="${f}" value="${fn:replace(job[f], quot, '\"')}"/></c:if></c:forEach>
<h:form id="jobEdit">
<h:panelGrid columns="2">
 <h:outputText value="Job number"/><h:inputText id="jobNumber" value="#{networkDefineManager.jobInfoDto.jobNumber}"/>
 <h:outputText value="Job ID"/><h:inputText id="jobId" value="#{networkDefineManager.jobInfoDto.jobId}"/>
 <h:outputText value="Maximum return code"/><h:inputText id="maxRc" value="#{networkDefineManager.jobInfoDto.maxRc}"/>
 <h:outputText value="Preceding job"/><h:selectOneMenu id="preJobNumber1" value="#{networkDefineManager.jobInfoDto.preJobNumber1}"><f:selectItems value="#{networkDefineManager.preJobInfoItems}"/></h:selectOneMenu>
 <h:outputText value="Job execution user"/><h:inputText id="jobExecUserId" value="#{networkDefineManager.jobInfoDto.jobExecUserId}"/>
 <h:outputText value="User field"/><h:inputText id="userField" value="#{networkDefineManager.jobInfoDto.userField}"/>
</h:panelGrid>
<p><h:commandButton id="apply" value="Apply" action="#{networkDefineManager.updateJobInfo}"/>
 <h:commandButton id="delete" value="Delete job" action="#{networkDefineManager.deleteJobInfo}"/>
 <h:commandButton id="jobs" value="Jobs" action="#{networkDefineManager.referJobInfoList}"/></p>
</h:form>
</f:view>
</body>
</html>
