/*
 * Event data whose body is the fixed event name and whose headers carry the activity state title,
 * plus the choice whenever one was given.
 */
package unnamed

internal class RateAppEvent(private val state: ActivityStatus, private val choice: RateChoice = RateChoice.None) : RequestData {

    private val eventName = "Rate Application"

    override fun getHeaders(): Map<String, String>? {
        val headers = mutableMapOf(
            "State" to state.title
        )

        // Identity check against the None object, and any other choice adds a Choice header using
        // its toString.
        if (choice !== RateChoice.None) {
            headers["Choice"] = choice.toString()
        }

        return headers
    }

    override fun getBody(): String = eventName
}
