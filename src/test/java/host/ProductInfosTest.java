/*
 * Renders the express shop product panel through Start and checks its markup, its cache expiry
 * header and what it registers with the page cache. Tests change single entries of the sample
 * ProductBO with Sample.at to turn parts off or on, such as the email link, the brand and the
 * bundled SKUs the form posts. URL has the shape AbstractTemplate.url builds in front of each
 * pipeline name: context path, server group and site domain.
 */
package host;

import static host.Sample.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import com.intershop.beehive.core.capi.naming.NamingMgr;
import com.intershop.beehive.core.capi.pagecache.PageCacheMgr;

class ProductInfosTest
{
    private static final String TEMPLATE = "expressshop/ProductInfos";
    private static final String URL = "/shop/storefront/PrimeTech-Site/";

    private static String render(Map<String, Object> dictionary) throws Exception
    {
        return Start.render(TEMPLATE, dictionary).getContentAsString();
    }

    @Test
    void rendersTheProductPanelAndItsForm() throws Exception
    {
        // The clock is read in whole seconds before rendering, so the expiry can only be at or
        // after now plus the expected lifetime.
        long now = System.currentTimeMillis() / 1000;
        MockHttpServletResponse response = Start.render(TEMPLATE, Start.sampleDictionary());
        String html = response.getContentAsString();

        // The expiry header must lie one day (86400 seconds) ahead, with up to 60 seconds of slack
        // for the render and a second boundary passing.
        long expiry = Long.parseLong(response.getHeader("X-IS-CACHEEXPIRE"));
        assertTrue(expiry >= now + 86400 && expiry <= now + 86460);
        // The email link passes the product ID, which differs from the SKU shown below.
        assertTrue(html.contains("<a href=\"" + URL + "ViewEmailProduct-Start?ProductID=PT-1001-ID\""));
        // The ampersand in the product name must come out escaped as &amp;.
        assertTrue(html.contains("<h1 class=\"ish-productTitle\">Kettle &amp; Toaster Set</h1>"));
        assertTrue(html.contains("<span class=\"ish-productNumber-value\">PT-1001</span>"));
        // The brand link runs an offer search; its SearchParameter is the URL-encoded form of
        // &@QueryTerm="<manufacturer>"&@QueryAttribute=ManufacturerName.
        assertTrue(html.contains("<a href=\"" + URL + "ViewParametricSearch-SimpleOfferSearch?SearchTerm=PrimeTech"
                        + "&SearchParameter=%26%40QueryTerm%3D%22PrimeTech%22%26%40QueryAttribute%3DManufacturerName\">"
                        + "PrimeTech</a>"));
        assertTrue(html.contains("<p>A stainless steel kettle with a matching toaster.</p>"));
        assertTrue(html.contains("<p>1.7 litre kettle, 2-slice toaster with six browning levels.</p>"));
        // The sale price text of the embedded price template also shows in this page.
        assertTrue(html.contains("Now only EUR 15.00"));
        // matches needs the whole string to fit, hence (?s), which lets . cross line breaks, and
        // the outer .*; the form name and the synchronizer token each end in 36 hex digits and
        // hyphens, the length of a UUID string, so they change on each render and can't be
        // compared literally.
        assertTrue(html.matches("(?s).*<form method=\"post\" name=\"productForm_PT-1001_[0-9a-f-]{36}\" class=\"kor-product\""
                        + " action=\"" + URL + "ViewExpressShop-Dispatch\"><input type=\"hidden\" name=\"SynchronizerToken\""
                        + " value=\"[0-9a-f-]{36}\"/><input type=\"hidden\" data-form-action=\"true\" />"
                        + "<input type=\"hidden\" name=\"SKU\" value=\"PT-1001\"/></form>.*"));
    }

    @Test
    void anEarlierExpiryIsKeptAndALaterOneReplaced() throws Exception
    {
        long now = System.currentTimeMillis() / 1000;
        // One response is preset to expire a minute ahead, earlier than the template's one day,
        // the other 200000 seconds (about 2.3 days) ahead, later.
        MockHttpServletResponse earlier = new MockHttpServletResponse();
        earlier.setHeader("X-IS-CACHEEXPIRE", String.valueOf(now + 60));
        MockHttpServletResponse later = new MockHttpServletResponse();
        later.setHeader("X-IS-CACHEEXPIRE", String.valueOf(now + 200000));

        // Rendering into a given response lets the template meet the preset header.
        Start.render(TEMPLATE, Start.sampleDictionary(), earlier);
        Start.render(TEMPLATE, Start.sampleDictionary(), later);

        assertEquals(String.valueOf(now + 60), earlier.getHeader("X-IS-CACHEEXPIRE"));
        // The later header must be lowered below one day plus the slack; its exact value is not
        // pinned.
        assertTrue(Long.parseLong(later.getHeader("X-IS-CACHEEXPIRE")) < now + 86460);
    }

    @Test
    void anEndOfLifeProductHasNoEmailLink() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        // The ProductBO is a plain map here, so template expressions read isEndOfLife as a map
        // key; true must drop the email link.
        at(dictionary, "ProductBO").put("isEndOfLife", true);

        assertFalse(render(dictionary).contains("ViewEmailProduct-Start"));
    }

    @Test
    void noBrandWithoutAManufacturer() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        // Without the key, ManufacturerName resolves to null, and the whole brand element must go,
        // not just its link.
        at(dictionary, "ProductBO").remove("ManufacturerName");

        assertFalse(render(dictionary).contains("ish-productBrand"));
    }

    @Test
    void aRetailSetPostsItsBundledProductsReplacingAnOfflineOneByTheNext() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();
        // Of the three bundled products B is offline, so the form must carry hidden SKU inputs for
        // A and C only, in that order, and none for the set's own SKU.
        at(dictionary, "ProductBO").put("isRetailSet", true);
        at(dictionary, "ProductBO").put("BundleInformation", Start.map("BundledProductBOs", List.of(
                        Start.map("SKU", "A", "Online", true), Start.map("SKU", "B", "Online", false),
                        Start.map("SKU", "C", "Online", true))));

        String html = render(dictionary);

        assertTrue(html.contains("<input type=\"hidden\" data-form-action=\"true\" />"
                        + "<input type=\"hidden\" name=\"SKU\" value=\"A\"/><input type=\"hidden\" name=\"SKU\" value=\"C\"/></form>"));
    }

    @Test
    void theProductIsRegisteredWithThePageCache() throws Exception
    {
        Map<String, Object> dictionary = Start.sampleDictionary();

        render(dictionary);

        // Exactly one object, the sample ProductBO itself, must be registered with the page cache
        // manager found through NamingMgr.
        assertEquals(List.of(dictionary.get("ProductBO")),
                        ((PageCacheMgr)NamingMgr.getManager(PageCacheMgr.class)).getRegisteredObjects());
    }
}
