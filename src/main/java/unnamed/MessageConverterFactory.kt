/*
 * Scarlet message converter factory choosing an adapter by the requested type's raw class: text
 * for String, byte adapter for ByteArray, and IllegalArgumentException for any other type.
 */
package unnamed

import com.tinder.scarlet.utils.getRawType
import java.lang.reflect.Type

class MessageConverterFactory : MessageConverter.Factory {

    override fun create(type: Type, annotations: Array<java.lang.annotation.Annotation>): MessageConverter<*> {
        val rawType = type.getRawType()

        return when(rawType) {
            String::class.java -> TextMessageAdapter()
            ByteArray::class.java -> ByteArrayMessageAdapter()
            else -> throw IllegalArgumentException("Type is not supported by this MessageAdapterFactory: $type")
        }
    }
}
