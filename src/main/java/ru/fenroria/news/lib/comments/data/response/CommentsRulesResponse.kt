/*
 * Reads the rules text from the static page, returning an empty string when anything is missing.
 */
@file:JvmName("CommentsRulesResponseObjectKt")

package ru.fenroria.news.lib.comments.data.response

internal fun CommentsRulesResponseObject.parse(): String {
    return this.static_page?.data?.text ?: ""
}
