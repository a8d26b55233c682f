package unnamed

import io.reactivex.plugins.RxJavaPlugins

/**
 * The handler of errors that RxJava cannot deliver (a stream already disposed): without one,
 * RxJava throws them on the thread they occur on.
 */
object RxErrorHandler {
    fun setErrorHandler(handler: (Throwable) -> Unit) {
        RxJavaPlugins.setErrorHandler { handler(it) }
    }
}
