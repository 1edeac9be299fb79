/*
 * Renders the price block of a product page as HTML, working from a product business object and
 * price settings held in the template's pipeline dictionary. `_jspService` reads values through
 * path expressions with `getObject` and writes intermediate results back into that same
 * dictionary: the price objects, the `displayCondition`, `finalPrice` and `greaterPrice` flags,
 * `Savings` and `FinalPrice`. Later conditions read those results again, so the order of the steps
 * matters. Each condition is evaluated in its own try block, and any exception counts as false.
 * The output has up to four parts, in this order: an optional list ("was") price, the sale price
 * with a CSS modifier, scale prices for quantities above one, and optional savings. `_jspInit` has
 * to run before requests are served, because it fills the expression-factory and instance-manager
 * fields from the servlet config.
 */
package ish.cartridges.ac_005fpayment_005feasycredit_005fdemo_005fprimetech.default_.modules.product;

import com.intershop.beehive.core.capi.log.Logger;
import com.intershop.beehive.core.internal.template.AbstractTemplate;
import com.intershop.beehive.core.internal.template.TemplateExecutionConfig;
import com.intershop.beehive.core.internal.template.isml.TagParameter;

import java.io.IOException;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.tomcat.InstanceManager;

/**
 * Page class run by the template engine; all output is produced by `_jspService`, with helpers
 * such as `getObject`, `loop`, `processOpenTag` and `localizeISText` coming from
 * `AbstractTemplate`.
 */
public final class ProductPrice_jsp extends AbstractTemplate
                implements JspSourceDependent {

    /**
     * One shared factory, used both to obtain and to release the page context on every request.
     */
    private final static JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    private static Map<String,Long> _jspx_dependants;

    private ExpressionFactory _el_expressionfactory;
    private InstanceManager _jsp_instancemanager;

    @Override
	public Map<String,Long> getDependants() {
        return _jspx_dependants;
    }

    @Override
	public void _jspInit() {
        // Takes the EL expression factory from the JSP application context of this servlet's
        // context; it relies on `getServletConfig()` already being available when `_jspInit` is
        // called.
        _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
    }

    @Override
	public void _jspDestroy() {
    }

    @Override
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            response.setContentType("text/html;charset=utf-8");
            // Arguments after the response: no error page URL, a session is needed, a buffer size
            // of 0 and autoflush on. With buffer size 0 the writer is unbuffered, so text goes to
            // the response as it is written.
            PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 0, true);

            _jspx_page_context = pageContext;
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            JspWriter out = pageContext.getOut();
            _jspx_out = out;

            TemplateExecutionConfig context = getTemplateExecutionConfig();
			// Sets up the per-request page configuration from the servlet request held in the
			// execution config, before the header or any body text is written.
			createTemplatePageConfig(context.getServletRequest());
            
            printHeader(out);
            
                // ISCONTENT tag
                response.setHeader("X-IS-PERSONALIZED", "1");

              setEncodingType("text/html");
            
            // every ISML condition is evaluated on its own; a failing expression counts as false
            boolean notEndOfLife = false;
            try
            {
             // The cast unboxes the result, so a null or non-Boolean value throws, lands in the
             // catch and leaves `notEndOfLife` false. In that case nothing between the header and
             // the footer is rendered, the same as for an end-of-life product.
             notEndOfLife = (Boolean)getObject("ProductBO:isEndOfLife") ? Boolean.FALSE : Boolean.TRUE;
            }
            catch (Exception _jspx_ex){
                Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{3,_jspx_ex});
             }
             if (notEndOfLife) {

                // The second value is the dictionary entry name as a string, not an object. The
                // next tag reads `CustomerBO` back with `getObject`, so this call has to come
                // first.
                processOpenTag(response, pageContext, "currentcustomerbo", new TagParameter[] {
                    new TagParameter("currentcustomerbo", "CustomerBO")
                }, 5);
                // Produces the `ProductPriceContext` entry, which the two `Price(...)` lookups
                // below pass as their third argument together with `Currency`.
                processOpenTag(response, pageContext, "getproductpricecontext", new TagParameter[] {
                    new TagParameter("CustomerBO", getObject("CustomerBO")),
                    new TagParameter("ProductPriceContext", "ProductPriceContext")
                }, 6);
                
              // ISSET
                Object temp = getObject("ProductBO:Extension(\"Pricing\")");
                // `ProductPrice` has to be in the dictionary before the next two lines, whose
                // expressions start from it.
                getPipelineDictionary().put("ProductPrice", temp);
            getPipelineDictionary().put("SalePrice", getObject("ProductPrice:Price(\"SalePrice\",Currency,ProductPriceContext)"));
            getPipelineDictionary().put("ListPrice", getObject("ProductPrice:Price(\"ListPrice\",Currency,ProductPriceContext)"));
                
            boolean showInformationalPrice = false;
            try
                {
                 // Compares the formatted text of `ShowInformationalPrice` with the formatted text
                 // of the literal `"true"`, so a match depends on both formatting the same way. If
                 // the setting is absent and formatting throws, the result is false and the whole
                 // informational list-price block is skipped.
                 showInformationalPrice = context.getFormattedValue(getObject("ShowInformationalPrice"),null).equals(context.getFormattedValue("true",null)) ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{14,_jspx_ex});
                 }
                 if (showInformationalPrice) {
                
            boolean listPriceAvailable = false;
            try
                {
                 listPriceAvailable = (Boolean)getObject("ListPrice:Price:Available");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{15,_jspx_ex});
                 }
                 // Everything from here to the closing `</div>` is written only when a list price
                 // exists, so without a list price there is no `kor-product-price` wrapper at all.
                 if (listPriceAvailable) {
                
                // ISSET
                        temp = "true";
                    // Stored as the string `"true"`, not a Boolean, because the check further down
                    // compares formatted text. On this path it is always set before being read, so
                    // no stale value from the dictionary is used.
                    getPipelineDictionary().put("displayCondition", temp);
                
                out.write("<div class=\"kor-product-price\">");
                
            boolean salePriceAvailable = false;
            try
                {
                 salePriceAvailable = (Boolean)getObject("SalePrice:Price:Available");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{19,_jspx_ex});
                 }
                 if (salePriceAvailable) {
                
                out.write(" ");
                out.write("\n");
                
            boolean listPriceNotGreater = false;
            try
                {
                 // Negated result, with a failure still giving false. If the comparison throws,
                 // `displayCondition` stays `"true"` and the was-price is shown. Example: list 20
                 // and sale 15 gives `PriceGreaterThan` true and the flag false, so the was-price
                 // is kept; list 15 and sale 15 gives the flag true and hides it.
                 listPriceNotGreater = (Boolean)getObject("ListPrice:PriceGreaterThan(SalePrice)") ? Boolean.FALSE : Boolean.TRUE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{20,_jspx_ex});
                 }
                 if (listPriceNotGreater) {
                
                
                        temp = "false";
                    getPipelineDictionary().put("displayCondition", temp);

                }

                }
                
            boolean displayWasPrice = false;
            try
                {
                 // Shows the was-price only when the list price exists and is either greater than
                 // an available sale price, or no sale price is available.
                 displayWasPrice = context.getFormattedValue(getObject("displayCondition"),null).equals(context.getFormattedValue("true",null)) ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{24,_jspx_ex});
                 }
                 if (displayWasPrice) {
                
                out.write("<span class=\"kor-product-was-price-value ish-priceContainer-price ish-priceContainer-was\">");
                
            boolean listPriceRange = false;
            try
                {
                 listPriceRange = (Boolean)getObject("ListPrice:Range");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{26,_jspx_ex});
                 }
                 // A price range prints its minimum and maximum through one localized text.
                 // Otherwise the single-price branches below are used.
                 if (listPriceRange) {
                
                //  ISPRINT tag
                 out.write(localizeISText("product.price.listPriceMinMax.text", "", null, new Object[]{context.getFormattedValue(getObject("ListPrice:PriceRange:MinimumPrice"),null),context.getFormattedValue(getObject("ListPrice:PriceRange:MaximumPrice"),null),null,null,null,null,null,null,null,null}));

                }
                else
                {
                
            boolean listPriceFallbackAvailable = false;
            try
                {
                 listPriceFallbackAvailable = (Boolean)getObject("ListPrice:Price:Available");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{28,_jspx_ex});
                 }
                 if (listPriceFallbackAvailable) {
                
            boolean productMaster = false;
            try
                {
                 productMaster = (Boolean)getObject("ProductBO:isProductMaster");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{29,_jspx_ex});
                 }
                 // Product masters show the minimum of the list price range with the fallback
                 // text; other products show the single list price with the same key.
                 if (productMaster) {
                
                //  ISPRINT tag
                 out.write(localizeISText("product.price.listPriceFallback.text", "", null, new Object[]{context.getFormattedValue(getObject("ListPrice:PriceRange:MinimumPrice"),null),null,null,null,null,null,null,null,null,null}));

                }
                else
                {
                
                //  ISPRINT tag
                 out.write(localizeISText("product.price.listPriceFallback.text", "", null, new Object[]{context.getFormattedValue(getObject("ListPrice:Price"),null),null,null,null,null,null,null,null,null,null}));
 }
 }
                else
                {
                
                //  ISPRINT tag
                 out.write(localizeISText("product.price.na.text", "", null, new Object[]{null,null,null,null,null,null,null,null,null,null}));
 }
 }
            
                // Closes the was-price span; it is written only when the span was opened above.
                out.write("</span>");
 }
            
                out.write("</div>");
 }
                }
            
                // ISSET
                        temp = new java.lang.Double(1.0D);
                    // Defaults for the sale-price CSS flags: `finalPrice` 1.0 means the list price
                    // is the reference (no "lower" modifier), and `greaterPrice` 0.0 means no
                    // "higher" modifier. Both are Doubles and are compared later by formatted text
                    // or by numeric value.
                    getPipelineDictionary().put("finalPrice", temp);
                // ISSET
                        temp = new java.lang.Double(0.0D);
                    getPipelineDictionary().put("greaterPrice", temp);
                
            boolean compareInformationalPrice = false;
            try
                {
                 compareInformationalPrice = context.getFormattedValue(getObject("ShowInformationalPrice"),null).equals(context.getFormattedValue("true",null)) ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{57,_jspx_ex});
                 }
                 // Only when informational prices are shown can the flags change. With no list
                 // price, `greaterPrice` stays 1.0 and the sale price is marked "higher". With
                 // list greater than sale, both flags become 0.0 and it is marked "lower". With
                 // sale not greater than list, `greaterPrice` returns to 0.0 and no modifier is
                 // added. With sale greater than list, it stays "higher".
                 if (compareInformationalPrice) {
                
                // ISSET
                        temp = new java.lang.Double(1.0D);
                    getPipelineDictionary().put("greaterPrice", temp);
                
            boolean comparableListPriceAvailable = false;
            try
                {
                 comparableListPriceAvailable = (Boolean)getObject("ListPrice:Price:Available");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{59,_jspx_ex});
                 }
                 if (comparableListPriceAvailable) {
                
                out.write(" ");
                out.write("\n");
                
            boolean listPriceGreater = false;
            try
                {
                 listPriceGreater = (Boolean)getObject("ListPrice:PriceGreaterThan(SalePrice)");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{60,_jspx_ex});
                 }
                 // Example: list 100, sale 80 gives `finalPrice` 0.0, so the span gets
                 // `ish-priceContainer-salePrice-lower` and the prefixed sale-price text below.
                 if (listPriceGreater) {
                
                // ISSET
                        temp = new java.lang.Double(0.0D);
                    getPipelineDictionary().put("finalPrice", temp);
                // ISSET
                        temp = new java.lang.Double(0.0D);
                    getPipelineDictionary().put("greaterPrice", temp);

                }
                else
                {
            boolean salePriceNotGreater = false;
            try
                {
                 // If the comparison throws, the flag stays false and `greaterPrice` remains 1.0,
                 // so a sale price that cannot be compared is marked "higher".
                 salePriceNotGreater = (Boolean)getObject("SalePrice:PriceGreaterThan(ListPrice)") ? Boolean.FALSE : Boolean.TRUE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{64,_jspx_ex});
                 }
            // Reached only when the list price is not greater than the sale price; the negated
            // test therefore holds when the two are equal.
            if (salePriceNotGreater) {
                
                // The HTML comment is written into the page only on this path.
                out.write(" <!-- Determines if the SalePrice is equal to the Comparable Price Type -->");
                // ISSET
                        temp = new java.lang.Double(0.0D);
                    getPipelineDictionary().put("greaterPrice", temp);
 }
                }
 }
 }

                // The class attribute is left open so that one of the modifier classes below can
                // be appended before it is closed.
                out.write("<div class=\"ish-priceContainer-salePrice kor-product-sale-price\">\n<span class=\"kor-product-sale-price-value ish-priceContainer-salePrice-value");
                
            boolean finalPriceLower = false;
            try
                {
                 finalPriceLower = context.getFormattedValue(getObject("finalPrice"),null).equals(context.getFormattedValue(new java.lang.Double(0.0D),null)) ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{72,_jspx_ex});
                 }
                 // The "lower" modifier takes precedence; "higher" is checked only when
                 // `finalPrice` is not 0.0.
                 if (finalPriceLower) {
                
                out.write(" ish-priceContainer-salePrice-lower");
                }
                else
                {
            boolean greaterPriceHigher = false;
            try
                {
                 greaterPriceHigher = context.getFormattedValue(getObject("greaterPrice"),null).equals(context.getFormattedValue(new java.lang.Double(1.0D),null)) ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{72,_jspx_ex});
                 }
            if (greaterPriceHigher) {
                out.write(" ish-priceContainer-salePrice-higher");
 }
                }
            
                // Closes the class attribute and the opening tag whichever modifier, if any, was
                // added.
                out.write("\">");
                
            boolean salePriceRange = false;
            try
                {
                 salePriceRange = (Boolean)getObject("SalePrice:Range");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{73,_jspx_ex});
                 }
                 // A ranged sale price prints its minimum and maximum and skips every single-price
                 // variant.
                 if (salePriceRange) {
                
                //  ISPRINT tag
                 out.write(localizeISText("product.price.salePriceMinMax.text", "", null, new Object[]{context.getFormattedValue(getObject("SalePrice:PriceRange:MinimumPrice"),null),context.getFormattedValue(getObject("SalePrice:PriceRange:MaximumPrice"),null),null,null,null,null,null,null,null,null}));

                }
                else
                {
            boolean salePricePrefixed = false;
            try
                {
                 // True only for an available sale price when `finalPrice` is 0.0, meaning the
                 // list price was found greater above. It uses the prefix text, which marks the
                 // price as reduced. If `Available` is null, unboxing throws and the fallback
                 // chain decides.
                 salePricePrefixed = (Boolean)getObject("SalePrice:Price:Available") && (context.getFormattedValue(getObject("finalPrice"),null).equals(context.getFormattedValue(new java.lang.Double(0.0D),null)) ? Boolean.TRUE : Boolean.FALSE) ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{75,_jspx_ex});
                 }
            if (salePricePrefixed) {
                //  ISPRINT tag
                 out.write(localizeISText("product.price.salePricePrefix.text", "", null, new Object[]{context.getFormattedValue(getObject("SalePrice:Price"),null),null,null,null,null,null,null,null,null,null}));
 }
                else
                {
                
            boolean salePriceFallbackAvailable = false;
            try
                {
                 salePriceFallbackAvailable = (Boolean)getObject("SalePrice:Price:Available");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{77,_jspx_ex});
                 }
                 // This re-evaluates the same availability path. When it is false or throws, the
                 // not-available text is printed instead of a price.
                 if (salePriceFallbackAvailable) {
                
                //  ISPRINT tag
                 out.write(localizeISText("product.price.salePriceFallback.text", "", null, new Object[]{context.getFormattedValue(getObject("SalePrice:Price"),null),null,null,null,null,null,null,null,null,null}));

                }
                else
                {
                
                //  ISPRINT tag
                 out.write(localizeISText("product.price.na.text", "", null, new Object[]{null,null,null,null,null,null,null,null,null,null}));
 }
 }
 }
            
                out.write("</span>");
                // Passes the product to the additional-text tag inside the sale-price container,
                // after the price span has been closed.
                processOpenTag(response, pageContext, "productpriceadditionaltext", new TagParameter[] {
                    new TagParameter("ProductBO", getObject("ProductBO"))
                }, 83);
                
                out.write("</div>\n<div class=\"ish-priceContainer-scalePrice\">\n<span>");
                
            // Binds each entry of the sale price's scaled prices to `Scale` in turn; with no
            // scaled prices, only the empty span is written.
            while (loop("SalePrice:ScaledPrices","Scale",null)) {
                
            boolean scaleQuantityAboveOne = false;
            try
                {
                 // Only quantities above one are listed. Example: scales for 1, 10 and 50 pieces
                 // print two lines; a quantity that is not a `Number` throws and that entry is
                 // skipped.
                 scaleQuantityAboveOne = ((Number)getObject("Scale:Quantity:Value")).doubleValue() > new java.lang.Double(1.0D).doubleValue() ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{88,_jspx_ex});
                 }
                 if (scaleQuantityAboveOne) {
                
                //  ISPRINT tag
                 out.write(localizeISText("product.price.scalePrice", "", null, new Object[]{getObject("Scale:Quantity:Value"),context.getFormattedValue(getObject("Scale:TotalPrice"),null),context.getFormattedValue(getObject("Scale:Price"),null),null,null,null,null,null,null,null}));
                
                out.write("<br />");
 }

            } // end loop
            
                out.write("</span>\n</div>");
                
            boolean showPriceSavings = false;
            try
                {
                 showPriceSavings = context.getFormattedValue(getObject("ShowPriceSavings"),null).equals(context.getFormattedValue("true",null)) ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{101,_jspx_ex});
                 }
                 // Savings are considered only when `ShowPriceSavings` formats like `"true"` and a
                 // list price exists.
                 if (showPriceSavings) {
                
            boolean savingsListPriceAvailable = false;
            try
                {
                 savingsListPriceAvailable = (Boolean)getObject("ListPrice:Price:Available");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{102,_jspx_ex});
                 }
                 if (savingsListPriceAvailable) {
                
            boolean salePriceLower = false;
            try
                {
                 salePriceLower = (Boolean)getObject("SalePrice:PriceLowerThan(ListPrice)");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{103,_jspx_ex});
                 }
                 if (salePriceLower) {
                
                // Subtracts `operand2` (sale price) from `operand1` (list price) into
                // `ActualPriceTypeSavings`. Example: list 100, sale 80 gives 20. This runs only
                // when the sale price is lower, so the result is positive.
                processOpenTag(response, pageContext, "moneycalculator", new TagParameter[] {
                    new TagParameter("result", "ActualPriceTypeSavings"),
                    new TagParameter("operand2", getObject("SalePrice:Price")),
                    new TagParameter("operand1", getObject("ListPrice:Price")),
                    new TagParameter("method", "subtract")
                }, 104);
                
            boolean savingsUndefined = false;
            try
                {
                 // An existing `Savings` entry may already be in the dictionary before this point.
                 // When none exists, the current difference is taken as it is.
                 savingsUndefined = disableErrorMessages().isDefined(getObject("Savings")) ? Boolean.FALSE : Boolean.TRUE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{105,_jspx_ex});
                 }
                 if (savingsUndefined) {
                
                        temp = getObject("ActualPriceTypeSavings");
                    getPipelineDictionary().put("Savings", temp);

                }
                else
                {
                
                // Checks whether the stored `Savings` is less than the new difference and stores
                // the Boolean result as `GreaterSavingFound`, which the next condition reads.
                processOpenTag(response, pageContext, "moneycomparator", new TagParameter[] {
                    new TagParameter("operand2", getObject("ActualPriceTypeSavings")),
                    new TagParameter("operand1", getObject("Savings")),
                    new TagParameter("comparisonresult", "GreaterSavingFound"),
                    new TagParameter("method", "lessThan")
                }, 108);
                
            boolean greaterSavingFound = false;
            try
                {
                 greaterSavingFound = (Boolean)getObject("GreaterSavingFound");
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{109,_jspx_ex});
                 }
                 // Keeps the larger of the two amounts. Example: stored 10 and new 20 replaces it
                 // with 20; stored 30 and new 20 keeps 30.
                 if (greaterSavingFound) {
                
                        temp = getObject("ActualPriceTypeSavings");
                    getPipelineDictionary().put("Savings", temp);
 }
 }
 }

                // The save span is written whenever a list price exists, even when the sale price
                // is not lower. It is filled only if `Savings` is defined, which may include a
                // value set before this template ran.
                out.write("<span class=\"ish-priceContainer-save\">");
                
            boolean savingsDefined = false;
            try
                {
                 savingsDefined = disableErrorMessages().isDefined(getObject("Savings"));
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{115,_jspx_ex});
                 }
                 if (savingsDefined) {
                
                //  ISPRINT tag
                 out.write(localizeISText("product.price.savingsFallback.text", "", null, new Object[]{context.getFormattedValue(getObject("Savings"),null),null,null,null,null,null,null,null,null,null}));
 }
            
                out.write("</span>");
 }
 }
                
            boolean useListPrice = false;
            try
                {
                 // `finalPrice` is always set at this point. A value of 1.0 selects the list price
                 // value for `FinalPrice`, and 0.0 selects the sale price value. If the cast
                 // throws, the sale price is used.
                 useListPrice = ((Number)getObject("finalPrice")).doubleValue() == new java.lang.Double(1.0D).doubleValue() ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (Exception _jspx_ex){
                    Logger.debug(this,"Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.", new Object[]{123,_jspx_ex});
                 }
                 if (useListPrice) {
                
                        temp = getObject("ListPrice:Price:Value");
                    getPipelineDictionary().put("FinalPrice", temp);
                }
                else
                {
                
                        temp = getObject("SalePrice:Price:Value");
                    getPipelineDictionary().put("FinalPrice", temp);

                }

 }

                // The footer is written only when the body completed without an exception.
                printFooter(out);
            
        } catch (Throwable t) {
            // `SkipPageException` ends the page without error handling. Any other throwable clears
            // buffered output where there is a buffer, then is handed to the page context's
            // exception handling, or wrapped in a `ServletException` if no page context was
            // obtained.
            if (!(t instanceof SkipPageException)){
                JspWriter out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    try { out.clearBuffer(); } catch (java.io.IOException e) {}
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Runs on every exit path, including a failure before the page context was assigned,
            // when the value passed is still null.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}
