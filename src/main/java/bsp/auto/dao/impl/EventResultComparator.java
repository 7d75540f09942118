/*
 * Sorts event results by end date and time descending, then by event ID ascending, then by
 * occurrence date and time descending.
 */
package bsp.auto.dao.impl;

import bsp.auto.dto.EventResultDto;

import java.util.Comparator;

/**
 * イベント実績一覧の比較クラス
 * 
 * 以下の順にソートします。
 * 
 * <ul>
 * <li>終了日・終了時刻（降順）</li>
 * <li>イベントID（昇順）</li>
 * <li>発生日付・発生時間（降順）</li>
 * </ul>
 * 
 */
class EventResultComparator implements Comparator<EventResultDto> {

	/*
	 *  (非 Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(EventResultDto o1, EventResultDto o2) {
		
		// 終了日時比較
		String o1dt = String.valueOf(o1.getEndDate()) + o1.getEndTime();
		// End date and time are joined as strings and compared as text; a null end date becomes
		// the text "null". For example, 20240102 sorts before 20240101.
		String o2dt = String.valueOf(o2.getEndDate()) + o2.getEndTime();
		// The operands are swapped, o2 against o1, to give descending order.
		int compEDt = o2dt.compareTo(o1dt);

		switch(compEDt) {
		case 0:
			
			// イベントID
			int compId = o1.getEventID().compareTo(o2.getEventID());

			switch(compId) {
			case 0:

				// 発生日付・発生時間
				return o2.getOccurDateTime().compareTo(o1.getOccurDateTime());
			default:
				return compId;
			}
		default:
			return compEDt;
		}
	}
	
}
