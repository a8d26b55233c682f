/*
 * Holds filter state for an offer list: per-offer checked flags kept in memory, a selected
 * position reported to an optional listener, and the trade side stored through SettingsStore. The
 * listener hears about a selection only when notifyListener is called after setSelectedPosition.
 */
package unnamed

import java.util.HashMap

class FilterOffersController(private val filterStorage: SettingsStore) {
    private val checkedOffers: MutableMap<String, Boolean> = HashMap()
    private var selectedPosition: Int = 0
    private var listener: PositionListener? = null

    fun clearListener() {
        listener = null
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun getTradeType(): OrderSide = filterStorage.getFontMode()

    /**
     * An unknown id is recorded as false, so the map grows with every id queried.
     */
    fun isOfferChecked(offerId: String): Boolean {
        if (checkedOffers.containsKey(offerId)) {
            return checkedOffers[offerId] ?: false
        } else {
            checkedOffers[offerId] = false
            return false
        }
    }

    fun notifyListener() {
        listener?.onSelected(selectedPosition)
    }

    fun toggleOffer(offerId: String) {
        // An id never seen before becomes true on its first toggle.
        checkedOffers[offerId] = !(checkedOffers[offerId] ?: false)
    }

    fun clearCheckedOffers() {
        checkedOffers.clear()
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun setListener(listener: PositionListener?) {
        this.listener = listener
    }

    fun setTradeType(tradeType: OrderSide) {
        filterStorage.setFontMode(tradeType)
    }

    interface PositionListener {
        fun onSelected(position: Int)
    }
}
