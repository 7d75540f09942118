/*
 * Maps numeric message codes to localized text from the JSF application's message bundle. The long
 * constants are those codes, and a constant's value carries the eight digits of its own name
 * (ERR_CD_10400026 is 10400026), so formatting the value rebuilds the property key. getMessage
 * returns the bundle text for a code, filling in MessageFormat arguments when any are given.
 * getErrorMessage does the same and then wraps the text with the padded code and a site name from
 * SITE_NAME. When the bundle or key cannot be found, both methods log the problem and return the
 * string "MissingResourceException" instead of throwing.
 */
package bsp.auto.com.util;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.MissingResourceException;

/**
 * <p>タイトル : エラーメッセージユーティリティ</p>
 *      <p>機能説明 : エラーメッセージユーティリティ</p>
 * Character Encoding: UTF-8
 *
 */

public class ErrorMessage {

	/**
     * エラーメッセージプロパティ
     * エラーメッセージプロパティ定数命名方法：ERR_CD_8桁
     * 8桁はエラー事象により、　（前4桁 　機能分類）
     *                        （後4桁 　機能内エラー事象　）
     * 対象サイトは引数で指定する
     *            1：Web              2：RDBMS
     *            3：APS              4：EVENT
     *            5：AGENT
     */
    /** [通信関連] ・接続できません。 */
    public static final long ERR_CD_00000001 = 1;

    /** [RDBMS系] ・ロールバックに失敗しました。 */
    public static final long ERR_CD_00000002 = 2;

    /** [サーバ状態] ・サーバが停止しています。 */
    public static final long ERR_CD_00000003 = 3;

    /** [チェック] ・該当データが存在します。再入力して下さい。 */
    public static final long ERR_CD_00000004 = 4;

    /** [処理結果] ・処理が成功しました。 */
    public static final long ERR_CD_00000005 = 5;

    /** [処理結果] ・該当データが存在しません。 */
    public static final long ERR_CD_00000006 = 6;

    /** [整合性チェック] ・同名のSubmitネットが存在します。 */
    public static final long ERR_CD_00000007 = 7;

    /** [整合性チェック] ・同名の先行定義が存在します。 */
    public static final long ERR_CD_00000008 = 8;

    /** [整合性チェック] ・同名の先行ネット定義が存在します。 */
    public static final long ERR_CD_00000009 = 9;

    /** [整合性チェック] ・本グループ配下に所属するネットワークが存在します。 */
    public static final long ERR_CD_00000010 = 10;

    /** [整合性チェック] ・本グループ配下に所属するネットワークグループが存在します。 */
    public static final long ERR_CD_00000011 = 11;

    /** [整合性チェック] ・兄弟ネットワークの先行定義の先行ジョブ・後続ジョブを選択して下さい。 */
    public static final long ERR_CD_00000012 = 12;

    /** [パラメータチェック] ・選択されていません。 */
    public static final long ERR_CD_00000013 = 13;

    /** [整合性チェック] ・兄弟ネットワークの先行定義の先行ジョブを選択して下さい。 */
    public static final long ERR_CD_00000014 = 14;

    /** [パラメータチェック] ・未入力 */
    public static final long ERR_CD_00000015 = 15;

    /** [パラメータチェック] ・入力フォーマットに合っていません。 */
    public static final long ERR_CD_00000016 = 16;

    /** [パラメータチェック] ・入力範囲に合っていません。 */
    public static final long ERR_CD_00000017 = 17;

    /** [パラメータチェック] ・開始日と終了日の関係に問題があります。 */
    public static final long ERR_CD_00000018 = 18;

    /** [整合性チェック] ・本ネットワークを所属ネットワークとしているジョブが存在します。 */
    public static final long ERR_CD_00000019 = 19;

    /** [パラメータチェック] ・入力値が設定範囲を超えています。 */
    public static final long ERR_CD_00000021 = 21;

    /** [パラメータチェック] ・入力値が半角小文字の場合、大文字に変換します。 */
    public static final long ERR_CD_00000020 = 20;

    /** [パラメータチェック] ・入力値が設定非対応文字を含まれています。 */
    public static final long ERR_CD_00000022 = 22;

    /** [パラメータチェック] ・選択値が凍結済みで変更できません。 */
    public static final long ERR_CD_00000023 = 23;

    /** [パラメータチェック] ・選択値が遷移元と異なるため変更できません。 */
    public static final long ERR_CD_00000024 = 24;

    /** [稼働日カレンダチェック] ・稼働日ID未登録  */
    public static final long ERR_CD_00000025 = 25;
    /** [PRM-Applicationチェック] ・AutoServer接続時に制限時間を超えました。 */
    public static final long ERR_CD_00000026 = 26;
    /** [PRM-ServiceExecChk] ・オブジェクトが存在しません。 */
    public static final long ERR_CD_00000027 = 27;
    /** [PRM-SystemPlanning] ・システム計画が更新中です。 */
    public static final long ERR_CD_00000028 = 28;
    /** [PRM-SystemPlanning03] ・システム計画を起動できません。 */
    public static final long ERR_CD_00000029 = 29;
    /** [PRM-SystemPlanning05] ・システム計画の計算予定期間が終了しています。 */
    public static final long ERR_CD_00000030 = 30;
    /** [PRM-SystemPlanning06] ・実行グループが存在しないため、システム計画が起動できません。 */
    public static final long ERR_CD_00000031 = 31;
    /** [PRM-SystemPlanning07] ・実行グループルートが存在しないため、システム計画が起動できません。 */
    public static final long ERR_CD_00000032 = 32;
    /** [PRM-Schedule01] ・ネットワークグループの配下にネットワークがないため、確定できません。 */
    public static final long ERR_CD_00000033 = 33;
    /** [引数チェック] ・引数の桁数を超えています。 */
    public static final long ERR_CD_00000034 = 34;
    /** [引数チェック] ・引数に無効な文字が入力されました。 */
    public static final long ERR_CD_00000035 = 35;
    /** [引数チェック] ・パラメータ数が不正です。 */
    public static final long ERR_CD_00000036 = 36;
    /** [引数チェック] ・最長経路＆実行対象ジョブが存在しません。 */
    public static final long ERR_CD_00000037 = 37;
    /** [引数チェック] ・最長経路&先行ネット新規登録時、選択されたネットにジョブが含まれません。 */
    public static final long ERR_CD_00000038 = 38;
    /** [引数チェック] ・所属ネットワークに存在しないジョブを指定していないかチェックします。 */
    public static final long ERR_CD_00000039 = 39;
    /** [パラメータチェック] ・選択されたジョブネットは凍結されています。 */
    public static final long ERR_CD_00000040 = 40;
    /** [パラメータチェック] ・利用可能文字数をチェック */
    public static final long ERR_CD_00000041 = 41;
    /** [パラメータチェック] ・最大入力可能バイト数をチェック */
    public static final long ERR_CD_00000042 = 42;
    /** [パラメータチェック] ・最大入力可能バイト数をチェック */
    public static final long ERR_CD_00000043 = 43;
    /** [パラメータチェック] ・0設定する時エラーメッセージを表示ない。*/
    public final static long ERR_CD_00000044 = 44;
	/** [引数チェック] ・引数に10個以上の待ちイベントを指定しています。 */
    public static final long ERR_CD_00000045 = 45;
	/** [引数チェック] ・引数に5個以上の待ちファイルを指定しています。 */
    public static final long ERR_CD_00000046 = 46;
	/** [引数チェック] ・引数に10個以上の異常終了イベントを指定しています。 */
    public static final long ERR_CD_00000047 = 47;
	/** [引数チェック] ・イベント名を入力しなければ、APGデフォルトを入力してください。 */
    public static final long ERR_CD_00000048 = 48;
	/** [引数チェック] ・ファイル待ちのファイル名を入力しなければ、ACTデフォルトを入力してください。 */
    public static final long ERR_CD_00000049 = 49;
	/** [引数チェック] ・ホストリテラルのレンジ日付に有効な入力ではない。 */
    public static final long ERR_CD_00000050 = 50;
	/** [引数チェック] ・該当データが存在します。またはレコードが無い為、既存データが使用できない。 */
    public static final long ERR_CD_00000051 = 51;
	/** [引数チェック] ・起動日付変更操作で、実行中のネットは存在する。 */
    public static final long ERR_CD_00000052 = 52;
   /** [引数チェック] ・起動日付変更操作で、入力したネット名前が存在しない。*/
    public static final long ERR_CD_00000053 = 53;
	/** [引数チェック] ・起動日付変更操作で、入力したアプリケーション名前が存在しない。 */
    public static final long ERR_CD_00000054 = 54;
	/** [引数チェック] ・起動日付変更操作で、入力したアプリケーションに該当するネットでは無い。 */
    public static final long ERR_CD_00000055 = 55;
	/** [引数チェック] ・起動日付変更操作で、入力したネットは２つ以上存在する。 */
    public static final long ERR_CD_00000056 = 56;
	/** [引数チェック] ・入力したハードには相対ネットに影響しないツールではない。 */
    public static final long ERR_CD_00000057 = 57;
	/** [引数チェック] ・入力したハードには役立つツールではない。 */
    public static final long ERR_CD_00000058 = 58;
	/** [引数チェック] ・稼働監視・取得監視のログ収集中。 */
    public static final long ERR_CD_00000059 = 59;
    /** [引数チェック] ・手動リリースのコマンドを実行する。 */
    public static final long ERR_CD_00000060 = 60;
    /** [引数チェック] ・手動リセットのコマンドを実行する。 */
    public static final long ERR_CD_00000061 = 61;
    /** [引数チェック] ・退避登録画面を開く時データを収集工程でエラーが起こる。 */
    public static final long ERR_CD_00000062 = 62;
    /** [引数チェック] ・スーパーフレックスジョブがサポートされていません。 */
    public static final long ERR_CD_00000063 = 63;
	/** [引数チェック] ・本文字列はVM名として利用できません。 */
    public static final long ERR_CD_00000073 = 73;
    /** [引数チェック] ・ジョブ定義ファイル内容の文字制限 */
    public static final long ERR_CD_00000080 = 80;
    /** ・AutoServerから日時取得に失敗しました。 */
    public static final long ERR_CD_10000001 = 10000001;

    /** ・データベース接続に失敗しました。 */
    public static final long ERR_CD_10000002 = 10000002;

    /** ・二重にログインできません。 */
    public static final long ERR_CD_10000003 = 10000003;

    /** ・ログインチェックに失敗しました。 */
    public static final long ERR_CD_10000004 = 10000004;

    /** ・画面情報が取得できませんでした。*/
    public static final long ERR_CD_10000005 = 10000005;

    /** ・Jp1csSelectコマンドが実行できませんでした。*/
	public static final long ERR_CD_10000006 = 10000006;

	/** ・ネットを起動しようとしましたが、現在他処理を実行しています。 */
    public static final long ERR_CD_10100001 = 10100001;

    /** ・ネットワークの起動/遅延/保留を行おうとしましたが、 */
    public static final long ERR_CD_10100002 = 10100002;

    /** ・指定されたジョブは存在しません。 */
    public static final long ERR_CD_10100003 = 10100003;

    /** ・指定されたジョブ（またはユニット）を監視しようとしましたが、現在他処理を実行しています。 */
    public static final long ERR_CD_10100004 = 10100004;

    /** ・ネットワーク/グループの情報を取得できませんでした。*/
    public static final long ERR_CD_10100005 = 10100005;

    /** ・選択されたジョブ(ユニット）・ネットワーク・グループは定義されていません。 */
    public static final long ERR_CD_10100006 = 10100006;

    /** ・状態・KILL設定情報取得に失敗しました。 */
    public static final long ERR_CD_10100007 = 10100007;

    /** ・指定されたジョブネットワークは既に別の処理が実行されています。 */
    public static final long ERR_CD_10200001 = 10200001;

    /** ・指定されたジョブネットワークのデータ待ち定義は既に別の処理が実行されています。 */
    public static final long ERR_CD_10200002 = 10200002;

    /** ・指定AP対象のネットが存在しません */
    public static final long ERR_CD_10300001 = 10300001;
    /** ・指定ネットのアプリケーションに所属するジョブが存在しません */
    public static final long ERR_CD_10300002 = 10300002;
    /** ・指定ネットのアプリケーション以外のジョブが存在しません */
    public static final long ERR_CD_10300003 = 10300003;
    /** ・指定ネットの待ちイベント/リソース一覧取得先行依存が存在しません */
    public static final long ERR_CD_10300004 = 10300004;
    /** ・指定ネットの待ちイベント/リソース一覧取得先行依存注ジョブがありません */
    public static final long ERR_CD_10300005 = 10300005;
    /** ・指定ネットの待ちイベント/リソース一覧取得計算先行依存がありません */
    public static final long ERR_CD_10300006 = 10300006;
    /** ・指定ネットの待ちイベント/リソース一覧取得ブランチ依存が存在しません */
    public static final long ERR_CD_10300007 = 10300007;
    /** ・指定ネットの待ちイベント/リソース一覧取得配下が存在しません */
    public static final long ERR_CD_10300008 = 10300008;
    /** ・指定ネットの待ちイベント/リソース一覧取得リソース待ちが存在しません */
    public static final long ERR_CD_10300009 = 10300009;
    /** [異常終了情報] ・指定ネットワークに存在する異常終了ジョブの詳細情報を取得します。スケジューラ固有の異常か判定します。 */
    public static final long ERR_CD_10300010 = 10300010;
    /**
     * ・指定ネットに存在する計算ネットワークの情報を取得します。
     */
    public static final long ERR_CD_10300011 = 10300011;

    /**
     * ・ジョブ実行ネットワーク履歴リストの取得に失敗しました。
     */
    public static final long ERR_CD_10400001 = 10400001;

    /**
     * ・listパラメータが無効です。
     */
    public static final long ERR_CD_10400002 = 10400002;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得先行依存以外に存在しません
     */
    public static final long ERR_CD_10400003 = 10400003;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得先行依存注ジョブ以外に存在しません
     */
    public static final long ERR_CD_10400004 = 10400004;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得計算先行依存以外に存在しません
     */
    public static final long ERR_CD_10400005 = 10400005;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得ブランチ依存以外に存在しません
     */
    public static final long ERR_CD_10400006 = 10400006;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得配下以外に存在しません
     */
    public static final long ERR_CD_10400007 = 10400007;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得リソース待ち以外に存在しません
     */
    public static final long ERR_CD_10400008 = 10400008;

    /**
     * ・指定ネットワークに異常終了ジョブが存在しません。※イベント発行の場合
     */
    public static final long ERR_CD_10400009 = 10400009;

    /**
     * ・指定ネットワークに異常終了ジョブが存在しません。※異常状態を持つ場合。
     */
    public static final long ERR_CD_10400010 = 10400010;

    /**
     * ・指定ネットワークに異常終了ジョブが存在しません。※スケジューラ固有の異常場合
     */
    public static final long ERR_CD_10400011 = 10400011;

    /**
     * [同名定義] ・同名のジョブが存在します。
     */
    public static final long ERR_CD_10400012 = 10400012;

    /**
     * [同名定義] ・同名のイベントジョブ定義が存在します。
     */
    public static final long ERR_CD_10400013 = 10400013;

    /**
     * [同名定義] ・同名のファイル監視ジョブ定義が存在します。
     */
    public static final long ERR_CD_10400014 = 10400014;

    /**
     * [同名定義] ・同名のデータ転送ジョブ定義が存在します。
     */
    public static final long ERR_CD_10400015 = 10400015;

    /**
     * [パラメータチェック] ・実行ユーザの入力フォーマットに合っていません。
     */
    public static final long ERR_CD_10400016 = 10400016;

    /**
     * ・取得出来るログイン情報が複数存在します。
     */
    public static final long ERR_CD_10400017 = 10400017;

    /**
     * ・AutoServer接続時に制限時間を超えました。
     */
    public static final long ERR_CD_10400018 = 10400018;

    /**
     * ・既に存在しないオブジェクトを操作しようとしました。
     */
    public static final long ERR_CD_10400019 = 10400019;

    /**
     * ・オブジェクトの状態と操作が合致しません。
     */
    public static final long ERR_CD_10400020 = 10400020;

    /**
     * ・登録しました。
     */
    public static final long ERR_CD_10400021 = 10400021;

    /**
     * ・更新しました。
     */
    public static final long ERR_CD_10400022 = 10400022;

    /**
     * ・削除しました。
     */
    public static final long ERR_CD_10400023 = 10400023;

    /**
     * ・権限が不足しています。
     */
    public static final long ERR_CD_10400024 = 10400024;

    /**
     * ・ユニットが実行中のため操作できません。
     */
    public static final long ERR_CD_10400025 = 10400025;

    /**
     * ・Agentの起動に失敗しました。
     */
    public static final long ERR_CD_10400026 = 10400026;

    /**
     * ・Agentと、CMSが持っているAgentのバージョンが異なります。
     */
    public static final long ERR_CD_10400027 = 10400027;

    /**
     * ・Agentのバージョンが対応していない機能を、指定しました。
     */
    public static final long ERR_CD_10400028 = 10400028;

    /**
     * ・起動、停止に成功しました。
     */
    public static final long ERR_CD_10400029 = 10400029;

    /**
     * ・JobFile check error
     */
    public static final long ERR_CD_10400030 = 10400030;

    /**
     * ・uapとgidが一致しません
     */
    public static final long ERR_CD_20100001 = 20100001;

    /**
     * ・開発ルートが作成できませんでした
     */
    public static final long ERR_CD_20100002 = 20100002;

    /**
     * ・本番ルートが作成できませんでした
     */
    public static final long ERR_CD_20100003 = 20100003;

    /**
     * ・ボタンクリック操作に伴うユニット・ジョブのツリー構造作成エラー
     */
    public static final long ERR_CD_20100004 = 20100004;

    /**
     * ・系列によって保存に失敗しました。
     */
    public static final long ERR_CD_20100005 = 20100005;

    /**
     * ・テンプレートファイルパス取得に失敗しました。
     */
    public static final long ERR_CD_20100006 = 20100006;

    /**
     * ・ファイルリネームを失敗しました。
     */
    public static final long ERR_CD_20100007 = 20100007;

    /**
     * ・ファイルバックを失敗しました。
     */
    public static final long ERR_CD_20100008 = 20100008;

    /**
     * ・テンプレートファイルデータ更新に失敗しました。
     */
    public static final long ERR_CD_20100009 = 20100009;

    /**
     * ・プレビュー変数値更新に失敗しました。
     */
    public static final long ERR_CD_20200001 = 20200001;

    /**
     * ・指定した監視条件が正しくありません
     */
    public static final long ERR_CD_30100001 = 30100001;

    /**
     * ・対象のリソースがありません
     */
    public static final long ERR_CD_30100002 = 30100002;

    /**
     * ・対象のシステムがありません
     */
    public static final long ERR_CD_30100003 = 30100003;

    /**
     * ・監視条件の追加に失敗しました
     */
    public static final long ERR_CD_30100004 = 30100004;

    /**
     * ・ジョブ情報の更新に失敗しました
     */
    public static final long ERR_CD_40100001 = 40100001;

    /**
     * ・ネットワーク実行日時取得に失敗しました
     */
    public static final long ERR_CD_40200001 = 40200001;

    /**
     * ・計画の実行が出来ません。使用済みの実行グループまたはネストしているネットです。
     */
    public static final long ERR_CD_40300001 = 40300001;

    /**
     *・指定AP対象のネットが存在しません
     */
    public static final long ERR_CD_40300002 = 40300002;

    /**
     *・指定ネットのアプリケーションに所属するジョブが存在しません
     */
    public static final long ERR_CD_40300003 = 40300003;

    /**
     *・指定ネットのアプリケーション以外のジョブが存在しません
     */
    public static final long ERR_CD_40300004 = 40300004;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得先行依存が存在しません
     */
    public static final long ERR_CD_40300005 = 40300005;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得先行依存注ジョブがありません
     */
    public static final long ERR_CD_40300006 = 40300006;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得計算先行依存がありません
     */
    public static final long ERR_CD_40300007 = 40300007;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得ブランチ依存が存在しません
     */
    public static final long ERR_CD_40300008 = 40300008;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得配下が存在しません
     */
    public static final long ERR_CD_40300009 = 40300009;

    /**
     *・指定ネットの待ちイベント/リソース一覧取得リソース待ちが存在しません
     */
    public static final long ERR_CD_40300010 = 40300010;

    /**
     * ・調整する最中。
     */
    public static final long ERR_CD_40300011 = 40300011;

    /**
     * ・キュー情報の取得に失敗しました
     */
    public static final long ERR_CD_50100001 = 50100001;

    /**
     * ・グラフィックデータの取得に失敗しました
     */
    public static final long ERR_CD_50200001 = 50200001;

    /**
     * ・グラフィックデータの作成に失敗しました
     */
    public static final long ERR_CD_50200002 = 50200002;

    /**
     * ・グラフィックデータの取得に失敗しました
     */
    public static final long ERR_CD_50200003 = 50200003;

    /**
     * ・開発グラフィックデータの作成に失敗しました
     */
    public static final long ERR_CD_50200004 = 50200004;

    /**
     * ・本番グラフィックデータの作成に失敗しました
     */
    public static final long ERR_CD_50200005 = 50200005;

    /**
     * ・開発グラフィックデータの取得に失敗しました
     */
    public static final long ERR_CD_50200006 = 50200006;

    /**
     * ・本番グラフィックデータの取得に失敗しました
     */
    public static final long ERR_CD_50200007 = 50200007;

    /**
     * ・最近の参照日時の取得に失敗しました
     */
    public static final long ERR_CD_60100001 = 60100001;

    /**
     * ・履歴参照に失敗しました。
     */
    public static final long ERR_CD_60000002 = 60000002;

    /**
     * ・VARSEXPRESS接続設定情報取得に失敗しました
     */
    public static final long ERR_CD_70000001 = 70000001;

    /**
     * ・VARSEXPRESSログイン情報接続に失敗しました
     */
    public static final long ERR_CD_70000002 = 70000002;

    /**
     * ・VARSEXPRESSシステムの情報が取得失敗しました
     */
    public static final long ERR_CD_70000003 = 70000003;

    /**
     * ・VARSEXPRESS運用対象・グループ選択確定 成功
     */
    public static final long ERR_CD_70000004 = 70000004;

    /**
     * ・VARSEXPRESS障害のある情報を取得する メッセージ固定
     */
    public static final long ERR_CD_70000015 = 70000015;

    /**
     * ・ヘルスチェック情報取得に失敗しました。
     */
    public static final long ERR_CD_90100001 = 90100001;

    /**
     * ・サーバ起動確認に失敗しました。
     */
    public static final long ERR_CD_90100004 = 90100004;

    /** 起動サイト名 */
    private static final Object[] SITE_NAME = { "Unknown",
                                                       "Web",
                                                       "RDBMS",
                                                       "APS",
                                                       "EVENT",
                                                       "AGENT" };

    /** エラーメッセージフォーマット */
    private static final String ERR_MSG_FORMAT = "[{1}] {0} : {2}";

    /**
     * 国際化対応のために引数のエラーコードを元に、エラーメッセージプロパティからエラーメッセージを
     * 取得して返します。
     *
     * エラーメッセージプロパティ定数化済みのため、呼び出しの際第１引数<code>code</code>に、
     * 定数プロパティを指定するようよろしく。
     *
     * @param code long コード
     * @param arguments Object[] アーギュメント（オプション）
     * @return エラーメッセージ
     */
    public static String getMessage(long code, Object... arguments) {
        // In this pattern "ERR_CD_" is a literal prefix, and the eight zeros force at least eight
        // digits with leading zeros. The formatter therefore turns a code straight into its
        // property key.
        DecimalFormat formatter = new DecimalFormat("ERR_CD_00000000");
        // Example: code 2 becomes "ERR_CD_00000002" and code 10100004 becomes "ERR_CD_10100004".
        // The pattern has no comma, so no grouping separators are inserted.
        String key = formatter.format(code);
        // msg starts as the raw bundle text and is replaced by its formatted form only when
        // arguments are present.
        String msg;
        try {
            // The bundle is fetched fresh through FacesUtils.getResourceBundle on every call, not
            // through the bundle cached by getMessageResource. The text therefore follows the
            // current view's locale, or the application's default locale when no FacesContext
            // exists. The try covers loading the bundle as well as reading the key, so a missing
            // bundle and a missing key both end in the catch.
            msg = FacesUtils.getResourceBundle().getString(key);
        } catch (MissingResourceException e) {
            // The exception is only logged here; the caller receives a string rather than an
            // exception.
            LogWriter.exception(e);
            // Callers get this literal text back in place of a message, so it can reach the screen
            // as is.
            return "MissingResourceException";
        }
        // With no extra arguments the varargs array is empty and the raw bundle text is returned
        // untouched. Placeholders such as {0} stay visible and doubled apostrophes stay doubled,
        // because MessageFormat runs only when at least one argument is given.
        if (arguments.length > 0) {
            // Here the bundle text is the pattern: {n} is replaced by arguments[n], and a single
            // apostrophe starts quoted text. For example, the text "Job {0} failed" with argument
            // "J1" gives "Job J1 failed". Number arguments are formatted by MessageFormat with the
            // default locale's grouping.
            msg = MessageFormat.format(msg, arguments);
        }
        return msg;
    }

    /**
     * 国際化対応のために引数のエラーコードを元に、エラーメッセージプロパティからエラーメッセージを
     * 取得して返します。
     *
     * エラーメッセージプロパティ定数化済みのため、呼び出しの際第１引数<code>code</code>に、
     * 定数プロパティを指定するようよろしく。
     *
     * @param code long コード
     * @param site long サイト
     * @param arguments Object[] アーギュメント（オプション）
     * @return エラーメッセージ
     */
    public static String getErrorMessage(long code, long site, Object... arguments) {
        // Unlike in getMessage, this pattern is digits only, so key holds the bare eight-digit
        // code (2 becomes "00000002"). That bare form is what appears in the output; the prefix is
        // added only for the bundle lookup.
        DecimalFormat formatter = new DecimalFormat("00000000");
        String key = formatter.format(code);
        String msg;
        try {
            // Looks up the same property key that getMessage builds, "ERR_CD_" plus the padded
            // digits, in a freshly fetched bundle for the current view's locale or the default
            // locale.
            msg = FacesUtils.getResourceBundle().getString("ERR_CD_" + key);
        } catch (MissingResourceException e) {
            LogWriter.exception(e);
            // Returns before SITE_NAME is indexed, so a missing key or bundle yields only
            // "MissingResourceException", without the bracketed site or the code.
            return "MissingResourceException";
        }
        // Arguments are merged into the message first, under the same placeholder and apostrophe
        // rules as getMessage, before the outer wrapping is applied.
        if (arguments.length > 0) {
            // The bundle text acts as the pattern here, so a lone apostrophe in the resource text
            // hides the placeholders that follow it.
            msg = MessageFormat.format(msg, arguments);
        }

        // ERR_MSG_FORMAT puts the site name in brackets, then the bare code, then the message,
        // which is passed as an argument so any braces or apostrophes in it appear verbatim.
        // Example: getErrorMessage(10100004, 2) gives "[RDBMS] 10100004 : " followed by the bundle
        // text. site is cast to int and indexes SITE_NAME directly, so it must be 0 to 5 (0 gives
        // "Unknown", 5 gives "AGENT"); any other value throws ArrayIndexOutOfBoundsException.
        return MessageFormat.format(ERR_MSG_FORMAT, key, SITE_NAME[(int) site], msg);
    }
}
