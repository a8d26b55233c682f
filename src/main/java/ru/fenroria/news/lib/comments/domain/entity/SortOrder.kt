/*
 * Comment order; value is the string that toggleSorting hands to the settings store.
 */
package ru.fenroria.news.lib.comments.domain.entity

enum class SortOrder(val value: String) {
    ASCENDING("asc"),
    DESCENDING("desc")
}
