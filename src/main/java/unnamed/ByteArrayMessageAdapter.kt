/*
 * Converts between raw byte arrays and byte messages. Reading any other message kind throws
 * IllegalArgumentException, and writing always wraps the array as a byte message.
 */
package unnamed

class ByteArrayMessageAdapter : MessageConverter<ByteArray> {

    override fun fromMessage(message: Message2): ByteArray {
        if (message !is Message2.ByteMessage) {
            throw IllegalArgumentException("This Message Adapter only supports bytes Messages")
        }
        return message.value
    }

    override fun toMessage(data: ByteArray): Message2 {
        return Message2.ByteMessage(data)
    }
}
