package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ダミージョブ　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：
 * D：ダミージョブ、1：回収ジョブ、空白：通常ジョブ。
 * </p>
 */
public class DummyConverter implements Converter {

	private static final String VALUE_D = "D";
	private static final String VALUE_1 = "1";
	private static final String VALUE_BLANK = "";
	/**
	 * Two resource strings joined with no separator.
	 */
	private static final String OBJECT_D =
			FacesUtils.getMessageResource("dummy") + FacesUtils.getMessageResource("job");
	private static final String OBJECT_1 = FacesUtils.getMessageResource("recoveryJob");
	private static final String OBJECT_BLANK =  FacesUtils.getMessageResource("normaljob");
	/**
	 * This method is not used.
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		return value;
	}

	/**
	 * @param context the Faces context.
	 * @param component the UI component.
	 * @param value the value to be convert.
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		String returnValue = "";
		//ダミージョブ或いは回収ジョブ
		if(value != null && !"".equals(value.toString().trim())) {
			//ダミージョブ
			if (VALUE_D.equals(value)) {
				returnValue = OBJECT_D;
			//回収ジョブ
			} else if (VALUE_1.equals(value)) {
				returnValue = OBJECT_1;
			}
		}else{
			returnValue = OBJECT_BLANK;
		}
		return returnValue;
	}

}
