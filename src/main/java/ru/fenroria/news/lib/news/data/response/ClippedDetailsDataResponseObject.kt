/*
 * Shortened article details that implement ListData, so they can be handled wherever a ListData is
 * expected; formats, rubrics and themes all reuse CategoryResponseObject.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.JsonAdapter
import ru.fenroria.news.lib.news.data.response.deserializer.MainPhotoDeserializer

/**
 * id, commentsCount and viewsCount are non-null Longs, every other field is nullable, and
 * mainPhoto is built by MainPhotoDeserializer.
 */
class ClippedDetailsDataResponseObject (
    val id: Long,
    val commentsCount: Long,
    val formats: List<CategoryResponseObject>?,
    val header: String?,
    val lead: String?,
    @JsonAdapter(MainPhotoDeserializer::class)
    val mainPhoto: PhotoBlockResponseObject?,
    val trend: String?,
    val publishAt: String?,
    val updatedAt: String?,
    val rubrics: List<CategoryResponseObject>?,
    val subheader: String?,
    val themes: List<CategoryResponseObject>?,
    val customUrl: String?,
    val viewsCount: Long,
    val viewType: String?
): ListData
