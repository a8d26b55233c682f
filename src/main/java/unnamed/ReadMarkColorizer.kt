/*
 * Colors a timestamp's TextView: any positive timestamp gets the read-mark color, and zero or
 * negative gets the normal text color.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat

internal class ReadMarkColorizer : TimestampBinder {

    override fun bindTimestamp(textView: TextView, timestamp: Long) {
        // Both branches set a color, so a reused view never keeps the previous row's color.
        if (timestamp > 0) {
            val color = ContextCompat.getColor(textView.context, R.color.read_mark_text_color)
            textView.setTextColor(color)
        } else {
            val color = ContextCompat.getColor(textView.context, R.color.text_color)
            textView.setTextColor(color)
        }
    }
}
