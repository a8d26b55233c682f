/*
 * Immutable message fields, where the reply, forward and schedule values may be null.
 */
package unnamed

class MessageDraft(
    val content: String,
    val contacts: String,
    val attaches: List<String>,
    val replyId: Int?,
    val forwardId: Long?,
    val scheduledAt: Long?
)
