package bsp.auto.service.define;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.ExpandJobDTDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.MonitorOptionFlagDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandJobDefineServiceインターフェース
 */
public interface ExpandJobDefineService {

    /**
     * 拡張ジョブ一覧情報を取得する。
     * 
     * @param userInfo ユーザ情報
     * @param jobId 拡張ジョブID
     * @param exCondition 検索条件
     * @return 拡張ジョブ一覧情報
     * @throws ServiceException
     */
    public List<AbstractDto> referExpandJobList(final UserInfo userInfo,
            final String jobId, final Condition exCondition)
            throws ServiceException;

    /**
     * 拡張ジョブ情報を取得する。
     * 
     * @param userInfo ユーザ情報
     * @param jobId 拡張ジョブID
     * @param exCondition 検索条件
     * @return 拡張ジョブ情報
     * @throws ServiceException
     */
    public ExpandJobDefineDto referExpandJob(final UserInfo userInfo,
            final String jobId, final Condition exCondition)
            throws ServiceException;

    /**
     * SAP R3ジョブステップ情報リストを取得する。
     * 
     * @param userInfo ユーザ情報
     * @param jobId 拡張ジョブID
     * @param exCondition 検索条件
     * @return SAP R3ジョブステップ情報リスト
     * @throws ServiceException
     */
    public ArrayList<ExpandJobDTDto> referR3JobStepList(
            final UserInfo userInfo, final String jobId,
            final Condition exCondition) throws ServiceException;
    
    /**
     * オプションフラグを取得する。
     * 
     * @param userInfo ユーザ情報
     * @param jobId 拡張ジョブID
     * @param exCondition 検索条件
     * @return オプションフラグ
     * @throws ServiceException
     */
    public MonitorOptionFlagDto referSapR3Fun(final UserInfo userInfo,
            final String jobId, final Condition exCondition)
            throws ServiceException;

    /**
     * リソースリストを取得
     * 
     * @param userInfo ユーザ情報
     * @param jobId 拡張ジョブID
     * @param exCondition 検索条件
     * @return リソースリスト
     * @throws ServiceException
     */
    public ArrayList<ResourceDto> referResource(final UserInfo userInfo,
            final String jobId, final Condition exCondition)
            throws ServiceException;

    /**
     * リソース名リストを取得
     * 
     * @param userInfo ユーザ情報
     * @param jobId 拡張ジョブID
     * @param exCondition 検索条件
     * @return リソース名リスト
     * @throws ServiceException
     */
    public ArrayList<ResourceDto> referResourceName(final UserInfo userInfo,
            final String jobId, final Condition exCondition)
            throws ServiceException;
    
    /**
     * 拡張ジョブ情報を登録する。
     * 
     * @param userInfo ユーザ情報
     * @param expandJobDefineDto 新しい拡張ジョブ定義情報
     * @param oldExpandJobDefineDto 現在の拡張ジョブ定義情報
     * @return 拡張ジョブ定義情報
     * @throws ServiceException
     */
    public ExpandJobDefineDto registExpandJob(final UserInfo userInfo,
            final ExpandJobDefineDto expandJobDefineDto,
            final ExpandJobDefineDto oldExpandJobDefineDto)
            throws ServiceException;

    /**
     * 拡張ジョブ情報を更新する。
     * 
     * @param userInfo ユーザ情報
     * @param expandJobDefineDto 新しい拡張ジョブ定義情報
     * @param oldExpandJobDefineDto 現在の拡張ジョブ定義情報
     * @return 拡張ジョブ定義情報
     * @throws ServiceException
     */
    public ExpandJobDefineDto updateExpandJob(final UserInfo userInfo,
            final ExpandJobDefineDto expandJobDefineDto,
            final ExpandJobDefineDto oldExpandJobDefineDto)
            throws ServiceException;

    /**
     * 拡張ジョブ情報を削除する。
     * 
     * @param userInfo ユーザ情報
     * @param expandJobDefineDto 拡張ジョブ定義情報
     * @param oldExpandJobDefineDto 現在の拡張ジョブ定義情報
     * @throws ServiceException
     */
    public void deleteExpandJob(final UserInfo userInfo,
            final ExpandJobDefineDto expandJobDefineDto,
            final ExpandJobDefineDto oldExpandJobDefineDto)
            throws ServiceException;
}
