package unnamed

/**
 * The results of an article's poll: votes per answer id, the reader's own answers and the poll's
 * state. A poll is open while its status is "active"; an empty result has no poll id.
 */
class PollResult(
    val votes: Map<String, Long>,
    val isMultipleChoice: Boolean,
    val status: String,
    val timeToFinish: String,
    val totalAsNumber: Boolean,
    val totalCount: Long,
    val pollId: String,
    val votedAnswerIds: List<String?>,
    val timeStamp: Long
) {
    val isFinished: Boolean
        get() = status != "active"

    val isEmpty: Boolean
        get() = pollId.isEmpty()

    /** While the poll is open, results show vote counts; once closed, percents. */
    val canVote: Boolean
        get() = status == "active"

    val totalVotes: Long
        get() = totalCount

    companion object {
        fun createDefault(): PollResult =
            PollResult(emptyMap(), false, "", "", false, 0, "", emptyList(), 0)

        fun empty(): PollResult = createDefault()
    }
}
