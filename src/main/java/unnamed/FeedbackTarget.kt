/*
 * Request data with empty headers and a body that is the fixed name string.
 */
package unnamed

import java.util.Collections

class FeedbackTarget : RequestData {

    private val name: String = "Feedback"

    override fun getHeaders(): Map<String, String> {
        return Collections.emptyMap()
    }

    override fun getBody(): String {
        return name
    }
}
