package unnamed

import android.view.View
import android.widget.TextView

/** A page of the rates header: a currency's code, name, rate and its change. */
class CurrencyViewHolder(private val view: View) {
    fun bind(currency: Currency) {
        view.findViewById<TextView>(IdRes.currencyCode).text = currency.code
        view.findViewById<TextView>(IdRes.title).text = currency.name
        view.findViewById<TextView>(IdRes.price).text = String.format("%.2f", currency.cost)
        view.findViewById<TextView>(IdRes.relativeDelta).text = String.format("%+.2f (%+.2f%%)", currency.absoluteDelta, currency.relativeDelta)
    }
}
