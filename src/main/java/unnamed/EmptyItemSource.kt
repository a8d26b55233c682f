/*
 * An item source whose only item is itself, with no sections.
 */
package unnamed

import java.util.Collections

class EmptyItemSource : ItemSource2, Item2 {
	override val sectionIdMap: Map<Long, NewsDetails2> get() = Collections.emptyMap()

	override val items: List<Item2> get() = listOf(this)
}
