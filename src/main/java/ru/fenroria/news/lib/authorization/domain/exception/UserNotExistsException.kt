package ru.fenroria.news.lib.authorization.domain.exception

/**
 * The server answered "пользователь не найден": no account has this login.
 */
class UserNotExistsException : RuntimeException()
