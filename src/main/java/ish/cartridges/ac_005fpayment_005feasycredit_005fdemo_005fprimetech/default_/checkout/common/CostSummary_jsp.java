/*
 * Renders the checkout cost summary as an HTML list: subtotal, order and shipping promotion
 * rebates, shipping, item and bucket surcharges, a gift deduction, gift wrapping, payment costs, a
 * tax box and the grand total. _jspService first loads settings and cart extensions into the
 * pipeline dictionary, and the rendering steps later read those entries back by name, so the setup
 * blocks must stay ahead of the output. A PriceDisplayType of "net" selects net amounts in every
 * amount row; any other value selects gross. When the cart's payment holds an instrument of the
 * matching service, ecrPayment and five copied attributes replace the grand total with a financed
 * amount and add a taxes row and finance notes. Each condition and printed value is evaluated
 * under try/catch, so a failed condition counts as false and a failed print writes an empty
 * string.
 */
package ish.cartridges.ac_005fpayment_005feasycredit_005fdemo_005fprimetech.default_.checkout.common;

import com.intershop.beehive.core.internal.template.AbstractTemplate;
import com.intershop.beehive.core.internal.template.TemplateExecutionConfig;
import com.intershop.beehive.core.internal.template.isml.TagParameter;
import com.intershop.beehive.core.internal.url.URLParameterSet;
import com.intershop.beehive.core.internal.url.URLPipelineAction;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.JspSourceDependent;

/**
 * <p>Cost summary snippet to display surcharges, shipping and taxes.</p>
 */
public final class CostSummary_jsp extends AbstractTemplate implements JspSourceDependent
{

    /**
     * Container default factory, shared by all instances of the page. _jspService uses it to
     * obtain a page context for each request, and its finally block uses it to hand that context
     * back.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
                    .getDefaultFactory();

    /**
     * Map returned by getDependants. Under the JspSourceDependent contract, its keys are
     * dependency paths and its values are their timestamps. It is static, so every instance
     * reports the same map.
     */
    private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

    /**
     * Set once in _jspInit from the servlet context's JSP application context and kept for the
     * life of the instance.
     */
    private javax.el.ExpressionFactory _el_expressionfactory;
    /**
     * Instance manager looked up in _jspInit from the servlet config and kept for the life of the
     * instance, next to the expression factory.
     */
    private org.apache.tomcat.InstanceManager _jsp_instancemanager;

    /**
     * Returns the static dependency map exactly as stored, without copying. The container calls
     * it, and it does no lookup of its own.
     */
    public java.util.Map<java.lang.String, java.lang.Long> getDependants()
    {
        return _jspx_dependants;
    }

    /**
     * Runs when the container initialises the page. Both lookups go through getServletConfig, so
     * this must run after the servlet has received its config and before a request could need the
     * two fields it fills.
     */
    public void _jspInit()
    {
        _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext())
                        .getExpressionFactory();
        _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory
                        .getInstanceManager(getServletConfig());
    }

    /**
     * Nothing is released here. The two fields set in _jspInit hold objects obtained from the
     * container, not resources this class opened.
     */
    public void _jspDestroy()
    {
    }

    /**
     * Writes the whole cost summary for one request in a fixed order. It first sets up the page
     * context, then copies settings and cart extensions into the pipeline dictionary, then emits
     * the list rows, the optional finance notes and the footer. Rows depend on dictionary entries
     * written earlier in the same call, so the blocks cannot be reordered freely. Any Throwable
     * other than SkipPageException goes to handlePageException, or is wrapped in a
     * ServletException, and the finally block releases the page context on every path.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request,
                            final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {

        // The writer and the page context are declared outside the try so that the catch and
        // finally blocks can reach them. They stay null if getPageContext fails, and the catch
        // block checks for that before using them.
        final java.lang.Object page = this;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try
        {
            // Set before the page context obtains its writer and before any output, so the utf-8
            // charset applies to everything this page writes.
            response.setContentType("text/html;charset=utf-8");
            // The arguments ask for no error page URL, a session-enabled page context, a buffer
            // size of 0 and autoflush on. A buffer of 0 matters to the catch block, which only
            // clears output when the writer reports a non-zero buffer size.
            final javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 0, true);
            _jspx_page_context = pageContext;
            final javax.servlet.ServletContext application = pageContext.getServletContext();
            final javax.servlet.ServletConfig config = pageContext.getServletConfig();
            final javax.servlet.http.HttpSession session = pageContext.getSession();
            final javax.servlet.jsp.JspWriter out = pageContext.getOut();
            _jspx_out = out;
            // context is used throughout for getFormattedValue. Every comparison below formats
            // both sides to strings through it, and every printed value is formatted through it.
            final TemplateExecutionConfig context = getTemplateExecutionConfig();
            // Prepares the template page configuration from the request held by the execution
            // config. This runs before any dictionary lookup or output in this method.
            createTemplatePageConfig(context.getServletRequest());

            // The header is written before any markup of the list. printFooter at the end of the
            // try block is its counterpart, so both wrap the whole summary when no exception
            // occurs.
            printHeader(_jspx_out);

            // The header is set to "1" because the content is built from the current cart and so
            // differs per visitor. setEncodingType then records "text/html" for the template.
            response.setHeader("X-IS-PERSONALIZED", "1");
            setEncodingType("text/html");

            {
                // Chooses where to read the two basket display settings. The isDefined result is
                // inverted: when ApplicationBO is not defined, both settings are read through the
                // path with the Dictionary: prefix; otherwise they are read straight from
                // ApplicationBO. If the isDefined call throws, __result0 stays false and the
                // direct ApplicationBO path is taken.
                boolean __result0 = false;
                try
                {
                    __result0 = disableErrorMessages().isDefined(getObject("ApplicationBO"))
                                    ? Boolean.FALSE : Boolean.TRUE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 3, __e });
                }
                if (__result0)
                {
                    {
                        final java.lang.Object _value = getObject("Dictionary:ApplicationBO:Configuration:String(\"BasketDisplayTaxes\")");
                        // Stored under a plain name because the taxesbox calls near the end read
                        // BasketDisplayTaxes back from the dictionary. Both branches write the
                        // same two keys, so later code does not need to know which path supplied
                        // them.
                        getPipelineDictionary().put("BasketDisplayTaxes", _value);
                    }
                    {
                        final java.lang.Object _value = getObject("Dictionary:ApplicationBO:Configuration:String(\"BasketDisplayHandlingFee\")");
                        // The handling-fee display setting becomes the displayIHFMode parameter of
                        // every taxesbox call further down.
                        getPipelineDictionary().put("BasketDisplayHandlingFee", _value);
                    }
                }
                else
                {
                    {
                        final java.lang.Object _value = getObject("ApplicationBO:Configuration:String(\"BasketDisplayTaxes\")");
                        getPipelineDictionary().put("BasketDisplayTaxes", _value);
                    }
                    {
                        final java.lang.Object _value = getObject("ApplicationBO:Configuration:String(\"BasketDisplayHandlingFee\")");
                        getPipelineDictionary().put("BasketDisplayHandlingFee", _value);
                    }
                }
            }





            {
                // Fills PriceDisplayType only when it is not yet defined, so a value already in
                // the dictionary takes precedence over the cart's PriceDisplayTypeName. If the
                // isDefined check throws, __result0 stays false and any existing entry is left
                // untouched. Every net/gross switch below compares this entry with "net".
                boolean __result0 = false;
                try
                {
                    __result0 = disableErrorMessages().isDefined(getObject("PriceDisplayType"))
                                    ? Boolean.FALSE : Boolean.TRUE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 14, __e });
                }
                if (__result0)
                {
                    final java.lang.Object _value = getObject("CurrentCartBO:PriceDisplayTypeName");
                    getPipelineDictionary().put("PriceDisplayType", _value);
                }
            }



            {
                // The cart's payment extension, stored as CartPayment. The payment-instrument scan
                // right below reads it, and so does the payment-cost row inside the list.
                final java.lang.Object _value = getObject("CurrentCartBO:Extension(\"Payment\")");
                getPipelineDictionary().put("CartPayment", _value);
            }



            {
                // The instrument scan runs only when EcrPaymentInvalid does not format to the same
                // string as "true". Any other text, such as "TRUE" or "false", lets the scan run.
                // If formatting or comparing throws, __result0 stays false and the scan is
                // skipped, so no ecr entries are written.
                boolean __result0 = false;
                try
                {
                    __result0 = !context.getFormattedValue(getObject("EcrPaymentInvalid"), null)
                             .equals(context.getFormattedValue("true", null))
                                    ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 20, __e });
                }
                if (__result0)
                {
                    // Guards the loop so it is entered only when the payment extension has
                    // instruments. An exception during the check leaves __result1 false, which
                    // skips the scan.
                    boolean __result1 = false;
                    try
                    {
                        __result1 = hasLoopElements("CartPayment:PaymentInstrumentInfo")
                                        ? Boolean.TRUE : Boolean.FALSE;
                    }
                    catch (final java.lang.Exception __e)
                    {
                        com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                         "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                         new java.lang.Object[]{ 21, __e });
                    }
                    if (__result1)
                    {
                        // Each pass binds the current payment instrument under the alias PII,
                        // which the getObject paths in the body resolve against.
                        while (loop("CartPayment:PaymentInstrumentInfo", "PII", null))
                        {
                            // Matches the formatted ID of the instrument's payment service against
                            // the literal service ID. Only matching instruments write the six ecr
                            // entries. A comparison that throws counts as no match for that
                            // instrument, and the loop moves on to the next one.
                            boolean __result2 = false;
                            try
                            {
                                __result2 = context.getFormattedValue(getObject("PII:PaymentService:ID"), null)
                                          .equals(context.getFormattedValue("EASYCREDIT_RATENKAUF", null))
                                                        ? Boolean.TRUE : Boolean.FALSE;
                            }
                            catch (final java.lang.Exception __e)
                            {
                                com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                                 "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                                 new java.lang.Object[]{ 23, __e });
                            }
                            if (__result2)
                            {

                                {
                                    // ecrPayment is stored as the string "true" because the totals
                                    // and notes sections compare its formatted value with
                                    // formatted "true", not with a boolean. If two instruments
                                    // match, each pass overwrites all six entries, so the last
                                    // match in loop order supplies every value.
                                    final java.lang.Object _value = "true";
                                    getPipelineDictionary().put("ecrPayment", _value);
                                }



                                {
                                    // The five attributes are copied from the instrument's
                                    // ExtensibleObject under flat dictionary names. The totals
                                    // section and the notes after the list can then read them
                                    // without going through PII.
                                    final java.lang.Object _value = getObject("PII:ExtensibleObject:ecrFinanceFullText");
                                    getPipelineDictionary().put("ecrFinanceFullText", _value);
                                }
                                {
                                    final java.lang.Object _value = getObject("PII:ExtensibleObject:ecrPreConditionUrl");
                                    getPipelineDictionary().put("ecrPreConditionUrl", _value);
                                }
                                {
                                    final java.lang.Object _value = getObject("PII:ExtensibleObject:ecrEffTaxes");
                                    // ecrEffTaxes and ecrNomTaxes, stored here and in the next
                                    // block, are not read again by this page's output. Only
                                    // ecrTaxesAmount, ecrFullAmount, ecrFinanceFullText and
                                    // ecrPreConditionUrl appear in the rendering below.
                                    getPipelineDictionary().put("ecrEffTaxes", _value);
                                }
                                {
                                    final java.lang.Object _value = getObject("PII:ExtensibleObject:ecrNomTaxes");
                                    getPipelineDictionary().put("ecrNomTaxes", _value);
                                }
                                {
                                    final java.lang.Object _value = getObject("PII:ExtensibleObject:ecrFullAmount");
                                    getPipelineDictionary().put("ecrFullAmount", _value);
                                }
                                {
                                    final java.lang.Object _value = getObject("PII:ExtensibleObject:ecrTaxesAmount");
                                    getPipelineDictionary().put("ecrTaxesAmount", _value);
                                }
                            }
                        }
                    }
                }
            }


            // The list markup begins only after all dictionary setup is done. The subtotal row is
            // written unconditionally, and its label comes from localizeISText with an empty
            // default and ten null arguments.
            _jspx_out.write("<ul class=\"ish-costSummary\">\n<li class=\"ish-costSummary-item\">\n<span class=\"ish-costSummary-item-type\">");
            _jspx_out.write(localizeISText("checkout.order.subtotal.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
            _jspx_out.write("</span>\n<span class=\"ish-costSummary-item-value\">");


            {
                // Example: if PriceDisplayType formats to "net", DiscountedItemSubtotalNet is
                // printed. "gross", an unexpected value such as "Net", or an exception while
                // comparing all lead to DiscountedItemSubtotalGross. The comparison is a
                // case-sensitive String.equals on the two formatted strings.
                boolean __result0 = false;
                try
                {
                    __result0 = context.getFormattedValue(getObject("PriceDisplayType"), null)
                             .equals(context.getFormattedValue("net", null))
                                    ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 41, __e });
                }
                if (__result0)
                {
                    java.lang.String _value = null;
                    try
                    {
                        // This is the print pattern used for every amount on the page. The value
                        // is formatted; on any exception it is logged at error level and set to
                        // null; null becomes an empty string; and the result passes through
                        // encodeString before writing. A missing or broken value therefore leaves
                        // an empty cell instead of aborting the page.
                        _value = context.getFormattedValue(getObject("CurrentCartBO:DiscountedItemSubtotalNet"),
                                                           null, null);
                    }
                    catch (java.lang.Exception __e)
                    {
                        _value = null;
                        com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                         "ISPRINT has an invalid expression. Returning empty string. Line: {42}",
                                                                         __e);
                    }
                    if (_value == null)
                    {
                        _value = "";
                    }
                    _jspx_out.write(encodeString(_value));
                }
                else
                {
                    java.lang.String _value = null;
                    try
                    {
                        _value = context.getFormattedValue(getObject("CurrentCartBO:DiscountedItemSubtotalGross"),
                                                           null, null);
                    }
                    catch (java.lang.Exception __e)
                    {
                        _value = null;
                        com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                         "ISPRINT has an invalid expression. Returning empty string. Line: {44}",
                                                                         __e);
                    }
                    if (_value == null)
                    {
                        _value = "";
                    }
                    _jspx_out.write(encodeString(_value));
                }
            }
            _jspx_out.write("</span>\n</li>");


            {
                // The applied rebate extension is stored as CartAppliedRebate. It supplies both
                // the order promotion rows and the shipping promotion rows further down.
                final java.lang.Object _value = getObject("CurrentCartBO:Extension(\"AppliedRebate\")");
                getPipelineDictionary().put("CartAppliedRebate", _value);
            }



            {
                // The gifting extension, stored as CartGifting, is read only by the gift wrapping
                // row, which checks its hasGiftingCosts flag.
                final java.lang.Object _value = getObject("CurrentCartBO:Extension(\"Gifting\")");
                getPipelineDictionary().put("CartGifting", _value);
            }



            {
                // Stores CartPayment again, using the same expression as before the list. The
                // payment-cost row reads this later entry.
                final java.lang.Object _value = getObject("CurrentCartBO:Extension(\"Payment\")");
                getPipelineDictionary().put("CartPayment", _value);
            }



            {
                // The shipping cost extension is stored as CartShippingCost for use by templates
                // sharing this dictionary. The shipping row in this page reads its totals from
                // CurrentCartBO instead.
                final java.lang.Object _value = getObject("CurrentCartBO:Extension(\"ShippingCost\")");
                getPipelineDictionary().put("CartShippingCost", _value);
            }



            {
                // Order-level promotions produce one list item per applied order rebate, bound as
                // AppliedRebate. With no elements, or if the check throws, no order rebate rows
                // appear and the list goes straight to shipping.
                boolean __result0 = false;
                try
                {
                    __result0 = hasLoopElements("CartAppliedRebate:AppliedOrderPromotions")
                                    ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 53, __e });
                }
                if (__result0)
                {
                    while (loop("CartAppliedRebate:AppliedOrderPromotions", "AppliedRebate", null))
                    {
                        _jspx_out.write("<li class=\"ish-costSummary-item\">");


                        {
                            // The rebate label is shown unless the promotion's DisableMessages
                            // attribute is defined and true. An undefined attribute shows the
                            // label. A defined value that is not a Boolean makes the cast throw,
                            // which leaves __result1 false and hides the label. The outer ternary
                            // inverts the inner one, so "disabled" maps to false.
                            boolean __result1 = false;
                            try
                            {
                                __result1 = ((disableErrorMessages().isDefined(getObject("AppliedRebate:Rebate:Promotion:Attribute(\"DisableMessages\")")) && (java.lang.Boolean) getObject("AppliedRebate:Rebate:Promotion:Attribute(\"DisableMessages\")")) ? Boolean.TRUE
                                                        : Boolean.FALSE) ? Boolean.FALSE
                                                                        : Boolean.TRUE;
                            }
                            catch (final java.lang.Exception __e)
                            {
                                com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                                 "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                                 new java.lang.Object[]{ 56, __e });
                            }
                            if (__result1)
                            {



                                {
                                    // Prefers the promotion's Title when it is defined and its
                                    // formatted form differs from the formatted empty string.
                                    // Otherwise DisplayName is printed. An exception here also
                                    // falls back to DisplayName, because __result2 stays false.
                                    // Both cases add the same details link.
                                    boolean __result2 = false;
                                    try
                                    {
                                        __result2 = disableErrorMessages().isDefined(getObject("AppliedRebate:Rebate:Promotion:Attribute(\"Title\")"))
                                                         && (!context.getFormattedValue(getObject("AppliedRebate:Rebate:Promotion:Attribute(\"Title\")"),
                                                                                        null)
                                                                                 .equals(context.getFormattedValue("", null))
                                                                                         ? Boolean.TRUE
                                                                                         : Boolean.FALSE) ? Boolean.TRUE
                                                                        : Boolean.FALSE;
                                    }
                                    catch (final java.lang.Exception __e)
                                    {
                                        com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                                         "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                                         new java.lang.Object[]{ 57, __e });
                                    }
                                    if (__result2)
                                    {



                                        // The Title is printed through the htmlprint tag in
                                        // storefront mode, not through encodeString as the amounts
                                        // are.
                                        processOpenTag(response, pageContext, "htmlprint", new TagParameter[]{
                                                        new TagParameter("value", getObject("AppliedRebate:Rebate:Promotion:Attribute(\"Title\")")),
                                                        new TagParameter("mode", "storefront") }, 58);
                                        _jspx_out.write("&nbsp;\n<a data-overlay=\"");
                                        // Builds the details URL for the pipeline
                                        // ViewPromotion-Browse, with PromotionIDs set to this
                                        // promotion's ID and DisplayType set to dialog. The URL
                                        // goes into data-overlay, while href stays a javascript
                                        // no-op, so the dialog class and the data-overlay
                                        // attribute carry the target. This value is written with
                                        // print and is not passed through encodeString.
                                        _jspx_out.print(context.getFormattedValue(url(true,
                                                                                     new URLPipelineAction(context.getFormattedValue("ViewPromotion-Browse", null)),
                                                                                     new URLParameterSet().addURLParameter(context.getFormattedValue("PromotionIDs", null),
                                                                                                                           context.getFormattedValue(getObject("AppliedRebate:Rebate:Promotion:ID"),
                                                                                                                                                     null))
                                                                                                          .addURLParameter(context.getFormattedValue("DisplayType", null),
                                                                                                                           context.getFormattedValue("dialog", null))),
                                                                                  null));
                                        // The alt text and the visible link text come from two
                                        // different localization keys.
                                        _jspx_out.write("\"\nhref=\"javascript:void(0);\" class=\"kor-open-as-dialog-simple ish-link-details\"\nalt=\"");
                                        _jspx_out.write(localizeISText("promotion.detailslink.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                                        _jspx_out.write('\"');
                                        _jspx_out.write('>');
                                        _jspx_out.write(localizeISText("checkout.widget.promotion.details", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                                        _jspx_out.write("</a>");
                                    }
                                    else
                                    {


                                        // Fallback label from the promotion's DisplayName. The
                                        // markup and link that follow are the same as in the Title
                                        // case, including the promotion ID parameter.
                                        processOpenTag(response, pageContext, "htmlprint", new TagParameter[]{
                                                        new TagParameter("value", getObject("AppliedRebate:Rebate:Promotion:DisplayName")),
                                                        new TagParameter("mode", "storefront") }, 63);
                                        _jspx_out.write("&nbsp;\n<a data-overlay=\"");
                                        _jspx_out.print(context.getFormattedValue(url(true,
                                                                                     new URLPipelineAction(context.getFormattedValue("ViewPromotion-Browse", null)),
                                                                                     new URLParameterSet().addURLParameter(context.getFormattedValue("PromotionIDs", null),
                                                                                                                           context.getFormattedValue(getObject("AppliedRebate:Rebate:Promotion:ID"),
                                                                                                                                                     null))
                                                                                                          .addURLParameter(context.getFormattedValue("DisplayType", null),
                                                                                                                           context.getFormattedValue("dialog", null))),
                                                                                  null));
                                        _jspx_out.write("\"\nhref=\"javascript:void(0);\" class=\"kor-open-as-dialog-simple ish-link-details\"\nalt=\"");
                                        _jspx_out.write(localizeISText("promotion.detailslink.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                                        _jspx_out.write('\"');
                                        _jspx_out.write('>');
                                        _jspx_out.write(localizeISText("checkout.widget.promotion.details", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                                        _jspx_out.write("</a>");
                                    }
                                }
                            }
                        }
                        // The value span is written for every rebate, even when DisableMessages
                        // suppresses the label and link. Each rebate row therefore always shows
                        // its amount.
                        _jspx_out.write("<span class=\"ish-costSummary-item-value\">");



                        {
                            boolean __result1 = false;
                            try
                            {
                                // The rebate amount uses the same net/gross switch, reading
                                // AmountNet or AmountGross of the current AppliedRebate. A failed
                                // comparison prints the gross amount.
                                __result1 = context.getFormattedValue(getObject("PriceDisplayType"), null)
                                         .equals(context.getFormattedValue("net", null))
                                                        ? Boolean.TRUE : Boolean.FALSE;
                            }
                            catch (final java.lang.Exception __e)
                            {
                                com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                                 "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                                 new java.lang.Object[]{ 69, __e });
                            }
                            if (__result1)
                            {
                                java.lang.String _value = null;
                                try
                                {
                                    _value = context.getFormattedValue(getObject("AppliedRebate:AmountNet"),
                                                                       null, null);
                                }
                                catch (java.lang.Exception __e)
                                {
                                    _value = null;
                                    com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                     "ISPRINT has an invalid expression. Returning empty string. Line: {69}",
                                                                                     __e);
                                }
                                if (_value == null)
                                {
                                    _value = "";
                                }
                                _jspx_out.write(encodeString(_value));
                            }
                            else
                            {
                                java.lang.String _value = null;
                                try
                                {
                                    _value = context.getFormattedValue(getObject("AppliedRebate:AmountGross"),
                                                                       null, null);
                                }
                                catch (java.lang.Exception __e)
                                {
                                    _value = null;
                                    com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                     "ISPRINT has an invalid expression. Returning empty string. Line: {69}",
                                                                                     __e);
                                }
                                if (_value == null)
                                {
                                    _value = "";
                                }
                                _jspx_out.write(encodeString(_value));
                            }
                        }
                        _jspx_out.write("</span>\n</li>");
                    }
                }
            }
            // The shipping row is always written. Its value is chosen by a two-level choice: first
            // net or gross, then whether the matching shipping total reports Available.
            _jspx_out.write("<li class=\"ish-costSummary-item\">\n<span class=\"ish-costSummary-item-type\">");
            _jspx_out.write(localizeISText("checkout.order.shipping.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
            _jspx_out.write("</span>\n<span class=\"ish-costSummary-item-value\">");



            {
                // Same "net" comparison as the subtotal row. It picks ShippingTotalNet or
                // ShippingTotalGross as the source whose availability is checked next.
                boolean __result0 = false;
                try
                {
                    __result0 = context.getFormattedValue(getObject("PriceDisplayType"), null)
                             .equals(context.getFormattedValue("net", null))
                                    ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 78, __e });
                }
                if (__result0)
                {
                    {
                        // Available is cast to Boolean and unboxed into a boolean. A null or
                        // non-Boolean value throws, which leaves __result1 false, and the row then
                        // shows zero money instead of a shipping amount.
                        boolean __result1 = false;
                        try
                        {
                            __result1 = (java.lang.Boolean) getObject("CurrentCartBO:ShippingTotalNet:Available");
                        }
                        catch (final java.lang.Exception __e)
                        {
                            com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                             "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                             new java.lang.Object[]{ 79, __e });
                        }
                        if (__result1)
                        {
                            java.lang.String _value = null;
                            try
                            {
                                _value = context.getFormattedValue(getObject("CurrentCartBO:ShippingTotalNet"), null, null);
                            }
                            catch (java.lang.Exception __e)
                            {
                                _value = null;
                                com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                 "ISPRINT has an invalid expression. Returning empty string. Line: {80}",
                                                                                 __e);
                            }
                            if (_value == null)
                            {
                                _value = "";
                            }
                            _jspx_out.write(encodeString(_value));
                        }
                        else
                        {
                            java.lang.String _value = null;
                            try
                            {
                                // Fallback when no net shipping total is available. ZeroMoney
                                // builds a zero amount in the currency of the item subtotal, so
                                // the row still shows a price, for example zero in EUR when the
                                // item subtotal is in EUR, rather than staying empty.
                                _value = context.getFormattedValue(getObject("CurrentCartBO:ItemSubtotal:ZeroMoney(CurrentCartBO:ItemSubtotal:CurrencyMnemonic)"),
                                                                   null, null);
                            }
                            catch (java.lang.Exception __e)
                            {
                                _value = null;
                                com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                 "ISPRINT has an invalid expression. Returning empty string. Line: {82}",
                                                                                 __e);
                            }
                            if (_value == null)
                            {
                                _value = "";
                            }
                            _jspx_out.write(encodeString(_value));
                        }
                    }
                    // Only the net branch writes a trailing space and newline before the span
                    // closes. This affects whitespace in the markup, not the values shown.
                    _jspx_out.write(' ');
                    _jspx_out.write('\n');
                }
                else
                {
                    {
                        boolean __result1 = false;
                        try
                        {
                            // The gross branch follows the same rule with ShippingTotalGross: if
                            // it is available it is printed, otherwise zero money in the item
                            // subtotal's currency is printed.
                            __result1 = (java.lang.Boolean) getObject("CurrentCartBO:ShippingTotalGross:Available");
                        }
                        catch (final java.lang.Exception __e)
                        {
                            com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                             "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                             new java.lang.Object[]{ 85, __e });
                        }
                        if (__result1)
                        {
                            java.lang.String _value = null;
                            try
                            {
                                _value = context.getFormattedValue(getObject("CurrentCartBO:ShippingTotalGross"), null, null);
                            }
                            catch (java.lang.Exception __e)
                            {
                                _value = null;
                                com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                 "ISPRINT has an invalid expression. Returning empty string. Line: {86}",
                                                                                 __e);
                            }
                            if (_value == null)
                            {
                                _value = "";
                            }
                            _jspx_out.write(encodeString(_value));
                        }
                        else
                        {
                            java.lang.String _value = null;
                            try
                            {
                                _value = context.getFormattedValue(getObject("CurrentCartBO:ItemSubtotal:ZeroMoney(CurrentCartBO:ItemSubtotal:CurrencyMnemonic)"),
                                                                   null, null);
                            }
                            catch (java.lang.Exception __e)
                            {
                                _value = null;
                                com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                 "ISPRINT has an invalid expression. Returning empty string. Line: {88}",
                                                                                 __e);
                            }
                            if (_value == null)
                            {
                                _value = "";
                            }
                            _jspx_out.write(encodeString(_value));
                        }
                    }
                }
            }
            _jspx_out.write("</span>\n</li>");



            {
                // Shipping promotions reuse the alias AppliedRebate and the same label, link and
                // amount logic as the order promotion rows, but iterate AppliedShippingRebates. No
                // rows are added when the list is empty or the check throws.
                boolean __result0 = false;
                try
                {
                    __result0 = hasLoopElements("CartAppliedRebate:AppliedShippingRebates")
                                    ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 95, __e });
                }
                if (__result0)
                {
                    while (loop("CartAppliedRebate:AppliedShippingRebates", "AppliedRebate", null))
                    {
                        _jspx_out.write("<li class=\"ish-costSummary-item\">");


                        {
                            boolean __result1 = false;
                            try
                            {
                                // Same DisableMessages rule as for order promotions. Defined and
                                // true hides the label, and a non-Boolean value also hides it
                                // through the caught cast failure.
                                __result1 = ((disableErrorMessages().isDefined(getObject("AppliedRebate:Rebate:Promotion:Attribute(\"DisableMessages\")")) && (java.lang.Boolean) getObject("AppliedRebate:Rebate:Promotion:Attribute(\"DisableMessages\")")) ? Boolean.TRUE
                                                        : Boolean.FALSE) ? Boolean.FALSE
                                                                        : Boolean.TRUE;
                            }
                            catch (final java.lang.Exception __e)
                            {
                                com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                                 "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                                 new java.lang.Object[]{ 98, __e });
                            }
                            if (__result1)
                            {



                                {
                                    boolean __result2 = false;
                                    try
                                    {
                                        // Title wins over DisplayName only when it is defined and
                                        // formats to something other than the formatted empty
                                        // string.
                                        __result2 = disableErrorMessages().isDefined(getObject("AppliedRebate:Rebate:Promotion:Attribute(\"Title\")"))
                                                         && (!context.getFormattedValue(getObject("AppliedRebate:Rebate:Promotion:Attribute(\"Title\")"),
                                                                                        null)
                                                                                 .equals(context.getFormattedValue("", null))
                                                                                         ? Boolean.TRUE
                                                                                         : Boolean.FALSE) ? Boolean.TRUE
                                                                        : Boolean.FALSE;
                                    }
                                    catch (final java.lang.Exception __e)
                                    {
                                        com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                                         "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                                         new java.lang.Object[]{ 99, __e });
                                    }
                                    if (__result2)
                                    {



                                        processOpenTag(response, pageContext, "htmlprint", new TagParameter[]{
                                                        new TagParameter("value", getObject("AppliedRebate:Rebate:Promotion:Attribute(\"Title\")")),
                                                        new TagParameter("mode", "storefront") }, 100);
                                        _jspx_out.write("&nbsp;\n<a data-overlay=\"");
                                        _jspx_out.print(context.getFormattedValue(url(true,
                                                                                     new URLPipelineAction(context.getFormattedValue("ViewPromotion-Browse", null)),
                                                                                     new URLParameterSet().addURLParameter(context.getFormattedValue("PromotionIDs", null),
                                                                                                                           context.getFormattedValue(getObject("AppliedRebate:Rebate:Promotion:ID"),
                                                                                                                                                     null))
                                                                                                          .addURLParameter(context.getFormattedValue("DisplayType", null),
                                                                                                                           context.getFormattedValue("dialog", null))),
                                                                                  null));
                                        _jspx_out.write("\"\nhref=\"javascript:void(0);\" class=\"kor-open-as-dialog-simple ish-link-details\"\nalt=\"");
                                        _jspx_out.write(localizeISText("promotion.detailslink.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                                        _jspx_out.write('\"');
                                        _jspx_out.write('>');
                                        _jspx_out.write(localizeISText("checkout.widget.promotion.details", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                                        _jspx_out.write("</a>");
                                    }
                                    else
                                    {


                                        processOpenTag(response, pageContext, "htmlprint", new TagParameter[]{
                                                        new TagParameter("value", getObject("AppliedRebate:Rebate:Promotion:DisplayName")),
                                                        new TagParameter("mode", "storefront") }, 105);
                                        _jspx_out.write("&nbsp;\n<a data-overlay=\"");
                                        _jspx_out.print(context.getFormattedValue(url(true,
                                                                                     new URLPipelineAction(context.getFormattedValue("ViewPromotion-Browse", null)),
                                                                                     new URLParameterSet().addURLParameter(context.getFormattedValue("PromotionIDs", null),
                                                                                                                           context.getFormattedValue(getObject("AppliedRebate:Rebate:Promotion:ID"),
                                                                                                                                                     null))
                                                                                                          .addURLParameter(context.getFormattedValue("DisplayType", null),
                                                                                                                           context.getFormattedValue("dialog", null))),
                                                                                  null));
                                        _jspx_out.write("\"\nhref=\"javascript:void(0);\" class=\"kor-open-as-dialog-simple ish-link-details\"\nalt=\"");
                                        _jspx_out.write(localizeISText("promotion.detailslink.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                                        _jspx_out.write('\"');
                                        _jspx_out.write('>');
                                        _jspx_out.write(localizeISText("checkout.widget.promotion.details", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                                        _jspx_out.write("</a>");
                                    }
                                }
                            }
                        }
                        // As with order rebates, the amount span is written for each shipping
                        // rebate regardless of whether the label was shown.
                        _jspx_out.write("<span class=\"ish-costSummary-item-value\">");



                        {
                            boolean __result1 = false;
                            try
                            {
                                // Net selects AmountNet of the shipping rebate; any other price
                                // display type selects AmountGross.
                                __result1 = context.getFormattedValue(getObject("PriceDisplayType"), null)
                                         .equals(context.getFormattedValue("net", null))
                                                        ? Boolean.TRUE : Boolean.FALSE;
                            }
                            catch (final java.lang.Exception __e)
                            {
                                com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                                 "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                                 new java.lang.Object[]{ 111, __e });
                            }
                            if (__result1)
                            {
                                java.lang.String _value = null;
                                try
                                {
                                    _value = context.getFormattedValue(getObject("AppliedRebate:AmountNet"),
                                                                       null, null);
                                }
                                catch (java.lang.Exception __e)
                                {
                                    _value = null;
                                    com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                     "ISPRINT has an invalid expression. Returning empty string. Line: {111}",
                                                                                     __e);
                                }
                                if (_value == null)
                                {
                                    _value = "";
                                }
                                _jspx_out.write(encodeString(_value));
                            }
                            else
                            {
                                java.lang.String _value = null;
                                try
                                {
                                    _value = context.getFormattedValue(getObject("AppliedRebate:AmountGross"),
                                                                       null, null);
                                }
                                catch (java.lang.Exception __e)
                                {
                                    _value = null;
                                    com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                     "ISPRINT has an invalid expression. Returning empty string. Line: {111}",
                                                                                     __e);
                                }
                                if (_value == null)
                                {
                                    _value = "";
                                }
                                _jspx_out.write(encodeString(_value));
                            }
                        }
                        _jspx_out.write("</span>\n</li>");
                    }
                }
            }
            // Written into the output as a literal HTML comment ahead of the item surcharge rows.
            _jspx_out.write("<!-- show item surcharges grouped (add up) by rules -->");



            {
                // Item surcharges are grouped by type, one row per entry bound as GIS. Each row
                // shows the encoded DisplayName, a tooltip, and an amount chosen by the net/gross
                // switch. When there are no elements, nothing is written.
                boolean __result0 = false;
                try
                {
                    __result0 = hasLoopElements("CurrentCartBO:ItemSurchargeTotalsByType")
                                    ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 117, __e });
                }
                if (__result0)
                {
                    while (loop("CurrentCartBO:ItemSurchargeTotalsByType", "GIS", null))
                    {
                        _jspx_out.write("<li class=\"ish-costSummary-item\">\n<span class=\"ish-costSummary-item-type\">");
                        java.lang.String _value = null;
                        try
                        {
                            _value = context.getFormattedValue(getObject("GIS:DisplayName"), null, null);
                        }
                        catch (java.lang.Exception __e)
                        {
                            _value = null;
                            com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                             "ISPRINT has an invalid expression. Returning empty string. Line: {120}",
                                                                             __e);
                        }
                        if (_value == null)
                        {
                            _value = "";
                        }
                        _jspx_out.write(encodeString(_value));
                        _jspx_out.write("</span>&nbsp;\n&nbsp;");


                        // The tooltip tag receives the entry's Description as content and its
                        // DisplayName as headline. The link text is given as a localization key
                        // string, not as localized text.
                        processOpenTag(response, pageContext, "tooltip", new TagParameter[]{
                                        new TagParameter("content", getObject("GIS:Description")),
                                        new TagParameter("headline", getObject("GIS:DisplayName")),
                                        new TagParameter("linktextkey", "shopping_cart.detail.text") }, 121);
                        // Here the type span has already been closed before the tooltip, so the
                        // tooltip sits between the two spans. The bucket rows below place the
                        // tooltip inside the type span instead.
                        _jspx_out.write("<span class=\"ish-costSummary-item-value\">");



                        {
                            boolean __result1 = false;
                            try
                            {
                                __result1 = context.getFormattedValue(getObject("PriceDisplayType"), null)
                                         .equals(context.getFormattedValue("net", null))
                                                        ? Boolean.TRUE : Boolean.FALSE;
                            }
                            catch (final java.lang.Exception __e)
                            {
                                com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                                 "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                                 new java.lang.Object[]{ 123, __e });
                            }
                            if (__result1)
                            {
                                // The variable is named _value0 because _value is already declared
                                // in this loop body for the display name.
                                java.lang.String _value0 = null;
                                try
                                {
                                    _value0 = context.getFormattedValue(getObject("GIS:AmountNet"), null, null);
                                }
                                catch (java.lang.Exception __e)
                                {
                                    _value0 = null;
                                    com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                     "ISPRINT has an invalid expression. Returning empty string. Line: {124}",
                                                                                     __e);
                                }
                                if (_value0 == null)
                                {
                                    _value0 = "";
                                }
                                _jspx_out.write(encodeString(_value0));
                            }
                            else
                            {
                                java.lang.String _value0 = null;
                                try
                                {
                                    _value0 = context.getFormattedValue(getObject("GIS:AmountGross"), null, null);
                                }
                                catch (java.lang.Exception __e)
                                {
                                    _value0 = null;
                                    com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                     "ISPRINT has an invalid expression. Returning empty string. Line: {126}",
                                                                                     __e);
                                }
                                if (_value0 == null)
                                {
                                    _value0 = "";
                                }
                                _jspx_out.write(encodeString(_value0));
                            }
                        }
                        _jspx_out.write("</span>\n</li>");
                    }
                }
            }
            _jspx_out.write("<!-- show surcharges of bucket grouped (add up) by rules -->");



            {
                // Bucket surcharges are grouped by type, one row per entry bound as GBS. They use
                // the same DisplayName, tooltip and net/gross amount as the item surcharges.
                boolean __result0 = false;
                try
                {
                    __result0 = hasLoopElements("CurrentCartBO:BucketSurchargeTotalsByType")
                                    ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 134, __e });
                }
                if (__result0)
                {
                    while (loop("CurrentCartBO:BucketSurchargeTotalsByType", "GBS", null))
                    {
                        _jspx_out.write("<li class=\"ish-costSummary-item\">\n<span class=\"ish-costSummary-item-type\">");
                        java.lang.String _value = null;
                        try
                        {
                            _value = context.getFormattedValue(getObject("GBS:DisplayName"), null, null);
                        }
                        catch (java.lang.Exception __e)
                        {
                            _value = null;
                            com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                             "ISPRINT has an invalid expression. Returning empty string. Line: {137}",
                                                                             __e);
                        }
                        if (_value == null)
                        {
                            _value = "";
                        }
                        _jspx_out.write(encodeString(_value));
                        _jspx_out.write("\n&nbsp;");


                        processOpenTag(response, pageContext, "tooltip", new TagParameter[]{
                                        new TagParameter("content", getObject("GBS:Description")),
                                        new TagParameter("headline", getObject("GBS:DisplayName")),
                                        new TagParameter("linktextkey", "shopping_cart.detail.text") }, 138);
                        // Closes the type span after the tooltip, so for bucket surcharges the
                        // tooltip markup is part of the type cell.
                        _jspx_out.write("</span>\n<span class=\"ish-costSummary-item-value\">");



                        {
                            boolean __result1 = false;
                            try
                            {
                                __result1 = context.getFormattedValue(getObject("PriceDisplayType"), null)
                                         .equals(context.getFormattedValue("net", null))
                                                        ? Boolean.TRUE : Boolean.FALSE;
                            }
                            catch (final java.lang.Exception __e)
                            {
                                com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                                 "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                                 new java.lang.Object[]{ 141, __e });
                            }
                            if (__result1)
                            {
                                java.lang.String _value0 = null;
                                try
                                {
                                    // Net selects AmountNet of the grouped bucket surcharge; any
                                    // other price display type selects AmountGross.
                                    _value0 = context.getFormattedValue(getObject("GBS:AmountNet"), null, null);
                                }
                                catch (java.lang.Exception __e)
                                {
                                    _value0 = null;
                                    com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                     "ISPRINT has an invalid expression. Returning empty string. Line: {142}",
                                                                                     __e);
                                }
                                if (_value0 == null)
                                {
                                    _value0 = "";
                                }
                                _jspx_out.write(encodeString(_value0));
                            }
                            else
                            {
                                java.lang.String _value0 = null;
                                try
                                {
                                    _value0 = context.getFormattedValue(getObject("GBS:AmountGross"), null, null);
                                }
                                catch (java.lang.Exception __e)
                                {
                                    _value0 = null;
                                    com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                     "ISPRINT has an invalid expression. Returning empty string. Line: {144}",
                                                                                     __e);
                                }
                                if (_value0 == null)
                                {
                                    _value0 = "";
                                }
                                _jspx_out.write(encodeString(_value0));
                            }
                        }
                        _jspx_out.write("</span>\n</li>");
                    }
                }
            }


            {
                // Example: a LimitedTenderTotal whose Value is 25 produces a gift row showing "-"
                // followed by the formatted total. A Value of 0 or -0.0 equals 0.0 and hides the
                // row. An undefined total short-circuits to false. A Value that is not a Number
                // throws on the cast, leaving __result0 false.
                boolean __result0 = false;
                try
                {
                    __result0 = disableErrorMessages().isDefined(getObject("CurrentCartBO:LimitedTenderTotal"))
                                    && (((java.lang.Number) getObject("CurrentCartBO:LimitedTenderTotal:Value")).doubleValue() != new java.lang.Double(0.0)
                                                    .doubleValue()
                                                    ? Boolean.TRUE
                                                    : Boolean.FALSE) ? Boolean.TRUE
                                                                    : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 151, __e });
                }
                if (__result0)
                {
                    _jspx_out.write("<li>\n<div class=\"ish-costSummary-item\">\n<span class=\"ish-costSummary-item-type\">");
                    _jspx_out.write(localizeISText("checkout.payment.gift.heading", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                    // The minus sign is fixed text in the markup. The amount after it is the
                    // formatted LimitedTenderTotal, which is not negated by this code.
                    _jspx_out.write("</span>\n<span class=\"ish-costSummary-item-value\">-");
                    java.lang.String _value = null;
                    try
                    {
                        _value = context.getFormattedValue(getObject("CurrentCartBO:LimitedTenderTotal"),
                                                           null, null);
                    }
                    catch (java.lang.Exception __e)
                    {
                        _value = null;
                        com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                         "ISPRINT has an invalid expression. Returning empty string. Line: {155}",
                                                                         __e);
                    }
                    if (_value == null)
                    {
                        _value = "";
                    }
                    _jspx_out.write(encodeString(_value));
                    _jspx_out.write("</span>\n</div> \n</li>");
                }
            }


            {
                // The gift wrapping row appears only when hasGiftingCosts is Boolean true. A null
                // value throws on unboxing and a non-Boolean value throws on the cast; either way
                // __result0 stays false and the row is left out.
                boolean __result0 = false;
                try
                {
                    __result0 = (java.lang.Boolean) getObject("CartGifting:hasGiftingCosts");
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 160, __e });
                }
                if (__result0)
                {
                    _jspx_out.write("<li>\n<div class=\"ish-costSummary-item\">\n<span class=\"ish-costSummary-item-type\">");
                    _jspx_out.write(localizeISText("checkout.order.giftwrap.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                    _jspx_out.write("</span>\n<span class=\"ish-costSummary-item-value\">");



                    {
                        // Gift wrapping switches between GiftingTotalNet and GiftingTotalGross of
                        // CartGifting using the same "net" comparison.
                        boolean __result1 = false;
                        try
                        {
                            __result1 = context.getFormattedValue(getObject("PriceDisplayType"), null)
                                     .equals(context.getFormattedValue("net", null))
                                                    ? Boolean.TRUE : Boolean.FALSE;
                        }
                        catch (final java.lang.Exception __e)
                        {
                            com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                             "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                             new java.lang.Object[]{ 165, __e });
                        }
                        if (__result1)
                        {
                            java.lang.String _value = null;
                            try
                            {
                                _value = context.getFormattedValue(getObject("CartGifting:GiftingTotalNet"),
                                                                   null, null);
                            }
                            catch (java.lang.Exception __e)
                            {
                                _value = null;
                                com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                 "ISPRINT has an invalid expression. Returning empty string. Line: {166}",
                                                                                 __e);
                            }
                            if (_value == null)
                            {
                                _value = "";
                            }
                            _jspx_out.write(encodeString(_value));
                        }
                        else
                        {
                            java.lang.String _value = null;
                            try
                            {
                                _value = context.getFormattedValue(getObject("CartGifting:GiftingTotalGross"),
                                                                   null, null);
                            }
                            catch (java.lang.Exception __e)
                            {
                                _value = null;
                                com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                 "ISPRINT has an invalid expression. Returning empty string. Line: {168}",
                                                                                 __e);
                            }
                            if (_value == null)
                            {
                                _value = "";
                            }
                            _jspx_out.write(encodeString(_value));
                        }
                    }
                    _jspx_out.write("</span>\n</div> \n</li>");
                }
            }
            // The payment cost row is always written. It reads PaymentCostsTotalNet or
            // PaymentCostsTotalGross from the CartPayment entry stored earlier.
            _jspx_out.write("<li class=\"ish-costSummary-item\">\n<span class=\"ish-costSummary-item-type\">");
            _jspx_out.write(localizeISText("checkout.order.payment_cost.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
            _jspx_out.write("</span>\n<span class=\"ish-costSummary-item-value\">");



            {
                boolean __result0 = false;
                try
                {
                    __result0 = context.getFormattedValue(getObject("PriceDisplayType"), null)
                             .equals(context.getFormattedValue("net", null))
                                    ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 179, __e });
                }
                if (__result0)
                {
                    java.lang.String _value = null;
                    try
                    {
                        _value = context.getFormattedValue(getObject("CartPayment:PaymentCostsTotalNet"),
                                                           null, null);
                    }
                    catch (java.lang.Exception __e)
                    {
                        _value = null;
                        com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                         "ISPRINT has an invalid expression. Returning empty string. Line: {180}",
                                                                         __e);
                    }
                    if (_value == null)
                    {
                        _value = "";
                    }
                    _jspx_out.write(encodeString(_value));
                }
                else
                {
                    java.lang.String _value = null;
                    try
                    {
                        _value = context.getFormattedValue(getObject("CartPayment:PaymentCostsTotalGross"),
                                                           null, null);
                    }
                    catch (java.lang.Exception __e)
                    {
                        _value = null;
                        com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                         "ISPRINT has an invalid expression. Returning empty string. Line: {182}",
                                                                         __e);
                    }
                    if (_value == null)
                    {
                        _value = "";
                    }
                    _jspx_out.write(encodeString(_value));
                }
            }


            _jspx_out.write("</span>\n</li>");




            {
                // Chooses between the financed totals and the regular totals. The match is on the
                // formatted ecrPayment against formatted "true", so the financed branch runs only
                // if the instrument scan stored that value. If the comparison throws, the regular
                // totals are shown.
                boolean __result0 = false;
                try
                {
                    __result0 = context.getFormattedValue(getObject("ecrPayment"), null)
                             .equals(context.getFormattedValue("true", null))
                                    ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 187, __e });
                }
                if (__result0)
                {


                    // In the financed branch the tax box always uses the SalesTax label and the
                    // preTotalItem class, whatever PriceDisplayType is. The display modes come
                    // from the dictionary entries set at the start. The labels are passed as
                    // localization keys, and useShortNames is passed as the string "false".
                    processOpenTag(response, pageContext, "taxesbox", new TagParameter[]{
                                    new TagParameter("displayTaxesMode", getObject("BasketDisplayTaxes")),
                                    new TagParameter("taxesLabel", "checkout.tax.TaxesLabel.SalesTax"),
                                    new TagParameter("duLabel", "checkout.tax.duLabel"),
                                    new TagParameter("displayIHFMode", getObject("BasketDisplayHandlingFee")),
                                    new TagParameter("ihfLabel", "checkout.tax.ihfLabel.Long"),
                                    new TagParameter("cssClass", "ish-costSummary-item ish-costSummary-preTotalItem"),
                                    new TagParameter("basketbo", getObject("CurrentCartBO")),
                                    new TagParameter("useShortNames", "false") }, 188);
                    // An extra row shows ecrTaxesAmount under its own localized label. It uses the
                    // same print pattern, so a failed lookup leaves the cell empty.
                    _jspx_out.write("<li>\n<div class=\"ish-costSummary-item\">\n<span class=\"ish-costSummary-item-type\">");
                    _jspx_out.write(localizeISText("checkout.payment.easycredit.cost.summary.taxes", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                    _jspx_out.write("</span>\n<span class=\"ish-costSummary-item-value\">");
                    java.lang.String _value = null;
                    try
                    {
                        _value = context.getFormattedValue(getObject("ecrTaxesAmount"), null, null);
                    }
                    catch (java.lang.Exception __e)
                    {
                        _value = null;
                        com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                         "ISPRINT has an invalid expression. Returning empty string. Line: {200}",
                                                                         __e);
                    }
                    if (_value == null)
                    {
                        _value = "";
                    }
                    _jspx_out.write(encodeString(_value));
                    // The total row prints ecrFullAmount in place of the basket's own total. For
                    // example, if ecrFullAmount formats to 1,050.00, that figure is shown as the
                    // grand total.
                    _jspx_out.write("</span>\n</div> \n</li>\n<li class=\"ish-costSummary-item ish-costSummary-totalItem\">\n<span class=\"ish-costSummary-item-type\">");
                    _jspx_out.write(localizeISText("checkout.order.total_cost.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                    _jspx_out.write("</span>\n<span class=\"ish-costSummary-item-value\">");
                    java.lang.String _value0 = null;
                    try
                    {
                        _value0 = context.getFormattedValue(getObject("ecrFullAmount"), null, null);
                    }
                    catch (java.lang.Exception __e)
                    {
                        _value0 = null;
                        com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                         "ISPRINT has an invalid expression. Returning empty string. Line: {205}",
                                                                         __e);
                    }
                    if (_value0 == null)
                    {
                        _value0 = "";
                    }
                    _jspx_out.write(encodeString(_value0));
                    _jspx_out.write("</span>\n</li>");
                }
                else
                {


                    {
                        boolean __result1 = false;
                        try
                        {
                            // Outside the financed case, the tax box depends on the price type.
                            // With "net", the SalesTax label and preTotalItem class are used. With
                            // anything else, the TotalOrderVat label and the plain item class are
                            // used. Both cases print the same BasketTotalPriceMinusLimitedTender
                            // value.
                            __result1 = context.getFormattedValue(getObject("PriceDisplayType"), null)
                                     .equals(context.getFormattedValue("net", null))
                                                    ? Boolean.TRUE : Boolean.FALSE;
                        }
                        catch (final java.lang.Exception __e)
                        {
                            com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                             "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                             new java.lang.Object[]{ 208, __e });
                        }
                        if (__result1)
                        {


                            processOpenTag(response, pageContext, "taxesbox", new TagParameter[]{
                                            new TagParameter("displayTaxesMode", getObject("BasketDisplayTaxes")),
                                            new TagParameter("taxesLabel", "checkout.tax.TaxesLabel.SalesTax"),
                                            new TagParameter("duLabel", "checkout.tax.duLabel"),
                                            new TagParameter("displayIHFMode", getObject("BasketDisplayHandlingFee")),
                                            new TagParameter("ihfLabel", "checkout.tax.ihfLabel.Long"),
                                            new TagParameter("cssClass", "ish-costSummary-item ish-costSummary-preTotalItem"),
                                            new TagParameter("basketbo", getObject("CurrentCartBO")),
                                            new TagParameter("useShortNames", "false") }, 209);
                            _jspx_out.write("<li class=\"ish-costSummary-item ish-costSummary-totalItem\">\n<span class=\"ish-costSummary-item-type\">");
                            _jspx_out.write(localizeISText("checkout.order.total_cost.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                            _jspx_out.write("</span>\n<span class=\"ish-costSummary-item-value\">");
                            java.lang.String _value0 = null;
                            try
                            {
                                // The grand total for net display. If it cannot be formatted, the
                                // total cell is left empty rather than failing the page.
                                _value0 = context.getFormattedValue(getObject("CurrentCartBO:BasketTotalPriceMinusLimitedTender"),
                                                                    null, null);
                            }
                            catch (java.lang.Exception __e)
                            {
                                _value0 = null;
                                com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                 "ISPRINT has an invalid expression. Returning empty string. Line: {220}",
                                                                                 __e);
                            }
                            if (_value0 == null)
                            {
                                _value0 = "";
                            }
                            _jspx_out.write(encodeString(_value0));
                            _jspx_out.write("</span>\n</li>");
                        }
                        else
                        {


                            processOpenTag(response, pageContext, "taxesbox", new TagParameter[]{
                                            new TagParameter("displayTaxesMode", getObject("BasketDisplayTaxes")),
                                            new TagParameter("taxesLabel", "checkout.tax.TaxesLabel.TotalOrderVat"),
                                            new TagParameter("duLabel", "checkout.tax.duLabel"),
                                            new TagParameter("displayIHFMode", getObject("BasketDisplayHandlingFee")),
                                            new TagParameter("ihfLabel", "checkout.tax.ihfLabel.Long"),
                                            new TagParameter("cssClass", "ish-costSummary-item"),
                                            new TagParameter("basketbo", getObject("CurrentCartBO")),
                                            new TagParameter("useShortNames", "false") }, 223);
                            _jspx_out.write("<li class=\"ish-costSummary-item ish-costSummary-totalItem\">\n<span class=\"ish-costSummary-item-type\">");
                            _jspx_out.write(localizeISText("checkout.order.total_cost.label", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                            _jspx_out.write("</span>\n<span class=\"ish-costSummary-item-value\">");
                            java.lang.String _value0 = null;
                            try
                            {
                                // The grand total for gross display comes from the same expression
                                // as the net case. Only the tax box label and CSS class differ
                                // between the two branches.
                                _value0 = context.getFormattedValue(getObject("CurrentCartBO:BasketTotalPriceMinusLimitedTender"),
                                                                    null, null);
                            }
                            catch (java.lang.Exception __e)
                            {
                                _value0 = null;
                                com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                                 "ISPRINT has an invalid expression. Returning empty string. Line: {234}",
                                                                                 __e);
                            }
                            if (_value0 == null)
                            {
                                _value0 = "";
                            }
                            _jspx_out.write(encodeString(_value0));
                            _jspx_out.write("</span>\n</li>");
                        }
                    }
                }
            }
            // Closes the cost list. Everything after this point sits outside the list markup.
            _jspx_out.write("</ul>\n<br>");




            {
                // The finance notes repeat the ecrPayment check, so they appear exactly when the
                // financed totals were shown above.
                boolean __result0 = false;
                try
                {
                    __result0 = context.getFormattedValue(getObject("ecrPayment"), null)
                             .equals(context.getFormattedValue("true", null))
                                    ? Boolean.TRUE : Boolean.FALSE;
                }
                catch (final java.lang.Exception __e)
                {
                    com.intershop.beehive.core.capi.log.Logger.debug(this,
                                                                     "Boolean expression in line {} could not be evaluated. False returned. Consider using the 'isDefined' ISML function.",
                                                                     new java.lang.Object[]{ 240, __e });
                }
                if (__result0)
                {
                    // The finance text is printed as an encoded paragraph. If the text is missing
                    // or fails to format, the paragraph is still written but left empty.
                    _jspx_out.write("<p class=\"ish-note ish-note-right\">");
                    java.lang.String _value = null;
                    try
                    {
                        _value = context.getFormattedValue(getObject("ecrFinanceFullText"), null, null);
                    }
                    catch (java.lang.Exception __e)
                    {
                        _value = null;
                        com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                         "ISPRINT has an invalid expression. Returning empty string. Line: {241}",
                                                                         __e);
                    }
                    if (_value == null)
                    {
                        _value = "";
                    }
                    _jspx_out.write(encodeString(_value));
                    // The ecrPreConditionUrl value is written into href after encodeString. An
                    // empty value yields an empty href, and target _blank opens the link in a new
                    // browsing context.
                    _jspx_out.write("</p>\n<p class=\"ish-note ish-note-right\"><a href=\"");
                    java.lang.String _value0 = null;
                    try
                    {
                        _value0 = context.getFormattedValue(getObject("ecrPreConditionUrl"), null, null);
                    }
                    catch (java.lang.Exception __e)
                    {
                        _value0 = null;
                        com.intershop.beehive.core.capi.log.Logger.error(this,
                                                                         "ISPRINT has an invalid expression. Returning empty string. Line: {242}",
                                                                         __e);
                    }
                    if (_value0 == null)
                    {
                        _value0 = "";
                    }
                    _jspx_out.write(encodeString(_value0));
                    _jspx_out.write("\" target=\"_blank\">");
                    _jspx_out.write(localizeISText("checkout.payment.easycredit.contract.information", "", null, new Object[]{ null, null, null, null, null, null, null, null, null, null }));
                    _jspx_out.write("</a></p>");
                }
            }


            // The footer is written only when every step above completed without an exception
            // reaching the outer catch.
            printFooter(_jspx_out);

        }
        catch (final java.lang.Throwable t)
        {
            // SkipPageException is swallowed silently here. Any other Throwable is handled by the
            // steps that follow.
            if (!(t instanceof javax.servlet.jsp.SkipPageException))
            {
                final javax.servlet.jsp.JspWriter out = _jspx_out;
                // Clearing only happens when the writer reports a non-zero buffer size. With the
                // buffer size of 0 requested from getPageContext, this is normally skipped and
                // output already written stays sent.
                if ((out != null) && (out.getBufferSize() != 0))
                    try
                    {
                        out.clearBuffer();
                    }
                    catch (final java.io.IOException e)
                    {
                        // buffer could not be cleared; the page exception is handled below
                    }
                // When a page context exists, it handles the exception. If getPageContext itself
                // failed, there is no context, so the Throwable is wrapped in a ServletException
                // and rethrown to the container.
                if (_jspx_page_context != null)
                    _jspx_page_context.handlePageException(t);
                else
                    throw new ServletException(t);
            }
        }
        finally
        {
            // Runs on every path, including after an exception, so each request's page context is
            // handed back to the factory.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}
