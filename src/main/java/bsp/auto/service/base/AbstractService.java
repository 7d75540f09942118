/*
 * Runs register, update and delete requests through one fixed sequence: an operation-level
 * permission check, then a subclass's existence lookup and a field-level permission check (in an
 * order that depends on the operation), then the subclass's own execute hook. Every path ends by
 * flushing the queued security-log entries, whether it succeeds or fails. The instance holds three
 * pieces of state: the user whose resource-authority map drives every check, the utility object
 * that writes logs and reads agent data, and a log queue that subclasses fill before calling.
 * Helpers for optimistic-lock date comparison, agent version checks and replication-status checks
 * sit alongside.
 */
package bsp.auto.service.base;

import bsp.auto.com.authority.AuthorityController;
import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.BaseUtils;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.SecurityLogInfo;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.base.AbstractDto;
import bsp.auto.dto.search.Condition;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Subclasses supply checkExist and the three execute hooks. Because the permission checks
 * dereference getUserInfo(), setUserInfo must be called before any operation that passes non-null
 * resource arrays.
 */
public abstract class AbstractService {

	/** ネットワーク監視機能リプリケート中エージェントステータス情報 */
	private static final int REPLICATE_IN_PROGRESS = 5;

    /** サービスログの成功メッセージ用 */
    protected static final ServiceException LOG_SUCCESS = null;

    /** バージョンチェック用 */
    protected static final String VERSION = "7.1.0";

    /**
     * Message text passed as the single replacement parameter of every 10200001 permission error
     * raised here.
     */
    protected static final String RUN = FacesUtils.getMessageResource("execute");

    /**
     * Prefix used both to collect a DTO's getters and to build the getter name for a field in
     * checkSecondAuthority.
     */
    protected static final String GET = "get";

    /** アカウント情報 */
    protected UserInfo userInfo;

    /** ベースクラス */
    protected BaseUtils baseUtils;

    /** セキュリティログ出力用 */
    protected List<SecurityLogInfo> logInfoList = new ArrayList<SecurityLogInfo>();

    //--------------------------------------------------------------------------
    // 登録処理メイン
    //--------------------------------------------------------------------------
    /**
     * 登録処理メイン
     *
     * @param accResources String[]
     * @param secondResources String[]
     * @param insertValue AbstractDto
     * @return AbstractDto
     * @exception ServiceException
     */
    protected AbstractDto regist(String[] accResources, String[] secondResources, AbstractDto insertValue)
    throws ServiceException {

        AbstractDto ret = null;

        // For registration no stored row exists yet, so the field-level check is judged on the
        // incoming value before checkExist runs with isRegist set to true.
        try {
            //アカウント権限チェック
            checkMethodAuthority(accResources);
            //第二アカウント権限チェック
            checkSecondAuthority(secondResources, insertValue);

            //DB存在チェック
            checkExist(insertValue, true);

            //登録処理
            ret = executeRegist(insertValue);

        } catch (ServiceException e) {

            //エラー内容をセキュリティログ出力
            outputSecurityLog(e);
            // The same exception is rethrown after logging, and outputSecurityLog has already
            // cleared the queue, so the success log below is never reached on failure.
            throw e;
        }

        //正常終了ログ出力
        outputSecurityLog(LOG_SUCCESS);

        return ret;
    }

    /**
     * 登録処理個別処理
     *
     * @param insertValue AbstractDto
     * @return AbstractDto
     * @exception ServiceException
     */
    protected abstract AbstractDto executeRegist(AbstractDto insertValue)
    throws ServiceException;

    //--------------------------------------------------------------------------
    // 更新処理メイン
    //--------------------------------------------------------------------------
    /**
     * 更新処理メイン
     *
     * @param accResources String[]
     * @param secondResources String[]
     * @param value AbstractDto
     * @param key AbstractDto
     * @return AbstractDto
     * @exception ServiceException
     */
    protected AbstractDto update(String[] accResources, String[] secondResources, AbstractDto value, AbstractDto key)
    throws ServiceException {

        AbstractDto ret = null;

        // checkExist runs before the field-level check because that check must use the stored row
        // it returns, not the new values about to be written.
        try {
            //アカウント権限チェック
            checkMethodAuthority(accResources);
            //DB存在チェック
            AbstractDto nowData = checkExist(key, false);
            //第二アカウント権限チェック
            checkSecondAuthority(secondResources, nowData);
            //更新処理
            ret = executeUpdate(value, key);

        } catch (ServiceException e) {

            //エラー内容をセキュリティログ出力
            outputSecurityLog(e);
            // Rethrown unchanged after the queue is flushed as a single error entry.
            throw e;
        }

        //正常終了ログ出力
        outputSecurityLog(LOG_SUCCESS);

        return ret;
    }

    /**
     * 更新処理個別処理
     *
     * @param value AbstractDto
     * @param key AbstractDto
     * @return AbstractDto
     * @exception ServiceException
     */
    protected abstract AbstractDto executeUpdate(AbstractDto value,
            AbstractDto key) throws ServiceException;

    //--------------------------------------------------------------------------
    // 削除処理メイン
    //--------------------------------------------------------------------------
    /**
     * 削除処理メイン
     *
     * @param accResources String[]
     * @param secondResources String[]
     * @param deleteKey AbstractDto
     * @return int
     * @exception ServiceException
     */
    protected int delete(String[] accResources, String[] secondResources, AbstractDto deleteKey)
    throws ServiceException {

        int ret = 0;

        // Same order as update: the stored row found by deleteKey is what the field-level
        // permission check examines.
        try {
            //アカウント権限チェック
            checkMethodAuthority(accResources);

            //DB存在チェック
            AbstractDto nowData = checkExist(deleteKey, false);

            //第二アカウント権限チェック
            checkSecondAuthority(secondResources, nowData);

            //削除処理
            ret = executeDelete(deleteKey);

        } catch (ServiceException e) {

            //エラー内容をセキュリティログ出力
            outputSecurityLog(e);
            throw e;
        }

        //正常終了ログ出力
        outputSecurityLog(LOG_SUCCESS);

        return ret;
    }

    /**
     * 削除処理個別処理
     *
     * @param deleteKey AbstractDto
     * @return int
     * @exception ServiceException
     */
    protected abstract int executeDelete(AbstractDto deleteKey) throws ServiceException;

    //--------------------------------------------------------------------------
    // アカウント権限チェック
    //--------------------------------------------------------------------------
    /**
     * アカウント権限チェック
     * リソースとアクセス種別が必須設定
     *
     * @param accResources String[]
     * @exception ServiceException
     */
    protected void checkMethodAuthority(String[] accResources)
    throws ServiceException {

        // A null or empty array performs no check at all, so the operation is allowed at this
        // stage.
        if (accResources != null) {

            //指定されたリソースとアクセス種別から権限チェック
            for (int i = 0; i < accResources.length; i++ ) {
                // Each entry must read "resource,type" with at least one comma. Without one,
                // resource[1] throws an index exception, which is not converted to a
                // ServiceException.
                String[] resource = accResources[i].split(",");
                String resourceName = resource[0];
                String authorityType = resource[1];

            	//利用権限：配下のリソースを持つ場合は当該リソースのチェックを終了する
            	boolean hasChildResource = false;
            	// Key set of the user's resource-authority map, scanned for keys that extend the
            	// requested resource.
            	Set<String> rscNameArray=this.getUserInfo().getResourceAuthority().keySet();
                for(Iterator<String> rscIterator=rscNameArray.iterator();rscIterator.hasNext();){
                	String rscName=rscIterator.next();
                	// The match needs the resource name followed by a dot at position 0. For
                	// resource "net", the key "net.chart" counts as a child and skips this entry's
                	// check, while "network" does not.
                	if(rscName.indexOf(resourceName+".")==0){
                		hasChildResource = true;
                		break;
                	}
                }
                if (hasChildResource) {
                    continue;
                }
                
                // The first entry that fails throws immediately, and later entries are not
                // examined.
                if (!AuthorityController.isAuthorized(
                        getUserInfo().getResourceAuthority(), resourceName, authorityType)) {
                    String[] param = {RUN};
                    throw new ServiceException(10200001L, 1L, param, 0L, null);
                }
            }

        }

    }

    /**
     * アカウント権限チェック
     * リソースとアクセス種別が必須設定
     *
     * @param accResources String[]
     * @exception ServiceException
     */
    protected void checkMethodAuthorityExp(String[] accResources)
    throws ServiceException {

        // Same check as checkMethodAuthority but without the child-resource skip, so every entry
        // goes to AuthorityController.isAuthorized.
        if (accResources != null) {

            //指定されたリソースとアクセス種別から権限チェック
            for (int i = 0; i < accResources.length; i++ ) {
                String[] resource = accResources[i].split(",");
                String resourceName = resource[0];
                String authorityType = resource[1];

                if (!AuthorityController.isAuthorized(
                        getUserInfo().getResourceAuthority(), resourceName, authorityType)) {
                    String[] param = {RUN};
                    throw new ServiceException(10200001L, 1L, param, 0L, null);
                }
            }

        }

    }

    /**
     * 第二アカウント権限チェック
     * 更新する前に、現在のDB値で判断する
     * 判断は第二アカウントすべてが更新できる場合のみ更新できる（AND判断）
     * また、TermやDate等の日付形式の場合は、ワイルドカード利用可否の判断のみ行い、
     * 日付が一致している場合のみチェックので、呼び出し意は注意すること。
     *
     * @param secondResources String[]
     * @param nowData AbstractDto
     * @exception ServiceException
     */
    @SuppressWarnings("unchecked")
    protected void checkSecondAuthority(String[] secondResources, AbstractDto nowData)
    throws ServiceException {

        // hasAuthority turns false only on status 1. hasOKAuthority stays 0 if neither status 2
        // nor 3 was seen, becomes 2 once any status 2 appears, and becomes 3 when only status 3
        // appeared.
        boolean hasAuthority = true;
        //ワイルドカードisがあった場合は2、notのみの場合は3を設定し比較
        int hasOKAuthority = 0;
        int AuthorityStatus = 0;

        // When the array is non-null, nowData must be non-null, because its class is read before
        // the try block.
        if (secondResources != null) {

            //nowDataのgetメゾット全取得
            Method[] methodAll = nowData.getClass().getMethods();
            // Built from getMethods(), which includes inherited public methods such as getClass.
            // An overloaded name keeps whichever Method is put last.
            HashMap<String, Method> getMethodMap = new HashMap<String, Method>();
            for (int i = 0; i < methodAll.length; i++) {
                if (methodAll[i].getName().indexOf(GET) == 0) {
                    getMethodMap.put(methodAll[i].getName(), methodAll[i]);
                }
            }

            //指定された第二アカウントすべてをチェック
            for (int i = 0; i < secondResources.length; i++ ) {
                // Entries need three comma-separated parts, "resource,type,field", or an index
                // exception escapes.
                String[] resource = secondResources[i].split(",");
                String resourceName = resource[0];
                String authorityType = resource[1];
                String fieldName = resource[2];

                //DTOから指定されたフィールドのgetメソットを生成
                String getMethodName = GET + StringUtils.firstUpperCase(fieldName);
                String fieldValue = "";
                // A field with no matching getter yields null here. The invoke below then fails
                // and is wrapped as permission error 10200001, as is a getter whose return value
                // is not a String.
                Method getMethod = getMethodMap.get(getMethodName);

                try {
                    fieldValue = (String) getMethod.invoke(nowData);
                } catch (Exception e) {
                    String[] param = {RUN};
                    throw new ServiceException(10200001L, 1L, param, 0L, e);
                }

                // Each entry is checked against the value read from the DTO, and the returned
                // status drives the switch.
                AuthorityStatus = AuthorityController.isAuthorizedSecond(
                        getUserInfo().getResourceAuthority(), resourceName, authorityType, fieldValue);
                switch(AuthorityStatus){
                // Status 1 denies outright, and the break at the end of the loop stops checking
                // further entries.
                case 1:
                    hasAuthority = false;
                    break;
                // Once status 2 is recorded it is never downgraded, so the pair [3, 2] or [2, 3]
                // ends as 2 and passes.
                case 2:
                    //最初にisがきても、ある限りはis
                    hasOKAuthority=2;
                    break;
                case 3:
                    // Status 3 only counts while no status 2 has been seen, so [3, 0] ends as 3
                    // and is rejected below.
                    if(hasOKAuthority!=2){
                        hasOKAuthority=3;
                    }
                    break;
                default:
                    //何もしない
                    break;
                }
                if (!hasAuthority) {
                    break;
                }
            }
        }

        // A result made only of status-3 entries is treated as denial even though no entry
        // returned status 1.
        if (hasOKAuthority == 3) {
            hasAuthority = false;
        }

        if (!hasAuthority) {
            String[] param = {RUN};
            throw new ServiceException(10200001L, 1L, param, 0L, null);
        }

    }

    //--------------------------------------------------------------------------
    // DB存在チェック
    //--------------------------------------------------------------------------
    /**
     * DB存在チェック
     *
     * @param dto AbstractDto
     * @param isRegist boolean
     * @return AbstractDto
     * @exception ServiceException
     */
    protected abstract AbstractDto checkExist(AbstractDto dto, boolean isRegist)
    throws ServiceException;

    //--------------------------------------------------------------------------
    // 整合性チェック
    //--------------------------------------------------------------------------
    /**
     * 整合性チェック
     *
     * @param oldDto AbstractDto
     * @param nowDto AbstractDto
     * @exception ServiceException
     */
    protected void checkDate(AbstractDto oldDto, AbstractDto nowDto)
    throws ServiceException {

        // パラメータ情報の取得
        String oldDate = oldDto.getLastUpdDate();
        // The four values read here are the last-update date and time of the previously read
        // record and of the current one; all four must be non-null and both pairs equal.
        String oldTime = oldDto.getLastUpdTime();
        String nowDate = nowDto.getLastUpdDate();
        String nowTime = nowDto.getLastUpdTime();

        // 旧日付チェック 新日付チェック 日付の一致チェック
        if (oldDate != null && oldTime != null && nowDate != null && nowTime != null
                && oldDate.equals(nowDate) && oldTime.equals(nowTime)) {
        } else {
            // Reached when any of the four values is null or either pair differs. For example, the
            // same date with different times throws 10400007 with no parameters.
            String[] param = {};
            throw new ServiceException(10400007L, 1L, param, 0L, null);
        }
    }

    //--------------------------------------------------------------------------
    // セキュリティログ出力
    //--------------------------------------------------------------------------
    /**
     * セキュリティログ出力
     *
     * @param e ServiceException
     * @exception ServiceException
     */
    protected void outputSecurityLog(ServiceException e)
    throws ServiceException {
        //ログ出力
        if (logInfoList == null || logInfoList.size() == 0) {
            // With nothing queued, failures are not logged either, and baseUtils is never touched.
            return;
        }

        // On failure only the first queued entry survives: its item name is blanked, its detail is
        // set to the exception message, and every other entry is discarded.
        if (e != null) {
            //先頭データをエラーログ用として利用（グループ種別まで）
            SecurityLogInfo logInfo = logInfoList.get(0);

            logInfo.setItemName("");
            logInfo.setDetail(e.getMessage());

            logInfoList.clear();
            logInfoList.add(logInfo);
        }

        //ログ出力
        for (int i = 0; i < logInfoList.size(); i++) {
            // baseUtils must be set before this point whenever the queue is non-empty.
            baseUtils.outputSecurityLog(logInfoList.get(i));
        }

        // Clearing the queue here keeps entries from one operation out of the next call on the
        // same instance.
        logInfoList.clear();

    }

    //--------------------------------------------------------------------------
    // エージェントバージョンチェック
    //--------------------------------------------------------------------------
    /**
     * エージェントバージョンチェック
     *
     * @param agentName String
     * @return boolean
     * @exception ServiceException
     */
    protected boolean checkAgentVersion(String agentName) throws ServiceException {

        //エージェントバージョン取得
        String version = baseUtils.referAgentVersion(agentName);

        //エージェントバージョンチェック
        if (VERSION.compareTo(version) <= 0) {
            // True when the agent version sorts at or after VERSION. A null version from
            // referAgentVersion makes compareTo throw.
            return true;
        } else {
            return false;
        }
    }

	//--------------------------------------------------------------------------
	// リプリケート中チェック
	//     リプリケート中かどうかをチェックする
	//--------------------------------------------------------------------------
	/**
	 * リプリケート中チェック
	 *
	 * <pre>
	 * パラメータのエージェント名からエージェントステータスを参照し、
	 * リプリケート中の場合は例外とする
	 * </pre>
	 *
	 * @param agentName エージェント名
	 * @exception ServiceException 処理例外
	 */
	protected void checkReplicate(String agentName) throws ServiceException {

		// A null agent name leaves the status at 0, which does not match the replication value, so
		// the check passes without querying baseUtils.
		int status = 0;

		if (agentName != null) {
			status = baseUtils.referAgentStatus(agentName);
		}

		boolean isReplicating = status == REPLICATE_IN_PROGRESS;
		if (isReplicating) {
			String[] param = {};
			// Thrown only when the looked-up status equals REPLICATE_IN_PROGRESS, with an empty
			// parameter array.
			throw new ServiceException(10300010L, 1L, param, 0L, null);
		}

	}
    /**
     * メンテモードチェック
     * <pre>
     * 表や画面によりチェックするオブジェクトが異なるので、
     * 引数がある表は下記のパターンとする。
     * Condition oneCondition = new Condition();
     * oneCondition
     * 　.setViewSql(S1TblXXDto.class.getName());
     *  oneCondition
     *    .setViewSql(S1TblXXDto.class.getName());
     *  oneCondition
     *    .setKey(Dto.getXxxId());
     * </pre>
     * @param userInfo UserInfo
     * @param condition Condition
     * @return AbstractDto
     * @exception ServiceException Exception
     */
    public AbstractDto referMntOptFlag(UserInfo userInfo, Condition condition)
    throws ServiceException {

        //子クラスで実装
        return null;
    }

    /**
     * userInfo を取得します。
     *
     * @return userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }


    /**
     * @param userInfo セットする userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        // Must be set before any check that reads the resource-authority map.
        this.userInfo = userInfo;
    }


    /**
     * baseUtils を取得します。
     *
     * @return baseUtils
     */
    public BaseUtils getBaseUtils() {
        return baseUtils;
    }


    /**
     * @param baseUtils セットする baseUtils
     */
    public void setBaseUtils(BaseUtils baseUtils) {
        this.baseUtils = baseUtils;
    }
}
