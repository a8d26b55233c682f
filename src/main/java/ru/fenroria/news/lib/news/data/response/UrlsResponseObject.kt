/*
 * Pair of nullable URLs, one for comments and one main URL, both null by default.
 */
package ru.fenroria.news.lib.news.data.response

class UrlsResponseObject(
    val urlComments: String? = null,
    val url: String? = null
)
