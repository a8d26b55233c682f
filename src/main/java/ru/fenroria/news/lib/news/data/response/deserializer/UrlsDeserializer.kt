/*
 * Gson adapter that builds a UrlsResponseObject from a JSON element by passing the whole element
 * to a shared parsing helper.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.fenroria.news.lib.news.data.response.UrlsResponseObject

import unnamed.JsonUtils

class UrlsDeserializer : JsonDeserializer<UrlsResponseObject> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UrlsResponseObject? {
        // The nullable return type lets the helper's result, including null, go straight back to
        // Gson.
        return JsonUtils.parseOrNull(json, UrlsResponseObject::class.java)
    }
}
