/*
 * Reads and maintains the records of automated work runs. Each method fills the key and column
 * name lists of the caller's Condition or DTO and then calls the base class's refer, delete or
 * update with an SQL id, which the toSQL overrides below turn into a statement. The finished-work
 * list runs two queries and pairs each event with a run in Java. Watch registration goes through
 * EventServerAPI with a connect, call and disconnect sequence. Every method first sets the user on
 * the base class, and the Condition's lists are changed in place, so the caller's condition leaves
 * with the columns of the last query.
 */
package bsp.auto.dao.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.WorkResultDao;
import bsp.auto.dao.base.AbstractDao;
import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.EventServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.EventResultDto;
import bsp.auto.dto.WorkJNIDto;
import bsp.auto.dto.WorkResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

/**
 * Each SQL id constant below is passed to a base refer or delete call and matched by string
 * equality in one of the toSQL overrides, so a new query needs both a constant and a matching
 * branch.
 */
public class WorkResultDaoImpl extends AbstractDao implements WorkResultDao {

	/**
	 * The constant values equal their names and are only used as lookup keys, never as SQL text.
	 */
	private static final String SQL_REFER_EXECUTEWORKINFO = "SQL_REFER_EXECUTEWORKINFO";

	private static final String SQL_REFER_FINISHWORKINFO = "SQL_REFER_FINISHWORKINFO";

	private static final String SQL_REFER_ACTIONLIST = "SQL_REFER_ACTIONLIST";

	private static final String SQL_REFER_EXECUTEWORKLIST = "SQL_REFER_EXECUTEWORKLIST";

	private static final String SQL_REFER_FINISHWORKLIST1 = "SQL_REFER_FINISHWORKLIST1";

	private static final String SQL_REFER_FINISHWORKLIST2 = "SQL_REFER_FINISHWORKLIST2";

	private static final String SQL_REFER_WATCHWORK = "SQL_REFER_WATCHWORK";

	private static final String SQL_REFER_NONWATCHWORK = "SQL_REFER_NONWATCHWORK";

	private static final String SQL_DELETE_ENDWORK_EVENT_STATUS = "SQL_DELETE_ENDWORK_EVENT_STATUS";

	private static final String SQL_DELETE_ENDWORK_WORK_STATUS = "SQL_DELETE_ENDWORK_WORK_STATUS";

	/**
	 * Only the watch and non-watch list queries pass this as the first argument of refer; the
	 * other lookups pass null there. Its one entry holds three comma-separated parts.
	 */
	private static final String[] accSecondReferUser = { "auto.watch.event,SELECT,workName" };

	/**
	 * Only stored and returned through the getter and setter; no query in this class reads it.
	 */
	private DataSource mcsDataSource;

	@Override
	public WorkResultDto referExecuteWorkInfo(final UserInfo userInfo, final Condition cond) throws ServiceException {

		// Set before building the query so the base class works under the caller's user; every
		// public method here starts the same way.
		super.setUserInfo(userInfo);

		WorkResultDto resultDto = null;
		try {
			// The key list names the fields that fill the named parameters, here workName for
			// :workName in SQL_REFER_EXECUTEWORKINFO.
			ArrayList<String> columnNameList = cond.getKeyDto().getColumnNameList();
			// The lists may still hold names from an earlier use of the same Condition, so they
			// are cleared before being refilled.
			columnNameList.clear();
			columnNameList.add( "workName" );

			columnNameList = cond.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add( "workName" );
			columnNameList.add( "comment" );
			columnNameList.add( "watchFlag" );
			columnNameList.add( "updateDate" );
			columnNameList.add( "updateTime" );
			columnNameList.add( "fromTime" );
			columnNameList.add( "toTime" );
			columnNameList.add( "doAction" );
			columnNameList.add( "doOnce" );

			SearchResult result = super.refer( null, SQL_REFER_EXECUTEWORKINFO, cond );

			// Only the first row is returned; with no row the method returns null rather than an
			// empty DTO.
			if ( (result.getPageList() != null) && (result.getPageList().size() > 0) ) {
				resultDto = new WorkResultDto();
				resultDto = (WorkResultDto) result.getPageList().get( 0 );
			}
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException( 10400013L, 2, param, 0, e );
		}
		return resultDto;
	}

	@Override
	public WorkResultDto referFinishWorkInfo(final UserInfo userInfo, final Condition cond) throws ServiceException {

		super.setUserInfo(userInfo);

		WorkResultDto resultDto = null;
		try {
			// The three key fields fill :workStatusWorkName, :endDate and :endTime, which together
			// select one finished run in work_status.
			ArrayList<String> columnNameList = cond.getKeyDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add( "workStatusWorkName" );
			columnNameList.add( "endDate" );
			columnNameList.add( "endTime" );

			// The column names match the AS aliases in SQL_REFER_FINISHWORKINFO, which renames the
			// work_status columns to avoid clashing with the work_queue field names.
			columnNameList = cond.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add( "workStatusWorkName" );
			columnNameList.add( "workStatusComment" );
			columnNameList.add( "workStatusFromTime" );
			columnNameList.add( "workStatusToTime" );
			columnNameList.add( "workStatusDoAction" );
			columnNameList.add( "workStatusDoOnce" );
			columnNameList.add( "endDate" );
			columnNameList.add( "endTime" );

			SearchResult result = super.refer( null, SQL_REFER_FINISHWORKINFO, cond );
			if ( (result.getPageList() != null) && (result.getPageList().size() > 0) ) {
				resultDto = new WorkResultDto();
				resultDto = (WorkResultDto) result.getPageList().get( 0 );
			}
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException( 10400013L, 2, param, 0, e );
		}
		return resultDto;
	}

	@Override
	public SearchResult referActionList(final UserInfo userInfo, final Condition cond) throws ServiceException {

		super.setUserInfo(userInfo);

		// Placeholder result; it is replaced by the query result, and an SQLException is wrapped
		// instead of returning it.
		SearchResult result = new SearchResult( 0 );
		try {
			ArrayList<String> columnNameList = cond.getKeyDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add( "workName" );

			columnNameList = cond.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add( "actionId" );
			result = super.refer( null, SQL_REFER_ACTIONLIST, cond );
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException( 10400013L, 2, param, 0, e );
		}
		return result;
	}

	@Override
	public SearchResult referExecuteWorkList(final UserInfo userInfo, final Condition cond) throws ServiceException {

		super.setUserInfo(userInfo);

		SearchResult executeWorkResult = new SearchResult( 0 );
		try {
			// eventQueueWorkName fills both :eventQueueWorkName parameters of
			// SQL_REFER_EXECUTEWORKLIST.
			ArrayList<String> columnNameList = cond.getKeyDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add( "eventQueueWorkName" );
			columnNameList = cond.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add( "eventQueueWorkName" );
			columnNameList.add( "eventApply" );
			columnNameList.add( "eventQueueEventID" );
			columnNameList.add( "fstOccur" );
			columnNameList.add( "occurDate" );
			columnNameList.add( "occurTime" );
			executeWorkResult = super.refer( null, SQL_REFER_EXECUTEWORKLIST, cond );
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException( 10400013L, 2, param, 0, e );
		}
		return executeWorkResult;
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public SearchResult referFinishWorkList(final UserInfo userInfo, final Condition cond) throws ServiceException {

		super.setUserInfo(userInfo);

		SearchResult resWork = new SearchResult( 0 );
		SearchResult resEvent = new SearchResult( 0 );
		SearchResult finishWorkResult = new SearchResult( 0 );
		try {
			ArrayList<String> columnNameList = cond.getKeyDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add( "workName" );

			columnNameList = cond.getColumnDto().getColumnNameList();
			// The caller's page size is saved here because both raw queries run with page count 0
			// and paging is applied only to the merged list at the end.
			int count = cond.getPageCount();
			columnNameList.clear();
			columnNameList.add( "workName" );
			columnNameList.add( "actExec" );
			columnNameList.add( "endDate" );
			columnNameList.add( "endTime" );
			columnNameList.add( "endStatus" );
			// strings receives the previous run's end stamp and comment this run's end stamp,
			// through the aliases in SQL_REFER_FINISHWORKLIST1.
			columnNameList.add( "strings" );
			columnNameList.add( "comment" );
			cond.setPageCount( 0 );
			resWork = super.refer( null, SQL_REFER_FINISHWORKLIST1, cond );

			int totalCount = 0;

			List<EventResultDto> listWork = resWork.getPageList();

			List<EventResultDto> resList = new ArrayList<EventResultDto>();
			if ( (listWork != null) && (listWork.size() > 0) ) {
				// Runs come back newest first, so the first row's comment is the latest end stamp
				// and becomes the upper bound for the event query.
				String end = ((EventResultDto) listWork.get( 0 )).getComment();

				columnNameList.clear();
				columnNameList.add( "workName" );
				columnNameList.add( "eventID" );
				columnNameList.add( "occurDate" );
				columnNameList.add( "occurTime" );
				columnNameList.add( "occurStatus" );
				columnNameList.add( "comment" );
				cond.setPageCount( 0 );
				// The caller must supply an EventResultDto as the key DTO, otherwise this cast
				// throws ClassCastException.
				EventResultDto key = (EventResultDto) cond.getKeyDto();
				key.setOccurDateTime( end );
				resEvent = super.refer( null, SQL_REFER_FINISHWORKLIST2, cond );
				// The caller's page size is put back only on this path; when no finished run
				// exists the Condition keeps page count 0.
				cond.setPageCount( count );
				// The total comes from the event query, counted before events are matched to runs.
				totalCount = resEvent.getTotalRecord();

				List<EventResultDto> listEvent = resEvent.getPageList();

				// Each event is assigned to the finished run whose period (previous end .. this end) contains it
				Iterator<EventResultDto> iteWork = listWork.iterator();
				while ( iteWork.hasNext() ) {
					EventResultDto work = (EventResultDto) iteWork.next();

					// A null previous end marks the oldest run, whose window then starts at a zero
					// stamp that sorts before any stamp made of digits.
					String startDT = work.getStrings();
					if ( startDT == null ) {
						startDT = "0000000000000000";
					}
					String endDT = work.getComment();

					Iterator<EventResultDto> iteEvent = listEvent.iterator();
					while ( iteEvent.hasNext() ) {
						EventResultDto evt = (EventResultDto) iteEvent.next();
						// comment holds occurdate||occurtime from SQL_REFER_FINISHWORKLIST2.
						String occDT = evt.getComment();

						evt.setOccurDateTime( occDT );
						boolean match = false;

						// Stamps are compared as text, so this follows time order only while date
						// and time keep a fixed width; both ends are inclusive, e.g. start 0100,
						// end 0200 and event 0150 match, and so does event 0200.
						if ( (occDT.compareTo( startDT ) >= 0) && (occDT.compareTo( endDT ) <= 0) ) {
							match = true;
						}

						if ( match ) {
							evt.setActExec( work.getActExec() );
							evt.setEndDate( work.getEndDate() );
							evt.setEndTime( work.getEndTime() );
							evt.setEndStatus( work.getEndStatus() );

							resList.add( evt );

							// Removing the matched event stops it from being given to a second
							// run. Runs are visited newest first, so an event exactly on a
							// boundary stamp, e.g. 0100 between runs ending 0100 and 0200, goes to
							// the newer run.
							iteEvent.remove();
						}
					}
				}

				// After matching, the list is grouped by run rather than in the event query's
				// order, so it is sorted again before paging.
				Collections.sort( resList, new EventResultComparator() );
			}

			// The event result object is reused as the returned container. With no finished runs
			// it is still the initial empty result, so the caller gets an empty page with total 0.
			resWork = null;
			resEvent.setPageList( resList );
			resEvent.setPageCount( count );
			// Paging is computed here from the caller's page number, the saved page size and the
			// event total.
			resEvent.calculatePageEx( cond.getPage(), totalCount, resList );
			finishWorkResult = resEvent;

		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException( 10400013L, 2, param, 0, e );
		}
		return finishWorkResult;
	}

	@Override
	public SearchResult referWatchWorkList(final UserInfo userInfo, final Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		SearchResult workWatchResult = new SearchResult( 0 );
		try {
			// No key list is set because the watch query has no named parameter.
			ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add( "workName" );
			columnNameList.add( "comment" );
			columnNameList.add( "watchFlag" );
			columnNameList.add( "updateDate" );
			columnNameList.add( "updateTime" );
			columnNameList.add( "endCnt" );
			columnNameList.add( "occurCnt" );
			columnNameList.add( "eventCnt" );
			workWatchResult = super.refer( accSecondReferUser, SQL_REFER_WATCHWORK, cond );
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException( 10400013L, 2, param, 0, e );
		}
		return workWatchResult;
	}

	@Override
	public SearchResult referNonWatchWorkList(final UserInfo userInfo, final Condition cond) throws ServiceException {
		super.setUserInfo(userInfo);
		SearchResult workNonWatchResult = new SearchResult( 0 );
		try {
			ArrayList<String> columnNameList = cond.getColumnDto().getColumnNameList();
			columnNameList.clear();
			columnNameList.add( "workName" );
			columnNameList.add( "comment" );
			columnNameList.add( "updateDate" );
			columnNameList.add( "updateTime" );
			// Lists watched works that have no work_queue row, the complement of the joined rows
			// in SQL_REFER_WATCHWORK.
			workNonWatchResult = super.refer( accSecondReferUser, SQL_REFER_NONWATCHWORK, cond );
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException( 10400013L, 2, param, 0, e );
		}
		return workNonWatchResult;
	}

	@Override
	protected String toSQL(final String sqlId, final Condition cond) {
		String out = "";
		if ( SQL_REFER_EXECUTEWORKINFO.equals( sqlId ) ) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append( "SELECT WQ.workname, " );
			sqlBuf.append( "WQ.comment, " );
			sqlBuf.append( "WI.watchflag, " );
			sqlBuf.append( "WI.updateDate, " );
			sqlBuf.append( "WI.updateTime, " );
			sqlBuf.append( "WQ.fromtime, " );
			sqlBuf.append( "WQ.totime, " );
			sqlBuf.append( "WQ.doaction, " );
			sqlBuf.append( "WQ.doonce " );
			sqlBuf.append( "FROM work_queue WQ , " );
			sqlBuf.append( "WORK_INFO WI " );
			sqlBuf.append( "WHERE " );
			sqlBuf.append( "WQ.workname = :workName " );
			// The inner join drops a queued work that has no WORK_INFO row, so
			// referExecuteWorkInfo then returns null.
			sqlBuf.append( "AND WQ.workname = WI.workname " );
			out = sqlBuf.toString();
		} else if ( SQL_REFER_FINISHWORKINFO.equals( sqlId ) ) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append( "SELECT workname AS workStatusWorkName, " );
			sqlBuf.append( "comment AS workStatusComment, " );
			sqlBuf.append( "fromtime AS workStatusFromTime, " );
			sqlBuf.append( "totime AS workStatusToTime, " );
			sqlBuf.append( "doaction AS workStatusDoAction, " );
			sqlBuf.append( "doonce AS workStatusDoOnce, " );
			sqlBuf.append( "enddate, endtime " );
			sqlBuf.append( "FROM work_status " );
			sqlBuf.append( "WHERE " );
			sqlBuf.append( "workname = :workStatusWorkName " );
			sqlBuf.append( "AND enddate = :endDate " );
			sqlBuf.append( "AND endtime = :endTime " );
			out = sqlBuf.toString();
		} else if ( SQL_REFER_ACTIONLIST.equals( sqlId ) ) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append( "SELECT actionid " );
			sqlBuf.append( "FROM rel_action_info " );
			sqlBuf.append( "WHERE " );
			sqlBuf.append( "workname = :workName " );
			out = sqlBuf.toString();
		} else if ( SQL_REFER_EXECUTEWORKLIST.equals( sqlId ) ) {
			StringBuffer sql = new StringBuffer();
			// Gives one row per queued event of the work. The LEFT JOIN keeps events with no later
			// occurrence, leaving occurDate and occurTime null, and T1 is joined only for rows
			// whose fstoccur is 'Y'.
			sql.append( "SELECT   EQ.workname   AS eventQueueWorkName, " );
			sql.append( "         EQ.eventapply AS eventApply, " );
			sql.append( "         EQ.eventid    AS eventQueueEventID, " );
			sql.append( "         EQ.fstoccur   AS fstOccur, " );
			sql.append( "         T1.occurdate  AS occurDate, " );
			sql.append( "         T1.occurtime  AS occurTime " );
			sql.append( " FROM    event_queue EQ " );
			sql.append( "         LEFT JOIN " );
			sql.append( "                  ( SELECT ES.workname, " );
			sql.append( "                           ES.eventid  , " );
			sql.append( "                           ES.occurdate, " );
			sql.append( "                           ES.occurtime " );
			sql.append( "                  FROM " );
			// WS is the latest end of this work in work_status. T1 then holds events stamped after
			// that point.
			sql.append( "                           (SELECT MAX(enddate || endtime) AS endDate" );
			sql.append( "                           FROM    work_status " );
			sql.append( "                           WHERE   workname = :eventQueueWorkName " );
			sql.append( "                           ) AS WS " );
			sql.append( "                           LEFT JOIN event_status ES " );
			// The strict greater-than leaves out events stamped exactly at the latest end, while
			// the delete statement below keeps them with greater-or-equal.
			sql.append( "                           ON ( ES.occurdate || ES.occurtime > WS.endDate )" );
			sql.append( "                  GROUP BY ES.workname , " );
			sql.append( "                           ES.eventid  , " );
			sql.append( "                           ES.occurdate, " );
			sql.append( "                           ES.occurtime " );
			sql.append( "                  ) AS T1 " );
			sql.append( "         ON       EQ.fstoccur = 'Y' " );
			sql.append( "              AND EQ.workname = T1.workname " );
			sql.append( "              AND EQ.eventid  = T1.eventid " );
			sql.append( " WHERE    EQ.workname         = :eventQueueWorkName" );

			// A non-blank sort string from the caller replaces the default order; null or
			// whitespace falls back to event id, then newest occurrence first.
			String sortStr = cond.getSortSql();
			if ( (sortStr != null) && (!"".equals( sortStr.trim() )) ) {
				sql.append( " ORDER BY " );
				sql.append( sortStr );
			} else {
				sql.append( " ORDER BY EQ.eventid       , " );
				sql.append( "         T1.occurdate DESC, " );
				sql.append( "         T1.occurtime DESC" );
			}
			out = sql.toString();
		} else if ( SQL_REFER_FINISHWORKLIST1.equals( sqlId ) ) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append( "SELECT " );
			sqlBuf.append( "ws0.workname,ws0.enddate,ws0.endtime," );
			sqlBuf.append( "ws0.endstatus,ws0.actexec," );
			sqlBuf.append( "ws0.enddate||ws0.endtime AS comment," );
			// For each run the subquery finds the largest end stamp of the same work below its
			// own, that is the previous run's end; e.g. with ends 0100 and 0200, row 0200 gets
			// 0100 and row 0100 gets null.
			sqlBuf.append( "(SELECT MAX(enddate||endtime) FROM work_status ws1 " );
			sqlBuf.append( "WHERE ws0.workname = ws1.workname " );
			sqlBuf.append( "AND ws1.workname = :workName " );
			sqlBuf.append( "AND ws0.enddate||ws0.endtime > ws1.enddate||ws1.endtime ) " );
			sqlBuf.append( "AS strings FROM work_status ws0 " );
			sqlBuf.append( "WHERE ws0.workname = :workName " );
			// referFinishWorkList depends on this newest-first order both for its upper bound and
			// for how boundary events are assigned.
			sqlBuf.append( "ORDER BY comment DESC" );
			out = sqlBuf.toString();
		} else if ( SQL_REFER_FINISHWORKLIST2.equals( sqlId ) ) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append( "SELECT " );
			sqlBuf.append( "workname,occurdate,occurtime,eventid,occurstatus," );
			sqlBuf.append( "occurdate||occurtime AS comment " );
			sqlBuf.append( "FROM event_status " );
			// :occurDateTime is set by referFinishWorkList to the latest run end, so events after
			// the last finished run are left out.
			sqlBuf.append( "WHERE workname = :workName AND occurdate||occurtime <= :occurDateTime " );
			sqlBuf.append( "ORDER BY eventid,comment DESC" );
			out = sqlBuf.toString();
		} else if ( SQL_REFER_WATCHWORK.equals( sqlId ) ) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append( "SELECT WI.workname,WI.comment,WI.watchFlag,WI.updatedate,WI.updatetime," );
			sqlBuf.append( "WQ.endcnt,WQ.occurcnt,WQ.eventcnt" );
			// LEFT JOIN keeps watched works with no work_queue row, with null counts.
			sqlBuf.append( " FROM work_info AS WI LEFT JOIN" );
			sqlBuf.append( " work_queue AS WQ ON WI.workname = WQ.workname" );
			sqlBuf.append( " WHERE WI.watchflag='Y'" );
			String sortStr = cond.getSortSql();
			if ( (sortStr != null) && (!"".equals( sortStr.trim() )) ) {
				sqlBuf.append( " ORDER BY " );
				sqlBuf.append( sortStr );
			} else {
				sqlBuf.append( " ORDER BY WI.workname" );
			}
			out = sqlBuf.toString();
		} else if ( SQL_REFER_NONWATCHWORK.equals( sqlId ) ) {
			StringBuffer sqlBuf = new StringBuffer();
			sqlBuf.append( "SELECT workname,comment,updatedate,updatetime" );
			sqlBuf.append( " FROM work_info AS WI" );
			// Only works flagged for watching are considered; the NOT EXISTS keeps those absent
			// from work_queue.
			sqlBuf.append( " WHERE WI.watchflag='Y' AND NOT EXISTS (" );
			sqlBuf.append( "  SELECT workname FROM work_queue AS WQ" );
			sqlBuf.append( "  WHERE WI.workname=WQ.workname )" );
			sqlBuf.append( " ORDER BY WI.workname" );
			out = sqlBuf.toString();
		}
		return out;
	}

	protected String toSQL(final String sqlId, final String mode, final AbstractDto value, final AbstractDto key) {

		String workName = "";

		return workName;
	}

	@Override
	protected String toSQL(final String sqlId, final AbstractDto value, final AbstractDto key) {

		// Deletes this work's event_status rows carrying the fixed createuser, except those
		// stamped at or after the latest run end. E.g. with latest end 0200, events at 0200 and
		// 0250 stay and 0150 goes. If the work has no work_status row, MAX gives NULL, the
		// subquery is empty and every such event row of the work is deleted.
		if ( SQL_DELETE_ENDWORK_EVENT_STATUS.equals( sqlId ) ) {
			StringBuffer sql = new StringBuffer();
			sql.append( "DELETE " );
			sql.append( "FROM   event_status " );
			sql.append( "WHERE ( " );
			sql.append( "              workname,eventid,occurdate,occurtime " );
			sql.append( "       ) " );
			sql.append( "       NOT IN " );
			sql.append( "       (SELECT ES.workname , " );
			sql.append( "               ES.eventid  , " );
			sql.append( "               ES.occurdate, " );
			sql.append( "               ES.occurtime " );
			sql.append( "       FROM " );
			// The latest end is taken as one combined date||time stamp.
			sql.append( "               (SELECT MAX(enddate || endtime) AS endDate " );
			sql.append( "               FROM    work_status " );
			sql.append( "               WHERE   workname = :workName " );
			sql.append( "               ) AS WS " );
			sql.append( "               LEFT JOIN event_status ES " );
			sql.append( "               ON ( " );
			sql.append( "                               ES.occurdate || ES.occurtime >= WS.endDate " );
			sql.append( "                       ) " );
			sql.append( "       WHERE   workname=:workName " );
			sql.append( "       ) " );
			sql.append( "   AND createuser = 'A-AUTO' AND workname=:workName" );
			return sql.toString();
		} else if ( SQL_DELETE_ENDWORK_WORK_STATUS.equals( sqlId ) ) {
			// Removes every work_status row of the work that carries the fixed createuser value.
			StringBuffer sql = new StringBuffer();
			sql.append( "DELETE FROM work_status" );
			sql.append( " WHERE createuser = 'A-AUTO' AND workname = :workName" );
			return sql.toString();
		}
		// Any other id, including the null id used by updateWorkInfo, falls back to the base
		// class's statement built from the value and key DTOs.
		return super.createUpdateSQL( value, key );
	}

	@Override
	public DataSource getMcsDataSource() {
		return mcsDataSource;
	}

	@Override
	public void setMcsDataSource(final DataSource mcsDataSource) {
		this.mcsDataSource = mcsDataSource;
	}

	@Override
	public int deleteFinishWorkList(final UserInfo userInfo, final JniStatus jni, final WorkResultDto dto) throws ServiceException {
		super.setUserInfo(userInfo);
		try {
			// The DTO's own column list serves as the key list for both deletes, so only workName
			// is bound.
			ArrayList<String> keyList = dto.getColumnNameList();
			keyList.clear();
			keyList.add( "workName" );
			// Events must be deleted first, because their statement reads the latest end from
			// work_status; deleting work_status first would leave MAX null and remove every
			// matching event.
			super.delete( SQL_DELETE_ENDWORK_EVENT_STATUS, dto );
			super.delete( SQL_DELETE_ENDWORK_WORK_STATUS, dto );
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException( 10400011L, 1, param, 0, e );
		}

		// Returns 0 whatever the deletes removed; failures surface only as ServiceException.
		return 0;
	}

	@Override
	public String updateWorkInfo(final UserInfo userInfo, final WorkResultDto value, final WorkResultDto key)
			throws ServiceException {
		super.setUserInfo(userInfo);
		// The constant "true" is returned on success; failures throw instead of returning another
		// value.
		final String updateStatue = "true";
		// The value's columns are the ones written to work_queue and the key's workName selects
		// the row, through the fallback statement and generateUpdParam.
		value.setTableName( "work_queue" );
		ArrayList<String> columnNameList = value.getColumnNameList();
		columnNameList.clear();
		columnNameList.add( "fromTime" );
		columnNameList.add( "toTime" );
		columnNameList.add( "doAction" );
		columnNameList.add( "doOnce" );
		columnNameList = key.getColumnNameList();
		columnNameList.clear();
		columnNameList.add( "workName" );
		try {
			super.update( null, value, key );
		} catch (SQLException e) {
			String[] param = new String[0];
			throw new ServiceException( 10400010L, 2, param, 0, e );
		}
		return updateStatue;
	}

	@Override
	protected HashMap<String, Object> generateUpdParam(final String sqlid, final AbstractDto value, final AbstractDto key)
			throws SQLException {
		// Every update id shares the parameters the base class builds from value and key.
		return super.createUpdParam( value, key );
	}

	@Override
	public void addWatchWork(final UserInfo userInfo, final JniStatus jni, final String workName) throws ServiceException {
		super.setUserInfo( userInfo );
		// The call runs in the order connect, check the handle, add the watch, and disconnect. A
		// failed connect, a non-zero JNI error code or a zero handle all count as a connection
		// failure. A non-zero return from the call raises a separate error.
		WorkJNIDto workJNIDto = new WorkJNIDto();
		AplHandler apl = new AplHandler();
		// The fixed system id is set before connect, which reads it from the handler.
		apl.setSystemId( "10" );
		workJNIDto.setWorkName( workName );
		String[] param = new String[0];

		try {
			if ( !EventServerAPI.connect( apl, jni ) ) {
				throw new ServiceException( 10100002L, 4, param, 0, null );
			}
			if ( (jni.getErrorCode() != 0) || (apl.getHandler() == 0) ) {
				throw new ServiceException( 10100002L, 4, param, 0, null );
			}

			int codeEvent = EventServerAPI.addWatchWork( jni, workJNIDto, apl );
			if ( codeEvent != 0 ) {
				throw new ServiceException( 10300007L, 4, param, 0, null );
			}
		} catch (ServiceException e) {
			// Rewraps the ServiceException with the same code, site and parameters, keeping the
			// original as the cause.
			throw new ServiceException( e.getErrorCode(), e.getErrorSite(), e.getErrorParam(), 0, e );
		} finally {
			// The finally block runs on success and on failure alike. If the JNI error code is set
			// or the handle is zero it throws without calling discon; otherwise it disconnects and
			// throws if discon reports failure.
			if ( (jni.getErrorCode() != 0) || (apl.getHandler() == 0) ) {
				throw new ServiceException( 10100002L, 4, param, 0, null );
			}

			if ( !EventServerAPI.discon( apl, jni ) ) {
				throw new ServiceException( 10100002L, 4, param, 0, null );
			}
		}
	}

	@Override
	public void delWatchWork(final UserInfo userInfo, final JniStatus jni, final String workName) throws ServiceException {
		super.setUserInfo( userInfo );
		// Follows the same connect, check, call and disconnect sequence as addWatchWork, calling
		// delWatchWork instead.
		WorkJNIDto workJNIDto = new WorkJNIDto();
		AplHandler apl = new AplHandler();
		apl.setSystemId( "10" );
		workJNIDto.setWorkName( workName );
		String[] param = new String[0];

		try {
			if ( !EventServerAPI.connect( apl, jni ) ) {
				throw new ServiceException( 10100002L, 4, param, 0, null );
			}
			if ( (jni.getErrorCode() != 0) || (apl.getHandler() == 0) ) {
				throw new ServiceException( 10100002L, 4, param, 0, null );
			}

			int codeEvent = EventServerAPI.delWatchWork( jni, workJNIDto, apl );
			if ( codeEvent != 0 ) {
				throw new ServiceException( 10300007L, 4, param, 0, null );
			}
		} catch (ServiceException e) {
			throw new ServiceException( e.getErrorCode(), e.getErrorSite(), e.getErrorParam(), 0, e );
		} finally {
			// As in addWatchWork, the handle is checked again before discon, and a bad handle
			// throws without disconnecting.
			if ( (jni.getErrorCode() != 0) || (apl.getHandler() == 0) ) {
				throw new ServiceException( 10100002L, 4, param, 0, null );
			}
			if ( !EventServerAPI.discon( apl, jni ) ) {
				throw new ServiceException( 10100002L, 4, param, 0, null );
			}
		}
	}
}
