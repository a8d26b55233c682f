/*
 * Converts Scarlet websocket messages to and from objects with Gson. The Factory looks up a Gson
 * TypeAdapter for the requested type and wraps it in an adapter. fromMessage decodes text, or
 * bytes read as UTF-8, through that TypeAdapter. toMessage writes JSON into an Okio buffer and
 * returns it as a text message.
 */
package ru.fenroria.news.lib.core.websocket

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.reflect.TypeToken
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import okio.Buffer
import java.lang.reflect.Type

class GsonMessageAdapter<T : Any> private constructor(
    private val gson: Gson,
    private val typeAdapter: TypeAdapter<T>
) : MessageAdapter<T> {

    override fun fromMessage(message: Message): T {
        "message  $message"
        val json = when (message) {
            is Message.Text -> message.value
            is Message.Bytes -> String(message.value, Charsets.UTF_8)
        }
        val jsonReader: JsonReader = gson.newJsonReader(json.reader())
        // The non-null assertion throws when the TypeAdapter reads null, for example from a JSON
        // literal null.
        return typeAdapter.read(jsonReader)!!
    }

    override fun toMessage(value: T): Message {
        val buffer = Buffer()
        val jsonWriter: JsonWriter = gson.newJsonWriter(buffer.outputStream().writer(Charsets.UTF_8))
        typeAdapter.write(jsonWriter, value)
        // Closing flushes the buffered writer into the buffer. Reading the buffer before this
        // could return incomplete JSON.
        jsonWriter.close()
        return Message.Text(buffer.readByteString().utf8())
    }

    class Factory(private val gson: Gson = DEFAULT_GSON) : MessageAdapter.Factory {

        override fun create(
            type: Type,
            annotations: Array<Annotation>
        ): MessageAdapter<*> {
            val typeAdapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
            return GsonMessageAdapter(gson, typeAdapter)
        }

        companion object {
            private val DEFAULT_GSON = Gson()
        }
    }
}
