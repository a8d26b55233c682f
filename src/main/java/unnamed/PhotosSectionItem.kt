package unnamed

import java.util.Collections

/** The photo-of-the-day row of the digest: its title and the photos of its horizontal list. */
class PhotosSectionItem(val title: String, override val items: List<Item2>) : ListItem {
    override val sectionIdMap: Map<Long, NewsDetails2> get() = Collections.emptyMap()
}
