package unnamed

import java.util.Collections

/** A titled divider: heads the tests block of an article, or the topic block of the digest. */
class DividerItem(val title: String) : ListItem {
    override val items: List<Item2> get() = listOf(this)
    override val sectionIdMap: Map<Long, NewsDetails2> get() = Collections.emptyMap()
}
