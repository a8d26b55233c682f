/*
 * Filters exchange offers and currencies by values read from SettingsStore on each call. Offers
 * are first kept by currency, then by a rate range for the stored trade side; currencies are kept
 * only when listed in the hidden-sources set.
 */
package unnamed

class OfferFilter(private val filterStorage: SettingsStore) : ExchangeFilter {

    override fun filterByCity(offers: List<Offer>): List<Offer> {
        // The chosen currency comes from the language setting (FilterPreferences keeps the default
        // currency there).
        val city = filterStorage.getLanguage()
        val filtered = ArrayList<Offer>()

        offers.asSequence()
                .filterTo(filtered) { it.currency == city }
        return filtered
    }

    override fun filterByTradeParams(offers: List<Offer>): List<Offer> {
        val minRate = filterStorage.getFontSize()
        val maxRate = filterStorage.getLineSpacing()
        val tradeType = filterStorage.getFontMode()
        val filtered = ArrayList<Offer>()

        offers.asSequence()
                .filterTo(filtered) {
                    // A maxRate of 0.0 turns the range check off. For BUY only buyRate is tested,
                    // for SELL only sellRate, and any other side keeps every offer; bounds are
                    // inclusive. Example: BUY with range 70 to 80 keeps buyRate 75 and 80 but
                    // drops 81.
                    !((tradeType == OrderSide.BUY
                            && maxRate != 0.0
                            && (it.buyRate > maxRate || it.buyRate < minRate))
                            || (tradeType == OrderSide.SELL
                            && maxRate != 0.0
                            && (it.sellRate > maxRate || it.sellRate < minRate)))
                }

        return filtered
    }

    override fun filterCurrencies(currencies: List<Currency>): List<Currency> {
        // A null set becomes empty, so every currency is then filtered out.
        val currencySet = filterStorage.getHiddenSources().orEmpty()
        val filtered = ArrayList<Currency>()

        currencies.asSequence()
                .filterTo(filtered) {currencySet.contains(it.currencyCode) }
        return filtered
    }
}
