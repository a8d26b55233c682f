/*
 * Text element with an optional value wrapper, a type string and media strings, all null by
 * default.
 */
package ru.fenroria.news.lib.news.data.response

class TextResponseObject(
    val value: ValueResponseObject? = null,
    val type: String? = null,
    val media: List<String>? = null
)
