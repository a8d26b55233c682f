/*
 * Gson deserializer for TopCommentsDataObject that hands the raw JSON element to parseOrNull, so
 * the result is whatever that helper returns.
 */
package ru.fenroria.news.lib.comments.data.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import unnamed.parseOrNull

class TopCommentsDeserializer : JsonDeserializer<TopCommentsDataObject> {

    /**
     * typeOfT and context are ignored, and a null return leaves the owning data field null.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TopCommentsDataObject? {
        return parseOrNull(json, TopCommentsDataObject::class.java)
    }
}
