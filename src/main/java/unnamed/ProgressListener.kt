package unnamed

/**
 * Callback for monitoring progress
 */
interface ProgressListener {
    fun onProgress(progress: Int)
}
