/*
 * Android helpers for clearing image views, checking whether the YouTube app can be launched, and
 * pulling shared content URIs out of an incoming intent. extractSharedUris reports each URI to the
 * listener one call at a time. The two top-level functions forward to the object for shorter call
 * sites.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.widget.ImageView

object ImageUtils {
    fun clearImages(vararg imageViews: ImageView) {
        for (imageView in imageViews) {
            imageView.setImageDrawable(null)
            imageView.setImageBitmap(null)
        }
    }

    fun isYoutubeInstalled(context: Context): Boolean {
        // A null launch intent, as for a package that is absent, gives false.
        val intent = context.packageManager.getLaunchIntentForPackage("com.google.android.youtube")
        return intent != null
    }

    fun extractSharedUris(intent: Intent?, uriReceiver: UriListener) {
        intent ?: return
        // The action picks the branch in order: single send, multiple send, clip data, then the
        // intent's plain data URI. Only one branch runs.
        if (Intent.ACTION_SEND == intent.action) {
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)
                    ?.let {
                        // The cast throws if the stream extra is not a Uri.
                        uriReceiver.onUriSelected(it as Uri)
                    }
        } else if (Intent.ACTION_SEND_MULTIPLE == intent.action) {
            val parcelableArrayListExtra = intent
                    .getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
            if (parcelableArrayListExtra != null) {
                for (uri in parcelableArrayListExtra) {
                    uriReceiver.onUriSelected(uri as Uri)
                }
            }
        } else if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT && intent.clipData != null) {
            val clipData = intent.clipData!!
            var i = 0
            val size: Int = clipData.itemCount
            while (i < size) {
                clipData.getItemAt(i).uri?.let { uriReceiver.onUriSelected(it) }
                i++
            }
        } else {
            intent.data?.let { uriReceiver.onUriSelected(it) }
        }
    }
}

fun clearImages(vararg imageViews: ImageView) = ImageUtils.clearImages(*imageViews)

fun ImageView.clearImages() = ImageUtils.clearImages(this)
