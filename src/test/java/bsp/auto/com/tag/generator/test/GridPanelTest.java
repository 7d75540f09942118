/*
 * Tests the GridPanel JSP tag under djUnit, which intercepts calls by class and method name so
 * that each test can queue return values, make a call throw, and later assert that a call
 * happened. The doStartTag tests build a tag with a page context and three value expressions, then
 * stub the chain it walks: the current FacesContext and its EL context, the generator factory and
 * its generator, and the page writer. They finish by checking that each step was called. The
 * remaining tests cover doEndTag, release and the property accessors. The inner classes are bare
 * implementations of abstract servlet, JSP, EL and Faces types that return null, zero or false, so
 * every real value comes from the stubs.
 */
package bsp.auto.com.tag.generator.test;

import bsp.auto.com.tag.GridPanel;
import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.tag.generator.impl.ExpandJobDefineGenerator;
import bsp.auto.com.tag.generator.impl.HtmlGeneratorFactory;
import bsp.auto.dto.ScheduleBaseDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.el.ELContext;
import javax.el.ELException;
import javax.el.ELResolver;
import javax.el.FunctionMapper;
import javax.el.PropertyNotFoundException;
import javax.el.PropertyNotWritableException;
import javax.el.ValueExpression;
import javax.el.VariableMapper;
import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseStream;
import javax.faces.context.ResponseWriter;
import javax.faces.render.RenderKit;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;

import jp.co.dgic.testing.framework.DJUnitTestCase;

import org.junit.Test;

/**
 * クラス名　：GridPanelテスタークラス
 * 機能概要　：GridPanelテスターです。
 */
public class GridPanelTest extends DJUnitTestCase {

	/**
	 * Adds nothing to the DJUnitTestCase setup; each test queues its own stubs inside its body.
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}

	/**
	 * Adds nothing to the DJUnitTestCase teardown.
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * 【目的】 doStartTag()メソッドをコールした場合、
	 * 　　　  HtmlGeneratorFactory.createGenerator()メソッドがコールされること。
	 *
	 * 【条件】 パラメータなし
	 *
	 * 【期待値】 ・HtmlGeneratorFactory.createGenerator()メソッドがコールされること。
	 * 　　　　　　・AbstractHtmlGenerator.setTableid()メソッドがコールされること。
	 * 　　　　　　・AbstractHtmlGenerator.initialize()メソッドがコールされること。
	 * 　　　　　　・AbstractHtmlGenerator.getValue()メソッドがコールされること。
	 * 　　　　　　・JspWriter.print()メソッドがコールされること。
	 */
	@Test
	public final void testDoStartTag() {

		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();

		// テスト用のPageContextインスタンス生成
		PageContextTest pageContext = new PageContextTest();

		// PageContextインスタンスセット
		gridPanel.setPageContext(pageContext);


		// テスト用のFacesContextインスタンス生成
		FacesContext context = new FacesContextTest();

		// 仮想環境のための戻り値設定：FacesContextコンテキストロード
		addReturnValue("FacesContext", "getCurrentInstance", context);

		// 仮想環境のための戻り値設定：FacesContext.getELContextロード：ダミー値
		setReturnValueAtAllTimes("FacesContext", "getELContext", new ELContextTest());


		// テスト用のValueExpressionインスタンス生成
		ValueExpressionTest tableid = new ValueExpressionTest();
		// Each expression is a bare stub whose own getValue returns null; the values the tag sees
		// come from the ValueExpression.getValue stubs queued further down.
		ValueExpressionTest resultset = new ValueExpressionTest();
		ValueExpressionTest userprofile = new ValueExpressionTest();

		// GridPanelにセット
		gridPanel.setTableid(tableid);
		gridPanel.setResultset(resultset);
		gridPanel.setUserprofile(userprofile);


		// 仮想環境のための戻り値設定：ValueExpression.getValue呼び出し(getTableId用：Object渡り)渡り値
		String table_id = "test_table_id";
		// Stubs Object.toString so the table id comes out as test_table_id, the same id given to
		// the user-profile row below.
		addReturnValue("Object", "toString", table_id);

		// 仮想環境のための戻り値設定：HtmlGeneratorFactory(htmlGeneratorFactory)インスタンス渡り値
		AbstractHtmlGenerator generator = new ExpandJobDefineGenerator();
		// A real factory is built here and queued as the result of the HtmlGeneratorFactory
		// constructor, and its createGenerator stub then hands back the ExpandJobDefineGenerator
		// created above.
		HtmlGeneratorFactory htmlGeneratorFactory = new HtmlGeneratorFactory();
		addReturnValue("HtmlGeneratorFactory", "<init>", htmlGeneratorFactory);

		// 仮想環境のための戻り値設定：HtmlGeneratorFactory.createGeneratorメソッド渡り値
		addReturnValue("HtmlGeneratorFactory", "createGenerator", generator);

		// 仮想環境のための戻り値設定：ValueExpression.getValue呼び出し(getResultSet用)渡り値
		// ジェネレータを取得する為にリザルトセット１行分設定
		List<AbstractDto> listResultSet = new ArrayList<AbstractDto>();
		// djUnit hands out queued ValueExpression.getValue values in the order they were added.
		// This one-row result set therefore goes to the first getValue call and the user-profile
		// list to the second, and swapping the two queue calls would give each call the other
		// list.
		ScheduleBaseDto listDto = new ScheduleBaseDto();
		listDto.setScheduleId("schedule_id");
		listResultSet.add(listDto);

		// 仮想環境のための戻り値設定：ValueExpression.getValue呼び出し(getResultSet用)リザルトセット１行分渡り値設定
		addReturnValue("ValueExpression", "getValue", listResultSet);

		// 仮想環境のための戻り値設定：ValueExpression.getValue呼び出し(getUser用)ユーザプロファイル(１件)渡り値設定
		List<UserColumnInfoDto> listUserProfile = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto listUserProfileDto = new UserColumnInfoDto();
		// Uses the same table id as the toString stub, so the profile row and the table refer to
		// the same table.
		listUserProfileDto.setTableId("test_table_id");
		listUserProfileDto.setColumnName("columnName");
		listUserProfile.add(listUserProfileDto);

		// 仮想環境のための戻り値設定：ValueExpression.getValue呼び出し(getUser用)ユーザプロファイル(１件)戻り値設定
		addReturnValue("ValueExpression", "getValue", listUserProfile);

		// 仮想環境のための戻り値設定：AbstractHtmlGenerator.initialize()メソッド渡り値：ダミー値
		addReturnNull("AbstractHtmlGenerator", "initialize");

		// 仮想環境のための戻り値設定：AbstractHtmlGenerator.getValue()メソッド渡り値
		String html = "<div></div>";
		// The generator's getValue is stubbed to return this markup, which the test expects to be
		// passed on to JspWriter.print.
		addReturnValue("AbstractHtmlGenerator", "getValue", html);


		// テスト用のJspWriterインスタンス生成
		JspWriter j = new JspWriterTest(1, true);

		// 仮想環境のための戻り値設定：JspWriter渡り値
		addReturnValue("javax.servlet.jsp.PageContext", "getOut", j);

		// 仮想環境のための戻り値設定：JspWriter.print()渡り値：ダミー値
		addReturnNull("javax.servlet.jsp.JspWriter", "print");


		// 実行と結果値受領
		int result = 0;

		// Every stub in this case returns normally, so any exception fails the test.
		try {
			// 0 is the value of Tag.SKIP_BODY, which the assertion after this block expects.
			result = gridPanel.doStartTag();
		} catch (Exception e) {
			// Prints the exception and its stack before failing, so the cause shows in the
			// console.
			System.out.println(e.toString());
			e.printStackTrace();
			fail("doStartTagメソッドエラー発生！！！！");
		}


		// 結果検証：	doStartTag()の戻り値がTag.SKIP_BODYに設定されていること
		assertEquals(0, result);


		// 結果検証：呼び出し回数検証：(1)HtmlGeneratorFactory.createGenerator()メソッドがコールされること。
		assertCalled("HtmlGeneratorFactory", "createGenerator");

		// 結果検証：呼び出し回数検証：(2)AbstractHtmlGenerator.setTableid()メソッドがコールされること。
		assertCalled("AbstractHtmlGenerator", "setTableid");

		// 結果検証：呼び出し回数検証：(3)AbstractHtmlGenerator.initialize()メソッドがコールされること。
		assertCalled("AbstractHtmlGenerator", "initialize");

		// 結果検証：呼び出し回数検証：(4)AbstractHtmlGenerator.getValue()メソッドがコールされること。
		assertCalled("AbstractHtmlGenerator", "getValue");

		// 結果検証：呼び出し回数検証：(5)JspWriter.print()メソッドがコールされること。
		assertCalled("javax.servlet.jsp.JspWriter", "print");
	}

	/**
	 * 【目的】 doStartTag()メソッドをコールし、JspWriter.print()でIOExceptionが発生した場合、
	 * 　　　  エラーメッセージが追加されること。
	 *
	 * 【条件】 JspWriter.print()でIOException発生
	 *
	 * 【期待値】 ・FacesUtils.addErrorMessage()メソッドがコールされること。
	 * 　　　　　　・ErrorMessage.getErrorMessage()メソッドがコールされること。
	 */
	@Test
	public final void testDoStartTagIOException() {

		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();

		// テスト用のPageContextインスタンス生成
		PageContextTest pageContext = new PageContextTest();

		// PageContextインスタンスセット
		gridPanel.setPageContext(pageContext);


		// テスト用のFacesContextインスタンス生成
		FacesContext context = new FacesContextTest();

		// 仮想環境のための戻り値設定：FacesContextコンテキストロード
		addReturnValue("FacesContext", "getCurrentInstance", context);

		// 仮想環境のための戻り値設定：FacesContext.getELContextロード：ダミー値
		setReturnValueAtAllTimes("FacesContext", "getELContext", new ELContextTest());


		// テスト用のValueExpressionインスタンス生成
		ValueExpressionTest tableid = new ValueExpressionTest();
		// The setup matches testDoStartTag up to the writer; only the print stub and the two
		// error-message stubs differ.
		ValueExpressionTest resultset = new ValueExpressionTest();
		ValueExpressionTest userprofile = new ValueExpressionTest();

		// GridPanelにセット
		gridPanel.setTableid(tableid);
		gridPanel.setResultset(resultset);
		gridPanel.setUserprofile(userprofile);


		// 仮想環境のための戻り値設定：ValueExpression.getValue呼び出し(getTableId用：Object渡り)渡り値
		String table_id = "test_table_id";
		addReturnValue("Object", "toString", table_id);

		// 仮想環境のための戻り値設定：HtmlGeneratorFactory(htmlGeneratorFactory)インスタンス渡り値
		AbstractHtmlGenerator generator = new ExpandJobDefineGenerator();
		// Queued the same way as in the normal case, so the tag gets as far as the writer before
		// the failure.
		HtmlGeneratorFactory htmlGeneratorFactory = new HtmlGeneratorFactory();
		addReturnValue("HtmlGeneratorFactory", "<init>", htmlGeneratorFactory);

		// 仮想環境のための戻り値設定：HtmlGeneratorFactory.createGeneratorメソッド渡り値
		addReturnValue("HtmlGeneratorFactory", "createGenerator", generator);

		// 仮想環境のための戻り値設定：ValueExpression.getValue呼び出し(getResultSet用)渡り値
		// ジェネレータを取得する為にリザルトセット１行分設定
		List<AbstractDto> listResultSet = new ArrayList<AbstractDto>();
		ScheduleBaseDto listDto = new ScheduleBaseDto();
		listDto.setScheduleId("schedule_id");
		listResultSet.add(listDto);

		// 仮想環境のための戻り値設定：ValueExpression.getValue呼び出し(getResultSet用)リザルトセット１行分渡り値設定
		addReturnValue("ValueExpression", "getValue", listResultSet);

		// 仮想環境のための戻り値設定：ValueExpression.getValue呼び出し(getUser用)ユーザプロファイル(１件)渡り値設定
		List<UserColumnInfoDto> listUserProfile = new ArrayList<UserColumnInfoDto>();
		UserColumnInfoDto listUserProfileDto = new UserColumnInfoDto();
		listUserProfileDto.setTableId("test_table_id");
		listUserProfileDto.setColumnName("columnName");
		listUserProfile.add(listUserProfileDto);

		// 仮想環境のための戻り値設定：ValueExpression.getValue呼び出し(getUser用)ユーザプロファイル(１件)戻り値設定
		addReturnValue("ValueExpression", "getValue", listUserProfile);

		// 仮想環境のための戻り値設定：AbstractHtmlGenerator.initialize()メソッド渡り値：ダミー値
		addReturnNull("AbstractHtmlGenerator", "initialize");

		// 仮想環境のための戻り値設定：AbstractHtmlGenerator.getValue()メソッド渡り値
		String html = "<div></div>";
		// Same markup stub as in the normal case, because the failure here comes from print, not
		// from the generator.
		addReturnValue("AbstractHtmlGenerator", "getValue", html);


		// テスト用のJspWriterインスタンス生成
		JspWriter j = new JspWriterTest(1, true);

		// 仮想環境のための戻り値設定：JspWriter渡り値
		addReturnValue("javax.servlet.jsp.PageContext", "getOut", j);

		// 仮想環境のための戻り値設定：JspWriter.print()渡り値：例外発生指示
		addReturnValue("javax.servlet.jsp.JspWriter", "print", new IOException());

		// 仮想環境のための戻り値設定：FacesUtilsダミーメソッド
		addReturnNull("FacesUtils", "addErrorMessage");
		// 仮想環境のための戻り値設定：ErrorMessageの任意返り値
		addReturnValue("ErrorMessage", "getErrorMessage", "");


		// 実行と結果値受領
		int result = 0;

		// djUnit throws the IOException queued for JspWriter.print when print is called. The test
		// accepts doStartTag either handling it or letting it escape, and only checks that any
		// exception reaching this catch is an IOException.
		try {
			// result stays 0 if the exception escapes, which equals SKIP_BODY; the addErrorMessage
			// and getErrorMessage checks below show that the error path ran.
			result = gridPanel.doStartTag();
		} catch (Exception e) {

			// 結果検証：	例外の出力判定
			assertTrue(e instanceof IOException);

		}


		// 結果検証：	doStartTag()の戻り値がTag.SKIP_BODYに設定されていること
		assertEquals(0, result);

		// 結果検証：	呼び出し回数検証：FacesUtils.addErrorMessageメソッドがコールされること
		assertCalled("FacesUtils", "addErrorMessage");

		// 結果検証：	呼び出し回数検証：ErrorMessage.getErrorMessageメソッドがコールされること
		assertCalled("ErrorMessage", "getErrorMessage");

	}

	/**
	 * 【目的】 doEndTag()メソッドをコールした場合、
	 * 　　　 EVAL_PAGEを返す事。
	 *
	 * 【条件】 なし
	 *
	 * 【期待値】 ・カスタムタグの戻り値がTag.EVAL_PAGEであること。
	 */
	@Test
	public final void testDoEndTag() {

		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();
		// 実行と結果値受領
		int result = 6;

		// 6 is the value of Tag.EVAL_PAGE, the expected return. A JspException is caught and
		// ignored, leaving result at its initial value.
		try {
			result = gridPanel.doEndTag();
		} catch (JspException e) {
		}

		// 結果検証：	doEndTag()の戻り値がTag.EVAL_PAGEに設定されていること
		assertEquals(6, result);

	}

	/**
	 * 【目的】 release()メソッドをコールした場合、親クラスのreleaseメソッドがコールされること。
	 *
	 * 【条件】 なし
	 *
	 * 【期待値】 ・親クラスのreleaseメソッドがコールされること。
	 *
	 */
	@Test
	public final void testRelease() {

		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();

		// メソッド実行
		gridPanel.release();

		// 結果検証：親クラスのreleaseメソッドがコールされたこと
		assertCalled("javax.servlet.jsp.tagext.TagSupport", "release");

		// 結果検証：インスタンス検証：nullであること
		assertNull(gridPanel.getTableid());
		// After release, all four properties must read back as null through their getters.
		assertNull(gridPanel.getResultset());
		assertNull(gridPanel.getUserprofile());
		assertNull(gridPanel.getGenerator());
	}

	/**
	 * 【目的】 setTableid()メソッドをコールした場合、
	 * 　　　 Tableidをセットすること。
	 *
	 * 【条件】 なし
	 *
	 * 【期待値】 ・テーブルIDがセットされていること。
	 */
	@Test
	public final void testSetTableid() {
		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();
		// assertSame compares identity, so the setter must store the very instance passed in;
		// ValueExpressionTest.equals always returning false does not affect this check.
		ValueExpressionTest tableid = new ValueExpressionTest();

		gridPanel.setTableid(tableid);

		assertSame(tableid, gridPanel.getTableid());

	}

	/**
	 * 【目的】 setTableid()メソッドをコールした場合、
	 * 　　　 Tableidをセットすること。
	 *
	 * 【条件】 なし
	 *
	 * 【期待値】 ・テーブルIDがセットされていること。
	 */
	@Test
	public final void testGetTableid() {
		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();
		// Same identity round trip as the setter test, here framed as a check of the getter.
		ValueExpressionTest tableid = new ValueExpressionTest();

		gridPanel.setTableid(tableid);

		assertSame(tableid, gridPanel.getTableid());
	}

	/**
	 * 【目的】 setResultset()メソッドをコールした場合、
	 * 　　　 Resultsetをセットすること。
	 *
	 * 【条件】 なし
	 *
	 * 【期待値】 ・リザルトセットがセットされていること。
	 */
	@Test
	public final void testSetResultset() {

		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();
		// Identity check as for tableid: the stored result-set expression must be the same
		// instance that was passed in.
		ValueExpressionTest resultset = new ValueExpressionTest();

		gridPanel.setResultset(resultset);

		assertSame(resultset, gridPanel.getResultset());
	}

	/**
	 * 【目的】 getResultset()メソッドをコールした場合、
	 * 　　　 Resultsetを取得できること。
	 *
	 * 【条件】 なし
	 *
	 * 【期待値】 ・リザルトセットがセットされていること。
	 */
	@Test
	public final void testGetResultset() {

		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();
		// Same round trip as the result-set setter test.
		ValueExpressionTest resultset = new ValueExpressionTest();

		gridPanel.setResultset(resultset);

		assertSame(resultset, gridPanel.getResultset());
	}

	/**
	 * 【目的】 setUserprofile()メソッドをコールした場合、
	 * 　　　 Userprofileをセットすること。
	 *
	 * 【条件】 なし
	 *
	 * 【期待値】 ・ユーザプロファイルがセットされていること。
	 */
	@Test
	public final void testSetUserprofile() {

		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();
		// Identity check for the user-profile expression.
		ValueExpressionTest userprofile = new ValueExpressionTest();

		gridPanel.setUserprofile(userprofile);

		assertSame(userprofile, gridPanel.getUserprofile());
	}

	/**
	 * 【目的】 getUserprofile()メソッドをコールした場合、
	 * 　　　 Userprofileを取得できること。
	 *
	 * 【条件】 なし
	 *
	 * 【期待値】 ・ユーザプロファイルがセットされていること。
	 */
	@Test
	public final void testGetUserprofile() {

		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();
		// Same round trip as the user-profile setter test.
		ValueExpressionTest userprofile = new ValueExpressionTest();

		gridPanel.setUserprofile(userprofile);

		assertSame(userprofile, gridPanel.getUserprofile());
	}

	/**
	 * 【目的】 setGenerator()メソッドをコールした場合、
	 * 　　　 Generatorをセットすること。
	 *
	 * 【条件】 なし
	 *
	 * 【期待値】 ・ジェネレータがセットされていること。
	 */
	@Test
	public final void testSetGenerator() {

		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();
		// A real ExpandJobDefineGenerator serves as the value; only its identity is compared, not
		// its behaviour.
		AbstractHtmlGenerator abstractHtmlGenerator = new ExpandJobDefineGenerator();

		gridPanel.setGenerator(abstractHtmlGenerator);

		assertSame(abstractHtmlGenerator, gridPanel.getGenerator());
	}

	/**
	 * 【目的】 getGenerator()メソッドをコールした場合、
	 * 　　　 Generatorを取得できること。
	 *
	 * 【条件】 なし
	 *
	 * 【期待値】 ・ジェネレータがセットされていること。
	 */
	@Test
	public final void testGetGenerator() {

		// テスト用のGridPanelインスタンス生成
		GridPanel gridPanel = new GridPanel();
		AbstractHtmlGenerator abstractHtmlGenerator = new ExpandJobDefineGenerator();

		gridPanel.setGenerator(abstractHtmlGenerator);

		assertSame(abstractHtmlGenerator, gridPanel.getGenerator());
	}

	/**
	 * 【処理概要】 JSPのタグライブラリのためのPageContextテスタークラス
	 */
	class PageContextTest extends PageContext {

		/**
		 * Each method here is a no-op or returns null or 0; the tests only need an object to pass
		 * to setPageContext.
		 */
		public void forward(String arg0) throws ServletException, IOException {
		}

		public Exception getException() {
			return null;
		}

		public Object getPage() {
			return null;
		}

		public ServletRequest getRequest() {
			return null;
		}

		public ServletResponse getResponse() {
			return null;
		}

		public ServletConfig getServletConfig() {
			return null;
		}

		public ServletContext getServletContext() {
			return null;
		}

		public HttpSession getSession() {
			return null;
		}

		public void handlePageException(Exception arg0)
				throws ServletException, IOException {

		}

		public void handlePageException(Throwable arg0)
				throws ServletException, IOException {
		}

		public void include(String arg0) throws ServletException, IOException {
		}

		public void include(String arg0, boolean arg1)
				throws ServletException, IOException {
		}

		public void initialize(Servlet arg0, ServletRequest arg1,
				ServletResponse arg2, String arg3, boolean arg4, int arg5,
				boolean arg6) throws IOException, IllegalStateException,
				IllegalArgumentException {
		}

		public void release() {
		}

		/**
		 * findAttribute and getAttribute return null for any name, so code reading attributes from
		 * this context sees none.
		 */
		public Object findAttribute(String arg0) {
			return null;
		}

		public Object getAttribute(String arg0) {
			return null;
		}

		public Object getAttribute(String arg0, int arg1) {
			return null;
		}

		public Enumeration<String> getAttributeNamesInScope(int arg0) {
			return null;
		}

		public int getAttributesScope(String arg0) {
			return 0;
		}

		public ELContext getELContext() {
			return null;
		}

		public ExpressionEvaluator getExpressionEvaluator() {
			return null;
		}

		@Override
		public JspWriter getOut() {
			// Returns null; testDoStartTag supplies its writer through the stub queued on
			// PageContext.getOut.
			return null;
		}

		public VariableResolver getVariableResolver() {
			return null;
		}

		public void removeAttribute(String arg0) {
		}

		public void removeAttribute(String arg0, int arg1) {
		}

		public void setAttribute(String arg0, Object arg1) {
		}

		public void setAttribute(String arg0, Object arg1, int arg2) {
		}
	}

	/**
	 * 【処理概要】 JSPのタグライブラリのためのJspWriterテスタークラス
	 */
	class JspWriterTest extends JspWriter {

		/**
		 * Passes the buffer size and autoFlush flag straight to JspWriter; the tests pass 1 and
		 * true.
		 */
		protected JspWriterTest(int bufferSize, boolean autoFlush) {
			super(bufferSize, autoFlush);
		}

		public void clear() throws IOException {
		}

		public void clearBuffer() throws IOException {
		}

		public void close() throws IOException {
		}

		public void flush() throws IOException {
		}

		public int getRemaining() {
			return 0;
		}

		public void newLine() throws IOException {
		}

		public void print(boolean arg0) throws IOException {
		}

		public void print(char arg0) throws IOException {
		}

		public void print(int arg0) throws IOException {
		}

		public void print(long arg0) throws IOException {
		}

		public void print(float arg0) throws IOException {
		}

		public void print(double arg0) throws IOException {
		}

		public void print(char[] arg0) throws IOException {
		}

		/**
		 * Empty; the doStartTag tests stub JspWriter.print to return null in one case and to throw
		 * an IOException in the other.
		 */
		@Override
		public void print(String arg0) throws IOException {
		}

		public void print(Object arg0) throws IOException {
		}

		public void println() throws IOException {
		}

		public void println(boolean arg0) throws IOException {
		}

		public void println(char arg0) throws IOException {
		}

		public void println(int arg0) throws IOException {
		}

		public void println(long arg0) throws IOException {
		}

		public void println(float arg0) throws IOException {
		}

		public void println(double arg0) throws IOException {
		}

		public void println(char[] arg0) throws IOException {
		}

		public void println(String arg0) throws IOException {
		}

		public void println(Object arg0) throws IOException {
		}

		/**
		 * Discards all output, like every other write and print method here.
		 */
		public void write(char[] arg0, int arg1, int arg2) throws IOException {
		}

	}

	/**
	 * 【処理概要】 JSPのタグライブラリのためのELContextクラス
	 */
	class ELContextTest extends ELContext {
		/**
		 * Null resolvers are returned; FacesContext.getELContext is stubbed to return this object
		 * at all times, and the expression values are stubbed as well.
		 */
		public ELResolver getELResolver() {
			return null;
		}

		public FunctionMapper getFunctionMapper() {
			return null;
		}

		public VariableMapper getVariableMapper() {
			return null;
		}
	}

	/**
	 * 【処理概要】 JSPのタグライブラリのためのFacesContextクラス
	 */
	class FacesContextTest extends FacesContext {

		/**
		 * Messages are dropped; the error test checks FacesUtils.addErrorMessage through djUnit,
		 * not through this context.
		 */
		@Override
		public void addMessage(String arg0, FacesMessage arg1) {

		}

		@Override
		public Application getApplication() {
			// Returns null like the other getters; the tests stub only getCurrentInstance and
			// getELContext, so code reaching these gets null.
			return null;
		}

		public Iterator<String> getClientIdsWithMessages() {
			return null;
		}

		@Override
		public ExternalContext getExternalContext() {
			return null;
		}

		public FacesMessage.Severity getMaximumSeverity() {
			return null;
		}

		@Override
		public Iterator<FacesMessage> getMessages() {
			return null;
		}

		public Iterator<FacesMessage> getMessages(String arg0) {
			return null;
		}

		public RenderKit getRenderKit() {
			return null;
		}

		public boolean getRenderResponse() {
			return false;
		}

		public boolean getResponseComplete() {
			return false;
		}

		public ResponseStream getResponseStream() {
			return null;
		}

		public ResponseWriter getResponseWriter() {
			return null;
		}

		@Override
		public UIViewRoot getViewRoot() {
			return null;
		}

		public void release() {

		}

		public void renderResponse() {

		}

		@Override
		public void responseComplete() {

		}

		public void setResponseStream(ResponseStream arg0) {

		}

		public void setResponseWriter(ResponseWriter arg0) {

		}

		public void setViewRoot(UIViewRoot arg0) {

		}
	}

	/**
	 * 【処理概要】 JSPのタグライブラリのためのValueExpressionクラス
	 */
	class ValueExpressionTest extends ValueExpression {
		public Class<?> getExpectedType() {
			return null;
		}

		public Class<?> getType(ELContext arg0) throws NullPointerException,
				PropertyNotFoundException, ELException {
			return null;
		}

		@Override
		public Object getValue(ELContext arg0) throws NullPointerException,
				PropertyNotFoundException, ELException {
			// Returns null; testDoStartTag queues the values the tag receives on
			// ValueExpression.getValue.
			return null;
		}

		public boolean isReadOnly(ELContext arg0) throws NullPointerException,
				PropertyNotFoundException, ELException {
			return false;
		}

		@Override
		public void setValue(ELContext arg0, Object arg1)
				throws NullPointerException, PropertyNotFoundException,
				PropertyNotWritableException, ELException {

		}

		@Override
		public boolean equals(Object arg0) {
			// Always false, with hashCode fixed at 0; the tests compare these objects only with
			// assertSame, which does not call equals.
			return false;
		}

		@Override
		public String getExpressionString() {
			return null;
		}

		@Override
		public int hashCode() {
			return 0;
		}

		public boolean isLiteralText() {
			return false;
		}
	}
}
