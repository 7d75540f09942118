package bsp.auto.dao.jni;

import bsp.auto.dto.AbnormalEndDto;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.AlertLogDto;
import bsp.auto.dto.CommandLogDto;
import bsp.auto.dto.DataWaitDefineDto;
import bsp.auto.dto.DataWaitingDto;
import bsp.auto.dto.DefineInfoProcessDto;
import bsp.auto.dto.EventLogDto;
import bsp.auto.dto.ExpandJobDefineDto;
import bsp.auto.dto.FtpDto;
import bsp.auto.dto.HolidayDefDto;
import bsp.auto.dto.HolidayInfoDto;
import bsp.auto.dto.JobLibDefDto;
import bsp.auto.dto.JobLibListDto;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.LoadBreakUpInfoDto;
import bsp.auto.dto.MasterPrecedeNetworkDto;
import bsp.auto.dto.MonitorDto;
import bsp.auto.dto.MonitorRequestJniDto;
import bsp.auto.dto.MonitorRequestScheduleJniDto;
import bsp.auto.dto.NWScheduleDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkCheckFileInfoDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.NetworkExecutingInfoDto;
import bsp.auto.dto.NetworkLogDto;
import bsp.auto.dto.NetworkProcessCommandDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkWaitingExecutionInfoDto;
import bsp.auto.dto.OperationDayInfoDto;
import bsp.auto.dto.PluginDto;
import bsp.auto.dto.ReplicateHistoryDto;
import bsp.auto.dto.ResourceDto;
import bsp.auto.dto.ResourceGetInfoDto;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.SecurityLogDto;
import bsp.auto.dto.ServerManageDto;
import bsp.auto.dto.SimulateDemandDto;
import bsp.auto.dto.SystemQualifierDto;
import bsp.auto.dto.TimerQueueInfoDto;

import java.util.ArrayList;

/**
 * Static JNI bindings to the AutoServerAPI native library; every method blocks on native code.
 */
public class AutoServerAPI {

	/**
	 * コンストラクタ
	 */
	public AutoServerAPI() {

	}

	static {
		// Loaded once at class init; if the library is missing, UnsatisfiedLinkError makes the
		// class unusable.
		System.loadLibrary("AutoServerAPI");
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
	 * APLハンドラを作成し、APLサーバーへの接続テストを行う。
	 * 
	 * @param apl
	 *            APLハンドラ
	 * @param st
	 *            APIトレース
	 * @return 接続に成功した場合はtrue、失敗した場合はfalseとなる
	 */
	public native static boolean testconnect(AplHandler apl, JniStatus st);

	/**
	 * ネットワーク定義情報を更新する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param ndDto
	 *            ジョブネット定義情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateNetworkDefine(JniStatus st,
			NetworkDefineDto ndDto, AplHandler apl);

	/**
	 * ジョブネット一括実行の実行要求を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param ndDto
	 *            ジョブネット一括実行の実行
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int simulationStart(JniStatus st,
			SimulateDemandDto ndDto, AplHandler apl);

	/**
	 * ネットワークを再開する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param ndDto
	 *            ネットワークを再開
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int replicate(JniStatus st,
			ReplicateHistoryDto ndDto, AplHandler apl);

	/**
	 * カレンダーを更新する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param hiDto
	 *            カレンダー
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0：成功、1以上：失敗
	 */
	public native static int updateHolidayInfo(JniStatus st,
			HolidayInfoDto hiDto, AplHandler apl);

	/**
	 * カレンダー情報定義を更新する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param hdDto
	 *            カレンダー情報定義
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0：成功、1以上：失敗
	 */
	public native static int updateHolidayDef(JniStatus st,
			HolidayDefDto hdDto, AplHandler apl);

	/**
	 * マスター先行依存ネット定義を更新する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param ndDto
	 *            マスター先行依存ネット定義
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateMasterPrecedeNetworkDefine(JniStatus st,
			MasterPrecedeNetworkDto ndDto, AplHandler apl);

	/**
	 * 不正チェック対象外情報の参照更新する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mnDto
	 *            不正チェック対象外情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referMonitorInfo(JniStatus st, MonitorDto mnDto,
			AplHandler apl);

	/**
	 * 不正チェック対象外情報の更新する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mnDto
	 *            不正チェック対象外情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateMonitorInfo(JniStatus st, MonitorDto mnDto,
			AplHandler apl);

	/**
	 * 不正チェック対象外情報のキャラクターセットのみ更新する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mnDto
	 *            不正チェック対象外情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int changeCharSet(JniStatus st, MonitorDto mnDto,
			AplHandler apl);

	/**
	 * コマンドログ削除を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param cgDto
	 *            コマンドログ削除
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int deleteCommandLog(JniStatus st, CommandLogDto cgDto,
			AplHandler apl);

	/**
	 * アラートログ削除を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param agDto
	 *            アラートログ削除
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int deleteAlertLog(JniStatus st, AlertLogDto agDto,
			AplHandler apl);

	/**
	 * イベントログ削除を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param egDto
	 *            イベントログ削除
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int deleteEventLog(JniStatus st, EventLogDto egDto,
			AplHandler apl);

	/**
	 * セキュリティーログ削除を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param sgDto
	 *            セキュリティーログ削除
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int deleteSecurityLog(JniStatus st,
			SecurityLogDto sgDto, AplHandler apl);

	/**
	 * サーバ管理情報更新を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param msDto
	 *            サーバ管理情報更新
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateServerManager(JniStatus st,
			ServerManageDto msDto, AplHandler apl);

	/**
	 * ジョブ情報の更新を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param jrDto
	 *            ジョブ情報更新
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int refreshJobInfo(JniStatus st, JobResultDto jrDto,
			AplHandler apl);

	/**
	 * ジョブ定義スクリプト参照のJNI取ってくる。
	 * 
	 * @param st
	 * @param jrDto
	 * @param apl
	 * @return
	 */
	public native static int referScript(JniStatus st, JobResultDto jrDto,
			AplHandler apl);

	/**
	 * ジョブ実行ログ参照のJNI取ってくる。
	 * 
	 * @param st
	 * @param jrDto
	 * @param apl
	 * @return
	 */
	public native static int referJobLog(JniStatus st, JobResultDto jrDto,
			AplHandler apl);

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
			DataWaitDefineDto dwDto, AplHandler apl);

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
			DataWaitDefineDto dwDto, AplHandler apl);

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
			DataWaitDefineDto dwDto, AplHandler apl);

	/**
	 * ジョブネット定義情報起動を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ジョブネット定義情報起動
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int monitorStart(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ジョブネット定義情報停止を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ジョブネット定義情報停止
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int monitorStop(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ネットワーク有効化を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ネットワーク有効化
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int holdNpDivision(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ネットワーク無効化を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ネットワーク無効化
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int releaseNpDivision(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ネットワーククラスの変更を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ネットワーククラスの変更
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateClassNpDivision(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ジョブ有効化を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ジョブ有効化要求パラメータ
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int holdJpDivision(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ジョブ無効化を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ジョブ無効化要求パラメータ
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int releaseJpDivision(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ジョブクラスの変更を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ジョブクラスの変更
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateClassJpDivision(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * 業務日/業務日区分変更を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            業務日/業務日区分変更
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateOperationDate(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * 負荷分散情報変更を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            負荷分散情報変更
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateLoadBreakupInformationAction(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ネットワークを使用していく宣言を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ネットワークを使用していく宣言
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int openResource(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ファイルチェック定義情報起動
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ファイルチェック定義情報起動
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int registerNetworkCheckFileInfo(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ファイルチェック定義情報停止を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ファイルチェック定義情報停止
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int deleteNetworkCheckFileInfo(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * アクティブキューの再作成を行う。[JNIに通知してサーバー側で対応してもらう処理]
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            アクティブキューの再作成
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int queue(JniStatus st,
			MonitorRequestScheduleJniDto mrDto, AplHandler apl);

	/**
	 * 関連復活を行う。[JNIに通知してサーバー側で対応してもらう処理]
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ジョブ情報更新
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int createSchedule(JniStatus st,
			MonitorRequestScheduleJniDto mrDto, AplHandler apl);

	/**
	 * 関連再作成を行う。 [JNIに通知してサーバー側で対応してもらう処理]
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            関連再作成
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int remakeSchedule(JniStatus st,
			MonitorRequestScheduleJniDto mrDto, AplHandler apl);

	/**
	 * ネットワーク一時停止を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ネットワーク一時停止
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int networkStop(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * 定義変更反映を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            定義変更反映
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int networkGo(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ネットワーク異常終了を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ネットワーク異常終了
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int abnormalEnd(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * データ待ち完了通知を行う。 [JNIに通知してサーバー側で対応してもらう処理]
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            データ待ち完了通知
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int dateWait(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * 全データ待ち条件削除
	 * 
	 * @param st
	 * @param mrDto
	 * @param apl
	 * @return
	 */
	public native static int dateWaitDeleteAll(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * タイマーキュー情報の再作成を行う。 [JNIに通知してサーバー側で対応してもらう処理]
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            タイマーキュー情報の再作成
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int remakeTimeQueue(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * ユーザーエントリ情報変更を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param mrDto
	 *            ユーザーエントリ情報変更
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateUserInformationAction(JniStatus st,
			MonitorRequestJniDto mrDto, AplHandler apl);

	/**
	 * 処理済みネットワーク 情報を削除を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int deleteFinishWorkList(JniStatus st,
			AplHandler apl);

	/**
	 * DEF_INFO_PROCESS[]contains"INSERT"の場合はISamInsertAutoを、それ以外はISamAutoOpenを 呼び出す。
	 * 
	 * @param st
	 *            APIトレース
	 * @param dpDto
	 *            DEF_INFO_PROCESS[]contains"INSERT"の場合はISamInsertAutoを、それ以外はISamAutoOpenを
	 *            呼び出す処理
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int defInfoProcess(JniStatus st,
			DefineInfoProcessDto dpDto, AplHandler apl);

	/**
	 * [FTP_OLD_WORK]に対してISamLock_Index1を行う。 処理終了後、ISamUnLock_Index1を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param fpDto
	 *            [FTP_OLD_WORK]に対してISamLock_Index1を行う処理
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int ftpStart(JniStatus st, FtpDto fpDto,
			AplHandler apl);

	/**
	 * ISamDisconnect等を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param fpDto
	 *            ISamDisconnect等を行う処理
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int ftpDisconnect(JniStatus st, FtpDto fpDto,
			AplHandler apl);

	/**
	 * DEF_EXPAND_JOBに対してISamLock_Index1を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param exDto
	 *            DEF_EXPAND_JOBに対してISamLock_Index1を行う処理
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateExpandJobDefine(JniStatus st,
			ExpandJobDefineDto exDto, AplHandler apl);

	/**
	 * DEF_PLUGINに対してISamLock_Index1を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param pgDto
	 *            DEF_PLUGINに対してISamLock_Index1を行う処理
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updatePlugin(JniStatus st, PluginDto pgDto,
			AplHandler apl);

	/**
	 * DEF_RESOURCEに対してISamLock_Index1を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param rgDto
	 *            DEF_RESOURCEに対してISamLock_Index1を行う処理
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateResource(JniStatus st, ResourceDto rgDto,
			AplHandler apl);

	/**
	 * WK_DEFM_NETINFO_ARC_HISに対して既存レコード削除を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param arDto
	 *            WK_DEFM_NETINFO_ARC_HISに対して既存レコード削除を行う処理
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int archiveDeleteNetInfo(JniStatus st,
			NetworkResultArchiveDto arDto, AplHandler apl);

	/**
	 * 実行中のネットワーク一覧取得[strFlag]が設定されている場合の処理
	 * 
	 * @param st
	 *            APIトレース
	 * @param atDto
	 *            実行中のネットワーク一覧取得[strFlag]が設定されている場合の処理
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referExecutingNetworkList(JniStatus st,
			NetworkExecutingInfoDto atDto, AplHandler apl);

	/**
	 * 実行待ちのネットワーク一覧取得を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param atDto
	 *            実行待ちのネットワーク一覧取得
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referExecuteWaitingNetworkList(JniStatus st,
			NetworkWaitingExecutionInfoDto atDto, AplHandler apl);

	/**
	 * リソースを取得を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param atDto
	 *            リソースを取得
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referResourceGetInfoList(JniStatus st,
			ResourceGetInfoDto atDto, AplHandler apl);

	/**
	 * 負荷分散情報を取得を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param atDto
	 *            負荷分散情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referLoadBreakUpInfoList(JniStatus st,
			LoadBreakUpInfoDto atDto, AplHandler apl);

	/**
	 * 外部要因異常終了待ち情報を取得を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param atDto
	 *            外部要因異常終了待ち情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referAbnormalEndInfoList(JniStatus st,
			AbnormalEndDto atDto, AplHandler apl);

	/**
	 * データ到着確定の情報を取得を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param atDto
	 *            データ到着確定の情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referDataWaitArriveInfoList(JniStatus st,
			DataWaitingDto atDto, AplHandler apl);

	/**
	 * タイマーキュー情報を取得を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param atDto
	 *            タイマーキュー情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referTimerQueueList(JniStatus st,
			TimerQueueInfoDto atDto, AplHandler apl);

	/**
	 * ファイルチェック情報を取得を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param atDto
	 *            ファイルチェック情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referNetworkCheckFileList(JniStatus st,
			NetworkCheckFileInfoDto atDto, AplHandler apl);

	/**
	 * ネットワークログ情報を取得を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param atDto
	 *            ネットワークログ情報
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referNetworkLogList(JniStatus st,
			NetworkLogDto atDto, AplHandler apl);

	/**
	 * htka_schedule_def, htka_schedule_infoに対するレコードロックを行う
	 * 
	 * @param st
	 *            APIトレース
	 * @param odDto
	 *            htka_schedule_def, htka_schedule_infoに対するレコードロックを行う
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int referOperationDay(JniStatus st,
			OperationDayInfoDto odDto, AplHandler apl);

	/**
	 * 単体ネットワークスケジュール登録
	 * 
	 * @param st
	 *            APIトレース
	 * @param rsDto
	 *            単体ネットワークスケジュール
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int registerNetworkSchedule(JniStatus st,
			NWScheduleDto rsDto, AplHandler apl);

	/**
	 * 複数ネットワークスケジュール登録
	 * 
	 * @param st
	 *            APIトレース
	 * @param itemList
	 *            ネットワークスケジュールのリスト
	 * @param apl
	 *            APLクライアントハンドラ
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int registerNetworkSchedules(JniStatus st,
			ArrayList<NWScheduleDto> itemList, AplHandler apl);

	/**
	 * エージェント情報更新
	 * 
	 * @param st
	 *            APIトレース
	 * @param arDto
	 *            エージェント情報
	 * @param apl
	 *            APL
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int updateAgentInfo(JniStatus st, AgentDto arDto,
			AplHandler apl);

	/**
	 * AutoWatchプロセスの起動
	 * 
	 * @param st
	 *            APIトレース
	 * @param arDto
	 *            AutoWatchプロセスの起動に必要な情報
	 * @param apl
	 *            APL
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int watchStart(JniStatus st, AgentDto arDto,
			AplHandler apl);

	/**
	 * AutoWatchプロセスの終了
	 * 
	 * @param st
	 *            APIトレース
	 * @param arDto
	 *            AutoWatchプロセスの終了に必要な情報
	 * @param apl
	 *            APL
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int watchEnd(JniStatus st, AgentDto arDto,
			AplHandler apl);

	/**
	 * @FIXME 仕様不明のまま保留 概要：cpwatch
	 *        ChangeConditionを呼び出す 概要：cpwatch CheckWatchManagerを呼び出す
	 *        推定：ISamAutoOpen呼び出されてアイアマイの可能性がある
	 * @param st
	 *            APIトレース
	 * @param arDto
	 *            エージェント情報
	 * @param apl
	 *            APL
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int watchConnect(JniStatus st, AgentDto arDto,
			AplHandler apl);

	/**
	 * 概要：cpwatch ChangeConditionを呼び出す 概要：cpwatch CheckWatchManagerを呼び出す
	 * 
	 * @param st
	 *            JNIからfalseが返った際はGサーバもしくはAPLサーバへの接続が切れた可能性
	 * @param arDto
	 *            エージェント情報
	 * @param apl
	 *            　apl
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int watchDisConnect(JniStatus st, AgentDto arDto,
			AplHandler apl);

	/**
	 * @FIXME 仕様不明 [ネットワーググループ定義更新] ネットワーググループ定義更新
	 * @param st
	 * @param ngDto
	 * @param apl
	 * @return
	 */
	public native static int updateNetworkGroupDefine(JniStatus st,
			NetGRPDDto ngDto, AplHandler apl);

	/**
	 * ジョブネットスケジュール情報情報更新処理
	 * @param st
	 * @param ngDto
	 * @param apl
	 * @return
	 */
	public native static int updateScheduleInfo(JniStatus st,
			ScheduleBaseDto ngDto, AplHandler apl);

	/**
	 * 日次情報定義更新処理
	 * @param st
	 * @param ngDto
	 * @param apl
	 * @return
	 */
	public native static int updateDailyInfo(JniStatus st,
			NetworkDefineDto ngDto, AplHandler apl);

	/**
	 * @FIXME 仕様不明　[システム限定子定義リスト取得]
	 * @param st
	 * @param sqDto
	 * @param apl
	 * @return
	 */
	public native static int sysQlfRequest(JniStatus st,
			SystemQualifierDto sqDto, AplHandler apl);
	
	/**
	 * Same argument pattern as sysQlfRequest; result follows the int convention of this class, 0
	 * on success.
	 */
	public native static int deleteSystemQualifier(JniStatus st,
			SystemQualifierDto sqDto, AplHandler apl);
	
	/**
	 * Registers a system qualifier; the int result should be read with st for detail codes.
	 */
	public native static int registSystemQualifier(JniStatus st,
			SystemQualifierDto sqDto, AplHandler apl);
	
	/**
	 * Updates a system qualifier; failure details come back in st.
	 */
	public native static int updateSystemQualifier(JniStatus st,
			SystemQualifierDto sqDto, AplHandler apl);

	/**
	 * @return +1:失敗
	 */
	public native static int getAutosysconfEntry();

	/**
	 * @FIXME 仕様不明の為いったん保留　[ジョブライブラリ定義変更] ジョブライブラリ定義更新
	 * @param st
	 * @param jlDDto
	 * @param apl
	 * @return
	 */
	public native static int jobLibraryRequest(JniStatus st,
			JobLibDefDto jlDDto, AplHandler apl);

	/**
	 * @FIXME 仕様不明の為いったん保留　[ジョブライブラリ定義更新]
	 * @param st
	 * @param jlLDto
	 * @param apl
	 * @return
	 */
	public native static int updateJobLibrary(JniStatus st,
			JobLibListDto jlLDto, AplHandler apl);

	/**
	 * 要求したイベントを解放する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param nrDto
	 *            要求したイベントを解放
	 * @param apl
	 *            APLクライアントハンドラー
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int release(JniStatus st,
			NetworkProcessCommandDto nrDto, AplHandler apl);

	/**
	 * 要求したイベントをキャンセルする。
	 * 
	 * @param st
	 *            APIトレース
	 * @param nrDto
	 *            要求したイベントをキャンセル
	 * @param apl
	 *            APLクライアントハンドラー
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int cancel(JniStatus st,
			NetworkProcessCommandDto nrDto, AplHandler apl);

	/**
	 * 要求したイベントをリセットする。
	 * 
	 * @param st
	 *            APIトレース
	 * @param nrDto
	 *            要求したイベントをリセット
	 * @param apl
	 *            APLクライアントハンドラー
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int reset(JniStatus st,
			NetworkProcessCommandDto nrDto, AplHandler apl);

	/**
	 * AutoSysのシステムリセット要求を行う。
	 * 
	 * @param st
	 *            APIトレース
	 * @param nrDto
	 *            AutoSysのシステムリセット要求
	 * @param apl
	 *            APLクライアントハンドラー
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int systemReset(JniStatus st,
			NetworkProcessCommandDto nrDto, AplHandler apl);

	/**
	 * 要求したイベントをフリーにする。
	 * 
	 * @param st
	 *            APIトレース
	 * @param nrDto
	 *            要求したイベントをフリーにする
	 * @param apl
	 *            APLクライアントハンドラー
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int free(JniStatus st,
			NetworkProcessCommandDto nrDto, AplHandler apl);

	/**
	 * 要求したイベントを起動する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param nrDto
	 *            要求したイベントを起動
	 * @param apl
	 *            APLクライアントハンドラー
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int start(JniStatus st,
			NetworkProcessCommandDto nrDto, AplHandler apl);

	/**
	 * 要求したイベントをホールドする。
	 * 
	 * @param st
	 *            APIトレース
	 * @param nrDto
	 *            要求したイベントをホールド
	 * @param apl
	 *            APLクライアントハンドラー
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int hold(JniStatus st,
			NetworkProcessCommandDto nrDto, AplHandler apl);

	/**
	 * 要求したイベントの先行依存を無視する。
	 * 
	 * @param st
	 *            APIトレース
	 * @param nrDto
	 *            要求したイベントの先行依存を無視
	 * @param apl
	 *            APLクライアントハンドラー
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int tom(JniStatus st,
			NetworkProcessCommandDto nrDto, AplHandler apl);

	/**
	 * 要求したイベントの監視を行う状態にする。
	 * 
	 * @param st
	 *            APIトレース
	 * @param nrDto
	 *            要求したイベントの監視を行う状態にする
	 * @param apl
	 *            APLクライアントハンドラー
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int monitorOn(JniStatus st,
			NetworkProcessCommandDto nrDto, AplHandler apl);

	/**
	 * 要求したイベントの監視を行わない状態にする。
	 * 
	 * @param st
	 *            APIトレース
	 * @param nrDto
	 *            要求したイベントの監視を行わない状態にする
	 * @param apl
	 *            APLクライアントハンドラー
	 * @return 0:正常終了、1:異常終了
	 */
	public native static int monitorOff(JniStatus st,
			NetworkProcessCommandDto nrDto, AplHandler apl);

}
