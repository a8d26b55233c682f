package unnamed

/** Marker for the things the app hands around by one common type: list items and components. */
interface Item
