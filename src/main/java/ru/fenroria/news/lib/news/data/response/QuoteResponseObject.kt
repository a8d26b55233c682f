/*
 * A quote block of an article body: the quoted text and its author.
 */
package ru.fenroria.news.lib.news.data.response

class QuoteResponseObject(val author: String, val text: String) : BlockElementResponseObject
