package ru.fenroria.news.lib.news.data.response

/**
 * GET_IMAGES_POLLS_VOTE and PUT_IMAGES_POLLS_VOTE: each answer's votes and whether the caller chose
 * it, and how many users voted.
 */
class PollImagesResponse(
    val answers: List<Answer>? = null,
    val votedUsersCount: Int? = 0
)
