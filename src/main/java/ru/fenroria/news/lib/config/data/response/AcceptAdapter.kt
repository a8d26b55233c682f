/*
 * Gson deserializer that turns a response object into a single string. It reads the object's "200"
 * entry, then that entry's "content" object, and returns the smallest key of "content" in natural
 * String order. It returns an empty string when "200" or "content" is missing or when "content"
 * has no keys.
 */
package ru.fenroria.news.lib.config.data.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.NavigableMap

class AcceptAdapter : JsonDeserializer<String> {
    /**
     * The input must be a JSON object whose "200" entry is also an object; get returns null for a
     * missing key, which ends the chain at the elvis.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String {
        val content = json.asJsonObject
                ?.get("200")
                ?.asJsonObject
                ?.get("content") ?: return ""
        // Deserializing into a NavigableMap yields a sorted map, so firstKey below follows String
        // ordering. For example, keys "text/plain" and "application/json" give "application/json".
        val type = object : TypeToken<NavigableMap<String, Any>>() {}.type
        val resultMap: NavigableMap<String, Any>? = context.deserialize(content, type)
        return if (resultMap.isNullOrEmpty()) "" else {
            resultMap.firstKey()
        }
    }
}
