/*
 * A document block of an article body: its description, type and link.
 */
package ru.fenroria.news.lib.news.data.response

class DocumentResponseObject(val description: String, val type: String, val url: String) : BlockElementResponseObject
