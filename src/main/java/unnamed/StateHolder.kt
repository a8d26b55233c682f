package unnamed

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
