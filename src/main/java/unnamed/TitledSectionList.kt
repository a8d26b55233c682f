package unnamed

import java.util.Collections

/** The video-of-the-day row of the digest: its title and the videos of its horizontal list. */
class TitledSectionList(val title: String, val sections: List<Item2>) : ListItem {
    /** One row, itself: the video delegate binds it whole. */
    override val items: List<Item2> get() = listOf(this)
    override val sectionIdMap: Map<Long, NewsDetails2> get() = Collections.emptyMap()
}
