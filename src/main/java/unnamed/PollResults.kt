package unnamed

/**
 * A plain class, not a data class, so two equal-looking results never compare equal.
 */
class PollResults(val count2: Int, val list: List<StoryItem>)
