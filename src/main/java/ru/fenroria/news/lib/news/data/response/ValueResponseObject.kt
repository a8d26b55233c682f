/*
 * Wrapper holding a nullable text string that is null by default.
 */
package ru.fenroria.news.lib.news.data.response

class ValueResponseObject(
        val text: String? = null
)
