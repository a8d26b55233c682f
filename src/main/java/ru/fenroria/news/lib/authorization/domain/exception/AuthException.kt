package ru.fenroria.news.lib.authorization.domain.exception

/**
 * Logging in failed for a reason the server's answer does not name (AuthErrorMapper's fallback).
 */
class AuthException : RuntimeException()
