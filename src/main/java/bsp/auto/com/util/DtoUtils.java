/*
 * Produces audit entries (SecurityLogInfo) describing how DTOs changed, and folds the register,
 * update and delete outcome of child-record lists into the new DTO. merge() picks a process mode
 * for the master record, logs it, then walks every list-valued column, matching old and new
 * children by primary-key getters held in pkGetters. generateSecurityLog() builds a base entry
 * through generateLogInfo() and, for updates, adds one or more entries per changed scalar column,
 * with values rendered by convertValue(). SetCloneData() leaves a child identifier in SubMstID,
 * and the next generateSecurityLog() call uses it and then clears it. pkGetters, SubMstChk and
 * SubMstID are per-instance mutable state, so two merges interleaved on one instance would mix
 * their data.
 */
package bsp.auto.com.util;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ActionInfoDto;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.BaseDayDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.EventInfoDto;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkScheduleDetailDto;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.TdPreNetworkDto;
import bsp.auto.dto.TmAutoCmdDto;
import bsp.auto.dto.TmEventAgentDto;
import bsp.auto.dto.TmJobInfoDto;
import bsp.auto.dto.TmMonitorDto;
import bsp.auto.dto.TmPluginNJDto;
import bsp.auto.dto.TmResManageNDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.WatchMonitorDto;
import bsp.auto.dto.WatchNetworkDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.ServiceException;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * Each instance carries the state of one merge: key getters for the child list being compared, the
 * identifier prefix of the current child, and the acting user.
 */
public class DtoUtils {

	/**
	 * Process-mode values kept in each DTO's processModeFlag; generateLogInfo uses them directly
	 * as indexes, so 0 to 3 map to the newCreate, update1 and delete messages and to an empty
	 * detail.
	 */
	public final static int MODE_REGIST = 0;
	public final static int MODE_UPDATE = 1;
	public final static int MODE_DELETE = 2;
	public final static int MODE_VOID = 3;

	/**
	 * Reflective getter names are this prefix followed by StringUtils.firstUpperCase of a column
	 * or key name.
	 */
	private final static String GET = "get";
	/**
	 * Matched against getClass().getName(); "[B" is the JVM class name of byte[], so only
	 * primitive byte arrays take the hex-list path.
	 */
	protected final static String BYTE = "java.lang.Byte";
	protected final static String BYTES = "[B";

	/**
	 * Separator placed between the hex bytes of a byte[] value.
	 */
	public final static String SPLIT_COMMA = ",";
	/**
	 * Placed between old and new value in an update detail, giving text such as "1 -> 2".
	 */
	public final static String MARK_CHANGE = " -> ";

	/**
	 * Getters for the primary-key columns of the child list being compared; rebuilt by
	 * buildPkGetters, read by isSameRecord and emptied when merge finishes.
	 */
	private List<Method> pkGetters;
	/**
	 * When null, generateLogInfo records an empty user id.
	 */
	private UserInfo userInfo;
	/**
	 * Set only around the SetCloneData call for matched children in merge; while it is false
	 * SetCloneData clears SubMstID, so other callers get no identifier prefix.
	 */
	private boolean SubMstChk = false;
	/**
	 * Prefix put before the detail text of per-column entries; generateSecurityLog resets it to ""
	 * at the end of each call that does not return early.
	 */
	private String SubMstID =  "";

	/**
	 * Shared by all instances and keyed by "table.column"; filled on demand by
	 * createMsgConverterMap the first time convertValue finds it empty.
	 */
	private static Hashtable<String, MsgConverter> mapMsgConverter = new Hashtable<String, MsgConverter>();
	
	/**
	 * When true, calls that pass a master DTO are ignored, so only the master's own entries reach
	 * the log list.
	 */
	private boolean blockRelMstLog = false;
	
	public boolean isBlockRelMstLog() {
		return blockRelMstLog;
	}


	public void setBlockRelMstLog(boolean blockRelMstLog) {
		this.blockRelMstLog = blockRelMstLog;
	}


	/**
	 * Starts with no key getters and no user, so log entries get an empty user id.
	 */
	public DtoUtils() {
		pkGetters = new ArrayList<Method>();
		userInfo = null;
	}

	public DtoUtils(UserInfo userInfo) {
		this();
		this.userInfo = userInfo;
	}

	/**
	 * Requires at least one DTO to be non-null. A null oldDto means register and returns newDto; a
	 * null newDto means delete and returns oldDto; otherwise every list-valued column of newDto is
	 * reconciled against oldDto and newDto is returned with its child lists holding deleted items
	 * as well. Log entries are appended to logInfoList in order: master first, then per list the
	 * matched, removed and added children.
	 */
	public AbstractDto merge(AbstractDto oldDto, AbstractDto newDto, List<SecurityLogInfo> logInfoList) throws ServiceException {

		if (oldDto == null) {
			newDto.setProcessModeFlag(MODE_REGIST);
			generateSecurityLog(null,newDto, null, logInfoList);
			return newDto;
		}

		if (newDto == null) {
			oldDto.setProcessModeFlag(MODE_DELETE);
			generateSecurityLog(null,oldDto, null, logInfoList);
			return oldDto;
		}

		// The master's update entries are added before any child is looked at, so its column
		// changes come first in the list.
		newDto.setProcessModeFlag(MODE_UPDATE);
		generateSecurityLog(null,newDto, oldDto, logInfoList);

		try {
			// Only columns whose getter returns a List take part; scalar columns were already
			// compared by the call above.
			List<Method> getters = listGetters(newDto);
			for (int i = 0; i < getters.size(); i++) {
				Method getter = getters.get(i);

				// The casts are unchecked; items that are not AbstractDto fail with
				// ClassCastException when read and that list is skipped by the catch below. A null
				// list raises NullPointerException, which the outer catch wraps in
				// ServiceException.
				@SuppressWarnings("unchecked")
				List<AbstractDto> oldList = (List<AbstractDto>)getter.invoke(oldDto);
				@SuppressWarnings("unchecked")
				List<AbstractDto> newList = (List<AbstractDto>)getter.invoke(newDto);

				try {
					List<AbstractDto> delList = new ArrayList<AbstractDto>();

					String tableName = null;
					ArrayList<String> columnNameList = null;
					ArrayList<String> pkNameList = null;
					// Key getters and table metadata are captured once per list, from the first
					// old item and the first new item, or from the first old item alone when the
					// new list is empty.
					boolean isBuilt = false;

					for (int j = 0; j < oldList.size(); j++) {
						AbstractDto oldItem = oldList.get(j);

						boolean hasFound = false;

						for (int k = 0; k < newList.size(); k++) {
							AbstractDto newItem = newList.get(k);

							// On the first comparison, key getters come from the old item's key
							// names and table name, columns and key names from the first new item;
							// these are later stamped onto every logged child so all entries use
							// the same metadata.
							if (!isBuilt) {
								buildPkGetters(oldItem);
								AbstractDto item = newList.get(k);
								tableName = item.getTableName();
								columnNameList = item.getColumnNameList();
								pkNameList = item.getPkNameList();
								isBuilt = true;
							}

							// Children count as the same record when every primary-key value is
							// equal; the first match ends the inner search.
							if (isSameRecord(oldItem, newItem)) {

								newItem.setProcessModeFlag(MODE_UPDATE);

								if (isBuilt) {
									newItem.setTableName(tableName);
									newItem.setColumnNameList(columnNameList);
									newItem.setPkNameList(pkNameList);
								}
								// With SubMstChk on, SetCloneData keeps the child's identifier in
								// SubMstID and, in update mode, returns newItem itself unless the
								// item is marked deleted, so the log compares newItem column by
								// column with oldItem.
								SubMstChk = true;
								AbstractDto tmpDto = SetCloneData(newItem, true);
								SubMstChk = false;
								// Passing newDto as master makes the entry carry the master's keys
								// and name and take its type from the master's flag.
								generateSecurityLog(newDto,tmpDto, oldItem, logInfoList);

								hasFound = true;

								break;
							}
						}

						if (!isBuilt) {
							buildPkGetters(oldItem);
							AbstractDto item = oldList.get(j);
							tableName = item.getTableName();
							columnNameList = item.getColumnNameList();
							pkNameList = item.getPkNameList();
							isBuilt = true;
						}

						// An old child with no match is logged as an update between a clone whose
						// identifying field is blanked and the item itself; for a TmJobInfoDto
						// with job number 5 the job number column shows "5 -> 0". It is then
						// marked for deletion.
						if (!hasFound) {
							if (isBuilt) {
								oldItem.setTableName(tableName);
								oldItem.setColumnNameList(columnNameList);
								oldItem.setPkNameList(pkNameList);
							}
							oldItem.setProcessModeFlag(MODE_UPDATE);
							generateSecurityLog(newDto, SetCloneData(oldItem, false), oldItem, logInfoList);
							oldItem.setProcessModeFlag(MODE_DELETE);
							delList.add(oldItem);
						}
					}

					// Removed children go to the front of the list returned by the new DTO's
					// getter, so whatever persists that list sees them first, flagged MODE_DELETE.
					newList.addAll(0, delList);

					for (int j = 0; j < newList.size(); j++) {
						AbstractDto item = newList.get(j);

						// Only items still flagged MODE_REGIST are logged here; matched ones were
						// switched to MODE_UPDATE and removed ones to MODE_DELETE.
						if (item.getProcessModeFlag() == MODE_REGIST) {
							if (isBuilt) {
								item.setTableName(tableName);
								item.setColumnNameList(columnNameList);
								item.setPkNameList(pkNameList);
							}
							item.setProcessModeFlag(MODE_UPDATE);
							// Old and new are swapped compared with the removal case: the blanked
							// clone is the old side, so the identifier shows as " -> ID". The flag
							// is set to update only for logging and restored afterwards.
							generateSecurityLog(newDto, item, SetCloneData(item, false), logInfoList);
							item.setProcessModeFlag(MODE_REGIST);
						}
					}
				} catch (ClassCastException ce) {
				}
			}

			// Cleared so key getters of this merge are not reused by a later call on the same
			// instance.
			clearPkGetters();

			return newDto;
		} catch (Exception e) {
			throw new ServiceException("DtoUtils.merge() failed.", e);
		}
	}

	private void clearPkGetters() {
		pkGetters.clear();
	}

	/**
	 * Replaces the current key getters with one public no-argument getter per key name of the
	 * given item, in key-list order; NoSuchMethodException is thrown if a key has no such getter.
	 */
	@SuppressWarnings("unchecked")
	private void buildPkGetters(AbstractDto item)
			throws SecurityException, NoSuchMethodException {
		clearPkGetters();

		Class klass = item.getClass();
		ArrayList<String> pkNameList = item.getPkNameList();

		for (int i = 0; i < pkNameList.size(); i++) {
			String getterName = new StringBuilder(GET).append(StringUtils.firstUpperCase(
					pkNameList.get(i))).toString();
			Method getter = klass.getMethod(getterName);
			pkGetters.add(getter);
		}
	}

	/**
	 * Compares every key value with equals(); with no key getters it returns true, so the first
	 * new item matches any old one. A null old key value raises NullPointerException, and byte[]
	 * keys compare by identity.
	 */
	private boolean isSameRecord(AbstractDto oldItem, AbstractDto newItem) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		for (int i = 0; i < pkGetters.size(); i++) {
			Method getter = pkGetters.get(i);
			Object oldValue = getter.invoke(oldItem);
			Object newValue = getter.invoke(newItem);

			if (!oldValue.equals(newValue)) {
				return false;
			}
		}

		return true;
	}

    /**
     * Returns the getters of the DTO's columns that return a List, in column order; a column
     * without a public getter makes the whole call fail with ServiceException.
     */
    @SuppressWarnings("unchecked")
	private List<Method> listGetters(AbstractDto dto) throws ServiceException {
    	Class klass = dto.getClass();
    	List<Method> getters = new ArrayList<Method>();

    	ArrayList<String> colList = dto.getColumnNameList();
    	for (int i = 0; i < colList.size(); i++) {
    		String colName = colList.get(i);
    		String getterName = new StringBuilder(GET).append(StringUtils.firstUpperCase(colName)).toString();

    		Method getter;
			try {
				getter = klass.getMethod(getterName);
			} catch (Exception e) {
				throw new ServiceException("DtoUtils.listGetters() failed.", e);
			}

			if (List.class.isAssignableFrom(getter.getReturnType())) {
    			getters.add(getter);
    		}
    	}

    	return getters;
    }

	/**
	 * Appends entries for dto to logInfoList. For a child call, dtoMain supplies name, keys, agent
	 * and mode. Register, delete and any other mode add one summary entry; update adds only
	 * per-column clones of the base entry, one or more for each scalar column whose rendered value
	 * differs between oldDto and dto.
	 */
	private void generateSecurityLog(AbstractDto dtoMain, AbstractDto dto, AbstractDto oldDto, List<SecurityLogInfo> logInfoList) throws ServiceException {
		
		if(dtoMain != null && blockRelMstLog){
			return;
		}
		
		SecurityLogInfo logInfo;
		logInfo = generateLogInfo(dto);

		int type = dto.getProcessModeFlag();

		// Child entries are filed under the master record and take its mode, so a child compared
		// during a master update is always handled by the update branch.
		if (dtoMain != null) {
			ModifySecLog(generateLogInfo(dtoMain), logInfo);
			type = dtoMain.getProcessModeFlag();
		}

		switch (type) {
		case MODE_REGIST:
			logInfoList.add(logInfo);
			break;

		case MODE_UPDATE:
			ArrayList<String> colList = dto.getColumnNameList();
			for (int i = 0; i < colList.size(); i++) {
				String colName = colList.get(i);
				String changes = "";

				try {
					String getterName = new StringBuilder(GET).append(StringUtils.firstUpperCase(colName)).toString();
					Method getter = dto.getClass().getMethod(getterName);

					// List columns are skipped because merge logs their items one by one.
					if (List.class.isAssignableFrom(getter.getReturnType())) {
						continue;
					}

					// A null oldDto gives a null old value, which convertValue turns into "", so
					// every non-empty column shows up as " -> value".
					Object oldValue = (oldDto == null) ? null : getter.invoke(oldDto);
					Object newValue = (dto == null) ? null : getter.invoke(dto);


					// Values are converted before comparison, so byte arrays are compared by their
					// hex text and coded values by their message text.
					oldValue = convertValue(dto.getTableName(), colName, oldValue);
					newValue = convertValue(dto.getTableName(), colName, newValue);


					// Values longer than 512 characters in total are split into numbered entries:
					// old-value pieces, a marker entry, then new-value pieces. Example: old 1100
					// chars and new 30 give [1] 512, [2] 512, [3] 76, [4] " -> ", [5] the new
					// value; old 10 and new 600 give [1] old, [2] " -> ", [3] 512, [4] 88.
					if (!oldValue.equals(newValue)) {
						StringBuffer strBuf = new StringBuffer();
						StringBuffer strBufBefor = new StringBuffer();
						StringBuffer strBufAfter = new StringBuffer();
						int MaxLength = 512;

						strBufBefor.append(oldValue);
						strBufAfter.append(newValue);

						if( strBufBefor.length()+strBufAfter.length() > MaxLength)
						{
							int SeqNoAdd = 1;
							if( strBufBefor.length() > MaxLength)
							{
								int strBufBeforLen = strBufBefor.length();
								// A remainder check turns the division into a ceiling, so 1024
								// chars give 2 pieces and 1025 give 3.
								double BuflenD = strBufBeforLen % MaxLength;
								int Buflen;
								if( BuflenD == 0.0)
								{
									Buflen = strBufBeforLen / MaxLength;
								}
								else
								{
									Buflen = ((strBufBeforLen / MaxLength) + 1);
								}

								int ChangeBufLen;
								ChangeBufLen = MaxLength;
								for(int Count =1; Count < Buflen+1; Count++)
								{
									// The last piece is cut to the characters that remain.
									if(strBufBeforLen < ChangeBufLen)
									{
										ChangeBufLen = strBufBeforLen;
									}
									String BefreBufStr = new String();
									String SeqNo = Integer.toString(Count);
									BefreBufStr = strBufBefor.toString().substring(0, ChangeBufLen);
									changes = new StringBuilder("[").append(SeqNo).append("] ").append(BefreBufStr).toString();
									SecurityLogInfo BfcolInfo = (SecurityLogInfo) logInfo.clone();
									BfcolInfo.setItemName(getLogText(colName));
									BfcolInfo.setDetail(new StringBuilder(SubMstID).append(changes).toString());
									logInfoList.add(BfcolInfo);
									// Each entry takes the head of the buffer and then removes it,
									// so the next piece starts where this one ended.
									strBufBefor.delete(0, ChangeBufLen);
									strBufBeforLen = strBufBeforLen - ChangeBufLen;
									SeqNoAdd = Count;
								}
							}
							else
							{
								int Count = 1;
								changes = new StringBuilder("[").append(Integer.toString(Count)).append("] ").append(strBufBefor.toString()).toString();
								SecurityLogInfo BfcolInfo = (SecurityLogInfo) logInfo.clone();
								BfcolInfo.setItemName(getLogText(colName));
								BfcolInfo.setDetail(new StringBuilder(SubMstID).append(changes).toString());
								logInfoList.add(BfcolInfo);
							}

							// strBuf is empty at this point, so the marker entry holds only " ->
							// ".
							strBuf.append(MARK_CHANGE);
							// Continues the numbering after the last old-value piece; with one old
							// piece it stays 1, so the marker is [2].
							SeqNoAdd = SeqNoAdd + 1;

							changes = new StringBuilder("[").append(Integer.toString(SeqNoAdd)).append("] ").append(strBuf.toString()).toString();
							SecurityLogInfo colInfo = (SecurityLogInfo) logInfo.clone();
							colInfo.setItemName(getLogText(colName));
							colInfo.setDetail(new StringBuilder(SubMstID).append(changes).toString());
							logInfoList.add(colInfo);

							if( strBufAfter.length() > MaxLength)
							{
								int strBufAfterLen = strBufAfter.length();
								double BuflenD = strBufAfterLen % MaxLength;
								int Buflen;
								if( BuflenD == 0.0)
								{
									Buflen = strBufAfterLen / MaxLength;
								}
								else
								{
									Buflen = ((strBufAfterLen / MaxLength) + 1);
								}

								int ChangeBufLen;
								ChangeBufLen = MaxLength;
								for(int Count =1; Count < Buflen+1; Count++)
								{
									if(strBufAfterLen < ChangeBufLen)
									{
										ChangeBufLen = strBufAfterLen;
									}
									String AfterBufStr = new String();
									// New-value pieces continue the numbering after the marker
									// entry.
									String SeqNo = Integer.toString(Count + SeqNoAdd);
									AfterBufStr = strBufAfter.toString().substring(0, ChangeBufLen);
									changes = new StringBuilder("[").append(SeqNo).append("] ").append(AfterBufStr).toString();
									SecurityLogInfo BfcolInfo = (SecurityLogInfo) logInfo.clone();
									BfcolInfo.setItemName(getLogText(colName));
									BfcolInfo.setDetail(new StringBuilder(SubMstID).append(changes).toString());
									logInfoList.add(BfcolInfo);
									strBufAfter.delete(0, ChangeBufLen);
									strBufAfterLen = strBufAfterLen - ChangeBufLen;
								}
							}
							else
							{
								changes = new StringBuilder("[").append(Integer.toString(SeqNoAdd + 1)).append("] ").append(strBufAfter.toString()).toString();
								SecurityLogInfo AfcolInfo = (SecurityLogInfo) logInfo.clone();
								AfcolInfo.setItemName(getLogText(colName));
								AfcolInfo.setDetail(new StringBuilder(SubMstID).append(changes).toString());
								logInfoList.add(AfcolInfo);
							}

						}
						else
						{
							// For column r3Password the detail holds the update1 message instead
							// of the old and new values.
							if ("r3Password".equals(colList.get(i))) {
								strBuf.append(FacesUtils.getMessageResource("update1"));
							} else {
								strBuf.append(oldValue);
								strBuf.append(MARK_CHANGE);
								strBuf.append(newValue);
							}
							changes = strBuf.toString();
							SecurityLogInfo colInfo = (SecurityLogInfo) logInfo.clone();
							colInfo.setItemName(getLogText(colName));
    						colInfo.setDetail(new StringBuilder(SubMstID).append(changes).toString());
    						logInfoList.add(colInfo);
						}
					}
				} catch(Exception e) {
					new ServiceException("DtoUtils.generateSecurityLog() failed.", e);
					SecurityLogInfo colInfo = (SecurityLogInfo) logInfo.clone();
					colInfo.setItemName(getLogText(colName));
					colInfo.setDetail(new StringBuilder(SubMstID).append(changes).toString());
					logInfoList.add(colInfo);
				}
			}
			break;

		case MODE_DELETE:
			logInfoList.add(logInfo);
			break;

		default:
			logInfoList.add(logInfo);
			break;
		}
		// Clears the child identifier so it prefixes only the entries written by this call.
		SubMstID = "";
	}

	/**
	 * Renders a value as text without a table lookup: null becomes "", a Byte becomes two-digit
	 * lowercase hex (5 gives "0x05", -1 gives "0xff"), a byte[] becomes comma-joined hex ({1, -2}
	 * gives "0x01,0xfe"), and anything else is returned unchanged; failures are logged and give
	 * "".
	 */
	private Object convertValue(Object oValue)
	{
		String strValue;
		try
		{
			if( oValue == null )
			{
				return("");
			}

			if( BYTE.equals(oValue.getClass().getName()))
			{
				Byte bValue = (Byte)oValue;
				int iValue = bValue.intValue();
				// Masking with 0xff turns the signed byte into 0 to 255 before hex formatting.
				iValue = iValue & 0xff;
				strValue = "";
				strValue = Integer.toHexString(iValue);
				if( strValue.length() == 1 )
				{
					strValue = new StringBuilder("0x0").append(strValue).toString();
					return( strValue );
				}
				strValue = new StringBuilder("0x").append(strValue).toString();
				return( strValue );
			}

			if( BYTES.equals(oValue.getClass().getName()))
			{
				int iLen = Array.getLength(oValue);
				StringBuffer sbValue = new StringBuffer("");
				strValue = "";
				Byte bValue = 0;
				int iValue = 0;
				for( int i = 0; i < iLen; i++ )
				{
					bValue = Array.getByte(oValue, i);
					iValue = bValue.intValue();
					iValue = iValue & 0xff;
					sbValue.append("0x");
					strValue = Integer.toHexString(iValue);
					if( strValue.length() == 1 )
					{
						sbValue.append("0");
					}
					sbValue.append(strValue);
					if( i < iLen - 1 )
					{
						sbValue.append(SPLIT_COMMA);
					}
				}
				return( sbValue.toString() );
			}
			return( oValue );
		}
		catch( Exception e )
		{
			LogWriter.exception(e);
		}
		return( "" );
	}



	/**
	 * Fills the shared map with converters built from value-to-message-key tables, registered
	 * under "table.column" keys that must match the DTO's table name and column name exactly, case
	 * included. It is synchronized, and a repeat call replaces existing entries with new objects.
	 * It always returns true.
	 */
	public static synchronized boolean  createMsgConverterMap()
	{
		ConvertTbl colCycle[] = {
				new ConvertTbl(0,"tm_autocommand.cycle.DAY"),
				new ConvertTbl(1,"tm_autocommand.cycle.WEEK"),
				new ConvertTbl(2,"tm_autocommand.cycle.MONTH")};
		ConvertTbl colExpansion1[] = {
				new ConvertTbl(1,"tm_autocommand.expansion1.1WEEK"),
				new ConvertTbl(2,"tm_autocommand.expansion1.2WEEK"),
				new ConvertTbl(3,"tm_autocommand.expansion1.3WEEK"),
				new ConvertTbl(4,"tm_autocommand.expansion1.4WEEK"),
				new ConvertTbl(5,"tm_autocommand.expansion1.5WEEK"),
				new ConvertTbl(6,"tm_autocommand.expansion1.6WEEK"),
				new ConvertTbl(7,"tm_autocommand.expansion1.7WEEK")};
		ConvertTbl colSubcycle[] = {
				new ConvertTbl(1,"td_baseday.subcycle.1STWEEK"),
				new ConvertTbl(2,"td_baseday.subcycle.2NDWEEK"),
				new ConvertTbl(3,"td_baseday.subcycle.3RDWEEK"),
				new ConvertTbl(4,"td_baseday.subcycle.4THWEEK"),
				new ConvertTbl(5,"td_baseday.subcycle.5THWEEK"),
				new ConvertTbl(6,"td_baseday.subcycle.LASTWEEK"),
				new ConvertTbl(15,"td_baseday.subcycle.CAL_BASENUM"),
				new ConvertTbl(17,"td_baseday.subcycle.CAL_1STWEEK"),
				new ConvertTbl(18,"td_baseday.subcycle.CAL_2NDWEEK"),
				new ConvertTbl(19,"td_baseday.subcycle.CAL_3RDWEEK"),
				new ConvertTbl(20,"td_baseday.subcycle.CAL_4THWEEK"),
				new ConvertTbl(21,"td_baseday.subcycle.AL_5THWEEK"),
				new ConvertTbl(22,"td_baseday.subcycle.CAL_6THWEEK")};
		ConvertTbl colPattern[] = {
				new ConvertTbl(1,"tm_schdulebase.pattern.AUUX_PATTERN_HOLIDAY"),
				new ConvertTbl(2,"tm_schdulebase.pattern.AUUX_PATTERN_WORKING")};
		ConvertTbl colBasicCycle[] = {
				new ConvertTbl(1,"tm_schdulebase.basiccycle.AUUX_CYCLE_DAILY"),
				new ConvertTbl(2,"tm_schdulebase.basiccycle.AUUX_CYCLE_WEEKLY"),
				new ConvertTbl(3,"tm_schdulebase.basiccycle.AUUX_CYCLE_MONTHLY")};
		ConvertTbl colShiftPattern[] = {
				new ConvertTbl(1,"tm_schdulebase.shiftpattern.AUUX_SHIFT_NOSCHE"),
				new ConvertTbl(2,"tm_schdulebase.shiftpattern.AUUX_SHIFT_BEFORE"),
				new ConvertTbl(3,"tm_schdulebase.shiftpattern.AUUX_SHIFT_BEHIND"),
				new ConvertTbl(4,"tm_schdulebase.shiftpattern.AUUX_SHIFT_BEHIND2"),
				new ConvertTbl(5,"tm_schdulebase.shiftpattern.AUUX_SHIFT_BEHIND3"),
				new ConvertTbl(6,"tm_schdulebase.shiftpattern.AUUX_SHIFT_SCHE"),};
		ConvertTbl colWorkingDay[] = {
				new ConvertTbl(1,"tm_schdulebase.workingday.WEEK"),
				new ConvertTbl(2,"tm_schdulebase.workingday.DAYLY"),
				new ConvertTbl(3,"tm_schdulebase.workingday.LASTWEEK")};
		ConvertTbl colHolidayAttr[] = {
				new ConvertTbl(0,"tm_holidaydef.holidayattr.AUUX_HOLIDAY_NATIONAL"),
				new ConvertTbl(1,"tm_holidaydef.holidayattr.AUUX_HOLIDAY_OWNDEFINE")};
		ConvertTbl colJobAttr[] = {
				new ConvertTbl(136,"tm_jobinfo.jobattr.NTJMAXA"),
				new ConvertTbl(32,"tm_jobinfo.jobattr.NTJDMYA"),
				new ConvertTbl(128,"tm_jobinfo.jobattr.NTJJOBA"),
				new ConvertTbl(40,"tm_jobinfo.jobattr.NTJDMY_MAXA")};
		ConvertTbl colRecJobAttr[] = {
				new ConvertTbl(0,"tm_jobinfo.recjobattr.JOB"),
				new ConvertTbl(1,"tm_jobinfo.recjobattr.RECOVERY")};
		ConvertTbl colNormalRerun[] = {
				new ConvertTbl(0,"tm_parameter.normalrerun.NOMAL"),
				new ConvertTbl(1,"tm_parameter.normalrerun.RERUN")};
		ConvertTbl colPluginKind[] = {
				new ConvertTbl(1,"tm_plugind.pluginkind.W_BAT"),
				new ConvertTbl(2,"tm_plugind.pluginkind.W_EXE"),
				new ConvertTbl(8,"tm_plugind.pluginkind.U_SHELL"),
				new ConvertTbl(9,"tm_plugind.pluginkind.U_EXE")};
		ConvertTbl colRecordId[] = {
				new ConvertTbl(1,"tm_pluginnj.recordid.NETWORK"),
				new ConvertTbl(2,"tm_pluginnj.recordid.JOB")};
		ConvertTbl colBackAndFrond[] = {
				new ConvertTbl(0,"tm_pluginnj.backandfrond.BEFORE"),
				new ConvertTbl(1,"tm_pluginnj.backandfrond.AFTER")};
		ConvertTbl colReleaseType[] = {
				new ConvertTbl(1,"tm_resmanagen.releasetype.AUTO"),
				new ConvertTbl(2,"tm_resmanagen.releasetype.MANUAL"),
				new ConvertTbl(1,"tm_resmanagej.releasetype.AUTO"),
				new ConvertTbl(2,"tm_resmanagej.releasetype.MANUAL")};
		ConvertTbl colNetworkAttr[] = {
				new ConvertTbl(16,"tm_networkn.networkattr.NTNMNON"),
				new ConvertTbl(32,"tm_networkn.networkattr.NTNPOPE"),
				new ConvertTbl(64,"tm_networkn.networkattr.NTNHOLD"),
				new ConvertTbl(128,"tm_networkn.networkattr.NTNINPUT")};
		ConvertTbl colDnwkAttr[] = {
				new ConvertTbl(16,"tm_dnwknet.dnwkattr.NTNMNON"),
				new ConvertTbl(32,"tm_dnwknet.dnwkattr.NTNPOPE"),
				new ConvertTbl(64,"tm_dnwknet.dnwkattr.NTNHOLD"),
				new ConvertTbl(128,"tm_dnwknet.dnwkattr.NTNINPUT")};
		ConvertTbl colWeekFlag[] = {
				new ConvertTbl(1,"td_baseday.weekflag.AUUX_WEEK_SUN"),
				new ConvertTbl(2,"td_baseday.weekflag.AUUX_WEEK_MON"),
				new ConvertTbl(4,"td_baseday.weekflag.AUUX_WEEK_TUE"),
				new ConvertTbl(8,"td_baseday.weekflag.AUUX_WEEK_WED"),
				new ConvertTbl(16,"td_baseday.weekflag.AUUX_WEEK_THU"),
				new ConvertTbl(32,"td_baseday.weekflag.AUUX_WEEK_FRI"),
				new ConvertTbl(64,"td_baseday.weekflag.AUUX_WEEK_SAT")};

		ConvertTbl colWeekHoliday[] = {
				new ConvertTbl(1,"tm_holidayinfo.weekholiday.SUN"),
				new ConvertTbl(2,"tm_holidayinfo.weekholiday.MON"),
				new ConvertTbl(4,"tm_holidayinfo.weekholiday.TUE"),
				new ConvertTbl(8,"tm_holidayinfo.weekholiday.WED"),
				new ConvertTbl(16,"tm_holidayinfo.weekholiday.THU"),
				new ConvertTbl(32,"tm_holidayinfo.weekholiday.FRI"),
				new ConvertTbl(64,"tm_holidayinfo.weekholiday.SAT")};
		ConvertTbl colJobCond1[] = {
				new ConvertTbl(1,"tm_jobinfo.jobcond1.XXXXX1"),
				new ConvertTbl(2,"tm_jobinfo.jobcond1.XXXXX2"),
				new ConvertTbl(3,"tm_jobinfo.jobcond1.XXXXX3"),
				new ConvertTbl(4,"tm_jobinfo.jobcond1.XXXXX4"),
				new ConvertTbl(5,"tm_jobinfo.jobcond1.XXXXX5"),
				new ConvertTbl(6,"tm_jobinfo.jobcond1.XXXXX6"),
				new ConvertTbl(7,"tm_jobinfo.jobcond1.XXXXX7"),
				new ConvertTbl(8,"tm_jobinfo.jobcond1.XXXXX8"),
				new ConvertTbl(9,"tm_jobinfo.jobcond1.XXXXX9"),
				new ConvertTbl(10,"tm_jobinfo.jobcond1.XXXXX10"),
				new ConvertTbl(17,"tm_jobinfo.jobcond1.XXXXX11"),
				new ConvertTbl(18,"tm_jobinfo.jobcond1.XXXXX12"),
				new ConvertTbl(19,"tm_jobinfo.jobcond1.XXXXX13"),
				new ConvertTbl(20,"tm_jobinfo.jobcond1.XXXXX14"),
				new ConvertTbl(21,"tm_jobinfo.jobcond1.XXXXX15")};
		ConvertTbl colJobCond2[] = {
				new ConvertTbl(1,"tm_jobinfo.jobcond2.XXXXX1"),
				new ConvertTbl(2,"tm_jobinfo.jobcond2.XXXXX2"),
				new ConvertTbl(3,"tm_jobinfo.jobcond2.XXXXX3"),
				new ConvertTbl(4,"tm_jobinfo.jobcond2.XXXXX4"),
				new ConvertTbl(5,"tm_jobinfo.jobcond2.XXXXX5"),
				new ConvertTbl(6,"tm_jobinfo.jobcond2.XXXXX6"),
				new ConvertTbl(7,"tm_jobinfo.jobcond2.XXXXX7"),
				new ConvertTbl(8,"tm_jobinfo.jobcond2.XXXXX8"),
				new ConvertTbl(9,"tm_jobinfo.jobcond2.XXXXX9"),
				new ConvertTbl(10,"tm_jobinfo.jobcond2.XXXXX10"),
				new ConvertTbl(17,"tm_jobinfo.jobcond2.XXXXX11"),
				new ConvertTbl(18,"tm_jobinfo.jobcond2.XXXXX12"),
				new ConvertTbl(19,"tm_jobinfo.jobcond2.XXXXX13"),
				new ConvertTbl(20,"tm_jobinfo.jobcond2.XXXXX14"),
				new ConvertTbl(21,"tm_jobinfo.jobcond2.XXXXX15")};
		ConvertTbl colJobCond3[] = {
				new ConvertTbl(1,"tm_jobinfo.jobcond3.XXXXX1"),
				new ConvertTbl(2,"tm_jobinfo.jobcond3.XXXXX2"),
				new ConvertTbl(3,"tm_jobinfo.jobcond3.XXXXX3"),
				new ConvertTbl(4,"tm_jobinfo.jobcond3.XXXXX4"),
				new ConvertTbl(5,"tm_jobinfo.jobcond3.XXXXX5"),
				new ConvertTbl(6,"tm_jobinfo.jobcond3.XXXXX6"),
				new ConvertTbl(7,"tm_jobinfo.jobcond3.XXXXX7"),
				new ConvertTbl(8,"tm_jobinfo.jobcond3.XXXXX8"),
				new ConvertTbl(9,"tm_jobinfo.jobcond3.XXXXX9"),
				new ConvertTbl(10,"tm_jobinfo.jobcond3.XXXXX10"),
				new ConvertTbl(17,"tm_jobinfo.jobcond3.XXXXX11"),
				new ConvertTbl(18,"tm_jobinfo.jobcond3.XXXXX12"),
				new ConvertTbl(19,"tm_jobinfo.jobcond3.XXXXX13"),
				new ConvertTbl(20,"tm_jobinfo.jobcond3.XXXXX14"),
				new ConvertTbl(21,"tm_jobinfo.jobcond3.XXXXX15")};
		ConvertTbl colJobCond4[] = {
				new ConvertTbl(1,"tm_jobinfo.jobcond4.XXXXX1"),
				new ConvertTbl(2,"tm_jobinfo.jobcond4.XXXXX2"),
				new ConvertTbl(3,"tm_jobinfo.jobcond4.XXXXX3"),
				new ConvertTbl(4,"tm_jobinfo.jobcond4.XXXXX4"),
				new ConvertTbl(5,"tm_jobinfo.jobcond4.XXXXX5"),
				new ConvertTbl(6,"tm_jobinfo.jobcond4.XXXXX6"),
				new ConvertTbl(7,"tm_jobinfo.jobcond4.XXXXX7"),
				new ConvertTbl(8,"tm_jobinfo.jobcond4.XXXXX8"),
				new ConvertTbl(9,"tm_jobinfo.jobcond4.XXXXX9"),
				new ConvertTbl(10,"tm_jobinfo.jobcond4.XXXXX10"),
				new ConvertTbl(17,"tm_jobinfo.jobcond4.XXXXX11"),
				new ConvertTbl(18,"tm_jobinfo.jobcond4.XXXXX12"),
				new ConvertTbl(19,"tm_jobinfo.jobcond4.XXXXX13"),
				new ConvertTbl(20,"tm_jobinfo.jobcond4.XXXXX14"),
				new ConvertTbl(21,"tm_jobinfo.jobcond4.XXXXX15")};
		ConvertTbl colJobCond5[] = {
				new ConvertTbl(1,"tm_jobinfo.jobcond5.XXXXX1"),
				new ConvertTbl(2,"tm_jobinfo.jobcond5.XXXXX2"),
				new ConvertTbl(3,"tm_jobinfo.jobcond5.XXXXX3"),
				new ConvertTbl(4,"tm_jobinfo.jobcond5.XXXXX4"),
				new ConvertTbl(5,"tm_jobinfo.jobcond5.XXXXX5"),
				new ConvertTbl(6,"tm_jobinfo.jobcond5.XXXXX6"),
				new ConvertTbl(7,"tm_jobinfo.jobcond5.XXXXX7"),
				new ConvertTbl(8,"tm_jobinfo.jobcond5.XXXXX8"),
				new ConvertTbl(9,"tm_jobinfo.jobcond5.XXXXX9"),
				new ConvertTbl(10,"tm_jobinfo.jobcond5.XXXXX10"),
				new ConvertTbl(17,"tm_jobinfo.jobcond5.XXXXX11"),
				new ConvertTbl(18,"tm_jobinfo.jobcond5.XXXXX12"),
				new ConvertTbl(19,"tm_jobinfo.jobcond5.XXXXX13"),
				new ConvertTbl(20,"tm_jobinfo.jobcond5.XXXXX14"),
				new ConvertTbl(21,"tm_jobinfo.jobcond5.XXXXX15")};
		ConvertTbl colJobCond6[] = {
				new ConvertTbl(1,"tm_jobinfo.jobcond6.XXXXX1"),
				new ConvertTbl(2,"tm_jobinfo.jobcond6.XXXXX2"),
				new ConvertTbl(3,"tm_jobinfo.jobcond6.XXXXX3"),
				new ConvertTbl(4,"tm_jobinfo.jobcond6.XXXXX4"),
				new ConvertTbl(5,"tm_jobinfo.jobcond6.XXXXX5"),
				new ConvertTbl(6,"tm_jobinfo.jobcond6.XXXXX6"),
				new ConvertTbl(7,"tm_jobinfo.jobcond6.XXXXX7"),
				new ConvertTbl(8,"tm_jobinfo.jobcond6.XXXXX8"),
				new ConvertTbl(9,"tm_jobinfo.jobcond6.XXXXX9"),
				new ConvertTbl(10,"tm_jobinfo.jobcond6.XXXXX10"),
				new ConvertTbl(17,"tm_jobinfo.jobcond6.XXXXX11"),
				new ConvertTbl(18,"tm_jobinfo.jobcond6.XXXXX12"),
				new ConvertTbl(19,"tm_jobinfo.jobcond6.XXXXX13"),
				new ConvertTbl(20,"tm_jobinfo.jobcond6.XXXXX14"),
				new ConvertTbl(21,"tm_jobinfo.jobcond6.XXXXX15")};

		MsgConverter cycle = new MsgConverter();
		MsgConverter expansion1 = new MsgConverter();
		MsgConverter subcycle = new MsgConverter();
		MsgConverter pattern = new MsgConverter();
		MsgConverter basiccycle = new MsgConverter();
		MsgConverter shiftpattern = new MsgConverter();
		new MsgConverter();
		new MsgConverter();
		MsgConverter holidayattr = new MsgConverter();
		MsgConverter jobattr = new MsgConverter();
		MsgConverter recjobattr = new MsgConverter();
		MsgConverter normalrerun = new MsgConverter();
		MsgConverter pluginkind = new MsgConverter();
		MsgConverter recordid = new MsgConverter();
		MsgConverter backandfrond = new MsgConverter();
		MsgConverter releasetype = new MsgConverter();
		// These converter types are stored in a map of MsgConverter, so each of them is usable
		// wherever a MsgConverter is expected.
		MulitMsgConverter networkattr = new MulitMsgConverter();
		MulitMsgConverter dnwkattr = new MulitMsgConverter();
		MulitMsgConverter weekflag = new MulitMsgConverter();
		MulitMsgConverter weekholiday = new MulitMsgConverter();
		JobCondMsgConverter jobcond1 = new JobCondMsgConverter();
		JobCondMsgConverter jobcond2 = new JobCondMsgConverter();
		JobCondMsgConverter jobcond3 = new JobCondMsgConverter();
		JobCondMsgConverter jobcond4 = new JobCondMsgConverter();
		JobCondMsgConverter jobcond5 = new JobCondMsgConverter();
		JobCondMsgConverter jobcond6 = new JobCondMsgConverter();
		WeekMsgConverter workingday = new WeekMsgConverter();

		cycle.loadMsg(colCycle);
		expansion1.loadMsg(colExpansion1);
		subcycle.loadMsg(colSubcycle);
		pattern.loadMsg(colPattern);
		basiccycle.loadMsg(colBasicCycle);
		shiftpattern.loadMsg(colShiftPattern);
		holidayattr.loadMsg(colHolidayAttr);
		jobattr.loadMsg(colJobAttr);
		recjobattr.loadMsg(colRecJobAttr);
		normalrerun.loadMsg(colNormalRerun);
		pluginkind.loadMsg(colPluginKind);
		recordid.loadMsg(colRecordId);
		backandfrond.loadMsg(colBackAndFrond);
		releasetype.loadMsg(colReleaseType);
		networkattr.loadMsg(colNetworkAttr);
		dnwkattr.loadMsg(colDnwkAttr);
		weekflag.loadMsg(colWeekFlag);
		weekholiday.loadMsg(colWeekHoliday);

		jobcond1.loadMsg(colJobCond1);
		jobcond2.loadMsg(colJobCond2);
		jobcond3.loadMsg(colJobCond3);
		jobcond4.loadMsg(colJobCond4);
		jobcond5.loadMsg(colJobCond5);
		jobcond6.loadMsg(colJobCond6);
		workingday.loadMsg(colWorkingDay);

		mapMsgConverter.put("tm_autocommand.cycle",cycle);
		mapMsgConverter.put("tm_autocommand.expansion1",expansion1);
		mapMsgConverter.put("td_baseday.subcycle",subcycle);
		mapMsgConverter.put("tm_schdulebase.pattern",pattern);
		mapMsgConverter.put("tm_schdulebase.basicCycle",basiccycle);
		mapMsgConverter.put("tm_schdulebase.shiftPattern",shiftpattern);
		mapMsgConverter.put("tm_holidaydef.holidayAttr",holidayattr);
		mapMsgConverter.put("tm_jobinfo.jobAttr",jobattr);
		mapMsgConverter.put("tm_jobinfo.recJobAttr",recjobattr);
		mapMsgConverter.put("tm_parameter.normalRerun",normalrerun);
		mapMsgConverter.put("tm_plugind.pluginKind",pluginkind);
		mapMsgConverter.put("tm_pluginnj.recordId",recordid);
		mapMsgConverter.put("tm_pluginnj.backAndFrond",backandfrond);
		// One converter instance serves the releaseType column of two tables.
		mapMsgConverter.put("tm_resmanagen.releaseType",releasetype);
		mapMsgConverter.put("tm_resmanagej.releaseType",releasetype);
		mapMsgConverter.put("tm_networkn.networkAttr",networkattr);
		mapMsgConverter.put("tm_dnwknet.DnwkAttr",dnwkattr);
		mapMsgConverter.put("td_baseday.weekFlag",weekflag);
		mapMsgConverter.put("tm_holidayinfo.weekHoliday",weekholiday);

		mapMsgConverter.put("tm_jobinfo.jobCond1",jobcond1);
		mapMsgConverter.put("tm_jobinfo.jobCond2",jobcond2);
		mapMsgConverter.put("tm_jobinfo.jobCond3",jobcond3);
		mapMsgConverter.put("tm_jobinfo.jobCond4",jobcond4);
		mapMsgConverter.put("tm_jobinfo.jobCond5",jobcond5);
		mapMsgConverter.put("tm_jobinfo.jobCond6",jobcond6);
		mapMsgConverter.put("tm_schdulebase.workingday",workingday);
		return true;
	}






	/**
	 * Renders a column value for comparison and logging. Null becomes "". A converter registered
	 * for "table.column" takes priority and its text is returned; otherwise bytes become hex text
	 * as in the one-argument form. A null table name becomes the text "null" in the key. Failures
	 * are logged and give "".
	 */
	private Object convertValue(String tblName, String colName, Object oValue)
	{
		String strMsg;
		String strValue;
		String strKey;
		try
		{
			strMsg="";
			// Builds the converter map on first use, so callers need not initialise it.
			if( mapMsgConverter.size() == 0 )
			{
				createMsgConverterMap();
			}
			if( oValue == null )
			{
				return("");
			}

			strKey = new StringBuilder(String.valueOf(tblName)).append(".").append(colName).toString();
			MsgConverter msgCon = mapMsgConverter.get(strKey);
			if( msgCon != null )
			{
				strMsg = msgCon.toMsg(oValue);
				return( strMsg);
			}


			if( BYTE.equals(oValue.getClass().getName()))
			{
				Byte bValue = (Byte)oValue;
				int iValue = bValue.intValue();
				iValue = iValue & 0xff;
				strValue = "";
				strValue = Integer.toHexString(iValue);
				if( strValue.length() == 1 )
				{
					strValue = new StringBuilder("0x0").append(strValue).toString();
					return( strValue );
				}
				strValue = new StringBuilder("0x").append(strValue).toString();
				return( strValue );
			}

			if( BYTES.equals(oValue.getClass().getName()))
			{
				int iLen = Array.getLength(oValue);
				StringBuffer sbValue = new StringBuffer("");
				strValue = "";
				Byte bValue = 0;
				int iValue = 0;
				for( int i = 0; i < iLen; i++ )
				{
					bValue = Array.getByte(oValue, i);
					iValue = bValue.intValue();
					iValue = iValue & 0xff;
					sbValue.append("0x");
					strValue = Integer.toHexString(iValue);
					if( strValue.length() == 1 )
					{
						sbValue.append("0");
					}
					sbValue.append(strValue);
					if( i < iLen - 1 )
					{
						sbValue.append(SPLIT_COMMA);
					}
				}
				return( sbValue.toString() );
			}
			return( oValue );
		}
		catch( Exception e )
		{
			LogWriter.exception(e);
		}
		return( "" );
	}


	/**
	 * Builds the summary entry for dto: current date as yyyyMMdd, time as HHmmssSSS cut to 8
	 * characters (14:05:09.873 gives "14050987"), user id, agent name, up to three primary-key
	 * values in keyItem1 to keyItem3, mode, master name from the table name, and a detail taken
	 * from the mode.
	 */
	public SecurityLogInfo generateLogInfo(AbstractDto dto) throws ServiceException {
		SecurityLogInfo logInfo = new SecurityLogInfo();

        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmssSSS");

		logInfo.setDate(dateFormat.format(date));
		logInfo.setTime(timeFormat.format(date).substring(0, 8));

		String userId = "";
		if (userInfo != null) {
			userId = userInfo.getUserDetail().getUserId();
		}

		logInfo.setUserId(userId);

		String agentName = dto.getAgentName();
		logInfo.setAgentName(agentName);

		ArrayList<String> pkList = dto.getPkNameList();
		Class<SecurityLogInfo> logInfoClass = SecurityLogInfo.class;
		Class<? extends AbstractDto> dtoClass = dto.getClass();

		// Keys beyond the third are ignored; a null key value fails in toString and is rethrown as
		// ServiceException.
		for (int i = 0; (i < 3) && (i < pkList.size()); i++) {
			try {
				String getterName = new StringBuilder(GET).append(StringUtils.firstUpperCase(
						pkList.get(i))).toString();
				Method getter = dtoClass.getMethod(getterName);
				String keyItem = getter.invoke(dto).toString();
				Method setter = logInfoClass.getMethod(
						new StringBuilder("setKeyItem").append(i+1).toString(),
						String.class);
				setter.invoke(logInfo, keyItem);
			} catch (Exception e) {
				throw new ServiceException("DtoUtils.() failed.", e);
			}
		}

		int type = dto.getProcessModeFlag();
		logInfo.setType(type);

		String masterName = getLogText(dto.getTableName());
		logInfo.setMasterName(masterName);

		String itemName = "";
		logInfo.setItemName(itemName);

		// The mode is used as an index, so a processModeFlag outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException here.
		String[] processMode = { FacesUtils.getMessageResource("newCreate"), FacesUtils.getMessageResource("update1"), FacesUtils.getMessageResource("delete"), "" };
		logInfo.setDetail(processMode[type]);
		return logInfo;
	}



	/**
	 * Looks up the message for "log." plus the upper-cased key, so "tm_jobinfo" reads
	 * "log.TM_JOBINFO". A null or blank key gives ""; a failed lookup is logged and the built key
	 * is returned instead.
	 */
	public static String getLogText(String key) {
		String result = "";
		if(key == null || "".equals(key.trim())){
			return result;
		}
		key = new StringBuilder("log.").append(key.toUpperCase()).toString();
		try {
			result = FacesUtils.getMessageResource(key);
	    } catch (Exception e) {
	        LogWriter.exception(e);
	        result = key;
	    }
	    return result;
	}




	/**
	 * Clones dto and, by its type, stores its identifying value in SubMstID as " ( id ) " while
	 * blanking that field on the clone. The first matching instanceof branch wins. It returns dto
	 * itself in update mode unless the item is marked deleted, otherwise the clone. Failures
	 * inside the type handling are swallowed and the chosen object is still returned.
	 */
	private AbstractDto SetCloneData(AbstractDto  dto,boolean bUpdateMode)throws ServiceException
	{	AbstractDto	CloneDto =dto.clone();
		boolean		bDelete = false;
		Integer		intTemp ;

		try{
			int  Space =0;


			if(dto instanceof TmJobInfoDto)
			{
				SubMstID = Integer.toString(((TmJobInfoDto) dto).getJobNumber());
				((TmJobInfoDto)CloneDto).setJobNumber(Space);

				// Job numbers are left-padded to three digits, so 7 becomes " ( 007 ) "; longer
				// numbers are kept as they are.
				if(SubMstID.length() == 2){
					SubMstID = new StringBuilder("0").append(SubMstID).toString();
				}else if(SubMstID.length() == 1){
					SubMstID = new StringBuilder("00").append(SubMstID).toString();
				}
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();

			}

			else if(dto instanceof TmResManageNDto){
				SubMstID = ((TmResManageNDto) dto).getResourceId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((TmResManageNDto)CloneDto).setResourceId("");
			}
			else if(dto instanceof DataWaitDefineDto){
				SubMstID = ((DataWaitDefineDto) dto).getDsfdsId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((DataWaitDefineDto)CloneDto).setDsfdsId("");
				// A data-wait item flagged MODE_DELETE gets no identifier prefix, and the clone is
				// returned even in update mode.
				if(((DataWaitDefineDto)CloneDto).getDsfProcessModeFlag() == DtoUtils.MODE_DELETE){
					SubMstID = "";
					bDelete = true;
				}

			}
			else if(dto instanceof TdPreNetworkDto){
				SubMstID = ((TdPreNetworkDto) dto).getPreNetworkId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((TdPreNetworkDto)CloneDto).setPreNetworkId("");

				// The first byte of the pre-network flag is taken as its mode; an empty array
				// throws inside the try and the item is treated as not deleted.
				byte[] byMode = ((TdPreNetworkDto)CloneDto).getPreNetFlag();
				if(byMode[0] == DtoUtils.MODE_DELETE){
					bDelete = true;
				}
			}

			else if(dto instanceof TmPluginNJDto){
				SubMstID = ((TmPluginNJDto) dto).getPluginId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((TmPluginNJDto)CloneDto).setPluginId("");
			}
			else if(dto instanceof NetworkDefineDto){
				SubMstID = ((NetworkDefineDto) dto).getNetworkId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((NetworkDefineDto)CloneDto).setNetworkId("");
			}
			else if(dto instanceof NetworkScheduleDetailDto){
				SubMstID = ((NetworkScheduleDetailDto) dto).getSchduleID();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((NetworkScheduleDetailDto)CloneDto).setSchduleID("");
			}
			else if(dto instanceof ResourceDto){
				SubMstID = ((ResourceDto) dto).getResourceId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((ResourceDto)CloneDto).setResourceId("");
			}
			else if(dto instanceof ActionInfoDto){
				SubMstID = ((ActionInfoDto) dto).getActionId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((ActionInfoDto)CloneDto).setActionId("");
			}
			else if(dto instanceof AgentDto){
				SubMstID = ((AgentDto) dto).getAgentName();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((AgentDto)CloneDto).setAgentName("");
			}
			else if(dto instanceof ServerManageDto){
				SubMstID = ((ServerManageDto) dto).getAsvServerName();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((ServerManageDto)CloneDto).setAsvServerName("");
			}
			else if(dto instanceof PluginDto){
				SubMstID = ((PluginDto) dto).getPluginId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((PluginDto)CloneDto).setPluginId("");
			}
			else if(dto instanceof ExpandJobDefineDto){
				SubMstID = ((ExpandJobDefineDto) dto).getJobStepDT();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((ExpandJobDefineDto)CloneDto).setJobStepDT("");
			}
			else if(dto instanceof WatchConditionDto){
				SubMstID = ((WatchConditionDto) dto).getDispName();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((WatchConditionDto)CloneDto).setDispName("");
			}
			else if(dto instanceof WatchNetworkDto){
				SubMstID = ((WatchNetworkDto) dto).getNetworkId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((WatchNetworkDto)CloneDto).setNetworkId("");
			}
			else if(dto instanceof WatchMonitorDto){
				SubMstID = ((WatchMonitorDto) dto).getMonitorId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((WatchMonitorDto)CloneDto).setMonitorId("");
			}
			else if(dto instanceof WatchAgentDto){
				SubMstID = ((WatchAgentDto)dto).getAgentName();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((WatchAgentDto)CloneDto).setAgentName("");
			}
			else if(dto instanceof BaseDayDto){
				((BaseDayDto)CloneDto).setBaseDayShow("");
			}
			else if(dto instanceof ExpandJobDTDto){
				SubMstID = ((ExpandJobDTDto) dto).getJobStepDT();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((ExpandJobDTDto)CloneDto).setJobStepDT("");
			}

			else if(dto instanceof EventInfoDto){
				SubMstID = ((EventInfoDto) dto).getEventId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((EventInfoDto)CloneDto).setEventId("");
			}
			else if(dto instanceof ActionInfoDto){
				SubMstID = ((ActionInfoDto) dto).getActionId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((ActionInfoDto)CloneDto).setActionId("");
			}
			else if(dto instanceof TmMonitorDto){
				SubMstID = ((TmMonitorDto) dto).getMonitorId();
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((TmMonitorDto)CloneDto).setMonitorId("");
			}
			else if(dto instanceof TmAutoCmdDto){
				intTemp = ((TmAutoCmdDto) dto).getIndex();
				SubMstID = (Integer.toString(intTemp));
				SubMstID = new StringBuilder(" ( ").append(SubMstID).append(" ) ").toString();
				((TmAutoCmdDto)CloneDto).setIndex(0);
			}

			else if(dto instanceof TmEventAgentDto){
				SubMstID = ((TmEventAgentDto) dto).getEventAgent();
				// Unlike the other branches, this prefix has no leading space.
				SubMstID = new StringBuilder("( ").append(SubMstID).append(" ) ").toString();
				((TmEventAgentDto)CloneDto).setEventAgent("");
			}

			// Outside the matched-child path the identifier is dropped, so only entries for
			// matched children carry it.
			if( SubMstChk == false )
			{
				SubMstID = "";
			}

		}catch(Exception e){
			new ServiceException("DtoUtils.SetCloneData() failed.", e);
		}

		// In update mode the live item is compared so its real identifier is logged; in the other
		// modes the blanked clone serves as the opposite side of the comparison.
		if(bUpdateMode == true && bDelete == false){
			return dto;
		}else{
			return CloneDto;
		}

	}

	/**
	 * Copies master name, the three key values and agent name from the master entry onto a child
	 * entry, so child rows are filed under the master record.
	 */
	private void ModifySecLog(SecurityLogInfo MstLog,SecurityLogInfo SubLog) throws ServiceException
	{
		try{

			SubLog.setMasterName(MstLog.getMasterName());
			SubLog.setKeyItem1(MstLog.getKeyItem1());
			SubLog.setKeyItem2(MstLog.getKeyItem2());
			SubLog.setKeyItem3(MstLog.getKeyItem3());
			SubLog.setAgentName(MstLog.getAgentName());

		}catch(Exception e){
			new ServiceException("DtoUtils.SelectKeyItem() failed.", e);
		}
	}

	/**
	 * Looks up the message for the prefix plus the key, without changing case, so prefix "msg."
	 * and key "abc" read "msg.abc"; a null prefix becomes "null". A blank key gives ""; a failed
	 * lookup is logged and the built key is returned.
	 */
	public static String getLogText(String key, String strPrefix) {
		String result = "";
		if(key == null || "".equals(key.trim())){
			return result;
		}
		key = new StringBuilder(String.valueOf(strPrefix)).append(key).toString();
		try {
			result = FacesUtils.getMessageResource(key);
	    } catch (Exception e) {
	        LogWriter.exception(e);
	        result = key;
	    }
	    return result;
	}

}
