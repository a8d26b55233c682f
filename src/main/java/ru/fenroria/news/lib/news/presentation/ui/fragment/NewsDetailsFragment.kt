/*
 * Shows one article. A NewsDetailsPresenter loads the details, and showDetails hands them to a
 * NewsFeedPresenter that has this fragment as its view. Its showItems callback fills a
 * NewsDetailsAdapter, adding a comments button when comments are enabled. The fragment is the
 * callback target of every row: links go through NewsLinkResolver, photos through the gallery, and
 * polls and comments through their controllers. The presenters and the resolver live from onCreate
 * to onDestroy, while the adapter and list views are rebuilt with each view, so loaded details
 * survive a view rebuild.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ads.NativeAdManager
import ru.fenroria.news.lib.core.ads.pager.SliderAdSource
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.news.presentation.ui.adapter.NewsDetailsAdapter
import ru.fenroria.news.lib.news.presentation.ui.adapter.ScrollPositionStore
import ru.fenroria.news.lib.news.presentation.utils.setFavoriteIcon
import unnamed.AdsInjectingListCallback
import unnamed.UserVoteContract
import unnamed.AppRateController
import unnamed.AuthFacade
import unnamed.CommentsController
import unnamed.CommentsPresenter
import unnamed.CommentsView
import unnamed.DetailsBuilder
import unnamed.DetailsContainer
import unnamed.DetailsItem
import ru.fenroria.news.lib.core.entity.DocumentDetailItem
import unnamed.DetailsParams
import unnamed.DrawableResources
import unnamed.FavoriteUseCase
import unnamed.FeedbackItem
import unnamed.FileTransfer
import unnamed.GalleryListInteractor
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.LinkResolver
import unnamed.LinkSelectionListener
import unnamed.ListOrder
import unnamed.ListenerRegistry
import unnamed.MenuListenerHost
import unnamed.MenuRes
import unnamed.MenuUseCase
import unnamed.NewsDetailsLoader
import unnamed.NewsDetailsPresenter
import unnamed.NewsFeedPresenter
import unnamed.NewsLinkResolver
import unnamed.NewsPoller
import unnamed.NewsScreens
import unnamed.PageCache
import unnamed.PermissionRequester
import unnamed.ImagesPollItem
import unnamed.PollImagesController
import unnamed.PollResultsLoader
import unnamed.PreparedNewsDetails
import unnamed.Settings2
import unnamed.ProgressReporter
import unnamed.ResultView
import unnamed.Router
import unnamed.SendPollUseCase
import unnamed.SetFavoriteParams
import unnamed.SetNewsReadUseCase
import unnamed.SettingsStore2
import ru.fenroria.news.lib.comments.domain.entity.CommentButtonItem
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import unnamed.CommentListParams
import unnamed.commentsScreen
import unnamed.StateHolder
import unnamed.StringRes
import unnamed.TextScaleController
import unnamed.TimestampedCode
import unnamed.ToastUtils
import unnamed.ViewCallbacks
import unnamed.ViewsCounter
import unnamed.getCoreComponent
import unnamed.LayoutProviderFactory
import ru.fenroria.news.lib.comments.domain.entity.CommentsController as CommentsLogic

/**
 * One article: loads its details by id (or alias), shows them as the details rows, marks it read,
 * and offers favourite and share in the menu of the screen that hosts it (the pager or the
 * modular list). The rows' clicks open links, photos, comments and polls.
 */
class NewsDetailsFragment : BaseViewFragment(), NewsDetailsPresenter.DetailsView, ResultView,
    LinkSelectionListener, CommentsView, MenuListenerHost.MenuListener, NewsFeedPresenter.NewsFeedView {

    /** The host hears when an article page resumes, to rebuild its menu. */
    interface ResumeListener {
        fun onNewsDetailsResumed()
    }

    @Inject lateinit var adsUnitStorage: SliderAdSource
    @Inject lateinit var appRateController: AppRateController
    @Inject lateinit var articleVotesController: CommentsController
    @Inject lateinit var audioController: FileTransfer
    @Inject lateinit var authFacade: AuthFacade
    @Inject lateinit var autoController: CommentsPresenter
    @Inject lateinit var commentsLogic: CommentsLogic
    @Inject lateinit var preferencesFacade: SettingsStore2
    @Inject lateinit var detailsFactory: DetailsBuilder
    @Inject lateinit var documentDownloadManager: PermissionRequester
    @Inject lateinit var eventBus: StateHolder
    @Inject lateinit var menuInteractor: MenuUseCase
    @Inject lateinit var newsDetailsInteractor: NewsDetailsLoader
    @Inject lateinit var newsUpdatesInteractor: NewsPoller
    @Inject lateinit var pollDataInteractor: PollResultsLoader
    @Inject lateinit var analytics: UserVoteContract
    @Inject lateinit var resolveLinkInteractor: LinkResolver
    @Inject lateinit var router: Router
    @Inject lateinit var sendPollDataInteractor: SendPollUseCase
    @Inject lateinit var favoriteInteractor: FavoriteUseCase
    @Inject lateinit var galleryListInteractor: GalleryListInteractor
    @Inject lateinit var readNewsInteractor: SetNewsReadUseCase
    @Inject lateinit var sharedElementObserver: ProgressReporter
    @Inject lateinit var testController: PageCache
    @Inject lateinit var viewsCounter: ViewsCounter
    @Inject lateinit var yesNoTestController: ViewCallbacks

    override val layoutRes: Int = LayoutIds.fragment_news_details

    /**
     * 0 means no id, and load then sends null in its place.
     */
    private var newsId: Long = 0
    private var newsAlias: String? = null
    private var categoryId: Int = 0
    private var isNested: Boolean = false

    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var emptyStateView: EmptyStateView? = null
    private var adapter: NewsDetailsAdapter? = null
    /**
     * The favourite menu item. It is null until a menu is built, and setFavoriteIcon is called
     * with it either way.
     */
    private var favoriteItem: MenuItem? = null
    /**
     * The last loaded details, set to null while a load is shown. Menu, share, photo, mistake and
     * comment actions read it and do nothing, or fall back to newsId, while it is null.
     */
    private var details: DetailsContainer? = null
    /**
     * This flag is never reset, so a refresh or a later showDetails does not report the read
     * again.
     */
    private var markedRead = false

    /**
     * Holds the read, favourite, gallery and vote calls. It is disposed only in onDestroy, so
     * their results can arrive while the view is gone.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * It belongs to the fragment, so it outlives each adapter it is passed to.
     */
    private val listStateController = ScrollPositionStore()
    /**
     * The fallback handed to the adapter when the preferences hold no user record.
     */
    private val textScale = TextScaleController()
    private lateinit var detailsLoader: NewsDetailsPresenter
    private lateinit var linkResolver: NewsLinkResolver
    private lateinit var liveFeed: NewsFeedPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before the arguments are read and before super.onCreate, so every field
        // used below is already set.
        activity?.getCoreComponent()?.injectNewsDetails(this)
        // Missing arguments give id 0, category 0 and not nested.
        newsId = arguments?.getLong(EXTRA_NEWS_ID) ?: 0
        newsAlias = arguments?.getString(EXTRA_NEWS_ALIAS)
        categoryId = arguments?.getInt(EXTRA_CATEGORY_ID) ?: 0
        isNested = arguments?.getBoolean(EXTRA_NESTED) ?: false
        super.onCreate(savedInstanceState)
        // A nested page gets its menu through the host; a page on its own has its own.
        setHasOptionsMenu(!isNested)
        linkResolver = NewsLinkResolver(resolveLinkInteractor, router, LayoutProviderFactory.create(requireContext()))
        liveFeed = NewsFeedPresenter(newsUpdatesInteractor, detailsFactory, this, preferencesFacade)
        // The loader works on its job scheduler; the rows are shown on the main thread.
        detailsLoader = NewsDetailsPresenter({ params -> newsDetailsInteractor.loadDetails(params).observeOn(AndroidSchedulers.mainThread()) }, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(IdRes2.detailsRecyclerView)
        swipeRefresh = view.findViewById(IdRes2.swipeRefreshLayout)
        emptyStateView = view.findViewById(IdRes2.emptyStateView)
        val app = requireContext().applicationContext as CoreApp
        // A new adapter is made for each view, with this fragment filling several of its listener
        // slots.
        adapter = NewsDetailsAdapter(
            this, this, this, testController, yesNoTestController, viewsCounter, preferencesFacade.getUserRecord() ?: textScale,
            pollDataInteractor, sendPollDataInteractor, authFacade, Glide.with(this), appRateController,
            autoController, articleVotesController, listStateController, audioController, {},
            NativeAdManager(app), app.adsStorage, ListenerRegistry(), NativeAdManager(app), adsUnitStorage,
            0, this, pollImagesController
        )
        // The adapter's state is restored before it is attached. savedInstanceState is null on the
        // first creation.
        adapter?.restoreState(savedInstanceState)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // Pull to refresh loads with refresh set to true. The first load and the error button use
        // false.
        swipeRefresh?.setOnRefreshListener { load(true) }
        // A view made again (the tab or the page back on screen) shows the details already loaded.
        detailsLoader.getDetails()?.let { showDetails(it) } ?: load(false)
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? MenuListenerHost)?.addMenuListener(this)
        (parentFragment as? ResumeListener)?.onNewsDetailsResumed()
        // This covers details that arrived before the page resumed. showDetails covers the other
        // order through isResumed.
        markRead()
    }

    /**
     * The menu listener added in onResume is removed before super.onPause, so a MenuListenerHost
     * parent only reaches pages between onResume and onPause.
     */
    override fun onPause() {
        (parentFragment as? MenuListenerHost)?.removeMenuListener(this)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter writes its own state into the same bundle that restoreState reads in
        // onViewCreated.
        adapter?.saveState(outState)
    }

    override fun onDestroyView() {
        // The adapter is detached so it goes with the view. The presenters stay, and onViewCreated
        // reuses their details.
        recyclerView?.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Loading, link resolving, the live feed and pending calls stop only when the fragment
        // itself goes, not with its view.
        detailsLoader.cancelLoading()
        linkResolver.cancelResolving()
        subscriptions.dispose()
        liveFeed.dispose()
        super.onDestroy()
    }

    private fun load(refresh: Boolean) {
        // For example, id 0 with alias "x" sends null and "x", while id 42 sends 42 whatever the
        // alias is.
        detailsLoader.load(DetailsParams(newsId.takeIf { it != 0L }, newsAlias, categoryId, refresh))
    }

    // region details loading

    override fun clearDetails() {
        // Shows the empty-state loader over an invisible list.
        details = null
        emptyStateView?.visibility = View.VISIBLE
        emptyStateView?.showLoading(true)
        recyclerView?.visibility = View.INVISIBLE
    }

    override fun showDetails(newsDetails: DetailsContainer) {
        // Kept so that a recreated view, the menu and the row actions can use it.
        details = newsDetails
        // The test rows of the article read their question count and result bands from here.
        testController.setSettings(Settings2(newsDetails.details.totalTestCount, newsDetails.details.testResults))
        emptyStateView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        // The rows, with the live posts polled since the last load merged in.
        liveFeed.onNewsLoaded(PreparedNewsDetails(newsDetails.details, emptyList(), emptyList()), adsCallback())
        // A live translation polls for new posts every 15 seconds (GET_POSTS).
        if (newsDetails.details.isStarted) liveFeed.loadUpdates(newsDetails.details.id, categoryId,
            System.currentTimeMillis(), newsDetails.details.posts.map { it.id }.toMutableSet())
        // viewsCounter is the same object the adapter received.
        viewsCounter.setCount(newsDetails.details.viewsCount)
        // The footer's reactions: the counts of this record and the reader's own reaction.
        articleVotesController.onItemSelected(newsDetails.details.id, newsAlias ?: "", categoryId)
        // favoriteItem may still be null here. If so, onCreateMenu applies the state when it
        // builds the menu.
        setFavoriteIcon(newsDetails.details.isFavorite, favoriteItem)
        // A page that is already resumed won't get onResume for these details, so the read is
        // reported here.
        if (isResumed) markRead()
    }

    /** The record is read once per opening, when its page is first shown: a pager resumes only its current page. */
    private fun markRead() = details?.takeUnless { markedRead }?.let {
        // The flag is set before the call, so a failed request is not retried. Its errors are
        // ignored.
        markedRead = true
        subscriptions.add(readNewsInteractor.execute(TimestampedCode(categoryId, it.details.id)).subscribe({ }, { }))
    }

    /**
     * The second value is whether the user is registered; openPhoto builds the same callback.
     */
    private fun adsCallback() = AdsInjectingListCallback(0, preferencesFacade.isRegistered())

    override fun clearItems() {
        adapter?.setItems(emptyList())
    }

    override fun showItems(details: PreparedNewsDetails) {
        // The comments button (CommentButtonAdapterDelegate) closes the article where the app takes comments.
        val commentsButton = if ((requireContext().applicationContext as CoreApp).appConfig.commentsEnabled())
            // The button carries the comments link, empty when absent, and the comment count.
            listOf(CommentButtonItem(details.details.urlComments.orEmpty(), details.details.commentsCount)) else emptyList()
        // The button is appended after the article rows.
        adapter?.setItems(details.items + commentsButton)
        // A full rebind, since the whole list is replaced.
        adapter?.notifyDataSetChanged()
    }

    override fun scrollToPosition(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    /** New live posts arrived: the article is loaded again, and the list scrolls to the first of them. */
    override fun showNewItemsCount(size: Int) = load(true)

    override fun showError(error: Throwable) {
        // Stops the refresh spinner and swaps the list for the empty-state message.
        swipeRefresh?.isRefreshing = false
        recyclerView?.visibility = View.INVISIBLE
        emptyStateView?.visibility = View.VISIBLE
        // Only NoInternetConnectionException gets the connection icon and text. Any other error
        // gets the generic ones.
        val noConnection = error is NoInternetConnectionException
        emptyStateView?.setViewData(
            if (noConnection) DrawableResources.connection_icon else DrawableResources.error_icon,
            if (noConnection) StringRes.network_error else StringRes.news_loading_error,
            StringRes.load_again,
            object : EmptyStateView.ButtonClickListener {
                // The retry button loads without refresh, like the first load.
                override fun onButtonClicked() = load(false)
            }
        )
    }

    override fun showErrorLabel(visible: Boolean, error: Throwable?) {
        // A label error only shows a toast, and hiding the label does nothing.
        if (visible) ToastUtils.show(requireContext(), getString(StringRes.news_loading_error))
    }

    override fun setLoading(loading: Boolean) {
        swipeRefresh?.isRefreshing = loading
    }

    // endregion

    // region menu

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This is the fragment's own menu. The host's menu goes through the same onCreateMenu.
        onCreateMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        onItemSelected(item) || super.onOptionsItemSelected(item)

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.news_details_menu, menu)
        // Kept so that showDetails and toggleFavorite can update the icon later.
        favoriteItem = menu.findItem(IdRes2.favorite)
        // Before details load, the icon shows not-favourite.
        setFavoriteIcon(details?.details?.isFavorite ?: false, favoriteItem)
    }

    override fun onItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        IdRes2.favorite -> {
            toggleFavorite()
            true
        }
        IdRes2.share -> {
            // Shares the display URL. With no details yet, the item still counts as handled.
            details?.details?.let { ToastUtils.shareText(requireContext(), it.displayUrl) }
            true
        }
        else -> false
    }

    private fun toggleFavorite() {
        // With no details yet, there is nothing to toggle.
        val current = details?.details ?: return
        val favorite = !current.isFavorite
        subscriptions.add(favoriteInteractor
            .setFavorite(SetFavoriteParams(isFavorite = favorite, id = current.id))
            .subscribe({
                // The local flag flips only after the call succeeds, so a failure leaves the state
                // and the icon as they were.
                current.isFavorite = favorite
                setFavoriteIcon(favorite, favoriteItem)
            }, { ToastUtils.show(requireContext(), getString(StringRes.something_went_wrong)) }))
    }

    // endregion

    // region rows' clicks

    override fun onLinkSelected(link: String) = linkResolver.resolveLink(link, "")

    override fun openAuthor(authorSlug: String?) {
        // The slug is resolved like any link, and a null slug does nothing.
        authorSlug?.let { linkResolver.resolveLink(it, "") }
    }

    override fun showLink(link: String?, isExternal: Boolean) = openLink(link)

    override fun openLink(url: String?) {
        url?.let { linkResolver.resolveLink(it, "") }
    }

    override fun onFeedbackClick(feedbackItem: FeedbackItem) {
        // Email is used when it is not empty. Otherwise the phone is dialled, and a null phone
        // does nothing.
        if (feedbackItem.email.isNotEmpty()) openEmail(feedbackItem.email) else onPhoneClick(feedbackItem.phone)
    }

    override fun onPhoneClick(phone: String?) {
        // ACTION_DIAL opens the dialler with the number filled in; it does not place the call.
        phone?.let { startExternal(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
    }

    override fun openEmail(email: String?) {
        // SENDTO with a mailto: uri is answered by mail apps.
        email?.let { startExternal(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it"))) }
    }

    override fun closeScreen() = router.exit()

    override fun onBack() = router.exit()

    override fun share(shareText: String?, link: String?, partner: String?) {
        // Null parts are dropped and the rest joined with a space, so text "A" and link "B" give
        // "A B".
        ToastUtils.shareText(requireContext(), listOfNotNull(shareText, link).joinToString(" "))
    }

    override fun onSocialNetworkClick(link: String?) {
        link?.let { startExternal(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun onTagClick(tagSlug: String?) = openLink(tagSlug)

    override fun onPollAnswerClick(pollId: Int, answer: String?, poll: View?) {
        // A poll row votes through its own PollPresenter; this only keeps the row on screen.
        poll?.let { recyclerView?.getChildAdapterPosition(it)?.takeIf { p -> p >= 0 }?.let { p -> recyclerView?.scrollToPosition(p) } }
    }

    override fun openRubric(rubricSlug: String?) = openLink(rubricSlug)

    override fun openDetailsItem(items: DetailsItem?) {
        // Opens the gallery at the photo's position in the article.
        items?.let { openPhoto(it.content.position, it.content.imageUrl, null) }
    }

    /**
     * Uses the slug when there is one, otherwise the id as text, so 42 becomes "42".
     */
    override fun openArticle(articleId: Long, articleSlug: String?) =
        openLink(articleSlug ?: articleId.toString())

    override fun openPhotoGallery(link: String?) = openLink(link)

    override fun openComments(articleId: Long, pageLink: String?) =
        router.navigateTo(commentsScreen(CommentListParams(articleId, 0, 0)))

    override fun onRubricSelected(rubricId: Long, rubricName: String) = openLink(rubricName)

    override fun onFormatSelected(formatId: Long, formatName: String) = openLink(formatName)

    override fun openPhoto(position: Int, url: String, view: View?) {
        // The article rows are rebuilt in default order only to collect their images. Without
        // details, no gallery opens.
        val images = details?.let { detailsFactory.build(it, ListOrder.DEFAULT, AdsInjectingListCallback(0, preferencesFacade.isRegistered()), preferencesFacade).images }
            ?: return
        // The gallery screen opens only when saving the list reports true. Errors are ignored.
        subscriptions.add(galleryListInteractor.saveGallery(images, position)
            .subscribe({ if (it) router.navigateTo(NewsScreens.gallery()) }, { }))
    }

    override fun openVideo(url: String) = router.navigateTo(NewsScreens.video(url))

    override fun openDocument(document: DocumentDetailItem) {
        // Passes the document URL to an app that can view it. If there is no such app,
        // startExternal shows a toast.
        startExternal(Intent(Intent.ACTION_VIEW, Uri.parse(document.url)))
    }

    override fun openInstagram(url: String) = startExternal(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun openLogo(url: String) = openLink(url)

    override fun loadFrame(url: String) = router.navigateTo(NewsScreens.frame(url))

    override fun loadFrameWithYoutube(url: String, youtubeInstalled: Boolean) {
        // With the YouTube app installed, the URL is opened externally. Without it, the frame
        // screen shows it.
        if (youtubeInstalled) startExternal(Intent(Intent.ACTION_VIEW, Uri.parse(url))) else loadFrame(url)
    }

    override fun onTabSwitched() {
        // Works only with loaded details; the live feed gets the current details again with the
        // ads callback.
        details?.let { liveFeed.toggleSortOrder(PreparedNewsDetails(it.details, emptyList(), emptyList()), adsCallback()) }
    }

    override fun authorize() = openAuthorization()

    override fun onErrorInTextSelected(selectedText: String, beforeText: String, afterText: String) {
        // The mistake report needs the article's URL and title, so it waits for details.
        val article = details?.details ?: return
        router.navigateTo(NewsScreens.sendMistake(selectedText, beforeText, afterText, article.displayUrl, article.title))
    }

    override fun onStatusCode(statusCode: Int) {
        // Any status other than 200 shows a generic error toast, and 200 shows nothing.
        if (statusCode != 200) ToastUtils.show(requireContext(), getString(StringRes.something_went_wrong))
    }

    override fun onPayload(status: Long, detail: String?) {
        // The detail text is shown as it is, and a null detail shows nothing.
        detail?.let { ToastUtils.show(requireContext(), it) }
    }

    /**
     * Opens the gallery at position 0 of the article's images.
     */
    override fun openImage(pollId: Long, url: String, view: View) = openPhoto(0, url, view)

    override fun showResults(answerId: Int) {
        // Rebinds every row so the results appear.
        adapter?.notifyDataSetChanged()
    }

    override fun openAuthorization() {
        ToastUtils.show(requireContext(), getString(StringRes.authorize_to_vote))
    }

    /** A picture poll's answer tapped: the vote presenter sends it (PUT_IMAGES_POLLS_VOTE); the row shows the server's answer. */
    override fun selectAnswer(answerId: Long, actionText: String) {
        val items = adapter?.items ?: return
        // Finds the picture poll row that holds this answer id. No match ends the vote before
        // anything is sent.
        val at = items.indexOfFirst { it is ImagesPollItem && it.answers.any { a -> a.id == answerId } }
        if (at < 0) return
        // Falls back to the argument id before details have loaded.
        analytics.setVoteParams(details?.details?.id ?: newsId, categoryId, (items[at] as ImagesPollItem).id)
        subscriptions.add(analytics.sendVote(answerId).subscribe({ poll ->
            // The chosen answer shows the message its poll gives after a vote (AnswerPicturesDelegate).
            poll.answers.find { it.id == answerId }?.isMessageLaterVisible = true
            // The returned poll replaces the row in place, and only that row is rebound.
            items[at] = poll
            adapter?.notifyItemChanged(at)
        }, { }))
    }

    private fun startExternal(intent: Intent) {
        // startActivity throws when no app can handle the intent.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // In that case a toast is shown instead.
            ToastUtils.show(requireContext(), getString(StringRes.error_call_app_not_found))
        }
    }

    // endregion

    // region comments block of the article

    private var commentsPage = 1
    /**
     * The default is descending, and setSortOrder changes it by ordinal.
     */
    private var commentsOrder: SortOrder = SortOrder.DESCENDING

    /** The index of the comments' sort order (SortOrder), as the comments block reads it. */
    override fun getSortOrder(): Int = commentsOrder.ordinal

    override fun getComment(): SortOrder = commentsOrder

    override fun clear() {
        // clear starts the comments over at page 1.
        commentsPage = 1
    }

    /**
     * Refreshing, removing, hiding and deleting comments, and changing their sort order, all
     * reload the whole article with refresh.
     */
    override fun refresh() = load(true)

    override fun removeComment(commentId: Long) = refresh()

    /**
     * A single comment opens the full comments list of the article.
     */
    override fun openComment(commentId: Long) = openComments(details?.details?.id ?: newsId, details?.details?.urlComments)

    override fun setVoteState(commentId: Long, wasVoted: Boolean) {
        adapter?.notifyDataSetChanged()
    }

    /** The comments button's tap, with the record's comments link. */
    override fun openCommentsByUrl(url: String) = openComments(details?.details?.id ?: newsId, url)

    override fun setPage(page: Int) {
        commentsPage = page
    }

    override fun setSortOrder(value: Int) {
        // An ordinal outside SortOrder, such as −1, keeps the current order but still reloads.
        commentsOrder = SortOrder.values().getOrNull(value) ?: commentsOrder
        refresh()
    }

    override fun hideComment(commentId: Long) = refresh()

    override fun deleteComment(l: Long) = refresh()

    // endregion

    /** The pending vote in this article's picture polls, made by the signed-in user. */
    private val pollImagesController = object : PollImagesController {
        // Starts empty, and reset stores whatever key it is given.
        override var key: String = ""

        override fun getCurrentUserId(): Long = preferencesFacade.getUserId().toLong()

        override fun reset(key: String) {
            this.key = key
        }
    }

    companion object {
        /**
         * Argument keys: invoke writes them and onCreate reads them back.
         */
        private const val EXTRA_NEWS_ID = "extra_news_id"
        private const val EXTRA_NEWS_ALIAS = "extra_news_alias"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_NESTED = "extra_nested"

        /**
         * Lets callers write NewsDetailsFragment(id, alias, category, nested); newInstance gives
         * the same result.
         */
        operator fun invoke(newsId: Long, newsAlias: String?, categoryId: Int, isNested: Boolean): NewsDetailsFragment =
            NewsDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong(EXTRA_NEWS_ID, newsId)
                    putString(EXTRA_NEWS_ALIAS, newsAlias)
                    putInt(EXTRA_CATEGORY_ID, categoryId)
                    putBoolean(EXTRA_NESTED, isNested)
                }
            }

        fun newInstance(newsId: Long, newsAlias: String?, categoryId: Int, isNested: Boolean): NewsDetailsFragment =
            invoke(newsId, newsAlias, categoryId, isNested)
    }
}
