package unnamed

import java.util.Collections

/**
 * The photo-of-the-day row of the digest: its title and the photos of its horizontal list. As a row
 * it is one item, itself (the photo delegate binds it whole).
 */
class PhotosSectionItem(val title: String, val photos: List<Item2>) : ListItem {
    override val items: List<Item2> get() = listOf(this)
    override val sectionIdMap: Map<Long, NewsDetails2> get() = Collections.emptyMap()
}
