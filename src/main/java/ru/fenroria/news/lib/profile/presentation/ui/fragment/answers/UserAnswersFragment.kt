/*
 * Shows the user's answers in a vertical list and reports which answer rows are on screen to
 * UserAnswersPresenter, which handles loading, votes and the watched ids. The view binding exists
 * only from onViewCreated to onDestroyView, and each path that can run outside that span checks
 * _binding first. Scroll callbacks and throttled global-layout callbacks both call
 * getVisibleAnswerIds and pass the result to watchVisibleIds, but only while the fragment is
 * resumed. Votes go from the adapter through onItemSelected to the presenter, and vote changes
 * come back through updateAnswer, which patches one row in place.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.comments.data.response.AnswersObject
import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.comments.domain.entity.CommentsRouter
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import unnamed.AnswerListAdapter
import unnamed.AppComponent
import unnamed.AuthFacade
import unnamed.AuthRepository
import unnamed.CommentProfileBinding
import unnamed.ItemListener
import unnamed.LayoutResources
import unnamed.LinkResolver
import unnamed.PreferencesFacade
import unnamed.Router
import unnamed.commentsRepository
import unnamed.getComponent

class UserAnswersFragment : BaseViewFragment(),
    UserAnswersView, ItemListener {

    override val layoutRes: Int = LayoutResources.fragment_tab_comment_profile

    private lateinit var answersAdapter: AnswerListAdapter

    /**
     * Set in onAttach to the parent fragment when it implements ItemListener, else null;
     * onTitleUpdated and onUrlLoaded forward to it and do nothing when it is null.
     */
    private var parentCallback: ItemListener? = null

    /**
     * Kept so onDestroyView can remove the layout listener that setupList registers.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var _binding: CommentProfileBinding? = null

    /**
     * Throws when read outside the span from onViewCreated to onDestroyView, because _binding is
     * null there.
     */
    private val binding: CommentProfileBinding
        get() = _binding!!

    @Inject
    lateinit var authFacade: AuthFacade

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    private var router: Router? = null

    @Inject
    lateinit var resourceProvider: LinkResolver

    @Inject
    lateinit var themeFacade: PreferencesFacade

    @Inject
    lateinit var commentsRouter: CommentsRouter

    @Inject
    lateinit var contentFacade: AuthRepository

    @Inject
    lateinit var commentsLogic: CommentsController

    @InjectPresenter
    lateinit var presenter: UserAnswersPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentCallback = parentFragment as? ItemListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields that createPresenter reads
        // are set before the base class's creation work.
        activity?.let { getComponent(it)?.injectUserAnswers(this) }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The list has left the window by now, so the listener is removed from the window's observer.
        layoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        super.onDestroyView()
        // Cleared after super.onDestroyView, so later callbacks see null and return early.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A vote held while the user was logged out is sent once the fragment resumes with the
        // user logged in.
        presenter.sendPendingVote()
        // Posting a layout request forces a layout pass after resuming, which can fire the global
        // layout listener and re-check the visible answers.
        _binding?.recyclerView?.post {
            requestLayoutSafely()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommentProfileBinding.bind(view)
        presenter.loadAnswers()
        setupList()
    }

    override fun showLoading(isLoading: Boolean) {
        answersAdapter.setProgressVisible(isLoading)
    }

    @ProvidePresenter
    fun createPresenter(): UserAnswersPresenter {
        // The comments repository comes from the application's core component, so the application
        // object has to be a CoreApp.
        val commentsFacade =
            (activity?.applicationContext as CoreApp).coreComponent.commentsRepository
        return UserAnswersPresenter(
            router,
            authFacade,
            commentsFacade,
            preferencesFacade,
            commentsLogic
        )
    }

    private fun setupList() {
        answersAdapter = AnswerListAdapter({ }, this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = answersAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolls while paused are ignored, so the watched ids change only while the list
                // is shown.
                if (!isResumed) return
                val ids = getVisibleAnswerIds()
                presenter.watchVisibleIds(ids)
            }
        })
        val lastCallTime = Ref.LongRef()
        // Starts at setup time, so a layout within the first 100 ms after setup is skipped as
        // well.
        lastCallTime.element = System.nanoTime()
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            throttledLayoutUpdate(lastCallTime)
        }
        layoutListener = listener
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    // Re-checks the visible answers on layout changes, at most once per 100 ms
    private fun throttledLayoutUpdate(lastCallTime: Ref.LongRef) {
        // The layout listener can fire while paused.
        if (_binding == null || !isResumed) return
        val currentTimeNanos = System.nanoTime()
        val elapsedNanos = currentTimeNanos - lastCallTime.element
        // Example: a call 40 ms after the last recorded one returns here; a call at 130 ms goes on
        // and records its own time.
        if (elapsedNanos < TimeUnit.MILLISECONDS.toNanos(100)) return
        lastCallTime.element = currentTimeNanos
        val ids = getVisibleAnswerIds()
        presenter.watchVisibleIds(ids)
    }

    private fun requestLayoutSafely() {
        _binding?.recyclerView?.requestLayout()
    }

    override fun onItemSelected(selectedId: Long, parentId: Long, plus: Boolean) {
        presenter.vote(selectedId, parentId, plus)
    }

    override fun onPositionChanged(position: Int) {

    }

    override fun updateAnswer(id: Long, plus: Boolean) {
        // Finds the first AnswersObject whose own id or parentId equals id; rows of other types
        // are skipped.
        val index = answersAdapter.items.indexOfFirst { item ->
            item is AnswersObject && (item.parentId == id || item.id == id)
        }
        if (index < 0) return
        val answer = answersAdapter.items[index] as? AnswersObject ?: return
        // Null counts start from 0. A plus vote raises votesPlus by 1, and a minus vote raises
        // votesMinus by 1, so 5 becomes 6.
        val updated = if (plus) answer.copy(votesPlus = (answer.votesPlus ?: 0) + 1)
        else answer.copy(votesMinus = (answer.votesMinus ?: 0) + 1)
        // Swaps in the updated copy and redraws only that position.
        answersAdapter.items[index] = updated
        answersAdapter.notifyItemChanged(index)
    }

    override fun onTitleUpdated(id: Long, title: String?) {
        parentCallback?.onTitleUpdated(id, title)
    }

    override fun onUrlLoaded(id: Long, url: String?) {
        parentCallback?.onUrlLoaded(id, url)
    }

    fun clearSelection() {
        presenter.clearSelection()
    }

    fun getVisibleAnswerIds(): List<Long> {
        // Nothing is reported before the view exists or before setupList has created the adapter.
        if (_binding == null) return emptyList()
        if (!this::answersAdapter.isInitialized) return emptyList()
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return emptyList()
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // NO_POSITION means no rows are laid out.
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) return emptyList()
        // Rows count as visible when their top edge is on screen, above a 180 px bottom margin
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels - 180
        // Position 0 is skipped because the presenter puts a CommentPosition header there. Each
        // remaining position is paired with its on-screen rect; a position with no view keeps an
        // empty rect whose top is 0, so the range check drops it.
        return (firstVisible..lastVisible)
            .filter { position -> position > 0 }
            .map { position ->
                val frame = Rect()
                layoutManager.findViewByPosition(position)?.getGlobalVisibleRect(frame)
                position to frame
            }
            .filter { it.second.top in 1 until screenHeight }
            .takeIf { it.isNotEmpty() }
            ?.let {
                // Every adapter item from the first to the last kept position, inclusive, is read,
                // so a row in between counts even if its own top failed the check. Example: kept
                // positions 2 and 5 read items 2 to 5. Null and non-positive ids are dropped.
                answersAdapter
                    .items
                    .subList(it.first().first, it.last().first + 1)
                    .filterIsInstance<AnswersObject>()
                    .map { it.id ?: 0L }
                    .filter { it > 0 }
            }
            ?: emptyList()
    }

    override fun showAnswers(data: List<Any>) {
        answersAdapter.setItems(data)
    }

    fun updateLikes() {
        // The presenter sends the loaded answer ids and reloads the whole list once that request
        // succeeds.
        presenter.likeLoadedAnswers()
    }
}
