package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * 実行時刻　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：実行時刻　コンバータクラス<br/>
 * 月ー月　或いは　日ー日　形式で表示<br/>
 * basiccycle＝1：（開始日-終了日）日<br/>
 * それ以外：（開始月-終了月）月<br/>
 * </p>
 */
public class ExectimeConverter {

	//月の文字列変数
	private static final String OBJECT_MONTH = FacesUtils.getMessageResource("monthSch");
	//日の文字列変数
	private static final String OBJECT_DAY =  FacesUtils.getMessageResource("day");
	//記号の文字列変数
	private static final String OBJECT_SIFN = "-";

	/**
	 * This method is not used.
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return value;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param basiccycle the basiccycle.
	 * @param exectime1 the exectime.
	 */
	public String getAsString(FacesContext context, UIComponent component, int basiccycle, String exectime1) {
		String returnValue = "";
		//basiccycleは日表示
		if (basiccycle == 1) {
			// exectime1 holds a start and an end as two 2-digit fields: with basiccycle 1, "0115"
			// becomes "01" + day + "-15" + day.
			returnValue = new StringBuilder(exectime1.substring(0, 2)).append(OBJECT_DAY)
			.append(OBJECT_SIFN).append(exectime1.substring(2, 4)).append(OBJECT_DAY).toString();
		//basiccycleは月表示
		}else {
			// Any basiccycle other than 1 is shown in months. Null exectime1 throws, and fewer
			// than four characters throws from substring.
			returnValue = new StringBuilder(exectime1.substring(0, 2)).append(OBJECT_MONTH)
			.append(OBJECT_SIFN).append(exectime1.substring(2, 4)).append(OBJECT_MONTH).toString();

		}

		return returnValue;
	}
}
