package unnamed

/** An entry of a digest section (an article, an ad place, a divider). */
typealias SectionEntry = Item2
