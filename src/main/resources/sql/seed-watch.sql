-- Result watching: the watch condition the screens open with (index 0: every network of every
-- agent, all processing cycles and states, every alert kind shown for 10 seconds).
INSERT INTO tm_watchcondition (watchindex, usertype, userid, dispname, cycle, execarea, klass, dispattr, alertdisptime,
    abnormalend, startdelay, enddelay, timeexceed, businessstatus, defaultdisplaymethod, lastupdatedate, lastupdatetime)
VALUES (0, 'S', 'admin', 'all networks', 'ABCDEFGHI0', NULL, NULL, NULL, 10, '1', '1', '1', '1', '0000000', '0',
    to_char(current_date, 'YYYYMMDD'), to_char(current_timestamp, 'HH24MISS'));
-- the agents it watches: the one agent of seed.sql
INSERT INTO td_watchagent (watchindex, agentname) VALUES (0, 'AGENT01');
-- The finished-run grid (wev004) writes the end and the occurrence as date and time in the endDate
-- and occurDate columns (CompleteWorkListGenerator); its endTime and occurTime columns stay empty.
INSERT INTO tm_columnmaster (tableid, columnname, indexno, columnwidth, visible, columnlock) VALUES
    ('wev004', 'endDate', 2, 140, true, false), ('wev004', 'endTime', 3, 100, false, false),
    ('wev004', 'occurDate', 5, 140, true, false), ('wev004', 'occurTime', 6, 100, false, false)
ON CONFLICT (tableid, columnname) DO UPDATE SET visible = EXCLUDED.visible, columnwidth = EXCLUDED.columnwidth;
INSERT INTO tm_usercolumninfo (userid, tableid, columnname, indexno, columnwidth, visible, columnlock, upddate, updtime)
SELECT 'admin', tableid, columnname, indexno, columnwidth, visible, columnlock,
    to_char(current_date, 'YYYYMMDD'), to_char(current_timestamp, 'HH24MISS')
FROM tm_columnmaster WHERE tableid = 'wev004'
ON CONFLICT (userid, tableid, columnname) DO UPDATE SET visible = EXCLUDED.visible, columnwidth = EXCLUDED.columnwidth;
