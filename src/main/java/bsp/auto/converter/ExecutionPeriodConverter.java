/*
 * Turns a basic cycle code (1 day, 2 week, 3 month) and an interval into either a selection index
 * or a display label. getAsObject returns indexes 0 to 9 in the same order as the labels OBJECT_1
 * to OBJECT_10 that getAsString picks, so index n corresponds to OBJECT_(n+1). Neither method
 * implements Converter; both take the two ints directly.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * 実行周期　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：実行周期　コンバータクラス<br>
 * |1-日単位<br/>
 * 	|interval=1の場合：「毎日」<br/>
 * 	|それ以外の場合：「(interval-1)日毎」<br/>
 * |2-週単位<br/>
 * 	|interval＝1の場合：「毎週」<br/>
 * 	|それ以外の場合：「隔週」<br/>
 * |3-月単位<br/>
 * 	|interval＝1の場合：毎月<br/>
 * 	|interval＝2の場合：2か月毎<br/>
 * 	|interval＝3の場合：3か月毎<br/>
 * 	|interval＝4の場合：4か月毎<br/>
 * 	|interval＝6の場合：半年毎<br/>
 * 	|interval＝12の場合：1年毎<br/>
 * </p>
 */
public class ExecutionPeriodConverter {

	//毎日を指す
	private static final String OBJECT_1 = FacesUtils.getMessageResource("daily");
	//n日毎を指す
	private static final String OBJECT_2 = FacesUtils.getMessageResource("nDays");
	//毎週を指す
	private static final String OBJECT_3 = FacesUtils.getMessageResource("weekly");
	//隔週を指す
	private static final String OBJECT_4 = FacesUtils.getMessageResource("biweekly");
	//毎月を指す
	private static final String OBJECT_5 = FacesUtils.getMessageResource("monthly");
	//2ヶ月毎を指す
	private static final String OBJECT_6 = FacesUtils.getMessageResource("per2month");
	//3ヶ月毎を指す
	private static final String OBJECT_7 = FacesUtils.getMessageResource("per3month");
	//4ヶ月毎を指す
	private static final String OBJECT_8 = FacesUtils.getMessageResource("per4month");
	//半年毎を指す
	private static final String OBJECT_9 = FacesUtils.getMessageResource("halfYear");
	//1年毎を指す
	private static final String OBJECT_10 = FacesUtils.getMessageResource("yearly");

	/**
	 * 基本周期と間隔から実行周期の選択番号を返します。
	 */
	public int getAsObject(FacesContext context, UIComponent component, int basicCycle, int interval) {
		// Index 0 is also the fallback, so an unknown cycle or a monthly interval outside 1, 2, 3,
		// 4, 6 and 12 returns the same index as daily.
		int returnValue = 0;
		if (basicCycle == 1) {
			if (interval == 1) {
				returnValue = 0;
			} else {
				// Every daily interval other than 1 shares index 1.
				returnValue = 1;
			}
		} else if (basicCycle == 2) {
			if (interval == 1) {
				returnValue = 2;
			} else {
				// Every weekly interval other than 1 shares index 3, the biweekly choice.
				returnValue = 3;
			}
		} else if (basicCycle == 3) {
			if (interval == 1) {
				returnValue = 4;
			} else if (interval == 2) {
				returnValue = 5;
			}else if (interval == 3) {
				returnValue = 6;
			}else if (interval == 4) {
				returnValue = 7;
			}else if (interval == 6) {
				returnValue = 8;
			}else if (interval == 12) {
				returnValue = 9;
			}
		}
		return returnValue;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param basicCycleVal the basicCycle.
	 * @param intervalVal the interval.
	 */
	public String getAsString(FacesContext context, UIComponent component, int basicCycleVal,int intervalVal) {
		String returnValue = "";
		//日単位
		if (basicCycleVal == 1) {
			//毎日
			if (intervalVal == 1) {
				returnValue = OBJECT_1;
			//複数日間隔
			} else {
				// The number shown is the interval minus one: interval 3 gives "2" followed by the
				// nDays label, and interval 1 never reaches here.
				returnValue = new StringBuilder(String.valueOf(intervalVal - 1)).append(OBJECT_2).toString();
			}
		//週単位
		} else if (basicCycleVal == 2) {
			//毎週
			if (intervalVal == 1) {
				returnValue = OBJECT_3;
			//隔週
			} else {
				// Any weekly interval other than 1, not only 2, is shown as biweekly.
				returnValue = OBJECT_4;
			}
		//月単位
		} else if (basicCycleVal == 3) {
			if (intervalVal == 1) {
				//毎月
				returnValue = OBJECT_5;
			}  else if (intervalVal == 2) {
				//2ヶ月毎
				returnValue = OBJECT_6;
			}else if (intervalVal == 3) {
				//3ヶ月毎
				returnValue = OBJECT_7;
			}else if (intervalVal == 4) {
				//4ヶ月毎
				returnValue = OBJECT_8;
			}else if (intervalVal == 6) {
				//半年毎
				returnValue = OBJECT_9;
			} else if (intervalVal == 12) {
				//毎年
				returnValue = OBJECT_10;
			}
		}

		// Stays "" for an unknown cycle or a monthly interval outside the listed values.
		return returnValue;
	}
}
