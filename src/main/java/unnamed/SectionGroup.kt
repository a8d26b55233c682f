package unnamed

/** A digest row that groups whole sections; their news join the paging ids on phones only. */
interface SectionGroup : ListItem {
    val sectionList: List<ListItem>
}
