/*
 * Gson helpers that turn JSON into objects, returning a fallback instead of throwing.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Both JSON null and any non-object element, such as an array, yield null without calling Gson.
 */
fun <T> parseOrNull(json: JsonElement, clazz: Class<out T>): T? =
    if (json.isJsonNull or (!json.isJsonObject)) null else Gson()
        .fromJson(json, clazz)


fun parseFirstValue(json: String): String{
    // Any failure, including an empty blocks list at index 0, returns an empty string.
    return try{
       Gson().fromJson(json, AdConfig::class.java).blocks[0].blockID ?: ""
    } catch (e: Exception){
        "wrong json : $json"
        ""
    }
}

/**
 * The JSON helpers under the name the deserializers call them by.
 */
object JsonUtils {
    fun <T> parseOrNull(json: JsonElement, clazz: Class<out T>): T? = unnamed.parseOrNull<T>(json, clazz)
}
