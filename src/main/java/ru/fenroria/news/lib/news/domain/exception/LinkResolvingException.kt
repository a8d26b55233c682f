/*
 * Unchecked exception holding a failed link string, empty by default.
 */
package ru.fenroria.news.lib.news.domain.exception

class LinkResolvingException(
    val failedLink: String = ""
) : RuntimeException()
