package unnamed

internal interface ResultView: FrameListener {
    fun onStatusCode(statusCode: Int)
    /**
     * The detail text may be null alongside the status value.
     */
    fun onPayload(status: Long, detail: String?)
}
