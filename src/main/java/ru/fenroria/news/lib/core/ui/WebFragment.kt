/*
 * Abstract Moxy fragment that shows a web page in a WebView, taking the URL and title from its
 * arguments. onCreate reads the router and both argument strings. onViewCreated finds the
 * empty-state view, sets up the toolbar and configures the WebView clients. onActivityCreated then
 * loads the URL or shows the error state. The WebViewClient and showError switch visibility
 * between the WebView and the empty-state view, and the failed flag keeps an error visible after
 * the page finishes. Back and Up navigation go through isSubscribed, which steps back through
 * WebView history before exiting via the router.
 */
package ru.fenroria.news.lib.core.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.CoreStrings
import ru.fenroria.news.lib.core.DrawableResources
import ru.fenroria.news.lib.core.LayoutIds
import ru.fenroria.news.lib.core.ViewIds
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import unnamed.ContentItemInfo
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.Router

/**
 * Moxy fragment, для отображения url в WebViev widget
 *
 *
 * Входящие аргументы:
 *
 * source_url - новостной url, источник
 *
 * source_name - заголовок фрагмента (источник)
 */
abstract class WebFragment : BaseViewFragment(), HasSubscription, ExchangeCallbacks {
    abstract val component: ContentItemInfo
    lateinit var router: Router

    companion object {
        /**
         * These keys must match the ones read in onCreate.
         */
        fun createArguments(url: String, name: String) = Bundle().apply {
            putString("source_url", url)
            putString("source_name", name)
        }
    }

    /**
     * Set during onViewCreated and used only through safe calls.
     */
    private var webView: WebView? = null
    private var emptyStateView: EmptyStateView? = null
    override val layoutRes = LayoutIds.fragment_core_web
    private var sourceUrl: String = ""
    private var sourceName: String = ""

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        // Without a source name, the title falls back to appName, which requires the application
        // to be a CoreApp.
        if (sourceName.isNotEmpty()) {
            (activity as AppCompatActivity).title = sourceName
        } else {
            (activity as AppCompatActivity?)?.let {
                it.title = (it.application as CoreApp).appName
            }
        }
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(view: View) {
        webView = view.findViewById(ViewIds.webView)
        val settings = webView?.settings
        // JavaScript is enabled, and pinch zoom is kept while the on-screen zoom buttons are
        // hidden.
        settings?.javaScriptEnabled = true
        settings?.builtInZoomControls = true
        settings?.displayZoomControls = false
        // Обеспечивает приоритет загрузки ширины, страницы не разъезжаются
        settings?.loadWithOverviewMode = true
        settings?.useWideViewPort = true

        webView?.webChromeClient = object : WebChromeClient() {
            // Falls back to the ic_default_video_poster drawable when the base returns no poster.
            override fun getDefaultVideoPoster(): Bitmap? =
                    if (super.getDefaultVideoPoster() == null)
                        BitmapFactory.decodeResource(webView?.context?.resources, DrawableResources.ic_default_video_poster)
                    else super.getDefaultVideoPoster()
        }

        webView?.webViewClient = object : WebViewClient() {

            // Once showError sets this, it stays true for this client, so later onPageFinished
            // calls never hide the error.
            @Volatile
            private var failed = false


            override fun onPageFinished(view: WebView, url: String) {
                // Only a load with no reported error reveals the WebView and hides the empty
                // state.
                if (!failed) {
                    webView?.visibility = View.VISIBLE
                    emptyStateView?.visibility = View.INVISIBLE
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false // False - разрешаем загрузку всех ссылок в WebView
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // A failed image or script does not mean the page failed.
                if (request?.isForMainFrame == false) return
                // WebResourceError.getErrorCode exists only from API 23, so on older devices every
                // main-frame error falls through to showError.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (error?.errorCode == WebViewClient.ERROR_CONNECT) {
                        // ошибку соединения не показываем
                        return
                    }
                }
                showError()
            }

            // Deprecated overload with no request to inspect, so every error reported here,
            // sub-resources included, shows the error state.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                showError()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The base implementation cancels the request, so the page is not loaded past the
                // certificate error. The error state is shown instead.
                super.onReceivedSslError(view, handler, error)
                showError()
            }

            private fun showError() = try {
                // The flag is set first, so it holds even if a view update below throws.
                failed = true
                webView?.visibility = View.GONE
                emptyStateView?.visibility = View.VISIBLE
                emptyStateView?.setViewData(CoreStrings.url_load_failed)
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Always returns true, so back is consumed. WebView history is unwound page by page before the
     * router leaves the screen.
     */
    override fun isSubscribed(): Boolean {
        if (webView != null && webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            router.exit()
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Three cases. A full web URL loads directly. A string containing '/' gets
        // CoreApp.userAgent prefixed and loads only if the result is a web URL. Anything else,
        // including an absent argument, shows the error state.
        val url = sourceUrl
        if (Patterns.WEB_URL.matcher(url).matches()) {
            webView?.loadUrl(url)
        } else if (sourceUrl.contains('/')) {
            context?.let {
                val fullUrl = (it.applicationContext as CoreApp).userAgent + url
                if (Patterns.WEB_URL.matcher(fullUrl).matches())
                    webView?.loadUrl(fullUrl)
            }
        } else {
            // Uses INVISIBLE here, where showError uses GONE.
            webView?.visibility = View.INVISIBLE
            emptyStateView?.visibility = View.VISIBLE
            emptyStateView?.setViewData(CoreStrings.url_load_failed)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so component must already be usable and the router is
        // set before anything the base onCreate runs.
        router = component.router()

        super.onCreate(savedInstanceState)

        // Missing arguments become empty strings, which the toolbar and loading code both handle.
        sourceUrl = arguments?.getString("source_url") ?: ""
        sourceName = arguments?.getString("source_name") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any in-progress page load once the view hierarchy is destroyed.
        webView?.stopLoading()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow behaves like back, via isSubscribed.
        return if (item.itemId == android.R.id.home) {
            isSubscribed()
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three steps run before onActivityCreated, which relies on webView and emptyStateView
        // being set.
        emptyStateView = view.findViewById(ViewIds.emptyStateView)
        setupToolbar(view)
        setupWebView(view)
    }
}
