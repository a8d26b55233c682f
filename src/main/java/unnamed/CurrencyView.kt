/*
 * Shows one currency quote in a row of views: title, an amount line with its tail coloured, and
 * signed relative and absolute deltas coloured by sign. Child views are looked up once when the
 * object is built. Each bind call then fills them from one Currency, so a single instance can be
 * bound again and again.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.DecimalFormat

class CurrencyView(
    private val currencyView: ViewGroup
) {

    /**
     * Always two decimal places, so 3 formats as "3.00" and 1.005 is rounded to two digits.
     */
    private val amountFormat = DecimalFormat("0.00")
    private val titleView: TextView = currencyView.findViewById(IdRes.title)
    private val codeView: TextView = currencyView.findViewById(IdRes.currency)
    private val relativeDeltaView: TextView = currencyView.findViewById(IdRes.relativeDelta)
    private val absDeltaView: TextView = currencyView.findViewById(IdRes.absDelta)

    /**
     * Positive values get the positive colour and negative values the negative colour. Zero, which
     * covers both 0.0 and -0.0, falls back to the secondary text colour.
     */
    private fun deltaColor(value: Double): Int {
        return when {
            value > 0 -> ContextCompat.getColor(currencyView.context, ColorRes.positive_color)
            value < 0 -> ContextCompat.getColor(currencyView.context, ColorRes.negative_color)
            else -> ContextCompat.getColor(currencyView.context, ColorRes.secondary_text_color)
        }
    }

    /**
     * Only positive values get an explicit '+'; negatives already carry '-' from the format, and
     * zero has no sign. For example 1.5 gives "+1.50".
     */
    private fun formatSigned(value: Double, format: DecimalFormat): String {
        return buildString {
            if (value > 0) append('+')
            append(format.format(value))
        }
    }

    /**
     * A count of 1 or less gives no prefix; a count of 10 gives "10 ".
     */
    private fun quantityPrefix(quantity: Int): String {
        return if (quantity > 1) "$quantity " else ""
    }

    /**
     * Matching ignores case, and unknown codes come back unchanged, so "JPY" stays "JPY".
     */
    private fun symbolFor(code: String): String {
        return when (code.lowercase()) {
            "usd" -> "$"
            "eur" -> "€"
            "gbp" -> "£"
            else -> code
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(currency: Currency) {
        titleView.text = currency.name
        val symbol = symbolFor(currency.currencyCode)
        val prefix = quantityPrefix(currency.count)
        val amount = currencyView.context.getString(
            StringRes.currency_placeholder,
            prefix,
            symbol,
            amountFormat.format(currency.cost)
        )
        val spannableString = SpannableString(amount)
        // The span starts at prefix length plus symbol length plus 3 and runs to the end. With no
        // prefix and "$", it starts at index 4.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    currencyView.context,
                    ColorRes.exchangeQuotesTextColorWrapper
                )
            ),
            prefix.length + symbol.length + 3, spannableString.length, 0
        )
        codeView.text = spannableString
        relativeDeltaView.text = currencyView.context.getString(
            StringRes.currency_rel_delta,
            formatSigned(currency.relativeDelta, amountFormat)
        )
        relativeDeltaView.setTextColor(deltaColor(currency.relativeDelta))
        // The sign comes from formatSigned, and '%' is appended here rather than taken from a
        // string resource.
        absDeltaView.text = buildString {
            append(formatSigned(currency.absoluteDelta, amountFormat))
            append('%')
        }
        absDeltaView.setTextColor(deltaColor(currency.absoluteDelta))
    }
}
