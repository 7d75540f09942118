package bsp.auto.com.util;

import bsp.auto.dao.jni.AplHandler;
import bsp.auto.dao.jni.AutoServerAPI;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.service.base.ServiceException;

import java.sql.Connection;
import java.sql.SQLException;

public class AutoServerAPIUtils {
	/**
	 * jni接続 test
	 * エラー時、接続を切断する。
	 * @param apl <code>AplHandler</code>
     * @param jniStatus <code>JniStatus</code>
	 * @param conn <code>Connection</code>
	 * @throws ServiceException 例外エラー
	 * @throws SQLException 例外エラー
	 */
	public static void testconnect(AplHandler apl, JniStatus jniStatus, Connection conn) throws ServiceException, SQLException{
		// On failure the connection is closed before throwing. Callers must not reuse conn after a
		// ServiceException from here.
		boolean test = AutoServerAPI.testconnect(apl, jniStatus);
		if (!test){
			conn.close();
			String[] param = new String[]{};
            throw new ServiceException(ErrorMessage.ERR_CD_10100006,
            		ErrorMessage.ERR_CD_00000003,param,0L,null);
		}
	}

	/**
	 * AutoServer関数戻り値変換
	 * 戻り値を更に細かく戻す
	 * @param detailCode 詳細コード
	 * @param defaultCode デフォルトコード
	 * @return 変換後のcode
	 */
	public static long convertAMCSReturnCode(long detailCode,long defaultCode) {
		// Detail codes 4, 8, 12 and 16 map to agent errors, and any other code returns defaultCode
		// unchanged. For example (8, X) gives ERR_CD_10400027 and (0, X) gives X.
		long returnCode = defaultCode;
		if (detailCode == 4L){
			returnCode = ErrorMessage.ERR_CD_10400026;
		} else if (detailCode == 8L){
			returnCode = ErrorMessage.ERR_CD_10400027;
		} else if (detailCode == 12L){
			returnCode = ErrorMessage.ERR_CD_10400028;
		} else if (detailCode == 16L) {
			returnCode = ErrorMessage.ERR_CD_10400029;
		}
		return returnCode;
	}

}
