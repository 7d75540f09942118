/*
 * Backs the plugin list and plugin detail screens for one agent. referListAction queries a sorted,
 * paged list through the shared cond. referAction loads one plugin by agent name and the plugin ID
 * held in hidPluginDto, converts its kind byte to text, and clones it into oldPluginDto as the
 * values at load time. applyAction converts the kind text back and, depending on canUpdate, either
 * updates (passing oldPluginDto) or registers; both then reload through referAction. addAction
 * prepares an empty plugin and clears canUpdate, and deleteAction removes the plugin named by
 * hidPluginDto and re-queries the list.
 */
package bsp.auto.managed.admin;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.admin.PluginService;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.util.ArrayList;

/**
 * プラグイン一覧画面へ提供するマネージャ
 * 
 */
public class PluginManager extends AbstractManager {
  /**
   * 先頭ページ
   */
  private static final int FIRST_PAGE = 1;
  /**
   * エラーコード：更新権限不足
   */
  private static final long ERROR_NO_RIGHT = 10200001L;
  /**
   * プラグイン基本情報表示オブジェクト
   */
  private PluginDto pluginDto;
  /**
   * プラグイン基本情報排他用オブジェクト
   */
  private PluginDto oldPluginDto;
  /**
   * プラグイン基本情報隠すオブジェクト
   */
  private PluginDto hidPluginDto;
  /**
   * プラグイン基本情報用サービス
   */
  private PluginService pluginService;
  /**
   * ユーザー情報
   */
  private UserInfo userInfo;
  /**
   * 画面検索結果条件
   */
  private Condition cond;
  /**
   * 画面検索結果
   */
  private SearchResult searchResult;
  /**
   * プラグインの新規作成か更新を管理するフラグ
   */
  private boolean canUpdate;

  /**
   * エージェント名称のバッファ
   */
  private String agentName;

  /**
   * 新規フラグ
   */
  private String newFlag;

  /**
   * Default sort column for referListAction; it can be changed through its setter along with
   * sortType, and both go unchanged into a SortField.
   */
  private String sortKey = "pluginId";

  private int sortType = 0;

  /**
   * 画面項目表示制御情報用サービス
   */
  private UserColumnInfoService userColumnInfoService;

  /**
   * Table ID for the visible-column settings read in deleteAction and referListAction.
   */
  private static final String PLUGIN_LIST_TABLEID = "mmt012";

  /**
   * @param userColumnInfoService
   *          設定する userColumnInfoService。
   */
  public void setUserColumnInfoService(
      UserColumnInfoService userColumnInfoService) {
    this.userColumnInfoService = userColumnInfoService;
  }

  /**
   * コンストラクタ
   */
  public PluginManager() {
    // hidPluginDto must exist before a plugin ID is set into it, since referAction and
    // deleteAction read the ID from it.
    hidPluginDto = new PluginDto();
    // The list condition starts at page 1 with 10 rows per page; referListAction replaces the
    // count with the user's setting when newFlag is "0".
    cond = new Condition(1, 10, new PluginDto(), new PluginDto());
  }

  /**
   * プラグイン基本定義削除
   * 
   * @return 一覧へ遷移
   */
  public String deleteAction() {
    // メソッド開始ログ
    LogWriter.methodStart();
    try {
      // 管理IDでプラグインの基本情報のみを参照する
      Condition condDetail = new Condition(1, 10, new PluginDto(),
          new PluginDto());
      hidPluginDto.setAgentName(this.agentName);
      String pluginId = hidPluginDto.getPluginId();
      PluginDto key = (PluginDto) condDetail.getKeyDto();
      key.setAgentName(this.agentName);
      // The key carries agent name and plugin ID; it belongs to condDetail and is also set as
      // cond's key below, so the list query after the delete uses the same agent name and plugin
      // ID.
      key.setPluginId(pluginId);
      // ②条件情報に入力情報をセットする。
      cond.setKeyDto(key);
      // ③キーに該当するプラグイン情報を削除
      try {
        super.setUserColumn(
            userColumnInfoService.referVisibleColumnList(
                userInfo, PLUGIN_LIST_TABLEID));
        // The full record is read first, and that record, not just the ID, is passed to
        // deletePlugin.
        hidPluginDto = pluginService.referPlugin(userInfo, condDetail);
        hidPluginDto.setAgentName(this.agentName);

        pluginService.deletePlugin(userInfo, hidPluginDto);

        // データ参照
        searchResult =
            pluginService.referPluginList(userInfo, cond);
        if (searchResult.getPageList() == null
            || searchResult.getPageList().size() == 0) {
          // An empty list adds a no-data error, but the delete success message below is still set.
          FacesUtils.addErrorMessage("RESULT_MESSAGE",
              FacesUtils.getMessageResource("ERR_CD_00000006"));
        }
        FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
            .getMessage(10400023L));
      } catch (ServiceException e) {
        FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
        // Early returns here and in the generic handler skip the end-of-method log and leave
        // cond's paging unchanged.
        return "pluginList";
      }
      // Copies paging back so cond matches the page the service returned.
      cond.setPage(searchResult.getNowPage());
      cond.setPageCount(searchResult.getPageCount());

    } catch (Exception ex) {
      // 汎用システムエラーをログに記録し、画面に表示
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage
          .getErrorMessage(10000006L, 1L));
      return "pluginList";
    }
    // メソッド終了ログ
    LogWriter.methodEnd();

    return "pluginList";

  }

  /**
   * プラグイン基本定義参照
   * 
   * @return 詳細画面へ遷移
   */
  public String referAction() {
    // メソッド開始ログ
    LogWriter.methodStart();
    try {
      // プラグインの基本情報のみを参照するサービスクラス呼び出し
      Condition condDetail = new Condition(1, 10, new PluginDto(),
          new PluginDto());

      // The plugin ID comes from hidPluginDto, set from outside or by registAction and
      // updateAction before they call this method.
      String pluginId = hidPluginDto.getPluginId();
      PluginDto key = (PluginDto) condDetail.getKeyDto();
      key.setAgentName(this.agentName);
      key.setPluginId(pluginId);

      // このプラグインが更新されたかどうかのロック処理をするためのバッファ
      try {
        pluginDto = pluginService.referPlugin(userInfo, condDetail);
        // ここで、バイトの種類→文字列の種類に変換する。

        byte kind = pluginDto.getPluginKind()[0];
        // Only the first byte of the kind array is converted; an empty array throws and ends in
        // the generic handler.
        pluginDto.setPluginKindStr(StringUtils.byteToString(kind,
            8));

        // Copy taken before any edit; updateAction later passes it to updatePlugin as the values
        // the record had when loaded.
        oldPluginDto = (PluginDto) pluginDto.clone();
        oldPluginDto.setAgentName(this.agentName);
        pluginDto.setAgentName(this.agentName);

        // A successful load makes applyAction take the update path.
        canUpdate = true;
      } catch (ServiceException e) {
        String errorMessage = e.getMessage();
        // Messages naming a data access or SQL exception anywhere except position 0 are replaced
        // by the generic 10100004 message instead of being shown as is.
        if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
            || errorMessage.indexOf("SQLException") > 0) {
          ServiceException se = new ServiceException(
              10100004L, 1L, new String[0], 0L,
              null);
          FacesUtils.addErrorMessage("RESULT_MESSAGE", se.getMessage());
        } else {
          // Lacking rights clears canUpdate and shows an empty plugin for the agent; other errors
          // leave pluginDto and canUpdate as they were.
          if (ERROR_NO_RIGHT == e.getErrorCode()) {
            canUpdate = false;
            pluginDto = new PluginDto();
            pluginDto.setAgentName(this.agentName);
          }
          FacesUtils.addErrorMessage("RESULT_MESSAGE", errorMessage);
        }
      }
    } catch (Exception ex) {
      // 汎用システムエラーをログに記録し、画面に表示
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage
          .getErrorMessage(10000006L, 1L));
    }
    // メソッド終了ログ
    LogWriter.methodEnd();

    return "pluginDetail";
  }

  /**
   * プラグイン基本定義一覧画面表示
   * 
   * @return 一覧へ遷移
   */
  public String referListAction() {
    // メソッド開始ログ
    LogWriter.methodStart();
    try {
      // When newFlag is "0", paging is reset to the user's profile row count and the first page;
      // otherwise the paging held in cond is kept.
      if ("0".equals(this.newFlag)) {
        int pageCount = this.userInfo.getUserProfile().getDisplistNum();
        cond.setPageCount(pageCount);
        cond.setPage(FIRST_PAGE);
      }

      // ①キーとなるDTOのインスタンス生成
      PluginDto keyDto = new PluginDto();
      // The key filters only by agent name, replacing any key deleteAction left in cond.
      keyDto.setAgentName(this.agentName);
      cond.setKeyDto(keyDto);
      // ソート条件をセットする。
      ArrayList<SortField> sortKeyList = cond.getSortKeyList();
      // Exactly one sort field remains, so an earlier sort never stacks with the current one.
      sortKeyList.clear();
      SortField pluginSort = new SortField(this.sortKey,
          this.sortType);
      sortKeyList.add(pluginSort);

      // Reset before the query so a service error leaves an empty result rather than the previous
      // page.
      searchResult = new SearchResult(0);
      // 検索条件を元にデータを参照する。
      try {
        super.setUserColumn(
            userColumnInfoService.referVisibleColumnList(
                userInfo, PLUGIN_LIST_TABLEID));
        searchResult =
            pluginService.referPluginList(userInfo, cond);

        if (searchResult == null) {
          // A null result is replaced by an empty one with cond's paging, so the checks below and
          // the page never see null.
          searchResult = new SearchResult(cond.getPageCount(),
              cond.getPage(), null);
        }
        if (searchResult.getPageList() == null
            || searchResult.getPageList().size() == 0) {
          FacesUtils.addErrorMessage("RESULT_MESSAGE",
              FacesUtils.getMessageResource("ERR_CD_00000006"));
        }
        cond.setPage(searchResult.getNowPage());
        cond.setPageCount(searchResult.getPageCount());

      } catch (ServiceException e) {
        String errorMessage = e.getMessage();
        if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
            || errorMessage.indexOf("SQLException") > 0) {
          ServiceException se = new ServiceException(
              10100004L, 1L, new String[0], 0L,
              null);
          FacesUtils.addErrorMessage("RESULT_MESSAGE", se.getMessage());
        } else {
          // Missing rights shows message 6 instead of the service's text.
          if (ERROR_NO_RIGHT == e.getErrorCode()) {
            errorMessage = new ServiceException(
                ErrorMessage
                    .getMessage(6L))
                .getMessage();
          }
          FacesUtils.addErrorMessage("RESULT_MESSAGE", errorMessage);
        }
      }
    } catch (Exception ex) {
      // 汎用システムエラーをログに記録し、画面に表示
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage
          .getErrorMessage(10000006L, 1L));
    }

    // メソッド終了ログ
    LogWriter.methodEnd();

    return "pluginList";

  }

  /**
   * プラグイン基本定義登録画面表示
   * 
   * @return 詳細画面へ遷移
   */
  public String addAction() {
    // メソッド開始ログ
    LogWriter.methodStart();
    try {
      // Cleared so applyAction registers instead of updating.
      canUpdate = false;
      pluginDto = new PluginDto();
      pluginDto.setAgentName(this.agentName);
      // 更新日付、更新時刻は初期からnullなので、明示的に000000を指定する必要がある
      oldPluginDto = (PluginDto) pluginDto.clone();
      oldPluginDto.setLastUpdateDate("000000");
      oldPluginDto.setLastUpdateTime("000000");

    } catch (Exception ex) {
      // 汎用システムエラーをログに記録し、画面に表示
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage
          .getErrorMessage(10000006L, 1L));
    }
    // メソッド終了ログ
    LogWriter.methodEnd();

    return "pluginDetail";
  }

  /**
   * プラグイン基本定義アプリケーション登録ボタン押下時
   * 
   * @return 詳細画面へ遷移
   */
  public String applyAction() {
    // メソッド開始ログ
    LogWriter.methodStart();
    // ここで、Stringをbyteの配列に変換する
    try {
      String kind = pluginDto.getPluginKindStr();
      // Converts the kind text back to a one-byte array; if conversion fails, the error is shown
      // but the method still goes on to update or register.
      pluginDto.setPluginKind(new byte[] { StringUtils
          .stringToByte(kind) });
    } catch (Exception ex) {
      // 汎用システムエラーをログに記録し、画面に表示
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage
          .getErrorMessage(10000006L, 1L));

    }
    // canUpdate is true after a successful referAction and false after addAction or a no-rights
    // failure in referAction.
    if (canUpdate) {
      // メソッド終了ログ
      LogWriter.methodEnd();

      // This method's end is logged before delegating, since the called action logs its own start
      // and end.
      return updateAction();
    } else {

      // メソッド終了ログ
      LogWriter.methodEnd();

      return registAction();
    }

  }

  /**
   * プラグイン基本定義登録ボタン押下時、プラグイン情報を登録 失敗の場合、ここで終了
   * 
   * @return 詳細画面へ遷移
   */
  public String registAction() {
    // メソッド開始ログ
    LogWriter.methodStart();
    try {
      try {
        pluginService.registPlugin(userInfo, pluginDto);
        FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
            .getMessage(10400021L));
      } catch (ServiceException e) {
        FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
        // On failure the detail screen is shown again without reloading, keeping the entered
        // values.
        return "pluginDetail";
      }
      // 登録できたプラグインIDでもう一度情報の取得を行う
      hidPluginDto.setPluginId(pluginDto.getPluginId());

    } catch (Exception ex) {
      // 汎用システムエラーをログに記録し、画面に表示
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage
          .getErrorMessage(10000006L, 1L));
    }

    // メソッド終了ログ
    LogWriter.methodEnd();

    // Reloads the plugin by the ID in hidPluginDto, which refreshes oldPluginDto and sets
    // canUpdate so the next apply updates; this also runs after an unexpected exception above.
    return this.referAction();
  }

  /**
   * プラグイン基本定義更新ボタン押下時、プラグイン情報を更新
   * 
   * @return 詳細画面へ遷移
   */
  public String updateAction() {
    // メソッド開始ログ
    LogWriter.methodStart();
    try {
      try {
        // Passes the edited values together with oldPluginDto, the copy taken when the record was
        // loaded.
        pluginService.updatePlugin(userInfo, pluginDto, oldPluginDto);
        FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage
            .getMessage(10400022L));
      } catch (ServiceException e) {
        FacesUtils.addErrorMessage("RESULT_MESSAGE", e.getMessage());
        return "pluginDetail";
      }
      // 更新できたプラグインIDでもう一度情報の取得を行う
      hidPluginDto.setPluginId(pluginDto.getPluginId());
    } catch (Exception ex) {
      // 汎用システムエラーをログに記録し、画面に表示
      LogWriter.exception(ex);
      FacesUtils.addErrorMessage("RESULT_MESSAGE", ErrorMessage
          .getErrorMessage(10000006L, 1L));
    }

    // メソッド終了ログ
    LogWriter.methodEnd();

    // Reloading makes the saved record the new baseline in oldPluginDto.
    return this.referAction();
  }

  /**
   * @return pluginDto を戻します。
   */
  public PluginDto getPluginDto() {
    return pluginDto;
  }

  /**
   * 
   * @param pluginDto
   */
  public void setPluginDto(PluginDto pluginDto) {
    this.pluginDto = pluginDto;
  }

  /**
   * @return oldPluginDto を戻します。
   */
  public PluginDto getOldPluginDto() {
    return oldPluginDto;
  }

  /**
   * 
   * @param oldPluginDto
   */
  public void setOldPluginDto(PluginDto oldPluginDto) {
    this.oldPluginDto = oldPluginDto;
  }

  /**
   * referAction and deleteAction read the plugin ID from the object returned here.
   */
  public PluginDto getHidPluginDto() {
    return hidPluginDto;
  }

  public void setHidPluginDto(PluginDto hidPluginDto) {
    this.hidPluginDto = hidPluginDto;
  }

  // =======================
  // 以下、setter, getter
  // =======================
  public PluginService getPluginService() {
    return pluginService;
  }

  /**
   * 
   * @param pluginService
   *          設定する pluginService。
   */
  public void setPluginService(PluginService pluginService) {
    this.pluginService = pluginService;
  }

  /**
   * @return プラグインユーザ情報。
   */
  public UserInfo getUserInfo() {
    return this.userInfo;
  }

  /**
   * プラグインユーザ情報。
   * 
   * @param userInfo
   *          プラグインユーザ情報。
   */
  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  /**
   * @return プラグイン検索結果。
   */
  public SearchResult getSearchResult() {
    return this.searchResult;
  }

  /**
   * プラグイン検索結果。
   * 
   * @param searchResult
   *          プラグイン検索結果。
   */
  public void setSearchResult(SearchResult searchResult) {
    this.searchResult = searchResult;
  }

  /**
   * @return cond を戻します
   */

  public Condition getCond() {
    return cond;
  }

  /**
   * 
   * @param cond
   */
  public void setCond(Condition cond) {
    this.cond = cond;
  }

  /**
   * @return canUpdate を戻します。
   */
  public boolean getCanUpdate() {
    return canUpdate;
  }

  /**
   * 
   * @param canUpdate
   */
  public void setCanUpdate(boolean canUpdate) {
    this.canUpdate = canUpdate;
  }

  /**
   * @return agentName を戻します
   */
  @Override
  public String getAgentName() {
    return agentName;
  }

  /**
   * 
   * @param agentName
   */
  @Override
  public void setAgentName(String agentName) {
    this.agentName = agentName;
  }

  public String getNewFlag() {
    return newFlag;
  }

  /**
   * 
   * @param newFlag
   */
  public void setNewFlag(String newFlag) {
    // When set to "0", the next referListAction resets paging.
    this.newFlag = newFlag;
  }

  public String getSortKey() {
    return sortKey;
  }

  /**
   * 
   * @param sortKey
   */
  public void setSortKey(String sortKey) {
    this.sortKey = sortKey;
  }

  public int getSortType() {
    return sortType;
  }

  /**
   * 
   * @param sortType
   */
  public void setSortType(int sortType) {
    this.sortType = sortType;
  }
}
