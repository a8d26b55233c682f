/*
 * Gson adapter that produces a PhotoBlockResponseObject by handing the JSON element and that class
 * to JsonUtils.parseOrNull, whose result, null or not, is returned unchanged.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.fenroria.news.lib.news.data.response.PhotoBlockResponseObject
import unnamed.JsonUtils

class MainPhotoDeserializer : JsonDeserializer<PhotoBlockResponseObject?> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): PhotoBlockResponseObject? {
        return JsonUtils.parseOrNull<PhotoBlockResponseObject?>(
            json,
            PhotoBlockResponseObject::class.java
        )
    }
}
