/*
 * Runs a yes/no quiz as a small state machine. The flow goes from the intro, through a question
 * and its answer, to a summary. showError stores the test on its first call, and the test must be
 * stored before any state is shown or onLoadingStarted runs, because testItem is lateinit.
 * onButtonClicked advances the current state, and updateVoteState records an answer and moves to
 * the answer screen. The view is attached with showItems and detached with showDetails only when
 * the same listener is passed.
 */
package unnamed

class TestPresenter : ViewCallbacks {

    private lateinit var testItem: YesNoTest
    private var index = 0
    private var view: NewsEventListener? = null
    private var correctCount = 0
    private var limit = 0
    private var state: State = IntroState()

    interface State {
        fun next()
        fun show()
    }

    private inner class SummaryState : State {

        override fun next() {}

        // Shows the first result whose threshold covers the number of correct answers
        override fun show() {
            // Example: thresholds 2 and 5 with 3 correct answers out of 5 pick the second result,
            // which is shown as "3/5". If no threshold is reached, nothing is shown.
            if (testItem.results.isNotEmpty()) {
                for ((index, result) in testItem.results.withIndex()) {
                    if (correctCount <= result.maxCorrectAnswers) {
                        view ?: return
                        view!!.onItemClicked(
                            testItem.results[index],
                            StringBuilder().append(correctCount).append('/').append(testItem.questionsCount)
                                .toString()
                        )
                        return
                    }
                }
            }
        }
    }

    private inner class IntroState : State {

        override fun next() {
            state = QuestionState()
            state.show()
        }

        override fun show() {
            view?.onError(testItem.description)
        }
    }

    private inner class QuestionState : State {

        /**
         * Moving on from a question needs updateVoteState, so the button does nothing here.
         */
        override fun next() {}

        override fun show() {
            // Guards against index running past the questions list.
            if (testItem.questions.size > index) {
                view?.onItemsLoaded(testItem.questions[index], testItem.answersOptions)
            }
        }
    }

    private inner class AnswerState : State {

        override fun next() {
            index++
            state = if (index >= testItem.questionsCount) {
                SummaryState()
            } else {
                QuestionState()
            }
            state.show()
        }

        override fun show() {
            if (testItem.questions.size > index) {
                view?.onItemsUpdated(
                    testItem.questions[index],
                    testItem.answersOptions,
                    limit
                )
            }
        }

    }

    override fun onLoadingStarted() {
        index = 0
        correctCount = 0
        view?.onSettingsChanged(testItem.photo)
        state = IntroState()
        state.show()
    }

    override fun showItems(view: NewsEventListener?) {
        this.view = view
    }

    override fun updateVoteState(limit: Int, correct: Boolean) {
        this.limit = limit
        // Each call counts, so reporting the same question twice counts it twice.
        if (correct) correctCount++
        state = AnswerState()
        state.show()
    }

    override fun showDetails(view: NewsEventListener?) {
        // Detaches only the current view, so a stale listener cannot clear a newer one.
        if (this.view == view) {
            this.view = null
        }
    }

    override fun showError(testItem: YesNoTest) {
        // Only the first test is kept, and later arguments are ignored.
        if (!::testItem.isInitialized) this.testItem = testItem
        state.show()
        view?.onSettingsChanged(this.testItem.photo)
    }

    override fun onButtonClicked() {
        state.next()
    }
}
