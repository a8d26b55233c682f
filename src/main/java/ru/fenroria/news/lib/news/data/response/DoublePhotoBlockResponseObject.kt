package ru.fenroria.news.lib.news.data.response

/**
 * Two photos side by side; description is the block's caption.
 */
class DoublePhotoBlockResponseObject(
    val description: String,
    val left: PhotoBlockResponseObject,
    val right: PhotoBlockResponseObject
) : BlockElementResponseObject
