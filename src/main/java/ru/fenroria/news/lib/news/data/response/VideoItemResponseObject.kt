/*
 * A video block of an article; its author, description and url cannot be null.
 */
package ru.fenroria.news.lib.news.data.response

class VideoItemResponseObject(
    val author: String,
    val description: String,
    val url: String,
    val previewImage: PhotoBlockResponseObject?
) : BlockElementResponseObject
