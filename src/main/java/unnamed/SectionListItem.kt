/*
 * A list item whose items list contains only itself, with an always empty section id map.
 */
package unnamed

import java.util.Collections

class SectionListItem(val sectionList: List<ArticleSection>, val title: String) : ListItem, Item {
    override val items: List<Item> get() = listOf(this)
    override val sectionIdMap: Map<Long, NewsDetails2> get() = Collections.emptyMap()
}
