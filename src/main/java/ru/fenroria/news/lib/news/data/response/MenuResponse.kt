/*
 * Nests the menu answer's parts, and each part is nullable, so any of them may be missing.
 */
package ru.fenroria.news.lib.news.data.response

/**
 * GET_MENU: the rubrics, the themes and the hot news line.
 */
class MenuResponse(
    val rubrics: Rubrics? = null,
    val themes: ThemesResponseObject? = null,
    val hotNews: HotNews? = null
) {
    /**
     * statusCode and type come with the rubric list itself; data holds the rubrics, each an id,
     * path and title.
     */
    class Rubrics(val statusCode: Int = 0, val type: String? = null, val data: List<Rubric>? = null)

    class Rubric(val id: Int = 0, val path: String? = null, val title: String? = null)

    class HotNews(val data: HotNewsData? = null)

    /**
     * The hot news line: its type, its text, and a url beside an absoluteUrl.
     */
    class HotNewsData(
        val type: String? = null,
        val text: String? = null,
        val url: String? = null,
        val absoluteUrl: String? = null
    )
}
