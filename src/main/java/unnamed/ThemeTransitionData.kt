/*
 * Request data whose only header is From, set to the view type's string, with a fixed body.
 */
package unnamed

class ThemeTransitionData(private val from: ArticleViewType) : RequestData {
    override fun getHeaders(): Map<String, String> =
        mapOf("From" to from.toString())
    override fun getBody(): String =
        "Transition to Theme"
}
