-- Rows the result-watching job tests (WatchIT) look at: what the scheduler server would have
-- written for two networks, their jobs and alerts, and the event server's works. Names start
-- with W so that they do not meet other screens' rows.
DELETE FROM tw_jobinfo WHERE networkid IN ('WNET01', 'WNET02');
DELETE FROM tw_netinfo WHERE networkid IN ('WNET01', 'WNET02');
DELETE FROM tl_alert WHERE networkid IN ('WNET01', 'WNET02');
DELETE FROM tw_simulateresult WHERE networkid IN ('WNET01', 'WNET02');
DELETE FROM tm_netgrpd1 WHERE netwkgrpid = 'WGRP01';
DELETE FROM work_info WHERE workname IN ('WORK01', 'WORK02');
DELETE FROM work_queue WHERE workname IN ('WORK01', 'WORK02');
DELETE FROM work_status WHERE workname IN ('WORK01', 'WORK02');
DELETE FROM event_queue WHERE workname IN ('WORK01', 'WORK02');
DELETE FROM event_status WHERE workname IN ('WORK01', 'WORK02');
DELETE FROM rel_action_info WHERE workname IN ('WORK01', 'WORK02');
DELETE FROM action_info WHERE actionid IN ('WACT01', 'WACT02');

INSERT INTO tw_netinfo (agentname, monitorid, networkid, scheduleday, networkname, totaljobcount, prenetwkcount,
    effectivedate, joblibrary, bloodid, klass, holdcode, priority, duplicatekey, estimatenp, userfield, systemqualifier,
    shiftcode, attribute, waitattr, timeattr, networkstatus, processpattern, processcycle, standarddate, holidayid,
    scheduleweek, executeid, starttime, stime, preparetime, executetime, estimatesdate, estimatestime, estimateedate,
    estimateetime, resultsdate, resultstime, resultedate, resultetime, netgrpid, maxexectime, responsetomaxtime, jobexecuserid,
    createdate, createtime)
VALUES
    ('AGENT01', 'MONITOR01', 'WNET01', '20240201', 'watch net one', 2, 0, '20240101', 'LIB01', E'\\x00', '0', '', '5', '', 0, '',
     'SYSQ01', '', E'\\x00', E'\\x00', E'\\x00', 'E', '', 'A', '', '', '', '1', '', '0900', '', '0030', '20240201', '09000000',
     '20240201', '09300000', '20240201', '09010000', '20240201', '09250000', 'WGRP01', 0, '0', 'user1', '20240201', '08000000'),
    ('AGENT01', 'MONITOR01', 'WNET02', '20240201', 'watch net two', 1, 0, '20240101', 'LIB01', E'\\x00', '0', '', '5', '', 0, '',
     'SYSQ01', '', E'\\x00', E'\\x00', E'\\x00', 'T', '', 'A', '', '', '', '1', '', '1000', '', '0030', '20240201', '10000000',
     '20240201', '10300000', '20240201', '10010000', '20240201', '10050000', '', 0, '0', 'user1', '20240201', '08000000');

INSERT INTO tw_simulateresult (agentname, networkid, scheduleday, estimatesdate, estimatestime, estimateedate, estimateetime) VALUES
    ('AGENT01', 'WNET01', '20240201', '20240201', '09000000', '20240201', '09300000'),
    ('AGENT01', 'WNET02', '20240201', '20240201', '10000000', '20240201', '10300000');
INSERT INTO tm_netgrpd1 (netwkgrpid, netgrpname, sysqpr, networkclass, lastupdatedate, lastupdatetime, lastupdateuid)
VALUES ('WGRP01', 'watch group', '', 'A', '20240101', '090000', 'admin');

INSERT INTO tw_jobinfo (agentname, monitorid, networkid, scheduleday, jobnumber, jobname, jobstatus, jobabendstatus,
    jobendcode, jobstartdate, jobstarttime, jobenddate, jobendtime, jobuserfield, jobcodeid, abendstep, osjobname, execsysqpr,
    prejobno1, prejobno2, prejobno3, prejobno4, prejobno5, prejobno6, jobexecuserid)
VALUES
    ('AGENT01', 'MONITOR01', 'WNET01', '20240201', 1, 'WJOB01', 'E', '0', '0000', '20240201', '09010000', '20240201', '09100000',
     'first job', 'C1', '', 'wjob01.sh', '', 0, 0, 0, 0, 0, 0, 'user1'),
    ('AGENT01', 'MONITOR01', 'WNET01', '20240201', 2, 'WJOB02', 'E', '0', '0000', '20240201', '09100000', '20240201', '09250000',
     'second job', 'C2', '', 'wjob02.sh', '', 1, 0, 0, 0, 0, 0, 'user1');

INSERT INTO tl_alert (alertdate, alerttime, agentname, monitorid, networkid, schedule, status, variety, endcode) VALUES
    ('20240201', '10050000', 'AGENT01', 'MONITOR01', 'WNET02', '20240201', 'T', 'Abnormal end', '0008'),
    ('20240201', '10060000', 'AGENT01', 'MONITOR01', 'WNET01', '20240201', 'E', 'Network end delay', '0000');

INSERT INTO work_info (createuser, workname, watchflag, fromtime, totime, doaction, doonce, comment, updatedate, updatetime) VALUES
    ('A-AUTO', 'WORK01', 'Y', '0800', '1800', 'Y', 'N', 'work one', '20240201', '120000'),
    ('A-AUTO', 'WORK02', 'Y', '0900', '1700', 'Y', 'Y', 'work two', '20240201', '120000');
INSERT INTO work_queue (createuser, workname, comment, fromtime, totime, doaction, doonce, endcnt, occurcnt, eventcnt) VALUES
    ('A-AUTO', 'WORK01', 'work one', '0800', '1800', 'Y', 'N', 2, 1, 2),
    ('A-AUTO', 'WORK02', 'work two', '0900', '1700', 'Y', 'Y', 0, 3, 3);
INSERT INTO event_queue (createuser, workname, eventid, eventapply, fstoccur) VALUES
    ('A-AUTO', 'WORK01', 'WEVT01', 'R', 'Y'),
    ('A-AUTO', 'WORK01', 'WEVT02', 'N', 'N');
INSERT INTO work_status (createuser, workname, comment, fromtime, totime, doaction, doonce, enddate, endtime, endstatus, actexec) VALUES
    ('A-AUTO', 'WORK01', 'work one', '0800', '1800', 'Y', 'N', '20240130', '12000000', 'N', 'T'),
    ('A-AUTO', 'WORK01', 'work one', '0800', '1800', 'Y', 'N', '20240131', '12000000', 'N', 'R');
INSERT INTO event_status (createuser, workname, eventid, comment, eventtype, sitename, eventname, strings, occurdate,
    occurtime, occurstatus, response) VALUES
    ('A-AUTO', 'WORK01', 'WEVT01', 'file arrived', 'F', 'site1', 'file event', '/data/in.csv', '20240130', '10000000', 'N', 'done'),
    ('A-AUTO', 'WORK01', 'WEVT01', 'file arrived', 'F', 'site1', 'file event', '/data/in.csv', '20240131', '10000000', 'N', 'done'),
    ('A-AUTO', 'WORK01', 'WEVT01', 'file arrived', 'F', 'site1', 'file event', '/data/in.csv', '20240201', '10000000', 'N', 'done');
INSERT INTO action_info (createuser, actionid, sitename, actiontype, actionname, actioncontent, comment) VALUES
    ('A-AUTO', 'WACT01', 'site1', 'M', 'msg', 'work one finished', 'message action'),
    ('A-AUTO', 'WACT02', 'site1', 'J', '/opt/bin/aremlsend', 'mail to operator', 'mail action');
INSERT INTO rel_action_info (createuser, workname, actionid) VALUES
    ('A-AUTO', 'WORK01', 'WACT01'),
    ('A-AUTO', 'WORK01', 'WACT02');
