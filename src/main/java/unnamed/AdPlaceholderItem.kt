package unnamed

import java.util.Collections

/** A place for a native ad in a digest section or an article; it is its own single entry. */
class AdPlaceholderItem : ListItem {
    override val items: List<Item2> get() = listOf(this)
    override val sectionIdMap: Map<Long, NewsDetails2> get() = Collections.emptyMap()
}
