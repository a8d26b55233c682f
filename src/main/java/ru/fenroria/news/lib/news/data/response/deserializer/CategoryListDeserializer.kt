/*
 * Gson adapter that reads categories sent either as a JSON array or as a string-keyed JSON object,
 * and returns a non-empty list or null.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.TreeMap
import ru.fenroria.news.lib.news.data.response.CategoryResponseObject

class CategoryListDeserializer : JsonDeserializer<List<CategoryResponseObject>?>{
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<CategoryResponseObject>? {
        // A new plain Gson is used instead of the context, so adapters registered on the calling
        // Gson do not apply to the category items.
        val gson = Gson()
        if (json.isJsonArray) {
            val items = json.asJsonArray
            if (items.size() > 0) {
                val type = object:TypeToken<List<CategoryResponseObject>>(){}.type
                val result: List<CategoryResponseObject> = gson.fromJson(json, type)
                return if (result.isNotEmpty()) result else null
            }
            // An empty array yields null rather than an empty list.
            return null
        } else if (json.isJsonObject) {
            val type = object:TypeToken<TreeMap<String,CategoryResponseObject>>(){}.type
            val result: TreeMap<String, CategoryResponseObject> = gson.fromJson(json, type)
            // The TreeMap sorts entries by key, so only the value under the lowest key survives:
            // {"b":x,"a":y} gives [y].
            return if (result.isNotEmpty()) result.firstEntry()?.value?.let { listOf(it) } else null
        }
        // Primitives and JSON null give null.
        return null
    }
}
