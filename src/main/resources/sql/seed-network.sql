-- Network definition screens: sample definitions of agent 1 (AGENT01), so that a fresh
-- install shows lists with rows and the job tests (NetworkIT) have something to open. Writes of
-- these screens go to the scheduler server (the native stand-in keeps nothing), so these rows
-- are what the screens read back. Loaded by db/setup.sh after seed.sql.

-- Networks NET001 (two jobs, group GRP01), NET002 and NET003 (one job each), effective from 2026-01-01.
-- NET003 has no schedule, so it is the one the delete can be run on.
-- Their last-update time is HHmmssSS: the network chart reads max(lastupdatedate||lastupdatetime) as a
-- 16-character stamp.
INSERT INTO td_effective1 (networkid, effectivenumber, effectdate, effectflag, effectseq) VALUES
 ('NET001', 1, '20260101', '\x80', 1), ('NET002', 1, '20260101', '\x80', 1), ('NET003', 1, '20260101', '\x80', 1);
INSERT INTO tm_networkc1 (networkid, totalentry, lastupdatedate, lastupdatetime, lastupdateuid) VALUES
 ('NET001', 1, '20260101', '090000', 'admin'), ('NET002', 1, '20260101', '090000', 'admin'),
 ('NET003', 1, '20260101', '090000', 'admin');
INSERT INTO tm_networkn1 (networkid, effectivenumber, effectdate, networkcomment, networkattr, networkdetail, groupid, stime,
    userfield, sysqpr, klass, holdcode, priority, jobexecuserid, lastupdatedate, lastupdatetime, lastupdateuid) VALUES
 ('NET001', 1, '20260101', 'daily batch', '\x40', '', 'GRP01', '0900', '', '', 'A', 'HC1', '5', '', '20260101', '09000000', 'admin'),
 ('NET002', 1, '20260101', 'monthly close', '\x00', '', '', '0000', '', '', 'A', '', '5', '', '20260101', '09000000', 'admin'),
 ('NET003', 1, '20260101', 'one-off run', '\x00', '', '', '0000', '', '', 'A', '', '5', '', '20260101', '09000000', 'admin');
INSERT INTO tm_jobinfo1 (networkid, effectivenumber, jobnumber, jobid, jobattr, prejobnumber1, prejobnumber2, prejobnumber3,
    prejobnumber4, prejobnumber5, prejobnumber6, maxrc, userfield, recjobattr, lastupddate, lastupdtime, lastupduid) VALUES
 ('NET001', 1, 10, 'JOB010', '\x80', 0, 0, 0, 0, 0, 0, 4, '', '\x00', '20260101', '090000', 'admin'),
 ('NET001', 1, 20, 'JOB020', '\x80', 10, 0, 0, 0, 0, 0, 4, '', '\x00', '20260101', '090000', 'admin'),
 ('NET002', 1, 10, 'JOB110', '\x80', 0, 0, 0, 0, 0, 0, 4, '', '\x00', '20260101', '090000', 'admin'),
 ('NET003', 1, 10, 'JOB310', '\x80', 0, 0, 0, 0, 0, 0, 4, '', '\x00', '20260101', '090000', 'admin');

-- Network groups GRP01 (holds NET001) and GRP02.
INSERT INTO tm_netgrpd1 (netwkgrpid, netgrpname, sysqpr, networkclass, lastupdatedate, lastupdatetime, lastupdateuid) VALUES
 ('GRP01', 'daily group', '', 'A', '20260101', '090000', 'admin'), ('GRP02', 'monthly group', '', 'A', '20260101', '090000', 'admin');
INSERT INTO tm_netgrpg1 (netwkgrpid, lastupdatedata, lastupdatetime, lastupdateuid) VALUES
 ('GRP01', '20260101', '090000', 'admin'), ('GRP02', '20260101', '090000', 'admin');
INSERT INTO tm_netgrpn1 (netgrpid, networkid, lastupdatedate, lastupdatetime, lastupdateuid) VALUES
 ('GRP01', 'NET001', '20260101', '090000', 'admin');

-- Master precede networks, expand jobs and data waits.
INSERT INTO tm_pntwklib1 (networkid, amlid, connectid, pnetwkcomment, lastupdatedate, lastupdatetime, lastupdateuid) VALUES
 ('PNET01', 'AML01', 0, 'master precede 1', '20260101', '090000', 'admin'),
 ('PNET02', 'AML02', 0, 'master precede 2', '20260101', '090000', 'admin');
INSERT INTO tm_jobdef1 (jobid, jobtype, resourceflag, sapr3flag, jobnameflag, longjobname, longjobflag, lastupddate, lastupdtime, lastupduid) VALUES
 ('EXJOB01', 'U', '0', '0', '0', '', '0', '20260101', '090000', 'admin'),
 ('EXJOB02', 'U', '0', '0', '1', 'a long job name', '1', '20260101', '090000', 'admin');
INSERT INTO tm_dsfds1 (dsfdsid, comment, connectid, networkcount, lastupdatedate, lastupdatetime, lastupdateuid) VALUES
 ('DW0001', 'daily file', 0, '0', '20260101', '090000', 'admin'),
 ('DW0002', 'monthly file', 0, '0', '20260101', '090000', 'admin');
