package ru.fenroria.news.lib.authorization.data.response

/**
 * The body of a failed auth or profile call: the server's message, which AuthErrorMapper matches.
 */
class ErrorResponse(
    val detail: String?
)
