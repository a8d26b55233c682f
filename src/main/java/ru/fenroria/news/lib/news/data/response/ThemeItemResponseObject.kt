/*
 * One theme entry whose link, status and title strings may each be null.
 */
package ru.fenroria.news.lib.news.data.response

class ThemeItemResponseObject (
        val link: String?,
        val status: String?,
        val title: String?
)
