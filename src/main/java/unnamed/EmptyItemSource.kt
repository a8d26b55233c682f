package unnamed

import java.util.Collections

class EmptyItemSource : ItemSource2, Item2 {
	override fun getItemsById(): Map<Long, NewsDetails2> = Collections.emptyMap()

	/**
	 * Returns a one-element list holding itself, never an empty list.
	 */
	override fun asList(): List<Item2> = listOf(this)
}
