package bsp.auto.converter;

import bsp.auto.com.util.NetworkUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * リカバリジョブ属性　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：リカバリジョブ属性のbyte配列と表示文字列を相互変換<br/>
 * リカバリジョブ：「*」　通常ジョブ：空文字
 * </p>
 */
public class RecoveryShowConverter implements Converter {

	private static final String RECOVER = "*";

	/**
	 * 「*」はリカバリジョブ、それ以外は通常ジョブの属性に変換します。
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		// Only the exact text "*" maps to the recovery attribute. Null, empty text or a padded "
		// *" all give the normal attribute.
		if (RECOVER.equals(value)) {
			return NetworkUtils.RECJOB_ATTR_RECOVER;
		}
		return NetworkUtils.RECJOB_ATTR_NORMAL;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param value byte[] recJobAttr
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		if (NetworkUtils.isEqual(NetworkUtils.RECJOB_ATTR_RECOVER, (byte[]) value)) {
			return RECOVER;
		}
		// Every other value, the normal attribute included, shows as empty text, which getAsObject
		// turns back into the normal attribute.
		return "";
	}
}
