/*
 * Formats seconds as minutes and zero-padded seconds: 125.7 gives 2 and 5.7, truncated to "2:05".
 */
package unnamed

import android.annotation.SuppressLint

object TimeFormatter {

    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun formatDuration(duration: Float): String {
        val minutes = duration / 60
        val seconds = duration % 60

        return String.format("%d:%02d", minutes.toInt(), seconds.toInt())
    }

}
