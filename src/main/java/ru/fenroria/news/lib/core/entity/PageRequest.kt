package ru.fenroria.news.lib.core.entity

/**
 * page and offset default to 0 and isCacheEnabled to false; limit must always be given.
 */
class PageRequest(
    val url:String,
    val page:Int = 0,
    val offset:Int = 0,
    val limit: Int,
    val isCacheEnabled:Boolean = false
)
