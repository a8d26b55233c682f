package ru.fenroria.news.lib.authorization.domain.exception

/**
 * The server answered "неверно введён": the login or the password is wrong.
 */
class WrongCredentialsException : RuntimeException()
