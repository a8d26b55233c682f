package ru.fenroria.news.lib.authorization.domain.exception

/**
 * The server answered "требуется авторизация" or "вы не авторизованы": the action needs a signed-in user.
 */
class AuthorizationRequiredException : RuntimeException()
