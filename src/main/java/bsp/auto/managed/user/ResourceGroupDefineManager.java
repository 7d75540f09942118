/*
 * Backs the JSF resource group screens. It lists all groups, loads one group's resources with
 * their six-character execution masks, and adds, edits or deletes a group through
 * ResourceGroupDefineService. readResourceGroupDefine picks add or edit mode from treeToResGrpId
 * and resGrpAddUpdFlg, then fills grpResAll, lstResInGrp and lstResInGrpNoMask through
 * readAllResGrp or readAllResGrpNew. insertResourceGroupDefine rebuilds lstResInGrp from the
 * posted request and hands a copy in lstResInGrp1 to updateResourceGroupDefine or
 * updateResourceGroupAlias, which turn grp_-prefixed check box parameters into masks. The lists,
 * the shared Condition cond and the mode flag live in the bean between requests, so a list must be
 * loaded before a save runs.
 */
package bsp.auto.managed.user;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.ResourceGroupDefineService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

/**
 * <p>
 * Class name : ResourceGroupDefineManager
 * </p>
 * 
 * <p>
 * Description : 「リソースグループ定義」クラス
 * </p>
 * 
 */
public class ResourceGroupDefineManager extends AbstractManager implements Serializable {

    /** 追加ボタンがしました。 */
    private static final String OPTION_FLG_ADD = "ADD";

    /** 編集ボタンがしました。 */
    private static final String OPTION_FLG_EDIT = "EDIT";

    /** 再利用ボタンがしました。 */
    private static final String OPTION_FLG_ALIAS_ADD = "ALIAS_ADD";
    /** Action(表示画面に遷移)。 */
    private static final String FORWARD_RESOURCE_EXPLORER = "resourceExplorer";

    /** Action(表示画面に遷移)。 */
    private static final String FORWARD_RESOURCE_GROUP_DETAIL = "resourceGroupDetail";

    /** 実行マーク初期値定数。 */
    private static final String EXEC_MASK_ZERO = "000000";

    /** 実行マーク操作名定数：select。 */
    private static final String EXEC_MASK_SELECT = "select";

    /** 実行マーク操作名定数：update。 */
    private static final String EXEC_MASK_UPDATE = "update";

    /** 実行マーク操作名定数：insert。 */
    private static final String EXEC_MASK_INSERT = "insert";

    /** 実行マーク操作名定数：delete。 */
    private static final String EXEC_MASK_DELETE = "delete";

    /** 実行マーク操作名定数：operation。 */
    private static final String EXEC_MASK_OPERATION = "operation";

    /** 実行マーク操作名定数：non。 */
    private static final String EXEC_MASK_NON = "non";

    /** 画面パラメータ名の接頭辞定数。 */
    private static final String HEAD_FOR_DISP = "grp_";

    /** リソースグループDto */
    private RESGRPDetailDto resGRPDetailDto;

    /** 第一層画面パラメータ 格納変数「selctedResourceName」。 */
    private static final String P_RES_NAME = "uus007ListForm:selctedResourceName";

    /** 第二層画面パラメータ 格納変数「secondResourceName」。 */
    private static final String P_RES_NAME_S = "uus007ListForm:secondResourceName";

    /** 第一層画面パラメータ 格納変数「addUpdateFlgSelected」。 */
    private static final String P_ADD_UPD_F = "uus007ListForm:addUpdateFlgSelected";

    /** 第二層画面パラメータ 格納変数「resGrpIdSelectd」。 */
    private static final String P_RESGRP_ID = "uus008_div_pTitleForm:resGrpIdSelectd";

    // ***************************************************************
    // 一覧条件dto
    // ***************************************************************

    /** 一覧条件dto。 */
    private Condition cond;

    /** ログインユーザー情報。 */
    private UserInfo userInfo;

    /** リソースグループ定義Service。 */
    private ResourceGroupDefineService resourceGroupDefineService;

    /** 「グループ一覧」。 */
    private SearchResult lstResGrpAll;

    /** 画面名称。 */
    private String pagetitle;


    /** 第一画面に戻る時、追加/編集のフラグ 「ADD」：追加、「EDIT」：編集。 */
    private String addUpdateFlgSelected;

    /** 一覧画面と詳細画面を切り替え、リフレッシュするフラグ。 */
    private String refreshFlg = "1";

    /** 「リソースグループ＋リソース一覧」。 */
    private SearchResult grpResAll;

    /** 「グループに含まれるリソース DisplayName一覧」。 */
    private ArrayList<RESGRPDto> lstResInGrp;

    /** 「グループに含まれるリソース DisplayName一覧」。 */
    private ArrayList<RESGRPDto> lstResInGrp1;

    /** 「グループに含まれるリソースとアリアス DisplayName一覧」。 */
    private ArrayList<RESGRPDto> lstResInGrpNoMask;

    /**
     * リソース情報PropertyFiles
     */
    private ResourceBundle myResources = ResourceBundle.getBundle("auto");

    /** グループ数のstring。 */
    private String grpCnt;

    /** 処理区分(0：通常処理、1：異常)。 */
    private int MBeanIndex;

    /** ツリーから選択されたリソースグループID。 */
    private String treeToResGrpId;

    /** グループBeanの処理区分定数。 */
    private static final String GRPBEAN_IND = "GRPBEAN_IND";

    /** 削除可否フラグ。 */
    private String delFlg;

    /** 追加または編集フラグ。 */
    private String resGrpAddUpdFlg;

    /** 一覧表示フラグ。 */
    private String listFlag;

    /**
     * <p>
     * Constructor
     * </p>
     *
     * <p>
     * Description : コンストラクタです。
     * </p>
     * 
     */
    public ResourceGroupDefineManager() {
        // Creates an empty detail so the view's getters and readAllResGrp have an object to read
        // before any group is chosen.
        resGRPDetailDto = new RESGRPDetailDto();
        // An empty count label until readAllResGrp or readAllResGrpNew builds the parenthesised
        // count text.
        grpCnt = "";
        // The search condition shared by every list read. readAllResGrp and
        // readResourceGroupDefine replace its column DTO, key DTO and sort keys before each
        // service call, so those three settings never carry over from one read to the next.
        cond = new Condition(1, 0, new RESGRPDetailDto(), new RESGRPDetailDto());
        // Gives both result fields an empty SearchResult, so the list getters do not start from a
        // null field.
        this.clear();
    }

    /**
     * グループ一覧初期化
     */
    private void clear() {
        // getLstResGrpAll reloads when this result's page list is null. The value created here
        // therefore decides whether the view's first read of the list triggers readAllResGrp.
        lstResGrpAll = new SearchResult(0);
        // Kept non-null because updateResourceGroupDefine reads the size of its page list.
        grpResAll = new SearchResult(0);
    }

    /**
     * <p>
     * Method name : deleteResourceGroupDefine
     * </p>
     * 
     * <p>
     * Description : 表示画面:グループを削除する。
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @return 画面遷移
     */
    public String deleteResourceGroupDefine() {
        // ***************************************************************
        // メソッド開始
        // ***************************************************************
        LogWriter.methodStart();

        // Runs a dependency check, then two deletes, then a list reload. Every path, success or
        // failure, returns res1, and each failure queues a message first.
        try {
            // グループID
            int resgroupId = 0;

            // A null or empty selection leaves resgroupId at 0, so the check and both deletes
            // below still run, with 0 as the key.
            if (treeToResGrpId != null && !"".equals(treeToResGrpId)) {
                // parseInt throws NumberFormatException on non-numeric text. That exception lands
                // in the generic Exception handler below, which shows the general error.
                resgroupId = Integer.parseInt(treeToResGrpId);
            }

            // ユーザグループ・リソースグループ関連テーブルの情報を確認
            // ***************************************************************
            // 参照処理 ユーザリソースグループテーブルから削除可能となる
            // ***************************************************************

            Condition cond1 = new Condition();
            // The check reads td_userresgroup and requests only the resgroupId column, because
            // only the number of matching rows is used.
            cond1.setColumnDto(new RESGRPDetailDto());
            cond1.getColumnDto().getColumnNameList().clear();
            cond1.getColumnDto().getColumnNameList().add("resgroupId");
            cond1.getColumnDto().setTableName("td_userresgroup");
            RESGRPDetailDto keyDto1 = new RESGRPDetailDto();

            ArrayList<SortField> sortKeyList1 = new ArrayList<SortField>();
            SortField sortField1 = new SortField();
            sortField1.setField("resgroupId");
            sortKeyList1.add(sortField1);
            cond1.setSortKeyList(sortKeyList1);

            // The key DTO lists resgroupId as its single key column, so the lookup is limited to
            // rows that carry this group's id.
            keyDto1.setResgroupId(resgroupId);
            keyDto1.getColumnNameList().clear();
            keyDto1.getColumnNameList().add("resgroupId");
            keyDto1.setTableName("td_userresgroup");
            cond1.setKeyDto(keyDto1);
            
            // 参照結果
            SearchResult exit = null;

            exit = resourceGroupDefineService.referResGroupDefine(userInfo, cond1);

            // Any linking row refuses the delete. For example, one row in td_userresgroup gives
            // size 1, so error 10400003 is shown with the group label as its parameter and no
            // delete runs.
            if (exit.getPageList().size() > 0) {
                // エラーMSG
                String[] param = {FacesUtils.getMessageResource("tmResGroup")};

                // 削除不可エラーメッセージ表示
                FacesUtils.addErrorMessage(new ServiceException(10400003L, 1L, param, 0L, null).getMessage());
                // This early return skips the common end-of-method log, so the end is logged here.
                LogWriter.methodEnd();
                return "res1";
            }

            // ***************************************************************
            // 削除キー設定処理
            // ***************************************************************
            RESGRPDetailDto updateKey = new RESGRPDetailDto();
            // Only resgroupId is listed as a key column, so the first delete matches by group id
            // alone. No table name is set on this key, unlike the check above and delKey below.
            updateKey.getColumnNameList().clear();
            updateKey.getColumnNameList().add("resgroupId");
            updateKey.setResgroupId(resgroupId);
            // ***************************************************************
            // 削除処理
            // ***************************************************************
            // リソースグループ削除処理
            resourceGroupDefineService.deleteResourceGroupDefine(userInfo, updateKey);

            // ***************************************************************
            // リソースグループテーブルから該当グループを削除
            // ***************************************************************
            RESGRPDetailDto delKey = new RESGRPDetailDto();
            // The second delete names td_resgrp explicitly and uses the same resgroupId key, after
            // the first delete has run.
            delKey.setTableName("td_resgrp");
            delKey.getColumnNameList().clear();
            delKey.getColumnNameList().add("resgroupId");
            delKey.setResgroupId(resgroupId);
            resourceGroupDefineService.deleteResourceGroupDefine(userInfo, delKey);

            // ***************************************************************
            // 削除完了メッセージ表示
            // ***************************************************************

            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400023L));

            // ***************************************************************
            // 「グループ一覧」初期化。
            // ***************************************************************
            lstResInGrpNoMask = new ArrayList<RESGRPDto>();

            // ***************************************************************
            // リソースグループ詳細 初期化処理
            // ***************************************************************
            resGRPDetailDto = new RESGRPDetailDto();

            // ***************************************************************
            // 第一画面に戻る時、追加/編集のフラグ
            // ***************************************************************
            addUpdateFlgSelected = "";

            // ***************************************************************
            // 削除可否フラグを設定
            // ***************************************************************
            this.setDelFlg("1");

            // ***************************************************************
            // グループ一覧＋リソース一覧 再読み込み
            // ***************************************************************
            readAllResGrp();
        } catch (ServiceException e) {
            // ***************************************************************
            // DB接続異常の場合
            // ***************************************************************
            String errorMessage = e.getMessage();
            // An indexOf result above 0 means the text appears after the first character. A
            // database failure message is replaced by the connection error 10100004; any other
            // service message is shown as it is.
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) {
                String[] param = new String[0];
                e = new ServiceException(10100004L, 2L, param, 0L, null);
            }
            // 異常区分
            MBeanIndex = 1;
            // ***************************************************************
            // エラーメッセージ表示
            // ***************************************************************
            FacesUtils.addErrorMessage(e.getMessage());
            // Returns without the common end log. MBeanIndex stays at 1, which lets the view tell
            // that the action failed.
            return "res1";
        } catch (Exception ex) {
            // Handles non-service failures, such as the NumberFormatException from parseInt. Each
            // is logged and then mapped to one of three messages.
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();

            // An exception without a message, such as a NullPointerException, gets the general
            // error 10000006.
            if (errorMessage == null) {
                String[] param = new String[0];
                ex = new ServiceException(10000006L, 1L, param, 0L, null);
                // ***************************************************************
                // エラーメッセージ表示
                // ***************************************************************
                FacesUtils.addErrorMessage(ex.getMessage());
            }
            // 異常メッセージ判断=「Could not open JDBC Connection for transaction」の場合
            else if (errorMessage.indexOf("Could not open JDBC Connection for transaction") >= 0) {
                // Here the connection text counts wherever it appears, position 0 included, and
                // turns into the connection error 10100004.
                String[] param = new String[0];
                ex = new ServiceException(10100004L, 2L, param, 0L, null);
                // ***************************************************************
                // エラーメッセージ表示
                // ***************************************************************
                FacesUtils.addErrorMessage(ex.getMessage());
            } else {
                // Any other message is replaced by the general error 10000006 instead of being
                // shown raw.
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }
            return "res1";
        }
        // ***************************************************************
        // メソッド終了
        // ***************************************************************
        LogWriter.methodEnd();
        // Success also returns res1, so the list screen is shown again with the groups reloaded by
        // readAllResGrp.
        return "res1";
    }

    /**
     * <p>
     * Method name : insertResourceGroupDefine
     * </p>
     * 
     * <p>
     * Description : 表示画面・表示画面:追加・再利用・編集ボタンが押下される時の処理。
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @return 画面遷移
     */
    public String insertResourceGroupDefine() {
        // ***************************************************************
        // メソッド開始
        // ***************************************************************
        LogWriter.methodStart();

        // Collects the checked resources from the request, then saves the group either as an edit
        // or as a new group, depending on addUpdateFlgSelected. Both paths end with setRefreshFlg
        // and readAllResGrp, so the lists shown afterwards come from the database.
        try {
            // ***************************************************************
            // リソースグループ一覧を格納変数に挿す
            // ***************************************************************
            Iterator<String> iterGrp = getContext().getExternalContext().getRequestParameterMap().keySet().iterator();

            // lstResInGrp must already exist, as set by readAllResGrp or readAllResGrpNew, because
            // it is cleared here rather than replaced.
            lstResInGrp.clear();

            String maskName;

            // Each request parameter whose name starts with ssauto becomes one entry. Every other
            // posted field is skipped.
            while (iterGrp.hasNext()) {

                // リソース名称
                maskName = iterGrp.next();

                // リソースGruopの場合
                if ("ssauto".equals(maskName.substring(0, 6))) {
                    // substring(2) drops the first two characters of the parameter name, and the
                    // zero mask is appended in parentheses. For example, parameter ssautoX gives
                    // autoX(000000), the same name(mask) form that mergeExeMask produces.
                    RESGRPDto resgDto = new RESGRPDto();
                    // リソース名称
                    resgDto.setResourceName(maskName.substring(2, maskName.length()) + "(" + EXEC_MASK_ZERO + ")");
                    resgDto.setExecMask(EXEC_MASK_ZERO);

                    // リソースグループID
                    resgDto.setResGroupId(resGRPDetailDto.getResgroupId());
                    lstResInGrp.add(resgDto);
                }
            }

            // The order of the request map is not fixed, so the entries are sorted by their
            // name(mask) text. Because '(' sorts before '.', a base entry such as a(000000) comes
            // directly before its dotted entries such as a.select(000000). The later passes depend
            // on that order, since they compare each entry with the one that follows it.
            Collections.sort(lstResInGrp, new Comparator<RESGRPDto>() {
                @Override
                public int compare(RESGRPDto obj1, RESGRPDto obj2) {
                    // The comparator returns -1, 1 or 0 by calling String.compareTo in both
                    // directions. That gives the natural string order, with equal names compared
                    // as 0.
                    int result = 0;
                    String resName1 = obj1.getResourceName();
                    String resName2 = obj2.getResourceName();

                    if (resName1.compareTo(resName2) < 0) {
                        result = -1;
                    } else if (resName2.compareTo(resName1) < 0) {
                        result = 1;
                    }
                    return result;
                }
            });

            // ***************************************************************
            // 第一画面に戻る時、追加/編集のフラグが「EDIT」の場合
            // ***************************************************************
            if (OPTION_FLG_EDIT.equals(addUpdateFlgSelected)) {
                // ***************************************************************
                // 画面情報を格納変数に挿す
                // ***************************************************************
                lstResInGrp1 = new ArrayList<RESGRPDto>();

                // The edit path copies each entry with clone into lstResInGrp1.
                // updateResourceGroupDefine then clears that list and rebuilds it from
                // lstResInGrp, so this list only needs to exist before the call.
                for (int l = 0; l < lstResInGrp.size(); l++) {
                    RESGRPDto grpDto2 = (RESGRPDto) lstResInGrp.get(l);
                    grpDto2 = (RESGRPDto) grpDto2.clone();
                    lstResInGrp1.add(grpDto2);
                }

                // ***************************************************************
                // 編集処理
                // ***************************************************************
                updateResourceGroupDefine();

                // ***************************************************************
                // 参照処理 ユーザリソースグループテーブルは存在する情報があるか
                // ***************************************************************
                Condition cond1 = new Condition();
                // After the update, looks in td_userresgroup for a row with both this group's id
                // and the logged-in user's userIndex.
                cond1.setColumnDto(new RESGRPDetailDto());
                cond1.getColumnDto().getColumnNameList().clear();
                cond1.getColumnDto().getColumnNameList().add("resgroupId");
                cond1.getColumnDto().getColumnNameList().add("userIndex");
                cond1.getColumnDto().setTableName("td_userresgroup");
                RESGRPDetailDto keyDto1 = new RESGRPDetailDto();

                ArrayList<SortField> sortKeyList1 = new ArrayList<SortField>();
                SortField sortField1 = new SortField();
                sortField1.setField("resgroupId");
                sortKeyList1.add(sortField1);
                cond1.setSortKeyList(sortKeyList1);
                keyDto1.setResgroupId(resGRPDetailDto.getResgroupId());
                keyDto1.setUserIndex(userInfo.getUserDetail().getUserIndex());
                keyDto1.getColumnNameList().clear();
                keyDto1.getColumnNameList().add("resgroupId");
                keyDto1.getColumnNameList().add("userIndex");
                keyDto1.setTableName("td_userresgroup");
                cond1.setKeyDto(keyDto1);
                
                // 参照結果
                SearchResult exit = null;

                exit = resourceGroupDefineService.referResGroupDefine(userInfo, cond1);

                // A matching row triggers resetUserResource for the current user. When there is no
                // row, the reset is skipped.
                if (exit.getPageList().size() > 0) {
                    // ***************************************************************
                    // リソースを初期化
                    // ***************************************************************
                    resourceGroupDefineService.resetUserResource(userInfo);
                }

                // The page title follows the display name that was just saved.
                setPagetitle(resGRPDetailDto.getDispName());
                // ***************************************************************
                // 完了メッセージ表示
                // ***************************************************************
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L));
            }

            // ***************************************************************
            // 第一画面に戻る時、追加/編集のフラグが「ADD」または「ALIAS_ADD」の場合
            // ***************************************************************
            if (OPTION_FLG_ADD.equals(addUpdateFlgSelected) || OPTION_FLG_ALIAS_ADD.equals(addUpdateFlgSelected)) {
                // ***************************************************************
                // 格納変数を初期化
                // ***************************************************************
                this.setGrpResAll(new SearchResult(0));

                int k = 0;
                int iLen = 0;

                // replaceAll reads its first argument as a regular expression, so the parentheses
                // only form a group and each literal null in a name is replaced. For example,
                // x(null) becomes x(000000).
                for (int i = 0; i < lstResInGrp.size(); i++) {
                    lstResInGrp.get(i).setResourceName(
                            lstResInGrp.get(i).getResourceName().replaceAll("(null)", EXEC_MASK_ZERO));
                }

                // ***************************************************************
                // 画面情報を格納変数に挿す
                // ***************************************************************
                lstResInGrp1 = new ArrayList<RESGRPDto>();

                // lstResInGrp1 keeps the full list, dotted operation entries included, for
                // updateResourceGroupAlias. This copy is taken before lstResInGrp is cut down
                // below.
                for (int l = 0; l < lstResInGrp.size(); l++) {
                    RESGRPDto grpDto1 = (RESGRPDto) lstResInGrp.get(l);
                    grpDto1 = (RESGRPDto) grpDto1.clone();
                    lstResInGrp1.add(grpDto1);
                }

                // ***************************************************************
                // 操作付きのリソースを削除
                // ***************************************************************
                while (k < lstResInGrp.size()) {
                    // Removes in place every entry that contains .insert, .select, .delete,
                    // .update, .operation or .non. k advances only when an entry is kept, because
                    // remove shifts the next entry into slot k. Example: [a(000000),
                    // a.insert(000000), b(000000)] becomes [a(000000), b(000000)].
                    if ((lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_INSERT) == -1)
                            && (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_SELECT) == -1)
                            && (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_DELETE) == -1)
                            && (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_UPDATE) == -1)
                            && (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_OPERATION) == -1)
                            && (lstResInGrp.get(k).getResourceName().indexOf("." + EXEC_MASK_NON) == -1)) {

                        iLen = lstResInGrp.get(k).getResourceName().length();
                        lstResInGrp.get(k).setResourceName(lstResInGrp.get(k).getResourceName());
                        k++;
                    } else {
                        lstResInGrp.remove(k);
                    }
                }

                // ***************************************************************
                // 文字列の最後から8文字を削除
                // ***************************************************************
                for (int i = 0; i < lstResInGrp.size(); i++) {
                    // Each remaining name ends with a parenthesised six-character mask, eight
                    // characters in all, and that suffix is cut off. For example, a(000000)
                    // becomes a.
                    int iLen1 = lstResInGrp.get(i).getResourceName().length();
                    lstResInGrp.get(i).setResourceName(lstResInGrp.get(i).getResourceName().substring(0, iLen1 - 8));
                }

                // ***************************************************************
                // ユーザグループ定義テーブルへ新規レコードを追加
                // ***************************************************************
                // リソースグループ詳細
                String dispName = resGRPDetailDto.getDispName();
                // Only the display name is sent for the new group. The DTO returned by the insert
                // carries the new resgroupId, which is copied into resGRPDetailDto for the inserts
                // that follow.
                RESGRPDetailDto resDto = new RESGRPDetailDto();
                resDto.setDispName(dispName);
                RESGRPDetailDto resGrpDetailDto = null;

                resGrpDetailDto = resourceGroupDefineService.insertResourceGroupDefine(userInfo, resDto);

                // リソースグループ詳細
                resGRPDetailDto.setResgroupId(resGrpDetailDto.getResgroupId());
                // プロパティファイルよりデフォルトに登録するユーザグループ
                String allResource = myResources.getString("all_resource");

                String[] arrAllResource = allResource.split(",");

                // リソースグループ
                RESGRPDto resGrpDto = new RESGRPDto();

                // リソースグループID
                resGrpDto.setResGroupId(resGrpDetailDto.getResgroupId());
                // One RESGRPDto is reused, with only its resource name changed between
                // insertSecondResGrp calls. Each base resource is inserted under the new group id
                // with mask 000000.
                resGrpDto.setExecMask(EXEC_MASK_ZERO);
                for (int i = 0; i < lstResInGrp.size(); i++) {
                    // リソース名称
                    resGrpDto.setResourceName(lstResInGrp.get(i).getResourceName());
                    // ***************************************************************
                    // デフォルトリソースを登録処理
                    // ***************************************************************
                    resourceGroupDefineService.insertSecondResGrp(userInfo, resGrpDto);
                }

                // updateResourceGroupAlias then derives the real masks from the posted check boxes
                // and writes them for the same group. It must run after resGRPDetailDto holds the
                // new id.
                updateResourceGroupAlias();

                // Switches the bean to edit mode, so the next save from this screen takes the
                // update path instead of inserting the group again.
                setAddUpdateFlgSelected(OPTION_FLG_EDIT);
                setPagetitle(resGRPDetailDto.getDispName());
                FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400021L));
            }

            // ***************************************************************
            // 一覧画面、詳細画面フラグを「1」へ設定
            // ***************************************************************
            setRefreshFlg("1");

            // ***************************************************************
            // 「グループ一覧＋リソース一覧」再読み込み
            // ***************************************************************
            readAllResGrp();
        } catch (ServiceException e) {
            String errorMessage = e.getMessage();
            // This handler works the other way round from the others: when neither database marker
            // appears after the first character, the service message is shown and the detail is
            // reloaded through readResourceGroupDefine.
            if (errorMessage.indexOf("DataAccessResourceFailureException") <= 0 && errorMessage.indexOf("SQLException") <= 0) {
                // ***************************************************************
                // エラーメッセージ表示
                // ***************************************************************
                FacesUtils.addErrorMessage(e.getMessage());

                // ***************************************************************
                // リソースが既に存在しています
                // ***************************************************************
                if (errorMessage.indexOf("10200001") > 0 && OPTION_FLG_ADD.equals(addUpdateFlgSelected)) {
                    // ***************************************************************
                    // リソースグループ詳細 再読み込み
                    // ***************************************************************
                    readResourceGroupDefine();
                }
                // ***************************************************************
                // リソースグループ詳細 再読み込み
                // ***************************************************************
                readResourceGroupDefine();
            } else {
                // ***************************************************************
                // DB接続異常の場合
                // ***************************************************************
                String[] param = new String[0];
                // Otherwise the message pointed to a database failure, and it is replaced by the
                // connection error 10100004.
                e = new ServiceException(10100004L, 2L, param, 0L, null);
                FacesUtils.addErrorMessage(e.getMessage());
            }

            // Returns to the detail screen without the common end-of-method log.
            return FORWARD_RESOURCE_GROUP_DETAIL;
        } catch (Exception ex) {
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();

            // Here an exception without a message is shown as the connection error 10100004,
            // whereas deleteResourceGroupDefine shows the general error 10000006 in that case.
            if (errorMessage == null) {
                String[] param = new String[0];
                ex = new ServiceException(10100004L, 2L, param, 0L, null);
                // ***************************************************************
                // エラーメッセージ表示
                // ***************************************************************
                FacesUtils.addErrorMessage(ex.getMessage());
            }
            // 異常メッセージ判断=「Could not open JDBC Connection for transaction」の場合
            else if (errorMessage.indexOf("Could not open JDBC Connection for transaction") >= 0) {
                String[] param = new String[0];
                ex = new ServiceException(10100004L, 2L, param, 0L, null);
                // ***************************************************************
                // エラーメッセージ表示
                // ***************************************************************
                FacesUtils.addErrorMessage(ex.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }
            return FORWARD_RESOURCE_GROUP_DETAIL;
        }
        // ***************************************************************
        // メソッド終了
        // ***************************************************************
        LogWriter.methodEnd();
        // Success and failure both return to the detail screen.
        return FORWARD_RESOURCE_GROUP_DETAIL;
    }

    /**
     * <p>
     * Method name : updateResourceGroupAlias
     * </p>
     * 
     * <p>
     * Description : 再利用ボタンが押下される時の処理。
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @throws ServiceException
     *             取得失敗の場合
     */
    private void updateResourceGroupAlias() throws ServiceException {

        String allResource = myResources.getString("all_resource");

        String[] arrAllResource = allResource.split(",");

        // Maskに入る変数
        char[] cResMask = new char[6];

        // The six mask positions stand, in order, for select, insert, update, delete, operation
        // and non. Position j becomes 1 when the posted parameter made of grp_, the base name, a
        // dot and operation j equals 1.
        String[] sResMask = new String[6];
        sResMask[0] = EXEC_MASK_SELECT;
        sResMask[1] = EXEC_MASK_INSERT;
        sResMask[2] = EXEC_MASK_UPDATE;
        sResMask[3] = EXEC_MASK_DELETE;
        sResMask[4] = EXEC_MASK_OPERATION;
        sResMask[5] = EXEC_MASK_NON;

        // Each entry of lstResInGrp1 is a name(mask) text. Its neighbour resName4 is the next
        // entry, or the entry itself when it is the last one, and the neighbour is passed to
        // getmask.
        for (int i = 0; i < lstResInGrp1.size(); i++) {

            cResMask[0] = '0';
            cResMask[1] = '0';
            cResMask[2] = '0';
            cResMask[3] = '0';
            cResMask[4] = '0';
            cResMask[5] = '0';
            String tmpMask = "";
            RESGRPDto grpDto = (RESGRPDto) lstResInGrp1.get(i);
            String resName3 = grpDto.getResourceName().trim();
            String resName4 = "";
            if (i < lstResInGrp1.size() - 1) {
                resName4 = (lstResInGrp1.get(i + 1)).getResourceName().trim();
            } else {
                resName4 = lstResInGrp1.get(i).getResourceName().trim();
            }
            int iLen1 = resName3.length();
            int iLen2 = resName4.length();

            // Example: for entry a(000000) with grp_a.select=1 and grp_a.delete=1 posted,
            // positions 0 and 3 become 1, giving mask 100100.
            for (int j = 0; j < 6; j++) {
                tmpMask = FacesUtils.getRequestParameter(HEAD_FOR_DISP
                        + resName3.substring(0, iLen1 - 8).concat(".").concat(sResMask[j]));
                if ("1".equals(tmpMask)) {
                    cResMask[j] = '1';
                }
            }
            // When no operation box was posted, the parameter made of grp_ plus the base name
            // alone decides position 0. getmask may then reset that position to 0 based on the
            // next entry's parameters.
            if (cResMask[0] == '0' && cResMask[1] == '0' && cResMask[2] == '0' && cResMask[3] == '0'
                    && cResMask[4] == '0' && cResMask[5] == '0') {
                tmpMask = FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName3.substring(0, iLen1 - 8));
                if ("1".equals(tmpMask)) {
                    cResMask[0] = '1';
                }

                cResMask[0] = getmask(cResMask[0], resName3, resName4, iLen1, iLen2);
            }
            grpDto.setExecMask(new String(cResMask));
            (this.lstResInGrp1).set(i, (RESGRPDto) grpDto.clone());

        }
        String strResName = "";
        String strExecMask = "";

        // Second pass. A base entry, one without an operation suffix, remembers its mask, and each
        // dotted entry after it takes that mask. Every name also loses its eight-character suffix.
        // A dotted entry that comes before any base entry receives the initial value of
        // strExecMask.
        for (int k = 0; k < lstResInGrp1.size(); k++) {

            strResName = lstResInGrp1.get(k).getResourceName();

            if ((strResName.indexOf("." + EXEC_MASK_INSERT) == -1)
                    && (strResName.indexOf("." + EXEC_MASK_SELECT) == -1)
                    && (strResName.indexOf("." + EXEC_MASK_DELETE) == -1)
                    && (strResName.indexOf("." + EXEC_MASK_UPDATE) == -1)
                    && (strResName.indexOf("." + EXEC_MASK_OPERATION) == -1)
                    && (strResName.indexOf("." + EXEC_MASK_NON) == -1)) {

                strExecMask = lstResInGrp1.get(k).getExecMask();
            } else {
                (lstResInGrp1.get(k)).setExecMask(strExecMask);
            }

            strResName = strResName.substring(0, strResName.length() - 8);
            (lstResInGrp1.get(k)).setResourceName(strResName);
        }

        int k = 0;

        // Third pass. Removes the dotted entries, leaving one entry per base resource with its
        // combined mask. For example, [a, a.select] with mask 100100 becomes [a] with 100100.
        while (k < lstResInGrp1.size()) {
            if ((lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_INSERT) == -1)
                    && (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_SELECT) == -1)
                    && (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_DELETE) == -1)
                    && (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_UPDATE) == -1)
                    && (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_OPERATION) == -1)
                    && (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_NON) == -1)) {

                k++;
            } else {
                lstResInGrp1.remove(k);
            }
        }
        int iResCnt = lstResInGrp1.size();

        RESGRPDto grpDto;
        // ***************************************************************
        // リソースグループを挿す
        // ***************************************************************
        for (int i = 0; i < iResCnt; i++) {
            // リソースグループ
            grpDto = (RESGRPDto) lstResInGrp1.get(i);
            // Each remaining entry is tagged with the current group id and written with
            // updateResGrpInsert, one call per resource.
            grpDto.setResGroupId(resGRPDetailDto.getResgroupId());
            // ***************************************************************
            // 挿入元にアプリUIのリソース一覧から取得した情報を設定して、 リソースグループテーブルへ挿入
            // ***************************************************************
            resourceGroupDefineService.updateResGrpInsert(userInfo, grpDto);
        }

        // A new local RESGRPDetailDto shadows the field and carries only the id and display name
        // to updateResGroupDefineInsert. The field itself is not changed.
        int resgroupId = resGRPDetailDto.getResgroupId();
        String dispName = resGRPDetailDto.getDispName();

        RESGRPDetailDto resGRPDetailDto = new RESGRPDetailDto();
        resGRPDetailDto.setResgroupId(resgroupId);
        resGRPDetailDto.setDispName(dispName);
        // グループ定義テーブルへ挿入
        resourceGroupDefineService.updateResGroupDefineInsert(userInfo, resGRPDetailDto);

    }

    /**
     * <p>
     * Method name : updateResourceGroupDefine
     * </p>
     * 
     * <p>
     * Description : 更新ボタンが押下される時の処理。
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @throws ServiceException
     *             取得失敗の場合
     */
    private void updateResourceGroupDefine() throws ServiceException {
        // ユーザグループテーブル内の対象ユーザグループの登録リソース数
        int iResCnt = grpResAll.getPageList().size();
        int iLen = 0;

        // ***************************************************************
        // 格納変数を初期化
        // ***************************************************************
        lstResInGrp1.clear();

        // ***************************************************************
        // 画面情報を格納変数に挿す
        // ***************************************************************
        for (int l = 0; l < lstResInGrp.size(); l++) {
            // lstResInGrp1 must be non-null at this point, because it is cleared first;
            // insertResourceGroupDefine creates it before calling this method. The list is then
            // rebuilt from clones of lstResInGrp.
            RESGRPDto grpDto1 = (RESGRPDto) lstResInGrp.get(l);
            grpDto1 = (RESGRPDto) grpDto1.clone();
            lstResInGrp1.add(grpDto1);
        }

        // The same regular-expression replacement as in insertResourceGroupDefine: each literal
        // null in a name becomes 000000.
        for (int i = 0; i < lstResInGrp1.size(); i++) {
            lstResInGrp1.get(i).setResourceName(
                    lstResInGrp1.get(i).getResourceName().replaceAll("(null)", EXEC_MASK_ZERO));
        }
        // Maskに入る変数
        char[] cResMask = new char[6];

        // Builds the masks in the same steps as updateResourceGroupAlias. Positions select,
        // insert, update, delete, operation and non are read from the grp_-prefixed parameters.
        String[] sResMask = new String[6];
        sResMask[0] = EXEC_MASK_SELECT;
        sResMask[1] = EXEC_MASK_INSERT;
        sResMask[2] = EXEC_MASK_UPDATE;
        sResMask[3] = EXEC_MASK_DELETE;
        sResMask[4] = EXEC_MASK_OPERATION;
        sResMask[5] = EXEC_MASK_NON;

        for (int i = 0; i < lstResInGrp1.size(); i++) {

            cResMask[0] = '0';
            cResMask[1] = '0';
            cResMask[2] = '0';
            cResMask[3] = '0';
            cResMask[4] = '0';
            cResMask[5] = '0';
            String tmpMask = "";
            RESGRPDto grpDto = (RESGRPDto) lstResInGrp1.get(i);
            String resName3 = grpDto.getResourceName().trim();
            String resName4 = "";
            if (i < lstResInGrp1.size() - 1) {
                resName4 = (lstResInGrp1.get(i + 1)).getResourceName().trim();
            } else {
                resName4 = lstResInGrp1.get(i).getResourceName().trim();
            }
            int iLen1 = resName3.length();
            int iLen2 = resName4.length();

            // Example: if grp_a.update=1 is the only box posted for entry a(000000), the mask is
            // 001000.
            for (int j = 0; j < 6; j++) {
                tmpMask = FacesUtils.getRequestParameter(HEAD_FOR_DISP
                        + resName3.substring(0, iLen1 - 8).concat(".").concat(sResMask[j]));
                if ("1".equals(tmpMask)) {
                    cResMask[j] = '1';
                }
            }
            // When all six positions are 0, position 0 comes from the grp_ plus base name
            // parameter and then passes through getmask.
            if (cResMask[0] == '0' && cResMask[1] == '0' && cResMask[2] == '0' && cResMask[3] == '0'
                    && cResMask[4] == '0' && cResMask[5] == '0') {
                tmpMask = FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName3.substring(0, iLen1 - 8));
                if ("1".equals(tmpMask)) {
                    cResMask[0] = '1';
                }

                cResMask[0] = getmask(cResMask[0], resName3, resName4, iLen1, iLen2);
            }
            grpDto.setExecMask(new String(cResMask));
            (this.lstResInGrp1).set(i, (RESGRPDto) grpDto.clone());

        }
        String strResName = "";
        String strExecMask = "";

        // Copies each base entry's mask onto the dotted entries that follow it in sorted order,
        // and strips the eight-character suffix from every name.
        for (int k = 0; k < lstResInGrp1.size(); k++) {

            strResName = lstResInGrp1.get(k).getResourceName();

            if ((strResName.indexOf("." + EXEC_MASK_INSERT) == -1)
                    && (strResName.indexOf("." + EXEC_MASK_SELECT) == -1)
                    && (strResName.indexOf("." + EXEC_MASK_DELETE) == -1)
                    && (strResName.indexOf("." + EXEC_MASK_UPDATE) == -1)
                    && (strResName.indexOf("." + EXEC_MASK_OPERATION) == -1)
                    && (strResName.indexOf("." + EXEC_MASK_NON) == -1)) {

                strExecMask = lstResInGrp1.get(k).getExecMask();
            } else {
                (lstResInGrp1.get(k)).setExecMask(strExecMask);
            }

            strResName = strResName.substring(0, strResName.length() - 8);
            (lstResInGrp1.get(k)).setResourceName(strResName);
        }

        int k = 0;

        // Drops the dotted entries in place, advancing k only when an entry is kept.
        while (k < lstResInGrp1.size()) {
            if ((lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_INSERT) == -1)
                    && (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_SELECT) == -1)
                    && (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_DELETE) == -1)
                    && (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_UPDATE) == -1)
                    && (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_OPERATION) == -1)
                    && (lstResInGrp1.get(k).getResourceName().indexOf("." + EXEC_MASK_NON) == -1)) {

                k++;
            } else {
                lstResInGrp1.remove(k);
            }
        }
        // After removal only base resources remain. Their group id is set in place before the
        // whole list goes to updateResGrp in a single call.
        iResCnt = lstResInGrp1.size();
        // 追加用リソースグループ
        RESGRPDto grpDto;
        // ***************************************************************
        // リソースグループを挿す
        // ***************************************************************
        for (int i = 0; i < iResCnt; i++) {
            // リソースグループ
            grpDto = (RESGRPDto) lstResInGrp1.get(i);
            grpDto.setResGroupId(resGRPDetailDto.getResgroupId());
        }

        // The last update date and time loaded with the group are sent together with the id and
        // name. They travel in a new local DTO that shadows the field.
        int resgroupId = resGRPDetailDto.getResgroupId();
        String dispName = resGRPDetailDto.getDispName();
        String lastUpdateDate = resGRPDetailDto.getLastUpdDate();
        String lastUpdateTime = resGRPDetailDto.getLastUpdTime();

        RESGRPDetailDto resGRPDetailDto = new RESGRPDetailDto();
        resGRPDetailDto.setResgroupId(resgroupId);
        resGRPDetailDto.setDispName(dispName);
        resGRPDetailDto.setLastUpdDate(lastUpdateDate);
        resGRPDetailDto.setLastUpdTime(lastUpdateTime);
        // The group definition is updated first, then the resource rows are written from
        // lstResInGrp1.
        resourceGroupDefineService.updateResGroupDefine(userInfo, resGRPDetailDto);

        resourceGroupDefineService.updateResGrp(userInfo, lstResInGrp1);

    }

    /**
     * <p>
     * Method name : readResourceGroupDefine
     * </p>
     * 
     * 表示画面:グループ一覧のID名前を入力してリソースグループ定義IDを読む
     * <p>
     * Description : 表示画面:グループ一覧のID名前を入力してリソースグループ定義IDを読む
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @return 画面遷移
     */
    public String readResourceGroupDefine() {
        // ***************************************************************
        // メソッド開始
        // ***************************************************************
        LogWriter.methodStart();
        // ***************************************************************
        // 一覧画面、パラメータを判断
        // ***************************************************************
        String resGrpId = this.treeToResGrpId;
        // resGrpAddUpdFlg, set from the view, forces add mode when it equals ADD, even if a group
        // id is selected. A null flag counts as no flag.
        String updateFlag = "";
        if (resGrpAddUpdFlg != null) {
            updateFlag = resGrpAddUpdFlg;
        }
        try {
            // 一覧画面から詳細画面へ遷移する際に「グループ定義テーブル」のレコードを表示する
            if (resGrpId != null && !"".equals(resGrpId) && !"0".equals(resGrpId) && !OPTION_FLG_ADD.equals(updateFlag)) {
                // Edit mode needs an id that is non-empty and not 0. The id is parsed twice, once
                // for the detail DTO and once for the key DTO, and a non-numeric id fails in
                // parseInt.
                RESGRPDetailDto detailDto = new RESGRPDetailDto();
                detailDto.setResgroupId(Integer.parseInt(resGrpId));

                // The shared cond gets a fresh column DTO listing resgroupId, lastUpdDate and
                // lastUpdTime, replacing whatever readAllResGrp left there.
                cond.setColumnDto(new RESGRPDetailDto());
                cond.getColumnDto().getColumnNameList().add("resgroupId");
                cond.getColumnDto().getColumnNameList().add("lastUpdDate");
                cond.getColumnDto().getColumnNameList().add("lastUpdTime");
                RESGRPDetailDto keyDto = new RESGRPDetailDto();

                ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
                SortField sortField = new SortField();
                sortField.setField("resgroupId");
                sortKeyList.add(sortField);
                cond.setSortKeyList(sortKeyList);
                keyDto.setResgroupId(Integer.parseInt(resGrpId));
                keyDto.getColumnNameList().clear();
                keyDto.getColumnNameList().add("resgroupId");
                cond.setKeyDto(keyDto);
                
                detailDto = resourceGroupDefineService.referResGroupID(userInfo, detailDto, cond);
                // A null result clears the display name and shows error 10300005 with the
                // requested id as its parameter.
                if (detailDto == null) {
                    // 表示画面タイトル
                    resGRPDetailDto.setDispName("");
                    // エラーメッセージを表示して、第１画面に戻る
                    String[] param = new String[]{resGrpId};
                    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10300005L, 1L, param));
                    LogWriter.methodEnd();
                    return FORWARD_RESOURCE_GROUP_DETAIL;
                }
                // The clone becomes resGRPDetailDto, whose id readAllResGrp then uses to pick the
                // group's resources.
                resGRPDetailDto = (RESGRPDetailDto) detailDto.clone();
                // ***************************************************************
                // pagetitle を変更する
                // ***************************************************************
                setPagetitle(resGRPDetailDto.getDispName());
                // 「追加 or 編集」フラグを「編集」にする
                setAddUpdateFlgSelected(OPTION_FLG_EDIT);
            } else {
                // Add mode: id 0 and an empty name, so the check below routes to readAllResGrpNew.
                // The title comes from the newGroupResource key of the auto bundle, and
                // treeToResGrpId is emptied.
                resGRPDetailDto.setResgroupId(0);
                resGRPDetailDto.setDispName("");
                // ***************************************************************
                // pagetitle を変更する
                // ***************************************************************
                setPagetitle(myResources.getString("newGroupResource"));
                // 「追加 or 編集」フラグを「追加」にする
                setAddUpdateFlgSelected(OPTION_FLG_ADD);
                // リソースグループ定義IDを追加から遷移する場合、リソースグループ定義IDに空白を設定する
                this.treeToResGrpId = "";
            }

            // An id of 0 means a new group, which lists every configured resource. Any other id
            // loads that group's stored resources and masks.
            if (resGRPDetailDto.getResgroupId() == 0) {
                // 表示画面:グループ一覧＋リソース一覧、一覧の内容（「グループ一覧」「グループに含まれたリソース一覧」）を読み込む
                // （画面初期化）
                readAllResGrpNew();
            } else {
                // 表示画面:グループ一覧＋リソース一覧、一覧の内容（「グループ一覧」「グループに含まれたリソース一覧」）を読み込む
                // （画面表示読み込む）
                readAllResGrp();
            }

            // ***************************************************************
            // 一覧画面、詳細画面フラグを「0」へ設定
            // ***************************************************************
            this.setRefreshFlg("0");
        } catch (ServiceException e) {
            String errorMessage = e.getMessage();
            // Database markers found after the first character become the connection error
            // 10100004.
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0 || errorMessage.indexOf("SQLException") > 0) {
                String[] param = new String[0];
                e = new ServiceException(10100004L, 2L, param, 0L, null);
            }
            // ***************************************************************
            // エラーメッセージ表示
            // ***************************************************************
            FacesUtils.addErrorMessage(e.getMessage());

            // This error path skips setRefreshFlg("0"), so refreshFlg keeps its previous value.
            return FORWARD_RESOURCE_GROUP_DETAIL;
        } catch (Exception ex) {
            LogWriter.exception(ex);

            // Any other failure, such as a NumberFormatException from a non-numeric id, shows the
            // general error 10000006.
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return FORWARD_RESOURCE_GROUP_DETAIL;
        }
        // ***************************************************************
        // メソッド終了
        // ***************************************************************
        LogWriter.methodEnd();
        // ***************************************************************
        // 表示画面に移動
        // ***************************************************************
        return FORWARD_RESOURCE_GROUP_DETAIL;
    }

    /**
     * <p>
     * Method name : readAllResGrpList
     * </p>
     * 
     * <p>
     * Description : 第一画面を再表示
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @return 表示画面に遷移
     */
    public String readAllResGrpList() {

        // Reloads the group list and the current group's resources, then returns res1 so the first
        // screen is shown.
        readAllResGrp();

        return "res1";
    }

    /**
     * <p>
     * Method name : readAllResGrp
     * </p>
     * 
     * <p>
     * Description : 表示画面:グループ一覧＋リソース一覧を読み込む
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     */
    public void readAllResGrp() {
        // ***************************************************************
        // メソッド開始
        // ***************************************************************
        LogWriter.methodStart();
        try {
            // MBeanIndex starts at 0 and is set to 1 below when the group list is empty.
            MBeanIndex = 0;
            RESGRPDto columnDto = new RESGRPDto();
            // First read: every group from tm_resgroup with id, update date, update time and
            // display name, sorted by resGroupId. The key DTO lists no key columns.
            columnDto.setTableName("tm_resgroup");
            columnDto.getColumnNameList().clear();
            columnDto.getColumnNameList().add("resGroupId");
            columnDto.getColumnNameList().add("lastUpdDate");
            columnDto.getColumnNameList().add("lastUpdTime");
            columnDto.getColumnNameList().add("dispName");

            // ***************************************************************
            // ソートキー
            // ***************************************************************
            ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
            SortField sortField = new SortField();
            sortField.setField("resGroupId");
            sortKeyList.add(sortField);
            cond.setSortKeyList(sortKeyList);

            RESGRPDto keyDto = new RESGRPDto();
            keyDto.getColumnNameList().clear();
            cond.setColumnDto(columnDto);
            cond.setKeyDto(keyDto);
            // ***************************************************************
            // 「グループ一覧」を取得
            // ***************************************************************
            lstResGrpAll = resourceGroupDefineService.referResGroupDefine(userInfo, cond);

            // When there are no groups, message 6 is shown only if listFlag equals 0. delFlg is
            // set to 0 in either case.
            if (lstResGrpAll.getPageList() == null || lstResGrpAll.getPageList().size() == 0) {
                MBeanIndex = 1;
                if ("0".equals(listFlag)) {
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L));
                }
                setDelFlg("0");
            }

            // ***************************************************************
            // グループ数を格納変数
            // ***************************************************************
            StringBuffer bGrpCnt = new StringBuffer("");
            // The label is the group count followed by the group word, formatted with the
            // parenthesis1 pattern. For example, three groups give 3 plus the group text inside
            // that pattern.
            bGrpCnt.append(String.valueOf(lstResGrpAll.getPageList().size()));
            bGrpCnt.append(FacesUtils.getMessageResource("group"));
            String parenthesis = FacesUtils.getResourceInfoMessage("parenthesis1", bGrpCnt.toString());
            this.setGrpCnt(parenthesis);

            // Id 0 means no stored group. The resource list is then built from the comma-separated
            // all_resource property instead of from the database.
            if (resGRPDetailDto.getResgroupId() == 0) {
                String allResource = myResources.getString("all_resource");
                // アリアス中に含まれたリソース一覧 一列ずつ
                String[] arrAllResource = allResource.split(",");
                // リソース一覧 1つの不確定的なリソース（AliasName）
                RESGRPDto resDto = null;

                ArrayList<RESGRPDto> lstResDto = new ArrayList<RESGRPDto>();

                int resCnt = arrAllResource.length;

                for (int i = 0; i < resCnt; i++) {
                    resDto = new RESGRPDto();
                    // An empty item from the split still adds a DTO, but without a resource name.
                    if (!"".equals(arrAllResource[i]) && arrAllResource[i] != null) {
                        resDto.setResourceName(arrAllResource[i].trim());
                    }
                    lstResDto.add(resDto);
                }

                // Wraps the configured resources in a SearchResult, so the loop below reads them
                // the same way as a database result.
                grpResAll = new SearchResult(resCnt, 1, lstResDto);

                lstResInGrp = new ArrayList<RESGRPDto>();
            } else {

                // ***************************************************************
                // 取得項目とソートキーを設定
                // ***************************************************************
                columnDto = new RESGRPDto();
                // For a stored group, reads its resources from td_resgrp with name and mask,
                // sorted by resourceName and keyed by resGroupId.
                columnDto.setTableName("td_resgrp");
                columnDto.getColumnNameList().clear();
                columnDto.getColumnNameList().add("resGroupId");
                columnDto.getColumnNameList().add("resourceName");
                columnDto.getColumnNameList().add("execMask");

                sortKeyList.clear();
                sortField = new SortField();
                sortField.setField("resourceName");
                sortKeyList.add(sortField);
                cond.setSortKeyList(sortKeyList);

                keyDto = new RESGRPDto();
                keyDto.getColumnNameList().clear();
                keyDto.getColumnNameList().add("resGroupId");
                keyDto.setResGroupId(resGRPDetailDto.getResgroupId());
                cond.setColumnDto(columnDto);
                cond.setKeyDto(keyDto);
                // ***************************************************************
                // 「リソースグループテーブル」から「グループに含まれるリソース DisplayName一覧」を取得
                // ***************************************************************
                grpResAll = resourceGroupDefineService.referResGroupDefine(userInfo, cond);

                RESGRPDetailDto detailDto = new RESGRPDetailDto();
                detailDto.setResgroupId(resGRPDetailDto.getResgroupId());

                // cond is reused for the definition read. Its column DTO, key and sort are
                // replaced, so the td_resgrp settings above no longer apply.
                cond.setColumnDto(new RESGRPDetailDto());
                cond.getColumnDto().getColumnNameList().add("resgroupId");
                cond.getColumnDto().getColumnNameList().add("lastUpdDate");
                cond.getColumnDto().getColumnNameList().add("lastUpdTime");
                RESGRPDetailDto keyDto1 = new RESGRPDetailDto();

                ArrayList<SortField> sortKeyList1 = new ArrayList<SortField>();
                SortField sortField1 = new SortField();
                sortField1.setField("resgroupId");
                sortKeyList1.add(sortField1);
                cond.setSortKeyList(sortKeyList1);
                keyDto1.setResgroupId(resGRPDetailDto.getResgroupId());
                keyDto1.getColumnNameList().clear();
                keyDto1.getColumnNameList().add("resgroupId");
                cond.setKeyDto(keyDto1);
                // ***************************************************************
                // 「リソースグループ定義テーブル」から「表示用グループ名」を取得
                // ***************************************************************
                detailDto = resourceGroupDefineService.referResGroupID(userInfo, detailDto, cond);
                // A null result keeps the current resGRPDetailDto unchanged.
                if (detailDto != null) {
                    resGRPDetailDto = (RESGRPDetailDto) detailDto.clone();
                }
            }
            // Rebuilds both display lists from grpResAll. lstResInGrpNoMask holds the source DTOs,
            // while lstResInGrp holds new DTOs whose name has the mask appended in parentheses.
            int cntRes = grpResAll.getPageList().size();

            lstResInGrp = new ArrayList<RESGRPDto>();
            lstResInGrpNoMask = new ArrayList<RESGRPDto>();
            String resOperation = "";
            // ***************************************************************
            // 取得した「グループに含まれるリソース DisplayName一覧」の個数分ループ
            // ***************************************************************
            for (int i = 0; i < cntRes; i++) {
                RESGRPDto grpDto = (RESGRPDto) grpResAll.getPageList().get(i);
                String resName = grpDto.getResourceName().trim();
                // A resource without a display name in the auto bundle gets one extra entry with
                // .non appended. For example, x with mask 000000 gives x(000000) and x.non(000000)
                // in lstResInGrp.
                if ("".equals(getResDispName(resName))) {
                    lstResInGrpNoMask.add(grpDto);
                    lstResInGrp.add(mergeExeMask(grpDto));
                    grpDto = (RESGRPDto) grpDto.clone();
                    // 対象リソースしないの場合（「.non」をつけます）
                    grpDto.setResourceName(resName.concat(".").concat(EXEC_MASK_NON));
                    lstResInGrpNoMask.add(grpDto);
                    lstResInGrp.add(mergeExeMask(grpDto));
                } else {
                    // 対象リソース場合、リソース情報及びそのリソース内の対象操作
                    lstResInGrpNoMask.add(grpDto);
                    lstResInGrp.add(mergeExeMask(grpDto));
                    // ***************************************************************
                    // Propertyファイルで設定したz_xxx_operate
                    // 例：対象リソースが「z_resource1」の場合、 対象操作は「z_resource1.update」と「z_resource1.delete」
                    // ***************************************************************
                    resOperation = getResOperation(resName);
                    // A resource that has a display name is also looked up under its name plus
                    // _operate, and each comma-separated value adds one dotted entry. For example,
                    // update,delete for r gives r, r.update and r.delete. A missing _operate key
                    // makes getString throw MissingResourceException, which the generic handler
                    // below reports.
                    if (!"".equals(resOperation)) {
                        String[] arrResOper = resOperation.split(",");
                        for (int j = 0; j < arrResOper.length; j++) {
                            // Each dotted entry is cloned from the previous one, so it keeps the
                            // resource's group id and mask.
                            grpDto = (RESGRPDto) grpDto.clone();
                            grpDto.setResourceName(resName.concat(".").concat(arrResOper[j]));
                            lstResInGrpNoMask.add(grpDto);
                            lstResInGrp.add(mergeExeMask(grpDto));
                        }
                    }
                }
            }
        } catch (ServiceException ex) {
            // With no message at all, the service failure is shown as the connection error
            // 10100004. A JDBC connection or SQL text after the first character gets the same
            // error.
            String errorMessage = ex.getMessage();
            if (errorMessage == null) {
                String[] param = new String[0];
                ex = new ServiceException(10100004L, 2L, param, 0L, null);
                // ***************************************************************
                // エラーメッセージ表示
                // ***************************************************************
                FacesUtils.addErrorMessage(ex.getMessage());
            } else if (errorMessage.indexOf("Could not open JDBC Connection for transaction") > 0 || errorMessage.indexOf("SQL") > 0) { // 異常メッセージ判断=「Could not open JDBC Connection for transaction」の場合
                String[] param = new String[0];
                ex = new ServiceException(10100004L, 2L, param, 0L, null);
                // ***************************************************************
                // エラーメッセージ表示
                // ***************************************************************
                FacesUtils.addErrorMessage(ex.getMessage());
            } else if (ex.getMessage().indexOf("") > 0 || ex.getMessage().indexOf("10200001") > 0) {
                // When the message contains 10200001 after its first character, the count label is
                // reset to zero groups. In edit mode the bean falls back to add mode and reloads
                // through readResourceGroupDefine before showing the message; in any other mode it
                // shows message 6.
                StringBuffer bGrpCnt = new StringBuffer("");
                bGrpCnt.append("0");
                bGrpCnt.append(FacesUtils.getMessageResource("group"));
                String parenthesis = FacesUtils.getResourceInfoMessage("parenthesis1", bGrpCnt.toString());
                this.setGrpCnt(parenthesis);
                if (OPTION_FLG_EDIT.equals(addUpdateFlgSelected)) {
                    this.setAddUpdateFlgSelected(OPTION_FLG_ADD);
                    // readResourceGroupDefine calls readAllResGrpNew or readAllResGrp again, so
                    // this branch re-enters list loading.
                    readResourceGroupDefine();
                    FacesUtils.addErrorMessage(ex.getMessage());
                } else {
                    // ***************************************************************
                    // エラーメッセージ表示
                    // ***************************************************************
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L, Long.valueOf(1L), null));
                }
            } else {
                // Any other service message is shown unchanged.
                FacesUtils.addErrorMessage(ex.getMessage());
            }
        } catch (Exception ex) {
            // Handles non-service failures, which are logged and then mapped like those in
            // deleteResourceGroupDefine.
            LogWriter.exception(ex);
            String errorMessage = ex.getMessage();

            if (errorMessage == null) {
                String[] param = new String[0];
                ex = new ServiceException(10000006L, 1L, param, 0L, null);
               
                // ***************************************************************
                // エラーメッセージ表示
                // ***************************************************************
               
                FacesUtils.addErrorMessage(ex.getMessage());
            }
            // 異常メッセージ判断=「Could not open JDBC Connection for transaction」の場合
            else if (errorMessage.indexOf("Could not open JDBC Connection for transaction") >= 0) {
                String[] param = new String[0];
                ex = new ServiceException(10100004L, 2L, param, 0L, null);
                // ***************************************************************
                // エラーメッセージ表示
                // ***************************************************************

                FacesUtils.addErrorMessage(ex.getMessage());
            } else {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            }
        }
        // ***************************************************************
        // メソッド終了
        // ***************************************************************
        LogWriter.methodEnd();
    }

    /**
     * <p>
     * Method name : readAllResGrpNew
     * </p>
     * 
     * <p>
     * Description : 表示画面:グループ一覧＋リソース一覧を読み込む(画面初期化）
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     */
    public void readAllResGrpNew() {
        // ***************************************************************
        // メソッド開始
        // ***************************************************************
        LogWriter.methodStart();
        try {
            // Builds the new-group screen from every configured resource, without reading any
            // stored rows for the group.
            MBeanIndex = 0;

            // ***************************************************************
            // グループ数を格納変数
            // ***************************************************************
            StringBuffer bGrpCnt = new StringBuffer("");
            // The count comes from the group list, which is read only if it has not been loaded yet.
            bGrpCnt.append(getLstResGrpAll().getPageList() == null ? "0" : String.valueOf(lstResGrpAll.getPageList().size()));
            bGrpCnt.append(FacesUtils.getMessageResource("group"));
            String parenthesis = FacesUtils.getResourceInfoMessage("parenthesis1", bGrpCnt.toString());
            this.setGrpCnt(parenthesis);
            // all_resource is split on commas. If the key is absent, getString throws
            // MissingResourceException, which the handler below reports.
            String allResource = myResources.getString("all_resource");
            // アリアス中に含まれたリソース一覧 一列ずつ
            String[] arrAllResource = allResource.split(",");
            // リソース一覧 1つの不確定的なリソース（AliasName）
            RESGRPDto resDto = null;

            ArrayList<RESGRPDto> lstResDto = new ArrayList<RESGRPDto>();

            int resCnt = arrAllResource.length;

            for (int i = 0; i < resCnt; i++) {
                resDto = new RESGRPDto();
                if (!"".equals(arrAllResource[i]) && arrAllResource[i] != null) {
                    resDto.setResourceName(arrAllResource[i].trim());
                }
                lstResDto.add(resDto);
            }

            // Goes through setGrpResAll, replacing whatever readAllResGrp loaded before.
            this.setGrpResAll(new SearchResult(resCnt, 1, lstResDto));

            lstResInGrp = new ArrayList<RESGRPDto>();
            int cntRes = grpResAll.getPageList().size();

            lstResInGrp = new ArrayList<RESGRPDto>();
            lstResInGrpNoMask = new ArrayList<RESGRPDto>();
            String resOperation = "";
            // ***************************************************************
            // 取得した「グループに含まれるリソース DisplayName一覧」の個数分ループ
            // ***************************************************************
            for (int i = 0; i < cntRes; i++) {
                // Uses the same expansion as readAllResGrp: .non for resources without a display
                // name, and the configured operations for those that have one.
                RESGRPDto grpDto = (RESGRPDto) grpResAll.getPageList().get(i);
                String resName = grpDto.getResourceName().trim();
                if ("".equals(getResDispName(resName))) {
                    lstResInGrpNoMask.add(grpDto);
                    lstResInGrp.add(mergeExeMask(grpDto));
                    grpDto = (RESGRPDto) grpDto.clone();
                    // 対象リソースしないの場合（「.non」をつけます）
                    grpDto.setResourceName(resName.concat(".").concat(EXEC_MASK_NON));
                    lstResInGrpNoMask.add(grpDto);
                    lstResInGrp.add(mergeExeMask(grpDto));
                } else {
                    // 対象リソース場合、リソース情報及びそのリソース内の対象操作
                    lstResInGrpNoMask.add(grpDto);
                    lstResInGrp.add(mergeExeMask(grpDto));
                    // ***************************************************************
                    // Propertyファイルで設定したz_xxx_operate
                    // 例：対象リソースが「z_resource1」の場合、 対象操作は「z_resource1.update」と「z_resource1.delete」
                    // ***************************************************************
                    resOperation = getResOperation(resName);
                    if (!"".equals(resOperation)) {
                        String[] arrResOper = resOperation.split(",");
                        for (int j = 0; j < arrResOper.length; j++) {
                            grpDto = (RESGRPDto) grpDto.clone();
                            grpDto.setResourceName(resName.concat(".").concat(arrResOper[j]));
                            lstResInGrpNoMask.add(grpDto);
                            lstResInGrp.add(mergeExeMask(grpDto));
                        }
                    }
                }
            }
        } catch (Exception e) {

            // Every failure, service failures included, lands in this single handler after being
            // logged.
            LogWriter.exception(e);

            // An exception without a message, such as a null pointer, gets the general error text.
            if (e.getMessage() == null) {
                FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            } else if (e.getMessage().indexOf("") > 0 || e.getMessage().indexOf("10200001") > 0) {
                // Handles the 10200001 case the same way readAllResGrp does: the count label is
                // reset to zero, and edit mode falls back to add mode.
                StringBuffer bGrpCnt = new StringBuffer("");
                bGrpCnt.append("0");
                bGrpCnt.append(FacesUtils.getMessageResource("group"));
                String parenthesis = FacesUtils.getResourceInfoMessage("parenthesis1", bGrpCnt.toString());
                this.setGrpCnt(parenthesis);
                if (OPTION_FLG_EDIT.equals(addUpdateFlgSelected)) {
                    this.setAddUpdateFlgSelected(OPTION_FLG_ADD);
                    readResourceGroupDefine();
                    FacesUtils.addErrorMessage(e.getMessage());
                } else {
                    // ***************************************************************
                    // エラーメッセージ表示
                    // ***************************************************************
                    FacesUtils.addErrorMessage(ErrorMessage.getMessage(6L, Long.valueOf(1L), null));
                }
            } else {
                // Any other message is shown unchanged.
                FacesUtils.addErrorMessage(e.getMessage());
            }
        }
        // ***************************************************************
        // メソッド終了
        // ***************************************************************
        LogWriter.methodEnd();
    }

    /**
     * <p>
     * Method name : mergeExeMask
     * </p>
     * 
     * <p>
     * Description : リソース情報、対実行マークを合併にするメソッド
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @param grpDto
     *            リソースグループdto
     * @return 複数リソースグループdto
     */
    private RESGRPDto mergeExeMask(RESGRPDto grpDto) {
        // Builds a new DTO instead of changing grpDto, so the two display lists receive separate
        // objects.
        RESGRPDto resGrpDto = new RESGRPDto();

        // Concatenation turns a null mask into the text null, giving for example r(null). The save
        // paths later rewrite that text with 000000; a set mask gives for example r(100100).
        resGrpDto.setResGroupId(grpDto.getResGroupId());
        // リソース情報 + 実行マーク
        resGrpDto.setResourceName(grpDto.getResourceName().trim()
                .concat("(" + grpDto.getExecMask() + ")"));
        // 実行マーク
        resGrpDto.setExecMask(grpDto.getExecMask());
        return resGrpDto;
    }

    /**
     * <p>
     * Method name : getResOperation
     * </p>
     * 
     * <p>
     * Description : Propertyファイルで設定したz_xxx_operate値を取得するメソッド
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @param resName
     *            リソース名称
     * @return operation値
     */
    private String getResOperation(String resName) {
        String resOperation = "";
        // ResourceBundle.getString throws MissingResourceException when the name plus _operate is
        // absent. Unlike getResDispName, nothing is caught here, so the exception goes to the
        // caller's handler.
        resOperation = myResources.getString(resName.concat("_operate"));
        return resOperation;
    }

    /**
     * <p>
     * Method name : getResDispName
     * </p>
     * 
     * <p>
     * Description : Propertyファイルで設定した表示名称を取得するメソッド
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @param resName
     *            リソース名称
     * @return 表示名称値
     */
    private String getResDispName(String resName) {
        String resOperation = "";
        try {
            // Any failure, such as a missing key, yields an empty result. The list builders read
            // that as a resource without a display name and add its .non entry.
            resOperation = myResources.getString(resName.trim());
        } catch (Exception e) {
            resOperation = "";
        }
        return resOperation;
    }

    /**
     * <p>
     * Method name : getmask
     * </p>
     * 
     * <p>
     * Description : 実行マークが値変換するメソッド
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @param mask
     *            実行マーク
     * @param resName2
     *            リソース名
     * @param resName1
     *            リソース名
     * @param len1
     *            resName2の長さ
     * @param len2
     *            resName1の長さ
     * @return 実行マーク
     */
    private char getmask(char mask, String resName2, String resName1, int len1, int len2) {

        // resName2 is the current entry and resName1 its neighbour; both carry the eight-character
        // (mask) suffix, which is cut off before each comparison. First, a posted parameter made
        // of ss, the neighbour's base name and .non clears the bit, whatever value it has.
        if (FacesUtils.getRequestParameter("ss"
                + resName1.substring(0, len2 - 8) + ".non") != null) {
            mask = '0';
        }

        // Each test below clears the bit when the neighbour is this resource's .operation,
        // .select, .insert, .non or .delete entry and no grp_ parameter for that neighbour was
        // posted. For example, with current a(000000), next a.select(000000) and no grp_a.select
        // parameter, the result is 0.
        if ((resName1.substring(0, len2 - 8).equals(resName2.substring(0, len1 - 8) + ".operation"))
                && (FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName1.substring(0, len2 - 8)) == null)) {
            mask = '0';
        }
        if ((resName1.substring(0, len2 - 8).equals(resName2.substring(0, len1 - 8) + ".select"))
                && (FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName1.substring(0, len2 - 8)) == null)) {
            mask = '0';
        }
        if ((resName1.substring(0, len2 - 8).equals(resName2.substring(0, len1 - 8) + ".insert"))
                && (FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName1.substring(0, len2 - 8)) == null)) {
            mask = '0';
        }

        if ((resName1.substring(0, len2 - 8).equals(resName2.substring(0, len1 - 8) + ".non"))
                && (FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName1.substring(0, len2 - 8)) == null)) {
            mask = '0';
        }

        if ((resName1.substring(0, len2 - 8).equals(resName2.substring(0, len1 - 8) + ".delete"))
                && (FacesUtils.getRequestParameter(HEAD_FOR_DISP + resName1.substring(0, len2 - 8)) == null)) {
            mask = '0';
        }
        // The method only clears the bit, so a bit that enters as 0 always leaves as 0.
        return mask;
    }

    /**
     * <p>
     * Method name : validateNowPage
     * </p>
     * 
     * <p>
     * Description : どの画面から権限をないの時の処理
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @return 0
     */
    public int validateNowPage() {
        // Returns 0 without reading any state.
        return 0;
    }

    /**
     * @return resGRPDetailDto を取得します。
     */
    public RESGRPDetailDto getResGRPDetailDto() {
        return resGRPDetailDto;
    }

    /**
     * @param resGRPDetailDto
     *            resGRPDetailDto を設定します。
     */
    public void setResGRPDetailDto(RESGRPDetailDto resGRPDetailDto) {
        // The view or a caller can replace the detail here; its id then decides which branch
        // readAllResGrp takes.
        this.resGRPDetailDto = resGRPDetailDto;
    }

    /**
     * @return resourceGroupDefineService を取得します。
     */
    public ResourceGroupDefineService getResourceGroupDefineService() {
        return resourceGroupDefineService;
    }

    /**
     * @param resourceGroupDefineService
     *            resourceGroupDefineService を設定します。
     */
    public void setResourceGroupDefineService(ResourceGroupDefineService resourceGroupDefineService) {
        // Must be set before any action runs, because every database step goes through this
        // service.
        this.resourceGroupDefineService = resourceGroupDefineService;
    }

    /**
     * @return 一覧条件dto を取得します。
     */
    public Condition getCond() {
        return cond;
    }

    /**
     * @param cond
     *            cond を設定します。
     */
    public void setCond(Condition cond) {
        this.cond = cond;
    }

    /**
     * @return lstResGrpAll を取得します。
     */
    public SearchResult getLstResGrpAll() {
        // ***************************************************************
        // メソッド開始
        // ***************************************************************
        LogWriter.methodStart();
        try {
            // Lazy load: a null page list triggers readAllResGrp. That call also resets cond,
            // grpResAll and both display lists.
            if (lstResGrpAll.getPageList() == null) {
                readAllResGrp();
            }
        } catch (Exception ex) {
            LogWriter.exception(ex);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
            return lstResGrpAll;
        }
        // ***************************************************************
        // メソッド終了
        // ***************************************************************
        LogWriter.methodEnd();
        return lstResGrpAll;
    }

    /**
     * @param lstResGrpAll
     *            lstResGrpAll を設定します。
     */
    public void setLstResGrpAll(SearchResult lstResGrpAll) {
        this.lstResGrpAll = lstResGrpAll;
    }

    /**
     * @return pagetitle を取得します。
     */
    public String getPagetitle() {
        return pagetitle;
    }

    /**
     * @param pagetitle
     *            pagetitle を設定します。
     */
    public void setPagetitle(String pagetitle) {
        this.pagetitle = pagetitle;
    }

    /**
     * @return addUpdateFlgSelected を取得します。
     */
    public String getAddUpdateFlgSelected() {
        return addUpdateFlgSelected;
    }

    /**
     * @param addUpdateFlgSelected
     *            addUpdateFlgSelected を設定します。
     */
    public void setAddUpdateFlgSelected(String addUpdateFlgSelected) {
        // ADD, ALIAS_ADD and EDIT steer insertResourceGroupDefine. readResourceGroupDefine sets
        // ADD or EDIT when a detail is opened.
        this.addUpdateFlgSelected = addUpdateFlgSelected;
    }

    /**
     * @return refreshFlg を取得します。
     */
    public String getRefreshFlg() {
        return refreshFlg;
    }

    /**
     * @param refreshFlg
     *            refreshFlg を設定します。
     */
    public void setRefreshFlg(String refreshFlg) {
        // readResourceGroupDefine sets 0 after loading a detail, and insertResourceGroupDefine
        // sets 1 after saving.
        this.refreshFlg = refreshFlg;
    }

    /**
     * @return grpResAll を取得します。
     */
    public SearchResult getGrpResAll() {
        return grpResAll;
    }

    /**
     * @param grpResAll
     *            grpResAll を設定します。
     */
    public void setGrpResAll(SearchResult grpResAll) {
        this.grpResAll = grpResAll;
    }

    /**
     * @return lstResInGrp を取得します。
     */
    public ArrayList<RESGRPDto> getLstResInGrp() {
        return lstResInGrp;
    }

    /**
     * @param lstResInGrp
     *            lstResInGrp を設定します。
     */
    public void setLstResInGrp(ArrayList<RESGRPDto> lstResInGrp) {
        // insertResourceGroupDefine clears this list, so it must be non-null whenever a save runs.
        this.lstResInGrp = lstResInGrp;
    }

    /**
     * @return lstResInGrpNoMask を取得します。
     */
    public ArrayList<RESGRPDto> getLstResInGrpNoMask() {
        return lstResInGrpNoMask;
    }

    /**
     * @param lstResInGrpNoMask
     *            lstResInGrpNoMask を設定します。
     */
    public void setLstResInGrpNoMask(ArrayList<RESGRPDto> lstResInGrpNoMask) {
        this.lstResInGrpNoMask = lstResInGrpNoMask;
    }

    /**
     * @return grpCnt を取得します。
     */
    public String getGrpCnt() {
        return grpCnt;
    }

    /**
     * @param grpCnt
     *            grpCnt を設定します。
     */
    public void setGrpCnt(String grpCnt) {
        this.grpCnt = grpCnt;
    }

    /**
     * @return MBeanIndex を取得します。
     */
    public int getMBeanIndex() {
        return MBeanIndex;
    }

    /**
     * @param beanIndex
     *            MBeanIndex を設定します。
     */
    public void setMBeanIndex(int beanIndex) {
        // Set to 0 when readAllResGrp or readAllResGrpNew starts. Set to 1 after an empty group
        // list or a failed delete.
        MBeanIndex = beanIndex;
    }

    /**
     * @return treeToResGrpId を取得します。
     */
	public String getTreeToResGrpId() {
		return treeToResGrpId;
	}

	/**
	 * @param treeToResGrpId セットする treeToResGrpId
	 */
	public void setTreeToResGrpId(String treeToResGrpId) {
		// readResourceGroupDefine parses this id to choose the group, and
		// deleteResourceGroupDefine uses it as the delete key.
		this.treeToResGrpId = treeToResGrpId;
	}

    /**
     * @return delFlg を取得します。
     */
	public String getDelFlg() {
		return delFlg;
	}

	/**
	 * @param delFlg セットする delFlg
	 */
	public void setDelFlg(String delFlg) {
		// Set to 1 after a delete and to 0 when no groups exist.
		this.delFlg = delFlg;
	}

	/**
	 * @return lstResInGrp1 を取得します。
	 */
	public ArrayList<RESGRPDto> getLstResInGrp1() {
		return lstResInGrp1;
	}

	/**
	 * @param lstResInGrp1 セットする lstResInGrp1
	 */
	public void setLstResInGrp1(ArrayList<RESGRPDto> lstResInGrp1) {
		// updateResourceGroupDefine clears this list, so it must be non-null before that method
		// runs.
		this.lstResInGrp1 = lstResInGrp1;
	}
	/**
	 * @return userInfo を取得します。
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * @param userInfo セットする userInfo
	 */
	public void setUserInfo(UserInfo userInfo) {
		// Passed to every service call. insertResourceGroupDefine also reads the user index from
		// it.
		this.userInfo = userInfo;
	}

    /**
     * <p>
     * Method name : getContext
     * </p>
     * 
     * <p>
     * Description : 状態管理者取得メソッド
     * </p>
     * 
     * <p>
     * Precondition : なし
     * </p>
     * 
     * @return 状態管理者
     */
    private static FacesContext getContext() {
        // Returns the FacesContext of the current request. It is null outside a JSF request, so
        // insertResourceGroupDefine can read posted parameters only inside one.
        return FacesContext.getCurrentInstance();
    }

	/**
	 * @return resGrpAddUpdFlg を取得します。
	 */
	public String getResGrpAddUpdFlg() {
		return resGrpAddUpdFlg;
	}

	/**
	 * @param resGrpAddUpdFlg セットする resGrpAddUpdFlg
	 */
	public void setResGrpAddUpdFlg(String resGrpAddUpdFlg) {
		// A value of ADD forces add mode in readResourceGroupDefine, even when a group id is
		// selected.
		this.resGrpAddUpdFlg = resGrpAddUpdFlg;
	}

	public String getListFlag() {
		return listFlag;
	}

	public void setListFlag(String listFlag) {
		// A value of 0 makes readAllResGrp report an empty group list with message 6.
		this.listFlag = listFlag;
	}
}
