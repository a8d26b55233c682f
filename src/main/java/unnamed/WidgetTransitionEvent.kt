/*
 * Sends the action's string form as the Widget header, with a fixed body.
 */
package unnamed

class WidgetTransitionEvent(
	private val action: ContentType2
) : RequestData {

	override fun getHeaders(): Map<String, String> {
		return mapOf("Widget" to action.toString())
	}

	override fun getBody(): String {
		return "Widget Transition"
	}
}
