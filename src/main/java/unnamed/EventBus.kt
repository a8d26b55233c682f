package unnamed

class EventBus : StateHolder {

	private val events: lm0<Event> = lm0.l0()

	/**
	 * Every event goes into the same lm0, and getStates returns that same instance.
	 */
	override fun setState(event: Event) {
		events.d(event)
	}

	override fun getStates(): re0<Event> {
		return events
	}
}
