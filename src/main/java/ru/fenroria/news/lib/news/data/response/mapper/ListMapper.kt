/*
 * Converts network response objects into domain items. A category list becomes CategoryItem
 * values, and a clipped details response becomes a NewsDetails2 that reuses the same list mapping
 * for its formats, rubrics and themes.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import ru.fenroria.news.lib.news.data.response.CategoryResponseObject
import ru.fenroria.news.lib.news.data.response.ClippedDetailsDataResponseObject

import unnamed.CategoryItem
import unnamed.NewsDetails2

/**
 * A null or empty input gives an empty list. Null names and urls become empty strings, and ids are
 * copied unchanged.
 */
fun createCategoryListFrom(list: List<CategoryResponseObject>?): List<CategoryItem> =
    if (list.isNullOrEmpty()) emptyList()
    else list.map {
        CategoryItem(id = it.id, name = it.name.orEmpty(), url = it.url.orEmpty())
    }

/**
 * The crossLink argument fills metaThemeName, and every nullable text field falls back to an empty
 * string.
 */
fun ClippedDetailsDataResponseObject.toNewsItem(crossLink: String?): NewsDetails2 =
    NewsDetails2(
        id = id,
        viewsCount = viewsCount,
        mainPhoto = createPhotoItem(mainPhoto, 0),
        commentsCount = commentsCount,
        title = header ?: "",
        subheader = subheader ?: "",
        formats = createCategoryListFrom(formats),
        rubrics = createCategoryListFrom(rubrics),
        themes = createCategoryListFrom(themes),
        publishAt = publishAt ?: "",
        metaThemeName = crossLink ?: ""
    )
