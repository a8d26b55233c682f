/*
 * Unchecked exception that carries only a message string and adds nothing else.
 */
package ru.fenroria.news.lib.authorization.domain.exception

class ApiMessageException(message: String) : RuntimeException(message)
