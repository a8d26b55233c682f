package unnamed

/**
 * Three separate steps, where the last takes currencies rather than offers.
 */
interface OfferFilterPolicy {
    fun filterByCity(offers: List<Offer>): List<Offer>
    fun filterByTradeParams(offers: List<Offer>): List<Offer>
    fun filterCurrencies(currencies: List<Currency>): List<Currency>
}
