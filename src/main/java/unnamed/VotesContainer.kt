package unnamed

/**
 * An article's reactions: each NamedItem's id holds its count and name says which reaction it is
 * (like, happy, ...); selected is the reader's own reaction, "" when none. With no reactions the
 * voting is off.
 */
data class VotesContainer(val votes: List<NamedItem>, val selected: String, val updateTimeStamp: Long = 0) {

    val isDisabled: Boolean
        get() = votes.isEmpty()
}
