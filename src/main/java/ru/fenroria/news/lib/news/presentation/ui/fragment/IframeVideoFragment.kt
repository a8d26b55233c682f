/*
 * Plays either a plain video URL or an HTML iframe snippet inside a WebView, showing a progress
 * bar while a page loads and an error panel with a retry button when loading fails. onCreate reads
 * the URL and the cropped flag from arguments, onCreateView inflates one of two layouts, binds the
 * views and configures the WebView clients, and onViewCreated starts the first load. The
 * errorShown flag is set by the client's error handling and cleared only by retry, and it stops
 * onPageFinished from revealing a page that failed. The chrome client's fullscreen events toggle
 * the activity window's fullscreen and keep-screen-on flags.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import ru.fenroria.news.lib.core.entity.PageRequest
import moxy.MvpAppCompatFragment
import ru.fenroria.news.lib.news.presentation.ui.widget.VideoEnabledWebView
import unnamed.DimensionResources
import unnamed.DrawableResources
import unnamed.LayoutIds
import unnamed.VideoEnabledWebChromeClient
import unnamed.ViewIds
import unnamed.buildSizeAttributes
import unnamed.getScreenDensity
import unnamed.getScreenHeight
import unnamed.getScreenWidth

class IframeVideoFragment : MvpAppCompatFragment() {
    /**
     * Chooses between the cropped and the regular player layout in onCreateView.
     */
    private var cropped: Boolean = false
    private lateinit var fullScreen: ViewGroup
    private lateinit var hideView: View
    private var webView: VideoEnabledWebView? = null
    private lateinit var frameLayout: FrameLayout
    private lateinit var errorStateView: View
    private lateinit var errorButton: Button
    private lateinit var progressBar: ProgressBar
    /**
     * Holds either a URL to load directly or text containing "<iframe", which loadContent wraps
     * into sized HTML.
     */
    private var iframeUrl: String = ""
    /**
     * These two are plain fields, not arguments, so a fragment recreated by the system gets null
     * here and falls back to the layout's own views.
     */
    private var customFullScreenContainer: ViewGroup? = null
    private var customHideView: View? = null

    /**
     * Written from the WebViewClient error callbacks and the retry click, read in onPageFinished.
     */
    @Volatile
    private var errorShown = false

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val videoEnabledWebChromeClient: VideoEnabledWebChromeClient

        // The chrome client hides hideView and shows video in fullScreen when the page enters
        // fullscreen; both must already be bound, which onCreateView ensures.
        videoEnabledWebChromeClient = object : VideoEnabledWebChromeClient(
            hideView,
            fullScreen,
            null,
            null
        ) {
            // Uses the bundled ic_default_video_poster when the base client offers no poster;
            // errorButton only supplies a Context for its resources.
            override fun getDefaultVideoPoster(): Bitmap? {
                return if (super.getDefaultVideoPoster() == null) {
                    BitmapFactory.decodeResource(
                        errorButton.context.resources,
                        DrawableResources.ic_default_video_poster
                    )
                } else {
                    super.getDefaultVideoPoster()
                }
            }
        }
        // Routes every fullscreen change to applyFullscreen with this fragment, so the window
        // flags follow the video.
        videoEnabledWebChromeClient.fullscreenListener =
            VideoEnabledWebChromeClient.FullscreenListener {
                applyFullscreen(this, it)
            }

        // Pass the reference to the videoEnabledWebChromeClient.
        webView?.webChromeClient = videoEnabledWebChromeClient

        // Lets page scripts start video without a tap, keeps DOM storage for the player, drops any
        // cached content and makes the WebView transparent over the layout.
        webView?.settings?.mediaPlaybackRequiresUserGesture = false
        webView?.settings?.domStorageEnabled = true
        webView?.clearCache(true)
        webView?.setBackgroundColor(Color.TRANSPARENT)

        webView?.webViewClient = object : WebViewClient() {
            // A failed load still hides the progress bar but leaves the WebView hidden behind the
            // error panel.
            override fun onPageFinished(view: WebView?, url: String?) {
                if (!errorShown) {
                    webView?.visibility = View.VISIBLE
                }
                progressBar.visibility = View.GONE
            }

            // Every new load hides the previous content and error panel; errorShown is not reset
            // here, only by the retry button.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                webView?.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
                errorStateView.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError
            ) {
                // A -1 "net::ERR_FAILED" error does not show the error panel; if the WebView is at
                // least partly on screen, a script plays the first video element instead. Other
                // errors show the panel only for the main frame, or when the request is null, so
                // failed subresources are ignored.
                if (error.errorCode == -1 && error.description == "net::ERR_FAILED") {
                    if (webView?.getGlobalVisibleRect(Rect()) == true) {
                        webView?.loadUrl("javascript:(function() { document.querySelectorAll(\"video\")[0].play();})()")
                    }
                } else if (request?.isForMainFrame != false) {
                    showErrorState()
                }
            }

            // The base implementation cancels the load, and the error panel then replaces the
            // page.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                showErrorState()
            }

            // Older overload with no request to inspect, so every error it reports shows the
            // panel.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                showErrorState()
            }

            // Pauses playback first so audio stops once the page is hidden, then marks the error
            // so a later onPageFinished keeps the WebView hidden.
            fun showErrorState() {
                pauseVideo()
                webView?.visibility = View.INVISIBLE
                errorStateView.visibility = View.VISIBLE
                errorShown = true
            }
        }
    }

    /**
     * Iframe text is loaded as HTML sized to the screen: for example a screen height of 1920 and a
     * status_bar dimension of 63 give a height of 1857, with the screen width passed twice. A null
     * base URL means the snippet loads with no origin of its own.
     */
    private fun loadContent(url: String) {
        if (url.contains("<iframe")) {
            val height = requireContext().getScreenHeight() -
                    requireContext().resources.getDimensionPixelSize(DimensionResources.status_bar)
            val pageRequest = PageRequest(
                url,
                requireContext().getScreenWidth(),
                height,
                requireContext().getScreenWidth()
            )
            val html = pageRequest.buildSizeAttributes(requireContext().getScreenDensity(), false)
            webView?.loadDataWithBaseURL(
                null,
                html,
                "text/html",
                "UTF-8",
                null
            )
        } else {
            webView?.loadUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give an empty URL and the regular, uncropped layout.
        iframeUrl = arguments?.getString("iframe_url").orEmpty()
        cropped = arguments?.getBoolean("is_cropped_container") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            if (cropped) LayoutIds.fragment_cropped_video_player else LayoutIds.fragment_video_player,
            container,
            false
        )
        errorStateView = view.findViewById(ViewIds.errorStateView)
        errorButton = view.findViewById(ViewIds.errorButton)
        webView = view.findViewById(ViewIds.webView)
        progressBar = view.findViewById(ViewIds.progressBar)

        // A container passed through newInstance replaces the layout's own fullscreen container.
        fullScreen = customFullScreenContainer
            ?: view.findViewById(ViewIds.fullScreenContainer)
        frameLayout = view.findViewById(ViewIds.frameLayout)

        hideView = customHideView ?: view.findViewById(ViewIds.hideView)

        // Runs only after every view above is bound, because the clients use hideView, fullScreen,
        // errorButton, progressBar and errorStateView.
        setupWebView()
        // Clearing errorShown before reloading lets onPageFinished show the WebView again if the
        // retry succeeds.
        errorButton.setOnClickListener {
            errorShown = false
            loadContent(iframeUrl)
        }
        return view
    }

    override fun onDestroy() {
        // The WebView is destroyed and the reference dropped here. The later callbacks all go
        // through the null-safe field.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load waits until the view exists, so the WebView clients are already in place.
        loadContent(iframeUrl)
    }

    fun pauseVideo() {
        // Pauses the first video element on the page; once onDestroy has nulled the WebView this
        // does nothing.
        webView?.loadUrl("javascript:(function() { document.querySelectorAll(\"video\")[0].pause();})()")
    }

    /**
     * Takes effect only if called before onCreateView, where the container is read.
     */
    fun setCustomFullScreenContainer(view: ViewGroup?) {
        customFullScreenContainer = view
    }

    fun setCustomHideView(view: View?) {
        customHideView = view
    }

    companion object {
        /**
         * Puts the URL and cropped flag in arguments and the two optional views in fields, so a
         * fresh instance from here has everything set before onCreate and onCreateView.
         */
        fun newInstance(
            iframeUrl: String,
            customFullScreenContainer: ViewGroup? = null,
            customHideView: View? = null,
            isCropped: Boolean = false
        ): IframeVideoFragment =
            IframeVideoFragment().apply {
                val args = Bundle()
                args.putString("iframe_url", iframeUrl)
                args.putBoolean("is_cropped_container", isCropped)
                arguments = args

                setCustomFullScreenContainer(customFullScreenContainer)
                setCustomHideView(customHideView)
            }

        /**
         * Entering fullscreen adds FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON to the host window and
         * dims the system bars; leaving masks both flags out with inv() and restores visible
         * system UI. requireActivity throws if the fragment is no longer attached.
         */
        private fun applyFullscreen(
            iframeVideoFragment: IframeVideoFragment,
            fullscreen: Boolean
        ) {
            if (fullscreen) {
                var attrs: WindowManager.LayoutParams =
                    iframeVideoFragment.requireActivity().window.attributes
                attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                iframeVideoFragment.requireActivity().window.attributes = attrs
                iframeVideoFragment.requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LOW_PROFILE

            } else {
                var attrs: WindowManager.LayoutParams =
                    iframeVideoFragment.requireActivity().window.attributes
                attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                iframeVideoFragment.requireActivity().window.attributes = attrs
                iframeVideoFragment.requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }
}
