package unnamed

/** A digest row holding news (the presenter looks ids up in its sectionIdMap). */
typealias NewsGroup = ListItem
