/*
 * Reads and writes one property of a wrapped DTO by name through reflection, returning and
 * accepting strings. keyName must be set before getValue or setValue is called.
 */
package bsp.auto.dto.search;

import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.service.base.ServiceException;

import java.lang.reflect.Method;

/**
 * DTOをラップし、キー名で指定したプロパティの値を文字列として読み書きします。
 */
public class SearchRapDto {

	// 対象DTO
	private AbstractDto dto;

	// キー名(プロパティ名)
	private String keyName;

	/**
	 * @param dto 対象DTO
	 */
	public SearchRapDto(AbstractDto dto) {
		this.dto = dto;
	}

	/**
	 * @param dto 対象DTO
	 * @param keyName キー名
	 */
	public SearchRapDto(AbstractDto dto, String keyName) {
		this.dto = dto;
		this.keyName = keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	/**
	 * キー名のプロパティ値を取得します。
	 * @return プロパティ値(文字列)
	 * @throws ServiceException プロパティが存在しない場合
	 */
	public String getValue() throws ServiceException {
		try {
			// Looks up a public no-argument method named "get" plus
			// StringUtils.firstUpperCase(keyName), including inherited ones.
			Method getter = dto.getClass().getMethod("get" + StringUtils.firstUpperCase(keyName));
			Object value = getter.invoke(dto);
			// A null property stays null; any other value goes through toString, so an int 5
			// becomes "5".
			return (value == null) ? null : value.toString();
		} catch (Exception e) {
			// Every failure, including a missing method or an exception thrown by the getter, is
			// wrapped in ServiceException.
			throw new ServiceException(e);
		}
	}

	/**
	 * キー名のプロパティに値を設定します。
	 * @param value 設定する値
	 * @throws ServiceException プロパティが存在しない場合
	 */
	public void setValue(String value) throws ServiceException {
		try {
			// Only a setter taking exactly one String matches; setPage(int), for example, is not
			// found and ends in ServiceException.
			Method setter = dto.getClass().getMethod("set" + StringUtils.firstUpperCase(keyName), String.class);
			setter.invoke(dto, value);
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}
}
