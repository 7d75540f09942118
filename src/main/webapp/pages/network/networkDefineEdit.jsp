<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<html>
<head><title>Network definition</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/network.js"></script></head>
<body>
<f:view>
<h1>Network definition (<h:outputText id="editMode" value="#{networkDefineManager.editMode}"/>)</h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<c:set var="nd" value="${networkDefineManager.networkDefineDto}"/>
<%-- the free-text fields that opening escaped (" as &quot;) as stored, so Save sends them unchanged --%>
<c:set var="quot">&quot;</c:set><c:forEach var="f" items="userField,networkDetail,beforePluginParam,afterPluginParam"><c:if test="${fn:contains(nd[f], quot)}"><c:set target="${nd}" property="${f}" value="${fn:replace(nd[f], quot, '\"')}"/></c:if></c:forEach>
<h:form id="ndEdit" onsubmit="preNetworksPost('preNetworks', 'preNetworksSent', 'ndEdit:preNetworkArr')">
<h:panelGrid columns="2">
 <h:outputText value="Network ID"/><h:inputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/>
 <h:outputText value="Effective number"/><h:outputText id="effectiveNumber" value="#{networkDefineManager.networkDefineDto.effectiveNumber}"/>
 <h:outputText value="Effective date (yyyyMMdd)"/><h:inputText id="effectDate" value="#{networkDefineManager.networkDefineDto.effectDate}"/>
 <h:outputText value="Comment"/><h:inputText id="networkComment" value="#{networkDefineManager.networkDefineDto.networkComment}"/>
 <h:outputText value="Group"/><h:selectOneMenu id="groupId" value="#{networkDefineManager.networkDefineDto.groupId}"><f:selectItems value="#{networkDefineManager.netwkGrpIdItems}"/></h:selectOneMenu>
 <h:outputText value="Priority"/><h:inputText id="priority" value="#{networkDefineManager.networkDefineDto.priority}"/>
 <h:outputText value="Start time (HH mm)"/><h:panelGroup><h:inputText id="stimeHour" size="2" value="#{networkDefineManager.networkDefineDto.stimeHour}"/><h:inputText id="stimeMinute" size="2" value="#{networkDefineManager.networkDefineDto.stimeMinute}"/></h:panelGroup>
 <h:outputText value="Job execution user"/><h:inputText id="jobExecUserId" value="#{networkDefineManager.networkDefineDto.jobExecUserId}"/>
 <h:outputText value="Preceding networks (ID, or ID:AML ID for a master precede network; comma separated)"/><h:panelGroup><f:verbatim><input type="text" id="preNetworks" size="40"/><input type="hidden" id="preNetworksSent" value="<c:out value='${networkDefineManager.preNetworkArr}'/>"/></f:verbatim><h:inputHidden id="preNetworkArr" value="#{networkDefineManager.preNetworkArr}"/><h:commandButton id="pickPre" value="Choose..." onclick="return commonSelect('Panel', 'precedeNetworkSet', 'preNetworks,', {agentName: '#{networkDefineManager.agentName}', parentKey: field('ndEdit:networkId').value, effectDate: field('ndEdit:effectDate').value, selectedInfo: field('preNetworks').value.replace(/:[^,]*/g, '')})"/></h:panelGroup>
 <h:outputText value="Resources (id,max,used,release;...)"/><h:inputText id="resourceArr" value="#{networkDefineManager.resourceArr}"/>
 <h:outputText value="Data waits (id,id,...)"/><h:panelGroup><h:inputText id="dataWaitArr" value="#{networkDefineManager.dataWaitArr}"/><h:commandButton id="pick" value="Choose..." onclick="return commonSelect('Panel', 'dataWaitSet', 'ndEdit:dataWaitArr,', {agentName: '#{networkDefineManager.agentName}', selectedInfo: field('ndEdit:dataWaitArr').value})"/></h:panelGroup>
</h:panelGrid>
<h:inputHidden id="effectDateForUpdate" value="#{networkDefineManager.networkDefineDto.effectDateForUpdate}"/>
<p><h:commandButton id="save" value="Save" action="#{networkDefineManager.updateNetworkDefine}"/>
 <h:commandButton id="jobs" value="Jobs" action="#{networkDefineManager.referJobInfoList}"/>
 <h:commandButton id="attr" value="Attributes" action="#{networkDefineManager.referNetAttribute1}"/>
 <h:commandButton id="resources" value="Resources" action="#{networkDefineManager.referResource}"/>
 <h:commandButton id="group" value="Group" action="#{networkDefineManager.setNetworkGroup}"/>
 <h:commandButton id="chart" value="Job chart" action="#{networkDefineManager.referJobListChart}"/>
 <h:commandButton id="dates" value="Effective dates" action="#{networkDefineManager.referEffectDateList}">
  <f:setPropertyActionListener target="#{networkDefineManager.effectDto.networkId}" value="#{networkDefineManager.networkDefineDto.networkId}"/>
 </h:commandButton>
 <h:commandButton id="delete" value="Delete" action="#{networkDefineManager.deleteNetworkDefine}"/>
 <h:commandButton id="list" value="List" action="#{networkDefineManager.referNetworkDefineList}"/></p>
</h:form>
<script type="text/javascript">preNetworksShow('preNetworksSent', 'preNetworks');</script>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
