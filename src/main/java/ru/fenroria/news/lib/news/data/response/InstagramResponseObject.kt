/*
 * An Instagram embed block of an article body: its image address, title, subtitle and link.
 */
package ru.fenroria.news.lib.news.data.response

class InstagramResponseObject(
    val imageUrl: String,
    val subtitle: String,
    val title: String,
    val url: String
) : BlockElementResponseObject
