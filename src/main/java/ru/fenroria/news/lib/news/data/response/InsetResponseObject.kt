/*
 * An inset block of an article body, holding only its text.
 */
package ru.fenroria.news.lib.news.data.response

class InsetResponseObject(val text: String) : BlockElementResponseObject
