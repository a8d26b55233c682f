package unnamed

class FavoritesEvent(private val action: ListAction) : RequestData {
    private val category = "Favorites"

    /**
     * The action goes in the header. The body is always the fixed category name.
     */
    override val headers: Map<String, String>
        get() = mapOf(Pair("Action", action.toString()))

    override val body: String
        get() = category
}
