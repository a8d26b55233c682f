package ru.fenroria.news.lib.authorization.data.response

/**
 * GET_USER_ACCOUNT's answer: whether the signed-in account has a public profile, its login and
 * avatar.
 */
class UserAccountResponse(
    val hasProfile: Boolean,
    val login: String?,
    val avatar: String?
)
