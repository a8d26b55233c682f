/*
 * Holds the nullable static page whose text the rules parser extracts.
 */
package ru.fenroria.news.lib.comments.data.response

data class CommentsRulesResponseObject(
        val static_page: StaticPage?
)
