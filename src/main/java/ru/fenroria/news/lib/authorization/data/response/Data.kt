/*
 * Holds the nullable text of a static page's data block.
 */
package ru.fenroria.news.lib.authorization.data.response

data class Data(
    val text: String?
)
