package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

/**
 * マスタ先行ネットワーク定義。
 */
public interface MasterPrecedeNetworkDefineService {

    /**
     * マスタ先行ネットワーク定義リスト取得。
     * 
     * @param userInfo ユーザ情報
     * @param masterPrecedeNetworkDto マスタ先行ネットワーク定義Dto
     * @param exCondition 検索条件
     * @param listMode リスト表示切替
     * @return マスタ先行ネットワーク定義リスト
     * @throws ServiceException
     */
    public SearchResult refer(final UserInfo userInfo,
            final MasterPrecedeNetworkDto masterPrecedeNetworkDto,
            final Condition exCondition,
            final boolean listMode)
            throws ServiceException;
    /**
     * マスタ先行ネットワーク定義詳細取得
     *
     * @param userInfo ユーザ情報
     * @param exCondition 検索条件
     * @return マスタ先行ネットワーク定義Dto
     * @throws ServiceException
     */
    public MasterPrecedeNetworkDto referDetail(final UserInfo userInfo,
        final Condition exCondition)
            throws ServiceException;

    /**
     * マスタ先行ネットワーク定義登録。
     * 
     * @param userInfo ユーザ情報
     * @param masterPrecedeNetworkDto マスタ先行ネットワーク定義Dto
     * @return マスタ先行ネットワーク定義Dto
     * @throws ServiceException
     */
    public MasterPrecedeNetworkDto regist(final UserInfo userInfo,
            final MasterPrecedeNetworkDto masterPrecedeNetworkDto)
            throws ServiceException;

    /**
     * マスタ先行ネットワーク定義更新。
     * 
     * @param userInfo ユーザ情報
     * @param newMasterPrecedeNetworkDto 新しいマスタ先行ネットワーク定義
     * @param oldMasterPrecedeNetworkDto 現在のマスタ先行ネットワーク定義
     * @return マスタ先行ネットワーク定義Dto
     * @throws ServiceException
     */
    public MasterPrecedeNetworkDto update(final UserInfo userInfo,
            final MasterPrecedeNetworkDto newMasterPrecedeNetworkDto,
            final MasterPrecedeNetworkDto oldMasterPrecedeNetworkDto)
            throws ServiceException;

    /**
     * マスタ先行ネットワーク定義削除。
     * 
     * @param userInfo ユーザ情報
     * @param masterPrecedeNetworkDto マスタ先行ネットワーク定義Dto
     * @throws ServiceException
     */
    public void delete(final UserInfo userInfo,
            final MasterPrecedeNetworkDto masterPrecedeNetworkDto)
            throws ServiceException;

}
