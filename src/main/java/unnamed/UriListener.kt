/*
 * Callback notified with the Uri chosen by the user.
 */
package unnamed

import android.net.Uri

interface UriListener {
    fun onUriSelected(uri: Uri)
}
