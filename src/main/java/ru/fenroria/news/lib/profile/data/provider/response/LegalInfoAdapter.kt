/*
 * Gson deserializer that turns the legal-info object into one HTML-style string by joining its
 * left and right columns with a <br> break.
 */
package ru.fenroria.news.lib.profile.data.provider.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class LegalInfoAdapter : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): String {
        // A missing data object or column becomes an empty string, so an absent block yields just
        // "<br>" rather than null.
        val data = json.asJsonObject
            ?.getAsJsonObject("data")
        val firstColumn = data?.getAsJsonPrimitive("leftColumn")?.asString.orEmpty()
        val secondColumn = data?.getAsJsonPrimitive("rightColumn")?.asString.orEmpty()
        val result = StringBuilder()

        return result.append(firstColumn)
            .append("<br>")
            .append(secondColumn)
            .toString()
    }
}
