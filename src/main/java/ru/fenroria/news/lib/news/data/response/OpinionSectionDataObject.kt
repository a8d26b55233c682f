package ru.fenroria.news.lib.news.data.response

/**
 * An opinion of the digest's opinions section; the first author's name and avatar are kept.
 */
class OpinionSectionDataObject(
    val id: Long = 0,
    val authors: List<AuthorsResponseObject>? = null,
    val commentsCount: Int? = null,
    val header: String? = null,
    val isCommentsAllowed: Boolean? = null,
    val mainPhoto: String? = null,
    val publishAt: String? = null,
    val updatedAt: String? = null,
    val viewsCount: Int? = null,
    val viewType: String? = null,
    val subheader: String? = null,
    val urls: UrlsResponseObject? = null
) : ListData
