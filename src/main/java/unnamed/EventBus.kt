package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EventBus : StateHolder {

	private val events: PublishSubject<Event> = PublishSubject.create()

	/**
	 * Every event goes into the same PublishSubject, and getStates returns that same instance.
	 */
	override fun setState(event: Event) {
		events.onNext(event)
	}

	override val states: Observable<Event>
		get() = events
}
