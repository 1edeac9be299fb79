// Host stand-in: a product's price of one price type: its money value, a MinimumPrice and
// MaximumPrice range (null when it is a single price) and its scale prices.
package host;

import java.util.List;
import java.util.Map;

public final class ProductPrice
{
    private final Money price;
    private final Map<String, Money> priceRange;
    private final List<?> scaledPrices;

    public ProductPrice(Money price, Map<String, Money> priceRange, List<?> scaledPrices)
    {
        this.price = price;
        this.priceRange = priceRange;
        this.scaledPrices = scaledPrices;
    }

    public Money getPrice()
    {
        return price;
    }

    public boolean isRange()
    {
        return priceRange != null;
    }

    public Map<String, Money> getPriceRange()
    {
        return priceRange;
    }

    public List<?> getScaledPrices()
    {
        return scaledPrices;
    }

    public boolean isPriceGreaterThan(ProductPrice other)
    {
        return price.compareTo(other.price) > 0;
    }

    public boolean isPriceLowerThan(ProductPrice other)
    {
        return price.compareTo(other.price) < 0;
    }
}
