package unnamed

import java.util.Collections

/**
 * A link is its own single child item and maps no items by id.
 */
class LinkBlock(val type: String, val text: String, val url: String, val absoluteUrl: String) :
    FeedItemData, ItemSource2, Item2 {

    override fun childItems(): List<Item2> {
        return listOf(this)
    }

    override fun itemsById(): Map<Long, NewsDetails2> {
        return Collections.emptyMap()
    }
}
