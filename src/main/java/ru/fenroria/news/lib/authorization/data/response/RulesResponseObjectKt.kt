/*
 * Extracts the static page's text, or an empty string when any level is null.
 */
package ru.fenroria.news.lib.authorization.data.response

fun RulesResponseObject.parse() = static_page?.data?.text ?: ""
