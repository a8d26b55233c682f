package unnamed

/**
 * A resolved link to a news list filtered by query, theme, rubric, format or tag, opened at the
 * article `id` when one is given.
 */
class ArticleLink(
        val id: String? = null,
        val query: String? = null,
        val theme: String? = null,
        val rubric: String? = null,
        val format: String? = null,
        val tag: String? = null
) : ResolvedLink()
