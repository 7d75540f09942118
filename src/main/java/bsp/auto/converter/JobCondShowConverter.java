package bsp.auto.converter;

import bsp.auto.com.util.NetworkUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ジョブ　条件表示コンバータクラス<br/>
 *
 * <p>
 * クラス説明<br/>
 * ジョブ分岐条件のbyte配列と表示文字列を相互変換
 * </p>
 */
public class JobCondShowConverter implements Converter {

	/**
	 * 表示文字列をジョブ分岐条件のbyte配列に変換します。
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return NetworkUtils.jobBranchToByte(value);
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param value the value to be convert.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// The value must be a byte array or the cast throws.
		return NetworkUtils.jobBranchToString((byte[])value);
 	}

}
