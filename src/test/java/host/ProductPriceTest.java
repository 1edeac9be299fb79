/*
 * Renders the product price template through Start, alone or inside the product panel, and checks
 * the was, sale, scale and savings prices it prints and the FinalPrice it leaves in the
 * dictionary. setPrices swaps the ListPrice and SalePrice entries under the ProductBO's pricing
 * extension, and price builds a plain euro ProductPrice to put there. With the sample values the
 * template shows a list price of EUR 20.00 and a sale price of EUR 15.00.
 */
package host;

import static host.Sample.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ProductPriceTest
{
    /**
     * Left open after the fixed classes, so each test appends its own modifier class or just the
     * closing quote.
     */
    private static final String SALE_PRICE = "<span class=\"kor-product-sale-price-value ish-priceContainer-salePrice-value";

    private static String render(Map<String, Object> dictionary) throws Exception
    {
        return Start.render("modules/product/ProductPrice", dictionary).getContentAsString();
    }

    private static void setPrices(Map<String, Object> dictionary, ProductPrice listPrice, ProductPrice salePrice)
    {
        Map<String, Object> prices = at(dictionary, "ProductBO", "Extension", "Pricing", "Price");
        prices.put("ListPrice", listPrice);
        prices.put("SalePrice", salePrice);
    }

    private static ProductPrice price(String value)
    {
        // No range and an empty list; the range test fills the second argument with a minimum and
        // a maximum instead.
        return new ProductPrice(Start.euro(value), null, List.of());
    }

    @Test
    void theProductpriceTagRendersThePriceAndReturnsFinalPrice() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();

        // Rendering the whole panel runs the price template through its tag, whose FinalPrice
        // return value must land in this dictionary as a BigDecimal.
        String html = Start.render("expressshop/ProductInfos", dictionary).getContentAsString();

        assertTrue(html.contains("<div class=\"ish-priceContainer\"><!-- BEGIN TEMPLATE modules/product/ProductPrice -->"));
        // 15.00 is the lower sale price; BigDecimal.equals also compares scale, so 15.0 would not
        // match.
        assertEquals(new BigDecimal("15.00"), dictionary.get("FinalPrice"));
    }

    @Test
    void rendersWasSaleScaleAndSavingsPrices() throws Exception
    {
        String html = render(Start.sampleDictionary());

        assertTrue(html.contains("ish-priceContainer-was\">List price EUR 20.00</span>"));
        assertTrue(html.contains(SALE_PRICE + " ish-priceContainer-salePrice-lower\">Now only EUR 15.00</span>"));
        // Each scale price shows the total for the quantity and then the unit price: 140.00 for 10
        // is 14.00 each, 650.00 for 50 is 13.00 each.
        assertTrue(html.contains("<span>From 10 items: EUR 140.00 (EUR 14.00 each)<br />"
                        + "From 50 items: EUR 650.00 (EUR 13.00 each)<br /></span>"));
        // The saving is list minus sale: 20.00 - 15.00 = 5.00.
        assertTrue(html.contains("<span class=\"ish-priceContainer-save\">You save EUR 5.00</span>"));
    }

    @Test
    void aSalePriceAboveTheListPriceIsHigherAndTheListPriceIsFinal() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        // A sale price of 20.00 above a list price of 18.00 gets the higher class and no was line,
        // and FinalPrice falls back to the list price.
        setPrices(dictionary, price("18.00"), price("20.00"));

        String html = render(dictionary);

        assertTrue(html.contains(SALE_PRICE + " ish-priceContainer-salePrice-higher\">EUR 20.00</span>"));
        assertFalse(html.contains("ish-priceContainer-was"));
        assertEquals(new BigDecimal("18.00"), dictionary.get("FinalPrice"));
    }

    @Test
    void equalPricesGetNoClass() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        setPrices(dictionary, price("15.00"), price("15.00"));

        // With both prices at 15.00 the class attribute closes right after the fixed classes.
        assertTrue(render(dictionary).contains(SALE_PRICE + "\">EUR 15.00</span>"));
    }

    @Test
    void aPriceRangePrintsMinimumAndMaximum() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        Map<String, Money> range = Map.of("MinimumPrice", Start.euro("20.00"), "MaximumPrice", Start.euro("30.00"));
        setPrices(dictionary, new ProductPrice(Start.euro("20.00"), range, List.of()), price("15.00"));

        // A ListPrice with a range prints both ends joined by a hyphen in place of its single
        // amount.
        assertTrue(render(dictionary).contains("ish-priceContainer-was\">List price EUR 20.00 - EUR 30.00</span>"));
    }

    @Test
    void anEndOfLifeProductPrintsNoPrice() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        at(dictionary, "ProductBO").put("isEndOfLife", true);

        String html = render(dictionary);

        // No currency may appear anywhere, and FinalPrice must not be set at all, not merely be
        // null.
        assertFalse(html.contains("EUR"));
        assertFalse(dictionary.containsKey("FinalPrice"));
    }

    @Test
    void aLargerEarlierSavingIsKeptAndASmallerOneReplaced() throws Exception
    {
        Map<String, Object> larger = Start.sampleDictionary();
        // The sample's own saving is 5.00: a preset 8.00 is larger and must stay, while a preset
        // 3.00 is smaller and must give way to 5.00.
        larger.put("Savings", Start.euro("8.00"));
        Map<String, Object> smaller = Start.sampleDictionary();
        smaller.put("Savings", Start.euro("3.00"));

        assertTrue(render(larger).contains("You save EUR 8.00"));
        assertTrue(render(smaller).contains("You save EUR 5.00"));
    }
}
