package unnamed

/** An answer of a poll with pictures, under the names its delegates and adapters use. */
typealias PollAnswer = AnswerPoll

typealias PollAnswerItem = AnswerPoll
