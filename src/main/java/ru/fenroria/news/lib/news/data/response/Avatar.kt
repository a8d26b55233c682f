package ru.fenroria.news.lib.news.data.response

/**
 * An author's photo; fileName is what the opinions section stores.
 */
class Avatar(
    val fileName: String? = null,
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0
)
