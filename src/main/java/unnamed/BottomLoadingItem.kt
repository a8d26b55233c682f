package unnamed

/** The loading row at a list's end (the news lists add a CompositeMarker while a page loads). */
internal typealias BottomLoadingItem = CompositeMarker
