/*
 * Loads the user's answers, tracks which ones have been on screen, and handles votes for
 * UserAnswersView through Moxy's viewState. loadAnswers fills the list through onAnswersLoaded or
 * onAnswersFailed, and both put a CommentPosition header first. The fragment's visible-id checks
 * feed watchVisibleIds, which passes only ids not seen before to the CommentsBatcher. A vote from
 * a logged-out user is held in pendingVoteId and pendingVoteValue until sendPendingVote finds the
 * user logged in, and onDestroy disposes every held request and the batcher.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import moxy.InjectViewState
import ru.fenroria.news.lib.comments.data.response.AnswersObject
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.data.response.NotAnswersObject
import ru.fenroria.news.lib.comments.domain.entity.CommentPosition
import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.AuthFacade
import unnamed.CommentsRepository4
import unnamed.LoginScreenFactory
import unnamed.PreferencesFacade
import io.reactivex.disposables.Disposable
import unnamed.Router

@InjectViewState
class UserAnswersPresenter(
    private val router: Router?,
    private val authFacade: AuthFacade,
    private val commentsFacade: CommentsRepository4,
    private val preferencesFacade: PreferencesFacade,
    private val commentsLogic: CommentsController
) : BasePresenter<UserAnswersView>() {

    /**
     * 0 means no vote is waiting, so an answer whose id is 0 cannot be held.
     */
    private var pendingVoteId: Long = 0

    private var pendingVoteValue: Boolean = false

    private val subscriptions = CommentsBatcher(commentsFacade)

    private val hasPendingVote: Boolean
        get() = pendingVoteId != 0L

    private var loadRequest: Disposable? = null

    private var answersRequest: Disposable? = null

    private var likesRequest: Disposable? = null

    private var loadedAnswers: List<AnswersObject>? = null

    /**
     * Ids already passed to the batcher; only clearSelection empties this set.
     */
    private val selectedIds = mutableSetOf<Long>()

    init {
        // Vote changes reported by the controller go straight to the view, which patches the
        // matching row.
        commentsLogic.attachController(object : CommentsController.CommentsViewBase {
            override fun onVoteChanged(id: Long, vote: Boolean) {
                viewState.updateAnswer(id, vote)
            }
        })
    }

    private fun onLoadStart() {
        viewState.showLoading(true)
    }

    private fun onLoadFinish() {
        viewState.showLoading(false)
    }

    private fun onLoadError(error: Throwable) {
        viewState.showLoading(false)
    }

    private fun onAnswersLoaded(response: NewAnswersObject) {
        val answers = response.data?.answers ?: emptyList()
        val parents = response.data?.parents ?: emptyMap()
        answers.forEach {
            // Parents are keyed by id as a string, so each answer looks up the text form of its
            // parentId; a missing key leaves null.
            it.parentAnswersObject = parents[it.parentId.toString()]
        }
        loadedAnswers = answers
        viewState.showAnswers(mutableListOf<Any>().apply {
            add(CommentPosition(0, true))
            // An empty result shows a NotAnswersObject placeholder instead of rows.
            if (answers.isEmpty()) add(NotAnswersObject("")) else addAll(answers)
        })
    }

    private fun onAnswersFailed(error: Throwable) {
        error.printStackTrace()
        viewState.showAnswers(listOf(CommentPosition(0, true), NotAnswersObject("")))
    }

    private fun retryLoad() {
        loadAnswers()
    }

    fun clearSelection() {
        selectedIds.clear()
    }

    fun loadAnswers() {
        commentsFacade.clearComments()
        // Loading is shown on subscribe and hidden in doFinally however the request ends; the
        // disposable is kept for onDestroy.
        answersRequest = commentsFacade.getNewAnswers(
            preferencesFacade.getUserId(),
            preferencesFacade.getDeviceId()
        )
            .doOnSubscribe { onLoadStart() }
            .doFinally { onLoadFinish() }
            .doOnError(this::onLoadError)
            .subscribe(this::onAnswersLoaded, this::onAnswersFailed)
    }

    override fun onDestroy() {
        loadRequest?.dispose()
        answersRequest?.dispose()
        likesRequest?.dispose()
        subscriptions.dispose()
        super.onDestroy()
    }

    fun watchVisibleIds(ids: Collection<Long>) {
        if (ids.isEmpty()) return
        val difference = ids.toMutableList()
            .apply { removeAll(selectedIds) }
        // Example: with {1, 2} already seen, ids [2, 3] pass on only 3, and ids [1, 2] stop here.
        if (selectedIds.isNotEmpty() && difference.isEmpty()) return
        selectedIds.addAll(difference)
        subscriptions.addIds(difference)
    }

    fun likeLoadedAnswers() {
        answersRequest?.dispose()
        // Only positive ids are sent, and nothing happens before any answers have loaded; on
        // success the whole list is loaded again.
        val ids = loadedAnswers?.map { it.id ?: 0L }?.filter { it > 0 } ?: return
        likesRequest = commentsFacade.deleteComments(ids)
            .subscribe({ retryLoad() }, { it.printStackTrace() })
    }

    fun vote(id: Long, answerId: Long, event: Boolean) {
        if (authFacade.isLoggedIn) {
            commentsLogic.onVoted(id, answerId, event)
        } else {
            // Kept until the user has logged in, then sent from sendPendingVote()
            pendingVoteId = answerId
            pendingVoteValue = event
            router?.navigateTo(LoginScreenFactory.create())
        }
    }

    fun sendPendingVote() {
        if (hasPendingVote) {
            if (authFacade.isLoggedIn) {
                commentsLogic.onMarked(pendingVoteId, pendingVoteValue)
                // Resetting the id stops the same vote from being sent on the next resume; while
                // the user is still logged out, the vote stays held.
                pendingVoteId = 0
            }
        }
    }
}
