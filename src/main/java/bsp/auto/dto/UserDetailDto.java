/*
 * Holds one login user row: user ID, password, user index and an invalid flag. The constructor
 * sets the table name and lists the four properties in columnNameList in declaration order.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * ログインユーザ情報Dto (tm_user)
 */
public class UserDetailDto extends AbstractDto {

	// ユーザID
	private String userId;

	// パスワード
	private String password;

	// ユーザインデックス
	private int userIndex;

	// 無効フラグ 1:無効
	private String invalidFlag;

	public UserDetailDto() {
		this.tableName = "tm_user";
		// Each added name equals a property name of this class; a property added later is absent
		// from columnNameList unless it is also added in this constructor.
		this.columnNameList.add("userId");
		this.columnNameList.add("password");
		this.columnNameList.add("userIndex");
		this.columnNameList.add("invalidFlag");
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getUserIndex() {
		return userIndex;
	}

	public void setUserIndex(int userIndex) {
		this.userIndex = userIndex;
	}

	public String getInvalidFlag() {
		return invalidFlag;
	}

	/**
	 * The flag is a String, so the disabled value is the text 1, not an int.
	 */
	public void setInvalidFlag(String invalidFlag) {
		this.invalidFlag = invalidFlag;
	}
}
