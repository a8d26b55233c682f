/*
 * Builds a request with one header, whose key joins device and column with an underscore and maps
 * to index, and a fixed event name as its body.
 */
package unnamed

class DigestDetailsEvent(
        private val device: DeviceType,
        private val column: Alignment,
        private val index: String
) : RequestData {
    private val eventName: String

    override fun getHeaders(): Map<String, String> {
        return mapOf("${device}_$column" to index)
    }

    override fun getBody(): String {
        return eventName
    }

    init {
        eventName = "[test] Digest to Details transition"
    }
}
