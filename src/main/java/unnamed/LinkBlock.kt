/*
 * A link that is its own item source: items lists only itself and sectionIdMap is empty.
 */
package unnamed

import java.util.Collections

class LinkBlock(val type: String, val text: String, val url: String, val absoluteUrl: String) :
    FeedItemData, ItemSource2, Item2 {

    override val items: List<Item2> get() {
        return listOf(this)
    }

    override val sectionIdMap: Map<Long, NewsDetails2> get() {
        return Collections.emptyMap()
    }
}
