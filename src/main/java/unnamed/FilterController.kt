/*
 * Holds the filter screen's state: city and currency lists, the selected currency, city name,
 * trade side, selected codes and a price range, mirroring each change into the settings store.
 * loadFilterData is the call that fills the lists and restores the saved choices before computing
 * the offer bounds. The public setters persist their value and then notify the registered
 * listeners, with the combined listener called before the city or filter listener.
 */
package unnamed

class FilterController(
    private val filterStorage: SettingsStore,
) {
    val currencies: MutableList<Currency> = mutableListOf()
    val cities: MutableList<CityData> = mutableListOf()
    var selectedCurrency: Currency? = null
        private set
    var cityName: String = ""
        private set
    var tradeType: OrderSide = OrderSide.BUY
        private set
    /**
     * Codes the user keeps selected; persisted through setHiddenSources and kept non-empty by
     * deselectCode.
     */
    private val selectedCodes: MutableSet<String> = hashSetOf()
    private var cityListener: CityListener? = null
    private var filterListener: FilterListener? = null
    private var combinedListener: CombinedListener? = null

    /**
     * Bounds of the offer prices for the current trade side, set by updateOffers.
     */
    private var maxOffer: Double = 0.0
    private var minOffer: Double = 0.0
    /**
     * User price range, read back from the store in updateOffers and set by setPriceRange.
     */
    var minPrice: Double = 0.0
        private set
    var maxPrice: Double = 0.0
        private set

    interface CityListener {
        fun onCityChanged()
    }

    interface CombinedListener : CityListener, FilterListener {
        fun onFilterCodesChanged()
    }

    interface FilterListener {
        fun onCurrencyChanged()

        fun onTradeTypeChanged()

        fun onOffersUpdated()
    }

    /**
     * tradeType is restored before updateOffers so the bounds are computed for the saved side.
     */
    fun loadFilterData(filterDataContainer: FilterContainer) {
        cities.clear()
        cities.addAll(filterDataContainer.cities)
        currencies.clear()
        currencies.addAll(filterDataContainer.currencies)
        cityName = filterStorage.getThemeName()
        selectStoredCurrency()
        tradeType = filterStorage.getFontMode()
        updateOffers(filterDataContainer.offers)
        selectedCodes.clear()
        selectedCodes.addAll(filterStorage.getHiddenSources().orEmpty())
    }

    fun isCodeSelected(code: String): Boolean = code in selectedCodes

    /**
     * Refuses to remove the last selected code and returns false; removing the current currency's
     * code switches to the first currency whose code is still selected.
     */
    fun deselectCode(code: String): Boolean = if (selectedCodes.size > 1) {
        selectedCodes.remove(code)
        filterStorage.setHiddenSources(selectedCodes)
        if (code == selectedCurrency?.currencyCode) {
            selectFirstSelectedCurrency()
        }
        combinedListener?.onFilterCodesChanged()
        true
    } else {
        false
    }

    fun selectCode(code: String) {
        selectedCodes.add(code)
        filterStorage.setHiddenSources(selectedCodes)
        combinedListener?.onFilterCodesChanged()
    }

    fun setCityListener(listener: CityListener?) {
        this.cityListener = listener
    }

    fun setCombinedListener(listener: CombinedListener?) {
        this.combinedListener = listener
    }

    fun setFilterListener(listener: FilterListener?) {
        this.filterListener = listener
    }

    /**
     * An empty list zeroes all bounds and notifies only the filter listener.
     */
    fun updateOffers(offersList: List<Offer>) {
        if (offersList.isEmpty()) {
            maxPrice = 0.0
            minPrice = 0.0
            maxOffer = 0.0
            minOffer = 0.0
            filterListener?.onOffersUpdated()
            return
        }

        var maxOfferValue = 0.0
        // Start value for the minimum; e.g. BUY prices 5 and 12 give minOffer 5 and maxOffer 12,
        // but prices all above ten million leave the minimum at ten million.
        var minOfferValue = 10000000.0

        offersList.forEach { offer ->
            if (tradeType == OrderSide.BUY && offer.buyPrice > maxOfferValue) {
                maxOfferValue = offer.buyPrice
            } else if (tradeType == OrderSide.SELL && offer.sellPrice > maxOfferValue) {
                maxOfferValue = offer.sellPrice
            }

            if (tradeType == OrderSide.BUY && offer.buyPrice < minOfferValue) {
                minOfferValue = offer.buyPrice
            } else if (tradeType == OrderSide.SELL && offer.sellPrice < minOfferValue) {
                minOfferValue = offer.sellPrice
            }
        }

        minOffer = minOfferValue
        maxOffer = maxOfferValue

        // Read back from the store, so a range cleared by selectCurrency or selectTradeType shows
        // as 0.0 here.
        minPrice = filterStorage.getFontSize()
        maxPrice = filterStorage.getLineSpacing()

        filterListener?.onOffersUpdated()
        combinedListener?.onOffersUpdated()
    }

    fun setPriceRange(priceFrom: String, priceTo: String) {
        // Text that is empty or not a number becomes 0.0, e.g. "12,5" gives 0.0.
        val priceFromD = priceFrom.toDoubleOrNull() ?: 0.0
        val priceToD = priceTo.toDoubleOrNull() ?: 0.0
        applyPriceRange(priceFromD, priceToD)
    }

    fun selectCity(cityData: CityData) {
        cityName = cityData.city
        filterStorage.setRegion(cityData.code)
        filterStorage.setLanguage(cityData.city)

        combinedListener?.onCityChanged()
        cityListener?.onCityChanged()
    }

    fun selectCurrency(currency: Currency) {
        selectedCurrency = currency
        filterStorage.setThemeName(currency.currencyCode)
        resetPriceRange()

        combinedListener?.onCurrencyChanged()
        filterListener?.onCurrencyChanged()
    }

    fun selectTradeType(tradeType: OrderSide) {
        this.tradeType = tradeType
        filterStorage.setFontMode(tradeType)
        resetPriceRange()

        combinedListener?.onTradeTypeChanged()
        filterListener?.onTradeTypeChanged()
    }

    // Clears only the stored range; the current values stay as they are
    private fun resetPriceRange() {
        filterStorage.setLineSpacing(0.0)
        filterStorage.setFontSize(0.0)
    }

    private fun applyPriceRange(minPrice: Double, maxPrice: Double) {
        this.minPrice = minPrice
        filterStorage.setLineSpacing(this.minPrice)
        this.maxPrice = maxPrice
        filterStorage.setFontSize(this.maxPrice)
    }

    /**
     * Picks the currency whose code matches the stored language value, else the first one; with an
     * empty list the previous selection stays. The return inside forEach leaves the whole
     * function.
     */
    private fun selectStoredCurrency() {
        val currencyCode = filterStorage.getLanguage()

        currencies.forEach { currency ->
            if (currency.currencyCode == currencyCode) {
                selectedCurrency = currency
                return
            }
        }

        if (currencies.isNotEmpty()) {
            selectedCurrency = currencies[0]
        }
    }

    /**
     * If no currency code is still selected, the current currency stays unchanged.
     */
    private fun selectFirstSelectedCurrency() {
        currencies.forEach { currency ->
            if (selectedCodes.contains(currency.currencyCode)) {
                selectCurrency(currency)
                return
            }
        }
    }

    /**
     * The combined listener is left in place; clear it with setCombinedListener(null).
     */
    fun clearListeners() {
        cityListener = null
        filterListener = null
    }
}
