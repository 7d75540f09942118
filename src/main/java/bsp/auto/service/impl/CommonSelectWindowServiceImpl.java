/*
 * Serves the shared selection window. After storing the user info, it checks permissions according
 * to the key DTO's reqInfoKey: holidayIdSelect needs HOLIDY_REFER, and nine operate kinds need
 * WATCHNET_REFER. Four list kinds are answered without the DAO. For these, the key DTO carries the
 * list as one comma-separated string, and each item that matches selectKey becomes a result row.
 * Every other key is answered by CommonSelectWindowDao.
 */
package bsp.auto.service.impl;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dao.CommonSelectWindowDao;
import bsp.auto.dto.CommonSelectWindowDto;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.CommonSelectWindowService;
import bsp.auto.service.base.AbstractService;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectWindowServiceImpl
        extends AbstractService
        implements CommonSelectWindowService {

    private static final String[] HOLIDY_REFER = { "auto.master.holmst,SELECT" };

    private static final String[] WATCHNET_REFER = { "auto.watch.network.net,SELECT" };

    private CommonSelectWindowDao commonSelectWindowDao;

    /**
     * 共通選択ウィンドウを参照します。
     * 
     * @param userInfo ユーザー情報
     * @param cond     条件情報
     * @return 検索結果
     * @throws ServiceException サービス例外
     */
    @Override
    public SearchResult referCommonSelectWindow(UserInfo userInfo, Condition cond)
            throws ServiceException {
        super.setUserInfo(userInfo);

        CommonSelectWindowDto keyDto = (CommonSelectWindowDto) cond.getKeyDto();

        String reqInfoKey = keyDto.getReqInfoKey();
        // selectKey matters only in the list branch below, where a null value would fail at
        // replaceAll.
        String selectKey = keyDto.getSelectKey();

        // 休日ID選択の場合
        if ("holidayIdSelect".equals(reqInfoKey)) {
            checkMethodAuthority(HOLIDY_REFER);
        }
        // These key sets do not overlap with the holiday key, so at most one kind of permission
        // check runs for each request.
        if ("releaseOperate".equals(reqInfoKey) || "cancelOperate".equals(reqInfoKey)
                || "resetOperate".equals(reqInfoKey)
                || "systemResetOperate".equals(reqInfoKey) || "freeOperate".equals(reqInfoKey)
                || "startOperate".equals(reqInfoKey) || "holdOperate".equals(reqInfoKey)
                || "tomOperate".equals(reqInfoKey) || "monitorOperate".equals(reqInfoKey)) {
            checkMethodAuthorityExp(WATCHNET_REFER);
        }

        // 一覧文字列から選択キーに一致する項目を抽出する
        if ("executingNetworkInformation".equals(reqInfoKey)
                || "resourceTakeInformation".equals(reqInfoKey)
                || "abendInformationList".equals(reqInfoKey)
                || "networkCheckFileList".equals(reqInfoKey)) {
            List<CommonSelectWindowDto> resultList = new ArrayList<CommonSelectWindowDto>();
            String itemStr = keyDto.getItemsList();
            // split drops trailing empty strings, so "a,b," gives two items, while an empty
            // itemsList gives one empty item.
            String[] itemStrList = itemStr.split(",");

            int len = itemStrList.length;

            for (int i = 0; i < len; i++) {
                // Each '$' gets a backslash in front of it and trailing whitespace is cut, so "ab$
                // " becomes "ab\$". The result is then passed through StringUtils.addYenSign to
                // build the pattern for matchPattern.
                String regpng = selectKey.replaceAll("\\$", "\\\\\\$").replaceAll("\\s+$", "");
                regpng = StringUtils.addYenSign(regpng);
                // A selectKey that is empty or only whitespace accepts every item without any
                // matching.
                if ("".equals(selectKey.trim()) || StringUtils.matchPattern(itemStrList[i], regpng)) {

                    CommonSelectWindowDto commonSelectWindowDto = new CommonSelectWindowDto();
                    // Only ExecColumn1 is filled, so each row holds one list item, and rows keep
                    // their order in the list.
                    commonSelectWindowDto.setExecColumn1(itemStrList[i]);
                    resultList.add(commonSelectWindowDto);
                }
            }

            // The whole filtered list is passed along with the condition's page count and page as
            // given.
            return new SearchResult(cond.getPageCount(), cond.getPage(), resultList);
        }
        // Every other key, including the operate and holiday kinds that were checked above, is
        // answered by the DAO with the original condition.
        return commonSelectWindowDao.referCommonSelectWindow(userInfo, cond);
    }

    @Override
    protected int executeDelete(AbstractDto dto)
            throws ServiceException {
        return 0;
    }

    @Override
    protected AbstractDto executeRegist(AbstractDto dto)
            throws ServiceException {
        return null;
    }

    @Override
    protected AbstractDto executeUpdate(AbstractDto value, AbstractDto key)
            throws ServiceException {
        return null;
    }

    @Override
    protected AbstractDto checkExist(AbstractDto key, boolean registFlg)
            throws ServiceException {
        return null;
    }

    public CommonSelectWindowDao getCommonSelectWindowDao() {
        return commonSelectWindowDao;
    }

    public void setCommonSelectWindowDao(CommonSelectWindowDao commonSelectWindowDao) {
        this.commonSelectWindowDao = commonSelectWindowDao;
    }

}
