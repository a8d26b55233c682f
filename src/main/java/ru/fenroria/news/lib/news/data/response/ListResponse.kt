package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.JsonAdapter
import ru.fenroria.news.lib.news.data.response.deserializer.ListDataDeserializer

/**
 * GET_LIST: {result: {data: {data: [record], meta: {themes: [category]}}}}.
 */
class ListResponse(val result: Result? = null) {
    class Result(
        @JsonAdapter(ListDataDeserializer::class)
        val data: ListDataResponseObject? = null
    )
}
