/*
 * A ListItem holding section items and a map from Long ids to NewsDetails2.
 */
package unnamed

class SectionsData(override val items: List<Item2>, override val sectionIdMap: Map<Long, NewsDetails2>)
    : ListItem
