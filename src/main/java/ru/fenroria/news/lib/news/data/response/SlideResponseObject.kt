package ru.fenroria.news.lib.news.data.response

/**
 * One slide of a story; imageLink is set from image's url once the response arrives.
 */
class SlideResponseObject(
    val id: Long? = null,
    val position: Int? = null,
    val image: PhotoBlockResponseObject? = null,
    val reference: ReferenceStoriesResponseObject? = null,
    var imageLink: String? = null
)
