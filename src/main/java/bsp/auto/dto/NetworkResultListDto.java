package bsp.auto.dto;

/**
 * ネットワーク実績照会 一覧画面の検索結果1行分を管理するクラス
 * (行の項目はネットワーク実績照会参照情報と同じ)
 */
public class NetworkResultListDto extends NetworkResultDto {
}
