/*
 * Maps two-letter job abend status codes to display labels, while getAsObject returns its input
 * unchanged. Labels come from message resources read once at class load, except that JN joins the
 * "job" and "error" labels and MA is the literal "MaxRC".
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * 状態　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：状態　コンバータクラス
 * </p>
 */
public class JobAbendStatusConverter implements Converter {

	private static final String VALUE_CN = "CN";
	private static final String VALUE_JN = "JN";
	private static final String VALUE_SA = "SA";
	private static final String VALUE_UA = "UA";
	private static final String VALUE_MA = "MA";
	private static final String VALUE_NF = "NF";
	private static final String VALUE_NM = "NM";
	private static final String VALUE_ND = "ND";
	private static final String OBJECT_CN = FacesUtils.getMessageResource("cancelOperate");
	/**
	 * Built by concatenating two resource labels with no separator between them.
	 */
	private static final String OBJECT_JN = FacesUtils.getMessageResource("job")+FacesUtils.getMessageResource("error");
	private static final String OBJECT_SA = FacesUtils.getMessageResource("systemAbend");
	private static final String OBJECT_UA = FacesUtils.getMessageResource("userAbend");
	/**
	 * Fixed text rather than a message resource, so it stays the same whatever the message
	 * resources hold.
	 */
	private static final String OBJECT_MA = "MaxRC";
	private static final String OBJECT_NF = FacesUtils.getMessageResource("jobNotFound");
	private static final String OBJECT_NM = FacesUtils.getMessageResource("jobNmaeUnmatch");
	private static final String OBJECT_ND = FacesUtils.getMessageResource("otherStatus");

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
		// Comparison is exact and case-sensitive through String.equals, so lowercase codes, null,
		// other types and unknown codes all return "".
		String returnValue = "";

		//コード値のジョブ状態を返す文字列
		if (VALUE_CN.equals(value)) {
			// Branch order does not matter because each code is distinct; adding a code needs both
			// a VALUE_ and an OBJECT_ constant plus a branch here.
			returnValue = OBJECT_CN;// 操作キャンセル（CANCEL）
		} else if (VALUE_JN.equals(value)) {
			returnValue = OBJECT_JN;// ユーザジョブの停止 （ JOB ERROR )
		} else if (VALUE_SA.equals(value)) {
			returnValue = OBJECT_SA;// ［システム異常実行停止 ]( System Abend)
		} else if (VALUE_UA.equals(value)) {
			returnValue = OBJECT_UA;// ［アプリケーション異常実行停止 （ User Abend)
		} else if (VALUE_MA.equals(value)) {
			returnValue = OBJECT_MA;// 　MaxRC
		} else if (VALUE_NF.equals(value)) {
			returnValue = OBJECT_NF;// ジョブが見つかりません
		} else if (VALUE_NM.equals(value)) {
			returnValue = OBJECT_NM;// ジョブ番号不一致
		} else if (VALUE_ND.equals(value)) {
			returnValue = OBJECT_ND;// 他のステータス
		}

		return returnValue;
	}

}
