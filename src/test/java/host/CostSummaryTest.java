/*
 * Renders the checkout cost summary template through Start and checks the HTML for its rows,
 * amounts, notes and links. Each test gets a dictionary from Start.sampleDictionary and may change
 * one nested entry with Sample.at. It then searches the rendered text with contains, so each
 * expected string fixes exact markup, line breaks and entities. VALUE opens every row's amount
 * cell, so joining a label with VALUE ties that amount to that row.
 */
package host;

import static host.Sample.at;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CostSummaryTest
{
    private static final String VALUE = "<span class=\"ish-costSummary-item-value\">";

    /**
     * Returns only the body text of the rendered response; no test here looks at headers.
     */
    private static String render(Map<String, Object> dictionary) throws Exception
    {
        return Start.render("checkout/common/CostSummary", dictionary).getContentAsString();
    }

    @Test
    void rendersEveryRowOfTheSampleCart() throws Exception
    {
        String html = render(Start.sampleDictionary());

        // The output must begin and end with the BEGIN and END marker comments that
        // AbstractTemplate.printHeader and printFooter write, so nothing may be printed outside
        // them.
        assertTrue(html.startsWith("<!-- BEGIN TEMPLATE checkout/common/CostSummary -->"));
        assertTrue(html.contains("Subtotal</span>\n" + VALUE + "EUR 100.00"));
        // The promotion row shows its title, a non-breaking space and a Details link whose
        // data-overlay opens the promotion browse pipeline as a dialog; the next check ties that
        // link to the -10.00 amount.
        assertTrue(html.contains("10% off your order&nbsp;\n<a data-overlay=\"/shop/storefront/PrimeTech-Site/"
                        + "ViewPromotion-Browse?PromotionIDs=SPRING10&DisplayType=dialog\""));
        assertTrue(html.contains("Details</a>" + VALUE + "EUR -10.00"));
        // A second rebate row has no label span at all, only its amount cell.
        assertTrue(html.contains("<li class=\"ish-costSummary-item\">" + VALUE + "EUR -5.00"));
        assertFalse(html.contains("Loyalty bonus"));
        assertTrue(html.contains("Shipping</span>\n" + VALUE + "EUR 5.00"));
        assertTrue(html.contains("Free shipping&nbsp;"));
        assertTrue(html.contains(VALUE + "EUR -2.50"));
        // The two surcharge rows differ in where the non-breaking spaces and line breaks fall,
        // after or inside the label span, and each check pins its own form exactly.
        assertTrue(html.contains("Bulky goods surcharge</span>&nbsp;\n&nbsp;" + VALUE + "EUR 3.00"));
        assertTrue(html.contains("Express handling\n&nbsp;</span>\n" + VALUE + "EUR 2.00"));
        // The gift card puts its minus sign before the currency, while the rebate rows print it
        // after, as in EUR -10.00.
        assertTrue(html.contains("Gift card</span>\n" + VALUE + "-EUR 10.00"));
        assertTrue(html.contains("Gift wrap</span>\n" + VALUE + "EUR 3.00"));
        assertTrue(html.contains("Payment costs</span>\n" + VALUE + "EUR 1.00"));
        // The 3.61 of installment interest is part of the 94.61 total; without a valid installment
        // payment the total is expected to drop to 91.00.
        assertTrue(html.contains("Installment interest</span>\n" + VALUE + "EUR 3.61"));
        assertTrue(html.contains("Total</span>\n" + VALUE + "EUR 94.61"));
        // The financing note comes right after the closing list tag, inside a right-aligned note
        // paragraph.
        assertTrue(html.contains("</ul>\n<br><p class=\"ish-note ish-note-right\">Financed in 12 monthly"));
        // The preconditions link opens a new window, and each slash of its address is expected as
        // the entity &#47;.
        assertTrue(html.contains("<a href=\"https:&#47;&#47;example.com&#47;installment&#47;preconditions\" "
                        + "target=\"_blank\">Preconditions of the installment purchase</a>"));
        assertTrue(html.endsWith("<!-- END TEMPLATE checkout/common/CostSummary -->"));
    }

    @Test
    void aPriceDisplayTypeInTheDictionaryWinsAndNetSelectsNetAmounts() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        dictionary.put("PriceDisplayType", "net");

        String html = render(dictionary);

        // With net display, each expected amount is the gross one from the first test divided by
        // 1.19 and rounded to cents: 100.00 gives 84.03, 5.00 gives 4.20, 10.00 gives 8.40 and
        // 1.00 gives 0.84.
        assertTrue(html.contains("Subtotal</span>\n" + VALUE + "EUR 84.03"));
        assertTrue(html.contains(VALUE + "EUR -8.40"));
        assertTrue(html.contains("Shipping</span>\n" + VALUE + "EUR 4.20"));
        assertTrue(html.contains(VALUE + "EUR -2.10"));
        assertTrue(html.contains(VALUE + "EUR 2.52"));
        assertTrue(html.contains(VALUE + "EUR 1.68"));
        assertTrue(html.contains("Payment costs</span>\n" + VALUE + "EUR 0.84"));
    }

    @Test
    void theStandardTotalStandsWithoutAValidInstallmentPayment() throws Exception
    {
        // Each of the two dictionaries removes the installment case in its own way: one flags the
        // payment as invalid, the other replaces the cart's payment instruments with a single one
        // whose payment service ID is INVOICE.
        Map<String, Object> invalid = Start.sampleDictionary();
        invalid.put("EcrPaymentInvalid", "true");
        Map<String, Object> otherService = Start.sampleDictionary();
        at(otherService, "CurrentCartBO", "Extension", "Payment").put("PaymentInstrumentInfo",
                        List.of(Start.map("PaymentService", Start.map("ID", "INVOICE"))));

        for (Map<String, Object> dictionary : List.of(invalid, otherService))
        {
            String html = render(dictionary);

            // 91.00 is the 94.61 total less the 3.61 of interest, and no ish-note element may
            // remain.
            assertTrue(html.contains("Total</span>\n" + VALUE + "EUR 91.00"));
            assertFalse(html.contains("Installment interest"));
            assertFalse(html.contains("ish-note"));
        }
    }

    @Test
    void shippingShowsZeroWhenItsTotalIsNotAvailable() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        // A Money with a currency but a null amount must still give a shipping row, printed as EUR
        // 0.00.
        at(dictionary, "CurrentCartBO").put("ShippingTotalGross", new Money("EUR", null));

        assertTrue(render(dictionary).contains("Shipping</span>\n" + VALUE + "EUR 0.00"));
    }

    @Test
    void noLimitedTenderRowAtZero() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        // A limited tender total of exactly 0.00 must hide the gift card row, which shows -EUR
        // 10.00 with the sample value.
        at(dictionary, "CurrentCartBO").put("LimitedTenderTotal", Start.euro("0.00"));

        assertFalse(render(dictionary).contains("Gift card"));
    }

    @Test
    void aPromotionWithAnEmptyTitleShowsItsDisplayName() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        // Takes the Rebate and then the Promotion map of the first applied order promotion; the
        // cast to List is needed because Sample.at only walks through maps.
        Map<String, Object> promotion = at((Map<String, Object>)((List<?>)at(dictionary, "CurrentCartBO", "Extension",
                        "AppliedRebate").get("AppliedOrderPromotions")).get(0), "Rebate", "Promotion");
        // An empty Title, not a missing one, is the case here: the row must fall back to the
        // display name and keep the same Details link.
        at(promotion, "Attribute").put("Title", "");

        String html = render(dictionary);

        assertTrue(html.contains("Spring sale&nbsp;\n<a data-overlay=\"/shop/storefront/PrimeTech-Site/"
                        + "ViewPromotion-Browse?PromotionIDs=SPRING10&DisplayType=dialog\""));
        assertFalse(html.contains("10% off"));
    }
}
