/*
 * Declares the one lookup behind the CommonSelectPanelView: given the connecting user's UserInfo
 * and a Condition holding the extraction criteria, an implementation returns a SearchResult or
 * signals failure with ServiceException.
 */
package bsp.auto.service;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

public interface CommonSelectPanelService {
	
	 /**********************************************************************
     * 概要:CommonSelectPanelView
     * 引数:userInfo 接続ユーザ情報
     *      condition 抽出条件
     * 戻値:SearchResult 検索結果
     * 例外:ServiceException サービス例外
     **********************************************************************/
	public SearchResult referCommonSelectPanel(UserInfo userInfo, Condition condition)
		throws ServiceException;

}
