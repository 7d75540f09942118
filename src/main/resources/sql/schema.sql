-- Schema of the console database (PostgreSQL), loaded by db/setup.sh before seed.sql.
-- Tables and columns are those the DAOs' SQL, the row mappers and the DTOs' column lists use.
-- Dates are kept as the code formats them: yyyyMMdd text; times as HHmmss / HHmmssSS text.
-- Flags the SQL reads with GET_BIT or compares with E'\\001' are bytea; byte[] fields are bytea.

-- ===== common (tc_) =====
CREATE TABLE tc_agent (
    agentno         integer NOT NULL,
    -- fixed 16 characters: requests look agents up by the blank-padded name they send (StringUtils.addSpace(name, 16))
    agentname       char(16) NOT NULL,
    agentcomment    varchar,
    status          integer,
    changetime      varchar(8),
    updatetime      varchar(8),
    monitorpath     varchar,
    aeagentname     varchar,
    aeagentnamemon  varchar,
    networkqueue    varchar,
    execqueue       varchar,
    majorversion    integer,
    minorversion    integer,
    releaseversion  integer,
    PRIMARY KEY (agentno)
);

CREATE TABLE tc_asvsystem (
    init_time               varchar(8),
    init_exp                integer,
    init_cycle              varchar,
    init_deldate            integer,
    init_type               varchar,
    arc_path                varchar,
    evtmonitor_init_time    varchar(8),
    evtmonitor_init_cycle   varchar,
    evtmonitor_init_exp     integer,
    evtmonitor_init_deldate integer,
    evtmonitor_init_type    varchar,
    evtmonitor_arc_path     varchar,
    seclog                  varchar,
    alertlog                varchar,
    cmdlog_init_time        varchar(8),
    cmdlog_init_cycle       varchar,
    cmdlog_init_exp         integer,
    cmdlog_init_deldate     integer,
    cmdlog_init_type        varchar,
    cmdlog_arc_path         varchar,
    seclog_init_time        varchar(8),
    seclog_init_cycle       varchar,
    seclog_init_exp         integer,
    seclog_init_deldate     integer,
    seclog_init_type        varchar,
    seclog_arc_path         varchar,
    alert_sound             varchar,
    alertlog_init_time      varchar(8),
    alertlog_init_cycle     varchar,
    alertlog_init_exp       integer,
    alertlog_init_deldate   integer,
    alertlog_init_type      varchar,
    alertlog_arc_path       varchar,
    evtlog_init_time        varchar(8),
    evtlog_init_cycle       varchar,
    evtlog_init_exp         integer,
    evtlog_init_deldate     integer,
    evtlog_init_type        varchar,
    evtlog_arc_path         varchar,
    evtlog_agent_sess       varchar,
    evtlog_srv_start        varchar,
    evtlog_ftp_req          varchar,
    evtlog_init_log         varchar,
    evtlog_sim_req          varchar,
    evtlog_init_netwatch    varchar,
    evtlog_init_watch       varchar,
    evtlog_rep_req          varchar,
    upduid                  varchar,
    updtime                 varchar(8),
    upddate                 varchar(8)
);

-- one row, no key: the 60-day trial runs from installdate (UserInfoServiceImpl)
CREATE TABLE tc_freeactivation (
    keystring    varchar,
    installdate  date,
    lastsenddate date
);

-- ===== users, rights, screen settings =====
CREATE TABLE tm_user (
    userindex        integer NOT NULL,
    userid           varchar(64) NOT NULL,
    dispname         varchar,
    password         varchar,
    invalidflag      varchar(1),
    expiredate       varchar(8),
    passchgdate      varchar(8),
    userinvalidflug  integer,
    userexpiredate   varchar(8),
    lastlogindate    varchar(8),
    lastlogintime    varchar(8),
    lastupddate      varchar(8),
    lastupdtime      varchar(8),
    lastupduid       varchar,
    PRIMARY KEY (userid)
);

CREATE TABLE td_userresource (
    userindex     integer NOT NULL,
    resourcename  varchar NOT NULL,
    execmask      varchar(6),
    PRIMARY KEY (userindex, resourcename)
);

CREATE TABLE tm_resgroup (
    resgroupid   integer NOT NULL,
    dispname     varchar,
    lastupddate  varchar(8),
    lastupdtime  varchar(8),
    PRIMARY KEY (resgroupid)
);

CREATE TABLE td_resgrp (
    resgroupid    integer NOT NULL,
    resourcename  varchar NOT NULL,
    execmask      varchar(6),
    PRIMARY KEY (resgroupid, resourcename)
);

CREATE TABLE td_userresgroup (
    userindex    integer NOT NULL,
    resgroupid   integer NOT NULL,
    lastupddate  varchar(8),
    lastupdtime  varchar(8),
    PRIMARY KEY (userindex, resgroupid)
);

CREATE TABLE tm_userprofile (
    userid           varchar(64) NOT NULL,
    displistnum      integer,
    refreshintarval  integer,
    mmdipscolumns    varchar,
    watdispcolumns   varchar,
    upddate          varchar(8),
    updtime          varchar(8),
    watchcond        varchar,
    mmbasepage       varchar,
    watbasepage      varchar,
    PRIMARY KEY (userid)
);

CREATE TABLE tm_columnmaster (
    tableid      varchar NOT NULL,
    columnname   varchar NOT NULL,
    indexno      integer,
    columnwidth  integer,
    visible      boolean,
    columnlock   boolean,
    PRIMARY KEY (tableid, columnname)
);

CREATE TABLE tm_usercolumninfo (
    userid       varchar(64) NOT NULL,
    tableid      varchar NOT NULL,
    columnname   varchar NOT NULL,
    indexno      integer,
    columnwidth  integer,
    visible      boolean,
    columnlock   boolean,
    upddate      varchar(8),
    updtime      varchar(8),
    PRIMARY KEY (userid, tableid, columnname)
);

CREATE TABLE tm_watchcondition (
    watchindex            integer NOT NULL,
    usertype              varchar(1) NOT NULL,
    userid                varchar(64) NOT NULL,
    dispname              varchar,
    cycle                 varchar,
    execarea              varchar,
    klass                 varchar,
    dispattr              varchar,
    alertdisptime         integer,
    abnormalend           varchar,
    startdelay            varchar,
    enddelay              varchar,
    timeexceed            varchar,
    businessstatus        varchar,
    defaultdisplaymethod  varchar,
    lastupdatedate        varchar(8),
    lastupdatetime        varchar(8),
    PRIMARY KEY (watchindex, usertype, userid)
);

CREATE TABLE td_watchagent (
    watchindex  integer NOT NULL,
    agentname   varchar(64) NOT NULL,
    PRIMARY KEY (watchindex, agentname)
);

CREATE TABLE td_watchmonitor (
    watchindex  integer NOT NULL,
    monitorid   varchar NOT NULL,
    PRIMARY KEY (watchindex, monitorid)
);

CREATE TABLE td_watchnetwork (
    watchindex  integer NOT NULL,
    networkid   varchar NOT NULL,
    PRIMARY KEY (watchindex, networkid)
);

-- ===== agent settings =====
CREATE TABLE tm_monitor (
    agentno       integer NOT NULL,
    monitorid     varchar NOT NULL,
    monitortype   bytea,
    multiplicity  varchar,
    optionflag    varchar,
    PRIMARY KEY (agentno, monitorid)
);

CREATE TABLE tm_autocommand (
    agentno      integer NOT NULL,
    index        integer NOT NULL,
    type         varchar,
    cycle        integer,
    executetime  varchar(8),
    expansion1   integer,
    expansion2   varchar,
    PRIMARY KEY (agentno, index)
);

CREATE TABLE tm_eventagent (
    agentno     integer NOT NULL,
    eventagent  varchar NOT NULL,
    eventpath   varchar,
    PRIMARY KEY (agentno, eventagent)
);

CREATE TABLE tm_sysqpr (
    agentno    integer NOT NULL,
    monitorid  varchar NOT NULL,
    sysqpr     varchar NOT NULL,
    kind       varchar,
    host       varchar,
    port       integer,
    lbtype     integer,
    rname      varchar,
    rtype      varchar,
    PRIMARY KEY (agentno, monitorid, sysqpr)
);

CREATE TABLE tm_sysgqpr (
    agentno      integer NOT NULL,
    monitorid    varchar NOT NULL,
    sysgqpr      varchar NOT NULL,
    evaltype     varchar,
    coeff        varchar,
    "interval"   integer,
    defevaltype  varchar,
    definterval  integer,
    evalitem01   varchar,
    evalitem02   varchar,
    evalitem03   varchar,
    evalitem04   varchar,
    evalitem05   varchar,
    evalitem06   varchar,
    evalitem07   varchar,
    evalitem08   varchar,
    evalitem09   varchar,
    evalitem10   varchar,
    PRIMARY KEY (agentno, monitorid, sysgqpr)
);

CREATE TABLE td_sysqpr (
    agentno    integer NOT NULL,
    monitorid  varchar NOT NULL,
    sysgqpr    varchar NOT NULL,
    sysqpr     varchar NOT NULL,
    PRIMARY KEY (agentno, monitorid, sysgqpr, sysqpr)
);

CREATE TABLE tm_joblibdef (
    agentno     integer NOT NULL,
    monitorid   varchar NOT NULL,
    joblibid    varchar NOT NULL,
    tempscript  varchar,
    primscript  varchar,
    PRIMARY KEY (agentno, monitorid, joblibid)
);

-- ===== network definitions (per-agent copies tm_xxxN are made by setup) =====
CREATE TABLE tm_networkn (
    networkid          varchar NOT NULL,
    effectivenumber    integer NOT NULL,
    effectdate         varchar(8),
    networkcomment     varchar,
    networkattr        bytea,
    networkdetail      varchar,
    groupid            varchar,
    stime              varchar(8),
    userfield          varchar,
    sysqpr             varchar,
    klass              varchar,
    holdcode           varchar,
    priority           varchar,
    resource           varchar,
    startdelay         varchar,
    startdelaytime     varchar(8),
    enddelay           varchar,
    enddelaytime       varchar(8),
    intervalendtime    varchar(8),
    timeinterval       integer,
    beforeplagin       varchar,
    afterplagin        varchar,
    reserve            varchar,
    jobtotal           varchar,
    processgroup       varchar,
    execdate           varchar(8),
    execweek           varchar,
    npnumber           varchar,
    cpudate            varchar(8),
    cputime            varchar(8),
    procname           varchar,
    registdate         varchar(8),
    upddate            varchar(8),
    prenetworknum      varchar,
    userid             varchar,
    dummynet           varchar,
    deadline1          varchar,
    deadline2          varchar,
    areacode           varchar,
    netdesc            varchar,
    layer              varchar,
    execstat           varchar,
    connectid          integer,
    lockflag           bytea,
    pictureid          integer,
    jobexecuserid      varchar,
    maxexectime        integer,
    responsetomaxtime  varchar,
    lastupdatedate     varchar(8),
    lastupdatetime     varchar(8),
    lastupdateuid      varchar,
    PRIMARY KEY (networkid, effectivenumber)
);

CREATE TABLE tm_networkc (
    networkid       varchar NOT NULL,
    totalentry      integer,
    execdate        varchar(8),
    execweek        varchar,
    npnumber        varchar,
    cpudate         varchar(8),
    cputime         varchar(8),
    procname        varchar,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (networkid)
);

CREATE TABLE td_effective (
    networkid        varchar NOT NULL,
    effectivenumber  integer NOT NULL,
    effectdate       varchar(8),
    effectflag       bytea,
    effectseq        integer
);

CREATE TABLE td_prenetwork (
    networkid        varchar NOT NULL,
    effectivenumber  integer NOT NULL,
    prenetworkid     varchar NOT NULL,
    prenetflag       bytea
);

CREATE TABLE tm_jobinfo (
    networkid        varchar NOT NULL,
    effectivenumber  integer NOT NULL,
    jobnumber        integer NOT NULL,
    jobid            varchar,
    connectid        integer,
    lockflag         varchar,
    jobattr          bytea,
    jobrc            bytea,
    prejobnumber1    integer,
    jobcond1         bytea,
    prejobnumber2    integer,
    jobcond2         bytea,
    prejobnumber3    integer,
    jobcond3         bytea,
    prejobnumber4    integer,
    jobcond4         bytea,
    prejobnumber5    integer,
    jobcond5         bytea,
    prejobnumber6    integer,
    jobcond6         bytea,
    maxrc            integer,
    returnname       varchar,
    userfield        varchar,
    recovery1        varchar,
    recovery2        varchar,
    attribute        varchar,
    beforeplugin     varchar,
    afterplugin      varchar,
    parmnormal       varchar,
    parmrerun        varchar,
    extend           varchar,
    recjobattr       bytea,
    jobexecuserid    varchar,
    lastupddate      varchar(8),
    lastupdtime      varchar(8),
    lastupduid       varchar,
    PRIMARY KEY (networkid, effectivenumber, jobnumber)
);

CREATE TABLE tm_parameter (
    networkid        varchar NOT NULL,
    effectivenumber  integer NOT NULL,
    jobno            integer NOT NULL,
    jobid            varchar,
    jobinfo          varchar(1),
    parameter        varchar,
    normalrerun      bytea,
    lastupdatedate   varchar(8),
    lastupdatetime   varchar(8),
    lastupdateuid    varchar
);

CREATE TABLE tm_pluginnj (
    networkid        varchar NOT NULL,
    effectivenumber  integer NOT NULL,
    jobnumber        integer NOT NULL,
    pluginid         varchar,
    pluginparam      varchar,
    recordid         bytea,
    backandfrond     bytea,
    lastupdatedate   varchar(8),
    lastupdatetime   varchar(8),
    lastupdateuid    varchar
);

CREATE TABLE tm_plugind (
    pluginid        varchar NOT NULL,
    plugincomment   varchar,
    pluginexe       varchar,
    pluginkind      bytea,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (pluginid)
);

CREATE TABLE tm_resmanaged (
    resourceid      varchar NOT NULL,
    resourcename    varchar,
    maxamountused   integer,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (resourceid)
);

CREATE TABLE tm_resmanagen (
    networkid        varchar NOT NULL,
    effectivenumber  integer NOT NULL,
    resourceid       varchar NOT NULL,
    sequence         varchar,
    amountused       integer,
    releasetype      bytea,
    lastupdatedate   varchar(8),
    lastupdatetime   varchar(8),
    lastupdateuid    varchar
);

CREATE TABLE tm_resmanagej (
    jobid           varchar NOT NULL,
    resourceid      varchar NOT NULL,
    sequence        varchar,
    amountused      integer,
    releasetype     bytea,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar
);

CREATE TABLE tm_netgrpd (
    netwkgrpid      varchar NOT NULL,
    netgrpname      varchar,
    sysqpr          varchar,
    networkclass    varchar,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (netwkgrpid)
);

-- the DAOs read this table's date column as lastUpdateData (sic)
CREATE TABLE tm_netgrpg (
    netwkgrpid      varchar NOT NULL,
    lastupdatedata  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (netwkgrpid)
);

CREATE TABLE tm_netgrpn (
    netgrpid        varchar NOT NULL,
    networkid       varchar NOT NULL,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (netgrpid, networkid)
);

CREATE TABLE tm_pntwklib (
    networkid       varchar NOT NULL,
    amlid           varchar,
    connectid       integer,
    lockflag        bytea,
    pnetwkcomment   varchar,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (networkid)
);

-- ===== schedules and calendars =====
CREATE TABLE tm_schdule (
    networkid       varchar NOT NULL,
    sequence        integer NOT NULL,
    duplicate       integer,
    startsch        varchar(8),
    endsch          varchar(8),
    executeid       varchar,
    connectid       integer,
    lockflag        bytea,
    month01         bytea,
    month02         bytea,
    month03         bytea,
    month04         bytea,
    month05         bytea,
    month06         bytea,
    month07         bytea,
    month08         bytea,
    month09         bytea,
    month10         bytea,
    month11         bytea,
    month12         bytea,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (networkid, sequence)
);

CREATE TABLE tm_schduledetail (
    networkid        varchar NOT NULL,
    sequence         integer NOT NULL,
    schduleid        varchar,
    startsch         varchar(8),
    month01          bytea,
    month02          bytea,
    month03          bytea,
    month04          bytea,
    month05          bytea,
    month06          bytea,
    month07          bytea,
    month08          bytea,
    month09          bytea,
    month10          bytea,
    month11          bytea,
    month12          bytea,
    byexclusionflag  integer,
    lastupdatedate   varchar(8),
    lastupdatetime   varchar(8),
    lastupdateuid    varchar,
    PRIMARY KEY (networkid, sequence)
);

CREATE TABLE tm_schdulebase (
    schduleid       varchar NOT NULL,
    sequence        integer,
    comment         varchar,
    holidayid       varchar,
    pattern         integer,
    basiccycle      integer,
    "interval"      integer,
    shiftpattern    integer,
    exectime1       varchar(8),
    exectime2       varchar(8),
    execount        integer,
    workingday      varchar,
    connectid       integer,
    lockflag        bytea,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (schduleid)
);

CREATE TABLE td_baseday (
    scheduleid      varchar NOT NULL,
    sequence        integer NOT NULL,
    baseday         varchar,
    subcycle        bytea,
    weekflag        bytea,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (scheduleid, sequence)
);

CREATE TABLE tm_holidayinfo (
    holidayid       varchar NOT NULL,
    comment         varchar,
    weekholiday     bytea,
    overlap         varchar,
    aftermonth      bytea,
    beforemonth     bytea,
    connectid       integer,
    lockflag        bytea,
    sequence        integer,
    startmonth      varchar(8),
    month01         bytea,
    month02         bytea,
    month03         bytea,
    month04         bytea,
    month05         bytea,
    month06         bytea,
    month07         bytea,
    month08         bytea,
    month09         bytea,
    month10         bytea,
    month11         bytea,
    month12         bytea,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (holidayid)
);

CREATE TABLE tm_holidaydef (
    holidayid       varchar NOT NULL,
    sequence        integer,
    holidayattr     varchar,
    overlapattr     varchar,
    comment         varchar,
    connectid       integer,
    lockflag        bytea,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar
);

CREATE TABLE tm_dnwknet (
    dnwkschdate          varchar(8) NOT NULL,
    dnnetworkid          varchar NOT NULL,
    dnwkattr             bytea,
    dnholdcode           varchar,
    dnnetworkclass       varchar,
    dnexecid             varchar,
    dnsysqpr             varchar,
    dnpriority           varchar,
    dnstime              varchar(8),
    networkcomment       varchar,
    dnuserfield          varchar,
    dnprenetcount        varchar,
    arrivalexectime      varchar(8),
    resourceflag         varchar,
    beforeplugin         varchar,
    afterplugin          varchar,
    startdelay           varchar,
    startdelaytime       varchar(8),
    enddelay             varchar,
    enddelaytime         varchar(8),
    startintervaltime    varchar(8),
    connectid            integer,
    lockflag             bytea,
    starttimeinterval    integer,
    dnjobexecuserid      varchar,
    dnmaxexectime        integer,
    dnresponsetomaxtime  varchar,
    lastupdatedate       varchar(8),
    lastupdatetime       varchar(8),
    lastupdateuid        varchar,
    PRIMARY KEY (dnwkschdate, dnnetworkid)
);

CREATE TABLE td_dnwkprenet (
    scheduleday   varchar(8) NOT NULL,
    dnnetworkid   varchar NOT NULL,
    prenetworkid  varchar NOT NULL,
    netwkattr     bytea
);

-- ===== data waits (per-agent copies tm_dsfdsN / td_dsfdsN are made by setup) =====
CREATE TABLE tm_dsfds (
    dsfdsid         varchar NOT NULL,
    comment         varchar,
    connectid       integer,
    networkcount    varchar,
    lockflag        bytea,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (dsfdsid)
);

CREATE TABLE td_dsfds (
    dsfdsid    varchar NOT NULL,
    networkid  varchar NOT NULL
);

CREATE TABLE td_dsfdsnet (
    dsfdsid    varchar NOT NULL,
    networkid  varchar NOT NULL
);

CREATE TABLE tm_dsfnwk (
    networkid       varchar NOT NULL,
    filler          varchar,
    dsfnflag        varchar,
    dsfcc           varchar,
    dsfll           varchar,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar
);

-- ===== extended jobs =====
CREATE TABLE tm_jobdef (
    jobid         varchar NOT NULL,
    jobtype       varchar NOT NULL,
    resourceflag  varchar,
    sapr3flag     varchar,
    jobnameflag   varchar,
    longjobname   varchar,
    longjobflag   varchar,
    iconid        varchar,
    osuserid      varchar,
    password      varchar,
    lastupddate   varchar(8),
    lastupdtime   varchar(8),
    lastupduid    varchar,
    PRIMARY KEY (jobid, jobtype)
);

CREATE TABLE tm_r3jobdef (
    jobid             varchar NOT NULL,
    r3username        varchar,
    r3password        varchar,
    destname          varchar,
    clientid          varchar,
    language          varchar,
    targetserver      varchar,
    targethost        varchar,
    times             integer,
    "interval"        integer,
    logonretrycount   varchar,
    logonretrysec     varchar,
    startmode         integer,
    tracemode         integer,
    auditlevel        varchar,
    jobstep           varchar,
    longjobname       varchar,
    waitforterm       varchar,
    extparm           varchar,
    destin            varchar,
    printimm          varchar,
    release           varchar,
    copies            integer,
    priarcmode        varchar,
    showpasswd        varchar,
    sapbanner         varchar,
    bannerpage        varchar,
    expiration        varchar,
    printrecip        varchar,
    linesnum          integer,
    columnsnum        integer,
    sapobject         varchar,
    object            varchar,
    info              varchar,
    lastupdatedate    varchar(8),
    lastupdatetime    varchar(8),
    lastupdateuid     varchar,
    PRIMARY KEY (jobid)
);

CREATE TABLE tm_r3jobstep (
    jobid           varchar NOT NULL,
    sequence        integer NOT NULL,
    jobstepdt       varchar,
    lastupdatedate  varchar(8),
    lastupdatetime  varchar(8),
    lastupdateuid   varchar,
    PRIMARY KEY (jobid, sequence)
);

-- ===== results written by the scheduler (tw_) =====
CREATE TABLE tw_netinfo (
    -- fixed 16 characters like tc_agent: the job lookups send the blank-padded name (StringUtils.addSpace(name, 16)), the network lookups the trimmed one
    agentname          char(16)    NOT NULL,
    monitorid          varchar,
    networkid          varchar NOT NULL,
    scheduleday        varchar(8) NOT NULL,
    networkname        varchar,
    totaljobcount      integer,
    prenetwkcount      smallint,
    effectivedate      varchar(8),
    joblibrary         varchar,
    bloodid            bytea,
    klass              varchar,
    holdcode           varchar,
    priority           varchar,
    duplicatekey       varchar,
    estimatenp         smallint,
    userfield          varchar,
    systemqualifier    varchar,
    shiftcode          varchar,
    attribute          bytea,
    waitattr           bytea,
    timeattr           bytea,
    networkstatus      varchar,
    queuestatus        varchar,
    processpattern     varchar,
    processcycle       varchar,
    standarddate       varchar(8),
    holidayid          varchar,
    scheduleweek       varchar,
    executeid          varchar,
    enddelayflg        varchar,
    enddelyatime       varchar(8),
    intervalstarttime  varchar(8),
    starttime          varchar(8),
    stime              varchar(8),
    preparetime        varchar(8),
    executetime        varchar(8),
    estimatesdate      varchar(8),
    estimatestime      varchar(8),
    estimateedate      varchar(8),
    estimateetime      varchar(8),
    resultsdate        varchar(8),
    resultstime        varchar(8),
    resultedate        varchar(8),
    resultetime        varchar(8),
    netgrpid           varchar,
    maxexectime        integer,
    responsetomaxtime  varchar,
    jobexecuserid      varchar,
    createdate         varchar(8),
    createtime         varchar(8),
    lastupdatedate     varchar(8),
    lastupdatetime     varchar(8),
    lastupdateuid      varchar,
    PRIMARY KEY (agentname, networkid, scheduleday)
);

CREATE TABLE tw_jobinfo (
    -- fixed 16 characters like tc_agent: the job lookups send the blank-padded name (StringUtils.addSpace(name, 16)), the network lookups the trimmed one
    agentname        char(16)    NOT NULL,
    monitorid        varchar,
    -- fixed 8 characters: the script and log requests pad the network ID to 8 in the key the job lookups reuse
    networkid        char(8) NOT NULL,
    scheduleday      varchar(8) NOT NULL,
    jobnumber        integer NOT NULL,
    jobname          varchar,
    jobstatus        varchar,
    jobabendstatus   varchar,
    jobendcode       varchar,
    jobstartdate     varchar(8),
    jobstarttime     varchar(8),
    jobenddate       varchar(8),
    jobendtime       varchar(8),
    jobuserfield     varchar,
    jobcodeid        varchar,
    abendstep        varchar,
    osjobname        varchar,
    execsysqpr       varchar,
    prejobno1        integer,
    prejobcond1      bytea,
    prejobno2        integer,
    prejobcond2      bytea,
    prejobno3        integer,
    prejobcond3      bytea,
    prejobno4        integer,
    prejobcond4      bytea,
    prejobno5        integer,
    prejobcond5      bytea,
    prejobno6        integer,
    prejobcond6      bytea,
    jobexecuserid    varchar,
    logonuserdomain  varchar,
    logonuserid      varchar,
    PRIMARY KEY (agentname, networkid, scheduleday, jobnumber)
);

CREATE TABLE tw_prenetwork (
    agentname     varchar(64) NOT NULL,
    monitorid     varchar,
    networkid     varchar NOT NULL,
    scheduleday   varchar(8) NOT NULL,
    prenetworkid  varchar NOT NULL
);

CREATE TABLE tw_simulateresult (
    agentname      varchar(64) NOT NULL,
    networkid      varchar NOT NULL,
    scheduleday    varchar(8) NOT NULL,
    estimatesdate  varchar(8),
    estimatestime  varchar(8),
    estimateedate  varchar(8),
    estimateetime  varchar(8)
);

-- chart state, one row per watch screen and schedule day
CREATE TABLE tw_tempstatus (
    watchindex      integer NOT NULL,
    userid          varchar(64) NOT NULL,
    scheduledate    varchar(8) NOT NULL,
    lastdatetime    varchar,
    updatedatetime  varchar,
    status          integer,
    x               integer,
    y               integer
);

CREATE TABLE td_tempstatus (
    agentname       varchar(64) NOT NULL,
    monitorid       varchar NOT NULL,
    opedate         varchar(8) NOT NULL,
    lastdatetime    varchar,
    updatedatetime  varchar,
    status          integer,
    x               integer,
    y               integer
);

-- ===== logs (tl_) =====
-- Fixed-width (char) columns: SecurityLogManager lays its rows out from the blank-padded values
-- (user id and agent name 16 wide), and SearchUtils right-trims them for LIKE.
CREATE TABLE tl_security (
    date        varchar(8),
    time        varchar(8),
    userid      char(16),
    agentname   char(16),
    keyitem1    char(256),
    keyitem2    char(256),
    keyitem3    char(256),
    type        integer,
    mastername  char(64),
    itemname    char(128),
    detail      char(2048)
);

-- agentname is 16 wide, as in tc_agent: AlertLogManager writes it straight before the monitor id
CREATE TABLE tl_alert (
    alertdate  varchar(8),
    alerttime  varchar(8),
    agentname  char(16),
    monitorid  varchar,
    networkid  varchar,
    schedule   varchar,
    status     varchar,
    variety    varchar,
    endcode    varchar
);

CREATE TABLE tl_event (
    update       varchar(8),
    updatetime   varchar(8),
    eventname    char(32),
    eventdetail  varchar
);

CREATE TABLE tl_command (
    executedate  varchar(8),
    executetime  varchar(8),
    agentname    varchar(64),
    monitorid    varchar,
    userid       varchar(64),
    type         varchar,
    status       varchar,
    command      varchar
);

-- ftpdate holds the period sent (yyyyMMdd from and to), updtime yyyyMMddHHmmss (FileSendHistoryGenerator)
CREATE TABLE tl_ftphistory (
    agentname  varchar(64),
    ftpdate    varchar(16),
    updtime    varchar(14),
    status     varchar,
    executeid  varchar
);

CREATE TABLE tl_simulatedemand (
    agentname         varchar(64),
    status            varchar,
    scheduleday       varchar(8),
    estimatedate      varchar(8),
    estimatetime      varchar(8),
    statusupddatetime varchar,
    executeid         varchar
);

-- ===== event server tables (works, events, actions) =====
CREATE TABLE work_info (
    createuser  varchar,
    workname    varchar NOT NULL,
    watchflag   varchar(1),
    reserve     varchar,
    fromtime    varchar(8),
    totime      varchar(8),
    doaction    varchar,
    doonce      varchar,
    comment     varchar,
    createdate  varchar(8),
    createtime  varchar(8),
    updatedate  varchar(8),
    updatetime  varchar(8)
);

CREATE TABLE event_info (
    createuser  varchar,
    eventid     varchar NOT NULL,
    sitename    varchar,
    eventtype   varchar,
    reserve     varchar,
    eventname   varchar,
    strings     varchar,
    comment     varchar,
    createdate  varchar(8),
    createtime  varchar(8),
    updatedate  varchar(8),
    updatetime  varchar(8)
);

CREATE TABLE action_info (
    createuser     varchar,
    actionid       varchar NOT NULL,
    sitename       varchar,
    actiontype     varchar,
    reserve        varchar,
    actionname     varchar,
    actioncontent  varchar,
    comment        varchar,
    createdate     varchar(8),
    createtime     varchar(8),
    updatedate     varchar(8),
    updatetime     varchar(8)
);

CREATE TABLE rel_action_info (
    createuser  varchar,
    workname    varchar NOT NULL,
    actionid    varchar NOT NULL
);

CREATE TABLE rel_event_info (
    createuser  varchar,
    workname    varchar NOT NULL,
    eventid     varchar NOT NULL
);

CREATE TABLE rel_work_info (
    createuser  varchar,
    workname    varchar NOT NULL
);

CREATE TABLE work_queue (
    createuser  varchar,
    workname    varchar NOT NULL,
    comment     varchar,
    fromtime    varchar(8),
    totime      varchar(8),
    doaction    varchar,
    doonce      varchar,
    endcnt      integer,
    occurcnt    integer,
    eventcnt    integer
);

CREATE TABLE event_queue (
    createuser  varchar,
    workname    varchar NOT NULL,
    eventid     varchar NOT NULL,
    eventapply  varchar,
    fstoccur    varchar(1)
);

CREATE TABLE work_status (
    createuser  varchar,
    workname    varchar NOT NULL,
    comment     varchar,
    fromtime    varchar(8),
    totime      varchar(8),
    doaction    varchar,
    doonce      varchar,
    enddate     varchar(8),
    endtime     varchar(8),
    endstatus   varchar,
    actexec     varchar
);

CREATE TABLE event_status (
    createuser   varchar,
    workname     varchar NOT NULL,
    eventid      varchar NOT NULL,
    comment      varchar,
    eventtype    varchar,
    sitename     varchar,
    eventname    varchar,
    strings      varchar,
    occurdate    varchar(8),
    occurtime    varchar(8),
    occurstatus  varchar,
    response     varchar
);

-- ===== per-agent copies =====
-- AbstractDao.editReplicateMasterName rewrites these master tables to <name><agentno> for the
-- agent chosen on a screen, so each agent registered in tc_agent has its own copy (agent 1 is
-- seeded).
CREATE TABLE td_baseday1 (LIKE td_baseday INCLUDING ALL);
CREATE TABLE td_dnwkprenet1 (LIKE td_dnwkprenet INCLUDING ALL);
CREATE TABLE td_dsfds1 (LIKE td_dsfds INCLUDING ALL);
CREATE TABLE td_dsfdsnet1 (LIKE td_dsfdsnet INCLUDING ALL);
CREATE TABLE td_effective1 (LIKE td_effective INCLUDING ALL);
CREATE TABLE td_prenetwork1 (LIKE td_prenetwork INCLUDING ALL);
CREATE TABLE tm_dnwknet1 (LIKE tm_dnwknet INCLUDING ALL);
CREATE TABLE tm_dsfds1 (LIKE tm_dsfds INCLUDING ALL);
CREATE TABLE tm_dsfnwk1 (LIKE tm_dsfnwk INCLUDING ALL);
CREATE TABLE tm_holidaydef1 (LIKE tm_holidaydef INCLUDING ALL);
CREATE TABLE tm_holidayinfo1 (LIKE tm_holidayinfo INCLUDING ALL);
CREATE TABLE tm_jobdef1 (LIKE tm_jobdef INCLUDING ALL);
CREATE TABLE tm_jobinfo1 (LIKE tm_jobinfo INCLUDING ALL);
CREATE TABLE tm_netgrpd1 (LIKE tm_netgrpd INCLUDING ALL);
CREATE TABLE tm_netgrpg1 (LIKE tm_netgrpg INCLUDING ALL);
CREATE TABLE tm_netgrpn1 (LIKE tm_netgrpn INCLUDING ALL);
CREATE TABLE tm_networkc1 (LIKE tm_networkc INCLUDING ALL);
CREATE TABLE tm_networkn1 (LIKE tm_networkn INCLUDING ALL);
CREATE TABLE tm_parameter1 (LIKE tm_parameter INCLUDING ALL);
CREATE TABLE tm_plugind1 (LIKE tm_plugind INCLUDING ALL);
CREATE TABLE tm_pluginnj1 (LIKE tm_pluginnj INCLUDING ALL);
CREATE TABLE tm_pntwklib1 (LIKE tm_pntwklib INCLUDING ALL);
CREATE TABLE tm_r3jobdef1 (LIKE tm_r3jobdef INCLUDING ALL);
CREATE TABLE tm_r3jobstep1 (LIKE tm_r3jobstep INCLUDING ALL);
CREATE TABLE tm_resmanaged1 (LIKE tm_resmanaged INCLUDING ALL);
CREATE TABLE tm_resmanagej1 (LIKE tm_resmanagej INCLUDING ALL);
CREATE TABLE tm_resmanagen1 (LIKE tm_resmanagen INCLUDING ALL);
CREATE TABLE tm_schdule1 (LIKE tm_schdule INCLUDING ALL);
CREATE TABLE tm_schdulebase1 (LIKE tm_schdulebase INCLUDING ALL);
CREATE TABLE tm_schduledetail1 (LIKE tm_schduledetail INCLUDING ALL);
