package bsp.auto.com.tag.generator;

/**
 *　HTML要素作成抽象インターフェース
 *
 */
public interface HtmlGeneratorIF {

}
