package bsp.auto.managed.user;

import bsp.auto.com.authority.AuthorityController;
import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.dto.RESDetailDto;
import bsp.auto.dto.RESGRPDetailDto;
import bsp.auto.dto.RESGRPDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.user.ResourceDefineService;
import bsp.auto.service.user.ResourceGroupDefineService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

/*******************************************************************************
 * [システム名]<br>
 * BCLOUDシステム<br>
 * <br>
 * [サブシステム名]<br>
 * 画面制御<br>
 * <br>
 * [クラス概要]<br>
 * リソース定義管理のクラス<br>
*******************************************************************************/
@SuppressWarnings("serial")
public class ResourceDefineManager extends AbstractManager implements
        Serializable
{
    /** 遷移先：リソース情報 */
    private static final String FORWARD_RES_INFO = "resourceInformation";

    /** MASK選択(参照) */
    private static final String EXEC_MASK_SELECT    = "select";

    /** MASK選択(更新) */
    private static final String EXEC_MASK_UPDATE    = "update";

    /** MASK選択(挿入) */
    private static final String EXEC_MASK_INSERT    = "insert";

    /** MASK選択(削除) */
    private static final String EXEC_MASK_DELETE    = "delete";

    /** MASK選択(操作) */
    private static final String EXEC_MASK_OPERATION = "operation";

    /** MASK選択(空白) */
    private static final String EXEC_MASK_NON       = "non";

    /** MASK選択(初期化) */
    private static final String EXEC_MASK_ZERO      = "000000";

    /** 検索結果 */
    private RESDetailDto        resDetailDto;

    /** リソース定義サービス */
    private ResourceDefineService resourceDefineService;

    /** リソースグループ定義サービス */
    private ResourceGroupDefineService resourceGroupDefineService;

    /** 検索条件 */
    private Condition           cond;

    /** ログインしたユーザの情報 */
    private UserInfo            userInfo;

    /** 選択されたユーザリソースのリスト */
    private ArrayList<RESGRPDetailDto> selectGrpLst;

    /** 選択されていないユーザリソースのリスト */
    private ArrayList<RESGRPDetailDto> unSelectGrpLst;

    /** ユーザリソースのリスト */
    private ArrayList<RESDetailDto> userResLst;

    /** ユーザリソースのリスト */
    private ArrayList<RESDetailDto> userResLstOperate;

    /** DB 保持 ユーザリソース 情報リスト */
    private ArrayList<RESDetailDto> userResLstOperateD;

    /** New ユーザリソース 情報リスト */
    private ArrayList<RESDetailDto> userResLstOperate1;

    /** ユーザリソース画面表示 */
    private ArrayList<RESDetailDto> userResLstNoMaskD;

    /** メッセージのリソース */
    private ResourceBundle      myResources = ResourceBundle.getBundle("auto");

    /** 選択されたグループID */
    private String              selectGrpId;

    /** 選択されていないグループID */
    private String              unSelectGrpId;

    /** タブのID */
    private String              tabIndex;

    /** 隠し要素に格納するのユーザリソースグループ情報 */
    private String              hidSelectGrpName;

    /** 隠し要素に格納するのユーザリソースグループ情報 */
    private String              hidSelectGrpIdUn;

    /** 隠し要素に格納するのユーザリソースグループ情報 */
    private String              hidSelectGrpNameUn;

    /** 隠し要素に格納するのユーザリソースグループ情報 */
    private String              hidSelectGrpIdBe;

    /** ユーザID */
    private String              UserID;

    /** ユーザリソースを選択する時、選択している内容 */
    private String              userResourceInfo;

    /***************************************************************************
     * リソース定義のコントラクタ<br>
     * 
     * 
     **************************************************************************/
    public ResourceDefineManager()
    {
        resDetailDto = new RESDetailDto();
        cond = new Condition(1, 0, new RESDetailDto(),
                new RESDetailDto());
        tabIndex = "0";
        clear();
    }

    /***************************************************************************
     * Listを初期化します<br>
     * 
     **************************************************************************/
    private void clear()
    {
        selectGrpLst = new ArrayList<RESGRPDetailDto>();
        unSelectGrpLst = new ArrayList<RESGRPDetailDto>();
        userResLst = new ArrayList<RESDetailDto>();
        userResLstOperate = new ArrayList<RESDetailDto>();
        selectGrpId = "";
        unSelectGrpId = "";
    }

    /***************************************************************************
     * DBからユーザのリソースを削除します<br>
     * 
     * @param userId
     *            ユーザID
     * @return 遷移のID
     **************************************************************************/
    public String deleteResourceGroupDefine(int userId, int cntSekResGrp)
    {
        LogWriter.methodStart();

        try
        {
            // ユーザを選択して
            int userIndex = userId;

            if (userIndex > 0)
            {
                // ユーザのユーザリソースを削除
                RESDetailDto resDetailDto = new RESDetailDto();
                resDetailDto.getColumnNameList().clear();
                resDetailDto.getColumnNameList().add("userIndex");
                resDetailDto.setUserIndex(userIndex);
                this.resourceDefineService.deleteResourceDefine(userInfo,
                        resDetailDto);

                if (cntSekResGrp > 0)
                {
                    // ユーザのユーザグループを削除
                    RESDetailDto resGrpDto = new RESDetailDto();
                    resGrpDto.setTableName("td_userresgroup");
                    resGrpDto.getColumnNameList().clear();
                    resGrpDto.getColumnNameList().add("userIndex");
                    resGrpDto.setUserIndex(userIndex);
                    this.resourceDefineService.deleteResourceDefine(userInfo,
                            resGrpDto);
                }

                //スーパーユーザかユーザグループに含まれているかどうかのチェック
                this.resourceDefineService.resetUserResource(userIndex);

            }
        }
        catch (ServiceException e)
        {
            String errorMessage = e.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0)
            {
                // DB接続エラー。
                String[] param = {};
                e = new ServiceException(10100004L, 2L, param, 0L, null);
                // メッセージを設定
            }
            FacesUtils.addErrorMessage(e.getMessage());
            return FORWARD_RES_INFO;
        }
        catch (Exception e)
        {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
                    1));
            return FORWARD_RES_INFO;
        }

        LogWriter.methodEnd();
        return FORWARD_RES_INFO;
    }

    /***************************************************************************
     * ユーザリソース情報をDBに新規登録します<br>
     * 
     **************************************************************************/
    public String insertResourceDefine()
    {
        LogWriter.methodStart();

        try
        {
            // selectGrpLstは変数名はselectGrpLstが、中味はユーザグループリソースリストです
            // userResLstは画面に表示できるユーザリソースリストです
            Boolean updateFlag = false;
            userResLstOperate1 = new ArrayList<RESDetailDto>();

            // 選択されたユーザのユーザID
            int userIndex = resDetailDto.getUserIndex();

            for (int j = 0; j < userResLstOperateD.size(); j++)
                userResLstOperateD.get(j).setUserIndex(userIndex);

            newlist1();

            // ユーザグループIDを取得
            String[] arrSelectGrpId = selectGrpId.split(",");

            if (userIndex > 0)
            {
                updateFlag = false;

                // 等量句でユーザのユーザリソースを検索
                cond.setColumnDto(resDetailDto);
                cond.setKeyDto(resDetailDto);
                cond.setSortKeyList(new ArrayList());
                SearchResult searchResultUserResLst = this.resourceDefineService
                        .referResName(userInfo, cond);
                int userResCnt = searchResultUserResLst.getPageList().size();

                if (userResCnt == 0)
                {
                    RESDetailDto resDetailDto2 = new RESDetailDto();
                    resDetailDto2.setUserIndex(userIndex);
                    resDetailDto2.setExecMask(EXEC_MASK_ZERO);

                    // DBにユーザのリソースを登録します
                    for (int i = 0; i < userResLstOperateD.size(); i++)
                    {
                        resDetailDto2.setResourceName(userResLstOperateD
                                .get(i).getResourceName());
                        this.resourceDefineService.insertResourceDefine(
                                userInfo, resDetailDto2);
                    }
                }

                // 内連結でユーザのユーザグループを検索
                cond = new Condition(1, 0,
                        new RESGRPDetailDto(), new RESGRPDetailDto());
                RESGRPDetailDto resGrpDetailDto = new RESGRPDetailDto();
                resGrpDetailDto.getColumnNameList().clear();
                resGrpDetailDto.getColumnNameList().add("userIndex");
                resGrpDetailDto.getColumnNameList().add("resgroupId");
                resGrpDetailDto.getColumnNameList().add("dispName");
                cond.setColumnDto(resGrpDetailDto);
                RESGRPDetailDto keyResGrpDto = new RESGRPDetailDto();
                keyResGrpDto.getColumnNameList().clear();
                keyResGrpDto.getColumnNameList().add("userIndex");
                keyResGrpDto.setUserIndex(userIndex);
                cond.setKeyDto(keyResGrpDto);
                SearchResult rstSelectResGrp = this.resourceDefineService
                        .referSelectResGrpID(userInfo, cond);
                int cntSekResGrp = rstSelectResGrp.getPageList().size();

                if (cntSekResGrp != 0)
                {
                    // DBからユーザのユーザグループを削除します
                    RESDetailDto delKeyDto = new RESDetailDto();
                    delKeyDto.setTableName("td_userresgroup");
                    delKeyDto.getColumnNameList().clear();
                    delKeyDto.getColumnNameList().add("userIndex");
                    delKeyDto.setUserIndex(userIndex);
                    this.resourceDefineService.deleteResourceDefine1(userInfo,
                            delKeyDto);
                }

                // 新規登録
                updateFlag = true;

                // ユーザグループリソース情報をDBに新規登録します
                int selGrpCnt = arrSelectGrpId.length;

                RESDetailDto resGrpDto = new RESDetailDto();
                resGrpDto.setTableName("td_userresgroup");
                resGrpDto.getColumnNameList().clear();
                resGrpDto.getColumnNameList().add("userIndex");
                resGrpDto.getColumnNameList().add("resGroupId");
                resGrpDto.setUserIndex(userIndex);

                for (int i = 0; i < selGrpCnt; i++)
                {
                    if (!"".equals(arrSelectGrpId[i]))
                    {
                        resGrpDto.setResGroupId(Integer
                                .parseInt(arrSelectGrpId[i]));
                        this.resourceDefineService.insertResourceDefine(
                                userInfo, resGrpDto);
                    }
                }

                updateResourceDefine(updateFlag);
            }

            readResourceDefine();
            this.resourceDefineService.resetUserResource(userIndex);
        }
        catch (ServiceException e)
        {
            String errorMessage = e.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0)
            {
                // DB接続エラー。
                String[] param = {};
                e = new ServiceException(10100004L, 2L, param, 0L, null);
                // メッセージを設定
            }
            FacesUtils.addErrorMessage(e.getMessage());
            return "userResourceDetailMain";
        }
        catch (Exception e)
        {
            LogWriter.exception(e);
            FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(10000006L,
                    1));
            return "userResourceDetailMain";
        }

        LogWriter.methodEnd();
        return "userResourceDetailMain";
    }

    /***************************************************************************
     * このメソッドは常に０を返します<br>
     * 
     * @return ０
     **************************************************************************/
    public int validateNowPage()
    {
        return 0;
    }

    /***************************************************************************
     * ユーザグループリソース情報を準備します<br>
     * 
     **************************************************************************/
    public String userInfoLeft()
    {
        LogWriter.methodStart();

        newlist1();

        // ユーザ情報からユーザを選択します
        int userIndex = resDetailDto.getUserIndex();
        // リソースグループID
        String selectGrpName = hidSelectGrpName;

        // 未選択リソースグループID
        String selectGrpIdUn = hidSelectGrpIdUn;

        // 未選択リソースグループ名
        String selectGrpNameUn = hidSelectGrpNameUn;

        String[] arrSelectGrpId;
        String[] arrSelectGrpName;
        String[] arrSelectGrpIdUn;
        String[] arrSelectGrpNameUn;

        // 選択されたユーザグループIDを配列
        arrSelectGrpId = selectGrpId.split(",");
        // 選択されたユーザグループ名を配列
        arrSelectGrpName = selectGrpName.split(",");
        // 選択されていないユーザグループIDを配列
        arrSelectGrpIdUn = selectGrpIdUn.split(",");
        // 選択されていないユーザグループ名を配列
        arrSelectGrpNameUn = selectGrpNameUn.split(",");

        int[] arrSelectGrpId1 = null;
        int[] arrSelectGrpId1Un = null;

        if (arrSelectGrpId[0].equals(""))
        {
            arrSelectGrpId1 = null;
        }
        else
        {
            int sLength = arrSelectGrpId.length;
            arrSelectGrpId1 = new int[sLength];
            for (int i = 0; i < sLength; i++)
                arrSelectGrpId1[i] = Integer.parseInt(arrSelectGrpId[i]);
        }
        if (arrSelectGrpIdUn[0].equals(""))
        {
            arrSelectGrpId1Un = null;
        }
        else
        {
            int sLength = arrSelectGrpIdUn.length;
            arrSelectGrpId1Un = new int[sLength];
            for (int i = 0; i < sLength; i++)
                arrSelectGrpId1Un[i] = Integer.parseInt(arrSelectGrpIdUn[i]);
        }

        RESGRPDetailDto resDto = new RESGRPDetailDto();
        RESGRPDetailDto resDtoUn = new RESGRPDetailDto();

        selectGrpLst.clear();
        unSelectGrpLst.clear();

        if (!"".equals(arrSelectGrpId[0]))
        {
            // 選択されたユーザグループ情報を保存する
            for (int j = 0; j < arrSelectGrpId.length; j++)
            {
                resDto = (RESGRPDetailDto) resDto.clone();
                resDto.setResgroupId(arrSelectGrpId1[j]);
                resDto.setDispName(arrSelectGrpName[j]);
                resDto.setUserIndex(userIndex);
                selectGrpLst.add(resDto);
            }
        }

        if (!"".equals(arrSelectGrpIdUn[0]))
        {
            // 選択されていないユーザグループ情報を保存する
            for (int j = 0; j < arrSelectGrpIdUn.length; j++)
            {
                resDtoUn = (RESGRPDetailDto) resDtoUn.clone();
                resDtoUn.setResgroupId(arrSelectGrpId1Un[j]);
                resDtoUn.setDispName(arrSelectGrpNameUn[j]);
                resDtoUn.setUserIndex(userIndex);
                unSelectGrpLst.add(resDtoUn);
            }
        }

        ArrayList<RESDetailDto> newList = new ArrayList<RESDetailDto>();
        RESDetailDto resDto1 = new RESDetailDto();

        for (int i = 0; i < userResLstOperateD.size(); i++)
        {
            resDto1 = userResLstOperateD.get(i);
            resDto1 = (RESDetailDto) resDto1.clone();
            newList.add(resDto1);
        }

        try
        {
            // ユーザユーザリソースとユーザグループリソースの情報をマージしてください
            newList = mergerExecMask(newList, arrSelectGrpId1, userIndex);
        }
        catch (ServiceException e)
        {
            FacesUtils.addErrorMessage(e.getMessage());
            return "resourceDetail1";
        }

        // 表示されるユーザリソースリストの初期化
        userResLstOperate.clear();

        RESDetailDto grpDtoN = new RESDetailDto();
        grpDtoN.setResourceName("auto");
        grpDtoN.setExecMask("000000");
        grpDtoN.setUserIndex(0);
        userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, ""));

        // 画面表示用に、リソースリストを組み立てます
        int cntResource = newList.size();
        for (int i = 0; i < cntResource; i++)
        {
            // リソースを取得します
            userResLst.add(newList.get(i));
            grpDtoN = newList.get(i);

            // 現在表示されるリソース
            String resName = grpDtoN.getResourceName().trim();

            if ("".equals(getResDispName(resName)))
            {
                // 最初に、変化ないユーザリソースを保存する
                userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList,
                        ""));

                // マスクＣＩに1情報と共に、「マスクCI」を保存します
                grpDtoN = (RESDetailDto) grpDtoN.clone();
                grpDtoN.setResourceName(resName.concat(".").concat(
                        EXEC_MASK_NON));
                userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList,
                        EXEC_MASK_NON));
            }
            else
            {
                // 現在の中に、「resName」を表示する事ができるなら、
                // 最初に、変化ないユーザリソースを保存する
                userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList,
                        ""));

                // 表示できるリソースの操作種類
                String resOperationN = getResOperation(resName);

                if (!"".equals(resOperationN))
                {
                    // ５．４種類の中に一つ以上の操作種類があれば表示できる
                    // 配列で、「，」を文字分割してください
                    String[] arrResOper = resOperationN.split(",");

                    for (int j = 0; j < arrResOper.length; j++)
                    {
                        // マスクＣＩに1情報と共に、操作のリソースを保存します
                        grpDtoN = (RESDetailDto) grpDtoN.clone();
                        grpDtoN.setResourceName(resName.concat(".").concat(
                                arrResOper[j]));
                        userResLstOperate.add(mergeExeMaskForDisp(grpDtoN,
                                newList, arrResOper[j]));
                    }
                }
            }
        }

        LogWriter.methodEnd();
        return "resourceDetail1";
    }

    /***************************************************************************
     * ユーザリソースを画面に表示するのためにデーターを準備します<br>
     * 
     **************************************************************************/
    public String userInfoRight()
    {
        LogWriter.methodStart();

        newlist1();

        // ユーザ情報からユーザを選択します
        int userIndex = resDetailDto.getUserIndex();

        // 元選択のユーザグループID
        String selectGrpIdBe = hidSelectGrpIdBe;

        // リソースグループID
        String selectGrpName = hidSelectGrpName;

        // 未選択リソースグループID
        String selectGrpIdUn = hidSelectGrpIdUn;

        // 未選択リソースグループ名
        String selectGrpNameUn = hidSelectGrpNameUn;

        String[] arrSelectGrpId;
        String[] arrSelectGrpName;
        String[] arrSelectGrpIdUn;
        String[] arrSelectGrpNameUn;
        String[] arrselectGrpIdBe;

        // 選択されたユーザグループID
        arrSelectGrpId = selectGrpId.split(",");
        // 選択されたユーザグループ名
        arrSelectGrpName = selectGrpName.split(",");
        // 選択されていないユーザグループID
        arrSelectGrpIdUn = selectGrpIdUn.split(",");
        // 選択されていないユーザグループ名
        arrSelectGrpNameUn = selectGrpNameUn.split(",");
        // 元選択のユーザグループID
        arrselectGrpIdBe = selectGrpIdBe.split(",");

        int[] arrSelectGrpId1 = null;
        int[] arrSelectGrpId1Un = null;
        int[] arrselectGrpId1Be = null;

        if (arrSelectGrpId[0].equals(""))
        {
            arrSelectGrpId1 = null;
        }
        else
        {
            int sLength = arrSelectGrpId.length;
            arrSelectGrpId1 = new int[sLength];
            for (int i = 0; i < sLength; i++)
                arrSelectGrpId1[i] = Integer.parseInt(arrSelectGrpId[i]);
        }

        if (arrselectGrpIdBe[0].equals(""))
        {
            arrselectGrpId1Be = null;
        }
        else
        {
            int sLength = arrselectGrpIdBe.length;
            arrselectGrpId1Be = new int[sLength];
            for (int i = 0; i < sLength; i++)
                arrselectGrpId1Be[i] = Integer.parseInt(arrselectGrpIdBe[i]);
        }

        if (arrSelectGrpIdUn[0].equals(""))
        {
            arrSelectGrpId1Un = null;
        }
        else
        {
            int sLength = arrSelectGrpIdUn.length;
            arrSelectGrpId1Un = new int[sLength];
            for (int i = 0; i < sLength; i++)
                arrSelectGrpId1Un[i] = Integer.parseInt(arrSelectGrpIdUn[i]);
        }

        RESGRPDetailDto resDto = new RESGRPDetailDto();
        RESGRPDetailDto resDtoUn = new RESGRPDetailDto();

        selectGrpLst.clear();
        unSelectGrpLst.clear();

        if (!"".equals(arrSelectGrpId[0]))
        {
            // 選択されたユーザグループ情報を保存する
            for (int j = 0; j < arrSelectGrpId.length; j++)
            {
                resDto = (RESGRPDetailDto) resDto.clone();
                resDto.setResgroupId(arrSelectGrpId1[j]);
                resDto.setDispName(arrSelectGrpName[j]);
                resDto.setUserIndex(userIndex);
                selectGrpLst.add(resDto);
            }
        }

        if (!"".equals(arrSelectGrpIdUn[0]))
        {
            // 選択されていないのユーザグループ情報を保存する
            for (int j = 0; j < arrSelectGrpIdUn.length; j++)
            {
                resDtoUn = (RESGRPDetailDto) resDtoUn.clone();
                resDtoUn.setResgroupId(arrSelectGrpId1Un[j]);
                resDtoUn.setDispName(arrSelectGrpNameUn[j]);
                resDtoUn.setUserIndex(userIndex);
                unSelectGrpLst.add(resDtoUn);
            }
        }

        ArrayList<RESDetailDto> newList = new ArrayList<RESDetailDto>();

        RESDetailDto resDto1 = new RESDetailDto();

        for (int i = 0; i < userResLstOperateD.size(); i++)
        {
            resDto1 = userResLstOperateD.get(i);
            resDto1 = (RESDetailDto) resDto1.clone();
            newList.add(resDto1);
        }

        try
        {
            newList = mergerExecMask(newList, arrSelectGrpId1, userIndex);
        }
        catch (ServiceException e)
        {
            FacesUtils.addErrorMessage(e.getMessage());
            return "resourceDetail1";
        }

        // 表示されるユーザーリソースリストの初期化
        userResLstOperate.clear();

        RESDetailDto grpDtoN = new RESDetailDto();
        grpDtoN.setResourceName("auto");
        grpDtoN.setExecMask("000000");
        grpDtoN.setUserIndex(0);
        userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList, ""));

        // 画面表示用に、リソースリストを組み立てます
        int cntResource = newList.size();
        for (int i = 0; i < cntResource; i++)
        {
            // リソースを取得します
            userResLst.add(newList.get(i));
            grpDtoN = newList.get(i);

            // 現在表示されるリソース
            String resName = grpDtoN.getResourceName().trim();

            if ("".equals(getResDispName(resName)))
            {
                // 最初に、変化しないユーザーリソースを保存する。
                userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList,
                        ""));

                // マスク情報と共に、「マスクCI」を保存します。
                grpDtoN = (RESDetailDto) grpDtoN.clone();
                grpDtoN.setResourceName(resName.concat(".").concat(
                        EXEC_MASK_NON));
                userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList,
                        EXEC_MASK_NON));
            }
            else
            {
                // 現在の中に、「resName」を表示する事ができるなら、
                // 最初に、変わっていないユーザーリソースを保存する。
                userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, newList,
                        ""));

                // 表示できるリソースの操作種類
                String resOperationN = getResOperation(resName);

                if (!"".equals(resOperationN))
                {
                    // ５．４種類の中に一つ以上の操作種類があれば表示できる
                    // 配列で「，」を文字分割してください
                    String[] arrResOper = resOperationN.split(",");

                    for (int j = 0; j < arrResOper.length; j++)
                    {
                        // マスクＣＩを操作リソースと共に保存する。
                        grpDtoN = (RESDetailDto) grpDtoN.clone();
                        grpDtoN.setResourceName(resName.concat(".").concat(
                                arrResOper[j]));
                        userResLstOperate.add(mergeExeMaskForDisp(grpDtoN,
                                newList, arrResOper[j]));
                    }
                }
            }
        }

        LogWriter.methodEnd();
        return "resourceDetail1";
    }

    /***************************************************************************
     * ユーザリソース情報の画面項目をDBから取得します<br>
     * 
     * @return 遷移のID
     **************************************************************************/
    public String readResourceDefine()
    {
        LogWriter.methodStart();

        try
        {
            clear();

            // 選択されたユーザのユーザリソースを取得します
            int userIndex = resDetailDto.getUserIndex();
            RESDetailDto valueDto = new RESDetailDto();
            valueDto.getColumnNameList().clear();
            valueDto.getColumnNameList().add("userIndex");
            valueDto.getColumnNameList().add("resourceName");
            valueDto.getColumnNameList().add("execMask");
            cond.setColumnDto(valueDto);

            ArrayList<SortField> sortKeyList = new ArrayList<SortField>();

            // ソート条件
            SortField sortField = new SortField();
            sortField.setField("resourceName");
            sortKeyList.add(sortField);
            cond.setSortKeyList(sortKeyList);

            RESDetailDto keyDto = new RESDetailDto();
            keyDto.getColumnNameList().clear();
            keyDto.getColumnNameList().add("userIndex");
            keyDto.setUserIndex(userIndex);
            cond.setKeyDto(keyDto);
            SearchResult rstUserRes = this.resourceDefineService.referResName(
                    userInfo, cond);

            int cntResource = rstUserRes.getPageList().size();
            if (cntResource == 0)
            {
                // DBにユーザのユーザーリソースが存在しない場合は、autoのユーザーリソースを取得して、画面表示に使います。
                String allResource = myResources.getString("all_resource");
                String[] arrAllResource = allResource.split(",");

                ArrayList<RESDetailDto> lstResDto = new ArrayList<RESDetailDto>();
                int resCnt = arrAllResource.length;
                for (int i = 0; i < resCnt; i++)
                {
                    // リソースを取得します。
                    RESDetailDto resDto = new RESDetailDto();
                    if (!"".equals(arrAllResource[i])
                            && arrAllResource[i] != null)
                    {
                        resDto.setResourceName(arrAllResource[i].trim());
                    }
                    lstResDto.add(resDto);
                }

                // 画面表示用のデーターを作成します。
                rstUserRes = new SearchResult(resCnt, 1, lstResDto);
                cntResource = resCnt;
            }

            // 表示されるユーザーリソースリストの初期化
            userResLst.clear();
            userResLstOperate.clear();

            for (int i = 0; i < cntResource; i++)
            {
                // リソースを取得します
                userResLst.add((RESDetailDto) rstUserRes.getPageList().get(i));

                RESDetailDto grpDto = (RESDetailDto) rstUserRes.getPageList()
                        .get(i);

                // ユーザーリソースを起動に準備します
                userResLstOperate.add(grpDto);
            }

            // ユーザーグループが選択したユーザーに所属しているので、newに
            cond = new Condition(1, 0,
                    new RESGRPDetailDto(), new RESGRPDetailDto());

            // 内連結でユーザーグループを検索します

            RESGRPDetailDto resGrpDetailDto = new RESGRPDetailDto();
            resGrpDetailDto.getColumnNameList().clear();
            resGrpDetailDto.getColumnNameList().add("userIndex");
            resGrpDetailDto.getColumnNameList().add("resgroupId");
            resGrpDetailDto.getColumnNameList().add("dispName");
            cond.setColumnDto(resGrpDetailDto);

            // ソート条件
            sortKeyList.clear();
            sortField = new SortField();
            sortField.setField("resgroupId");
            sortKeyList.add(sortField);
            cond.setSortKeyList(sortKeyList);

            RESGRPDetailDto keyResGrpDto = new RESGRPDetailDto();
            keyResGrpDto.getColumnNameList().clear();
            keyResGrpDto.getColumnNameList().add("userIndex");
            keyResGrpDto.setUserIndex(userIndex);
            cond.setKeyDto(keyResGrpDto);
            SearchResult rstSelectResGrp = this.resourceDefineService
                    .referSelectResGrpID(userInfo, cond);

            // ユーザーが所属しているグループを選択します。
            int cntSekResGrp = rstSelectResGrp.getPageList().size();

            // 選択されたユーザグループ情報の初期化。
            int[] arrSelectGrpId1 = null;
            selectGrpLst.clear();

            RESDetailDto resDto1 = new RESDetailDto();
            ArrayList<RESDetailDto> userResLstOperateD1 = new ArrayList<RESDetailDto>();

            for (int i = 0; i < userResLstOperate.size(); i++)
            {
                resDto1 = userResLstOperate.get(i);
                resDto1 = (RESDetailDto) resDto1.clone();
                userResLstOperateD1.add(resDto1);
            }

            // DBに所持ユーザーのユーザーリソースリスト
            userResLstOperateD = new ArrayList<RESDetailDto>();
            userResLstNoMaskD = new ArrayList<RESDetailDto>();
            userResLstNoMaskD.clear();
            userResLstOperateD.clear();

            int cntResource2 = userResLstOperateD1.size();
            for (int i = 0; i < cntResource2; i++)
            {
                RESDetailDto grpDtoN1 = userResLstOperateD1.get(i);

                // 現在表示されるリソース
                String resName = grpDtoN1.getResourceName().trim();

                if ("".equals(getResDispName(resName)))
                {
                    // 最初に存在するユーザリソースを保存する。
                    userResLstOperateD.add(mergeExeMask(grpDtoN1));

                    // マスク情報と共に、「マスクCI」を保存します。
                    grpDtoN1 = (RESDetailDto) grpDtoN1.clone();
                    grpDtoN1.setResourceName(resName.concat(".").concat(
                            EXEC_MASK_NON));
                    userResLstOperateD.add(mergeExeMask(grpDtoN1));
                }
                else
                {
                    // 現在の中に、「resName」を表示する事ができるなら、
                    // 最初に存在するユーザリソースを保存する。
                    userResLstOperateD.add(mergeExeMask(grpDtoN1));

                    // 表示できるリソースの操作種類
                    String resOperationN1 = getResOperation(resName);

                    if (!"".equals(resOperationN1))
                    {
                        // ５．４種類の中に一つ以上の操作種類があれば表示できる。
                        // "、"を使用して文字とともに配列する。
                        String[] arrResOper = resOperationN1.split(",");

                        for (int j = 0; j < arrResOper.length; j++)
                        {
                            // マスクＣＩに1情報と共に、操作のリソースを保存します。
                            grpDtoN1 = (RESDetailDto) grpDtoN1.clone();
                            grpDtoN1.setResourceName(resName.concat(".")
                                    .concat(arrResOper[j]));
                            userResLstOperateD.add(mergeExeMask(grpDtoN1));
                        }
                    }
                }
            }

            for (int k = 0; k < userResLstOperateD.size(); k++)
            {
                userResLstOperateD.get(k).setResourceName(
                        userResLstOperateD.get(k).getResourceName()
                                .replaceAll("(null)", "000000"));

                String strResName = userResLstOperateD.get(k)
                        .getResourceName();

                if (strResName.indexOf(".insert") != -1
                        || strResName.indexOf(".select") != -1
                        || strResName.indexOf(".delete") != -1
                        || strResName.indexOf(".update") != -1
                        || strResName.indexOf(".operation") != -1
                        || strResName.indexOf(".non") != -1)
                {
                    // 常駐操作サービスのリソースなので、画面に表示しません
                    userResLstOperateD.remove(k);
                    k--;
                }
            }

            for (int j = 0; j < userResLstOperateD.size(); j++)
            {
                String strResName = userResLstOperateD.get(j)
                        .getResourceName();
                if (null == userResLstOperateD.get(j).getExecMask())
                {
                    userResLstOperateD.get(j).setExecMask(EXEC_MASK_ZERO);
                }
                userResLstOperateD.get(j).setResourceName(
                        strResName.substring(0, strResName.length() - 8));
            }

            if (cntSekResGrp > 0)
            {
                arrSelectGrpId1 = new int[cntSekResGrp];
            }

            for (int i = 0; i < cntSekResGrp; i++)
            {
                selectGrpLst
                        .add((RESGRPDetailDto) rstSelectResGrp.getPageList()
                                .get(i));
                arrSelectGrpId1[i] = selectGrpLst.get(i).getResgroupId();
            }

            cond.getColumnDto().getColumnNameList().clear();
            cond.getColumnDto().getColumnNameList().add("resgroupId");
            cond.getColumnDto().getColumnNameList().add("dispName");

            SearchResult rstUnSelectResGrp = this.resourceDefineService
                    .referUnSelectResGrpID(userInfo, cond);

            // 選択されていないのユーザグループ情報の初期化。
            int cntUnSekResGrp = rstUnSelectResGrp.getPageList().size();
            unSelectGrpLst.clear();

            for (int i = 0; i < cntUnSekResGrp; i++)
            {
                unSelectGrpLst.add((RESGRPDetailDto) rstUnSelectResGrp
                        .getPageList().get(i));
            }

            for (int i = 0; i < userResLstOperate.size(); i++)
            {
                userResLstOperate.get(i).setResourceName(
                        userResLstOperate.get(i).getResourceName()
                                .replaceAll("(null)", "000000"));
            }

            if (arrSelectGrpId1 != null)
            {
                // 選択されたユーザのユーザユーザリソースとユーザグループユーザリソースの情報をマージします。
                userResLstOperate = mergerExecMask(userResLstOperate,
                        arrSelectGrpId1, userResLstOperate.get(0)
                                .getUserIndex());
            }

            // 表示されるユーザーリソースリストの初期化。
            RESDetailDto resDto = new RESDetailDto();
            ArrayList<RESDetailDto> userResLstOperate1 = new ArrayList<RESDetailDto>();

            for (int i = 0; i < userResLstOperate.size(); i++)
            {
                resDto = userResLstOperate.get(i);
                resDto = (RESDetailDto) resDto.clone();
                userResLstOperate1.add(resDto);
            }

            // 表示されるユーザーリソースリストの初期化。
            userResLstOperate.clear();

            RESDetailDto grpDtoN = new RESDetailDto();
            grpDtoN.setResourceName("auto");
            grpDtoN.setExecMask("000000");
            grpDtoN.setUserIndex(0);
            userResLstOperate.add(mergeExeMaskForDisp(grpDtoN, userResLstOperate1, ""));

            // 画面表示用に、リソースリストを組み立てます。
            int cntResource1 = userResLstOperate1.size();
            for (int i = 0; i < cntResource1; i++)
            {
                // リソースを取得します。
                userResLst.add(userResLstOperate1.get(i));
                grpDtoN = userResLstOperate1.get(i);

                // 現在表示されるリソース
                String resName = grpDtoN.getResourceName().trim();

                if ("".equals(getResDispName(resName)))
                {
                    // 変更されていないユーザーリソースを保存する。
                    userResLstOperate.add(mergeExeMaskForDisp(grpDtoN,
                            userResLstOperate1, ""));

                    // マスクＣＩに1情報と共に、「マスクCI」を保存します。
                    grpDtoN = (RESDetailDto) grpDtoN.clone();
                    grpDtoN.setResourceName(resName.concat(".").concat(
                            EXEC_MASK_NON));
                    userResLstOperate.add(mergeExeMaskForDisp(grpDtoN,
                            userResLstOperate1, EXEC_MASK_NON));
                }
                else
                {
                    // 現在の中に、「resName」を表示する事ができるなら、
                    // 変更されていないユーザーリソースを保存する。
                    userResLstOperate.add(mergeExeMaskForDisp(grpDtoN,
                            userResLstOperate1, ""));

                    // 表示できるリソースの操作種類を取得します。
                    String resOperationN = getResOperation(resName);

                    if (!"".equals(resOperationN))
                    {
                        // 量が4の中の、操作種類 があれば、画面に表示できます。
                        // "、"を使用して文字とともに配列する。
                        String[] arrResOper = resOperationN.split(",");

                        for (int j = 0; j < arrResOper.length; j++)
                        {
                            // マスクＣＩに0情報と共に、操作のリソースを保存します。
                            grpDtoN = (RESDetailDto) grpDtoN.clone();
                            grpDtoN.setResourceName(resName.concat(".")
                                    .concat(arrResOper[j]));
                            userResLstOperate.add(mergeExeMaskForDisp(grpDtoN,
                                    userResLstOperate1, arrResOper[j]));
                        }
                    }
                }
            }
        }
        catch (ServiceException e)
        {
            String errorMessage = e.getMessage();
            if (errorMessage.indexOf("DataAccessResourceFailureException") > 0
                    || errorMessage.indexOf("SQLException") > 0)
            {
                // DB接続エラー。
                String[] param = {};
                e = new ServiceException(10100004L, 2L, param, 0L, null);
                // メッセージを設定
            }
            FacesUtils.addErrorMessage(e.getMessage());
            return FORWARD_RES_INFO;
        }
        catch (Exception e)
        {
            LogWriter.exception(e);
            String errorMessage = e.getMessage();
            if (errorMessage == null)
            {
                String[] param = {};
                e = new ServiceException(10000006L, 1L, param, 0L, null);
                FacesUtils.addErrorMessage(e.getMessage());
            }
            else
            {
                if (errorMessage
                        .indexOf("Could not open JDBC Connection for transaction") >= 0)
                {
                    String[] param = {};
                    e = new ServiceException(10100004L, 2L, param, 0L, null);
                    FacesUtils.addErrorMessage(e.getMessage());
                }
                else
                {
                    FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
                            10000006L, 1));
                }
            }

            return FORWARD_RES_INFO;
        }

        LogWriter.methodEnd();
        return FORWARD_RES_INFO;
    }
    
    /***************************************************************************
     * 当該ＣＩのリソースの説明文字列を返します<br>
     * 
     * @param resName 当該ＣＩのリソース
     * @return String 当該ＣＩのリソースの説明文字列
     **************************************************************************/
    private String getResDispName(String resName)
    {
        String resOperation = "";
        try
        {
            // 当該ＣＩのリソースの説明文字列を取得します
            resOperation = myResources.getString(resName.trim());
        }
        catch (Exception e)
        {
            LogWriter.exception(e);
            resOperation = "";
        }

        return resOperation;
    }

    /***************************************************************************
     * 入力画面に、選択結果とともに、リソース情報を表示するので、詳細情報を組み立てます<br>
     * 
     * @param grpDto
     *            RESDetailDtoオブジェクト
     * @return RESDetailDtoオブジェクト
     **************************************************************************/
    private RESDetailDto mergeExeMask(RESDetailDto grpDto)
    {
        RESDetailDto resGrpDto = new RESDetailDto();
        resGrpDto.setUserIndex(grpDto.getUserIndex());
        resGrpDto.setResourceName(grpDto.getResourceName().trim().concat(
                new StringBuilder("(").append(grpDto.getExecMask()).append(")").toString()));
        resGrpDto.setExecMask(grpDto.getExecMask());
        return resGrpDto;
    }

    /***************************************************************************
     * ユーザの自定義データー、チック状態を決める<br>
     * 
     * @param grpDto
     *            RESDetailDtoオブジェクト
     * @param userResLstOperate1
     *            自定義データーリスト
     * @param resOparateFlg
     *            resOperationN
     * @return RESDetailDtoオブジェクト
     **************************************************************************/
    private RESDetailDto mergeExeMaskForDisp(RESDetailDto grpDto,
            ArrayList<RESDetailDto> userResLstOperate1, String resOparateFlg)
    {
        RESDetailDto resGrpDto = new RESDetailDto();
        String resNameForNow = grpDto.getResourceName().trim();

        resGrpDto.setUserIndex(grpDto.getUserIndex());

        // 現在表示されるリソースのチック状態を "false" で初期化します
        String isChecked = "false";

        if (grpDto.getExecMask() != null
                && grpDto.getExecMask().trim().length() > 5)
        {
            String execMask = grpDto.getExecMask().trim();

            if (resOparateFlg.equals(EXEC_MASK_SELECT))
            {
                // 「参照」に、チックがいれビットは「1」を入れてください
                if (execMask.substring(0, 1).equals("1"))
                {
                    isChecked = "true";
                }
            }
            else if (resOparateFlg.equals(EXEC_MASK_INSERT))
            {
                // 「挿入」に、チックがいれビットは「1」を入れてください
                if (execMask.substring(1, 2).equals("1"))
                {
                    isChecked = "true";
                }
            }
            else if (resOparateFlg.equals(EXEC_MASK_UPDATE))
            {
                // 「更新」に、チックがいれビットは「1」を入れてください
                if (execMask.substring(2, 3).equals("1"))
                {
                    isChecked = "true";
                }
            }
            else if (resOparateFlg.equals(EXEC_MASK_DELETE))
            {
                // 「削除」に、チックがいれビットは「1」を入れてください
                if (execMask.substring(3, 4).equals("1"))
                {
                    isChecked = "true";
                }
            }
            else if (resOparateFlg.equals(EXEC_MASK_OPERATION))
            {
                // 「操作」に、チックがいれビットは「1」を入れてください
                if (execMask.substring(4, 5).equals("1"))
                {
                    isChecked = "true";
                }
            }
            else if (resOparateFlg.equals(EXEC_MASK_NON))
            {
                // 「マスクCI」に、チックがいれビットは「1」を入れてください
                if (execMask.substring(5, 6).equals("1"))
                {
                    isChecked = "true";
                }
            }
            else
            {
                // 他の状態の場合、配列から探します。 resNameForNow
                if (execMask.indexOf("1") < 0)
                {
                    // 実行マスクがゼロの時
                    // 若しユーザースタイルにオペレショーンがマスクって「1」を持っていQるなら、ルートのマスク「1」を持っています。
                    for (int i = 0; i < userResLstOperate1.size(); i++)
                    {
                        RESDetailDto grpDtoN = userResLstOperate1.get(i);

                        // 現在表示されるリソース
                        String resNameForNode = grpDtoN.getResourceName()
                                .trim();

                        if (resNameForNode.length() > resNameForNow.length()
                                && resNameForNode.substring(0,
                                        resNameForNow.length()).equals(
                                        resNameForNow)
                                && grpDtoN.getExecMask() != null
                                && grpDtoN.getExecMask().indexOf("1") >= 0)
                        {
                            isChecked = "true";
                            break;
                        }
                    }
                }
                else
                {
                    // auto,非常駐プロセスリソースのチャック状態を「true」で初期にします。
                    isChecked = "true";
                }
            }
        }

        resGrpDto.setResourceName(grpDto.getResourceName().trim().concat(
                new StringBuilder("\u0001").append(isChecked).toString()));

        return resGrpDto;
    }

    /***************************************************************************
     * 当CIのを操作リソースを返します<br>
     * 
     * @param resName
     *            当CIのリソース
     * @return String 当CIの操作リソース
     **************************************************************************/
    private String getResOperation(String resName)
    {
        String resOperation = "";
        // リソース名＋_operateは設定ファイルのキーとする。
        resOperation = myResources.getString(resName.concat("_operate"));
        return resOperation;
    }

    /***************************************************************************
     * DBにユーザーリソースを更新するを行います。<br>
     * 
     * @param flag
     *            更新か新規ユーザーを決めるとのフラグ
     **************************************************************************/
    private void updateResourceDefine(Boolean flag) throws ServiceException
    {
        String strResName = "";
        int iResCnt = userResLstOperate.size();
        RESDetailDto valueDto = new RESDetailDto();
        valueDto.getColumnNameList().clear();
        valueDto.getColumnNameList().add("execMask");

        // 事前条件のユーザーを指定します。
        RESDetailDto keyDto = new RESDetailDto();
        keyDto.getColumnNameList().clear();
        keyDto.getColumnNameList().add("userIndex");
        keyDto.getColumnNameList().add("resourceName");
        keyDto.setUserIndex(resDetailDto.getUserIndex());

        ArrayList<RESDetailDto> newList = new ArrayList<RESDetailDto>();
        iResCnt = newList.size();

        // (1)更新前にユーザグループの名前を取得します。
        // (2)更新後にユーザグループの名前を取得します。
        String[] strGrpAddArr = hidSelectGrpName.split(",");
        String[] strGrpDelArr = hidSelectGrpNameUn.split(",");
        ArrayList<String> LogInfoMsg = new ArrayList<String>();

        int AftDelSize = 0;
        boolean AddFlag;

        while(AftDelSize<strGrpDelArr.length && !strGrpDelArr[AftDelSize].isEmpty())
        {
            AddFlag = true;
            for(int BefDelSize = 0; BefDelSize < unSelectGrpLst.size(); BefDelSize++)
            {
                if(unSelectGrpLst.get(BefDelSize).getDispName().equals(strGrpDelArr[AftDelSize]))
                {
                    AddFlag = false;
                }
            }
            if(AddFlag)
            {
                LogInfoMsg.add(strGrpDelArr[AftDelSize] + " ->  ");
            }
            AftDelSize = AftDelSize+1;
        }

        int AftAddSize = 0;
        boolean DelFlag;
        while(AftAddSize<strGrpAddArr.length && !strGrpAddArr[AftAddSize].isEmpty())
        {
            DelFlag = true;
            for(int BefAddSize = 0; BefAddSize < selectGrpLst.size(); BefAddSize++)
            {
                if(selectGrpLst.get(BefAddSize).getDispName().equals(strGrpAddArr[AftAddSize]))
                {
                    DelFlag = false;
                }
            }
            if(DelFlag)
            {
                LogInfoMsg.add("  -> "+strGrpAddArr[AftAddSize]);
            }
            AftAddSize = AftAddSize+1;
        }

        if (flag)
        {
            for (int i = 0; i < iResCnt; i++)
            {
                // ユーザリソースリストから特定なユーザーのリソースデーターを抽出します
                RESDetailDto grpDto = newList.get(i);

                // 対象となっているユーザーリソース
                String resName = grpDto.getResourceName().trim();

                keyDto.setResourceName(resName);
            }
            this.resourceDefineService.updateResDefine(userInfo,
                    userResLstOperateD, LogInfoMsg, UserID);
        }
        else
        {
            for (int i = 0; i < iResCnt; i++)
            {
                // ユーザリソースリストから特定なユーザーのリソースデーターを抽出します
                RESDetailDto grpDto = newList.get(i);

                // 対象となっているユーザーリソース
                String resName = grpDto.getResourceName().trim();

                keyDto.setResourceName(resName);
            }
            this.resourceDefineService.updateResDefine(userInfo,
                    userResLstOperateD, LogInfoMsg, UserID);
        }
    }

    /***************************************************************************
     * 画面に表示される選択の情報に従って、選択のマスクを設定します。<br>
     ***************************************************************************/
    private void newList2() throws ServiceException
    {
        // ユーザーリソースリストデーター
        String strResName = "";

        for (int j = 0; j < userResLstOperate.size(); j++)
        {
            strResName = userResLstOperate.get(j).getResourceName();

            userResLstOperate.get(j).setResourceName(
                    strResName.substring(0, strResName.length() - 8));
        }

        String tmpMask;
        char[] cResMask = new char[6];
        String[] sResMask = new String[6];
        sResMask[0] = EXEC_MASK_SELECT;
        sResMask[1] = EXEC_MASK_INSERT;
        sResMask[2] = EXEC_MASK_UPDATE;
        sResMask[3] = EXEC_MASK_DELETE;
        sResMask[4] = EXEC_MASK_OPERATION;
        sResMask[5] = EXEC_MASK_NON;

        for (int i = 0; i < userResLstOperate.size(); i++)
        {
            cResMask[0] = '0';
            cResMask[1] = '0';
            cResMask[2] = '0';
            cResMask[3] = '0';
            cResMask[4] = '0';
            cResMask[5] = '0';

            // ユーザリソースリストから特定なユーザーのリソースデーターを抽出します。
            RESDetailDto grpDto1 = userResLstOperate.get(i);
            String resName3 = grpDto1.getResourceName().trim();
            String resName4;

            if (i < userResLstOperate.size() - 1)
            {
                resName4 = userResLstOperate.get(i + 1).getResourceName()
                        .trim();
            }
            else
            {
                resName4 = userResLstOperate.get(i).getResourceName().trim();
            }

            int iResName_len = resName3.length();
            int iResName_len1 = resName4.length();

            for (int j = 0; j < 6; j++)
            {
                tmpMask = FacesUtils.getRequestParameter(resName3.concat(".")
                        .concat(sResMask[j]));

                if ("1".equals(tmpMask))
                {
                    cResMask[j] = '1';
                }
            }

            if (cResMask[0] == '0' && cResMask[1] == '0'
                    && cResMask[2] == '0' && cResMask[3] == '0'
                    && cResMask[4] == '0' && cResMask[5] == '0')
            {
                // ６つのマスク情報を含むリソースを選択されなければ、
                // 対象ユーザーリソースが選択されたか否かを確認します。
                tmpMask = FacesUtils.getRequestParameter(resName3);

                if ("1".equals(tmpMask))
                {
                    cResMask[0] = '1';

                    if (FacesUtils.getRequestParameter("dd" + resName4
                            + ".non") != null)
                    {
                        // コマンド実行権のみ選択されたのです。
                        cResMask[0] = '0';
                    }

                    if (resName4.equals(resName3 + ".select"))
                    {
                        if (FacesUtils.getRequestParameter("dd" + resName4) == null)
                        {
                            cResMask[0] = '0';
                        }
                    }
                    if (resName4.equals(resName3 + ".operation"))
                    {
                        if (FacesUtils.getRequestParameter("dd" + resName4) == null)
                        {
                            cResMask[0] = '0';
                        }
                    }
                    if (resName4.equals(resName3 + ".insert"))
                    {
                        if (FacesUtils.getRequestParameter("dd" + resName4) == null)
                        {
                            cResMask[0] = '0';
                        }
                    }
                    if (resName4.equals(resName3 + ".non"))
                    {
                        if (FacesUtils.getRequestParameter("dd" + resName4) == null)
                        {
                            cResMask[0] = '0';
                        }
                    }
                    if (resName4.equals(resName3 + ".delete"))
                    {
                        if (FacesUtils.getRequestParameter("dd" + resName4) == null)
                        {
                            cResMask[0] = '0';
                        }
                    }
                }
            }
            grpDto1.setExecMask(new String(cResMask));
            userResLstOperate.set(i, (RESDetailDto) grpDto1.clone());
        }
    }

    /***************************************************************************
     * ユーザという自おユーザグループのリソースのマスク情報をスト急合します。 <br>
     * 
     * @param oldList
     *            ユーザ
     * @param grpId
     *            ユーザグループのマスク情報
     * @return newList ユーザとユーザグループの偏差値を持っているリソース情報
     ***************************************************************************/
    private ArrayList<RESDetailDto> mergerExecMask(
            ArrayList<RESDetailDto> oldList, int[] grpId, int userIndex)
            throws ServiceException
    {
        ArrayList<RESDetailDto> newList = new ArrayList<RESDetailDto>();
        HashMap<String, RESDetailDto> newMap = new HashMap<String, RESDetailDto>();

        Iterator<RESDetailDto> iter = oldList.iterator();
        while (iter.hasNext())
        {
            RESDetailDto resDto = iter.next();
            newMap.put(resDto.getResourceName(), resDto);
            newList.add(resDto);
        }

        Condition cond = new Condition();
        RESGRPDto columnDto = new RESGRPDto();

        cond.setColumnDto(columnDto);

        // ソート条件
        ArrayList<SortField> sortKeyList = new ArrayList<SortField>();
        SortField sortField = new SortField();
        sortKeyList.clear();
        sortField = new SortField();
        sortField.setField("resourceName");
        sortKeyList.add(sortField);
        cond.setSortKeyList(sortKeyList);

        RESGRPDto keyDto = new RESGRPDto();
        keyDto.getColumnNameList().clear();
        keyDto.getColumnNameList().add("resGroupId");

        int iGrpNum = 0;
        if (grpId != null)
        {
            iGrpNum = grpId.length;
        }

        int[] iOldResMask = new int[6];
        int[] iNewResMask = new int[6];

        for (int i = 0; i < iGrpNum; i++)
        {
            // ユーザグループのリソースのリソースリストを取得します
            keyDto.setResGroupId(grpId[i]);
            cond.setKeyDto(keyDto);

            SearchResult grpResAll = this.resourceGroupDefineService
                    .referResGroupDefineInsert(userInfo, cond);

            // 例外処理
            if (grpResAll == null)
            {
                return oldList;
            }
            // 文字ごとにストリームのリソースリストのマスク情報をマージします。
            int cntRes = grpResAll.getPageList().size();

            for (int j = 0; j < cntRes; j++)
            {
                // 特定のユーザリソースの情報
                RESGRPDto grpDto = (RESGRPDto) grpResAll.getPageList().get(j);
                String resName = grpDto.getResourceName().trim();
                String execMask = grpDto.getExecMask();

                if (newMap.containsKey(resName))
                {
                    char[] cNewResMask = execMask.toCharArray();

                    RESDetailDto resDto = newMap.get(resName);
                    String oldExecMask = resDto.getExecMask();
                    char[] cOldResMask = (oldExecMask != null ? oldExecMask
                            : EXEC_MASK_ZERO).toCharArray();
                    StringBuffer sbExecMask = new StringBuffer();

                    for (int k = 0; k < 6; k++)
                    {
                        iOldResMask[k] = ((int) cOldResMask[k]) - 48;
                        iNewResMask[k] = ((int) cNewResMask[k]) - 48;
                        iNewResMask[k] = iNewResMask[k] | iOldResMask[k];
                        sbExecMask.append(iNewResMask[k]);
                    }

                    execMask = sbExecMask.toString();
                    resDto.setExecMask(execMask);
                }
                else
                {
                    RESDetailDto resDto = new RESDetailDto();
                    resDto.setUserIndex(userIndex);
                    resDto.setResourceName(resName);
                    resDto.setExecMask(execMask);
                    newMap.put(resName, resDto);
                    newList.add(resDto);
                }
            }
        }

        return newList;
    }

    /***************************************************************************
     * ユーザの自定義データー<br>
     **************************************************************************/
    private void newlist1() // 入出力
    {
        // JSPの自定義データーデータをHashMapに殻納します
        // <option型: <key=リソースＣＩ値,value>
        // リソースＣＩ値:auto
        HashMap<String, Integer> newMap = getSelectResInfoFromJSP();

        // 所持するユーザーリソースリストと指定型ユーザーリソースリストをHashMapで殻納します
        updateCustomResource(userResLstOperateD, newMap);
    }

    /***************************************************************************
     * JSPの自定義データーデータを抽出します<br>
     * 
     * @return result HashMapインスタンス
     ***************************************************************************/
    private HashMap<String, Integer> getSelectResInfoFromJSP()
    {
        String[] arrResInfo = userResourceInfo.split("\r\n");
        // チェック状態のリソース
        HashMap<String, Integer> newMap = new HashMap<String, Integer>();
        int i = 1; // JSP key value Load

        while (i < arrResInfo.length)
        {
            String maskName = arrResInfo[i].trim();

            if ("ddauto".equals(maskName.substring(0, 6)))
            {
                newMap.put(maskName.substring(2, maskName.length()), Integer
                        .parseInt(arrResInfo[i + 1].trim()));
            }

            i += 2;

            // 選択問題用のリソースを取り出します
            newMap.get(maskName.substring(2, maskName.length()));
        }
        return newMap;
    }

    /***************************************************************************
     * JSPの自定義データーにより、ルール変わった後のリソースデーターを取得します<br>
     * 
     * @return resultList 最終的なユーザーのリソースの情報
     ***************************************************************************/
    private ArrayList<RESDetailDto> updateCustomResource(
            ArrayList<RESDetailDto> oldResList, HashMap<String, Integer> newResList)
    {
        // どちらかのリソースがないなら
        if (null == oldResList || oldResList.isEmpty()
                || null == newResList || newResList.isEmpty())
        {
            return oldResList;
        }

        int iUserIdx = oldResList.get(0).getUserIndex();
        ArrayList<RESDetailDto> resultList = new ArrayList<RESDetailDto>();
        HashMap<String, RESDetailDto> resMap = new HashMap<String, RESDetailDto>();

        Iterator<RESDetailDto> iterOld = oldResList.iterator();

        while (iterOld.hasNext())
        {
            // 所持のリソースを取得します
            RESDetailDto resDto = iterOld.next();
            resMap.put(resDto.getResourceName(), resDto);
            resultList.add(resDto);
        }

        Iterator<String> iterNew = newResList.keySet().iterator();
        int iResType = -1;
        int iOperType = -1;
        String resName = "";

        while (iterNew.hasNext())
        {
            resName = iterNew.next();
            iOperType = newResList.get(resName).intValue();

            if ((resName.indexOf(".insert")) != -1)
            {
                iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("INSERT");
            }
            else if ((resName.indexOf(".select")) != -1)
            {
                iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("SELECT");
            }
            else if ((resName.indexOf(".delete")) != -1)
            {
                iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("DELETE");
            }
            else if ((resName.indexOf(".update")) != -1)
            {
                iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("UPDATE");
            }
            else if ((resName.indexOf(".operation")) != -1)
            {
                iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("OPERATION");
            }
            else if ((resName.indexOf(".non")) != -1)
            {
                iResType = AuthorityController.AUTHORITY_TYPE_MAP.get("NON");
            }
            else
            {
                iResType = -1;
            }

            if (iResType == -1)
            {
                continue;
            }

            String keyName = resName.substring(0, resName.lastIndexOf('.'));

            if (resMap.containsKey(keyName))
            {
                RESDetailDto resDto = resMap.get(keyName);
                String execMask = resDto.getExecMask();

                if (iOperType == 2)
                {
                    // もし、該当リソースが「削除」に選定されたなら、リソースを削除します
                    resMap.remove(keyName);
                    resultList.remove(resDto);
                }
                else
                {
                    // 該当リソースの当種別の権限を更新します
                    char[] cResMask = execMask.toCharArray();
                    cResMask[iResType] = String.valueOf(iOperType).charAt(0);
                    resDto.setExecMask(new String(cResMask));
                }
            }
            else
            {
                if (iOperType != 2)
                {
                    // 付加リソースを新規登録します
                    RESDetailDto resDto = new RESDetailDto();
                    resDto.setUserIndex(iUserIdx);
                    resDto.setResourceName(keyName);

                    String execMask = EXEC_MASK_ZERO;
                    char[] cResMask = execMask.toCharArray();
                    cResMask[iResType] = String.valueOf(iOperType).charAt(0);

                    resDto.setExecMask(new String(cResMask));
                    resMap.put(resDto.getResourceName(), resDto);
                    resultList.add(resDto);
                }
            }
        }

        RESDetailDto resDto1 = new RESDetailDto();
        userResLstOperateD.clear();

        // これはユーザのユーザリソースを間接に参照することになります。しかし、
        // これ以上の参照を受けることの意味はありません。
        for (int i = 0; i < resultList.size(); i++)
        {
            resDto1 = resultList.get(i);
            resDto1 = (RESDetailDto) resDto1.clone();
            userResLstOperateD.add(resDto1);
        }

        // リソースリストの並び替え
        Collections.sort(userResLstOperateD,
                new Comparator<RESDetailDto>()
                {
                    public int compare(RESDetailDto obj1, RESDetailDto obj2)
                    {
                        int result = 0;
                        String resName1 = obj1.getResourceName();
                        String resName2 = obj2.getResourceName();

                        if (resName1.compareTo(resName2) < 0)
                        {
                            result = -1;
                        }
                        else if (resName2.compareTo(resName1) < 0)
                        {
                            result = 1;
                        }

                        return result;
                    }
                });
        return userResLstOperateD;
    }

    /***************************************************************************
     * リソース定義情報を取得します。<br>
     * 
     * @return resDetailDto リソース定義情報
     **************************************************************************/
    public RESDetailDto getResDetailDto()
    {
        return resDetailDto;
    }

    /***************************************************************************
     * リソース定義情報を設定します。<br>
     * 
     * @param resDetailDto
     *            リソース定義情報
     **************************************************************************/
    public void setResDetailDto(RESDetailDto resDetailDto)
    {
        this.resDetailDto = resDetailDto;
    }

    /***************************************************************************
     * リソース定義サービスを取得します。<br>
     * 
     * @return resourceDefineService リソース定義サービス
     **************************************************************************/
    public ResourceDefineService getResourceDefineService()
    {
        return resourceDefineService;
    }

    /***************************************************************************
     * リソース定義サービスを設定します。<br>
     * 
     * @param resourceDefineService
     *            リソース定義サービス
     **************************************************************************/
    public void setResourceDefineService(
            ResourceDefineService resourceDefineService)
    {
        this.resourceDefineService = resourceDefineService;
    }

    /***************************************************************************
     * 選択されたユーザリソースのリストを取得します。<br>
     * 
     * @return selectGrpLst 選択されたユーザリソースのリスト
     **************************************************************************/
    public ArrayList<RESGRPDetailDto> getSelectGrpLst()
    {
        return selectGrpLst;
    }

    /***************************************************************************
     * 選択されたユーザリソースのリストを設定します。<br>
     * 
     * @param selectGrpLst
     *            選択されたユーザリソースのリスト
     **************************************************************************/
    public void setSelectGrpLst(ArrayList<RESGRPDetailDto> selectGrpLst)
    {
        this.selectGrpLst = selectGrpLst;
    }

    /***************************************************************************
     * 選択されていないユーザリソースのリストを取得します。<br>
     * 
     * @return unSelectGrpLst 選択されていないユーザリソースのリスト
     **************************************************************************/
    public ArrayList<RESGRPDetailDto> getUnSelectGrpLst()
    {
        return unSelectGrpLst;
    }

    /***************************************************************************
     * 選択されていないユーザリソースのリストを設定します。<br>
     * 
     * @param unSelectGrpLst
     *            選択されていないユーザリソースのリスト
     **************************************************************************/
    public void setUnSelectGrpLst(ArrayList<RESGRPDetailDto> unSelectGrpLst)
    {
        this.unSelectGrpLst = unSelectGrpLst;
    }

    /***************************************************************************
     * ユーザリソースのリストを取得します。<br>
     * 
     * @return userResLst ユーザリソースのリスト
     **************************************************************************/
    public ArrayList<RESDetailDto> getUserResLst()
    {
        return userResLst;
    }

    /***************************************************************************
     * ユーザリソースのリストを設定します。<br>
     * 
     * @param userResLst
     *            ユーザリソースのリスト
     **************************************************************************/
    public void setUserResLst(ArrayList<RESDetailDto> userResLst)
    {
        this.userResLst = userResLst;
    }

    /***************************************************************************
     * ユーザリソースのリストを取得します。<br>
     * 
     * @return userResLstOperate ユーザリソースのリスト
     **************************************************************************/
    public ArrayList<RESDetailDto> getUserResLstOperate()
    {
        return userResLstOperate;
    }

    /***************************************************************************
     * ユーザリソースのリストを設定します。<br>
     * 
     * @param userResLstOperate
     *            ユーザリソースのリスト
     **************************************************************************/
    public void setUserResLstOperate(ArrayList<RESDetailDto> userResLstOperate)
    {
        this.userResLstOperate = userResLstOperate;
    }

    /***************************************************************************
     * 選択されたグループIDを取得します。<br>
     * 
     * @return selectGrpId 選択されたグループID
     **************************************************************************/
    public String getSelectGrpId()
    {
        return selectGrpId;
    }

    /***************************************************************************
     * 選択されたグループIDを設定します。<br>
     * 
     * @param selectGrpId
     *            選択されたグループID
     **************************************************************************/
    public void setSelectGrpId(String selectGrpId)
    {
        this.selectGrpId = selectGrpId;
    }

    /***************************************************************************
     * 選択されていないグループIDを取得します。<br>
     * 
     * @return unSelectGrpId 選択されていないグループID
     **************************************************************************/
    public String getUnSelectGrpId()
    {
        return unSelectGrpId;
    }

    /***************************************************************************
     * 選択されていないグループIDを設定します<br>
     * 
     * @param unSelectGrpId
     *            選択されていないグループID
     **************************************************************************/
    public void setUnSelectGrpId(String unSelectGrpId)
    {
        this.unSelectGrpId = unSelectGrpId;
    }

    /***************************************************************************
     * タブのIDを取得します。<br>
     * 
     * @return tabIndex タブのID
     **************************************************************************/
    public String getTabIndex()
    {
        return tabIndex;
    }

    /***************************************************************************
     * タブのIDを設定します。<br>
     * 
     * @param tabIndex
     *            タブのID
     **************************************************************************/
    public void setTabIndex(String tabIndex)
    {
        this.tabIndex = tabIndex;
    }

    /***************************************************************************
     * New ユーザリソースの情報を取得します。<br>
     * 
     * @return userResLstOperate1 New ユーザリソースの情報
     **************************************************************************/
    public ArrayList<RESDetailDto> getUserResLstOperate1()
    {
        return userResLstOperate1;
    }

    /***************************************************************************
     * New ユーザリソースの情報を設定します。<br>
     * 
     * @param userResLstOperate1
     *            New ユーザリソースの情報
     **************************************************************************/
    public void setUserResLstOperate1(
            ArrayList<RESDetailDto> userResLstOperate1)
    {
        this.userResLstOperate1 = userResLstOperate1;
    }

    /***************************************************************************
     * リソースグループ定義サービスを取得します。<br>
     * 
     * @return resourceGroupDefineService リソースグループ定義サービス
     **************************************************************************/
    public ResourceGroupDefineService getResourceGroupDefineService()
    {
        return resourceGroupDefineService;
    }

    /***************************************************************************
     * リソースグループ定義サービスを設定します。<br>
     * 
     * @param resourceGroupDefineService
     *            リソースグループ定義サービス
     **************************************************************************/
    public void setResourceGroupDefineService(
            ResourceGroupDefineService resourceGroupDefineService)
    {
        this.resourceGroupDefineService = resourceGroupDefineService;
    }

    /***************************************************************************
     * ログインしたユーザ情報を取得します。<br>
     * 
     * @return userInfo ログインしたユーザ情報
     **************************************************************************/
    public UserInfo getUserInfo()
    {
        return userInfo;
    }
    
    /***************************************************************************
     * ユーザIDを設定します。<br>
     **************************************************************************/
    public void setUserID(String UserID)
    {
        this.UserID = UserID;
    }
    
    /***************************************************************************
     * ユーザIDを取得します。<br>
     **************************************************************************/
    public String getUserID()
    {
        return this.UserID;
    }

    /***************************************************************************
     * 認証情報を設定します。<br>
     **************************************************************************/
    public void setUserInfo(UserInfo userInfo)
    {
        this.userInfo = userInfo;
    }
    
    /***************************************************************************
    * フェイスコンテキストを取得します。<br>
    ***************************************************************************/
   private static FacesContext getContext()
   {
      return FacesContext.getCurrentInstance();
   }

    /***************************************************************************
     * 隠し要素に格納するのユーザリソースグループ情報を取得します。<br>
     **************************************************************************/
    public String getHidSelectGrpName()
    {
        return hidSelectGrpName;
    }

    /***************************************************************************
     * 隠し要素に格納するのユーザリソースグループ情報を設定します。<br>
     **************************************************************************/
    public void setHidSelectGrpName(String hidSelectGrpName)
    {
        this.hidSelectGrpName = hidSelectGrpName;
    }

    /***************************************************************************
     * 隠し要素に格納するのユーザリソースグループ情報の取得します。<br>
     **************************************************************************/
    public String getHidSelectGrpIdUn()
    {
        return hidSelectGrpIdUn;
    }

    /***************************************************************************
     * 隠し要素に格納するのユーザリソースグループ情報を設定します。<br>
     **************************************************************************/
    public void setHidSelectGrpIdUn(String hidSelectGrpIdUn)
    {
        this.hidSelectGrpIdUn = hidSelectGrpIdUn;
    }

    /***************************************************************************
     * 隠し要素に格納するのユーザリソースグループ情報を取得します。<br>
     **************************************************************************/
    public String getHidSelectGrpNameUn()
    {
        return hidSelectGrpNameUn;
    }

    /***************************************************************************
     * 隠し要素に格納するのユーザリソースグループ情報を設定します。<br>
     **************************************************************************/
    public void setHidSelectGrpNameUn(String hidSelectGrpNameUn)
    {
        this.hidSelectGrpNameUn = hidSelectGrpNameUn;
    }

    /***************************************************************************
     * 隠し要素に格納するのユーザリソースグループ情報を取得します。<br>
     **************************************************************************/
    public String getHidSelectGrpIdBe()
    {
        return hidSelectGrpIdBe;
    }

    /***************************************************************************
     * 隠し要素に格納するのユーザリソースグループ情報を設定します。<br>
     **************************************************************************/
    public void setHidSelectGrpIdBe(String hidSelectGrpIdBe)
    {
        this.hidSelectGrpIdBe = hidSelectGrpIdBe;
    }

    /***************************************************************************
     * 所持ユーザーリソースのリストを取得します。<br>
     * 
     * @return userResLstOperateD 所持ユーザーリソースのリスト
     **************************************************************************/
    public ArrayList<RESDetailDto> getUserResLstOperateD()
    {
        return userResLstOperateD;
    }

    /***************************************************************************
     * 所持ユーザーリソースのリストを設定します。<br>
     * 
     **************************************************************************/
    public void setUserResLstOperateD(
            ArrayList<RESDetailDto> userResLstOperateD)
    {
        this.userResLstOperateD = userResLstOperateD;
    }

    /***************************************************************************
     * 表示するユーザーリソースリストを取得します。<br>
     * 
     * @return userResLstNoMaskD 表示するユーザーリソースリスト
     **************************************************************************/
    public ArrayList<RESDetailDto> getUserResLstNoMaskD()
    {
        return userResLstNoMaskD;
    }

    /***************************************************************************
     * 表示するユーザーリソースリストを設定します。<br>
     * 
     **************************************************************************/
    public void setUserResLstNoMaskD(
            ArrayList<RESDetailDto> userResLstNoMaskD)
    {
        this.userResLstNoMaskD = userResLstNoMaskD;
    }

    /***************************************************************************
     * ユーザリソースを選択する時、選択している内容を設定します。<br>
     * 
     * @param userResourceInfo
     *            ユーザリソースを選択する時、選択している内容
     **************************************************************************/
    public void setUserResourceInfo(String userResourceInfo)
    {
        this.userResourceInfo = userResourceInfo;
    }

    /***************************************************************************
     * ユーザリソースを選択する時、選択している内容を取得します。<br>
     * 
     * @return userResourceInfo
     *            ユーザリソースを選択する時、選択している内容
     **************************************************************************/
    public String getUserResourceInfo()
    {
        return userResourceInfo;
    }
}
