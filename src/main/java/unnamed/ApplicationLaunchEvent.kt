/*
 * Request data for an app launch: the launch source goes in a Method header and a fixed name is
 * the body.
 */
package unnamed

class ApplicationLaunchEvent(private val method: LaunchSource): RequestData {
    private val name = "Application Launch"

    override fun getHeaders(): Map<String, String> {
        return mapOf("Method" to method.toString())
    }

    override fun getBody(): String  = name
}
