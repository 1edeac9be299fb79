// Host stand-in: a money value of the commerce server's business objects. An amount of null is
// not available; the text is the currency mnemonic and the amount to two places.
package host;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Money implements Comparable<Money>
{
    private final String currencyMnemonic;
    private final BigDecimal value;

    public Money(String currencyMnemonic, BigDecimal value)
    {
        this.currencyMnemonic = currencyMnemonic;
        this.value = value;
    }

    public String getCurrencyMnemonic()
    {
        return currencyMnemonic;
    }

    public BigDecimal getValue()
    {
        return value;
    }

    public boolean isAvailable()
    {
        return value != null;
    }

    public Money getZeroMoney(String currencyMnemonic)
    {
        return new Money(currencyMnemonic, BigDecimal.ZERO);
    }

    public Money subtract(Money other)
    {
        return new Money(currencyMnemonic, value.subtract(other.value));
    }

    @Override
    public int compareTo(Money other)
    {
        return value.compareTo(other.value);
    }

    @Override
    public String toString()
    {
        return isAvailable() ? currencyMnemonic + " " + value.setScale(2, RoundingMode.HALF_UP).toPlainString() : "";
    }
}
