package unnamed

/** Marker for the values sent through the app's event bus (StateHolder). */
interface Event
