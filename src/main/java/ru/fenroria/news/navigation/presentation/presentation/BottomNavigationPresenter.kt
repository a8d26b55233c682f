package ru.fenroria.news.navigation.presentation.presentation

import android.net.Uri
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment
import unnamed.AnalyticsTrackers
import unnamed.ApplicationLaunchEvent
import unnamed.CoreComponent
import unnamed.FeedContainerStore
import unnamed.LaunchSource
import unnamed.NewsScreens
import unnamed.PreferencesFacade
import unnamed.Router
import unnamed.SettingsStore2
import unnamed.StateHolder
import unnamed.TabItem
import unnamed.TabScreen
import unnamed.commentsRepository
import unnamed.TabsContainer

/**
 * The bottom bar: which tab is shown (the activity's router opens the tab's container), the back
 * and exit steps, the launch targets (a record, home, weather), and the answers count polled for
 * the badge while the activity is in front.
 */
@InjectViewState
class BottomNavigationPresenter(
    private val router: Router,
    private val ciceroneHolder: FeedContainerStore,
    private val tabsContainer: TabsContainer,
    private val eventBus: StateHolder,
    private val initialTab: Int,
    private val coreComponent: CoreComponent,
    private val preferences: PreferencesFacade
) : MvpPresenter<BottomBarNavigationView>() {

    /** The selected tab's index; -1 until a tab is shown. BottomNavigationTabs sets it on a switch. */
    @JvmField
    var currentTabIndex = -1

    private var isNavigating = false
    private var deepLinkHandled = false
    private var countDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        selectTab(initialTab)
    }

    fun hasCurrentTab(): Boolean = currentTabIndex >= 0

    fun getCurrentTabIndex(): Int = currentTabIndex

    /** Shows the tab at this index: the bar selects it and the activity shows its container. */
    fun selectTab(position: Int) {
        // After the first tab the app is no longer in its first run, so screens skip the intro
        // animations.
        if (hasCurrentTab() && currentTabIndex != position) {
            viewState.setAnimationFlag(false)
        }
        currentTabIndex = position
        viewState.showTab(position)
        router.navigateTo(TabScreen(tabsContainer.getTab(position)))
    }

    private fun selectTab(tab: TabItem) {
        if (tabsContainer.hasScreen(tab)) {
            selectTab(tabsContainer.indexOf(tab))
        }
    }

    private fun currentRouter(): Router =
        ciceroneHolder.getContainer(TabScreen(tabsContainer.getTab(currentTabIndex)).label).router

    fun setNavigating(navigating: Boolean) {
        isNavigating = navigating
    }

    /**
     * A record from a push, a widget or a deep link: the news tab comes to the front at its root,
     * the record opens over it in the article pager, and the handled id is cleared from the intent.
     */
    fun tryOpenRecord(newsId: Long) {
        if (isNavigating || newsId == 0L) return
        isNavigating = true
        openHome()
        ciceroneHolder.getNewsContainer().router.navigateTo(
            NewsScreens.newsPager(NewsPagerFragment.NewsPagerParams(0, listOf(newsId), "", "", "", "", 0))
        )
        viewState.clearPushId()
        isNavigating = false
    }

    fun openDetails(newsId: Long, page: Int) {
        tryOpenRecord(newsId)
    }

    fun openHome() {
        selectTab(TabItem.NEWS)
        ciceroneHolder.getNewsContainer().router.backTo(null)
    }

    fun openWeather() = selectTab(TabItem.WEATHER)

    fun selectExchangeTab() = selectTab(TabItem.EXCHANGE)

    /** Favourites and support open from the profile tab. */
    fun openFavorites() = selectTab(TabItem.PROFILE)

    fun openSupport() = selectTab(TabItem.PROFILE)

    /**
     * The link the app was opened with is counted once per activity: a record link is counted as
     * a deep link by the activity, any other as a URL launch.
     */
    fun handleDeepLinkOnce(data: Uri, settingsStore: SettingsStore2, preferences: PreferencesFacade) {
        if (deepLinkHandled) return
        deepLinkHandled = true
        if (data.lastPathSegment?.toLongOrNull() == null) {
            AnalyticsTrackers.trackEvent(ApplicationLaunchEvent(LaunchSource.URL))
        }
    }

    /** Back goes back in the shown tab; at a tab's root it leaves the app. */
    fun goBack() {
        if (hasCurrentTab()) currentRouter().exit() else router.exit()
    }

    fun exitApp() {
        router.exit()
    }

    /**
     * The badge follows the stored count of new answers to the user's comments; the count is asked
     * from the server once on each subscription, which updates the stored one.
     */
    fun subscribeToCount() {
        unsubscribeCount()
        val comments = coreComponent.commentsRepository
        countDisposable = CompositeDisposable(
            comments.observeUnreadCount().subscribe({ viewState.showAnswerComments(it) }, { }),
            comments.count.subscribe({ }, { })
        )
    }

    fun unsubscribeCount() {
        countDisposable?.dispose()
        countDisposable = null
    }

    override fun onDestroy() {
        unsubscribeCount()
        super.onDestroy()
    }
}

/** Moxy finds the presenter's view state through this class, by its name. */
class `BottomNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `BottomBarNavigationView$$State`()
}
