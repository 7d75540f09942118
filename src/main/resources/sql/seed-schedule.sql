-- Schedules, calendars and work definitions: an event agent for the work definition lists, and
-- sample rows of agent 1 (AGENT01) that the schedule screens list and their job tests use.

-- Event agent of agent 1: the agent list of the event and action definitions, and the path the
-- mail action is built from.
INSERT INTO tm_eventagent (agentno, eventagent, eventpath) VALUES (1, 'EVAGENT01', '/opt/aauto/event/');

-- Holidays (MMdd).
INSERT INTO tm_holidaydef1 (holidayid, sequence, holidayattr, overlapattr, comment, connectid, lockflag,
    lastupdatedate, lastupdatetime, lastupdateuid)
VALUES ('0101', 1, '0', '1', 'New Year', 1, '\x00', '20240101', '090000', 'admin'),
       ('0505', 2, '0', '0', 'Children''s Day', 1, '\x00', '20240101', '090000', 'admin');

-- Calendars: Saturdays and Sundays off (weekholiday 1000001), no holidays in their days yet. The days are
-- laid out as the code writes them: 32 bytes a month from the month before the start month (beforemonth)
-- to the month after the twelfth (aftermonth), 0x00 a working day, 0xff past the month's end.
INSERT INTO tm_holidayinfo1 (holidayid, comment, weekholiday, overlap, aftermonth, beforemonth, connectid, lockflag,
    sequence, startmonth, month01, month02, month03, month04, month05, month06, month07, month08, month09, month10,
    month11, month12, lastupdatedate, lastupdatetime, lastupdateuid)
SELECT id, cmt, '\x41', '0', m[14], m[1], 1, '\x00', seq, to_char(current_date, 'YYYYMM'), m[2], m[3], m[4], m[5], m[6],
    m[7], m[8], m[9], m[10], m[11], m[12], m[13], '20240101', '090000', 'admin'
FROM (VALUES ('CAL01', 'Office calendar', 1), ('CAL02', 'Factory calendar', 2)) AS c(id, cmt, seq),
    (SELECT array_agg(decode(repeat('00', d) || repeat('ff', 32 - d), 'hex') ORDER BY k) AS m
     FROM (SELECT k, extract(day FROM date_trunc('month', current_date) + k * interval '1 month' - interval '1 day')::int AS d
           FROM generate_series(0, 13) AS k) AS x) AS z;

-- Schedules: daily run (every day) on day 1..31 at 09:00 on calendar CAL02, and month end on calendar CAL01
-- (working-day pattern: every month from January to December (exectime1 MMMM), first run month 202401).
INSERT INTO tm_schdulebase1 (schduleid, sequence, comment, holidayid, pattern, basiccycle, interval, shiftpattern,
    exectime1, exectime2, execount, workingday, connectid, lockflag, lastupdatedate, lastupdatetime, lastupdateuid)
VALUES ('SCH01', 1, 'Daily', 'CAL02', 1, 1, 1, 3, '0131', '0900', 1, '15', 1, '\x00', '20240101', '090000', 'admin'),
       ('SCH02', 2, 'Month end', 'CAL01', 2, 1, 1, 3, '0112', '1800', 1, '99', 1, '\x00', '20240101', '090000', 'admin');
INSERT INTO td_baseday1 (scheduleid, sequence, baseday, subcycle, weekflag, lastupdatedate, lastupdatetime, lastupdateuid)
VALUES ('SCH01', 1, '15', '\x00', '\x00', '20240101', '090000', 'admin'),
       ('SCH02', 1, '20240101', '\x00', '\x00', '20240101', '090000', 'admin');

-- Work definitions: WDEF01 with one event and one action, WDEF02 without.
INSERT INTO work_info (createuser, workname, watchflag, reserve, fromtime, totime, doaction, doonce, comment,
    createdate, createtime, updatedate, updatetime)
VALUES ('A-AUTO', 'WDEF01', 'Y', NULL, '0000', '2359', 'Y', 'N', 'Job end watch', '20240101', '090000', '20240101', '090000'),
       ('A-AUTO', 'WDEF02', 'N', NULL, '0800', '1800', 'Y', 'N', 'Office hours', '20240101', '090000', '20240101', '090000');
INSERT INTO event_info (createuser, eventid, sitename, eventtype, reserve, eventname, strings, comment,
    createdate, createtime, updatedate, updatetime)
VALUES ('A-AUTO', 'WDEF0100', 'EVAGENT01', 'J', NULL, 'JOB01', '', 'Job 1 ended', '20240101', '090000', '20240101', '090000');
INSERT INTO rel_event_info (createuser, workname, eventid) VALUES ('A-AUTO', 'WDEF01', 'WDEF0100');
INSERT INTO action_info (createuser, actionid, sitename, actiontype, reserve, actionname, actioncontent, comment,
    createdate, createtime, updatedate, updatetime)
VALUES ('A-AUTO', 'WDEF0100', 'EVAGENT01', 'M', NULL, 'MSG', 'Job 1 ended', 'Tell the operator', '20240101', '090000', '20240101', '090000');
INSERT INTO rel_action_info (createuser, workname, actionid) VALUES ('A-AUTO', 'WDEF01', 'WDEF0100');

-- Network schedules of the sample networks NET001 and NET002 (seed-network.sql), starting last
-- month. Each network has two rows: sequence 0 (the daily days, none here) and sequence 1 (the
-- schedule days): NET001 runs on days 1 to 28 of every month, NET002 on day 28.
INSERT INTO tm_schdule1 (networkid, sequence, duplicate, startsch, endsch, executeid, connectid, lockflag,
    month01, month02, month03, month04, month05, month06, month07, month08, month09, month10, month11, month12,
    lastupdatedate, lastupdatetime, lastupdateuid)
SELECT id, seq, 0, to_char(date_trunc('month', current_date) - interval '1 month', 'YYYYMMDD'), '', '0', 1, '\x00',
    m, m, m, m, m, m, m, m, m, m, m, m, '20260101', '090000', 'admin'
FROM (VALUES ('NET001', 0, decode(repeat('00', 32), 'hex')),
             ('NET001', 1, decode(repeat('01', 28) || repeat('00', 4), 'hex')),
             ('NET002', 0, decode(repeat('00', 32), 'hex')),
             ('NET002', 1, decode(repeat('00', 27) || '01' || repeat('00', 4), 'hex'))) AS s(id, seq, m);
