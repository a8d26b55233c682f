package ru.fenroria.news.lib.authorization.data.response

/**
 * POST_RESTORE_PASSWORD's answer: restoreType names how the code or link was sent (by e-mail or to
 * the phone); empty when nothing was sent.
 */
class RestoreResponse(
    val restoreType: String?
)
