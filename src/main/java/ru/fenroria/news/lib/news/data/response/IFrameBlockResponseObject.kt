package ru.fenroria.news.lib.news.data.response

/**
 * source is the frame's address, content its caption.
 */
class IFrameBlockResponseObject(val source: String?, val content: String, val author: String) : BlockElementResponseObject
