package unnamed

/**
 * The heading row of a news list page: the section it lists, whose title (or first category
 * name) the list screen shows in its toolbar.
 */
class SectionHeaderItem(val section: Section) : Item {

    class Section(val title: String, val categories: List<CategoryItem>)
}
