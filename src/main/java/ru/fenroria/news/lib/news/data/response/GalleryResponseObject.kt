/*
 * A gallery block of an article body: its photos, in list order.
 */
package ru.fenroria.news.lib.news.data.response

class GalleryResponseObject(val photoList: List<PhotoBlockResponseObject>) : BlockElementResponseObject
