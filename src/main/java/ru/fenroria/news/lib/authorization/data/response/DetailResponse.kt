package ru.fenroria.news.lib.authorization.data.response

/**
 * POST_RESEND_CODE's and POST_CHANGE_PASSWORD's answer: status 200 means done; detail is the
 * server's text.
 */
class DetailResponse(
    val status: Int?,
    val detail: String?
)
