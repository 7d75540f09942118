/*
 * Tests HtmlGeneratorFactory under djUnit in four cases: plain construction, construction when
 * opening a file fails, creating a generator for a known key, and creating one when the class
 * lookup fails. The failure cases queue an exception on the FileInputStream constructor or on
 * Class.forName, then check that an error message was fetched and added.
 */
package bsp.auto.com.tag.generator.test;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.tag.generator.impl.HtmlGeneratorFactory;

import java.io.FileNotFoundException;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import org.junit.Test;

/**
 * クラス名　：Htmlジェネレータファクトリテスタークラス <br />
 * 機能概要　：ジェネレータを生成するファクトリクラスのテストケース
 */
public class HtmlGeneratorFactoryTest extends DJUnitTestCase {

	/** ジェネレータ　プロパティリソース */
	private static final String GENERATOR_RESOURCE = "gridgenerator.properties";



	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * 【目的】HtmlGeneratorFactoryのインスタンスが生成できること。
	 *
	 * 【条件】 引数なし
	 *
	 */
	@Test
	public final void testHtmlGeneratorFactoryException() {

		// テスティング
		new HtmlGeneratorFactory();
	}

	/**
	 * 【目的】HtmlGeneratorFactoryのインスタンス生成時に例外Exceptionが返ってきた場合、
	 *        Exception判定をすること。
	 *
	 * 【条件】 引数なし
	 *
	 * 【期待値】 1)Exceptionが返ること
	 * 
	 */
	@Test
	public final void testHtmlGeneratorFactory() {

		// FacesUtils addErrorMessageダミー
		addReturnNull("FacesUtils", "addErrorMessage");

		// ErrorMessage.getErrorMessageダミー
		addReturnValue("ErrorMessage", "getErrorMessage", "");

		//====================================REPOSITORYの初期化 - 例外系=======
		// FileInputStream 例外設定
		addReturnValue("FileInputStream", "<init>", new FileNotFoundException());




		// The queued FileNotFoundException is thrown when the factory opens its file. The test
		// accepts it being handled inside or rethrown, while the assertCalled checks below require
		// the error path to have run.
		try {
			// テスティング
			new HtmlGeneratorFactory();

		} catch (Exception e) {
			System.out.println(e.toString());

			e.printStackTrace();

			// 例外Throwable判定
			assertTrue(e instanceof FileNotFoundException);
		}

		// 呼び出し回数検証：FacesUtils.addErrorMessageメソッドが呼び出されたこと
		assertCalled("FacesUtils", "addErrorMessage");

		// 呼び出し回数検証：ErrorMessage.getErrorMessageメソッドが呼び出されたこと
		assertCalled("ErrorMessage", "getErrorMessage");

	}

	/**
	 * 【目的】createGeneratorが実際にジェネレータを生成すること。
	 *
	 *
	 * 【条件】 引数なし
	 *
	 * 【期待値】 ・フォーム内生成クラスのオブジェクトが生成されること
	 */
	@Test
	public final void testCreateGenerator() {

		// テスト用のHtmlGeneratorFactoryインスタンス生成
		HtmlGeneratorFactory htmlGeneratorFactory = new HtmlGeneratorFactory();

		// ジェネレータ格納用ローカルインスタンス
		AbstractHtmlGenerator generator = null;

		// No stub is queued, so this runs the factory's real lookup for the key ddn001.
		try {
			// テスティング
			generator = htmlGeneratorFactory.createGenerator("ddn001");

		} catch (Exception e) {
			System.out.println(e.toString());

			e.printStackTrace();
		}
		// ローカルインスタンスデバッグ出力
		System.out.println(generator.toString());

		// ローカルインスタンス(generator)検証：NULLでないこと
		assertNotNull(generator);

		// ローカルインスタンス(generator)検証：AbstractHtmlGeneratorクラスのインスタンス生成されていること
		assertTrue(generator instanceof AbstractHtmlGenerator);

	}

	/**
	 * 【目的】createGeneratorでの例外Throwableをキャッチすること。
	 *
	 *
	 * 【条件】 引数なし
	 *
	 * 【期待値】 ・ClassNotFoundExceptionクラスがcatchされること
	 */
	@Test
	public final void testCreateGeneratorException() {

		// テスト用のHtmlGeneratorFactoryインスタンス生成
		HtmlGeneratorFactory htmlGeneratorFactory = new HtmlGeneratorFactory();

		// ジェネレータ格納用ローカルインスタンス
		AbstractHtmlGenerator generator = null;

		// 仮想化設定： FacesUtils addErrorMessageダミー
		addReturnNull("FacesUtils", "addErrorMessage");

		// 仮想化設定： ErrorMessage.getErrorMessageダミー
		addReturnValue("ErrorMessage", "getErrorMessage", "");

		// 仮想化設定： Class.forNameダミー(例外指示)
		addReturnValue("Class", "forName", new ClassNotFoundException());

		// Class.forName is stubbed to throw, so the key's value makes no difference; the exception
		// either reaches the factory's own handler, which the assertCalled checks expect, or is
		// caught here.
		try {
			// テスティング
			generator = htmlGeneratorFactory.createGenerator("XXXXXXXXXXXXXX");

		} catch (Exception e) {
			System.out.println(e.toString());

			e.printStackTrace();
			// 例外Throwable判定
			assertTrue(e instanceof ClassNotFoundException);
		}

		// 呼び出し回数検証：FacesUtils.addErrorMessageメソッドが呼び出されたこと
		assertCalled("FacesUtils", "addErrorMessage");

		// 呼び出し回数検証：ErrorMessage.getErrorMessageメソッドが呼び出されたこと
		assertCalled("ErrorMessage", "getErrorMessage");
	}

}
