package unnamed

/**
 * The app-rate prompt as the activity and the details list drive it: the app start (showRating)
 * and pause (showStore), the answers (hideRating positive, showFeedback negative), and the dialog
 * and navigation listeners.
 */
interface AppRateController {
    fun showRating()
    fun hideRating()
    fun showFeedback()
    fun dismiss()
    fun addNavigationListener(listener: Navigation)
    fun removeNavigationListener(listener: Navigation)
    fun showStore()
    fun setDialogListener(callback: DialogCallbacks)
}
