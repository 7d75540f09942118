/*
 * Backs the screen where a user picks which columns of a table are shown, in what order and how
 * wide. refer loads the user's saved rows for tableId, labels each row from message resources and
 * splits them into visible and hidden lists; reset does the same with the rows the service returns
 * as defaults. update rebuilds every row from comma-separated name and width strings posted by the
 * page and hands them to the service with the update date and time captured by the last refer.
 * userInfo, tableId and the service must be set before any action runs. Each action returns its
 * one outcome string whether it succeeds or fails; on failure it queues an error message.
 */
package bsp.auto.managed.column;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 機能：ユーザー列情報バッキングクラス。<br>
 * 概要：ユーザー列情報設定画面にてboundと連携するデータを制御する<br>
 * 特議：なし<br>
 * 
 * 
 */
public class UserColumnInfoManager extends AbstractManager implements Serializable {

    /**
     * ユーザ列画面
     */
    private static final String USER_COLUMN = "userColumnInit";
    /**
     * ユーザ列修正
     */
    private static final String USER_COLUMN_UPDATE = "userColumnUpdate";
    /**
     * ユーザ列初期化
     */
    private static final String USER_COLUMN_DEFAULT = "userColumnDefault";

    /**
     * 表示対象テーブルID
     */
    private String tableId;
    /**
     * ユーザ情報
     */
    private UserInfo userInfo;
    /**
     * 表示列情報
     */
    private String visibleColumns;
    /**
     * 非表示列情報
     */
    private String inVisibleColumns;
    /**
     * 画面表示中の列情報リスト
     */
    private List<UserColumnInfoDto> columnList;

    /**
     * Rows whose visible flag is true, in the order the service returned them; rebuilt by refer
     * and reset.
     */
    private List<UserColumnInfoDto> visibleColumnList;

    /**
     * Rows whose visible flag is false, in service order; rebuilt by refer and reset.
     */
    private List<UserColumnInfoDto> inVisibleColumnList;

    /*
     * サービス系
     */
    /**
     * ユーザ列情報サービス
     */
    private UserColumnInfoService userColumnInfoService;

    /**
     * 表示列
     */
    private String visibleList;

    /**
     * 表示列幅
     */
    private String visibleListWidth;

    /**
     * 非表示列
     */
    private String inVisibleList;

    /**
     * 非表示列幅
     */
    private String inVisibleListWidth;

    /**
     * 登録／更新年月日
     */
    private String updDate;

    /**
     * 登録／更新時分秒
     */
    private String updTime;

    /**
     * 
     * column情報を取得する
     * @return 画面遷移先：「userColumnInit」
     */
    public String refer() {
        // All three lists are replaced up front, so a ServiceException from the query leaves the
        // page with empty lists rather than the previous table's rows.
        try {
            columnList = new ArrayList<UserColumnInfoDto>();
            visibleColumnList = new ArrayList<UserColumnInfoDto>();
            inVisibleColumnList = new ArrayList<UserColumnInfoDto>();
            UserColumnInfoDto uciDto = new UserColumnInfoDto();
            // The user id here comes from the user profile, while reset and update use
            // getUsername.
            uciDto.setUserId(userInfo.getUserProfile().getUserId());
            uciDto.setTableId(tableId);

            columnList = userColumnInfoService.refer(userInfo, uciDto);

            // An empty result skips the labelling loop and leaves updDate and updTime as they
            // were.
            int columnListLen = columnList.size();

            if (columnList != null && columnListLen > 0) {

                // Only the first row's update date and time are kept; update sends this pair back
                // to the service.
                updDate = columnList.get(0).getUpdDate();
                updTime = columnList.get(0).getUpdTime();
                for (int i = 0; i < columnListLen; i++) {
                    // The label is looked up under tableId, an underscore and the column name, so
                    // table T1 with column NAME uses key T1_NAME.
                    columnList.get(i).setColumnDisplayName(FacesUtils.getMessageResource(tableId + "_" + columnList.get(i).getColumnName()));
                    // Each row goes to exactly one of the two lists, keeping service order within
                    // each.
                    if (columnList.get(i).getVisible()) {
                        visibleColumnList.add(columnList.get(i));
                    } else {
                        inVisibleColumnList.add(columnList.get(i));
                    }
                }

                return USER_COLUMN;
            }

            // An empty result reaches the same screen, with all three lists empty.
            return USER_COLUMN;
        } catch (ServiceException ex) {
            // エラーメッセージを表示する
            FacesUtils.addErrorMessage(ex.getMessage());
        } catch (Exception e) {
            // A failure inside the loop could leave a partial split, so all three lists are
            // cleared before the generic system error message is queued.
            columnList = new ArrayList<UserColumnInfoDto>();
            visibleColumnList = new ArrayList<UserColumnInfoDto>();
            inVisibleColumnList = new ArrayList<UserColumnInfoDto>();
            // システムエラーが発生した場合、エラーメッセージを表示する
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        // Reached only after a caught exception; the outcome string is the same as on success.
        return USER_COLUMN;
    }

    /**
     * 
     * column情報を初期化する
     * @return 画面遷移先：「userColumnDefault」
     */
    public String reset() {
        try {
            columnList = new ArrayList<UserColumnInfoDto>();
            visibleColumnList = new ArrayList<UserColumnInfoDto>();
            inVisibleColumnList = new ArrayList<UserColumnInfoDto>();
            UserColumnInfoDto uciDto = new UserColumnInfoDto();
            // The user id comes from getUsername, as in update.
            uciDto.setUserId(userInfo.getUsername());
            uciDto.setTableId(tableId);

            // The service supplies the default rows; updDate and updTime are not refreshed here,
            // so a later update still sends the pair from the last refer.
            columnList = userColumnInfoService.reset(userInfo, uciDto);

            int columnListLen = columnList.size();

            if (columnList != null && columnListLen > 0) {

                for (int i = 0; i < columnListLen; i++) {
                    columnList.get(i).setColumnDisplayName(FacesUtils.getMessageResource(tableId + "_" + columnList.get(i).getColumnName()));
                    if (columnList.get(i).getVisible()) {
                        visibleColumnList.add(columnList.get(i));
                    } else {
                        inVisibleColumnList.add(columnList.get(i));
                    }
                }

                // Defaults are only shown here; the page must call update to store them.
                return USER_COLUMN_DEFAULT;
            }

            return USER_COLUMN_DEFAULT;
        } catch (ServiceException ex) {
            // エラーメッセージを表示する
            FacesUtils.addErrorMessage(ex.getMessage());
        } catch (Exception e) {
            // As in refer, clearing here avoids showing a half-built split after an unexpected
            // failure.
            columnList = new ArrayList<UserColumnInfoDto>();
            visibleColumnList = new ArrayList<UserColumnInfoDto>();
            inVisibleColumnList = new ArrayList<UserColumnInfoDto>();
            // システムエラーが発生した場合、エラーメッセージを表示する
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        // Reached only after a caught exception; the outcome string is the same as on success.
        return USER_COLUMN_DEFAULT;
    }

    /**
     * 
     * column情報を更新する
     * @return 画面遷移先：「userColumnUpdate」
     */
    public String update() {
        // Any exception before the service call means nothing is sent to the service, so a bad
        // posted value cannot store a partial set of rows.
        try {

            List<UserColumnInfoDto> newDtoList = new ArrayList<UserColumnInfoDto>();

            // One counter numbers both loops, so hidden columns continue after the visible ones:
            // visibleList "A,B" and inVisibleList "C" give A=1, B=2, C=3.
            int indexNo = 1;
            // Both the names and the widths must be non-null and non-empty, otherwise no visible
            // rows are built and the list sent is empty.
            if (visibleList != null && !"".equals(visibleList) && visibleListWidth != null && !"".equals(visibleListWidth)) {
                String[] visible = visibleList.split(",");
                // Widths pair with names by position, and the name count drives the loop; with
                // widths "100,80" for "A,B", A gets 100 and B gets 80. Fewer widths than names, or
                // a non-numeric width, throws and ends in the generic system error.
                String[] visibleWidth = visibleListWidth.split(",");
                int visibleLen = visible.length;
                for (int i = 0; i < visibleLen; i++) {
                    UserColumnInfoDto userColDto = new UserColumnInfoDto();
                    userColDto.setUserId(userInfo.getUsername());
                    userColDto.setTableId(tableId);
                    userColDto.setColumnName(visible[i]);
                    userColDto.setIndexNo(indexNo++);
                    userColDto.setColumnWidth(Integer.parseInt(visibleWidth[i]));
                    userColDto.setVisible(true);
                    newDtoList.add(userColDto);
                }
            }

            // Hidden columns are collected in this second list and passed to the service
            // separately from the visible ones.
            List<UserColumnInfoDto> oldDtoList = new ArrayList<UserColumnInfoDto>();
            if (inVisibleList != null && !"".equals(inVisibleList) && inVisibleListWidth != null && !"".equals(inVisibleListWidth)) {
                String[] inVisible = inVisibleList.split(",");
                String[] inVisibleWidth = inVisibleListWidth.split(",");
                int inVisibleLen = inVisible.length;
                for (int i = 0; i < inVisibleLen; i++) {
                    UserColumnInfoDto userColDto = new UserColumnInfoDto();
                    userColDto.setUserId(userInfo.getUsername());
                    userColDto.setTableId(tableId);
                    userColDto.setColumnName(inVisible[i]);
                    userColDto.setIndexNo(indexNo++);
                    userColDto.setColumnWidth(Integer.parseInt(inVisibleWidth[i]));
                    // Hidden rows still carry their position and width, so both are kept for when
                    // the column is shown again.
                    userColDto.setVisible(false);
                    oldDtoList.add(userColDto);
                }
            }

            // The service receives the visible list, the hidden list and the date and time
            // captured by refer, in that order.
            userColumnInfoService.update(userInfo, newDtoList, oldDtoList, updDate, updTime);
            // The success message is stored as the request attribute RESULT_MESSAGE only when the
            // service call returns normally.
            FacesUtils.setRequest("RESULT_MESSAGE", ErrorMessage.getMessage(10400022L));
            return USER_COLUMN_UPDATE;
        } catch (ServiceException ex) {
            // エラーメッセージを表示する
            FacesUtils.addErrorMessage(ex.getMessage());
        } catch (Exception e) {
            // システムエラーが発生した場合、エラーメッセージを表示する
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L, 1L));
        }
        // Failure path: an error message is queued instead of RESULT_MESSAGE, and the same outcome
        // string is returned.
        return USER_COLUMN_UPDATE;
    }

    /**
     * @param userInfo セット userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        // Must be set before any action; its profile and username supply the user id for every
        // row.
        this.userInfo = userInfo;
    }

    /**
     * @return userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * @return visibleList
     */
    public String getVisibleList() {
        return visibleList;
    }

    /**
     * @param visibleList セット visibleList
     */
    public void setVisibleList(String visibleList) {
        this.visibleList = visibleList;
    }

    /**
     * @return visibleListWidth
     */
    public String getVisibleListWidth() {
        return visibleListWidth;
    }

    /**
     * @param visibleListWidth セット visibleListWidth
     */
    public void setVisibleListWidth(String visibleListWidth) {
        this.visibleListWidth = visibleListWidth;
    }

    /**
     * @return inVisibleList
     */
    public String getInVisibleList() {
        return inVisibleList;
    }

    /**
     * @param inVisibleList セット inVisibleList
     */
    public void setInVisibleList(String inVisibleList) {
        this.inVisibleList = inVisibleList;
    }

    /**
     * @return inVisibleListWidth
     */
    public String getInVisibleListWidth() {
        return inVisibleListWidth;
    }

    /**
     * @param inVisibleListWidth セット inVisibleListWidth
     */
    public void setInVisibleListWidth(String inVisibleListWidth) {
        this.inVisibleListWidth = inVisibleListWidth;
    }

    /**
     * @return tableId
     */
    public String getTableId() {
        return tableId;
    }

    /**
     * @param tableId セット tableId
     */
    public void setTableId(String tableId) {
        // Used both as the query key for the service and as the prefix of every column label's
        // message key.
        this.tableId = tableId;
    }

    /**
     * @return visibleColumns
     */
    public String getVisibleColumns() {
        return visibleColumns;
    }

    /**
     * @param visibleColumns セット visibleColumns
     */
    public void setVisibleColumns(String visibleColumns) {
        this.visibleColumns = visibleColumns;
    }

    /**
     * @return inVisibleColumns
     */
    public String getInVisibleColumns() {
        return inVisibleColumns;
    }

    /**
     * @param inVisibleColumns セット inVisibleColumns
     */
    public void setInVisibleColumns(String inVisibleColumns) {
        this.inVisibleColumns = inVisibleColumns;
    }

    /**
     * @return columnList
     */
    public List<UserColumnInfoDto> getColumnList() {
        return columnList;
    }

    /**
     * @param columnList セット columnList
     */
    public void setColumnList(List<UserColumnInfoDto> columnList) {
        this.columnList = columnList;
    }

    /**
     * @return visibleColumnList
     */
    public List<UserColumnInfoDto> getVisibleColumnList() {
        return visibleColumnList;
    }

    /**
     * @param visibleColumnList セット visibleColumnList
     */
    public void setVisibleColumnList(List<UserColumnInfoDto> visibleColumnList) {
        this.visibleColumnList = visibleColumnList;
    }

    /**
     * @return inVisibleColumnList
     */
    public List<UserColumnInfoDto> getInVisibleColumnList() {
        return inVisibleColumnList;
    }

    /**
     * @param inVisibleColumnList セット inVisibleColumnList
     */
    public void setInVisibleColumnList(List<UserColumnInfoDto> inVisibleColumnList) {
        this.inVisibleColumnList = inVisibleColumnList;
    }

    /**
     * @return userColumnInfoService
     */
    public UserColumnInfoService getUserColumnInfoService() {
        return userColumnInfoService;
    }

    /**
     * @param userColumnInfoService セット userColumnInfoService
     */
    public void setUserColumnInfoService(UserColumnInfoService userColumnInfoService) {
        // Must be set before refer, reset or update, each of which calls it without a null check.
        this.userColumnInfoService = userColumnInfoService;
    }

    /**
     * @return updDate
     */
    public String getUpdDate() {
        return updDate;
    }

    /**
     * @param updDate セット updDate
     */
    public void setUpdDate(String updDate) {
        // Normally filled by refer; a value set here replaces the one update sends to the service.
        this.updDate = updDate;
    }

    /**
     * @return updTime
     */
    public String getUpdTime() {
        return updTime;
    }

    /**
     * @param updTime セット updTime
     */
    public void setUpdTime(String updTime) {
        // Paired with updDate; refer sets both from the same row.
        this.updTime = updTime;
    }

}
