package unnamed

/**
 * An entry of the rubrics menu: a rubric or a theme.
 */
typealias MenuItem = FeedItemData

/**
 * The stored menu: rubrics, themes (as menu entries and as feed entries), the hot news line and
 * when the menu was loaded. An empty menu has timeStamp 0.
 */
class MenuData(
    val rubrics: List<MenuItem> = emptyList(),
    val themes: List<MenuItem> = emptyList(),
    val themeEntries: List<FeedItem> = emptyList(),
    val hotNew: LinkBlock? = null,
    val timeStamp: Long = 0L
)
