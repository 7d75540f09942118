/*
 * Custom JSP tag that renders a list table as HTML. At start it evaluates its three EL expressions
 * against the current FacesContext. The table id picks a generator from HtmlGeneratorFactory, and
 * the result list and user column profile initialize that generator before its HTML is printed to
 * the page. Any failure adds a Faces error message instead of output. The tag always skips its
 * body, and release clears every field so a reused instance holds no earlier values.
 */
package bsp.auto.com.tag;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.tag.generator.impl.GeneratorParameter;
import bsp.auto.com.tag.generator.impl.HtmlGeneratorFactory;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.List;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 一覧Htmlを作るためのカスタムタグ
 *
 */
public class GridPanel extends TagSupport {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = 10002L;

	/** 一覧テーブルを一意に識別するためにタイトル */
	private ValueExpression tableid;

	/** 検索結果セット */
	private ValueExpression resultset;

	/** ユーザプロファイル */
	private ValueExpression userprofile;

	/** Html 作成をするクラス */
	private AbstractHtmlGenerator generator;

	/**
	 * タグ開始メソッド
	 */
	public int doStartTag() throws JspException {
		try {

			String html;
			FacesContext context = FacesContext.getCurrentInstance();
			// 一覧テーブルID
			String strTableid = tableid.getValue(context.getELContext()).toString();

			// Any generator set through setGenerator is replaced here, so the factory's choice for
			// the table id decides the output.
			generator = new HtmlGeneratorFactory().createGenerator(strTableid);

			// These casts are unchecked; the expressions are expected to yield lists of the named
			// Dto types.
			List<AbstractDto> listResultSet = (List<AbstractDto>) resultset
					.getValue(context.getELContext());

			List<UserColumnInfoDto> listUserProfile = (List<UserColumnInfoDto>) userprofile
					.getValue(context.getELContext());

			// The table id is handed to the generator after creation, and initialize must run
			// before getValue produces the HTML.
			generator.setTableid(strTableid);
			generator.initialize(listResultSet, listUserProfile,
					new GeneratorParameter());
			html = generator.getValue();

			// HTML is written only after generation has finished, so an exception during
			// generation leaves nothing of the table in the page.
			pageContext.getOut().print(html);

		} catch (Exception e) {
			// Any exception, including a null expression or a null EL value, is reported as a
			// fixed Faces error message and the tag still returns normally.
			FacesUtils.addErrorMessage(ErrorMessage.getErrorMessage(
					10000006L, 1L));
			return SKIP_BODY;
		}
		return SKIP_BODY;
	}

	/**
	 * タグ終了メソッド
	 * 
	 * @return EVAL_PAGE
	 */
	public int doEndTag() throws JspException {
		// Returning EVAL_PAGE lets the rest of the JSP render even after an error in doStartTag.
		return EVAL_PAGE;
	}

	/**
	 * 
	 * 使い終わったリソースを開放する。
	 * 
	 * @see javax.servlet.jsp.tagext.Tag#release()
	 */
	@Override
	public void release() {
		super.release();
		tableid = null;
		resultset = null;
		userprofile = null;
		generator = null;
	}

	/**
	 * @param tableid を tableid に設定します。
	 */
	public void setTableid(ValueExpression tableid) {
		this.tableid = tableid;
	}

	/**
	 * @param resultset を resultset に設定します。
	 */
	public void setResultset(ValueExpression resultset) {
		this.resultset = resultset;
	}

	/**
	 * @param userprofile を userprofile に設定します。
	 */
	public void setUserprofile(ValueExpression userprofile) {
		this.userprofile = userprofile;
	}

	/**
	 * @param generator を generator に設定します。
	 */
	public void setGenerator(AbstractHtmlGenerator generator) {
		this.generator = generator;
	}

	/**
	 * @return tableid を戻します。
	 */
	public ValueExpression getTableid() {
		return tableid;
	}

	/**
	 * @return resultset を戻します。
	 */
	public ValueExpression getResultset() {
		return resultset;
	}

	/**
	 * @return userprofile を戻します。
	 */
	public ValueExpression getUserprofile() {
		return userprofile;
	}

	/**
	 * @return generator を戻します。
	 */
	public AbstractHtmlGenerator getGenerator() {
		return generator;
	}

}
