/*
 * Converts between plain strings and TextMessage values.
 */
package unnamed

class TextMessageAdapter : MessageConverter<String> {

    override fun toMessage(data: String): Message2 =
        Message2.TextMessage(data)

    /**
     * Only TextMessage is accepted; any other Message2 subtype throws IllegalArgumentException.
     */
    override fun fromMessage(message: Message2): String =
        if (message is Message2.TextMessage) {
            message.value
        } else {
            throw IllegalArgumentException("This Message Adapter only supports text Messages")
        }
}
