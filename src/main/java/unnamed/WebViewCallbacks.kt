package unnamed

import android.webkit.WebView

object WebViewCallbacks {

    private const val CHECK_INTERVAL_MS = 200L

    /**
     * Runs callback on the main thread once the web view has finished loading its page. The check
     * runs while the view is attached; a view that is never attached never calls back.
     */
    fun onLoaded(webView: WebView, callback: () -> Unit) {
        webView.post(object : Runnable {
            override fun run() {
                if (webView.progress >= 100) callback() else webView.postDelayed(this, CHECK_INTERVAL_MS)
            }
        })
    }
}
