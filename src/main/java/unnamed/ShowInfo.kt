package unnamed

import android.content.Context
import android.widget.Toast

/** Shows a short message to the user (the exchange screen's errors). */
fun Context.showInfo(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
