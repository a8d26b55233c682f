package unnamed

/** The merged top-news and ad places block of the large tablet layout. */
class AdGroupItem(
    override val items: List<Item2>,
    override val sectionIdMap: Map<Long, NewsDetails2>,
    val placeholders: List<Item2> = emptyList()
) : ListItem
