/*
 * Renders a paging bar inside a JSP page by calling the standard JSF html tag handlers from Java,
 * as if they were nested in the page markup. doStartTag first calls getPageVec, which reads the
 * total, page size, current page and page id from the tag's expressions, normalises them and fills
 * the int fields. The tag then reads those fields to decide which links and inputs are disabled.
 * Labels come from FacesUtils' resource bundle, and constants are wrapped as expressions by
 * getValueExpression. Each onclick script is built by getAddDispOnClick, and any exception is
 * logged instead of thrown.
 */
package bsp.auto.com.tag;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;

import com.sun.faces.taglib.html_basic.CommandButtonTag;
import com.sun.faces.taglib.html_basic.CommandLinkTag;
import com.sun.faces.taglib.html_basic.GraphicImageTag;
import com.sun.faces.taglib.html_basic.InputHiddenTag;
import com.sun.faces.taglib.html_basic.InputTextTag;
import com.sun.faces.taglib.html_basic.OutputLabelTag;
import com.sun.faces.taglib.html_basic.PanelGridTag;
import com.sun.faces.taglib.html_basic.PanelGroupTag;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.jasper.el.JspValueExpression;

/**
 * 自定义页码标签
 */
public class PageBar extends TagSupport {
	private static final long serialVersionUID = 10002L;

	/** 
	 * 标签标注的"用于进行页码跳转数据查询"backing bean函数的引用.
	 */
	private MethodExpression dispMethod;

	/** 
	 * 追加到各按钮onclick前面的JS.
	 */
	private ValueExpression dispOnClick;
	
	/**
	 * Evaluated once per render and parsed with Integer.parseInt on its string form, so it must
	 * resolve to something whose text is an integer; it is passed through to the total label
	 * unchanged.
	 */
	private ValueExpression totalRecord;
	
	/**
	 * When this is a deferred "#{...}" expression, getPageVec writes the corrected page size (0
	 * becomes 1) back into it.
	 */
	private ValueExpression pageCount;	
	
	/**
	 * When deferred, getPageVec writes the clamped current page back into it, so the bound
	 * property ends up holding the page actually shown.
	 */
	private ValueExpression nowPage;	
	
	private int tr = 0;				//总条数
	private int pc = 0;				//1页显示条数
	private int np = 0;				//当前页
	
	private int sr = 0;				//起始条
	private int er = 0;				//终止条
	private int tp = 0;				//总页数
	
	/**
	 * Its value is inserted between single quotes into every onclick script as the page argument.
	 */
	private ValueExpression pageId;			//页面ID
	private String pg;						//页面ID文字
	
	/**
	 * 设置"用于进行页码跳转数据查询"backing bean函数的引用.
	 * @param dispMethod  the method
	 */
	public void setDispMethod(MethodExpression dispMethod) {
		this.dispMethod = dispMethod;
	}
	
	/**
	 * 设置追加到各按钮onclick前面的JS.
	 * @param dispOnClick  the JS
	 */
	public void setDispOnClick(ValueExpression dispOnClick) {
		this.dispOnClick = dispOnClick;
	}

	
	/**
	 * Like the other setters, this only stores the expression; nothing is evaluated until
	 * doStartTag.
	 */
	public void setTotalRecord(ValueExpression totalRecord) {
		this.totalRecord = totalRecord;
	}

	public void setPageCount(ValueExpression pageCount) {
		this.pageCount = pageCount;
	}

	
	public void setNowPage(ValueExpression nowPage) {
		this.nowPage = nowPage;
	}

	/**
	 * Output order is fixed: counts group, navigation links group, page-size input group,
	 * current-page group, hidden total plus display button group, then an empty spacer group. The
	 * np and tp fields read below are only valid after getPageVec has run at the top of this
	 * method.
	 */
	public int doStartTag() throws JspException {
		
		try {
			// 资源对象
			ResourceBundle rb = FacesUtils.getResourceBundle();

			// The vector has a fixed positional contract: 0 total, 1 page size, 2 current page, 3
			// start record, 4 end record, 5 total pages, 6 page id. The reads below depend on that
			// order.
			Vector<ValueExpression> vector = getPageVec(totalRecord, pageCount, nowPage, pageId);

			ValueExpression totalRecordTemp = vector.elementAt(0);
			ValueExpression pageCountTemp = vector.elementAt(1);
			ValueExpression nowPageTemp = vector.elementAt(2);
			ValueExpression startRecordTemp = vector.elementAt(3);
			ValueExpression endRecordTemp = vector.elementAt(4);
			ValueExpression totalPageTemp = vector.elementAt(5);

			// Evaluated and turned into text here so it can be spliced into the JavaScript strings
			// of the links and the button.
			String pageTemp = vector.elementAt(6).getValue(FacesContext.getCurrentInstance().getELContext()).toString();

			// Each handler instance is reused for several elements below, with its attributes
			// reset before every doStartTag/doEndTag pair.
			PanelGridTag panelGrid = new PanelGridTag();
			PanelGroupTag panelGroup = new PanelGroupTag();
			OutputLabelTag outputlable = new OutputLabelTag();
			CommandLinkTag commandlink = new CommandLinkTag();
			InputTextTag inputtext = new InputTextTag();
			CommandButtonTag commandbutton = new CommandButtonTag();
			GraphicImageTag graphicImage = new GraphicImageTag();
			InputHiddenTag inputHidden = new InputHiddenTag();
			
			// 设置pageContext
			// 获得jsp页面容器里面的pageContext对象	
			
			panelGrid.setPageContext(pageContext);
			panelGroup.setPageContext(pageContext);
			outputlable.setPageContext(pageContext);
			commandlink.setPageContext(pageContext);
			inputtext.setPageContext(pageContext);
			commandbutton.setPageContext(pageContext);
			graphicImage.setPageContext(pageContext);
			inputHidden.setPageContext(pageContext);
			
			panelGrid.setStyleClass(getValueExpression("pagebar"));
			panelGrid.setColumns(getValueExpression(10));
			panelGrid.setColumnClasses(getValueExpression("td-pagebar"));
			
			//<h:panelGrid> ///////////////////////// 
			panelGrid.doStartTag();
			
				//<h:panelGroup>//////////////
				panelGroup.setStyleClass(getValueExpression("td-pagebar-label"));
				panelGroup.doStartTag();
					
					//显示"共"
					outputlable.setValue(getValueExpression(rb.getString("pb_all")));
					outputlable.setStyleClass(getValueExpression("td-pagebar-label"));
					outputlable.doStartTag();
					outputlable.doEndTag();
					
					//显示总条数
					outputlable.setId("totalRecordTemp");
					outputlable.setValue(totalRecordTemp);
					outputlable.setStyleClass(getValueExpression("td-pagebar-label"));
					outputlable.doStartTag();
					outputlable.doEndTag();

					//显示"条中"
					outputlable.setValue(getValueExpression(rb.getString("pb_between")));
					outputlable.setStyleClass(getValueExpression("td-pagebar-label"));
					outputlable.doStartTag();
					outputlable.doEndTag();
					
					//显示记录开始
					outputlable.setValue(startRecordTemp);
					outputlable.setStyleClass(getValueExpression("td-pagebar-label"));
					outputlable.doStartTag();
					outputlable.doEndTag();
					
					//显示～
					outputlable.setValue(getValueExpression(rb.getString("symbolWave")));
					outputlable.setStyleClass(getValueExpression("td-pagebar-label"));
					outputlable.doStartTag();
					outputlable.doEndTag();
					
					//显示记录结束
					outputlable.setValue(endRecordTemp);
					outputlable.setStyleClass(getValueExpression("td-pagebar-label"));
					outputlable.doStartTag();
					outputlable.doEndTag();

					//显示条记录
					outputlable.setValue(getValueExpression(rb.getString("pb_show")));
					outputlable.setStyleClass(getValueExpression("td-pagebar-label"));
					outputlable.doStartTag();
					outputlable.doEndTag();

				//</h:panelGroup>//////////////
				panelGroup.doEndTag();
				
				//<h:panelGroup>//////////////
				panelGroup.setStyleClass(getValueExpression("td-pagebar-all"));
				panelGroup.doStartTag();

					//<h:commandLink>
					commandlink.setId("pageBarStart");
					commandlink.setAction(dispMethod);
						//当前第一页或者总数录为0的时候,禁用按钮
						if (np == 0 || np == 1) {	
							commandlink.setDisabled(getValueExpression(true));
							commandlink.setOnclick(getAddDispOnClick(dispOnClick,"startOnclick(this.name,false,'"+pageTemp+"')"));
						} else {
							commandlink.setOnclick(getAddDispOnClick(dispOnClick,"return startOnclick(this.name,true,'"+pageTemp+"');"));
						}
						commandlink.doStartTag();
							//<f:facet name="image">
							graphicImage.setUrl(getValueExpression("images/start_record.gif"));
							graphicImage.setTitle(getValueExpression(rb.getString("firstPage")));
							graphicImage.doStartTag();
							graphicImage.doEndTag();
							//</f:facet>
					commandlink.doEndTag();
					//</h:commandLink>
						
					//<h:commandLink>
					commandlink.setId("pageBarPre");
					commandlink.setAction(dispMethod);
						//当前第一页或者总数录为0的时候,禁用按钮
						if (np == 0 || np == 1) {
							commandlink.setDisabled(getValueExpression(true));
							commandlink.setOnclick(getAddDispOnClick(dispOnClick,"preOnclick(this.name,false,'"+pageTemp+"')"));
						} else {
							commandlink.setOnclick(getAddDispOnClick(dispOnClick,"return preOnclick(this.name,true,'"+pageTemp+"');"));
						}
						commandlink.doStartTag();
							//<f:facet name="image">
							graphicImage.setUrl(getValueExpression("images/pre_record.gif"));
							graphicImage.setTitle(getValueExpression(rb.getString("prePage")));
							graphicImage.doStartTag();
							graphicImage.doEndTag();
							//</f:facet>
					commandlink.doEndTag();
					//</h:commandLink>	
					
					//<h:commandLink>
					commandlink.setId("pageBarNext");
					commandlink.setAction(dispMethod);
						//当前最后一页或者0页的时候,禁用按钮
						if (np == 0 || np == tp) {	
							commandlink.setDisabled(getValueExpression(true));
							commandlink.setOnclick(getAddDispOnClick(dispOnClick,"nextOnclick(this.name,false,'"+pageTemp+"')"));
						} else {
							commandlink.setOnclick(getAddDispOnClick(dispOnClick,"return nextOnclick(this.name,true,'"+pageTemp+"');"));
						}
						commandlink.doStartTag();
							//<f:facet name="image">
							graphicImage.setUrl(getValueExpression("images/next_record.gif"));
							graphicImage.setTitle(getValueExpression(rb.getString("nextPage")));
							graphicImage.doStartTag();
							graphicImage.doEndTag();
							//</f:facet>
					commandlink.doEndTag();
					//</h:commandLink>	
						
					//<h:commandLink>
					commandlink.setId("pageBarEnd");
					commandlink.setAction(dispMethod);
						//当前最后一页或者0页的时候,禁用按钮
						if (np == 0 || np == tp) {	
							commandlink.setDisabled(getValueExpression(true));
							commandlink.setOnclick(getAddDispOnClick(dispOnClick,"endOnclick(this.name,false,'"+pageTemp+"')"));
						} else {
							commandlink.setOnclick(getAddDispOnClick(dispOnClick,"return endOnclick(this.name,true,'"+pageTemp+"');"));
						}
						commandlink.doStartTag();
							//<f:facet name="image">
							graphicImage.setUrl(getValueExpression("images/end_record.gif"));
							graphicImage.setTitle(getValueExpression(rb.getString("lastPage")));
							graphicImage.doStartTag();
							graphicImage.doEndTag();
							//</f:facet>
					commandlink.doEndTag();
					//</h:commandLink>	

				//</h:panelGroup>//////////////
				panelGroup.doEndTag();		
			
				//<h:panelGroup>//////////////
				panelGroup.setStyleClass(getValueExpression("td-pagebar-all")); 
				panelGroup.doStartTag();
				
					//显示"每页"
					outputlable.setValue(getValueExpression(rb.getString("pb_pageCount")));
					outputlable.setStyleClass(getValueExpression("td-pagebar-all"));
					outputlable.doStartTag();
					outputlable.doEndTag();
					
					//显示每页条数
					inputtext.setId("pageCount");
					inputtext.setSize(getValueExpression(4));
					inputtext.setStyleClass(getValueExpression("td-pagebar-inputtext"));
					inputtext.setOnchange(getValueExpression("pageOnChange(this.name)"));
					inputtext.setValue(pageCountTemp);
					// np is 0 only when there are no records, so the page-size field is locked
					// only in that case.
					if (np == 0) {
						inputtext.setDisabled(getValueExpression(true));
					}						
					inputtext.doStartTag();
					inputtext.doEndTag();
					
					//显示"件"
					outputlable.setValue(getValueExpression(rb.getString("case")));
					outputlable.setStyleClass(getValueExpression("td-pagebar-all"));
					outputlable.doStartTag();
					outputlable.doEndTag();	
					
				//</h:panelGroup>//////////////
				panelGroup.doEndTag();	
		
				//<h:panelGroup>//////////////
				panelGroup.setStyleClass(getValueExpression("td-pagebar-all")); 
				panelGroup.doStartTag();
					
					//显示当前页
					inputtext.setId("nowPage");
					inputtext.setStyleClass(getValueExpression("td-pagebar-inputtext"));
					inputtext.setValue(nowPageTemp);
					if (np == 0) {
						inputtext.setDisabled(getValueExpression(true));
					}		
					inputtext.doStartTag();
					inputtext.doEndTag();
					
					//显示斜线
					outputlable.setValue(getValueExpression(rb.getString("diagonalLine")));
					outputlable.setStyleClass(getValueExpression("td-pagebar-all"));
					outputlable.doStartTag();
					outputlable.doEndTag();	
					
					//显示总页数
					outputlable.setValue(totalPageTemp);
					outputlable.setStyleClass(getValueExpression("td-pagebar-all"));
					outputlable.doStartTag();
					outputlable.doEndTag();
					
					//显示"页"
					outputlable.setValue(getValueExpression(rb.getString("page")));
					outputlable.setStyleClass(getValueExpression("td-pagebar-all"));
					outputlable.doStartTag();
					outputlable.doEndTag();	
								
				//</h:panelGroup>//////////////
				panelGroup.doEndTag();		
				
				//<h:panelGroup>//////////////
				panelGroup.setStyleClass(getValueExpression("td-pagebar-all"));
				panelGroup.doStartTag();

					//隐藏总页数
					inputHidden.setId("totalPageHidden");
					// The total page count is also sent as a hidden field, so the display button's
					// script and the next request can read it without parsing the label.
					inputHidden.setValue(totalPageTemp);
					inputHidden.doStartTag();
					inputHidden.doEndTag();

					//<h:commandButton>
					commandbutton.setId("pageBarDispBtn");
					commandbutton.setAction(dispMethod);
					commandbutton.setStyleClass(getValueExpression("commonbtn"));
					commandbutton.setValue(getValueExpression(rb.getString("display")));
					// The display button runs the same dispMethod as the links, so the backing
					// bean receives the page size and page typed in the two inputs.
					commandbutton.setOnclick(getAddDispOnClick(dispOnClick,"return dispOnClcik(nameSplit(this.name),'"+pageTemp+"');"));
					
					if (np == 0) {
						commandbutton.setDisabled(getValueExpression(true));
					}		
					commandbutton.doStartTag();
					commandbutton.doEndTag();	
	
				//</h:panelGroup>//////////////
				panelGroup.doEndTag();		

				//<h:panelGroup>//////////////
				panelGroup.setStyleClass(getValueExpression("td-pagebar-space")); 
				panelGroup.doStartTag();
				//</h:panelGroup>//////////////
				panelGroup.doEndTag();		
			
			//</h:panelGrid>  //////////////////////////
			panelGrid.doEndTag();	
			
			// Everything is produced by the nested handlers, so this tag's own body is never
			// evaluated.
			return Tag.SKIP_BODY;
			
		} catch (Exception e) {
			// 发生异常的场合, 记录日志
			LogWriter.exception(e);
			// Failures, such as a non-numeric value or a null expression reaching getPageVec, are
			// logged and the tag returns normally, so the rest of the page still renders.
			return Tag.SKIP_BODY;
		}
	}

	public int doEndTag() throws JspException {
		// Lets the JSP continue with the content after this tag.
		return Tag.EVAL_PAGE;
	}
	
	@Override
	public void release() {
		// Only the expression references are cleared; the int fields can stay because getPageVec
		// overwrites them on every render.
		super.release();
		this.dispMethod = null;
		this.dispOnClick = null;
		this.totalRecord = null;
		this.pageCount = null;
		this.nowPage = null;
		this.pageId = null;
	}

	/**
	 * [计算取得CV用ValueExpression]
	 * 
	 * @param valueRef VALUE值
	 * @return ValueExpression CV用ValueExpression
	 */
	private ValueExpression getValueExpression(Object valueRef) {
		// The JSF tag setters accept only ValueExpression, so literals such as style names, sizes
		// and booleans are wrapped here. createValueExpression(Object, Class) makes an expression
		// that simply returns the given object, and it is then wrapped in a JspValueExpression
		// under the same expression string.
		ValueExpression ve = null;
		FacesContext context = FacesContext.getCurrentInstance();
		ve = context.getApplication().getExpressionFactory()
				.createValueExpression(valueRef, Object.class);
		ValueExpression veRet = new JspValueExpression(ve.getExpressionString(), ve);
		return veRet;
	}

	/**
	 * [追加DispOnClick]
	 * @param dispOnClick 入力
	 * @param jsStr 入力
	 * @return ValueExpression
	 */
	private ValueExpression getAddDispOnClick(ValueExpression dispOnClick, String jsStr) {
		// The result is the caller's dispOnClick value, a space, then jsStr. For example,
		// "check();" with "return preOnclick(...)" gives "check(); return preOnclick(...)". With
		// no dispOnClick the script starts with a single space, and the combined text is wrapped
		// as a literal expression.
		ValueExpression ve = null;
		FacesContext context = FacesContext.getCurrentInstance();
		Object addDispOnClick = null;
		Object objectDispOnClick = null;
		if (dispOnClick == null) {
			objectDispOnClick = "";
		} else {
			objectDispOnClick = dispOnClick.getValue(context.getELContext());
		}
		addDispOnClick = objectDispOnClick + " " + jsStr;
		ve = context.getApplication().getExpressionFactory()
				.createValueExpression(addDispOnClick, Object.class);
		ValueExpression veRet = new JspValueExpression(ve.getExpressionString(), ve);
		return veRet;
	}
	
	/**
	 * @param totalRecord 总条数
	 * @param pageCount 1页显示条数
	 * @param nowPage 当前页
	 * @param pageId 页面ID
	 * @return Vector<ValueExpression> pageVec
	 */
	private Vector<ValueExpression> getPageVec(ValueExpression totalRecord,ValueExpression pageCount,ValueExpression nowPage,ValueExpression pageId) {
		
		// All four expressions are required. A null attribute or a null value fails here and is
		// caught by doStartTag.
		FacesContext context = FacesContext.getCurrentInstance();
		Object objectTr = totalRecord.getValue(context.getELContext());
		Object objectPc = pageCount.getValue(context.getELContext());
		Object objectNp = nowPage.getValue(context.getELContext());
		Object objectPg = pageId.getValue(context.getELContext());
		
		// tr, pc and np are overwritten from the page on every call, and sr, er and tp are reset
		// just below, so nothing carries over from an earlier render.
		this.tr = Integer.parseInt(objectTr.toString());
		this.pc = Integer.parseInt(objectPc.toString());
		this.np = Integer.parseInt(objectNp.toString());
		this.pg = objectPg.toString();
		
		this.sr = 0;					//本页显示起始条
		this.er = 0;					//本页显示终止条
		this.tp = 0;					//总页数

		// An empty list forces every derived value, and the current page, to 0. doStartTag uses np
		// == 0 as its "no data" signal.
		if (this.tr == 0) {
			this.np = 0;
			this.sr = 0;
			this.er = 0;
			this.tp = 0;
		} else {
			// Guards the division and modulo below. A page size of 0 is treated as 1 and later
			// written back.
			if (this.pc == 0) {
				this.pc = 1;
			}
			
			// Ceiling division. For tr=25 and pc=10, 25 % 10 = 5, so tp = (25-5)/10 + 1 = 3. For
			// tr=20, tp = 2.
			if (this.tr % this.pc == 0) {
				tp = this.tr / this.pc;
			} else {
				tp = (this.tr - this.tr % this.pc) / this.pc + 1;
			}
			
		    // A missing current page means page 1. For tr=25 and pc=10, er becomes 10 and sr
		    // becomes 1.
		    if (this.np == 0) {
		    	this.np = 1;
		    	this.er = this.np *  this.pc;
		    } else {
		    	// Negative pages and pages at or past the end are clamped to the last page, which
		    	// ends at the final record. np=5 with tp=3 gives np=3, er=25, sr=21.
		    	if (this.np < 0 || tp <= this.np) {
		    		this.np = tp;
		    		this.er = this.tr;
		    	} else {
		    		this.er = this.np *  this.pc;
		    	}	
		    }

			// Caps the end record for a full-page calculation that overshoots the total. It
			// matters when np=1 is forced on a list shorter than one page, such as tr=4 and pc=10,
			// where er goes from 10 to 4.
			if (this.tr < this.er) {
				this.er = this.tr;
			}
			// The first record of the page, 1-based. For np=3 and pc=10 it is 21.
			this.sr = (this.np - 1) *  this.pc  + 1;
		}
		
		ValueExpression totalRecordTemp = totalRecord;
		ValueExpression pageCountTemp = pageCount;

		// 延迟表达式时回写计算结果, 否则生成新的ValueExpression
		if (pageCountTemp.getExpressionString().startsWith("#{")) {
			pageCountTemp.setValue(context.getELContext(), this.pc);
		} else {
			pageCountTemp = getValueExpression(this.pc);
		}

		ValueExpression nowPageTemp = nowPage;
		// Same rule as the page size: a clamped page such as 5 becoming 3 is pushed back to a
		// deferred binding, or otherwise wrapped as a constant.
		if (nowPage.getExpressionString().startsWith("#{")) {
			nowPageTemp.setValue(context.getELContext(), this.np);
		} else {
			nowPageTemp = getValueExpression(this.np);
		}

		// The start record, end record and page count exist only on this tag, so they are always
		// new constant expressions.
		ValueExpression startRecordTemp = getValueExpression(this.sr);
		ValueExpression endRecordTemp = getValueExpression(this.er);
		ValueExpression totalPageTemp = getValueExpression(this.tp);
		ValueExpression pageIdTemp = pageId;
		
		Vector<ValueExpression> vector = new Vector<ValueExpression>();
		vector.addElement(totalRecordTemp);
		vector.addElement(pageCountTemp);
		vector.addElement(nowPageTemp);
		vector.addElement(startRecordTemp);
		vector.addElement(endRecordTemp);
		vector.addElement(totalPageTemp);
		vector.addElement(pageIdTemp);
		
		return vector;
		
	}

	public ValueExpression getPageId() {
		return pageId;
	}

	public void setPageId(ValueExpression pageId) {
		this.pageId = pageId;
	}
	
}
