/*
 * Data holder for an answer: a nullable id, a voted flag and a vote count, defaulting to 0 and
 * false.
 */
package ru.fenroria.news.lib.news.data.response

data class Answer (
    val id: Long? = 0,
    val isVoted: Boolean? = false,
    val votesCount: Int? = 0
)
