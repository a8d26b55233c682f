/*
 * Renders one filter row in a RecyclerView list by showing and editing FilterController state. The
 * adapter claims positions holding a SortFilterItem, and bind fills the trade, currency and price
 * parts. It then registers a listener, so each later controller change re-fills only the part that
 * changed. Edits to the price fields go back to the controller through setPriceRange.
 * fillingPrices keeps the holder's own writes to those fields from doing the same. Taps on the
 * trade and currency blocks go to ScreenCallbacks.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class FilterListAdapter(
    private val filterController: FilterController,
    private val filterListListener: ScreenCallbacks
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FilterViewHolder(parent.inflate(LayoutRes.filter_list_filters))
    }

    /**
     * Only a SortFilterItem at this position makes this delegate bind it; any other item type
     * falls to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SortFilterItem
    }

    /**
     * items, position and payloads are ignored because all displayed values come from
     * filterController, not from the list item.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FilterViewHolder).bind()
    }

    internal inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(IdRes.title)
        private val summaryView: TextView = itemView.findViewById(IdRes.summary)
        private val currencyBlock: View = itemView.findViewById(IdRes.currencyBlock)
        private val tradeBlock: View = itemView.findViewById(IdRes.tradeBlock)
        private val priceFromField: EditText = itemView.findViewById(IdRes.editTextPriceFrom)
        private val priceToField: EditText = itemView.findViewById(IdRes.editTextPriceTo)
        private var pricesWatched = false
        private var fillingPrices = false

        fun bind() {
          bindTrade()
      bindCurrency()
      bindPrices()
            // Each bind registers a new listener object built by this holder, and each callback
            // re-runs just the matching bind method.
            filterController.setFilterListener(object : FilterController.FilterListener {
                override fun onTradeTypeChanged() {
                    bindTrade()
                }

                override fun onCurrencyChanged() {
                    bindCurrency()
                }

                override fun onOffersUpdated() {
                    bindPrices()
                }
            })
        }

        /**
         * When selectedCurrency is null, the title and summary keep whatever text they already
         * had, but the click handler is still attached.
         */
        private fun bindCurrency() {
           val currency = filterController.selectedCurrency
            if (currency != null) {
                titleView.setText(
                    itemView.resources.getString(
                        StringRes.currency
                    )
                )
                summaryView.setText(currency.name)
            }

            currencyBlock.setOnClickListener {
                filterListListener.onLoading()
            }
        }

        /**
         * Any call can refill the fields from the controller, but only the first call on this
         * holder attaches the text watchers.
         */
        private fun bindPrices() {
            priceFromField.setImeOptions(EditorInfo.IME_ACTION_DONE)
            priceToField.setImeOptions(EditorInfo.IME_ACTION_DONE)
            // The watchers below are skipped during this fill, so it does not call
            // setPriceRange.
            fillingPrices = true
            setPrices(filterController.minPrice, filterController.maxPrice)
            fillingPrices = false
            // Keeps the onTextChanged registrations to one per field, however many times
            // bindPrices runs for this holder.
            if (pricesWatched) return
            pricesWatched = true

            onTextChanged(priceFromField) {
                // Sends the edited field's new text together with the other field's current text,
                // so the range is always passed as a from/to pair of strings.
                if (!fillingPrices) filterController.setPriceRange(it, priceToField.text.toString())
            }

            onTextChanged(priceToField) {
                if (!fillingPrices) filterController.setPriceRange(priceFromField.text.toString(), it)
            }

        }

        /**
         * title and summary are looked up inside tradeBlock, not taken from the holder's titleView
         * and summaryView fields.
         */
        private fun bindTrade() {
            val title = tradeBlock.findViewById<TextView>(IdRes.title)
            val summary = tradeBlock.findViewById<TextView>(IdRes.summary)
            // Compares by identity, so any tradeType other than OrderSide.BUY, including null,
            // shows the sell text.
            summary.setText(
                if (filterController.tradeType === OrderSide.BUY)
                    itemView.resources.getString(
                        StringRes.buy
                    ) else itemView.resources.getString(StringRes.sell)
            )
            title.setText(
                itemView.resources.getString(
                    StringRes.trade
                )
            )

            tradeBlock.setOnClickListener { filterListListener.onEmpty() }
        }

        /**
         * A price of 0.0 counts as unset and leaves that field untouched. For example, min 0.0 and
         * max 150.0 write only "150.0" into the to-field, and the from-field keeps its earlier
         * text.
         */
        fun setPrices(startPrice: Double, endPrice: Double) {
            if (startPrice != 0.0) {
                priceFromField.setText(startPrice.toString())
            }

            if (endPrice != 0.0) {
                priceToField.setText(endPrice.toString())
            }
        }

    }
}
