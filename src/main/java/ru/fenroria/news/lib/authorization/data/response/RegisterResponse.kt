package ru.fenroria.news.lib.authorization.data.response

/**
 * POST_REGISTER's and PATCH_CONFIRM's answer: a non-empty userId means the account was created or
 * confirmed.
 */
class RegisterResponse(
    val userId: String?
)
