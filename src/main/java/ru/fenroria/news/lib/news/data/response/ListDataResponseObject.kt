package ru.fenroria.news.lib.news.data.response

/**
 * The page of a news list: its records and, in meta, the themes the list was asked for.
 */
class ListDataResponseObject(
    val data: List<ClippedDetailsDataResponseObject>? = null,
    val meta: Meta? = null
) {
    class Meta(val themes: List<CategoryResponseObject>? = null)
}
