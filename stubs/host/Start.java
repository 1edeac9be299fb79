// The start: a short example that does the commerce server's part and no more. It sets up
// Jasper and the container objects, puts the execution config with the dictionary on the request,
// runs modules/product/Modules (standing in for the storefront's modules/Modules, which includes
// it), then the named template, and prints the X-IS-* headers, a blank line and the HTML.
package host;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.JspFactoryImpl;
import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

import com.intershop.beehive.core.capi.naming.NamingMgr;
import com.intershop.beehive.core.capi.pagecache.PageCacheMgr;
import com.intershop.beehive.core.capi.request.Request;
import com.intershop.beehive.core.capi.request.ServletResponse;
import com.intershop.beehive.core.internal.template.AbstractTemplate;
import com.intershop.beehive.core.internal.template.TemplateExecutionConfig;

public final class Start
{
    private static final String CONTEXT_PATH = "/shop";
    private static final Request.Site SITE = new Request.Site("PrimeTech-Site", "storefront");

    static
    {
        JspFactory.setDefaultFactory(new JspFactoryImpl());
    }

    private Start()
    {
    }

    /** Renders a template of this cartridge for the dictionary; the response holds headers and HTML. */
    public static MockHttpServletResponse render(String template, Map<String, Object> dictionary)
                    throws ServletException, IOException
    {
        return render(template, dictionary, new MockHttpServletResponse());
    }

    /** Renders into a response that may already carry headers of earlier templates. */
    public static MockHttpServletResponse render(String template, Map<String, Object> dictionary,
                    MockHttpServletResponse response) throws ServletException, IOException
    {
        MockServletContext servletContext = new MockServletContext();
        servletContext.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        MockHttpServletRequest request = new MockHttpServletRequest(servletContext);
        request.setContextPath(CONTEXT_PATH);
        TemplateExecutionConfig config = new TemplateExecutionConfig(request, dictionary);
        request.setAttribute(TemplateExecutionConfig.class.getName(), config);
        NamingMgr.registerManager(PageCacheMgr.class, new PageCacheMgr());
        ServletResponse hostResponse = new ServletResponse.Wrapper(response);
        Request.setCurrent(new Request(request, SITE));
        try
        {
            for (String name : new String[] { "modules/product/Modules", template })
            {
                AbstractTemplate page = config.getTemplate(name);
                if (page == null)
                {
                    throw new IllegalArgumentException("This cartridge holds no template " + name);
                }
                page.service(request, hostResponse);
            }
        }
        finally
        {
            Request.setCurrent(null);
        }
        return response;
    }

    static Map<String, Object> map(Object... namesAndValues)
    {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2)
        {
            map.put((String)namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    static Money euro(String value)
    {
        return new Money("EUR", new BigDecimal(value));
    }

    private static Map<String, Object> scale(int quantity, String price, String totalPrice)
    {
        return map("Quantity", map("Value", quantity), "Price", euro(price), "TotalPrice", euro(totalPrice));
    }

    private static Map<String, Object> promotion(String id, String displayName, Map<String, Object> attributes,
                    String amountNet, String amountGross)
    {
        return map("Rebate", map("Promotion", map("ID", id, "DisplayName", displayName, "Attribute", attributes)),
                        "AmountNet", euro(amountNet), "AmountGross", euro(amountGross));
    }

    /** A dictionary with one product and one cart paid by installment. */
    public static Map<String, Object> sampleDictionary()
    {
        ProductPrice listPrice = new ProductPrice(euro("20.00"), null, List.of());
        ProductPrice salePrice = new ProductPrice(euro("15.00"), null, List.of(scale(1, "15.00", "15.00"),
                        scale(10, "14.00", "140.00"), scale(50, "13.00", "650.00")));
        Map<String, Object> product = map("ID", "PT-1001-ID", "SKU", "PT-1001", "Name", "Kettle & Toaster Set",
                        "ManufacturerName", "PrimeTech",
                        "ShortDescription", "<p>A stainless steel kettle with a matching toaster.</p>",
                        "LongDescription", "<p>1.7 litre kettle, 2-slice toaster with six browning levels.</p>",
                        "isEndOfLife", false, "isRetailSet", false,
                        "Extension", map("Pricing", map("Price", map("ListPrice", listPrice, "SalePrice", salePrice))));
        Map<String, Object> installment = map("PaymentService", map("ID", "EASYCREDIT_RATENKAUF"),
                        "ExtensibleObject", map("ecrFinanceFullText",
                                        "Financed in 12 monthly instalments, effective interest rate 7.90%.",
                                        "ecrPreConditionUrl", "https://example.com/installment/preconditions",
                                        "ecrEffTaxes", "7.90", "ecrNomTaxes", "7.63",
                                        "ecrFullAmount", euro("94.61"), "ecrTaxesAmount", euro("3.61")));
        Map<String, Object> cart = map("PriceDisplayTypeName", "gross",
                        "DiscountedItemSubtotalNet", euro("84.03"), "DiscountedItemSubtotalGross", euro("100.00"),
                        "ItemSubtotal", euro("100.00"),
                        "ShippingTotalNet", euro("4.20"), "ShippingTotalGross", euro("5.00"),
                        "ItemSurchargeTotalsByType", List.of(map("DisplayName", "Bulky goods surcharge",
                                        "Description", "For items over 30 kg.",
                                        "AmountNet", euro("2.52"), "AmountGross", euro("3.00"))),
                        "BucketSurchargeTotalsByType", List.of(map("DisplayName", "Express handling",
                                        "Description", "Dispatched on the same day.",
                                        "AmountNet", euro("1.68"), "AmountGross", euro("2.00"))),
                        "LimitedTenderTotal", euro("10.00"),
                        "BasketTotalPriceMinusLimitedTender", euro("91.00"),
                        "Extension", map(
                                        "AppliedRebate", map(
                                                        "AppliedOrderPromotions", List.of(
                                                                        promotion("SPRING10", "Spring sale",
                                                                                        map("Title", "10% off your order"),
                                                                                        "-8.40", "-10.00"),
                                                                        promotion("LOYALTY", "Loyalty bonus",
                                                                                        map("DisableMessages", true),
                                                                                        "-4.20", "-5.00")),
                                                        "AppliedShippingRebates", List.of(
                                                                        promotion("FREESHIP", "Free shipping", map(),
                                                                                        "-2.10", "-2.50"))),
                                        "Gifting", map("hasGiftingCosts", true,
                                                        "GiftingTotalNet", euro("2.52"), "GiftingTotalGross", euro("3.00")),
                                        "Payment", map("PaymentInstrumentInfo", List.of(installment),
                                                        "PaymentCostsTotalNet", euro("0.84"),
                                                        "PaymentCostsTotalGross", euro("1.00"))));
        return map("ProductBO", product, "CurrentCartBO", cart, "CurrentRequest", map("Currency", "EUR"),
                        "Currency", "EUR", "ShowInformationalPrice", "true", "ShowPriceSavings", "true",
                        "EcrPaymentInvalid", "false");
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length != 1)
        {
            System.err.println("usage: Start checkout/common/CostSummary | expressshop/ProductInfos"
                            + " | modules/product/ProductPrice");
            System.exit(2);
        }
        MockHttpServletResponse response = render(args[0], sampleDictionary());
        for (String name : response.getHeaderNames())
        {
            if (name.startsWith("X-IS-"))
            {
                System.out.println(name + ": " + response.getHeader(name));
            }
        }
        System.out.println();
        System.out.println(response.getContentAsString());
    }
}
