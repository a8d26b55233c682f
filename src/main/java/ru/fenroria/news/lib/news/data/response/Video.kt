/*
 * The video that a video of the day response carries, with its preview.
 */
package ru.fenroria.news.lib.news.data.response

class Video(
    val author: String? = null,
    val description: String? = null,
    val previewImage: PhotoBlockResponseObject? = null,
    val sourceName: String? = null,
    val url: String? = null
)
