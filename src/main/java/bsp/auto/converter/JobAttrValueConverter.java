/*
 * Maps four job attribute markers, "*", " * ", " " and everything else, to and from NetworkUtils
 * byte-array constants.
 */
package bsp.auto.converter;

import bsp.auto.com.util.NetworkUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ジョブ属性コンバータクラス<br/>
 *
 * <p>
 * クラス説明:dataprocessのbyte配列とString相互変換
 * </p>
 */
public class JobAttrValueConverter implements Converter {

	/* (非 Javadoc)
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		//*を判断
		if ("*".equals(value)) {
			return NetworkUtils.JOB_ATTR_NTJDMYA;
		//" * "を判断
		}else if (" * ".equals(value)) {
			return NetworkUtils.JOB_ATTR_NTJDMY_MAXA;
		//" "を判断
		}else if (" ".equals(value)) {
			return NetworkUtils.JOB_ATTR_NTJJOBA;
		//それ以外
		}else {
			// Any other string, including "" and null, maps to JOB_ATTR_NTJMAXA.
			return NetworkUtils.JOB_ATTR_NTJMAXA;
		}
	}

	/* (非 Javadoc)
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object obj) {
		// The value must be a byte array or the cast throws ClassCastException; matching uses
		// NetworkUtils.isEqual rather than array identity.
		byte[] b = (byte[]) obj;
		//*を判断
		if (NetworkUtils.isEqual(NetworkUtils.JOB_ATTR_NTJDMYA, b)) {
			return "*";
		//" * "を判断
		}else if (NetworkUtils.isEqual(NetworkUtils.JOB_ATTR_NTJDMY_MAXA, b)) {
			return " * ";
		//" "を判断
		}else if (NetworkUtils.isEqual(NetworkUtils.JOB_ATTR_NTJJOBA, b)) {
			return " ";
		//それ以外
		}else {
			// JOB_ATTR_NTJMAXA and any unmatched array both give "", which getAsObject turns back
			// into JOB_ATTR_NTJMAXA.
			return "";
		}
	}

}
