package unnamed

/** The exchange block of the digest widgets row: dollar and euro rates and their day changes. */
class CurrencyData(
    val dollarRate: Double,
    val euroRate: Double,
    val dollarChange: Double,
    val euroChange: Double
)
