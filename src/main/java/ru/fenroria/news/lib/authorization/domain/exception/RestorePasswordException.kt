package ru.fenroria.news.lib.authorization.domain.exception

/**
 * The server did not start a password restore (RestoreResponse without a restore type).
 */
class RestorePasswordException : RuntimeException()
