package unnamed

import java.util.Collections

internal class ContentBundle(
    val primary: NavItem,
    val secondary: SecondaryItem,
    val tertiary: TertiaryItem
) : ListItem, Item2 {


    /**
     * Returns itself as its only child, never its three parts.
     */
    override fun children(): List<Item2> {
        return listOf(this)
    }

    /**
     * Always empty, so no details are found by id.
     */
    override fun detailsById(): Map<Long, NewsDetails2> {
        return Collections.emptyMap()
    }
}
