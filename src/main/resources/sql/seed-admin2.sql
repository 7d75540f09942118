-- Sample rows for the admin2 screens (plugins, resources, replication, simulation, system
-- qualifiers) and their job tests, loaded by db/setup.sh after seed.sql. The grids' columns are in
-- seed.sql (tm_columnmaster); agent 1 (AGENT01, monitor MONITOR01) is the agent of seed.sql.

-- Plugins and resources of agent 1 (its per-agent tables). P002 and R002 are used by a job, so
-- the screens refuse to delete them.
INSERT INTO tm_plugind1 (pluginid, plugincomment, pluginexe, pluginkind, lastupdatedate, lastupdatetime, lastupdateuid)
VALUES ('P001', 'mail plugin', '/opt/auto/plugin/mail', '\x01', '20240101', '100000', 'admin'),
       ('P002', 'ftp plugin', '/opt/auto/plugin/ftp', '\x02', '20240101', '100000', 'admin');
INSERT INTO tm_pluginnj1 (networkid, effectivenumber, jobnumber, pluginid, lastupdatedate, lastupdatetime, lastupdateuid)
VALUES ('NET01', 1, 1, 'P002', '20240101', '100000', 'admin');
INSERT INTO tm_resmanaged1 (resourceid, resourcename, maxamountused, lastupdatedate, lastupdatetime, lastupdateuid)
VALUES ('R001', 'tape drive', 2, '20240101', '100000', 'admin'),
       ('R002', 'printer', 1, '20240101', '100000', 'admin');
INSERT INTO tm_resmanagej1 (jobid, resourceid, sequence, amountused, lastupdatedate, lastupdatetime, lastupdateuid)
VALUES ('JOB01', 'R002', '1', 1, '20240101', '100000', 'admin');

-- Replication history: tl_event rows named after the "dataRep" text, the agent name in the first
-- 16 characters of the detail and the status in the first 5 characters of the name.
INSERT INTO tl_event (update, updatetime, eventname, eventdetail)
VALUES ('20240102', '090000', 'StartData replicate', 'AGENT01         replicate requested'),
       ('20240102', '091500', 'End  Data replicate', 'AGENT01         replicate ended'),
       ('20240103', '080000', 'StartData replicate', 'AGENT01         replicate requested');

-- Simulation requests and the execute times of two networks of agent 1 on 2024/01/10 (ended, cycle
-- A, so that the result watching screens and the watch chart of the seed watch condition list them;
-- the byte columns and the create stamp hold what the scheduler server writes).
INSERT INTO tl_simulatedemand (agentname, status, scheduleday, estimatedate, estimatetime, statusupddatetime, executeid)
VALUES ('AGENT01', '0', '20240110', '20240109', '120000', '20240109120000', 'SIM01'),
       ('AGENT01', '1', '20240111', '20240110', '130000', '20240110130500', 'SIM02');
INSERT INTO tw_netinfo (agentname, monitorid, networkid, scheduleday, networkname, executetime, networkstatus, processcycle, createdate, createtime, lastupdatedate, lastupdatetime, lastupdateuid, bloodid, attribute, waitattr, timeattr)
VALUES ('AGENT01', 'MONITOR01', 'NET01', '20240110', 'daily batch', '0900', 'E', 'A', '20240101', '10000000', '20240101', '10000000', 'admin', '\x00', '\x00', '\x00', '\x00'),
       ('AGENT01', 'MONITOR01', 'NET02', '20240110', 'night batch', '2200', 'E', 'A', '20240101', '10000000', '20240101', '10000000', 'admin', '\x00', '\x00', '\x00', '\x00');

-- System qualifier groups and qualifiers of agent 1, monitor MONITOR01; SQ01 belongs to GRP01.
INSERT INTO tm_sysgqpr (agentno, monitorid, sysgqpr, evaltype, coeff, "interval")
VALUES (1, 'MONITOR01', 'GRP01', '0', '0', 30),
       (1, 'MONITOR01', 'GRP02', '0', '0', 30);
INSERT INTO tm_sysqpr (agentno, monitorid, sysqpr, kind, host, port, lbtype, rname, rtype)
VALUES (1, 'MONITOR01', 'SQ01', 'T', 'host01', 7000, 0, '', 'AS400'),
       (1, 'MONITOR01', 'SQ02', 'T', 'host02', 7000, 0, '', 'AS400');
INSERT INTO td_sysqpr (agentno, monitorid, sysgqpr, sysqpr) VALUES (1, 'MONITOR01', 'GRP01', 'SQ01');
