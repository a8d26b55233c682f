/*
 * Shows the news digest screen: a swipe-to-refresh list fed by FeedAdapter2, an empty-state view
 * for loading and fatal errors, an offline banner for soft errors, and an all-news button that
 * slides away on downward scrolls. The Moxy presenter is built in createPresenter from injected
 * collaborators and the fragment arguments. It drives the view through callbacks such as
 * showDigest, showError and the navigate methods, and adapter and menu clicks go back to it
 * through the listener overrides. Arguments and injection happen in onCreate, views are bound in
 * onViewCreated, and every view reference is dropped in onDestroyView. Views picked on click are
 * kept in sharedView and sharedImage for the scene transitions into the gallery and stories
 * screens.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ads.NativeAdManager
import ru.fenroria.news.lib.core.entity.PlaybackControls
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.news.presentation.presenter.DigestFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.activity.DigestPhotoActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.DigestVideoActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity
import ru.fenroria.news.lib.news.presentation.ui.adapter.FeedAdapter2
import ru.fenroria.news.lib.news.presentation.ui.adapter.ScrollPositionStore
import ru.fenroria.news.lib.news.presentation.ui.widget.MenuListener
import ru.fenroria.news.lib.news.presentation.ui.widget.MenuPopup
import ru.fenroria.news.lib.news.presentation.ui.widget.MigrationDialog
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore
import ru.fenroria.news.lib.news.presentation.utils.isAppNeverUpdated
import ru.fenroria.news.lib.news.presentation.utils.setNavBarLogo
import ru.fenroria.news.lib.news.presentation.view.DigestFragmentView
import unnamed.AdInserter
import unnamed.DeviceLayout
import unnamed.DeviceType2
import unnamed.DigestModel
import unnamed.DrawableResources
import unnamed.FeedItem
import unnamed.HasSubscription
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.LayoutProviderFactory
import unnamed.LinkSelectionListener
import unnamed.ListCallback
import unnamed.ListItem
import unnamed.MenuContainer
import unnamed.MenuRes
import unnamed.MenuUseCase
import unnamed.NativeAdInserter
import unnamed.ProgressReporter
import unnamed.Router
import unnamed.RubricItem
import unnamed.SectionClickListener
import unnamed.SettingsStore2
import unnamed.StateHolder
import unnamed.StoriesInteractor
import unnamed.TheDayBundleSaver
import unnamed.ColorRes
import unnamed.StringRes
import unnamed.ItemObservable
import unnamed.CommentsPresenter
import unnamed.MigrationInteractor
import unnamed.DigestInteractor
import unnamed.VideoBundleSaver
import unnamed.StoriesHelper
import unnamed.StoriesController
import unnamed.getCoreComponent
import unnamed.LinkResolver
import unnamed.isLandscape
import unnamed.isTablet
import unnamed.logError
import unnamed.setVisible

class DigestFragment :
    BaseViewFragment(),
    DigestFragmentView,
    HasSubscription,
    SectionClickListener,
    MenuListener,
    LinkSelectionListener {
    /**
     * Slides the all-news button out on downward scrolls (positive dy) and back in on upward ones;
     * the isStarted checks keep a running animator from being restarted, so a burst of scroll
     * events starts it once.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && allNewsButton?.visibility == View.VISIBLE &&
                hideButtonAnimator?.isStarted == false
            ) {
                // The return skips the show check below; a null hideButtonAnimator already fails
                // the isStarted == false test, so this block only runs with a live animator.
                hideButtonAnimator?.run {
                    start()
                    return
                }
            }
            // Example: dy = -8 while the button is hidden and the show animation is idle starts
            // it; a following dy = -3 finds the button already visible and does nothing.
            if (dy < 0 &&
                allNewsButton?.visibility != View.VISIBLE &&
                showButtonAnimator?.isStarted != true
            ) {
                showButtonAnimator?.start()
            }
        }
    }

    @Inject
    lateinit var setPhotoBundleInteractor: TheDayBundleSaver

    @Inject
    lateinit var setVideoBundleInteractor: VideoBundleSaver

    @Inject
    lateinit var getDigestInteractor: DigestInteractor

    @Inject
    lateinit var commentsSettings: CommentsController

    @Inject
    lateinit var resolveNewsLinkInteractor: LinkResolver

    @Inject
    lateinit var getMigrationInteractor: MigrationInteractor

    @Inject
    lateinit var getStoriesInteractor: StoriesInteractor

    @Inject
    lateinit var getMenuInteractor: MenuUseCase

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var eventBus: StateHolder

    @Inject
    lateinit var autoController: CommentsPresenter

    @Inject
    lateinit var hotNewController: ItemObservable

    @Inject
    lateinit var storiesController: StoriesController

    @Inject
    lateinit var preferencesFacade: SettingsStore2

    @Inject
    lateinit var interstitialAdStore: InterstitialAdStore

    @Inject
    lateinit var sharedElementObserver: ProgressReporter

    /**
     * Passed to the presenter at creation; empty when no argument was given.
     */
    private lateinit var rubricName: String
    /**
     * Filled by readArguments and replaced by showSearchTitle; an empty value puts the logo in the
     * action bar instead of a title.
     */
    private lateinit var title: String
    /**
     * Becomes the presenter's titleEnabled flag.
     */
    private var searchTitle: Boolean = false

    @InjectPresenter
    lateinit var presenter: DigestFragmentPresenter

    private var recyclerView: RecyclerView? = null
    private var newsAdapter: FeedAdapter2? = null
    private var toolbar: Toolbar? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var allNewsButton: MaterialButton? = null
    private var offlineLayout: FrameLayout? = null
    private var emptyStateView: EmptyStateView? = null
    private var errorText: TextView? = null
    /**
     * Set only inside createPresenter, to the negation of isAppNeverUpdated, and used there as
     * storiesEnabled.
     */
    private var isPhone: Boolean? = null

    /**
     * Image view of the last story tapped in the list; navigateToStories animates from it and does
     * nothing while it is null.
     */
    var sharedImage: ImageView? = null
        private set
    /**
     * Last view handed over for the photo transition, either by the adapter's onSharedViewChanged
     * or by onSectionItemClicked; navigateToGallery maps it as the shared element.
     */
    var sharedView: View? = null

    /**
     * Resolved once, on first use in createPresenter, so the ad inserter matches the screen type
     * at that moment: phones get NativeAdInserter, both tablet orientations get AdInserter with
     * the application context.
     */
    private val adapterProvider: ListCallback<ListItem> by lazy {
        when (getScreenType()) {
            DeviceType2.PHONE -> NativeAdInserter(preferencesFacade)
            else -> AdInserter(requireContext().applicationContext, preferencesFacade)
        }
    }

    /**
     * Built in setupSideMenu only when the toolbar exists; while null, the overflow menu calls do
     * nothing.
     */
    private var toolbarController: MenuPopup? = null

    override val layoutRes: Int = LayoutIds.fragment_digest
    /**
     * Passed to the adapter as its listStateController; it belongs to the fragment instance, so it
     * outlives view recreation.
     */
    private val itemPool = ScrollPositionStore()

    /**
     * Both animators target allNewsButton and exist only between initButtonAnimators and
     * onDestroyView.
     */
    private var hideButtonAnimator: ObjectAnimator? = null
    private var showButtonAnimator: ObjectAnimator? = null

    /**
     * Must run after setupAllNewsButton, because ofFloat captures the button reference when the
     * animator is built; a null button gives an animator with no target.
     */
    private fun initButtonAnimators() {
        // Hide moves the button 350 px down over 250 ms and hides it only once the slide finishes,
        // so it stays visible while it moves.
        hideButtonAnimator = ObjectAnimator.ofFloat(allNewsButton, View.TRANSLATION_Y, 0f, 350f).apply {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    allNewsButton?.run { setVisible(this, false) }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
        // Show reverses the path from 350 to 0 and makes the button visible as the animation
        // starts, so the slide-in is seen from its first frame.
        showButtonAnimator = ObjectAnimator.ofFloat(allNewsButton, View.TRANSLATION_Y, 350f, 0f).apply {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    allNewsButton?.run { setVisible(this, true) }
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * The button starts hidden and showDigest reveals it once content arrives. recyclerView must
     * already be set here, since the scroll listener is attached to it.
     */
    private fun setupAllNewsButton(view: View) {
        allNewsButton = view.findViewById(IdRes2.allNewsButton)
        allNewsButton?.run { setVisible(this, false) }
        // Tablets in landscape get no button at all
        if (isTablet(requireContext())) {
            if (!isLandscape(requireContext())) {
                allNewsButton?.setOnClickListener { openNewsListTablet(it) }
                recyclerView?.addOnScrollListener(scrollListener)
            }
        } else {
            allNewsButton?.setOnClickListener { openNewsList(it) }
            recyclerView?.addOnScrollListener(scrollListener)
        }
    }

    /**
     * Builds the feed adapter with this fragment as section and widget listener and with
     * controllers taken from the presenter, so the presenter must already exist when onViewCreated
     * runs.
     */
    private fun setupRecyclerView(view: View, bundle: Bundle?) {
        recyclerView = view.findViewById(IdRes2.detailsRecyclerView)
        val pool = RecyclerView.RecycledViewPool()
        // adsLoader becomes the adapter's adsStorage argument and the app's adsStorage becomes its
        // adsConfig; the cast requires the application to be a CoreApp.
        val adsLoader = NativeAdManager(requireContext().applicationContext)
        val adsStorage = (requireContext().applicationContext as CoreApp).adsStorage
        newsAdapter = FeedAdapter2(
            recycledViewPool = pool,
            onSectionClickListener = this,
            onWidgetClickListener = this,
            adsStorage = adsLoader,
            adsConfig = adsStorage,
            feedController = presenter.getFeedController(),
            autoController = presenter.getAutoController(),
            layoutStrategy = getLayoutMode(),
            listStateController = itemPool,
            glide = Glide.with(this),
            sharedElementObserver = sharedElementObserver,
            onSharedViewChanged = { sharedView = it },
            index = preferencesFacade.getUserId(),
            hotNewController = presenter.getHotNewController(),
            storiesController = presenter.getStoriesController(),
        )
        // Restores adapter state written by onSaveInstanceState; the bundle is null on a first
        // creation.
        newsAdapter?.restoreState(bundle)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = newsAdapter
    }

    private fun setupSwipeRefresh(view: View) {
        refreshLayout = view.findViewById(IdRes2.swipeRefreshLayout)
        refreshLayout?.setOnRefreshListener { onRefresh() }
        refreshLayout?.setColorSchemeColors(ContextCompat.getColor(requireContext(), ColorRes.colorAccent))
        refreshLayout?.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), ColorRes.white))
    }

    /**
     * With an empty title the bar shows the logo and no title; otherwise it shows the title with
     * an up arrow, where setHomeAsUpIndicator(0) falls back to the theme's default indicator. The
     * casts require an AppCompatActivity host.
     */
    private fun setupActionBar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.run {
            if (this@DigestFragment.title.isEmpty()) {
                setNavBarLogo()
                setDisplayShowTitleEnabled(false)
            } else {
                setHomeAsUpIndicator(0)
                setTitle(this@DigestFragment.title)
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }
        }
        setupSideMenu()
    }

    /**
     * Each call creates a fresh MenuPopup anchored to the toolbar, replacing any earlier one.
     */
    private fun setupSideMenu() {
        toolbar?.let {
            toolbarController = MenuPopup.factory.create(requireContext(), it, this)
        }
    }

    /**
     * Missing arguments fall back to empty strings and false, the same values newInstance uses by
     * default.
     */
    private fun readArguments() {
        rubricName = arguments?.getString(ARG_RUBRIC_NAME, "") ?: ""
        title = arguments?.getString(ARG_TITLE, "") ?: ""
        searchTitle = arguments?.getBoolean(ARG_SEARCH_TITLE, false) ?: false
    }

    /**
     * Phone wins over orientation: any non-tablet is PHONE, and a tablet is split by orientation,
     * so UNKNOWN is never returned here.
     */
    private fun getScreenType(): DeviceType2 {
        return when {
            !isTablet(requireContext()) -> DeviceType2.PHONE
            isLandscape(requireContext()) -> DeviceType2.TABLET_LAND
            else -> DeviceType2.TABLET_PORT
        }
    }

    /**
     * Maps the screen type one to one onto the adapter's layout mode; the UNKNOWN branch keeps the
     * when exhaustive.
     */
    private fun getLayoutMode(): DeviceLayout {
        return when (getScreenType()) {
            DeviceType2.TABLET_PORT -> DeviceLayout.TABLET_PORT
            DeviceType2.TABLET_LAND -> DeviceLayout.TABLET_LAND
            DeviceType2.PHONE -> DeviceLayout.PHONE
            DeviceType2.UNKNOWN -> DeviceLayout.DEFAULT
        }
    }

    /**
     * Darkens the window background while this view exists; onDestroyView switches it back to the
     * light color.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? Activity)?.window?.decorView?.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.background_dark))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Detaches listeners, adapter and layout manager and drops every view reference, so nothing
     * from the destroyed hierarchy stays reachable from the fragment. The animators are cancelled
     * before allNewsButton is nulled.
     */
    override fun onDestroyView() {
        recyclerView?.clearOnScrollListeners()
        recyclerView?.adapter = null
        recyclerView?.layoutManager = null
        newsAdapter = null
        showButtonAnimator?.cancel()
        showButtonAnimator = null
        hideButtonAnimator?.cancel()
        hideButtonAnimator = null
        recyclerView = null
        toolbar = null
        refreshLayout = null
        allNewsButton = null
        offlineLayout = null
        emptyStateView = null
        errorText = null
        sharedImage = null
        sharedView = null
        toolbarController = null
        (activity as? Activity)?.window?.decorView?.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.background_light))
        super.onDestroyView()
    }

    /**
     * Soft error path used while content stays on screen: it stops the spinner, keeps
     * pull-to-refresh available and shows the offline banner with a message. Only errors other
     * than NoInternetConnectionException are logged.
     */
    override fun showErrorLabel(error: Throwable) {
        refreshLayout?.isRefreshing = false
        refreshLayout?.isEnabled = true

        val errorOnConnection = error is NoInternetConnectionException
        val errorText = when {
            errorOnConnection -> {
                requireContext().resources.getString(StringRes.network_error)
            }
            else -> {
                requireContext().resources.getString(StringRes.news_loading_error)
            }
        }
        if (!errorOnConnection) {
            logError(error, "NewsDigest label error", "failed to load a digest")
        }
        // this.errorText is the banner's TextView; the local errorText above shadows it and holds
        // the message.
        this.errorText?.text = errorText
        offlineLayout?.visibility = View.VISIBLE
    }

    override fun hideErrorLabel() {
        offlineLayout?.visibility = View.GONE
    }

    /**
     * Loading state: hides the banner and the button, turns off pull-to-refresh and shows the
     * empty-state view's progress.
     */
    override fun onStart2() {
        offlineLayout?.run { setVisible(this, false) }
        allNewsButton?.run { setVisible(this, false) }
        refreshLayout?.isEnabled = false
        recyclerView?.run { setVisible(this, true) }
        emptyStateView?.run { setVisible(this, true) }
        emptyStateView?.showLoading(true)
    }

    /**
     * Only toggles the spinner; whether refresh is enabled is left to the other view callbacks.
     */
    override fun showLoadingLabel(loading: Boolean) {
        refreshLayout?.isRefreshing = loading
    }

    /**
     * Fatal error path with no content: the list becomes INVISIBLE, keeping its layout space, and
     * the empty-state view offers a retry that calls presenter.reload. Connection errors get their
     * own icon and text and are not logged.
     */
    override fun showError(error: Throwable) {
        offlineLayout?.visibility = View.GONE
        refreshLayout?.isRefreshing = false
        refreshLayout?.isEnabled = false
        recyclerView?.visibility = View.INVISIBLE
        emptyStateView?.visibility = View.VISIBLE
        allNewsButton?.run { setVisible(this, false) }
        if (error is NoInternetConnectionException) {
            emptyStateView?.setViewData(
                DrawableResources.connection_icon,
                StringRes.network_error,
                StringRes.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.reload()
                    }
                },
            )
        } else {
            emptyStateView?.setViewData(
                DrawableResources.error_icon,
                StringRes.news_loading_error,
                StringRes.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.reload()
                    }
                },
            )
            logError(error, "NewsDigest error", "failed to show a digest")
        }
    }

    /**
     * Handles results from the stories and photo screens. RESULT_PHOTO equals RESULT_VIDEO, so the
     * second branch runs for any OK result with request code 101, including those from the gallery
     * and video screens, and opens the returned target url when present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_STORY &&
            (data != null)
        ) {
            // The link may be null; it is passed to searchAndOpen as is.
            val link: String? = data.getStringExtra("extra link")
            presenter.searchAndOpen(link, "")
        }
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_PHOTO) {
            data?.getStringExtra("extra target url")?.let {
                presenter.searchAndOpen(it, "")
            }
        }
    }

    /**
     * Called by the Moxy binder to build the presenter; it reads rubricName, searchTitle, the
     * injected fields and adapterProvider, so readArguments and injection in onCreate must have
     * run first.
     */
    @ProvidePresenter
    fun createPresenter(): DigestFragmentPresenter {
        // Example: isAppNeverUpdated returning true gives isPhone false, so stories are disabled.
        // isPhone is assigned on this line, so the !! below always finds a value.
        isPhone = !isAppNeverUpdated(requireContext())
        return DigestFragmentPresenter(
            rubricName = rubricName,
            router = router,
            getDigestInteractor = getDigestInteractor,
            getMigrationInteractor = getMigrationInteractor,
            setPhotoBundle = setPhotoBundleInteractor,
            setVideoBundle = setVideoBundleInteractor,
            eventBus = eventBus,
            navigationController = LayoutProviderFactory.create(requireContext()),
            adsHandler = adapterProvider,
            feedController = StoriesHelper(),
            autoController = autoController,
            resolveNewsLinkInteractor = resolveNewsLinkInteractor,
            getMenuInteractor = getMenuInteractor,
            titleEnabled = searchTitle,
            hotNewController = hotNewController,
            preferencesFacade = preferencesFacade,
            interstitialAdStore = interstitialAdStore,
            storiesInteractor = getStoriesInteractor,
            storiesController = storiesController,
            storiesEnabled = isPhone!!,
        )
    }

    /**
     * Any exception from the base save or from the adapter's saveState is swallowed. The adapter
     * writes into the same bundle that setupRecyclerView later restores from.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)
            newsAdapter?.saveState(outState)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Loads on every start and passes the current screen type, so the presenter is asked again
     * after returning to the screen or rotating.
     */
    override fun onStart() {
        super.onStart()
        presenter.load(digestType = getScreenType())
    }

    private fun onRefresh() {
        presenter.reload()
    }

    private fun openNewsList(view: View) {
        presenter.openRubric(if (title.isNotEmpty()) title else getString(StringRes.news_title))
    }

    private fun openNewsListTablet(view: View) {
        presenter.openRubric(if (title.isNotEmpty()) title else getString(StringRes.news_title))
    }

    /**
     * Arguments and injection come before super.onCreate, so createPresenter finds rubricName and
     * the injected fields set even if the presenter is built during that call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        readArguments()
        activity?.getCoreComponent()?.injectDigest(this)
        super.onCreate(savedInstanceState)
    }

    override fun handleError(item: RubricItem) {
        presenter.selectRubric(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.digest_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun isSubscribed(): Boolean {
        return presenter.closeRubric()
    }

    /**
     * Content state: the list is shown, the empty view is gone and pull-to-refresh is on. The
     * button is shown under the same device rule setupAllNewsButton uses for wiring it.
     */
    override fun showDigest(item: DigestModel) {
        offlineLayout?.visibility = View.GONE
        refreshLayout?.isEnabled = true
        refreshLayout?.isRefreshing = false
        recyclerView?.visibility = View.VISIBLE
        emptyStateView?.visibility = View.GONE
        if (isTablet(requireContext())) {
            if (!isLandscape(requireContext())) {
                allNewsButton?.run { setVisible(this, true) }
            }
        } else {
            allNewsButton?.run { setVisible(this, true) }
        }

        // Items are replaced first, and the whole list is redrawn at the end through
        // notifyDataSetChanged.
        newsAdapter?.replaceItems(item)

        recyclerView?.recycledViewPool?.setMaxRecycledViews(
            0,
            5,
        )
        if (DeviceType2.TABLET_PORT == getScreenType() ||
            DeviceType2.TABLET_LAND == getScreenType()
        ) {
            // For view type 0, every device keeps up to 5 recycled views and tablets raise that
            // to 10.
            recyclerView?.recycledViewPool?.setMaxRecycledViews(
                0,
                10,
            )
        }
        newsAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns whatever each presenter call reports as the consumed flag; unknown ids go to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> presenter.closeRubric()
            IdRes2.sections -> presenter.consumeBack()
            IdRes2.search -> presenter.goBack()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSectionSelected(i: Int) {
        presenter.saveVideo(i)
    }

    /**
     * Shown through childFragmentManager under the tag migrationDialog.
     */
    override fun showMigrationDialog(type: Int) {
        MigrationDialog.factory.create(type).show(childFragmentManager, "migrationDialog")
    }

    /**
     * The safe cast makes this a no-op when the host activity is not a PlaybackControls.
     */
    override fun onMoreClicked() {
        (activity as? PlaybackControls?)?.skipNext()
    }

    override fun onRetryClicked() {
        (activity as? PlaybackControls?)?.stop()
    }

    /**
     * Replaces the title and rebuilds the action bar, so a non-empty title switches from logo mode
     * to titled mode, and a new side menu is created.
     */
    override fun showSearchTitle(title: String) {
        this.title = title
        setupActionBar()
    }

    override fun onFavoriteClick() {
        presenter.pause()
    }

    override fun handleResponse(themeItem: FeedItem) {
        presenter.selectTheme(themeItem)
    }

    /**
     * Order matters: recyclerView is set up first because setupAllNewsButton attaches the scroll
     * listener to it, the toolbar is bound before setupActionBar, and the button is set up before
     * initButtonAnimators.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupRecyclerView(view, savedInstanceState)
        toolbar = view.findViewById(IdRes2.toolbar)
        setupActionBar()
        setupSwipeRefresh(view)
        setupAllNewsButton(view)
        initButtonAnimators()

        emptyStateView = view.findViewById(IdRes2.emptyStateView)
        val offlineLabel = view.findViewById<View>(IdRes2.offlineLabel)
        // View.findViewById checks the view's own id first, so offlineLayout is offlineLabel
        // itself when that view carries the offlineLabel id.
        offlineLayout = offlineLabel.findViewById(IdRes2.offlineLabel)
        errorText = offlineLabel.findViewById(IdRes2.errorText)
    }

    /**
     * Both overflow menu calls do nothing when setupSideMenu found no toolbar.
     */
    override fun setOverflowMenuData(menu: MenuContainer) {
        toolbarController?.updateMenu(menu)
    }

    override fun showOverflowMenu(show: Boolean) {
        if (show) {
            toolbarController?.showAtAnchor()
        } else {
            toolbarController?.dismiss()
        }
    }

    /**
     * Hands playStories to postViewAction together with the value 1700.
     */
    override fun showTTT() {
        postViewAction(1700) {
            presenter.playStories()
        }
    }

    override fun onLinkSelected(link: String) {
        presenter.searchAndOpen(link, "")
    }

    override fun onSectionLinkClicked(link: String, title: String) {
        presenter.searchAndOpen(link, title)
    }

    override fun onSectionOpened(id: Long) {
        presenter.openNews(id)
    }

    override fun onSectionItemOpened(id: Long, title: String) {
        presenter.openNewsWithTitle(id, title)
    }

    override fun onSectionTitleClicked(link: String) {
        presenter.openLinkDirect(link)
    }

    /**
     * Keeps the tapped view for the gallery transition before the presenter saves the photo
     * bundle.
     */
    override fun onSectionItemClicked(position: Int, imageUrl: String, transitionView: View) {
        sharedView = transitionView
        presenter.savePhotoBundle(position, imageUrl)
    }

    override fun onSectionCommentsClicked(id: Long, title: String) {
        presenter.openDigest(id, title)
    }

    override fun navigateToVideo() {
        val intent = DigestVideoActivity.createIntent(requireContext())
        startActivityForResult(intent, RESULT_VIDEO)
    }

    /**
     * The exit callback maps the first requested shared-element name to sharedView when both
     * exist. With a sharedView, the transition is named by the shared_photo_id string; without
     * one, the gallery opens with a plain scene transition. The request code is RESULT_VIDEO.
     */
    override fun navigateToGallery() {
        val intent = DigestPhotoActivity.createIntent(requireContext())
        requireActivity().setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>,
            ) {
                if (sharedView != null && names.isNotEmpty()) {
                    sharedElements[names[0]] = sharedView!!
                }
            }
        })
        val options = if (sharedView != null) {
            ActivityOptions.makeSceneTransitionAnimation(
                activity,
                sharedView,
                getString(StringRes.shared_photo_id),
            ).toBundle()
        } else {
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        }
        startActivityForResult(intent, RESULT_VIDEO, options)
    }

    /**
     * Runs only when onSectionImageClicked has set sharedImage; otherwise nothing opens. The
     * result comes back to onActivityResult under RESULT_STORY.
     */
    override fun navigateToStories() {
        sharedImage?.run {
            val intent = Intent(requireContext(), NewStoriesActivity::class.java)
            requireActivity().setExitSharedElementCallback(
                SharedImageCallback(this),
            )
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                sharedImage,
                "shared_stories_id",
            ).toBundle()
            startActivityForResult(intent, RESULT_STORY, options)
        }
    }

    /**
     * Remembers the tapped image for navigateToStories before the presenter saves the stories
     * position.
     */
    override fun onSectionImageClicked(position: Int, imageView: ImageView, imageUrl: String, transitionName: String) {
        this.sharedImage = imageView
        presenter.saveStories(position)
    }

    override fun onHistoryClick() {
        presenter.resetMenu()
    }

    /**
     * Exit callback that maps the first requested shared-element name to a fixed image view; an
     * empty name list maps nothing.
     */
    class SharedImageCallback(private val view: ImageView) : SharedElementCallback() {
        override fun onMapSharedElements(
            names: MutableList<String>,
            sharedElements: MutableMap<String, View>,
        ) {
            if (names.isNotEmpty()) {
                sharedElements[names[0]] = view
            }
        }
    }

    companion object {
        private const val ARG_RUBRIC_NAME = "digest rubric name"
        private const val ARG_TITLE = "digest title"
        private const val ARG_SEARCH_TITLE = "search title"

        /**
         * RESULT_VIDEO and RESULT_PHOTO share the value 101, so onActivityResult cannot tell their
         * results apart by request code.
         */
        private const val RESULT_VIDEO = 101
        private const val RESULT_PHOTO = 101
        private const val RESULT_STORY = 104

        /**
         * Stores all three values in the arguments bundle under the keys readArguments reads; the
         * defaults give an untitled digest in logo mode.
         */
        fun newInstance(
            rubricName: String = "",
            title: String = "",
            search: Boolean = false,
        ): DigestFragment = DigestFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_RUBRIC_NAME, rubricName)
                putString(ARG_TITLE, title)
                putBoolean(ARG_SEARCH_TITLE, search)
            }
        }
    }
}
