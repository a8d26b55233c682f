/*
 * This adapter delegate claims only the Currency items in a mixed list and inflates a simple
 * bottom-sheet row for each. Binding shows code and name through a string resource and hands the
 * tapped Currency to the constructor's callback. It also hides the divider on the first row so
 * lines appear only between items.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CurrencyAdapter(private val onClickListener: (Any) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return isCurrencyItem(items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CurrencyViewHolder(parent.inflate(R.layout.bottom_sheet_simple_item))
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindItems(items, position, holder, payloads)
    }

    /**
     * Positions holding anything else are left to other delegates in the same manager.
     */
    private fun isCurrencyItem(items: List<Any>, position: Int) = items[position] is Currency

    private fun bindItems(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because this delegate's holders come from its own onCreateViewHolder.
        // Payloads are ignored, so every bind is a full bind.
        val currencyHolder = holder as CurrencyViewHolder
        currencyHolder.bind(items[position] as Currency)
        updateDivider(position, currencyHolder)
    }

    private fun updateDivider(position: Int, currencyHolder: CurrencyViewHolder) {
        // Both branches set visibility because holders are recycled: a holder moved from row 0 to
        // row 3 must show its line again.
        if (position == 0) {
            currencyHolder.viewLine.hide()
        } else {
            currencyHolder.viewLine.show()
        }
    }

    private inner class CurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The views are looked up once per holder, not on each bind.
         */
        private val titleView = itemView.findViewById<TextView>(R.id.title)
        val viewLine: View = itemView.findViewById(R.id.viewLine)

        fun bind(currency: Currency) {
            titleView.text = itemView.resources
                .getString(R.string.plain_currency_text, currency.currencyCode, currency.name)
            // Rebinding replaces the listener, so a click reports the currency last bound to that
            // holder.
            itemView.setOnClickListener { onClickListener(currency)}
        }
    }
}
