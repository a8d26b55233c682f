package ru.fenroria.news.lib.authorization.domain.exception

/**
 * The server answered "пользователь уже существует": the login is taken.
 */
class UserAlreadyExistsException : RuntimeException()
