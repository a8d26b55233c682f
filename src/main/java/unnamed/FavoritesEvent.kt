/*
 * Builds favorites request data: the action goes into an Action header, and the fixed category
 * string is the body.
 */
package unnamed

class FavoritesEvent(private val action: ListAction) : RequestData {
    private val category = "Favorites"

    override fun getHeaders(): Map<String, String> = mapOf(Pair("Action", action.toString()))

    override fun getBody(): String = category
}
