package ru.fenroria.news.lib.authorization.domain.exception

/**
 * Registration, code confirmation or a password change failed for a reason the server does not name.
 */
class RegisterException : RuntimeException()
