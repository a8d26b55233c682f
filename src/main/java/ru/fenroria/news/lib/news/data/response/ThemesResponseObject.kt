/*
 * Themes response with a status code defaulting to 0, a type and a nullable list of theme items.
 */
package ru.fenroria.news.lib.news.data.response

class ThemesResponseObject (
        val statusCode: Int = 0,
        val type: String?,
        val data: List<ThemeItemResponseObject>?
)
