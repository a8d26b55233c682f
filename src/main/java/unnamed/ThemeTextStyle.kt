/*
 * Sets the timestamp TextView's colour to the text_color resource; created is not read.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat

class ThemeTextStyle : TimestampBinder{

    override fun bindTimestamp(textView: TextView, created: Long) {
        val color = ContextCompat.getColor(textView.context, R.color.text_color)
        textView.setTextColor(color)
    }
}
