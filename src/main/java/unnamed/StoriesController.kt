package unnamed

/**
 * Hands the loaded stories to the stories row of the digest, and keeps the row's scroll offset
 * while its view holder is rebound.
 */
class StoriesController {

    interface Listener {
        fun bindStories(storiesContainer: StoryBatch)
        fun hideContent()
        fun unsubscribe()
    }

    private val listeners = LinkedHashSet<Listener>()
    private val offsets = HashMap<Int, Int>()
    private var batch: StoryBatch? = null

    fun load(listener: Listener) {
        listeners.add(listener)
        deliver(listener)
    }

    fun unsubscribe(listener: Listener) {
        listeners.remove(listener)
    }

    fun render(storyBatch: StoryBatch?) {
        batch = storyBatch
        listeners.forEach { deliver(it) }
    }

    fun clear() {
        batch = null
        offsets.clear()
    }

    /** Shows the loaded stories again in every attached row. */
    fun play() {
        listeners.forEach { deliver(it) }
    }

    fun onStoriesPositionChanged(position: Int, offset: Int) {
        offsets[position] = offset
    }

    fun getOffset(position: Int): Int = offsets[position] ?: 0

    private fun deliver(listener: Listener) {
        val current = batch
        if (current == null || current.storiesList.isEmpty()) listener.hideContent() else listener.bindStories(current)
    }
}
