package unnamed

interface FileTransfer {

    /**
     * Set segment file name
     *
     * @param fileName
     * @param size
     */
    abstract fun setSegments(fileName: String, size: Int)

    /**
     * Set file name
     *
     * @param fileName
     */
    abstract fun setPath(fileName: String?)

    /**
     * Start download
     *
     * @param destination
     */
    abstract fun start(
        destination: String,
        callback: TransferCallback
    )

    /**
     * Cancel current download
     */
    abstract fun cancel()

    /**
     * Prepare transferrer
     */
    abstract fun prepare()

    abstract fun setUrl(url: String)

    /**
     * Callback for start: onResult delivers a PlaybackIcon, and onProgress reports found out of
     * size.
     */
    interface TransferCallback {

        fun onResult(icon: PlaybackIcon)
        fun onProgress(found: Int, size: Int)
    }
}
