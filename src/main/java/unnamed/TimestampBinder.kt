/*
 * A contract for writing a timestamp value into a TextView.
 */
package unnamed

import android.widget.TextView

interface TimestampBinder {

    fun bindTimestamp(timeView: TextView, timestamp: Long)
}
