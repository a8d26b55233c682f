package unnamed

/**
 * Three separate steps, where grouping takes currencies rather than offers.
 */
interface OfferFilterPolicy {
    fun filterItems(items: List<Offer>): List<Offer>
    fun sortItems(items: List<Offer>): List<Offer>
    fun groupItems(items: List<Currency>): List<Currency>
}
