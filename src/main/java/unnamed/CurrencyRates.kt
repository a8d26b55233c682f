/*
 * Holds currency rates; isExpired becomes true once the timestamp is more than 14,400,000 ms (four
 * hours) old.
 */
package unnamed

/**
 * Currency rates
 */
public class CurrencyRates(
    public val currencies: List<Currency>,
    public val timestamp: Long,
) {

    public val isExpired: Boolean
        get() = timestamp < System.currentTimeMillis() - 4 * 60 * 60 * 1000

    companion object
}
