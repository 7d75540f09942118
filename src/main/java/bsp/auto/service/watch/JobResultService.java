package bsp.auto.service.watch;

import java.util.List;

import javax.faces.model.SelectItem;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.service.base.ServiceException;

/**
 * In JobResultServiceImpl every method stores the user and calls checkMethodAuthority(null). It
 * then pads key fields of the caller's DTO in place to fixed widths before the DAO call, so the
 * DTO passed in comes back modified. referJobChart returns two strings. The first holds the job
 * entries and the second the special lines, each joined with '&', and either may be null.
 * referScript and referJobLog decode raw bytes by the DTO's language code and return an empty
 * string for a code they do not handle.
 */
public interface JobResultService {

    /**
     * 実行結果一覧リストを取得します。<br>
     * @param userInfo ログインユーザー情報
     * @param jobResultDto 検索項目DTO
     * @param condition 検索条件
     * @return 実行結果リスト
     * @throws ServiceException サービス例外
     */
    public List<JobResultDto> referJobList(UserInfo userInfo, JobResultDto jobResultDto, Condition condition)
        throws ServiceException;

    /**
     * ジョブフロー表示用データを取得します。<br>
     * @param userInfo ログインユーザー情報
     * @param jobResultDto 検索項目DTO
     * @param condition 検索条件
     * @return ジョブフロー表示用データ(ジョブ座標、特殊線)
     * @throws ServiceException サービス例外
     */
    public String[] referJobChart(UserInfo userInfo, JobResultDto jobResultDto, Condition condition)
        throws ServiceException;

    /**
     * ジョブの情報を更新します。<br>
     * @param userInfo ログインユーザー情報
     * @param jobResultDto 検索項目Dto
     * @throws ServiceException サービス例外
     */
    public void refreshJobInfo(UserInfo userInfo, JobResultDto jobResultDto)
        throws ServiceException;

    /**
     * 実行結果詳細情報を取得します。<br>
     * @param userInfo ログインユーザー情報
     * @param jobResultDto 検索項目DTO
     * @param condition 検索条件
     * @return 実行結果詳細情報
     * @throws ServiceException サービス例外
     */
    public JobResultDto referJobDetail(UserInfo userInfo, JobResultDto jobResultDto, Condition condition)
        throws ServiceException;

    /**
     * ドラフトJCLを参照します。<br>
     * @param userInfo ログインユーザー情報
     * @param jobResultDto 実行結果一覧DTO
     * @return ドラフトJCL
     * @throws ServiceException サービス例外
     */
    public String referScript(UserInfo userInfo, JobResultDto jobResultDto)
        throws ServiceException;

    /**
     * ジョブログを参照します。<br>
     * @param userInfo ログインユーザー情報
     * @param jobResultDto 実行結果一覧DTO
     * @return ジョブログ
     * @throws ServiceException サービス例外
     */
    public String referJobLog(UserInfo userInfo, JobResultDto jobResultDto)
        throws ServiceException;

    /**
     * ジョブフローもどきのコンボ表示情報を取得します。<br>
     * @param userInfo ログインユーザー情報
     * @param jobResultDto 検索項目Dto
     * @param condition 検索条件
     * @return コンボ表示情報
     * @throws ServiceException サービス例外
     */
    public List<SelectItem> referJobInfoComboList(UserInfo userInfo, JobResultDto jobResultDto, Condition condition)
        throws ServiceException;

    /**
     * ジョブのコンボ情報を取得します。<br>
     * @param userInfo ログインユーザー情報
     * @param jobResultDto 検索項目Dto
     * @param condition 検索条件
     * @return コンボ情報
     * @throws ServiceException サービス例外
     */
    public List<AbstractDto> referJobComboList(UserInfo userInfo, JobResultDto jobResultDto, Condition condition)
        throws ServiceException;

    /**
     * 開始ジョブのコンボ情報を取得します。<br>
     * @param userInfo ログインユーザー情報
     * @param jobResultDto 検索項目Dto
     * @param condition 検索条件
     * @return コンボ情報
     * @throws ServiceException サービス例外
     */
    public List<AbstractDto> referStartJobComboList(UserInfo userInfo, JobResultDto jobResultDto, Condition condition)
        throws ServiceException;
}
