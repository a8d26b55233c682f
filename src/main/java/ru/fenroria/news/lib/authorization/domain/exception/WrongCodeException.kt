package ru.fenroria.news.lib.authorization.domain.exception

/**
 * The server answered "неверный код": the confirmation code does not match.
 */
class WrongCodeException : RuntimeException()
