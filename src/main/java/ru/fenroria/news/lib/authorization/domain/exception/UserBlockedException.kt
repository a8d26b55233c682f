package ru.fenroria.news.lib.authorization.domain.exception

/**
 * The server answered "пользователь деактивирован": the account is blocked.
 */
class UserBlockedException : RuntimeException()
