/*
 * View contract for a rating dialog. It shows or hides the rating, feedback and store screens and
 * accepts Navigation listeners, which can be added and removed, for rate and later taps. It also
 * takes one DialogCallbacks, through setDialogListener, for loading, enabled state and closing.
 */
package unnamed

interface RatingContract {

    fun showRating()

    fun hideRating()

    fun showFeedback()

    fun dismiss()

    fun addNavigationListener(listener: Navigation)

    fun removeNavigationListener(listener: Navigation)

    fun showStore()

    fun setDialogListener(listener: DialogCallbacks)

    interface Navigation {
        fun onRateClick()
        fun onLaterClick()
    }

    interface DialogCallbacks {
        fun showLoading()
        fun hideLoading()
        fun setEnabled(enable: Boolean)
        fun onClose()
    }
}
