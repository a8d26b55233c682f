/*
 * Top-comments response envelope whose data field is parsed through TopCommentsDeserializer,
 * alongside error, statusCode and type.
 */
package ru.fenroria.news.lib.comments.data.response

import com.google.gson.annotations.JsonAdapter

data class TopCommentsObject(@JsonAdapter(TopCommentsDeserializer::class)
                             val data: TopCommentsDataObject?,
                             val error: String?,
                             val statusCode: Int?,
                             val type: String?)
