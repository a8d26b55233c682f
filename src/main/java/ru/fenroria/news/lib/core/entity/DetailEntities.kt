package ru.fenroria.news.lib.core.entity

import unnamed.Block
import unnamed.DetailsPhotoItem

/** A document to download; type is the file kind (pdf, doc, ...) that picks the icon. */
data class DocumentDetailItem(val type: String, val description: String, val url: String) : Block

/** Two photos of one scene, compared with a slider. */
data class DoublePhotoDetailItem(
    val left: DetailsPhotoItem,
    val right: DetailsPhotoItem,
    val description: String?
) : Block

/** The row that shares a live-blog post's link. */
data class SharingItem(val url: String) : Block
