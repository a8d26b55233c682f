package ru.fenroria.news.lib.news.data.response

/**
 * An HTML text block; the mapper splits it into paragraphs and tables.
 */
class TextBlockResponseObject(val text: String?) : BlockElementResponseObject
