package unnamed

/** A group of sections inside the top-news row, as a SectionList of its entries and their news. */
typealias GroupSubsection = SectionList
