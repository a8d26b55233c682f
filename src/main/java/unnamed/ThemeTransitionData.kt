package unnamed

class ThemeTransitionData(private val from: ArticleViewType) : RequestData {
    /**
     * The header value comes from ArticleViewType.toString(). The body is fixed text.
     */
    override val headers: Map<String, String>
        get() = mapOf("From" to from.toString())
    override val body: String
        get() = "Transition to Theme"
}
