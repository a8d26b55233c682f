/*
 * A closed set of two message kinds, text or raw bytes. Only TextMessage compares by value;
 * ByteMessage keeps the default equals, so two byte messages are equal only when they are the same
 * instance.
 */
package unnamed

sealed class Message2 {
    class TextMessage(val value: String) : Message2() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is TextMessage && value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String = "Text(value=$value)"
    }

    class ByteMessage(val value: ByteArray) : Message2()
}
