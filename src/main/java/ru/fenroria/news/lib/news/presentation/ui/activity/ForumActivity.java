/*
 * Shows the page whose URL arrives as the launching intent's data inside a WebView, with a toolbar
 * and progress bar that follow the load. onCreate injects dependencies, binds views and then
 * either loads the page or, when offline or given no URL, shows the error text. The
 * WebChromeClient drives the progress bar, and the WebViewClient sets the toolbar title and
 * subtitle at page start and finish and logs an analytics event on finish. The menu closes the
 * screen, opens the current page in an external browser or reloads it, and Back walks the WebView
 * history before leaving.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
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

import ru.fenroria.news.lib.core.CoreApp;

import unnamed.ContentType;
import unnamed.AnalyticsScreen;
import unnamed.AnalyticsTrackers;
import unnamed.DrawableResources;
import ru.fenroria.news.R;
import unnamed.NetworkManager;
import unnamed.NewsComponent;
import unnamed.OpenUrlAnalyticsEvent;

public class ForumActivity extends AppCompatActivity {

    /**
     * Dereferenced in onCreate without a null check, so it must be set before that point;
     * ForumActivity_MembersInjector.injectInternetChecker writes it.
     */
    NetworkManager internetChecker;

    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    ProgressBar progressBar;
    WebView webView;
    TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreApp app = (CoreApp) getApplication();
        NewsComponent component = (NewsComponent) app.getComponent();
        // Injection has to run before the connectivity check below, which uses internetChecker.
        component.injectForum(this);

        // createIntent stores the URL here; it may be null when the activity is started with an
        // intent that carries no data.
        Uri uri = getIntent().getData();

        setContentView(R.layout.activity_forum);
        coordinatorLayout = findViewById(R.id.coordinator);
        appBarLayout = findViewById(R.id.appBar);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progress);
        webView = findViewById(R.id.webView);
        errorText = findViewById(R.id.errorText);

        // Must follow the findViewById calls, because setupToolbar uses the toolbar field.
        setupToolbar();

        NetworkManager manager = this.internetChecker;
        // isConnected is checked first; being offline, a null URI or an empty URI string each lead
        // to the error state, and nothing is loaded.
        if (manager.isConnected() && uri != null && !TextUtils.isEmpty(uri.toString())) {
            loadPage(uri.toString());
        } else {
            showErrorState();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_browser, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home item is the navigation icon set in setupToolbar; it finishes the activity,
        // running any shared-element return transition.
        if (id == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        if (id == R.id.open_in) {
            openInExternalBrowser();
            return true;
        }
        if (id == R.id.refresh) {
            reloadPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String extractHost(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return url;
        }
        // substring(2) drops exactly the two characters "m."; other subdomains are kept.
        if (host.startsWith("m.")) {
            host = host.substring(2);
        }
        return host;
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(DrawableResources.ic_clear_24dp);
        setSupportActionBar(toolbar);
    }

    /**
     * Settings and both clients are installed before loadUrl, so the first load already reports
     * progress and titles; only onCreate calls this.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage(String url) {
        WebSettings webSettings = webView.getSettings();

        // reloadPage also relies on this, since it reloads through a javascript: URL.
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom is enabled while the on-screen zoom buttons are hidden by the next call.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Together with the wide viewport, pages lay out at their own declared width and start
        // zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // When the WebView offers no default poster, the app's own drawable is decoded
                // instead.
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(
                        getResources(), DrawableResources.ic_default_video_poster);
                } else {
                    return super.getDefaultVideoPoster();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebView reports progress from 0 to 100, which matches a ProgressBar's default
                // maximum.
                progressBar.setProgress(newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // Replaces the host title and loading subtitle that onPageStarted set with the
                // page title and its host.
                progressBar.setVisibility(View.INVISIBLE);
                toolbar.setTitle(view.getTitle());
                String host = extractHost(pageUrl);
                toolbar.setSubtitle(host);
                // Fires on every finished page load, so each navigation inside the WebView logs
                // one event.
                AnalyticsTrackers.trackEvent(new OpenUrlAnalyticsEvent(ContentType.NEWS, AnalyticsScreen.DETAILS));
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // Resets the bar to 0 and shows the host as the title until onPageFinished fills
                // in the real page title.
                collapseAppBar();
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                String host = extractHost(pageUrl);
                toolbar.setTitle(host);
                toolbar.setSubtitle(R.string.loading);
            }
        });

        webView.loadUrl(url);
    }

    /**
     * Counterpart to onCreate: the URL travels as the intent's data URI, which onCreate reads back
     * with getData.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, ForumActivity.class);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        return intent;
    }

    private void openInExternalBrowser() {
        Intent browser = new Intent(Intent.ACTION_VIEW);
        // getUrl can be null, for example in the error state; a null URL skips the rewrite and is
        // handed to the try block unchanged.
        String url = webView.getUrl();
        if (url != null) {
            // Drop the mobile "m." subdomain before handing the page to the browser.
            url = url.replaceFirst("(^|\\/\\/)m\\.", "//");
        }
        // Any failure here, including no installed app able to handle ACTION_VIEW, shows a
        // snackbar instead of crashing.
        try {
            browser.setData(Uri.parse(url));
            startActivity(browser);
        } catch (Exception e) {
            Snackbar.make(
                    findViewById(android.R.id.content), R.string.error_link_broken, Snackbar.LENGTH_LONG)
                .show();
        }
    }

    private void reloadPage() {
        // Depends on JavaScript having been enabled in loadPage.
        webView.loadUrl("javascript:window.location.reload(true)");
    }

    private void collapseAppBar() {
        CoordinatorLayout.LayoutParams params =
            (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The behavior is null when the app bar has no CoordinatorLayout behavior attached, and in
        // that case nothing happens.
        CoordinatorLayout.Behavior<AppBarLayout> behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            // A synthetic nested fling with vertical velocity -1000 and consumed set to false lets
            // the behavior animate the bar itself; no scrolling target view is passed.
            behavior.onNestedFling(
                coordinatorLayout, appBarLayout, null, 0, -1000, false);
        }
    }

    private void showErrorState() {
        // Only visibility changes; the WebView is left without a page.
        errorText.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView and leaves the activity only
        // when there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
