/*
 * Builds twelve-month run schedules and holiday tables as byte grids indexed [month-1][day-1],
 * with dates passed around as YYYYMMDD integers. Holiday grids of fourteen rows (the month before,
 * twelve months from the start month, the month after) come from getHoliday or getHolidayForh.
 * changeHoliday can reduce them to 0/1, and changeByte1ToN and changeByteNTo1 move grids between
 * start-month-first and January-first order. Each makeCalendarSchedule and makeWorkingDaySchedule
 * call starts from creatBaseByte and marks run days by cycle, then clears days outside the run
 * window with a cutExectime method. It then moves runs that land on holidays with
 * holidayAndSchedule, and the working-day variant also applies addWorkingDay. setByte and getByte
 * ignore the year, so the holiday grid a schedule builder reads is looked up by calendar month,
 * and two dates a year apart share one cell.
 */
package bsp.auto.com.util;

import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.service.base.ServiceException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Every member is static and every field is a final constant, so the class keeps no state of its
 * own; the only shared data are the grids passed in, which several methods change in place.
 */
public class HolidayUtils {
	// 運用予定・休日チェック結果の値
	private static final byte BYTE_NO_ACTION = 0;// 動作予定無(稼働日)とする定数
	private static final byte BYTE_ACTION = 1;// 動作予定あり(休日)とする定数
	private static final byte BYTE_ACTION3 = 3;// 休日(振替なし)とする定数
	private static final byte BYTE_ACTION5 = 5;// 休日(振替あり)とする定数
	private static final byte BYTE_ACTION2 = 2;// 画面で選択されていない休日(振替なし)とする定数
	private static final byte BYTE_ACTION4 = 4;// 画面で選択されていない休日(振替あり)とする定数
	/**
	 * A cell holding -1 matches neither 0 nor 1, so the shifting loops never count it as a working
	 * day or as a holiday.
	 */
	private static final byte BYTE_NONE = -1;// 使用しないとする定数

	// 休日場合分け
	private static final short AUUX_SHIFT_NOSCHE = 1;
	/**
	 * Together with AUUX_SHIFT_NOSCHE these are the caseInfo codes tested in holidayAndSchedule: 1
	 * drops runs on holidays, 2 moves them earlier, 3 later, 4 to the next day or else earlier, 5
	 * later unless the next two days are holidays, and 6 leaves them.
	 */
	private static final short AUUX_SHIFT_BEFORE = 2;
	private static final short AUUX_SHIFT_BEHIND = 3;
	private static final short AUUX_SHIFT_BEHIND2 = 4;
	private static final short AUUX_SHIFT_BEHIND3 = 5;
	private static final short AUUX_SHIFT_SCHE = 6;

	// 曜日
	/** 日 */
	public final static String SUNDAY = "A";

	/** 月 */
	public final static String MONDAY = "B";

	/** 火 */
	public final static String TUESDAY = "C";

	/** 水 */
	public final static String WEDNESDAY = "D";

	/** 木 */
	public final static String THURSDAY = "E";

	/** 金 */
	public final static String FRIDAY = "F";

	/** 土 */
	public final static String SATURDAY = "G";

	/** 基準サイクル:日周期 */
	public final static short AUUX_CYCLE_DAILY = 1;
	/** 基準サイクル:週周期 */
	public final static short AUUX_CYCLE_WEEKLY = 2;
	/** 基準サイクル:月周期 */
	public final static short AUUX_CYCLE_MONTHLY = 3;

	/**
	 * <br>
	 * [機 能] 運用予定を作成する<br>
	 * [解 説] カレンダによる運用予定が作成される<br>
	 * <br>
	 *
	 * @param startDay
	 *            期間FROM
	 * @param endDay
	 *            期間TO
	 * @param workingday
	 *            初回動作日
	 * @param subcycle
	 *            派生サイクル
	 * @param weekFlag
	 *            曜日パターン
	 * @param basiccycle
	 *            基準サイクル
	 * @param interval
	 *            サイクル間隔
	 * @param caseInfo
	 *            休日場合分け
	 * @param fromMMDD
	 *            実行開始日
	 * @param toMMDD
	 *            実行終了日
	 * @param holidayByte1
	 *            休日チェック結果(1年目)
	 * @param holidayByte2
	 *            休日チェック結果(2年目)
	 *
	 * @return 運用予定
	 *
	 */
	public static byte[][] makeCalendarSchedule(int startDay, int endDay, int workingday,
			int subcycle, String weekFlag, int basiccycle, int interval, int caseInfo,
			String fromMMDD, String toMMDD, byte[][] holidayByte1, byte[][] holidayByte2) {

		// Builds the schedule twice, over windows shifted three months back and three months
		// forward, each against its own holiday grid. For 20240401–20250331 the first build covers
		// 20240101–20241231 with holidayByte1 and the second 20240701–20250630 with holidayByte2.
		byte[][] scheduleByte1 = makeCalendarSchedule(addMonth(startDay, -3), addMonth(endDay, -3),
				workingday, subcycle, weekFlag, basiccycle, interval, caseInfo, fromMMDD, toMMDD,
				holidayByte1);

		byte[][] scheduleByte2 = makeCalendarSchedule(addMonth(startDay, 3), addMonth(endDay, 3),
				workingday, subcycle, weekFlag, basiccycle, interval, caseInfo, fromMMDD, toMMDD,
				holidayByte2);

		// Month number of the second half of the period: for startDay 20240401 this is 10, so the
		// loop takes October through March from scheduleByte2, wrapping past 12, while April
		// through September stay from scheduleByte1.
		int month = addMonth(startDay, 6) / 100 % 100;
		for (int i = 0; i < 6; i++) {

			if (month > 12) {
				month -= 12;
			}
			// Whole rows are assigned, not copied, so the returned grid shares six row arrays with
			// scheduleByte2.
			scheduleByte1[month - 1] = scheduleByte2[month - 1];
			month++;
		}

		return scheduleByte1;
	}

	/**
	 * <br>
	 * [機 能] 稼働日運用予定を作成する<br>
	 * [解 説] カレンダによる運用予定が作成される<br>
	 * <br>
	 *
	 * @param startDay
	 *            期間FROM
	 * @param endDay
	 *            期間TO
	 * @param workingday
	 *            初回動作日
	 * @param caseInfo
	 *            休日場合分け
	 * @param fromMMDD
	 *            実行開始日
	 * @param toMMDD
	 *            実行終了日
	 * @param holidayByte1
	 *            休日チェック結果(1年目)
	 * @param holidayByte2
	 *            休日チェック結果(2年目)
	 *
	 * @return 運用予定
 *
	 */
	public static byte[][] makeWorkingDaySchedule(int startDay, int endDay, int workingday,
			int interval, int caseInfo, String fromMMDD, String toMMDD, String baseDay,
			int stepDay, byte[][] holidayByte1, byte[][] holidayByte2,
			boolean compatWorkingdayFlg) {

		// Same two-window build as the calendar variant: the period moved three months back uses
		// holidayByte1 and the period moved three months forward uses holidayByte2.
		byte[][] scheduleByte1 = makeWorkingDaySchedule(addMonth(startDay, -3),
				addMonth(endDay, -3), workingday, interval, caseInfo, fromMMDD, toMMDD, baseDay,
				stepDay, holidayByte1, compatWorkingdayFlg);

		byte[][] scheduleByte2 = makeWorkingDaySchedule(addMonth(startDay, 3), addMonth(endDay, 3),
				workingday, interval, caseInfo, fromMMDD, toMMDD, baseDay, stepDay, holidayByte2,
				compatWorkingdayFlg);

		// For startDay 20240401 this gives 10, so October through March are taken from the
		// forward-shifted build.
		int month = addMonth(startDay, 6) / 100 % 100;
		// Runs six times, like the loop in the calendar variant; i is only a counter and month
		// alone picks the row.
		for (int i = 1; i < 7; i++) {

			if (month > 12) {
				month -= 12;
			}
			scheduleByte1[month - 1] = scheduleByte2[month - 1];
			month++;
		}

		return scheduleByte1;
	}

	/**
	 * <br>
	 * [機 能] 運用予定を作成する<br>
	 * [解 説] カレンダによる運用予定が作成される<br>
	 * <br>
	 *
	 * @param startDay
	 *            期間FROM
	 * @param endDay
	 *            期間TO
	 * @param workingday
	 *            初回動作日
	 * @param subcycle
	 *            派生サイクル
	 * @param weekFlag
	 *            曜日パターン
	 * @param basiccycle
	 *            基準サイクル
	 * @param interval
	 *            サイクル間隔
	 * @param caseInfo
	 *            休日場合分け
	 * @param fromMMDD
	 *            実行開始日
	 * @param toMMDD
	 *            実行終了日
	 * @param holidayByte
	 *            休日チェック結果
	 *
	 * @return 運用予定
	 *
	 */
	public static byte[][] makeCalendarSchedule(int startDay, int endDay, int workingday,
			int subcycle, String weekFlag, int basiccycle, int interval, int caseInfo,
			String fromMMDD, String toMMDD, byte[][] holidayByte) {

		// 期間内を動作なしで初期化
		byte[][] scheduleByte = creatBaseByte(startDay, endDay);

		// 月設定から作成
		if (workingday % 100 == 0 && basiccycle != AUUX_CYCLE_WEEKLY) {
			// Day 00 with a daily or monthly cycle means a weekday-of-month rule, so only the
			// YYYYMM part is kept, e.g. 20240100 gives 202401.
			int workingMonth = Integer.parseInt(String.valueOf(workingday).substring(0, 6));
			// First cycle month whose first day is on or after startDay.
			int countMonth = getCountMonth(startDay, endDay, workingMonth, interval);
			int endMonth = Integer.parseInt(String.valueOf(endDay).substring(0, 6));
			// When no cycle month starts inside the period, control falls out of this branch and
			// the grid is returned with no runs.
			if (countMonth <= endMonth) {
				// getCountMonth skips a month that starts before startDay, but that month's
				// weekday may still fall inside the period. With startDay 20240415, workingMonth
				// 202401 and interval 1, countMonth is 202405 and preDay becomes 202404. The third
				// Wednesday, 20240417, is then marked because it is not before startDay.
				if (countMonth > workingMonth) {
					int preDay = addMonth((countMonth * 100) + 1, interval * -1);
					// Cuts addMonth's YYYYMMDD result back to YYYYMM, the form getWeekDay takes.
					preDay = Integer.parseInt(String.valueOf(preDay).substring(0, 6));
					preDay = getWeekDay(preDay, subcycle, weekFlag);
					if (preDay >= startDay) {
						setByte(preDay, scheduleByte, BYTE_ACTION);
					}
				}
				// Steps by interval months through the first of each month and back to YYYYMM,
				// e.g. 202411 with interval 3 gives 202502.
				for (int i = countMonth; i <= endMonth; i = Integer.parseInt(String.valueOf(addMonth(
						(i * 100) + 1, interval)).substring(0, 6))) {

					// 対象月の動作日に動作予定を設定
					int setDay = getWeekDay(i, subcycle, weekFlag);

					// In the last month the weekday can fall after a mid-month endDay, and such a
					// date is not marked.
					if (setDay <= endDay) {
						setByte(setDay, scheduleByte, BYTE_ACTION);
					}
				}

				// 実行時間
				cutExectimeMM(fromMMDD, toMMDD, scheduleByte);

				// 休日場合分け対応
				holidayAndSchedule(startDay, startDay, endDay, caseInfo, holidayByte, scheduleByte);

				return scheduleByte;
			}

		} else {
			// 日が00の場合は曜日指定から日付を求める
			if (workingday % 100 == 0) {
				// A weekly cycle with day 00 becomes the concrete weekday date of that month,
				// which then serves as the first run date.
				workingday = getWeekDay(workingday / 100, subcycle, weekFlag);
			}
			// First run date on or after startDay, or a date past endDay when no run falls inside
			// the period.
			int countDay = getCountDay(startDay, endDay, workingday, basiccycle, interval);

			// 動作日が最終日以前の場合設定を行う
			if (countDay <= endDay) {
				// Marks every cycle date from countDay to endDay; holidays are afterwards handled
				// from countDay onward rather than from startDay.
				creatCalendarScheduleDay(countDay, endDay, workingday, basiccycle, interval,
						scheduleByte);

				// 実行時間
				if (basiccycle == AUUX_CYCLE_DAILY) {
					// Daily cycles filter by day of month only; weekly and monthly cycles filter
					// by month only.
					cutExectimeDD(fromMMDD, toMMDD, scheduleByte);
				} else {
					cutExectimeMM(fromMMDD, toMMDD, scheduleByte);
				}

				// 休日場合分け対応
				holidayAndSchedule(countDay, startDay, endDay, caseInfo, holidayByte, scheduleByte);
			}
		}

		// Also reached when countDay lies past endDay, in which case the grid holds only 0 and -1.
		return scheduleByte;
	}

	/**
	 * <br>
	 * [機 能] 稼働日運用予定を作成する<br>
	 * [解 説] カレンダによる運用予定が作成される<br>
	 * <br>
	 *
	 * @param startDay
	 *            期間FROM
	 * @param endDay
	 *            期間TO
	 * @param workingday
	 *            初回動作日
	 * @param caseInfo
	 *            休日場合分け
	 * @param fromMMDD
	 *            実行開始日
	 * @param toMMDD
	 *            実行終了日
	 * @param holidayByte
	 *            休日チェック結果1年目
	 *
	 * @return 運用予定
 *
	 */
	public static byte[][] makeWorkingDaySchedule(int startDay, int endDay, int workingday,
			int interval, int caseInfo, String fromMMDD, String toMMDD, String baseDay,
			int stepDay, byte[][] holidayByte, boolean compatWorkingdayFlg) {

		// 期間内を動作なしで初期化
		byte[][] scheduleByte = creatBaseByte(startDay, endDay);
		// YYYYMM of the first run month.
		int workingMonth = Integer.parseInt(String.valueOf(workingday).substring(0, 6));

		// 稼働日としての動作日から通常の動作日への変換処理(前月に戻す)
		if (stepDay > 0 || !compatWorkingdayFlg) {
			// With a step or with the compatibility flag off, the month moves back one: 202401
			// gives addMonth(20240101, -1) = 20231201, then 202312.
			workingMonth = addMonth((workingMonth * 100) + 1, -1) / 100;
		}

		int countMonth = getCountMonth(startDay, endDay, workingMonth, interval);
		int endMonth = Integer.parseInt(String.valueOf(endDay).substring(0, 6));

		// dayFlag 1 selects a fixed day of month; otherwise subcycle and weekFlag describe an nth
		// weekday in the form getWeekDay takes.
		int dayFlag = 0;
		String weekFlag = "";
		int subcycle = 0;
		// baseDay is read as at least two characters. A digit in the second place means a day
		// number such as "15" or "05". Otherwise the first character is the week count and the
		// second a weekday letter, e.g. "3D" for the third Wednesday or "6F" for the last Friday.
		if ('0' <= baseDay.charAt(1) && baseDay.charAt(1) <= '9') {
			// 日設定の場合
			dayFlag = 1;
		} else {
			// 曜日設定の場合
			subcycle = Integer.parseInt(baseDay.substring(0, 1));
			weekFlag = baseDay.substring(1, 2);
		}

		// When the first cycle month is after endMonth nothing is marked and the plain period grid
		// is returned.
		if (countMonth <= endMonth) {
			// The run window's months get the same one-month shift as workingMonth and their day
			// is reset to 01; e.g. fromMMDD 0115 with a step becomes 1201.
			int month = Integer.parseInt(fromMMDD.substring(0, 2));
			// 稼働日としての動作日から通常の動作日への変換処理(前月に戻す)
			if (stepDay > 0 || !compatWorkingdayFlg) {
				month--;
			}

			// A month that reaches 0 after the shift wraps to December.
			if (month == 0) {
				month = 12;
			}
			if (month < 10) {
				fromMMDD = "0" + String.valueOf(month) + "01";
			} else {
				fromMMDD = String.valueOf(month) + "01";
			}
			// Same shift, wrap and reset to the 1st for the end of the run window.
			month = Integer.parseInt(toMMDD.substring(0, 2));
			// 稼働日としての動作日から通常の動作日への変換処理(前月に戻す)
			if (stepDay > 0 || !compatWorkingdayFlg) {
				month--;
			}
			if (month == 0) {
				month = 12;
			}
			if (month < 10) {
				toMMDD = "0" + String.valueOf(month) + "01";
			} else {
				toMMDD = String.valueOf(month) + "01";
			}

			// Day settings add the number to YYYYMM00, e.g. 202404 and "15" give 20240415. A day
			// missing from the month falls back to its last day: 202402 with "31" gives
			// addMonth(20240201, 1) = 20240301, then one day back, 20240229.
			for (int i = countMonth; i <= endMonth; i = Integer.parseInt(String.valueOf(addMonth(
					(i * 100) + 1, interval)).substring(0, 6))) {

				// 対象月の動作日に動作予定を設定
				if (dayFlag == 1) {
					// 日設定
					int setDay = i * 100 + Integer.parseInt(baseDay);
					// 存在しない日付の場合
					if (!isValidDate(i / 100, i % 100, Integer.parseInt(baseDay))) {
						// 月末日
						setDay = addDay(addMonth((i * 100) + 1, 1), -1);
					}

					// The window edges, reset to the 1st of their month, take the exact run day
					// found in that month. cutExectimeMMDD then keeps the runs of the first and
					// last window months whatever their day; a month without a run keeps day 01.
					if (String.valueOf(setDay).substring(4, 6).equals(fromMMDD.substring(0, 2))) {
						fromMMDD = String.valueOf(setDay).substring(4, 8);
					}
					if (String.valueOf(setDay).substring(4, 6).equals(toMMDD.substring(0, 2))) {
						toMMDD = String.valueOf(setDay).substring(4, 8);
					}

					setByte(setDay, scheduleByte, BYTE_ACTION);

				} else {
					// 曜日指定
					int setDay = getWeekDay(i, subcycle, weekFlag);

					// Same alignment of the window edges for weekday-based run days.
					if (String.valueOf(setDay).substring(4, 6).equals(fromMMDD.substring(0, 2))) {
						fromMMDD = String.valueOf(setDay).substring(4, 8);
					}
					if (String.valueOf(setDay).substring(4, 6).equals(toMMDD.substring(0, 2))) {
						toMMDD = String.valueOf(setDay).substring(4, 8);
					}
					// Unlike the calendar variant, weekday run days here are marked without
					// comparing them to endDay.
					setByte(setDay, scheduleByte, BYTE_ACTION);
				}
			}

			// 実行時間
			// 開始日・終了日を動作日に合わせているため、MMDDで判定する
			cutExectimeMMDD(fromMMDD, toMMDD, scheduleByte);

			// 休日場合分け対応
			holidayAndSchedule(startDay, startDay, endDay, caseInfo, holidayByte, scheduleByte);

			// 稼働日の前後処理
			scheduleByte = addWorkingDay(startDay, endDay, holidayByte, scheduleByte, stepDay);

			// At this point holidays have been handled over the whole period and addWorkingDay has
			// moved each run by stepDay working days. With a nonzero step the returned grid is a
			// new one holding only the moved runs.
			return scheduleByte;
		}

		// Reached when the first cycle month is after endMonth; the grid holds no runs.
		return scheduleByte;
	}

  /**
   * <br>
   * [機 能] 稼働日の前後設定を行う<br>
   * [解 説] HOLIDAYチェックに従い稼動日を前後ずらします。<br>
   * <br>
   *
   * @param startDay
   *            期間FROM
   * @param endDay
   *            期間TO
   * @param holidayByte
   *            休日チェック結果1年目
   * @param addDay
   *            シフト日数
 *
   */
	private static byte[][] addWorkingDay(int startDay, int endDay, byte[][] holidayByte,
			byte[][] scheduleByte, int addDay) {

		// 期間内を動作なしで初期化
		byte[][] returnByte = creatBaseByte(startDay, endDay);

		// Scan position over the period, advanced one day per pass in both directions.
		int countDay = startDay;
		// 負の値は1日分詰める

		if (addDay < 0) {
			// Negative steps are pulled one toward zero: -1 becomes 0 and leaves the schedule
			// unchanged, and -2 moves each run one working day back.
			addDay++;
		}

		// With no shift the input grid itself is returned, not returnByte or a copy.
		if (addDay == 0) {
			// シフトが無い場合はそのまま
			return scheduleByte;

		} else if (addDay > 0) {
			// Walks each day of the period; the result grid receives only the moved runs, never
			// the original run days.
			while (countDay <= endDay) {
				if (getByte(countDay, scheduleByte) == BYTE_ACTION) {
					// 動作日発見
					int day = countDay;
					int num = addDay;
					// Counts forward only over days whose holiday cell is 0, passing over holidays
					// (1) and unused cells (-1). A run on Friday 20240531 with step 1 and a
					// holiday weekend moves to Monday 20240603.
					while (num > 0) {
						day = addDay(day, 1);
						// 稼働日の場合のみカウント
						if (getByte(day, holidayByte) == BYTE_NO_ACTION) {
							num--;
						}
					}
					// Runs pushed past endDay are dropped.
					if (day <= endDay) {
						setByte(day, returnByte, BYTE_ACTION);
					}
				}
				countDay = addDay(countDay, 1);
			}
		} else {
			while (countDay <= endDay) {
				if (getByte(countDay, scheduleByte) == BYTE_ACTION) {
					// 動作日発見
					int day = countDay;
					int num = addDay;
					// Mirror of the forward walk, counting working days backward from the run day.
					while (num < 0) {
						day = addDay(day, -1);
						// 稼働日の場合のみカウント
						if (getByte(day, holidayByte) == BYTE_NO_ACTION) {
							num++;
						}
					}
					// Runs pulled before startDay are dropped.
					if (day >= startDay) {
						setByte(day, returnByte, BYTE_ACTION);
					}
				}
				countDay = addDay(countDay, 1);
			}
		}

		return returnByte;
	}

	/**
	 * <br>
	 * [機 能] 曜日から日付取得<br>
	 * [解 説] 週派生サイクルの動作日を返す<br>
	 * <br>
	 *
	 * @param yyyymm
	 *            YYYYMM対象月
	 * @param weekCount
	 *            週派生サイクル(6:最終週)
	 * @param weekInfo
	 *            操作曜日
	 *
	 * @return 動作日
	 *
	 */
	public static int getWeekDay(int yyyymm, int weekCount, String weekInfo) {

		// 対象月の1日と月末日
		int startDay = (yyyymm * 100) + 1;
		// Last day of the month, computed as the first of the next month minus one day, so month
		// lengths and leap years come from Calendar.
		int endDay = addMonth(startDay, 1);
		endDay = addDay(endDay, -1);

		int day = startDay;
		int returnDay = 0;

		// Week count 6 means the last occurrence of the weekday, found by stepping back from month
		// end; e.g. 202405 with "F" gives 20240531.
		if (weekCount == 6) {

			// 月末日から遡る
			day = endDay;

			while (true) {
				if (getDayOfWeek(day).equals(weekInfo)) {
					returnDay = day;
					break;
				}

				day = addDay(day, -1);
			}

		} else {
			// 1日から数えてweekCount回目の曜日を求める
			while (true) {
				// Counts each matching weekday from the 1st until the weekCount-th; 202404, 3, "D"
				// passes 20240403 and 20240410 and returns 20240417.
				if (getDayOfWeek(day).equals(weekInfo)) {
					weekCount--;
					if (weekCount == 0) {
						returnDay = day;
						break;
					}
				}

				day = addDay(day, 1);
			}
		}

		return returnDay;
	}

  /**
   * <br>
   * [機 能] BYTE作成<br>
   * [解 説] 期間日指定からBYTE配列を作成<br>
   * <br>
   * 
   * @param startDay
   *            期間FROM
   * @param endDay
 *            期間TO
   *
   */
	public static byte[][] creatBaseByte(int startDay, int endDay) {

		// Thirty-two columns keep index day-1 valid for day 31; columns of nonexistent days such
		// as February 30 stay -1.
		byte[][] returnByte = new byte[12][32];

		// 初期化(使用しない)
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 32; j++) {
				// 符号付き
				returnByte[i][j] = BYTE_NONE;
			}
		}

		// 動作なしでセット
		for (int i = startDay; i <= endDay; i = addDay(i, 1)) {
			// Every day of the period is set to 0. A period longer than twelve months would
			// overwrite cells of its first months with later dates that share month and day.
			setByte(i, returnByte, BYTE_NO_ACTION);
		}

		return returnByte;
	}

  /**
   * <br>
   * [機 能] 休日場合分け処理実施<br>
   * [解 説] 休日設定を運用予定に反映<br>
   * <br>
   * 
   * @param countDay
   *            対象日メイン
   * @param startDay
   * @param endDay
   * @param caseInfo
   * @param holidayByte
   * @param scheduleByte
   *
   */
	public static void holidayAndSchedule(int countDay, int startDay, int endDay, int caseInfo,
			byte[][] holidayByte, byte[][] scheduleByte) {

		// * 6休日も動作
		if (caseInfo == AUUX_SHIFT_SCHE) {
			// Code 6 keeps runs on holidays as they are.
			return;
		}

		// 全て動作予定ない
		// * 1動作予定無し
		if (caseInfo == AUUX_SHIFT_NOSCHE) {

			// Code 1 clears the run on every holiday cell of the whole grid, without regard to
			// countDay or the period bounds.
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < 32; j++) {
					// 休日の場合
					if (holidayByte[i][j] == BYTE_ACTION) {
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}

			return;
		}

		// * 2先取り
		// * 3繰り延べ
		if (caseInfo == AUUX_SHIFT_BEFORE) {
			// 先取り
			for (int i = countDay; i <= endDay; i = addDay(i, 1)) {
				// Code 2: a run on a holiday moves to the nearest earlier working day not before
				// startDay, and is lost if there is none. The search starts at i, which is a
				// holiday, so the day before is the first that can match. The forward scan never
				// revisits a run moved earlier.
				if (getByte(i, scheduleByte) == BYTE_ACTION) {
					// 休日の場合
					if (getByte(i, holidayByte) == BYTE_ACTION) {
						setByte(i, scheduleByte, BYTE_NO_ACTION);

						// 前の稼働日にずらす
						for (int j = i; j >= startDay; j = addDay(j, -1)) {
							if (getByte(j, holidayByte) == BYTE_NO_ACTION) {
								setByte(j, scheduleByte, BYTE_ACTION);

								// 先取りに成功
								break;
							}
						}
					}
				}
			}
			return;
		}
		if (caseInfo == AUUX_SHIFT_BEHIND) {

			// 繰り延べ
			for (int i = countDay; i <= endDay; i = addDay(i, 1)) {
				// Code 3: the run moves to the next working day up to endDay, or is lost if none
				// remains. The scan meets the moved run later, but it sits on a working day and is
				// left alone.
				if (getByte(i, scheduleByte) == BYTE_ACTION) {
					// 休日の場合
					if (getByte(i, holidayByte) == BYTE_ACTION) {
						setByte(i, scheduleByte, BYTE_NO_ACTION);

						// 後の稼働日にずらす
						for (int j = i; j <= endDay; j = addDay(j, 1)) {
							if (getByte(j, holidayByte) == BYTE_NO_ACTION) {
								setByte(j, scheduleByte, BYTE_ACTION);

								// 繰り延べに成功
								break;
							}
						}
					}
				}
			}
			return;
		}

		// * 4先送り(一日だけ)
		// *休日の次の日が稼働でなければ先取り
		if (caseInfo == AUUX_SHIFT_BEHIND2) {

			// Code 4: if the next day is not a working day, whether a holiday or an unused cell,
			// the run goes back to the nearest earlier working day; otherwise it goes to the next
			// day. A run on a Saturday holiday before a Sunday holiday moves back to a working
			// Friday.
			for (int i = countDay; i <= endDay; i = addDay(i, 1)) {
				if (getByte(i, scheduleByte) == BYTE_ACTION) {
					// 休日の場合
					if (getByte(i, holidayByte) == BYTE_ACTION) {
						setByte(i, scheduleByte, BYTE_NO_ACTION);

						int nextDay = addDay(i, 1);
						// 次の日が稼働ならば一日後ろにずらす
						// 稼働でなければ前の稼働日にずらす
						if (getByte(nextDay, holidayByte) != BYTE_NO_ACTION) {
							for (int j = i; j >= startDay; j = addDay(j, -1)) {
								if (getByte(j, holidayByte) == BYTE_NO_ACTION) {
									// 先取りに成功
									setByte(j, scheduleByte, BYTE_ACTION);

									break;
								}
							}
						} else {
							// 一日後ろ
							setByte(nextDay, scheduleByte, BYTE_ACTION);

						}
					}
				}
			}
			return;
		}

		// * 5先送り(二日まで)
		// *休日の次の日、次の次の日が休日ならば先取り
		if (caseInfo == AUUX_SHIFT_BEHIND3) {

			for (int i = countDay; i <= endDay; i = addDay(i, 1)) {
				if (getByte(i, scheduleByte) == BYTE_ACTION) {
					// 休日の場合
					if (getByte(i, holidayByte) == BYTE_ACTION) {
						setByte(i, scheduleByte, BYTE_NO_ACTION);

						// Code 5: the run moves back only when both following days are holidays
						// (value 1); otherwise it goes forward to the nearest working day. A
						// Saturday run before a Sunday holiday and a working Monday lands on
						// Monday. Unlike code 4, an unused next day does not count as a holiday
						// here.
						int nextDay = addDay(i, 1);
						int nextNextDay = addDay(i, 2);
						// 次の二日が休日ならば先取りする
						// そうでなければ繰り延べする
						if (getByte(nextDay, holidayByte) == BYTE_ACTION
								&& getByte(nextNextDay, holidayByte) == BYTE_ACTION) {
							// 前の稼働日にずらす
							for (int j = i; j >= startDay; j = addDay(j, -1)) {
								if (getByte(j, holidayByte) == BYTE_NO_ACTION) {
									// 先取りに成功
									setByte(j, scheduleByte, BYTE_ACTION);

									break;
								}
							}
						} else {
							// 後の稼働日にずらす
							for (int j = i; j <= endDay; j = addDay(j, 1)) {
								if (getByte(j, holidayByte) == BYTE_NO_ACTION) {
									setByte(j, scheduleByte, BYTE_ACTION);

									// 繰り延べに成功
									break;
								}
							}
						}
					}
				}
			}
			return;
		}
	}

  /**
   * <br>
   * [機 能] 対象の操作予定作成<br>
   * [解 説] カレンダの基準サイクル毎の設定を作成<br>
   * <br>
   * 
   * @param countDay
   *            基準日(対象日メイン)
   * @param endDay
   * @param workingday
   * @param basiccycle
   * @param interval
   * @param scheduleByte
   *
   */
	private static void creatCalendarScheduleDay(int countDay, int endDay, int workingday,
			int basiccycle, int interval, byte[][] scheduleByte) {

		// Marks countDay and each following cycle date up to endDay.
		int i = countDay;
		while (i <= endDay) {
			// 最終日まで動作予定を作る
			setByte(i, scheduleByte, BYTE_ACTION);
			switch (basiccycle) {
			case AUUX_CYCLE_DAILY:

				// ○日間隔
				i = addDay(i, interval);
				break;
			case AUUX_CYCLE_WEEKLY:
				// 基準サイクル：週
				i = addDay(i, interval * 7);
				break;
			// Monthly steps reuse the day of workingday, so a run on the 31st returns to the 31st
			// after a short month: 20240131, then 20240229, then 20240331, rather than staying on
			// the 29th.
			case AUUX_CYCLE_MONTHLY:
				// ＋interval月し、指定日が存在しない場合は月末日を設定
				i = addMonthNoMove(i, interval, workingday % 100);
				break;
			default:
				break;
			}
		}

		return;
	}

  /**
   * <br>
   * [機 能] 対象日取得<br>
   * [解 説] 基準サイクルから適した日を取得<br>
   * <br>
   * 
   * @param startDay
   *            期間FROM
   * @param endDay
   *            期間TO
   * @param workingday
   *            対象日メイン
   * @param basiccycle
   *            基準サイクル
   * @param interval
   *            サイクル間隔
   *
   */
	private static int getCountDay(int startDay, int endDay, int workingday, int basiccycle,
			int interval) {

		// Stays workingday itself when it is not before startDay.
		int countDay = workingday;

		// 初回動作日を期間の設定より前に設定した場合
		if (workingday < startDay) {

			// 動作日カウンタ
			int day = workingday;

			// 期間外の値(最終日の翌日)
			countDay = addDay(endDay, 1);

			// Steps from workingday by the cycle and takes the first date on or after startDay,
			// which may itself lie after endDay. In that case the caller finds countDay > endDay
			// and marks nothing. Monthly from 20240131 with startDay 20240301 tries 20240229, then
			// takes 20240331.
			while (day <= countDay) {
				switch (basiccycle) {
				case AUUX_CYCLE_DAILY:
					// ○日間隔
					day = addDay(day, interval);
					break;
				case AUUX_CYCLE_WEEKLY:
					// 基準サイクル：週
					day = addDay(day, interval * 7);
					break;
				case AUUX_CYCLE_MONTHLY:
					// ＋interval月し、指定日が存在しない場合は月末日を設定
					day = addMonthNoMove(day, interval, workingday % 100);
					break;
				default:
					break;
				}

				if (startDay <= day) {
					// 期間内に入った
					countDay = day;
					break;
				}
			}
		}

		// 初回動作日に存在しない日を設定した場合チェック
		if (countDay == workingday) {
			// Only an unstepped workingday is checked here, since stepping always yields a later
			// date. A nonexistent day becomes the month's last day: 20240230 gives
			// addMonth(20240201, 1) = 20240301, minus one day, 20240229.
			if (!isValidDate(workingday / 10000, workingday / 100 % 100, workingday % 100)) {
				// 月末日
				int tempDay = addMonth((workingday / 100 * 100) + 1, 1);
				countDay = addDay(tempDay, -1);
			}
		}

		return countDay;
	}

	/**
	 * <br>
	 * [機 能] 対象月を求める<br>
	 * [解 説] 基準サイクルから対象月を求める<br>
	 * <br>
	 *
	 * @param startDay
	 *            期間FROM
	 * @param endDay
	 *            期間TO
	 * @param workingMonth
	 *            動作月 YYYYMM
	 * @param interval
	 *            サイクル間隔
	 *
	 * @return 操作対象月YYYYMM
	 *
	 */
	private static int getCountMonth(int startDay, int endDay, int workingMonth, int interval) {

		// Works with the first of each month, so a cycle month is taken only if its 1st is on or
		// after startDay.
		int countMonth = workingMonth;

		int workingTempDay = (workingMonth * 100) + 1;
		int countDay = workingTempDay;

		// 初回動作日を期間の設定より前に設定した場合
		if (workingTempDay < startDay) {
			// 最終日の翌日
			countDay = addDay(endDay, 1);
			int i = workingTempDay;
			// With workingMonth 202401, interval 2 and startDay 20240415 it tries 20240301, then
			// 20240501 and returns 202405. A workingMonth whose 1st is on or after startDay is
			// returned as is.
			while (i <= countDay) {
				// ＋interval月する
				i = addMonth(i, interval);
				if (startDay <= i) {
					// 動作日が期間内に入った
					countMonth = Integer.parseInt(String.valueOf(i).substring(0, 6));
					break;
				}
			}
		}
		return countMonth;
	}

	/**
	 * byteに値を設定する
	 * 
   * @param numDate   YYYYMMDD
	 * @param dateList
	 * @param value
 	 */
	private static void setByte(int numDate, byte[][] dateList, byte value) {

		// Reads month and day by character position, so numDate must be a full eight-digit
		// YYYYMMDD. The year is ignored: 20240415 and 20250415 both address cell [3][14].
		String strdate = String.valueOf(numDate);

		// 月
		int month = Integer.parseInt(strdate.substring(4, 6));

		// 日
		int day = Integer.parseInt(strdate.substring(6, 8));

		dateList[month - 1][day - 1] = value;

	}

	/**
	 * byteから値を返す
	 * 
	 * @param numDate
	 *            yyyymmdd
	 * @param dateList
 	 */
	private static byte getByte(int numDate, byte[][] dateList) {

		// Same indexing as setByte, so the grid read must be in January-first order.
		String strdate = String.valueOf(numDate);

		// 月
		int month = Integer.parseInt(strdate.substring(4, 6));

		// 日
		int day = Integer.parseInt(strdate.substring(6, 8));

		return dateList[month - 1][day - 1];

	}

	/**
	 * 開始日終了日から運用予定を取捨選択する
	 * 
	 * MMDD
	 * 
	 * 
	 * @param fromMMDD
	 * @param toMMDD
 	 */
	private static void cutExectimeMMDD(String fromMMDD, String toMMDD, byte[][] scheduleByte) {

		// 0～11
		int fromMM = Integer.parseInt(fromMMDD.substring(0, 2)) - 1;

		// 0～30
		int fromDD = Integer.parseInt(fromMMDD.substring(2, 4)) - 1;

		// 0～11
		int toMM = Integer.parseInt(toMMDD.substring(0, 2)) - 1;

		// 0～30
		int toDD = Integer.parseInt(toMMDD.substring(2, 4)) - 1;

		// Compares the MMDD strings as numbers, e.g. "0315" is 315. A window within one calendar
		// year clears runs outside it; otherwise the window wraps the year end and only the gap
		// between toMMDD and fromMMDD is cleared.
		if (Integer.parseInt(fromMMDD) <= Integer.parseInt(toMMDD)) {
			// fromMMより前の月
			for (int i = 0; i < fromMM; i++) {
				for (int j = 0; j < 32; j++) {
					// Only run cells change; unused -1 and working 0 cells are left as they are.
					if (scheduleByte[i][j] == BYTE_ACTION) {
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}

			// fromMM月のfromDDより前の日
			for (int j = 0; j < fromDD; j++) {
				if (scheduleByte[fromMM][j] == BYTE_ACTION) {
					scheduleByte[fromMM][j] = BYTE_NO_ACTION;
				}
			}

			// toMMより後の月
			for (int i = toMM + 1; i < 12; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION) {
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}

			// toMM月のtoDDより後の日
			for (int j = toDD + 1; j < 32; j++) {
				if (scheduleByte[toMM][j] == BYTE_ACTION) {
					scheduleByte[toMM][j] = BYTE_NO_ACTION;
				}
			}
		} else {
			// toMMとfromMMの間の月
			for (int i = toMM + 1; i < fromMM; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION) {
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}

			// toMM月のtoDDより後の日
			for (int j = toDD + 1; j < 32; j++) {
				if (scheduleByte[toMM][j] == BYTE_ACTION) {
					scheduleByte[toMM][j] = BYTE_NO_ACTION;
				}
			}
			// fromMM月のfromDDより前の日
			for (int j = 0; j < fromDD; j++) {
				if (scheduleByte[fromMM][j] == BYTE_ACTION) {
					scheduleByte[fromMM][j] = BYTE_NO_ACTION;
				}
			}
		}
	}

	/**
	 * 開始日終了日から運用予定を取捨選択する
	 * 
	 * MMのみ有効
	 * 
	 * 
	 * @param fromMMDD
	 * @param toMMDD
 	 */
	private static void cutExectimeMM(String fromMMDD, String toMMDD, byte[][] scheduleByte) {

		// 0～11
		int fromMM = Integer.parseInt(fromMMDD.substring(0, 2)) - 1;

		// 0～11
		int toMM = Integer.parseInt(toMMDD.substring(0, 2)) - 1;

		// Day digits are ignored. From 04 to 09 clears runs outside April–September; from 11 to 02
		// clears only March through October, indices 2–9.
		if (fromMM <= toMM) {
			// fromMMより前の月
			for (int i = 0; i < fromMM; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION) {
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}

			// toMMより後の月
			for (int i = toMM + 1; i < 12; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION) {
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
		} else {
			// toMMとfromMMの間の月
			for (int i = toMM + 1; i < fromMM; i++) {
				for (int j = 0; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION) {
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
		}
	}

	/**
	 * 開始日終了日から運用予定を取捨選択する
	 * 
	 * DDのみ有効
	 * 
	 * 
	 * @param fromMMDD
	 * @param toMMDD
 	 */
	private static void cutExectimeDD(String fromMMDD, String toMMDD, byte[][] scheduleByte) {

		// 0～30
		int fromDD = Integer.parseInt(fromMMDD.substring(2, 4)) - 1;

		// 0～30
		int toDD = Integer.parseInt(toMMDD.substring(2, 4)) - 1;

		// Applies to every month. From day 25 to day 05 wraps the month end, so days 6–24 are
		// cleared and the 25th through the 5th are kept.
		if (fromDD <= toDD) {
			// 12か月分
			for (int i = 0; i < 12; i++) {

				// fromDDより前の日
				for (int j = 0; j < fromDD; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION) {
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
				// toDDより後の日
				for (int j = toDD + 1; j < 32; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION) {
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
		} else {
			// 12か月分
			for (int i = 0; i < 12; i++) {

				// toDDとfromDDの間の日
				for (int j = toDD + 1; j < fromDD; j++) {
					if (scheduleByte[i][j] == BYTE_ACTION) {
						scheduleByte[i][j] = BYTE_NO_ACTION;
					}
				}
			}
		}
	}

	/**
	 * 指定した年月日に月を加算します
	 * 
	 * 
	 * @param numDate
	 * @param month
 	 */
	public static int addMonth(int numDate, int month) {
		// Calendar.add on MONTH keeps the day when it exists in the target month and otherwise
		// pins it to that month's last day; 20240131 plus one month gives 20240229.
		try {
			Calendar calendar = toCalendar(numDate);
			calendar.add(Calendar.MONTH, month);
			int returnY = calendar.get(Calendar.YEAR);
			int returnM = calendar.get(Calendar.MONTH) + 1;
			int returnD = calendar.get(Calendar.DAY_OF_MONTH);

			// Packs the fields back into YYYYMMDD; Calendar.MONTH is zero-based, hence the +1
			// above.
			return returnY * 10000 + returnM * 100 + returnD;
		} catch (NumberFormatException ne) {
			LogWriter.exception(ne);
		}
		return -1;
	}

	/**
	 * 指定した年月日から月を加算し、指定日設定を指定月で有効にする
	 * 
	 * 
	 * @param numDate
	 * 
	 * @param month
 	 */
	public static int addMonthTrue(int numDate, int month) {

		// Returns the day before the same day of month in the target month, or that month's last
		// day when the day does not exist there. 20240115 plus 1 gives 20240214, and 20240131 plus
		// 1 gives 20240229.
		int day = numDate % 100;

		int yyyymm01 = addMonth((numDate / 100 * 100) + 1, month);

		// 存在する日付の場合はその前日
		if (isValidDate(yyyymm01 / 10000, yyyymm01 / 100 % 100, day)) {

			return addDay(yyyymm01 / 100 * 100 + day, -1);
		} else {
			int tempDay = addMonth((numDate / 100 * 100) + 1, month + 1);
			return addDay(tempDay, -1);
		}

	}

	/**
	 * 指定した年月日から月を加算し、指定日設定を指定月で有効にする
	 * 
	 * 
	 * @param numDate
	 * @param month
	 * @param baseDay
 	 */
	public static int addMonthNoMove(int numDate, int month, int baseDay) {

		// Like addMonthTrue but keeps baseDay itself, independent of numDate's day. 20240229 plus
		// 1 with baseDay 31 gives 20240331, and 20240131 plus 1 gives 20240229.
		int yyyymm01 = addMonth((numDate / 100 * 100) + 1, month);

		// 存在する日付の場合はその日
		if (isValidDate(yyyymm01 / 10000, yyyymm01 / 100 % 100, baseDay)) {

			return yyyymm01 / 100 * 100 + baseDay;
		} else {
			int tempDay = addMonth((numDate / 100 * 100) + 1, month + 1);
			return addDay(tempDay, -1);
		}

	}

	/**
	 * 指定した年月日から日を加算します
	 * 
	 * 
	 * @param numDate
	 * @param day
 	 */
	public static int addDay(int numDate, int day) {
		try {
			Calendar calendar = toCalendar(numDate);
			// DAY_OF_MONTH addition rolls over month and year ends, e.g. 20241231 plus 1 gives
			// 20250101.
			calendar.add(Calendar.DAY_OF_MONTH, day);
			int returnY = calendar.get(Calendar.YEAR);
			int returnM = calendar.get(Calendar.MONTH) + 1;
			int returnD = calendar.get(Calendar.DAY_OF_MONTH);

			return returnY * 10000 + returnM * 100 + returnD;
		} catch (NumberFormatException ne) {
			LogWriter.exception(ne);
		}
		return -1;
	}

	/**
	 * intからCalendarに変換します
	 * 
	 * int numDate：YYYYMMDD
	 * 
 	 */
	private static Calendar toCalendar(int numDate) {

		// Splits YYYYMMDD arithmetically into day, month and year without any string parsing.
		int n = numDate;

		int day = n % 100;
		n /= 100;

		int month = n % 100;
		n /= 100;

		int year = n;

		// A GregorianCalendar is lenient by default, so an out-of-range day such as 20230229 rolls
		// over to March 1 instead of failing. Month is zero-based, hence month - 1.
		Calendar calendar = new GregorianCalendar(year, month - 1, day);
		return calendar;
	}

	/**
	 * <br>
	 * [機 能] 対象日の曜日を返す<br>
	 * [解 説] 対象日の曜日を汎用コードで返す<br>
	 * <br>
	 *
	 * @param yyyymmdd
	 *            判定日
 *
	 */
	public static String getDayOfWeek(int yyyymmdd) {
		Calendar calendar = toCalendar(yyyymmdd);
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

		String ret;
		// Letters run from Sunday "A" to Saturday "G", matching the SUNDAY…SATURDAY constants and
		// the weekInfo codes getWeekDay compares with.
		switch (dayOfWeek) {

		case Calendar.SUNDAY:
			ret = "A";
			break;

		case Calendar.MONDAY:
			ret = "B";
			break;

		case Calendar.TUESDAY:
			ret = "C";
			break;

		case Calendar.WEDNESDAY:
			ret = "D";
			break;

		case Calendar.THURSDAY:
			ret = "E";
			break;

		case Calendar.FRIDAY:
			ret = "F";
			break;

		case Calendar.SATURDAY:
			ret = "G";
			break;

		default:
			ret = "";
			break;

		}
		return ret;
	}

	/**
	 * <br>
	 * [機 能] 日付チェックする<br>
	 * [解 説] 指定した日付をチェックする<br>
	 * <br>
	 *
	 * @param intYear
	 *            年
	 * @param intMonth
	 *            月
	 * @param intDay
	 *            日
	 * @return true:OK false:NG
 *
	 */
	public static boolean isValidDate(int intYear, int intMonth, int intDay) {

		Calendar calendar = new GregorianCalendar(intYear, intMonth - 1, intDay);

		// A lenient calendar rolls impossible fields forward, so any mismatch with the inputs
		// means the date does not exist; 2023, 2, 29 reads back as March 1.
		if (calendar.get(Calendar.YEAR) != intYear || calendar.get(Calendar.MONTH) != intMonth - 1
				|| calendar.get(Calendar.DAY_OF_MONTH) != intDay) {
			return false;
		}

		return true;
	}

	/**
	 * <br>
	 * [機 能] byte制御上並びを変更<br>
	 * [解 説] 開始月が先頭になるよう並びを変更<br>
	 * <br>
	 *
	 * @param startDay
	 *            期間From
	 * @param inbyte
	 *            BYTE[][]
 *
	 */
	public static byte[][] changeByte1ToN(int startDay, byte[][] inbyte) {

		// 返却用
		byte[][] returnByte = new byte[12][];

		// Start month from YYYYMMDD: 20240401 gives 202404, then 4.
		startDay = startDay / 100;
		int month = startDay % 100;

		// 開始月から12月、1月から開始月の前月の順に並べる
		int setp = 0;
		// With month 4, rows April–December become 0–8 and January–March become 9–11. Each row is
		// cloned, so the result shares no row with inbyte.
		for (int i = month - 1; i < 12; i++) {
			returnByte[setp] = inbyte[i].clone();
			setp++;
		}
		for (int i = 0; i < month - 1; i++) {
			returnByte[setp] = inbyte[i].clone();
			setp++;
		}
		return returnByte;
	}

	/**
	 * <br>
	 * [機 能] byte制御上並びを変更<br>
	 * [解 説] 開始月が先頭の並びを1月が先頭の並びに戻す<br>
	 * <br>
	 *
	 * @param startDay
	 *            期間From
	 * @param inbyte
	 *            BYTE[][]
 *
	 */
	public static byte[][] changeByteNTo1(int startDay, byte[][] inbyte) {

		// 返却用
		byte[][] returnByte = new byte[12][];

		startDay = startDay / 100;
		int month = startDay % 100;

		// 開始月の位置から順に戻す
		for (int i = 0; i < 12; i++) {
			// Inverse of changeByte1ToN: row i goes back to calendar month start+i, wrapped at 12;
			// with start month 4, row 0 returns to index 3 and row 9 to index 0.
			returnByte[month - 1] = inbyte[i].clone();
			month++;
			if (month > 12) {
				month -= 12;
			}
		}
		return returnByte;
	}

	/**
	 * <br>
	 * [機 能] HOLYDAY結果を休日(1)稼働日(0)に変換<br>
	 * [解 説] HOLYDAY結果を休日(1)稼働日(0)に変換<br>
	 * <br>
	 *
	 * @param holidayByte
	 *            休日検索結果(1年目)
 *
	 */
	public static void changeHoliday(byte[][] holidayByte) {

		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 32; j++) {
				// 休日の場合
				if (holidayByte[i][j] == BYTE_ACTION3 || holidayByte[i][j] == BYTE_ACTION5) {
					holidayByte[i][j] = BYTE_ACTION;
				}

				// 画面で選択されていない休日の場合
				if (holidayByte[i][j] == BYTE_ACTION2 || holidayByte[i][j] == BYTE_ACTION4) {
					holidayByte[i][j] = BYTE_NO_ACTION;
				}
			}
		}
	}

	/**
	 * <br>
	 * [機 能] 休日検索<br>
	 * [解 説] 曜日指定と休日リストから休日チェック結果を作成<br>
	 * <br>
	 *
	 * @param week
	 *            週選択状態
	 * @param holidaylist
	 *            休日リスト
	 * @param startDate
	 *            開始日1年目
	 * @param furigae
	 *            振替休日を設定する場合は"1"
	 */
	public static byte[][] getHoliday(String week, String[][] holidaylist, String startDate, String furigae) {

		// -1:使用しない日付
		// 0:稼働日
		// 1:休日(曜日指定・振替休日)
		// 2:休日(振替なし) 画面で選択なし
		// 3:休日(振替なし)
		// 4:休日(振替あり) 画面で選択なし
		// 5:休日(振替あり)
		byte[][] returnByte = new byte[14][32];

		Calendar fromCalendar = Calendar.getInstance();

		int year = Integer.parseInt(startDate.substring(0, 4));
		int month = Integer.parseInt(startDate.substring(4, 6));

		// Calendar months are zero-based, so month - 1 is the start month itself. January becomes
		// month 12 of the previous year, which the lenient calendar reads as January. The -1 month
		// below puts row 0 on the month before the start, so start 202404 gives rows March 2024
		// through April 2025.
		if (Integer.parseInt(startDate.substring(4, 6)) == 1) {
			month = 12;
			year--;
		} else {
			month = Integer.parseInt(startDate.substring(4, 6)) - 1;
		}

		fromCalendar.set(year, month, 1);
		fromCalendar.add(Calendar.MONTH, -1);

		// 返却用結果を初期化(必要ない日付を使用しないにするため)
		for (int i = 0; i < 14; i++) {
			for (int j = 0; j < 32; j++) {
				returnByte[i][j] = BYTE_NONE;
			}
		}

		// Each row covers only its month's actual length; later columns keep -1.
		for (int i = 0; i < 14; i++) {

			// 現在の月の最終日の日付を取得します。
			int iMaxMonthDate = fromCalendar.getActualMaximum(Calendar.DATE);

			// 月の初日から最終日までのチェックを行います。
			for (int j = 0; j < iMaxMonthDate; j++) {

				// week holds seven '0'/'1' flags, where flag n marks DAY_OF_WEEK 7 - n: position 0
				// is Saturday and position 6 is Sunday.
				for (int n = 0; n < 7; n++) {

					if (week.substring(n, n + 1).equals("1")) {

						// 休日の曜日なら1を設定
						if (7 - n == fromCalendar.get(Calendar.DAY_OF_WEEK)) {
							returnByte[i][j] = BYTE_ACTION;
						}
					}
				}

				// holidayチェック
				for (int k = 0; k < holidaylist.length; k++) {
					// holidaylist rows hold MMDD and a substitute flag. The day is built as the
					// unpadded month plus a two-digit day and compared as numbers, so "0503" and
					// "503" both match May 3.
					int mm = fromCalendar.get(Calendar.MONTH) + 1;
					int dd = fromCalendar.get(Calendar.DATE);

					String monthtodate = Integer.toString(mm)
							+ ((Integer.toString(dd).length() < 2) ? "0" + Integer.toString(dd)
									: Integer.toString(dd));
					int date = Integer.parseInt(monthtodate);
					// Flag 1 gives 5 and flag 0 gives 3. A later non-matching row never changes 1,
					// 3 or 5, so the result does not depend on row order.
					if (date == Integer.parseInt(holidaylist[k][0])
							&& BYTE_ACTION == Integer.parseInt(holidaylist[k][1])) {
						// 振替ありの休日の場合
						returnByte[i][j] = BYTE_ACTION5;

						// 日曜日の場合は翌日を振替休日にする
						if (Calendar.SUNDAY == fromCalendar.get(Calendar.DAY_OF_WEEK)
								&& j + 1 == fromCalendar.getActualMaximum(Calendar.DATE) && i < 13
								&& "1".equals(furigae)) {
							// With furigae "1", a flag-1 holiday on a Sunday marks the next day 1:
							// the next row's first day at month end (only below row 13), otherwise
							// day j+1. The next day's own checks never reset a 1 to 0, so the mark
							// survives.
							returnByte[i + 1][0] = BYTE_ACTION;
						} else if (Calendar.SUNDAY == fromCalendar.get(Calendar.DAY_OF_WEEK)
								&& j + 1 != fromCalendar.getActualMaximum(Calendar.DATE)
								&& "1".equals(furigae)) {
							returnByte[i][j + 1] = BYTE_ACTION;
						}

					} else if (date == Integer.parseInt(holidaylist[k][0])
							&& Integer.parseInt(holidaylist[k][1]) == 0) {
						// 振替なしの休日の場合
						returnByte[i][j] = BYTE_ACTION3;

					} else if (returnByte[i][j] != BYTE_ACTION && returnByte[i][j] != BYTE_ACTION3
							&& returnByte[i][j] != BYTE_ACTION5) {

						// 見つからない場合は稼働日
						returnByte[i][j] = BYTE_NO_ACTION;
					}
				}

				// 休日データが存在しない場合は稼働日
				if (holidaylist.length == 0 && returnByte[i][j] != BYTE_ACTION) {
					// With an empty list the row loop above never runs, so days not marked by
					// weekday become 0 here.
					returnByte[i][j] = BYTE_NO_ACTION;
				}

				// 次の日
				fromCalendar.add(Calendar.DATE, 1);
			}

		}

		return returnByte;

	}

	/**
	 * 
	 * 休日検索(手動登録時使用)
	 * 
	 * @param week
	 *            週選択状態
	 * @param holidaylist
	 *            HolidayList
	 * @param startDate
	 *            開始日
	 * @param calendarList
	 *            画面で選択された日付リスト
	 * @param isHCon
	 *            手動登録かどうかのフラグ
 	 */
	public static byte[][] getHolidayForh(String week, String[][] holidaylist, String startDate,
			ArrayList<String> calendarList, boolean isHCon, String furigae, String SundySarworyFlg,
			String day) {

		byte[][] returnByte = new byte[14][32];

		Calendar fromCalendar = Calendar.getInstance();
		// Dates in this form are looked up in calendarList by binary search, so the list must be
		// sorted ascending.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

		int year = Integer.parseInt(startDate.substring(0, 4));
		int month = Integer.parseInt(startDate.substring(4, 6));

		if (Integer.parseInt(startDate.substring(4, 6)) == 1) {
			month = 12;
			year--;
		} else {
			month = Integer.parseInt(startDate.substring(4, 6)) - 1;
		}

		// Same fourteen-row layout as getHoliday: row 0 is the month before the start month.
		fromCalendar.set(year, month, 1);
		fromCalendar.add(Calendar.MONTH, -1);

		// 返却用結果を初期化(必要ない日付を使用しないにするため)
		for (int i = 0; i < 14; i++) {
			for (int j = 0; j < 32; j++) {
				returnByte[i][j] = BYTE_NONE;
			}
		}

		// 翌日を振替休日に設定したフラグ
		boolean isNext = false;

		// 翌日を画面選択から外すフラグ
		boolean isOFFHoliday = false;

		for (int i = 0; i < 14; i++) {
			// 現在の月の最終日の日付を取得します。
			int iMaxMonthDate = fromCalendar.getActualMaximum(Calendar.DATE);

			// 月の初日から最終日までのチェックを行います。
			for (int j = 0; j < iMaxMonthDate; j++) {

				// 対象日。
				String ymd = df.format(fromCalendar.getTime());

				// 画面で選択された休日かどうか
				boolean isHoliDay = true;

				// 前日の処理で画面選択から外すとした日を外す
				if (isOFFHoliday) {
					// Removes from the caller's calendarList the day flagged during the previous
					// day, so it no longer counts as selected; the list is changed in place.
					calendarList.remove(ymd);
					isOFFHoliday = false;
				}
				// 画面に登録された休日を判定。
				isHoliDay = checkHolidayInCal(ymd, calendarList);

				// 曜日指定の休日
				for (int n = 0; n < 7; n++) {
					if (week.substring(n, n + 1).equals("1")) {

						// 休日の曜日なら1を設定
						if (7 - n == fromCalendar.get(Calendar.DAY_OF_WEEK)) {
							returnByte[i][j] = BYTE_ACTION;

							// Unlike getHoliday, this weekday loop stops at the first match.
							break;
						}
					}
				}

				// カレンダー情報のチェック
				if (returnByte[i][j] == BYTE_ACTION) {
					// 曜日指定の休日が画面で選択されていない場合
					if (!isNext && !isHoliDay) {
						// SundySarworyFlg is compared with "<DAY_OF_WEEK>,0" and
						// "<DAY_OF_WEEK>,1", e.g. "1,0" for Sunday. An unselected weekday holiday
						// stays 1 only when the flag names this weekday with 1, and becomes 0
						// otherwise.
						String tmp0 = String.valueOf(fromCalendar.get(Calendar.DAY_OF_WEEK)) + ",0";
						String tmp1 = String.valueOf(fromCalendar.get(Calendar.DAY_OF_WEEK)) + ",1";

						if (SundySarworyFlg.equals(tmp0)) {
							returnByte[i][j] = BYTE_NO_ACTION;
						} else if (SundySarworyFlg.equals(tmp1)) {
							returnByte[i][j] = BYTE_ACTION;
						} else {
							returnByte[i][j] = BYTE_NO_ACTION;
						}

						// isNext is cleared after each day's check, so it stays true only through
						// the flagged next day. That lets a substitute holiday keep its mark even
						// when it was not selected on the screen.
						isNext = false;
					}
				} else if (isHoliDay) {
					// 本来稼働日であるが、カレンダーでは休日
					if ("".equals(day)) {
						// A selected day that is not a weekday holiday becomes 1, except the day
						// whose MMDD equals day. A flag naming this weekday with 0 then sets it
						// back to 0.
						returnByte[i][j] = BYTE_ACTION;
					} else if (!ymd.substring(4, 8).equals(day)) {
						returnByte[i][j] = BYTE_ACTION;
					}

					String tmp0 = String.valueOf(fromCalendar.get(Calendar.DAY_OF_WEEK)) + ",0";
					if (SundySarworyFlg.equals(tmp0)) {
						returnByte[i][j] = BYTE_NO_ACTION;
					}
				}
				isNext = false;

				// 選択を外した日曜日の翌日を稼働日に戻す
				if (ymd.substring(4, 8).equals(day)
						&& Calendar.SUNDAY == fromCalendar.get(Calendar.DAY_OF_WEEK)
						&& j + 1 != fromCalendar.getActualMaximum(Calendar.DATE)) {
					// When the day given in day is a Sunday before month end, the following day is
					// set to 0 and, through isOFFHoliday, removed from calendarList at the next
					// iteration.
					returnByte[i][j + 1] = BYTE_NO_ACTION;
					isOFFHoliday = true;
				}
				// holidayチェック
				for (int k = 0; k < holidaylist.length; k++) {
					int mm = fromCalendar.get(Calendar.MONTH) + 1;
					int dd = fromCalendar.get(Calendar.DATE);

					String monthtodate = Integer.toString(mm)
							+ ((Integer.toString(dd).length() < 2) ? "0" + Integer.toString(dd)
									: Integer.toString(dd));
					int date = Integer.parseInt(monthtodate);
					// Flag-1 holidays become 5, or 4 when isHCon is set and the day is not
					// selected. With isHCon false, returnByte is called with true, so no value is
					// downgraded.
					if (date == Integer.parseInt(holidaylist[k][0])
							&& 1 == Integer.parseInt(holidaylist[k][1])) {

						// 振替ありの休日の場合
						if (isHCon) {
							returnByte[i][j] = returnByte(isHoliDay, BYTE_ACTION5);
						} else {
							returnByte[i][j] = returnByte(true, BYTE_ACTION5);
						}

						// 日曜日で月末の場合は翌月1日を振替休日にする
						if (Calendar.SUNDAY == fromCalendar.get(Calendar.DAY_OF_WEEK)
								&& j + 1 == fromCalendar.getActualMaximum(Calendar.DATE) && i < 13
								&& "1".equals(furigae)) {
							// At month end the substitute goes to the first day of the next row,
							// and only below row 13.
							if (isHCon) {
								returnByte[i + 1][0] = returnByte(isHoliDay, BYTE_ACTION);
							} else {
								returnByte[i + 1][0] = returnByte(true, BYTE_ACTION);
							}

						} else if (Calendar.SUNDAY == fromCalendar.get(Calendar.DAY_OF_WEEK)
								&& "1".equals(week.substring(6, 7))
								&& j + 1 != fromCalendar.getActualMaximum(Calendar.DATE)
								&& "1".equals(furigae)) {

							// 翌日を振替休日にする
							if (isHCon) {
								returnByte[i][j + 1] = returnByte(isHoliDay, BYTE_ACTION);
							} else {
								returnByte[i][j + 1] = returnByte(true, BYTE_ACTION);
							}

							// isNext lets the next day keep this substitute mark in its weekday
							// check even when it is not selected. This branch needs Sunday
							// selected in week (position 6) and a day other than the month's last.
							isNext = true;

						} else if (Calendar.SUNDAY == fromCalendar.get(Calendar.DAY_OF_WEEK)
								&& ("A,0".equals(SundySarworyFlg) || "1,0".equals(SundySarworyFlg))
								&& j + 1 != fromCalendar.getActualMaximum(Calendar.DATE)) {

							// 翌日を稼働日にする
							returnByte[i][j + 1] = BYTE_NO_ACTION;
							// When neither substitute branch applied and the flag is "A,0" or
							// "1,0", the day after a Sunday holiday becomes 0 and is removed from
							// the selection at the next iteration.
							isOFFHoliday = true;
						}

					} else if (date == Integer.parseInt(holidaylist[k][0])
							&& Integer.parseInt(holidaylist[k][1]) == 0) {

						// 振替なしの休日の場合
						if (isHCon) {
							// Flag-0 holidays become 3, or 2 when isHCon is set and the day is not
							// selected.
							returnByte[i][j] = returnByte(isHoliDay, BYTE_ACTION3);
						} else {
							returnByte[i][j] = returnByte(true, BYTE_ACTION3);
						}

					} else if (date == Integer.parseInt(holidaylist[k][0])
							&& returnByte[i][j] == BYTE_ACTION) {
						// An entry with any other flag keeps a weekday holiday at 1, or sets 0
						// when isHCon is set and the day is not selected.
						if (isHCon) {
							returnByte[i][j] = returnByte(isHoliDay, BYTE_ACTION);
						} else {
							returnByte[i][j] = returnByte(true, BYTE_ACTION);
						}

					} else if (returnByte[i][j] != BYTE_ACTION
							&& returnByte[i][j] != BYTE_ACTION2
							&& returnByte[i][j] != BYTE_ACTION3
							&& returnByte[i][j] != BYTE_ACTION4
							&& returnByte[i][j] != BYTE_ACTION5) {

						// For a non-matching row, a day not already coded 1–5 becomes 1 if
						// selected under manual registration and 0 otherwise.
						if (isHoliDay && isHCon) {
							returnByte[i][j] = BYTE_ACTION;

						} else {
							returnByte[i][j] = BYTE_NO_ACTION;
						}

					}
				}

				// 休日データが存在しない場合
				if (holidaylist.length == 0 && returnByte[i][j] != BYTE_ACTION) {

					// An empty list applies the same rule as the non-matching branch; below, an
					// unselected weekday holiday under isHCon is also cleared to 0.
					if (isHoliDay && isHCon) {
						returnByte[i][j] = BYTE_ACTION;

					} else {
						returnByte[i][j] = BYTE_NO_ACTION;
					}
				} else if (holidaylist.length == 0 && returnByte[i][j] == BYTE_ACTION
						&& isHCon && !isHoliDay) {
					returnByte[i][j] = BYTE_NO_ACTION;
				}

				// 次の日
				fromCalendar.add(Calendar.DATE, 1);
			}

		}

		return returnByte;

	}

	/**
	 * すべての日に対し、休日設定の有無を返す。
	 * @param holydaybyte
	 *            DBで取得した休日情報
	 */
	public static HashMap<String, String> getholidaylist(byte[][] holydaybyte,
			String startDate) {

		HashMap<String, String> outArr = new HashMap<String, String>();

		Calendar fromCalendar = Calendar.getInstance();

		int year = Integer.parseInt(startDate.substring(0, 4));
		// Starts on the first of the start month, which matches row 1 of the fourteen-row grid;
		// rows 0 and 13 are not read.
		int month = Integer.parseInt(startDate.substring(4, 6)) - 1;
		fromCalendar.set(year, month, 1);

		// 振替あり
		String strFurikaeY = "1";
		// 振替なし
		String strFurikaeN = "0";

		for (int i = 1; i < 13; i++) {
			// 現在の月の最終日の日付を取得します。
			int iMaxMonthDate = fromCalendar.getActualMaximum(Calendar.DATE);

			// 月の初日から最終日までのチェックを行います。
			for (int j = 0; j < iMaxMonthDate; j++) {

				int mm = fromCalendar.get(Calendar.MONTH) + 1;
				int dd = fromCalendar.get(Calendar.DATE);

				// 対象日(MMDD)
				String dt = (Integer.toString(mm).length() < 2 ? "0" + Integer.toString(mm) : Integer
						.toString(mm))
						+ (Integer.toString(dd).length() < 2 ? "0" + Integer.toString(dd)
								: Integer.toString(dd));

				// 振替なしの場合。
				if (holydaybyte[i][j] == BYTE_ACTION3 || holydaybyte[i][j] == BYTE_ACTION2) {

					// Codes 2 and 3 map to "0" and codes 4 and 5 to "1"; days with any other code
					// get no key.
					outArr.put(dt, strFurikaeN);

					// 振替ありの場合。
				} else if (holydaybyte[i][j] == BYTE_ACTION5 || holydaybyte[i][j] == BYTE_ACTION4) {
					outArr.put(dt, strFurikaeY);
				}

				// 次の日
				fromCalendar.add(Calendar.DATE, 1);
			}

		}

		return outArr;

	}

	/**
	 * カレンダーに選択されている日付でチェックする
	 * 
	 * @param ymd
	 *            対象日
	 * @param selectedHoliday
	 *            画面で選択された日付リスト
 	 */
	private static boolean checkHolidayInCal(String ymd, ArrayList<String> selectedHoliday) {

		// Collections.binarySearch メソッドで探す
		// 存在する場合、インデックスを返す。存在しない場合は、負数を返す
		if (Collections.binarySearch(selectedHoliday, ymd) >= 0) {
			// Relies on selectedHoliday being sorted in natural string order, which for yyyyMMdd
			// strings is date order.
			return true;
		}
		return false;
	}

	/**
	 * 画面で選択されていない場合は選択なしの値に変換する。
	 * 
	 * @param isHoliDay
	 *            画面で選択されているかどうか
	 * @param returnByte
	 *            設定値
 	 */
	private static byte returnByte(boolean isHoliDay, byte returnByte) {

		// 画面に選択されて無い場合。
		if (!isHoliDay) {
			// Unselected days are downgraded 5→4, 3→2 and 1→0; other values, and all values of
			// selected days, pass unchanged.
			if (BYTE_ACTION5 == returnByte) {
				returnByte = BYTE_ACTION4;
			} else if (BYTE_ACTION3 == returnByte) {
				returnByte = BYTE_ACTION2;
			} else if (BYTE_ACTION == returnByte) {
				returnByte = BYTE_NO_ACTION;
			}
		}

		return returnByte;
	}

	/**
	 * 
	 * holidayのページ切換用
	 * 
	 * @param startMonthNew
	 *            新しい開始年月
	 * @param holidayInfoDto
	 *            現在の休日情報
	 * @return 新しい開始年月の休日チェック結果
	 */
	public static byte[][] getNewHoliday(String startMonthNew, HolidayInfoDto holidayInfoDto) {

		// 返却用
		byte[][] holydayByte = new byte[14][32];
		byte[][] restDate = new byte[14][32];

		// Rows are the arrays returned by the DTO getters, in the fourteen-row layout: month
		// before, twelve months, month after.
		holydayByte[0] = holidayInfoDto.getBeforeMonth();
		holydayByte[1] = holidayInfoDto.getMonth01();
		holydayByte[2] = holidayInfoDto.getMonth02();
		holydayByte[3] = holidayInfoDto.getMonth03();
		holydayByte[4] = holidayInfoDto.getMonth04();
		holydayByte[5] = holidayInfoDto.getMonth05();
		holydayByte[6] = holidayInfoDto.getMonth06();
		holydayByte[7] = holidayInfoDto.getMonth07();
		holydayByte[8] = holidayInfoDto.getMonth08();
		holydayByte[9] = holidayInfoDto.getMonth09();
		holydayByte[10] = holidayInfoDto.getMonth10();
		holydayByte[11] = holidayInfoDto.getMonth11();
		holydayByte[12] = holidayInfoDto.getMonth12();
		holydayByte[13] = holidayInfoDto.getAfterMonth();

		// 現在の開始年月
		String startMonthOld = holidayInfoDto.getStartMonth();

		// 現在の開始年月との差分
		int substract = subtractMonth(startMonthNew, startMonthOld);

		// An unchanged start month returns these rows as they are.
		if (substract != 0) {

			// 週選択状態の生成
			String selectWeek = "";
			String[] weekList = holidayInfoDto.getWeekHolyDayList();
			for (String week : weekList) {
				// Weekday flags are concatenated into the seven-character week string getHoliday
				// reads.
				selectWeek += week;
			}

			// 日付ごとの休日設定
			HashMap<String, String> holydayMap = HolidayUtils.getholidaylist(holydayByte,
					startMonthOld);

			// 休日リスト
			String holidayList[][] = new String[holydayMap.size()][2];

			// holidayList 作成
			int hi = 0;
			// The map entries become holidaylist rows of MMDD and "0"/"1", carrying the old
			// holiday flags, selected or not, into the rebuild. HashMap order is unspecified, but
			// getHoliday's result does not depend on row order.
			for (Iterator<String> iter = holydayMap.keySet().iterator(); iter.hasNext();) {

				String key = iter.next();

				String val = holydayMap.get(key);

				holidayList[hi][0] = key;
				holidayList[hi][1] = val;

				hi++;

			}

			// 新しい休日リスト
			restDate = getHoliday(selectWeek, holidayList, startMonthNew,
					holidayInfoDto.getOverLap());

			// 重なる月は現在の設定を引き継ぐ
			if (substract < 13 && substract > 0) {
				// 後の月へ移動した場合
				int j = 0;
				// Moving forward copies old rows substract..13 to new rows 0..13-substract. With
				// substract 2, old rows 2–13 become 0–11, and rows 12–13 stay from getHoliday.
				// Rows are assigned, not cloned.
				for (int i = substract; i < 14; i++) {
					restDate[j] = holydayByte[i];
					j++;
				}

				return restDate;

			} else if (substract == -3 || substract == -2 || substract == -1) {
				// 前の月へ移動した場合
				int j = Math.abs(substract);

				// Moving back one to three months shifts old rows up: with -2, old rows 0–11
				// become new rows 2–13, and rows 0–1 stay from getHoliday.
				for (int i = 0; i < 14 - Math.abs(substract); i++) {
					restDate[j] = holydayByte[i];
					j++;
				}

				return restDate;

			} else {
				// Larger jumps, of 13 or more months forward or 4 or more back, keep only the
				// rebuilt grid.
				return restDate;
			}

		} else {
			restDate = holydayByte;
			return restDate;
		}

	}

	/**
	 * Signed month difference newYM minus oldYM from yyyymm strings: 202401 against 202312 gives
	 * 12 + (1 − 12) = 1.
	 */
	private static int subtractMonth(String newYM, String oldYM) {

		// 新しい日付（yyyymm）
		String newYY = newYM.substring(0, 4);
		String newMM = newYM.substring(4, 6);

		String oldYY = oldYM.substring(0, 4);
		String oldMM = oldYM.substring(4, 6);

		// 相対位置
		int subtract = (Integer.parseInt(newYY) - Integer.parseInt(oldYY)) * 12
				+ (Integer.parseInt(newMM) - Integer.parseInt(oldMM));
		return subtract;

	}

	/**
	 * <br>
	 * [機 能] 稼働日対象年月を返す<br>
	 * [解 説] 稼働日YYYYMMDDの日を00にして返す<br>
	 * <br>
	 *
	 * @param workingday
	 *            稼働日
 *
	 */
	public static int convertWorkingDay(int workingday) {

		// Zeroes the day digits, e.g. 20240415 gives 20240400, the day-00 form that
		// makeCalendarSchedule treats as a weekday-of-month rule.
		return workingday - workingday % 100;
	}

	/**
	 * スケジュールの作成範囲(開始月1日から12か月後の前月末日まで)を取得する
	 * @param beforeMonthSchedule
	 *            true:前月から作成する
	 */
	public static String[] getScheduleSpan(boolean beforeMonthSchedule) {
		String[] res = new String[2];

		// Uses the current date and default time zone; any day in May 2024 gives
		// 20240501–20250430, or 20240401–20250331 with beforeMonthSchedule.
		Calendar cal = Calendar.getInstance();

		if (beforeMonthSchedule) {
			// 前月から作成
			cal.add(Calendar.MONTH, -1);
		}
		cal.set(Calendar.DATE, 1);
		// 開始日
		DateFormat dfm = new SimpleDateFormat("yyyyMMdd");
		String start = dfm.format(cal.getTime());

		// 終了日
		cal.add(Calendar.MONTH, 11);
		// Eleven months after the start month, then that month's last day, so the span is twelve
		// whole months.
		cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
		String end = dfm.format(cal.getTime());

		res[0] = start;
		res[1] = end;

		return res;
	}

	/**
	 * 指定した日付が前月1日より前なら例外をスローする
	 * @param date
	 *            前月1日と比較する日付
	 * @return 指定した日付(YYYYMMDD)
	 * @throws ServiceException 前月1日より前の場合
	 */
	public static int checkBeforeMonthStart(String date)
			throws ServiceException {

		Calendar cal = Calendar.getInstance();
		// First day of the previous month, e.g. 20240401 while the clock is in May 2024.
		cal.add(Calendar.MONTH, -1);
		cal.set(Calendar.DATE, 1);
		// 前月1日
		int beforeMonthStart = cal.get(Calendar.YEAR)
				* 10000 + (cal.get(Calendar.MONTH) + 1) * 100
				+ cal.get(Calendar.DATE);

		// date must be digits only, or Integer.parseInt throws NumberFormatException before the
		// comparison.
		int numDate = Integer.parseInt(date);

		// Dates on or after the first of the previous month are returned as integers; earlier ones
		// raise ServiceException.
		if (numDate < beforeMonthStart) {
			String[] para = {};
			throw new ServiceException(56L, 1L, para, 0L, null);
		}
		return numDate;
	}
}
