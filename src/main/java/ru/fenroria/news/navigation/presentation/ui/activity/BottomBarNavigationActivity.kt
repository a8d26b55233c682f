/*
 * Hosts the bottom-bar screen and routes launch intents into the presenter. onCreate injects
 * dependencies, builds the tab container from the stored region id, wires the bottom navigation
 * view and the fragment holder, then passes the intent to handlers for a push news id, a deep
 * link, a widget news id and a raw data URI. Each handler that opens a news item does so through a
 * delayed presenter call. Router commands arrive through commandsListener between
 * onResumeFragments and onPause. A scroll listener that is active from onStart to onStop shows or
 * hides the bar, and also adds a layout check that hides the bar while the soft keyboard is open.
 */
package ru.fenroria.news.navigation.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.google.android.material.bottomnavigation.BottomNavigationView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.NuevoApp
import ru.fenroria.news.R
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.entity.PlaybackControls
import ru.fenroria.news.lib.core.entity.ScrollController
import moxy.MvpAppCompatActivity
import ru.fenroria.news.navigation.presentation.presentation.BottomBarNavigationView
import ru.fenroria.news.navigation.presentation.presentation.BottomNavigationPresenter

class BottomBarNavigationActivity :
    MvpAppCompatActivity(),
    BottomBarNavigationView,
    unnamed.ExitCallbacks,
    PlaybackControls {

    companion object {

        /**
         * These extra keys are shared by createIntent, handleNewsPush, handlePushIntent and
         * clearPushId. A news id of 0 in the extras means there is no pending news to open.
         */
        private const val EXTRA_NEWS_ID = "extra news id"
        private const val EXTRA_PUSH_TYPE = "extra push type"

        /**
         * Builds the intent that opens a news item from a push. handleNewsPush reads the id, and
         * handlePushIntent reads the type for analytics after the open delay.
         */
        fun createIntent(
            context: Context,
            newsId: Long,
            type: String
        ): Intent {
            return Intent(context, BottomBarNavigationActivity::class.java)
                .putExtra(EXTRA_NEWS_ID, newsId)
                .putExtra(EXTRA_PUSH_TYPE, type)
        }
    }

    @Inject
    lateinit var navigatorHolder: unnamed.ResultListener

    @Inject
    lateinit var preferences: unnamed.PreferencesFacade

    @Inject
    lateinit var router: unnamed.Router

    @Inject
    lateinit var ciceroneHolder: unnamed.FeedContainerStore

    @Inject
    lateinit var appRateController: unnamed.AppRateController

    @Inject
    lateinit var bottomNavigationController: ScrollController

    @Inject
    lateinit var eventBus: unnamed.StateHolder

    @Inject
    lateinit var billing: unnamed.Analytics

    /**
     * Assigned in onCreate before super.onCreate, because providePresenter passes it to the
     * presenter and getInitialTab looks tabs up in it.
     */
    @Suppress("LateInit")
    private lateinit var tabsContainer: unnamed.TabsContainer

    /**
     * Assigned only when the layout contains the bottom navigation view; the badge, tab and
     * visibility calls all go through it.
     */
    @Suppress("LateInit")
    private lateinit var navigationHolder: unnamed.BottomNavigationTabs

    /**
     * Assigned inside runCatching in initFragmentHolder, so a failing constructor or attach leaves
     * it unset.
     */
    @Suppress("LateInit")
    private lateinit var fragmentHolder: unnamed.FragmentHolder

    private var rootLayout: LinearLayout? = null
    private var bottomNavigationView: BottomNavigationView? =
        null

    @InjectPresenter
    lateinit var presenter: BottomNavigationPresenter

    private lateinit var bottomNavigationListener: ScrollController.ScrollListener
    /**
     * Runs the delayed news opens on the main thread; onStop drops any that are still pending.
     */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Lazy, so the same listener instance is added and removed by onScrollingChanged and
     * onDestroy.
     */
    private val globalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            handleLayoutChange(
                this@BottomBarNavigationActivity
            )
        }
    }

    /**
     * Treats a gap of more than 15% of the root view height below the visible frame as the soft
     * keyboard. For example, with a height of 2000 and a frame bottom of 1200, the gap is 800,
     * which exceeds 300, so the bar is hidden. With a frame bottom of 1950, the gap is 50 and the
     * bar is shown.
     */
    private fun handleLayoutChange(activity: BottomBarNavigationActivity) {
        val r = Rect()
        activity.rootLayout?.let {
            it.getWindowVisibleDisplayFrame(r)
            val screenHeight = it.rootView.height
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) {
                activity.navigationHolder.setBarVisible(false)
            } else {
                activity.navigationHolder.setBarVisible(true)
            }
        }
    }

    /**
     * Receives router commands while registered. runCatching swallows any exception, so a failing
     * command silently skips the rest of the array.
     */
    private val commandsListener = object : unnamed.CommandNavigator {

        override fun applyCommands(commands: Array<out unnamed.Command>) {
            runCatching {
                commands.forEach { executeCommand(it) }
            }
        }

        // EmptyAppRateDelegate closes the activity and ScreenCommand switches the shown screen;
        // any other command is ignored.
        private fun executeCommand(command: unnamed.Command) = when (command) {
            is unnamed.EmptyAppRateDelegate -> finish()
            is unnamed.ScreenCommand -> fragmentHolder.selectScreen(command.screen)
            else -> {
            }
        }
    }

    /**
     * Accepts a URI whose path contains "text", whose last segment has at least 3 characters and
     * parses as a Long, and which mentions none of "comments", "author" or "theme". For example, a
     * path ending in text/12345 passes, while text/12 fails the length check.
     */
    private fun isDeeplinkUrl(uri: Uri): Boolean {
        return (uri.lastPathSegment?.length ?: 0) >= 3 &&
            !uri.toString().contains("comments") &&
            !uri.toString().contains("author") &&
            !uri.toString().contains("theme") &&
            uri.toString().contains("text") &&
            uri.lastPathSegment?.toLongOrNull() != null
    }

    /**
     * Records a homescreen launch only when the intent carries the launcher category.
     */
    private fun handleLauncherIntent() {
        val isLauncher =
            intent?.categories?.contains(android.content.Intent.CATEGORY_LAUNCHER) == true

        if (isLauncher) {
            unnamed.AnalyticsTrackers.trackEvent(
                unnamed.ApplicationLaunchEvent(
                    unnamed.LaunchSource.Homescreen
                )
            )
        }
    }

    /**
     * After 500 ms, the runnable clears the presenter's navigating flag, records the push
     * transition, then asks the presenter to open the record. It reads the push type from the
     * activity's current intent.
     */
    private fun openNewsDelayed(newsId: Long) {
        handler.postDelayed(
            {
                presenter.setNavigating(false)
                handlePushIntent(intent, newsId)
                presenter.tryOpenRecord(newsId)
            },
            500
        )
    }

    /**
     * Passes the raw data URI, together with the settings store taken from the application's
     * settings component, to the presenter.
     */
    private fun handleDataIntent() {

        val data = intent?.data
        if (data != null) {
            val settingsStore =
                ((applicationContext as CoreApp).settingsComponent as unnamed.SettingsComponent).settingsStore
            presenter.handleDeepLinkOnce(data, settingsStore, preferences)
        }
    }

    /**
     * Matches the push-type extra against the lowercase names of the PushType values. For example,
     * "news" maps to News, and a missing or unknown value maps to None.
     */
    private fun handlePushIntent(intent: Intent, newsId: Long) {
        val pushType = when (intent.getStringExtra(EXTRA_PUSH_TYPE)) {
            unnamed.PushType.News.toString().lowercase() -> unnamed.PushType.News
            unnamed.PushType.Broadcast.toString().lowercase() -> unnamed.PushType.Broadcast
            unnamed.PushType.CommentsReply.toString().lowercase() -> unnamed.PushType.CommentsReply
            else -> unnamed.PushType.None
        }
        unnamed.AnalyticsTrackers.trackEvent(unnamed.TransitionEvent(pushType, newsId))
    }

    /**
     * A non-empty widget_city extra selects the weather tab and logs two widget events; otherwise
     * the tab comes from the stored session. Once the presenter exists and has a current tab, that
     * index is returned instead, even though the events have already been logged. The
     * isInitialized check covers the first call, from providePresenter.
     */
    private fun getInitialTab(): Int {
        val tab = if ((intent.getStringExtra("widget_city") ?: "").isNotEmpty()) {
            unnamed.AnalyticsTrackers.trackEvent(
                unnamed.ApplicationLaunchEvent(
                    unnamed.LaunchSource.Intent
                )
            )
            unnamed.AnalyticsTrackers.trackEvent(unnamed.WidgetTransitionEvent(unnamed.ContentType2.weather))
            unnamed.TabItem.WEATHER
        } else {
            unnamed.TabItem.fromSession(preferences.getSession())
        }
        return if (this::presenter.isInitialized && presenter.hasCurrentTab()) {
            presenter.getCurrentTabIndex()
        } else {
            tabsContainer.indexOf(tab)
        }
    }

    /**
     * A matching news deep link opens that id after the delay. Any other URI sends the presenter
     * home.
     */
    private fun handleDeeplink(intent: Intent) {
        val data = intent.data
        if (data != null) {
            if (isDeeplinkUrl(data)) {

                data.lastPathSegment?.toLongOrNull()?.let {
                    unnamed.AnalyticsTrackers.trackEvent(
                        unnamed.ApplicationLaunchEvent(
                            unnamed.LaunchSource.Deeplink
                        )
                    )

                    openNewsDelayed(it)
                }
            } else {
                presenter.openHome()
            }
        }
    }

    /**
     * An id of 0, which is the default when the extra is missing, means no push news.
     */
    private fun handleNewsPush(intent: Intent) {
        val id = intent.getLongExtra(EXTRA_NEWS_ID, 0)
        if (id != 0L) {
            unnamed.AnalyticsTrackers.trackEvent(
                unnamed.ApplicationLaunchEvent(
                    unnamed.LaunchSource.Push
                )
            )
            openNewsDelayed(id)
        }
    }

    private fun handleWidgetNews(intent: Intent) {
        val widgetNewsId = intent.getLongExtra(
            "extra widget news id",
            0
        )
        if (widgetNewsId != 0L) {
            unnamed.AnalyticsTrackers.trackEvent(
                unnamed.ApplicationLaunchEvent(
                    unnamed.LaunchSource.Intent
                )
            )
            unnamed.AnalyticsTrackers.trackEvent(unnamed.WidgetTransitionEvent(unnamed.ContentType2.news))
            openNewsDelayed(widgetNewsId)
        }
    }

    private fun initFragmentHolder() {
        runCatching {
            fragmentHolder = unnamed.FragmentHolder(supportFragmentManager)
            fragmentHolder.attach()
        }
    }

    /**
     * The callbacks send tab selection to the presenter and screen display to fragmentHolder. The
     * holder reads fragmentHolder only when a callback runs, so it can be created first.
     */
    private fun initNavigationHolder() {
        bottomNavigationView?.let {
            navigationHolder = unnamed.BottomNavigationTabs(
                it,
                tabsContainer,
                { position: Int -> presenter.selectTab(position) },
                { screen -> fragmentHolder.showScreen(screen) },
                presenter,
                preferences.getRegionIdValue()
            )
        }
    }

    override fun setAnimationFlag(enable: Boolean) {
        (applicationContext as? NuevoApp)?.setFirstRun(enable)
    }

    override fun showAnswerComments(count: Int) {
        navigationHolder.setBadgeCount(count)
    }

    /**
     * Called through the presenter binder during super.onCreate, so every injected field and
     * tabsContainer must already be set. At that point getInitialTab derives the tab from the
     * intent or the session.
     */
    @ProvidePresenter
    fun providePresenter() = BottomNavigationPresenter(
        router,
        ciceroneHolder,
        tabsContainer,
        eventBus,
        getInitialTab(),
        (applicationContext as CoreApp).coreComponent as unnamed.CoreComponent,
        preferences
    )

    override fun showTab(tab: Int) {
        navigationHolder.selectTab(tab)
    }

    /**
     * Skips applying the override configuration on API 21 and 22.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun exitApp() {
        presenter.exitApp()
    }

    /**
     * The PlaybackControls callbacks here are routed to presenter navigation calls rather than to
     * media playback.
     */
    override fun pause() {
        presenter.openSupport()
    }

    override fun stop() {
        presenter.openFavorites()
    }

    override fun play() {
        presenter.selectExchangeTab()
    }

    /**
     * Selects the settings item in the bar before the presenter opens the details for that news id
     * and page.
     */
    override fun seekTo(newsId: Long, page: Int) {
        bottomNavigationView?.selectedItemId = R.id.bottom_item_settings
        presenter.openDetails(newsId, page)
    }

    override fun skipNext() {
        presenter.openWeather()
    }

    /**
     * Zeroes both news extras, so a later pass of handleNewsPush or handleWidgetNews over the same
     * intent opens nothing.
     */
    override fun clearPushId() {
        intent?.putExtra(EXTRA_NEWS_ID, 0L)
        intent?.putExtra("extra widget news id", 0L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (billing.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * If the fragment in the container implements HasSubscription and reports that it is
     * subscribed, the back press is consumed without navigation. Exceptions are swallowed.
     */
    override fun onBackPressed() {
        runCatching {
            val behaviour =
                (supportFragmentManager.findFragmentById(R.id.container) as? unnamed.HasSubscription)
            if (behaviour?.isSubscribed() == true) return
            presenter.goBack()
        }
    }

    /**
     * Injection, billing start and tabsContainer must come before super.onCreate, which creates
     * the presenter. The views must be found before the holders are built, and the holders must
     * exist before the intent handlers run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        unnamed.ComponentProvider.getComponent(this).inject(this)
        billing.start()
        tabsContainer = unnamed.TabsContainerFactory.create(preferences.getRegionIdValue())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom)
        rootLayout = findViewById(R.id.root_layout)
        bottomNavigationView = findViewById(R.id.bottom_navigation)
        window.decorView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.recycler_background))
        initNavigationHolder()
        initFragmentHolder()
        appRateController.showRating()
        handleLauncherIntent()
        handleNewsPush(intent)
        handleDeeplink(intent)
        handleWidgetNews(intent)
        handleDataIntent()
        unnamed.AnalyticsTrackers.trackEvent(unnamed.NetworkInfoItem(unnamed.NetworkInfoFactory.create(this)))
    }

    override fun onDestroy() {
        billing.onDestroy()
        // Removes the layout listener in case scrolling was still active when the activity is
        // destroyed.
        rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        bottomNavigationController.reset()
        super.onDestroy()
    }

    /**
     * Reselects the tab for the new intent, then reruns only the push, deep-link and widget
     * handlers; launcher tracking and data-URI handling are not repeated.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.selectTab(getInitialTab())
        handleNewsPush(intent)
        handleDeeplink(intent)
        handleWidgetNews(intent)
    }

    /**
     * Pairs with the onResult registration in onResumeFragments and with subscribeToCount in
     * onResume.
     */
    override fun onPause() {
        runCatching {
            navigatorHolder.onCancel()
            presenter.unsubscribeCount()
        }
        appRateController.showStore()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribeToCount()
    }

    override fun onResumeFragments() {
        runCatching {
            super.onResumeFragments()
            this.navigatorHolder.onResult(commandsListener)
        }
    }

    /**
     * Creates a fresh listener on each start, which onStop removes. The keyboard layout check is
     * attached only while scrolling is reported.
     */
    override fun onStart() {
        super.onStart()
        bottomNavigationListener =
            object : ScrollController.ScrollListener {
                override fun onExpandedChanged(isExpanded: Boolean) {
                    navigationHolder.setBarVisible(isExpanded)
                }

                override fun onOffsetChanged(absoluteOffset: Int) {
                }

                override fun onScrollingChanged(isScrolling: Boolean) {
                    if (isScrolling) {
                        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
                            globalLayoutListener
                        )
                    } else {
                        rootLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(
                            globalLayoutListener
                        )
                    }
                }
            }
        bottomNavigationController.addListener(bottomNavigationListener)
    }

    /**
     * Clears pending delayed news opens so they do not run after the activity stops.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacksAndMessages(null)
        bottomNavigationController.removeListener(bottomNavigationListener)
    }

    /**
     * Reports the bar's on-screen y position to the scroll controller. For example, a location of
     * [0, 1850] becomes setOffset(1850).
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        IntArray(2).also {
            bottomNavigationView?.getLocationOnScreen(it)
            bottomNavigationController.setOffset(it[1])
        }
    }
}
