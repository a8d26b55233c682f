/*
 * Request data for a push notification transition. The headers carry the target's toString and the
 * record id as text, and the body is always the fixed event name.
 */
package unnamed

class TransitionEvent(
    private val target: TransitionTarget,
    private val recordId: Long
    ) : RequestData {

    private val name = "Push Notification Transition"

    override fun getHeaders(): Map<String, String> {
        return mapOf(
                "Target" to target.toString(),
                "RecordID" to recordId.toString()
        )
    }

    override fun getBody() = name
}
