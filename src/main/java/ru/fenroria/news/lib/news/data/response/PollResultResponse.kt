package ru.fenroria.news.lib.news.data.response

/**
 * GET_POLLS (one per poll id) and POST_POLLS: votes per answer id, the caller's voted answers and
 * the poll's state.
 */
class PollResultResponse(
    val answers: Map<String, Int> = emptyMap(),
    val voted: List<String> = emptyList(),
    val isMultiple: Boolean = false,
    val status: String = "",
    val timeEnd: String = "",
    val totalAsNumber: Boolean = false,
    val users: Long = 0
)
