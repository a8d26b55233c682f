/*
 * Chooses how an embedded item is shown in a WebView. resolve picks a constant by substrings of
 * the item's url, and the caller then uses that constant's loadContent and getAspectRatio. Some
 * constants load the URL directly. Others wrap it in zero-margin iframe HTML whose width and
 * height are ## placeholders, pass it with the screen density through
 * DateImageUtils.buildSizeAttributes, and load the result. Most then give a second URL or markup
 * to the FrameListener inside WebViewCallbacks.onLoaded. KHL and FACEBOOK make no listener call
 * and clear the touch listener instead. The constants hold no state; the only shared object is the
 * precompiled dimensions pattern.
 */
package unnamed

import android.annotation.SuppressLint
import android.webkit.WebView
import ru.fenroria.news.lib.core.entity.PageRequest
import java.util.regex.Pattern

enum class VideoEmbedType {
    YOUTUBE {
        private fun buildEmbedHtml(url: String): String = url

        private fun buildEmbedUrl(url: String): String = url

        override fun getAspectRatio(): String = "16:9"

        // Loads the raw URL unchanged, then gives the same URL to loadFrameWithYoutube along with
        // what ImageUtils.isYoutubeInstalled reports for this context.
        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            webView.loadUrl(buildEmbedHtml(url))
            WebViewCallbacks.onLoaded(webView) {
                listener.loadFrameWithYoutube(buildEmbedUrl(url), ImageUtils.isYoutubeInstalled(webView.context))
            }
        }
    },
    RUTUBE {
        private fun buildEmbedHtml(url: String): String = normalizeUrl(url)

        private fun buildEmbedUrl(url: String): String = "${normalizeUrl(url)}?autoStart=true&isFullTab=true"

        override fun getAspectRatio(): String = "16:9"

        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            webView.loadUrl(buildEmbedHtml(url))
            WebViewCallbacks.onLoaded(webView) { listener.loadFrame(buildEmbedUrl(url)) }
        }
    },
    VK {
        // Puts the normalized URL into an iframe whose width and height are ## placeholders, which
        // buildSizeAttributes receives with the screen density.
        private fun buildEmbedHtml(url: String): String = "<body style=\"margin: 0; padding: 0\">" +
                "<iframe src=\"${normalizeUrl(url)}\" width=## height=## frameborder=\"0\"></iframe></body>"

        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            val videoId = buildEmbedHtml(url)
            val webType = PageRequest(videoId, 16, 10, offset)
            val data = DateImageUtils.buildSizeAttributes(
                webType,
                DateImageUtils.getScreenDensity(webView.context),
                true
            )

            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
            WebViewCallbacks.onLoaded(webView) { listener.loadFrame(buildEmbedUrl(url)) }
        }

        private fun buildEmbedUrl(url: String): String {
            var appUrl = url
            if (appUrl.isNotEmpty() && !appUrl.startsWith("http") && !appUrl.contains("<iframe")) {
                appUrl = "https://$appUrl"
            }
            // Semicolons become query separators only for bare URLs; iframe markup is left as is
            // but still gets &autoplay=1 appended.
            if (!appUrl.contains("<iframe")) {
                appUrl = appUrl.replace(";", "&")
            }
            return "$appUrl&autoplay=1"
        }

        override fun getAspectRatio(): String = "16:10"
    },
    KHL {
        private fun buildEmbedHtml(url: String): String = normalizeUrl(url)

        @SuppressLint("ClickableViewAccessibility")
        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            val videoId = buildEmbedHtml(url)
            val webType = PageRequest(videoId, 16, 10, offset)
            val data = DateImageUtils.buildSizeAttributes(
                webType,
                DateImageUtils.getScreenDensity(webView.context),
                false
            )

            // Every literal %25 is stripped from the sized result before it is loaded as a URL.
            // Removing the touch listener leaves touches to the WebView's own handling, and no
            // FrameListener call follows.
            webView.loadUrl(data.replace("%25", ""))
            webView.setOnTouchListener(null)
        }

        override fun getAspectRatio(): String = "16:10"
    },
    FACEBOOK {
        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            // Loaded as HTML with a null base URL, like VK, but the FrameListener is never called.
            val videoId = buildEmbedHtml(url)
            val webType = PageRequest(videoId, 16, 10, offset)
            val data = DateImageUtils.buildSizeAttributes(
                webType,
                DateImageUtils.getScreenDensity(webView.context),
                true
            )

            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
            webView.setOnTouchListener(null)
        }

        // The iframe disables scrolling, allows transparency and fullscreen, and its size is left
        // as ## placeholders.
        private fun buildEmbedHtml(url: String): String = "<body style=\"margin: 0; padding: 0\">" +
                "<iframe src=\"${normalizeUrl(url)}\" width=## height=## style=\"border:none;overflow:hidden\" " +
                "scrolling=\"no\" frameborder=\"0\" allowTransparency=\"true\" allowFullScreen=\"true\"></iframe></body>"

        override fun getAspectRatio(): String = "16:9"
    },
    VIMEO {
        private fun buildEmbedHtml(url: String): String = url

        private fun buildEmbedUrl(url: String): String = "$url?autoplay=1&playsinline=0"

        override fun getAspectRatio(): String = "16:9"

        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            webView.loadUrl(buildEmbedHtml(url))
            WebViewCallbacks.onLoaded(webView) { listener.loadFrame(buildEmbedUrl(url)) }
        }
    },
    YANDEX_MAPS {
        private fun buildEmbedHtml(url: String): String = url

        private fun buildEmbedUrl(url: String): String = url

        override fun getAspectRatio(): String = "1:1"

        // The same raw URL is both loaded and given to loadFrame.
        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            webView.loadUrl(buildEmbedHtml(url))
            WebViewCallbacks.onLoaded(webView) { listener.loadFrame(buildEmbedUrl(url)) }
        }
    },
    GOOGLE_MAPS {
        private fun buildEmbedHtml(url: String): String = "<body style=\"margin: 0; padding: 0\">" +
                "<iframe src=\"${normalizeUrl(url)}\" width=## height=## frameborder=\"0\"></iframe></body>"

        // Builds the same iframe markup as buildEmbedHtml, so loadFrame receives HTML rather than
        // a bare URL.
        private fun buildEmbedUrl(url: String): String = "<body style=\"margin: 0; padding: 0\">" +
                "<iframe src=\"${normalizeUrl(url)}\" width=## height=## frameborder=\"0\"></iframe></body>"

        override fun getAspectRatio(): String = "1:1"

        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            val videoId = buildEmbedHtml(url)
            val webType = PageRequest(videoId, 1, 1, offset)
            val data = DateImageUtils.buildSizeAttributes(
                webType,
                DateImageUtils.getScreenDensity(webView.context),
                true
            )

            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
            WebViewCallbacks.onLoaded(webView) { listener.loadFrame(buildEmbedUrl(url)) }
        }
    },
    CARTOOB {
        // The url text goes unescaped into the body, so any markup in it is rendered; loadFrame
        // gets the original text.
        private fun buildEmbedHtml(url: String): String = "<body style=\"margin: 0; padding: 0\">$url</body>"

        private fun buildEmbedUrl(url: String): String = url

        override fun getAspectRatio(): String = "1:1"

        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            webView.loadDataWithBaseURL(null, buildEmbedHtml(url), "text/html", "UTF-8", null)
            WebViewCallbacks.onLoaded(webView) { listener.loadFrame(buildEmbedUrl(url)) }
        }
    },
    JIGSAW_PUZZLE {
        // Replaces the fixed pixel height with a placeholder filled in later
        private fun replaceHeight(url: String): String {
            // The lazy \d*? still runs up to px, so height:400px gives 400, and every occurrence
            // of height:400px becomes height:##px. An empty height:px also matches and becomes
            // height:##px.
            val pattern = Pattern.compile("height:(\\d*?)px")
            val matcher = pattern.matcher(url)
            return if (matcher.find()) {
                url.replace("height:${matcher.group(1)}px", "height:##px")
            } else url
        }

        private fun buildEmbedHtml(url: String): String = replaceHeight(url)

        private fun buildEmbedUrl(url: String): String = replaceHeight(url)

        override fun getAspectRatio(): String = "10:11"

        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            val videoId = buildEmbedHtml(url)
            // Like KHL, this passes false as the third buildSizeAttributes argument, where VK,
            // FACEBOOK and GOOGLE_MAPS pass true.
            val webType = PageRequest(videoId, 1, 1, offset)
            val data = DateImageUtils.buildSizeAttributes(
                webType,
                DateImageUtils.getScreenDensity(webView.context),
                false
            )

            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
            WebViewCallbacks.onLoaded(webView) { listener.loadFrame(buildEmbedUrl(url)) }
        }
    },
    OTHER {
        // Fallback for URLs no other substring matched: normalized, loaded directly, and the same
        // normalized URL goes to loadFrame.
        private fun buildEmbedHtml(url: String): String = normalizeUrl(url)

        private fun buildEmbedUrl(url: String): String = normalizeUrl(url)

        override fun getAspectRatio(): String = "16:9"

        override fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int) {
            webView.loadUrl(buildEmbedHtml(url))
            WebViewCallbacks.onLoaded(webView) { listener.loadFrame(buildEmbedUrl(url)) }
        }
    };

    abstract fun getAspectRatio(): String

    abstract fun loadContent(webView: WebView, url: String, listener: FrameListener, offset: Int)

    protected fun normalizeUrl(url: String): String {
        var resultUrl = url
        if (resultUrl.isNotEmpty() && !resultUrl.startsWith("http") && !resultUrl.contains("<iframe")) {
            resultUrl = "https://$resultUrl"
        }
        return replaceDimensions(resultUrl)
    }

    // Replaces the fixed width and height with placeholders filled in later
    private fun replaceDimensions(url: String): String {
        val pattern = DIMENSIONS_PATTERN
        val matcher = pattern.matcher(url)
        // Only the first width/height pair is read, but every occurrence of those exact strings is
        // replaced. For example, width=560 height=315 becomes width=## height=##. Quoted values
        // such as width="560" do not match and stay fixed.
        return if (matcher.find()) {
            val width = matcher.group(1)
            val height = matcher.group(2)
            url.replace("width=$width", "width=##").replace("height=$height", "height=##")
        } else url
    }

    companion object {
        /**
         * Needs 2 to 4 digits right after width= and height=. Because . excludes line breaks by
         * default, both must sit on one line.
         */
        private val DIMENSIONS_PATTERN = Pattern.compile("width=([0-9]{2,4}).*?height=([0-9]{2,4})")

        /**
         * Matching is case-sensitive and the first hit wins, so order matters: a URL containing
         * both youtube and google resolves to YOUTUBE, because google is checked last.
         */
        fun resolve(iframeItem: IFrameDetailItem): VideoEmbedType {
            val url = iframeItem.url
            return when {
                url.contains("youtube") -> YOUTUBE
                url.contains("vimeo") -> VIMEO
                url.contains("rutube") -> RUTUBE
                url.contains("vk.com") -> VK
                url.contains("khl") -> KHL
                url.contains("facebook") -> FACEBOOK
                url.contains("yandex") -> YANDEX_MAPS
                url.contains("carto.com") -> YANDEX_MAPS
                url.contains("jigsawplanet.com") -> JIGSAW_PUZZLE
                url.contains("google") -> GOOGLE_MAPS
                else -> OTHER
            }
        }
    }
}
