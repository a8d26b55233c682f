/*
 * Navigation contract in which each call takes the Router it acts on. The two nested request
 * classes carry title, filter, paging and query values, and most of them default to empty strings
 * or zero, so callers only pass the fields they need.
 */
package unnamed

import java.util.Collections

interface NewsNavigator {
    fun navigateToMain(router: Router)
    fun navigateToArticle(router: Router, request: ListRequest)
    /**
     * isTop defaults to false, so callers may leave it out.
     */
    fun navigateToList(router: Router, request: ArticleRequest, isTop: Boolean = false)
    fun navigateToTopic(router: Router, request: ListRequest)
    fun navigateToSearch(router: Router, request: ListRequest)
    fun navigateToSettings(router: Router)
    fun navigateBack(router: Router)

    /**
     * Only title is required; every other field has a default.
     */
    class ArticleRequest(
            val title: String,
            val rubric: String = "",
            val theme: String = "",
            val tag: String = "",
            val format: String = "",
            val query: String = "",
            val limit: Int = 0,
            val themeAlias: String = ""
    )

    /**
     * Adds an offset, a timestamp and a starting list of Long ids. initialList defaults to an
     * immutable empty list, so callers must not add to it.
     */
    class ListRequest(
            val offset: Int = 0,
            val initialList: List<Long> = Collections.emptyList(),
            val rubric: String = "",
            val theme: String = "",
            val tag: String = "",
            val format: String = "",
            val query: String = "",
            val limit: Int = 0,
            val title: String = "",
            val timestamp: Long = 0,
            val newsAlias: String = ""
    )
}
