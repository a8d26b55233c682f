/*
 * Story parsed from a response, with its cover image and slides; every field defaults to null, and
 * only imageLink can be reassigned.
 */
package ru.fenroria.news.lib.news.data.response

data class StoriesResponseObject(
        val id: Long? = null,
        val title: String? = null,
        val image: PhotoBlockResponseObject? = null,
        val slides: List<SlideResponseObject>? = null,
        var imageLink: String? = null
)
