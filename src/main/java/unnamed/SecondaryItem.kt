package unnamed

/** The currency and traffic parts of the digest widgets row (ContentBundle), under the names it uses. */
typealias SecondaryItem = CurrencyData
typealias TertiaryItem = TrafficData
