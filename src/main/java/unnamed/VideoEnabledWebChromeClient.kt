package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import ru.fenroria.news.lib.news.presentation.ui.widget.VideoEnabledWebView

/**
 * Lets a web page's video go full screen: the page's custom video view is put into
 * activityVideoView while activityNonVideoView is hidden, and put back on exit. loadingView, when
 * given, shows while the video loads.
 */
open class VideoEnabledWebChromeClient(
    private val activityNonVideoView: View,
    private val activityVideoView: ViewGroup,
    private val loadingView: View?,
    private val webView: VideoEnabledWebView?
) : WebChromeClient() {

    /** Hears the switches into and out of full screen. */
    fun interface FullscreenListener {
        fun toggledFullscreen(fullscreen: Boolean)
    }

    var fullscreenListener: FullscreenListener? = null

    var isVideoFullscreen: Boolean = false
        private set

    private var videoView: View? = null
    private var videoCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        videoView = view
        videoCallback = callback
        isVideoFullscreen = true
        activityNonVideoView.visibility = View.INVISIBLE
        activityVideoView.addView(
            view,
            ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        activityVideoView.visibility = View.VISIBLE
        fullscreenListener?.toggledFullscreen(true)
    }

    override fun onHideCustomView() {
        if (!isVideoFullscreen) return
        activityVideoView.visibility = View.INVISIBLE
        videoView?.let { activityVideoView.removeView(it) }
        activityNonVideoView.visibility = View.VISIBLE
        videoCallback?.onCustomViewHidden()
        isVideoFullscreen = false
        videoView = null
        videoCallback = null
        fullscreenListener?.toggledFullscreen(false)
    }

    override fun getVideoLoadingProgressView(): View? {
        loadingView?.visibility = View.VISIBLE
        return loadingView ?: super.getVideoLoadingProgressView()
    }

    /** Leaves full screen, as the back key does; false when the video was not full screen. */
    fun onBackPressed(): Boolean {
        if (!isVideoFullscreen) return false
        onHideCustomView()
        return true
    }
}
