package unnamed

/**
 * What a news list shows: a rubric, theme, tag or format, or a search query, and the position it
 * opens at. The rubricName/themeName/tagName and searchQuery names are the storage's; title is the
 * list's title (newsAlias); isSearch tells a search list; themeId is the theme a theme list shows.
 */
class NewsListParameter(
    val rubric: String = "",
    val theme: String = "",
    val tag: String = "",
    val format: String = "",
    var query: String = "",
    val startPosition: Int = 0,
    val themeAlias: String = "",
    val newsAlias: String = "",
    val regionId: Int = 0
) {
    val title: String get() = newsAlias
    val rubricName: String get() = rubric
    val themeName: String get() = theme
    val themeId: String get() = theme
    val tagName: String get() = tag
    val searchQuery: String get() = query
    val isSearch: Boolean get() = query.isNotEmpty()
}
