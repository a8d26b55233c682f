/*
 * Bundles three items into one list entry that reports itself as its only item and exposes no
 * section ids.
 */
package unnamed

import java.util.Collections

internal class ContentBundle(
    val primary: NavItem,
    val secondary: SecondaryItem,
    val tertiary: TertiaryItem
) : ListItem, Item2 {


    override val items: List<Item2> get() {
        return listOf(this)
    }

    override val sectionIdMap: Map<Long, NewsDetails2> get() {
        return Collections.emptyMap()
    }
}
