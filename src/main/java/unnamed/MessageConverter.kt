package unnamed

import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.reflect.Type

interface MessageConverter<T> {
    @Throws(IOException::class)
    fun fromMessage(message: Message2): T?

    @Throws(IOException::class)
    fun toMessage(value: T): Message2

    /**
     * Creates instances based on a type of interest.
     */
    interface Factory {
        /**
         * Returns a converter between objects of the given type and [Message2].
         */
        fun create(
            type: Type,
            annotations: Array<Annotation>
        ): MessageConverter<*>
    }
}
