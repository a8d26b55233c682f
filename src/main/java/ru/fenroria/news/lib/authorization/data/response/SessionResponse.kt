package ru.fenroria.news.lib.authorization.data.response

/**
 * GET_SESSION's answer: the session key and its lifetime in seconds (toSessionToken turns them into
 * the X_APP_SESSION token).
 */
class SessionResponse(
    val publicKey: String?,
    val expiresIn: Long?
)
