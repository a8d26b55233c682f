/*
 * Shows either a progress bar or a message state made of an optional image, text and button, built
 * in code as a vertical, centred column of four children. Every setViewData overload goes through
 * showState, which hides the progress bar and shows each child only when its resource id is
 * non-zero. showLoading(true) hides the other three children. The two paths don't restore each
 * other: after showLoading(true), showLoading(false) leaves the image, text and button hidden
 * until setViewData runs again.
 */
package ru.fenroria.news.lib.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The placeholder a screen shows instead of its content: an icon, a message and an optional
 * button (an empty list, a network error), or a progress bar while loading.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ButtonClickListener {
        fun onButtonClicked()
    }

    private val imageView = ImageView(context)
    private val textView = TextView(context)
    private val button = Button(context)
    private val progressBar = ProgressBar(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        textView.gravity = Gravity.CENTER
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // This only hides the progress bar. The image, text and button stay visible, though empty,
        // until a setViewData call.
        showLoading(false)
    }

    fun setViewData(textRes: Int) {
        showState(0, textRes, 0, null)
    }

    fun setViewData(imageRes: Int, textRes: Int) {
        showState(imageRes, textRes, 0, null)
    }

    fun setViewData(imageRes: Int, textRes: Int, buttonTextRes: Int, listener: ButtonClickListener) {
        showState(imageRes, textRes, buttonTextRes, listener)
    }

    /** Shows only the progress bar, or hides it. */
    fun showLoading(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            imageView.visibility = View.GONE
            textView.visibility = View.GONE
            button.visibility = View.GONE
        }
    }

    private fun showState(imageRes: Int, textRes: Int, buttonTextRes: Int, listener: ButtonClickListener?) {
        progressBar.visibility = View.GONE
        imageView.visibility = if (imageRes != 0) View.VISIBLE else View.GONE
        if (imageRes != 0) imageView.setImageResource(imageRes)
        textView.visibility = if (textRes != 0) View.VISIBLE else View.GONE
        if (textRes != 0) textView.setText(textRes)
        // The button shows only when it has both a text and a listener. The one- and two-argument
        // overloads pass null, so with them it is always hidden.
        button.visibility = if (buttonTextRes != 0 && listener != null) View.VISIBLE else View.GONE
        if (buttonTextRes != 0) button.setText(buttonTextRes)
        // The click listener is replaced on every call, and with a null listener a click does
        // nothing.
        button.setOnClickListener { listener?.onButtonClicked() }
    }
}
