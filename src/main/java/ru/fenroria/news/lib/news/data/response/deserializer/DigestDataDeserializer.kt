/*
 * Gson adapter for a digest object whose keys name sections. It first binds every section
 * container generically, then reparses each container's raw "data" element into a typed object or
 * list chosen by the container's type string. Null sections are removed from the map, and so are
 * typed sections whose reparse leaves nothing. Containers with no type are kept as first bound.
 * The helpers catch Gson exceptions, so a bad section or list item is dropped rather than failing
 * the whole digest.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import ru.fenroria.news.lib.news.data.response.ClippedDetailsDataResponseObject
import ru.fenroria.news.lib.news.data.response.CurrencyObject
import ru.fenroria.news.lib.news.data.response.DigestSectionContainerObject
import ru.fenroria.news.lib.news.data.response.ListData
import ru.fenroria.news.lib.news.data.response.OpinionSectionDataObject
import ru.fenroria.news.lib.news.data.response.PhotosResponseObject
import ru.fenroria.news.lib.news.data.response.Section
import ru.fenroria.news.lib.news.data.response.TrafficSectionDataObject
import ru.fenroria.news.lib.news.data.response.VideosResponseObject
import ru.fenroria.news.lib.news.data.response.WeatherSectionDataObject

class DigestDataDeserializer : JsonDeserializer<Map<String, DigestSectionContainerObject?>> {
    /**
     * Shared by both helpers; it carries no custom adapters.
     */
    val gson = Gson()

    /**
     * Fills sectionData or sectionList on the given container in place and returns that same
     * instance, or null when neither field ends up set.
     */
    private fun createSectionContainerObject(
        container: DigestSectionContainerObject,
        data: JsonElement
    ): DigestSectionContainerObject? {
        container.run {
            when (type) {
                "traffic" -> {
                    sectionData = createSectionData(data, TrafficSectionDataObject::class.java)
                }

                "weather" -> {
                    sectionData = createSectionData(data, WeatherSectionDataObject::class.java)
                }

                "subsections" -> {
                    // TODO - add parsing of subsections data
                }

                "topNews" -> {
                    sectionList =
                        createSectionList(data, ClippedDetailsDataResponseObject::class.java)
                }

                "listNews" -> {
                    sectionList =
                        createSectionList(data, ClippedDetailsDataResponseObject::class.java)
                }

                "collectionNews" -> {
                    sectionList =
                        createSectionList(data, ClippedDetailsDataResponseObject::class.java)
                }

                "trendingNews" -> {
                    sectionList =
                        createSectionList(data, ClippedDetailsDataResponseObject::class.java)
                }

                "linearNews" -> {
                    sectionList =
                        createSectionList(data, ClippedDetailsDataResponseObject::class.java)
                }

                "videosOfTheDay" -> {
                    sectionList = createSectionList(data, VideosResponseObject::class.java)
                }

                "photosOfTheDay" -> {
                    sectionList = createSectionList(data, PhotosResponseObject::class.java)
                }
                "currency" -> {
                    sectionList = createSectionList(data, CurrencyObject::class.java)
                }
                "covid19_statistics" -> {
                }
                "opinions" -> {
                    sectionList = createSectionList(data, OpinionSectionDataObject::class.java)
                }
                else -> {
                    // TODO - add other sections for parsing
                }
            }
            // For types with no parsing branch, such as "subsections", the outcome depends only on
            // what the first generic bind already put in these two fields.
            return if ((sectionData != null) || (sectionList != null)) this else null
        }
    }

    private fun <T : Section?> createSectionData(
        data: JsonElement?,
        clazz: Class<T>
    ): T? {
        return try {
            // A missing data element makes Gson return null, the same result as a parse failure.
            gson.fromJson(data, clazz)
        } catch (e: Exception) {
            null
        }
    }

    private fun <T : ListData?> createSectionList(
        data: JsonElement?,
        clazz: Class<T>
    ): MutableList<T>? {
        // Data that is absent or not a JSON array yields null.
        data?.run {
            if (isJsonArray) {
                val items = asJsonArray
                val results = ArrayList<T>()
                for (item in items) {
                    // Each item is parsed on its own, so [a, bad, c] gives [a, c]; a JSON null
                    // item is added as null because fromJson returns null for it rather than
                    // throwing.
                    try {
                        results.add(gson.fromJson(item, clazz))
                    } catch (ignored: Exception) {
                    }
                }
                // If every item fails, the result is null rather than an empty list.
                return if (results.isNotEmpty()) results else null
            }
        }
        return null
    }

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): Map<String, DigestSectionContainerObject?> {
        // The first pass binds each section generically; the typed payload is parsed afterwards
        // from the raw JSON.
        val type = object : TypeToken<Map<String?, DigestSectionContainerObject?>?>() {}.type
        val map: MutableMap<String, DigestSectionContainerObject?> =
            GsonBuilder().create().fromJson(json, type)
        val it = map.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            val value = entry.value
            // A section sent as null has nothing to show, so it is dropped like an empty one.
            if (value == null) {
                it.remove()
                continue
            }
            if (value.type != null) {
                // The raw element is looked up again by key, because the generically bound
                // container does not keep the untyped data; a section without "data" passes null.
                val dataResponseObject = json.asJsonObject[entry.key].asJsonObject["data"]
                val parsedContainerObject = createSectionContainerObject(value, dataResponseObject)
                if (parsedContainerObject != null) {
                    // The helper returns the same instance, so this only rewrites an existing key.
                    // That is not a structural change, so the live iterator stays valid.
                    map[entry.key] = parsedContainerObject
                } else {
                    // Removal goes through the iterator, so the map is not modified behind it.
                    it.remove()
                }
            }
        }
        return map
    }
}
