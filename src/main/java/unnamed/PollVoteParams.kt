/*
 * Groups index, timestamp, answers, poll id and session for a poll vote.
 */
package unnamed

class PollVoteParams(
        val index: Int,
        val timestamp: Long,
        val answer: Array<String>,
        val pollId: String,
        val xAppSession: String
)
