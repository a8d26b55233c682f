/*
 * Story metadata with a list of slides that can be reassigned; it compares by reference.
 */
package unnamed

class StoryItem (
    val id: Long,
    val title: String,
    var slides: List<Slide>,
    val featured: Boolean,
    val imageLink: String,
    val position: Int,
    val count: Int,
    val updatedAt: Long
)
