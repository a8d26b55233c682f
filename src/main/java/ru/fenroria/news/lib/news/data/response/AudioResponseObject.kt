package ru.fenroria.news.lib.news.data.response

/**
 * photo is the optional preview image of the audio.
 */
class AudioResponseObject(
    val author: String,
    val description: String,
    val photo: PhotoBlockResponseObject?,
    val url: String
) : BlockElementResponseObject
