<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>Network of a day</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/schedule.js"></script></head>
<body>
<f:view>
<h1>Network <h:outputText id="networkId" value="#{dailyNetworkScheduleManager.networkDefineDto.networkId}"/>
 on <h:outputText id="dnwkSchDate" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnwkSchDate}"/></h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="f">
<h:panelGrid columns="2">
	<h:outputText value="Comment"/><h:outputText id="comment" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.netWorkComment}"/>
	<h:outputText value="Hold code (1 letter)"/><h:inputText id="dnHoldCode" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnHoldCode}"/>
	<h:outputText value="Class"/><h:inputText id="dnNetWorkClass" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnNetWorkClass}"/>
	<h:outputText value="Execute ID"/><h:inputText id="dnExecid" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnExecid}"/>
	<h:outputText value="System Q/Pr"/><h:inputText id="dnSysqpr" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnSysqpr}"/>
	<h:outputText value="User field"/><h:inputText id="dnUserField" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnUserField}"/>
	<h:outputText value="Start (HH mm)"/>
	<h:panelGroup><h:inputText id="stimeHour" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.stimeHour}" size="2"/><h:inputText id="stimeMinute" value="#{dailyNetworkScheduleManager.networkDefineDto.dainskDto.stimeMinute}" size="2"/></h:panelGroup>
	<%-- the day's preceding networks; Register posts them as preNetworkArr (dailyPreNetworks of js/schedule.js) --%>
	<h:outputText value="Preceding networks (ID,ID,...; * after an ID: wait for output)"/>
	<h:panelGroup><input type="text" id="preNetworks" size="40" value="<c:forEach var="p" items="${dailyNetworkScheduleManager.networkDefineDto.dainskDto.dnpreNkList}" varStatus="s">${s.first ? '' : ','}<c:out value="${p.prenetworkid}"/>${p.dnpreFlag[0] != 0 ? '*' : ''}</c:forEach>"/><h:inputHidden id="preNetworkArr" value="#{dailyNetworkScheduleManager.preNetworkArr}"/>
		<h:commandButton id="pickPre" value="Choose..." onclick="return commonSelect('Panel', 'eachDayOfPrecedeNetworkSet', 'preNetworks,', {agentName: '#{dailyNetworkScheduleManager.agentName}', parentKey: '#{dailyNetworkScheduleManager.networkDefineDto.networkId}', selectedInfo: field('preNetworks').value.split('*').join('')})"/></h:panelGroup>
</h:panelGrid>
<p><h:commandButton id="regist" value="Register" action="#{dailyNetworkScheduleManager.registNetworkDefine}" onclick="dailyPreNetworks('#{dailyNetworkScheduleManager.networkDefineDto.networkId}')"/>
 <h:commandButton id="refresh" value="Reload" action="#{dailyNetworkScheduleManager.refreshMain}"/>
 <h:commandButton id="list" value="List" action="#{dailyNetworkScheduleManager.referNetworkDefineList}">
	<%-- Register sorts the jobs by jobNumber; the network list sorts by network ID again --%>
	<f:setPropertyActionListener target="#{dailyNetworkScheduleManager.sortKey}" value="networkId"/>
 </h:commandButton></p>
<h3>Jobs</h3>
<a:gridPanel tableid="#{'ddn005'}" resultset="#{dailyNetworkScheduleManager.networkDefineDto.jobInfoList}" userprofile="#{dailyNetworkScheduleManager.userColumn}"/>
<h3>Effective dates</h3>
<h:dataTable id="valDays" value="#{dailyNetworkScheduleManager.valDayList}" var="v" styleClass="grid">
	<h:column><h:outputText value="#{v.effectDate}"/></h:column><h:column><h:outputText value="#{v.effectiveNumber}"/></h:column>
</h:dataTable>
</h:form>
<p><a href="<%= request.getContextPath() %>/pages/menu.jsf">Menu</a></p>
</f:view>
</body>
</html>
