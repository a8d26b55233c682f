/*
 * Card with a nullable id and header whose data list of BlockElementResponseObject is built by
 * NewsBlocksDeserializer instead of Gson's default list mapping.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.JsonAdapter
import ru.fenroria.news.lib.news.data.response.deserializer.NewsBlocksDeserializer

class CardItemResponseObject (
    val id: Int?,
   @JsonAdapter(NewsBlocksDeserializer::class)
    val data: List<BlockElementResponseObject>?,
    val header: String?
)
