/*
 * Renders the express shop's HTML product-information panel for the ProductBO held in the template
 * dictionary, with an installment plan shown under the price. _jspService first sets response
 * headers, including an X-IS-CACHEEXPIRE expiry that can only shorten an earlier one, and
 * registers the product with the page cache. It then pulls in three module includes and writes
 * markup in a fixed order: share link, title, rating, SKU, brand, accordion with descriptions and
 * reviews, promotions, price, installment plan, availability, shipping, and a posted add-to-cart
 * form. Most product pieces are delegated to ISML custom tags through processOpenTag, and every
 * dictionary value is read through getObject. A failing expression is logged and replaced by empty
 * output or false, while any other failure clears the buffer and is handed to the page context.
 */
package ish.cartridges.ac_005fpayment_005feasycredit_005fdemo_005fprimetech.default_.expressshop;

import com.intershop.beehive.core.capi.request.Request;
import com.intershop.beehive.core.internal.template.TemplateExecutionConfig;
import com.intershop.beehive.core.internal.template.isml.TagParameter;
import com.intershop.beehive.core.internal.url.URLParameterSet;
import com.intershop.beehive.core.internal.url.URLPipelineAction;

import javax.servlet.ServletException;

public final class ProductInfos_jsp extends com.intershop.beehive.core.internal.template.AbstractTemplate
		implements org.apache.jasper.runtime.JspSourceDependent {
	/**
	 * Shared by every request; _jspService gets and releases its PageContext through this factory.
	 */
	private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

	/**
	 * Nothing in this class assigns the map, so getDependants returns null.
	 */
	private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

	private javax.el.ExpressionFactory _el_expressionfactory;
	private org.apache.tomcat.InstanceManager _jsp_instancemanager;

	public java.util.Map<java.lang.String, java.lang.Long> getDependants() {
		return _jspx_dependants;
	}

	/**
	 * Looks up the EL expression factory and the instance manager from the servlet context;
	 * _jspService as shown uses neither.
	 */
	public void _jspInit() {
		_el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext())
				.getExpressionFactory();
		_jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
	}

	public void _jspDestroy() {
	}

	public void _jspService(final javax.servlet.http.HttpServletRequest request,
			final javax.servlet.http.HttpServletResponse response) throws java.io.IOException,
			javax.servlet.ServletException {

		final javax.servlet.jsp.PageContext pageContext;
		javax.servlet.http.HttpSession session = null;
		final javax.servlet.ServletContext application;
		final javax.servlet.ServletConfig config;
		javax.servlet.jsp.JspWriter out = null;
		final java.lang.Object page = this;
		javax.servlet.jsp.JspWriter _jspx_out = null;
		javax.servlet.jsp.PageContext _jspx_page_context = null;

		try {
			response.setContentType("text/html;charset=utf-8");
			// Buffered, session-enabled page context; the same object is released in the finally
			// block and, on failure, handles the exception.
			pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 0, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;
			// check pagecontext before writing head info
			TemplateExecutionConfig context = getTemplateExecutionConfig();
			// Builds the page configuration from the execution config's request; context is then
			// used for all value formatting, URL building and the CSRF tag below.
			createTemplatePageConfig(context.getServletRequest());

			// Paired with printFooter at the end of the try block, which runs only when no
			// exception interrupts the output.
			printHeader(_jspx_out);
		response.setHeader("X-IS-PERSONALIZED", "1");
		// set the response encoding. Since we don't know the encoding of the template
		// file ourselves we rely on the UTF-8
		// encoding which must be used for all templates.
		// Response flushes will always contain full UTF-8 encoded multibyte
		// characters.
		setEncodingType("text/html");
	// ISCACHE start
		// set cacheexpire flag of response if none exists already or if new value is
		// smaller than current value
		// Note: the servlet response used here is an IS wrapper implementing the
		// HttpServletResponse interface
		try {
			// The cast only succeeds on the platform's response wrapper; a ClassCastException here
			// falls into the catch below and leaves the cache headers unchanged.
			String configuredCache = (String)((com.intershop.beehive.core.capi.request.ServletResponse)response).getHeaderValue("X-IS-CACHEEXPIRE");

			// check for flag to not use pagecaching in this template. Flag is set by either
			// xform:include(-persistent) or hitcount tags

			if ((configuredCache != null) && "00".equals(configuredCache)) {
				com.intershop.beehive.core.capi.log.Logger.debug(this, "ISCACHE declaration is ignored since a prior '"
						+ "forbidden'.");
			} else {

				// Expiry is an absolute time in epoch seconds, not a duration.
				long currentTimeStamp = System.currentTimeMillis() / 1000;
				int minute = 0;
				if (minute < 0)
					minute = 0;
				int hour = 24;
				if (hour < 0)
					hour = 0;
				// With minute 0 and hour 24 this is 0*60 + 24*3600 = 86400 seconds, so the page
				// may be cached for one day from now.
				int seconds = minute * 60 + hour * 3600;
				long cacheExpireLong = currentTimeStamp + seconds;

				String externallyConfiguredCache = (String)((com.intershop.beehive.core.capi.request.ServletResponse)response).getHeaderValue("EXT-CACHEEXPIRE");
				// The already-set X-IS-CACHEEXPIRE wins over EXT-CACHEEXPIRE; a value that is not
				// a number throws NumberFormatException, which the catch below logs.
				Long cacheSetting = (configuredCache != null) ? new java.lang.Long(configuredCache)
						: ((externallyConfiguredCache != null) ? new java.lang.Long(externallyConfiguredCache) : null);
				// Worked case with now = 1000, giving cacheExpireLong = 87400: a prior 5000 is
				// written back unchanged, a prior 100000 is replaced by 87400, and a prior value
				// of exactly 87400 matches no branch and is left as it was.
				if ((cacheSetting != null) && (cacheSetting < (cacheExpireLong))) {
					com.intershop.beehive.core.capi.log.Logger.debug(this,
							"ISCACHE declaration is ignored since a prior declaration with a smaller caching period.");
					((com.intershop.beehive.core.capi.request.ServletResponse) response).setHeader("X-IS-CACHEEXPIRE",
							String.valueOf(cacheSetting));
				} else if ((cacheSetting != null) && (cacheSetting > (cacheExpireLong))) {
					com.intershop.beehive.core.capi.log.Logger.debug(this,
							"ISCACHE declaration reduces a caching period set by a prior declaration.");
				}

				// Also covers the case where only EXT-CACHEEXPIRE existed and was smaller; then
				// the branch above has already copied that smaller value into X-IS-CACHEEXPIRE.
				if ((cacheSetting == null) || (cacheSetting > (cacheExpireLong))) {
					((com.intershop.beehive.core.capi.request.ServletResponse) response).setHeader("X-IS-CACHEEXPIRE", String.valueOf((cacheExpireLong)));
				}
			}

		} catch (Exception e) {
			// Any failure in the block ends here, so a page may be served without a new expiry
			// header.
			com.intershop.beehive.core.capi.log.Logger.error(this, "ISCACHE failed. Line: {2}", e);
		}
// ISCACHE startoutput
		// ISObject
getObject("ProductBO");
// ISCACHE end
		final com.intershop.beehive.core.capi.pagecache.PageCacheMgr pageCacheMgr = (com.intershop.beehive.core.capi.pagecache.PageCacheMgr) com.intershop.beehive.core.capi.naming.NamingMgr.getManager(com.intershop.beehive.core.capi.pagecache.PageCacheMgr.class);
		// Ties this response's cache entry to the product object so that the entry can be found
		// through that object.
		pageCacheMgr.registerObject(getObject("ProductBO"));

			// Flushes buffered template output before each server-side include so that text
			// already written stays ahead of the included content.
			_jspx_out.flush();
			processLocalIncludeByServer((com.intershop.beehive.core.capi.request.ServletResponse) response, "modules/Modules", null, "4");
			_jspx_out.flush();
			processLocalIncludeByServer((com.intershop.beehive.core.capi.request.ServletResponse) response, "modules/captcha/Modules", null, "5");
			_jspx_out.flush();
			processLocalIncludeByServer((com.intershop.beehive.core.capi.request.ServletResponse) response, "ratenkauf/Modules", null, "6");
			_jspx_out.write("<div class=\"ish-productInfo\">\n<ul class=\"ish-linkList ish-linkList-productShare\">");
boolean evaluateBoolExp9 = false;
try {
		// Negates isEndOfLife; a missing value cannot be unboxed and lands in the catch, leaving
		// false, so the email link is hidden when the flag is undefined.
		evaluateBoolExp9 = ((Boolean) getObject("ProductBO:isEndOfLife")) ? false : true;
}
catch (Exception e) {
	com.intershop.beehive.core.capi.log.Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
	new Object[] {Integer.valueOf(11),e});
}
if (evaluateBoolExp9) {
	_jspx_out.write("<li class=\"ish-linkList-item\">");
	// Runs before the link is written, with the email-a-friend captcha preference deciding whether
	// captcha handling applies.
	processOpenTag(response, pageContext, "captchainclude", new TagParameter[] { 
new TagParameter("enablepreference","intershop.CaptchaPreferences.EmailAFriend")}, 13);
	_jspx_out.write("<a href=\"");
	// Link to the ViewEmailProduct-Start pipeline with ProductID set to the product's ID; the CSS
	// classes open it as a dialog.
	_jspx_out.print(context.getFormattedValue(url(true,new URLPipelineAction(context.getFormattedValue("ViewEmailProduct-Start",null)),new URLParameterSet().addURLParameter(context.getFormattedValue("ProductID",null),context.getFormattedValue(getObject("ProductBO:ID"),null))),null));
	_jspx_out.write("\" class=\"ish-link-emailFriend kor-open-as-dialog_with_captcha kor-product-link\">");
	_jspx_out.write(localizeISText("product.email_a_friend.link", "", null,new Object[] {null,null,null,null,null,null,null,null,null,null}));
	_jspx_out.write("</a>\n</li>");
}
	_jspx_out.write("</ul>\n<h1 class=\"ish-productTitle\">");
java.lang.String printString19 = null;
try {
	// A null name or a failing lookup yields an empty title rather than aborting the page; the
	// value is encoded before it is written.
	printString19 = context.getFormattedValue(getObject("ProductBO:Name"),null,null);
} catch (Exception e) {
	printString19 = null;
	com.intershop.beehive.core.capi.log.Logger.error(this, "ISPRINT has an invalid expression. Returning empty string. Line: {19}", e);
}
if (printString19 == null) {
	printString19 = "";
}
_jspx_out.write(encodeString(printString19));
	_jspx_out.write("</h1>");
	// Passes SimpleRatingView as the string "true" together with the current user and product.
	processOpenTag(response, pageContext, "productrating", new TagParameter[] { 
new TagParameter("User",getObject("CurrentUser")),new TagParameter("SimpleRatingView","true"),new TagParameter("ProductBO",getObject("ProductBO"))}, 21);
	_jspx_out.write("<div class=\"ish-productNumber\">\n<span class=\"ish-productNumber-label\">");
	_jspx_out.write(localizeISText("product.itemNumber.label", "", null,new Object[] {null,null,null,null,null,null,null,null,null,null}));
	_jspx_out.write("</span>\n<span class=\"ish-productNumber-value\">");
java.lang.String printString29 = null;
try {
	printString29 = context.getFormattedValue(getObject("ProductBO:SKU"),null,null);
} catch (Exception e) {
	printString29 = null;
	com.intershop.beehive.core.capi.log.Logger.error(this, "ISPRINT has an invalid expression. Returning empty string. Line: {29}", e);
}
if (printString29 == null) {
	printString29 = "";
}
_jspx_out.write(encodeString(printString29));
	_jspx_out.write("</span>\n</div>");
boolean evaluateBoolExp32 = false;
try {
		// isDefined with error messages disabled keeps an absent manufacturer from being logged;
		// the brand block is written only when a name exists.
		evaluateBoolExp32 = disableErrorMessages().isDefined(getObject("ProductBO:ManufacturerName"));
}
catch (Exception e) {
	com.intershop.beehive.core.capi.log.Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
	new Object[] {Integer.valueOf(32),e});
}
if (evaluateBoolExp32) {
	_jspx_out.write("<div class=\"ish-productBrand\">\n<span class=\"ish-productBrand-text\">");
	_jspx_out.write(localizeISText("comp.product.brand.label", "", null,new Object[] {null,null,null,null,null,null,null,null,null,null}));
	_jspx_out.write("</span>\n<a href=\"");
	// For a manufacturer named Zeta this links to the parametric search with SearchTerm=Zeta and
	// SearchParameter set to &@QueryTerm="Zeta"&@QueryAttribute=ManufacturerName.
	_jspx_out.print(context.getFormattedValue(url(true,new URLPipelineAction(context.getFormattedValue("ViewParametricSearch-SimpleOfferSearch",null)),new URLParameterSet().addURLParameter(context.getFormattedValue("SearchTerm",null),context.getFormattedValue(getObject("ProductBO:ManufacturerName"),null)).addURLParameter(context.getFormattedValue("SearchParameter",null),context.getFormattedValue(context.getFormattedValue("&@QueryTerm=\"",null)+context.getFormattedValue(getObject("ProductBO:ManufacturerName"),null)+context.getFormattedValue("\"&@QueryAttribute=ManufacturerName",null),null))),null));
	_jspx_out.write('\"');
	_jspx_out.write('>');
java.lang.String printString35 = null;
try {
	printString35 = context.getFormattedValue(getObject("ProductBO:ManufacturerName"),null,null);
} catch (Exception e) {
	printString35 = null;
	com.intershop.beehive.core.capi.log.Logger.error(this, "ISPRINT has an invalid expression. Returning empty string. Line: {35}", e);
}
if (printString35 == null) {
	printString35 = "";
}
_jspx_out.write(encodeString(printString35));
	_jspx_out.write("</a>\n</div>");
}
	// Only the first tab and panel carry the kor-label-active and kor-content-active classes, so
	// the short description is the one shown open.
	_jspx_out.write("<dl class=\"kor-accordion ish-accordion\">\n<dt class=\"ish-tabset-label kor-label kor-tabset-label kor-label-active\">\n<span class=\"ish-tabset-contents kor-label-contents\">");
	_jspx_out.write(localizeISText("common.express_shop.tab.quickDesc.title", "", null,new Object[] {null,null,null,null,null,null,null,null,null,null}));
	_jspx_out.write("</span>\n</dt>\n<dd role=\"tabpanel\" class=\"ish-tabset-panel kor-content kor-tabset-content kor-content-active\">\n<div class=\"ish-tabset-panel-contents kor-tabset-content-contents\">\n<div class=\"ish-productDescription ish-productDescription-short\">");
	// The descriptions go through the htmlprint tag rather than encodeString, unlike the title,
	// SKU and brand text.
	processOpenTag(response, pageContext, "htmlprint", new TagParameter[] { 
new TagParameter("value",getObject("ProductBO:ShortDescription"))}, 46);
	_jspx_out.write("</div>\n<a class=\"ish-product-link kor-product-link\" href=\"");
	_jspx_out.print(context.getFormattedValue(url(true,new URLPipelineAction(context.getFormattedValue("ViewProduct-Start",null)),new URLParameterSet().addURLParameter(context.getFormattedValue("SKU",null),context.getFormattedValue(getObject("ProductBO:SKU"),null))),null));
	_jspx_out.write('\"');
	_jspx_out.write('>');
	_jspx_out.write(localizeISText("common.express_shop.productDetailLink.desc", "", null,new Object[] {null,null,null,null,null,null,null,null,null,null}));
	_jspx_out.write(" \u00bb\n</a>\n</div>\n</dd>\n<dt class=\"ish-tabset-label kor-label kor-tabset-label\">\n<span class=\"ish-tabset-contents kor-label-contents\">");
	_jspx_out.write(localizeISText("common.express_shop.tab.fullDesc.title", "", null,new Object[] {null,null,null,null,null,null,null,null,null,null}));
	_jspx_out.write("</span>\n</dt>\n<dd role=\"tabpanel\" class=\"ish-tabset-panel kor-content kor-tabset-content\">\n<div class=\"ish-tabset-panel-contents kor-tabset-content-contents\">\n<div class=\"ish-productDescription ish-productDescription-long\">");
	processOpenTag(response, pageContext, "htmlprint", new TagParameter[] { 
new TagParameter("value",getObject("ProductBO:LongDescription"))}, 59);
	_jspx_out.write("</div>\n</div>\n</dd>\n<dt class=\"ish-tabset-label kor-label kor-tabset-label\">\n<span class=\"ish-tabset-contents kor-label-contents\">");
	_jspx_out.write(localizeISText("common.express_shop.tab.reviews.title", "", null,new Object[] {null,null,null,null,null,null,null,null,null,null}));
	_jspx_out.write("</span>\n</dt>\n<dd role=\"tabpanel\" class=\"ish-tabset-panel kor-content kor-tabset-content\">\n<div class=\"ish-tabset-panel-contents kor-tabset-content-contents\">");
	// The review list gets category, domain and list-navigation values from the dictionary
	// alongside the product.
	processOpenTag(response, pageContext, "reviewlist", new TagParameter[] { 
new TagParameter("CategoryName",getObject("CategoryName")),new TagParameter("CurrentUser",getObject("CurrentUser")),new TagParameter("CategoryDomainName",getObject("CategoryDomainName")),new TagParameter("DomainName",getObject("CurrentDomain:DomainName")),new TagParameter("ListNavigationVO",getObject("ListNavigationVO")),new TagParameter("ProductBO",getObject("ProductBO"))}, 68);
	_jspx_out.write("</div>\n</dd>\n</dl>");
	// MaxNumber is passed as the string "5", not a number.
	processOpenTag(response, pageContext, "promotionlist", new TagParameter[] { 
new TagParameter("MaxNumber","5"),new TagParameter("ProductBO",getObject("ProductBO"))}, 80);
	processOpenTag(response, pageContext, "productgiftstatus", new TagParameter[] { 
new TagParameter("ProductBO",getObject("ProductBO"))}, 82);
	_jspx_out.write("<div class=\"ish-priceContainer\">");
	// FinalPrice is passed as the literal name "FinalPrice", the same name the installment plan
	// tag reads right below, so the two calls keep this order.
	processOpenTag(response, pageContext, "productprice", new TagParameter[] { 
new TagParameter("ShowInformationalPrice","true"),new TagParameter("Currency",getObject("CurrentRequest:Currency")),new TagParameter("FinalPrice","FinalPrice"),new TagParameter("ProductBO",getObject("ProductBO"))}, 85);
	_jspx_out.write("</div>");
	processOpenTag(response, pageContext, "easycreditinstallmentplan", new TagParameter[] { 
new TagParameter("amount",getObject("FinalPrice"))}, 93);
	processOpenTag(response, pageContext, "productavailability", new TagParameter[] { 
new TagParameter("ProductBO",getObject("ProductBO"))}, 95);
	processOpenTag(response, pageContext, "productshipping", new TagParameter[] { 
new TagParameter("ProductBO",getObject("ProductBO"))}, 97);
	// Must run before the form is written, because the form name below reads FormID.
	processOpenTag(response, pageContext, "uuid", new TagParameter[] { 
new TagParameter("name","FormID")}, 99);
	// resolve domain and server group for the CSRF token of the form
	URLPipelineAction formPipelineAction = new URLPipelineAction(context.getFormattedValue(url(true,new URLPipelineAction(context.getFormattedValue("ViewExpressShop-Dispatch",null))),null));
	// Both start as null, so the fallbacks below always run: first the domain and server group of
	// the Dispatch URL, then those of the current request site.
	String formDomainName = null;
	String formServerGroup = null;
	String formActionURL = context.getFormattedValue(url(true,new URLPipelineAction(context.getFormattedValue("ViewExpressShop-Dispatch",null))),null);
	if (formDomainName == null) {
		formDomainName = formPipelineAction.getDomain();
		if (formDomainName == null) {
			formDomainName = Request.getCurrent().getRequestSite().getDomainName();
		}
	}
	if (formServerGroup == null) {
		formServerGroup = formPipelineAction.getServerGroup();
		if (formServerGroup == null) {
			formServerGroup = Request.getCurrent().getRequestSite().getServerGroup();
		}
	}
	_jspx_out.print("<form");
	_jspx_out.print(" method=\"");
	_jspx_out.print("post");
	_jspx_out.print('\"');
	_jspx_out.print(" name=\"");
	// The name joins a prefix, the SKU and the FormID, so SKU 1234 with FormID abc gives
	// productForm_1234_abc and keeps forms unique when one product appears more than once.
	_jspx_out.print(context.getFormattedValue(context.getFormattedValue("productForm_",null)+context.getFormattedValue(getObject("ProductBO:SKU"),null)+context.getFormattedValue("_",null)+context.getFormattedValue(getObject("FormID"),null),null));
	_jspx_out.print('\"');
	_jspx_out.print(" class=\"");
	_jspx_out.print("kor-product");
	_jspx_out.print('\"');
	_jspx_out.print(" action=\"");
	_jspx_out.print(context.getFormattedValue(url(true,new URLPipelineAction(context.getFormattedValue("ViewExpressShop-Dispatch",null))),null));
	_jspx_out.print('\"');
	_jspx_out.print('>');
	// Writes the CSRF token for the form's action URL, scoped to the domain and server group
	// resolved above.
	_jspx_out.print(context.prepareWACSRFTag(formActionURL, formDomainName, formServerGroup, true));
	_jspx_out.write("<input type=\"hidden\" data-form-action=\"true\" />");
boolean evaluateBoolExp103 = false;
try {
		// Negates isRetailSet; a missing or non-Boolean value makes this false, so the retail-set
		// branch below runs in that case.
		evaluateBoolExp103 = ((Boolean) getObject("ProductBO:isRetailSet")) ? false : true;
}
catch (Exception e) {
	com.intershop.beehive.core.capi.log.Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
	new Object[] {Integer.valueOf(103),e});
}
if (evaluateBoolExp103) {
	_jspx_out.write("<input type=\"hidden\" name=\"SKU\" value=\"");
java.lang.String printString104 = null;
try {
	printString104 = context.getFormattedValue(getObject("ProductBO:SKU"),null,null);
} catch (Exception e) {
	printString104 = null;
	com.intershop.beehive.core.capi.log.Logger.error(this, "ISPRINT has an invalid expression. Returning empty string. Line: {104}", e);
}
if (printString104 == null) {
	printString104 = "";
}
_jspx_out.write(encodeString(printString104));
	_jspx_out.write("\"/>");
}
else {
	// Writes one hidden SKU field per bundled product, binding each to RetailSetProduct in turn.
	while (loop("ProductBO:BundleInformation:BundledProductBOs","RetailSetProduct",null)) {
	boolean evaluateBoolExp107 = false;
	try {
			// True when the bundled product is not online, which causes that entry to be skipped.
			evaluateBoolExp107 = ((Boolean) getObject("RetailSetProduct:Online")) ? false : true;
	}
	catch (Exception e) {
		com.intershop.beehive.core.capi.log.Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
		new Object[] {Integer.valueOf(107),e});
	}
	if (evaluateBoolExp107) {
		// Guards against advancing when no loop is active; it only logs and then writes the
		// current entry anyway.
		if (getLoopStack().isEmpty()) {
			com.intershop.beehive.core.capi.log.Logger.error(this, "ISNEXT occured outside ISLOOP. Line: {}", new Object[] {Integer.valueOf(107)});
		}
		else {
			com.intershop.beehive.core.internal.template.LoopStackEntry loopStackEntry = getLoopStack().peek();
			if (loopStackEntry.getIterator().hasNext()) {
				// Moves straight to the next bundled product, which is written below without its
				// own Online check.
				loopStackEntry.setLoopObject(loopStackEntry.getIterator().next());
			}
			else {
				// With nothing left to move to, control returns to loop(), which ends the
				// iteration, so an offline last entry writes no field.
				continue;
			}
		}
	}
	_jspx_out.write("<input type=\"hidden\" name=\"SKU\" value=\"");
java.lang.String printString108 = null;
try {
	printString108 = context.getFormattedValue(getObject("RetailSetProduct:SKU"),null,null);
} catch (Exception e) {
	printString108 = null;
	com.intershop.beehive.core.capi.log.Logger.error(this, "ISPRINT has an invalid expression. Returning empty string. Line: {108}", e);
}
if (printString108 == null) {
	printString108 = "";
}
_jspx_out.write(encodeString(printString108));
	_jspx_out.write("\"/>");
	}
}
	processOpenTag(response, pageContext, "productvariationselect", new TagParameter[] { 
new TagParameter("ProductBO",getObject("ProductBO"))}, 112);
	processOpenTag(response, pageContext, "productquantity", new TagParameter[] { 
new TagParameter("ProductBO",getObject("ProductBO"))}, 114);
	processOpenTag(response, pageContext, "addtocart", new TagParameter[] { 
new TagParameter("addToCartBehavior","expresscart"),new TagParameter("context","expressshop"),new TagParameter("ProductBO",getObject("ProductBO"))}, 116);
	processOpenTag(response, pageContext, "addtowishlist", new TagParameter[] { 
new TagParameter("ProductBO",getObject("ProductBO"))}, 118);
	processOpenTag(response, pageContext, "addtoproductcompare", new TagParameter[] { 
new TagParameter("ProductBO",getObject("ProductBO"))}, 120);
	processOpenTag(response, pageContext, "addtoproductnotification", new TagParameter[] { 
new TagParameter("CurrentSession",getObject("CurrentSession")),new TagParameter("ProductBO",getObject("ProductBO"))}, 122);
	processOpenTag(response, pageContext, "productlifecyclestatus", new TagParameter[] { 
new TagParameter("ProductBO",getObject("ProductBO"))}, 124);
	// The warranty tag that follows is placed outside the form, so it is not part of the posted
	// data.
	_jspx_out.print("</form>");
	processOpenTag(response, pageContext, "productwarranty", new TagParameter[] { 
new TagParameter("Currency",getObject("CurrentRequest:Currency")),new TagParameter("ProductBO",getObject("ProductBO"))}, 128);
	_jspx_out.write("</div>");

			printFooter(_jspx_out);
			
		} catch (java.lang.Throwable t) {
			// SkipPageException ends the page quietly; for any other error, partly written output
			// is discarded so the error page starts clean.
			if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
				out = _jspx_out;
				if (out != null && out.getBufferSize() != 0) {
					try {
						out.clearBuffer();
					} catch (java.io.IOException e) {
					}
				}
				if (_jspx_page_context != null) {
					_jspx_page_context.handlePageException(t);
				} else {
					// Reached only when getPageContext itself failed, because no context exists to
					// handle the error.
					throw new ServletException(t);
				}
			}
		} finally {
			// Runs on success and on failure, returning the page context to the factory; a null
			// context is passed through when creation failed.
			_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}
}
