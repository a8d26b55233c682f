package ru.fenroria.news.lib.news.data.response

/**
 * One result of a yes/no test, shown for correctAnswersCount right answers.
 */
data class Result(
    val correctAnswersCount: Int,
    val id: Int,
    val imageInfo: PhotoBlockResponseObject?,
    val text: String
)
