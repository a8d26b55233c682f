/*
 * Shows one web page inside the app, with a collapsing toolbar, a progress bar and an error text
 * shown in place of failed pages. createIntent puts the URL in the intent data, and onCreate reads
 * it back and either configures the WebView and loads the page or shows the error view at once.
 * The WebView's two clients drive the UI: one feeds load progress to the bar, the other swaps page
 * and error view, sets the toolbar titles and logs an analytics event for pages that finish
 * without error.
 */
package ru.fenroria.news.lib.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import ru.fenroria.news.lib.core.DrawableResources;
import ru.fenroria.news.lib.core.R;
import ru.fenroria.news.lib.core.MenuIds;

import unnamed.AnalyticsScreen;
import unnamed.ContentType;
import unnamed.AnalyticsTrackers;
import unnamed.OpenUrlAnalyticsEvent;

public class BrowserActivity extends AppCompatActivity {

    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    ProgressBar progressBar;
    WebView webView;
    TextView errorText;

    private String shortHost(String url2) {
        String host = Uri.parse(url2).getHost();
        if (host == null) {
            return url2;
        }
        return host.startsWith("m.") ? host.substring(2) : host;
    }

    private void setupToolbar() {
        this.toolbar.setNavigationIcon(DrawableResources.ic_clear_24dp);
        setSupportActionBar(this.toolbar);
    }

    /**
     * Settings must be in place before the loadUrl at the end, so the first page already loads
     * with JavaScript, DOM storage and wide-viewport overview layout.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void setupWebView(String url2) {
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        this.webView.setWebChromeClient(new WebChromeClient() {

            public Bitmap getDefaultVideoPoster() {
                // Falls back to a bundled image when the platform offers no default poster for
                // video elements.
                return super.getDefaultVideoPoster() == null ? BitmapFactory.decodeResource(BrowserActivity.this.getResources(), DrawableResources.ic_default_video_poster) : super.getDefaultVideoPoster();
            }

            public void onProgressChanged(WebView view, int newProgress) {
                BrowserActivity.this.progressBar.setProgress(newProgress);
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            // Set by the error callbacks and read in onPageFinished, which logs the open-URL
            // analytics event only while it is false.
            volatile Boolean hasError = Boolean.FALSE;

            @Override // android.webkit.WebViewClient
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new navigation clears any earlier error view and resets the progress bar.
                // Until onPageFinished, the title shows the short host and the subtitle a loading
                // text.
                BrowserActivity.this.flingAppBar();
                BrowserActivity.this.errorText.setVisibility(View.GONE);
                BrowserActivity.this.webView.setVisibility(View.VISIBLE);
                BrowserActivity.this.progressBar.setVisibility(View.VISIBLE);
                BrowserActivity.this.progressBar.setProgress(0);
                BrowserActivity.this.toolbar.setTitle(BrowserActivity.this.shortHost(url));
                BrowserActivity.this.toolbar.setSubtitle(R.string.loading);
            }

            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView view, String url) {
                BrowserActivity.this.progressBar.setVisibility(View.INVISIBLE);
                BrowserActivity.this.toolbar.setTitle(view.getTitle());
                BrowserActivity.this.toolbar.setSubtitle(BrowserActivity.this.shortHost(url));
                if (!this.hasError) {
                    AnalyticsTrackers.INSTANCE.trackEvent(new OpenUrlAnalyticsEvent(ContentType.NEWS, AnalyticsScreen.DETAILS));
                }
            }

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failed image or script does not mean the page failed.
                if (request != null && !request.isForMainFrame()) return;
                // getErrorCode exists only from API 23, hence the version check. Error code -6 is
                // ignored here and in the older callback, so it neither marks the page failed nor
                // replaces it with the error view.
                if (Build.VERSION.SDK_INT >= 23 && error.getErrorCode() == -6) {
                    return;
                }
                super.onReceivedError(view, request, error);
                this.hasError = Boolean.TRUE;
                BrowserActivity.this.showErrorView();
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorCode != -6) {
                    this.hasError = Boolean.TRUE;
                    BrowserActivity.this.showErrorView();
                }
            }

            // Any SSL problem is treated as a failed page; if the parent call throws, the error
            // view is still shown but hasError is left as it was.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    super.onReceivedSslError(view, handler, error);
                    this.hasError = Boolean.TRUE;
                    BrowserActivity.this.showErrorView();
                } catch (Exception e) {
                    BrowserActivity.this.showErrorView();
                }
            }
        });
        this.webView.loadUrl(url2);
    }

    public static Intent createIntent(Context context, String url2) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setData(Uri.parse(url2));
        return intent;
    }

    /**
     * Back steps through the WebView's history first and leaves the activity only when there is
     * nothing to go back to.
     */
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        setContentView(R.layout.activity_browser);
        this.coordinatorLayout = findViewById(R.id.coordinator);
        this.appBarLayout = findViewById(R.id.appBar);
        this.toolbar = findViewById(R.id.toolbar);
        this.progressBar = findViewById(R.id.progress);
        this.webView = findViewById(R.id.webView);
        this.errorText = findViewById(R.id.errorText);
        setupToolbar();
        // A missing or empty URL skips WebView setup entirely, so nothing is loaded and only the
        // error text shows.
        if (data == null || TextUtils.isEmpty(data.toString())) {
            showErrorView();
        } else {
            setupWebView(data.toString());
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_browser, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The navigation icon set in setupToolbar arrives as android.R.id.home and closes the
        // activity.
        if (id == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        } else if (id == R.id.open_in) {
            openInBrowser();
            return true;
        } else if (id != R.id.refresh) {
            return super.onOptionsItemSelected(item);
        } else {
            reloadPage();
            return true;
        }
    }

    private void openInBrowser() {
        Intent intent = new Intent("android.intent.action.VIEW");
        String url2 = this.webView.getUrl();
        if (url2 != null) {
            url2 = url2.replaceFirst("(^|\\/\\/)m\\.", "//");
        }
        // A null URL, or no app able to handle the intent, lands in the catch and shows a snackbar
        // instead of crashing.
        try {
            intent.setData(Uri.parse(url2));
            startActivity(intent);
        } catch (Exception e2) {
            Snackbar.make(findViewById(android.R.id.content), R.string.error_link_broken, 0).show();
        }
    }

    private void reloadPage() {
        // Reloads through the page's own JavaScript instead of loading the address again.
        this.webView.loadUrl("javascript:window.location.reload(true)");
    }

    private void flingAppBar() {
        // The app bar's behavior must be an AppBarLayout.Behavior or null, or the cast throws. The
        // call passes no target and a negative vertical velocity. If the behavior is a
        // FixedAppBarBehavior, it forwards the fling only while its scrollEnabled flag is set.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) this.appBarLayout.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.onNestedFling(this.coordinatorLayout, this.appBarLayout, null, 0.0f, -1000.0f, false);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the WebView's space in the layout; onPageStarted makes it
     * visible again.
     */
    private void showErrorView() {
        this.errorText.setVisibility(View.VISIBLE);
        this.webView.setVisibility(View.INVISIBLE);
    }
}
