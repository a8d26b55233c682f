/*
 * Named entry: nullable url and name, and a numeric id defaulting to 0.
 */
package ru.fenroria.news.lib.news.data.response

class CategoryResponseObject (
    val url: String? = null,
    val name: String? = null,
    val id: Long = 0
)
