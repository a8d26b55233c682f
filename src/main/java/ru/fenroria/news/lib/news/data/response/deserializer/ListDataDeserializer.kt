/*
 * Gson adapter that produces a ListDataResponseObject by handing the JSON element and that class
 * to JsonUtils.parseOrNull, so its result, null or not, is returned unchanged.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.fenroria.news.lib.news.data.response.ListDataResponseObject
import unnamed.JsonUtils

class ListDataDeserializer : JsonDeserializer<ListDataResponseObject?> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): ListDataResponseObject? {
        return JsonUtils.parseOrNull<ListDataResponseObject?>(
            json,
            ListDataResponseObject::class.java
        )
    }
}
