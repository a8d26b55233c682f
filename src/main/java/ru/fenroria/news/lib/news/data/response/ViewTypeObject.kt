package ru.fenroria.news.lib.news.data.response

/**
 * Which appearances a digest block shows its news in.
 */
class ViewTypeObject(val articles: Boolean = false, val news: Boolean = false)
