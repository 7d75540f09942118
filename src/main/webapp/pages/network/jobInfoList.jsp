<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://bsp.auto/tags" prefix="a" %>
<html>
<head><title>Jobs of the network</title><link rel="stylesheet" href="<%= request.getContextPath() %>/css/auto.css"/><script type="text/javascript" src="<%= request.getContextPath() %>/js/grid.js"></script><script type="text/javascript" src="<%= request.getContextPath() %>/js/network.js"></script></head>
<body>
<f:view>
<h1>Jobs of network <h:outputText id="networkId" value="#{networkDefineManager.networkDefineDto.networkId}"/></h1>
<h:messages id="messages" styleClass="error"/>
<h:outputText id="result" value="#{requestScope.RESULT_MESSAGE}"/>
<h:form id="jobList">
<a:gridPanel tableid="#{'dnt009'}" resultset="#{networkDefineManager.networkDefineDto.jobInfoList}" userprofile="#{networkDefineManager.userColumn}"/>
<p>Job number <h:inputText id="jobNumber" value="#{networkDefineManager.jobNumber}"/>
 <h:commandButton id="open" value="Open job (empty: new)" action="#{networkDefineManager.referJobInfo}"/>
 <h:commandButton id="renumber" value="Renumber" action="#{networkDefineManager.reJobNumber}"/>
 <h:commandButton id="chart" value="Job chart" action="#{networkDefineManager.referJobListChart}"/>
 <h:commandButton id="save" value="Save network" action="#{networkDefineManager.updateNetworkDefine}"/>
 <h:commandButton id="back" value="Network" action="networkDefine_edit"/></p>
</h:form>
</f:view>
</body>
</html>
