/*
 * Request data with no headers whose body is the fixed tracking name.
 */
package unnamed

import java.util.Collections

class ReportEvent : RequestData {
    private val trackingName = "Report"

    override fun getHeaders(): Map<String, String> {
        return Collections.emptyMap()
    }

    override fun getBody(): String {
        return trackingName
    }
}
