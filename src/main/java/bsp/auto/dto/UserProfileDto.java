/*
 * Carries one user's tm_userprofile settings (list size, refresh interval, base pages, column and
 * watch settings) together with screen-only data. That data is JSF SelectItem arrays for choosing
 * base pages, lists of UserProfileDefineDto entries for watch start items, and hidden-field
 * strings. The constructor registers ten of these properties as column names and no key names. The
 * item arrays, lists, watchindex, dispname, hidden strings and usertype stay outside that list.
 * Accessors store and return references without copying.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

import java.util.List;

import javax.faces.model.SelectItem;

/**
 * ユーザーのプロファイルのDTO
 *
 */
public class UserProfileDto extends AbstractDto{

	/**
	 * 一覧表示件数
	 */
	private int displistNum;
	
	/**
	 * 初期選択画面
	 */
	private String mmBasePage;
	
	/**
	 * 目次画面設定
	 */
	private String mmDipsColumns;
	
	/**
	 * 自動更新間隔
	 */
	private int refreshIntarval;
	
	/**
	 * 更新日付
	 */
	private String updDate;
	
	/**
	 * 更新時間
	 */
	private String updTime;
	
	/**
	 * ユーザＩＤ
	 */
	private String userId;
	
	/**
	 * 監視画面設定初期選択画面
	 */
	private String watBasePage;
	
	/**
	 * 監視画面設定
	 */
	private String watchCond;
	
	/**
	 * 監視画面選定
	 */
	private String watDispColumns;
	
	/**
	 * 初期選択画面選定用
	 */
	private SelectItem[] mmBasePageItems;
	
	/**
	 * 監視画面設定初期選択画面選定用
	 */
	private SelectItem[] watBasePageItems;

	private String watchindex;
	
	private String dispname;
	
	/**
	 * Instance fields declared after this constructor have no initializers, so their place in the
	 * file changes nothing: all of them are still null or zero when the constructor body runs.
	 */
	public UserProfileDto(){
		this.tableName = "tm_userprofile";
		this.columnNameList.add("userId");
		this.columnNameList.add("mmBasePage");
		this.columnNameList.add("watBasePage");
		this.columnNameList.add("displistNum");
		// The registered strings spell the properties exactly as the accessors do, including
		// refreshIntarval and mmDipsColumns. A rename therefore has to be made in both places for
		// the names to keep matching.
		this.columnNameList.add("refreshIntarval");
		this.columnNameList.add("mmDipsColumns");
		this.columnNameList.add("watDispColumns");
		this.columnNameList.add("updDate");
		this.columnNameList.add("updTime");
		// userId is registered like the others, but no name goes into pkNameList here.
		this.columnNameList.add("watchCond");
	}
	
	/**
	 * 待ち受けスタートリスト
	 */
	private List<UserProfileDefineDto> watchStartList;
	
	/**
	 * 開始待ち表示リスト
	 */
	private List<UserProfileDefineDto> watchStartDisList;
	
	/**
	 * 開始待ち非表示リスト
	 */
	private List<UserProfileDefineDto> watchStartUnDisList;
	
	/**
	 * The hidden-field strings are separate from mmBasePage and watBasePage; setting one leaves
	 * the matching other unchanged.
	 */
	private String userHidLoginWatch;
	private String userHidMmbasepage;
	private String userHidWatbasepage;

	/**
	 * usertype is held only on the bean and is never registered as a column.
	 */
	private String usertype;
	
	/**
	 * displistNum and refreshIntarval are ints, reading 0 until set.
	 */
	public int getDisplistNum() {
		return displistNum;
	}

	public void setDisplistNum(int displistNum) {
		this.displistNum = displistNum;
	}

	public String getMmBasePage() {
		return mmBasePage;
	}

	public void setMmBasePage(String mmBasePage) {
		this.mmBasePage = mmBasePage;
	}

	public String getMmDipsColumns() {
		return mmDipsColumns;
	}

	public void setMmDipsColumns(String mmDipsColumns) {
		this.mmDipsColumns = mmDipsColumns;
	}

	public int getRefreshIntarval() {
		return refreshIntarval;
	}

	public void setRefreshIntarval(int refreshIntarval) {
		this.refreshIntarval = refreshIntarval;
	}

	/**
	 * updDate and updTime are strings registered as columns. Nothing here fills them, so they hold
	 * whatever a caller sets.
	 */
	public String getUpdDate() {
		return updDate;
	}

	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}

	public String getUpdTime() {
		return updTime;
	}

	public void setUpdTime(String updTime) {
		this.updTime = updTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getWatBasePage() {
		return watBasePage;
	}

	public void setWatBasePage(String watBasePage) {
		this.watBasePage = watBasePage;
	}

	public String getWatchCond() {
		return watchCond;
	}

	public void setWatchCond(String watchCond) {
		this.watchCond = watchCond;
	}

	public String getWatDispColumns() {
		return watDispColumns;
	}

	public void setWatDispColumns(String watDispColumns) {
		this.watDispColumns = watDispColumns;
	}
	
	/**
	 * Returns the stored array itself, so changes to its elements show up in this object.
	 */
	public SelectItem[] getMmBasePageItems() {
		return mmBasePageItems;
	}

	public void setMmBasePageItems(SelectItem[] mmBasePageItems) {
		this.mmBasePageItems = mmBasePageItems;
	}

	public SelectItem[] getWatBasePageItems() {
		return watBasePageItems;
	}

	public void setWatBasePageItems(SelectItem[] watBasePageItems) {
		this.watBasePageItems = watBasePageItems;
	}

	/**
	* @return watchindex
	*/
	public String getWatchindex() {
		// watchindex is a String here, unlike the int watchIndex of WatchAgentDto, so comparing
		// the two needs a conversion.
		return watchindex;
	}

	/**	
	* @param watchindex セットする watchindex
	*/
	public void setWatchindex(String watchindex) {
		this.watchindex = watchindex;
	}

	/**
	* @return dispname
	*/
	public String getDispname() {
		return dispname;
	}

	/**
	* @param dispname セットする dispname
	*/
	public void setDispname(String dispname) {
		this.dispname = dispname;
	}

	/**
	 * @return watchStartList
	 */
	public List<UserProfileDefineDto> getWatchStartList() {
		// The three watch start lists are independent. Nothing here moves an entry between the
		// displayed and hidden lists or keeps them in step with watchStartList.
		return watchStartList;
	}

	/**
	 * @param watchStartList セットする watchStartList
	 */
	public void setWatchStartList(List<UserProfileDefineDto> watchStartList) {
		this.watchStartList = watchStartList;
	}

	/**
	 * @return watchStartDisList
	 */
	public List<UserProfileDefineDto> getWatchStartDisList() {
		return watchStartDisList;
	}

	/**
	 * @param watchStartDisList セットする watchStartDisList
	 */
	public void setWatchStartDisList(List<UserProfileDefineDto> watchStartDisList) {
		this.watchStartDisList = watchStartDisList;
	}

	/**
	 * @return watchStartUnDisList
	 */
	public List<UserProfileDefineDto> getWatchStartUnDisList() {
		return watchStartUnDisList;
	}

	/**
	 * @param watchStartUnDisList セットする watchStartUnDisList
	 */
	public void setWatchStartUnDisList(List<UserProfileDefineDto> watchStartUnDisList) {
		this.watchStartUnDisList = watchStartUnDisList;
	}

	/**
	* @param userHidLoginWatch 設定する userHidLoginWatch
	*/
	public void setUserHidLoginWatch(String userHidLoginWatch) {
		this.userHidLoginWatch = userHidLoginWatch;
	}

	/**
	* @return userHidLoginWatch
	*/
	public String getUserHidLoginWatch() {
		return userHidLoginWatch;
	}

	/**
	* @param userHidMmbasepage 設定する userHidMmbasepage
	*/
	public void setUserHidMmbasepage(String userHidMmbasepage) {
		this.userHidMmbasepage = userHidMmbasepage;
	}

	/**
	* @return userHidMmbasepage
	*/
	public String getUserHidMmbasepage() {
		return userHidMmbasepage;
	}

	/**
	* @param userHidWatbasepage 設定する userHidWatbasepage
	*/
	public void setUserHidWatbasepage(String userHidWatbasepage) {
		this.userHidWatbasepage = userHidWatbasepage;
	}

	/**
	* @return userHidWatbasepage
	*/
	public String getUserHidWatbasepage() {
		return userHidWatbasepage;
	}

	/**
	* @param usertype 設定する usertype
	*/
	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

	/**
	* @return usertype
	*/
	public String getUsertype() {
		return usertype;
	}


}
