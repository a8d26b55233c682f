/*
 * Drives a rating dialog through a small state machine held in state. setDialogListener attaches
 * the dialog callbacks and starts a new session when the callback's toString changes. A new
 * session may move the initial state to the rate prompt. hideRating and showFeedback pass positive
 * and negative answers to the current state. The rate prompt leads to a feedback prompt or a later
 * state, and both of those return to the initial state while reporting the answer to config,
 * logger and the navigation listener. Each state's onShown sets what the attached callback
 * displays, and callback or listener calls are skipped while none is attached.
 */
package unnamed

import unnamed.RatingContract.DialogCallbacks
import unnamed.RatingContract.Navigation

class AppRatePresenter(private val config: AppRateConfig,
                       private val logger: LoadCallbacks) : AppRateController {
    private var callback: DialogCallbacks? = null
    private var dismissListener: Navigation? = null
    /**
     * Read from config on every access rather than cached.
     */
    private val isRateAvailable: Boolean
        get() = config.canShowRate()

    private var state: AppRateState = InitialState()
    private var lastCallbackKey = ""

    override fun showRating() {
        config.onShowRating()
    }

    override fun hideRating() {
        state.onPositive()
    }

    override fun showFeedback() {
        state.onNegative()
    }

    /**
     * Only detaches the callback; the state is kept and is shown again on the next
     * setDialogListener.
     */
    override fun dismiss() {
        callback = null
    }

    override fun addNavigationListener(listener: Navigation) {
        dismissListener = listener
    }

    override fun removeNavigationListener(listener: Navigation) {
        if (dismissListener == listener) dismissListener = null
    }

    override fun showStore() {
        config.onShowStore()
    }

    override fun setDialogListener(callback: DialogCallbacks) {
        this.callback = callback
        // Re-attaching a callback with the same toString skips the session reset and only re-shows
        // the current state.
        if (callback.toString() != lastCallbackKey) {
            config.onNewSession()
            logger.onStop()
            // Only the initial state advances here; a session that starts mid-prompt keeps its
            // state.
            if (state is InitialState && isRateAvailable) {
                state = RatePromptState()
            }
            lastCallbackKey = callback.toString()
        }
        state.onShown()
    }

    private interface AppRateState {
        fun onShown()
        fun onPositive()
        fun onNegative()
    }

    private inner class InitialState : AppRateState {
        override fun onShown() {
            callback?.setEnabled(false)
        }

        override fun onPositive() {}
        override fun onNegative() {}
    }

    private inner class RatePromptState : AppRateState {
        override fun onShown() {
            callback?.setEnabled(true)
            callback?.showLoading()
        }

        override fun onPositive() {
            // The state is switched before onShown so that the new state updates the view.
            state = FeedbackPromptState()
            state.onShown()
            logger.setLoading(true)
        }

        override fun onNegative() {
            state = LaterState()
            state.onShown()
            logger.setLoading(false)
        }
    }

    private inner class FeedbackPromptState : AppRateState {
        override fun onShown() {
            callback?.setEnabled(true)
            callback?.hideLoading()
        }

        override fun onPositive() {
            state = InitialState()
            state.onShown()
            dismissListener?.onLaterClick()
            config.onFeedbackPromptAccepted()
            logger.onRetry()
        }

        override fun onNegative() {
            state = InitialState()
            state.onShown()
            config.onFeedbackPromptDeclined()
            logger.onStart()
        }
    }

    private inner class LaterState : AppRateState {
        override fun onShown() {
            callback?.setEnabled(true)
            callback?.onClose()
        }

        override fun onPositive() {
            state = InitialState()
            state.onShown()
            dismissListener?.onRateClick()
            config.onLaterAccepted()
            logger.onResume()
        }

        override fun onNegative() {
            state = InitialState()
            state.onShown()
            config.onLaterDeclined()
            logger.onPause()
        }
    }

}
