package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.JsonAdapter
import ru.fenroria.news.lib.news.data.response.deserializer.NewsBlocksDeserializer

/**
 * One post of a live translation, with its own blocks.
 */
class PostItemResponseObject(
    val id: Long?,
    @JsonAdapter(NewsBlocksDeserializer::class)
    val data: List<BlockElementResponseObject>?,
    val date: String?,
    val url: String?
)
