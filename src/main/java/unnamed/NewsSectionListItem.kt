package unnamed

/** A titled row of news shown as a horizontal list; the section link opens the whole rubric. */
class NewsSectionListItem(
    val title: String,
    override val items: List<Item2>,
    val section: LinkSection,
    override val sectionIdMap: Map<Long, NewsDetails2>
) : ListItem, FullWidthItem
