package unnamed

import java.util.Collections

/**
 * Object representing group of stories, with an additional timestamp
 *  for cache ttl purposes.
 *
 * */

class StoryBatch(val storiesList: List<StoryItem> = Collections.emptyList(), private val createdAt: Long = 0L) : ListItem, Item2 {
    val stories: List<StoryItem> get() = storiesList

    companion object {}

    /**
     * A batch acts as a single feed item, not as one item per story.
     */
    override val items: List<Item2> get() {
        return listOf(this)
    }



    /**
     * Check if this item is expired (cache TTL is 1 hour)
     *  */
    fun isExpired(): Boolean {
        // 3_600_000 ms is one hour. With the default createdAt of 0, a batch always reports
        // expired.
        return (System.currentTimeMillis() - createdAt > 3_600_000L)
    }

    override val sectionIdMap: Map<Long, NewsDetails2>
        get() = Collections.emptyMap()

}
