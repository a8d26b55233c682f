package unnamed

/** Marker for the rows of the digest's section lists. */
interface ListItem
