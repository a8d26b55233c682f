/*
 * Presenter that loads vote data for an article, shows it on an attached view and submits the
 * user's vote. onItemSelected must run before onSearchQueryChanged because it sets recordId, which
 * the vote call dereferences with !!. Both calls store their result in votes and reach the view
 * only through publishVotes. All subscriptions live in one CompositeDisposable that is disposed in
 * onDestroy.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

internal class ArticleVotePresenter(
    private val articleVotesInteractor: ArticleVotesInteractor,
    private val sendVoteInteractor: NewsPollUseCase
) :
    CommentsController {

    private val disposables = CompositeDisposable()
    var votes: ArticleVotes? = null
    var listener: CommentsController.View? = null
    var loading = false
    private var voted = false
    private var questionIndex = 0
    private var recordId: Long? = null

    /**
     * If recordId is still null, !! throws before anything is subscribed. A true result updates,
     * shows and tracks the vote, while false or an error shows the empty state, and loading is
     * switched off on every path.
     */
    override fun onSearchQueryChanged(query: String) {
        if (voted) return
        listener?.setLoading(true)
        disposables.add(sendVoteInteractor.sendUserVote(recordId!!, questionIndex, query).subscribe({
            if (it) {
                votes = votes?.withVote(query)
                publishVotes()
                AnalyticsTrackers.trackVote(query)
            } else {
                listener?.showEmpty()
            }
            listener?.setLoading(false)
        }) {
            listener?.setLoading(false)
            listener?.showEmpty()
        })
    }

    /**
     * While a load is in flight, nothing is shown here, because the load's subscriber calls
     * publishVotes when it finishes.
     */
    override fun attachView(view: CommentsController.View) {
        listener = view
        if (loading) return
        publishVotes()
    }

    /**
     * The listener is cleared only if this exact view detaches, so a late detach from an old view
     * leaves a newer one attached.
     */
    override fun detachView(view: CommentsController.View) {
        if (listener == view) listener = null
    }

    /**
     * On error, loading is still reset and any previous votes are shown again.
     */
    override fun onItemSelected(item: Long?, id: String, query: Int) {
        loading = true
        recordId = item
        questionIndex = query
        disposables.add(articleVotesInteractor.load(item, id, query).subscribe({
            loading = false
            votes = it
            publishVotes()
        }) {
            loading = false
            publishVotes()
        })
    }

    override fun onItemRemoved(commentId: Long) {
        recordId = commentId
    }

    /**
     * With null votes or no answers, nothing is sent, and the view keeps whatever it showed
     * before.
     */
    private fun publishVotes() {
        votes.let {
            if (it != null && it.getAnswers().isNotEmpty()) {
                listener?.showItems(it)
            }
        }
    }

    /**
     * After dispose, the CompositeDisposable disposes anything added later at once, so the
     * presenter cannot be reused.
     */
    override fun onDestroy() {
        listener = null
        disposables.dispose()
    }
}
