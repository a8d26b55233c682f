package ru.fenroria.news.lib.news.data.response

/**
 * The link a story slide leads to.
 */
class ReferenceStoriesResponseObject(val text: String? = null, val url: String? = null)
