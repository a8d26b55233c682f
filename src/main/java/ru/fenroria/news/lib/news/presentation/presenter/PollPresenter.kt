/*
 * Drives a poll widget through a set of display states. Each state renders the poll's answers to
 * an optional attached view and decides how clicks and answer selections are handled. showPollItem
 * must be called first: it stores the item, locks the poll when authorization is required and
 * missing, and otherwise starts loading results. Every result, whether loaded or returned after
 * sending answers, passes through applyPollResult, which picks the voting, closed or results state
 * and renders it. All subscriptions share one CompositeDisposable, which is cleared when the
 * attached view detaches.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import ru.fenroria.news.lib.news.presentation.view.PollView
import unnamed.AnswerOption
import unnamed.AuthFacade
import unnamed.PollItem
import unnamed.PollRef
import unnamed.PollResult
import unnamed.PollResultQuery
import unnamed.PollResultsLoader
import unnamed.SendPollUseCase
import io.reactivex.disposables.CompositeDisposable

class PollPresenter(private val pollId: String,
                    private val getPollDataInteractor: PollResultsLoader,
                    private val sendPollDataInteractor: SendPollUseCase,
                    private val authFacade: AuthFacade) {

    /**
     * Set by showPollItem. sendAnswers reads it, so answers can only be sent after an item has
     * been shown.
     */
    private lateinit var pollItem: PollItem
    private var view: PollView? = null
    private val disposables = CompositeDisposable()

    // Share of votes in percent, rounded to the nearest whole number
    private fun percent(total: Long, votes: Long) =
            ((votes * 100f / total) + 0.5).toLong()

    /**
     * Starts as the preview state, so a render before any result arrives shows answers without
     * selection controls.
     */
    private var state: PollState = ResultsPreviewState()

    // region attach/detach
    fun attachView(view: PollView) {
        this.view = view
    }

    fun detachView(view: PollView) {
        // Only the attached view can detach itself; passing any other view does nothing.
        if (this.view == view) {
            this.view = null
            // Clearing cancels pending load and send subscriptions, so no result reaches a view
            // that is gone. Unlike dispose, clear leaves the composite accepting new subscriptions
            // after a view is reattached.
            disposables.clear()
        }
    }
    // endregion

    fun showPollItem(pollItem: PollItem) {
        this.pollItem = pollItem
        view?.setTitle(pollItem.title)
        val withTimestamp = (pollItem.timestamp != null)
        view?.setPollTimestamp(withTimestamp, pollItem.timestamp)
        // When authorization is required and missing, no results are loaded and the poll stays
        // locked.
        if (pollItem.rules.requiresAuth && !authFacade.isAuthorized()) {
            state = LockedState()
        } else {
            loadPollData(pollItem)
        }
        // Renders whichever state is current at this point with an empty result. A loaded result
        // re-renders later through applyPollResult.
        state.render(pollItem, PollResult.empty())
    }

    /**
     * Only VotingState overrides the click; every other state keeps the interface's no-op.
     */
    fun onVoteButtonClicked() {
        state.onButtonClicked()
    }

    fun onAnswerSelected(answerId: String) = state.selectAnswer(answerId)

    /**
     * Keeps the chosen answer ids in a set, so a repeated id collapses into one entry. getAnswers
     * hands out a new array snapshot.
     */
    abstract class AnswerSelector {
        private val answers: MutableSet<String> = HashSet()

        abstract fun selectAnswer(answerId: String)

        fun getAnswers(): Array<String> = answers.toTypedArray()

        protected fun getAnswerSet(): MutableSet<String> = answers
    }

    /**
     * Single choice has no confirm step: each selection replaces the previous one and is sent at
     * once.
     */
    private inner class SingleAnswerSelector : AnswerSelector() {
        override fun selectAnswer(answerId: String) {
            getAnswerSet().clear()
            getAnswerSet().add(answerId)
            sendAnswers(getAnswers())
        }
    }

    /**
     * Toggles an id in or out of the set. The vote button is enabled only while at least one
     * answer is selected, and sending waits for onButtonClicked. Example: selecting a, then b,
     * then a again leaves {b}.
     */
    private inner class MultiAnswerSelector : AnswerSelector() {
        override fun selectAnswer(answerId: String) {
            if (getAnswerSet().contains(answerId)) {
                getAnswerSet().remove(answerId)
            } else {
                getAnswerSet().add(answerId)
            }

            view?.setVoteButtonEnabled(getAnswerSet().size > 0)
        }
    }

    /**
     * Errors are consumed with no state change, so the current state stays in place.
     */
    private fun loadPollData(pollItem: PollItem) {
        // The results are asked for by the article (the poll item's id) and this presenter's poll.
        disposables.add(getPollDataInteractor
                .loadPollResults(PollRef(pollItem.id, pollId))
                .subscribe({ applyPollResult(it, pollItem) }, { }))
    }

    /**
     * Builds the query from the item's id and the item's own pollId. The returned result goes
     * through applyPollResult like a loaded one, so a vote moves the widget to whatever state the
     * result implies.
     */
    private fun sendAnswers(answers: Array<String>) {
        disposables.add(sendPollDataInteractor
                .sendPoll(PollResultQuery(pollItem.id, pollItem.pollId, answers))
                .subscribe({ applyPollResult(it, pollItem) }, { }))
    }

    // Never zero, so the result can be used as a divisor
    private fun computeTotalVotes(it: PollResult): Long = it.votes.values
            .sum().let { if (it == 0L) 1L else it }

    private fun applyPollResult(it: PollResult, pollItem: PollItem) {
        // Checked in order. An active poll where this user has no voted answers opens voting; an
        // active poll with no vote counts shows closed; anything else shows results. Example:
        // status "active", votedAnswerIds [a] and votes {a:3} fall through to ResultsState.
        state = if (it.votedAnswerIds.isEmpty() && it.status == "active") {
            VotingState()
        } else if (it.votes.isEmpty() && it.status == "active") {
            ClosedState()
        } else {
            ResultsState()
        }
        state.render(pollItem, it)
    }

    /**
     * The presenter only swaps the state object; each state renders the full answer list itself
     * and handles or ignores selections.
     */
    interface PollState {
        fun render(pollItem: PollItem, pollResult: PollResult)

        fun onButtonClicked() {}

        fun selectAnswer(answerId: String)
    }

    /**
     * Marks the answers the result lists as voted, which is none for an empty result, and ignores
     * selections.
     */
    inner class ResultsPreviewState : PollState {
        override fun render(pollItem: PollItem, pollResult: PollResult) {
            view?.apply {
                val answers = pollItem.answers.map { a ->
                    AnswerOption(a.id, a.title,
                            pollResult.votedAnswerIds.toSet().contains(a.id),
                            AnswerOption.ButtonType.NONE,
                            false, 0L, false)
                }

                setAnswers(answers)
                setVoteButtonEnabled(false)
                setButtonVisible(false)
                setSelectionState(false)
            }
        }

        override fun selectAnswer(answerId: String) {
        }
    }

    inner class VotingState : PollState {
        private var selector: AnswerSelector? = null

        /**
         * A new selector is built on every render, so earlier selections are dropped whenever
         * voting is re-rendered.
         */
        override fun render(pollItem: PollItem, pollResult: PollResult) {
            val buttonType: AnswerOption.ButtonType
            if (pollItem.rules.multipleChoice) {
                buttonType = AnswerOption.ButtonType.CHECKBOX
                selector = MultiAnswerSelector()
            } else {
                buttonType = AnswerOption.ButtonType.RADIOBUTTON
                selector = SingleAnswerSelector()
            }

            view?.apply {
                val answers = pollItem.answers.map { a ->
                    val btnType = buttonType
                    AnswerOption(a.id, a.title,
                            false,
                            btnType,
                            false, 0L, false)
                }

                setAnswers(answers)
                setVoteButtonEnabled(false)
                setButtonVisible(false)
                setSelectionState(false)
            }
        }

        override fun selectAnswer(answerId: String) {
            selector?.selectAnswer(answerId)
        }

        override fun onButtonClicked() {
            // With no selector, an empty array is sent.
            sendAnswers(selector?.getAnswers() ?: emptyArray())
        }
    }

    inner class ResultsState : PollState {
        override fun render(pollItem: PollItem, pollResult: PollResult) {
            view?.apply {
                val answers = pollItem.answers.map { a ->
                    val total = computeTotalVotes(pollResult)
                    val votes = pollResult.votes[a.id] ?: 0L
                    // When no vote is left, single choice shows the percent of the reported
                    // totalVotes (0 when that is 0), and multiple choice shows the percent of the
                    // summed counts. Otherwise the raw count is shown. Example: multiple choice
                    // with votes {a:2, b:3} sums to 5, so a gets 40 and b gets 60. Single choice
                    // with totalVotes 3 and a at 2 gives 66.67 + 0.5, truncated to 67.
                    val allowedVote = if (!pollResult.canVote && !pollItem.rules.multipleChoice) {
                        if (pollResult.totalVotes == 0L) 0L else percent(pollResult.totalVotes, pollResult.votes[a.id] ?: 0L)
                    } else if (!pollResult.canVote && pollItem.rules.multipleChoice) {
                        percent(total, votes)
                    } else {
                        pollResult.votes[a.id] ?: 0L
                    }
                    val rb = AnswerOption(a.id, a.title,
                            pollResult.votedAnswerIds.toSet().contains(a.id),
                            AnswerOption.ButtonType.NONE,
                            pollResult.canVote,
                            allowedVote, true)
                    // The summed total and this answer's count are also stored on the option's
                    // playbackPosition and playbackDuration.
                    rb.playbackPosition = total
                    rb.playbackDuration = votes
                    rb
                }

                setAnswers(answers)
                setVoteButtonEnabled(false)
                setButtonVisible(false)
                // The results summary is flagged on only when the reported totalVotes is positive.
                setResults(pollResult.totalVotes > 0, pollResult.totalVotes)
            }
        }

        override fun selectAnswer(answerId: String) {
        }
    }

    inner class LockedState : PollState {
        override fun render(pollItem: PollItem, pollResult: PollResult) {
            view?.apply {
                val answers = pollItem.answers.map { a ->
                    AnswerOption(a.id, a.title,
                            false,
                            AnswerOption.ButtonType.NONE,
                            false, 0L, false)
                }

                setAnswers(answers)

                // The button is made visible while its enabled flag is left as it was; answers
                // show no controls and no results.
                setButtonVisible(true)
                setSelectionState(false)
            }
        }

        override fun selectAnswer(answerId: String) {
        }
    }

    inner class ClosedState : PollState {
        override fun render(pollItem: PollItem, pollResult: PollResult) {
            view?.apply {
                val answers = pollItem.answers.map { a ->
                    AnswerOption(a.id, a.title,
                            pollResult.votedAnswerIds.toSet().contains(a.id),
                            AnswerOption.ButtonType.NONE,
                            false, 0L, false)
                }

                setAnswers(answers)
                setVoteButtonEnabled(false)
                setButtonVisible(false)
                // Same as the preview, except that the closed message is also shown.
                setClosedMessageVisible(true)
                setSelectionState(false)
            }
        }

        override fun selectAnswer(answerId: String) {
        }
    }


}
