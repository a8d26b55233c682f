/*
 * Drives a news digest screen through a Moxy view state, sending user actions and loaded data
 * between the view and several helper presenters. Each load request goes into the digest, menu,
 * stories and comments helpers, and the digest callbacks render the sections in a layout chosen
 * from the remembered device type. Opened news ids are stamped with a visit time on the loaded
 * digest, or queued until a digest arrives. Link searches, bundle saves and the migration check
 * run as Rx subscriptions, and onDestroy cancels each helper's work.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore
import ru.fenroria.news.lib.news.presentation.view.DigestFragmentView
import unnamed.AnalyticsScreen
import unnamed.AnalyticsTrackers
import unnamed.Alignment
import unnamed.ArticleViewType
import unnamed.CityArgument
import unnamed.CommentIdentity
import unnamed.CommentsPresenter
import unnamed.ContentBundle
import unnamed.ContentItem
import unnamed.ContentType
import unnamed.DeviceType2 as DeviceType
import unnamed.DigestContainer
import unnamed.DigestDetailsEvent
import unnamed.DigestInteractor
import unnamed.DigestParams
import unnamed.DigestPresenter
import unnamed.DigestViewModel
import io.reactivex.disposables.Disposable
import unnamed.Event
import unnamed.FeedItem
import unnamed.ItemObservable
import unnamed.ItemsView
import unnamed.LinkBlock
import unnamed.LinkResolver
import unnamed.ListCallback
import unnamed.ListItem
import unnamed.MenuPresenter
import unnamed.MenuUseCase
import unnamed.MigrationInteractor
import unnamed.MockType
import unnamed.NewsGroup
import unnamed.NewsLinkResolver
import unnamed.NewsNavigator
import unnamed.NewsScreens
import unnamed.NewsScreenArgs
import unnamed.PollResults
import unnamed.RecordIdParam
import unnamed.RecordLink
import unnamed.ResolvedLink
import unnamed.Router
import unnamed.RubricContainer
import unnamed.RubricItem
import unnamed.RubricTransitionEvent
import unnamed.ScreenType
import unnamed.SectionContainer
import unnamed.SectionGroup
import unnamed.SectionLayout
import unnamed.SettingsStore2
import unnamed.StateHolder
import unnamed.StoriesBundle
import unnamed.StoriesController
import unnamed.StoriesInteractor
import unnamed.StoriesPresenter
import unnamed.StoryBatch
import unnamed.TheDayBundleSaver
import unnamed.ThemeTransitionEvent
import unnamed.VideoBundleSaver

@InjectViewState
class DigestFragmentPresenter(
    private val rubricName: String,
    private val router: Router,
    private val getDigestInteractor: DigestInteractor,
    private val getMigrationInteractor: MigrationInteractor,
    private val setPhotoBundle: TheDayBundleSaver,
    private val setVideoBundle: VideoBundleSaver,
    private val eventBus: StateHolder,
    private val navigationController: NewsNavigator,
    private val adsHandler: ListCallback<ListItem>,
    private val feedController: ItemsView,
    private val autoController: CommentsPresenter,
    resolveNewsLinkInteractor: LinkResolver,
    getMenuInteractor: MenuUseCase,
    private val titleEnabled: Boolean,
    private val hotNewController: ItemObservable,
    private val preferencesFacade: SettingsStore2,
    private val interstitialAdStore: InterstitialAdStore,
    private val storiesInteractor: StoriesInteractor,
    private val storiesController: StoriesController,
    private val storiesEnabled: Boolean
) : BasePresenter<DigestFragmentView>() {

    /**
     * Holds only the latest link resolution, so starting a new search or search-and-open disposes
     * the previous one and its result is never delivered.
     */
    private var searchSubscription: Disposable? = null
    /**
     * Remembered from the last load call; reload, loadMock, event handling, theme selection,
     * layout choice and page tracking all reuse it, and it stays UNKNOWN until load runs.
     */
    private var digestType: DeviceType = DeviceType.UNKNOWN

    /**
     * Routes story results to the stories controller; on error it renders null and then clears the
     * controller, while an empty result is handed to the view instead.
     */
    private val storiesHelper = StoriesPresenter(storiesInteractor, object : StoriesPresenter.StoriesView {
        override fun showStories(batch: StoryBatch) {
            storiesController.render(batch)
        }

        override fun showEmpty() {
            viewState.showTTT()
        }

        override fun showError() {
            storiesController.render(null)
            storiesController.clear()
        }
    })
    /**
     * Fetches the digest for the given params through the interactor, passing adsHandler along,
     * and reports results back through the callbacks below.
     */
    private val digestContent = DigestPresenter({ type -> getDigestInteractor.getDigest(type, adsHandler) }, object : DigestPresenter.DigestView {

        // Order matters here: analytics and the header run first, then queued viewed ids are
        // replayed, and only then are the sections arranged for the current layout and rendered.
        override fun showDigest(digest: DigestContainer) {
            trackDigestOpen(digest.items)
            extractHeader(digest, titleEnabled)
            flushPending()
            viewState.showDigest(
                DigestViewModel(
                    resolveLayout().arrangeSections(digest.items),
                    digest.header
                )
            )
        }

        override fun showError(error: Throwable) {
            viewState.showError(error)
        }

        override fun showContent() {
            viewState.onStart2()
        }

        // The label is shown only when show is true and an error is present; every other
        // combination hides it.
        override fun showErrorLabel(show: Boolean, error: Throwable?) {
            if (show && error != null) {
                viewState.showErrorLabel(error)
            } else {
                viewState.hideErrorLabel()
            }
        }


        override fun setLoading(loading: Boolean) {
            viewState.showLoadingLabel(loading)
        }
    })

    /**
     * Menu links chosen by the user are resolved through startSearch, so menu navigation shares
     * the single search subscription.
     */
    private val menuController = MenuPresenter(getMenuInteractor, { link, title ->
        startSearch(link, title)
    }, object : MenuPresenter.MenuView {

        override fun showLoading(loading: Boolean) {
            viewState.showOverflowMenu(loading)
        }

        override fun showHotNew(hotNew: LinkBlock) = hotNewController.showHotNew(hotNew)

        // One container update fans out to three views: the overflow menu data, the feed's theme
        // entries and the hot-news block.
        override fun showContainer(container: SectionContainer) {
            viewState.setOverflowMenuData(container)
            feedController.showItems(container.themeEntries)
            hotNewController.showHotNew(container.hotNew)
        }

    }, router, navigationController)

    private val newsLinkController =
        NewsLinkResolver(resolveNewsLinkInteractor, router, navigationController)

    /**
     * Ids opened before any digest was loaded; flushPending stamps them once a digest is shown.
     */
    private val pendingIds = HashSet<Long>()

    /**
     * Enables the stories subscription at construction; each later load sets it again from its
     * mock flag.
     */
    init {
        storiesHelper.toggleSubscription(true)
    }

    /**
     * Starts every data source at once: digest, menu container, comments and the migration check.
     * The migration result opens a dialog, and its errors, including the 3-second timeout, show
     * nothing.
     */
    fun load(mock: Boolean = false, mockType: MockType = MockType.LIVE, digestType: DeviceType) {
        this.digestType = digestType
        storiesHelper.toggleSubscription(mock)
        digestContent.request(DigestParams(
            digestType = digestType,
            rubricName = rubricName,
            mock = mock,
            mockType = mockType
        ))
        menuController.loadContainer(mock)
        autoController.load()
        val ff = getMigrationInteractor.execute()
            .timeout(3, TimeUnit.SECONDS)
            .subscribe({
                viewState.showMigrationDialog(it)
            }, {

            })
        addToComposite(ff)

    }

    /**
     * Switches the menu back to its main section when the screen pauses.
     */
    fun pause() {
        menuController.openMainSection()
    }

    /**
     * Repeats the load in mock mode for the same device type as the last load.
     */
    fun loadMock() {
        load(true, digestType = digestType)
    }

    /**
     * Always reports the back press as consumed, after asking the menu to show its container if it
     * has been loaded.
     */
    fun consumeBack(): Boolean {
        menuController.showContainerIfLoaded()
        return true
    }

    fun reload() {
        load(digestType = digestType)
    }

    fun openRubric(title: String) {
        val argument = NewsNavigator.ArticleRequest(
            title = title,
            rubric = rubricName
        )
        navigationController.navigateToList(router, argument)
    }

    /**
     * Does nothing unless both text and screenName are given; the resolved link is handled under
     * screenName as its title.
     */
    fun searchAndOpen(text: String?, screenName: String?) {
        if (text == null || screenName == null) return
        searchSubscription?.dispose()
        searchSubscription = newsLinkController.getResolveObservable(text)
            .subscribe({
                newsLinkController.handleResolved(it, screenName)
            }, {
                newsLinkController.handleError(it)
            })
    }

    /**
     * A non-empty rubric name means the screen can close itself, so the router is closed and true
     * returned; otherwise false leaves the back press to the caller.
     */
    fun closeRubric(): Boolean {
        return if (rubricName.isNotEmpty()) {
            router.close()
            true
        } else {
            false
        }
    }

    /**
     * Navigation comes first and the id is then stamped as visited; before a digest is loaded the
     * stamp is only queued.
     */
    fun openNews(id: Long) {
        openNewsById(id)
        markNewsViewed(id)
    }

    fun selectRubric(rubricItem: RubricItem) {
        menuController.openRubricItem(rubricItem)
        AnalyticsTrackers.trackEvent(RubricTransitionEvent(ArticleViewType.Menu))
    }

    /**
     * The link value "test" is a switch: it re-requests the digest with mockType MOCK and mock
     * false, hides the menu loading state and skips theme navigation and analytics.
     */
    fun selectTheme(themeItem: FeedItem) {
        if (themeItem.link == "test") {
            digestContent.request(DigestParams(
                digestType = digestType,
                rubricName = rubricName,
                mock = false,
                mockType = MockType.MOCK
            ))
            viewState.showOverflowMenu(false)
            return
        }
        menuController.openThemeItem(themeItem)
        AnalyticsTrackers.trackEvent(ThemeTransitionEvent(ArticleViewType.Menu))
    }

    /**
     * Saves the digest's photos, or null if no digest is loaded, with the chosen news id and
     * thumbnail, and opens the gallery only when the save emits true.
     */
    fun savePhotoBundle(newsId: Int, thumbnailUrl: String) {
        val startWith = digestContent.digest
        val fff = setPhotoBundle.saveTheDayBundle(RubricContainer(startWith?.photos, newsId.toInt(), thumbnailUrl))
            .subscribe({
                if (it) viewState.navigateToGallery()
            }, {

            })
        addToComposite(fff)
    }

    fun openDigest(id: Long, title: String) {
        AnalyticsTrackers.trackEvent(RubricTransitionEvent(ArticleViewType.Digest))
        menuController.openRubricNews(id, title)
    }

    /** The toolbar's search item: opens the news search. */
    fun goBack(): Boolean {
        router.navigateTo(NewsScreens.search())
        return true
    }

    /**
     * If no stories are loaded, an empty answer list is saved under the given id; the stories
     * screen opens only on a true result.
     */
    fun saveStories(id: Int) {
        val list = storiesHelper.getStories() ?: ArrayList()
        val fff = storiesInteractor.saveStories(PollResults(answers = list, pollId = id))
            .subscribe({
                if (it) viewState.navigateToStories()
            }, {
            })

        addToComposite(fff)
    }

    fun getAutoController() = autoController

    /**
     * The id is passed to the navigator as an Int limit alongside the title.
     */
    fun openNewsWithTitle(id: Long, title: String) {
        AnalyticsTrackers.trackEvent(ThemeTransitionEvent(ArticleViewType.Digest))
        navigationController.navigateToList(
            router,
            NewsNavigator.ArticleRequest(limit = id.toInt(), title = title)
        )
    }

    fun openLinkDirect(link: String) {
        // Resolves the link with an empty screen name and lets the resolver handle errors itself.
        newsLinkController.resolveLinkWithErrorHandler(link, "")
    }

    fun resetMenu() {
        menuController.openSecondarySection()
    }

    /**
     * videoId is an index into the digest's video list; an out-of-range index or a missing digest
     * returns without saving. The chosen video is saved as a one-item bundle starting at position
     * 0.
     */
    fun saveVideo(videoId: Int) {
        val digest = digestContent.digest?.videos?.getOrNull(videoId) ?: return

        val fff = setVideoBundle.save(StoriesBundle(listOf(digest), 0))
            .subscribe({
                if (it) viewState.navigateToVideo()
            }, {

            })

        addToComposite(fff)
    }

    /**
     * Stops the menu container, link resolution, the pending search, the digest request and the
     * comments helper before the base class cleans up.
     */
    override fun onDestroy() {
        menuController.disposeContainer()
        newsLinkController.cancelResolving()
        searchSubscription?.dispose()
        digestContent.cancel3()
        autoController.onDestroy()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Subscribed once per presenter on first attach, and kept in the composite so it ends with
        // the presenter.
        val ff = eventBus.states.subscribe { handleEvent(it) }
        addToComposite(ff)
    }

    fun getFeedController() = feedController

    fun getHotNewController() = hotNewController

    fun getStoriesController() = storiesController

    /**
     * Playback needs both the stories flag and a logged-in user.
     */
    fun playStories() {
        if (storiesEnabled) {
            if (preferencesFacade.isLoggedIn())
                storiesController.play()
        }
    }

    /**
     * The digest rubric title comes from the first item's primary title when that item is a
     * ContentBundle; an empty, null or differently typed list sends an empty string.
     */
    private fun trackDigestOpen(dataList: List<ListItem>?) {
        val digestTitle = if (dataList?.isEmpty() == false)
            (dataList.get(0) as? ContentBundle)?.primary?.title ?: ""
        else ""

        AnalyticsTrackers.trackParams(NewsScreenArgs(
            contentType = ContentType.NEWS,
            contentName = AnalyticsScreen.DIGEST,
            rubric = rubricName,
            digestRubric = digestTitle
        ))
    }

    /**
     * Phone maps to Phone and every other type to Pad. Left alignment is used only on TABLET_LAND
     * when the id belongs to a NewsGroup, so an id that is missing or not in a NewsGroup reports
     * Center.
     */
    private fun trackPageNumber(id: Long, index: Int) {
        val type = digestType
        val screenType = if (type == DeviceType.PHONE) ScreenType.Phone else ScreenType.Pad
        val alignment = if (type != DeviceType.TABLET_LAND || !containsNews(id)) Alignment.Center else Alignment.Left
        AnalyticsTrackers.trackEvent(DigestDetailsEvent(
            device = screenType,
            column = alignment,
            index = index.toString()
        ))
    }

    /**
     * The topic screen gets the full id list and the id's position in it, so the user can page
     * from the opened item through the rest of the digest.
     */
    private fun openNewsById(id: Long) {
        val ids = collectNewsIds()
        val position = indexOfNews(id, ids)
        trackPageNumber(id, position)
        navigationController.navigateToTopic(
            router, NewsNavigator.ListRequest(
                offset = position,
                initialList = ids,
                timestamp = id
            )
        )
    }

    /**
     * A city change reloads in mock mode; a record id event marks that news as viewed. Other
     * events are ignored.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is CityArgument -> load(true, digestType = digestType)
            is RecordIdParam -> markNewsViewed(event.value)
        }
    }

    /**
     * Both link kinds report their record id to the interstitial store; a non-numeric id is
     * reported as 0.
     */
    private fun saveInterstitial(it: ResolvedLink) {
        if (it is CommentIdentity) {
            val id = it.recordId.toLongOrNull() ?: 0L
            interstitialAdStore.onDetailsViewed(id)
        } else if (it is RecordLink) {
            val id = it.recordId.toLongOrNull() ?: 0L
            interstitialAdStore.onDetailsViewed(id)
        }
    }

    private fun startSearch(link: String, title: String) = searchNews(link, title)

    /**
     * Besides handling the result, a resolved link from a menu search is recorded for the
     * interstitial store.
     */
    private fun searchNews(link: String, title: String) {
        searchSubscription?.dispose()
        searchSubscription = newsLinkController.getResolveObservable(link)
            .subscribe({
                newsLinkController.handleResolved(it, title)
                saveInterstitial(it)
            }, { error ->
                newsLinkController.handleError(error)
            })
    }

    /**
     * False when no digest is loaded or its list is empty.
     */
    private fun containsNews(id: Long): Boolean {
        val digest = digestContent.digest
        val digestList = digest?.items
        if (digestList.isNullOrEmpty()) return false
        return digestList.any { it is NewsGroup && it.sectionIdMap.containsKey(id) }
    }

    /**
     * Clearing after the loop makes each queued id get stamped only once.
     */
    private fun flushPending() {
        for (id in pendingIds) markNewsViewed(id)
        pendingIds.clear()
    }

    /**
     * Grouped entries are searched section by section and other entries directly; every matching
     * entry gets the current time as its last visit.
     */
    private fun markNewsViewed(id: Long) {
        val digestList = digestContent.digest?.items
        if (digestList == null) {
            pendingIds.add(id)
            return
        }

        val digest = digestContent.digest!!
        digest.items
            .forEach { article ->
                if (article is SectionGroup) {
                    article.sectionList.forEach { section ->
                        if (section.sectionIdMap.containsKey(id)) {
                            val newsData = section.sectionIdMap[id] ?: return@forEach
                            newsData.lastVisitedTimeStamp = System.currentTimeMillis()
                        }
                    }
                } else {
                    if (article.sectionIdMap.containsKey(id)) {
                        val newsData = article.sectionIdMap[id] ?: return@forEach
                        newsData.lastVisitedTimeStamp = System.currentTimeMillis()
                    }
                }
            }
    }

    /**
     * Scans every item's sources, so the rubric name of the last ContentItem seen wins. The title
     * is shown only when non-empty, and any exception during the scan leaves the title unchanged.
     */
    private fun extractHeader(data: DigestContainer, enabled: Boolean) {
        if (enabled) {
            var title: String? = null
            try {
                data.items.forEach { item ->
                    item.items.forEach { source ->
                        if (source is ContentItem) {
                            val category =
                                source.news.rubrics.firstOrNull()
                            title = category?.name
                        }
                    }
                }
                if (!title.isNullOrEmpty()) {
                    viewState.showSearchTitle(title ?: "")
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Maps each device type to one layout; this when is exhaustive, so a new device type value
     * would have to be added here.
     */
    private fun resolveLayout(): SectionLayout = when (digestType) {
        DeviceType.PHONE -> SectionLayout.PHONE
        DeviceType.TABLET_PORT -> SectionLayout.TABLET
        DeviceType.TABLET_LAND -> SectionLayout.TABLET_LARGE
        DeviceType.UNKNOWN -> SectionLayout.DEFAULT
    }

    /**
     * Section groups add their ids only on PHONE; other entries always add their keys. For
     * example, on a tablet a digest of a group plus an entry with ids 4 and 5 yields [4, 5], in
     * the maps' iteration order.
     */
    private fun collectNewsIds(): List<Long> {
        val digestList = digestContent.digest?.items
        if (digestList.isNullOrEmpty()) return emptyList()

        val dataList = ArrayList<Long>()
        digestList.forEach { item ->
            if (item is SectionGroup) {
                if (digestType == DeviceType.PHONE) {
                    item.sectionList.forEach { section ->
                        section.sectionIdMap.forEach { (key, _) -> dataList.add(key) }
                    }
                }
            } else {
                item.sectionIdMap.forEach { (key, _) -> dataList.add(key) }
            }
        }
        return dataList
    }

    /**
     * Returns the first matching position, or 0 when the id is missing or the list is empty; for
     * [3, 7, 9], id 7 gives 1 and id 5 gives 0.
     */
    private fun indexOfNews(id: Long, list: List<Long>): Int {
        val count = list.size
        var counter = 0
        if (count > 0) {
            do {
                val index = counter++
                if (list[index] == id) return index
            } while (counter < count)
        }
        return 0
    }
}
