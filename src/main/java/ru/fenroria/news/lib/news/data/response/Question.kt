package ru.fenroria.news.lib.news.data.response

/**
 * One question of a yes/no test.
 */
data class Question(
    val correctAnswerId: Int,
    val id: Int,
    val imageInfo: PhotoBlockResponseObject?,
    val text: String
)
