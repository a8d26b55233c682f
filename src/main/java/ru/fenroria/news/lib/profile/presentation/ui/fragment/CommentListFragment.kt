/*
 * Shows a paged list of comments with swipe-to-refresh, a toolbar, and an empty or loading state,
 * and hands each user action and list event to a Moxy presenter. onAttach finds the router and
 * onCreate injects dependencies and reads three ids before calling super.onCreate, so
 * createPresenter has them all when it builds the presenter. The presenter drives the screen back
 * through the view methods that replace, append or remove adapter items, toggle loading indicators
 * and scroll. View references live from onViewCreated to onDestroyView, and most of them are read
 * through null-safe calls, while commentStore belongs to the fragment instance and is handed to
 * each new adapter.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import ru.fenroria.news.lib.core.entity.PlaybackControls
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.core.ui.widget.StickyHeadersLinearLayoutManager
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.CommentListFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.CommentListFragmentView

import unnamed.AuthFacade
import unnamed.CommentsAdapter
import unnamed.CommentsSortHeader
import unnamed.CommentsView
import unnamed.ExchangeCallbacks
import unnamed.HasSubscription
import unnamed.ListenerRegistry
import unnamed.NavigationProvider
import unnamed.Router
import unnamed.SettingsStore2
import unnamed.getComponent
import unnamed.invisible
import unnamed.isTablet
import unnamed.visible

class CommentListFragment : BaseViewFragment(), HasSubscription,
    CommentListFragmentView, ExchangeCallbacks, CommentsView {

    /**
     * Set in onAttach from the host activity or, failing that, the parent fragment; stays null if
     * neither is a NavigationProvider and is passed to the presenter as is.
     */
    private var router: Router? = null
    /**
     * The three ids come from the arguments written by newInstance and stay 0 when there are no
     * arguments.
     */
    private var commentDetailsId: Long = 0
    private var commentRegionId: Int = 0
    private var commentId: Long = 0
    private var recyclerView: RecyclerView? = null
    private var adapter: CommentsAdapter? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var emptyStateView: EmptyStateView? = null
    /**
     * Readable from outside but only assigned here; it is found in onViewCreated and nulled in
     * onDestroyView.
     */
    var progressBar: ProgressBar? = null
        private set

    @InjectPresenter
    lateinit var presenter: CommentListFragmentPresenter

    @Inject
    lateinit var commentsLogic: CommentsController

    @Inject
    lateinit var authFacade: AuthFacade

    @Inject
    lateinit var prefsFacade: SettingsStore2

    private var stateHolder: CommentsSortHeader? = null
    private var footerView: View? = null

    override val layoutRes: Int = R.layout.fragment_comment_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins over the parent fragment when both can provide a router.
        if (context is NavigationProvider) {
            router = (context as NavigationProvider).router
        } else if (parentFragment != null && parentFragment is NavigationProvider) {
            router = (parentFragment as NavigationProvider).router
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before createPresenter reads the lateinit fields below.
        activity?.getComponent()?.injectCommentList(this)
        commentDetailsId = arguments?.getLong("comment details id") ?: 0L
        commentRegionId = arguments?.getInt("comment region id") ?: 0
        commentId = arguments?.getLong("comment id") ?: 0L
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The Up button returns whatever presenter.goBack reports, through isSubscribed.
            return isSubscribed()
        } else if (id == R.id.news) {
            return onNewsMenuSelected()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onNewsMenuSelected(): Boolean {
        (activity as? PlaybackControls)?.seekTo(commentDetailsId, commentRegionId)
        return true
    }

    private fun setupRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.commentsRecyclerView)
        recyclerView?.layoutManager = StickyHeadersLinearLayoutManager<CommentsAdapter>(activity)
        recyclerView?.setHasFixedSize(true)
        // The adapter gets the fragment as its callback target, the shared commentStore, a Glide
        // manager tied to this fragment, and the stored user record, where !! throws if there is
        // none; its load-more callback posts presenter.loadNextPage through postViewAction.
        adapter = CommentsAdapter(this, commentStore,
            Glide.with(this), prefsFacade.getUserRecord()!!) { postViewAction { presenter.loadNextPage()} }
        recyclerView?.adapter = adapter
        // Each scroll reports the first visible index, so the presenter can track the current
        // page.
        recyclerView?.addOnScrollListener(scrollListener)
    }

    private fun setupSwipeRefresh(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener { this.refreshComments() }
        swipeRefreshLayout?.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(), R.color.colorAccent
            )
        )
        swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
    }

    private fun refreshComments() {
        // The presenter turns the spinner off again through showLoadingLabel or addDataToBottom.
        presenter.reload()
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)

        val toolbar = view.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = getString(R.string.comment_list_title)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showLoadingLabel(show: Boolean) {
        swipeRefreshLayout?.isRefreshing = show
    }

    /**
     * Answers with the presenter's comment count.
     */
    override fun getSortOrder(): Int = presenter.getCommentsCount()

    override fun getComment(): SortOrder = presenter.getSortOrder()

    override fun showStickyHeader(visible: Boolean) {
        // Does nothing while footerView is null.
        footerView?.visible(visible)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
                ?: return

            // With item 12 at the top, this calls selectPage(12); lists whose layout manager is
            // not a LinearLayoutManager are skipped.
            presenter.selectPage(layoutManager.findFirstVisibleItemPosition())
        }
    }

    override fun setPage(page: Int) {
        // Only brings the item into view, with no offset for the sticky header, unlike
        // scrollToPosition.
        recyclerView?.layoutManager.let { it as LinearLayoutManager }.let { it.scrollToPosition(page) }
    }

    override fun showBottomLoading(show: Boolean) {
        adapter?.setProgressVisible(show)
        if (!show) {
            // Only the end of bottom loading schedules the top progress bar to hide.
            hideProgressBarDelayed()
        }
    }

    fun hideProgressBarDelayed() {
        // progressBar is read when the 4000 ms delay ends, so if the view has been destroyed by
        // then the safe call skips it.
        postViewAction(4000L) { progressBar?.invisible() }
    }

    override fun scrollTopClick(position: Int) {
        scrollToPosition(position)
    }

    // Scrolls so that the item ends up just below the sticky comment header
    override fun scrollToPosition(position: Int) {
        // The offset is in pixels, so a 48dp header at density 2 puts the item's top 96 px below
        // the list's top.
        val offset = requireContext().resources.getDimensionPixelSize(R.dimen.comment_header_height)
        (recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
    }

    /**
     * Evaluates to Unit when the bar is null, so the expression body still returns Unit.
     */
    override fun showProgressBar() = progressBar?.visible() ?: Unit

    override fun removeData(start: Int, count: Int) {
        adapter?.removeRange(start, count)
    }

    override fun addDataToBottom(comments: List<Any>) {
        // A page arriving ends both the pull-to-refresh spinner and the footer progress row before
        // the items are appended.
        swipeRefreshLayout?.isRefreshing = false
        adapter?.setProgressVisible(false)
        adapter?.appendItems(comments)
    }

    override fun setList(list: MutableList<Any>) {
        adapter?.setModel(list)
        // Rebinds the whole list after the model is replaced.
        adapter?.notifyDataSetChanged()
    }

    override fun clear() {
        presenter.onRefresh()
    }

    override fun setSortOrder(sortOrder: Int) {
        presenter.scrollTo(sortOrder)
    }

    override fun showLoading(show: Boolean) {
        // The empty-state view and the list are always shown one at a time.
        emptyStateView?.visible(show)
        recyclerView?.visible(!show)
        emptyStateView?.showLoading(show)
    }

    override fun openCommentsByUrl(url: String) {}

    /**
     * Like the callbacks below it, this keeps no state and passes the id to a single presenter
     * method.
     */
    override fun setVoteState(id: Long, isLiked: Boolean) {
        presenter.likeComment(id, isLiked)
    }

    override fun deleteComment(id: Long) {
        presenter.openUserProfile(id)
    }

    override fun isSubscribed(): Boolean {
        return presenter.goBack()
    }

    /**
     * Returns whatever presenter.retry returns.
     */
    override fun refresh() = presenter.retry()

    override fun removeComment(id: Long) = presenter.openThread(id)

    override fun hideComment(id: Long) = presenter.openCommentDetails(id)

    override fun openComment(id: Long) {
        presenter.openReplies(id)
    }

    @ProvidePresenter
    fun createPresenter(): CommentListFragmentPresenter {
        return CommentListFragmentPresenter(commentDetailsId, commentId, commentRegionId, router, authFacade, commentsLogic, prefsFacade, requireActivity().isTablet())
    }

    override fun incrementVotes(id: Long, isLiked: Boolean) {
        // Updates the registry shared with the adapter, not the presenter.
        commentStore.onVote(id, isLiked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are found before the setup helpers run because those helpers attach listeners to
        // them.
        setHasOptionsMenu(true)
        emptyStateView = view.findViewById(R.id.emptyStateView)
        progressBar = view.findViewById(R.id.progressBar)
        setupToolbar(view)
        setupSwipeRefresh(view)
        setupRecyclerView(view)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.comment_list_menu, menu)

        val item = menu.findItem(R.id.news)
        val icon = item.icon
        // When there is no context, color is null and the icon keeps its own tint.
        val color = context?.let { ContextCompat.getColor(it, android.R.color.white) }
        color?.let {
            DrawableCompat.setTint(icon, it)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Detaching the layout manager, adapter and listeners stops the RecyclerView from
        // referencing this fragment after its view is gone.
        recyclerView?.apply {
            layoutManager = null
            adapter = null
            clearOnScrollListeners()
        }
        recyclerView = null
        adapter = null
        // Clearing every view field keeps the fragment instance from holding a destroyed view
        // hierarchy.
        stateHolder = null
        footerView = null
        swipeRefreshLayout = null
        emptyStateView = null
        progressBar = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Comments are requested again on every resume, including on returning from other screens.
        presenter.loadComments()
    }

    /**
     * Lives as long as the fragment instance, so each adapter built on a new view shares the same
     * registry.
     */
    private val commentStore = ListenerRegistry()

    companion object {
        fun newInstance(commentDetailsId: Long, commentId: Long, regionId: Int): CommentListFragment {
            val fragment = CommentListFragment()
            val arguments = Bundle()
            // Keys and types must match the getLong and getInt reads in onCreate; regionId is
            // stored as an Int.
            arguments.putLong("comment details id", commentDetailsId)
            arguments.putInt("comment region id", regionId)
            arguments.putLong("comment id", commentId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
