package unnamed

import java.util.Collections

/** A row of tag or theme links shown as a horizontal list without a title. */
class TagsListItem(override val items: List<Item2>) : ListItem, FullWidthItem {
    override val sectionIdMap: Map<Long, NewsDetails2> get() = Collections.emptyMap()
}

typealias RecycledSectionItem = TagsListItem
