// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), written because no registry
// serves it here. A plain stand-in with no ad network: initialisation completes at once, every
// request ends in the failure callback with a "no fill" AdRequestError, and no ad is ever shown.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        listener.onInitializationCompleted()
    }

    /** No ad view ever shows, so there is no error indicator to switch. */
    @JvmStatic
    fun enableDebugErrorIndicator(enabled: Boolean) {
    }
}

fun interface InitializationListener {
    fun onInitializationCompleted()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestError(val code: Int, val description: String) {
    override fun toString() = "AdRequestError($code, $description)"

    companion object {
        const val CODE_NO_FILL = 4

        /** Hands a "no fill" error to [callback] on the main thread, after the current work, as a load would. */
        internal fun reportNoFill(callback: (AdRequestError) -> Unit) {
            val error = AdRequestError(CODE_NO_FILL, "No fill: there is no ad network here")
            Handler(Looper.getMainLooper()).post { callback(error) }
        }
    }
}
