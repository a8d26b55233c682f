/*
 * A GIF block of an article body, with its caption, author, address, height and width.
 */
package ru.fenroria.news.lib.news.data.response

class GifResponseObject(
    val description: String,
    val author: String,
    val url: String,
    val height: Int,
    val width: Int
) : BlockElementResponseObject
