package ru.fenroria.news.lib.news.data.response

/**
 * The answer to GetNewsDetailsRequest: the article in its envelope.
 */
class NewsDetailsResponse(val article: ArticleResponseObject? = null)
