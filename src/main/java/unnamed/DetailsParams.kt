package unnamed

/**
 * Which article to load: by id or by alias, the position it has in its pager, and whether this is
 * a refresh of the shown one.
 */
class DetailsParams(
    private val newsIdValue: Long?,
    private val aliasValue: String?,
    private val positionValue: Int,
    val isRefresh: Boolean = false
) {
    val newsId: Long?
        get() = newsIdValue

    fun id(): Long? = newsIdValue

    fun alias(): String? = aliasValue

    fun position(): Int = positionValue
}
