/*
 * Data holder pairing a required integer id with its text, neither nullable.
 */
package ru.fenroria.news.lib.news.data.response

data class AnswersOption (
    val id: Int,
    val text: String
)
