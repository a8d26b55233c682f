package ru.fenroria.news.lib.core.ui.widget

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose link spans open on a tap, while taps elsewhere in the text go on to the
 * views beneath it (a list row stays clickable).
 */
open class LinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val spanned = text as? Spanned ?: return super.onTouchEvent(event)
        val layout = layout ?: return super.onTouchEvent(event)
        val x = event.x.toInt() - totalPaddingLeft + scrollX
        val y = event.y.toInt() - totalPaddingTop + scrollY
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val link = spanned.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            link.onClick(this)
        }
        return true
    }
}
