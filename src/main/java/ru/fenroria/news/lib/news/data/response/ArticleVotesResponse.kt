/*
 * Data holder for a vote reply: a nullable vote string and a nullable integer status.
 */
package ru.fenroria.news.lib.news.data.response

data class ArticleVotesResponse(
    val vote: String? = null ,
    val status: Int? = null
)
