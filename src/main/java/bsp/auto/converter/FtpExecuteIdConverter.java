package bsp.auto.converter;

/**
 * FTP作業ID（予約実行ID）　コンバータクラス<br/>
 *
 * <p>
 * クラス説明：FTP送受信履歴の作業ID。実行IDと同じく「0」は全て、それ以外はそのまま表示
 * </p>
 */
public class FtpExecuteIdConverter extends ExecuteIdConverter {
}
