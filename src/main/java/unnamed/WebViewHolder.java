/*
 * RecyclerView holder that renders an item's HTML in a WebView and keeps it hidden behind a
 * progress view until the page reports its width. The heights and scales maps are passed in and
 * keyed by the HTML text, so a remembered minimum height and initial scale are applied before the
 * same content loads again. After a load finishes, the page calls resize through the MyApp
 * JavaScript bridge, which sets the scale and shows the view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public class WebViewHolder extends RecyclerView.ViewHolder {
    private WebView webView;
    private View progressBar;
    private String currentHtml = "";
    private Map<String, Integer> heights;
    private Map<String, Integer> scales;
    private boolean pageLoaded = true;
    private boolean resizeEnabled = false;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebViewHolder(View view, final Map<String, Integer> heights, Map<String, Integer> scales) {
        super(view);
        this.heights = heights;
        this.scales = scales;
        this.webView = (WebView) view.findViewById(R.id.webContainer);
        this.progressBar = view.findViewById(R.id.progressBar);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager.getInstance().acceptThirdPartyCookies(this.webView);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Falls back to the bundled poster drawable when the default poster is null.
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(
                            view.getContext().getResources(),
                            DrawableResources.ic_default_video_poster
                    );
                } else {
                    return super.getDefaultVideoPoster();
                }
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Before onResume or after onPause, resize is skipped, so the view stays hidden
                // and pageLoaded stays false, and the next onResume reloads the page.
                if (!resizeEnabled) return;
                // The name MyApp must match the addJavascriptInterface registration at the end of
                // the constructor.
                webView.loadUrl("javascript:MyApp.resize(document.body.scrollWidth)");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageLoaded = false;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in an external activity and an empty url is swallowed. If no activity
                // can handle the link, returning false lets the WebView load it itself.
                if (url.isEmpty()) return true;
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    view.getContext().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    return false;
                }
                return true;
            }

        });
        this.webView.addJavascriptInterface(this, "MyApp");
    }

    @JavascriptInterface
    public void resize(final float zoom) {
        // Methods called from JavaScript run off the UI thread, so the view changes are posted to
        // it.
        webView.post(new Runnable() {
            @Override
            public void run() {
                applyScaleLater(zoom);
            }
        });
    }

    private void applyScaleLater(float zoom) {
        applyScale(zoom);
    }

    private void applyScale(float zoom) {
        int zoomLevel = 0;
        if (zoom > 0) {
            // Fits the page width to the view: a 1080-pixel-wide view and a scrollWidth of 1350
            // give 100*1080/1350 = 80, an 80% scale that is remembered in scales for this HTML. A
            // zoom of zero or less skips scaling but still shows the view.
            zoomLevel = (int) ((100 * webView.getWidth() / zoom));
            scales.put(currentHtml, zoomLevel);
            webView.setInitialScale(zoomLevel);
        }
        webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        pageLoaded = true;
    }


    public void bind(CustomWidgetDetailItem item) {
        // Rebinding the same HTML is skipped only when its page has finished loading; otherwise
        // the page is loaded again.
        if (currentHtml.equals(item.getHtml()) && pageLoaded) return;
        currentHtml = item.getHtml();

        Integer measuredHeight = heights.get(currentHtml);
        // Applies the remembered height and scale, or 0 when none is stored, before loading, so
        // the row keeps its earlier size while the page renders.
        itemView.setMinimumHeight(measuredHeight != null ? measuredHeight : 0);
        Integer scale = scales.get(currentHtml);
        webView.setInitialScale(scale != null ? scale : 0);
        progressBar.setVisibility(View.VISIBLE);

        webView.setVisibility(View.INVISIBLE);
        webView.loadDataWithBaseURL("http://portal.example", currentHtml, "text/html", "UTF-8", null);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void onResume() {
        resizeEnabled = true;
        if (pageLoaded) return;
        webView.loadDataWithBaseURL("http://portal.example", currentHtml, "text/html", "UTF-8", null);
    }

    public void onPause() {
        resizeEnabled = false;
        Integer scale = heights.get(currentHtml);
        // Records the height only for a loaded page and only when it is larger than the stored
        // one, so heights keeps the largest height seen for each HTML.
        if (pageLoaded && (scale == null || webView.getHeight() > scale)) {
            heights.put(currentHtml, webView.getHeight());
        }
        // Marking the page as not loaded makes onResume, and the next bind of this HTML, load it
        // again.
        pageLoaded = false;
        webView.loadUrl("");
    }
}
