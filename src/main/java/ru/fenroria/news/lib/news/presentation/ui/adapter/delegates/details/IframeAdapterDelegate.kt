/*
 * Renders IFrameDetailItem rows of a RecyclerView as embedded web frames. Each view holder owns
 * one WebView, configured once when the holder is created. On bind, the holder resolves a
 * VideoEmbedType from the item, applies that type's aspect ratio to the WebView and fills the
 * optional caption and author lines. It then hands loading to the embed type, together with the
 * listener and the parent width. The WebViewClient callbacks switch between progress bar, frame
 * and hidden error state, and the shared isLoaded flag keeps a finished page from undoing an
 * error.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.DrawableResources
import unnamed.FrameListener
import unnamed.IFrameDetailItem
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.ScreenNavigator
import unnamed.VideoEmbedType
import unnamed.inflate
import unnamed.setHtmlText

class IframeAdapterDelegate(
    private val listener: FrameListener
) : AdapterDelegate<List<Any>>() {

    /**
     * The parent's width is captured once per holder and later passed to the embed type when
     * content is loaded.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return IframeViewHolder(
            parent.inflate(
                LayoutIds.details_item_iframe,
                attachToRoot = false
            ),
            parent.width
        )
    }

    /**
     * Claims only positions holding an IFrameDetailItem; onBindViewHolder relies on this for its
     * unchecked casts.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is IFrameDetailItem
    }

    /**
     * Payloads are ignored, so partial updates still go through the full bind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as IframeViewHolder).bind(
            items[position] as IFrameDetailItem
        )
    }

    /**
     * Inner so that bind can reach the delegate's listener for caption and author links.
     */
    inner class IframeViewHolder(itemView: View, private val itemWidth: Int) :
        RecyclerView.ViewHolder(itemView) {

        // Set when loading the frame failed; cleared on every new bind.
        @Volatile
        var isLoaded: Boolean = false

        val webView: WebView = itemView.findViewById(IdRes2.webContainer)
        val progressBar: ProgressBar = itemView.findViewById(IdRes2.progressBar)
        private val frameContainer: ConstraintLayout = itemView.findViewById(IdRes2.iFrameView)
        private val captionView: TextView = itemView.findViewById(IdRes2.frameCaption)
        private val authorView: TextView = itemView.findViewById(IdRes2.frameAuthor)
        /**
         * Stays OTHER until the first bind resolves the real type.
         */
        private var frameType: VideoEmbedType = VideoEmbedType.OTHER
        /**
         * URL of the last bound item, compared in bind to skip reloading the same frame.
         */
        private var currentUrl = ""

        init {
            setupWebView()
        }

        @SuppressLint("SetJavaScriptEnabled")
        private fun setupWebView() {
            with(webView.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Lets embedded video start playing without a tap, from API 17 on.
                    mediaPlaybackRequiresUserGesture = false
                }
            }
            // Drops cached resources, including disk files, so each new holder starts with an
            // empty cache.
            webView.clearCache(true)

            webView.webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap? {
                    // Falls back to a bundled drawable when the platform supplies no poster, so a
                    // video without its own poster still shows a placeholder.
                    return if (super.getDefaultVideoPoster() == null)
                        BitmapFactory.decodeResource(
                            webView.context.resources,
                            DrawableResources.ic_default_video_poster
                        )
                    else super.getDefaultVideoPoster()
                }
            }

            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // After an error the flag is true, so a later finish callback leaves the frame
                    // and spinner hidden instead of revealing a failed page.
                    if (!isLoaded) {
                        progressBar.visibility = View.GONE
                        webView.visibility = View.VISIBLE
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    progressBar.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the WebView's ratio-constrained space, so
                    // the row height does not jump while loading.
                    webView.visibility = View.INVISIBLE
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError
                ) {
                    // On a generic net::ERR_FAILED try to start the first video instead of showing the error state
                    if (error.errorCode == -1 && error.description == "net::ERR_FAILED") {
                        webView.loadUrl("javascript:(function() { document.querySelectorAll(\"video\")[0].play();})()")
                    } else if (request?.isForMainFrame != false) {
                        // Sub-resource failures (images, scripts, trackers) do not mean the frame failed.
                        showErrorState()
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    // Older overload without a request object; every error it reports switches to
                    // the error state.
                    showErrorState()
                }

                // Stops the video, records the failure in isLoaded and hides both spinner and
                // frame, leaving only caption and author visible.
                fun showErrorState() {
                    pauseVideo()
                    isLoaded = true
                    progressBar.visibility = View.GONE
                    webView.visibility = View.GONE
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning false lets the WebView follow every navigation itself instead of
                    // handing links elsewhere.
                    return false
                }
            }
        }

        /**
         * Clones the container's current constraints so only the WebView's ratio changes; a ratio
         * string such as "16:9" sizes the height from the width.
         */
        private fun applyRatio(ratio: String) {
            val set = ConstraintSet()
            set.clone(frameContainer)
            set.setDimensionRatio(IdRes2.webContainer, ratio)
            set.applyTo(frameContainer)
        }

        @SuppressLint("ClickableViewAccessibility")
        fun bind(iframeItem: IFrameDetailItem) {
            // Skips a rebind of the same URL while no error is recorded; after a failure the same
            // URL is loaded again.
            if (iframeItem.url == currentUrl && !isLoaded) return
            currentUrl = iframeItem.url

            frameType = VideoEmbedType.resolve(iframeItem)
            // Undoes the GONE left by an earlier error state.
            webView.visibility = View.VISIBLE

            applyRatio(frameType.getAspectRatio())

            val captionText = iframeItem.caption
            if (captionText.isNotEmpty()) {
                captionView.setHtmlText(captionText, object : ScreenNavigator {
                    override fun navigateTo(link: String) = listener.openLink(link)
                })

                captionView.visibility = View.VISIBLE
            } else captionView.visibility = View.GONE

            val author = iframeItem.author
            if (author.isNotEmpty()) {
                // The author gets a fixed label before HTML rendering, and links in it go to the
                // listener just like caption links.
                authorView.setHtmlText("Автор: $author", object : ScreenNavigator {
                    override fun navigateTo(link: String) = listener.openLink(link)
                })
                authorView.visibility = View.VISIBLE
            } else authorView.visibility = View.GONE

            frameType.loadContent(webView, currentUrl, listener, itemWidth)
            // Cleared after loading starts, so an error from the previous item no longer keeps
            // onPageFinished from showing the frame.
            isLoaded = false
        }

        fun pauseVideo() {
            // Runs a script that pauses only the first video element on the currently loaded page.
            webView.loadUrl("javascript:(function() { document.querySelectorAll(\"video\")[0].pause();})()")
        }
    }
}
