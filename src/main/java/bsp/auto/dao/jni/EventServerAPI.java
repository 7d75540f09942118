package bsp.auto.dao.jni;

import bsp.auto.dto.WorkJNIDto;

/**
 * Static JNI bindings to the EventServerAPI native library, used by McsEventDriverImpl.
 */
public class EventServerAPI {
    public EventServerAPI() {
    }
    
	static {
        // Separate library from AutoServerAPI; each loads only when its class is first used.
        System.loadLibrary("EventServerAPI");
    }
    
    /**
	 * APLハンドラを作成し、APLサーバーへの接続を行う。
	 * 
	 * @param apl
	 *            APLハンドラ
	 * @param st
	 *            APIトレース
	 * @return 接続に成功した場合はtrue、失敗した場合はfalseとなる
	 */
	public native static boolean connect(AplHandler apl, JniStatus st);

	/**
	 * APLサーバーとの切断を行う。
	 * 
	 * @param apl
	 *            APLハンドラ
	 * @param st
	 *            APIトレース
	 * @return 正常に切断出来た場合はtrue、失敗した場合はfalseとなる
	 */
	public native static boolean discon(AplHandler apl, JniStatus st);
	
	/**
	 * APLサーバーに接続されているか否かを判定する処理を行う。
	 * 
	 * @param apl
	 *            APLハンドラ
	 * @param st
	 *            APIトレース
	 * @return APLサーバーに接続されている場合はtrue、されていない場合はfalseとなる
	 */
	public native static boolean isConnected(AplHandler apl, JniStatus st);

	
	/**
	 * データ待ち条件定義情報削除を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param dwDto
	 *            データ待ち条件定義情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int deleteDataWaitDefine(JniStatus st,
			WorkJNIDto dwDto, AplHandler apl);

	/**
	 * データ待ち条件定義情報登録を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param dwDto
	 *            データ待ち条件定義情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int registDataWaitDefine(JniStatus st,
			WorkJNIDto dwDto, AplHandler apl);

	/**
	 * データ待ち条件定義情報更新を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param dwDto
	 *            データ待ち条件定義情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateDataWaitDefine(JniStatus st,
			WorkJNIDto dwDto, AplHandler apl);
													
	//イベント登録
	public native static int eventRegist(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//イベント登録終了
	public native static int eventRegistEnd(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//アクション定義登録
	public native static int actionRegist(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//アクション定義登録終了
	public native static int actionRegistEnd(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//業務定義登録
	public native static int workRegist(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//業務定義登録終了
	public native static int workRegistEnd(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//イベント編集
	public native static int eventEdit(JniStatus st, WorkJNIDto dto, AplHandler apl);
														
	//イベント編集終了
	public native static int eventEditEnd(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//アクション定義編集
	public native static int actionEdit(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//アクション定義編集終了
	public native static int actionEditEnd(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//業務定義編集
	public native static int workEdit(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//業務定義編集終了
	public native static int workEditEnd(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//イベント削除
	public native static int eventDel(JniStatus st, WorkJNIDto dto, AplHandler apl);
														
	//イベント削除終了
	public native static int eventDelEnd(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//アクション定義削除
	public native static int actionDel(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//アクション定義削除終了
	public native static int actionDelEnd(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//業務定義削除
	public native static int workDel(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//業務定義削除終了
	public native static int workDelEnd(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//ジョブ監視対象登録取消
	public native static int delWatchWork(JniStatus st, WorkJNIDto dto, AplHandler apl);
	
	//ジョブ監視対象登録
	public native static int addWatchWork(JniStatus st, WorkJNIDto dto, AplHandler apl);
}
