/*
 * A reference block of an article body, holding only its text.
 */
package ru.fenroria.news.lib.news.data.response

class ReferenceResponseObject(val text: String) : BlockElementResponseObject
