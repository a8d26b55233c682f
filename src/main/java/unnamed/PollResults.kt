/*
 * Wraps a poll id and a list of stories: id and position both return pollId, and imageLink and
 * stories both return answers.
 */
package unnamed

class PollResults(val pollId: Int, val answers: List<StoryItem>) {
    /** The story to open first. */
    val id: Int get() = pollId
    val imageLink: List<StoryItem> get() = answers
    val stories: List<StoryItem> get() = answers
    val position: Int get() = pollId
}
