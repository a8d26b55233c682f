/*
 * Request data carrying the network name as the "network" header, with a fixed title as the body.
 */
package unnamed

class NetworkInfoItem(private val network: String): RequestData {

    private val title = "Application network"

    override fun getHeaders(): Map<String, String> {
        return mapOf(KEY_NETWORK to network)
    }

    override fun getBody(): String {
        return title
    }

    companion object {
        private const val KEY_NETWORK = "network"
    }
}
