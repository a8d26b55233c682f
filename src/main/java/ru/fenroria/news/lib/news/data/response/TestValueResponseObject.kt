/*
 * Test content: answer options, questions, results and description; questionsCount is its own
 * field, not derived from the questions list.
 */
package ru.fenroria.news.lib.news.data.response

data class TestValueResponseObject(
    val answersOptions: List<AnswersOption>,
    val description: String,
    val imageInfo: PhotoBlockResponseObject?,
    val questions: List<Question>,
    val questionsCount: Int,
    val results: List<Result>
)
