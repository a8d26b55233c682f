package unnamed

/** The user's cities changed (added or deleted): the weather is loaded again. */
class EmptyListener : Event

/** The weather is to be loaded again. */
class ReloadEvent : Event

/** The order of the user's cities changed. */
class CitiesUpdatedEvent : Event
