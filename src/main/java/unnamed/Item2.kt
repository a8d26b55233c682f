package unnamed

/** The list item marker under the name the feed code uses. */
typealias Item2 = Item
