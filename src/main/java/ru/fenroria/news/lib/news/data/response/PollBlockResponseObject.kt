package ru.fenroria.news.lib.news.data.response

/**
 * A poll block; the mapper builds a poll only when both media and pollItemList are present.
 */
class PollBlockResponseObject(
    val media: PollMediaResponseObject?,
    val pollImage: PhotoBlockResponseObject?,
    val pollTitle: String,
    val pollItemList: List<PollItemResponseObject>?
) : BlockElementResponseObject
