package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView

object WebViewCallbacks {

    /**
     * Runs callback when the user taps the loaded web view (its touch listener, which a later
     * setOnTouchListener(null) clears; the web view hides while its page loads). The page still
     * gets every touch.
     */
    fun onLoaded(webView: WebView, callback: () -> Unit) {
        val taps = GestureDetector(webView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean = true.also { callback() }
        })
        webView.setOnTouchListener { _, event -> taps.onTouchEvent(event); false }
    }
}
