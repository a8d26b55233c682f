/*
 * An item carrying child items plus a map from ids to NewsDetails2.
 */
package unnamed

class SectionList (
    override val items: List<Item2>,
    override val sectionIdMap: Map<Long, NewsDetails2>
):
    Item2,
    ListItem
