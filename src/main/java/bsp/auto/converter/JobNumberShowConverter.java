/*
 * Converts job numbers between display text and int. getAsObject parses the text and returns 0 for
 * values that NetworkUtils.isNotNull rejects, and getAsString shows numbers zero-padded to three
 * digits, with 0 shown as blank.
 */
package bsp.auto.converter;

import bsp.auto.com.util.NetworkUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * ジョブ番号コンバータクラス<br/>
 *
 * <p>
 * クラス説明: <br/>
 * 1.文字列のジョブ番号をintに変換<br/>
 * 2.intのジョブ番号を3桁ゼロ埋めの文字列に変換（0は空文字）<br/>
 * </p>
 */
public class JobNumberShowConverter implements Converter {

	/* (非 Javadoc)
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if (NetworkUtils.isNotNull(value)) {
			// Non-numeric text is reported as a ConverterException.
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException e) {
				throw new ConverterException(e);
			}
		}else {
			return 0;
		}
	}

	/* (非 Javadoc)
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		if (NetworkUtils.isNotNull(value)) {
			// The value's toString must be an integer, so both Integer values and numeric strings
			// work here.
			int intValue = Integer.parseInt(value.toString());
			if (intValue == 0) {
				return "";
			}else if (intValue > 0 && intValue < 10) {
				// Pads to three digits: 7 becomes "007" and 42 becomes "042", while 123 or any
				// negative number is returned as its own text.
				return new StringBuilder("00").append(intValue).toString();
			}else if (intValue >= 10 && intValue < 100) {
				return new StringBuilder("0").append(value).toString();
			}else {
				return String.valueOf(value);
 			}
		}else {
			return "";
		}
	}

}
