/*
 * Holds a tm_user account as a bean: identity and display names, password and expiry data, login
 * and update stamps, resource group, and flags that tell a screen which controls it may offer. The
 * constructor sets only the table name and registers no column or key names. Every accessor just
 * stores or returns its own field with no cross-field logic, so related values such as expireDate
 * and userexpiredate are kept apart and must be set separately.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class UserDto extends AbstractDto {

  /**
   * dispName, dispNameUserId and dispNameUserIdTit are independent strings; nothing in this class
   * builds one from the others.
   */
  private String dispName;// userIdと対応するdispName
  private String dispNameUserId;// ユーザＩＤと表示名前
  private String dispNameUserIdTit;//表示名のタイトル
  /**
   * Dates and times are held as plain strings with no format check, so any text a caller sets is
   * returned unchanged.
   */
  private String expireDate;
  private String invalidFlag;
  private String lastLoginDate;
  private String lastLoginTime;
  private String lastUpdDate;
  private String lastUpdTime;
  private String lastUpdUId;
  private int maskId;
  /**
   * The password is kept exactly as given and returned as is by getPassword.
   */
  private String password;
  private int resGroupId;
  private String resourceName;
  private String userId;
  private int userIndex;
  private String passChgDate;
  /**
   * betweenDays and betweenDaysTemp are separate ints that start at 0 and are never derived from
   * passChgDate or from each other here.
   */
  private int betweenDays;
  private int betweenDaysTemp;
  /**
   * Being an int, validDaysFlg reads 0 until its setter runs.
   */
  private int validDaysFlg;//パスワード有効期間のチックフラグ
  /**
   * These boolean flags start false until set. Their getters use the is prefix, which JavaBeans
   * reads as boolean properties named canAccountValidTimeLimitSet and so on.
   */
  private boolean canAccountValidTimeLimitSet;//アカウント有効期間の操作チックフラグ
  private boolean canPasswordValidTimeLimitSet;//パスワード有効期間の操作チックフラグ
  private boolean canSaveAsFlag;//保存アイコンの表示可能チックフラグ
  /**
   * Per its comment 1 means checked and 0 means not. An unset instance therefore reads 0,
   * unchecked, and no other value is rejected.
   */
  private int userinvalidflug;//アカウント有効期間のチックフラグ：1:チックあり、0：なし
  /**
   * accountValidDays and userexpiredate sit beside expireDate without being linked to it; changing
   * one leaves the others as they were.
   */
  private int accountValidDays;//アカウント有効期間の日数
  private String userexpiredate;//アカウントの有効期限
  private String aliasSaveUserId;
  private boolean canInvalidFlag;
  private String userResourceDetailMainTitle;

  private String userNameIdSelected;


  public int getValidDaysFlg() {
	return validDaysFlg;
}

public void setValidDaysFlg(int validDaysFlg) {
	this.validDaysFlg = validDaysFlg;
}

public int getBetweenDaysTemp() {
	return betweenDaysTemp;
}

public void setBetweenDaysTemp(int betweenDaysTemp) {
	this.betweenDaysTemp = betweenDaysTemp;
}

	/**
	* @return userNameIdSelected
	*/
  public String getUserNameIdSelected() {
  	return userNameIdSelected;
  }

  /**
   * @param userNameIdSelected セットする userNameIdSelected
   */
  public void setUserNameIdSelected(String userNameIdSelected) {
  	this.userNameIdSelected = userNameIdSelected;
  }

  /**
   * Only tableName is set; unlike the other DTOs here, nothing is added to columnNameList or
   * pkNameList.
   */
  public UserDto(){
  	this.tableName = "tm_user";
  }

  /**
   * @return dispName
   */
  public String getDispName() {
  	return dispName;
  }

  /**
   * @param dispName セットする dispName
   */
  public void setDispName(String dispName) {
  	this.dispName = dispName;
  }

  /**
   * @return dispNameUserId
   */
  public String getDispNameUserId() {
  	return dispNameUserId;
  }

  /**
   * @param dispNameUserId セットする dispNameUserId
   */
  public void setDispNameUserId(String dispNameUserId) {
  	this.dispNameUserId = dispNameUserId;
  }

  /**
   * @return expireDate
   */
  public String getExpireDate() {
  	return expireDate;
  }

  /**
   * @param expireDate セットする expireDate
   */
  public void setExpireDate(String expireDate) {
  	this.expireDate = expireDate;
  }

  /**
   * @return invalidFlag
   */
  public String getInvalidFlag() {
  	return invalidFlag;
  }

  /**
   * @param invalidFlag セットする invalidFlag
   */
  public void setInvalidFlag(String invalidFlag) {
  	this.invalidFlag = invalidFlag;
  }

  /**
   * @return lastLoginDate
   */
  public String getLastLoginDate() {
  	return lastLoginDate;
  }

  /**
   * @param lastLoginDate セットする lastLoginDate
   */
  public void setLastLoginDate(String lastLoginDate) {
  	this.lastLoginDate = lastLoginDate;
  }

  /**
   * @return lastLoginTime
   */
  public String getLastLoginTime() {
  	return lastLoginTime;
  }

  /**
   * @param lastLoginTime セットする lastLoginTime
   */
  public void setLastLoginTime(String lastLoginTime) {
  	this.lastLoginTime = lastLoginTime;
  }

  /**
	* @return lastUpdDate
	*/
  @Override
  public String getLastUpdDate() {
  	// Overrides the inherited accessor, so calls made through an AbstractDto reference also read
  	// this class's own lastUpdDate field.
  	return lastUpdDate;
  }

  /**
   * @param lastUpdDate セットする lastUpdDate
   */
  @Override
  public void setLastUpdDate(String lastUpdDate) {
  	// Likewise for the setter: writes land in this class's field, the one getLastUpdDate returns.
  	this.lastUpdDate = lastUpdDate;
  }

  /**
   * @return lastUpdTime
   */
  @Override
  public String getLastUpdTime() {
  	// As with lastUpdDate, the override routes inherited calls to this class's lastUpdTime field,
  	// which the overriding setter below fills.
  	return lastUpdTime;
  }

  /**
   * @param lastUpdTime セットする lastUpdTime
   */
  @Override
  public void setLastUpdTime(String lastUpdTime) {
  	this.lastUpdTime = lastUpdTime;
  }

  /**
   * @return lastUpdUId
   */
  public String getLastUpdUId() {
  	return lastUpdUId;
  }

  /**
   * @param lastUpdUId セットする lastUpdUId
   */
  public void setLastUpdUId(String lastUpdUId) {
  	this.lastUpdUId = lastUpdUId;
  }

  /**
   * @return maskId
   */
  public int getMaskId() {
  	// maskId, resGroupId and userIndex are ints, so they read 0 when never set rather than null.
  	return maskId;
  }

  /**
   * @param maskId セットする maskId
   */
  public void setMaskId(int maskId) {
  	this.maskId = maskId;
  }

  /**
   * @return password
   */
  public String getPassword() {
  	return password;
  }

  /**
   * @param password セットする password
   */
  public void setPassword(String password) {
  	this.password = password;
  }

  /**
   * @return resGroupId
   */
  public int getResGroupId() {
  	return resGroupId;
  }

  /**
   * @param resGroupId セットする resGroupId
   */
  public void setResGroupId(int resGroupId) {
  	this.resGroupId = resGroupId;
  }

  /**
   * @return resourceName
   */
  public String getResourceName() {
  	return resourceName;
  }

  /**
   * @param resourceName セットする resourceName
   */
  public void setResourceName(String resourceName) {
  	this.resourceName = resourceName;
  }

  /**
   * @return userId
   */
  public String getUserId() {
  	return userId;
  }

  /**
   * @param userId セットする userId
   */
  public void setUserId(String userId) {
  	this.userId = userId;
  }

  /**
   * @return userIndex
   */
  public int getUserIndex() {
  	return userIndex;
  }

  /**
   * @param userIndex セットする userIndex
   */
  public void setUserIndex(int userIndex) {
  	this.userIndex = userIndex;
  }

  /**
   * @return dispNameUserIdTit
   */
  public String getDispNameUserIdTit() {
  	return dispNameUserIdTit;
  }

  /**
   * @param dispNameUserIdTit セットする dispNameUserIdTit
   */
  public void setDispNameUserIdTit(String dispNameUserIdTit) {
  	this.dispNameUserIdTit = dispNameUserIdTit;
  }

  public int getBetweenDays() {
	return betweenDays;
  }

  public void setBetweenDays(int betweenDays) {
	this.betweenDays = betweenDays;
  }

  public String getUserResourceDetailMainTitle() {
	return userResourceDetailMainTitle;
  }

  public void setUserResourceDetailMainTitle(
		  String userResourceDetailMainTitle) {
	this.userResourceDetailMainTitle = userResourceDetailMainTitle;
  }

  /**
   * @return canInvalidFlag
   */
  public boolean isCanInvalidFlag() {
  	return canInvalidFlag;
  }

  /**
   * @param canInvalidFlag セットする canInvalidFlag
   */
  public void setCanInvalidFlag(boolean canInvalidFlag) {
  	this.canInvalidFlag = canInvalidFlag;
  }

  /**
   * @return aliasSaveUserId
   */
  public String getAliasSaveUserId() {
  	return aliasSaveUserId;
  }

  /**
   * @param aliasSaveUserId セットする aliasSaveUserId
   */
  public void setAliasSaveUserId(String aliasSaveUserId) {
  	this.aliasSaveUserId = aliasSaveUserId;
  }

  /**
   * @return canPasswordValidTimeLimitSet
   */
  public boolean isCanPasswordValidTimeLimitSet() {
  	return canPasswordValidTimeLimitSet;
  }

  /**
   * @param canPasswordValidTimeLimitSet セットする canPasswordValidTimeLimitSet
   */
  public void setCanPasswordValidTimeLimitSet(boolean canPasswordValidTimeLimitSet) {
  	this.canPasswordValidTimeLimitSet = canPasswordValidTimeLimitSet;
  }

/**
	* @return canSaveAsFlag
	*/
  public boolean isCanSaveAsFlag() {
	// Reads the field through this explicitly; the result is the same as that of the other boolean
	// getters.
	return this.canSaveAsFlag;
  }

  /**
   * @param canSaveAsFlag セットする canSaveAsFlag
   */
  public void setCanSaveAsFlag(boolean canSaveAsFlag) {
  	this.canSaveAsFlag = canSaveAsFlag;
  }

/**
	* @param passChgDate 設定する passChgDate
	*/
  public void setPassChgDate(String passChgDate) {
	this.passChgDate = passChgDate;
  }

/**
	* @return passChgDate
  	*/
  public String getPassChgDate() {
	return passChgDate;
  }

/**
	* @param canAccountValidTimeLimitSet 設定する canAccountValidTimeLimitSet
	*/
  public void setCanAccountValidTimeLimitSet(boolean canAccountValidTimeLimitSet) {
	this.canAccountValidTimeLimitSet = canAccountValidTimeLimitSet;
  }

public boolean isCanAccountValidTimeLimitSet() {
	return canAccountValidTimeLimitSet;
}

/**
 * The setter and getter keep the field's lowercase spelling, so the bean property is
 * userinvalidflug rather than a camel-cased name.
 */
public void setUserinvalidflug(int userinvalidflug) {
	this.userinvalidflug = userinvalidflug;
}

public int getUserinvalidflug() {
	return userinvalidflug;
}

public void setAccountValidDays(int accountValidDays) {
	this.accountValidDays = accountValidDays;
}

public int getAccountValidDays() {
	return accountValidDays;
}

/**
 * userexpiredate likewise keeps its lowercase spelling as the property name.
 */
public void setUserexpiredate(String userexpiredate) {
	this.userexpiredate = userexpiredate;
}

public String getUserexpiredate() {
	return userexpiredate;
}

  
}
