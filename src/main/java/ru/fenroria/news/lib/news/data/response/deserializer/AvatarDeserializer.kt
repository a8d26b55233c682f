/*
 * Gson adapter that turns an avatar JSON element into an Avatar by passing the element and the
 * Avatar class to JsonUtils.parseOrNull; the type and context arguments go unused.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.fenroria.news.lib.news.data.response.Avatar
import unnamed.JsonUtils

class AvatarDeserializer : JsonDeserializer<Avatar?> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): Avatar? {
        return JsonUtils.parseOrNull<Avatar?>(json, Avatar::class.java)
    }
}
