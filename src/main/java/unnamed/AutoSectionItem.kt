package unnamed

import java.util.Collections

/** The digest's auto row: the auto controller fills it with the car ads (AutoSectionAdapter). */
class AutoSectionItem : ListItem, WidgetSectionItem {
    override val items: List<Item2> get() = listOf(this)
    override val sectionIdMap: Map<Long, NewsDetails2> get() = Collections.emptyMap()
}
