/*
 * Supplies an analytics request whose headers carry the content type and screen label and whose
 * body is the fixed event name.
 */
package unnamed

internal class OpenUrlAnalyticsEvent(
    private val contentType: AnalyticsContentType,
    private val contentName: AnalyticsScreen
) : RequestData {

    private val eventName = "OpenUrlEvent"

    override fun getHeaders() = mapOf(
        "Content Type" to contentType.toString(),
        "Content Name" to contentName.label
    )

    override fun getBody() = eventName
}
