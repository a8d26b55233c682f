/*
 * Shows dollar and euro exchange rates in a card inflated from view_exchange. Construction
 * inflates the layout and caches the child views. bind then writes both rates with two decimals,
 * gives each change an arrow icon and a tint chosen by its sign, and puts the click listener on
 * the inner container. The three tint colors are resolved once from the context when the view is
 * built.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import unnamed.ColorRes
import unnamed.CurrencyData
import unnamed.DrawableResources
import unnamed.IdRes2
import unnamed.LayoutIds

class DigestCurrencyView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These fields are nullable because findViewById returns null when an id is absent from the
     * inflated layout. Every use goes through ?., so a missing child is simply skipped.
     */
    var dollarValue: TextView?
    var euroValue: TextView?
    var dollarSign: ImageView?
    var euroSign: ImageView?

    var container: ConstraintLayout?

    @ColorInt val colorGreen = ContextCompat.getColor(context, ColorRes.positive_color)
    @ColorInt val colorRed = ContextCompat.getColor(context, ColorRes.negative_color)
    @ColorInt val colorSecondary = ContextCompat.getColor(context, ColorRes.secondary_text_color)

    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.view_exchange, this, true)

        dollarValue = view.findViewById(IdRes2.dollarValue)
        euroValue = view.findViewById(IdRes2.euroValue)
        dollarSign = view.findViewById(IdRes2.dollarSign)
        euroSign = view.findViewById(IdRes2.euroSign)
        container = view.findViewById(IdRes2.container)
    }

    /**
     * A positive change gives the up arrow and a negative one the down arrow. Zero, and NaN, which
     * fails both comparisons, give the transparent color resource, so no arrow is visible.
     */
    private fun iconForChange(value: Double) = when {
        value > 0.0 -> DrawableResources.ic_arrow_drop_up
        value < 0.0 -> DrawableResources.ic_arrow_drop_down
        else -> android.R.color.transparent
    }

    /**
     * Uses the same sign rule as iconForChange, for example +0.15 gives colorGreen, -0.15 gives
     * colorRed and 0.0 gives colorSecondary.
     */
    @ColorInt
    private fun colorForChange(value: Double) = when {
        value > 0.0 -> colorGreen
        value < 0.0 -> colorRed
        else -> colorSecondary
    }

    fun bind(currencyData: CurrencyData, clickListener: View.OnClickListener) {
        // The pattern always prints two fraction digits and at least one integer digit, for
        // example 92.5 becomes "92.50" and 0.456 becomes "0.46". The decimal separator comes from
        // the default locale.
        val decimalFormat = DecimalFormat("0.00")
        dollarValue?.text = decimalFormat.format(currencyData.dollarRate)
        euroValue?.text = decimalFormat.format(currencyData.euroRate)

        currencyData.dollarChange.let {
            dollarSign?.setImageResource(iconForChange(it))
            // The tint follows the same change value as the icon, so arrow direction and color
            // always agree.
            dollarSign?.setColorFilter(colorForChange(it))
        }
        currencyData.euroChange.let {
            euroSign?.setImageResource(iconForChange(it))
            euroSign?.setColorFilter(colorForChange(it))
        }

        // Clicks are registered on the inner container, not on this FrameLayout itself.
        container?.setOnClickListener(clickListener)
    }
}
