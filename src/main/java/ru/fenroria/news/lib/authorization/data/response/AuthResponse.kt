package ru.fenroria.news.lib.authorization.data.response

/**
 * POST_AUTH's answer: the access token (sent back as X_APP_AUTH) and the user's id, both null when
 * the server leaves them out; AuthRepositoryImpl keeps them only when both are non-empty.
 */
class AuthResponse(
    val accessToken: String?,
    val userId: String?
)
