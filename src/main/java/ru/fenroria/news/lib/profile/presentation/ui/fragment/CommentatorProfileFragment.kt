/*
 * Shows a commentator's profile: a header filled by ProfileBinder, plus comment and answer tabs in
 * a view pager, under a swipe-to-refresh and a collapsing app bar. The Moxy presenter drives the
 * screen through showLoading, showError, showUserProfile and showCount, and gets user actions from
 * the menu, the refresh gesture and the listener callbacks. A profile id of 0 marks the user's own
 * profile, which changes the title, adds the profile menu and is passed to the binder. The router,
 * facades and id are set in onAttach and onCreate, before the presenter is built. The view binding
 * and tabs exist only from onViewCreated to onDestroyView.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.comments.domain.entity.CommentsPager
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.profile.presentation.presenter.CommentatorProfileFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersFragment
import ru.fenroria.news.lib.profile.presentation.view.UserProfileFragmentView
import unnamed.AuthFacade
import unnamed.AuthRepository2
import unnamed.AnalyticsTrackers
import unnamed.ColorResources
import unnamed.CommentatorProfileBinding
import unnamed.DrawableIds
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.IdResources
import unnamed.ItemListener
import unnamed.LayoutResources
import unnamed.LinkResolver
import unnamed.MenuResources
import unnamed.Profile
import unnamed.Router
import unnamed.RouterProvider
import unnamed.SettingsStore2
import unnamed.StringResources
import unnamed.getComponent
import unnamed.commentsRepository

class CommentatorProfileFragment : BaseViewFragment(),
    UserProfileFragmentView,
    HasSubscription,
    ExchangeCallbacks,
    ProfileItemListener,
    ItemListener {

    /**
     * Read from the arguments in onCreate. It defaults to 0 when no id is given.
     */
    private var profileId: Long = 0

    /**
     * Stays null if neither the host activity nor the parent fragment supplies a router; it is
     * then passed to the presenter as null.
     */
    private var router: Router? = null

    @Inject
    lateinit var profileFacade: AuthRepository2

    @Inject
    lateinit var commentFacade: CommentsPager

    @Inject
    lateinit var authFacade: AuthFacade

    @Inject
    lateinit var preferencesFacade: SettingsStore2

    @Inject
    lateinit var resolveLinkInteractor: LinkResolver

    @Inject
    lateinit var commentsStore: CommentsController

    private var _binding: CommentatorProfileBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so presenter view callbacks that
     * touch it need a live view.
     */
    private val binding get() = _binding!!
    private var profileTabs: ProfileTabs? = null

    @InjectPresenter
    lateinit var presenter: CommentatorProfileFragmentPresenter

    @ProvidePresenter
    fun createPresenter(): CommentatorProfileFragmentPresenter {
        // Reads profileId, router and the injected facades, so onAttach and onCreate must have set
        // them first. The cast requires the application to be a CoreApp.
        val tracker = (context?.applicationContext as CoreApp).coreComponent
        return CommentatorProfileFragmentPresenter(
            profileId,
            router,
            profileFacade,
            authFacade,
            resolveLinkInteractor,
            tracker.commentsRepository,
            preferencesFacade
        )
    }

    override val layoutRes = LayoutResources.fragment_commentator_profile

    private fun setupViewPager() {
        profileTabs = ProfileTabs(
            context = requireContext(),
            fragmentManager = childFragmentManager,
            binding.pager,
            binding.tabs
        ).apply { setupTabs() }
    }

    private fun setupSwipeRefresh() {
        // The local copy lets the app bar listener below keep using this binding instance.
        val binding = binding
        binding.swipeRefresh.apply {
            setOnRefreshListener { refreshChildren(this@CommentatorProfileFragment) }
            setColorSchemeColors(ContextCompat.getColor(requireContext(), ColorResources.colorAccent))
        }
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateRefreshEnabled(binding, appBarLayout, verticalOffset)
        })
    }

    /**
     * Child fragments are found by position: index 0 is taken as the comments tab and index 1 as
     * the answers tab, and a missing or differently typed fragment is skipped. Visible answer ids
     * are read before the selection is cleared and are then passed to removeAnswers. With no
     * answers tab, the presenter gets an empty list.
     */
    private fun refreshChildren(commentatorFragment: CommentatorProfileFragment) {
        val fragments = commentatorFragment.childFragmentManager.fragments
        val commentFragment = fragments.getOrNull(0) as? UserCommentsFragment
        val answersFragment = fragments.getOrNull(1) as? UserAnswersFragment

        val ids = answersFragment?.getVisibleAnswerIds() ?: emptyList()
        answersFragment?.clearSelection()

        commentatorFragment.presenter.removeAnswers(ids)
        commentFragment?.reloadComments()
        answersFragment?.updateLikes()
    }

    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded: an offset of 0 enables
     * it, and an offset of -40 after scrolling disables it. During a running refresh the enabled
     * state is left as it is.
     */
    private fun updateRefreshEnabled(binding: CommentatorProfileBinding, appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isEnabled = verticalOffset == 0
        }
    }

    /**
     * Runs from onViewCreated, so requireView finds a view. Making the toolbar the action bar
     * requires the host to be an AppCompatActivity.
     */
    private fun setupToolbar() {
        setHasOptionsMenu(true)
        val toolbar = requireView().findViewById<Toolbar>(IdResources.toolbar)
        val title =
            if (profileId == 0L) getString(StringResources.my_profile) else getString(StringResources.profile_title)
        toolbar.title = title
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, showCount does nothing because profileTabs is null.
        _binding = null
        profileTabs = null
    }

    override fun isSubscribed(): Boolean = presenter.goBack()

    /**
     * Injection and the id lookup come before super.onCreate, so createPresenter sees them. The
     * key must match the one newInstance writes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            getComponent(it)?.injectCommentatorProfile(this)
        }
        profileId = arguments?.getLong("extra profile_id") ?: 0
        super.onCreate(savedInstanceState)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (profileId == 0L) inflater.inflate(MenuResources.profile_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first; the parent fragment is used only when the activity is not
        // a RouterProvider.
        if (context is RouterProvider) router = context.router
        else if (parentFragment is RouterProvider) router = (parentFragment as RouterProvider).router

    }

    /**
     * Stops the refresh spinner and shows an error state whose button asks the presenter to
     * refresh. The error is also sent to analytics.
     */
    override fun showError(error: Throwable) {
        binding.apply {
            swipeRefresh.isRefreshing = false
            emptyStateView.isVisible = true
            emptyStateView.setViewData(
                DrawableIds.error_icon,
                StringResources.profile_loading_error,
                StringResources.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.refresh()
                    }
                })
            AnalyticsTrackers.trackError(error, "Profile error", "failed showing a profile")
        }
    }

    /**
     * The empty state view doubles as the loading indicator, and the swipe spinner is always
     * turned off.
     */
    override fun showLoading(show: Boolean) {
        binding.apply {
            emptyStateView.isGone = !show
            emptyStateView.showLoading(show)
            swipeRefresh.isRefreshing = false
        }
    }

    override fun showCount(count: Int) {
        profileTabs?.setAnswersCount(count)
    }

    override fun showUserProfile(userProfile: Profile) {
        val binder = ProfileBinder(binding)

        // The last argument is true only for the own profile. Every call also starts the presenter
        // observing comments once more.
        binder.bind(requireContext(), userProfile, profileId == 0L)

        val tracker = (context?.applicationContext as CoreApp).coreComponent
        presenter.observeComments(tracker.commentsRepository)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommentatorProfileBinding.bind(view)
        setupToolbar()
        setupViewPager()
        setupSwipeRefresh()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation reuses the presenter's goBack through isSubscribed. Logout and edit
            // return the presenter's result as the handled flag.
            android.R.id.home -> isSubscribed()
            IdResources.logout -> presenter.logOut()
            IdResources.edit -> presenter.openAuth()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onItemSelected(selectedId: Long, position: Long, selected: Boolean) {

    }

    override fun onPositionChanged(translation: Int) {
    }

    override fun onTitleUpdated(id: Long, url: String?) {
        // A null url is ignored; otherwise the comment opens with the stored user id.
        if (url == null) return
        presenter.openCommentByUrl(id, url, preferencesFacade.getUserId())
    }


    override fun onItemClick(position: Long, id: Long, newsUrl: String, action: Int) {
        presenter.openReplyByUrl(position, id, newsUrl, preferencesFacade.getUserId())
    }


    override fun onUrlLoaded(position: Long, path: String?) {
        if (path == null) return
        presenter.openCommentByPath(position, path)
    }

    companion object {
        /**
         * Passing 0 opens the own profile.
         */
        fun newInstance(profileId: Long): CommentatorProfileFragment {
            return CommentatorProfileFragment().apply {
                arguments = bundleOf("extra profile_id" to profileId)
            }
        }
    }
}
