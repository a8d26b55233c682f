package unnamed

/** A screen that can ask its activity to leave the app. */
interface ExitCallbacks {
    fun exitApp()
}
