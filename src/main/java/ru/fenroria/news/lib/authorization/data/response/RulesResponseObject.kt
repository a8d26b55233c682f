/*
 * Top-level response holding an optional static_page, which parse() turns into plain text.
 */
package ru.fenroria.news.lib.authorization.data.response

data class RulesResponseObject(
    val static_page: StaticPage?
)
