package unnamed

import io.reactivex.Observable

interface StateHolder {
    /**
     * Returns subscribed state as Observable
     */
    val states: Observable<Event>

    /**
     * Pushes an event to subscribers of states.
     */
    fun setState(event: Event)
}
