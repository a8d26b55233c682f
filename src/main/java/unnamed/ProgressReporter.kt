/*
 * Contract for publishing integer progress to listeners added and removed at runtime.
 */
package unnamed

interface ProgressReporter {
    interface Listener {
        fun onProgress(progress: Int)
    }

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun setProgress(progress: Int)
}
