/*
 * Registers custom ISML tag names with the template execution configuration of the current
 * request. Each tag is mapped to a template under modules/product, a boolean flag, the parameter
 * names it accepts and, for some tags, the names of the values it returns. _jspService gets a page
 * context, builds the page configuration from the request, prints the header, makes the
 * registrations and prints the footer, all inside one try block. Any failure other than
 * SkipPageException goes to the page context's exception handling, or is wrapped in a
 * ServletException when no page context exists yet.
 */
package ish.cartridges.ac_005fpayment_005feasycredit_005fdemo_005fprimetech.default_.modules.product;

import javax.servlet.ServletException;
import javax.servlet.jsp.SkipPageException;

/**
 * Registriert die Custom-Tag-Module für die Produkt-Templates.
 */
public final class Modules_jsp extends com.intershop.beehive.core.internal.template.AbstractTemplate implements org.apache.jasper.runtime.JspSourceDependent
{

    /**
     * Shared by all instances; each page context obtained from it in _jspService is handed back in
     * the finally block.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * Returned unchanged by getDependants; no code here assigns it, so it keeps its default null.
     */
    private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

    /**
     * Both this field and the next are set once per servlet instance in _jspInit from the servlet
     * configuration.
     */
    private javax.el.ExpressionFactory _el_expressionfactory;
    private org.apache.tomcat.InstanceManager _jsp_instancemanager;

    /**
     * Deaktiviert die Template-Marker, die das Modul kommentieren. 
     */
    protected java.lang.Boolean printTemplateMarker()
    {
        return false;
    }

    public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
        return _jspx_dependants;
    }

    public void _jspInit() {
        // Gets the EL expression factory through the JSP application context of this servlet's
        // ServletContext.
        _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
    }

    public void _jspDestroy() {
    }

    /**
     * Hier werden die Module für dieses Verzeichnis definiert.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {

        javax.servlet.jsp.PageContext pageContext = null;
        java.lang.Object page = null;
        javax.servlet.jsp.JspWriter out = null;

        try {
            response.setContentType("text/html;charset=utf-8");
            // Passes no error page URL, asks for a session, and sets a buffer size of 0, so the
            // writer is unbuffered, with autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 0, true);
            // The results of this call and the next three are discarded; only out is kept for
            // later use.
            page = this;
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();

            // Template-Konfiguration holen
            com.intershop.beehive.core.internal.template.TemplateExecutionConfig tec = getTemplateExecutionConfig();
            // Seitenkonfiguration aus dem Request erzeugen
            this.createTemplatePageConfig(tec.getServletRequest());

            // The header and the footer enclose the tag registrations, and the footer is only
            // printed when every registration succeeds.
            printHeader(out);

            // Sets the encoding type to the same text/html type as the response content type
            // above.
            setEncodingType("text/html");

            // Folgende Module stehen zur Verfügung
            tec.setCustomTagTemplateName("productimage",
                    "modules/product/ProductImage.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "ImageType", "ImageView", "Class",
                            "AltText"},
                    null);

            // Every registration uses the same argument order: tag name, template path, flag,
            // accepted parameter names, then returned value names, or null when the tag returns
            // nothing.
            tec.setCustomTagTemplateName("productalternateimages",
                    "modules/product/ProductAlternateImages.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "ImageType", "IncludePrimaryImage"},
                    null);

            // One of three tags that return a value; productprice hands back FinalPrice to the
            // calling template.
            tec.setCustomTagTemplateName("productprice",
                    "modules/product/ProductPrice.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "Currency", "ShowInformationalPrice",
                            "ShowPriceSavings"},
                    new java.lang.String[] {"FinalPrice"});

            // Takes SetAsDictionaryValue together with ProductBO and returns
            // ProductPriceAdditionalText.
            tec.setCustomTagTemplateName("productpriceadditionaltext",
                    "modules/product/ProductPriceAdditionalText.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "SetAsDictionaryValue"},
                    new java.lang.String[] {"ProductPriceAdditionalText"});

            tec.setCustomTagTemplateName("productlifecyclestatus",
                    "modules/product/ProductLifecycleStatus.isml",
                    true,
                    new java.lang.String[] {"ProductBO"},
                    null);

            tec.setCustomTagTemplateName("productavailability",
                    "modules/product/ProductAvailability.isml",
                    true,
                    new java.lang.String[] {"ProductBO"},
                    null);

            tec.setCustomTagTemplateName("expressshoptrigger",
                    "modules/product/ExpressShopTrigger.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "behavior", "label"},
                    null);

            tec.setCustomTagTemplateName("addtocart",
                    "modules/product/AddToCart.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "context", "addToCartBehavior"},
                    null);

            tec.setCustomTagTemplateName("addtowishlist",
                    "modules/product/AddToWishlist.isml",
                    true,
                    new java.lang.String[] {"ProductBO"},
                    null);

            tec.setCustomTagTemplateName("addtoproductcompare",
                    "modules/product/AddToProductCompare.isml",
                    true,
                    new java.lang.String[] {"ProductBO"},
                    null);

            tec.setCustomTagTemplateName("addtoproductnotification",
                    "modules/product/AddToProductNotification.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "CurrentSession"},
                    null);

            tec.setCustomTagTemplateName("productvariationselect",
                    "modules/product/ProductVariationSelect.isml",
                    true,
                    new java.lang.String[] {"ProductBO"},
                    null);

            // Has the longest parameter list of the ProductBO-based tags: six names, including a
            // line item and three quantity settings.
            tec.setCustomTagTemplateName("productquantity",
                    "modules/product/ProductQuantity.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "ProductLineItemBO", "type",
                            "initialQuantity", "maxQuantity", "nullQuantity"},
                    null);

            tec.setCustomTagTemplateName("productshipping",
                    "modules/product/ProductShipping.isml",
                    true,
                    new java.lang.String[] {"ProductBO"},
                    null);

            tec.setCustomTagTemplateName("productgiftstatus",
                    "modules/product/ProductGiftStatus.isml",
                    true,
                    new java.lang.String[] {"ProductBO"},
                    null);

            tec.setCustomTagTemplateName("productwarranty",
                    "modules/product/ProductWarranty.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "Currency", "DisplayType"},
                    null);

            tec.setCustomTagTemplateName("promotionlist",
                    "modules/product/PromotionList.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "DisplayType", "MaxNumber"},
                    null);

            tec.setCustomTagTemplateName("productattachments",
                    "modules/product/ProductAttachments.isml",
                    true,
                    new java.lang.String[] {"ProductBO", "Type", "ShowDescription", "MaxNumber"},
                    null);

            // The only registration whose flag is false; its two parameter names are lower case
            // and do not include ProductBO.
            tec.setCustomTagTemplateName("contentdescriptorfile",
                    "modules/product/ContentDescriptorFile.isml",
                    false,
                    new java.lang.String[] {"contentdescriptor", "file"},
                    null);

            // Takes customer and address objects plus ContextProductBO instead of ProductBO, and
            // returns ProductPriceContext.
            tec.setCustomTagTemplateName("getproductpricecontext",
                    "modules/product/GetProductPriceContext.isml",
                    true,
                    new java.lang.String[] {"CustomerBO", "InvoiceToAddressBO",
                            "ShipToAddressBO", "ShipFromAddressBO", "ContextProductBO",
                            "AddressSpecificPrice"},
                    new java.lang.String[] {"ProductPriceContext"});

            tec.setCustomTagTemplateName("productlabel",
                    "modules/product/ProductLabel.isml",
                    true,
                    new java.lang.String[] {"ProductBO"},
                    null);

            // Only reached when all registrations above finished without throwing.
            printFooter(out);

        } catch (java.lang.Throwable t) {
            // A SkipPageException ends the page quietly and is neither rethrown nor handled.
            if (!(t instanceof SkipPageException)) {
                // Because the page context was created with buffer size 0, getBufferSize returns 0
                // here, so clearBuffer is skipped, and an IOException from clearing would be
                // ignored anyway.
                if (out != null && out.getBufferSize() != 0)
                    try { out.clearBuffer(); } catch (java.io.IOException e) {}
                // pageContext is null only when getPageContext threw itself, and in that case the
                // Throwable is wrapped in a new ServletException.
                if (pageContext != null) pageContext.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Runs on every path, including after an exception or with a null pageContext, and
            // returns the page context to the shared factory.
            _jspxFactory.releasePageContext(pageContext);
        }
    }

}
