package unnamed

import java.util.Collections

/**
 * Analytics event of a tap on one of the other apps; the body is the app's title.
 */
internal class OtherAppClickEvent(private val title: String) : RequestData {
    override fun getHeaders(): Map<String, String> = Collections.emptyMap()

    override fun getBody(): String = title
}
